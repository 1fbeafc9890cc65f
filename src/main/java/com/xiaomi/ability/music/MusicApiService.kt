/*
 * Routes music-control requests to one of two provider backends, a QQ Music implementation and a
 * NetEase Cloud Music implementation, chosen by the Android package name stored in curMusicCp.
 * init must run first: it keeps the application context, builds both backends with adapters for
 * their info and state callbacks, and restores the saved source from MusicAuthHelper. Most control
 * methods resolve the effective provider through curMusicCp(), delegate to that backend and return
 * a default when the backend is absent. Backends report state through onCpPlayStateChanged, which
 * filters reports and forwards only changes, while revokeAuth can switch to another authorized
 * provider.
 */
package com.xiaomi.ability.music

import android.content.Context

import com.xiaomi.ability.music.api.NetEaseApiImpl
import com.xiaomi.ability.music.api.QMusicApiImpl
import com.xiaomi.ability.music.data.SongData
import com.xiaomi.ability.music.helper.MusicAuthHelper
import com.xiaomi.ability.music.utils.LiteJsonUtils
import com.xiaomi.ability.music.utils.PmUtils
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogW

import java.util.ArrayList

class MusicApiService : IMusicApiService {
    /**
     * Set only in init; because it is lateinit, reading it earlier throws, and curMusicCp() reads
     * it, so every routing method needs init to have run.
     */
    lateinit var appContext: Context
        private set
    /**
     * Both backends stay null until init, which is why each delegation uses a safe call and
     * supplies a default result.
     */
    private var qMusicApi: QMusicApiImpl? = null
    private var netMusicApi: NetEaseApiImpl? = null
    /**
     * Stored choice, which may name an app that is not installed; reads for routing go through
     * curMusicCp(). It is written by init, by the methods taking a non-null cp, by a state-2
     * report, by revokeAuth and by updateCurMusicCp.
     */
    private var curMusicCp: String = "com.tencent.qqmusic"
    /**
     * Last state forwarded to onPlayState, used to suppress repeats; it starts at 1 and revokeAuth
     * resets it to 1. It is a single value shared by both providers.
     */
    private var curPlayState: Int = 1

    override fun init(
        context: Context,
        onPlayState: (String, Int, String, String, String) -> Unit,
        onPlayInfoChange: (Boolean, String, String, String, totalTime: Long, curTime: Long) -> Unit,
        onError: (String, Int) -> Unit
    ) {
        this.appContext = context.applicationContext
        // Each adapter inserts the "music" label as the fourth argument of onPlayInfoChange, and
        // sends state reports through onCpPlayStateChanged so the filtering lives in one place.
        qMusicApi = QMusicApiImpl(context, { isPlaying, dialogTaskId, songMid, totalTime, curTime ->
            onPlayInfoChange(isPlaying, dialogTaskId, songMid, "music", totalTime, curTime)
        }, { cp, state, dialogTaskId, songMid ->
            onCpPlayStateChanged(cp, state, dialogTaskId, songMid, onPlayState)
        }, onError)
        netMusicApi = NetEaseApiImpl(context, { isPlaying, dialogTaskId, songMid, totalTime, curTime ->
            onPlayInfoChange(isPlaying, dialogTaskId, songMid, "music", totalTime, curTime)
        }, { cp, state, dialogTaskId, songMid ->
            onCpPlayStateChanged(cp, state, dialogTaskId, songMid, onPlayState)
        }, onError)
        qMusicApi?.init(context)
        // 恢复 MusicAuthHelper 持久化的音乐来源
        curMusicCp = when (MusicAuthHelper.getRawMusicSource()) {
            // Source code 3 maps to NetEase and 2 to QQ, the same codes revokeAuth writes; any
            // other value, including the 1 written when no fallback exists, restores QQ Music.
            3 -> "com.netease.cloudmusic"
            2 -> "com.tencent.qqmusic"
            else -> "com.tencent.qqmusic"
        }
        mLog.i("init: curMusicCp restored from MMKV = $curMusicCp")
    }

    /**
     * A non-null cp is stored as the current provider, not used just for this call, so later calls
     * without a cp also target it.
     */
    override fun addToFavourite(cp: String?, mid: String, callback: (Boolean, Int, String) -> Unit) {
        if (cp != null) {
            curMusicCp = cp
        }
        mLog.i("addToFavourite:$cp,$mid")
        when (curMusicCp()) {
            "com.tencent.qqmusic" -> qMusicApi?.addToFavourite(mid, callback)
            "com.netease.cloudmusic" -> netMusicApi?.addToFavourite(mid, callback)
            else -> callback(false, 0, "Not Support.")
        }
    }

