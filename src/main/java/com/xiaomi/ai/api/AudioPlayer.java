/*
 * Declares the AudioPlayer message payloads: Play and PlayApp instructions that carry lists of
 * audio items, three favorites instructions, and playback contexts. An AudioItemV1 pairs an audio
 * id with an AudioStream holding a URL, and PlayApp adds an AppInfo with a package name.
 * PlaybackState reports status, volume, channel, play mode and third-party track metadata, and
 * PlaybackStateList groups several states into one context. List fields start empty and Optional
 * fields start as Optional.empty(), while other objects stay null until set.
 */
package com.xiaomi.ai.api;

import java.util.List;
import com.xiaomi.common.Optional;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.ContextPayload;
import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.xiaomi.ai.api.common.OpenPayload;

/**
 * Audio playback. Only the types that other messages name: their properties are kept as read, and enum values
 * unknown here read as UNKNOWN.
 */
public class AudioPlayer {

    /**
     * Declares no members of its own; what it carries comes from OpenPayload.
     */
    public static class Stream extends OpenPayload {
    }

    /**
     * UNKNOWN is its only constant, so with Jackson's default-value feature any name read into it
     * becomes UNKNOWN.
     */
    public enum PlayBehavior {
        @JsonEnumDefaultValue
        UNKNOWN
    }

    @NamespaceName(name = "Play", namespace = "AudioPlayer")
    public static class Play implements InstructionPayload {
        /**
         * Starts empty, so getAudioItems returns null only if setAudioItems(null) was called;
         * items keep the order of the list.
         */
        private List<AudioItemV1> audioItems = new java.util.ArrayList<>();

        public Play() {
        }

        public List<AudioItemV1> getAudioItems() {
            return audioItems;
        }

        public void setAudioItems(List<AudioItemV1> audioItems) {
            this.audioItems = audioItems;
        }
    }
    @NamespaceName(name = "PlayApp", namespace = "AudioPlayer")
    public static class PlayApp implements InstructionPayload {
        /**
         * Null until setApp is called; AppInfo holds only a package name.
         */
        private AppInfo app;
        private List<AudioItemV1> audioItems = new java.util.ArrayList<>();

        public PlayApp() {
        }

        public AppInfo getApp() {
            return app;
        }

        public void setApp(AppInfo app) {
            this.app = app;
        }

        public List<AudioItemV1> getAudioItems() {
            return audioItems;
        }

        public void setAudioItems(List<AudioItemV1> audioItems) {
            this.audioItems = audioItems;
        }
    }
    public static class AppInfo {
        private String pkgName;

        public AppInfo() {
        }

        public String getPkgName() {
            return pkgName;
        }

        public void setPkgName(String pkgName) {
            this.pkgName = pkgName;
        }
    }
    public static class AudioItemV1 {
        private String audioId;
        /**
         * Null until set, so reading a URL as getStream().getUrl() needs a null check on the
         * stream first.
         */
        private AudioStream stream;

        public AudioItemV1() {
        }

        public String getAudioId() {
            return audioId;
        }

        public void setAudioId(String audioId) {
            this.audioId = audioId;
        }

        public AudioStream getStream() {
            return stream;
        }

        public void setStream(AudioStream stream) {
            this.stream = stream;
        }
    }
    public static class AudioStream {
        private String url;

        public AudioStream() {
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
    /**
     * PlayFavorites, AddToFavorites and CancelFromFavorites have the same two fields and differ
     * only in the message name on their annotation.
     */
    @NamespaceName(name = "PlayFavorites", namespace = "AudioPlayer")
    public static class PlayFavorites implements InstructionPayload {
        private Optional<String> appName = Optional.empty();
        /**
         * Null until set; MUSIC and RADIO are the only types besides UNKNOWN.
         */
        private FavoritesType type;

        public PlayFavorites() {
        }

        public Optional<String> getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = Optional.ofNullable(appName);
        }

        public FavoritesType getType() {
            return type;
        }

        public void setType(FavoritesType type) {
            this.type = type;
        }
    }
    @NamespaceName(name = "AddToFavorites", namespace = "AudioPlayer")
    public static class AddToFavorites implements InstructionPayload {
        private Optional<String> appName = Optional.empty();
        private FavoritesType type;

        public AddToFavorites() {
        }

        public Optional<String> getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = Optional.ofNullable(appName);
        }

        public FavoritesType getType() {
            return type;
        }

