// Stand-in for the passport UI SDK's phone registration (set password) callback: routes the controller's outcome to the page's handlers.
package com.xiaomi.passport.callback;

import android.content.Context;

import com.xiaomi.account.passportsdk.account_sso.R;
import com.xiaomi.accountsdk.account.data.AccountInfo;
import com.xiaomi.accountsdk.account.serverpassthrougherror.data.PassThroughErrorInfo;
import com.xiaomi.passport.ui.utils.AccountToast;
import com.xiaomi.passport.ui.utils.LoginAndRegisterController;
import com.xiaomi.passport.uicontroller.PhoneLoginController;

public abstract class RegisterPhoneUserInfoCallback implements PhoneLoginController.Outcome {
    protected final Context context;
    protected final String sid;

    public RegisterPhoneUserInfoCallback(Context context, String sid) {
        this.context = context;
        this.sid = sid;
    }

    public abstract void onRegisterFailed(String errorMessage);

    public abstract void onRegisterSuccess(AccountInfo accountInfo);

    public void onServerError(PhoneLoginController.ErrorCode errorCode, PassThroughErrorInfo errorInfo) {
        LoginAndRegisterController.showServerError(context, errorCode, errorInfo);
    }

    public void onTokenExpired() {
        AccountToast.showToastMessage(context, context.getString(R.string.passport_request_error_invalid_token));
    }

    @Override
    public void onSuccess(AccountInfo accountInfo) {
        onRegisterSuccess(accountInfo);
    }

    @Override
    public void onFailure(PhoneLoginController.Failure failure) {
        switch (failure.code) {
            case ERROR_INVALID_TOKEN: onTokenExpired(); break;
            case ERROR_SERVER: onServerError(failure.code, failure.info); break;
            default: onRegisterFailed(failure.getMessage());
        }
    }
}
