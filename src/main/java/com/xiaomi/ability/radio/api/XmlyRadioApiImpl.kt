/*
 * Adapts a remote player control service to IRadioApi. It binds through ControlServiceConnector,
 * keeps the connected IXmControlApi in radioApi, and sends player commands as action strings with
 * Bundle parameters. Binding runs on a single-threaded coroutine scope: attemptToBindService
 * publishes a CompletableDeferred that a connect callback completes, then waits a bounded time for
 * it. A command that needs a connection before one exists can park a Runnable in
 * preExecuteRunnable, which the connect callback runs once after registering listeners. Some
 * commands call radioApi on the caller's thread; others dispatch to the work scope and call back
 * from there.
 */
package com.xiaomi.ability.radio.api

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException
import com.xiaomi.ability.radio.data.TrackData
import com.xiaomi.ability.radio.helper.RadioAuthHelper
import com.xiaomi.ability.radio.helper.XimalayaHelper
import com.xiaomi.ability.radio.utils.PmUtils
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.aiLogD
import com.xiaomi.aimiwear.sdk.base.log.aiLogE
import com.xiaomi.aimiwear.sdk.base.log.aiLogW
import com.ximalaya.ting.android.host.service.xmcontrolapi.Song
import com.ximalaya.ting.android.host.service.xmcontrolapi.ConnectCallback
import com.ximalaya.ting.android.host.service.xmcontrolapi.IXmControlApi
import com.ximalaya.ting.android.host.service.xmcontrolapi.EventListener
import com.ximalaya.ting.android.host.service.xmcontrolapi.ControlServiceConnector
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.withTimeout

/**
 * isAuthSuccess starts from the constructor value. onAuthSuccess and onServiceConnected set it
 * true; onServiceDisconnected, release and unBindRadioService set it false.
 */
