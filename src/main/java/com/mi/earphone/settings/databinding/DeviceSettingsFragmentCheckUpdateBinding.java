/*
 * Binds the check-update layout through final fields for an action Button and a finishTips
 * TextView. It also holds a CheckUpdateViewModel field marked @Bindable. The model is set through
 * setViewModel, which a subclass implements, and read back through getViewModel. The inflate and
 * bind overloads create or wrap the view tree and forward to versions that take DataBindingUtil's
 * default component.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;
import com.mi.earphone.settings.ui.update.CheckUpdateViewModel;

public abstract class DeviceSettingsFragmentCheckUpdateBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView finishTips;

  /**
   * Starts as null, so any read before setViewModel stores a model returns null.
   */
  @Bindable
  public CheckUpdateViewModel mViewModel;

  public DeviceSettingsFragmentCheckUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button actionBtn, TextView finishTips) {
    super(_bindingComponent, _root, _localFieldCount);
    // Parameter actionBtn is stored in field actionButton.
    this.actionButton = actionBtn;
    this.finishTips = finishTips;
  }

  /**
   * Abstract here: the concrete subclass decides how the model is stored and applied to the views.
   */
  public abstract void setViewModel(@Nullable CheckUpdateViewModel viewModel);

  @Nullable
  public CheckUpdateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DeviceSettingsFragmentCheckUpdateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsFragmentCheckUpdateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached with no parent, so the caller must attach the returned root.
    return (DeviceSettingsFragmentCheckUpdateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.device_settings_fragment_check_update, null, false, component);
  }

  @NonNull
  public static DeviceSettingsFragmentCheckUpdateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent, the XML layout parameters apply to the root. attachToRoot true also adds the
    // root to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsFragmentCheckUpdateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (DeviceSettingsFragmentCheckUpdateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.device_settings_fragment_check_update, root, attachToRoot, component);
  }

  public static DeviceSettingsFragmentCheckUpdateBinding bind(@NonNull View view) {
    // Wraps an existing tree inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsFragmentCheckUpdateBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DeviceSettingsFragmentCheckUpdateBinding)bind(component, view, R.layout.device_settings_fragment_check_update);
  }
}
