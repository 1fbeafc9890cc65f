package com.mi.earphone.settings;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.databinding.DeviceSettingsActivitiesDialogBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsActivityContentEditBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsActivityRecordEditBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsActivitySoundeffectBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsActivitySpatialAudioBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsActivitySummaryBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsAdapterSkinItemBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsBannerLayoutBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsDialogInviteCommentBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsDialogRecordShareBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsDialogSpkerRenameBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsEqualizerSeekBarItemBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentAudioTransBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentCheckUpdateBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentCustomizedEqBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentDeviceInfoBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentDeviceSettingsBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentEarCanalDetectionBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentFindDeviceBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentFitDetectionBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentGestureBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentGestureLongPressBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentLaboratoryBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentPersonalSkinBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentSetMoreBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentSkinDetailBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentTransOperationBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsHeadsetListFragmentBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsItemDeviceCardItemBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsItemFindDeviceBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsItemFunctionLayoutBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsItemMainDeviceInfoBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsItemNoiseReductionBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsLayoutBatteryBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsLayoutDeviceCardItemViewBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsLayoutNoiseRedutionBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsLayoutSettingHeaderBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsLayoutTitleSpinnerItemBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsLayoutUpdateProgressBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsMobilephoneListFragmentBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsRecordDownloadItemBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsRecordListActivityBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsRecordListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  public static final int LAYOUT_DEVICESETTINGSACTIVITIESDIALOG = 1;

  public static final int LAYOUT_DEVICESETTINGSACTIVITYCONTENTEDIT = 2;

  public static final int LAYOUT_DEVICESETTINGSACTIVITYRECORDEDIT = 3;

  public static final int LAYOUT_DEVICESETTINGSACTIVITYSOUNDEFFECT = 4;

  public static final int LAYOUT_DEVICESETTINGSACTIVITYSPATIALAUDIO = 5;

  public static final int LAYOUT_DEVICESETTINGSACTIVITYSUMMARY = 6;

  public static final int LAYOUT_DEVICESETTINGSADAPTERSKINITEM = 7;

  public static final int LAYOUT_DEVICESETTINGSBANNERLAYOUT = 8;

  public static final int LAYOUT_DEVICESETTINGSDIALOGINVITECOMMENT = 9;

  public static final int LAYOUT_DEVICESETTINGSDIALOGRECORDSHARE = 10;

  public static final int LAYOUT_DEVICESETTINGSDIALOGSPKERRENAME = 11;

  public static final int LAYOUT_DEVICESETTINGSEQUALIZERSEEKBARITEM = 12;

  public static final int LAYOUT_DEVICESETTINGSFRAGMENTAUDIOTRANS = 13;

  public static final int LAYOUT_DEVICESETTINGSFRAGMENTCHECKUPDATE = 14;

  public static final int LAYOUT_DEVICESETTINGSFRAGMENTCUSTOMIZEDEQ = 15;

  public static final int LAYOUT_DEVICESETTINGSFRAGMENTDEVICEINFO = 16;

  public static final int LAYOUT_DEVICESETTINGSFRAGMENTDEVICESETTINGS = 17;

  public static final int LAYOUT_DEVICESETTINGSFRAGMENTEARCANALDETECTION = 18;

  public static final int LAYOUT_DEVICESETTINGSFRAGMENTFINDDEVICE = 19;

  public static final int LAYOUT_DEVICESETTINGSFRAGMENTFITDETECTION = 20;

  public static final int LAYOUT_DEVICESETTINGSFRAGMENTGESTURE = 21;

  public static final int LAYOUT_DEVICESETTINGSFRAGMENTGESTURELONGPRESS = 22;

  public static final int LAYOUT_DEVICESETTINGSFRAGMENTLABORATORY = 23;

  public static final int LAYOUT_DEVICESETTINGSFRAGMENTPERSONALSKIN = 24;

  public static final int LAYOUT_DEVICESETTINGSFRAGMENTSETMORE = 25;

  public static final int LAYOUT_DEVICESETTINGSFRAGMENTSKINDETAIL = 26;

  public static final int LAYOUT_DEVICESETTINGSFRAGMENTTRANSOPERATION = 27;

  public static final int LAYOUT_DEVICESETTINGSHEADSETLISTFRAGMENT = 28;

  public static final int LAYOUT_DEVICESETTINGSITEMDEVICECARDITEM = 29;

  public static final int LAYOUT_DEVICESETTINGSITEMFINDDEVICE = 30;

  public static final int LAYOUT_DEVICESETTINGSITEMFUNCTIONLAYOUT = 31;

  public static final int LAYOUT_DEVICESETTINGSITEMMAINDEVICEINFO = 32;

  public static final int LAYOUT_DEVICESETTINGSITEMNOISEREDUCTION = 33;

  public static final int LAYOUT_DEVICESETTINGSLAYOUTBATTERY = 34;

  public static final int LAYOUT_DEVICESETTINGSLAYOUTDEVICECARDITEMVIEW = 35;

  public static final int LAYOUT_DEVICESETTINGSLAYOUTNOISEREDUTION = 36;

  public static final int LAYOUT_DEVICESETTINGSLAYOUTSETTINGHEADER = 37;

  public static final int LAYOUT_DEVICESETTINGSLAYOUTTITLESPINNERITEM = 38;

  public static final int LAYOUT_DEVICESETTINGSLAYOUTUPDATEPROGRESS = 39;

  public static final int LAYOUT_DEVICESETTINGSMOBILEPHONELISTFRAGMENT = 40;

  public static final int LAYOUT_DEVICESETTINGSRECORDDOWNLOADITEM = 41;

  public static final int LAYOUT_DEVICESETTINGSRECORDLISTACTIVITY = 42;

  public static final int LAYOUT_DEVICESETTINGSRECORDLISTITEM = 43;

  /**
   * Maps each R.layout id to the small local id used by the switch in getDataBinder. The capacity
   * of 43 matches the 43 entries put below. Every local id must be unique and greater than zero,
   * because 0 is what a missing key returns. A new layout needs a constant, an entry here, a case
   * in getDataBinder and an entry in InnerLayoutIdLookup, all kept in step.
   */
  public static final SparseIntArray LAYOUT_ID_MAP = new SparseIntArray(43);

  static {
    LAYOUT_ID_MAP.put(R.layout.device_settings_activities_dialog, LAYOUT_DEVICESETTINGSACTIVITIESDIALOG);
    LAYOUT_ID_MAP.put(R.layout.device_settings_activity_content_edit, LAYOUT_DEVICESETTINGSACTIVITYCONTENTEDIT);
    LAYOUT_ID_MAP.put(R.layout.device_settings_activity_record_edit, LAYOUT_DEVICESETTINGSACTIVITYRECORDEDIT);
    LAYOUT_ID_MAP.put(R.layout.device_settings_activity_soundeffect, LAYOUT_DEVICESETTINGSACTIVITYSOUNDEFFECT);
    LAYOUT_ID_MAP.put(R.layout.device_settings_activity_spatial_audio, LAYOUT_DEVICESETTINGSACTIVITYSPATIALAUDIO);
    LAYOUT_ID_MAP.put(R.layout.device_settings_activity_summary, LAYOUT_DEVICESETTINGSACTIVITYSUMMARY);
    LAYOUT_ID_MAP.put(R.layout.device_settings_adapter_skin_item, LAYOUT_DEVICESETTINGSADAPTERSKINITEM);
    LAYOUT_ID_MAP.put(R.layout.device_settings_banner_layout, LAYOUT_DEVICESETTINGSBANNERLAYOUT);
    LAYOUT_ID_MAP.put(R.layout.device_settings_dialog_invite_comment, LAYOUT_DEVICESETTINGSDIALOGINVITECOMMENT);
    LAYOUT_ID_MAP.put(R.layout.device_settings_dialog_record_share, LAYOUT_DEVICESETTINGSDIALOGRECORDSHARE);
    LAYOUT_ID_MAP.put(R.layout.device_settings_dialog_spker_rename, LAYOUT_DEVICESETTINGSDIALOGSPKERRENAME);
    LAYOUT_ID_MAP.put(R.layout.device_settings_equalizer_seek_bar_item, LAYOUT_DEVICESETTINGSEQUALIZERSEEKBARITEM);
    LAYOUT_ID_MAP.put(R.layout.device_settings_fragment_audio_trans, LAYOUT_DEVICESETTINGSFRAGMENTAUDIOTRANS);
    LAYOUT_ID_MAP.put(R.layout.device_settings_fragment_check_update, LAYOUT_DEVICESETTINGSFRAGMENTCHECKUPDATE);
    LAYOUT_ID_MAP.put(R.layout.device_settings_fragment_customized_eq, LAYOUT_DEVICESETTINGSFRAGMENTCUSTOMIZEDEQ);
    LAYOUT_ID_MAP.put(R.layout.device_settings_fragment_device_info, LAYOUT_DEVICESETTINGSFRAGMENTDEVICEINFO);
    LAYOUT_ID_MAP.put(R.layout.device_settings_fragment_device_settings, LAYOUT_DEVICESETTINGSFRAGMENTDEVICESETTINGS);
    LAYOUT_ID_MAP.put(R.layout.device_settings_fragment_ear_canal_detection, LAYOUT_DEVICESETTINGSFRAGMENTEARCANALDETECTION);
    LAYOUT_ID_MAP.put(R.layout.device_settings_fragment_find_device, LAYOUT_DEVICESETTINGSFRAGMENTFINDDEVICE);
    LAYOUT_ID_MAP.put(R.layout.device_settings_fragment_fit_detection, LAYOUT_DEVICESETTINGSFRAGMENTFITDETECTION);
    LAYOUT_ID_MAP.put(R.layout.device_settings_fragment_gesture, LAYOUT_DEVICESETTINGSFRAGMENTGESTURE);
    LAYOUT_ID_MAP.put(R.layout.device_settings_fragment_gesture_long_press, LAYOUT_DEVICESETTINGSFRAGMENTGESTURELONGPRESS);
    LAYOUT_ID_MAP.put(R.layout.device_settings_fragment_laboratory, LAYOUT_DEVICESETTINGSFRAGMENTLABORATORY);
    LAYOUT_ID_MAP.put(R.layout.device_settings_fragment_personal_skin, LAYOUT_DEVICESETTINGSFRAGMENTPERSONALSKIN);
    LAYOUT_ID_MAP.put(R.layout.device_settings_fragment_set_more, LAYOUT_DEVICESETTINGSFRAGMENTSETMORE);
    LAYOUT_ID_MAP.put(R.layout.device_settings_fragment_skin_detail, LAYOUT_DEVICESETTINGSFRAGMENTSKINDETAIL);
    LAYOUT_ID_MAP.put(R.layout.device_settings_fragment_trans_operation, LAYOUT_DEVICESETTINGSFRAGMENTTRANSOPERATION);
    LAYOUT_ID_MAP.put(R.layout.device_settings_headset_list_fragment, LAYOUT_DEVICESETTINGSHEADSETLISTFRAGMENT);
    LAYOUT_ID_MAP.put(R.layout.device_settings_item_device_card_item, LAYOUT_DEVICESETTINGSITEMDEVICECARDITEM);
    LAYOUT_ID_MAP.put(R.layout.device_settings_item_find_device, LAYOUT_DEVICESETTINGSITEMFINDDEVICE);
    LAYOUT_ID_MAP.put(R.layout.device_settings_item_function_layout, LAYOUT_DEVICESETTINGSITEMFUNCTIONLAYOUT);
    LAYOUT_ID_MAP.put(R.layout.device_settings_item_main_device_info, LAYOUT_DEVICESETTINGSITEMMAINDEVICEINFO);
    LAYOUT_ID_MAP.put(R.layout.device_settings_item_noise_reduction, LAYOUT_DEVICESETTINGSITEMNOISEREDUCTION);
    LAYOUT_ID_MAP.put(R.layout.device_settings_layout_battery, LAYOUT_DEVICESETTINGSLAYOUTBATTERY);
    LAYOUT_ID_MAP.put(R.layout.device_settings_layout_device_card_item_view, LAYOUT_DEVICESETTINGSLAYOUTDEVICECARDITEMVIEW);
    LAYOUT_ID_MAP.put(R.layout.device_settings_layout_noise_redution, LAYOUT_DEVICESETTINGSLAYOUTNOISEREDUTION);
    LAYOUT_ID_MAP.put(R.layout.device_settings_layout_setting_header, LAYOUT_DEVICESETTINGSLAYOUTSETTINGHEADER);
    LAYOUT_ID_MAP.put(R.layout.device_settings_layout_title_spinner_item, LAYOUT_DEVICESETTINGSLAYOUTTITLESPINNERITEM);
    LAYOUT_ID_MAP.put(R.layout.device_settings_layout_update_progress, LAYOUT_DEVICESETTINGSLAYOUTUPDATEPROGRESS);
    LAYOUT_ID_MAP.put(R.layout.device_settings_mobilephone_list_fragment, LAYOUT_DEVICESETTINGSMOBILEPHONELISTFRAGMENT);
    LAYOUT_ID_MAP.put(R.layout.device_settings_record_download_item, LAYOUT_DEVICESETTINGSRECORDDOWNLOADITEM);
    LAYOUT_ID_MAP.put(R.layout.device_settings_record_list_activity, LAYOUT_DEVICESETTINGSRECORDLISTACTIVITY);
    LAYOUT_ID_MAP.put(R.layout.device_settings_record_list_item, LAYOUT_DEVICESETTINGSRECORDLISTITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
    // SparseIntArray.get returns 0 for a key it does not hold, so 0 means the layout does not
    // belong to this mapper. That is why the local ids start at 1. Returning null here, instead of
    // throwing, lets the caller try another mapper.
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout it was inflated from, in the form "layout/<name>_0".
      // That string decides which binding class is built.
      final Object tag = view.getTag();
      // A layout this mapper knows whose root view has no tag fails hard here, instead of
      // returning null. Null is kept for layouts that are not this mapper's.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. A known layout id paired with any other tag
      // throws IllegalArgumentException, so a view is never bound with the wrong binding class.
      switch(localizedLayoutId) {
        case  LAYOUT_DEVICESETTINGSACTIVITIESDIALOG: {
          if ("layout/device_settings_activities_dialog_0".equals(tag)) {
            return new DeviceSettingsActivitiesDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_activities_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSACTIVITYCONTENTEDIT: {
          if ("layout/device_settings_activity_content_edit_0".equals(tag)) {
            return new DeviceSettingsActivityContentEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_activity_content_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSACTIVITYRECORDEDIT: {
          if ("layout/device_settings_activity_record_edit_0".equals(tag)) {
            return new DeviceSettingsActivityRecordEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_activity_record_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSACTIVITYSOUNDEFFECT: {
          if ("layout/device_settings_activity_soundeffect_0".equals(tag)) {
            return new DeviceSettingsActivitySoundeffectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_activity_soundeffect is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSACTIVITYSPATIALAUDIO: {
          if ("layout/device_settings_activity_spatial_audio_0".equals(tag)) {
            return new DeviceSettingsActivitySpatialAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_activity_spatial_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSACTIVITYSUMMARY: {
          if ("layout/device_settings_activity_summary_0".equals(tag)) {
            return new DeviceSettingsActivitySummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_activity_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSADAPTERSKINITEM: {
          if ("layout/device_settings_adapter_skin_item_0".equals(tag)) {
            return new DeviceSettingsAdapterSkinItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_adapter_skin_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSBANNERLAYOUT: {
          if ("layout/device_settings_banner_layout_0".equals(tag)) {
            return new DeviceSettingsBannerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_banner_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSDIALOGINVITECOMMENT: {
          if ("layout/device_settings_dialog_invite_comment_0".equals(tag)) {
            return new DeviceSettingsDialogInviteCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_dialog_invite_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSDIALOGRECORDSHARE: {
          if ("layout/device_settings_dialog_record_share_0".equals(tag)) {
            return new DeviceSettingsDialogRecordShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_dialog_record_share is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSDIALOGSPKERRENAME: {
          if ("layout/device_settings_dialog_spker_rename_0".equals(tag)) {
            return new DeviceSettingsDialogSpkerRenameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_dialog_spker_rename is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSEQUALIZERSEEKBARITEM: {
          if ("layout/device_settings_equalizer_seek_bar_item_0".equals(tag)) {
            return new DeviceSettingsEqualizerSeekBarItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_equalizer_seek_bar_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSFRAGMENTAUDIOTRANS: {
          if ("layout/device_settings_fragment_audio_trans_0".equals(tag)) {
            return new DeviceSettingsFragmentAudioTransBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_fragment_audio_trans is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSFRAGMENTCHECKUPDATE: {
          if ("layout/device_settings_fragment_check_update_0".equals(tag)) {
            return new DeviceSettingsFragmentCheckUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_fragment_check_update is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSFRAGMENTCUSTOMIZEDEQ: {
          if ("layout/device_settings_fragment_customized_eq_0".equals(tag)) {
            return new DeviceSettingsFragmentCustomizedEqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_fragment_customized_eq is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSFRAGMENTDEVICEINFO: {
          if ("layout/device_settings_fragment_device_info_0".equals(tag)) {
            return new DeviceSettingsFragmentDeviceInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_fragment_device_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSFRAGMENTDEVICESETTINGS: {
          if ("layout/device_settings_fragment_device_settings_0".equals(tag)) {
            return new DeviceSettingsFragmentDeviceSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_fragment_device_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSFRAGMENTEARCANALDETECTION: {
          if ("layout/device_settings_fragment_ear_canal_detection_0".equals(tag)) {
            return new DeviceSettingsFragmentEarCanalDetectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_fragment_ear_canal_detection is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSFRAGMENTFINDDEVICE: {
          if ("layout/device_settings_fragment_find_device_0".equals(tag)) {
            return new DeviceSettingsFragmentFindDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_fragment_find_device is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSFRAGMENTFITDETECTION: {
          if ("layout/device_settings_fragment_fit_detection_0".equals(tag)) {
            return new DeviceSettingsFragmentFitDetectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_fragment_fit_detection is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSFRAGMENTGESTURE: {
          if ("layout/device_settings_fragment_gesture_0".equals(tag)) {
            return new DeviceSettingsFragmentGestureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_fragment_gesture is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSFRAGMENTGESTURELONGPRESS: {
          if ("layout/device_settings_fragment_gesture_long_press_0".equals(tag)) {
            return new DeviceSettingsFragmentGestureLongPressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_fragment_gesture_long_press is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSFRAGMENTLABORATORY: {
          if ("layout/device_settings_fragment_laboratory_0".equals(tag)) {
            return new DeviceSettingsFragmentLaboratoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_fragment_laboratory is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSFRAGMENTPERSONALSKIN: {
          if ("layout/device_settings_fragment_personal_skin_0".equals(tag)) {
            return new DeviceSettingsFragmentPersonalSkinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_fragment_personal_skin is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSFRAGMENTSETMORE: {
          if ("layout/device_settings_fragment_set_more_0".equals(tag)) {
            return new DeviceSettingsFragmentSetMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_fragment_set_more is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSFRAGMENTSKINDETAIL: {
          if ("layout/device_settings_fragment_skin_detail_0".equals(tag)) {
            return new DeviceSettingsFragmentSkinDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_fragment_skin_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSFRAGMENTTRANSOPERATION: {
          if ("layout/device_settings_fragment_trans_operation_0".equals(tag)) {
            return new DeviceSettingsFragmentTransOperationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_fragment_trans_operation is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSHEADSETLISTFRAGMENT: {
          if ("layout/device_settings_headset_list_fragment_0".equals(tag)) {
            return new DeviceSettingsHeadsetListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_headset_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSITEMDEVICECARDITEM: {
          if ("layout/device_settings_item_device_card_item_0".equals(tag)) {
            return new DeviceSettingsItemDeviceCardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_item_device_card_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSITEMFINDDEVICE: {
          if ("layout/device_settings_item_find_device_0".equals(tag)) {
            return new DeviceSettingsItemFindDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_item_find_device is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSITEMFUNCTIONLAYOUT: {
          if ("layout/device_settings_item_function_layout_0".equals(tag)) {
            return new DeviceSettingsItemFunctionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_item_function_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSITEMMAINDEVICEINFO: {
          if ("layout/device_settings_item_main_device_info_0".equals(tag)) {
            return new DeviceSettingsItemMainDeviceInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_item_main_device_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSITEMNOISEREDUCTION: {
          if ("layout/device_settings_item_noise_reduction_0".equals(tag)) {
            return new DeviceSettingsItemNoiseReductionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_item_noise_reduction is invalid. Received: " + tag);
        }
        // This layout and the next two use a binding constructor that takes an array of root
        // views. The single view is wrapped in a one-element array so both getDataBinder overloads
        // end in the same constructor.
        case  LAYOUT_DEVICESETTINGSLAYOUTBATTERY: {
          if ("layout/device_settings_layout_battery_0".equals(tag)) {
            return new DeviceSettingsLayoutBatteryBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for device_settings_layout_battery is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSLAYOUTDEVICECARDITEMVIEW: {
          if ("layout/device_settings_layout_device_card_item_view_0".equals(tag)) {
            return new DeviceSettingsLayoutDeviceCardItemViewBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for device_settings_layout_device_card_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSLAYOUTNOISEREDUTION: {
          if ("layout/device_settings_layout_noise_redution_0".equals(tag)) {
            return new DeviceSettingsLayoutNoiseRedutionBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for device_settings_layout_noise_redution is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSLAYOUTSETTINGHEADER: {
          if ("layout/device_settings_layout_setting_header_0".equals(tag)) {
            return new DeviceSettingsLayoutSettingHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_layout_setting_header is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSLAYOUTTITLESPINNERITEM: {
          if ("layout/device_settings_layout_title_spinner_item_0".equals(tag)) {
            return new DeviceSettingsLayoutTitleSpinnerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_layout_title_spinner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSLAYOUTUPDATEPROGRESS: {
          if ("layout/device_settings_layout_update_progress_0".equals(tag)) {
            return new DeviceSettingsLayoutUpdateProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_layout_update_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSMOBILEPHONELISTFRAGMENT: {
          if ("layout/device_settings_mobilephone_list_fragment_0".equals(tag)) {
            return new DeviceSettingsMobilephoneListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_mobilephone_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSRECORDDOWNLOADITEM: {
          if ("layout/device_settings_record_download_item_0".equals(tag)) {
            return new DeviceSettingsRecordDownloadItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_record_download_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSRECORDLISTACTIVITY: {
          if ("layout/device_settings_record_list_activity_0".equals(tag)) {
            return new DeviceSettingsRecordListActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_record_list_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSRECORDLISTITEM: {
          if ("layout/device_settings_record_list_item_0".equals(tag)) {
            return new DeviceSettingsRecordListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_record_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in LAYOUT_ID_MAP, since every case either returns or
    // throws. The local id range 1..43 is fully covered by the switch.
    return null;
  }

  /**
   * Builds a binding for a layout whose inflation gave several root views. Only the three layouts
   * built from a View[] in the single-view method are handled here. Any other layout of this
   * module falls out of the switch and returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array gives null before any lookup. This check is what makes views[0] below
    // safe to read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked. The other views in the array are passed to the
      // binding as they are.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // These cases repeat the tag strings of the matching cases in the single-view method. A
        // rename must change both places.
        case  LAYOUT_DEVICESETTINGSLAYOUTBATTERY: {
          if ("layout/device_settings_layout_battery_0".equals(tag)) {
            return new DeviceSettingsLayoutBatteryBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for device_settings_layout_battery is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSLAYOUTDEVICECARDITEMVIEW: {
          if ("layout/device_settings_layout_device_card_item_view_0".equals(tag)) {
            return new DeviceSettingsLayoutDeviceCardItemViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for device_settings_layout_device_card_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSLAYOUTNOISEREDUTION: {
          if ("layout/device_settings_layout_noise_redution_0".equals(tag)) {
            return new DeviceSettingsLayoutNoiseRedutionBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for device_settings_layout_noise_redution is invalid. Received: " + tag);
        }
      }
    }
    // Also returned for a known layout that has no multi-root constructor, such as
    // device_settings_fragment_gesture.
    return null;
  }

  /**
   * Reverse of the tag check: turns a tag string such as "layout/device_settings_layout_battery_0"
   * back into its R.layout id. A null tag gives 0, and so does a tag this mapper does not know, so
   * callers test for 0, not for null.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The boxed Integer is unboxed only after the null test. Unboxing a missing key directly would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a local binding-variable id into its name using InnerBrLookup. An id outside 0..6 gives
   * null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the libraries and modules this module depends on, so their layouts can be
   * bound as well. This class only answers for the device_settings_* layouts above. The capacity
   * of 20 matches the twenty mappers added below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(20);
    // Each entry is a new instance every time this method runs. Nothing here caches the list, so
    // callers that need one shared set keep the result themselves.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mi.earphone.bluetoothsdk.DataBinderMapperImpl());
    result.add(new com.mi.earphone.device.manager.export.DataBinderMapperImpl());
    result.add(new com.mi.earphone.login.export.DataBinderMapperImpl());
    result.add(new com.mi.earphone.main.export.DataBinderMapperImpl());
    result.add(new com.mi.earphone.mine.export.DataBinderMapperImpl());
    result.add(new com.mi.earphone.schema.export.DataBinderMapperImpl());
    result.add(new com.mi.earphone.settings.export.DataBinderMapperImpl());
    result.add(new com.mi.earphone.statistics.export.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.account.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.cache.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.common.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.component.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.database.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.feedback.export.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.net.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.resource.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.ui.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.webview.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.widget.DataBinderMapperImpl());
    return result;
  }

  /**
   * Variable-id to name table used by convertBrIdToString. The capacity of 7 matches the seven
   * entries.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Id 0 is "_all", which stands for every variable at once. Ids 1..6 are the variable names
      // in alphabetical order, so adding a name in the middle shifts the ids that follow.
      sKeys.put(0, "_all");
      sKeys.put(1, "device");
      sKeys.put(2, "item");
      sKeys.put(3, "mViewModel");
      sKeys.put(4, "model");
      sKeys.put(5, "noiseDevice");
      sKeys.put(6, "viewModel");
    }
  }

  /**
   * Tag string to R.layout id table used by getLayoutId. Its keys must be the same strings the
   * switch cases in getDataBinder compare against. Otherwise a tag could resolve to a layout id
   * whose binding then rejects that same tag. The capacity of 43 matches the entry count and
   * LAYOUT_ID_MAP.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(43);

    static {
      // The "_0" suffix is part of each key. A tag without it finds nothing and gives 0.
      sKeys.put("layout/device_settings_activities_dialog_0", R.layout.device_settings_activities_dialog);
      sKeys.put("layout/device_settings_activity_content_edit_0", R.layout.device_settings_activity_content_edit);
      sKeys.put("layout/device_settings_activity_record_edit_0", R.layout.device_settings_activity_record_edit);
      sKeys.put("layout/device_settings_activity_soundeffect_0", R.layout.device_settings_activity_soundeffect);
      sKeys.put("layout/device_settings_activity_spatial_audio_0", R.layout.device_settings_activity_spatial_audio);
      sKeys.put("layout/device_settings_activity_summary_0", R.layout.device_settings_activity_summary);
      sKeys.put("layout/device_settings_adapter_skin_item_0", R.layout.device_settings_adapter_skin_item);
      sKeys.put("layout/device_settings_banner_layout_0", R.layout.device_settings_banner_layout);
      sKeys.put("layout/device_settings_dialog_invite_comment_0", R.layout.device_settings_dialog_invite_comment);
      sKeys.put("layout/device_settings_dialog_record_share_0", R.layout.device_settings_dialog_record_share);
      sKeys.put("layout/device_settings_dialog_spker_rename_0", R.layout.device_settings_dialog_spker_rename);
      sKeys.put("layout/device_settings_equalizer_seek_bar_item_0", R.layout.device_settings_equalizer_seek_bar_item);
      sKeys.put("layout/device_settings_fragment_audio_trans_0", R.layout.device_settings_fragment_audio_trans);
      sKeys.put("layout/device_settings_fragment_check_update_0", R.layout.device_settings_fragment_check_update);
      sKeys.put("layout/device_settings_fragment_customized_eq_0", R.layout.device_settings_fragment_customized_eq);
      sKeys.put("layout/device_settings_fragment_device_info_0", R.layout.device_settings_fragment_device_info);
      sKeys.put("layout/device_settings_fragment_device_settings_0", R.layout.device_settings_fragment_device_settings);
      sKeys.put("layout/device_settings_fragment_ear_canal_detection_0", R.layout.device_settings_fragment_ear_canal_detection);
      sKeys.put("layout/device_settings_fragment_find_device_0", R.layout.device_settings_fragment_find_device);
      sKeys.put("layout/device_settings_fragment_fit_detection_0", R.layout.device_settings_fragment_fit_detection);
      sKeys.put("layout/device_settings_fragment_gesture_0", R.layout.device_settings_fragment_gesture);
      sKeys.put("layout/device_settings_fragment_gesture_long_press_0", R.layout.device_settings_fragment_gesture_long_press);
      sKeys.put("layout/device_settings_fragment_laboratory_0", R.layout.device_settings_fragment_laboratory);
      sKeys.put("layout/device_settings_fragment_personal_skin_0", R.layout.device_settings_fragment_personal_skin);
      sKeys.put("layout/device_settings_fragment_set_more_0", R.layout.device_settings_fragment_set_more);
      sKeys.put("layout/device_settings_fragment_skin_detail_0", R.layout.device_settings_fragment_skin_detail);
      sKeys.put("layout/device_settings_fragment_trans_operation_0", R.layout.device_settings_fragment_trans_operation);
      sKeys.put("layout/device_settings_headset_list_fragment_0", R.layout.device_settings_headset_list_fragment);
      sKeys.put("layout/device_settings_item_device_card_item_0", R.layout.device_settings_item_device_card_item);
      sKeys.put("layout/device_settings_item_find_device_0", R.layout.device_settings_item_find_device);
      sKeys.put("layout/device_settings_item_function_layout_0", R.layout.device_settings_item_function_layout);
      sKeys.put("layout/device_settings_item_main_device_info_0", R.layout.device_settings_item_main_device_info);
      sKeys.put("layout/device_settings_item_noise_reduction_0", R.layout.device_settings_item_noise_reduction);
      // The three entries from here differ from the rest only in being bindable from a View[].
      // Their tags still follow the same "layout/<name>_0" form.
      sKeys.put("layout/device_settings_layout_battery_0", R.layout.device_settings_layout_battery);
      sKeys.put("layout/device_settings_layout_device_card_item_view_0", R.layout.device_settings_layout_device_card_item_view);
      sKeys.put("layout/device_settings_layout_noise_redution_0", R.layout.device_settings_layout_noise_redution);
      sKeys.put("layout/device_settings_layout_setting_header_0", R.layout.device_settings_layout_setting_header);
      sKeys.put("layout/device_settings_layout_title_spinner_item_0", R.layout.device_settings_layout_title_spinner_item);
      sKeys.put("layout/device_settings_layout_update_progress_0", R.layout.device_settings_layout_update_progress);
      sKeys.put("layout/device_settings_mobilephone_list_fragment_0", R.layout.device_settings_mobilephone_list_fragment);
      sKeys.put("layout/device_settings_record_download_item_0", R.layout.device_settings_record_download_item);
      sKeys.put("layout/device_settings_record_list_activity_0", R.layout.device_settings_record_list_activity);
      sKeys.put("layout/device_settings_record_list_item_0", R.layout.device_settings_record_list_item);
    }
  }
}
