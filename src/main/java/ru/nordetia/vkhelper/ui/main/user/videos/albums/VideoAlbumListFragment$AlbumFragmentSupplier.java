/*
 * Returns the fragment it was built with as a no-argument function; VideoAlbumListFragment wraps
 * itself in one so that its store supplier can reach its ViewModelStore.
 */
package ru.nordetia.vkhelper.ui.main.user.videos.albums;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VideoAlbumListFragment$AlbumFragmentSupplier extends Lambda<Fragment> implements Function0<Fragment> {

        public final Fragment fragment;

        public VideoAlbumListFragment$AlbumFragmentSupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Fragment invoke() {
            return fragment;
        }
    }
