/*
 * Models one intention entity whose entity type is a generic EntityType, with a set of nested
 * EntityType classes defined alongside it, and converts it to and from Jackson JSON trees. The
 * outer static read builds the entity type through IntentUtils.readEntityType, then copies the
 * name slot and each optional slot whose key is present. The outer write does the reverse: it
 * starts from the object that IntentUtils.writeEntityType produces and adds the name and every
 * optional slot that is set. Each nested type has its own static read and write pair, and each
 * setter returns this so calls can be chained.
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
 * T is the type of the entity_type value, and entityType() and getEntityType() both return that
 * stored instance. It stays null until a constructor or setEntityType supplies it.
 */
public class EntityFeature<T extends EntityType> extends IntentionEntity<T, general> {

  /**
   * Carries no fields: its read ignores the node and its write yields an empty object, so an
   * instance holds no data beyond its class. emotionalColor, groupSentence, meaning, modifier,
   * pinyin, property, source, synonym and synonymAntonym follow the same shape.
   */
  public static class antonym implements EntityType {
    /**
     * The node is never dereferenced, so any input, including one with extra keys or even null,
     * yields a fresh empty instance.
     */
    public static EntityFeature.antonym read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return new EntityFeature.antonym();
    }

    /**
     * The argument is not read, and each call returns a new empty ObjectNode from the shared
     * IntentUtils.objectMapper.
     */
    public static ObjectNode write(EntityFeature.antonym node) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }

    public antonym() {
    }
  }

  public static class emotionalColor implements EntityType {
    public static EntityFeature.emotionalColor read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return new EntityFeature.emotionalColor();
    }

    public static ObjectNode write(EntityFeature.emotionalColor node) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }

    public emotionalColor() {
    }
  }

  public static class groupSentence implements EntityType {
    public static EntityFeature.groupSentence read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return new EntityFeature.groupSentence();
    }

    public static ObjectNode write(EntityFeature.groupSentence node) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }

    public groupSentence() {
    }
  }

  /**
   * Holds one optional prefix slot. strokeOrders, structure, tongyin, wordRadical and wordTroke
   * repeat this read, write and accessor shape, each with its own class.
   */
  public static class groupWords implements EntityType {
    public static EntityFeature.groupWords read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      EntityFeature.groupWords i = new EntityFeature.groupWords();
      // A missing prefix key leaves the field at Optional.empty(). A present key, even one holding
      // a JSON null, is handed to IntentUtils.readSlot as a String slot.
      if (node.has("prefix")) {
        i.setPrefix(IntentUtils.readSlot(node.get("prefix"), String.class));
      }

      return i;
    }

    public static ObjectNode write(EntityFeature.groupWords node) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode obj = IntentUtils.objectMapper.createObjectNode();
      // Only a set prefix is written, so an empty field produces {} and reading that back leaves
      // the prefix empty again.
      if (node.prefix.isPresent()) {
        obj.put("prefix", IntentUtils.writeSlot(node.prefix.get()));
      }

      return obj;
    }

    /**
     * Starts empty rather than null, so write and getPrefix callers can test isPresent without a
     * null check.
     */
    private Optional<Slot<String>> prefix = Optional.empty();

    public Optional<Slot<String>> getPrefix() {
      return this.prefix;
    }

    public EntityFeature.groupWords setPrefix(Slot<String> v) {
      // Passing null resets the field to empty instead of storing null.
      this.prefix = Optional.ofNullable(v);
      return this;
    }

    public groupWords() {
    }
  }

  public static class meaning implements EntityType {
    public static EntityFeature.meaning read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return new EntityFeature.meaning();
    }

    public static ObjectNode write(EntityFeature.meaning node) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }

    public meaning() {
    }
  }

  public static class modifier implements EntityType {
    public static EntityFeature.modifier read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return new EntityFeature.modifier();
    }

    public static ObjectNode write(EntityFeature.modifier node) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }

    public modifier() {
    }
  }

  public static class pinyin implements EntityType {
    public static EntityFeature.pinyin read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return new EntityFeature.pinyin();
    }

    public static ObjectNode write(EntityFeature.pinyin node) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }

    public pinyin() {
    }
  }

  public static class property implements EntityType {
    public static EntityFeature.property read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return new EntityFeature.property();
    }

    public static ObjectNode write(EntityFeature.property node) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }

    public property() {
    }
  }

  public static class source implements EntityType {
    public static EntityFeature.source read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return new EntityFeature.source();
    }

    public static ObjectNode write(EntityFeature.source node) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }

    public source() {
    }
  }

  public static class strokeOrders implements EntityType {
    public static EntityFeature.strokeOrders read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      EntityFeature.strokeOrders i = new EntityFeature.strokeOrders();
      if (node.has("prefix")) {
        i.setPrefix(IntentUtils.readSlot(node.get("prefix"), String.class));
      }

      return i;
    }

    public static ObjectNode write(EntityFeature.strokeOrders node) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode obj = IntentUtils.objectMapper.createObjectNode();
      // Same rule as in groupWords: the prefix key appears only when the field is set.
      if (node.prefix.isPresent()) {
        obj.put("prefix", IntentUtils.writeSlot(node.prefix.get()));
      }

      return obj;
    }

    private Optional<Slot<String>> prefix = Optional.empty();

    public Optional<Slot<String>> getPrefix() {
      return this.prefix;
    }

    public EntityFeature.strokeOrders setPrefix(Slot<String> v) {
      this.prefix = Optional.ofNullable(v);
      return this;
    }

    public strokeOrders() {
    }
  }

  public static class structure implements EntityType {
    public static EntityFeature.structure read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      EntityFeature.structure i = new EntityFeature.structure();
      if (node.has("prefix")) {
        i.setPrefix(IntentUtils.readSlot(node.get("prefix"), String.class));
      }

      return i;
    }

    public static ObjectNode write(EntityFeature.structure node) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode obj = IntentUtils.objectMapper.createObjectNode();
      if (node.prefix.isPresent()) {
        obj.put("prefix", IntentUtils.writeSlot(node.prefix.get()));
      }

      return obj;
    }

    private Optional<Slot<String>> prefix = Optional.empty();

    public Optional<Slot<String>> getPrefix() {
      return this.prefix;
    }

    public EntityFeature.structure setPrefix(Slot<String> v) {
      this.prefix = Optional.ofNullable(v);
      return this;
    }

    public structure() {
    }
  }

  public static class synonym implements EntityType {
    public static EntityFeature.synonym read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return new EntityFeature.synonym();
    }

    public static ObjectNode write(EntityFeature.synonym node) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }

    public synonym() {
    }
  }

  public static class synonymAntonym implements EntityType {
    public static EntityFeature.synonymAntonym read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return new EntityFeature.synonymAntonym();
    }

    public static ObjectNode write(EntityFeature.synonymAntonym node) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }

    public synonymAntonym() {
    }
  }

  public static class tongyin implements EntityType {
    public static EntityFeature.tongyin read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      EntityFeature.tongyin i = new EntityFeature.tongyin();
      if (node.has("prefix")) {
        i.setPrefix(IntentUtils.readSlot(node.get("prefix"), String.class));
      }

      return i;
    }

    public static ObjectNode write(EntityFeature.tongyin node) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode obj = IntentUtils.objectMapper.createObjectNode();
      if (node.prefix.isPresent()) {
        obj.put("prefix", IntentUtils.writeSlot(node.prefix.get()));
      }

      return obj;
    }

    private Optional<Slot<String>> prefix = Optional.empty();

    public Optional<Slot<String>> getPrefix() {
      return this.prefix;
    }

    public EntityFeature.tongyin setPrefix(Slot<String> v) {
      this.prefix = Optional.ofNullable(v);
      return this;
    }

    public tongyin() {
    }
  }

  public static class wordInAnIdiomMeaning implements EntityType {
    public static EntityFeature.wordInAnIdiomMeaning read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      EntityFeature.wordInAnIdiomMeaning i = new EntityFeature.wordInAnIdiomMeaning();
      // node.get yields null when the property key is absent, and that null is passed on to
      // IntentUtils.readSlot. A missing key is therefore not skipped here as it is for the
      // optional prefix fields.
      i.setProperty(IntentUtils.readSlot(node.get("property"), String.class));
      return i;
    }

    public static ObjectNode write(EntityFeature.wordInAnIdiomMeaning node) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode obj = IntentUtils.objectMapper.createObjectNode();
      // Written even when property is null, since nothing checks it before IntentUtils.writeSlot
      // is called.
      obj.put("property", IntentUtils.writeSlot(node.property));
      return obj;
    }

    @Required
    private Slot<String> property;

    @Required
    public Slot<String> getProperty() {
      return this.property;
    }

    @Required
    public EntityFeature.wordInAnIdiomMeaning setProperty(Slot<String> v) {
      // Stored as given, not wrapped, so null is kept as null rather than becoming empty.
      this.property = v;
      return this;
    }

    public wordInAnIdiomMeaning() {
    }

    /**
     * Fills the required slot at construction, the same as calling setProperty on a no-argument
     * instance.
     */
    public wordInAnIdiomMeaning(Slot<String> property) {
      this.property = property;
    }
  }

  public static class wordRadical implements EntityType {
    public static EntityFeature.wordRadical read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      EntityFeature.wordRadical i = new EntityFeature.wordRadical();
      if (node.has("prefix")) {
        i.setPrefix(IntentUtils.readSlot(node.get("prefix"), String.class));
      }

      return i;
    }

    public static ObjectNode write(EntityFeature.wordRadical node) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode obj = IntentUtils.objectMapper.createObjectNode();
      if (node.prefix.isPresent()) {
        obj.put("prefix", IntentUtils.writeSlot(node.prefix.get()));
      }

      return obj;
    }

    private Optional<Slot<String>> prefix = Optional.empty();

    public Optional<Slot<String>> getPrefix() {
      return this.prefix;
    }

    public EntityFeature.wordRadical setPrefix(Slot<String> v) {
      this.prefix = Optional.ofNullable(v);
      return this;
    }

    public wordRadical() {
    }
  }

  public static class wordTroke implements EntityType {
    public static EntityFeature.wordTroke read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      EntityFeature.wordTroke i = new EntityFeature.wordTroke();
      if (node.has("prefix")) {
        i.setPrefix(IntentUtils.readSlot(node.get("prefix"), String.class));
      }

      return i;
    }

    public static ObjectNode write(EntityFeature.wordTroke node) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode obj = IntentUtils.objectMapper.createObjectNode();
      if (node.prefix.isPresent()) {
        obj.put("prefix", IntentUtils.writeSlot(node.prefix.get()));
      }

      return obj;
    }

    private Optional<Slot<String>> prefix = Optional.empty();

    public Optional<Slot<String>> getPrefix() {
      return this.prefix;
    }

    public EntityFeature.wordTroke setPrefix(Slot<String> v) {
      this.prefix = Optional.ofNullable(v);
      return this;
    }

    public wordTroke() {
    }
  }

  @Override
  public T entityType() {
    return this.entity_type;
  }

  /**
   * Set by read from the whole JSON node and used by write as the base object that the slots are
   * added to.
   */
  @Required
  private T entity_type;

  @Required
  public T getEntityType() {
    return this.entity_type;
  }

  /**
   * Stores v directly with no wrapping, so a null argument leaves the field null.
   */
  @Required
  public EntityFeature setEntityType(T v) {
    this.entity_type = v;
    return this;
  }

  /**
   * The only slot of the entity that read always fills and write always emits, with no check for
   * its key or its value.
   */
  @Required
  private Slot<String> name;

  @Required
  public Slot<String> getName() {
    return this.name;
  }

  @Required
  public EntityFeature setName(Slot<String> v) {
    this.name = v;
    return this;
  }

  /**
   * Like the other Optional fields below it, it starts empty and is filled by read only when its
   * JSON key exists. Its setter turns null back into empty.
   */
  private Optional<Slot<String>> dictionary_type = Optional.empty();

  public Optional<Slot<String>> getDictionaryType() {
    return this.dictionary_type;
  }

  public EntityFeature setDictionaryType(Slot<String> v) {
    this.dictionary_type = Optional.ofNullable(v);
    return this;
  }

  /**
   * Separate from the prefix held by nested types such as groupWords; this is the entity's own
   * slot, read from the top-level prefix key of the node passed to read.
   */
  private Optional<Slot<String>> prefix = Optional.empty();

  public Optional<Slot<String>> getPrefix() {
    return this.prefix;
  }

  public EntityFeature setPrefix(Slot<String> v) {
    this.prefix = Optional.ofNullable(v);
    return this;
  }

  private Optional<Slot<String>> entity_pinyin = Optional.empty();

  public Optional<Slot<String>> getEntityPinyin() {
    return this.entity_pinyin;
  }

  public EntityFeature setEntityPinyin(Slot<String> v) {
    this.entity_pinyin = Optional.ofNullable(v);
    return this;
  }

  private Optional<Slot<String>> query_pinyin = Optional.empty();

  public Optional<Slot<String>> getQueryPinyin() {
    return this.query_pinyin;
  }

  public EntityFeature setQueryPinyin(Slot<String> v) {
    this.query_pinyin = Optional.ofNullable(v);
    return this;
  }

  private Optional<Slot<String>> property = Optional.empty();

  public Optional<Slot<String>> getProperty() {
    return this.property;
  }

  public EntityFeature setProperty(Slot<String> v) {
    this.property = Optional.ofNullable(v);
    return this;
  }

  private Optional<Slot<String>> entity_transform = Optional.empty();

  public Optional<Slot<String>> getEntityTransform() {
    return this.entity_transform;
  }

  public EntityFeature setEntityTransform(Slot<String> v) {
    this.entity_transform = Optional.ofNullable(v);
    return this;
  }

  /**
   * Builds the entity from one JSON object and passes name, the caller's optional name, on to
   * IntentUtils.readEntityType with the literal "EntityFeature". For example, a node with only
   * name and prefix sets those two and leaves dictionary_type, entity_pinyin, query_pinyin,
   * property and entity_transform empty.
   */
  public static EntityFeature read(JsonNode node, Optional<String> name) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    // The entity type is built from the whole node and given to the one-argument constructor
    // before any slot is read.
    EntityFeature ent = new EntityFeature<>(IntentUtils.readEntityType(node, "EntityFeature", name));
    // Read with no has() check, unlike the keys below.
    ent.setName(IntentUtils.readSlot(node.get("name"), String.class));
    if (node.has("dictionary_type")) {
      ent.setDictionaryType(IntentUtils.readSlot(node.get("dictionary_type"), String.class));
    }

    if (node.has("prefix")) {
      ent.setPrefix(IntentUtils.readSlot(node.get("prefix"), String.class));
    }

    if (node.has("entity_pinyin")) {
      ent.setEntityPinyin(IntentUtils.readSlot(node.get("entity_pinyin"), String.class));
    }

    if (node.has("query_pinyin")) {
      ent.setQueryPinyin(IntentUtils.readSlot(node.get("query_pinyin"), String.class));
    }

    if (node.has("property")) {
      ent.setProperty(IntentUtils.readSlot(node.get("property"), String.class));
    }

    if (node.has("entity_transform")) {
      ent.setEntityTransform(IntentUtils.readSlot(node.get("entity_transform"), String.class));
    }

    return ent;
  }

  /**
   * Mirrors read. The entity type's own JSON object becomes the base, then name and each present
   * optional slot are added under the same keys that read looks for.
   */
  public static JsonNode write(EntityFeature entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    // The result of IntentUtils.writeEntityType is cast to ObjectNode, so it must be an object
    // node or this line throws ClassCastException.
    ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(entity.getEntityType());
    // Always written, even when name is null.
    node.put("name", IntentUtils.writeSlot(entity.getName()));
    // Empty optionals leave their key out of the output entirely.
    if (entity.dictionary_type.isPresent()) {
      node.put("dictionary_type", IntentUtils.writeSlot((Slot) entity.dictionary_type.get()));
    }

    if (entity.prefix.isPresent()) {
      node.put("prefix", IntentUtils.writeSlot((Slot) entity.prefix.get()));
    }

    if (entity.entity_pinyin.isPresent()) {
      node.put("entity_pinyin", IntentUtils.writeSlot((Slot) entity.entity_pinyin.get()));
    }

    if (entity.query_pinyin.isPresent()) {
      node.put("query_pinyin", IntentUtils.writeSlot((Slot) entity.query_pinyin.get()));
    }

    if (entity.property.isPresent()) {
      node.put("property", IntentUtils.writeSlot((Slot) entity.property.get()));
    }

    if (entity.entity_transform.isPresent()) {
      node.put("entity_transform", IntentUtils.writeSlot((Slot) entity.entity_transform.get()));
    }

    return node;
  }

  /**
   * Leaves entity_type and name null, and write passes both on without checking them.
   */
  public EntityFeature() {
  }

  public EntityFeature(T entity_type) {
    this.entity_type = entity_type;
  }

  public EntityFeature(T entity_type, Slot<String> name) {
    this.entity_type = entity_type;
    this.name = name;
  }
}
