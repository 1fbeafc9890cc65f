/*
 * Holds a map of JSON-valued slots keyed by name together with a focus flag, both replaceable
 * through setters.
 */
package com.xiaomi.ai.api.intent.session;

import com.fasterxml.jackson.databind.JsonNode;
import com.xiaomi.ai.api.intent.Slot;

import java.util.Map;

public class BeliefState {
    private Map<String, Slot<JsonNode>> slots;
    private boolean isFocus;

    /**
     * Stores the given map reference as-is, so later changes to slot_map are visible through
     * getSlots.
     */
    public BeliefState(Map<String, Slot<JsonNode>> slot_map, boolean focus) {
        this.slots = slot_map;
        this.isFocus = focus;
    }

    public Map<String, Slot<JsonNode>> getSlots() {
        return slots;
    }

    public boolean isFocus() {
        return isFocus;
    }

    public void setFocus(boolean focus) {
        isFocus = focus;
    }

    public void setSlots(Map<String, Slot<JsonNode>> slots) {
        this.slots = slots;
    }
}
