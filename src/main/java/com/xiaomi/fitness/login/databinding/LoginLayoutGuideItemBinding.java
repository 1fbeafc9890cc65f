/*
 * Abstract binding for one guide page item, built from login_layout_guide_item, exposing its
 * image, title and subtitle as final fields. The static inflate and bind methods all reach
 * ViewDataBinding with a binding component. ViewDataBinding returns the concrete binding with
 * these three fields set.
 */
package com.xiaomi.fitness.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xiaomi.fitness.login.R;

public abstract class LoginLayoutGuideItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * The parent constructor runs first with the component, the root and the observed field count,
   * and then each view field is set once.
   */
  public LoginLayoutGuideItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView subTitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.subTitle = subTitle;
    this.title = title;
  }

  @NonNull
  public static LoginLayoutGuideItemBinding inflateView(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and a null parent, so the view is not attached anywhere.
    return inflateViewInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginLayoutGuideItemBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewInternal(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginLayoutGuideItemBinding inflateViewInternal(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // As with LayoutInflater, attachToParent only takes effect with a non-null parent.
    return ViewDataBinding.<LoginLayoutGuideItemBinding>inflateInternal(inflater, R.layout.login_layout_guide_item, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LoginLayoutGuideItemBinding inflateViewInternal(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginLayoutGuideItemBinding>inflateInternal(inflater, R.layout.login_layout_guide_item, null, false, component);
  }

  public static LoginLayoutGuideItemBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginLayoutGuideItemBinding bindView(@NonNull View view, @Nullable Object component) {
    // The view must come from login_layout_guide_item, and the result of bind is cast to this
    // type.
    return (LoginLayoutGuideItemBinding)bind(component, view, R.layout.login_layout_guide_item);
  }
}
