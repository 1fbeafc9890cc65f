/*
 * Maps a hotel intent to and from Jackson JSON trees. The intent is an entity type plus four
 * optional slots (name, city, address and star_level). read copies each key that is present into
 * its slot, after building the instance around the entity type from IntentUtils.readEntityType
 * under "Hotel". write adds each present slot onto the entity type's object node. The specificRoom
 * entity type carries a room type and a min/max price pair, and RoomType maps room constants to
 * lowercase wire names.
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
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class Hotel<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * Slot fields start empty, so keys missing from the JSON leave them absent rather than null.
   */
  private Optional<Slot<String>> name = Optional.empty();

  private Optional<Slot<Miai.City>> city = Optional.empty();

  private Optional<Slot<String>> address = Optional.empty();

  /**
   * Read with Integer.class. Nothing in this class limits its range.
   */
  private Optional<Slot<Integer>> star_level = Optional.empty();

  @Required
  private T entity_type;

  public Hotel() {
  }

  public Hotel(T entity_type) {
    this.entity_type = entity_type;
  }

  /**
   * Keys are checked in the order name, city, address, star_level. A missing key skips its setter,
   * while a key holding JSON null still reaches readSlot.
   */
  public static Hotel read(JsonNode json, Optional<String> domain)
    throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    Hotel intent = new Hotel(
      IntentUtils.<EntityType>readEntityType(json, "Hotel", domain)
    );
    if (json.has("name")) {
      intent.setName(IntentUtils.<String>readSlot(json.get("name"), String.class));
    }
    if (json.has("city")) {
      intent.setCity(IntentUtils.<Miai.City>readSlot(json.get("city"), Miai.City.class));
    }
    if (json.has("address")) {
      intent.setAddress(IntentUtils.<String>readSlot(json.get("address"), String.class));
    }
    if (json.has("star_level")) {
      intent.setStarLevel(IntentUtils.<Integer>readSlot(json.get("star_level"), Integer.class));
    }
    return intent;
  }

  public static JsonNode write(Hotel intent)
    throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    // The cast expects an object node from writeEntityType. Slots are then added onto it with put,
    // which replaces any same-named key already there.
    ObjectNode json = (ObjectNode)IntentUtils.writeEntityType(intent.getEntityType());
    if (intent.getName().isPresent()) {
      json.put("name", IntentUtils.<String>writeSlot(intent.getName().get()));
    }
    if (intent.getCity().isPresent()) {
      json.put("city", IntentUtils.<Miai.City>writeSlot(intent.getCity().get()));
    }
    if (intent.getAddress().isPresent()) {
      json.put("address", IntentUtils.<String>writeSlot(intent.getAddress().get()));
    }
    if (intent.getStarLevel().isPresent()) {
      json.put("star_level", IntentUtils.<Integer>writeSlot(intent.getStarLevel().get()));
    }
    return json;
  }

  @Override
  public T entityType() {
    return this.entity_type;
  }

  public Optional<Slot<String>> getAddress() {
    return this.address;
  }

  public Optional<Slot<Miai.City>> getCity() {
    return this.city;
  }

  @Required
  public T getEntityType() {
    return this.entity_type;
  }

  public Optional<Slot<String>> getName() {
    return this.name;
  }

  public Optional<Slot<Integer>> getStarLevel() {
    return this.star_level;
  }

  /**
   * Null clears the slot, so write omits "address". Returns this for chaining.
   */
  public Hotel setAddress(Slot<String> address) {
    this.address = Optional.ofNullable(address);
    return this;
  }

  public Hotel setCity(Slot<Miai.City> city) {
    this.city = Optional.ofNullable(city);
    return this;
  }

  @Required
  public Hotel setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  public Hotel setName(Slot<String> name) {
    this.name = Optional.ofNullable(name);
    return this;
  }

  public Hotel setStarLevel(Slot<Integer> star_level) {
    this.star_level = Optional.ofNullable(star_level);
    return this;
  }

  /**
   * Room entity type with three optional slots. min_price and max_price are read and written
   * separately; nothing here checks that min is at most max, so min 500 with max 300 passes
   * through unchanged.
   */
  public static class specificRoom implements EntityType {
    private Optional<Slot<RoomType>> type = Optional.empty();

    private Optional<Slot<Integer>> min_price = Optional.empty();

    private Optional<Slot<Integer>> max_price = Optional.empty();

    public Optional<Slot<Integer>> getMaxPrice() {
      return this.max_price;
    }

    public Optional<Slot<Integer>> getMinPrice() {
      return this.min_price;
    }

    public Optional<Slot<RoomType>> getType() {
      return this.type;
    }

    public specificRoom setMaxPrice(Slot<Integer> max_price) {
      this.max_price = Optional.ofNullable(max_price);
      return this;
    }

    public specificRoom setMinPrice(Slot<Integer> min_price) {
      this.min_price = Optional.ofNullable(min_price);
      return this;
    }

    public specificRoom setType(Slot<RoomType> type) {
      this.type = Optional.ofNullable(type);
      return this;
    }

    /**
     * Each key is independent. For example, json {"max_price": ...} sets only max_price and leaves
     * type and min_price empty.
     */
    public static specificRoom read(JsonNode json)
      throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      specificRoom entity = new specificRoom();
      if (json.has("type")) {
        entity.setType(IntentUtils.<RoomType>readSlot(json.get("type"), (Class<RoomType>)RoomType.class));
      }
      if (json.has("min_price")) {
        entity.setMinPrice(IntentUtils.<Integer>readSlot(json.get("min_price"), Integer.class));
      }
      if (json.has("max_price")) {
        entity.setMaxPrice(IntentUtils.<Integer>readSlot(json.get("max_price"), Integer.class));
      }
      return entity;
    }

    public static ObjectNode write(specificRoom entity)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      // Keys are written in the same order read checks them, each only when present.
      ObjectNode json = IntentUtils.objectMapper.createObjectNode();
      if (entity.type.isPresent()) {
        json.put("type", IntentUtils.writeSlot(entity.type.get()));
      }
      if (entity.min_price.isPresent()) {
        json.put("min_price", IntentUtils.writeSlot(entity.min_price.get()));
      }
      if (entity.max_price.isPresent()) {
        json.put("max_price", IntentUtils.writeSlot(entity.max_price.get()));
      }
      return json;
    }

  }

  /**
   * Wire names are the lowercase forms used by read and write. Standard_room comes first and is
   * marked as the Jackson default.
   */
  public static enum RoomType {
    @JsonEnumDefaultValue
    Standard_room(1, "standard_room"),

    Double_room(2, "double_room"),

    King_room(3, "king_room"),

    Single_room(4, "single_room");

    private int id;
    private String name;
    private RoomType(final int id, final String name) {
      this.id = id;
      this.name = name;
    }
    /**
     * Matching is exact and case-sensitive. For example, "king_room" gives King_room, but
     * "King_room" or null falls back to Standard_room. With four constants the fallback is never
     * null.
     */
    public static RoomType find(String name) {
      for (RoomType i : values()) {
        if (i.name.equals(name)) {
          return i;
        }
      }
      // unknown names fall back to the first constant
      return values().length > 0 ? values()[0] : null;
    }
    public static RoomType read(String name) {
      return find(name);
    }
    /**
     * Returns the wire name, e.g. Double_room gives "double_room". A null argument throws
     * NullPointerException.
     */
    public static String write(RoomType t) {
      return t.getName();
    }
    public int getId() {
      return this.id;
    }

    public String getName() {
      return this.name;
    }

  }

}
