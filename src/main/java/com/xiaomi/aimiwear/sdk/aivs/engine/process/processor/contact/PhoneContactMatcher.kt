/*
 * Matches a query against a contact list by trying strategies in a fixed order and returning the
 * first one that yields users, labelled with the stage's match type. match builds one ContactIndex
 * and passes it to each stage in turn: exact lowercase name, pinyin with tones, pinyin without
 * tones, folded pinyin, per-character pinyin scoring, then digit substring. If every stage fails,
 * the result is MATCH_MISS. applyTag is shared by all name-based stages; it dedupes users by
 * userId and prefers those whose phones match the tag. Every non-miss result holds at most three
 * users.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.process.processor.contact

import com.xiaomi.ai.api.Phone
import com.xiaomi.ai.wear.spec.contacts.UserPhoneInfo

/**
 * 联系人匹配算法：
 *
 * 1. 精确名字（大小写不敏感）+ 可选 tag 过滤
 * 2. 拼音（含声调）精确匹配
 * 3. 拼音（不含声调）精确匹配
 * 4. 模糊拼音替换（ch→c / sh→s / zh→z / n→l）
 * 5. 逐字拼音 + 相似度打分（unigram 策略）
 * 6. 数字串子串匹配（DIGIT_MATCH）
 */
object PhoneContactMatcher {

    /**
     * users is empty only for MATCH_MISS; every other stage returns only after checking that its
     * list is non-empty.
     */
    data class Result(
        val matchType: Phone.MatchType,
        val users: List<UserPhoneInfo.User>
    )

    /**
     * Lets a query written in Chinese numerals be searched as a phone number; characters outside
     * the map pass through unchanged.
     */
    private val ZH_DIGIT_MAP: Map<Char, Char> = mapOf(
        '零' to '0',
        '一' to '1',
        '二' to '2',
        '三' to '3',
        '四' to '4',
        '五' to '5',
        '六' to '6',
        '七' to '7',
        '八' to '8',
        '九' to '9'
    )

    /**
     * Highest score in [scored], or 0.0 when the list is empty.
     */
    internal fun debugBestScore(scored: List<Pair<UserPhoneInfo.User, Double>>): Double =
        scored.maxOfOrNull { it.second } ?: 0.0

    /**
     * 主匹配入口。
     */
    fun match(
        query: String,
        tag: String?,
        users: List<UserPhoneInfo.User>
    ): Result {
        val trimmed = query.trim()
        // A blank query or an empty user list returns a miss before the index is built.
        if (trimmed.isEmpty() || users.isEmpty()) {
            return Result(Phone.MatchType.MATCH_MISS, emptyList())
        }
        val index = ContactIndex(users)

        // 1. Exact name + optional tag.
        index.byExactName[trimmed.lowercase()]?.let { same ->
            val filtered = applyTag(tag, same)
            // applyTag falls back to the untagged users, so a tag can reorder exact-name hits but
            // never discard them.
            if (filtered.isNotEmpty()) {
                return Result(Phone.MatchType.MATCH_CERTAIN, filtered.take(3))
            }
        }

        // 2. Pinyin with tones.
        strategyPinyin(trimmed, index, tag, withTones = true, fuzzy = false)?.let { return it }
        // 3. Pinyin without tones.
        strategyPinyin(trimmed, index, tag, withTones = false, fuzzy = false)?.let { return it }
        // 4. Fuzzy pinyin — ch→c / sh→s / zh→z / n→l.
        strategyPinyin(trimmed, index, tag, withTones = false, fuzzy = true)?.let {
            // strategyPinyin always labels its hits MATCH_CERTAIN, so the type is replaced here
            // for the folded stage.
            return Result(Phone.MatchType.MATCH_FUZZY, it.users)
        }
        // 5. Unigram — per-char pinyin lookup, rough score filter, then weighted fine score.
        val hanChars = trimmed.map { it.toString() }
        val queryToneful = PinyinUtil.toPinyin(trimmed, withTones = false)
        // If the query has no pinyin reading, the whole unigram stage is skipped.
        if (queryToneful.isNotEmpty()) {
            // Only the query's first reading is compared against candidates.
            val queryInitial = queryToneful.first().pinyinNoDelim
            val queryFinals = PinyinUtil.syllableList(trimmed).joinToString("_")

            val roughScores = HashMap<String, Double>()
            val seen = HashMap<String, UserPhoneInfo.User>()
            // Each query character looks up contacts sharing that single-character pinyin. A
            // contact is scored only once, keyed by userId, or by name when userId is empty,
            // however many characters hit it.
            for (char in hanChars) {
                val pinyins = PinyinUtil.toPinyin(char, withTones = false)
                for (p in pinyins) {
                    val contacts = index.byUnigramPinyin[p.pinyinNoDelim] ?: continue
                    for (u in contacts) {
                        val key = u.userId.ifEmpty { u.name }
                        if (roughScores.containsKey(key)) continue
                        seen[key] = u
                        val feats = PinyinUtil.toPinyin(u.name, withTones = false)
                        // A contact name with no pinyin reading scores 0 and is then dropped by
                        // the 0.35 cutoff.
                        val feats2 = if (feats.isEmpty()) 0.0 else {
                            val fInit = feats.first().pinyinNoDelim
                            val fFin = PinyinUtil.syllableList(u.name).joinToString("_")
                            Similarity.roughScore(queryInitial, queryFinals, fInit, fFin)
                        }
                        roughScores[key] = feats2
                    }
                }
            }
            if (roughScores.isNotEmpty()) {
                val executor = mutableListOf<Pair<UserPhoneInfo.User, Double>>()
                for ((key, rough) in roughScores) {
                    if (rough <= 0.35) continue
                    val user = seen[key] ?: continue
                    val uFeats = PinyinUtil.toPinyin(user.name, withTones = false)
                    if (uFeats.isEmpty()) continue
                    val feats = uFeats.first()
                    val fine = Similarity.fineScore(
                        trimmed,
                        user.name,
                        queryInitial,
                        feats.pinyinNoDelim
                    )
                    // Fine score dominates: rough 0.5 and fine 0.9 give 0.1 + 0.72 = 0.82.
                    executor += user to (rough * 0.2 + fine * 0.8)
                }
                if (executor.isNotEmpty()) {
                    // After sorting, the first entry holds the top score. The next filters keep
                    // scores above 0.75 that lie within 0.15 of the top: with a top of 0.95, 0.85
                    // is kept but 0.78 is dropped.
                    if (executor.size > 1) executor.sortByDescending { it.second }
                    val top = executor.first().second
                    val filtered = executor
                        .filter { it.second > 0.75 }
                        .filter { top - it.second < 0.15 }
                        .map { it.first }
                    if (filtered.isNotEmpty()) {
                        // applyTag keeps the sorted order, so the three highest-scoring contacts
                        // are returned.
                        val withTag = applyTag(tag, filtered).take(3)
                        if (withTag.isNotEmpty()) {
                            return Result(Phone.MatchType.MATCH_UNIGRAM, withTag)
                        }
                    }
                }
            }
        }
        // 6. Digit substring.
        if (trimmed.length < 15 && MatchConsts.DIGIT_NUMBER_PAT.matches(trimmed)) {
            val searchDigits = StringBuilder(trimmed.length)
            var allDigits = true
            // Any character that is not a digit after mapping aborts and leaves the needle empty.
            // "一三八" becomes "138", which meets the three-digit minimum.
            for (ch in trimmed) {
                val mapped = ZH_DIGIT_MAP[ch] ?: ch
                if (mapped.isDigit()) searchDigits.append(mapped) else { allDigits = false; break }
            }
            val needle = if (allDigits && searchDigits.length >= 3) {
                searchDigits.toString()
            } else ""
            if (needle.isNotEmpty()) {
                // No tag is applied here. Hits are deduped by userId, and the first three in index
                // order are kept.
                val hits = index.byNumberSubstring
                    .filter { it.first.contains(needle) }
                    .map { it.second }
                    .distinctBy { it.userId }
                    .take(3)
                if (hits.isNotEmpty()) {
                    return Result(Phone.MatchType.MATCH_DIGIT, hits)
                }
            }
        }
        return Result(Phone.MatchType.MATCH_MISS, emptyList())
    }

