/*
 * Converts a course entity between Jackson JSON and Java. The entity holds eleven optional slots
 * and a required entity type. read first gets the type through IntentUtils.readEntityType under
 * the name Course, then fills each slot whose key the node has. write starts from the node that
 * IntentUtils.writeEntityType builds for that type and adds each present slot under the same key.
 * The seven nested EntityType classes hold no data, and DayTimeTag supplies the named values for
 * the day_time slot.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

/**
 * IntentionEntity中Course类, 用于将Course在java类和JsonNode之间转换
 */
public class Course<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Every slot starts empty and stays empty unless read finds its key or a setter is called;
     * write skips empty slots.
     */
    private Optional<Slot<String>> name = Optional.empty();
    private Optional<Slot<String>> teacher = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<Integer>> class_num = Optional.empty();
    private Optional<Slot<Integer>> week = Optional.empty();
    private Optional<Slot<Integer>> weekday = Optional.empty();
    private Optional<Slot<DayTimeTag>> day_time = Optional.empty();
    private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();
    private Optional<Slot<String>> previous_class = Optional.empty();
    private Optional<Slot<String>> next_class = Optional.empty();
    private Optional<Slot<String>> course_type = Optional.empty();

    /**
     * The no-arg constructor leaves this null until setEntityType runs, and write passes it to
     * writeEntityType as it is.
     */
    @Required
    private T entity_type;

    public Course() {
    }

    public Course(T entity_type) {
        this.entity_type = entity_type;
    }

    @Override
    public T entityType() {
        // Returns the stored type, unlike the slotless entities, which build a new general on each
        // call.
        return entity_type;
    }

    public static class time implements EntityType {
        /**
         * Nothing in the node is read, so any input gives a fresh time with no state.
         */
        public static time read(JsonNode node) throws JsonProcessingException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
            return new time();
        }

        public static ObjectNode write(time entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            // Always a new empty object, since time has no fields to write.
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class teacher implements EntityType {
        /**
         * This nested class shares its name with the teacher field. In write, entity.teacher still
         * means the field, because it is reached through the variable entity.
         */
        public static teacher read(JsonNode node) throws JsonProcessingException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
            return new teacher();
        }

        public static ObjectNode write(teacher entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class location implements EntityType {
        /**
         * Like the other nested types, this ignores the node and returns a new instance that
         * carries nothing.
         */
        public static location read(JsonNode node) throws JsonProcessingException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
            return new location();
        }

        public static ObjectNode write(location entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class input implements EntityType {
        public static input read(JsonNode node) throws JsonProcessingException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
            return new input();
        }

        public static ObjectNode write(input entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class count implements EntityType {
        public static count read(JsonNode node) throws JsonProcessingException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
            return new count();
        }

        public static ObjectNode write(count entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class content implements EntityType {
        public static content read(JsonNode node) throws JsonProcessingException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
            return new content();
        }

        public static ObjectNode write(content entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class camera implements EntityType {
        public static camera read(JsonNode node) throws JsonProcessingException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
            return new camera();
        }

        public static ObjectNode write(camera entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            // Returns a new empty object on each call; nothing from the entity passed in is used.
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public Optional<Slot<String>> getName() {
        return name;
    }

    public Course setName(Slot<String> val) {
        // Setters return this so calls can be chained, and each call replaces any earlier value of
        // that slot.
        name = Optional.ofNullable(val);
        return this;
    }

    public Optional<Slot<String>> getTeacher() {
        return teacher;
    }

    public Course setTeacher(Slot<String> val) {
        teacher = Optional.ofNullable(val);
        return this;
    }

    public Optional<Slot<String>> getRoom() {
        return room;
    }

    public Course setRoom(Slot<String> val) {
        room = Optional.ofNullable(val);
        return this;
    }

    /**
     * Getter and setter names are camel case, while the fields and JSON keys keep underscores; for
     * example, getClassNum returns class_num, read from the key class_num.
     */
    public Optional<Slot<Integer>> getClassNum() {
        return class_num;
    }

    public Course setClassNum(Slot<Integer> val) {
        class_num = Optional.ofNullable(val);
        return this;
    }

    public Optional<Slot<Integer>> getWeek() {
        return week;
    }

    public Course setWeek(Slot<Integer> val) {
        week = Optional.ofNullable(val);
        return this;
    }

    public Optional<Slot<Integer>> getWeekday() {
        return weekday;
    }

    public Course setWeekday(Slot<Integer> val) {
        weekday = Optional.ofNullable(val);
        return this;
    }

    public Optional<Slot<DayTimeTag>> getDayTime() {
        return day_time;
    }

    /**
     * The slot is typed to DayTimeTag, so read passes Course.DayTimeTag.class to readSlot for the
     * day_time key.
     */
    public Course setDayTime(Slot<DayTimeTag> val) {
        day_time = Optional.ofNullable(val);
        return this;
    }

    public Optional<Slot<Miai.Datetime>> getDatetime() {
        return datetime;
    }

    public Course setDatetime(Slot<Miai.Datetime> val) {
        datetime = Optional.ofNullable(val);
        return this;
    }

    public Optional<Slot<String>> getPreviousClass() {
        return previous_class;
    }

    public Course setPreviousClass(Slot<String> val) {
        previous_class = Optional.ofNullable(val);
        return this;
    }

    public Optional<Slot<String>> getNextClass() {
        return next_class;
    }

    public Course setNextClass(Slot<String> val) {
        next_class = Optional.ofNullable(val);
        return this;
    }

    public Optional<Slot<String>> getCourseType() {
        return course_type;
    }

    public Course setCourseType(Slot<String> val) {
        course_type = Optional.ofNullable(val);
        return this;
    }

    //////////////////////////////////
    // general
    //////////////////////////////////
    @Required
    public T getEntityType() {
        // Returns the same field as entityType(), so the two getters always agree.
        return entity_type;
    }

    @Required
    public Course setEntityType(T val) {
        // The new type is stored without a check, and null is kept as it is.
        entity_type = val;
        return this;
    }

    public static Course read(JsonNode node, Optional<String> intentionName) throws JsonProcessingException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        // The entity type is resolved before any slot so the constructor can store it. The name
        // Course and intentionName are passed through to readEntityType unchanged.
        Course entity = new Course(IntentUtils.readEntityType(node, "Course", intentionName));
        // Each key is checked with has, so a missing key leaves its slot empty. Jackson's has also
        // returns true for a key holding an explicit JSON null, and that null node then reaches
        // readSlot.
        if (node.has("name")) {
            entity.setName(IntentUtils.readSlot(node.get("name"), String.class));
        }
        if (node.has("teacher")) {
            entity.setTeacher(IntentUtils.readSlot(node.get("teacher"), String.class));
        }
        if (node.has("room")) {
            entity.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
        }
        if (node.has("class_num")) {
            entity.setClassNum(IntentUtils.readSlot(node.get("class_num"), Integer.class));
        }
        if (node.has("week")) {
            entity.setWeek(IntentUtils.readSlot(node.get("week"), Integer.class));
        }
        if (node.has("weekday")) {
            entity.setWeekday(IntentUtils.readSlot(node.get("weekday"), Integer.class));
        }
        if (node.has("day_time")) {
            entity.setDayTime(IntentUtils.readSlot(node.get("day_time"), Course.DayTimeTag.class));
        }
        if (node.has("datetime")) {
            entity.setDatetime(IntentUtils.readSlot(node.get("datetime"), Miai.Datetime.class));
        }
        if (node.has("previous_class")) {
            entity.setPreviousClass(IntentUtils.readSlot(node.get("previous_class"), String.class));
        }
        if (node.has("next_class")) {
            entity.setNextClass(IntentUtils.readSlot(node.get("next_class"), String.class));
        }
        if (node.has("course_type")) {
            entity.setCourseType(IntentUtils.readSlot(node.get("course_type"), String.class));
        }

        // Slots the node lacks stay empty, and keys other than these eleven are ignored.
        return entity;
    }

    //////////////////////////////////
    // write
    //////////////////////////////////
    public static JsonNode write(Course entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {

        // The cast requires writeEntityType to return an ObjectNode; any other node type throws
        // ClassCastException here, before any slot is written.
        ObjectNode node = (ObjectNode)IntentUtils.writeEntityType(entity.entity_type);
        // Only present slots are written, under the same keys read checks, so a slot set on the
        // entity is found again when the output is read back. ObjectNode keeps insertion order, so
        // fields come out in the order of these checks.
        if (entity.name.isPresent()) {
            // The raw Slot cast passes the typed content to writeSlot. If the type node already
            // has a key with this name, put overwrites it.
            node.put("name", IntentUtils.writeSlot((Slot) entity.name.get()));
        }
        if (entity.teacher.isPresent()) {
            node.put("teacher", IntentUtils.writeSlot((Slot) entity.teacher.get()));
        }
        if (entity.room.isPresent()) {
            node.put("room", IntentUtils.writeSlot((Slot) entity.room.get()));
        }
        if (entity.class_num.isPresent()) {
            node.put("class_num", IntentUtils.writeSlot((Slot) entity.class_num.get()));
        }
        if (entity.week.isPresent()) {
            node.put("week", IntentUtils.writeSlot((Slot) entity.week.get()));
        }
        if (entity.weekday.isPresent()) {
            node.put("weekday", IntentUtils.writeSlot((Slot) entity.weekday.get()));
        }
        if (entity.day_time.isPresent()) {
            node.put("day_time", IntentUtils.writeSlot((Slot) entity.day_time.get()));
        }
        if (entity.datetime.isPresent()) {
            node.put("datetime", IntentUtils.writeSlot((Slot) entity.datetime.get()));
        }
        if (entity.previous_class.isPresent()) {
            node.put("previous_class", IntentUtils.writeSlot((Slot) entity.previous_class.get()));
        }
        if (entity.next_class.isPresent()) {
            node.put("next_class", IntentUtils.writeSlot((Slot) entity.next_class.get()));
        }
        if (entity.course_type.isPresent()) {
            node.put("course_type", IntentUtils.writeSlot((Slot) entity.course_type.get()));
        }

        return node;
    }


    //////////////////////////////////
    // DayTimeTag: Mapping ID to NAME
    //////////////////////////////////
    public enum DayTimeTag {
        /**
         * When Jackson's READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE feature is enabled, an
         * unknown name falls back to this constant, the same result find gives.
         */
        @JsonEnumDefaultValue
        Morning(1, "Morning"),

        Noon(2, "Noon"),

        AfterNoon(3, "AfterNoon"),

        Night(4, "Night")

        ;

        /**
         * id is exposed only through getId; find and write go by name alone.
         */
        private int id;
        private String name;

        DayTimeTag(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        // Unknown names fall back to the first constant
        public static DayTimeTag find(String str) {
            // A linear, case-sensitive scan over the four constants. A null str never matches,
            // because equals is called on each constant's name. Example: find("Noon") returns
            // Noon, while find("noon") matches nothing and returns Morning.
            for (DayTimeTag v : DayTimeTag.values()) {
                if (v.name.equals(str)) {
                    return v;
                }
            }

            // With four constants declared, the length check is always true, so this returns
            // Morning rather than null.
            return DayTimeTag.values().length > 0 ? DayTimeTag.values()[0] : null;
        }

        public static DayTimeTag read(String name) {
            // Delegates to find, so read never fails on an unknown or null name.
            return find(name);
        }

        public static String write(DayTimeTag val) {
            // val must not be null, since getName is called on it. For every constant the stored
            // name equals the constant's own name, so Noon is written as "Noon".
            return val.getName();
        }
    }
}
