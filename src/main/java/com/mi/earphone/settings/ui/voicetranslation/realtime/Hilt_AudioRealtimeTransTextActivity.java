/*
 * Gives this activity its dependencies from a Hilt activity component, injecting once when the
 * context-available listener registered in the constructor fires. The component manager is created
 * lazily under a lock and shared by generatedComponent, the saved-state setup after onCreate and
 * the view model factory. The saved-state holder receives default creation extras only while
 * invalid, and it is cleared when the activity is destroyed.
 */
package com.mi.earphone.settings.ui.voicetranslation.realtime;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.xiaomi.fitness.baseui.AbsViewModel;
import com.xiaomi.fitness.baseui.view.BaseBindingActivity;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AudioRealtimeTransTextActivity<VM extends AbsViewModel, VDB extends ViewDataBinding> extends BaseBindingActivity<VM, VDB> implements GeneratedComponentManagerHolder {
    /**
     * Volatile because componentManager reads it outside the lock; without that, a thread could
     * see a partly built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private SavedStateHandleHolder savedStateHandleHolder;
    private boolean injected = false;

    @Override
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            // Only the first caller that finds the field null inside the lock creates the manager;
            // any thread waiting on the lock then sees it set.
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public Hilt_AudioRealtimeTransTextActivity() {
        // The listener added here is what drives inject, so fields are populated during
        // super.onCreate and not in any later lifecycle step.
        this._initHiltInternal();
    }

    private void _initHiltInternal() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_AudioRealtimeTransTextActivity.this.inject();
            }
        });
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initSavedStateHandleHolder();
    }

    private void initSavedStateHandleHolder() {
        // Skipped entirely when the application is not a GeneratedComponentManager, leaving the
        // holder field null.
        if (this.getApplication() instanceof GeneratedComponentManager
                && (this.savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder()).isInvalid()) {
            // Default creation extras are handed over only when the holder reports itself invalid.
            this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
        }
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.savedStateHandleHolder != null) {
            // Clearing happens after super.onDestroy, so the holder stays usable throughout the
            // inherited teardown.
            this.savedStateHandleHolder.clear();
        }

    }

    public void inject() {
        // Guards against a second injection if inject is called again after the listener has
        // already run it.
        if (!this.injected) {
            this.injected = true;
            ((AudioRealtimeTransTextActivityComponent) this.generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }

    }
}
