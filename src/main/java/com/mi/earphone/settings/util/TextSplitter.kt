/*
 * Splits text into consecutive chunks of at most maxLength characters. Where possible, each chunk
 * ends right after a Chinese or ASCII sentence-ending mark.
 */
package com.mi.earphone.settings.util

import kotlin.math.min

object TextSplitter {
    /**
     * 判断是否是句子的结束标志
     */
    private fun isSentenceEnd(char: Char): Boolean {
        return char == '。' || char == '！' || char == '？' || char == '.' || char == '!' || char == '?'
    }

    /**
     * 将长字符串按指定长度分割成多个片段，并确保每个片段尽量以句子的结束标志结尾
     *
     * @param text 要分割的原始字符串
     * @param maxLength 每个片段的目标长度
     * @return 分割后的字符串列表
     */
    fun splitTextWithIntegrity(text: String, maxLength: Int): List<String> {
        val result = mutableListOf<String>()
        var currentStart = 0
        var currentEnd: Int

        // Example: "Hi. Bye." with maxLength 5 scans back from index 5 to the '.' at index 2,
        // giving "Hi.", then " Bye.".
        while (currentStart < text.length) {
            // 计算理论结束位置
            currentEnd = min(currentStart + maxLength, text.length)

            // 尝试找到最近的句子结束标志
            while (currentEnd > currentStart && !isSentenceEnd(text[currentEnd - 1])) {
                currentEnd--
            }
            // 如果找不到合适的句子结束标志，就按照原始长度进行分割
            if (currentEnd == currentStart) {
                currentEnd = min(currentStart + maxLength, text.length)
            }

            // 将当前片段加入结果列表
            val chunk = text.substring(currentStart, currentEnd)
            result.add(chunk)

            // 更新开始位置为上一个片段的结束位置
            currentStart = currentEnd
        }

        return result
    }
}
