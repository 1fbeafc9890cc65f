/*
 * Checks that analytics events are dropped until privacy consent and the experience programme flag
 * are both set. The test reads the private static tracker field by reflection to see whether a
 * tracker exists and what it recorded. After each preference change it idles the main looper so
 * the listeners can react. The steps run in order: report, consent, report, join, report.
 */
package com.mi.earphone.statistics

import android.os.Looper
import com.mi.earphone.statistics.export.EVENT_NAME_SETTING
import com.mi.earphone.statistics.export.IOnetrack
import com.mi.earphone.statistics.export.KEY_TIP
import com.mi.earphone.statistics.export.TIP_NOISE
import com.mi.earphone.statistics.export.instance
import com.xiaomi.fitness.account.region.RegionPreference
import com.xiaomi.onetrack.OneTrack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OneTrackAnalyticsTest {
    /**
     * Private static field, so get is called with a null receiver.
     */
    private val field = OneTrackAnalytics::class.java.getDeclaredField("sOneTrack").apply { isAccessible = true }
    private fun tracker() = field.get(null) as OneTrack?
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The app starts its analytics before privacy is agreed; events count only once the user joins the experience programme. */
    @Test
    fun eventsAreRecordedOnlyAfterPrivacyConsents() {
        val onetrack = IOnetrack.instance
        onetrack.reportData(EVENT_NAME_SETTING, mapOf(KEY_TIP to TIP_NOISE))
        // Before consent no tracker has been created, so the event is not recorded.
        assertNull(tracker())

        RegionPreference.PRIVACY_AGREE = true
        idle() // the change reaches the app's listeners by broadcast
        onetrack.reportData(EVENT_NAME_SETTING, mapOf(KEY_TIP to TIP_NOISE))
        // After consent the tracker exists but still records nothing.
        assertTrue(tracker()!!.trackedEvents.isEmpty())

        RegionPreference.PREF_PRIVACY_EXPERIENCE_TAG = true // as the Mine page's switch stores it
        idle()
        onetrack.reportData(EVENT_NAME_SETTING, mapOf(KEY_TIP to TIP_NOISE))
        val events = tracker()!!.trackedEvents
        // Only the report made after joining is recorded, once, with its tip parameter.
        assertEquals(listOf(EVENT_NAME_SETTING), events.map { it.name })
        assertEquals(TIP_NOISE, events[0].params[KEY_TIP])
    }
}
