/*
 * Logs how many job handlers are live whenever the main message queue goes idle, then waits at
 * least ten seconds before it can log again. queueIdle logs in the background, returns false to
 * remove itself and posts a delayed runnable that re-installs it. jobHandlers is the
 * owner-to-handler map that JobHandlers fills.
 */
package com.xiaomi.fitness.common.handler;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;

import androidx.annotation.RequiresApi;

import com.xiaomi.fitness.common.concurrent.ExecutorHelper;
import com.xiaomi.fitness.common.log.Logger;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class IdleJobScheduler {

    public static final int IDLE_DELAY_MS = 10 * 1000;

    public final MessageQueue.IdleHandler idleHandler;

    public Runnable pendingRunnable;

    /**
     * Weak keys drop an entry once its owner is collected; the synchronized wrapper covers the
     * background size read.
     */
    public static final Map<Object, IJobHandler> jobHandlers = Collections.synchronizedMap(new WeakHashMap<>());

    public static void onIdle() {
        reportJobHandlerCount();
    }

    public static void reportJobHandlerCount() {
        ExecutorHelper.runInBackground(() -> {
            Logger.i("IdleJobScheduler", "job handlers: %d", jobHandlers.size());
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public IdleJobScheduler() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        idleHandler = new MessageQueue.IdleHandler() {
            private void reAddIdleHandler(Handler handler) {
                handler.getLooper().getQueue().addIdleHandler(idleHandler);
            }

            @Override
            public boolean queueIdle() {
                onIdle();
                if (pendingRunnable == null) {
                    pendingRunnable = () -> {
                        reAddIdleHandler(mainHandler);
                    };
                }
                mainHandler.postDelayed(pendingRunnable, IDLE_DELAY_MS);
                return false;
            }
        };
        mainHandler.getLooper().getQueue().addIdleHandler(idleHandler);
    }
}
