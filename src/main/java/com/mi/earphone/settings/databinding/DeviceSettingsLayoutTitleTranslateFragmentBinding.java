/*
 * Typed binding for the translate-title layout. The static inflate and bind overloads either
 * create that layout or attach to a view already built from it. Each overload resolves to
 * inflateInternal or ViewDataBinding.bind with the layout id, and all casts assume that id. The
 * twelve view fields are final and are filled only once, by the constructor, which a concrete
 * subclass calls with views it has located.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

public abstract class DeviceSettingsLayoutTitleTranslateFragmentBinding extends ViewDataBinding {

  @NonNull
  public static DeviceSettingsLayoutTitleTranslateFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. For example, inflate(inflater, parent, false) reaches
    // inflateInternal with parent only as the layout-params source, and the new view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsLayoutTitleTranslateFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is valid because inflateInternal builds the binding registered for this layout id.
    return (DeviceSettingsLayoutTitleTranslateFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.device_settings_layout_title_translate_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceSettingsLayoutTitleTranslateFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Has no parent, so the result is not attached anywhere and its root gets no layout params
    // from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsLayoutTitleTranslateFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null and false: the view is created detached, matching the single-argument overload
    // above.
    return (DeviceSettingsLayoutTitleTranslateFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.device_settings_layout_title_translate_fragment, null, false, component);
  }

  public static DeviceSettingsLayoutTitleTranslateFragmentBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from the translate-title layout, since the
    // lookup goes by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsLayoutTitleTranslateFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding a view from a different layout makes the cast or the lookup fail rather than return
    // a partial binding.
    return (DeviceSettingsLayoutTitleTranslateFragmentBinding) ViewDataBinding.bind(component, view,
        R.layout.device_settings_layout_title_translate_fragment);
  }

    /**
     * Final, non-null references copied once in the constructor, so they stay fixed for the
     * binding's life.
     */
    @NonNull
    public final TextView backTv;

    @NonNull
    public final TextView finishTv;

    @NonNull
    public final ImageView ivSwitch;

    @NonNull
    public final LinearLayout languageLayout;

    @NonNull
    public final View leftSpaceView;

    @NonNull
    public final ImageView originalIv;

    @NonNull
    public final LinearLayout originalLayout;

    @NonNull
    public final TextView originalTv;

    @NonNull
    public final View rightSpaceView;

    @NonNull
    public final ImageView translationIv;

    @NonNull
    public final LinearLayout translationLayout;

    @NonNull
    public final TextView translationTv;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks, and it goes
     * straight to ViewDataBinding. Every view argument must already be located; no null check
     * happens here.
     */
    public DeviceSettingsLayoutTitleTranslateFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView backTv, TextView finishTv, ImageView ivSwitch, LinearLayout languageLayout, View leftSpaceView,
        ImageView originalIv, LinearLayout originalLayout, TextView originalTv, View rightSpaceView,
        ImageView translationIv, LinearLayout translationLayout, TextView translationTv) {
        // Must run first so that ViewDataBinding holds the root and component before any field is
        // read.
        super(_bindingComponent, _root, _localFieldCount);
        this.backTv = backTv;
        this.finishTv = finishTv;
        this.ivSwitch = ivSwitch;
        this.languageLayout = languageLayout;
        this.leftSpaceView = leftSpaceView;
        this.originalIv = originalIv;
        this.originalLayout = originalLayout;
        this.originalTv = originalTv;
        this.rightSpaceView = rightSpaceView;
        this.translationIv = translationIv;
        this.translationLayout = translationLayout;
        this.translationTv = translationTv;
    }

}
