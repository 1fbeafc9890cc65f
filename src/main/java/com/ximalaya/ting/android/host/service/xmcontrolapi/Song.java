/*
 * Carries a song's id, title, availability flag, cover URL and nested Album and Singer across an
 * Android Parcel. writeToParcel and readFromParcel handle the fields in one fixed order: id,
 * album, singer, title, availability, then cover. The cover's wire form is picked from the shared
 * XmControlProtocol singleton, so writer and reader must see the same protocol setting, or the
 * cover string is read in the wrong form.
 */
package com.ximalaya.ting.android.host.service.xmcontrolapi;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Song implements Parcelable {
    public static final Creator<Song> CREATOR = new Creator<Song> () {
        @Override
        public Song createFromParcel(Parcel source) {
            Song song = new Song();
            song.readFromParcel(source);
            return song;
        }

        @Override
        public Song[] newArray(int size) {
            return new Song[size];
        }
    };
    public String songId;
    public Album album;
    public String coverUrl;
    public boolean available;
    public Singer singer;
    public String title;

    public Album getAlbum() {
        return album;
    }

    public String getSongId() {
        return songId;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public Singer getSinger() {
        return singer;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAvailable() {
        return available;
    }

    public void readFromParcel(Parcel source) {
        songId = source.readString();
        // Each nested object is read with its own class's loader and comes back null if null was
        // written.
        album = source.readParcelable(Album.class.getClassLoader());
        singer = source.readParcelable(Singer.class.getClassLoader());
        title = source.readString();
        // Only the value 1 means available; any other int reads as false.
        available = source.readInt() == 1;
        // The cover is sent either as a plain URL or wrapped in a JSON object, depending on the protocol in use
        if (XmControlProtocol.getInstance().usesPlainCover()) {
            // Plain mode keeps the string as-is; if neither mode is active, no cover string is
            // read and coverUrl stays unset.
            this.coverUrl = source.readString();
        } else if (XmControlProtocol.getInstance().usesJsonCover()) {
            String songCoverStr = source.readString();
            try {
                JSONObject coverObj = new JSONObject(songCoverStr);
                // optString gives an empty string when largeCover is absent, so coverUrl becomes
                // "" rather than null.
                this.coverUrl = coverObj.optString("largeCover");
            } catch (Exception e) {
                // A malformed or null string is only logged, leaving coverUrl at its previous
                // value.
                e.printStackTrace();
            }
        }
    }

    public void setAlbum(Album album) {
        this.album = album;
    }

    public void setSongId(String songId) {
        this.songId = songId;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setSinger(Singer singer) {
        this.singer = singer;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Only id and title are shown; album, singer and cover are left out.
        return "Song{"
                + "id='" + songId + '\''
                + ", title='" + title + '\''
                + '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(songId);
        dest.writeParcelable(album, flags);
        dest.writeParcelable(singer, flags);
        dest.writeString(title);
        // Written as 1 or 0 to match the readInt() == 1 check on the reading side.
        dest.writeInt(available ? 1 : 0);
        // Must take the same branch as readFromParcel; with neither mode active, no cover is
        // written.
        if (XmControlProtocol.getInstance().usesPlainCover()) {
            dest.writeString(coverUrl);
        } else if (XmControlProtocol.getInstance().usesJsonCover()) {
            JSONObject coverObj = new JSONObject();
            try {
                // A null coverUrl removes the key, so this writes "{}" and the reader's optString
                // then yields "".
                coverObj.put("largeCover", coverUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
            dest.writeString(coverObj.toString());
        }
    }
}
