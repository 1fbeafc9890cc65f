/*
 * Gives typed access to a layout whose one exposed view is a TextView, held in otaDirectoryView,
 * and which declares no binding variables. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with one layout id, differing only in parent, attachment and
 * binding component. The bind overloads wrap a view already inflated from that layout. There is no
 * state beyond the view reference, so callers read or write the TextView directly.
 */
package com.xiaomi.fitness.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xiaomi.fitness.debug.R;

public abstract class DebugDialogOtaManualItemsBinding extends ViewDataBinding {
  /**
   * Final and non-null, set once in the constructor from the view found in the inflated layout.
   */
  @NonNull
  public final TextView otaDirectoryView;

  public DebugDialogOtaManualItemsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView otaDirectoryView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.otaDirectoryView = otaDirectoryView;
  }

  @NonNull
  public static DebugDialogOtaManualItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DebugDialogOtaManualItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated views to root; the default component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DebugDialogOtaManualItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DebugDialogOtaManualItemsBinding>inflateInternal(inflater, R.layout.debug_dialog_ota_manual_items, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DebugDialogOtaManualItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout as the four-argument form, but never attached to a parent.
    return ViewDataBinding.<DebugDialogOtaManualItemsBinding>inflateInternal(inflater, R.layout.debug_dialog_ota_manual_items, null, false, component);
  }

  public static DebugDialogOtaManualItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DebugDialogOtaManualItemsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view rather than inflating a new one, then casts the result to
    // this type.
    return (DebugDialogOtaManualItemsBinding)bind(component, view, R.layout.debug_dialog_ota_manual_items);
  }
}
