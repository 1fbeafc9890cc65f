package com.xiaomi.aimiwear.sdk.aivs.player

import com.xiaomi.aimiwear.sdk.aivs.data.model.Utterance

/**
 * Matches an utterance by id only; other fields are ignored.
 */
internal class UtteranceIdFilter(private val utteranceId: String) : (Utterance) -> Boolean {
    override fun invoke(item: Utterance): Boolean {
        return item.id == utteranceId
    }
}
