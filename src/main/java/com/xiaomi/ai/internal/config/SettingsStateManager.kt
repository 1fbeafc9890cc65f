/*
 * Central store for settings-screen item states. Most values live in the default MMKV instance
 * under keys built as "aimiwear_settings_" plus the item id. They are written and read through the
 * paired saveSettingState and getSettingState, where the default argument's type picks the
 * decoder. Other items come from the location, radio, music-source and tone helpers instead.
 * Setters, and getters that refresh from a server, launch work on Dispatchers.IO and return at
 * once, so getters answer from the cache and refreshed values only appear on a later read.
 */
package com.xiaomi.ai.internal.config

import android.content.Context
import com.tencent.mmkv.MMKV
import com.xiaomi.ability.common.LibContextHolder
import com.xiaomi.ability.radio.helper.RadioAuthHelper
import com.xiaomi.ai.internal.android.location.LocationUtils
import com.xiaomi.ai.internal.o95.DeprecatingMethods
import com.xiaomi.ai.wear.spec.model.MediaItem
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.data.model.TuneInfo
import com.xiaomi.aimiwear.sdk.aivs.data.model.TuneInfoSelect
import com.xiaomi.aimiwear.sdk.aivs.engine.helper.CpHelper
import com.xiaomi.aimiwear.sdk.aivs.engine.helper.ToneHelper
import com.xiaomi.aimiwear.sdk.aivs.imporvement.ServiceImprovementRepository
import com.xiaomi.aimiwear.sdk.aivs.utils.SpeechEngineHelper
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object SettingsStateManager {

    /**
     * 获取设置项选中状态
     */
    fun getInitialEnabledState(context: Context, itemId: String): Boolean {
        // Unknown item ids fall to else and report enabled. "wake_up_switch" is read from the
        // cache key of "voice_wakeup_switch", not from a key built from its own id.
        return when (itemId) {
            // 后台定位权限状态
            "background_location" -> {
                LocationUtils.backLocationAllow(context)
            }
            // 家居设备 默认开启
            "smart_home_control" -> {
                getSmartHomeControlState() // 从本地存储获取状态，默认为true
            }
            "wake_up_switch" -> voiceWakeUpState
            "voice_optimization_switch" -> {
                // The cast is safe because a Boolean default makes getSettingState decode a
                // Boolean.
                getSettingState(itemId, true) as Boolean
            }

            else -> true
        }
    }

    /**
     * 获取设置项默认值
     */
    fun getInitialValue(context: Context, itemId: String): String? {

        // Items without a stored choice return null. "music_source" comes from DeprecatingMethods,
        // not from the MMKV cache.
        return when (itemId) {
            // 后台定位权限状态
            "background_location" -> {
                if (LocationUtils.backLocationAllow(context)) {
                    "always_allow"
                } else {
                    null // 默认值
                }
            }

            "voice_selection" -> {
                // The cast holds because a String default makes getSettingState return a String.
                // With nothing stored, the result is "honey".
                getSettingState(itemId, "honey") as String
            }

            "music_source" -> {
                DeprecatingMethods.getMusicCp()
            }

            else -> null
        }
    }

    /**
     * 保存设置项状态
     */
    fun saveSettingState(itemId: String, value: Any) {
        val key = "aimiwear_settings_$itemId"
        // Only Boolean, String and Int are written. Any other value type matches no branch, so the
        // call stores nothing.
        when (value) {
            is Boolean -> {
                MMKV.defaultMMKV().encode(key, value)
            }

            is String -> {
                MMKV.defaultMMKV().encode(key, value)
            }

            is Int -> {
                MMKV.defaultMMKV().encode(key, value)
            }
        }
    }

    /**
     * 获取设置项状态
     */
    fun getSettingState(itemId: String, defaultValue: Any): Any {
        val key = "aimiwear_settings_$itemId"
        // The runtime type of defaultValue chooses the decoder, so a caller must read with the
        // same type it saved. For example, saving 30 and reading with default 0 returns 30 through
        // decodeInt. Other default types skip storage and return defaultValue unchanged.
        return when (defaultValue) {
            is Boolean -> {
                MMKV.defaultMMKV().decodeBool(key, defaultValue)
            }

            is String -> {
                // decodeString may yield null, so the elvis operator falls back to defaultValue.
                MMKV.defaultMMKV().decodeString(key, defaultValue) ?: defaultValue
            }

            is Int -> {
                MMKV.defaultMMKV().decodeInt(key, defaultValue)
            }

            else -> defaultValue
        }
    }

    /**
     * 保存家居设备状态
     */
    fun setSmartHomeControlState(check: Boolean, onAction: (Boolean, String?) -> Unit) {
        // The save runs in a fresh scope on Dispatchers.IO, so this function returns before it
        // finishes. onAction is handed to that work to report the outcome.
        CoroutineScope(Dispatchers.IO).launch {
            setSmartHomeControlStateAction(check, onAction)
        }
    }

    /**
     * 从本地存储获取家居设备状态
     */
    fun getSmartHomeControlState(): Boolean {
        // With nothing stored this yields true, so home device control counts as on by default.
        return getSettingState("smart_home_control", true) as Boolean
    }

    /**
     * 本地缓存的服务开关状态，默认为true
     */
    internal val appServiceState: Boolean get() {
        return getSettingState("app_service_log", true) as Boolean
    }

    /**
     * 本地缓存的语音优化开关状态，默认为true
     */
    internal val voiceOptimizationState: Boolean get() {
        return getSettingState("voice_optimization_switch", true) as Boolean
    }

    /**
     * 本地缓存的语音唤醒开关状态，默认为true
     */
    internal val voiceWakeUpState: Boolean get() {
        // This key differs from the "wake_up_switch" item id. getInitialEnabledState and
        // getVoiceWakeUpValue both read this same key.
        return getSettingState("voice_wakeup_switch", true) as Boolean
    }

    /**
     * 获取对话设置时长
     */
    fun getDialogDurationState(): Int {
        // The duration does not come from the MMKV cache. DeprecatingMethods supplies it and toInt
        // converts it.
        val duplexTimeout = DeprecatingMethods.getDuplexTimeout()
        return duplexTimeout.toInt()
    }

    /**
     * 保持对话默认时长
     */
    fun setContinuousDialogDuration(
        duration: Int,
        onAction: (Boolean) -> Unit
    ) {
        // Returns at once. The duration is applied by work on Dispatchers.IO, which receives
        // onAction.
        CoroutineScope(Dispatchers.IO).launch {
            setContinuousDialogDurationAction(duration, onAction)
        }
    }

    /**
     * 获取电台来源
     */
    fun getRadioSourceState(): String {
        // Reads only the local cache, whereas getRadioSource asks RadioAuthHelper.
        return getSettingState("radio_source", "未开启") as String
    }

    fun getRadioSource(): MediaItem? {
        val sourceCp = RadioAuthHelper.getRadioSource()
        // A source of 4 selects the title "喜马拉雅" and any other value selects "未开启". The MediaItem
        // is then matched by title among the radio options, and null comes back if no option
        // carries that title.
        val radioSound = if (sourceCp == 4) {
            "喜马拉雅"
        } else {
            "未开启"
        }
        val musicSources = SettingsConfig.getRadioSourceOptions()
        return musicSources.toList().find { it.title == radioSound }
    }

    /**
     * 获取音乐来源
     */
    @Deprecated(
        message = "Deprecated in favor of getVoiceSelectionId"
    )
    fun getMusicSourceState(): String {
        return getSettingState("music_source", "未开启") as String
    }

    /**
     * 获取音乐来源
     */
    fun getMusicSource(): MediaItem? {
        val sourceCp = CpHelper.getMusicSource()
        // Values 2 and 3 pick their own titles; everything else maps to "未开启". The title is looked
        // up in the music source options, giving null when none matches.
        val radioSound = when (sourceCp) {
            2 -> {
                "QQ音乐"
            }

            3 -> {
                "网易云音乐"
            }

            else -> "未开启"
        }
        val musicSources = SettingsConfig.getMusicSourceOptions()
        return musicSources.toList().find { it.title == radioSound }
    }

    /**
     * 保存VAD开关全局设置
     */
    fun setVoiceWakeupValue(check: Boolean, oonAction: (Boolean, String?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            this.setVoiceWakeupValue(check, oonAction)
        }
    }

    /**
     * 获取VAD开关
     */
    fun getVoiceWakeUpValue(): Boolean {
        // 发起异步请求更新本地缓存
        CoroutineScope(Dispatchers.IO).launch {
            voiceWakeUpValueCoroutine()
        }

        // The cache is read before the launched refresh can finish. This call therefore sees the
        // previously stored value (true on a fresh install), and any refreshed value appears only
        // on a later call.
        return getSettingState("voice_wakeup_switch", true) as Boolean
    }

    /**
     * 语音优化
     */
    fun setSpeechRecognitionValue(check: Boolean, oonAction: (Boolean, String?) -> Unit) {

        CoroutineScope(Dispatchers.IO).launch {
            updateSpeechRecognitionValue(check, oonAction)
        }
    }

    fun getSpeechRecognitionValue(): Boolean {
        // 发起请求从服务器获取最新值
        CoroutineScope(Dispatchers.IO).launch {
            speechRecognitionValueCoroutine()
        }

        // As with the wake-up getter, this returns the cached value while the launched request
        // runs, so a server change shows on the next read.
        return getSettingState("voice_optimization_switch", true) as Boolean
    }

    /**
     * 设置服务开关全局设置
     */
    fun setAppServiceValue(check: Boolean, oonAction: (Boolean, String?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            setAppServiceValueAction(check, oonAction)
        }
    }

    fun getAppServiceValue(): Boolean {
        // 发起异步请求更新本地缓存
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The refresh queries the repository with this device's id and the engine's
                // authorization. Nothing is cached unless the result reports success.
                val serviceImprovementRepository = ServiceImprovementRepository()
                val deviceId = SpeechEngineHelper.getDeviceId(LibContextHolder.getContext())
                val authorization = AiSpeechEngine.INSTANCE.getAuthorization()
                val serviceImprovementResult =
                    serviceImprovementRepository.getServiceImprovementSwitch(deviceId, authorization )
                if (serviceImprovementResult.isSuccess) {
                    if (LOG_DEBUG) mLogHooker?.d(
                        TAG_PREFIX + this::class.java.simpleName,
                        "voice_wakeup:" + serviceImprovementResult.data?.data?.privacy?.voice_wakeup +
                                "=recognition:=" + serviceImprovementResult.data?.data?.privacy?.speech_recognition +
                                "=appService:=" + serviceImprovementResult.data?.data?.privacy?.client_log_upload
                    )
                    // Each privacy field is stored through saveSettingState under the key that
                    // voiceOptimizationState, voiceWakeUpState and appServiceState read. When
                    // privacy is null, none of the three is written.
                    serviceImprovementResult.data?.data?.privacy?.let {
                        saveSettingState("voice_optimization_switch", it.speech_recognition)
                    }
                    serviceImprovementResult.data?.data?.privacy?.let {
                        saveSettingState("voice_wakeup_switch", it.voice_wakeup)
                    }
                    serviceImprovementResult.data?.data?.privacy?.let {
                        saveSettingState("app_service_log", it.client_log_upload)
                    }
                }

            } catch (e: Exception) {
            }
        }

        // On a fresh install the first call returns true whatever the server says. Once the
        // refresh has stored the server's client_log_upload value, later calls return that value.
        return getSettingState("app_service_log", true) as Boolean
    }

    fun getTuneByDeviceId(deviceId: String): TuneInfo {
        // Tone settings are delegated to ToneHelper per device id and bypass the
        // "aimiwear_settings_" keys used above.
        return ToneHelper.getTuneByDeviceId(deviceId)
    }

    fun saveTuneWithDeviceId(select: TuneInfoSelect) {
        ToneHelper.saveTuneWithDeviceId(select)
    }
}
