package com.xiaomi.aimiwear.sdk.aivs.player

internal class TripleIdFilter(private val utteranceId: String) : (Triple<*, *, *>) -> Boolean {
    override fun invoke(triple: Triple<*, *, *>): Boolean {
        // Only the first element is compared, so any triple keyed by utterance id works.
        return triple.first == utteranceId
    }
}
