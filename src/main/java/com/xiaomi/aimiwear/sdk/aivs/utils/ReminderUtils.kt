package com.xiaomi.aimiwear.sdk.aivs.utils

import android.content.pm.PackageManager
import android.provider.CalendarContract
import com.xiaomi.ability.common.LibContextHolder

/**
 * Where reminders go: the phone's calendar provider.
 */
object ReminderUtils {

    /** The first visible calendar that events can be written to, or null when there is none. */
    fun getCalendarId(): Long? {
        val resolver = LibContextHolder.context.contentResolver
        return try {
            resolver.query(
                CalendarContract.Calendars.CONTENT_URI,
                arrayOf(CalendarContract.Calendars._ID),
                "${CalendarContract.Calendars.VISIBLE} = ? AND ${CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL} >= ?",
                arrayOf("1", CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR.toString()),
                "${CalendarContract.Calendars._ID} ASC"
            )?.use { if (it.moveToFirst()) it.getLong(0) else null }
        } catch (e: SecurityException) {
            null
        }
    }

    fun isPackageInstalled(packageName: String): Boolean =
        try {
            LibContextHolder.context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

    /** A calendar provider is present on the phone. */
    fun checkCalendarAvailable(): Boolean =
        LibContextHolder.context.packageManager.resolveContentProvider(CalendarContract.AUTHORITY, 0) != null
}
