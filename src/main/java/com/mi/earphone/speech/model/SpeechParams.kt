/*
 * Turns a captured notification into the text to be spoken. appText announces the app, title and a
 * chosen body cut to speechType.size; msgText announces a message, or only its title when the body
 * is too long. Both weigh CJK characters as 2 and others as 1, then apply convertNumbersToChinese.
 */
package com.mi.earphone.speech.model

import android.os.Bundle

import androidx.annotation.Keep

import com.mi.earphone.speech.R
import com.xiaomi.fitness.common.extensions.application
import com.xiaomi.aimiwear.sdk.base.extension.convertNumbersToChinese
import com.xiaomi.fitness.common.extensions.getString
import com.xiaomi.fitness.common.log.Logger

import java.util.Locale

private const val TAG = "SpeechParams"
private const val SIZE_APP = 60
private const val SIZE_MSG = 140
private const val SIZE_OTHER = 1000

@Keep
data class SpeechParams(
    var appName: String = "",
    var packageName: String = "",
    var notifyTitle: String = "",
    var notifyText: String = "",
    var notifyTickerText: String = "",
    var ttsText: String = "",
    var queueMode: Int = 0,
    var speechType: SpeechType = SpeechType.Other,
    var bundle: Bundle? = null
) {
    /**
     * Prefers notifyText; otherwise takes the trimmed ticker text without a leading title, so
     * title "Bob" and ticker "Bob: hi" give ": hi".
     */
    private fun dealAppContent(): String {
        var content = notifyTickerText.trim()
        if (notifyText.isNotEmpty()) {
            content = notifyText
        } else if (content.startsWith(notifyTitle, ignoreCase = true)) {
            content = content.removePrefix(notifyTitle).trimStart(*charArrayOf())
            if (content.isEmpty()) {
                content = ""
            }
        }
        val playContent = content.getPlayContent(speechType.size)
        Logger.i(TAG, String.format(Locale.CHINA, "应用通知文本: [%s] 长度: %d", playContent, playContent.length))
        return playContent.convertNumbersToChinese()
    }

    // Chinese characters count as 2, everything else as 1; cut before the limit is exceeded
    private fun String.getPlayContent(maxLength: Int): String {
        var count = 0
        for (i in indices) {
            count += if (isChinese(this[i])) 2 else 1
            // With maxLength 3, "a中b" counts 1, 3, 4; index 2 passes the limit, so "a中" is
            // returned.
            if (count > maxLength) {
                return substring(0, i)
            }
        }
        return this
    }

    // CJK Unified Ideographs and CJK Extension A
    private fun isChinese(c: Char): Boolean {
        return c in '\u4e00'..'\u9fff' || c in '\u3400'..'\u4dbf'
    }

    /**
     * Same weighting as getPlayContent but only reports overflow; text exactly at the limit
     * returns false.
     */
    private fun String.isMsgLengthExceeds(maxLength: Int): Boolean {
        var count = 0
        for (i in indices) {
            count += if (isChinese(this[i])) 2 else 1
            if (count > maxLength) {
                return true
            }
        }
        return false
    }

    fun appText(isSample: Boolean): String {
        val appText = application.getString(
            R.string.notification_title_app,
            appName
        )
        // Sample mode drops the localized app prefix, leaving the title, a space and the trimmed
        // content.
        val text = "${if (isSample) "" else appText}$notifyTitle ${dealAppContent()}"
        Logger.i(TAG, "应用最终文本:$text")
        return text
    }

    fun msgText(): String {
        val content = notifyTickerText.trim()
        var text = notifyText
        // The ticker text without its title replaces notifyText only when something is left.
        if (content.startsWith(notifyTitle, ignoreCase = true)) {
            val c = content.removePrefix(notifyTitle).trimStart(*charArrayOf())
            if (c.isNotEmpty()) {
                text = c
            }
        }
        Logger.i(TAG, String.format(Locale.CHINA, "短信内容文本: [%s] 长度: %d", text, text.length))
        // Too-long bodies are not cut: the long-message string speaks just the title.
        val finalText = if (text.isMsgLengthExceeds(speechType.size)) {
            getString(R.string.notification_long_msg, notifyTitle)
        } else {
            "${getString(R.string.notification_title_msg, notifyTitle)} $text"
        }.convertNumbersToChinese()
        Logger.i(TAG, "短信最终文本:$finalText")
        return finalText
    }
}
