/*
 * Holds the string keys used to put and read values by name, as compile-time constants in one
 * object. Each constant is inlined where it is used, so a writer and a reader of a value stay
 * matched only while both use the same constant. Editing a string changes the key everywhere at
 * once, but any value saved under the previous string is then no longer found. Keys are
 * case-sensitive, and the strings mix camelCase, PascalCase and snake_case, so copy a value
 * exactly rather than retyping it.
 */
package com.xiaomi.aimiwear_ui.config

/**
 * Has only const members, so a read costs nothing at runtime: each use compiles to the string
 * literal itself.
 */
object BundleKey {
    /**
     * The string is "IsFirstLaunchApp", not the constant's name, and lookups match that string;
     * the constant can be renamed, but the string must stay the same.
     */
    const val IsFirstLaunched = "IsFirstLaunchApp"

    const val PhoneBasicInfo = "PhoneBasicInfo"
    const val DeviceId = "deviceId"
    const val DeviceName = "deviceName"

    const val ProductId = "productId"
    const val IsCurrentDevice = "isCurrentDevice"

    const val DeviceAboutPageFrom = "deviceAboutPageFrom"

    const val DeviceRoomUpdateInfo = "deviceUpdateInfo"

    const val DeviceUpdatePageFrom = "deviceUpdatePageFrom"

    /**
     * The glasses_setting_ prefix is also used by the strings of MIWEAR_SETTING_SID and
     * MIWEAR_SETTING_MUSIC_SOURCE, so a search by the string prefix finds keys that carry either
     * constant prefix.
     */
    const val GLASSES_SETTING_DEVICE_ID = "glasses_setting_device_id"

    const val GLASSES_SETTING_DEVICE_MAC = "glasses_setting_device_mac"

    const val ENTER_HELP_CENTER_FROM = "enter_help_center_from"

    const val MIWEAR_SETTING_SID = "glasses_setting_sid"

    const val MIWEAR_SETTING_MUSIC_SOURCE = "glasses_setting_music_source"
    const val GLASSES_SETTING_DEVICE_MODEL = "glasses_setting_device_model"

    const val GLASSES_SETTING_DEVICE_SN = "glasses_setting_device_sn"

    const val LEGAL_TERMS_FRAGMENT_KEY = "legal_terms_fragment_key"

    const val LEGAL_TERMS_CODE = "legal_terms_code"

    const val LEGAL_TERMS_LANGUAGE = "legal_terms_language"
    /**
     * "request_type" shares its prefix with "request_time" and "request_id" below, but the three
     * full strings differ, so they can sit in one bundle without replacing each other.
     */
    const val FEED_EXTRA_TYPE = "request_type"

    const val NeedHideBackIcon = "hide_back_icon"

    const val PLAY_FILE_DURATION = "play_file_duration"

    const val PLAY_FILE_PATH_UP = "play_file_path_up"

    const val PLAY_FILE_PATH_DN = "play_file_path_dn"

    const val EXTRA_REQUEST_TIME = "request_time"

    const val RECORDING_TYPE = "recording_type"

    const val EXTRA_IS_RETRY = "is_retry"

    const val EXTRA_REQUEST_ID = "request_id"
    const val CODE_VERIFY_EMAIL_DATA = "code_verify_email_data"

    const val QUESTION_OPTION_DATA = "question_option_data"

    const val QUESTION_FEEDBACK_DATA = "question_feedback_data"

    /**
     * Nothing here ties this request key to AREA_DATA or COUNTRY_DATA, so the side that sends a
     * result and the side that listens must agree on both the request key and the data key.
     */
    const val REQUEST_KEY_AREA = "area_request_key"

    const val AREA_DATA = "area_data"

    const val COUNTRY_DATA = "country_data"

    const val REQUEST_KEY_FORGOT_PASSWORD = "forgot_password_request_key"

    const val FORGOT_PASSWORD_DATA = "forgot_password_data"

    const val RESET_PASSWORD_DATA = "reset_password_data"

    const val FROME_TYPE = "frome_type"

