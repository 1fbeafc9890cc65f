/*
 * Holds the speaker rename dialog's edit field and check box, set once by the constructor. Six
 * static entry points resolve one layout resource. The overloads without a component pass
 * DataBindingUtil's default on to deprecated overloads, which call inflateInternal or the base
 * bind.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

/**
 * Speaker rename dialog body: name field and the replace-all box.
 */
public abstract class DeviceSettingsDialogSpkerRenameBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final CheckBox replaceAll;

  /**
   * The two views arrive already cast by the subclass; the root is kept by the base class.
   */
  protected DeviceSettingsDialogSpkerRenameBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editText, CheckBox replaceAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.replaceAll = replaceAll;
  }

  @NonNull
  public static DeviceSettingsDialogSpkerRenameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsDialogSpkerRenameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding for this layout, attached to root only when attachToRoot
    // is true.
    return ViewDataBinding.<DeviceSettingsDialogSpkerRenameBinding>inflateInternal(inflater, R.layout.device_settings_dialog_spker_rename, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceSettingsDialogSpkerRenameBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsDialogSpkerRenameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and false attach give an unattached tree that the caller must place.
    return ViewDataBinding.<DeviceSettingsDialogSpkerRenameBinding>inflateInternal(inflater, R.layout.device_settings_dialog_spker_rename, null, false, component);
  }

  public static DeviceSettingsDialogSpkerRenameBinding bind(@NonNull View view) {
    // Default-component form of the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsDialogSpkerRenameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast takes the base bind's result for this layout id as this class.
    return (DeviceSettingsDialogSpkerRenameBinding)bind(component, view, R.layout.device_settings_dialog_spker_rename);
  }
}
