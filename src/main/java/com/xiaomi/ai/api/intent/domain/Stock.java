/*
 * Models a stock or futures query as an intention entity whose entity type is a generic parameter
 * and whose six slots are all marked required: name, code, security type, datetime, market code
 * and index. The static read first resolves the entity type through IntentUtils.readEntityType,
 * using the label "Stock" and the optional language. It then fills each slot through
 * IntentUtils.readSlot, using the nested enums as target types. The static write reverses this: it
 * starts from the object node produced for the entity type and adds one field per slot. The three
 * nested enums share one name-lookup scheme that falls back to their first constant, and the two
 * nested marker classes serialize to empty objects.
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

public class Stock<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Security kinds a slot can hold; each constant pairs a numeric id with the lowercase wire
     * name that find matches and write emits.
     */
    public enum SecurityType {
        /**
         * Jackson maps unrecognised input to this constant when the mapper enables
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE; find uses the same first constant as its
         * fallback.
         */
        @JsonEnumDefaultValue
        Stock(1, "stock"),
        Future(2, "future");

        private int id;
        private java.lang.String name;

        SecurityType(int id, java.lang.String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }

        public java.lang.String getName() {
            return this.name;
        }

        /**
         * Linear, case-sensitive scan comparing the wire name, not the constant name. For example,
         * "future" gives Future, but "Future" or null matches nothing and returns Stock, the first
         * constant, so a lookup never signals a miss.
         */
        public static SecurityType find(java.lang.String searchName) {
            for (SecurityType t : values()) {
                if (t.name.equals(searchName)) {
                    return t;
                }
            }
            return values().length > 0 ? values()[0] : null;
        }

        /**
         * String reader for this enum; it delegates to find, so unknown names also collapse to
         * Stock.
         */
        public static SecurityType read(java.lang.String name) {
            return find(name);
        }

        /**
         * Returns the wire name, which read maps back to the same constant for every value; t must
         * not be null.
         */
        public static java.lang.String write(SecurityType t) {
            return t.getName();
        }
    }

    /**
     * Exchange and index identifiers whose wire names equal their constant names.
     */
    public enum MarketCode {
        @JsonEnumDefaultValue
        Unknown(0, "Unknown"),
        SHExchange(1, "SHExchange"),
        SZExchange(2, "SZExchange"),
        AmericanMarket(3, "AmericanMarket"),
        HKMarket(4, "HKMarket"),
        SHIndex(5, "SHIndex"),
        SZIndex(6, "SZIndex"),
        AmericanIndex(7, "AmericanIndex"),
        HKIndex(8, "HKIndex"),
        ChinaMarket(9, "ChinaMarket");

        private int id;
        private java.lang.String name;

        MarketCode(int id, java.lang.String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }

        public java.lang.String getName() {
            return this.name;
        }

        /**
         * Exact, case-sensitive match on the wire name: find("HKIndex") returns HKIndex, while
         * "hkindex", null or any other string returns Unknown, the first constant.
         */
        public static MarketCode find(java.lang.String searchName) {
            for (MarketCode t : values()) {
                if (t.name.equals(searchName)) {
                    return t;
                }
            }
            return values().length > 0 ? values()[0] : null;
        }

        public static MarketCode read(java.lang.String name) {
            return find(name);
        }

        public static java.lang.String write(MarketCode t) {
            return t.getName();
        }
    }

    /**
     * Quote metrics whose wire names are the constant names themselves, so find matches only that
     * exact text and otherwise returns the first constant, id 0.
     */
    public enum IndexType {
        @JsonEnumDefaultValue
        当前股价(0, "当前股价"),
        开盘价(1, "开盘价"),
        收盘价(2, "收盘价"),
        最高价(3, "最高价"),
        最低价(4, "最低价"),
        成交量(5, "成交量"),
        成交额(6, "成交额"),
        市值(7, "市值"),
        市盈率(8, "市盈率"),
        涨跌额(9, "涨跌额"),
        涨跌幅(10, "涨跌幅");

        private int id;
        private java.lang.String name;

        IndexType(int id, java.lang.String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }

        public java.lang.String getName() {
            return this.name;
        }

        public static IndexType find(java.lang.String searchName) {
            for (IndexType t : values()) {
                if (t.name.equals(searchName)) {
                    return t;
                }
            }
            return values().length > 0 ? values()[0] : null;
        }

        public static IndexType read(java.lang.String name) {
            return find(name);
        }

        public static java.lang.String write(IndexType t) {
            return t.getName();
        }
    }

    /**
     * Stateless marker entity type: read ignores the node and returns a new instance, and write
     * emits an empty JSON object, so the chosen class is the only information carried.
     */
    public static class subscribed implements EntityType {

        public static subscribed read(JsonNode t) throws JsonProcessingException, InvocationTargetException,
            NoSuchMethodException, IllegalAccessException {
            return new subscribed();
        }

        public static ObjectNode write(subscribed t) throws InvocationTargetException, NoSuchMethodException,
            IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * A second stateless marker entity type with the same empty read and write behaviour as
     * subscribed.
     */
    public static class info implements EntityType {

        public static info read(JsonNode t) throws JsonProcessingException, InvocationTargetException,
            NoSuchMethodException, IllegalAccessException {
            return new info();
        }

        public static ObjectNode write(info t) throws InvocationTargetException, NoSuchMethodException,
            IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Entity type parameter; write casts the node built from it to ObjectNode and adds the slot
     * fields to that same node.
     */
    @Required
    private T entity_type;

    /**
     * Each slot is stored directly rather than wrapped in Optional, so a slot that was never set
     * is simply a null field.
     */
    @Required
    private Slot<java.lang.String> name;

    @Required
    private Slot<java.lang.String> code;

    @Required
    private Slot<SecurityType> type;

    @Required
    private Slot<Miai.Datetime> datetime;

    @Required
    private Slot<MarketCode> market_code;

    @Required
    private Slot<IndexType> index;

    /**
     * Leaves every field null; the chained setters fill them afterwards.
     */
    public Stock() {
    }

    /**
     * read uses this constructor: it sets the entity type first and then assigns each slot through
     * the setters.
     */
    public Stock(T entity_type) {
        this.entity_type = entity_type;
    }

    public Stock(T entity_type,
                 Slot<java.lang.String> name,
                 Slot<java.lang.String> code,
                 Slot<SecurityType> type,
                 Slot<Miai.Datetime> datetime,
                 Slot<MarketCode> market_code,
                 Slot<IndexType> index) {
        this.entity_type = entity_type;
        this.name = name;
        this.code = code;
        this.type = type;
        this.datetime = datetime;
        this.market_code = market_code;
        this.index = index;
    }

    /**
     * Reads every key without a presence check; for a missing key, t.get returns null, and that
     * null is handed to readSlot unchanged. The result is a raw Stock, so the type parameter is
     * not checked.
     */
    public static Stock read(JsonNode t, Optional<java.lang.String> lang) throws InvocationTargetException,
        NoSuchMethodException, IllegalAccessException, JsonProcessingException{
        // The "Stock" label and lang are passed only to readEntityType; the slot reads below do
        // not use lang.
        Stock result = new Stock(IntentUtils.readEntityType(t, "Stock", lang));
        result.setName(IntentUtils.readSlot(t.get("name"), java.lang.String.class));
        result.setCode(IntentUtils.readSlot(t.get("code"), java.lang.String.class));
        result.setType(IntentUtils.readSlot(t.get("type"), SecurityType.class));
        result.setDatetime(IntentUtils.readSlot(t.get("datetime"), Miai.Datetime.class));
        result.setMarketCode(IntentUtils.readSlot(t.get("market_code"), MarketCode.class));
        result.setIndex(IntentUtils.readSlot(t.get("index"), IndexType.class));
        return result;
    }

    /**
     * Writes all six slots unconditionally, in declaration order, onto the entity-type node.
     * ObjectNode.put replaces any key of the same name already present in that node.
     */
    public static JsonNode write(Stock t) throws InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
        ObjectNode result = (ObjectNode)IntentUtils.writeEntityType(t.entity_type);
        result.put("name", IntentUtils.writeSlot(t.name));
        result.put("code", IntentUtils.writeSlot(t.code));
        result.put("type", IntentUtils.writeSlot(t.type));
        result.put("datetime", IntentUtils.writeSlot(t.datetime));
        result.put("market_code", IntentUtils.writeSlot(t.market_code));
        result.put("index", IntentUtils.writeSlot(t.index));
        return result;
    }

    /**
     * Exposes the stored entity type to IntentionEntity; it returns the same value as
     * getEntityType.
     */
    @Override
    public T __1() {
        return this.entity_type;
    }

    @Required
    public Slot<java.lang.String> getCode() {
        return this.code;
    }

    @Required
    public Slot<Miai.Datetime> getDatetime() {
        return this.datetime;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public Slot<IndexType> getIndex() {
        return this.index;
    }

    @Required
    public Slot<MarketCode> getMarketCode() {
        return this.market_code;
    }

    @Required
    public Slot<java.lang.String> getName() {
        return this.name;
    }

    @Required
    public Slot<SecurityType> getType() {
        return this.type;
    }

    /**
     * Setters store the slot as given, null included, and return this so that calls can chain, as
     * read does.
     */
    @Required
    public Stock setCode(Slot<java.lang.String> code) {
        this.code = code;
        return this;
    }

    @Required
    public Stock setDatetime(Slot<Miai.Datetime> datetime) {
        this.datetime = datetime;
        return this;
    }

    @Required
    public Stock setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    @Required
    public Stock setIndex(Slot<IndexType> index) {
        this.index = index;
        return this;
    }

    @Required
    public Stock setMarketCode(Slot<MarketCode> market_code) {
        this.market_code = market_code;
        return this;
    }

    @Required
    public Stock setName(Slot<java.lang.String> name) {
        this.name = name;
        return this;
    }

    @Required
    public Stock setType(Slot<SecurityType> type) {
        this.type = type;
        return this;
    }
}
