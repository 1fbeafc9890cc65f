/*
 * Maps a takeaway intent between a Jackson JsonNode and an entity that keeps its entity type in a
 * required field, plus two optional slots: a name string and a city. read asks
 * IntentUtils.readEntityType to build the entity type from the node, passing the label "Takeaway"
 * and the replacement, then fills each slot whose key exists. write starts from the node that
 * writeEntityType produces for that entity type and adds the present slots to it. Three nested
 * EntityType classes describe sub-kinds: history carries a required datetime slot, while trace and
 * arrivalTime carry no data.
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

public class Takeaway<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * Returned by both entityType and getEntityType; the no-argument constructor leaves it null
   * until setEntityType is called.
   */
  @Required
  private T entity_type;

  private Optional<Slot<String>> name = Optional.empty();
  private Optional<Slot<Miai.City>> city = Optional.empty();

  public Takeaway() {
  }

  public Takeaway(T entityType) {
    this.entity_type = entityType;
  }

  @Override
  public T entityType() {
    return entity_type;
  }

  public static Takeaway read(JsonNode jsonNode, Optional<String> replacement)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException,
      JsonProcessingException {
    // The entity type is resolved before any slot is read, so the entity's kind is fixed even when
    // neither name nor city is present.
    Takeaway result = new Takeaway<EntityType>(IntentUtils.readEntityType(jsonNode, "Takeaway", replacement));

    if (jsonNode.has("name")) {
      result.setName(IntentUtils.<String>readSlot(jsonNode.get("name"), String.class));
    }
    if (jsonNode.has("city")) {
      result.setCity(IntentUtils.<Miai.City>readSlot(jsonNode.get("city"), Miai.City.class));
    }
    return result;
  }

  public static JsonNode write(Takeaway data)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    // The cast requires writeEntityType to return an ObjectNode; the slot keys are then added to
    // that same node, next to whatever it already holds.
    ObjectNode result = (ObjectNode) IntentUtils.writeEntityType(data.entity_type);

    if (data.name.isPresent()) {
      result.put("name", IntentUtils.writeSlot((Slot) data.name.get()));
    }
    if (data.city.isPresent()) {
      result.put("city", IntentUtils.writeSlot((Slot) data.city.get()));
    }
    return result;
  }

  public Optional<Slot<Miai.City>> getCity() {
    return city;
  }

  @Required
  public T getEntityType() {
    return entity_type;
  }

  public Optional<Slot<String>> getName() {
    return name;
  }

  public Takeaway setCity(Slot<Miai.City> value) {
    this.city = Optional.ofNullable(value);
    return this;
  }

  @Required
  public Takeaway setEntityType(T value) {
    this.entity_type = value;
    return this;
  }

  public Takeaway setName(Slot<String> value) {
    this.name = Optional.ofNullable(value);
    return this;
  }

  public static class history implements EntityType {
    @Required
    private Slot<Miai.Datetime> datetime;

    public history() {
    }

    public history(Slot<Miai.Datetime> datetime) {
      this.datetime = datetime;
    }

    public static history read(JsonNode jsonNode)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      history result = new history();

      // Reads datetime without a has check, so when the key is absent jsonNode.get yields null and
      // that null is what readSlot receives.
      result.setDatetime(IntentUtils
          .<Miai.Datetime>readSlot(jsonNode.get("datetime"), Miai.Datetime.class));

      return result;
    }

    public static ObjectNode write(history data)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();

      // Writes the datetime key every time, even when the field was never set.
      result.put("datetime", IntentUtils.writeSlot(data.datetime));
      return result;
    }

    @Required
    public Slot<Miai.Datetime> getDatetime() {
      return datetime;
    }

    @Required
    public history setDatetime(Slot<Miai.Datetime> value) {
      this.datetime = value;
      return this;
    }
  }

  public static class trace implements EntityType {
    public static trace read(JsonNode jsonNode)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      // The node is not consulted: trace has no fields, so read always yields a fresh empty
      // instance and write an empty object.
      trace result = new trace();

      return result;
    }

    public static ObjectNode write(trace data)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();

      return result;
    }
  }

  public static class arrivalTime implements EntityType {
    public static arrivalTime read(JsonNode jsonNode)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      // Same shape as trace: no fields, so any node reads to a new instance and writes back as {}.
      arrivalTime result = new arrivalTime();

      return result;
    }

    public static ObjectNode write(arrivalTime data)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();

      return result;
    }
  }
}
