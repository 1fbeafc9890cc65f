/*
 * Gathers String constants in one object so that the code writing a piece of data and the code
 * reading it refer to the same text. The object holds no state and no logic. Each member is a
 * `const val`, so its literal is inlined at every use site, and a changed value reaches only code
 * built against the new one. Anything saved earlier under an old value is not found under a new
 * one. No two values here repeat, which keeps two constants from landing on the same entry in one
 * container, and new constants need to keep that true.
 */
package com.xiaomi.aimiwear.sdk.base.config

object BundleKey {
    const val ARG_CURRENT_POSITION = "current_position"
    const val ARG_MEDIA_LIST = "media_list"
    const val IsAgreddPrivacy = "IsAgreddPrivacy"
    /**
     * The text used is "IsFirstLaunchApp", which differs from the constant's name, so anything
     * looked up by raw string has to use that value.
     */
    const val IsFirstLaunched = "IsFirstLaunchApp"
    const val HostIP = "HostIP"
    const val WifiName = "WifiName"
    const val WifiPass = "WifiPass"
    const val SSIsConnected = "SSIsConnected"
    const val IsShowCamera = "IsShowCamera"
    const val FirmWareVersion = "FirmWareVersion"
    const val BaseWareVersion = "BaseWareVersion"
    /**
     * Values match as exact, case-sensitive strings, so this lower-camel "productId" and a
     * capitalised form would be two separate keys; the mixed casing across this object has to be
     * copied as written.
     */
    const val ProductId = "productId"
    const val DeviceId = "deviceId"
    const val DeviceName = "deviceName"
    const val Model = "Model"
    const val XiaomiCoreInfo = "XiaomiCoreInfo"
    const val LIVE_PlATFORM = "live_platform"
    const val PassportAccount = "PassportAccount"
    const val PhoneBasicInfo = "PhoneBasicInfo"
    const val RECORD_EXP_PAGE_FROM = "record_exp_page_from"
    const val RECORD_EXP_PAGE_FROM_HISTORY = "record_exp_page_from_history"
    const val RECORD_EXP_PAGE_TAB = "record_exp_page_tab"
    const val FirstBlueScan = "FirstBlueScan"
    const val DraftTemp = "DraftTemp"
    const val UseDraft = "UseDraft"

    const val PLAY_FILE_PATH_UP = "play_file_path_up"
    const val PLAY_FILE_PATH_DN = "play_file_path_dn"
    const val PLAY_FILE_DURATION = "play_file_duration"

    //ss2launch Start-------------------------------------
    const val CODE_VERIFY_EMAIL_DATA = "code_verify_email_data"
    /**
     * The text is "identityType", longer than the constant's name, so lookups by raw string need
     * the value itself.
     */
    const val IDENTITY_TYP = "identityType"
    const val Record = "Record"

    // 教程视频链接
    const val TutorialVideoUrl = "TutorialVideoUrl"
    const val ChecksumStr = "ChecksumStr"
    const val ChecksumWay = "ChecksumWay"

    //SharePreviewActivity--->ContentShareActivity
    const val MediaContenList = "MediaContenList"
    const val FilePath = "FilePath"
    const val MediaType = "MediaType"
    const val Position = "Position"

    //ContentShareActivity-->BleResultActivity
    const val UploadResult = "UploadResult"
    const val DownloadResult = "DownloadResult"
    const val WaitDownloadFileNum = "WaitDownloadFileNum"
    const val ErrorMsg = "ErrorMsg"

    //MainActivity  RecordFragment
    const val VirtualImage = "VirtualImage"
    const val GlassesFrameList = "GlassesFrameList"
    const val GlassesFrame = "GlassesFrame"

    const val ScreenList = "ScreenList"
    const val AlertStatus = "AlertStatus"

    const val IsTranslate = "IsTranslate"

    const val IsCurrentDevice = "isCurrentDevice"

    const val HAS_UN_TRANS_FILES = "has_un_trans_files"

    /**
     * This is a format template rather than a finished key, and callers fill %s first. For
     * example, String.format with "42" gives "auto_sync_system_albums_42", so each argument gets
     * its own entry. Used unformatted, the constant reads or writes one entry whose text holds the
     * literal %s.
     */
    const val AutoSyncSystemAlbums = "auto_sync_system_albums_%s"

    //ss2launch END-------------------------------------
    const val FileList = "FileList"

    //长期佩戴检测
    const val DeviceWearStatus = "DeviceWearStatus"

    //禁忌症相关
    const val InhibitionGlassesId = "InhibitionGlassesId"
    const val InhibitionPhoneId = "InhibitionPhoneId"


