/*
 * Models a music or sound playback intent as one required entity-type object plus twelve optional
 * slots, and converts it to and from Jackson JSON trees. The entity type is one of the nested
 * variants (song, tag, lyricist, lyric, keyword, importAudio, album, history, composer,
 * combination, artist), and each variant has its own static read and write pair for its slots.
 * MusicSound.read first gets the entity type from IntentUtils.readEntityType and then fills each
 * optional slot whose key is in the node. MusicSound.write reverses this: it starts from the node
 * that IntentUtils.writeEntityType builds and then adds each present slot. The key strings in each
 * read and write must match for a value to survive a round trip.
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
 * The type parameter T fixes which nested variant entity_type holds, and getters typed T return it
 * without a cast. The optional slot fields start as Optional.empty() and are only changed through
 * Optional.ofNullable, so they are never null.
 */
public class MusicSound<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * The only field without an Optional wrapper. It is set by the one-argument constructor or
     * setEntityType, and stays null after the no-arg constructor until one of them is called.
     */
    @Required
    private T entity_type;

    // 播放器
    private Optional<Slot<MusicPlayer>> media_player = Optional.empty();

    // 播放模式
    private Optional<Slot<PlaybackMode.PlayMode>> play_mode = Optional.empty();

    // 播放时长
    private Optional<Slot<Long>> play_duration = Optional.empty();

    // 是否全屋播放
    private Optional<Slot<Boolean>> is_whole_house_play = Optional.empty();

    // 偏移量
    private Optional<Slot<Integer>> offset = Optional.empty();

    /**
     * Read from and written to the JSON key "trunk_query" as a plain String slot, with no typed
     * value behind it.
     */
    private Optional<Slot<String>> trunk_query = Optional.empty();

    // 播放音源
    private Optional<Slot<PlayIntent.AudioSourceType>> audio_source = Optional.empty();

    // 音乐情绪
    private Optional<Slot<MusicEmotion>> emotion = Optional.empty();

    // 音乐特征
    private Optional<Slot<MusicFeature>> features = Optional.empty();

    // 打开app
    private Optional<Slot<Boolean>> open_app = Optional.empty();

    // 是否继续播放
    private Optional<Slot<Boolean>> is_continue_play = Optional.empty();

    // 音频播放位置
    private Optional<Slot<VehiclePosition>> audio_position = Optional.empty();


    /**
     * Variant whose only data is a required name slot typed Miai.Song, stored under the JSON key
     * "name".
     */
    public static class song implements EntityType {
        @Required
        private Slot<Miai.Song> name;

        public song() {
        }

        public song(Slot<Miai.Song> name) {
            this.name = name;
        }

        /**
         * No has() check is made, unlike for the optional fields. If "name" is missing, Jackson's
         * get returns null, and that null goes straight to readSlot.
         */
        public static song read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            song result = new song();
            result.setName(IntentUtils.readSlot(node.get("name"), Miai.Song.class));
            return result;
        }

        /**
         * Builds a fresh object node from the shared IntentUtils mapper, so each call returns an
         * independent tree holding only the "name" key.
         */
        public static ObjectNode write(song entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            objectNode.put("name", IntentUtils.writeSlot(entityType.name));
            return objectNode;
        }

        @Required
        public Slot<Miai.Song> getName() {
            return name;
        }

        @Required
        public song setName(Slot<Miai.Song> name) {
            this.name = name;
            return this;
        }
    }

    /**
     * Same shape as song, but the name slot carries a plain String instead of a Miai type.
     */
    public static class tag implements EntityType {
        @Required
        private Slot<String> name;

        public tag() {
        }

        public tag(Slot<String> name) {
            this.name = name;
        }

        public static tag read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            tag result = new tag();
            result.setName(IntentUtils.readSlot(node.get("name"), String.class));
            return result;
        }

        public static ObjectNode write(tag entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            objectNode.put("name", IntentUtils.writeSlot(entityType.name));
            return objectNode;
        }

        @Required
        public Slot<String> getName() {
            return name;
        }

        @Required
        public tag setName(Slot<String> name) {
            this.name = name;
            return this;
        }
    }

    /**
     * Same single-name shape as song, with the slot typed Miai.Lyricist.
     */
    public static class lyricist implements EntityType {
        @Required
        private Slot<Miai.Lyricist> name;

        public lyricist() {
        }

        public lyricist(Slot<Miai.Lyricist> name) {
            this.name = name;
        }

        public static lyricist read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            lyricist result = new lyricist();
            result.setName(IntentUtils.readSlot(node.get("name"), Miai.Lyricist.class));
            return result;
        }

        public static ObjectNode write(lyricist entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            objectNode.put("name", IntentUtils.writeSlot(entityType.name));
            return objectNode;
        }

        @Required
        public Slot<Miai.Lyricist> getName() {
            return name;
        }

        @Required
        public lyricist setName(Slot<Miai.Lyricist> name) {
            this.name = name;
            return this;
        }
    }

    /**
     * Unlike the other single-slot variants, this one uses the JSON key "song" rather than "name",
     * typed Miai.Song. Renaming the field or key on one side only would break the round trip.
     */
    public static class lyric implements EntityType {
        @Required
        private Slot<Miai.Song> song;

        public lyric() {
        }

        public lyric(Slot<Miai.Song> song) {
            this.song = song;
        }

        /**
         * Reads the "song" key; a missing key hands null from node.get to readSlot.
         */
        public static lyric read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            lyric result = new lyric();
            result.setSong(IntentUtils.readSlot(node.get("song"), Miai.Song.class));
            return result;
        }

        public static ObjectNode write(lyric entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            objectNode.put("song", IntentUtils.writeSlot(entityType.song));
            return objectNode;
        }

        @Required
        public Slot<Miai.Song> getSong() {
            return song;
        }

        @Required
        public lyric setSong(Slot<Miai.Song> song) {
            this.song = song;
            return this;
        }
    }

    /**
     * Same String-named shape as tag, kept as a separate class so that the variant's class alone
     * tells the two apart.
     */
    public static class keyword implements EntityType {
        @Required
        private Slot<String> name;

        public keyword() {
        }

        public keyword(Slot<String> name) {
            this.name = name;
        }

        public static keyword read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            keyword result = new keyword();
            result.setName(IntentUtils.readSlot(node.get("name"), String.class));
            return result;
        }

        public static ObjectNode write(keyword entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            objectNode.put("name", IntentUtils.writeSlot(entityType.name));
            return objectNode;
        }

        @Required
        public Slot<String> getName() {
            return name;
        }

        @Required
        public keyword setName(Slot<String> name) {
            this.name = name;
            return this;
        }
    }

    /**
     * Variant with no slots: it carries meaning only through its class.
     */
    public static class importAudio implements EntityType {

        public importAudio() {
        }

        /**
         * Ignores the node's contents entirely; any keys present in it are dropped.
         */
        public static importAudio read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            importAudio result = new importAudio();
            return result;
        }

        /**
         * Always returns an empty object node, since there is nothing to write.
         */
        public static ObjectNode write(importAudio entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }

    }

    /**
     * Single required name slot typed Miai.MusicAlbum, under the key "name".
     */
    public static class album implements EntityType {
        @Required
        private Slot<Miai.MusicAlbum> name;

        public album() {
        }

        public album(Slot<Miai.MusicAlbum> name) {
            this.name = name;
        }

        public static album read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            album result = new album();
            result.setName(IntentUtils.readSlot(node.get("name"), Miai.MusicAlbum.class));
            return result;
        }

        public static ObjectNode write(album entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            objectNode.put("name", IntentUtils.writeSlot(entityType.name));
            return objectNode;
        }

        @Required
        public Slot<Miai.MusicAlbum> getName() {
            return name;
        }

        @Required
        public album setName(Slot<Miai.MusicAlbum> name) {
            this.name = name;
            return this;
        }
    }

    /**
     * Variant with a required datetime slot and an optional String tag. It is the only variant
     * that mixes required and optional slots.
     */
    public static class history implements EntityType {
        @Required
        private Slot<Miai.Datetime> datetime;

        private Optional<Slot<String>> tag = Optional.empty();

        public history() {
        }

        public history(Slot<Miai.Datetime> datetime) {
            this.datetime = datetime;
        }

        /**
         * datetime is read unconditionally, while tag is read only when the key exists. For
         * example, {"datetime": {...}} yields a history whose tag stays Optional.empty().
         */
        public static history read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            history result = new history();
            result.setDatetime(IntentUtils.readSlot(node.get("datetime"), Miai.Datetime.class));
            if (node.has("tag")) {
                result.setTag(IntentUtils.readSlot(node.get("tag"), String.class));
            }
            return result;
        }

        public static ObjectNode write(history entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            // datetime is written even when it is null, because no presence check guards it.
            objectNode.put("datetime", IntentUtils.writeSlot(entityType.datetime));
            // tag is emitted only when present, so a history read without a tag writes back
            // without one.
            if (entityType.tag.isPresent()) {
                objectNode.put("tag", IntentUtils.writeSlot(entityType.tag.get()));
            }
            return objectNode;
        }

        @Required
        public Slot<Miai.Datetime> getDatetime() {
            return datetime;
        }

        public Optional<Slot<String>> getTag() {
            return tag;
        }

        @Required
        public history setDatetime(Slot<Miai.Datetime> datetime) {
            this.datetime = datetime;
            return this;
        }

        /**
         * Passing null stores Optional.empty(), which clears a previously set tag and makes write
         * omit the key.
         */
        public history setTag(Slot<String> tag) {
            this.tag = Optional.ofNullable(tag);
            return this;
        }
    }

    /**
     * Single required name slot typed Miai.Composer, under the key "name".
     */
    public static class composer implements EntityType {
        @Required
        private Slot<Miai.Composer> name;

        public composer() {
        }

        public composer(Slot<Miai.Composer> name) {
            this.name = name;
        }

        public static composer read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            composer result = new composer();
            result.setName(IntentUtils.readSlot(node.get("name"), Miai.Composer.class));
            return result;
        }

        public static ObjectNode write(composer entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            objectNode.put("name", IntentUtils.writeSlot(entityType.name));
            return objectNode;
        }

        @Required
        public Slot<Miai.Composer> getName() {
            return name;
        }

        @Required
        public composer setName(Slot<Miai.Composer> name) {
            this.name = name;
            return this;
        }
    }

    /**
     * Variant in which every one of its six slots is optional, so any subset, including none, is
     * accepted. An empty JSON object reads to all-empty fields and writes back as {}.
     */
    public static class combination implements EntityType {

        public combination() {
        }

        /**
         * Each field starts empty and is filled only by its setter, which wraps the argument with
         * Optional.ofNullable.
         */
        private Optional<Slot<Miai.MusicAlbum>> album = Optional.empty();
        private Optional<Slot<Miai.Artist>> artist = Optional.empty();
        private Optional<Slot<String>> tag = Optional.empty();
        private Optional<Slot<Miai.Song>> song = Optional.empty();
        private Optional<Slot<Miai.Lyricist>> lyricist = Optional.empty();
        private Optional<Slot<Miai.Composer>> composer = Optional.empty();

        /**
         * Each key is tested with has() before reading, so absent keys leave their field empty.
         * For example, {"artist": ..., "song": ...} yields artist and song present and the other
         * four empty. A key whose value is JSON null still passes has(), and its NullNode is
         * handed to readSlot.
         */
        public static combination read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            combination result = new combination();
            if (node.has("album")) {
                result.setAlbum(IntentUtils.readSlot(node.get("album"), Miai.MusicAlbum.class));
            }
            if (node.has("artist")) {
                result.setArtist(IntentUtils.readSlot(node.get("artist"), Miai.Artist.class));
            }
            if (node.has("tag")) {
                result.setTag(IntentUtils.readSlot(node.get("tag"), String.class));
            }
            if (node.has("song")) {
                result.setSong(IntentUtils.readSlot(node.get("song"), Miai.Song.class));
            }
            if (node.has("lyricist")) {
                result.setLyricist(IntentUtils.readSlot(node.get("lyricist"), Miai.Lyricist.class));
            }
            if (node.has("composer")) {
                result.setComposer(IntentUtils.readSlot(node.get("composer"), Miai.Composer.class));
            }
            return result;
        }

        /**
         * Keys are added in a fixed order: album, artist, tag, song, lyricist, composer. The
         * output order therefore does not depend on the key order of the input that was read.
         */
        public static ObjectNode write(combination entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (entityType.album.isPresent()) {
                objectNode.put("album", IntentUtils.writeSlot(entityType.album.get()));
            }
            if (entityType.artist.isPresent()) {
                objectNode.put("artist", IntentUtils.writeSlot(entityType.artist.get()));
            }
            if (entityType.tag.isPresent()) {
                objectNode.put("tag", IntentUtils.writeSlot(entityType.tag.get()));
            }
            if (entityType.song.isPresent()) {
                objectNode.put("song", IntentUtils.writeSlot(entityType.song.get()));
            }
            if (entityType.lyricist.isPresent()) {
                objectNode.put("lyricist", IntentUtils.writeSlot(entityType.lyricist.get()));
            }
            if (entityType.composer.isPresent()) {
                objectNode.put("composer", IntentUtils.writeSlot(entityType.composer.get()));
            }
            return objectNode;
        }

        public Optional<Slot<Miai.MusicAlbum>> getAlbum() {
            return album;
        }

        public Optional<Slot<Miai.Artist>> getArtist() {
            return artist;
        }

        public Optional<Slot<String>> getTag() {
            return tag;
        }

        public Optional<Slot<Miai.Song>> getSong() {
            return song;
        }

        public Optional<Slot<Miai.Lyricist>> getLyricist() {
            return lyricist;
        }

        public Optional<Slot<Miai.Composer>> getComposer() {
            return composer;
        }

        /**
         * Like the other setters here, null clears the slot, and the method returns this so calls
         * can be chained.
         */
        public combination setAlbum(Slot<Miai.MusicAlbum> album) {
            this.album = Optional.ofNullable(album);
            return this;
        }

        public combination setArtist(Slot<Miai.Artist> artist) {
            this.artist = Optional.ofNullable(artist);
            return this;
        }

        public combination setTag(Slot<String> tag) {
            this.tag = Optional.ofNullable(tag);
            return this;
        }

        public combination setSong(Slot<Miai.Song> song) {
            this.song = Optional.ofNullable(song);
            return this;
        }

        public combination setLyricist(Slot<Miai.Lyricist> lyricist) {
            this.lyricist = Optional.ofNullable(lyricist);
            return this;
        }

        public combination setComposer(Slot<Miai.Composer> composer) {
            this.composer = Optional.ofNullable(composer);
            return this;
        }
    }

    /**
     * Single required name slot typed Miai.Artist, under the key "name".
     */
    public static class artist implements EntityType {
        @Required
        private Slot<Miai.Artist> name;

        public artist() {
        }

        public artist(Slot<Miai.Artist> name) {
            this.name = name;
        }

        public static artist read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            artist result = new artist();
            result.setName(IntentUtils.readSlot(node.get("name"), Miai.Artist.class));
            return result;
        }

        public static ObjectNode write(artist entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            objectNode.put("name", IntentUtils.writeSlot(entityType.name));
            return objectNode;
        }

        @Required
        public Slot<Miai.Artist> getName() {
            return name;
        }

        @Required
        public artist setName(Slot<Miai.Artist> name) {
            this.name = name;
            return this;
        }
    }

    /**
     * Leaves entity_type null; setEntityType must be called before write or entityType() is relied
     * on.
     */
    public MusicSound() {
    }

    /**
     * Fills only the entity type; all optional slots stay empty until their setters run.
     */
    public MusicSound(T entityType) {
        this.entity_type = entityType;
    }

    /**
     * Uses the raw MusicSound type, so the entity type from readEntityType is accepted without a
     * compile-time check against T. The string "MusicSound" and domainName are passed on to that
     * helper. Each optional key is read only if has() finds it, so missing keys keep
     * Optional.empty(). A key whose value is JSON null still counts as present, and its NullNode
     * goes to readSlot.
     */
    public static MusicSound read(JsonNode node, Optional<String> domainName) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        MusicSound result = new MusicSound(IntentUtils.readEntityType(node, "MusicSound", domainName));
        // The order of these checks does not matter, because each reads its own key into its own
        // field.
        if (node.has("media_player")) {
            result.setMediaPlayer(IntentUtils.readSlot(node.get("media_player"), MusicPlayer.class));
        }
        if (node.has("play_mode")) {
            result.setPlayMode(IntentUtils.readSlot(node.get("play_mode"), PlaybackMode.PlayMode.class));
        }
        if (node.has("play_duration")) {
            result.setPlayDuration(IntentUtils.readSlot(node.get("play_duration"), Long.class));
        }
        if (node.has("is_whole_house_play")) {
            result.setIsWholeHousePlay(IntentUtils.readSlot(node.get("is_whole_house_play"), Boolean.class));
        }
        if (node.has("offset")) {
            result.setOffset(IntentUtils.readSlot(node.get("offset"), Integer.class));
        }
        if (node.has("trunk_query")) {
            result.setTrunkQuery(IntentUtils.readSlot(node.get("trunk_query"), String.class));
        }
        if (node.has("audio_source")) {
            result.setAudioSource(IntentUtils.readSlot(node.get("audio_source"), PlayIntent.AudioSourceType.class));
        }
        if (node.has("emotion")) {
            result.setEmotion(IntentUtils.readSlot(node.get("emotion"), MusicEmotion.class));
        }
        if (node.has("features")) {
            result.setFeatures(IntentUtils.readSlot(node.get("features"), MusicFeature.class));
        }
        if (node.has("open_app")) {
            result.setOpenApp(IntentUtils.readSlot(node.get("open_app"), Boolean.class));
        }
        if (node.has("is_continue_play")) {
            result.setIsContinuePlay(IntentUtils.readSlot(node.get("is_continue_play"), Boolean.class));
        }
        if (node.has("audio_position")) {
            result.setAudioPosition(IntentUtils.readSlot(node.get("audio_position"), VehiclePosition.class));
        }
        return result;
    }

    /**
     * Because the entity parameter is raw, each Optional field's get() returns Object, which is
     * why every value is cast to Slot before it reaches writeSlot.
     */
    public static JsonNode write(MusicSound entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The cast requires writeEntityType to return an ObjectNode; any other node type throws
        // ClassCastException. The entity-type keys are written first, so a later put with the same
        // key would replace them, since ObjectNode.put overwrites.
        ObjectNode result = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        // Absent slots are skipped rather than written as null, so a MusicSound with only an
        // entity type serializes to just the entity-type node.
        if (entity.media_player.isPresent()) {
            result.put("media_player", IntentUtils.writeSlot((Slot) entity.media_player.get()));
        }
        if (entity.play_mode.isPresent()) {
            result.put("play_mode", IntentUtils.writeSlot((Slot) entity.play_mode.get()));
        }
        if (entity.play_duration.isPresent()) {
            result.put("play_duration", IntentUtils.writeSlot((Slot) entity.play_duration.get()));
        }
        if (entity.is_whole_house_play.isPresent()) {
            result.put("is_whole_house_play", IntentUtils.writeSlot((Slot) entity.is_whole_house_play.get()));
        }
        if (entity.offset.isPresent()) {
            result.put("offset", IntentUtils.writeSlot((Slot) entity.offset.get()));
        }
        if (entity.trunk_query.isPresent()) {
            result.put("trunk_query", IntentUtils.writeSlot((Slot) entity.trunk_query.get()));
        }
        if (entity.audio_source.isPresent()) {
            result.put("audio_source", IntentUtils.writeSlot((Slot) entity.audio_source.get()));
        }
        if (entity.emotion.isPresent()) {
            result.put("emotion", IntentUtils.writeSlot((Slot) entity.emotion.get()));
        }
        if (entity.features.isPresent()) {
            result.put("features", IntentUtils.writeSlot((Slot) entity.features.get()));
        }
        if (entity.open_app.isPresent()) {
            result.put("open_app", IntentUtils.writeSlot((Slot) entity.open_app.get()));
        }
        if (entity.is_continue_play.isPresent()) {
            result.put("is_continue_play", IntentUtils.writeSlot((Slot) entity.is_continue_play.get()));
        }
        if (entity.audio_position.isPresent()) {
            result.put("audio_position", IntentUtils.writeSlot((Slot) entity.audio_position.get()));
        }
        return result;
    }

    /**
     * Returns the same field as getEntityType; both views share one value.
     */
    @Override
    public T entityType() {
        return entity_type;
    }

    /**
     * Getters return the stored Optional itself, which is never null; callers test isPresent() to
     * tell an unset slot from a set one.
     */
    public Optional<Slot<VehiclePosition>> getAudioPosition() {
        return audio_position;
    }

    public Optional<Slot<PlayIntent.AudioSourceType>> getAudioSource() {
        return audio_source;
    }

    public Optional<Slot<MusicEmotion>> getEmotion() {
        return emotion;
    }

    /**
     * Returns null if the object was built with the no-arg constructor and setEntityType was never
     * called.
     */
    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<MusicFeature>> getFeatures() {
        return features;
    }

    public Optional<Slot<Boolean>> getIsContinuePlay() {
        return is_continue_play;
    }

    public Optional<Slot<Boolean>> getIsWholeHousePlay() {
        return is_whole_house_play;
    }

    public Optional<Slot<MusicPlayer>> getMediaPlayer() {
        return media_player;
    }

    public Optional<Slot<Integer>> getOffset() {
        return offset;
    }

    public Optional<Slot<Boolean>> getOpenApp() {
        return open_app;
    }

    public Optional<Slot<Long>> getPlayDuration() {
        return play_duration;
    }

    public Optional<Slot<PlaybackMode.PlayMode>> getPlayMode() {
        return play_mode;
    }

    public Optional<Slot<String>> getTrunkQuery() {
        return trunk_query;
    }

    /**
     * Passing null stores Optional.empty(), so write omits the key; the method returns this for
     * chaining.
     */
    public MusicSound setAudioPosition(Slot<VehiclePosition> audio_position) {
        this.audio_position = Optional.ofNullable(audio_position);
        return this;
    }

    public MusicSound setAudioSource(Slot<PlayIntent.AudioSourceType> audio_source) {
        this.audio_source = Optional.ofNullable(audio_source);
        return this;
    }

    public MusicSound setEmotion(Slot<MusicEmotion> emotion) {
        this.emotion = Optional.ofNullable(emotion);
        return this;
    }

    /**
     * Unlike the slot setters, this stores its argument as is, without an Optional wrapper, so
     * passing null leaves the required field null.
     */
    @Required
    public MusicSound setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public MusicSound setFeatures(Slot<MusicFeature> features) {
        this.features = Optional.ofNullable(features);
        return this;
    }

    public MusicSound setIsContinuePlay(Slot<Boolean> is_continue_play) {
        this.is_continue_play = Optional.ofNullable(is_continue_play);
        return this;
    }

    public MusicSound setIsWholeHousePlay(Slot<Boolean> is_whole_house_play) {
        this.is_whole_house_play = Optional.ofNullable(is_whole_house_play);
        return this;
    }

    /**
     * Clears the player slot on null; otherwise the slot is kept and is written under
     * "media_player".
     */
    public MusicSound setMediaPlayer(Slot<MusicPlayer> media_player) {
        this.media_player = Optional.ofNullable(media_player);
        return this;
    }

    /**
     * The offset slot holds an Integer, while play_duration holds a Long; read asks readSlot for
     * those exact classes.
     */
    public MusicSound setOffset(Slot<Integer> offset) {
        this.offset = Optional.ofNullable(offset);
        return this;
    }

    public MusicSound setOpenApp(Slot<Boolean> open_app) {
        this.open_app = Optional.ofNullable(open_app);
        return this;
    }

    public MusicSound setPlayDuration(Slot<Long> play_duration) {
        this.play_duration = Optional.ofNullable(play_duration);
        return this;
    }

    public MusicSound setPlayMode(Slot<PlaybackMode.PlayMode> play_mode) {
        this.play_mode = Optional.ofNullable(play_mode);
        return this;
    }

    /**
     * Same null-clears rule as the other slot setters; the value is written back under
     * "trunk_query".
     */
    public MusicSound setTrunkQuery(Slot<String> trunk_query) {
        this.trunk_query = Optional.ofNullable(trunk_query);
        return this;
    }
}
