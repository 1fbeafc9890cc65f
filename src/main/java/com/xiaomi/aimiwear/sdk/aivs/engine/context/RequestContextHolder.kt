/*
 * Turns phone, playback, permission, location, payment-binding and wearable-device state into
 * request Context objects, each produced by APIUtils.buildContext. createContextList calls most of
 * the other builders in a fixed order and returns one list, while the single-purpose builders can
 * also be called alone. Several methods write different fields into one shared Application.State
 * before building from it, so fields set by earlier calls stay on that object. The companion keeps
 * the last known track metadata in memory and, for some writers, in MMKV. createPlayStateContext
 * reads both to fill gaps, accepting entries only within LAST_GOOD_META_TTL_MS of being written.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.context

import android.media.AudioManager

import androidx.core.content.ContextCompat

import meta.LastGoodMeta

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.xiaomi.ability.common.LibContextHolder
import com.xiaomi.ability.music.MusicApiService
import com.xiaomi.ability.music.data.SongData
import com.xiaomi.ability.music.utils.LiteJsonUtils
import com.xiaomi.ability.music.utils.PmUtils
import com.xiaomi.ability.radio.RadioApiService
import com.xiaomi.ability.radio.data.TrackData
import com.xiaomi.ability.radio.helper.RadioAuthHelper
import com.xiaomi.ai.api.Application
import com.xiaomi.ai.api.AudioPlayer
import com.xiaomi.ai.api.Common
import com.xiaomi.ai.api.Dialog
import com.xiaomi.ai.api.Execution
import com.xiaomi.ai.api.General
import com.xiaomi.ai.api.MultiModal
import com.xiaomi.ai.api.Phone
import com.xiaomi.ai.api.Settings
import com.xiaomi.ai.api.Speaker
import com.xiaomi.ai.api.Sys
import com.xiaomi.ai.api.WearableController
import com.xiaomi.ai.api.common.APIUtils
import com.xiaomi.ai.api.common.Context
import com.xiaomi.ai.api.common.ContextHeader
import com.xiaomi.ai.wear.spec.app.IWearableAppProxy
import com.xiaomi.ai.wear.spec.device.DeviceCategory
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.bridge.PhoneBridge
import com.xiaomi.aimiwear.sdk.aivs.config.ConfigCache
import com.xiaomi.aimiwear.sdk.aivs.engine.helper.CpHelper
import com.xiaomi.aimiwear.sdk.aivs.engine.helper.LocationHelper
import com.xiaomi.aimiwear.sdk.aivs.engine.helper.ToneHelper
import com.xiaomi.aimiwear.sdk.aivs.proxy.ProxyHolder
import com.xiaomi.aimiwear.sdk.aivs.utils.AppUtils
import com.xiaomi.aimiwear.sdk.aivs.utils.AudioHelper
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import com.xiaomi.aimiwear.sdk.base.log.aiLogE
import com.xiaomi.aimiwear.sdk.base.tools.MMKVUtils
import com.xiaomi.aimiwear.sdk.base.tools.SensitiveLogUtils

import java.time.ZoneId
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holds the PhoneBridge whose contextList opens every list built by createContextList; other
 * inputs come from the passed Android context and from singletons such as AiSpeechEngine.INSTANCE,
 * ConfigCache and the music and radio services.
 */
class RequestContextHolder(private val phoneBridge: PhoneBridge) {

    /**
     * One Application.State shared by alipayContext, applicationStateContext, standbyContext,
     * superXAiContext and createContextList. Each sets its own field and none clears the others,
     * so a context built later carries every field set before it on this instance; for example,
     * the privacy setting from alipayContext is still present when applicationStateContext builds.
     */
    private val state = Application.State()


    /**
     * Returns null without touching state when the app proxy or its AliPay context is absent.
     * Otherwise it replaces the privacy setting on the shared state with the main binding flag
     * plus one sub-item each for car parking and the AQ service.
     */
    fun alipayContext(): Context<*>? {
        val privacySetting = Application.PrivacySetting()
        val aliPayContext = ProxyHolder.getAppProxy()?.getTypedAppContext(IWearableAppProxy.AppContext.AliPayContext::class.java)
        if (aliPayContext == null) {
            aiLogi(this, "AliPayContext not available.")
            return null
        }
        val bound = aliPayContext.isBound
        privacySetting.setAliPayAuth(bound)
        // A feature counts as bound only if its map entry equals STATUS_BIND; a missing key yields
        // null, which compares false, so absent features are reported as not bound.
        val carParking = aliPayContext.map[IWearableAppProxy.AppContext.FeatureId.CAR_PARKING] == IWearableAppProxy.AppContext.BindStatus.STATUS_BIND
        privacySetting.setAliPaySubAuthItems(
            mutableListOf(Application.AliPaySubAuthItem(Application.AliPaySubAuthType.ALI_PARKING_PAY, carParking))
        )
        val aqService = aliPayContext.map[IWearableAppProxy.AppContext.FeatureId.AQ_SERVICE] == IWearableAppProxy.AppContext.BindStatus.STATUS_BIND
        privacySetting.setAliSubServiceItems(
            mutableListOf(Application.AliSubServiceItem(Application.AliSubServiceType.AQ_SERVICE, aqService))
        )
        // The binding flags go through SensitiveLogUtils.encrypt before logging rather than being
        // written in plain text.
        aiLogi(this, "alipayContext, bindStatus: ${SensitiveLogUtils.encrypt("main=$bound, carParking=$carParking")}")
        state.setPrivacySetting(privacySetting)
        return APIUtils.buildContext(state)
    }

    /**
     * Writes the device's English-teacher support flag into setNodeToNodeAvailable on the shared
     * state and builds from it, so the result also carries any other fields that earlier calls
     * left there.
     */
    fun applicationStateContext(): Context<*> {
        state.setNodeToNodeAvailable(AiSpeechEngine.INSTANCE.deviceSupportAbility.isSupportEnglishTeacher)
        return APIUtils.buildContext(state)
    }

    /**
     * Uses a fresh DialogState on each call, so nothing set by the other builders ends up in it.
     */
    fun continuousDialogContext(): Context<*> {
        return APIUtils.buildContext(Dialog.DialogState().apply { this.setContinuousDialog(true) })
    }

