/*
 * Declares the Nlp namespace's messages and a few types that other messages name. Six instructions
 * with no properties come in Start/Finish pairs by name, for answers, pre-streams and streams.
 * LargeLanguageModelContent carries one optional text, and Request is the event that sends a query
 * together with its speech settings.
 */
package com.xiaomi.ai.api;

import com.xiaomi.common.Optional;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.EventPayload;
import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.xiaomi.ai.api.common.OpenPayload;

/**
 * Language understanding. Only the types that other messages name: their properties are kept as read, and enum values
 * unknown here read as UNKNOWN.
 */
public class Nlp {

    public static class InvokeNlpRequest extends OpenPayload {
    }

    public static class TimeIntention extends OpenPayload {
    }

    public enum SummaryTextScenario {
        @JsonEnumDefaultValue
        UNKNOWN
    }

    /**
     * Has no properties; its name and namespace alone carry the meaning, as with the five
     * Start/Finish instructions below it.
     */
    @NamespaceName(name = "StartAnswer", namespace = "Nlp")
    public static class StartAnswer implements InstructionPayload {

        public StartAnswer() {
        }
    }
    @NamespaceName(name = "FinishAnswer", namespace = "Nlp")
    public static class FinishAnswer implements InstructionPayload {

        public FinishAnswer() {
        }
    }
    @NamespaceName(name = "StartPreStream", namespace = "Nlp")
    public static class StartPreStream implements InstructionPayload {

        public StartPreStream() {
        }
    }
    @NamespaceName(name = "FinishPreStream", namespace = "Nlp")
    public static class FinishPreStream implements InstructionPayload {

        public FinishPreStream() {
        }
    }
    @NamespaceName(name = "StartStream", namespace = "Nlp")
    public static class StartStream implements InstructionPayload {

        public StartStream() {
        }
    }
    @NamespaceName(name = "FinishStream", namespace = "Nlp")
    public static class FinishStream implements InstructionPayload {

        public FinishStream() {
        }
    }
    @NamespaceName(name = "LargeLanguageModelContent", namespace = "Nlp")
    public static class LargeLanguageModelContent implements InstructionPayload {
        /**
         * Starts as Optional.empty(), so getBottomExplain never returns null before
         * setBottomExplain runs.
         */
        private Optional<String> bottomExplain = Optional.empty();

        public LargeLanguageModelContent() {
        }

        public Optional<String> getBottomExplain() {
            return bottomExplain;
        }

        public void setBottomExplain(String bottomExplain) {
            this.bottomExplain = Optional.ofNullable(bottomExplain);
        }
    }
    @NamespaceName(name = "Request", namespace = "Nlp")
    public static class Request implements EventPayload {
        /**
         * Both fields are plain references, null until set. tts uses Settings.TtsConfig, the same
         * type that TTSParam and RequestState hold in General.
         */
        private String query;
        private Settings.TtsConfig tts;

        public Request() {
        }

        /**
         * Sets both fields at once. The no-argument constructor leaves them null for the setters
         * to fill.
         */
        public Request(String query, Settings.TtsConfig tts) {
            this.query = query;
            this.tts = tts;
        }

        public String getQuery() {
            return query;
        }

        public void setQuery(String query) {
            this.query = query;
        }

        public Settings.TtsConfig getTts() {
            return tts;
        }

        public void setTts(Settings.TtsConfig tts) {
            this.tts = tts;
        }
    }
}
