/*
 * Holds the data types of the Internal namespace as static nested classes inside one holder class.
 * Ten classes carry @NamespaceName with namespace "Internal" and a name equal to the class's own
 * name: one ContextPayload, one EventPayload and eight InstructionPayloads. The remaining classes
 * are value types nested inside those, such as MockDataItem inside BvtMockData, AccessDebugInfo
 * inside DebugInfoInstruction, or SpeechTTSConfig inside SpeechService. Every setter returns this,
 * so an object is built by a constructor followed by chained setters. Optional fields start from
 * Optional.empty() and are replaced through Optional.ofNullable. @Required fields are plain
 * references or primitives filled by a constructor or setter.
 */
package com.xiaomi.ai.api;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.ContextPayload;
import com.xiaomi.ai.api.common.EventPayload;
import com.xiaomi.ai.api.common.InstructionDependence;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.core.nlp.Externals;
import com.xiaomi.common.Optional;

import java.util.List;

// 所有Internal中的Directive,Context,Event都定义在这个文件中

public class Internal {

    /**
     * Network conditions held by SDKNlpState.network_type, each paired with a number that differs
     * from its ordinal. UNKNOWN has ordinal 0 but id -1, and NORMAL has ordinal 1 but id 0, so
     * code that needs these numbers must call getId rather than ordinal().
     */
    public enum NetworkType {
        /**
         * When Jackson's READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE feature is enabled, an
         * unrecognized name read into this enum becomes UNKNOWN instead of failing. Without that
         * feature the annotation changes nothing.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        NORMAL(0),
        WEAK_NET(1),
        NO_NET(2);

        /**
         * Runs once per constant during enum initialization and stores the number given in that
         * constant's declaration.
         */
        NetworkType(int id) {
            this.id = id;
        }

        /**
         * Returns the declared number, not the position; WEAK_NET gives 1 here while its ordinal()
         * is 2.
         */
        public int getId() {
            return this.id;
        }

        /**
         * Assigned only in the constructor, so each constant keeps the same number for its whole
         * lifetime.
         */
        private int id;
    }

    /**
     * The one ContextPayload in this file: a list of MockDataItem entries. The constructor and
     * setter store the list reference as given without copying, so later edits to the caller's
     * list show through getMockData.
     */
    @NamespaceName(name = "BvtMockData", namespace = "Internal")
    public static class BvtMockData implements ContextPayload {
        @Required
        private List<MockDataItem> mock_data;

        /**
         * Leaves mock_data null, so the required list is missing until setMockData or the
         * one-argument constructor supplies it.
         */
        public BvtMockData() {
        }

        public BvtMockData(List<MockDataItem> mockData) {
            this.mock_data = mockData;
        }

        @Required
        public List<MockDataItem> getMockData() {
            return this.mock_data;
        }

        @Required
        public BvtMockData setMockData(List<MockDataItem> mockData) {
            this.mock_data = mockData;
            return this;
        }
    }

    /**
     * One entry of BvtMockData. After the no-arg constructor, data_type is null and data is the
     * Optional.empty() holder, so a bare item carries neither a type nor content.
     */
    public static class MockDataItem {
        /**
         * Free-form Jackson JSON object holding the mocked content; this class does not check its
         * shape against data_type.
         */
        private Optional<ObjectNode> data = Optional.empty();

        // BvtMockData中的一个子数据描述
        // 每个对象中描述了通过BvtMockData需要注入哪个模块的哪种数据以及数据的详细内容
        // 原则上每个模块的每种数据应该对应该该模块的一个数据结构
        // 于是以模块名和具体的数据对应的结构名组成字符串作为data_type,用来设置这个对象中的确切信息
        // 再设置一个data字段用来描述模拟的数据是什么内容
        @Required
        private String data_type;

        public MockDataItem() {
        }

        public MockDataItem(String dataType) {
            this.data_type = dataType;
        }

        /**
         * Returns the stored holder itself, so callers see the same Optional instance that the
         * constructor or setData created.
         */
        public Optional<ObjectNode> getData() {
            return this.data;
        }

        @Required
        public String getDataType() {
            return this.data_type;
        }

        /**
         * The signature accepts null, which is handed to Optional.ofNullable instead of being
         * stored directly; every optional setter in this file follows the same path.
         */
        public MockDataItem setData(ObjectNode data) {
            this.data = Optional.ofNullable(data);
            return this;
        }

        @Required
        public MockDataItem setDataType(String data_type) {
            this.data_type = data_type;
            return this;
        }
    }

    /**
     * Debug values grouped under DebugInfoInstruction.access. All twelve fields are optional:
     * eleven are strings and capabilities_version is a Long. No setter validates or normalizes its
     * input; each one stores exactly what it is given.
     */
    public static class AccessDebugInfo {
        private Optional<String> user_id = Optional.empty();
        private Optional<String> pseudo_id = Optional.empty();
        private Optional<String> device_id = Optional.empty();
        private Optional<String> mask_device_id = Optional.empty();
        private Optional<String> tts_vendor = Optional.empty();
        private Optional<String> tts_speaker = Optional.empty();
        private Optional<String> tts_lang = Optional.empty();
        private Optional<String> session_id = Optional.empty();
        private Optional<String> client_id = Optional.empty();
        private Optional<String> bind_id = Optional.empty();
        private Optional<String> user_agent = Optional.empty();
        /**
         * The only numeric field in this class. It has two setters, a deprecated long overload and
         * a Long overload, while every string field has a single setter.
         */
        private Optional<Long> capabilities_version = Optional.empty();

