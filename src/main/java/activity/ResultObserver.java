/*
 * A single LiveData observer whose behaviour is chosen by type. Type 0 sets up a MainActivity's
 * action bar from a NavController. Type 1 fills a CommunityDetailsFragment's views and menu from a
 * Group. Any other value refreshes one row of a WallFragment's list from an Event that holds a
 * position. The owner is cast according to type, so the owner and type given at construction must
 * match.
 */
package activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.recyclerview.widget.RecyclerView;

import databinding.CommunityDetailsBinding;
import app.binding.FragmentListBinding;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;


import listeners.CommunityMenuListener;

import events.Event;

import models.Group;

import kotlin.jvm.internal.Intrinsics;

import ru.nordetia.vkhelper.R;
import ru.nordetia.vkhelper.ui.main.MainActivity;
import ru.nordetia.vkhelper.ui.main.groups_manager.communitydetails.CommunityDetailsFragment;
import ru.nordetia.vkhelper.ui.main.user.wall.WallFragment;

import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import ui.menu.MenuItem2;
import ui.menu.MenuItemAdapter;

import java.util.ArrayList;
import java.util.HashSet;

public final class ResultObserver implements Observer {

    // Selects which of the observed values this instance handles.
    public final int type;
    /**
     * Cast to MainActivity, CommunityDetailsFragment or WallFragment according to type. A mismatch
     * fails with ClassCastException on the first onChanged.
     */
    public final Object owner;

