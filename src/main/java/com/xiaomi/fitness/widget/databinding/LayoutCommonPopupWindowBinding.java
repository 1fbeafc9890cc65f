/*
 * Binding type for the popup window layout, whose one named view is the RecyclerView. Every
 * inflate overload ends in inflateInternal with R.layout.layout_common_popup_window, and the
 * overloads without a component pass DataBindingUtil's default one. bind attaches to a view that
 * is already inflated.
 */
package com.xiaomi.fitness.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xiaomi.fitness.widget.R;

/**
 * Binding base for layout_common_popup_window, the popup menus' list window.
 */
public abstract class LayoutCommonPopupWindowBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public LayoutCommonPopupWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Inflates into root, and attaches to it only when attachToRoot is true.
   */
  @NonNull
  public static LayoutCommonPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the root view itself.
   */
  @NonNull
  public static LayoutCommonPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommonPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCommonPopupWindowBinding>inflateInternal(inflater, R.layout.layout_common_popup_window, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutCommonPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCommonPopupWindowBinding>inflateInternal(inflater, R.layout.layout_common_popup_window, null, false, component);
  }

  /**
   * Goes through the data binding mapper, which throws when the view lacks the
   * "layout/layout_common_popup_window_0" tag or carries another tag.
   */
  public static LayoutCommonPopupWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommonPopupWindowBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCommonPopupWindowBinding)bind(component, view, R.layout.layout_common_popup_window);
  }
}
