/*
 * Turns text into lowercase pinyin so spoken slot text can be compared with contact names. Every
 * path asks syllablesOf for a character's readings in one of two fixed formats, with 'v' for ü and
 * either a tone number or no tone. toPinyin expands the readings of all characters with cartesian
 * into joined strings, and can add a tone-digit string per candidate. syllableList keeps only the
 * first toneless reading of each character. Whitespace is skipped everywhere, and a character with
 * no reading becomes its own lowercase form.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.process.processor.contact

import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination
import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType

/**
 * PinyinUtil.kt
 * -----------------------------------------------------------
 * 【模块定位】
 *  本文件位于「联系人发现 Skill」流程中，是处理拼音的基础的模块：
 *   - 将用户说出的槽位文本（例如“小一”）和通讯录姓名（例如“李小一”“黄小一”）
 *     统一转换为可比较的拼音/音节序列；
 *   - 为多音字收集全部读音并做组合，可选输出与每个字对应的声调数字串；
 *   - 对无法识别的字符（英文、数字、符号）进行降级处理（使用小写原字符作为“音节”）。
 *
 * 【关键接口】
 *  - [toPinyin]：生成候选的“无分隔拼音 + 声调串”；
 *  - [syllableList]：按字取 NO_TONE 首音节；
 *  - [toFuzzy]：对无声调音节做模糊归一。
 *
 * 注意：本文件不做算法计算，只负责“文本 → 音节序列/候选”的稳定转换。
 */
object PinyinUtil {

    // -------------------------- 输出格式常量 --------------------------
    /**
     * 【无声调格式】
     * - 用途：用于生成按字对齐的无声调音节；
     * - 统一小写；
     * - ü 统一显示为 'v'（例如 "nv"）。
     */
    private val FMT_NO_TONE = HanyuPinyinOutputFormat().apply {
        caseType = HanyuPinyinCaseType.LOWERCASE       // 小写
        toneType = HanyuPinyinToneType.WITHOUT_TONE       // 无声调
        vCharType = HanyuPinyinVCharType.WITH_V       // ü 显示为 v
    }

    /**
     * 【带声调格式】
     * - 用途：为最终候选提供声调串；
     * - 与无声调的差别仅在声调类型；
     * - 注意：这里输出的是“拼音 + 声调数字”的形式。
     */
    private val FMT_WITH_TONE = HanyuPinyinOutputFormat().apply {
        caseType = HanyuPinyinCaseType.LOWERCASE
        toneType = HanyuPinyinToneType.WITH_TONE_NUMBER       // 带声调（数字）
        vCharType = HanyuPinyinVCharType.WITH_V
    }

    // -------------------------- 内部工具 --------------------------
    /**
     * 【按字收集全部读音】
     * - 单字多音（如 重 chóng/zhòng）需要全部读音参与后续笛卡尔组合，保证不漏候选；
     * - 若非汉字（英文/数字/符号等），返回空列表，交由调用方降级处理；
     * - 为控制组合规模，对每个字的“读音种类”做上限（4 种）。
     */
    private fun syllablesOf(c: Char, fmt: HanyuPinyinOutputFormat): List<String> =
        try {
            // A null array and an empty one both end as an empty list. distinct() runs before
            // take(4), so readings that fall together in the toneless format count once toward the
            // limit of 4.
            PinyinHelper.toHanyuPinyinStringArray(c, fmt)
                ?.filterNotNull()?.distinct()?.take(4) ?: emptyList()
        } catch (e: BadHanyuPinyinOutputFormatCombination) {
            // 格式组合非法时保守返回空（调用方自行降级）
            emptyList()
        }

    /**
     * 【笛卡尔积】
     * - 将“每个字的读音列表”展开为“所有可能读音序列”；
     * - 例如 [[chong, zhong], [xin]] → [[chong, xin], [zhong, xin]]
     * - 为防爆炸，组合总数上限为 16。
     */
    private fun cartesian(lists: List<List<String>>): List<List<String>> {
        // 初始为一个空序列
        var acc: List<List<String>> = listOf(listOf())
        // The inner loop, the outer loop and the final check all stop once 16 sequences exist. The
        // result is whatever acc holds at that point, so it never has more than 16 entries.
        val limit = 16 // 组合规模上限：16

        for (choices in lists) {
            val next = ArrayList<List<String>>()
            for (prefix in acc) {
                for (pick in choices) {
                    // prefix + pick builds a new list, so a sequence held in acc is never changed
                    // while it serves as a prefix for several picks.
                    next += prefix + pick
                    if (next.size >= limit) break
                }
                if (next.size >= limit) break
            }
            acc = next
            if (acc.size >= limit) break
        }
        return acc
    }

    /**
     * 【把任意文本转为“无声调音节序列”】
     * - 按字对齐（“小一”→[xiao, yi]）；
     * - 对于英文/数字/符号等无法识别的字符，用“小写原字符”占位（便于后续距离计算稳定）；
     * - 不做多音消歧，只用“按字首选读音（NO_TONE）”以节省开销。
     */
    fun syllableList(text: String): List<String> {
        val out = ArrayList<String>()
        for (ch in text) {
            // 跳过空白字符
            if (ch.isWhitespace()) continue
            // Readings are never expanded here, so the result has one entry per non-whitespace
            // character; for example "A小" gives [a, xiao].
            val sylsNo = syllablesOf(ch, FMT_NO_TONE)
            // 取第一音节；若为空（如英文/符号），则降级为“字符本身小写”作为音节
            val y = sylsNo.firstOrNull() ?: ch.lowercaseChar().toString()
            out += y
        }
        return out
    }

