/*
 * Gathers the SDK's shared string keys, String.format templates, broadcast action and package
 * names, and a few numeric values into one stateless object. Every member is a const val, so the
 * compiler copies each value into the code that reads it, and a changed value only reaches modules
 * that are rebuilt. Entries containing %s are templates whose slots the caller fills in order,
 * giving one distinct key per argument value; entries without %s name a single fixed key. If any
 * of these keys name stored entries, changing a string means values written under the old string
 * are no longer found.
 */
package com.xiaomi.aimiwear.sdk.base.config

/**
 * 基础配置常量
 */
object ConstsConfig {
    const val FlavorGlobal = "global"
    const val FlavorApp = "app"
    const val language: String = ""
    const val region: String = ""
    const val ProductPlanningFlag: String = "ProductPlanningFlag"
    const val UserPlanningFlag: String = "UserPlanningFlag"
    /**
     * Unlike most neighbouring keys, these two values are lowercase snake_case, so they must be
     * written exactly as shown wherever they are matched.
     */
    const val WIFI_SCAN_RESULT: String = "wifi_scan_result"
    const val WIFI_CONFIG_RESULT: String = "wifi_config_result"

    // 账号环境
    const val StagingAccount: String = "StagingAccount"
    const val PreviewAccount: String = "PreviewAccount"
    const val AboardAccount: String = "AboardAccount"

    // 配置类
    const val AppConfigKey: String = "AppConfig"
    /**
     * One %s slot: String.format(LogOutUrlKey, "abc") gives "LogOutUrl_abc", so each argument
     * value addresses its own entry.
     */
    const val LogOutUrlKey: String = "LogOutUrl_%s"
    const val CookiesKey: String = "Cookies"
    const val CurrentUrlHost: String = "CurrentUrlHost"
    /**
     * Four %s slots filled left to right; String.format with fewer than four arguments throws
     * MissingFormatArgumentException, while extra arguments are silently ignored.
     */
    const val PrivcayUserAgreementDeviceKey: String = "PrivcayUserAgreement_%s_%s_%s_%s"
    const val ProductPlanningKey: String = "ProductPlanning_%s"
    const val AccountConfigKey: String = "Accountconfig"

    // 是否已确认引导页
    const val IsGuidePageConfirm: String = "IsGuidePageConfirm"


    /**
     * Has the same template as ProductPlanningKey, so for any argument both format to the same key
     * and address the same entry.
     */
    const val ProductPlanning = "ProductPlanning_%s"
    const val UserLocation = "UserLocation"


    //用户体验的关键词
    const val UserExperienceUpdate = "UserExperienceUpdate_%s_%s"
    /**
     * The user-experience templates each take two arguments; passing the same pair to each gives
     * keys that differ only in prefix, e.g. "a" and "b" give UserExperienceUpdate_a_b and
     * UserExperienceVersion_a_b.
     */
    const val UserExperienceVersion = "UserExperienceVersion_%s_%s"
    const val UserExperienceDescribe = "UserExperienceDescribe_%s_%s"
    const val UserExperienceServerVer = "UserExperienceAgreedVer_%s_%s"

    // 隐私描述的关键词
    const val UserPrivicyUpdate = "UserPrivicyUpdate_%s_%s"
    const val UserPrivicyVersion = "UserPrivicyVersion_%s_%s"
    const val UserPrivicyDescribe = "UserPrivicyDescribe%s_%s"
    const val UserPrivicyServerVer = "UserPrivicyServerVer_%s_%s"
    /**
     * No %s slot, unlike the privacy templates above, so it always names one fixed key whatever
     * arguments the other privacy keys use.
     */
    const val UserPrivicyAgreement = "UserPrivicyAgreement"

    // 用户协议的关键字
    const val UserAgreementUpdate = "UserAgreementUpdate_%s_%s"
    const val UserAgreementVersion = "UserAgreementVersion_%s_%s"
    const val UserAgreementDescribe = "UserAgreementDescribe_%s_%s"
    const val UserAgreementServerVer = "UserAgreementServerVer_%s_%s"

