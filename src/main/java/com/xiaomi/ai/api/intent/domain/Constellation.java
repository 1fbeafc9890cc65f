/*
 * Models the constellation intent as a generic entity whose type parameter selects one of five
 * nested variants, fortune, attribute, matching, byDesc and luckyThing, each converting itself to
 * and from a Jackson ObjectNode with static read and write. The outer read asks
 * IntentUtils.readEntityType to build the variant from the node under the "Constellation" domain
 * key, then adds the optional top-level name slot; write serializes the variant and adds name into
 * that same object. Four enums supply slot values, each mapping exact wire strings to constants
 * and falling back to its first constant for unknown text.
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
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class Constellation<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Carries a required fortune type and time unit plus an optional date; the two-argument
     * constructor sets only the required pair and leaves date empty.
     */
    public static class fortune implements EntityType {
        // required entity feature 'type'
        // fortune.type = FortuneType
        @Required
        private Slot<FortuneType> type;

        // non-required entity feature 'date'
        private Optional<Slot<com.xiaomi.ai.api.intent.slots.Miai.Date>> date = Optional.empty();

        // required entity feature 'time_unit'
        // fortune.time_unit = TimeUnit
        @Required
        private Slot<TimeUnit> time_unit;

        // alternate constructor
        public fortune() {}

        public fortune(
                Slot<FortuneType> type,
                Slot<TimeUnit> time_unit
        ) {
            this.type = type;
            this.time_unit = time_unit;
        }

        // read(JsonNode)
        public static fortune read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            fortune i = new fortune();
            // The required features are read without a has check: Jackson's get returns null for a
            // missing key, and that null goes straight to readSlot, unlike date below, which is
            // skipped when absent.
            i.setType(IntentUtils.readSlot(node.get("type"), FortuneType.class));
            i.setTimeUnit(IntentUtils.readSlot(node.get("time_unit"), TimeUnit.class));
            if (node.has("date")) {
                i.setDate(IntentUtils.readSlot(node.get("date"), com.xiaomi.ai.api.intent.slots.Miai.Date.class));
            }
            return i;
        }

        // write(fortune)
        public static ObjectNode write(fortune data)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Required features are always written, set or not, while date is written only when
            // present, matching the has check in read.
            node.put("type", IntentUtils.writeSlot(data.type));
            node.put("time_unit", IntentUtils.writeSlot(data.time_unit));
            if (data.date.isPresent()) {
                node.put("date", IntentUtils.writeSlot(data.date.get()));
            }
            return node;
        }


        // setter and getter for entity feature type, type is Slot<FortuneType>
        @Required
        public Slot<FortuneType> getType() {
            return type;
        }

        @Required
        public fortune setType(Slot<FortuneType> type) {
            this.type = type;
            return this;
        }

        // setter and getter for entity feature date, type is Slot<com.xiaomi.ai.api.intent.slots.Miai.Date>
        public Optional<Slot<com.xiaomi.ai.api.intent.slots.Miai.Date>> getDate() {
            return date;
        }

        public fortune setDate(Slot<com.xiaomi.ai.api.intent.slots.Miai.Date> date) {
            this.date = Optional.ofNullable(date);
            return this;
        }

        // setter and getter for entity feature time_unit, type is Slot<TimeUnit>
        @Required
        public Slot<TimeUnit> getTimeUnit() {
            return time_unit;
        }

        @Required
        public fortune setTimeUnit(Slot<TimeUnit> time_unit) {
            this.time_unit = time_unit;
            return this;
        }
    }

    /**
     * Holds a single required feature, the attribute type, read and written unconditionally with
     * no presence check.
     */
    public static class attribute implements EntityType {
        // required entity feature 'type'
        // attribute.type = AttributeType
        @Required
        private Slot<AttributeType> type;

        // alternate constructor
        public attribute() {}

        public attribute(
                Slot<AttributeType> type
        ) {
            this.type = type;
        }

        // read(JsonNode)
        public static attribute read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            attribute i = new attribute();
            // Slot values are typed by AttributeType, whose lookup turns unknown text into
            // Character.
            i.setType(IntentUtils.readSlot(node.get("type"), AttributeType.class));
            return i;
        }

        // write(attribute)
        public static ObjectNode write(attribute data)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("type", IntentUtils.writeSlot(data.type));
            return node;
        }


        // setter and getter for entity feature type, type is Slot<AttributeType>
        @Required
        public Slot<AttributeType> getType() {
            return type;
        }

        @Required
        public attribute setType(Slot<AttributeType> type) {
            this.type = type;
            return this;
        }
    }

    /**
     * Featureless variant: read ignores the node and always returns a new instance, and write
     * always returns an empty object.
     */
    public static class matching implements EntityType {

        // read(JsonNode)
        public static matching read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            matching i = new matching();
            return i;
        }

        // write(matching)
        public static ObjectNode write(matching data)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Names the constellation by free text; its one required feature is a String slot, so readSlot
     * is given String.class rather than an enum class.
     */
    public static class byDesc implements EntityType {
        // required entity feature 'name'
        @Required
        private Slot<String> name;

        // alternate constructor
        public byDesc() {}

        public byDesc(
                Slot<String> name
        ) {
            this.name = name;
        }

        // read(JsonNode)
        public static byDesc read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            byDesc i = new byDesc();
            // Like the other required features, name is read without a has check, so a missing key
            // passes null to readSlot.
            i.setName(IntentUtils.readSlot(node.get("name"), String.class));
            return i;
        }

        // write(byDesc)
        public static ObjectNode write(byDesc data)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("name", IntentUtils.writeSlot(data.name));
            return node;
        }


        // setter and getter for entity feature name, type is Slot<String>
        @Required
        public Slot<String> getName() {
            return name;
        }

        @Required
        public byDesc setName(Slot<String> name) {
            this.name = name;
            return this;
        }
    }

    /**
     * Same shape as fortune minus the time unit: a required lucky type, plus an optional date
     * guarded by has on read and by isPresent on write.
     */
    public static class luckyThing implements EntityType {
        // required entity feature 'type'
        // luckyThing.type = LuckyType
        @Required
        private Slot<LuckyType> type;

        // non-required entity feature 'date'
        private Optional<Slot<com.xiaomi.ai.api.intent.slots.Miai.Date>> date = Optional.empty();

        // alternate constructor
        public luckyThing() {}

        public luckyThing(
                Slot<LuckyType> type
        ) {
            this.type = type;
        }

        // read(JsonNode)
        public static luckyThing read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            luckyThing i = new luckyThing();
            // The type is read unconditionally; only date below depends on the key being present.
            i.setType(IntentUtils.readSlot(node.get("type"), LuckyType.class));
            if (node.has("date")) {
                i.setDate(IntentUtils.readSlot(node.get("date"), com.xiaomi.ai.api.intent.slots.Miai.Date.class));
            }
            return i;
        }

        // write(luckyThing)
        public static ObjectNode write(luckyThing data)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("type", IntentUtils.writeSlot(data.type));
            if (data.date.isPresent()) {
                node.put("date", IntentUtils.writeSlot(data.date.get()));
            }
            return node;
        }


        // setter and getter for entity feature type, type is Slot<LuckyType>
        @Required
        public Slot<LuckyType> getType() {
            return type;
        }

        @Required
        public luckyThing setType(Slot<LuckyType> type) {
            this.type = type;
            return this;
        }

        // setter and getter for entity feature date, type is Slot<com.xiaomi.ai.api.intent.slots.Miai.Date>
        public Optional<Slot<com.xiaomi.ai.api.intent.slots.Miai.Date>> getDate() {
            return date;
        }

        public luckyThing setDate(Slot<com.xiaomi.ai.api.intent.slots.Miai.Date> date) {
            this.date = Optional.ofNullable(date);
            return this;
        }
    }


