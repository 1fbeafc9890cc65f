/*
 * Gives typed access to the notification read-aloud settings layout: an on/off switch row, a speed
 * row, a help text, a divider, a RecyclerView for the app list and a NestedScrollView named as the
 * spring-back target. The inflate methods create the binding by inflating the layout resource, and
 * bind builds one over a view tree inflated elsewhere. Overloads without a component argument pass
 * DataBindingUtil's default component and then fall through to the overloads that take one. Views
 * come in through the constructor and stay in public final fields.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.earphone.settings.R;
import com.xiaomi.fitness.widget.RightArrowBindingSingleLineTextView;
import com.xiaomi.fitness.widget.SwitchButtonBindingTwoLineTextView;
import com.xiaomi.fitness.widget.view.DividerView;

public abstract class DeviceSettingsFragmentNotificationTtsBinding extends ViewDataBinding {
  @NonNull
  public final DividerView dividerView;

  @NonNull
  public final RecyclerView rvAppList;

  @NonNull
  public final NestedScrollView springBackTarget;

  @NonNull
  public final SwitchButtonBindingTwoLineTextView switchNotification;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final RightArrowBindingSingleLineTextView tvSpeed;

  /**
   * Six views are stored as passed in, in field order; a subclass chooses which mapped view fills
   * each parameter.
   */
  public DeviceSettingsFragmentNotificationTtsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DividerView dividerView, RecyclerView rvAppList,
      NestedScrollView springBackTarget, SwitchButtonBindingTwoLineTextView switchNotification,
      TextView tvHelp, RightArrowBindingSingleLineTextView tvSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.rvAppList = rvAppList;
    this.springBackTarget = springBackTarget;
    this.switchNotification = switchNotification;
    this.tvHelp = tvHelp;
    this.tvSpeed = tvSpeed;
  }

  @NonNull
  public static DeviceSettingsFragmentNotificationTtsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceSettingsFragmentNotificationTtsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent lets LayoutInflater build the root's layout params, and attachToRoot says whether
    // to add the root to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsFragmentNotificationTtsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // ViewDataBinding.inflateInternal inflates the notification read-aloud layout and returns the
    // binding made for it, cast to this class.
    return ViewDataBinding.<DeviceSettingsFragmentNotificationTtsBinding>inflateInternal(inflater, R.layout.device_settings_fragment_notification_tts, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsFragmentNotificationTtsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching.
    return ViewDataBinding.<DeviceSettingsFragmentNotificationTtsBinding>inflateInternal(inflater, R.layout.device_settings_fragment_notification_tts, null, false, component);
  }

  public static DeviceSettingsFragmentNotificationTtsBinding bind(@NonNull View view) {
    // Wraps a view tree inflated without this class; its root should belong to this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsFragmentNotificationTtsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id given to ViewDataBinding.bind selects this binding
    // class.
    return (DeviceSettingsFragmentNotificationTtsBinding)bind(component, view, R.layout.device_settings_fragment_notification_tts);
  }
}
