/*
 * Models a video-recording intent entity with one optional mode slot and converts it to and from
 * Jackson trees. read fills mode only when the key exists and ignores the entityType hint, write
 * emits mode only when present, and entityType() always reports the general type.
 */
package com.xiaomi.ai.api.intent.domain;

public class VideoRecording<T extends com.xiaomi.ai.api.intent.EntityType> extends com.xiaomi.ai.api.intent.IntentionEntity<T, com.xiaomi.ai.api.intent.general> {

    /**
     * Starts empty, so write produces {} until setMode or read fills it.
     */
    private com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<VideoRecording.VideoMode>> mode = com.xiaomi.common.Optional.empty();

    public static enum VideoMode {

        /**
         * The ids start at 1, so getId() is ordinal()+1: SmallVideo has ordinal 4 and id 5.
         * SlowMotion, listed first, is both the JsonEnumDefaultValue constant and find's fallback.
         */
        @com.fasterxml.jackson.annotation.JsonEnumDefaultValue SlowMotion(1, "SlowMotion"), QuickMotion(2, "QuickMotion"), FrontRecord(3, "FrontRecord"), BackRecord(4, "BackRecord"), SmallVideo(5, "SmallVideo"), FrontSmallVideo(6, "FrontSmallVideo"), BackSmallVideo(7, "BackSmallVideo");

        private int id;

        private String name;

        private VideoMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        // Unknown names fall back to the first constant.
        public static VideoRecording.VideoMode find(String name) {
            // Case-sensitive exact match on the name field: find("QuickMotion") returns
            // QuickMotion, while find("quick") or find(null) returns SlowMotion.
            for (VideoRecording.VideoMode t : values()) {
                if (t.name.equals(name)) {
                    return t;
                }
            }
            return values().length > 0 ? values()[0] : null;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        public static VideoRecording.VideoMode read(String data) {
            return VideoRecording.VideoMode.find(data);
        }

        public static String write(VideoRecording.VideoMode value) {
            return value.getName();
        }
    }

    public VideoRecording() {
    }

    public com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<VideoRecording.VideoMode>> getMode() {
        return this.mode;
    }

    @Override
    public T entityType() {
        // Builds a new general instance on every call and casts it unchecked to T. Because T is
        // erased, a mismatched T shows up only where a caller uses the result as that type.
        return (T) new com.xiaomi.ai.api.intent.general();
    }

    public VideoRecording setMode(com.xiaomi.ai.api.intent.Slot<VideoRecording.VideoMode> mode) {
        this.mode = com.xiaomi.common.Optional.ofNullable(mode);
        return this;
    }

    /**
     * The entityType argument is never consulted, so every recording reads with the general type.
     */
    public static VideoRecording read(com.fasterxml.jackson.databind.JsonNode entity, com.xiaomi.common.Optional<java.lang.String> entityType) throws java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException, com.fasterxml.jackson.core.JsonProcessingException {
        VideoRecording result = new VideoRecording();
        if (entity.has("mode")) {
            result.setMode(com.xiaomi.ai.api.intent.IntentUtils.readSlot(entity.get("mode"), VideoRecording.VideoMode.class));
        }
        return result;
    }

    public static com.fasterxml.jackson.databind.JsonNode write(VideoRecording data) throws java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException {
        com.fasterxml.jackson.databind.node.ObjectNode obj = com.xiaomi.ai.api.intent.IntentUtils.objectMapper.createObjectNode();
        if (data.mode.isPresent()) {
            obj.put("mode", com.xiaomi.ai.api.intent.IntentUtils.writeSlot((com.xiaomi.ai.api.intent.Slot) data.mode.get()));
        }
        return obj;
    }
}
