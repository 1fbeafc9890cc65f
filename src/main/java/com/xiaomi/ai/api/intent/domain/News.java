/*
 * Models the news intent. A News holds one entity-type object plus two optional boolean slots, and
 * seven nested entity types describe what the request targets. Every type pairs a static read with
 * a static write. read builds an instance from a Jackson JsonNode through IntentUtils.readSlot and
 * the setters. write builds an ObjectNode through IntentUtils.writeSlot. Optional slots start
 * empty, are read only when their key exists and are written only when present, so an absent key
 * round-trips as absent. Required name slots are read and written unconditionally, and News.write
 * merges its two flags into the JSON produced for its entity type.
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
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

/**
 * 新闻/资讯域。
 */
public class News<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Entity type holding a single required String name slot. Unlike the optional-field types,
     * both read and write handle name without any presence check.
     */
    public static class area implements EntityType {
        /**
         * The annotation only marks the field. After the no-arg constructor, name stays null until
         * setName or read assigns it.
         */
        @Required
        private Slot<String> name;

        /**
         * Used by read, which fills name through setName afterwards.
         */
        public area() {
        }

        public area(Slot<String> name) {
            this.name = name;
        }

        /**
         * 从json反序列化
         */
        public static area read(JsonNode node)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            area r = new area();
            // No has() check guards this key. JsonNode.get returns null for a missing name, and
            // that null is passed straight to readSlot, so the outcome for a missing key depends
            // on readSlot.
            r.setName(IntentUtils.readSlot(node.get("name"), String.class));
            return r;
        }

        /**
         * 序列化为json
         */
        public static ObjectNode write(area entity)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            // The shared IntentUtils.objectMapper serves as the node factory. write reads the
            // field directly rather than through getName.
            ObjectNode w = IntentUtils.objectMapper.createObjectNode();
            // Written even when name is null, so the key is always present and holds whatever
            // writeSlot returns for the field.
            w.put("name", IntentUtils.writeSlot(entity.name));
            return w;
        }

        /**
         * 获取 地区名称 位置
         */
        @Required
        public Slot<String> getName() {
            // No input validation for required field and slot value
            return name;
        }

        /**
         * 写　地区名称　字段
         */
        @Required
        public area setName(Slot<String> name) {
            this.name = name;
            // Returns this so calls can be chained, e.g. new area().setName(slot).
            return this;
        }
    }

    /**
     * Entity type for a combined query in which every criterion is optional. It has six slots,
     * five of type String and one of type Miai.Datetime, each held as an Optional that starts
     * empty.
     */
    public static class combination implements EntityType {
        private Optional<Slot<String>> type = Optional.empty();

        private Optional<Slot<String>> area = Optional.empty();

        private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();

        private Optional<Slot<String>> keyword = Optional.empty();

        private Optional<Slot<String>> publisher = Optional.empty();

        private Optional<Slot<String>> program = Optional.empty();

        public combination() {
        }

        /**
         * 从json反序列化
         */
        public static combination read(JsonNode node)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            combination r = new combination();
            // Each key is checked with has() before it is read. Input containing only type and
            // keyword therefore yields an instance with those two present and the other four still
            // empty.
            if (node.has("type")) {
                r.setType(IntentUtils.readSlot(node.get("type"), String.class));
            }
            if (node.has("area")) {
                r.setArea(IntentUtils.readSlot(node.get("area"), String.class));
            }
            if (node.has("datetime")) {
                // datetime is the only slot here decoded as Miai.Datetime rather than String.
                r.setDatetime(IntentUtils.readSlot(node.get("datetime"), Miai.Datetime.class));
            }
            if (node.has("keyword")) {
                r.setKeyword(IntentUtils.readSlot(node.get("keyword"), String.class));
            }
            if (node.has("publisher")) {
                r.setPublisher(IntentUtils.readSlot(node.get("publisher"), String.class));
            }
            if (node.has("program")) {
                r.setProgram(IntentUtils.readSlot(node.get("program"), String.class));
            }
            return r;
        }

        /**
         * 序列化为json
         */
        public static ObjectNode write(combination entity)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode w = IntentUtils.objectMapper.createObjectNode();
            // Keys are added in the order of these checks: type, area, datetime, keyword,
            // publisher, program. An absent slot leaves no key at all, so a fresh combination
            // writes an empty object.
            if (entity.type.isPresent()) {
                w.put("type", IntentUtils.writeSlot(entity.type.get()));
            }
            if (entity.area.isPresent()) {
                w.put("area", IntentUtils.writeSlot(entity.area.get()));
            }
            if (entity.datetime.isPresent()) {
                w.put("datetime", IntentUtils.writeSlot(entity.datetime.get()));
            }
            if (entity.keyword.isPresent()) {
                w.put("keyword", IntentUtils.writeSlot(entity.keyword.get()));
            }
            if (entity.publisher.isPresent()) {
                w.put("publisher", IntentUtils.writeSlot(entity.publisher.get()));
            }
            if (entity.program.isPresent()) {
                w.put("program", IntentUtils.writeSlot(entity.program.get()));
            }
            return w;
        }

        /**
         * 获取 查询地域 位置
         */
        public Optional<Slot<String>> getArea() {
            return area;
        }

        /**
         * 获取 查询时间 位置
         */
        public Optional<Slot<Miai.Datetime>> getDatetime() {
            return datetime;
        }

        /**
         * 获取 关键词 位置
         */
        public Optional<Slot<String>> getKeyword() {
            return keyword;
        }

        /**
         * 获取 栏目 位置
         */
        public Optional<Slot<String>> getProgram() {
            return program;
        }

        /**
         * 获取 出版商 位置
         */
        public Optional<Slot<String>> getPublisher() {
            return publisher;
        }

        /**
         * 获取 新闻类别 位置
         */
        public Optional<Slot<String>> getType() {
            return type;
        }

        /**
         * 写　查询地域　字段
         */
        public combination setArea(Slot<String> param) {
            // Each setter replaces the whole Optional by wrapping its argument with
            // Optional.ofNullable, and returns this for chaining. The getters hand back the stored
            // Optional itself.
            this.area = Optional.ofNullable(param);
            return this;
        }

        /**
         * 写　查询时间　字段
         */
        public combination setDatetime(Slot<Miai.Datetime> param) {
            this.datetime = Optional.ofNullable(param);
            return this;
        }

        /**
         * 写　关键词　字段
         */
        public combination setKeyword(Slot<String> param) {
            this.keyword = Optional.ofNullable(param);
            return this;
        }

        /**
         * 写　栏目　字段
         */
        public combination setProgram(Slot<String> param) {
            this.program = Optional.ofNullable(param);
            return this;
        }

        /**
         * 写　出版商　字段
         */
        public combination setPublisher(Slot<String> param) {
            this.publisher = Optional.ofNullable(param);
            return this;
        }

        /**
         * 写　新闻类别　字段
         */
        public combination setType(Slot<String> param) {
            this.type = Optional.ofNullable(param);
            return this;
        }
    }

    /**
     * Same shape as area, but the required name slot holds a Miai.Datetime, so read decodes it
     * with Miai.Datetime.class.
     */
    public static class datetime implements EntityType {
        @Required
        private Slot<Miai.Datetime> name;

        public datetime() {
        }

        public datetime(Slot<Miai.Datetime> name) {
            this.name = name;
        }

        /**
         * 从json反序列化
         */
        public static datetime read(JsonNode node)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            datetime r = new datetime();
            // As in area.read, there is no has() check, so a missing name key passes null from
            // JsonNode.get to readSlot.
            r.setName(IntentUtils.readSlot(node.get("name"), Miai.Datetime.class));
            return r;
        }

        /**
         * 序列化为json
         */
        public static ObjectNode write(datetime entity)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode w = IntentUtils.objectMapper.createObjectNode();
            // Emitted regardless of whether name was ever set.
            w.put("name", IntentUtils.writeSlot(entity.name));
            return w;
        }

        /**
         * 获取 时间信息 位置
         */
        @Required
        public Slot<Miai.Datetime> getName() {
            // No input validation for required field and slot value
            return name;
        }

        /**
         * 写　时间信息　字段
         */
        @Required
        public datetime setName(Slot<Miai.Datetime> name) {
            this.name = name;
            return this;
        }
    }

    /**
     * Entity type whose only slot, area, is optional. morningPost has the identical structure.
     */
    public static class eveningPost implements EntityType {
        private Optional<Slot<String>> area = Optional.empty();

        public eveningPost() {
        }

        /**
         * 从json反序列化
         */
        public static eveningPost read(JsonNode node)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            eveningPost r = new eveningPost();
            // Without an area key the result keeps an empty area, and write then produces an empty
            // object for it.
            if (node.has("area")) {
                r.setArea(IntentUtils.readSlot(node.get("area"), String.class));
            }
            return r;
        }

        /**
         * 序列化为json
         */
        public static ObjectNode write(eveningPost entity)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode w = IntentUtils.objectMapper.createObjectNode();
            if (entity.area.isPresent()) {
                w.put("area", IntentUtils.writeSlot(entity.area.get()));
            }
            return w;
        }

        /**
         * 获取 地区名称 位置
         */
        public Optional<Slot<String>> getArea() {
            return area;
        }

        /**
         * 写　地区名称　字段
         */
        public eveningPost setArea(Slot<String> param) {
            this.area = Optional.ofNullable(param);
            return this;
        }
    }

    /**
     * Single required String name slot, read and written exactly like area.
     */
    public static class keyword implements EntityType {
        @Required
        private Slot<String> name;

        public keyword() {
        }

        public keyword(Slot<String> name) {
            this.name = name;
        }

        /**
         * 从json反序列化
         */
        public static keyword read(JsonNode node)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            keyword r = new keyword();
            // A missing name key reaches readSlot as null, as in the other single-name types.
            r.setName(IntentUtils.readSlot(node.get("name"), String.class));
            return r;
        }

        /**
         * 序列化为json
         */
        public static ObjectNode write(keyword entity)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode w = IntentUtils.objectMapper.createObjectNode();
            w.put("name", IntentUtils.writeSlot(entity.name));
            return w;
        }

        /**
         * 获取 关键词名称 位置
         */
        @Required
        public Slot<String> getName() {
            // No input validation for required field and slot value
            return name;
        }

        /**
         * 写　关键词名称　字段
         */
        @Required
        public keyword setName(Slot<String> name) {
            this.name = name;
            return this;
        }
    }

    /**
     * Mirrors eveningPost: one optional area slot, read only when the key exists and written only
     * when present.
     */
    public static class morningPost implements EntityType {
        private Optional<Slot<String>> area = Optional.empty();

        public morningPost() {
        }

        /**
         * 从json反序列化
         */
        public static morningPost read(JsonNode node)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            morningPost r = new morningPost();
            // Without an area key, area keeps its initial empty value.
            if (node.has("area")) {
                r.setArea(IntentUtils.readSlot(node.get("area"), String.class));
            }
            return r;
        }

        /**
         * 序列化为json
         */
        public static ObjectNode write(morningPost entity)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode w = IntentUtils.objectMapper.createObjectNode();
            if (entity.area.isPresent()) {
                w.put("area", IntentUtils.writeSlot(entity.area.get()));
            }
            return w;
        }

        /**
         * 获取 地区名称 位置
         */
        public Optional<Slot<String>> getArea() {
            return area;
        }

        /**
         * 写　地区名称　字段
         */
        public morningPost setArea(Slot<String> param) {
            this.area = Optional.ofNullable(param);
            return this;
        }
    }

    /**
     * Single required String name slot, handled exactly like area and keyword.
     */
    public static class newsType implements EntityType {
        @Required
        private Slot<String> name;

        public newsType() {
        }

        public newsType(Slot<String> name) {
            this.name = name;
        }

        /**
         * 从json反序列化
         */
        public static newsType read(JsonNode node)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            newsType r = new newsType();
            // A missing name key reaches readSlot as null, because no has() check precedes it.
            r.setName(IntentUtils.readSlot(node.get("name"), String.class));
            return r;
        }

        /**
         * 序列化为json
         */
        public static ObjectNode write(newsType entity)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode w = IntentUtils.objectMapper.createObjectNode();
            w.put("name", IntentUtils.writeSlot(entity.name));
            return w;
        }

        /**
         * 获取 新闻类别名称 位置
         */
        @Required
        public Slot<String> getName() {
            // No input validation for required field and slot value
            return name;
        }

        /**
         * 写　新闻类别名称　字段
         */
        @Required
        public newsType setName(Slot<String> name) {
            this.name = name;
            return this;
        }
    }

    /**
     * Read only when the is_hot key exists, and written only when present.
     */
    private Optional<Slot<Boolean>> is_hot = Optional.empty();

    /**
     * Same presence rules as is_hot, keyed is_new.
     */
    private Optional<Slot<Boolean>> is_new = Optional.empty();

    /**
     * entity_type 位置。
     */
    @Required
    private T entity_type;

    /**
     * Leaves entity_type null; read uses the one-argument constructor instead.
     */
    public News() {
    }

    public News(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * 从json反序列化
     */
    public static News read(JsonNode node, Optional<String> entityType)
            throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
            IllegalAccessException {
        // The entity type is resolved first by readEntityType from the same node, the domain name
        // News and the caller's optional hint, then passed to the constructor. Raw types are used
        // here, so T is not checked.
        News r = new News(IntentUtils.readEntityType(node, "News", entityType));
        // The flags come from the same node that readEntityType was given.
        if (node.has("is_hot")) {
            r.setIsHot(IntentUtils.readSlot(node.get("is_hot"), Boolean.class));
        }
        if (node.has("is_new")) {
            r.setIsNew(IntentUtils.readSlot(node.get("is_new"), Boolean.class));
        }
        return r;
    }

    /**
     * 序列化为json
     */
    public static JsonNode write(News entity)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The flags are added to the ObjectNode returned for the entity type, so is_hot and is_new
        // sit beside that type's own keys in one object. The cast throws ClassCastException if
        // writeEntityType returns a JsonNode that is not an ObjectNode.
        ObjectNode w = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        if (entity.is_hot.isPresent()) {
            // ObjectNode.put overwrites any key of the same name already in w.
            w.put("is_hot", IntentUtils.writeSlot(entity.is_hot.get()));
        }
        if (entity.is_new.isPresent()) {
            w.put("is_new", IntentUtils.writeSlot(entity.is_new.get()));
        }
        return w;
    }

    /**
     * Overrides the IntentionEntity hook by returning the stored field, which is null after the
     * no-arg constructor until setEntityType runs.
     */
    @Override
    public T entityType() {
        return entity_type;
    }

    /**
     * entity_type 位置。
     */
    @Required
    public T getEntityType() {
        // No input validation for required field and slot value
        return entity_type;
    }

    /**
     * 获取 是否是热门新闻 位置
     */
    public Optional<Slot<Boolean>> getIsHot() {
        return is_hot;
    }

    /**
     * 获取 是否是最新新闻 位置
     */
    public Optional<Slot<Boolean>> getIsNew() {
        return is_new;
    }

    /**
     * entity_type 字段。
     */
    @Required
    public News setEntityType(T param) {
        // Returns this so the call can be chained with setIsHot and setIsNew.
        this.entity_type = param;
        return this;
    }

    /**
     * 写　是否是热门新闻　字段
     */
    public News setIsHot(Slot<Boolean> param) {
        // The flag setters replace the Optional via Optional.ofNullable, as in the nested types.
        this.is_hot = Optional.ofNullable(param);
        return this;
    }

    /**
     * 写　是否是最新新闻　字段
     */
    public News setIsNew(Slot<Boolean> param) {
        this.is_new = Optional.ofNullable(param);
        return this;
    }
}