    const val FROME_ACCOUNT_LOGIN_PAGE = "account_login_page"

    const val FROME_RESET_PASSWORD_PAGE = "reset_password_page"

    const val FROME_REMOVE_ACCOUNT_PAGE = "remove_account_page"

    const val FROME_RESET_EMAIL_PAGE = "reset_email_page"

    const val SMS_CODE = "smsCode"

    /**
     * The short string "phone" clashes with any other "phone" entry in the same bundle, because a
     * later put with an equal key replaces the earlier value.
     */
    const val SMS_PHONE = "phone"

    const val IDENTITY_TYP = "identityType"

    const val IDENTIFIER = "identifier"
    const val HOME_BIND_FAILED_DATA = "home_bind_failed_data"
    const val HOME_BIND_FIND_ONE_DATA = "home_bind_find_one_data"
    const val QuickLinkData = "quick_link_data"
    const val ALIVE_TIMING_DATA = "alive_timing_data"
    const val MEMORY_EDIT_TITLE = "memory_edit_title"
    const val GESTURE_STOP_TTS_PUSH = "gesture_stop_tts_push"
    /**
     * "record_exp_page_from_history" further down starts with this string but is a separate key;
     * exact lookups keep the two apart, while prefix matching would not.
     */
    const val RECORD_EXP_PAGE_FROM = "record_exp_page_from"
    const val RECORD_EXP_PAGE_TAB = "record_exp_page_tab"
    /**
     * From here each string mostly equals its constant name (WifiName is "WifiName"). One-word
     * strings such as "Progress", "Record" and "Model" carry the same risk of clashing in a shared
     * bundle.
     */
    const val SSIsConnected = "SSIsConnected"
    const val GlassesFrame = "GlassesFrame"
    const val GlassesFrameList = "GlassesFrameList"
    const val ShowGlassFrame = "ShowGlassFrame"
    const val WifiName = "WifiName"
    const val WifiPass = "WifiPass"
    const val BaseWareVersion = "BaseWareVersion"
    const val FirmWareVersion = "FirmWareVersion"
    const val HostIP = "HostIP"
    const val WaitDownloadFileNum = "WaitDownloadFileNum"
    const val Progress = "Progress"
    const val DownloadResult = "DownloadResult"
    const val UploadResult = "UploadResult"
    const val VirtualImage = "VirtualImage"
    const val MediaType = "MediaType"
    const val MediaContenList = "MediaContenList"
    const val ScreenList = "ScreenList"

    const val FileList = "FileList"
    const val ErrorMsg = "ErrorMsg"
    const val Record = "Record"
    const val CommandSendLog = "commandSendLog"
    const val CommandNotifyLog = "commandNotifyLog"
    const val Model = "Model"
    const val OnlySelectVirtualImage = "OnlySelectVirtualImage"
    const val SelectedList = "SelectedList"
    const val IsAgreddPrivacy = "IsAgreddPrivacy"
    const val DraftTemp = "DraftTemp"
    const val UseDraft = "UseDraft"
    const val OnlySensorAdjust = "OnlySensorAdjust"
    const val EnterTranslation = "EnterTranslation"
    const val ChecksumWay = "ChecksumWay"
    const val ChecksumStr = "ChecksumStr"
    const val MaxSelectNum = "MaxSelectNum"
    const val PreviewData = "PreviewData"
    const val Position = "Position"
    const val FilePath = "FilePath"
    /**
     * In this stretch, several constants with PascalCase names hold snake_case strings, so a
     * constant's name does not show the case of its string.
     */
    const val DeviceDebugModeIsOpen = "device_debug_mode_is_open"
    const val EDIT_FILE_NAME_TEXT = "edit_file_name_text"
    const val EDIT_NUMBER_TEXT = "edit_number_text"
    /**
     * These two strings differ in case after the underscore ("select_single" and "select_List"),
     * so a lookup for "select_list" finds neither.
     */
    const val MaterialSelect_Single = "select_single"
    const val MaterialSelect_List = "select_List"
    const val SensorAdjustResult = "SensorAdjustResult"
    const val SyncDeviceListPageState = "syncDeviceListPageState"
    const val DEVICE_SHOW_USER_GUIDE = "device_show_user_guide"
    const val FileSpaceMedias = "file_space_medias"
    const val XiaomiCoreInfo = "XiaomiCoreInfo"
    const val HAS_UN_TRANS_FILES = "has_un_trans_files"
    const val PassportAccount = "PassportAccount"
    const val SS_STANDBY_SETTING_DATA = "ss_standby_setting_data"
    const val IsShowCamera = "IsShowCamera"
    const val BindDeviceFromOtherPage = "BindDeviceFromOtherPage"
    const val TutorialVideoUrl = "TutorialVideoUrl"

