/*
 * Defines the message types of the "Agent" namespace as static nested classes. Context payloads
 * report client state (ActionState, XiaoAIClawState), instruction payloads carry work or data
 * (ToolsCall, MultiAction, Action, Forward, Query, Answer), and event payloads carry action
 * results (MultiActionResultEvent, ActionResultEvent); helper value types and enums are embedded
 * in them. Required fields are plain references filled by fluent setters or by constructors that
 * take only those fields. Optional fields are held in com.xiaomi.common.Optional wrappers that
 * start empty. Every setter returns this, so a payload can be built in one chained expression;
 * nothing here checks that required fields were set.
 */
package com.xiaomi.ai.api;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.ContextPayload;
import com.xiaomi.ai.api.common.EventPayload;
import com.xiaomi.ai.api.common.Instruction;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import java.util.List;

/**
 * Only a container: it has no fields or methods of its own, and its nested types are static, so
 * they can be created without an Agent instance.
 */
public class Agent {
    /**
     * Context payload holding a required list of Long values in support_ddf and an optional list
     * of per-device DeviceActionState entries.
     */
    @NamespaceName(namespace = "Agent", name = "ActionState")
	public static class ActionState implements ContextPayload {
        @Required
		private List<Long> support_ddf;
		@Required
		public ActionState setSupportDdf(List<Long> support_ddf) {
			this.support_ddf = support_ddf;
			return this;
		}
		@Required
		public List<Long> getSupportDdf() {
			return this.support_ddf;
		}
		/**
		 * Starts empty, so a state built without setBindDeviceActionState reports no devices
		 * rather than a null list; the setter passes the given list to Optional.ofNullable without
		 * copying it here.
		 */
		private Optional<List<DeviceActionState>> bind_device_action_state = Optional.empty();
		public ActionState setBindDeviceActionState(List<DeviceActionState> bind_device_action_state) {
			this.bind_device_action_state = Optional.ofNullable(bind_device_action_state);
			return this;
		}
		public Optional<List<DeviceActionState>> getBindDeviceActionState() {
			return this.bind_device_action_state;
		}
		public ActionState() {}
		/**
		 * Takes only the required support_ddf, leaving bind_device_action_state empty; the no-arg
		 * constructor leaves support_ddf null until setSupportDdf is called.
		 */
		public ActionState(List<Long> support_ddf) {
			this.support_ddf = support_ddf;
		}
	}
    
    @NamespaceName(namespace = "Agent", name = "XiaoAIClawState")
	public static class XiaoAIClawState implements ContextPayload {
		/**
		 * All three flags and current_agent_name start empty, so a fresh XiaoAIClawState reports
		 * nothing; an empty wrapper lets a reader tell "not reported" apart from false.
		 */
		private Optional<Boolean> enabled = Optional.empty();
		public XiaoAIClawState setEnabled(Boolean enabled) {
			this.enabled = Optional.ofNullable(enabled);
			return this;
		}
		/**
		 * For a call such as setEnabled(true), Java picks this primitive overload, because exact
		 * primitive matching is tried before boxing, so literal calls land on the deprecated
		 * method; the value is autoboxed here and so is never null, unlike a Boolean passed to the
		 * other overload.
		 */
		@Deprecated
		public XiaoAIClawState setEnabled(boolean enabled) {
			this.enabled = Optional.ofNullable(enabled);
			return this;
		}
		/**
		 * Returns the wrapper itself rather than a boolean, so callers must unwrap it and decide
		 * what an empty value means.
		 */
		public Optional<Boolean> isEnabled() {
			return this.enabled;
		}
		private Optional<String> current_agent_name = Optional.empty();
		public XiaoAIClawState setCurrentAgentName(String current_agent_name) {
			this.current_agent_name = Optional.ofNullable(current_agent_name);
			return this;
		}
		public Optional<String> getCurrentAgentName() {
			return this.current_agent_name;
		}
		private Optional<Boolean> enabled_speech = Optional.empty();
		public XiaoAIClawState setEnabledSpeech(Boolean enabled_speech) {
			this.enabled_speech = Optional.ofNullable(enabled_speech);
			return this;
		}
		@Deprecated
		public XiaoAIClawState setEnabledSpeech(boolean enabled_speech) {
			this.enabled_speech = Optional.ofNullable(enabled_speech);
			return this;
		}
		public Optional<Boolean> isEnabledSpeech() {
			return this.enabled_speech;
		}
		private Optional<Boolean> enabled_quick_system = Optional.empty();
		public XiaoAIClawState setEnabledQuickSystem(Boolean enabled_quick_system) {
			this.enabled_quick_system = Optional.ofNullable(enabled_quick_system);
			return this;
		}
		@Deprecated
		public XiaoAIClawState setEnabledQuickSystem(boolean enabled_quick_system) {
			this.enabled_quick_system = Optional.ofNullable(enabled_quick_system);
			return this;
		}
		public Optional<Boolean> isEnabledQuickSystem() {
			return this.enabled_quick_system;
		}
		public XiaoAIClawState() {}
	}
    
