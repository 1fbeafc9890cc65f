/*
 * Scores how alike two strings are, for comparing slot text with contact names by pinyin and by
 * their written form. roughScore blends a bigram cosine on the joined pinyin, a bigram cosine on
 * the per-character pinyin strings and a Levenshtein ratio. fineScore blends Jaro-Winkler on the
 * pinyin and on the lowercase text with a per-character cosine, then adds a prefix/suffix overlap
 * bonus and caps the total at 1. Bigram and character cosines both go through the generic cosineOf
 * over count maps. The object holds no state, so calls do not depend on each other.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.process.processor.contact

import kotlin.math.abs

/**
 * Similarity.kt
 * —————————————————————————————————————————————————————————————
 * 【文件角色与上下文】
 * 本文件用于**计算两个字符串的相似度**（槽位 → 联系人姓名，或姓名 → 姓名）。
 *
 * 【使用方式】
 *  先用 [roughScore] 做**粗（召回）筛**，再用 [fineScore] 做**细（精排）排序**。
 *
 * 【数据准备（与本文件的接口契约）】
 *  - 粗筛（roughScore）——输入数据准备：
 *      • slotPyNoDelim / namePyNoDelim：槽位与候选名的“无分隔全拼”，如 “xiaofang”。
 *      • slotCharPys / nameCharPys：**逐字拼音序列的拼接串**，例如“小（xiao）”、“芳（fang）” → “xiao fang”。
 *  - 精排（fineScore）——额外准备：
 *      • slot/name：规范化后的名字字符串。
 */
object Similarity {

    /**
     * 粗相似分（召回阶段）：拼音 2‑gram 余弦、逐字拼音 2‑gram 余弦与编辑距离加权融合，
     * 逐字拼音完全一致时不低于该余弦值，结果不超过 1。
     */
    fun roughScore(
        slotPyNoDelim: String,
        slotCharPys: String,
        namePyNoDelim: String,
        nameCharPys: String,
    ): Double {
        // ① 无分隔全拼的 2‑gram 余弦
        val s = cosSimChars(slotPyNoDelim, namePyNoDelim)

        // ② 轻量融合 + 编辑距离加权 Score（0-1，越大越像）
        val t = cosSimChars(slotCharPys, nameCharPys)
        // The weights 0.2, 0.5 and 0.3 add up to 1, so the blend stays in 0..1. For example s =
        // 0.5, t = 0.8 and a Levenshtein ratio of 0.75 give 0.1 + 0.4 + 0.225 = 0.725.
        var edScore = s * 0.2 + t * 0.5 +
            levenshteinSim(slotPyNoDelim, namePyNoDelim, editCost = 1) * 0.3

        // ③ 完全一致保险
        if (abs(t - 1.0) < 1e-6) {
            // t is 1 here, so an exact per-character pinyin match scores 1.0 whatever s and the
            // edit distance give.
            edScore = maxOf(edScore, t)
        }

        // ④ 不允许越界
        return minOf(edScore, 1.0)
    }

    /**
     * 细相似分（精排阶段）。
     * 输入为规范化后的“字面名”与“拼音无分隔”。
     */
    fun fineScore(
        slot: String,
        name: String,
        slotPyNoDelim: String,
        namePyNoDelim: String,
    ): Double {
        // ① 拼音域：Jaro-Winkler，鼓励共前缀、容忍小差异（高权重）
        val jw = jaroWinkler(slotPyNoDelim, namePyNoDelim)

        // ② 字面域：小写后的 JW。
        val jwForm = jaroWinkler(slot.lowercase(), name.lowercase())

        // ③ 字面 token 余弦：让中文词的字频相似度起作用（轻权重）
        val tokenCos = tokenCos(slot.lowercase(), name.lowercase())

        // ④ 加权融合
        val score = (0.6 * jw) + (0.2 * jwForm) + (0.2 * tokenCos)

        // ⑤ 叠加前后缀重叠比例，结果不超过 1
        return minOf(score + 0.1 * preSuffixSim(slot.lowercase(), name.lowercase()), 1.0)
    }

