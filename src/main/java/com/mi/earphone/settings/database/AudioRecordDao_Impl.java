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
import com.mi.earphone.settings.ui.voicetranslation.AudioRecordData;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AudioRecordDao_Impl implements AudioRecordDao {
  private final RoomDatabase __db;

  private final AudioRecordConverter __audioRecordConverter = new AudioRecordConverter();

  private final EntityInsertionAdapter<AudioRecordData> __insertionAdapterOfAudioRecordData;

  private final EntityDeletionOrUpdateAdapter<AudioRecordData> __deletionAdapterOfAudioRecordData;

  private final EntityDeletionOrUpdateAdapter<AudioRecordData> __updateAdapterOfAudioRecordData;

  public AudioRecordDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAudioRecordData = new EntityInsertionAdapter<AudioRecordData>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `audio_record` (`time`,`address`,`status`,`title`,`recordData`,`fdsName`,`contentList`,`scene`,`isContentEdit`,`isTranslate`,`translation`,`layoutType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final AudioRecordData entity) {
        bindAll(statement, entity);
      }
    };
    this.__deletionAdapterOfAudioRecordData = new EntityDeletionOrUpdateAdapter<AudioRecordData>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `audio_record` WHERE `time` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final AudioRecordData entity) {
        statement.bindLong(1, entity.getTime());
      }
    };
    this.__updateAdapterOfAudioRecordData = new EntityDeletionOrUpdateAdapter<AudioRecordData>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `audio_record` SET `time` = ?,`address` = ?,`status` = ?,`title` = ?,`recordData` = ?,`fdsName` = ?,`contentList` = ?,`scene` = ?,`isContentEdit` = ?,`isTranslate` = ?,`translation` = ?,`layoutType` = ? WHERE `time` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final AudioRecordData entity) {
        bindAll(statement, entity);
        statement.bindLong(13, entity.getTime());
      }
    };
  }

  private void bindAll(final SupportSQLiteStatement statement, final AudioRecordData entity) {
    statement.bindLong(1, entity.getTime());
    statement.bindString(2, entity.getAddress());
    statement.bindLong(3, entity.getStatus());
    statement.bindString(4, entity.getTitle());
    statement.bindString(5, __audioRecordConverter.audioRecordPropertiesToString(entity.getRecordData()));
    if (entity.getFdsName() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getFdsName());
    }
    statement.bindString(7, __audioRecordConverter.asrResultItemListToString(entity.getContentList()));
    if (entity.getScene() == null) {
      statement.bindNull(8);
    } else {
      statement.bindLong(8, entity.getScene());
    }
    statement.bindLong(9, entity.isContentEdit() ? 1 : 0);
    statement.bindLong(10, entity.isTranslate() ? 1 : 0);
    statement.bindString(11, __audioRecordConverter.translationToString(entity.getTranslation()));
    statement.bindLong(12, entity.getLayoutType());
  }

  @Override
  public Object insert(final AudioRecordData[] entities, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAudioRecordData.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final AudioRecordData[] entities, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = __deletionAdapterOfAudioRecordData.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final AudioRecordData entity, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = __updateAdapterOfAudioRecordData.handle(entity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getOne(final SupportSQLiteQuery supportQuery, final Continuation<? super AudioRecordData> continuation) {
    return query(supportQuery, true, continuation);
  }

  @Override
  public Object list(final SupportSQLiteQuery supportQuery,
      final Continuation<? super List<? extends AudioRecordData>> continuation) {
    return query(supportQuery, false, continuation);
  }

  @Override
  public Object queryAllAudioRecord(final String address,
      final Continuation<? super List<AudioRecordData>> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM audio_record where address=? ORDER BY time DESC", 1);
    _statement.bindString(1, address);
    return query(_statement, false, continuation);
  }

  @Override
  public Object queryAudioRecord(final long time, final Continuation<? super AudioRecordData> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM audio_record where time = ?", 1);
    _statement.bindLong(1, time);
    return query(_statement, true, continuation);
  }

  /** Runs the query off the main thread; [one] gives the first row or null, else the list of rows. */
  private Object query(final SupportSQLiteQuery query, final boolean one, final Continuation continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Object>() {
      @Override
      @Nullable
      public Object call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          final List<AudioRecordData> _result = new ArrayList<AudioRecordData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter(_cursor));
          }
          return one ? (_result.isEmpty() ? null : _result.get(0)) : _result;
        } finally {
          _cursor.close();
          if (query instanceof RoomSQLiteQuery) {
            ((RoomSQLiteQuery) query).release();
          }
        }
      }
    }, continuation);
  }

  @NonNull
  private AudioRecordData __entityCursorConverter(@NonNull final Cursor cursor) {
    final int _time = CursorUtil.getColumnIndexOrThrow(cursor, "time");
    final int _address = CursorUtil.getColumnIndexOrThrow(cursor, "address");
    final int _status = CursorUtil.getColumnIndexOrThrow(cursor, "status");
    final int _title = CursorUtil.getColumnIndexOrThrow(cursor, "title");
    final int _recordData = CursorUtil.getColumnIndexOrThrow(cursor, "recordData");
    final int _fdsName = CursorUtil.getColumnIndexOrThrow(cursor, "fdsName");
    final int _contentList = CursorUtil.getColumnIndexOrThrow(cursor, "contentList");
    final int _scene = CursorUtil.getColumnIndexOrThrow(cursor, "scene");
    final int _isContentEdit = CursorUtil.getColumnIndexOrThrow(cursor, "isContentEdit");
    final int _isTranslate = CursorUtil.getColumnIndexOrThrow(cursor, "isTranslate");
    final int _translation = CursorUtil.getColumnIndexOrThrow(cursor, "translation");
    final int _layoutType = CursorUtil.getColumnIndexOrThrow(cursor, "layoutType");
    return new AudioRecordData(cursor.getLong(_time), cursor.getString(_address), cursor.getInt(_status),
        cursor.getString(_title),
        cursor.isNull(_recordData) ? null : __audioRecordConverter.stringToAudioRecordProperties(cursor.getString(_recordData)),
        cursor.isNull(_fdsName) ? null : cursor.getString(_fdsName),
        cursor.isNull(_contentList) ? null : __audioRecordConverter.stringToAsrResultItemList(cursor.getString(_contentList)),
        cursor.isNull(_scene) ? null : cursor.getInt(_scene), cursor.getInt(_isContentEdit) != 0, cursor.getInt(_isTranslate) != 0,
        cursor.isNull(_translation) ? null : __audioRecordConverter.stringToTranslation(cursor.getString(_translation)),
        cursor.getInt(_layoutType));
  }
}
