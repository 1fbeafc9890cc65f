/*
 * Turns Android's asynchronous service binding into a blocking call. bindWithTimeout starts a bind
 * and then waits on a latch. The connection callback releases that latch after storing the binder
 * in a one-slot array. The caller gets a ServiceBinding holding the connection and the binder, and
 * releases it through unbind. The wait blocks the calling thread, so the latch opens before the
 * timeout only if the callback arrives on a different thread.
 */
package com.xiaomi.phonenum.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * a utility for bind to service and wait the binder
 **/
public class ServiceBindWaiter {

    /**
     * Uses a fixed timeout of 5000 ms.
     */
    public static ServiceBinding bind(
        Context context, Intent service
    ) throws InterruptedException, ServiceBindTimeoutException, ServiceBindFailedException {
        return bindWithTimeout(context, service, 5000L);
    }

    public static ServiceBinding bindWithTimeout(
        Context context, Intent service, long timeout
    ) throws ServiceBindFailedException, InterruptedException, ServiceBindTimeoutException {

        // The count is one, so the first onServiceConnected releases the waiter. Later callbacks
        // only overwrite the array slot.
        final CountDownLatch latch = new CountDownLatch(1);
        // The one-element array lets the anonymous callback hand the binder back, because captured
        // locals must be effectively final.
        final IBinder[] binders = new IBinder[1];

        final ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                binders[0] = service;
                latch.countDown();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {}
        };
        // A false return means binding could not start and no callback will follow, so this fails
        // at once.
        boolean ret = context.bindService(service, connection, Context.BIND_AUTO_CREATE);
        if (!ret) {
            throw new ServiceBindFailedException("can not bind to service intent=" + service);
        }
        // await returns false if timeout milliseconds pass before the callback runs.
        if (!latch.await(timeout, TimeUnit.MILLISECONDS)) {
            throw new ServiceBindTimeoutException();
        }
        // countDown happens-before await returns, so the binder written in the callback is visible
        // here.
        return new ServiceBinding(connection, binders[0]);
    }

    public static class ServiceBinding {
        public final ServiceConnection connection;
        public final IBinder binder;

        /**
         * Passes the same connection object that was given to bindService.
         */
        public void unbind(Context context) {
            context.unbindService(connection);
        }

        public ServiceBinding(ServiceConnection connection, IBinder binder) {
            this.connection = connection;
            this.binder = binder;
        }
    }

    public static class ServiceBindFailedException extends Exception {
        public ServiceBindFailedException(String message) {
            super(message);
        }
    }

    public static class ServiceBindTimeoutException extends Exception {}
}
