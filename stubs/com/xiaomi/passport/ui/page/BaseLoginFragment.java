// Stand-in for the passport UI SDK's base sign-in page: host actions, loading dialog, agreement prompt, toasts and stats.
package com.xiaomi.passport.ui.page;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.xiaomi.account.passportsdk.account_sso.R;
import com.xiaomi.accountsdk.account.stat.AccountStatInterface;
import com.xiaomi.passport.ui.utils.AccountToast;
import com.xiaomi.passport.ui.view.PassportDialog;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseLoginFragment extends Fragment {
    public enum LoginFragmentType { INPUT_PHONE_NUMBER }

    /** What the hosting sign-in activity does for its pages. */
    public interface LoginUIAction {
        void gotoFragment(LoginFragmentType type, Bundle args, boolean replaceCurrent, boolean addToBackStack);

        void showSNSLoginFragment(boolean show);
    }

    public static class StatParams {
        public final String pageName;
        public final Map<String, Object> properties;

        public StatParams(String pageName, Map<String, Object> properties) {
            this.pageName = pageName;
            this.properties = properties;
        }
    }

    protected LoginUIAction mLoginUIAction;
    protected PassportDialog mLoginLoadingDialog;
    protected String mSid;
    protected String mLoginAgreementAndPrivacy;
    protected boolean mNeedShowUserAgreement;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof LoginUIAction)) {
            throw new IllegalStateException("the host must implement LoginUIAction");
        }
        mLoginUIAction = (LoginUIAction) context;
        mLoginLoadingDialog = new PassportDialog(context).setLoadingProgressVisible(true);
        Bundle args = getFullArguments();
        mSid = args.getString("service_id", "passportapi");
        mLoginAgreementAndPrivacy = args.getString("login_agreement_and_privacy");
        mNeedShowUserAgreement = args.getBoolean("need_show_user_agreement", true);
    }

    /** The host activity's extras with this page's own arguments on top. */
    protected Bundle getFullArguments() {
        Bundle full = new Bundle();
        Activity activity = getActivity();
        if (activity != null && activity.getIntent().getExtras() != null) full.putAll(activity.getIntent().getExtras());
        if (getArguments() != null) full.putAll(getArguments());
        return full;
    }

    protected boolean isActivityAlive() {
        Activity activity = getActivity();
        return activity != null && isAdded() && !activity.isFinishing() && !activity.isDestroyed();
    }

    protected void showToast(String message) {
        AccountToast.showToastMessage(getContext(), message);
    }

    protected void showAgreementDialog(View.OnClickListener onAgree) {
        new PassportDialog(getContext())
                .setTitle(getString(R.string.passport_agreement_dialog_title))
                .setMessage(getString(R.string.passport_agreement_dialog_message, getAgreements() == null ? "" : getAgreements()))
                .setNegativeButton(getString(android.R.string.cancel), null)
                .setPositiveButton(getString(R.string.passport_agree), onAgree)
                .show();
    }

    public String getAgreements() {
        return mLoginAgreementAndPrivacy;
    }

    public boolean isUserAgreementSelected() {
        return true;
    }

    public void setUserAgreementState(boolean isSelected) {
    }

    public void onCallAgreementConfirm(View.OnClickListener onAgreeClick) {
        onAgreeClick.onClick(getView());
    }

    public String getLoginTypeStatName() {
        return getClass().getSimpleName();
    }

    public StatParams getStatParams() {
        return new StatParams(getClass().getSimpleName(), null);
    }

    protected void statClick(int tipRes) {
        track("click", getString(tipRes), null);
    }

    protected void setPwdStat(String type, String tip, Integer result) {
        track(type, tip, result);
    }

    private void track(String type, String tip, Integer result) {
        AccountStatInterface stat = AccountStatInterface.getInstance();
        if (stat == null) return;
        StatParams params = getStatParams();
        Map<String, Object> properties = params.properties == null ? new HashMap<>() : new HashMap<>(params.properties);
        properties.put("page", params.pageName);
        properties.put("tip", tip);
        if (result != null) properties.put("result", result);
        stat.track(type, properties);
    }
}
