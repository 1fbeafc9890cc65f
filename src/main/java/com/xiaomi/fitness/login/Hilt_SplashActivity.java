/*
 * Base activity that wires SplashActivity into Hilt dependency injection. The constructor
 * registers a context-available listener, and that listener calls inject(), so fields are filled
 * before the subclass can use them. The component manager is created lazily once under a lock and
 * backs generatedComponent(), which inject() casts to LoginCallbacks. onCreate prepares the
 * saved-state holder after super.onCreate, and onDestroy clears it.
 */
package com.xiaomi.fitness.login;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.xiaomi.fitness.baseui.AbsViewModel;
import com.xiaomi.fitness.baseui.view.BaseViewModelActivity;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SplashActivity<VM extends AbsViewModel> extends BaseViewModelActivity<VM> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
   /**
    * Volatile so the double-checked lazy creation in componentManager() publishes a fully built
    * manager to other threads.
    */
   private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;
   /**
    * Makes inject() run its injection only once, even if the listener fires more than once.
    */
   private boolean injected = false;

   @Override
   public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
      // The first check avoids locking on later calls. The second check, inside the lock, stops
      // two threads from each creating a manager.
      if (componentManager == null) {
         synchronized (componentManagerLock) {
            if (componentManager == null) {
               componentManager = createComponentManager();
            }
         }
      }

      return componentManager;
   }

   public Hilt_SplashActivity() {
      super();
      // The listener must be registered in the constructor, before the context becomes available,
      // or injection would never run.
      _initHiltInternal();
   }

   // Injects the activity once its context becomes available.
   private void _initHiltInternal() {
      addOnContextAvailableListener(
              new OnContextAvailableListener() {
                 @Override
                 public void onContextAvailable(Context context) {
                    inject();
                 }
              }
      );
   }

   private void initSavedStateHandleHolder() {
      // The holder is set up only when the application is a dagger.hilt.internal.GeneratedComponentManager. Otherwise it stays null, and
      // onDestroy skips it.
      if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
         savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
         // Extras are set only when the holder reports itself invalid, so a valid holder keeps its
         // existing extras.
         if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
         }
      }
   }

   public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
      return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return componentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the inherited factory so that Hilt can build view models; the inherited factory is
      // passed in for the Hilt layer to use.
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void inject() {
      // The flag is set before the call, so a second call does nothing even if the first injection
      // is still running.
      if (!injected) {
         injected = true;
         ((LoginCallbacks) generatedComponent()).injectSplashActivity(
                 (SplashActivity) UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   @CallSuper
   public void onCreate(@Nullable Bundle savedInstanceState) {
      // super.onCreate runs first, so the holder is prepared only after the base activity has
      // finished its own creation.
      super.onCreate(savedInstanceState);
      initSavedStateHandleHolder();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // The holder is null when the application is not a dagger.hilt.internal.GeneratedComponentManager or when onCreate never reached
      // initSavedStateHandleHolder.
      if (savedStateHandleHolder != null) {
         savedStateHandleHolder.clear();
      }

   }
}
