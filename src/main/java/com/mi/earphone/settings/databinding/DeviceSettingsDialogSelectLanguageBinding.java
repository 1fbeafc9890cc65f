/*
 * Exposes the views of the device_settings_dialog_select_language layout: a close ImageView in a
 * FrameLayout, a TextView, a RecyclerView, a SideBar widget and two title guidelines. The static
 * methods either bind an existing root or inflate a new one for that layout id, going through
 * ViewDataBinding's bind or inflateInternal and casting the result. The concrete subclass finds
 * the views and passes them to the constructor, which stores each in a final field.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.earphone.settings.R;
import com.mi.earphone.settings.widget.SideBar;

/**
 * All seven view fields are final and never null once built, so callers can use them without
 * checks.
 */
public abstract class DeviceSettingsDialogSelectLanguageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final FrameLayout closeLayout;

  @NonNull
  public final Guideline guidelineTitleBottom;

  @NonNull
  public final Guideline guidelineTitleTop;

  @NonNull
  public final RecyclerView languageRv;

  @NonNull
  public final TextView originalTv;

  @NonNull
  public final SideBar sidebar;

  /**
   * Binds a root already inflated from this layout, using the default component.
   */
  public static DeviceSettingsDialogSelectLanguageBinding bindView(@NonNull View root) {
    return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsDialogSelectLanguageBinding bindViewWithComponent(@NonNull View root,
      @Nullable Object bindingComponent) {
    // The cast is needed because bind returns the base ViewDataBinding type.
    return (DeviceSettingsDialogSelectLanguageBinding)bind(bindingComponent, root, R.layout.device_settings_dialog_select_language);
  }

  /**
   * Inflates with no parent, so no container layout params are applied.
   */
  @NonNull
  public static DeviceSettingsDialogSelectLanguageBinding inflateView(
      @NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Named inflate where the sibling bindings use inflateViewWithRoot; it takes the same arguments
   * and adds the default component.
   */
  @NonNull
  public static DeviceSettingsDialogSelectLanguageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsDialogSelectLanguageBinding inflateViewWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (DeviceSettingsDialogSelectLanguageBinding)inflateInternal(inflater, R.layout.device_settings_dialog_select_language, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsDialogSelectLanguageBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Null parent and false: the root is neither attached nor given container layout params.
    return (DeviceSettingsDialogSelectLanguageBinding)inflateInternal(inflater, R.layout.device_settings_dialog_select_language, null, false, bindingComponent);
  }

  /**
   * Views arrive by position; the two guidelines share a type, so swapping them in the caller
   * would compile but bind each field to the wrong view.
   */
  public DeviceSettingsDialogSelectLanguageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeIv, FrameLayout closeLayout,
      Guideline guidelineTitleBottom, Guideline guidelineTitleTop, RecyclerView languageRv,
      TextView originalTv, SideBar sidebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.closeLayout = closeLayout;
    this.guidelineTitleBottom = guidelineTitleBottom;
    this.guidelineTitleTop = guidelineTitleTop;
    this.languageRv = languageRv;
    this.originalTv = originalTv;
    this.sidebar = sidebar;
  }
}
