/*
 * Models the VideoInfo intent entity and converts it to and from Jackson JSON trees. The outer
 * class holds a required entity type T and an optional content-provider slot. Three nested
 * EntityType classes hold the slot sets an entity type can carry: name slots, season and episode
 * details, or an artist role. Two enums map episode-type and artist-type values to and from
 * strings. Each class pairs a static read, which fills a field only when its key exists in the
 * JsonNode, with a static write, which emits only fields whose Optional is present, so both sides
 * must use the same key strings. The outer read gets T from IntentUtils.readEntityType with the
 * domain name "VideoInfo", and the outer write adds content_provider onto the object
 * IntentUtils.writeEntityType returns.
 */
package com.xiaomi.ai.api.intent.domain;

public class VideoInfo<T extends com.xiaomi.ai.api.intent.EntityType> extends com.xiaomi.ai.api.intent.IntentionEntity<T, com.xiaomi.ai.api.intent.general> {

    /**
     * Annotated Required, but the no-arg constructor leaves this null. The one-argument
     * constructor, read or setEntityType supplies it before entityType() or write relies on it.
     */
    @com.xiaomi.ai.api.common.Required()
    private T entity_type;

    /**
     * Shared by every entity type. It starts empty, so write omits the content_provider key until
     * setContentProvider or read fills it.
     */
    private com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.ContentProvider>> content_provider = com.xiaomi.common.Optional.empty();

    /**
     * Entity type carrying up to three MovieName slots: a full name plus separate main and sub
     * parts. All three start empty and are filled independently, so any subset may be present
     * after read.
     */
    public static class name implements com.xiaomi.ai.api.intent.EntityType {

        private com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.MovieName>> name = com.xiaomi.common.Optional.empty();

        private com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.MovieName>> main_name = com.xiaomi.common.Optional.empty();

        private com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.MovieName>> sub_name = com.xiaomi.common.Optional.empty();

        public name() {
        }

        public com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.MovieName>> getName() {
            return this.name;
        }

        public com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.MovieName>> getMainName() {
            return this.main_name;
        }

        public com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.MovieName>> getSubName() {
            return this.sub_name;
        }

        /**
         * Setters return this for chaining, e.g. new
         * VideoInfo.name().setMainName(a).setSubName(b). Each call replaces the earlier slot
         * instead of merging with it.
         */
        public VideoInfo.name setName(com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.MovieName> name) {
            this.name = com.xiaomi.common.Optional.ofNullable(name);
            return this;
        }

        public VideoInfo.name setMainName(com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.MovieName> main_name) {
            this.main_name = com.xiaomi.common.Optional.ofNullable(main_name);
            return this;
        }

        public VideoInfo.name setSubName(com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.MovieName> sub_name) {
            this.sub_name = com.xiaomi.common.Optional.ofNullable(sub_name);
            return this;
        }

        /**
         * Builds a fresh instance and copies in only the keys the JSON object has, so a missing
         * key leaves that field empty instead of failing. JsonNode.has is true for an explicit
         * JSON null, so "name": null still reaches readSlot as a NullNode. If entity is not a JSON
         * object, has is false for every key and an all-empty instance comes back.
         */
        public static VideoInfo.name read(com.fasterxml.jackson.databind.JsonNode entity) throws com.fasterxml.jackson.core.JsonProcessingException, java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException {
            VideoInfo.name result = new VideoInfo.name();
            if (entity.has("name")) {
                result.setName(com.xiaomi.ai.api.intent.IntentUtils.readSlot(entity.get("name"), com.xiaomi.ai.api.intent.slots.Miai.MovieName.class));
            }
            if (entity.has("main_name")) {
                result.setMainName(com.xiaomi.ai.api.intent.IntentUtils.readSlot(entity.get("main_name"), com.xiaomi.ai.api.intent.slots.Miai.MovieName.class));
            }
            if (entity.has("sub_name")) {
                result.setSubName(com.xiaomi.ai.api.intent.IntentUtils.readSlot(entity.get("sub_name"), com.xiaomi.ai.api.intent.slots.Miai.MovieName.class));
            }
            return result;
        }

