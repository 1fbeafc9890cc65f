package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.OpenPayload;

/**
 * Video content. Only the types that other messages name: their properties are kept as read, and enum values
 * unknown here read as UNKNOWN.
 */
public class Video {

    public static class ThirdPartyContentProvider extends OpenPayload {
    }

    public static class VideoSearchTags extends OpenPayload {
    }
}
