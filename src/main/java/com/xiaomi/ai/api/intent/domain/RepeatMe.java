/*
 * Models the repeat-me intent: an entity type chosen from five nested classes, a required text
 * slot and an optional integer repetition slot. read resolves the entity type through
 * IntentUtils.readEntityType under the name "RepeatMe", then reads text unconditionally and
 * repetition only when its key exists. write starts from the object node produced for the entity
 * type and adds text, then repetition when present. The entity type's fields and the intent's
 * slots therefore share one JSON object. Only sayAnswer carries data of its own, a required slot
 * holding raw JSON.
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

public class RepeatMe<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Entity type whose one required slot holds an ObjectNode, so its value stays untyped JSON
     * rather than a fixed class.
     */
    public static class sayAnswer implements EntityType {

        @Required
        private Slot<ObjectNode> session_attribute;

        public sayAnswer() {
        }

        public sayAnswer(Slot<ObjectNode> session_attribute) {
            this.session_attribute = session_attribute;
        }

        public static sayAnswer read(final JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final sayAnswer o = new sayAnswer();
            // No presence check: when "session_attribute" is missing, node.get returns null and
            // that null is what readSlot receives.
            o.setSessionAttribute(IntentUtils.readSlot(node.get("session_attribute"), ObjectNode.class));
            return o;
        }

        public static ObjectNode write(final sayAnswer value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final ObjectNode o = IntentUtils.objectMapper.createObjectNode();
            o.put("session_attribute", IntentUtils.writeSlot(value.session_attribute));
            return o;
        }

        /**
         * 回答内容。
         */
        @Required
        public Slot<ObjectNode> getSessionAttribute() {
            return session_attribute;
        }

        /**
         * 回答内容。
         */
        @Required
        public sayAnswer setSessionAttribute(Slot<ObjectNode> o) {
            this.session_attribute = o;
            return this;
        }
    }

    /**
     * Field-less entity type: read ignores the node and write returns a new empty object node;
     * dialogueRepeat, command and comfort below do the same.
     */
    public static class name implements EntityType {

        public static name read(final JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new name();
        }

        public static ObjectNode write(final name value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class dialogueRepeat implements EntityType {

        public static dialogueRepeat read(final JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new dialogueRepeat();
        }

        public static ObjectNode write(final dialogueRepeat value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class command implements EntityType {

        public static command read(final JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new command();
        }

        public static ObjectNode write(final command value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class comfort implements EntityType {

        public static comfort read(final JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new comfort();
        }

        public static ObjectNode write(final comfort value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    @Required
    private T entity_type;

    /**
     * Required slot; only the two-argument constructor sets it together with the entity type, and
     * the other constructors leave it null until setText.
     */
    @Required
    private Slot<String> text;

    /**
     * Starts empty; read sets it only when a "repetition" key exists, and write emits it only when
     * present.
     */
    private Optional<Slot<Integer>> repetition = Optional.empty();

    public RepeatMe() {
    }

    public RepeatMe(T entityType) {
        this.entity_type = entityType;
    }

    public RepeatMe(T entityType, Slot<String> text) {
        this.entity_type = entityType;
        this.text = text;
    }

    /**
     * Returns the stored entity type, not a fresh general.
     */
    @Override
    public T entityType() {
        return entity_type;
    }

    public static RepeatMe read(final JsonNode node, final Optional<String> type) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        final RepeatMe o = new RepeatMe(IntentUtils.readEntityType(node, "RepeatMe", type));
        // Read without a has check, so an absent "text" key yields null from node.get.
        o.setText(IntentUtils.readSlot(node.get("text"), String.class));
        // Example: input with "text" but no "repetition" sets text and leaves repetition empty, so
        // a later write emits the entity type's fields plus "text" only.
        if (node.has("repetition")) {
            o.setRepetition(IntentUtils.readSlot(node.get("repetition"), Integer.class));
        }
        return o;
    }

    public static JsonNode write(final RepeatMe value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // Slots are added onto the entity type's own node, and the cast needs that node to be an
        // ObjectNode. Because put replaces an existing field, a "text" or "repetition" key
        // produced for the entity type would be overwritten.
        final ObjectNode o = (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
        o.put("text", IntentUtils.writeSlot(value.text));
        if (value.repetition.isPresent()) {
            o.put("repetition", IntentUtils.writeSlot((Slot) value.repetition.get()));
        }
        return o;
    }

    /**
     * 指令类型<br>
     * <ul>
     *     <li><code>sayAnswer</code> 回到上一个回答</li>
     *     <li><code>name</code> 询问名字</li>
     *     <li><code>dialogueRepeat</code> 重复上一句</li>
     *     <li><code>command</code> 重复上一条指令的结果</li>
     *     <li><code>comfort</code> 安抚，用于当 TTS 已经说了一句话又要再说一次要求且用户情绪不良的情况</li>
     * </ul>
     */
    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<Integer>> getRepetition() {
        return repetition;
    }

    /**
     * 样例: 回答内容为 {content} <br>
     * 回答的内容
     */
    @Required
    public Slot<String> getText() {
        return text;
    }

    /**
     * 指令类型<br>
     * <ul>
     *     <li><code>sayAnswer</code> 回到上一个回答</li>
     *     <li><code>name</code> 询问名字</li>
     *     <li><code>dialogueRepeat</code> 重复上一句</li>
     *     <li><code>command</code> 重复上一条指令的结果</li>
     *     <li><code>comfort</code> 安抚，用于当 TTS 已经说了一句话又要再说一次要求且用户情绪不良的情况</li>
     * </ul>
     */
    @Required
    public RepeatMe setEntityType(T o) {
        this.entity_type = o;
        return this;
    }

    /**
     * Wraps the slot in an Optional; write includes it only when that Optional is present.
     */
    public RepeatMe setRepetition(Slot<Integer> o) {
        this.repetition = Optional.ofNullable(o);
        return this;
    }

    /**
     * 样例: 回答内容为 {content} <br>
     * 回答的内容
     */
    @Required
    public RepeatMe setText(Slot<String> o) {
        this.text = o;
        return this;
    }
}