    // 用户授权协议的关键字
    const val UserPermissionAgreement = "UserPermissionAgreement"
    const val UserSpeechRecognitionAgreement = "UserSpeechRecognitionAgreement"
    const val UserVoiceWakeUpAgreement = "UserVoiceWakeUpAgreement"

    /**
     * Two slots: String.format(RecordingNoticeDialogWithModel, "x", "y") gives
     * "RecordingNoticeDialog_x_y", whose prefix omits WithModel.
     */
    const val RecordingNoticeDialogWithModel = "RecordingNoticeDialog_%s_%s"

    // 通知播报开关与语速
    const val UserNotifySpeechOpen = "UserNotifySpeechOpen_%s"
    /**
     * Each WithModel template takes one more argument than its plain counterpart and has a
     * different prefix, so a per-model key and its plain key never collide, e.g. UserSpeechRate_a
     * versus UserSpeechRateWithModel_a_b.
     */
    const val UserNotifySpeechOpenWithModel = "UserNotifySpeechOpenWithModel_%s_%s"
    const val UserSpeechRate = "UserSpeechRate_%s"
    const val UserSpeechRateLevel = "UserSpeechRateLevel_%s"
    const val UserSpeechRateLevelWithModel = "UserSpeechRateLevelWithModel_%s_%s"
    const val UserSpeechRateWithModel = "UserSpeechRateWithModel_%s_%s"

    // 上传成功的OTA版本
    const val UploadSuccessOtaVersion = "UploadSuccessOtaVersion"


    //dvt测试 机器
    const val DvtTestMacheineNo = "DvtTestMacheineNo"

    //dvt测试 用户
    const val DvtTestUserNo = "DvtTestUserNo"


    // 切换国家/地区
    const val CountryRegionCode = "CountryRegionCode"
    const val CountryRegionCountry = "CountryRegionCountry"
    const val NeedSelectRegion = "NeedSelectRegion"

    const val NetChangeConfig = "NetChangeConfig"

    // 开发者模式开关
    const val DevelopModelOpen = "DevelopModelOpen"

    //固件自动下载
    const val FirmWarreAutoDownload = "FireWarreAutoDownload"

    // 是否开启dump
    const val ENABLE_DUMP = "enable_dump"

    // 问题类型
    const val KEY_QUESTION_TYPE = "question_type"

    // 是否开启水印
    const val ENABLE_WATERMARK: String = "enable_watermark"

    // 请求id, 时间戳
    const val KEY_REQUEST_ID = "KEY_REQUEST_ID"
    const val KEY_TIME_STAMP = "KEY_TIME_STAMP"

    //场景再现 请求id, 时间戳
    const val KEY_REQUEST_ID_SCENE_LOG = "KEY_REQUEST_ID_SCENE_LOG"
    const val KEY_TIME_STAMP_SCENE_LOG = "KEY_TIME_STAMP_SCENE_LOG"



    const val SeviceToken = "YOUR_SERVICE_TOKEN"


    //百度地图步行信息广播
    const val BaiduMapWalkBroadcast = "com.baidu.baidumaps.extwalkinfo"

    //百度地图步行导航服务
    const val BaiduMapExtGuideService = "com.baidu.baidumaps.desktopwidget.walkinfo.ExtGuideService"


    // 媒体播放信息
    const val MEDIA_PLAYER_INFO = "MEDIA_PLAYER_INFO"
    const val MEDIA_PLAYER_INFO_TS = "MEDIA_PLAYER_INFO_TS"

    // 上次连接的deviceId
    const val LAST_DEVICE_ID = "last_device_id"

    const val AppPrivicyRecord: String = "AppPrivicyRecord"


