/*
 * Maps a home-screen intent to and from Jackson JSON trees. The static read builds the instance
 * around an entity type from IntentUtils.readEntityType under the name "HomeScreen". The static
 * write turns that entity type back into an ObjectNode through IntentUtils.writeEntityType, so the
 * intent's whole content lives in its entity type. Each nested EntityType class has its own static
 * read and write pair: the field-less ones ignore their input and emit an empty object, while
 * tabPage and mode each carry one optional slot. The two enums convert slot values between
 * constants and their wire strings.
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

public class HomeScreen<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * The intent's only state. read always fills it through the constructor, and write hands it
   * straight to IntentUtils.writeEntityType, so it should be set before write is called.
   */
  @Required
  private T entity_type;

  /**
   * Leaves entity_type null until setEntityType is called.
   */
  public HomeScreen() {
  }

  public HomeScreen(T entity_type) {
    this.entity_type = entity_type;
  }

  /**
   * domain is only passed on to readEntityType together with the literal intent name. No other key
   * of json is read here.
   */
  public static HomeScreen read(JsonNode json, Optional<String> domain)
    throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    HomeScreen intent = new HomeScreen(
      IntentUtils.<EntityType>readEntityType(json, "HomeScreen", domain)
    );
    return intent;
  }

  public static JsonNode write(HomeScreen intent)
    throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    // The cast expects writeEntityType to return an object node. Any other node type throws
    // ClassCastException here.
    ObjectNode json = (ObjectNode)IntentUtils.writeEntityType(intent.getEntityType());
    return json;
  }

  /**
   * Returns the same field as getEntityType, so both views of the entity type stay in step.
   */
  @Override
  public T entityType() {
    return this.entity_type;
  }

  @Required
  public T getEntityType() {
    return this.entity_type;
  }

  /**
   * Returns this so the call can be chained after construction.
   */
  @Required
  public HomeScreen setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  /**
   * Marker entity type with no slots: read builds a fresh instance whatever json holds, and write
   * always yields {}.
   */
  public static class setting implements EntityType {
    public static setting read(JsonNode json)
      throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      setting entity = new setting();
      return entity;
    }

    public static ObjectNode write(setting entity)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode json = IntentUtils.objectMapper.createObjectNode();
      return json;
    }

  }

  public static class searchBar implements EntityType {
    public static searchBar read(JsonNode json)
      throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      searchBar entity = new searchBar();
      return entity;
    }

    public static ObjectNode write(searchBar entity)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode json = IntentUtils.objectMapper.createObjectNode();
      return json;
    }

  }

  /**
   * Like setting, it carries no data, so only the class itself tells it apart from the other
   * entity types.
   */
  public static class negativeScreen implements EntityType {
    public static negativeScreen read(JsonNode json)
      throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      negativeScreen entity = new negativeScreen();
      return entity;
    }

    public static ObjectNode write(negativeScreen entity)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode json = IntentUtils.objectMapper.createObjectNode();
      return json;
    }

  }

  public static class iconSize implements EntityType {
    public static iconSize read(JsonNode json)
      throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      iconSize entity = new iconSize();
      return entity;
    }

    public static ObjectNode write(iconSize entity)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode json = IntentUtils.objectMapper.createObjectNode();
      return json;
    }

  }

  public static class tabPage implements EntityType {
    /**
     * Starts empty, so a json object without a "tabPage" key reads as an absent slot rather than
     * null.
     */
    private Optional<Slot<Page>> tabPage = Optional.empty();

    public Optional<Slot<Page>> getTabPage() {
      return this.tabPage;
    }

    /**
     * A null argument stores Optional.empty, which makes write leave out the "tabPage" key.
     */
    public tabPage setTabPage(Slot<Page> tabPage) {
      this.tabPage = Optional.ofNullable(tabPage);
      return this;
    }

    public static tabPage read(JsonNode json)
      throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      tabPage entity = new tabPage();
      // has() checks only that the key exists, so a key holding JSON null still reaches readSlot.
      if (json.has("tabPage")) {
        entity.setTabPage(IntentUtils.<Page>readSlot(json.get("tabPage"), (Class<Page>)Page.class));
      }
      return entity;
    }

    public static ObjectNode write(tabPage entity)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode json = IntentUtils.objectMapper.createObjectNode();
      // Writing only present slots keeps a round trip exact: reading {} leaves tabPage empty, and
      // writing that entity gives {} again.
      if (entity.tabPage.isPresent()) {
        json.put("tabPage", IntentUtils.<Page>writeSlot(entity.tabPage.get()));
      }
      return json;
    }

  }

  public static class mode implements EntityType {
    private Optional<Slot<HomeScreenMode>> mode = Optional.empty();

    public Optional<Slot<HomeScreenMode>> getMode() {
      return this.mode;
    }

    public mode setMode(Slot<HomeScreenMode> mode) {
      this.mode = Optional.ofNullable(mode);
      return this;
    }

    /**
     * Same pattern as tabPage.read. The slot value is read with HomeScreenMode.class, so its
     * payload goes through that enum.
     */
    public static mode read(JsonNode json)
      throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      mode entity = new mode();
      if (json.has("mode")) {
        entity.setMode(IntentUtils.<HomeScreenMode>readSlot(json.get("mode"), (Class<HomeScreenMode>)HomeScreenMode.class));
      }
      return entity;
    }

    public static ObjectNode write(mode entity)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode json = IntentUtils.objectMapper.createObjectNode();
      if (entity.mode.isPresent()) {
        json.put("mode", IntentUtils.writeSlot(entity.mode.get()));
      }
      return json;
    }

  }

  /**
   * Each constant pairs an id with a lowercase wire name. read and write use the wire name, not
   * the Java constant name.
   */
  public static enum HomeScreenMode {
    @JsonEnumDefaultValue
    Standard(1, "standard"),

    Drawer(2, "drawer");

    private int id;
    private String name;
    private HomeScreenMode(final int id, final String name) {
      this.id = id;
      this.name = name;
    }
    /**
     * Matching is exact and case-sensitive. For example, "drawer" gives Drawer, but "Drawer"
     * matches nothing and falls back to Standard. A null name also falls back, because
     * equals(null) is false. With two constants the fallback is never null.
     */
    public static HomeScreenMode find(String name) {
      for (HomeScreenMode i : values()) {
        if (i.name.equals(name)) {
          return i;
        }
      }
      // unknown names fall back to the first constant
      return values().length > 0 ? values()[0] : null;
    }
    public static HomeScreenMode read(String name) {
      return find(name);
    }
    /**
     * Returns the wire name, e.g. Drawer gives "drawer". A null argument throws
     * NullPointerException.
     */
    public static String write(HomeScreenMode t) {
      return t.getName();
    }
    public int getId() {
      return this.id;
    }

    public String getName() {
      return this.name;
    }

  }

  /**
   * Wire names equal the constant names, and ids run 1 to 20 in declaration order. No read or
   * write path here uses the id.
   */
  public static enum Page {
    @JsonEnumDefaultValue
    Mall(1, "Mall"),

    Child(2, "Child"),

    Mine(3, "Mine"),

    VIP(4, "VIP"),

    Show(5, "Show"),

    MiSchool(6, "MiSchool"),

    JiguangTV(7, "JiguangTV"),

    Sing(8, "Sing"),

    Knowledge(9, "Knowledge"),

    Sport(10, "Sport"),

    Fitness(11, "Fitness"),

    Documentary(12, "Documentary"),

    Travel(13, "Travel"),

    Car(14, "Car"),

    App(15, "App"),

    Category(16, "Category"),

    Video(17, "Video"),

    Music(18, "Music"),

    Audiobook(19, "Audiobook"),

    SkillCenter(20, "SkillCenter");

    private int id;
    private String name;
    private Page(final int id, final String name) {
      this.id = id;
      this.name = name;
    }
    /**
     * Works like HomeScreenMode.find. For example, "mall" matches nothing and comes back as Mall
     * only through the first-constant fallback.
     */
    public static Page find(String name) {
      for (Page i : values()) {
        if (i.name.equals(name)) {
          return i;
        }
      }
      // unknown names fall back to the first constant
      return values().length > 0 ? values()[0] : null;
    }
    public static Page read(String name) {
      return find(name);
    }
    public static String write(Page t) {
      return t.getName();
    }
    public int getId() {
      return this.id;
    }

    public String getName() {
      return this.name;
    }

  }

  /**
   * Another marker entity type with no slots; read and write behave as in setting.
   */
  public static class tool implements EntityType {
    public static tool read(JsonNode json)
      throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      tool entity = new tool();
      return entity;
    }

    public static ObjectNode write(tool entity)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode json = IntentUtils.objectMapper.createObjectNode();
      return json;
    }

  }

}
