/*
 * Handles the exchange with the NetEase Cloud Music app. It builds an encrypted request string
 * from a timestamp nonce. It decodes the encrypted token reply only after its sign and ts fields
 * pass EncryptHelper's check. It opens the app through a cmapi deep link.
 */
package com.xiaomi.ability.music.helper

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.xiaomi.ability.music.netease.DecryptData
import com.xiaomi.ability.music.netease.EncryptHelper
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import java.net.URLEncoder
import org.json.JSONObject
import org.json.JSONTokener

object NetEaseHelper {
    /**
     * Returns an empty DecryptData when decryption yields null or the signature check fails.
     * Decrypted text that is not a JSON object throws here.
     */
    fun decryptEncryptString(tokenSign: String): DecryptData {
        val decryptData = EncryptHelper.decryptEncryptString(tokenSign)
        val decodeData = DecryptData()
        decryptData?.apply {
            val jsonObj = JSONTokener(this).nextValue() as JSONObject
            val jsonData = EncryptHelper.checkCMSign(jsonObj.optString("sign"), jsonObj.optString("ts"))
            if (jsonData) {
                decodeData.token = jsonObj.optString("token")
                decodeData.expireTime = jsonObj.optLong("expireTime")
            }
        }
        return decodeData
    }

    fun generateEncryptString(): String? {
        // The current time in milliseconds serves as the nonce.
        val nonce = System.currentTimeMillis().toString()
        val encryptString = EncryptHelper.getEncryptString(nonce)
        aiLogi("encryptString:${encryptString}")
        return encryptString
    }

    /**
     * Returns 1 when the deep link starts, or 2 when the NetEase app has no launch intent or
     * nothing handles the link. Returns -1 for any other failure. packageName travels inside the
     * link payload.
     */
    fun startCMProcess(context: Context, packageName: String): Int {
        aiLogi("startCMProcess ")
        val pm = context.packageManager
        val launchIntent = pm.getLaunchIntentForPackage("com.netease.cloudmusic")
        if (launchIntent == null) {
            return 2
        }
        val param = JSONObject()
        param.put("cmd", "start")
        param.put("action", 0)
        param.put("packageName", packageName)
        // URL-encoded so the whole JSON fits in the single p query parameter.
        val encode = URLEncoder.encode(param.toString(), "utf-8")
        val urlString = String.format("cmapi://music.163.com/aidl?p=%s", encode)
        val uri = Uri.parse(urlString)
        val intent = Intent()
        // NEW_TASK lets the link start from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = Intent.ACTION_VIEW
        intent.data = uri
        try {
            context.startActivity(intent)
            return 1
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            if (e is ActivityNotFoundException) {
                return 2
            }
        }
        return -1
    }

}
