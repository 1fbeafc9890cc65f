/*
 * Represents an intent entity with a pluggable EntityType payload and seven optional slots, and
 * defines three payload types plus an enum of cooking modes used by two of them. read first
 * decodes the payload through IntentUtils.readEntityType with the literal name "PressureCooker",
 * then fills each slot whose key is present. write starts from the payload's own ObjectNode and
 * adds each slot that holds a value, so payload keys and slot keys share one flat object. read and
 * write use the same snake-case key strings, which keeps the two in step.
 */
package com.xiaomi.ai.api.intent.domain;

/**
 * The caller supplies the payload type T. The nested classes below implement EntityType and so fit
 * T.
 */
public class PressureCooker<T extends com.xiaomi.ai.api.intent.EntityType> extends com.xiaomi.ai.api.intent.IntentionEntity<T, com.xiaomi.ai.api.intent.general> {

    public PressureCooker() {
    }

    public PressureCooker(T entityType) {
        this.entity_type = entityType;
    }

    /**
     * Marked Required only. The no-arg constructor leaves it null, and write passes it to
     * writeEntityType as it is.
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

    @com.xiaomi.ai.api.common.Required
    public PressureCooker setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    /**
     * Every optional slot follows one pattern: a field, an instance initializer that empties it
     * before any constructor body runs, a getter returning the Optional, and a chained setter
     * using ofNullable. Because each field starts empty rather than null, write can call isPresent
     * on every field without a null check.
     */
    private com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<java.lang.String>> device;

    {
        device = com.xiaomi.common.Optional.empty();
    }

    public com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<java.lang.String>> getDevice() {
        return this.device;
    }

    public PressureCooker setDevice(com.xiaomi.ai.api.intent.Slot<java.lang.String> device) {
        this.device = com.xiaomi.common.Optional.ofNullable(device);
        return this;
    }

    private com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<java.lang.String>> room;

    {
        room = com.xiaomi.common.Optional.empty();
    }

    public com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<java.lang.String>> getRoom() {
        return this.room;
    }

    public PressureCooker setRoom(com.xiaomi.ai.api.intent.Slot<java.lang.String> room) {
        this.room = com.xiaomi.common.Optional.ofNullable(room);
        return this;
    }

    /**
     * The only Boolean slot. Its JSON key is is_all_to_operate in both read and write, not the
     * camel-case accessor name.
     */
    private com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<java.lang.Boolean>> is_all_to_operate;

    {
        is_all_to_operate = com.xiaomi.common.Optional.empty();
    }

    public com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<java.lang.Boolean>> getIsAllToOperate() {
        return this.is_all_to_operate;
    }

    public PressureCooker setIsAllToOperate(com.xiaomi.ai.api.intent.Slot<java.lang.Boolean> isAllToOperate) {
        this.is_all_to_operate = com.xiaomi.common.Optional.ofNullable(isAllToOperate);
        return this;
    }

    private com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<java.lang.String>> sub_category;

    {
        sub_category = com.xiaomi.common.Optional.empty();
    }

    public com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<java.lang.String>> getSubCategory() {
        return this.sub_category;
    }

    public PressureCooker setSubCategory(com.xiaomi.ai.api.intent.Slot<java.lang.String> subCategory) {
        this.sub_category = com.xiaomi.common.Optional.ofNullable(subCategory);
        return this;
    }

    private com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<java.lang.String>> service_entity;

    {
        service_entity = com.xiaomi.common.Optional.empty();
    }

    public com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<java.lang.String>> getServiceEntity() {
        return this.service_entity;
    }

    public PressureCooker setServiceEntity(com.xiaomi.ai.api.intent.Slot<java.lang.String> serviceEntity) {
        this.service_entity = com.xiaomi.common.Optional.ofNullable(serviceEntity);
        return this;
    }

    private com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<java.lang.String>> description;

    {
        description = com.xiaomi.common.Optional.empty();
    }

    public com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<java.lang.String>> getDescription() {
        return this.description;
    }

    public PressureCooker setDescription(com.xiaomi.ai.api.intent.Slot<java.lang.String> description) {
        this.description = com.xiaomi.common.Optional.ofNullable(description);
        return this;
    }

    /**
     * The only slot whose element is neither String nor Boolean. read passes Miai.Datetime.class
     * to readSlot to match the field's element type.
     */
    private com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.Datetime>> timing;

    {
        timing = com.xiaomi.common.Optional.empty();
    }

    public com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.Datetime>> getTiming() {
        return this.timing;
    }

    public PressureCooker setTiming(com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.Datetime> timing) {
        this.timing = com.xiaomi.common.Optional.ofNullable(timing);
        return this;
    }

