/*
 * Models a playback intent with no entity type of its own, since entityType() returns a new
 * general on each call. It has three optional slots: "audio_source_type" as an AudioSourceType
 * enum, "continue" as a Boolean and "position" as a String. read fills each slot only when its key
 * exists, and write emits only the present slots on a new object node. The JSON key "continue" is
 * held in the field __continue and reached through getContinue/setContinue.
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

public class PlayIntent<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Keys absent from the node leave their fields empty, so reading {} gives an intent that
     * writes {} again.
     */
    public static PlayIntent read(JsonNode node, Optional<String> entityTag) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        PlayIntent obj = new PlayIntent();
        if (node.has("audio_source_type"))
            obj.setAudioSourceType(IntentUtils.readSlot(node.get("audio_source_type"), AudioSourceType.class));
        if (node.has("continue"))
            obj.setContinue(IntentUtils.readSlot(node.get("continue"), Boolean.class));
        if (node.has("position"))
            obj.setPosition(IntentUtils.readSlot(node.get("position"), String.class));
        return obj;
    }

    public static JsonNode write(PlayIntent obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        if (obj.audio_source_type.isPresent())
            node.put("audio_source_type", IntentUtils.writeSlot((Slot) obj.audio_source_type.get()));
        // __continue is written under the key "continue", the same key read uses, so the value
        // survives a read/write round trip.
        if (obj.__continue.isPresent())
            node.put("continue", IntentUtils.writeSlot((Slot) obj.__continue.get()));
        if (obj.position.isPresent())
            node.put("position", IntentUtils.writeSlot((Slot) obj.position.get()));
        return node;
    }

    @Override
    public T entityType() {
        return (T) new general();
    }

    private Optional<Slot<AudioSourceType>> audio_source_type = Optional.empty();

    public Optional<Slot<AudioSourceType>> getAudioSourceType() {
        return audio_source_type;
    }

    public PlayIntent setAudioSourceType(Slot<AudioSourceType> audio_source_type) {
        this.audio_source_type = Optional.ofNullable(audio_source_type);
        return this;
    }

    /**
     * Empty until read finds "continue" or setContinue is called.
     */
    private Optional<Slot<Boolean>> __continue = Optional.empty();

    public Optional<Slot<Boolean>> getContinue() {
        return __continue;
    }

    public PlayIntent setContinue(Slot<Boolean> continueSlot) {
        this.__continue = Optional.ofNullable(continueSlot);
        return this;
    }

    private Optional<Slot<String>> position = Optional.empty();

    public Optional<Slot<String>> getPosition() {
        return position;
    }

    public PlayIntent setPosition(Slot<String> position) {
        this.position = Optional.ofNullable(position);
        return this;
    }

    public enum AudioSourceType {
        @JsonEnumDefaultValue
        UNKNOWN(1, "UNKNOWN"),

        LOCAL(2, "LOCAL"),

        NETWORK(3, "NETWORK"),

        BLUETOOTH(4, "BLUETOOTH"),

        USB(5, "USB");

        private int id;
        private String name;

        AudioSourceType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        /**
         * Exact, case-sensitive name match. Anything else, including null or "usb", returns
         * UNKNOWN. Example: find("USB") returns USB, whose id is 5.
         */
        public static AudioSourceType find(String name) {
            for (AudioSourceType obj : values()) {
                if (obj.name.equals(name))
                    return obj;
            }
            return values().length > 0 ? values()[0] : null;
        }

        /**
         * Never fails on an unrecognised name: it yields UNKNOWN through find.
         */
        public static AudioSourceType read(String name) {
            return find(name);
        }

        /**
         * UNKNOWN writes as "UNKNOWN". A null argument throws NullPointerException from getName.
         */
        public static String write(AudioSourceType mode) {
            return mode.getName();
        }
    }
}
