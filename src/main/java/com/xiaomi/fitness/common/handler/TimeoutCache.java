/*
 * Each non-null value that LazyHolder returns from onConstructor or peek is also kept in mData for
 * a keep time, 30 seconds by default. Every such return restarts a countdown on the main looper
 * that clears mData when it ends, and a null return only cancels the pending countdown.
 */
package com.xiaomi.fitness.common.handler;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import lazy.LazyHolder;

/**
 * TimeoutCache cache data by time.
 * Start countdown after getting data from parent class,
 * data will be lost after keep time.
 */
public abstract class TimeoutCache<T> extends LazyHolder<T> {

    private static final int MSG_TIMEOUT = 1;

    private static final long DEFAULT_KEEP_TIME = TimeUnit.SECONDS.toMillis(30L);

    private final AtomicReference<T> mData = new AtomicReference<>();

    private final long mKeepTime;

    private final Handler mHandler;

    public TimeoutCache() {
        this(DEFAULT_KEEP_TIME);
    }

    public TimeoutCache(long keepTime) {
        mKeepTime = keepTime;
        mHandler = new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == MSG_TIMEOUT) {
                mData.set(null);
                return true;
            }
            return false;
        });
    }

    private void flushTimeout(T data) {
        if (data == null) {
            mHandler.removeMessages(MSG_TIMEOUT);
        } else {
            mData.set(data);
            mHandler.removeMessages(MSG_TIMEOUT);
            // Removing first leaves one pending timeout, counted from the latest access; with the
            // default, peeks at 0 s and 20 s clear mData at 50 s.
            mHandler.sendEmptyMessageDelayed(MSG_TIMEOUT, mKeepTime);
        }
    }

    @Override
    public T onConstructor() {
        T data = super.onConstructor();
        flushTimeout(data);
        return data;
    }

    @Override
    public T peek() {
        T data = super.peek();
        flushTimeout(data);
        return data;
    }
}