	/**
	 * Execution mode carried by ToolsCall.execution_mode.
	 */
	public static enum ExecutionMode {
        /**
         * When Jackson's READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE feature is enabled, an
         * unrecognised name deserialises to this constant instead of failing; its id of -1 keeps
         * it apart from the 0-based ids of the real modes.
         */
        @JsonEnumDefaultValue UNKNOWN(-1),
        ASYNC(0),
        SYNC(1);
        /**
         * The id is separate from ordinal(): UNKNOWN is declared first, so ASYNC.ordinal() is 1
         * while ASYNC.getId() is 0, and for SYNC the two give 2 and 1. Code that stores or
         * compares these numbers must use getId.
         */
        private int id;
        private ExecutionMode(final int id) {
            this.id = id;
        }
        public int getId() {
          return this.id;
        }
	}
	/**
	 * Function part of a ToolsCall: a required name and a required arguments String, which this
	 * class stores as given without parsing it.
	 */
	public static class ToolsCallFunction {
        @Required
		private String name;
		@Required
		public ToolsCallFunction setName(String name) {
			this.name = name;
			return this;
		}
		@Required
		public String getName() {
			return this.name;
		}
        @Required
		private String arguments; /// 说明: 提供给function调用的参数
		@Required
		public ToolsCallFunction setArguments(String arguments) {
			this.arguments = arguments;
			return this;
		}
		@Required
		public String getArguments() {
			return this.arguments;
		}
		public ToolsCallFunction() {}
		/**
		 * Sets both required fields; the no-arg constructor leaves name and arguments null.
		 */
		public ToolsCallFunction(String name, String arguments) {
			this.name = name;
			this.arguments = arguments;
		}
	}
    
    /**
     * Instruction payload for one tool call, with tool_call_id, type and function required and
     * timeout and execution_mode optional.
     */
    @NamespaceName(namespace = "Agent", name = "ToolsCall")
	public static class ToolsCall implements InstructionPayload {
        @Required
		private ToolsCallFunction function; /// 说明: 函数调用
		@Required
		public ToolsCall setFunction(ToolsCallFunction function) {
			this.function = function;
			return this;
		}
		@Required
		public ToolsCallFunction getFunction() {
			return this.function;
		}
        @Required
		private String type; /// 说明: 本轮tool call的类型
		@Required
		public ToolsCall setType(String type) {
			this.type = type;
			return this;
		}
		@Required
		public String getType() {
			return this.type;
		}
		/**
		 * Nothing here fixes a unit or range for timeout; whatever Long is passed, including zero
		 * or a negative number, is stored as is.
		 */
		private Optional<Long> timeout = Optional.empty(); /// 说明: optional
		public ToolsCall setTimeout(Long timeout) {
			this.timeout = Optional.ofNullable(timeout);
			return this;
		}
		@Deprecated
		public ToolsCall setTimeout(long timeout) {
			this.timeout = Optional.ofNullable(timeout);
			return this;
		}
		public Optional<Long> getTimeout() {
			return this.timeout;
		}
        @Required
		private String tool_call_id; /// 说明: 本轮tool call的id
		@Required
		public ToolsCall setToolCallId(String tool_call_id) {
			this.tool_call_id = tool_call_id;
			return this;
		}
		@Required
		public String getToolCallId() {
			return this.tool_call_id;
		}
		/**
		 * Starts empty; a value that deserialised to ExecutionMode.UNKNOWN is still present, so
		 * callers reading a present mode must also handle UNKNOWN.
		 */
		private Optional<ExecutionMode> execution_mode = Optional.empty(); /// 说明: 本轮tool call执行完之后是否需要返回
		public ToolsCall setExecutionMode(ExecutionMode execution_mode) {
			this.execution_mode = Optional.ofNullable(execution_mode);
			return this;
		}
		public Optional<ExecutionMode> getExecutionMode() {
			return this.execution_mode;
		}
		public ToolsCall() {}
		/**
		 * The arguments run tool_call_id, type, function, the reverse of the field declaration
		 * order, so positional callers must follow this signature, not the field order.
		 */
		public ToolsCall(String tool_call_id, String type, ToolsCallFunction function) {
			this.tool_call_id = tool_call_id;
			this.type = type;
			this.function = function;
		}
	}
    
