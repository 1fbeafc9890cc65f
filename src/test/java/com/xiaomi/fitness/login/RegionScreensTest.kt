package com.xiaomi.fitness.login

import android.os.Looper
import android.widget.TextView
import com.xiaomi.fitness.login.preference.RegionSelectPreference
import com.xiaomi.fitness.login.region.RegionSelectActivity
import com.xiaomi.fitness.net.url.ApiHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@Config(application = FirstScreensApp::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RegionScreensTest {

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun regionSelectionProposesTheCountryOfTheCallersAddress() {
        StandInServer(mapOf("region/user_region_by_ip" to { _ -> """{"region":"sg","country":"SG"}""" })).use { server ->
            ApiHolder.hostOverride = server.url
            val activity = Robolectric.buildActivity(RegionSelectActivity::class.java).setup().get()
            val text = activity.findViewById<TextView>(R.id.select_country_text)
            waitFor { text.text.toString() == "Singapore" }
            assertEquals("Singapore", text.text.toString())
            assertEquals("SG", RegionSelectPreference.localeCountryByIP)
            assertTrue(server.requests.any { it.endsWith("region/user_region_by_ip") })
        }
    }
}
