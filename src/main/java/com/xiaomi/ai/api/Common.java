/*
 * Declares payload types and enums that several namespaces share, so other messages can refer to
 * them. Most are empty OpenPayload subclasses or enums with only UNKNOWN. FileConfig adds two
 * string properties, and MobileMIUI13DeviceAuthCode is the one enum here with constants beyond
 * UNKNOWN.
 */
package com.xiaomi.ai.api;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.xiaomi.ai.api.common.OpenPayload;

/**
 * Types shared by several namespaces. Only the types that other messages name: their properties are kept as read, and enum values
 * unknown here read as UNKNOWN.
 */
public class Common {

    /**
     * Both fields start null. The content_type accessors use camel-case names that differ from the
     * field name, so the JSON name depends on how the mapper resolves properties.
     */
    public static class FileConfig extends OpenPayload {
        private String prefix;
        private String content_type;

        public String getPrefix() {
            return prefix;
        }

        public void setPrefix(String prefix) {
            this.prefix = prefix;
        }

        public String getContentType() {
            return content_type;
        }

        public void setContentType(String content_type) {
            this.content_type = content_type;
        }
    }

    public static class GeneralQuickAppInfo extends OpenPayload {
    }

    public static class MultiExecutionSequences extends OpenPayload {
    }

    public static class PropItem extends OpenPayload {
    }

    public static class TTSTone extends OpenPayload {
    }

    public static class VideoCutMessage extends OpenPayload {
    }

    public enum AudioType {
        @JsonEnumDefaultValue
        UNKNOWN
    }

    public enum MobileSearchQAType {
        @JsonEnumDefaultValue
        UNKNOWN
    }

    public enum PlayMode {
        @JsonEnumDefaultValue
        UNKNOWN
    }

    public enum VideoMediaType {
        @JsonEnumDefaultValue
        UNKNOWN
    }

    public enum Weekday {
        @JsonEnumDefaultValue
        UNKNOWN
    }

    public enum MobileMIUI13DeviceAuthCode {
        /**
         * Jackson maps an unrecognised name to this constant only when the mapper enables
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE; otherwise reading such a name fails.
         */
        @JsonEnumDefaultValue
        UNKNOWN,
        READ_CONTACTS, READ_TEL_RECORDS, LOCATION;
    }
}
