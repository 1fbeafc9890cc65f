// Stand-in for the vendor account SDK's future: runs doWork() on a worker thread and then calls back on the
// handler's thread (the main thread when none is given).
package com.xiaomi.passport.accountmanager;

import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public abstract class XiaomiAccountManagerFuture<V> extends FutureTask<V> {
    private final XiaomiAccountManagerCallback<V> callback;
    private final Handler handler;

    public XiaomiAccountManagerFuture(XiaomiAccountManagerCallback<V> callback, Handler handler) {
        super(new Callable<V>() {
            @Override
            public V call() {
                throw new IllegalStateException();
            }
        });
        this.callback = callback;
        this.handler = handler;
    }

    public abstract V doWork() throws Exception;

    @Override
    public void run() {
        try {
            set(doWork());
        } catch (Exception e) {
            setException(e);
        }
    }

    public XiaomiAccountManagerFuture<V> start() {
        new Thread(this, "XiaomiAccountManagerFuture").start();
        return this;
    }

    @Override
    protected void done() {
        if (callback == null) return;
        // As the SDK's (and Android's AccountManager) futures do: no handler means the main thread.
        (handler != null ? handler : new Handler(Looper.getMainLooper())).post(() -> callback.run(this));
    }

    public V getResult() throws OperationCanceledException, IOException, AuthenticatorException {
        try {
            return get();
        } catch (InterruptedException e) {
            throw new OperationCanceledException(e);
        } catch (ExecutionException e) {
            Throwable c = e.getCause();
            if (c instanceof IOException) throw (IOException) c;
            if (c instanceof AuthenticatorException) throw (AuthenticatorException) c;
            if (c instanceof OperationCanceledException) throw (OperationCanceledException) c;
            throw new AuthenticatorException(c);
        }
    }
}
