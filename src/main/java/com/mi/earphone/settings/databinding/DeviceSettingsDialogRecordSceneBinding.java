/*
 * Holds typed references to the views of the device_settings_dialog_record_scene layout: three
 * ConstraintLayout rows, each with an ImageView, two TextViews and a FrameLayout, plus a close
 * button and two title guidelines. Every static bind or inflate method ends in ViewDataBinding's
 * bind or inflateInternal with that one layout id and casts the result to this type. The concrete
 * subclass that the library picks for the layout finds the views and passes them to the
 * constructor, which stores each one in a final field. Callers either inflate a new view tree or
 * bind a root that was inflated from the same layout.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

/**
 * Abstract, so the concrete binding for the layout does the view lookup; each field is final and
 * set once in the constructor, so a reference never changes for the life of the binding.
 */
public abstract class DeviceSettingsDialogRecordSceneBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout arrowRightIv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final FrameLayout closeLayout;

  @NonNull
  public final FrameLayout faceToFaceArrowRightIv;

  @NonNull
  public final TextView faceToFaceDescTv;

  @NonNull
  public final ImageView faceToFaceIv;

  @NonNull
  public final ConstraintLayout faceToFaceLayout;

  @NonNull
  public final TextView faceToFaceTranslateTv;

  /**
   * The two guidelines bound the title band; they draw nothing and are exposed so callers can read
   * or move their positions.
   */
  @NonNull
  public final Guideline guidelineTitleBottom;

  @NonNull
  public final Guideline guidelineTitleTop;

  @NonNull
  public final TextView onSiteDescTv;

  @NonNull
  public final ImageView onSiteIv;

  @NonNull
  public final ConstraintLayout onSiteLayout;

  @NonNull
  public final TextView onSiteTv;

  @NonNull
  public final FrameLayout realTimeArrowRightIv;

  @NonNull
  public final TextView realTimeDescTv;

  @NonNull
  public final ImageView realTimeIv;

  @NonNull
  public final ConstraintLayout realTimeLayout;

  @NonNull
  public final TextView realTimeTranslateTv;

  /**
   * Binds an already inflated root with the default binding component; the root is expected to
   * come from this same layout.
   */
  public static DeviceSettingsDialogRecordSceneBinding bindView(@NonNull View root) {
    return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingsDialogRecordSceneBinding bindViewWithComponent(
      @NonNull View root, @Nullable Object bindingComponent) {
    // The cast is needed because bind returns the base ViewDataBinding type; the layout id selects
    // which binding class the library builds.
    return (DeviceSettingsDialogRecordSceneBinding)bind(bindingComponent, root, R.layout.device_settings_dialog_record_scene);
  }

  /**
   * Inflates with no parent, so the new root gets no layout params from a container; use
   * inflateViewWithRoot when the dialog needs them.
   */
  @NonNull
  public static DeviceSettingsDialogRecordSceneBinding inflateView(
      @NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated tree is added to root; as with LayoutInflater, a null
   * root makes attachToRoot irrelevant.
   */
  @NonNull
  public static DeviceSettingsDialogRecordSceneBinding inflateViewWithRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsDialogRecordSceneBinding inflateViewWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (DeviceSettingsDialogRecordSceneBinding)inflateInternal(inflater, R.layout.device_settings_dialog_record_scene, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static DeviceSettingsDialogRecordSceneBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Passes a null parent and false, which is the same path inflateView takes after filling in
    // the default component.
    return (DeviceSettingsDialogRecordSceneBinding)inflateInternal(inflater, R.layout.device_settings_dialog_record_scene, null, false, bindingComponent);
  }

  /**
   * Receives views that the subclass has already found; _localFieldCount is the number of
   * observable fields the binding watches and goes straight to ViewDataBinding.
   */
  public DeviceSettingsDialogRecordSceneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout arrowRightIv, ImageView closeIv, FrameLayout closeLayout,
      FrameLayout faceToFaceArrowRightIv, TextView faceToFaceDescTv, ImageView faceToFaceIv,
      ConstraintLayout faceToFaceLayout, TextView faceToFaceTranslateTv,
      Guideline guidelineTitleBottom, Guideline guidelineTitleTop, TextView onSiteDescTv,
      ImageView onSiteIv, ConstraintLayout onSiteLayout, TextView onSiteTv,
      FrameLayout realTimeArrowRightIv, TextView realTimeDescTv, ImageView realTimeIv,
      ConstraintLayout realTimeLayout, TextView realTimeTranslateTv) {
    // Java requires super to run first, so the base class records the root and component before
    // any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowRightIv = arrowRightIv;
    this.closeIv = closeIv;
    this.closeLayout = closeLayout;
    this.faceToFaceArrowRightIv = faceToFaceArrowRightIv;
    this.faceToFaceDescTv = faceToFaceDescTv;
    this.faceToFaceIv = faceToFaceIv;
    this.faceToFaceLayout = faceToFaceLayout;
    this.faceToFaceTranslateTv = faceToFaceTranslateTv;
    this.guidelineTitleBottom = guidelineTitleBottom;
    this.guidelineTitleTop = guidelineTitleTop;
    this.onSiteDescTv = onSiteDescTv;
    this.onSiteIv = onSiteIv;
    this.onSiteLayout = onSiteLayout;
    this.onSiteTv = onSiteTv;
    this.realTimeArrowRightIv = realTimeArrowRightIv;
    this.realTimeDescTv = realTimeDescTv;
    this.realTimeIv = realTimeIv;
    this.realTimeLayout = realTimeLayout;
    this.realTimeTranslateTv = realTimeTranslateTv;
  }
}