    /**
     * Returns the stored package when it is installed. Otherwise it returns NetEase only if the
     * stored value is QQ and NetEase is installed, and QQ in every other case, even when QQ is
     * missing. Example: stored NetEase, not installed, gives QQ. The result is never written back,
     * and an installed unknown package is returned unchanged, which sends callers to their
     * unsupported branch.
     */
    override fun curMusicCp(): String {
        if (!PmUtils.isAppInstalled(appContext, curMusicCp)) {
            return if (curMusicCp == "com.tencent.qqmusic" && PmUtils.isAppInstalled(appContext, "com.netease.cloudmusic")) {
                "com.netease.cloudmusic"
            } else {
                "com.tencent.qqmusic"
            }
        }
        return curMusicCp
    }

    /**
     * There is no else branch, so for an installed unknown package the callback is never invoked.
     */
    override fun curPlayList(callback: (ArrayList<String>) -> Unit) {
        mLog.i("curPlayList:${curMusicCp()}")
        when (curMusicCp()) {
            "com.tencent.qqmusic" -> qMusicApi?.curPlayList(callback) ?: callback(ArrayList())
            "com.netease.cloudmusic" -> netMusicApi?.curPlayList(callback) ?: callback(ArrayList())
        }
    }

    /**
     * "LIST" is the answer when no backend can respond.
     */
    override fun curPlayMode(): String {
        mLog.i("curPlayMode:${curMusicCp()}")
        return when (curMusicCp()) {
            "com.tencent.qqmusic" -> qMusicApi?.curPlayMode() ?: "LIST"
            "com.netease.cloudmusic" -> netMusicApi?.curPlayMode() ?: "LIST"
            else -> "LIST"
        }
    }

    /**
     * isFore is passed through unchanged; an unsupported provider yields null.
     */
    override fun curSong(isFore: Boolean, callback: (SongData?) -> Unit) {
        mLog.i("curSongMid:${curMusicCp()}")
        when (curMusicCp()) {
            "com.tencent.qqmusic" -> qMusicApi?.curSong(isFore,callback)
            "com.netease.cloudmusic" -> netMusicApi?.curSong(isFore,callback)
            else -> callback(null)
        }
    }

    override fun curTime(): Long {
        mLog.i("curTime:${curMusicCp()}")
        return when (curMusicCp()) {
            "com.tencent.qqmusic" -> qMusicApi?.curTime() ?: 0L
            "com.netease.cloudmusic" -> netMusicApi?.curTime() ?: 0L
            else -> 0L
        }
    }

    /**
     * Uses the given cp without install fallback; an unknown cp leaves the callback uninvoked.
     */
    override fun doAuthQuest(cp: String, context: Context, callback: (Boolean) -> Unit) {
        mLog.i("doAuthQuest:$cp")
        when (cp) {
            "com.tencent.qqmusic" -> qMusicApi?.doAuthQuest(context, callback)
            "com.netease.cloudmusic" -> netMusicApi?.doAuthQuest(context, callback)
        }
    }

    /**
     * Passes the stored curMusicCp, not curMusicCp(), so the install fallback does not apply here
     * or in isAuthSuccess().
     */
    override fun doAuthQuest(context: Context, callback: (Boolean) -> Unit) {
        doAuthQuest(curMusicCp, context, callback)
    }

    override fun isAuthSuccess(): Boolean {
        return isAuthSuccess(curMusicCp)
    }

    /**
     * Authorization is read from MusicAuthHelper rather than from a backend, so it can hold for a
     * provider whose backend was never created.
     */
    override fun isAuthSuccess(cp: String?): Boolean {
        return MusicAuthHelper.isMusicCpAuthed(cp)
    }

    /**
     * The Elvis branch answers false when the backend has not been created; play, playNext,
     * playPre, resume and stop follow the same pattern.
     */
    override fun pause(callback: ((Boolean) -> Unit)?) {
        mLog.i("pause:${curMusicCp()}")
        when (curMusicCp()) {
            "com.tencent.qqmusic" -> qMusicApi?.pause(callback) ?: callback?.invoke(false)
            "com.netease.cloudmusic" -> netMusicApi?.pause(callback) ?: callback?.invoke(false)
            else -> callback?.invoke(false)
        }
    }

    override fun play(callback: ((Boolean) -> Unit)?) {
        mLog.i("play:${curMusicCp()}")
        when (curMusicCp()) {
            "com.tencent.qqmusic" -> qMusicApi?.play(callback) ?: callback?.invoke(false)
            "com.netease.cloudmusic" -> netMusicApi?.play(callback) ?: callback?.invoke(false)
            else -> callback?.invoke(false)
        }
    }

