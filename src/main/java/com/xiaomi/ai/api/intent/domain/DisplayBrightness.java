/*
 * Maps a display-brightness entity between JSON and a typed object holding an optional numeric
 * value, an optional duration delay and a required entity type T resolved under the key
 * "DisplayBrightness". Both slots follow one pattern: read sets each only when its key exists, and
 * write emits each only when present, on top of the node that IntentUtils.writeEntityType makes
 * for the type. Among the nested entity types, param and automatic each carry one optional slot
 * and the rest carry none. Two enums map a fixed name string to a constant and fall back to the
 * first constant when nothing matches.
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

public class DisplayBrightness<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Unlike Dishes.read, every slot here is guarded by has(), so a node holding only the
     * entity-type data yields an instance with both slots empty.
     */
    public static DisplayBrightness read(JsonNode node, Optional<String> intentName) throws InvocationTargetException,
            NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        DisplayBrightness displayBrightness = new DisplayBrightness(IntentUtils.readEntityType(node, "DisplayBrightness",
                intentName));
        if (node.has("value")) {
            displayBrightness.setValue(IntentUtils.<Miai.Number>readSlot(node.get("value"), Miai.Number.class));
        }
        if (node.has("delay")) {
            displayBrightness.setDelay(IntentUtils.<Miai.Duration>readSlot(node.get("delay"), Miai.Duration.class));
        }
        return displayBrightness;
    }

    /**
     * Writes value before delay. The Slot casts are needed because the raw parameter type erases
     * the Optional contents to Object. Example: an entity with only setDelay called produces the
     * entity-type node plus a single "delay" key.
     */
    public static JsonNode write(DisplayBrightness entity) throws InvocationTargetException, NoSuchMethodException,
            IllegalAccessException {
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        if (entity.value.isPresent()) {
            node.put("value", IntentUtils.writeSlot((Slot) entity.value.get()));
        }
        if (entity.delay.isPresent()) {
            node.put("delay", IntentUtils.writeSlot((Slot) entity.delay.get()));
        }
        return node;
    }

    @Override
    public T entityType() {
        return entity_type;
    }

    /**
     * Numeric slot, empty until setValue receives a non-null slot.
     */
    private Optional<Slot<Miai.Number>> value = Optional.empty();

    /**
     * Duration slot, separate from the deprecated delay held by the automatic entity type; the two
     * are read and written independently.
     */
    private Optional<Slot<Miai.Duration>> delay = Optional.empty();

    @Required
    private T entity_type;

    public DisplayBrightness() {
    }

    public DisplayBrightness(T entity_type) {
        this.entity_type = entity_type;
    }

    public Optional<Slot<Miai.Duration>> getDelay() {
        return delay;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<Miai.Number>> getValue() {
        return value;
    }

    /**
     * A null argument resets the slot to empty through Optional.ofNullable, so write then omits
     * "delay"; setValue follows the same rule.
     */
    public DisplayBrightness setDelay(Slot<Miai.Duration> delay) {
        this.delay = Optional.ofNullable(delay);
        return this;
    }

    @Required
    public DisplayBrightness setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    public DisplayBrightness setValue(Slot<Miai.Number> v) {
        value = Optional.ofNullable(v);
        return this;
    }

    /**
     * Field-less entity type: read discards the node and write returns an empty object.
     * screenBangs, luminousScreen, eyeProtection, distanceProtection, darkMode and antiFlickerMode
     * share this shape.
     */
    public static class setting implements EntityType {
        public static setting read(JsonNode node)
                throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            setting entity = new setting();
            return entity;
        }

        public static ObjectNode write(DisplayBrightness.setting entity)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class screenBangs implements EntityType {
        public static screenBangs read(JsonNode node)
                throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            screenBangs entity = new screenBangs();
            return entity;
        }

        public static ObjectNode write(DisplayBrightness.screenBangs entity)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Entity type carrying one optional DisplayParam slot under the JSON key "name".
     */
    public static class param implements EntityType {
        private Optional<Slot<DisplayParam>> name = Optional.empty();

        /**
         * Sets name only when the key exists, passing DisplayParam.class to readSlot as the target
         * type.
         */
        public static param read(JsonNode node)
                throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            param entity = new param();
            if (node.has("name")) {
                entity.setName(IntentUtils.<DisplayParam>readSlot(node.get("name"), DisplayParam.class));
            }
            return entity;
        }

        /**
         * No Slot cast is needed here because param is not generic, so entity.name keeps its
         * declared Optional<Slot<DisplayParam>> type. An empty name gives an empty object node.
         */
        public static ObjectNode write(DisplayBrightness.param entity)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (entity.name.isPresent()) {
                node.put("name", IntentUtils.writeSlot(entity.name.get()));
            }
            return node;
        }

        public Optional<Slot<DisplayParam>> getName() {
            return name;
        }

        /**
         * Null resets name to empty, so write omits the key.
         */
        public param setName(Slot<DisplayParam> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }
    }

    public static class luminousScreen implements EntityType {
        public static luminousScreen read(JsonNode node)
                throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            luminousScreen entity = new luminousScreen();
            return entity;
        }

        public static ObjectNode write(DisplayBrightness.luminousScreen entity)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class eyeProtection implements EntityType {
        public static eyeProtection read(JsonNode node)
                throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            eyeProtection entity = new eyeProtection();
            return entity;
        }

        public static ObjectNode write(DisplayBrightness.eyeProtection entity)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class distanceProtection implements EntityType {
        public static distanceProtection read(JsonNode node)
                throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            distanceProtection entity = new distanceProtection();
            return entity;
        }

        public static ObjectNode write(DisplayBrightness.distanceProtection entity)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class darkMode implements EntityType {
        public static darkMode read(JsonNode node)
                throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            darkMode entity = new darkMode();
            return entity;
        }

        public static ObjectNode write(DisplayBrightness.darkMode entity)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Entity type with one deprecated optional duration under "delay", read and written with the
     * same presence checks the outer class uses for its slots.
     */
    public static class automatic implements EntityType {
        @Deprecated
        private Optional<Slot<Miai.Duration>> delay = Optional.empty();

        public static automatic read(JsonNode node)
                throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            automatic entity = new automatic();
            if (node.has("delay")) {
                entity.setDelay(IntentUtils.<Miai.Duration>readSlot(node.get("delay"), Miai.Duration.class));
            }
            return entity;
        }

        public static ObjectNode write(DisplayBrightness.automatic entity)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (entity.delay.isPresent()) {
                node.put("delay", IntentUtils.writeSlot(entity.delay.get()));
            }
            return node;
        }

        @Deprecated
        public Optional<Slot<Miai.Duration>> getDelay() {
            return delay;
        }

        @Deprecated
        public automatic setDelay(Slot<Miai.Duration> d) {
            delay = Optional.ofNullable(d);
            return this;
        }
    }

    public static class antiFlickerMode implements EntityType {
        public static antiFlickerMode read(JsonNode node)
                throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            antiFlickerMode entity = new antiFlickerMode();
            return entity;
        }

        public static ObjectNode write(DisplayBrightness.antiFlickerMode entity)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public enum DisplayBrightnessPage {
        @JsonEnumDefaultValue LuminousScreen(1, "luminousScreen");

        private int id;
        private String name;

        DisplayBrightnessPage(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Linear, case-sensitive match on the stored name. A null or unknown name matches nothing
         * and falls through to the first constant. With only one constant, every input returns
         * LuminousScreen.
         */
        public static DisplayBrightnessPage find(String name) {
            for (DisplayBrightnessPage mode : DisplayBrightnessPage.values()) {
                if (mode.getName().equals(name)) {
                    return mode;
                }
            }
            return DisplayBrightnessPage.values().length > 0 ? values()[0] : null;
        }

        public static DisplayBrightnessPage read(String value) {
            return find(value);
        }

        /**
         * Returns the stored name, which is the string find matches on, so write followed by read
         * returns the same constant. A null argument throws NullPointerException.
         */
        public static String write(DisplayBrightnessPage value) {
            return value.getName();
        }
    }

    /**
     * Six display parameters, each pairing an id with a name equal to the constant's identifier.
     * Contrast is Jackson's unknown-value default.
     */
    public enum DisplayParam {
        @JsonEnumDefaultValue Contrast(1, "Contrast"),
        Saturation(2, "Saturation"),
        Clarity(3, "Clarity"),
        ColorTemp(4, "ColorTemp"),
        Hue(5, "Hue"),
        Backlight(6, "Backlight");

        private int id;
        private String name;

        DisplayParam(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Same lookup as DisplayBrightnessPage.find. find("Hue") returns Hue, but find("hue")
         * matches nothing because equals is case-sensitive, so it falls back to Contrast, the
         * first constant.
         */
        public static DisplayParam find(String name) {
            for (DisplayParam mode : DisplayParam.values()) {
                if (mode.getName().equals(name)) {
                    return mode;
                }
            }
            return DisplayParam.values().length > 0 ? values()[0] : null;
        }

        public static DisplayParam read(String value) {
            return find(value);
        }

        /**
         * Inverse of read for every constant, since each name is distinct. A null argument throws
         * NullPointerException.
         */
        public static String write(DisplayParam value) {
            return value.getName();
        }
    }
}
