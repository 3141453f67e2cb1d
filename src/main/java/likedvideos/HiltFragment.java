/*
 * Base for a selectable list fragment that sets up Hilt injection on attach. The first attach
 * wraps the fragment's context through FragmentComponentManager, and that wrapper then backs
 * getContext and the layout inflater. The default view model factory is also wrapped by Hilt's
 * fragment factory. Injection runs once, through the lazily built component cast to
 * FragmentInjector.
 */
package likedvideos;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.likes.BaseLikesViewModel;
import app.likes.SelectableListFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import ru.nordetia.vkhelper.ui.main.user.likes.videos.LikedVideosFragment;

public abstract class HiltFragment<T,TVM extends BaseLikesViewModel<T>> extends SelectableListFragment<T, TVM> implements GeneratedComponentManager<Object> {
   /**
    * Null until the first attach; getContext returns this field, so it yields null before then.
    */
   public ContextWrapper contextWrapper;
   public final Object componentManagerLock = new Object();
   /**
    * Volatile so the unsynchronized first check in generatedComponent sees a fully published
    * manager.
    */
   public volatile FragmentComponentManager componentManager;
   /**
    * Set before inject is called, so inject runs at most once per instance.
    */
   public boolean injected = false;


   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // The first attach always passes because contextWrapper is still null. A later attach passes
      // only when the activity of the existing wrapper equals activity.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      // Fails with this message when the fragment is re-attached to a different activity.
      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.injectIfNeeded();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      // Both attach overloads inject; after the first attach, the null check in injectIfNeeded
      // turns the call into a no-op.
      this.injectIfNeeded();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // The inflater is rebuilt on the component's context wrapper, so inflated views use that
      // context.
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
   }


   public final void injectIfNeeded() {
      if (this.contextWrapper == null) {

         // The superclass getter is needed because this class's getContext() returns contextWrapper, which
         // is still null here.
         Context context = super.getContext();

         this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
         if (!this.injected) {
            this.injected = true;
            // Building the component may construct the manager on first use; the cast requires the
            // component to implement FragmentInjector.
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // Casting this to LikedVideosFragment means any other subclass fails here with
            // ClassCastException.
            injector.inject((LikedVideosFragment)this);
         }

      }
   }

   @Override
   public final Object generatedComponent() {
      // Lazily creates the component manager with double-checked locking.
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   @Override
   public Context getContext() {
      return this.contextWrapper;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
      // Wraps the superclass factory with Hilt's fragment view model factory.
      return DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
   }
}
