/*
 * Describes how one slot value was resolved: its raw text, an optional normalised value and
 * optional extension data held as a Jackson JsonNode. Plain getters and setters expose the three
 * fields.
 */
package com.xiaomi.ai.api.intent;

import com.fasterxml.jackson.databind.JsonNode;
import com.xiaomi.common.Optional;

public class Resolution {

    /**
     * 具体槽位值的扩展内容。
     */
    private  Optional<JsonNode> ext;

    /**
     * 槽位原始值，String类型。
     */
    private String raw_value;

    /**
     * 槽位标准化后的值，String类型。
     */
    private  Optional<String> skill_value;

    /**
     * Leaves all three fields null, including the Optional ones, which stay null rather than empty
     * until a constructor argument or setter assigns them.
     */
    public Resolution()
    {

    }

    /**
     * Sets only raw_value; skill_value and ext remain null.
     */
    public Resolution(String raw_value)
    {
        this.raw_value = raw_value;
    }

    public Resolution(String raw_value ,Optional<String> skill_value)
    {
        this.raw_value = raw_value;
        this.skill_value = skill_value;
    }

    public Resolution(String raw_value ,Optional<String> skill_value, Optional<JsonNode> ext)
    {
        this.raw_value = raw_value;
        this.skill_value = skill_value;
        this.ext = ext;
    }
    
    public Optional<JsonNode> getExt() {
        return ext;
    }

    public String getRaw_value() {
        return raw_value;
    }

    public Optional<String> getSkill_value() {
        return skill_value;
    }

    public void setExt(Optional<JsonNode> ext) {
        this.ext = ext;
    }

    public void setRaw_value(String raw_value) {
        this.raw_value = raw_value;
    }

    public void setSkill_value(Optional<String> skill_value) {
        this.skill_value = skill_value;
    }
}
