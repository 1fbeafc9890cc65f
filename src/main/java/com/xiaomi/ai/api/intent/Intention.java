/*
 * Represents one recognized intention: an id, a name, a category and sub-category, info, generic
 * slots, and an optional dialog task kept as raw JSON. Factories derive the name and categories
 * from an action's ActionName, and constructors that take no id generate a random hex id. Most
 * slot accessors serialize the whole intention with IntentUtils.writeIntention and read the
 * "slots" object back, so they work whether slots is typed or raw JSON. slotAs and actionName
 * instead look the name up in ActionFormatRegistry to parse raw slots.
 */
package com.xiaomi.ai.api.intent;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import annotation.DeserializeWith;

/**
 * Deserialization goes through IntentionDeSerializer via the project annotation and serialization
 * through IntentionSerializer, not through Jackson's default bean mapping.
 */
@DeserializeWith(using = IntentionDeSerializer.class)
@JsonSerialize(using = IntentionSerializer.class)

public class Intention<S> {
    private String id;
    private String name;
    private IntentionInfo info;
    private S slots;
    private String category;
    private String sub_category;
    /**
     * Holds the dialog task already written as JSON; dialogTask parses it back each time it is
     * called.
     */
    private Optional<JsonNode> task = Optional.empty();

    public Intention() {
    }

    /**
     * Only this constructor takes an explicit id; the others call genRequestId, and the no-arg
     * constructor leaves id null.
     */
    public Intention(String name, IntentionInfo info, S slots, String category, String sub_category, String id) {
        this.name = name;
        this.info = info;
        this.slots = slots;
        this.category = category;
        this.sub_category = sub_category;
        this.id = id;
    }

    public Intention(String name, IntentionInfo info, S slots, String category, String sub_category) {
        this.name = name;
        this.info = info;
        this.slots = slots;
        this.category = category;
        this.sub_category = sub_category;
        this.id = genRequestId();
    }

    public Intention(String name, IntentionInfo info, S slots, String category, String sub_category, Optional<JsonNode> task) {
        this.name = name;
        this.info = info;
        this.slots = slots;
        this.category = category;
        this.sub_category = sub_category;
        this.task = task;
        this.id = genRequestId();
    }

    /**
     * This factory takes the category names from the caller, while the other two read them from
     * the action's ActionName.
     */
    public static <A extends IntentionAction, S> Intention<S> newInstance(IntentionInfo info, A slots, String category, String sub_category) {
        return new Intention(slots.actionName().intentName(), info, slots, category, sub_category);
    }

