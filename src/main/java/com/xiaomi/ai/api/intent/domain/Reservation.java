/*
 * Slot-only intent for reservations with five optional slots: date and time, party size, city,
 * keyword and a list index. read fills a slot only when its key exists in the node, and write
 * emits a key only when its slot is present, so keys absent on input stay absent on output. The
 * entity type is always a fresh general, and the type hint passed to read is not used.
 */
package com.xiaomi.ai.api.intent.domain;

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

public class Reservation<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * All five slots start empty, so a default-constructed instance writes as an empty object.
     */
    private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();

    private Optional<Slot<Integer>> num_person = Optional.empty();

    private Optional<Slot<Miai.City>> city = Optional.empty();

    private Optional<Slot<String>> keyword = Optional.empty();

    private Optional<Slot<Integer>> index = Optional.empty();

    public Reservation() {
    }

    /**
     * No entity type is stored; each call builds a new general and casts it unchecked to T.
     */
    @Override
    public T entityType() {
        return (T) new general();
    }

    /**
     * Example: a node with only "num_person" and "city" keys sets those two slots and leaves
     * datetime, keyword and index empty; write then emits just "num_person" and "city".
     */
    public static Reservation read(final JsonNode node, final Optional<String> type) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        final Reservation o = new Reservation();
        if (node.has("datetime")) {
            o.setDatetime(IntentUtils.readSlot(node.get("datetime"), Miai.Datetime.class));
        }
        if (node.has("num_person")) {
            o.setNumPerson(IntentUtils.readSlot(node.get("num_person"), Integer.class));
        }
        if (node.has("city")) {
            o.setCity(IntentUtils.readSlot(node.get("city"), Miai.City.class));
        }
        if (node.has("keyword")) {
            o.setKeyword(IntentUtils.readSlot(node.get("keyword"), String.class));
        }
        if (node.has("index")) {
            o.setIndex(IntentUtils.readSlot(node.get("index"), Integer.class));
        }
        return o;
    }

    public static JsonNode write(final Reservation value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // Starts from an empty object rather than an entity-type node, since the entity type is
        // always general.
        final ObjectNode o = IntentUtils.objectMapper.createObjectNode();
        if (value.datetime.isPresent()) {
            // The raw Slot cast drops the type argument before writeSlot; keys are added in the
            // order datetime, num_person, city, keyword, index.
            o.put("datetime", IntentUtils.writeSlot((Slot) value.datetime.get()));
        }
        if (value.num_person.isPresent()) {
            o.put("num_person", IntentUtils.writeSlot((Slot) value.num_person.get()));
        }
        if (value.city.isPresent()) {
            o.put("city", IntentUtils.writeSlot((Slot) value.city.get()));
        }
        if (value.keyword.isPresent()) {
            o.put("keyword", IntentUtils.writeSlot((Slot) value.keyword.get()));
        }
        if (value.index.isPresent()) {
            o.put("index", IntentUtils.writeSlot((Slot) value.index.get()));
        }
        return o;
    }

    /**
     * 样例: 浙大<br>
     * 预订区域
     */
    public Optional<Slot<Miai.City>> getCity() {
        return city;
    }

    /**
     * 样例: 明天
     */
    public Optional<Slot<Miai.Datetime>> getDatetime() {
        return datetime;
    }

    /**
     * 样例: 第三家
     */
    public Optional<Slot<Integer>> getIndex() {
        return index;
    }

    /**
     * 样例: 麻辣香锅
     */
    public Optional<Slot<String>> getKeyword() {
        return keyword;
    }

    /**
     * 样例: 四个人
     */
    public Optional<Slot<Integer>> getNumPerson() {
        return num_person;
    }

    /**
     * 样例: 浙大<br>
     * 预订区域
     */
    public Reservation setCity(Slot<Miai.City> o) {
        // Like the other setters, wraps its argument with Optional.ofNullable and returns this for
        // chaining.
        this.city = Optional.ofNullable(o);
        return this;
    }

    /**
     * 样例: 明天
     */
    public Reservation setDatetime(Slot<Miai.Datetime> o) {
        this.datetime = Optional.ofNullable(o);
        return this;
    }

    /**
     * 样例: 第三家
     */
    public Reservation setIndex(Slot<Integer> o) {
        this.index = Optional.ofNullable(o);
        return this;
    }

    /**
     * 样例: 麻辣香锅
     */
    public Reservation setKeyword(Slot<String> o) {
        this.keyword = Optional.ofNullable(o);
        return this;
    }

    /**
     * 样例: 四个人
     */
    public Reservation setNumPerson(Slot<Integer> o) {
        this.num_person = Optional.ofNullable(o);
        return this;
    }
}
