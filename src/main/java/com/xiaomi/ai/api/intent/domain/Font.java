/*
 * Models a font entity whose only state is its entity type, plus a nested setting entity type that
 * carries an optional opt slot of the SetingOpt enum. read and write on Font pass only the entity
 * type through IntentUtils, while setting reads and writes its opt key by itself. SetingOpt maps
 * each constant to a lowercase name string and back.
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

public class Font<T extends EntityType> extends IntentionEntity<T, general> {


  public static Font read(JsonNode jsonNode, Optional<String> type)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {

    Font result = new Font<>(IntentUtils.readEntityType(jsonNode, "Font", type));
    return result;
  }

  public static JsonNode write(Font FontInstance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {

    ObjectNode result = (ObjectNode)IntentUtils.writeEntityType(FontInstance.entity_type);
    return result;
  }

  public  Font() {}

  public Font(T entity_type) {
      this.entity_type = entity_type;
  }

  @Override
  public T entityType() {
    return this.entity_type;
  }


  @Required
  private T entity_type;

  @Required()
  public T getEntityType() {
    return entity_type;
  }

  @Required()
  public Font setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  public static enum SetingOpt {

    /**
     * With Jackson's READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE enabled, unknown strings
     * deserialise to Size, the same constant that find falls back to.
     */
    @JsonEnumDefaultValue
    Size(1, "size"),

    Style(2, "style");

    private int id;

    private String name;

    SetingOpt(int id, String name) {
      this.id = id;
      this.name = name;
    }

    /**
     * Matches the name field exactly and case-sensitively. With no match it returns the first
     * constant, so "color", "Size" or null all yield Size, while "style" yields Style. The null
     * branch is reached only for an enum with no constants.
     */
    public static SetingOpt find(String name) {
      for (SetingOpt e : SetingOpt.values()) {
        if (e.name.equals(name)) {
          return e;
        }
      }
      return SetingOpt.values().length > 0 ? SetingOpt.values()[0] : null;
    }

    public static SetingOpt read(String value) {
      return find(value);
    }

    /**
     * Emits the name string, e.g. Style gives "style"; a null value throws NullPointerException.
     */
    public static String write(SetingOpt value) {
      return value.getName();
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }

  }

  public static class setting implements EntityType {


    public static setting read(JsonNode jsonNode)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {

      setting result = new setting();
      if(jsonNode.has("opt")) {
        result.setOpt(IntentUtils.readSlot(jsonNode.get("opt"), SetingOpt.class));
      }
      return result;
    }

    /**
     * settingInstance is not generic, so opt.get() is already a Slot and needs no cast, unlike the
     * writers that take a raw-typed entity.
     */
    public static ObjectNode write(setting settingInstance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {

      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      if(settingInstance.opt.isPresent()) {
        result.put("opt", IntentUtils.writeSlot(settingInstance.opt.get()));
      }
      return result;
    }

    private Optional<Slot<SetingOpt>> opt = Optional.empty();

    public Optional<Slot<SetingOpt>> getOpt() {
      return opt;
    }

    public setting setOpt(Slot<SetingOpt> opt) {
      this.opt = Optional.ofNullable(opt);
      return this;
    }
  }
}
