// Stand-in for the passport UI SDK's sign-in glue: starts phone sign-in/registration, keeps the account, ends the page with the result.
package com.xiaomi.passport.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.xiaomi.account.passportsdk.account_sso.R;
import com.xiaomi.accountsdk.account.data.AccountInfo;
import com.xiaomi.accountsdk.account.data.PhoneTokenRegisterParams;
import com.xiaomi.accountsdk.account.serverpassthrougherror.data.PassThroughErrorInfo;
import com.xiaomi.passport.accountmanager.XiaomiAccountManager;
import com.xiaomi.passport.callback.LoginPhoneAccountCallback;
import com.xiaomi.passport.callback.RegisterPhoneAccountCallback;
import com.xiaomi.passport.ui.data.PhoneAccount;
import com.xiaomi.passport.ui.view.PassportDialog;
import com.xiaomi.passport.uicontroller.PhoneLoginController;
import com.xiaomi.passport.uicontroller.SimpleFutureTask;

public class LoginAndRegisterController {
    public static SimpleFutureTask<AccountInfo> loginPhoneAccount(Context context, String sid, PhoneAccount account,
            LoginPhoneAccountCallback callback) {
        return new PhoneLoginController().loginByPhone(sid, account.registerUserInfo.phone, account.ticket, callback);
    }

    public static SimpleFutureTask<AccountInfo> registerPhoneAccount(Context context, String sid, PhoneAccount account,
            RegisterPhoneAccountCallback callback) {
        return new PhoneLoginController().register(new PhoneTokenRegisterParams.Builder()
                .phone(account.registerUserInfo.phone).ticket(account.ticket).sid(sid).build(), callback);
    }

    /** Keeps the signed-in account with the account manager. */
    public static void storePassToken(Context context, AccountInfo accountInfo) {
        XiaomiAccountManager.get(context).addAccountOrUpdatePassToken(accountInfo);
    }

    public static void finishWithLoginResult(Activity activity, AccountInfo accountInfo, String agreements) {
        if (activity == null) return;
        activity.setResult(Activity.RESULT_OK, new Intent()
                .putExtra(XiaomiAccountManager.KEY_ACCOUNT_NAME, accountInfo.userId)
                .putExtra(XiaomiAccountManager.KEY_ACCOUNT_TYPE, XiaomiAccountManager.XIAOMI_ACCOUNT_TYPE)
                .putExtra("login_agreement_and_privacy", agreements));
        activity.finish();
    }

    public static String convertErrorCodeToMessage(Context context, PhoneLoginController.ErrorCode code) {
        switch (code) {
            case ERROR_NETWORK: return context.getString(R.string.passport_error_network);
            case ERROR_INVALID_TOKEN: return context.getString(R.string.passport_request_error_invalid_token);
            default: return context.getString(R.string.passport_error_server);
        }
    }

    /** The server's own tips in a dialog when it sent some, else the error's plain message. */
    public static void showServerError(Context context, PhoneLoginController.ErrorCode code, PassThroughErrorInfo info) {
        PassportDialog dialog = info == null ? null : PassportDialog.create(context, info);
        if (dialog != null) {
            dialog.show();
        } else {
            AccountToast.showToastMessage(context, convertErrorCodeToMessage(context, code));
        }
    }
}
