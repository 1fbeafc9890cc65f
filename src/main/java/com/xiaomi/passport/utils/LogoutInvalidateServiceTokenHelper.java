/*
 * Keeps a persisted set of service ids and sends them to the server in one logout request.
 * setServiceTokenSid adds an id to the set in a private preference file. logoutAccount posts the
 * given ids joined by commas, authenticating a system account with a "passportapi" service token
 * and a local account with its pass token. When the server answers code 0 it clears the whole
 * stored set and returns true. It also returns true, without any request, when a local account has
 * no pass token.
 */
package com.xiaomi.passport.utils;

import android.accounts.Account;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.xiaomi.accountsdk.account.URLs;
import com.xiaomi.accountsdk.request.AccessDeniedException;
import com.xiaomi.accountsdk.request.AuthenticationFailureException;
import com.xiaomi.accountsdk.request.SimpleRequest;
import com.xiaomi.accountsdk.request.SimpleRequestForAccount;
import com.xiaomi.accountsdk.utils.AccountLogger;
import com.xiaomi.passport.accountmanager.XiaomiAccountManager;
import com.xiaomi.passport.servicetoken.ServiceTokenResult;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class LogoutInvalidateServiceTokenHelper {
    public static final String TAG = "LogoutInvalidateServiceTokenHelper";
    public static final String SP_SERVICE_ID = "sp_service_id";
    public static final String SERVICE_IDS = "serviceIds";

    public static void setServiceTokenSid(Context context, String serviceId) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SP_SERVICE_ID, Context.MODE_PRIVATE).edit();
        // copy, the set returned by SharedPreferences must not be modified
        Set<String> serviceTokenSid = new HashSet<>(getServiceTokenSid(context));
        // Adding an id already present leaves the set unchanged.
        serviceTokenSid.add(serviceId);

        editor.putStringSet(SERVICE_IDS, serviceTokenSid);
        editor.apply();
    }

    public static Set<String> getServiceTokenSid(Context context) {
        // When nothing has been stored, a new empty set is returned.
        HashSet<String> defaultSet = new HashSet<>();
        return context.getSharedPreferences(SP_SERVICE_ID, Context.MODE_PRIVATE)
                .getStringSet(SERVICE_IDS, defaultSet);
    }

    public static boolean logoutAccount(Context context, Set<String> serviceIdSet, boolean isSysAccount) {
        Map<String, String> params = new HashMap<>();
        Map<String, String> cookies = new HashMap<>();
        String url;
        XiaomiAccountManager xiaomiAccountManager = XiaomiAccountManager.get(context);
        Account account = xiaomiAccountManager.getXiaomiAccount();
        // A missing account or an empty or null id set returns false before any token is fetched
        // or request sent.
        if (account == null) {
            AccountLogger.log(TAG, "no xiaomi account.");
            return false;
        }
        if (serviceIdSet == null || serviceIdSet.isEmpty()) {
            AccountLogger.log(TAG, "serviceIdSet is empty");
            return false;
        }
        if (isSysAccount) {
            url = URLs.URL_LOGOUT_SYS_ACCOUNT;
            ServiceTokenResult passportApi = xiaomiAccountManager
                    .getServiceToken(account, "passportapi", null).get();
            if (TextUtils.isEmpty(passportApi.serviceToken)) {
                AccountLogger.log(TAG, "serviceToken is null");
                return false;
            }
            cookies.put("serviceToken", passportApi.serviceToken);
            cookies.put("cUserId", passportApi.cUserId);
            cookies.put("userId", account.name);
            cookies.put("passportapi_ph", passportApi.ph);
            params.put("passportapi_ph", passportApi.ph);
        } else {
            url = URLs.URL_LOGOUT_LOCAL_ACCOUNT;
            String passToken = xiaomiAccountManager.getPassToken(account);
            if (TextUtils.isEmpty(passToken)) {
                // No request is sent here, and the stored ids are left in place.
                return true;
            }
            cookies.put("passToken", passToken);
        }
        // For example, {"a", "b"} becomes "a,b", in the set's iteration order.
        params.put("sids", String.join(",", serviceIdSet));
        params.put("userId", account.name);
        params.put("deviceId", AccountHelper.getHashedDeviceId());
        try {
            SimpleRequest.StringContent content = SimpleRequestForAccount.postAsString(url, params, cookies, true);
            // The result code comes from the JSON body; a body without "code" throws JSONException
            // and ends in false.
            int resultCode = new JSONObject(content.getBody()).getInt("code");
            AccountLogger.log(TAG, "request resultCode: " + resultCode);
            if (resultCode == 0) {
                // Only code 0 clears the stored ids, and it clears all of them, not just the ones
                // in serviceIdSet.
                clearServiceTokenSid(context);
                return true;
            } else {
                return false;
            }
        } catch (IOException | AccessDeniedException | AuthenticationFailureException | JSONException e) {
            // Network, access, authentication and parse failures are logged and fall through to
            // false.
            AccountLogger.log(TAG, "logoutApp error: ", e);
        }
        return false;
    }

    private static void clearServiceTokenSid(Context context) {
        context.getSharedPreferences(SP_SERVICE_ID, Context.MODE_PRIVATE)
                .edit().clear().apply();
    }
}
