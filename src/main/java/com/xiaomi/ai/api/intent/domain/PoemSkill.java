/*
 * Models an intent entity whose payload is a pluggable EntityType, and defines one concrete
 * payload, flyingFlowerOrder, with seven required slots and one optional slot. Decoding runs from
 * a Jackson node through a static read, the IntentUtils helpers and the chained setters. Encoding
 * runs the other way, with each static write building an ObjectNode from the fields. The outer
 * read and write only pass the payload to IntentUtils.readEntityType and writeEntityType, while
 * flyingFlowerOrder maps each slot to a fixed JSON key. A read and its paired write must use the
 * same key strings, or a value read in is not written back under the same key.
 */
package com.xiaomi.ai.api.intent.domain;

/**
 * Generic over the payload type T. entityType() and getEntityType() both return the same
 * entity_type field, so setting it through the constructor or setEntityType changes what both
 * report.
 */
public class PoemSkill<T extends com.xiaomi.ai.api.intent.EntityType> extends com.xiaomi.ai.api.intent.IntentionEntity<T, com.xiaomi.ai.api.intent.general> {

    public PoemSkill() {
    }

    /**
     * Used by read to wrap the decoded payload. The no-arg form leaves entity_type null until
     * setEntityType is called.
     */
    public PoemSkill(T entityType) {
        this.entity_type = entityType;
    }

    /**
     * The Required annotation marks the payload as mandatory, but nothing in this class checks it.
     */
    @com.xiaomi.ai.api.common.Required
    private T entity_type;

    @Override
    public T entityType() {
        return this.entity_type;
    }

    @com.xiaomi.ai.api.common.Required
    public T getEntityType() {
        return this.entity_type;
    }

    /**
     * Returns this so calls can be chained. The declared return is the raw PoemSkill type, so a
     * chained result no longer carries the type argument.
     */
    @com.xiaomi.ai.api.common.Required
    public PoemSkill setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    /**
     * Passes the node, the literal type name "PoemSkill" and the optional name to
     * IntentUtils.readEntityType, then wraps whatever comes back. It reads no fields of its own,
     * and reflection or JSON exceptions from the helper propagate unchanged.
     */
    public static PoemSkill read(com.fasterxml.jackson.databind.JsonNode node, com.xiaomi.common.Optional<String> name) throws java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException, com.fasterxml.jackson.core.JsonProcessingException {
        return new PoemSkill<>(com.xiaomi.ai.api.intent.IntentUtils.readEntityType(node, "PoemSkill", name));
    }

    public static com.fasterxml.jackson.databind.JsonNode write(PoemSkill entity) throws java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException {
        // The cast requires writeEntityType to return an ObjectNode; any other JsonNode kind
        // throws ClassCastException here. Nothing is added beyond the payload's own output.
        com.fasterxml.jackson.databind.node.ObjectNode node = (com.fasterxml.jackson.databind.node.ObjectNode) com.xiaomi.ai.api.intent.IntentUtils.writeEntityType(entity.entity_type);
        return node;
    }

    /**
     * Payload type holding seven required slots and one optional slot, outVerseNum. The required
     * slots are set together by the full constructor or one at a time by the chained setters.
     * outVerseNum stays empty unless it is set or present in the JSON.
     */
    public static class flyingFlowerOrder implements com.xiaomi.ai.api.intent.EntityType {

        public flyingFlowerOrder() {
        }

        /**
         * Takes the slots in field declaration order and stores them as given without checks, so
         * null arguments are kept as null.
         */
        public flyingFlowerOrder(com.xiaomi.ai.api.intent.Slot<java.lang.String> key, com.xiaomi.ai.api.intent.Slot<java.lang.String> verse, com.xiaomi.ai.api.intent.Slot<java.lang.Integer> correctNum, com.xiaomi.ai.api.intent.Slot<java.lang.Integer> promptNum, com.xiaomi.ai.api.intent.Slot<java.lang.Integer> passNum, com.xiaomi.ai.api.intent.Slot<java.lang.String> historyVerses, com.xiaomi.ai.api.intent.Slot<java.lang.String> userAction) {
            this.key = key;
            this.verse = verse;
            this.correctNum = correctNum;
            this.promptNum = promptNum;
            this.passNum = passNum;
            this.historyVerses = historyVerses;
            this.userAction = userAction;
        }

