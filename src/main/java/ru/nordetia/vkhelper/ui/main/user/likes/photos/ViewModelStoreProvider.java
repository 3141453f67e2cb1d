/*
 * Zero-argument function that asks its producer for an owner and returns that owner's
 * ViewModelStore; it serves as the store source for the liked-photos view-model lazy.
 */
package ru.nordetia.vkhelper.ui.main.user.likes.photos;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Function0 ownerProvider;

    public ViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProvider = ownerProducer;
    }

    @Override
    public ViewModelStore invoke() {
        // The producer is called on every invoke, and its result must be a ViewModelStoreOwner or
        // the cast throws.
        ViewModelStore store = ((ViewModelStoreOwner) this.ownerProvider.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
        return store;
    }
}