    //新编辑界面相关
    const val PreviewData = "PreviewData"
    const val ShowGlassFrame = "ShowGlassFrame"
    const val SyncDeviceListPageState = "syncDeviceListPageState"

    const val VOICE_WAKE_UP = "voice_wake_up"
    const val COLLABORATION_WAKE_UP = "collaboration_wake_up"
    const val VOICE_CONTROL_CHECK = "voice_control_check"
    const val SelectedList = "SelectedList"

    const val WEAR_DETECTION_SAR = "wear_detection_sar"
    // 检测灵敏度
    const val WEAR_DETECTION_SENSITIVITY = "wear_detection_sensitivity"

    //亮相相关
    const val MaxSelectNum = "MaxSelectNum"

    //素材选择页面列表模式/单选模式
    const val MaterialSelect_List = "select_List"
    const val MaterialSelect_Single = "select_single"

    //只选择虚拟形象
    const val OnlySelectVirtualImage = "OnlySelectVirtualImage"

    //只需要感应器校准，不用阅读速度校准
    const val OnlySensorAdjust = "OnlySensorAdjust"
    //感应器校准结果
    const val SensorAdjustResult = "SensorAdjustResult"

    const val HOME_BIND_FIND_ONE_DATA = "home_bind_find_one_data"

    const val HOME_BIND_FAILED_DATA = "home_bind_failed_data"

    //调研问卷相关
    const val QUESTION_FEEDBACK_DATA = "question_feedback_data"

    //重置密码页面的数据
    const val RESET_PASSWORD_DATA = "reset_password_data"

    //忘记密码页面的数据
    const val FORGOT_PASSWORD_DATA = "forgot_password_data"

    //忘记密码请求KEY
    const val REQUEST_KEY_FORGOT_PASSWORD = "forgot_password_request_key"

    // 问题分类来源的页面
    const val FROME_TYPE = "frome_type"
    //修改密码页面来源
    const val FROME_RESET_PASSWORD_PAGE = "reset_password_page"
    //修改邮箱来源
    const val FROME_RESET_EMAIL_PAGE = "reset_email_page"
    //移除账号来源
    const val FROME_REMOVE_ACCOUNT_PAGE = "remove_account_page"
    //账号登录页面来源
    const val FROME_ACCOUNT_LOGIN_PAGE = "account_login_page"

    //自定义问题反馈的反馈信息数据
    const val FEED_BACK_CODE = "feed_back_code"
    const val FEED_BACK_TIME = "feed_back_time"
    const val FEED_BACK_TITLE = "feed_back_title"

    //待选问题来源数据
    const val QUESTION_OPTION_DATA = "question_option_data"

    //待选区号的请求KEY
    const val REQUEST_KEY_AREA = "area_request_key"

    //待选区号
    const val AREA_DATA = "area_data"

    //快捷链接数据
    const val QuickLinkData = "quick_link_data"

    //待选国家
    const val COUNTRY_DATA = "country_data"

    //待选国家来源
    const val COUNTRY_AREA_PICK_FROM = "country_pick_from"
    //待选国家
    const val COUNTRY_AREA_PICK_VALUE = "profile_setting_country"

    const val FirstOpenBlue = "FirstOpenBlue"
    const val FirstOpenCamera = "FirstOpenCamera"
    const val FirstOpenMic = "FirstOpenMic"

    //听力保护
    const val HEARING_PROTECT_PERCENT = "hearing_protect_percent"

    //播报打断优化
    const val GESTURE_STOP_TTS_PUSH = "gesture_stop_tts_push"

    const val DEVICE_SHOW_USER_GUIDE = "device_show_user_guide"

    //验证码检验
    const val SMS_CODE = "smsCode"
    /**
     * Stored as the short, generic "phone", so any other key in the same container with that text
     * would share its entry.
     */
    const val SMS_PHONE = "phone"

    const val REG_ID = "regId"
    const val DEVICE_REBIND_STATE = "device_rebind_state"
    const val DEVICE_REBIND_INFO = "device_rebind_info"

    //设备管理  是否展示绑定dialog
    const val SHOULD_SHOW_BIND_DIALOG = "should_show_bind_dialog"
    //进度条
    const val Progress = "Progress"

    //时光轴输入页面的请求KEY
    const val MEMORY_EDIT_TITLE = "memory_edit_title"

    //默认的设备room信息
    const val DeviceRoomUpdateInfo = "deviceUpdateInfo"

    //平台连接的数据
    const val PRIORITY_CONNECTION_ITEM = "priority_connection_item"

    //平台连接的数据请求KEY
    const val PRIORITY_CONNECTION_REQUEST_KEY = "priority_connection_request_key"

    //录音配置页面类型
    const val RECORDING_TYPE = "recording_type"

