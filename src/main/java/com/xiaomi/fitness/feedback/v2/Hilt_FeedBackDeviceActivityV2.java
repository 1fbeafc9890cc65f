/*
 * Gives FeedBackDeviceActivityV2 its activity-scoped graph and member injection. The constructor
 * registers a context-available listener that calls inject, which takes the component from
 * componentManager and hands the activity to FeedbackV2Callbacks.inject. The manager is built once
 * on first use, so inject, generatedComponent and onCreate share one instance. After
 * super.onCreate, onCreate takes the SavedStateHandleHolder from that manager, and onDestroy
 * clears it. The view model factory wraps the default one so the Hilt-provided view models can be
 * created.
 */
package com.xiaomi.fitness.feedback.v2;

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

import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base for FeedBackDeviceActivityV2 that builds its component lazily and injects the activity once a
 * context is available.
 */
public abstract class Hilt_FeedBackDeviceActivityV2<VM extends AbsViewModel, VDB extends ViewDataBinding> extends BaseBindingActivity<VM, VDB> implements GeneratedComponentManagerHolder {
    /**
     * Set at most once under componentManagerLock; volatile so that a thread passing the unlocked
     * null check sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Lets inject fill the members only once, however often it is called.
     */
    private boolean injected = false;

    @Override
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // The second check inside the lock stops two threads that both saw null from each
                // building a manager.
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public Hilt_FeedBackDeviceActivityV2() {
        // Registered in the constructor so the listener exists before ComponentActivity dispatches
        // context availability in its onCreate; the fields are filled before subclass code after
        // super.onCreate runs.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_FeedBackDeviceActivityV2.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // The holder is set up only for a dagger.hilt.internal.GeneratedComponentManager application; otherwise it stays null, which
        // onDestroy allows for.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder has no creation extras yet, so the activity's default extras are
            // handed over for building SavedStateHandles.
            if (this.savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public ActivityComponentManager createComponentManager() {
        // Not final, so a subclass can return another manager; componentManager calls it once per
        // activity.
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before the call, so a re-entrant inject does nothing.
            this.injected = true;
            ((FeedbackV2Callbacks) generatedComponent()).inject((FeedBackDeviceActivityV2) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.activity.ComponentActivity, android.app.Activity
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Must come first: injection and the base binding setup happen inside super.onCreate, and
        // only then is the holder set up.
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        // The holder can be null here if the application is not a dagger.hilt.internal.GeneratedComponentManager.
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }
}
