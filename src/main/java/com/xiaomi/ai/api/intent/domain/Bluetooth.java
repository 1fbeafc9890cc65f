/*
 * Models a Bluetooth intent as a generic entity whose type parameter holds the chosen entity type,
 * with one optional duration slot, delay, converted to and from Jackson trees. read gets the
 * entity type from IntentUtils.readEntityType under the name "Bluetooth", then reads delay if its
 * key is present. write starts from IntentUtils.writeEntityType's tree for that type and adds
 * delay only when set. The nested classes are entity types that read and write their own slots the
 * same way.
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

public class Bluetooth<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * Entity type without slots, as are setting and status below: read ignores the node and write
   * returns an empty object node.
   */
  public static class finding implements EntityType {
    public finding() {
    }

    public static finding read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      final finding entity = new finding();
      return entity;
    }

    public static ObjectNode write(Bluetooth.finding entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      final ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }

  public static class setting implements EntityType {
    public setting() {
    }

    public static setting read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      final setting entity = new setting();
      return entity;
    }

    public static ObjectNode write(Bluetooth.setting entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      final ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }

  public static class status implements EntityType {
    public status() {
    }

    public static status read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      final status entity = new status();
      return entity;
    }

    public static ObjectNode write(Bluetooth.status entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      final ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }

  /**
   * Entity type with one optional boolean slot under "disconnect"; a node without that key gives
   * an empty slot after read, and write then emits no "disconnect" key.
   */
  public static class notification implements EntityType {
    private Optional<Slot<Boolean>> disconnect = Optional.empty();

    public notification() {
    }

    public static notification read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      final notification entity = new notification();
      if(node.has("disconnect")){
        entity.setDisconnect(IntentUtils.readSlot(node.get("disconnect"), Boolean.class));
      }

      return entity;
    }

    public static ObjectNode write(Bluetooth.notification entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      final ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      if(entity.disconnect.isPresent()){
        node.put("disconnect", IntentUtils.writeSlot(entity.disconnect.get()));
      }

      return node;
    }

    public Optional<Slot<Boolean>> getDisconnect() {
      return this.disconnect;
    }

    public Bluetooth.notification setDisconnect(Slot<Boolean> disconnect) {
      this.disconnect = Optional.ofNullable(disconnect);
      return this;
    }
  }

  /**
   * Shared by every entity type; it stays empty until read finds a "delay" key or setDelay is
   * called, and write skips it while empty.
   */
  private Optional<Slot<Miai.Duration>> delay = Optional.empty();
  /**
   * Set by the one-argument constructor that read uses; the no-argument constructor leaves it null
   * until setEntityType is called.
   */
  @Required
  private T entity_type;

  public Bluetooth() {
  }

  public Bluetooth(T slotType) {
    this.entity_type = slotType;
  }

  /**
   * The entity type is read before any slot because the constructor takes it; a node without
   * "delay" still produces an intent, just with an empty delay.
   */
  public static Bluetooth read(JsonNode node, Optional<String> service_slot) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    EntityType entity_type = IntentUtils.readEntityType(node, "Bluetooth", service_slot);
    final Bluetooth intent = new Bluetooth<>(entity_type);
    if(node.has("delay")){
      intent.setDelay(IntentUtils.readSlot(node.get("delay"), Miai.Duration.class));
    }

    return intent;
  }

  /**
   * The cast needs writeEntityType to return an ObjectNode, otherwise ClassCastException; "delay"
   * is then put on that same node, replacing any existing key of that name.
   */
  public static JsonNode write(Bluetooth intent) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    final ObjectNode node = (ObjectNode)IntentUtils.writeEntityType(intent.entity_type);
    if(intent.delay.isPresent()){
      node.put("delay", IntentUtils.writeSlot((Slot) intent.delay.get()));
    }

    return node;
  }

  public Optional<Slot<Miai.Duration>> getDelay() {
    return this.delay;
  }

  /**
   * Returns this so setters chain, as in new Bluetooth<>(type).setDelay(d).
   */
  public Bluetooth setDelay(Slot<Miai.Duration> delay) {
    this.delay = Optional.ofNullable(delay);
    return this;
  }

  @Override
  public T entityType() {
    return this.entity_type;
  }

  @Required
  public T getEntityType() {
    return this.entity_type;
  }

  @Required
  public Bluetooth setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }
}
