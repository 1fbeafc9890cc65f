/*
 * Defines the SQLite database behind MiWearDatabase: the implementation class hands one driver to
 * both transaction handling and the dialog record queries, and its Schema object builds version 1
 * from an empty database. create runs the two CREATE TABLE statements before the four indexes,
 * because each index needs its table to exist. migrate changes nothing and simply returns Unit.
 */
package com.xiaomi.ai.internal.database.aimiwearinternal

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import com.xiaomi.ai.internal.database.DialogRecordQueries
import com.xiaomi.ai.internal.database.MiWearDatabase

internal class MiWearDatabaseImpl(
  driver: SqlDriver,
) : TransacterImpl(driver), MiWearDatabase {
  /**
   * Built on the same driver given to TransacterImpl, so queries and transactions go through one
   * driver.
   */
  public override val dialogRecordQueries: DialogRecordQueries = DialogRecordQueries(driver)

  public object Schema : SqlSchema<QueryResult.Value<Unit>> {
    // create builds this version directly, with no upgrade steps in between.
    public override val version: Long
      get() = 1

    public override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      // dialogId is UNIQUE, so a second insert with the same dialogId fails unless the insert
      // handles conflicts; timestamp defaults to epoch seconds times 1000, e.g. 1700000000 becomes
      // 1700000000000; createdAt defaults to UTC text with fractional seconds.
      driver.execute(null, """
          |CREATE TABLE DialogRecord (
          |  id INTEGER PRIMARY KEY AUTOINCREMENT,
          |  objId INTEGER NOT NULL DEFAULT 0,      -- 对象ID
          |  userId TEXT NOT NULL DEFAULT '',       -- 用户ID
          |  deviceId INTEGER NOT NULL DEFAULT 0,   -- 设备ID
          |  messageType INTEGER NOT NULL DEFAULT 1, -- 消息类型
          |  sessionId TEXT,                         -- 会话ID（可空字段）
          |  dialogId TEXT NOT NULL UNIQUE,         -- 业务标识符（添加唯一约束）
          |  query TEXT NOT NULL DEFAULT '',        -- 查询内容
          |  response TEXT NOT NULL DEFAULT '',     -- 响应内容
          |  timestamp INTEGER NOT NULL DEFAULT (STRFTIME('%s', 'now') * 1000), -- 时间戳（毫秒）
          |  bottomExplain TEXT NOT NULL DEFAULT '', -- 底部说明
          |  imageId TEXT,                          -- 图片ID（可空）
          |  streamId TEXT,                         -- 流ID（可空）
          |  title TEXT,                            -- 标题（可空）
          |  description TEXT,                      -- 描述（可空）
          |  iconUrl TEXT,                          -- 图标URL（可空）
          |  isSoftDelete INTEGER NOT NULL DEFAULT 0, -- 软删除标识（0=false, 1=true）
          |  deletedAt INTEGER NOT NULL DEFAULT 0,  -- 删除时间戳
          |  createdAt TEXT NOT NULL DEFAULT (STRFTIME('%Y-%m-%d %H:%M:%f', 'now')) -- 创建时间
          |)
          """.trimMargin(), 0)
      // ON DELETE CASCADE removes a dialog's instructions when its DialogRecord row is deleted,
      // but SQLite enforces foreign keys only when they are switched on for the connection.
      driver.execute(null, """
          |CREATE TABLE InstructionItem (
          |  id INTEGER PRIMARY KEY AUTOINCREMENT,
          |  dialog_id TEXT NOT NULL REFERENCES DialogRecord(dialogId) ON DELETE CASCADE, -- 外键关联 dialogId
          |  instructionStr TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      // Lets a newest-first scan by createdAt, with id breaking ties, read rows in index order.
      driver.execute(null, "CREATE INDEX idx_cursor ON DialogRecord(createdAt DESC, id DESC)", 0)
      driver.execute(null, "CREATE INDEX idx_instruction_dialog_id ON InstructionItem(dialog_id)", 0)
      // Lookups filtered on sessionId and streamId can read the highest id first.
      driver.execute(null, "CREATE INDEX idx_session_stream_id ON DialogRecord(sessionId, streamId, id DESC)", 0)
      driver.execute(null, "CREATE INDEX idx_user_stream_id ON DialogRecord(userId, streamId, id DESC)", 0)
      return QueryResult.Unit
    }

    // Ignores the version pair and never invokes the callbacks.
    public override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> = QueryResult.Unit
  }
}
