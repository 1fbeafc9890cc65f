/*
 * Converts this domain's intent between Jackson JSON trees and objects. Unlike Television and
 * TemperatureHumiditySensor, it has no optional slots: the entity type and package_name are both
 * required and held bare. read builds the entity type through IntentUtils.readEntityType, then
 * reads package_name. write starts from the entity type's node and adds package_name. The nested
 * classes are this domain's payloads: two have an optional name, and channel has a required name.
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

public class TencentVideo<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;

    /**
     * Required and not wrapped in Optional; the one-argument and no-argument constructors leave it
     * null until setPackageName is called.
     */
    @Required
    private Slot<String> package_name;

    public TencentVideo() {
    }

    public TencentVideo(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * The two-argument form sets both required fields at once; the one-argument form leaves
     * package_name for setPackageName.
     */
    public TencentVideo(T entity_type, Slot<String> package_name) {
        this.entity_type = entity_type;
        this.package_name = package_name;
    }

    /**
     * No has() check guards package_name: if the key is missing, node.get returns null, and that
     * null is what readSlot receives.
     */
    public static TencentVideo read(final JsonNode node, Optional<String> version) throws InvocationTargetException,
            NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        TencentVideo intentionEntity = new TencentVideo(
                IntentUtils.readEntityType(node, "TencentVideo", version));
        intentionEntity.setPackageName(IntentUtils.readSlot(node.get("package_name"), String.class));
        return intentionEntity;
    }

    public static JsonNode write(final TencentVideo intentionEntity) throws
            InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode objectNode =
                (ObjectNode) IntentUtils.writeEntityType(intentionEntity.entity_type);
        // Written whatever package_name holds, with no presence test, because the field is
        // required.
        objectNode.put("package_name", IntentUtils.writeSlot(intentionEntity.package_name));
        return objectNode;
    }

    @Override
    public T entityType() {
        return entity_type;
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
    public TencentVideo setEntityType(T t) {
        this.entity_type = t;
        return this;
    }

    /**
     * Stores s directly, null included; there is no Optional to clear.
     */
    @Required
    public TencentVideo setPackageName(Slot<String> s) {
        this.package_name = s;
        return this;
    }

    /**
     * Payload with one optional name slot; read skips it when the key is absent, and write omits
     * it when it is empty.
     */
    public static class videoName implements EntityType {
        private Optional<Slot<String>> name = Optional.empty();

        public static videoName read(final JsonNode node) throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            videoName entityType = new videoName();
            if (node.has("name")) {
                entityType.setName(IntentUtils.readSlot(node.get("name"), String.class));
            }
            return entityType;
        }

        public static ObjectNode write(final videoName entityType) throws InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (entityType.name.isPresent()) {
                objectNode.put("name", IntentUtils.writeSlot(entityType.name.get()));
            }
            return objectNode;
        }

        public Optional<Slot<String>> getName() {
            return this.name;
        }

        public videoName setName(Slot<String> s) {
            this.name = Optional.ofNullable(s);
            return this;
        }
    }

    /**
     * Same layout as videoName: an optional name slot read and written under the key "name".
     */
    public static class page implements EntityType {
        private Optional<Slot<String>> name = Optional.empty();

        public static page read(final JsonNode node) throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            page entityType = new page();
            if (node.has("name")) {
                entityType.setName(IntentUtils.readSlot(node.get("name"), String.class));
            }
            return entityType;
        }

        public static ObjectNode write(final page entityType) throws InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (entityType.name.isPresent()) {
                objectNode.put("name", IntentUtils.writeSlot(entityType.name.get()));
            }
            return objectNode;
        }

        public Optional<Slot<String>> getName() {
            return this.name;
        }

        public page setName(Slot<String> s) {
            this.name = Optional.ofNullable(s);
            return this;
        }
    }

    /**
     * Unlike the optional-name payloads here, and unlike Television.channel with its optional name
     * and number, this channel requires name and stores it bare.
     */
    public static class channel implements EntityType {
        @Required
        private Slot<String> name;

        public channel() {
        }

        public channel(Slot<String> s) {
            this.name = s;
        }

        public static channel read(final JsonNode node) throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            channel entityType = new channel();
            // Reads name without a has() check, so a missing key passes null to readSlot.
            entityType.setName(IntentUtils.readSlot(node.get("name"), String.class));
            return entityType;
        }

        public static ObjectNode write(final channel entityType) throws InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            // Writes name unconditionally, with no presence test.
            objectNode.put("name", IntentUtils.writeSlot(entityType.name));
            return objectNode;
        }

        @Required
        public Slot<String> getName() {
            return this.name;
        }

        @Required
        public channel setName(Slot<String> s) {
            this.name = s;
            return this;
        }
    }
}
