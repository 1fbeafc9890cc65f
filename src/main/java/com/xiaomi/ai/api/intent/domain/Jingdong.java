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
 * The domain of Jingdong
 *
 * <p>
 *   <h3>Slots:</h3>
 *   <table border=0 cellspacing=3 cellpadding=0 summary="Slot table">
 *     <tr><th align="left">slot name</th><th align="left">type</th><th align="left">required</th><th align="left">multiple</th></tr>
 *     <tr><td>package_name</td><td>String</td><td>Yes</td><td>No</td></tr>
 *   </table>
 *   
 * </p>
 * 
 * @see IntentionEntity
 */
public class Jingdong<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * Both fields are required but the no-argument constructor leaves both null. The single-argument
   * constructor leaves package_name null.
   */
  @Required private T entity_type;
  @Required private Slot<String> package_name;

  public Jingdong() {
  }

  /**
   * Create a new instance of {@link Jingdong}.
   * 
   * @return { @link Jingdong }
   */
  public Jingdong(T entity_type) {
    this.entity_type = entity_type;
  }

  /**
   * Create a new instance of {@link Jingdong}.
   * 
   * @param package_name a {@link Slot} of {@link String}
   * @return { @link Jingdong }
   */
  public Jingdong(T entity_type, Slot<String> package_name) {
    this.entity_type = entity_type;
    this.package_name = package_name;
  }

  /**
   * Read an instance of {@link Jingdong} from the JSON tree.
   *
   * @param objectNode the {@link JsonNode} to read from
   * @return { @link Jingdong } The instance represented by the JSON tree
   */
  public static Jingdong read(JsonNode objectNode, Optional<String> instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    // The entity type is resolved under the name "Jingdong" before package_name is read.
    Jingdong jingdong = new Jingdong(IntentUtils.readEntityType(objectNode, "Jingdong", instance));
    // package_name is required, so it is read without a has check. A missing key passes null to
    // readSlot.
    jingdong.setPackageName(IntentUtils.<String>readSlot(objectNode.get("package_name"), String.class));
    return jingdong;
  }

  /**
   * Create the JSON representation of a {@link Jingdong}.
   *
   * @param instance the instance
   * @return { @link Jingdong } The JSON representation of the instance
   */
  public static JsonNode write(Jingdong instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(instance.entity_type);
    // package_name is always written, even when null, and it overwrites any package_name key
    // already produced by writeEntityType.
    objectNode.put("package_name", IntentUtils.<String>writeSlot(instance.package_name));
    return objectNode;
  }

  /**
   * Get the entity type
   *  which is converted from the {@link Jingdong}.
   *  
   * @return the entity type
   */
  @SuppressWarnings("unchecked")
  @Override public T __1() {
    // This returns the stored entity type unchanged, so it is null until entity_type is set.
    return entity_type;
  }

  /**
   * Get entity type.
   *
   * @return The entity_type
   */
  @Required public T getEntityType() {
    return this.entity_type;
  }

  /**
   * Get package_name.
   *
   * @return The package_name
   */
  @Required public Slot<String> getPackageName() {
    return this.package_name;
  }

  /**
   * Set the entity_type
   *
   * @param entity_type The entity_type
   * @return this object
   */
  @Required public Jingdong setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  /**
   * Set package_name.
   *
   * @param package_name The package_name
   * @return this object
   */
  @Required public Jingdong setPackageName(Slot<String> package_name) {
    this.package_name = package_name;
    return this;
  }

  /**
   * The search of jingdong
   *
   * <p>
   *   <h3>Slots:</h3>
   *   <table border=0 cellspacing=3 cellpadding=0 summary="Slot table">
   *     <tr><th align="left">slot name</th><th align="left">type</th><th align="left">required</th><th align="left">multiple</th></tr>
   *     <tr><td>keyword</td><td>String</td><td>Yes</td><td>No</td></tr>
   *   </table>
   *   
   * </p>
   * 
   * @see EntityType
   */
  public static class search implements EntityType {
    @Required private Slot<String> keyword;

    public search() {
    }

    /**
     * Create a new instance of {@link search}.
     * 
     * @return { @link search }
     */
    public search(Slot<String> keyword) {
      this.keyword = keyword;
    }

    /**
     * Read an instance of {@link search} from the JSON tree.
     *
     * @param objectNode the {@link JsonNode} to read from
     * @return { @link search } The instance represented by the JSON tree
     */
    public static search read(JsonNode objectNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      search domain = new search();
      // keyword is required and read unconditionally, so an absent key passes null to readSlot.
      domain.setKeyword(IntentUtils.<String>readSlot(objectNode.get("keyword"), String.class));
      return domain;
    }

    /**
     * Create the JSON representation of a {@link search}.
     *
     * @param instance the instance
     * @return { @link search } The JSON representation of the instance
     */
    public static ObjectNode write(search instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      // keyword is written with no presence check, even when the field is null.
      objectNode.put("keyword", IntentUtils.<String>writeSlot(instance.keyword));
      return objectNode;
    }

    /**
     * Get the slot <b>keyword</b>.
     *
     * @return { @link SlotType#String } The slot value of <b>keyword</b>
     */
    @Required public Slot<String> getKeyword() {
      return this.keyword;
    }

    /**
     * Set the keyword
     *
     * @param keyword The keyword
     * @return this object
     */
    @Required public search setKeyword(Slot<String> keyword) {
      this.keyword = keyword;
      return this;
    }
  }
  /**
   * The page of jingdong
   *
   * <p>
   *   <h3>Slots:</h3>
   *   <table border=0 cellspacing=3 cellpadding=0 summary="Slot table">
   *     <tr><th align="left">slot name</th><th align="left">type</th><th align="left">required</th><th align="left">multiple</th></tr>
   *     <tr><td>name</td><td>String</td><td>No</td><td>No</td></tr>
   *   </table>
   *   
   * </p>
   * 
   * @see EntityType
   */
  public static class page implements EntityType {
    /**
     * page declares no constructor, so only the implicit no-argument one exists, and name starts
     * empty.
     */
    private Optional<Slot<String>> name = Optional.empty();

    /**
     * Read an instance of {@link page} from the JSON tree.
     *
     * @param objectNode the {@link JsonNode} to read from
     * @return { @link page } The instance represented by the JSON tree
     */
    public static page read(JsonNode objectNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      page domain = new page();
      // name is optional, so an absent key leaves it empty, unlike the unconditional read in
      // search.
      if (objectNode.has("name")) {
        domain.setName(IntentUtils.<String>readSlot(objectNode.get("name"), String.class));
      }
      return domain;
    }

    /**
     * Create the JSON representation of a {@link page}.
     *
     * @param instance the instance
     * @return { @link page } The JSON representation of the instance
     */
    public static ObjectNode write(page instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      // When name is empty, this writes an empty object node.
      if (instance.name.isPresent()) {
        objectNode.put("name", IntentUtils.<String>writeSlot(instance.name.get()));
      }
      return objectNode;
    }

    /**
     * Get the slot <b>name</b>.
     *
     * @return { @link SlotType#String } The slot value of <b>name</b>
     */
    public Optional<Slot<String>> getName() {
      return name;
    }

    /**
     * Set the slot <b>name</b>.
     *
     * @return this object
     */
    public page setName(Slot<String> newValue) {
      // A null argument clears name to empty.
      this.name = Optional.ofNullable(newValue);
      return this;
    }
  }
}