        /**
         * The text slots key, verse, historyVerses and userAction hold String elements, and
         * correctNum, promptNum and passNum hold Integer. Each getter and setter pair is plain
         * field access.
         */
        @com.xiaomi.ai.api.common.Required
        private com.xiaomi.ai.api.intent.Slot<java.lang.String> key;

        @com.xiaomi.ai.api.common.Required
        public com.xiaomi.ai.api.intent.Slot<java.lang.String> getKey() {
            return this.key;
        }

        @com.xiaomi.ai.api.common.Required
        private com.xiaomi.ai.api.intent.Slot<java.lang.String> verse;

        @com.xiaomi.ai.api.common.Required
        public com.xiaomi.ai.api.intent.Slot<java.lang.String> getVerse() {
            return this.verse;
        }

        @com.xiaomi.ai.api.common.Required
        private com.xiaomi.ai.api.intent.Slot<java.lang.Integer> correctNum;

        @com.xiaomi.ai.api.common.Required
        public com.xiaomi.ai.api.intent.Slot<java.lang.Integer> getCorrectNum() {
            return this.correctNum;
        }

        @com.xiaomi.ai.api.common.Required
        private com.xiaomi.ai.api.intent.Slot<java.lang.Integer> promptNum;

        @com.xiaomi.ai.api.common.Required
        public com.xiaomi.ai.api.intent.Slot<java.lang.Integer> getPromptNum() {
            return this.promptNum;
        }

        @com.xiaomi.ai.api.common.Required
        private com.xiaomi.ai.api.intent.Slot<java.lang.Integer> passNum;

        @com.xiaomi.ai.api.common.Required
        public com.xiaomi.ai.api.intent.Slot<java.lang.Integer> getPassNum() {
            return this.passNum;
        }

        @com.xiaomi.ai.api.common.Required
        private com.xiaomi.ai.api.intent.Slot<java.lang.String> historyVerses;

        @com.xiaomi.ai.api.common.Required
        public com.xiaomi.ai.api.intent.Slot<java.lang.String> getHistoryVerses() {
            return this.historyVerses;
        }

        @com.xiaomi.ai.api.common.Required
        private com.xiaomi.ai.api.intent.Slot<java.lang.String> userAction;

        @com.xiaomi.ai.api.common.Required
        public com.xiaomi.ai.api.intent.Slot<java.lang.String> getUserAction() {
            return this.userAction;
        }

        /**
         * The only optional field of this payload. The instance initializer below runs before
         * either constructor body, so every instance starts with an empty Optional rather than
         * null, which write relies on when it calls isPresent.
         */
        private com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<java.lang.Integer>> outVerseNum;

        {
            outVerseNum = com.xiaomi.common.Optional.empty();
        }

        public com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<java.lang.Integer>> getOutVerseNum() {
            return this.outVerseNum;
        }

        @com.xiaomi.ai.api.common.Required
        public flyingFlowerOrder setKey(com.xiaomi.ai.api.intent.Slot<java.lang.String> key) {
            this.key = key;
            return this;
        }

        @com.xiaomi.ai.api.common.Required
        public flyingFlowerOrder setVerse(com.xiaomi.ai.api.intent.Slot<java.lang.String> verse) {
            this.verse = verse;
            return this;
        }

        @com.xiaomi.ai.api.common.Required
        public flyingFlowerOrder setCorrectNum(com.xiaomi.ai.api.intent.Slot<java.lang.Integer> correctNum) {
            this.correctNum = correctNum;
            return this;
        }

        @com.xiaomi.ai.api.common.Required
        public flyingFlowerOrder setPromptNum(com.xiaomi.ai.api.intent.Slot<java.lang.Integer> promptNum) {
            this.promptNum = promptNum;
            return this;
        }

