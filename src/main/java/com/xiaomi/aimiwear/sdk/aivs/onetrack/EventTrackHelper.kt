/*
 * Builds event-tracking records for a wearable voice SDK and hands each one to StatisticHelper
 * under the configured app id. A shared map of common parameters is filled from ConfigCache and
 * DeviceInfo by initConfig, updateConfig and addCommonParams, and is merged into every event built
 * by the two doEventTrack overloads. trackConfig is lateinit, so setTrackConfig, initConfig or
 * updateConfig must run before any tracking call or app-id lookup. Turning tracking off in
 * updateConfig logs out and empties the common parameters, so later events lack the shared device
 * and client fields until these are filled again.
 */
package com.xiaomi.aimiwear.sdk.aivs.onetrack

import android.text.TextUtils
import com.xiaomi.ability.music.utils.LiteJsonUtils
import com.xiaomi.ai.wear.spec.config.DeviceInfo
import com.xiaomi.ai.wear.spec.config.TrackConfig
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.config.ConfigCache
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrackKv
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogE
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import okhttp3.internal.toImmutableMap
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap

object EventTrackHelper {

    /**
     * Volatile, so a config swapped on one thread is seen by tracking calls running on other
     * threads.
     */
    @Volatile
    internal lateinit var trackConfig: TrackConfig
    /**
     * Concurrent because appendCommonParams may write while doEventTrack copies the map; each key
     * holds one value and the last write wins.
     */
    private val commonParams = ConcurrentHashMap<String, String>()

    const val XIAOAI_APP_ID = "YOUR_XIAOAI_APP_ID"
    const val XIAOAI_PERFORM_TIP = "1634.4.1.1.40313"

    fun getTrackConfig(): TrackConfig = trackConfig

    const val WEARABLE_APP_ID = "YOUR_WEARABLE_APP_ID"
    const val EVENT_KEY_TIP = "tip"
    const val HISTORY_STOP_TIP = "1676.0.0.0.43015"
    const val PLAY_RESULT_TIP = "1634.7.1.1.46060"
    const val FAVOURITE_TIP = "1634.7.2.1.46059"
    const val EVENT_KEY_MEDIA_TRANS_DURATION = "duration_sec"
    const val EVENT_SUMMARY_TIP = "1634.4.2.1.45722"
    const val EVENT_CROSS_DEVICE_CONTROL_TIP = "1634.5.1.1.44847"
    const val REMIND_NOTIFICATION_TIP = "1634.8.1.1.49613"
    const val EVENT_FEED_BAK_LOG_TIP = "1634.6.1.1.45309"
    const val EVENT_KEY_NAME = "name"

    const val EVENT_RECORD_TRANSLATE_TIP = "1634.4.2.1.45722"
    const val EVENT_RECORD_TIP = "1634.4.2.1.45722"
    const val EVENT_AI_PROCESS_IMAGE_TIP = "1634.4.2.1.45942"
    const val EVENT_CROP_IMAGE_TIP = "1634.4.2.1.46709"
    const val EVENT_IMAGE_UPLOAD_TIP = "1634.4.3.1.43468"

    // Configured app id, or the default one when it is missing or empty
    private fun getXiaoAiAppId(): String {
        return if (!trackConfig.xiaoAiAppId.isNullOrEmpty()) trackConfig.xiaoAiAppId!! else XIAOAI_APP_ID
    }

    fun setTrackConfig(config: TrackConfig) {
        trackConfig = config
    }

    /**
     * 更新打点开关配置
     */
    fun updateConfig(config: TrackConfig) {
        trackConfig = config
        val cache = ConfigCache
        // Login happens only when a user id is cached, and device fields only when cached device
        // info exists. CLIENT_ID and HARDWARE are always written, as an empty string when missing,
        // so they overwrite what addCommonParams set; with no authConfig, CLIENT_ID becomes "".
        if (config.enable) {
            cache.accountConfig?.userId?.let { userId ->
                StatisticHelper.login(getXiaoAiAppId(), userId)
            }
            cache.mDeviceInfo?.let { deviceInfo ->
                addCommonParams(deviceInfo)
            }
            appendCommonParams(EventTrackKv.CLIENT_ID.point(), cache.authConfig?.clientId ?: "")
            appendCommonParams(EventTrackKv.HARDWARE.point(), cache.mDeviceInfo?.model ?: "")
        } else {
            StatisticHelper.logout(getXiaoAiAppId())
            commonParams.clear()
        }
    }

