/*
 * Handles an incoming callback link: it reads the link's cmd query parameter, acts on it, then
 * closes the activity. A verify command is passed on inside the app as an action_verify_callback
 * local broadcast that carries the ret value. An open command only logs ret. Any other or missing
 * cmd logs a login result taken from qmlogin.
 */
package com.xiaomi.ability.music.qmusic

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

class QMusicCallbackActivity : Activity() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mLogHooker?.i(TAG_PREFIX + "QQMusicCallback", "onCreate")
        getSchemeInfos(intent)
        // The activity is finished in onCreate right after the intent is handled, so it never
        // stays on screen.
        finish()
    }

    fun getSchemeInfos(intent: Intent) {
        mLogHooker?.i(TAG_PREFIX + "QQMusicCallback", "getSchemeInfos:${intent.data}")
        val uri = intent.data
        // An intent without data does nothing.
        uri?.let {
            when (uri.getQueryParameter("cmd")) {
                "open" -> {
                    val ret = uri.getQueryParameter("ret")
                    mLogHooker?.i(TAG_PREFIX + "QQMusicCallback", "getSchemeInfos open ret::$ret")
                }

                "verify" -> {
                    val ret = uri.getQueryParameter("ret")
                    mLogHooker?.i(TAG_PREFIX + "QQMusicCallback", "getSchemeInfos verify ret::$ret")
                    val lastIntent = Intent("action_verify_callback")
                    lastIntent.putExtra("ret", ret)
                    LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(lastIntent)
                }

                else -> {
                    val qmLogin = uri.getQueryParameter("qmlogin");
                    // Only the exact text "1" counts as logged in, so a missing parameter gives
                    // false.
                    val isLogin = qmLogin == "1"
                    mLogHooker?.i(TAG_PREFIX + "QQMusicCallback", "QQMusic login result:$isLogin")
                }
            }
        }

    }
}
