package ru.nordetia.vkhelper.ui.main.user.photos.albums;

import androidx.lifecycle.k0;
import androidx.lifecycle.l0_2;

import function.a_2;

import wc.i_2;

/**
 * Asks ownerProducer for the owner on each m call and returns that owner's store.
 */
public final class ViewModelStoreProvider extends i_2 implements a_2 {

    public final a_2 ownerProducer;

    public ViewModelStoreProvider(a_2 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public Object m() {
        // The owner must be an l0_2, or the cast throws ClassCastException.
        k0 viewModelStore = ((l0_2) ownerProducer.m()).g();
        return viewModelStore;
    }
}
