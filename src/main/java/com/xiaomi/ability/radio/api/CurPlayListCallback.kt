/*
 * Turns the remote play-list reply into a list of Long values, one per Song entry, for the
 * callback. It passes null when the reply reports failure and an empty list when nothing is
 * queued.
 */
package com.xiaomi.ability.radio.api

import android.os.Bundle
import android.os.Parcelable
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import com.ximalaya.ting.android.host.service.xmcontrolapi.Song
import com.ximalaya.ting.android.host.service.xmcontrolapi.ResultCallback

internal class CurPlayListCallback(private val callback: (List<Long>?) -> Unit) : ResultCallback.Stub() {

    override fun onReturn(res: Bundle) {
        // This is set before any read so that the Bundle can unparcel the Song objects.
        res.classLoader = Song::class.java.classLoader
        val ret = res.getInt("ret", 0)
        // A missing "ret" defaults to 0, so it counts as success.
        if (ret != 0) {
            if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "XmlyRadioApi", "获取播放列表失败")
            callback(null)
        } else {
            val songList = res.getParcelableArrayList<Parcelable>("songList")
            if (songList == null || songList.isEmpty()) {
                if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "XmlyRadioApi", "播放列表为空")
                callback(ArrayList())
            } else {
                val arrayList = ArrayList<Song>()
                for (parcelable in songList) {
                    // Entries that are not Song are skipped.
                    if (parcelable is Song) {
                        arrayList.add(parcelable)
                    }
                }
                val queue = arrayList.map { it.c() }.toCollection(ArrayList())
                if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "XmlyRadioApi", "curPlayList: $queue")
                callback(queue)
            }
        }
    }
}
