/*
 * Models an intent whose payload is one entity-type object held in entity_type, and converts it to
 * and from Jackson JSON trees through IntentUtils. The static read passes the incoming node to
 * IntentUtils.readEntityType with the key "NonSense" and the optional parserKey, then wraps the
 * result. The static write hands the stored object back to IntentUtils.writeEntityType. The nested
 * classes implement EntityType: four hold one string Slot and two hold nothing, and each has its
 * own static read and write that use the same JSON field name in both directions.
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

public class NonSense<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * The only payload state, which read, write, entityType and both accessors all go through; the
     * no-argument constructor leaves it null until setEntityType runs.
     */
    @Required private T entity_type;

    public NonSense() {}

    public NonSense(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Builds the instance through the one-argument constructor. The literal "NonSense" is passed
     * as-is and does not follow the class name, so renaming the class leaves the key unchanged.
     * The raw return type gives callers an unparameterized NonSense.
     */
    public static NonSense read(JsonNode node, Optional<String> parserKey) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        return new NonSense(IntentUtils.readEntityType(node, "NonSense", parserKey));
    }

    /**
     * The writeEntityType result is cast to ObjectNode, so a non-object JsonNode coming back would
     * throw ClassCastException. A null n throws NullPointerException on the field access.
     */
    public static JsonNode write(NonSense n) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        return (ObjectNode) IntentUtils.writeEntityType(n.entity_type);
    }

    @Override public T entityType() {
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    /**
     * Returns this so calls can be chained; the argument, named domain, replaces entity_type.
     */
    @Required
    public NonSense setEntityType(T domain) {
        this.entity_type = domain;
        return this;
    }

    /**
     * Variant carrying one string slot under the JSON key "sub_type"; nonComplete and meaningless
     * repeat this exact shape.
     */
    public static class uncertain implements EntityType {

        @Required private Slot<String> sub_type;

        public uncertain() {

        }

        public uncertain(Slot<String> sub_type) {
            this.sub_type = sub_type;
        }

        /**
         * Jackson's get returns null when "sub_type" is absent, and that null is passed straight
         * to readSlot. A null node itself throws NullPointerException, and any other fields are
         * ignored.
         */
        public static uncertain read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            uncertain i = new uncertain();
            i.setSubType(
                    IntentUtils.readSlot(
                            node.get("sub_type"), String.class
                    )
            );
            return i;
        }

        /**
         * Produces a fresh object with the single key "sub_type", the same key read looks up, so
         * the output has the shape read accepts.
         */
        public static ObjectNode write(uncertain i) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("sub_type",
                    IntentUtils.writeSlot(i.sub_type)
            );
            return node;
        }

        @Required
        public Slot<String> getSubType() {
            return sub_type;
        }

        @Required
        public uncertain setSubType(Slot<String> sub_type) {
            this.sub_type = sub_type;
            return this;
        }

    }

    /**
     * Same shape as uncertain but keyed "domain" in both read and write, so a "sub_type" field in
     * the input is not read here.
     */
    public static class outOfDomain implements EntityType {

        @Required private Slot<String> domain;

        public outOfDomain() {

        }

        public outOfDomain(Slot<String> domain) {
            this.domain = domain;
        }

        public static outOfDomain read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            outOfDomain i = new outOfDomain();
            i.setDomain(
                    IntentUtils.readSlot(
                            node.get("domain"), String.class
                    )
            );
            return i;
        }

        public static ObjectNode write(outOfDomain i) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("domain",
                    IntentUtils.writeSlot(i.domain)
            );
            return node;
        }

        @Required
        public Slot<String> getDomain() {
            return domain;
        }

        @Required
        public outOfDomain setDomain(Slot<String> domain) {
            this.domain = domain;
            return this;
        }

    }

    /**
     * Stateless variant: read ignores node entirely and write always returns an empty JSON object,
     * so an instance carries nothing beyond its type.
     */
    public static class nonHuman implements EntityType {

        public nonHuman() {

        }

        public static nonHuman read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            nonHuman i = new nonHuman();
            return i;
        }

        public static ObjectNode write(nonHuman i) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

    }

    /**
     * One string Slot, read from and written to "sub_type", as in uncertain.
     */
    public static class nonComplete implements EntityType {

        @Required private Slot<String> sub_type;

        public nonComplete() {

        }

        public nonComplete(Slot<String> sub_type) {
            this.sub_type = sub_type;
        }

        public static nonComplete read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            nonComplete i = new nonComplete();
            i.setSubType(
                    IntentUtils.readSlot(
                            node.get("sub_type"), String.class
                    )
            );
            return i;
        }

        public static ObjectNode write(nonComplete i) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("sub_type",
                    IntentUtils.writeSlot(i.sub_type)
            );
            return node;
        }

        @Required
        public Slot<String> getSubType() {
            return sub_type;
        }

        @Required
        public nonComplete setSubType(Slot<String> sub_type) {
            this.sub_type = sub_type;
            return this;
        }

    }

    /**
     * One string Slot keyed "sub_type", identical in structure to uncertain and nonComplete.
     */
    public static class meaningless implements EntityType {

        @Required private Slot<String> sub_type;

        public meaningless() {

        }

        public meaningless(Slot<String> sub_type) {
            this.sub_type = sub_type;
        }

        public static meaningless read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            meaningless i = new meaningless();
            i.setSubType(
                    IntentUtils.readSlot(
                            node.get("sub_type"), String.class
                    )
            );
            return i;
        }

        public static ObjectNode write(meaningless i) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("sub_type",
                    IntentUtils.writeSlot(i.sub_type)
            );
            return node;
        }

        @Required
        public Slot<String> getSubType() {
            return sub_type;
        }

        @Required
        public meaningless setSubType(Slot<String> sub_type) {
            this.sub_type = sub_type;
            return this;
        }

    }

    /**
     * Stateless like nonHuman: read returns a new instance whatever node holds, and write returns
     * {}.
     */
    public static class indistinctAudio implements EntityType {

        public indistinctAudio() {

        }

        public static indistinctAudio read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            indistinctAudio i = new indistinctAudio();
            return i;
        }

        public static ObjectNode write(indistinctAudio i) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

    }

}
