/*
 * Zero-argument Kotlin function whose every call returns the fragment passed in at construction,
 * letting the members screen act as its own view model store owner.
 */
package ru.nordetia.vkhelper.ui.main.groups_manager.members;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda<Object> implements Function0<Object> {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return fragment;
    }
}
