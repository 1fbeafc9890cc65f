/*
 * Models a training-skill intent with five optional slots (intent type, skill id, skill name,
 * location type and location name) plus a required entity type. The static read resolves the
 * entity type through IntentUtils, then fills each slot whose key appears in the JSON node. The
 * static write starts from the node IntentUtils builds for the entity type and appends each
 * present slot. Four nested field-free EntityType classes read to empty instances, and the
 * IntentType and LocationType enums supply the values of the two enum-typed slots.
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
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class TrainingSkill<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * All five slots start empty. read sets only those whose keys appear and write emits only
     * those present, so an absent key stays absent across a round trip.
     */
    private Optional<Slot<IntentType>> intent_type = Optional.empty();
    private Optional<Slot<String>> skill_id = Optional.empty();
    private Optional<Slot<String>> skill_name = Optional.empty();
    private Optional<Slot<LocationType>> location_type = Optional.empty();
    private Optional<Slot<String>> location_name = Optional.empty();

    public Optional<Slot<IntentType>> getIntentType() {
        return intent_type;
    }

    public Optional<Slot<String>> getLocationName() {
        return location_name;
    }

    public Optional<Slot<LocationType>> getLocationType() {
        return location_type;
    }

    public Optional<Slot<String>> getSkillId() {
        return skill_id;
    }

    public Optional<Slot<String>> getSkillName() {
        return skill_name;
    }

    /**
     * Setters return this as the raw TrainingSkill type, which lets calls chain in any order.
     */
    public TrainingSkill setIntentType(Slot<IntentType> intent_type) {
        this.intent_type = Optional.ofNullable(intent_type);
        return this;
    }

    public TrainingSkill setLocationName(Slot<String> location_name) {
        this.location_name = Optional.ofNullable(location_name);
        return this;
    }

    public TrainingSkill setLocationType(Slot<LocationType> location_type) {
        this.location_type = Optional.ofNullable(location_type);
        return this;
    }

    public TrainingSkill setSkillId(Slot<String> skill_id) {
        this.skill_id = Optional.ofNullable(skill_id);
        return this;
    }

    public TrainingSkill setSkillName(Slot<String> skill_name) {
        this.skill_name = Optional.ofNullable(skill_name);
        return this;
    }

    /**
     * Left null by the no-argument constructor. write hands it directly to
     * IntentUtils.writeEntityType, so assign it before writing.
     */
    @Required
    private T entity_type;

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public TrainingSkill setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    public TrainingSkill(T entityType) {
        this.entity_type = entityType;
    }

    public TrainingSkill() {
    }

    @Override
    public T entityType() {
        return entity_type;
    }

    /**
     * The entity type is read before anything else because the constructor takes it; the literal
     * "TrainingSkill" and the id go to IntentUtils.readEntityType with the node. Three slots are
     * read as plain String and two as enums. For example, {"skill_id": {...}, "location_type":
     * {...}} sets only skillId and locationType.
     */
    public static TrainingSkill read(JsonNode node, Optional<String> id) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        TrainingSkill ret = new TrainingSkill<>(IntentUtils.readEntityType(node, "TrainingSkill", id));
        if (node.has("intent_type"))
          ret.setIntentType(IntentUtils.readSlot(node.get("intent_type"), IntentType.class));
        if (node.has("skill_id"))
          ret.setSkillId(IntentUtils.readSlot(node.get("skill_id"), String.class));
        if (node.has("skill_name"))
          ret.setSkillName(IntentUtils.readSlot(node.get("skill_name"), String.class));
        if (node.has("location_type"))
          ret.setLocationType(IntentUtils.readSlot(node.get("location_type"), LocationType.class));
        if (node.has("location_name"))
          ret.setLocationName(IntentUtils.readSlot(node.get("location_name"), String.class));
        return ret;
    }

    /**
     * Keys are appended after the entity type's own fields in a fixed order: intent_type,
     * skill_id, skill_name, location_type, location_name. Jackson's ObjectNode keeps that order
     * when serialising. The cast to ObjectNode holds only if writeEntityType returns an object
     * node.
     */
    public static JsonNode write(TrainingSkill intentionEntity)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode node = (ObjectNode)IntentUtils.writeEntityType(intentionEntity.entity_type);
        if (intentionEntity.intent_type.isPresent())
          node.put("intent_type", IntentUtils.writeSlot((Slot)intentionEntity.intent_type.get()));
        if (intentionEntity.skill_id.isPresent())
          node.put("skill_id", IntentUtils.writeSlot((Slot)intentionEntity.skill_id.get()));
        if (intentionEntity.skill_name.isPresent())
          node.put("skill_name", IntentUtils.writeSlot((Slot)intentionEntity.skill_name.get()));
        if (intentionEntity.location_type.isPresent())
          node.put("location_type", IntentUtils.writeSlot((Slot)intentionEntity.location_type.get()));
        if (intentionEntity.location_name.isPresent())
          node.put("location_name", IntentUtils.writeSlot((Slot)intentionEntity.location_name.get()));
        return node;
    }

    /**
     * Field-free entity type: read ignores the node and write returns a new empty object.
     * personal, automation and __public below follow the same pattern.
     */
    public static class scene implements EntityType {
        public static scene read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new scene();
        }

        public static ObjectNode write(scene e) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class personal implements EntityType {
        public static personal read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new personal();
        }

        public static ObjectNode write(personal e) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class automation implements EntityType {
        public static automation read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new automation();
        }

        public static ObjectNode write(automation e) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class __public implements EntityType {
        public static __public read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new __public();
        }

        public static ObjectNode write(__public e) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Ids here start at 1, so getId differs from the ordinal: Open has ordinal 0 but id 1, and
     * Close has ordinal 2 but id 3. Open is both the JsonEnumDefaultValue constant and the
     * fallback of find.
     */
    public static enum IntentType {
        @JsonEnumDefaultValue
        Open(1, "Open"),
        Inform(2, "Inform"),
        Close(3, "Close");

        private int id;
        private String name;

        // Falls back to the first constant when no name matches.
        public static IntentType find(String value) {
            // Exact, case-sensitive match on the stored name, so "open" or null matches nothing
            // and yields Open.
            for (IntentType obj: values()) {
                if (obj.name.equals(value))
                    return obj;
            }
            // The length check is always true with three constants, so null is never returned.
            return values().length > 0? values()[0] : null;
        }

        public static IntentType read(String value) {
            return find(value);
        }

        /**
         * Writes the name, not the id, so reading the written string gives back the same constant
         * for every value.
         */
        public static String write(IntentType obj) {
            return obj.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        private IntentType(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /**
     * Unlike IntentType, ids here equal ordinals, from Default at 0 to Car at 2. Default is both
     * the Jackson default and the fallback of find.
     */
    public static enum LocationType {
        @JsonEnumDefaultValue
        Default(0, "Default"),
        Home(1, "Home"),
        Car(2, "Car");

        private int id;
        private String name;

        // Falls back to the first constant when no name matches.
        public static LocationType find(String value) {
            // Same exact-match scan, so "home" in lower case falls back to Default rather than
            // matching Home.
            for (LocationType obj: values()) {
                if (obj.name.equals(value))
                    return obj;
            }
            return values().length > 0? values()[0] : null;
        }

        public static LocationType read(String value) {
            return find(value);
        }

        /**
         * Emits the name string; the id plays no part in serialising.
         */
        public static String write(LocationType obj) {
            return obj.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        private LocationType(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }
}
