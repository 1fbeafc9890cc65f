/*
 * Holds the single switch row of the laboratory settings layout and provides static factories that
 * inflate that layout or bind to a view already inflated from it. The inflate overloads chain to
 * inflateInternal with this layout resource, and the bind overloads chain to the base bind with
 * it. The default binding component is substituted when none is passed.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;
import com.xiaomi.fitness.widget.SwitchButtonTwoLineTextView;

public abstract class DeviceSettingsFragmentLaboratoryBinding extends ViewDataBinding {
  @NonNull
  public final SwitchButtonTwoLineTextView noiseItem;

  /**
   * The constructor only stores the view that the subclass found. _localFieldCount sizes the base
   * class's table of observed fields.
   */
  public DeviceSettingsFragmentLaboratoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchButtonTwoLineTextView noiseItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noiseItem = noiseItem;
  }

  @NonNull
  public static DeviceSettingsFragmentLaboratoryBinding inflate(@NonNull LayoutInflater inflater) {
    // This call resolves to the (inflater, Object) overload, so the layout is inflated without a
    // parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceSettingsFragmentLaboratoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root leaves the top view's XML layout params unresolved. With attachToRoot true, the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceSettingsFragmentLaboratoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceSettingsFragmentLaboratoryBinding>inflateInternal(inflater, R.layout.device_settings_fragment_laboratory, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DeviceSettingsFragmentLaboratoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeviceSettingsFragmentLaboratoryBinding>inflateInternal(inflater, R.layout.device_settings_fragment_laboratory, null, false, component);
  }

  public static DeviceSettingsFragmentLaboratoryBinding bind(@NonNull View view) {
    // Use this for a view already inflated from this layout, to get typed access to noiseItem
    // without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsFragmentLaboratoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DeviceSettingsFragmentLaboratoryBinding)bind(component, view, R.layout.device_settings_fragment_laboratory);
  }
}