    /**
     * Event payload batching several ActionResultEvent entries; the list is stored by reference,
     * so later changes to the caller's list show through getResult.
     */
    @NamespaceName(namespace = "Agent", name = "MultiActionResultEvent")
	public static class MultiActionResultEvent implements EventPayload {
        @Required
		private List<ActionResultEvent> result;
		@Required
		public MultiActionResultEvent setResult(List<ActionResultEvent> result) {
			this.result = result;
			return this;
		}
		@Required
		public List<ActionResultEvent> getResult() {
			return this.result;
		}
		public MultiActionResultEvent() {}
		public MultiActionResultEvent(List<ActionResultEvent> result) {
			this.result = result;
		}
	}
    
    /**
     * Result of one action: type and out are required Strings, while status is an optional
     * Integer.
     */
    @NamespaceName(namespace = "Agent", name = "ActionResultEvent")
	public static class ActionResultEvent implements EventPayload {
        @Required
		private String type;
		@Required
		public ActionResultEvent setType(String type) {
			this.type = type;
			return this;
		}
		@Required
		public String getType() {
			return this.type;
		}
		/**
		 * Starts empty, so an unset status differs from a status of 0; a literal call such as
		 * setStatus(0) picks the deprecated int overload.
		 */
		private Optional<Integer> status = Optional.empty();
		public ActionResultEvent setStatus(Integer status) {
			this.status = Optional.ofNullable(status);
			return this;
		}
		@Deprecated
		public ActionResultEvent setStatus(int status) {
			this.status = Optional.ofNullable(status);
			return this;
		}
		public Optional<Integer> getStatus() {
			return this.status;
		}
        @Required
		private String out;
		@Required
		public ActionResultEvent setOut(String out) {
			this.out = out;
			return this;
		}
		@Required
		public String getOut() {
			return this.out;
		}
		public ActionResultEvent() {}
		/**
		 * Fills only type and out; status stays empty until setStatus is called.
		 */
		public ActionResultEvent(String type, String out) {
			this.type = type;
			this.out = out;
		}
	}
    
    /**
     * Groups several Action payloads in one instruction; getAction returns the same list, in the
     * same order, that was set.
     */
    @NamespaceName(namespace = "Agent", name = "MultiAction")
	public static class MultiAction implements InstructionPayload {
        @Required
		private List<Action> action;
		@Required
		public MultiAction setAction(List<Action> action) {
			this.action = action;
			return this;
		}
		@Required
		public List<Action> getAction() {
			return this.action;
		}
		public MultiAction() {}
		public MultiAction(List<Action> action) {
			this.action = action;
		}
	}
    
	/**
	 * Category for Action.bussiness_type, spelled as in the code: MEDIAEDITOR_PHOTO has id 0,
	 * COLLECT has id 1, and UNKNOWN (-1) is the Jackson default, as in ExecutionMode.
	 */
	public static enum BussinessType {
        @JsonEnumDefaultValue UNKNOWN(-1),
        MEDIAEDITOR_PHOTO(0),
        COLLECT(1);
        private int id;
        private BussinessType(final int id) {
            this.id = id;
        }
        public int getId() {
          return this.id;
        }
	}
    
