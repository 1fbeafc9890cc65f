/*
 * Receives the song looked up for an add-to-favourites instruction. If a song was found, it asks
 * MusicApiService to favourite its mid under appName and hands the outcome to an
 * AddToFavouriteResultHandler for the same dialog.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.process

import com.xiaomi.ability.music.MusicApiService
import com.xiaomi.ability.music.data.SongData
import com.xiaomi.ai.api.common.InstructionHeader
import com.xiaomi.aimiwear.sdk.base.log.aiLogE

class AddToFavouriteSongHandler(
    private val processor: InstructionProcessor,
    private val appName: String,
    private val dialogId: String,
    private val header: InstructionHeader
) : (SongData?) -> Unit {
    override fun invoke(data: SongData?) {
        // A null song ends the instruction at once as Failed, without calling the music service.
        if (data == null) {
            processor.recordResult(dialogId, ProcessResult.Failed)
            processor.aiLogE("InstructionProcessor", "AddToFavorites MUSIC failed by song id is null")
        } else {
            MusicApiService.INSTANCE.addToFavourite(
                appName, data.mid,
                AddToFavouriteResultHandler(processor, dialogId, header, data)
            )
        }
    }
}
