// Stand-in for the vendor account SDK's account manager interface: the members XiaomiAccountManager forwards.
package com.xiaomi.passport.accountmanager;

import android.accounts.Account;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.OnAccountsUpdateListener;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;

import com.xiaomi.accountsdk.account.data.AccountInfo;
import com.xiaomi.accountsdk.account.data.XiaomiUserCoreInfo;
import com.xiaomi.passport.servicetoken.ServiceTokenFuture;
import com.xiaomi.passport.servicetoken.ServiceTokenResult;
import com.xiaomi.passport.servicetoken.data.XmAccountVisibility;

import java.util.Map;
import java.util.Set;

public interface IXiaomiAccountManager {
    enum UpdateType { PRE_ADD, POST_ADD, PRE_REMOVE, POST_REMOVE }

    boolean addAccountExplicitly(AccountInfo account, Bundle passToken);
    boolean addAccountOrUpdatePassToken(AccountInfo account);
    void addOnAccountsUpdatedListener(OnAccountsUpdateListener listener, Handler handler, boolean updateImmediately);
    void addXiaomiAccount(String authTokenType, Bundle addAccountOptions, AccountManagerCallback<Bundle> callback, Handler handler);
    void clearPassword(Account account);
    AccountManagerFuture<Bundle> confirmCredentials(Account account, Bundle options, AccountManagerCallback<Bundle> callback, Handler handler);
    Intent getAccountHomeActivityIntent();
    Intent getAccountLoginActivityIntent(String phoneNumber, Bundle wechatInfo, Parcelable callback);
    Intent getAccountNotificationActivityIntent(String title, String content, Bundle options, Parcelable callback);
    int getAccountVisibility(Account account, String packageName);
    Intent getConfirmCredentialActivityIntent(Bundle options, Parcelable callback);
    String getPassToken(Account account);
    String getPassword(Account account);
    Intent getQRCodeAuthActivityIntent(String channel);
    ServiceTokenFuture getServiceToken(Account account, String serviceId, Bundle options);
    XiaomiAccountManagerFuture<XiaomiUserCoreInfo> getUserInfo(XiaomiAccountManagerCallback<XiaomiUserCoreInfo> callback, Handler handler);
    String getUserData(Account account, String key);
    void setUserData(Account account, String key, String value);
    Map<String, String> getUserData(Account account, Set<String> keys);
    void setUserData(Account account, Map<String, String> values);
    Account getXiaomiAccount();
    void handleAccountAuthenticatorResponse(Parcelable response, Bundle result);
    boolean hasSetPassword(Account account, String processName);
    ServiceTokenFuture invalidateServiceToken(ServiceTokenResult token);
    XiaomiAccountManagerFuture<XmAccountVisibility> makeAccountVisible(XiaomiAccountManagerCallback<XmAccountVisibility> callback, Handler handler);
    ServiceTokenResult peekServiceToken(Account account, String sid, Bundle options);
    ServiceTokenFuture refreshServiceToken(Account account, String sid, ServiceTokenResult st, Bundle options);
    void removeOnAccountsUpdatedListener(OnAccountsUpdateListener listener);
    XiaomiAccountManagerFuture<Bundle> removeXiaomiAccount(XiaomiAccountManagerCallback<Bundle> callback, Handler handler);
    void sendAccountUpdateBroadcast(Account account, UpdateType updateType);
    boolean setAccountVisibility(Account account, String packageName, int visibility);
    void setPassword(Account account, String password);
    void setServiceToken(Account account, String sid, ServiceTokenResult st);
    void updateAccountInfo(Account account, AccountInfo accountInfo);
    void updatePassToken(Account account, AccountInfo accountInfo);
}
