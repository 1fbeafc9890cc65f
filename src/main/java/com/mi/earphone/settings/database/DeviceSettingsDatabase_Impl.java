/*
 * Defines the device-settings SQLite database at schema version 1, with the tables audio_record
 * and audio_record_summary and one DAO for each. createOpenHelper wires a RoomOpenHelper delegate
 * that creates or drops the tables and forwards create and open events to registered callbacks.
 * The open step also stores the database handle and starts the invalidation tracker that watches
 * both tables. DAOs are created lazily and share this database instance, and clearAllTables
 * empties both tables but keeps their schema.
 */
package com.mi.earphone.settings.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceSettingsDatabase_Impl extends DeviceSettingsDatabase {
  // Volatile so the double-checked creation in the getters publishes a fully built DAO; each DAO
  // is created at most once per database instance.
  private volatile AudioRecordDao _audioRecordDao;

  private volatile AudioRecordSummaryDao _audioRecordSummaryDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 1 of the schema; the two strings after the delegate are the identity and legacy
    // hashes that RoomOpenHelper compares with the stored one when the database opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // time is the primary key of both tables, which is why the record DAO deletes and updates
        // by time alone and INSERT OR REPLACE overwrites a row by its time.
        db.execSQL("CREATE TABLE IF NOT EXISTS `audio_record` (`time` INTEGER NOT NULL, `address` TEXT NOT NULL, `status` INTEGER NOT NULL, `title` TEXT NOT NULL, `recordData` TEXT, `fdsName` TEXT, `contentList` TEXT, `scene` INTEGER, `isContentEdit` INTEGER NOT NULL, `isTranslate` INTEGER NOT NULL, `translation` TEXT, `layoutType` INTEGER NOT NULL, PRIMARY KEY(`time`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `audio_record_summary` (`time` INTEGER NOT NULL, `summaryStatus` INTEGER NOT NULL, `summaryContent` TEXT, `summaryFdsName` TEXT, `compliance` INTEGER, `aiCode` INTEGER, `summaryTranslation` TEXT, `isContentEdit` INTEGER NOT NULL, `isTranslate` INTEGER NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`time`))");
        // The master table keeps the schema identity hash so that a later open can compare it.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a1d3c1f2b4e5d6c7b8a9f0e1d2c3b4a5')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the two app tables are dropped; room_master_table stays.
        db.execSQL("DROP TABLE IF EXISTS `audio_record`");
        db.execSQL("DROP TABLE IF EXISTS `audio_record_summary`");
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The handle and invalidation tracker are set up before user callbacks run, so a callback
        // can already query or observe tables.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a1d3c1f2b4e5d6c7b8a9f0e1d2c3b4a5", "5a4b3c2d1e0f9a8b7c6d5e4f3a2b1c0d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views; the tracker watches both tables by name, so observers are told
    // when either one changes.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "audio_record", "audio_record_summary");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because both deletes run synchronously.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both tables are emptied in one transaction, so either both deletes commit or neither does.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `audio_record`");
      _db.execSQL("DELETE FROM `audio_record_summary`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AudioRecordDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AudioRecordSummaryDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are needed and no auto-migrations are listed.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public AudioRecordDao getAudioRecordDao() {
    // Double-checked on this database's monitor: the unlocked read covers the common case, and the
    // second check stops two threads from each building a DAO.
    if (_audioRecordDao == null) {
      synchronized(this) {
        if (_audioRecordDao == null) {
          _audioRecordDao = new AudioRecordDao_Impl(this);
        }
      }
    }
    return _audioRecordDao;
  }

  @Override
  public AudioRecordSummaryDao getAudioRecordSummaryDao() {
    if (_audioRecordSummaryDao == null) {
      synchronized(this) {
        if (_audioRecordSummaryDao == null) {
          // Built on this same database, so both DAOs share its connection and transactions.
          _audioRecordSummaryDao = new AudioRecordSummaryDaoImpl(this);
        }
      }
    }
    return _audioRecordSummaryDao;
  }
}
