/*
 * Implements the device-table access for Room. Each write runs inside CoroutinesRoom.execute as a
 * suspend call in its own transaction, and each read maps cursor rows to DeviceEntity through one
 * shared row converter. Insert, rename and update share __bindAllColumns, so all of them bind the
 * nine columns in the same order, with extraInfo passed through DeviceConverter in both
 * directions. Fixed statements are built once in the constructor and acquired and released per
 * call, while one-off queries acquire a RoomSQLiteQuery that the read callback releases.
 * queryAllDevicesLiveData instead returns a LiveData that reruns its query whenever the device
 * table changes.
 */
package com.mi.earphone.device.manager.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceDao_Impl implements DeviceDao {
  // The database that every statement and transaction in this class runs on.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so a row that clashes with an existing unique key is replaced rather
  // than rejected; insert and rename both use it.
  private final EntityInsertionAdapter<DeviceEntity> __insertionAdapterOfDeviceEntity;

  // One converter instance serves both directions of extraInfo: object to text when binding, text
  // to object when reading.
  private final DeviceConverter __deviceConverter = new DeviceConverter();

  // Deletes by address alone; the other fields of the entity passed in play no part.
  private final EntityDeletionOrUpdateAdapter<DeviceEntity> __deletionAdapterOfDeviceEntity;

  // Rewrites every column of the row found by the entity's address.
  private final EntityDeletionOrUpdateAdapter<DeviceEntity> __updateAdapterOfDeviceEntity;

  // The flag statement, the single-row delete and the delete of all rows are held as shared
  // statements. Each call acquires one and releases it after use.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeleteStatus;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDelete_1;

  // Only builds the adapters and statement holders; no SQL runs here.
  public DeviceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceEntity = new EntityInsertionAdapter<DeviceEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The placeholder order must match the indices 1 to 9 used in __bindAllColumns.
        return "INSERT OR REPLACE INTO `device` (`showName`,`icon`,`address`,`vid`,`pid`,`region`,`extraInfo`,`modifyTime`,`isDelete`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DeviceEntity entity) {
        __bindAllColumns(statement, entity);
      }
    };
    this.__deletionAdapterOfDeviceEntity = new EntityDeletionOrUpdateAdapter<DeviceEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `device` WHERE `address` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DeviceEntity entity) {
        // Only the address is bound, so a row is removed exactly when its address matches.
        statement.bindString(1, entity.getAddress());
      }
    };
    this.__updateAdapterOfDeviceEntity = new EntityDeletionOrUpdateAdapter<DeviceEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Placeholders 1 to 9 are the new values and 10 is the key. In SQLite, OR ABORT makes a
        // constraint clash throw and undo this statement, and the enclosing transaction then ends
        // without success.
        return "UPDATE OR ABORT `device` SET `showName` = ?,`icon` = ?,`address` = ?,`vid` = ?,`pid` = ?,`region` = ?,`extraInfo` = ?,`modifyTime` = ?,`isDelete` = ? WHERE `address` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DeviceEntity entity) {
        __bindAllColumns(statement, entity);
        // The key is the same address bound as column 3, so the row keeps its address. An address
        // with no stored row matches nothing, and the count is 0.
        statement.bindString(10, entity.getAddress());
      }
    };
    this.__preparedStmtOfUpdateDeleteStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "update device set isDelete = ? where address = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM device WHERE address = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so this empties the table.
        final String _query = "DELETE FROM device";
        return _query;
      }
    };
  }

  // Shared by the insert and update adapters; the indices here must stay in step with both
  // statements' column lists.
  private void __bindAllColumns(final SupportSQLiteStatement statement, final DeviceEntity entity) {
    statement.bindString(1, entity.getShowName());
    statement.bindString(2, entity.getIcon());
    statement.bindString(3, entity.getAddress());
    statement.bindLong(4, entity.getVid());
    statement.bindLong(5, entity.getPid());
    statement.bindString(6, entity.getRegion());
    // A null text from the converter is stored as SQL NULL, which the row reader turns back into a
    // null extraInfo.
    final String _tmp = __deviceConverter.extraInfoToString(entity.getExtraInfo());
    if (_tmp == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, _tmp);
    }
    statement.bindLong(8, entity.getModifyTime());
    // Booleans are stored as integers: true becomes 1 and false becomes 0. The reader treats any
    // non-zero value as true.
    final int _tmp_1 = entity.isDelete() ? 1 : 0;
    statement.bindLong(9, _tmp_1);
  }

  // The true argument runs the callable as a transaction. All rows of the array are written in
  // that one transaction, so an exception on any row rolls back the whole batch.
  @Override
  public Object insert(final DeviceEntity[] item, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDeviceEntity.insert(item);
          // If insert throws, this is skipped, and endTransaction in finally rolls back instead of
          // committing.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes through the same INSERT OR REPLACE as insert, so all nine columns of the entity are
  // stored, not only its name.
  @Override
  public Object rename(final DeviceEntity deviceEntity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDeviceEntity.insert(deviceEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns how many rows were removed: handleMultiple runs the address delete for each entity and
  // sums the changes. For example, three entities of which two have stored addresses give 2.
  @Override
  public Object delete(final DeviceEntity[] items, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __deletionAdapterOfDeviceEntity.handleMultiple(items);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns 1 when a row with the entity's address was rewritten and 0 when none exists.
  @Override
  public Object update(final DeviceEntity item, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfDeviceEntity.handle(item);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Changes only the isDelete column of the matching row and keeps the row; an unknown address
  // changes nothing and raises no error.
  @Override
  public Object updateDeleteStatus(final boolean isDeleted, final String address,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is bound before the transaction starts. The outer finally releases it even
        // when the update throws, so later calls can acquire it again.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeleteStatus.acquire();
        int _argIndex = 1;
        final int _tmp = isDeleted ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindString(_argIndex, address);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateDeleteStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  // Removes the row with this address; an unknown address removes nothing.
  @Override
  public Object delete(final String address, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, address);
        try {
          __db.beginTransaction();
          try {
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
    }, $completion);
  }

  // Removes every row in the device table.
  @Override
  public Object delete(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_1.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDelete_1.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns all rows, newest modifyTime first. The false argument runs the query outside a
  // transaction, and the cancellation signal lets a cancelled coroutine stop the query.
  @Override
  public Object queryAllDevices(final Continuation<? super List<DeviceEntity>> $completion) {
    final String _sql = "SELECT * FROM device ORDER BY modifyTime DESC";
    // The query has zero arguments, so nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DeviceEntity>>() {
      @Override
      @NonNull
      public List<DeviceEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readList(_cursor);
        } finally {
          // The cursor and the query are freed in finally, so they are returned even when mapping
          // a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<DeviceEntity>> queryAllDevicesLiveData() {
    // Has no ORDER BY, unlike queryAllDevices, so rows come in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM device";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room watches the device table and reruns this callable after writes to it while the LiveData
    // is active.
    return __db.getInvalidationTracker().createLiveData(new String[] {"device"}, false, new Callable<List<DeviceEntity>>() {
      @Override
      @Nullable
      public List<DeviceEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readList(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The same query serves every rerun, so it is released only when this callable is
        // finalized, not after each run.
        _statement.release();
      }
    });
  }

  @Override
  public Object queryDevice(final String address,
      final Continuation<? super DeviceEntity> $completion) {
    // Returns the first row with this address, or null when there is none.
    final String _sql = "SELECT * FROM device where address = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, address);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DeviceEntity>() {
      @Override
      @Nullable
      public DeviceEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final DeviceEntity _result;
          // moveToFirst is false on an empty result, which gives the null.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comMiEarphoneDeviceManagerDatabaseDeviceEntity(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Runs a query built by the caller, who keeps ownership of it, so it is not released here. Only
  // the first row is mapped, and any further rows are ignored.
  @Override
  public Object getOne(final SupportSQLiteQuery query,
      final Continuation<? super DeviceEntity> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DeviceEntity>() {
      @Override
      @Nullable
      public DeviceEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          final DeviceEntity _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comMiEarphoneDeviceManagerDatabaseDeviceEntity(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, $completion);
  }

  // Maps every row of the caller's query; an empty result gives an empty list.
  @Override
  public Object list(final SupportSQLiteQuery query,
      final Continuation<? super List<? extends DeviceEntity>> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DeviceEntity>>() {
      @Override
      @NonNull
      public List<DeviceEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          return __readList(_cursor);
        } finally {
          _cursor.close();
        }
      }
    }, $completion);
  }

  // The list is presized to the row count, and reading starts from before the first row. An empty
  // cursor makes moveToNext false at once and returns an empty list.
  private List<DeviceEntity> __readList(final Cursor _cursor) {
    final List<DeviceEntity> _result = new ArrayList<DeviceEntity>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      _result.add(__entityCursorConverter_comMiEarphoneDeviceManagerDatabaseDeviceEntity(_cursor));
    }
    return _result;
  }

  // Columns are looked up by name on every call, so any projection can be mapped. A missing column
  // is passed as null for text and extraInfo, 0 for numbers and false for isDelete. For example, a
  // query selecting only address and vid passes null showName, icon, region and extraInfo, a pid
  // and modifyTime of 0, and an isDelete of false.
  private DeviceEntity __entityCursorConverter_comMiEarphoneDeviceManagerDatabaseDeviceEntity(
      @NonNull final Cursor cursor) {
    final int _cursorIndexOfShowName = CursorUtil.getColumnIndex(cursor, "showName");
    final int _cursorIndexOfIcon = CursorUtil.getColumnIndex(cursor, "icon");
    final int _cursorIndexOfAddress = CursorUtil.getColumnIndex(cursor, "address");
    final int _cursorIndexOfVid = CursorUtil.getColumnIndex(cursor, "vid");
    final int _cursorIndexOfPid = CursorUtil.getColumnIndex(cursor, "pid");
    final int _cursorIndexOfRegion = CursorUtil.getColumnIndex(cursor, "region");
    final int _cursorIndexOfExtraInfo = CursorUtil.getColumnIndex(cursor, "extraInfo");
    final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndex(cursor, "modifyTime");
    final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndex(cursor, "isDelete");
    final String _tmpShowName;
    if (_cursorIndexOfShowName == -1) {
      _tmpShowName = null;
    } else {
      _tmpShowName = cursor.getString(_cursorIndexOfShowName);
    }
    final String _tmpIcon;
    if (_cursorIndexOfIcon == -1) {
      _tmpIcon = null;
    } else {
      _tmpIcon = cursor.getString(_cursorIndexOfIcon);
    }
    final String _tmpAddress;
    if (_cursorIndexOfAddress == -1) {
      _tmpAddress = null;
    } else {
      _tmpAddress = cursor.getString(_cursorIndexOfAddress);
    }
    final int _tmpVid;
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
    final String _tmpRegion;
    if (_cursorIndexOfRegion == -1) {
      _tmpRegion = null;
    } else {
      _tmpRegion = cursor.getString(_cursorIndexOfRegion);
    }
    final DeviceExtraInfoBean _tmpExtraInfo;
    // An SQL NULL is checked for here, so the converter only ever receives stored text.
    if (_cursorIndexOfExtraInfo == -1 || cursor.isNull(_cursorIndexOfExtraInfo)) {
      _tmpExtraInfo = null;
    } else {
      final String _tmp = cursor.getString(_cursorIndexOfExtraInfo);
      _tmpExtraInfo = __deviceConverter.stringToExtraInfo(_tmp);
    }
    final long _tmpModifyTime;
    if (_cursorIndexOfModifyTime == -1) {
      _tmpModifyTime = 0;
    } else {
      _tmpModifyTime = cursor.getLong(_cursorIndexOfModifyTime);
    }
    final boolean _tmpIsDelete;
    if (_cursorIndexOfIsDelete == -1) {
      _tmpIsDelete = false;
    } else {
      final int _tmp_1 = cursor.getInt(_cursorIndexOfIsDelete);
      _tmpIsDelete = _tmp_1 != 0;
    }
    // The argument order must follow DeviceEntity's constructor parameters.
    return new DeviceEntity(_tmpShowName,_tmpIcon,_tmpAddress,_tmpVid,_tmpPid,_tmpRegion,_tmpExtraInfo,_tmpModifyTime,_tmpIsDelete);
  }

  // The list is empty because the DeviceConverter is created by the field above, not supplied from
  // outside.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