        public void setType(FavoritesType type) {
            this.type = type;
        }
    }
    @NamespaceName(name = "CancelFromFavorites", namespace = "AudioPlayer")
    public static class CancelFromFavorites implements InstructionPayload {
        private Optional<String> appName = Optional.empty();
        private FavoritesType type;

        public CancelFromFavorites() {
        }

        public Optional<String> getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = Optional.ofNullable(appName);
        }

        public FavoritesType getType() {
            return type;
        }

        public void setType(FavoritesType type) {
            this.type = type;
        }
    }
    public enum FavoritesType {
        @JsonEnumDefaultValue
        UNKNOWN,
        MUSIC, RADIO;
    }
    @NamespaceName(name = "PlaybackState", namespace = "AudioPlayer")
    public static class PlaybackState implements ContextPayload {
        private AudioPlayerStatus status;
        /**
         * A primitive int, so an unset volume reads 0; no range is checked here.
         */
        private int volume;
        /**
         * Typed by Speaker.VolumeType, a type declared with the Speaker messages rather than in
         * this file.
         */
        private Speaker.VolumeType channel;
        /**
         * Null until setPlayMode is called; LIST, SINGLE, RANDOM and SEQUENCE are the known modes.
         */
        private AudioPlayerPlayMode playMode;
        /**
         * Starts empty, so a state with no third-party metadata still returns a list.
         */
        private List<ThirdPartyPlaybackAudioMeta> thirdPartyMeta = new java.util.ArrayList<>();

        public PlaybackState() {
        }

        public AudioPlayerStatus getStatus() {
            return status;
        }

        public void setStatus(AudioPlayerStatus status) {
            this.status = status;
        }

        public int getVolume() {
            return volume;
        }

        public void setVolume(int volume) {
            this.volume = volume;
        }

        public Speaker.VolumeType getChannel() {
            return channel;
        }

        public void setChannel(Speaker.VolumeType channel) {
            this.channel = channel;
        }

        public AudioPlayerPlayMode getPlayMode() {
            return playMode;
        }

        public void setPlayMode(AudioPlayerPlayMode playMode) {
            this.playMode = playMode;
        }

        public List<ThirdPartyPlaybackAudioMeta> getThirdPartyMeta() {
            return thirdPartyMeta;
        }

        public void setThirdPartyMeta(List<ThirdPartyPlaybackAudioMeta> thirdPartyMeta) {
            this.thirdPartyMeta = thirdPartyMeta;
        }
    }
    @NamespaceName(name = "PlaybackStateList", namespace = "AudioPlayer")
    public static class PlaybackStateList implements ContextPayload {
        private List<PlaybackState> states = new java.util.ArrayList<>();

        public PlaybackStateList() {
        }

        public PlaybackStateList(List<PlaybackState> states) {
            // Stores the given list itself; passing null makes getStates return null, unlike the
            // empty list the no-argument constructor leaves.
            this.states = states;
        }

        public List<PlaybackState> getStates() {
            return states;
        }

        public void setStates(List<PlaybackState> states) {
            this.states = states;
        }
    }
    /**
     * All five fields are plain Strings that stay null until set.
     */
    public static class ThirdPartyPlaybackAudioMeta {
        private String title;
        private String artist;
        private String album;
        private String cpSoundId;
        private String appName;

        public ThirdPartyPlaybackAudioMeta() {
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getArtist() {
            return artist;
        }

        public void setArtist(String artist) {
            this.artist = artist;
        }

        public String getAlbum() {
            return album;
        }

        public void setAlbum(String album) {
            this.album = album;
        }

        public String getCpSoundId() {
            return cpSoundId;
        }

        public void setCpSoundId(String cpSoundId) {
            this.cpSoundId = cpSoundId;
        }

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }
    }
    public enum AudioPlayerPlayMode {
        @JsonEnumDefaultValue
        UNKNOWN,
        LIST, SINGLE, RANDOM, SEQUENCE;
    }

    /** Ordered as the players number their states: 0 idle, 1 playing, 2 paused, 3 stopped. */
    public enum AudioPlayerStatus {
        /**
         * Unlike the other enums here, the fallback constant is IDLE, so a status Jackson does not
         * recognise reads as idle; ordinal() follows declaration order, so PLAYING.ordinal() is 1
         * and inserting a constant shifts every later number.
         */
        @JsonEnumDefaultValue
        IDLE,
        PLAYING,
        PAUSED,
        STOPPED
    }
}
