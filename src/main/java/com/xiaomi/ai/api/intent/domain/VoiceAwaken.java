/*
 * Models a voice-wake intent entity whose only state is a required entity type, plus one nested
 * entity type, setting, that holds an optional Boolean custom_design slot. read gets the entity
 * type from IntentUtils.readEntityType with the domain name "VoiceAwaken". write returns exactly
 * the node IntentUtils.writeEntityType produces, because the outer class adds no keys of its own.
 */
package com.xiaomi.ai.api.intent.domain;

public class VoiceAwaken<T extends com.xiaomi.ai.api.intent.EntityType> extends com.xiaomi.ai.api.intent.IntentionEntity<T, com.xiaomi.ai.api.intent.general> {

    /**
     * The no-arg constructor leaves this null; read, the one-argument constructor or setEntityType
     * supplies it.
     */
    @com.xiaomi.ai.api.common.Required()
    private T entity_type;

    /**
     * Entity type with a single optional Boolean slot. read and write use the same custom_design
     * key, so an absent key stays empty on read and is omitted on write.
     */
    public static class setting implements com.xiaomi.ai.api.intent.EntityType {

        private com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<java.lang.Boolean>> custom_design = com.xiaomi.common.Optional.empty();

        public setting() {
        }

        public com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<java.lang.Boolean>> getCustomDesign() {
            return this.custom_design;
        }

        public VoiceAwaken.setting setCustomDesign(com.xiaomi.ai.api.intent.Slot<java.lang.Boolean> custom_design) {
            this.custom_design = com.xiaomi.common.Optional.ofNullable(custom_design);
            return this;
        }

        /**
         * A key holding an explicit JSON null still passes has and reaches readSlot as a NullNode.
         * A non-object entity yields a setting with an empty slot.
         */
        public static VoiceAwaken.setting read(com.fasterxml.jackson.databind.JsonNode entity) throws com.fasterxml.jackson.core.JsonProcessingException, java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException {
            VoiceAwaken.setting result = new VoiceAwaken.setting();
            if (entity.has("custom_design")) {
                result.setCustomDesign(com.xiaomi.ai.api.intent.IntentUtils.readSlot(entity.get("custom_design"), java.lang.Boolean.class));
            }
            return result;
        }

        public static com.fasterxml.jackson.databind.node.ObjectNode write(VoiceAwaken.setting data) throws java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException {
            com.fasterxml.jackson.databind.node.ObjectNode obj = com.xiaomi.ai.api.intent.IntentUtils.objectMapper.createObjectNode();
            if (data.custom_design.isPresent()) {
                obj.put("custom_design", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(data.custom_design.get()));
            }
            return obj;
        }
    }

    public VoiceAwaken() {
    }

    public VoiceAwaken(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Returns the same field as getEntityType, so both reflect setEntityType.
     */
    @Override
    public T entityType() {
        return this.entity_type;
    }

    @com.xiaomi.ai.api.common.Required()
    public T getEntityType() {
        return this.entity_type;
    }

    /**
     * Replaces the entity type without checks and returns the raw VoiceAwaken type.
     */
    @com.xiaomi.ai.api.common.Required()
    public VoiceAwaken setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    public static VoiceAwaken read(com.fasterxml.jackson.databind.JsonNode entity, com.xiaomi.common.Optional<java.lang.String> entityType) throws java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException, com.fasterxml.jackson.core.JsonProcessingException {
        VoiceAwaken result = new VoiceAwaken(com.xiaomi.ai.api.intent.IntentUtils.readEntityType(entity, "VoiceAwaken", entityType));
        return result;
    }

    public static com.fasterxml.jackson.databind.JsonNode write(VoiceAwaken data) throws java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException {
        // The cast assumes writeEntityType returns an object node; anything else throws
        // ClassCastException here.
        com.fasterxml.jackson.databind.node.ObjectNode obj = (com.fasterxml.jackson.databind.node.ObjectNode) com.xiaomi.ai.api.intent.IntentUtils.writeEntityType(data.entity_type);
        return obj;
    }
}