        public Optional<String> getBindId() {
            return this.bind_id;
        }

        public Optional<Long> getCapabilitiesVersion() {
            return this.capabilities_version;
        }

        public Optional<String> getClientId() {
            return this.client_id;
        }

        public Optional<String> getDeviceId() {
            return this.device_id;
        }

        public Optional<String> getMaskDeviceId() {
            return this.mask_device_id;
        }

        public Optional<String> getPseudoId() {
            return this.pseudo_id;
        }

        public Optional<String> getSessionId() {
            return this.session_id;
        }

        public Optional<String> getTtsLang() {
            return this.tts_lang;
        }

        public Optional<String> getTtsSpeaker() {
            return this.tts_speaker;
        }

        public Optional<String> getTtsVendor() {
            return this.tts_vendor;
        }

        public Optional<String> getUserAgent() {
            return this.user_agent;
        }

        public Optional<String> getUserId() {
            return this.user_id;
        }

        public AccessDebugInfo setBindId(String bindId) {
            this.bind_id = Optional.ofNullable(bindId);
            return this;
        }

        public AccessDebugInfo setClientId(String clientId) {
            this.client_id = Optional.ofNullable(clientId);
            return this;
        }

        public AccessDebugInfo setDeviceId(String deviceId) {
            this.device_id = Optional.ofNullable(deviceId);
            return this;
        }

        public AccessDebugInfo setMaskDeviceId(String maskDeviceId) {
            this.mask_device_id = Optional.ofNullable(maskDeviceId);
            return this;
        }

        public AccessDebugInfo setPseudoId(String pseudoId) {
            this.pseudo_id = Optional.ofNullable(pseudoId);
            return this;
        }

        public AccessDebugInfo setSessionId(String sessionId) {
            this.session_id = Optional.ofNullable(sessionId);
            return this;
        }

        public AccessDebugInfo setTtsLang(String ttsLang) {
            this.tts_lang = Optional.ofNullable(ttsLang);
            return this;
        }

        public AccessDebugInfo setTtsSpeaker(String ttsSpeaker) {
            this.tts_speaker = Optional.ofNullable(ttsSpeaker);
            return this;
        }

        public AccessDebugInfo setTtsVendor(String ttsVendor) {
            this.tts_vendor = Optional.ofNullable(ttsVendor);
            return this;
        }

        public AccessDebugInfo setUserAgent(String userAgent) {
            this.user_agent = Optional.ofNullable(userAgent);
            return this;
        }

        public AccessDebugInfo setUserId(String userId) {
            this.user_id = Optional.ofNullable(userId);
            return this;
        }

        /**
         * A primitive argument binds to this deprecated overload because Java prefers widening
         * over boxing: setCapabilitiesVersion(3L) matches exactly, and even an int 3 widens to
         * long and lands here. The value is then autoboxed, so it can never be null.
         */
        @Deprecated
        public AccessDebugInfo setCapabilitiesVersion(long capVersion) {
            this.capabilities_version = Optional.ofNullable(capVersion);
            return this;
        }

        /**
         * The only path for a Long variable or a literal null, since neither can bind to the
         * primitive overload above without unboxing.
         */
        public AccessDebugInfo setCapabilitiesVersion(Long capVersion) {
            this.capabilities_version = Optional.ofNullable(capVersion);
            return this;
        }
    }

    /**
     * Instruction that carries at most one AccessDebugInfo; access stays at its empty holder
     * unless setAccess is called.
     */
    @NamespaceName(name = "DebugInfoInstruction", namespace = "Internal")
    public static class DebugInfoInstruction implements InstructionPayload {
        /**
         * The AccessDebugInfo reference is kept as passed, so setters called on that object later
         * still change what this instruction holds.
         */
        private Optional<AccessDebugInfo> access = Optional.empty();

        public Optional<AccessDebugInfo> getAccess() {
            return this.access;
        }

        public DebugInfoInstruction setAccess(AccessDebugInfo access) {
            this.access = Optional.ofNullable(access);
            return this;
        }
    }

    @NamespaceName(name = "DebugInfoRequest", namespace = "Internal")
    public static class DebugInfoRequest implements EventPayload {
    }

    /**
     * Instruction with a single optional integer code. This class defines no meaning for
     * particular code values and does not restrict their range.
     */
    @NamespaceName(name = "LocalStrategyProcessResult", namespace = "Internal")
    public static class LocalStrategyProcessResult implements InstructionPayload {
        private Optional<Integer> code = Optional.empty();

        public Optional<Integer> getCode() {
            return this.code;
        }

        /**
         * setCode(0) with an int matches this deprecated overload exactly and is autoboxed. A null
         * Integer can only reach the overload below.
         */
        @Deprecated
        public LocalStrategyProcessResult setCode(int code) {
            this.code = Optional.ofNullable(code);
            return this;
        }

