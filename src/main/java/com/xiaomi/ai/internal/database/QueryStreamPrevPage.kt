/*
 * Carries one DialogRecord row as an immutable value, one property per column in table order,
 * INTEGER columns as Long and TEXT as String.
 */
package com.xiaomi.ai.internal.database

/**
 * Equality, hashCode and copy span all nineteen columns.
 */
public data class QueryStreamPrevPage(
  public val id: Long,
  public val objId: Long,
  public val userId: String,
  public val deviceId: Long,
  public val messageType: Long,
  public val sessionId: String?,
  public val dialogId: String,
  public val query: String,
  public val response: String,
  public val timestamp: Long,
  public val bottomExplain: String,
  public val imageId: String?,
  public val streamId: String?,
  /**
   * 消息体信息
   */
  public val title: String?,
  public val description: String?,
  public val iconUrl: String?,
  public val isSoftDelete: Long,
  public val deletedAt: Long,
  public val createdAt: String?,
)
