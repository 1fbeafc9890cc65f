/*
 * Defines the data objects and integer code sets shared by both sides of a music API contract.
 * Album, Singer, Song and FolderInfo are mutable holders whose fields stay at Java defaults (null,
 * 0, false) until a setter runs. Song points to one Album and one Singer, and NewMixSearchResult
 * bundles lists of albums, folders and songs. MediaInfo is the only Parcelable type, so it is the
 * only one here that can cross a Parcel boundary. The nested interfaces and FolderType hold plain
 * int codes rather than enums, so no method here checks that a stored code is one of them.
 */
package com.tencent.qqmusic.third.api.contract;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public interface Data {

    /**
     * Interface fields are implicitly public static final, so these three values, 0, 1 and 2, are
     * compile-time constants.
     */
    int FIRST_VALUE = 0;
    int SECOND_VALUE = 1;
    int THIRD_VALUE = 2;

    /**
     * Carries both a numeric id and a string mid; nothing keeps the two in step, so a caller may
     * fill either one alone.
     */
    class Album {
        private String coverUri;
        private long id;
        private String mid;
        private String title;

        public String getCoverUri() {
            return coverUri;
        }

        public long getId() {
            return id;
        }

        public String getMid() {
            return mid;
        }

        public String getTitle() {
            return title;
        }

        public void setCoverUri(String coverUri) {
            this.coverUri = coverUri;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * type is an unchecked int; FolderType lists codes that fit it, but any int is accepted.
     */
    class FolderInfo {
        private String id;
        private String mainTitle;
        private String picUrl;
        private boolean isSongFolder;
        private String subTitle;
        private int type;

        public String getId() {
            return id;
        }

        public String getMainTitle() {
            return mainTitle;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public boolean isSongFolder() {
            return isSongFolder;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public int getType() {
            return type;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMainTitle(String mainTitle) {
            this.mainTitle = mainTitle;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        /**
         * The setter drops the "is" prefix, so JavaBean-style tools see the property as
         * songFolder.
         */
        public void setSongFolder(boolean songFolder) {
            isSongFolder = songFolder;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Codes fall into bands: 0 to 6 for directory levels, 100 to 108 for song lists and 201 to 202
     * for the user's own lists. As static final ints they are inlined into callers at compile
     * time, so changing a value means recompiling every caller.
     */
    class FolderType {
        // 主目录下的根目录
        public final static int ROOT = 0;
        // 用户的文件夹
        public final static int MY_FOLDER = 1;
        // 推荐中的排行榜文件夹
        public final static int RANK = 2;
        // 推荐歌单目录
        public final static int RECOMMEND_FOLDER = 3;
        // 推荐中的广播目录
        public final static int RADIO = 4;
        // 我的最爱目录
        public final static int MY_FAV_FOLDER = 5;
        // AI歌单(群歌单)
        public final static int AI_FOLDER = 6;

        // 本地歌曲
        public final static int LOCAL_SONG_LIST = 100;
        // 用户的文件夹
        public final static int MY_FOLDER_SONG_LIST = 101;
        // 排行榜下的所有歌单(包括最新，最热)
        public final static int RANK_SONG_LIST = 102;
        // 推荐歌单下的所有歌单
        public final static int RECOMMEND_FOLDER_SONG_LIST = 103;
        // FM-我的私人电台
        public final static int PERSONAL_RADIO_FOLDER_SONG_LIST = 104;
        // FM-歌曲单曲电台
        public final static int PLAYLIST_FOLDER_SONG_LIST = 105;
        // 专辑歌单(包括最新，最热)
        public final static int ALBUM_FOLDER_SONG_LIST = 106;
        // fm电台中的下的自定义电台
        public final static int RADIO_SONG_LIST = 107;
        // 近30天最常听
        public final static int DAY30_SONG_LIST = 108;
        // 我喜欢歌单
        public final static int MYFAV_FOLDER_SONG_LIST = 201;
        // 最近播放歌单
        public final static int RECENTPLAY_FOLDER_SONG_LIST = 202;
    }

    /**
     * Plain int codes, so any int can be passed where a login state is expected.
     */
    interface LoginState {
        int NOT_LOGIN = 0;
        int WEAK_LOGIN = 1;
        int STRONG_LOGIN = 2;
    }

    /**
     * Holds three raw ints with no range checks; a default-constructed instance reports 0 for
     * each.
     */
    class MediaInfo implements Parcelable {
        /**
         * Android looks up a public static CREATOR field by name to unmarshal the class, so this
         * field must keep its name and modifiers.
         */
        public static final Creator<MediaInfo> CREATOR = new Creator<MediaInfo>() {
            @Override
            public MediaInfo createFromParcel(Parcel in) {
                // Delegates to the Parcel constructor, which must read the fields in the same
                // order writeToParcel wrote them.
                return new MediaInfo(in);
            }

            @Override
            public MediaInfo[] newArray(int size) {
                // Returns an array of nulls that the framework fills in itself.
                return new MediaInfo[size];
            }
        };
        private int sampleRateInHz;
        private int channelConfig;
        private int audioFormat;

        public MediaInfo() {
        }

        /**
         * Reads sample rate, channel config and audio format in that order; if the order drifts
         * from writeToParcel, values shift, so a rate of 44100 would land in channelConfig.
         */
        public MediaInfo(Parcel in) {
            sampleRateInHz = in.readInt();
            channelConfig = in.readInt();
            audioFormat = in.readInt();
        }

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written into the parcel.
            return 0;
        }

        public int getAudioFormat() {
            return audioFormat;
        }

        public int getChannelConfig() {
            return channelConfig;
        }

        public int getSampleRateInHz() {
            return sampleRateInHz;
        }

        public void setAudioFormat(int audioFormat) {
            this.audioFormat = audioFormat;
        }

        public void setChannelConfig(int channelConfig) {
            this.channelConfig = channelConfig;
        }

        public void setSampleRateInHz(int sampleRateInHz) {
            this.sampleRateInHz = sampleRateInHz;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must mirror the Parcel constructor; a new field has to be added to
            // both at the same position.
            dest.writeInt(sampleRateInHz);
            dest.writeInt(channelConfig);
            dest.writeInt(audioFormat);
        }
    }

    /**
     * Each list is kept by reference: setters store the caller's list and getters return that same
     * object, so changes made outside show up here. Any list left unset stays null rather than
     * empty.
     */
    class NewMixSearchResult {
        private List<Album> albums;
        private List<FolderInfo> folders;
        private List<Song> songs;

        public List<Album> getAlbums() {
            return albums;
        }

        public List<FolderInfo> getFolders() {
            return folders;
        }

        public List<Song> getSongs() {
            return songs;
        }

        public void setAlbums(List<Album> albums) {
            this.albums = albums;
        }

        public void setFolders(List<FolderInfo> folders) {
            this.folders = folders;
        }

        public void setSongs(List<Song> songs) {
            this.songs = songs;
        }
    }

    /**
     * Play-mode codes are plain ints, with no check that a value is one of these three.
     */
    interface PlayMode {
        // 列表循环
        int PLAY_MODE_REPEAT_LIST = 0;
        // 单曲循环
        int PLAY_MODE_REPEAT_ONE = 1;
        //随机播放
        int PLAY_MODE_SHUFFLE = 2;
    }

    class Singer {
        private long id;
        private String mid;
        private String title;

        public long getId() {
            return id;
        }

        public String getMid() {
            return mid;
        }

        public String getTitle() {
            return title;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Its id is a String, unlike the long ids of Album and Singer, so the id types differ between
     * these classes. vipState holds a VipState code, but any int is accepted.
     */
    class Song {
        private Album album;
        private boolean isAudition;
        private long duration;
        private String genre;
        private boolean hasCopyRight;
        private String id;
        /**
         * Stored by reference and null until set; callers must handle a null list.
         */
        private List<Integer> labelIdList;
        private String mid;
        private boolean isOrigin;
        private Singer singer;
        private String title;
        private int type;
        private boolean useTry;
        private int vipState;

        public Album getAlbum() {
            return album;
        }

        public long getDuration() {
            return duration;
        }

        public String getGenre() {
            return genre;
        }

        public String getId() {
            return id;
        }

        public List<Integer> getLabelIdList() {
            return labelIdList;
        }

        public String getMid() {
            return mid;
        }

        public Singer getSinger() {
            return singer;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public int getVipState() {
            return vipState;
        }

        public boolean isOrigin() {
            return isOrigin;
        }

        /**
         * A boolean getter named with "has" is not seen as a property by java.beans introspection,
         * which only knows "is" and "get".
         */
        public boolean hasCopyRight() {
            return hasCopyRight;
        }

        public boolean isAudition() {
            return isAudition;
        }

        /**
         * Paired with setUseTry, so bean tools see this as the useTry property.
         */
        public boolean isUseTry() {
            return useTry;
        }

        public void setAlbum(Album album) {
            this.album = album;
        }

        public void setAudition(boolean audition) {
            isAudition = audition;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setGenre(String genre) {
            this.genre = genre;
        }

        public void setHasCopyRight(boolean hasCopyRight) {
            this.hasCopyRight = hasCopyRight;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Keeps the caller's list rather than a copy, so later changes to it show through
         * getLabelIdList.
         */
        public void setLabelIdList(List<Integer> labelIdList) {
            this.labelIdList = labelIdList;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public void setOrigin(boolean origin) {
            isOrigin = origin;
        }

        public void setSinger(Singer singer) {
            this.singer = singer;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUseTry(boolean useTry) {
            this.useTry = useTry;
        }

        public void setVipState(int vipState) {
            this.vipState = vipState;
        }
    }

    /**
     * Song.vipState can take these codes; the field itself is not checked against them.
     */
    interface VipState {
        int NORMAL_SONG = 0;
        int VIP_SONG = 1;
        int SVIP_SONG = 2;
    }

    /**
     * Two-state code held as an int rather than a boolean.
     */
    interface AppForeground {
        int APP_BACKGROUND = 0;
        int APP_FOREGROUND = 1;
    }

    /**
     * The codes are not contiguous: 5 and 6 are not assigned, and the mixed searches start at 100,
     * so the values can't serve as array indexes or be counted in a loop.
     */
    interface SearchType {
        // 搜索歌曲
        int SEARCH_TYPE_SONG = 0;
        // 搜索歌手
        int SEARCH_TYPE_SINGER = 1;
        // 搜索专辑
        int SEARCH_TYPE_ALBUM = 2;
        // 搜索歌单
        int SEARCH_TYPE_FOLDER = 3;
        // 搜索MV
        int SEARCH_TYPE_MV = 4;
        // 搜索歌词
        int SEARCH_TYPE_LYRIC = 7;
        // 搜索用户信息
        int SEARCH_TYPE_USER = 8;
        // 搜索相似歌曲
        int SEARCH_TYPE_SIMILAR_SONG = 9;

        // 综合
        int SEARCH_TYPE_MIX = 100;
        // 综合(新)
        int SEARCH_TYPE_MIX_NEW = 101;

    }


}
