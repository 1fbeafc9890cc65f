/*
 * Holds a country code and a phone number in two final fields and carries them across an Android
 * Parcel. writeToParcel writes the int and then the string. The Parcel constructor reads them back
 * in that same order, and CREATOR uses that constructor to rebuild instances.
 */
package com.xiaomi.phonenum.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The immutable class that contains phone number (with country code stored as integer) without
 * encryption
 */
public class PlainPhoneNumber implements Parcelable {

    public final int countryCode;

    public final String number;

    public PlainPhoneNumber(int countryCode, String number) {
        this.countryCode = countryCode;
        this.number = number;
    }

    /**
     * Reads the fields in the order writeToParcel wrote them. Reordering either side would misread
     * the parcel.
     */
    public PlainPhoneNumber(Parcel in) {
        countryCode = in.readInt();
        number = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special objects are written, so no content flags are
        // reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(countryCode);
        dest.writeString(number);
    }

    /**
     * Parcelable needs this to unparcel instances. It hands each Parcel to the Parcel constructor.
     */
    public static final Creator<PlainPhoneNumber> CREATOR = new Creator<PlainPhoneNumber>() {
        @Override
        public PlainPhoneNumber createFromParcel(Parcel in) {
            return new PlainPhoneNumber(in);
        }

        @Override
        public PlainPhoneNumber[] newArray(int size) {
            return new PlainPhoneNumber[size];
        }
    };

}
