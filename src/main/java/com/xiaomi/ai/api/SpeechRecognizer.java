/*
 * Declares the SpeechRecognizer payloads for one recognition. Recognize opens it with optional
 * ASR, TTS and scenario settings, while RecognizeStreamStarted, RecognizeStreamFinished and
 * RecognizeCancel are bare events. RecognizeResult carries the text plus optional translation,
 * language, segment, speaker and offset fields. A scenario nests a RecognizeTranslationParam with
 * the translation options, and a result can list WordTimestamp entries. The scenario, wrap-mode
 * and translation-type enums pair each constant with a numeric id from getId, with UNKNOWN at -1.
 * Fields marked @Required are plain and take Java's defaults, while the rest are Optional and
 * start empty.
 */
package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.common.EventPayload;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.common.Optional;
import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import java.util.List;

/**
 * Speech recognition and simultaneous translation: the events that start and end an audio stream, and the results the server sends back.
 */
public class SpeechRecognizer {

    /**
     * Starts a recognition; the audio follows as binary frames of the same dialog.
     */
    @NamespaceName(name = "Recognize", namespace = "SpeechRecognizer")
    public static class Recognize implements EventPayload {
        /**
         * Reuses the Settings types, so fields added to AsrConfig or TtsConfig appear in Recognize
         * without any change here.
         */
        private Optional<Settings.AsrConfig> asr = Optional.empty();
        private Optional<Settings.TtsConfig> tts = Optional.empty();
        private Optional<RecognizeScenario> scenario = Optional.empty();

        public Recognize() {
        }

        public Optional<Settings.AsrConfig> getAsr() {
            return asr;
        }

        public Optional<Settings.TtsConfig> getTts() {
            return tts;
        }

        public Optional<RecognizeScenario> getScenario() {
            return scenario;
        }

        /**
         * Fluent like the Settings setters. For example, new Recognize().setAsr(new
         * Settings.AsrConfig().setVad(true)).setScenario(new
         * RecognizeScenario().setType(RecognizeScenarioType.SIMULTANEOUS_TRANSLATION)) leaves asr
         * and scenario present and tts empty.
         */
        public Recognize setAsr(Settings.AsrConfig asr) {
            this.asr = Optional.ofNullable(asr);
            return this;
        }

        public Recognize setTts(Settings.TtsConfig tts) {
            this.tts = Optional.ofNullable(tts);
            return this;
        }

        public Recognize setScenario(RecognizeScenario scenario) {
            this.scenario = Optional.ofNullable(scenario);
            return this;
        }
    }

    @NamespaceName(name = "RecognizeStreamStarted", namespace = "SpeechRecognizer")
    public static class RecognizeStreamStarted implements EventPayload {

        public RecognizeStreamStarted() {
        }
    }

    /**
     * The audio of the dialog has ended.
     */
    @NamespaceName(name = "RecognizeStreamFinished", namespace = "SpeechRecognizer")
    public static class RecognizeStreamFinished implements EventPayload {

        public RecognizeStreamFinished() {
        }
    }

    public static class RecognizeScenario {
        @Required
        private RecognizeScenarioType type;
        /**
         * Filled only when setTranslationParam is called. setType does not create it, so a
         * SIMULTANEOUS_TRANSLATION scenario set without it carries no translation options.
         */
        private Optional<RecognizeTranslationParam> translation_param = Optional.empty();

        public RecognizeScenario() {
        }

        @Required
        public RecognizeScenarioType getType() {
            return type;
        }

        /**
         * Returns the Optional, so callers check presence first; when it is empty, no options
         * object was set, which differs from every option being off.
         */
        public Optional<RecognizeTranslationParam> getTranslationParam() {
            return translation_param;
        }

        @Required
        public RecognizeScenario setType(RecognizeScenarioType type) {
            this.type = type;
            return this;
        }

        public RecognizeScenario setTranslationParam(RecognizeTranslationParam translation_param) {
            this.translation_param = Optional.ofNullable(translation_param);
            return this;
        }
    }

    /**
     * The id is separate from the ordinal: UNKNOWN has ordinal 0 and id -1, and
     * SIMULTANEOUS_TRANSLATION has ordinal 1 and id 0. Code that needs the number must call getId,
     * not ordinal().
     */
    public enum RecognizeScenarioType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        SIMULTANEOUS_TRANSLATION(0);

        private final int id;

        RecognizeScenarioType(int id) {
            this.id = id;
        }

