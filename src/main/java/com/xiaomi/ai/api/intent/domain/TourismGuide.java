/*
 * Maps a TourismGuide intent entity to and from Jackson JSON trees. The static read starts from
 * the entity type resolved by IntentUtils, then fills the required name slot and whichever
 * optional slots have keys in the input. The static write walks the same fields in reverse and
 * adds a key only for slots that hold a value. Optional slots live in Optional fields that start
 * empty, so an instance built by read and passed to write yields the same set of slot keys. The
 * nested season, food and duration classes are field-free entity types, and TourConcept is the
 * value type of the tour_concept slot.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.DomainType;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public class TourismGuide<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * The entity type is resolved first because it is the only constructor argument; each later
     * step mutates that instance through the setters. Example: input with keys name and location
     * gives an instance whose guideline_tag and tour_concept stay Optional.empty().
     */
    public static TourismGuide read(JsonNode jsonNode, Optional<String> intentType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        TourismGuide tourismGuide = new TourismGuide(
                IntentUtils.readEntityType(jsonNode, "TourismGuide", intentType));
        // Unlike the three optional slots, name is read without a has() check; Jackson's get
        // returns null for a missing key, and that null is what readSlot receives.
        tourismGuide.setName(IntentUtils.readSlot(jsonNode.get("name"), String.class));
        if (jsonNode.has("location")) {
            tourismGuide.setLocation(IntentUtils.readSlot(jsonNode.get("location"), String.class));
        }
        if (jsonNode.has("guideline_tag")) {
            tourismGuide.setGuidelineTag(IntentUtils.readSlot(jsonNode.get("guideline_tag"), String.class));
        }
        if (jsonNode.has("tour_concept")) {
            // tour_concept is decoded as a TourConcept object rather than a String, so its JSON
            // must fit that class.
            tourismGuide.setTourConcept(IntentUtils.readSlot(jsonNode.get("tour_concept"), TourConcept.class));
        }
        return tourismGuide;
    }

    public static JsonNode write(TourismGuide intentionEntity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The cast requires writeEntityType to return an ObjectNode; any other JsonNode kind
        // throws ClassCastException here. Slot keys are then added onto that same node.
        ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(intentionEntity.entity_type);
        // name is written with no presence check, mirroring read; the raw Slot casts below are
        // needed because the raw TourismGuide parameter erases each Optional's element type, so
        // get() yields Object.
        objectNode.put("name", IntentUtils.writeSlot(intentionEntity.name));
        if (intentionEntity.location.isPresent()) {
            objectNode.put("location", IntentUtils.writeSlot((Slot)intentionEntity.location.get()));
        }
        if (intentionEntity.guideline_tag.isPresent()) {
            objectNode.put("guideline_tag", IntentUtils.writeSlot((Slot)intentionEntity.guideline_tag.get()));
        }
        if (intentionEntity.tour_concept.isPresent()) {
            objectNode.put("tour_concept", IntentUtils.writeSlot((Slot)intentionEntity.tour_concept.get()));
        }
        return objectNode;
    }

    /**
     * Optional slots default to empty rather than null, so write can call isPresent() on any
     * instance, including one from the no-argument constructor.
     */
    private Optional<Slot<String>> location = Optional.empty();
    private Optional<Slot<String>> guideline_tag = Optional.empty();
    /**
     * Marked required, but the field starts null until a constructor or setName supplies it.
     */
    @Required
    private Slot<String> name;
    private Optional<Slot<TourConcept>> tour_concept = Optional.empty();
    @Required
    private T entity_type;

    /**
     * Leaves name and entity_type null; set both before write, which hands them straight to
     * IntentUtils.
     */
    public TourismGuide() {
    }

    public TourismGuide(T entity_type) {
        this.entity_type = entity_type;
    }

    public TourismGuide(T entity_type, Slot<String> name) {
        this.entity_type = entity_type;
        this.name = name;
    }

    /**
     * Returns the same field as getEntityType; this is the accessor the IntentionEntity base class
     * declares.
     */
    @Override
    public T entityType() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<String>> getGuidelineTag() {
        return guideline_tag;
    }

    public Optional<Slot<String>> getLocation() {
        return location;
    }

    @Required
    public Slot<String> getName() {
        return this.name;
    }

    public Optional<Slot<TourConcept>> getTourConcept() {
        return tour_concept;
    }

    @Required
    public TourismGuide setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * Each optional setter wraps its argument with Optional.ofNullable, so passing null resets the
     * slot to empty and write then omits its key; all setters return this for chaining.
     */
    public TourismGuide setGuidelineTag(Slot<String> value) {
        this.guideline_tag = Optional.ofNullable(value);
        return this;
    }

    public TourismGuide setLocation(Slot<String> value) {
        this.location = Optional.ofNullable(value);
        return this;
    }

    /**
     * Unlike the optional setters, null is stored here as-is.
     */
    @Required
    public TourismGuide setName(Slot<String> name) {
        this.name = name;
        return this;
    }

    public TourismGuide setTourConcept(Slot<TourConcept> value) {
        this.tour_concept = Optional.ofNullable(value);
        return this;
    }

    /**
     * season, food and duration carry no fields: read ignores its node and returns a fresh
     * instance, and write returns an empty object node from the shared objectMapper.
     */
    public static class season implements EntityType {
        public static season read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new season();
        }

        public static ObjectNode write(season entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class food implements EntityType {
        public static food read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new food();
        }

        public static ObjectNode write(food entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class duration implements EntityType {
        public static duration read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new duration();
        }

        public static ObjectNode write(duration entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Value type of the tour_concept slot: a name paired with a list of strings. The constructor
     * and setValues keep the caller's list reference, so later changes to that list show through
     * here.
     */
    public static class TourConcept implements DomainType {
        @Required
        private String name;
        @Required
        private List<String> values;

        public TourConcept() {
        }

        public TourConcept(String name, List<String> values) {
            this.name = name;
            this.values = values;
        }

        @Required
        public String getName() {
            return this.name;
        }

        @Required
        public List<String> getValues() {
            return this.values;
        }

        @Required
        public TourConcept setName(String name) {
            this.name = name;
            return this;
        }

        @Required
        public TourConcept setValues(List<String> values) {
            this.values = values;
            return this;
        }
    }
}
