/*
 * Holds the views of the call translation settings dialog: a close frame and two two-line switch
 * views, each set once by the constructor. The static inflate and bind reach the dialog layout
 * through DataBindingUtil's default component.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;
import com.xiaomi.fitness.widget.SwitchButtonTwoLineTextView;

/**
 * Holds the views of the call translation settings dialog: a close control and the two play switches.
 */
public abstract class DeviceSettingsDialogAudioMeetingSettingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout closeLayout;

  @NonNull
  public final SwitchButtonTwoLineTextView otherPlaySwitchTv;

  @NonNull
  public final SwitchButtonTwoLineTextView selfPlaySwitchTv;

  /**
   * The two switch views are taken in other-then-self order; the subclass supplies them in that
   * order.
   */
  protected DeviceSettingsDialogAudioMeetingSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout closeLayout, SwitchButtonTwoLineTextView otherPlaySwitchTv,
      SwitchButtonTwoLineTextView selfPlaySwitchTv) {
    // The base constructor gets the component, the root and the local field count before the views
    // are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeLayout = closeLayout;
    this.otherPlaySwitchTv = otherPlaySwitchTv;
    this.selfPlaySwitchTv = selfPlaySwitchTv;
  }

  @NonNull
  public static DeviceSettingsDialogAudioMeetingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated dialog body is added to root right away.
    return ViewDataBinding.<DeviceSettingsDialogAudioMeetingSettingBinding>inflateInternal(inflater,
        R.layout.device_settings_dialog_audio_meeting_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DeviceSettingsDialogAudioMeetingSettingBinding bind(@NonNull View view) {
    // Binds a view that already holds this layout, through ViewDataBinding.bind with the default
    // component.
    return (DeviceSettingsDialogAudioMeetingSettingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(),
        view, R.layout.device_settings_dialog_audio_meeting_setting);
  }
}
