// Stand-in for the passport UI SDK's agreement box: a check box the user ticks to accept the passport's and the app's terms.
package com.xiaomi.passport.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.xiaomi.account.passportsdk.account_sso.R;
import com.xiaomi.passport.ui.data.PhoneAccount;

public class AgreementView extends CheckBox {
    private String mAppAgreement;

    public AgreementView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isUserAgreedProtocol() {
        return isChecked();
    }

    public void setUserAgreementSelected(boolean selected) {
        setChecked(selected);
    }

    public void setLoginAgreementAndPrivacy(String appAgreement) {
        mAppAgreement = appAgreement;
    }

    public String getAppAgreement() {
        return mAppAgreement;
    }

    /** The terms for signing in with these numbers: the passport's, plus the app's own when it has some. */
    public void updateUserAgreement(PhoneAccount[] accounts) {
        String text = getContext().getString(R.string.passport_agreement_hint);
        setText(mAppAgreement == null ? text : text + " " + mAppAgreement);
    }
}
