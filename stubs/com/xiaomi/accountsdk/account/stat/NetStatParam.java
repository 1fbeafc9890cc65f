// Stand-in for the vendor account SDK's network availability record (resultType: 1 failed, 2 timeout, else success).
package com.xiaomi.accountsdk.account.stat;

public class NetStatParam {
    public String url;
    public int resultType;
    public int responseCode;
    public long requestStartTime;
    public int retryCount;
    public long timeCost;
    public String exception;
}
