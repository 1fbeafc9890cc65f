// Stand-in for the Ximalaya control API (not served): a track as the app parcels it (id, title, album, announcer).
package com.ximalaya.ting.android.host.service.xmcontrolapi;

import android.os.Parcel;
import android.os.Parcelable;

public class Song implements Parcelable {
    private long id;
    private String title;
    private Album album = new Album();
    private Announcer announcer = new Announcer();

    public Song() {
    }

    protected Song(Parcel in) {
        id = in.readLong();
        title = in.readString();
        album.name = in.readString();
        announcer.name = in.readString();
    }

    /** The track id. */
    public Long c() {
        return id;
    }

    /** The title. */
    public String h() {
        return title;
    }

    public Album b() {
        return album;
    }

    public Announcer g() {
        return announcer;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(album.name);
        dest.writeString(announcer.name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Song> CREATOR = new Creator<Song>() {
        @Override
        public Song createFromParcel(Parcel in) {
            return new Song(in);
        }

        @Override
        public Song[] newArray(int size) {
            return new Song[size];
        }
    };

    public static class Album {
        String name;

        public String f() {
            return name;
        }
    }

    public static class Announcer {
        String name;

        public String c() {
            return name;
        }
    }
}
