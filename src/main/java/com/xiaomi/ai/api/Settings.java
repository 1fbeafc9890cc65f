/*
 * Holds the settings objects: AsrConfig and TtsConfig each nest a tuning object, and ClientInfo
 * collects device, engine, network, location and time fields. Objects are built empty and filled
 * by setters, most of which return this so calls chain, e.g. new
 * AsrConfig().setVad(true).setTuningParams(new AsrTuningParams().setEnableTimeout(false)). Most
 * properties are Optional and empty until set. The getters return that Optional itself, so callers
 * test presence before reading a value.
 */
package com.xiaomi.ai.api;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.xiaomi.common.Optional;

/**
 * Speech settings sent with recognition and synthesis requests, and the client description the engine is created with.
 */
public class Settings {

    /**
     * Recognition settings: language, whether the server detects the end of speech, and tuning.
     */
    public static class AsrConfig {
        private Optional<String> lang = Optional.empty();
        private Optional<Boolean> vad = Optional.empty();
        private Optional<AsrTuningParams> tuning_params = Optional.empty();

        public AsrConfig() {
        }

        public Optional<String> getLang() {
            return lang;
        }

        public Optional<Boolean> getVad() {
            return vad;
        }

        public Optional<AsrTuningParams> getTuningParams() {
            return tuning_params;
        }

        public AsrConfig setLang(String lang) {
            this.lang = Optional.ofNullable(lang);
            return this;
        }

        /**
         * Takes a primitive, so once it is called the Optional is always filled, and no setter can
         * return vad to empty.
         */
        public AsrConfig setVad(boolean vad) {
            this.vad = Optional.ofNullable(vad);
            return this;
        }

        public AsrConfig setTuningParams(AsrTuningParams tuning_params) {
            this.tuning_params = Optional.ofNullable(tuning_params);
            return this;
        }
    }

    public static class AsrTuningParams {
        private Optional<Boolean> enable_timeout = Optional.empty();

        public AsrTuningParams() {
        }

        public Optional<Boolean> getEnableTimeout() {
            return enable_timeout;
        }

        /**
         * As with setVad, a boolean argument means enable_timeout cannot be cleared once it is
         * set.
         */
        public AsrTuningParams setEnableTimeout(boolean enable_timeout) {
            this.enable_timeout = Optional.ofNullable(enable_timeout);
            return this;
        }
    }

    /**
     * Synthesis settings: language, voice and tuning.
     */
    public static class TtsConfig {
        private Optional<String> lang = Optional.empty();
        /**
         * Unlike lang and tuning_params, the fields speaker, vendor, isSuperXiaoai and the two
         * audio types are plain: the strings and enums are null and the flag is false until set.
         */
        private String speaker;
        private Optional<TtsTuningParams> tuning_params = Optional.empty();
        private String vendor;
        private boolean isSuperXiaoai;
        private TtsAudioType audioType;
        private TtsAudioType streamingAudioType;

        public TtsConfig() {
        }

        public Optional<String> getLang() {
            return lang;
        }

        public String getSpeaker() {
            return speaker;
        }

        public String getVendor() {
            return vendor;
        }

        /**
         * Returns void, unlike setLang or setSpeaker, so it cannot sit inside a chain of fluent
         * setters and must be called as a separate statement.
         */
        public void setVendor(String vendor) {
            this.vendor = vendor;
        }

        public boolean isSuperXiaoai() {
            return isSuperXiaoai;
        }

        /**
         * Writes the same field as setIsSuperXiaoai below, but returns void, while
         * setIsSuperXiaoai returns this for chaining.
         */
        public void setSuperXiaoai(boolean superXiaoai) {
            this.isSuperXiaoai = superXiaoai;
        }

        public TtsConfig setIsSuperXiaoai(boolean superXiaoai) {
            this.isSuperXiaoai = superXiaoai;
            return this;
        }

        public TtsAudioType getAudioType() {
            return audioType;
        }

        /**
         * Returns void like setVendor, whereas setStreamingAudioType returns this. audioType and
         * streamingAudioType are separate fields, so setting one leaves the other null.
         */
        public void setAudioType(TtsAudioType audioType) {
            this.audioType = audioType;
        }

        public TtsAudioType getStreamingAudioType() {
            return streamingAudioType;
        }

        public TtsConfig setStreamingAudioType(TtsAudioType streamingAudioType) {
            this.streamingAudioType = streamingAudioType;
            return this;
        }

