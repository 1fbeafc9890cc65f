/*
 * Gives typed access to a layout for one FunctionEntry, kept in mFunctionEntry and exposed through
 * getFunctionEntry. No views are exposed as fields here; the subclass holds the root view and
 * writes the entry's title into it. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with one layout id. The bind overloads cast the binding obtained for an already inflated view.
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

import com.xiaomi.fitness.debug.R;
import com.xiaomi.fitness.debug.function.FunctionEntry;

public abstract class DebugItemFuntionBinding extends ViewDataBinding {
  /**
   * Null until setFunctionEntry is called; the subclass stores the argument here before scheduling
   * a rebind.
   */
  @Bindable
  public FunctionEntry mFunctionEntry;

  /**
   * No view references are passed, only the count of tracked observable fields.
   */
  public DebugItemFuntionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the subclass, which also marks the entry dirty so its title is bound again.
   */
  public abstract void setFunctionEntry(@Nullable FunctionEntry functionEntry);

  @Nullable
  public FunctionEntry getFunctionEntry() {
    return mFunctionEntry;
  }

  @NonNull
  public static DebugItemFuntionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DebugItemFuntionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated views are added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DebugItemFuntionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DebugItemFuntionBinding>inflateInternal(inflater, R.layout.debug_item_funtion, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DebugItemFuntionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DebugItemFuntionBinding>inflateInternal(inflater, R.layout.debug_item_funtion, null, false, component);
  }

  public static DebugItemFuntionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DebugItemFuntionBinding bind(@NonNull View view, @Nullable Object component) {
    return (DebugItemFuntionBinding)bind(component, view, R.layout.debug_item_funtion);
  }
}