    private fun strategyPinyin(
        query: String,
        index: ContactIndex,
        tag: String?,
        withTones: Boolean,
        fuzzy: Boolean
    ): Result? {
        // A query can have several readings; each reading is looked up and the hits are merged.
        val queryPinyins = PinyinUtil.toPinyin(query, withTones = withTones)
        if (queryPinyins.isEmpty()) return null
        // A set, so a user hit through several readings is counted once.
        val matched = mutableSetOf<UserPhoneInfo.User>()
        for (q in queryPinyins) {
            var candidate = q.pinyinNoDelim
            var queryForLookup = candidate
            if (fuzzy) {
                // Folding applies ch, sh and zh first, then turns every n into l, so "zhang"
                // becomes "zalg". The lookup only hits index keys spelled in that folded form.
                for ((from, to) in listOf("ch" to "c", "sh" to "s", "zh" to "z")) {
                    queryForLookup = queryForLookup.replace(from, to)
                }
                queryForLookup = queryForLookup.replace("n", "l")
                candidate = queryForLookup
            }
            val contacts = index.byNamePinyin[candidate] ?: continue
            for (u in contacts) {
                // In tone mode, a candidate is rejected only when both sides carry tones and the
                // tones differ; missing tones on either side still count as a match.
                if (withTones && u.tones.isNotEmpty() && q.tones.isNotEmpty() && u.tones != q.tones) continue
                matched += u.user
            }
        }
        if (matched.isEmpty()) return null
        val filtered = applyTag(tag, matched.toList()).take(3)
        // Returning null lets match fall through to the next stage.
        return if (filtered.isNotEmpty()) Result(Phone.MatchType.MATCH_CERTAIN, filtered) else null
    }

    private fun applyTag(tag: String?, users: List<UserPhoneInfo.User>): List<UserPhoneInfo.User> {
        if (tag.isNullOrBlank()) {
            // Distinct by userId when no tag.
            val seen = mutableSetOf<String>()
            // Dedupes by userId, keeping the first occurrence and the input order.
            return users.filter { seen.add(it.userId) }
        }
        val seen = mutableSetOf<String>()
        val tagged = users.filter { seen.add(it.userId) }
            .filter {
                val phones = it.phoneList
                // A user without phones can never satisfy a tag.
                if (phones.isEmpty()) return@filter false
                phones.any { p ->
                    p.tail.contains(tag, ignoreCase = true) || p.phoneNumber.contains(tag, ignoreCase = true)
                }
            }
        // If no user's phone tail or number contains the tag, ignoring case, all distinct users
        // are returned. The tag therefore narrows a non-empty list but never empties it.
        return if (tagged.isNotEmpty()) tagged else users.distinctBy { it.userId }
    }
}
