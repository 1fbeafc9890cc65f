/*
 * Models the red-packet helper intent. Its entity type is one of six nested classes, and only
 * function carries data: a required slot holding an RPHelperFunction. read passes the JSON node,
 * the name "RedPacketHelper" and the optional type hint to IntentUtils.readEntityType and stores
 * the result. write turns that stored entity type back into an object node through
 * IntentUtils.writeEntityType. The wrapper adds no slots of its own, so its JSON is just the
 * entity type's.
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

public class RedPacketHelper<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Field-less entity type: read ignores the node it is given and write returns a new empty
     * object node, so nothing is carried beyond the class itself; quickPattern, notification,
     * moreSetting and info below follow the same pattern.
     */
    public static class suspensionWindow implements EntityType {

        public static suspensionWindow read(final JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new suspensionWindow();
        }

        public static ObjectNode write(final suspensionWindow value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class quickPattern implements EntityType {

        public static quickPattern read(final JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new quickPattern();
        }

        public static ObjectNode write(final quickPattern value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class notification implements EntityType {

        public static notification read(final JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new notification();
        }

        public static ObjectNode write(final notification value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class moreSetting implements EntityType {

        public static moreSetting read(final JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new moreSetting();
        }

        public static ObjectNode write(final moreSetting value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class info implements EntityType {

        public static info read(final JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new info();
        }

        public static ObjectNode write(final info value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * The only entity type here with a payload: a required slot naming which helper function is
     * asked for.
     */
    public static class function implements EntityType {

        /**
         * Required by annotation, yet the no-argument constructor leaves it null until setType or
         * read assigns it.
         */
        @Required
        private Slot<RPHelperFunction> type;

        public function() {
        }

        public function(Slot<RPHelperFunction> type) {
            this.type = type;
        }

        public static function read(final JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final function o = new function();
            // Unlike optional slots elsewhere, no has check guards this key; when "type" is
            // absent, node.get returns null and that null goes to readSlot as is.
            o.setType(IntentUtils.readSlot(node.get("type"), RPHelperFunction.class));
            return o;
        }

        public static ObjectNode write(final function value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final ObjectNode o = IntentUtils.objectMapper.createObjectNode();
            // Written under the same "type" key that read looks up, so key names match in both
            // directions.
            o.put("type", IntentUtils.writeSlot(value.type));
            return o;
        }

        /**
         * Type
         */
        @Required
        public Slot<RPHelperFunction> getType() {
            return type;
        }

        /**
         * Type
         */
        @Required
        public function setType(Slot<RPHelperFunction> o) {
            this.type = o;
            return this;
        }
    }

    /**
     * The wrapper's only state; read and the one-argument constructor set it, while the
     * no-argument constructor leaves it null.
     */
    @Required
    private T entity_type;

    public RedPacketHelper() {
    }

    public RedPacketHelper(T entityType) {
        this.entity_type = entityType;
    }

    /**
     * Returns the stored instance rather than building a fresh general as the slot-only intents
     * such as RelayContent do.
     */
    @Override
    public T entityType() {
        return entity_type;
    }

    public static RedPacketHelper read(final JsonNode node, final Optional<String> type) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        return new RedPacketHelper<>(IntentUtils.readEntityType(node, "RedPacketHelper", type));
    }

    public static JsonNode write(final RedPacketHelper value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The cast requires writeEntityType to return an object node; any other JsonNode would
        // throw ClassCastException here.
        final ObjectNode o = (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
        return o;
    }

    /**
     * 同义意图，全局唯一。
     * <ul>
     *     <li><code>suspensionWindow</code> 悬浮窗</li>
     *     <li><code>quickPattern</code> 快速抢红包</li>
     *     <li><code>notification</code> 红包通知</li>
     *     <li><code>moreSetting</code> 一些设置</li>
     *     <li><code>info</code> 红包助手的一些信息</li>
     *     <li><code>function</code> 一些功能</li>
     * </ul>
     */
    @Required
    public T getEntityType() {
        return entity_type;
    }

    /**
     * 同义意图，全局唯一。
     * <ul>
     *     <li><code>suspensionWindow</code> 悬浮窗</li>
     *     <li><code>quickPattern</code> 快速抢红包</li>
     *     <li><code>notification</code> 红包通知</li>
     *     <li><code>moreSetting</code> 一些设置</li>
     *     <li><code>info</code> 红包助手的一些信息</li>
     *     <li><code>function</code> 一些功能</li>
     * </ul>
     */
    @Required
    public RedPacketHelper setEntityType(T o) {
        this.entity_type = o;
        return this;
    }

    /**
     * Values for the function entity's type slot; the string in name is what read accepts and
     * write emits, while id is only exposed through getId. FromWhoGetMost is marked as Jackson's
     * fallback constant for unknown enum values, matching the fallback in find.
     */
    public static enum RPHelperFunction {
        /**
         * 谁给我发红包多
         */
        @JsonEnumDefaultValue
        FromWhoGetMost(1, "FromWhoGetMost"),

        /**
         * 哪些群给我发红包多
         */
        WhichGroupSendMost(2, "WhichGroupSendMost");

        private int id;

        private String name;

        RPHelperFunction(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Linear, case-sensitive scan on the stored name; find("WhichGroupSendMost") returns
         * WhichGroupSendMost, while find("whichgroupsendmost") or find(null) matches nothing and
         * falls through to the default.
         */
        public static RPHelperFunction find(String name) {
            for (RPHelperFunction e : RPHelperFunction.values()) {
                if (e.name.equals(name)) {
                    return e;
                }
            }
            // With two constants declared, the length check always passes, so the fallback is
            // FromWhoGetMost and never null.
            return RPHelperFunction.values().length > 0 ? RPHelperFunction.values()[0] : null;
        }

        public static RPHelperFunction read(String o) {
            return find(o);
        }

        /**
         * Emits the name field, e.g. "FromWhoGetMost"; a null argument throws
         * NullPointerException.
         */
        public static String write(RPHelperFunction o) {
            return o.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