    /**
     * Assembles the main list in this order: PhoneBridge contexts, app details, playback, the
     * shared state after superXAiContext, wearable state, the shared state again after the
     * background-location switch, device position, AliPay, application state, device state and
     * default-SIM phone state. Nullable builders are skipped when they return null, and a null
     * list from PhoneBridge contributes nothing. Because several entries build from the same state
     * object, later steps add fields to it; for example, the switch status is set after
     * superXAiContext has already built once.
     */
    fun createContextList(context: android.content.Context): List<Context<*>> {
        val ctxList = mutableListOf<Context<*>>()
        ctxList.addAll(phoneBridge.contextList(context) ?: emptyList())

        createAppDetailContext(context)?.let { ctxList.add(it) }
        createPlayStateContext(context)?.let { ctxList.add(it) }
        superXAiContext()?.let { ctxList.add(it) }
        wearableSupportContext()?.let { ctxList.add(it) }
        // The background-location flag is read through the engine's application context rather
        // than the context passed in.
        val backLocationAllow = LocationHelper().backLocationAllow(AiSpeechEngine.INSTANCE.appContext)
        // Replaces any previous switch-status list with a single entry, so only background
        // location is reported.
        state.setSwitchStatus(
            listOf(
                Application.SwitchStatus(
                    Application.SwitchFeature.BACK_LOCATION_AUTH,  //后台定位权限开关
                    backLocationAllow
                )
            )
        )
        ctxList.add(APIUtils.buildContext(state))

        // Adds either zero or two entries, depending on whether a current location is known.
        ctxList.addAll(devicePositionContext())
        alipayContext()?.let { context ->
            if (LOG_DEBUG) mLogHooker?.d("$TAG_PREFIX${javaClass.simpleName}", "alipayContext ${SensitiveLogUtils.encrypt(context.toString())}")
            ctxList.add(context)
        }
        ctxList.add(applicationStateContext())
        ctxList.add(makeDeviceStateCtx(context))

        // 添加默认 SIM 卡选择上下文
        ctxList.add(APIUtils.buildContext(Phone.PhoneState().apply { selectDefaultCard = true }))

        if (LOG_DEBUG) {
            // The header cast assumes every built context carries a ContextHeader; this only runs
            // when LOG_DEBUG is on.
            val names = ctxList.map { (it.header as ContextHeader).name }
            mLogHooker?.d("$TAG_PREFIX${javaClass.simpleName}", "createContextList size=${ctxList.size}, names=$names")
        }
        return ctxList
    }

    /**
     * Marks the user as inside a skill page only when InstructionDataTransfer.skillId is set; with
     * no skill id the dialog state is built empty.
     */
    fun createDialogStateContext(): Context<*> {
        aiLogi(this, javaClass.simpleName, "createDialogStateContext")
        return APIUtils.buildContext(
            Dialog.DialogState().apply {
                if (InstructionDataTransfer.skillId != null) {
                    userInSkillId = InstructionDataTransfer.skillId
                    isUserInSkillPage = true
                }
            }
        )
    }

    /**
     * Produces exactly what createDialogStateContext produces; only the debug log differs.
     */
    fun createEnglishTeacherContext(): Context<*> {
        if (LOG_DEBUG) mLogHooker?.d("$TAG_PREFIX${javaClass.simpleName}", "createEnglishTeacherContext")
        return createDialogStateContext()
    }

