/*
 * An intent entity that carries only its entity type and no slots, converted to and from Jackson
 * trees. read wraps whatever IntentUtils.readEntityType returns for the root. write returns the
 * node from IntentUtils.writeEntityType, changed only by the ObjectNode cast. The two nested
 * fieldless classes, currentScreen and auto, implement EntityType and so can stand as T; each
 * reads to a new instance and writes an empty object.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class IconArragement<T extends EntityType> extends IntentionEntity<T, general> {


    @Required
    private T entity_type;

    public IconArragement() { }

    public IconArragement(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
    * 从 JsonNode 反序列化 IconArragement
    */
    public static IconArragement read(JsonNode root, Optional<String> defaultEntityTypeName) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        // Nothing besides the entity type is taken from root, and checked exceptions from
        // readEntityType propagate.
        IconArragement instance = new IconArragement(IntentUtils.readEntityType(root, "IconArragement", defaultEntityTypeName));
        return instance;
    }

    /**
    * 序列化 IconArragement 为 JsonNode
    */
    public static JsonNode write(IconArragement src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // A non-ObjectNode result from writeEntityType raises ClassCastException here; otherwise
        // the node is returned with nothing added.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(src.entity_type);
        return node;
    }

    @Override
    public T entityType() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    /**
     * Returns raw IconArragement, so a chain continuing after it loses the T parameter.
     */
    @Required
    public IconArragement setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
    * currentScreen 意图实体类型
    */
    public static class currentScreen implements EntityType {

        /**
        * 从 JsonNode 反序列化 currentScreen
        */
        public static currentScreen read(JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            // currentScreen has no fields, so root is not consulted.
            currentScreen instance = new currentScreen();
            return instance;
        }

        /**
        * 序列化 currentScreen 为 JsonNode
        */
        public static ObjectNode write(currentScreen src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

    }


    /**
    * auto 意图实体类型
    */
    public static class auto implements EntityType {

        /**
        * 从 JsonNode 反序列化 auto
        */
        public static auto read(JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            auto instance = new auto();
            return instance;
        }

        /**
        * 序列化 auto 为 JsonNode
        */
        public static ObjectNode write(auto src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            // auto writes as {}, the same output as currentScreen, so the JSON alone does not tell
            // them apart.
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

    }


}
