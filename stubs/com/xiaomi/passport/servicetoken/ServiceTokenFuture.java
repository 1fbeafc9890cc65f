// Stand-in for the vendor account SDK's service token future: a future computed on a worker thread.
package com.xiaomi.passport.servicetoken;

import com.xiaomi.passport.accountmanager.XiaomiAccountManagerFuture;

import java.util.concurrent.Callable;

public class ServiceTokenFuture extends XiaomiAccountManagerFuture<ServiceTokenResult> {
    private final Callable<ServiceTokenResult> work;

    public ServiceTokenFuture(Callable<ServiceTokenResult> work) {
        super(null, null);
        this.work = work;
    }

    @Override
    public ServiceTokenResult doWork() throws Exception {
        return work.call();
    }

    @Override
    public ServiceTokenResult get() {
        try {
            return super.get();
        } catch (Exception e) {
            return ServiceTokenResult.error(null, ServiceTokenResult.ErrorCode.ERROR_UNKNOWN, String.valueOf(e.getMessage()));
        }
    }
}
