/*
 * Holds the review-invite dialog's close image and title text as final fields. Six static entry
 * points lead to one layout resource. Each inflate or bind without a component uses
 * DataBindingUtil's default and forwards to a deprecated overload. That overload calls
 * inflateInternal or the base bind with the layout id.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

/**
 * Review-invite dialog body: logo title and close button.
 */
public abstract class DeviceSettingsDialogInviteCommentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView title;

  /**
   * The views come in already found and cast by the concrete subclass.
   */
  protected DeviceSettingsDialogInviteCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeIv, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.title = title;
  }

  @NonNull
  public static DeviceSettingsDialogInviteCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsDialogInviteCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding, attached to root only when
    // attachToRoot is true.
    return ViewDataBinding.<DeviceSettingsDialogInviteCommentBinding>inflateInternal(inflater, R.layout.device_settings_dialog_invite_comment, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceSettingsDialogInviteCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component; the overload it calls inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsDialogInviteCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false attach leave the tree unattached, for the caller to place.
    return ViewDataBinding.<DeviceSettingsDialogInviteCommentBinding>inflateInternal(inflater, R.layout.device_settings_dialog_invite_comment, null, false, component);
  }

  public static DeviceSettingsDialogInviteCommentBinding bind(@NonNull View view) {
    // Default-component form of the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsDialogInviteCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast takes the base bind's result for this layout id as this class.
    return (DeviceSettingsDialogInviteCommentBinding)bind(component, view, R.layout.device_settings_dialog_invite_comment);
  }
}