    fun initConfig(config: TrackConfig, userId: String, deviceInfo: DeviceInfo?) {
        setTrackConfig(config)
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + "EventTrackHelper", "initConfig: xiaoAiAppId = ${trackConfig.xiaoAiAppId}, wearableAppId=${trackConfig.wearableAppId}")
        }
        val cache = ConfigCache
        // Logs in whatever config.enable says, unlike updateConfig.
        StatisticHelper.login(getXiaoAiAppId(), userId)
        deviceInfo?.let { addCommonParams(it) }
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + "AppClient", "clientId==${cache.authConfig?.clientId}" + "=initConfig==" + ConfigCache.loadAuthConfig()?.clientId)
        }
        appendCommonParams(EventTrackKv.CLIENT_ID.point(), cache.authConfig?.clientId ?: "")
        appendCommonParams(EventTrackKv.HARDWARE.point(), deviceInfo?.model ?: "")
    }

    fun doEventTrack(
        eventName: String,
        params: Map<String, Any>?,
        isNeedToJson: Boolean = false
    ) {
        aiLogi(
            "EventTrackHelper",
            "doEventTrack, eventName = $eventName, params = $params, isNeedToJson = $isNeedToJson"
        )
        // containTip tells a tip key that is present apart from its value. For params {"tip": ""},
        // containTip is true but the value is empty, so the performance tip or the default tip is
        // used.
        val containTip = params?.containsKey(EVENT_KEY_TIP) ?: false
        val tip: Any = params?.get(EVENT_KEY_TIP) ?: ""

        val finalParams = HashMap<String, Any>(commonParams)
        finalParams[EVENT_KEY_TIP] =
            if (containTip && !TextUtils.isEmpty(tip.toString())) tip.toString()
            else if (!trackConfig.performanceTip.isNullOrEmpty()) trackConfig.performanceTip!!
            else XIAOAI_PERFORM_TIP
        // Merge order: common params first, then the chosen tip, then fresh SRV_ENV and UUID
        // values, then the caller's params. Each step replaces keys set by earlier steps.
        LinkedHashMap<String, Any>().let {
            it.putAll(finalParams)
            it[EventTrackKv.SRV_ENV.point()] = ConfigCache.envDomainStr()
            it[EventTrackKv.UUID.point()] = AiSpeechEngine.INSTANCE.requestId()
            // Null params add no key_value. When params has no tip key, or isNeedToJson is set,
            // the whole map is serialized under "key_value". Otherwise its entries are merged
            // flat. For example, {"tip":"x","a":1} without isNeedToJson gives top-level tip "x"
            // and a=1.
            params?.toImmutableMap()?.let { p ->
                if (!containTip || isNeedToJson) {
                    it["key_value"] = LiteJsonUtils.mapToJson(p)
                } else {
                    it.putAll(p)
                }
            }
            if (LOG_DEBUG) {
                mLogHooker?.d(TAG_PREFIX + "EventTrackHelper", "doEventTrackFinal, eventName = $eventName, xiaoAiAppId = ${trackConfig.xiaoAiAppId}")
            }
            StatisticHelper.deviceTrack(getXiaoAiAppId(), eventName, it)
        }
    }

    fun doEventTrack(
        eventName: String,
        tips: String,
        valueStr: String,
        params: Map<String, Any>? = null,
        needZ: Boolean = false
    ) {
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + "EventTrackHelper", "doEventTrack, eventName = $eventName, tips = $tips, valueStr = $valueStr")
        }
        try {
            // Here the caller supplies the tip directly. An empty valueStr adds no key_value, and
            // needZ passes it through strToJson first.
            with(LinkedHashMap<String, Any>()) {
                put(EVENT_KEY_TIP, tips)
                if (valueStr.isNotEmpty()) {
                    put("key_value", if (needZ) LiteJsonUtils.strToJson(valueStr) else valueStr)
                }
                // Common params are added after tip and key_value, and the caller's params after
                // them. A matching key in either one replaces the earlier value, tip included.
                putAll(commonParams)
                if (!params.isNullOrEmpty()) {
                    putAll(params)
                }
                if (LOG_DEBUG) {
                    mLogHooker?.d(TAG_PREFIX + "EventTrackHelper", "doEventTrackFinal, eventName = $eventName, xiaoAiAppId = ${trackConfig.xiaoAiAppId}")
                }
                StatisticHelper.deviceTrack(getXiaoAiAppId(), eventName, this)
            }
        } catch (e: Exception) {
            aiLogE("EventTrackHelper", "doEventTrack, build data error, e = ${e.message}")
        }
    }

    /**
     * SRV_ENV and UUID are snapshotted at call time. The client id is added only when it is
     * non-null, and a null deviceInfo skips all three device fields.
     */
    fun addCommonParams(deviceInfo: DeviceInfo?) {
        val cache = ConfigCache
        appendCommonParams(EventTrackKv.SRV_ENV.point(), cache.envDomainStr())
        appendCommonParams(EventTrackKv.UUID.point(), AiSpeechEngine.INSTANCE.requestId())
        cache.authConfig?.let { authConfig ->
            authConfig.clientId?.let { clientId ->
                appendCommonParams(EventTrackKv.CLIENT_ID.point(), clientId)
            }
        }
        deviceInfo?.run {
            appendCommonParams(EventTrackKv.DEVICE_ID.point(), deviceId)
            appendCommonParams(EventTrackKv.ROM_VER.point(), firmWareVersion)
            appendCommonParams(EventTrackKv.HARDWARE.point(), model)
        }
    }

    /**
     * Replaces any value already stored under the key.
     */
    fun appendCommonParams(key: String, value: String) {
        commonParams[key] = value
    }
}