    /**
     * Builds one PlaybackState from the volume, a chosen status and one third-party meta entry.
     * The status comes from the music and radio services, the engine's long-audio flags, the
     * pending-long-audio flag, the MMKV player info and AudioManager activity. Metadata is chosen
     * per branch: music when the music state is not 1, radio when the radio state is 2 or 3,
     * otherwise the MMKV info or the in-memory cache. The meta object is filled inside the curSong
     * callbacks and is the same instance added to the list below.
     */
    fun createPlayStateContext(context: android.content.Context): Context<*>? {
        if (LOG_DEBUG) mLogHooker?.d("$TAG_PREFIX${javaClass.simpleName}", "=meta_cache= createPlayStateContext enter ts=${System.currentTimeMillis()}, thread=${Thread.currentThread().name}")

        val playbackState = AudioPlayer.PlaybackState()
        val streamVolume = AudioHelper.streamVolume(context, AudioManager.STREAM_MUSIC)
        val streamMaxVolume = AudioHelper.streamMaxVolume(context, AudioManager.STREAM_MUSIC)
        // Scales to a 0–100 percentage with integer division; for example, 7 of 15 gives 700/15 =
        // 46. A max of 0 yields 0 instead of dividing by zero.
        val volume = if (streamMaxVolume == 0) 0 else streamVolume * 100 / streamMaxVolume

        if (LOG_DEBUG) mLogHooker?.d("$TAG_PREFIX${javaClass.simpleName}", "context Volume:$streamVolume,$streamMaxVolume,$volume")
        playbackState.volume = volume
        val musicPlayState = MusicApiService.INSTANCE.playState()
        val radioPlayState = RadioApiService.INSTANCE.playState()
        // The values 1, 2 and 3 are later used as ordinals into AudioPlayerStatus; the code's own
        // notes call 2 playing and 1 stop.
        var playStatus = 1
        val longPlaying = AiSpeechEngine.INSTANCE.isLongAudioPlaying == true
        val longPausing = AiSpeechEngine.INSTANCE.isLongAudioPausing == true
        // Only states 2 and 3 select the radio metadata branch further down.
        val hasRadioState = radioPlayState == 2 || radioPlayState == 3

        // CP 直连回填 SongData，或从本地缓存取 MID/AlbumName（优先级：CP 直连 > 蓝牙回填 MMKV > lastGoodMeta 缓存）
        val blePlayerInfo = getPlayerInfo()

        // 如果当前为 PLAYING/PAUSED/播报/长音频 但是无法获取到音乐播放器状态（CP 未安装、SDK 未初始化等），
        // 且 Android AudioManager 显示正在播放，大概率应该回 PLAYING
        if (musicPlayState == 2 || radioPlayState == 2 || longPlaying) {
            // Any playing signal wins over every pause signal: if music reports 2 while radio
            // reports 3, the result is still 2.
            playStatus = 2
        } else if (musicPlayState == 3 || radioPlayState == 3 || longPausing || pendingLongAudio.get()) {
            // Reached only when nothing reports playing; a pause from either player, the engine's
            // pausing flag or the pending-long-audio flag gives 3.
            playStatus = 3
        } else if (musicPlayState == 1 && blePlayerInfo != null && AudioHelper.isMusicActive(context)) {
            // CP/蓝牙 返回 STOP 可能存在延迟或误报，但手机侧有 MMKV 歌曲信息且 AudioManager 显示正在播放，修正为 PLAYING
            if (LOG_DEBUG) mLogHooker?.d("$TAG_PREFIX${javaClass.simpleName}", "=meta_cache= playStatus fallback: CP returned STOP but blePlayerInfo exists and AudioManager active, override to PLAYING")
            // Needs all three conditions: music state 1, a fresh MMKV entry from getPlayerInfo,
            // and AudioManager reporting music active.
            playStatus = 2
        } else {
            // 最终兜底：CP 返回 STOP 且 blePlayerInfo 已不可用，但 AudioManager 显示正在播放且 lastGoodMeta 缓存有效，修正为 PLAYING
            val cachedMeta = lastGoodMeta
            // Uses the cache only when the MMKV info is absent, music is active and the cached
            // entry's age is at most LAST_GOOD_META_TTL_MS. For example, an entry written 9,000 ms
            // ago passes, while one written 10,001 ms ago fails and leaves status 1. cachedMeta is
            // a single read of the volatile field, so the null check and the timestamp come from
            // the same snapshot.
            if (musicPlayState == 1 && blePlayerInfo == null && AudioHelper.isMusicActive(context) && cachedMeta != null &&
                System.currentTimeMillis() - cachedMeta.timestamp <= LAST_GOOD_META_TTL_MS) {
                if (LOG_DEBUG) mLogHooker?.d("$TAG_PREFIX${javaClass.simpleName}", "=meta_cache= playStatus fallback: all local STOP but AudioManager active + valid meta cache, override to PLAYING")
                playStatus = 2
            } else {
                // Any other combination ends as 1, for example a music state of 0 with radio at 1
                // and no long audio.
                playStatus = 1
            }
        }
        if (LOG_DEBUG) mLogHooker?.d(
            "$TAG_PREFIX${javaClass.simpleName}",
            "playStatus:$musicPlayState,$radioPlayState,longPlaying=$longPlaying,longPause=${longPausing},pendingLongAudio=${pendingLongAudio.get()},blePlayerInfo=${blePlayerInfo != null}"
        )
        // The number is an index into the enum's declaration order, so reordering the
        // AudioPlayerStatus constants would change what each number means.
        playbackState.status = AudioPlayer.AudioPlayerStatus.values()[playStatus]
        val metas = mutableListOf<AudioPlayer.ThirdPartyPlaybackAudioMeta>()
        // There is one meta object per call; every branch below writes into it, and it is always
        // added to the list, even when no field was set.
        val meta = AudioPlayer.ThirdPartyPlaybackAudioMeta()
        if (LOG_DEBUG) mLogHooker?.d("$TAG_PREFIX${javaClass.simpleName}", "getPlayerInfo: blePlayerInfo=$blePlayerInfo, metas=$metas, meta=$meta")
        // Any music state other than 1 selects this branch, which takes priority over the radio
        // branch even when radio reports 2 or 3.
        if (musicPlayState != 1) {
            mLogHooker?.i("$TAG_PREFIX${javaClass.simpleName}", "musicPlayState:$musicPlayState")
            // The cached meta is applied first as a default; if the callback delivers a song, its
            // fields overwrite these values.
            if (blePlayerInfo == null) {
                mLogHooker?.i("$TAG_PREFIX${javaClass.simpleName}", "=meta_cache= createPlayStateContext music branch: blePlayerInfo is null, try cached meta ts=${System.currentTimeMillis()}")
                applyCachedMetaIfValid(meta)
            }
            MusicApiService.INSTANCE.curSong { song ->
                if (LOG_DEBUG) mLogHooker?.d("$TAG_PREFIX${javaClass.simpleName}", "=meta_cache= curSong callback ts=${System.currentTimeMillis()}, song=$song, blePlayerInfoNull=${blePlayerInfo == null}")
                if (song != null) {
                    // The MMKV info overrides the service's song only when both exist and the
                    // title or singer disagree within their first 20 characters; when they agree,
                    // the service's song is used. A null MMKV title or singer counts as a
                    // mismatch, so the MMKV values win.
                    if (blePlayerInfo != null && (!isSubstringMatch(blePlayerInfo?.title, song.title) || !isSubstringMatch(blePlayerInfo?.singer, song.singer))) {
                        if (LOG_DEBUG) mLogHooker?.d(
                            "$TAG_PREFIX${javaClass.simpleName}",
                            "getPlayerInfo: $blePlayerInfo"
                        )

                        // These non-null assertions follow the null check above; blePlayerInfo is
                        // a val captured by the lambda, so it cannot change inside it.
                        meta.cpSoundId = removeAfterPipe(blePlayerInfo!!.mid)
                        meta.album = blePlayerInfo!!.albumName
                        meta.title = blePlayerInfo!!.title
                        meta.artist = blePlayerInfo!!.singer
                    } else {
                        meta.cpSoundId = removeAfterPipe(song.mid)
                        meta.album = song.albumName
                        meta.title = song.title
                        meta.artist = song.singer
                    }
                    val appName = MusicApiService.INSTANCE.curMusicCp()
                    meta.appName = appName
                    val playMode = MusicApiService.INSTANCE.curPlayMode()
                    // Any mode string other than the three listed, including null, maps to LIST.
                    val audioPlayMode = when (playMode) {
                        "SINGLE" -> AudioPlayer.AudioPlayerPlayMode.SINGLE
                        "RANDOM" -> AudioPlayer.AudioPlayerPlayMode.RANDOM
                        "SEQUENCE" -> AudioPlayer.AudioPlayerPlayMode.SEQUENCE
                        else -> AudioPlayer.AudioPlayerPlayMode.LIST
                    }
                    // The play mode is set only when the service returns a song; when song is
                    // null, the PlaybackState keeps whatever mode it started with.
                    playbackState.setPlayMode(audioPlayMode)
                    // 回调数据到达时立即用提取的值写入内存缓存
                    if (blePlayerInfo == null) {
                        // Caches only when the MMKV info was absent, and only in memory. Unlike
                        // updateLastGoodMetaFromMusicSong, this path does not write MMKV, so
                        // getPlayerInfo will not see this entry.
                        cacheLastGoodMeta(
                            removeAfterPipe(song.mid),
                            song.albumName,
                            song.title,
                            song.singer,
                            MusicApiService.INSTANCE.curMusicCp()
                        )
                    }
                } else {
                    // song == null 时仅用 blePlayerInfo 作为有效来源
                    if (blePlayerInfo != null) {
                        // With no song from the service, metadata comes from MMKV alone; if that
                        // is also absent, only the cached values applied before the callback
                        // remain.
                        if (LOG_DEBUG) mLogHooker?.d("$TAG_PREFIX${javaClass.simpleName}", "getPlayerInfo: $blePlayerInfo")
                        meta.cpSoundId = removeAfterPipe(blePlayerInfo!!.mid)
                        meta.album = blePlayerInfo!!.albumName
                        meta.title = blePlayerInfo!!.title
                        meta.artist = blePlayerInfo!!.singer
                        meta.appName = MusicApiService.INSTANCE.curMusicCp()
                    }
                }
            }
        } else if (hasRadioState) {
            if (LOG_DEBUG) mLogHooker?.d("$TAG_PREFIX${javaClass.simpleName}", "radioPlayState:$radioPlayState")
            if (blePlayerInfo == null) {
                if (LOG_DEBUG) mLogHooker?.d("$TAG_PREFIX${javaClass.simpleName}", "=meta_cache= createPlayStateContext radio branch: blePlayerInfo is null, try cached meta ts=${System.currentTimeMillis()}")
                applyCachedMetaIfValid(meta)
            }
            // Mirrors the music branch, but queries RadioApiService for the track, the source app
            // and the play mode.
            RadioApiService.INSTANCE.curSong { song ->
                if (LOG_DEBUG) mLogHooker?.d("$TAG_PREFIX${javaClass.simpleName}", "=meta_cache= radio curSong callback ts=${System.currentTimeMillis()}, track=$song, blePlayerInfoNull=${blePlayerInfo == null}")
                if (song != null) {
                    // The same 20-character prefix comparison as in the music branch decides
                    // whether the MMKV info or the radio track wins.
                    if (blePlayerInfo != null && (!isSubstringMatch(blePlayerInfo?.title, song.title) || !isSubstringMatch(blePlayerInfo?.singer, song.singer))) {
                        if (LOG_DEBUG) mLogHooker?.d(
                            "$TAG_PREFIX${javaClass.simpleName}",
                            "getPlayerInfo: $blePlayerInfo"
                        )

                        meta.cpSoundId = removeAfterPipe(blePlayerInfo!!.mid)
                        meta.album = blePlayerInfo!!.albumName
                        meta.title = blePlayerInfo!!.title
                        meta.artist = blePlayerInfo!!.singer
                    } else {
                        meta.cpSoundId = removeAfterPipe(song.mid)
                        meta.album = song.albumName
                        meta.title = song.title
                        meta.artist = song.singer
                    }
                    val appName = RadioApiService.INSTANCE.curRadioCp()
                    meta.appName = appName
                    val playMode = RadioApiService.INSTANCE.curPlayMode()
                    val audioPlayMode = when (playMode) {
                        "SINGLE" -> AudioPlayer.AudioPlayerPlayMode.SINGLE
                        "RANDOM" -> AudioPlayer.AudioPlayerPlayMode.RANDOM
                        "SEQUENCE" -> AudioPlayer.AudioPlayerPlayMode.SEQUENCE
                        else -> AudioPlayer.AudioPlayerPlayMode.LIST
                    }
                    playbackState.setPlayMode(audioPlayMode)
                    // 回调数据到达时立即用提取的值写入内存缓存
                    if (blePlayerInfo == null) {
                        // As in the music branch, the radio track is cached in memory only, not in
                        // MMKV.
                        cacheLastGoodMeta(
                            removeAfterPipe(song.mid),
                            song.albumName,
                            song.title,
                            song.singer,
                            RadioApiService.INSTANCE.curRadioCp()
                        )
                    }
                } else {
                    // song == null 时仅用 blePlayerInfo 作为有效来源
                    if (blePlayerInfo != null) {
                        if (LOG_DEBUG) mLogHooker?.d("$TAG_PREFIX${javaClass.simpleName}", "getPlayerInfo: $blePlayerInfo")
                        meta.cpSoundId = removeAfterPipe(blePlayerInfo!!.mid)
                        meta.album = blePlayerInfo!!.albumName
                        meta.title = blePlayerInfo!!.title
                        meta.artist = blePlayerInfo!!.singer
                        meta.appName = RadioApiService.INSTANCE.curRadioCp()
                    }
                }
            }
        } else {
            // Neither player is active: the MMKV info is used when fresh, otherwise the in-memory
            // cache; appName is set only on the cache path.
            if (blePlayerInfo != null) {
                if (LOG_DEBUG) mLogHooker?.d("$TAG_PREFIX${javaClass.simpleName}", "getPlayerInfo: $blePlayerInfo")
                // Gives the same result as removeAfterPipe: "123|abc" yields "123", and a null mid
                // yields "".
                meta.cpSoundId = blePlayerInfo!!.mid?.split("|")?.firstOrNull() ?: ""
                meta.album = blePlayerInfo!!.albumName
                meta.title = blePlayerInfo!!.title
                meta.artist = blePlayerInfo!!.singer
            } else {
                if (LOG_DEBUG) mLogHooker?.d("$TAG_PREFIX${javaClass.simpleName}", "=meta_cache= STOP branch: blePlayerInfo is null, try cached meta")
                applyCachedMetaIfValid(meta)
            }
        }
        // Exactly one meta entry goes into the list in every case.
        metas.add(meta)
        playbackState.setThirdPartyMeta(metas)
        playbackState.channel = Speaker.VolumeType.MEDIA
        if (LOG_DEBUG) mLogHooker?.d(
            "$TAG_PREFIX${javaClass.simpleName}",
            "PlayStateContext:playbackState:${LiteJsonUtils.toJson(playbackState)}"
        )
        // The single state is wrapped in a one-element PlaybackStateList.
        return APIUtils.buildContext(AudioPlayer.PlaybackStateList(listOf(playbackState)))
    }