        @com.xiaomi.ai.api.common.Required
        public flyingFlowerOrder setPassNum(com.xiaomi.ai.api.intent.Slot<java.lang.Integer> passNum) {
            this.passNum = passNum;
            return this;
        }

        @com.xiaomi.ai.api.common.Required
        public flyingFlowerOrder setHistoryVerses(com.xiaomi.ai.api.intent.Slot<java.lang.String> historyVerses) {
            this.historyVerses = historyVerses;
            return this;
        }

        @com.xiaomi.ai.api.common.Required
        public flyingFlowerOrder setUserAction(com.xiaomi.ai.api.intent.Slot<java.lang.String> userAction) {
            this.userAction = userAction;
            return this;
        }

        /**
         * Wraps the slot with ofNullable and returns this. write emits outVerseNum only when this
         * Optional holds a value.
         */
        public flyingFlowerOrder setOutVerseNum(com.xiaomi.ai.api.intent.Slot<java.lang.Integer> outVerseNum) {
            this.outVerseNum = com.xiaomi.common.Optional.ofNullable(outVerseNum);
            return this;
        }

        /**
         * Creates an empty instance and fills it through the setters in declaration order. The
         * seven required keys are fetched with node.get and no has() check, so a missing key
         * passes null to readSlot. Example: a node with all eight keys sets every field; the same
         * node without outVerseNum leaves that field empty.
         */
        public static flyingFlowerOrder read(com.fasterxml.jackson.databind.JsonNode node) throws com.fasterxml.jackson.core.JsonProcessingException, java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException {
            flyingFlowerOrder entity = new flyingFlowerOrder();
            entity.setKey(com.xiaomi.ai.api.intent.IntentUtils.readSlot(node.get("key"), java.lang.String.class));
            entity.setVerse(com.xiaomi.ai.api.intent.IntentUtils.readSlot(node.get("verse"), java.lang.String.class));
            entity.setCorrectNum(com.xiaomi.ai.api.intent.IntentUtils.readSlot(node.get("correctNum"), java.lang.Integer.class));
            entity.setPromptNum(com.xiaomi.ai.api.intent.IntentUtils.readSlot(node.get("promptNum"), java.lang.Integer.class));
            entity.setPassNum(com.xiaomi.ai.api.intent.IntentUtils.readSlot(node.get("passNum"), java.lang.Integer.class));
            entity.setHistoryVerses(com.xiaomi.ai.api.intent.IntentUtils.readSlot(node.get("historyVerses"), java.lang.String.class));
            entity.setUserAction(com.xiaomi.ai.api.intent.IntentUtils.readSlot(node.get("userAction"), java.lang.String.class));
            // Jackson's has() is also true for an explicit JSON null, so "outVerseNum": null still
            // reaches readSlot, as a NullNode.
            if (node.has("outVerseNum")) {
                entity.setOutVerseNum(com.xiaomi.ai.api.intent.IntentUtils.readSlot(node.get("outVerseNum"), java.lang.Integer.class));
            }
            return entity;
        }

        /**
         * Starts from a fresh ObjectNode created by the shared IntentUtils.objectMapper. It writes
         * the seven required slots unconditionally, under the same key names that read looks up.
         */
        public static com.fasterxml.jackson.databind.node.ObjectNode write(flyingFlowerOrder entity) throws java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException {
            com.fasterxml.jackson.databind.node.ObjectNode node = com.xiaomi.ai.api.intent.IntentUtils.objectMapper.createObjectNode();
            node.put("key", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(entity.key));
            node.put("verse", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(entity.verse));
            node.put("correctNum", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(entity.correctNum));
            node.put("promptNum", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(entity.promptNum));
            node.put("passNum", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(entity.passNum));
            node.put("historyVerses", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(entity.historyVerses));
            node.put("userAction", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(entity.userAction));
            // An empty optional leaves the key out entirely rather than writing null, so read's
            // has() check leaves the field empty again on the next read.
            if (entity.outVerseNum.isPresent()) {
                node.put("outVerseNum", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(entity.outVerseNum.get()));
            }
            return node;
        }
    }
}
