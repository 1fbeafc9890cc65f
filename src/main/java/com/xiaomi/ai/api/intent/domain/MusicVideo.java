/*
 * Models a MusicVideo intent entity as a required entity-type value of type T plus twelve optional
 * slots, and converts it to and from Jackson JSON trees through the static write and read methods.
 * write starts from the node that IntentUtils builds for the entity type and adds one key for each
 * slot that is present. read builds the entity type through IntentUtils.readEntityType, then fills
 * each slot whose key appears in the input. The nested static classes implement EntityType, and
 * each has its own read and write pair over its own object node. The setters return this, so calls
 * can be chained.
 */
package com.xiaomi.ai.api.intent.domain;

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

/**
 * T selects which EntityType class fills entity_type, for example MusicVideo<song> or
 * MusicVideo<combination>, both of which are nested below. The slot fields are the same whichever
 * T is chosen.
 */
public class MusicVideo<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Serializes the entity type first, then appends each present slot in a fixed order. For
     * example, an instance with only offset and emotion set yields the entity-type keys followed
     * by "offset" and then "emotion", because ObjectNode keeps insertion order and absent slots
     * add nothing. The parameter is a raw MusicVideo, so each get() returns Object, which is why
     * every value is cast to Slot before writeSlot.
     */
    public static JsonNode write(MusicVideo musicVideo) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The cast requires writeEntityType to return an object node; any other JsonNode kind
        // would throw ClassCastException here, before any slot is written.
        ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(musicVideo.entity_type);
        // An empty slot writes no key at all rather than a JSON null, so readers of the output
        // must treat a missing key as "not set".
        if (musicVideo.media_player.isPresent()){
                objectNode.put("media_player", IntentUtils.writeSlot((Slot)musicVideo.media_player.get()));
        }
        if (musicVideo.play_mode.isPresent()){
                objectNode.put("play_mode", IntentUtils.writeSlot((Slot)musicVideo.play_mode.get()));
        }
        if (musicVideo.play_duration.isPresent()){
                objectNode.put("play_duration", IntentUtils.writeSlot((Slot)musicVideo.play_duration.get()));
        }
        if (musicVideo.is_whole_house_play.isPresent()){
                objectNode.put("is_whole_house_play", IntentUtils.writeSlot((Slot)musicVideo.is_whole_house_play.get()));
        }
        // ObjectNode.put replaces an existing key, so if the entity-type node already held a key
        // such as "offset", the slot value overwrites it.
        if (musicVideo.offset.isPresent()){
                objectNode.put("offset", IntentUtils.writeSlot((Slot)musicVideo.offset.get()));
        }
        if (musicVideo.trunk_query.isPresent()){
                objectNode.put("trunk_query", IntentUtils.writeSlot((Slot)musicVideo.trunk_query.get()));
        }
        if (musicVideo.audio_source.isPresent()){
                objectNode.put("audio_source", IntentUtils.writeSlot((Slot)musicVideo.audio_source.get()));
        }
        if (musicVideo.emotion.isPresent()){
                objectNode.put("emotion", IntentUtils.writeSlot((Slot)musicVideo.emotion.get()));
        }
        if (musicVideo.features.isPresent()){
                objectNode.put("features", IntentUtils.writeSlot((Slot)musicVideo.features.get()));
        }
        if (musicVideo.open_app.isPresent()){
                objectNode.put("open_app", IntentUtils.writeSlot((Slot)musicVideo.open_app.get()));
        }
        if (musicVideo.is_continue_play.isPresent()){
                objectNode.put("is_continue_play", IntentUtils.writeSlot((Slot)musicVideo.is_continue_play.get()));
        }
        if (musicVideo.audio_position.isPresent()){
                objectNode.put("audio_position", IntentUtils.writeSlot((Slot)musicVideo.audio_position.get()));
        }
        // The returned node is the same object that writeEntityType produced, now extended with
        // the slot keys.
        return objectNode;
    }

    /**
     * Rebuilds an instance from JSON; only keys that are present are read, and every other slot
     * keeps the empty value set by the constructor. For example, input carrying "offset" and
     * "trunk_query" gives an instance whose getOffset and getTrunkQuery are present and whose
     * other ten slots are empty. Jackson's has() is true for a key whose value is JSON null, so
     * such a key is still handed to readSlot.
     */
    public static MusicVideo read(JsonNode jsonNode, Optional<String> optional) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        // The literal "MusicVideo" and the caller's optional are passed through to readEntityType
        // unchanged. The T constructor calls this() first, so every slot is empty before the
        // checks below run.
        MusicVideo musicVideo = new MusicVideo<>(IntentUtils.readEntityType(jsonNode, "MusicVideo", optional));
        if (jsonNode.has("media_player")){
                // Each readSlot call names the target class that matches the field's generic type,
                // for example MusicPlayer for media_player. A new slot needs a matching class here
                // and a matching cast target in write.
                musicVideo.setMediaPlayer(IntentUtils.readSlot(jsonNode.get("media_player"), MusicPlayer.class));
        }
        if (jsonNode.has("play_mode")){
                musicVideo.setPlayMode(IntentUtils.readSlot(jsonNode.get("play_mode"), PlaybackMode.PlayMode.class));
        }
        if (jsonNode.has("play_duration")){
                musicVideo.setPlayDuration(IntentUtils.readSlot(jsonNode.get("play_duration"), Long.class));
        }
        if (jsonNode.has("is_whole_house_play")){
                musicVideo.setIsWholeHousePlay(IntentUtils.readSlot(jsonNode.get("is_whole_house_play"), Boolean.class));
        }
        if (jsonNode.has("offset")){
                musicVideo.setOffset(IntentUtils.readSlot(jsonNode.get("offset"), Integer.class));
        }
        if (jsonNode.has("trunk_query")){
                musicVideo.setTrunkQuery(IntentUtils.readSlot(jsonNode.get("trunk_query"), String.class));
        }
        if (jsonNode.has("audio_source")){
                musicVideo.setAudioSource(IntentUtils.readSlot(jsonNode.get("audio_source"), PlayIntent.AudioSourceType.class));
        }
        if (jsonNode.has("emotion")){
                musicVideo.setEmotion(IntentUtils.readSlot(jsonNode.get("emotion"), MusicEmotion.class));
        }
        if (jsonNode.has("features")){
                musicVideo.setFeatures(IntentUtils.readSlot(jsonNode.get("features"), MusicFeature.class));
        }
        if (jsonNode.has("open_app")){
                musicVideo.setOpenApp(IntentUtils.readSlot(jsonNode.get("open_app"), Boolean.class));
        }
        if (jsonNode.has("is_continue_play")){
                musicVideo.setIsContinuePlay(IntentUtils.readSlot(jsonNode.get("is_continue_play"), Boolean.class));
        }
        if (jsonNode.has("audio_position")){
                musicVideo.setAudioPosition(IntentUtils.readSlot(jsonNode.get("audio_position"), VehiclePosition.class));
        }
        // Returned raw, like the write parameter, so callers get an unchecked MusicVideo.
        return musicVideo;
    }
    /**
     * The required entity type is stored directly, not in an Optional; the no-arg constructor
     * leaves it null until setEntityType or the T constructor supplies it.
     */
    @Required
    private T entity_type;
    /**
     * Each optional slot sits in an Optional: empty means the key is skipped by write and was
     * absent for read.
     */
    private Optional<Slot<MusicPlayer>> media_player;
    private Optional<Slot<PlaybackMode.PlayMode>> play_mode;
    private Optional<Slot<Long>> play_duration;
    private Optional<Slot<Boolean>> is_whole_house_play;
    private Optional<Slot<Integer>> offset;
    private Optional<Slot<String>> trunk_query;
    private Optional<Slot<PlayIntent.AudioSourceType>> audio_source;
    private Optional<Slot<MusicEmotion>> emotion;
    private Optional<Slot<MusicFeature>> features;
    private Optional<Slot<Boolean>> open_app;
    private Optional<Slot<Boolean>> is_continue_play;
    private Optional<Slot<VehiclePosition>> audio_position;

    /**
     * Initializing all twelve slots to empty lets write and the getters call isPresent on a
     * freshly built instance without meeting a null field.
     */
    public MusicVideo() {
        this.media_player = Optional.empty();
        this.play_mode = Optional.empty();
        this.play_duration = Optional.empty();
        this.is_whole_house_play = Optional.empty();
        this.offset = Optional.empty();
        this.trunk_query = Optional.empty();
        this.audio_source = Optional.empty();
        this.emotion = Optional.empty();
        this.features = Optional.empty();
        this.open_app = Optional.empty();
        this.is_continue_play = Optional.empty();
        this.audio_position = Optional.empty();
    }

    /**
     * Delegates to the no-arg constructor first, so the slots are emptied before the entity type
     * is stored.
     */
    public MusicVideo(T t) {
        this();
        this.entity_type = t;
    }

    /**
     * Same field as getEntityType; this is the override that IntentionEntity callers use.
     */
    @Override
    public T entityType() {
        return this.entity_type;
    }

    /**
     * Returns the stored Optional reference itself; the getters that follow do the same for their
     * fields.
     */
    public Optional<Slot<VehiclePosition>> getAudioPosition() {
        return this.audio_position;
    }

    public Optional<Slot<PlayIntent.AudioSourceType>> getAudioSource() {
        return this.audio_source;
    }

    public Optional<Slot<MusicEmotion>> getEmotion() {
        return this.emotion;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<MusicFeature>> getFeatures() {
        return this.features;
    }

    public Optional<Slot<Boolean>> getIsContinuePlay() {
        return this.is_continue_play;
    }

    public Optional<Slot<Boolean>> getIsWholeHousePlay() {
        return this.is_whole_house_play;
    }

    public Optional<Slot<MusicPlayer>> getMediaPlayer() {
        return this.media_player;
    }

    public Optional<Slot<Integer>> getOffset() {
        return this.offset;
    }

    public Optional<Slot<Boolean>> getOpenApp() {
        return this.open_app;
    }

    public Optional<Slot<Long>> getPlayDuration() {
        return this.play_duration;
    }

    public Optional<Slot<PlaybackMode.PlayMode>> getPlayMode() {
        return this.play_mode;
    }

    public Optional<Slot<String>> getTrunkQuery() {
        return this.trunk_query;
    }

    /**
     * Wraps the slot with Optional.ofNullable and returns this, so chains such as new
     * MusicVideo<>(t).setOffset(a).setEmotion(b) work. The return type is raw MusicVideo, so the
     * generic parameter is lost along the chain.
     */
    public MusicVideo setAudioPosition(Slot<VehiclePosition> slot) {
        this.audio_position = Optional.ofNullable(slot);
        return this;
    }

    public MusicVideo setAudioSource(Slot<PlayIntent.AudioSourceType> slot) {
        this.audio_source = Optional.ofNullable(slot);
        return this;
    }

    public MusicVideo setEmotion(Slot<MusicEmotion> slot) {
        this.emotion = Optional.ofNullable(slot);
        return this;
    }

    /**
     * Unlike the slot setters, this stores the value directly with no Optional wrapping.
     */
    @Required
    public MusicVideo setEntityType(T t) {
        this.entity_type = t;
        return this;
    }

    public MusicVideo setFeatures(Slot<MusicFeature> slot) {
        this.features = Optional.ofNullable(slot);
        return this;
    }

    public MusicVideo setIsContinuePlay(Slot<Boolean> slot) {
        this.is_continue_play = Optional.ofNullable(slot);
        return this;
    }

    public MusicVideo setIsWholeHousePlay(Slot<Boolean> slot) {
        this.is_whole_house_play = Optional.ofNullable(slot);
        return this;
    }

    public MusicVideo setMediaPlayer(Slot<MusicPlayer> slot) {
        this.media_player = Optional.ofNullable(slot);
        return this;
    }

    public MusicVideo setOffset(Slot<Integer> slot) {
        this.offset = Optional.ofNullable(slot);
        return this;
    }

    public MusicVideo setOpenApp(Slot<Boolean> slot) {
        this.open_app = Optional.ofNullable(slot);
        return this;
    }

    public MusicVideo setPlayDuration(Slot<Long> slot) {
        this.play_duration = Optional.ofNullable(slot);
        return this;
    }

    public MusicVideo setPlayMode(Slot<PlaybackMode.PlayMode> slot) {
        this.play_mode = Optional.ofNullable(slot);
        return this;
    }

    public MusicVideo setTrunkQuery(Slot<String> slot) {
        this.trunk_query = Optional.ofNullable(slot);
        return this;
    }

    /**
     * Entity type that holds a single required album-name slot.
     */
    public static class album
    implements EntityType {
        /**
         * Reads "name" with get() and no has() check, so a missing key passes Jackson's null
         * return straight to readSlot.
         */
        public static album read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            album album2 = new album();
            album2.setName(IntentUtils.readSlot(jsonNode.get("name"), Miai.MusicAlbum.class));
            return album2;
        }

        /**
         * Builds a fresh node from the shared objectMapper and writes "name" unconditionally, even
         * when the slot was never set.
         */
        public static ObjectNode write(album album2) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            objectNode.put("name", IntentUtils.writeSlot(album2.name));
            return objectNode;
        }
        @Required
        private Slot<Miai.MusicAlbum> name;

        /**
         * Leaves name null; read fills it through setName right after construction.
         */
        public album() {
        }

        public album(Slot<Miai.MusicAlbum> slot) {
            this.name = slot;
        }

        @Required
        public Slot<Miai.MusicAlbum> getName() {
            return this.name;
        }

        @Required
        public album setName(Slot<Miai.MusicAlbum> slot) {
            this.name = slot;
            return this;
        }
    }

    /**
     * Same single-slot shape as album, but keyed to an Artist slot.
     */
    public static class artist
    implements EntityType {
        public static artist read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            artist artist2 = new artist();
            artist2.setName(IntentUtils.readSlot(jsonNode.get("name"), Miai.Artist.class));
            return artist2;
        }

        public static ObjectNode write(artist artist2) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            objectNode.put("name", IntentUtils.writeSlot(artist2.name));
            return objectNode;
        }
        @Required
        private Slot<Miai.Artist> name;

        public artist() {
        }

        public artist(Slot<Miai.Artist> slot) {
            this.name = slot;
        }

        @Required
        public Slot<Miai.Artist> getName() {
            return this.name;
        }

        @Required
        public artist setName(Slot<Miai.Artist> slot) {
            this.name = slot;
            return this;
        }
    }

    /**
     * Entity type for a mix of criteria in which all six fields are optional, so an empty JSON
     * object reads into an instance with every field empty, and that instance writes back as {}.
     */
    public static class combination
    implements EntityType {
        /**
         * Each key is read only when present, in the same order that write emits them.
         */
        public static combination read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            combination combination2 = new combination();
            if (jsonNode.has("album")){
                    combination2.setAlbum(IntentUtils.readSlot(jsonNode.get("album"), Miai.MusicAlbum.class));
            }
            if (jsonNode.has("artist")){
                    combination2.setArtist(IntentUtils.readSlot(jsonNode.get("artist"), Miai.Artist.class));
            }
            if (jsonNode.has("tag")){
                    combination2.setTag(IntentUtils.readSlot(jsonNode.get("tag"), String.class));
            }
            if (jsonNode.has("song")){
                    combination2.setSong(IntentUtils.readSlot(jsonNode.get("song"), Miai.Song.class));
            }
            if (jsonNode.has("lyricist")){
                    combination2.setLyricist(IntentUtils.readSlot(jsonNode.get("lyricist"), Miai.Lyricist.class));
            }
            if (jsonNode.has("composer")){
                    combination2.setComposer(IntentUtils.readSlot(jsonNode.get("composer"), Miai.Composer.class));
            }
            return combination2;
        }

        /**
         * Unlike the single-slot classes, absent fields produce no key. A round trip therefore
         * keeps exactly the keys that were set.
         */
        public static ObjectNode write(combination combination2) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (combination2.album.isPresent()){
                    objectNode.put("album", IntentUtils.writeSlot(combination2.album.get()));
            }
            if (combination2.artist.isPresent()){
                    objectNode.put("artist", IntentUtils.writeSlot(combination2.artist.get()));
            }
            if (combination2.tag.isPresent()){
                    objectNode.put("tag", IntentUtils.writeSlot(combination2.tag.get()));
            }
            if (combination2.song.isPresent()){
                    objectNode.put("song", IntentUtils.writeSlot(combination2.song.get()));
            }
            if (combination2.lyricist.isPresent()){
                    objectNode.put("lyricist", IntentUtils.writeSlot(combination2.lyricist.get()));
            }
            if (combination2.composer.isPresent()){
                    objectNode.put("composer", IntentUtils.writeSlot(combination2.composer.get()));
            }
            return objectNode;
        }
        /**
         * Each field reuses a slot type from the single-slot classes, except tag, which holds a
         * plain String slot.
         */
        private Optional<Slot<Miai.MusicAlbum>> album;
        private Optional<Slot<Miai.Artist>> artist;
        private Optional<Slot<String>> tag;
        private Optional<Slot<Miai.Song>> song;
        private Optional<Slot<Miai.Lyricist>> lyricist;
        private Optional<Slot<Miai.Composer>> composer;

        /**
         * Empties every field, so the isPresent checks in write never see null on a new instance.
         */
        public combination() {
            this.album = Optional.empty();
            this.artist = Optional.empty();
            this.tag = Optional.empty();
            this.song = Optional.empty();
            this.lyricist = Optional.empty();
            this.composer = Optional.empty();
        }

        public Optional<Slot<Miai.MusicAlbum>> getAlbum() {
            return this.album;
        }

        public Optional<Slot<Miai.Artist>> getArtist() {
            return this.artist;
        }

        public Optional<Slot<Miai.Composer>> getComposer() {
            return this.composer;
        }

        public Optional<Slot<Miai.Lyricist>> getLyricist() {
            return this.lyricist;
        }

        public Optional<Slot<Miai.Song>> getSong() {
            return this.song;
        }

        public Optional<Slot<String>> getTag() {
            return this.tag;
        }

        public combination setAlbum(Slot<Miai.MusicAlbum> slot) {
            this.album = Optional.ofNullable(slot);
            return this;
        }

        public combination setArtist(Slot<Miai.Artist> slot) {
            this.artist = Optional.ofNullable(slot);
            return this;
        }

        public combination setComposer(Slot<Miai.Composer> slot) {
            this.composer = Optional.ofNullable(slot);
            return this;
        }

        public combination setLyricist(Slot<Miai.Lyricist> slot) {
            this.lyricist = Optional.ofNullable(slot);
            return this;
        }

        public combination setSong(Slot<Miai.Song> slot) {
            this.song = Optional.ofNullable(slot);
            return this;
        }

        public combination setTag(Slot<String> slot) {
            this.tag = Optional.ofNullable(slot);
            return this;
        }
    }

    /**
     * Same single-slot shape as album, keyed to a Composer slot.
     */
    public static class composer
    implements EntityType {
        /**
         * As in album, a missing "name" key hands null to readSlot.
         */
        public static composer read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            composer composer2 = new composer();
            composer2.setName(IntentUtils.readSlot(jsonNode.get("name"), Miai.Composer.class));
            return composer2;
        }

        public static ObjectNode write(composer composer2) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            objectNode.put("name", IntentUtils.writeSlot(composer2.name));
            return objectNode;
        }
        @Required
        private Slot<Miai.Composer> name;

        public composer() {
        }

        public composer(Slot<Miai.Composer> slot) {
            this.name = slot;
        }

        @Required
        public Slot<Miai.Composer> getName() {
            return this.name;
        }

        @Required
        public composer setName(Slot<Miai.Composer> slot) {
            this.name = slot;
            return this;
        }
    }

    /**
     * Mixes a required datetime slot with an optional tag slot.
     */
    public static class history
    implements EntityType {
        /**
         * datetime is read unconditionally, while tag is read only when its key exists. Input
         * {"datetime": ...} alone yields an instance whose tag is empty.
         */
        public static history read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            history history2 = new history();
            history2.setDatetime(IntentUtils.readSlot(jsonNode.get("datetime"), Miai.Datetime.class));
            if (jsonNode.has("tag")){
                    history2.setTag(IntentUtils.readSlot(jsonNode.get("tag"), String.class));
            }
            return history2;
        }

        /**
         * datetime is always written; tag is added only when present.
         */
        public static ObjectNode write(history history2) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            objectNode.put("datetime", IntentUtils.writeSlot(history2.datetime));
            if (history2.tag.isPresent()){
                    objectNode.put("tag", IntentUtils.writeSlot(history2.tag.get()));
            }
            return objectNode;
        }
        @Required
        private Slot<Miai.Datetime> datetime;
        private Optional<Slot<String>> tag;

        /**
         * Only tag is initialized; datetime stays null until it is set.
         */
        public history() {
            this.tag = Optional.empty();
        }

        /**
         * This constructor does not call this(), so it empties tag itself before storing datetime.
         */
        public history(Slot<Miai.Datetime> slot) {
            this.tag = Optional.empty();
            this.datetime = slot;
        }

        @Required
        public Slot<Miai.Datetime> getDatetime() {
            return this.datetime;
        }

        public Optional<Slot<String>> getTag() {
            return this.tag;
        }

        /**
         * Stores datetime directly, with no Optional wrapping.
         */
        @Required
        public history setDatetime(Slot<Miai.Datetime> slot) {
            this.datetime = slot;
            return this;
        }

        public history setTag(Slot<String> slot) {
            this.tag = Optional.ofNullable(slot);
            return this;
        }
    }

    /**
     * Single required slot holding a plain String rather than a Miai type.
     */
    public static class keyword
    implements EntityType {
        /**
         * As in the other single-slot classes, a missing "name" key hands null to readSlot.
         */
        public static keyword read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            keyword keyword2 = new keyword();
            keyword2.setName(IntentUtils.readSlot(jsonNode.get("name"), String.class));
            return keyword2;
        }

        public static ObjectNode write(keyword keyword2) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            objectNode.put("name", IntentUtils.writeSlot(keyword2.name));
            return objectNode;
        }
        @Required
        private Slot<String> name;

        public keyword() {
        }

        public keyword(Slot<String> slot) {
            this.name = slot;
        }

        @Required
        public Slot<String> getName() {
            return this.name;
        }

        @Required
        public keyword setName(Slot<String> slot) {
            this.name = slot;
            return this;
        }
    }

    /**
     * Its only slot is keyed "song" rather than "name", in both read and write.
     */
    public static class lyric
    implements EntityType {
        /**
         * Reads the "song" key with no has() check.
         */
        public static lyric read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            lyric lyric2 = new lyric();
            lyric2.setSong(IntentUtils.readSlot(jsonNode.get("song"), Miai.Song.class));
            return lyric2;
        }

        /**
         * Writes the "song" key unconditionally.
         */
        public static ObjectNode write(lyric lyric2) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            objectNode.put("song", IntentUtils.writeSlot(lyric2.song));
            return objectNode;
        }
        @Required
        private Slot<Miai.Song> song;

        public lyric() {
        }

        public lyric(Slot<Miai.Song> slot) {
            this.song = slot;
        }

        @Required
        public Slot<Miai.Song> getSong() {
            return this.song;
        }

        @Required
        public lyric setSong(Slot<Miai.Song> slot) {
            this.song = slot;
            return this;
        }
    }

    /**
     * Same single-slot shape as album, keyed to a Lyricist slot.
     */
    public static class lyricist
    implements EntityType {
        /**
         * A missing "name" key hands null to readSlot.
         */
        public static lyricist read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            lyricist lyricist2 = new lyricist();
            lyricist2.setName(IntentUtils.readSlot(jsonNode.get("name"), Miai.Lyricist.class));
            return lyricist2;
        }

        public static ObjectNode write(lyricist lyricist2) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            objectNode.put("name", IntentUtils.writeSlot(lyricist2.name));
            return objectNode;
        }
        @Required
        private Slot<Miai.Lyricist> name;

        public lyricist() {
        }

        public lyricist(Slot<Miai.Lyricist> slot) {
            this.name = slot;
        }

        @Required
        public Slot<Miai.Lyricist> getName() {
            return this.name;
        }

        @Required
        public lyricist setName(Slot<Miai.Lyricist> slot) {
            this.name = slot;
            return this;
        }
    }

    /**
     * Same single-slot shape, keyed to a Song slot under "name"; the same slot type sits under
     * "song" in lyric.
     */
    public static class song
    implements EntityType {
        /**
         * A missing "name" key hands null to readSlot.
         */
        public static song read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            song song2 = new song();
            song2.setName(IntentUtils.readSlot(jsonNode.get("name"), Miai.Song.class));
            return song2;
        }

        /**
         * Writes "name" unconditionally.
         */
        public static ObjectNode write(song song2) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            objectNode.put("name", IntentUtils.writeSlot(song2.name));
            return objectNode;
        }
        @Required
        private Slot<Miai.Song> name;

        public song() {
        }

        public song(Slot<Miai.Song> slot) {
            this.name = slot;
        }

        @Required
        public Slot<Miai.Song> getName() {
            return this.name;
        }

        @Required
        public song setName(Slot<Miai.Song> slot) {
            this.name = slot;
            return this;
        }
    }

    /**
     * Keeps its String slot under "name"; the String slots named tag in combination and history
     * sit under the "tag" key instead.
     */
    public static class tag
    implements EntityType {
        /**
         * A missing "name" key hands null to readSlot.
         */
        public static tag read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            tag tag2 = new tag();
            tag2.setName(IntentUtils.readSlot(jsonNode.get("name"), String.class));
            return tag2;
        }

        /**
         * Writes "name" unconditionally.
         */
        public static ObjectNode write(tag tag2) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            objectNode.put("name", IntentUtils.writeSlot(tag2.name));
            return objectNode;
        }
        @Required
        private Slot<String> name;

        public tag() {
        }

        public tag(Slot<String> slot) {
            this.name = slot;
        }

        @Required
        public Slot<String> getName() {
            return this.name;
        }

        /**
         * Returns this so the call can be chained, like the other setters.
         */
        @Required
        public tag setName(Slot<String> slot) {
            this.name = slot;
            return this;
        }
    }

}