    /**
     * Instruction describing actions and the TTS entries tied to them: four lists (action,
     * status_tts, action_status_tts, extra_bussiness_tts) are required, and the flags, device id,
     * enums and two further CodeTTS lists are optional.
     */
    @NamespaceName(namespace = "Agent", name = "Action")
	public static class Action implements InstructionPayload {
        /**
         * A list of plain strings; this class neither checks their content nor requires the list
         * to be non-empty.
         */
        @Required
		private List<String> action;
		@Required
		public Action setAction(List<String> action) {
			this.action = action;
			return this;
		}
		@Required
		public List<String> getAction() {
			return this.action;
		}
		private Optional<Boolean> is_loading = Optional.empty();
		public Action setIsLoading(Boolean is_loading) {
			this.is_loading = Optional.ofNullable(is_loading);
			return this;
		}
		@Deprecated
		public Action setIsLoading(boolean is_loading) {
			this.is_loading = Optional.ofNullable(is_loading);
			return this;
		}
		/**
		 * The getter drops the "is_" prefix of the field, so it is isLoading rather than
		 * isIsLoading, and it returns the wrapper, not a boolean.
		 */
		public Optional<Boolean> isLoading() {
			return this.is_loading;
		}
        @Required
		private List<CodeTTS> status_tts;
		@Required
		public Action setStatusTts(List<CodeTTS> status_tts) {
			this.status_tts = status_tts;
			return this;
		}
		@Required
		public List<CodeTTS> getStatusTts() {
			return this.status_tts;
		}
        @Required
		private List<CodeTTS> action_status_tts;
		@Required
		public Action setActionStatusTts(List<CodeTTS> action_status_tts) {
			this.action_status_tts = action_status_tts;
			return this;
		}
		@Required
		public List<CodeTTS> getActionStatusTts() {
			return this.action_status_tts;
		}
		private Optional<String> device_id = Optional.empty();
		public Action setDeviceId(String device_id) {
			this.device_id = Optional.ofNullable(device_id);
			return this;
		}
		public Optional<String> getDeviceId() {
			return this.device_id;
		}
		private Optional<Boolean> is_background = Optional.empty();
		public Action setIsBackground(Boolean is_background) {
			this.is_background = Optional.ofNullable(is_background);
			return this;
		}
		@Deprecated
		public Action setIsBackground(boolean is_background) {
			this.is_background = Optional.ofNullable(is_background);
			return this;
		}
		public Optional<Boolean> isBackground() {
			return this.is_background;
		}
		private Optional<Boolean> silence_exe = Optional.empty();
		public Action setSilenceExe(Boolean silence_exe) {
			this.silence_exe = Optional.ofNullable(silence_exe);
			return this;
		}
		@Deprecated
		public Action setSilenceExe(boolean silence_exe) {
			this.silence_exe = Optional.ofNullable(silence_exe);
			return this;
		}
		public Optional<Boolean> isSilenceExe() {
			return this.silence_exe;
		}
		/**
		 * Both this field and action_type start empty; an unknown name in input maps to UNKNOWN
		 * only when Jackson's default-value feature is enabled.
		 */
		private Optional<BussinessType> bussiness_type = Optional.empty();
		public Action setBussinessType(BussinessType bussiness_type) {
			this.bussiness_type = Optional.ofNullable(bussiness_type);
			return this;
		}
		public Optional<BussinessType> getBussinessType() {
			return this.bussiness_type;
		}
		private Optional<AgentActionType> action_type = Optional.empty();
		public Action setActionType(AgentActionType action_type) {
			this.action_type = Optional.ofNullable(action_type);
			return this;
		}
		public Optional<AgentActionType> getActionType() {
			return this.action_type;
		}
		private Optional<List<CodeTTS>> action_status_info = Optional.empty();
		public Action setActionStatusInfo(List<CodeTTS> action_status_info) {
			this.action_status_info = Optional.ofNullable(action_status_info);
			return this;
		}
		public Optional<List<CodeTTS>> getActionStatusInfo() {
			return this.action_status_info;
		}
		private Optional<List<CodeTTS>> action_execute_result_tts = Optional.empty();
		public Action setActionExecuteResultTts(List<CodeTTS> action_execute_result_tts) {
			this.action_execute_result_tts = Optional.ofNullable(action_execute_result_tts);
			return this;
		}
		public Optional<List<CodeTTS>> getActionExecuteResultTts() {
			return this.action_execute_result_tts;
		}
        /**
         * Required like status_tts and action_status_tts, whereas action_status_info and
         * action_execute_result_tts, also lists of CodeTTS, are optional and start empty.
         */
        @Required
		private List<CodeTTS> extra_bussiness_tts;
		@Required
		public Action setExtraBussinessTts(List<CodeTTS> extra_bussiness_tts) {
			this.extra_bussiness_tts = extra_bussiness_tts;
			return this;
		}
		@Required
		public List<CodeTTS> getExtraBussinessTts() {
			return this.extra_bussiness_tts;
		}
		public Action() {}
		/**
		 * The last three parameters all have the type List<CodeTTS>, so passing them in the wrong
		 * order still compiles and silently fills the wrong fields.
		 */
		public Action(List<String> action, List<CodeTTS> status_tts, List<CodeTTS> action_status_tts, List<CodeTTS> extra_bussiness_tts) {
			this.action = action;
			this.status_tts = status_tts;
			this.action_status_tts = action_status_tts;
			this.extra_bussiness_tts = extra_bussiness_tts;
		}
	}
    
