/*
 * Holds the optional slots of a select intent and converts them to and from a Jackson JSON object
 * whose keys are the snake_case field names. read walks a fixed list of ten keys, calls
 * IntentUtils.readSlot with the Java type each slot holds, and stores the result through the
 * matching setter. write walks the same list in the same order and emits a key only for slots that
 * are present. Keys outside the list are dropped on read, and absent keys stay absent on write.
 * The nested MeasureWord and PartWord enums supply the value types for two slots and map between
 * constants and their string names.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class SelectIntent<T extends EntityType>
        extends IntentionEntity<T, general> {

    /**
     * Every slot starts empty so that write can skip it with isPresent. A slot gets a value only
     * through its setter, which read calls only when the key exists.
     */
    private Optional<Slot<Integer>> ordinal = Optional.empty();

    /**
     * Deprecated slots are still read and written exactly like the others, so JSON that carries
     * them keeps them on a round trip.
     */
    @Deprecated
    private Optional<Slot<String>> match_info = Optional.empty();

    @Deprecated
    private Optional<Slot<String>> meta_id = Optional.empty();

    @Deprecated
    private Optional<Slot<String>> interaction_id = Optional.empty();

    private Optional<Slot<Miai.Episode>> episode = Optional.empty();

    private Optional<Slot<MeasureWord>> measure_word = Optional.empty();

    private Optional<Slot<PartWord>> part_word = Optional.empty();

    private Optional<Slot<String>> keyword = Optional.empty();

    private Optional<Slot<String>> target = Optional.empty();

    private Optional<Slot<String>> app = Optional.empty();

    /**
     * Only keys present in jsonNode are looked up, so an input holding just an ordinal key fills
     * ordinal and leaves the other nine slots empty. The class argument tells readSlot which value
     * type to build, and any exception it raises propagates unchanged.
     */
    public static SelectIntent read(JsonNode jsonNode,
                                    Optional<String> name) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        SelectIntent value = new SelectIntent();
        if (jsonNode.has("ordinal")) {
            value.setOrdinal(
                    IntentUtils.readSlot(jsonNode.get("ordinal"), Integer.class));
        }
        if (jsonNode.has("match_info")) {
            value.setMatchInfo(
                    IntentUtils.readSlot(jsonNode.get("match_info"), String.class));
        }
        if (jsonNode.has("meta_id")) {
            value.setMetaId(
                    IntentUtils.readSlot(jsonNode.get("meta_id"), String.class));
        }
        if (jsonNode.has("interaction_id")) {
            value.setInteractionId(
                    IntentUtils.readSlot(jsonNode.get("interaction_id"), String.class));
        }
        if (jsonNode.has("episode")) {
            value.setEpisode(
                    IntentUtils.readSlot(jsonNode.get("episode"), Miai.Episode.class));
        }
        if (jsonNode.has("measure_word")) {
            value.setMeasureWord(
                    IntentUtils.readSlot(jsonNode.get("measure_word"), MeasureWord.class));
        }
        if (jsonNode.has("part_word")) {
            value.setPartWord(
                    IntentUtils.readSlot(jsonNode.get("part_word"), PartWord.class));
        }
        if (jsonNode.has("keyword")) {
            value.setKeyword(
                    IntentUtils.readSlot(jsonNode.get("keyword"), String.class));
        }
        if (jsonNode.has("target")) {
            value.setTarget(
                    IntentUtils.readSlot(jsonNode.get("target"), String.class));
        }
        if (jsonNode.has("app")) {
            value.setApp(
                    IntentUtils.readSlot(jsonNode.get("app"), String.class));
        }
        return value;
    }

    /**
     * Keys are added in field order, not in the order they appeared in the source JSON, and each
     * key is written at most once. An instance with no slots set yields an empty object.
     */
    public static JsonNode write(SelectIntent value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        if (value.ordinal.isPresent()) {
            node.put("ordinal",
                    IntentUtils.writeSlot(value.ordinal.get()));
        }
        if (value.match_info.isPresent()) {
            node.put("match_info",
                    IntentUtils.writeSlot(value.match_info.get()));
        }
        if (value.meta_id.isPresent()) {
            node.put("meta_id",
                    IntentUtils.writeSlot(value.meta_id.get()));
        }
        if (value.interaction_id.isPresent()) {
            node.put("interaction_id",
                    IntentUtils.writeSlot(value.interaction_id.get()));
        }
        if (value.episode.isPresent()) {
            node.put("episode",
                    IntentUtils.writeSlot(value.episode.get()));
        }
        if (value.measure_word.isPresent()) {
            node.put("measure_word",
                    IntentUtils.writeSlot(value.measure_word.get()));
        }
        if (value.part_word.isPresent()) {
            node.put("part_word",
                    IntentUtils.writeSlot(value.part_word.get()));
        }
        if (value.keyword.isPresent()) {
            node.put("keyword",
                    IntentUtils.writeSlot(value.keyword.get()));
        }
        if (value.target.isPresent()) {
            node.put("target",
                    IntentUtils.writeSlot(value.target.get()));
        }
        if (value.app.isPresent()) {
            node.put("app",
                    IntentUtils.writeSlot(value.app.get()));
        }
        return node;
    }

    /**
     * Getters hand back the stored wrapper itself, so callers test isPresent before calling get,
     * as write does.
     */
    public Optional<Slot<String>> getApp() {
        return app;
    }

    public Optional<Slot<Miai.Episode>> getEpisode() {
        return episode;
    }

    @Deprecated
    public Optional<Slot<String>> getInteractionId() {
        return interaction_id;
    }

    public Optional<Slot<String>> getKeyword() {
        return keyword;
    }

    @Deprecated
    public Optional<Slot<String>> getMatchInfo() {
        return match_info;
    }

    public Optional<Slot<MeasureWord>> getMeasureWord() {
        return measure_word;
    }

    @Deprecated
    public Optional<Slot<String>> getMetaId() {
        return meta_id;
    }

    public Optional<Slot<Integer>> getOrdinal() {
        return ordinal;
    }

    public Optional<Slot<PartWord>> getPartWord() {
        return part_word;
    }

    public Optional<Slot<String>> getTarget() {
        return target;
    }

    /**
     * Setters return this so calls can be chained, as in new
     * SelectIntent().setOrdinal(a).setKeyword(b). read relies on them to store each parsed slot.
     */
    public SelectIntent setApp(
            Slot<String> value) {
        this.app = Optional.ofNullable(value);
        return this;
    }

    public SelectIntent setEpisode(
            Slot<Miai.Episode> value) {
        this.episode = Optional.ofNullable(value);
        return this;
    }

    @Deprecated
    public SelectIntent setInteractionId(
            Slot<String> value) {
        this.interaction_id = Optional.ofNullable(value);
        return this;
    }

    public SelectIntent setKeyword(
            Slot<String> value) {
        this.keyword = Optional.ofNullable(value);
        return this;
    }

    @Deprecated
    public SelectIntent setMatchInfo(
            Slot<String> value) {
        this.match_info = Optional.ofNullable(value);
        return this;
    }

    public SelectIntent setMeasureWord(
            Slot<MeasureWord> value) {
        this.measure_word = Optional.ofNullable(value);
        return this;
    }

    @Deprecated
    public SelectIntent setMetaId(
            Slot<String> value) {
        this.meta_id = Optional.ofNullable(value);
        return this;
    }

    public SelectIntent setOrdinal(
            Slot<Integer> value) {
        this.ordinal = Optional.ofNullable(value);
        return this;
    }

    public SelectIntent setPartWord(
            Slot<PartWord> value) {
        this.part_word = Optional.ofNullable(value);
        return this;
    }

    public SelectIntent setTarget(
            Slot<String> value) {
        this.target = Optional.ofNullable(value);
        return this;
    }

    /**
     * Returns a new general instance on each call, the type fixed as IntentionEntity's second type
     * argument.
     */
    @Override
    public T entityType() {
        return (T)new general();
    }

    /**
     * Units a selection can be counted in. Each constant pairs a numeric id, 1 through 13 in
     * declaration order, with a name identical to its own identifier. find and write map names to
     * and from constants.
     */
    public static enum MeasureWord {

        /**
         * Ordinal is Jackson's fallback for unknown values when the unknown-enum-as-default
         * feature is enabled. Because it is declared first, it is also the constant find falls
         * back to.
         */
        @JsonEnumDefaultValue
        Ordinal(1, "Ordinal"),
        Chapter(2, "Chapter"),
        Episode(3, "Episode"),
        Season(4, "Season"),
        Scroll(5, "Scroll"),
        Volume(6, "Volume"),
        Lesson(7, "Lesson"),
        Page(8, "Page"),
        Module(9, "Module"),
        Part(10, "Part"),
        Row(11, "Row"),
        Song(12, "Song"),
        Channel(13, "Channel");

        private int id;

        private String name;

        private MeasureWord(int id, String name) {
            this.id = id;
            this.name = name;
        }

        // Falls back to the first constant when no name matches.
        public static MeasureWord find(String name) {
            for (MeasureWord enu : values()) {
                if (enu.name.equals(name)) {
                    return enu;
                }
            }
            return values().length > 0 ? values()[0] : null;
        }

        /**
         * read is a plain alias for find, so an unknown name never fails but silently becomes the
         * first constant.
         */
        public static MeasureWord read(String name) {
            return find(name);
        }

        /**
         * value must not be null, since getName is called on it. The result is the same name find
         * accepts, so write then read returns the original constant.
         */
        public static String write(MeasureWord value) {
            return value.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Three position words with ids 1 to 3. Lookup follows the same exact-match rule as
     * MeasureWord, so an unknown name such as "upper" resolves to Upper through the fallback.
     */
    public static enum PartWord {

        @JsonEnumDefaultValue
        Upper(1, "Upper"),
        Middle(2, "Middle"),
        Lower(3, "Lower");

        private int id;

        private String name;

        private PartWord(int id, String name) {
            this.id = id;
            this.name = name;
        }

        // Falls back to the first constant when no name matches.
        public static PartWord find(String name) {
            for (PartWord enu : values()) {
                if (enu.name.equals(name)) {
                    return enu;
                }
            }
            return values().length > 0 ? values()[0] : null;
        }

        public static PartWord read(String name) {
            return find(name);
        }

        public static String write(PartWord value) {
            return value.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
