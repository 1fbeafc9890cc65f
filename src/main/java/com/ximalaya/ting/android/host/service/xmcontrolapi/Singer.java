/*
 * Carries a singer's numeric id and name across an Android Parcel: writeToParcel writes the id and
 * then the name, and CREATOR builds an empty Singer and fills it through readFromParcel, which
 * reads them back in that same order.
 */
package com.ximalaya.ting.android.host.service.xmcontrolapi;

import android.os.Parcel;
import android.os.Parcelable;

public class Singer implements Parcelable {
    public static final Creator<Singer> CREATOR = new Creator<Singer> () {
        @Override
        public Singer createFromParcel(Parcel source) {
            Singer singer = new Singer();
            singer.readFromParcel(source);
            return singer;
        }

        @Override
        public Singer[] newArray(int size) {
            return new Singer[size];
        }
    };
    public long singerId;
    public String name;

    public long getSingerId() {
        return singerId;
    }

    public String getName() {
        return name;
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them; reordering either side
     * misaligns every later read.
     */
    public void readFromParcel(Parcel source) {
        singerId = source.readLong();
        name = source.readString();
    }

    public void setSingerId(long singerId) {
        this.singerId = singerId;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(singerId);
        dest.writeString(name);
    }
}
