package likedvideos;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j0;

import app.likes.BaseLikesViewModel;
import app.likes.SelectableListFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.f_2;

import fd.j_2;

import ru.nordetia.vkhelper.ui.main.user.likes.videos.LikedVideosFragment;

/**
 * The cast in injectIfNeeded means only LikedVideosFragment may extend this class.
 */
public abstract class HiltFragment<T,TVM extends BaseLikesViewModel<T>> extends SelectableListFragment<T, TVM> implements ic.b_2 {
   public ContextWrapper contextWrapper;
   public final Object componentManagerLock = new Object();
   public volatile f_2 componentManager;
   public boolean injected = false;


   @Override
   public void M(Activity activity) {
      W = true;
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // The first attach always passes because contextWrapper is still null. A later attach passes
      // only when f_2.b of the existing wrapper equals activity.
      if (wrapper != null && f_2.b(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      j_2.f(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.injectIfNeeded();
   }

   /**
    * The superclass runs first, then injection, which is a no-op if the attach path already
    * injected.
    */
   @Override
   public void N(Context context) {
      super.N(context);
      this.injectIfNeeded();
   }

   @Override
   public LayoutInflater V(Bundle bundle) {
      // Rewraps the parent inflater with this fragment, so views inflated through it get a
      // fragment-bound context.
      LayoutInflater inflater = super.V(bundle);
      return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
   }


   /**
    * The wrapper is built only on the first call, and the injected flag keeps inject from running
    * twice.
    */
   public final void injectIfNeeded() {
      if (this.contextWrapper == null) {

         // The superclass getter is needed because this class's l() returns contextWrapper, which
         // is still null here.
         Context context = super.l();

         this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
         if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) d();
            injector.inject((LikedVideosFragment)this);
         }

      }
   }

   @Override
   public final Object d() {
      // Lazily creates the component manager with double-checked locking.
      if (this.componentManager == null) {
         // componentManager is volatile, so a thread taking the unlocked path sees a fully built
         // instance.
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new f_2(this);
            }
         }
      }
      return this.componentManager.d();
   }

   @Override
   public Context l() {
      // Returns null until injectIfNeeded has created the wrapper.
      return this.contextWrapper;
   }

   @Override
   public j0.b_2 m() {
      j0.b_2 defaultFactory = super.m();
      return gc.a_2.a(this, defaultFactory);
   }
}
