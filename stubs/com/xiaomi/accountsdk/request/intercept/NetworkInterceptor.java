// Stand-in for the vendor account SDK's network hook: the one interceptor told of each passport request's outcome.
package com.xiaomi.accountsdk.request.intercept;

public abstract class NetworkInterceptor {
    private static volatile NetworkInterceptor sInterceptor;

    public static void set(NetworkInterceptor interceptor) {
        sInterceptor = interceptor;
    }

    public static NetworkInterceptor get() {
        return sInterceptor;
    }

    public abstract void onRequestFinished(String url, long timeCost);

    public abstract void onRequestFailed(String url, Exception e);
}
