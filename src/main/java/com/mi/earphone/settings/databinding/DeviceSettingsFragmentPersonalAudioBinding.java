/*
 * Declares typed references to the personal-audio page's title, description, icon and three button
 * texts, and holds the page's view model. Every inflate and bind overload passes through
 * inflateInternal or the parent's bind using either the default or a given component. The concrete
 * subclass assigns the final fields once through the protected constructor and implements
 * setViewModel. getViewModel returns the value that setter last stored.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.mi.earphone.settings.ui.spatialaudio.PersonalAudioVM;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

/**
 * Personalised audio adaptation page: title, description, direction icon and action buttons.
 */
public abstract class DeviceSettingsFragmentPersonalAudioBinding extends ViewDataBinding {
  /**
   * Each view field is non-null, final and set only in the constructor.
   */
  @NonNull
  public final TextView actionBtn;

  @NonNull
  public final TextView enableBtn;

  @NonNull
  public final TextView personalAudioTitle;

  @NonNull
  public final TextView personalAudioTitleDes;

  @NonNull
  public final ImageView pointIcon;

  @NonNull
  public final TextView retryBtn;

  /**
   * Null until setViewModel runs. Its value is whatever the subclass last stored.
   */
  @Bindable
  protected PersonalAudioVM mViewModel;

  /**
   * The subclass passes 0 for _localFieldCount because it observes no fields.
   */
  protected DeviceSettingsFragmentPersonalAudioBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView actionBtn, TextView enableBtn, TextView personalAudioTitle, TextView personalAudioTitleDes, ImageView pointIcon, TextView retryBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBtn = actionBtn;
    this.enableBtn = enableBtn;
    this.personalAudioTitle = personalAudioTitle;
    this.personalAudioTitleDes = personalAudioTitleDes;
    this.pointIcon = pointIcon;
    this.retryBtn = retryBtn;
  }

  /**
   * The subclass implements this by storing the value in mViewModel.
   */
  public abstract void setViewModel(@Nullable PersonalAudioVM viewModel);

  @Nullable
  public PersonalAudioVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DeviceSettingsFragmentPersonalAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsFragmentPersonalAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params. If attachToRoot is true, the new view is also added to
    // root.
    return ViewDataBinding.<DeviceSettingsFragmentPersonalAudioBinding>inflateInternal(inflater, R.layout.device_settings_fragment_personal_audio, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceSettingsFragmentPersonalAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the root view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsFragmentPersonalAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses the given component, a null parent and no attaching.
    return ViewDataBinding.<DeviceSettingsFragmentPersonalAudioBinding>inflateInternal(inflater, R.layout.device_settings_fragment_personal_audio, null, false, component);
  }

  public static DeviceSettingsFragmentPersonalAudioBinding bind(@NonNull View view) {
    // Forwards to the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsFragmentPersonalAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (DeviceSettingsFragmentPersonalAudioBinding)bind(component, view, R.layout.device_settings_fragment_personal_audio);
  }
}
