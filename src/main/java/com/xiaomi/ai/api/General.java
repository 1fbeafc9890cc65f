/*
 * Defines the General namespace. ThirdPartyRequest is an event whose required type picks
 * translation or speech synthesis, with TranslateParam and TTSParam as optional parameter blocks.
 * TranslationResult is the instruction that returns the translated text. The remaining classes are
 * smaller: context payloads for device position, request state and session renewal, a
 * context-update event, instructions that pass JSON through as JsonNode (Push, Preprocess), and
 * FetchDeviceLog. Some setters return this for chaining, while others are void bean setters.
 */
package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.ContextPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.common.EventPayload;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.common.Optional;
import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

/**
 * General requests: text translation and text to speech for third-party callers, and the translation result.
 */
public class General {

    @NamespaceName(name = "ThirdPartyRequest", namespace = "General")
    public static class ThirdPartyRequest implements EventPayload {
        /**
         * Required, and the only property here not wrapped in Optional, so it reads null until
         * setType runs. Its value tells which of translate_param and tts_param applies, though the
         * class itself accepts either, both or neither.
         */
        @Required
        private ThirdPartyRequestType type;
        /**
         * The optional properties start as Optional.empty(), so their getters return an empty
         * value, not null, until a setter runs.
         */
        private Optional<TranslateParam> translate_param = Optional.empty();
        private Optional<TTSParam> tts_param = Optional.empty();
        private Optional<Boolean> enable_filter_sensitive_words = Optional.empty();
        private Optional<SpeechRecognizer.TranslationScenarioType> scenario_type = Optional.empty();

        public ThirdPartyRequest() {
        }

        @Required
        public ThirdPartyRequestType getType() {
            return type;
        }

        public Optional<TranslateParam> getTranslateParam() {
            return translate_param;
        }

        public Optional<TTSParam> getTtsParam() {
            return tts_param;
        }

        public Optional<Boolean> getEnableFilterSensitiveWords() {
            return enable_filter_sensitive_words;
        }

        public Optional<SpeechRecognizer.TranslationScenarioType> getScenarioType() {
            return scenario_type;
        }

        /**
         * Returns this, so a request can be built in one expression, e.g. new
         * ThirdPartyRequest().setType(ThirdPartyRequestType.TRANSLATE).setTranslateParam(p).
         */
        @Required
        public ThirdPartyRequest setType(ThirdPartyRequestType type) {
            this.type = type;
            return this;
        }

        public ThirdPartyRequest setTranslateParam(TranslateParam translate_param) {
            this.translate_param = Optional.ofNullable(translate_param);
            return this;
        }

        public ThirdPartyRequest setTtsParam(TTSParam tts_param) {
            this.tts_param = Optional.ofNullable(tts_param);
            return this;
        }

        /**
         * Takes a primitive boolean, so callers can't pass null; the value is autoboxed before
         * Optional.ofNullable wraps it.
         */
        public ThirdPartyRequest setEnableFilterSensitiveWords(boolean enable_filter_sensitive_words) {
            this.enable_filter_sensitive_words = Optional.ofNullable(enable_filter_sensitive_words);
            return this;
        }

        public ThirdPartyRequest setScenarioType(SpeechRecognizer.TranslationScenarioType scenario_type) {
            this.scenario_type = Optional.ofNullable(scenario_type);
            return this;
        }
    }

    /**
     * Ids are fixed per constant: UNKNOWN -1, TRANSLATE 0, TTS 1, exposed through getId. As with
     * RequestControlType, no annotation here ties JSON to the id.
     */
    public enum ThirdPartyRequestType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        TRANSLATE(0),
        TTS(1);

        private final int id;

        ThirdPartyRequestType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Parameter block for a translation request. text and target_lang are required and start null,
     * while src_lang is optional. The setters return this, e.g. new
     * TranslateParam().setText(t).setTargetLang(l).
     */
    public static class TranslateParam {
        @Required
        private String text;
        private Optional<String> src_lang = Optional.empty();
        @Required
        private String target_lang;

        public TranslateParam() {
        }

        @Required
        public String getText() {
            return text;
        }

        public Optional<String> getSrcLang() {
            return src_lang;
        }

        @Required
        public String getTargetLang() {
            return target_lang;
        }

        @Required
        public TranslateParam setText(String text) {
            this.text = text;
            return this;
        }

        public TranslateParam setSrcLang(String src_lang) {
            this.src_lang = Optional.ofNullable(src_lang);
            return this;
        }

