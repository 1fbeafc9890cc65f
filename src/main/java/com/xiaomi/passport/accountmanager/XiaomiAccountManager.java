/*
 * Keeps one process-wide account manager, chosen once per setup flag, which forwards every
 * IXiaomiAccountManager call to an adapter picked when the instance is built. The adapter is the
 * app's own store when the flag is false or no system account app is installed. Otherwise it is a
 * variant bound to the system account app, chosen by whether the caller is that app or shares its
 * signing signature. setup must run before get, because get refuses to build anything until the
 * static flag is set. reget and setup with a changed flag discard the instance, so the next build
 * repeats the adapter choice.
 */
package com.xiaomi.passport.accountmanager;

import android.accounts.Account;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.OnAccountsUpdateListener;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;

import com.xiaomi.accountsdk.account.XMPassportSettings;
import com.xiaomi.accountsdk.account.data.AccountInfo;
import com.xiaomi.accountsdk.account.data.XiaomiUserCoreInfo;
import com.xiaomi.accountsdk.account.utils.AppSignatureHash;
import com.xiaomi.accountsdk.account.utils.AppSignatureUtil;
import com.xiaomi.accountsdk.utils.AccountLogger;
import com.xiaomi.accountsdk.utils.SystemXiaomiAccountPackageName;
import com.xiaomi.passport.LocalFeatures.LocalFeaturesImpl;
import com.xiaomi.passport.LocalFeatures.MiLocalFeaturesManager;
import com.xiaomi.passport.servicetoken.ServiceTokenFuture;
import com.xiaomi.passport.servicetoken.ServiceTokenResult;
import com.xiaomi.passport.servicetoken.data.XmAccountVisibility;

import java.util.Map;
import java.util.Set;

/**
 * Manager class for XiaomiAccounts. Use this class to perform operations on accounts of type {@link #XIAOMI_ACCOUNT_TYPE}
 *
 * Before using XiaomiAccountManager, please setup with a {@link android.content.Context} instance.
 * The application context of the given context is kept.
 */
public class XiaomiAccountManager implements IXiaomiAccountManager {
    public static final String TAG = "XiaomiAccountManager";

    public static final String ACTION_AUTHENTICATOR_INTENT =
            "android.accounts.AccountAuthenticator";

    public static final String AUTHENTICATOR_META_DATA_NAME =
            "android.accounts.AccountAuthenticator";

    public static final String AUTHENTICATOR_ATTRIBUTES_NAME = "account-authenticator";

    public static final String KEY_AUTHENTICATOR_TYPES = "authenticator_types";

    /**
     * Value MUST be one of xiaomi accounts type : com.xiaomi
     *
     * @hide
     */
    public static final String XIAOMI_ACCOUNT_TYPE = "com.xiaomi";

    /**
     * Action sent when the xiaomi account is added / removed.
     * @hide
     */
    public static final String LOGIN_ACCOUNTS_CHANGED_ACTION =
            "com.xiaomi.accounts.LOGIN_ACCOUNTS_POST_CHANGED";

    /** Boolean result, true if operation succeed, or false if operation failed. */
    public static final String KEY_BOOLEAN_RESULT =
            "booleanResult";

    /** Account List in Bundle. */
    public static final String KEY_ACCOUNTS =
            "accounts";

    public static final String KEY_AUTHTOKEN =
            "authtoken";

    public static final String KEY_USERDATA =
            "userdata";

    /** Account type in Bundle. */
    public static final String KEY_ACCOUNT_TYPE =
            "accountType";

    /** Account name in Bundle. */
    public static final String KEY_ACCOUNT_NAME =
            "authAccount";

    public static final String KEY_PASSWORD =
            "password";

    public static final String KEY_AUTH_FAILED_MESSAGE =
            "authFailedMessage";

    public static final String KEY_AUTH_TOKEN_LABEL =
            "authTokenLabelKey";

    public static final String KEY_INTENT =
            "intent";

    public static final String KEY_ACCOUNT_AUTHENTICATOR_RESPONSE =
            "accountAuthenticatorResponse";

    public static final String KEY_ACCOUNT_MANAGER_RESPONSE =
            "accountManagerResponse";

