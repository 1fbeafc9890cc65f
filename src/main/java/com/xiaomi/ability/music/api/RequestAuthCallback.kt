/*
 * Handles the auth reply: the Bundle first goes to impl.handleExecuteResult with no callback, then
 * a zero code leads to decrypting encryptString, parsing it as a JSON object and checking its sign
 * and nonce before the ticket fields are logged.
 */
package com.xiaomi.ability.music.api

import android.os.Bundle

import com.tencent.qqmusic.third.api.contract.IQQMusicApi
import com.xiaomi.ability.music.helper.QMusicHelper
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import com.xiaomi.aimiwear.sdk.base.tools.SensitiveLogUtils

import org.json.JSONObject
import org.json.JSONTokener

class RequestAuthCallback(private val impl: QMusicApiImpl) : IQQMusicApi.Callback() {
    override fun onReturn(result: Bundle) {
        impl.handleExecuteResult(null, result);

        // Bundle.getInt returns 0 for a missing key, so a reply without code takes this path.
        val ret = result.getInt("code");
        if (ret == 0) {
            // A missing encryptString, a null decrypt or a failed sign check ends the chain in
            // null, which reaches the failure log below.
            result.getString("encryptString")
                ?.let { QMusicHelper.decryptQQMEncryptString(it) }
                ?.let { JSONTokener(it).nextValue() as JSONObject }
                ?.takeIf { QMusicHelper.checkQMSign(it.getString("sign"), it.getString("nonce")) }
                ?.let {
                    val openId = it.getString("openId");
                    val openToken = it.getString("openToken");
                    val expireTime = it.getString("expireTime");
                    // openId and openToken go through SensitiveLogUtils.encrypt, while expireTime
                    // is logged as is.
                    mLogHooker?.i(TAG_PREFIX + "QMusicApi", "授权成功 票据：${SensitiveLogUtils.encrypt(openId)},${SensitiveLogUtils.encrypt(openToken)},$expireTime");
                }
                ?: mLogHooker?.i(TAG_PREFIX + "QMusicApi", "授权失败");
        } else {
            mLogHooker?.i(TAG_PREFIX + "QMusicApi", "授权失败（$ret)");
        }
    }
}
