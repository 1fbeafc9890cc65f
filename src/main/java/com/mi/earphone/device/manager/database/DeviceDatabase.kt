/*
 * Defines the Room database holding the device and device_config tables and hands out one shared
 * instance built against the application context. The builder registers the upgrade migrations as
 * 1→2, 2→3 and 3→4, logs creation and opening, runs queries on a background pool and also permits
 * main-thread queries. Each migration logs an SQL error rather than rethrowing it.
 */
package com.mi.earphone.device.manager.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.xiaomi.fitness.common.concurrent.ExecutorHelper
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.extensions.getSafeContext
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.SingleHolder
import com.xiaomi.fitness.database.BaseDatabase

@Database(entities = [DeviceEntity::class, DeviceConfigEntity::class], version = DeviceDatabase.CURRENT_VERSION)
abstract class DeviceDatabase : BaseDatabase() {
    abstract val deviceDao: DeviceDao
    abstract val deviceConfigDao: DeviceConfigDao

    companion object {
        const val DB_NAME = "device_db"

        /**
         * Must equal the highest target version among the registered migrations; raising it needs
         * a new Migration ending at that number passed to addMigrations.
         */
        const val CURRENT_VERSION = 4

        /**
         * Adds a nullable status column to device_config, so existing rows get NULL.
         */
        private val migration_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    database.execSQL("ALTER TABLE device_config ADD COLUMN `status` INTEGER")
                } catch (e: Exception) {
                    Logger.e(DB_NAME, "migration_1_2", e)
                }
            }
        }

        // Rebuilds the device table with address as primary key
        private val migration_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    // The column list must match what Room maps from DeviceEntity, since Room
                    // checks the upgraded schema against the entity; modifyTime and isDelete
                    // default to 0.
                    database.execSQL(
                        "CREATE TABLE new_device (showName TEXT NOT NULL, icon TEXT NOT NULL," +
                                "address TEXT NOT NULL PRIMARY KEY,vid INTEGER NOT NULL,pid INTEGER NOT NULL,region TEXT NOT NULL" +
                                ",extraInfo TEXT,modifyTime INTEGER NOT NULL DEFAULT 0,isDelete INTEGER NOT NULL DEFAULT 0)"
                    )
                    // Rows whose address duplicates an earlier one would violate the new primary
                    // key, so they are skipped and the first row for each address is kept.
                    database.execSQL(
                        "INSERT OR IGNORE INTO new_device (showName, icon, address," +
                                "vid,pid,region,extraInfo,modifyTime,isDelete" +
                                ") SELECT showName, icon, address,vid,pid,region,extraInfo,modifyTime," +
                                "isDelete" +
                                " FROM device"
                    )
                    // The old table is dropped only after its rows are copied, and the rename
                    // gives the new table the name the entity declares.
                    database.execSQL("DROP TABLE device")
                    database.execSQL("ALTER TABLE new_device RENAME TO device")
                } catch (e: Exception) {
                    Logger.e(DB_NAME, "migration_2_3", e)
                }
            }
        }

        /**
         * Adds a nullable usb_model text column to device_config.
         */
        private val migration_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    database.execSQL("ALTER TABLE device_config ADD COLUMN `usb_model` TEXT")
                } catch (e: Exception) {
                    Logger.e(DB_NAME, "migration_3_4", e)
                }
            }
        }

        /**
         * The holder is resolved when the companion object initialises, always passing
         * getApplication() as the context.
         */
        private val instance: DeviceDatabase =
            SingleHolder<DeviceDatabase, Context> { context ->
                Room.databaseBuilder(
                    context.getSafeContext(),
                    DeviceDatabase::class.java,
                    DB_NAME
                )
                    .addCallback(object : RoomDatabase.Callback() {
                        // Runs only when the database file is newly created, in which case no
                        // migration runs.
                        override fun onCreate(db: SupportSQLiteDatabase) {
                            super.onCreate(db)
                            Logger.i(DB_NAME, "db is created")
                        }

                        // Runs on every open, after any pending migration.
                        override fun onOpen(db: SupportSQLiteDatabase) {
                            super.onOpen(db)
                            Logger.i(DB_NAME, "db is opened")
                        }
                    })
                    .addMigrations(migration_1_2, migration_2_3, migration_3_4)
                    .setQueryExecutor(ExecutorHelper.getBackgroundPool())
                    .allowMainThreadQueries()
                    .build()
            }.getInstance(getApplication())

        /**
         * Every call returns the same object held in instance.
         */
        fun getInstance(): DeviceDatabase {
            return instance
        }
    }
}
