/*
 * Models a security-settings intent: an entity_type variant, such as the nested account or
 * setting, plus an optional page slot naming one SecurityPage. read first resolves the variant
 * through IntentUtils.readEntityType with the "Security" name, then adds page if the key exists.
 * write starts from the node writeEntityType returns and adds "page" onto that same object.
 * SecurityPage converts between constants and their lower-camel names for slot values.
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

public class Security<T extends EntityType> extends IntentionEntity<T, general> {

  @Required
  private T entity_type;

  /**
   * Empty by default; setPage(null) resets it to empty through Optional.ofNullable.
   */
  private Optional<Slot<SecurityPage>> page = Optional.empty();

  public Security() {
    super();
  }

  public Security(T entity_type) {
    super();
    this.entity_type = entity_type;
  }

  public static Security read(JsonNode entity, Optional<String> readContext) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    // The variant is resolved before page, from the same entity node, so both parts come from one
    // JSON object.
    Security data = new Security(IntentUtils.readEntityType(entity, "Security", readContext));
    if (entity.has("page")) {
      data.setPage(IntentUtils.readSlot(entity.get("page"), SecurityPage.class));
    }
    return data;
  }

  public static JsonNode write(Security writeValue) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    // page is added to the node returned for entity_type, so writeEntityType must return an
    // ObjectNode or the cast throws ClassCastException.
    ObjectNode node = (ObjectNode)IntentUtils.writeEntityType(writeValue.entity_type);
    if (writeValue.page.isPresent()) {
      node.put("page", IntentUtils.writeSlot((Slot) writeValue.page.get()));
    }
    return node;
  }

  @Override
  public T entityType() {
    return entity_type;
  }

  @Required
  public T getEntityType() {
    return entity_type;
  }

  public Optional<Slot<SecurityPage>> getPage() {
    return page;
  }

  @Required
  public Security setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  public Security setPage(Slot<SecurityPage> page) {
    this.page = Optional.ofNullable(page);
    return this;
  }

  /**
   * account and setting carry no slots: read ignores the node and write returns an empty object.
   */
  public static class account implements EntityType {

    public account() {
      super();
    }

    public static account read(JsonNode entity) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      account data = new account();
      return data;
    }

    public static ObjectNode write(account writeValue) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }

  }

  public static class setting implements EntityType {

    public setting() {
      super();
    }

    public static setting read(JsonNode entity) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      setting data = new setting();
      return data;
    }

    public static ObjectNode write(setting writeValue) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }

  }

  /**
   * Each constant pairs an id from 0x1 to 0x8 with the string used in JSON; find matches that
   * string, not the Java constant name.
   */
  public static enum SecurityPage {

    /**
     * Jackson falls back to this constant for unknown values only when
     * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled, matching the fallback in find.
     */
    @JsonEnumDefaultValue
    FaceUnlock(0x1, "faceUnlock"),

    FingerUnlock(0x2, "fingerUnlock"),

    PasswordUnlock(0x3, "passwordUnlock"),

    BluetoothUnlock(0x4, "bluetoothUnlock"),

    PrivacyPassword(0x5, "privacyPassword"),

    PasswordManage(0x6, "passwordManage"),

    Sos(0x7, "sos"),

    SystemSecurity(0x8, "systemSecurity");

    private int id;

    private String name;

    private SecurityPage(int id, String name) {
      this.id = id;
      this.name = name;
    }

    // Unknown names fall back to the first constant.
    public static SecurityPage find(String name) {
      // Case-sensitive: find("sos") returns Sos, but find("Sos") or find(null), where equals
      // returns false, returns FaceUnlock.
      for (SecurityPage e : SecurityPage.values()) {
        if (e.name.equals(name)) {
          return e;
        }
      }
      return values().length > 0 ? values()[0] : null;
    }

    public static SecurityPage read(String name) {
      return find(name);
    }

    /**
     * Emits the lower-camel name, for example PasswordManage becomes "passwordManage"; a null
     * argument throws NullPointerException.
     */
    public static String write(SecurityPage e) {
      return e.getName();
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }

  }
}
