/*
 * Classifies a spoken feedback utterance as a send or cancel command and notifies a listener, and
 * saves feedback text to the app cache directory. processInput normalizes the text and tests the
 * send regexes first. It tests the cancel regexes only if none of those matched, so text matching
 * both counts as send, and text matching neither triggers no callback.
 */
package com.xiaomi.aimiwear.sdk.aivs.utils

import android.content.Context
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import java.io.File
import java.io.IOException
import java.util.Locale

object FeedbackAsrUtil {
    private const val TAG = "FeedbackAsrUtil"

    /**
     * Regex.matches needs the whole string to match, so the leading and trailing .* let the phrase
     * appear anywhere in the normalized text.
     */
    private val SEND_PATTERNS = listOf(
        ".*(小爱|同学)?提交反馈[吧呀].*",
        ".*(小爱|同学)*提交[吧呀].*",
        ".*(小爱|同学)*发送反馈[吧呀].*",
        ".*(小爱|同学)*over[吧呀].*",
        ".*(小爱|同学)*发送[吧呀].*",
    ).map { Regex(it) }

    private val CANCEL_PATTERNS = listOf(
        ".*取消反馈.*",
        ".*退出反馈.*",
        ".*关闭反馈.*",
        ".*停止反馈.*",
    ).map { Regex(it) }

    fun processInput(input: String, listener: FeedbackActionListener) {
        val sendText = normalize(input)
        if (SEND_PATTERNS.any { it.matches(sendText) }) {
            handleSendAction(listener)
            return
        }
        val cancelText = normalize(input)
        if (CANCEL_PATTERNS.any { it.matches(cancelText) }) {
            handleCancelAction(listener)
        }
    }

    // 转小写并去掉空白和中文标点，便于匹配
    private fun normalize(input: String): String {
        // Example: "Over Now。" becomes "overnow".
        return input.lowercase(Locale.ROOT)
            .replace(Regex("\\s+"), "")
            .replace(Regex("[，。！？]"), "")
    }

    private fun handleSendAction(listener: FeedbackActionListener) {
        listener.onSendTriggered()
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + TAG, "handleSendAction")
        }
    }

    private fun handleCancelAction(listener: FeedbackActionListener) {
        listener.onCancelTriggered()
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + TAG, "handleCancelAction")
        }
    }

    fun writeToCacheFile(context: Context, content: String, requestId: String) {
        try {
            // Each requestId has its own file, and writing again with the same id replaces its
            // content. Only IOException is caught, so other failures reach the caller.
            val file = File(context.cacheDir, "FeedBack_$requestId.txt")
            file.writeText(content)
            if (LOG_DEBUG) {
                mLogHooker?.d(TAG_PREFIX + TAG, "writeToCacheFile")
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    interface FeedbackActionListener {
        fun onCancelTriggered()

        fun onSendTriggered()
    }
}
