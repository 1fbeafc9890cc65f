// Stand-in for the vendor account SDK's reporter that hands each passport request's outcome to the statistics sink.
package com.xiaomi.accountsdk.account.stat;

import com.xiaomi.accountsdk.request.intercept.NetworkInterceptor;

public class MiStatsNetworkReporter extends NetworkInterceptor {
    @Override
    public void onRequestFinished(String url, long timeCost) {
        AccountStatInterface stat = AccountStatInterface.getInstance();
        if (stat != null) stat.statHttpEvent(url, timeCost);
    }

    @Override
    public void onRequestFailed(String url, Exception e) {
        AccountStatInterface stat = AccountStatInterface.getInstance();
        if (stat != null) stat.statHttpEvent(url, e);
    }
}