	/**
	 * Kind of action carried by Action.action_type: NORMAL has id 0, AUTO_TASK has id 1, and
	 * UNKNOWN (-1) is the Jackson default.
	 */
	public static enum AgentActionType {
        @JsonEnumDefaultValue UNKNOWN(-1),
        NORMAL(0),
        AUTO_TASK(1);
        private int id;
        private AgentActionType(final int id) {
            this.id = id;
        }
        public int getId() {
          return this.id;
        }
	}
    
	/**
	 * One device entry inside ActionState.bind_device_action_state: device_id and support_ddf are
	 * required, while model, urn and the rear-panel flag are optional.
	 */
	public static class DeviceActionState {
        @Required
		private String device_id;
		@Required
		public DeviceActionState setDeviceId(String device_id) {
			this.device_id = device_id;
			return this;
		}
		@Required
		public String getDeviceId() {
			return this.device_id;
		}
		private Optional<String> device_model = Optional.empty();
		public DeviceActionState setDeviceModel(String device_model) {
			this.device_model = Optional.ofNullable(device_model);
			return this;
		}
		public Optional<String> getDeviceModel() {
			return this.device_model;
		}
		private Optional<String> device_urn = Optional.empty();
		public DeviceActionState setDeviceUrn(String device_urn) {
			this.device_urn = Optional.ofNullable(device_urn);
			return this;
		}
		public Optional<String> getDeviceUrn() {
			return this.device_urn;
		}
        @Required
		private List<Long> support_ddf;
		@Required
		public DeviceActionState setSupportDdf(List<Long> support_ddf) {
			this.support_ddf = support_ddf;
			return this;
		}
		@Required
		public List<Long> getSupportDdf() {
			return this.support_ddf;
		}
		/**
		 * Starts empty, and its getter is named isHasBindRearPanel; the deprecated boolean
		 * overload always stores a present value.
		 */
		private Optional<Boolean> has_bind_rear_panel = Optional.empty();
		public DeviceActionState setHasBindRearPanel(Boolean has_bind_rear_panel) {
			this.has_bind_rear_panel = Optional.ofNullable(has_bind_rear_panel);
			return this;
		}
		@Deprecated
		public DeviceActionState setHasBindRearPanel(boolean has_bind_rear_panel) {
			this.has_bind_rear_panel = Optional.ofNullable(has_bind_rear_panel);
			return this;
		}
		public Optional<Boolean> isHasBindRearPanel() {
			return this.has_bind_rear_panel;
		}
		public DeviceActionState() {}
		/**
		 * Fills only the two required fields; device_model, device_urn and has_bind_rear_panel
		 * stay empty.
		 */
		public DeviceActionState(String device_id, List<Long> support_ddf) {
			this.device_id = device_id;
			this.support_ddf = support_ddf;
		}
	}
    
	/**
	 * Downstream target named by Forward.target: TV has id 0, REMOTE_CONTROLLER has id 1, and
	 * UNKNOWN (-1) is the Jackson default.
	 */
	public static enum TargetDef {
        @JsonEnumDefaultValue UNKNOWN(-1),
        TV(0),
        REMOTE_CONTROLLER(1);
        private int id;
        private TargetDef(final int id) {
            this.id = id;
        }
        public int getId() {
          return this.id;
        }
	}
    
    /**
     * Wraps a complete Instruction, to be passed on to the module named by target, so one
     * instruction travels inside another instruction's payload.
     */
    @NamespaceName(namespace = "Agent", name = "Forward")
	public static class Forward implements InstructionPayload {
        /**
         * Because the type is Instruction<InstructionPayload>, any instruction payload can be
         * nested here, including another Forward.
         */
        @Required
		private Instruction<InstructionPayload> forward; /// 说明: 转发消息
		@Required
		public Forward setForward(Instruction<InstructionPayload> forward) {
			this.forward = forward;
			return this;
		}
		@Required
		public Instruction<InstructionPayload> getForward() {
			return this.forward;
		}
        @Required
		private TargetDef target; /// 说明: 下游目标模块
		@Required
		public Forward setTarget(TargetDef target) {
			this.target = target;
			return this;
		}
		@Required
		public TargetDef getTarget() {
			return this.target;
		}
		public Forward() {}
		public Forward(Instruction<InstructionPayload> forward, TargetDef target) {
			this.forward = forward;
			this.target = target;
		}
	}
    
