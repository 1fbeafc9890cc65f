/*
 * Holds the Wakeup event, with the wake-word source and a description of the audio that goes with
 * it. Only Wakeup carries a @NamespaceName, so WakeupInfo and AudioMeta exist only as its nested
 * parts.
 */
package com.xiaomi.ai.api;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.xiaomi.ai.api.common.ContextPayload;
import com.xiaomi.ai.api.common.EventPayload;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.OpenPayload;
import com.xiaomi.common.Optional;

import java.util.List;

/**
 * Wake-up events and their audio.
 */
public class SpeechWakeup {

    @NamespaceName(name = "Wakeup", namespace = "SpeechWakeup")
    public static class Wakeup implements EventPayload {
        /**
         * wakeupInfo and audioMeta are null until set and are then left out of the JSON;
         * recognizeFollowed is a primitive, so it is always written, false by default.
         */
        private WakeupInfo wakeupInfo;
        private AudioMeta audioMeta;
        private boolean recognizeFollowed;

        public Wakeup() {
        }

        public WakeupInfo getWakeupInfo() {
            return wakeupInfo;
        }

        public void setWakeupInfo(WakeupInfo wakeupInfo) {
            this.wakeupInfo = wakeupInfo;
        }

        public AudioMeta getAudioMeta() {
            return audioMeta;
        }

        public void setAudioMeta(AudioMeta audioMeta) {
            this.audioMeta = audioMeta;
        }

        /**
         * The getter's name does not affect the JSON: the mapper reads the field
         * recognizeFollowed, not this method.
         */
        public boolean getRecognizeFollowed() {
            return recognizeFollowed;
        }

        public void setRecognizeFollowed(boolean recognizeFollowed) {
            this.recognizeFollowed = recognizeFollowed;
        }
    }
    public static class WakeupInfo {
        private String vendor;
        private String type;

        public WakeupInfo() {
        }

        public String getVendor() {
            return vendor;
        }

        public void setVendor(String vendor) {
            this.vendor = vendor;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
    /**
     * Every numeric field is an int starting at 0; an unset one is still written as 0, since the
     * mapper drops only null or absent values.
     */
    public static class AudioMeta {
        private String type;
        private String codec;
        private int channel;
        private int durationInMs;
        private int rate;

        public AudioMeta() {
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCodec() {
            return codec;
        }

        public void setCodec(String codec) {
            this.codec = codec;
        }

        public int getChannel() {
            return channel;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public int getDurationInMs() {
            return durationInMs;
        }

        public void setDurationInMs(int durationInMs) {
            this.durationInMs = durationInMs;
        }

        public int getRate() {
            return rate;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }
    }
}
