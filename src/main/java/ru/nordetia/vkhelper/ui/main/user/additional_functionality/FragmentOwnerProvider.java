package ru.nordetia.vkhelper.ui.main.user.additional_functionality;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * invoke() returns the fragment passed to the constructor, the same instance on every call.
 */
public final class FragmentOwnerProvider extends Lambda implements Function0 {
    public final Fragment owner;

    public FragmentOwnerProvider(Fragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return owner;
    }
}
