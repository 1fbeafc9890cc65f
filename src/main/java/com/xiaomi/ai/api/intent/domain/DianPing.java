/*
 * Maps a DianPing intent entity to and from JSON trees. read resolves the entity-type variant
 * through IntentUtils.readEntityType with the label "DianPing" and adds the package_name slot only
 * when that key is present. write starts from the node of IntentUtils.writeEntityType and adds
 * package_name only when it is set. The page and search variants each hold one optional string
 * slot, name and keyword, handled with the same presence checks.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class DianPing<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;
    /**
     * Starts empty, so write leaves out package_name until read or setPackageName fills it.
     */
    private Optional<Slot<String>> package_name = Optional.empty();

    public DianPing() {
    }

    public DianPing(T entity_type) {
        this.entity_type = entity_type;
    }

    public static DianPing read(JsonNode obj, Optional<String> entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, com.fasterxml.jackson.core.JsonProcessingException {
        // entity is used only as the argument to readEntityType.
        DianPing<?> d = new DianPing<>(IntentUtils.readEntityType(obj, "DianPing", entity));
        if (obj.has("package_name")) {
            d.setPackageName(IntentUtils.readSlot(obj.get("package_name"), String.class));
        }
        return d;
    }

    public static JsonNode write(DianPing d) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The cast requires an ObjectNode from writeEntityType; the raw Slot cast below drops the
        // String type argument for writeSlot.
        ObjectNode result = (ObjectNode) IntentUtils.writeEntityType(d.entity_type);
        if (d.package_name.isPresent()) {
            result.put("package_name", IntentUtils.writeSlot((Slot) d.package_name.get()));
        }
        return result;
    }

    /**
     * For {"name": ...} read sets name; for {} it returns a page whose name is empty and which
     * writes back as {}.
     */
    public static class page implements EntityType {
        private Optional<Slot<String>> name = Optional.empty();

        public static page read(JsonNode obj) throws com.fasterxml.jackson.core.JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            page result = new page();
            if (obj.has("name")) {
                result.setName(IntentUtils.readSlot(obj.get("name"), String.class));
            }
            return result;
        }

        public static ObjectNode write(page e) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            if (e.name.isPresent()) {
                result.put("name", IntentUtils.writeSlot(e.name.get()));
            }
            return result;
        }

        public Optional<Slot<String>> getName() {
            return this.name;
        }

        public page setName(Slot<String> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }
    }

    /**
     * Mirrors page with keyword: the key is read only when present and written only when set, so
     * an input of {} round-trips to {}.
     */
    public static class search implements EntityType {
        private Optional<Slot<String>> keyword = Optional.empty();

        public static search read(JsonNode obj) throws com.fasterxml.jackson.core.JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            search result = new search();
            if (obj.has("keyword")) {
                result.setKeyword(IntentUtils.readSlot(obj.get("keyword"), String.class));
            }
            return result;
        }

        public static ObjectNode write(search e) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            if (e.keyword.isPresent()) {
                result.put("keyword", IntentUtils.writeSlot(e.keyword.get()));
            }
            return result;
        }

        public Optional<Slot<String>> getKeyword() {
            return this.keyword;
        }

        public search setKeyword(Slot<String> keyword) {
            this.keyword = Optional.ofNullable(keyword);
            return this;
        }
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public DianPing setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public Optional<Slot<String>> getPackageName() {
        return this.package_name;
    }

    /**
     * Returns this for chaining; the slot is wrapped with Optional.ofNullable, and write checks it
     * through isPresent.
     */
    public DianPing setPackageName(Slot<String> package_name) {
        this.package_name = Optional.ofNullable(package_name);
        return this;
    }

    /**
     * Returns the same entity_type as getEntityType, as the IntentionEntity override.
     */
    @Override
    public T entityType() {
        return this.entity_type;
    }
}
