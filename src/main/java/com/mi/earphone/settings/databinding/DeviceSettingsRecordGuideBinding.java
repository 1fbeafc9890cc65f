/*
 * Typed binding for the record-guide screen. It exposes a ViewPager2 for the guide pages and a
 * PageIndicatorView2 next to it. The static overloads inflate that layout or attach to a view
 * already built from it, always by its layout id. The two view fields are final, so they are set
 * once by a concrete subclass through the constructor.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.mi.earphone.settings.R;
import com.rd.PageIndicatorView2;

public abstract class DeviceSettingsRecordGuideBinding extends ViewDataBinding {

  @NonNull
  public static DeviceSettingsRecordGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsRecordGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is valid because the binding registered for this layout id is built here.
    return (DeviceSettingsRecordGuideBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.device_settings_record_guide, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceSettingsRecordGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the guide view is created detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsRecordGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DeviceSettingsRecordGuideBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.device_settings_record_guide, null, false, component);
  }

  public static DeviceSettingsRecordGuideBinding bind(@NonNull View view) {
    // The view must come from the record-guide layout; the lookup goes by that id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsRecordGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The component is passed first, matching ViewDataBinding.bind's signature.
    return (DeviceSettingsRecordGuideBinding) ViewDataBinding.bind(component, view,
        R.layout.device_settings_record_guide);
  }

    /**
     * The pager whose pages the indicator below is meant to mirror; nothing in this class links
     * the two.
     */
    @NonNull
    public final ViewPager2 guideViewPager;

    @NonNull
    public final PageIndicatorView2 pageIndicatorView;

    /**
     * Stores the two located views after the base class has recorded the root and the component.
     */
    public DeviceSettingsRecordGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ViewPager2 guideViewPager, PageIndicatorView2 pageIndicatorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideViewPager = guideViewPager;
        this.pageIndicatorView = pageIndicatorView;
    }

}
