// Stand-in for the vendor account SDK's future callback.
package com.xiaomi.passport.accountmanager;

public interface XiaomiAccountManagerCallback<V> {
    void run(XiaomiAccountManagerFuture<V> future);
}