    /**
     * Like addToFavourite, a non-null cp becomes the stored provider before dispatch.
     */
    override fun playFavouriteList(cp: String?, index: Int, type: String,  callback: (Boolean, Int, String) -> Unit) {
        if (cp != null) {
            curMusicCp = cp
        }
        mLog.i("playFavouriteList:$cp , type: $type")
        when (curMusicCp()) {
            "com.tencent.qqmusic" -> qMusicApi?.playFavouriteList(index, type, callback)
            "com.netease.cloudmusic" -> netMusicApi?.playFavouriteList(index, type, callback)
            else -> callback(false, 0, "Not Support.")
        }
    }

    /**
     * Passing null keeps the stored provider unchanged.
     */
    override fun playListAtIndex(ids: ArrayList<String>, index: Int, dialogId: String, callback: (Boolean, Int, String) -> Unit) =
        playListAtIndex(null, ids, index, dialogId, callback)

    /**
     * Checks run in order: supported provider (code 0), installed (1), overlay permission (21),
     * authorized (2 on failure). Codes 1, 21 and 2 are also sent to the backend through onError.
     * The install check is still needed after curMusicCp(), which returns QQ when neither app is
     * installed; with NetEase stored and nothing installed, the target becomes QQ and the call
     * ends with code 1.
     */
    override fun playListAtIndex(cp: String?, ids: ArrayList<String>, index: Int, dialogId: String, callback: (Boolean, Int, String) -> Unit) {
        if (cp != null) {
            curMusicCp = cp
        }
        val targetCp = curMusicCp()
        mLog.i("playListAtIndex:$cp, targetCp:$targetCp, ids: ${LiteJsonUtils.toJson(ids)}, dialogId:$dialogId")
        if (targetCp != "com.tencent.qqmusic" && targetCp != "com.netease.cloudmusic") {
            callback(false, 0, "Not Support.")
            return
        }

        // 前置拦截：未安装、无悬浮窗权限时直接返回错误码
        if (!PmUtils.isAppInstalled(appContext, targetCp)) {
            mLog.i("playListAtIndex: $targetCp not installed")
            onError(targetCp, 1)
            callback(false, 1, "$targetCp not installed")
            return
        }
        if (!MusicAuthHelper.hasAlertWindowPermission(appContext)) {
            mLog.i("playListAtIndex: no overlay permission")
            onError(targetCp, 21)
            callback(false, 21, "no overlay permission")
            return
        }

        if (!isAuthSuccess(targetCp)) {
            // 兜底：未授权时主动拉起一次 doAuthQuest，授权结果决定重放或报错
            mLog.i("playListAtIndex: $targetCp not authed, trigger doAuthQuest then replay")
            // Authorization is requested once, and the outcome decides between replaying the
            // request and failing with code 2. The replay resolves curMusicCp() again because a
            // state-2 report may have changed the provider meanwhile, and it skips the install and
            // permission checks.
            doAuthQuest(targetCp, appContext) { authSuccess ->
                if (authSuccess) {
                    mLog.i("playListAtIndex: auth success, replay original instruction")
                    // 授权成功：重放原指令，跳过 isAuthSuccess 重复拦截
                    when (curMusicCp()) {
                        "com.tencent.qqmusic" -> qMusicApi?.playListAtIndex(ids, index, dialogId, callback)
                        "com.netease.cloudmusic" -> netMusicApi?.playListAtIndex(ids, index, dialogId, callback)
                        else -> callback(false, 0, "Not Support.")
                    }
                } else {
                    mLog.i("playListAtIndex: auth failed")
                    onError(targetCp, 2)
                    callback(false, 2, "auth failed")
                }
            }
            return
        }
        // Resolves curMusicCp() again instead of using targetCp; the two match unless the stored
        // value changed in between.
        when (curMusicCp()) {
            "com.tencent.qqmusic" -> qMusicApi?.playListAtIndex(ids, index, dialogId, callback)
            "com.netease.cloudmusic" -> netMusicApi?.playListAtIndex(ids, index, dialogId, callback)
            else -> callback(false, 0, "Not Support.")
        }
    }

