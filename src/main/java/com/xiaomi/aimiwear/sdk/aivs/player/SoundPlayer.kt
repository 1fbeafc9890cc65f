/*
 * Plays short sound effects through a one-stream SoundPool and caches loaded sample ids so that
 * repeat plays skip loading. Each public call, and doPlay, launches a job onto one dedicated
 * thread, so the jobs run in the order they were queued. Each play request first queues a stop of
 * the current stream. It then replays a cached sample, or loads the sample and plays it from the
 * load-complete listener. Resource plays are gated on the engine's wear, speech and dialog state,
 * while file plays are keyed by the path's hash code.
 */
package com.xiaomi.aimiwear.sdk.aivs.player

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.R
import com.xiaomi.aimiwear.sdk.aivs.engine.state.EngineStateMachine
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogW
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import java.util.HashMap
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext

class SoundPlayer {
    /**
     * Exceptions thrown by any launched job are logged and swallowed.
     */
    private val coroutineScope = CoroutineScope(
        newSingleThreadContext("SoundPlayer")
                + CoroutineExceptionHandler { _, exception ->
            aiLogi( "SoundPlayer", "SoundPlayer Caught: $exception")
        }
    )

    private var soundPool: SoundPool? = null
    /**
     * Keys are resource ids or file-path hash codes, and values are sample ids. It is assigned in
     * the init job, which is queued before any later call's job.
     */
    private lateinit var soundMap: MutableMap<Int?, Int?>
    /**
     * Starts at 0 and is set to null after a stop, so stop skips the pool call until the next
     * play.
     */
    private var streamID: Int? = 0
    /**
     * The sample last passed to play, compared by stop against the sample to keep.
     */
    private var curSoundId: Int? = 0

    init {
        coroutineScope.launch {
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build()
            // With one stream, a newly started sound takes over the stream from the previous one.
            soundPool = SoundPool.Builder()
                .setMaxStreams(1)
                .setAudioAttributes(audioAttributes).build()
            soundMap = HashMap()
        }
    }

    fun playSound(
        context: Context,
        resId: Int,
        volume: Float = 1F, rate: Float = 1F,
        loop: Boolean = false
    ) = coroutineScope.launch {
        // stop runs as its own queued job, after this block but before any doPlay job launched
        // from it.
        stop()

        var soundId = soundMap[resId]
        aiLogi(  "SoundPlayer", "playSound:$resId,$soundId")
        if (AiSpeechEngine.INSTANCE.glassWearStatus) {

            if (soundId != null) {
                // doPlay always returns a Job, so a cached sample returns here without reloading.
                if (doPlay(soundId, volume, rate, loop) != null)
                    return@launch
            }

            // Loading is asynchronous; playback waits for the listener below.
            soundId = soundPool?.load(context, resId, 1)
            aiLogi( "SoundPlayer", "soundId=$soundId, resId=$resId")
            // Each call replaces the previous listener, and this listener caches and plays this
            // call's soundId without comparing sampleId.
            soundPool?.setOnLoadCompleteListener { soundPool, sampleId, status ->
                aiLogi(  "SoundPlayer", "OnLoadComplete:$soundId,$resId")
                soundMap[resId] = soundId
                // Plays only while TTS is silent and either the dialog is continuous or this is
                // the dialog_exit sound.
                if (!AiSpeechEngine.INSTANCE.isTtsSpeaking && ((EngineStateMachine.isContinuousDialog() || R.raw.dialog_exit == resId))) {
                    doPlay(soundId, volume, rate, loop)
                } else {

                    aiLogi(
                        "SoundPlayer",
                        "isTtsSpeaking=${AiSpeechEngine.INSTANCE.isTtsSpeaking}, isContinuousDialog=${EngineStateMachine.isContinuousDialog()}, resId=$resId, so do not play sound!!!"
                    )
                }
            }
        } else {

            aiLogi("SoundPlayer", "TTS_is_skip, Not wearing glasses")
        }
    }

    fun playSound(
        filePath: String,
        volume: Float = 1F, rate: Float = 1F, loop: Boolean = false
    ) = coroutineScope.launch {
        stop()

        // Hash-code keys share the map with resource-id keys.
        var soundId = soundMap[filePath.hashCode()]
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + this.javaClass.simpleName, "playSound:" + soundId)
        }
        if (soundId != null) {
            if (doPlay(soundId, volume, rate, loop) != null)
                return@launch
        }

        soundId = soundPool?.load(filePath, 1)

        soundPool?.setOnLoadCompleteListener { soundPool, sampleId, status ->
            if (soundId != null && sampleId == soundId) {
                if (LOG_DEBUG) {
                    mLogHooker?.d(
                        TAG_PREFIX + this.javaClass.simpleName,
                        "OnLoadComplete:$soundId,$filePath"
                    )
                }
                soundMap[filePath.hashCode()] = soundId
                doPlay(soundId, volume, rate, loop)
            }
        }
    }

    private fun doPlay(soundId: Int?, volume: Float, rate: Float, loop: Boolean) = coroutineScope.launch {
        aiLogi(  "SoundPlayer", "playSound doPlay:" + EngineStateMachine.dialogState())
        runCatching {
            if (soundId != null) {
                curSoundId = soundId
                streamID = soundPool?.play(
                    soundId,
                    volume,
                    volume,
                    1, if (loop) 5 else 0, rate
                )
            }
        }.onFailure {
            // Dropping the cache entry makes the next request load the sample again.
            curSoundId = 0
            soundMap.remove(soundId)
        }


        aiLogi(  "SoundPlayer", "MiLiteHelper:$soundId,$streamID")
    }

    fun release() = coroutineScope.launch {
        aiLogi(  "SoundPlayer", "release.")
        soundPool?.release()
        soundMap.clear()
    }

    fun stop(ignoreResId: Int = 0) = coroutineScope.launch {
        // With nothing cached under ignoreResId (such as the default 0), this is null, which
        // differs from any curSoundId set by doPlay, so the stream is stopped.
        val ignoreSoundId = soundMap[ignoreResId]
        aiLogi(  "SoundPlayer", "stop ignoreSoundId:$ignoreSoundId,$streamID\"+Throwable()")
        if (ignoreSoundId == curSoundId) {
            aiLogW( "SoundPlayer", "it it ignore stop resId:$ignoreSoundId")
            return@launch
        }
        streamID?.let { soundPool?.stop(it) }
        streamID = null
    }


    companion object {
        const val MAX_LOOP_TIMES = 5
        /**
         * Created on first access; its init queues the creation of the pool.
         */
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SoundPlayer() }
    }
}
