// Stand-in for the vendor account SDK's record of who holds a phone number: registered or not, and what may be shown of the user.
package com.xiaomi.accountsdk.account.data;

import android.os.Parcel;
import android.os.Parcelable;

public class RegisterUserInfo implements Parcelable {
    public final boolean registered;
    public final String phone;
    public final String userName;
    public final String maskedUserId;
    public final String avatarAddress;

    public RegisterUserInfo(boolean registered, String phone, String userName, String maskedUserId, String avatarAddress) {
        this.registered = registered;
        this.phone = phone;
        this.userName = userName;
        this.maskedUserId = maskedUserId;
        this.avatarAddress = avatarAddress;
    }

    @Override public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(registered ? 1 : 0);
        dest.writeString(phone);
        dest.writeString(userName);
        dest.writeString(maskedUserId);
        dest.writeString(avatarAddress);
    }

    public static final Creator<RegisterUserInfo> CREATOR = new Creator<RegisterUserInfo>() {
        public RegisterUserInfo createFromParcel(Parcel in) {
            return new RegisterUserInfo(in.readInt() == 1, in.readString(), in.readString(), in.readString(), in.readString());
        }

        public RegisterUserInfo[] newArray(int size) { return new RegisterUserInfo[size]; }
    };
}
