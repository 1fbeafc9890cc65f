/*
 * Models a map-app intent built from a required entity type and a required package_name string
 * slot. read first resolves the entity type from the whole node under the name "BaiduMap", then
 * reads package_name without checking that the key exists. write starts from the entity type's
 * JSON object and adds package_name on top. The nested page entity type holds one optional name
 * slot and follows the presence rules of optional slots: read only if its key exists, written only
 * if set.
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
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class BaiduMap<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;
    /**
     * Set by read from root.get, which yields null when the key is missing, so readSlot then
     * receives that null.
     */
    @Required
    private Slot<String> package_name;

    public BaiduMap() {
    }

    /**
     * Leaves package_name null; read fills it right after constructing with this overload.
     */
    public BaiduMap(final T entityType) {
        this.entity_type = entityType;
    }

    public BaiduMap(final T entityType, final Slot<String> packageName) {
        this.entity_type = entityType;
        this.package_name = packageName;
    }

    public static BaiduMap read(final JsonNode root, final Optional<String> key) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        final BaiduMap baiduMap = new BaiduMap(IntentUtils.readEntityType(root, "BaiduMap", key));
        // No has check guards this read, unlike the optional slots, so a missing key reaches
        // readSlot as null and readSlot's handling decides the outcome.
        baiduMap.setPackageName(IntentUtils.readSlot(root.get("package_name"), String.class));
        return baiduMap;
    }

    /**
     * The returned node is the entity type's own object with the slot added, not a fresh wrapper
     * around it.
     */
    public static JsonNode write(final BaiduMap baiduMap) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        final ObjectNode result = (ObjectNode) IntentUtils.writeEntityType(baiduMap.entity_type);
        // put replaces any package_name field the entity type's JSON might already hold, so the
        // slot value always wins.
        result.put("package_name", IntentUtils.writeSlot(baiduMap.package_name));
        return result;
    }

    @Override
    public T entityType() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public Slot<String> getPackageName() {
        return this.package_name;
    }

    @Required
    public BaiduMap setEntityType(final T val) {
        this.entity_type = val;
        return this;
    }

    @Required
    public BaiduMap setPackageName(final Slot<String> val) {
        this.package_name = val;
        return this;
    }

    public static class page implements EntityType {
        private Optional<Slot<String>> name = Optional.empty();

        public static page read(final JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final page page = new page();
            // Only an existing name key calls setName; otherwise name keeps its empty default and
            // write emits no name key.
            if (root.has("name")) {
                final JsonNode name = root.get("name");
                page.setName(IntentUtils.readSlot(name, String.class));
            }
            return page;
        }

        public static ObjectNode write(final page page) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            if (page.name.isPresent()) {
                result.put("name", IntentUtils.writeSlot((Slot) page.name.get()));
            }
            return result;
        }

        public Optional<Slot<String>> getName() {
            return this.name;
        }

        public page setName(final Slot<String> val) {
            this.name = Optional.ofNullable(val);
            return this;
        }
    }
}
