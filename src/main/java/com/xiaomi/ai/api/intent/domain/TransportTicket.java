/*
 * Models a transport-ticket intent entity and converts it to and from a Jackson JsonNode. It holds
 * an entity type, required transport-type and round slots, and five optional slots. read resolves
 * the entity type first, then fills the slots through the chained setters. write does the reverse:
 * it starts from the entity-type node and adds one key per slot, skipping absent optionals. The
 * nested field-less classes are EntityType variants whose read and write ignore their input, and
 * the two nested enums map name strings to constants, falling back to their first constant for
 * unknown names.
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
 * T is the entity type carried by an instance; entityType() and getEntityType() both return the
 * same field.
 */
public class TransportTicket<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * write builds its whole output on top of the node produced from this value, so the slot keys
     * sit next to whatever keys the entity type contributes.
     */
    @Required
    private T entity_type;
    @Required
    private Slot<TransportType> transport_type;  // 交通方式
    /**
     * Stored as a bare slot rather than an Optional, so it stays null until a constructor or
     * setRound assigns it.
     */
    @Required
    private Slot<Integer> round;  // 单程或往返
    /**
     * The optional fields start as Optional.empty() rather than null, so write can call isPresent
     * on each one even for an instance made with the no-arg constructor.
     */
    private Optional<Slot<TicketType>> ticket_type = Optional.empty();  // 票种
    private Optional<Slot<Miai.City>> from_city = Optional.empty();  // 出发城市
    private Optional<Slot<Miai.City>> to_city = Optional.empty();  // 目的城市
    private Optional<Slot<Miai.Datetime>> begin_time = Optional.empty();  // 起飞或发车时间
    private Optional<Slot<Miai.Datetime>> end_time = Optional.empty();  // 到达时间

    /**
     * Leaves all three required fields null; the chained setters are expected to fill them.
     */
    public TransportTicket() {
    }

    public TransportTicket(T entityType) {
        this.entity_type = entityType;
    }

    /**
     * Sets only the required fields; the five optional slots keep their empty defaults.
     */
    public TransportTicket(T entityType, Slot<TransportType> transportType, Slot<Integer> round) {
        this.entity_type = entityType;
        this.transport_type = transportType;
        this.round = round;
    }

    /**
     * The entity type must be resolved first, by IntentUtils.readEntityType under the name
     * TransportTicket and the optional custom package, because the constructor takes it. The two
     * required keys are read unconditionally through fact.get, which returns null for an absent
     * key. Optional keys are read only when fact.has finds them, so a missing optional leaves its
     * field empty. The checked exceptions all come from the IntentUtils calls.
     */
    public static TransportTicket read(JsonNode fact, Optional<String> customEntitiesPackage)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException,
            JsonProcessingException {
        TransportTicket<EntityType> entity = new TransportTicket<>(IntentUtils.readEntityType(fact,
                "TransportTicket", customEntitiesPackage));
        entity.setTransportType(IntentUtils.readSlot(fact.get("transport_type"), TransportType.class));
        entity.setRound(IntentUtils.readSlot(fact.get("round"), Integer.class));
        // fact.has is true even when the key holds an explicit JSON null, so readSlot is still
        // called in that case.
        if (fact.has("ticket_type")) {
            entity.setTicketType(IntentUtils.readSlot(fact.get("ticket_type"), TicketType.class));
        }
        if (fact.has("from_city")) {
            entity.setFromCity(IntentUtils.readSlot(fact.get("from_city"), Miai.City.class));
        }
        if (fact.has("to_city")) {
            entity.setToCity(IntentUtils.readSlot(fact.get("to_city"), Miai.City.class));
        }
        if (fact.has("begin_time")) {
            entity.setBeginTime(IntentUtils.readSlot(fact.get("begin_time"), Miai.Datetime.class));
        }
        if (fact.has("end_time")) {
            entity.setEndTime(IntentUtils.readSlot(fact.get("end_time"), Miai.Datetime.class));
        }
        return entity;
    }

    /**
     * Casts the entity-type node to ObjectNode and adds slot keys to it in place, so a
     * ClassCastException follows if writeEntityType returns any other node kind. Required slots
     * are always passed to writeSlot; each optional slot is written only when present, mirroring
     * read. Because put replaces an existing field, a slot key that the entity-type node already
     * held would be overwritten.
     */
    public static JsonNode write(TransportTicket entity)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode root = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        root.put("transport_type", IntentUtils.writeSlot(entity.transport_type));
        root.put("round", IntentUtils.writeSlot(entity.round));
        if (entity.ticket_type.isPresent()) {
            // The cast is needed because entity is a raw TransportTicket, so the erased Optional's
            // get() returns Object here.
            root.put("ticket_type", IntentUtils.writeSlot((Slot) entity.ticket_type.get()));
        }
        if (entity.from_city.isPresent()) {
            root.put("from_city", IntentUtils.writeSlot((Slot) entity.from_city.get()));
        }
        if (entity.to_city.isPresent()) {
            root.put("to_city", IntentUtils.writeSlot((Slot) entity.to_city.get()));
        }
        if (entity.begin_time.isPresent()) {
            root.put("begin_time", IntentUtils.writeSlot((Slot) entity.begin_time.get()));
        }
        if (entity.end_time.isPresent()) {
            root.put("end_time", IntentUtils.writeSlot((Slot) entity.end_time.get()));
        }
        return root;
    }

    /// IntentionEntity 接口
    @Override
    public T entityType() {
        // Returns the same field as getEntityType.
        return this.entity_type;
    }

    /// 访问全部Slots/Entities的接口
    public Optional<Slot<Miai.Datetime>> getBeginTime() {
        // Returns the Optional wrapper itself; callers test isPresent before get, as write does.
        return this.begin_time;
    }

    public Optional<Slot<Miai.Datetime>> getEndTime() {
        return this.end_time;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<Miai.City>> getFromCity() {
        return this.from_city;
    }

    @Required
    public Slot<Integer> getRound() {
        return this.round;
    }

    public Optional<Slot<TicketType>> getTicketType() {
        return this.ticket_type;
    }

    public Optional<Slot<Miai.City>> getToCity() {
        return this.to_city;
    }

    @Required
    public Slot<TransportType> getTransportType() {
        return this.transport_type;
    }

    /// 设置全部Slots/Entities的接口
    public TransportTicket setBeginTime(Slot<Miai.Datetime> beginTime) {
        // Wraps the slot with Optional.ofNullable instead of storing it bare, and returns this so
        // calls chain the way read uses them.
        this.begin_time = Optional.ofNullable(beginTime);
        return this;
    }

    public TransportTicket setEndTime(Slot<Miai.Datetime> endTime) {
        this.end_time = Optional.ofNullable(endTime);
        return this;
    }

    @Required
    public TransportTicket setEntityType(T entityType) {
        // Required setters store the argument directly with no Optional wrapping, so passing null
        // leaves the field null.
        this.entity_type = entityType;
        return this;
    }

    public TransportTicket setFromCity(Slot<Miai.City> fromCity) {
        this.from_city = Optional.ofNullable(fromCity);
        return this;
    }

    @Required
    public TransportTicket setRound(Slot<Integer> round) {
        this.round = round;
        return this;
    }

    public TransportTicket setTicketType(Slot<TicketType> ticketType) {
        this.ticket_type = Optional.ofNullable(ticketType);
        return this;
    }

    public TransportTicket setToCity(Slot<Miai.City> toCity) {
        this.to_city = Optional.ofNullable(toCity);
        return this;
    }

    @Required
    public TransportTicket setTransportType(Slot<TransportType> transportType) {
        this.transport_type = transportType;
        return this;
    }

    /// 内嵌的EntityType类
    public static class trafficNumber implements EntityType {
        /**
         * Ignores fact and returns a fresh instance, since this type has no fields to read; a null
         * fact is never dereferenced.
         */
        public static trafficNumber read(JsonNode fact)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            return new trafficNumber();
        }

        public static ObjectNode write(trafficNumber val)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            // val is never read, so the output is always an empty object node regardless of the
            // argument.
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /// 内嵌的EntityType类
    public static class timeCost implements EntityType {
        public static timeCost read(JsonNode fact)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            return new timeCost();
        }

        public static ObjectNode write(timeCost val)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /// 内嵌的EntityType类
    public static class seatNumber implements EntityType {
        public static seatNumber read(JsonNode fact)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            return new seatNumber();
        }

        public static ObjectNode write(seatNumber val)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /// 内嵌的EntityType类
    public static class saleDate implements EntityType {
        public static saleDate read(JsonNode fact)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            return new saleDate();
        }

        public static ObjectNode write(saleDate val)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /// 内嵌的EntityType类
    public static class panic implements EntityType {
        public static panic read(JsonNode fact)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            // Same field-less pattern: every call yields a new, equal-shaped instance independent
            // of fact.
            return new panic();
        }

        public static ObjectNode write(panic val)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /// 内嵌的EntityType类
    public static class itinerary implements EntityType {
        public static itinerary read(JsonNode fact)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            return new itinerary();
        }

        public static ObjectNode write(itinerary val)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /// 内嵌的EntityType类
    public static class departureTime implements EntityType {
        public static departureTime read(JsonNode fact)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            return new departureTime();
        }

        public static ObjectNode write(departureTime val)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /// 内嵌的EntityType类
    public static class delayInfo implements EntityType {
        public static delayInfo read(JsonNode fact)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            return new delayInfo();
        }

        public static ObjectNode write(delayInfo val)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            // Produces an empty node, so writing this type contributes no keys of its own to an
            // enclosing entity.
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /// 内嵌的EntityType类
    public static class daysToSale implements EntityType {
        public static daysToSale read(JsonNode fact)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            return new daysToSale();
        }

        public static ObjectNode write(daysToSale val)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /// 内嵌的EntityType类
    public static class bought implements EntityType {
        public static bought read(JsonNode fact)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            return new bought();
        }

        public static ObjectNode write(bought val)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /// 内嵌的EntityType类
    public static class boardingGate implements EntityType {
        public static boardingGate read(JsonNode fact)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            return new boardingGate();
        }

        public static ObjectNode write(boardingGate val)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /// 内嵌的EntityType类
    public static class availableTime implements EntityType {
        public static availableTime read(JsonNode fact)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            return new availableTime();
        }

        public static ObjectNode write(availableTime val)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /// 内嵌的EntityType类
    public static class arrivalTime implements EntityType {
        public static arrivalTime read(JsonNode fact)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            // The result never depends on fact, matching the other field-less variants above.
            return new arrivalTime();
        }

        public static ObjectNode write(arrivalTime val)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /// 内嵌的EnumType类
    public enum TransportType {
        @JsonEnumDefaultValue
        Train(1, "Train"),
        Flight(2, "Flight"),
        Bus(3, "Bus");

        /**
         * Numbered from 1 in declaration order and exposed only through getId.
         */
        private int id;
        private String name;

        TransportType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Scans the constants in declaration order, comparing each stored name with equals, and
         * returns the first constant when nothing matches. For example, find("Ship") and
         * find(null) both yield Train, because equals(null) is false. There are three constants,
         * so the null branch of the ternary is not reached.
         */
        public static TransportType find(String name) {
            for (TransportType w : values()) {
                if (w.name.equals(name)) {
                    return w;
                }
            }
            return values().length > 0 ? values()[0] : null;
        }

        public static TransportType read(String val) {
            return find(val);
        }

        /**
         * Emits the stored name, the inverse of read: write(Flight) gives "Flight", and
         * read("Flight") gives Flight back. A null argument throws NullPointerException at
         * getName.
         */
        public static String write(TransportType val) {
            return val.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

    }

    /// 内嵌的EnumType类
    public enum TicketType {
        /**
         * Marks NormalTicket as Jackson's fallback for unknown names, the same constant find
         * returns on a miss.
         */
        @JsonEnumDefaultValue
        NormalTicket(1, "NormalTicket"),
        BusinessClassSeat(2, "BusinessClassSeat"),
        FirstClassSeat(3, "FirstClassSeat"),
        EconomyClassSeat(4, "EconomyClassSeat"),
        HighSpeedRail(5, "HighSpeedRail");

        private int id;
        private String name;

        TicketType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Same lookup as TransportType.find: an unknown name such as "Sleeper" falls back to
         * NormalTicket, the first of the five constants.
         */
        public static TicketType find(String name) {
            for (TicketType w : values()) {
                if (w.name.equals(name)) {
                    return w;
                }
            }
            return values().length > 0 ? values()[0] : null;
        }

        public static TicketType read(String val) {
            return find(val);
        }

        /**
         * Round-trips with read for every constant, since each stored name matches its constant's
         * identifier exactly.
         */
        public static String write(TicketType val) {
            return val.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

    }

}
