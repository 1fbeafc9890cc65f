/*
 * Wraps a microphone entity type value plus an optional VehiclePosition slot. read takes the
 * entity type from readEntityType with the label "VehicleMicrophone" and sets position only when
 * data has that key. write starts from writeEntityType's node and adds "position" only when the
 * slot is present. An absent position therefore stays absent across a write and read.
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

public class VehicleMicrophone<T extends EntityType> extends IntentionEntity<T, general> {
  @Required
  private T entity_type;

  /**
   * Starts empty rather than null, and setPosition wraps with ofNullable, so write's isPresent
   * check always has a non-null Optional.
   */
  private Optional<Slot<VehiclePosition>> position = Optional.empty();

  public VehicleMicrophone() {
  }

  public VehicleMicrophone(T t) {
    this.entity_type = t;
  }

  @Override
  public T entityType() {
    return entity_type;
  }

  @Required
  public T getEntityType() {return entity_type;}

  public Optional<Slot<VehiclePosition>> getPosition() {return position;}

  @Required
  public VehicleMicrophone setEntityType(T t) {this.entity_type = t;return this;}

  public static VehicleMicrophone read(JsonNode data, Optional<String> __postfix__) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    VehicleMicrophone<EntityType> vehicleMicrophone = new VehicleMicrophone<>();
    vehicleMicrophone.entity_type = IntentUtils.readEntityType(data, "VehicleMicrophone", __postfix__);
    // has is true even when the key maps to an explicit JSON null; then readSlot receives a
    // NullNode instead of the key being skipped.
    if (data.has("position")) {
      vehicleMicrophone.setPosition(IntentUtils.readSlot(data.get("position"), VehiclePosition.class));
    }
    return vehicleMicrophone;
  }

  public static JsonNode write(VehicleMicrophone vehicleMicrophone) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    ObjectNode __target__ = (ObjectNode)
    IntentUtils.writeEntityType(vehicleMicrophone.entity_type);
    if (vehicleMicrophone.position.isPresent()) {
      // The raw Slot cast lets the wildcard-typed field pass to writeSlot.
      __target__.put("position", IntentUtils.writeSlot((Slot) vehicleMicrophone.position.get()));
    }
    return __target__;
  }
  /**
   * Passing null resets position to empty, which drops the "position" key on the next write.
   */
  public VehicleMicrophone setPosition(Slot<VehiclePosition> position) {
    this.position = Optional.ofNullable(position);
    return this;
  }


}
