// Stand-in for the vendor account SDK's signed-in account credentials for one service.
package com.xiaomi.passport.data;

import android.accounts.Account;
import android.content.Context;

import com.xiaomi.passport.accountmanager.XiaomiAccountManager;
import com.xiaomi.passport.servicetoken.ServiceTokenResult;

public class XMPassportInfo {
    public final String userId;
    public final String serviceId;
    public final String serviceToken;
    public final String security;

    private XMPassportInfo(String userId, String serviceId, String serviceToken, String security) {
        this.userId = userId;
        this.serviceId = serviceId;
        this.serviceToken = serviceToken;
        this.security = security;
    }

    /** Null when no account is signed in or no token is issued. */
    public static XMPassportInfo build(Context context, String serviceId) {
        XiaomiAccountManager manager = XiaomiAccountManager.get(context);
        Account account = manager.getXiaomiAccount();
        if (account == null) return null;
        ServiceTokenResult result = manager.getServiceToken(account, serviceId, null).get();
        if (result.errorCode != ServiceTokenResult.ErrorCode.ERROR_NONE) return null;
        return new XMPassportInfo(account.name, serviceId, result.serviceToken, result.security);
    }
}
