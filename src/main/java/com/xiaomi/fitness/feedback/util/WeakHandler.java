/*
 * A Handler that passes each message to a callback held only through a weak reference. A queued
 * message therefore does not keep the callback reachable, and messages that arrive after the
 * callback is collected are dropped silently.
 */
package com.xiaomi.fitness.feedback.util;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {

    public interface MessageCallback {
        void handleMessage(Message msg);
    }

    public final WeakReference<MessageCallback> listenerRef;

    public WeakHandler(MessageCallback listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (listenerRef == null || listenerRef.get() == null) {
            return;
        }
        listenerRef.get().handleMessage(msg);
    }
}
