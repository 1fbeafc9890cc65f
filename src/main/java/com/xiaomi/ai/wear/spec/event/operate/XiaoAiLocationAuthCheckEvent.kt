/*
 * Output event "location-auth-check" carrying a location permission flag, false unless given.
 */
package com.xiaomi.ai.wear.spec.event.operate

data class XiaoAiLocationAuthCheckEvent(
    override val eventId: String,
    val hasPermission: Boolean = false
) : AppOutputEvent("location-auth-check", eventId = eventId)
