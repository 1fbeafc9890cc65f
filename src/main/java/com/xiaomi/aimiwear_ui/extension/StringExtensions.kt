/*
 * String helpers covering null and empty checks, whole-string regex validation, MAC address and
 * version formatting or comparison, runtime permission queries, and text rewrites such as turning
 * digits into Chinese numerals.
 */
package com.xiaomi.aimiwear_ui.extension

import android.content.Context
import android.content.pm.PackageManager
import android.text.Html
import android.text.Spanned
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/**
 * 中文正则表达式
 */
const val REGEX_CHINESE = "\\p{Script=Han}"

/**
 * 手机正则表达式
 */
const val REGEX_MOBILE = "^[+]?[0-9]*\$"

/**
 * 字符串为空
 */
inline fun String?.isNullOrEmpty(action: (String?) -> Unit) {
    // Resolves to the standard library's no-argument check, not to this overload, so there is no
    // recursion.
    if (isNullOrEmpty()) {
        action(this)
    }
}

/**
 * 字符串不为空
 */
inline fun String?.isNotNullOrEmpty(block: (String) -> Unit) {
    if (isNotNullOrEmpty()) {
        // The check above returns true only for a non-null receiver, so the assertion cannot fail.
        block(this!!)
    }
}

fun String?.isNotNullOrEmpty(): Boolean {
    // A null receiver gives null == true, which is false.
    return this?.isNotEmpty() == true
}

/**
 * 是否匹配正则表达式
 *
 * @param regex 正则表达式
 */
fun String.isMatchesRegex(regex: String): Boolean {
    // The whole string must match, not just a substring, and the pattern is compiled again on
    // every call.
    return Regex(regex).matches(this)
}

/**
 * 是否是RTMP链接
 */
fun String.isRTMP(): Boolean {
    return "rtmp(s)?://[A-Za-z0-9:/?=+&-._]*".toRegex().matches(this)
}


fun String.formatMacAddress():String{
    var mac:String = this
    val macRegex = "([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}"
    if(!mac.matches(Regex(macRegex))){
        // Text not already in colon form is split into two-character groups and uppercased, so
        // "a1b2c3d4e5f6" becomes "A1:B2:C3:D4:E5:F6". Input that already matches keeps its
        // original case.
        mac = mac.chunked(2).joinToString(":").uppercase()
    }
    return mac
}

/**
 * 是否是邮箱地址
 */
fun String.isEmail(): Boolean {
    return "[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z0-9]+".toRegex().matches(this)
}


/**
 * Decodes a string that contains HTML to a {@link android.text.Spanned} object.
 */
@Suppress("DEPRECATION")
fun String.fromHtml(): Spanned {
    return Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT)
}

/**
 * 判断版本号是否大于等于比较的目标版本号
 */
fun String?.isVersionGreaterOrEqual(target: String = "1.1.21.0"): Boolean {
    // Returns false for a null or empty receiver or a blank target.
    if (isNullOrEmpty() || target.isBlank()) {
        // 如果字符串或比较目标为空，直接返回false
        return false
    }

    val version1 = split(".")
    val version2 = target.split(".")
    val maxLength = maxOf(version1.size, version2.size)

    for (i in 0 until maxLength) {
        val v1 = version1.getOrNull(i)?.toIntOrNull() ?: 0
        val v2 = version2.getOrNull(i)?.toIntOrNull() ?: 0
        if (v1 > v2) return true
        if (v1 < v2) return false
    }

    // 如果直到最后都是相等的，返回true
    return true
}

/**
 * 判断是否有权限
 */
fun String.isGranted(context: Context): Boolean {
    return ContextCompat.checkSelfPermission(
        context,
        this
    ) == PackageManager.PERMISSION_GRANTED
}

/**
 * 判断是否显示权限解释
 */
fun String.showPermReason(activity: FragmentActivity):Boolean{
    // Follows the platform rule, which returns false before the first request and after a
    // permanent denial.
    return ActivityCompat.shouldShowRequestPermissionRationale(activity, this)
}

fun String.toHttpsUrl(): String {
    return "https://${this}"
}
/**
 * 移除字符串中所有 "icon" 字段
 */
fun String.removeIconString(): String {
    // Only the quoted pair is removed, and surrounding commas stay: {"icon":"x","a":1} becomes
    // {,"a":1}.
    val regex = "\"icon\":\"[^\"]*\"".toRegex()
    return this.replace(regex, "")
}

fun String.toLongWithCatch(defaultValue: Long = -1L): Long {
    return try {
        toLong()
    } catch (e: NumberFormatException) {
        e.printStackTrace()
        defaultValue
    }
}

fun String.getRootDomain():String{
    val parts = this.split(".")
    // Keeps the last two labels when there are three or more: "a.b.example.com" becomes
    // "example.com", while "example.com" is returned unchanged.
    return if (parts.size >= 3) {
        parts.takeLast(2).joinToString(".")
    } else {
        this
    }
}

/**
 * 定义一个从0到9的数字对应的中文数字映射
 */
val numberMap =
    mapOf('0' to '零', '1' to '一', '2' to '二', '3' to '三', '4' to '四',
    '5' to '五', '6' to '六', '7' to '七', '8' to '八', '9' to '九')

/**
 * 使用映射表来转换字符串中的数字
 */
fun String.convertNumbersToChinese(): String {
    val stringBuilder = StringBuilder()
    for (char in this) {
        // Characters other than ASCII digits are kept as they are, so "第3" becomes "第三".
        val chineseDigit = numberMap[char]
        stringBuilder.append(chineseDigit ?: char)
    }
    return stringBuilder.toString()
}

/**
 * 数字串中每个数字用“、”分隔，并在前后各加一个“、”
 */
fun String.spaceAfterNumbersExceptLast(): String {
    val regex = "(\\d+)".toRegex()
    // Each run of digits is replaced on its own: "a12b" becomes "a、1、2、b".
    return regex.replace(this) { matchResult ->
        val number = matchResult.value.chunked(1).joinToString("、", "、", "、")
        number
    }
}
