/*
 * Converts decimal digit strings to a base-58 text form and back using BigInteger, where each
 * character's position in ALPHABET is its digit value and the most significant digit comes first.
 * For example, "100" is 1*58+42, so it encodes to "1G" and decodes back to 100.
 */
package com.xiaomi.ai.internal.utils

import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import java.math.BigInteger

internal object Base58Encoder {
    /**
     * Encoding produces only the first 58 characters, because remainders run from 0 to 57.
     */
    private   val ALPHABET = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ_@"
    private   val BASE: BigInteger = BigInteger.valueOf(58L)

     fun decodeFromBase58(base58: String): BigInteger {
        var result = BigInteger.ZERO
        for (char in base58) {
            // Any character not found in ALPHABET throws IllegalArgumentException, and an empty
            // string returns zero.
            val value = ALPHABET.indexOf(char)
            if (value == -1) {
                throw IllegalArgumentException("Invalid Base58 character: $char")
            }
            result = result.multiply(BASE).add(BigInteger.valueOf(value.toLong()))
        }
        return result
    }
        /**
         * 将数字字符串加密为Base58字符串
         */
        fun encodeToBase58(input: String): String {
            // 首先验证输入是否只包含数字字符
            for (c in input) {
                if (!c.isDigit()) {
                    // Any non-digit, such as a minus sign, returns the input unchanged, as does an
                    // empty string below.
                    return input
                }
            }

            // 检查空字符串
            if (input.isEmpty()) {
                return input
            }

            // 使用BigInteger处理大数字
            var number = BigInteger(input)
            val sb = StringBuilder()

            val  s: String
            // 特殊处理全零情况
            if (number == BigInteger.ZERO) {
                // Leading zeros are lost: "007" encodes like "7", and any all-zero input gives
                // "0".
                s = "0"
            } else {
                // 核心编码过程：不断除以58取余
                while (number > BigInteger.ZERO) {
                    val remainder = number.remainder(BASE)
                    sb.append(ALPHABET[remainder.toInt()])
                    number = number.divide(BASE)

                }

                // 反转结果（因为Base58编码是低位在前）
                s = sb.reverse().toString()
            }
            if (LOG_DEBUG) {
                mLogHooker?.d(TAG_PREFIX + "Base58Encoder", "encodeToBase58:$input,$s")
            }
            return s
        }

}
