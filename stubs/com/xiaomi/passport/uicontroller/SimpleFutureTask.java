// Stand-in for the vendor passport SDK's future task: a FutureTask that calls back once it is done.
package com.xiaomi.passport.uicontroller;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class SimpleFutureTask<T> extends FutureTask<T> {
    public interface Callback<T> {
        void call(SimpleFutureTask<T> task);
    }

    private final Callback<T> callback;

    public SimpleFutureTask(Callable<T> callable, Callback<T> callback) {
        super(callable);
        this.callback = callback;
    }

    @Override
    protected void done() {
        if (callback != null) callback.call(this);
    }
}
