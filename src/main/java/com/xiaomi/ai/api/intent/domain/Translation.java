/*
 * Models the Translation intent entity and converts it to and from Jackson JSON trees. The static
 * read first resolves the entity type through IntentUtils.readEntityType. It then fills the word
 * slot and, only when their keys exist, the two language slots. The static write reverses this: it
 * starts from the node produced by IntentUtils.writeEntityType and adds the same fields. Nested
 * EntityType classes supply the per-type payloads, each with its own static read and write pair,
 * and MorphologyType lists the fixed values a morphology slot may hold.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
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
 * T is the concrete nested entity type chosen at read time; the second type argument fixes the
 * category to general.
 */
public class Translation<T extends EntityType> extends IntentionEntity<T, general> {

  public enum MorphologyType {
    @JsonEnumDefaultValue
    Plural(1, "Plural"),
    Done(2, "Done"),
    Past(3, "Past"),
    Ing(4, "Ing"),
    Adj(5, "Adj"),
    Conn(6, "Conn"),
    Adv(7, "Adv"),
    Noun(8, "Noun"),
    Third(9, "Third"),
    Verb(10, "Verb"),
    Prep(11, "Prep"),
    Er(12, "Er"),
    Est(13, "Est"),
    Synonym(14, "Synonym"),
    Antonym(15, "Antonym");

    /**
     * id runs 1 to 15 in declaration order, and name matches the constant's identifier, so find
     * and write use the same text.
     */
    private int id;
    private String name;

    private MorphologyType(int id, String name) {
      this.id = id;
      this.name = name;
    }

    // Falls back to the first constant when no name matches.
    public static MorphologyType find(String name) {
      // Matching is exact and case-sensitive: "plural" or a null name fails every comparison and
      // reaches the fallback.
      for (MorphologyType type : values()) {
        if (type.name.equals(name)) {
          return type;
        }
      }
      // values() returns a new array on each call; with fifteen constants this returns Plural.
      return values().length > 0 ? values()[0] : null;
    }

    /**
     * read and write form the string pair for this enum: write(Adv) gives "Adv", and read("Adv")
     * gives Adv back.
     */
    public static MorphologyType read(String name) {
      return MorphologyType.find(name);
    }

    public static String write(MorphologyType type) {
      return type.getName();
    }

    public int getId() {
      return this.id;
    }

    public String getName() {
      return this.name;
    }
  }

  /**
   * An entity type with no slots: read ignores its JSON and write yields an empty object; scan,
   * screen, simultaneous and wordSpelling below follow the same pattern.
   */
  public static class aiSubtitle implements EntityType {

    public static aiSubtitle read(final JsonNode json)
        throws JsonProcessingException, InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      aiSubtitle result = new aiSubtitle();
      return result;
    }

