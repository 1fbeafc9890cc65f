/*
 * Maps a find-Xiaoai intent entity to and from JSON. It holds a required entity type, a required
 * name slot and optional resource_id and phone_brief slots. read takes the entity type from
 * IntentUtils under the name "FindXiaoai", always reads name, and reads each optional slot only
 * when its key is present. write starts from the entity type's JSON object, always writes name,
 * and writes each optional slot only when it is set.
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

public class FindXiaoai<T extends EntityType> extends IntentionEntity<T, general> {

  public static FindXiaoai read(JsonNode in_json, Optional<String> domainName) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    FindXiaoai item = new FindXiaoai<>(IntentUtils.readEntityType(in_json, "FindXiaoai", domainName));
    // Runs with no has check, so a missing "name" key passes Jackson's null from get straight to
    // readSlot.
    item.setName(IntentUtils.readSlot(in_json.get("name"), java.lang.String.class));
    if (in_json.has("resource_id")) {
      item.setResourceId(IntentUtils.readSlot(in_json.get("resource_id"), java.lang.String.class));
    }
    if (in_json.has("phone_brief")) {
      item.setPhoneBrief(IntentUtils.readSlot(in_json.get("phone_brief"), java.lang.String.class));
    }
    return item;
  }

  public static JsonNode write(FindXiaoai in) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    ObjectNode out_json = (ObjectNode) IntentUtils.writeEntityType(in.entity_type);
    // Name is written with no presence check, so it must be set by the two-argument constructor,
    // setName or read before write runs.
    out_json.put("name", IntentUtils.writeSlot(in.name));
    if (in.resource_id.isPresent()) {
      out_json.put("resource_id", IntentUtils.writeSlot((Slot) in.resource_id.get()));
    }
    if (in.phone_brief.isPresent()) {
      out_json.put("phone_brief", IntentUtils.writeSlot((Slot) in.phone_brief.get()));
    }
    return out_json;
  }

  @Required
  private T entity_type;
  @Required
  private Slot<String> name;

  public FindXiaoai() {

  }

  public FindXiaoai(T entity_type) {

    this.entity_type = entity_type;
  }

  public FindXiaoai(T entity_type, Slot<String> name) {

    this.entity_type = entity_type;
    this.name = name;
  }

  @Required
  public T getEntityType() {
    return this.entity_type;
  }

  @Required
  public FindXiaoai setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  @Override
  public T entityType() {
    return this.entity_type;
  }

  @Required
  public Slot<String> getName() {
    return this.name;
  }

  @Required
  public FindXiaoai setName(Slot<String> name) {
    this.name = name;
    return this;
  }

  private Optional<Slot<String>> resource_id = Optional.empty();

  public Optional<Slot<String>> getResourceId() {
    return this.resource_id;
  }

  /**
   * Stores the slot through Optional.ofNullable and returns this for chaining. write emits
   * "resource_id" only when this Optional is present.
   */
  public FindXiaoai setResourceId(Slot<String> resource_id) {
    this.resource_id = Optional.ofNullable(resource_id);
    return this;
  }

  private Optional<Slot<String>> phone_brief = Optional.empty();

  public Optional<Slot<String>> getPhoneBrief() {
    return this.phone_brief;
  }

  public FindXiaoai setPhoneBrief(Slot<String> phone_brief) {
    this.phone_brief = Optional.ofNullable(phone_brief);
    return this;
  }
}
