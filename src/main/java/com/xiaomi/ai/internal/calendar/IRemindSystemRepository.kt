/*
 * Declares the suspend operations for reminders held in the system calendar: inserting, querying,
 * checking, deleting, closing and opening RemindEvent entries by id, keyword, event or alert
 * items, plus a permission check.
 */
package com.xiaomi.ai.internal.calendar

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.xiaomi.ai.api.Alerts
import com.xiaomi.ai.internal.model.RemindEvent

interface IRemindSystemRepository {
    /**
     * Keyword operations take no dialogId; the id-, event- and list-based ones that follow accept
     * a nullable one.
     */
    suspend fun deleteSystemEventByKeyword(keyword: String): Boolean;

    suspend fun querySystemEventByKeyword(keyword: String): List<RemindEvent>

    suspend fun insertSystemEvents(events: List<RemindEvent>, dialogId: String?): Boolean

    suspend fun insertSystemEvent(event: RemindEvent, dialogId: String?): Boolean

    suspend fun deleteSystemEvents(alerts: Alerts.DeleteAlerts, dialogId: String?): Boolean

    suspend fun deleteSystemEventById(id: Long, dialogId: String?): Boolean

    suspend fun closeSystemEventById(id: Long, dialogId: String?): Boolean

    suspend fun closeSystemEvents(data: List<Alerts.AlertOpItem>, dialogId: String?): Boolean

    /**
     * Both open operations return Unit, while the others report success as Boolean.
     */
    suspend fun openSystemEventById(id: Long, dialogId: String?)

    suspend fun openSystemByEvent(
        launcher: ActivityResultLauncher<Intent>,
        event: RemindEvent,
        dialogId: String?
    )

    suspend fun checkEventExist(event: RemindEvent): Boolean

    /**
     * @return true if the calendar permission is granted. false otherwise.
     */
    fun checkCalendarPermission(): Boolean
}
