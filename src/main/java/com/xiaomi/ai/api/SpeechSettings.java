/*
 * Defines three payload types for the SpeechSettings namespace: two instructions (SetLanguage,
 * UnsupportedLanguage) and one event (OperatedQuery). Each is tagged with its name and namespace.
 * Each is a mutable bean with a no-argument constructor, a constructor taking its required field,
 * getters, and setters that return this for chaining.
 */
package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.EventPayload;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

/**
 * Payloads of the SpeechSettings namespace
 */
public class SpeechSettings {

    /**
     * Instruction to set TTS and ASR language
     */
    @NamespaceName(name = "SetLanguage", namespace = "SpeechSettings")
    public static class SetLanguage implements InstructionPayload {
        /**
         * TTS language
         */
        private Optional<String> tts = Optional.empty();

        /**
         * ASR language
         */
        @Required
        private String asr;

        /**
         * Leaves asr null until setAsr is called, and tts empty until setTts is called.
         */
        public SetLanguage() {
        }

        public SetLanguage(String asr) {
            this.asr = asr;
        }

        @Required
        public String getAsr() {
            return asr;
        }

        public Optional<String> getTts() {
            return tts;
        }

        @Required
        public SetLanguage setAsr(String asr) {
            this.asr = asr;
            // Returning this allows chaining, as in new SetLanguage("zh").setTts("en").
            return this;
        }

        public SetLanguage setTts(String tts) {
            // Because ofNullable is used, a null argument resets tts to empty instead of storing
            // null, so setTts("en") followed by setTts(null) leaves getTts() empty.
            this.tts = Optional.ofNullable(tts);
            return this;
        }
    }

    /**
     * Event carrying the query the user operated
     */
    @NamespaceName(name = "OperatedQuery", namespace = "SpeechSettings")
    public static class OperatedQuery implements EventPayload {
        /**
         * Query
         */
        @Required
        private String query;

        /**
         * Leaves query null until setQuery is called.
         */
        public OperatedQuery() {
        }

        public OperatedQuery(String query) {
            this.query = query;
        }

        @Required
        public String getQuery() {
            return query;
        }

        @Required
        public OperatedQuery setQuery(String query) {
            this.query = query;
            return this;
        }
    }

    /**
     * Instruction reporting an unsupported language
     */
    @NamespaceName(name = "UnsupportedLanguage", namespace = "SpeechSettings")
    public static class UnsupportedLanguage implements InstructionPayload {
        /**
         * Unsupported Language.
         */
        @Required
        private String lang;

        /**
         * Leaves lang null until setLang is called.
         */
        public UnsupportedLanguage() {
        }

        public UnsupportedLanguage(String lang) {
            this.lang = lang;
        }

        @Required
        public String getLang() {
            return lang;
        }

        @Required
        public UnsupportedLanguage setLang(String lang) {
            this.lang = lang;
            return this;
        }
    }
}
