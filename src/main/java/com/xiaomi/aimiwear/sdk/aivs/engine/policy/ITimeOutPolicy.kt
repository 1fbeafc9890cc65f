/*
 * Sets the contract for request timeouts. A timer is set up per requestId. NLP enter and exit, ASR
 * input, stream instructions, rejection and wakeup-upload failure all feed that timer. Restart and
 * cancel calls control the countdown, and a separate feedback (playback) timer has its own restart
 * and cancel.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.policy

import com.xiaomi.ai.api.common.Instruction

/**
 * 各种情况下超时策略
 *
 */
interface ITimeOutPolicy {

    /**
     * 通过请求requestId，根据不同方案设置不同定时器类型
     */
    fun initTimer(requestId: String, reason: String? = "")

    /**
     * 在nlp回调时设置倒计时
     */
    fun onNlpEnter(dialogId: String?, cmd: String?, isStream: Boolean,reCountDown: Boolean = true)

    /**
     * 是否收到 streamDialog
     */
    fun setStreamDialogSupport(support: Boolean)

    /**
     * This is the read side of setStreamDialogSupport.
     */
    fun isStreamDialogSupport(): Boolean

    /**
     * 退出时更新需要的定时器
     */
    fun onNlpExit(dialogId: String?, cmd: String?, isStream: Boolean)

    /**
     * 是否是多轮对话的第一轮
     */
    fun isFirstDialogRound(): Boolean

    /**
     * 连续对话下，定时器到点后，如果仍处于连续对话状态，则重启定时器
     *
     * @param reason
     * @param countdownTime
     */
    fun restartTimer(reason: String? = "", countdownTime: Long, isUserInputWait: Boolean = false, isFirstTime: Boolean = false)


    /**
     * 打断、识别到关键词、错误清空倒计时任务
     * */
    fun cancelTimer(reason: String? = "", withCmd: Boolean = false)

    /**
     * 取消播报超时的定时任务
     * */
    fun cancelFeedBackJobs()

    /**
     * 开启播报超时的定时任务
     * */
    fun restartFeedBackTimer(reason: String?, countdownTime: Long)

    fun countdownTime(): Long

    /**
     * 实际请求中的Id
     * */
    fun requestId(): String

    /**
     * ASR识别输入回调
     * */
    fun onAsrInput(dialogId: String?, input: String?, isFinal: Boolean)

    /**
     * 接收外部stream指令
     * */
    fun onStreamInstruction(instruction: Instruction<*>?)

    /**
     * Called when the dialog with this id is rejected, and dialogId may be null.
     */
    fun onDialogReject(dialogId: String?)

    /**
     * Called when the wakeup upload fails.
     */
    fun onWakeupUploadFailed()
}
