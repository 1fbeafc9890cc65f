/*
 * Holds a volume intent: a required entity type, four amount slots (value and numeric as
 * Miai.Number, percent as Miai.Fraction, multiple as Miai.Multiple) and a target slot of type
 * SoundVolumeType. read gets the entity type from IntentUtils.readEntityType under the fixed name
 * "SoundVolume" and the caller's type_name. It then fills each slot whose key exists in the node.
 * write starts from the JSON that IntentUtils.writeEntityType produces for that entity type and
 * adds a key for each present slot. The nested autoAdjustment and mute are EntityType
 * implementations with their own read and write pairs, and mute carries an optional delay.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class SoundVolume<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Unlike SubPage, each string equals the constant identifier, so getName and Enum.name()
     * agree. Matching is still case-sensitive, so find("assistant") returns Assistant only through
     * the fallback.
     */
    public enum SoundVolumeType {
        @JsonEnumDefaultValue Assistant(1, "Assistant"),
        Alarm(2, "Alarm"),
        Ring(3, "Ring"),
        MediaPlayer(4, "MediaPlayer"),
        Microphone(5, "Microphone"),
        Navigation(6, "Navigation"),
        Call(7, "Call"),
        OriginalVocal(8, "OriginalVocal"),
        ;

        private int id;
        private String name;
        SoundVolumeType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        // Falls back to the first constant when no name matches
        public static SoundVolumeType find(String name) {
            for (var value : SoundVolumeType.values()) {
                if (value.name.equals(name)) {
                    return value;
                }
            }

            // find(null) also ends here, because String.equals(null) is false.
            return SoundVolumeType.values().length > 0 ? SoundVolumeType.values()[0] : null;
        }

        public static SoundVolumeType read(String name) {
            return SoundVolumeType.find(name);
        }

        public static String write(SoundVolumeType value) {
            return value.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Carries no data: read ignores the node, and write always yields an empty object.
     */
    public static class autoAdjustment implements EntityType {
        public static autoAdjustment read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            var slot = new autoAdjustment();
            return slot;
        }
        public static ObjectNode write(autoAdjustment slot) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            var object = IntentUtils.objectMapper.createObjectNode();
            return object;
        }

    }

    public static class mute implements EntityType {
        public static mute read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            var slot = new mute();
            // delay is parsed as a Miai.Duration slot only when its key exists. A mute without a
            // delay writes as an empty object.
            if (node.has("delay")) {
                slot.setDelay(IntentUtils.<Miai.Duration>readSlot(node.get("delay"), Miai.Duration.class));
            }
            return slot;
        }
        public static ObjectNode write(mute slot) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            var object = IntentUtils.objectMapper.createObjectNode();
            if (slot.delay.isPresent()) {
                object.put("delay", IntentUtils.writeSlot((Slot<Miai.Duration>) slot.delay.get()));
            }
            return object;
        }
        private Optional<Slot<Miai.Duration>> delay = Optional.empty();

        public Optional<Slot<Miai.Duration>> getDelay() {
            return delay;
        }
        public mute setDelay(Slot<Miai.Duration> delay) {
            this.delay = Optional.ofNullable(delay);
            return this;
        }
    }

    public SoundVolume() {
    }

    public SoundVolume(T entity_type) {
        this.entity_type = entity_type;
    }

    public static SoundVolume read(JsonNode node, Optional<String> type_name) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        // The entity type is resolved first, then each slot is set only if its key exists. A node
        // holding none of the five keys yields an instance whose slots are all empty.
        var intention = new SoundVolume(IntentUtils.readEntityType(node, "SoundVolume", type_name));
        if (node.has("value")) {
            intention.setValue(IntentUtils.<Miai.Number>readSlot(node.get("value"), Miai.Number.class));
        }
        if (node.has("numeric")) {
            intention.setNumeric(IntentUtils.<Miai.Number>readSlot(node.get("numeric"), Miai.Number.class));
        }
        if (node.has("percent")) {
            intention.setPercent(IntentUtils.<Miai.Fraction>readSlot(node.get("percent"), Miai.Fraction.class));
        }
        if (node.has("multiple")) {
            intention.setMultiple(IntentUtils.<Miai.Multiple>readSlot(node.get("multiple"), Miai.Multiple.class));
        }
        if (node.has("target")) {
            intention.setTarget(IntentUtils.<SoundVolumeType>readSlot(node.get("target"), SoundVolumeType.class));
        }
        return intention;
    }

    public static JsonNode write(SoundVolume intention) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The cast needs writeEntityType to return an ObjectNode, or a ClassCastException is
        // thrown. Slot keys are then added to that same object in the order value, numeric,
        // percent, multiple, target, and ObjectNode keeps insertion order.
        var object = (ObjectNode) IntentUtils.writeEntityType(intention.entity_type);
        // value and numeric are separate fields under separate keys, and nothing copies one into
        // the other. A caller that sets only numeric produces no "value" key.
        if (intention.value.isPresent()) {
            object.put("value", IntentUtils.writeSlot(((Slot<Miai.Number>) intention.value.get())));
        }
        if (intention.numeric.isPresent()) {
            object.put("numeric", IntentUtils.writeSlot(((Slot<Miai.Number>) intention.numeric.get())));
        }
        if (intention.percent.isPresent()) {
            object.put("percent", IntentUtils.writeSlot(((Slot<Miai.Fraction>) intention.percent.get())));
        }
        if (intention.multiple.isPresent()) {
            object.put("multiple", IntentUtils.writeSlot(((Slot<Miai.Multiple>) intention.multiple.get())));
        }
        if (intention.target.isPresent()) {
            object.put("target", IntentUtils.writeSlot(((Slot<SoundVolumeType>) intention.target.get())));
        }
        return object;
    }
    @Required
    private T entity_type;
    /**
     * Deprecated, yet read and write still handle its "value" key.
     */
    @Deprecated
    private Optional<Slot<Miai.Number>> value = Optional.empty();
    private Optional<Slot<Miai.Number>> numeric = Optional.empty();
    private Optional<Slot<Miai.Fraction>> percent = Optional.empty();
    private Optional<Slot<Miai.Multiple>> multiple = Optional.empty();
    private Optional<Slot<SoundVolumeType>> target = Optional.empty();

    /**
     * Returns the same field as getEntityType. It is null until set if the no-arg constructor was
     * used.
     */
    @Override
    public T entityType() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }
    @Required
    public SoundVolume setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }
    @Deprecated
    public Optional<Slot<Miai.Number>> getValue() {
        return value;
    }
    @Deprecated
    public SoundVolume setValue(Slot<Miai.Number> value) {
        this.value = Optional.ofNullable(value);
        return this;
    }

    public Optional<Slot<Miai.Number>> getNumeric() {
        return numeric;
    }
    /**
     * Every setter wraps its argument with Optional.ofNullable and returns this, so calls can be
     * chained.
     */
    public SoundVolume setNumeric(Slot<Miai.Number> numeric) {
        this.numeric = Optional.ofNullable(numeric);
        return this;
    }

    public Optional<Slot<Miai.Fraction>> getPercent() {
        return percent;
    }
    public SoundVolume setPercent(Slot<Miai.Fraction> percent) {
        this.percent = Optional.ofNullable(percent);
        return this;
    }

    public Optional<Slot<Miai.Multiple>> getMultiple() {
        return multiple;
    }
    public SoundVolume setMultiple(Slot<Miai.Multiple> multiple) {
        this.multiple = Optional.ofNullable(multiple);
        return this;
    }

    public Optional<Slot<SoundVolumeType>> getTarget() {
        return target;
    }
    public SoundVolume setTarget(Slot<SoundVolumeType> target) {
        this.target = Optional.ofNullable(target);
        return this;
    }

}
