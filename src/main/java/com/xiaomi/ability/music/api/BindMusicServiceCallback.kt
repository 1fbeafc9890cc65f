/*
 * Handles the bind outcome: it logs the result and, on failure, logs a warning and reports error
 * code 9 for the cloud music package through impl.onError, if set.
 */
package com.xiaomi.ability.music.api

import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogW
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

class BindMusicServiceCallback(private val impl: NetEaseApiImpl) : (Boolean) -> Unit {
    override fun invoke(isBound: Boolean) {
        mLogHooker?.i(TAG_PREFIX + "NetEaseApi", "1.绑定Music Service:$isBound")
        if (!isBound) {
            impl.aiLogW("NetEaseApi", "绑定网易云失败,请重试.")
            impl.onError?.invoke("com.netease.cloudmusic", 9)
        }
    }

}
