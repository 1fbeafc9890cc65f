/*
 * Holds an intent entity with four optional slots and converts it to and from Jackson JSON trees.
 * read first builds the instance around the entity type that IntentUtils.readEntityType extracts
 * from the root node. It then copies each slot (name, city, district, area) whose key is present.
 * write does the reverse: it starts from the node IntentUtils.writeEntityType produces for the
 * stored entity type and adds each present slot. The twelve nested classes implement EntityType
 * and have no fields, so each can serve as T; their read ignores its input and their write yields
 * an empty object.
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
 * T picks one of the nested EntityType classes, for example HousingEstate<HousingEstate.price>;
 * the second IntentionEntity type argument is fixed to general for this class.
 */
public class HousingEstate<T extends EntityType> extends IntentionEntity<T, general> {


    /**
     * Each slot starts as Optional.empty(), so a fresh instance, or one read from JSON that lacks
     * the key, writes nothing for that slot.
     */
    private Optional<Slot<String>> name = Optional.empty();
    private Optional<Slot<Miai.City>> city = Optional.empty();
    private Optional<Slot<Miai.District>> district = Optional.empty();
    private Optional<Slot<String>> area = Optional.empty();
    @Required
    private T entity_type;

    /**
     * Leaves every slot empty and entity_type null; callers fill them through the chained setters.
     */
    public HousingEstate() { }

    public HousingEstate(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
    * 从 JsonNode 反序列化 HousingEstate
    */
    public static HousingEstate read(JsonNode root, Optional<String> defaultEntityTypeName) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        // The entity type is resolved first because the constructor needs it. The literal
        // "HousingEstate" and defaultEntityTypeName go to IntentUtils.readEntityType together with
        // root, and any checked exception raised there propagates unchanged, since read catches
        // nothing.
        HousingEstate instance = new HousingEstate(IntentUtils.readEntityType(root, "HousingEstate", defaultEntityTypeName));
        // Jackson's has returns true even when the key maps to an explicit JSON null, so such a
        // key still reaches readSlot, while a missing key leaves the slot empty. For example,
        // input with only name and city keys fills those two and leaves district and area empty.
        if (root.has("name")) {
            instance.setName(IntentUtils.readSlot(root.get("name"), String.class));
        }
        if (root.has("city")) {
            // city and district are read with Miai.City and Miai.District as the target class,
            // unlike name and area, which use String.class.
            instance.setCity(IntentUtils.readSlot(root.get("city"), Miai.City.class));
        }
        if (root.has("district")) {
            instance.setDistrict(IntentUtils.readSlot(root.get("district"), Miai.District.class));
        }
        if (root.has("area")) {
            instance.setArea(IntentUtils.readSlot(root.get("area"), String.class));
        }
        return instance;
    }

    /**
    * 序列化 HousingEstate 为 JsonNode
    */
    public static JsonNode write(HousingEstate src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The node from writeEntityType is cast to ObjectNode so keys can be added; any other node
        // kind fails here with ClassCastException before a slot is written.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(src.entity_type);
        // Slots are appended in the fixed order name, city, district, area, and put replaces any
        // same-named key already present in the entity-type node.
        if (src.name.isPresent()) {
            // The raw Slot cast discards the generic element type before the value is passed to
            // writeSlot.
            node.put("name", IntentUtils.writeSlot((Slot) src.name.get()));
        }
        if (src.city.isPresent()) {
            node.put("city", IntentUtils.writeSlot((Slot) src.city.get()));
        }
        if (src.district.isPresent()) {
            node.put("district", IntentUtils.writeSlot((Slot) src.district.get()));
        }
        if (src.area.isPresent()) {
            node.put("area", IntentUtils.writeSlot((Slot) src.area.get()));
        }
        return node;
    }

    /**
     * Overrides the IntentionEntity accessor; getEntityType below returns the same field for
     * bean-style access.
     */
    @Override
    public T entityType() {
        return this.entity_type;
    }

    /**
     * Returns the stored wrapper itself. Because each setter assigns a new Optional, a reference
     * fetched earlier does not reflect later set calls.
     */
    public Optional<Slot<String>> getArea() {
        return area;
    }

    public Optional<Slot<Miai.City>> getCity() {
        return city;
    }

