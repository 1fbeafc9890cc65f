/*
 * Holds the Navigate instruction, whose single field picks EXIT, BACK or HOME, any other operation
 * name reading as UNKNOWN.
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
 * Navigation of the assistant's screens.
 */
public class UIController {

    @NamespaceName(name = "Navigate", namespace = "UIController")
    public static class Navigate implements InstructionPayload {
        /**
         * Null when the payload has no operation key, which differs from UNKNOWN, the value for a
         * name that is present but not listed.
         */
        private NavigateOp operation;

        public Navigate() {
        }

        public NavigateOp getOperation() {
            return operation;
        }

        public void setOperation(NavigateOp operation) {
            this.operation = operation;
        }
    }
    public enum NavigateOp {
        @JsonEnumDefaultValue
        UNKNOWN,
        EXIT, BACK, HOME;
    }
}
