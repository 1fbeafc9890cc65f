/*
 * Reports analytics events through OneTrack, keeping one OneTrack instance per app id in a shared
 * map. Tracking, login, logout and common-property calls each fetch that instance, creating it on
 * first use. App-level events all go to one fixed app id. A blank app id makes tracking, login and
 * logout return early, but setCommonParams has no such check.
 */
package com.xiaomi.aimiwear.sdk.aivs.onetrack

import com.xiaomi.ability.common.LibContextHolder
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogW
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import com.xiaomi.onetrack.Configuration
import com.xiaomi.onetrack.OneTrack
import java.util.concurrent.ConcurrentHashMap
import ka.OneTrackKeys

/**
 * 负责时机数据采集的管理类
 */
object DataPointManager {

    /**
     * Keyed by app id and filled only by providerTrackInstance; no code here removes entries.
     */
    private val wraperMap by lazy { ConcurrentHashMap<String, OneTrack>() }


    /**
     * app日志上报，使用onetrack统一成一个appid
     * @param eventName 事件名
     * @param params 透传的参数
     */
    fun appTrack(eventName: String, params: Map<String, Any>?) {
        // A null params map becomes an empty map, so trackInternal always gets a non-null map from
        // this path.
        val mutableParams = params?.toMutableMap() ?: emptyMap()
        trackInternal(OneTrackKeys.ONETRACK_APPID_FORAPP, eventName, mutableParams)
    }


    /**
     * 同步登录态
     */
    fun login(appId: String, uid: String) {
        if (appId.isBlank()) {
            return
        }
        providerTrackInstance(appId).login(uid, OneTrack.UserIdType.XIAOMI, null)
    }

    /**
     * 同步登出态
     */
    fun logout(appId: String) {
        if (appId.isBlank()) {
            return
        }
        providerTrackInstance(appId).logout()
    }

    /**
     * 获取appId对应的OneTrack实例，不存在时创建
     */
    @Synchronized
    fun providerTrackInstance(appId: String): OneTrack {
        // Runs under the object lock, so two first calls for the same app id cannot both create an
        // instance. Each creation also sets the global test and debug modes to false again.
        if (!wraperMap.containsKey(appId) || wraperMap[appId] == null) {
            OneTrack.setTestMode(false)
            OneTrack.setDebugMode(false)
            val config = Configuration.Builder()
                .setAppId(appId)//appId在管控台申请，由内部拥有
                .setChannel("miwearsdk")
                .setInternational(false)
                .setMode(OneTrack.Mode.SDK)
                .setExceptionCatcherEnable(true).setUseCustomPrivacyPolicy(true)
                .build()
            val oneTrack = OneTrack.createInstance(LibContextHolder.getContext(), config)
            // The config turns on the custom privacy policy, so acceptance is set here before any
            // event is tracked.
            oneTrack.setCustomPrivacyPolicyAccepted(true)
            wraperMap[appId] = oneTrack
        }
        // The non-null assertion holds because a missing entry was just stored above under the
        // same lock.
        return wraperMap[appId]!!
    }


    fun setCommonParams(appId: String, params: Map<String, Any>) {
        val track = providerTrackInstance(appId)
        track.setCommonProperty(params)
    }

    /**
     * 上报埋点入口
     */
    fun trackInternal(appId: String, eventName: String, params: Map<String, Any>?) {
        if (appId.isBlank()) {
            aiLogW(
                this,
                "=track= DataPointManager",
                "trackInternal interrupt, for appId is null"
            )
            return
        }
        providerTrackInstance(appId).track(eventName, params)
        // The event name is logged only when LOG_DEBUG is on and a log hooker is set.
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + "=track= DataPointManager", "trackInternal eventName = $eventName")
        }
    }
}
