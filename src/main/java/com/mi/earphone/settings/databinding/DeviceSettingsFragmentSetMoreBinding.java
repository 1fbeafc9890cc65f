/*
 * Holds typed references to the fourteen views of the "set more" device settings layout: switch
 * rows, arrow rows leading elsewhere, section labels, and a delete entry. It also provides static
 * factories that inflate that layout or bind to a view already inflated from it. The inflate
 * overloads converge on inflateInternal with this layout resource, and the bind overloads converge
 * on the base bind with it. The default binding component is used when none is supplied. A
 * concrete subclass locates the views, and the constructor only stores them.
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
import com.xiaomi.fitness.widget.RightArrowSingleLineTextView;
import com.xiaomi.fitness.widget.RightArrowTwoLineTextView;
import com.xiaomi.fitness.widget.SwitchButtonTwoLineTextView;

public abstract class DeviceSettingsFragmentSetMoreBinding extends ViewDataBinding {
  /**
   * Switch rows (SwitchButtonTwoLineTextView) are autoPickCall, hotwordView, lowLatency,
   * monitorView, multyConnectView and notificationShow. All six share one type, so they can be
   * told apart only by the field used.
   */
  @NonNull
  public final SwitchButtonTwoLineTextView autoPickCall;

  @NonNull
  public final TextView deleteDevice;

  /**
   * Arrow rows come in two types. earCanalDetection, fitDetect, personalSkin and renameDevice are
   * single-line; handsFreeView is the only two-line arrow row.
   */
  @NonNull
  public final RightArrowSingleLineTextView earCanalDetection;

  @NonNull
  public final RightArrowSingleLineTextView fitDetect;

  @NonNull
  public final RightArrowTwoLineTextView handsFreeView;

  @NonNull
  public final SwitchButtonTwoLineTextView hotwordView;

  /**
   * labelFunction and labelOther are plain TextViews, like deleteDevice, and carry no switch or
   * arrow.
   */
  @NonNull
  public final TextView labelFunction;

  @NonNull
  public final TextView labelOther;

  @NonNull
  public final SwitchButtonTwoLineTextView lowLatency;

  @NonNull
  public final SwitchButtonTwoLineTextView monitorView;

  @NonNull
  public final SwitchButtonTwoLineTextView multyConnectView;

  @NonNull
  public final SwitchButtonTwoLineTextView notificationShow;

  @NonNull
  public final RightArrowSingleLineTextView personalSkin;

  @NonNull
  public final RightArrowSingleLineTextView renameDevice;

  /**
   * Parameters follow the alphabetical order of field names. Callers must keep exactly this order:
   * six switches share one type and four arrow rows share another, so a swap would compile yet
   * wire the wrong rows. _localFieldCount sizes the base class's table of observed fields.
   */
  public DeviceSettingsFragmentSetMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchButtonTwoLineTextView autoPickCall, TextView deleteDevice,
      RightArrowSingleLineTextView earCanalDetection, RightArrowSingleLineTextView fitDetect,
      RightArrowTwoLineTextView handsFreeView, SwitchButtonTwoLineTextView hotwordView,
      TextView labelFunction, TextView labelOther, SwitchButtonTwoLineTextView lowLatency,
      SwitchButtonTwoLineTextView monitorView, SwitchButtonTwoLineTextView multyConnectView,
      SwitchButtonTwoLineTextView notificationShow, RightArrowSingleLineTextView personalSkin,
      RightArrowSingleLineTextView renameDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoPickCall = autoPickCall;
    this.deleteDevice = deleteDevice;
    this.earCanalDetection = earCanalDetection;
    this.fitDetect = fitDetect;
    this.handsFreeView = handsFreeView;
    this.hotwordView = hotwordView;
    this.labelFunction = labelFunction;
    this.labelOther = labelOther;
    this.lowLatency = lowLatency;
    this.monitorView = monitorView;
    this.multyConnectView = multyConnectView;
    this.notificationShow = notificationShow;
    this.personalSkin = personalSkin;
    this.renameDevice = renameDevice;
  }

  @NonNull
  public static DeviceSettingsFragmentSetMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // This call resolves to the (inflater, Object) overload, so the layout is inflated with no
    // parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceSettingsFragmentSetMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root leaves the top view's XML layout params unresolved. With attachToRoot true, the
    // inflated tree is added to root, which must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceSettingsFragmentSetMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id selects which XML is inflated and which binding class the base method
    // creates for it.
    return ViewDataBinding.<DeviceSettingsFragmentSetMoreBinding>inflateInternal(inflater, R.layout.device_settings_fragment_set_more, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DeviceSettingsFragmentSetMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeviceSettingsFragmentSetMoreBinding>inflateInternal(inflater, R.layout.device_settings_fragment_set_more, null, false, component);
  }

  public static DeviceSettingsFragmentSetMoreBinding bind(@NonNull View view) {
    // Use this for a view already inflated from this layout, to get the fourteen typed references
    // without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsFragmentSetMoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind works from the layout id. The cast narrows its result to this binding type.
    return (DeviceSettingsFragmentSetMoreBinding)bind(component, view, R.layout.device_settings_fragment_set_more);
  }
}