        public LocalStrategyProcessResult setCode(Integer code) {
            this.code = Optional.ofNullable(code);
            return this;
        }
    }

    @NamespaceName(name = "MergeText", namespace = "Internal")
    public static class MergeText implements InstructionPayload {
        /**
         * Kept separate from text; nothing here ties the two lists' lengths or order together.
         */
        private Optional<List<String>> split_queries = Optional.empty();
        /**
         * No range is applied, so 0 or a negative value is stored as given.
         */
        private Optional<Long> timeout_ms = Optional.empty();
        @Required
        private Nlp.SummaryTextScenario scenario;
        @Required
        private List<String> text;

        public MergeText() {
        }

        /**
         * Stores both references as passed. The list is not copied, so the caller and this object
         * share it.
         */
        public MergeText(Nlp.SummaryTextScenario scenario, List<String> text) {
            this.scenario = scenario;
            this.text = text;
        }

        @Required
        public Nlp.SummaryTextScenario getScenario() {
            return this.scenario;
        }

        public Optional<List<String>> getSplitQueries() {
            return this.split_queries;
        }

        @Required
        public List<String> getText() {
            return this.text;
        }

        public Optional<Long> getTimeoutMs() {
            return this.timeout_ms;
        }

        @Required
        public MergeText setScenario(Nlp.SummaryTextScenario scenario) {
            this.scenario = scenario;
            return this;
        }

        /**
         * Wraps the caller's list without copying, so later edits to that list appear through
         * getSplitQueries.
         */
        public MergeText setSplitQueries(List<String> split_queries) {
            this.split_queries = Optional.ofNullable(split_queries);
            return this;
        }

        @Required
        public MergeText setText(List<String> text) {
            this.text = text;
            return this;
        }

        /**
         * An int argument such as 500 widens to long and binds here, then is boxed to Long. The
         * boxed overload is only chosen for a Long or a null argument, because an int cannot box
         * to Long.
         */
        @Deprecated
        public MergeText setTimeoutMs(long timeout_ms) {
            this.timeout_ms = Optional.ofNullable(timeout_ms);
            return this;
        }

        public MergeText setTimeoutMs(Long timeout_ms) {
            this.timeout_ms = Optional.ofNullable(timeout_ms);
            return this;
        }

    }

    /**
     * Instruction with one optional TTSChangeInfo; an instance with nothing set carries only its
     * type.
     */
    @NamespaceName(name = "OfflineExecution", namespace = "Internal")
    public static class OfflineExecution implements InstructionPayload {
        private Optional<TTSChangeInfo> tts_changed = Optional.empty();

        public Optional<TTSChangeInfo> getTtsChanged() {
            return this.tts_changed;
        }

        public OfflineExecution setTtsChanged(TTSChangeInfo tts_changed) {
            this.tts_changed = Optional.ofNullable(tts_changed);
            return this;
        }
    }

    /**
     * tts_changed is a primitive boolean, so the no-arg constructor leaves it false rather than
     * absent, and a reader cannot tell an unset flag from an explicit false. speak_inst_id and
     * tts_domain stay at their empty holders until their setters run.
     */
    public static class TTSChangeInfo {
        private Optional<String> speak_inst_id = Optional.empty();
        private Optional<String> tts_domain = Optional.empty();
        @Required
        private boolean tts_changed;

        public TTSChangeInfo() {
        }

        public TTSChangeInfo(boolean tts_changed) {
            this.tts_changed = tts_changed;
        }

        public Optional<String> getSpeakInstId() {
            return this.speak_inst_id;
        }

        public Optional<String> getTtsDomain() {
            return this.tts_domain;
        }

        @Required
        public boolean isTtsChanged() {
            return this.tts_changed;
        }

        public TTSChangeInfo setSpeakInstId(String speak_inst_id) {
            this.speak_inst_id = Optional.ofNullable(speak_inst_id);
            return this;
        }

        @Required
        public TTSChangeInfo setTtsChanged(boolean tts_changed) {
            this.tts_changed = tts_changed;
            return this;
        }

        public TTSChangeInfo setTtsDomain(String tts_domain) {
            this.tts_domain = Optional.ofNullable(tts_domain);
            return this;
        }
    }

    /**
     * Instruction listing audio segments as RichTtsSegmentInfo entries, plus an optional play mode
     * and an optional interruption flag. The list is stored by reference, and this class does not
     * check whether it is empty.
     */
    @NamespaceName(name = "RichTtsSegment", namespace = "Internal")
    public static class RichTtsSegment implements InstructionPayload {
        /**
         * Uses Common.PlayMode, the same type that TtsPromptAudioInfo.play_mode uses.
         */
        private Optional<Common.PlayMode> play_mode = Optional.empty();
        private Optional<Boolean> allow_interruption = Optional.empty();
        // 音频流信息框架
        @Required
        private List<RichTtsSegmentInfo> audio_infos;

        public RichTtsSegment() {
        }

        public RichTtsSegment(List<RichTtsSegmentInfo> audio_infos) {
            this.audio_infos = audio_infos;
        }

        @Required
        public List<RichTtsSegmentInfo> getAudioInfos() {
            return this.audio_infos;
        }

        public Optional<Common.PlayMode> getPlayMode() {
            return this.play_mode;
        }