    public ResultObserver(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0: {
                MainActivity activity = (MainActivity) this.owner;
                NavController navController = (NavController) obj;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(navController, "navController");
                NavDestination graph = navController.getGraph();
                Intrinsics.checkExpressionValueIsNotNull(graph, "navController.graph");
                // Only the innermost start destination counts as top level, so it shows no Up
                // arrow and every other destination does.
                HashSet<Integer> topLevelDestinations = new HashSet<>();
                NavDestination findStartDestination = graph;
                // Descends nested graphs. For example, if the root's start is a nested graph whose
                // own start is a fragment, the loop stops at that fragment and adds its id.
                while (findStartDestination instanceof NavGraph) {
                    NavGraph navGraph = (NavGraph) findStartDestination;
                    findStartDestination = navGraph.findNode(navGraph.getStartDestinationId());
                }
                topLevelDestinations.add(Integer.valueOf(findStartDestination.getId()));
                AppBarConfiguration configuration = new AppBarConfiguration.Builder(topLevelDestinations).build();

                // The toolbar follows each destination change, starting with the current one.
                NavigationUI.setupActionBarWithNavController(activity, navController, configuration);
                return;
            }
            case 1: {
                CommunityDetailsFragment fragment = (CommunityDetailsFragment) this.owner;
                Group group = (Group) obj;
                int i = CommunityDetailsFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Picasso loads the 100px photo asynchronously into the photo view.
                RequestCreator request = Picasso.get().load(group.getPhoto100px());
                CommunityDetailsBinding binding = fragment.binding;
                // binding is non-null only while the fragment's view exists. checkNotNull throws
                // if a Group arrives after the view is destroyed.
                Intrinsics.checkNotNull(binding);
                request.into(binding.photo, null);
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.name.setText(group.getName());

                String description = group.getDescription();
                // A null or empty description counts as absent.
                boolean flag = !(description == null || description.length() == 0);
                if (flag) {
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.description.setText(group.getDescription());
                } else {
                    // Both the text and its title are set to GONE, so neither keeps any layout
                    // space.
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.description.setVisibility(View.GONE);
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.titleDescription.setVisibility(View.GONE);
                }

                String type = group.getType();
                int typeRes;
                // Each hash case is confirmed with equals, so a string that only shares a hash
                // still falls through to the exception. The mapping is page to public_page, event
                // to event_page, and group to opened, closed or private by isClosed values 0, 1
                // and 2. Any other type or privacy value throws IllegalArgumentException out of
                // onChanged.
                switch (type.hashCode()) {
                    case 3433103:
                        if (type.equals("page")) {
                            typeRes = R.string.public_page;
                            break;
                        } else {
                            throw new IllegalArgumentException(Intrinsics.stringPlus("Unexpected community type = ", group.getType()));
                        }
                    case 96891546:
                        if (type.equals("event")) {
                            typeRes = R.string.event_page;
                            break;
                        } else {
                            throw new IllegalArgumentException(Intrinsics.stringPlus("Unexpected community type = ", group.getType()));
                        }
                    case 98629247:
                        if (type.equals("group")) {
                            switch (group.isClosed()) {
                                case 0:
                                    typeRes = R.string.opened_group;
                                    break;
                                case 1:
                                    typeRes = R.string.closed_group;
                                    break;
                                case 2:
                                    typeRes = R.string.private_group;
                                    break;
                                default:
                                    throw new IllegalArgumentException(Intrinsics.stringPlus("Unexpected community privacy = ", group.isClosed()));
                            }
                            break;
                        } else {
                            throw new IllegalArgumentException(Intrinsics.stringPlus("Unexpected community type = ", group.getType()));
                        }
                    default:
                        throw new IllegalArgumentException(Intrinsics.stringPlus("Unexpected community type = ", group.getType()));
                }
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.communityType.setText(typeRes);

                String status = group.getStatus();
                // An empty status hides the view as INVISIBLE, which keeps its space in the
                // layout, unlike the description.
                if (status == null || status.length() == 0) {
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.status.setVisibility(View.INVISIBLE);
                } else {
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.status.setVisibility(View.VISIBLE);
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.status.setText(group.getStatus());
                }

                Integer adminLevel = group.getAdminLevel();
                int adminLevelRes;
                // Maps 1 to moderator, 2 to editor, 3 to administrator and null to no_rights. Any
                // other level throws. For example, level 2 fails the first test and passes the
                // second, giving editor.
                if (adminLevel == null || adminLevel.intValue() != 1) {
                    if (adminLevel == null || adminLevel.intValue() != 2) {
                        if (adminLevel == null || adminLevel.intValue() != 3) {
                            if (adminLevel == null) {
                                adminLevelRes = R.string.no_rights;
                            } else {
                                throw new IllegalArgumentException(Intrinsics.stringPlus("Unexpected admin level = ", group.getAdminLevel()));
                            }
                        } else {
                            adminLevelRes = R.string.administrator;
                        }
                    } else {
                        adminLevelRes = R.string.editor;
                    }
                } else {
                    adminLevelRes = R.string.moderator;
                }
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.rightsLevel.setText(adminLevelRes);

                // The members entry always comes first and carries group_id. Photos, videos and
                // posts follow in that order, and each is added only when its counter is non-null.
                ArrayList<MenuItem2> items = new ArrayList<>();
                Integer membersCount = group.getMembersCount();
                long groupId = group.getUserId();
                Bundle args = new Bundle();
                args.putLong("group_id", groupId);
                items.add(new MenuItem2(R.string.members, R.drawable.ic_users, R.id.action_group_to_group_members, membersCount, args, null, 32));

                // With no counters, the menu holds only the members entry.
                Group.Counters c = group.getCounters();
                if (c != null) {
                    Number num = c.getPhotos();
                    if (num != null) {
                        int value = num.intValue();
                        // The group's id is negated to form owner_id, so group 42 gives owner_id
                        // -42. The boxed value is never null, so owner_id is always put.
                        Long ownerId = -group.getUserId();
                        Bundle args2 = new Bundle();
                        if (ownerId != null) {
                            args2.putLong("owner_id", ownerId);
                        }
                        items.add(new MenuItem2(R.string.photos, R.drawable.ic_picture, R.id.action_group_to_photoAlbums, value, args2, null, 32));
                    }
                    Number num2 = c.getVideos();
                    if (num2 != null) {
                        int value = num2.intValue();
                        long ownerId = -group.getUserId();
                        Bundle args3 = new Bundle();
                        args3.putLong("owner_id", ownerId);
                        items.add(new MenuItem2(R.string.videos, R.drawable.ic_video, R.id.action_group_to_videoAlbumListFragment, value, args3, null, 32));
                    }
                    Number num3 = c.getPosts();
                    if (num3 != null) {
                        int value = num3.intValue();
                        long ownerId = -group.getUserId();
                        // Posts also pass total_count so the wall receives the count shown in the
                        // menu.
                        Bundle args4 = new Bundle(2);
                        args4.putLong("owner_id", ownerId);
                        args4.putInt("total_count", num3.intValue());
                        items.add(new MenuItem2(R.string.posts, R.drawable.ic_newsfeed, R.id.action_group_to_wallFragment, value, args4, null, 32));
                    }
                }

                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                RecyclerView recyclerView = binding.communityMenu;
                CommunityMenuListener listener = new CommunityMenuListener(fragment);
                // Each new Group value replaces the adapter, so the menu is rebuilt from scratch.
                recyclerView.setAdapter(new MenuItemAdapter(items, listener));
                return;
            }
            default: {
                WallFragment fragment = (WallFragment) this.owner;
                Event event = (Event) obj;
                int i2 = WallFragment.INITIAL_RANGE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The event content is cast to Integer. A null content changes nothing.
                Number number = (Integer) event.getContent();
                if (number == null) {
                    return;
                }
                int position = number.intValue();
                FragmentListBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                RecyclerView.Adapter<?> adapter = binding.recyclerView.getAdapter();
                // The list has no adapter until it is set up. In that case the update is dropped.
                if (adapter == null) {
                    return;
                }
                // Only the row at that position is rebound, and the rest of the list stays as it
                // is.
                adapter.notifyItemChanged(position);
                return;
            }
        }
    }
}