    /**
     * A report from a non-current provider is dropped unless its state is 2, which also makes that
     * provider current. Example: with QQ current, NetEase state 3 is ignored, while NetEase state
     * 2 switches to NetEase. Because curPlayState is shared, a switch whose state equals the last
     * forwarded one is not reported: if QQ last sent 2, NetEase sending 2 changes the provider
     * silently.
     */
    override fun onCpPlayStateChanged(
        cp: String,
        state: Int,
        dialogId: String,
        songId:String,
        onPlayState: (String, Int, String,String, String) -> Unit
    ) {
        mLog.i("onCpPlayStateChanged:$cp,$state")
        // State 2 passes even from another cp and makes that cp the current one.
        if (state != 2 && cp != curMusicCp()) {
            aiLogW("it is not curMusicCp,state ignore;$cp,$state")
            return
        }
        if (state == 2) {
            curMusicCp = cp
        }
        if (state != curPlayState) {
            curPlayState = state
            // 仅在状态变化时透传给外层
            onPlayState(cp, state, dialogId,songId, "music")
        }
    }

    /**
     * Codes for any other cp are dropped.
     */
    override fun onError(cp: String, code: Int?) {
        // 透传错误码给对应 CP
        when (cp) {
            "com.tencent.qqmusic" -> qMusicApi?.onError(cp, code)
            "com.netease.cloudmusic" -> netMusicApi?.onError(cp, code)
            else -> {}
        }
    }

    /**
     * 1 is returned when no backend answers, the same value curPlayState starts with.
     */
    override fun playState(): Int {
        mLog.i("playState:${curMusicCp()}")
        return when (curMusicCp()) {
            "com.tencent.qqmusic" -> qMusicApi?.playState() ?: 1
            "com.netease.cloudmusic" -> netMusicApi?.playState() ?: 1
            else -> 1
        }
    }

    override fun isPause(): Boolean {
        mLog.i("isPause:${curMusicCp()}")
        return when (curMusicCp()) {
            "com.tencent.qqmusic" -> qMusicApi?.isPause() ?: false
            "com.netease.cloudmusic" -> netMusicApi?.isPause() ?: false
            else -> false
        }
    }

    /**
     * The result is computed before logging so the log records the returned value.
     */
    override fun isPlaying(): Boolean {
        val isCur = when (curMusicCp()) {
            "com.tencent.qqmusic" -> qMusicApi?.isPlaying() ?: false
            "com.netease.cloudmusic" -> netMusicApi?.isPlaying() ?: false
            else -> false
        }
        mLog.i("isPlaying:${curMusicCp()},$isCur")
        return isCur
    }

    override fun playNext(callback: ((Boolean) -> Unit)?) {
        mLog.i("playNext:${curMusicCp()}")
        when (curMusicCp()) {
            "com.tencent.qqmusic" -> qMusicApi?.playNext(callback) ?: callback?.invoke(false)
            "com.netease.cloudmusic" -> netMusicApi?.playNext(callback) ?: callback?.invoke(false)
            else -> callback?.invoke(false)
        }
    }

    override fun playPre(callback: ((Boolean) -> Unit)?) {
        mLog.i("playPre:${curMusicCp()}")
        when (curMusicCp()) {
            "com.tencent.qqmusic" -> qMusicApi?.playPre(callback) ?: callback?.invoke(false)
            "com.netease.cloudmusic" -> netMusicApi?.playPre(callback) ?: callback?.invoke(false)
            else -> callback?.invoke(false)
        }
    }

    /**
     * Releases both backends but keeps their references and the stored provider and state.
     */
    override fun release() {
        mLog.i("release")
        qMusicApi?.release()
        netMusicApi?.release()
    }

    override fun resume(callback: ((Boolean) -> Unit)?) {
        mLog.i("resume:${curMusicCp()}")
        when (curMusicCp()) {
            "com.tencent.qqmusic" -> qMusicApi?.resume(callback) ?: callback?.invoke(false)
            "com.netease.cloudmusic" -> netMusicApi?.resume(callback) ?: callback?.invoke(false)
            else -> callback?.invoke(false)
        }
    }

