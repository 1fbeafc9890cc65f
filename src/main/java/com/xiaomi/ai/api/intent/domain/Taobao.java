/*
 * Maps a Taobao intent between a Jackson JsonNode and an entity holding a required entity type and
 * a required package_name slot. read builds the entity type through IntentUtils.readEntityType
 * with the label "Taobao" and the replacement, then reads package_name without checking that the
 * key exists. write starts from the writeEntityType node and always adds package_name. Two nested
 * EntityType classes give sub-kinds: page with an optional name, and search with a required
 * keyword.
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

public class Taobao<T extends EntityType> extends IntentionEntity<T, general> {
  @Required
  private T entity_type;

  /**
   * Both read and write handle this slot unconditionally, unlike the Optional-wrapped slots of the
   * nested page.
   */
  @Required
  private Slot<String> package_name;

  public Taobao() {
  }

  public Taobao(T entityType) {
    this.entity_type = entityType;
  }

  /**
   * Fills both required fields at once; the one-argument constructor leaves package_name null
   * until setPackageName is called.
   */
  public Taobao(T entityType, Slot<String> packageName) {
    this.entity_type = entityType;

    this.package_name = packageName;
  }

  @Override
  public T entityType() {
    return entity_type;
  }

  public static Taobao read(JsonNode jsonNode, Optional<String> replacement)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException,
      JsonProcessingException {
    Taobao result = new Taobao<EntityType>(IntentUtils.readEntityType(jsonNode, "Taobao", replacement));

    // No has check: an absent package_name key makes jsonNode.get return null, which is passed
    // straight to readSlot.
    result.setPackageName(IntentUtils.<String>readSlot(jsonNode.get("package_name"), String.class));
    return result;
  }

  public static JsonNode write(Taobao data)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    ObjectNode result = (ObjectNode) IntentUtils.writeEntityType(data.entity_type);

    // Added even if package_name was never set, since write does not test it.
    result.put("package_name", IntentUtils.writeSlot(data.package_name));
    return result;
  }

  @Required
  public T getEntityType() {
    return entity_type;
  }

  @Required
  public Slot<String> getPackageName() {
    return package_name;
  }

  @Required
  public Taobao setEntityType(T value) {
    this.entity_type = value;
    return this;
  }

  @Required
  public Taobao setPackageName(Slot<String> value) {
    this.package_name = value;
    return this;
  }

  public static class page implements EntityType {
    private Optional<Slot<String>> name = Optional.empty();

    public page() {
    }

    public static page read(JsonNode jsonNode)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      page result = new page();

      // name is optional for a page, so a node without it yields a page whose name stays empty and
      // whose write emits {}.
      if (jsonNode.has("name")) {
        result.setName(IntentUtils.<String>readSlot(jsonNode.get("name"), String.class));
      }
      return result;
    }

    public static ObjectNode write(page data)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();

      if (data.name.isPresent()) {
        result.put("name", IntentUtils.writeSlot(data.name.get()));
      }
      return result;
    }

    public Optional<Slot<String>> getName() {
      return name;
    }

    public page setName(Slot<String> value) {
      this.name = Optional.ofNullable(value);
      return this;
    }
  }

  public static class search implements EntityType {
    @Required
    private Slot<String> keyword;

    public search() {
    }

    public search(Slot<String> keyword) {
      this.keyword = keyword;
    }

    public static search read(JsonNode jsonNode)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      search result = new search();

      // keyword is required, so it is read unconditionally; a missing key hands null from
      // jsonNode.get to readSlot.
      result.setKeyword(IntentUtils.<String>readSlot(jsonNode.get("keyword"), String.class));

      return result;
    }

    public static ObjectNode write(search data)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();

      // Always written; write mirrors read only when keyword was set.
      result.put("keyword", IntentUtils.writeSlot(data.keyword));
      return result;
    }

    @Required
    public Slot<String> getKeyword() {
      return keyword;
    }

    @Required
    public search setKeyword(Slot<String> value) {
      this.keyword = value;
      return this;
    }
  }
}
