/*
 * A Hilt-injected list fragment. The first attach wraps the context and injects the fragment
 * through the generated component. onCreateView inflates a list binding, and observeViewModel
 * wires the view model's groups and actions to FragmentObserver and DispatchObserver. The view
 * model comes lazily from the fragment's own store, built by the factory that
 * getDefaultViewModelProviderFactory returns. The screen has no actions, so both action methods
 * throw on any code, and ManagedGroupAdapter reports row taps by group id.
 */
package ru.nordetia.vkhelper.ui.main.groups_manager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import action.InvalidActionException;
import app.binding.FragmentListBinding;
import app.groups.viewmodel.GroupItemListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import models.Group;
import presentation.BaseListFragment;
import presentation.DispatchObserver;
import presentation.FragmentObserver;
import ru.nordetia.vkhelper.R;

/**
 * Missing from the tree; written from its callers (SingletonComponent case 11 and the fragment
 * injector, presentation/FragmentObserver and DispatchObserver kind 1): the start of the groups tab,
 * the groups the user moderates; a tap on one opens its details (DispatchObserver navigates).
 */
public final class ManagementGroupListFragment extends BaseListFragment<ManagementGroupListViewModel>
        implements GeneratedComponentManager<Object> {
    public static final int DEFAULT_FLAG = 0;
    public FragmentListBinding binding;
    /**
     * The null factory argument makes the lazy use getDefaultViewModelProviderFactory, the
     * Hilt-wrapped factory below. The store and extras are read on the first getValue.
     */
    public final Lazy<ManagementGroupListViewModel> viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(ManagementGroupListViewModel.class),
            () -> getViewModelStore(), this::getDefaultViewModelCreationExtras, null);
    /**
     * Lock and volatile field give double-checked creation, so two threads never build two
     * component managers.
     */
    private final Object componentLock = new Object();
    private volatile FragmentComponentManager componentManager;
    /**
     * Makes injection happen at most once per fragment instance.
     */
    private boolean injected;
    /**
     * Null until the first attach; getContext returns this field, so it is null before then too.
     */
    public ContextWrapper context;

    /** What SingletonComponent's fragment component implements for this screen. */
    public interface ManagementGroupListFragmentInjector {
        void injectManagementGroupListFragment(ManagementGroupListFragment fragment);
    }

    @Override
    public ManagementGroupListViewModel getViewModel() {
        // The first call creates the view model or fetches it from the store; later calls return
        // the same instance.
        return viewModelLazy.getValue();
    }

    @Override
    public String getLogTag() {
        return "ManagementGroupListFragment";
    }

    @Override
    public int getTitleRes() {
        return R.string.groups_you_manage;
    }

    @Override
    public String getConfirmationMessage(int action) {
        // Any action code is invalid here and throws InvalidActionException.
        throw new InvalidActionException(action);
    }

    @Override
    public void performAction(int action) {
        throw new InvalidActionException(action);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentListBinding.inflate(inflater, container, false);
        // A LinearLayoutManager built this way lays rows out vertically.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is cleared after super, so it is usable only between onCreateView and
        // onDestroyView.
        binding = null;
    }

    @Override
    public void observeViewModel() {
        // The base class registers its observers first.
        super.observeViewModel();
        // Bound to the view lifecycle, so the observers end with the view and are not doubled when
        // it is recreated.
        getViewModel().getGroups().observe(getViewLifecycleOwner(), new FragmentObserver(this, 1));
        getViewModel().getActions().observe(getViewLifecycleOwner(), new DispatchObserver(this, 1));
    }

    public void showEmptyState(boolean empty) {
        // True shows the empty-list text.
        setEmptyListTextVisible(empty);
    }

    /** One row per managed group: photo and name; a tap hands the group's id to the listener. */
    public static final class ManagedGroupAdapter extends RecyclerView.Adapter<ManagedGroupAdapter.GroupViewHolder> {
        /**
         * Kept as given; the adapter reads this list on every bind and count.
         */
        public final List<Group> items;
        public final GroupItemListener listener;

        public ManagedGroupAdapter(List<Group> items, GroupItemListener listener) {
            this.items = items;
            this.listener = listener;
        }

        public static final class GroupViewHolder extends RecyclerView.ViewHolder {
            public final ImageView photo;
            public final TextView name;

            public GroupViewHolder(View view) {
                super(view);
                photo = view.findViewById(R.id.photo);
                name = view.findViewById(R.id.name);
            }
        }

        @Override
        public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new GroupViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_managed_group, parent, false));
        }

        @Override
        public void onBindViewHolder(GroupViewHolder holder, int position) {
            Group group = items.get(position);
            holder.name.setText(group.getName());
            Picasso.get().load(group.getPhoto100px()).into(holder.photo);
            // The listener is replaced on each bind, so a recycled row reports the group it was
            // bound to last.
            holder.itemView.setOnClickListener(v -> listener.onGroupClick(group.getId()));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private void inject() {
        // Only the first attach builds the wrapper and injects; later calls find the context set
        // and do nothing.
        if (context == null) {
            context = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            if (!injected) {
                injected = true;
                ((ManagementGroupListFragmentInjector) generatedComponent()).injectManagementGroupListFragment(this);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This passes on the first attach, when context is null, and on a reattach to the same
        // activity. A different activity throws IllegalStateException.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads can run for one attach; the guard in inject makes the second
        // call a no-op.
        inject();
    }

    @Override
    public final Object generatedComponent() {
        // The second null check inside the lock stops a thread that waited on it from replacing a
        // manager already built.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the Hilt-wrapped context instead of the plain one.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can create view models, with the default factory
        // passed in as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
