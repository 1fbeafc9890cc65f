/*
 * Maps a SportHandedness intent to and from JSON with a single optional handedness slot whose
 * value is a Handedness constant. read builds the object with the implicit no-argument constructor
 * and reads no entity type. write starts from a fresh empty node, so the JSON carries only the
 * handedness key. entityType() instead returns a newly made general object on each call. The
 * Handedness enum maps names to constants and falls back to Left.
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

public class SportHandedness<T extends EntityType> extends IntentionEntity<T,general> {
    public static SportHandedness<?> read(JsonNode root, Optional<String> defaultDomain) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        SportHandedness<?> intent = new SportHandedness<>();

        if(root.has("handedness")) {
            intent.setHandedness(IntentUtils.readSlot(root.get("handedness"), Handedness.class));
        }
        return intent;
    }

    public static JsonNode write(SportHandedness<?> intent) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode root = IntentUtils.objectMapper.createObjectNode();
        if(intent.handedness.isPresent()) {
            root.put("handedness", IntentUtils.writeSlot(intent.handedness.get()));
        }
        return root;
    }

    @Override
    public T entityType() {
        // Unchecked cast: a general is returned whatever T is, and each call creates a new
        // instance, so two calls do not return the same object.
        return (T) new general();
    }

    private Optional<Slot<Handedness>> handedness = Optional.empty();
    public Optional<Slot<Handedness>> getHandedness() {
        return handedness;
    }
    public SportHandedness<T> setHandedness(Slot<Handedness> handedness) {
        this.handedness = Optional.ofNullable(handedness);
        return this;
    }

    public enum Handedness {
        @JsonEnumDefaultValue Left(1, "Left"),
        Right(2, "Right"),
        ;
        private int id;
        private String name;
        Handedness(int id, String name) {
            this.id = id;
            this.name = name;
        }
        /**
         * Case-sensitive scan over the stored names: find("Right") gives Right, while
         * find("right"), find("Both") or a null name fall back to the first constant, Left.
         */
        public static Handedness find(String name) {
            for (Handedness v: values()) {
                if(v.name.equals(name)) {
                    return v;
                }
            }
            return values().length > 0 ? values()[0] : null;
        }
        public static Handedness read(String name) {
            return find(name);
        }
        public static String write(Handedness value) {
            return value.getName();
        }
        public int getId() {
            return id;
        }
        public String getName() {
            return name;
        }
    }
}
