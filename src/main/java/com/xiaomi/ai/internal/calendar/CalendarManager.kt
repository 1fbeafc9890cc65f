/*
 * Bridges assistant calendar instructions to system calendar events. It registers itself as the
 * calendar instruction hook, and each set, open, close or delete call launches on a private
 * background scope, which builds a RemindSystemRepository and hands it the request. Incoming
 * alerts become RemindEvent values, with repetition stored as an RRULE string built either from
 * the circle type or from a cron expression. uploadAlerts runs the reverse path synchronously: it
 * reads all stored events and maps each RRULE back to a circle type. init must run before
 * instructions arrive, and release cancels the scope for good.
 */
package com.xiaomi.ai.internal.calendar

import com.xiaomi.ability.common.LibContextHolder
import com.xiaomi.ability.music.utils.LiteJsonUtils
import com.xiaomi.ai.api.Alerts
import com.xiaomi.ai.internal.R
import com.xiaomi.ai.internal.model.RemindEvent
import com.xiaomi.aimiwear.sdk.aivs.engine.process.ProcessResult
import com.xiaomi.aimiwear.sdk.aivs.proxy.CalendarInstructionHook
import com.xiaomi.aimiwear.sdk.aivs.proxy.ProxyHolder
import com.xiaomi.aimiwear.sdk.aivs.utils.EventStatsManager
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogE
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal object CalendarManager : CalendarInstructionHook {

  /**
   * Lists the days of the month in ascending order, so days {15,1} give BYMONTHDAY=1,15; an empty
   * set yields a plain monthly rule.
   */
  private fun convertMonthlyToRRULE(expression: CronExpression): String {

    val days = expression.daysOfMonth.sorted().map { it.toString() }
    if (days.isNotEmpty()) {
      val dayPart = days.joinToString(",")
      return "FREQ=MONTHLY;WKST=SU;BYMONTHDAY=$dayPart"
    } else {
      return "FREQ=MONTHLY;WKST=SU"
    }
  }


  private fun convertWeeklyToRRULE(expression: CronExpression): String {
    val dayMap = arrayOf("MO", "TU", "WE", "TH", "FR", "SA", "SU")

    // Shifts cron numbering, where 0 is Sunday, onto this Monday-first table. 0 maps to SU, 1 to
    // MO, 6 to SA and 7 also to SU, while any value below 0 or above 7 is dropped. Output keeps
    // the set's iteration order and is not sorted.
    val days = expression.daysOfWeek.mapNotNull { day ->
      val converted = if (day == 0) 6 else day - 1
      if (converted in 0..6) dayMap[converted] else null
    }

    if (days.isNotEmpty()) {
      val dayPart = days.joinToString(",")
      return "FREQ=WEEKLY;WKST=SU;BYDAY=$dayPart"
    } else {
      return "FREQ=WEEKLY;WKST=SU"
    }

  }

  private fun convertYearlyToRRULE(expression: CronExpression): String {

    val months = expression.months.sorted().map { it.toString() }
    val days = expression.daysOfMonth.sorted().map { it.toString() }

    val rulePart = mutableListOf<String>()

    rulePart.add("FREQ=YEARLY;WKST=SU")
    // A full set of 12 months or 31 days adds no restriction. Months {3} with days {8} give
    // FREQ=YEARLY;WKST=SU;BYMONTH=3;BYMONTHDAY=8.
    if (months.isNotEmpty() && months.size < 12) {
      rulePart.add("BYMONTH=${months.joinToString(",")}")
    }
    if (days.isNotEmpty() && days.size < 31) {
      rulePart.add("BYMONTHDAY=${days.joinToString(",")}")
    }

    return rulePart.joinToString(";")

  }

  /**
   * Picks one frequency by priority: any weekday makes the rule weekly, a partial day-of-month set
   * without a partial month set makes it monthly, a partial month set makes it yearly, and every
   * other case falls to daily. Partial means non-empty and smaller than the full range. So days
   * {1,15} with all 12 months give a monthly rule, while the same days with months {6} give a
   * yearly one.
   */
  fun convertCronToRRULE(cronExpr: String): String {
    return try {
      val expression = CronExpression(cronExpr)

      if (!expression.daysOfWeek.isEmpty()) {
        // 每周固定
        convertWeeklyToRRULE(expression)
      } else if (expression.daysOfMonth.isNotEmpty() && expression.daysOfMonth.size < 31 && !(expression.months.isNotEmpty() && expression.months.size < 12)) {
        // 每月固定
        convertMonthlyToRRULE(expression)
      } else if (expression.months.isNotEmpty() && expression.months.size < 12) {
        // 每年固定
        convertYearlyToRRULE(expression)
      } else if (expression.daysOfMonth.size == 31 ) {
        // 每月每一天
        "FREQ=DAILY;WKST=SU"
      } else if (expression.daysOfWeek.isEmpty()) {
        // 一年四季，每天
        "FREQ=DAILY;WKST=SU"
      }else {
        "FREQ=DAILY;WKST=SU"
      }
    } catch (e: Exception) {
      // A parse failure returns an empty rule, which toRemindEvent stores as is and uploadAlerts
      // later reports as a one-time event.
      aiLogE(this, TAG, "解析 Cron 表达式失败: $cronExpr", e)
      ""
    }
  }

  private val TAG = "CalendarManager"

  /**
   * SupervisorJob keeps one failed handler coroutine from cancelling the scope and the others.
   */
  private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

  fun init() {
    ProxyHolder.setCalendarInstructionHook(this)
    if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "CalendarManager registered to ProxyHolder")
  }

  fun release() {
    // The scope is a val, so once cancelled it stays cancelled and later handler launches do not
    // run their blocks.
    scope.cancel()
  }

  override fun handleCloseRemind(id: String, dialogId: String?) {
    // Returns at once. A non-numeric id fails in toLong inside the coroutine and, like a
    // repository exception, is recorded as Failed against dialogId.
    scope.launch {
      try {
        val repo = RemindSystemRepository()
        repo.closeSystemEventById(id.toLong(), dialogId)
      } catch (e: Exception) {
        EventStatsManager.recordResult(dialogId, ProcessResult.Failed)
        aiLogE(this, TAG, "handleCloseRemind: close failed", e)
      }
    }
  }

  override fun handleCloseReminds(alerts: List<Alerts.AlertOpItem>, dialogId: String?) {
    scope.launch {
      try {
        val repo = RemindSystemRepository()
        repo.closeSystemEvents(alerts, dialogId)
      } catch (e: Exception) {
        EventStatsManager.recordResult(dialogId, ProcessResult.Failed)
        aiLogE(this, TAG, "handleCloseRemind: close failed", e)
      }
    }
  }

  override fun handleDeleteAlert(alerts: Alerts.DeleteAlert, dialogId: String?) {
    scope.launch {
      try {
        val repo = RemindSystemRepository()
        repo.deleteSystemEventById(alerts.id.toLong(), dialogId)
      } catch (e: Exception) {
        EventStatsManager.recordResult(dialogId, ProcessResult.Failed)
        aiLogE(this, TAG, "handleDeleteAlerts: delete failed", e)
      }
    }
  }

  override fun handleDeleteAlerts(alerts: Alerts.DeleteAlerts, dialogId: String?) {
    scope.launch {
      // Logs the full payload, then passes the whole batch to the repository in a single call.
      aiLogi(this, "批量删除提醒:${LiteJsonUtils.toJson(alerts)}")
      val repo = RemindSystemRepository()
      repo.deleteSystemEvents(alerts, dialogId)
    }
  }

  override fun handleOpenRemind(id: String, dialogId: String?) {
    scope.launch {
      try {
        val repo = RemindSystemRepository()
        repo.openSystemEventById(id.toLong(), dialogId)
      } catch (e: Exception) {
        EventStatsManager.recordResult(dialogId, ProcessResult.Failed)
        aiLogE(this, TAG, "handleOpenRemind: failed", e)
      }
    }
  }

  override fun handleSetAlert(alerts: Alerts.SetAlert, dialogId: String?) {
    scope.launch {
      try {
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "设置单个:${alerts.type.name}")
        val repo = RemindSystemRepository()
        // Conversion runs inside the try, so an absent Optional value or an unparsable datetime or
        // offset in toRemindEvent is recorded as Failed too.
        repo.insertSystemEvent(toRemindEvent(alerts), dialogId)
      } catch (e: Exception) {
        EventStatsManager.recordResult(dialogId, ProcessResult.Failed)
        aiLogE(this, TAG, "handleSetAlert: insert failed", e)
      }
    }
  }

  override fun handleSetAlerts(alerts: Alerts.SetAlerts, dialogId: String?) {
    // 逐条插入，单条失败不影响其余提醒
    scope.launch {
      if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "设置多提醒:${LiteJsonUtils.toJson(alerts)}")
      // Each item gets its own repository and try block, so every failed item records a separate
      // Failed result for the same dialogId.
      alerts.alerts.forEach { setAlert ->
        try {
          val repo = RemindSystemRepository()
          repo.insertSystemEvent(toRemindEvent(setAlert), dialogId)
        } catch (e: Exception) {
          EventStatsManager.recordResult(dialogId, ProcessResult.Failed)
          aiLogE(this, TAG, "handleSetAlerts: insert failed", e)
        }
      }
    }
  }

  // ISO format ---> "2025-08-06T12:39:53.689+08:00"
  fun millisToIsoString(millis: Long, zoneId: ZoneId = ZoneId.of(ZoneId.systemDefault().toString())): String {
    // The default zone is the system default, and the output carries that zone's offset alongside
    // the local time of the same instant.
    val instant = Instant.ofEpochMilli(millis)
    val zonedDateTime = instant.atZone(zoneId)

    val formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME
    return zonedDateTime.format(formatter)
  }

  fun toRemindEvent(setAlert: Alerts.SetAlert): RemindEvent {
    val rule = run {
      var ruleStr = ""
      // A non-blank cron in circleExtra takes precedence, and circle is read only when the cron is
      // absent or blank; circle.get() then throws if circle is absent too. Circle types not
      // listed, such as ONCE, leave the rule empty.
      val cron = if (setAlert.circleExtra.isPresent) setAlert.circleExtra.get().trim() else ""
      if (cron.isEmpty()){
        when (setAlert.circle.get()){
          Alerts.AlertCircleType.EVERYDAY -> ruleStr = "FREQ=DAILY;WKST=SU"
          Alerts.AlertCircleType.WEEKLY -> ruleStr = "FREQ=WEEKLY;WKST=SU"
          Alerts.AlertCircleType.MONTHLY -> ruleStr = "FREQ=MONTHLY;WKST=SU"
          Alerts.AlertCircleType.YEARLY -> ruleStr = "FREQ=YEARLY;WKST=SU"
          Alerts.AlertCircleType.MONDAY_TO_FRIDAY -> ruleStr = "FREQ=WEEKLY;WKST=SU;BYDAY=MO,TU,WE,TH,FR"
          Alerts.AlertCircleType.WEEKEND -> ruleStr = "FREQ=WEEKLY;WKST=SU;BYDAY=SA,SU"
          else -> {}
        }
      }else{
        ruleStr = convertCronToRRULE(cron)

      }
      if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "解析 Cron rule: $ruleStr")
      ruleStr
    }

      if (setAlert.type == Alerts.AlertType.TIMER) {
        val now = System.currentTimeMillis()
        // offset is parsed as a zone offset string and used as a delay: "+00:05" has 300 total
        // seconds, so the event starts 300,000 ms after now and ends one minute later.
        val startTime = now + ZoneOffset.of(setAlert.offset.get()).getTotalSeconds() * 1000L
        return RemindEvent(
          eventId = setAlert.id,
          title = setAlert.event.get().ifEmpty {
            LibContextHolder.context.getString(R.string.remind_default_title)
          },
          description = setAlert.reminder.get(),
          startTime = startTime,
          endTime = startTime + 60_000L,  // 加1分钟
          alarmTime = (setAlert.advanceReminder.get()).toLong(),
          rule = rule,
          hasReminder = true,
          lastModified = System.currentTimeMillis()
        )
      } else {
        return  RemindEvent(
          eventId = setAlert.id,
          title = setAlert.event.get().ifEmpty {
            LibContextHolder.context.getString(R.string.remind_default_title)
          },
          description = setAlert.reminder.get(),
          startTime = OffsetDateTime.parse(setAlert.datetime, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
          .toInstant().toEpochMilli(),
          endTime = OffsetDateTime.parse(setAlert.datetime, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                      .toInstant().toEpochMilli() + 1 * 60 * 60 * 1000,
          alarmTime = (setAlert.advanceReminder.get()).toLong(),
          rule = rule,
          hasReminder = true,
          lastModified = System.currentTimeMillis()
        )
      }


  }

  override fun uploadAlerts(): List<Alerts.AlertItem> {
    val items = mutableListOf<Alerts.AlertItem>()
    val repo = RemindSystemRepository()
    // Unlike the handlers, this queries the repository directly on the caller's thread rather than
    // on the scope.
    val allRemindEventsList = repo.queryAllSystemEvents()
    if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "系统事件共:${allRemindEventsList.size}")
    allRemindEventsList.forEach { allRemindEvents ->
      if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "系统事件:${LiteJsonUtils.toJson(allRemindEvents)}")
      // 过滤掉已过期的非周期事件
      if (allRemindEvents.rule.isEmpty() && allRemindEvents.startTime < System.currentTimeMillis()) {
        return@forEach
      }
      val alertItem = Alerts.AlertItem().apply {
        event = allRemindEvents.title
        id = allRemindEvents.id.toString()
        // The type is always REMINDER, including for events created from TIMER alerts.
        type = Alerts.AlertType.REMINDER
        datetime = millisToIsoString(allRemindEvents.startTime)
        status = if (allRemindEvents.hasReminder) Alerts.AlertStatus.ON else Alerts.AlertStatus.OFF
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "重复rule:" + allRemindEvents.rule)
        // Branch order matters. A daily rule wins first, and the weekday regexes need the exact
        // day list followed by ; or the end, so BYDAY=MO,TU,WE,TH,FR,SA falls through to WEEKLY.
        // For example, FREQ=WEEKLY;WKST=SU;BYDAY=SA,SU maps to WEEKEND.
        circle = when {
          allRemindEvents.rule == "" -> Alerts.AlertCircleType.ONCE
          allRemindEvents.rule.contains("FREQ=DAILY") -> Alerts.AlertCircleType.EVERYDAY
          // convertWeeklyToRRULE writes Sunday first, so a weekend rule of this class reads SU,SA.
          allRemindEvents.rule.contains(Regex("BYDAY=MO,TU,WE,TH,FR(;|$)"))-> Alerts.AlertCircleType.MONDAY_TO_FRIDAY
          allRemindEvents.rule.contains(Regex("BYDAY=(SA,SU|SU,SA)(;|$)"))-> Alerts.AlertCircleType.WEEKEND
          allRemindEvents.rule.contains("FREQ=WEEKLY") -> Alerts.AlertCircleType.WEEKLY
          allRemindEvents.rule.contains("FREQ=MONTHLY")-> Alerts.AlertCircleType.MONTHLY
          // A rule with any other frequency, such as FREQ=HOURLY, matches no branch and maps to
          // UNKNOWN.
          allRemindEvents.rule.contains("FREQ=YEARLY") || allRemindEvents.rule.contains("FREQ=LUNAR_YEARLY")-> Alerts.AlertCircleType.YEARLY
          else -> Alerts.AlertCircleType.UNKNOWN
        }
        // The stored rule is passed back unchanged, with an empty rule sent as an empty string;
        // allDay is always false and the location always empty.
        reminderParam = Alerts.ReminderParam().apply {
          allDay = false
          eventLocation = ""
          if (allRemindEvents.rule.isNotEmpty()) {
            circleRule = allRemindEvents.rule
          } else {
            circleRule = ""
          }
        }

      }
      items.add(alertItem)
    }
    if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "上传返回事件列表:${LiteJsonUtils.toJson(items)}")
    return items
  }
}
