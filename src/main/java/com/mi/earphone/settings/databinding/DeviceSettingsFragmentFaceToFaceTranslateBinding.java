/*
 * Gives typed access to the face-to-face translation layout: two record image views, the
 * talking-list RecyclerView and two language text views. The static inflate methods build a
 * binding from the layout resource, and bind wraps a view tree that is already inflated. The
 * overloads that take no component pass DataBindingUtil's default component and fall through to
 * the overloads that take one. A subclass supplies the views through the constructor, which keeps
 * them in final fields so callers need no findViewById.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.earphone.settings.R;

public abstract class DeviceSettingsFragmentFaceToFaceTranslateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView earphoneRecordIv;

  @NonNull
  public final ImageView phoneRecordIv;

  @NonNull
  public final RecyclerView rlTalkingList;

  @NonNull
  public final TextView tvEarphoneLanguage;

  @NonNull
  public final TextView tvPhoneLanguage;

  /**
   * Each view is stored exactly as passed in; the subclass decides which mapped view fills which
   * parameter, and _localFieldCount goes to ViewDataBinding as the number of observable fields to
   * track.
   */
  public DeviceSettingsFragmentFaceToFaceTranslateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView earphoneRecordIv, ImageView phoneRecordIv,
      RecyclerView rlTalkingList, TextView tvEarphoneLanguage, TextView tvPhoneLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.earphoneRecordIv = earphoneRecordIv;
    this.phoneRecordIv = phoneRecordIv;
    this.rlTalkingList = rlTalkingList;
    this.tvEarphoneLanguage = tvEarphoneLanguage;
    this.tvPhoneLanguage = tvPhoneLanguage;
  }

  @NonNull
  public static DeviceSettingsFragmentFaceToFaceTranslateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which passes a null parent and false, so the
    // inflated root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceSettingsFragmentFaceToFaceTranslateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null parent lets LayoutInflater build the root's layout params from it, and
    // attachToRoot decides whether the root is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsFragmentFaceToFaceTranslateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // ViewDataBinding.inflateInternal inflates this fixed layout resource and returns the binding
    // created for it, typed as this class.
    return ViewDataBinding.<DeviceSettingsFragmentFaceToFaceTranslateBinding>inflateInternal(inflater, R.layout.device_settings_fragment_face_to_face_translate, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsFragmentFaceToFaceTranslateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attaching.
    return ViewDataBinding.<DeviceSettingsFragmentFaceToFaceTranslateBinding>inflateInternal(inflater, R.layout.device_settings_fragment_face_to_face_translate, null, false, component);
  }

  public static DeviceSettingsFragmentFaceToFaceTranslateBinding bind(@NonNull View view) {
    // For a view tree inflated some other way; the view should be this layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsFragmentFaceToFaceTranslateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id passed in selects the binding class that
    // ViewDataBinding.bind creates.
    return (DeviceSettingsFragmentFaceToFaceTranslateBinding)bind(component, view, R.layout.device_settings_fragment_face_to_face_translate);
  }
}
