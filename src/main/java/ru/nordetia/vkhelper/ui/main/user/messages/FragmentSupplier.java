/*
 * Supplies a fixed fragment as a zero-argument Kotlin function. The messages fragment uses it as
 * the owner producer for its ViewModelStoreSupplier, which scopes the view model to that fragment.
 */
package ru.nordetia.vkhelper.ui.main.user.messages;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class FragmentSupplier extends Lambda<Fragment> implements Function0<Fragment> {
    final Fragment $fragment;

    FragmentSupplier(Fragment fragment) {
        super(0);
        this.$fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        // Returns the same captured instance each time, so every store lookup reaches this one
        // fragment.
        return this.$fragment;
    }
}
