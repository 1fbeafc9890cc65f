/*
 * Drives an external music app (package CP) through its bound service. bindMusicService checks
 * that the app is installed, binds on a single-thread coroutine scope and, once connected, asks
 * for a service token; work queued before authorisation runs when onAuthSuccess fires. Actions are
 * sent either synchronously through execute or through executeAsync, which passes the service
 * token and a callback adapter. handleExecuteResult clears the token and auth state on codes 401
 * and 403. startProgressListen polls the play state every second and reports changes and progress
 * through the constructor callbacks until the state reads 0.
 */
package com.xiaomi.ability.music.api

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import com.netease.cloudmusic.third.api.contract.ICMApi
import com.xiaomi.ability.music.data.SongData
import com.xiaomi.ability.music.helper.MusicAuthHelper
import com.xiaomi.ability.music.utils.LiteJsonUtils
import com.xiaomi.ability.music.utils.PmUtils
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogW
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * NetEase Cloud Music through its third-party service: binds to the app's service, gets a service
 * token, then sends the playback actions with it; progress is polled while a list plays.
 */
class NetEaseApiImpl(
    val context: Context,
    private val onPlayInfoChange: (Boolean, String, String, Long, Long) -> Unit,
    private val onPlayStateChanged: (String, Int, String, String) -> Unit,
    val onError: ((String, Int) -> Unit)?,
) : IMusicApi, ServiceConnection {

    companion object {
        private const val TAG = "NetEaseApi"
        /**
         * Used for the install check, for the persisted auth flag and as the source name in every
         * error report.
         */
        private const val CP = "com.netease.cloudmusic"
    }

    /**
     * Null until the service connects; it is cleared on disconnect, on unbind and when an async
     * call throws.
     */
    var cmApi: ICMApi? = null
    var serviceToken: String? = null
    var serviceTokenExpireTime: Long = 0L
    /**
     * Work waiting for authorisation, run once by onAuthSuccess and cleared when the app is not
     * installed.
     */
    var preExecuteRunnable: Runnable? = null
    var currentPlaySongId: String? = null
    /**
     * Set by playListAtIndex to the id at the requested index, or null when the index is out of
     * range.
     */
    var playResultSongId: String? = null

    /**
     * On the JVM the property getter would clash with the isAuthSuccess() override below, so it is
     * renamed.
     */
    @get:JvmName("authSuccessFlag")
    var isAuthSuccess: Boolean = false
        private set

    private var bindDeferred: CompletableDeferred<Boolean>? = null
    private var progressJob: Job? = null
    private var playStatusJob: Job? = null
    /**
     * Starts at -1 so the first poll counts as a change, unless the service itself returns -1.
     */
    private var lastPlayState = -1
    /**
     * Every launched job runs on one dedicated thread, and SupervisorJob keeps one failed job from
     * cancelling the others.
     */
    private val workScope = CoroutineScope(newSingleThreadContext(TAG) + SupervisorJob() + SpecialExceptionHandler(this))

    // ---- results

    fun isExecuteOk(bundle: Bundle?): Boolean = bundle != null && bundle.getInt("code", -1) == 0
    fun executeCode(bundle: Bundle?): Int = bundle?.getInt("code", -1) ?: -1
    fun executeMessage(bundle: Bundle?): String = bundle?.getString("msg") ?: ""

    /** Passes the result on; an expired token or a lost authorisation is reported first. */
    fun handleExecuteResult(action: String?, ret: Bundle?): Bundle? {
        // Codes 401 and 403 clear the token, drop the auth flag and persist it as revoked, then
        // report code 2. Code 402 only reports code 3, and other codes change nothing.
        when (executeCode(ret)) {
            401, 403 -> {
                serviceToken = null
                isAuthSuccess = false
                MusicAuthHelper.setMusicCpAuth(CP, false)
                onError?.invoke(CP, 2)
            }
            402 -> onError?.invoke(CP, 3)
        }
        // The result is returned unchanged, null included; a null is only logged.
        if (ret == null) mLogHooker?.i(TAG_PREFIX + TAG, "$action: no result")
        return ret
    }

    // ---- binding and token

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // A null binder gives a null interface, so the waiting bind completes with false.
        cmApi = ICMApi.Stub.asInterface(service)
        bindDeferred?.complete(cmApi != null)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        cmApi = null
    }

    /**
     * Returns true at once if the service is already connected. Each attempt installs a new
     * deferred, and a bindService that returns false or throws fails right away. Otherwise it
     * waits at most 1000 ms for onServiceConnected and treats a timeout as false.
     */
    suspend fun attemptToBindService(intent: Intent, count: Int): Boolean {
        if (cmApi != null) return true
        val deferred = CompletableDeferred<Boolean>()
        bindDeferred = deferred
        val started = runCatching { context.bindService(intent, this, Context.BIND_AUTO_CREATE) }.getOrDefault(false)
        if (!started) return false
        return withTimeoutOrNull(1000L) { deferred.await() } ?: false
    }

    /**
     * If the app is missing, pending work is dropped and code 1 is reported without binding.
     * Otherwise the bind runs on workScope and a token is requested only when the bind succeeds.
     */
    override fun bindMusicService(context: Context) {
        if (!PmUtils.isAppInstalled(context, CP)) {
            aiLogW(TAG, "网易云音乐未安装")
            preExecuteRunnable = null
            onError?.invoke(CP, 1)
            return
        }
        workScope.launch {
            bindMusicApiServiceImpl(context) { bound ->
                BindMusicServiceCallback(this@NetEaseApiImpl)(bound)
                if (bound) requestServiceToken(null)
            }
        }
    }

    /**
     * Unbinds only while connected and swallows unbind errors; cmApi is cleared in every case.
     */
    override fun unBindMusicService(context: Context) {
        if (cmApi != null) runCatching { context.unbindService(this) }
        cmApi = null
    }

    fun requestServiceToken(handleReturn: ((Boolean) -> Unit)?) {
        // Any exception thrown by the token task is reported to handleReturn as false.
        runCatching { RequestServiceTokenTask(this, handleReturn).run() }.onFailure { handleReturn?.invoke(false) }
    }

    /**
     * The pending work is taken and cleared under the lock but run outside it, so it runs once and
     * does not hold the monitor.
     */
    fun onAuthSuccess() {
        isAuthSuccess = true
        MusicAuthHelper.setMusicCpAuth(CP, true)
        val pending = synchronized(this) { preExecuteRunnable.also { preExecuteRunnable = null } }
        pending?.run()
    }

    /**
     * Chains new work after existing work: queuing A and then B yields one runnable that runs A,
     * then B.
     */
    fun addPreExecute(runnable: Runnable) = synchronized(this) {
        val previous = preExecuteRunnable
        preExecuteRunnable = if (previous == null) runnable else Runnable { previous.run(); runnable.run() }
    }

    override fun isAuthSuccess(): Boolean = isAuthSuccess

    /**
     * Answers true at once only when the service is connected and authorised; otherwise the
     * callback waits in the pre-execute queue while a bind starts.
     */
    override fun doAuthQuest(context: Context, callback: (Boolean) -> Unit) {
        if (cmApi != null && isAuthSuccess) {
            callback(true)
            return
        }
        addPreExecute(DoAuthQuestLambda6Runnable(callback, this))
        bindMusicService(context)
    }

    /**
     * Only local state changes: the token and auth flag are cleared, the revocation is persisted
     * and the service is unbound.
     */
    override fun revokeAuth(context: Context) {
        isAuthSuccess = false
        serviceToken = null
        MusicAuthHelper.setMusicCpAuth(CP, false)
        unBindMusicService(context)
    }

    // ---- actions

    override fun execute(action: String, params: Bundle?): Bundle? =
        runCatching { cmApi?.execute(action, params ?: Bundle()) }.getOrNull()

    /**
     * A non-Bundle result still calls back, with an empty Bundle.
     */
    override fun execute(action: String, params: Bundle?, callback: (Bundle) -> Unit) =
        executeAny(action, params) { (it as? Bundle)?.let(callback) ?: callback(Bundle()) }

    /**
     * Both overloads take a one-argument function type, which has the same erased signature on the
     * JVM, so this one needs a different JVM name.
     */
    @JvmName("executeWithAny")
    fun execute(action: String, params: Bundle?, callback: (Any?) -> Unit) = executeAny(action, params, callback)

    private fun executeAny(action: String, params: Bundle?, callback: (Any?) -> Unit) {
        workScope.launch { executeCoroutineBody(this, action, params, callback) }
    }

    override fun executeAsync(action: String, params: Bundle?, callback: (Bundle) -> Unit) =
        executeAsyncAny(action, params) { callback((it as? Bundle) ?: Bundle()) }

    @JvmName("executeAsyncWithAny")
    fun executeAsync(action: String, params: Bundle?, callback: (Any?) -> Unit) = executeAsyncAny(action, params, callback)

    /**
     * Moves the call onto workScope so callers never block on the service.
     */
    private fun executeAsyncAny(action: String, params: Bundle?, callback: (Any?) -> Unit) {
        workScope.launch { executeAsyncCoroutineBody(action, params, callback) }
    }

    /**
     * A missing token is sent as an empty string. Any throwable is treated as a lost connection:
     * cmApi is cleared and the callback gets null.
     */
    fun executeAsyncImpl(action: String, params: Bundle?, callback: (Any?) -> Unit) {
        try {
            cmApi?.executeAsync(action, serviceToken ?: "", params ?: Bundle(), ExecuteAsyncImplCallback(callback, this, action))
        } catch (e: Throwable) {
            onServiceDisconnected(null)
            callback(null)
        }
    }

    /** Polls the play state and position every second while a list plays; a stop ends it. */
    fun startProgressListen() {
        // Cancels earlier jobs so that only one poll loop and one status check run at a time.
        progressJob?.cancel()
        playStatusJob?.cancel()
        playStatusJob = workScope.launch { PlayStatusCheck(this@NetEaseApiImpl).check() }
        progressJob = workScope.launch {
            // Each pass reads the state; on a change it fetches the current song and reports the
            // new state, and it always reports play info. For example, readings 1, 1, 2, 0 report
            // changes at 1, 2 and 0, then the loop exits.
            while (isActive) {
                val state = playState()
                if (state != lastPlayState) {
                    lastPlayState = state
                    curSong(false, OnEventSongCallback(this@NetEaseApiImpl))
                    onPlayStateChanged(CP, state, "", currentPlaySongId ?: "")
                }
                onPlayInfoChange(isPlaying(), "", currentPlaySongId ?: "", totalTime(), curTime())
                if (state == 0) break
                delay(1000L)
            }
        }
    }

    /**
     * Each control maps to one service action name, with its own callback adapter interpreting the
     * result.
     */
    override fun play(callback: ((Boolean) -> Unit)?) = executeAsync("play", null, PlayCallback(callback, this))
    override fun pause(callback: ((Boolean) -> Unit)?) = executeAsync("pause", null, PauseCallback(callback, this))
    override fun resume(callback: ((Boolean) -> Unit)?) = executeAsync("resume", null, ResumeCallback(callback, this))
    override fun stop(callback: ((Boolean) -> Unit)?) = executeAsync("stop", null, StopCallback(callback, this))
    override fun playPre(callback: ((Boolean) -> Unit)?) = executeAsync("playPrev", null, PlayPreCallback(callback, this))
    override fun playNext(callback: ((Boolean) -> Unit)?) = executeAsync("playNext", null, PlayNextCallback(callback, this))

    override fun curSong(isFore: Boolean, callback: (SongData?) -> Unit) {
        // The song comes from the JSON string under "data"; a missing result or key gives null.
        executeAsync("getCurrentSong", null) { ret: Any? ->
            val data = (ret as? Bundle)?.getString("data")
            val song = data?.let { LiteJsonUtils.parseObject<SongData>(it, SongData::class.java) }
            callback(song)
        }
    }

    /**
     * Sends the ids and index as one JSON string under "data".
     */
    override fun playListAtIndex(ids: ArrayList<String>, index: Int, dialogId: String, callback: (Boolean, Int, String) -> Unit) {
        val params = Bundle().apply {
            putString("data", LiteJsonUtils.toJson(mapOf("ids" to ids, "index" to index)))
        }
        playResultSongId = ids.getOrNull(index)
        executeAsync("playSongList", params, PlayListAtIndexCallback(this) { ok, code, msg -> callback(ok, code, msg ?: "") })
    }

    /**
     * Reads 0 when the service is unavailable, and 0 also ends the progress loop. State 1 counts
     * as playing and 2 as paused.
     */
    override fun playState(): Int = execute("getPlayState", null)?.getInt("data") ?: 0
    override fun isPlaying(): Boolean = playState() == 1
    override fun isPause(): Boolean = playState() == 2

    override fun curPlayList(callback: (playList: ArrayList<String>) -> Unit) =
        executeAsync("getPlayList", null, CurPlayListCallback(this) { callback(it ?: arrayListOf()) })

    /**
     * Falls back to "LIST" when the service gives no answer.
     */
    override fun curPlayMode(): String = execute("getPlayMode", null)?.getString("data") ?: "LIST"

    override fun setPlayMode(playMode: String, callback: ((Boolean, code: Int, msg: String) -> Unit)?) =
        executeAsync("setPlayMode", Bundle().apply { putString("data", playMode) },
            SetPlayModeCallback({ ok, code, msg -> callback?.invoke(ok, code, msg ?: "") }, this))

    override fun seekForward(offsetMs: Long, callback: ((Boolean, code: Int, msg: String) -> Unit)?) =
        executeAsync("seekForward", Bundle().apply { putLong("data", offsetMs) },
            SeekForwardCallback({ ok, code, msg -> callback?.invoke(ok, code, msg ?: "") }, this))

    override fun seekBack(offsetMs: Long, callback: ((Boolean, code: Int, msg: String) -> Unit)?) =
        executeAsync("seekBack", Bundle().apply { putLong("data", offsetMs) },
            SeekBackCallback({ ok, code, msg -> callback?.invoke(ok, code, msg ?: "") }, this))

    /**
     * A null code is reported as -1.
     */
    override fun onError(cp: String, code: Int?) {
        onError?.invoke(cp, code ?: -1)
    }

    /**
     * Both times read 0 when the service is unavailable.
     */
    override fun curTime(): Long = execute("getCurrentTime", null)?.getLong("data") ?: 0L
    override fun totalTime(): Long = execute("getDuration", null)?.getLong("data") ?: 0L

    override fun addToFavourite(mid: String, callback: (Boolean, Int, String) -> Unit) =
        executeAsync("addToFavourite", Bundle().apply { putString("data", mid) },
            AddToFavouriteCallback({ ok, code, msg -> callback(ok, code, msg ?: "") }, this))

    override fun removeFromFavourite(mid: String, callback: (Boolean, Int, String) -> Unit) =
        executeAsync("removeFromFavourite", Bundle().apply { putString("data", mid) },
            RemoveFromFavouriteCallback({ ok, code, msg -> callback(ok, code, msg ?: "") }, this))

    /**
     * The favourite list type and index travel together as one JSON string.
     */
    override fun playFavouriteList(index: Int, type: String, callback: (Boolean, Int, String) -> Unit) =
        executeAsync("playFavouriteList", Bundle().apply { putString("data", LiteJsonUtils.toJson(mapOf("type" to type, "index" to index))) },
            PlayFavouriteListCallback(this) { ok, code, msg -> callback(ok, code, msg ?: "") })

    /**
     * Stops both polling jobs before unbinding, so no poll runs against a cleared service.
     */
    override fun release() {
        progressJob?.cancel()
        playStatusJob?.cancel()
        unBindMusicService(context)
    }
}
