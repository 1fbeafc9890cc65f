package com.xiaomi.ai.api.common;

/**
 * A context message sent along with an event.
 */
public class Context<T extends ContextPayload> extends Message<ContextHeader, T> {

    public Context() {
    }

    public Context(ContextHeader header, T payload) {
        super(header, payload);
    }
}
