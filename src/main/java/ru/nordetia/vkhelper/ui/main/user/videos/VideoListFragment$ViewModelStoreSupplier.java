/*
 * Resolves a ViewModelStore on demand by calling a wrapped producer for the owner and taking that
 * owner's store. VideoListFragment passes it to createViewModelLazy, so the lookup waits until the
 * view model is first requested.
 */
package ru.nordetia.vkhelper.ui.main.user.videos;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoListFragment$ViewModelStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        public final Function0 $ownerProducer;

        public VideoListFragment$ViewModelStoreSupplier(Function0 function0) {
            super(0);
            this.$ownerProducer = function0;
        }

        @Override
        public final ViewModelStore invoke() {
            // A producer whose result is not a ViewModelStoreOwner fails here with
            // ClassCastException, and a null store fails the check below.
            ViewModelStore store = ((ViewModelStoreOwner) $ownerProducer.invoke()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
            return store;
        }
    }
