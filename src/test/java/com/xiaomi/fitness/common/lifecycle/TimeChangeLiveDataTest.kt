/*
 * Checks that TimeChangeLiveData.getTimeLiveData gives a forever observer a first Date and then a
 * second one after an ACTION_TIMEZONE_CHANGED broadcast, within the shorter wait passed to
 * awaitMain.
 */
package com.xiaomi.fitness.common.lifecycle

import android.content.Intent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.awaitMain
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class TimeChangeLiveDataTest {
    @Test
    fun aTimezoneChangeGivesWatchersAFreshDate() {
        val app = RuntimeEnvironment.getApplication()
        val dates = mutableListOf<Date>()
        TimeChangeLiveData.getTimeLiveData(app).observeForever { dates.add(it) }
        // The first date arrives on observing alone, before any broadcast is sent.
        awaitMain { dates.size == 1 }
        app.sendBroadcast(Intent(Intent.ACTION_TIMEZONE_CHANGED))
        awaitMain(500) { dates.size == 2 }
    }
}
