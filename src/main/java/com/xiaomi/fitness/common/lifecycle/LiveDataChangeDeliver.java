/*
 * Sends a ContentResolver change notification for a Uri each time its bound LiveData changes after
 * binding. observeUri records one UriChangeObserver per Uri under the map's lock. It then attaches
 * that observer on the main thread through WeakObserver, so the map's strong reference is what
 * keeps the binding alive.
 */
package com.xiaomi.fitness.common.lifecycle;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.xiaomi.fitness.common.concurrent.ExecutorHelper;
import com.xiaomi.fitness.common.log.Logger;

import java.util.Map;
import java.util.Objects;

/**
 * Notifies content observers of a Uri whenever the bound LiveData changes.
 */
public class LiveDataChangeDeliver {

    public static final String TAG = "LiveDataChangeDeliver";

    public static void bindObserver(LiveData data, UriChangeObserver observer) {
        WeakObserver.observeWeakly(data, observer);
    }

    // Synchronize on uriObservers
    public final Map<Uri, UriChangeObserver> uriObservers;

    public LiveDataChangeDeliver() {
        this(0);
    }

    public LiveDataChangeDeliver(int count) {
        uriObservers = new ArrayMap<>(count);
    }

    public <T> void observeUri(@NonNull Context context, @NonNull Uri uri, @NonNull LiveData<T> liveData) {
        Objects.requireNonNull(context);
        Objects.requireNonNull(uri);
        Objects.requireNonNull(liveData);
        UriChangeObserver observer = null;
        synchronized (uriObservers) {
            // A Uri already present returns early, so a second call for it, even with other
            // LiveData, binds nothing.
            if (uriObservers.containsKey(uri)) {
                return;
            }
            observer = new UriChangeObserver<>(context, uri);
            uriObservers.put(uri, observer);
        }
        UriChangeObserver finalObserver = observer;
        // Binding is posted to the main thread because observeForever must run there.
        ExecutorHelper.INSTANCE.runInMain(() -> {
            LiveDataChangeDeliver.bindObserver(liveData, finalObserver);
        });
    }

    public static class UriChangeObserver<T> implements Observer<T> {
        public boolean skipFirst = true;

        public final Context context;

        public final Uri uri;

        public UriChangeObserver(Context context, Uri uri) {
            this.context = context;
            this.uri = uri;
        }

        @Override
        public void onChanged(T t) {
            // The first onChanged is dropped; when the LiveData already holds a value, that is the
            // delivery observeForever makes on attach, so only later changes notify.
            if (skipFirst) {
                skipFirst = false;
            } else {
                Logger.d(TAG, "provider data change: %s", uri);
                this.context.getContentResolver().notifyChange(uri, null);
            }
        }
    }

}