    /**
     * Lists the request parts to disable: with both flags false the disabled list is empty, and
     * with both true it is [TTS, NLP] in that order. The domain environment always comes from
     * ConfigCache.
     */
    fun createRequestControlContext(
        disableTts: Boolean = false,
        disableNlp: Boolean = false
    ): Context<*>? {
        val disabledList = LinkedList<Execution.RequestControlType>()
        if (disableTts) disabledList.add(Execution.RequestControlType.TTS)
        if (disableNlp) disabledList.add(Execution.RequestControlType.NLP)
        val requestControlContext = Execution.RequestControl()
        requestControlContext.setDisabled(disabledList)

        //使用配置的 environment
        requestControlContext.setDomainEnv(ConfigCache.getEnvironment())

        return APIUtils.buildContext(requestControlContext)
    }

    /**
     * Returns an empty list when the engine has no current location; otherwise it returns two
     * contexts, request state first and device position second, both carrying the same
     * coordinates.
     */
    fun devicePositionContext(): List<Context<*>> {
        val location = AiSpeechEngine.INSTANCE.curLocation()
        val result = mutableListOf<Context<*>>()
        if (location != null) {
            val devicePosition = General.DevicePosition()
            devicePosition.latitude = location.latitude
            devicePosition.longitude = location.longitude
            val requestState = General.RequestState()
            val clientInfo = Settings.ClientInfo()
            clientInfo.setLatitude(location.latitude)
            clientInfo.setLongitude(location.longitude)
            // The zone is written as its ID string, for example "Asia/Shanghai", or as an offset
            // form such as "+08:00", depending on how the system zone is defined.
            clientInfo.setTimeZone(ZoneId.systemDefault().toString())
            requestState.setClientInfo(clientInfo.setTimestamp(System.currentTimeMillis()))
            result.add(APIUtils.buildContext(requestState))
            result.add(APIUtils.buildContext<General.DevicePosition>(devicePosition))
        }
        return result
    }

