/*
 * Callback contract that receives the identifier of a monitor event as a string.
 */
package com.xiaomi.aimiwear.sdk.aivs.monitor

interface IMonitorEvent {
    fun onMonitorEvent(id: String)
}
