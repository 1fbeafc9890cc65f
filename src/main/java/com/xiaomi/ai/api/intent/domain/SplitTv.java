/*
 * Maps a SplitTv intent between a Jackson JSON tree and a typed object that holds an entity type
 * plus up to seven optional slots. The static read method gets the entity type through
 * IntentUtils.readEntityType, then copies each slot key that is present into the matching setter.
 * The static write method works the other way: it starts from the node that
 * IntentUtils.writeEntityType returns and adds a key only for slots that hold a value. The nested
 * mode, request, volume and inputSource classes are EntityType implementations with their own
 * read/write pairs, and SplitTvMode maps mode names to constants, falling back to its first
 * constant.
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

/**
 * T is the entity type this intent carries, and the nested classes below are EntityType
 * implementations that can fill it; the second type argument is fixed to general.
 */
public class SplitTv<T extends EntityType> extends IntentionEntity<T,general> {
    /**
     * The "SplitTv" name and defaultDomain go to readEntityType, which produces the entity type
     * passed to the constructor. Each slot key is checked with has before it is read, so an absent
     * key leaves that field as Optional.empty(). JSON with no slot keys gives an intent whose
     * slots are all empty. Exceptions from the reflective and Jackson calls pass straight to the
     * caller.
     */
    public static SplitTv<?> read(JsonNode root, Optional<String> defaultDomain) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        SplitTv<?> intent = new SplitTv<>(IntentUtils.readEntityType(root, "SplitTv", defaultDomain));

