package com.xiaomi.ai.api;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.xiaomi.ai.api.common.OpenPayload;

/**
 * Full-screen cards. Only the types that other messages name: their properties are kept as read, and enum values
 * unknown here read as UNKNOWN.
 */
public class FullScreenTemplate {

    public static class PartSimple extends OpenPayload {
    }

    public static class StationAlbumChapter extends OpenPayload {
    }

    public static class StationInfo extends OpenPayload {
    }

    public static class WeatherFragmentData extends OpenPayload {
    }

    public static class WordDetail extends OpenPayload {
    }

    public enum StationPageType {
        @JsonEnumDefaultValue
        UNKNOWN
    }

    public enum StationResourceType {
        @JsonEnumDefaultValue
        UNKNOWN
    }

    public enum StreamDialogType {
        @JsonEnumDefaultValue
        UNKNOWN,
        ALI_AQ_SKILL,
        ENGLISH_TEACHER_SKILL
    }
}
