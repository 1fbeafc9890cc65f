/*
 * Parcelable holder for a time offset, an index and an untyped extras map, so instances can travel
 * in an Android Parcel. writeToParcel writes timeOffset, index, then extras, and the Parcel
 * constructor reads them back in that same order, which CREATOR relies on to rebuild instances and
 * arrays; both sides must change together.
 */
package com.xiaomi.aivsbluetoothsdk.db;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class TrackPoint implements Parcelable {


    public int timeOffset;
    public int index;

    /**
     * Declared as a raw HashMap while the accessors use HashMap<String, Object>; writeMap can only
     * write values a Parcel supports.
     */
    public HashMap extras;

    public int getTimeOffset() {
        return timeOffset;
    }

    public TrackPoint() {
    }

    public void setTimeOffset(int timeOffset) {
        this.timeOffset = timeOffset;
    }

    public void setExtras(HashMap<String, Object> extras) {
        this.extras = extras;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public HashMap<String, Object> getExtras() {
        return extras;
    }

    public TrackPoint(Parcel in) {
        timeOffset = in.readInt();
        index = in.readInt();
        // Map values are unmarshalled with HashMap's class loader.
        extras = in.readHashMap(HashMap.class.getClassLoader());
    }

    public static final Parcelable.Creator<TrackPoint> CREATOR = new Parcelable.Creator<TrackPoint>() {
        @Override
        public TrackPoint createFromParcel(Parcel in) {
            return new TrackPoint(in);
        }

        @Override
        public TrackPoint[] newArray(int size) {
            return new TrackPoint[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(timeOffset);
        dest.writeInt(index);
        dest.writeMap(extras);
    }
}
