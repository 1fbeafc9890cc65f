/*
 * Carries a date-time settings intent whose single optional child, "page", names a sub-page from
 * the DateTimeSubPage enum. read fills page only when the node has that key, and write emits it
 * only when present. The enum's read and write convert between constants and their string names.
 * entityType always reports a new general.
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
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class DateTimeSetting<T extends EntityType> extends IntentionEntity<T, general> {
    // children entities
    private Optional<Slot<DateTimeSubPage>> page = Optional.empty();

    /*
    * enums
    */
    public enum DateTimeSubPage {
        /**
         * Marked with JsonEnumDefaultValue. It is also the fallback that find returns for names it does not
         * recognise.
         */
        @JsonEnumDefaultValue
        TimeZone(1, "TimeZone"),
        ClockStyle(2, "ClockStyle"),
        DualClock(3, "DualClock"),
        SecondClock(4, "SecondClock");

        /**
         * The wire name that find matches against, exactly and case-sensitively; id is kept
         * alongside it, but neither find nor write uses it.
         */
        private String name;
        private int id;

        DateTimeSubPage(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }

        /**
         * Linear scan by exact name. find("DualClock") returns DualClock (id 3).
         * find("dualclock"), find("Unknown") and find(null) match nothing and fall back to
         * values()[0], which with these four constants is TimeZone.
         */
        public static DateTimeSubPage find(String name) {
            for (DateTimeSubPage item : values()) {
                if (item.name.equals(name))
                    return item;
            }

            return values().length > 0 ? values()[0] : null;
        }

        public static DateTimeSubPage read(String s) {
            return find(s);
        }

        /**
         * Emits the name field, so a constant written here and read back through read returns the
         * same constant.
         */
        public static String write(DateTimeSubPage intentEnum) {
            return intentEnum.getName();
        }
    }

    public static DateTimeSetting read(JsonNode node, Optional<String> type) throws  InvocationTargetException, NoSuchMethodException,
            IllegalAccessException, JsonProcessingException {
        DateTimeSetting value = new DateTimeSetting();
        // Without the key, page stays Optional.empty().
        if(node.has("page"))
            value.setPage(IntentUtils.readSlot(node.get("page"), DateTimeSubPage.class));
        return value;
    }

    public static JsonNode write(DateTimeSetting value) throws InvocationTargetException, NoSuchMethodException,
            IllegalAccessException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        if (value.page.isPresent())
            node.put("page", IntentUtils.writeSlot((Slot) value.page.get()));
        return node;
    }

    /**
     * Get entity_type
     * @return entity_type
     */
    @Override
    public T entityType() {
        // Creates a new general on each call, cast unchecked to T.
        return (T) new general();
    }

    /**
     * child entity <page, DateTimeSubPage>
     * @return Optional<Slot<com.xiaomi.ai.api.intent.domain.DateTimeSetting.DateTimeSubPage>>
     */
    public Optional<Slot<DateTimeSubPage>> getPage() {
        return page;
    }

    public DateTimeSetting setPage(Slot<DateTimeSubPage> page) {
        this.page = Optional.ofNullable(page);
        return this;
    }

}
