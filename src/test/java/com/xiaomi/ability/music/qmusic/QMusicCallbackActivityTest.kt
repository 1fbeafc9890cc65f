/*
 * Starts the music callback activity with two deep links, one for each cmd value. Each must finish
 * itself at once, but only the verify command is rebroadcast locally with its ret value.
 */
package com.xiaomi.ability.music.qmusic

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QMusicCallbackActivityTest {
    @Test
    fun aVerifyCallbackIsForwardedAndTheActivityCloses() {
        val results = mutableListOf<String?>()
        // Listens for the local verify action and keeps each ret extra it carries.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { results += intent.getStringExtra("ret") }
        }, IntentFilter("action_verify_callback"))

        // Both commands finish the activity, but only verify should reach the receiver.
        for (cmd in listOf("open", "verify")) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("xiaomi://glass/qqmusiccallback?cmd=$cmd&ret=0"))
            val activity = Robolectric.buildActivity(QMusicCallbackActivity::class.java, intent).create().get()
            assertTrue(activity.isFinishing)
        }
        // Local broadcasts are delivered through the main looper, so it is idled before the
        // results are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("0"), results)
    }
}
