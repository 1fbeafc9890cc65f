/*
 * Callback for the result of a music add-to-favourites request. It logs the success flag, sends a
 * favourite event with isCollect true for the song's mid, and records ProcessResult.Success or
 * Failed for the dialog on the processor. AddToFavouriteSongHandler creates one per song and
 * passes it to MusicApiService.addToFavourite.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.process

import com.xiaomi.ability.music.data.SongData
import com.xiaomi.ai.api.common.InstructionHeader
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrack
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrackKv
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

class AddToFavouriteResultHandler(
    private val processor: InstructionProcessor,
    private val dialogId: String,
    val header: InstructionHeader,
    private val song: SongData
) : (Boolean, Int, String) -> Unit {
    override fun invoke(isOperationSuccess: Boolean, code: Int, msg: String) {
        mLogHooker?.i(
            TAG_PREFIX + "InstructionProcessor",
            "AddToFavorites MUSIC:$isOperationSuccess"
        )
        // On failure an error event is also sent with the header's full name, code and message,
        // and the favourite event carries the code as text, so code 500 becomes "500".
        if (!isOperationSuccess) {
            EventTrack.onEventError(
                dialogId,
                EventTrackKv.STATE_NLP_EXEC_FAILED,
                header.fullName,
                code,
                msg
            )
            EventTrack.trackMusicFavouriteEvent(
                isCollect = true,
                mid = song.mid,
                requestId = dialogId,
                executeResult = code.toString()
            )
            processor.recordResult(
                dialogId,
                ProcessResult.Failed
            )
        } else {
            // On success the code argument is ignored and the event result is the fixed string
            // "0".
            EventTrack.trackMusicFavouriteEvent(
                isCollect = true,
                mid = song.mid,
                requestId = dialogId,
                executeResult = "0"
            )
            processor.recordResult(
                dialogId,
                ProcessResult.Success
            )
        }
    }
}