    /**
     * 【对无声调音节做模糊归一】
     * - 委托 [FuzzyPinyin.normalizeSyllable] 完成。
     */
    fun toFuzzy(syllable: String): String = FuzzyPinyin.normalizeSyllable(syllable)

    // -------------------------- 公共数据结构 --------------------------
    /**
     * 【拼音候选结构】
     * - [pinyinNoDelim]：“无分隔拼音串”（例如 xinxin）；
     * - [tones]：    与每个字一一对应的声调数字串（例如 1544），不需要声调时为空串；
     */
    data class PinyinCandidate(val pinyinNoDelim: String, val tones: String)

    // -------------------------- 对外主接口 --------------------------
    /**
     * 【把通讯录姓名（或任意中文串）生成候选】
     * @param text 原始文本（中文为主，可含英文/数字/符号）
     * @param withTones 是否为候选计算声调串：
     *  - false：tones 为空串；
     *  - true：tones 取与每个字无声调音节相匹配的带声调读音的数字，取不到时补 '5'。
     *  若有字无法识别，则整体走降级路径，tones 始终为空串。
     * @return List<PinyinCandidate>：对每个字的全部读音做笛卡尔组合得到的候选（最多 16 个）
     */
    fun toPinyin(text: String, withTones: Boolean): List<PinyinCandidate> {

        // Text made only of whitespace also returns empty, through the perCharNoTone check below.
        if (text.isEmpty()) return emptyList()

        // 收集每个字“无声调音节”列表，跳过空白
        val perCharNoTone: List<List<String>> = text.map { ch ->
            if (ch.isWhitespace()) {
                null
            } else {
                syllablesOf(ch, FMT_NO_TONE)
            }
        }.filterNotNull()

        // 如果一个字也没有，直接返回空
        if (perCharNoTone.isEmpty()) return emptyList()

        // 若某个字完全识别失败（空列表），用“该字符本身的小写”作为该位一个降级音节，
        // 此时只生成拼音串，不计算声调
        if (perCharNoTone.any { it.isEmpty() }) {
            // The list is built again from text, and each character with no reading becomes its
            // lowercase self. For example "Li小" becomes [[l], [i], [xiao]] and yields the single
            // candidate "lixiao" with empty tones, whatever withTones is.
            val perCharNoToneFallback: List<List<String>> =
                text.mapIndexed { _, ch ->
                    if (ch.isWhitespace()) {
                        null
                    } else {
                        syllablesOf(ch, FMT_NO_TONE).ifEmpty {
                            listOf(ch.lowercaseChar().toString())
                        }
                    }
                }.filterNotNull()

            if (perCharNoTone.isEmpty()) return emptyList()

            return cartesian(perCharNoToneFallback).map { combo ->
                PinyinCandidate(combo.joinToString(separator = ""), "")
            }
        }

        // 1) 在“无声调”维度上做笛卡尔积，得到候选的“拼音无声调序列”
        val noToneCombosRaw: List<List<String>> = cartesian(perCharNoTone)

        if (!withTones) {
            return noToneCombosRaw.map { combo ->
                PinyinCandidate(combo.joinToString(separator = ""), "")
            }
        }

        // 对每个非空白字收集“带声调读音”列表，与组合中的位置一一对应
        val perCharWithTone: List<List<String>> = text.filterNot { it.isWhitespace() }.map { ch ->
            syllablesOf(ch, FMT_WITH_TONE)
        }

        // 2) 组装最终的拼音串 + 声调串
        val out = ArrayList<PinyinCandidate>()

        for (noToneCombo in noToneCombosRaw) {
            val pinyinNoDelim = noToneCombo.joinToString(separator = "")

            // perCharWithTone comes from the same non-whitespace characters in the same order as
            // perCharNoTone. So idx in a combination points to the same character in both lists.
            val tones = noToneCombo.mapIndexed { idx, noToneExpected ->
                // 拿该字的带声调列表，尽量匹配与 combo 中该位同音的读音；匹配不到就取首个
                val candWithTone = perCharWithTone.getOrNull(idx) ?: emptyList()
                // dropLast(1) strips the tone digit so that a toned reading can be compared with
                // the toneless syllable. For 重 with the combination entry zhong, zhong4 is chosen
                // over chong2, which gives digit 4. If there is no toned reading, the toneless
                // syllable itself is used; it has no final digit, so it yields 5.
                val picked = candWithTone.firstOrNull { it.dropLast(1) == noToneExpected }
                    ?: candWithTone.firstOrNull()
                    ?: noToneExpected
                // 末位不是数字时补 '5'（轻声）
                picked.lastOrNull()?.takeIf(Char::isDigit)?.toString() ?: "5"
            }.joinToString(separator = "")

            out += PinyinCandidate(pinyinNoDelim, tones)
        }

        return out
    }

}
