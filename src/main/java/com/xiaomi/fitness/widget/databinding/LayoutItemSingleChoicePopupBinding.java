/*
 * Typed binding for a popup row layout, giving its text view and check image as public fields.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with this layout's resource id.
 * Each bind overload attaches to a view that is already inflated. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The concrete subclass finds the views and
 * passes them into the constructor.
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
 * Binding base for layout_item_single_choice_popup, one row of a single-choice popup menu.
 */
public abstract class LayoutItemSingleChoicePopupBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView itemText;

  @NonNull
  public final android.widget.ImageView itemChecked;

  /**
   * The subclass calls this with views it has already located through mapBindings.
   * _localFieldCount is the number of observable fields the binding watches, and the subclass
   * passes 0.
   */
  public LayoutItemSingleChoicePopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView itemText,
      android.widget.ImageView itemChecked) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemText = itemText;
    this.itemChecked = itemChecked;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the row is not added to it.
   */
  @NonNull
  public static LayoutItemSingleChoicePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutItemSingleChoicePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemSingleChoicePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed here, so every inflate overload produces the same row whatever
    // the caller passes.
    return ViewDataBinding.<LayoutItemSingleChoicePopupBinding>inflateInternal(inflater, R.layout.layout_item_single_choice_popup, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutItemSingleChoicePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the row comes back detached and without
    // parent layout params.
    return ViewDataBinding.<LayoutItemSingleChoicePopupBinding>inflateInternal(inflater, R.layout.layout_item_single_choice_popup, null, false, component);
  }

  public static LayoutItemSingleChoicePopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemSingleChoicePopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view's root to come from layout_item_single_choice_popup, so that the
    // library hands back this layout's binding class.
    return (LayoutItemSingleChoicePopupBinding)bind(component, view, R.layout.layout_item_single_choice_popup);
  }
}
