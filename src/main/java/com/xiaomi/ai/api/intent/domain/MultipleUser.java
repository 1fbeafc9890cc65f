/*
 * Models the MultipleUser intent, whose only slot is opt, a choice from the SettingOpt enum.
 * Unlike the appliance intents, it keeps no entity type. read builds it with the no-argument
 * constructor, and write starts from an empty object rather than an entity-type node.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class MultipleUser<T extends EntityType> extends IntentionEntity<T, general> {
  private Optional<Slot<SettingOpt>> opt = Optional.empty();

  /**
   * Each constant pairs an id, running 1 to 4, with the lowercase name used in JSON. Setting is
   * Jackson's fallback for unknown values, but only when the matching deserialization feature is
   * enabled.
   */
  public static enum SettingOpt {
    @JsonEnumDefaultValue
    Setting(1, "setting"), MiAccount(2, "miAccount"), PersonalCenter(3, "personalCenter"), MultiUser(4, "multiUser");

    private int id;

    private String name;

    SettingOpt(int id, String name) {
      this.id = id;
      this.name = name;
    }

    /**
     * Scans the constants by name. A name with no match, including null since equals(null) is
     * false, gives the first constant: find("other") returns Setting.
     */
    public static SettingOpt find(String name) {
      for (SettingOpt type : values()) {
        if (type.name.equals(name)) {
          return type;
        }
      }
      return values().length > 0 ? values()[0] : null;
    }

    public static SettingOpt read(String name) {
      return find(name);
    }

    public static String write(SettingOpt value) {
      return value.getName();
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }
  }

  public static MultipleUser read(JsonNode json, Optional<String> queries) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException, JsonProcessingException {
    MultipleUser<EntityType> entity =  new MultipleUser<EntityType>();
    if (json.has("opt")) {
      entity.setOpt(IntentUtils.<SettingOpt>readSlot(json.get("opt"), SettingOpt.class));
    }
    return entity;
  }

  public static JsonNode write(MultipleUser entity) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
    ObjectNode json =  IntentUtils.objectMapper.createObjectNode();
    if (entity.opt.isPresent()) {
      json.put("opt", (JsonNode)IntentUtils.writeSlot((Slot)entity.opt.get()));
    }
    return json;
  }

  /**
   * Builds a new general on every call and casts it to T without a check, so nothing is stored.
   */
  @Override
  public T  entityType() {
    return (T)new general();
  }

  public Optional<Slot<SettingOpt>> getOpt() {
    return opt;
  }

  public MultipleUser setOpt(Slot<SettingOpt> opt) {
    this.opt = Optional.ofNullable(opt);
    return this;
  }
}
