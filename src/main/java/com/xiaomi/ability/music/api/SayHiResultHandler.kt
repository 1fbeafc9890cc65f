/*
 * Handles the handshake result: on success an already authed package leads to onAuthSuccess,
 * otherwise to onConnectionReady and then either caller verification or error 2 with a do-nothing
 * preExecuteRunnable. The result is logged in every case.
 */
package com.xiaomi.ability.music.api

import android.os.Bundle

import com.xiaomi.ability.music.helper.MusicAuthHelper
import com.xiaomi.ability.music.helper.QMusicHelper
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

class SayHiResultHandler(
    private val impl: QMusicApiImpl,
    private val callback: ((Boolean) -> Unit)?
) : (Bundle) -> Unit {
    override fun invoke(result: Bundle) {
        val ret = impl.isExecuteOk(result);
        // The callback fires before any auth step, so it sees true even when a later step reports
        // an error.
        callback?.invoke(ret);
        if (ret) {
            if (MusicAuthHelper.isMusicCpAuthed("com.tencent.qqmusic")) {
                //已授权
                impl.onAuthSuccess();
            } else {// 未授权
                impl.onConnectionReady();
                if (MusicAuthHelper.hasAlertWindowPermission(impl.getContext())) {
                    QMusicHelper.verifyCallerRequest(impl.getContext()) // 验证sdk合法性
                } else {
                    impl.onError?.invoke("com.tencent.qqmusic", 2)
                    // 未开启“显示在其他应用上层”权限，使用空Runnable
                    impl.preExecuteRunnable = SayHiNoOpRunnable()
                }
            }
        }
        mLogHooker?.i(TAG_PREFIX + "QMusicApi", "sayHi ret:$ret")
    }
}
