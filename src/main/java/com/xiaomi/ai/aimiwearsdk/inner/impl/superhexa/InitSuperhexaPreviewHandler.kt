/*
 * Reacts to a change in the preview flag. It records a media monitor event and logs the flag when
 * debug logging is on. For a preview, it asks the radio service for the current song.
 */
package com.xiaomi.ai.aimiwearsdk.inner.impl.superhexa

import com.xiaomi.ability.radio.RadioApiService
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker


internal object InitSuperhexaPreviewHandler : Function4<Boolean, String, String, String, Unit> {
    override fun invoke(isPreview: Boolean, dialogId: String, songId: String, audioType: String) {
        AiSpeechEngine.INSTANCE.onMonitorEvent("media")
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + GlassesAppMethodConverter.javaClass.simpleName, "isPreview $isPreview")
        }
        // A false flag stops here. For a preview, the track goes to InitSuperhexaTrackCallback,
        // which reports it with this audioType.
        if (isPreview) {
            RadioApiService.INSTANCE.curSong(true, InitSuperhexaTrackCallback(audioType))
        }
    }
}
