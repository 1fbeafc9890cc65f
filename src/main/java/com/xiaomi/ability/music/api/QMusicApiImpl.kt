/*
 * Connects to QQ Music's third-party service and turns each player call into a named action sent
 * with a Bundle of parameters. Binding is retried by QMusicBindMusicApiServiceImpl, which calls
 * attemptToBindService; onServiceConnected completes the deferred that attempt waits on and starts
 * InitDataRoutine. Calls made while unbound are chained into preExecuteRunnable and run only when
 * onAuthSuccess fires, so they wait for authorisation and not just for the connection. Results are
 * Bundles whose "code" entry decides success, and some codes become onError reports for the
 * package. Play state, mode and lists are read from playerHolder rather than asked of the service
 * on each call.
 */
package com.xiaomi.ability.music.api

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import com.google.gson.Gson
import com.tencent.qqmusic.third.api.contract.Data
import com.tencent.qqmusic.third.api.contract.IQQMusicApi
import com.xiaomi.ability.music.data.SongData
import com.xiaomi.ability.music.helper.MusicAuthHelper
import com.xiaomi.ability.music.helper.QMusicHelper
import com.xiaomi.ability.music.player.QMusicPlayerHolder
import com.xiaomi.ability.music.utils.PmUtils
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogW
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * QQ Music through its third-party service: binds to the app's service, sends the playback
 * actions and reads the results; the play state comes from the service's events.
 */
