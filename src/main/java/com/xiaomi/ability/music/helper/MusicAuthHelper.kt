/*
 * Stores, in the default MMKV store, which music provider the user chose and whether each provider
 * package has been authorized. The chosen source is kept per signed-in account under a key built
 * from the user ID. Each authorization flag is kept under a key built from the package name.
 * getMusicSource falls back to DEFAULT unless the stored provider is both authorized and
 * installed, while getRawMusicSource returns the stored value unchecked.
 */
package com.xiaomi.ability.music.helper

import android.content.Context
import android.provider.Settings
import com.tencent.mmkv.MMKV
import com.xiaomi.ability.common.LibContextHolder
import com.xiaomi.ability.common.MiAccountManager
import com.xiaomi.ability.music.utils.PmUtils
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import com.xiaomi.aimiwear.sdk.base.tools.SensitiveLogUtils

object MusicAuthHelper {

    /**
     * Source codes are stored as ints; any stored value other than QQ or NET_EASE is reported as
     * DEFAULT by getMusicSource.
     */
    const val DEFAULT = 1
    const val QQ = 2
    const val NET_EASE = 3

    /**
     * Prefixed with the user ID so different accounts keep separate choices.
     */
    private fun getSourceKey(): String {
        return MiAccountManager.getUserID() + "_music_source"
    }

    /**
     * Flags are keyed by package name only, not by account; e.g. "com.tencent.qqmusic" becomes
     * "music_auth_com.tencent.qqmusic".
     */
    private fun musicAuthKey(cp: String): String {
        return "music_auth_${cp}"
    }

    /**
     * 获取当前想去播放的Cp，用来判断手机是否安装对应的Cp
     */
    fun getMusicSource(): Int {
        aiLogi("getMusicSource sourceKey:" + SensitiveLogUtils.encrypt(getSourceKey()))
        val sp = MMKV.defaultMMKV()
        val musicSource = sp.getInt(getSourceKey(), DEFAULT)
        // The stored code picks the package whose auth flag and install state are checked; e.g.
        // stored 3 checks com.netease.cloudmusic.
        val packageName = when (musicSource) {
            QQ -> "com.tencent.qqmusic"
            NET_EASE -> "com.netease.cloudmusic"
            else -> {
                // 如果是默认值，则不需要额外处理
                return DEFAULT
            }
        }
        // 如果有授权，并且手机已安装目标的应用
        if (this.isMusicCpAuthed(packageName) && PmUtils.isAppInstalled(LibContextHolder.getContext(), packageName)) {
            aiLogi("getMusicSource:$musicSource")
            return musicSource
        }
        aiLogi("getMusicSource:${DEFAULT}")
        return DEFAULT
    }

    fun getRawMusicSource(): Int {
        val sp = MMKV.defaultMMKV()
        return sp.getInt(getSourceKey(), DEFAULT)
    }

    /**
     * 设置音乐播放源，
     */
    fun setMusicSource(musicSource: Int) {
        aiLogi("setMusicSource:$musicSource,sourceKey:${SensitiveLogUtils.encrypt(getSourceKey())}")
        val sp = MMKV.defaultMMKV()
        sp.putInt(getSourceKey(), musicSource)
    }

    /**
     * Returns false for null or for a package never passed to setMusicCpAuth.
     */
    fun isMusicCpAuthed(cp: String?): Boolean {
        if (null != cp) {
            val sp = MMKV.defaultMMKV()
            val isAuthed = sp.getBoolean(musicAuthKey(cp), false)
            aiLogi("isMusicCpAuthed:$cp,${isAuthed}")
            return isAuthed
        }
        return false
    }

    fun setMusicCpAuth(cp: String, isAuth: Boolean) {
        aiLogi("setMusicCpAuth:$cp,${isAuth}")
        val sp = MMKV.defaultMMKV()
        sp.putBoolean(musicAuthKey(cp), isAuth)
    }

    /**
     * 当前sourceKey 之前是 DEFAULT值，需要将更新成指定的音乐的源值
     */
    fun ifNeedSetMusicSource(musicSource: Int) {
        // Uses the effective source, so a stored QQ choice that is no longer authorized or
        // installed counts as DEFAULT and can be overwritten here.
        val currentMusicSource = this.getMusicSource()
        // Writes only when the effective source is DEFAULT and the new value differs; a valid
        // non-default choice is kept.
        if (currentMusicSource == DEFAULT && currentMusicSource != musicSource) {
            aiLogi("ifNeedSetMusicSource:$musicSource, sourceKey:${SensitiveLogUtils.encrypt(getSourceKey())}")
            MMKV.defaultMMKV().putInt(getSourceKey(), musicSource)
        }
    }

    /**
     * 检查是否具有弹窗权限
     */
    fun hasAlertWindowPermission(context: Context): Boolean {
        return Settings.canDrawOverlays(context)
    }

}
