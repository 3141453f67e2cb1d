/*
 * Gives the messages fragment's ViewModelStore to the lazy view-model delegate. On each invoke it
 * calls the wrapped owner producer, a FragmentSupplier here, and reads the store from the result.
 */
package ru.nordetia.vkhelper.ui.main.user.messages;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

final class ViewModelStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Function0 $ownerProducer;

    ViewModelStoreSupplier(Function0 $function0) {
        super(0);
        this.$ownerProducer = $function0;
    }

    @Override
    public final ViewModelStore invoke() {
        // The producer must return a ViewModelStoreOwner, or the cast throws ClassCastException.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
        // Fails with this expression text if the owner returns a null store.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
