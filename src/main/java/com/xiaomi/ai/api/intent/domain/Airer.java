/*
 * Converts an airer intent between a Jackson node and a typed object, using the same layout as the
 * air purifier intent: a required entity type handled by IntentUtils plus seven optional slots
 * under fixed keys. read fills only the slots whose keys are present. write emits only slots
 * holding a value, starting from the node IntentUtils builds for the entity type. The nested mode
 * class is the one entity type defined here, and AirerMode lists the values its name slot can
 * take.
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

public class Airer<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Entity type whose only content is an optional AirerMode name; an empty node gives a mode
     * with no name, and writing that gives back an empty object.
     */
    public static class mode implements EntityType  {

        private Optional<Slot<AirerMode>> name = Optional.empty();

        public static mode read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException  {
             mode mode = new mode();
            if (node.has("name")) {
                 mode.setName((Slot<AirerMode>)IntentUtils.readSlot(node.get("name"), AirerMode.class));
            }
            return mode;
        }
        public static ObjectNode write(mode mode) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException  {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (mode.name.isPresent()) {
                node.put("name", IntentUtils.writeSlot(mode.name.get()));
            }
            return node;
        }

        public Optional<Slot<AirerMode>> getName() {
            return this.name;
        }

        public mode setName(Slot<AirerMode> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }
    }

    /**
     * Two constants, ids 1 and 2, each named after its identifier; Dry is both the Jackson default
     * and find's fallback because it is declared first.
     */
    public enum AirerMode {
        @JsonEnumDefaultValue Dry(1, "Dry"), 
        Disinfecting(2, "Disinfecting");

        private int id;
        private String name;

        private AirerMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Exact, case-sensitive match on the stored name; null or unknown input such as "dry"
         * returns Dry instead of null.
         */
        public static AirerMode find(String name) {
            for (AirerMode _AirerMode : AirerMode.values()) {
                if (_AirerMode.name.equals(name)) return _AirerMode;
            }
            if (AirerMode.values().length > 0) {
                return AirerMode.values()[0];
            } else {
                return null;
            }
        }

        public static AirerMode read(String value) {
            return find(value);
        }

        /**
         * Requires a non-null constant, since getName is called on it.
         */
        public static String write(AirerMode name) {
            return name.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }


    /**
     * Null until the one-argument constructor or setEntityType assigns it.
     */
    @Required
    private T entity_type;

    /**
     * Slots start empty rather than null; the setters wrap with ofNullable, so a null argument
     * empties the slot again.
     */
    private Optional<Slot<String>> device = Optional.empty();

    private Optional<Slot<String>> room = Optional.empty();

    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

    private Optional<Slot<String>> sub_category = Optional.empty();

    private Optional<Slot<String>> service_entity = Optional.empty();

    private Optional<Slot<String>> description = Optional.empty();

    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    public Airer() {
    }

    public Airer(T entityType) {
        this.entity_type = entityType;
    }

    /**
     * The whole node goes to IntentUtils.readEntityType with the domain name and inputIntentName,
     * then each slot key is looked up on that same node; keys not listed here are ignored.
     */
    public static Airer read(JsonNode node, Optional<String> inputIntentName) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        Airer airer = new Airer(IntentUtils.readEntityType(node, "Airer", inputIntentName));
        // Each key is checked with has, so a missing key keeps the slot empty; the casts to the
        // typed Slot are unchecked.
        if (node.has("device")) {
             airer.setDevice((Slot<String>)IntentUtils.readSlot(node.get("device"), String.class));
        }
        if (node.has("room")) {
             airer.setRoom((Slot<String>)IntentUtils.readSlot(node.get("room"), String.class));
        }
        if (node.has("is_all_to_operate")) {
             airer.setIsAllToOperate((Slot<Boolean>)IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class));
        }
        if (node.has("sub_category")) {
             airer.setSubCategory((Slot<String>)IntentUtils.readSlot(node.get("sub_category"), String.class));
        }
        if (node.has("service_entity")) {
             airer.setServiceEntity((Slot<String>)IntentUtils.readSlot(node.get("service_entity"), String.class));
        }
        if (node.has("description")) {
             airer.setDescription((Slot<String>)IntentUtils.readSlot(node.get("description"), String.class));
        }
        if (node.has("timing")) {
             airer.setTiming((Slot<Miai.Datetime>)IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class));
        }
        return airer;
    }

    public static JsonNode write(Airer airer) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // Slot keys are added to the entity type's node, giving one flat object; put overwrites a
        // same-named key from that node.
        ObjectNode node = (ObjectNode)IntentUtils.writeEntityType(airer.entity_type);
        // Empty slots produce no key, so reading this output back restores the same set of present
        // slots.
        if (airer.device.isPresent()) {
            node.put("device", IntentUtils.writeSlot((Slot) airer.device.get()));
        }
        if (airer.room.isPresent()) {
            node.put("room", IntentUtils.writeSlot((Slot) airer.room.get()));
        }
        if (airer.is_all_to_operate.isPresent()) {
            node.put("is_all_to_operate", IntentUtils.writeSlot((Slot) airer.is_all_to_operate.get()));
        }
        if (airer.sub_category.isPresent()) {
            node.put("sub_category", IntentUtils.writeSlot((Slot) airer.sub_category.get()));
        }
        if (airer.service_entity.isPresent()) {
            node.put("service_entity", IntentUtils.writeSlot((Slot) airer.service_entity.get()));
        }
        if (airer.description.isPresent()) {
            node.put("description", IntentUtils.writeSlot((Slot) airer.description.get()));
        }
        if (airer.timing.isPresent()) {
            node.put("timing", IntentUtils.writeSlot((Slot) airer.timing.get()));
        }
        return node;
    }

    /**
     * Same field as entityType(); both can return null before an entity type is set.
     */
    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Override
    public T entityType() {
        return entity_type;
    }

    public Optional<Slot<String>> getDevice() {
        return device;
    }

    /**
     * Returns this so setters can be chained.
     */
    public Airer setDevice(Slot<String> device) {
        this.device = Optional.ofNullable(device);
        return this;
    }

    @Required
    public Airer setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    public Optional<Slot<String>> getRoom() {
        return room;
    }

    /**
     * @param room 设置 房间名
     * @return this
     */
    public Airer setRoom(Slot<String> room) {
        this.room = Optional.ofNullable(room);
        return this;
    }

    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return is_all_to_operate;
    }

    /**
     * @param isAllToOperate 设置 是否全屋操作
     * @return this
     */
    public Airer setIsAllToOperate(Slot<Boolean> isAllToOperate) {
        this.is_all_to_operate = Optional.ofNullable(isAllToOperate);
        return this;
    }

    public Optional<Slot<String>> getSubCategory() {
        return sub_category;
    }

    /**
     * @param subCategory 设置 品类槽位
     * @return this
     */
    public Airer setSubCategory(Slot<String> subCategory) {
        this.sub_category = Optional.ofNullable(subCategory);
        return this;
    }

    public Optional<Slot<String>> getServiceEntity() {
        return service_entity;
    }

    /**
     * @param serviceEntity 设置 服务实体
     * @return this
     */
    public Airer setServiceEntity(Slot<String> serviceEntity) {
        this.service_entity = Optional.ofNullable(serviceEntity);
        return this;
    }

    public Optional<Slot<String>> getDescription() {
        return description;
    }

    /**
     * @param description 设置 描述
     * @return this
     */
    public Airer setDescription(Slot<String> description) {
        this.description = Optional.ofNullable(description);
        return this;
    }

    public Optional<Slot<Miai.Datetime>> getTiming() {
        return timing;
    }

    /**
     * @param timing 设置 时间点
     * @return this
     */
    public Airer setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.ofNullable(timing);
        return this;
    }
}
