/*
 * Stores DeviceConfigEntity records in the device_config table and reads them back, with vid and
 * pid together picking out a row for keyed reads, updates and deletes. The constructor builds
 * three write adapters (insert-or-replace, delete by key, update by key) and one shared statement
 * that empties the table. Reads walk a cursor column by column into a new entity. Writes and reads
 * both send the icon lists, function list and extra info through the one DeviceConfigConverter
 * instance, as text. Every method except getDeviceConfigSync hands a Callable to
 * CoroutinesRoom.execute, and the write methods wrap their work in a begin, mark-successful, end
 * transaction.
 */
package com.mi.earphone.device.manager.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mi.earphone.device.manager.export.DeviceExtraInfoBean;
import com.mi.earphone.device.manager.model.DeviceFunction;
import com.mi.earphone.device.manager.model.DeviceGuideImg;
import com.mi.earphone.device.manager.model.DeviceLottieImg;
import com.mi.earphone.device.manager.model.DeviceStaticImg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data-access implementation over a single RoomDatabase. Each entity has sixteen columns in a
 * fixed order (model through extra_info), and every bind method, SQL string and constructor call
 * below depends on that order. Nothing in the class holds per-call state, so one instance can
 * serve concurrent callers. Each call takes its own statement or cursor, apart from the shared
 * delete-all statement, which goes through acquire and release.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceConfigDaoImpl implements DeviceConfigDao {
  // The database that every adapter, the shared statement and every query compile against and run
  // on. Transactions begun in the callables below are opened on this same object.
  private final RoomDatabase __db;

  // Writes whole entities with INSERT OR REPLACE. Under SQLite rules, an incoming row that
  // conflicts with an existing row on a uniqueness constraint deletes that row before the new one
  // goes in, so inserting an existing key overwrites it instead of failing.
  private final EntityInsertionAdapter<DeviceConfigEntity> __insertionAdapterOfDeviceConfigEntity;

  // The one converter behind both directions. Lists and the extra-info bean become strings when
  // bound, and those strings become objects again when read. Whatever text format it writes must
  // be one it can parse back, or stored rows come back wrong.
  private final DeviceConfigConverter __converter = new DeviceConfigConverter();

  // Deletes by key only. The bind writes just vid and pid, so every other field of the entity
  // passed in plays no part in which row goes.
  private final EntityDeletionOrUpdateAdapter<DeviceConfigEntity> __deletionAdapterOfDeviceConfigEntity;

  // Rewrites all sixteen columns of the row whose vid and pid match the entity's own vid and pid.
  // It binds eighteen parameters: sixteen SET values, then the two WHERE keys.
  private final EntityDeletionOrUpdateAdapter<DeviceConfigEntity> __updateAdapterOfDeviceConfigEntity;

  // The statement that deletes every row. It is compiled once and reused, so callers must acquire
  // it and release it afterwards, as the no-argument delete does.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Only creates the adapters. No SQL runs here; each adapter compiles its statement when it is
  // first used.
  public DeviceConfigDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The bind order (model=1 through extra_info=16) must match the column list in createQuery.
    // Swapping two binds would put values into the wrong columns without any error.
    this.__insertionAdapterOfDeviceConfigEntity = new EntityInsertionAdapter<DeviceConfigEntity>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DeviceConfigEntity entity) {
        // Each nullable property is bound as SQL NULL when absent. This is needed because
        // bindString and bindLong take non-null values.
        if (entity.getModel() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getModel());
        }
        if (entity.getUsb_model() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUsb_model());
        }
        if (entity.getPdid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getPdid());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getPattern() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPattern());
        }
        if (entity.getRegion() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getRegion());
        }
        // vid and pid are primitive ints on the entity, so they are always bound as numbers and
        // never as NULL. An entity left at defaults stores 0 for both.
        statement.bindLong(7, entity.getVid());
        statement.bindLong(8, entity.getPid());
        if (entity.getStatus() == null) {
          statement.bindNull(9);
        } else {
          // status is a boxed Integer on the entity. Unboxing happens only after the null check
          // above, so a missing status is stored as NULL and not as 0.
          statement.bindLong(9, entity.getStatus());
        }
        if (entity.getPasswd() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getPasswd());
        }
        if (entity.getAndroid_ver() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getAndroid_ver());
        }
        // The dynamic icon list is turned into text before binding. When the converter gives back
        // null, the column stores NULL, and on the way back the converter is handed null again.
        final String _tmp = __converter.dynamicIconListToString(entity.getIcon_dynamic());
        if (_tmp == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp);
        }
        final String _tmp_1 = __converter.staticIconListToString(entity.getIcon_static());
        if (_tmp_1 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_1);
        }
        final String _tmp_2 = __converter.guideIconListToString(entity.getIcon_guide());
        if (_tmp_2 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_2);
        }
        final String _tmp_3 = __converter.functionListToString(entity.getFunc_list());
        if (_tmp_3 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_3);
        }
        // extra_info follows the same pattern as the four list columns: converter to text, then
        // NULL or string.
        final String _tmp_4 = __converter.extraInfoToString(entity.getExtra_info());
        if (_tmp_4 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_4);
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        // Sixteen placeholders, one per bind index above. The OR REPLACE clause is what makes
        // insert behave as an upsert on key conflicts.
        return "INSERT OR REPLACE INTO `device_config` (`model`,`usb_model`,`pdid`,`name`,`pattern`,`region`,`vid`,`pid`,`status`,`passwd`,`android_ver`,`icon_dynamic`,`icon_static`,`icon_guide`,`func_list`,`extra_info`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Handles the delete-by-entity path. handleMultiple in delete(DeviceConfigEntity[]) runs this
    // statement once per entity.
    this.__deletionAdapterOfDeviceConfigEntity = new EntityDeletionOrUpdateAdapter<DeviceConfigEntity>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DeviceConfigEntity entity) {
        // Only the two key columns are bound, matching the two placeholders in the WHERE clause.
        statement.bindLong(1, entity.getVid());
        statement.bindLong(2, entity.getPid());
      }

      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `device_config` WHERE `vid` = ? AND `pid` = ?";
      }
    };
    // Handles the update-by-entity path. Its bind mirrors the insert bind for indexes 1 to 16 and
    // then adds the key again.
    this.__updateAdapterOfDeviceConfigEntity = new EntityDeletionOrUpdateAdapter<DeviceConfigEntity>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DeviceConfigEntity entity) {
        if (entity.getModel() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getModel());
        }
        if (entity.getUsb_model() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUsb_model());
        }
        if (entity.getPdid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getPdid());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getPattern() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPattern());
        }
        if (entity.getRegion() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getRegion());
        }
        // vid and pid are also written in the SET list. Because the WHERE clause at 17 and 18
        // reads the same getters, a row is always set to the keys it was found by, so an update
        // never moves a row to new keys.
        statement.bindLong(7, entity.getVid());
        statement.bindLong(8, entity.getPid());
        if (entity.getStatus() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getStatus());
        }
        if (entity.getPasswd() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getPasswd());
        }
        if (entity.getAndroid_ver() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getAndroid_ver());
        }
        final String _tmp = __converter.dynamicIconListToString(entity.getIcon_dynamic());
        if (_tmp == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp);
        }
        final String _tmp_1 = __converter.staticIconListToString(entity.getIcon_static());
        if (_tmp_1 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_1);
        }
        final String _tmp_2 = __converter.guideIconListToString(entity.getIcon_guide());
        if (_tmp_2 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_2);
        }
        final String _tmp_3 = __converter.functionListToString(entity.getFunc_list());
        if (_tmp_3 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_3);
        }
        final String _tmp_4 = __converter.extraInfoToString(entity.getExtra_info());
        if (_tmp_4 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_4);
        }
        // Parameters 17 and 18 fill the WHERE clause. With vid=10 and pid=20, only rows with vid
        // 10 and pid 20 are touched.
        statement.bindLong(17, entity.getVid());
        statement.bindLong(18, entity.getPid());
      }

      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint failure throw for this statement. In update() that exception
        // skips setTransactionSuccessful, so endTransaction rolls the change back.
        return "UPDATE OR ABORT `device_config` SET `model` = ?,`usb_model` = ?,`pdid` = ?,`name` = ?,`pattern` = ?,`region` = ?,`vid` = ?,`pid` = ?,`status` = ?,`passwd` = ?,`android_ver` = ?,`icon_dynamic` = ?,`icon_static` = ?,`icon_guide` = ?,`func_list` = ?,`extra_info` = ? WHERE `vid` = ? AND `pid` = ?";
      }
    };
    // A fixed delete with no parameters, held so that repeated clears reuse one compiled
    // statement.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM device_config";
        return _query;
      }
    };
  }

  // The Continuation parameter and Object return are how a Kotlin suspending function looks from
  // Java. The caller resumes with Unit once the rows are written.
  @Override
  public Object insert(final DeviceConfigEntity[] deviceConfig,
      final Continuation<? super Unit> arg1) {
    // true asks CoroutinesRoom to run the callable as a transactional write on the database's
    // executor instead of the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // All entities in the array go in within one transaction. If any insert throws,
        // setTransactionSuccessful is never reached and endTransaction discards every row from
        // this call, so the array is all-or-nothing.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDeviceConfigEntity.insert(deviceConfig);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Returns the total number of rows removed. For example, three entities where only two keys
  // exist in the table gives 2. Passing the same key twice counts it once, because the second
  // statement finds nothing left to delete.
  @Override
  public Object delete(final DeviceConfigEntity[] data, final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the keyed delete once per entity and adds up each statement's
          // affected-row count.
          final int _result = __deletionAdapterOfDeviceConfigEntity.handleMultiple(data);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Returns how many rows the keyed UPDATE changed. It is 0 when no row has the entity's vid and
  // pid, so a caller can detect a missing row and insert instead.
  @Override
  public Object update(final DeviceConfigEntity data, final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _total = __updateAdapterOfDeviceConfigEntity.handle(data);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Empties the whole table and returns Unit. This is the parameterless overload, separate from
  // deleting specific entities.
  @Override
  public Object delete(final Continuation<? super Unit> arg0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction starts and released in the outer
        // finally. It goes back to the shared pool even when beginTransaction or the delete
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        try {
          __db.beginTransaction();
          try {
            // The count of removed rows is dropped; callers get Unit no matter how many rows
            // existed, including zero.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, arg0);
  }

  // Looks up one configuration by key on a background read. It resolves to null when no row has
  // both the given vid and pid.
  @Override
  public Object getDeviceConfig(final int vid, final int pid,
      final Continuation<? super DeviceConfigEntity> arg2) {
    final String _sql = "SELECT * FROM device_config where vid = ? AND pid = ?";
    // The query is acquired and bound outside the callable, so the values are fixed before
    // execution. It is released in the inner finally together with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pid);
    // The cancellation signal links coroutine cancellation to the running query, so a cancelled
    // caller can stop the read early.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks a plain read, with no transaction wrapper around the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DeviceConfigEntity>() {
      @Override
      @Nullable
      public DeviceConfigEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // SELECT * must return every entity column. getColumnIndexOrThrow fails fast if the
          // table lacks one, for example after a schema change, instead of quietly producing
          // nulls.
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfUsbModel = CursorUtil.getColumnIndexOrThrow(_cursor, "usb_model");
          final int _cursorIndexOfPdid = CursorUtil.getColumnIndexOrThrow(_cursor, "pdid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "pattern");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
          final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
          final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfPasswd = CursorUtil.getColumnIndexOrThrow(_cursor, "passwd");
          final int _cursorIndexOfAndroidVer = CursorUtil.getColumnIndexOrThrow(_cursor, "android_ver");
          final int _cursorIndexOfIconDynamic = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_dynamic");
          final int _cursorIndexOfIconStatic = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_static");
          final int _cursorIndexOfIconGuide = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_guide");
          final int _cursorIndexOfFuncList = CursorUtil.getColumnIndexOrThrow(_cursor, "func_list");
          final int _cursorIndexOfExtraInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_info");
          final DeviceConfigEntity _result;
          // Only the first row is used. If several rows shared a key, the rest would be ignored;
          // with no rows, _result stays null.
          if (_cursor.moveToFirst()) {
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
            final String _tmpUsb_model;
            if (_cursor.isNull(_cursorIndexOfUsbModel)) {
              _tmpUsb_model = null;
            } else {
              _tmpUsb_model = _cursor.getString(_cursorIndexOfUsbModel);
            }
            final Integer _tmpPdid;
            if (_cursor.isNull(_cursorIndexOfPdid)) {
              _tmpPdid = null;
            } else {
              // pdid is nullable: SQL NULL becomes a null Integer, and any other value is read
              // with getInt.
              _tmpPdid = _cursor.getInt(_cursorIndexOfPdid);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPattern;
            if (_cursor.isNull(_cursorIndexOfPattern)) {
              _tmpPattern = null;
            } else {
              _tmpPattern = _cursor.getString(_cursorIndexOfPattern);
            }
            final String _tmpRegion;
            if (_cursor.isNull(_cursorIndexOfRegion)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            }
            final int _tmpVid;
            // vid and pid go straight through getInt with no null check, matching the primitive
            // ints they fill on the entity.
            _tmpVid = _cursor.getInt(_cursorIndexOfVid);
            final int _tmpPid;
            _tmpPid = _cursor.getInt(_cursorIndexOfPid);
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            final String _tmpPasswd;
            if (_cursor.isNull(_cursorIndexOfPasswd)) {
              _tmpPasswd = null;
            } else {
              _tmpPasswd = _cursor.getString(_cursorIndexOfPasswd);
            }
            final String _tmpAndroid_ver;
            if (_cursor.isNull(_cursorIndexOfAndroidVer)) {
              _tmpAndroid_ver = null;
            } else {
              _tmpAndroid_ver = _cursor.getString(_cursorIndexOfAndroidVer);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfIconDynamic)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfIconDynamic);
            }
            final List<DeviceLottieImg> _tmpIcon_dynamic;
            // The raw column text, possibly null, goes through the same converter instance that
            // produced it on insert.
            _tmpIcon_dynamic = __converter.stringToDynamicIconList(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIconStatic)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfIconStatic);
            }
            final List<DeviceStaticImg> _tmpIcon_static;
            _tmpIcon_static = __converter.stringToStaticIconList(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIconGuide)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfIconGuide);
            }
            final List<DeviceGuideImg> _tmpIcon_guide;
            _tmpIcon_guide = __converter.stringToGuideIconList(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfFuncList)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfFuncList);
            }
            final List<DeviceFunction> _tmpFunc_list;
            _tmpFunc_list = __converter.stringToFunctionList(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfExtraInfo)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfExtraInfo);
            }
            final DeviceExtraInfoBean _tmpExtra_info;
            _tmpExtra_info = __converter.stringToExtraInfo(_tmp_4);
            // Constructor arguments follow the same sixteen-column order as the binds, so adding
            // or reordering a column means changing the bind methods, these reads and this call
            // together.
            _result = new DeviceConfigEntity(_tmpModel,_tmpUsb_model,_tmpPdid,_tmpName,_tmpPattern,_tmpRegion,_tmpVid,_tmpPid,_tmpStatus,_tmpPasswd,_tmpAndroid_ver,_tmpIcon_dynamic,_tmpIcon_static,_tmpIcon_guide,_tmpFunc_list,_tmpExtra_info);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the query is released, on every path including exceptions
          // thrown by the converter.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg2);
  }

  // Same lookup as getDeviceConfig, but it runs on the calling thread and returns the entity
  // directly, or null when no row matches.
  @Override
  public DeviceConfigEntity getDeviceConfigSync(final int vid, final int pid) {
    final String _sql = "SELECT * FROM device_config where vid = ? AND pid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pid);
    // Room checks here that this blocking read is not being made from inside a suspending
    // transaction, where it could block the transaction's thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfUsbModel = CursorUtil.getColumnIndexOrThrow(_cursor, "usb_model");
      final int _cursorIndexOfPdid = CursorUtil.getColumnIndexOrThrow(_cursor, "pdid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "pattern");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfPasswd = CursorUtil.getColumnIndexOrThrow(_cursor, "passwd");
      final int _cursorIndexOfAndroidVer = CursorUtil.getColumnIndexOrThrow(_cursor, "android_ver");
      final int _cursorIndexOfIconDynamic = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_dynamic");
      final int _cursorIndexOfIconStatic = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_static");
      final int _cursorIndexOfIconGuide = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_guide");
      final int _cursorIndexOfFuncList = CursorUtil.getColumnIndexOrThrow(_cursor, "func_list");
      final int _cursorIndexOfExtraInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_info");
      final DeviceConfigEntity _result;
      // First row only, as in the suspending lookup; an empty result gives null.
      if (_cursor.moveToFirst()) {
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        final String _tmpUsb_model;
        if (_cursor.isNull(_cursorIndexOfUsbModel)) {
          _tmpUsb_model = null;
        } else {
          _tmpUsb_model = _cursor.getString(_cursorIndexOfUsbModel);
        }
        final Integer _tmpPdid;
        if (_cursor.isNull(_cursorIndexOfPdid)) {
          _tmpPdid = null;
        } else {
          _tmpPdid = _cursor.getInt(_cursorIndexOfPdid);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPattern;
        if (_cursor.isNull(_cursorIndexOfPattern)) {
          _tmpPattern = null;
        } else {
          _tmpPattern = _cursor.getString(_cursorIndexOfPattern);
        }
        final String _tmpRegion;
        if (_cursor.isNull(_cursorIndexOfRegion)) {
          _tmpRegion = null;
        } else {
          _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
        }
        final int _tmpVid;
        _tmpVid = _cursor.getInt(_cursorIndexOfVid);
        final int _tmpPid;
        _tmpPid = _cursor.getInt(_cursorIndexOfPid);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        final String _tmpPasswd;
        if (_cursor.isNull(_cursorIndexOfPasswd)) {
          _tmpPasswd = null;
        } else {
          _tmpPasswd = _cursor.getString(_cursorIndexOfPasswd);
        }
        final String _tmpAndroid_ver;
        if (_cursor.isNull(_cursorIndexOfAndroidVer)) {
          _tmpAndroid_ver = null;
        } else {
          _tmpAndroid_ver = _cursor.getString(_cursorIndexOfAndroidVer);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfIconDynamic)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfIconDynamic);
        }
        final List<DeviceLottieImg> _tmpIcon_dynamic;
        _tmpIcon_dynamic = __converter.stringToDynamicIconList(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIconStatic)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfIconStatic);
        }
        final List<DeviceStaticImg> _tmpIcon_static;
        _tmpIcon_static = __converter.stringToStaticIconList(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIconGuide)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfIconGuide);
        }
        final List<DeviceGuideImg> _tmpIcon_guide;
        _tmpIcon_guide = __converter.stringToGuideIconList(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfFuncList)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfFuncList);
        }
        final List<DeviceFunction> _tmpFunc_list;
        _tmpFunc_list = __converter.stringToFunctionList(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfExtraInfo)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfExtraInfo);
        }
        final DeviceExtraInfoBean _tmpExtra_info;
        _tmpExtra_info = __converter.stringToExtraInfo(_tmp_4);
        _result = new DeviceConfigEntity(_tmpModel,_tmpUsb_model,_tmpPdid,_tmpName,_tmpPattern,_tmpRegion,_tmpVid,_tmpPid,_tmpStatus,_tmpPasswd,_tmpAndroid_ver,_tmpIcon_dynamic,_tmpIcon_static,_tmpIcon_guide,_tmpFunc_list,_tmpExtra_info);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs a query supplied by the caller and maps the first row to an entity, or null if the result
  // is empty. The query may select any subset of columns.
  @Override
  public Object getOne(final SupportSQLiteQuery query,
      final Continuation<? super DeviceConfigEntity> arg1) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DeviceConfigEntity>() {
      @Override
      @Nullable
      public DeviceConfigEntity call() throws Exception {
        // The caller owns this query object, so only the cursor is closed here; there is no
        // release as with the keyed lookups.
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          final DeviceConfigEntity _result;
          if (_cursor.moveToFirst()) {
            // The lenient mapper is used because a custom query may leave columns out. Such fields
            // come back null, or 0 for vid and pid.
            _result = __entityCursorConverter_comMiEarphoneDeviceManagerDatabaseDeviceConfigEntity(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, arg1);
  }

  // Runs a caller-supplied query and maps every row. An empty result gives an empty list, never
  // null.
  @Override
  public Object list(final SupportSQLiteQuery query,
      final Continuation<? super List<? extends DeviceConfigEntity>> arg1) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DeviceConfigEntity>>() {
      @Override
      @NonNull
      public List<DeviceConfigEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          // Pre-sizing to getCount avoids regrowing the list; for example, a 12-row cursor
          // allocates room for 12 at once.
          final List<DeviceConfigEntity> _result = new ArrayList<DeviceConfigEntity>(_cursor.getCount());
          // The cursor starts before the first row, so the first moveToNext lands on row one, and
          // the loop ends after the last row.
          while (_cursor.moveToNext()) {
            final DeviceConfigEntity _item;
            _item = __entityCursorConverter_comMiEarphoneDeviceManagerDatabaseDeviceConfigEntity(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, arg1);
  }

  // Loads every stored configuration in table order as chosen by SQLite, since the query has no
  // ORDER BY.
  @Override
  public Object queryAllConfig(
      final Continuation<? super List<DeviceConfigEntity>> arg0) {
    final String _sql = "SELECT * FROM device_config";
    // Zero arguments: the statement has no placeholders to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DeviceConfigEntity>>() {
      @Override
      @NonNull
      public List<DeviceConfigEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfUsbModel = CursorUtil.getColumnIndexOrThrow(_cursor, "usb_model");
          final int _cursorIndexOfPdid = CursorUtil.getColumnIndexOrThrow(_cursor, "pdid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "pattern");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
          final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
          final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfPasswd = CursorUtil.getColumnIndexOrThrow(_cursor, "passwd");
          final int _cursorIndexOfAndroidVer = CursorUtil.getColumnIndexOrThrow(_cursor, "android_ver");
          final int _cursorIndexOfIconDynamic = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_dynamic");
          final int _cursorIndexOfIconStatic = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_static");
          final int _cursorIndexOfIconGuide = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_guide");
          final int _cursorIndexOfFuncList = CursorUtil.getColumnIndexOrThrow(_cursor, "func_list");
          final int _cursorIndexOfExtraInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_info");
          // An empty table leaves this list empty, and the empty list is still returned.
          final List<DeviceConfigEntity> _result = new ArrayList<DeviceConfigEntity>(_cursor.getCount());
          // Each row produces a fresh entity. Column indexes were looked up once above and reused
          // for every row.
          while (_cursor.moveToNext()) {
            final DeviceConfigEntity _item;
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
            final String _tmpUsb_model;
            if (_cursor.isNull(_cursorIndexOfUsbModel)) {
              _tmpUsb_model = null;
            } else {
              _tmpUsb_model = _cursor.getString(_cursorIndexOfUsbModel);
            }
            final Integer _tmpPdid;
            if (_cursor.isNull(_cursorIndexOfPdid)) {
              _tmpPdid = null;
            } else {
              _tmpPdid = _cursor.getInt(_cursorIndexOfPdid);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPattern;
            if (_cursor.isNull(_cursorIndexOfPattern)) {
              _tmpPattern = null;
            } else {
              _tmpPattern = _cursor.getString(_cursorIndexOfPattern);
            }
            final String _tmpRegion;
            if (_cursor.isNull(_cursorIndexOfRegion)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            }
            final int _tmpVid;
            _tmpVid = _cursor.getInt(_cursorIndexOfVid);
            final int _tmpPid;
            _tmpPid = _cursor.getInt(_cursorIndexOfPid);
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            final String _tmpPasswd;
            if (_cursor.isNull(_cursorIndexOfPasswd)) {
              _tmpPasswd = null;
            } else {
              _tmpPasswd = _cursor.getString(_cursorIndexOfPasswd);
            }
            final String _tmpAndroid_ver;
            if (_cursor.isNull(_cursorIndexOfAndroidVer)) {
              _tmpAndroid_ver = null;
            } else {
              _tmpAndroid_ver = _cursor.getString(_cursorIndexOfAndroidVer);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfIconDynamic)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfIconDynamic);
            }
            final List<DeviceLottieImg> _tmpIcon_dynamic;
            _tmpIcon_dynamic = __converter.stringToDynamicIconList(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIconStatic)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfIconStatic);
            }
            final List<DeviceStaticImg> _tmpIcon_static;
            _tmpIcon_static = __converter.stringToStaticIconList(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIconGuide)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfIconGuide);
            }
            final List<DeviceGuideImg> _tmpIcon_guide;
            _tmpIcon_guide = __converter.stringToGuideIconList(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfFuncList)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfFuncList);
            }
            final List<DeviceFunction> _tmpFunc_list;
            _tmpFunc_list = __converter.stringToFunctionList(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfExtraInfo)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfExtraInfo);
            }
            final DeviceExtraInfoBean _tmpExtra_info;
            _tmpExtra_info = __converter.stringToExtraInfo(_tmp_4);
            _item = new DeviceConfigEntity(_tmpModel,_tmpUsb_model,_tmpPdid,_tmpName,_tmpPattern,_tmpRegion,_tmpVid,_tmpPid,_tmpStatus,_tmpPasswd,_tmpAndroid_ver,_tmpIcon_dynamic,_tmpIcon_static,_tmpIcon_guide,_tmpFunc_list,_tmpExtra_info);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  // Columns missing from a raw query's result are left at null (or 0 for vid/pid).
  private DeviceConfigEntity __entityCursorConverter_comMiEarphoneDeviceManagerDatabaseDeviceConfigEntity(
      final Cursor cursor) {
    // getColumnIndex returns -1 for a column the query did not select. Each field below checks for
    // -1 before touching the cursor.
    final int _cursorIndexOfModel = CursorUtil.getColumnIndex(cursor, "model");
    final int _cursorIndexOfUsbModel = CursorUtil.getColumnIndex(cursor, "usb_model");
    final int _cursorIndexOfPdid = CursorUtil.getColumnIndex(cursor, "pdid");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfPattern = CursorUtil.getColumnIndex(cursor, "pattern");
    final int _cursorIndexOfRegion = CursorUtil.getColumnIndex(cursor, "region");
    final int _cursorIndexOfVid = CursorUtil.getColumnIndex(cursor, "vid");
    final int _cursorIndexOfPid = CursorUtil.getColumnIndex(cursor, "pid");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(cursor, "status");
    final int _cursorIndexOfPasswd = CursorUtil.getColumnIndex(cursor, "passwd");
    final int _cursorIndexOfAndroidVer = CursorUtil.getColumnIndex(cursor, "android_ver");
    final int _cursorIndexOfIconDynamic = CursorUtil.getColumnIndex(cursor, "icon_dynamic");
    final int _cursorIndexOfIconStatic = CursorUtil.getColumnIndex(cursor, "icon_static");
    final int _cursorIndexOfIconGuide = CursorUtil.getColumnIndex(cursor, "icon_guide");
    final int _cursorIndexOfFuncList = CursorUtil.getColumnIndex(cursor, "func_list");
    final int _cursorIndexOfExtraInfo = CursorUtil.getColumnIndex(cursor, "extra_info");
    final String _tmpModel;
    // A field becomes null when its column is missing or holds NULL. Both cases are treated the
    // same for plain columns.
    if (_cursorIndexOfModel == -1 || cursor.isNull(_cursorIndexOfModel)) {
      _tmpModel = null;
    } else {
      _tmpModel = cursor.getString(_cursorIndexOfModel);
    }
    final String _tmpUsb_model;
    if (_cursorIndexOfUsbModel == -1 || cursor.isNull(_cursorIndexOfUsbModel)) {
      _tmpUsb_model = null;
    } else {
      _tmpUsb_model = cursor.getString(_cursorIndexOfUsbModel);
    }
    final Integer _tmpPdid;
    if (_cursorIndexOfPdid == -1 || cursor.isNull(_cursorIndexOfPdid)) {
      _tmpPdid = null;
    } else {
      _tmpPdid = cursor.getInt(_cursorIndexOfPdid);
    }
    final String _tmpName;
    if (_cursorIndexOfName == -1 || cursor.isNull(_cursorIndexOfName)) {
      _tmpName = null;
    } else {
      _tmpName = cursor.getString(_cursorIndexOfName);
    }
    final String _tmpPattern;
    if (_cursorIndexOfPattern == -1 || cursor.isNull(_cursorIndexOfPattern)) {
      _tmpPattern = null;
    } else {
      _tmpPattern = cursor.getString(_cursorIndexOfPattern);
    }
    final String _tmpRegion;
    if (_cursorIndexOfRegion == -1 || cursor.isNull(_cursorIndexOfRegion)) {
      _tmpRegion = null;
    } else {
      _tmpRegion = cursor.getString(_cursorIndexOfRegion);
    }
    final int _tmpVid;
    // vid cannot be null on the entity, so a missing column falls back to 0 and not null.
    if (_cursorIndexOfVid == -1) {
      _tmpVid = 0;
    } else {
      _tmpVid = cursor.getInt(_cursorIndexOfVid);
    }
    final int _tmpPid;
    if (_cursorIndexOfPid == -1) {
      _tmpPid = 0;
    } else {
      _tmpPid = cursor.getInt(_cursorIndexOfPid);
    }
    final Integer _tmpStatus;
    if (_cursorIndexOfStatus == -1 || cursor.isNull(_cursorIndexOfStatus)) {
      _tmpStatus = null;
    } else {
      _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
    }
    final String _tmpPasswd;
    if (_cursorIndexOfPasswd == -1 || cursor.isNull(_cursorIndexOfPasswd)) {
      _tmpPasswd = null;
    } else {
      _tmpPasswd = cursor.getString(_cursorIndexOfPasswd);
    }
    final String _tmpAndroid_ver;
    if (_cursorIndexOfAndroidVer == -1 || cursor.isNull(_cursorIndexOfAndroidVer)) {
      _tmpAndroid_ver = null;
    } else {
      _tmpAndroid_ver = cursor.getString(_cursorIndexOfAndroidVer);
    }
    final List<DeviceLottieImg> _tmpIcon_dynamic;
    // The converter is skipped entirely when the column is missing, and the field is null. If the
    // column is present but NULL, the converter still runs with null, so the two cases can differ.
    if (_cursorIndexOfIconDynamic == -1) {
      _tmpIcon_dynamic = null;
    } else {
      final String _tmp;
      if (cursor.isNull(_cursorIndexOfIconDynamic)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(_cursorIndexOfIconDynamic);
      }
      _tmpIcon_dynamic = __converter.stringToDynamicIconList(_tmp);
    }
    final List<DeviceStaticImg> _tmpIcon_static;
    if (_cursorIndexOfIconStatic == -1) {
      _tmpIcon_static = null;
    } else {
      final String _tmp_1;
      if (cursor.isNull(_cursorIndexOfIconStatic)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getString(_cursorIndexOfIconStatic);
      }
      _tmpIcon_static = __converter.stringToStaticIconList(_tmp_1);
    }
    final List<DeviceGuideImg> _tmpIcon_guide;
    if (_cursorIndexOfIconGuide == -1) {
      _tmpIcon_guide = null;
    } else {
      final String _tmp_2;
      if (cursor.isNull(_cursorIndexOfIconGuide)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = cursor.getString(_cursorIndexOfIconGuide);
      }
      _tmpIcon_guide = __converter.stringToGuideIconList(_tmp_2);
    }
    final List<DeviceFunction> _tmpFunc_list;
    if (_cursorIndexOfFuncList == -1) {
      _tmpFunc_list = null;
    } else {
      final String _tmp_3;
      if (cursor.isNull(_cursorIndexOfFuncList)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = cursor.getString(_cursorIndexOfFuncList);
      }
      _tmpFunc_list = __converter.stringToFunctionList(_tmp_3);
    }
    final DeviceExtraInfoBean _tmpExtra_info;
    if (_cursorIndexOfExtraInfo == -1) {
      _tmpExtra_info = null;
    } else {
      final String _tmp_4;
      if (cursor.isNull(_cursorIndexOfExtraInfo)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = cursor.getString(_cursorIndexOfExtraInfo);
      }
      // Extra info follows the same missing-versus-NULL split as the list columns above.
      _tmpExtra_info = __converter.stringToExtraInfo(_tmp_4);
    }
    final DeviceConfigEntity _result;
    // Arguments use the same positional order as the keyed reads, so this mapper must change
    // together with them.
    _result = new DeviceConfigEntity(_tmpModel,_tmpUsb_model,_tmpPdid,_tmpName,_tmpPattern,_tmpRegion,_tmpVid,_tmpPid,_tmpStatus,_tmpPasswd,_tmpAndroid_ver,_tmpIcon_dynamic,_tmpIcon_static,_tmpIcon_guide,_tmpFunc_list,_tmpExtra_info);
    return _result;
  }

  // Returns an empty list because DeviceConfigConverter is created directly in this class, so
  // nothing has to be supplied from outside for the conversions to work.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
