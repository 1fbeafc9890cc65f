// Stand-in for the passport UI SDK's phone account: a SIM's number with its sign-in ticket and who holds it at the passport.
package com.xiaomi.passport.ui.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.xiaomi.accountsdk.account.data.RegisterUserInfo;

public class PhoneAccount implements Parcelable {
    public final String ticket;
    public final RegisterUserInfo registerUserInfo;

    public PhoneAccount(String ticket, RegisterUserInfo registerUserInfo) {
        this.ticket = ticket;
        this.registerUserInfo = registerUserInfo;
    }

    /** A registered number signs in; any other is registered. */
    public boolean canLogin() {
        return registerUserInfo.registered;
    }

    public boolean canShowUserAvatar() {
        return canLogin() && !TextUtils.isEmpty(registerUserInfo.avatarAddress);
    }

    public boolean canShowUserName() {
        return canLogin();
    }

    @Override public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ticket);
        registerUserInfo.writeToParcel(dest, flags);
    }

    public static final Creator<PhoneAccount> CREATOR = new Creator<PhoneAccount>() {
        public PhoneAccount createFromParcel(Parcel in) {
            return new PhoneAccount(in.readString(), RegisterUserInfo.CREATOR.createFromParcel(in));
        }

        public PhoneAccount[] newArray(int size) { return new PhoneAccount[size]; }
    };
}