    public static final String KEY_ERROR_MESSAGE =
            "errorMessage";

    public static final String KEY_ERROR_CODE =
            "errorCode";

    public static final int ERROR_CODE_REMOTE_EXCEPTION = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 3;
    public static final int ERROR_CODE_CANCELED = 4;
    public static final int ERROR_CODE_INVALID_RESPONSE = 5;
    public static final int ERROR_CODE_UNSUPPORTED_OPERATION = 6;
    public static final int ERROR_CODE_BAD_ARGUMENTS = 7;
    public static final int ERROR_CODE_BAD_REQUEST = 8;

    /** Server address of STS. */
    public static final String KEY_STS_URL = "sts_url";

    public static final String EXTRA_NEED_RETRY_ON_AUTHENTICATOR_RESPONSE_RESULT =
            "need_retry_on_authenticator_response_result";

    /**
     * Cached singleton, written only inside the class-locked get, reget and setup; null means the
     * next get builds a fresh instance and re-runs the adapter choice.
     */
    private static volatile XiaomiAccountManager sInstance;
    /**
     * Null until setup is first called, and get treats null as "not set up"; a Boolean rather than
     * a boolean so that unset is distinct from false.
     */
    private static volatile Boolean sUseSystemXiaomiAccountFirst;
    private final Context mContext;
    /**
     * Fixed for the life of this instance; switching implementations requires a new instance
     * through reget or setup with the other flag.
     */
    private final IXiaomiAccountManager mXiaomiAccountAdapter;

    private XiaomiAccountManager(Context context, boolean useSystemXiaomiAccountFirst) {
        // Only the application context is kept, so the caller's Activity or Service is not held by
        // the singleton.
        mContext = context.getApplicationContext();
        // The cast throws ClassCastException if getApplicationContext does not return an
        // Application, so construction requires a real application context.
        XMPassportSettings.ensureApplicationContext((Application) mContext);
        XMPassportSettings.setNonNullApplicationContextContract(true);

        String selectedClassName;
        // With the flag off, the app's own store is used regardless of what is installed; this
        // path logs its own message and returns before the shared log below.
        if (!useSystemXiaomiAccountFirst) {
            mXiaomiAccountAdapter = new OwnAppXiaomiAccountManager(mContext);
            AccountLogger.log(TAG, "not use system xiaomi account first, use app xiaomi account");
            return;
        }

        // Checked before installation: when the running package is the system account app itself,
        // it owns the accounts directly, even though it also counts as installed.
        if (isSystemXiaomiAccountApp(mContext)) {
            mXiaomiAccountAdapter = new OwnSystemXiaomiAccountManager(mContext);
            selectedClassName = "is in system account app";
        } else if (isSystemAccountInstalled(mContext)) {
            String callerPkg = mContext.getPackageName();
            String systemAccountPkg = SystemXiaomiAccountPackageName.getValid(mContext);
            // Signature hashes are looked up with the context passed in, not mContext; either may
            // come back null, which the comparison below treats as a mismatch.
            AppSignatureHash callerSignatureHash = AppSignatureUtil.getValidSignatureHash(context, callerPkg);
            AppSignatureHash systemAccountSignatureHash = AppSignatureUtil.getValidSignatureHash(context, systemAccountPkg);
            AccountLogger.log(TAG, "caller signature = " + callerSignatureHash);
            AccountLogger.log(TAG, "sys account signature = " + systemAccountSignatureHash);
            // same signature as the system account app: manage it directly, otherwise only see what is visible
            if (callerSignatureHash != null && systemAccountSignatureHash != null &&
                    callerSignatureHash.equals(systemAccountSignatureHash)) {
                mXiaomiAccountAdapter = new ManageSystemXiaomiAccountManager(mContext);
                selectedClassName = "has system account app and current " + callerPkg + " has same signature";
            } else {
                mXiaomiAccountAdapter = new VisibleSystemXiaomiAccountManager(mContext);
                selectedClassName = "has system account app and current " + callerPkg + " has different signature";
            }
        } else {
            mXiaomiAccountAdapter = new OwnAppXiaomiAccountManager(mContext);
            selectedClassName = "has no system account app";
        }
        // selectedClassName only describes which branch ran for this log line; it does not affect
        // behaviour.
        AccountLogger.log(TAG, selectedClassName);
    }

