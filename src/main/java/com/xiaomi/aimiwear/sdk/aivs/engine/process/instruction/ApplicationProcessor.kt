package com.xiaomi.aimiwear.sdk.aivs.engine.process.instruction

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import com.xiaomi.ability.common.LibContextHolder
import com.xiaomi.ability.music.utils.LiteJsonUtils
import com.xiaomi.ai.api.Application
import com.xiaomi.ai.api.Common
import com.xiaomi.ai.api.common.Instruction
import com.xiaomi.ai.api.common.InstructionHeader
import com.xiaomi.ai.wear.spec.stream.StreamDataType
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.engine.helper.LocationHelper
import com.xiaomi.aimiwear.sdk.aivs.engine.process.ProcessResult
import com.xiaomi.aimiwear.sdk.aivs.engine.process.processor.PhoneCallProcessor
import com.xiaomi.aimiwear.sdk.aivs.engine.proxy.SpeechEngineProxyImpl
import com.xiaomi.aimiwear.sdk.aivs.engine.state.EngineStateMachine
import com.xiaomi.aimiwear.sdk.aivs.onetrack.EventTrackHelper
import com.xiaomi.aimiwear.sdk.aivs.player.SoundPlayer
import com.xiaomi.aimiwear.sdk.aivs.standbycp.StandbyCpAudioManager
import com.xiaomi.aimiwear.sdk.aivs.standbycp.StandbyCpCache
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrackEvent
import com.xiaomi.aimiwear.sdk.aivs.utils.EventStatsManager
import com.xiaomi.aimiwear.sdk.aivs.utils.ExtensionFun.getOrNull
import com.xiaomi.aimiwear.sdk.aivs.utils.PackageHelper
import com.xiaomi.aimiwear.sdk.aivs.utils.PermissionUtils
import com.xiaomi.aimiwear.sdk.aivs.utils.ReminderUtils
import com.xiaomi.aimiwear.sdk.base.R
import com.xiaomi.aimiwear.sdk.base.log.aiLogW
import com.xiaomi.aimiwear.sdk.base.log.aiLogd
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import com.xiaomi.aimiwear.sdk.base.tools.MMKVUtils
import com.xiaomi.aimiwear.sdk.base.tools.OsHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Processes Application domain instructions.
 *
 * Handles:
 * - [Application.DirectPay]: Direct payment
 * - [Application.ScanPay]: Scan payment
 * - [Application.LocalMemory]: Local memory, forwarded to the speech engine
 * - [Application.CheckAuths]: Permission verification (contacts, location)
 * - [Application.CheckApps]: Application availability check (calendar, music apps)
 *
 * ## Payment Flow
 * 1. Update Alipay dialog ID from the instruction header
 * 2. Restart countdown timer, stop current TTS and audio playback
 * 3. Update state machine to inner payment state
 * 4. Set Alipay status to true
 * 5. Send cached voice data
 *
 * ## Permission Check Flow
 * 1. Check required permissions (contacts/location)
 * 2. If denied, notify APP and start polling
 * 3. Poll every 1 second up to 100 times (~100 seconds)
 * 4. Sync permission state when granted
 *
 * ## App Check Flow
 * 1. Verify app installation (calendar, music apps)
 * 2. Check calendar permission
 * 3. Check that a calendar ID exists
 */
