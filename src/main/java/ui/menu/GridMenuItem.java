/*
 * Immutable value for one grid menu entry. The title, icon and tint ints are used as string,
 * drawable and color resource ids by ProfileMenuAdapter. It also carries an optional navigation
 * target, arguments, badge count and extra callback. equals, hashCode and toString cover all seven
 * fields, so two items are equal only when every field matches.
 */
package ui.menu;

import android.os.Bundle;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final /* data */ class GridMenuItem {
    public final int title;
    public final int icon;
    public final int iconTint;
    public final Integer navDirection;
    public final Bundle args;
    public final Integer badgeCount;
    public final Function0<Unit> additionalCallback;

    /**
     * Each mask bit forces one optional argument to null, whatever was passed: 8 clears
     * navDirection, 16 clears args, 32 clears badgeCount and 64 clears additionalCallback. For
     * example, mask 40 (8 plus 32) keeps args and the callback. The low bits are not checked.
     */
    public GridMenuItem(int title, int icon, int iconTint, Integer navDirection, Bundle args, Integer badgeCount, Function0 additionalCallback, int mask) {
        navDirection = (mask & 8) != 0 ? null : navDirection;
        args = (mask & 16) != 0 ? null : args;
        badgeCount = (mask & 32) != 0 ? null : badgeCount;
        additionalCallback = (mask & 64) != 0 ? null : additionalCallback;
        this.title = title;
        this.icon = icon;
        this.iconTint = iconTint;
        this.navDirection = navDirection;
        this.args = args;
        this.badgeCount = badgeCount;
        this.additionalCallback = additionalCallback;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GridMenuItem)) {
            return false;
        }
        GridMenuItem gridMenuItem = (GridMenuItem) obj;
        if (this.title != gridMenuItem.title) {
            return false;
        }
        if (this.icon != gridMenuItem.icon) {
            return false;
        }
        if (this.iconTint != gridMenuItem.iconTint) {
            return false;
        }
        if (!Intrinsics.areEqual(this.navDirection, gridMenuItem.navDirection)) {
            return false;
        }
        // Bundle does not override equals, so args compare by reference: two separately built
        // bundles with the same contents are unequal.
        if (!Intrinsics.areEqual(this.args, gridMenuItem.args)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.badgeCount, gridMenuItem.badgeCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.additionalCallback, gridMenuItem.additionalCallback)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in order with multiplier 31, counting null as 0, so it agrees with
        // equals. With title 1, icon 2, tint 3 and nothing else set, base is 31806, and the result
        // is 31806·31·31·31 = 947532546. Large resource ids simply wrap in int arithmetic.
        int base = ((((this.title * 31) + this.icon) * 31) + this.iconTint) * 31;
        Integer navDirection = this.navDirection;
        int callbackHash = 0;
        int withDirection = (base + (navDirection == null ? 0 : navDirection.hashCode())) * 31;
        Bundle args = this.args;
        int withArgs = (withDirection + (args == null ? 0 : args.hashCode())) * 31;
        Integer badgeCount = this.badgeCount;
        int withBadge = (withArgs + (badgeCount == null ? 0 : badgeCount.hashCode())) * 31;
        Function0<Unit> additionalCallback = this.additionalCallback;
        if (additionalCallback != null) {
            callbackHash = additionalCallback.hashCode();
        }
        return withBadge + callbackHash;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("GridMenuItem(title=");
        builder.append(this.title);
        builder.append(", icon=");
        builder.append(this.icon);
        builder.append(", iconTint=");
        builder.append(this.iconTint);
        builder.append(", navDirection=");
        builder.append(this.navDirection);
        builder.append(", args=");
        builder.append(this.args);
        builder.append(", badgeCount=");
        builder.append(this.badgeCount);
        builder.append(", additionalCallback=");
        builder.append(this.additionalCallback);
        builder.append(')');
        return builder.toString();
    }
}
