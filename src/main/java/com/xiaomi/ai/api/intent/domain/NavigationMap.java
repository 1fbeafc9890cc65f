/*
 * Models a navigation-map intent entity: a required entity type of generic type T, three optional
 * string slots, and a set of nested EntityType classes that each carry their own optional slots.
 * The static read methods build objects from a Jackson JsonNode by checking each known key and,
 * only when it is present, handing its subtree to IntentUtils.readSlot with the expected value
 * class. The static write methods do the reverse and emit a key only for slots that are present.
 * Every setter wraps its argument with Optional.ofNullable, so passing null empties a slot and its
 * key is left out on the next write. The key strings in read and write must match for a round trip
 * to keep a value, so renaming one side alone loses that slot.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

/**
 * The second type argument of IntentionEntity is fixed to general, while T is whatever EntityType
 * this instance carries, for example one of the nested classes below; entityType() and
 * getEntityType() both return that same T value.
 */
public class NavigationMap<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * 导航模式选择, 比如：有回家的路就走回家的路
   **/
   private Optional<com.xiaomi.ai.api.intent.Slot<String>> mode = Optional.empty();
  /**
   * 比如：避免高速, 避免拥堵
   **/
   private Optional<com.xiaomi.ai.api.intent.Slot<String>> attribute_value = Optional.empty();
   /**
    * Optional string slot stored under the JSON key app; it starts empty and stays empty unless
    * setApp or read fills it, and write skips it while it is empty.
    */
   private Optional<com.xiaomi.ai.api.intent.Slot<String>> app = Optional.empty();
  /**
   * Has no default, so it is null after the no-argument constructor until setEntityType runs; read
   * always supplies it through the one-argument constructor instead.
   */
  @Required
  private T entity_type;

  /**
   * Returns the same field as getEntityType, so the IntentionEntity view and the bean-style getter
   * cannot disagree.
   */
  @Override
  public T entityType()
  {
    return entity_type;
  }

  /**
   * Leaves entity_type null and every slot empty; read does not use this constructor, so callers
   * who do must set the entity type themselves.
   */
  public NavigationMap(){}

  /**
   * The constructor read uses, passing the value produced by IntentUtils.readEntityType.
   */
  public NavigationMap(T type) {
    this.entity_type = type;
  }

  /**
   * The getters hand back the stored Optional rather than the slot, so callers test isPresent
   * before calling get, as write does.
   */
  public Optional<com.xiaomi.ai.api.intent.Slot<String>> getApp()
  {
    return app;
  }

  public Optional<com.xiaomi.ai.api.intent.Slot<String>> getAttributeValue()
  {
    return attribute_value;
  }

  @Required
  public T getEntityType()
  {
    return entity_type;
  }

  public Optional<com.xiaomi.ai.api.intent.Slot<String>> getMode()
  {
    return mode;
  }

  /**
   * Optional.ofNullable turns a null argument into an empty slot, which clears any earlier value
   * instead of storing null; returning this lets calls be chained.
   */
  public NavigationMap setApp(com.xiaomi.ai.api.intent.Slot<String> app)
  {
    this.app = Optional.ofNullable(app);
    return this;
  }

  /**
   * Fills the attribute_value field, which read and write map to the JSON key of the same name; a
   * null argument clears it.
   */
  public NavigationMap setAttributeValue(com.xiaomi.ai.api.intent.Slot<String> attributeValue)
  {
    this.attribute_value = Optional.ofNullable(attributeValue);
    return this;
  }

  /**
   * Unlike the slot setters, this stores its argument as is, so a null here stays null rather than
   * becoming an empty Optional.
   */
  @Required
  public NavigationMap setEntityType( T entityType)
  {
    this.entity_type = entityType;
    return this;
  }

  public NavigationMap setMode(com.xiaomi.ai.api.intent.Slot<String> mode)
  {
    this.mode = Optional.ofNullable(mode);
    return this;
  }

  /**
   * The entity type is resolved first by IntentUtils.readEntityType, which receives the node, this
   * class's name "NavigationMap" and the caller's optional string; each of the three slot keys is
   * then checked on its own. A missing key leaves that slot empty: input holding only a mode key
   * yields mode present and attribute_value and app empty. The constructor and setters throw
   * nothing, so the declared reflection and JSON exceptions can only come from the IntentUtils
   * calls.
   */
  public static NavigationMap read(JsonNode node, Optional<String> optional)throws java.lang.reflect.InvocationTargetException,java.lang.NoSuchMethodException,java.lang.IllegalAccessException,
        com.fasterxml.jackson.core.JsonProcessingException {
    NavigationMap output = new NavigationMap(com.xiaomi.ai.api.intent.IntentUtils.readEntityType(node, "NavigationMap", optional));
    // node.has tests only whether the key exists, so the slot is read whenever the key appears in
    // the object.
    if (node.has("mode")) {
      output.setMode(com.xiaomi.ai.api.intent.IntentUtils.readSlot(node.get("mode"), String.class));
    }
    if (node.has("attribute_value")) {
      output.setAttributeValue(com.xiaomi.ai.api.intent.IntentUtils.readSlot(node.get("attribute_value"), String.class));
    }
    if (node.has("app")) {
      output.setApp(com.xiaomi.ai.api.intent.IntentUtils.readSlot(node.get("app"), String.class));
    }
    return output;
  }

  /**
   * Slot keys are added directly onto the node that IntentUtils.writeEntityType returns for
   * entity_type, which is why that result is cast to ObjectNode and must be one for this method to
   * work. Slots follow in the order mode, attribute_value, app, each only when present; an entity
   * with only app set adds a single app key on top of the entity-type output.
   */
  public static JsonNode write(NavigationMap map)throws java.lang.reflect.InvocationTargetException,java.lang.NoSuchMethodException,java.lang.IllegalAccessException {
    ObjectNode output = (ObjectNode)com.xiaomi.ai.api.intent.IntentUtils.writeEntityType(map.entity_type);
    if (map.mode.isPresent()) {
      // The cast to the raw Slot type hands the slot to writeSlot without its String type
      // argument.
      output.put("mode", com.xiaomi.ai.api.intent.IntentUtils.writeSlot((com.xiaomi.ai.api.intent.Slot) map.mode.get()));
    }
    if (map.attribute_value.isPresent()) {
      output.put("attribute_value", com.xiaomi.ai.api.intent.IntentUtils.writeSlot((com.xiaomi.ai.api.intent.Slot) map.attribute_value.get()));
    }
    if (map.app.isPresent()) {
      output.put("app", com.xiaomi.ai.api.intent.IntentUtils.writeSlot((com.xiaomi.ai.api.intent.Slot) map.app.get()));
    }
    return output;
  }

  /**
   * Entity type with no slots: read ignores the node it is given and write returns a new empty
   * object node on every call, so any content under this type is dropped when it is read and
   * written back.
   */
  public static class backToNavi implements EntityType {

    public backToNavi() {
    }

    public static backToNavi read(JsonNode node) throws com.fasterxml.jackson.core.JsonProcessingException, java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException {
      backToNavi output = new backToNavi();
      return output;
    }

    public static com.fasterxml.jackson.databind.node.ObjectNode write(backToNavi entity) throws java.lang.reflect.InvocationTargetException,java.lang.NoSuchMethodException,java.lang.IllegalAccessException {
      com.fasterxml.jackson.databind.node.ObjectNode output = com.xiaomi.ai.api.intent.IntentUtils.objectMapper.createObjectNode();
      return output;
    }
  }

  /**
   * The nested types with slots share one pattern: read creates a blank instance and fills only
   * the slots whose keys exist in the node, and write builds a fresh node from
   * IntentUtils.objectMapper and adds only the present slots. Here the single key is mode.
   */
  public static class broadcastMode implements EntityType {
    /**
     * 比如：导航的时候打开实况模式, 把导航语音关掉
     **/
     private Optional<com.xiaomi.ai.api.intent.Slot<String>> mode = Optional.empty();

    public broadcastMode() {
    }

    public static broadcastMode read(JsonNode node) throws com.fasterxml.jackson.core.JsonProcessingException, java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException {
      broadcastMode output = new broadcastMode();
      if (node.has("mode")) {
        output.setMode(com.xiaomi.ai.api.intent.IntentUtils.readSlot(node.get("mode"), String.class));
      }
      return output;
    }
    /**
     * Unlike the outer write, this starts from an empty node, so its output holds only slot keys
     * and nothing that identifies the entity type.
     */
    public static com.fasterxml.jackson.databind.node.ObjectNode write(broadcastMode entity) throws java.lang.reflect.InvocationTargetException,java.lang.NoSuchMethodException,java.lang.IllegalAccessException {
      com.fasterxml.jackson.databind.node.ObjectNode output = com.xiaomi.ai.api.intent.IntentUtils.objectMapper.createObjectNode();
      if (entity.mode.isPresent()) {
        output.put("mode", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(entity.mode.get()));
      }
      return output;
    }
    public Optional<com.xiaomi.ai.api.intent.Slot<String>> getMode() {
      return  mode;
    }

    /**
     * A null argument empties the slot, so write will then return an empty object node.
     */
    public broadcastMode setMode(com.xiaomi.ai.api.intent.Slot<String> mode)
    {
      this.mode = Optional.ofNullable(mode);
      return this;
    }
  }

  /**
   * Its one slot holds a Miai.Datetime rather than a string, so read passes Miai.Datetime.class to
   * readSlot to choose the value type.
   */
  public static class closingTime implements EntityType {
    /**
     * 比如：上周五, 十二点
     **/
     private Optional<com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.Datetime>> datetime = Optional.empty();

    public closingTime() {
    }

    public static closingTime read(JsonNode node) throws com.fasterxml.jackson.core.JsonProcessingException, java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException {
      closingTime output = new closingTime();
      if (node.has("datetime")) {
        output.setDatetime(com.xiaomi.ai.api.intent.IntentUtils.readSlot(node.get("datetime"), com.xiaomi.ai.api.intent.slots.Miai.Datetime.class));
      }
      return output;
    }

    /**
     * Emits the datetime key only when the slot is present; an empty slot gives {}.
     */
    public static com.fasterxml.jackson.databind.node.ObjectNode write(closingTime entity) throws java.lang.reflect.InvocationTargetException,java.lang.NoSuchMethodException,java.lang.IllegalAccessException {
      com.fasterxml.jackson.databind.node.ObjectNode output = com.xiaomi.ai.api.intent.IntentUtils.objectMapper.createObjectNode();
      if (entity.datetime.isPresent()) {
        output.put("datetime", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(entity.datetime.get()));
      }
      return output;
    }


    public Optional<com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.Datetime>> getDatetime()
    {
      return  datetime;
    }

    public closingTime setDatetime(com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.Datetime> datetime)
    {
      this.datetime = Optional.ofNullable(datetime);
      return this;
    }
  }

  /**
   * Keeps destination as a plain string slot; NavigationMapV2.collectLocation reads the same
   * destination key into a PoiLocation slot instead.
   */
  public static class collectLocation implements EntityType {
    /**
     * 地址：
     **/
     private Optional<com.xiaomi.ai.api.intent.Slot<String>> destination = Optional.empty();

    public collectLocation() {
    }

    public static collectLocation read(JsonNode node) throws com.fasterxml.jackson.core.JsonProcessingException, java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException {
      collectLocation output = new collectLocation();
      if (node.has("destination")) {
        output.setDestination(com.xiaomi.ai.api.intent.IntentUtils.readSlot(node.get("destination"), String.class));
      }
      return output;
    }

    public static com.fasterxml.jackson.databind.node.ObjectNode write(collectLocation entity) throws java.lang.reflect.InvocationTargetException,java.lang.NoSuchMethodException,java.lang.IllegalAccessException {
      com.fasterxml.jackson.databind.node.ObjectNode output = com.xiaomi.ai.api.intent.IntentUtils.objectMapper.createObjectNode();
      if (entity.destination.isPresent()) {
        output.put("destination", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(entity.destination.get()));
      }
      return output;
    }

    public Optional<com.xiaomi.ai.api.intent.Slot<String>> getDestination()
    {
      return  destination;
    }

    public collectLocation setDestination(com.xiaomi.ai.api.intent.Slot<String> destination)
    {
      this.destination = Optional.ofNullable(destination);
      return this;
    }
  }

  /**
   * Same shape as homeAddress and drivingMode: one string slot under the key name.
   */
  public static class companyAddress implements EntityType {
    /**
     * 地址：
     **/
     private Optional<com.xiaomi.ai.api.intent.Slot<String>> name = Optional.empty();

    public companyAddress() {
    }

    public static companyAddress read(JsonNode node) throws com.fasterxml.jackson.core.JsonProcessingException, java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException {
      companyAddress output = new companyAddress();
      if (node.has("name")) {
        output.setName(com.xiaomi.ai.api.intent.IntentUtils.readSlot(node.get("name"), String.class));
      }
      return output;
    }

    public static com.fasterxml.jackson.databind.node.ObjectNode write(companyAddress entity) throws java.lang.reflect.InvocationTargetException,java.lang.NoSuchMethodException,java.lang.IllegalAccessException {
      com.fasterxml.jackson.databind.node.ObjectNode output = com.xiaomi.ai.api.intent.IntentUtils.objectMapper.createObjectNode();
      if (entity.name.isPresent()) {
        output.put("name", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(entity.name.get()));
      }
      return output;
    }

    public   Optional<com.xiaomi.ai.api.intent.Slot<String>> getName()
    {
      return  name;
    }

    public companyAddress setName(com.xiaomi.ai.api.intent.Slot<String> name)
    {
      this.name = Optional.ofNullable(name);
      return this;
    }
  }

  /**
   * One string slot under the key name, read and written the same way as companyAddress and
   * homeAddress.
   */
  public static class drivingMode implements EntityType {
     private Optional<com.xiaomi.ai.api.intent.Slot<String>> name = Optional.empty();

    public drivingMode() {
    }

    public static drivingMode read(JsonNode node) throws com.fasterxml.jackson.core.JsonProcessingException, java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException {
      drivingMode output = new drivingMode();
      if (node.has("name")) {
        output.setName(com.xiaomi.ai.api.intent.IntentUtils.readSlot(node.get("name"), String.class));
      }
      return output;
    }


    public static com.fasterxml.jackson.databind.node.ObjectNode write(drivingMode entity) throws java.lang.reflect.InvocationTargetException,java.lang.NoSuchMethodException,java.lang.IllegalAccessException {
      com.fasterxml.jackson.databind.node.ObjectNode output = com.xiaomi.ai.api.intent.IntentUtils.objectMapper.createObjectNode();
      if (entity.name.isPresent()) {
        output.put("name", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(entity.name.get()));
      }
      return output;
    }

    public Optional<com.xiaomi.ai.api.intent.Slot<String>> getName()
    {
      return  name;
    }

    public drivingMode setName(com.xiaomi.ai.api.intent.Slot<String> name)
    {
      this.name = Optional.ofNullable(name);
      return this;
    }
  }

  /**
   * One string slot keyed name; the class differs from companyAddress only by the type it
   * represents.
   */
  public static class homeAddress implements EntityType {
    /**
     * 地址：
     **/
     private Optional<com.xiaomi.ai.api.intent.Slot<String>> name = Optional.empty();

    public homeAddress() {
    }

    public static homeAddress read(JsonNode node) throws com.fasterxml.jackson.core.JsonProcessingException, java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException {
      homeAddress output = new homeAddress();
      if (node.has("name")) {
        output.setName(com.xiaomi.ai.api.intent.IntentUtils.readSlot(node.get("name"), String.class));
      }
      return output;
    }

    public static com.fasterxml.jackson.databind.node.ObjectNode write(homeAddress entity) throws java.lang.reflect.InvocationTargetException,java.lang.NoSuchMethodException,java.lang.IllegalAccessException {
      com.fasterxml.jackson.databind.node.ObjectNode output = com.xiaomi.ai.api.intent.IntentUtils.objectMapper.createObjectNode();
      if (entity.name.isPresent()) {
        output.put("name", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(entity.name.get()));
      }
      return output;
    }

    public Optional<com.xiaomi.ai.api.intent.Slot<String>> getName()
    {
      return  name  ;
    }

    public homeAddress setName(com.xiaomi.ai.api.intent.Slot<String> name)
    {
      this.name = Optional.ofNullable(name);
      return this;
    }
  }

  /**
   * Four independent string slots; read checks each key on its own, so any subset may be present,
   * and write emits them in the fixed order address_type, destination, relative_loc, tag whatever
   * the input order. For example, input with tag before destination comes back with destination
   * first, since ObjectNode keeps insertion order.
   */
  public static class mapAddress implements EntityType {
    /**
     * 比如：行车记录仪在哪
     **/
     private Optional<com.xiaomi.ai.api.intent.Slot<String>> address_type = Optional.empty();
    /**
     * 地址：
     **/
     private Optional<com.xiaomi.ai.api.intent.Slot<String>> destination = Optional.empty();
    /**
     * 区分目的地是否和相对位置有关
     **/
     private Optional<com.xiaomi.ai.api.intent.Slot<String>> relative_loc = Optional.empty();
    /**
     * 附属信息
     **/
     private Optional<com.xiaomi.ai.api.intent.Slot<String>> tag = Optional.empty();

    public mapAddress() {
    }

    public static mapAddress read(JsonNode node) throws com.fasterxml.jackson.core.JsonProcessingException, java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException {
      mapAddress output = new mapAddress();
      if (node.has("address_type")) {
        output.setAddressType(com.xiaomi.ai.api.intent.IntentUtils.readSlot(node.get("address_type"), String.class));
      }
      if (node.has("destination")) {
        output.setDestination(com.xiaomi.ai.api.intent.IntentUtils.readSlot(node.get("destination"), String.class));
      }
      if (node.has("relative_loc")) {
        output.setRelativeLoc(com.xiaomi.ai.api.intent.IntentUtils.readSlot(node.get("relative_loc"), String.class));
      }
      if (node.has("tag")) {
        output.setTag(com.xiaomi.ai.api.intent.IntentUtils.readSlot(node.get("tag"), String.class));
      }
      return output;
    }

    public static com.fasterxml.jackson.databind.node.ObjectNode write(mapAddress entity) throws java.lang.reflect.InvocationTargetException,java.lang.NoSuchMethodException,java.lang.IllegalAccessException {
      com.fasterxml.jackson.databind.node.ObjectNode output = com.xiaomi.ai.api.intent.IntentUtils.objectMapper.createObjectNode();
      if (entity.address_type.isPresent()) {
        output.put("address_type", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(entity.address_type.get()));
      }
      if (entity.destination.isPresent()) {
        output.put("destination", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(entity.destination.get()));
      }
      if (entity.relative_loc.isPresent()) {
        output.put("relative_loc", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(entity.relative_loc.get()));
      }
      if (entity.tag.isPresent()) {
        output.put("tag", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(entity.tag.get()));
      }
      return output;
    }

    public Optional<com.xiaomi.ai.api.intent.Slot<String>> getAddressType()
    {
      return  address_type  ;
    }

    public Optional<com.xiaomi.ai.api.intent.Slot<String>> getDestination()
    {
      return  destination   ;
    }

    public Optional<com.xiaomi.ai.api.intent.Slot<String>> getRelativeLoc()
    {
      return  relative_loc  ;
    }

    public Optional<com.xiaomi.ai.api.intent.Slot<String>> getTag()
    {
      return  tag;
    }

    /**
     * The setters use camel case while the fields and JSON keys use underscores; read calls these
     * setters, so the key strings in read and write are what link each JSON entry to its field.
     */
    public mapAddress setAddressType(com.xiaomi.ai.api.intent.Slot<String> addressType)
    {
      this.address_type = Optional.ofNullable(addressType);
      return this;
    }

    public mapAddress setDestination(com.xiaomi.ai.api.intent.Slot<String> destination)
    {
      this.destination = Optional.ofNullable(destination);
      return this;
    }

    public mapAddress setRelativeLoc(com.xiaomi.ai.api.intent.Slot<String> relativeLoc)
    {
      this.relative_loc = Optional.ofNullable(relativeLoc);
      return this;
    }

    public mapAddress setTag(com.xiaomi.ai.api.intent.Slot<String> tag)
    {
      this.tag = Optional.ofNullable(tag);
      return this;
    }
  }

  /**
   * Its only slot uses the key value, unlike the mode slots of the outer class, broadcastMode and
   * view, which all use the key mode.
   */
  public static class mode implements EntityType {
     private Optional<com.xiaomi.ai.api.intent.Slot<String>> value = Optional.empty();

    public mode() {
    }

    public static mode read(JsonNode node) throws com.fasterxml.jackson.core.JsonProcessingException, java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException {
      mode output = new mode();
      if (node.has("value")) {
        output.setValue(com.xiaomi.ai.api.intent.IntentUtils.readSlot(node.get("value"), String.class));
      }
      return output;
    }

    public static com.fasterxml.jackson.databind.node.ObjectNode write(mode entity) throws java.lang.reflect.InvocationTargetException,java.lang.NoSuchMethodException,java.lang.IllegalAccessException {
      com.fasterxml.jackson.databind.node.ObjectNode output = com.xiaomi.ai.api.intent.IntentUtils.objectMapper.createObjectNode();
      if (entity.value.isPresent()) {
        output.put("value", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(entity.value.get()));
      }
      return output;
    }

    public Optional<com.xiaomi.ai.api.intent.Slot<String>> getValue()
    {
      return  value;
    }

    /**
     * A null argument clears the slot, and write then leaves the value key out.
     */
    public mode setValue(com.xiaomi.ai.api.intent.Slot<String> value)
    {
      this.value = Optional.ofNullable(value);
      return this;
    }
  }

  /**
   * The slot holds a SignLocation, so read passes SignLocation.class to readSlot; the key is
   * sign_location in both read and write.
   */
  public static class offlineMap implements EntityType {
    /**
     * 导航，地址
     **/
     private Optional<com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.domain.SignLocation>> sign_location = Optional.empty();

    public offlineMap() {
    }

    public static offlineMap read(JsonNode node) throws com.fasterxml.jackson.core.JsonProcessingException, java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException {
      offlineMap output = new offlineMap();
      if (node.has("sign_location")) {
        output.setSignLocation(com.xiaomi.ai.api.intent.IntentUtils.readSlot(node.get("sign_location"), com.xiaomi.ai.api.intent.domain.SignLocation.class));
      }
      return output;
    }

    public static com.fasterxml.jackson.databind.node.ObjectNode write(offlineMap entity) throws java.lang.reflect.InvocationTargetException,java.lang.NoSuchMethodException,java.lang.IllegalAccessException {
      com.fasterxml.jackson.databind.node.ObjectNode output = com.xiaomi.ai.api.intent.IntentUtils.objectMapper.createObjectNode();
      if (entity.sign_location.isPresent()) {
        output.put("sign_location", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(entity.sign_location.get()));
      }
      return output;
    }

    public Optional<com.xiaomi.ai.api.intent.Slot<SignLocation>> getSignLocation()
    {
      return  sign_location;
    }

    /**
     * Null clears the slot, which makes write return an empty object node.
     */
    public offlineMap setSignLocation(com.xiaomi.ai.api.intent.Slot<SignLocation> signLocation)
    {
      this.sign_location = Optional.ofNullable(signLocation);
      return this;
    }
  }

  /**
   * One string slot under the key mode, handled exactly like broadcastMode.
   */
  public static class view implements EntityType {
    /**
     * 导航，模式
     **/
     private Optional<com.xiaomi.ai.api.intent.Slot<String>> mode = Optional.empty();

    public view() {
    }

    public static view read(JsonNode node) throws com.fasterxml.jackson.core.JsonProcessingException, java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException {
      view output = new view();
      if (node.has("mode")) {
        output.setMode(com.xiaomi.ai.api.intent.IntentUtils.readSlot(node.get("mode"), String.class));
      }
      return output;
    }

    public static com.fasterxml.jackson.databind.node.ObjectNode write(view entity) throws java.lang.reflect.InvocationTargetException,java.lang.NoSuchMethodException,java.lang.IllegalAccessException {
      com.fasterxml.jackson.databind.node.ObjectNode output = com.xiaomi.ai.api.intent.IntentUtils.objectMapper.createObjectNode();
      if (entity.mode.isPresent()) {
        output.put("mode", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(entity.mode.get()));
      }

      return output;
    }

    public Optional<com.xiaomi.ai.api.intent.Slot<String>> getMode()
    {
      return mode;
    }

    public view setMode(com.xiaomi.ai.api.intent.Slot<String> mode)
    {
      this.mode = Optional.ofNullable(mode);
      return this;
    }
  }

  /**
   * Same structure and key as closingTime: one Miai.Datetime slot under datetime.
   */
  public static class workTime implements EntityType {
    /**
     * 比如：上周五, 十二点
     **/
     private Optional<com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.Datetime>> datetime = Optional.empty();

    public workTime() {
    }

    public static workTime read(JsonNode node) throws com.fasterxml.jackson.core.JsonProcessingException, java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException {
      workTime output = new workTime();
      if (node.has("datetime")) {
        output.setDatetime(com.xiaomi.ai.api.intent.IntentUtils.readSlot(node.get("datetime"), com.xiaomi.ai.api.intent.slots.Miai.Datetime.class));
      }
      return output;
    }

    public static com.fasterxml.jackson.databind.node.ObjectNode write(workTime entity) throws java.lang.reflect.InvocationTargetException,java.lang.NoSuchMethodException,java.lang.IllegalAccessException {
      com.fasterxml.jackson.databind.node.ObjectNode output = com.xiaomi.ai.api.intent.IntentUtils.objectMapper.createObjectNode();
      if (entity.datetime.isPresent()) {
        output.put("datetime", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(entity.datetime.get()));
      }
      return output;
    }

    public Optional<com.xiaomi.ai.api.intent.Slot<Miai.Datetime>> getDatetime()
    {
      return datetime;
    }

    /**
     * Null clears the slot, so write then emits no datetime key.
     */
    public workTime setDatetime(com.xiaomi.ai.api.intent.Slot<Miai.Datetime> datetime)
    {
      this.datetime = Optional.ofNullable(datetime);
      return this;
    }
  }
}
