/*
 * Exposes earphone wakeup availability to other processes through a ContentProvider whose only
 * working entry point is call with the method "getStatus". That call reads a CoWakeupContext from
 * GlassesAppMethodConverter and combines its flags into a 0/1 availability status. It also reads a
 * stored inhibition device ID and computes a numeric result code, then clears the stored
 * inhibition state. Both stored values live in MMKVUtils and are always read and written on
 * Dispatchers.Main. The two reads must run before the clear, because the clear resets both keys.
 */
package com.xiaomi.ai.aimiwearsdk.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import com.xiaomi.ai.aimiwearsdk.inner.impl.superhexa.GlassesAppMethodConverter
import com.xiaomi.ai.wear.spec.device.CoWakeupContext
import com.xiaomi.aimiwear.sdk.aivs.engine.state.EngineStateMachine
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import com.xiaomi.aimiwear.sdk.base.tools.MMKVUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class EarphoneStateProvider : ContentProvider() {

    /**
     * Table operations are not supported: delete and update report zero rows, while getType,
     * insert and query return null, so only call returns data.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = 0

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun onCreate(): Boolean {
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "EarphoneStateProvider", "EarphoneStateProvider onCreate")
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? = null

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int = 0

    /**
     * Any method name other than "getStatus" returns null; runBlocking holds the calling thread
     * until the whole result Bundle is built.
     */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        if (LOG_DEBUG) mLogHooker?.d(
            TAG_PREFIX + "EarphoneStateProvider",
            "EarphoneStateProvider call method:$method, arg:$arg, extras:$extras"
        )
        return if (method == "getStatus") {
            runBlocking {
                try {
                    val coWakeupContext =
                        GlassesAppMethodConverter.getTypedDeviceContext(CoWakeupContext::class.java)
                    val isConnected = coWakeupContext.connected
                    val isWearing = coWakeupContext.wearing
                    val isVoiceWakeup = coWakeupContext.voiceWakeup
                    val canWakeUp = coWakeupContext.canWakeUp
                    if (LOG_DEBUG) mLogHooker?.d(
                        TAG_PREFIX + this::class.java.simpleName,
                        "EarphoneDeviceStatus isConnected:$isConnected,isWearing:$isWearing,isVoiceWakeup:$isVoiceWakeup,canWakeUp:$canWakeUp"
                    )
                    // Status is 1 only when all four flags are true; for example, connected,
                    // wearing and voiceWakeup true with canWakeUp false gives status 0.
                    val availableStatus = isConnected && isWearing && isVoiceWakeup && canWakeUp
                    // A missing extras Bundle or requestId key gives an empty string, and the
                    // value is only logged, never returned.
                    val phoneRequestId =
                        extras?.getString("requestId").orEmpty()
                    if (LOG_DEBUG) mLogHooker?.d(
                        TAG_PREFIX + "EarphoneDeviceStatus",
                        "phoneRequestId:$phoneRequestId"
                    )

                    val earphoneRequestId = inhibitionDeviceId()
                    val status = getEarphoneDeviceStatus(coWakeupContext)
                    if (LOG_DEBUG) mLogHooker?.d(
                        TAG_PREFIX + "EarphoneDeviceStatus",
                        "earphoneRequestId:$earphoneRequestId, status:$status, isRestrainWake:$availableStatus"
                    )
                    // This runs after the ID and code are read, so this response still carries the
                    // stored ID and can return -1, while the next call starts from cleared state.
                    clearInhibitionStatus()
                    Bundle().apply {
                        putInt(
                            "status",
                            if (availableStatus) 1 else 0
                        )
                        putString("requestId", earphoneRequestId)
                        putInt("resultCode", status)
                    }
                } catch (e: Exception) {
                    // Any exception from reading the context or storage produces a fixed Bundle:
                    // status 0, empty requestId and resultCode 1.
                    if (LOG_DEBUG) mLogHooker?.d(
                        TAG_PREFIX + "EarphoneDeviceStatus",
                        "查询状态失败: ${e.message}"
                    )
                    Bundle().apply {
                        putInt(
                            "status",
                            0
                        )
                        putString("requestId", "")
                        putInt("resultCode", 1)
                    }
                }
            }
        } else {
            if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "EarphoneStateProvider", "EarphoneStateProvider Unknown method: $method")
            null
        }
    }

    /**
     * 清除耳机停止响应状态
     */
    private suspend fun clearInhibitionStatus() {
        // Writing an empty ID and false makes later reads return empty and false until the keys
        // are set again.
        withContext(Dispatchers.Main) {
            MMKVUtils.encode("InhibitionGlassesId", "")
            MMKVUtils.encode("isInhibitionStatus", false)
        }
    }

    /**
     * 耳机停止响应状态
     */
    private suspend fun isInhibitionStatus(): Boolean = withContext(Dispatchers.Main){
        // An absent key reads as false, so no inhibition is assumed by default.
        MMKVUtils.decodeBoolean("isInhibitionStatus", false)
    }

    /**
     * 耳机停止响应设备ID
     */
    private suspend fun inhibitionDeviceId(): String = withContext(Dispatchers.Main){
        // The stored ID is passed back to the caller as the response's requestId.
        MMKVUtils.decodeString("InhibitionGlassesId", "").toString()
    }

    /**
     * 耳机设备状态码
     */
    private suspend fun getEarphoneDeviceStatus(deviceContext: CoWakeupContext) = withContext(
        Dispatchers.Main
    ) {
        // The checks run in priority order, so a device that is both disconnected and not worn
        // returns 3, and the inhibition flag outranks every device flag.
        when {
            isInhibitionStatus() -> -1
            !deviceContext.connected -> 3
            !deviceContext.wearing -> 2
            !deviceContext.voiceWakeup -> 4
            else -> {
                val alertStatus = deviceContext.alertStatus
                val isTranslate = deviceContext.isTranslate
                // This result is only logged and has no effect on the returned code.
                val isWakeUp = EngineStateMachine.isContinuousDialog()
                if (LOG_DEBUG) {
                    mLogHooker?.d(
                        TAG_PREFIX + "EarphoneDeviceStatus",
                        "alertStatus:$alertStatus, isTranslate:$isTranslate, isWakeUp:$isWakeUp"
                    )
                }
                // The alertStatus mapping works like this: 4 gives 9, 5 gives 6, 6 gives 7 when
                // translating and 8 otherwise, 1 to 3 give 5, and any other value gives 1. For
                // example, an alertStatus of 2 returns 5.
                if (alertStatus == 4) {
                    9
                } else if (alertStatus == 5) {
                    6
                } else if (alertStatus == 6 && !isTranslate) {
                    8
                } else if (alertStatus == 6 && isTranslate) {
                    7
                } else if (listOf(
                        1,
                        2,
                        3, 6
                    ).contains(alertStatus)
                ) {
                    5
                } else {
                    1
                }
            }
        }
    }

    companion object {}
}
