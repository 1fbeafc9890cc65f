package com.mi.earphone.statistics

import com.mi.earphone.statistics.export.EVENT_NAME_SETTING
import com.mi.earphone.statistics.export.KEY_TIP
import com.mi.earphone.statistics.export.TIP_NOISE
import com.xiaomi.fitness.account.region.RegionPreference
import com.xiaomi.fitness.component.BootApp
import com.xiaomi.onetrack.OneTrack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class OneTrackAnalyticsTest {
    private val field = OneTrackAnalytics::class.java.getDeclaredField("sOneTrack").apply { isAccessible = true }
    private fun tracker() = field.get(null) as OneTrack?

    @Test
    @Config(application = BootApp::class)
    fun eventsAreRecordedOnlyAfterPrivacyConsents() {
        val onetrack = OnetrackImpl()
        RegionPreference.PRIVACY_AGREE = false
        onetrack.init()
        onetrack.reportData(EVENT_NAME_SETTING, mapOf(KEY_TIP to TIP_NOISE))
        assertNull(tracker())

        RegionPreference.PRIVACY_AGREE = true
        onetrack.init()
        onetrack.reportData(EVENT_NAME_SETTING, mapOf(KEY_TIP to TIP_NOISE))
        assertTrue(tracker()!!.trackedEvents.isEmpty())

        onetrack.setPrivacyExperienceAccepted(true)
        onetrack.reportData(EVENT_NAME_SETTING, mapOf(KEY_TIP to TIP_NOISE))
        val events = tracker()!!.trackedEvents
        assertEquals(listOf(EVENT_NAME_SETTING), events.map { it.name })
        assertEquals(TIP_NOISE, events[0].params[KEY_TIP])
    }
}
