/*
 * Declares callbacks that carry alert and reminder instructions, each with an optional dialog id,
 * plus uploadAlerts, which returns the full list of alert items; ProxyHolder keeps the one
 * registered implementation.
 */
package com.xiaomi.aimiwear.sdk.aivs.proxy

import com.xiaomi.ai.api.Alerts

/**
 * 日历指令处理接口
 */
interface CalendarInstructionHook {

    fun handleDeleteAlert(alerts: Alerts.DeleteAlert, dialogId: String?)
    fun handleDeleteAlerts(alerts: Alerts.DeleteAlerts, dialogId: String?)
    fun handleSetAlert(alerts: Alerts.SetAlert, dialogId: String?)
    fun handleSetAlerts(alerts: Alerts.SetAlerts, dialogId: String?)

    /**
     * 关闭提醒
     */
    fun handleCloseRemind(id: String, dialogId: String?)

    /**
     * 开启提醒
     */
    fun handleOpenRemind(id: String, dialogId: String?)

    /**
     * 关闭多条提醒
     */
    fun handleCloseReminds(alerts: List<Alerts.AlertOpItem>, dialogId: String?)

    /**
     * 手表全量同步全部日程信息
     */
    fun uploadAlerts(): List<Alerts.AlertItem>

}