        @Required
        public TranslateParam setTargetLang(String target_lang) {
            this.target_lang = target_lang;
            return this;
        }
    }

    /**
     * Parameter block for speech synthesis. text is required and null until set. tts holds an
     * optional Settings.TtsConfig and stays empty until setTts runs.
     */
    public static class TTSParam {
        @Required
        private String text;
        private Optional<Settings.TtsConfig> tts = Optional.empty();

        public TTSParam() {
        }

        @Required
        public String getText() {
            return text;
        }

        public Optional<Settings.TtsConfig> getTts() {
            return tts;
        }

        @Required
        public TTSParam setText(String text) {
            this.text = text;
            return this;
        }

        public TTSParam setTts(Settings.TtsConfig tts) {
            this.tts = Optional.ofNullable(tts);
            return this;
        }
    }

    /**
     * Result of a text translation request.
     */
    @NamespaceName(name = "TranslationResult", namespace = "General")
    public static class TranslationResult implements InstructionPayload {
        /**
         * src_text and dest_text are required plain strings, null until set. The two language
         * strings and is_final start empty.
         */
        @Required
        private String src_text;
        @Required
        private String dest_text;
        private Optional<String> src_lang = Optional.empty();
        private Optional<String> dest_lang = Optional.empty();
        /**
         * As an Optional<Boolean>, is_final has three readable states: empty, true or false.
         */
        private Optional<Boolean> is_final = Optional.empty();

        public TranslationResult() {
        }

        @Required
        public String getSrcText() {
            return src_text;
        }

        @Required
        public String getDestText() {
            return dest_text;
        }

        public Optional<String> getSrcLang() {
            return src_lang;
        }

        public Optional<String> getDestLang() {
            return dest_lang;
        }

        public Optional<Boolean> getIsFinal() {
            return is_final;
        }

        @Required
        public TranslationResult setSrcText(String src_text) {
            this.src_text = src_text;
            return this;
        }

        @Required
        public TranslationResult setDestText(String dest_text) {
            this.dest_text = dest_text;
            return this;
        }

        public TranslationResult setSrcLang(String src_lang) {
            this.src_lang = Optional.ofNullable(src_lang);
            return this;
        }

        public TranslationResult setDestLang(String dest_lang) {
            this.dest_lang = Optional.ofNullable(dest_lang);
            return this;
        }

        /**
         * Takes a primitive, like setEnableFilterSensitiveWords, so is_final can be set to true or
         * false but never passed as null.
         */
        public TranslationResult setIsFinal(boolean is_final) {
            this.is_final = Optional.ofNullable(is_final);
            return this;
        }
    }

    @NamespaceName(name = "ContextUpdate", namespace = "General")
    public static class ContextUpdate implements EventPayload {
        /**
         * An event with two plain fields: enableIncrementalUpdate reads false and id reads null
         * until their setters run.
         */
        private boolean enableIncrementalUpdate;
        private String id;

        public ContextUpdate() {
        }

        public boolean getEnableIncrementalUpdate() {
            return enableIncrementalUpdate;
        }

