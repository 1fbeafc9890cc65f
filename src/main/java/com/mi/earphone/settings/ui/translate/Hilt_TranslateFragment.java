/*
 * Injects TranslateFragment's fields through a generated Hilt component and routes the fragment's
 * Context and LayoutInflater through a Hilt context wrapper. The component manager is created
 * lazily behind a lock. The wrapper is built from the host context the first time onAttach or
 * getContext needs it. Both onAttach overloads call inject, which the injected flag limits to one
 * run per instance. The Activity overload also rejects attaching to a different activity, since
 * the cached wrapper stays tied to the first one.
 */
package com.mi.earphone.settings.ui.translate;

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

import flags.ContextUtils;

import internal.GeneratedComponentOwner;
import internal.Preconditions;
import internal.Injectors;

public abstract class Hilt_TranslateFragment<VM extends AbsViewModel, VDB extends ViewDataBinding> extends BaseBindingFragment<VM, VDB> implements GeneratedComponentOwner {
   /**
    * Created once from the first host context and reused afterwards; nothing in this class resets
    * it on detach.
    */
   private ContextWrapper componentContext;
   /**
    * volatile so a thread that skips the lock still sees a fully constructed manager.
    */
   private volatile FragmentComponentManager componentManager;
   /**
    * Read by getContext: when true, the wrapper is returned even while super.getContext() is null.
    */
   private boolean disableGetContextFix;
   private final Object componentManagerLock;
   private boolean injected;

   public Hilt_TranslateFragment() {
      this.componentManagerLock = new Object();
      this.injected = false;
   }

   public Hilt_TranslateFragment(int contentLayoutId) {
      super(contentLayoutId);
      this.componentManagerLock = new Object();
      this.injected = false;
   }

   public Hilt_TranslateFragment(int contentLayoutId, int viewModelId) {
      super(contentLayoutId, viewModelId);
      this.componentManagerLock = new Object();
      this.injected = false;
   }

   public Hilt_TranslateFragment(int contentLayoutId, int mViewModelId, boolean sharedViewModel) {
      super(contentLayoutId, mViewModelId, sharedViewModel);
      this.componentManagerLock = new Object();
      this.injected = false;
   }

   private void initializeComponentContext() {
      // The null check makes this idempotent, so the first host context wins and later calls
      // change nothing.
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = ContextUtils.isContextFixNeeded(super.getContext());
      }

   }

   // Lazily created once, guarded by double-checked locking.
   @Override
   public final FragmentComponentManager componentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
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
      // Before attach, super.getContext() is null and this returns null, unless an earlier attach
      // set the fix flag.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      }
      this.initializeComponentContext();
      return this.componentContext;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The superclass factory is handed to Hilt's fragment factory as the delegate it falls back
      // on.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void inject() {
      // The flag is set before the injector runs, so a second onAttach or a re-entrant call skips
      // injection.
      if (!this.injected) {
         this.injected = true;
         ((TranslateFragment_BaseFragment_GeneratedInjector)this.generatedComponent()).injectTranslateFragment((TranslateFragment)Injectors.getInjector(this));
      }

   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater around a Hilt wrapper so that views inflated for this fragment see the
      // component context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   @CallSuper
   @MainThread
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper currentContext = this.componentContext;
      boolean sameActivity;
      // The check fails only when a wrapper already exists and its activity differs from the new
      // one; a first attach always passes.
      if (currentContext != null && FragmentComponentManager.findActivity(currentContext) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   @CallSuper
   public void onAttach(Context context) {
      super.onAttach(context);
      // Unlike the Activity overload, this path does no same-activity check before building the
      // wrapper and injecting.
      this.initializeComponentContext();
      this.inject();
   }
}
