/*
 * Gathers analytics properties for each thread and sends them as events to DataPointManager, but
 * only while a stored flag for the current user is true. Callers chain addEventProperty calls and
 * then call doEvent on the same thread. doEvent checks the flag and hands off to
 * dataPointTransform, which cleans the event key, turns the gathered properties into a map, sends
 * it, and empties that thread's list. The other methods pass straight through to DataPointManager.
 * As a coroutine scope it runs on the main dispatcher under a supervisor job.
 */
package com.xiaomi.aimiwear.sdk.aivs.onetrack

import android.content.Context

import com.xiaomi.ability.common.MiAccountManager
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.logd
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import com.xiaomi.aimiwear.sdk.base.tools.MMKVUtils

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object StatisticHelper : CoroutineScope {
    /**
     * Part of coroutineContext, so an uncaught failure in any coroutine launched from this scope
     * reaches this handler and goes no further.
     */
    val handlerCoroutine: CoroutineExceptionHandler = object : CoroutineExceptionHandler, AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // exceptions are swallowed
        }
    }

    /**
     * Being a SupervisorJob, one failed child coroutine does not cancel its siblings or the scope.
     */
    private val baseDialogJob = SupervisorJob()

    /**
     * Each thread gets its own list, created empty on its first get(), so dataPointTransform only
     * sees properties added on the thread that calls it.
     */
    private val threadLocalContainer = object : ThreadLocal<ArrayList<CustomEventProperty<*>>>() {
        override fun initialValue(): ArrayList<CustomEventProperty<*>> {
            return arrayListOf()
        }
    }

    override val coroutineContext: CoroutineContext
        get() = baseDialogJob + Dispatchers.Main + handlerCoroutine

    fun initBaseInfo(context: Context) {
        "xiaomi app did not use this initBaseInfo".logd<StatisticHelper>()
    }

    fun addEventProperty(
        propertyKey: String,
        propertyValue: Any?
    ): StatisticHelper {
        // The flag key is built from the current user ID, e.g. user "123" gives
        // "ProductPlanning_123"; when the flag reads false the property is dropped, but this is
        // still returned for chaining.
        val key = String.format("ProductPlanning_%s", MiAccountManager.getUserID())
        if (MMKVUtils.decodeBoolean(key)) {
            threadLocalContainer.get()?.add(CustomEventProperty(propertyKey, propertyValue))
        }
        return this
    }

    fun doEvent(
        eventKey: String,
        eventValue: String? = null,
        propertyList: List<CustomEventProperty<*>>? = null
    ) {
        // Any exception from the user lookup, the storage read or the tracking call is caught here
        // and discarded.
        runCatching {
            val key = String.format("ProductPlanning_%s", MiAccountManager.getUserID())
            if (MMKVUtils.decodeBoolean(key)) {
                dataPointTransform(eventKey)
            }
        }.exceptionOrNull()
    }

    @JvmStatic
    fun dataPointTransform(eventKey: String) {
        val map = HashMap<String, Any>()

        // The prefix check is case-sensitive, but the removal ignores case and removes every
        // occurrence, e.g. "EventKey_SV1_play" becomes "play".
        val eventKey = when {
            //v1 事件埋点转换转换
            eventKey.contains("EventKey_SV1_") -> {
                eventKey.replace("EventKey_SV1_", "", true)
            }

            //小部豆事件埋点转换
            eventKey.contains("EventKey_BUDOU_") -> {
                eventKey.replace("EventKey_BUDOU_", "", true)
            }

            else -> {
                eventKey
            }
        }

        "eventKey：    $eventKey".logd<StatisticHelper>()
        threadLocalContainer.get()?.forEach {
            // "Property_Song_Name" becomes "song_name"; a null value is sent as an empty string,
            // and for a repeated key the later property wins.
            val propertyKey = it.enName.replace("Property_", "", true)
                .lowercase()
            val propertyValue = it.enValue ?: ""
            map[propertyKey] = propertyValue
            if (LOG_DEBUG) {
                mLogHooker?.d(TAG_PREFIX + this.javaClass.simpleName, "propertyKey： $propertyKey = ${it.enValue}")
            }
        }
        // toMap hands appTrack a copy, so clearing map afterwards does not touch what was sent.
        DataPointManager.appTrack(eventName = eventKey, map.toMap())
        map.clear()
        // This is skipped if appTrack throws, and the properties then stay for the next event on
        // this thread.
        threadLocalContainer.get()?.clear()
    }

    fun deviceTrack(eventName: String, params: Map<String, Any>?) {
        // This overload always tracks under the fixed device app ID from BuildConfig.
        DataPointManager.trackInternal(BuildConfig.ONETRACK_APPID_FORDEVICE, eventName, params)
    }

    fun deviceTrack(appId: String, eventName: String, params: Map<String, Any>?) {
        DataPointManager.trackInternal(appId, eventName, params)
    }

    /***
     * 监听登录
     * @param appId 应用标识
     * @param userId 用户ID
     */
    fun login(appId: String, userId: String) {
        DataPointManager.login(appId, userId)
    }

    /***
     * 退出登录
     * @param appId 应用标识
     */
    fun logout(appId: String) {
        DataPointManager.logout(appId)
    }

    /***
     * 设置公参
     * @param appId 应用标识
     */
    fun setCommonParams(appId: String, params: Map<String, Any>) {
        DataPointManager.setCommonParams(appId, params)
    }
}
