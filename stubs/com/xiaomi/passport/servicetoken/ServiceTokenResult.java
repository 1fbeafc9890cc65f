// Stand-in for the vendor account SDK's service token result: the fields and error codes the app reads.
package com.xiaomi.passport.servicetoken;

import android.content.Intent;

public class ServiceTokenResult {
    public enum ErrorCode { ERROR_NONE, ERROR_USER_INTERACTION_NEEDED, ERROR_NO_ACCOUNT, ERROR_IOERROR, ERROR_CANCELLED, ERROR_UNKNOWN }

    public final String sid;
    public final String serviceToken;
    public final String security;
    public final String ph;
    public final String cUserId;
    public final String userId;
    public final ErrorCode errorCode;
    public final String errorMessage;
    public final Intent intent;
    public final boolean peeked;

    public ServiceTokenResult(String sid, String serviceToken, String security, String ph, String cUserId, String userId,
                              ErrorCode errorCode, String errorMessage, Intent intent, boolean peeked) {
        this.sid = sid;
        this.serviceToken = serviceToken;
        this.security = security;
        this.ph = ph;
        this.cUserId = cUserId;
        this.userId = userId;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.intent = intent;
        this.peeked = peeked;
    }

    public static ServiceTokenResult error(String sid, ErrorCode code, String message) {
        return new ServiceTokenResult(sid, null, null, null, null, null, code, message, null, false);
    }

    @Override
    public String toString() {
        return "ServiceTokenResult{sid=" + sid + ", errorCode=" + errorCode + ", peeked=" + peeked + "}";
    }
}
