/*
 * Exposes whether the glasses are ready for voice wake-up to other apps through a read-only
 * content provider with a single "status" path. A query reads the CoWakeupContext from
 * GlassesAppMethodConverter and reduces its connected, wearing, voiceWakeup and canWakeUp flags to
 * a 0/1 wake status. When selection arguments are passed, the reply also carries a stored
 * inhibition id and a finer result code. The inhibition flag and id are kept in MMKV under fixed
 * keys, and that query reads them and then clears them. Insert, delete and update are all
 * rejected.
 */
package com.xiaomi.ai.aimiwearsdk.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri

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

class StateProvider: ContentProvider() {
    companion object {
        @JvmField
        val uriMatcher = UriMatcher(UriMatcher.NO_MATCH).apply {
            // Code 1 is the only registered match, so any other authority or path gives NO_MATCH,
            // and query and getType then throw IllegalArgumentException.
            addURI("com.xiaomi.superhexa.StateProvider", "status", 1)
        }
    }

    override fun onCreate(): Boolean {
        if (LOG_DEBUG) mLogHooker?.d("${TAG_PREFIX}StateProvider", "onCreate")
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        if (LOG_DEBUG) mLogHooker?.d("${TAG_PREFIX}StateProvider", "query:${uriMatcher.match(uri)}")

        return when(uriMatcher.match(uri)) {
            1 -> {
                // runBlocking turns the suspend helpers, each of which switches to
                // Dispatchers.Main, into the synchronous Cursor that ContentProvider.query must
                // return.
                runBlocking<Cursor> {
                    val deviceContext = GlassesAppMethodConverter.getTypedDeviceContext(CoWakeupContext::class.java)
                    val isConnected = deviceContext.connected
                    val isWearing = deviceContext.wearing
                    val isVoiceWakeup = deviceContext.voiceWakeup
                    val canWakeup = deviceContext.canWakeUp

                    if (LOG_DEBUG) mLogHooker?.d(
                        "${TAG_PREFIX}${this::class.java.simpleName}",
                        "O95SeriesDeviceStatus isConnected:$isConnected,isWearing:$isWearing,isVoiceWakeup:$isVoiceWakeup,selectionArgs:$selectionArgs,canWakeup:$canWakeup"
                    )

                    // The status is 1 only when all four flags are true; any single false flag
                    // gives 0.
                    val status = if (isConnected && isWearing && isVoiceWakeup && canWakeup) 1 else 0
                    // Without selection arguments the caller gets a single wake_status column, and
                    // the stored inhibition state is neither read nor cleared.
                    if (selectionArgs == null) {
                        return@runBlocking MatrixCursor(arrayOf("wake_status")).apply {
                            addRow(arrayOf(status))
                        }
                    }

                    // Only the first argument is examined: "requestId=abc" gives "abc", while any
                    // other text or a null element gives "". The result is used only in the log
                    // line below.
                    val requestId = selectionArgs[0]
                        ?.takeIf { it.startsWith("requestId=") }
                        ?.substringAfter("requestId=")
                        ?: ""

                    if (LOG_DEBUG) mLogHooker?.d(
                        "${TAG_PREFIX}O95SeriesDeviceStatus",
                        "requestId:$requestId"
                    )
                    // This read comes before the clear further down, so the id stored for the
                    // current inhibition reaches the cursor before it is erased.
                    val inhibitionRequestId = inhibitionGlassesId()

                    val deviceStatus = getO95DeviceStatus(deviceContext)
                    if (LOG_DEBUG) mLogHooker?.d(
                        "${TAG_PREFIX}O95SeriesDeviceStatus",
                        "requestId:$inhibitionRequestId, status:$deviceStatus"
                    )
                    val cursor = MatrixCursor(arrayOf("status", "requestId", "resultCode")).apply {
                        addRow(arrayOf(if (status == 1) 1 else 0, inhibitionRequestId, deviceStatus))
                    }
                    // Clearing after the row is built makes each stored inhibition reported once.
                    // A later query sees the flag as false and the id as empty, unless something
                    // writes them again.
                    clearO95InhibitionStatus()

                    return@runBlocking cursor
                }
            }
            else -> {
                throw IllegalArgumentException("Unknown URI $uri")
            }
        }
    }

    override fun getType(uri: Uri): String {
        if (LOG_DEBUG) mLogHooker?.d("${TAG_PREFIX}StateProvider", "getType:$uri")

        return when(uriMatcher.match(uri)) {
            1 -> {
                "vnd.android.cursor.item/status"
            }
            else -> {
                throw IllegalArgumentException("Unknown URI $uri")
            }
        }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        throw UnsupportedOperationException("Not yet implemented")
    }

    /**
     * Maps the inhibition flag and the glasses' connection, wearing, wake-up and alert state
     * to a result code; -1 while inhibited.
     */
    private suspend fun getO95DeviceStatus(deviceContext: CoWakeupContext): Int {
        // The checks run in a fixed priority: inhibition (-1) outranks disconnected (3), which
        // outranks not worn (2) and then voice wake-up off (4). For example, a device that is both
        // disconnected and not worn yields 3.
        return withContext(Dispatchers.Main) {
            if (isO95InhibitionStatus()) {
                return@withContext -1
            }

            if (!deviceContext.connected) {
                return@withContext 3
            }

            if (!deviceContext.wearing) {
                return@withContext 2
            }

            if (!deviceContext.voiceWakeup) {
                return@withContext 4
            }

            val status = deviceContext.alertStatus
            val isTranslate = deviceContext.isTranslate
            val isWakeUp = EngineStateMachine.isContinuousDialog()

            if (LOG_DEBUG) mLogHooker?.d(
                "${TAG_PREFIX}O95SeriesDeviceStatus",
                "status:$status, isTranslate:$isTranslate, isWakeUp:$isWakeUp"
            )

            // Worked cases: alertStatus 6 gives 7 when isTranslate is true and 8 when it is false.
            // Values 1, 2 or 3 give 5, 4 gives 9, 5 gives 6, and any other value gives 1.
            when(status) {
                4 -> 9
                5 -> 6
                6 -> if (isTranslate) 7 else 8
                in listOf(1, 2, 3, 6) -> 5
                else -> 1
            }
        }
    }

    private suspend fun clearO95InhibitionStatus() {
        withContext(Dispatchers.Main) {
            // Both keys are reset together, so the next query sees a consistent pair of false and
            // an empty id.
            MMKVUtils.encode("InhibitionGlassesId", "")
            MMKVUtils.encode("isInhibitionStatus", false)
        }
    }

    private suspend fun isO95InhibitionStatus(): Boolean {
        return withContext(Dispatchers.Main) {
            // This defaults to false when the key has never been written, so an empty store counts
            // as not inhibited.
            MMKVUtils.decodeBoolean("isInhibitionStatus", false)
        }
    }

    private suspend fun inhibitionGlassesId(): String {
        return withContext(Dispatchers.Main) {
            MMKVUtils.decodeString("InhibitionGlassesId", "").toString()
        }
    }

    private suspend fun saveO95InhibitionPhoneId(phoneId: String) {
        withContext(Dispatchers.Main) {
            MMKVUtils.encode("InhibitionPhoneId", phoneId)
        }
    }
}
