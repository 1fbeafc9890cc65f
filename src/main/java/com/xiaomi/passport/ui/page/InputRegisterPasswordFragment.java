/*
 * Android fragment page where a user registering by phone sets and confirms a password before the
 * account is created. newInstance packs the phone-token register params and a one-step-login flag
 * into the arguments, and onCreate reads them back. onCreateView wires two password inputs, an
 * error line and a confirm button. A confirm click runs checkPassword, then onRegisterByPhone
 * starts PhoneLoginController.register with an inner callback. Each callback outcome records a
 * stat and either finishes with the login result or reports the failure; onDestroyView cancels any
 * pending task.
 */
package com.xiaomi.passport.ui.page;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.xiaomi.account.passportsdk.account_sso.R;
import com.xiaomi.accountsdk.account.data.AccountInfo;
import com.xiaomi.accountsdk.account.data.PhoneTokenRegisterParams;
import com.xiaomi.accountsdk.account.serverpassthrougherror.data.PassThroughErrorInfo;
import com.xiaomi.accountsdk.utils.AccountLogger;
import com.xiaomi.passport.callback.RegisterPhoneUserInfoCallback;
import com.xiaomi.passport.ui.internal.util.SysHelper;
import com.xiaomi.passport.ui.utils.LoginAndRegisterController;
import com.xiaomi.passport.ui.utils.LoginFailedReasonHolder;
import com.xiaomi.passport.ui.view.EditTextGroupView;
import com.xiaomi.passport.uicontroller.PhoneLoginController;
import com.xiaomi.passport.uicontroller.SimpleFutureTask;

/**
 * Relies on inherited members such as mLoginLoadingDialog, mSid, mLoginUIAction, setPwdStat and
 * statClick, and acts as the click listener for its own confirm button.
 */
public class InputRegisterPasswordFragment extends BaseLoginFragment implements View.OnClickListener {
    private static final String TAG = "InputRegisterPasswordFragment";

    /**
     * Written by newInstance and read in onCreate; both sides must use the same key or the params
     * arrive as null.
     */
    private static final String KEY_PHONE_REGISTER_PARAMS = "activator_phone_register_params";

    /**
     * Read in onCreate with a default of false, so a missing flag means the normal token-expired
     * handling.
     */
    private static final String KEY_IS_ONE_STEP_LOGIN = "is_one_step_login";

    private EditTextGroupView mPasswordView;

    private EditTextGroupView mConfirmPasswordView;

    private TextView mPasswordInvalidPromptMsg;

    private Button mConfirmBtn;

    /**
     * Base request read from the arguments; each attempt builds a new request from it with the
     * typed password added.
     */
    private PhoneTokenRegisterParams mPhoneTokenRegisterParams;

    /**
     * Pending registration, kept so onDestroyView can cancel it.
     */
    private SimpleFutureTask<AccountInfo> mRegisterFutureTask;

    private RegisterPhoneUserInfoCallback mRegisterPhoneUserInfoCallback;

    /**
     * Chooses which branch onTokenExpired takes.
     */
    private boolean mIsOneStepLogin;

    @Override
    public String getLoginTypeStatName() {
        return "注册设置密码";
    }

    @Override
    public StatParams getStatParams() {
        return new StatParams("注册设置密码页面", null);
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button starts registration; clicks from any other view are ignored.
        if (v == mConfirmBtn) {
            // On a failed check the error text stays on screen and no request is sent.
            if (checkPassword()) {
                statClick(R.string.passport_stat_tip_register_set_pwd_click_finish);
                onRegisterByPhone(mPasswordView.getInputText());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            mPhoneTokenRegisterParams = args.getParcelable(KEY_PHONE_REGISTER_PARAMS);
            mIsOneStepLogin = args.getBoolean(KEY_IS_ONE_STEP_LOGIN, false);
        }

        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(R.string.passport_set_password_title);
                actionBar.show();
            }
        }