    /**
     * The backend revoke runs only for the two known packages, but the auth flag is cleared for
     * any cp. The match compares the stored value, not curMusicCp(). The fallback list is checked
     * QQ first, skipping the revoked cp, and needs the candidate both installed and authorized.
     * Example: revoking QQ while NetEase is installed and authorized stores NetEase and source 3.
     * With no fallback, source 1 is saved and curMusicCp keeps the revoked package.
     */
    override fun revokeAuth(cp: String, context: Context) {
        mLog.i("revokeAuth:$cp")
        when (cp) {
            "com.tencent.qqmusic" -> qMusicApi?.revokeAuth(context)
            "com.netease.cloudmusic" -> netMusicApi?.revokeAuth(context)
        }
        // 撤销授权状态
        MusicAuthHelper.setMusicCpAuth(cp, false)
        // 若撤销的是当前链路 CP，直接立即重置内存状态，并尝试 fallback 到另一个已授权且已安装的 CP
        if (curMusicCp == cp) {
            curPlayState = 1
            val fallback = listOf("com.tencent.qqmusic", "com.netease.cloudmusic").firstOrNull { candidate ->
                candidate != cp &&
                    PmUtils.isAppInstalled(appContext, candidate) &&
                    MusicAuthHelper.isMusicCpAuthed(candidate)
            }
            if (fallback != null) {
                curMusicCp = fallback
                MusicAuthHelper.setMusicSource(
                    if (fallback == "com.tencent.qqmusic") 2
                    else 3
                )
                mLog.i("revokeAuth: fallback to $fallback")
            } else {
                MusicAuthHelper.setMusicSource(1)
                mLog.i("revokeAuth: no fallback available, reset to DEFAULT")
            }
        }
    }

    /**
     * With no Elvis branch, a backend that has not been created leaves the callback uninvoked;
     * seekForward and setPlayMode behave the same.
     */
    override fun seekBack(offsetMs: Long, callback: ((Boolean, Int, String) -> Unit)?) {
        mLog.i("seekBack:${curMusicCp()}")
        when (curMusicCp()) {
            "com.tencent.qqmusic" -> qMusicApi?.seekBack(offsetMs, callback)
            "com.netease.cloudmusic" -> netMusicApi?.seekBack(offsetMs, callback)
            else -> callback?.invoke(false, 0, "Not Support.")
        }
    }

    override fun seekForward(offsetMs: Long, callback: ((Boolean, Int, String) -> Unit)?) {
        mLog.i("seekForward:${curMusicCp()}")
        when (curMusicCp()) {
            "com.tencent.qqmusic" -> qMusicApi?.seekForward(offsetMs, callback)
            "com.netease.cloudmusic" -> netMusicApi?.seekForward(offsetMs, callback)
            else -> callback?.invoke(false, 0, "Not Support.")
        }
    }

    override fun setPlayMode(playMode: String, callback: ((Boolean, Int, String) -> Unit)?) {
        mLog.i("setPlayMode:${curMusicCp()}")
        // some cp maybe not support playMode.
        when (curMusicCp()) {
            "com.tencent.qqmusic" -> qMusicApi?.setPlayMode(playMode, callback)
            "com.netease.cloudmusic" -> netMusicApi?.setPlayMode(playMode, callback)
            else -> callback?.invoke(false, 0, "Not Support.")
        }
    }

    override fun removeFromFavourite(cp:String?,mid: String, callback: (Boolean, Int, String) -> Unit) {
        if (cp != null) {
            curMusicCp = cp
        }
        mLog.i("removeFromFavourite:$cp,$mid")
        when (curMusicCp()) {
            "com.tencent.qqmusic" -> qMusicApi?.removeFromFavourite(mid, callback)
            "com.netease.cloudmusic" -> netMusicApi?.removeFromFavourite(mid, callback)
            else -> callback(false, 0, "Not Support.")
        }
    }

    override fun stop(callback: ((Boolean) -> Unit)?) {
        mLog.i("stop:${curMusicCp()}")
        when (curMusicCp()) {
            "com.tencent.qqmusic" -> qMusicApi?.stop(callback) ?: callback?.invoke(false)
            "com.netease.cloudmusic" -> netMusicApi?.stop(callback) ?: callback?.invoke(false)
            else -> callback?.invoke(false)
        }
    }

    override fun totalTime(): Long {
        mLog.i("totalTime:${curMusicCp()}")
        return when (curMusicCp()) {
            "com.tencent.qqmusic" -> qMusicApi?.totalTime() ?: 0L
            "com.netease.cloudmusic" -> netMusicApi?.totalTime() ?: 0L
            else -> 0L
        }
    }

    /**
     * Stores the value without validation and without saving a source code; routing still passes
     * through curMusicCp() and its install fallback.
     */
    fun updateCurMusicCp(cp: String) {
        mLog.i("updateCurMusicCp:$cp")
        this.curMusicCp = cp
    }

    // Info logging through the shared hooker, tagged with the prefix and class name.
    private object mLog {
        /**
         * Messages are dropped while mLogHooker is null.
         */
        fun i(msg: String) {
            mLogHooker?.i(TAG_PREFIX + "MusicApiService", msg)
        }
    }

    companion object{
        /**
         * Created once on first access under a lock; the public constructor still allows separate
         * instances, each with its own provider and state.
         */
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MusicApiService() }
    }
}
