/*
 * Receives the song looked up for a cancel-favourite instruction. If a song was found, it asks
 * MusicApiService to remove its mid from favourites under appName, and a
 * CancelMusicFavouriteResultHandler for the same dialog receives the outcome.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.process

import com.xiaomi.ability.music.MusicApiService
import com.xiaomi.ability.music.data.SongData
import com.xiaomi.ai.api.common.InstructionHeader
import com.xiaomi.aimiwear.sdk.base.log.aiLogE

class CancelMusicFavouriteHandler(
    private val processor: InstructionProcessor,
    private val appName: String,
    private val dialogId: String,
    private val header: InstructionHeader
) : (SongData?) -> Unit {
    override fun invoke(data: SongData?) {
        // With no song the dialog is recorded as Failed and no removal is requested.
        if (data == null) {
            processor.recordResult(dialogId, ProcessResult.Failed)
            processor.aiLogE("InstructionProcessor", "CancelFromFavorites MUSIC failed by song id is null")
        } else {
            MusicApiService.INSTANCE.removeFromFavourite(
                appName,
                data.mid,
                CancelMusicFavouriteResultHandler(processor, dialogId, header, data)
            )
        }
    }
}