        /**
         * Despite the "is" prefix, this returns an Optional that callers must unwrap; absent, true
         * and false are three distinct states.
         */
        public Optional<Boolean> isAllowInterruption() {
            return this.allow_interruption;
        }

        @Required
        public RichTtsSegment setAudioInfos(List<RichTtsSegmentInfo> audio_infos) {
            this.audio_infos = audio_infos;
            return this;
        }

        public RichTtsSegment setPlayMode(Common.PlayMode play_mode) {
            this.play_mode = Optional.ofNullable(play_mode);
            return this;
        }

        /**
         * setAllowInterruption(true) matches this deprecated overload exactly and is autoboxed. A
         * Boolean variable, including null, binds to the overload below.
         */
        @Deprecated
        public RichTtsSegment setAllowInterruption(boolean allow_interruption) {
            this.allow_interruption = Optional.ofNullable(allow_interruption);
            return this;
        }

        public RichTtsSegment setAllowInterruption(Boolean allow_interruption) {
            this.allow_interruption = Optional.ofNullable(allow_interruption);
            return this;
        }

    }

    /**
     * Describes one audio segment: a required audio_url plus optional format numbers and a codec
     * string. Each of the four integer fields has a deprecated int setter and an Integer setter.
     * Values are stored without range checks, so a sample_rate of 0 or a negative channel count is
     * kept as given.
     */
    public static class RichTtsSegmentInfo {
        private Optional<Integer> sample_rate = Optional.empty();
        private Optional<Integer> channels = Optional.empty();
        private Optional<Integer> bit_depth = Optional.empty();
        private Optional<Integer> bitrate = Optional.empty();
        // 编码方式
        private Optional<String> codec = Optional.empty();
        // 音频对应的url
        @Required
        private String audio_url;

        public RichTtsSegmentInfo() {
        }

        /**
         * Sets only audio_url; the four format numbers and codec stay at their empty holders.
         */
        public RichTtsSegmentInfo(String audio_url) {
            this.audio_url = audio_url;
        }

        @Required
        public String getAudioUrl() {
            return this.audio_url;
        }

        public Optional<Integer> getBitDepth() {
            return this.bit_depth;
        }

        public Optional<Integer> getBitrate() {
            return this.bitrate;
        }

        public Optional<Integer> getChannels() {
            return this.channels;
        }

        public Optional<String> getCodec() {
            return this.codec;
        }

        public Optional<Integer> getSampleRate() {
            return this.sample_rate;
        }

        @Required
        public RichTtsSegmentInfo setAudioUrl(String audio_url) {
            this.audio_url = audio_url;
            return this;
        }

        /**
         * Like the other primitive overloads in this class, an int literal such as 16 binds here
         * by exact match, while an Integer variable or null binds to the boxed overload.
         */
        @Deprecated
        public RichTtsSegmentInfo setBitDepth(int bit_depth) {
            this.bit_depth = Optional.ofNullable(bit_depth);
            return this;
        }

        public RichTtsSegmentInfo setBitDepth(Integer bit_depth) {
            this.bit_depth = Optional.ofNullable(bit_depth);
            return this;
        }

        @Deprecated
        public RichTtsSegmentInfo setBitrate(int bit_rate) {
            this.bitrate = Optional.ofNullable(bit_rate);
            return this;
        }

        public RichTtsSegmentInfo setBitrate(Integer bit_rate) {
            this.bitrate = Optional.ofNullable(bit_rate);
            return this;
        }

        @Deprecated
        public RichTtsSegmentInfo setChannels(int channel_count) {
            this.channels = Optional.ofNullable(channel_count);
            return this;
        }

        public RichTtsSegmentInfo setChannels(Integer channel_count) {
            this.channels = Optional.ofNullable(channel_count);
            return this;
        }

        public RichTtsSegmentInfo setCodec(String codec) {
            this.codec = Optional.ofNullable(codec);
            return this;
        }

        @Deprecated
        public RichTtsSegmentInfo setSampleRate(int sample_rate) {
            this.sample_rate = Optional.ofNullable(sample_rate);
            return this;
        }

        public RichTtsSegmentInfo setSampleRate(Integer sample_rate) {
            this.sample_rate = Optional.ofNullable(sample_rate);
            return this;
        }
    }

    /**
     * Instruction made of five optional state values: three Boolean flags, a NetworkType and a
     * context id string. Each flag getter has an "is" prefix yet returns Optional<Boolean>. Each
     * flag setter is named setIs... and comes as a deprecated boolean overload plus a Boolean
     * overload.
     */
    @NamespaceName(name = "SDKNlpState", namespace = "Internal")
    public static class SDKNlpState implements InstructionPayload {
        private Optional<Boolean> is_reject = Optional.empty();
        private Optional<Boolean> is_asr_final_generated = Optional.empty();
        /**
         * Absent and UNKNOWN are different states here: UNKNOWN is a real enum value with id -1,
         * while the empty holder means nothing was set.
         */
        private Optional<NetworkType> network_type = Optional.empty();
        private Optional<String> synced_global_context_id = Optional.empty();
        private Optional<Boolean> is_online_llm_timeout = Optional.empty();

        public Optional<NetworkType> getNetworkType() {
            return this.network_type;
        }