        /**
         * Uses the same key strings read looks for, so read(write(x)) sees the same set of keys.
         * With only main_name set, the result is {"main_name": ...} with no name or sub_name key.
         * A null data argument throws NullPointerException at the first field access.
         */
        public static com.fasterxml.jackson.databind.node.ObjectNode write(VideoInfo.name data) throws java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException {
            com.fasterxml.jackson.databind.node.ObjectNode obj = com.xiaomi.ai.api.intent.IntentUtils.objectMapper.createObjectNode();
            if (data.name.isPresent()) {
                obj.put("name", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(data.name.get()));
            }
            if (data.main_name.isPresent()) {
                obj.put("main_name", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(data.main_name.get()));
            }
            if (data.sub_name.isPresent()) {
                obj.put("sub_name", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(data.sub_name.get()));
            }
            return obj;
        }
    }

    /**
     * Entity type for a title plus series details: the same three MovieName slots as name, two
     * Episode slots, an Artist slot, a Season slot and an EpisodeType slot, each optional and
     * independent.
     */
    public static class seasonEpisode implements com.xiaomi.ai.api.intent.EntityType {

        private com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.MovieName>> name = com.xiaomi.common.Optional.empty();

        private com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.MovieName>> main_name = com.xiaomi.common.Optional.empty();

        private com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.MovieName>> sub_name = com.xiaomi.common.Optional.empty();

        /**
         * cur_episode and episode share the Episode slot type, so only the key and the setter tell
         * them apart. Swapping the keys in read or write would silently exchange their values.
         */
        private com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.Episode>> cur_episode = com.xiaomi.common.Optional.empty();

        private com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.Artist>> artist = com.xiaomi.common.Optional.empty();

        private com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.Season>> season = com.xiaomi.common.Optional.empty();

        private com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.Episode>> episode = com.xiaomi.common.Optional.empty();

        /**
         * Holds an EpisodeType constant inside a slot. The enum's read and write below map
         * constants to and from their string names.
         */
        private com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<VideoInfo.EpisodeType>> episode_type = com.xiaomi.common.Optional.empty();

        public seasonEpisode() {
        }

        public com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.MovieName>> getName() {
            return this.name;
        }

        public com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.MovieName>> getMainName() {
            return this.main_name;
        }

        public com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.MovieName>> getSubName() {
            return this.sub_name;
        }

        public com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.Episode>> getCurEpisode() {
            return this.cur_episode;
        }

        public com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.Artist>> getArtist() {
            return this.artist;
        }

        public com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.Season>> getSeason() {
            return this.season;
        }

        public com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.Episode>> getEpisode() {
            return this.episode;
        }

        public com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<VideoInfo.EpisodeType>> getEpisodeType() {
            return this.episode_type;
        }

        public VideoInfo.seasonEpisode setName(com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.MovieName> name) {
            this.name = com.xiaomi.common.Optional.ofNullable(name);
            return this;
        }

        public VideoInfo.seasonEpisode setMainName(com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.MovieName> main_name) {
            this.main_name = com.xiaomi.common.Optional.ofNullable(main_name);
            return this;
        }

        public VideoInfo.seasonEpisode setSubName(com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.MovieName> sub_name) {
            this.sub_name = com.xiaomi.common.Optional.ofNullable(sub_name);
            return this;
        }

        public VideoInfo.seasonEpisode setCurEpisode(com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.Episode> cur_episode) {
            this.cur_episode = com.xiaomi.common.Optional.ofNullable(cur_episode);
            return this;
        }

        public VideoInfo.seasonEpisode setArtist(com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.Artist> artist) {
            this.artist = com.xiaomi.common.Optional.ofNullable(artist);
            return this;
        }

        public VideoInfo.seasonEpisode setSeason(com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.Season> season) {
            this.season = com.xiaomi.common.Optional.ofNullable(season);
            return this;
        }

        public VideoInfo.seasonEpisode setEpisode(com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.Episode> episode) {
            this.episode = com.xiaomi.common.Optional.ofNullable(episode);
            return this;
        }

        public VideoInfo.seasonEpisode setEpisodeType(com.xiaomi.ai.api.intent.Slot<VideoInfo.EpisodeType> episode_type) {
            this.episode_type = com.xiaomi.common.Optional.ofNullable(episode_type);
            return this;
        }

