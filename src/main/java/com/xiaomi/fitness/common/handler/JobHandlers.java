/*
 * Keeps one job handler per owner in IdleJobScheduler.jobHandlers. The first request creates it
 * with its first callback wrapped in a WeakCallback, and later requests get the stored handler
 * with their callbacks ignored.
 */
package com.xiaomi.fitness.common.handler;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xiaomi.fitness.common.utils.ArrayUtils;

import java.util.Map;
import java.util.Objects;

/**
 * Util methods of handle job-handlers
 */
public final class JobHandlers {

    public static IJobHandler getJobHandler(@NonNull JobHandlerOwner owner, @Nullable Handler.Callback... callback) {
        return getOrCreateJobHandler(owner, callback);
    }

    public static IJobHandler getOrCreateJobHandler(@NonNull Object owner, @Nullable Handler.Callback... callbacks) {
        Objects.requireNonNull(owner);
        IJobHandler result;
        // Locking the owner makes lookup and insert atomic for it, so concurrent first calls
        // create one handler.
        synchronized (owner) {
            final Map<Object, IJobHandler> jobHandlerMap = IdleJobScheduler.jobHandlers;
            result = jobHandlerMap.get(owner);
            if (result == null) {
                final Handler.Callback callback = ArrayUtils.INSTANCE.isEmpty(callbacks) ? null : callbacks[0];
                // Only a weak reference to the callback is kept, so it must be held elsewhere to
                // keep receiving messages.
                final Handler.Callback wrapper = new WeakCallback(callback);
                result = JobHandlerProvider.INSTANCE.newJobHandler(wrapper);
                jobHandlerMap.put(owner, result);
            }
        }
        return result;
    }
}
