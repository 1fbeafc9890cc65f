/*
 * Reads and writes dialog rows and their instruction rows through a SqlDriver, and returns each
 * SELECT as a Query that can be run again and observed. Each read comes in two forms. The generic
 * form takes a mapper over the row's columns and builds one of the inner Query classes. The plain
 * form passes a row-type constructor to the generic form. Each inner class binds its parameters
 * and runs its SQL when executed. Its addListener registers it under a table name, so the
 * notifyQueries call after each write to that table tells its listeners to re-run. The page reads
 * walk through ids with LIMIT: the smallest id of one page bounds the next older page, and the
 * largest id bounds the next newer one.
 */
package com.xiaomi.ai.internal.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

/**
 * Extends TransacterImpl, which supplies the driver, notifyQueries and createArguments used
 * throughout. Every inner Query class is an inner class so that it can reach this same driver.
 */
public class DialogRecordQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Reads columns by position 0 to 18, so the column order that cr.* yields must match this list.
   * Columns read with !! throw NullPointerException if the stored value is NULL. sessionId,
   * imageId, streamId, title, description, iconUrl and extra may come back null. Nothing touches
   * the database until the returned Query is executed.
   */
  public fun <T : Any> getRecordByDialogId(dialogId: String, mapper: (
    id: Long,
    objId: Long,
    userId: String,
    deviceId: Long,
    messageType: Long,
    sessionId: String?,
    dialogId: String,
    query: String,
    response: String,
    timestamp: Long,
    bottomExplain: String,
    imageId: String?,
    streamId: String?,
    title: String?,
    description: String?,
    iconUrl: String?,
    isSoftDelete: Long,
    deletedAt: Long,
    extra: String?,
  ) -> T): Query<T> = GetRecordByDialogIdQuery(dialogId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)!!,
      cursor.getString(5),
      cursor.getString(6)!!,
      cursor.getString(7)!!,
      cursor.getString(8)!!,
      cursor.getLong(9)!!,
      cursor.getString(10)!!,
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13),
      cursor.getString(14),
      cursor.getString(15),
      cursor.getLong(16)!!,
      cursor.getLong(17)!!,
      cursor.getString(18)
    )
  }

  /**
   * Maps each row straight into DialogRecord in the same column order. The lambda parameter
   * dialogId_ keeps the row's value apart from the argument of the same name. Every row with that
   * dialogId is returned, so executeAsOneOrNull throws if more than one row matches.
   */
  public fun getRecordByDialogId(dialogId: String): Query<DialogRecord> = getRecordByDialogId(dialogId) { id, objId, userId, deviceId, messageType, sessionId, dialogId_, query, response, timestamp, bottomExplain, imageId, streamId, title, description, iconUrl, isSoftDelete, deletedAt, extra ->
    DialogRecord(
      id,
      objId,
      userId,
      deviceId,
      messageType,
      sessionId,
      dialogId_,
      query,
      response,
      timestamp,
      bottomExplain,
      imageId,
      streamId,
      title,
      description,
      iconUrl,
      isSoftDelete,
      deletedAt,
      extra
    )
  }

  /**
   * Uses the same positional mapping as getRecordByDialogId. QueryFirstPageLegacyQuery supplies
   * the rows: the highest ids among rows with a NULL streamId and an empty-string userId.
   */
  public fun <T : Any> queryFirstPageLegacy(pageSize: Long, mapper: (
    id: Long,
    objId: Long,
    userId: String,
    deviceId: Long,
    messageType: Long,
    sessionId: String?,
    dialogId: String,
    query: String,
    response: String,
    timestamp: Long,
    bottomExplain: String,
    imageId: String?,
    streamId: String?,
    title: String?,
    description: String?,
    iconUrl: String?,
    isSoftDelete: Long,
    deletedAt: Long,
    extra: String?,
  ) -> T): Query<T> = QueryFirstPageLegacyQuery(pageSize) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)!!,
      cursor.getString(5),
      cursor.getString(6)!!,
      cursor.getString(7)!!,
      cursor.getString(8)!!,
      cursor.getLong(9)!!,
      cursor.getString(10)!!,
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13),
      cursor.getString(14),
      cursor.getString(15),
      cursor.getLong(16)!!,
      cursor.getLong(17)!!,
      cursor.getString(18)
    )
  }

  /**
   * Example: with matching ids 1 to 10 and pageSize 3, the result is 10, 9, 8. Passing 8 as lastId
   * to queryNextPageLegacy then gives the following page.
   */
  public fun queryFirstPageLegacy(pageSize: Long): Query<DialogRecord> = queryFirstPageLegacy(pageSize) { id, objId, userId, deviceId, messageType, sessionId, dialogId, query, response, timestamp, bottomExplain, imageId, streamId, title, description, iconUrl, isSoftDelete, deletedAt, extra ->
    DialogRecord(
      id,
      objId,
      userId,
      deviceId,
      messageType,
      sessionId,
      dialogId,
      query,
      response,
      timestamp,
      bottomExplain,
      imageId,
      streamId,
      title,
      description,
      iconUrl,
      isSoftDelete,
      deletedAt,
      extra
    )
  }

  /**
   * Continues the legacy list below lastId. The comparison is strict, so the row whose id equals
   * lastId is not repeated.
   */
  public fun <T : Any> queryNextPageLegacy(
    lastId: Long,
    pageSize: Long,
    mapper: (
      id: Long,
      objId: Long,
      userId: String,
      deviceId: Long,
      messageType: Long,
      sessionId: String?,
      dialogId: String,
      query: String,
      response: String,
      timestamp: Long,
      bottomExplain: String,
      imageId: String?,
      streamId: String?,
      title: String?,
      description: String?,
      iconUrl: String?,
      isSoftDelete: Long,
      deletedAt: Long,
      extra: String?,
    ) -> T,
  ): Query<T> = QueryNextPageLegacyQuery(lastId, pageSize) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)!!,
      cursor.getString(5),
      cursor.getString(6)!!,
      cursor.getString(7)!!,
      cursor.getString(8)!!,
      cursor.getLong(9)!!,
      cursor.getString(10)!!,
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13),
      cursor.getString(14),
      cursor.getString(15),
      cursor.getLong(16)!!,
      cursor.getLong(17)!!,
      cursor.getString(18)
    )
  }

  /**
   * Example: with lastId 8 and pageSize 3 over ids 1 to 10, the result is 7, 6, 5. A page shorter
   * than pageSize, or an empty one, means no older matching row existed when the query ran.
   */
  public fun queryNextPageLegacy(lastId: Long, pageSize: Long): Query<DialogRecord> = queryNextPageLegacy(lastId, pageSize) { id, objId, userId, deviceId, messageType, sessionId, dialogId, query, response, timestamp, bottomExplain, imageId, streamId, title, description, iconUrl, isSoftDelete, deletedAt, extra ->
    DialogRecord(
      id,
      objId,
      userId,
      deviceId,
      messageType,
      sessionId,
      dialogId,
      query,
      response,
      timestamp,
      bottomExplain,
      imageId,
      streamId,
      title,
      description,
      iconUrl,
      isSoftDelete,
      deletedAt,
      extra
    )
  }

  /**
   * Works like queryFirstPageLegacy, but filters on the given userId instead of the empty string.
   * It is still limited to rows whose streamId is NULL.
   */
  public fun <T : Any> queryFirstPage(
    userId: String,
    pageSize: Long,
    mapper: (
      id: Long,
      objId: Long,
      userId: String,
      deviceId: Long,
      messageType: Long,
      sessionId: String?,
      dialogId: String,
      query: String,
      response: String,
      timestamp: Long,
      bottomExplain: String,
      imageId: String?,
      streamId: String?,
      title: String?,
      description: String?,
      iconUrl: String?,
      isSoftDelete: Long,
      deletedAt: Long,
      extra: String?,
    ) -> T,
  ): Query<T> = QueryFirstPageQuery(userId, pageSize) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)!!,
      cursor.getString(5),
      cursor.getString(6)!!,
      cursor.getString(7)!!,
      cursor.getString(8)!!,
      cursor.getLong(9)!!,
      cursor.getString(10)!!,
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13),
      cursor.getString(14),
      cursor.getString(15),
      cursor.getLong(16)!!,
      cursor.getLong(17)!!,
      cursor.getString(18)
    )
  }

  /**
   * userId_ keeps the row's value apart from the argument. Because of the WHERE clause, the two
   * are always equal here.
   */
  public fun queryFirstPage(userId: String, pageSize: Long): Query<DialogRecord> = queryFirstPage(userId, pageSize) { id, objId, userId_, deviceId, messageType, sessionId, dialogId, query, response, timestamp, bottomExplain, imageId, streamId, title, description, iconUrl, isSoftDelete, deletedAt, extra ->
    DialogRecord(
      id,
      objId,
      userId_,
      deviceId,
      messageType,
      sessionId,
      dialogId,
      query,
      response,
      timestamp,
      bottomExplain,
      imageId,
      streamId,
      title,
      description,
      iconUrl,
      isSoftDelete,
      deletedAt,
      extra
    )
  }

  /**
   * Returns the next page for one user: rows with id below lastId, highest id first. lastId should
   * be the smallest id of the previous page; passing a larger value returns some rows again.
   */
  public fun <T : Any> queryNextPage(
    userId: String,
    lastId: Long,
    pageSize: Long,
    mapper: (
      id: Long,
      objId: Long,
      userId: String,
      deviceId: Long,
      messageType: Long,
      sessionId: String?,
      dialogId: String,
      query: String,
      response: String,
      timestamp: Long,
      bottomExplain: String,
      imageId: String?,
      streamId: String?,
      title: String?,
      description: String?,
      iconUrl: String?,
      isSoftDelete: Long,
      deletedAt: Long,
      extra: String?,
    ) -> T,
  ): Query<T> = QueryNextPageQuery(userId, lastId, pageSize) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)!!,
      cursor.getString(5),
      cursor.getString(6)!!,
      cursor.getString(7)!!,
      cursor.getString(8)!!,
      cursor.getLong(9)!!,
      cursor.getString(10)!!,
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13),
      cursor.getString(14),
      cursor.getString(15),
      cursor.getLong(16)!!,
      cursor.getLong(17)!!,
      cursor.getString(18)
    )
  }

  /**
   * Maps the rows of queryNextPage into DialogRecord. The lambda parameter userId_ avoids
   * shadowing the userId argument.
   */
  public fun queryNextPage(
    userId: String,
    lastId: Long,
    pageSize: Long,
  ): Query<DialogRecord> = queryNextPage(userId, lastId, pageSize) { id, objId, userId_, deviceId, messageType, sessionId, dialogId, query, response, timestamp, bottomExplain, imageId, streamId, title, description, iconUrl, isSoftDelete, deletedAt, extra ->
    DialogRecord(
      id,
      objId,
      userId_,
      deviceId,
      messageType,
      sessionId,
      dialogId,
      query,
      response,
      timestamp,
      bottomExplain,
      imageId,
      streamId,
      title,
      description,
      iconUrl,
      isSoftDelete,
      deletedAt,
      extra
    )
  }

  /**
   * Walks toward higher ids than firstId, the opposite direction from the next-page reads. Rows
   * with a non-NULL streamId are left out.
   */
  public fun <T : Any> queryPrevPage(
    firstId: Long,
    pageSize: Long,
    mapper: (
      id: Long,
      objId: Long,
      userId: String,
      deviceId: Long,
      messageType: Long,
      sessionId: String?,
      dialogId: String,
      query: String,
      response: String,
      timestamp: Long,
      bottomExplain: String,
      imageId: String?,
      streamId: String?,
      title: String?,
      description: String?,
      iconUrl: String?,
      isSoftDelete: Long,
      deletedAt: Long,
      extra: String?,
    ) -> T,
  ): Query<T> = QueryPrevPageQuery(firstId, pageSize) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)!!,
      cursor.getString(5),
      cursor.getString(6)!!,
      cursor.getString(7)!!,
      cursor.getString(8)!!,
      cursor.getLong(9)!!,
      cursor.getString(10)!!,
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13),
      cursor.getString(14),
      cursor.getString(15),
      cursor.getLong(16)!!,
      cursor.getLong(17)!!,
      cursor.getString(18)
    )
  }

  /**
   * Example: ids 1 to 10, firstId 5 and pageSize 3 give 6, 7, 8 in that order. Placing them before
   * a page sorted highest-first means reversing them to 8, 7, 6.
   */
  public fun queryPrevPage(firstId: Long, pageSize: Long): Query<DialogRecord> =
      queryPrevPage(firstId, pageSize) { id, objId, userId, deviceId, messageType, sessionId, dialogId, query, response, timestamp, bottomExplain, imageId, streamId, title, description, iconUrl, isSoftDelete, deletedAt, extra ->
    DialogRecord(
      id,
      objId,
      userId,
      deviceId,
      messageType,
      sessionId,
      dialogId,
      query,
      response,
      timestamp,
      bottomExplain,
      imageId,
      streamId,
      title,
      description,
      iconUrl,
      isSoftDelete,
      deletedAt,
      extra
    )
  }

  /**
   * Filters by sessionId and userId and puts no condition on streamId. A null sessionId selects
   * the rows whose sessionId is NULL, because the inner query switches the comparison to IS.
   */
  public fun <T : Any> queryStreamFirstPage(
    sessionId: String?,
    userId: String,
    pageSize: Long,
    mapper: (
      id: Long,
      objId: Long,
      userId: String,
      deviceId: Long,
      messageType: Long,
      sessionId: String?,
      dialogId: String,
      query: String,
      response: String,
      timestamp: Long,
      bottomExplain: String,
      imageId: String?,
      streamId: String?,
      title: String?,
      description: String?,
      iconUrl: String?,
      isSoftDelete: Long,
      deletedAt: Long,
      extra: String?,
    ) -> T,
  ): Query<T> = QueryStreamFirstPageQuery(sessionId, userId, pageSize) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)!!,
      cursor.getString(5),
      cursor.getString(6)!!,
      cursor.getString(7)!!,
      cursor.getString(8)!!,
      cursor.getLong(9)!!,
      cursor.getString(10)!!,
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13),
      cursor.getString(14),
      cursor.getString(15),
      cursor.getLong(16)!!,
      cursor.getLong(17)!!,
      cursor.getString(18)
    )
  }

  /**
   * sessionId_ and userId_ keep the row values apart from the arguments of the same names.
   */
  public fun queryStreamFirstPage(
    sessionId: String?,
    userId: String,
    pageSize: Long,
  ): Query<DialogRecord> = queryStreamFirstPage(sessionId, userId, pageSize) { id, objId, userId_, deviceId, messageType, sessionId_, dialogId, query, response, timestamp, bottomExplain, imageId, streamId, title, description, iconUrl, isSoftDelete, deletedAt, extra ->
    DialogRecord(
      id,
      objId,
      userId_,
      deviceId,
      messageType,
      sessionId_,
      dialogId,
      query,
      response,
      timestamp,
      bottomExplain,
      imageId,
      streamId,
      title,
      description,
      iconUrl,
      isSoftDelete,
      deletedAt,
      extra
    )
  }

  /**
   * Returns the next page within one session for one user: ids strictly below lastId, highest
   * first, with the same null-sessionId handling as queryStreamFirstPage.
   */
  public fun <T : Any> queryStreamNextPage(
    sessionId: String?,
    userId: String,
    lastId: Long,
    pageSize: Long,
    mapper: (
      id: Long,
      objId: Long,
      userId: String,
      deviceId: Long,
      messageType: Long,
      sessionId: String?,
      dialogId: String,
      query: String,
      response: String,
      timestamp: Long,
      bottomExplain: String,
      imageId: String?,
      streamId: String?,
      title: String?,
      description: String?,
      iconUrl: String?,
      isSoftDelete: Long,
      deletedAt: Long,
      extra: String?,
    ) -> T,
  ): Query<T> = QueryStreamNextPageQuery(sessionId, userId, lastId, pageSize) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)!!,
      cursor.getString(5),
      cursor.getString(6)!!,
      cursor.getString(7)!!,
      cursor.getString(8)!!,
      cursor.getLong(9)!!,
      cursor.getString(10)!!,
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13),
      cursor.getString(14),
      cursor.getString(15),
      cursor.getLong(16)!!,
      cursor.getLong(17)!!,
      cursor.getString(18)
    )
  }

  /**
   * Maps the rows of queryStreamNextPage into DialogRecord in column order.
   */
  public fun queryStreamNextPage(
    sessionId: String?,
    userId: String,
    lastId: Long,
    pageSize: Long,
  ): Query<DialogRecord> = queryStreamNextPage(sessionId, userId, lastId, pageSize) { id, objId, userId_, deviceId, messageType, sessionId_, dialogId, query, response, timestamp, bottomExplain, imageId, streamId, title, description, iconUrl, isSoftDelete, deletedAt, extra ->
    DialogRecord(
      id,
      objId,
      userId_,
      deviceId,
      messageType,
      sessionId_,
      dialogId,
      query,
      response,
      timestamp,
      bottomExplain,
      imageId,
      streamId,
      title,
      description,
      iconUrl,
      isSoftDelete,
      deletedAt,
      extra
    )
  }

  /**
   * Returns the first page of a session, limited to rows whose userId is the empty string;
   * otherwise it matches queryStreamFirstPage.
   */
  public fun <T : Any> queryStreamFirstPageLegacy(
    sessionId: String?,
    pageSize: Long,
    mapper: (
      id: Long,
      objId: Long,
      userId: String,
      deviceId: Long,
      messageType: Long,
      sessionId: String?,
      dialogId: String,
      query: String,
      response: String,
      timestamp: Long,
      bottomExplain: String,
      imageId: String?,
      streamId: String?,
      title: String?,
      description: String?,
      iconUrl: String?,
      isSoftDelete: Long,
      deletedAt: Long,
      extra: String?,
    ) -> T,
  ): Query<T> = QueryStreamFirstPageLegacyQuery(sessionId, pageSize) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)!!,
      cursor.getString(5),
      cursor.getString(6)!!,
      cursor.getString(7)!!,
      cursor.getString(8)!!,
      cursor.getLong(9)!!,
      cursor.getString(10)!!,
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13),
      cursor.getString(14),
      cursor.getString(15),
      cursor.getLong(16)!!,
      cursor.getLong(17)!!,
      cursor.getString(18)
    )
  }

  /**
   * sessionId_ avoids shadowing the sessionId argument. The row's own sessionId is what reaches
   * DialogRecord.
   */
  public fun queryStreamFirstPageLegacy(sessionId: String?, pageSize: Long): Query<DialogRecord> =
      queryStreamFirstPageLegacy(sessionId, pageSize) { id, objId, userId, deviceId, messageType, sessionId_, dialogId, query, response, timestamp, bottomExplain, imageId, streamId, title, description, iconUrl, isSoftDelete, deletedAt, extra ->
    DialogRecord(
      id,
      objId,
      userId,
      deviceId,
      messageType,
      sessionId_,
      dialogId,
      query,
      response,
      timestamp,
      bottomExplain,
      imageId,
      streamId,
      title,
      description,
      iconUrl,
      isSoftDelete,
      deletedAt,
      extra
    )
  }

  /**
   * Returns the legacy session page after lastId: ids strictly below it, highest first, with an
   * empty-string userId.
   */
  public fun <T : Any> queryStreamNextPageLegacy(
    sessionId: String?,
    lastId: Long,
    pageSize: Long,
    mapper: (
      id: Long,
      objId: Long,
      userId: String,
      deviceId: Long,
      messageType: Long,
      sessionId: String?,
      dialogId: String,
      query: String,
      response: String,
      timestamp: Long,
      bottomExplain: String,
      imageId: String?,
      streamId: String?,
      title: String?,
      description: String?,
      iconUrl: String?,
      isSoftDelete: Long,
      deletedAt: Long,
      extra: String?,
    ) -> T,
  ): Query<T> = QueryStreamNextPageLegacyQuery(sessionId, lastId, pageSize) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)!!,
      cursor.getString(5),
      cursor.getString(6)!!,
      cursor.getString(7)!!,
      cursor.getString(8)!!,
      cursor.getLong(9)!!,
      cursor.getString(10)!!,
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13),
      cursor.getString(14),
      cursor.getString(15),
      cursor.getLong(16)!!,
      cursor.getLong(17)!!,
      cursor.getString(18)
    )
  }

  /**
   * Maps the rows of queryStreamNextPageLegacy into DialogRecord.
   */
  public fun queryStreamNextPageLegacy(
    sessionId: String?,
    lastId: Long,
    pageSize: Long,
  ): Query<DialogRecord> = queryStreamNextPageLegacy(sessionId, lastId, pageSize) { id, objId, userId, deviceId, messageType, sessionId_, dialogId, query, response, timestamp, bottomExplain, imageId, streamId, title, description, iconUrl, isSoftDelete, deletedAt, extra ->
    DialogRecord(
      id,
      objId,
      userId,
      deviceId,
      messageType,
      sessionId_,
      dialogId,
      query,
      response,
      timestamp,
      bottomExplain,
      imageId,
      streamId,
      title,
      description,
      iconUrl,
      isSoftDelete,
      deletedAt,
      extra
    )
  }

  /**
   * Returns rows within a session with ids above firstId, in ascending order, and only those with
   * a non-NULL streamId.
   */
  public fun <T : Any> queryStreamPrevPage(
    sessionId: String?,
    firstId: Long,
    pageSize: Long,
    mapper: (
      id: Long,
      objId: Long,
      userId: String,
      deviceId: Long,
      messageType: Long,
      sessionId: String?,
      dialogId: String,
      query: String,
      response: String,
      timestamp: Long,
      bottomExplain: String,
      imageId: String?,
      streamId: String?,
      title: String?,
      description: String?,
      iconUrl: String?,
      isSoftDelete: Long,
      deletedAt: Long,
      extra: String?,
    ) -> T,
  ): Query<T> = QueryStreamPrevPageQuery(sessionId, firstId, pageSize) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)!!,
      cursor.getString(5),
      cursor.getString(6)!!,
      cursor.getString(7)!!,
      cursor.getString(8)!!,
      cursor.getLong(9)!!,
      cursor.getString(10)!!,
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13),
      cursor.getString(14),
      cursor.getString(15),
      cursor.getLong(16)!!,
      cursor.getLong(17)!!,
      cursor.getString(18)
    )
  }

  /**
   * Maps into QueryStreamPrevPage rather than DialogRecord, using the same 19 values in the same
   * order.
   */
  public fun queryStreamPrevPage(
    sessionId: String?,
    firstId: Long,
    pageSize: Long,
  ): Query<QueryStreamPrevPage> = queryStreamPrevPage(sessionId, firstId, pageSize) { id, objId, userId, deviceId, messageType, sessionId_, dialogId, query, response, timestamp, bottomExplain, imageId, streamId, title, description, iconUrl, isSoftDelete, deletedAt, extra ->
    QueryStreamPrevPage(
      id,
      objId,
      userId,
      deviceId,
      messageType,
      sessionId_,
      dialogId,
      query,
      response,
      timestamp,
      bottomExplain,
      imageId,
      streamId,
      title,
      description,
      iconUrl,
      isSoftDelete,
      deletedAt,
      extra
    )
  }

  /**
   * Reads three columns by position. The SELECT uses ii.*, so the table's column order must put
   * id, dialog_id and instructionStr at 0, 1 and 2 for these reads to line up with the names.
   */
  public fun <T : Any> queryInstructionsByDialogIds(dialog_id: Collection<String>,
      mapper: (
    id: Long,
    dialog_id: String,
    instructionStr: String,
  ) -> T): Query<T> = QueryInstructionsByDialogIdsQuery(dialog_id) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!
    )
  }

  /**
   * Wraps each instruction row in InstructionItem. dialog_id_ keeps the row value apart from the
   * collection argument.
   */
  public fun queryInstructionsByDialogIds(dialog_id: Collection<String>):
      Query<InstructionItem> = queryInstructionsByDialogIds(dialog_id) { id, dialog_id_, instructionStr ->
    InstructionItem(
      id,
      dialog_id_,
      instructionStr
    )
  }

  /**
   * Removes every DialogRecord row with this dialogId. No match is not an error. The statement
   * touches only DialogRecord, and only DialogRecord listeners are notified.
   */
  public fun deleteByDialogId(dialogId: String) {
    // The integer identifier lets the driver reuse a prepared statement for this fixed SQL text.
    // The trailing 1 is the number of bound parameters.
    driver.execute(563270170, """DELETE FROM DialogRecord
        |WHERE dialogId = ?""".trimMargin(), 1) {
          bindString(0, dialogId)
        }
    // Runs after the delete, so Queries listening on DialogRecord re-execute and see the change.
    // Inside a transaction, TransacterImpl holds the notification until the transaction ends.
    notifyQueries(563270170) { emit ->
      emit("DialogRecord")
    }
  }

  /**
   * Deletes one user's rows in one session. A null sessionId turns the comparison into IS, so that
   * user's NULL-session rows are deleted; with =, a NULL bind would match no row at all.
   */
  public fun deleteBySessionId(sessionId: String?, userId: String) {
    // The identifier is null because the SQL text depends on sessionId, so no single cached
    // statement fits both forms.
    driver.execute(null, """
        |DELETE FROM DialogRecord
        |WHERE sessionId ${ if (sessionId == null) "IS" else "=" } ? AND userId = ?
        """.trimMargin(), 2) {
          // bindString takes a nullable value and binds SQL NULL for the IS form. The bind order
          // must follow the placeholder order: sessionId first, then userId.
          bindString(0, sessionId)
          bindString(1, userId)
        }
    notifyQueries(-451480678) { emit ->
      emit("DialogRecord")
    }
  }

  /**
   * Adds one row with 17 values. id and extra are absent from the column list, so they take
   * whatever the table definition gives them. This method does not look for an existing row with
   * the same dialogId first, so calling it twice stores two rows if the table allows it.
   */
  public fun insertDialogRecord(
    objId: Long,
    userId: String,
    deviceId: Long,
    messageType: Long,
    sessionId: String?,
    dialogId: String,
    query: String,
    response: String,
    timestamp: Long,
    bottomExplain: String,
    imageId: String?,
    streamId: String?,
    title: String?,
    description: String?,
    iconUrl: String?,
    isSoftDelete: Long,
    deletedAt: Long,
  ) {
    // Bind indices 0 to 16 follow the column list exactly. If a column moves in the SQL without
    // its bind call moving too, values can land in the wrong column without any error, because
    // many neighbouring columns share a type.
    driver.execute(-1268538393, """
        |INSERT INTO DialogRecord (
        |  objId, userId, deviceId, messageType, sessionId, dialogId, 
        |  query, response, timestamp, bottomExplain, imageId, streamId, 
        |  title, description, iconUrl, isSoftDelete, deletedAt
        |)
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 17) {
          bindLong(0, objId)
          bindString(1, userId)
          bindLong(2, deviceId)
          bindLong(3, messageType)
          // sessionId, imageId, streamId, title, description and iconUrl may be null and are
          // stored as SQL NULL.
          bindString(4, sessionId)
          bindString(5, dialogId)
          bindString(6, query)
          bindString(7, response)
          bindLong(8, timestamp)
          bindString(9, bottomExplain)
          bindString(10, imageId)
          bindString(11, streamId)
          bindString(12, title)
          bindString(13, description)
          bindString(14, iconUrl)
          bindLong(15, isSoftDelete)
          bindLong(16, deletedAt)
        }
    // Notifies DialogRecord listeners after the insert, so every page and dialogId Query built
    // above can re-run.
    notifyQueries(-1268538393) { emit ->
      emit("DialogRecord")
    }
  }

  /**
   * Rewrites streamId, messageType, query and response on every row with this dialogId and leaves
   * the other columns unchanged. With no match, nothing changes and nothing is reported. A null
   * streamId stores NULL, which moves the row into the results of the streamId IS NULL page reads
   * and out of queryStreamPrevPage.
   */
  public fun updateDialogRecord(
    streamId: String?,
    messageType: Long,
    query: String,
    response: String,
    dialogId: String,
  ) {
    // The SET placeholders come first and the WHERE placeholder last, matching bind indices 0 to 4
    // below.
    driver.execute(-1214086665, """
        |UPDATE DialogRecord SET
        |  streamId = ?, messageType = ?,
        |  query = ?, response = ?
        |WHERE dialogId = ?
        """.trimMargin(), 5) {
          bindString(0, streamId)
          bindLong(1, messageType)
          bindString(2, query)
          bindString(3, response)
          bindString(4, dialogId)
        }
    notifyQueries(-1214086665) { emit ->
      emit("DialogRecord")
    }
  }

  /**
   * Adds one instruction string under a dialog id. Only InstructionItem listeners are notified, so
   * Queries on DialogRecord do not re-run.
   */
  public fun insertInstructionItem(dialog_id: String, instructionStr: String) {
    driver.execute(-1959663149, """
        |INSERT INTO InstructionItem (dialog_id, instructionStr)
        |VALUES (?, ?)
        """.trimMargin(), 2) {
          bindString(0, dialog_id)
          bindString(1, instructionStr)
        }
    notifyQueries(-1959663149) { emit ->
      emit("InstructionItem")
    }
  }

  /**
   * Keeps the dialogId to bind. Each execute runs the SELECT again, so results reflect the table
   * at execution time, not at construction.
   */
  public inner class GetRecordByDialogIdQuery<out T : Any>(
    public val dialogId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Registers under the table name, so any notifyQueries that emits DialogRecord reaches this
     * listener. removeListener must receive the same listener object to undo it.
     */
    override fun addListener(listener: Listener) {
      driver.addListener("DialogRecord", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("DialogRecord", listener = listener)
    }

    /**
     * The mapper given here works on the whole result: Query supplies one that steps through the
     * cursor and applies the row mapper from the constructor.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1481442196, """
    |SELECT
    |  cr.*
    |FROM DialogRecord cr
    |WHERE cr.dialogId = ?
    """.trimMargin(), mapper, 1) {
      bindString(0, dialogId)
    }

    /**
     * The text names the .sq file and the statement label, which is what appears when this Query
     * is printed.
     */
    override fun toString(): String = "DialogRecord.sq:getRecordByDialogId"
  }

  /**
   * Holds pageSize for the legacy first page. It listens on DialogRecord like every DialogRecord
   * read here.
   */
  public inner class QueryFirstPageLegacyQuery<out T : Any>(
    public val pageSize: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("DialogRecord", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("DialogRecord", listener = listener)
    }

    /**
     * ORDER BY id DESC with LIMIT keeps the highest ids. Example: pageSize 3 over ids 1 to 10
     * yields 10, 9, 8. A pageSize of 0 yields no rows.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-311681611, """
    |SELECT
    |  cr.*
    |FROM DialogRecord cr
    |WHERE cr.streamId IS NULL AND cr.userId = ''
    |ORDER BY cr.id DESC
    |LIMIT ?
    """.trimMargin(), mapper, 1) {
      bindLong(0, pageSize)
    }

    override fun toString(): String = "DialogRecord.sq:queryFirstPageLegacy"
  }

  /**
   * Holds lastId and pageSize for the next legacy page. Both are fixed at construction, so a new
   * page needs a new Query.
   */
  public inner class QueryNextPageLegacyQuery<out T : Any>(
    public val lastId: Long,
    public val pageSize: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("DialogRecord", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("DialogRecord", listener = listener)
    }

    /**
     * Placeholders are lastId and then pageSize, matching bind indices 0 and 1. The strict
     * less-than keeps the boundary row out of this page.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-862448322, """
    |SELECT
    |  cr.*
    |FROM DialogRecord cr
    |WHERE
    |  cr.streamId IS NULL AND cr.userId = '' AND (cr.id < ?)
    |ORDER BY cr.id DESC
    |LIMIT ?
    """.trimMargin(), mapper, 2) {
      bindLong(0, lastId)
      bindLong(1, pageSize)
    }

    override fun toString(): String = "DialogRecord.sq:queryNextPageLegacy"
  }

  /**
   * Holds a nullable sessionId. Its null or non-null state decides the SQL text on every execute.
   */
  public inner class QueryStreamFirstPageLegacyQuery<out T : Any>(
    public val sessionId: String?,
    public val pageSize: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("DialogRecord", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("DialogRecord", listener = listener)
    }

    /**
     * The identifier is null because the operator switches between IS and = with sessionId. This
     * WHERE names sessionId without the cr alias; with one table in FROM, it is the same column.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, """
    |SELECT
    |  cr.*
    |FROM DialogRecord cr
    |WHERE sessionId ${ if (sessionId == null) "IS" else "=" } ? AND cr.userId = ''
    |ORDER BY cr.id DESC
    |LIMIT ?
    """.trimMargin(), mapper, 2) {
      bindString(0, sessionId)
      bindLong(1, pageSize)
    }

    override fun toString(): String = "DialogRecord.sq:queryStreamFirstPageLegacy"
  }

  public inner class QueryStreamNextPageLegacyQuery<out T : Any>(
    public val sessionId: String?,
    public val lastId: Long,
    public val pageSize: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("DialogRecord", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("DialogRecord", listener = listener)
    }

    /**
     * Has three placeholders, bound in order: sessionId, lastId, then pageSize. With a null
     * sessionId, IS makes NULL-session rows match.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, """
    |SELECT
    |  cr.*
    |FROM DialogRecord cr
    |WHERE
    |  (cr.sessionId ${ if (sessionId == null) "IS" else "=" } ?) AND (cr.userId = '') AND (cr.id < ?)
    |ORDER BY cr.id DESC
    |LIMIT ?
    """.trimMargin(), mapper, 3) {
      bindString(0, sessionId)
      bindLong(1, lastId)
      bindLong(2, pageSize)
    }

    override fun toString(): String = "DialogRecord.sq:queryStreamNextPageLegacy"
  }

  /**
   * Holds userId and pageSize for one user's first page of rows without a streamId.
   */
  public inner class QueryFirstPageQuery<out T : Any>(
    public val userId: String,
    public val pageSize: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("DialogRecord", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("DialogRecord", listener = listener)
    }

    /**
     * Binds userId and pageSize in placeholder order. Sorting highest-first puts the highest id
     * first and the lowest id of the page last.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1337882932, """
    |SELECT
    |  cr.*
    |FROM DialogRecord cr
    |WHERE cr.streamId IS NULL AND cr.userId = ?
    |ORDER BY cr.id DESC
    |LIMIT ?
    """.trimMargin(), mapper, 2) {
      bindString(0, userId)
      bindLong(1, pageSize)
    }

    override fun toString(): String = "DialogRecord.sq:queryFirstPage"
  }

  /**
   * Holds the user, the lower-page boundary and the page size for the next older page.
   */
  public inner class QueryNextPageQuery<out T : Any>(
    public val userId: String,
    public val lastId: Long,
    public val pageSize: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("DialogRecord", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("DialogRecord", listener = listener)
    }

    /**
     * Has three placeholders in order: userId, lastId, pageSize. Rows with id equal to lastId are
     * excluded.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-8644331, """
    |SELECT
    |  cr.*
    |FROM DialogRecord cr
    |WHERE
    |  cr.streamId IS NULL AND cr.userId = ? AND (cr.id < ?)
    |ORDER BY cr.id DESC
    |LIMIT ?
    """.trimMargin(), mapper, 3) {
      bindString(0, userId)
      bindLong(1, lastId)
      bindLong(2, pageSize)
    }

    override fun toString(): String = "DialogRecord.sq:queryNextPage"
  }

  /**
   * Holds firstId and pageSize for reading rows newer than firstId.
   */
  public inner class QueryPrevPageQuery<out T : Any>(
    public val firstId: Long,
    public val pageSize: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("DialogRecord", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("DialogRecord", listener = listener)
    }

    /**
     * ASC with LIMIT picks the rows nearest above firstId. DESC would pick the highest ids and
     * skip the rows right after firstId. Example: firstId 5 and pageSize 3 over ids 1 to 10 give
     * 6, 7, 8.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1587515477, """
    |SELECT
    |  cr.*
    |FROM DialogRecord cr
    |WHERE
    |  cr.streamId IS NULL AND (cr.id > ?)
    |ORDER BY cr.id ASC  -- 注意：上一页需反向排序
    |LIMIT ?
    """.trimMargin(), mapper, 2) {
      bindLong(0, firstId)
      bindLong(1, pageSize)
    }

    override fun toString(): String = "DialogRecord.sq:queryPrevPage"
  }

  /**
   * Holds sessionId, userId and pageSize. A null sessionId changes the SQL text built on execute.
   */
  public inner class QueryStreamFirstPageQuery<out T : Any>(
    public val sessionId: String?,
    public val userId: String,
    public val pageSize: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("DialogRecord", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("DialogRecord", listener = listener)
    }

    /**
     * The statement is not cached, because its text depends on sessionId. There is no streamId
     * filter, so rows with and without a streamId both appear.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, """
    |SELECT
    |  cr.*
    |FROM DialogRecord cr
    |WHERE sessionId ${ if (sessionId == null) "IS" else "=" } ? AND cr.userId = ?
    |ORDER BY cr.id DESC
    |LIMIT ?
    """.trimMargin(), mapper, 3) {
      bindString(0, sessionId)
      bindString(1, userId)
      bindLong(2, pageSize)
    }

    override fun toString(): String = "DialogRecord.sq:queryStreamFirstPage"
  }

  /**
   * Holds the session, user, lower-page boundary and page size for the next older page in a
   * session.
   */
  public inner class QueryStreamNextPageQuery<out T : Any>(
    public val sessionId: String?,
    public val userId: String,
    public val lastId: Long,
    public val pageSize: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("DialogRecord", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("DialogRecord", listener = listener)
    }

    /**
     * Has four placeholders, bound as sessionId, userId, lastId, pageSize. Example: lastId 8 and
     * pageSize 2 return the two highest ids below 8 in that session.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, """
    |SELECT
    |  cr.*
    |FROM DialogRecord cr
    |WHERE
    |  (cr.sessionId ${ if (sessionId == null) "IS" else "=" } ?) AND (cr.userId = ?) AND (cr.id < ?)
    |ORDER BY cr.id DESC
    |LIMIT ?
    """.trimMargin(), mapper, 4) {
      bindString(0, sessionId)
      bindString(1, userId)
      bindLong(2, lastId)
      bindLong(3, pageSize)
    }

    override fun toString(): String = "DialogRecord.sq:queryStreamNextPage"
  }

  /**
   * Holds sessionId, firstId and pageSize for reading rows newer than firstId in one session.
   */
  public inner class QueryStreamPrevPageQuery<out T : Any>(
    public val sessionId: String?,
    public val firstId: Long,
    public val pageSize: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("DialogRecord", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("DialogRecord", listener = listener)
    }

    /**
     * ASC with LIMIT returns the rows nearest above firstId, lowest first, and only those whose
     * streamId is set. A null sessionId switches the comparison to IS so that NULL-session rows
     * match.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, """
    |SELECT
    |  cr.*
    |FROM DialogRecord cr
    |WHERE
    |  (cr.sessionId ${ if (sessionId == null) "IS" else "=" } ?) AND (cr.id > ?) AND cr.streamId IS NOT NULL
    |ORDER BY cr.id ASC  -- 注意：上一页需反向排序
    |LIMIT ?
    """.trimMargin(), mapper, 3) {
      bindString(0, sessionId)
      bindLong(1, firstId)
      bindLong(2, pageSize)
    }

    override fun toString(): String = "DialogRecord.sq:queryStreamPrevPage"
  }

  /**
   * Listens on InstructionItem only, so inserts there refresh it, while DialogRecord writes do
   * not.
   */
  public inner class QueryInstructionsByDialogIdsQuery<out T : Any>(
    public val dialog_id: Collection<String>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("InstructionItem", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("InstructionItem", listener = listener)
    }

    /**
     * Builds the IN list on every call with one placeholder per id, so the text depends on the
     * collection size and the identifier is null. Example: three ids give three placeholders bound
     * at 0, 1 and 2. Rows come back grouped by dialog_id, and in id order within each group.
     * Duplicate ids add placeholders, but each matching row is still returned once.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val dialog_idIndexes = createArguments(count = dialog_id.size)
      return driver.executeQuery(null, """
          |SELECT ii.*
          |--   ii.dialog_id,
          |--   ii.instructionStr
          |FROM InstructionItem ii
          |WHERE ii.dialog_id IN $dialog_idIndexes
          |ORDER BY ii.dialog_id, ii.id ASC
          """.trimMargin(), mapper, dialog_id.size) {
            // The binding index follows the collection's iteration order, and the count matches
            // the placeholder list, because both come from the same dialog_id.size.
            dialog_id.forEachIndexed { index, dialog_id_ ->
              bindString(index, dialog_id_)
            }
          }
    }

    override fun toString(): String = "DialogRecord.sq:queryInstructionsByDialogIds"
  }
}
