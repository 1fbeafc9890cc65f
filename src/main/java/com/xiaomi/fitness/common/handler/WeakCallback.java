/*
 * Forwards messages to a Handler.Callback held only weakly, so this wrapper does not keep it
 * alive.
 */
package com.xiaomi.fitness.common.handler;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public final class WeakCallback implements Handler.Callback {

    public final WeakReference<Handler.Callback> callbackRef;

    public WeakCallback(Handler.Callback callback) {
        this.callbackRef = new WeakReference<>(callback);
    }
    @Override
    public boolean handleMessage(@NonNull Message msg) {
        final Handler.Callback callback = callbackRef.get();
        // A collected or null callback returns false, letting the Handler fall back to its own
        // handleMessage.
        return callback != null && callback.handleMessage(msg);
    }
}
