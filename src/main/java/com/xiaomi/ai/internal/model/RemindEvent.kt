/*
 * Models a reminder event and derives, from its content alone, an identifier that ignores id,
 * eventId, alarmTime, rule, hasReminder and lastModified.
 */
package com.xiaomi.ai.internal.model

import java.util.Locale
import java.util.UUID

data class RemindEvent(
    val id: Long? = null,
    val eventId: String,
    val title: String,
    val description: String?,
    val startTime: Long,
    val endTime: Long?,
    val alarmTime: Long = 0,
    val rule: String = "",
    val hasReminder: Boolean = true,
    val lastModified: Long
) {
    /**
     * Recomputed on each read; trimming and Locale.ROOT lowercasing make " Meeting " and "meeting"
     * give the same key, and a null description or endTime matches an empty one or 0.
     */
    val eventUniqueId: String
        get() {
            val normalizedTitle = title.trim().lowercase(Locale.ROOT)
            val normalizedDescription = description.orEmpty()
                .trim()
                .lowercase(Locale.ROOT)
            val rawKey = buildString {
                append("TITLE=")
                append(normalizedTitle)
                append("&DESC=")
                append(normalizedDescription)
                append("&START=")
                append(startTime)
                append("&END=")
                append(endTime ?: 0L)
            }
            // Name-based UUID of the UTF-8 key, so equal keys give the same string.
            return UUID.nameUUIDFromBytes(rawKey.toByteArray(Charsets.UTF_8)).toString()
        }
}
