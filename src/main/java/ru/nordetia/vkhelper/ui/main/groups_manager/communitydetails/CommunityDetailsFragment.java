/*
 * Shows one community's details on a pull-to-refresh screen. Its views are looked up by hand from
 * the inflated layout and gathered into a binding object. The view model is created lazily on the
 * first getViewModel call and kept in the fragment's own ViewModelStore, reached through
 * FragmentProvider and ViewModelStoreProvider. Loading state switches between the refresh spinner
 * and the scrolling content, and a swipe is handed to a RefreshListener holding this fragment.
 * onCreateView must have run before setLoading, because binding stays null until then and each use
 * checks it.
 */
package ru.nordetia.vkhelper.ui.main.groups_manager.communitydetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.imageview.ShapeableImageView;

import base.BaseStateFragment;

import databinding.CommunityDetailsBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import activity.ResultObserver;


import refresh.RefreshListener;


public final class CommunityDetailsFragment extends BaseStateFragment<CommunityDetailsViewModel> {
    public static final int DEFAULT_FLAG;
    /**
     * Null until onCreateView finds every required child view; each access goes through
     * Intrinsics.checkNotNull, which throws NullPointerException while it is still null.
     */
    public CommunityDetailsBinding binding;
    /**
     * Built by createViewModelLazy with this fragment as store owner, the fragment's default
     * creation extras and no factory producer, so the fragment's default factory creates the view
     * model; nothing is created until getValue is first called.
     */
    public final Lazy<CommunityDetailsViewModel> viewModelLazy;
    /**
     * Both values are fixed at construction and returned unchanged by getTitleRes and getLogTag.
     */
    public final int titleRes;
    public final String screenName;

    static {
        DEFAULT_FLAG = 0;
    }

