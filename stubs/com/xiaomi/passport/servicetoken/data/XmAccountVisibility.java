// Stand-in for the vendor account SDK's account-visibility result.
package com.xiaomi.passport.servicetoken.data;

import android.accounts.Account;

public class XmAccountVisibility {
    public enum ErrorCode { ERROR_NONE, ERROR_NO_PERMISSION, ERROR_NOT_SUPPORT, ERROR_PRE_ANDROID_O, ERROR_NO_ACCOUNT }

    public final ErrorCode errorCode;
    public final String errorMsg;
    public final Account account;
    public final boolean visible;

    private XmAccountVisibility(Builder b) {
        errorCode = b.errorCode;
        errorMsg = b.errorMsg;
        account = b.account;
        visible = b.visible;
    }

    public static class Builder {
        private final ErrorCode errorCode;
        private final String errorMsg;
        private Account account;
        private boolean visible;

        public Builder(ErrorCode errorCode, String errorMsg) {
            this.errorCode = errorCode;
            this.errorMsg = errorMsg;
        }

        public Builder account(Account account) {
            this.account = account;
            this.visible = account != null;
            return this;
        }

        public XmAccountVisibility build() {
            return new XmAccountVisibility(this);
        }
    }
}
