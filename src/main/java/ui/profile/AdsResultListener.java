/*
 * Receives a fragment result, copies its is_ads_enabled flag into the profile view model's UI
 * state, and then emits that state again.
 */
package ui.profile;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import kotlin.jvm.internal.Intrinsics;

import ru.nordetia.vkhelper.ui.main.user.profile.ProfileFragment;
import ru.nordetia.vkhelper.ui.main.user.profile.ProfileViewModel;

public final class AdsResultListener implements FragmentResultListener {
    public final ProfileFragment fragment;

    public AdsResultListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        ProfileFragment profileFragment = this.fragment;
        Intrinsics.checkNotNullParameter(profileFragment, "this$0");
        Intrinsics.checkNotNullParameter(str, "$noName_0");
        Intrinsics.checkNotNullParameter(bundle, "result");
        // A result without the key counts as ads enabled, because the default is true.
        boolean adsEnabled = bundle.getBoolean("is_ads_enabled", true);
        ProfileViewModel viewModel = profileFragment.getViewModel();
        viewModel.get_uiState().adsEnabled = adsEnabled;
        // Runs after the field write, so the emitted state carries the new flag.
        viewModel.emitUiState();
    }
}
