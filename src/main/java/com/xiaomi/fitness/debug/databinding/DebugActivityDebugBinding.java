/*
 * Gives typed access to a layout holding one RecyclerView and a DebugViewModel variable. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with the same layout id, differing only
 * in parent, attachment and binding component. Both bind overloads wrap a view already inflated
 * from that layout and cast the result to this type. The abstract setViewModel is left to the
 * subclass, which stores the model into mViewModel for getViewModel to return.
 */
package com.xiaomi.fitness.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xiaomi.fitness.debug.R;
import com.xiaomi.fitness.debug.function.DebugViewModel;

public abstract class DebugActivityDebugBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the last model passed to setViewModel; it is null until one is set, and getViewModel
   * returns it as is.
   */
  @Bindable
  public DebugViewModel mViewModel;

  /**
   * recyclerView is the view taken from the inflated layout and stays final for direct access by
   * callers.
   */
  public DebugActivityDebugBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable DebugViewModel viewModel);

  @Nullable
  public DebugViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DebugActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DebugActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component; with attachToRoot true the
    // inflated views are added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DebugActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DebugActivityDebugBinding>inflateInternal(inflater, R.layout.debug_activity_debug, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DebugActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DebugActivityDebugBinding>inflateInternal(inflater, R.layout.debug_activity_debug, null, false, component);
  }

  public static DebugActivityDebugBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DebugActivityDebugBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated instead of inflating a new one, then casts the result
    // to this type.
    return (DebugActivityDebugBinding)bind(component, view, R.layout.debug_activity_debug);
  }
}