    public static ObjectNode write(final aiSubtitle t)
        throws InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      return result;
    }
  }

  /**
   * Holds two required slots, a Long time gap and an Integer round, stored under the keys time_gap
   * and round.
   */
  public static class dialogTranslation implements EntityType {

    @Required
    private Slot<Integer> round;
    @Required
    private Slot<Long> time_gap;

    public dialogTranslation() {
    }

    /**
     * Arguments come as time_gap then round, the reverse of the field order; swapping them does
     * not compile, because the slot types differ.
     */
    public dialogTranslation(Slot<Long> time_gap, Slot<Integer> round) {
      this.time_gap = time_gap;
      this.round = round;
    }

    public static dialogTranslation read(final JsonNode json)
        throws JsonProcessingException, InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      dialogTranslation result = new dialogTranslation();
      // json.get returns null for a missing key, and that null goes to readSlot as is; there is no
      // json.has check here as there is for the optional language keys.
      result.setTimeGap(IntentUtils.readSlot(json.get("time_gap"), Long.class));
      result.setRound(IntentUtils.readSlot(json.get("round"), Integer.class));
      return result;
    }

    public static ObjectNode write(final dialogTranslation t)
        throws InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      // ObjectNode keeps insertion order, so the output lists time_gap before round.
      result.put("time_gap", IntentUtils.writeSlot(t.time_gap));
      result.put("round", IntentUtils.writeSlot(t.round));
      return result;
    }

    @Required
    public Slot<Integer> getRound() {
      return this.round;
    }

    @Required
    public Slot<Long> getTimeGap() {
      return this.time_gap;
    }

    @Required
    public dialogTranslation setRound(Slot<Integer> round) {
      this.round = round;
      return this;
    }

    @Required
    public dialogTranslation setTimeGap(Slot<Long> time_gap) {
      this.time_gap = time_gap;
      return this;
    }
  }

  public static class morphology implements EntityType {

    @Required
    private Slot<MorphologyType> name;

    public morphology() {
    }

    public morphology(Slot<MorphologyType> name) {
      this.name = name;
    }

    public static morphology read(final JsonNode json)
        throws JsonProcessingException, InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      morphology result = new morphology();
      // The enum class is passed so that readSlot can build a Slot<MorphologyType> from the name
      // value.
      result.setName(IntentUtils
          .readSlot(json.get("name"), MorphologyType.class));
      return result;
    }

    public static ObjectNode write(final morphology t)
        throws InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      result.put("name", IntentUtils.writeSlot(t.name));
      return result;
    }

    @Required
    public Slot<MorphologyType> getName() {
      return this.name;
    }

    @Required
    public morphology setName(Slot<MorphologyType> name) {
      this.name = name;
      return this;
    }
  }

  public static class scan implements EntityType {

    public static scan read(final JsonNode json)
        throws JsonProcessingException, InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      scan result = new scan();
      return result;
    }

    public static ObjectNode write(final scan t)
        throws InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      return result;
    }
  }

  public static class screen implements EntityType {

    public static screen read(final JsonNode json)
        throws JsonProcessingException, InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      screen result = new screen();
      return result;
    }

    public static ObjectNode write(final screen t)
        throws InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      return result;
    }
  }

  public static class simultaneous implements EntityType {

    public static simultaneous read(final JsonNode json)
        throws JsonProcessingException, InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      simultaneous result = new simultaneous();
      return result;
    }

    public static ObjectNode write(final simultaneous t)
        throws InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      return result;
    }
  }

  public static class wordSpelling implements EntityType {

    public static wordSpelling read(final JsonNode json)
        throws JsonProcessingException, InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      wordSpelling result = new wordSpelling();
      return result;
    }

    public static ObjectNode write(final wordSpelling t)
        throws InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      return result;
    }
  }

  /**
   * entity_type and word are required. Every constructor starts the two language slots as
   * Optional.empty(), so write can call isPresent without a null check.
   */
  @Required
  private T entity_type;
  private Optional<Slot<String>> source_language;
  private Optional<Slot<String>> target_language;
  @Required
  private Slot<String> word;

  public Translation() {
    this.source_language = Optional.empty();
    this.target_language = Optional.empty();
  }

  public Translation(final T entity_type) {
    this.source_language = Optional.empty();
    this.target_language = Optional.empty();
    this.entity_type = entity_type;
  }

  public Translation(final T entity_type, Slot<String> word) {
    this.source_language = Optional.empty();
    this.target_language = Optional.empty();
    this.entity_type = entity_type;
    this.word = word;
  }

  /**
   * Returns a raw Translation because the entity type is known only at runtime, from
   * readEntityType.
   */
  public static Translation read(
      final JsonNode json, Optional<String> domainName)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException, JsonProcessingException {
    // The entity type is resolved first because it is the constructor argument; "Translation" is
    // passed with domainName to pick it.
    Translation result = new Translation<>(
        IntentUtils.readEntityType(json, "Translation", domainName));
    // word is read without a json.has check. The language slots below are set only when their keys
    // exist, and stay empty otherwise; write then omits those keys, so absent languages stay
    // absent through a read and write.
    result.setWord(IntentUtils.readSlot(json.get("word"), String.class));
    if (json.has("source_language")) {
      result.setSourceLanguage(
          IntentUtils.readSlot(json.get("source_language"), String.class));
    }
    if (json.has("target_language")) {
      result.setTargetLanguage(
          IntentUtils.readSlot(json.get("target_language"), String.class));
    }
    return result;
  }

  public static JsonNode write(final Translation t)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException {
    // The entity type's own node is the base object, so its fields and word sit at one level; the
    // cast expects writeEntityType to return an ObjectNode.
    ObjectNode result = (ObjectNode) IntentUtils.writeEntityType(t.entity_type);
    result.put("word", IntentUtils.writeSlot(t.word));
    if (t.source_language.isPresent()) {
      // The (Slot) cast is needed because t is a raw Translation, so get() on the erased Optional
      // returns Object.
      result.put("source_language",
          IntentUtils.writeSlot((Slot) t.source_language.get()));
    }
    if (t.target_language.isPresent()) {
      result.put("target_language",
          IntentUtils.writeSlot((Slot) t.target_language.get()));
    }
    return result;
  }

  /**
   * Implements IntentionEntity's accessor; it returns the same field as getEntityType.
   */
  @Override
  public T entityType() {
    return this.entity_type;
  }

  @Required
  public T getEntityType() {
    return this.entity_type;
  }

  public Optional<Slot<String>> getSourceLanguage() {
    return this.source_language;
  }

  public Optional<Slot<String>> getTargetLanguage() {
    return this.target_language;
  }

  @Required
  public Slot<String> getWord() {
    return this.word;
  }

  @Required
  public Translation setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  /**
   * Optional.ofNullable turns a null argument into an empty Optional, so passing null clears the
   * language and write drops its key.
   */
  public Translation setSourceLanguage(Slot<String> source_language) {
    this.source_language = Optional.ofNullable(source_language);
    return this;
  }

  public Translation setTargetLanguage(Slot<String> target_language) {
    this.target_language = Optional.ofNullable(target_language);
    return this;
  }

  @Required
  public Translation setWord(Slot<String> word) {
    this.word = word;
    return this;
  }
}
