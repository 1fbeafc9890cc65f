package com.xiaomi.ai.api.common;

import com.xiaomi.common.Optional;

/**
 * An instruction from the server: header and payload. A payload whose namespace and name have no
 * class is kept as its JSON tree.
 */
public class Instruction<T> extends Message<InstructionHeader, T> {

    public Instruction() {
    }

    public Instruction(InstructionHeader header, T payload) {
        super(header, payload);
    }

    public String getId() {
        return getHeader().getId();
    }

    public Optional<String> getDialogId() {
        return getHeader().getDialogId();
    }
}
