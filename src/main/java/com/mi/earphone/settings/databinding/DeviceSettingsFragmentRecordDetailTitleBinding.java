/*
 * Declares typed references to the six action icons on a recording's detail title. It offers
 * inflate and bind factories that always use the default binding component. The concrete subclass
 * assigns each icon field once through the protected constructor. There are no variables, so
 * callers work with the icons directly.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

/**
 * Binding for device_settings_fragment_record_detail_title: the action icons of a recording's detail page.
 */
public abstract class DeviceSettingsFragmentRecordDetailTitleBinding extends ViewDataBinding {
  /**
   * The icon fields are final and non-null, and they are assigned once in the constructor.
   */
  @NonNull
  public final android.widget.ImageView copyIv;

  @NonNull
  public final android.widget.ImageView editIv;

  @NonNull
  public final android.widget.ImageView moreIv;

  @NonNull
  public final android.widget.ImageView shareIv;

  @NonNull
  public final android.widget.ImageView summaryIv;

  @NonNull
  public final android.widget.ImageView translateIv;

  /**
   * The subclass passes 0 for _localFieldCount because there are no observed fields.
   */
  protected DeviceSettingsFragmentRecordDetailTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView copyIv, android.widget.ImageView editIv, android.widget.ImageView moreIv, android.widget.ImageView shareIv, android.widget.ImageView summaryIv, android.widget.ImageView translateIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyIv = copyIv;
    this.editIv = editIv;
    this.moreIv = moreIv;
    this.shareIv = shareIv;
    this.summaryIv = summaryIv;
    this.translateIv = translateIv;
  }

  @NonNull
  public static DeviceSettingsFragmentRecordDetailTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives the layout params. If attachToRoot is true, the view is also added under root.
    return ViewDataBinding.<DeviceSettingsFragmentRecordDetailTitleBinding>inflateInternal(inflater, R.layout.device_settings_fragment_record_detail_title, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceSettingsFragmentRecordDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is returned detached.
    return inflate(inflater, null, false);
  }

  public static DeviceSettingsFragmentRecordDetailTitleBinding bind(@NonNull View view) {
    // The cast only holds for a view inflated from this layout.
    return (DeviceSettingsFragmentRecordDetailTitleBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.device_settings_fragment_record_detail_title);
  }
}
