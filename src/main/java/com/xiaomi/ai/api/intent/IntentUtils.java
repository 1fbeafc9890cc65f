/*
 * Converts intent data between JSON trees and the typed intent model: intentions, their slots,
 * dialog tasks, and the relation tree (single intent, or, and-then) that links intentions by id.
 * Reading parses text through the shared field-only ObjectMapper, then readIntentsWithRelation
 * reads every intention before readRelation resolves relation ids against them; the write methods
 * walk the same shapes back into ObjectNodes. Types that vary per intent are reached by name
 * through an ApiNameMapping created reflectively at class initialization, and their static read
 * and write methods are invoked by reflection. It also merges slots under and, or and not into one
 * slot with a textual expression, and lists registered intents with per-slot type info taken from
 * field generics.
 */
package com.xiaomi.ai.api.intent;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.ser.DefaultSerializerProvider;
import com.xiaomi.common.Optional;
import com.xiaomi.common.Pair;
import com.xiaomi.ext.ExtModule;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sun.reflect.generics.reflectiveObjects.ParameterizedTypeImpl;

/**
 * All members are static and share the two mappers and the name mapping; the unchecked warnings
 * suppressed here come from the raw Slot, Intention and List casts used with reflectively read
 * values.
 */
@SuppressWarnings("unchecked")
public class IntentUtils {
    /**
     * ObjectMapper for serialization/deserialization
     * only fields are read and written, null values go through NullValueSerializer
     */
    public static ObjectMapper objectMapper = buildObjectMapper(false);

    /**
     * ObjectMapper for serialization/deserialization
     * only fields are read and written, null values use the default null serializer
     */
    public static ObjectMapper objectMapperAllowNull = buildObjectMapper(true);

    /**
     * Resolves names such as "general", "IntentionEntity.<name>", "Miai.<type>" or "Enum.<type>"
     * to model classes; readSlot treats a null result as no match, and every reflective read and
     * write below goes through it.
     */
    private static ApiNameMapping mapping;

    static {
        try {
            // Loading by name means there is no compile-time reference to the concrete mapping
            // class; that class must be loadable by this class's loader and have an accessible
            // no-argument constructor for newInstance.
            mapping = (ApiNameMapping) IntentUtils.class.getClassLoader().loadClass("com.xiaomi.ai.api.intent.AIApiNameMapping").newInstance();
        } catch (Throwable t) {
            // Any failure, including a missing class, is rethrown from the static initializer, so
            // class initialization fails with ExceptionInInitializerError and later uses of
            // IntentUtils fail with NoClassDefFoundError.
            throw new IllegalStateException(t);
        }
    }

    /**
     * Merges the slots through relationApply; e.g. two slots with no relation whose values print
     * as a and b give one slot holding both values, relation or, and expression "a" + or.getName()
     * + "b".
     */
    public static <T> Slot<T> or(Slot<T>... values) {
        return relationApply(ValueRelation.or, Arrays.asList(values));
    }

    /**
     * Parses with the null-serializing mapper and then reads the tree; malformed JSON surfaces as
     * the IOException from readTree.
     */
    public static <S> Intention<S> readIntention(String intention) throws IOException {
        return readIntention(getObjectMapper().readTree(intention));
    }