        // The callback is tied to this fragment's lifecycle. On back it records stats, then
        // disables itself and re-dispatches back so the next handler performs the real navigation;
        // without disabling, the re-dispatch would reach this callback again.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                setPwdStat("click", getString(R.string.passport_stat_tip_register_set_pwd_click_back), null);
                statClick(R.string.passport_stat_tip_register_set_pwd_click_back);
                if (isEnabled()) {
                    setEnabled(false);
                    requireActivity().onBackPressed();
                }
            }
        });

        // The page-view stat is recorded on each onCreate, including re-creation.
        setPwdStat("view", getString(R.string.passport_stat_tip_register_set_pwd), null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.passport_register_set_password, container, false);
        mPasswordView = v.findViewById(R.id.password_layout);
        // Both fields get the same watcher, so editing either one clears a shown error.
        addPasswordTextListener(mPasswordView);
        mConfirmPasswordView = v.findViewById(R.id.confirm_password_layout);
        addPasswordTextListener(mConfirmPasswordView);
        mPasswordInvalidPromptMsg = v.findViewById(R.id.password_invalid_prompt);
        mConfirmBtn = v.findViewById(R.id.btn_password_confirm);
        mConfirmBtn.setOnClickListener(this);

        // password length bounds shown in the rules notice: min 8, max 16
        TextView passwordRulesView = v.findViewById(R.id.password_rules);
        // The two numbers only fill the notice placeholders; the real validation happens in
        // SysHelper.checkPassword.
        passwordRulesView.setText(
                String.format(getResources().getString(R.string.passport_password_req_notice),
                        8, 16));
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cancelling with interrupt stops the pending registration when the view goes away, and
        // nulling it lets a later view start fresh.
        if (mRegisterFutureTask != null) {
            mRegisterFutureTask.cancel(true);
            mRegisterFutureTask = null;
        }

        if (mRegisterPhoneUserInfoCallback != null) {
            mRegisterPhoneUserInfoCallback = null;
        }
    }

    private void addPasswordTextListener(EditTextGroupView passwordView) {
        passwordView.getInputTextView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit clears the previous error; the null check covers a watcher firing when
                // no prompt view was found.
                if (mPasswordInvalidPromptMsg != null) {
                    mPasswordInvalidPromptMsg.setText("");
                }
            }
        });
    }

    private void onRegisterByPhone(String password) {
        // The dialog is dismissed in the failure, success and server-error callbacks. For an
        // expired token it is dismissed only in the one-step branch, through onRegisterFailed.
        mLoginLoadingDialog.show(R.string.passport_dialog_doing_register);

        // The request is the stored base params plus the password just typed.
        PhoneTokenRegisterParams phoneTokenRegisterParams = PhoneTokenRegisterParams
                .copyFrom(mPhoneTokenRegisterParams)
                .password(password)
                .build();

        PhoneLoginController phoneLoginController = new PhoneLoginController();
        // A new callback is made for each attempt, bound to the current activity and mSid.
        mRegisterPhoneUserInfoCallback =
                new _RegisterPhoneUserInfoCallback(getActivity(), mSid);
        mRegisterFutureTask =
                phoneLoginController.register(phoneTokenRegisterParams, mRegisterPhoneUserInfoCallback);
    }

    private boolean checkPassword() {
        String password = mPasswordView.getInputText();
        String confirmPwd = mConfirmPasswordView.getInputText();

        // A non-empty message means the password or its confirmation was rejected; null or empty
        // lets registration go ahead.
        String errorMessage = SysHelper.checkPassword(getContext(), password, confirmPwd);
        if (!TextUtils.isEmpty(errorMessage)) {
            AccountLogger.log(TAG, "InputRegisterPasswordFragment>>set password invalid");
            mPasswordInvalidPromptMsg.setText(errorMessage);
            return false;
        }
        return true;
    }

    /**
     * Inner, non-static class, so it can reach the fragment's dialog, flag, stats and navigation.
     */
    public class _RegisterPhoneUserInfoCallback extends RegisterPhoneUserInfoCallback {

        public _RegisterPhoneUserInfoCallback(Context context, String sid) {
            super(context, sid);
        }

        @Override
        public void onRegisterFailed(String msg) {
            // If the activity is gone, nothing is recorded or shown.
            if (!isActivityAlive()) {
                return;
            }
            // The last stat argument is 0 for failure here and 1 for success in onRegisterSuccess.
            setPwdStat("click", getString(R.string.passport_stat_tip_register_set_pwd_click_finish), 0);

            // Keeps the failure reason in LoginFailedReasonHolder before the toast shows it.
            LoginFailedReasonHolder.set(msg);
            mLoginLoadingDialog.dismiss();
            showToast(msg);
        }

        @Override
        public void onRegisterSuccess(AccountInfo accountInfo) {
            if (!isActivityAlive()) {
                return;
            }
            setPwdStat("click", getString(R.string.passport_stat_tip_register_set_pwd_click_finish), 1);

            mLoginLoadingDialog.dismiss();
            // The pass token is stored before finishing, so the result is delivered after the
            // token is saved.
            LoginAndRegisterController.storePassToken(getActivity(), accountInfo);
            LoginAndRegisterController.finishWithLoginResult(getActivity(), accountInfo, mLoginAgreementAndPrivacy);
        }

        @Override
        public void onServerError(PhoneLoginController.ErrorCode errorCode, PassThroughErrorInfo errInfo) {
            if (!isActivityAlive()) {
                return;
            }
            setPwdStat("click", getString(R.string.passport_stat_tip_register_set_pwd_click_finish), 0);

            // Records both the server's tip and a message derived from the error code, then lets
            // the base class do its default server-error handling.
            LoginFailedReasonHolder.set(errInfo.getTips(), LoginAndRegisterController.convertErrorCodeToMessage(context, errorCode));
            mLoginLoadingDialog.dismiss();

            super.onServerError(errorCode, errInfo);
        }

        @Override
        public void onTokenExpired() {
            // In one-step login the token cannot be renewed here, so the attempt is reported as
            // failed (toast, dialog dismissed) and the flow jumps back to phone-number input;
            // otherwise the base class handles expiry.
            if (mIsOneStepLogin) {
                this.onRegisterFailed(context.getString(R.string.passport_request_error_invalid_token));
                mLoginUIAction.gotoFragment(LoginFragmentType.INPUT_PHONE_NUMBER, null, true, false);
            } else {
                setPwdStat("click", getString(R.string.passport_stat_tip_register_set_pwd_click_finish), 0);
                super.onTokenExpired();
            }
        }

    }

    /**
     * The extra bundle is copied first, so the two keys put afterwards win. For example, a bundle
     * already holding is_one_step_login=true with isOneStepLogin=false ends with false.
     */
    public static InputRegisterPasswordFragment newInstance(PhoneTokenRegisterParams phoneTokenRegisterParams, Bundle bundle, boolean isOneStepLogin) {
        InputRegisterPasswordFragment registerPasswordFragment = new InputRegisterPasswordFragment();
        Bundle args = new Bundle();
        if (bundle != null) {
            args.putAll(bundle);
        }
        args.putParcelable(KEY_PHONE_REGISTER_PARAMS, phoneTokenRegisterParams);
        args.putBoolean(KEY_IS_ONE_STEP_LOGIN, isOneStepLogin);
        registerPasswordFragment.setArguments(args);

        return registerPasswordFragment;
    }
}
