/*
 * View model for liked posts that fills the shared likes base with posts. It reads each post's id
 * and owner id and loads pages from the repository. Loading starts in the constructor.
 */
package ru.nordetia.vkhelper.ui.main.user.likes.posts;

import android.app.Application;

import app.network.Fetcher;

import kotlin.coroutines.Continuation;

import models.Post;

import kotlin.jvm.internal.Intrinsics;

import app.likes.BaseLikesViewModel;

import repository.ListRepository;

public final class LikedPostsViewModel extends BaseLikesViewModel<Post> {
    public final ListRepository faveRepository;
    public final String itemType;

    public LikedPostsViewModel(ListRepository faveRepos, Fetcher likesRepos, Application application) {
        super(likesRepos, application);
        Intrinsics.checkNotNullParameter(faveRepos, "faveRepos");
        Intrinsics.checkNotNullParameter(likesRepos, "likesRepos");
        this.itemType = "post";
        this.faveRepository = faveRepos;
        // The fields are assigned first, so the fetch started here sees the repository and the
        // post item type.
        fetchLikes();
    }

    @Override
    public long getItemId(Post item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getId();
    }

    @Override
    public long getOwnerId(Post item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getOwnerId();
    }

    @Override
    public Object fetchPage(int i, Integer num, Continuation continuation) {
        // Suspend call that returns either the page or the coroutine suspension marker.
        return this.faveRepository.loadMembers(i, num, continuation);
    }

    @Override
    public String getAccessToken() {
        return this.itemType;
    }
}
