/*
 * Declares three paged loaders, each taking an offset and an optional initial count. They follow
 * the Kotlin suspend convention, with a Continuation last and an Object return. loadMessages
 * yields PhotoAttachment pages, loadMembers yields Post pages, and loadItems yields
 * VideoAttachment pages.
 */
package repository;

import api3.PagedItems;
import attachments.PhotoAttachment;
import attachments.VideoAttachment;
import models.Post;
import kotlin.coroutines.Continuation;
import result.Result;

public interface ListRepository {
    Object loadMessages(
            int offset,
            Integer initialCount,
            Continuation<? super Result<? extends PagedItems<PhotoAttachment>>> continuation);

    Object loadMembers(
            int offset,
            Integer initialCount,
            Continuation<? super Result<? extends PagedItems<Post>>> continuation);

    Object loadItems(
            int offset,
            Integer initialCount,
            Continuation<? super Result<? extends PagedItems<VideoAttachment>>> continuation);
}
