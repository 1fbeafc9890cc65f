/*
 * Runs deferred work once text-to-speech utterances end. Each stop or done event removes the task
 * stored under that utterance id in GlassesAppMethodConverter.ttsTasksMaps and runs it. The task
 * is removed before it runs, so a later stop or done for the same id finds nothing left to run.
 */
package com.xiaomi.ai.aimiwearsdk.inner.impl.superhexa

import com.xiaomi.aimiwear.sdk.aivs.player.UtteranceListener
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

class InitSuperhexaUtteranceListener : UtteranceListener {
    /**
     * Start events are ignored; stored tasks wait only for the end of an utterance.
     */
    override fun onUtteranceStart(utteranceId: String?, isUrl: Boolean, isLocalCorpus: Boolean) {}
    override fun onUtteranceStop(utteranceId: String?, isUrl: Boolean) {
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + "=gamc=", "onUtteranceStop: utteranceId=$utteranceId, isUrl=$isUrl")
        }
        // Run the task queued for this utterance, if any
        utteranceId?.let { GlassesAppMethodConverter.ttsTasksMaps.remove(it) }?.run()
    }

    override fun onUtteranceDone(utteranceId: String?, isUrl: Boolean, isLocalCorpus: Boolean) {
        if (LOG_DEBUG) {
            mLogHooker?.d(
                TAG_PREFIX + "=gamc=",
                "onUtteranceDone: utteranceId=$utteranceId, isUrl=$isUrl, isLocalCorpus=$isLocalCorpus"
            )
        }
        // Same handling as onUtteranceStop. A null id, or an id with no stored task, does nothing.
        utteranceId?.let { GlassesAppMethodConverter.ttsTasksMaps.remove(it) }?.run()
    }
}
