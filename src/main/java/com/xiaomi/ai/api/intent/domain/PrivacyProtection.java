/*
 * Carries one optional slot naming a privacy-protection sub-page, read from and written to the
 * JSON key page, for a general-typed intent. The slot's values come from the nested
 * PrivacyProtectionSubPage enum. Its find and read methods map a name string to a constant, and
 * its write method maps a constant back to its name.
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

public class PrivacyProtection<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * This slot stays empty unless the node has a page key or setPage is called.
     */
    private Optional<Slot<PrivacyProtectionSubPage>> page = Optional.empty();

    public static PrivacyProtection read(JsonNode node, Optional<String> namespace) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        PrivacyProtection result = new PrivacyProtection();
        if (node.has("page")) {
            result.setPage(IntentUtils.readSlot(node.get("page"), PrivacyProtectionSubPage.class));
        }
        return result;
    }

    public static JsonNode write(PrivacyProtection obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode result = IntentUtils.objectMapper.createObjectNode();
                if (obj.page.isPresent()) {
            result.put("page", IntentUtils.writeSlot((Slot<PrivacyProtectionSubPage> ) obj.page.get()));
        }
        return result;
    }

    public Optional<Slot<PrivacyProtectionSubPage>> getPage() {
        return page;
    }

    public PrivacyProtection setPage(Slot<PrivacyProtectionSubPage> page) {
        this.page = Optional.ofNullable(page);
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T entityType() {
        return (T) new general();
    }

    public enum PrivacyProtectionSubPage {
        /**
         * When Jackson's read-unknown-enum-values-using-default feature is enabled, this constant
         * is used for unrecognized values; find also falls back to it because it is declared
         * first.
         */
        @JsonEnumDefaultValue
        UsageReminder (1, "UsageReminder"),
        HighRisk (2, "HighRisk");

        private int id;

        private String name;

		PrivacyProtectionSubPage(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * find scans the constants in order and matches name case-sensitively. An unknown or null
         * value falls back to the first constant: "HighRisk" gives HighRisk, but "highrisk" or
         * null gives UsageReminder. The null result is reached only for an enum with no constants.
         */
        public static PrivacyProtectionSubPage find(String value) {
            for (PrivacyProtectionSubPage ins : PrivacyProtectionSubPage.values()) {
                if (ins.name.equals(value)) {
                    return ins;
                }
            }
            return values().length > 0 ? values()[0] : null;
        }

        public static PrivacyProtectionSubPage read(String value) {
            return find(value);
        }

        /**
         * write emits the name rather than the id, so passing its output to read returns the same
         * constant.
         */
        public static String write(PrivacyProtectionSubPage obj) {
            return obj.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }
}
