/*
 * Drives the voice-dialog timeouts: it decides when a dialog round gives up, waits longer or
 * reports a network problem, based on ASR, NLP, stream, reject and wake-up events. Three
 * TimeoutTimer slots take part: a dialog timer for idle waiting, a command timer started once the
 * user speaks or a stream begins (starting one usually cancels the dialog timer), and a feedback
 * timer used only in voice-feedback mode. Restarts happen under one lock. Expiry callbacks either
 * restart a timer, play a weak-network tip, or end the session through onDialogExit. initTimer
 * must run first for each request, since it resets the round counter, reject count, input flags
 * and the first-round timestamp.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.policy

import android.media.AudioManager
import com.xiaomi.ai.api.common.Instruction
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.R
import com.xiaomi.aimiwear.sdk.aivs.config.ConfigCache
import com.xiaomi.aimiwear.sdk.aivs.engine.helper.ToneHelper
import com.xiaomi.aimiwear.sdk.aivs.engine.policy.timber.TimeoutTimer
import com.xiaomi.aimiwear.sdk.aivs.engine.proxy.SpeechEngineProxyImpl
import com.xiaomi.aimiwear.sdk.aivs.engine.state.AudioFocusState
import com.xiaomi.aimiwear.sdk.aivs.engine.state.EngineStateMachine
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrack
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrackKv
import com.xiaomi.aimiwear.sdk.aivs.utils.AudioHelper
import com.xiaomi.aimiwear.sdk.aivs.utils.ExtensionFun.getOrNull
import com.xiaomi.aimiwear.sdk.aivs.utils.FeedbackAsrUtil
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogW
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import com.xiaomi.aimiwear.sdk.base.tools.MMKVUtils

import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements the timeout policy and also listens for feedback-ASR actions, so a debounced feedback
 * upload and a cancel both come back here through onSendTriggered and onCancelTriggered.
 */
class TimeOutPolicyImpl : ITimeOutPolicy, FeedbackAsrUtil.FeedbackActionListener {
    //对话计数器
    private val dialogRounds = AtomicInteger(0)
    //主要计数器
    private var dialogTimer: TimeoutTimer? = null

    //FeedBack反馈超时计数器
    private var feedBackTimer: TimeoutTimer? = null
    //指令计数器
    private var cmdTimer: TimeoutTimer? = null

    /**
     * Latest partial ASR text seen in voice-feedback mode; it is used to drop repeats and is saved
     * on send.
     */
    private var lastAsrText: String? = null
    /**
     * Debounce job that sends feedback once 3 s pass with no new text.
     */
    private var scheduledJob: Job? = null
    /**
     * Set by initTimer; it is passed to finishSession, saved with the feedback text and returned
     * by requestId().
     */
    private var requestId: String = ""
    /**
     * Only stored and returned here; the timers never read it.
     */
    private var supportStreamDialog: Boolean = true

    // 用户输入状态管理
    private var curDialogId: String? = null
    /**
     * True while the current dialog id has non-empty ASR input that no NLP or reject event has
     * cleared yet.
     */
    private val userInputting = AtomicBoolean(false)
    /**
     * Latches after the single 25 s "still typing" extension; only initTimer clears it, so the
     * extension is given at most once per request.
     */
    private val userWaiting = AtomicBoolean(false)
    /**
     * Set on every dialog-timer restart; it is used for elapsed-time logs and for the first-round
     * check in onNlpEnter.
     */
    private var dialogTimerStartTime: Long = 0L  // 当前 dialogTimer 启动时间
    private var firstRoundTimerStartTime: Long = 0L  // 首轮 timer 启动时间（用于总时间计算）
    // 线程同步锁，保证 timer 操作的原子性
    private val timerLock = Any()

    // 连续产生 拒识 计数
    private val rejectContinuousCount = AtomicInteger(0)

    /**
     * Stops and releases the command timer but keeps the reference, so a later timerNode() check
     * still reads the old node.
     */
    fun cancelCmdTimer(reason: String?) {
        cmdTimer?.cancelTimer(reason)
        cmdTimer?.release()
    }