    /**
     * 2‑gram 余弦相似度。
     *
     * 设计要点：
     *  1) 统一对“空串”兜底，避免除零与 NaN。
     *  2) 直接对**整串切 2‑gram** 向量做余弦，便于看到跨字段 2‑gram 的贡献。
     *
     * 输出：余弦相似度 [0,1]
     * */
    fun cosSimChars(s1: String, s2: String): Double {
        if (s1.isEmpty() || s2.isEmpty()) return 0.0
        val a = bigramBag(s1)
        val b = bigramBag(s2)
        return cosineOf(a, b)
    }

    /**
     * Jaro-Winkler works like this. Two characters match when they are equal and no more than
     * matchDistance apart, and each position in s2 can match only once. Half of the matched
     * characters that sit out of order count as transpositions. A Jaro score of at least 0.7 then
     * gets a boost for each shared leading character, up to 4. For example, martha vs marhta has 6
     * matches and 1 transposition. That gives Jaro 0.944, and a prefix of 3 raises it to 0.961.
     */
    fun jaroWinkler(s1: String, s2: String): Double {
        if (s1.isEmpty() && s2.isEmpty()) return 1.0
        if (s1.isEmpty() || s2.isEmpty()) return 0.0

        val len1 = s1.length
        val len2 = s2.length
        val matchDistance = (maxOf(len1, len2) / 2) - 1

        val s1Matches = BooleanArray(len1)
        val s2Matches = BooleanArray(len2)

        var matches = 0
        for (i in 0 until len1) {
            val start = maxOf(0, i - matchDistance)
            val end = minOf(i + matchDistance + 1, len2)

            for (j in start until end) {
                if (s2Matches[j]) continue
                if (s1[i] != s2[j]) continue
                s1Matches[i] = true
                s2Matches[j] = true
                matches++
                break
            }
        }

        if (matches == 0) return 0.0

        var t = 0
        var k = 0
        for (i in 0 until len1) {
            if (!s1Matches[i]) continue
            // k steps through the matched positions of s2 in order, so the n-th match in s1 is
            // paired with the n-th match in s2. Both strings have the same number of matches, so k
            // stays in range.
            while (!s2Matches[k]) k++
            if (s1[i] != s2[k]) t++
            k++
        }

        val transpositions = t / 2.0
        val jaro = ((matches.toDouble() / len1) +
            (matches.toDouble() / len2) +
            ((matches - transpositions) / matches)) / 3.0

        if (jaro < 0.7) return jaro

        val prefixLen = minOf(4, minOf(len1, len2))
        var prefix = 0
        while (prefix < prefixLen && s1[prefix] == s2[prefix]) {
            prefix++
        }

        return jaro + 0.1 * prefix * (1.0 - jaro)
    }

    /**
     * A two-row Levenshtein table gives the distance, which is then divided by the longer length.
     * editCost scales both the distance and the divisor, so it cancels out. For example, kitten vs
     * sitting has distance 3 and longer length 7, giving 1 − 3/7 ≈ 0.571.
     */
    fun levenshteinSim(s1: String, s2: String, editCost: Int = 1): Double {
        if (s1.isEmpty() && s2.isEmpty()) return 1.0
        val maxLen = maxOf(s1.length, s2.length).toDouble()
        if (maxLen == 0.0) return 1.0
        if (s1 == s2) return 1.0
        if (s1.isEmpty()) return 1.0 - (s2.length * editCost).toDouble() / (maxLen * editCost)
        if (s2.isEmpty()) return 1.0 - (s1.length * editCost).toDouble() / (maxLen * editCost)

        var previous = IntArray(s2.length + 1) { it * editCost }
        var current = IntArray(s2.length + 1)

        for (i in 1..s1.length) {
            current[0] = i * editCost
            for (j in 1..s2.length) {
                val replaceCost = if (s1[i - 1] == s2[j - 1]) 0 else editCost
                current[j] = minOf(
                    current[j - 1] + editCost,
                    previous[j] + editCost,
                    previous[j - 1] + replaceCost
                )
            }
            // current is copied rather than swapped, so the next row is written into an array
            // separate from the one read as previous.
            previous = current.copyOf()
        }

        val distance = previous[s2.length]
        return 1.0 - distance.toDouble() / (maxLen * editCost)
    }