/**
 * Wire names equal the constant names here, so find("Week") returns Week; any other string,
 * including "week", falls back to Day, which is also the Jackson default.
 */
public enum TimeUnit {
        @JsonEnumDefaultValue
    		Day(1, "Day"),
    	Week(2, "Week"),
    	Month(3, "Month"),
    	Year(4, "Year");

    	private int id;
    	private String name;

    	TimeUnit(int _id, String _name) {
    	id = _id;
    	name = _name;
    }

    /**
     * A linear scan over values(); with four constants the fallback branch always returns Day
     * rather than null.
     */
    public static TimeUnit find(String value) {
    	for (TimeUnit var: TimeUnit.values()) {
    	if (var.name.equals(value)) {
    		return var;
    	}
    }
    	// if not found, return default (values[0])
    	return values().length > 0 ? values()[0] : null;
    }

    public static TimeUnit read(String value) {
        return find(value);
    }

    public static String write(TimeUnit var) { return var.getName(); }

    public int getId() { return id; }

    public String getName() {
        return name;
    }

    }


/**
 * Same lookup as TimeUnit: exact match on names such as "Color", otherwise Number; ids run 1 to 4
 * in declaration order.
 */
public enum LuckyType {
        @JsonEnumDefaultValue
    		Number(1, "Number"),
    	Color(2, "Color"),
    	Direction(3, "Direction"),
    	Time(4, "Time");

    	private int id;
    	private String name;

    	LuckyType(int _id, String _name) {
    	id = _id;
    	name = _name;
    }

    public static LuckyType find(String value) {
    	for (LuckyType var: LuckyType.values()) {
    	if (var.name.equals(value)) {
    		return var;
    	}
    }
    	// if not found, return default (values[0])
    	return values().length > 0 ? values()[0] : null;
    }

