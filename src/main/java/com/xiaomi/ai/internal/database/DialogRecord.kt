/*
 * Holds one stored dialog entry as an immutable value: a query and its response, with user,
 * device, session and message identifiers, timing values, optional display fields and deletion
 * markers.
 */
package com.xiaomi.ai.internal.database

/**
 * As a data class, equality, hashing and copy() use all nineteen properties; only the seven
 * String? fields may be null, and createdAt is a String while timestamp and deletedAt are Long.
 */
data class DialogRecord(
    val id: Long,
    val objId: Long,
    val userId: String,
    val deviceId: Long,
    val messageType: Long,
    val sessionId: String?,
    val dialogId: String,
    val query: String,
    val response: String,
    val timestamp: Long,
    val bottomExplain: String,
    val imageId: String?,
    val streamId: String?,
    val title: String?,
    val description: String?,
    val iconUrl: String?,
    val isSoftDelete: Long,
    val deletedAt: Long,
    val createdAt: String?
)
