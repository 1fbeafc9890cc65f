/*
 * Represents a request about a poem: a required generic entity type naming the variant, a required
 * content slot, and five optional string slots. read takes the entity type from the JSON first,
 * then reads content unconditionally, then reads each optional key only when present. write
 * mirrors this on the node produced for the entity type. The nested classes are the variants; all
 * except wordsNotes carry no data and serialize to an empty object, while wordsNotes holds a
 * required name slot.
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

public class VerseInfo<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Required variant; it is null after the no-argument constructor until setEntityType runs, and
     * it is passed unchanged to IntentUtils.writeEntityType.
     */
    @Required
    private T entity_type;
    /**
     * 用户诗词资料询问内容
     */
    @Required
    private Slot<String> content;
    /**
     * 诗词的诗人
     */
    private Optional<Slot<String>> poet = Optional.empty();
    /**
     * 诗词的名称
     */
    private Optional<Slot<String>> name = Optional.empty();
    /**
     * 诗词的朝代
     */
    private Optional<Slot<String>> dynasty = Optional.empty();
    /**
     * 诗词的类型
     */
    private Optional<Slot<String>> type = Optional.empty();
    /**
     * 诗词的属性
     */
    private Optional<Slot<String>> property = Optional.empty();

    /**
     * Leaves both required fields null, and write emits both unconditionally whether or not they
     * were filled through setEntityType and setContent.
     */
    public VerseInfo() {
    }

    public VerseInfo(T entityType) {
        this.entity_type = entityType;
    }

    /**
     * Sets both required fields at once; the optional slots still start empty.
     */
    public VerseInfo(T entityType, Slot<String> content) {
        this.entity_type = entityType;
        this.content = content;

    }

    @Required
    public Slot<String> getContent() {
        return this.content;
    }

    public Optional<Slot<String>> getPoet() {
        return this.poet;
    }

    public Optional<Slot<String>> getName() {
        return this.name;
    }

    public Optional<Slot<String>> getDynasty() {
        return this.dynasty;
    }

    public Optional<Slot<String>> getType() {
        return this.type;
    }

    public Optional<Slot<String>> getProperty() {
        return this.property;
    }

    /**
     * Order matters here. The entity type is resolved from root through
     * IntentUtils.readEntityType, using the class label and the caller's name, before any slot is
     * read. content is then read whether or not its key exists, while the five optional keys are
     * read only when present, and a null readSlot result becomes empty.
     */
    public static VerseInfo read(JsonNode root, Optional<String> name) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException  {
        VerseInfo repres = new VerseInfo(IntentUtils.readEntityType(root, "VerseInfo", name));
        // No has check: for a missing key Jackson's get hands null to readSlot, so the result
        // depends on how readSlot treats null.
        repres.content = IntentUtils.readSlot(root.get("content"), String.class);
        if (root.has("poet")) {
            repres.poet = Optional.ofNullable(IntentUtils.readSlot(root.get("poet"), String.class));;
        }
        if (root.has("name")) {
            repres.name = Optional.ofNullable(IntentUtils.readSlot(root.get("name"), String.class));;
        }
        if (root.has("dynasty")) {
            repres.dynasty = Optional.ofNullable(IntentUtils.readSlot(root.get("dynasty"), String.class));;
        }
        if (root.has("type")) {
            repres.type = Optional.ofNullable(IntentUtils.readSlot(root.get("type"), String.class));;
        }
        if (root.has("property")) {
            repres.property = Optional.ofNullable(IntentUtils.readSlot(root.get("property"), String.class));;
        }
        return repres;
    }

    /**
     * Relies on the cast to an object node, then adds content and the present optional slots to
     * that same node, beside the entity type's own keys.
     */
    public static JsonNode write (VerseInfo instance)throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(instance.entity_type);
        // content is always emitted, even when the field is null.
        node.put("content", IntentUtils.writeSlot(instance.content));
        if (instance.poet.isPresent()) {
            node.put("poet", IntentUtils.writeSlot((Slot) instance.poet.get()));
        }
        if (instance.name.isPresent()) {
            node.put("name", IntentUtils.writeSlot((Slot) instance.name.get()));
        }
        if (instance.dynasty.isPresent()) {
            node.put("dynasty", IntentUtils.writeSlot((Slot) instance.dynasty.get()));
        }
        if (instance.type.isPresent()) {
            node.put("type", IntentUtils.writeSlot((Slot) instance.type.get()));
        }
        if (instance.property.isPresent()) {
            node.put("property", IntentUtils.writeSlot((Slot) instance.property.get()));
        }
        return node;
    }

    @Override
    public T entityType() {
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public VerseInfo setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * Stored as given, with no Optional wrapping, so a null argument stays null and reaches
     * writeSlot on write.
     */
    @Required
    public VerseInfo setContent(Slot<String> content) {
        this.content = content;
        return this;
    }

    /**
     * A null argument clears poet to empty; the other optional setters below behave the same way.
     */
    public VerseInfo setPoet(Slot<String> poet) {
        this.poet = Optional.ofNullable(poet);
        return this;
    }

    public VerseInfo setName(Slot<String> name) {
        this.name = Optional.ofNullable(name);
        return this;
    }

    public VerseInfo setDynasty(Slot<String> dynasty) {
        this.dynasty = Optional.ofNullable(dynasty);
        return this;
    }

    public VerseInfo setType(Slot<String> type) {
        this.type = Optional.ofNullable(type);
        return this;
    }

    public VerseInfo setProperty(Slot<String> property) {
        this.property = Optional.ofNullable(property);
        return this;
    }

    /**
     * Variant with no fields: read ignores root and write returns an empty object, so only the
     * choice of variant carries meaning.
     */
    public static class appreciation implements EntityType {
        public appreciation() {
        }

        public static appreciation read(JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            appreciation repres = new appreciation();
            return repres;
        }

        public static ObjectNode write(appreciation instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

    }

    /**
     * Data-less variant like appreciation. Inside VerseInfo the simple name dynasty denotes this
     * class where a type is expected and the field where an expression is expected, and Java
     * resolves it by context.
     */
    public static class dynasty implements EntityType {
        public dynasty() {
        }

        public static dynasty read(JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            dynasty repres = new dynasty();
            return repres;
        }

        public static ObjectNode write(dynasty instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

    }

    /**
     * Another data-less variant; read never looks at root, so any keys there are dropped.
     */
    public static class meaning implements EntityType {
        public meaning() {
        }

        public static meaning read(JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            meaning repres = new meaning();
            return repres;
        }

        public static ObjectNode write(meaning instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

    }

    /**
     * The only variant here that carries data: a required string slot under the key name.
     */
    public static class wordsNotes implements EntityType {
        @Required
        private Slot<String> name;

        public wordsNotes() {
        }

        public wordsNotes(Slot<String> name) {
            this.name = name;
        }

        @Required
        public Slot<String> getName() {
            return this.name;
        }

        public static wordsNotes read(JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            wordsNotes repres = new wordsNotes();
            // Read without a presence check, as with content, so a missing key sends null to
            // readSlot.
            repres.name = IntentUtils.readSlot(root.get("name"), String.class);
            return repres;
        }

        public static ObjectNode write(wordsNotes instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Always written, whatever the field holds.
            node.put("name", IntentUtils.writeSlot(instance.name));
            return node;
        }

        @Required
        public wordsNotes setName(Slot<String> name) {
            this.name = name;
            return this;
        }

    }

    /**
     * Data-less variant whose simple name matches the outer name field; Java picks the class or
     * the field by whether a type or an expression is expected.
     */
    public static class name implements EntityType {
        public name() {
        }

        public static name read(JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            name repres = new name();
            return repres;
        }

        public static ObjectNode write(name instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

    }

    /**
     * Data-less variant that shares its simple name with the poet field, resolved by context in
     * the same way.
     */
    public static class poet implements EntityType {
        public poet() {
        }

        public static poet read(JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            poet repres = new poet();
            return repres;
        }

        public static ObjectNode write(poet instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

    }

    /**
     * Data-less variant; read and write pass no information besides the type itself.
     */
    public static class next implements EntityType {
        public next() {
        }

        public static next read(JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            next repres = new next();
            return repres;
        }

        public static ObjectNode write(next instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

    }

    /**
     * Data-less variant mirroring next; an instance serializes to an empty object.
     */
    public static class previous implements EntityType {
        public previous() {
        }

        public static previous read(JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            previous repres = new previous();
            return repres;
        }

        public static ObjectNode write(previous instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

    }

}
