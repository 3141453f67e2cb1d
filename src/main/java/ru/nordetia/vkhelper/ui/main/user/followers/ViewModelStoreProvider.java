package ru.nordetia.vkhelper.ui.main.user.followers;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import function.a_2;

import wc.i_2;

/**
 * m() reads the owner from ownerProvider on each call and returns its ViewModelStore. The owner
 * must be a ViewModelStoreOwner, or the cast throws.
 */
public final class ViewModelStoreProvider extends i_2 implements a_2 {
    public final a_2 ownerProvider;

    public ViewModelStoreProvider(a_2 ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

    @Override
    public Object m() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProvider.m()).getViewModelStore();
        return viewModelStore;
    }
}
