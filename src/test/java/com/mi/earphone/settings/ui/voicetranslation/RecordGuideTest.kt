/*
 * Checks the record guide for a connected earphone with a set product and vendor id. Four taps on
 * next reach the last page, where the button shows the start text and skip is hidden. The seen
 * flag for this address is read before and after a fifth tap, which sets the flag, starts the
 * record list and finishes the guide.
 */
package com.mi.earphone.settings.ui.voicetranslation

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.mi.earphone.settings.R
import com.mi.earphone.settings.ui.voicetranslation.guide.GuideActivity
import com.mi.earphone.settings.util.DeviceSettingsPreference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.EarphoneStandIn
import standin.SpeechServer
import standin.connectThroughApp
import standin.install
import standin.products
import standin.signIn

/** The record guide for the connected earphone (an N75: its guide pages are the semi-in-ear ones). */
@RunWith(RobolectricTestRunner::class)
class RecordGuideTest {
    private val earphone = EarphoneStandIn(productId = 20609, vendorId = 10007)
    private val server = SpeechServer(mapOf(products(earphone)))

    @After
    fun stop() {
        earphone.stop()
        server.close()
    }

    @Test
    fun theGuidePagesThroughAndMarksItselfSeen() {
        val device = earphone.install()
        signIn(server.url)
        earphone.connectThroughApp(device)
        // Nothing in the app opens the guide: its manifest entry.
        val page = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        val next = page.findViewById<TextView>(R.id.next)
        // Idles after each tap so the page change runs before the next click; four taps lead from
        // the first page to the last.
        repeat(4) { next.performClick(); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.device_settings_record_guide_start), next.text)
        assertEquals(View.GONE, page.findViewById<View>(R.id.skip).visibility)
        // The key is the "audio_recored_guide" prefix joined to the device address; with false as
        // the default, an unset flag also reads false.
        assertEquals(false, DeviceSettingsPreference.getTranslateValue("audio_recored_guide${device.address}", false))
        next.performClick()
        assertEquals(true, DeviceSettingsPreference.getTranslateValue("audio_recored_guide${device.address}", false))
        assertEquals(AudioRecordListActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        // The guide closes itself once it has started the list.
        assertTrue(page.isFinishing)
    }
}
