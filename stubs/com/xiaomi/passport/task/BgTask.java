// Stand-in for the vendor account SDK's background task: runs the work off the main thread, hands the result back on it.
package com.xiaomi.passport.task;

import android.os.Handler;
import android.os.Looper;

public class BgTask<T> {
    public interface BgRunnable<T> { T run() throws Throwable; }
    public interface UiRunnable<T> { void run(T result); }
    public interface ErrorRunnable { void run(Throwable t); }
    public interface BgTaskRunnable<T> extends BgRunnable<T> { T run(); }
    public interface SuccessResultRunnable<T> extends UiRunnable<T> { }

    private final BgRunnable<T> bg;
    private final UiRunnable<T> ui;
    private final ErrorRunnable error;
    private volatile boolean cancelled;

    public BgTask(BgRunnable<T> bg, UiRunnable<T> ui, ErrorRunnable error) {
        this.bg = bg;
        this.ui = ui;
        this.error = error;
    }

    public void execute() {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                T r = bg.run();
                main.post(() -> { if (ui != null && !cancelled) ui.run(r); });
            } catch (Throwable t) {
                main.post(() -> { if (error != null && !cancelled) error.run(t); });
            }
        }).start();
    }

    /** No result of this task reaches its handlers after this. */
    public void cancelAndRelease() {
        cancelled = true;
    }
}