        /**
         * Returns the fixed number written in the constant's declaration, which does not change if
         * constants are reordered.
         */
        public int getId() {
            return id;
        }
    }

    /**
     * Holds thirteen options, each an Optional that starts empty, so a reader sees only the
     * options a setter touched.
     */
    public static class RecognizeTranslationParam {
        /**
         * type holds a TranslationScenarioType, which is separate from the RecognizeScenarioType
         * of the scenario that holds this object.
         */
        private Optional<TranslationScenarioType> type = Optional.empty();
        private Optional<String> dest_lang = Optional.empty();
        /**
         * Both list options wrap the caller's List, and an empty list is still present, which
         * differs from never calling the setter.
         */
        private Optional<List<String>> origin_lang_list = Optional.empty();
        private Optional<String> version = Optional.empty();
        private Optional<Boolean> retranslation = Optional.empty();
        /**
         * A float with no range check: setRetranslationRate boxes it, so NaN or a negative value
         * is stored as given.
         */
        private Optional<Float> retranslation_rate = Optional.empty();
        private Optional<RecognizeTranslationWrapMode> wrap_mode = Optional.empty();
        /**
         * Boxed from an int, so 0 is a present value, distinct from an unset timeout.
         */
        private Optional<Integer> timeout_in_sec = Optional.empty();
        private Optional<Boolean> need_not_translate = Optional.empty();
        private Optional<Boolean> enable_tts = Optional.empty();
        private Optional<Boolean> enable_identify_language = Optional.empty();
        private Optional<List<String>> whitelist_device_model = Optional.empty();
        private Optional<Boolean> enable_filter_sensitive_words = Optional.empty();

        public RecognizeTranslationParam() {
        }

        public Optional<TranslationScenarioType> getType() {
            return type;
        }

        public Optional<String> getDestLang() {
            return dest_lang;
        }

        public Optional<List<String>> getOriginLangList() {
            return origin_lang_list;
        }

        public Optional<String> getVersion() {
            return version;
        }

        public Optional<Boolean> getRetranslation() {
            return retranslation;
        }

        public Optional<Float> getRetranslationRate() {
            return retranslation_rate;
        }

        public Optional<RecognizeTranslationWrapMode> getWrapMode() {
            return wrap_mode;
        }

        public Optional<Integer> getTimeoutInSec() {
            return timeout_in_sec;
        }

        public Optional<Boolean> getNeedNotTranslate() {
            return need_not_translate;
        }

        public Optional<Boolean> getEnableTts() {
            return enable_tts;
        }

        public Optional<Boolean> getEnableIdentifyLanguage() {
            return enable_identify_language;
        }

        public Optional<List<String>> getWhitelistDeviceModel() {
            return whitelist_device_model;
        }

        public Optional<Boolean> getEnableFilterSensitiveWords() {
            return enable_filter_sensitive_words;
        }

        public RecognizeTranslationParam setType(TranslationScenarioType type) {
            this.type = Optional.ofNullable(type);
            return this;
        }

        /**
         * This dest_lang is a request option, separate from RecognizeResult.dest_lang, which each
         * result carries on its own.
         */
        public RecognizeTranslationParam setDestLang(String dest_lang) {
            this.dest_lang = Optional.ofNullable(dest_lang);
            return this;
        }

        public RecognizeTranslationParam setOriginLangList(List<String> origin_lang_list) {
            this.origin_lang_list = Optional.ofNullable(origin_lang_list);
            return this;
        }

        public RecognizeTranslationParam setVersion(String version) {
            this.version = Optional.ofNullable(version);
            return this;
        }

        /**
         * Every boolean, float and int setter in this class boxes a primitive, so after any such
         * call the option is present and no later call can reset it to empty.
         */
        public RecognizeTranslationParam setRetranslation(boolean retranslation) {
            this.retranslation = Optional.ofNullable(retranslation);
            return this;
        }

        public RecognizeTranslationParam setRetranslationRate(float retranslation_rate) {
            this.retranslation_rate = Optional.ofNullable(retranslation_rate);
            return this;
        }

        public RecognizeTranslationParam setWrapMode(RecognizeTranslationWrapMode wrap_mode) {
            this.wrap_mode = Optional.ofNullable(wrap_mode);
            return this;
        }

        public RecognizeTranslationParam setTimeoutInSec(int timeout_in_sec) {
            this.timeout_in_sec = Optional.ofNullable(timeout_in_sec);
            return this;
        }

        public RecognizeTranslationParam setNeedNotTranslate(boolean need_not_translate) {
            this.need_not_translate = Optional.ofNullable(need_not_translate);
            return this;
        }

        public RecognizeTranslationParam setEnableTts(boolean enable_tts) {
            this.enable_tts = Optional.ofNullable(enable_tts);
            return this;
        }

        public RecognizeTranslationParam setEnableIdentifyLanguage(boolean enable_identify_language) {
            this.enable_identify_language = Optional.ofNullable(enable_identify_language);
            return this;
        }

        public RecognizeTranslationParam setWhitelistDeviceModel(List<String> whitelist_device_model) {
            this.whitelist_device_model = Optional.ofNullable(whitelist_device_model);
            return this;
        }

        public RecognizeTranslationParam setEnableFilterSensitiveWords(boolean enable_filter_sensitive_words) {
            this.enable_filter_sensitive_words = Optional.ofNullable(enable_filter_sensitive_words);
            return this;
        }
    }

    /**
     * Uses the same id scheme as RecognizeScenarioType: UNKNOWN is -1 and PERIOD is 0.
     */
    public enum RecognizeTranslationWrapMode {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        PERIOD(0);

        private final int id;

        RecognizeTranslationWrapMode(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Ids run from 0 to 11 in declaration order, one below each ordinal; for example,
     * SCAM_DETECTION has ordinal 5 and id 4. Inserting a constant between others shifts the later
     * ordinals but not their ids.
     */
    public enum TranslationScenarioType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        SUBTITLE_TRANSLATION(0),
        ONLINE_TRANSLATION(1),
        OFFLINE_TRANSLATION(2),
        RECODER_TRANSLATION(3),
        SCAM_DETECTION(4),
        VIDEO_TRANSLATION(5),
        MULTI_AUDIO_TRANSLATION(6),
        GLASSES_TRANSLATION(7),
        EARPHONES_TRANSLATION(8),
        EARPHONES_CALL_TRANSLATION(9),
        EARPHONES_INTERPRETATION(10),
        EARPHONES_RECOGNITION(11);

        private final int id;

        TranslationScenarioType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * A recognized (and, when asked, translated) segment; the last one of a dialog is final.
     */
    @NamespaceName(name = "RecognizeResult", namespace = "SpeechRecognizer")
    public static class RecognizeResult implements InstructionPayload {
        /**
         * is_final and text are plain fields, so a new RecognizeResult reads is_final as false and
         * text as null until set, and an unset flag looks like a non-final result.
         */
        @Required
        private boolean is_final;
        @Required
        private String text;
        /**
         * The remaining fields are Optional. translation, src_lang and dest_lang are stored
         * independently, so a result can carry a translation with no language codes.
         */
        private Optional<String> translation = Optional.empty();
        private Optional<String> src_lang = Optional.empty();
        private Optional<String> dest_lang = Optional.empty();
        /**
         * seg_id and speaker_id are boxed from ints, so 0 is a present id rather than a missing
         * one.
         */
        private Optional<Integer> seg_id = Optional.empty();
        private Optional<Integer> speaker_id = Optional.empty();
        /**
         * setTimestamps wraps the given list, and an empty list counts as present, not missing.
         */
        private Optional<List<WordTimestamp>> timestamps = Optional.empty();
        /**
         * seg_timestamp, begin_offset and end_offset are separate longs, and nothing checks that
         * begin_offset is not after end_offset.
         */
        private Optional<Long> seg_timestamp = Optional.empty();
        private Optional<Long> begin_offset = Optional.empty();
        private Optional<Long> end_offset = Optional.empty();
        /**
         * is_asr_last and is_translation_last are tracked apart from is_final and from each other,
         * so setting one leaves the others unchanged.
         */
        private Optional<Boolean> is_asr_last = Optional.empty();
        private Optional<Boolean> is_translation_last = Optional.empty();
        private Optional<Boolean> is_sensitive_word_triggered = Optional.empty();
        private Optional<Boolean> combine = Optional.empty();

        public RecognizeResult() {
        }

        /**
         * This boolean getter uses get rather than is, which Jackson accepts as the isFinal
         * property.
         */
        @Required
        public boolean getIsFinal() {
            return is_final;
        }

        @Required
        public String getText() {
            return text;
        }

        public Optional<String> getTranslation() {
            return translation;
        }

        public Optional<String> getSrcLang() {
            return src_lang;
        }

        public Optional<String> getDestLang() {
            return dest_lang;
        }

        public Optional<Integer> getSegId() {
            return seg_id;
        }

        public Optional<Integer> getSpeakerId() {
            return speaker_id;
        }

        public Optional<List<WordTimestamp>> getTimestamps() {
            return timestamps;
        }

        public Optional<Long> getSegTimestamp() {
            return seg_timestamp;
        }

        public Optional<Long> getBeginOffset() {
            return begin_offset;
        }

        public Optional<Long> getEndOffset() {
            return end_offset;
        }

        public Optional<Boolean> getIsAsrLast() {
            return is_asr_last;
        }

        public Optional<Boolean> getIsTranslationLast() {
            return is_translation_last;
        }

        public Optional<Boolean> getIsSensitiveWordTriggered() {
            return is_sensitive_word_triggered;
        }

        public Optional<Boolean> getCombine() {
            return combine;
        }

        /**
         * Returns this like the optional setters, so a result can be built in one chain, e.g. new
         * RecognizeResult().setIsFinal(true).setText(text).setSegId(3).
         */
        @Required
        public RecognizeResult setIsFinal(boolean is_final) {
            this.is_final = is_final;
            return this;
        }

        @Required
        public RecognizeResult setText(String text) {
            this.text = text;
            return this;
        }

        public RecognizeResult setTranslation(String translation) {
            this.translation = Optional.ofNullable(translation);
            return this;
        }

        public RecognizeResult setSrcLang(String src_lang) {
            this.src_lang = Optional.ofNullable(src_lang);
            return this;
        }

        public RecognizeResult setDestLang(String dest_lang) {
            this.dest_lang = Optional.ofNullable(dest_lang);
            return this;
        }

        public RecognizeResult setSegId(int seg_id) {
            this.seg_id = Optional.ofNullable(seg_id);
            return this;
        }

        public RecognizeResult setSpeakerId(int speaker_id) {
            this.speaker_id = Optional.ofNullable(speaker_id);
            return this;
        }

        public RecognizeResult setTimestamps(List<WordTimestamp> timestamps) {
            this.timestamps = Optional.ofNullable(timestamps);
            return this;
        }

        public RecognizeResult setSegTimestamp(long seg_timestamp) {
            this.seg_timestamp = Optional.ofNullable(seg_timestamp);
            return this;
        }

        public RecognizeResult setBeginOffset(long begin_offset) {
            this.begin_offset = Optional.ofNullable(begin_offset);
            return this;
        }

        public RecognizeResult setEndOffset(long end_offset) {
            this.end_offset = Optional.ofNullable(end_offset);
            return this;
        }

        public RecognizeResult setIsAsrLast(boolean is_asr_last) {
            this.is_asr_last = Optional.ofNullable(is_asr_last);
            return this;
        }

        public RecognizeResult setIsTranslationLast(boolean is_translation_last) {
            this.is_translation_last = Optional.ofNullable(is_translation_last);
            return this;
        }

        public RecognizeResult setIsSensitiveWordTriggered(boolean is_sensitive_word_triggered) {
            this.is_sensitive_word_triggered = Optional.ofNullable(is_sensitive_word_triggered);
            return this;
        }

        public RecognizeResult setCombine(boolean combine) {
            this.combine = Optional.ofNullable(combine);
            return this;
        }
    }

    /**
     * A recognized word and its offset in milliseconds from the start of the audio.
     */
    public static class WordTimestamp {
        @Required
        private String word;
        /**
         * A primitive long, so a WordTimestamp whose timestamp was never set reads as 0, the same
         * as a word at the very start.
         */
        @Required
        private long timestamp;

        public WordTimestamp() {
        }

        @Required
        public String getWord() {
            return word;
        }

        @Required
        public long getTimestamp() {
            return timestamp;
        }

        @Required
        public WordTimestamp setWord(String word) {
            this.word = word;
            return this;
        }

        @Required
        public WordTimestamp setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }
    }

    @NamespaceName(name = "StopCapture", namespace = "SpeechRecognizer")
    public static class StopCapture implements InstructionPayload {

        public StopCapture() {
        }
    }

    /**
     * A bare event with no properties, like RecognizeStreamStarted.
     */
    @NamespaceName(name = "RecognizeCancel", namespace = "SpeechRecognizer")
    public static class RecognizeCancel implements EventPayload {

        public RecognizeCancel() {
        }
    }
    @NamespaceName(name = "DuplexRecognizeStarted", namespace = "SpeechRecognizer")
    public static class DuplexRecognizeStarted implements EventPayload {
        /**
         * Unlike Recognize.tts, this is a plain TtsConfig that is null until setTts is called, and
         * that setter returns void, so it does not chain.
         */
        private Settings.TtsConfig tts;

        public DuplexRecognizeStarted() {
        }

        public Settings.TtsConfig getTts() {
            return tts;
        }

        public void setTts(Settings.TtsConfig tts) {
            this.tts = tts;
        }
    }
}
