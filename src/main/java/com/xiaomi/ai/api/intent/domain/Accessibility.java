/*
 * Holds the entity type chosen for the Accessibility domain and maps it to and from JSON, with
 * three nested EntityType classes defined alongside it. The outer read and write defer to
 * IntentUtils, passing the literal domain name "Accessibility" on read. talkBack and selectToSpeak
 * carry no data, while display carries one optional Boolean slot that is read and written only
 * when present, so an absent key stays absent across a round trip.
 */
package com.xiaomi.ai.api.intent.domain;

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

public class Accessibility<T extends EntityType> extends IntentionEntity<T, general> {

    @Required
    private T entity_type;

    /**
     * With this constructor entity_type stays null until setEntityType assigns it.
     */
    public Accessibility() {}

    public Accessibility(T entity_type) {
        this.entity_type = entity_type;
        
    }

    /**
     * The variant is only forwarded to IntentUtils.readEntityType; this class does not inspect it.
     */
    public static Accessibility read(JsonNode entity, Optional<String> variant) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        EntityType entity_type = IntentUtils.readEntityType(entity, "Accessibility", variant);
        return new Accessibility(entity_type);
    }

    public static JsonNode write(Accessibility value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The cast needs writeEntityType to return an object node; any other JsonNode fails here
        // with a ClassCastException.
        ObjectNode result = (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
        return result;
    }

    @Override
    public T __1() {
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }
    @Required
    public Accessibility setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * Has no fields, so read ignores its input and write always yields an empty JSON object.
     */
    public static class talkBack implements EntityType {
        
        public static talkBack read(JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new talkBack();
        }

        public static ObjectNode write(talkBack value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }

    /**
     * Same shape as talkBack: no fields, read ignores the node, write returns {}.
     */
    public static class selectToSpeak implements EntityType {
        
        public static selectToSpeak read(JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new selectToSpeak();
        }

        public static ObjectNode write(selectToSpeak value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }

    public static class display implements EntityType {
        
        /**
         * Kept non-null: empty by default, and set to empty again when setColorInversion receives
         * null.
         */
        private Optional<Slot<Boolean>> color_inversion;

        public display() {
            this.color_inversion = Optional.empty();
        }

        public static display read(JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            display result = new display();
            // Only a present key is read; without it the field keeps the empty default from the
            // constructor, so {} gives a display with no color_inversion.
            if(value.has("color_inversion")) {
                result.setColorInversion(IntentUtils.readSlot(value.get("color_inversion"), Boolean.class));}
            return result;
        }

        public static ObjectNode write(display value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            // Omitting the key when empty mirrors read, so reading {} and writing it back gives {}
            // again.
            if(value.color_inversion.isPresent()){ result.put("color_inversion", IntentUtils.writeSlot(value.color_inversion.get()));}
            return result;
        }

        
        public Optional<Slot<Boolean>> getColorInversion() {
            return this.color_inversion;
        }

        /**
         * Wraps the argument with ofNullable, so passing null clears the slot instead of storing
         * null; returns this for chaining.
         */
        public display setColorInversion(Slot<Boolean> value) {
            this.color_inversion = Optional.ofNullable(value);
            return this;
        }
    }

}
