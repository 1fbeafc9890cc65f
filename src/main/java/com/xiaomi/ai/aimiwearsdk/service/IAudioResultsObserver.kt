package com.xiaomi.ai.aimiwearsdk.service

import android.media.AudioFormat
import com.xiaomi.aimiwear.sdk.aivs.player.UtteranceListener

/** Wake-word direction the recognizer reports with wakeupWord. */
class AudioBeamInfo

/**
 * Speech and TTS results; registered through the engine's TTS observers, whose utterance
 * start/done/stop reach onTtsStart/onTtsComplete/onTtsStop.
 */
interface IAudioResultsObserver : UtteranceListener {
    fun beginningOfSpeech()
    fun endOfSpeech()
    fun wakeupWord(beamInfo: AudioBeamInfo?)
    fun teminateDueToUnknownError()
    fun teminateDueToBluetoothConnectionLost()
    fun onTtsStart()
    fun onTtsStop()
    fun onTtsComplete(ttsId: String?)
    fun teminateDueToPermissionUnavailable()
    fun teminateDueToRecognizerError()
    fun onAudioAvailable(audioBytes: ByteArray?, format: AudioFormat?, offset: Int, length: Int)

    override fun onUtteranceStart(utteranceId: String?, isUrl: Boolean, isLocalCorpus: Boolean) = onTtsStart()
    override fun onUtteranceDone(utteranceId: String?, isUrl: Boolean, isLocalCorpus: Boolean) = onTtsComplete(utteranceId)
    override fun onUtteranceStop(utteranceId: String?, isUrl: Boolean) = onTtsStop()
}
