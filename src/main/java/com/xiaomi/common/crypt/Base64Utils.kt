package com.xiaomi.common.crypt

import android.util.Base64

import java.nio.charset.Charset

/**
 * 将字符串转换为 Base64 编码
 *
 * @param text 要转换的字符串
 * @param charset 字符编码集，默认为 UTF-8
 * @param flags Base64 编码标志（默认为 NO_WRAP）
 * @return 转换后的 Base64 字符串
 */
fun stringToBase64(text: String?, charset: String = "UTF-8", flags: Int = Base64.NO_WRAP): String {
    // A null input gives an empty string rather than an encoded value.
    if (text == null) return ""
    val bytes = text.toByteArray(Charset.forName(charset))
    val encodedBytes = Base64.encode(bytes, flags)
    // Base64 output is ASCII, so decoding it with the same charset gives the encoded text for
    // ASCII-compatible charsets such as UTF-8.
    return String(encodedBytes, Charset.forName(charset))
}