        /**
         * Same present-key-only pattern as name.read, extended to eight keys. The checks are
         * independent, so their order does not change the result.
         */
        public static VideoInfo.seasonEpisode read(com.fasterxml.jackson.databind.JsonNode entity) throws com.fasterxml.jackson.core.JsonProcessingException, java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException {
            VideoInfo.seasonEpisode result = new VideoInfo.seasonEpisode();
            if (entity.has("name")) {
                result.setName(com.xiaomi.ai.api.intent.IntentUtils.readSlot(entity.get("name"), com.xiaomi.ai.api.intent.slots.Miai.MovieName.class));
            }
            if (entity.has("main_name")) {
                result.setMainName(com.xiaomi.ai.api.intent.IntentUtils.readSlot(entity.get("main_name"), com.xiaomi.ai.api.intent.slots.Miai.MovieName.class));
            }
            if (entity.has("sub_name")) {
                result.setSubName(com.xiaomi.ai.api.intent.IntentUtils.readSlot(entity.get("sub_name"), com.xiaomi.ai.api.intent.slots.Miai.MovieName.class));
            }
            if (entity.has("cur_episode")) {
                result.setCurEpisode(com.xiaomi.ai.api.intent.IntentUtils.readSlot(entity.get("cur_episode"), com.xiaomi.ai.api.intent.slots.Miai.Episode.class));
            }
            if (entity.has("artist")) {
                result.setArtist(com.xiaomi.ai.api.intent.IntentUtils.readSlot(entity.get("artist"), com.xiaomi.ai.api.intent.slots.Miai.Artist.class));
            }
            if (entity.has("season")) {
                result.setSeason(com.xiaomi.ai.api.intent.IntentUtils.readSlot(entity.get("season"), com.xiaomi.ai.api.intent.slots.Miai.Season.class));
            }
            if (entity.has("episode")) {
                result.setEpisode(com.xiaomi.ai.api.intent.IntentUtils.readSlot(entity.get("episode"), com.xiaomi.ai.api.intent.slots.Miai.Episode.class));
            }
            // Here the value class passed to readSlot is the local EpisodeType enum instead of a
            // Miai slot class.
            if (entity.has("episode_type")) {
                result.setEpisodeType(com.xiaomi.ai.api.intent.IntentUtils.readSlot(entity.get("episode_type"), VideoInfo.EpisodeType.class));
            }
            return result;
        }

        /**
         * Writes the eight keys in the same order read checks them. An absent slot produces no key
         * at all, not a JSON null.
         */
        public static com.fasterxml.jackson.databind.node.ObjectNode write(VideoInfo.seasonEpisode data) throws java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException {
            com.fasterxml.jackson.databind.node.ObjectNode obj = com.xiaomi.ai.api.intent.IntentUtils.objectMapper.createObjectNode();
            if (data.name.isPresent()) {
                obj.put("name", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(data.name.get()));
            }
            if (data.main_name.isPresent()) {
                obj.put("main_name", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(data.main_name.get()));
            }
            if (data.sub_name.isPresent()) {
                obj.put("sub_name", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(data.sub_name.get()));
            }
            if (data.cur_episode.isPresent()) {
                obj.put("cur_episode", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(data.cur_episode.get()));
            }
            if (data.artist.isPresent()) {
                obj.put("artist", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(data.artist.get()));
            }
            if (data.season.isPresent()) {
                obj.put("season", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(data.season.get()));
            }
            if (data.episode.isPresent()) {
                obj.put("episode", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(data.episode.get()));
            }
            if (data.episode_type.isPresent()) {
                obj.put("episode_type", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(data.episode_type.get()));
            }
            return obj;
        }
    }

    /**
     * Entity type with the three MovieName slots plus an artist_type slot whose values are the
     * ArtistType constants.
     */
    public static class artist implements com.xiaomi.ai.api.intent.EntityType {

        private com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.MovieName>> name = com.xiaomi.common.Optional.empty();

        private com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.MovieName>> main_name = com.xiaomi.common.Optional.empty();

        private com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.MovieName>> sub_name = com.xiaomi.common.Optional.empty();

        private com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<VideoInfo.ArtistType>> artist_type = com.xiaomi.common.Optional.empty();

        public artist() {
        }

        public com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.MovieName>> getName() {
            return this.name;
        }

        public com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.MovieName>> getMainName() {
            return this.main_name;
        }

        public com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.MovieName>> getSubName() {
            return this.sub_name;
        }

        public com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<VideoInfo.ArtistType>> getArtistType() {
            return this.artist_type;
        }

        public VideoInfo.artist setName(com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.MovieName> name) {
            this.name = com.xiaomi.common.Optional.ofNullable(name);
            return this;
        }