    // 小部件 key
    const val WIDGET_KEY: String = "com.hexa.WIDGET_KEY"

    // 小部件:开始
    const val WIDGET_TO_START: String = "com.hexa.WIDGET_TO_START"

    // 小部件:查找
    const val WIDGET_TO_FIND: String = "com.hexa.WIDGET_TO_FIND"

    // 小部件:游戏
    const val WIDGET_TO_GAME: String = "com.hexa.WIDGET_TO_GAME"

    // 小部件:跳转消息通知
    const val WIDGET_TO_NOTIFY: String = "com.hexa.WIDGET_TO_NOTIFY"

    // 小部件:停止
    const val WIDGET_TO_STOP: String = "com.hexa.WIDGET_TO_STOP"

    // 小部件:跳转app
    const val WIDGET_TO_APP: String = "com.hexa.WIDGET_TO_APP"

    // 小部件:自动
    const val WIDGET_TO_AUTO: String = "com.hexa.WIDGET_TO_AUTO"

    // 小部件:No TTS
    const val WIDGET_TOAST_NO_TTS: String = "com.hexa.WIDGET_TOAST_NO_TTS"

    // 小部件:No Supervision
    const val WIDGET_TOAST_NO_SUP: String = "com.hexa.WIDGET_TOAST_NO_SUP"

    // 小部件:No Supervision device
    const val WIDGET_TOAST_NO_SUP_DEVICE: String = "com.hexa.WIDGET_TOAST_NO_SUP_DEVICE"


    // fileShare
    const val fileAuthoritySuffix = ".shareFileProvider"
    const val NormalFraction = 0.285333f
    const val RoundedFraction = 0.946666f
    const val SwitchFraction = 0.216901f
    const val DefaultFraction = 1.0f
    const val HalfFraction = 0.5f
    const val SevenTenthsFraction = 0.7f
    const val SixTenthsFraction = 0.55f
    const val FourTenthsFraction = 0.4f
    const val ThreeTenthsFraction = 0.3f
    const val ALPHA_PERCENT_0 = 1.0f
    const val ALPHA_PERCENT_5 = 0.5f
    /**
     * The L suffix makes this a Long, so it fits Long parameters without conversion.
     */
    const val DelayTime500 = 500L

    // 广播 Action
    const val ACTION_NOTIFY_SERVICE_STOP: String = "android.intent.customize.ACTION_NOTIFY_SERVICE_STOP"
    const val ACTION_WALK_STOP: String = "android.intent.customize.ACTION_WALK_STOP"

    // remote service
    const val REMOTE_KEEP_SERVICE: String = "remoteKeep"

    // 百度地图常量
    const val BaiduMapPackageName = "com.baidu.BaiduMap"
    /**
     * Both market URIs repeat BaiduMapPackageName as literal text rather than referencing it, so
     * changing the package name means editing all three strings.
     */
    const val BaiduMapMarketSearch = "market://search?q=com.baidu.BaiduMap"
    const val BaiduMapMarket = "market://details?id=com.baidu.BaiduMap"
    const val CPV_VERSION = "cpvVersion"
    const val USER_AGENT_TYPE = "userAgentType"
    const val FIRMWARE_VERSION = "firmwareVersion"
    const val NEED_AUTO_LOGIN = "need_auto_login"

    // 录制状态
    const val RECORD_STATUS_KEY = "record_status"
    const val CAMERA_IS_JOINT = "camera_is_joint"
    const val CAMERA_CHECK_UPGRADE = "camera_check_upgrade"
    const val CAMERA_IS_RECORDING = "camera_is_recording"
    const val IS_CANCEL_TEMP_CONTROL = "is_cancel_temp_control"
    const val NEW_BIND_PHONE_SUCCESS = "new_bind_phone_success"

    const val KEY_APP_SHA1 = "appSha1"
    const val KEY_PACKAGE_NAME = "packName"

