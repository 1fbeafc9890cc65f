/*
 * Gives typed access to the single TextView of the device_settings_item_xiao_ai_play_soucer_title
 * layout. Each bind and inflate factory resolves through that layout id and casts the result to
 * this type. The no-component overloads supply DataBindingUtil's default component, and the
 * subclass passes the view to the constructor.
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

@SuppressWarnings("unused")
public abstract class DeviceSettingsItemXiaoAiPlaySoucerTitleBinding extends ViewDataBinding {
  /**
   * Title text view. In the Impl this view is also the layout's root.
   */
  @NonNull
  public final TextView title;

  /**
   * Wraps an existing view from this layout, using the default binding component.
   */
  public static DeviceSettingsItemXiaoAiPlaySoucerTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the supplied binding component. The view must come from this layout for the cast to hold.
   */
  @Deprecated
  public static DeviceSettingsItemXiaoAiPlaySoucerTitleBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (DeviceSettingsItemXiaoAiPlaySoucerTitleBinding)bind(bindingComponent, view, R.layout.device_settings_item_xiao_ai_play_soucer_title);
  }

  /**
   * Parentless inflation through the (inflater, component) overload, with a null root and no
   * attaching.
   */
  @NonNull
  public static DeviceSettingsItemXiaoAiPlaySoucerTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root gives the inflated view its layout params. When attachToRoot is true, the view is also
   * added to root.
   */
  @NonNull
  public static DeviceSettingsItemXiaoAiPlaySoucerTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All parented inflation ends here. inflateInternal inflates this layout id and returns its
   * binding.
   */
  @NonNull
  @Deprecated
  public static DeviceSettingsItemXiaoAiPlaySoucerTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (DeviceSettingsItemXiaoAiPlaySoucerTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.device_settings_item_xiao_ai_play_soucer_title, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned view is not yet attached
   * anywhere.
   */
  @NonNull
  @Deprecated
  public static DeviceSettingsItemXiaoAiPlaySoucerTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (DeviceSettingsItemXiaoAiPlaySoucerTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.device_settings_item_xiao_ai_play_soucer_title, null, false, bindingComponent);
  }

  /**
   * Stores the TextView located by the subclass. _localFieldCount is passed to the base class, and
   * the Impl uses 0.
   */
  public DeviceSettingsItemXiaoAiPlaySoucerTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = tvTitle;
  }
}