        public Optional<String> getSyncedGlobalContextId() {
            return this.synced_global_context_id;
        }

        public Optional<Boolean> isAsrFinalGenerated() {
            return this.is_asr_final_generated;
        }

        public Optional<Boolean> isOnlineLlmTimeout() {
            return this.is_online_llm_timeout;
        }

        public Optional<Boolean> isReject() {
            return this.is_reject;
        }

        @Deprecated
        public SDKNlpState setIsAsrFinalGenerated(boolean asr_final_generated) {
            this.is_asr_final_generated = Optional.ofNullable(asr_final_generated);
            return this;
        }

        public SDKNlpState setIsAsrFinalGenerated(Boolean asr_final_generated) {
            this.is_asr_final_generated = Optional.ofNullable(asr_final_generated);
            return this;
        }

        @Deprecated
        public SDKNlpState setIsOnlineLlmTimeout(boolean online_llm_timeout) {
            this.is_online_llm_timeout = Optional.ofNullable(online_llm_timeout);
            return this;
        }

        public SDKNlpState setIsOnlineLlmTimeout(Boolean online_llm_timeout) {
            this.is_online_llm_timeout = Optional.ofNullable(online_llm_timeout);
            return this;
        }

        @Deprecated
        public SDKNlpState setIsReject(boolean reject) {
            this.is_reject = Optional.ofNullable(reject);
            return this;
        }

        public SDKNlpState setIsReject(Boolean reject) {
            this.is_reject = Optional.ofNullable(reject);
            return this;
        }

        public SDKNlpState setNetworkType(NetworkType network_type) {
            this.network_type = Optional.ofNullable(network_type);
            return this;
        }

        public SDKNlpState setSyncedGlobalContextId(String synced_global_context_id) {
            this.synced_global_context_id = Optional.ofNullable(synced_global_context_id);
            return this;
        }
    }

    /**
     * Three optional values: two operator-type strings and an integer cache_time with the usual
     * deprecated int overload. cache_time has no unit in this class and is stored without a range
     * check.
     */
    public static class SentenceAnswer {
        private Optional<String> history_operator_type = Optional.empty();
        private Optional<String> current_operator_type = Optional.empty();
        private Optional<Integer> cache_time = Optional.empty();

        public Optional<Integer> getCacheTime() {
            return this.cache_time;
        }

        public Optional<String> getCurrentOperatorType() {
            return this.current_operator_type;
        }

        public Optional<String> getHistoryOperatorType() {
            return this.history_operator_type;
        }

        @Deprecated
        public SentenceAnswer setCacheTime(int cache_time) {
            this.cache_time = Optional.ofNullable(cache_time);
            return this;
        }

        public SentenceAnswer setCacheTime(Integer cache_time) {
            this.cache_time = Optional.ofNullable(cache_time);
            return this;
        }

        public SentenceAnswer setCurrentOperatorType(String current_operator_type) {
            this.current_operator_type = Optional.ofNullable(current_operator_type);
            return this;
        }

        public SentenceAnswer setHistoryOperatorType(String history_operator_type) {
            this.history_operator_type = Optional.ofNullable(history_operator_type);
            return this;
        }
    }

    /**
     * Settings carried in SpeechService.large_language_model_data. Its required values are query
     * and an enable flag. Optional values are a model name, a history_system_init string, the
     * doubles temperature and top_p, and an is_model_changed flag. Because the enable flag is a
     * primitive, the no-arg constructor leaves it false and leaves query null.
     */
    public static class SpeechLargeLanguageModelData {
        private Optional<String> model_name = Optional.empty();
        private Optional<String> history_system_init = Optional.empty();
        /**
         * Neither temperature nor top_p has a range check; any double, including NaN or a negative
         * value, is stored.
         */
        private Optional<Double> temperature = Optional.empty();
        private Optional<Double> top_p = Optional.empty();
        private Optional<Boolean> is_model_changed = Optional.empty();
        @Required
        private boolean enable_large_language_model_tts;
        @Required
        private String query;

        public SpeechLargeLanguageModelData() {
        }

        /**
         * Fills both required values; the optional settings stay at their empty holders until
         * their setters run.
         */
        public SpeechLargeLanguageModelData(boolean enable_large_language_model_tts, String query) {
            this.enable_large_language_model_tts = enable_large_language_model_tts;
            this.query = query;
        }

        public Optional<String> getHistorySystemInit() {
            return this.history_system_init;
        }

        public Optional<String> getModelName() {
            return this.model_name;
        }

        @Required
        public String getQuery() {
            return this.query;
        }

        public Optional<Double> getTemperature() {
            return this.temperature;
        }

        public Optional<Double> getTopP() {
            return this.top_p;
        }

        @Required
        public boolean isEnableLargeLanguageModelTts() {
            return this.enable_large_language_model_tts;
        }

        public Optional<Boolean> isModelChanged() {
            return this.is_model_changed;
        }

        @Required
        public SpeechLargeLanguageModelData setEnableLargeLanguageModelTts(boolean enable_llm_tts) {
            this.enable_large_language_model_tts = enable_llm_tts;
            return this;
        }

