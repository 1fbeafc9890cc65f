package com.xiaomi.aimiwear.sdk.aivs.engine.process

import android.content.Context
import android.media.AudioManager
import com.xiaomi.ability.R
import com.xiaomi.ability.music.MusicApiService
import com.xiaomi.ability.music.utils.PmUtils
import com.xiaomi.ability.radio.RadioApiService
import com.xiaomi.ai.api.AudioPlayer
import com.xiaomi.ai.api.Dialog
import com.xiaomi.ai.api.common.Instruction
import com.xiaomi.ai.api.common.InstructionHeader
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.data.ImageEventCache
import com.xiaomi.aimiwear.sdk.aivs.engine.context.RequestContextHolder
import com.xiaomi.aimiwear.sdk.aivs.engine.helper.ImageTrackTimeHelper
import com.xiaomi.aimiwear.sdk.aivs.engine.process.instruction.InstructionDispatcher
import com.xiaomi.aimiwear.sdk.aivs.engine.process.processor.RemindProcessor
import com.xiaomi.aimiwear.sdk.aivs.engine.process.stream.StreamProcessCallback
import com.xiaomi.aimiwear.sdk.aivs.engine.proxy.SpeechEngineProxyImpl
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrack
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrackKv
import com.xiaomi.aimiwear.sdk.aivs.utils.AudioHelper
import com.xiaomi.aimiwear.sdk.aivs.utils.EventStatsManager
import com.xiaomi.aimiwear.sdk.aivs.utils.ExtensionFun.orNull
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogW
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

/**
 * Routes each incoming instruction by its header namespace to a handler. It appends non-stream
 * instructions to the shared `instructions` list, and records a ProcessResult for filtered or
 * failed outcomes through EventStatsManager.
 */
