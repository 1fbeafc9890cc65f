/*
 * Maps a SportCompetition intent between a Jackson JSON tree and a typed object: an entity type,
 * one required target slot and fourteen optional slots. read gets the entity type through
 * IntentUtils.readEntityType, reads target unconditionally, then copies each optional key that is
 * present. write starts from the node that writeEntityType returns, always adds target, and adds
 * each optional slot only when it holds a value. The nested prediction, schedule, live, result and
 * lineup classes are EntityType implementations with no slots, so their read ignores its input and
 * their write produces an empty object.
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
 * T is the entity type of the query; the nested slot-less classes below are EntityType
 * implementations that can fill it.
 */
public class SportCompetition<T extends EntityType> extends IntentionEntity<T,general> {
    /**
     * The entity type is resolved first, using the name "SportCompetition" and defaultDomain.
     * Every optional key is guarded by has, so missing ones leave their fields empty. sports,
     * season and duration use Miai slot classes, and the rest are String apart from is_sub_sport.
     */
    public static SportCompetition<?> read(JsonNode root, Optional<String> defaultDomain) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        SportCompetition<?> intent = new SportCompetition<>(IntentUtils.readEntityType(root, "SportCompetition", defaultDomain));

        // target is @Required, so it is read with no has check; for a missing key Jackson's get
        // returns null, and that null is handed to readSlot unchanged.
        intent.setTarget(IntentUtils.readSlot(root.get("target"), String.class));
        if(root.has("sports")) {
            intent.setSports(IntentUtils.readSlot(root.get("sports"), Miai.Sport.class));
        }
        if(root.has("name")) {
            intent.setName(IntentUtils.readSlot(root.get("name"), String.class));
        }
        if(root.has("season")) {
            intent.setSeason(IntentUtils.readSlot(root.get("season"), Miai.Season.class));
        }
        if(root.has("stage")) {
            intent.setStage(IntentUtils.readSlot(root.get("stage"), String.class));
        }
        if(root.has("group")) {
            intent.setGroup(IntentUtils.readSlot(root.get("group"), String.class));
        }
        if(root.has("playing_team")) {
            intent.setPlayingTeam(IntentUtils.readSlot(root.get("playing_team"), String.class));
        }
        if(root.has("player")) {
            intent.setPlayer(IntentUtils.readSlot(root.get("player"), String.class));
        }
        if(root.has("sub_sports")) {
            intent.setSubSports(IntentUtils.readSlot(root.get("sub_sports"), String.class));
        }
        if(root.has("duration")) {
            intent.setDuration(IntentUtils.readSlot(root.get("duration"), Miai.Duration.class));
        }
        if(root.has("medal")) {
            intent.setMedal(IntentUtils.readSlot(root.get("medal"), String.class));
        }
        if(root.has("gender")) {
            intent.setGender(IntentUtils.readSlot(root.get("gender"), String.class));
        }
        if(root.has("length")) {
            intent.setLength(IntentUtils.readSlot(root.get("length"), String.class));
        }
        if(root.has("is_sub_sport")) {
            intent.setIsSubSport(IntentUtils.readSlot(root.get("is_sub_sport"), Boolean.class));
        }
        if(root.has("role")) {
            intent.setRole(IntentUtils.readSlot(root.get("role"), String.class));
        }
        return intent;
    }

    /**
     * Casts the writeEntityType result to ObjectNode and adds the slot keys onto it, using the
     * same key names that read looks for.
     */
    public static JsonNode write(SportCompetition<?> intent) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode root = (ObjectNode) IntentUtils.writeEntityType(intent.entity_type);
        // Written every time; if target was never set, writeSlot receives null here.
        root.put("target", IntentUtils.writeSlot(intent.target));
        // Every optional slot below follows one pattern: an empty Optional means the key is
        // omitted rather than written as null.
        if(intent.sports.isPresent()) {
            root.put("sports", IntentUtils.writeSlot(intent.sports.get()));
        }
        if(intent.name.isPresent()) {
            root.put("name", IntentUtils.writeSlot(intent.name.get()));
        }
        if(intent.season.isPresent()) {
            root.put("season", IntentUtils.writeSlot(intent.season.get()));
        }
        if(intent.stage.isPresent()) {
            root.put("stage", IntentUtils.writeSlot(intent.stage.get()));
        }
        if(intent.group.isPresent()) {
            root.put("group", IntentUtils.writeSlot(intent.group.get()));
        }
        if(intent.playing_team.isPresent()) {
            root.put("playing_team", IntentUtils.writeSlot(intent.playing_team.get()));
        }
        if(intent.player.isPresent()) {
            root.put("player", IntentUtils.writeSlot(intent.player.get()));
        }
        if(intent.sub_sports.isPresent()) {
            root.put("sub_sports", IntentUtils.writeSlot(intent.sub_sports.get()));
        }
        if(intent.duration.isPresent()) {
            root.put("duration", IntentUtils.writeSlot(intent.duration.get()));
        }
        if(intent.medal.isPresent()) {
            root.put("medal", IntentUtils.writeSlot(intent.medal.get()));
        }
        if(intent.gender.isPresent()) {
            root.put("gender", IntentUtils.writeSlot(intent.gender.get()));
        }
        if(intent.length.isPresent()) {
            root.put("length", IntentUtils.writeSlot(intent.length.get()));
        }
        if(intent.is_sub_sport.isPresent()) {
            root.put("is_sub_sport", IntentUtils.writeSlot(intent.is_sub_sport.get()));
        }
        if(intent.role.isPresent()) {
            root.put("role", IntentUtils.writeSlot(intent.role.get()));
        }
        return root;
    }

    /**
     * Marker entity type with no slots: read ignores root and returns a new instance, and write
     * returns an empty object node.
     */
    public static class prediction implements EntityType {
        public static prediction read(JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            prediction intent = new prediction();
            return intent;
        }

        public static ObjectNode write(prediction intent) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }

    }

    /**
     * Slot-less entity type; its read/write pair behaves exactly like prediction's.
     */
    public static class schedule implements EntityType {
        public static schedule read(JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            schedule intent = new schedule();
            return intent;
        }

        public static ObjectNode write(schedule intent) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }

    }

    /**
     * Slot-less entity type; read ignores root and write yields an empty object.
     */
    public static class live implements EntityType {
        public static live read(JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            live intent = new live();
            return intent;
        }

        public static ObjectNode write(live intent) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }

    }

    /**
     * Slot-less entity type; it round-trips as an empty object, the same as the other markers.
     */
    public static class result implements EntityType {
        public static result read(JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            result intent = new result();
            return intent;
        }

        public static ObjectNode write(result intent) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }

    }

    /**
     * Slot-less entity type; read builds a fresh instance regardless of input, and write returns
     * an empty node.
     */
    public static class lineup implements EntityType {
        public static lineup read(JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            lineup intent = new lineup();
            return intent;
        }

        public static ObjectNode write(lineup intent) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }

    }

    /**
     * Filled by read through the one-argument constructor; entityType() and getEntityType() both
     * return it.
     */
    @Required
    private T entity_type;

    @Override
    public T entityType() {
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public SportCompetition<T> setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * Leaves both entity_type and target null; the setters or the two-argument constructor fill
     * them.
     */
    public SportCompetition() {
    }

    /**
     * Sets only the entity type, leaving target null until setTarget is called. This is the form
     * read uses before it reads target.
     */
    public SportCompetition(T entity_type) {
        this.entity_type = entity_type;
    }

    private Optional<Slot<Miai.Sport>> sports = Optional.empty();
    public Optional<Slot<Miai.Sport>> getSports() {
        return sports;
    }
    public SportCompetition<T> setSports(Slot<Miai.Sport> sports) {
        // ofNullable stores a null argument as empty, so write then leaves the sports key out.
        this.sports = Optional.ofNullable(sports);
        return this;
    }

    private Optional<Slot<String>> name = Optional.empty();
    public Optional<Slot<String>> getName() {
        return name;
    }
    public SportCompetition<T> setName(Slot<String> name) {
        this.name = Optional.ofNullable(name);
        return this;
    }

    private Optional<Slot<Miai.Season>> season = Optional.empty();
    public Optional<Slot<Miai.Season>> getSeason() {
        return season;
    }
    public SportCompetition<T> setSeason(Slot<Miai.Season> season) {
        this.season = Optional.ofNullable(season);
        return this;
    }

    private Optional<Slot<String>> stage = Optional.empty();
    public Optional<Slot<String>> getStage() {
        return stage;
    }
    public SportCompetition<T> setStage(Slot<String> stage) {
        this.stage = Optional.ofNullable(stage);
        return this;
    }

    private Optional<Slot<String>> group = Optional.empty();
    public Optional<Slot<String>> getGroup() {
        return group;
    }
    public SportCompetition<T> setGroup(Slot<String> group) {
        this.group = Optional.ofNullable(group);
        return this;
    }

    private Optional<Slot<String>> playing_team = Optional.empty();
    public Optional<Slot<String>> getPlayingTeam() {
        return playing_team;
    }
    public SportCompetition<T> setPlayingTeam(Slot<String> playing_team) {
        this.playing_team = Optional.ofNullable(playing_team);
        return this;
    }

    private Optional<Slot<String>> player = Optional.empty();
    public Optional<Slot<String>> getPlayer() {
        return player;
    }
    public SportCompetition<T> setPlayer(Slot<String> player) {
        this.player = Optional.ofNullable(player);
        return this;
    }

    private Optional<Slot<String>> sub_sports = Optional.empty();
    public Optional<Slot<String>> getSubSports() {
        return sub_sports;
    }
    public SportCompetition<T> setSubSports(Slot<String> sub_sports) {
        this.sub_sports = Optional.ofNullable(sub_sports);
        return this;
    }

    private Optional<Slot<Miai.Duration>> duration = Optional.empty();
    public Optional<Slot<Miai.Duration>> getDuration() {
        return duration;
    }
    public SportCompetition<T> setDuration(Slot<Miai.Duration> duration) {
        this.duration = Optional.ofNullable(duration);
        return this;
    }

    private Optional<Slot<String>> medal = Optional.empty();
    public Optional<Slot<String>> getMedal() {
        return medal;
    }
    public SportCompetition<T> setMedal(Slot<String> medal) {
        this.medal = Optional.ofNullable(medal);
        return this;
    }

    private Optional<Slot<String>> gender = Optional.empty();
    public Optional<Slot<String>> getGender() {
        return gender;
    }
    public SportCompetition<T> setGender(Slot<String> gender) {
        this.gender = Optional.ofNullable(gender);
        return this;
    }

    private Optional<Slot<String>> length = Optional.empty();
    public Optional<Slot<String>> getLength() {
        return length;
    }
    public SportCompetition<T> setLength(Slot<String> length) {
        this.length = Optional.ofNullable(length);
        return this;
    }

    /**
     * This is the only Boolean slot, and read asks readSlot for Boolean.class to match it.
     */
    private Optional<Slot<Boolean>> is_sub_sport = Optional.empty();
    public Optional<Slot<Boolean>> getIsSubSport() {
        return is_sub_sport;
    }
    public SportCompetition<T> setIsSubSport(Slot<Boolean> is_sub_sport) {
        this.is_sub_sport = Optional.ofNullable(is_sub_sport);
        return this;
    }

    private Optional<Slot<String>> role = Optional.empty();
    public Optional<Slot<String>> getRole() {
        return role;
    }
    public SportCompetition<T> setRole(Slot<String> role) {
        this.role = Optional.ofNullable(role);
        return this;
    }

    /**
     * Held directly rather than in Optional because it is required; unlike the optional slots, a
     * null here is kept as null instead of becoming empty.
     */
    @Required
    private Slot<String> target;
    @Required
    public Slot<String> getTarget() {
        return target;
    }
    @Required
    public SportCompetition<T> setTarget(Slot<String> target) {
        // Stores the argument as given, null included, and write later passes it on as is.
        this.target = target;
        return this;
    }

    /**
     * Fills both required members at once, so with non-null arguments neither is null after
     * construction.
     */
    public SportCompetition(T entity_type, Slot<String> target) {
        this.entity_type = entity_type;
        this.target = target;
    }

}
