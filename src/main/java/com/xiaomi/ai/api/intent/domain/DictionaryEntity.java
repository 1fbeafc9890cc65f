/*
 * Maps one kind of dictionary intent entity to and from Jackson JSON trees. DictionaryEntity pairs
 * a required entity type value with six optional string slots. read builds the type from the whole
 * node through IntentUtils and then fills each slot whose key is present. write starts from the
 * node IntentUtils produces for the type and adds a key only for each slot that is present. The
 * nested EntityType classes each supply their own static read and write: some carry no data and
 * map to an empty object, and the rest carry one required name slot stored under the key "name".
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
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

/**
 * T is the concrete entity type held in entity_type, while the second type argument of
 * IntentionEntity is fixed to general.
 */
public class DictionaryEntity<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Each optional slot starts as empty rather than null, so write can call isPresent on every
     * one without a null check, and a new entity emits none of these keys.
     */
    private Optional<Slot<String>> regex = Optional.empty();
    private Optional<Slot<String>> dictionary_type = Optional.empty();
    private Optional<Slot<String>> query_pinyin = Optional.empty();
    private Optional<Slot<String>> property = Optional.empty();
    private Optional<Slot<String>> entity_transform = Optional.empty();
    private Optional<Slot<String>> prefix = Optional.empty();
    /**
     * This field is not wrapped in Optional. The no-argument constructor leaves it null, and write
     * passes it straight to IntentUtils.writeEntityType, so an entity built that way needs
     * setEntityType before it is written.
     */
    @Required
    private T entity_type;

    public DictionaryEntity() {
    }

    public DictionaryEntity(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * The entity type is read from the whole node, not from a sub-key, so the type's fields and
     * the slot keys share one JSON object. lang is only forwarded to readEntityType. The result is
     * a raw DictionaryEntity because the concrete type is only known once readEntityType returns.
     */
    public static DictionaryEntity read(JsonNode node, final Optional<String> lang) throws
            InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException
    {
        DictionaryEntity o = new DictionaryEntity(IntentUtils.readEntityType(node, "DictionaryEntity", lang));
        // has tests for the key, not its value. A key holding an explicit JSON null still reaches
        // readSlot as a NullNode, while an absent key leaves the slot empty.
        if (node.has("regex")) {
            o.setRegex(IntentUtils.readSlot(node.get("regex"), String.class));
        }
        if (node.has("dictionary_type")) {
            o.setDictionaryType(IntentUtils.readSlot(node.get("dictionary_type"), String.class));
        }
        if (node.has("query_pinyin")) {
            o.setQueryPinyin(IntentUtils.readSlot(node.get("query_pinyin"), String.class));
        }
        if (node.has("property")) {
            o.setProperty(IntentUtils.readSlot(node.get("property"), String.class));
        }
        if (node.has("entity_transform")) {
            o.setEntityTransform(IntentUtils.readSlot(node.get("entity_transform"), String.class));
        }
        if (node.has("prefix")) {
            o.setPrefix(IntentUtils.readSlot(node.get("prefix"), String.class));
        }
        // Slots whose keys were missing keep their initial empty Optional.
        return o;
    }

    /**
     * The type is written first, and the slot keys are then merged into that same object,
     * mirroring read. Because put replaces an existing field, a slot key would overwrite a type
     * field of the same name. The cast throws ClassCastException if writeEntityType returns a node
     * that is not an ObjectNode.
     */
    public static JsonNode write(DictionaryEntity o) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(o.entity_type);
        if (o.regex.isPresent()) {
            // o is a raw DictionaryEntity, so its Optional fields are erased and get() returns
            // Object. The cast to Slot is what lets the value be passed to writeSlot.
            node.put("regex", IntentUtils.writeSlot((Slot) o.regex.get()));
        }
        if (o.dictionary_type.isPresent()) {
            node.put("dictionary_type", IntentUtils.writeSlot((Slot) o.dictionary_type.get()));
        }
        if (o.query_pinyin.isPresent()) {
            node.put("query_pinyin", IntentUtils.writeSlot((Slot) o.query_pinyin.get()));
        }
        if (o.property.isPresent()) {
            node.put("property", IntentUtils.writeSlot((Slot) o.property.get()));
        }
        if (o.entity_transform.isPresent()) {
            node.put("entity_transform", IntentUtils.writeSlot((Slot) o.entity_transform.get()));
        }
        if (o.prefix.isPresent()) {
            node.put("prefix", IntentUtils.writeSlot((Slot) o.prefix.get()));
        }
        return node;
    }

    /**
     * Returns the same field as getEntityType; this override is the accessor the IntentionEntity
     * base type declares.
     */
    @Override
    public T entityType() {
        return this.entity_type;
    }

    /**
     * Getters return the stored Optional itself, which is empty when the key was absent from the
     * node given to read or when no setter ran.
     */
    public Optional<Slot<String>> getDictionaryType() {
        return this.dictionary_type;
    }

    public Optional<Slot<String>> getEntityTransform() {
        return this.entity_transform;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<String>> getPrefix() {
        return this.prefix;
    }

    public Optional<Slot<String>> getProperty() {
        return this.property;
    }

    public Optional<Slot<String>> getQueryPinyin() {
        return this.query_pinyin;
    }

    public Optional<Slot<String>> getRegex() {
        return this.regex;
    }

    /**
     * Each slot setter wraps its argument with Optional.ofNullable, replacing the previous value,
     * and returns this so calls can be chained. write then checks isPresent on the stored Optional
     * to decide whether the key is emitted.
     */
    public DictionaryEntity setDictionaryType(Slot<String> dictionary_type) {
        this.dictionary_type = Optional.ofNullable(dictionary_type);
        return this;
    }

    public DictionaryEntity setEntityTransform(Slot<String> entity_transform) {
        this.entity_transform = Optional.ofNullable(entity_transform);
        return this;
    }

    /**
     * Stores the value directly, unlike the slot setters, so passing null here leaves write with
     * no type to hand to writeEntityType.
     */
    @Required
    public DictionaryEntity setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public DictionaryEntity setPrefix(Slot<String> prefix) {
        this.prefix = Optional.ofNullable(prefix);
        return this;
    }

    public DictionaryEntity setProperty(Slot<String> property) {
        this.property = Optional.ofNullable(property);
        return this;
    }

    public DictionaryEntity setQueryPinyin(Slot<String> query_pinyin) {
        this.query_pinyin = Optional.ofNullable(query_pinyin);
        return this;
    }

    public DictionaryEntity setRegex(Slot<String> regex) {
        this.regex = Optional.ofNullable(regex);
        return this;
    }

    /**
     * Marker type with no fields. read ignores the node, and write always returns a fresh empty
     * object, so the only information is which type readEntityType chose.
     */
    public static class idiomCompletion implements EntityType {
        public static idiomCompletion read(JsonNode node) throws JsonProcessingException, 
                InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            idiomCompletion o = new idiomCompletion();
            return o;
        }

        public static ObjectNode write(idiomCompletion o) throws InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

    }
    /**
     * Entity type holding one required string slot, read from and written to the JSON key name.
     */
    public static class frame implements EntityType {
        @Required
        private Slot<String> name;

        public frame() {
        }

        public frame(final Slot<String> name) {
            this.name = name;
        }

        public static frame read(JsonNode node) throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            frame o = new frame();
            // node.get returns null when the key is absent, and that null goes to readSlot
            // unchanged, since there is no has check as in the outer read.
            o.setName(IntentUtils.readSlot(node.get("name"), String.class));
            return o;
        }

        public static ObjectNode write(frame o) throws InvocationTargetException, 
                NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // The name key is written every time, even if the name slot was never set.
            node.put("name", IntentUtils.writeSlot(o.name));
            return node;
        }
        @Required
        public Slot<String> getName() {
            return this.name;
        }

        @Required
        public frame setName(Slot<String> name) {
            this.name = name;
            return this;
        }
    }
    /**
     * Carries no data; read and write work as in idiomCompletion.
     */
    public static class chineseIdiom implements EntityType {
        public static chineseIdiom read(JsonNode node) throws JsonProcessingException,
                InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            chineseIdiom o = new chineseIdiom();
            return o;
        }

        public static ObjectNode write(chineseIdiom o) throws InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }
    /**
     * Carries no data; read discards the node and write returns an empty object.
     */
    public static class includeAntonym implements EntityType {
        public static includeAntonym read(JsonNode node) throws JsonProcessingException, 
                InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            includeAntonym o = new includeAntonym();
            return o;
        }

        public static ObjectNode write(includeAntonym o) throws InvocationTargetException, 
                NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }
    /**
     * Carries no data; read discards the node and write returns an empty object.
     */
    public static class includeNumber implements EntityType {
        public static includeNumber read(JsonNode node) throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            includeNumber o = new includeNumber();
            return o;
        }

        public static ObjectNode write(includeNumber o) throws InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }
    /**
     * Carries no data; read discards the node and write returns an empty object.
     */
    public static class includeSynonym implements EntityType {
        public static includeSynonym read(JsonNode node) throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            includeSynonym o = new includeSynonym();
            return o;
        }

        public static ObjectNode write(includeSynonym o) throws InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }
    /**
     * Carries no data; read discards the node and write returns an empty object.
     */
    public static class includeXInXY implements EntityType {
        public static includeXInXY read(JsonNode node) throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            includeXInXY o = new includeXInXY();
            return o;
        }

        public static ObjectNode write(includeXInXY o) throws InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }
    /**
     * Carries no data; read discards the node and write returns an empty object.
     */
    public static class includeXY implements EntityType {
        public static includeXY read(JsonNode node) throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            includeXY o = new includeXY();
            return o;
        }

        public static ObjectNode write(includeXY o) throws InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }
    /**
     * Carries no data; read discards the node and write returns an empty object.
     */
    public static class includeXnY implements EntityType {
        public static includeXnY read(JsonNode node) throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            includeXnY o = new includeXnY();
            return o;
        }

        public static ObjectNode write(includeXnY o) throws InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }
    /**
     * Same shape as frame: one required name slot under the key name.
     */
    public static class portion implements EntityType {
        @Required
        private Slot<String> name;

        public portion() {
        }

        public portion(final Slot<String> name) {
            this.name = name;
        }

        public static portion read(JsonNode node) throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            portion o = new portion();
            // An absent name key yields null from node.get, which is passed to readSlot as is.
            o.setName(IntentUtils.readSlot(node.get("name"), String.class));
            return o;
        }

        public static ObjectNode write(portion o) throws InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Written unconditionally, whatever the name slot holds.
            node.put("name", IntentUtils.writeSlot(o.name));
            return node;
        }

        @Required
        public Slot<String> getName() {
            return this.name;
        }

        @Required
        public portion setName(Slot<String> name) {
            this.name = name;
            return this;
        }
    }
    /**
     * Carries no data; read discards the node and write returns an empty object.
     */
    public static class positionX implements EntityType {
        public static positionX read(JsonNode node) throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            positionX o = new positionX();
            return o;
        }
        public static ObjectNode write(positionX o) throws InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }
    /**
     * Same shape as frame: one required name slot under the key name.
     */
    public static class radical implements EntityType {
        @Required
        private Slot<String> name;

        public radical() {
        }

        public radical(final Slot<String> name) {
            this.name = name;
        }

        public static radical read(JsonNode node) throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            radical o = new radical();
            // An absent name key yields null from node.get, which is passed to readSlot as is.
            o.setName(IntentUtils.readSlot(node.get("name"), String.class));
            return o;
        }

        public static ObjectNode write(radical o) throws InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("name", IntentUtils.writeSlot(o.name));
            return node;
        }

        @Required
        public Slot<String> getName() {
            return this.name;
        }

        @Required
        public radical setName(Slot<String> name) {
            this.name = name;
            return this;
        }

    }
    /**
     * Same shape as frame: one required name slot under the key name.
     */
    public static class relatedWordsGroupSentence implements EntityType {
        @Required
        private Slot<String> name;

        public relatedWordsGroupSentence() {
        }

        public relatedWordsGroupSentence(final Slot<String> name) {
            this.name = name;
        }

        public static relatedWordsGroupSentence read(JsonNode node) throws JsonProcessingException,
                InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            relatedWordsGroupSentence o = new relatedWordsGroupSentence();
            // An absent name key yields null from node.get, which is passed to readSlot as is.
            o.setName(IntentUtils.readSlot(node.get("name"), String.class));
            return o;
        }

        public static ObjectNode write(relatedWordsGroupSentence o) throws InvocationTargetException, 
                NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("name", IntentUtils.writeSlot(o.name));
            return node;
        }

        @Required
        public Slot<String> getName() {
            return this.name;
        }

        @Required
        public relatedWordsGroupSentence setName(Slot<String> name) {
            this.name = name;
            return this;
        }
    }
    /**
     * Carries no data; read discards the node and write returns an empty object.
     */
    public static class structure implements EntityType {
        public static structure read(JsonNode node) throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            structure o = new structure();
            return o;
        }

        public static ObjectNode write(structure o) throws InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }
    /**
     * Same shape as frame: one required name slot under the key name.
     */
    public static class tag implements EntityType {
        @Required
        private Slot<String> name;

        public tag() {
        }

        public tag(final Slot<String> name) {
            this.name = name;
        }

        public static tag read(JsonNode node) throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            tag o = new tag();
            // An absent name key yields null from node.get, which is passed to readSlot as is.
            o.setName(IntentUtils.readSlot(node.get("name"), String.class));
            return o;
        }

        public static ObjectNode write(tag o) throws InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Written unconditionally, whatever the name slot holds.
            node.put("name", IntentUtils.writeSlot(o.name));
            return node;
        }

        @Required
        public Slot<String> getName() {
            return this.name;
        }

        @Required
        public tag setName(Slot<String> name) {
            this.name = name;
            return this;
        }
    }

}
