/*
 * Typed binding for a simultaneous list row with two text views, one named for the original text
 * and one named transitionTv. The static overloads inflate the row layout or attach to a view
 * already built from it, always resolving by the layout id. The constructor fixes both view
 * references once, and a concrete subclass must supply both.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

public abstract class DeviceSettingsSimultaneousListItemBinding extends ViewDataBinding {

  @NonNull
  public static DeviceSettingsSimultaneousListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, the row is returned unattached for the
    // caller to add.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsSimultaneousListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal builds the binding registered for this row layout.
    return (DeviceSettingsSimultaneousListItemBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.device_settings_simultaneous_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceSettingsSimultaneousListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsSimultaneousListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the row has no parent layout params until it is placed.
    return (DeviceSettingsSimultaneousListItemBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.device_settings_simultaneous_list_item, null, false, component);
  }

  public static DeviceSettingsSimultaneousListItemBinding bind(@NonNull View view) {
    // Expects a view inflated from the simultaneous list item layout; the lookup uses that id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsSimultaneousListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding a view from another layout makes the cast or the lookup fail rather than return a
    // partial binding.
    return (DeviceSettingsSimultaneousListItemBinding) ViewDataBinding.bind(component, view,
        R.layout.device_settings_simultaneous_list_item);
  }

    @NonNull
    public final TextView originalTv;

    @NonNull
    public final TextView transitionTv;

    public DeviceSettingsSimultaneousListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView originalTv, TextView transitionTv) {
        // Records the root and the component first, then stores the two text views in the order
        // given.
        super(_bindingComponent, _root, _localFieldCount);
        this.originalTv = originalTv;
        this.transitionTv = transitionTv;
    }

}
