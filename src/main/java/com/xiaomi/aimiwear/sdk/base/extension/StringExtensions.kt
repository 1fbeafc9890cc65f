/*
 * Kotlin extension helpers for strings: null or empty checks, full-string regex tests, MAC and
 * domain formatting, digit-to-Chinese conversion, dotted version comparison, safe Long parsing and
 * an Android permission check. Each function is stateless and independent, except isEmail and
 * isRTMP, which go through isMatchesRegex.
 */
package com.xiaomi.aimiwear.sdk.base.extension

import android.content.Context
import android.content.pm.PackageManager
import android.text.Html
import android.text.Spanned

import androidx.core.content.ContextCompat

const val REGEX_MOBILE = "^[+]?[0-9]*$" // 手机号
const val REGEX_CHINESE = "\\p{Script=Han}" // 汉字

fun String?.isNotNullOrEmpty(block: (String) -> Unit) {
    if (!isNullOrEmpty()) {
        block(this!!)
    }
}

fun String?.isNotNullOrEmpty(): Boolean {
    return !isNullOrEmpty()
}


fun String.isMatchesRegex(regex: String): Boolean {
    // matches requires the whole string to fit the pattern, and a new Regex is compiled on every
    // call.
    return Regex(regex).matches(this)
}

fun String.formatMacAddress(): String {
    val macRegex = Regex("([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}")
    // Input without colons is split into pairs, so "a1b2c3d4e5f6" becomes "A1:B2:C3:D4:E5:F6". A
    // string that already matches keeps its original case.
    if (!macRegex.matches(this)) {
        // 如果不符合 MAC 地址格式，则尝试将其转换为 MAC 地址格式
        return this.chunked(2).joinToString(":").uppercase()
    }
    return this
}


fun String?.isNullOrEmpty(action: (String?) -> Unit) {
    if (isNullOrEmpty()) {
        action(this)
    }
}

/**
 * 数字映射
 */
val numberMap = mapOf(
    '0' to '零',
    '1' to '一',
    '2' to '二',
    '3' to '三',
    '4' to '四',
    '5' to '五',
    '6' to '六',
    '7' to '七',
    '8' to '八',
    '9' to '九'
)

/**
 * 替换字符为汉字
 */
fun String.convertNumbersToChinese(): String {
    val result = StringBuilder()
    // Characters other than ASCII digits are kept as they are, so "a10" becomes "a一零".
    this.forEachIndexed { _, char ->
        result.append(numberMap[char] ?: char)
    }
    return result.toString()
}

fun String.fromHtml(): Spanned {
    return Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT)
}

fun String.getRootDomain(): String {
    val parts = this.split(".")
    return if (parts.size >= 3) {
        parts.takeLast(2).joinToString(".")
    } else {
        this
    }
}


fun String.toHttpsUrl(): String {
    return "https://" + this
}

fun String.isGranted(context: Context): Boolean {
    return ContextCompat.checkSelfPermission(
        context,
        this
    ) == PackageManager.PERMISSION_GRANTED
}

/**
 * 判断是否为邮箱
 */
fun String.isEmail(): Boolean {
    return this.isMatchesRegex("[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z0-9]+")
}


/**
 * 判断是否为RTMP
 */
fun String.isRTMP(): Boolean {
    return this.isMatchesRegex("rtmp(s)?://[A-Za-z0-9:/?=+&-._]*")
}

/**
 * 判断版本号是否大于等于
 */
fun String?.isVersionGreaterOrEqual(target: String = "1.1.21.0"): Boolean {
    // 先检查字符串是否为 null 或空
    if (this.isNullOrEmpty() || target.isBlank()) return false

    // 按 . 分割版本号
    val currentParts = this.split(".")
    val targetParts = target.split(".")

    // 取两者中较多的段数
    val length = maxOf(currentParts.size, targetParts.size)

    // 遍历版本号中的每一部分（数字）
    for (i in 0 until length) {
        val currentNum = currentParts.getOrNull(i)?.toIntOrNull() ?: 0
        val targetNum = targetParts.getOrNull(i)?.toIntOrNull() ?: 0

        if (currentNum > targetNum) {
            return true  // 当前版本大于目标版本
        } else if (currentNum < targetNum) {
            return false // 当前版本小于目标版本
        }
    }

    // 如果所有部分都相等，则返回 true，表示版本号相等或大于
    return true
}


fun String.removeIconString(): String {
    // Removes only the "icon" key and its string value, not any comma next to them.
    return this.replace(Regex("\"icon\":\"[^\"]*\""), "")
}

/**
 * 字符串转long类型
 */
fun String.toLongWithCatch(defaultValue: Long = -1): Long {
    var time: Long = defaultValue
    try {
        // Any text that does not parse, such as "abc", returns defaultValue, which is -1 unless
        // given.
        time = toLong()
    } catch (e: NumberFormatException) {
        e.printStackTrace()
    }
    return time
}

/**
 * 数字的每一位前后以、分隔
 */
fun String.spaceAfterNumbersExceptLast(): String {
    return this.replace(Regex("(\\d+)")) { matchResult ->
        val number = matchResult.value
        // Each run of digits is split into single digits and wrapped in the separator, so "ab12c"
        // becomes "ab、1、2、c".
        val spacedNumber = number.chunked(1).joinToString("、")
        "、$spacedNumber、"
    }
}
