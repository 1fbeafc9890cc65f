/*
 * Holds the payloads of the System namespace: the instruction payloads Exception, Abort, Pong and
 * SetProperty, the ClientPing event and the DeviceState context. The Java class is named Sys while
 * the annotations say System, and APIUtils.payloadClass maps one to the other when reading. Pong
 * and ClientPing have no fields and are written as empty objects, because the mapper does not fail
 * on empty beans.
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
 * System messages: exceptions, aborts, heartbeats, properties and the device state the client reports.
 */
public class Sys {

    /**
     * Inside Sys the simple name Exception means this class, not java.lang.Exception, so code here
     * that needs the Java one must write its full name.
     */
    @NamespaceName(name = "Exception", namespace = "System")
    public static class Exception implements InstructionPayload {
        /**
         * Stays 0 with the no-argument constructor until it is set or read from JSON.
         */
        private int code;
        private String message;

        public Exception() {
        }

        public Exception(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
    @NamespaceName(name = "Abort", namespace = "System")
    public static class Abort implements InstructionPayload {
        private String reason;

        public Abort() {
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }
    /**
     * With no fields, any payload reads into it, extra properties being skipped, and it is written
     * as {}.
     */
    @NamespaceName(name = "Pong", namespace = "System")
    public static class Pong implements InstructionPayload {

        public Pong() {
        }
    }
    @NamespaceName(name = "SetProperty", namespace = "System")
    public static class SetProperty implements InstructionPayload {
        private String name;
        private String value;

        public SetProperty() {
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
    @NamespaceName(name = "ClientPing", namespace = "System")
    public static class ClientPing implements EventPayload {

        public ClientPing() {
        }
    }
    @NamespaceName(name = "DeviceState", namespace = "System")
    public static class DeviceState implements ContextPayload {
        private DeviceAuthInfo authInfo;
        /**
         * The mapper works on fields, so this is written and read under the key isRinging, not
         * under ringing as the accessor names would suggest.
         */
        private boolean isRinging;

        public DeviceState() {
        }

        public DeviceAuthInfo getAuthInfo() {
            return authInfo;
        }

        public void setAuthInfo(DeviceAuthInfo authInfo) {
            this.authInfo = authInfo;
        }

        public boolean isRinging() {
            return isRinging;
        }

        public void setRinging(boolean isRinging) {
            this.isRinging = isRinging;
        }
    }
    public static class DeviceAuthInfo {
        /**
         * Starts as an empty list, which is written as [] rather than left out; the setter stores
         * the given list itself, not a copy.
         */
        private List<Common.MobileMIUI13DeviceAuthCode> voiceAssistantAuthCodes = new java.util.ArrayList<>();

        public DeviceAuthInfo() {
        }

        public List<Common.MobileMIUI13DeviceAuthCode> getVoiceAssistantAuthCodes() {
            return voiceAssistantAuthCodes;
        }

        public void setVoiceAssistantAuthCodes(List<Common.MobileMIUI13DeviceAuthCode> voiceAssistantAuthCodes) {
            this.voiceAssistantAuthCodes = voiceAssistantAuthCodes;
        }
    }
    /**
     * Read like the other enums here: a name not listed becomes UNKNOWN.
     */
    public enum Environment {
        @JsonEnumDefaultValue
        UNKNOWN,
        PRODUCTION, PREVIEW, PREVIEW4TEST, PREVIEW_TO_RELEASE;
    }
}
