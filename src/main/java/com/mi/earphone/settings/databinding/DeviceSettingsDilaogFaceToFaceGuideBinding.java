/*
 * Wraps the face-to-face guide dialog layout in three typed view fields: an ImageView, a
 * LinearLayout title container and a TextView for starting use. It uses the same view ids as the
 * audio meeting guide binding above and differs only in its layout resource. Instances come from
 * the inflate overloads, which inflate R.layout.device_settings_dilaog_face_to_face_guide, or from
 * bind on an existing view. ViewDataBinding creates the concrete subclass in both cases.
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

public abstract class DeviceSettingsDilaogFaceToFaceGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView faceToFaceGuideImage;

  @NonNull
  public final LinearLayout faceToFaceGuideTitle;

  @NonNull
  public final TextView tvStartUse;

  /**
   * Stores views that the subclass found and cast. The subclass passes 0 as the local field count.
   */
  public DeviceSettingsDilaogFaceToFaceGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView faceToFaceGuideImage, LinearLayout faceToFaceGuideTitle,
      TextView tvStartUse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.faceToFaceGuideImage = faceToFaceGuideImage;
    this.faceToFaceGuideTitle = faceToFaceGuideTitle;
    this.tvStartUse = tvStartUse;
  }

  @NonNull
  public static DeviceSettingsDilaogFaceToFaceGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component, as the other overloads without a
    // component do.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceSettingsDilaogFaceToFaceGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns an unattached view. The caller must place
    // getRoot() into a container itself.
    return ViewDataBinding.<DeviceSettingsDilaogFaceToFaceGuideBinding>inflateInternal(inflater, R.layout.device_settings_dilaog_face_to_face_guide, null, false, component);
  }

  @NonNull
  public static DeviceSettingsDilaogFaceToFaceGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged. Passing true adds the inflated view to root
    // immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceSettingsDilaogFaceToFaceGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceSettingsDilaogFaceToFaceGuideBinding>inflateInternal(inflater, R.layout.device_settings_dilaog_face_to_face_guide, root, attachToRoot, component);
  }

  public static DeviceSettingsDilaogFaceToFaceGuideBinding bind(@NonNull View view) {
    // Binds to a view inflated elsewhere. The view must come from this layout for the cast in the
    // overload below to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsDilaogFaceToFaceGuideBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which concrete class to build. The cast narrows the
    // general binding it returns.
    return (DeviceSettingsDilaogFaceToFaceGuideBinding)bind(component, view, R.layout.device_settings_dilaog_face_to_face_guide);
  }
}