    /**
     * Builds the same request state as devicePositionContext but without coordinates, carrying
     * only the current time zone and timestamp.
     */
    fun generalContextUpdateClientTime(): Context<*>? {
        val requestState = General.RequestState()
        val clientInfo = Settings.ClientInfo()
        clientInfo.setTimeZone(ZoneId.systemDefault().toString())
        requestState.setClientInfo(clientInfo.setTimestamp(System.currentTimeMillis()))
        return APIUtils.buildContext(requestState)
    }

    /**
     * Reports granted permissions as auth codes, in the order contacts, call log, location,
     * together with whether the phone is ringing.
     */
    fun makeDeviceStateCtx(androidContext: android.content.Context): Context<*> {
        val deviceState = Sys.DeviceState()

        // 处理权限
        val contactsAuthCodes = mutableListOf<Common.MobileMIUI13DeviceAuthCode>()
        val hasContactsPermission = (ContextCompat.checkSelfPermission(androidContext, android.Manifest.permission.READ_CONTACTS) == android.content.pm.PackageManager.PERMISSION_GRANTED)
        val hasCallLogPermission = (ContextCompat.checkSelfPermission(androidContext, android.Manifest.permission.READ_CALL_LOG) == android.content.pm.PackageManager.PERMISSION_GRANTED)

        if (hasContactsPermission) contactsAuthCodes.add(Common.MobileMIUI13DeviceAuthCode.READ_CONTACTS)
        if (hasCallLogPermission) contactsAuthCodes.add(Common.MobileMIUI13DeviceAuthCode.READ_TEL_RECORDS)

        // 处理定位权限
        val hasLocationAuth = ContextCompat.checkSelfPermission(androidContext, android.Manifest.permission.ACCESS_FINE_LOCATION) == android.content.pm.PackageManager.PERMISSION_GRANTED
        // 检查后台定位权限，有后台定位也视为有定位权限
        val allowBackLocation = LocationHelper().backLocationAllow(AiSpeechEngine.INSTANCE.appContext)
        // Location counts as granted when either fine location or background location is allowed;
        // coarse location alone is not checked.
        if (hasLocationAuth || allowBackLocation) {
            contactsAuthCodes.add(Common.MobileMIUI13DeviceAuthCode.LOCATION)
        }
        val deviceAuthInfo = Sys.DeviceAuthInfo()
        deviceAuthInfo.voiceAssistantAuthCodes = contactsAuthCodes
        deviceState.authInfo = deviceAuthInfo

        // 处理电话状态
        val audioManager = androidContext.getSystemService(AudioManager::class.java)
        // Ringing means the audio mode is MODE_RINGTONE; a missing AudioManager reports false.
        deviceState.isRinging = audioManager?.let {
            it.mode == AudioManager.MODE_RINGTONE
        } ?: false

        val infoStr =
            "hasContactsPermission=$hasContactsPermission, hasCallLogPermission=$hasCallLogPermission, hasFineLocation=$hasLocationAuth, allowBackLocation=$allowBackLocation"
        // The permission flags are logged only in encrypted form.
        aiLogi(this, "makeDeviceStateCtx，${SensitiveLogUtils.encrypt(infoStr)}")

        return APIUtils.buildContext(deviceState)
    }

    /**
     * 多模态输入上下文
     * 带图像上传时在 context 中设置 ImageInfo
     */
    fun multiModalStateContext(params: Map<String, String>? = null): Context<*> {
        if (LOG_DEBUG) mLogHooker?.d("$TAG_PREFIX${javaClass.simpleName}", "multiModalStateContext:$params")

        // With null params, or with no "request_id" key, the state is built with no image info.
        val multiModalState = MultiModal.MultiModalState()
        params?.let {
            // ImageInfo 用于标识关联的图像上传请求
            it["request_id"]?.let { uploadRequestId ->
                multiModalState.setImageInfo(MultiModal.ImageInfo()
                    .apply { setUploadRequestId(uploadRequestId) })
            }
        }

        return APIUtils.buildContext(multiModalState)
    }

    /**
     * Marks the request as an initial wakeup and attaches the tone configuration from ToneHelper.
     */
    fun requestStateContext(): Context<*> {
        val requestState = General.RequestState()
        val ttsConfig = ToneHelper.createTtsConfig()
        requestState.ttsConfig = ttsConfig
        requestState.setIsInitWakeup(true)
        return APIUtils.buildContext(requestState)
    }

    /**
     * Replaces the app state on the shared state with voice interaction mode; other fields set
     * earlier remain on the object.
     */
    fun standbyContext(): Context<*>? {
        if (LOG_DEBUG) mLogHooker?.d("$TAG_PREFIX${javaClass.simpleName}", "standbyContext")
        state.setAppState(
            Application.AppState().apply {
                interactionMode = Application.InteractionMode.VOICE
            }
        )
        return APIUtils.buildContext(state)
    }

    /**
     * Replaces the next-level state on the shared state. createContextList calls this before it
     * sets the switch status, so that status appears in the context built here only if an earlier
     * call already set it.
     */
    fun superXAiContext(): Context<*>? {
        state.setNextLevelState(Application.ApplicationStatePayload().apply { isSuperXiaoaiOn = true })
        return APIUtils.buildContext(state)
    }

    /** TTS 配置上下文
     * @param ttsConfig TTS配置
     * @return TTS配置上下文
     */
    fun ttsConfigContext(ttsConfig: Settings.TtsConfig): Context<*> {
        if (LOG_DEBUG) mLogHooker?.d("$TAG_PREFIX${javaClass.simpleName}", "ttsConfigContext")
        // This changes the caller's TtsConfig object itself, so the flag stays set on it after the
        // call returns.
        ttsConfig.setIsSuperXiaoai(true)
        val requestState = General.RequestState()
        requestState.ttsConfig = ttsConfig
        return APIUtils.buildContext(requestState)
    }

