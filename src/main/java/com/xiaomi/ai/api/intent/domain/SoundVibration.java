/*
 * Holds an intent whose only payload is an optional page slot of type SubPage. read sets page only
 * when the JSON node has a "page" key, and write emits that key only when page is present, so an
 * absent slot round-trips as a missing key. No entity type is stored or read from JSON, and
 * entityType builds a new general on each call.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class SoundVibration<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Each constant pairs an id with the string that read and write convert. That string starts
     * lower-case, so getName gives "dontDisturb" while the Enum name() is "DontDisturb". Jackson
     * uses the annotated Assistant as the default for unknown values when that deserialization
     * feature is enabled.
     */
    public enum SubPage {
        @JsonEnumDefaultValue Assistant(1, "assistant"),
        DontDisturb(2, "dontDisturb"),
        CallShow(3, "callShow"),
        More(4, "more"),
        Quality(5, "quality"),
        Dubi(6, "dubi"),
        Earphone(7, "earphone"),
        ;

        private int id;
        private String name;
        SubPage(int id, String name) {
            this.id = id;
            this.name = name;
        }

        // Falls back to the first constant when no name matches
        public static SubPage find(String name) {
            for (var value : SubPage.values()) {
                if (value.name.equals(name)) {
                    return value;
                }
            }

            // Matching is exact and case-sensitive, so find("DontDisturb") and find(null) both end
            // here and return Assistant; String.equals(null) is false.
            return SubPage.values().length > 0 ? SubPage.values()[0] : null;
        }

        public static SubPage read(String name) {
            return SubPage.find(name);
        }

        /**
         * value must be non-null, since getName is called on it.
         */
        public static String write(SubPage value) {
            return value.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static SoundVibration read(JsonNode node, Optional<String> type_name) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        var intention = new SoundVibration();
        if (node.has("page")) {
            intention.setPage(IntentUtils.<SubPage>readSlot(node.get("page"), SubPage.class));
        }
        return intention;
    }

    public static JsonNode write(SoundVibration intention) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        var object = IntentUtils.objectMapper.createObjectNode();
        if (intention.page.isPresent()) {
            object.put("page", IntentUtils.writeSlot(((Slot<SubPage>) intention.page.get())));
        }
        return object;
    }
    private Optional<Slot<SubPage>> page = Optional.empty();

    @Override
    public T entityType() {
        return (T) new general();
    }

    public Optional<Slot<SubPage>> getPage() {
        return page;
    }
    public SoundVibration setPage(Slot<SubPage> page) {
        this.page = Optional.ofNullable(page);
        return this;
    }

}
