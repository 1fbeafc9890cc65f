/*
 * Wraps the device_settings_fragment_sound_list layout and exposes its single RecyclerView. The
 * static bind and inflate overloads all resolve through ViewDataBinding using this layout's id and
 * cast the result to this type. Callers obtain the binding from one of them and then read
 * soundListView directly.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.earphone.settings.R;

public abstract class DeviceSettingsFragmentSoundListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView soundListView;

  public DeviceSettingsFragmentSoundListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvSoundList) {
    super(_bindingComponent, _root, _localFieldCount);
    // The constructor parameter rvSoundList is stored as soundListView.
    this.soundListView = rvSoundList;
  }

  public static DeviceSettingsFragmentSoundListBinding bind(@NonNull View view) {
    // Passes DataBindingUtil's default component to the two-argument overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsFragmentSoundListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding type to build for view. The cast throws ClassCastException
    // if the library returns a different type.
    return (DeviceSettingsFragmentSoundListBinding)ViewDataBinding.bind(component, view, R.layout.device_settings_fragment_sound_list);
  }

  @NonNull
  public static DeviceSettingsFragmentSoundListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceSettingsFragmentSoundListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceSettingsFragmentSoundListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root. Otherwise root only supplies layout
    // parameters.
    return (DeviceSettingsFragmentSoundListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.device_settings_fragment_sound_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DeviceSettingsFragmentSoundListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attachment returns a detached root view the caller must place.
    return (DeviceSettingsFragmentSoundListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.device_settings_fragment_sound_list, null, false, component);
  }
}