    public static LuckyType read(String value) {
        return find(value);
    }

    public static String write(LuckyType var) { return var.getName(); }

    public int getId() { return id; }

    public String getName() {
        return name;
    }

    }


/**
 * Unmatched text such as "Health" maps to Love, the first constant and Jackson default.
 */
public enum FortuneType {
        @JsonEnumDefaultValue
    		Love(1, "Love"),
    	Career(2, "Career"),
    	Wealth(3, "Wealth"),
    	AllFortune(4, "AllFortune");

    	private int id;
    	private String name;

    	FortuneType(int _id, String _name) {
    	id = _id;
    	name = _name;
    }

    public static FortuneType find(String value) {
    	for (FortuneType var: FortuneType.values()) {
    	if (var.name.equals(value)) {
    		return var;
    	}
    }
    	// if not found, return default (values[0])
    	return values().length > 0 ? values()[0] : null;
    }

    public static FortuneType read(String value) {
        return find(value);
    }

    /**
     * Returns the wire name, e.g. AllFortune writes "AllFortune"; a null argument throws
     * NullPointerException.
     */
    public static String write(FortuneType var) { return var.getName(); }

    public int getId() { return id; }

    public String getName() {
        return name;
    }

    }


/**
 * Ids are not ordinal plus one: they skip 2, so Advantage has id 3 at ordinal 1 and Social has id
 * 15 at ordinal 13; any code relating ids to constants has to use getId, not ordinal.
 */
public enum AttributeType {
        @JsonEnumDefaultValue
    		Character(1, "Character"),
    	Advantage(3, "Advantage"),
    	DisAdvantage(4, "DisAdvantage"),
    	MeritsFaults(5, "MeritsFaults"),
    	Duration(6, "Duration"),
    	EnglishName(7, "EnglishName"),
    	Ruler(8, "Ruler"),
    	Numen(9, "Numen"),
    	Element(10, "Element"),
    	Symbol(11, "Symbol"),
    	Ranking(12, "Ranking"),
    	Prophecy(13, "Prophecy"),
    	Pairing(14, "Pairing"),
    	Social(15, "Social");

    	private int id;
    	private String name;

    	AttributeType(int _id, String _name) {
    	id = _id;
    	name = _name;
    }

    public static AttributeType find(String value) {
    	for (AttributeType var: AttributeType.values()) {
    	// Case-sensitive match on the wire name; unknown text or null returns Character.
    	if (var.name.equals(value)) {
    		return var;
    	}
    }
    	// if not found, return default (values[0])
    	return values().length > 0 ? values()[0] : null;
    }

    public static AttributeType read(String value) {
        return find(value);
    }

    public static String write(AttributeType var) { return var.getName(); }

    public int getId() { return id; }

    public String getName() {
        return name;
    }

    }


// 非必须属性slot 'name'
    private Optional<Slot<String>> name = Optional.empty();

    // 必须属性entity 'entity_type'
    @Required
    private T entity_type;


    // constructors
    public Constellation() {}

    public Constellation(T type) {
        entity_type = type;
    }

    // json serializer and deserializer
    public static Constellation read(JsonNode node, Optional<String> slotName)
    throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        // The raw Constellation type leaves the entity type from readEntityType unchecked; the
        // top-level name is looked up in the same node that was passed to readEntityType and is
        // set only when the key exists.
        Constellation i = new Constellation<>(IntentUtils.readEntityType(node, "Constellation", slotName));
        if (node.has("name")) {
            i.setName(IntentUtils.readSlot(node.get("name"), String.class));
        }
        return i;
    }

    public static JsonNode write(Constellation i) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode node = null;
        // The variant's node is cast to ObjectNode so that name can be added to it; a non-object
        // result throws ClassCastException.
        node = (ObjectNode) IntentUtils.writeEntityType(i.entity_type);
        if (i.name.isPresent()) {
            // Because i has the raw type, name.get() yields Object and needs the cast to Slot
            // before writeSlot.
            node.put("name", IntentUtils.writeSlot((Slot) i.name.get()));
        }
        return node;
    }

    @Override
    public T entityType() {
        return entity_type;
    }

    // setter and getter for entity_type
    @Required
    public T getEntityType() {
        return entity_type;
    }

    /**
     * Chained setter returning this, so calls such as setEntityType(x).setName(y) can be combined.
     */
    @Required
    public Constellation setEntityType(T type) {
        this.entity_type = type;
        return this;
    }

    // setter and getter for optional slot name
    public Optional<Slot<String>> getName() {
        return name;
    }

    public Constellation setName(Slot<String> name) {
        this.name = Optional.ofNullable(name);
        return this;
    }

}
