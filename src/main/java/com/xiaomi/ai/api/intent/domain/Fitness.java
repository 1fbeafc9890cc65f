/*
 * Models a fitness intent entity made of one required mode slot and three optional slots: reminder
 * type, goal and unit. The static read fills mode from the "mode" key every time and fills the
 * other slots only when their keys exist. The static write always emits "mode" and adds the
 * optional keys only when their slots hold a value. Each of the three nested enums maps a string
 * name to a constant through find, which falls back to the first constant. Unlike FishTank, the
 * entity type is not stored: entityType always returns a new general.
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

/**
 * There is no entity_type field here. The type parameter T is only used for the cast in
 * entityType, and the required data lives in mode.
 */
public class Fitness<T extends EntityType> extends IntentionEntity<T, general> {
    public Fitness() { }

    /**
     * Sets only mode. The optional slots keep their Optional.empty() initializers, which run
     * before this constructor body.
     */
    public Fitness(Slot<FitnessMode> mode) {
        this.mode = mode;
    }

    /**
     * Each constant pairs an id with a name string that equals its Java identifier. The ids run
     * from 0 to 76 in declaration order, and find matches on the name.
     */
    public enum FitnessMode {
        @JsonEnumDefaultValue RUNNING_INDOOR(0, "RUNNING_INDOOR"), RUNNING_OUTDOOR(1, "RUNNING_OUTDOOR"), WAKING_OUTDOOR(2, "WAKING_OUTDOOR"), SWIMMING_INDOOR(3, "SWIMMING_INDOOR"), SWIMMING_OUTDOOR(4, "SWIMMING_OUTDOOR"), BIKING_INDOOR(5, "BIKING_INDOOR"), BIKING_OUTDOOR(6, "BIKING_OUTDOOR"), CROSS_COUNTRY(7, "CROSS_COUNTRY"), ACTIVITY(8, "ACTIVITY"), ELLIPTICAL_TRAINER(9, "ELLIPTICAL_TRAINER"), SKIING(10, "SKIING"), TENNIS(11, "TENNIS"), FOOTBALL(12, "FOOTBALL"), JUMPING(13, "JUMPING"), CLIMBING(14, "CLIMBING"), BREATH_EXERCISE(15, "BREATH_EXERCISE"), ZUMBA(16, "ZUMBA"), FREE_BOXING(17, "FREE_BOXING"), DIRT_SKI(18, "DIRT_SKI"), BADMINTON(19, "BADMINTON"), YOGA(20, "YOGA"), BICYCLE_MOTOCROSS(21, "BICYCLE_MOTOCROSS"), DANCE(22, "DANCE"), KONGFU(23, "KONGFU"), GYMNASTICS(24, "GYMNASTICS"), THAI_BOXING(25, "THAI_BOXING"), TAI_CHI(26, "TAI_CHI"), TEAKWONDO(27, "TEAKWONDO"), STEP_TRAINING(28, "STEP_TRAINING"), STEPPER(29, "STEPPER"), SKIING_DOUBLE(30, "SKIING_DOUBLE"), WRESTLING(31, "WRESTLING"), HANDBALL(32, "HANDBALL"), INDOOR_FITNESS(33, "INDOOR_FITNESS"), INDOOR_SKATING(34, "INDOOR_SKATING"), ARCHERY(35, "ARCHERY"), MOUNTAIN_RIDE(36, "MOUNTAIN_RIDE"), SOFT_TRAINING(37, "SOFT_TRAINING"), JUDO(38, "JUDO"), BOXING(39, "BOXING"), PILATES(40, "PILATES"), TABLE_TENNIS(41, "TABLE_TENNIS"), TREADMILL(42, "TREADMILL"), CLIMBING_ROCK(43, "CLIMBING_ROCK"), VOLLEYBAL(44, "VOLLEYBAL"), CLIMBE(45, "CLIMBE"), GATEBALL(46, "GATEBALL"), HORSEMANSHIP(47, "HORSEMANSHIP"), ROLLER_SKATING(48, "ROLLER_SKATING"), WEIGHT_TRAINING(49, "WEIGHT_TRAINING"), SOFTBALL(50, "SOFTBALL"), BASKETBALL(51, "BASKETBALL"), STRETCHING(52, "STRETCHING"), KARATE(53, "KARATE"), HIPHOP(54, "HIPHOP"), SOCIAL_DANCING(55, "SOCIAL_DANCING"), SURFING(56, "SURFING"), FENCING(57, "FENCING"), MIXED_AEROBIC(58, "MIXED_AEROBIC"), ROWING_MACHINE(59, "ROWING_MACHINE"), OUTDOOR_SKATING(60, "OUTDOOR_SKATING"), CORE_TRAINING(61, "CORE_TRAINING"), SQUARE_DANCING(62, "SQUARE_DANCING"), MOUNTAIN_SKI(63, "MOUNTAIN_SKI"), HIIT(64, "HIIT"), YACHTING(65, "YACHTING"), BELLY_DANCE(66, "BELLY_DANCE"), FISHING(67, "FISHING"), SNOWBOARD_SKI(68, "SNOWBOARD_SKI"), HUNT(69, "HUNT"), CURLING(70, "CURLING"), SQUASH_RACKETS(71, "SQUASH_RACKETS"), BOWLING(72, "BOWLING"), BASEBALL(73, "BASEBALL"), CRICKET(74, "CRICKET"), BALLET(75, "BALLET"), Unknown(76, "Unknown");

        private int id;
        private String name;

        FitnessMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Does a linear, case-sensitive scan over the names. For example, find("YOGA") returns
         * YOGA, while find("yoga") or find(null) matches nothing and falls through to the first
         * constant.
         */
        public static FitnessMode find(String name) {
            for (FitnessMode item : values()) {
                if (item.name.equals(name)) {
                    return item;
                }
            }
            // The first constant is RUNNING_INDOOR, so an unmatched name maps to it rather than to
            // Unknown. The null branch can only be taken by an enum with no constants.
            return values().length > 0 ? values()[0] : null;
        }

        public static FitnessMode read(String object) {
            return find(object);
        }

        /**
         * Returns the stored name, so write(find(s)) gives s back only when s matched a constant.
         * A null argument throws NullPointerException.
         */
        public static String write(FitnessMode object) {
            return object.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * The ids here start at 1, not 0. find falls back to CounterDown, the first constant, when no
     * name matches.
     */
    public enum ReminderType {
        @JsonEnumDefaultValue CounterDown(1, "CounterDown"), Speed(2, "Speed");

        private int id;
        private String name;

        ReminderType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Uses the same scan-and-fallback as FitnessMode.find, so find("speed") returns
         * CounterDown because the match is case-sensitive.
         */
        public static ReminderType find(String name) {
            for (ReminderType item : values()) {
                if (item.name.equals(name)) {
                    return item;
                }
            }
            return values().length > 0 ? values()[0] : null;
        }

        public static ReminderType read(String object) {
            return find(object);
        }

        public static String write(ReminderType object) {
            return object.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Unit for the goal value. Unmatched names resolve to METER, the first constant, through find.
     */
    public enum UnitType {
        @JsonEnumDefaultValue METER(0, "METER"), KILOMETER(1, "KILOMETER"), HOUR(2, "HOUR"), MINUTE(3, "MINUTE"), SECOND(4, "SECOND"), KILOJOULE(5, "KILOJOULE"), KILOCALORIES(6, "KILOCALORIES"), FREQUENCY(7, "FREQUENCY"), PERCENT(8, "PERCENT"), CALORIES(9, "CALORIES"), QUATER(10, "QUATER");

        private int id;
        private String name;

        UnitType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Uses the same lookup as the other enums' find: an exact name match, or else METER.
         */
        public static UnitType find(String name) {
            for (UnitType item : values()) {
                if (item.name.equals(name)) {
                    return item;
                }
            }
            return values().length > 0 ? values()[0] : null;
        }

        public static UnitType read(String object) {
            return find(object);
        }

        public static String write(UnitType object) {
            return object.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * The intent argument is unused. mode is read without a has() check, so node.get("mode") is
     * passed to readSlot even when the key is absent, in which case Jackson's get returns null.
     */
    public static Fitness read(JsonNode node, Optional<String> intent) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        Fitness object = new Fitness();
        object.setMode(IntentUtils.readSlot(node.get("mode"), FitnessMode.class));
        if (node.has("reminder_type")) {
            object.setReminderType(IntentUtils.readSlot(node.get("reminder_type"), ReminderType.class));
        }
        if (node.has("goal")) {
            // A goal is read as a Double slot, while its unit comes separately from the "unit"
            // key.
            object.setGoal(IntentUtils.readSlot(node.get("goal"), Double.class));
        }
        if (node.has("unit")) {
            object.setUnit(IntentUtils.readSlot(node.get("unit"), UnitType.class));
        }
        return object;
    }

    /**
     * Builds a fresh object node rather than an entity-type node, and "mode" is put
     * unconditionally before the optional keys.
     */
    public static JsonNode write(Fitness obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode entityNode = IntentUtils.objectMapper.createObjectNode();
        entityNode.put("mode", IntentUtils.writeSlot(obj.mode));
        if (obj.reminder_type.isPresent()) {
            entityNode.put("reminder_type", IntentUtils.writeSlot((Slot) obj.reminder_type.get()));
        }
        if (obj.goal.isPresent()) {
            entityNode.put("goal", IntentUtils.writeSlot((Slot) obj.goal.get()));
        }
        if (obj.unit.isPresent()) {
            entityNode.put("unit", IntentUtils.writeSlot((Slot) obj.unit.get()));
        }
        return entityNode;
    }

    /**
     * Each call creates a new general, cast unchecked to T, whatever type argument the caller
     * used.
     */
    @Override
    public T entityType() {
        return (T) new general();
    }

    /**
     * The only slot held directly rather than in an Optional, so it is null on an instance built
     * with the no-argument constructor until setMode or the one-argument constructor runs.
     */
    @Required private Slot<FitnessMode> mode;
    private Optional<Slot<ReminderType>> reminder_type = Optional.empty();
    private Optional<Slot<Double>> goal = Optional.empty();
    private Optional<Slot<UnitType>> unit = Optional.empty();

    @Required
    public Slot<FitnessMode> getMode() {
        return mode;
    }

    public Optional<Slot<ReminderType>> getReminderType() {
        return reminder_type;
    }

    public Optional<Slot<Double>> getGoal() {
        return goal;
    }

    public Optional<Slot<UnitType>> getUnit() {
        return unit;
    }

    /**
     * Stores the slot as given, including null, unlike the optional setters below, which wrap with
     * ofNullable.
     */
    @Required
    public Fitness setMode(Slot<FitnessMode> mode) {
        this.mode = mode;
        return this;
    }

    /**
     * A null argument becomes Optional.empty(), so write then omits "reminder_type". setGoal and
     * setUnit follow the same rule.
     */
    public Fitness setReminderType(Slot<ReminderType> reminder_type) {
        this.reminder_type = Optional.ofNullable(reminder_type);
        return this;
    }

    public Fitness setGoal(Slot<Double> goal) {
        this.goal = Optional.ofNullable(goal);
        return this;
    }

    public Fitness setUnit(Slot<UnitType> unit) {
        this.unit = Optional.ofNullable(unit);
        return this;
    }

}