    public static <A extends IntentionAction, S> Intention<S> newInstance(IntentionInfo info, A slots, DialogTask task) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The task is stored as the JsonNode that writeDialogTask returns; a null result is kept
        // as empty.
        JsonNode node = IntentUtils.writeDialogTask(task);
        return new Intention(slots.actionName().intentName(), info, slots, slots.actionName().getCategory(), slots.actionName().getSubCategory(), Optional.ofNullable(node));
    }

    public static <A extends IntentionAction, S> Intention<S> newInstance(IntentionInfo info, A slots) {
        return new Intention(slots.actionName().intentName(), info, slots, slots.actionName().getCategory(), slots.actionName().getSubCategory());
    }

    /**
     * Concatenates the two UUID halves in hex without zero padding. A negative half gives 16
     * characters, but a half with leading zero bits gives fewer; for example, 0x0f00000000000000L
     * gives 15. Ids are therefore at most 32 characters and can be shorter.
     */
    private static String genRequestId() {
        UUID uuid = UUID.randomUUID();
        return Long.toHexString(uuid.getMostSignificantBits()) + Long.toHexString(uuid.getLeastSignificantBits());
    }

    /**
     * Returns empty when the name is not registered. Otherwise slots is cast to JsonNode and
     * parsed with the registered format, so slots must still be raw JSON here; typed slots throw
     * ClassCastException.
     */
    public Optional<action.ActionName> actionName() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Optional<action.ActionName> formatActionName = ActionFormatRegistry.findActionName(name);

        return !formatActionName.isPresent() ? Optional.<action.ActionName>empty() : Optional.<action.ActionName>of(IntentUtils.readAction((JsonNode) this.slots, formatActionName.get()).actionName());
    }

    public Optional<DialogTask> dialogTask() throws JsonProcessingException {
        // Returns empty when no task is stored; otherwise the stored JSON is parsed, and a null
        // parse result also gives empty.
        return !task.isPresent() ? Optional.<DialogTask>empty() : Optional.<DialogTask>ofNullable(IntentUtils.readDialogTask(task.get()));
    }

    public String getCategory() {
        return category;
    }

    public String getId() {
        return id;
    }

    public IntentionInfo getInfo() {
        return info;
    }

    public String getName() {
        return name;
    }

    public S getSlots() {
        return slots;
    }

    public String getSubCategory() {
        return sub_category;
    }

    public Optional<JsonNode> getTask() {
        return task;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Serializes the task at once; getTask then returns that JSON, not the DialogTask object.
     */
    public void setDialogTask(DialogTask task) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        this.task = Optional.ofNullable(IntentUtils.writeDialogTask(task));
    }

    public void setInfo(IntentionInfo info) {
        this.info = info;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSlots(S slots) {
        this.slots = slots;
    }

    public void setSubCategory(String sub_category) {
        this.sub_category = sub_category;
    }

    public void setTask(Optional<JsonNode> task) {
        this.task = task;
    }

    public String signature() {
        // Joins the three names with dots; for example, category "a", sub_category "b" and name
        // "c" give "a.b.c", and a null part appears as "null".
        return this.category + "." + this.sub_category + "." + this.name;
    }

    public <V> Optional<Slot<V>> slot(String s, Class<?> clazz) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException, JsonProcessingException {
        // Serializes the whole intention to find slot s; for a missing slot name, get(s) returns
        // null and that null is passed on to readSlot.
        return Optional.ofNullable(IntentUtils.readSlot(IntentUtils.writeIntention(this).get("slots").get(s), clazz));
    }

    /**
     * Returns the slots as the registered action type, reading them from JSON when they are still raw.
     */
    public <A> A slotAs() throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        Optional<action.ActionName> formatActionName = ActionFormatRegistry.findActionName(this.getName());
        // Raw slots are parsed only when the name is registered; otherwise the slots come back
        // unchanged, cast unchecked to A.
        if (slots instanceof JsonNode && formatActionName.isPresent()) {
            return (A) IntentUtils.readAction((JsonNode) slots, formatActionName.get());
        } else {
            return (A) slots;
        }
    }

    /**
     * Maps each field name in the serialized "slots" object to that slot read with JsonNode
     * values; the HashMap does not keep the JSON field order.
     */
    public Map<String, Slot<JsonNode>> slotMap() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException, JsonProcessingException {
        JsonNode node = IntentUtils.writeIntention(this).get("slots");
        Map<String, Slot<JsonNode>> slotMap = new HashMap<>();
        Iterator<Map.Entry<String, JsonNode>> iter = node.fields();
        while (iter.hasNext()) {
            Map.Entry<String, JsonNode> entry = iter.next();
            Slot<JsonNode> slot = (Slot<JsonNode>) IntentUtils.readSlot(entry.getValue(), JsonNode.class);
            slotMap.put(entry.getKey(), slot);

        }
        return slotMap;
    }

    public <V> List<V> slotValue(String s) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException, JsonProcessingException {
        Class<?> clazz = List.class;
        // Reads the "values" member of slot s as a List through fromJsonNode; for a missing slot
        // name, get(s) is null and the chained get("values") throws NullPointerException.
        return (List<V>) IntentUtils.fromJsonNode(IntentUtils.writeIntention(this).get("slots").get(s).get("values"), clazz);
    }

    public String toJsonString() throws JsonProcessingException {
        return IntentUtils.toJsonString(this);
    }

    @Override
    public String toString() {
        // toString cannot declare checked exceptions, so each serialization failure is rethrown
        // wrapped in a RuntimeException.
        try {
            return IntentUtils.toJsonString(IntentUtils.writeIntention(this));
        } catch (JsonProcessingException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
