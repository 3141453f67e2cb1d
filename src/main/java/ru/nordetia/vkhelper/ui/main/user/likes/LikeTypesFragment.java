/*
 * Shows the menu of liked-item kinds as a scrolling column of three buttons. It binds those
 * buttons by hand in onViewCreated and attaches a click listener to each. The binding lives only
 * between onViewCreated and onDestroyView, and the analytics holder must be assigned before the
 * first onResume. Each listener receives this fragment, and navigateTo is the one shown route out
 * of the screen: it moves to a destination id only when the controller still reports this screen
 * as current.
 */
package ru.nordetia.vkhelper.ui.main.user.likes;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

import lg.TypeClickListener;

import app.community.model.CommunityInjectorHolder;

import pg.BaseLayoutFragment;
import pg.FirstTypeClickListener;
import pg.SecondTypeClickListener;

import kotlin.jvm.internal.Intrinsics;

import app.binding.ScrollButtonsBinding;

import ru.nordetia.vkhelper.R;

public final class LikeTypesFragment extends BaseLayoutFragment {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Non-null only while the view exists: it is set in onViewCreated and cleared in
     * onDestroyView.
     */
    public ScrollButtonsBinding binding;

    public CommunityInjectorHolder analytics;

    public LikeTypesFragment() {
        super(R.layout.fragment_like_types);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding keeps the fragment, which can outlive its view, from holding on to
        // the destroyed button views.
        this.binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the screen comes to the front it reports its name to the holder. An unassigned
        // holder ends in Kotlin's uninitialized-property exception rather than a silent skip.
        CommunityInjectorHolder communityInjectorHolder = this.analytics;
        if (communityInjectorHolder != null) {
            CommunityInjectorHolder.InjectorFactory.bindCommunityMembers(communityInjectorHolder, "LikeTypesFragment", null, 2, null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Buttons are checked in the order photos, posts, videos. The first missing one throws a
        // NullPointerException naming its resource id, so a layout change that drops a button
        // fails at once.
        MaterialButton showLikedPhotos = (MaterialButton) ViewBindings.findChildViewById(view, R.id.showLikedPhotos);
        if (showLikedPhotos != null) {
            MaterialButton showLikedPosts = (MaterialButton) ViewBindings.findChildViewById(view, R.id.showLikedPosts);
            if (showLikedPosts != null) {
                MaterialButton showLikedVideos = (MaterialButton) ViewBindings.findChildViewById(view, R.id.showLikedVideos);
                if (showLikedVideos != null) {
                    // The root view itself must be the ScrollView, or this cast fails.
                    this.binding = new ScrollButtonsBinding((ScrollView) view, showLikedPhotos, showLikedPosts, showLikedVideos);
                    showLikedPhotos.setOnClickListener(new TypeClickListener(this, 1));
                    ScrollButtonsBinding scrollButtonsBinding = this.binding;
                    Intrinsics.checkNotNull(scrollButtonsBinding);
                    scrollButtonsBinding.secondButton.setOnClickListener(new SecondTypeClickListener(this, 0));
                    ScrollButtonsBinding scrollButtonsBinding2 = this.binding;
                    Intrinsics.checkNotNull(scrollButtonsBinding2);
                    scrollButtonsBinding2.firstButton.setOnClickListener(new FirstTypeClickListener(this));
                    return;
                }
                String resourceName = view.getResources().getResourceName(R.id.showLikedVideos);
                throw new NullPointerException("Missing required view with ID: " + resourceName);
            }
            String resourceName2 = view.getResources().getResourceName(R.id.showLikedPosts);
            throw new NullPointerException("Missing required view with ID: " + resourceName2);
        }
        String resourceName3 = view.getResources().getResourceName(R.id.showLikedPhotos);
        throw new NullPointerException("Missing required view with ID: " + resourceName3);
    }

    // Navigates only while this screen is still the current destination.
    public final void navigateTo(int i) {
        NavController controller = NavHostFragment.findNavController(this);
        Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
        NavDestination c = controller.getCurrentDestination();
        // A repeated click that arrives after the first navigation has already left this screen
        // finds another destination here and does nothing.
        if (c != null && c.getId() == R.id.likeTypesFragment) {
            controller.navigate(i, null);
        }
    }
}
