/*
 * Holds five optional values describing a device and its place (a device category, a room location
 * and three alias names) and converts them to and from a JSON object. read copies each key present
 * in the node: enums go through their own read methods on the node's text, and strings go through
 * IntentUtils.fromJsonNode. write emits a key only for present fields, each converted by
 * IntentUtils.toJsonNode. Absent keys and absent fields therefore correspond to one another in
 * both directions.
 */
package com.xiaomi.ai.api.intent;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class IntentExecutor {

    /**
     * Every field starts empty, so a fresh instance writes as an empty JSON object.
     */
    private Optional<CategoryType> device_category = Optional.empty();
    private Optional<String> device_alias_name = Optional.empty();
    private Optional<String> home_alias_name = Optional.empty();
    private Optional<RoomLocation> room_location = Optional.empty();
    private Optional<String> room_alias_name = Optional.empty();

    public IntentExecutor() {
    }

    public static IntentExecutor read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException, JsonProcessingException {
        IntentExecutor entity = new IntentExecutor();
        if (node.has("device_category")) {
            // Enum fields are read from the node's text form; a null result from CategoryType.read
            // is stored as empty through ofNullable.
            entity.setDevice_category(Optional.ofNullable(CategoryType.read(node.get("device_category").asText())));
        }
        if (node.has("device_alias_name")) {
            // String fields are converted by IntentUtils.fromJsonNode with String.class rather
            // than taken with asText, so the helper decides how non-string nodes are handled.
            entity.setDevice_alias_name(Optional.ofNullable(IntentUtils.fromJsonNode(node.get("device_alias_name"), String.class)));
        }
        if (node.has("home_alias_name")) {
            entity.setHome_alias_name(Optional.ofNullable(IntentUtils.fromJsonNode(node.get("home_alias_name"), String.class)));
        }
        if (node.has("room_location")) {
            // The room location is parsed the same way as the device category, through its enum's
            // read on the node's text.
            entity.setRoom_location(Optional.ofNullable(RoomLocation.read(node.get("room_location").asText())));
        }
        if (node.has("room_alias_name")) {
            entity.setRoom_alias_name(Optional.ofNullable(IntentUtils.fromJsonNode(node.get("room_alias_name"), String.class)));
        }

        return entity;
    }

    /**
     * Returns an ObjectNode under the JsonNode type; Jackson keeps insertion order, so keys appear
     * in the order of the checks below.
     */
    public static JsonNode write(IntentExecutor entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        if (entity.device_category.isPresent()) {
            node.put("device_category", IntentUtils.toJsonNode(entity.getDevice_category().get()));
        }
        if (entity.device_alias_name.isPresent()) {
            node.put("device_alias_name", IntentUtils.toJsonNode(entity.getDevice_alias_name().get()));
        }
        if (entity.home_alias_name.isPresent()) {
            node.put("home_alias_name", IntentUtils.toJsonNode(entity.getHome_alias_name().get()));
        }
        if (entity.room_location.isPresent()) {
            node.put("room_location", IntentUtils.toJsonNode(entity.getRoom_location().get()));
        }
        if (entity.room_alias_name.isPresent()) {
            node.put("room_alias_name", IntentUtils.toJsonNode(entity.getRoom_alias_name().get()));
        }

        return node;
    }

    public Optional<String> getDevice_alias_name() {
        return device_alias_name;
    }

    public Optional<CategoryType> getDevice_category() {
        return device_category;
    }

    public Optional<String> getHome_alias_name() {
        return home_alias_name;
    }

    public Optional<String> getRoom_alias_name() {
        return room_alias_name;
    }

    /**
     * room location
     */
    public Optional<RoomLocation> getRoom_location() {
        return room_location;
    }

    /**
     * Setters store the Optional as given; read always passes a non-null Optional built with
     * ofNullable.
     */
    public void setDevice_alias_name(Optional<String> device_alias_name) {
        this.device_alias_name = device_alias_name;
    }

    public void setDevice_category(Optional<CategoryType> device_category) {
        this.device_category = device_category;
    }

    public void setHome_alias_name(Optional<String> home_alias_name) {
        this.home_alias_name = home_alias_name;
    }

    public void setRoom_alias_name(Optional<String> room_alias_name) {
        this.room_alias_name = room_alias_name;
    }

    /**
     * room location
     */
    public void setRoom_location(Optional<RoomLocation> room_location) {
        this.room_location = room_location;
    }
}
