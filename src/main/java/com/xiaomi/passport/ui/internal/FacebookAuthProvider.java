/*
 * Connects the Facebook SDK login flow to the SNS auth base class. startLogin makes a fresh
 * callback manager, registers this object on it and asks for read permissions. The hosting
 * activity must then pass its result to onActivityResult, which hands it to that manager so the
 * SDK can call onSuccess, onCancel or onError. On success the access token string is stored using
 * the context saved in startLogin.
 */
package com.xiaomi.passport.ui.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.xiaomi.account.passportsdk.account_sso.R;
import com.xiaomi.accountsdk.utils.AccountLogger;
import com.xiaomi.passport.ui.utils.AccountToast;

import java.util.ArrayList;
import java.util.List;

public class FacebookAuthProvider extends SNSAuthProvider implements
        FacebookCallback<LoginResult> {

    private static final String PUBLIC_PROFILE = "public_profile";
    private static final String EMAIL = "email";

    private List<String> mScopes = new ArrayList<>();
    public static final String FACEBOOK_AUTH_TAG = "FacebookAuthProvider";

    /**
     * Set by the latest startLogin; while still null, onActivityResult drops results.
     */
    private CallbackManager sCallbackManager = null;

    private Context context;

    public FacebookAuthProvider() {
        super("facebook");
    }

    @Override
    public String getAppId(Context context) {
        return context.getString(R.string.facebook_application_id);
    }

    @Override
    public int getIconRes() {
        return R.drawable.passport_ic_sns_facebook;
    }


    @Override
    public int getRequestCode() {
        // Before the SDK is initialized the base class code is used, otherwise the SDK's own login
        // request code.
        if (!FacebookSdk.isInitialized()) {
            return super.getRequestCode();
        }
        return CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode();
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (sCallbackManager != null) {
            sCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void startLogin(Activity activity) {
        // The application context is kept because the SDK callbacks may run after the activity is
        // gone.
        context = activity.getApplicationContext();
        sCallbackManager = CallbackManager.Factory.create();
        LoginManager loginManager = LoginManager.getInstance();
        loginManager.registerCallback(sCallbackManager, this);

        // Works on a copy so mScopes stays unchanged; an empty mScopes gives [email,
        // public_profile].
        List<String> scopes = new ArrayList<>(mScopes);
        if (!scopes.contains(EMAIL)) {
            scopes.add(EMAIL);
        }
        if (!scopes.contains(PUBLIC_PROFILE)) {
            scopes.add(PUBLIC_PROFILE);
        }
        loginManager.logInWithReadPermissions(activity, scopes);
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        // Relies on context having been set by startLogin.
        storeSnsToken(context, loginResult.getAccessToken().getToken());
    }

    @Override
    public void onCancel() {
        AccountLogger.log(FACEBOOK_AUTH_TAG, "onCancel");
    }

    @Override
    public void onError(FacebookException e) {
        // A null error shows no toast.
        if (e != null) {
            AccountToast.showToastMessage(context, e.getMessage());
        }
    }
}