class InstructionProcessor(
    val context: Context,
    val callback: StreamProcessCallback,
    val instructions: ArrayList<Instruction<*>>,
    val instructionDispatcher: Lazy<InstructionDispatcher>,
    val mRemindProcessor: Lazy<RemindProcessor>,
) : IProcessor {

    companion object {
        private const val TAG = "InstructionProcessor"
    }

    /**
     * 处理单条指令
     *
     * @param instruction 指令数据
     * @param isStream 是否为流式指令
     */
    override fun process(instruction: Instruction<*>?, isStream: Boolean, engineType: SpeechEngineProxyImpl.Companion.EngineType) {
        // The header is re-read with a safe cast here only for the debug log. The null checks
        // below still guard the real path.
        if (LOG_DEBUG) {
            val instructionHeader: InstructionHeader? = instruction?.header as? InstructionHeader
            val namespace: String? = instructionHeader?.name
            mLogHooker?.run { d(TAG_PREFIX+TAG, "PerfStats process instruction = $namespace, isStream = $isStream, engineType = $engineType") }
        }

        val header = instruction?.header
        // A missing instruction or header cannot be routed. It is recorded as Filtered with a null
        // dialog id because no dialog id can be read.
        if (instruction == null || header == null) {
            aiLogW(TAG, "process Filtered: instruction = $instruction")
            EventStatsManager.recordResult(null, ProcessResult.Filtered)
            return
        }
        val lastDialogId = header.getDialogId()
        val lastDialogIdOrNull = lastDialogId.orNull
        val namespace = header.getNamespace()
        // SpeechRecognizer and System instructions are left out of the executed-instruction total.
        // Every other namespace, including unknown ones, counts once per call.
        if (namespace != "SpeechRecognizer" && namespace != "System") {
            EventTrack.onEventIncrease(lastDialogIdOrNull, EventTrackKv.STATE_EXEC_INS_TOTAL)
        }
        // Only non-stream instructions are kept in `instructions`. Stream instructions are handled
        // here but never appended to the list.
        if (!isStream) {
            instructions.add(instruction)
        }
        try {
            val namespace: String? = header.getNamespace()
            if (namespace != null) {
                when (namespace) {
                    "Alerts" -> mRemindProcessor.value.process(header, lastDialogIdOrNull, instruction)
                    "AudioPlayer" -> {
                        if (LOG_DEBUG) {
                            mLogHooker?.run { d(TAG_PREFIX+TAG, "processPlayTask processAudioPlayer") }
                        }
                        // The same lambda is passed as both action and delayAction. Playback does
                        // the same work whether TtsDependency runs it immediately or defers it.
                        val processPlayTask = { processAudioPlayer(header, lastDialogIdOrNull, instruction) }
                        TtsDependency.processDependencyTask(
                            lastDialogIdOrNull,
                            action = Runnable(processPlayTask),
                            delayAction = Runnable(processPlayTask)
                        )
                    }
                    "Execution" -> {
                        TtsDependency.processDependencyTask(lastDialogIdOrNull) { processExecution(header, lastDialogIdOrNull, instruction) }
                    }
                    "Application" -> processApplication(header, lastDialogIdOrNull, instruction)
                    "Dialog" -> {
                        // Dialog.Finish is chained after the pending TTS dependency task for the
                        // same dialog, so it runs after work queued earlier for that dialog. Other
                        // Dialog payloads run at once.
                        if (instruction.payload is Dialog.Finish) {
                            TtsDependency.chainAfterDependencyTask(lastDialogIdOrNull) { processDialog(header, lastDialogIdOrNull, instruction) }
                        } else {
                            processDialog(header, lastDialogIdOrNull, instruction)
                        }
                    }
                    "General" -> processGeneral(header, lastDialogIdOrNull, instruction)
                    "MultiModal" -> processMultiModal(header, lastDialogIdOrNull, instruction)
                    "Nlp" -> processNlp(header, lastDialogIdOrNull, instruction, isStream, engineType)
                    "Offline" -> processOffline(instruction)
                    "Phone" -> processPhoneInstruction(header, lastDialogIdOrNull, instruction)
                    "PlaybackController" -> {
                        // As with AudioPlayer, the same task serves both the immediate and the
                        // delayed path.
                        val processPlaybackTask = { processOther(header, lastDialogIdOrNull, instruction) }
                        TtsDependency.processDependencyTask(
                            lastDialogIdOrNull,
                            action = Runnable(processPlaybackTask),
                            delayAction = Runnable(processPlaybackTask)
                        )
                    }
                    "SpeechRecognizer" -> processSpeechRecognizer(header, lastDialogIdOrNull, instruction)
                    "Speaker" -> processSpeaker(header, lastDialogIdOrNull, instruction)
                    "System" -> processSys(header, lastDialogIdOrNull, instruction)
                    "SpeechSynthesizer" -> processSpeechSynthesizer(header, lastDialogIdOrNull, instruction, isStream)
                    "Template" -> processTemplate(header, lastDialogIdOrNull, instruction)
                    "WearableController" -> processWearableController(lastDialogIdOrNull, instruction)
                    else -> processOther(header, lastDialogIdOrNull, instruction)
                }
            } else {
                // A header whose namespace is null takes the same fallback path as an unknown
                // namespace.
                processOther(header, lastDialogIdOrNull, instruction)
            }
        } catch (e: Exception) {
            // Exceptions thrown while routing or while running a handler synchronously go to
            // handleProcessError with the dialog id and header.
            handleProcessError(e, lastDialogIdOrNull, header)
        }

    }

    fun processApplication(header: InstructionHeader, lastDialogId: String?, instruction: Instruction<*>?) {
        if (LOG_DEBUG) {
            mLogHooker?.run { d(TAG_PREFIX+TAG, "processApplication:null,${instruction.toString()}") }
        }

        // 使用指令分发器处理
        val result = instructionDispatcher.value.dispatch(instruction)
        // A false result from the dispatcher means no handler accepted the instruction, so it is
        // recorded as Filtered.
        if (!result) {
            EventStatsManager.recordResult(lastDialogId, ProcessResult.Filtered)
            aiLogi("忽略处理:${header.fullName}")
        }

    }

    /**
     * 处理 AudioPlayer
     */
    fun processAudioPlayer(header: InstructionHeader, lastDialogId: String?, instruction: Instruction<*>?) {
        if (LOG_DEBUG) {
            mLogHooker?.run { d(TAG_PREFIX+TAG, "processAudioPlayer:${instruction.toString()}") }
        }
        val payload = instruction?.payload
        when (payload) {
            is AudioPlayer.Play -> {
                // If audioItems is null, this branch does nothing and falls through to Filtered.
                // Items with an empty stream URL are skipped, so `urls` may be empty and still be
                // sent as LONG_AUDIO. For example, three items with one empty URL send two URLs.
                payload.audioItems?.let {
                    val urls = mutableListOf<String>()
                    for (item in it) {
                        if (item.stream.url.isNotEmpty()) {
                            urls.add(item.stream.url)
                        }
                    }
                    // The pending long-audio mark is set before the URLs reach the callback.
                    RequestContextHolder.markPendingLongAudio("AudioPlayer.Play LONG_AUDIO")
                    ImageTrackTimeHelper.trackTTSReceive(ImageEventCache.getSuccessResult(), "AudioPlayer.Play");
                    callback.onReceiveTtsUrl(lastDialogId, urls, SpeechEngineProxyImpl.Companion.AudioType.LONG_AUDIO)
                    EventStatsManager.recordResult(lastDialogId, ProcessResult.Success)
                    // Returning here prevents the Filtered record below from overwriting Success.
                    return
                }
            }

            is AudioPlayer.PlayApp -> {
                val audioItems = payload.audioItems
                if (audioItems != null) {
                    val streamVolume = AudioHelper.streamVolume(context, AudioManager.STREAM_MUSIC)
                    // With the music stream at volume 0, playback is refused. The failure is
                    // tracked with error code 18 and recorded as Failed before any app is
                    // contacted.
                    if (streamVolume == 0) {
                        // 音量为零暂时不播放
                        if (LOG_DEBUG) {
                            mLogHooker?.run { d(TAG_PREFIX+TAG, "媒体音量为0，阻止播放音频") }
                        }
                        EventTrack.onEventError(
                            lastDialogId,
                            EventTrackKv.STATE_NLP_EXEC_FAILED,
                            header.fullName,
                            18,
                            "当前静音，无法播放音频"
                        )
                        EventStatsManager.recordResult(lastDialogId, ProcessResult.Failed)
                        return
                    }


                    when (payload.app.pkgName) {
                        "com.ximalaya.ting.android" -> {
                            // If the app is not installed, the user hears a spoken tip and the
                            // result is recorded as Failed. No playback request is made.
                            if (!PmUtils.isAppInstalled(context, "com.ximalaya.ting.android")) {
                                AiSpeechEngine.INSTANCE.startTts(context.getString(R.string.tips_music_error_not_install, context.getString(R.string.cp_xmly_music)))
                                // 未安装，取消播放
                                EventStatsManager.recordResult(lastDialogId, ProcessResult.Failed)
                                return
                            }
                            val audioIds = audioItems.map { it.audioId }
                            // The auth request is fired with an empty callback and not awaited, so
                            // playListAtIndex below is called whether or not auth has finished.
                            if (!RadioApiService.INSTANCE.isAuthSuccess) {
                                RadioApiService.INSTANCE.doAuthQuest(context, payload.app.pkgName) { }
                            }
                            // requestId is set on the shared service instance before playing, so
                            // the play callback is tied to this dialog.
                            RadioApiService.INSTANCE.requestId = lastDialogId
                            // Index 0 starts playback at the first audio id. Only code 0 is acted
                            // on, and a nonzero code records nothing.
                            RadioApiService.INSTANCE.playListAtIndex(audioIds, 0) { _, code, _ ->
                                if (code == 0) {
                                    mLogHooker?.i(TAG_PREFIX+TAG, " playApp-----播放收听列表")

                                    ImageTrackTimeHelper.trackTTSReceive(ImageEventCache.getSuccessResult(), header.getFullName())
                                }
                            }
                        }

                        else -> {
                            mLogHooker?.i(TAG_PREFIX+TAG, " playApp-----播放音乐")
                            val fullName = header.fullName
                            val audioIds = audioItems.map { it.audioId }
                            // 歌单播放
                            MusicApiService.INSTANCE.playListAtIndex(payload.app.pkgName, audioIds, requestId = lastDialogId ?: "") { ret ->
                                if (ret != 0) {
                                    aiLogW(TAG, "playListAtIndex failed: $fullName, ret = $ret, audioIds = $audioIds")
                                    EventStatsManager.recordResult(lastDialogId, ProcessResult.Failed)
                                }
                            }
                        }

                    }
                    // For PlayApp, the result is recorded only when the asynchronous callback
                    // reports failure. Success records nothing here, and this return keeps the
                    // Filtered record from running.
                    return
                }
            }

            is AudioPlayer.PlayFavorites -> {
                val playFavorites = payload
                // A null appName maps to a null targetPkg. That value matches no package string,
                // so it takes the else branch.
                val targetPkg = playFavorites.appName.orNull
                when (targetPkg) {
                    "com.ximalaya.ting.android" -> {
                        if (!PmUtils.isAppInstalled(context, "com.ximalaya.ting.android")) {
                            // 未安装，取消播放
                            AiSpeechEngine.INSTANCE.startTts(context.getString(R.string.tips_music_error_not_install, context.getString(R.string.cp_xmly_music)))
                            EventStatsManager.recordResult(lastDialogId, ProcessResult.Failed)
                            return
                        }
                        RadioApiService.INSTANCE.requestId = lastDialogId
                        // The favourite list is played from index 0, filtered by the payload's
                        // type name.
                        RadioApiService.INSTANCE.playFavouriteList(0, playFavorites.type.name) { p1, code, msg ->
                            if (code == 0) {
                                mLogHooker?.i(TAG_PREFIX+TAG, "$TAG playApp-----播放收藏列表")
                                ImageTrackTimeHelper.trackTTSReceive(ImageEventCache.getSuccessResult(), header.getFullName())
                            }
                        }
                    }

                    else -> {
                        MusicApiService.INSTANCE.playFavouriteList(
                            targetPkg,
                            0, playFavorites.type.name
                        ) { ret ->
                            if (ret != 0) {
                                aiLogW(TAG, "playFavouriteList failed: ${header.fullName}, ret = $ret")
                                EventStatsManager.recordResult(lastDialogId, ProcessResult.Failed)
                            }
                        }
                    }
                }
                // Results for the favourites branches come only from the callbacks, so this return
                // skips the Filtered record.
                return

            }

            is AudioPlayer.AddToFavorites -> {
                val addToFavorites = payload
                val targetPkg = addToFavorites.appName.orNull
                when (targetPkg) {
                    "com.ximalaya.ting.android" -> {
                        // The current item is looked up through RadioApiService, but the favourite
                        // itself is added through MusicApiService using targetPkg. When code is
                        // nonzero, nothing is added and nothing is recorded.
                        RadioApiService.INSTANCE.curSong(getAlbumInfo = true) { id, code, msg ->
                            if (code == 0) {
                                MusicApiService.INSTANCE.addToFavourites(targetPkg,id.toString()) { ret ->
                                    if (ret == 0) {
                                        ImageTrackTimeHelper.trackTTSReceive(ImageEventCache.getSuccessResult(), header.getFullName())
                                    }
                                }
                            }
                        }
                    }

                    else -> {
                        MusicApiService.INSTANCE.curSong(true) { id, code, msg ->
                            if (code == 0) {
                                MusicApiService.INSTANCE.addToFavourites(targetPkg,id.toString()) { ret ->
                                    if (ret == 0) {
                                        ImageTrackTimeHelper.trackTTSReceive(ImageEventCache.getSuccessResult(), header.getFullName())
                                    }
                                }
                            }
                        }
                    }
                }
                // Add-to-favourites records no ProcessResult on either outcome. Only the tracking
                // call on ret == 0 reports success.
                return

            }

            is AudioPlayer.CancelFromFavorites -> {
                val cancelFromFavorites = payload
                val targetPkg = cancelFromFavorites.appName.orNull
                when (targetPkg) {
                    "com.ximalaya.ting.android" -> {
                        // This mirrors the add branch. The current item comes from RadioApiService
                        // and the cancel goes through MusicApiService.
                        RadioApiService.INSTANCE.curSong(getAlbumInfo = true) { id, code, msg ->
                            if (code == 0) {
                                MusicApiService.INSTANCE.cancelFromFavourites(targetPkg,id.toString()) { ret ->
                                    if (ret == 0) {
                                        ImageTrackTimeHelper.trackTTSReceive(ImageEventCache.getSuccessResult(), header.getFullName())
                                    }
                                }
                            }
                        }
                    }

                    else -> {
                        MusicApiService.INSTANCE.curSong(getAlbumInfo = true) { id, code, msg ->
                            if (code == 0) {
                                MusicApiService.INSTANCE.cancelFromFavourites(targetPkg,id.toString()) { ret ->
                                    if (ret == 0) {
                                        ImageTrackTimeHelper.trackTTSReceive(ImageEventCache.getSuccessResult(), header.getFullName())
                                    }
                                }
                            }
                        }
                    }
                }
                // Like the add branch, cancel records no ProcessResult, and this return skips
                // Filtered.
                return

            }
        }
        // This is reached only when the payload matched no branch, or when Play or PlayApp carried
        // null audioItems. Those cases are recorded as Filtered.
        EventStatsManager.recordResult(lastDialogId, ProcessResult.Filtered)
    }
}
