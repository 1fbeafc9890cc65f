/*
 * Models a search over stored files by name, file type, time interval, size, size comparator and
 * path, and every slot is optional. Each field starts as Optional.empty. read sets only the fields
 * whose keys exist in the JSON node, and write emits only the fields that are present, so absent
 * keys stay absent across a round trip. No entity type is stored, and __1 returns a new general
 * instance each time. The nested enums convert to and from their wire names and fall back to their
 * first constant when a name does not match.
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

public class StorageFile<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Relation applied to the size slot. Wire names equal constant names, so an unmatched name
     * such as "greater" becomes Greater, the first constant.
     */
    public enum SizeComparator {
        @JsonEnumDefaultValue
        Greater(1, "Greater"),
        Less(2, "Less"),
        Equal(3, "Equal");

        private int id;
        private java.lang.String name;

        SizeComparator(int id, java.lang.String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }

        public java.lang.String getName() {
            return this.name;
        }

        public static SizeComparator find(java.lang.String searchName) {
            for (SizeComparator t : values()) {
                if (t.name.equals(searchName)) {
                    return t;
                }
            }
            return values().length > 0 ? values()[0] : null;
        }

        public static SizeComparator read(java.lang.String name) {
            return find(name);
        }

        public static java.lang.String write(SizeComparator t) {
            return t.getName();
        }
    }

    /**
     * Wire names are lowercase except for Excel, whose wire name keeps the capital E. Because find
     * is case-sensitive, "Excel" matches while "excel" falls back to All.
     */
    public enum FileType {
        @JsonEnumDefaultValue
        All(0, "all"),
        Picture(1, "picture"),
        Video(2, "video"),
        Doc(3, "doc"),
        Archive(4, "archive"),
        Large_doc(5, "large_doc"),
        Zip(7, "zip"),
        Word(8, "word"),
        Ppt(9, "ppt"),
        Pdf(10, "pdf"),
        Music(11, "music"),
        Excel(12, "Excel");

        private int id;
        private java.lang.String name;

        FileType(int id, java.lang.String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }

        public java.lang.String getName() {
            return this.name;
        }

        public static FileType find(java.lang.String searchName) {
            for (FileType t : values()) {
                if (t.name.equals(searchName)) {
                    return t;
                }
            }
            return values().length > 0 ? values()[0] : null;
        }

        public static FileType read(java.lang.String name) {
            return find(name);
        }

        public static java.lang.String write(FileType t) {
            return t.getName();
        }
    }

    
    /**
     * Optional fields default to empty so that write can test isPresent on a freshly built
     * instance without null checks.
     */
    private Optional<Slot<java.lang.String>> name = Optional.empty();

    private Optional<Slot<FileType>> type = Optional.empty();

    private Optional<Slot<Miai.TimeInterval>> time_interval = Optional.empty();

    /**
     * Size is carried as a string slot, so any value with units stays text here and this class
     * does not check it.
     */
    private Optional<Slot<java.lang.String>> size = Optional.empty();

    /**
     * 数量表示符
     * 比如 小于1M 大于1g 大于4g的
     */
    private Optional<Slot<SizeComparator>> comparator = Optional.empty();

    private Optional<Slot<java.lang.String>> path = Optional.empty();

    /**
     * The only constructor; all six fields start empty.
     */
    public StorageFile() {
    }

    /**
     * lang is not used by this method. Each has() check keeps a missing key away from readSlot and
     * leaves that field empty.
     */
    public static StorageFile read(JsonNode t, Optional<java.lang.String> lang) throws InvocationTargetException,
        NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        StorageFile result = new StorageFile();
        if (t.has("name")) {
            result.setName(IntentUtils.readSlot(t.get("name"), java.lang.String.class));
        }
        if (t.has("type")) {
            result.setType(IntentUtils.readSlot(t.get("type"), FileType.class));
        }
        if (t.has("time_interval")) {
            result.setTimeInterval(IntentUtils.readSlot(t.get("time_interval"), Miai.TimeInterval.class));
        }
        if (t.has("size")) {
            result.setSize(IntentUtils.readSlot(t.get("size"), java.lang.String.class));
        }
        if (t.has("comparator")) {
            result.setComparator(IntentUtils.readSlot(t.get("comparator"), SizeComparator.class));
        }
        if (t.has("path")) {
            result.setPath(IntentUtils.readSlot(t.get("path"), java.lang.String.class));
        }
        return result;
    }

    public static JsonNode write(StorageFile t) throws InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
        // Starts from a fresh empty object rather than an entity-type node, so an instance with
        // nothing set writes as {}.
        ObjectNode result = IntentUtils.objectMapper.createObjectNode();
        if (t.name.isPresent()) {
            result.put("name", IntentUtils.writeSlot(t.name.get()));
        }
        if (t.type.isPresent()) {
            result.put("type", IntentUtils.writeSlot(t.type.get()));
        }
        if (t.time_interval.isPresent()) {
            result.put("time_interval", IntentUtils.writeSlot(t.time_interval.get()));
        }
        if (t.size.isPresent()) {
            result.put("size", IntentUtils.writeSlot(t.size.get()));
        }
        if (t.comparator.isPresent()) {
            result.put("comparator", IntentUtils.writeSlot(t.comparator.get()));
        }
        if (t.path.isPresent()) {
            result.put("path", IntentUtils.writeSlot(t.path.get()));
        }
        return result;
    }

    /**
     * With no stored entity type, every call builds a new general, so two calls return distinct
     * objects.
     */
    @Override
    public T __1() {
        return (T) new general();
    }

    public Optional<Slot<SizeComparator>> getComparator() {
        return this.comparator;
    }

    public Optional<Slot<java.lang.String>> getName() {
        return this.name;
    }

    public Optional<Slot<java.lang.String>> getPath() {
        return this.path;
    }

    public Optional<Slot<java.lang.String>> getSize() {
        return this.size;
    }

    public Optional<Slot<Miai.TimeInterval>> getTimeInterval() {
        return this.time_interval;
    }

    public Optional<Slot<FileType>> getType() {
        return this.type;
    }

    /**
     * Setters wrap the value with Optional.ofNullable, so passing null clears the field back to
     * empty and write then omits it; each setter returns this for chaining.
     */
    public StorageFile setComparator(Slot<SizeComparator> comparator) {
        this.comparator = Optional.ofNullable(comparator);
        return this;
    }

    public StorageFile setName(Slot<java.lang.String> name) {
        this.name = Optional.ofNullable(name);
        return this;
    }

    public StorageFile setPath(Slot<java.lang.String> path) {
        this.path = Optional.ofNullable(path);
        return this;
    }

    public StorageFile setSize(Slot<java.lang.String> size) {
        this.size = Optional.ofNullable(size);
        return this;
    }

    public StorageFile setTimeInterval(Slot<Miai.TimeInterval> timeinterval) {
        this.time_interval = Optional.ofNullable(timeinterval);
        return this;
    }

    public StorageFile setType(Slot<FileType> type) {
        this.type = Optional.ofNullable(type);
        return this;
    }
}
