package ru.nordetia.vkhelper.ui.main.user.likes.photos;

import androidx.fragment.app.Fragment;

import function.Function0;

import wc.Lambda;

/**
 * Always returns the same fragment. It serves as the owner producer for its view model store.
 */
public final class FragmentProvider extends Lambda implements Function0<Fragment> {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // function.Function0
    public final Fragment invoke() {
        return this.fragment;
    }
}
