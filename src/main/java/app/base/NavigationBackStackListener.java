/*
 * Reacts to each FragmentManager back-stack change in two independent steps. When the shared
 * isOnFirstFragment flag is false, it scans the list held in fragmentManager.d for an element
 * whose b() equals firstFragmentTag, and if none matches it selects the bottom-navigation item
 * held in firstFragmentGraphId. It then reads the current NavController from selectedNavController
 * and calls g(e().v, null) when c() returns null. The BooleanRef and IntRef are shared holders, so
 * their element values are read fresh on every callback rather than fixed at construction.
 */
package app.base;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;

import q8.Intrinsics;

import wc.BooleanRef;
import wc.IntRef;

public final class NavigationBackStackListener implements FragmentManager.OnBackStackChangedListener {
    /**
     * A shared holder: whoever else keeps this BooleanRef can switch the tab check below on or off
     * between callbacks.
     */
    public final BooleanRef isOnFirstFragment;
    public final FragmentManager fragmentManager;
    public final String firstFragmentTag;
    public final BottomNavigationView bottomNavigationView;
    public final IntRef firstFragmentGraphId;
    /**
     * Holds the NavController of the selected tab; it is read on every callback, so it follows
     * later changes to the LiveData.
     */
    public final MutableLiveData selectedNavController;

    public NavigationBackStackListener(BooleanRef isOnFirstFragment, FragmentManager fragmentManager, String firstFragmentTag, BottomNavigationView bottomNavigationView, IntRef firstFragmentGraphId, MutableLiveData selectedNavController) {
        this.isOnFirstFragment = isOnFirstFragment;
        this.fragmentManager = fragmentManager;
        this.firstFragmentTag = firstFragmentTag;
        this.bottomNavigationView = bottomNavigationView;
        this.firstFragmentGraphId = firstFragmentGraphId;
        this.selectedNavController = selectedNavController;
    }

    @Override
    public final void onBackStackChanged() {
        // While the flag is true, only the NavController step at the end runs.
        if (!this.isOnFirstFragment.element) {
            // Select the first tab again once its fragment is no longer on the back stack
            ArrayList<BackStackRecord> backStack = this.fragmentManager.d;
            boolean isOnBackStack = false;
            // A null list counts as empty, so the loop is skipped, isOnBackStack stays false and
            // the first tab is selected.
            int size = backStack != null ? backStack.size() : 0;
            for (int index = 0; index < size; index++) {
                if (Intrinsics.areEqual(((FragmentManager.BackStackEntry) this.fragmentManager.d.get(index)).b(), this.firstFragmentTag)) {
                    isOnBackStack = true;
                    break;
                }
            }
            if (!isOnBackStack) {
                // Selecting an id that is already selected still goes through
                // BottomNavigationView's normal selection path.
                this.bottomNavigationView.setSelectedItemId(this.firstFragmentGraphId.element);
            }
        }
        // This step runs on every change, whatever the flag says; the cast assumes the LiveData
        // holds a NavController, and nothing happens while it holds null.
        NavController navController = (NavController) this.selectedNavController.getValue();
        if (navController != null && navController.c() == null) {
            navController.g(navController.e().v, null);
        }
    }
}