    /**
     * 前后缀重叠比例。
     *
     * 公式： (left + right) / maxLen
     *  - 更能捕获“小芳/小方 vs 小芳芳”的姓名变体。
     */
    fun preSuffixSim(s1: String, s2: String): Double {
        if (s1.isEmpty() || s2.isEmpty()) return 0.0
        val maxLen = maxOf(s1.length, s2.length).toDouble()

        val minLen = minOf(Int.MAX_VALUE, kotlin.math.min(s1.length, s2.length))
        var left = 0
        var i = 0
        while (i < minLen && s1[i] == s2[i]) {
            left++
            i++
        }

        // The prefix run and the suffix run are measured separately and may overlap, so the ratio
        // can go above 1. Identical strings of length 3 give (3 + 3) / 3 = 2, which adds 0.2 in
        // fineScore before the cap. abc vs abd gives 2/3.
        var right = 0
        val m = minOf(s1.length, s2.length)
        while (right < m && s1[s1.length - 1 - right] == s2[s2.length - 1 - right]) {
            right++
        }
        return (left + right) / maxLen
    }

    /**
     * “汉字词”的余弦（轻权）。中文词多是一字/多字名词，字频重叠也能反映“是不是同一词”。
     * 这里切“单字”向量。
     */
    fun tokenCos(s1: String, s2: String): Double {
        if (s1.isEmpty() || s2.isEmpty()) return 0.0
        return cosineOf(tokenBag(s1), tokenBag(s2))
    }

    /**
     * 构造 2‑gram 词袋，例如 "xiaofang" → {"xi":1,"ia":1,...}。
     * 优点：对“跨字段 2‑gram”敏感；
     * 短串退化：长度 <2 时退化为整串计数 1，避免空向量。
     */
    private fun bigramBag(s: String): Map<String, Int> {
        // A one-character string becomes a bag whose only key is the string itself, so it can
        // still match an identical short string.
        if (s.length < 2) return mapOf(s to 1)
        val m = HashMap<String, Int>()
        for (i in 0 until s.length - 1) {
            val key = s.substring(i, i + 2)
            m.merge(key, 1) { a, b -> a + b }
        }
        return m
    }

    /** 将一段“文本”按“单字”打包成词袋（过滤空白）。 */
    private fun tokenBag(text: String): HashMap<Char, Int> {
        val m = HashMap<Char, Int>()
        for (ch in text) {
            // 过滤空白
            if (ch.isWhitespace()) continue
            m.merge(ch, 1) { a, b -> a + b }
        }
        return m
    }

    /**
     * 余弦相似度的**唯一**计算核心：输入两个“特征→计数”的向量。
     * 设计要点：
     *  1) **空向量兜底**：任一为空直接返回 0，避免 NaN；
     *  2) **小向量在外**：遍历较小向量算点积（结果不变）；
     *  3) 点积除以两向量 L2 范数之积。
     */
    private fun <K> cosineOf(a: Map<K, Int>, b: Map<K, Int>): Double {
        if (a.isEmpty() || b.isEmpty()) return 0.0

        // 点积：遍历较小 map
        val (small, large) = if (a.size <= b.size) a to b else b to a
        var dot = 0.0
        for ((key, va) in small) {
            val vb = large[key]
            if (vb != null) dot += va.toDouble() * vb
        }
        // A zero dot product returns early and skips both norm loops.
        if (dot == 0.0) return 0.0

        // 规范化：各自 L2 范数
        var sumA = 0.0
        for (v in a.values) sumA += v.toDouble() * v
        val na = kotlin.math.sqrt(sumA)
        var sumB = 0.0
        for (v in b.values) sumB += v.toDouble() * v
        val nb = kotlin.math.sqrt(sumB)

        // For example, ab vs abc gives bags {ab:1} and {ab:1, bc:1}. The dot product is 1 and the
        // norms are 1 and √2, so the result is ≈ 0.707. Counts are never negative, so the result
        // stays in 0..1.
        return dot / (na * nb)
    }

}
