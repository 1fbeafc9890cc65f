/*
 * Serializes protocol messages through one shared, statically configured ObjectMapper, and builds
 * and reads events, contexts and instructions. Builders take the header's namespace and name from
 * the payload class's @NamespaceName and give events and instructions a random UUID id. Readers go
 * the other way: they parse the header first, turn its namespace and name into a payload class
 * with payloadClass, then convert the payload tree into that class. The builders and readers share
 * no state but the static mapper.
 */
package com.xiaomi.ai.api.common;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Builds and reads the protocol messages. Messages are written from their fields (getters are not
 * used); empty optionals are left out; unknown properties are skipped and unknown enum names read
 * as the enum's default value.
 */
public class APIUtils {

    /**
     * Prefix for payload class lookups; payloadClass appends the outer class name, a $ and the
     * nested class name.
     */
    private static final String API_PACKAGE = "com.xiaomi.ai.api.";

    /**
     * Field-only visibility makes the JSON keys the field names, e.g. Sys.DeviceState writes
     * isRinging; NON_ABSENT also drops null fields but keeps 0, false and empty lists.
     */
    private static final ObjectMapper objectMapper = new ObjectMapper()
            .setVisibility(PropertyAccessor.ALL, JsonAutoDetect.Visibility.NONE)
            .setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY)
            .setSerializationInclusion(JsonInclude.Include.NON_ABSENT)
            .configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false)
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE, true)
            .registerModule(new OptionalModule());

    private APIUtils() {
    }

    /**
     * Returns the shared mapper itself, so changing its configuration changes how every APIUtils
     * call reads and writes.
     */
    public static ObjectMapper getObjectMapper() {
        return objectMapper;
    }

    /**
     * A UUID string has 36 characters including four dashes; with withDash false they are removed,
     * leaving 32 hex digits.
     */
    public static String randomRequestId(boolean withDash) {
        String id = UUID.randomUUID().toString();
        return withDash ? id : id.replace("-", "");
    }

    public static String toJsonString(Object obj) throws JsonProcessingException {
        return objectMapper.writeValueAsString(obj);
    }

    /**
     * Unlike toJsonString, it declares no checked exception.
     */
    public static JsonNode toJsonNode(Object obj) {
        return objectMapper.valueToTree(obj);
    }

    public static JsonNode fromJsonString(String json) throws JsonProcessingException {
        return objectMapper.readTree(json);
    }

    public static <T> T fromJsonString(String json, Class<T> clazz) throws JsonProcessingException {
        return objectMapper.readValue(json, clazz);
    }

    public static <T> T fromJsonNode(JsonNode node, Class<T> clazz) throws JsonProcessingException {
        return objectMapper.treeToValue(node, clazz);
    }

    private static NamespaceName namespaceName(Object payload) {
        NamespaceName nn = payload.getClass().getAnnotation(NamespaceName.class);
        if (nn == null) {
            throw new IllegalArgumentException("no @NamespaceName on " + payload.getClass().getName());
        }
        return nn;
    }

    public static <T extends EventPayload> Event<T> buildEvent(T payload) {
        return buildEvent(payload, null, null);
    }

    public static <T extends EventPayload> Event<T> buildEvent(T payload, List<Context<?>> contexts) {
        return buildEvent(payload, contexts, null);
    }

    /**
     * A null or empty id gets a random one.
     */
    public static <T extends EventPayload> Event<T> buildEvent(T payload, List<Context<?>> contexts, String id) {
        NamespaceName nn = namespaceName(payload);
        EventHeader header = new EventHeader(nn.namespace(), nn.name())
                .setId(id == null || id.isEmpty() ? randomRequestId(true) : id);
        Event<T> event = new Event<>(header, payload);
        // Event.setContext turns a null list into an empty one and copies any other list, so later
        // changes to the caller's list do not reach the event.
        event.setContext(contexts == null ? null : new ArrayList<>(contexts));
        return event;
    }

    public static <T extends ContextPayload> Context<T> buildContext(T payload) {
        NamespaceName nn = namespaceName(payload);
        return new Context<>(new ContextHeader(nn.namespace(), nn.name()), payload);
    }

    /**
     * Each instruction gets a fresh dashed id; the dialog id is stored as given, null included.
     */
    public static <T extends InstructionPayload> Instruction<T> buildInstruction(T payload, String dialogId) {
        NamespaceName nn = namespaceName(payload);
        InstructionHeader header = new InstructionHeader(nn.namespace(), nn.name())
                .setId(randomRequestId(true)).setDialogId(dialogId);
        return new Instruction<>(header, payload);
    }

    /**
     * The payload class is com.xiaomi.ai.api.{namespace}${name}; without such a class the payload
     * stays a JSON tree.
     */
    public static Instruction<?> readInstruction(JsonNode node) throws JsonProcessingException {
        InstructionHeader header = objectMapper.treeToValue(node.get("header"), InstructionHeader.class);
        // A missing payload reads as an empty object, so payload classes whose fields all have
        // defaults, such as Sys.Pong, still convert.
        JsonNode payloadNode = node.has("payload") ? node.get("payload") : objectMapper.createObjectNode();
        Class<?> clazz = payloadClass(header.getNamespace(), header.getName());
        // Unlike readEvent, an unknown type does not fail: the caller receives the raw JsonNode as
        // the payload.
        Object payload = clazz == null ? payloadNode : objectMapper.treeToValue(payloadNode, clazz);
        return new Instruction<>(header, payload);
    }

    public static Event<?> readEvent(JsonNode node) throws JsonProcessingException {
        EventHeader header = objectMapper.treeToValue(node.get("header"), EventHeader.class);
        Class<?> clazz = payloadClass(header.getNamespace(), header.getName());
        // An event must map to an EventPayload class; any other lookup result ends reading with an
        // IllegalArgumentException.
        if (clazz == null || !EventPayload.class.isAssignableFrom(clazz)) {
            throw new IllegalArgumentException("unknown event " + header.getFullName());
        }
        JsonNode payloadNode = node.has("payload") ? node.get("payload") : objectMapper.createObjectNode();
        Event<EventPayload> event = new Event<>(header, (EventPayload) objectMapper.treeToValue(payloadNode, clazz));
        JsonNode contexts = node.get("context");
        if (contexts != null) {
            for (JsonNode c : contexts) {
                ContextHeader ch = objectMapper.treeToValue(c.get("header"), ContextHeader.class);
                Class<?> cc = payloadClass(ch.getNamespace(), ch.getName());
                // A context whose class is unknown or not a ContextPayload is dropped, so the
                // event keeps only the contexts it can type.
                if (cc != null && ContextPayload.class.isAssignableFrom(cc)) {
                    event.addContext(new Context<>(ch, (ContextPayload) objectMapper.treeToValue(c.get("payload"), cc)));
                }
            }
        }
        return event;
    }

    /**
     * A null node gives an empty list, a single object gives one instruction, and an array gives
     * one instruction per element, in order.
     */
    public static List<Instruction<?>> readInstructions(JsonNode nodes) throws JsonProcessingException {
        List<Instruction<?>> list = new ArrayList<>();
        if (nodes == null) {
            return list;
        }
        if (nodes.isObject()) {
            list.add(readInstruction(nodes));
            return list;
        }
        for (JsonNode node : nodes) {
            list.add(readInstruction(node));
        }
        return list;
    }

    public static List<Instruction<?>> readInstructions(String json) throws JsonProcessingException {
        // Null or empty text gives an empty list without any parsing.
        return json == null || json.isEmpty() ? new ArrayList<>() : readInstructions(objectMapper.readTree(json));
    }

    private static Class<?> payloadClass(String namespace, String name) {
        if (namespace == null || name == null) {
            return null;
        }
        try {
            // The namespace "System" is held by the class Sys (a class System would hide java.lang.System).
            Class<?> clazz = Class.forName(API_PACKAGE + ("System".equals(namespace) ? "Sys" : namespace) + "$" + name);
            NamespaceName nn = clazz.getAnnotation(NamespaceName.class);
            // The annotation must match exactly, so a class found by name but unannotated, or
            // annotated with another namespace or name, yields null.
            return nn != null && nn.namespace().equals(namespace) && nn.name().equals(name) ? clazz : null;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
