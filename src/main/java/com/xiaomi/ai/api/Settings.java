package com.xiaomi.ai.api;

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
        private Optional<String> speaker = Optional.empty();
        private Optional<TtsTuningParams> tuning_params = Optional.empty();

        public TtsConfig() {
        }

        public Optional<String> getLang() {
            return lang;
        }

        public Optional<String> getSpeaker() {
            return speaker;
        }

        public Optional<TtsTuningParams> getTuningParams() {
            return tuning_params;
        }

        public TtsConfig setLang(String lang) {
            this.lang = Optional.ofNullable(lang);
            return this;
        }

        public TtsConfig setSpeaker(String speaker) {
            this.speaker = Optional.ofNullable(speaker);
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

        public TtsTuningParams setSpeed(int speed) {
            this.speed = Optional.ofNullable(speed);
            return this;
        }
    }

    /**
     * Description of the client that the engine sends when it connects.
     */
    public static class ClientInfo {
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

        public ClientInfo setNetwork(String network) {
            this.network = Optional.ofNullable(network);
            return this;
        }
    }
}
