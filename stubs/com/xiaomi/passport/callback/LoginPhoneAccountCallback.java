// Stand-in for the passport UI SDK's phone sign-in callback: routes the controller's outcome to the page's handlers.
package com.xiaomi.passport.callback;

import android.content.Context;

import com.xiaomi.account.passportsdk.account_sso.R;
import com.xiaomi.accountsdk.account.data.AccountInfo;
import com.xiaomi.accountsdk.account.serverpassthrougherror.data.PassThroughErrorInfo;
import com.xiaomi.passport.ui.utils.LoginAndRegisterController;
import com.xiaomi.passport.ui.utils.AccountToast;
import com.xiaomi.passport.uicontroller.PhoneLoginController;

public abstract class LoginPhoneAccountCallback implements PhoneLoginController.Outcome {
    protected final Context context;

    public LoginPhoneAccountCallback(Context context) {
        this.context = context;
    }

    public abstract void onLoginFailed(String errorMessage);

    public abstract void onLoginSuccess(AccountInfo accountInfo);

    public abstract void onNeedNotification(String description, String notificationUrl);

    public void onServerError(PhoneLoginController.ErrorCode errorCode, PassThroughErrorInfo errorInfo) {
        LoginAndRegisterController.showServerError(context, errorCode, errorInfo);
    }

    public void onTicketOrTokenInvalid() {
        AccountToast.showToastMessage(context, context.getString(R.string.passport_request_error_invalid_token));
    }

    public void onTzSignInvalid() {
        AccountToast.showToastMessage(context, context.getString(R.string.passport_request_error_invalid_token));
    }

    @Override
    public void onSuccess(AccountInfo accountInfo) {
        onLoginSuccess(accountInfo);
    }

    @Override
    public void onFailure(PhoneLoginController.Failure failure) {
        switch (failure.code) {
            case ERROR_INVALID_TOKEN: onTicketOrTokenInvalid(); break;
            case ERROR_NEED_NOTIFICATION: onNeedNotification(failure.getMessage(), failure.notificationUrl); break;
            case ERROR_SERVER: onServerError(failure.code, failure.info); break;
            default: onLoginFailed(failure.getMessage());
        }
    }
}
