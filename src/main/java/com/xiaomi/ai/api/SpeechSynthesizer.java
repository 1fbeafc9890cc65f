/*
 * Holds the payloads of the SpeechSynthesizer namespace: two instruction payloads (Speak,
 * SpeakStream) and two event payloads (Synthesize, StreamSynthesize). APIUtils finds a payload
 * class from a header's namespace and name, then requires the class's @NamespaceName to match, so
 * the annotation values must stay equal to the nested class names. A streamed synthesis uses
 * StreamSynthesize events typed BEGIN, SPEAK_STREAM or END, which can carry a start info holding a
 * TTS config and a piece of text. Every class is a plain field holder that the shared mapper
 * writes and reads field by field.
 */
package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.EventPayload;
import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.common.Optional;

/**
 * Speech synthesis instructions.
 */
public class SpeechSynthesizer {

    /**
     * Text that the server speaks; its audio follows as binary frames of the same dialog.
     */
    @NamespaceName(name = "Speak", namespace = "SpeechSynthesizer")
    public static class Speak implements InstructionPayload {
        /**
         * The only field here without a default: it stays null until setText runs, and a null
         * field is left out of the written JSON.
         */
        @Required
        private String text;
        /**
         * lang and url start empty, so a Speak whose setters for them are never called writes
         * neither key.
         */
        private Optional<String> lang = Optional.empty();
        private Optional<String> url = Optional.empty();

        public Speak() {
        }

        @Required
        public String getText() {
            return text;
        }

        public Optional<String> getLang() {
            return lang;
        }

        public Optional<String> getUrl() {
            return url;
        }

        /**
         * Setters in Speak return this so that calls chain, e.g. new
         * Speak().setText(t).setLang(l); the other classes in this file use void setters.
         */
        @Required
        public Speak setText(String text) {
            this.text = text;
            return this;
        }

        /**
         * The value is wrapped with Optional.ofNullable instead of being stored raw, so the field
         * keeps the Optional type that getLang returns.
         */
        public Speak setLang(String lang) {
            this.lang = Optional.ofNullable(lang);
            return this;
        }

        public Speak setUrl(String url) {
            this.url = Optional.ofNullable(url);
            return this;
        }
    }

    /**
     * Instruction holding text only; unlike Speak it has no language or url, and its setter does
     * not chain.
     */
    @NamespaceName(name = "SpeakStream", namespace = "SpeechSynthesizer")
    public static class SpeakStream implements InstructionPayload {
        private String text;

        public SpeakStream() {
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
    /**
     * Event asking for text to be synthesized; with the one-argument constructor tts stays null
     * and is then omitted from the written JSON.
     */
    @NamespaceName(name = "Synthesize", namespace = "SpeechSynthesizer")
    public static class Synthesize implements EventPayload {
        private String text;
        private Settings.TtsConfig tts;

        public Synthesize() {
        }

        public Synthesize(String text) {
            this.text = text;
        }

        public Synthesize(String text, Settings.TtsConfig tts) {
            this.text = text;
            this.tts = tts;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public Settings.TtsConfig getTts() {
            return tts;
        }

        public void setTts(Settings.TtsConfig tts) {
            this.tts = tts;
        }
    }
    /**
     * The three-argument constructor fills every field; the one-argument one leaves startInfo and
     * speakStream null, so only type is written.
     */
    @NamespaceName(name = "StreamSynthesize", namespace = "SpeechSynthesizer")
    public static class StreamSynthesize implements EventPayload {
        private StreamSynthesizeType type;
        private SpeechStreamTtsStartInfo startInfo;
        private SpeechStreamTtsSpeak speakStream;

        public StreamSynthesize() {
        }

        public StreamSynthesize(StreamSynthesizeType type) {
            this.type = type;
        }

        public StreamSynthesize(StreamSynthesizeType type, SpeechStreamTtsStartInfo startInfo, SpeechStreamTtsSpeak speakStream) {
            this.type = type;
            this.startInfo = startInfo;
            this.speakStream = speakStream;
        }

        public StreamSynthesizeType getType() {
            return type;
        }

        public void setType(StreamSynthesizeType type) {
            this.type = type;
        }

        public SpeechStreamTtsStartInfo getStartInfo() {
            return startInfo;
        }

        public void setStartInfo(SpeechStreamTtsStartInfo startInfo) {
            this.startInfo = startInfo;
        }

        public SpeechStreamTtsSpeak getSpeakStream() {
            return speakStream;
        }

        public void setSpeakStream(SpeechStreamTtsSpeak speakStream) {
            this.speakStream = speakStream;
        }
    }
    /**
     * A type name not listed here reads as UNKNOWN instead of failing, through the unknown-enum
     * setting of the mapper in APIUtils.
     */
    public enum StreamSynthesizeType {
        @JsonEnumDefaultValue
        UNKNOWN,
        BEGIN, SPEAK_STREAM, END;
    }
    public static class SpeechStreamTtsStartInfo {
        private Settings.TtsConfig tts;

        public SpeechStreamTtsStartInfo() {
        }

        public Settings.TtsConfig getTts() {
            return tts;
        }

        public void setTts(Settings.TtsConfig tts) {
            this.tts = tts;
        }
    }
    /**
     * The text piece of a streamed synthesis; like the start info it has no header of its own.
     */
    public static class SpeechStreamTtsSpeak {
        private String text;

        public SpeechStreamTtsSpeak() {
        }

        public SpeechStreamTtsSpeak(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
