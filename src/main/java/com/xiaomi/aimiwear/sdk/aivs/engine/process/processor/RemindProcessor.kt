/*
 * Routes voice-assistant "Alerts" instructions to the calendar manager from ProxyHolder, which
 * creates, deletes, opens, closes or uploads reminders on the device. It also logs tracking events
 * for the create and upload cases. process is the single entry point and only acts when calendar
 * permission is granted, on devices whose manufacturer string lacks "xiaomi", and for instructions
 * under the Alerts namespace. uploadRemind posts the current alerts back to the engine and records
 * which dialog produced each posted event in eventIdToDialogId. Other code reads that record
 * through remindPointData.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.process.processor

import android.content.Context
import android.os.Build
import com.xiaomi.ability.common.LibContextHolder
import com.xiaomi.ability.music.utils.LiteJsonUtils
import com.xiaomi.ai.api.Alerts
import com.xiaomi.ai.api.common.Instruction
import com.xiaomi.ai.api.common.InstructionHeader
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.onetrack.EventTrackHelper
import com.xiaomi.aimiwear.sdk.aivs.proxy.ProxyHolder
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrackEvent
import com.xiaomi.aimiwear.sdk.aivs.utils.PermissionUtils
import com.xiaomi.aimiwear.sdk.base.log.aiLogd
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import com.xiaomi.aimiwear.sdk.base.tools.MMKVUtils
import com.xiaomi.aimiwear.sdk.base.tools.OsHelper

class RemindProcessor(val context: Context) : AbilityProcessor {
    /**
     * Keys are event ids returned by AiSpeechEngine.postEvent in uploadRemind, and values are the
     * dialog ids that triggered the upload; entries are only added when dialogId is non-null.
     */
    private val eventIdToDialogId = mutableMapOf<String, String>()
    override val TAG = "RemindProcessor"

    /**
     * Returns silently at each gate, so a missing permission, a repeated dialog, a Xiaomi device
     * or an unknown name all leave the calendar untouched.
     */
    override fun process(header: InstructionHeader?, dialogId: String?, instruction: Instruction<*>?) {
        if (!PermissionUtils.hasCalendarPermission(LibContextHolder.getContext())) return
        // The stored id defaults to "", so a null dialogId never equals it and always passes this
        // check; only a dialog matching the stored value is skipped.
        val currentDialogId = MMKVUtils.decodeString("current_dialog_id_calendar_permission", "")
        if (currentDialogId == dialogId) return
        aiLogi(TAG, "[instruction]${LiteJsonUtils.toJson(instruction)}")

        // Lowercasing first makes the match case-insensitive, so "Xiaomi" and "XIAOMI" both skip
        // all handling.
        if (!Build.MANUFACTURER.lowercase().contains("xiaomi")) {
            if (header?.namespace == "Alerts") {
                // Each branch label is the part after the dot, so "Alerts.SetAlert".split(".")[1]
                // yields "SetAlert" and is compared against header.name.
                when (header.name) {
                    "Alerts.SetAlert".split(".")[1] -> {
                        aiLogd(TAG, "SetAlert: data=${LiteJsonUtils.toJson(instruction?.payload)}")
                        // A payload of the wrong type returns from process here, before the
                        // calendar call and the tracking event.
                        val alert = instruction?.payload as? Alerts.SetAlert ?: return
                        ProxyHolder.getCalendarManager()?.handleSetAlert(alert, dialogId)
                        // The configured remindNotificationTip is used when it is non-empty,
                        // otherwise the literal fallback id; the same choice repeats in the
                        // SetAlerts and UploadAlerts branches.
                        EventTrackHelper.doEventTrack(EventTrackEvent.EXECUTE.point(),
                            if (EventTrackHelper.getTrackConfig().remindNotificationTip.isNullOrEmpty()) "1634.8.1.1.49613"
                            else EventTrackHelper.getTrackConfig().remindNotificationTip!!, "", mapOf(
                                "eventName" to "ReminderCreate_Start",
                                "rid" to dialogId.toString(),
                                "start_stamp" to System.currentTimeMillis()
                            ))
                    }
                    "Alerts.SetAlerts".split(".")[1] -> {
                        aiLogd(TAG, "SetAlerts: dialogId=$dialogId")
                        val alerts = instruction?.payload as? Alerts.SetAlerts ?: return
                        ProxyHolder.getCalendarManager()?.handleSetAlerts(alerts, dialogId)
                        EventTrackHelper.doEventTrack(EventTrackEvent.EXECUTE.point(),
                            if (EventTrackHelper.getTrackConfig().remindNotificationTip.isNullOrEmpty()) "1634.8.1.1.49613"
                            else EventTrackHelper.getTrackConfig().remindNotificationTip!!, "", mapOf(
                                "eventName" to "ReminderCreate_Start",
                                "rid" to dialogId.toString(),
                                "start_stamp" to System.currentTimeMillis()
                            ))
                    }
                    "Alerts.DeleteAlert".split(".")[1] -> {
                        aiLogd(TAG, "DeleteAlert: 指令单个删除Alerts=$dialogId")
                        val alert = instruction?.payload as? Alerts.DeleteAlert ?: return
                        ProxyHolder.getCalendarManager()?.handleDeleteAlert(alert, dialogId)
                    }
                    "Alerts.DeleteAlerts".split(".")[1] -> {
                        aiLogd(TAG, "DeleteAlerts: dialogId=$dialogId")
                        val alerts = instruction?.payload as? Alerts.DeleteAlerts ?: return
                        ProxyHolder.getCalendarManager()?.handleDeleteAlerts(alerts, dialogId)
                    }
                    "Alerts.UpdateAlerts".split(".")[1] -> {
                        aiLogi(TAG, "UpdateAlerts: dialogId=$dialogId")
                        val alerts = instruction?.payload as? Alerts.UpdateAlerts ?: return
                        // AMEND is not performed on the device; the user is only told by speech to
                        // edit the reminder in the calendar app.
                        when (alerts.operation) {
                            //修改提醒
                            Alerts.AlertOperation.AMEND -> {
                                AiSpeechEngine.INSTANCE.startTts("请去日历应用里手动修改一下吧~")
                            }
                            Alerts.AlertOperation.OPEN -> {
                                if (alerts.alerts.isNotEmpty()) {
                                    // Only the first alert's id is opened even if several alerts
                                    // are sent; an empty list does nothing.
                                    ProxyHolder.getCalendarManager()
                                        ?.handleOpenRemind(alerts.alerts[0].id, dialogId)
                                }
                            }
                            Alerts.AlertOperation.CLOSE -> {
                                if (alerts.alerts.isNotEmpty()) {
                                    // On Samsung a close is carried out as a deletion: the same
                                    // alert list is copied into a new DeleteAlerts and passed to
                                    // handleDeleteAlerts.
                                    if (OsHelper.isSamsung()) {
                                        val deleteAlerts = Alerts.DeleteAlerts()
                                        deleteAlerts.alerts = alerts.alerts
                                        ProxyHolder.getCalendarManager()
                                            ?.handleDeleteAlerts(deleteAlerts, dialogId)
                                    } else {
                                        ProxyHolder.getCalendarManager()
                                            ?.handleCloseReminds(alerts.alerts, dialogId)
                                    }
                                }
                            }
                            else -> {
                                // Operations other than AMEND, OPEN and CLOSE are only logged.
                                aiLogd(TAG, "UpdateAlerts=${alerts.operation.name}")
                            }
                        }
                    }
                    "Alerts.UploadAlerts".split(".")[1] -> {
                        aiLogd(TAG, "收到指令 UploadAlerts: dialogId=$dialogId")
                        // Upload runs before the tracking event, so the event's start_stamp is
                        // taken after the alerts have been posted.
                        uploadRemind(dialogId)
                        EventTrackHelper.doEventTrack(EventTrackEvent.EXECUTE.point(),
                            if (EventTrackHelper.getTrackConfig().remindNotificationTip.isNullOrEmpty()) "1634.8.1.1.49613"
                            else EventTrackHelper.getTrackConfig().remindNotificationTip!!, "", mapOf(
                                "eventName" to "ReminderSession_Start",
                                "rid" to dialogId.toString(),
                                "start_stamp" to System.currentTimeMillis()
                            ))
                    }
                }
            }else {
                aiLogd(TAG,"Unsupported namespace: ${header?.namespace}")
            }
        }
    }

    /**
     * Exposes the same mutable map under a read-only type, so later uploads show through without
     * calling the getter again.
     */
    val remindPointData: Map<String, String> get() {
        return eventIdToDialogId
    }

    fun removeRemovePointData(dialogId: String) {
        eventIdToDialogId.remove(dialogId)
    }

    fun uploadRemind(dialogId: String?) {
        // If no calendar manager is registered, alerts is null and a result with null alerts is
        // still posted.
        val alerts = ProxyHolder.getCalendarManager()?.uploadAlerts()
        val result = Alerts.AlertsResult()
        result.alerts = alerts;
        aiLogd(TAG, "上传提醒 UploadAlerts: ${LiteJsonUtils.toJson(result)}")
        // The returned event id becomes the map key, so a dialog's entry can be found by the event
        // id the engine assigned.
        val eventId = AiSpeechEngine.INSTANCE.postEvent(result, null, null, null,true)
        aiLogd("RemindPoint", "===uploadRemind==eventId=$eventId=dialogId==$dialogId")
        if (dialogId != null) {
            eventIdToDialogId[eventId] = dialogId
        }
    }

}
