/*
 * Declares typed references to the charging-case sound page's rows, labels and volume list, and
 * holds the view model assigned to the page. The static inflate and bind overloads funnel into two
 * internal calls. These take either the default binding component or a caller-supplied one, and
 * return the concrete subclass. The subclass fills the final fields once through the protected
 * constructor and supplies setViewModel. getViewModel returns whatever that setter last stored.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.mi.earphone.settings.ui.earbox.EarBoxSettingVM;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

/**
 * Charging-case sounds page: open, close and charge sound rows and the volume list.
 */
public abstract class DeviceSettingsFragmentEarboxSoundBinding extends ViewDataBinding {
  /**
   * The final view fields are assigned once in the constructor and are never replaced.
   */
  @NonNull
  public final LinearLayout chargeLn;

  @NonNull
  public final TextView chargeSoundTv;

  @NonNull
  public final LinearLayout closeLn;

  @NonNull
  public final TextView closeSoundTv;

  @NonNull
  public final LinearLayout openLn;

  @NonNull
  public final TextView openSoundTv;

  @NonNull
  public final RecyclerView rvEarVolumeControl;

  /**
   * Null until setViewModel is called. Afterwards it holds the last value passed, which can itself
   * be null.
   */
  @Bindable
  protected EarBoxSettingVM mViewModel;

  /**
   * _localFieldCount reaches ViewDataBinding, and the subclass passes 0 since nothing here is
   * observed.
   */
  protected DeviceSettingsFragmentEarboxSoundBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout chargeLn, TextView chargeSoundTv, LinearLayout closeLn, TextView closeSoundTv, LinearLayout openLn, TextView openSoundTv, RecyclerView rvEarVolumeControl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chargeLn = chargeLn;
    this.chargeSoundTv = chargeSoundTv;
    this.closeLn = closeLn;
    this.closeSoundTv = closeSoundTv;
    this.openLn = openLn;
    this.openSoundTv = openSoundTv;
    this.rvEarVolumeControl = rvEarVolumeControl;
  }

  /**
   * Implemented by the subclass, which stores the value in mViewModel.
   */
  public abstract void setViewModel(@Nullable EarBoxSettingVM viewModel);

  @Nullable
  public EarBoxSettingVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DeviceSettingsFragmentEarboxSoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component overload with the default component, so both paths inflate the
    // same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsFragmentEarboxSoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the layout params, and attachToRoot true also adds the inflated view to root.
    return ViewDataBinding.<DeviceSettingsFragmentEarboxSoundBinding>inflateInternal(inflater, R.layout.device_settings_fragment_earbox_sound, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceSettingsFragmentEarboxSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view is detached and no parent layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsFragmentEarboxSoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null and false directly, which has the same effect as the three-argument overload
    // with no parent.
    return ViewDataBinding.<DeviceSettingsFragmentEarboxSoundBinding>inflateInternal(inflater, R.layout.device_settings_fragment_earbox_sound, null, false, component);
  }

  public static DeviceSettingsFragmentEarboxSoundBinding bind(@NonNull View view) {
    // Uses the default component through the deprecated two-argument form.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsFragmentEarboxSoundBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the view was inflated from this layout's resource.
    return (DeviceSettingsFragmentEarboxSoundBinding)bind(component, view, R.layout.device_settings_fragment_earbox_sound);
  }
}
