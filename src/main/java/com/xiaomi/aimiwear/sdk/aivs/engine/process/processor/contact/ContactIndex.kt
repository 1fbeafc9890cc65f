/*
 * Builds in-memory lookup tables over a contact list, all filled once in the constructor and
 * read-only afterwards. Each user's name and nickname are indexed by lowercased exact text, by
 * whole-name pinyin plus a fuzzy variant, and by single syllables plus their `FuzzyPinyin` form.
 * Phone segments go into a flat list. Each map's buckets are de-duplicated only at the end, so a
 * user reached twice through the same key is stored once.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.process.processor.contact

import com.xiaomi.ai.wear.spec.contacts.UserPhoneInfo

internal class ContactIndex(users: List<UserPhoneInfo.User>) {

    /**
     * `matchedName` records which of the user's names produced the key, and `tones` is empty when
     * only the toneless conversion gave it.
     */
    data class IndexedUser(val user: UserPhoneInfo.User, val matchedName: String, val tones: String)

    val byExactName: Map<String, List<UserPhoneInfo.User>>
    val byNamePinyin: Map<String, List<IndexedUser>>
    val byUnigramPinyin: Map<String, List<UserPhoneInfo.User>>
    val byNumberSubstring: List<Pair<String, UserPhoneInfo.User>>

    init {
        val exactName = HashMap<String, MutableList<UserPhoneInfo.User>>()
        val namePinyin = HashMap<String, MutableList<IndexedUser>>()
        val unigramPinyin = HashMap<String, MutableList<UserPhoneInfo.User>>()
        val numberSubstring = ArrayList<Pair<String, UserPhoneInfo.User>>()
        for (u in users) {
            // Nulls and blank strings are dropped and the rest trimmed; `distinct` keeps a
            // nickname equal to the name from being indexed twice.
            val nms = listOf(u.name, u.nickName)
                .mapNotNull { it?.trim()?.takeIf { s -> s.isNotEmpty() } }
                .distinct()
            for (raw in nms) {
                // Keys are lowercased, so a lookup has to lowercase its query to hit them.
                exactName.getOrPut(raw.lowercase()) { mutableListOf() }.add(u)

                val fullFull = PinyinUtil.toPinyin(raw, withTones = true)
                val fullNoTone = PinyinUtil.toPinyin(raw, withTones = false)
                // 带声调候选优先；仅无声调的拼音记空声调
                val pinyinTones = HashMap<String, String>()
                for (candidate in fullFull) {
                    pinyinTones[candidate.pinyinNoDelim] = candidate.tones
                }
                for (candidate in fullNoTone) {
                    pinyinTones.putIfAbsent(candidate.pinyinNoDelim, "")
                }
                for ((pinyin, tones) in pinyinTones) {
                    val k = pinyin
                    namePinyin.getOrPut(k) { mutableListOf() }
                        .add(IndexedUser(u, raw, tones))
                    // 模糊音：平翘舌不分、n/l 不分
                    val alt = k.replace("ch", "c").replace("sh", "s")
                        .replace("zh", "z").replace("n", "l")
                    if (alt != k) {
                        namePinyin.getOrPut(alt) { mutableListOf() }
                            .add(IndexedUser(u, raw, tones))
                    }
                }

                // Each syllable is stored lowercased, plus its normalized form when that form
                // differs.
                PinyinUtil.syllableList(raw).forEach { syl ->
                    unigramPinyin.getOrPut(syl.lowercase()) { mutableListOf() }.add(u)
                    val alt = FuzzyPinyin.normalizeSyllable(syl.lowercase())
                    if (alt != syl.lowercase()) unigramPinyin.getOrPut(alt) { mutableListOf() }.add(u)
                }
            }
            for (ph in u.phoneList) {
                // The full number wins, and the tail is used only when it is empty; entries with
                // both empty are skipped, and duplicates are kept.
                val seg = ph.phoneNumber.ifEmpty { ph.tail }
                if (seg.isNotEmpty()) numberSubstring.add(seg to u)
            }
        }
        byExactName = exactName.mapValues { (_, v) -> v.distinctBy { it.userId } }
        /**
         * The pair key lets one user stay twice under a key when the name and the nickname share
         * that pinyin.
         */
        byNamePinyin = namePinyin.mapValues { (_, v) -> v.distinctBy { it.user.userId to it.matchedName } }
        byUnigramPinyin = unigramPinyin.mapValues { (_, v) -> v.distinctBy { it.userId } }
        byNumberSubstring = numberSubstring
    }
}
