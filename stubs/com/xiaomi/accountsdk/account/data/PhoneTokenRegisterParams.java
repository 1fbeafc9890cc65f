// Stand-in for the vendor account SDK's phone registration request: the verified phone, its ticket, the service and the password.
package com.xiaomi.accountsdk.account.data;

import android.os.Parcel;
import android.os.Parcelable;

public class PhoneTokenRegisterParams implements Parcelable {
    public final String phone;
    public final String ticket;
    public final String sid;
    public final String password;

    private PhoneTokenRegisterParams(Builder b) {
        phone = b.phone;
        ticket = b.ticket;
        sid = b.sid;
        password = b.password;
    }

    public static Builder copyFrom(PhoneTokenRegisterParams p) {
        return new Builder().phone(p.phone).ticket(p.ticket).sid(p.sid).password(p.password);
    }

    public static class Builder {
        private String phone, ticket, sid, password;

        public Builder phone(String v) { phone = v; return this; }
        public Builder ticket(String v) { ticket = v; return this; }
        public Builder sid(String v) { sid = v; return this; }
        public Builder password(String v) { password = v; return this; }
        public PhoneTokenRegisterParams build() { return new PhoneTokenRegisterParams(this); }
    }

    @Override public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phone);
        dest.writeString(ticket);
        dest.writeString(sid);
        dest.writeString(password);
    }

    public static final Creator<PhoneTokenRegisterParams> CREATOR = new Creator<PhoneTokenRegisterParams>() {
        public PhoneTokenRegisterParams createFromParcel(Parcel in) {
            return new Builder().phone(in.readString()).ticket(in.readString()).sid(in.readString()).password(in.readString()).build();
        }

        public PhoneTokenRegisterParams[] newArray(int size) { return new PhoneTokenRegisterParams[size]; }
    };
}
