/*
 * Holds the views of one record-guide page: an image, a Lottie animation and two text views. The
 * constructor sets them once, and the concrete binding calls it after it has found them. The
 * inflate and bind entry points both resolve the same layout resource with DataBindingUtil's
 * default component.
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

import com.airbnb.lottie.LottieAnimationView;
import com.mi.earphone.settings.R;

/**
 * Binding for device_settings_audio_record_guide_item: one page of the record guide.
 */
public abstract class DeviceSettingsAudioRecordGuideItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final LottieAnimationView lottieAudio;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDes;

  /**
   * The parent receives the component, the root and the local field count; the four views arrive
   * already found and cast by the subclass.
   */
  protected DeviceSettingsAudioRecordGuideItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img, LottieAnimationView lottieAudio, TextView tvTitle, TextView tvTitleDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.lottieAudio = lottieAudio;
    this.tvTitle = tvTitle;
    this.tvTitleDes = tvTitleDes;
  }

  @NonNull
  public static DeviceSettingsAudioRecordGuideItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates the layout and returns the binding made for it; attachToRoot
    // decides whether the new tree is added to root.
    return ViewDataBinding.<DeviceSettingsAudioRecordGuideItemBinding>inflateInternal(inflater, R.layout.device_settings_audio_record_guide_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DeviceSettingsAudioRecordGuideItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout; the cast takes the generic result of the
    // base bind as this type.
    return (DeviceSettingsAudioRecordGuideItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.device_settings_audio_record_guide_item);
  }
}