    /**
     * Get a XiaomiAccountManager with internal status
     * @param context the caller context
     * @return an instance of XiaomiAccountManager
     * @throws IllegalArgumentException when context is null
     * @throws IllegalStateException when not setup
     */
    public static synchronized XiaomiAccountManager get(Context context) {
        // The setup check comes before the null-context check, so get(null) before setup reports
        // IllegalStateException rather than IllegalArgumentException.
        if (sUseSystemXiaomiAccountFirst == null) {
            throw new IllegalStateException("call setup first");
        }
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }

        // The context only matters when an instance is built; once cached, later calls return the
        // same instance whatever context they pass.
        if (sInstance == null) {
            sInstance = new XiaomiAccountManager(context, sUseSystemXiaomiAccountFirst);
        }

        return sInstance;
    }

    /**
     * True only when the resolved system account package name is neither null nor empty.
     */
    public static boolean isSystemAccountInstalled(Context context) {
        return !TextUtils.isEmpty(SystemXiaomiAccountPackageName.getValid(context));
    }

    /**
     * TextUtils.equals tolerates null, so when no valid system package resolves, the result is
     * false because the caller's own package name is not null.
     */
    public static boolean isSystemXiaomiAccountApp(Context context) {
        return TextUtils.equals(
                context.getPackageName(),
                SystemXiaomiAccountPackageName.getValid(context));
    }

    /**
     * Drop the existing instance and create it again.
     * @param context the caller context
     * @return an instance of XiaomiAccountManager
     */
    public static synchronized XiaomiAccountManager reget(Context context) {
        // Re-entering the synchronized get is allowed because the class lock is reentrant;
        // clearing the cache first forces the installation and signature checks to run again, for
        // example after the system account app has been installed or removed.
        AccountLogger.log(TAG, "reget");
        sInstance = null;
        return get(context);
    }

    /**
     * XiaomiAccountManager setup.
     *
     * @param context the caller context
     * @param useSystemXiaomiAccountFirst whether to prefer the system xiaomi account app when installed
     * @return an instance of XiaomiAccountManager
     */
    public static synchronized XiaomiAccountManager setup(Context context,
                                                          boolean useSystemXiaomiAccountFirst) {
        // The context is checked before any static state changes, so a null context leaves an
        // earlier setup untouched.
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        AccountLogger.log(TAG, "setup " + useSystemXiaomiAccountFirst);

        // The null check must come first: comparing a null Boolean to the boolean argument would
        // unbox it and throw NullPointerException. Example: setup(ctx, true) twice returns the
        // same instance, while a following setup(ctx, false) clears it and builds one backed by
        // OwnAppXiaomiAccountManager.
        if (sUseSystemXiaomiAccountFirst != null &&
            sUseSystemXiaomiAccountFirst == useSystemXiaomiAccountFirst) {
            return get(context);
        }

        // The flag is stored before the cache is cleared, so the get below builds with the new
        // preference.
        sUseSystemXiaomiAccountFirst = useSystemXiaomiAccountFirst;
        sInstance = null;
        return get(context);
    }

    @Override
    public boolean addAccountExplicitly(AccountInfo account, Bundle passToken) {
        // account.userId is read for the log message, so a null account throws
        // NullPointerException here before the adapter sees it.
        AccountLogger.log(TAG, "add explicit account=" + account + ", data=" + passToken + ", id=" + account.userId);
        return mXiaomiAccountAdapter.addAccountExplicitly(account, passToken);
    }

    @Override
    public boolean addAccountOrUpdatePassToken(AccountInfo account) {
        AccountLogger.log(TAG, "add/update info " + account);
        return mXiaomiAccountAdapter.addAccountOrUpdatePassToken(account);
    }

    @Override
    public void addOnAccountsUpdatedListener(OnAccountsUpdateListener listener,
                                             Handler handler, boolean updateImmediately) {
        AccountLogger.log(TAG, "add listener=" + listener + ", immediately=" + updateImmediately);
        mXiaomiAccountAdapter.addOnAccountsUpdatedListener(listener, handler, updateImmediately);
    }

    @Override
    public void addXiaomiAccount(String authTokenType,
                                 Bundle addAccountOptions,
                                 AccountManagerCallback<Bundle> callback,
                                 Handler handler) {
        mXiaomiAccountAdapter.addXiaomiAccount(authTokenType, addAccountOptions, callback, handler);
    }

    @Override
    public void clearPassword(Account account) {
        AccountLogger.log(TAG, "clear password");
        mXiaomiAccountAdapter.clearPassword(account);
    }

    @Override
    public AccountManagerFuture<Bundle> confirmCredentials(Account account,
                                                           Bundle options,
                                                           AccountManagerCallback<Bundle> callback,
                                                           Handler handler) {
        return mXiaomiAccountAdapter.confirmCredentials(account, options, callback, handler);
    }

    @Override
    public Intent getAccountHomeActivityIntent() {
        return mXiaomiAccountAdapter.getAccountHomeActivityIntent();
    }

    @Override
    public Intent getAccountLoginActivityIntent(String phoneNumber, Bundle wechatInfo,
                                                Parcelable callback) {
        return mXiaomiAccountAdapter.getAccountLoginActivityIntent(phoneNumber, wechatInfo, callback);
    }

    @Override
    public Intent getAccountNotificationActivityIntent(String title, String content,
                                                       Bundle options, Parcelable callback) {
        return mXiaomiAccountAdapter.getAccountNotificationActivityIntent(title, content, options, callback);
    }

    @Override
    public int getAccountVisibility(Account account, String packageName) {
        return mXiaomiAccountAdapter.getAccountVisibility(account, packageName);
    }

    @Override
    public Intent getConfirmCredentialActivityIntent(Bundle options, Parcelable callback) {
        return mXiaomiAccountAdapter.getConfirmCredentialActivityIntent(options, callback);
    }

    /**
     * Served by LocalFeaturesImpl from the kept application context, independent of which adapter
     * was chosen.
     */
    public MiLocalFeaturesManager getLocalFeatures() {
        // not part of IXiaomiAccountManager
        return LocalFeaturesImpl.get(mContext);
    }

    @Override
    public String getPassToken(Account account) {
        return mXiaomiAccountAdapter.getPassToken(account);
    }

    @Override
    public String getPassword(Account account) {
        return mXiaomiAccountAdapter.getPassword(account);
    }

    @Override
    public Intent getQRCodeAuthActivityIntent(String channel) {
        return mXiaomiAccountAdapter.getQRCodeAuthActivityIntent(channel);
    }

    @Override
    public ServiceTokenFuture getServiceToken(Account account, String serviceId,
                                              Bundle options) {
        AccountLogger.log(TAG, "get service token for " + serviceId);
        return mXiaomiAccountAdapter.getServiceToken(account, serviceId, options);
    }

    @Override
    public XiaomiAccountManagerFuture<XiaomiUserCoreInfo> getUserInfo(
            XiaomiAccountManagerCallback<XiaomiUserCoreInfo> callback, Handler handler) {
        return mXiaomiAccountAdapter.getUserInfo(callback, handler);
    }

    @Override
    public String getUserData(Account account, String key) {
        return mXiaomiAccountAdapter.getUserData(account, key);
    }

    @Override
    public void setUserData(Account account, String key, String value) {
        AccountLogger.log(TAG, "set user data k=" + key + ", v=" + value);
        mXiaomiAccountAdapter.setUserData(account, key, value);
    }

    @Override
    public Map<String, String> getUserData(Account account, Set<String> keys) {
        return mXiaomiAccountAdapter.getUserData(account, keys);
    }

    @Override
    public void setUserData(Account account, Map<String, String> values) {
        mXiaomiAccountAdapter.setUserData(account, values);
    }

    /**
     * True for every adapter except the app's own store, so both signature cases and the
     * in-system-app case count as system; always false when setup was given false.
     */
    public boolean isSystemAccount() {
        return !(mXiaomiAccountAdapter instanceof OwnAppXiaomiAccountManager);
    }

    @Override
    public Account getXiaomiAccount() {
        return mXiaomiAccountAdapter.getXiaomiAccount();
    }

    @Override
    public void handleAccountAuthenticatorResponse(Parcelable response, Bundle result) {
        mXiaomiAccountAdapter.handleAccountAuthenticatorResponse(response, result);
    }

    @Override
    public boolean hasSetPassword(Account account, String processName) {
        return mXiaomiAccountAdapter.hasSetPassword(account, processName);
    }

    @Override
    public ServiceTokenFuture invalidateServiceToken(ServiceTokenResult token) {
        AccountLogger.log(TAG, "invalidate service token " + token);
        return mXiaomiAccountAdapter.invalidateServiceToken(token);
    }

    @Override
    public XiaomiAccountManagerFuture<XmAccountVisibility> makeAccountVisible(
            XiaomiAccountManagerCallback<XmAccountVisibility> callback, Handler handler) {
        AccountLogger.log(TAG, "make account visible");
        return mXiaomiAccountAdapter.makeAccountVisible(callback, handler);
    }

    @Override
    public ServiceTokenResult peekServiceToken(Account account, String sid,
                                               Bundle options) {
        // Logged after the call so the message shows the result the adapter returned, which may be
        // whatever the adapter uses to mean no cached token.
        ServiceTokenResult ret = mXiaomiAccountAdapter.peekServiceToken(account, sid, options);
        AccountLogger.log(TAG, "peek service token " + ret);
        return ret;
    }

    @Override
    public ServiceTokenFuture refreshServiceToken(Account account, String sid,
                                                  ServiceTokenResult st, Bundle options) {
        AccountLogger.log(TAG, "refresh service token for " + sid + ", token=" + st);
        return mXiaomiAccountAdapter.refreshServiceToken(account, sid, st, options);
    }

    @Override
    public void removeOnAccountsUpdatedListener(OnAccountsUpdateListener listener) {
        AccountLogger.log(TAG, "remove listener=" + listener);
        mXiaomiAccountAdapter.removeOnAccountsUpdatedListener(listener);
    }

    @Override
    public XiaomiAccountManagerFuture<Bundle> removeXiaomiAccount(
            XiaomiAccountManagerCallback<Bundle> callback, Handler handler) {
        return mXiaomiAccountAdapter.removeXiaomiAccount(callback, handler);
    }

    @Override
    public void sendAccountUpdateBroadcast(Account account, UpdateType updateType) {
        // updateType.name() is called for logging, so a null updateType throws
        // NullPointerException before delegation.
        AccountLogger.log(TAG, "send update broadcast " + updateType.name());
        mXiaomiAccountAdapter.sendAccountUpdateBroadcast(account, updateType);
    }

    @Override
    public boolean setAccountVisibility(Account account, String packageName, int visibility) {
        AccountLogger.log(TAG, "set visibility " + visibility + " from " + packageName);
        return mXiaomiAccountAdapter.setAccountVisibility(account, packageName, visibility);
    }

    @Override
    public void setPassword(Account account, String password) {
        // The password is logged only through AccountLogger's masking helper; account.name is read
        // here, so a null account fails before the adapter is called.
        AccountLogger.log(TAG, "set password=" + AccountLogger.getMaskedPrivacyData(password) + " for " + account.name);
        mXiaomiAccountAdapter.setPassword(account, password);
    }

    @Override
    public void setServiceToken(Account account, String sid, ServiceTokenResult st) {
        AccountLogger.log(TAG, "set service token for " + sid + ", token=" + st);
        mXiaomiAccountAdapter.setServiceToken(account, sid, st);
    }

    @Override
    public void updateAccountInfo(Account account, AccountInfo accountInfo) {
        AccountLogger.log(TAG, "update info " + accountInfo);
        // Each remaining override follows the same pattern: log where useful, then pass the
        // arguments unchanged to the adapter chosen in the constructor.
        mXiaomiAccountAdapter.updateAccountInfo(account, accountInfo);
    }

    @Override
    public void updatePassToken(Account account, AccountInfo accountInfo) {
        AccountLogger.log(TAG, "update pass token " + accountInfo);
        // Unlike updateAccountInfo, which carries general account information, this call is routed
        // to the adapter's pass-token update for the given account.
        mXiaomiAccountAdapter.updatePassToken(account, accountInfo);
    }
}
