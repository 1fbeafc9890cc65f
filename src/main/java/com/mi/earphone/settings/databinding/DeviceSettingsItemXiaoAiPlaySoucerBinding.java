/*
 * Gives typed access to the icon and four text views of the
 * device_settings_item_xiao_ai_play_soucer layout. Callers get an instance from a bind factory for
 * an existing view or an inflate factory for a new one. Both kinds of factory reach
 * ViewDataBinding with this layout id, and the overloads without a component use DataBindingUtil's
 * default. The subclass maps the views to the five final fields in the constructor's fixed
 * parameter order.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

@SuppressWarnings("unused")
public abstract class DeviceSettingsItemXiaoAiPlaySoucerBinding extends ViewDataBinding {
  /**
   * From the layout's iv_icon id.
   */
  @NonNull
  public final ImageView icon;

  /**
   * From tv_description.
   */
  @NonNull
  public final TextView description;

  /**
   * From tv_install.
   */
  @NonNull
  public final TextView install;

  /**
   * From tv_revoke_authorization.
   */
  @NonNull
  public final TextView revokeAuthorization;

  /**
   * From tv_title.
   */
  @NonNull
  public final TextView title;

  /**
   * Wraps an already-inflated view from this layout with the default binding component.
   */
  public static DeviceSettingsItemXiaoAiPlaySoucerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id in the call ties the lookup to this layout, so the cast to this type holds only
   * for its views.
   */
  @Deprecated
  public static DeviceSettingsItemXiaoAiPlaySoucerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (DeviceSettingsItemXiaoAiPlaySoucerBinding)bind(bindingComponent, view, R.layout.device_settings_item_xiao_ai_play_soucer);
  }

  /**
   * Inflates without a parent through the (inflater, component) overload.
   */
  @NonNull
  public static DeviceSettingsItemXiaoAiPlaySoucerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root provides layout params. When attachToRoot is true, the inflated view is also added to
   * root.
   */
  @NonNull
  public static DeviceSettingsItemXiaoAiPlaySoucerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Single path for parented inflation. The result of inflateInternal is cast to this binding
   * type.
   */
  @NonNull
  @Deprecated
  public static DeviceSettingsItemXiaoAiPlaySoucerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (DeviceSettingsItemXiaoAiPlaySoucerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.device_settings_item_xiao_ai_play_soucer, root, attachToRoot, bindingComponent);
  }

  /**
   * Null root and attachToRoot false, so the caller must add the returned root view to a parent
   * itself.
   */
  @NonNull
  @Deprecated
  public static DeviceSettingsItemXiaoAiPlaySoucerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (DeviceSettingsItemXiaoAiPlaySoucerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.device_settings_item_xiao_ai_play_soucer, null, false, bindingComponent);
  }

  /**
   * The parameter order is icon, description, install, revoke, title. The subclass must pass its
   * array slots in exactly this order, because every parameter after the ImageView is a TextView
   * and a swap would still compile.
   */
  public DeviceSettingsItemXiaoAiPlaySoucerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, TextView tvDescription, TextView tvInstall,
      TextView tvRevokeAuthorization, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = ivIcon;
    this.description = tvDescription;
    this.install = tvInstall;
    this.revokeAuthorization = tvRevokeAuthorization;
    this.title = tvTitle;
  }
}
