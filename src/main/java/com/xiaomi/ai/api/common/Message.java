/*
 * Base for messages made of a typed header and a payload. The name getters read through the header
 * and throw NullPointerException while none is set. Both toJsonString and toString serialize the
 * whole message through APIUtils.
 */
package com.xiaomi.ai.api.common;

import com.fasterxml.jackson.core.JsonProcessingException;

public abstract class Message<H extends MessageHeader<?>, P> {

    private H header;
    private P payload;

    public Message() {
    }

    public Message(H header, P payload) {
        this.header = header;
        this.payload = payload;
    }

    public String getFullName() {
        return getHeader().getFullName();
    }

    public H getHeader() {
        return header;
    }

    public String getName() {
        return getHeader().getName();
    }

    public String getNamespace() {
        return getHeader().getNamespace();
    }

    public P getPayload() {
        return payload;
    }

    public void setHeader(H header) {
        this.header = header;
    }

    public void setPayload(P payload) {
        this.payload = payload;
    }

    public String toJsonString() throws JsonProcessingException {
        return APIUtils.toJsonString(this);
    }

    @Override
    public String toString() {
        try {
            return APIUtils.toJsonString(this);
        } catch (JsonProcessingException e) {
            // Returns the exception message instead of throwing, so printing or logging a message
            // that cannot be serialized still yields a string.
            return e.getMessage();
        }
    }

}
