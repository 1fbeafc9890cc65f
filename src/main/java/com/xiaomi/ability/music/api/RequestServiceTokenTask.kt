/*
 * Builds a token request with the encrypted string as JSON under "data" and sends it
 * asynchronously, and TokenReturnCallback handles the reply.
 */
package com.xiaomi.ability.music.api

import android.os.Bundle

import com.xiaomi.ability.music.helper.NetEaseHelper
import com.xiaomi.ability.music.utils.LiteJsonUtils

internal class RequestServiceTokenTask(private val impl: NetEaseApiImpl, private val handleReturn: ((Boolean) -> Unit)?) {
    fun run() {
        val encString = NetEaseHelper.generateEncryptString() ?: ""
        val requestMap = mapOf("encRequest" to encString)
        val bundle = Bundle().apply {
            putString("data", LiteJsonUtils.toJson(requestMap))
        }
        // With cmApi null nothing is sent, and handleReturn never runs.
        impl.cmApi?.executeAsync("CMAPI_GET_TOKEN", "", bundle, TokenReturnCallback(impl, handleReturn))
    }
}
