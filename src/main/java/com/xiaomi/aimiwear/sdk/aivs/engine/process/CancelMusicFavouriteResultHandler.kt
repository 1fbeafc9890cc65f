/*
 * Callback for the result of removing a song from music favourites. It logs the success flag,
 * sends a favourite event with isCollect false for the song's mid, and records
 * ProcessResult.Success or Failed for the dialog. CancelMusicFavouriteHandler builds one per song
 * for MusicApiService.removeFromFavourite; apart from isCollect and the log text it mirrors
 * AddToFavouriteResultHandler.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.process

import com.xiaomi.ability.music.data.SongData
import com.xiaomi.ai.api.common.InstructionHeader
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrack
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrackKv
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

class CancelMusicFavouriteResultHandler(
    private val processor: InstructionProcessor,
    private val dialogId: String,
    private val header: InstructionHeader,
    private val song: SongData
) : (Boolean, Int, String) -> Unit {
    override fun invoke(isOperationSuccess: Boolean, code: Int, msg: String) {
        mLogHooker?.i(
            TAG_PREFIX + "InstructionProcessor",
            "CancelFromFavorites MUSIC:$isOperationSuccess"
        )
        // On failure an error event is sent with the header's full name, code and message, and the
        // favourite event reports the code as text, so 500 is sent as "500".
        if (!isOperationSuccess) {
            EventTrack.onEventError(
                dialogId,
                EventTrackKv.STATE_NLP_EXEC_FAILED,
                header.fullName,
                code,
                msg
            )
            EventTrack.trackMusicFavouriteEvent(
                isCollect = false,
                mid = song.mid,
                requestId = dialogId,
                executeResult = code.toString()
            )
            processor.recordResult(
                dialogId,
                ProcessResult.Failed
            )
        } else {
            // Success always reports "0", whatever code arrived.
            EventTrack.trackMusicFavouriteEvent(
                isCollect = false,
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
