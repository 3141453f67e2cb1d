package ru.nordetia.vkhelper.ui.main.groups_manager.communitydetails;

import androidx.fragment.app.Fragment;

import function.a_2;

import wc.i_2;

/**
 * Supplies the owning fragment as the ViewModelStoreOwner for ViewModelStoreProvider.
 */
public final class FragmentProvider extends i_2 implements a_2 {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object m() {
        return fragment;
    }
}
