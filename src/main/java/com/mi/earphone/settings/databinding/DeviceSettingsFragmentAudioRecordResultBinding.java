/*
 * Holds the views of the recording result screen: seven text views, two constraint layouts, a
 * RecyclerView, two image views and a SeekBar, thirteen fields in all. The constructor sets each
 * once from views found by the concrete subclass. Both inflate overloads end in inflateInternal
 * with DataBindingUtil's default component, and bind wraps a view that already holds this layout.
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
 * Binding for device_settings_fragment_audio_record_result: a recording's transcript with playback and the transcription state.
 */
public abstract class DeviceSettingsFragmentAudioRecordResultBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView configTv;

  @NonNull
  public final android.widget.TextView curretTimeView;

  @NonNull
  public final android.widget.TextView durationTimeView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout emptyView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView listView;

  @NonNull
  public final android.widget.ImageView playView;

  @NonNull
  public final android.widget.SeekBar progressBar;

  @NonNull
  public final android.widget.TextView timeView;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout transingCl;

  @NonNull
  public final android.widget.TextView transingDesTv;

  @NonNull
  public final android.widget.ImageView transingIv;

  @NonNull
  public final android.widget.TextView transingTitleTv;

  /**
   * The parameters follow the fields' alphabetical order, so the subclass must pass the views in
   * that exact sequence; two views of the same type swapped would compile but land in the wrong
   * fields.
   */
  protected DeviceSettingsFragmentAudioRecordResultBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView configTv, android.widget.TextView curretTimeView, android.widget.TextView durationTimeView, androidx.constraintlayout.widget.ConstraintLayout emptyView, androidx.recyclerview.widget.RecyclerView listView, android.widget.ImageView playView, android.widget.SeekBar progressBar, android.widget.TextView timeView, android.widget.TextView title, androidx.constraintlayout.widget.ConstraintLayout transingCl, android.widget.TextView transingDesTv, android.widget.ImageView transingIv, android.widget.TextView transingTitleTv) {
    // The base class receives the component, root and local field count before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.configTv = configTv;
    this.curretTimeView = curretTimeView;
    this.durationTimeView = durationTimeView;
    this.emptyView = emptyView;
    this.listView = listView;
    this.playView = playView;
    this.progressBar = progressBar;
    this.timeView = timeView;
    this.title = title;
    this.transingCl = transingCl;
    this.transingDesTv = transingDesTv;
    this.transingIv = transingIv;
    this.transingTitleTv = transingTitleTv;
  }

  @NonNull
  public static DeviceSettingsFragmentAudioRecordResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated screen is added to root at once.
    return ViewDataBinding.<DeviceSettingsFragmentAudioRecordResultBinding>inflateInternal(inflater, R.layout.device_settings_fragment_audio_record_result, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceSettingsFragmentAudioRecordResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned tree is unattached and no parent layout
    // parameters are applied.
    return inflate(inflater, null, false);
  }

  public static DeviceSettingsFragmentAudioRecordResultBinding bind(@NonNull View view) {
    // Uses the default component; the cast takes the base bind's result for this layout id as this
    // class.
    return (DeviceSettingsFragmentAudioRecordResultBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.device_settings_fragment_audio_record_result);
  }
}
