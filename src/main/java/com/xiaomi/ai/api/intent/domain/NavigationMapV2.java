/*
 * Models a second navigation-map intent entity whose slots carry typed values instead of plain
 * strings. The outer entity holds a required entity type and an optional app slot of
 * NavigationV2.MapAppType, and the nested collectLocation and mapAddress types hold PoiLocation
 * and NavigationV2.AddressType slots. Static read methods fill each slot only when its key exists
 * in the JsonNode, passing the value class to IntentUtils.readSlot, and static write methods emit
 * only present slots. Setters wrap their arguments with Optional.ofNullable, so null clears a slot
 * and drops its key on the next write.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

/**
 * Same outer layout as NavigationMap, but it has no mode or attribute_value slots, and read passes
 * the name "NavigationMapV2" to readEntityType.
 */
public class NavigationMapV2<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * 地图app
   **/
   private Optional<com.xiaomi.ai.api.intent.Slot<NavigationV2.MapAppType>> app = Optional.empty();
  /**
   * Null until set by a constructor or setEntityType; read always supplies it.
   */
  @Required
  private T entity_type;

  @Override
  public T entityType()
  {
    return entity_type;
  }

  public NavigationMapV2(){}

  public NavigationMapV2(T type) {
    this.entity_type = type;
  }

  public Optional<com.xiaomi.ai.api.intent.Slot<NavigationV2.MapAppType>> getApp()
  {
    return app;
  }

  @Required
  public T getEntityType()
  {
    return entity_type;
  }

  public NavigationMapV2 setApp(com.xiaomi.ai.api.intent.Slot<NavigationV2.MapAppType> app)
  {
    this.app = Optional.ofNullable(app);
    return this;
  }

  /**
   * Stores the argument as is, so null stays null instead of becoming an empty Optional.
   */
  @Required
  public NavigationMapV2 setEntityType( T entityType)
  {
    this.entity_type = entityType;
    return this;
  }

  /**
   * The entity type is resolved first, and only then is the app key checked; a missing app key
   * leaves the slot empty, and a present one is converted to NavigationV2.MapAppType by readSlot.
   */
  public static NavigationMapV2 read(JsonNode node, Optional<String> optional)throws java.lang.reflect.InvocationTargetException,java.lang.NoSuchMethodException,java.lang.IllegalAccessException,
        com.fasterxml.jackson.core.JsonProcessingException {
    NavigationMapV2 output = new NavigationMapV2(com.xiaomi.ai.api.intent.IntentUtils.readEntityType(node, "NavigationMapV2", optional));
    if (node.has("app")) {
      output.setApp(com.xiaomi.ai.api.intent.IntentUtils.readSlot(node.get("app"), com.xiaomi.ai.api.intent.domain.NavigationV2.MapAppType.class));
    }
    return output;
  }

  /**
   * The app key is added onto the ObjectNode produced for entity_type, so the output combines the
   * entity-type fields with at most one slot key.
   */
  public static JsonNode write(NavigationMapV2 map)throws java.lang.reflect.InvocationTargetException,java.lang.NoSuchMethodException,java.lang.IllegalAccessException {
    ObjectNode output = (ObjectNode)com.xiaomi.ai.api.intent.IntentUtils.writeEntityType(map.entity_type);
    if (map.app.isPresent()) {
      output.put("app", com.xiaomi.ai.api.intent.IntentUtils.writeSlot((com.xiaomi.ai.api.intent.Slot) map.app.get()));
    }

    return output;
  }

  /**
   * Uses the same destination key as NavigationMap.collectLocation but reads it as a PoiLocation,
   * so that key holds a structured location here rather than a string.
   */
  public static class collectLocation implements EntityType {
    /**
     * 地址
     **/
     private Optional<com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.domain.PoiLocation>> destination = Optional.empty();

    public collectLocation() {
    }

    public static collectLocation read(JsonNode node) throws com.fasterxml.jackson.core.JsonProcessingException, java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException {
      collectLocation output = new collectLocation();
      if (node.has("destination")) {
        output.setDestination(com.xiaomi.ai.api.intent.IntentUtils.readSlot(node.get("destination"), com.xiaomi.ai.api.intent.domain.PoiLocation.class));
      }
      return output;
    }


    public static com.fasterxml.jackson.databind.node.ObjectNode write(collectLocation entity) throws java.lang.reflect.InvocationTargetException,java.lang.NoSuchMethodException,java.lang.IllegalAccessException {
      com.fasterxml.jackson.databind.node.ObjectNode output = com.xiaomi.ai.api.intent.IntentUtils.objectMapper.createObjectNode();
      if (entity.destination.isPresent()) {
        output.put("destination", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(entity.destination.get()));
      }
      return output;
    }

    public Optional<com.xiaomi.ai.api.intent.Slot<PoiLocation>> getDestination()
    {
      return  destination;
    }

    public collectLocation setDestination(com.xiaomi.ai.api.intent.Slot<PoiLocation> destination)
    {
      this.destination = Optional.ofNullable(destination);
      return this;
    }
  }

  /**
   * Two independent typed slots, either of which may be absent; write emits address_type before
   * destination whenever both are present.
   */
  public static class mapAddress implements EntityType {
    /**
     * 比如：行车记录仪在哪
     **/
     private Optional<com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.domain.NavigationV2.AddressType>> address_type = Optional.empty();
    /**
     * 地址
     **/
    private Optional<com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.domain.PoiLocation>> destination = Optional.empty();

    public mapAddress() {
    }

    public static mapAddress read(JsonNode node) throws com.fasterxml.jackson.core.JsonProcessingException, java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException {
      mapAddress output = new mapAddress();
      if (node.has("address_type")) {
        output.setAddressType(com.xiaomi.ai.api.intent.IntentUtils.readSlot(node.get("address_type"), com.xiaomi.ai.api.intent.domain.NavigationV2.AddressType.class));
      }
      if (node.has("destination")) {
        output.setDestination(com.xiaomi.ai.api.intent.IntentUtils.readSlot(node.get("destination"), com.xiaomi.ai.api.intent.domain.PoiLocation.class));
      }
      return output;
    }

    public static com.fasterxml.jackson.databind.node.ObjectNode write(mapAddress entity) throws java.lang.reflect.InvocationTargetException,java.lang.NoSuchMethodException,java.lang.IllegalAccessException {
      com.fasterxml.jackson.databind.node.ObjectNode output = com.xiaomi.ai.api.intent.IntentUtils.objectMapper.createObjectNode();
      if (entity.address_type.isPresent()) {
        output.put("address_type", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(entity.address_type.get()));
      }
      if (entity.destination.isPresent()) {
        output.put("destination", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(entity.destination.get()));
      }
      return output;
    }

    public Optional<com.xiaomi.ai.api.intent.Slot<NavigationV2.AddressType>> getAddressType()
    {
      return address_type;
    }

    public Optional<com.xiaomi.ai.api.intent.Slot<PoiLocation>> getDestination()
    {
      return destination;
    }

    /**
     * A null argument clears the slot, and write then omits address_type.
     */
    public mapAddress setAddressType(com.xiaomi.ai.api.intent.Slot<NavigationV2.AddressType> addressType)
    {
      this.address_type = Optional.ofNullable(addressType);
      return this;
    }

    public mapAddress setDestination(com.xiaomi.ai.api.intent.Slot<PoiLocation> destination)
    {
      this.destination = Optional.ofNullable(destination);
      return this;
    }
  }
}
