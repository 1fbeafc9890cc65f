/*
 * Output event "contacts-auth-check" carrying a contacts permission flag, false unless given.
 */
package com.xiaomi.ai.wear.spec.event.operate

data class XiaoAiContactsAuthCheckEvent(
    override val eventId: String,
    val hasPermission: Boolean = false
) : AppOutputEvent("contacts-auth-check", eventId = eventId)
