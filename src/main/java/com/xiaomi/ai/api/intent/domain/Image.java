/*
 * Models the "Image" intention entity and its image-editing sub-types, converting each between a
 * Jackson JsonNode and Java objects. Image.read asks IntentUtils.readEntityType for the entity
 * type under the name "Image", then fills the optional tag and content slots from keys of the same
 * input node. Image.write reverses this: it starts from the entity type's JSON object and adds the
 * slots to it. Each nested EntityType class, and each enum used as a slot value, has a matching
 * static read/write pair. Every optional field follows one convention: a missing JSON key leaves
 * it empty, and an empty field is left out of the output.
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

public class Image<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * Free-text slot carried under the "content" key; it stays empty when the key is absent from the
   * input.
   */
  private Optional<Slot<String>> content = Optional.empty();

  /**
   * Slot carried under the "tag" key; its value type is the Tag enum declared below, passed to
   * readSlot as Tag.class.
   */
  private Optional<Slot<Tag>> tag = Optional.empty();

  /**
   * The EntityType instance obtained from IntentUtils.readEntityType in read, or supplied through
   * the constructor or setEntityType; the no-argument constructor leaves it null, and write hands
   * it to writeEntityType as is.
   */
  @Required
  private T entity_type;

  /**
   * Entity type with one optional string slot under the JSON key "imageStyle"; read and write
   * touch only that key, so any other keys in the input are ignored.
   */
  public static class changeStyle implements EntityType {
    private Optional<Slot<String>> imageStyle = Optional.empty();

    /**
     * Builds an empty instance and sets imageStyle only when the key exists; for example, {} gives
     * an instance whose getImageStyle() is empty.
     */
    public static changeStyle read(JsonNode input)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      changeStyle result = new changeStyle();
      if (input.has("imageStyle")) {
        result.setImageStyle(com.xiaomi.ai.api.intent.IntentUtils.<String>readSlot(input.get("imageStyle"), String.class));
      }
      return result;
    }

    /**
     * Starts from a fresh object node from IntentUtils.objectMapper and adds "imageStyle" only
     * when the field is present, so an instance with no slot serialises to {}.
     */
    public static ObjectNode write(changeStyle input)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      if (input.imageStyle.isPresent()) {
        result.put("imageStyle", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(input.imageStyle.get()));
      }
      return result;
    }

    public Optional<Slot<String>> getImageStyle() {
      return imageStyle;
    }

    public changeStyle setImageStyle(Slot<String> imageStyle) {
      this.imageStyle = Optional.ofNullable(imageStyle);
      return this;
    }
  }

  /**
   * 修改场景
   */
  public static class changeBackground implements EntityType {

    /**
     * The input node is never inspected, so any keys it carries are dropped; the class has no
     * state, and write always returns an empty object.
     */
    public static changeBackground read(JsonNode input)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      changeBackground result = new changeBackground();
      return result;
    }

    public static ObjectNode write(changeBackground input)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      return result;
    }

  }

  public static class changeSeason implements EntityType {
    /**
     * 季节
     */
    private Optional<Slot<Season>> season = Optional.empty();

    /**
     * 使用原始图片
     */
    private Optional<Slot<Boolean>> use_original = Optional.empty();

    /**
     * Reads "season" as a Season slot and "use_original" as a Boolean slot, each only if its key
     * is present. The JSON key is snake_case while the setter is setUseOriginal, so renaming the
     * key means changing read and write together.
     */
    public static changeSeason read(JsonNode input)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      changeSeason result = new changeSeason();
      if (input.has("season")) {
        result.setSeason(
            com.xiaomi.ai.api.intent.IntentUtils.<Season>readSlot(input.get("season"), Season.class));
      }
      if (input.has("use_original")) {
        result.setUseOriginal(
            com.xiaomi.ai.api.intent.IntentUtils.<Boolean>readSlot(input.get("use_original"), Boolean.class));
      }
      return result;
    }

    /**
     * Writes the two slots in the order season, then use_original, skipping any that are empty; an
     * instance with only season set becomes an object with the single key "season".
     */
    public static ObjectNode write(changeSeason input)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      if (input.season.isPresent()) {
        result.put("season", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(input.season.get()));
      }
      if (input.use_original.isPresent()) {
        result.put("use_original", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(input.use_original.get()));
      }
      return result;
    }

    public Optional<Slot<Season>> getSeason() {
      return season;
    }

    public Optional<Slot<Boolean>> getUseOriginal() {
      return use_original;
    }

    public changeSeason setSeason(Slot<Season> season) {
      this.season = Optional.ofNullable(season);
      return this;
    }

    public changeSeason setUseOriginal(Slot<Boolean> use_original) {
      this.use_original = Optional.ofNullable(use_original);
      return this;
    }
  }

  /**
   * Entity type with a numeric "times" slot read as Double.class and a Boolean "use_original"
   * slot; read and write follow the same present-key and present-field pattern as changeSeason.
   */
  public static class expansion implements EntityType {
    private Optional<Slot<Double>> times = Optional.empty();

    private Optional<Slot<Boolean>> use_original = Optional.empty();

    public static expansion read(JsonNode input)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      expansion result = new expansion();
      if (input.has("times")) {
        result.setTimes(
            com.xiaomi.ai.api.intent.IntentUtils.<Double>readSlot(input.get("times"), Double.class));
      }
      if (input.has("use_original")) {
        result.setUseOriginal(
            com.xiaomi.ai.api.intent.IntentUtils.<Boolean>readSlot(input.get("use_original"), Boolean.class));
      }
      return result;
    }

    public static ObjectNode write(expansion input)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      if (input.times.isPresent()) {
        result.put("times", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(input.times.get()));
      }
      if (input.use_original.isPresent()) {
        result.put("use_original", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(input.use_original.get()));
      }
      return result;
    }

    public Optional<Slot<Double>> getTimes() {
      return times;
    }

    public Optional<Slot<Boolean>> getUseOriginal() {
      return use_original;
    }

    public expansion setTimes(Slot<Double> times) {
      this.times = Optional.ofNullable(times);
      return this;
    }

    public expansion setUseOriginal(Slot<Boolean> use_original) {
      this.use_original = Optional.ofNullable(use_original);
      return this;
    }
  }

  public static class guide implements EntityType {

    public static guide read(JsonNode input)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      guide result = new guide();
      return result;
    }

    public static ObjectNode write(guide input)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      return result;
    }

  }

  public static class regenerate implements EntityType {

    public static regenerate read(JsonNode input)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      regenerate result = new regenerate();
      return result;
    }

    public static ObjectNode write(regenerate input)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      return result;
    }

  }

  public static class removePedestrian implements EntityType {
    /**
     * 图片位置
     */
    private Optional<Slot<String>> region = Optional.empty();

    /**
     * 是否使用原始图片
     */
    private Optional<Slot<Boolean>> use_original = Optional.empty();

    /**
     * region is read as a plain String slot with no check against any list, and use_original as
     * Boolean; a missing key leaves its field empty, as in changeSeason.
     */
    public static removePedestrian read(JsonNode input)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      removePedestrian result = new removePedestrian();
      if (input.has("region")) {
        result.setRegion(
            com.xiaomi.ai.api.intent.IntentUtils.<String>readSlot(input.get("region"), String.class));
      }
      if (input.has("use_original")) {
        result.setUseOriginal(
            com.xiaomi.ai.api.intent.IntentUtils.<Boolean>readSlot(input.get("use_original"), Boolean.class));
      }
      return result;
    }

    public static ObjectNode write(removePedestrian input)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      if (input.region.isPresent()) {
        result.put("region", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(input.region.get()));
      }
      if (input.use_original.isPresent()) {
        result.put("use_original", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(input.use_original.get()));
      }
      return result;
    }

    public Optional<Slot<String>> getRegion() {
      return region;
    }

    public Optional<Slot<Boolean>> getUseOriginal() {
      return use_original;
    }

    public removePedestrian setRegion(Slot<String> region) {
      this.region = Optional.ofNullable(region);
      return this;
    }

    public removePedestrian setUseOriginal(Slot<Boolean> use_original) {
      this.use_original = Optional.ofNullable(use_original);
      return this;
    }
  }

  public static class todoFeature implements EntityType {

    public static todoFeature read(JsonNode input)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      todoFeature result = new todoFeature();
      return result;
    }

    public static ObjectNode write(todoFeature input)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode result = IntentUtils.objectMapper.createObjectNode();
      return result;
    }

  }

  public enum Tag {
    @JsonEnumDefaultValue MiCar(0, "MiCar");

    /**
     * Numeric id kept alongside the name; find, read and write never consult it, because the JSON
     * form uses the name only.
     */
    private int id;

    private String name;

    Tag(int id, String name) {
      this.id = id;
      this.name = name;
    }

    /**
     * Linear, case-sensitive match on name; any unmatched text falls back to the first constant.
     * For example, find("micar") and find(null) both return MiCar, because equals with a different
     * case or with null is false. The null branch is reached only for an enum with no constants,
     * which Tag is not.
     */
    public static Tag find(String name) {
      for (Tag x : values()) {
        if (x.name.equals(name)) {
          return x;
        }
      }
      if (values().length > 0) {
        return values()[0];
      } else {
        return null;
      }
    }

    public static Tag read(String name) {
      return find(name);
    }

    /**
     * Returns the constant's name; a null tag throws NullPointerException at getName, so callers
     * must pass a constant.
     */
    public static String write(Tag tag) {
      return tag.getName();
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }
  }

  /**
   * Values for the changeSeason slot; Spring is both the Jackson default and find's fallback.
   */
  public enum Season {
    @JsonEnumDefaultValue Spring(0, "Spring"),
    Summer(1, "Summer"),
    Autumn(2, "Autumn"),
    Winter(3, "Winter");


    private int id;

    private String name;

    Season(int id, String name) {
      this.id = id;
      this.name = name;
    }

    /**
     * Same lookup as Tag.find: an exact name match, else values()[0]. Case matters, so
     * find("Summer") gives Summer but find("summer") gives Spring, as does any unknown name.
     */
    public static Season find(String name) {
      for (Season x : values()) {
        if (x.name.equals(name)) {
          return x;
        }
      }
      if (values().length > 0) {
        return values()[0];
      } else {
        return null;
      }
    }

    public static Season read(String name) {
      return find(name);
    }

    public static String write(Season season) {
      return season.getName();
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }
  }

  /**
   * Leaves entity_type null until setEntityType is called; write passes that field to
   * writeEntityType unchanged.
   */
  public Image() {
  }

  public Image(T entityType) {
    this.entity_type = entityType;
  }

  /**
   * Reads the entity type first, because the Image is constructed around it, then adds tag and
   * content only when their keys exist in the same input node. The slot argument is only forwarded
   * to readEntityType.
   */
  public static Image read(JsonNode input, Optional<String> slot)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    Image result = new Image<>(com.xiaomi.ai.api.intent.IntentUtils.readEntityType(input, "Image", slot));
    if (input.has("tag")) {
      result.setTag(com.xiaomi.ai.api.intent.IntentUtils.<Tag>readSlot(input.get("tag"), Tag.class));
    }
    if (input.has("content")) {
      result.setContent(
          com.xiaomi.ai.api.intent.IntentUtils.<String>readSlot(input.get("content"), String.class));
    }
    return result;
  }

  @Override
  public T entityType() {
    return entity_type;
  }

  /**
   * Mutates and returns the node produced by writeEntityType, which must be an ObjectNode or the
   * cast throws ClassCastException. Tag and then content are added with put, which replaces any
   * same-named key the entity type already wrote.
   */
  public static JsonNode write(Image input)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    ObjectNode output = (ObjectNode) IntentUtils.writeEntityType(input.entity_type);
    if (input.tag.isPresent()) {
      // input is a raw Image, so tag.get() is typed as Object; the cast turns it back into a Slot
      // for writeSlot. The same applies to content below.
      output.put("tag", com.xiaomi.ai.api.intent.IntentUtils.writeSlot((Slot) input.tag.get()));
    }
    if (input.content.isPresent()) {
      output.put("content", com.xiaomi.ai.api.intent.IntentUtils.writeSlot((Slot) input.content.get()));
    }
    return output;
  }

  public Optional<Slot<String>> getContent() {
    return content;
  }

  @Required
  public T getEntityType() {
    return entity_type;
  }

  public Optional<Slot<Tag>> getTag() {
    return tag;
  }

  public Image setContent(Slot<String> content) {
    this.content = Optional.ofNullable(content);
    return this;
  }

  @Required
  public Image setEntityType(T entityType) {
    this.entity_type = entityType;
    return this;
  }

  public Image setTag(Slot<Tag> tag) {
    this.tag = Optional.ofNullable(tag);
    return this;
  }
}