    public CommunityDetailsFragment() {
        // The provider chain hands back this fragment, so the view model belongs to this
        // fragment's store rather than to the host activity's.
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CommunityDetailsViewModel.class),
                new ViewModelStoreProvider(fragmentProvider), this::getDefaultViewModelCreationExtras, null);
        titleRes = ru.nordetia.vkhelper.R.string.manage_community;
        screenName = "CommunityDetailsFragment";
    }

    @Override
    public String getConfirmationMessage(int action) {
        throw new NotImplementedError(Intrinsics.stringPlus("An operation is not implemented: ", "Not yet implemented"));
    }

    @Override
    public String getLogTag() {
        return screenName;
    }

    @Override
    public int getTitleRes() {
        return titleRes;
    }

    @Override
    public void performAction(int action) {
        throw new NotImplementedError(Intrinsics.stringPlus("An operation is not implemented: ", "Not yet implemented"));
    }

    @Override
    public void setLoading(boolean loading) {
        // Shows the spinner while loading and hides the scroll content with visibility 8
        // (View.GONE); loading=false stops the spinner and restores visibility 0 (View.VISIBLE).
        // Called before onCreateView, the first check throws.
        Intrinsics.checkNotNull(binding);
        binding.swipeRefreshLayout.setRefreshing(loading);
        Intrinsics.checkNotNull(binding);
        binding.communityDetailsScroll.setVisibility(loading ? 8 : 0);
    }

    @Override
    public void observeViewModel() {
        // The base observers are registered first, then the community result stream, which is
        // bound to the view's lifecycle owner.
        super.observeViewModel();
        // getViewLifecycleOwner throws IllegalStateException when no view exists, so this must run
        // between onCreateView and onDestroyView; LiveData drops the observer when that view
        // lifecycle is destroyed.
        getViewModel().getCommunityLiveData().observe(getViewLifecycleOwner(), new ResultObserver(this, 1));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(ru.nordetia.vkhelper.R.layout.fragment_community_details, container, false);
        // id always holds the ID of the view being looked up, so if any lookup below returns null,
        // control falls to the end of the method and the thrown message names that exact view.
        // Every view must be present for the binding to be built.
        int id = ru.nordetia.vkhelper.R.id.communityDetailsScroll;
        ScrollView communityDetailsScroll = (ScrollView) ViewBindings.findChildViewById(view, ru.nordetia.vkhelper.R.id.communityDetailsScroll);
        if (communityDetailsScroll != null) {
            id = ru.nordetia.vkhelper.R.id.communityInfoLayout;
            ConstraintLayout communityInfoLayout = (ConstraintLayout) ViewBindings.findChildViewById(view,
                    ru.nordetia.vkhelper.R.id.communityInfoLayout);
            if (communityInfoLayout != null) {
                id = ru.nordetia.vkhelper.R.id.communityMenu;
                RecyclerView communityMenu = (RecyclerView) ViewBindings.findChildViewById(view, ru.nordetia.vkhelper.R.id.communityMenu);
                if (communityMenu != null) {
                    id = ru.nordetia.vkhelper.R.id.communityType;
                    TextView communityType = (TextView) ViewBindings.findChildViewById(view, ru.nordetia.vkhelper.R.id.communityType);
                    if (communityType != null) {
                        id = ru.nordetia.vkhelper.R.id.description;
                        TextView description = (TextView) ViewBindings.findChildViewById(view, ru.nordetia.vkhelper.R.id.description);
                        if (description != null) {
                            id = ru.nordetia.vkhelper.R.id.name;
                            TextView name = (TextView) ViewBindings.findChildViewById(view, ru.nordetia.vkhelper.R.id.name);
                            if (name != null) {
                                id = ru.nordetia.vkhelper.R.id.photo;
                                ShapeableImageView photo = (ShapeableImageView) ViewBindings.findChildViewById(view,
                                        ru.nordetia.vkhelper.R.id.photo);
                                if (photo != null) {
                                    id = ru.nordetia.vkhelper.R.id.rightsLevel;
                                    TextView rightsLevel = (TextView) ViewBindings.findChildViewById(view, ru.nordetia.vkhelper.R.id.rightsLevel);
                                    if (rightsLevel != null) {
                                        id = ru.nordetia.vkhelper.R.id.status;
                                        TextView status = (TextView) ViewBindings.findChildViewById(view, ru.nordetia.vkhelper.R.id.status);
                                        if (status != null) {
                                            // The layout root must itself be a SwipeRefreshLayout
                                            // or this cast throws ClassCastException; it fills
                                            // both the binding's root and its swipeRefreshLayout
                                            // field.
                                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view;
                                            id = ru.nordetia.vkhelper.R.id.titleCommunityType;
                                            TextView titleCommunityType = (TextView) ViewBindings.findChildViewById(view,
                                                    ru.nordetia.vkhelper.R.id.titleCommunityType);
                                            if (titleCommunityType != null) {
                                                id = ru.nordetia.vkhelper.R.id.titleDescription;
                                                TextView titleDescription = (TextView) ViewBindings.findChildViewById(view,
                                                        ru.nordetia.vkhelper.R.id.titleDescription);
                                                if (titleDescription != null) {
                                                    id = ru.nordetia.vkhelper.R.id.titleRightsLevel;
                                                    TextView titleRightsLevel = (TextView) ViewBindings.findChildViewById(view,
                                                            ru.nordetia.vkhelper.R.id.titleRightsLevel);
                                                    if (titleRightsLevel != null) {
                                                        binding = new CommunityDetailsBinding(swipeRefreshLayout,
                                                                communityDetailsScroll, communityInfoLayout,
                                                                communityMenu, communityType, description, name,
                                                                photo, rightsLevel, status, swipeRefreshLayout,
                                                                titleCommunityType, titleDescription,
                                                                titleRightsLevel);
                                                        // A LinearLayoutManager built with only a context
                                                        // lays items out vertically.
                                                        communityMenu.setLayoutManager(new LinearLayoutManager(context));
                                                        Intrinsics.checkNotNull(binding);
                                                        // Fixed size tells RecyclerView that adapter content
                                                        // changes do not alter its own size, so it can skip
                                                        // a full layout pass on item updates.
                                                        binding.communityMenu.setHasFixedSize(true);
                                                        Intrinsics.checkNotNull(binding);
                                                        // Pulling to refresh calls into RefreshListener,
                                                        // which is given this fragment.
                                                        binding.swipeRefreshLayout
                                                                .setOnRefreshListener(new RefreshListener(this));
                                                        Intrinsics.checkNotNull(binding);
                                                        SwipeRefreshLayout root = binding.root;
                                                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                        return root;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null: if, say, photo is absent, id still equals
        // R.id.photo and the exception message ends with that ID's full resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public CommunityDetailsViewModel getViewModel() {
        // The first call builds the view model through the lazy delegate; later calls return the
        // same instance for as long as the fragment's store keeps it.
        return viewModelLazy.getValue();
    }
}
