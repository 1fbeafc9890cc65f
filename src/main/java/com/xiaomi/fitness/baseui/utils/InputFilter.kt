/*
 * Adds byte-length limits to an EditText by appending an Android input filter that measures the
 * text as it would be after an edit, in UTF-8 or GB2312 bytes. Each edit is either kept unchanged
 * or rejected whole, never cut down.
 */
package com.xiaomi.fitness.baseui.utils

import android.text.Spanned
import android.widget.EditText
import com.xiaomi.fitness.common.utils.ToastUtil
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

object InputFilter {

    /// 一个汉字utf8占3个字节
    private val Charset_1_3 = StandardCharsets.UTF_8

    /// 一个汉字gb2312占2个字节
    private val Charset_1_2 = Charset.forName("GB2312")

    private fun addFilter(editText: EditText, filter: android.text.InputFilter) {
        // Builds an array one slot longer and copies the current filters to the same indexes, so
        // the new filter always sits last and the existing ones run before it.
        val filters = arrayOfNulls<android.text.InputFilter>(editText.filters.size + 1)
        var i = 0
        for (old in editText.filters) {
            if (old != null) {
                filters[i] = old
            }
            i++
        }
        filters[editText.filters.size] = filter
        editText.filters = filters
    }

    /**
     * 输入框长度过滤
     *
     *  @param      maxLen         最大长度，按字节计算，如果编码是utf8，一个汉字占3个字节
     */
    fun lengthFilter(editText: EditText, maxLen: Int) {
        addFilter(editText) { source, _, _, dest, dstart, dend ->
            val desLen = dest.removeRange(dstart, dend).toString().toByteArray(Charset_1_3).size
            // Example: dest "ab" is 2 bytes, and inserting "中" adds 3 UTF-8 bytes. With maxLen 4
            // the total of 5 is too large, so "" discards the whole insertion. Returning null
            // keeps the source as typed.
            val soulLen = source.toString().toByteArray(Charset_1_3).size
            if (desLen + soulLen > maxLen) {
                return@addFilter ""
            }
            return@addFilter null
        }
    }


    /**
     * 输入框长度过滤
     *
     *  @param      maxLen        最大长度，按字节计算，一个汉字占2个字节
     *  @param      notifyText    忽略则不提示
     */
    fun lengthFilterGb2312(editText: EditText, maxLen: Int, notifyText: String? = null) {
        addFilter(editText) { source, _, _, dest, dstart, dend ->
            val desLen = dest.removeRange(dstart, dend).toString().toByteArray(Charset_1_2).size
            val soulLen = source.toString().toByteArray(Charset_1_2).size
            if (desLen + soulLen > maxLen) {
                // 如果大于长度，将超长的地方进行提示后阻断
                if (!notifyText.isNullOrEmpty()) {
                    // The toast appears only when notifyText is non-empty, once for each rejected
                    // edit.
                    ToastUtil.showToast(notifyText)
                }
                return@addFilter ""
            }
            return@addFilter null
        }
    }

}
