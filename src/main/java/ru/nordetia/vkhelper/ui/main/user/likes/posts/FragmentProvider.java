/*
 * Zero-argument function returning the fragment given at construction, so the liked-posts
 * view-model lazy can reach its store owner when first used.
 */
package ru.nordetia.vkhelper.ui.main.user.likes.posts;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return fragment;
    }
}