class XmlyRadioApiImpl(
    val context: Context,
    onPlayInfoChange: (isPlaying: Boolean, trackId: String, radioId: String) -> Unit,
    onPlayStateChanged: (cpName: String, state: Int, songId: String, reason: String) -> Unit,
    internal val onError: ((cpName: String, errcode: Int?) -> Unit)? = null,
    private var isAuthSuccess: Boolean = false
) : BroadcastReceiver(), IRadioApi, ServiceConnection {

    /**
     * Holds a single pending action, so a later park overwrites an earlier one that has not run
     * yet. The connect callbacks drop it when policy is refused or initResult is null.
     */
    internal var preExecuteRunnable: Runnable? = null
    /**
     * Non-null only while attemptToBindService is waiting. When it is null, the callbacks' safe
     * calls to complete are skipped.
     */
    private var bindResultDeferred: CompletableDeferred<Boolean>? = null
    /**
     * isPause treats state 3 as paused and playState returns the raw value. The code shown in this
     * class only reads it.
     */
    internal var currentPlayState = 0
    private val xmEventChangeCallback =
        object : EventListener.Stub() {
            override fun onEvnet(
                eventName: String,
                bundle: Bundle,
            ) {
                when (eventName) {
                    "XM_API_EVENT_LIKE_STATE_CHANGED" -> {
                        // Sets the class loader before reading keys, so the Bundle from the other
                        // process can unmarshal its contents.
                        bundle.classLoader = Song::class.java.classLoader
                        if (LOG_DEBUG) {
                            aiLogD(TAG, "喜欢状态已更改 trackId=" + bundle.getLong("trackId") + " isLiked=" + bundle.getBoolean("trackIsLike"))
                        }
                    }

                    "XM_API_EVENT_PLAY_ERROR" -> {
                        bundle.classLoader = Song::class.java.classLoader
                        // Only two playErrorType values reach onError, each mapped to its own
                        // numeric code. Any other value is ignored.
                        val code = bundle.getString("playErrorType")
                        if ("mobileNetCannotPlay" == code) {
                            if (LOG_DEBUG) {
                                aiLogD(TAG, "无法在4G模式下播放")
                            }
                            onError?.invoke("com.ximalaya.ting.android", 11)
                        } else if ("noVip" == code) {
                            if (LOG_DEBUG) {
                                aiLogD(TAG, "无VIP权限")
                            }
                            onError?.invoke("com.ximalaya.ting.android", 6)
                        }
                    }

                    "XM_API_EVENT_PLAY_MODE_CHANGED" -> {
                        if (LOG_DEBUG) {
                            aiLogD(TAG, "播放模式已更改")
                        }
                        // A mode change is reported as not playing, with empty track and radio
                        // ids.
                        onPlayInfoChange.invoke(false, "", "")
                    }
                }
            }
        }
    /**
     * The status callback receives this instance along with both constructor lambdas.
     */
    private val xmPlayStatusChangeCallBack = XmlyRadioApiImplPlayStatusCallBack(onPlayStateChanged, this@XmlyRadioApiImpl, onPlayInfoChange)
    /**
     * Used by init for a bind without user prompts. Unlike xmlyConnectionCallback, it does not
     * call onError on a policy refusal, and it registers with
     * XmlyRadioApiImplConnectionQuietEvents.
     */
    private val xmlyConnectionCallbackQuiet =
        object : ConnectCallback {
            override fun onControlConnected(
                controlApi: IXmControlApi?,
                initResult: Bundle?,
            ) {
                try {
                    // On refusal the parked action is dropped, so it cannot run on a later
                    // connection, and the waiter gets false.
                    if (XimalayaHelper.isPolicyNotAgreed(controlApi, initResult)) {
                        aiLogW(TAG, "用户未同意隐私协议")

                        preExecuteRunnable = null
                        bindResultDeferred?.complete(false)
                        return
                    }
                    // radioApi is stored and auth is marked before the initResult null check. A
                    // connection without an init bundle therefore leaves radioApi set while the
                    // waiter gets false.
                    this@XmlyRadioApiImpl.radioApi = controlApi
                    onAuthSuccess()
                    if (LOG_DEBUG) {
                        aiLogD(TAG, "initResult: $controlApi")
                    }
                    if (initResult == null) {
                        aiLogW(TAG, "无法初始化API实例")
                        preExecuteRunnable = null
                        bindResultDeferred?.complete(false)
                        return
                    }
                    // Listeners are registered before the deferred completes and the parked action
                    // runs, so that action already sees status events.
                    this@XmlyRadioApiImpl.radioApi?.registerPlayerStatusListener(this@XmlyRadioApiImpl.xmPlayStatusChangeCallBack)
                    this@XmlyRadioApiImpl.radioApi?.registerEventListener(XmlyRadioApiImplConnectionQuietEvents(), this@XmlyRadioApiImpl.xmEventChangeCallback)
                    RadioAuthHelper.setRadioCpAuth("com.ximalaya.ting.android", true)
                    bindResultDeferred?.complete(true)
                    // The field is copied and cleared before running, so the action runs once. If
                    // it parks a new action, that one survives.
                    val pending = preExecuteRunnable
                    preExecuteRunnable = null
                    pending?.run()
                } catch (e: RemoteException) {
                    aiLogE(TAG, "连接器初始化失败", e)
                }
            }

            override fun onControlDisConnected() {
                this@XmlyRadioApiImpl.radioApi = null
            }
        }
    /**
     * Used by bindRadioService and doAuthQuest; it reports a policy refusal through onError with
     * its own code.
     */
    val xmlyConnectionCallback =
        object : ConnectCallback {
            override fun onControlConnected(
                controlApi: IXmControlApi?,
                initResult: Bundle?,
            ) {
                try {
                    if (XimalayaHelper.isPolicyNotAgreed(controlApi, initResult)) {
                        aiLogW(TAG, "用户未同意隐私协议")
                        onError?.invoke("com.ximalaya.ting.android", 4)
                        preExecuteRunnable = null
                        bindResultDeferred?.complete(false)
                        return
                    }
                    this@XmlyRadioApiImpl.radioApi = controlApi
                    onAuthSuccess()
                    if (LOG_DEBUG) {
                        aiLogD(TAG, "initResult: $controlApi")
                    }
                    if (initResult == null) {
                        aiLogW(TAG, "无法初始化API实例")
                        preExecuteRunnable = null
                        bindResultDeferred?.complete(false)
                        return
                    }
                    this@XmlyRadioApiImpl.radioApi?.registerPlayerStatusListener(this@XmlyRadioApiImpl.xmPlayStatusChangeCallBack)
                    this@XmlyRadioApiImpl.radioApi?.registerEventListener(XmlyRadioApiImplConnectionEvents(), this@XmlyRadioApiImpl.xmEventChangeCallback)
                    RadioAuthHelper.setRadioCpAuth("com.ximalaya.ting.android", true)
                    bindResultDeferred?.complete(true)
                    val pending = preExecuteRunnable
                    preExecuteRunnable = null
                    pending?.run()
                } catch (e: RemoteException) {
                    aiLogE(TAG, "连接器初始化失败", e)
                    // Completing false here returns the waiter at once instead of leaving it to
                    // wait out the timeout.
                    bindResultDeferred?.complete(false)
                }
            }

            override fun onControlDisConnected() {
                this@XmlyRadioApiImpl.radioApi = null
            }
        }

    /**
     * Null until a connect callback stores it. Disconnect, release and unBindRadioService clear
     * it. Every command turns null into a null result.
     */
    internal var radioApi: IXmControlApi? = null
    /**
     * Launched blocks run one at a time on one dedicated thread, interleaving only where they
     * suspend. Uncaught exceptions are logged by the handler.
     */
    private val workScope: CoroutineScope = CoroutineScope(
        newSingleThreadContext(TAG) + CoroutineExceptionHandler { _, throwable ->
            aiLogE(TAG, "Caught by Handler", throwable)
        }
    )

    /**
     * Blocking call on the caller's thread. Returns null when not connected.
     */
    override fun execute(
        action: String,
        params: Bundle?,
    ): Bundle? = radioApi?.execute(action, params)

    override fun execute(
        action: String,
        params: Bundle?,
        callback: (result: Bundle?) -> Unit,
    ) {
        if (LOG_DEBUG) {
            aiLogD(TAG, "execute with callback: $action")
        }
        // Moves the blocking call to the work thread, so the callback also runs there, receiving
        // null when not connected.
        workScope.launch {
            callback(execute(action, params))
        }
    }

    override fun addToFavourite(
        mid: String,
        callback: (result: Boolean, code: Int, msg: String) -> Unit,
    ) {
        val params =
            Bundle().apply {
                // mid must parse as a Long. Otherwise toLong throws NumberFormatException on the
                // calling thread before anything is dispatched.
                putLong("trackId", mid.toString().toLong())
            }
        if (LOG_DEBUG) {
            aiLogD(TAG, "addToFavourite called, trackId: $mid")
        }
        executeAsync("addToFavourite", params) { result ->
            val success = XimalayaHelper.isExecuteOK(result)
            callback(success, XimalayaHelper.executeCode(result), XimalayaHelper.getExecuteMessage(context, result))
        }
    }

    // Binds the control service and waits until the connection callback completes the deferred.
    suspend fun attemptToBindService(quiet: Boolean): Boolean {
        if (LOG_DEBUG) {
            aiLogD(TAG, "attemptToBindService")
        }
        // A newer call replaces the field, so callbacks complete only the latest waiter.
        val deferred = CompletableDeferred<Boolean>()
        bindResultDeferred = deferred
        return try {
            ControlServiceConnector.getInstance().connect(context, if (quiet) xmlyConnectionCallbackQuiet else xmlyConnectionCallback)
            // Waits up to BIND_TIMEOUT_MS (2,000 ms). A callback arriving at 2,500 ms finds the
            // field already null and completes nothing, but still stores radioApi and runs any
            // parked action.
            withTimeout(BIND_TIMEOUT_MS) { deferred.await() }
        } catch (e: TimeoutCancellationException) {
            aiLogW(TAG, "绑定喜马拉雅服务超时")
            // Cancels the deferred so nothing completes it after the timeout.
            deferred.cancel()
            false
        } finally {
            // Clears the field on every exit path, so late callbacks skip completion.
            bindResultDeferred = null
        }
    }

    /**
     * Binds with the prompting callback only when the package is installed; otherwise it only
     * logs.
     */
    override fun bindRadioService(context: Context) {
        if (PmUtils.isAppInstalled(context, "com.ximalaya.ting.android")) {
            bindRadioServiceImpl(false)
        } else {
            aiLogW(TAG, "喜马拉雅电台绑定失败，请检查是否安装")
        }
    }

    /**
     * Fire-and-forget: the bind result is discarded, and callers learn of success only through
     * radioApi becoming non-null.
     */
    fun bindRadioServiceImpl(quiet: Boolean) {
        if (LOG_DEBUG) {
            aiLogD(TAG, "bindRadioServiceImpl")
        }
        workScope.launch {
            attemptToBindService(quiet)
        }
    }

    /**
     * When connected, the callback gets the ids copied into a new list, or an empty list if the
     * result has no ids. When not connected, the request is parked and a bind is started, so the
     * callback waits for the connection.
     */
    override fun curPlayList(callback: (songIds: ArrayList<String>) -> Unit) {
        val runnable =
            Runnable {
                radioApi?.executeAsync("getSongList", null) { result ->
                    result.getStringArrayList("ids")?.let { ids ->
                        ArrayList<String>().apply { addAll(ids) }
                    }?.let { callback(it) } ?: callback(arrayListOf())
                }
            }
        if (radioApi != null) {
            runnable.run()
        } else {
            preExecuteRunnable = runnable
            bindRadioService(context)
        }
    }

    /**
     * Returns SEQUENCE when not connected. Codes 0 and 1, and any unknown code, read as SINGLE.
     * With setPlayMode, SEQUENCE writes 2 and reads back as SEQUENCE, while an unrecognised name
     * writes 0 and reads back as SINGLE.
     */
    override fun curPlayMode(): String {
        val result = execute("getPlayMode", null) ?: return "SEQUENCE"
        val type = result.getInt("playMode")
        return when (type) {
            0, 1 -> "SINGLE"
            2 -> "SEQUENCE"
            3 -> "LIST"
            4 -> "RANDOM"
            else -> "SINGLE"
        }
    }

    override fun curSong(
        isFore: Boolean,
        callback: (song: TrackData?) -> Unit,
    ) {
        if (LOG_DEBUG) {
            aiLogD(TAG, "curSong called")
        }
        // Synchronous call on the caller's thread. When not connected, parseSongData receives
        // null.
        val currentSong = radioApi?.execute("getCurrentSong", null)
        callback(XimalayaHelper.parseSongData(currentSong))
    }

    override fun curTime(): Long {
        val result = radioApi?.execute("getCurrentTime", null)
        // Gives 0 when not connected or when the key is absent.
        val currentTime = result?.getLong("currentTime") ?: 0L
        if (LOG_DEBUG) {
            aiLogD(TAG, "curTime: $currentTime")
        }
        return currentTime
    }

    override fun doAuthQuest(
        context: Context,
        callback: (result: Boolean) -> Unit,
    ) {
        // Opens the app first, then binds with the prompting callback. The callback gets true only
        // if listeners were registered within the timeout.
        XimalayaHelper.launchXimalaya(context, onError = onError)
        // Guards the callback so it fires at most once for this request.
        val hasInvoked = AtomicBoolean(false)
        workScope.launch {
            val bound = attemptToBindService(false)
            if (hasInvoked.compareAndSet(false, true)) {
                callback(bound)
            }
        }
    }

    override fun executeAsync(
        action: String,
        params: Bundle?,
        callback: (result: Bundle?) -> Unit,
    ) {
        if (LOG_DEBUG) {
            aiLogD(TAG, "executeAsync: $action")
        }
        // Launches a coroutine that calls the callback overload, which launches again. The
        // callback therefore runs on the work thread after two dispatches, in order with other
        // queued work.
        workScope.launch {
            execute(action, params) { result ->
                if (LOG_DEBUG) {
                    aiLogD(TAG, "executeAsync result: ${result?.keySet()?.joinToString(",")}")
                }
                callback(result)
            }
        }
    }

    override fun init(context: Context) {
        if (LOG_DEBUG) {
            aiLogD(TAG, "喜马拉雅电台初始化连接")
        }
        // Binds quietly only when authorisation was recorded earlier. No install check is made
        // here.
        if (RadioAuthHelper.isRadioCpAuthed("com.ximalaya.ting.android")) {
            bindRadioServiceImpl(true)
        }
    }

    override fun isAuthSuccess(): Boolean = isAuthSuccess

    override fun isPause(): Boolean = currentPlayState == 3

    override fun isPlaying(): Boolean {
        // False when not connected, and false when the result lacks the key.
        val result = radioApi?.execute("isPlaying", null) ?: return false
        val playing = result.getBoolean("isPlaying", false)
        if (LOG_DEBUG) {
            aiLogD(TAG, "isPlaying: $playing")
        }
        return playing
    }

    /**
     * Both connect callbacks call this before the initResult check, so the auth flags are set even
     * when the bind then reports false.
     */
    fun onAuthSuccess() {
        isAuthSuccess = true
        RadioAuthHelper.setRadioCpAuth("com.ximalaya.ting.android", true)
        RadioAuthHelper.setRadioSource(4)
        if (LOG_DEBUG) {
            aiLogD(TAG, "onAuthSuccess")
        }
    }

    /**
     * Forwards to the constructor lambda when one was given.
     */
    override fun onError(
        cp: String,
        code: Int?,
    ) {
        if (LOG_DEBUG) {
            aiLogD(TAG, "onError: cp=$cp, code=$code")
        }
        onError?.invoke(cp, code)
    }

    /**
     * Only logs; it takes no action on the intent.
     */
    override fun onReceive(
        context: Context?,
        intent: Intent?,
    ) {
        if (LOG_DEBUG) {
            aiLogD(TAG, "onReceive: $intent")
        }
    }

    /**
     * Sets only the auth flag. radioApi is assigned solely by the connect callbacks.
     */
    override fun onServiceConnected(
        name: ComponentName?,
        service: IBinder?,
    ) {
        if (LOG_DEBUG) {
            aiLogD(TAG, "[XMLY] SERVICE CONNECTED")
        }
        isAuthSuccess = true
    }

    /**
     * Clears the API and auth flag. seekBack and seekForward also call this after a thrown
     * exception.
     */
    override fun onServiceDisconnected(name: ComponentName?) {
        if (LOG_DEBUG) {
            aiLogD(TAG, "[XMLY] SERVICE DISCONNECTED")
        }
        radioApi = null
        isAuthSuccess = false
    }

    /**
     * The callback runs on the work thread, with isExecuteOK applied to a result that is null when
     * not connected.
     */
    override fun pause(callback: ((result: Boolean) -> Unit)?) {
        if (LOG_DEBUG) {
            aiLogD(TAG, "pause called")
        }
        execute("pause", null) { result ->
            callback?.invoke(XimalayaHelper.isExecuteOK(result))
        }
    }

    override fun play(callback: ((result: Boolean) -> Unit)?) {
        if (LOG_DEBUG) {
            aiLogD(TAG, "play called")
        }
        // Sends the same action as resume.
        execute("play", null) { result ->
            callback?.invoke(XimalayaHelper.isExecuteOK(result))
        }
    }

    override fun playFavouriteList(
        index: Int,
        type: String,
        callback: (result: Boolean, code: Int, msg: String) -> Unit,
    ) {
        if (LOG_DEBUG) {
            aiLogD(TAG, "playFavouriteList called, index: $index, type: $type")
        }
        // index is sent as startPosition.
        val params =
            Bundle().apply {
                putInt("startPosition", index)
            }
        execute("playLikeSound", params) { result ->
            callback(XimalayaHelper.isExecuteOK(result), XimalayaHelper.executeCode(result), XimalayaHelper.getExecuteMessage(context, result))
        }
    }

    override fun playListAtIndex(
        ids: ArrayList<String>,
        index: Int,
        callback: (result: Boolean, code: Int, msg: String) -> Unit,
    ) {
        if (LOG_DEBUG) {
            aiLogD(TAG, "playListAtIndex called, ids: $ids, index: $index")
        }
        val params = Bundle()
        // Joins ids with commas: ["12","34"] becomes "12,34". The play page opens on the calling
        // thread before the command is dispatched.
        val soundList = ids.joinToString(",")
        XimalayaHelper.openPlayPage(context, soundList)
        params.putString("soundList", soundList)
        params.putInt("playIndex", index)
        executeAsync("playSongList", params) { result ->
            val resultSuccess = XimalayaHelper.isExecuteOK(result)
            callback(resultSuccess, XimalayaHelper.executeCode(result), XimalayaHelper.getExecuteMessage(context, result))
        }
    }

    override fun playNext(callback: ((result: Boolean) -> Unit)?) {
        // Two synchronous calls. A missing connection or a false hasNext gives false without
        // sending playNext.
        val hasNextResult = radioApi?.execute("hasNext", null)
        val hasNext = hasNextResult?.getBoolean("hasNext") ?: false
        if (hasNext) {
            val result = radioApi?.execute("playNext", null)
            callback?.invoke(XimalayaHelper.isExecuteOK(result))
        } else {
            aiLogW(TAG, "没有下一首")
            callback?.invoke(false)
        }
    }

    override fun playPre(callback: ((result: Boolean) -> Unit)?) {
        // Same pattern as playNext: hasPre gates playPre, and either a missing connection or false
        // gives false.
        val result = radioApi?.execute("hasPre", null)
        val hasPre = result?.getBoolean("hasPre") ?: false
        if (hasPre) {
            val result = radioApi?.execute("playPre", null)
            callback?.invoke(XimalayaHelper.isExecuteOK(result))
        } else {
            aiLogW(TAG, "没有上一首")
            callback?.invoke(false)
        }
    }

    override fun playState(): Int = currentPlayState

    /**
     * Clears the stored API and auth flag, so later commands return null results until the next
     * bind.
     */
    override fun release() {
        if (LOG_DEBUG) {
            aiLogD(TAG, "release")
        }
        radioApi = null
        isAuthSuccess = false
    }

    override fun removeFromFavourite(
        mid: String,
        callback: (result: Boolean, code: Int, msg: String) -> Unit,
    ) {
        val params =
            Bundle().apply {
                putLong("trackId", mid.toString().toLong())
            }
        if (LOG_DEBUG) {
            aiLogD(TAG, "removeFromFavourite called, trackId: $mid")
        }
        // Sends removeFavourite as the action name, not a mirror of addToFavourite's name.
        executeAsync("removeFavourite", params) { result ->
            val success = XimalayaHelper.isExecuteOK(result)
            callback(success, XimalayaHelper.executeCode(result), XimalayaHelper.getExecuteMessage(context, result))
        }
    }

    override fun resume(callback: ((result: Boolean) -> Unit)?) {
        if (LOG_DEBUG) {
            aiLogD(TAG, "resume called")
        }
        // Shares the play action with play.
        execute("play", null) { result ->
            callback?.invoke(XimalayaHelper.isExecuteOK(result))
        }
    }

    override fun seekBack(
        offsetMs: Long,
        callback: ((result: Boolean, code: Int, msg: String) -> Unit)?,
    ) {
        if (LOG_DEBUG) {
            aiLogD(TAG, "seekBack called, offset: $offsetMs")
        }
        // Target is the current time minus the offset, floored at 0. At 5,000 ms, an offset of
        // 15,000 seeks to 0 and an offset of 3,000 seeks to 2,000.
        var currentTime = curTime()
        val params =
            Bundle().apply {
                currentTime = if (currentTime - offsetMs > 0) currentTime - offsetMs else 0L
                putInt("position", currentTime.toInt())
            }
        if (LOG_DEBUG) {
            aiLogD(TAG, "seekBack executing, target: $currentTime")
        }
        // Success means seekTo returned without throwing. A thrown exception reports code -1 and
        // clears the connection state through onServiceDisconnected.
        runCatching {
            radioApi?.execute("seekTo", params)
            callback?.invoke(true, 0, "")
        }.onFailure { e ->
            if (LOG_DEBUG) {
                aiLogD(TAG, "seekBack executing, error")
            }
            callback?.invoke(false, -1, e.message ?: "seekBack error")
            onServiceDisconnected(null)
        }
    }

    override fun seekForward(
        offsetMs: Long,
        callback: ((result: Boolean, code: Int, msg: String) -> Unit)?,
    ) {
        if (LOG_DEBUG) {
            aiLogD(TAG, "seekForward called, offset: $offsetMs")
        }
        // Target is the current time plus the offset, capped at the total. At 60,000 of 90,000, an
        // offset of 40,000 seeks to 90,000. When not connected, both reads are 0, so the target is
        // 0.
        var currentTime = curTime()
        val totalTime = totalTime()
        val params =
            Bundle().apply {
                currentTime = if (currentTime + offsetMs < totalTime) currentTime + offsetMs else totalTime
                putInt("position", currentTime.toInt())
            }
        if (LOG_DEBUG) {
            aiLogD(TAG, "seekForward executing, target: $currentTime")
        }
        // Same outcome handling as seekBack: no exception reports true with code 0, and an
        // exception reports -1 and clears the connection state.
        runCatching {
            radioApi?.execute("seekTo", params)
            callback?.invoke(true, 0, "")
        }.onFailure { e ->
            if (LOG_DEBUG) {
                aiLogD(TAG, "seekForward executing, error")
            }
            callback?.invoke(false, -1, e.message ?: "seekForward error")
            onServiceDisconnected(null)
        }
    }

    override fun setPlayMode(
        playMode: String,
        callback: ((result: Boolean, code: Int, msg: String) -> Unit)?,
    ) {
        // Names map to codes 1 to 4; any other name sends 0.
        val params =
            Bundle().apply {
                putInt(
                    "playMode",
                    when (playMode) {
                        "SINGLE" -> 1
                        "SEQUENCE" -> 2
                        "LIST" -> 3
                        "RANDOM" -> 4
                        else -> 0
                    },
                )
            }
        if (LOG_DEBUG) {
            aiLogD(TAG, "setPlayMode called, mode: $playMode")
        }
        // Synchronous on the caller's thread, as are stop and setPlayMode's callback.
        val result = radioApi?.execute("setPlayMode", params)
        callback?.invoke(XimalayaHelper.isExecuteOK(result), XimalayaHelper.executeCode(result), XimalayaHelper.getExecuteMessage(context, result))
    }

    override fun stop(callback: ((result: Boolean) -> Unit)?) {
        if (LOG_DEBUG) {
            aiLogD(TAG, "stop called")
        }
        // The callback runs on the caller's thread, with isExecuteOK applied to a result that is
        // null when not connected.
        val result = radioApi?.execute("stop", null)
        callback?.invoke(XimalayaHelper.isExecuteOK(result))
    }

    override fun totalTime(): Long {
        val result = radioApi?.execute("getTotalTime", null)
        // Gives 0 when not connected or the key is absent. seekForward uses this value as its
        // upper bound.
        val totalTime = result?.getLong("totalTime") ?: 0L
        if (LOG_DEBUG) {
            aiLogD(TAG, "totalTime: $totalTime")
        }
        return totalTime
    }

    /**
     * Clears the same state as release; the context parameter is not read.
     */
    override fun unBindRadioService(context: Context) {
        radioApi = null
        isAuthSuccess = false
        if (LOG_DEBUG) {
            aiLogD(TAG, "unBindRadioService")
        }
    }

    companion object {
        const val TAG: String = "XmlyRadioApi"
        /**
         * Upper bound in milliseconds that attemptToBindService waits for a connect callback.
         */
        private const val BIND_TIMEOUT_MS = 2_000L
    }
}
