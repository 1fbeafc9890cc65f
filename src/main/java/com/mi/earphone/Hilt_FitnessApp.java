/*
 * Application base class that builds the Dagger singleton component on demand through an
 * ApplicationComponentManager. It injects the FitnessApp subclass into that component once, at the
 * start of onCreate and before BaseApplication's own onCreate runs.
 */
package com.mi.earphone;

import androidx.annotation.CallSuper;

import com.xiaomi.fitness.baseui.BaseApplication;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_FitnessApp extends BaseApplication implements GeneratedComponentManagerHolder {
    /**
     * Guards hiltInternalInject, so that a second call does not inject the fields again.
     */
    private boolean injected = false;
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            // The manager calls this supplier when the component is first requested. It wraps this
            // application in the context module the component needs.
            return DaggerAppComponent.builder().applicationContextModule(new ApplicationContextModule(Hilt_FitnessApp.this)).build();
        }
    });

    @Override
    public final ApplicationComponentManager componentManager() {
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public void hiltInternalInject() {
        if (!this.injected) {
            this.injected = true;
            ((FitnessAppComponent) generatedComponent()).inject((FitnessApp) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    public void onCreate() {
        // Injection comes before super.onCreate, so the injected fields are already set when
        // BaseApplication.onCreate runs.
        hiltInternalInject();
        super.onCreate();
    }
}
