/*
 * Models the CameraSetting intent: a required entity type, whose only variant here is the
 * field-less focus, plus an optional mode slot holding a CameraMode. read resolves the entity type
 * through IntentUtils.readEntityType and then reads mode if its key is present. write adds mode to
 * the writeEntityType output only when the slot is present. CameraMode maps JSON strings to five
 * constants and falls back to the first, Beauty, for unknown names.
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

public class CameraSetting<T extends EntityType> extends IntentionEntity<T, general> {

  /**
   * Starts empty, so write emits no mode key unless read or setMode has filled it.
   */
  private Optional<Slot<CameraSetting.CameraMode>> mode = Optional.empty();
  @Required
  private T entity_type;

  public CameraSetting() {
  }

  public CameraSetting(T type) {
    entity_type = type;
  }

  public static CameraSetting read(JsonNode node, Optional<String> forwardLaunchName)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    CameraSetting object = new CameraSetting(IntentUtils.readEntityType(node, "CameraSetting", forwardLaunchName));
    if (node.has("mode")) {
      // readSlot gets this class's own CameraMode, which is separate from Camera.CameraMode; the
      // two enums share a name but not their constants.
      object.setMode(IntentUtils.readSlot(node.get("mode"),
          CameraSetting.CameraMode.class));
    }
    return object;
  }

  public static JsonNode write(CameraSetting object)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    ObjectNode node =
        (ObjectNode) IntentUtils.writeEntityType(object.entity_type);
    if (object.mode.isPresent()) {
      node.put("mode", IntentUtils.writeSlot((Slot) object.mode.get()));
    }
    return node;
  }

  @Override
  public T entityType() {
    return this.entity_type;
  }

  @Required
  public T getEntityType() {
    return this.entity_type;
  }

  public Optional<Slot<CameraSetting.CameraMode>> getMode() {
    return this.mode;
  }

  @Required
  public CameraSetting setEntityType(T entityType) {
    this.entity_type = entityType;
    return this;
  }

  public CameraSetting setMode(Slot<CameraSetting.CameraMode> mode) {
    this.mode = Optional.ofNullable(mode);
    return this;
  }

  public static class focus implements EntityType {

    public focus() {
    }

    public static focus read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      focus object = new focus();
      return object;
    }

    public static ObjectNode write(focus object)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }

  /**
   * Ids run from 1 to 5 in declaration order, and for all five constants the JSON string equals
   * the constant name.
   */
  public enum CameraMode {
    @JsonEnumDefaultValue
    Beauty(1, "Beauty"),
    FrontBeauty(2, "FrontBeauty"),
    BackBeauty(3, "BackBeauty"),
    Back(4, "Back"),
    Front(5, "Front");

    private int id;
    private String name;

    CameraMode(int id, String name) {
      this.id = id;
      this.name = name;
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }

    /**
     * With no match it falls back to values()[0], so find("Side") or find(null) yields Beauty,
     * which is also the Jackson default marked above.
     */
    public static CameraMode find(String name) {
      for (CameraMode e : CameraMode.values()) {
        if (e.name.equals(name)) {
          return e;
        }
      }
      return values().length > 0 ? values()[0] : null;
    }

    public static CameraMode read(String name) {
      return find(name);
    }

    public static String write(CameraMode e) {
      return e.getName();
    }
  }
}
