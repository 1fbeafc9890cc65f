/*
 * Describes one slot definition: its name, whether it is required, its type string and an optional
 * list of string values. The setters return this, so a SlotInfo can be built by chaining calls
 * after the no-argument constructor.
 */
package com.xiaomi.ai.api.intent;

import com.xiaomi.common.Optional;

import java.util.List;

public class SlotInfo {

    private String name;

    private boolean required;

    private String type;

    /**
     * Starts empty; only the four-argument constructor and setValues replace it.
     */
    private Optional<List<String>> values  = Optional.empty();

    public SlotInfo(){

    }

    public SlotInfo( String name, boolean required, String type) {
        this.name = name;
        this.required = required;
        this.type = type;
    }

    public SlotInfo(String name, boolean required, String type, Optional<List<String>> values) {
        this.name = name;
        this.required = required;
        this.type = type;
        this.values = values;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public Optional<List<String>> getValues() {
        return values;
    }

    public boolean isRequired() {
        return required;
    }


    /**
     * Fluent setter; all four setters in this class return this.
     */
    public SlotInfo setName(String name) {
        this.name = name;
        return this;
    }

    public SlotInfo setRequired(boolean required) {
        this.required = required;
        return this;
    }

    public SlotInfo setType(String type) {
        this.type = type;
        return this;
    }

    public SlotInfo setValues(Optional<List<String>> values) {
        this.values = values;
        return this;
    }

}
