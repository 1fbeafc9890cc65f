/*
 * Adds to Message the list of contexts sent with an event. The list starts empty; setContext turns
 * null into an empty list and copies any other list, while addContext appends to the held list and
 * skips null.
 */
package com.xiaomi.ai.api.common;

import java.util.ArrayList;
import java.util.List;

/**
 * An event sent to the server: header, payload and the contexts that go with it.
 */
public class Event<T extends EventPayload> extends Message<EventHeader, T> {

    private List<Context<?>> context = new ArrayList<>();

    public Event() {
    }

    public Event(EventHeader header, T payload) {
        super(header, payload);
    }

    /**
     * Reads the id from the header, so a header must be set first.
     */
    public String getId() {
        return getHeader().getId();
    }

    /**
     * Returns the held list, not a copy, so changes to it change the event.
     */
    public List<Context<?>> getContext() {
        return context;
    }

    public Event<T> addContext(Context<?> ctx) {
        if (ctx != null) {
            context.add(ctx);
        }
        return this;
    }

    public void setContext(List<Context<?>> context) {
        this.context = context == null ? new ArrayList<>() : new ArrayList<>(context);
    }
}