    /**
     * The order matters: the entity is first built around the decoded payload, and then the
     * optional slots are added, each only when node.has finds its key. Example: a node that
     * carries only the device and room slot keys sets those two and leaves the other five empty.
     */
    public static PressureCooker read(com.fasterxml.jackson.databind.JsonNode node, com.xiaomi.common.Optional<String> name) throws java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException, com.fasterxml.jackson.core.JsonProcessingException {
        PressureCooker entity = new PressureCooker<>(com.xiaomi.ai.api.intent.IntentUtils.readEntityType(node, "PressureCooker", name));
        // has() is also true for an explicit JSON null, so "device": null is passed to readSlot as
        // a NullNode rather than skipped.
        if (node.has("device")) {
            entity.setDevice(com.xiaomi.ai.api.intent.IntentUtils.readSlot(node.get("device"), java.lang.String.class));
        }
        if (node.has("room")) {
            entity.setRoom(com.xiaomi.ai.api.intent.IntentUtils.readSlot(node.get("room"), java.lang.String.class));
        }
        if (node.has("is_all_to_operate")) {
            entity.setIsAllToOperate(com.xiaomi.ai.api.intent.IntentUtils.readSlot(node.get("is_all_to_operate"), java.lang.Boolean.class));
        }
        if (node.has("sub_category")) {
            entity.setSubCategory(com.xiaomi.ai.api.intent.IntentUtils.readSlot(node.get("sub_category"), java.lang.String.class));
        }
        if (node.has("service_entity")) {
            entity.setServiceEntity(com.xiaomi.ai.api.intent.IntentUtils.readSlot(node.get("service_entity"), java.lang.String.class));
        }
        if (node.has("description")) {
            entity.setDescription(com.xiaomi.ai.api.intent.IntentUtils.readSlot(node.get("description"), java.lang.String.class));
        }
        if (node.has("timing")) {
            entity.setTiming(com.xiaomi.ai.api.intent.IntentUtils.readSlot(node.get("timing"), com.xiaomi.ai.api.intent.slots.Miai.Datetime.class));
        }
        return entity;
    }

    /**
     * The payload is written first and the slots are put into the same object. Since put replaces
     * an existing field, a slot key equal to one of the payload's own keys would overwrite that
     * value.
     */
    public static com.fasterxml.jackson.databind.JsonNode write(PressureCooker entity) throws java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException {
        // The cast requires writeEntityType to return an ObjectNode; any other JsonNode kind
        // throws ClassCastException before any slot is written.
        com.fasterxml.jackson.databind.node.ObjectNode node = (com.fasterxml.jackson.databind.node.ObjectNode) com.xiaomi.ai.api.intent.IntentUtils.writeEntityType(entity.entity_type);
        // Empty slots are left out entirely, so read's has() check restores them as empty.
        if (entity.device.isPresent()) {
            node.put("device", com.xiaomi.ai.api.intent.IntentUtils.writeSlot((com.xiaomi.ai.api.intent.Slot) entity.device.get()));
        }
        if (entity.room.isPresent()) {
            node.put("room", com.xiaomi.ai.api.intent.IntentUtils.writeSlot((com.xiaomi.ai.api.intent.Slot) entity.room.get()));
        }
        if (entity.is_all_to_operate.isPresent()) {
            node.put("is_all_to_operate", com.xiaomi.ai.api.intent.IntentUtils.writeSlot((com.xiaomi.ai.api.intent.Slot) entity.is_all_to_operate.get()));
        }
        if (entity.sub_category.isPresent()) {
            node.put("sub_category", com.xiaomi.ai.api.intent.IntentUtils.writeSlot((com.xiaomi.ai.api.intent.Slot) entity.sub_category.get()));
        }
        if (entity.service_entity.isPresent()) {
            node.put("service_entity", com.xiaomi.ai.api.intent.IntentUtils.writeSlot((com.xiaomi.ai.api.intent.Slot) entity.service_entity.get()));
        }
        if (entity.description.isPresent()) {
            node.put("description", com.xiaomi.ai.api.intent.IntentUtils.writeSlot((com.xiaomi.ai.api.intent.Slot) entity.description.get()));
        }
        if (entity.timing.isPresent()) {
            node.put("timing", com.xiaomi.ai.api.intent.IntentUtils.writeSlot((com.xiaomi.ai.api.intent.Slot) entity.timing.get()));
        }
        return node;
    }

    /**
     * Payload with no slots. read ignores the node and write always returns an empty object, so an
     * instance holds no data beyond its class.
     */
    public static class leftTime implements com.xiaomi.ai.api.intent.EntityType {

        public leftTime() {
        }

        public static leftTime read(com.fasterxml.jackson.databind.JsonNode node) throws com.fasterxml.jackson.core.JsonProcessingException, java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException {
            leftTime entity = new leftTime();
            return entity;
        }

