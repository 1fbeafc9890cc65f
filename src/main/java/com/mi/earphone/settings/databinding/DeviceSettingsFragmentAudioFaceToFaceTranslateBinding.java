/*
 * Holds typed references to the nineteen views of the face-to-face translate layout, and offers
 * static entry points that either inflate that layout or attach to a view that is already
 * inflated. Every bind and inflate overload ends in one of two ViewDataBinding helpers, called
 * with R.layout.device_settings_fragment_audio_face_to_face_translate, and casts the result to
 * this type. A subclass, such as the Impl in this package, supplies the actual view instances
 * through the constructor. Callers read the final fields directly, and nothing here changes them
 * after construction.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.earphone.settings.R;

/**
 * Being abstract, it can only be created through a subclass that passes every view to the
 * constructor below.
 */
public abstract class DeviceSettingsFragmentAudioFaceToFaceTranslateBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView earphoneListView;

  @NonNull
  public final ImageView earphoneRecordIv;

  @NonNull
  public final ConstraintLayout faceToFaceLayout;

  @NonNull
  public final ImageView iconEarphone;

  @NonNull
  public final ImageView iconPhone;

  @NonNull
  public final ImageView ivIconDown;

  @NonNull
  public final ImageView ivIconUp;

  @NonNull
  public final ImageView ivRecodeUp;

  @NonNull
  public final ImageView ivRecordDown;

  @NonNull
  public final ImageView ivSwitch;

  /**
   * Typed as a plain View rather than a widget class, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView listDown;

  @NonNull
  public final ConstraintLayout listLayout;

  @NonNull
  public final RecyclerView listUp;

  @NonNull
  public final ImageView phoneRecordIv;

  @NonNull
  public final TextView tvEarphoneTalkLanguage;

  @NonNull
  public final TextView tvLanguageDown;

  @NonNull
  public final TextView tvLanguageUp;

  @NonNull
  public final TextView tvPhoneTalkLanguage;

  /**
   * Uses DataBindingUtil's default component, which stays null unless the app has set one through
   * DataBindingUtil.setDefaultComponent.
   */
  public static DeviceSettingsFragmentAudioFaceToFaceTranslateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsFragmentAudioFaceToFaceTranslateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind takes the component first, the reverse of this method's parameter
    // order. If the view already carries a binding, that binding is returned; otherwise one is
    // built for this layout id.
    return (DeviceSettingsFragmentAudioFaceToFaceTranslateBinding)bind(component, view, R.layout.device_settings_fragment_audio_face_to_face_translate);
  }

  @NonNull
  public static DeviceSettingsFragmentAudioFaceToFaceTranslateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and attachToRoot
    // false, so the caller must add the returned root view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceSettingsFragmentAudioFaceToFaceTranslateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Following LayoutInflater's contract, root supplies layout parameters for the inflated view,
    // and the view is also added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsFragmentAudioFaceToFaceTranslateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflation and binding happen in one step inside inflateInternal, so the returned object
    // already holds every view reference.
    return (DeviceSettingsFragmentAudioFaceToFaceTranslateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.device_settings_fragment_audio_face_to_face_translate, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsFragmentAudioFaceToFaceTranslateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the root element's layout parameters from XML have nothing to resolve
    // against, which matches inflating with LayoutInflater and no root.
    return (DeviceSettingsFragmentAudioFaceToFaceTranslateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.device_settings_fragment_audio_face_to_face_translate, null, false, component);
  }

  /**
   * Views must arrive in exactly this parameter order, because each one is assigned one-for-one to
   * its final field and never reassigned.
   */
  public DeviceSettingsFragmentAudioFaceToFaceTranslateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView earphoneListView, ImageView earphoneRecordIv,
      ConstraintLayout faceToFaceLayout, ImageView iconEarphone, ImageView iconPhone,
      ImageView ivIconDown, ImageView ivIconUp, ImageView ivRecodeUp, ImageView ivRecordDown,
      ImageView ivSwitch, View line, RecyclerView listDown, ConstraintLayout listLayout,
      RecyclerView listUp, ImageView phoneRecordIv, TextView tvEarphoneTalkLanguage,
      TextView tvLanguageDown, TextView tvLanguageUp, TextView tvPhoneTalkLanguage) {
    // _localFieldCount sizes the base class's table of observed fields; the Impl in this package
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.earphoneListView = earphoneListView;
    this.earphoneRecordIv = earphoneRecordIv;
    this.faceToFaceLayout = faceToFaceLayout;
    this.iconEarphone = iconEarphone;
    this.iconPhone = iconPhone;
    this.ivIconDown = ivIconDown;
    this.ivIconUp = ivIconUp;
    this.ivRecodeUp = ivRecodeUp;
    this.ivRecordDown = ivRecordDown;
    this.ivSwitch = ivSwitch;
    this.line = line;
    this.listDown = listDown;
    this.listLayout = listLayout;
    this.listUp = listUp;
    this.phoneRecordIv = phoneRecordIv;
    this.tvEarphoneTalkLanguage = tvEarphoneTalkLanguage;
    this.tvLanguageDown = tvLanguageDown;
    this.tvLanguageUp = tvLanguageUp;
    this.tvPhoneTalkLanguage = tvPhoneTalkLanguage;
  }
}
