/*
 * Turns Android layout resource ids and root-view tags into the binding objects for this module's
 * layouts. A bind request takes two steps. LAYOUT_ID_MAP turns an R.layout id into a small local
 * constant. A switch on that constant then checks the root view's tag and constructs the matching
 * BindingImpl class. getLayoutId runs the reverse path, from a tag string to an R.layout id,
 * through InnerLayoutIdLookup, and convertBrIdToString names binding-variable ids through
 * InnerBrLookup. All three tables are static and filled once in class initializers, so every
 * instance shares them and this class only reads them afterward.
 */
package com.mi.earphone.settings;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.databinding.DeviceSettingsActivitiesDialogBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsActivityContentEditBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsActivityRealtimeRecordEditBindingImpl;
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
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentRecordListBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsRecordListItemBindingImpl;

import com.mi.earphone.settings.databinding.DeviceSettingsDialogAudioMeetingSelectTypeBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsDialogAudioMeetingSettingBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsDialogAudioSelectTypeBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsDialogFaceToFaceSelectLanguageBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsDialogRealtimeSelectLanguageBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsDialogSelectLanguageBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsSimultaneousListItemBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsDialogRecordSceneBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsDialogRecycleviewBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsDialogTranslateBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsDialogTranslateSaveBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsDialogTranslateSelectTypeBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsDialogTranslateSettingBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsDilaogAudioMeetingGuideBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsDilaogFaceToFaceGuideBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsEarboxSoundItemBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsFaceToFaceSettingDialogBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentAudioFaceToFaceTranslateBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentAudioMeetingBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentAudioRealtimeTransTextBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentAudioRealtimeTranslateBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentAudioRecordBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsRecordGuideBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsTalkListWithTranslationItemBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentRecordDetailTitleBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentAudioRecordResultBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentAudioTranslationBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentAudioRecordGuideBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentRecordSettingBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsAudioRecordGuideItemBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentFaceToFaceTranslateBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentGestureBoneConductionBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentGestureSecondPageBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentSimultaneousBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentSimultaneousDetailBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentSimultaneousDetailTitleBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentSoundListBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentSportSettingsBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentSummaryTranslationBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentTranslateBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentTranslateHistoryBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentTranslateSettingBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentTranslationOperationBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentUsbBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentUsbGestureBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentXiaoAiSelectPlaySourceBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentXiaoAiSettingsBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsHeadsetRecordTimeTipViewBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsItemApplistNotificaitonTtsBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsItemRecordGuideBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsItemTranslationLanguageBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsItemXiaoAiPlaySoucerBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsItemXiaoAiPlaySoucerTitleBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsItemXiaoaiDurationBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsItemXiaoaiVoiceToneBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsLayoutSummaryEndViewBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsLayoutTitleFaceToFaceFragmentBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsLayoutTitleSimultaneousFragmentBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsLayoutTitleTranslateFragmentBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsListItemSingleBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsTalkListWithTranslationRightItemBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsTalkListWithTranslationLeftItemBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsTalkListLeftItemBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsTalkListRightItemBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsTranslateHistoryItemBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsVolumeControlItemBindingImpl;
import com.mi.earphone.settings.databinding.LayoutTestEndBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentEarboxSoundBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentPersonalAudioBindingImpl;
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentNotificationTtsBindingImpl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper and overrides both getDataBinder forms, getLayoutId,
 * convertBrIdToString and collectDependencies. It declares no instance fields, so separate
 * instances return the same results for the same input. The only allocation per call, besides
 * bindings, is the new list and mapper objects that collectDependencies builds.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids are switch keys, not resource ids. Zero is not used because LAYOUT_ID_MAP.get
   * returns 0 for an R.layout id it does not hold, and getDataBinder treats any value not above 0
   * as unknown. Each constant must differ from every other one. The switches enforce this, because
   * Java rejects duplicate case labels at compile time.
   */
  public static final int LAYOUT_DEVICESETTINGSACTIVITIESDIALOG = 1;

  /**
   * Value 2. The next constant jumps to 140, so the values are unique but not contiguous. Nothing
   * here needs them to be contiguous, because they are only compared as case labels and never used
   * as an array index or loop bound.
   */
  public static final int LAYOUT_DEVICESETTINGSACTIVITYCONTENTEDIT = 2;
  /**
   * 140 sits well above the 1..102 run. LAYOUT_ID_MAP pairs it with
   * R.layout.device_settings_activity_realtime_record_edit. Its case in getDataBinder accepts only
   * the tag layout/device_settings_activity_realtime_record_edit_0.
   */
  public static final int LAYOUT_DEVICESETTINGSACTIVITYREALTIMERECORDEDIT = 140;

  /**
   * The small run resumes at 3. Because of the 140 just above, a layout's id cannot be worked out
   * from its position in this list. Read the constant itself before reusing or adding a value.
   */
  public static final int LAYOUT_DEVICESETTINGSACTIVITYRECORDEDIT = 3;

  public static final int LAYOUT_DEVICESETTINGSACTIVITYSOUNDEFFECT = 4;

  public static final int LAYOUT_DEVICESETTINGSACTIVITYSPATIALAUDIO = 5;

  public static final int LAYOUT_DEVICESETTINGSACTIVITYSUMMARY = 6;

  public static final int LAYOUT_DEVICESETTINGSADAPTERSKINITEM = 7;

  /**
   * Value 8. Local ids carry no ordering meaning at runtime, so a constant's value has no effect
   * on which binding class is chosen. Only the pairing in LAYOUT_ID_MAP and the matching case
   * label do.
   */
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

  /**
   * Value 34. This is one of three layouts whose binding class is constructed with a View array.
   * The single-view getDataBinder wraps the view for it, and the array overload handles it as
   * well.
   */
  public static final int LAYOUT_DEVICESETTINGSLAYOUTBATTERY = 34;

  /**
   * Value 35, the second of the three layouts that the View[] overload of getDataBinder also
   * accepts.
   */
  public static final int LAYOUT_DEVICESETTINGSLAYOUTDEVICECARDITEMVIEW = 35;

  /**
   * Value 36, the third layout handled by both getDataBinder overloads. Its name keeps the
   * spelling noise_redution, which must match the resource name and the tag literal exactly.
   */
  public static final int LAYOUT_DEVICESETTINGSLAYOUTNOISEREDUTION = 36;

  public static final int LAYOUT_DEVICESETTINGSLAYOUTSETTINGHEADER = 37;

  public static final int LAYOUT_DEVICESETTINGSLAYOUTTITLESPINNERITEM = 38;

  public static final int LAYOUT_DEVICESETTINGSLAYOUTUPDATEPROGRESS = 39;

  public static final int LAYOUT_DEVICESETTINGSMOBILEPHONELISTFRAGMENT = 40;

  public static final int LAYOUT_DEVICESETTINGSRECORDDOWNLOADITEM = 41;

  public static final int LAYOUT_DEVICESETTINGSRECORDLISTACTIVITY = 42;
  /**
   * 201 stands alone between 42 and 43. A lookup of R.layout.device_settings_fragment_record_list
   * yields 201. The matching case in getDataBinder is placed right after the record list activity
   * case, not by numeric order.
   */
  public static final int LAYOUT_DEVICESETTINGSFRAGMENTRECORDLIST = 201;

  public static final int LAYOUT_DEVICESETTINGSRECORDLISTITEM = 43;
  /**
   * From here the constants are packed without blank lines and run 44 through 58 in order. Ids
   * from outside the run, such as 150 and 131, are set in among them.
   */
  public static final int LAYOUT_DEVICESETTINGSDIALOGAUDIOMEETINGSELECTTYPE = 44;
  public static final int LAYOUT_DEVICESETTINGSDIALOGAUDIOSELECTTYPE = 45;
  public static final int LAYOUT_DEVICESETTINGSDIALOGFACETOFACESELECTLANGUAGE = 46;
  public static final int LAYOUT_DEVICESETTINGSDIALOGREALTIMESELECTLANGUAGE = 47;
  public static final int LAYOUT_DEVICESETTINGSDIALOGRECORDSCENE = 48;
  public static final int LAYOUT_DEVICESETTINGSDIALOGRECYCLEVIEW = 49;
  public static final int LAYOUT_DEVICESETTINGSDIALOGSELECTLANGUAGE = 50;
  public static final int LAYOUT_DEVICESETTINGSDIALOGTRANSLATE = 51;
  public static final int LAYOUT_DEVICESETTINGSDIALOGTRANSLATESAVE = 52;
  public static final int LAYOUT_DEVICESETTINGSDIALOGTRANSLATESELECTTYPE = 53;
  public static final int LAYOUT_DEVICESETTINGSDIALOGTRANSLATESETTING = 54;
  public static final int LAYOUT_DEVICESETTINGSDILAOGAUDIOMEETINGGUIDE = 55;
  public static final int LAYOUT_DEVICESETTINGSDILAOGFACETOFACEGUIDE = 56;
  public static final int LAYOUT_DEVICESETTINGSEARBOXSOUNDITEM = 57;
  public static final int LAYOUT_DEVICESETTINGSFACETOFACESETTINGDIALOG = 58;

  /**
   * 150 is another value outside the run. It is declared after 58 and before 59, and it is put
   * into LAYOUT_ID_MAP just after the 58 entry. Its case in the switch comes after the 57 case and
   * before the 58 case.
   */
  public static final int LAYOUT_DEVICESETTINGSDIALOGAUDIOMEETINGSETTING = 150;
  public static final int LAYOUT_DEVICESETTINGSFRAGMENTAUDIOFACETOFACETRANSLATE = 59;
  public static final int LAYOUT_DEVICESETTINGSFRAGMENTAUDIOMEETING = 60;
  public static final int LAYOUT_DEVICESETTINGSFRAGMENTAUDIOREALTIMETRANSTEXT = 61;
  public static final int LAYOUT_DEVICESETTINGSFRAGMENTAUDIOREALTIMETRANSLATE = 62;
  public static final int LAYOUT_DEVICESETTINGSFRAGMENTAUDIORECORD = 63;
  /**
   * Value 64. Its case in getDataBinder sits after the 320 and 321 cases rather than next to 63.
   * Only the label value matters for matching.
   */
  public static final int LAYOUT_DEVICESETTINGSFRAGMENTAUDIORECORDGUIDE = 64;
  public static final int LAYOUT_DEVICESETTINGSFRAGMENTFACETOFACETRANSLATE = 65;
  public static final int LAYOUT_DEVICESETTINGSFRAGMENTGESTUREBONECONDUCTION = 66;
  public static final int LAYOUT_DEVICESETTINGSFRAGMENTGESTURESECONDPAGE = 67;
  public static final int LAYOUT_DEVICESETTINGSFRAGMENTSIMULTANEOUS = 68;
  public static final int LAYOUT_DEVICESETTINGSFRAGMENTSIMULTANEOUSDETAIL = 69;
  public static final int LAYOUT_DEVICESETTINGSFRAGMENTSIMULTANEOUSDETAILTITLE = 70;
  public static final int LAYOUT_DEVICESETTINGSFRAGMENTSOUNDLIST = 71;
  public static final int LAYOUT_DEVICESETTINGSFRAGMENTSPORTSETTINGS = 72;
  public static final int LAYOUT_DEVICESETTINGSFRAGMENTSUMMARYTRANSLATION = 73;
  public static final int LAYOUT_DEVICESETTINGSFRAGMENTTRANSLATE = 74;
  public static final int LAYOUT_DEVICESETTINGSFRAGMENTTRANSLATEHISTORY = 75;
  public static final int LAYOUT_DEVICESETTINGSFRAGMENTTRANSLATESETTING = 76;
  public static final int LAYOUT_DEVICESETTINGSFRAGMENTTRANSLATIONOPERATION = 77;
  public static final int LAYOUT_DEVICESETTINGSFRAGMENTUSB = 78;
  public static final int LAYOUT_DEVICESETTINGSFRAGMENTUSBGESTURE = 79;
  public static final int LAYOUT_DEVICESETTINGSFRAGMENTXIAOAISELECTPLAYSOURCE = 80;
  public static final int LAYOUT_DEVICESETTINGSFRAGMENTXIAOAISETTINGS = 81;
  public static final int LAYOUT_DEVICESETTINGSHEADSETRECORDTIMETIPVIEW = 82;
  public static final int LAYOUT_DEVICESETTINGSITEMAPPLISTNOTIFICAITONTTS = 83;
  public static final int LAYOUT_DEVICESETTINGSITEMRECORDGUIDE = 84;
  public static final int LAYOUT_DEVICESETTINGSITEMTRANSLATIONLANGUAGE = 85;
  public static final int LAYOUT_DEVICESETTINGSITEMXIAOAIPLAYSOUCER = 86;
  public static final int LAYOUT_DEVICESETTINGSITEMXIAOAIPLAYSOUCERTITLE = 87;
  public static final int LAYOUT_DEVICESETTINGSITEMXIAOAIDURATION = 88;
  public static final int LAYOUT_DEVICESETTINGSITEMXIAOAIVOICETONE = 89;
  public static final int LAYOUT_DEVICESETTINGSLAYOUTSUMMARYENDVIEW = 90;
  public static final int LAYOUT_DEVICESETTINGSLAYOUTTITLEFACETOFACEFRAGMENT = 91;
  public static final int LAYOUT_DEVICESETTINGSLAYOUTTITLESIMULTANEOUSFRAGMENT = 92;
  /**
   * 131 is placed between 92 and 93. The id it maps to is
   * R.layout.device_settings_simultaneous_list_item, whose switch case comes right after the 91
   * case and before the 92 case.
   */
  public static final int LAYOUT_DEVICESETTINGSSIMULTANEOUSLISTITEM = 131;
  public static final int LAYOUT_DEVICESETTINGSLAYOUTTITLETRANSLATEFRAGMENT = 93;
  public static final int LAYOUT_DEVICESETTINGSLISTITEMSINGLE = 94;
  public static final int LAYOUT_DEVICESETTINGSRECORDGUIDE = 95;
  public static final int LAYOUT_DEVICESETTINGSTALKLISTWITHTRANSLATIONRIGHTITEM = 96;
  public static final int LAYOUT_DEVICESETTINGSTRANSLATEHISTORYITEM = 97;
  public static final int LAYOUT_DEVICESETTINGSVOLUMECONTROLITEM = 98;
  /**
   * Value 99. Unlike every other constant, this one lacks the DEVICESETTINGS part because its
   * layout is named layout_test_end. Its tag literal is correspondingly layout/layout_test_end_0.
   */
  public static final int LAYOUT_LAYOUTTESTEND = 99;
  public static final int LAYOUT_DEVICESETTINGSFRAGMENTEARBOXSOUND = 100;
  public static final int LAYOUT_DEVICESETTINGSFRAGMENTPERSONALAUDIO = 101;

  /**
   * Value 102 is the top of the contiguous run 1..102. The remaining constants use the scattered
   * values 131, 140 to 143, 150, 201, 310 to 313, 320 and 321.
   */
  public static final int LAYOUT_DEVICESETTINGSFRAGMENTNOTIFICATIONTTS = 102;
  /**
   * 141 through 143 are a contiguous block declared together. They are also put into LAYOUT_ID_MAP
   * last, and their three cases close the single-view switch.
   */
  public static final int LAYOUT_DEVICESETTINGSTALKLISTWITHTRANSLATIONLEFTITEM = 141; // face-to-face translation
  public static final int LAYOUT_DEVICESETTINGSTALKLISTLEFTITEM = 142; // face-to-face translation
  public static final int LAYOUT_DEVICESETTINGSTALKLISTRIGHTITEM = 143; // face-to-face translation

  /**
   * Maps each R.layout id to the small local id used by the switch in getDataBinder. The capacity
   * of 101 matches the 101 entries put below. Every local id must be unique and greater than zero,
   * because 0 is what a missing key returns. A new layout needs a constant, an entry here, a case
   * in getDataBinder and an entry in InnerLayoutIdLookup, all kept in step.
   */
  public static final int LAYOUT_DEVICESETTINGSTALKLISTWITHTRANSLATIONITEM = 310;

  /**
   * 311 continues a 310..313 block. The four members of the block are put into LAYOUT_ID_MAP in
   * order 310, 311, 312, 313. InnerLayoutIdLookup adds their tags in a different order, which a
   * HashMap ignores.
   */
  public static final int LAYOUT_DEVICESETTINGSFRAGMENTRECORDDETAILTITLE = 311;

  /**
   * Value 312. R.layout.device_settings_fragment_audio_record_result maps here, and its case
   * expects layout/device_settings_fragment_audio_record_result_0.
   */
  public static final int LAYOUT_DEVICESETTINGSFRAGMENTAUDIORECORDRESULT = 312;

  /**
   * Value 313, the last of the 310 block. Like the others it is positive and unique, which is all
   * that LAYOUT_ID_MAP and the switch require.
   */
  public static final int LAYOUT_DEVICESETTINGSFRAGMENTAUDIOTRANSLATION = 313;

  /**
   * 320 starts a second high block, 320..321. As with 310..313, the gap between blocks carries no
   * meaning to the code.
   */
  public static final int LAYOUT_DEVICESETTINGSFRAGMENTRECORDSETTING = 320; // record settings and guide

  public static final int LAYOUT_DEVICESETTINGSAUDIORECORDGUIDEITEM = 321; // record settings and guide

  /**
   * Keys are R.layout ids and values are local ids. SparseIntArray keeps keys sorted and finds
   * them by binary search, and get with one argument returns 0 when the key is absent. The 99
   * passed in is only the starting capacity. The array grows as the 115 puts below go past it.
   */
  public static final SparseIntArray LAYOUT_ID_MAP = new SparseIntArray(99);

  static {
    // The static block runs once, when the class is initialized, so the map is full before any
    // method reads it. Each put pairs one resource id with one local constant. Putting the same
    // R.layout key twice would keep only the later value.
    LAYOUT_ID_MAP.put(R.layout.device_settings_activities_dialog, LAYOUT_DEVICESETTINGSACTIVITIESDIALOG);
    LAYOUT_ID_MAP.put(R.layout.device_settings_activity_content_edit, LAYOUT_DEVICESETTINGSACTIVITYCONTENTEDIT);
    // Maps a layout to 140. Put order does not matter, because SparseIntArray places each key in
    // sorted position whatever the order of insertion.
    LAYOUT_ID_MAP.put(R.layout.device_settings_activity_realtime_record_edit, LAYOUT_DEVICESETTINGSACTIVITYREALTIMERECORDEDIT);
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
    // Example: R.layout.device_settings_fragment_audio_trans maps to 13. getDataBinder then
    // reaches the 13 case and builds DeviceSettingsFragmentAudioTransBindingImpl once the tag
    // matches.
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
    // The battery, device card item view and noise redution layouts (34, 35, 36) are the only ones
    // that the View[] overload of getDataBinder can bind. Their presence here lets both overloads
    // resolve them.
    LAYOUT_ID_MAP.put(R.layout.device_settings_layout_battery, LAYOUT_DEVICESETTINGSLAYOUTBATTERY);
    LAYOUT_ID_MAP.put(R.layout.device_settings_layout_device_card_item_view, LAYOUT_DEVICESETTINGSLAYOUTDEVICECARDITEMVIEW);
    LAYOUT_ID_MAP.put(R.layout.device_settings_layout_noise_redution, LAYOUT_DEVICESETTINGSLAYOUTNOISEREDUTION);
    LAYOUT_ID_MAP.put(R.layout.device_settings_layout_setting_header, LAYOUT_DEVICESETTINGSLAYOUTSETTINGHEADER);
    LAYOUT_ID_MAP.put(R.layout.device_settings_layout_title_spinner_item, LAYOUT_DEVICESETTINGSLAYOUTTITLESPINNERITEM);
    LAYOUT_ID_MAP.put(R.layout.device_settings_layout_update_progress, LAYOUT_DEVICESETTINGSLAYOUTUPDATEPROGRESS);
    LAYOUT_ID_MAP.put(R.layout.device_settings_mobilephone_list_fragment, LAYOUT_DEVICESETTINGSMOBILEPHONELISTFRAGMENT);
    LAYOUT_ID_MAP.put(R.layout.device_settings_record_download_item, LAYOUT_DEVICESETTINGSRECORDDOWNLOADITEM);
    LAYOUT_ID_MAP.put(R.layout.device_settings_record_list_activity, LAYOUT_DEVICESETTINGSRECORDLISTACTIVITY);
    // Maps R.layout.device_settings_fragment_record_list to 201. Removing this put would make both
    // getDataBinder overloads return null for that layout instead of reaching its case.
    LAYOUT_ID_MAP.put(R.layout.device_settings_fragment_record_list, LAYOUT_DEVICESETTINGSFRAGMENTRECORDLIST);
    LAYOUT_ID_MAP.put(R.layout.device_settings_record_list_item, LAYOUT_DEVICESETTINGSRECORDLISTITEM);
    LAYOUT_ID_MAP.put(R.layout.device_settings_dialog_audio_meeting_select_type, LAYOUT_DEVICESETTINGSDIALOGAUDIOMEETINGSELECTTYPE);
    LAYOUT_ID_MAP.put(R.layout.device_settings_dialog_audio_select_type, LAYOUT_DEVICESETTINGSDIALOGAUDIOSELECTTYPE);
    LAYOUT_ID_MAP.put(R.layout.device_settings_dialog_face_to_face_select_language, LAYOUT_DEVICESETTINGSDIALOGFACETOFACESELECTLANGUAGE);
    LAYOUT_ID_MAP.put(R.layout.device_settings_dialog_realtime_select_language, LAYOUT_DEVICESETTINGSDIALOGREALTIMESELECTLANGUAGE);
    LAYOUT_ID_MAP.put(R.layout.device_settings_dialog_record_scene, LAYOUT_DEVICESETTINGSDIALOGRECORDSCENE);
    LAYOUT_ID_MAP.put(R.layout.device_settings_dialog_recycleview, LAYOUT_DEVICESETTINGSDIALOGRECYCLEVIEW);
    LAYOUT_ID_MAP.put(R.layout.device_settings_dialog_select_language, LAYOUT_DEVICESETTINGSDIALOGSELECTLANGUAGE);
    LAYOUT_ID_MAP.put(R.layout.device_settings_dialog_translate, LAYOUT_DEVICESETTINGSDIALOGTRANSLATE);
    LAYOUT_ID_MAP.put(R.layout.device_settings_dialog_translate_save, LAYOUT_DEVICESETTINGSDIALOGTRANSLATESAVE);
    LAYOUT_ID_MAP.put(R.layout.device_settings_dialog_translate_select_type, LAYOUT_DEVICESETTINGSDIALOGTRANSLATESELECTTYPE);
    LAYOUT_ID_MAP.put(R.layout.device_settings_dialog_translate_setting, LAYOUT_DEVICESETTINGSDIALOGTRANSLATESETTING);
    LAYOUT_ID_MAP.put(R.layout.device_settings_dilaog_audio_meeting_guide, LAYOUT_DEVICESETTINGSDILAOGAUDIOMEETINGGUIDE);
    LAYOUT_ID_MAP.put(R.layout.device_settings_dilaog_face_to_face_guide, LAYOUT_DEVICESETTINGSDILAOGFACETOFACEGUIDE);
    LAYOUT_ID_MAP.put(R.layout.device_settings_earbox_sound_item, LAYOUT_DEVICESETTINGSEARBOXSOUNDITEM);
    LAYOUT_ID_MAP.put(R.layout.device_settings_face_to_face_setting_dialog, LAYOUT_DEVICESETTINGSFACETOFACESETTINGDIALOG);
    // Maps to 150. It is placed after the face_to_face_setting_dialog entry, in the same relative
    // position its constant has among the declarations.
    LAYOUT_ID_MAP.put(R.layout.device_settings_dialog_audio_meeting_setting, LAYOUT_DEVICESETTINGSDIALOGAUDIOMEETINGSETTING);
    LAYOUT_ID_MAP.put(R.layout.device_settings_fragment_audio_face_to_face_translate, LAYOUT_DEVICESETTINGSFRAGMENTAUDIOFACETOFACETRANSLATE);
    LAYOUT_ID_MAP.put(R.layout.device_settings_fragment_audio_meeting, LAYOUT_DEVICESETTINGSFRAGMENTAUDIOMEETING);
    LAYOUT_ID_MAP.put(R.layout.device_settings_fragment_audio_realtime_trans_text, LAYOUT_DEVICESETTINGSFRAGMENTAUDIOREALTIMETRANSTEXT);
    LAYOUT_ID_MAP.put(R.layout.device_settings_fragment_audio_realtime_translate, LAYOUT_DEVICESETTINGSFRAGMENTAUDIOREALTIMETRANSLATE);
    LAYOUT_ID_MAP.put(R.layout.device_settings_fragment_audio_record, LAYOUT_DEVICESETTINGSFRAGMENTAUDIORECORD);
    // The 310..313 block is entered here. This put and the next three give the talk list item,
    // record detail title, record result and audio translation layouts their high ids.
    LAYOUT_ID_MAP.put(R.layout.device_settings_talk_list_with_translation_item, LAYOUT_DEVICESETTINGSTALKLISTWITHTRANSLATIONITEM);
    LAYOUT_ID_MAP.put(R.layout.device_settings_fragment_record_detail_title, LAYOUT_DEVICESETTINGSFRAGMENTRECORDDETAILTITLE);
    LAYOUT_ID_MAP.put(R.layout.device_settings_fragment_audio_record_result, LAYOUT_DEVICESETTINGSFRAGMENTAUDIORECORDRESULT);
    LAYOUT_ID_MAP.put(R.layout.device_settings_fragment_audio_translation, LAYOUT_DEVICESETTINGSFRAGMENTAUDIOTRANSLATION);
    LAYOUT_ID_MAP.put(R.layout.device_settings_fragment_audio_record_guide, LAYOUT_DEVICESETTINGSFRAGMENTAUDIORECORDGUIDE);
    // 320 and 321 come in consecutive puts. The 64 entry just before them shows that put order
    // need not follow numeric order.
    LAYOUT_ID_MAP.put(R.layout.device_settings_fragment_record_setting, LAYOUT_DEVICESETTINGSFRAGMENTRECORDSETTING);
    LAYOUT_ID_MAP.put(R.layout.device_settings_audio_record_guide_item, LAYOUT_DEVICESETTINGSAUDIORECORDGUIDEITEM);
    LAYOUT_ID_MAP.put(R.layout.device_settings_fragment_face_to_face_translate, LAYOUT_DEVICESETTINGSFRAGMENTFACETOFACETRANSLATE);
    LAYOUT_ID_MAP.put(R.layout.device_settings_fragment_gesture_bone_conduction, LAYOUT_DEVICESETTINGSFRAGMENTGESTUREBONECONDUCTION);
    LAYOUT_ID_MAP.put(R.layout.device_settings_fragment_gesture_second_page, LAYOUT_DEVICESETTINGSFRAGMENTGESTURESECONDPAGE);
    LAYOUT_ID_MAP.put(R.layout.device_settings_fragment_simultaneous, LAYOUT_DEVICESETTINGSFRAGMENTSIMULTANEOUS);
    LAYOUT_ID_MAP.put(R.layout.device_settings_fragment_simultaneous_detail, LAYOUT_DEVICESETTINGSFRAGMENTSIMULTANEOUSDETAIL);
    LAYOUT_ID_MAP.put(R.layout.device_settings_fragment_simultaneous_detail_title, LAYOUT_DEVICESETTINGSFRAGMENTSIMULTANEOUSDETAILTITLE);
    LAYOUT_ID_MAP.put(R.layout.device_settings_fragment_sound_list, LAYOUT_DEVICESETTINGSFRAGMENTSOUNDLIST);
    LAYOUT_ID_MAP.put(R.layout.device_settings_fragment_sport_settings, LAYOUT_DEVICESETTINGSFRAGMENTSPORTSETTINGS);
    LAYOUT_ID_MAP.put(R.layout.device_settings_fragment_summary_translation, LAYOUT_DEVICESETTINGSFRAGMENTSUMMARYTRANSLATION);
    LAYOUT_ID_MAP.put(R.layout.device_settings_fragment_translate, LAYOUT_DEVICESETTINGSFRAGMENTTRANSLATE);
    LAYOUT_ID_MAP.put(R.layout.device_settings_fragment_translate_history, LAYOUT_DEVICESETTINGSFRAGMENTTRANSLATEHISTORY);
    LAYOUT_ID_MAP.put(R.layout.device_settings_fragment_translate_setting, LAYOUT_DEVICESETTINGSFRAGMENTTRANSLATESETTING);
    LAYOUT_ID_MAP.put(R.layout.device_settings_fragment_translation_operation, LAYOUT_DEVICESETTINGSFRAGMENTTRANSLATIONOPERATION);
    LAYOUT_ID_MAP.put(R.layout.device_settings_fragment_usb, LAYOUT_DEVICESETTINGSFRAGMENTUSB);
    LAYOUT_ID_MAP.put(R.layout.device_settings_fragment_usb_gesture, LAYOUT_DEVICESETTINGSFRAGMENTUSBGESTURE);
    LAYOUT_ID_MAP.put(R.layout.device_settings_fragment_xiao_ai_select_play_source, LAYOUT_DEVICESETTINGSFRAGMENTXIAOAISELECTPLAYSOURCE);
    LAYOUT_ID_MAP.put(R.layout.device_settings_fragment_xiao_ai_settings, LAYOUT_DEVICESETTINGSFRAGMENTXIAOAISETTINGS);
    LAYOUT_ID_MAP.put(R.layout.device_settings_headset_record_time_tip_view, LAYOUT_DEVICESETTINGSHEADSETRECORDTIMETIPVIEW);
    LAYOUT_ID_MAP.put(R.layout.device_settings_item_applist_notificaiton_tts, LAYOUT_DEVICESETTINGSITEMAPPLISTNOTIFICAITONTTS);
    LAYOUT_ID_MAP.put(R.layout.device_settings_item_record_guide, LAYOUT_DEVICESETTINGSITEMRECORDGUIDE);
    LAYOUT_ID_MAP.put(R.layout.device_settings_item_translation_language, LAYOUT_DEVICESETTINGSITEMTRANSLATIONLANGUAGE);
    LAYOUT_ID_MAP.put(R.layout.device_settings_item_xiao_ai_play_soucer, LAYOUT_DEVICESETTINGSITEMXIAOAIPLAYSOUCER);
    LAYOUT_ID_MAP.put(R.layout.device_settings_item_xiao_ai_play_soucer_title, LAYOUT_DEVICESETTINGSITEMXIAOAIPLAYSOUCERTITLE);
    LAYOUT_ID_MAP.put(R.layout.device_settings_item_xiaoai_duration, LAYOUT_DEVICESETTINGSITEMXIAOAIDURATION);
    LAYOUT_ID_MAP.put(R.layout.device_settings_item_xiaoai_voice_tone, LAYOUT_DEVICESETTINGSITEMXIAOAIVOICETONE);
    LAYOUT_ID_MAP.put(R.layout.device_settings_layout_summary_end_view, LAYOUT_DEVICESETTINGSLAYOUTSUMMARYENDVIEW);
    LAYOUT_ID_MAP.put(R.layout.device_settings_layout_title_face_to_face_fragment, LAYOUT_DEVICESETTINGSLAYOUTTITLEFACETOFACEFRAGMENT);
    LAYOUT_ID_MAP.put(R.layout.device_settings_layout_title_simultaneous_fragment, LAYOUT_DEVICESETTINGSLAYOUTTITLESIMULTANEOUSFRAGMENT);
    // Maps to 131, between the entries for 92 and 93. A lookup finds it by key whatever its
    // position.
    LAYOUT_ID_MAP.put(R.layout.device_settings_simultaneous_list_item, LAYOUT_DEVICESETTINGSSIMULTANEOUSLISTITEM);
    LAYOUT_ID_MAP.put(R.layout.device_settings_layout_title_translate_fragment, LAYOUT_DEVICESETTINGSLAYOUTTITLETRANSLATEFRAGMENT);
    LAYOUT_ID_MAP.put(R.layout.device_settings_list_item_single, LAYOUT_DEVICESETTINGSLISTITEMSINGLE);
    LAYOUT_ID_MAP.put(R.layout.device_settings_record_guide, LAYOUT_DEVICESETTINGSRECORDGUIDE);
    LAYOUT_ID_MAP.put(R.layout.device_settings_talk_list_with_translation_right_item, LAYOUT_DEVICESETTINGSTALKLISTWITHTRANSLATIONRIGHTITEM);
    LAYOUT_ID_MAP.put(R.layout.device_settings_translate_history_item, LAYOUT_DEVICESETTINGSTRANSLATEHISTORYITEM);
    LAYOUT_ID_MAP.put(R.layout.device_settings_volume_control_item, LAYOUT_DEVICESETTINGSVOLUMECONTROLITEM);
    // Maps R.layout.layout_test_end to 99. This is the one entry whose resource name lacks the
    // device_settings_ prefix.
    LAYOUT_ID_MAP.put(R.layout.layout_test_end, LAYOUT_LAYOUTTESTEND);
    LAYOUT_ID_MAP.put(R.layout.device_settings_fragment_earbox_sound, LAYOUT_DEVICESETTINGSFRAGMENTEARBOXSOUND);
    LAYOUT_ID_MAP.put(R.layout.device_settings_fragment_personal_audio, LAYOUT_DEVICESETTINGSFRAGMENTPERSONALAUDIO);
    LAYOUT_ID_MAP.put(R.layout.device_settings_fragment_notification_tts, LAYOUT_DEVICESETTINGSFRAGMENTNOTIFICATIONTTS);
    // The last three puts give the 141..143 block its resource ids. After this line the map holds
    // 115 entries.
    LAYOUT_ID_MAP.put(R.layout.device_settings_talk_list_with_translation_left_item, LAYOUT_DEVICESETTINGSTALKLISTWITHTRANSLATIONLEFTITEM);
    LAYOUT_ID_MAP.put(R.layout.device_settings_talk_list_left_item, LAYOUT_DEVICESETTINGSTALKLISTLEFTITEM);
    LAYOUT_ID_MAP.put(R.layout.device_settings_talk_list_right_item, LAYOUT_DEVICESETTINGSTALKLISTRIGHTITEM);
  }

  /**
   * Entry point for a layout with one root view. It resolves the local id, requires the root view
   * to carry a tag, and then requires that tag to be exactly layout/<resource name>_0 before it
   * constructs the binding. An unknown layoutId returns null. A known layout with a null tag
   * throws RuntimeException. A known layout with a different tag throws IllegalArgumentException
   * that names the layout and the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: passing R.layout.device_settings_fragment_usb gives 78. Passing an R.layout id that
    // LAYOUT_ID_MAP does not hold, such as one from another module, gives 0, so the whole block is
    // skipped and the method falls through to return null.
    int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
    // The test is greater than zero rather than not zero. Every constant is positive, and 0 is the
    // result for a missing key, so this one comparison separates known layouts from unknown ones.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known, so the views of unknown layouts are never
      // inspected. A null view would throw NullPointerException at this call.
      final Object tag = view.getTag();
      // A null tag is reported with a plain RuntimeException. That keeps it apart from a wrong
      // tag, which each case reports as IllegalArgumentException. Without this check, a null tag
      // would reach a case and fail its equals test, producing the less specific message.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Case order does not follow numeric value. 140 is the second case, 201 follows 42, and 64
      // follows 321. Java matches case labels by value, so moving cases changes nothing, but every
      // case must return or throw to avoid falling into the next.
      switch(localizedLayoutId) {
        case  LAYOUT_DEVICESETTINGSACTIVITIESDIALOG: {
          // equals is called on the string literal, not on the tag. A tag that is not a String
          // just fails the comparison and reaches the throw below. It does not cause a
          // ClassCastException.
          if ("layout/device_settings_activities_dialog_0".equals(tag)) {
            return new DeviceSettingsActivitiesDialogBindingImpl(component, view);
          }
          // The message is built by string concatenation, which calls the tag's toString. For
          // example, a tag of layout/device_settings_fragment_usb_0 here would be reported as
          // received, since it belongs to a different layout.
          throw new IllegalArgumentException("The tag for device_settings_activities_dialog is invalid. Received: " + tag);
        }
        // Case 140. Sitting between the 1 and 2 cases has no effect. Passing
        // R.layout.device_settings_activity_realtime_record_edit reaches it through LAYOUT_ID_MAP.
        case  LAYOUT_DEVICESETTINGSACTIVITYREALTIMERECORDEDIT: {
          if ("layout/device_settings_activity_realtime_record_edit_0".equals(tag)) {
            return new DeviceSettingsActivityRealtimeRecordEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_activity_realtime_record_edit is invalid. Received: " + tag);
        }
        // Case 2, for R.layout.device_settings_activity_content_edit. A tag ending in _1 instead
        // of _0 would fail here, because the literal is compared whole.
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
        // Case 7. As in the other cases, the BindingImpl receives both the DataBindingComponent
        // passed in and the tagged root view, and the component is handed on unexamined.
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
        // Case 12. The equalizer seek bar item binding is built only when the tag equals
        // layout/device_settings_equalizer_seek_bar_item_0. Otherwise control goes straight to the
        // throw.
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
        // Case 18. A view inflated from a different layout, but passed with this layout's id, has
        // a different tag and fails here rather than being bound to the wrong class.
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
        // Case 28. The constant name ends in LISTFRAGMENT while the resource name is
        // device_settings_headset_list_fragment. The tag literal follows the resource name, not
        // the constant.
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
        // Case 34. Unlike most cases, this one wraps the single view in a one-element array,
        // because DeviceSettingsLayoutBatteryBindingImpl is constructed with a View array here.
        // The View[] overload below builds the same class from the caller's array.
        case  LAYOUT_DEVICESETTINGSLAYOUTBATTERY: {
          if ("layout/device_settings_layout_battery_0".equals(tag)) {
            return new DeviceSettingsLayoutBatteryBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for device_settings_layout_battery is invalid. Received: " + tag);
        }
        // Case 35 uses the same one-element array wrapping as the battery case. For example, a
        // view tagged layout/device_settings_layout_device_card_item_view_0 becomes new
        // View[]{view} before it reaches the constructor.
        case  LAYOUT_DEVICESETTINGSLAYOUTDEVICECARDITEMVIEW: {
          if ("layout/device_settings_layout_device_card_item_view_0".equals(tag)) {
            return new DeviceSettingsLayoutDeviceCardItemViewBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for device_settings_layout_device_card_item_view is invalid. Received: " + tag);
        }
        // Case 36, the last of the three wrapping cases. The tag literal keeps the noise_redution
        // spelling, and a tag spelled noise_reduction would be rejected.
        case  LAYOUT_DEVICESETTINGSLAYOUTNOISEREDUTION: {
          if ("layout/device_settings_layout_noise_redution_0".equals(tag)) {
            return new DeviceSettingsLayoutNoiseRedutionBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for device_settings_layout_noise_redution is invalid. Received: " + tag);
        }
        // Case 37, back to the plain single-view constructor. Only cases 34, 35 and 36 in this
        // switch build an array.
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
        // Case 42. The case that follows handles 201, whose value lies outside the small run. Its
        // position here tracks its declaration, not its value.
        case  LAYOUT_DEVICESETTINGSRECORDLISTACTIVITY: {
          if ("layout/device_settings_record_list_activity_0".equals(tag)) {
            return new DeviceSettingsRecordListActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_record_list_activity is invalid. Received: " + tag);
        }
        // Case 201. Passing R.layout.device_settings_fragment_record_list resolves to 201 and
        // lands here. The tag must be layout/device_settings_fragment_record_list_0.
        case  LAYOUT_DEVICESETTINGSFRAGMENTRECORDLIST: {
          if ("layout/device_settings_fragment_record_list_0".equals(tag)) {
            return new DeviceSettingsFragmentRecordListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_fragment_record_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSRECORDLISTITEM: {
          if ("layout/device_settings_record_list_item_0".equals(tag)) {
            return new DeviceSettingsRecordListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_record_list_item is invalid. Received: " + tag);
        }
        // Case 44 begins the run declared without blank lines. The shape of the case is unchanged:
        // one literal comparison, one constructor call and one throw.
        case  LAYOUT_DEVICESETTINGSDIALOGAUDIOMEETINGSELECTTYPE: {
          if ("layout/device_settings_dialog_audio_meeting_select_type_0".equals(tag)) {
            return new DeviceSettingsDialogAudioMeetingSelectTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_dialog_audio_meeting_select_type is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSDIALOGAUDIOSELECTTYPE: {
          if ("layout/device_settings_dialog_audio_select_type_0".equals(tag)) {
            return new DeviceSettingsDialogAudioSelectTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_dialog_audio_select_type is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSDIALOGFACETOFACESELECTLANGUAGE: {
          if ("layout/device_settings_dialog_face_to_face_select_language_0".equals(tag)) {
            return new DeviceSettingsDialogFaceToFaceSelectLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_dialog_face_to_face_select_language is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSDIALOGREALTIMESELECTLANGUAGE: {
          if ("layout/device_settings_dialog_realtime_select_language_0".equals(tag)) {
            return new DeviceSettingsDialogRealtimeSelectLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_dialog_realtime_select_language is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSDIALOGRECORDSCENE: {
          if ("layout/device_settings_dialog_record_scene_0".equals(tag)) {
            return new DeviceSettingsDialogRecordSceneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_dialog_record_scene is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSDIALOGRECYCLEVIEW: {
          if ("layout/device_settings_dialog_recycleview_0".equals(tag)) {
            return new DeviceSettingsDialogRecycleviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_dialog_recycleview is invalid. Received: " + tag);
        }
        // Case 50. The literal layout/device_settings_dialog_select_language_0 differs from the
        // face-to-face and realtime language literals only in its middle part, so each of those
        // tags is checked against its own case.
        case  LAYOUT_DEVICESETTINGSDIALOGSELECTLANGUAGE: {
          if ("layout/device_settings_dialog_select_language_0".equals(tag)) {
            return new DeviceSettingsDialogSelectLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_dialog_select_language is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSDIALOGTRANSLATE: {
          if ("layout/device_settings_dialog_translate_0".equals(tag)) {
            return new DeviceSettingsDialogTranslateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_dialog_translate is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSDIALOGTRANSLATESAVE: {
          if ("layout/device_settings_dialog_translate_save_0".equals(tag)) {
            return new DeviceSettingsDialogTranslateSaveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_dialog_translate_save is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSDIALOGTRANSLATESELECTTYPE: {
          if ("layout/device_settings_dialog_translate_select_type_0".equals(tag)) {
            return new DeviceSettingsDialogTranslateSelectTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_dialog_translate_select_type is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSDIALOGTRANSLATESETTING: {
          if ("layout/device_settings_dialog_translate_setting_0".equals(tag)) {
            return new DeviceSettingsDialogTranslateSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_dialog_translate_setting is invalid. Received: " + tag);
        }
        // Case 55. The dilaog spelling comes from the resource name. The tag and the
        // InnerLayoutIdLookup key both use it, so the three stay consistent.
        case  LAYOUT_DEVICESETTINGSDILAOGAUDIOMEETINGGUIDE: {
          if ("layout/device_settings_dilaog_audio_meeting_guide_0".equals(tag)) {
            return new DeviceSettingsDilaogAudioMeetingGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_dilaog_audio_meeting_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSDILAOGFACETOFACEGUIDE: {
          if ("layout/device_settings_dilaog_face_to_face_guide_0".equals(tag)) {
            return new DeviceSettingsDilaogFaceToFaceGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_dilaog_face_to_face_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSEARBOXSOUNDITEM: {
          if ("layout/device_settings_earbox_sound_item_0".equals(tag)) {
            return new DeviceSettingsEarboxSoundItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_earbox_sound_item is invalid. Received: " + tag);
        }
        // Case 150, placed between the 57 and 58 cases. Passing
        // R.layout.device_settings_dialog_audio_meeting_setting reaches it.
        case  LAYOUT_DEVICESETTINGSDIALOGAUDIOMEETINGSETTING: {
          if ("layout/device_settings_dialog_audio_meeting_setting_0".equals(tag)) {
            return new DeviceSettingsDialogAudioMeetingSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_dialog_audio_meeting_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSFACETOFACESETTINGDIALOG: {
          if ("layout/device_settings_face_to_face_setting_dialog_0".equals(tag)) {
            return new DeviceSettingsFaceToFaceSettingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_face_to_face_setting_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSFRAGMENTAUDIOFACETOFACETRANSLATE: {
          if ("layout/device_settings_fragment_audio_face_to_face_translate_0".equals(tag)) {
            return new DeviceSettingsFragmentAudioFaceToFaceTranslateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_fragment_audio_face_to_face_translate is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSFRAGMENTAUDIOMEETING: {
          if ("layout/device_settings_fragment_audio_meeting_0".equals(tag)) {
            return new DeviceSettingsFragmentAudioMeetingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_fragment_audio_meeting is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSFRAGMENTAUDIOREALTIMETRANSTEXT: {
          if ("layout/device_settings_fragment_audio_realtime_trans_text_0".equals(tag)) {
            return new DeviceSettingsFragmentAudioRealtimeTransTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_fragment_audio_realtime_trans_text is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSFRAGMENTAUDIOREALTIMETRANSLATE: {
          if ("layout/device_settings_fragment_audio_realtime_translate_0".equals(tag)) {
            return new DeviceSettingsFragmentAudioRealtimeTranslateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_fragment_audio_realtime_translate is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSFRAGMENTAUDIORECORD: {
          if ("layout/device_settings_fragment_audio_record_0".equals(tag)) {
            return new DeviceSettingsFragmentAudioRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_fragment_audio_record is invalid. Received: " + tag);
        }
        // Case 310. R.layout.device_settings_talk_list_with_translation_item reaches it through
        // LAYOUT_ID_MAP. The left and right variants of that layout have their own cases, 141 and
        // 96.
        case  LAYOUT_DEVICESETTINGSTALKLISTWITHTRANSLATIONITEM: {
          if ("layout/device_settings_talk_list_with_translation_item_0".equals(tag)) {
            return new DeviceSettingsTalkListWithTranslationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_talk_list_with_translation_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSFRAGMENTRECORDDETAILTITLE: {
          if ("layout/device_settings_fragment_record_detail_title_0".equals(tag)) {
            return new DeviceSettingsFragmentRecordDetailTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_fragment_record_detail_title is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSFRAGMENTAUDIORECORDRESULT: {
          if ("layout/device_settings_fragment_audio_record_result_0".equals(tag)) {
            return new DeviceSettingsFragmentAudioRecordResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_fragment_audio_record_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSFRAGMENTAUDIOTRANSLATION: {
          if ("layout/device_settings_fragment_audio_translation_0".equals(tag)) {
            return new DeviceSettingsFragmentAudioTranslationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_fragment_audio_translation is invalid. Received: " + tag);
        }
        // Case 320. Passing R.layout.device_settings_fragment_record_setting gives 320, and the
        // binding is built only for the matching record_setting tag.
        case  LAYOUT_DEVICESETTINGSFRAGMENTRECORDSETTING: {
          if ("layout/device_settings_fragment_record_setting_0".equals(tag)) {
            return new DeviceSettingsFragmentRecordSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_fragment_record_setting is invalid. Received: " + tag);
        }
        // Case 321, which immediately follows 320. Its binding class is
        // DeviceSettingsAudioRecordGuideItemBindingImpl, distinct from the item record guide
        // binding handled in case 84.
        case  LAYOUT_DEVICESETTINGSAUDIORECORDGUIDEITEM: {
          if ("layout/device_settings_audio_record_guide_item_0".equals(tag)) {
            return new DeviceSettingsAudioRecordGuideItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_audio_record_guide_item is invalid. Received: " + tag);
        }
        // Case 64, placed after 321. R.layout.device_settings_fragment_audio_record_guide maps to
        // 64, so requests for that layout reach this block.
        case  LAYOUT_DEVICESETTINGSFRAGMENTAUDIORECORDGUIDE: {
          if ("layout/device_settings_fragment_audio_record_guide_0".equals(tag)) {
            return new DeviceSettingsFragmentAudioRecordGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_fragment_audio_record_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSFRAGMENTFACETOFACETRANSLATE: {
          if ("layout/device_settings_fragment_face_to_face_translate_0".equals(tag)) {
            return new DeviceSettingsFragmentFaceToFaceTranslateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_fragment_face_to_face_translate is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSFRAGMENTGESTUREBONECONDUCTION: {
          if ("layout/device_settings_fragment_gesture_bone_conduction_0".equals(tag)) {
            return new DeviceSettingsFragmentGestureBoneConductionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_fragment_gesture_bone_conduction is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSFRAGMENTGESTURESECONDPAGE: {
          if ("layout/device_settings_fragment_gesture_second_page_0".equals(tag)) {
            return new DeviceSettingsFragmentGestureSecondPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_fragment_gesture_second_page is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSFRAGMENTSIMULTANEOUS: {
          if ("layout/device_settings_fragment_simultaneous_0".equals(tag)) {
            return new DeviceSettingsFragmentSimultaneousBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_fragment_simultaneous is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSFRAGMENTSIMULTANEOUSDETAIL: {
          if ("layout/device_settings_fragment_simultaneous_detail_0".equals(tag)) {
            return new DeviceSettingsFragmentSimultaneousDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_fragment_simultaneous_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSFRAGMENTSIMULTANEOUSDETAILTITLE: {
          if ("layout/device_settings_fragment_simultaneous_detail_title_0".equals(tag)) {
            return new DeviceSettingsFragmentSimultaneousDetailTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_fragment_simultaneous_detail_title is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSFRAGMENTSOUNDLIST: {
          if ("layout/device_settings_fragment_sound_list_0".equals(tag)) {
            return new DeviceSettingsFragmentSoundListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_fragment_sound_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSFRAGMENTSPORTSETTINGS: {
          if ("layout/device_settings_fragment_sport_settings_0".equals(tag)) {
            return new DeviceSettingsFragmentSportSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_fragment_sport_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSFRAGMENTSUMMARYTRANSLATION: {
          if ("layout/device_settings_fragment_summary_translation_0".equals(tag)) {
            return new DeviceSettingsFragmentSummaryTranslationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_fragment_summary_translation is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSFRAGMENTTRANSLATE: {
          if ("layout/device_settings_fragment_translate_0".equals(tag)) {
            return new DeviceSettingsFragmentTranslateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_fragment_translate is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSFRAGMENTTRANSLATEHISTORY: {
          if ("layout/device_settings_fragment_translate_history_0".equals(tag)) {
            return new DeviceSettingsFragmentTranslateHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_fragment_translate_history is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSFRAGMENTTRANSLATESETTING: {
          if ("layout/device_settings_fragment_translate_setting_0".equals(tag)) {
            return new DeviceSettingsFragmentTranslateSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_fragment_translate_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSFRAGMENTTRANSLATIONOPERATION: {
          if ("layout/device_settings_fragment_translation_operation_0".equals(tag)) {
            return new DeviceSettingsFragmentTranslationOperationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_fragment_translation_operation is invalid. Received: " + tag);
        }
        // Case 78, a worked example of the full path. R.layout.device_settings_fragment_usb maps
        // to 78, the tag layout/device_settings_fragment_usb_0 passes, and
        // DeviceSettingsFragmentUsbBindingImpl is returned.
        case  LAYOUT_DEVICESETTINGSFRAGMENTUSB: {
          if ("layout/device_settings_fragment_usb_0".equals(tag)) {
            return new DeviceSettingsFragmentUsbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_fragment_usb is invalid. Received: " + tag);
        }
        // Case 79. The usb_gesture tag begins with the usb tag's characters, but equals compares
        // the whole string, so neither tag can satisfy the other's case.
        case  LAYOUT_DEVICESETTINGSFRAGMENTUSBGESTURE: {
          if ("layout/device_settings_fragment_usb_gesture_0".equals(tag)) {
            return new DeviceSettingsFragmentUsbGestureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_fragment_usb_gesture is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSFRAGMENTXIAOAISELECTPLAYSOURCE: {
          if ("layout/device_settings_fragment_xiao_ai_select_play_source_0".equals(tag)) {
            return new DeviceSettingsFragmentXiaoAiSelectPlaySourceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_fragment_xiao_ai_select_play_source is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSFRAGMENTXIAOAISETTINGS: {
          if ("layout/device_settings_fragment_xiao_ai_settings_0".equals(tag)) {
            return new DeviceSettingsFragmentXiaoAiSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_fragment_xiao_ai_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSHEADSETRECORDTIMETIPVIEW: {
          if ("layout/device_settings_headset_record_time_tip_view_0".equals(tag)) {
            return new DeviceSettingsHeadsetRecordTimeTipViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_headset_record_time_tip_view is invalid. Received: " + tag);
        }
        // Case 83. The literal keeps the notificaiton spelling of its resource. Correcting it only
        // here would make every view of that layout fail the comparison.
        case  LAYOUT_DEVICESETTINGSITEMAPPLISTNOTIFICAITONTTS: {
          if ("layout/device_settings_item_applist_notificaiton_tts_0".equals(tag)) {
            return new DeviceSettingsItemApplistNotificaitonTtsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_item_applist_notificaiton_tts is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSITEMRECORDGUIDE: {
          if ("layout/device_settings_item_record_guide_0".equals(tag)) {
            return new DeviceSettingsItemRecordGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_item_record_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSITEMTRANSLATIONLANGUAGE: {
          if ("layout/device_settings_item_translation_language_0".equals(tag)) {
            return new DeviceSettingsItemTranslationLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_item_translation_language is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSITEMXIAOAIPLAYSOUCER: {
          if ("layout/device_settings_item_xiao_ai_play_soucer_0".equals(tag)) {
            return new DeviceSettingsItemXiaoAiPlaySoucerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_item_xiao_ai_play_soucer is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSITEMXIAOAIPLAYSOUCERTITLE: {
          if ("layout/device_settings_item_xiao_ai_play_soucer_title_0".equals(tag)) {
            return new DeviceSettingsItemXiaoAiPlaySoucerTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_item_xiao_ai_play_soucer_title is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSITEMXIAOAIDURATION: {
          if ("layout/device_settings_item_xiaoai_duration_0".equals(tag)) {
            return new DeviceSettingsItemXiaoaiDurationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_item_xiaoai_duration is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSITEMXIAOAIVOICETONE: {
          if ("layout/device_settings_item_xiaoai_voice_tone_0".equals(tag)) {
            return new DeviceSettingsItemXiaoaiVoiceToneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_item_xiaoai_voice_tone is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSLAYOUTSUMMARYENDVIEW: {
          if ("layout/device_settings_layout_summary_end_view_0".equals(tag)) {
            return new DeviceSettingsLayoutSummaryEndViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_layout_summary_end_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSLAYOUTTITLEFACETOFACEFRAGMENT: {
          if ("layout/device_settings_layout_title_face_to_face_fragment_0".equals(tag)) {
            return new DeviceSettingsLayoutTitleFaceToFaceFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_layout_title_face_to_face_fragment is invalid. Received: " + tag);
        }
        // Case 131, placed after 91 and before 92 to mirror its declaration.
        // R.layout.device_settings_simultaneous_list_item reaches it.
        case  LAYOUT_DEVICESETTINGSSIMULTANEOUSLISTITEM: {
          if ("layout/device_settings_simultaneous_list_item_0".equals(tag)) {
            return new DeviceSettingsSimultaneousListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_simultaneous_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSLAYOUTTITLESIMULTANEOUSFRAGMENT: {
          if ("layout/device_settings_layout_title_simultaneous_fragment_0".equals(tag)) {
            return new DeviceSettingsLayoutTitleSimultaneousFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_layout_title_simultaneous_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSLAYOUTTITLETRANSLATEFRAGMENT: {
          if ("layout/device_settings_layout_title_translate_fragment_0".equals(tag)) {
            return new DeviceSettingsLayoutTitleTranslateFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_layout_title_translate_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSLISTITEMSINGLE: {
          if ("layout/device_settings_list_item_single_0".equals(tag)) {
            return new DeviceSettingsListItemSingleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_list_item_single is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSRECORDGUIDE: {
          if ("layout/device_settings_record_guide_0".equals(tag)) {
            return new DeviceSettingsRecordGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_record_guide is invalid. Received: " + tag);
        }
        // Case 96 handles the right-item variant of the talk list with translation. The left-item
        // variant is case 141, near the end of this switch.
        case  LAYOUT_DEVICESETTINGSTALKLISTWITHTRANSLATIONRIGHTITEM: {
          if ("layout/device_settings_talk_list_with_translation_right_item_0".equals(tag)) {
            return new DeviceSettingsTalkListWithTranslationRightItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_talk_list_with_translation_right_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSTRANSLATEHISTORYITEM: {
          if ("layout/device_settings_translate_history_item_0".equals(tag)) {
            return new DeviceSettingsTranslateHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_translate_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSVOLUMECONTROLITEM: {
          if ("layout/device_settings_volume_control_item_0".equals(tag)) {
            return new DeviceSettingsVolumeControlItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_volume_control_item is invalid. Received: " + tag);
        }
        // Case 99. The tag is layout/layout_test_end_0, with no device_settings_ part, matching
        // how its constant and resource are named.
        case  LAYOUT_LAYOUTTESTEND: {
          if ("layout/layout_test_end_0".equals(tag)) {
            return new LayoutTestEndBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_test_end is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSFRAGMENTEARBOXSOUND: {
          if ("layout/device_settings_fragment_earbox_sound_0".equals(tag)) {
            return new DeviceSettingsFragmentEarboxSoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_fragment_earbox_sound is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSFRAGMENTPERSONALAUDIO: {
          if ("layout/device_settings_fragment_personal_audio_0".equals(tag)) {
            return new DeviceSettingsFragmentPersonalAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_fragment_personal_audio is invalid. Received: " + tag);
        }
        // Case 102, the highest value in the small run. Any id above 102 that reaches the switch
        // is one of the scattered constants, each with its own case.
        case  LAYOUT_DEVICESETTINGSFRAGMENTNOTIFICATIONTTS: {
          if ("layout/device_settings_fragment_notification_tts_0".equals(tag)) {
            return new DeviceSettingsFragmentNotificationTtsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_fragment_notification_tts is invalid. Received: " + tag);
        }
        // Case 141 opens the final block of three. Each compares a talk list tag literal and
        // otherwise throws, like every case before it.
        case  LAYOUT_DEVICESETTINGSTALKLISTWITHTRANSLATIONLEFTITEM: {
          if ("layout/device_settings_talk_list_with_translation_left_item_0".equals(tag)) {
            return new DeviceSettingsTalkListWithTranslationLeftItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_talk_list_with_translation_left_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGSTALKLISTLEFTITEM: {
          if ("layout/device_settings_talk_list_left_item_0".equals(tag)) {
            return new DeviceSettingsTalkListLeftItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_talk_list_left_item is invalid. Received: " + tag);
        }
        // Case 143, the last case. If the tag differs from
        // layout/device_settings_talk_list_right_item_0, the exception leaves the method here, so
        // no later statement in the switch runs.
        case  LAYOUT_DEVICESETTINGSTALKLISTRIGHTITEM: {
          if ("layout/device_settings_talk_list_right_item_0".equals(tag)) {
            return new DeviceSettingsTalkListRightItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_talk_list_right_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in LAYOUT_ID_MAP, since every case either returns or
    // throws. The local id range 1..102 is fully covered by the switch.
    return null;
  }

  /**
   * Entry point for a layout with several root views. It has cases for only local ids 34, 35 and
   * 36, and it checks the tag of the first view only. Any other layout, known or not, returns null
   * here, even when the single-view form would bind it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always within
    // bounds. A null element at index 0 would still throw NullPointerException at getTag.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as the single-view form. Example: R.layout.device_settings_layout_battery
    // gives 34 and continues, while an id LAYOUT_ID_MAP does not hold gives 0 and returns null.
    int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag decides the case. The remaining elements go to the binding
      // constructor unchecked, so their tags may be null here.
      final Object tag = views[0].getTag();
      // The null-tag rule matches the single-view form. A known layout whose first root lacks a
      // tag throws RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Known ids without a case here fall out of the switch silently. Example: 78 for the usb
      // fragment matches nothing and reaches return null, with no exception.
      switch(localizedLayoutId) {
        // Case 34. The caller's array itself is handed to DeviceSettingsLayoutBatteryBindingImpl,
        // whereas the single-view form builds a new one-element array.
        case  LAYOUT_DEVICESETTINGSLAYOUTBATTERY: {
          if ("layout/device_settings_layout_battery_0".equals(tag)) {
            return new DeviceSettingsLayoutBatteryBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for device_settings_layout_battery is invalid. Received: " + tag);
        }
        // Case 35. The tag must be layout/device_settings_layout_device_card_item_view_0 on
        // views[0]. A mismatch throws IllegalArgumentException that names this layout.
        case  LAYOUT_DEVICESETTINGSLAYOUTDEVICECARDITEMVIEW: {
          if ("layout/device_settings_layout_device_card_item_view_0".equals(tag)) {
            return new DeviceSettingsLayoutDeviceCardItemViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for device_settings_layout_device_card_item_view is invalid. Received: " + tag);
        }
        // Case 36, the last one this overload handles. Its comparison and message follow the
        // single-view noise_redution case, but the constructor receives all the views.
        case  LAYOUT_DEVICESETTINGSLAYOUTNOISEREDUTION: {
          if ("layout/device_settings_layout_noise_redution_0".equals(tag)) {
            return new DeviceSettingsLayoutNoiseRedutionBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for device_settings_layout_noise_redution is invalid. Received: " + tag);
        }
      }
    }
    // Reached both for unknown layout ids and for known ids that have no case in this shorter
    // switch.
    return null;
  }

  /**
   * Reverse lookup from a tag string to an R.layout id. It returns 0 for a null or unknown tag,
   * the same value LAYOUT_ID_MAP uses for a missing key. That value can then go back into
   * getDataBinder as layoutId.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early on null skips the map lookup. HashMap.get(null) would return null here
    // anyway, so the result would still be 0. The check just makes the null case explicit.
    if (tag == null) {
      return 0;
    }
    // Example: layout/device_settings_fragment_usb_0 yields R.layout.device_settings_fragment_usb.
    // device_settings_fragment_usb, without the layout/ prefix and _0 suffix, is not a key and
    // yields null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary unboxes only after the null test, so an unknown tag returns 0 instead of
    // throwing NullPointerException on unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric binding-variable id to its name through InnerBrLookup. SparseArray.get returns
   * null for a missing key, so ids outside 0..6 return null rather than throwing.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Example: 3 yields mViewModel and 6 yields viewModel. The two names differ only by the
    // prefix, but they are stored under separate ids.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list of the mappers of 19 other modules. It allocates a fresh ArrayList and
   * fresh mapper objects on each call, and none of them is stored here, so callers may change the
   * list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // 20 is an initial capacity one above the 19 adds below, so the list does not resize while it
    // is being filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(20);
    // The androidx base adapters mapper is added first. The list order is simply the order of
    // these add calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mi.earphone.bluetoothsdk.DataBinderMapperImpl());
    result.add(new com.mi.earphone.device.manager.export.DataBinderMapperImpl());
    result.add(new com.mi.earphone.login.export.DataBinderMapperImpl());
    result.add(new com.mi.earphone.main.export.DataBinderMapperImpl());
    result.add(new com.mi.earphone.mine.export.DataBinderMapperImpl());
    // com.mi.earphone.settings.export is a different package from this class's
    // com.mi.earphone.settings, so this adds another module's mapper, not this class again.
    result.add(new com.mi.earphone.settings.export.DataBinderMapperImpl());
    result.add(new com.mi.earphone.statistics.export.DataBinderMapperImpl());
    // Mappers from com.xiaomi.fitness packages start here. Like the earlier ones, each is
    // referenced by fully qualified name, because every module's mapper class shares the simple
    // name DataBinderMapperImpl.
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
    // The last add, which brings the total to 19. A mapper omitted from this list is simply absent
    // from what collectDependencies returns.
    result.add(new com.xiaomi.fitness.widget.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names for binding-variable ids 0 through 6. Apart from _all at 0, the names are in ASCII
   * order: mViewModel sorts before model because uppercase V has a lower code than lowercase o.
   */
  public static class InnerBrLookup {
    /**
     * The starting capacity of 7 equals the seven puts below, so filling the array needs no
     * growth.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Key 0 is the androidx data binding id _all. convertBrIdToString(0) therefore returns _all.
      sKeys.put(0, "_all");
      sKeys.put(1, "device");
      sKeys.put(2, "item");
      // Ids 3 and 6 hold mViewModel and viewModel. A lookup must use the exact id, because the two
      // names are separate entries.
      sKeys.put(3, "mViewModel");
      sKeys.put(4, "model");
      sKeys.put(5, "noiseDevice");
      sKeys.put(6, "viewModel");
    }
  }

  /**
   * Tag string to R.layout id table used by getLayoutId. Its keys must be the same strings the
   * switch cases in getDataBinder compare against. Otherwise a tag could resolve to a layout id
   * whose binding then rejects that same tag. The capacity of 101 matches the entry count and
   * LAYOUT_ID_MAP.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap keyed by the full tag string. Created with 99, the map gets a 128-slot table whose
     * threshold at the default 0.75 load factor is 96. The 115 puts below pass that threshold and
     * cause one resize to 256 during class initialization.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(99);

    static {
      // Each key is the layout name with layout/ before it and _0 after it. This is the same
      // literal the matching getDataBinder case compares, so a tag resolved here also passes that
      // case.
      sKeys.put("layout/device_settings_activities_dialog_0", R.layout.device_settings_activities_dialog);
      sKeys.put("layout/device_settings_activity_content_edit_0", R.layout.device_settings_activity_content_edit);
      sKeys.put("layout/device_settings_activity_realtime_record_edit_0", R.layout.device_settings_activity_realtime_record_edit);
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
      // The battery tag is listed like any other. getLayoutId does not separate the three layouts
      // that the View[] overload of getDataBinder also accepts.
      sKeys.put("layout/device_settings_layout_battery_0", R.layout.device_settings_layout_battery);
      sKeys.put("layout/device_settings_layout_device_card_item_view_0", R.layout.device_settings_layout_device_card_item_view);
      sKeys.put("layout/device_settings_layout_noise_redution_0", R.layout.device_settings_layout_noise_redution);
      sKeys.put("layout/device_settings_layout_setting_header_0", R.layout.device_settings_layout_setting_header);
      sKeys.put("layout/device_settings_layout_title_spinner_item_0", R.layout.device_settings_layout_title_spinner_item);
      sKeys.put("layout/device_settings_layout_update_progress_0", R.layout.device_settings_layout_update_progress);
      sKeys.put("layout/device_settings_mobilephone_list_fragment_0", R.layout.device_settings_mobilephone_list_fragment);
      sKeys.put("layout/device_settings_record_download_item_0", R.layout.device_settings_record_download_item);
      sKeys.put("layout/device_settings_record_list_activity_0", R.layout.device_settings_record_list_activity);
      sKeys.put("layout/device_settings_fragment_record_list_0", R.layout.device_settings_fragment_record_list);
      sKeys.put("layout/device_settings_record_list_item_0", R.layout.device_settings_record_list_item);
      sKeys.put("layout/device_settings_dialog_audio_meeting_select_type_0", R.layout.device_settings_dialog_audio_meeting_select_type);
      sKeys.put("layout/device_settings_dialog_audio_select_type_0", R.layout.device_settings_dialog_audio_select_type);
      sKeys.put("layout/device_settings_dialog_face_to_face_select_language_0", R.layout.device_settings_dialog_face_to_face_select_language);
      sKeys.put("layout/device_settings_dialog_realtime_select_language_0", R.layout.device_settings_dialog_realtime_select_language);
      sKeys.put("layout/device_settings_dialog_record_scene_0", R.layout.device_settings_dialog_record_scene);
      sKeys.put("layout/device_settings_dialog_recycleview_0", R.layout.device_settings_dialog_recycleview);
      sKeys.put("layout/device_settings_dialog_select_language_0", R.layout.device_settings_dialog_select_language);
      sKeys.put("layout/device_settings_dialog_translate_0", R.layout.device_settings_dialog_translate);
      sKeys.put("layout/device_settings_dialog_translate_save_0", R.layout.device_settings_dialog_translate_save);
      sKeys.put("layout/device_settings_dialog_translate_select_type_0", R.layout.device_settings_dialog_translate_select_type);
      sKeys.put("layout/device_settings_dialog_translate_setting_0", R.layout.device_settings_dialog_translate_setting);
      sKeys.put("layout/device_settings_dilaog_audio_meeting_guide_0", R.layout.device_settings_dilaog_audio_meeting_guide);
      sKeys.put("layout/device_settings_dilaog_face_to_face_guide_0", R.layout.device_settings_dilaog_face_to_face_guide);
      sKeys.put("layout/device_settings_earbox_sound_item_0", R.layout.device_settings_earbox_sound_item);
      sKeys.put("layout/device_settings_face_to_face_setting_dialog_0", R.layout.device_settings_face_to_face_setting_dialog);
      sKeys.put("layout/device_settings_dialog_audio_meeting_setting_0", R.layout.device_settings_dialog_audio_meeting_setting);
      sKeys.put("layout/device_settings_fragment_audio_face_to_face_translate_0", R.layout.device_settings_fragment_audio_face_to_face_translate);
      sKeys.put("layout/device_settings_fragment_audio_meeting_0", R.layout.device_settings_fragment_audio_meeting);
      sKeys.put("layout/device_settings_fragment_audio_realtime_trans_text_0", R.layout.device_settings_fragment_audio_realtime_trans_text);
      sKeys.put("layout/device_settings_fragment_audio_realtime_translate_0", R.layout.device_settings_fragment_audio_realtime_translate);
      sKeys.put("layout/device_settings_fragment_audio_record_0", R.layout.device_settings_fragment_audio_record);
      // These four keys are added in a different order from the matching LAYOUT_ID_MAP puts. A
      // HashMap does not depend on insertion order, so lookups are unaffected.
      sKeys.put("layout/device_settings_fragment_audio_translation_0", R.layout.device_settings_fragment_audio_translation);
      sKeys.put("layout/device_settings_fragment_audio_record_result_0", R.layout.device_settings_fragment_audio_record_result);
      sKeys.put("layout/device_settings_fragment_record_detail_title_0", R.layout.device_settings_fragment_record_detail_title);
      sKeys.put("layout/device_settings_talk_list_with_translation_item_0", R.layout.device_settings_talk_list_with_translation_item);
      sKeys.put("layout/device_settings_fragment_audio_record_guide_0", R.layout.device_settings_fragment_audio_record_guide);
      // record_setting and audio_record_guide_item resolve to the resource ids that LAYOUT_ID_MAP
      // then maps to 320 and 321.
      sKeys.put("layout/device_settings_fragment_record_setting_0", R.layout.device_settings_fragment_record_setting);
      sKeys.put("layout/device_settings_audio_record_guide_item_0", R.layout.device_settings_audio_record_guide_item);
      sKeys.put("layout/device_settings_fragment_face_to_face_translate_0", R.layout.device_settings_fragment_face_to_face_translate);
      sKeys.put("layout/device_settings_fragment_gesture_bone_conduction_0", R.layout.device_settings_fragment_gesture_bone_conduction);
      sKeys.put("layout/device_settings_fragment_gesture_second_page_0", R.layout.device_settings_fragment_gesture_second_page);
      sKeys.put("layout/device_settings_fragment_simultaneous_0", R.layout.device_settings_fragment_simultaneous);
      sKeys.put("layout/device_settings_fragment_simultaneous_detail_0", R.layout.device_settings_fragment_simultaneous_detail);
      sKeys.put("layout/device_settings_fragment_simultaneous_detail_title_0", R.layout.device_settings_fragment_simultaneous_detail_title);
      sKeys.put("layout/device_settings_fragment_sound_list_0", R.layout.device_settings_fragment_sound_list);
      sKeys.put("layout/device_settings_fragment_sport_settings_0", R.layout.device_settings_fragment_sport_settings);
      sKeys.put("layout/device_settings_fragment_summary_translation_0", R.layout.device_settings_fragment_summary_translation);
      sKeys.put("layout/device_settings_fragment_translate_0", R.layout.device_settings_fragment_translate);
      sKeys.put("layout/device_settings_fragment_translate_history_0", R.layout.device_settings_fragment_translate_history);
      sKeys.put("layout/device_settings_fragment_translate_setting_0", R.layout.device_settings_fragment_translate_setting);
      sKeys.put("layout/device_settings_fragment_translation_operation_0", R.layout.device_settings_fragment_translation_operation);
      sKeys.put("layout/device_settings_fragment_usb_0", R.layout.device_settings_fragment_usb);
      sKeys.put("layout/device_settings_fragment_usb_gesture_0", R.layout.device_settings_fragment_usb_gesture);
      sKeys.put("layout/device_settings_fragment_xiao_ai_select_play_source_0", R.layout.device_settings_fragment_xiao_ai_select_play_source);
      sKeys.put("layout/device_settings_fragment_xiao_ai_settings_0", R.layout.device_settings_fragment_xiao_ai_settings);
      sKeys.put("layout/device_settings_headset_record_time_tip_view_0", R.layout.device_settings_headset_record_time_tip_view);
      sKeys.put("layout/device_settings_item_applist_notificaiton_tts_0", R.layout.device_settings_item_applist_notificaiton_tts);
      sKeys.put("layout/device_settings_item_record_guide_0", R.layout.device_settings_item_record_guide);
      sKeys.put("layout/device_settings_item_translation_language_0", R.layout.device_settings_item_translation_language);
      sKeys.put("layout/device_settings_item_xiao_ai_play_soucer_0", R.layout.device_settings_item_xiao_ai_play_soucer);
      sKeys.put("layout/device_settings_item_xiao_ai_play_soucer_title_0", R.layout.device_settings_item_xiao_ai_play_soucer_title);
      sKeys.put("layout/device_settings_item_xiaoai_duration_0", R.layout.device_settings_item_xiaoai_duration);
      sKeys.put("layout/device_settings_item_xiaoai_voice_tone_0", R.layout.device_settings_item_xiaoai_voice_tone);
      sKeys.put("layout/device_settings_layout_summary_end_view_0", R.layout.device_settings_layout_summary_end_view);
      sKeys.put("layout/device_settings_layout_title_face_to_face_fragment_0", R.layout.device_settings_layout_title_face_to_face_fragment);
      sKeys.put("layout/device_settings_layout_title_simultaneous_fragment_0", R.layout.device_settings_layout_title_simultaneous_fragment);
      sKeys.put("layout/device_settings_simultaneous_list_item_0", R.layout.device_settings_simultaneous_list_item);
      sKeys.put("layout/device_settings_layout_title_translate_fragment_0", R.layout.device_settings_layout_title_translate_fragment);
      sKeys.put("layout/device_settings_list_item_single_0", R.layout.device_settings_list_item_single);
      sKeys.put("layout/device_settings_record_guide_0", R.layout.device_settings_record_guide);
      sKeys.put("layout/device_settings_talk_list_with_translation_right_item_0", R.layout.device_settings_talk_list_with_translation_right_item);
      sKeys.put("layout/device_settings_translate_history_item_0", R.layout.device_settings_translate_history_item);
      sKeys.put("layout/device_settings_volume_control_item_0", R.layout.device_settings_volume_control_item);
      // The one key without a device_settings_ part. getLayoutId with layout/layout_test_end_0
      // returns R.layout.layout_test_end.
      sKeys.put("layout/layout_test_end_0", R.layout.layout_test_end);
      sKeys.put("layout/device_settings_fragment_earbox_sound_0", R.layout.device_settings_fragment_earbox_sound);
      sKeys.put("layout/device_settings_fragment_personal_audio_0", R.layout.device_settings_fragment_personal_audio);
      sKeys.put("layout/device_settings_fragment_notification_tts_0", R.layout.device_settings_fragment_notification_tts);
      sKeys.put("layout/device_settings_talk_list_with_translation_left_item_0", R.layout.device_settings_talk_list_with_translation_left_item);
      sKeys.put("layout/device_settings_talk_list_left_item_0", R.layout.device_settings_talk_list_left_item);
      // The last of 115 puts, the same count as the entries in LAYOUT_ID_MAP. The two tables pair
      // one tag with one layout, and one layout with one local id.
      sKeys.put("layout/device_settings_talk_list_right_item_0", R.layout.device_settings_talk_list_right_item);
    }
  }
}
