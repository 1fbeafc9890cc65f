/*
 * Checks that RemindSystemRepository.insertSystemEvent writes a reminder through the content
 * provider registered under "com.android.calendar". The Calendar provider records every insert in
 * order, so the test can assert that an Events row comes first, followed by a Reminders row with
 * the alert method. The suspend call runs under runBlocking and must report true.
 */
package com.xiaomi.ai.internal.calendar

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.net.Uri
import android.provider.CalendarContract.Events
import android.provider.CalendarContract.Reminders
import com.xiaomi.ability.common.LibContextHolder
import com.xiaomi.ai.internal.model.RemindEvent
import com.xiaomi.ai.wear.spec.config.TrackConfig
import com.xiaomi.aimiwear.sdk.aivs.onetrack.EventTrackHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A reminder the assistant sets is written to the calendar provider as an event with an alert at its start. */
@RunWith(RobolectricTestRunner::class)
class CalendarReminderTest {
    /**
     * Records each insert as a (uri, values) pair. Queries return null, and deletes and updates
     * change nothing.
     */
    class Calendar : ContentProvider() {
        val rows = mutableListOf<Pair<Uri, ContentValues>>()
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // Stores a copy of the values. The returned URI takes the new row count as its id, so
            // the first insert gets /1 and the reminder /2.
            rows += uri to ContentValues(values); return ContentUris.withAppendedId(uri, rows.size.toLong())
        }
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun getType(uri: Uri) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun reminderIsWrittenToTheCalendar() {
        // The repository reaches the application context through LibContextHolder, so it is set
        // first.
        LibContextHolder.init(RuntimeEnvironment.getApplication())
        EventTrackHelper.trackConfig = TrackConfig() // set by the SDK init the app makes
        // Creating the provider with the calendar authority makes resolver calls to that authority
        // reach this instance.
        val calendar = Robolectric.buildContentProvider(Calendar::class.java).create("com.android.calendar").get()
        // Times are epoch milliseconds. The end is 600000 ms, ten minutes, after the start.
        val event = RemindEvent(eventId = "e1", title = "Take medicine", description = null,
            startTime = 1_800_000_000_000, endTime = 1_800_000_600_000, lastModified = 0)
        assertTrue(runBlocking { RemindSystemRepository().insertSystemEvent(event, "d1") })
        assertEquals(listOf(Events.CONTENT_URI, Reminders.CONTENT_URI), calendar.rows.map { it.first })
        assertEquals("Take medicine", calendar.rows[0].second.getAsString(Events.TITLE))
        assertEquals(Reminders.METHOD_ALERT, calendar.rows[1].second.getAsInteger(Reminders.METHOD))
    }
}