class ApplicationProcessor(
    standbyCpCache: StandbyCpCache,
    standbyCpAudioManager: StandbyCpAudioManager
) : InstructionProcessor<Any> {

    private val mStandbyCpCache: StandbyCpCache = standbyCpCache
    private val mStandbyCpAudioManager: StandbyCpAudioManager = standbyCpAudioManager

    override val TAG: String
        get() = "ApplicationProcessor"

    val standbyCpCache: StandbyCpCache
        get() = mStandbyCpCache

    val standbyCpAudioManager: StandbyCpAudioManager
        get() = mStandbyCpAudioManager

    private var queryAsr: String? = null
    private var queryAsrTime: Long? = null
    private var audioStartTime: Long = 0L

    // Permission polling for checkAuths instructions
    private var pollingJob: Job? = null
    private var locationPollingJob: Job? = null
    /**
     * SupervisorJob keeps one failed polling coroutine from cancelling the other; the work runs on
     * the IO dispatcher.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // dialogId for CheckAuth flow (volatile since it is accessed from the polling coroutine)
    @Volatile
    private var checkAuthDialogId: String? = null

    override val supportedInstructionTypes: Set<Class<out Any>>
        get() = setOf(
            Application.DirectPay::class.java,
            Application.ScanPay::class.java,
            Application.LocalMemory::class.java,
            Application.CheckAuths::class.java,
            Application.CheckApps::class.java
        )

    /**
     * Set query ASR context.
     *
     * @param query Query ASR text
     * @param time Timestamp
     */
    fun setQueryAsr(query: String?, time: Long) {
        aiLogi(TAG, "setQueryAsr: $query")
        this.queryAsr = query
        this.queryAsrTime = time
    }

    /**
     * Set audio start time for voice cache calculation.
     *
     * @param stopAudioDuration Audio duration at stop
     * @param currentRoundUsedAudioDuration Audio duration used in current round
     */
    fun setAudioStartTime(stopAudioDuration: Long, currentRoundUsedAudioDuration: Long) {
        // The start offset is the audio length at stop minus what this round already used; for
        // example 8000 at stop with 3000 used gives 5000.
        audioStartTime = stopAudioDuration - currentRoundUsedAudioDuration
        aiLogi("setAudioStartTime: $audioStartTime (stop=$stopAudioDuration, used=$currentRoundUsedAudioDuration)")
    }

    /**
     * Reset payment status by clearing the standby CP cache.
     */
    fun resetPayStatus() {
        aiLogi("resetPayStatus")
        standbyCpAudioManager.clearStandbyCpCache("resetPayStatus")
    }


    override fun process(header: InstructionHeader?, dialogId: String?, instruction: Instruction<out Any>) {
        aiLogd(TAG, "process: ${header?.fullName}, dialogId: $dialogId")
        when (val payload = instruction.payload) {
            is Application.ScanPay -> handleScanPay(header, dialogId, payload)
            is Application.DirectPay -> handleDirectPay(header, dialogId, payload)
            is Application.LocalMemory -> handleLocalMemory(header, dialogId, payload)
            is Application.CheckAuths -> handleCheckAuths(dialogId, payload)
            is Application.CheckApps -> handleCheckApps(dialogId, payload)
            else -> aiLogW("Unsupported payload type: ${payload?.javaClass?.simpleName}")
        }
    }

    /**
     * Always returns false.
     */
    fun isInDirectPay(): Boolean {
        return false
    }

    /**
     * Handle DirectPay instruction.
     *
     * Flow:
     * 1. Update Alipay dialog ID from the instruction header
     * 2. Preprocess payment
     * 3. Update state machine to inner direct pay state
     * 4. Set Alipay status to true
     * 5. Send merged cached voice data
     * 6. Reset audio start time
     *
     * @param dialogId Dialog ID for payment flow
     * @param directPay DirectPay payload with channel info
     */
    private fun handleDirectPay(
        header: InstructionHeader?, dialogId: String?,
        directPay: Application.DirectPay
    ) {
        aiLogi(
            TAG,
            "handleDirectPay: channel=${directPay.channel}, dialogId=$dialogId, audioStartTime=$audioStartTime"
        )

        // Preprocess
        AiSpeechEngine.INSTANCE.updateAlipayDialogID(header?.transactionId?.getOrNull())
        // The channel name, not the dialog ID, is passed as the identifier for the timer restart
        // and TTS stop.
        preProcessPayment(directPay.channel.name)
        EngineStateMachine.enterInnerDirectPayState()

        EngineStateMachine.onAlipayEnter("handleDirectPay--refactored-dialogid=$dialogId")

        // Enable Alipay status after all preprocessing
        AiSpeechEngine.INSTANCE.changeAlipayStatus(true, "handleDirectPay")

        // DirectPay sends the merged voice cache, while ScanPay sends the unmerged one with a
        // different stream type.
        standbyCpAudioManager.sendFirstVoiceCacheMergedAndEvent(
            startTime = audioStartTime,
            streamDataType = StreamDataType.DIRECTPAY_AUDIO_CACHE_FIRST,
            header = header,
            dialogId = dialogId,
            queryAsr = queryAsr,
            queryAsrTime = queryAsrTime,
            channelName = directPay.channel.name
        )

        // The offset is single-use: it is reset after the cached voice is sent so that a later
        // payment without a new setAudioStartTime starts from 0.
        audioStartTime = 0L
    }

    /**
     * Preprocess payment instruction.
     *
     * Steps:
     * 1. Restart countdown timer
     * 2. Stop current TTS
     * 3. Stop sound playback
     *
     * @param dialogId Identifier passed to the timer and TTS stop options (the payment channel name)
     */
    private fun preProcessPayment(dialogId: String?) {
        aiLogi("preProcessPayment:$dialogId")
        AiSpeechEngine.INSTANCE.restartTimer(dialogId, AiSpeechEngine.INSTANCE.countdownTime())
        AiSpeechEngine.INSTANCE.stopTts(
            options = SpeechEngineProxyImpl.Companion.TtsStopOptions(
                dialogId.orEmpty(),
                AiSpeechEngine.INSTANCE.isLongAudioPlaying(),
                null,
                null
            )
        )
        SoundPlayer.INSTANCE.stop()
    }

    /**
     * Handle ScanPay instruction.
     *
     * Flow:
     * 1. Update Alipay dialog ID from the instruction header
     * 2. Preprocess payment
     * 3. Update state machine to inner alipay state
     * 4. Set Alipay status to true
     * 5. Send cached voice data
     * 6. Reset audio start time
     *
     * @param dialogId Dialog ID for payment flow
     * @param scanPay ScanPay payload with channel info
     */
    private fun handleScanPay(header: InstructionHeader?, dialogId: String?, scanPay: Application.ScanPay) {
        aiLogi(
            TAG,
            "handleScanPay: channel=${scanPay.channel}, dialogId=$dialogId, audioStartTime=$audioStartTime"
        )
        // Preprocess
        AiSpeechEngine.INSTANCE.updateAlipayDialogID(header?.transactionId?.getOrNull())
        preProcessPayment(scanPay.channel.name)
        // 更新状态机到内部支付中的状态
        EngineStateMachine.enterInnerAliPayState()

        EngineStateMachine.onAlipayEnter("handleScanPay--refactored-dialogid=$dialogId")

        // Enable Alipay status after all preprocessing
        AiSpeechEngine.INSTANCE.changeAlipayStatus(true, "handleScanPay")

        // Send Alipay voice cache first
        standbyCpAudioManager.sendFirstVoiceCacheAndEvent(
            startTime = audioStartTime,
            streamDataType = StreamDataType.SCANPAY_AUDIO_CACHE_FIRST,
            header = header,
            dialogId = dialogId,
            queryAsr = queryAsr,
            queryAsrTime = queryAsrTime,
            channelName = scanPay.channel.name
        )

        // Same single-use reset as in the DirectPay path.
        audioStartTime = 0L
    }

    /**
     * Handle LocalMemory instruction.
     *
     * Forwards the dialog ID and the transaction ID to the speech engine.
     *
     * @param dialogId Dialog ID
     * @param localMemory LocalMemory payload with memory 内容
     */
    private fun handleLocalMemory(header: InstructionHeader?, dialogId: String?, localMemory: Application.LocalMemory) {
        aiLogi("handleLocalMemory: payload=$localMemory")
        AiSpeechEngine.INSTANCE.onLocalMemory(dialogId, header?.transactionId?.getOrNull())
    }

    /**
     * Handle CheckAuths instruction.
     *
     * Checks required device permissions:
     * - READ_CONTACTS: Contact read permission
     * - LOCATION: Fine location permission or background location
     *
     * If permissions are missing:
     * 1. Notify APP with error event
     * 2. Start polling for permission grant
     * 3. Poll every 1 second up to 100 times
     * 4. Sync permission state when granted
     *
     * @param dialogId Dialog ID for permission check
     * @param checkAuths CheckAuths payload with required auth codes
     */
    private fun handleCheckAuths(dialogId: String?, checkAuths: Application.CheckAuths) {
        val authCodes = checkAuths.voiceAssistantAuthCodes
        aiLogi(TAG, "handleCheckAuths, authCodes = $authCodes")
        // Without a context no permission can be checked, so the instruction is recorded as Failed
        // and no polling starts.
        val context = AiSpeechEngine.INSTANCE.appContext
        if (context == null) {
            aiLogW(TAG, "handleCheckAuths fail for null context!")
            EventStatsManager.recordResult(dialogId, ProcessResult.Failed)
            return
        }

        // 记录checkAuth的dialogId用于权限轮询成功后的统计
        checkAuthDialogId = dialogId

        // Set when at least one requested permission is missing; Success is recorded for the whole
        // instruction only if none was, and unknown auth codes do not count as missing.
        var hasProcessedAuth = false

        // 一个checkAuth指令可能包含多个权限需要验证授权，这里逐个处理
        for (authCode in authCodes) {
            when (authCode) {
                Common.MobileMIUI13DeviceAuthCode.READ_CONTACTS -> {
                    if (ContextCompat.checkSelfPermission(
                            context, Manifest.permission.READ_CONTACTS
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        aiLogi(TAG, "=tel= process, has no contacts permission")
                        hasProcessedAuth = true
                        // 没权限默认失败
                        EventStatsManager.recordResult(dialogId, ProcessResult.Failed)

                        // 通知 APP 缺少权限
                        AiSpeechEngine.INSTANCE.sendEventToApp(dialogId, dialogId, 6)

                        // 开始轮询通讯录权限
                        aiLogi(TAG, "=tel= startPermissionPolling...")
                        // Any earlier contacts poll is cancelled first so that only one contacts
                        // polling job runs at a time; a second CheckAuths replaces the first poll
                        // instead of running beside it.
                        stopPermissionPolling("restart polling...")
                        pollingJob = scope.launch {
                            val maxPollingCount = 100
                            for (i in 1..maxPollingCount) {
                                // The loop polls at most 100 times with a 1 s delay between
                                // attempts, so it gives up after about 99 s; the break here stops
                                // early if the job was cancelled, for example by a newer
                                // CheckAuths restarting the poll.
                                if (!isActive) break
                                // 每1s轮询下是否拿到权限了
                                if (checkContactsPermission(context, i)) {
                                    // 如果已经拿到通讯录权限，同步下权限状态给语音端
                                    syncContactPermissionState(context)
                                    // 拿到权限的统计
                                    checkAuthDialogId?.let {
                                        // A dialog that first got Failed when permission was
                                        // missing gets Success here once the user grants it within
                                        // the polling window.
                                        EventStatsManager.recordResult(it, ProcessResult.Success)
                                        checkAuthDialogId = null
                                    }

                                    break
                                }
                                // 没拿到权限继续轮询，最多轮询100次
                                if (i < maxPollingCount) {
                                    delay(1000)
                                } else {
                                    // 轮询100次后还没拿到权限，停止轮询，并统计失败结果
                                    checkAuthDialogId?.let {
                                        EventStatsManager.recordResult(it, ProcessResult.Failed)
                                        checkAuthDialogId = null
                                    }
                                    // On the last attempt no delay follows; the job cancels
                                    // itself, and with the loop at its end the coroutine finishes.
                                    stopPermissionPolling("reached the maximum polling count")
                                }
                            }
                        }
                    }
                }

                Common.MobileMIUI13DeviceAuthCode.LOCATION -> {
                    // Location counts as granted if either fine location or background location is
                    // allowed, so the check fails only when both are missing; this mirrors
                    // hasAnyLocationPermission.
                    if (ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED && !LocationHelper().backLocationAllow(context)
                    ) {
                        aiLogi(TAG, "handleCheckAuths, no location permission")
                        hasProcessedAuth = true
                        // 没权限默认失败
                        EventStatsManager.recordResult(dialogId, ProcessResult.Failed)

                        // 通知 APP 缺少权限
                        AiSpeechEngine.INSTANCE.sendEventToApp(dialogId, dialogId, 18)

                        // 开始轮询位置权限
                        aiLogi(TAG, "startLocationPermissionPolling...")
                        // Location polling keeps its own job, so a contacts poll and a location
                        // poll from the same instruction can run at the same time without
                        // cancelling each other.
                        stopLocationPermissionPolling("restart polling...")
                        locationPollingJob = scope.launch {
                            val maxPollingCount = 100
                            for (i in 1..maxPollingCount) {
                                if (!isActive) break
                                // 每1s轮询下是否拿到位置权限了
                                if (hasAnyLocationPermission(context)) {
                                    aiLogi(
                                        TAG,
                                        "startLocationPermissionPolling granted after $i polls"
                                    )
                                    // Unlike the contacts path, a location grant records no stats
                                    // result; it only asks the speech side to refresh its context.
                                    AiSpeechEngine.INSTANCE.onMonitorEvent("update_context")
                                    stopLocationPermissionPolling("location permission granted")
                                    break
                                }
                                // 没拿到权限继续轮询，最多轮询100次
                                if (i < maxPollingCount) {
                                    delay(1000)
                                } else {
                                    // 轮询100次后还没拿到权限，停止轮询
                                    aiLogi(
                                        TAG,
                                        "startLocationPermissionPolling reached max $maxPollingCount polls"
                                    )
                                    stopLocationPermissionPolling("reached the maximum polling count")
                                }
                            }
                        }
                    }
                }

                else -> {
                    aiLogW(TAG, "handleCheckAuths, unhandled authCode: $authCode")
                }
            }
        }

        // An empty auth code list also reaches this point and is recorded as Success.
        if (!hasProcessedAuth) {
            aiLogi(TAG, "handleCheckAuths, all requested permissions granted")
            EventStatsManager.recordResult(dialogId, ProcessResult.Success)
        }
    }

    /**
     * Handle CheckApps instruction.
     *
     * Verifies application availability and permissions:
     * - com.android.calendar / com.android.deskclock: Check calendar app,
     *   calendar permission and calendar ID
     * - com.tencent.qqmusic / com.netease.cloudmusic / com.ximalaya.ting.android:
     *   Check if installed
     * - Other apps: recorded as failed
     *
     * @param dialogId Dialog ID for app check
     * @param checkApps CheckApps payload with app list
     */
    private fun handleCheckApps(dialogId: String?, checkApps: Application.CheckApps) {
        aiLogd(TAG, "dialogId==$dialogId,handleCheckApps: ${LiteJsonUtils.toJson(checkApps.apps)}")
        checkApps.apps.forEach {
            when {
                // 日历/时钟应用
                it.pkgName == "com.android.calendar" || it.pkgName == "com.android.deskclock" -> {
                    aiLogd(TAG, "check app: ${it.pkgName}")
                    val hasCalendarApp = when {
                        OsHelper.isVivo() -> ReminderUtils.isPackageInstalled("com.bbk.calendar")
                        OsHelper.isOppo() -> ReminderUtils.isPackageInstalled("com.coloros.calendar")
                        else -> ReminderUtils.checkCalendarAvailable()
                    }
                    if (hasCalendarApp) {
                        aiLogd(
                            TAG,
                            "有日历应用=${PermissionUtils.hasCalendarPermission(LibContextHolder.context)}"
                        )
                        if (!PermissionUtils.hasCalendarPermission(LibContextHolder.context)) {
                            aiLogd(TAG, "无日历权限")
                            // 记录dialogId
                            if (!dialogId.isNullOrEmpty()) {
                                MMKVUtils.encode(
                                    "current_dialog_id_calendar_permission",
                                    dialogId
                                )
                                aiLogd(
                                    TAG,
                                    "校验日历权限失败，发生事件APP_REMIND_PERMISSION to APP =mkv=${dialogId}"
                                )
                                AiSpeechEngine.INSTANCE.sendEventToApp(
                                    dialogId, null,
                                    8
                                )
                            }
                            // 失败：没有日历权限
                            val trackParams = mapOf(
                                "eventName" to "ReminderCheckResult",
                                "rid" to dialogId.toString(),
                                "result" to false,
                                "reason" to "calendar_permission_denied"
                            )
                            // 应用级权限检查失败→结果Failed
                            EventStatsManager.recordResult(dialogId, ProcessResult.Failed)
                            EventTrackHelper.doEventTrack(
                                EventTrackEvent.EXECUTE.point(),
                                EventTrackHelper.getTrackConfig().remindNotificationTip.let { tip ->
                                    if (tip.isNullOrEmpty()) "1634.8.1.1.49613" else tip
                                },
                                valueStr = "",
                                trackParams
                            )
                            // Returning from forEach skips only this app entry; any remaining
                            // entries in the list are still checked.
                            return@forEach
                        }
                        // Success is not recorded when the check passes, so the CheckApps reply
                        // does not produce an extra confirmation.
                        aiLogd(TAG, "校验APP成功不发成功事件，避免checkApp指令回复的好的=dialogId==$dialogId=== getCalendarId()==")
                        val calendarId = ReminderUtils.getCalendarId()
                        aiLogd(TAG, "有权限 calendarId==$calendarId")
                        // A null or negative calendar ID means no calendar exists; the user is
                        // told by TTS and the event is tracked, but unlike the other failures no
                        // Failed result is recorded.
                        if (calendarId == null || calendarId < 0) {
                            // 记录dialogId
                            MMKVUtils.encode(
                                "current_dialog_id_calendar_permission",
                                dialogId
                            )
                            AiSpeechEngine.INSTANCE.startTts(
                                LibContextHolder.context.getString(R.string.calendar_un_create),
                                mapOf("request_id" to dialogId.toString())
                            )

                            // 失败：日历未创建
                            val trackParams = mapOf(
                                "eventName" to "ReminderCheckResult",
                                "rid" to dialogId.toString(),
                                "result" to false,
                                "reason" to "calendar_permission_denied"
                            )
                            EventTrackHelper.doEventTrack(
                                EventTrackEvent.EXECUTE.point(),
                                EventTrackHelper.getTrackConfig().remindNotificationTip.let { tip ->
                                    if (tip.isNullOrEmpty()) "1634.8.1.1.49613" else tip
                                },
                                valueStr = "",
                                trackParams
                            )
                        }
                    } else {
                        aiLogd(TAG, "校验APP失败=dialogId==$dialogId")
                        // 记录dialogId
                        MMKVUtils.encode("current_dialog_id_calendar_permission", dialogId)
                        AiSpeechEngine.INSTANCE.startTts(
                            LibContextHolder.context.getString(R.string.calendar_un_install),
                            mapOf("request_id" to dialogId.toString())
                        )

                        // 失败：日历未安装
                        val trackParams = mapOf(
                            "eventName" to "ReminderCheckResult",
                            "rid" to dialogId.toString(),
                            "result" to false,
                            "reason" to "calendar_uninstalled"
                        )
                        // 应用不存在→结果Failed
                        EventStatsManager.recordResult(dialogId, ProcessResult.Failed)
                        EventTrackHelper.doEventTrack(
                            EventTrackEvent.EXECUTE.point(),
                            EventTrackHelper.getTrackConfig().remindNotificationTip.let { tip ->
                                if (tip.isNullOrEmpty()) "1634.8.1.1.49613" else tip
                            },
                            valueStr = "",
                            trackParams
                        )
                    }
                }

                "com.tencent.qqmusic" == it.pkgName ||
                        "com.netease.cloudmusic" == it.pkgName ||
                        "com.ximalaya.ting.android" == it.pkgName -> {
                    // An installed music app records nothing; only a missing one marks the dialog
                    // as Failed.
                    if (!PackageHelper.isAppInstalled(it.pkgName, LibContextHolder.context))
                        EventStatsManager.recordResult(dialogId, ProcessResult.Failed)
                }

                else -> EventStatsManager.recordResult(dialogId, ProcessResult.Failed)
            }
        }
    }

    /**
     * Whether fine location or background location is allowed.
     */
    private fun hasAnyLocationPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED || LocationHelper().backLocationAllow(context)
    }

    /**
     * Sync contacts and notify the speech side that the context changed.
     */
    private fun syncContactPermissionState(context: Context) {
        aiLogi(TAG, "=tel= syncContactPermissionState")
        // A new PhoneCallProcessor is created for each sync; the contacts are synced before the
        // speech side is told to update its context.
        val phoneCallProcessor = PhoneCallProcessor(context)
        phoneCallProcessor.syncContacts("process check auth")

        // 通知语音端更新上下文
        AiSpeechEngine.INSTANCE.onMonitorEvent("update_context")
    }

    /**
     * Check contact permission periodically.
     *
     * Called by polling job every second.
     *
     * @param context Application context
     * @param index Current polling attempt index
     * @return true if contacts permission is granted
     */
    private fun checkContactsPermission(context: Context, index: Int = 0): Boolean {
        val hasPermission = ContextCompat.checkSelfPermission(
            context, Manifest.permission.READ_CONTACTS
        ) == PackageManager.PERMISSION_GRANTED
        val log = if (hasPermission) {
            "this is $index check, permission granted"
        } else {
            "this is $index check, permission still not granted, remain ${100 - index} times"
        }
        aiLogi(TAG, "=tel= checkContactsPermission, $log")

        val timestamp = System.currentTimeMillis()
        if (hasPermission) {
            aiLogi(TAG, "=tel= checkContactsPermission, contact permission granted: $timestamp")
            // Granting cancels pollingJob from inside its own coroutine; the caller still breaks
            // out explicitly, so the sync and stats above still run before the cancellation is
            // seen at the next suspension.
            stopPermissionPolling("permission granted")
        } else {
            aiLogW(TAG, "=tel= checkContactsPermission, contact permission not granted: $timestamp")
        }
        return hasPermission
    }

    /**
     * Stop permission polling.
     *
     * Cancels the polling job and clears the reference.
     *
     * @param reason Reason for stopping
     */
    private fun stopPermissionPolling(reason: String?) {
        pollingJob?.cancel()
        pollingJob = null
        aiLogi(TAG, "=tel= stopPermissionPolling, reason = $reason")
    }

    private fun stopLocationPermissionPolling(reason: String?) {
        locationPollingJob?.cancel()
        locationPollingJob = null
        aiLogi(TAG, "stopLocationPermissionPolling: $reason")
    }

    companion object
}
