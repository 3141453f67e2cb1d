package ru.nordetia.vkhelper.ui.main.user.followers;

import androidx.fragment.app.Fragment;

import function.a_2;

import wc.i_2;

/**
 * m() returns the fragment passed to the constructor, the same instance on every call.
 */
public final class FragmentOwnerProvider extends i_2 implements a_2 {
    public final Fragment owner;

    public FragmentOwnerProvider(Fragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object m() {
        return owner;
    }
}
