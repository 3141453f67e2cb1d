package ru.nordetia.vkhelper.ui.main.user.photos.albums;

import androidx.fragment.app.n_2;

import function.a_2;

import wc.i_2;

/**
 * Hands back the fragment it was built with on every m call.
 */
public final class FragmentProvider extends i_2 implements a_2 {

    public final n_2 fragment;

    public FragmentProvider(n_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object m() {
        return fragment;
    }
}
