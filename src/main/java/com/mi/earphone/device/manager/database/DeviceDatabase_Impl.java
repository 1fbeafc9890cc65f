/*
 * Room database implementation with two tables, `device` and `device_config`, at schema version 4.
 * `createOpenHelper` hands a `RoomOpenHelper` delegate to the configured SQLite helper factory.
 * That delegate creates the tables on a new file, drops them on destructive migration, checks the
 * live schema against the expected columns, and on open stores the database and starts
 * invalidation tracking. `createInvalidationTracker` watches both tables, so observers of either
 * table are told when it changes. `clearAllTables` empties both tables in one transaction, and
 * each DAO getter builds its DAO once, on first use.
 */
package com.mi.earphone.device.manager.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceDatabase_Impl extends DeviceDatabase {
  // Volatile so the unlocked first read in `getDeviceDao` sees a DAO built by another thread; the
  // same holds for `_deviceConfigDao` below.
  private volatile DeviceDao _deviceDao;

  private volatile DeviceConfigDao _deviceConfigDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate is built with version 4. The two hash strings passed after it let
    // `RoomOpenHelper` check the identity stored in the file against this schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // `address` is the sole primary key, so a second row with the same address conflicts with
        // the first. `extraInfo` is the only nullable column in this table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `device` (`showName` TEXT NOT NULL, `icon` TEXT NOT NULL, `address` TEXT NOT NULL, `vid` INTEGER NOT NULL, `pid` INTEGER NOT NULL, `region` TEXT NOT NULL, `extraInfo` TEXT, `modifyTime` INTEGER NOT NULL, `isDelete` INTEGER NOT NULL, PRIMARY KEY(`address`))");
        // Composite primary key in the order (vid, pid). These two are the only NOT NULL columns;
        // every other column may hold null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `device_config` (`model` TEXT, `usb_model` TEXT, `pdid` INTEGER, `name` TEXT, `pattern` TEXT, `region` TEXT, `vid` INTEGER NOT NULL, `pid` INTEGER NOT NULL, `status` INTEGER, `passwd` TEXT, `android_ver` TEXT, `icon_dynamic` TEXT, `icon_static` TEXT, `icon_guide` TEXT, `func_list` TEXT, `extra_info` TEXT, PRIMARY KEY(`vid`, `pid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored identity must equal the first hash string passed to `RoomOpenHelper` below.
        // Changing one without the other makes every existing file fail the identity check.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '50645e03f60d6aa36e34622d55372f03')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the two entity tables are dropped. `room_master_table` is kept, and
        // `createAllTables` overwrites its row with INSERT OR REPLACE.
        db.execSQL("DROP TABLE IF EXISTS `device`");
        db.execSQL("DROP TABLE IF EXISTS `device_config`");
        // The callbacks run after the drops, so `onDestructiveMigration` sees a database with
        // neither table.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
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
        // The open database is stored and the invalidation tracker is set up before any callback's
        // `onOpen` runs.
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
        // This schema declares no FTS tables (the shadow-table map in `createInvalidationTracker`
        // is empty), so this call has no triggers of its own to remove.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing has to be rebuilt after a migration, because no triggers or FTS tables are kept.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Each Column gives name, SQL type, not-null flag, primary-key position (0 means not in
        // the key) and default. Here `address` at position 1 is the whole key, matching the CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsDevice = new HashMap<String, TableInfo.Column>(9);
        _columnsDevice.put("showName", new TableInfo.Column("showName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("address", new TableInfo.Column("address", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("vid", new TableInfo.Column("vid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("pid", new TableInfo.Column("pid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("region", new TableInfo.Column("region", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("extraInfo", new TableInfo.Column("extraInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("modifyTime", new TableInfo.Column("modifyTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("isDelete", new TableInfo.Column("isDelete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDevice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDevice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDevice = new TableInfo("device", _columnsDevice, _foreignKeysDevice, _indicesDevice);
        // Reads the table as it actually exists in the file. Any difference in columns, types,
        // nullability or key order gives an invalid result whose message shows the expected and
        // the found layout, and Room refuses the database.
        final TableInfo _existingDevice = TableInfo.read(db, "device");
        if (!_infoDevice.equals(_existingDevice)) {
          return new RoomOpenHelper.ValidationResult(false, "device(com.mi.earphone.device.manager.database.DeviceEntity).\n"
                  + " Expected:\n" + _infoDevice + "\n"
                  + " Found:\n" + _existingDevice);
        }
        // `vid` has key position 1 and `pid` has position 2. This must follow PRIMARY KEY(`vid`,
        // `pid`) exactly; swapping the two would fail validation against a table created by this
        // class.
        final HashMap<String, TableInfo.Column> _columnsDeviceConfig = new HashMap<String, TableInfo.Column>(16);
        _columnsDeviceConfig.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceConfig.put("usb_model", new TableInfo.Column("usb_model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceConfig.put("pdid", new TableInfo.Column("pdid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceConfig.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceConfig.put("pattern", new TableInfo.Column("pattern", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceConfig.put("region", new TableInfo.Column("region", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceConfig.put("vid", new TableInfo.Column("vid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceConfig.put("pid", new TableInfo.Column("pid", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceConfig.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceConfig.put("passwd", new TableInfo.Column("passwd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceConfig.put("android_ver", new TableInfo.Column("android_ver", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceConfig.put("icon_dynamic", new TableInfo.Column("icon_dynamic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceConfig.put("icon_static", new TableInfo.Column("icon_static", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceConfig.put("icon_guide", new TableInfo.Column("icon_guide", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceConfig.put("func_list", new TableInfo.Column("func_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceConfig.put("extra_info", new TableInfo.Column("extra_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceConfig = new TableInfo("device_config", _columnsDeviceConfig, _foreignKeysDeviceConfig, _indicesDeviceConfig);
        final TableInfo _existingDeviceConfig = TableInfo.read(db, "device_config");
        if (!_infoDeviceConfig.equals(_existingDeviceConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "device_config(com.mi.earphone.device.manager.database.DeviceConfigEntity).\n"
                  + " Expected:\n" + _infoDeviceConfig + "\n"
                  + " Found:\n" + _existingDeviceConfig);
        }
        // Reached only when both tables match exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "50645e03f60d6aa36e34622d55372f03", "908c1aaab3878314092a6fce159468ac");
    // The open callback built above is attached here. The concrete helper comes from whatever
    // factory the configuration carries.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views. The tracker lists
    // exactly the two entity tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "device","device_config");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so the tables are cleared together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `device`");
      _db.execSQL("DELETE FROM `device_config`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL checkpoint and VACUUM run in `finally`, even if a delete failed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller still holds an outer transaction
      // after `endTransaction`, the vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation declares it needs, so
    // Room can check that they were supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DeviceDao.class, DeviceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceConfigDao.class, DeviceConfigDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs exist, so an empty set is returned. Likewise, `getAutoMigrations`
    // returns an empty list.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public DeviceDao getDeviceDao() {
    // Double-checked lazy creation: a fast return once the DAO exists, otherwise a lock on the
    // database so only one `DeviceDao_Impl` is ever created.
    if (_deviceDao != null) {
      return _deviceDao;
    } else {
      synchronized(this) {
        if(_deviceDao == null) {
          _deviceDao = new DeviceDao_Impl(this);
        }
        return _deviceDao;
      }
    }
  }

  @Override
  public DeviceConfigDao getDeviceConfigDao() {
    if (_deviceConfigDao != null) {
      return _deviceConfigDao;
    } else {
      synchronized(this) {
        // Second check under the lock: a thread that waited on the lock reuses the DAO that the
        // first thread built.
        if(_deviceConfigDao == null) {
          _deviceConfigDao = new DeviceConfigDaoImpl(this);
        }
        return _deviceConfigDao;
      }
    }
  }
}
