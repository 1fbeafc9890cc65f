/*
 * Injects an activity's fields from its Hilt activity component once the activity context becomes
 * available, using one lazily created component manager for the life of the instance. After
 * onCreate it fetches that manager's saved-state holder and fills in the holder's extras if it is
 * still invalid. onDestroy clears the holder, and the view model factory is wrapped so that
 * injected view models can be built.
 */
package com.mi.earphone.settings.ui.voicetranslation;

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

public abstract class Hilt_AudioRecordListActivity<VM extends AbsViewModel, VDB extends ViewDataBinding> extends BaseBindingActivity<VM, VDB> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked creation below hands every thread a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private SavedStateHandleHolder savedStateHandleHolder;
    private boolean injected = false;

    @Override
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public Hilt_AudioRecordListActivity() {
        // Registering in the constructor puts the listener in place before the framework delivers
        // the context, so injection runs inside super.onCreate, before any subclass code that
        // follows that call.
        this._initHiltInternal();
    }

    private void _initHiltInternal() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_AudioRecordListActivity.this.inject();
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
        // The assignment inside the condition sets the field whenever the application holds a
        // component; otherwise the field stays null and onDestroy skips clearing.
        if (this.getApplication() instanceof GeneratedComponentManager
                && (this.savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder()).isInvalid()) {
            // Only an invalid holder receives the default creation extras; a valid one keeps the
            // extras it already has.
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
        return HiltViewModelFactory.createForActivity(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null whenever initSavedStateHandleHolder never assigned the holder, for example when the
        // application is not a GeneratedComponentManager.
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }

    }

    public void inject() {
        if (!this.injected) {
            // Set before the component call, so a nested call to inject during injection returns
            // without injecting again.
            this.injected = true;
            ((AudioRecordListActivityComponent) this.generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }

    }
}