    public static IntentsWithRelation readIntentsWithRelation(String intents) throws IOException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        return readIntentsWithRelation(getObjectMapper().readTree(intents));
    }

    /**
     * intents with relation
     *
     * @param intentions intentions
     * @return or relation of the given self relations
     */
    public static OrRelation or(IntentsWithRelation... intentions) {
        // Flattens one level: a SelfRelation is kept and an OrRelation contributes its own self
        // relations, so or(or(a, b), c) yields one OrRelation over a, b and c.
        List<SelfRelation> selfRelations = new ArrayList<>();
        for (IntentsWithRelation relation : intentions) {
            if (relation instanceof SelfRelation) {
                selfRelations.add((SelfRelation) relation);
            } else if (relation instanceof OrRelation) {
                selfRelations.addAll(((OrRelation) relation).getSelfRelations());
            } else {
                // An AndThenRelation or any other kind cannot sit inside an or, which matches
                // readRelation casting every or child to SelfRelation.
                throw new IllegalArgumentException("or relation only connect self relations.");
            }
        }

        // With no arguments the result is an OrRelation over an empty list.
        return new OrRelation(selfRelations);
    }

    /**
     * write app to json string
     *
     * @param object app
     * @return app json
     * @throws JsonProcessingException illegal json app
     */
    public static String toJsonString(Object object) throws JsonProcessingException {
        // Uses the mapper whose nulls go through NullValueSerializer; only fields are serialized,
        // whatever getters the object has.
        return objectMapper.writeValueAsString(object);
    }

    public static String toJsonString(Object object, boolean indent) throws JsonProcessingException {
        // Indenting goes through a per-call writer, so the shared mapper's configuration is left
        // unchanged.
        return toJsonStringImpl(objectMapper, object, indent);
    }

    public static String toJsonStringAllowNull(Object object) throws JsonProcessingException {
        // Same as toJsonString, but nulls are written by Jackson's default null serializer.
        return objectMapperAllowNull.writeValueAsString(object);
    }

    public static String toJsonStringAllowNull(Object object, boolean indent) throws JsonProcessingException {
        return toJsonStringImpl(objectMapperAllowNull, object, indent);
    }

    /**
     * The result is cast to whatever JsonNode subtype the caller expects; e.g. a String converts
     * to a TextNode, so assigning it to an ObjectNode fails with ClassCastException at the call
     * site.
     */
    public static <T extends JsonNode> T toJsonNode(Object object) {
        return objectMapper.valueToTree(object);
    }

    /**
     * Uses the mapper without NullValueSerializer, so null fields become plain JSON nulls.
     */
    public static <T extends JsonNode> T toJsonNodeAllowNull(Object object) {
        return objectMapperAllowNull.valueToTree(object);
    }

    /**
     * read json string to app
     *
     * @param json  app
     * @param clazz app type
     * @return bean
     * @throws IOException illegal json app
     */
    public static <T> T fromJsonString(String json, Class<T> clazz) throws IOException {
        // Unknown JSON properties are ignored, and unknown enum names fall back to the enum's
        // default value where one is declared, per the mapper's deserialization settings.
        return objectMapper.readValue(json, clazz);
    }

    public static <T> T fromJsonNode(JsonNode node, Class<T> clazz) throws JsonProcessingException {
        return objectMapper.treeToValue(node, clazz);
    }

    public static ObjectMapper getObjectMapper() {
        // Returns the shared instance itself, so configuration changes made through it affect
        // every method here that uses objectMapper.
        return objectMapper;
    }

    public static <T> Slot<T> and(Slot<T>... values) {
        // Same merge as or, with relation and; each argument slot already carrying a relation
        // other than not is parenthesized in the expression.
        return relationApply(ValueRelation.and, Arrays.asList(values));
    }

    public static <T> Slot<T> not(Slot<T>... values) {
        // With one slot the expression gets a leading "!", wrapped in parentheses if that slot
        // already has a relation; with several, their expressions are joined by "&" as built in
        // relationApply.
        return relationApply(ValueRelation.not, Arrays.asList(values));
    }

    public static AndThenRelation andThen(IntentsWithRelation... intentions) {
        // Nested and-then relations are flattened, so andThen(andThen(a, b), c) gives one
        // AndThenRelation over a, b and c; or relations and self relations stay single elements.
        return new AndThenRelation(flatten(intentions));
    }

    /**
     * Reads the fixed keys id, name, slots, category, sub_category and info; slots is kept as an
     * untyped JsonNode rather than an IntentionAction.
     */
    public static <S> Intention<S> readIntention(JsonNode node) throws JsonProcessingException {
        String id = fromJsonNode(node.get("id"), String.class);
        String name = fromJsonNode(node.get("name"), String.class);
        JsonNode slots = fromJsonNode(node.get("slots"), JsonNode.class);
        String category = fromJsonNode(node.get("category"), String.class);
        String subCategory = fromJsonNode(node.get("sub_category"), String.class);
        // The info node is handed to IntentionInfo.read as is, which is null when the key is
        // absent, because JsonNode.get returns null for a missing field.
        IntentionInfo info = IntentionInfo.read(node.get("info"));

        // Built as a raw Intention, so the caller's type parameter S is not checked against the
        // slots.
        Intention intention = new Intention(name, info, slots, category, subCategory, id);
        // setTask is called only when the task key exists.
        if (node.has("task")) {
            intention.setTask(Optional.ofNullable(node.get("task")));
        }
        return intention;
    }

    /**
     * Name and action are always read; action must be present because its text is taken straight
     * from the node and parsed by DialogAction.read.
     */
    public static DialogTask readDialogTask(JsonNode node) throws JsonProcessingException {
        String name = fromJsonNode(node.get("name"), String.class);
        DialogTask.DialogAction action = DialogTask.DialogAction.read(node.get("action").asText());

        DialogTask task = new DialogTask(name, action);

        // error_type, slots and focus_slots are each applied only if their key is present; slots
        // stays a raw JsonNode and focus_slots is a raw List of whatever Jackson produces for the
        // array elements.
        if (node.has("error_type")) {
            task.setError_type(DialogTask.ErrorType.read(node.get("error_type").asText()));
        }

        if (node.has("slots")) {
            task.setSlots(fromJsonNode(node.get("slots"), JsonNode.class));
        }

        if (node.has("focus_slots")) {
            task.setFocus_slots(fromJsonNode(node.get("focus_slots"), List.class));
        }

        return task;
    }

    public static IntentsWithRelation readIntentsWithRelation(JsonNode intentsWithRelationNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The relation node is fetched first but read only after all intentions, because
        // readRelation resolves intent ids against the complete list.
        JsonNode relationNode = intentsWithRelationNode.get("relation");
        List<Intention> intentions = new ArrayList<>();
        // The "intentions" key must be present; each element is turned into an Intention by
        // readIntention, in array order.
        for (JsonNode intention : intentsWithRelationNode.get("intentions")) {
            intentions.add(readIntention(intention));
        }
        return readRelation(relationNode, intentions);
    }

    /******************************************************************************************************************/
    /** read and parse json to bean **/
    /******************************************************************************************************************/
    public static JsonNode readWrapName(JsonNode node, String prefix) {
        // Inverse of writeWrapName: keeps only keys starting with the prefix and strips the prefix
        // plus one separator character, e.g. prefix "Inner" turns "Inner.title" into "title"; keys
        // without the prefix are dropped.
        ObjectNode result = objectMapper.createObjectNode();
        Iterator<Map.Entry<String, JsonNode>> it = node.fields();
        while (it.hasNext()) {
            Map.Entry<String, JsonNode> entry = it.next();
            if (entry.getKey().startsWith(prefix)) {
                // The value node is reused, so the result shares its children with the input.
                result.put(entry.getKey().substring(prefix.length() + 1), entry.getValue());
            }
        }
        return result;
    }

    /**
     * With a prop the class is looked up as "<action>.<prop>" and the input is unwrapped by that
     * prop; without one the "general" class reads the node unchanged.
     */
    public static <T extends EntityType> T readEntityType(JsonNode jsonNode, String action, Optional<String> prop) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        Class entityType;
        if (prop.isPresent()) {
            entityType = mapping.findClass(action + "." + prop.get());
        } else {
            entityType = mapping.findClass("general");
        }

        // The mapped class must declare a static read(JsonNode); invoke gets a null receiver, and
        // exceptions thrown by read arrive wrapped in InvocationTargetException.
        Method method = entityType.getDeclaredMethod("read", JsonNode.class);

        if (prop.isPresent()) {
            jsonNode = readWrapName(jsonNode, prop.get());
            return (T) method.invoke(null, jsonNode);
        } else {
            return (T) method.invoke(null, jsonNode);
        }
    }

    public static <T extends EntityType> IntentionEntity<T, general> readIntentionEntity(JsonNode jsonNode, action.EntityName entityName) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {

        // The entity class is found as "IntentionEntity.<name>" and must declare a static
        // read(JsonNode, Optional); the entity's prop Optional is passed on whether present or
        // not.
        Method method = mapping.findClass("IntentionEntity." + entityName.getName()).getDeclaredMethod("read", JsonNode.class, Optional.class);

        return (IntentionEntity<T, general>) method.invoke(null, jsonNode, entityName.getProp());
    }

    /**
     * Only the first field of the node decides the relation kind, since every branch returns or
     * throws; an object with no fields yields null.
     */
    public static IntentsWithRelation readRelation(JsonNode relationNode, List<Intention> intentions) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        Iterator<Map.Entry<String, JsonNode>> iterator = relationNode.fields();
        while (iterator.hasNext()) {
            Map.Entry<String, JsonNode> node = iterator.next();
            if (node.getKey().equals("intent")) {
                // The id is matched against the intentions already read; if none matches, find
                // returns null and the SelfRelation wraps null.
                String id = relationNode.get("intent").asText();
                Intention intention = find(intentions, id);
                SelfRelation selfRelation = new SelfRelation(intention);

                // executor is optional and is read as a slot of IntentExecutor values through
                // readSlot.
                if (relationNode.has("executor")) {
                    selfRelation.setExecutor(Optional.ofNullable(readSlot(relationNode.get("executor"), IntentExecutor.class)));
                }

                return selfRelation;
            } else if (node.getKey().equals("or")) {
                // The or value must be an array and each child must be an intent object, since it
                // is cast to SelfRelation; an or or andthen child fails with ClassCastException.
                ArrayNode children = (ArrayNode) node.getValue();
                List<SelfRelation> selfRelations = new ArrayList<>();
                for (JsonNode child : children) {
                    selfRelations.add((SelfRelation) readRelation(child, intentions));
                }
                return new OrRelation(selfRelations);
            } else if (node.getKey().equals("andthen")) {
                ArrayNode children = (ArrayNode) node.getValue();
                List<IntentsWithRelation> andThenRelations = new ArrayList<>();
                // Children of andthen may be any relation kind, including nested or and andthen,
                // read recursively against the same intentions.
                for (JsonNode child : children) {
                    andThenRelations.add(readRelation(child, intentions));
                }
                return new AndThenRelation(andThenRelations);
            } else {
                // Any first key other than intent, or, andthen is rejected, so in an intent node
                // the intent key has to come before executor.
                throw new IllegalArgumentException("unsupported relation intention, you should update spec version.");
            }
        }

        return null;
    }

    /**
     * The value kind is chosen from clazz in a fixed order: a mapped Miai or Enum type, then
     * DomainType, then IntentExecutor, else plain Jackson values; the optional metadata keys are
     * applied afterwards.
     */
    public static <T> Slot<T> readSlot(JsonNode slotNode, Class<?> clazz) throws JsonProcessingException, NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        Slot<T> slot;
        // A Miai mapping takes precedence; the Enum name is tried only when findClass returns null
        // for it.
        Class enumClass = mapping.findClass("Miai." + clazz.getSimpleName());
        if (enumClass == null) {
            enumClass = mapping.findClass("Enum." + clazz.getSimpleName());
        }
        if (enumClass != null) {
            List values = new ArrayList<>();
            // Values are first read as a plain List and each element is passed to clazz's own
            // static read(String), not the mapped class's, so every element must be a JSON string.
            for (Object value : fromJsonNode(slotNode.get("values"), List.class)) {
                values.add(clazz.getDeclaredMethod("read", String.class).invoke(null, value));
            }
            slot = new Slot(values);
        } else if (DomainType.class.isAssignableFrom(clazz)) {
            List values = new ArrayList<>();
            // DomainType values are bound element by element with the shared mapper, so each
            // becomes an instance of clazz.
            for (JsonNode value : slotNode.get("values")) {
                values.add(fromJsonNode(value, clazz));
            }
            slot = new Slot(values);
        } else if (IntentExecutor.class.isAssignableFrom(clazz)) {
            List<IntentExecutor> values = new ArrayList<>();
            for (JsonNode value : slotNode.get("values")) {
                values.add(IntentExecutor.read(value));
            }
            slot = new Slot(values);
        } else {
            // Any other type keeps Jackson's default list elements, such as strings, numbers or
            // maps, with no conversion to clazz.
            slot = new Slot(fromJsonNode(slotNode.get("values"), List.class));
        }

        // An empty resolution array leaves the resolution unset rather than setting an empty list.
        if (slotNode.has("resolution")) {
            List<Resolution> resolutions = new ArrayList<>();
            for (JsonNode jsonNode : slotNode.get("resolution")) {
                resolutions.add(fromJsonNode(jsonNode, Resolution.class));
            }
            if (!resolutions.isEmpty()) {
                slot.setResolution(Optional.of(resolutions));
            }
        }

        if (slotNode.has("relation")) {
            // The relation text is looked up by name through ValueRelation.find and wrapped with
            // ofNullable to allow a null lookup result.
            slot.setRelation(Optional.ofNullable(ValueRelation.find(slotNode.get("relation").asText())));
        }

        if (slotNode.has("expression")) {
            slot.setExpression(Optional.of(fromJsonNode(slotNode.get("expression"), String.class)));
        }

        if (slotNode.has("scores")) {
            // scores and hits are bound with the shared mapper; hits must convert to an Integer.
            slot.setScores(Optional.of((List) fromJsonNode(slotNode.get("scores"), List.class)));
        }

        if (slotNode.has("hits")) {
            slot.setHits(Optional.of(fromJsonNode(slotNode.get("hits"), Integer.class)));
        }

        return slot;
    }

    /******************************************************************************************************************/
    /** write bean to json **/
    /******************************************************************************************************************/
    public static JsonNode writeWrapName(JsonNode jsonNode, String prefix) {
        // Prefixes every key with "<prefix>.", e.g. prefix "Inner" turns "title" into
        // "Inner.title"; the values are shared with the input node.
        ObjectNode objectNode = objectMapper.createObjectNode();
        Iterator<Map.Entry<String, JsonNode>> it = jsonNode.fields();
        while (it.hasNext()) {
            Map.Entry<String, JsonNode> entry = it.next();
            objectNode.put(prefix + "." + entry.getKey(), entry.getValue());
        }
        return objectNode;
    }

    private static <T extends GeneralType<?>> String writeMiai(T object) {
        // Miai values are written as their toString text.
        return object.toString();
    }

    /**
     * The mapping name comes from the canonical class name with everything before its first
     * upper-case letter cut off, e.g. "pkg.sub.Outer.Inner" gives "Outer.Inner"; the mapped
     * class's static write builds the node, whose keys are then prefixed.
     */
    public static <T extends EntityType> JsonNode writeEntityType(T entityType) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        JsonNode entity;
        String action = entityType.getClass().getCanonicalName();

        // Stays 0 when no upper-case letter exists, so the whole name is kept.
        int firstUpperIndex = 0;
        for (int i = 0; i < action.length(); i++) {
            if (action.charAt(i) >= 'A' && action.charAt(i) <= 'Z') {
                firstUpperIndex = i;
                break;
            }
        }

        // The all-lower-case general class has no upper-case letter, so its full name is swapped
        // for the key "general"; with firstUpperIndex 0 the substring is "general".
        if (action.equals("com.xiaomi.ai.api.intent.general")) {
            action = "general";
        }

        // The class found by name is used both as the owner of write and as its parameter type.
        entity = (JsonNode) mapping.findClass(action.substring(firstUpperIndex)).getDeclaredMethod("write", mapping.findClass(action.substring(firstUpperIndex))).invoke(null, entityType);

        // Keys become "<simple name>.<key>", the form readWrapName strips for a matching prefix.
        return writeWrapName(entity, entityType.getClass().getSimpleName());
    }

    public static <T extends EntityType> JsonNode writeIntentionEntity(IntentionEntity<T, general> entity) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        String action = entity.getClass().getSimpleName();
        // The entity's simple class name selects "IntentionEntity.<name>", whose static write
        // takes the entity typed as that same mapped class.
        return (JsonNode) mapping.findClass("IntentionEntity." + action).getDeclaredMethod("write", mapping.findClass("IntentionEntity." + action)).invoke(null, entity);
    }

    /**
     * Writes every intention from intents() under "intentions" and the relation tree under
     * "relation", the two keys readIntentsWithRelation reads back.
     */
    public static JsonNode writeIntentsWithRelation(IntentsWithRelation intents) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode objectNode = objectMapper.createObjectNode();
        ArrayNode array = objectMapper.createArrayNode();
        for (Intention intention : intents.intents()) {
            array.add(writeIntention(intention));
        }

        objectNode.put("intentions", array);

        objectNode.put("relation", writeRelation(intents));

        return objectNode;
    }

    public static JsonNode writeRelation(IntentsWithRelation relation) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode node = objectMapper.createObjectNode();
        if (relation instanceof SelfRelation) {
            SelfRelation selfRelation = (SelfRelation) relation;
            // A self relation is written as the intention id only; the intention itself appears
            // under "intentions".
            node.put("intent", selfRelation.getIntent().getId());
            if (selfRelation.getExecutor().isPresent()) {
                // executor is written only when present, through writeSlot.
                node.put("executor", writeSlot(selfRelation.getExecutor().get()));
            }
        } else {
            ArrayNode childNodes;
            String key;
            if (relation instanceof OrRelation) {
                childNodes = objectMapper.createArrayNode();
                // Or children are always self relations, so each one is written as an intent node.
                for (SelfRelation selfRelation : ((OrRelation) relation).getSelfRelations()) {
                    childNodes.add(writeRelation(selfRelation));
                }

                key = "or";
            } else if (relation instanceof AndThenRelation) {
                childNodes = objectMapper.createArrayNode();
                for (IntentsWithRelation child : ((AndThenRelation) relation).getRelations()) {
                    childNodes.add(writeRelation(child));
                }

                key = "andthen";
            } else {
                // Relation kinds other than self, or and and-then are rejected.
                throw new IllegalArgumentException("unsupported relation intention, you should update spec version.");
            }

            node.put(key, childNodes);
        }
        return node;
    }

    public static JsonNode writeAction(IntentionAction action) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        // The action's simple class name selects the mapped class whose static write turns the
        // action into JSON.
        return (JsonNode) mapping.findClass(action.getClass().getSimpleName()).getDeclaredMethod("write", mapping.findClass(action.getClass().getSimpleName())).invoke(null, action);
    }

    /**
     * name, action, slots and focus_slots are always written; error_type only when present.
     */
    public static JsonNode writeDialogTask(DialogTask task) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode node = objectMapper.createObjectNode();
        node.put("name", toJsonNode(task.getName()));
        node.put("action", toJsonNode(task.getAction()));

        JsonNode slots;
        // Slots read from JSON stay a JsonNode and are written back unchanged; otherwise they must
        // be an EntityType and go through writeEntityType, gaining the simple-name key prefix.
        if (task.getSlots() instanceof JsonNode) {
            slots = (JsonNode) task.getSlots();
        } else {
            slots = writeEntityType((EntityType) task.getSlots());
        }
        node.put("slots", slots);

        if (task.getError_type().isPresent()) {
            node.put("error_type", toJsonNode(task.getError_type().get()));
        }
        node.put("focus_slots", toJsonNode(task.getFocus_slots()));
        return node;
    }

    /**
     * Writes the scalar fields through toJsonNode, then the slots: either the raw JsonNode kept
     * from readIntention or the action written through the mapping.
     */
    public static <S> JsonNode writeIntention(Intention<S> intention) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        JsonNode slots;
        ObjectNode node = objectMapper.createObjectNode();
        node.put("id", toJsonNode(intention.getId()));
        node.put("name", toJsonNode(intention.getName()));
        node.put("category", toJsonNode(intention.getCategory()));
        node.put("sub_category", toJsonNode(intention.getSubCategory()));
        node.put("info", toJsonNode(intention.getInfo()));
        // task is copied as the stored JsonNode rather than re-serialized.
        if (intention.getTask().isPresent()) {
            node.put("task", intention.getTask().get());
        }
        if (intention.getSlots() instanceof JsonNode) {
            slots = (JsonNode) intention.getSlots();
        } else {
            // Typed slots are written only for names the ActionFormatRegistry knows; others are
            // rejected before any reflection.
            if (!ActionFormatRegistry.findActionName(intention.getName()).isPresent()) {
                throw new IllegalArgumentException(String.format("intent %s is not supported to write.", intention.getName()));
            }

            slots = writeAction((IntentionAction) intention.getSlots());
        }

        // The slots must be a JSON object whose values are objects, since both are cast to
        // ObjectNode.
        ObjectNode value = (ObjectNode) slots;

        // Each slot object gets a "name" field equal to its key, e.g. {"song": {...}} becomes
        // {"song": {..., "name": "song"}}; for raw JsonNode slots this changes the intention's own
        // node in place.
        Iterator<Map.Entry<String, JsonNode>> iterator = value.fields();
        while (iterator.hasNext()) {
            Map.Entry<String, JsonNode> entry = iterator.next();
            // ObjectNode.put returns the node itself, so the same key is replaced with the same
            // object; replacing an existing key does not change the structure being iterated.
            value.put(entry.getKey(), ((ObjectNode) entry.getValue()).put("name", entry.getKey()));
        }
        node.put("slots", value);
        return node;
    }

    /**
     * Mirrors readSlot: the value kind selects the element writer, then resolution, relation,
     * expression, scores and hits are added when present.
     */
    public static <T> ObjectNode writeSlot(Slot<T> slot) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        JsonNode values;
        ObjectNode node = objectMapper.createObjectNode();
        // The kind is decided from slot.value() alone and then applied to every element of
        // getValues().
        if (slot.value() instanceof GeneralType) {
            values = node.putArray("values");
            for (GeneralType generalType : (List<GeneralType>) slot.getValues()) {
                ((ArrayNode) values).add(writeMiai(generalType));
            }
        } else if (slot.value() instanceof Enumeration) {
            // Enumeration values look up "Enum.<simple name>"; without a mapping the list is
            // serialized as is.
            Class enumClass = mapping.findClass("Enum." + slot.value().getClass().getSimpleName());
            if (enumClass != null) {
                values = node.putArray("values");
                for (T t : slot.getValues()) {
                    ((ArrayNode) values).add((JsonNode) enumClass.getDeclaredMethod("read", JsonNode.class).invoke(null, t));
                }
            } else {
                values = toJsonNode(slot.getValues());
            }
        } else if (slot.value() instanceof IntentExecutor) {
            values = node.putArray("values");
            for (IntentExecutor executor : (List<IntentExecutor>) slot.getValues()) {
                ((ArrayNode) values).add(IntentExecutor.write(executor));
            }
        } else {
            values = toJsonNode(slot.getValues());
        }
        // For the array branches this re-puts the node putArray already attached; for the others
        // it attaches the serialized list.
        node.put("values", values);

        if (slot.getResolution().isPresent()) {
            JsonNode resolutions = toJsonNode(slot.getResolution());
            node.put("resolution", resolutions);
        }

        if (slot.getRelation().isPresent()) {
            // The relation is written by its name, the form readSlot passes to ValueRelation.find.
            node.put("relation", toJsonNode(slot.getRelation().get().getName()));
        }

        if (slot.getExpression().isPresent()) {
            JsonNode expression = toJsonNode(slot.getExpression());
            node.put("expression", expression);
        }

        if (slot.getScores().isPresent()) {
            JsonNode scores = toJsonNode(slot.getScores());
            node.put("scores", scores);
        }

        if (slot.getHits().isPresent()) {
            JsonNode hits = toJsonNode(slot.getHits());
            node.put("hits", hits);
        }

        return node;
    }

    /******************************************************************************************************************/
    /** other methods **/
    /******************************************************************************************************************/
    private static <T> Slot<T> relationApply(ValueRelation relation, List<Slot<T>> values) {
        // With no slots the expression stays empty and the merged slot has no values.
        String expression = "";
        // A single negated slot with expression "a|b" and a relation becomes "!(a|b)"; one without
        // a relation whose value prints as x becomes "!x".
        if (relation == ValueRelation.not && values.size() == 1) {
            Slot<T> slot = values.get(0);
            String expr;
            if (slot.getExpression().isPresent()) {
                expr = slot.getExpression().get();
            } else {
                expr = slot.value().toString();
            }

            if (slot.getRelation().isPresent()) {
                expr = "!(" + expr + ")";
            } else {
                expr = "!" + expr;
            }

            expression = expr;
        } else {
            for (int i = 0; i < values.size(); i++) {
                // Several slots under not are joined by "&" with no "!" and no parentheses, e.g. x
                // and y give "x&y".
                if (relation == ValueRelation.not) {
                    Slot<T> slot = values.get(i);
                    String expr;
                    if (slot.getExpression().isPresent()) {
                        expr = slot.getExpression().get();
                    } else {
                        expr = slot.value().toString();
                    }

                    if (i != 0) {
                        expression += "&";
                    }

                    expression += expr;
                } else {
                    Slot<T> slot = values.get(i);
                    String expr;
                    if (slot.getExpression().isPresent()) {
                        expr = slot.getExpression().get();
                    } else {
                        expr = slot.value().toString();
                    }

                    // Operands already combined, other than by not, are parenthesized, e.g. and
                    // over "a" and "b|c" (relation or) gives "a" + and.getName() + "(b|c)".
                    if (slot.getRelation().isPresent() && slot.getRelation().get() != ValueRelation.not) {
                        expr = "(" + expr + ")";
                    }

                    if (i != 0) {
                        expression += relation.getName();
                    }

                    expression += expr;
                }
            }
        }

        List<T> instances = new ArrayList<>();
        List<Resolution> resolutions = new ArrayList<>();
        for (Slot<T> slot : values) {
            instances.addAll(slot.getValues());
            if (slot.getResolution().isPresent()) {
                resolutions.addAll(slot.getResolution().get());
            }
        }
        Slot<T> slot = new Slot<>(instances);
        // Resolution stays unset when no input slot had any.
        if (!resolutions.isEmpty()) {
            slot.setResolution(Optional.of(resolutions));
        }
        // The merged slot always records the applied relation, which makes it parenthesized when
        // it is later nested in and or or.
        slot.setRelation(Optional.of(relation));
        slot.setExpression(Optional.of(expression));

        return slot;
    }

    /**
     * Linear search returning the first intention whose id equals the given one, or null when none
     * does; each intention must have a non-null id.
     */
    private static <S> Intention<S> find(List<Intention> intentions, String id) {
        for (Intention<S> intention : intentions) {
            if (intention.getId().equals(id)) {
                return intention;
            }
        }
        return null;
    }

    /**
     * Every accessor kind is first set to NONE and then fields to ANY, so fields of any visibility
     * are read and written while getters, setters and creators are ignored.
     */
    private static ObjectMapper buildObjectMapper(boolean allowNull) {
        DefaultSerializerProvider.Impl provider = new DefaultSerializerProvider.Impl();
        // Without allowNull, nulls are written by NullValueSerializer through a custom serializer
        // provider.
        if (!allowNull) {
            provider.setNullValueSerializer(new NullValueSerializer());
        }

        // Properties are included by default even when null, unknown JSON properties are ignored,
        // and unknown enum names map to a default enum value when the enum declares one.
        ObjectMapper objectMapper = new ObjectMapper()
                .setSerializerProvider(provider)
                .setVisibility(PropertyAccessor.ALL, JsonAutoDetect.Visibility.NONE)
                .setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY)
                .setSerializationInclusion(JsonInclude.Include.ALWAYS)
                .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
                .enable(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE);

        // ExtModule is registered on both mappers before the inclusion overrides below.
        objectMapper.registerModule(new ExtModule());

        // Optional, List, Set and Map properties use NON_ABSENT for value and content, so null
        // ones are left out while other properties are still written when null.
        objectMapper.configOverride(Optional.class).setInclude(JsonInclude.Value.construct(JsonInclude.Include.NON_ABSENT, JsonInclude.Include.NON_ABSENT));
        JsonInclude.Value include = JsonInclude.Value.construct(JsonInclude.Include.NON_ABSENT, JsonInclude.Include.NON_ABSENT);
        objectMapper.configOverride(List.class).setInclude(include);
        objectMapper.configOverride(Set.class).setInclude(include);
        objectMapper.configOverride(Map.class).setInclude(include);

        return objectMapper;
    }

    private static String toJsonStringImpl(ObjectMapper objectMapper, Object object, boolean indent) throws JsonProcessingException {
        if (indent) {
            return objectMapper.writer(SerializationFeature.INDENT_OUTPUT).writeValueAsString(object);
        } else {
            return objectMapper.writeValueAsString(object);
        }
    }

    /**
     * Recursively replaces each and-then relation by its children, depth first, so the result
     * holds no AndThenRelation.
     */
    private static List<IntentsWithRelation> flatten(IntentsWithRelation... relations) {
        List<IntentsWithRelation> next = new ArrayList<>();
        for (IntentsWithRelation relation : relations) {
            if (relation instanceof AndThenRelation) {
                next.addAll(flatten(((AndThenRelation) relation).getRelations()));
            } else {
                next.add(relation);
            }
        }
        return next;
    }

    /**
     * Returns each constant's toString text for an enum class and an empty Optional for anything
     * else; the class is looked up again by name with Class.forName.
     */
    private static Optional<List<String>> getEnumValues(Class clazz) throws ClassNotFoundException {
        if (Enum.class.isAssignableFrom(clazz)) {
            List<String> values = new ArrayList<>();
            for (Object object : Class.forName(clazz.getName()).getEnumConstants()) {
                values.add(object.toString());
            }
            return Optional.of(values);
        }

        return Optional.empty();
    }

    /**
     * Describes each declared field typed Slot<X> as required or Optional<Slot<X>> as not
     * required, reporting X's raw class; every other field is skipped.
     */
    private static List<SlotInfo> getSlotsInfo(Class clazz) throws ClassNotFoundException {
        List<SlotInfo> slots = new ArrayList<>();
        for (Field field : clazz.getDeclaredFields()) {
            SlotInfo slotInfo = new SlotInfo();
            slotInfo.setName(field.getName());

            Class slotClass;
            Type type;
            if (Slot.class.isAssignableFrom(field.getType())) {
                slotInfo.setRequired(true);
                // The generic type is read through the JDK-internal ParameterizedTypeImpl; for
                // Slot<List<String>> the argument is parameterized, so its raw type List is used.
                type = ((ParameterizedTypeImpl) field.getGenericType()).getActualTypeArguments()[0];
                if (type instanceof ParameterizedTypeImpl) {
                    slotClass = ((ParameterizedTypeImpl) type).getRawType();
                } else {
                    slotClass = (Class) type; // Slot<String>
                }
            } else if (Optional.class.isAssignableFrom(field.getType())) {
                // Only an Optional whose type argument is itself parameterized is considered. An
                // Optional<String> field is skipped before its raw type is checked.
                Type optionalArg = ((ParameterizedTypeImpl) field.getGenericType()).getActualTypeArguments()[0];
                if (!(optionalArg instanceof ParameterizedTypeImpl)) {
                    continue; // Optional<Something>
                }
                ParameterizedTypeImpl optionalType = (ParameterizedTypeImpl) optionalArg;
                if (Slot.class.isAssignableFrom(optionalType.getRawType())) {
                    slotInfo.setRequired(false);

                    type = optionalType.getActualTypeArguments()[0];
                    if (type instanceof ParameterizedTypeImpl) {
                        slotClass = ((ParameterizedTypeImpl) type).getRawType();
                    } else {
                        slotClass = (Class) type; // Optional<Slot<String>>
                    }
                } else {
                    continue; // Optional<Something>
                }
            } else {
                continue; // other field
            }

            // The type name and any enum values are filled in by setTypeInfo.
            setTypeInfo(slotInfo, slotClass);
            slots.add(slotInfo);
        }
        return slots;
    }

    /**
     * Joins with "." and no leading or trailing dot, e.g. combine("a", "b", "c") gives "a.b.c"; no
     * values give an empty string.
     */
    private static String combine(String... values) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i != 0) {
                builder.append(".");
            }

            builder.append(values[i]);
        }
        return builder.toString();
    }

    /**
     * Lists every action name in ActionFormatRegistry's cache, each with its slot info from slots,
     * which throws if the name does not resolve.
     */
    public static List<IntentInfo> intents() throws ClassNotFoundException {
        List<IntentInfo> intentNames = new ArrayList<>();
        for (action.ActionName intentName : ActionFormatRegistry.intentFormatCache.values()) {
            IntentInfo intentInfo = new IntentInfo();
            intentInfo.setName(intentName.intentName()).setCategory(intentName.getCategory()).setSubCategory(intentName.getSubCategory()).setSlotsInfo(slots(intentName.toString()));
            intentNames.add(intentInfo);
        }

        return intentNames;
    }

    /**
     * get intention's slot info
     */
    public static List<SlotInfo> slots(String intention) throws ClassNotFoundException {
        // The given text is normalized through ActionName.newInstance(...).intentName() before
        // lookup, and unknown names are rejected.
        Optional<action.ActionName> actionName = ActionFormatRegistry.findActionName(action.ActionName.newInstance(intention).intentName());

        if (!actionName.isPresent()) {
            throw new IllegalArgumentException("intention name is illegal.");
        }

        action.ActionName action = actionName.get();
        List<SlotInfo> slots = new ArrayList<>();

        // Each entity pair holds a slot name and an entity name with an optional prop.
        for (Pair<String, action.EntityName> entity : action.getEntities()) {
            String slotName = entity.getKey();
            action.EntityName entityName = entity.getValue();

            if (entityName.getProp().isPresent()) {
                // With a prop, fields of the "<name>.<prop>" class are reported as
                // "<slot>.<prop>.<field>", e.g. slot s, prop p and field f give "s.p.f".
                Class clazz = mapping.findClass(combine(entityName.getName(), entityName.getProp().get()));
                for (SlotInfo slotInfo : getSlotsInfo(clazz)) {
                    slotInfo.setName(combine(slotName, entityName.getProp().get(), slotInfo.getName()));
                    slots.add(slotInfo);
                }
            }

            // Fields of the "IntentionEntity.<name>" class are always reported as
            // "<slot>.<field>", after any prop fields.
            Class entityClass = mapping.findClass(combine("IntentionEntity", entityName.getName()));
            for (SlotInfo slotInfo : getSlotsInfo(entityClass)) {
                slotInfo.setName(combine(slotName, slotInfo.getName()));
                slots.add(slotInfo);
            }

            entityClass.getDeclaredFields();
        }

        return slots;
    }

    /**
     * Enum classes report type "enum" with their constants; GeneralType classes report
     * "Miai.<simple name>" with the constants of their first declared enum-typed field, if any;
     * any other class reports its simple name, e.g. String gives "String".
     */
    private static void setTypeInfo(SlotInfo slot, Class clazz) throws ClassNotFoundException {
        if (Enum.class.isAssignableFrom(clazz)) {
            // enum
            slot.setType("enum");
            slot.setValues(getEnumValues(clazz));
        } else if (GeneralType.class.isAssignableFrom(clazz)) {
            //Miai, get slot value's enum values
            slot.setType("Miai." + clazz.getSimpleName());
            // Only declared fields are scanned, in the order reflection returns them, which the
            // JDK does not specify; the first enum field found wins.
            for (Field field : clazz.getDeclaredFields()) {
                if (Enum.class.isAssignableFrom(field.getType())) {
                    clazz = field.getType();
                    slot.setValues(getEnumValues(clazz));
                    break;
                }
            }
        } else {
            slot.setType(clazz.getSimpleName());
        }
    }

    /**
     * The action's getAction() names the mapped class, which must declare a static read(JsonNode,
     * ActionName) whose result is cast to IntentionAction.
     */
    public static IntentionAction readAction(JsonNode node, action.ActionName actionName) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        Class<?> classType = mapping.findClass(actionName.getAction());
        Method action = classType.getDeclaredMethod("read", JsonNode.class, action.ActionName.class);
        return (IntentionAction) action.invoke(null, node, actionName);
    }
}
