/*
 * Builds a Room database for any subclass. The reified type picks the database class, and the
 * caller's block configures the builder. Every database built here runs queries on the shared
 * background pool and also allows queries on the main thread.
 */
package com.xiaomi.fitness.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.xiaomi.fitness.common.concurrent.ExecutorHelper
import com.xiaomi.fitness.common.extensions.safeContext
import com.xiaomi.fitness.common.utils.SingleHolder

abstract class BaseDatabase : RoomDatabase() {

    companion object {
        inline fun <reified T : BaseDatabase> getInstance(context: Context, name: String, noinline block: Builder<T>.() -> Unit = {}): T {
            val cache = SingleHolder<T, Context> {
                Room.databaseBuilder(it.safeContext, T::class.java, name)
                    .apply {
                        // The caller's block runs first, so the executor and main-thread settings
                        // that follow override anything it set for them.
                        block(this)
                    }
                    .setQueryExecutor(ExecutorHelper.getBackgroundPool()).allowMainThreadQueries().build()
            }
            return cache.getInstance(context)
        }
    }
}