    //设备上报信息
    const val DEVICE_MANGER_STATE = "device_manger_state"
    //推送设备上报信息
    const val DEVICE_MANGER_STATE_PUSH = "device_manger_state_push"
    const val IS_CLICK_MEMORY_NOTIFICATION = "is_click_memory_notification"
    const val LEGAL_TERMS_LANGUAGE="legal_terms_language"
    const val LEGAL_TERMS_CODE="legal_terms_code"
    const val LEGAL_TERMS_FRAGMENT_KEY="legal_terms_fragment_key"

    /**
     * This value and MIWEAR_SETTING_MUSIC_SOURCE use the same "glasses_setting_" prefix as the
     * GLASSES_SETTING_ keys. All six constants share it, so a prefix search over values returns
     * them together.
     */
    const val MIWEAR_SETTING_SID = "glasses_setting_sid"
    const val GLASSES_SETTING_DEVICE_MODEL = "glasses_setting_device_model"
    const val GLASSES_SETTING_DEVICE_SN = "glasses_setting_device_sn"
    const val GLASSES_SETTING_DEVICE_MAC = "glasses_setting_device_mac"
    const val GLASSES_SETTING_DEVICE_ID = "glasses_setting_device_id"
    const val MIWEAR_SETTING_MUSIC_SOURCE = "glasses_setting_music_source"

    const val SESSION_ID = "session_id"
    const val STREAM_ID = "stream_id"
    const val STREAM_TITLE = "stream_title"
    const val SHOW_URL = "show_url"

    //意见反馈来源
    const val ENTER_HELP_CENTER_FROM = "enter_help_center_from"

    // 开启调试模式
    const val DeviceDebugModeIsOpen = "device_debug_mode_is_open"

    //关于设备页面来源
    const val DeviceAboutPageFrom = "deviceAboutPageFrom"
    //OTA升级来源
    const val DeviceUpdatePageFrom = "deviceUpdatePageFrom"

    //OTA升级设备状态
    const val GLASSES_DEVICE_OTA_STATUS = "glasses_device_ota_status"

    //禁忌症状态
    const val isInhibitionStatus = "isInhibitionStatus"

    const val SS_STANDBY_SETTING_DATA = "ss_standby_setting_data"

    //直播平台保活设置
    const val ALIVE_PLATFORM_SETTING_DATA = "alive_platform_setting_data"
    const val ALIVE_TIMING_DATA = "alive_timing_data"

    const val BLUETOOTH_DEVICE_SWITCH = "bluetooth_device_switch"
    const val FAST_DIAL_SWITCH = "fast_dial_switch"
    const val BindDeviceFromOtherPage = "BindDeviceFromOtherPage"

    //指令日志
    const val CommandNotifyLog = "commandNotifyLog"
    const val CommandSendLog = "commandSendLog"

    //输入框文本
    const val EDIT_FILE_NAME_TEXT = "edit_file_name_text"
    const val EDIT_NUMBER_TEXT = "edit_number_text"

    //请求相关的extra
    const val EXTRA_IS_RETRY = "is_retry"
    const val EXTRA_REQUEST_ID = "request_id"
    const val EXTRA_REQUEST_TIME = "request_time"
    /**
     * Despite the FEED prefix in its name, the text is "request_type", matching the "request_"
     * values of the two keys above; RAW_IMAGE_EXTRA_TYPE below is a separate
     * "raw_image_request_type".
     */
    const val FEED_EXTRA_TYPE = "request_type"
    const val RAW_IMAGE_EXTRA_TYPE = "raw_image_request_type"

    const val EnterTranslation = "EnterTranslation"
    const val FileSpaceMedias = "file_space_medias"
    const val IDENTIFIER = "identifier"
    /**
     * The text is "hide_back_icon", so code that reads by string must use that rather than the
     * constant's wording.
     */
    const val NeedHideBackIcon = "hide_back_icon"
    const val PERMISSION_DETAILS_DIALOG_REQUESTKEY = "permission_details_dialog_requestkey"

    //素材预览
    const val PREVIEW_MATERIAL_PATH = "material_path"
    const val PREVIEW_MATERIAL_TYPE = "material_type"
    /**
     * The text is "video_is_selected", spelled differently from the constant name, and only the
     * value counts when data is matched.
     */
    const val PREVIEW_VIDEO_IS_SELLECTED = "video_is_selected"

    //模板
    const val TemplateCategoryId = "template_category_id"
    /**
     * The text is "templaet_page_index", unlike the name TemplatePageIndex; writers and readers
     * stay in step only while both go through this constant.
     */
    const val TemplatePageIndex = "templaet_page_index"

    const val UPLOAD_STATUS = "uploadStatus"
}
