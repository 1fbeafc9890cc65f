/*
 * Registers a listener on the bridge, installs the voice assistant package with a signature, and
 * sends FORWARD_TTS broadcasts whose "sign" PendingIntent names different creator packages.
 * Nothing may reach the listener.
 */
package com.xiaomi.voiceassist.bridge.broadcast

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Looper
import com.xiaomi.voiceassist.bridge.model.TTSInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Forwarded TTS text is taken only from the voice assistant's package signed with an allowed certificate. */
@RunWith(RobolectricTestRunner::class)
class TTSBridgeTest {
    @Test
    fun textFromAnUnknownSignerOrPackageIsDropped() {
        val app = RuntimeEnvironment.getApplication()
        val heard = mutableListOf<String?>()
        TTSBridge.registerListener(app, object : TTSListener {
            // Every text the bridge passes on is collected here; an empty list at the end means
            // both sends were dropped.
            override fun onReceiveTTS(ttsInfo: TTSInfo) { heard += ttsInfo.text }
        })
        // The voice assistant is installed, but signed with a certificate not on the list
        @Suppress("DEPRECATION")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.miui.voiceassist"; signatures = arrayOf(Signature(byteArrayOf(1, 2, 3, 4)))
        })
        // One pass as the voice assistant with the wrong signature, one as the app's own package.
        for (sender in listOf("com.miui.voiceassist", app.packageName)) {
            // The sign extra is a PendingIntent, so the receiver can read which package created
            // it; the shadow sets that package for each pass.
            val sign = PendingIntent.getBroadcast(app, 0, Intent("sign"), PendingIntent.FLAG_IMMUTABLE)
            shadowOf(sign).setCreatorPackage(sender)
            app.sendBroadcast(Intent("com.xiaomi.FORWARD_TTS").putExtra("text", "hello").putExtra("sign", sign))
            // Idling the main looper delivers the broadcast to the registered receiver before the
            // next pass and the final check.
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(emptyList<String?>(), heard)
    }
}
