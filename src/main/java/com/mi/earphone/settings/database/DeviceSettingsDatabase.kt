/*
 * Room database that holds audio records and their summaries in one file, shared through
 * getInstance. The companion builds it once through SingleHolder with the application context. It
 * logs creation and opening, runs queries on a background pool and still allows main-thread
 * queries.
 */
package com.mi.earphone.settings.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.mi.earphone.settings.ui.voicetranslation.AudioRecordData
import com.mi.earphone.settings.ui.voicetranslation.summary.AudioRecordSummary
import com.xiaomi.fitness.common.concurrent.ExecutorHelper
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.extensions.getSafeContext
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.SingleHolder
import com.xiaomi.fitness.database.BaseDatabase

@Database(
    entities = [
        AudioRecordData::class,
        AudioRecordSummary::class,
    ],
    version = DeviceSettingsDatabase.CURRENT_VERSION,
)
abstract class DeviceSettingsDatabase : BaseDatabase() {

    abstract val audioRecordDao: AudioRecordDao

    abstract val audioRecordSummaryDao: AudioRecordSummaryDao


    companion object {
        /**
         * Room compares this version with the one stored in the file, and the builder adds no
         * migrations. Raising it without adding migrations makes Room fail when it opens an
         * existing database.
         */
        const val CURRENT_VERSION = 1

        const val DB_NAME = "device_settings_db"

        private val instance: DeviceSettingsDatabase

        /**
         * Runs when the companion is first loaded, so the Room object is built then. The file
         * itself opens on the first query, which is when onCreate or onOpen is logged.
         */
        init {
            instance = SingleHolder<DeviceSettingsDatabase, Context>({ context ->
                val builder = Room.databaseBuilder(
                    context.getSafeContext(),
                    DeviceSettingsDatabase::class.java,
                    DB_NAME
                ).apply {
                    addCallback(object : RoomDatabase.Callback() {

                        override fun onCreate(db: SupportSQLiteDatabase) {
                            super.onCreate(db)
                            Logger.i(DB_NAME, "db is created")
                        }

                        override fun onOpen(db: SupportSQLiteDatabase) {
                            super.onOpen(db)
                            Logger.i(DB_NAME, "db is opened")
                        }

                    })
                    setQueryExecutor(ExecutorHelper.getBackgroundPool())
                    // Lifts Room's main-thread check, so blocking DAO calls made on the main
                    // thread run there instead of throwing.
                    allowMainThreadQueries()
                }.build()
                builder
            }).getInstance(getApplication())
        }

        fun getInstance() = instance

    }

}
