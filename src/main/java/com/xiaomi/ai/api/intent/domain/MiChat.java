/*
 * Converts a chat intent between a Jackson JSON tree and a typed object that holds its slots. The
 * static read resolves the entity type through IntentUtils first. It then reads six required
 * string slots unconditionally, and reads each optional slot only when its key is in the tree. The
 * static write mirrors read: it starts from the tree IntentUtils builds for the entity type, adds
 * the required slots every time, and adds the optional ones only when they are present. The nested
 * classes are EntityType implementations with no fields, so they carry no data of their own.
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

public class MiChat<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * An entity type with no slots. read ignores the tree and returns a new instance, and write
     * returns an empty object, so any type-specific keys in the input are dropped on a round trip.
     */
    public static class competitor implements EntityType {

        public static competitor read(JsonNode tree) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException { 
            return new competitor();
        }
        public static ObjectNode write(competitor entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
          
        }
    }

    /**
     * Same empty shape as competitor: nothing is read from the tree and nothing is written.
     */
    public static class emotionUser implements EntityType {

        public static emotionUser read(JsonNode tree) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException { 
            return new emotionUser();
        }
        public static ObjectNode write(emotionUser entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
          
        }
    }

    public static class emotionUserToXiaoai implements EntityType {

        public static emotionUserToXiaoai read(JsonNode tree) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException { 
            return new emotionUserToXiaoai();
        }
        public static ObjectNode write(emotionUserToXiaoai entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
          
        }
    }

    public static class interaction implements EntityType {

        public static interaction read(JsonNode tree) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException { 
            return new interaction();
        }
        public static ObjectNode write(interaction entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
          
        }
    }

    /**
     * Like the other nested types, this one holds no state, so any two instances serialize
     * identically as an empty object.
     */
    public static class memoryUserState implements EntityType {

        public static memoryUserState read(JsonNode tree) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException { 
            return new memoryUserState();
        }
        public static ObjectNode write(memoryUserState entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
          
        }
    }

    public static class personaUser implements EntityType {

        public static personaUser read(JsonNode tree) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException { 
            return new personaUser();
        }
        public static ObjectNode write(personaUser entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
          
        }
    }

    public static class personaXiaoai implements EntityType {

        public static personaXiaoai read(JsonNode tree) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException { 
            return new personaXiaoai();
        }
        public static ObjectNode write(personaXiaoai entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
          
        }
    }

    /**
     * Returns a raw MiChat, so callers lose the type argument. The entity type is resolved under
     * the name "MiChat", and defaultIntentName is passed through to IntentUtils.readEntityType
     * unchanged.
     */
    public static MiChat read(JsonNode tree, Optional<String> defaultIntentName) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException { 
        EntityType entityType = IntentUtils.readEntityType(tree, "MiChat", defaultIntentName);
        
        // The one-argument constructor leaves every required slot null; the setters below fill
        // them in.
        MiChat entity = new MiChat<>(entityType);
        // Required slots are read without a has() check. For a missing key, JsonNode.get yields
        // null, so the result then depends on how readSlot treats null.
        entity.setSubType(IntentUtils.readSlot(tree.get("sub_type"), String.class));
        entity.setParserType(IntentUtils.readSlot(tree.get("parser_type"), String.class));
        entity.setSource(IntentUtils.readSlot(tree.get("source"), String.class));
        // Optional slots are guarded by has(). When topic_name is absent, the field keeps its
        // Optional.empty default and write later omits the key.
        if (tree.has("topic_name")) {
            entity.setTopicName(IntentUtils.readSlot(tree.get("topic_name"), String.class));
        }
        
        entity.setEmotion(IntentUtils.readSlot(tree.get("emotion"), String.class));
        entity.setPersona(IntentUtils.readSlot(tree.get("persona"), String.class));
        entity.setReactionEmotion(IntentUtils.readSlot(tree.get("reaction_emotion"), String.class));
        
        if (tree.has("keyword_type")) {
            // Parsed into the MichatAlarmKeywordType enum rather than kept as a string.
            entity.setKeywordType(IntentUtils.readSlot(tree.get("keyword_type"), MichatAlarmKeywordType.class));
        }
        if (tree.has("date_time")) {
            entity.setDateTime(IntentUtils.readSlot(tree.get("date_time"), Miai.Datetime.class));
        }
        if (tree.has("duration")) {
            entity.setDuration(IntentUtils.readSlot(tree.get("duration"), Miai.Duration.class));
        }
        if (tree.has("event")) {
            entity.setEvent(IntentUtils.readSlot(tree.get("event"), String.class));
        }
        if (tree.has("nick_name")) {
            entity.setNickName(IntentUtils.readSlot(tree.get("nick_name"), String.class));
        }
        if (tree.has("relationship")) {
            entity.setRelationship(IntentUtils.readSlot(tree.get("relationship"), String.class));
        }
        if (tree.has("time_is_lunar")) {
            // Read as a Boolean slot, unlike the surrounding string slots.
            entity.setTimeIsLunar(IntentUtils.readSlot(tree.get("time_is_lunar"), Boolean.class));
        }
        if (tree.has("scene")) {
            entity.setScene(IntentUtils.readSlot(tree.get("scene"), String.class));
        }
        return entity;
    }

    /**
     * The cast assumes writeEntityType returns an ObjectNode; any other JsonNode would raise
     * ClassCastException. ObjectNode keeps insertion order, so the output lists the entity-type
     * keys first, then sub_type, parser_type, source, topic_name, emotion, persona,
     * reaction_emotion, and then the remaining optional keys in the order below.
     */
    public static JsonNode write(MiChat entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException { 
        ObjectNode tree = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        
        // Required slots are written even when the field is null. An instance built with the
        // no-argument or one-argument constructor therefore needs its required setters called
        // before write.
        tree.put("sub_type", IntentUtils.writeSlot(entity.sub_type));
        tree.put("parser_type", IntentUtils.writeSlot(entity.parser_type));
        tree.put("source", IntentUtils.writeSlot(entity.source));
        if (entity.topic_name.isPresent()) {
            // Because entity is a raw MiChat, the Optional field is raw too, and get() returns
            // Object; the (Slot) cast lets writeSlot accept it.
            tree.put("topic_name", IntentUtils.writeSlot((Slot)entity.topic_name.get()));
        }
        
        tree.put("emotion", IntentUtils.writeSlot(entity.emotion));
        tree.put("persona", IntentUtils.writeSlot(entity.persona));
        tree.put("reaction_emotion", IntentUtils.writeSlot(entity.reaction_emotion));
        
        // Each optional key appears in the output only when its Optional is present. An empty
        // Optional produces no key at all, not a null value.
        if (entity.keyword_type.isPresent()) {
            tree.put("keyword_type", IntentUtils.writeSlot((Slot)entity.keyword_type.get()));
        }
        if (entity.date_time.isPresent()) {
            tree.put("date_time", IntentUtils.writeSlot((Slot)entity.date_time.get()));
        }
        if (entity.duration.isPresent()) {
            tree.put("duration", IntentUtils.writeSlot((Slot)entity.duration.get()));
        }
        if (entity.event.isPresent()) {
            tree.put("event", IntentUtils.writeSlot((Slot)entity.event.get()));
        }
        if (entity.nick_name.isPresent()) {
            tree.put("nick_name", IntentUtils.writeSlot((Slot)entity.nick_name.get()));
        }
        if (entity.relationship.isPresent()) {
            tree.put("relationship", IntentUtils.writeSlot((Slot)entity.relationship.get()));
        }
        if (entity.time_is_lunar.isPresent()) {
            tree.put("time_is_lunar", IntentUtils.writeSlot((Slot)entity.time_is_lunar.get()));
        }
        if (entity.scene.isPresent()) {
            tree.put("scene", IntentUtils.writeSlot((Slot)entity.scene.get()));
        }
        return tree;
    }

    /**
     * Optional slots start as Optional.empty so that write's isPresent checks work on a freshly
     * built instance instead of failing on a null field.
     */
    private Optional<Slot<MichatAlarmKeywordType>> keyword_type = Optional.empty();
    private Optional<Slot<Miai.Datetime>> date_time = Optional.empty();
    private Optional<Slot<Miai.Duration>> duration = Optional.empty();
    private Optional<Slot<String>> event = Optional.empty();
    private Optional<Slot<String>> nick_name = Optional.empty();
    private Optional<Slot<String>> relationship = Optional.empty();
    private Optional<Slot<Boolean>> time_is_lunar = Optional.empty();

    private Optional<Slot<String>> scene = Optional.empty();    
    private Optional<Slot<String>> topic_name = Optional.empty();

    @Required
    private T entity_type;
    
    @Required
    private Slot<String> emotion;
    @Required
    private Slot<String> parser_type;
    @Required
    private Slot<String> persona;
    @Required
    private Slot<String> reaction_emotion;
    @Required
    private Slot<String> sub_type;
    @Required
    private Slot<String> source;

    public MiChat() {
    }

    /**
     * The parameter order (sub_type, parser_type, source, emotion, persona, reaction_emotion)
     * differs from the field order. Swapping two arguments of the same Slot<String> type still
     * compiles, so check the order at call sites.
     */
    public MiChat(T entity_type, Slot<String> sub_type, Slot<String> parser_type, Slot<String> source, Slot<String> emotion, Slot<String> persona, Slot<String> reaction_emotion) {
        this.entity_type = entity_type;
        this.sub_type = sub_type;
        this.parser_type = parser_type;
        this.source = source;
        this.emotion = emotion;
        this.persona = persona;
        this.reaction_emotion = reaction_emotion;
    }
    /**
     * Used by read, which fills in the remaining slots through the setters afterwards.
     */
    public MiChat(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Returns the same field as getEntityType.
     */
    @Override
    public T entityType(){
        return this.entity_type;
    }
    

    /**
     * Getters for optional slots return the stored Optional itself. An absent slot comes back as
     * an empty Optional, never as null.
     */
    public Optional<Slot<Miai.Datetime>> getDateTime() {
        return this.date_time;
    }
    public Optional<Slot<Miai.Duration>> getDuration() {
        return this.duration;
    }
    
    @Required
    public Slot<String> getEmotion() {
        return this.emotion;
    }
    
    public Optional<Slot<String>> getEvent() {
        return this.event;
    }
    public Optional<Slot<MichatAlarmKeywordType>> getKeywordType() {
        return this.keyword_type;
    }
    public Optional<Slot<String>> getNickName() {
        return this.nick_name;
    }
    
    @Required
    public Slot<String> getParserType() {
        return this.parser_type;
    }
    
    @Required
    public Slot<String> getPersona() {
        return this.persona;
    }
    
    @Required
    public Slot<String> getReactionEmotion() {
        return this.reaction_emotion;
    }
    public Optional<Slot<String>> getRelationship() {
        return this.relationship;
    }

    public Optional<Slot<String>> getScene() {
        return this.scene;
    }

    
    @Required
    public Slot<String> getSource() {
        return this.source;
    }
    
    @Required
    public T getEntityType() {
        return this.entity_type;
    }
    
    @Required
    public Slot<String> getSubType() {
        return this.sub_type;
    }
    public Optional<Slot<Boolean>> getTimeIsLunar() {
        return this.time_is_lunar;
    }
    public Optional<Slot<String>> getTopicName() {
        return this.topic_name;
    }

    /**
     * Optional setters wrap the argument with Optional.ofNullable, so passing null resets the slot
     * to empty, and write will then omit its key.
     */
    public MiChat setDateTime(Slot<Miai.Datetime> slot) {
        this.date_time = Optional.ofNullable(slot);
        return this;
    }
    public MiChat setDuration(Slot<Miai.Duration> slot) {
        this.duration = Optional.ofNullable(slot);
        return this;
    }

    /**
     * Required setters store the argument as given, null included, and return this so calls can be
     * chained.
     */
    @Required
    public MiChat setEmotion(Slot<String> emotion) {
        this.emotion = emotion;
        return this;
    }
    
    @Required
    public MiChat setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    
    public MiChat setEvent(Slot<String> slot) {
        this.event = Optional.ofNullable(slot);
        return this;
    }
    public MiChat setKeywordType(Slot<MichatAlarmKeywordType> slot) {
        this.keyword_type = Optional.ofNullable(slot);
        return this;
    }
    public MiChat setNickName(Slot<String> slot) {
        this.nick_name = Optional.ofNullable(slot);
        return this;
    }
    
    @Required
    public MiChat setParserType(Slot<String> parser_type) {
        this.parser_type = parser_type;
        return this;
    }
    
    @Required
    public MiChat setPersona(Slot<String> persona) {
        this.persona = persona;
        return this;
    }
    
    @Required
    public MiChat setReactionEmotion(Slot<String> reaction_emotion) {
        this.reaction_emotion = reaction_emotion;
        return this;
    }
    public MiChat setRelationship(Slot<String> slot) {
        this.relationship = Optional.ofNullable(slot);
        return this;
    }
    public MiChat setScene(Slot<String> slot) {
        this.scene = Optional.ofNullable(slot);
        return this;
    }
    
    @Required
    public MiChat setSource(Slot<String> source) {
        this.source = source;
        return this;
    }
    
    @Required
    public MiChat setSubType(Slot<String> sub_type) {
        this.sub_type = sub_type;
        return this;
    }
    /**
     * Stores the flag as an optional Boolean slot; null clears it, as with the other optional
     * setters.
     */
    public MiChat setTimeIsLunar(Slot<Boolean> slot) {
        this.time_is_lunar = Optional.ofNullable(slot);
        return this;
    }
    public MiChat setTopicName(Slot<String> slot) {
        this.topic_name = Optional.ofNullable(slot);
        return this;
    }
}