class QMusicApiImpl(
    @get:JvmName("contextValue") val context: Context,
    onPlayInfoChange: (Boolean, String, String, Long, Long) -> Unit,
    onPlayStateChanged: (String, Int, String, String) -> Unit,
    val onError: ((String, Int) -> Unit)?,
) : IMusicApi, ServiceConnection {

    /**
     * CP is the package name passed with every onError report, used for the stored auth flag and
     * for the install check.
     */
    companion object {
        private const val TAG = "QMusicApi"
        private const val CP = "com.tencent.qqmusic"
    }

    /**
     * Null until onServiceConnected and set back to null on disconnect or unbind; most methods
     * read null as "not bound" and queue, skip or bind.
     */
    var musicApi: IQQMusicApi? = null
    /**
     * Holds one chained Runnable, not a list: addPreExecute wraps the previous one, so queued work
     * runs in the order it was added. bindMusicService clears it when the app is missing, which
     * drops the queued work.
     */
    var preExecuteRunnable: Runnable? = null
    val eventList = arrayListOf(
        "API_EVENT_PLAY_STATE_CHANGED", "API_EVENT_PLAY_MODE_CHANGED",
        "API_EVENT_PLAY_LIST_CHANGED", "API_EVENT_SONG_FAVORITE_STATE_CHANGED"
    )
    /**
     * Play state, mode and list queries all delegate to this holder; it gets onPlayStateChanged
     * wrapped in a PlayerHolderStateHandler.
     */
    val playerHolder = QMusicPlayerHolder(this, onPlayInfoChange, PlayerHolderStateHandler(onPlayStateChanged, this))

    /**
     * Set by onAuthSuccess; cleared by result codes 5 or 7 in handleExecuteResult and by
     * revokeAuth.
     */
    private var authSuccess = false
    /**
     * Replaced on each bind attempt, so onServiceConnected completes only the deferred of the
     * latest attempt.
     */
    private var bindDeferred: CompletableDeferred<Boolean>? = null
    private var playStatusCheckJob: Job? = null
    /**
     * All launched routines share one thread. SupervisorJob keeps a failing child from cancelling
     * the others, and ExceptionLogger receives uncaught exceptions.
     */
    private val workScope = CoroutineScope(newSingleThreadContext(TAG) + SupervisorJob() + ExceptionLogger(this))

    fun getContext(): Context = context

    // ---- results

    fun isExecuteOk(bundle: Bundle?): Boolean = bundle != null && bundle.getInt("code", -1) == 0
    /**
     * A null bundle or a missing "code" gives -1, so a lost result never counts as ok, which needs
     * code 0.
     */
    fun executeCode(bundle: Bundle?): Int = bundle?.getInt("code", -1) ?: -1
    /**
     * "error" is preferred over "msg"; the result is an empty string when neither is present.
     */
    fun executeMessage(bundle: Bundle?): String = bundle?.getString("error") ?: bundle?.getString("msg") ?: ""

    /** Passes the result on; a "not authorised" or "not logged in" answer is reported first. */
    fun handleExecuteResult(action: String?, ret: Bundle?): Bundle? {
        // Codes 5 and 7 clear the auth flag both here and in MusicAuthHelper, so init will not
        // bind automatically next time, and they report error 2. Code 6 reports 3 and leaves auth
        // unchanged; other codes pass through silently.
        when (executeCode(ret)) {
            5, 7 -> {
                authSuccess = false
                MusicAuthHelper.setMusicCpAuth(CP, false)
                onError?.invoke(CP, 2)
            }
            6 -> onError?.invoke(CP, 3)
        }
        if (ret == null) mLogHooker?.i(TAG_PREFIX + TAG, "$action: no result")
        return ret
    }

    /**
     * Returns null when "data" is missing or is not valid song JSON. Missing fields become empty
     * strings; for example, a song with no album gives albumName "".
     */
    fun parseSongData(bundle: Bundle?): SongData? {
        val json = bundle?.getString("data") ?: return null
        val song = runCatching { Gson().fromJson(json, Data.Song::class.java) }.getOrNull() ?: return null
        return SongData(song.mid ?: "", song.title ?: "", song.album?.title ?: "", song.singer?.title ?: "")
    }

    // ---- binding

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // A null binder makes musicApi null, so the waiting attempt completes with false.
        musicApi = IQQMusicApi.Stub.asInterface(service)
        // If the attempt has already timed out, nothing is waiting and the completion has no
        // effect.
        bindDeferred?.complete(musicApi != null)
        if (musicApi != null) workScope.launch { InitDataRoutine(this@QMusicApiImpl)() }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        // authSuccess is kept; doAuthQuest still rebinds because it also requires musicApi.
        musicApi = null
    }

    /** One bind attempt; true when the service connected within a second. */
    suspend fun attemptToBindService(intent: Intent, attempt: Int): Boolean {
        // Returning early avoids a second bind while a connection already exists.
        if (musicApi != null) return true
        val deferred = CompletableDeferred<Boolean>()
        // The deferred is stored before bindService is called, so a connection callback that
        // arrives at once finds it.
        bindDeferred = deferred
        // An exception from bindService is counted the same as bindService returning false.
        val started = runCatching { context.bindService(intent, this, Context.BIND_AUTO_CREATE) }.getOrDefault(false)
        if (!started) return false
        // If there is no connection within 1000 ms, the timeout gives null, which is read as
        // false.
        return withTimeoutOrNull(1000L) { deferred.await() } ?: false
    }

    fun tryLaunchQQMusic(context: Context) {
        // If QQ Music has no launchable activity, nothing happens.
        val launch = context.packageManager.getLaunchIntentForPackage(CP) ?: return
        // NEW_TASK lets a non-Activity context start the app; any failure is ignored.
        runCatching { context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
    }

    override fun bindMusicService(context: Context) {
        // If the app is not installed, queued actions are dropped, error 1 is reported and no bind
        // is tried.
        if (!PmUtils.isAppInstalled(context, CP)) {
            aiLogW(TAG, "QQ音乐未安装")
            preExecuteRunnable = null
            onError?.invoke(CP, 1)
            return
        }
        workScope.launch {
            // This suspends through all bind attempts, so the check below sees the final outcome.
            QMusicBindMusicApiServiceImpl(QMusicBindMusicServiceCallback(this@QMusicApiImpl), this@QMusicApiImpl, context)()
            if (musicApi != null) {
                // The "hi" action is sent once bound; a result that is not a Bundle reaches
                // SayHiResultHandler as an empty Bundle.
                execute("hi", Bundle()) { ret -> SayHiResultHandler(this@QMusicApiImpl, null)(ret as? Bundle ?: Bundle()) }
            }
        }
    }

    override fun unBindMusicService(context: Context) {
        // The runCatching swallows unbind errors; musicApi is cleared in either case.
        if (musicApi != null) runCatching { context.unbindService(this) }
        musicApi = null
    }

    /**
     * This only logs; queued actions keep waiting for onAuthSuccess.
     */
    fun onConnectionReady() {
        mLogHooker?.i(TAG_PREFIX + TAG, "connection ready, waiting for authorisation")
    }

    fun onAuthSuccess() {
        authSuccess = true
        MusicAuthHelper.setMusicCpAuth(CP, true)
        // The pending work is taken and cleared under the lock, so an addPreExecute running at the
        // same time goes either into this batch or the next one and is not run twice. It runs
        // outside the lock because a retry runnable may queue again.
        val pending = synchronized(this) { preExecuteRunnable.also { preExecuteRunnable = null } }
        pending?.run()
    }

    fun addPreExecute(runnable: Runnable) = synchronized(this) {
        val previous = preExecuteRunnable
        // Example: adding A and then B stores a Runnable that runs A and then B.
        preExecuteRunnable = if (previous == null) runnable else Runnable { previous.run(); runnable.run() }
    }

    override fun isAuthSuccess(): Boolean = authSuccess

    override fun doAuthQuest(context: Context, callback: (Boolean) -> Unit) {
        // The callback answers at once only when the service is both connected and authorised.
        if (musicApi != null && authSuccess) {
            callback(true)
            return
        }
        // The callback is queued before binding starts, so it is already in place when
        // authorisation arrives.
        addPreExecute(AuthSuccessRunnable(callback, this))
        bindMusicService(context)
    }

    override fun revokeAuth(context: Context) {
        authSuccess = false
        MusicAuthHelper.setMusicCpAuth(CP, false)
        unBindMusicService(context)
    }

    override fun init(context: Context) {
        // The app binds automatically only if authorisation was stored earlier and the app is
        // still installed.
        if (MusicAuthHelper.isMusicCpAuthed(CP) && PmUtils.isAppInstalled(context, CP)) bindMusicService(context)
    }

    // ---- actions

    override fun execute(action: String, params: Bundle?): Bundle? =
        runCatching { musicApi?.execute(action, params ?: Bundle()) }.getOrNull()

    /**
     * A result that is not a Bundle is replaced by an empty one, so the callback always runs with
     * a Bundle.
     */
    override fun execute(action: String, params: Bundle?, callback: (Bundle) -> Unit) =
        executeAny(action, params ?: Bundle()) { (it as? Bundle)?.let(callback) ?: callback(Bundle()) }

    /**
     * The JvmName is needed because both overloads erase to the same JVM signature.
     */
    @JvmName("executeWithAny")
    fun execute(action: String, params: Bundle, callback: (Any?) -> Unit) = executeAny(action, params, callback)

    private fun executeAny(action: String, params: Bundle, callback: (Any?) -> Unit) {
        workScope.launch { ExecuteRoutine(this@QMusicApiImpl, action, params, callback)(this) }
    }

    override fun executeAsync(action: String, params: Bundle?, callback: (Bundle) -> Unit) =
        executeAsyncAny(action, params ?: Bundle()) { (it as? Bundle)?.let(callback) ?: callback(Bundle()) }

    @JvmName("executeAsyncWithAny")
    fun executeAsync(action: String, params: Bundle, callback: (Any?) -> Unit) = executeAsyncAny(action, params, callback)

    private fun executeAsyncAny(action: String, params: Bundle, callback: (Any?) -> Unit) {
        // When unbound, a retry is queued and a bind is started. After authorisation the retry
        // enters here again and queues once more if still unbound.
        if (musicApi == null) {
            addPreExecute(QMusicExecuteAsyncRetryRunnable(this, action, params, callback))
            bindMusicService(context)
            return
        }
        workScope.launch { ExecuteAsyncRoutine(this@QMusicApiImpl, action, params, callback)(this) }
    }

    /** After a play action, error 18 is reported if nothing plays within 5 s. */
    fun startPlayStatusCheck(action: String) {
        // Only action names starting with "play" are checked, such as "playMusic" or
        // "playSongMidAtIndex"; "pauseMusic" is ignored.
        if (!action.startsWith("play")) return
        // The previous check is cancelled, so only the latest play action can report error 18.
        clearPlayStatusCheck()
        playStatusCheckJob = workScope.launch { QMusicPlayStatusCheck(this@QMusicApiImpl).run() }
    }

    fun clearPlayStatusCheck() {
        playStatusCheckJob?.cancel()
        playStatusCheckJob = null
    }

    /**
     * Each control goes through executeAsync, so a call made while unbound is queued until
     * authorisation.
     */
    override fun play(callback: ((Boolean) -> Unit)?) = executeAsync("playMusic", Bundle(), PlayResultHandler(callback, this))
    override fun pause(callback: ((Boolean) -> Unit)?) = executeAsync("pauseMusic", Bundle()) { QMusicPauseCallback(callback, this)(it as? Bundle ?: Bundle()) }
    override fun resume(callback: ((Boolean) -> Unit)?) = executeAsync("resumeMusic", Bundle(), ResumeResultHandler(callback, this))
    override fun stop(callback: ((Boolean) -> Unit)?) = executeAsync("stopMusic", Bundle()) { callback?.invoke(isExecuteOk(it as? Bundle)) }
    override fun playPre(callback: ((Boolean) -> Unit)?) = executeAsync("skipToPrevious", Bundle(), PlayPreResultHandler(callback, this))
    override fun playNext(callback: ((Boolean) -> Unit)?) = executeAsync("skipToNext", Bundle(), PlayNextResultHandler(callback, this))

    /**
     * A result that CurSongCallback does not turn into a SongData reaches the caller as null.
     */
    override fun curSong(isFore: Boolean, callback: (SongData?) -> Unit) =
        executeAsync("getCurrentSong", Bundle(), CurSongCallback(this) { song -> callback(song as? SongData) })

    override fun playListAtIndex(ids: ArrayList<String>, index: Int, dialogId: String, callback: (Boolean, Int, String) -> Unit) {
        // The dialog id and song id are stored on playerHolder before the request is sent; an
        // out-of-range index stores no song id.
        playerHolder.setPlayResultDialogId(dialogId)
        ids.getOrNull(index)?.let { playerHolder.setPlayResultSongId(it) }
        val params = Bundle().apply {
            putInt("index", index)
            putStringArrayList("midList", ids)
        }
        executeAsync("playSongMidAtIndex", params, PlayListAtIndexResultHandler(this, callback))
    }

    override fun playState(): Int = playerHolder.playState()
    override fun isPlaying(): Boolean = playerHolder.isPlaying()
    override fun isPause(): Boolean = playerHolder.isPause()

    /**
     * Page 0 is requested, and a null list reaches the caller as an empty list.
     */
    override fun curPlayList(callback: (playList: ArrayList<String>) -> Unit) = playerHolder.syncPlayList(0) { callback(it ?: arrayListOf()) }

    /**
     * Mode 101 maps to SINGLE and 105 to RANDOM; any other value, including 103, maps to LIST.
     */
    override fun curPlayMode(): String = when (playerHolder.playMode()) {
        101 -> "SINGLE"
        105 -> "RANDOM"
        else -> "LIST"
    }

    override fun setPlayMode(playMode: String, callback: ((Boolean, code: Int, msg: String) -> Unit)?) {
        // This is the reverse of curPlayMode; an unknown name such as "LOOP" is sent as 103 and
        // reads back as "LIST".
        val mode = when (playMode) {
            "SINGLE" -> 101
            "RANDOM" -> 105
            else -> 103
        }
        executeAsync("setPlayMode", Bundle().apply { putInt("playMode", mode) }, SetPlayModeResultHandler(callback, this))
    }

    override fun seekForward(offsetMs: Long, callback: ((Boolean, code: Int, msg: String) -> Unit)?) =
        executeAsync("seekForward", Bundle().apply { putLong("time", offsetMs) }, SeekForwardResultHandler(callback, this))

    override fun seekBack(offsetMs: Long, callback: ((Boolean, code: Int, msg: String) -> Unit)?) =
        executeAsync("seekBack", Bundle().apply { putLong("time", offsetMs) }, SeekBackResultHandler(callback, this))

    override fun onError(cp: String, code: Int?) {
        onError?.invoke(cp, code ?: -1)
    }

    /**
     * This is a blocking call on the caller's thread. It returns 0 when unbound, when the call
     * fails or when "data" is missing.
     */
    override fun curTime(): Long = execute("getCurrTime", null)?.getLong("data") ?: 0L
    override fun totalTime(): Long = execute("getTotalTime", null)?.getLong("data") ?: 0L

    override fun addToFavourite(mid: String, callback: (Boolean, Int, String) -> Unit) =
        executeAsync("addToFavourite", Bundle().apply { putStringArrayList("midList", arrayListOf(mid)) }) {
            // A null message is passed to the caller as an empty string.
            QMusicAddToFavouriteCallback({ ok, code, msg -> callback(ok, code, msg.orEmpty()) }, this)(it as? Bundle ?: Bundle())
        }

    override fun removeFromFavourite(mid: String, callback: (Boolean, Int, String) -> Unit) =
        executeAsync("removeFromFavourite", Bundle().apply { putStringArrayList("midList", arrayListOf(mid)) },
            RemoveFromFavouriteResultHandler(callback, this))

    /**
     * Page 0 of the chosen favourite list is fetched, and index is passed to the handler. A null
     * code becomes -1 and a null message becomes "".
     */
    override fun playFavouriteList(index: Int, type: String, callback: (Boolean, Int, String) -> Unit) =
        playerHolder.syncFavouriteList(0, type, PlayFavouriteListHandler({ ok, code, msg -> callback(ok, code ?: -1, msg ?: "") }, this, index))

    override fun release() {
        // The play check is cancelled first, then ReleaseAction runs with its errors ignored, and
        // the service is unbound last.
        clearPlayStatusCheck()
        runCatching { ReleaseAction(this).run() }
        unBindMusicService(context)
    }
}
