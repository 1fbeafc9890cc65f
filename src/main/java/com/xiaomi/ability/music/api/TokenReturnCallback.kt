/*
 * Handles the token reply: on success it decrypts "encResult", stores the token and expiry on the
 * impl and signals auth success; on failure it reports false, clears the provider's auth flag and
 * hands the result to the impl's error handling.
 */
package com.xiaomi.ability.music.api

import android.os.Bundle

import com.netease.cloudmusic.third.api.contract.ICMApi
import com.xiaomi.ability.music.helper.MusicAuthHelper
import com.xiaomi.ability.music.helper.NetEaseHelper
import com.xiaomi.ability.music.netease.DecryptData
import com.xiaomi.aimiwear.sdk.base.log.aiLogi

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TokenReturnCallback(private val impl: NetEaseApiImpl, private val handleReturn: ((Boolean) -> Unit)? = null) : ICMApi.Callback() {
    override fun onReturn(ret: Bundle?) {
        val tag = "NetEaseApi"
        aiLogi(this, tag, "requestServiceToken result: ok=${impl.isExecuteOk(ret)}")
        if (impl.isExecuteOk(ret)) {
            val encResponse = ret?.getString("encResult") ?: ""
            val decryptData: DecryptData = NetEaseHelper.decryptEncryptString(encResponse)
            // Token and expiry are set before onAuthSuccess and handleReturn run, so both see the
            // new values.
            impl.serviceToken = decryptData.token
            impl.serviceTokenExpireTime = decryptData.expireTime
            // Date takes epoch milliseconds, so expireTime is treated as such here.
            aiLogi(this, tag, "Token获取成功, expireTime=${SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(impl.serviceTokenExpireTime))}")
            impl.onAuthSuccess()
            handleReturn?.invoke(true)
            return
        }
        // The caller hears false before the auth flag is cleared and the failure is handled.
        handleReturn?.invoke(false)
        MusicAuthHelper.setMusicCpAuth("com.netease.cloudmusic", false)
        impl.handleExecuteResult("CMAPI_GET_TOKEN", ret)
    }
}