        public VideoInfo.artist setMainName(com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.MovieName> main_name) {
            this.main_name = com.xiaomi.common.Optional.ofNullable(main_name);
            return this;
        }

        public VideoInfo.artist setSubName(com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.MovieName> sub_name) {
            this.sub_name = com.xiaomi.common.Optional.ofNullable(sub_name);
            return this;
        }

        public VideoInfo.artist setArtistType(com.xiaomi.ai.api.intent.Slot<VideoInfo.ArtistType> artist_type) {
            this.artist_type = com.xiaomi.common.Optional.ofNullable(artist_type);
            return this;
        }

        /**
         * Reads name, main_name, sub_name and artist_type only when present. An absent artist_type
         * stays empty; the fallback to ArtistType.Artist happens only when ArtistType.find gets a
         * name it cannot match.
         */
        public static VideoInfo.artist read(com.fasterxml.jackson.databind.JsonNode entity) throws com.fasterxml.jackson.core.JsonProcessingException, java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException {
            VideoInfo.artist result = new VideoInfo.artist();
            if (entity.has("name")) {
                result.setName(com.xiaomi.ai.api.intent.IntentUtils.readSlot(entity.get("name"), com.xiaomi.ai.api.intent.slots.Miai.MovieName.class));
            }
            if (entity.has("main_name")) {
                result.setMainName(com.xiaomi.ai.api.intent.IntentUtils.readSlot(entity.get("main_name"), com.xiaomi.ai.api.intent.slots.Miai.MovieName.class));
            }
            if (entity.has("sub_name")) {
                result.setSubName(com.xiaomi.ai.api.intent.IntentUtils.readSlot(entity.get("sub_name"), com.xiaomi.ai.api.intent.slots.Miai.MovieName.class));
            }
            if (entity.has("artist_type")) {
                result.setArtistType(com.xiaomi.ai.api.intent.IntentUtils.readSlot(entity.get("artist_type"), VideoInfo.ArtistType.class));
            }
            return result;
        }

        /**
         * Emits each present slot under its read key, so a fully empty artist writes as {}.
         */
        public static com.fasterxml.jackson.databind.node.ObjectNode write(VideoInfo.artist data) throws java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException {
            com.fasterxml.jackson.databind.node.ObjectNode obj = com.xiaomi.ai.api.intent.IntentUtils.objectMapper.createObjectNode();
            if (data.name.isPresent()) {
                obj.put("name", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(data.name.get()));
            }
            if (data.main_name.isPresent()) {
                obj.put("main_name", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(data.main_name.get()));
            }
            if (data.sub_name.isPresent()) {
                obj.put("sub_name", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(data.sub_name.get()));
            }
            if (data.artist_type.isPresent()) {
                obj.put("artist_type", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(data.artist_type.get()));
            }
            return obj;
        }
    }

    /**
     * String-coded values for episode_type. Each id equals the constant's declaration position
     * (Default 0 through LeftEpisode 4), and each name is spelled like the constant itself.
     */
    public static enum EpisodeType {

        /**
         * Keep Default first. find falls back to values()[0], and the JsonEnumDefaultValue
         * annotation marks this same constant for Jackson when
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled.
         */
        @com.fasterxml.jackson.annotation.JsonEnumDefaultValue Default(0, "Default"), UpdateEpisode(1, "UpdateEpisode"), TotalEpisode(2, "TotalEpisode"), CurEpisode(3, "CurEpisode"), LeftEpisode(4, "LeftEpisode");

        /**
         * getId returns this code rather than ordinal(), though for this enum the two coincide.
         */
        private int id;

        /**
         * Wire string matched by find and returned by write. Matching uses String.equals, so it is
         * case-sensitive: "curEpisode" does not match CurEpisode and falls back to Default.
         */
        private String name;