        public Optional<TtsTuningParams> getTuningParams() {
            return tuning_params;
        }

        public TtsConfig setLang(String lang) {
            // Handles lang the same way as AsrConfig.setLang, but each config holds its own lang,
            // so a request carrying both configs can give them different values.
            this.lang = Optional.ofNullable(lang);
            return this;
        }

        public TtsConfig setSpeaker(String speaker) {
            this.speaker = speaker;
            return this;
        }

        public TtsConfig setTuningParams(TtsTuningParams tuning_params) {
            this.tuning_params = Optional.ofNullable(tuning_params);
            return this;
        }
    }

    public static class TtsTuningParams {
        private Optional<Integer> speed = Optional.empty();

        public TtsTuningParams() {
        }

        public Optional<Integer> getSpeed() {
            return speed;
        }

        /**
         * The int is boxed before it is wrapped, so speed becomes present on any call, including
         * 0, and no range is enforced here.
         */
        public TtsTuningParams setSpeed(int speed) {
            this.speed = Optional.ofNullable(speed);
            return this;
        }
    }

    /**
     * Description of the client that the engine sends when it connects.
     */
    public static class ClientInfo {
        /**
         * ClientInfo's fields are declared in three groups between its methods, but all of them
         * are Optional and start empty.
         */
        private Optional<String> device_id = Optional.empty();
        private Optional<String> network = Optional.empty();

        public ClientInfo() {
        }

        public Optional<String> getDeviceId() {
            return device_id;
        }

        public Optional<String> getNetwork() {
            return network;
        }

        public ClientInfo setDeviceId(String device_id) {
            this.device_id = Optional.ofNullable(device_id);
            return this;
        }

        private Optional<String> engine_id = Optional.empty();
        private Optional<Long> capabilities_version = Optional.empty();
        private Optional<Boolean> continuous_dialog = Optional.empty();

        public ClientInfo setEngineId(String engine_id) {
            this.engine_id = Optional.ofNullable(engine_id);
            return this;
        }

        public Optional<String> getEngineId() {
            return engine_id;
        }

        /**
         * Uses Optional.of rather than ofNullable because a primitive long cannot be null.
         * setContinuousDialog, setLatitude, setLongitude and setTimestamp follow the same pattern.
         */
        public ClientInfo setCapabilitiesVersion(long capabilities_version) {
            this.capabilities_version = Optional.of(capabilities_version);
            return this;
        }

        public Optional<Long> getCapabilitiesVersion() {
            return capabilities_version;
        }

        public ClientInfo setContinuousDialog(boolean continuous_dialog) {
            this.continuous_dialog = Optional.of(continuous_dialog);
            return this;
        }

        public Optional<Boolean> getContinuousDialog() {
            return continuous_dialog;
        }

        public ClientInfo setNetwork(String network) {
            this.network = Optional.ofNullable(network);
            return this;
        }

        /**
         * latitude and longitude are separate Optionals, so one can be present without the other,
         * and nothing checks their ranges.
         */
        private Optional<Double> latitude = Optional.empty();
        private Optional<Double> longitude = Optional.empty();
        private Optional<String> time_zone = Optional.empty();
        private Optional<Long> timestamp = Optional.empty();

        public ClientInfo setLatitude(double latitude) {
            this.latitude = Optional.of(latitude);
            return this;
        }

        public Optional<Double> getLatitude() {
            return latitude;
        }

        public ClientInfo setLongitude(double longitude) {
            this.longitude = Optional.of(longitude);
            return this;
        }

        public Optional<Double> getLongitude() {
            return longitude;
        }

        /**
         * The String setters keep Optional.ofNullable because a caller can pass null for
         * time_zone, device_id, engine_id or network.
         */
        public ClientInfo setTimeZone(String time_zone) {
            this.time_zone = Optional.ofNullable(time_zone);
            return this;
        }

        public Optional<String> getTimeZone() {
            return time_zone;
        }

        public ClientInfo setTimestamp(long timestamp) {
            this.timestamp = Optional.of(timestamp);
            return this;
        }

        public Optional<Long> getTimestamp() {
            return timestamp;
        }
    }

    /** How synthesized speech is delivered: as a stream of audio frames or as a URL to fetch. */
    public enum TtsAudioType {
        @JsonEnumDefaultValue
        UNKNOWN,
        STREAM,
        URL
    }
}
