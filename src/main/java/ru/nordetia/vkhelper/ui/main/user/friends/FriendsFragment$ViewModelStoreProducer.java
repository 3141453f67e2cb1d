/*
 * Turns an owner-producing function into a store-producing one for FriendsFragment's lazy view
 * model: each invoke asks the wrapped producer for the owner and returns that owner's
 * ViewModelStore.
 */
package ru.nordetia.vkhelper.ui.main.user.friends;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FriendsFragment$ViewModelStoreProducer extends Lambda implements Function0
{
    public final Function0 ownerProducer;

    public FriendsFragment$ViewModelStoreProducer(Function0 producer)
    {
        super(0);
        ownerProducer = producer;
    }

    @Override
    public Object invoke()
    {
        // Throws ClassCastException if the producer returns something that is not a
        // ViewModelStoreOwner.
        ViewModelStore store = ((ViewModelStoreOwner)ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
        return store;
    }
}
