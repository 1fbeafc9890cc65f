/*
 * Plain holder for one service-token session; build fills the two user ids, the token and
 * ssecurity, and leaves timeDiff at 0. @Keep stops code shrinking from removing or renaming the
 * class and its fields.
 */
package com.xiaomi.fitness.webview;

import androidx.annotation.Keep;

/**
 * serviceToken 信息
 */
@Keep
public class ServiceTokenInfo {

    public String userId;
    public String cUserId;
    public String serviceToken;
    public String ssecurity;
    public long timeDiff;

    public static ServiceTokenInfo build(String userId,String cUserId,String serviceToken,String ssecurity){
        ServiceTokenInfo  serviceTokenInfo=new ServiceTokenInfo();
        serviceTokenInfo.userId=userId;
        serviceTokenInfo.cUserId=cUserId;
        serviceTokenInfo.serviceToken=serviceToken;
        serviceTokenInfo.ssecurity=ssecurity;
        return  serviceTokenInfo;

    }
}