        public static com.fasterxml.jackson.databind.node.ObjectNode write(leftTime entity) throws java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException {
            com.fasterxml.jackson.databind.node.ObjectNode node = com.xiaomi.ai.api.intent.IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Payload carrying one optional PressureCookMode slot under the JSON key "mode". It is empty
     * on construction because of the initializer.
     */
    public static class cooking implements com.xiaomi.ai.api.intent.EntityType {

        public cooking() {
        }

        private com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<PressureCookMode>> mode;

        {
            mode = com.xiaomi.common.Optional.empty();
        }

        public com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<PressureCookMode>> getMode() {
            return this.mode;
        }

        public cooking setMode(com.xiaomi.ai.api.intent.Slot<PressureCookMode> mode) {
            this.mode = com.xiaomi.common.Optional.ofNullable(mode);
            return this;
        }

        /**
         * Reads mode only when the key is present, passing PressureCookMode.class as the slot's
         * element type to match the field.
         */
        public static cooking read(com.fasterxml.jackson.databind.JsonNode node) throws com.fasterxml.jackson.core.JsonProcessingException, java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException {
            cooking entity = new cooking();
            if (node.has("mode")) {
                entity.setMode(com.xiaomi.ai.api.intent.IntentUtils.readSlot(node.get("mode"), PressureCookMode.class));
            }
            return entity;
        }

        /**
         * Emits mode only when it is present, so a cooking with no mode is written as {}.
         */
        public static com.fasterxml.jackson.databind.node.ObjectNode write(cooking entity) throws java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException {
            com.fasterxml.jackson.databind.node.ObjectNode node = com.xiaomi.ai.api.intent.IntentUtils.objectMapper.createObjectNode();
            if (entity.mode.isPresent()) {
                node.put("mode", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(entity.mode.get()));
            }
            return node;
        }
    }

    /**
     * Same shape as cooking, but its PressureCookMode slot is stored under the key "name". This
     * class named mode is separate from cooking's field named mode.
     */
    public static class mode implements com.xiaomi.ai.api.intent.EntityType {

        public mode() {
        }

        private com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<PressureCookMode>> name;

        {
            name = com.xiaomi.common.Optional.empty();
        }

        public com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<PressureCookMode>> getName() {
            return this.name;
        }

        public mode setName(com.xiaomi.ai.api.intent.Slot<PressureCookMode> name) {
            this.name = com.xiaomi.common.Optional.ofNullable(name);
            return this;
        }

        /**
         * Reads name only when the key exists. Otherwise the slot stays empty and write later
         * omits it, producing {}.
         */
        public static mode read(com.fasterxml.jackson.databind.JsonNode node) throws com.fasterxml.jackson.core.JsonProcessingException, java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException {
            mode entity = new mode();
            if (node.has("name")) {
                entity.setName(com.xiaomi.ai.api.intent.IntentUtils.readSlot(node.get("name"), PressureCookMode.class));
            }
            return entity;
        }

        public static com.fasterxml.jackson.databind.node.ObjectNode write(mode entity) throws java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException {
            com.fasterxml.jackson.databind.node.ObjectNode node = com.xiaomi.ai.api.intent.IntentUtils.objectMapper.createObjectNode();
            if (entity.name.isPresent()) {
                node.put("name", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(entity.name.get()));
            }
            return node;
        }
    }


    /**
     * Each constant pairs an id, running 1 to 11 in declaration order, with a name string equal to
     * its identifier. read and write go through the stored name string.
     */
    public enum PressureCookMode {

        /**
         * Jackson's JsonEnumDefaultValue marks this constant as the fallback for unknown values
         * when the mapper is configured to use it. That matches find's fallback to the first
         * constant.
         */
        @com.fasterxml.jackson.annotation.JsonEnumDefaultValue MultigrainPorridge(1, "MultigrainPorridge"),
        RedMeat(2, "RedMeat"),
        Poultry(3, "Poultry"),
        Beans(4, "Beans"),
        Tendons(5, "Tendons"),
        LowTemperature(6, "LowTemperature"),
        OpenLid(7, "OpenLid"),
        ReheatRice(8, "ReheatRice"),
        Soup(9, "Soup"),
        KeepWarm(10, "KeepWarm"),
        Reheat(11, "Reheat")
        ;

        /**
         * Lookups go through name only; id is exposed only through getId.
         */
        private int id;
        private String name;

        PressureCookMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        // Falls back to the first constant when no name matches
        public static PressureCookMode find(String name) {
            // Scans the constants in order, comparing the stored name with equals, so matching is
            // exact and case-sensitive. Example: find("Soup") returns Soup (id 9). find("soup")
            // and find(null) match nothing, since equals(null) is false, so they return
            // MultigrainPorridge (id 1).
            for (PressureCookMode temp : PressureCookMode.values()) {
                if (temp.name.equals(name)) {
                    return temp;
                }
            }
            // The length check guards against an empty enum. With the eleven constants here, the
            // fallback is always MultigrainPorridge.
            return PressureCookMode.values().length > 0 ? PressureCookMode.values()[0] : null;
        }

        /**
         * Decodes a string through find, so unknown input never yields null here; it becomes the
         * first constant instead.
         */
        public static PressureCookMode read(String str) {
            return find(str);
        }

        /**
         * Returns the stored name, so write(read(s)) equals s only when s names a constant;
         * otherwise the result is "MultigrainPorridge". A null argument throws
         * NullPointerException.
         */
        public static String write(PressureCookMode e) {
            return e.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