        public SpeechLargeLanguageModelData setHistorySystemInit(String history_system_init) {
            this.history_system_init = Optional.ofNullable(history_system_init);
            return this;
        }

        @Deprecated
        public SpeechLargeLanguageModelData setIsModelChanged(boolean is_model_changed) {
            this.is_model_changed = Optional.ofNullable(is_model_changed);
            return this;
        }

        public SpeechLargeLanguageModelData setIsModelChanged(Boolean is_model_changed) {
            this.is_model_changed = Optional.ofNullable(is_model_changed);
            return this;
        }

        public SpeechLargeLanguageModelData setModelName(String model_name) {
            this.model_name = Optional.ofNullable(model_name);
            return this;
        }

        @Required
        public SpeechLargeLanguageModelData setQuery(String query) {
            this.query = query;
            return this;
        }

        /**
         * setTemperature(1) with an int widens to double and binds to this deprecated overload.
         * Only a Double variable or null reaches the boxed overload, because an int cannot box to
         * Double.
         */
        @Deprecated
        public SpeechLargeLanguageModelData setTemperature(double temperature) {
            this.temperature = Optional.ofNullable(temperature);
            return this;
        }

        public SpeechLargeLanguageModelData setTemperature(Double temperature) {
            this.temperature = Optional.ofNullable(temperature);
            return this;
        }

        @Deprecated
        public SpeechLargeLanguageModelData setTopP(double top_p) {
            this.top_p = Optional.ofNullable(top_p);
            return this;
        }

        public SpeechLargeLanguageModelData setTopP(Double top_p) {
            this.top_p = Optional.ofNullable(top_p);
            return this;
        }
    }

    /**
     * The widest instruction in this file: nineteen optional fields and no required ones, so a new
     * instance returns an empty holder from every getter. It nests SpeechTTSConfig,
     * SpeechLargeLanguageModelData and TtsPromptAudioInfo, and it holds intention and tts_type as
     * raw Jackson ObjectNode values. Every Boolean and Integer field has both a primitive setter
     * and a boxed setter.
     */
    @NamespaceName(name = "SpeechService", namespace = "Internal")
    public static class SpeechService implements InstructionPayload {
        /**
         * The field, its getter and both of its setters are deprecated. need_avatar_v3 is a
         * separate field, and setting one of them leaves the other unchanged.
         */
        @Deprecated
        private Optional<Boolean> need_avatar = Optional.empty();
        private Optional<Boolean> need_empty_query = Optional.empty();
        private Optional<SpeechTTSConfig> tts = Optional.empty();
        private Optional<Boolean> tts_enable = Optional.empty();
        private Optional<String> domain = Optional.empty();
        /**
         * Untyped JSON object; this class does not check its keys.
         */
        private Optional<ObjectNode> intention = Optional.empty();
        private Optional<Boolean> need_avatar_v3 = Optional.empty();
        /**
         * vad_max_pause_time and asr_max_record_time are plain integers with no unit and no range
         * check in this class.
         */
        private Optional<Integer> vad_max_pause_time = Optional.empty();
        private Optional<Integer> asr_max_record_time = Optional.empty();
        private Optional<Externals.PPRejectionType> rejection_type = Optional.empty();
        private Optional<Boolean> skill_enable = Optional.empty();
        private Optional<String> skill_id = Optional.empty();
        private Optional<SpeechLargeLanguageModelData> large_language_model_data = Optional.empty();
        private Optional<TtsPromptAudioInfo> tts_prompt_audio_info = Optional.empty();
        private Optional<Boolean> enable_skill_tts_audio = Optional.empty();
        /**
         * stream_speak_id and stream_speak_dependence are stored independently; nothing in this
         * class links the two or checks that both are set together.
         */
        private Optional<String> stream_speak_id = Optional.empty();
        private Optional<Boolean> need_synthesize_tts = Optional.empty();
        private Optional<InstructionDependence> stream_speak_dependence = Optional.empty();
        /**
         * Also raw JSON, and separate from the typed tts field above; setting one does not affect
         * the other.
         */
        private Optional<ObjectNode> tts_type = Optional.empty();

        public Optional<Integer> getAsrMaxRecordTime() {
            return this.asr_max_record_time;
        }

        public Optional<String> getDomain() {
            return this.domain;
        }

        public Optional<ObjectNode> getIntention() {
            return this.intention;
        }

        public Optional<SpeechLargeLanguageModelData> getLargeLanguageModelData() {
            return this.large_language_model_data;
        }

        public Optional<Externals.PPRejectionType> getRejectionType() {
            return this.rejection_type;
        }

        public Optional<String> getSkillId() {
            return this.skill_id;
        }

        public Optional<InstructionDependence> getStreamSpeakDependence() {
            return this.stream_speak_dependence;
        }

        public Optional<String> getStreamSpeakId() {
            return this.stream_speak_id;
        }

        public Optional<SpeechTTSConfig> getTts() {
            return this.tts;
        }

        public Optional<TtsPromptAudioInfo> getTtsPromptAudioInfo() {
            return this.tts_prompt_audio_info;
        }

        public Optional<ObjectNode> getTtsType() {
            return this.tts_type;
        }

        public Optional<Integer> getVadMaxPauseTime() {
            return this.vad_max_pause_time;
        }

