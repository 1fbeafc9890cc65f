/*
 * Capability flags; duplex and supportInstruction have no default, and enableReminderTTS stays
 * mutable.
 */
package com.xiaomi.ai.wear.spec.config

data class AiCapability(
    val enableMultiModal: Boolean = false,
    val duplex: Boolean,
    var enableReminderTTS: Boolean = false,
    val supportInstruction: List<String>
)