    /**
     * Carries a single required query string; an empty string is stored like any other.
     */
    @NamespaceName(namespace = "Agent", name = "Query")
	public static class Query implements InstructionPayload {
        @Required
		private String query;
		@Required
		public Query setQuery(String query) {
			this.query = query;
			return this;
		}
		@Required
		public String getQuery() {
			return this.query;
		}
		public Query() {}
		public Query(String query) {
			this.query = query;
		}
	}
    
    /**
     * Instruction payload whose content is a free-form JSON object rather than typed fields.
     */
    @NamespaceName(namespace = "Agent", name = "Answer")
	public static class Answer implements InstructionPayload {
        /**
         * A Jackson ObjectNode is a mutable tree, and the getter returns the same reference, so
         * changes made through it alter this payload.
         */
        @Required
		private ObjectNode answer;
		@Required
		public Answer setAnswer(ObjectNode answer) {
			this.answer = answer;
			return this;
		}
		@Required
		public ObjectNode getAnswer() {
			return this.answer;
		}
		public Answer() {}
		public Answer(ObjectNode answer) {
			this.answer = answer;
		}
	}
    
	/**
	 * A numeric code with optional text, bubble text, display and speech flags and a Long value,
	 * used in the CodeTTS lists of Action.
	 */
	public static class CodeTTS {
        /**
         * A primitive long, so unlike the other required fields it can never be null; the no-arg
         * constructor leaves it 0, which cannot be told apart from an explicit 0.
         */
        @Required
		private long code;
		@Required
		public CodeTTS setCode(long code) {
			this.code = code;
			return this;
		}
		@Required
		public long getCode() {
			return this.code;
		}
		private Optional<String> text = Optional.empty();
		public CodeTTS setText(String text) {
			this.text = Optional.ofNullable(text);
			return this;
		}
		public Optional<String> getText() {
			return this.text;
		}
		private Optional<String> bubble_text = Optional.empty();
		public CodeTTS setBubbleText(String bubble_text) {
			this.bubble_text = Optional.ofNullable(bubble_text);
			return this;
		}
		public Optional<String> getBubbleText() {
			return this.bubble_text;
		}
		private Optional<Boolean> not_display = Optional.empty();
		public CodeTTS setNotDisplay(Boolean not_display) {
			this.not_display = Optional.ofNullable(not_display);
			return this;
		}
		@Deprecated
		public CodeTTS setNotDisplay(boolean not_display) {
			this.not_display = Optional.ofNullable(not_display);
			return this;
		}
		public Optional<Boolean> isNotDisplay() {
			return this.not_display;
		}
		private Optional<Boolean> not_float_toast = Optional.empty();
		public CodeTTS setNotFloatToast(Boolean not_float_toast) {
			this.not_float_toast = Optional.ofNullable(not_float_toast);
			return this;
		}
		@Deprecated
		public CodeTTS setNotFloatToast(boolean not_float_toast) {
			this.not_float_toast = Optional.ofNullable(not_float_toast);
			return this;
		}
		public Optional<Boolean> isNotFloatToast() {
			return this.not_float_toast;
		}
		private Optional<Boolean> not_speak = Optional.empty();
		public CodeTTS setNotSpeak(Boolean not_speak) {
			this.not_speak = Optional.ofNullable(not_speak);
			return this;
		}
		@Deprecated
		public CodeTTS setNotSpeak(boolean not_speak) {
			this.not_speak = Optional.ofNullable(not_speak);
			return this;
		}
		public Optional<Boolean> isNotSpeak() {
			return this.not_speak;
		}
		private Optional<Long> value = Optional.empty();
		public CodeTTS setValue(Long value) {
			this.value = Optional.ofNullable(value);
			return this;
		}
		/**
		 * A call such as setValue(5) resolves here, because an int widens to long but does not box
		 * to Long; only setValue(5L) or a Long variable reaches the other overload.
		 */
		@Deprecated
		public CodeTTS setValue(long value) {
			this.value = Optional.ofNullable(value);
			return this;
		}
		public Optional<Long> getValue() {
			return this.value;
		}
		public CodeTTS() {}
		/**
		 * Sets only code; text, bubble_text, the three flags and value all stay empty.
		 */
		public CodeTTS(long code) {
			this.code = code;
		}
	}
};