    /**
     * The device category from ConfigCache.translationConfig picks the branch. A null config, or
     * any category other than EARPHONE or GLASSES, takes the last branch, which fills the glasses
     * state the same way as GLASSES does.
     */
    fun wearableSupportContext(): Context<*>? {
        val wearableControllerState = WearableController.ControlDeviceState()
        val deviceCate = ConfigCache.translationConfig?.deviceType
        if (LOG_DEBUG) mLogHooker?.d("$TAG_PREFIX${javaClass.simpleName}", "wearable deviceCategory:$deviceCate")
        when (deviceCate) {
            DeviceCategory.EARPHONE -> {
                val controlState = WearableController.ControlHeadSetState()
                // If reading the battery or wear status throws, the error is logged and the
                // partially filled state is still attached below.
                try {
                    val earphoneElectricity = AiSpeechEngine.INSTANCE.earphoneElectricity
                    controlState.leftElectricity = earphoneElectricity.leftElectricity
                    controlState.rightElectricity = earphoneElectricity.rightElectricity
                    // Case battery is set only when it is reported; otherwise the field keeps its
                    // default.
                    earphoneElectricity.caseElectricity?.let {
                        controlState.caseElectricity = it
                    }
                    val earphoneWearStatus = AiSpeechEngine.INSTANCE.earphoneWearStatus
                    // Both ears wearing gives DUAL_WEARING, one ear gives that side, and neither
                    // gives NO_WEARING.
                    controlState.wearState = when {
                        earphoneWearStatus.leftWearing && earphoneWearStatus.rightWearing -> WearableController.HeadWearState.DUAL_WEARING
                        earphoneWearStatus.leftWearing -> WearableController.HeadWearState.LEFT_WEARING
                        earphoneWearStatus.rightWearing -> WearableController.HeadWearState.RIGHT_WEARING
                        else -> WearableController.HeadWearState.NO_WEARING
                    }
                    if (LOG_DEBUG) mLogHooker?.d("$TAG_PREFIX${javaClass.simpleName}", "earphone electricity: left=${earphoneElectricity.leftElectricity}, right=${earphoneElectricity.rightElectricity}, case=${earphoneElectricity.caseElectricity}")
                    if (LOG_DEBUG) mLogHooker?.d("$TAG_PREFIX${javaClass.simpleName}", "earphone wearing: left=${earphoneWearStatus.leftWearing}, right=${earphoneWearStatus.rightWearing}")
                } catch (e: Exception) {
                    aiLogE(this, "Failed to get earphone context: ${e.message}")
                }
                wearableControllerState.headSet = controlState
            }

            DeviceCategory.GLASSES -> {
                wearableControllerState.glasses = WearableController.ControlGlassesState()
                val glassColorAbility = AiSpeechEngine.INSTANCE.glassColorAbility
                if (LOG_DEBUG) mLogHooker?.d("$TAG_PREFIX${javaClass.simpleName}", "wearable ability:$glassColorAbility ")
                // When a color ability is present, the empty glasses state set above is replaced
                // by one holding lens info; the first value decides whether the second and third
                // describe transmittance or colors.
                glassColorAbility?.let {
                    wearableControllerState.glasses =
                        WearableController.ControlGlassesState().apply {
                            lens =
                                WearableController.GlassLens().apply {
                                    if (it.first == 1) { //调光
                                        currentTransmittance = it.second
                                        supportTransmittance = it.third.toList()
                                    } else { //镜片
                                        currentColor = it.second
                                        supportColors = it.third.toList()
                                    }
                                }
                        }
                }
                // Battery is written onto whichever glasses object is current, either the plain
                // one or the one with lens info.
                wearableControllerState.glasses.remainingElectricity = AiSpeechEngine.INSTANCE.glassElectricity
            }

            else -> {
                // Does the same work as the GLASSES branch.
                wearableControllerState.glasses = WearableController.ControlGlassesState()
                val glassColorAbility = AiSpeechEngine.INSTANCE.glassColorAbility
                if (LOG_DEBUG) mLogHooker?.d("$TAG_PREFIX${javaClass.simpleName}", "wearable ability:$glassColorAbility ")
                glassColorAbility?.let {
                    wearableControllerState.glasses =
                        WearableController.ControlGlassesState().apply {
                            lens =
                                WearableController.GlassLens().apply {
                                    if (it.first == 1) { //调光
                                        currentTransmittance = it.second
                                        supportTransmittance = it.third.toList()
                                    } else { //镜片
                                        currentColor = it.second
                                        supportColors = it.third.toList()
                                    }
                                }
                        }
                }
                wearableControllerState.glasses.remainingElectricity = AiSpeechEngine.INSTANCE.glassElectricity
            }
        }

        return APIUtils.buildContext(wearableControllerState)
    }

    /**
     * Writes the in-memory cache only, unlike cacheLastGoodMetaStatic, which also persists to
     * MMKV. Input with all five fields empty is ignored, so a blank song never overwrites a good
     * entry.
     */
    private fun cacheLastGoodMeta(
        cpSoundId: String,
        album: String,
        title: String,
        artist: String,
        appName: String
    ) {
        if (title.isEmpty() && artist.isEmpty() && album.isEmpty() && cpSoundId.isEmpty() && appName.isEmpty()) return
        val ts = System.currentTimeMillis()
        // The write happens under lastGoodLock, which is shared with the companion's writer and
        // with clearPersistedPlayerInfo.
        synchronized(lastGoodLock) {
            if (LOG_DEBUG) mLogHooker?.d("$TAG_PREFIX${javaClass.simpleName}", "=meta_cache= cacheLastGoodMeta write ts=$ts, title=$title, artist=$artist, appName=$appName, cpSoundId=$cpSoundId")
            lastGoodMeta = LastGoodMeta(cpSoundId, album, title, artist, appName, ts)
        }
    }

