/*
 * Declares typed, non-null references to the audio-translation layout's widgets, plus static
 * factories that return a binding for that layout. inflate creates the views from the layout
 * resource through inflateInternal using the default binding component. bind wraps a view that is
 * already inflated. Either way the concrete subclass assigns every field once through the
 * protected constructor, and callers then use the widgets directly, with no variables to set.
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
 * Binding for device_settings_fragment_audio_translation: a translated transcript with playback and the translation state.
 */
public abstract class DeviceSettingsFragmentAudioTranslationBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned only in the constructor, so it keeps pointing at the
   * same widget for the binding's lifetime.
   */
  @NonNull
  public final android.widget.LinearLayout contentLayout;

  @NonNull
  public final android.widget.TextView curretTimeView;

  @NonNull
  public final android.widget.TextView durationTimeView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView listView;

  @NonNull
  public final android.widget.ImageView playView;

  @NonNull
  public final android.widget.SeekBar progressBar;

  @NonNull
  public final android.widget.TextView summaryRetry;

  @NonNull
  public final android.widget.TextView timeView;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout translateFailLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout translationOngoingLayout;

  /**
   * The subclass passes 0 for _localFieldCount because no observable fields are tracked.
   */
  protected DeviceSettingsFragmentAudioTranslationBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout contentLayout, android.widget.TextView curretTimeView, android.widget.TextView durationTimeView, androidx.recyclerview.widget.RecyclerView listView, android.widget.ImageView playView, android.widget.SeekBar progressBar, android.widget.TextView summaryRetry, android.widget.TextView timeView, android.widget.TextView title, androidx.constraintlayout.widget.ConstraintLayout translateFailLayout, androidx.constraintlayout.widget.ConstraintLayout translationOngoingLayout) {
    // The parent constructor runs first, so the views are not yet assigned while it executes.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.curretTimeView = curretTimeView;
    this.durationTimeView = durationTimeView;
    this.listView = listView;
    this.playView = playView;
    this.progressBar = progressBar;
    this.summaryRetry = summaryRetry;
    this.timeView = timeView;
    this.title = title;
    this.translateFailLayout = translateFailLayout;
    this.translationOngoingLayout = translationOngoingLayout;
  }

  @NonNull
  public static DeviceSettingsFragmentAudioTranslationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params, and attachToRoot decides whether the new view is also added
    // to root.
    return ViewDataBinding.<DeviceSettingsFragmentAudioTranslationBinding>inflateInternal(inflater, R.layout.device_settings_fragment_audio_translation, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceSettingsFragmentAudioTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root view is not yet in any
    // hierarchy.
    return inflate(inflater, null, false);
  }

  public static DeviceSettingsFragmentAudioTranslationBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from this layout, and the default component is always
    // used.
    return (DeviceSettingsFragmentAudioTranslationBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.device_settings_fragment_audio_translation);
  }
}