        if(root.has("device")) {
            intent.setDevice(IntentUtils.readSlot(root.get("device"), String.class));
        }
        if(root.has("room")) {
            intent.setRoom(IntentUtils.readSlot(root.get("room"), String.class));
        }
        if(root.has("is_all_to_operate")) {
            intent.setIsAllToOperate(IntentUtils.readSlot(root.get("is_all_to_operate"), Boolean.class));
        }
        if(root.has("sub_category")) {
            intent.setSubCategory(IntentUtils.readSlot(root.get("sub_category"), String.class));
        }
        if(root.has("service_entity")) {
            intent.setServiceEntity(IntentUtils.readSlot(root.get("service_entity"), String.class));
        }
        if(root.has("description")) {
            intent.setDescription(IntentUtils.readSlot(root.get("description"), String.class));
        }
        // timing is the only slot read as a Miai.Datetime rather than a String or Boolean; the
        // class given to readSlot has to match the setter's slot type.
        if(root.has("timing")) {
            intent.setTiming(IntentUtils.readSlot(root.get("timing"), Miai.Datetime.class));
        }
        return intent;
    }

    /**
     * The result of writeEntityType is cast to ObjectNode and the slot keys are added onto that
     * same node, so entity-type fields and slots share one JSON object. Key names are the same
     * snake_case strings that read looks for.
     */
    public static JsonNode write(SplitTv<?> intent) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode root = (ObjectNode) IntentUtils.writeEntityType(intent.entity_type);
        // An empty Optional means the key is left out entirely, not written as null.
        if(intent.device.isPresent()) {
            root.put("device", IntentUtils.writeSlot(intent.device.get()));
        }
        if(intent.room.isPresent()) {
            root.put("room", IntentUtils.writeSlot(intent.room.get()));
        }
        if(intent.is_all_to_operate.isPresent()) {
            root.put("is_all_to_operate", IntentUtils.writeSlot(intent.is_all_to_operate.get()));
        }
        if(intent.sub_category.isPresent()) {
            root.put("sub_category", IntentUtils.writeSlot(intent.sub_category.get()));
        }
        if(intent.service_entity.isPresent()) {
            root.put("service_entity", IntentUtils.writeSlot(intent.service_entity.get()));
        }
        if(intent.description.isPresent()) {
            root.put("description", IntentUtils.writeSlot(intent.description.get()));
        }
        if(intent.timing.isPresent()) {
            root.put("timing", IntentUtils.writeSlot(intent.timing.get()));
        }
        return root;
    }

    /**
     * Entity-type variant with one optional name slot whose value is a SplitTvMode constant rather
     * than free text.
     */
    public static class mode implements EntityType {
        /**
         * name is read only when the key exists; an object without it gives a mode whose name is
         * empty.
         */
        public static mode read(JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            mode intent = new mode();
            if(root.has("name")) {
                intent.setName(IntentUtils.readSlot(root.get("name"), SplitTvMode.class));
            }
            return intent;
        }

        /**
         * Starts from a fresh node made by the shared IntentUtils.objectMapper, so a mode with no
         * name writes as an empty object.
         */
        public static ObjectNode write(mode intent) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            if(intent.name.isPresent()) {
                root.put("name", IntentUtils.writeSlot(intent.name.get()));
            }
            return root;
        }

        private Optional<Slot<SplitTvMode>> name = Optional.empty();
        public Optional<Slot<SplitTvMode>> getName() {
            return name;
        }
        public mode setName(Slot<SplitTvMode> name) {
            // A null argument is stored as empty rather than as null, so getName itself never
            // returns null.
            this.name = Optional.ofNullable(name);
            return this;
        }

    }

    public static class request implements EntityType {
        public static request read(JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            request intent = new request();
            // query is read without a has check, unlike the optional slots; for a missing key
            // Jackson's get returns null, and that null goes straight to readSlot.
            intent.setQuery(IntentUtils.readSlot(root.get("query"), String.class));
            return intent;
        }

        public static ObjectNode write(request intent) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            // Written unconditionally. A request built with the no-argument constructor and never
            // given a query passes null to writeSlot here.
            root.put("query", IntentUtils.writeSlot(intent.query));
            return root;
        }

        @Required
        private Slot<String> query;
        @Required
        public Slot<String> getQuery() {
            return query;
        }
        @Required
        public request setQuery(Slot<String> query) {
            this.query = query;
            return this;
        }

        /**
         * Leaves query null until setQuery is called; the one-argument constructor sets it at
         * creation instead.
         */
        public request() {
        }

        public request(Slot<String> query) {
            this.query = query;
        }

    }

    /**
     * Entity-type variant with an optional value slot typed as Miai.Number.
     */
    public static class volume implements EntityType {
        public static volume read(JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            volume intent = new volume();
            if(root.has("value")) {
                intent.setValue(IntentUtils.readSlot(root.get("value"), Miai.Number.class));
            }
            return intent;
        }

        public static ObjectNode write(volume intent) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            if(intent.value.isPresent()) {
                root.put("value", IntentUtils.writeSlot(intent.value.get()));
            }
            return root;
        }

        private Optional<Slot<Miai.Number>> value = Optional.empty();
        public Optional<Slot<Miai.Number>> getValue() {
            return value;
        }
        public volume setValue(Slot<Miai.Number> value) {
            this.value = Optional.ofNullable(value);
            return this;
        }

    }

    /**
     * Entity-type variant whose optional name slot holds a plain String, unlike mode's enum-typed
     * name.
     */
    public static class inputSource implements EntityType {
        public static inputSource read(JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            inputSource intent = new inputSource();
            if(root.has("name")) {
                intent.setName(IntentUtils.readSlot(root.get("name"), String.class));
            }
            return intent;
        }

        public static ObjectNode write(inputSource intent) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            if(intent.name.isPresent()) {
                root.put("name", IntentUtils.writeSlot(intent.name.get()));
            }
            return root;
        }

        private Optional<Slot<String>> name = Optional.empty();
        public Optional<Slot<String>> getName() {
            return name;
        }
        public inputSource setName(Slot<String> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

    }

    /**
     * Filled by read through the one-argument constructor; entityType() and getEntityType() both
     * return this same field.
     */
    @Required
    private T entity_type;

    @Override
    public T entityType() {
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public SplitTv<T> setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * Leaves entity_type null until setEntityType is called; read uses the one-argument
     * constructor instead.
     */
    public SplitTv() {
    }

    public SplitTv(T entity_type) {
        this.entity_type = entity_type;
    }

    private Optional<Slot<String>> device = Optional.empty();
    public Optional<Slot<String>> getDevice() {
        return device;
    }
    public SplitTv<T> setDevice(Slot<String> device) {
        this.device = Optional.ofNullable(device);
        return this;
    }

    private Optional<Slot<String>> room = Optional.empty();
    public Optional<Slot<String>> getRoom() {
        return room;
    }
    public SplitTv<T> setRoom(Slot<String> room) {
        this.room = Optional.ofNullable(room);
        return this;
    }

    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return is_all_to_operate;
    }
    public SplitTv<T> setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
        return this;
    }

    private Optional<Slot<String>> sub_category = Optional.empty();
    public Optional<Slot<String>> getSubCategory() {
        return sub_category;
    }
    public SplitTv<T> setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.ofNullable(sub_category);
        return this;
    }

    private Optional<Slot<String>> service_entity = Optional.empty();
    public Optional<Slot<String>> getServiceEntity() {
        return service_entity;
    }
    public SplitTv<T> setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.ofNullable(service_entity);
        return this;
    }

    private Optional<Slot<String>> description = Optional.empty();
    public Optional<Slot<String>> getDescription() {
        return description;
    }
    public SplitTv<T> setDescription(Slot<String> description) {
        this.description = Optional.ofNullable(description);
        return this;
    }

    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();
    public Optional<Slot<Miai.Datetime>> getTiming() {
        return timing;
    }
    public SplitTv<T> setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.ofNullable(timing);
        return this;
    }

    /**
     * Each constant pairs a numeric id with the exact name string that find matches. Silent is the
     * only constant, so it is also the fallback result.
     */
    public enum SplitTvMode {
        @JsonEnumDefaultValue Silent(1, "Silent"),
        ;
        private int id;
        private String name;
        SplitTvMode(int id, String name) {
            this.id = id;
            this.name = name;
        }
        /**
         * Linear scan that compares stored names with equals, so matching is case-sensitive. With
         * no match the first constant is returned: find("Silent") and find("silent") both yield
         * Silent, the second only through the fallback. A null name matches nothing and also
         * yields Silent. null would be returned only if the enum had no constants.
         */
        public static SplitTvMode find(String name) {
            for (SplitTvMode v: values()) {
                if(v.name.equals(name)) {
                    return v;
                }
            }
            return values().length > 0 ? values()[0] : null;
        }
        public static SplitTvMode read(String name) {
            return find(name);
        }
        /**
         * Emits the name string that find maps back to the same constant; value must be non-null,
         * since getName is called on it.
         */
        public static String write(SplitTvMode value) {
            return value.getName();
        }
        public int getId() {
            return id;
        }
        public String getName() {
            return name;
        }
    }
}
