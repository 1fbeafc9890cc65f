/*
 * Declares the binding for the skin-detail screen: five final view references assigned once in the
 * constructor, plus static factories. Every inflate overload ends in inflateInternal with the
 * device_settings_fragment_skin_detail layout, and the short overloads supply the default
 * component when the caller gives none. The bind overloads attach to a view already inflated from
 * that layout and cast the result.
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

public abstract class DeviceSettingsFragmentSkinDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView detailBigImage;

  @NonNull
  public final TextView detailDesc;

  @NonNull
  public final TextView detailTag;

  @NonNull
  public final TextView skinName;

  @NonNull
  public final TextView useSkin;

  /**
   * Receives views already located in the layout by the subclass; the local field count goes
   * straight to the base class.
   */
  public DeviceSettingsFragmentSkinDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView detailBigImage, TextView detailDesc, TextView detailTag,
      TextView skinName, TextView useSkin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailBigImage = detailBigImage;
    this.detailDesc = detailDesc;
    this.detailTag = detailTag;
    this.skinName = skinName;
    this.useSkin = useSkin;
  }

  @NonNull
  public static DeviceSettingsFragmentSkinDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the component overload, so the view is inflated with no parent and returned
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceSettingsFragmentSkinDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsFragmentSkinDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; root also provides the
    // layout parameters.
    return ViewDataBinding.<DeviceSettingsFragmentSkinDetailBinding>inflateInternal(inflater, R.layout.device_settings_fragment_skin_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsFragmentSkinDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is not attached and gets no layout parameters
    // from a parent.
    return ViewDataBinding.<DeviceSettingsFragmentSkinDetailBinding>inflateInternal(inflater, R.layout.device_settings_fragment_skin_detail, null, false, component);
  }

  public static DeviceSettingsFragmentSkinDetailBinding bind(@NonNull View view) {
    // The view must be the root of a skin-detail layout that has already been inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsFragmentSkinDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the base bind resolves the binding by this layout id.
    return (DeviceSettingsFragmentSkinDetailBinding)bind(component, view, R.layout.device_settings_fragment_skin_detail);
  }
}
