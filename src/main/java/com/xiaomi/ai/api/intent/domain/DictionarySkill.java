/*
 * Maps a dictionary skill intent entity, which carries only its entity type, to and from Jackson
 * JSON trees. The type's fields sit directly in the entity's JSON object. read delegates entirely
 * to IntentUtils.readEntityType, and write delegates to IntentUtils.writeEntityType. The nested
 * idiomSolitaire type holds five required slots, three strings and two integers, and reads and
 * writes all of them unconditionally.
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

public class DictionarySkill<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * This is the entity's only state. The no-argument constructor leaves it null until
     * setEntityType is called, and write passes it to writeEntityType as it stands.
     */
    @Required
    private T entity_type;

    public DictionarySkill() {
    }

    public DictionarySkill(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * The label DictionarySkill and lang are forwarded to readEntityType, which decides the
     * concrete type; the result is wrapped in a raw DictionarySkill.
     */
    public static DictionarySkill read(JsonNode node, final Optional<String> lang) throws InvocationTargetException,
            NoSuchMethodException, IllegalAccessException, JsonProcessingException
    {
        return new DictionarySkill(IntentUtils.readEntityType(node, "DictionarySkill", lang));
    }

    public static JsonNode write(DictionarySkill o) throws InvocationTargetException, NoSuchMethodException,
            IllegalAccessException {
        // The cast throws ClassCastException if writeEntityType returns a node that is not an
        // ObjectNode.
        return (ObjectNode) IntentUtils.writeEntityType(o.entity_type);
    }

    @Override
    public T entityType() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public DictionarySkill setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * Every field is required and has no Optional wrapper, so a default-constructed instance holds
     * nulls, which write still passes to writeSlot.
     */
    public static class idiomSolitaire implements EntityType {
        @Required
        private Slot<String> idiom;
        @Required
        private Slot<Integer> correct_num;
        @Required
        private Slot<Integer> pass_num;
        @Required
        private Slot<String> history_idioms;
        @Required
        private Slot<String> user_action;

        public idiomSolitaire() {
        }

        public idiomSolitaire(final Slot<String> idiom, final Slot<Integer> correct_num, 
                final Slot<Integer> pass_num, final Slot<String> history_idioms, final Slot<String> user_action) {
            this.idiom = idiom;
            this.correct_num = correct_num;
            this.pass_num = pass_num;
            this.history_idioms = history_idioms;
            this.user_action = user_action;
        }

        public static idiomSolitaire read(JsonNode node) throws JsonProcessingException, 
                InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            idiomSolitaire o = new idiomSolitaire();
            // Each key is fetched with node.get and no has check, so a missing key gives readSlot
            // a null. correct_num and pass_num are read with Integer.class, and the other three
            // with String.class.
            o.setIdiom(IntentUtils.readSlot(node.get("idiom"), String.class));
            o.setCorrectNum(IntentUtils.readSlot(node.get("correct_num"), Integer.class));
            o.setPassNum(IntentUtils.readSlot(node.get("pass_num"), Integer.class));
            o.setHistoryIdioms(IntentUtils.readSlot(node.get("history_idioms"), String.class));
            o.setUserAction(IntentUtils.readSlot(node.get("user_action"), String.class));
            return o;
        }

        public static ObjectNode write(idiomSolitaire o) throws InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // All five keys are written every time, in the same order that read consumes them.
            node.put("idiom", IntentUtils.writeSlot(o.idiom));
            node.put("correct_num", IntentUtils.writeSlot(o.correct_num));
            node.put("pass_num", IntentUtils.writeSlot(o.pass_num));
            node.put("history_idioms", IntentUtils.writeSlot(o.history_idioms));
            node.put("user_action", IntentUtils.writeSlot(o.user_action));
            return node;
        }

        /**
         * Getters return the stored slot directly, which is null if neither a constructor
         * argument, read nor a setter supplied it.
         */
        @Required
        public Slot<Integer> getCorrectNum() {
            return this.correct_num;
        }

        @Required
        public Slot<String> getHistoryIdioms() {
            return this.history_idioms;
        }

        @Required
        public Slot<String> getIdiom() {
            return this.idiom;
        }

        @Required
        public Slot<Integer> getPassNum() {
            return this.pass_num;
        }

        @Required
        public Slot<String> getUserAction() {
            return this.user_action;
        }

        /**
         * Setters store the slot as given, null included, and return this for chaining.
         */
        @Required
        public idiomSolitaire setCorrectNum(Slot<Integer> correct_num) {
            this.correct_num = correct_num;
            return this;
        }

        @Required
        public idiomSolitaire setHistoryIdioms(Slot<String> history_idioms) {
            this.history_idioms = history_idioms;
            return this;
        }

        @Required
        public idiomSolitaire setIdiom(Slot<String> idiom) {
            this.idiom = idiom;
            return this;
        }

        @Required
        public idiomSolitaire setPassNum(Slot<Integer> pass_num) {
            this.pass_num = pass_num;
            return this;
        }

        @Required
        public idiomSolitaire setUserAction(Slot<String> user_action) {
            this.user_action = user_action;
            return this;
        }
    }

}
