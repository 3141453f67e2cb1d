/*
 * Holds one final reference to each view of the community details layout, so code reaches the
 * views as fields instead of looking them up by id. The constructor stores its arguments as given,
 * with no null checks, and getRoot returns the root argument as the binding's top view.
 */
package databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/** ViewBinding of layout/fragment_community_details, built by CommunityDetailsFragment.onCreateView. */
public final class CommunityDetailsBinding implements ViewBinding {
    /**
     * Both root and swipeRefreshLayout are SwipeRefreshLayouts kept in separate fields, and
     * nothing here requires or checks that they are the same view or different views.
     */
    public final SwipeRefreshLayout root;
    public final ScrollView communityDetailsScroll;
    public final ConstraintLayout communityInfoLayout;
    public final RecyclerView communityMenu;
    public final TextView communityType;
    public final TextView description;
    public final TextView name;
    public final ShapeableImageView photo;
    public final TextView rightsLevel;
    public final TextView status;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView titleCommunityType;
    public final TextView titleDescription;
    public final TextView titleRightsLevel;

    /**
     * Many parameters share the TextView type, so swapping two at a call site still compiles but
     * binds the wrong views; keep the argument order matching the parameter list.
     */
    public CommunityDetailsBinding(SwipeRefreshLayout root, ScrollView communityDetailsScroll,
            ConstraintLayout communityInfoLayout, RecyclerView communityMenu, TextView communityType,
            TextView description, TextView name, ShapeableImageView photo, TextView rightsLevel, TextView status,
            SwipeRefreshLayout swipeRefreshLayout, TextView titleCommunityType, TextView titleDescription,
            TextView titleRightsLevel) {
        this.root = root;
        this.communityDetailsScroll = communityDetailsScroll;
        this.communityInfoLayout = communityInfoLayout;
        this.communityMenu = communityMenu;
        this.communityType = communityType;
        this.description = description;
        this.name = name;
        this.photo = photo;
        this.rightsLevel = rightsLevel;
        this.status = status;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.titleCommunityType = titleCommunityType;
        this.titleDescription = titleDescription;
        this.titleRightsLevel = titleRightsLevel;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
