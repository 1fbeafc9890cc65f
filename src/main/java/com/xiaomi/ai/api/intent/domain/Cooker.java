/*
 * Maps a cooker intent entity between Jackson JSON and typed slots, using the same pattern as
 * ControlModule. read resolves the entity type through IntentUtils.readEntityType with the tag
 * Cooker, then copies seven optional keys. write serialises the entity type first and adds only
 * the slots that are present. The nested mode, leftTime and cooking classes are entity types with
 * their own read/write pairs. mode and cooking carry CookMode slots drawn from a fixed list of six
 * named constants.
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
 * Unlike ControlModule, this has no required slot; entity_type is the only required field.
 */
public class Cooker<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;
    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    /**
     * is_all_to_operate is the one Boolean slot. The others are strings, except timing, which is a
     * Miai.Datetime.
     */
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();
    public Cooker() {
    }
    
    public Cooker(T entity_type) {
        this.entity_type = entity_type;
    }
    
    
    /**
     * All seven slot keys are guarded by has(), so a node carrying only entity-type data yields a
     * Cooker whose slots are all empty.
     */
    public static Cooker read(JsonNode node, Optional<String> domain) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        Cooker entity = new Cooker(IntentUtils.readEntityType(node, "Cooker", domain));
        if (node.has("device")) {
            entity.setDevice(IntentUtils.readSlot(node.get("device"), String.class));
        }
        if (node.has("room")) {
            entity.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
        }
        if (node.has("is_all_to_operate")) {
            entity.setIsAllToOperate(IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class));
        }
        if (node.has("sub_category")) {
            entity.setSubCategory(IntentUtils.readSlot(node.get("sub_category"), String.class));
        }
        if (node.has("service_entity")) {
            entity.setServiceEntity(IntentUtils.readSlot(node.get("service_entity"), String.class));
        }
        if (node.has("description")) {
            entity.setDescription(IntentUtils.readSlot(node.get("description"), String.class));
        }
        if (node.has("timing")) {
            entity.setTiming(IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class));
        }
        return entity;
    }
    
    /**
     * Output keys follow the fields added by writeEntityType, in the order of the checks below.
     * The (Slot) casts are needed because the raw Cooker parameter erases the fields' generic
     * types.
     */
    public static JsonNode write(Cooker entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // Assumes writeEntityType returns an ObjectNode; otherwise this cast throws
        // ClassCastException.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        if (entity.device.isPresent()) {
            node.put("device", IntentUtils.writeSlot(((Slot) entity.device.get())));
        }
        if (entity.room.isPresent()) {
            node.put("room", IntentUtils.writeSlot(((Slot) entity.room.get())));
        }
        if (entity.is_all_to_operate.isPresent()) {
            node.put("is_all_to_operate", IntentUtils.writeSlot(((Slot) entity.is_all_to_operate.get())));
        }
        if (entity.sub_category.isPresent()) {
            node.put("sub_category", IntentUtils.writeSlot(((Slot) entity.sub_category.get())));
        }
        if (entity.service_entity.isPresent()) {
            node.put("service_entity", IntentUtils.writeSlot(((Slot) entity.service_entity.get())));
        }
        if (entity.description.isPresent()) {
            node.put("description", IntentUtils.writeSlot(((Slot) entity.description.get())));
        }
        if (entity.timing.isPresent()) {
            node.put("timing", IntentUtils.writeSlot(((Slot) entity.timing.get())));
        }
        return node;
    }
    
    @Override
    public T __1() {
        return entity_type;
    }
    
    public Optional<Slot<String>> getDescription() {
        return description;
    }
    
    
    public Cooker setDescription(Slot<String> value) {
        this.description = Optional.ofNullable(value);
        return this;
    }
    
    public Optional<Slot<String>> getDevice() {
        return device;
    }
    
    
    public Cooker setDevice(Slot<String> value) {
        this.device = Optional.ofNullable(value);
        return this;
    }
    
    @Required
    public T getEntityType() {
        return this.entity_type;
    }
    
    @Required
    public Cooker setEntityType(T value) {
        this.entity_type = value;
        return this;
    }
    
    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return is_all_to_operate;
    }
    
    
    /**
     * As with every optional setter here, the slot is wrapped with Optional.ofNullable and this is
     * returned so calls chain.
     */
    public Cooker setIsAllToOperate(Slot<Boolean> value) {
        this.is_all_to_operate = Optional.ofNullable(value);
        return this;
    }
    
    public Optional<Slot<String>> getRoom() {
        return room;
    }
    
    
    public Cooker setRoom(Slot<String> value) {
        this.room = Optional.ofNullable(value);
        return this;
    }
    
    public Optional<Slot<String>> getServiceEntity() {
        return service_entity;
    }
    
    
    public Cooker setServiceEntity(Slot<String> value) {
        this.service_entity = Optional.ofNullable(value);
        return this;
    }
    
    public Optional<Slot<String>> getSubCategory() {
        return sub_category;
    }
    
    
    public Cooker setSubCategory(Slot<String> value) {
        this.sub_category = Optional.ofNullable(value);
        return this;
    }
    
    public Optional<Slot<Miai.Datetime>> getTiming() {
        return timing;
    }
    
    
    public Cooker setTiming(Slot<Miai.Datetime> value) {
        this.timing = Optional.ofNullable(value);
        return this;
    }
    
    
    /**
     * Entity type holding an optional name slot read as CookMode rather than as a free string.
     */
    public static class mode implements EntityType {
        private Optional<Slot<CookMode>> name = Optional.empty();
        public mode() {
        }
        
        
        public static mode read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            Cooker.mode entity = new Cooker.mode();
            if (node.has("name")) {
                entity.setName(IntentUtils.readSlot(node.get("name"), CookMode.class));
            }
            return entity;
        }
        
        public static ObjectNode write(mode entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (entity.name.isPresent()) {
                node.put("name", IntentUtils.writeSlot(entity.name.get()));
            }
            return node;
        }
        
        
        public Optional<Slot<CookMode>> getName() {
            return name;
        }
        
        
        public mode setName(Slot<CookMode> value) {
            this.name = Optional.ofNullable(value);
            return this;
        }
        
    }
    
    
    /**
     * Entity type with no slots. read ignores the node entirely and write always returns an empty
     * object, so any input becomes an empty object on the way back out.
     */
    public static class leftTime implements EntityType {
        public leftTime() {
        }
        
        public static leftTime read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            Cooker.leftTime entity = new Cooker.leftTime();
            return entity;
        }
        
        public static ObjectNode write(Cooker.leftTime entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }
    
    
    
    /**
     * Same shape as mode, but the CookMode slot is keyed mode instead of name.
     */
    public static class cooking implements EntityType {
        private Optional<Slot<CookMode>> mode = Optional.empty();
        public cooking() {
        }
        
        
        public static cooking read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            Cooker.cooking entity = new Cooker.cooking();
            if (node.has("mode")) {
                entity.setMode(IntentUtils.readSlot(node.get("mode"), CookMode.class));
            }
            return entity;
        }
        
        public static ObjectNode write(cooking entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (entity.mode.isPresent()) {
                node.put("mode", IntentUtils.writeSlot(entity.mode.get()));
            }
            return node;
        }
        
        
        public Optional<Slot<CookMode>> getMode() {
            return mode;
        }
        
        
        public cooking setMode(Slot<CookMode> value) {
            this.mode = Optional.ofNullable(value);
            return this;
        }
        
    }
    
    
    public enum CookMode {
        @JsonEnumDefaultValue
        FineCook(1, "FineCook"),
        QuickCook(2, "QuickCook"),
        CookCongee(3, "CookCongee"),
        KeepWarm(4, "KeepWarm"),
        ClaypotRice(5, "ClaypotRice"),
        MultigrainRice(6, "MultigrainRice");
        private int id;
        private String name;
        CookMode(int id, String name) {
            this.id = id;
            this.name = name;
        }
        
        /**
         * Linear, case-sensitive scan over all six constants. Example: find("KeepWarm") returns
         * KeepWarm. find("keepwarm") and find(null) match nothing, because equals is called on the
         * stored name, so they fall through below.
         */
        public static CookMode find(final String name) {
            for (CookMode value : CookMode.values()) {
                if (value.name.equals(name)) {
                    return value;
                }
            }
            // unknown names fall back to the first constant
            CookMode[] values = CookMode.values();
            if (values.length > 0) {
                return values[0];
            }
            return null;
        }
        
        
        public static CookMode read(String value) {
            return CookMode.find(value);
        }
        
        
        /**
         * Returns the stored name, which for every constant equals its Java constant name. A null
         * argument throws NullPointerException at getName.
         */
        public static String write(CookMode e) {
            return e.getName();
        }
        
        
        /**
         * The id is kept for callers; find, read and write never use it.
         */
        public int getId() {
            return this.id;
        }
        
        
        public String getName() {
            return this.name;
        }
    }
    
    
}
