/*
 * Immutable value for one row of a vertical menu list. title and icon are bound by MenuItemAdapter
 * as string and drawable resource ids. It also holds a navigation direction, an optional item
 * count and arguments, and a callback field. equals, hashCode and toString cover all six fields.
 */
package ui.menu;

import android.os.Bundle;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final /* data */ class MenuItem2 {
    public final int title;
    public final int icon;
    public final int navigationDirection;
    public final Integer itemsCount;
    public final Bundle args;
    public final Function0<Unit> additionalCallback;

    /**
     * Mask bit 8 forces itemsCount to null and bit 16 forces args to null. For example, mask 24
     * clears both, and mask 0 keeps the passed values.
     */
    public MenuItem2(int title, int icon, int navigationDirection, Integer itemsCount, Bundle args, Function0 additionalCallback, int mask) {
        itemsCount = (mask & 8) != 0 ? null : itemsCount;
        args = (mask & 16) != 0 ? null : args;
        this.title = title;
        this.icon = icon;
        this.navigationDirection = navigationDirection;
        this.itemsCount = itemsCount;
        this.args = args;
        this.additionalCallback = null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MenuItem2)) {
            return false;
        }
        MenuItem2 menuItem2 = (MenuItem2) obj;
        if (this.title != menuItem2.title) {
            return false;
        }
        if (this.icon != menuItem2.icon) {
            return false;
        }
        if (this.navigationDirection != menuItem2.navigationDirection) {
            return false;
        }
        if (!Intrinsics.areEqual(this.itemsCount, menuItem2.itemsCount)) {
            return false;
        }
        // Bundle keeps Object.equals, so args are equal only when they are the same instance.
        if (!Intrinsics.areEqual(this.args, menuItem2.args)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.additionalCallback, menuItem2.additionalCallback)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Same 31-multiplier fold as equals' field order, with null counted as 0. Title 1, icon 2
        // and direction 3 give base 31806; with the rest null the result is 31806·31·31 =
        // 30565566.
        int base = ((((this.title * 31) + this.icon) * 31) + this.navigationDirection) * 31;
        Integer itemsCount = this.itemsCount;
        int callbackHash = 0;
        int withCount = (base + (itemsCount == null ? 0 : itemsCount.hashCode())) * 31;
        Bundle args = this.args;
        int withArgs = (withCount + (args == null ? 0 : args.hashCode())) * 31;
        Function0<Unit> additionalCallback = this.additionalCallback;
        if (additionalCallback != null) {
            callbackHash = additionalCallback.hashCode();
        }
        return withArgs + callbackHash;
    }

    public String toString() {
        // The printed label is "MenuItem", not the class name, so logs show it under that name.
        StringBuilder builder = new StringBuilder("MenuItem(title=");
        builder.append(this.title);
        builder.append(", icon=");
        builder.append(this.icon);
        builder.append(", navigationDirection=");
        builder.append(this.navigationDirection);
        builder.append(", itemsCount=");
        builder.append(this.itemsCount);
        builder.append(", args=");
        builder.append(this.args);
        builder.append(", additionalCallback=");
        builder.append(this.additionalCallback);
        builder.append(')');
        return builder.toString();
    }
}
