/*
 * Maps a book intent between Jackson JSON trees and typed slots. Book holds the entity type, which
 * IntentUtils.readEntityType resolves under the name "Book", plus an optional String slot named
 * type. Book.write starts from the IntentUtils.writeEntityType node and adds "type" when it is
 * present. The nested tag, name and author entity types each carry one required String slot under
 * the JSON key "name", while combination carries five optional String slots. Every nested type
 * pairs a static read that builds an instance from a node with a static write that builds a fresh
 * ObjectNode from IntentUtils.objectMapper.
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

public class Book <T extends EntityType> extends IntentionEntity<T,general> {

  /**
   * Entity type for a tag query; its single slot is serialized under "name", not "tag", and both
   * read and write use that key.
   */
  public static class tag implements EntityType {
    @Required
    private Slot<String> name;

    public tag() {
    }

    public tag(Slot<String> name) {
      this.name = name;
    }

    public static tag read(JsonNode root)
        throws JsonProcessingException, InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      tag result = new tag();
      // The key is read without a has check because the slot is required; combination, by
      // contrast, checks each key first.
      result.setName(IntentUtils.<java.lang.String>readSlot(root.get("name"), String.class));
      return result;
    }

    public static ObjectNode write(tag value)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      // Writes value.name with no presence check, so the slot is expected to be set before write
      // is called.
      result.put("name", IntentUtils.<java.lang.String>writeSlot(value.name));
      return result;
    }

    @Required
    public Slot<String> getName() {
      return name;
    }

    @Required
    public tag setName(Slot<String> value) {
      name = value;
      return this;
    }
  }

  /**
   * Same shape as tag and author: one required String slot under the key "name", held in a field
   * that shares the class's name.
   */
  public static class name implements EntityType {
    @Required
    private Slot<String> name;

    public name() {
    }

    public name(Slot<String> name) {
      this.name = name;
    }

    public static name read(JsonNode root)
        throws JsonProcessingException, InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      name result = new name();
      result.setName(IntentUtils.<java.lang.String>readSlot(root.get("name"), String.class));
      return result;
    }

    public static ObjectNode write(name value)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      result.put("name", IntentUtils.<java.lang.String>writeSlot(value.name));
      return result;
    }

    @Required
    public Slot<String> getName() {
      return name;
    }

    @Required
    public name setName(Slot<String> value) {
      this.name = value;
      return this;
    }
  }

  /**
   * Entity type for a query combining any subset of name, tag, author, character and keyword;
   * every slot is optional, so an empty JSON object reads into an instance with all five Optionals
   * empty.
   */
  public static class combination implements EntityType {
    private Optional<Slot<String>> name = Optional.empty();

    private Optional<Slot<String>> tag = Optional.empty();

    private Optional<Slot<String>> author = Optional.empty();

    private Optional<Slot<String>> character = Optional.empty();

    private Optional<Slot<String>> keyword = Optional.empty();

    /**
     * Each key is probed with has before reading, so missing keys keep the default
     * Optional.empty(); for example, a node holding only "author" sets just the author slot.
     */
    public static combination read(JsonNode root)
        throws JsonProcessingException, InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      combination result = new combination();
      if (root.has("name")) {
        result.setName(IntentUtils.<java.lang.String>readSlot(root.get("name"), String.class));
      }
      if (root.has("tag")) {
        result.setTag(IntentUtils.<java.lang.String>readSlot(root.get("tag"), String.class));
      }
      if (root.has("author")) {
        result.setAuthor(IntentUtils.<java.lang.String>readSlot(root.get("author"), String.class));
      }
      if (root.has("character")) {
        result.setCharacter(IntentUtils.<java.lang.String>readSlot(root.get("character"), String.class));
      }
      if (root.has("keyword")) {
        result.setKeyword(IntentUtils.<java.lang.String>readSlot(root.get("keyword"), String.class));
      }
      return result;
    }

    /**
     * Keys are added in the order of these checks (name, tag, author, character, keyword), each
     * only when present, and ObjectNode keeps that insertion order in the output.
     */
    public static ObjectNode write(combination value)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      if (value.name.isPresent()) {
        result.put("name", IntentUtils.<java.lang.String>writeSlot(value.name.get()));
      }
      if (value.tag.isPresent()) {
        result.put("tag", IntentUtils.<java.lang.String>writeSlot(value.tag.get()));
      }
      if (value.author.isPresent()) {
        result.put("author", IntentUtils.<java.lang.String>writeSlot(value.author.get()));
      }
      if (value.character.isPresent()) {
        result.put("character", IntentUtils.<java.lang.String>writeSlot(value.character.get()));
      }
      if (value.keyword.isPresent()) {
        result.put("keyword", IntentUtils.<java.lang.String>writeSlot(value.keyword.get()));
      }
      return result;
    }

    public Optional<Slot<String>> getAuthor() {
      return author;
    }

    public Optional<Slot<String>> getCharacter() {
      return character;
    }

    public Optional<Slot<String>> getKeyword() {
      return keyword;
    }

    public Optional<Slot<String>> getName() {
      return name;
    }

    public Optional<Slot<String>> getTag() {
      return tag;
    }

    /**
     * Each setter here wraps with Optional.ofNullable and returns this, so calls chain, e.g. new
     * combination().setAuthor(a).setKeyword(k).
     */
    public combination setAuthor(Slot<String> value) {
      author = Optional.ofNullable(value);
      return this;
    }

    public combination setCharacter(Slot<String> value) {
      character = Optional.ofNullable(value);
      return this;
    }

    public combination setKeyword(Slot<String> value) {
      keyword = Optional.ofNullable(value);
      return this;
    }

    public combination setName(Slot<String> value) {
      name = Optional.ofNullable(value);
      return this;
    }

    public combination setTag(Slot<String> value) {
      tag = Optional.ofNullable(value);
      return this;
    }
  }

  /**
   * Entity type for an author query, keyed in JSON by "name" just like tag and name.
   */
  public static class author implements EntityType {
    @Required
    private Slot<String> name;

    public author() {
    }

    public author(Slot<String> name) {
      this.name = name;
    }

    public static author read(JsonNode root)
        throws JsonProcessingException, InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      author result = new author();
      result.setName(IntentUtils.<java.lang.String>readSlot(root.get("name"), String.class));
      return result;
    }

    public static ObjectNode write(author value)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      result.put("name", IntentUtils.<java.lang.String>writeSlot(value.name));
      return result;
    }

    @Required
    public Slot<String> getName() {
      return name;
    }

    @Required
    public author setName(Slot<String> value) {
      name = value;
      return this;
    }
  }

  /**
   * Required entity type; the no-argument constructor leaves it null until setEntityType is
   * called, and write hands it straight to IntentUtils.writeEntityType.
   */
  @Required
  private T entity_type;

  /**
   * Optional String slot serialized under "type"; it is the only field Book adds beyond the entity
   * type.
   */
  private Optional<Slot<String>> type = Optional.empty();

  public Book() {
  }

  public Book(T entity_type) {
    this.entity_type = entity_type;
  }

  public static Book read(JsonNode root, Optional<String> sdkVersion)
      throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException, JsonProcessingException {
    // Reads the entity type first because it goes into the constructor; "type" is read only if the
    // key exists.
    Book result = new Book(IntentUtils.readEntityType(root, "Book", sdkVersion));
    if (root.has("type")) {
      result.setType(IntentUtils.<java.lang.String>readSlot(root.get("type"), String.class));
    }
    return result;
  }

  public static JsonNode write(Book value)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    // The output begins as the entity-type node, cast to ObjectNode so that "type" can be added to
    // it.
    ObjectNode result = (ObjectNode)IntentUtils.writeEntityType(value.entity_type);
    if (value.type.isPresent()) {
      result.put("type", IntentUtils.<java.lang.String>writeSlot((Slot) value.type.get()));
    }
    return result;
  }

  @Override
  public T entityType() {
    return this.entity_type;
  }

  @Required
  public T getEntityType() {
    return entity_type;
  }

  public Optional<Slot<String>> getType() {
    return type;
  }

  @Required
  public Book setEntityType(T value) {
    entity_type = value;
    return this;
  }

  /**
   * Wrapping with ofNullable lets write decide via isPresent whether "type" is emitted.
   */
  public Book setType(Slot<String> value) {
    type = Optional.ofNullable(value);
    return this;
  }
}
