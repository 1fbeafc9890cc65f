/*
 * Base for CheckUpdateFragment that ties Hilt injection to the fragment lifecycle. On attach it
 * wraps the host context once, then injects the fragment through CheckUpdateFragmentComponent,
 * which it reaches via a lazily created FragmentComponentManager. getContext and
 * onGetLayoutInflater hand out the wrapped context, so code and views see the fragment component.
 * The default view model factory is swapped for Hilt's, so view models such as
 * CheckUpdateViewModel can be built with their dependencies.
 */
package com.mi.earphone.settings.ui.update;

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

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_CheckUpdateFragment<VM extends AbsViewModel, VDB extends ViewDataBinding> extends BaseBindingFragment<VM,VDB> implements GeneratedComponentManagerHolder {
    /**
     * Read without the lock on the fast path, so it is volatile; this makes a manager built by
     * another thread visible here.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    private ContextWrapper componentContext;
    /**
     * Set from the host context when the wrapper is first built. While it is false, getContext
     * returns null once the fragment no longer has a host context.
     */
    private boolean disableGetContextFix;
    /**
     * Both onAttach overloads call inject, so this flag keeps the fragment's members from being
     * set more than once.
     */
    private boolean injected;

    @Override
    public final FragmentComponentManager componentManager() {
        // 检查componentManager是否为null
        if (this.componentManager == null) {
            // 如果为null，则加锁
            synchronized (this.componentManagerLock) {
                // Checked again under the lock because another thread may have created the manager
                // between the first check and acquiring the lock.
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // The context wrapper is kept across attaches, so attaching to a different activity fails
        // here. Attaching again to the same activity passes.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    public Hilt_CheckUpdateFragment() {
        super();
        // Every constructor must create the lock, because componentManager synchronizes on it and
        // synchronizing on null would throw.
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    public Hilt_CheckUpdateFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.componentManagerLock = new Object();
        this.injected = false;
    }
    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    public Hilt_CheckUpdateFragment(int contentLayoutId, int viewModelId) {
        super(contentLayoutId, viewModelId);
        this.componentManagerLock = new Object();
        this.injected = false;
    }
    public Hilt_CheckUpdateFragment(int contentLayoutId, int mViewModelId, boolean sharedViewModel) {
        super(contentLayoutId, mViewModelId, sharedViewModel);
        this.componentManagerLock = new Object();
        this.injected = false;
    }


    private final void initializeComponentContext() {
        if (this.componentContext == null) {
            // Built only once; later attaches reuse the same wrapper, which is why
            // onAttach(Activity) rejects a different activity.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With the fix enabled, a fragment without a host context reports no context instead of
        // returning the wrapper kept from its last attach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the normal factory so view models registered in Hilt's view model map are built by
        // Hilt, and others by the wrapped factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so a nested call made during injection does
            // nothing.
            this.injected = true;
            ((CheckUpdateFragmentComponent)this.generatedComponent()).inject((CheckUpdateFragment)dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this inflater get a context wrapper tied to this fragment, so they
        // can reach the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