    const val BLUETOOTH_DEVICE_SWITCH = "bluetooth_device_switch"

    const val FirstBlueScan = "FirstBlueScan"

    const val FirstOpenBlue = "FirstOpenBlue"

    const val FirstOpenMic = "FirstOpenMic"

    const val FirstOpenCamera = "FirstOpenCamera"

    /**
     * These three strings lack the preview prefix of their names, so they match any other
     * "material_path" or "material_type" entry in the same bundle.
     */
    const val PREVIEW_VIDEO_IS_SELLECTED = "video_is_selected"

    const val PREVIEW_MATERIAL_PATH = "material_path"

    const val PREVIEW_MATERIAL_TYPE = "material_type"

    const val DEVICE_MANGER_STATE = "device_manger_state"

    const val DEVICE_MANGER_STATE_PUSH = "device_manger_state_push"

    const val HEARING_PROTECT_PERCENT = "hearing_protect_percent"

    const val FAST_DIAL_SWITCH = "fast_dial_switch"

    const val DEVICE_REBIND_STATE = "device_rebind_state"

    const val DEVICE_REBIND_INFO = "device_rebind_info"

    /**
     * The string holds a %s placeholder and must be formatted before use:
     * String.format(AutoSyncSystemAlbums, "42") gives "auto_sync_system_albums_42", one key per
     * argument. Used unformatted, it looks up the literal text that still contains "%s".
     */
    const val AutoSyncSystemAlbums = "auto_sync_system_albums_%s"

    const val VOICE_CONTROL_CHECK = "voice_control_check"

    /**
     * 公告点击时对应的地址
     */
    const val SHOW_URL = "show_url"

    /**
     * 模版 分类id
     */
    const val TemplateCategoryId = "template_category_id"

    /**
     * 模版 页面index
     */
    const val TemplatePageIndex = "templaet_page_index"

    const val VOICE_WAKE_UP = "voice_wake_up"

    const val GLASSES_DEVICE_OTA_STATUS = "glasses_device_ota_status"
    const val COLLABORATION_WAKE_UP = "collaboration_wake_up"

    const val ALIVE_PLATFORM_SETTING_DATA = "alive_platform_setting_data"

    /**
     * 请求key-优先通联项变更
     */
    const val PRIORITY_CONNECTION_REQUEST_KEY = "priority_connection_request_key"

    /**
     * 优先连接项改变
     */
    const val PRIORITY_CONNECTION_ITEM = "priority_connection_item"

    /**
     * 检测灵敏度
     */
    const val WEAR_DETECTION_SENSITIVITY = "wear_detection_sensitivity"

    /**
     * 检测灵敏度SAR
     */
    const val WEAR_DETECTION_SAR = "wear_detection_sar"


    /**
     * 会话id
     */
    const val SESSION_ID = "session_id"

    /**
     * 推流id
     */
    const val STREAM_ID = "stream_id"

    /**
     * 推流标题
     */
    const val STREAM_TITLE = "stream_title"

    /**
     * 录音体验页面需求来自的fragment
     */
    const val RECORD_EXP_PAGE_FROM_HISTORY = "record_exp_page_from_history"

    /**
     * 请求key-查看权限详情
     */
    const val PERMISSION_DETAILS_DIALOG_REQUESTKEY = "permission_details_dialog_requestkey"

}
