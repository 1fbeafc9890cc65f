/*
 * Maps a person entity between Jackson JSON and a typed object. read first resolves the sub-type
 * through IntentUtils.readEntityType, then fills the two slots it always reads (name, more) and
 * the five optional slots only when their key is present. write reverses this, adding the same
 * keys onto the node produced for the sub-type. The nested classes are sub-types with no fields:
 * each reads as a new instance and writes as an empty object. Setters return this so calls can be
 * chained.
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
 * The PersonEntity entity type
 */

public class PersonEntity<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Type of entityType, which can be one of the following:
     *      PersonEntity.direct, PersonEntity.specified, PersonEntity.governmentOfficials,
     *      PersonEntity.weibo, PersonEntity.hop1
     */
    @Required
    private T entity_type;

    /**
     * name and more are read and written unconditionally, unlike the Optional fields, which start
     * empty and are only emitted when present.
     */
    @Required
    private Slot<Miai.Artist> name;

    /**
     * The Optional.empty() default means write omits the lexicon key until setLexicon supplies a
     * slot.
     */
    private Optional<Slot<Knowledge.Lexicon>> lexicon = Optional.empty();

    @Required
    private Slot<Integer> more;

    private Optional<Slot<Knowledge.Individual>> individual = Optional.empty();

    private Optional<Slot<Knowledge.InfoBox>> info_box = Optional.empty();

    private Optional<Slot<String>> modifiers = Optional.empty();

    private Optional<Slot<Knowledge.SemanticInfo>> semantic_info = Optional.empty();

    /**
     * The entity type is resolved before anything else because it is the constructor argument; the
     * slots are then set through the chaining setters. For a required key that is missing,
     * json.get returns null and that null is handed to readSlot as is. Example: a json with name,
     * more and modifiers sets modifiers and leaves lexicon, individual, info_box and semantic_info
     * empty.
     */
    public static PersonEntity read(JsonNode json, Optional<String> arg)
            throws InvocationTargetException, NoSuchMethodException,
            IllegalAccessException, JsonProcessingException {
        PersonEntity r = new PersonEntity<>(IntentUtils.readEntityType(json, "PersonEntity", arg));
        r.setName(IntentUtils.readSlot(json.get("name"), Miai.Artist.class));
        // The has check leaves an absent optional key at its Optional.empty() default instead of
        // calling readSlot; a key present with an explicit JSON null still passes this check.
        if (json.has("lexicon")) {
            r.setLexicon(IntentUtils.readSlot(json.get("lexicon"), Knowledge.Lexicon.class));
        }
        r.setMore(IntentUtils.readSlot(json.get("more"), Integer.class));
        if (json.has("individual")) {
            r.setIndividual(IntentUtils.readSlot(json.get("individual"), Knowledge.Individual.class));
        }
        if (json.has("info_box")) {
            r.setInfoBox(IntentUtils.readSlot(json.get("info_box"), Knowledge.InfoBox.class));
        }
        if (json.has("modifiers")) {
            r.setModifiers(IntentUtils.readSlot(json.get("modifiers"), String.class));
        }
        if (json.has("semantic_info")) {
            r.setSemanticInfo(IntentUtils.readSlot(json.get("semantic_info"), Knowledge.SemanticInfo.class));
        }
        return r;
    }

    /**
     * The node from writeEntityType must be an ObjectNode or the cast throws ClassCastException;
     * the entity fields are then put onto that same node, beside whatever the sub-type wrote. Keys
     * come out in the order they are put: name, lexicon, more, individual, info_box, modifiers,
     * semantic_info, with empty optionals left out.
     */
    public static JsonNode write(PersonEntity object)
            throws InvocationTargetException, NoSuchMethodException,
            IllegalAccessException {
        ObjectNode json = (ObjectNode) IntentUtils.writeEntityType(object.entity_type);
        json.put("name", IntentUtils.writeSlot(object.name));
        if (object.lexicon.isPresent()) {
            // get is only reached after isPresent, and the raw Slot cast drops the generic element
            // type before the call.
            json.put("lexicon", IntentUtils.writeSlot((Slot) object.lexicon.get()));
        }
        json.put("more", IntentUtils.writeSlot(object.more));
        if (object.individual.isPresent()) {
            json.put("individual", IntentUtils.writeSlot((Slot) object.individual.get()));
        }
        if (object.info_box.isPresent()) {
            json.put("info_box", IntentUtils.writeSlot((Slot) object.info_box.get()));
        }
        if (object.modifiers.isPresent()) {
            json.put("modifiers", IntentUtils.writeSlot((Slot) object.modifiers.get()));
        }
        if (object.semantic_info.isPresent()) {
            json.put("semantic_info", IntentUtils.writeSlot((Slot) object.semantic_info.get()));
        }
        return json;
    }

    /**
     * Returns the stored sub-type, which is null when the no-argument constructor was used and
     * setEntityType was never called.
     */
    @Override
    public T entityType() {
        return entity_type;
    }

    public PersonEntity() {
        super();
    }

    /**
     * Sets only the sub-type; read uses this and then fills the slots through setters.
     */
    public PersonEntity(T entityType) {
        super();
        this.entity_type = entityType;
    }

    /**
     * Sets the sub-type and both slots that write puts without a presence check; optional slots
     * stay empty.
     */
    public PersonEntity(T entityType, Slot<Miai.Artist> name, Slot<Integer> more) {
        super();
        this.entity_type = entityType;
        this.name = name;
        this.more = more;
    }

    /**
     * Type of entityType, which can be one of the following:
     * PersonEntity.direct, PersonEntity.specified, PersonEntity.governmentOfficials,
     * PersonEntity.weibo, PersonEntity.hop1
     */
    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<Knowledge.Individual>> getIndividual() {
        return this.individual;
    }

    public Optional<Slot<Knowledge.InfoBox>> getInfoBox() {
        return this.info_box;
    }

    public Optional<Slot<Knowledge.Lexicon>> getLexicon() {
        return this.lexicon;
    }

    public Optional<Slot<String>> getModifiers() {
        return this.modifiers;
    }

    @Required
    public Slot<Integer> getMore() {
        return this.more;
    }

    @Required
    public Slot<Miai.Artist> getName() {
        return this.name;
    }

    public Optional<Slot<Knowledge.SemanticInfo>> getSemanticInfo() {
        return this.semantic_info;
    }

    /**
     * Type of entityType, which can be one of the following:
     * PersonEntity.direct, PersonEntity.specified, PersonEntity.governmentOfficials,
     * PersonEntity.weibo, PersonEntity.hop1
     */
    @Required
    public PersonEntity setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * Optional setters wrap the argument with Optional.ofNullable, so write's isPresent check, not
     * a null test, decides whether the key is emitted.
     */
    public PersonEntity setIndividual(Slot<Knowledge.Individual> individual) {
        this.individual = Optional.ofNullable(individual);
        return this;
    }

    public PersonEntity setInfoBox(Slot<Knowledge.InfoBox> info_box) {
        this.info_box = Optional.ofNullable(info_box);
        return this;
    }

    public PersonEntity setLexicon(Slot<Knowledge.Lexicon> lexicon) {
        this.lexicon = Optional.ofNullable(lexicon);
        return this;
    }

    public PersonEntity setModifiers(Slot<String> modifiers) {
        this.modifiers = Optional.ofNullable(modifiers);
        return this;
    }

    /**
     * Required setters store the slot bare, with no wrapping, and return this for chaining.
     */
    @Required
    public PersonEntity setMore(Slot<Integer> more) {
        this.more = more;
        return this;
    }

    @Required
    public PersonEntity setName(Slot<Miai.Artist> name) {
        this.name = name;
        return this;
    }

    public PersonEntity setSemanticInfo(Slot<Knowledge.SemanticInfo> semantic_info) {
        this.semantic_info = Optional.ofNullable(semantic_info);
        return this;
    }

    /**
     * Sub-Type for Type PersonEntity
     */
    public static class direct implements EntityType {

        /**
         * Each sub-type carries no state: read returns a fresh instance regardless of its input
         * and write an empty object node, so the sub-types differ only by class.
         */
        public static direct read(JsonNode json)
                throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            return new direct();
        }

        public static ObjectNode write(direct object)
                throws InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Sub-Type for Type PersonEntity
     */
    public static class specified implements EntityType {

        public static specified read(JsonNode json)
                throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            return new specified();
        }

        public static ObjectNode write(specified object)
                throws InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Sub-Type for Type PersonEntity
     */
    public static class governmentOfficials implements EntityType {

        public static governmentOfficials read(JsonNode json)
                throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            return new governmentOfficials();
        }

        public static ObjectNode write(governmentOfficials object)
                throws InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Sub-Type for Type PersonEntity
     */
    public static class weibo implements EntityType {

        public static weibo read(JsonNode json)
                throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            return new weibo();
        }

        public static ObjectNode write(weibo object)
                throws InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Sub-Type for Type PersonEntity
     */
    public static class hop1 implements EntityType {

        /**
         * Like the other sub-types, hop1 is told apart only by its class, not by any content.
         */
        public static hop1 read(JsonNode json)
                throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            return new hop1();
        }

        public static ObjectNode write(hop1 object)
                throws InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

}