    fun cancelDialogTimer(reason: String?) {
        dialogTimer?.cancelTimer(reason)
        dialogTimer?.release()
    }

    /**
     * Leaves voice feedback quietly: it stops the feedback timer, forgets the pending text and
     * cancels the 3 s send job, with no TTS and no session exit.
     */
    override fun cancelFeedBackJobs() {
        feedBackTimer?.cancelTimer("cancelFeedBackTimer")
        feedBackTimer?.release()
        lastAsrText = null
        scheduledJob?.cancel()
    }

    /**
     * Always drops the dialog timer; the command timer goes only when withCmd is set. Stream exits
     * keep a running command timer this way.
     */
    override fun cancelTimer(reason: String?, withCmd: Boolean) {
        synchronized(timerLock) {
            if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "TimeOutPolicy", "cancelTimer:$reason,$withCmd")
            cancelDialogTimer(reason)
            if (withCmd) {
                cancelCmdTimer(reason)
            }
        }
    }

    /**
     * Idle-wait length in seconds (per the inline comments): 7 in voice feedback, 60 in any
     * standby variant or the health state, otherwise whatever the engine reports as its
     * full-duplex timeout.
     */
    override fun countdownTime(): Long {
        return when {
            EngineStateMachine.isVoiceFeedBack() -> 7 //语音反馈模式固定为7秒
            EngineStateMachine.isStandBy() || EngineStateMachine.isStandByImmersive() || EngineStateMachine.isInnerAliAqHealth() -> 60 //新增待命下的expceted_speak
            else -> AiSpeechEngine.INSTANCE.fullDuplexTimeout() //短路线下可能回传.
        }
    }

    /**
     * Starts a new request. It clears the round, input and reject state, cancels any running
     * timers, marks dialog entry, then arms a 6 s first-round dialog timer with isFirstTime =
     * true. That flag lets a first-round timeout take the weak-network path.
     */
    override fun initTimer(requestId: String, reason: String?) {
        // 详细日志追踪 timer 启动
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "TimeOutPolicyImpl", "initTimer:$requestId,$reason,starting first round timer, timeout6s")
        this.requestId = requestId
        aiLogW("initFlag")
        
        // 初始化时重置 timer 启动时间
        this.dialogTimerStartTime = 0L
        // Cleared first and then stamped just before restartTimer. onNlpEnter compares this value
        // with dialogTimerStartTime to decide whether this is still the initial countdown.
        this.firstRoundTimerStartTime = 0L
        dialogRounds.set(0)
        userInputting.set(false)
        userWaiting.set(false)
        
        dialogTimer?.cancelTimer("initFlag")
        cmdTimer?.cancelTimer("initFlag")
        
        resetRejectCount("initFlag")

        EngineStateMachine.onDialogEnter()
        firstRoundTimerStartTime = System.currentTimeMillis()
        restartTimer("initTimer", 6, false, true)
    }

    /**
     * True until onNlpEnter has counted a round through onNewDialogRound; for example, a count of
     * 0 gives true and 1 gives false.
     */
    override fun isFirstDialogRound(): Boolean {
        return dialogRounds.get() < 1
    }

    override fun isStreamDialogSupport(): Boolean {
        return supportStreamDialog
    }

    /**
     * Final ASR text swaps the idle dialog timer for an 8 s "asr_final" command timer, giving NLP
     * time to answer. Empty text changes nothing.
     */
    fun onAsrFinal(dialogId: String?, input: String?) {
        aiLogi("onAsrFinal:$dialogId,$input")
        if (input.isNullOrEmpty()) return
        EngineStateMachine.onDialogNode("asr_final")
        cancelDialogTimer("onAsrFinal:${input}")
        restartCmdTimer("onAsrFinal", "asr_final", 8, false)
    }

    /**
     * Non-empty text marks the user as speaking for this dialog id. In voice feedback the text
     * only feeds the debounce and timers are left alone. While alipayStatus is set, no timeout is
     * touched. Empty input still reaches onAsrPartial, which can hand control back to the dialog
     * timer.
     */
    override fun onAsrInput(dialogId: String?, input: String?, isFinal: Boolean) {
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "TimeOutPolicyImpl", "PerfStats onAsrInput:$dialogId,$input,${isFinal}")
        // 当asr输出不为空时，才更新用户输入状态
        if (!input.isNullOrEmpty()) {
            updateAsrInputState(dialogId, true)
            if (EngineStateMachine.isVoiceFeedBack()) onAsrReceived(input, isFinal)
        }
        // 语音反馈模式下不处理ASR事件
        if (EngineStateMachine.isVoiceFeedBack()) return
        //短路线或者外部调用不走全双工.
        if (AiSpeechEngine.INSTANCE.alipayStatus) {
            // 短路线 不做任何超时处理
        } else {
            if (isFinal) {
                onAsrFinal(dialogId, input)
            } else {
                onAsrPartial(dialogId, input)
            }
        }
    }

    /**
     * A non-empty partial result replaces the dialog timer with a 4 s "asr_partial" command timer,
     * and each later partial restarts it. An empty partial undoes this only when that timer is the
     * current one. It then falls back to the normal idle countdown, so the other nodes
     * ("asr_final", "stream_partial") are left running.
     */
    fun onAsrPartial(dialogId: String?, input: String?) {
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "TimeOutPolicyImpl", "onAsrPartial:$dialogId,$input")
        if (input.isNullOrEmpty()) {
            if (cmdTimer?.timerNode() == "asr_partial") {
                cancelCmdTimer("onAsrPartial Empty")
                restartTimer("onAsrPartial Empty", countdownTime())
            }
            return
        }

        cancelDialogTimer("onAsrPartial:$input")
        restartCmdTimer("onAsrPartial", "asr_partial", 4, false)
    }

    /**
     * Debounces feedback speech. Each new, different partial restarts a 3 s coroutine that calls
     * onSendTriggered. Identical text and final results are ignored, so the send fires 3 s after
     * the text last changed. The text is also passed to FeedbackAsrUtil, which may call back into
     * this listener.
     */
    fun onAsrReceived(lastAsrText: String, isFinal: Boolean) {
        if (isFinal) return
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "TimeOutPolicyImpl", "onAsrReceived text---------------:$lastAsrText")
        if (lastAsrText == this.lastAsrText) return
        this.lastAsrText = lastAsrText
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "TimeOutPolicyImpl", "onAsrReceived lastAsrText ---------------:${this.lastAsrText}")
        scheduledJob?.cancel()
        // 3 秒内没有新的识别文本，则提交反馈
        scheduledJob = CoroutineScope(Dispatchers.IO).launch {
            if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "TimeOutPolicy", "onAsrReceived scheduledJob runing")
            delay(3000)
            if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "TimeOutPolicy", "onAsrReceived 3s超时")
            onSendTriggered()
        }
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "TimeOutPolicy", "processInput text")
        FeedbackAsrUtil.processInput(lastAsrText, this)
    }

    /**
     * Cancels feedback: it ends any active dialog, restores the music volume saved under
     * "current_volume" (skipped when it reads 0), gives up audio focus, speaks a confirmation and
     * drops the pending text and send job.
     */
    override fun onCancelTriggered() {
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "TimeOutPolicyImpl", "onCancelTriggered")
        if (!EngineStateMachine.isIdle()) onDialogExit("onDialogTimerDone.", false)
        val volume = MMKVUtils.decodeInt("current_volume")
        if (volume != 0) {
            AudioHelper.setStreamVolume(AiSpeechEngine.INSTANCE.appContext, AudioManager.STREAM_MUSIC, volume)
        }
        AudioFocusState.doFocusAbandon(AiSpeechEngine.INSTANCE.appContext, "feedbackTimerDone")
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "TimeOutPolicyImpl", "取消反馈,释放音频焦点，恢复音量：$volume")
        AiSpeechEngine.INSTANCE.startTts("已取消反馈")
        lastAsrText = null
        scheduledJob?.cancel()
    }

    /**
     * Runs when a command timer fires. In immersive standby it does nothing. In normal standby it
     * only returns to the idle countdown so the standby session survives. Otherwise it interrupts
     * the engine and treats the case as a weak network: once the tip is played, a streaming
     * command goes back to waiting and a non-stream command ends the round.
     */
    fun onCommandTimerDone(node: String?, reason: String?, isStreamCmd: Boolean) {
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "TimeOutPolicyImpl", "onCommandTimerDone:$node,$isStreamCmd,$reason")
        if (EngineStateMachine.isStandByImmersive()) {
            if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "TimeOutPolicyImpl", "onCommandTimerDone: is isStandByImmersive, return")
            return
        }

        if (EngineStateMachine.isStandBy()) {
            // acn建立下,待命下指令超时,不结束掉整轮交互,只是重启计时器.
            cancelCmdTimer(reason)
            restartTimer("cmdTimerDoneInStandby", countdownTime())
        } else {
            // 终止交互动作.
            AiSpeechEngine.INSTANCE.interrupt(
                false,
                reason ?: "onCommandTimerDone",
                SpeechEngineProxyImpl.Companion.TtsStopOptions(reason ?: "onCommandTimerDone", null, null, null)
            )
            // 按弱网处理.
            onNetworkError {
                // 指令超时时,流式就继续等待,不结束.非流式的时候,直接结束掉本轮交互.
                if (isStreamCmd) {
                    restartTimer("Nlp.FinishStream", countdownTime())
                } else {
                    onDialogExit("onCommandTimerDone:$reason", false)
                }
            }
        }
    }

    //结束本轮对话
    private fun onDialogExit(reason: String?, byCloud: Boolean) {
        // Every exit path runs through here: it stops both timers, records the reason against the
        // current dialog id when one is given, then asks the engine to finish the request.
        aiLogi("onDialogExit:$requestId, byCloud=$byCloud, reason=$reason curDialogId=$curDialogId")
        cancelCmdTimer("onDialogExit")
        cancelDialogTimer("onDialogExit")
        reason?.let {
            EventTrack.onEventTrack(curDialogId, EventTrackKv.STATE_VAD_END_TYPE, it)
        }
        AiSpeechEngine.INSTANCE.finishSession(requestId, byCloud, reason, false, true)
    }

    /**
     * Counts consecutive rejects. They are ignored, and the count reset, while TTS speaks, during
     * alipayStatus or in standby. On the first round one reject ends the dialog. On later rounds
     * the first reject (count 1) only restarts the idle timer and the second in a row (count 2)
     * ends the dialog with "收到连续2次拒识.". onNewDialogRound resets the count.
     */
    override fun onDialogReject(dialogId: String?) {
        cancelCmdTimer("onDialogReject")
        updateAsrInputState(dialogId, false)

        if (AiSpeechEngine.INSTANCE.isTtsSpeaking() || AiSpeechEngine.INSTANCE.alipayStatus || AiSpeechEngine.INSTANCE.isStandBy()) {
            aiLogW("TimeOutPolicy", "Ignore Reject! isTtsSpeaking: ${AiSpeechEngine.INSTANCE.isTtsSpeaking()},AlipayStatus:${AiSpeechEngine.INSTANCE.alipayStatus},isStandBy:${AiSpeechEngine.INSTANCE.isStandBy()} ")
            resetRejectCount("isTtsSpeaking")
            return
        }
        rejectContinuousCount.incrementAndGet() // 连续拒识 计数加一
        aiLogi("TimeOutPolicy", "onDialogReject:$dialogId,$rejectContinuousCount")
        // first time reject
        val reason: String? = if (isFirstDialogRound()) {
            "首轮收到拒识."
        } else {
            // other time reject
            if (rejectContinuousCount.get() < 2) {
                // 未达上限, restart 计时器
                restartTimer("DialogReject", countdownTime())
                return
            }
            // reach max, give it up
            "收到连续${rejectContinuousCount}次拒识."
        }
        onDialogExit(reason, false)
    }

    /**
     * Runs when a dialog timer expires. Voice feedback turns expiry into a send. If the user is
     * mid-utterance and no extension has been given yet, it waits 25 s more once. A first-round
     * timeout on a weak network plays the network tip before exiting. Every other case ends the
     * dialog.
     */
    fun onDialogTimerDone(isUserInputWait: Boolean, isFirstTime: Boolean) {
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "TimeOutPolicyImpl", "onDialogTimerDone:$isFirstTime,$isUserInputWait, isVoiceFeedBack(): ${EngineStateMachine.isVoiceFeedBack()}")
        
        // 计算超时时间
        val elapsed = System.currentTimeMillis() - firstRoundTimerStartTime
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "TimeOutPolicyImpl", "onDialogTimerDone: totalTime=${elapsed}ms, isFirstTime=$isFirstTime")

        if (EngineStateMachine.isVoiceFeedBack()) {
            onSendTriggered() //FeedBack 反馈结束流程
            return
        }

        // userWaiting is set after the restart. restartTimer holds the lock, and this flag stops
        // later expiries from extending again.
        if (userInputting.get() && !isUserInputWait && !userWaiting.get()) {
            // 用户输入中，再给机会
            // timerLock 保证原子性，userWaiting 防止重复启动
            restartTimer("UserInputWait", 25)
            userWaiting.set(true)
            return
        }
        if (isFirstTime && AiSpeechEngine.INSTANCE.judgeThirdTimeWeakNetwork()) { //首轮超时且判定弱网时，直接走弱网提示
            onNetworkError {
                onDialogExit("onCommandTimerDone:judgeThirdTimeWeakNetwork", false)
            }
            return
        }
        //结束对话.
        onDialogExit("onDialogTimerDone.", false)
    }

    /**
     * Expiry of the feedback window. If the user is speaking and some text has arrived, the window
     * grows by 53 s. Otherwise it ends the dialog, asks the user to try again, restores the saved
     * volume and releases audio focus.
     */
    fun onFeedBackTimerDone() {
        // 细粒度判断：如果用户正在录音且有实时文字反馈，给用户更多时间
        val hasValidFeedback = userInputting.get() && !lastAsrText.isNullOrEmpty()
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "TimeOutPolicyImpl", "onFeedBackTimerDone: userInputting=${userInputting.get()}, lastAsrText=$lastAsrText, hasValidFeedback=$hasValidFeedback")
        
        if (hasValidFeedback) {
            if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "TimeOutPolicyImpl", "onFeedBackTimerDone: 检测到用户正在反馈，继续录音")
            // 用户正在录音且有实时文字输入，再给53秒（总计60秒：7秒初始+53秒延迟）
            restartFeedBackTimer("FeedBackRecording", 53)
            return
        }
        
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "TimeOutPolicyImpl", "onFeedBackTimerDone: 7秒内未收到有效反馈，播放提示并退出")
        feedBackTimer?.cancelTimer("cancelFeedBackTimer")
        feedBackTimer?.release()
        onDialogExit("onFeedBackTimerDone.", false)
        AiSpeechEngine.INSTANCE.startTts("没听清你说的，重新反馈一下吧")

        val volume = MMKVUtils.decodeInt("current_volume")
        if (volume != 0) {
            AudioHelper.setStreamVolume(AiSpeechEngine.INSTANCE.appContext, AudioManager.STREAM_MUSIC, volume)
        }
        AudioFocusState.doFocusAbandon(AiSpeechEngine.INSTANCE.appContext, "feedbackTimerDone")
    }

    /**
     * Plays the weak-network tip sound that matches the device's voice tone and sends a matching
     * system-exception text response. The caller's continuation goes to playTipSound as its
     * completion callback, so exit or restart logic is kept apart from the tip playback.
     */
    fun onNetworkError(function: () -> Unit) {
        val authConfig = ConfigCache.authConfig
        // An empty device id is used when no auth config is cached.
        val currentTone = ToneHelper.getTuneByDeviceId(authConfig?.deviceId ?: "")
        aiLogW("TimeOutPolicy", "onNetworkError currentTone:$currentTone")
        aiLogi("TimeOutPolicy", "currentTone:$currentTone")

        // 生成异常指令
        val executeId = UUID.randomUUID().toString()
        val instruction =
            AiSpeechEngine.INSTANCE.generateSysExceptionInstruction(7, AiSpeechEngine.INSTANCE.appContext.getString(R.string.tip_tts_weak_network), executeId)

        //按音色选择提示音
        val resId = when(currentTone.vendor) {
            "XiaoMi_youzi" -> R.raw.network_error_youzi
            "XiaoMi_male" -> R.raw.network_error_xinghe
            else -> R.raw.network_error
        }
        AiSpeechEngine.INSTANCE.playTipSound(resId) { function.invoke() }
        AiSpeechEngine.INSTANCE.onTextResponseSynthesizer(instruction.header.transactionId?.getOrNull(), executeId, AiSpeechEngine.INSTANCE.appContext.getString(R.string.tip_tts_weak_network), true, instruction.toString())
    }

    /**
     * Starting a round clears the consecutive-reject streak, so rejects in different rounds never
     * add up.
     */
    fun onNewDialogRound() {
        resetRejectCount("onNewDialogRound")
        dialogRounds.incrementAndGet()
        aiLogi("TimeOutPolicy", "onNewDialogRound:${dialogRounds.get()}")
        aiLogi("onNewDialogRound:${dialogRounds.get()}")
    }

    /**
     * An NLP result opens a new round. firstRound is read before the counter moves and input state
     * is cleared for this dialog id. Voice feedback keeps its own timer. Otherwise timers are
     * re-armed only when reCountDown is set or this is still the first countdown. A stream gets a
     * 12 s "stream_partial" command timer. A non-stream result gets the idle timer, except while
     * TTS plays, when no timer is started.
     */
    override fun onNlpEnter(dialogId: String?, cmd: String?, isStream: Boolean, reCountDown: Boolean) {
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "TimeOutPolicyImpl", "onNlpEnter:$dialogId,$cmd,$isStream")
        
        // 显示当前轮次和总时间
        val elapsed = System.currentTimeMillis() - firstRoundTimerStartTime
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "TimeOutPolicyImpl", "onNlpEnter: timeSinceInit=${elapsed}ms, reCountDown=$reCountDown")
        
        val firstRound = isFirstDialogRound()
        onNewDialogRound()
        updateAsrInputState(dialogId, false)
        
        if (EngineStateMachine.isVoiceFeedBack()) {
            if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "TimeOutPolicyImpl", "onNlpEnter: 在反馈模式下，跳过restartTimer，保持feedBackTimer，userInputting 由 ASR 输入决定")
            return
        }
        
        if (reCountDown || (firstRound && dialogTimerStartTime == firstRoundTimerStartTime)) {
            if (isStream) {
                cancelDialogTimer(cmd)
                restartCmdTimer(cmd, "stream_partial", 12, true)
            } else {
                // 添加日志记录
                if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "TimeOutPolicyImpl", "onNlpEnter: cancel timer countdownTime=${countdownTime()}s")
                cancelCmdTimer(cmd)
                if (!AiSpeechEngine.INSTANCE.isTtsSpeaking()) {
                    restartTimer(cmd, countdownTime())
                } else {
                    aiLogW("TimeOutPolicy", "nlp enter ignore when tts is speaking!") // tts 播放中不计时
                }
            }
        }
    }

    /**
     * When a stream ends, its command timer is replaced by the idle countdown, unless TTS is
     * playing. Non-stream exits leave the timers as they are.
     */
    override fun onNlpExit(dialogId: String?, cmd: String?, isStream: Boolean) {
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "TimeOutPolicyImpl", "onNlpExit:$dialogId,$cmd,$isStream")
        if (isStream) {
            cancelCmdTimer(cmd)
            if (!AiSpeechEngine.INSTANCE.isTtsSpeaking()) {
                restartTimer(cmd, countdownTime())
            } else {
                aiLogW("nlp exit ignore when tts is speaking!") // tts 播放中不计时
            }
        }
    }

    /**
     * Sends collected feedback. It saves the last text with the request id, stops the debounce,
     * ends any active dialog, confirms by TTS, notifies the app, then restores the saved volume
     * and releases focus. The feedback timer, the 3 s debounce and the feedback utility can all
     * call it.
     */
    override fun onSendTriggered() {
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "TimeOutPolicyImpl", "onSendTriggered isIdle: ${EngineStateMachine.isIdle()}")
        /**存本地*/
        lastAsrText?.let { AiSpeechEngine.INSTANCE.saveFeedBackAsr(it, requestId) }
        lastAsrText = null
        scheduledJob?.cancel()

        if (!EngineStateMachine.isIdle()) onDialogExit("onDialogTimerDone.", false)
        AiSpeechEngine.INSTANCE.startTts("收到，开始为您上传日志")
        AiSpeechEngine.INSTANCE.sendEventToApp(null, requestId(), 1, null)

        val volume = MMKVUtils.decodeInt("current_volume")
        if (volume != 0) {
            AudioHelper.setStreamVolume(AiSpeechEngine.INSTANCE.appContext, AudioManager.STREAM_MUSIC, volume) //恢复音量
        }
        AudioFocusState.doFocusAbandon(AiSpeechEngine.INSTANCE.appContext, "feedbackTimerDone")
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "TimeOutPolicyImpl", "onFeedBackTimerDone:${userInputting.get()},释放音频焦点,恢复音量：$volume")
    }

    /**
     * Each stream instruction renews the 12 s stream command timer, which keeps a live stream from
     * timing out. Finish, speak-stream and heartbeat names (case-insensitive) do not renew it, so
     * a heartbeat by itself cannot keep the dialog open.
     */
    override fun onStreamInstruction(instruction: Instruction<*>?) {
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "TimeOutPolicyImpl", "onStreamInstruction:${instruction?.header?.fullName}")
        // 以下三种情况暂时不做处理.
        if ("Dialog.Finish".equals(instruction?.fullName, true) || "SpeechSynthesizer.SpeakStream".equals(instruction?.fullName, true)) {
            return
        } else if ("System.Heartbeat".equals(instruction?.fullName, true)) {
            aiLogi("TimeOutPolicy", "System.Heartbeat for keep alive. Cannot restart instruction interval timeout")
            return
        }
        restartCmdTimer(instruction?.header?.let { it.fullName }, "stream_partial", 12, true)
    }

    /**
     * A failed wake-up upload ends an active dialog at once: it cancels both timers, plays the
     * weak-network tip, then exits. An idle engine is left alone.
     */
    override fun onWakeupUploadFailed() {
        if (EngineStateMachine.isIdle()) {
            aiLogW("TimeOutPolicy", "onWakeupUploadFailed: dialog already idle, skip")
            return
        }
        aiLogW("TimeOutPolicy", "onWakeupUploadFailed: HTTP upload failed, triggering network error immediately")
        cancelTimer("onWakeupUploadFailed", true)
        onNetworkError {
            onDialogExit("wakeupUploadFailed", false)
        }
    }

    override fun requestId() = requestId

    /**
     * 重置连续拒识 计数.
     */
    fun resetRejectCount(reason: String?) {
        aiLogW("resetRejectCount:$reason")
        rejectContinuousCount.set(0)
    }

    /**
     * Replaces the command timer under the lock. The node string tags the timer so onAsrPartial
     * can tell which stage armed it, and the expiry callback keeps the reason and stream flag
     * passed here.
     */
    fun restartCmdTimer(reason: String?, node: String?, countdownTime: Long, isStreamCmd: Boolean) {
        synchronized(timerLock) {
            if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "TimeOutPolicyImpl", "restartCmdTimer:$reason,$countdownTime,$isStreamCmd")

            val oldTimer = cmdTimer
            if (oldTimer != null) {
                oldTimer.cancelTimer(reason)
                oldTimer.release()
            }

            val newTimer = TimeoutTimer(node.orEmpty()) {
                onCommandTimerDone(node, reason, isStreamCmd)
            }
            cmdTimer = newTimer
            newTimer.restartTimer(reason, countdownTime)
        }
    }

    /**
     * 反馈模式下的自定义timer，避免 restartTimer 逻辑冲突
     */
    override fun restartFeedBackTimer(reason: String?, countdownTime: Long) {
        synchronized(timerLock) {
            if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "TimeOutPolicyImpl", "restartFeedBackTimer:$reason")
            
            cancelCmdTimer("restartFeedBackTimer")
            cancelDialogTimer("restartFeedBackTimer")
            
            val newTimer = TimeoutTimer("dialog_timer") {
                onFeedBackTimerDone()
            }
            feedBackTimer = newTimer
            newTimer.restartTimer(reason, countdownTime)
        }
    }

    /**
     * Replaces the dialog timer under timerLock. An existing dialog timer also takes the command
     * timer down with it. The start time is stamped before the new timer starts. The callback
     * keeps isUserInputWait and isFirstTime, so onDialogTimerDone knows how this countdown began;
     * initTimer, for example, passes isFirstTime = true for its 6 s timer.
     */
    override fun restartTimer(reason: String?, countdownTime: Long, isUserInputWait: Boolean, isFirstTime: Boolean) {
        synchronized(timerLock) { //使用同步锁保证整个重启过程的原子性
            // 添加详细日志 - 记录计时器重启
            val timeSinceLastStart = System.currentTimeMillis() - dialogTimerStartTime
            if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "TimeOutPolicyImpl", "restartTimer: canceling old timer, elapsed=${timeSinceLastStart}ms")
            if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "TimeOutPolicyImpl", "restartTimer：restartDialogTimer:$reason,countdown:$countdownTime,isUserInputWait:$isUserInputWait,isFirstTime:$isFirstTime")
            val restartDialogTimer = "restartDialogTimer:$reason"
            val oldTimer = dialogTimer
            if (oldTimer != null) {
                if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "TimeOutPolicy", "$restartDialogTimer,$isUserInputWait,$countdownTime,$isFirstTime")
                cancelCmdTimer(restartDialogTimer)  // 取消相关的cmdTimer
                cancelDialogTimer(restartDialogTimer)
                oldTimer.release()
            }

            dialogTimerStartTime = System.currentTimeMillis()
            if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "TimeOutPolicyImpl", "restartTimer: starting new timer, timeout=${countdownTime}s")
            val newTimer = TimeoutTimer("dialog_timer") {
                // 添加日志 - 超时触发
                val actualElapsed = System.currentTimeMillis() - dialogTimerStartTime
                if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + this.javaClass.simpleName, "Timer expired: actualElapsed=${actualElapsed}ms")
                onDialogTimerDone(isUserInputWait, isFirstTime)
            }
            newTimer.restartTimer(restartDialogTimer, countdownTime)
            dialogTimer = newTimer
        }
    }

    override fun setStreamDialogSupport(support: Boolean) {
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "TimeOutPolicyImpl", "setStreamDialogSupport:$support")
        supportStreamDialog = support
    }

    /**
     * Clearing input (isInput = false) is accepted only for the current dialog id. Setting input
     * always adopts the given id. For example, with current id "A", a reject for "B" is ignored,
     * while new speech for "B" makes "B" current and marks it as inputting.
     */
    fun updateAsrInputState(curDialogId: String?, isInput: Boolean) {
        aiLogi("updateAsrInputState:$curDialogId,$isInput")
        //过滤旧轮次的状态变更. 
        if (!isInput && curDialogId != this.curDialogId) {
            aiLogW("updateAsrInputState has new input")
            return
        }
        this.curDialogId = curDialogId
        userInputting.set(isInput)
    }

    companion object
}
