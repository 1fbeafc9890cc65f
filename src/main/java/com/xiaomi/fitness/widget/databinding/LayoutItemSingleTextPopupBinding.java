/*
 * Typed binding for a popup row holding a single text view. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with layout_item_single_text_popup. Each bind overload wraps a
 * row that already exists. The overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(). The generated subclass looks up itemText and hands it to
 * the constructor.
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
 * Binding base for layout_item_single_text_popup, one row of a plain text popup menu.
 */
public abstract class LayoutItemSingleTextPopupBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView itemText;

  /**
   * The subclass supplies itemText after mapBindings has found it. _localFieldCount counts
   * observed fields, and the subclass passes 0.
   */
  public LayoutItemSingleTextPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView itemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemText = itemText;
  }

  /**
   * Passing attachToRoot true adds the row to root. Passing false uses root for layout params
   * only.
   */
  @NonNull
  public static LayoutItemSingleTextPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutItemSingleTextPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemSingleTextPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemSingleTextPopupBinding>inflateInternal(inflater, R.layout.layout_item_single_text_popup, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutItemSingleTextPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the row to a container
    // itself.
    return ViewDataBinding.<LayoutItemSingleTextPopupBinding>inflateInternal(inflater, R.layout.layout_item_single_text_popup, null, false, component);
  }

  public static LayoutItemSingleTextPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemSingleTextPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast works when the view was inflated from layout_item_single_text_popup, because the
    // library then returns this layout's binding.
    return (LayoutItemSingleTextPopupBinding)bind(component, view, R.layout.layout_item_single_text_popup);
  }
}
