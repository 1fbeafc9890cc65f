/*
 * Models a scene entity with two required parts, an entity type resolved under the name MiAiScene
 * and a control_domain string slot, plus an optional scenes_type slot. read resolves the entity
 * type first, then reads control_domain unconditionally and scenes_type only when its key exists.
 * write starts from the node IntentUtils.writeEntityType builds for the stored type, always adds
 * control_domain and adds scenes_type only when present. The nineteen nested classes implement
 * EntityType with no fields, so each satisfies the bound on T; each one reads as a fresh instance
 * whatever the input and writes as an empty object.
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

public class MiAiScene<T extends EntityType> extends IntentionEntity<T, general> {
    private Optional<Slot<String>> scenes_type = Optional.empty();
    /**
     * Set by either typed constructor or by setEntityType; the no-argument constructor leaves both
     * required fields null.
     */
    @Required
    private T entity_type;
    /**
     * Kept as a plain Slot rather than Optional, so write always emits it and never checks for
     * absence.
     */
    @Required
    private Slot<String> control_domain;

    public MiAiScene() {
    }

    /**
     * Sets only the entity type; read relies on this and then assigns control_domain through
     * setControlDomain.
     */
    public MiAiScene(T entityType) {
        this.entity_type = entityType;
    }

    /**
     * Sets both required fields at once for callers that build an instance directly.
     */
    public MiAiScene(T entityType, Slot<String> controlDomain) {
        this.entity_type = entityType;
        this.control_domain = controlDomain;
    }

    public static MiAiScene read(JsonNode jsonNode, Optional<String> intentionEntityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        // The resolved entity type goes into the constructor; intentionEntityType is passed to the
        // resolver along with the literal name.
        MiAiScene value = new MiAiScene(IntentUtils.readEntityType(jsonNode, "MiAiScene", intentionEntityType));
        // No has check: a missing control_domain key hands jsonNode.get's null to readSlot,
        // whereas scenes_type below is skipped when absent.
        value.setControlDomain(IntentUtils.readSlot(jsonNode.get("control_domain"), String.class));
        if (jsonNode.has("scenes_type")) {
            value.setScenesType(IntentUtils.readSlot(jsonNode.get("scenes_type"), String.class));
        }

        return value;
    }

    /**
     * Example: a scene with control_domain set and scenes_type empty writes the entity type's keys
     * plus control_domain and nothing more.
     */
    public static JsonNode write(MiAiScene value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // Slot keys are added onto the node writeEntityType returns, so the cast needs an object
        // node, and a control_domain or scenes_type key it already holds would be overwritten.
        ObjectNode jsonNode = (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
        // control_domain erases to a raw Slot under the raw MiAiScene and needs no cast;
        // scenes_type needs one because its raw Optional's get returns Object.
        jsonNode.put("control_domain", IntentUtils.writeSlot(value.control_domain));
        if (value.scenes_type.isPresent()) {
            jsonNode.put("scenes_type", IntentUtils.writeSlot((Slot) value.scenes_type.get()));
        }

        return jsonNode;
    }

    @Override
    public T entityType() {
        // Returns the stored field, so it is null until a typed constructor or setEntityType has
        // run.
        return this.entity_type;
    }

    @Required
    public Slot<String> getControlDomain() {
        return this.control_domain;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<String>> getScenesType() {
        return this.scenes_type;
    }

    @Required
    public MiAiScene setControlDomain(Slot<String> controlDomain) {
        this.control_domain = controlDomain;
        return this;
    }

    @Required
    public MiAiScene setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    /**
     * scenes_type is the only field wrapped in Optional; setting it makes write emit the key.
     */
    public MiAiScene setScenesType(Slot<String> scenesType) {
        this.scenes_type = Optional.ofNullable(scenesType);
        return this;
    }

    /**
     * Carries no fields; read discards jsonNode entirely, so any input node, even an empty one,
     * yields a new instance.
     */
    public static class sleep implements EntityType {
        public sleep() {
        }

        public static sleep read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new sleep();
        }

        /**
         * value is ignored and a fresh empty object node comes back on each call, so this type
         * adds no keys of its own.
         */
        public static ObjectNode write(sleep value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Same shape as sleep: no state, input ignored, output an empty object.
     */
    public static class needAir implements EntityType {
        public needAir() {
        }

        public static needAir read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new needAir();
        }

        public static ObjectNode write(needAir value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Stateless EntityType; read never inspects jsonNode, so no key in it changes the result.
     */
    public static class muteoff implements EntityType {
        public muteoff() {
        }

        public static muteoff read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new muteoff();
        }

        public static ObjectNode write(muteoff value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Has the same empty read and write as muteoff; only the class itself tells the two apart.
     */
    public static class mute implements EntityType {
        public mute() {
        }

        public static mute read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new mute();
        }

        public static ObjectNode write(mute value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Stateless marker; write returns an empty ObjectNode created by IntentUtils.objectMapper.
     */
    public static class leaveHome implements EntityType {
        public leaveHome() {
        }

        public static leaveHome read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new leaveHome();
        }

        public static ObjectNode write(leaveHome value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * No fields to read or write; the value argument of write is never used.
     */
    public static class hot implements EntityType {
        public hot() {
        }

        public static hot read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new hot();
        }

        public static ObjectNode write(hot value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * read returns a new instance for any jsonNode, null included, since the argument is never
     * dereferenced.
     */
    public static class goodbye implements EntityType {
        public goodbye() {
        }

        public static goodbye read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new goodbye();
        }

        public static ObjectNode write(goodbye value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Empty marker: the JSON written for it is {} whatever instance is passed.
     */
    public static class goodNoon implements EntityType {
        public goodNoon() {
        }

        public static goodNoon read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new goodNoon();
        }

        public static ObjectNode write(goodNoon value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Stateless; these read and write bodies never throw the checked exceptions they declare.
     */
    public static class goodMorning implements EntityType {
        public goodMorning() {
        }

        public static goodMorning read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new goodMorning();
        }

        public static ObjectNode write(goodMorning value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Holds no data, so a round trip through write and read just yields another fresh instance.
     */
    public static class goodEvening implements EntityType {
        public goodEvening() {
        }

        public static goodEvening read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new goodEvening();
        }

        public static ObjectNode write(goodEvening value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * write also accepts null, because value is never read.
     */
    public static class goodAfterNoon implements EntityType {
        public goodAfterNoon() {
        }

        public static goodAfterNoon read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new goodAfterNoon();
        }

        public static ObjectNode write(goodAfterNoon value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Stateless marker; each read call allocates a new object rather than reusing one.
     */
    public static class getUp implements EntityType {
        public getUp() {
        }

        public static getUp read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new getUp();
        }

        public static ObjectNode write(getUp value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * write gives a new empty object node per call, so a caller may add keys to it without
     * affecting other calls.
     */
    public static class festival implements EntityType {
        public festival() {
        }

        public static festival read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new festival();
        }

        public static ObjectNode write(festival value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Field-less EntityType whose read and write ignore their arguments.
     */
    public static class explore implements EntityType {
        public explore() {
        }

        public static explore read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new explore();
        }

        public static ObjectNode write(explore value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Reading yields a new dark regardless of the node's content.
     */
    public static class dark implements EntityType {
        public dark() {
        }

        public static dark read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new dark();
        }

        public static ObjectNode write(dark value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Has the same empty read and write as hot; only the class distinguishes them.
     */
    public static class cold implements EntityType {
        public cold() {
        }

        public static cold read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new cold();
        }

        public static ObjectNode write(cold value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Stateless marker whose JSON form is an empty object.
     */
    public static class birthday implements EntityType {
        public birthday() {
        }

        public static birthday read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new birthday();
        }

        public static ObjectNode write(birthday value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * No state; it differs from leaveHome only as a class, with identical empty read and write.
     */
    public static class backHome implements EntityType {
        public backHome() {
        }

        public static backHome read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new backHome();
        }

        public static ObjectNode write(backHome value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Like every other nested marker here, it reads from any node and writes {}.
     */
    public static class aiPanel implements EntityType {
        public aiPanel() {
        }

        public static aiPanel read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new aiPanel();
        }

        public static ObjectNode write(aiPanel value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }
}