        public Optional<Boolean> isEnableSkillTtsAudio() {
            return this.enable_skill_tts_audio;
        }

        @Deprecated
        public Optional<Boolean> isNeedAvatar() {
            return this.need_avatar;
        }

        public Optional<Boolean> isNeedAvatarV3() {
            return this.need_avatar_v3;
        }

        public Optional<Boolean> isNeedEmptyQuery() {
            return this.need_empty_query;
        }

        public Optional<Boolean> isNeedSynthesizeTts() {
            return this.need_synthesize_tts;
        }

        public Optional<Boolean> isSkillEnable() {
            return this.skill_enable;
        }

        public Optional<Boolean> isTtsEnable() {
            return this.tts_enable;
        }

        @Deprecated
        public SpeechService setAsrMaxRecordTime(int asr_max_record_time) {
            this.asr_max_record_time = Optional.ofNullable(asr_max_record_time);
            return this;
        }

        public SpeechService setAsrMaxRecordTime(Integer asr_max_record_time) {
            this.asr_max_record_time = Optional.ofNullable(asr_max_record_time);
            return this;
        }

        public SpeechService setDomain(String domain) {
            this.domain = Optional.ofNullable(domain);
            return this;
        }

        @Deprecated
        public SpeechService setEnableSkillTtsAudio(boolean enable_skill_tts_audio) {
            this.enable_skill_tts_audio = Optional.ofNullable(enable_skill_tts_audio);
            return this;
        }

        public SpeechService setEnableSkillTtsAudio(Boolean enable_skill_tts_audio) {
            this.enable_skill_tts_audio = Optional.ofNullable(enable_skill_tts_audio);
            return this;
        }

        public SpeechService setIntention(ObjectNode intention) {
            this.intention = Optional.ofNullable(intention);
            return this;
        }

        public SpeechService setLargeLanguageModelData(SpeechLargeLanguageModelData large_language_model_data) {
            this.large_language_model_data = Optional.ofNullable(large_language_model_data);
            return this;
        }

        @Deprecated
        public SpeechService setNeedAvatar(boolean need_avatar) {
            this.need_avatar = Optional.ofNullable(need_avatar);
            return this;
        }

        /**
         * Unlike the other boxed overloads in this class, this one is deprecated too, so every way
         * to set need_avatar carries the deprecation.
         */
        @Deprecated
        public SpeechService setNeedAvatar(Boolean need_avatar) {
            this.need_avatar = Optional.ofNullable(need_avatar);
            return this;
        }

        /**
         * Only the primitive overload is deprecated here; the Boolean overload below stays
         * current, the same as for the other flags.
         */
        @Deprecated
        public SpeechService setNeedAvatarV3(boolean need_avatar_v3) {
            this.need_avatar_v3 = Optional.ofNullable(need_avatar_v3);
            return this;
        }

        public SpeechService setNeedAvatarV3(Boolean need_avatar_v3) {
            this.need_avatar_v3 = Optional.ofNullable(need_avatar_v3);
            return this;
        }

        @Deprecated
        public SpeechService setNeedEmptyQuery(boolean need_empty_query) {
            this.need_empty_query = Optional.ofNullable(need_empty_query);
            return this;
        }

        public SpeechService setNeedEmptyQuery(Boolean need_empty_query) {
            this.need_empty_query = Optional.ofNullable(need_empty_query);
            return this;
        }

        @Deprecated
        public SpeechService setNeedSynthesizeTts(boolean need_synthesize_tts) {
            this.need_synthesize_tts = Optional.ofNullable(need_synthesize_tts);
            return this;
        }

        public SpeechService setNeedSynthesizeTts(Boolean need_synthesize_tts) {
            this.need_synthesize_tts = Optional.ofNullable(need_synthesize_tts);
            return this;
        }

        public SpeechService setRejectionType(Externals.PPRejectionType rejection_type) {
            this.rejection_type = Optional.ofNullable(rejection_type);
            return this;
        }

        @Deprecated
        public SpeechService setSkillEnable(boolean skill_enable) {
            this.skill_enable = Optional.ofNullable(skill_enable);
            return this;
        }

        public SpeechService setSkillEnable(Boolean skill_enable) {
            this.skill_enable = Optional.ofNullable(skill_enable);
            return this;
        }

        public SpeechService setSkillId(String skill_id) {
            this.skill_id = Optional.ofNullable(skill_id);
            return this;
        }

        public SpeechService setStreamSpeakDependence(InstructionDependence stream_speak_dependence) {
            this.stream_speak_dependence = Optional.ofNullable(stream_speak_dependence);
            return this;
        }

        public SpeechService setStreamSpeakId(String stream_speak_id) {
            this.stream_speak_id = Optional.ofNullable(stream_speak_id);
            return this;
        }

        public SpeechService setTts(SpeechTTSConfig tts) {
            this.tts = Optional.ofNullable(tts);
            return this;
        }

        @Deprecated
        public SpeechService setTtsEnable(boolean tts_enable) {
            this.tts_enable = Optional.ofNullable(tts_enable);
            return this;
        }

        public SpeechService setTtsEnable(Boolean tts_enable) {
            this.tts_enable = Optional.ofNullable(tts_enable);
            return this;
        }

