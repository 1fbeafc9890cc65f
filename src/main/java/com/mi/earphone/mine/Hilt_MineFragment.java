/*
 * Base fragment that wires Hilt injection into MineFragment. Either onAttach overload wraps the
 * host context once in a component-aware ContextWrapper and then injects through the MineCallbacks
 * entry point, at most once. getContext hands out that wrapper instead of the raw context. The
 * layout inflater is cloned onto a wrapper so that views the fragment inflates can reach the same
 * component. All these paths share one component manager, created lazily under a lock.
 */
package com.mi.earphone.mine;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.xiaomi.fitness.baseui.AbsViewModel;
import com.xiaomi.fitness.baseui.view.BaseBindingFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_MineFragment<VM extends AbsViewModel, VDB extends ViewDataBinding> extends BaseBindingFragment<VM, VDB> implements GeneratedComponentManagerHolder {
  /**
   * Null until the first attach, then reused on every later attach and on every getContext call.
   */
  private ContextWrapper componentContext;

  /**
   * Read from the host context when the wrapper is first built. When it is true, getContext skips
   * the null check and keeps returning the wrapper even while the framework context is null.
   */
  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // While detached, the framework context is null, and unless the fix is disabled the fragment
    // reports null instead of a stale wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The wrapper from the first attach is kept, so attaching to a different activity fails this
    // check instead of silently keeping the old activity's context.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both attach overloads can run for a single attach. The null check in
    // initializeComponentContext and the injected flag turn the second pass into a no-op.
    initializeComponentContext();
    inject();
  }

  public void inject() {
    // Once set, the flag stops repeated attaches from injecting the fields again.
    if (!injected) {
      injected = true;
      MineCallbacks _instance = ((MineCallbacks) generatedComponent());
      MineFragment _injectee = ((MineFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));

      _instance.injectMineFragment(_injectee);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory()
      );
  }

  private boolean injected = false;

  public Hilt_MineFragment() {
  }

  public Hilt_MineFragment(int layoutId) {
    super(layoutId);
  }

  public Hilt_MineFragment(int layoutId, int themeId) {
    super(layoutId, themeId);
  }

  public Hilt_MineFragment(int layoutId, int themeId, boolean stickyClick) {
    super(layoutId, themeId, stickyClick);
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater =  super.onGetLayoutInflater(savedInstanceState);
    // cloneInContext keeps the inflater's settings but gives inflated views a context through
    // which the fragment's component can be found.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }
}
