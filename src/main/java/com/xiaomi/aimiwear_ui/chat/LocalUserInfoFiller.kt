/*
 * Fills the given JSON object with the account id, device id, an authorization string and the user
 * agent, all gathered on the IO dispatcher.
 */
package com.xiaomi.aimiwear_ui.chat

import android.util.Base64

import com.xiaomi.ability.common.LibContextHolder
import com.xiaomi.ability.common.MiAccountManager
import com.xiaomi.aimiwear.sdk.aivs.config.ConfigCache
import com.xiaomi.aimiwear.sdk.aivs.utils.CommonUtils
import com.xiaomi.aimiwear.sdk.aivs.utils.SpeechEngineHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * 用账号、设备与鉴权配置填充用户信息（userId、deviceId、authorization、userAgent）。
 * 在 IO 线程执行。
 */
internal class LocalUserInfoFiller(private val userInfo: JSONObject) {
  /**
   * Returns the same userInfo object, since JSONObject.put returns its receiver and is the block's
   * last expression.
   */
  suspend operator fun invoke(): JSONObject = withContext(Dispatchers.IO) {
    val accessToken = BaseHistoryViewModel.oauthAccountRepository.getAccessTokenToken(LibContextHolder.context, true) ?: ""
    val userId = MiAccountManager.getUserID()
    val deviceId = SpeechEngineHelper.getDeviceId(LibContextHolder.context)
    // The device id is wrapped in a small JSON object, UTF-8 encoded, then Base64 encoded without
    // line breaks so it stays on one line inside the authorization string.
    val scopeJson = """{"d":"$deviceId"}"""
    val scopeBytes = scopeJson.toByteArray(Charsets.UTF_8)
    val scopeData = Base64.encodeToString(scopeBytes, Base64.NO_WRAP)
    val userAgent = CommonUtils.getUserAgent(LibContextHolder.context)
    val appId = ConfigCache.authConfig?.clientId?.toLong()
    // Joins the app id, encoded scope and token into one comma-separated string.
    val auth = "DO-TOKEN-V1 app_id:$appId,scope_data:$scopeData,access_token:$accessToken"
    userInfo.put("userId", userId)
    userInfo.put("deviceId", deviceId)
    userInfo.put("authorization", auth)
    userInfo.put("userAgent", userAgent)
  }
}
