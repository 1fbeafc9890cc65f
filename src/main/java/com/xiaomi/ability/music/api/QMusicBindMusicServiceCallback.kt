/*
 * Handles the bind outcome: it logs the result and, on failure, warns and reports code 9 with the
 * QQ Music package through onError, if set.
 */
package com.xiaomi.ability.music.api

import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogW
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

internal class QMusicBindMusicServiceCallback(
    private val impl: QMusicApiImpl
) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        mLogHooker?.i(TAG_PREFIX + "QMusicApi", "1.绑定Music Service:$success")
        if (!success) {
            impl.aiLogW("QMusicApi", "绑定Q音失败,请重试.")
            impl.onError?.invoke("com.tencent.qqmusic", 9)
        }
    }
}
