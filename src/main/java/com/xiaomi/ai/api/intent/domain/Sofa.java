/*
 * Models a sofa intent entity as a typed entity type plus seven optional slots, with read and
 * write converting it to and from Jackson JSON trees in matching key order. read resolves the
 * entity type through IntentUtils.readEntityType under the name "Sofa", then fills each slot whose
 * key is present. write starts from the entity type's JSON object and adds a key for each present
 * slot. The nested mode entity type carries one optional name slot of SofaMode, whose constants
 * map to and from their string names.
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
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class Sofa<T extends EntityType>
  extends IntentionEntity<T, general>
{
  private Optional<Slot<String>> description = Optional.empty();
  private Optional<Slot<String>> device = Optional.empty();
  /**
   * Required, and the only field not held in an Optional: it is null after the no-argument
   * constructor until setEntityType or the one-argument constructor supplies it.
   */
  @Required
  private T entity_type;
  private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
  private Optional<Slot<String>> room = Optional.empty();
  private Optional<Slot<String>> service_entity = Optional.empty();
  private Optional<Slot<String>> sub_category = Optional.empty();
  private Optional<Slot<Miai.Datetime>> timing = Optional.empty();
  
  public Sofa() {}
  
  public Sofa(T entityType)
  {
    entity_type = entityType;
  }
  
  public static Sofa read(JsonNode node, Optional<String> optional)
    throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException
  {
    // The entity type must be resolved before the other slots because the constructor takes it;
    // "Sofa" and the optional argument go to IntentUtils.readEntityType as given.
    Sofa sofa = new Sofa(IntentUtils.readEntityType(node, "Sofa", optional));
    // Each key is checked on its own, and an absent one leaves its slot empty; the decode type
    // follows the field, with is_all_to_operate as Boolean, timing as Miai.Datetime and the rest
    // as String.
    if (node.has("device")) {
      sofa.setDevice(IntentUtils.readSlot(node.get("device"), String.class));
    }
    if (node.has("room")) {
      sofa.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
    }
    if (node.has("is_all_to_operate")) {
      sofa.setIsAllToOperate(IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class));
    }
    if (node.has("sub_category")) {
      sofa.setSubCategory(IntentUtils.readSlot(node.get("sub_category"), String.class));
    }
    if (node.has("service_entity")) {
      sofa.setServiceEntity(IntentUtils.readSlot(node.get("service_entity"), String.class));
    }
    if (node.has("description")) {
      sofa.setDescription(IntentUtils.readSlot(node.get("description"), String.class));
    }
    if (node.has("timing")) {
      sofa.setTiming(IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class));
    }
    return sofa;
  }
  
  public static JsonNode write(Sofa sofa)
    throws InvocationTargetException, NoSuchMethodException, IllegalAccessException
  {
    // Slot keys are added onto the object the entity type writes, so its keys come first; the cast
    // throws ClassCastException if that node is not an ObjectNode.
    ObjectNode node = (ObjectNode)IntentUtils.writeEntityType(sofa.entity_type);
    // Only present slots add a key, and they are added in read's order, so an empty slot leaves no
    // trace in the output.
    if (sofa.device.isPresent()) {
      node.put("device", IntentUtils.writeSlot((Slot)sofa.device.get()));
    }
    if (sofa.room.isPresent()) {
      node.put("room", IntentUtils.writeSlot((Slot)sofa.room.get()));
    }
    if (sofa.is_all_to_operate.isPresent()) {
      node.put("is_all_to_operate", IntentUtils.writeSlot((Slot)sofa.is_all_to_operate.get()));
    }
    if (sofa.sub_category.isPresent()) {
      node.put("sub_category", IntentUtils.writeSlot((Slot)sofa.sub_category.get()));
    }
    if (sofa.service_entity.isPresent()) {
      node.put("service_entity", IntentUtils.writeSlot((Slot)sofa.service_entity.get()));
    }
    if (sofa.description.isPresent()) {
      node.put("description", IntentUtils.writeSlot((Slot)sofa.description.get()));
    }
    if (sofa.timing.isPresent()) {
      node.put("timing", IntentUtils.writeSlot((Slot)sofa.timing.get()));
    }
    return node;
  }
  
  /**
   * Returns the stored entity type, which getEntityType also returns; it is null if no entity type
   * was ever given.
   */
  @Override
  public T entityType()
  {
    return entity_type;
  }
  
  public Optional<Slot<String>> getDescription()
  {
    return description;
  }
  
  public Optional<Slot<String>> getDevice()
  {
    return device;
  }
  
  @Required
  public T getEntityType()
  {
    return entity_type;
  }
  
  public Optional<Slot<Boolean>> getIsAllToOperate()
  {
    return is_all_to_operate;
  }
  
  public Optional<Slot<String>> getRoom()
  {
    return room;
  }
  
  public Optional<Slot<String>> getServiceEntity()
  {
    return service_entity;
  }
  
  public Optional<Slot<String>> getSubCategory()
  {
    return sub_category;
  }
  
  public Optional<Slot<Miai.Datetime>> getTiming()
  {
    return timing;
  }
  
  public Sofa setDescription(Slot<String> slot)
  {
    description = Optional.ofNullable(slot);
    return this;
  }
  
  /**
   * The optional setters pass the slot through Optional.ofNullable and return this, which lets
   * read chain one call per found key.
   */
  public Sofa setDevice(Slot<String> slot)
  {
    device = Optional.ofNullable(slot);
    return this;
  }
  
  @Required
  public Sofa setEntityType(T entityType)
  {
    entity_type = entityType;
    return this;
  }
  
  public Sofa setIsAllToOperate(Slot<Boolean> slot)
  {
    is_all_to_operate = Optional.ofNullable(slot);
    return this;
  }
  
  public Sofa setRoom(Slot<String> slot)
  {
    room = Optional.ofNullable(slot);
    return this;
  }
  
  public Sofa setServiceEntity(Slot<String> slot)
  {
    service_entity = Optional.ofNullable(slot);
    return this;
  }
  
  public Sofa setSubCategory(Slot<String> slot)
  {
    sub_category = Optional.ofNullable(slot);
    return this;
  }
  
  public Sofa setTiming(Slot<Miai.Datetime> slot)
  {
    timing = Optional.ofNullable(slot);
    return this;
  }
  
  /**
   * An entity type with a single optional name slot; read and write handle only the name key, so
   * other keys in the node are ignored and an empty name writes an empty object.
   */
  public static class mode
    implements EntityType
  {
    private Optional<Slot<SofaMode>> name = Optional.empty();
    
    public static mode read(JsonNode node)
      throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException
    {
      mode modeEntity = new mode();
      if (node.has("name")) {
        // The slot is decoded with SofaMode as its target type.
        modeEntity.setName(IntentUtils.readSlot(node.get("name"), SofaMode.class));
      }
      return modeEntity;
    }
    
    public static ObjectNode write(mode modeEntity)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException
    {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      if (modeEntity.name.isPresent()) {
        node.put("name", IntentUtils.writeSlot(modeEntity.name.get()));
      }
      return node;
    }
    
    public Optional<Slot<SofaMode>> getName()
    {
      return name;
    }
    
    public mode setName(Slot<SofaMode> slot)
    {
      name = Optional.ofNullable(slot);
      return this;
    }
  }
  
  public static enum SofaMode
  {
    @JsonEnumDefaultValue
    Leisure(1, "Leisure"),  Daily(2, "Daily"),  Tv(3, "Tv");
    
    private int id;
    private String name;
    
    private SofaMode(int id, String name)
    {
      this.id = id;
      this.name = name;
    }
    
    // Falls back to the first constant when no name matches
    public static SofaMode find(String value)
    {
      // A linear scan in declaration order with case-sensitive equals: find("Tv") returns Tv,
      // while find("tv") or find(null) matches nothing and falls back to Leisure.
      SofaMode[] modes = values();
      int j = modes.length;
      int i = 0;
      while (i < j)
      {
        SofaMode sofaMode = modes[i];
        if (sofaMode.name.equals(value)) {
          return sofaMode;
        }
        i += 1;
      }
      if (values().length > 0) {
        return values()[0];
      }
      return null;
    }
    
    /**
     * Delegates to find, so an unmatched string yields Leisure rather than an exception.
     */
    public static SofaMode read(String value)
    {
      return find(value);
    }
    
    /**
     * Emits the string name, not the id, so write(Daily) gives "Daily"; a null argument throws
     * NullPointerException.
     */
    public static String write(SofaMode sofaMode)
    {
      return sofaMode.getName();
    }
    
    public int getId()
    {
      return id;
    }
    
    public String getName()
    {
      return name;
    }
  }
}
