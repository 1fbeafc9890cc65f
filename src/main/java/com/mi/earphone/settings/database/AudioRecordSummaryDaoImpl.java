/*
 * Persists audio record summaries in the audio_record_summary table through Room, with each row
 * matched by its time column. Insert, delete and update each run inside one write transaction
 * through CoroutinesRoom.execute. They use three statement adapters that the constructor builds
 * once on the shared RoomDatabase. The insert and update adapters bind columns 1 to 6 themselves
 * and pass columns 7 to 10 to bindNewer. Reads run outside a transaction with a cancellation
 * signal: getOne and list map rows through the lenient cursor converter, while
 * queryAudioRecordSummary demands its first six columns. Every read path then finishes the entity
 * in newer, which fetches the last four columns by name.
 */
package com.mi.earphone.settings.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mi.earphone.settings.ui.voicetranslation.summary.AudioRecordSummary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AudioRecordSummaryDaoImpl implements AudioRecordSummaryDao {
  // Shared database handle: every adapter is built against it, and every transaction and query in
  // this class runs on it.
  public final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so inserting an entity that conflicts with an existing row replaces
  // that row instead of failing.
  public final EntityInsertionAdapter<AudioRecordSummary> __insertionAdapterOfAudioRecordSummary;

  // Matches rows by time alone, so no other field of the entity affects which rows are deleted.
  public final EntityDeletionOrUpdateAdapter<AudioRecordSummary> __deletionAdapterOfAudioRecordSummary;

  // Rewrites all ten columns of rows whose time matches. OR ABORT stops the statement on a
  // constraint conflict.
  public final EntityDeletionOrUpdateAdapter<AudioRecordSummary> __updateAdapterOfAudioRecordSummary;

  public AudioRecordSummaryDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAudioRecordSummary = new EntityInsertionAdapter<AudioRecordSummary>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The ten placeholders follow this column order, so bind and bindNewer must use exactly
        // the indices 1 to 10 in the same order.
        return "INSERT OR REPLACE INTO `audio_record_summary` (`time`,`summaryStatus`,`summaryContent`,`summaryFdsName`,`compliance`,`aiCode`,`summaryTranslation`,`isContentEdit`,`isTranslate`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AudioRecordSummary entity) {
        statement.bindLong(1, entity.getTime());
        statement.bindLong(2, entity.getSummaryStatus());
        // Nullable text and Integer fields bind SQL NULL when absent. Passing a null Integer to
        // bindLong would fail on unboxing, so the check comes first.
        if (entity.getSummaryContent() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSummaryContent());
        }
        if (entity.getSummaryFdsName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSummaryFdsName());
        }
        if (entity.getCompliance() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getCompliance());
        }
        if (entity.getAiCode() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getAiCode());
        }
        // Columns 7 to 10 go through the same helper the update adapter uses, so both statements
        // store those fields alike.
        bindNewer(statement, entity);
      }
    };
    this.__deletionAdapterOfAudioRecordSummary = new EntityDeletionOrUpdateAdapter<AudioRecordSummary>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `audio_record_summary` WHERE `time` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AudioRecordSummary entity) {
        // Index 1 is the only placeholder in the DELETE, and it is filled with the entity's time.
        statement.bindLong(1, entity.getTime());
      }
    };
    this.__updateAdapterOfAudioRecordSummary = new EntityDeletionOrUpdateAdapter<AudioRecordSummary>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `audio_record_summary` SET `time` = ?,`summaryStatus` = ?,`summaryContent` = ?,`summaryFdsName` = ?,`compliance` = ?,`aiCode` = ?,`summaryTranslation` = ?,`isContentEdit` = ?,`isTranslate` = ?,`type` = ? WHERE `time` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AudioRecordSummary entity) {
        statement.bindLong(1, entity.getTime());
        statement.bindLong(2, entity.getSummaryStatus());
        if (entity.getSummaryContent() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSummaryContent());
        }
        if (entity.getSummaryFdsName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSummaryFdsName());
        }
        if (entity.getCompliance() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getCompliance());
        }
        if (entity.getAiCode() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getAiCode());
        }
        // Fills indices 7 to 10 exactly as the insert path does, which leaves index 11 free for
        // the key below.
        bindNewer(statement, entity);
        // Index 11 is the WHERE key; it is the same time bound at index 1.
        statement.bindLong(11, entity.getTime());
      }
    };
  }

  @Override
  public Object insert(final AudioRecordSummary[] entities, final Continuation<? super Unit> continuation) {
    // Passing true runs the callable as transactional work on Room's coroutine executor. The
    // returned Object is either the result or the coroutine suspension marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The whole array goes in one transaction. An exception skips setTransactionSuccessful, so
        // endTransaction in the finally rolls back every row of the batch.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAudioRecordSummary.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final AudioRecordSummary[] entities, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple adds up the rows each entity removed. An entity whose time matches no
          // row adds 0, so with two entities and one match the total is 1.
          int _total = __deletionAdapterOfAudioRecordSummary.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final AudioRecordSummary entity, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the number of rows whose time equals the entity's time, which is 0 when no
          // such row exists.
          int _total = __updateAdapterOfAudioRecordSummary.handle(entity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getOne(final SupportSQLiteQuery supportQuery,
      final Continuation<? super AudioRecordSummary> continuation) {
    // The signal lets cancelling the calling coroutine interrupt the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false means the read does not open a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AudioRecordSummary>() {
      @Override
      @Nullable
      public AudioRecordSummary call() throws Exception {
        // The caller's query runs exactly as given: this method binds no arguments and adds no
        // clauses.
        final Cursor _cursor = DBUtil.query(__db, supportQuery, false, null);
        try {
          final AudioRecordSummary _result;
          // Only the first row is mapped, and any further rows are ignored. An empty result yields
          // null.
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comMiEarphoneSettingsUiVoicetranslationAudioRecordSummary(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, continuation);
  }

  @Override
  public Object list(final SupportSQLiteQuery supportQuery,
      final Continuation<? super List<? extends AudioRecordSummary>> continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AudioRecordSummary>>() {
      @Override
      @NonNull
      public List<AudioRecordSummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, supportQuery, false, null);
        try {
          // The list is presized to the row count. An empty result gives an empty list, never
          // null.
          final List<AudioRecordSummary> _result = new ArrayList<AudioRecordSummary>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AudioRecordSummary _item;
            _item = __entityCursorConverter_comMiEarphoneSettingsUiVoicetranslationAudioRecordSummary(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, continuation);
  }

  @Override
  public Object queryAudioRecordSummary(final long time,
      final Continuation<? super AudioRecordSummary> continuation) {
    final String _sql = "SELECT * FROM audio_record_summary where time = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single placeholder gets the time before the callable is scheduled, so the statement is
    // complete when it runs.
    _statement.bindLong(_argIndex, time);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AudioRecordSummary>() {
      @Override
      @Nullable
      public AudioRecordSummary call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Unlike the converter, these lookups throw when a column is absent rather than
          // substituting a default.
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfSummaryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryStatus");
          final int _cursorIndexOfSummaryContent = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryContent");
          final int _cursorIndexOfSummaryFdsName = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryFdsName");
          final int _cursorIndexOfCompliance = CursorUtil.getColumnIndexOrThrow(_cursor, "compliance");
          final int _cursorIndexOfAiCode = CursorUtil.getColumnIndexOrThrow(_cursor, "aiCode");
          final AudioRecordSummary _result;
          // Only the first matching row is read. When nothing matches, the result is null.
          if(_cursor.moveToFirst()) {
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final int _tmpSummaryStatus;
            _tmpSummaryStatus = _cursor.getInt(_cursorIndexOfSummaryStatus);
            final String _tmpSummaryContent;
            if (_cursor.isNull(_cursorIndexOfSummaryContent)) {
              _tmpSummaryContent = null;
            } else {
              _tmpSummaryContent = _cursor.getString(_cursorIndexOfSummaryContent);
            }
            final String _tmpSummaryFdsName;
            if (_cursor.isNull(_cursorIndexOfSummaryFdsName)) {
              _tmpSummaryFdsName = null;
            } else {
              _tmpSummaryFdsName = _cursor.getString(_cursorIndexOfSummaryFdsName);
            }
            final Integer _tmpCompliance;
            if (_cursor.isNull(_cursorIndexOfCompliance)) {
              _tmpCompliance = null;
            } else {
              _tmpCompliance = _cursor.getInt(_cursorIndexOfCompliance);
            }
            final Integer _tmpAiCode;
            if (_cursor.isNull(_cursorIndexOfAiCode)) {
              _tmpAiCode = null;
            } else {
              _tmpAiCode = _cursor.getInt(_cursorIndexOfAiCode);
            }
            _result = newer(_cursor, _tmpTime,_tmpSummaryStatus,_tmpSummaryContent,_tmpSummaryFdsName,_tmpCompliance,_tmpAiCode);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Releasing the acquired statement returns it to RoomSQLiteQuery's shared pool, and this
          // happens only after the cursor has been closed.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Maps the cursor's current row for queries whose column set is not fixed. A column missing from
  // the result has index -1 and falls back to 0 for time and status and to null for the other
  // four. For example, a query selecting only time and summaryContent gives summaryStatus 0 and
  // compliance null. The remaining four columns are left to newer.
  @NonNull
  public final AudioRecordSummary __entityCursorConverter_comMiEarphoneSettingsUiVoicetranslationAudioRecordSummary(
      @NonNull final Cursor cursor) {
    final AudioRecordSummary _entity;
    final int _cursorIndexOfTime = CursorUtil.getColumnIndex(cursor, "time");
    final int _cursorIndexOfSummaryStatus = CursorUtil.getColumnIndex(cursor, "summaryStatus");
    final int _cursorIndexOfSummaryContent = CursorUtil.getColumnIndex(cursor, "summaryContent");
    final int _cursorIndexOfSummaryFdsName = CursorUtil.getColumnIndex(cursor, "summaryFdsName");
    final int _cursorIndexOfCompliance = CursorUtil.getColumnIndex(cursor, "compliance");
    final int _cursorIndexOfAiCode = CursorUtil.getColumnIndex(cursor, "aiCode");
    final long _tmpTime;
    if (_cursorIndexOfTime == -1) {
      _tmpTime = 0;
    } else {
      _tmpTime = cursor.getLong(_cursorIndexOfTime);
    }
    final int _tmpSummaryStatus;
    if (_cursorIndexOfSummaryStatus == -1) {
      _tmpSummaryStatus = 0;
    } else {
      _tmpSummaryStatus = cursor.getInt(_cursorIndexOfSummaryStatus);
    }
    final String _tmpSummaryContent;
    if (_cursorIndexOfSummaryContent == -1) {
      _tmpSummaryContent = null;
    } else {
      // A column that is present can still hold NULL, so isNull is checked before reading the
      // value.
      if (cursor.isNull(_cursorIndexOfSummaryContent)) {
        _tmpSummaryContent = null;
      } else {
        _tmpSummaryContent = cursor.getString(_cursorIndexOfSummaryContent);
      }
    }
    final String _tmpSummaryFdsName;
    if (_cursorIndexOfSummaryFdsName == -1) {
      _tmpSummaryFdsName = null;
    } else {
      if (cursor.isNull(_cursorIndexOfSummaryFdsName)) {
        _tmpSummaryFdsName = null;
      } else {
        _tmpSummaryFdsName = cursor.getString(_cursorIndexOfSummaryFdsName);
      }
    }
    final Integer _tmpCompliance;
    if (_cursorIndexOfCompliance == -1) {
      _tmpCompliance = null;
    } else {
      if (cursor.isNull(_cursorIndexOfCompliance)) {
        _tmpCompliance = null;
      } else {
        _tmpCompliance = cursor.getInt(_cursorIndexOfCompliance);
      }
    }
    final Integer _tmpAiCode;
    if (_cursorIndexOfAiCode == -1) {
      _tmpAiCode = null;
    } else {
      if (cursor.isNull(_cursorIndexOfAiCode)) {
        _tmpAiCode = null;
      } else {
        _tmpAiCode = cursor.getInt(_cursorIndexOfAiCode);
      }
    }
    _entity = newer(cursor, _tmpTime,_tmpSummaryStatus,_tmpSummaryContent,_tmpSummaryFdsName,_tmpCompliance,_tmpAiCode);
    return _entity;
  }

  // The summary's translation, edit and translate flags and type (columns 7 to 10).
  static void bindNewer(@NonNull final SupportSQLiteStatement statement, @NonNull final AudioRecordSummary entity) {
    // A null translation becomes SQL NULL. The two flags are stored as 1 or 0, and the type is
    // stored as a plain integer.
    if (entity.getSummaryTranslation() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getSummaryTranslation());
    }
    statement.bindLong(8, entity.isContentEdit() ? 1 : 0);
    statement.bindLong(9, entity.isTranslate() ? 1 : 0);
    statement.bindLong(10, entity.getType());
  }

  // Completes an entity from the six values already read and looks up the four later columns by
  // name, tolerating each one's absence. A missing translation gives null, a missing flag gives
  // false and a missing type gives 0. Any nonzero flag value, such as 2, reads as true. The
  // translation is passed right after content and before fdsName, so the argument order differs
  // from the column order.
  static AudioRecordSummary newer(@NonNull final Cursor cursor, long time, int status, String content,
      String fdsName, Integer compliance, Integer aiCode) {
    final int translation = CursorUtil.getColumnIndex(cursor, "summaryTranslation");
    final int edit = CursorUtil.getColumnIndex(cursor, "isContentEdit");
    final int translate = CursorUtil.getColumnIndex(cursor, "isTranslate");
    final int type = CursorUtil.getColumnIndex(cursor, "type");
    return new AudioRecordSummary(time, status, content,
        translation == -1 || cursor.isNull(translation) ? null : cursor.getString(translation),
        fdsName, compliance, aiCode, edit != -1 && cursor.getInt(edit) != 0,
        translate != -1 && cursor.getInt(translate) != 0, type == -1 ? 0 : cursor.getInt(type));
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // An empty list: every field shown maps straight to a SQLite integer or text column.
    return Collections.emptyList();
  }
}
