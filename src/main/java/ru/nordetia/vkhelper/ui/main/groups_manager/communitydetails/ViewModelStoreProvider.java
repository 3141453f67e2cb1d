package ru.nordetia.vkhelper.ui.main.groups_manager.communitydetails;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import q8.w0_2;

import function.a_2;

import wc.i_2;

/**
 * Reads the owner's store on each call, not at construction. The owner must implement
 * ViewModelStoreOwner, or the cast throws.
 */
public final class ViewModelStoreProvider extends i_2 implements a_2 {
    public final a_2 ownerProducer;

    public ViewModelStoreProvider(a_2 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public Object m() {
        ViewModelStore store = ((ViewModelStoreOwner) ownerProducer.m()).getViewModelStore();
        w0_2.d(store, "ownerProducer().viewModelStore");
        return store;
    }
}