        public void setEnableIncrementalUpdate(boolean enableIncrementalUpdate) {
            this.enableIncrementalUpdate = enableIncrementalUpdate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
    @NamespaceName(name = "DevicePosition", namespace = "General")
    public static class DevicePosition implements ContextPayload {
        /**
         * Primitive doubles default to 0.0, so an instance whose setters never ran reports
         * latitude 0.0 and longitude 0.0, which looks the same as a real position at those
         * coordinates.
         */
        private double latitude;
        private double longitude;

        public DevicePosition() {
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }
    }
    @NamespaceName(name = "RequestState", namespace = "General")
    public static class RequestState implements ContextPayload {
        /**
         * clientInfo and ttsConfig are plain fields, null until set, unlike the Optional-wrapped
         * TtsConfig in TTSParam.
         */
        private Settings.ClientInfo clientInfo;
        private Settings.TtsConfig ttsConfig;
        private boolean isInitWakeup;

        public RequestState() {
        }

        public Settings.ClientInfo getClientInfo() {
            return clientInfo;
        }

        public void setClientInfo(Settings.ClientInfo clientInfo) {
            this.clientInfo = clientInfo;
        }

        public Settings.TtsConfig getTtsConfig() {
            return ttsConfig;
        }

        public void setTtsConfig(Settings.TtsConfig ttsConfig) {
            this.ttsConfig = ttsConfig;
        }

        public boolean isInitWakeup() {
            return isInitWakeup;
        }

        /**
         * setInitWakeup and setIsInitWakeup both write isInitWakeup. The first returns nothing,
         * bean style; the second returns this for chaining, e.g. new
         * RequestState().setIsInitWakeup(true).
         */
        public void setInitWakeup(boolean isInitWakeup) {
            this.isInitWakeup = isInitWakeup;
        }

        public RequestState setIsInitWakeup(boolean isInitWakeup) {
            this.isInitWakeup = isInitWakeup;
            return this;
        }
    }
    /**
     * Carries no data, so only its presence in a message can matter.
     */
    @NamespaceName(name = "RenewSession", namespace = "General")
    public static class RenewSession implements ContextPayload {

        public RenewSession() {
        }
    }
    @NamespaceName(name = "Push", namespace = "General")
    public static class Push implements InstructionPayload {
        /**
         * The instructions are held as an untyped JsonNode and bound to no class here. msgMeta is
         * optional and starts as Optional.empty().
         */
        private com.fasterxml.jackson.databind.JsonNode instructions;
        private Optional<MsgMeta> msgMeta = Optional.empty();

        public Push() {
        }

        public Optional<MsgMeta> getMsgMeta() {
            return msgMeta;
        }

        public void setMsgMeta(MsgMeta msgMeta) {
            this.msgMeta = Optional.ofNullable(msgMeta);
        }

        public com.fasterxml.jackson.databind.JsonNode getInstructions() {
            return instructions;
        }

        public void setInstructions(com.fasterxml.jackson.databind.JsonNode instructions) {
            this.instructions = instructions;
        }
    }
    /** The push message's own description; its id names the message. */
    public static class MsgMeta {
        /**
         * Plain bean with only the implicit default constructor; id stays null until setId runs.
         */
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
    @NamespaceName(name = "Preprocess", namespace = "General")
    public static class Preprocess implements InstructionPayload {
        /**
         * Same shape as Push without msgMeta: a raw JsonNode of instructions, null until set.
         */
        private com.fasterxml.jackson.databind.JsonNode instructions;

        public Preprocess() {
        }

        public com.fasterxml.jackson.databind.JsonNode getInstructions() {
            return instructions;
        }

        public void setInstructions(com.fasterxml.jackson.databind.JsonNode instructions) {
            this.instructions = instructions;
        }
    }
    @NamespaceName(name = "FetchDeviceLog", namespace = "General")
    public static class FetchDeviceLog implements InstructionPayload {
        /**
         * Every field starts as Optional.empty(). The setters take boxed types such as Long and
         * Boolean, so a caller may pass null, and no units or ranges for collectDuration or
         * logSize are checked here.
         */
        private Optional<String> feedbackId = Optional.empty();
        private Optional<Long> collectDuration = Optional.empty();
        private Optional<Boolean> isNeedRomLog = Optional.empty();
        private Optional<Long> logSize = Optional.empty();
        /**
         * logLevel is free text; nothing here limits it to a fixed set of levels.
         */
        private Optional<String> logLevel = Optional.empty();
        private Optional<Boolean> isStopCollect = Optional.empty();

        public FetchDeviceLog() {
        }

        public Optional<String> getFeedbackId() {
            return feedbackId;
        }

        public void setFeedbackId(String feedbackId) {
            this.feedbackId = Optional.ofNullable(feedbackId);
        }

        public Optional<Long> getCollectDuration() {
            return collectDuration;
        }

        public void setCollectDuration(Long collectDuration) {
            this.collectDuration = Optional.ofNullable(collectDuration);
        }

        public Optional<Boolean> getIsNeedRomLog() {
            return isNeedRomLog;
        }

        public void setIsNeedRomLog(Boolean isNeedRomLog) {
            this.isNeedRomLog = Optional.ofNullable(isNeedRomLog);
        }

        public Optional<Long> getLogSize() {
            return logSize;
        }

        public void setLogSize(Long logSize) {
            this.logSize = Optional.ofNullable(logSize);
        }

        public Optional<String> getLogLevel() {
            return logLevel;
        }

        public void setLogLevel(String logLevel) {
            this.logLevel = Optional.ofNullable(logLevel);
        }

        public Optional<Boolean> getIsStopCollect() {
            return isStopCollect;
        }

        public void setIsStopCollect(Boolean isStopCollect) {
            this.isStopCollect = Optional.ofNullable(isStopCollect);
        }
    }
}
