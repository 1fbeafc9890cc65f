/*
 * Models a mosquito-repeller intent as an entity type plus seven optional slots, and maps it to
 * and from JSON. read resolves the entity type from the input and then copies each slot that is
 * present. write adds the present slots onto the node built for the entity type. Of the three
 * nested entity types, only mode carries a slot: a name of type MosquitoDispellerMode, read and
 * written through the same IntentUtils slot helpers. __switch and repellentLeftLevel read nothing
 * and write an empty object.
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
 * 驱蚊器意图
 */
public class MosquitoDispeller<T extends EntityType> extends IntentionEntity<T, general> {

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
     * Leaves entity_type null until setEntityType is called, and entityType and write read that
     * field as is.
     */
    public MosquitoDispeller() {
    }

    /**
     * read uses this constructor with the entity type it has resolved.
     */
    public MosquitoDispeller(T initEntityType) {
        this.entity_type = initEntityType;
    }

    /**
     * A missing key leaves its slot empty, and keys other than these seven are ignored.
     * is_all_to_operate is read as a Boolean slot, timing as Miai.Datetime, and every other slot
     * as a String.
     */
    public static MosquitoDispeller read(JsonNode rootNode, Optional<String> aiUIEntityName) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        // The literal MosquitoDispeller is the intent name given to readEntityType, which uses it
        // with the caller's optional entity name to choose the entity type stored in the new
        // instance.
        MosquitoDispeller moppingMach = new MosquitoDispeller(IntentUtils.readEntityType(rootNode, "MosquitoDispeller", aiUIEntityName));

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

    public static JsonNode write(MosquitoDispeller entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The slots share one object with the entity type's own output. The cast requires
        // writeEntityType to return an ObjectNode and throws ClassCastException for any other node
        // kind.
        ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);

        // Keys go in in this fixed order, which ObjectNode preserves, and a slot that is absent
        // produces no key rather than a JSON null.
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
        // Returns whatever entity_type holds, which is null if no type was ever given.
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

    public MosquitoDispeller setDescription(Slot<String> description) {
        // Wrapping with ofNullable keeps the field an Optional, which is what the getter returns
        // and what write checks with isPresent.
        this.description = Optional.ofNullable(description);
        return this;
    }

    public MosquitoDispeller setDevice(Slot<String> device) {
        this.device = Optional.ofNullable(device);
        return this;
    }

    @Required
    public MosquitoDispeller setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public MosquitoDispeller setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
        return this;
    }

    public MosquitoDispeller setRoom(Slot<String> room) {
        this.room = Optional.ofNullable(room);
        return this;
    }

    public MosquitoDispeller setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.ofNullable(service_entity);
        return this;
    }

    public MosquitoDispeller setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.ofNullable(sub_category);
        return this;
    }
    
      /**
     * 设置 执行时间
     */
     public MosquitoDispeller setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.ofNullable(timing);
        return this;
    }




    /**
     * No fields: read ignores rootNode and returns a new instance.
     */
    public static class __switch implements EntityType {
        public static __switch read(JsonNode rootNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            __switch entity = new __switch();
            return entity;
        }

        /**
         * Always an empty JSON object.
         */
        public static ObjectNode write(__switch entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    /**
     * Same shape as __switch: read ignores its input, and write produces an empty object.
     */
    public static class repellentLeftLevel implements EntityType {
        public static repellentLeftLevel read(JsonNode rootNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            repellentLeftLevel entity = new repellentLeftLevel();
            return entity;
        }

        public static ObjectNode write(repellentLeftLevel entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    
        /**
         * An entity type with a single optional name slot whose values are MosquitoDispellerMode
         * constants.
         */
        public static class mode implements EntityType {

        /**
         * 名称
         */
        private Optional<Slot<MosquitoDispellerMode>> name = Optional.empty();



        /**
         * Without a name key, the result has an empty name. With one, readSlot is given
         * MosquitoDispellerMode.class as the value type for that slot.
         */
        public static mode read(JsonNode rootNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            mode entity = new mode();
            if (rootNode.has("name")) {
                entity.setName(IntentUtils.readSlot(rootNode.get("name"), MosquitoDispellerMode.class));
            }
            return entity;
        }

        public static ObjectNode write(mode entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            // Only a present name is written, so a mode without one serialises to an empty object.
            if (entity.name.isPresent()) {
                objectNode.put("name", IntentUtils.writeSlot(entity.name.get()));
            }
            return objectNode;
        }

        
        /**
         * 获取 名称
         * @return 该槽位是可选的
         */
        public Optional<Slot<MosquitoDispellerMode>> getName() {
            return name;
        }

        /**
         * 设置 名称
         */
        public mode setName(Slot<MosquitoDispellerMode> name) {
            // Held as an Optional so that getName and write can test for presence.
            this.name = Optional.ofNullable(name);
            return this;
        }

    }

        /**
         * mode 中 name 的类型
         */
        public enum MosquitoDispellerMode {
            /**
             * Sleep
             */
            @JsonEnumDefaultValue
            Sleep(0, "Sleep"),

            /**
             * Strong
             */
            Strong(1, "Strong");

            /**
             * 对应slot的值
             */
            private int id;

            /**
             * 具体值
             */
            private String name;

            /**
             * 构造函数
             *
             * @param id
             *            int
             * @param name
             *            String
             */
            MosquitoDispellerMode(int id, String name) {
                // id is read only by getId; find and write work on name alone.
                this.id = id;
                this.name = name;
            }

            /**
             * 通过名称查找对应枚举值
             *
             * @param name 枚举name
             * @return 对应枚举name的枚举值，找不到时为第一个枚举值
             */
            public static MosquitoDispellerMode find(String name) {
                // Matching uses equals on the name field, so it is exact and case-sensitive:
                // find("Strong") returns Strong, while find("strong") matches nothing.
                for (MosquitoDispellerMode item : values()) {
                    if (item.name.equals(name)) {
                        return item;
                    }
                }
                // Unmatched input returns values()[0], which is Sleep, and so does null, because
                // item.name.equals(null) is false. An unknown name therefore maps to Sleep instead
                // of failing, which agrees with Jackson's @JsonEnumDefaultValue on Sleep when that
                // feature is enabled.
                return values().length > 0 ? values()[0] : null;
            }

            /**
             * 字符串转类型
             *
             * @param str 值
             * @return 枚举
             */
            public static MosquitoDispellerMode read(String str) {
                // Delegates to find, so with two constants declared this never returns null, and
                // any unknown string becomes Sleep.
                return find(str);
            }

            /**
             * 类型转字符串
             *
             * @param value 枚举
             * @return 枚举name
             */
            public static String write(MosquitoDispellerMode value) {
                // Returns the name field, so read(write(x)) gives back x for both constants;
                // passing null throws NullPointerException.
                return value.getName();
            }

            /**
             * 获取Id
             */
            public int getId() {
                return this.id;
            }

            /**
             * 获取name
             */
            public String getName() {
                return this.name;
            }
        }

}
