/*
 * Wraps a fragment in a no-argument function that returns it, supplying the owner whose store
 * holds GroupsFragment's view model.
 */
package ru.nordetia.vkhelper.ui.main.user.groups;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GroupsFragment$OwnerProducer extends Lambda implements Function0
{
    public final Fragment fragment;

    public GroupsFragment$OwnerProducer(Fragment owner)
    {
        super(0);
        fragment = owner;
    }

    @Override
    public Object invoke()
    {
        return fragment;
    }
}
