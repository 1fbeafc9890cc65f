/*
 * Holds the four image views of the device_settings_fragment_simultaneous_detail_title layout and
 * provides static bind and inflate entry points for it. Every overload ends in a ViewDataBinding
 * call keyed by that layout's id. The binding returned by that call fills the four fields through
 * the constructor, after which callers use the fields directly.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

public abstract class DeviceSettingsFragmentSimultaneousDetailTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView copyImageView;

  @NonNull
  public final ImageView editImageView;

  @NonNull
  public final ImageView moreImageView;

  @NonNull
  public final ImageView summaryImageView;

  /**
   * All four parameters are ImageView, so the compiler cannot catch an order mistake. copyIv must
   * come first, then editIv, moreIv and summaryIv, matching what subclasses pass.
   */
  public DeviceSettingsFragmentSimultaneousDetailTitleBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ImageView copyIv, ImageView editIv,
      ImageView moreIv, ImageView summaryIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyImageView = copyIv;
    this.editImageView = editIv;
    this.moreImageView = moreIv;
    this.summaryImageView = summaryIv;
  }

  public static DeviceSettingsFragmentSimultaneousDetailTitleBinding bind(@NonNull View view) {
    // Supplies DataBindingUtil's default component to the deprecated two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsFragmentSimultaneousDetailTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id decides which binding type the library creates for view, and the cast throws
    // if that type differs.
    return (DeviceSettingsFragmentSimultaneousDetailTitleBinding)ViewDataBinding.bind(component, view, R.layout.device_settings_fragment_simultaneous_detail_title);
  }

  @NonNull
  public static DeviceSettingsFragmentSimultaneousDetailTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceSettingsFragmentSimultaneousDetailTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree joins root. Otherwise root only shapes the layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceSettingsFragmentSimultaneousDetailTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (DeviceSettingsFragmentSimultaneousDetailTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.device_settings_fragment_simultaneous_detail_title, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DeviceSettingsFragmentSimultaneousDetailTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and no attachment give a free-standing root view that the caller must insert.
    return (DeviceSettingsFragmentSimultaneousDetailTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.device_settings_fragment_simultaneous_detail_title, null, false, component);
  }
}