    // 语音控制：调节音量的当前值
    const val CURRENT_VOLUME = "current_volume"

    /**
     * One slot: String.format(DAILY_POINT_TIME, "x") gives "daily_point_time_x".
     */
    const val DAILY_POINT_TIME = "daily_point_time_%s"

    /**
     * Typed Int, not Long like DelayTime500; Kotlin does not widen Int to Long implicitly, so a
     * Long parameter needs RETRY_TIME.toLong().
     */
    const val RETRY_TIME = 300000
    const val RUI_DONG_SDK_SWITCH = "rui_dong_sdk_switch"

    // 扫码支付
    const val KEY_SCAN_PAY = "KEY_SCAN_PAY"

    // 英语老师技能
    const val KEY_ENGLISH_TEACHER = "KEY_ENGLISH_TEACHER"
    const val ENGLISH_TEACHER_DEFAULT_SKILL_ID = "1212776390898746368"
    const val KEY_ENGLISH_TEACHER_SKILL_ID = "KEY_ENGLISH_TEACHER_SKILL_ID"

    // 反馈任务id与开始时间
    const val KEY_FEED_BACK_ID = "KEY_FEED_BACK_ID"
    const val KEY_START_FEED_BACK_WORK_TIME = "KEY_START_FEED_BACK_WORK_TIME"

    // 场景再现任务开始时间
    const val KEY_START_SCENE_REPRODUCTION_WORK_TIME = "KEY_START_SCENE_REPRODUCTION_WORK_TIME"

    const val LAST_RID = "last_rid"
    /**
     * These three actions share the prefix com.superhexa.supervision.ACTION_TASK_ and differ only
     * in the ending, so comparisons must use the whole string to tell them apart.
     */
    const val ACTION_NOTIFY_BROADCAST_FEED_BACK = "com.superhexa.supervision.ACTION_TASK_TRIGGER"
    const val ACTION_NOTIFY_BROADCAST_DOWNLOAD_PHOTO = "com.superhexa.supervision.ACTION_TASK_DOWNLOAD_TRIGGER"
    const val ACTION_NOTIFY_BROADCAST_SCENE_REPRODUCTION = "com.superhexa.supervision.ACTION_TASK_SCENE_TRIGGER"
    const val XiaomiPackageName = "com.xiaomi.superhexa"

    const val KEY_REQUEST_TIME_SCENE_LOG = "KEY_REQUEST_TIME_SCENE_LOG"

    const val MIWEAR_DEVICE_IS_DISCONNECTED = "miwear_device_is_disconnected"

    const val MIWEAR_DEVICE_IS_UNWEAR = "miwear_device_is_unwear"
    const val BACK_LOCATION_REFUSE = "back_location_refuse"

    const val TIAN_QIN_CERT_SKIP = "tian_qin_cert_skip"

    // 传输类型
    const val TRANSFER_TYPE_ENOUGH_MEMORY = 0// 内存足够
    const val TRANSFER_TYPE_OUT_OF_MEMORY = 1// 内存不足

    // 语音相关偏好键
    const val VOICE_SELECTION = "voice_selection"
    const val VOICE_DEVICES_SELECTION = "voice_devices_selection"
    const val VOICE_TONE_INFO_OPTION = "voice_tone_info_option"

    // 说话人名称历史
    const val SPEAKER_NAME_HISTORY_LIMIT = 20
    /**
     * The key string is separate from the count SPEAKER_NAME_HISTORY_LIMIT just above; only this
     * string names the entry, while the limit of 20 is a plain Int.
     */
    const val SPEAKER_NAME_HISTORY_NEW_KEY = "speaker_name_history_new"
    const val FRAGMENT_FIRM_TAG = "MiWearDeviceFiremenUpdateDialog"

    const val CURRENT_DIALOG_ID_CALENDAR_PERMISSION = "current_dialog_id_calendar_permission"
    const val deniedPhoneState = "deniedPhoneState"
}