        private EpisodeType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        // Unknown names fall back to the first constant.
        public static VideoInfo.EpisodeType find(String name) {
            // Linear scan over the five constants. With a null argument, equals is false for each
            // one, so null also ends at the fallback instead of throwing. For example,
            // find("TotalEpisode") returns TotalEpisode and find("Total") returns Default.
            for (VideoInfo.EpisodeType t : values()) {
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

        /**
         * Alias for find, so unknown or null strings come back as Default instead of an error.
         */
        public static VideoInfo.EpisodeType read(String data) {
            return VideoInfo.EpisodeType.find(data);
        }

        /**
         * Inverse of read for known constants: write(CurEpisode) gives "CurEpisode", and read of
         * that gives CurEpisode back. A null value throws NullPointerException.
         */
        public static String write(VideoInfo.EpisodeType value) {
            return value.getName();
        }
    }

    /**
     * Values for artist_type, with ids 0 to 3 in declaration order and names spelled like the
     * constants. Artist is first, so it is both the JsonEnumDefaultValue constant and find's
     * fallback.
     */
    public static enum ArtistType {

        @com.fasterxml.jackson.annotation.JsonEnumDefaultValue Artist(0, "Artist"), Actor(1, "Actor"), Director(2, "Director"), Singer(3, "Singer");

        private int id;

        private String name;

        private ArtistType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        // Unknown names fall back to the first constant.
        public static VideoInfo.ArtistType find(String name) {
            // Same case-sensitive scan as EpisodeType.find: find("Director") returns Director,
            // while find("director") or find(null) returns Artist.
            for (VideoInfo.ArtistType t : values()) {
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

        /**
         * Alias for find; an unmatched string yields Artist.
         */
        public static VideoInfo.ArtistType read(String data) {
            return VideoInfo.ArtistType.find(data);
        }

        /**
         * Returns the wire name, so write(Singer) is "Singer". A null value throws
         * NullPointerException.
         */
        public static String write(VideoInfo.ArtistType value) {
            return value.getName();
        }
    }

    /**
     * Leaves entity_type null, so setEntityType must follow before the entity type is read or
     * written.
     */
    public VideoInfo() {
    }

    /**
     * read builds its result through this constructor, passing the value readEntityType returns.
     */
    public VideoInfo(T entity_type) {
        this.entity_type = entity_type;
    }

    public com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.ContentProvider>> getContentProvider() {
        return this.content_provider;
    }

    /**
     * Override of the IntentionEntity hook. It returns the same field as getEntityType, so both
     * reflect any later setEntityType.
     */
    @Override
    public T entityType() {
        return this.entity_type;
    }

    @com.xiaomi.ai.api.common.Required()
    public T getEntityType() {
        return this.entity_type;
    }

    /**
     * Returns the raw VideoInfo type, so a chained call loses the T parameter. Calling it again
     * replaces the slot.
     */
    public VideoInfo setContentProvider(com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.ContentProvider> content_provider) {
        this.content_provider = com.xiaomi.common.Optional.ofNullable(content_provider);
        return this;
    }

    /**
     * Replaces the entity type without any check. Passing null clears what read or the constructor
     * set.
     */
    @com.xiaomi.ai.api.common.Required()
    public VideoInfo setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    /**
     * Reads the entity type first, handing readEntityType the domain name "VideoInfo" and the
     * caller's optional type hint, then adds content_provider only if that key exists. The raw
     * return type means T is not checked at compile time.
     */
    public static VideoInfo read(com.fasterxml.jackson.databind.JsonNode entity, com.xiaomi.common.Optional<java.lang.String> entityType) throws java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException, com.fasterxml.jackson.core.JsonProcessingException {
        VideoInfo result = new VideoInfo(com.xiaomi.ai.api.intent.IntentUtils.readEntityType(entity, "VideoInfo", entityType));
        if (entity.has("content_provider")) {
            result.setContentProvider(com.xiaomi.ai.api.intent.IntentUtils.readSlot(entity.get("content_provider"), com.xiaomi.ai.api.intent.slots.Miai.ContentProvider.class));
        }
        return result;
    }

    public static com.fasterxml.jackson.databind.JsonNode write(VideoInfo data) throws java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException {
        // The result of writeEntityType is cast to ObjectNode so content_provider can be added to
        // it; a non-object result would throw ClassCastException here. Because the key is added
        // afterwards, ObjectNode.put replaces any content_provider the entity-type node already
        // held.
        com.fasterxml.jackson.databind.node.ObjectNode obj = (com.fasterxml.jackson.databind.node.ObjectNode) com.xiaomi.ai.api.intent.IntentUtils.writeEntityType(data.entity_type);
        if (data.content_provider.isPresent()) {
            obj.put("content_provider", com.xiaomi.ai.api.intent.IntentUtils.writeSlot((com.xiaomi.ai.api.intent.Slot) data.content_provider.get()));
        }
        return obj;
    }
}
