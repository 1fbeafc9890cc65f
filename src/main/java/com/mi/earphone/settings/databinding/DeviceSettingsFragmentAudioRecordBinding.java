/*
 * Holds typed, final references to the eighteen views of the audio-record settings layout. These
 * include left and right progress bars and status texts, a record list, a record row and a guide
 * view. Static bindView and inflateView overloads build the binding from an existing view tree or
 * by inflating device_settings_fragment_audio_record. Each one goes through ViewDataBinding and
 * casts the result back to this type. Overloads without a component argument forward to the
 * deprecated ones with DataBindingUtil.getDefaultComponent(), so all the work happens in one bind
 * path and two inflate paths.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.earphone.settings.R;
import com.mi.earphone.settings.ui.voicetranslation.ui.RecordGuideView;
import com.mi.earphone.settings.widget.HeadSetRecordTimeTipView;

import miuix.androidbasewidget.widget.ProgressBar;

public abstract class DeviceSettingsFragmentAudioRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView downloadAll;

  /**
   * Custom view type from the voice-translation UI package, filled from slot 1 of the subclass's
   * array.
   */
  @NonNull
  public final RecordGuideView guideLayout;

  @NonNull
  public final ConstraintLayout headsetListCard;

  @NonNull
  public final LinearLayout leftLayout;

  /**
   * A miuix ProgressBar, not android.widget.ProgressBar; rightProgressBar uses the same type.
   */
  @NonNull
  public final ProgressBar leftProgressBar;

  @NonNull
  public final TextView leftRecordStatus;

  /**
   * Same custom type as rightTotalRecordTimeTv, so the two can be swapped without a compile error.
   */
  @NonNull
  public final HeadSetRecordTimeTipView leftTotalRecordTimeInfo;

  @NonNull
  public final RecyclerView mobilePhoneRecyclerView;

  @NonNull
  public final TextView notifyText;

  @NonNull
  public final TextView recordCount;

  @NonNull
  public final LinearLayout recordLayout;

  @NonNull
  public final ImageView recordOperationIv;

  @NonNull
  public final TextView recordTime;

  @NonNull
  public final TextView recordType;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final ProgressBar rightProgressBar;

  @NonNull
  public final TextView rightRecordStatus;

  @NonNull
  public final HeadSetRecordTimeTipView rightTotalRecordTimeTv;

  /**
   * Parameters are in alphabetical order of field name, and the subclass must pass its slots in
   * exactly this order. Swapping two arguments of the same type, such as leftRecordStatus and
   * rightRecordStatus, would still compile but would bind the wrong view to each field.
   */
  public DeviceSettingsFragmentAudioRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView downloadAll, RecordGuideView guideLayout,
      ConstraintLayout headsetListCard, LinearLayout leftLayout, ProgressBar leftProgressBar,
      TextView leftRecordStatus, HeadSetRecordTimeTipView leftTotalRecordTimeInfo,
      RecyclerView mobilePhoneRecyclerView, TextView notifyText, TextView recordCount,
      LinearLayout recordLayout, ImageView recordOperationIv, TextView recordTime,
      TextView recordType, LinearLayout rightLayout, ProgressBar rightProgressBar,
      TextView rightRecordStatus, HeadSetRecordTimeTipView rightTotalRecordTimeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadAll = downloadAll;
    this.guideLayout = guideLayout;
    this.headsetListCard = headsetListCard;
    this.leftLayout = leftLayout;
    this.leftProgressBar = leftProgressBar;
    this.leftRecordStatus = leftRecordStatus;
    this.leftTotalRecordTimeInfo = leftTotalRecordTimeInfo;
    this.mobilePhoneRecyclerView = mobilePhoneRecyclerView;
    this.notifyText = notifyText;
    this.recordCount = recordCount;
    this.recordLayout = recordLayout;
    this.recordOperationIv = recordOperationIv;
    this.recordTime = recordTime;
    this.recordType = recordType;
    this.rightLayout = rightLayout;
    this.rightProgressBar = rightProgressBar;
    this.rightRecordStatus = rightRecordStatus;
    this.rightTotalRecordTimeTv = rightTotalRecordTimeTv;
  }

  public static DeviceSettingsFragmentAudioRecordBinding bindView(@NonNull View view) {
    // Forwards to the two-argument overload with DataBindingUtil's default component.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsFragmentAudioRecordBinding bindView(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast is needed because the base bind method returns the general ViewDataBinding type;
    // the layout id passed here selects which concrete binding is built.
    return (DeviceSettingsFragmentAudioRecordBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.device_settings_fragment_audio_record);
  }

  @NonNull
  public static DeviceSettingsFragmentAudioRecordBinding inflateView(
      @NonNull LayoutInflater layoutInflater) {
    // Forwards to the deprecated two-argument overload, which inflates with no parent.
    return inflateView(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceSettingsFragmentAudioRecordBinding inflateView(
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    // With attachToRoot false, viewGroup only supplies layout parameters; with true, the inflated
    // root is also added to it.
    return inflateView(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsFragmentAudioRecordBinding inflateView(
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The inflate path shared by the three-argument overload; the cast follows from the layout id
    // passed in.
    return (DeviceSettingsFragmentAudioRecordBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.device_settings_fragment_audio_record, viewGroup, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsFragmentAudioRecordBinding inflateView(
      @NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
    // Passes a null parent and attachToRoot false, so the inflated root stays detached until the
    // caller adds it.
    return (DeviceSettingsFragmentAudioRecordBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.device_settings_fragment_audio_record, null, false, bindingComponent);
  }
}