    public Optional<Slot<Miai.District>> getDistrict() {
        return district;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<String>> getName() {
        return name;
    }

    /**
     * Wraps the argument with Optional.ofNullable and returns this, so setters chain, as in new
     * HousingEstate(type).setName(n).setArea(a).
     */
    public HousingEstate setArea(Slot<String> area) {
        this.area = Optional.ofNullable(area);
        return this;
    }

    public HousingEstate setCity(Slot<Miai.City> city) {
        this.city = Optional.ofNullable(city);
        return this;
    }

    public HousingEstate setDistrict(Slot<Miai.District> district) {
        this.district = Optional.ofNullable(district);
        return this;
    }

    /**
     * Replaces the entity type after construction. The return type is raw HousingEstate, so a
     * chain continuing from here loses the T parameter.
     */
    @Required
    public HousingEstate setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public HousingEstate setName(Slot<String> name) {
        this.name = Optional.ofNullable(name);
        return this;
    }

    /**
    * questionAnswer 意图实体类型
    */
    public static class questionAnswer implements EntityType {

        /**
        * 从 JsonNode 反序列化 questionAnswer
        */
        public static questionAnswer read(JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            // root is not consulted: questionAnswer has no fields, so reading yields a new
            // instance whatever the JSON holds.
            questionAnswer instance = new questionAnswer();
            return instance;
        }

        /**
        * 序列化 questionAnswer 为 JsonNode
        */
        public static ObjectNode write(questionAnswer src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            // A fieldless type serialises to an empty object created by the shared
            // IntentUtils.objectMapper.
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

    }


    /**
    * price 意图实体类型
    */
    public static class price implements EntityType {

        /**
        * 从 JsonNode 反序列化 price
        */
        public static price read(JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            // As with the other fieldless types, reading {"x":1} and reading {} both give an
            // equivalent new price.
            price instance = new price();
            return instance;
        }

        /**
        * 序列化 price 为 JsonNode
        */
        public static ObjectNode write(price src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

    }


    /**
    * numberBuildings 意图实体类型
    */
    public static class numberBuildings implements EntityType {

        /**
        * 从 JsonNode 反序列化 numberBuildings
        */
        public static numberBuildings read(JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            // Any JSON tree, even an empty object, maps to a new numberBuildings with no state.
            numberBuildings instance = new numberBuildings();
            return instance;
        }

        /**
        * 序列化 numberBuildings 为 JsonNode
        */
        public static ObjectNode write(numberBuildings src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            // Writing any numberBuildings gives {}, so read followed by write always ends in an
            // empty object.
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

    }


    /**
    * intro 意图实体类型
    */
    public static class intro implements EntityType {

        /**
        * 从 JsonNode 反序列化 intro
        */
        public static intro read(JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            // The root argument may hold anything; intro has no fields, so nothing is copied from
            // it.
            intro instance = new intro();
            return instance;
        }

        /**
        * 序列化 intro 为 JsonNode
        */
        public static ObjectNode write(intro src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

    }


    /**
    * info 意图实体类型
    */
    public static class info implements EntityType {

        /**
        * 从 JsonNode 反序列化 info
        */
        public static info read(JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            // Returns a new info on each call; since equals is not overridden, two results compare
            // equal only by identity.
            info instance = new info();
            return instance;
        }

        /**
        * 序列化 info 为 JsonNode
        */
        public static ObjectNode write(info src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

    }


    /**
    * developer 意图实体类型
    */
    public static class developer implements EntityType {

        /**
        * 从 JsonNode 反序列化 developer
        */
        public static developer read(JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            // developer differs from its sibling types only by its class, since it carries no
            // fields to read.
            developer instance = new developer();
            return instance;
        }

        /**
        * 序列化 developer 为 JsonNode
        */
        public static ObjectNode write(developer src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

    }


    /**
    * dateBuilt 意图实体类型
    */
    public static class dateBuilt implements EntityType {

        /**
        * 从 JsonNode 反序列化 dateBuilt
        */
        public static dateBuilt read(JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            dateBuilt instance = new dateBuilt();
            return instance;
        }

        /**
        * 序列化 dateBuilt 为 JsonNode
        */
        public static ObjectNode write(dateBuilt src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            // createObjectNode builds a fresh node per call, so a caller adding keys to one result
            // does not affect another.
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

    }


    /**
    * communityType 意图实体类型
    */
    public static class communityType implements EntityType {

        /**
        * 从 JsonNode 反序列化 communityType
        */
        public static communityType read(JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            // communityType reads nothing from root and returns a new, stateless instance.
            communityType instance = new communityType();
            return instance;
        }

        /**
        * 序列化 communityType 为 JsonNode
        */
        public static ObjectNode write(communityType src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

    }


    /**
    * communitySupporting 意图实体类型
    */
    public static class communitySupporting implements EntityType {

        /**
        * 从 JsonNode 反序列化 communitySupporting
        */
        public static communitySupporting read(JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            communitySupporting instance = new communitySupporting();
            return instance;
        }

        /**
        * 序列化 communitySupporting 为 JsonNode
        */
        public static ObjectNode write(communitySupporting src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            // Produces {} regardless of src, because communitySupporting has nothing to serialise.
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

    }


    /**
    * communityProperty 意图实体类型
    */
    public static class communityProperty implements EntityType {

        /**
        * 从 JsonNode 反序列化 communityProperty
        */
        public static communityProperty read(JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            // Like the other fieldless types, communityProperty is built without inspecting root.
            communityProperty instance = new communityProperty();
            return instance;
        }

        /**
        * 序列化 communityProperty 为 JsonNode
        */
        public static ObjectNode write(communityProperty src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

    }


    /**
    * community 意图实体类型
    */
    public static class community implements EntityType {

        /**
        * 从 JsonNode 反序列化 community
        */
        public static community read(JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            // community holds no fields, so every read produces an equivalent empty instance.
            community instance = new community();
            return instance;
        }

        /**
        * 序列化 community 为 JsonNode
        */
        public static ObjectNode write(community src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

    }


    /**
    * address 意图实体类型
    */
    public static class address implements EntityType {

        /**
        * 从 JsonNode 反序列化 address
        */
        public static address read(JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            address instance = new address();
            return instance;
        }

        /**
        * 序列化 address 为 JsonNode
        */
        public static ObjectNode write(address src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            // Its {} output is identical to that of every sibling fieldless type, so the JSON
            // alone does not identify address among them.
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

    }


}
