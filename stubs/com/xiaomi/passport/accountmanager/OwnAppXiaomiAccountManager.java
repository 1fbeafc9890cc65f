// Stand-in sign-in service: keeps the signed-in vendor account in the app's own store and issues service tokens for it.
package com.xiaomi.passport.accountmanager;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OnAccountsUpdateListener;
import android.accounts.OperationCanceledException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Base64;

import com.xiaomi.accountsdk.account.data.AccountInfo;
import com.xiaomi.accountsdk.account.data.XiaomiUserCoreInfo;
import com.xiaomi.passport.servicetoken.ServiceTokenFuture;
import com.xiaomi.passport.servicetoken.ServiceTokenResult;
import com.xiaomi.passport.servicetoken.data.XmAccountVisibility;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public class OwnAppXiaomiAccountManager implements IXiaomiAccountManager {
    /** The account the sign-in page would return; set by whoever plays the user at the sign-in page. */
    private static volatile AccountInfo sSignInAccount;

    public static void setSignInAccount(AccountInfo info) {
        sSignInAccount = info;
    }

    private final Context mContext;
    private final SharedPreferences mStore;
    private final List<OnAccountsUpdateListener> mListeners = new CopyOnWriteArrayList<>();

    public OwnAppXiaomiAccountManager(Context context) {
        mContext = context.getApplicationContext();
        mStore = mContext.getSharedPreferences("passport_account_standin", Context.MODE_PRIVATE);
    }

    private boolean isCurrent(Account account) {
        Account current = getXiaomiAccount();
        return account != null && current != null && current.name.equals(account.name);
    }

    private void notifyListeners() {
        Account current = getXiaomiAccount();
        Account[] accounts = current == null ? new Account[0] : new Account[]{current};
        for (OnAccountsUpdateListener l : mListeners) l.onAccountsUpdated(accounts);
    }

    @Override
    public boolean addAccountExplicitly(AccountInfo account, Bundle passToken) {
        if (account == null || account.userId == null || getXiaomiAccount() != null) return false;
        mStore.edit().clear().putString("userId", account.userId).putString("passToken", account.passToken).apply();
        notifyListeners();
        return true;
    }

    @Override
    public boolean addAccountOrUpdatePassToken(AccountInfo account) {
        if (getXiaomiAccount() == null) return addAccountExplicitly(account, null);
        if (!account.userId.equals(getXiaomiAccount().name)) return false;
        mStore.edit().putString("passToken", account.passToken).apply();
        return true;
    }

    @Override
    public void addOnAccountsUpdatedListener(OnAccountsUpdateListener listener, Handler handler, boolean updateImmediately) {
        mListeners.add(listener);
        if (updateImmediately) notifyListeners();
    }

    @Override
    public void addXiaomiAccount(String authTokenType, Bundle addAccountOptions, AccountManagerCallback<Bundle> callback, Handler handler) {
        XiaomiAccountManagerFuture<Bundle> future = new XiaomiAccountManagerFuture<Bundle>(
                callback == null ? null : f -> callback.run(asAccountManagerFuture(f)), handler) {
            @Override
            public Bundle doWork() throws Exception {
                AccountInfo info = sSignInAccount;
                if (info == null) throw new OperationCanceledException("sign-in page left");
                if (getXiaomiAccount() == null) addAccountExplicitly(info, null);
                Bundle b = new Bundle();
                b.putBoolean(XiaomiAccountManager.KEY_BOOLEAN_RESULT, true);
                b.putString(XiaomiAccountManager.KEY_ACCOUNT_NAME, getXiaomiAccount().name);
                b.putString(XiaomiAccountManager.KEY_ACCOUNT_TYPE, XiaomiAccountManager.XIAOMI_ACCOUNT_TYPE);
                if (authTokenType != null) b.putString(XiaomiAccountManager.KEY_AUTHTOKEN, issue(authTokenType).serviceToken);
                return b;
            }
        };
        future.start();
    }

    private static AccountManagerFuture<Bundle> asAccountManagerFuture(XiaomiAccountManagerFuture<Bundle> f) {
        return new AccountManagerFuture<Bundle>() {
            public boolean cancel(boolean b) { return f.cancel(b); }
            public boolean isCancelled() { return f.isCancelled(); }
            public boolean isDone() { return f.isDone(); }
            public Bundle getResult() throws OperationCanceledException, IOException, AuthenticatorException { return f.getResult(); }
            // This overload ignores the timeout and unit and simply calls getResult(), so it waits
            // as the untimed call does, unlike Android's AccountManagerFuture, whose timed
            // getResult waits at most the given time.
            public Bundle getResult(long timeout, TimeUnit unit) throws OperationCanceledException, IOException, AuthenticatorException { return f.getResult(); }
        };
    }

    @Override
    public void clearPassword(Account account) {
        if (isCurrent(account)) mStore.edit().remove("passToken").apply();
    }

    @Override
    public AccountManagerFuture<Bundle> confirmCredentials(Account account, Bundle options, AccountManagerCallback<Bundle> callback, Handler handler) {
        throw new UnsupportedOperationException("no credential page in the stand-in");
    }

    @Override public Intent getAccountHomeActivityIntent() { return null; }
    @Override public Intent getAccountLoginActivityIntent(String phoneNumber, Bundle wechatInfo, Parcelable callback) { return null; }
    /** The passport's notice page (its address is the content) in the passport web page. */
    @Override public Intent getAccountNotificationActivityIntent(String title, String content, Bundle options, Parcelable callback) {
        return com.xiaomi.passport.ui.internal.PassportJsbWebViewActivity.makeIntent(mContext, content);
    }
    @Override public int getAccountVisibility(Account account, String packageName) { return isCurrent(account) ? AccountManager.VISIBILITY_VISIBLE : AccountManager.VISIBILITY_NOT_VISIBLE; }
    @Override public Intent getConfirmCredentialActivityIntent(Bundle options, Parcelable callback) { return null; }
    @Override public String getPassToken(Account account) { return isCurrent(account) ? mStore.getString("passToken", null) : null; }
    @Override public String getPassword(Account account) { return getPassToken(account); }
    @Override public Intent getQRCodeAuthActivityIntent(String channel) { return null; }

    private static String digest(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes("UTF-8"));
            return Base64.encodeToString(d, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private ServiceTokenResult issue(String sid) {
        Account account = getXiaomiAccount();
        byte[] nonce = new byte[16];
        new SecureRandom().nextBytes(nonce);
        String token = digest(mStore.getString("passToken", "") + ":" + sid + ":" + Base64.encodeToString(nonce, Base64.NO_WRAP));
        String security = Base64.encodeToString(nonce, Base64.NO_WRAP);
        String cUserId = digest(account.name).substring(0, 16);
        mStore.edit().putString("token_" + sid, token).putString("security_" + sid, security).apply();
        return new ServiceTokenResult(sid, token, security, null, cUserId, account.name, ServiceTokenResult.ErrorCode.ERROR_NONE, null, null, false);
    }

    @Override
    public ServiceTokenFuture getServiceToken(Account account, String serviceId, Bundle options) {
        return (ServiceTokenFuture) new ServiceTokenFuture(() -> {
            ServiceTokenResult peeked = peekServiceToken(account, serviceId, options);
            if (peeked.errorCode == ServiceTokenResult.ErrorCode.ERROR_NONE || peeked.errorCode == ServiceTokenResult.ErrorCode.ERROR_NO_ACCOUNT) return peeked;
            return issue(serviceId);
        }).start();
    }

    @Override
    public XiaomiAccountManagerFuture<XiaomiUserCoreInfo> getUserInfo(XiaomiAccountManagerCallback<XiaomiUserCoreInfo> callback, Handler handler) {
        return new XiaomiAccountManagerFuture<XiaomiUserCoreInfo>(callback, handler) {
            @Override
            public XiaomiUserCoreInfo doWork() throws Exception {
                Account account = getXiaomiAccount();
                if (account == null) throw new AuthenticatorException("no account");
                return new XiaomiUserCoreInfo.Builder(account.name)
                        .setUserName(mStore.getString("userdata_acc_user_name", null))
                        .setNickName(mStore.getString("userdata_acc_nick_name", null))
                        .setAvatarAddress(mStore.getString("userdata_acc_avatar_url", null))
                        .build();
            }
        }.start();
    }

    @Override public String getUserData(Account account, String key) { return isCurrent(account) ? mStore.getString("userdata_" + key, null) : null; }
    @Override public void setUserData(Account account, String key, String value) { if (isCurrent(account)) mStore.edit().putString("userdata_" + key, value).apply(); }

    @Override
    public Map<String, String> getUserData(Account account, Set<String> keys) {
        Map<String, String> m = new HashMap<>();
        for (String k : keys) m.put(k, getUserData(account, k));
        return m;
    }

    @Override
    public void setUserData(Account account, Map<String, String> values) {
        for (Map.Entry<String, String> e : values.entrySet()) setUserData(account, e.getKey(), e.getValue());
    }

    @Override
    public Account getXiaomiAccount() {
        String userId = mStore.getString("userId", null);
        return userId == null ? null : new Account(userId, XiaomiAccountManager.XIAOMI_ACCOUNT_TYPE);
    }

    @Override public void handleAccountAuthenticatorResponse(Parcelable response, Bundle result) { }
    @Override public boolean hasSetPassword(Account account, String processName) { return getPassToken(account) != null; }

    @Override
    public ServiceTokenFuture invalidateServiceToken(ServiceTokenResult token) {
        return (ServiceTokenFuture) new ServiceTokenFuture(() -> {
            if (token.sid != null && token.serviceToken != null && token.serviceToken.equals(mStore.getString("token_" + token.sid, null))) {
                mStore.edit().remove("token_" + token.sid).remove("security_" + token.sid).apply();
            }
            return token;
        }).start();
    }

    @Override
    public XiaomiAccountManagerFuture<XmAccountVisibility> makeAccountVisible(XiaomiAccountManagerCallback<XmAccountVisibility> callback, Handler handler) {
        return new XiaomiAccountManagerFuture<XmAccountVisibility>(callback, handler) {
            @Override
            public XmAccountVisibility doWork() {
                Account account = getXiaomiAccount();
                if (account == null) return new XmAccountVisibility.Builder(XmAccountVisibility.ErrorCode.ERROR_NO_ACCOUNT, null).build();
                return new XmAccountVisibility.Builder(XmAccountVisibility.ErrorCode.ERROR_NONE, null).account(account).build();
            }
        }.start();
    }

    @Override
    public ServiceTokenResult peekServiceToken(Account account, String sid, Bundle options) {
        if (!isCurrent(account)) return ServiceTokenResult.error(sid, ServiceTokenResult.ErrorCode.ERROR_NO_ACCOUNT, "no account");
        String token = mStore.getString("token_" + sid, null);
        if (token == null) return ServiceTokenResult.error(sid, ServiceTokenResult.ErrorCode.ERROR_UNKNOWN, "no token");
        return new ServiceTokenResult(sid, token, mStore.getString("security_" + sid, null), null,
                digest(account.name).substring(0, 16), account.name, ServiceTokenResult.ErrorCode.ERROR_NONE, null, null, true);
    }

    @Override
    public ServiceTokenFuture refreshServiceToken(Account account, String sid, ServiceTokenResult st, Bundle options) {
        return (ServiceTokenFuture) new ServiceTokenFuture(() -> {
            if (!isCurrent(account)) return ServiceTokenResult.error(sid, ServiceTokenResult.ErrorCode.ERROR_NO_ACCOUNT, "no account");
            return issue(sid);
        }).start();
    }

    @Override public void removeOnAccountsUpdatedListener(OnAccountsUpdateListener listener) { mListeners.remove(listener); }

    @Override
    public XiaomiAccountManagerFuture<Bundle> removeXiaomiAccount(XiaomiAccountManagerCallback<Bundle> callback, Handler handler) {
        return new XiaomiAccountManagerFuture<Bundle>(callback, handler) {
            @Override
            public Bundle doWork() {
                boolean had = getXiaomiAccount() != null;
                mStore.edit().clear().apply();
                notifyListeners();
                Bundle b = new Bundle();
                b.putBoolean(XiaomiAccountManager.KEY_BOOLEAN_RESULT, had);
                return b;
            }
        }.start();
    }

    @Override
    public void sendAccountUpdateBroadcast(Account account, UpdateType updateType) {
        Intent intent = new Intent(updateType == UpdateType.PRE_ADD || updateType == UpdateType.PRE_REMOVE
                ? "com.xiaomi.accounts.LOGIN_ACCOUNTS_PRE_CHANGED" : "com.xiaomi.accounts.LOGIN_ACCOUNTS_POST_CHANGED");
        intent.setPackage(mContext.getPackageName());
        intent.putExtra("extra_account", account);
        intent.putExtra("extra_update_type", updateType == UpdateType.PRE_ADD || updateType == UpdateType.POST_ADD ? 2 : 1);
        mContext.sendBroadcast(intent);
    }

    @Override public boolean setAccountVisibility(Account account, String packageName, int visibility) { return isCurrent(account); }
    @Override public void setPassword(Account account, String password) { if (isCurrent(account)) mStore.edit().putString("passToken", password).apply(); }

    @Override
    public void setServiceToken(Account account, String sid, ServiceTokenResult st) {
        if (isCurrent(account)) mStore.edit().putString("token_" + sid, st.serviceToken).putString("security_" + sid, st.security).apply();
    }

    @Override public void updateAccountInfo(Account account, AccountInfo accountInfo) { updatePassToken(account, accountInfo); }
    @Override public void updatePassToken(Account account, AccountInfo accountInfo) { if (isCurrent(account)) mStore.edit().putString("passToken", accountInfo.passToken).apply(); }
}
