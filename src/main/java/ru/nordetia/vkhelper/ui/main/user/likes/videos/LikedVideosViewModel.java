/*
 * Loads the user's liked videos, page by page, for the liked-videos screen, building on
 * BaseLikesViewModel. The constructor stores the repository and the "video" string and then starts
 * fetchLikes. The base class calls back into fetchPage for each page and into getItemId and
 * getOwnerId to identify each item.
 */
package ru.nordetia.vkhelper.ui.main.user.likes.videos;

import android.app.Application;

import app.likes.BaseLikesViewModel;
import app.network.Fetcher;
import attachments.VideoAttachment;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import repository.ListRepository;

public final class LikedVideosViewModel extends BaseLikesViewModel {
    public final String accessToken;
    public final ListRepository faveRepository;

    public LikedVideosViewModel(@NotNull ListRepository listRepository, @NotNull Fetcher fetcher, @NotNull Application application) {
        super(fetcher, application);
        Intrinsics.checkNotNullParameter(listRepository, "faveRepos");
        Intrinsics.checkNotNullParameter(fetcher, "likesRepos");
        this.faveRepository = listRepository;
        // Both fields are set before fetchLikes() runs, so any overridden method it reaches, such
        // as fetchPage or getAccessToken, sees them non-null.
        this.accessToken = "video";
        fetchLikes();
    }

    @Override
    @Nullable
    public Object fetchPage(int i, @Nullable Integer num, @NotNull Continuation continuation) {
        // A suspend call in Java form: it passes the page arguments and continuation straight on
        // and returns whatever loadItems returns, including the coroutine suspension marker.
        return this.faveRepository.loadItems(i, num, continuation);
    }

    @Override
    public long getItemId(@NotNull Object obj) {
        // A non-VideoAttachment argument throws ClassCastException here, before the null check.
        VideoAttachment item = (VideoAttachment) obj;
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getId();
    }

    @Override
    public long getOwnerId(@NotNull Object obj) {
        VideoAttachment item = (VideoAttachment) obj;
        Intrinsics.checkNotNullParameter(item, "item");
        // Widens the attachment's owner id to the long that the base class expects.
        return (long) item.getOwnerId();
    }

    @Override
    @NotNull
    public String getAccessToken() {
        return this.accessToken;
    }
}
