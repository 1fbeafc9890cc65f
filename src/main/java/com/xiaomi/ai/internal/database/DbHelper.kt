/*
 * Holds one MiWearDatabase for the process and hands out ChatRepository instances over it. initDb
 * opens the database and runs a query straight away. If initDb was never called, chatRepo first
 * initializes the database from LibContextHolder's context.
 */
package com.xiaomi.ai.internal.database

import android.annotation.SuppressLint
import android.content.Context
import com.xiaomi.ability.common.LibContextHolder
import com.xiaomi.ability.common.MiAccountManager
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

object DbHelper {
    /** 数据库操作类 */
    private lateinit var database: MiWearDatabase

    /**
     * Every access builds a new ChatRepository that wraps the same database.
     */
    val chatRepo get() = ChatRepository(
            if (!::database.isInitialized) {
                initDb(LibContextHolder.getContext())
                database
            } else database
        )

    /**
     * @param context 此处传入 applicationContext
     */
    @SuppressLint("SetWorldWritable")
    fun initDb(context: Context){
        logd("AppInitializer", "initDb")
        context.applicationContext.also {
            database = DatabaseFactory.create(context)
            try {
                // A real query makes the driver open the file and create the tables now, not on
                // first use. Setup errors therefore show up inside initDb.
                database.dialogRecordQueries.queryFirstPage(MiAccountManager.getUserID(), 1L).executeAsList()
                logd("AppInitializer", "数据库表创建成功")
            } catch (e: Exception) {
                logd("AppInitializer", "数据库表创建失败: ${e.message}")
                // The error is rethrown after logging, but the database field stays assigned.
                throw e
            }
        }
    }

    // 仅在调试日志开启时输出
    private inline fun logd(tag: String, message: String) {
        // When LOG_DEBUG is false nothing is logged, and nothing is logged when mLogHooker is
        // null.
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + tag, message)
        }
    }
}
