/*
 * Receives the track looked up for a radio add-to-favourites instruction and either forwards its
 * mid to the radio service or records failure for the dialog.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.process

import com.xiaomi.ability.radio.RadioApiService
import com.xiaomi.ability.radio.data.TrackData
import com.xiaomi.ai.api.common.InstructionHeader
import com.xiaomi.aimiwear.sdk.base.log.aiLogE

class AddToFavouriteTrackCallback(private val header: InstructionHeader, private val processor: InstructionProcessor, private val dialogId: String) : Function1<TrackData?, Unit> {
    override fun invoke(track: TrackData?) {
        if (track != null) {
            // The outcome of the favourite request arrives later in AddToFavouriteRadioCallback,
            // which records the result for this same dialog.
            RadioApiService.INSTANCE.addToFavourite(track.mid, AddToFavouriteRadioCallback(header, processor, dialogId))
        } else {
            processor.recordResult(dialogId, ProcessResult.Failed)
            processor.aiLogE("InstructionProcessor", "AddToFavorites RADIO failed by track id is null")
        }
    }
}
