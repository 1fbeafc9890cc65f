/*
 * Holds the RecyclerView of the personal skin layout and provides static factories that inflate
 * that layout or bind to a view already inflated from it. Each inflate overload reaches
 * inflateInternal with this layout resource, and each bind overload reaches the base bind with it.
 * When the caller gives no binding component, the default one is used.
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

public abstract class DeviceSettingsFragmentPersonalSkinBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The constructor only stores the list view found by the subclass. _localFieldCount sizes the
   * base class's table of observed fields.
   */
  public DeviceSettingsFragmentPersonalSkinBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static DeviceSettingsFragmentPersonalSkinBinding inflate(@NonNull LayoutInflater inflater) {
    // This call resolves to the (inflater, Object) overload, which inflates without a parent and
    // leaves the view detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceSettingsFragmentPersonalSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With root null, the top view's
    // XML layout params go unresolved.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceSettingsFragmentPersonalSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceSettingsFragmentPersonalSkinBinding>inflateInternal(inflater, R.layout.device_settings_fragment_personal_skin, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DeviceSettingsFragmentPersonalSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeviceSettingsFragmentPersonalSkinBinding>inflateInternal(inflater, R.layout.device_settings_fragment_personal_skin, null, false, component);
  }

  public static DeviceSettingsFragmentPersonalSkinBinding bind(@NonNull View view) {
    // Use this for a view already inflated from this layout, to reach recyclerView without
    // inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsFragmentPersonalSkinBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DeviceSettingsFragmentPersonalSkinBinding)bind(component, view, R.layout.device_settings_fragment_personal_skin);
  }
}
