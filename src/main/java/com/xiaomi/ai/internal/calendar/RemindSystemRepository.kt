/*
 * Reads, writes and deletes events and their reminders in the Android system calendar through the
 * calendar content provider, converting provider rows to and from RemindEvent values. The
 * companion helpers build insert values from a RemindEvent and map a cursor row back to one,
 * running a second query for that event's alert reminders. Every instance method resolves the
 * provider through LibContextHolder.context, and the batch insert, delete and close methods fold
 * per-item booleans into one result before sending a tracking event keyed by the dialog id. Only
 * checkCalendarPermission checks calendar permissions, so callers must check before using the
 * other methods.
 */
package com.xiaomi.ai.internal.calendar

import android.Manifest
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events
import android.provider.CalendarContract.Instances
import android.provider.CalendarContract.Reminders
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import com.xiaomi.ability.common.LibContextHolder
import com.xiaomi.ai.api.Alerts
import com.xiaomi.ai.internal.model.RemindEvent
import com.xiaomi.aimiwear.sdk.aivs.onetrack.EventTrackHelper
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrackEvent
import com.xiaomi.aimiwear.sdk.aivs.utils.ReminderUtils
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogE
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import java.util.TimeZone
import java.util.UUID

/**
 * Holds no fields of its own, so all state lives in the system calendar provider and instances are
 * interchangeable.
 */
