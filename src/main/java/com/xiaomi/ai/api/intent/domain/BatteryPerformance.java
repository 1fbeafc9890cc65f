/*
 * Models a battery-performance intent as a generic entity whose type parameter holds the chosen
 * entity type, with one optional page slot, converted to and from Jackson trees. read fetches the
 * entity type from IntentUtils.readEntityType under the name "BatteryPerformance" and then the
 * page slot if its key is present. write starts from IntentUtils.writeEntityType's tree and adds
 * the page only when set. Nested entity types follow the same pattern, and two enums map slot text
 * to constants with a fallback to the first constant.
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

public class BatteryPerformance<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * No slots: read ignores the node and write returns an empty object node; endurance below
   * behaves the same way.
   */
  public static class usageStats implements EntityType {
    public usageStats() {
    }

    public static usageStats read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      final usageStats entity = new usageStats();
      return entity;
    }

    public static ObjectNode write(BatteryPerformance.usageStats entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      final ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }

  public static class endurance implements EntityType {
    public endurance() {
    }

    public static endurance read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      final endurance entity = new endurance();
      return entity;
    }

    public static ObjectNode write(BatteryPerformance.endurance entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      final ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }

  /**
   * Entity type with one optional indicator slot under "name", whose value type is
   * BatteryIndicator.
   */
  public static class indicator implements EntityType {
    private Optional<Slot<BatteryPerformance.BatteryIndicator>> name = Optional.empty();

    public indicator() {
    }

    public static indicator read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      final indicator entity = new indicator();
      if(node.has("name")){
        entity.setName(IntentUtils.readSlot(node.get("name"), BatteryPerformance.BatteryIndicator.class));
      }

      return entity;
    }

    public static ObjectNode write(BatteryPerformance.indicator entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      final ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      if(entity.name.isPresent()){
        node.put("name", IntentUtils.writeSlot(entity.name.get()));
      }

      return node;
    }

    public Optional<Slot<BatteryPerformance.BatteryIndicator>> getName() {
      return this.name;
    }

    public BatteryPerformance.indicator setName(Slot<BatteryPerformance.BatteryIndicator> name) {
      this.name = Optional.ofNullable(name);
      return this;
    }
  }

  /**
   * Shared by every entity type; it stays empty unless read saw a "page" key or setPage was
   * called, and write skips it while empty.
   */
  private Optional<Slot<BatteryPerformance.BatteryIndicatorPage>> page = Optional.empty();
  @Required
  private T entity_type;

  public BatteryPerformance() {
  }

  public BatteryPerformance(T slotType) {
    this.entity_type = slotType;
  }

  /**
   * The entity type is built first because the constructor needs it; a node without "page" still
   * yields an intent, just with an empty page.
   */
  public static BatteryPerformance read(JsonNode node, Optional<String> service_slot) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    EntityType entity_type = IntentUtils.readEntityType(node, "BatteryPerformance", service_slot);
    final BatteryPerformance intent = new BatteryPerformance<>(entity_type);
    if(node.has("page")){
      intent.setPage(IntentUtils.readSlot(node.get("page"), BatteryPerformance.BatteryIndicatorPage.class));
    }

    return intent;
  }

  /**
   * The cast needs writeEntityType to return an object node, otherwise ClassCastException; "page"
   * then replaces any same-named key already on that node.
   */
  public static JsonNode write(BatteryPerformance intent) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    final ObjectNode node = (ObjectNode)IntentUtils.writeEntityType(intent.entity_type);
    if(intent.page.isPresent()){
      node.put("page", IntentUtils.writeSlot((Slot) intent.page.get()));
    }

    return node;
  }

  public Optional<Slot<BatteryPerformance.BatteryIndicatorPage>> getPage() {
    return this.page;
  }

  public BatteryPerformance setPage(Slot<BatteryPerformance.BatteryIndicatorPage> page) {
    this.page = Optional.ofNullable(page);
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
  public BatteryPerformance setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  public static enum BatteryIndicator {
    @JsonEnumDefaultValue
    Percentage(1, "Percentage");

    private int id;
    private String name;

    private BatteryIndicator(int id, String name) {
      this.id = id;
      this.name = name;
    }

    /**
     * Percentage is the only constant, so both the match and the fallback return it, and any text,
     * including null, yields Percentage.
     */
    public static BatteryPerformance.BatteryIndicator find(String name){
      for(final BatteryPerformance.BatteryIndicator status : values()){
        if(status.name.equals(name)){
          return status;
        }
      }
      if(values().length > 0) {
        return values()[0];
      } else {
        return null;
      }
    }

    public static BatteryPerformance.BatteryIndicator read(String name) {
      return BatteryIndicator.find(name);
    }

    public static String write(BatteryPerformance.BatteryIndicator status) {
      return status.getName();
    }

    public int getId() {
      return this.id;
    }

    public String getName() {
      return this.name;
    }
  }

  /**
   * Page display texts start lowercase while the constant names start uppercase; lookups go by the
   * display text.
   */
  public static enum BatteryIndicatorPage {
    @JsonEnumDefaultValue
    PowerPerformance(1, "powerPerformance"),
    PowerManagement(2, "powerManagement"),
    UsageStatistics(3, "usageStatistics");

    private int id;
    private String name;

    private BatteryIndicatorPage(int id, String name) {
      this.id = id;
      this.name = name;
    }

    /**
     * Exact, case-sensitive match on display text: find("powerManagement") gives PowerManagement,
     * but find("PowerManagement") matches nothing and falls back to PowerPerformance, the first
     * constant.
     */
    public static BatteryPerformance.BatteryIndicatorPage find(String name){
      for(final BatteryPerformance.BatteryIndicatorPage status : values()){
        if(status.name.equals(name)){
          return status;
        }
      }
      if(values().length > 0) {
        return values()[0];
      } else {
        return null;
      }
    }

    public static BatteryPerformance.BatteryIndicatorPage read(String name) {
      return BatteryIndicatorPage.find(name);
    }

    /**
     * Writes the lowercase display text, so write(UsageStatistics) gives "usageStatistics", which
     * read maps back to the same constant; a null argument throws NullPointerException.
     */
    public static String write(BatteryPerformance.BatteryIndicatorPage status) {
      return status.getName();
    }

    public int getId() {
      return this.id;
    }

    public String getName() {
      return this.name;
    }
  }
}
