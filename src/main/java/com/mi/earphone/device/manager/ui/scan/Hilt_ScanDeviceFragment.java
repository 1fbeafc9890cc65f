/*
 * Base class for ScanDeviceFragment that connects it to a Hilt fragment component. On attach it
 * builds a context wrapper from the host context once. It then injects the fragment's fields once
 * through ScanDeviceFragmentInjector, casting the component that componentManager() returns.
 * getContext returns that same wrapper, the layout inflater is cloned with a wrapper tied to this
 * fragment, and the default ViewModel factory is wrapped with Hilt's.
 */
package com.mi.earphone.device.manager.ui.scan;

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

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ScanDeviceFragment<VM extends AbsViewModel, VDB extends ViewDataBinding> extends BaseBindingFragment<VM, VDB> implements GeneratedComponentManagerHolder  {
  /**
   * Volatile so the unlocked null check in componentManager() never sees a half-built manager
   * published by another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // This second check under the lock stops two racing threads from each creating a manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // Once a wrapper exists, attaching to an Activity other than the one it was built for fails
    // this check with the message below, because the wrapper is never rebuilt.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // inject() runs on every attach, but its injected flag limits the real injection to the first
    // call.
    inject();
  }

  // Stays null while detached unless the get-context fix is turned off.
  @Override
  public Context getContext() {
    // If the fix is disabled, the method falls through even when detached. The flag can only be
    // true after initializeComponentContext has run, so the wrapper cached at the earlier attach
    // is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    // The wrapper is built only once. Later calls, including later attaches, reuse the first
    // wrapper and the flag read alongside it.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // cloneInContext keeps the inflater's settings, while views inflated through it get a context
    // wrapper linked to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so a nested or repeated call cannot inject twice.
      injected = true;
      ((ScanDeviceFragmentInjector) generatedComponent()).inject(((ScanDeviceFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  private boolean injected = false;

  public Hilt_ScanDeviceFragment() {
    super();
  }

  public Hilt_ScanDeviceFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  public Hilt_ScanDeviceFragment(int contentLayoutId, int mViewModelId) {
    super(contentLayoutId, mViewModelId);
  }

  public Hilt_ScanDeviceFragment(int contentLayoutId, int mViewModelId,
      boolean sharedViewModel) {
    super(contentLayoutId, mViewModelId, sharedViewModel);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
