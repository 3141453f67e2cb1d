/*
 * Holds the album list and the selection for one owner, and runs the load and delete coroutines
 * under names that retry uses. Loading starts as soon as the view model is built.
 */
package ru.nordetia.vkhelper.ui.main.user.videos.albums;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;

import models.Album;
import models.User;

import app.videos.repository.VideosRepository;

import app.ui.select.BaseSelectViewModel;

import app.state.AppState;

import syvifen.DeleteSyviFenCoroutineKt;
import syvifen.UpdateAlbumListCoroutineKt;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class VideoAlbumListViewModel extends BaseSelectViewModel<Album> {

    public final long ownerId;
    public final VideosRepository videosRepository;

    public VideoAlbumListViewModel(@NonNull  @NotNull  Application app,
                                   @NonNull  @NotNull VideosRepository videosRepos,
                                   @NonNull  @NotNull SavedStateHandle state) {
        super(app);
        Intrinsics.checkNotNullParameter(videosRepos, "videosRepos");
        Intrinsics.checkNotNullParameter(state, "savedStateHandle");
        this.videosRepository = videosRepos;
        // An owner_id from saved state wins. Without it, the signed-in user's id is used, and with
        // no user either, construction fails with IllegalArgumentException.
        Long ownerId = (Long) state.get("owner_id");
        if (ownerId == null) {
            User currentUser = AppState.currentUser;
            if (currentUser == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            this.ownerId = currentUser.getUserId();
        } else {
            this.ownerId = ownerId;
        }
        // Launched under getSyviFen, the same name that handleError records and invokeRetry
        // matches.
        launch("getSyviFen", (scope, continuation) -> UpdateAlbumListCoroutineKt.updateList(this, continuation));
    }

    @Override
    public boolean handleError(@NonNull @NotNull Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        // Every error records getSyviFen as the retry action, whichever coroutine failed.
        retryAction = "getSyviFen";
        return false;
    }

    @Override
    public void invokeRetry(@NonNull @NotNull String func) {
        Intrinsics.checkNotNullParameter(func, "func");
        // The name picks which coroutine runs again; names other than the two launched here are
        // ignored.
        if (Intrinsics.areEqual(func, "getSyviFen")) {
            launch("getSyviFen", (scope, continuation) -> UpdateAlbumListCoroutineKt.updateList(this, continuation));
        } else if (Intrinsics.areEqual(func, "deleteSyviFen")) {
            launch("deleteSyviFen", (scope, continuation) -> DeleteSyviFenCoroutineKt.deleteSyviFen(this, continuation));
        }
    }

}
