/*
 * Receives the track looked up for a radio cancel-favourite instruction. When a track is present,
 * it asks RadioApiService to remove its mid from favourites and passes a
 * CancelRadioFavouriteResultHandler for the same header and dialog.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.process

import com.xiaomi.ability.radio.RadioApiService
import com.xiaomi.ability.radio.data.TrackData
import com.xiaomi.ai.api.common.InstructionHeader
import com.xiaomi.aimiwear.sdk.base.log.aiLogE

class CancelRadioFavouriteHandler(
    private val header: InstructionHeader,
    private val processor: InstructionProcessor,
    private val dialogId: String
) : (TrackData?) -> Unit {
    override fun invoke(data: TrackData?) {
        // A null track records Failed straight away and makes no radio call.
        if (data == null) {
            processor.recordResult(dialogId, ProcessResult.Failed)
            processor.aiLogE("InstructionProcessor", "CancelFromFavorites RADIO failed by track id is null")
        } else {
            RadioApiService.INSTANCE.removeFromFavourite(
                data.mid,
                CancelRadioFavouriteResultHandler(header, processor, dialogId)
            )
        }
    }
}
