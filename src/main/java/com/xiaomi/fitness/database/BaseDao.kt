/*
 * Generic Room DAO contract: raw-query reads for one row or a list, plus suspend update, insert
 * and delete of rows.
 */
package com.xiaomi.fitness.database

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteQuery

interface BaseDao<T> {
    @RawQuery
    suspend fun getOne(query: SupportSQLiteQuery): T?

    @RawQuery
    suspend fun list(query: SupportSQLiteQuery): List<T>?

    @Update
    suspend fun update(item:T?):Int

    /**
     * A row whose key clashes with an existing one replaces it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg item: T)

    @Delete
    suspend fun delete(vararg items: T):Int

}
