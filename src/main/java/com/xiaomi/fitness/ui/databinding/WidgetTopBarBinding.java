/*
 * Typed data-binding handle for the widget_top_bar layout, exposing eight views: a divider, left
 * and right buttons, three icons, a title and a subtitle. The inflate overloads default the
 * component and inflate R.layout.widget_top_bar through inflateInternal. The bind overloads attach
 * to an existing view of that layout. The ui mapper returns WidgetTopBarBindingImpl once the root
 * tag equals "layout/widget_top_bar_0".
 */
package com.xiaomi.fitness.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xiaomi.fitness.ui.R;

public abstract class WidgetTopBarBinding extends ViewDataBinding {
  /**
   * divider is typed as a plain View, so no text or image API is exposed for it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView leftButton;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView rightButton;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView rightIcon2;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * The parameter order is a contract with WidgetTopBarBindingImpl, which passes view slots 8, 7,
   * 1, 6, 4, 5, 3 and 2 in exactly this order. Reordering the parameters would swap which views
   * the fields hold.
   */
  public WidgetTopBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView leftButton, ImageView leftIcon, TextView rightButton,
      ImageView rightIcon, ImageView rightIcon2, TextView subTitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.leftButton = leftButton;
    this.leftIcon = leftIcon;
    this.rightButton = rightButton;
    this.rightIcon = rightIcon;
    this.rightIcon2 = rightIcon2;
    this.subTitle = subTitle;
    this.title = title;
  }

  @NonNull
  public static WidgetTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.widget_top_bar steers the mapper to build WidgetTopBarBindingImpl for the inflated
    // view.
    return ViewDataBinding.<WidgetTopBarBinding>inflateInternal(inflater, R.layout.widget_top_bar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WidgetTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent and left detached, so the caller attaches the returned
    // root.
    return ViewDataBinding.<WidgetTopBarBinding>inflateInternal(inflater, R.layout.widget_top_bar, null, false, component);
  }

  public static WidgetTopBarBinding bind(@NonNull View view) {
    // The default-component form of bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetTopBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the ui mapper returns WidgetTopBarBindingImpl for this layout
    // id. A wrong root tag fails there first.
    return (WidgetTopBarBinding)bind(component, view, R.layout.widget_top_bar);
  }
}
