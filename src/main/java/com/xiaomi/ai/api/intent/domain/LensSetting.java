/*
 * Holds one optional mode slot containing a LensMode constant. read fills the slot only when the
 * JSON has a mode key, and write emits mode only when the slot is set. LensMode maps between its
 * constants and their name strings, and falls back to Front for unrecognised names.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class LensSetting<T extends EntityType> extends IntentionEntity<T,general> {
    private Optional<Slot<LensMode>> mode = Optional.empty();


    public LensSetting() {
    }


    @Override
    public T entityType() {
        return (T) new general();
    }

    public Optional<Slot<LensMode>> getMode() {
        return this.mode;
    }

    public LensSetting setMode(Slot<LensMode> mode) {
        this.mode = Optional.ofNullable(mode);
        return this;
    }

    public enum LensMode {
        @JsonEnumDefaultValue
        Front(1, "Front"),
        Back(2, "Back");


        private int id;
        private String name;

        LensMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Does a linear, case-sensitive match on name, and any other input, including null, yields
         * the first constant. For example, find("Back") returns Back, while find("back") returns
         * Front.
         */
        public static LensMode find(String name) {
            for (LensMode type : LensMode.values()) {
                if (type.name.equals(name)) {
                    return type;
                }
            }
            return LensMode.values().length > 0 ? LensMode.values()[0] : null;
        }

        public static LensMode read(String name) {
            return LensMode.find(name);
        }

        /**
         * Returns the stored name, so Back gives "Back"; a null mode throws NullPointerException.
         */
        public static String write(LensMode mode) {
            return mode.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

    }

    public static LensSetting read(JsonNode jsonNode, Optional<String> packageName) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        LensSetting instance = new LensSetting<>();
        // A missing key leaves mode empty, and the enum class tells readSlot the target type.
        if (jsonNode.has("mode")) {
            instance.setMode(IntentUtils.readSlot(jsonNode.get("mode"),LensSetting.LensMode.class));
        }
        return instance;
    }

    public static JsonNode write(LensSetting instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
        if (instance.mode.isPresent()) {
            jsonNode.put("mode", IntentUtils.writeSlot((Slot) instance.mode.get()));
        }
        return jsonNode;
    }

}