    companion object {
        /**
         * Each flag is a distinct bit, from 1 (bit 0) to 512 (bit 9), so the flags can be combined
         * with or; for example, SUPPORT_REQUEST_TYPE_CONTEXT or SUPPORT_PHONE_CONTEXT gives 9.
         */
        const val SUPPORT_REQUEST_TYPE_CONTEXT = 1 shl 0
        const val SUPPORT_FULL_DUPLEX_CONTEXT = 1 shl 1
        const val SUPPORT_APP_DETAILS_CONTEXT = 1 shl 2
        const val SUPPORT_PHONE_CONTEXT = 1 shl 3
        const val SUPPORT_RENEWSESSION_CONTEXT = 1 shl 4
        const val SUPPORT_REQUEST_STATE_CONTEXT = 1 shl 5
        const val SUPPORT_BLUETOOTH_CONTEXT = 1 shl 6

        // 支持切换提示音
        const val SUPPORT_SWITCH_TONE_CONTEXT = 1 shl 7
        const val SUPPORT_TRANSLATION_CONTEXT = 1 shl 8
        const val SUPPORT_DEVICE_STATE_CONTEXT = 1 shl 9

        /**
         * One age limit serves both the in-memory cache and the MMKV entry. Entries older than
         * 10,000 ms are ignored by the readers but are not deleted by them.
         */
        private const val LAST_GOOD_META_TTL_MS = 10000L

        @Volatile
        private var lastGoodMeta: LastGoodMeta? = null
        /**
         * Guards the writes and the clear; reads go through the volatile field instead.
         */
        private val lastGoodLock = Any()

        /**
         * 长音频待播放标记，用于播放状态判断
         */
        private val pendingLongAudio = AtomicBoolean(false)

        /** 标记正在播放长音频 */
        fun markPendingLongAudio(reason: String? = null) {
            // While this flag is set, createPlayStateContext reports status 3 whenever nothing
            // reports playing; it stays set until clearPendingLongAudio runs.
            pendingLongAudio.set(true)
            if (LOG_DEBUG) mLogHooker?.d("$TAG_PREFIX${javaClass.simpleName}", "markPendingLongAudio reason=$reason")
        }

        /** 清除长音频状态 */
        fun clearPendingLongAudio(reason: String? = null) {
            pendingLongAudio.set(false)
            if (LOG_DEBUG) mLogHooker?.d("$TAG_PREFIX${javaClass.simpleName}", "clearPendingLongAudio reason=$reason")
        }

        /** 查询是否正在播放长音频 */
        fun isPendingLongAudio(): Boolean = pendingLongAudio.get()

        /**
         * 把 SongData 写入 MMKV，使 [getPlayerInfo] 能读到
         */
        private fun persistPlayerInfoToMmkv(
            mid: String,
            title: String,
            albumName: String,
            singer: String
        ) {
            // Writes the JSON first and the timestamp second; getPlayerInfo treats the entry as
            // fresh for LAST_GOOD_META_TTL_MS from that timestamp. A failure is only logged in
            // debug builds, leaving whatever the keys held before.
            try {
                val data = SongData(mid, title, albumName, singer)
                MMKVUtils.encode("MEDIA_PLAYER_INFO", LiteJsonUtils.toJson(data))
                MMKVUtils.encode("MEDIA_PLAYER_INFO_TS", System.currentTimeMillis())
                if (LOG_DEBUG) mLogHooker?.d("$TAG_PREFIX${javaClass.simpleName}", "=meta_cache= persistPlayerInfoToMmkv title=$title, artist=$singer, mid=$mid")
            } catch (e: Exception) {
                if (LOG_DEBUG) mLogHooker?.d("$TAG_PREFIX${javaClass.simpleName}", "=meta_cache= persistPlayerInfoToMmkv failed: ${e.message}")
            }
        }

        /** 清除已持久化的 MMKV 数据和内存缓存，使 blePlayerInfo 返回 null，从而 fallback 到实时查询 CP 状态 */
        fun clearPersistedPlayerInfo() {
            // Removing the timestamp key makes getPlayerInfo return null on its next call, and
            // clearing lastGoodMeta makes applyCachedMetaIfValid miss.
            MMKVUtils.removeKey("MEDIA_PLAYER_INFO")
            MMKVUtils.removeKey("MEDIA_PLAYER_INFO_TS")
            synchronized(lastGoodLock) { lastGoodMeta = null }
            if (LOG_DEBUG) mLogHooker?.d("$TAG_PREFIX${javaClass.simpleName}", "=meta_cache= clearPersistedPlayerInfo: cleared MMKV and lastGoodMeta")
        }

        /**
         * Null input is ignored. Otherwise the song goes into both memory and MMKV, so for the
         * next LAST_GOOD_META_TTL_MS getPlayerInfo returns it and createPlayStateContext treats it
         * as the MMKV source.
         */
        fun updateLastGoodMetaFromMusicSong(song: SongData?) {
            if (song == null) return
            cacheLastGoodMetaStatic(
                song.mid, song.albumName, song.title, song.singer,
                MusicApiService.INSTANCE.curMusicCp()
            )
        }

        /**
         * Works like the music variant, but takes the source app from the radio service.
         */
        fun updateLastGoodMetaFromRadioTrack(track: TrackData?) {
            if (track == null) return
            cacheLastGoodMetaStatic(
                track.mid, track.albumName, track.title, track.singer,
                RadioApiService.INSTANCE.curRadioCp()
            )
        }

        /**
         * Compares only the first 20 characters and accepts when either string is a prefix of the
         * other: "Hello" and "Hello World" match, while "Hello" and "Help" do not. A null on
         * either side never matches, and an empty string matches anything, since every string
         * starts with "".
         */
        private fun isSubstringMatch(a: String?, b: String?): Boolean {
            if (a == null || b == null) return false
            val x = a.take(20)
            val y = b.take(20)
            return x.startsWith(y) || y.startsWith(x)
        }

        private fun cacheLastGoodMetaStatic(
            cpSoundId: String,
            album: String,
            title: String,
            artist: String,
            appName: String
        ) {
            if (title.isEmpty() && artist.isEmpty() && album.isEmpty() && cpSoundId.isEmpty() && appName.isEmpty()) return
            val ts = System.currentTimeMillis()
            // The pipe suffix is stripped before both the memory write and the MMKV write, so both
            // hold the same id.
            val cleanedId = removeAfterPipe(cpSoundId)
            synchronized(lastGoodLock) {
                lastGoodMeta = LastGoodMeta(cleanedId, album, title, artist, appName, ts)
            }
            persistPlayerInfoToMmkv(cleanedId, title, album, artist)
        }

        /**
         * Copies all five cached fields onto meta when an entry exists and its age is at most
         * LAST_GOOD_META_TTL_MS; otherwise meta is left untouched. The age check is inclusive, so
         * an entry exactly 10,000 ms old still hits.
         */
        private fun applyCachedMetaIfValid(meta: AudioPlayer.ThirdPartyPlaybackAudioMeta) {
            val snap = lastGoodMeta
            if (snap == null) {
                if (LOG_DEBUG) mLogHooker?.d("$TAG_PREFIX${RequestContextHolder::class.java.simpleName}", "=meta_cache= applyCachedMetaIfValid miss: no cache ts=${System.currentTimeMillis()}")
                return
            }
            val age = System.currentTimeMillis() - snap.timestamp
            if (age > LAST_GOOD_META_TTL_MS) {
                if (LOG_DEBUG) mLogHooker?.d("$TAG_PREFIX${RequestContextHolder::class.java.simpleName}", "=meta_cache= applyCachedMetaIfValid miss: cache expired ageMs=$age ttl=$LAST_GOOD_META_TTL_MS ts=${System.currentTimeMillis()}")
                return
            }
            if (LOG_DEBUG) mLogHooker?.d("$TAG_PREFIX${RequestContextHolder::class.java.simpleName}", "=meta_cache= applyCachedMetaIfValid hit: ageMs=$age, title=${snap.title}, artist=${snap.artist}, appName=${snap.appName}")
            meta.cpSoundId = snap.cpSoundId
            meta.album = snap.album
            meta.title = snap.title
            meta.artist = snap.artist
            meta.appName = snap.appName
        }

        /**
         * Music apps come before radio apps, and each list starts with its current source if that
         * app is installed. An empty combined list yields null, so createContextList skips it.
         */
        private fun createAppDetailContext(context: android.content.Context): Context<*>? {
            val supports = arrayListOf<Application.AppItem>()
            val musicAppList = supportMusicAppList(context)
            supports.addAll(musicAppList)
            val radioAppList = supportRadioAppList(context)
            supports.addAll(radioAppList)
            if (LOG_DEBUG) mLogHooker?.d("$TAG_PREFIX${RequestContextHolder::class.java.simpleName}", "supports size ${supports.size}")
            // 三方音乐/电台App列表（含版本信息）
            return if (supports.isNotEmpty()) APIUtils.buildContext(Application.AppDetailV1().apply { availableApps = supports }) else null
        }

        /**
         * Returns the MMKV SongData only when its timestamp is positive and no older than
         * LAST_GOOD_META_TTL_MS. A stored string with no timestamp is deleted as legacy data,
         * while an expired entry is returned as null but left in place.
         */
        private fun getPlayerInfo(): SongData? {
            val ts = MMKVUtils.decodeLong("MEDIA_PLAYER_INFO_TS")
            if (ts <= 0) {
                val raw = MMKVUtils.decodeString("MEDIA_PLAYER_INFO")
                if (!raw.isNullOrEmpty()) {
                    if (LOG_DEBUG) mLogHooker?.d("$TAG_PREFIX${RequestContextHolder::class.java.simpleName}", "=meta_cache= getPlayerInfo: MMKV blePlayerInfo has no timestamp, treating as stale legacy data")
                    MMKVUtils.removeKey("MEDIA_PLAYER_INFO")
                }
                return null
            }
            val age = System.currentTimeMillis() - ts
            if (age > LAST_GOOD_META_TTL_MS) {
                if (LOG_DEBUG) mLogHooker?.d("$TAG_PREFIX${RequestContextHolder::class.java.simpleName}", "=meta_cache= getPlayerInfo: MMKV blePlayerInfo expired, ageMs=$age, ttl=$LAST_GOOD_META_TTL_MS")
                return null
            }
            val value = MMKVUtils.decodeString("MEDIA_PLAYER_INFO")
            return value?.let {
                // A malformed JSON string makes Gson throw, and that exception is not caught here.
                Gson().fromJson<SongData>(it, object : TypeToken<SongData>() {}.type)
            }
        }

        /**
         * Keeps only entries whose package is non-empty, installed and has a version name. The
         * current source is inserted at index 0 and the others are appended in source order; if
         * two entries shared the current source key, the later one would end up first.
         */
        private fun supportMusicAppList(androidContext: android.content.Context): ArrayList<Application.AppItem> {
            val supportsL = arrayListOf<Application.AppItem>()

            val musicAppList = CpHelper.musicSources()
            val curSource = CpHelper.getRawMusicSource()
            if (LOG_DEBUG) mLogHooker?.d("$TAG_PREFIX${RequestContextHolder::class.java.simpleName}", "curSource(raw):$curSource")
            for (musicApp in musicAppList) {
                // The continue inside the elvis expression skips entries with an empty package.
                val pkg = musicApp.second.takeIf { it.isNotEmpty() } ?: continue

                // 判断系统中是否已经安装

                if (!PmUtils.isAppInstalled(LibContextHolder.getContext(), pkg)) {
                    mLogHooker?.i("$TAG_PREFIX${RequestContextHolder::class.java.simpleName}", "support musicApp:$musicApp")
                    continue
                }

                val versionName = AppUtils.getVersionName(androidContext, pkg) ?: continue
                mLogHooker?.i("$TAG_PREFIX${RequestContextHolder::class.java.simpleName}", "support musicApp:$musicApp")
                val item = Application.AppItem()
                item.pkgName = pkg
                item.versionName = versionName
                item.versionCode = AppUtils.getVersionCode(androidContext, pkg).toInt()
                item.category = "MUSIC"
                if (curSource == musicApp.first) {
                    supportsL.add(0, item)
                } else {
                    supportsL.add(item)
                }
            }
            return supportsL
        }

        /**
         * Applies the same filtering and ordering as the music list, with category RADIO. In
         * addition, an installed app without a version name has its radio auth reset to false.
         */
        private fun supportRadioAppList(androidContext: android.content.Context): ArrayList<Application.AppItem> {
            val supportsL = arrayListOf<Application.AppItem>()
            val radioAppList = CpHelper.radioStationSources()
            val curSource = CpHelper.getRadioStationSource()
            if (LOG_DEBUG) mLogHooker?.d("$TAG_PREFIX${RequestContextHolder::class.java.simpleName}", "curRadioSource:$curSource")
            for (appPair in radioAppList) {
                if (appPair.second.isEmpty()) continue

                if (!PmUtils.isAppInstalled(LibContextHolder.getContext(), appPair.second)) {
                    if (LOG_DEBUG) mLogHooker?.d("$TAG_PREFIX${RequestContextHolder::class.java.simpleName}", "radioApp not installed:$appPair")
                    continue
                }

                val versionName = AppUtils.getVersionName(androidContext, appPair.second)
                if (versionName == null) {
                    //版本号为空标识没装这个 cp，恢复权限配置
                    RadioAuthHelper.setRadioCpAuth(appPair.second, false)
                    continue
                }

                if (LOG_DEBUG) mLogHooker?.d("$TAG_PREFIX${RequestContextHolder::class.java.simpleName}", "support radioApp:$appPair")
                val item = Application.AppItem()
                item.pkgName = appPair.second
                item.versionName = versionName
                item.versionCode = AppUtils.getVersionCode(androidContext, appPair.second).toInt()
                item.category = "RADIO"
                if (curSource == appPair.first) {
                    supportsL.add(0, item)
                } else {
                    supportsL.add(item)
                }
            }

            return supportsL
        }

        /**
         * Keeps the text before the first "|", so "abc|def|g" gives "abc". A string without a pipe
         * is returned whole, and null gives "".
         */
        private fun removeAfterPipe(input: String?): String =
            input?.split("|")?.firstOrNull().orEmpty()
    }
}
