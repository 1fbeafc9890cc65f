/*
 * Room callback that runs a subclass's migrateData on a background thread when the database is
 * created or opened. It records in the "async_migration" preferences, keyed by file name, which
 * databases have finished migrating. onCreate always starts a run. onOpen starts one only when
 * none is in progress and either isMigrateOnce is false or no success flag exists for the file.
 * startMigration sets the volatile asyncProcessing flag before scheduling performMigration through
 * ExecutorHelper, and performMigration clears it at the end, so the flag is shared between the
 * opening thread and the worker.
 */
package com.xiaomi.fitness.database.callback;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.xiaomi.fitness.common.concurrent.ExecutorHelper;
import com.xiaomi.fitness.common.log.Logger;

import java.util.Objects;

public abstract class AsyncDataTransformCallback extends RoomDatabase.Callback {
    public static final String LOG_TAG = "DB_Trans";
    public final SharedPreferences migrationPrefs;

    public final Context context;



    /**
     * 是否处于异步处理过程中
     */
    public volatile boolean asyncProcessing;

    @NonNull
    public Context getContext() {
        return context;
    }

    @NonNull
    public final String getFileName(@NonNull SupportSQLiteDatabase database) {
        String filePath = database.getPath();
        // The key keeps the leading slash, e.g. "/data/app.db" gives "/app.db".
        return filePath.substring(filePath.lastIndexOf('/'));
    }

    public final boolean isMigrated(@NonNull SupportSQLiteDatabase database) {
        String dbFileName = getFileName(database);
        return migrationPrefs.getBoolean(dbFileName, false);
    }

    /**
     * 执行迁移工作
     */
    public final void performMigration(SupportSQLiteDatabase db) {
        Logger.d(LOG_TAG, "performMigrateData: " + db.getPath());
        migrateData(db);
        // The success flag is written only after migrateData returns and only for migrate-once
        // subclasses; apply commits it asynchronously.
        if (isMigrateOnce()) {
            // 迁移完成后记录迁移成功的数据库
            migrationPrefs.edit()
                    .putBoolean(getFileName(db), true)
                    .apply();
        }
        // Cleared last, so an onOpen arriving during the run still returns early.
        asyncProcessing = false;
    }

    public boolean isMigrateOnce() {
        return true;
    }

    /**
     * 启动数据迁移异步工作
     */
    public final void startMigration(@NonNull SupportSQLiteDatabase db) {
        // Set before scheduling, so an onOpen that follows onCreate does not start a second run
        // while the first is pending.
        asyncProcessing = true;
        ExecutorHelper.runInBackground(() -> performMigration(db));
    }

    public abstract void migrateData(@NonNull SupportSQLiteDatabase db);

    public AsyncDataTransformCallback(@NonNull Context context) {
        this.context = Objects.requireNonNull(context);
        this.migrationPrefs = context.getSharedPreferences("async_migration", Context.MODE_PRIVATE);
    }

    @CallSuper
    @Override
    public void onCreate(@NonNull SupportSQLiteDatabase db) {
        super.onCreate(db);
        Logger.d(LOG_TAG, "onCreate: " + db.getPath());
        startMigration(db);
    }

    @CallSuper
    @Override
    public void onOpen(@NonNull SupportSQLiteDatabase db) {
        super.onOpen(db);
        Logger.d(LOG_TAG, "onOpen: " + db.getPath()
                        + ",mAsyncProcessing = " + asyncProcessing
                        + ",isMigrateSucc = " + isMigrated(db));
        // A run started by onCreate or an earlier onOpen is still going.
        if (asyncProcessing) {
            return;
        }
        // Three cases: always-migrate subclasses run on every open, migrate-once ones run until
        // their flag is saved, and flagged ones stop here.
        if (!isMigrateOnce()) {
            Logger.d(LOG_TAG, "onOpen: always migrate");
        } else if (!isMigrated(db)) {
            Logger.d(LOG_TAG, "onOpen: migrate once");
        } else {
            return;
        }
        startMigration(db);
    }
}
