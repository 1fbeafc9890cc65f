/*
 * Matches spoken tail digits against a contact's phone numbers and builds the shortest suffixes
 * that tell a set of numbers apart. choosePhone compares numbers only after passing them through
 * cleanPhoneNumber, so spaces, hyphens, parentheses and +86 do not affect a match.
 * distinctSuffixes works on the strings exactly as given, and nothing is kept between calls.
 */
package com.xiaomi.ability.contacts

import com.xiaomi.ai.wear.spec.contacts.UserPhoneInfo

object PhoneNumberUtils {

    /**
     * 从 phoneList 中选择电话号码
     * 由于SDK内部给我电话号码时，给的是 tail，就是后4位
     * 但考虑到如果两个电话的后四位相同，用户说尾号时会无法区分，所以这里使用了后缀匹配，0599 也可以搜到 18100000599 这种号码
     *
     * @param phoneList 电话号码列表，phoneNumber 是完整的电话号码，tail 是电话号码的后4位
     * @param tail 电话尾号，可以是后4位、或更多
     * @param mainPhone 主电话号码，如果提供，匹配到的结果中优先返回主电话
     * @return 匹配到的第一个电话号码，如果没有匹配到则返回 null
     */
    fun choosePhone(
        phoneList: List<UserPhoneInfo.PhoneNumber>,
        tail: String,
        mainPhone: String? = null
    ): UserPhoneInfo.PhoneNumber? {
        // Empty input has nothing to match, so null is returned before any cleaning.
        if (phoneList.isEmpty() || tail.isEmpty()) return null

        val normalizedTail = cleanPhoneNumber(tail)
        // A tail made only of separators, such as " - ", cleans to empty and counts as no tail.
        if (normalizedTail.isEmpty()) return null

        // 使用后缀匹配，限制在4-12位之间
        val suffixLength = normalizedTail.length.coerceIn(4, 12)

        // 先匹配所有符合条件的电话号码
        val matchedPhones = phoneList.filter { phone ->
            val cleanNumber = cleanPhoneNumber(phone.phoneNumber)
            // Example: tail 0599 gives suffixLength 4, and "+86 181-0000-0599" cleans to
            // 18100000599, whose last four digits are 0599, so it matches.
            val suffixMatch = cleanNumber.length >= suffixLength &&
                    cleanNumber.takeLast(suffixLength) == normalizedTail
            // The stored tail field is checked as a second way to match, so a number whose
            // recorded tail equals the cleaned input also counts.
            val tailMatch = phone.tail == normalizedTail
            suffixMatch || tailMatch
        }

        if (matchedPhones.isEmpty()) return null

        // 如果提供了主电话号码，优先返回主电话
        if (!mainPhone.isNullOrEmpty()) {
            // The main phone is compared in cleaned form, so "181 0000 0599" and 18100000599 count
            // as the same number; if it is not among the matches, list order decides.
            val normalizedMainPhone = cleanPhoneNumber(mainPhone)
            matchedPhones.find { phone ->
                val cleanNumber = cleanPhoneNumber(phone.phoneNumber)
                cleanNumber == normalizedMainPhone
            }?.let { return it }
        }

        // 返回匹配到的第一个电话号码
        return matchedPhones.first()
    }

    /**
     * 清理电话号码，去掉空格、横线、括号和 +86 前缀
     */
    fun cleanPhoneNumber(raw: String?): String {
        // Null gives an empty string. Spaces go before +86 is removed, so "+ 86 10" becomes "10",
        // and +86 is removed wherever it occurs, not only at the start.
        return raw
            ?.replace(" ", "")
            ?.replace("-", "")
            ?.replace("(", "")
            ?.replace(")", "")
            ?.replace("+86", "")
            ?.trim()
            ?: ""
    }

    /**
     * 生成唯一的显示后缀
     * 确保列表中的每个号码都有一个显示后缀
     *
     * @param numbers 电话号码列表
     * @param minLength 最小后缀长度
     * @return 每个电话号码对应的显示后缀（按原始顺序，不排序）
     */
    fun distinctSuffixes(numbers: List<String>, minLength: Int = 4): Map<String, String> {
        if (numbers.isEmpty()) return emptyMap()
        if (numbers.size == 1) {
            val number = numbers.first()
            // A single number needs no comparison and keeps at most minLength trailing characters,
            // or the whole number if it is shorter.
            return mapOf(number to number.takeLast(minOf(minLength, number.length)))
        }

        // Duplicates collapse to one key, so equal numbers never conflict with each other.
        val distinctNumbers = numbers.distinct()

        val numberToSuffixLength = distinctNumbers.associateWith { number ->
            minOf(minLength, number.length)
        }.toMutableMap()

        val maxIterations = 32

        // Each pass lengthens only the suffixes that collide. Example with minLength 4:
        // 13800000599 and 13900000599 both end in 0599 and share endings up to length 8, then
        // differ at length 9 (800000599 vs 900000599), which the sixth pass returns.
        repeat(maxIterations) {
            val numberToSuffix = distinctNumbers.associateWith { number ->
                val suffixLength = numberToSuffixLength[number]!!
                number.takeLast(suffixLength)
            }


            val suffixCounts = numberToSuffix.entries.groupBy { it.value }
            val hasConflict = suffixCounts.filter { it.value.size > 1 }

            if (hasConflict.isEmpty()) {
                // 没有冲突，返回结果
                return numberToSuffix
            } else {
                // 有冲突，增加冲突号码的后缀长度
                hasConflict.values.flatten().forEach { entry ->
                    val number = entry.key
                    val currentLength = numberToSuffixLength[number]!!
                    // A number already shown in full cannot grow, so when it is the suffix of a
                    // longer number only the longer one lengthens.
                    if (currentLength < number.length) {
                        numberToSuffixLength[number] = currentLength + 1
                    }
                }
            }
        }

        // 如果达到最大迭代次数仍有冲突，使用当前的后缀长度
        return distinctNumbers.associateWith { number ->
            val suffixLength = numberToSuffixLength[number]!!
            number.takeLast(suffixLength)
        }
    }
}
