/*
 * Models a mopping-machine intent as an entity type plus seven optional slots, and maps it to and
 * from JSON. read first resolves the entity type through IntentUtils.readEntityType, then copies
 * each slot whose key appears in the input. write starts from the node produced for the entity
 * type and adds each present slot under the same key it was read from. The setters return this so
 * calls can be chained, and read uses them to store the parsed slots; fillHotWater is an entity
 * type with no slots of its own.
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
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

/**
 * 拖地机意图
 */
public class MoppingMachine<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * 设备类型识别
     */
    private Optional<Slot<String>> device = Optional.empty();

    /**
     * 房间
     */
    private Optional<Slot<String>> room = Optional.empty();

    /**
     * 动作范围识别（是否全部操作）
     */
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

    /**
     * 设备扩展子类型
     */
    private Optional<Slot<String>> sub_category = Optional.empty();

    /**
     * 服务实体
     */
    private Optional<Slot<String>> service_entity = Optional.empty();

    /**
     * 描述
     */
    private Optional<Slot<String>> description = Optional.empty();

    /**
     * 执行时间
     */
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    /**
     * 实体类型
     */
    @Required
    private T entity_type;

    /**
     * Leaves entity_type null, so callers must set it through setEntityType before entityType,
     * getEntityType or write read it.
     */
    public MoppingMachine() {
    }

    /**
     * read uses this constructor with the entity type it has just resolved.
     */
    public MoppingMachine(T initEntityType) {
        this.entity_type = initEntityType;
    }

    /**
     * Each slot key is optional: a missing key leaves that slot empty, and keys other than these
     * seven are not read. The class passed to readSlot sets each slot's value type: Boolean for
     * is_all_to_operate, Miai.Datetime for timing and String for the rest.
     */
    public static MoppingMachine read(JsonNode rootNode, Optional<String> aiUIEntityName) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        // The literal MoppingMachine is given to readEntityType as the intent name, along with the
        // caller's optional entity name, so the entity type is fixed before any slot is read.
        MoppingMachine moppingMach = new MoppingMachine(IntentUtils.readEntityType(rootNode, "MoppingMachine", aiUIEntityName));

        if (rootNode.has("device")) {
            moppingMach.setDevice(IntentUtils.readSlot(rootNode.get("device"), String.class));
        }

        if (rootNode.has("room")) {
            moppingMach.setRoom(IntentUtils.readSlot(rootNode.get("room"), String.class));
        }

        if (rootNode.has("is_all_to_operate")) {
            moppingMach.setIsAllToOperate(IntentUtils.readSlot(rootNode.get("is_all_to_operate"), Boolean.class));
        }
        
        if (rootNode.has("sub_category")) {
            moppingMach.setSubCategory(IntentUtils.readSlot(rootNode.get("sub_category"), String.class));
        }
        
        if (rootNode.has("service_entity")) {
            moppingMach.setServiceEntity(IntentUtils.readSlot(rootNode.get("service_entity"), String.class));
        }
        
        if (rootNode.has("description")) {
            moppingMach.setDescription(IntentUtils.readSlot(rootNode.get("description"), String.class));
        }
	    if (rootNode.has("timing")) {
            moppingMach.setTiming(IntentUtils.readSlot(rootNode.get("timing"), Miai.Datetime.class));
        }
        return moppingMach;
    }

    public static JsonNode write(MoppingMachine entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // Slots are added to the node built for the entity type, so the output holds both in one
        // object. The cast needs writeEntityType to return an ObjectNode and throws
        // ClassCastException otherwise.
        ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);

        // Keys are added in this fixed order and ObjectNode keeps insertion order, so device
        // always precedes timing in the output. An absent slot writes no key at all rather than a
        // null.
        if (entity.device.isPresent()) {
            objectNode.put("device", IntentUtils.writeSlot((Slot) entity.device.get()));
        }

        if (entity.room.isPresent()) {
            objectNode.put("room", IntentUtils.writeSlot((Slot) entity.room.get()));
        }

        if (entity.is_all_to_operate.isPresent()) {
            objectNode.put("is_all_to_operate", IntentUtils.writeSlot((Slot) entity.is_all_to_operate.get()));
        }
        
        if (entity.sub_category.isPresent()) {
            objectNode.put("sub_category", IntentUtils.writeSlot((Slot) entity.sub_category.get()));
        }
        
        if (entity.service_entity.isPresent()) {
            objectNode.put("service_entity", IntentUtils.writeSlot((Slot) entity.service_entity.get()));
        }
        
        if (entity.description.isPresent()) {
            objectNode.put("description", IntentUtils.writeSlot((Slot) entity.description.get()));
        }
	    if (entity.timing.isPresent()) {
            objectNode.put("timing", IntentUtils.writeSlot((Slot) entity.timing.get()));
        }
        return objectNode;
    }

    /**
     * 获取实体类型
     *
     * @return 与意图关联的实体类型
     */
    @Override
    public T entityType() {
        // Returns the stored type rather than building a new one; it is null if the no-arg
        // constructor was used and no type was set.
        return this.entity_type;
    }

    public Optional<Slot<String>> getDescription() {
        return this.description;
    }

    public Optional<Slot<String>> getDevice() {
        return this.device;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return is_all_to_operate;
    }

    public Optional<Slot<String>> getRoom() {
        return room;
    }
    
    public Optional<Slot<String>> getServiceEntity() {
        return this.service_entity;
    }

    public Optional<Slot<String>> getSubCategory() {
        return this.sub_category;
    }
    
       /**
     * 获取 执行时间
     * @return 该槽位是可选的
     */
    public Optional<Slot<Miai.Datetime>> getTiming() {
        return timing;
    }

    public MoppingMachine setDescription(Slot<String> description) {
        // Storing the slot through ofNullable keeps every slot field an Optional, which is what
        // the getters return and what write tests with isPresent.
        this.description = Optional.ofNullable(description);
        return this;
    }

    public MoppingMachine setDevice(Slot<String> device) {
        this.device = Optional.ofNullable(device);
        return this;
    }

    /**
     * Replaces the type given at construction, and write then serialises the new type.
     */
    @Required
    public MoppingMachine setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public MoppingMachine setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
        return this;
    }

    public MoppingMachine setRoom(Slot<String> room) {
        this.room = Optional.ofNullable(room);
        return this;
    }
    
      /**
     * 设置 执行时间
     */
     public MoppingMachine setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.ofNullable(timing);
        return this;
    }

    public MoppingMachine setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.ofNullable(service_entity);
        return this;
    }

    public MoppingMachine setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.ofNullable(sub_category);
        return this;
    }

    /**
     * An entity type with no fields: read ignores its input and returns a new instance.
     */
    public static class fillHotWater implements EntityType {
        public static fillHotWater read(JsonNode rootNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            fillHotWater entity = new fillHotWater();
            return entity;
        }

        /**
         * Always an empty JSON object, since there is nothing to write.
         */
        public static ObjectNode write(fillHotWater entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }
}