class RemindSystemRepository : IRemindSystemRepository {
    companion object {
        /**
         * Used as the log tag, prefixed with TAG_PREFIX for debug output.
         */
        val TAG = RemindSystemRepository::class.java.simpleName

        /**
         * Only builds the Events row values for one RemindEvent; insertResolver performs the
         * actual insert. CALENDAR_ID is set only when ReminderUtils yields an id, and HAS_ALARM is
         * 1 because insertResolver adds an alert reminder straight after the event row.
         */
        @JvmStatic
        fun insertEvent(event: RemindEvent): ContentValues = ContentValues().apply {
            put(Events.TITLE, event.title)
            put(Events.DESCRIPTION, event.description)
            put(Events.DTSTART, event.startTime)
            put(Events.DTEND, event.endTime)
            ReminderUtils.getCalendarId()?.let {
                put(Events.CALENDAR_ID, it)
            }
            put(Events.HAS_ALARM, 1)
            put(Events.RRULE, event.rule)
            // The event's own unique id is kept in the iCalendar UID column, separate from the
            // provider's _ID.
            put(Events.UID_2445, event.eventUniqueId)
            // The time zone is the device default at the moment the values are built.
            put(Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
        }

        /**
         * Maps the cursor's current row without moving the cursor. The cursor must carry _ID,
         * otherwise getColumnIndexOrThrow throws, plus TITLE, DESCRIPTION, DTSTART, DTEND and
         * RRULE. Each call issues one extra reminders query, so mapping N rows costs N more
         * provider queries.
         */
        @JvmStatic
        @SuppressLint("Range")
        fun queryEventByCursor(cursor: Cursor): RemindEvent {
            val id = cursor.getLong(cursor.getColumnIndexOrThrow(Events._ID))
            val title = cursor.getString(cursor.getColumnIndex(Events.TITLE))
            val description = cursor.getString(cursor.getColumnIndex(Events.DESCRIPTION))
            val startTime = cursor.getLong(cursor.getColumnIndex(Events.DTSTART))
            val endTime = cursor.getLong(cursor.getColumnIndex(Events.DTEND))
            val rule = cursor.getString(cursor.getColumnIndex(Events.RRULE))

            // 查询提醒方式
            val remindOffsets = mutableListOf<Int>() // 存储提醒时间偏移量（单位：分钟）
            // Only METHOD_ALERT reminders belonging to this event id are read, and their MINUTES
            // values become the offsets.
            val remindersCursor: Cursor? = LibContextHolder.context
                .contentResolver.query(
                    Reminders.CONTENT_URI,
                    arrayOf(Reminders.MINUTES),
                    "${Reminders.EVENT_ID} = ? AND ${Reminders.METHOD} = ?",
                    arrayOf(id.toString(), Reminders.METHOD_ALERT.toString()),
                    null
                )
            remindersCursor?.use {
                while (it.moveToNext()) {
                    val minutes = it.getInt(it.getColumnIndexOrThrow(Reminders.MINUTES))
                    remindOffsets.add(minutes)
                }
            }
            // Offsets are sorted ascending, for example [15, 0, 5] becomes [0, 5, 15].
            remindOffsets.sort()

            if (title != null && LOG_DEBUG) {
                mLogHooker?.d(
                    TAG_PREFIX + TAG,
                    "eventId=$id" +
                            "=title=${title}" +
                            "=description=${description}" +
                            ",start=$startTime" +
                            ",end=$endTime" +
                            ",rule=$rule" +
                            ",calendarAlarm=$remindOffsets"
                )
            }

            val calendarTip: String = if (remindOffsets.size == 1) {
                remindOffsets[0].toString()
            } else {
                remindOffsets.joinToString(",")
            }

            // 生成唯一id,使用title, description, startTime, endTime
            val normalizedTitle = title ?: "".trim().lowercase()
            // The description is trimmed and lowercased so that case or surrounding whitespace
            // changes do not alter the derived id.
            val normalizedDesc = (description ?: "").trim().lowercase()
            // The key has the form TITLE=...&DESC=...&START=...&END=..., with start and end in
            // epoch milliseconds.
            val remindEvent =
                "TITLE=$normalizedTitle" + "&" + "DESC=$normalizedDesc" + "&" +
                        "START=$startTime" + "&" + "END=$endTime"
            val bytes = remindEvent.toByteArray(Charsets.UTF_8)
            // nameUUIDFromBytes is deterministic, so two rows with the same normalized title,
            // description, start and end get the same uniqueId, whatever their provider _ID.
            val uniqueId = UUID.nameUUIDFromBytes(bytes).toString()

            // The reminder flag is true only when at least one alert reminder was found, and a
            // null title, description or rule becomes an empty string.
            return RemindEvent(
                id,
                uniqueId,
                title ?: "",
                description ?: "",
                startTime,
                endTime,
                0L,
                rule ?: "",
                remindOffsets.isNotEmpty(),
                System.currentTimeMillis()
            )
        }
    }

    /**
     * True only when both WRITE_CALENDAR and READ_CALENDAR are granted.
     */
    override fun checkCalendarPermission(): Boolean =
        ContextCompat.checkSelfPermission(
            LibContextHolder.context,
            Manifest.permission.WRITE_CALENDAR
        ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    LibContextHolder.context,
                    Manifest.permission.READ_CALENDAR
                ) == PackageManager.PERMISSION_GRANTED

    /**
     * Matches events whose title or description contains the keyword as a substring. Any % or _ in
     * the keyword acts as a LIKE wildcard, and an empty keyword becomes %% and matches every event
     * with a non-null title or description.
     */
    @SuppressLint("Range")
    override suspend fun querySystemEventByKeyword(keyword: String): List<RemindEvent> {
        val events = mutableListOf<RemindEvent>()
        val selectionArgs = arrayOf("%$keyword%", "%$keyword%")
        val projection = arrayOf(
            Events._ID,
            Events.TITLE,
            Events.DESCRIPTION,
            Events.DTSTART,
            Events.DTEND,
            Events.RRULE,
            Events.CALENDAR_ID
        )
        val query = {
            LibContextHolder.context.contentResolver.query(
                Events.CONTENT_URI,
                projection,
                "(${Events.TITLE} LIKE ? \nOR ${Events.DESCRIPTION} LIKE ?)",
                selectionArgs,
                null
            )
        }
        // The cursor is closed by use. Errors thrown while mapping rows are logged and the events
        // collected so far are returned, but the query call itself is outside the try, so its
        // exceptions reach the caller.
        query()?.use {
            try {
                if (it.moveToFirst()) {
                    do {
                        val event = queryEventByCursor(it)
                        events += event
                    } while (it.moveToNext())
                    // The count and the first event are logged only when at least one row was
                    // read.
                    if (LOG_DEBUG) {
                        mLogHooker?.d(
                            TAG_PREFIX + TAG,
                            "查询[$keyword]日历数据共${events.size}条数据${if (events.isNotEmpty()) events[0].toString() else ""}"
                        )
                    }
                }
            } catch (e: SecurityException) {
                e.printStackTrace()
                aiLogE(TAG, "查询事件异常=${keyword}", e.cause)
            } catch (e: Exception) {
                e.printStackTrace()
                aiLogE(TAG, "查询事件异常=${keyword}", e.cause)
            }
        }
        return events
    }

    /**
     * Existence is decided by the substring search on the title, so any event whose title or
     * description contains this title counts as a match.
     */
    override suspend fun checkEventExist(event: RemindEvent): Boolean {
        return querySystemEventByKeyword(event.title).isNotEmpty()
    }

    /**
     * Inserts events one at a time, in list order. Events already inserted stay in the calendar
     * when a later one fails.
     */
    override suspend fun insertSystemEvents(
        events: List<RemindEvent>,
        dialogId: String?
    ): Boolean {
        val result = mutableListOf<Boolean>()
        events.forEach { event ->
            val sysResult = insertResolver(insertEvent(event))
            // Only successes are recorded, so the size comparison below is what detects a failure.
            if (sysResult) {
                result += sysResult
            }
        }
        // For example, three events with two successes give sizes 2 and 3, so the result is false.
        // An empty list gives 0 == 0 and so true.
        val aivsResult = result.size == events.size && !result.contains(false)
        // A null dialogId is sent as the text "null", because toString on a null reference returns
        // that string.
        val eventMap = mapOf(
            "eventName" to "ReminderCreate_End",
            "rid" to dialogId.toString(),
            "start_stamp" to System.currentTimeMillis(),
            "result" to aivsResult
        )
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + TAG, "创建系统提醒insertSystemEvents result=$aivsResult")
        }
        // Uses the configured notification tip when it is non-empty, otherwise a fixed fallback
        // value.
        val remindNotificationTip =
            if (!EventTrackHelper.trackConfig.remindNotificationTip.isNullOrEmpty()) {
                EventTrackHelper.trackConfig.remindNotificationTip!!
            } else {
                "1634.8.1.1.49613"
            }
        // The tracking event is sent whether the inserts succeeded or not.
        EventTrackHelper.doEventTrack(
            EventTrackEvent.EXECUTE.point(),
            remindNotificationTip,
            "",
            eventMap
        )
        return aivsResult
    }

    /**
     * Inserts a single event and reports it with the same tracking event as the batch version.
     */
    override suspend fun insertSystemEvent(
        event: RemindEvent,
        dialogId: String?
    ): Boolean {
        val result = insertResolver(insertEvent(event))
        val eventMap = mapOf(
            "eventName" to "ReminderCreate_End",
            "rid" to dialogId.toString(),
            "start_stamp" to System.currentTimeMillis(),
            "result" to result
        )
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + TAG, "创建系统提醒insertSystemEvent result=$result")
        }
        val remindNotificationTip =
            if (!EventTrackHelper.trackConfig.remindNotificationTip.isNullOrEmpty()) {
                EventTrackHelper.trackConfig.remindNotificationTip!!
            } else {
                "1634.8.1.1.49613"
            }
        EventTrackHelper.doEventTrack(
            EventTrackEvent.EXECUTE.point(),
            remindNotificationTip,
            "",
            eventMap
        )
        return result
    }

    /**
     * Inserts the event row, parses the new event id from the returned uri, then adds one alert
     * reminder at 0 minutes for that id. Returns true only when both inserts return a uri. If the
     * reminder insert fails, the event row still remains, and any exception, such as a missing
     * calendar permission, yields false.
     */
    fun insertResolver(values: ContentValues): Boolean {
        try {
            val uri = LibContextHolder.context.contentResolver.insert(Events.CONTENT_URI, values)
            uri?.let {
                val eventId = ContentUris.parseId(it)

                // 添加提醒
                val reminderUri = Reminders.CONTENT_URI
                val reminderValues = ContentValues().apply {
                    put(Reminders.MINUTES, 0) // 事件开始时提醒
                    put(Reminders.EVENT_ID, eventId)
                    put(Reminders.METHOD, Reminders.METHOD_ALERT)
                }
                val reminderUris =
                    LibContextHolder.context.contentResolver.insert(reminderUri, reminderValues)
                // Both URIs are notified so that observers of events and of reminders refresh.
                LibContextHolder.context.contentResolver.notifyChange(Events.CONTENT_URI, null)
                LibContextHolder.context.contentResolver.notifyChange(Reminders.CONTENT_URI, null)
                return reminderUris != null
            }
            return false
        } catch (e: Exception) {
            aiLogE(TAG, "插入系统日历失败:${e.message}")
            return false
        }
    }

    /**
     * Opens the event with ACTION_VIEW. FLAG_ACTIVITY_NEW_TASK is required when starting an
     * activity from a non-Activity context. Only ActivityNotFoundException is caught, and the
     * method does not check that the id exists.
     */
    override suspend fun openSystemEventById(id: Long, dialogId: String?) {
        try {
            val uri = ContentUris.withAppendedId(Events.CONTENT_URI, id)
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = uri
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            LibContextHolder.context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            aiLogE(TAG, "找不到该事件id->：$id")
        }
    }

    /**
     * True when the provider reports at least one deleted row. This method sends no tracking
     * event.
     */
    override suspend fun deleteSystemEventById(id: Long, dialogId: String?): Boolean {
        val deleteUri = ContentUris.withAppendedId(Events.CONTENT_URI, id)
        val result =
            LibContextHolder.context.contentResolver.delete(deleteUri, null, null) > 0
        return result
    }

    /**
     * Unlike the LIKE search, this matches the title or description exactly. It then deletes each
     * matching event by id, one delete call per row.
     */
    @SuppressLint("Range")
    override suspend fun deleteSystemEventByKeyword(keyword: String): Boolean {
        val selection = "${Events.TITLE} = ? OR ${Events.DESCRIPTION} = ?"
        val selectionArgs = arrayOf(keyword, keyword)
        var deleted = false
        LibContextHolder.context.contentResolver.query(
            Events.CONTENT_URI,
            arrayOf(Events._ID),
            selection,
            selectionArgs,
            null
        )?.use { cursor ->
            try {
                if (cursor.moveToFirst()) {
                    do {
                        val eventId = cursor.getLong(cursor.getColumnIndex(Events._ID))
                        val deleteUri = ContentUris.withAppendedId(Events.CONTENT_URI, eventId)
                        val deletedCount =
                            LibContextHolder.context.contentResolver.delete(deleteUri, null, null)
                        // The flag only ever moves to true, so the result is true if any single
                        // deletion removed a row.
                        if (deleted || deletedCount > 0) {
                            deleted = true
                        }
                    } while (cursor.moveToNext())
                }
            } catch (e: java.lang.Exception) {
                aiLogE(TAG, "删除事件异常=${keyword}", e.cause)
            }
        }
        aiLogi(TAG, "删除事件=$keyword,${if (deleted) "成功" else "失败"}")
        return deleted
    }

    /**
     * Deletes each alert by id through deleteSystemEventById. The result requires a non-empty list
     * with every delete succeeding, so an empty list gives false, unlike insertSystemEvents.
     */
    override suspend fun deleteSystemEvents(
        alerts: Alerts.DeleteAlerts,
        dialogId: String?
    ): Boolean {
        val result = mutableListOf<Boolean>()
        alerts.alerts.forEach { event ->
            result += deleteSystemEventById(event.id.toLong(), dialogId)
        }
        val aivsResult = result.isNotEmpty() && !result.contains(false)
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + TAG, "删除系统提醒deleteSystemEvents result=${aivsResult}")
        }
        val eventParams = mapOf(
            "eventName" to "ReminderDelete_End",
            "rid" to dialogId.toString(),
            "start_stamp" to System.currentTimeMillis(),
            "result" to aivsResult
        )
        val remindNotificationTip =
            if (!EventTrackHelper.trackConfig.remindNotificationTip.isNullOrEmpty()) {
                EventTrackHelper.trackConfig.remindNotificationTip!!
            } else {
                "1634.8.1.1.49613"
            }
        EventTrackHelper.doEventTrack(
            EventTrackEvent.EXECUTE.point(),
            remindNotificationTip,
            "",
            eventParams
        )
        return aivsResult
    }

    /**
     * Closing removes every reminder row for the event but keeps the event itself. The result is
     * true only when at least one reminder was removed, so an event without reminders gives false.
     */
    override suspend fun closeSystemEventById(id: Long, dialogId: String?): Boolean {
        val result = LibContextHolder.context.contentResolver
            .delete(
                Reminders.CONTENT_URI,
                "event_id = ?",
                arrayOf(id.toString())
            ) > 0
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + TAG, "关闭系统提醒closeSystemEventById result=$result")
        }
        val eventParams = mapOf(
            "eventName" to "ReminderClose_End",
            "rid" to dialogId.toString(),
            "start_stamp" to System.currentTimeMillis(),
            "result" to result
        )
        val remindNotificationTip =
            if (!EventTrackHelper.trackConfig.remindNotificationTip.isNullOrEmpty()) {
                EventTrackHelper.trackConfig.remindNotificationTip!!
            } else {
                "1634.8.1.1.49613"
            }
        EventTrackHelper.doEventTrack(
            EventTrackEvent.EXECUTE.point(),
            remindNotificationTip,
            "",
            eventParams
        )
        return result
    }

    @SuppressLint("SuspiciousIndentation")
    override suspend fun closeSystemEvents(
        data: List<Alerts.AlertOpItem>,
        dialogId: String?
    ): Boolean {
        val result = mutableListOf<Boolean>()
        // Each item gets its own reminders delete. An item whose event had no reminders counts as
        // a failure and makes the combined result false.
        data.forEach { event ->
            val eventResult = LibContextHolder.context.contentResolver
                .delete(
                    Reminders.CONTENT_URI,
                    "event_id = ?",
                    arrayOf(event.id.toString())
                ) > 0
            result += eventResult
        }
        // An empty list yields false because result must be non-empty.
        val aivsResult = result.isNotEmpty() && !result.contains(false)
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + TAG, "关闭系统提醒closeSystemEvents result=$aivsResult")
        }
        val eventParams = mapOf(
            "eventName" to "ReminderClose_End",
            "rid" to dialogId.toString(),
            "start_stamp" to System.currentTimeMillis(),
            "result" to aivsResult
        )
        val remindNotificationTip =
            if (!EventTrackHelper.trackConfig.remindNotificationTip.isNullOrEmpty()) {
                EventTrackHelper.trackConfig.remindNotificationTip!!
            } else {
                "1634.8.1.1.49613"
            }
        EventTrackHelper.doEventTrack(
            EventTrackEvent.EXECUTE.point(),
            remindNotificationTip,
            "",
            eventParams
        )
        return aivsResult
    }

    /**
     * Looks for an instance in the event's time window with an exactly equal title and opens its
     * event through the launcher. If no instance is found, or no activity can handle the view, it
     * creates the event with insertSystemEvent instead.
     */
    override suspend fun openSystemByEvent(
        launcher: ActivityResultLauncher<Intent>,
        event: RemindEvent,
        dialogId: String?
    ) {
        val contentResolver = LibContextHolder.context.contentResolver
        // When endTime is null the window spans one hour, for example a start of 1,000,000 gives
        // an end of 4,600,000.
        val endMills = event.endTime ?: (event.startTime + 60 * 60 * 1000)
        val builder = Instances.CONTENT_URI.buildUpon()
        // The Instances URI expects the begin and then the end millis appended as path segments,
        // in that order.
        ContentUris.appendId(builder, event.startTime)
        ContentUris.appendId(builder, endMills)

        // 查询实例信息
        val instanceCursor = contentResolver.query(
            builder.build(),
            arrayOf(Instances.EVENT_ID),
            "${Instances.TITLE} = ?",
            arrayOf(event.title),
            null
        )
        instanceCursor.use {
            if (instanceCursor != null && instanceCursor.moveToFirst()) {
                // 找到实例，获取事件 ID
                val eventId = instanceCursor.getLong(0)
                val calendarEventUri = ContentUris.withAppendedId(Events.CONTENT_URI, eventId)
                val createEditorIntent = {
                    Intent(Intent.ACTION_VIEW).apply {
                        data = calendarEventUri
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                }
                try {
                    launcher.launch(createEditorIntent()) // 启动查看事件的 Activity
                } catch (e: ActivityNotFoundException) {
                    // When no activity handles the view, the event is inserted as a new row, with
                    // its tracking, even though a matching instance was found.
                    insertSystemEvent(event, dialogId)
                    if (LOG_DEBUG) {
                        mLogHooker?.d(TAG_PREFIX + TAG, "未找到可处理该事件的应用->创建：$event")
                    }
                }
            } else {
                insertSystemEvent(event, dialogId)
                if (LOG_DEBUG) {
                    mLogHooker?.d(TAG_PREFIX + TAG, "未查询到对应的日历事件->创建：$event")
                }
            }
        }
    }

    /**
     * Returns all events sorted by start time ascending, keeping only rows from calendars whose
     * access level is at least CAL_ACCESS_CONTRIBUTOR, so read-only calendars are skipped. It is
     * not a suspend function and runs the provider queries on the caller's thread.
     */
    @SuppressLint("Recycle", "Range")
    fun queryAllSystemEvents(): List<RemindEvent> {
        val events = mutableListOf<RemindEvent>()
        val projection = arrayOf(
            Events._ID,
            Events.TITLE,
            Events.DESCRIPTION,
            Events.DTSTART,
            Events.DTEND,
            Events.RRULE,
            Events.CALENDAR_ID,
            Calendars.CALENDAR_ACCESS_LEVEL
        )
        val query = {
            LibContextHolder.context.contentResolver.query(
                Events.CONTENT_URI, // 日历事件 URI
                projection,
                /* selection = */ null,
                /* selectionArgs = */ null,
                /* sortOrder = */ "${Events.DTSTART} ASC"
            )
        }
        // Exceptions during iteration are logged only when debug logging is on, and the events
        // gathered before the failure are still returned.
        query()?.use { cursor ->
            try {
                if (cursor.moveToFirst()) {
                    do {
                        val roleStatus =
                            cursor.getInt(cursor.getColumnIndexOrThrow(Calendars.CALENDAR_ACCESS_LEVEL))
                        // 只保留访问级别为贡献者及以上的日历中的日程
                        if (roleStatus >= Calendars.CAL_ACCESS_CONTRIBUTOR) {
                            val event = queryEventByCursor(cursor)
                            events += event
                        }
                    } while (cursor.moveToNext())
                }
            } catch (e: SecurityException) {
                e.printStackTrace()
                if (LOG_DEBUG) {
                    mLogHooker?.d(TAG_PREFIX + TAG, "queryAllSystemEvents：exception=$e")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                if (LOG_DEBUG) {
                    mLogHooker?.d(TAG_PREFIX + TAG, "queryAllSystemEvents：exception=$e")
                }
            }
        }
        return events
    }
}
