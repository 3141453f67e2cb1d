/*
 * View model for liked photos that fills the shared likes base with photo attachments. It reads
 * each item's id and owner id and loads pages from the repository. Loading starts in the
 * constructor, so a new instance begins fetching at once.
 */
package ru.nordetia.vkhelper.ui.main.user.likes.photos;

import android.app.Application;

import app.network.Fetcher;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import attachments.PhotoAttachment;

import app.likes.BaseLikesViewModel;

import repository.ListRepository;

public final class LikedPhotosViewModel extends BaseLikesViewModel<PhotoAttachment> {
    public final ListRepository faveRepository;
    public final String itemType;

    public LikedPhotosViewModel(ListRepository faveRepos, Fetcher likesRepos, Application application) {
        super(likesRepos, application);
        Intrinsics.checkNotNullParameter(faveRepos, "faveRepos");
        Intrinsics.checkNotNullParameter(likesRepos, "likesRepos");
        this.itemType = "photo";
        this.faveRepository = faveRepos;
        // Both fields are set first, so the fetch started here reads a ready repository and item
        // type.
        fetchLikes();
    }

    @Override
    public long getItemId(PhotoAttachment item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getId();
    }

    @Override
    public long getOwnerId(PhotoAttachment item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getOwnerId();
    }

    @Override
    public Object fetchPage(int i, Integer num, Continuation continuation) {
        // Suspend call that returns either the page or the coroutine suspension marker, passing
        // the page and count through unchanged.
        return this.faveRepository.loadMessages(i, num, continuation);
    }

    @Override
    public String getAccessToken() {
        return this.itemType;
    }
}
