/*
 * Models a real-estate request as an entity type plus four optional slots (name, city, district,
 * area), and converts it to and from a Jackson tree. The static read builds the entity type from
 * the node first, then fills each slot only when its key is present. write starts from the tree
 * produced for the entity type and adds a key for each slot that is set. Setters wrap slots in
 * Optional and return this, so calls chain and an unset slot stays out of the JSON.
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
 * EstateService: 房产业务大类
<pre>
   slots:
    name: 小区名称
    city: 城市
    district: 区县名称
    area: area
</pre>
 */
public class EstateService<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Each slot starts empty, and write checks isPresent, so a slot that was never set, or was set
     * to null, produces no key.
     */
    private Optional<Slot<String>> name = Optional.empty();
    private Optional<Slot<Miai.City>> city = Optional.empty();
    private Optional<Slot<Miai.District>> district = Optional.empty();
    private Optional<Slot<String>> area = Optional.empty();
    /**
     * Kept apart from the slots: entityType and getEntityType both return it, and write passes it
     * to IntentUtils.writeEntityType to build the base tree.
     */
    @Required
    private T entity_type;

    /**
     * Leaves entity_type null; read does not use this constructor, it passes the parsed entity
     * type to the one-argument form.
     */
    public EstateService() {
    }

    public EstateService(T entity_type) {
        this.entity_type = entity_type;
    }

    public static EstateService read(JsonNode node, Optional<String> nameOptional) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        // The entity type is read from the same node that holds the slots, with the class name and
        // nameOptional passed to IntentUtils.readEntityType.
        EstateService obj = new EstateService(IntentUtils.readEntityType(node, "EstateService", nameOptional));
        // Missing keys are skipped and leave that slot empty; for example, a node with only city
        // and area yields name and district empty.
        if (node.has("name"))
            obj.setName(IntentUtils.readSlot(node.get("name"), String.class));
        if (node.has("city"))
            obj.setCity(IntentUtils.readSlot(node.get("city"), Miai.City.class));
        if (node.has("district"))
            obj.setDistrict(IntentUtils.readSlot(node.get("district"), Miai.District.class));
        if (node.has("area"))
            obj.setArea(IntentUtils.readSlot(node.get("area"), String.class));
        return obj;
    }

    public static JsonNode write(EstateService obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The entity type's tree is the base object, so slot keys are added beside whatever
        // writeEntityType produced; the cast relies on it returning an ObjectNode.
        ObjectNode tree = (ObjectNode)IntentUtils.writeEntityType(obj.entity_type);
        if (obj.name.isPresent()) {
            tree.put("name", IntentUtils.writeSlot((Slot)obj.name.get()));
        }
        if (obj.city.isPresent()) {
            tree.put("city", IntentUtils.writeSlot((Slot)obj.city.get()));
        }
        if (obj.district.isPresent()) {
            tree.put("district", IntentUtils.writeSlot((Slot)obj.district.get()));
        }
        if (obj.area.isPresent()) {
            tree.put("area", IntentUtils.writeSlot((Slot)obj.area.get()));
        }
        return tree;
    }

    @Override
    public T entityType() {
        return this.entity_type;
    }

    public Optional<Slot<String>> getArea() {
        return this.area;
    }

    public Optional<Slot<Miai.City>> getCity() {
        return this.city;
    }

    public Optional<Slot<Miai.District>> getDistrict() {
        return this.district;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<String>> getName() {
        return this.name;
    }

    public EstateService setArea(Slot<String> area) {
        // Optional.ofNullable means that passing null clears the slot instead of storing a null
        // slot.
        this.area = Optional.ofNullable(area);
        return this;
    }

    public EstateService setCity(Slot<Miai.City> city) {
        this.city = Optional.ofNullable(city);
        return this;
    }

    public EstateService setDistrict(Slot<Miai.District> district) {
        this.district = Optional.ofNullable(district);
        return this;
    }

    @Required
    public EstateService setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public EstateService setName(Slot<String> name) {
        this.name = Optional.ofNullable(name);
        return this;
    }

    /**
     * Carries no data: read ignores the node and write returns an empty object, so this type
     * serializes as {}. purchase and rent below follow the same pattern.
     */
    public static class evaluation implements EntityType {
        public static evaluation read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new evaluation();
        }

        public static ObjectNode write(evaluation obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class purchase implements EntityType {
        public static purchase read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new purchase();
        }

        public static ObjectNode write(purchase obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class rent implements EntityType {
        public static rent read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new rent();
        }

        public static ObjectNode write(rent obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

}
