/*
 * Hilt base class for `RevokeDescActivity`. A context-available listener added in the constructor
 * injects the activity once through the activity component. `onCreate` then connects the
 * saved-state holder, and `onDestroy` clears it. The component manager is built lazily under a
 * lock, and `getDefaultViewModelProviderFactory` wraps the usual factory so view models are
 * created through Hilt.
 */
package com.mi.earphone.mine.revoke;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.xiaomi.fitness.baseui.AbsViewModel;
import com.xiaomi.fitness.baseui.view.BaseBindingActivity;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for RevokeDescActivity: injects it from the activity component and gives its view model Hilt's factory.
 */
public abstract class Hilt_RevokeDescActivity<VM extends AbsViewModel, VDB extends ViewDataBinding> extends BaseBindingActivity<VM, VDB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
   /**
    * Volatile so the unlocked null check in `componentManager` sees a manager published by another
    * thread.
    */
   private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;
   /**
    * Guards `inject` so the members are injected at most once per instance.
    */
   private boolean injected = false;

   @Override
   public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
      if (componentManager == null) {
         synchronized (componentManagerLock) {
            if (componentManager == null) {
               componentManager = createComponentManager();
            }
         }
      }
      return componentManager;
   }

   public Hilt_RevokeDescActivity() {
      super();
      // Injection happens when the context becomes available, so subclasses never call `inject`
      // themselves.
      addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            inject();
         }
      });
   }

   private void initSavedStateHandleHolder() {
      // The holder is set only when the application is a Hilt component manager; otherwise it
      // stays null, which `onDestroy` checks for.
      if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
         savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
         // An invalid holder receives the activity's default creation extras so that saved-state
         // handles can be built from them.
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
      // Wraps the usual factory in Hilt's activity factory, so Hilt view models receive their
      // dependencies.
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void inject() {
      // The flag is set before the component is called, so a repeated listener call skips
      // injection.
      if (!injected) {
         injected = true;
         ((RevokeCallbacks) generatedComponent()).injectRevokeDescActivity((RevokeDescActivity) UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   @CallSuper
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Runs after `super.onCreate`, by which point the listener has already performed injection.
      initSavedStateHandleHolder();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Null when `initSavedStateHandleHolder` skipped setup because the application was not a
      // Hilt component manager.
      if (savedStateHandleHolder != null) {
         savedStateHandleHolder.clear();
      }
   }
}