        public SpeechService setTtsPromptAudioInfo(TtsPromptAudioInfo tts_prompt_audio_info) {
            this.tts_prompt_audio_info = Optional.ofNullable(tts_prompt_audio_info);
            return this;
        }

        public SpeechService setTtsType(ObjectNode tts_type) {
            this.tts_type = Optional.ofNullable(tts_type);
            return this;
        }

        @Deprecated
        public SpeechService setVadMaxPauseTime(int vad_max_pause_time) {
            this.vad_max_pause_time = Optional.ofNullable(vad_max_pause_time);
            return this;
        }

        public SpeechService setVadMaxPauseTime(Integer vad_max_pause_time) {
            this.vad_max_pause_time = Optional.ofNullable(vad_max_pause_time);
            return this;
        }
    }

    /**
     * Instruction with one optional end_speak_stream flag. Because the getter returns
     * Optional<Boolean>, an unset flag is distinct from false.
     */
    @NamespaceName(name = "SpeechStreamControl", namespace = "Internal")
    public static class SpeechStreamControl implements InstructionPayload {
        private Optional<Boolean> end_speak_stream = Optional.empty();

        public Optional<Boolean> isEndSpeakStream() {
            return this.end_speak_stream;
        }

        @Deprecated
        public SpeechStreamControl setEndSpeakStream(boolean end_speak_stream) {
            this.end_speak_stream = Optional.ofNullable(end_speak_stream);
            return this;
        }

        public SpeechStreamControl setEndSpeakStream(Boolean end_speak_stream) {
            this.end_speak_stream = Optional.ofNullable(end_speak_stream);
            return this;
        }
    }

    /**
     * Optional tone and an optional integer stream_tts_tail_silence, held by SpeechService.tts.
     * The integer has no unit or range enforced in this class.
     */
    public static class SpeechTTSConfig {
        private Optional<Common.TTSTone> tone = Optional.empty();
        private Optional<Integer> stream_tts_tail_silence = Optional.empty();

        public Optional<Integer> getStreamTtsTailSilence() {
            return this.stream_tts_tail_silence;
        }

        public Optional<Common.TTSTone> getTone() {
            return this.tone;
        }

        /**
         * setStreamTtsTailSilence(0) matches this deprecated overload exactly, while a null
         * Integer can only use the overload below.
         */
        @Deprecated
        public SpeechTTSConfig setStreamTtsTailSilence(int stream_tts_tail_silence) {
            this.stream_tts_tail_silence = Optional.ofNullable(stream_tts_tail_silence);
            return this;
        }

        public SpeechTTSConfig setStreamTtsTailSilence(Integer stream_tts_tail_silence) {
            this.stream_tts_tail_silence = Optional.ofNullable(stream_tts_tail_silence);
            return this;
        }

        public SpeechTTSConfig setTone(Common.TTSTone tone) {
            this.tone = Optional.ofNullable(tone);
            return this;
        }
    }

    /**
     * A required list of audio URL strings plus an optional play mode, held by
     * SpeechService.tts_prompt_audio_info. The list is stored as passed without copying, and its
     * entries are not checked as URLs.
     */
    public static class TtsPromptAudioInfo {
        private Optional<Common.PlayMode> play_mode = Optional.empty();
        @Required
        private List<String> audio_urls;

        public TtsPromptAudioInfo() {
        }

        public TtsPromptAudioInfo(List<String> audioUrls) {
            this.audio_urls = audioUrls;
        }

        @Required
        public List<String> getAudioUrls() {
            return this.audio_urls;
        }

        public Optional<Common.PlayMode> getPlayMode() {
            return this.play_mode;
        }

        @Required
        public TtsPromptAudioInfo setAudioUrls(List<String> audioUrls) {
            this.audio_urls = audioUrls;
            return this;
        }

        public TtsPromptAudioInfo setPlayMode(Common.PlayMode playMode) {
            this.play_mode = Optional.ofNullable(playMode);
            return this;
        }
    }

    /**
     * Three required identifiers and no optional fields. The no-arg constructor leaves all three
     * null, so either the three-argument constructor or all three setters are needed to fill the
     * object. Accessors use camelCase names while the fields use snake_case.
     */
    public static class CrossDeviceSession {
        @Required
        private String app_id;
        @Required
        private String device_id;
        @Required
        private String session_id;

        public CrossDeviceSession() {
        }

        /**
         * Arguments are taken in the order app, device, session; all three are Strings, so a
         * swapped order still compiles.
         */
        public CrossDeviceSession(String app_id, String device_id, String session_id) {
            this.app_id = app_id;
            this.device_id = device_id;
            this.session_id = session_id;
        }

        @Required
        public String getAppId() {
            return this.app_id;
        }

        @Required
        public String getDeviceId() {
            return this.device_id;
        }

        @Required
        public String getSessionId() {
            return this.session_id;
        }

        @Required
        public CrossDeviceSession setAppId(String appId) {
            this.app_id = appId;
            return this;
        }

        @Required
        public CrossDeviceSession setDeviceId(String deviceId) {
            this.device_id = deviceId;
            return this;
        }

        @Required
        public CrossDeviceSession setSessionId(String sessionId) {
            this.session_id = sessionId;
            return this;
        }
    }
}
