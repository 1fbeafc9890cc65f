/*
 * Declares execution-control messages. RequestControl is a context payload that lists the stages
 * to disable by RequestControlType and can name a domain environment. CrossDeviceControl and
 * CrossDeviceControlPhone are instructions that hold their instructions as an untyped Jackson
 * JsonNode tree rather than a typed class.
 */
package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.common.ContextPayload;
import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import java.util.List;
import com.xiaomi.common.Optional;

/**
 * Execution controls sent as event context.
 */
public class Execution {

    /**
     * Stages of the request that the server must skip.
     */
    @NamespaceName(name = "RequestControl", namespace = "Execution")
    public static class RequestControl implements ContextPayload {
        /**
         * Marked required on the field, the getter and the setter. The field stays null until
         * setDisabled runs, and the list is stored by reference, so later changes the caller makes
         * to it show through.
         */
        @Required
        private List<RequestControlType> disabled;

        public RequestControl() {
        }

        @Required
        public List<RequestControlType> getDisabled() {
            return disabled;
        }

        /**
         * Returns this so calls can chain, e.g. new
         * RequestControl().setDisabled(list).setDomainEnv(env).
         */
        @Required
        public RequestControl setDisabled(List<RequestControlType> disabled) {
            this.disabled = disabled;
            return this;
        }

        private Optional<Sys.Environment> domain_env = Optional.empty();

        public RequestControl setDomainEnv(Sys.Environment domain_env) {
            this.domain_env = Optional.ofNullable(domain_env);
            return this;
        }

        public Optional<Sys.Environment> getDomainEnv() {
            return domain_env;
        }
    }

    public enum RequestControlType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        TTS(0),
        NLP(1);

        /**
         * Each constant carries a fixed id: UNKNOWN -1, TTS 0, NLP 1, read back through getId.
         * Nothing here marks the id for JSON, so Jackson's default writes the constant name
         * instead.
         */
        private final int id;

        RequestControlType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    @NamespaceName(name = "CrossDeviceControl", namespace = "Execution")
    public static class CrossDeviceControl implements InstructionPayload {
        /**
         * Kept as a raw JsonNode, so the nested instructions stay as parsed JSON and aren't bound
         * to any class here. CrossDeviceControlPhone below has the same shape.
         */
        private com.fasterxml.jackson.databind.JsonNode instructions;

        public CrossDeviceControl() {
        }

        public com.fasterxml.jackson.databind.JsonNode getInstructions() {
            return instructions;
        }

        public void setInstructions(com.fasterxml.jackson.databind.JsonNode instructions) {
            this.instructions = instructions;
        }
    }
    @NamespaceName(name = "CrossDeviceControlPhone", namespace = "Execution")
    public static class CrossDeviceControlPhone implements InstructionPayload {
        private com.fasterxml.jackson.databind.JsonNode instructions;

        public CrossDeviceControlPhone() {
        }

        public com.fasterxml.jackson.databind.JsonNode getInstructions() {
            return instructions;
        }

        public void setInstructions(com.fasterxml.jackson.databind.JsonNode instructions) {
            this.instructions = instructions;
        }
    }
}
