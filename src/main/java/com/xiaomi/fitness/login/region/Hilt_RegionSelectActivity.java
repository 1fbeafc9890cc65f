/*
 * Base activity that hooks RegionSelectActivity into Hilt. When the context becomes available, the
 * activity injects its fields once through the RegionCallbacks entry point. The component manager
 * is built lazily with double-checked locking, and the default ViewModel factory is wrapped for
 * Hilt view models. onCreate sets up the saved-state holder and onDestroy clears it.
 */
package com.xiaomi.fitness.login.region;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.xiaomi.fitness.baseui.AbsViewModel;
import com.xiaomi.fitness.baseui.view.BaseBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RegionSelectActivity<VM extends AbsViewModel, VDB extends ViewDataBinding>
    extends BaseBindingActivity<VM, VDB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that threads reading componentManager outside the lock see a fully constructed
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Makes inject() idempotent when the context-available callback fires more than once.
   */
  private boolean injected = false;

  public Hilt_RegionSelectActivity() {
    // Registering here, in the constructor, means the listener exists before any context is
    // delivered.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    this.addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });

  }

  /**
   * Initializes the SavedStateHandleHolder.
   */
  private void initSavedStateHandleHolder() {
    // If the application is not a component holder, no holder is fetched and the field stays null
    // for onDestroy.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder receives this activity's default creation extras so it can later create
      // SavedStateHandle instances.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Returns the generated hilt component.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // First check without the lock for speed; the second check inside the lock ensures only one
    // manager is ever assigned.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Returns a new ActivityComponentManager.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt creates the view models it knows about and delegates the rest to the superclass
    // factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the call. The component must implement RegionCallbacks and this
      // must really be a RegionSelectActivity, or the cast fails at run time.
      injected = true;
      ((RegionCallbacks) generatedComponent()).inject((RegionSelectActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Called after the superclass onCreate; keeping the holder lets onDestroy clear it.
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when initSavedStateHandleHolder skipped the assignment because the application is not a
    // component holder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
