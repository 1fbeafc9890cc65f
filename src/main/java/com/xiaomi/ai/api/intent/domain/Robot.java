/*
 * Models a robot-control intent whose payload is one nested action entity, and converts it to and
 * from Jackson JSON nodes. Robot.read passes the node, the literal domain "Robot" and an optional
 * intent name to IntentUtils.readEntityType, and Robot.write hands the held entity to
 * IntentUtils.writeEntityType. Each nested entity class has its own static read(JsonNode) and
 * write(value) pair that maps named slots to object fields through IntentUtils.readSlot and
 * writeSlot. The enums at the end give each constant a wire string and an integer id, and their
 * find maps a string back to a constant, falling back to the first one. Setters return this so
 * that calls can be chained.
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

/**
 * T fixes which nested entity an instance carries, but read and write use the raw Robot type, so
 * the compiler does not tie a given JSON node to any particular T.
 */
public class Robot<T extends EntityType> extends IntentionEntity<T, general> {
  // 意图 特定 Entity
  @Required
  private T entity_type;

  /**
   * Leaves entity_type null, so entityType(), getEntityType() and write all see null until
   * setEntityType is called.
   */
  public Robot() {
  }

  public Robot(T entity_type) {
    this.entity_type = entity_type;
  }

  /**
   * The string "Robot" and intent_name go to IntentUtils.readEntityType together with the node,
   * and whatever it returns becomes the entity; its reflection and Jackson exceptions propagate to
   * the caller unchanged.
   */
  public static Robot read(
      JsonNode node, Optional<String> intent_name) throws
      InvocationTargetException, NoSuchMethodException,
      IllegalAccessException, JsonProcessingException {
    Robot robot = new Robot(IntentUtils.readEntityType(node, "Robot", intent_name));
    return robot;
  }

  /**
   * Only the held entity is serialized; nothing from the Robot wrapper itself is added to the
   * returned node.
   */
  public static JsonNode write(
      Robot value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    // The cast throws ClassCastException if the helper returns any node other than an ObjectNode,
    // while a null result passes the cast and is returned as null.
    return (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
  }

  /**
   * Implements the base-class accessor; it and getEntityType read the same field, so the two
   * always return the same value.
   */
  @Override
  public T entityType() {
    return entity_type;
  }

  @Required
  public T getEntityType() {
    return entity_type;
  }

  /**
   * Replaces the entity with no null check and returns this, so it can be chained after the
   * no-argument constructor.
   */
  @Required
  public Robot setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }
  // Entity
  public static class back implements EntityType {
    /**
     * Starts empty, so an entity built without a step writes no step key.
     */
    private Optional<Slot<Integer>> step = Optional.empty();

    /**
     * Every nested entity follows this pattern: start from a fresh instance and copy over only the
     * keys present in the node, so absent keys keep their empty defaults.
     */
    public static back read(
        JsonNode node) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      back e = new back();
      // node.has keeps a missing key from reaching readSlot; a key that is present with a JSON
      // null value still passes has and is handed on.
      if (node.has("step")) {
        e.setStep(IntentUtils.readSlot(node.get("step"), Integer.class));
      }
      return e;
    }

    /**
     * Builds a new node from IntentUtils.objectMapper and adds a key only for a present slot, so
     * read then write keeps the same keys: {"step": ...} comes back with one key and {} comes back
     * empty.
     */
    public static ObjectNode write(
        back value) throws InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      ObjectNode l = IntentUtils.objectMapper.createObjectNode();
      if (value.step.isPresent()) {
        l.put("step", IntentUtils.writeSlot(value.step.get()));
      }
      return l;
    }

    
    /**
     * Returns the Optional itself, so callers test isPresent instead of comparing with null.
     */
    public Optional<Slot<Integer>> getStep() {
      return step;
    }

    /**
     * Each call replaces any earlier step and returns this for chaining, as in new
     * back().setStep(s).
     */
    public back setStep(Slot<Integer> step) {
      this.step = Optional.ofNullable(step);
      return this;
    }
  }

  // Entity
  public static class bow implements EntityType {
    /**
     * Holds a BowWays choice; read passes BowWays.class to readSlot as the target type.
     */
    private Optional<Slot<BowWays>> ways = Optional.empty();

    /**
     * Only the "ways" key is consulted; any other key in the node is ignored.
     */
    public static bow read(
        JsonNode node) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      bow e = new bow();
      if (node.has("ways")) {
        e.setWays(IntentUtils.readSlot(node.get("ways"), BowWays.class));
      }
      return e;
    }

    public static ObjectNode write(
        bow value) throws InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      ObjectNode l = IntentUtils.objectMapper.createObjectNode();
      // Omitting an empty slot means a bow with no ways writes {} rather than a null field.
      if (value.ways.isPresent()) {
        l.put("ways", IntentUtils.writeSlot(value.ways.get()));
      }
      return l;
    }

    
    public Optional<Slot<BowWays>> getWays() {
      return ways;
    }

    /**
     * Returns this so that a bow can be built and filled in one expression.
     */
    public bow setWays(Slot<BowWays> ways) {
      this.ways = Optional.ofNullable(ways);
      return this;
    }
  }

  // Entity
  public static class changeHand implements EntityType {

    /**
     * Carries no slots: the node is ignored and a new instance is returned.
     */
    public static changeHand read(
        JsonNode node) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      changeHand e = new changeHand();
      return e;
    }

    /**
     * Always returns an empty object node, so any keys in the source JSON are dropped on a round
     * trip.
     */
    public static ObjectNode write(
        changeHand value) throws InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      ObjectNode l = IntentUtils.objectMapper.createObjectNode();
      return l;
    }

    
  }

  // Entity
  public static class changeSteelMesh implements EntityType {
    /**
     * Unlike the optional slots elsewhere, actions is a bare Slot with no default and stays null
     * until the constructor, read or setActions sets it.
     */
    @Required
    private Slot<SteelMeshActions> actions;
  
    /**
     * Leaves actions null; write still emits the key with whatever writeSlot returns for that
     * value.
     */
    public changeSteelMesh() {
    }
  
    public changeSteelMesh(Slot<SteelMeshActions> actions) {
      this.actions = actions;
    }
  
    /**
     * Reads the single required slot as a SteelMeshActions value.
     */
    public static changeSteelMesh read(
        JsonNode node) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      changeSteelMesh e = new changeSteelMesh();
      // There is no has check here: Jackson's get returns null for a missing key, and that null is
      // passed straight to readSlot.
      e.setActions(IntentUtils.readSlot(node.get("actions"),SteelMeshActions.class));
      return e;
    }
  
    public static ObjectNode write(
        changeSteelMesh value) throws InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      ObjectNode l = IntentUtils.objectMapper.createObjectNode();
      // The key is written unconditionally, even when actions was never set.
      l.put("actions", IntentUtils.writeSlot(value.actions));
      return l;
    }
  
    @Required
    public Slot<SteelMeshActions> getActions() {
      return actions;
    }
  
    /**
     * Returns this; no null check is made, so a null slot can be stored.
     */
    @Required
    public changeSteelMesh setActions(Slot<SteelMeshActions> actions) {
      this.actions = actions;
      return this;
    }
  }

  // Entity
  public static class halfSquat implements EntityType {

    /**
     * No slots: the input node is ignored and a fresh instance is returned.
     */
    public static halfSquat read(
        JsonNode node) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      halfSquat e = new halfSquat();
      return e;
    }

    /**
     * Always an empty object node.
     */
    public static ObjectNode write(
        halfSquat value) throws InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      ObjectNode l = IntentUtils.objectMapper.createObjectNode();
      return l;
    }

    
  }

  // Entity
  public static class lyingDown implements EntityType {

    /**
     * No slots: reading ignores the node.
     */
    public static lyingDown read(
        JsonNode node) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      lyingDown e = new lyingDown();
      return e;
    }

    /**
     * Always produces an empty object node.
     */
    public static ObjectNode write(
        lyingDown value) throws InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      ObjectNode l = IntentUtils.objectMapper.createObjectNode();
      return l;
    }

    
  }

  // Entity
  public static class wag implements EntityType {
    /**
     * The field and the JSON key are both spelled WagPart with a capital W, like the enum type;
     * key lookup is case-sensitive, so a lower-case "wagPart" key is not read.
     */
    private Optional<Slot<WagPart>> WagPart = Optional.empty();

    public static wag read(
        JsonNode node) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      wag e = new wag();
      if (node.has("WagPart")) {
        // WagPart.class resolves to the nested enum, because a class literal names a type and
        // never the field of the same name.
        e.setWagPart(IntentUtils.readSlot(node.get("WagPart"), WagPart.class));
      }
      return e;
    }

    public static ObjectNode write(
        wag value) throws InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      ObjectNode l = IntentUtils.objectMapper.createObjectNode();
      // The key is written back in the same capitalized spelling that read looks for, so a round
      // trip keeps it.
      if (value.WagPart.isPresent()) {
        l.put("WagPart", IntentUtils.writeSlot(value.WagPart.get()));
      }
      return l;
    }

    
    public Optional<Slot<WagPart>> getWagPart() {
      return WagPart;
    }

    /**
     * The parameter shadows the field of the same name, which is why the assignment needs this.
     */
    public wag setWagPart(Slot<WagPart> WagPart) {
      this.WagPart = Optional.ofNullable(WagPart);
      return this;
    }
  }

  // Entity
  public static class jump implements EntityType {
    /**
     * Holds a JumpWays choice; it starts empty.
     */
    private Optional<Slot<JumpWays>> ways = Optional.empty();

    public static jump read(
        JsonNode node) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      jump e = new jump();
      // Absent "ways" leaves the slot empty rather than defaulting to a JumpWays constant.
      if (node.has("ways")) {
        e.setWays(IntentUtils.readSlot(node.get("ways"), JumpWays.class));
      }
      return e;
    }

    public static ObjectNode write(
        jump value) throws InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      ObjectNode l = IntentUtils.objectMapper.createObjectNode();
      // Writes "ways" only when a value was read or set.
      if (value.ways.isPresent()) {
        l.put("ways", IntentUtils.writeSlot(value.ways.get()));
      }
      return l;
    }

    
    public Optional<Slot<JumpWays>> getWays() {
      return ways;
    }

    /**
     * Returns this for chaining.
     */
    public jump setWays(Slot<JumpWays> ways) {
      this.ways = Optional.ofNullable(ways);
      return this;
    }
  }

  // Entity
  public static class stand implements EntityType {
    /**
     * Holds a StandWays choice; it starts empty.
     */
    private Optional<Slot<StandWays>> ways = Optional.empty();

    public static stand read(
        JsonNode node) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      stand e = new stand();
      // Only a present "ways" key is read, with StandWays.class as the slot type.
      if (node.has("ways")) {
        e.setWays(IntentUtils.readSlot(node.get("ways"), StandWays.class));
      }
      return e;
    }

    public static ObjectNode write(
        stand value) throws InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      ObjectNode l = IntentUtils.objectMapper.createObjectNode();
      // Omits the key when empty, so a stand with no style serializes to {}.
      if (value.ways.isPresent()) {
        l.put("ways", IntentUtils.writeSlot(value.ways.get()));
      }
      return l;
    }

    
    public Optional<Slot<StandWays>> getWays() {
      return ways;
    }

    public stand setWays(Slot<StandWays> ways) {
      this.ways = Optional.ofNullable(ways);
      return this;
    }
  }

  // Entity
  public static class standUp implements EntityType {

    /**
     * No slots: the node is ignored.
     */
    public static standUp read(
        JsonNode node) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      standUp e = new standUp();
      return e;
    }

    /**
     * Always an empty object node.
     */
    public static ObjectNode write(
        standUp value) throws InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      ObjectNode l = IntentUtils.objectMapper.createObjectNode();
      return l;
    }

    
  }

  // Entity
  public static class sit implements EntityType {
    /**
     * Holds a SitWays choice; it starts empty.
     */
    private Optional<Slot<SitWays>> ways = Optional.empty();

    public static sit read(
        JsonNode node) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      sit e = new sit();
      // Reads "ways" only when the key exists.
      if (node.has("ways")) {
        e.setWays(IntentUtils.readSlot(node.get("ways"), SitWays.class));
      }
      return e;
    }

    public static ObjectNode write(
        sit value) throws InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      ObjectNode l = IntentUtils.objectMapper.createObjectNode();
      // Mirrors read, writing "ways" only when present.
      if (value.ways.isPresent()) {
        l.put("ways", IntentUtils.writeSlot(value.ways.get()));
      }
      return l;
    }

    
    public Optional<Slot<SitWays>> getWays() {
      return ways;
    }

    public sit setWays(Slot<SitWays> ways) {
      this.ways = Optional.ofNullable(ways);
      return this;
    }
  }

  // Entity
  public static class goDie implements EntityType {

    /**
     * No slots: reading ignores the node.
     */
    public static goDie read(
        JsonNode node) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      goDie e = new goDie();
      return e;
    }

    /**
     * Always returns an empty object node.
     */
    public static ObjectNode write(
        goDie value) throws InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      ObjectNode l = IntentUtils.objectMapper.createObjectNode();
      return l;
    }

    
  }

  // Entity
  public static class goSleep implements EntityType {

    /**
     * No slots: the node is ignored.
     */
    public static goSleep read(
        JsonNode node) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      goSleep e = new goSleep();
      return e;
    }

    /**
     * Always returns an empty object node.
     */
    public static ObjectNode write(
        goSleep value) throws InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      ObjectNode l = IntentUtils.objectMapper.createObjectNode();
      return l;
    }

    
  }

  // Entity
  public static class goRound implements EntityType {
    /**
     * Repetition count as an Integer slot; empty unless the "times" key is read or setTimes is
     * called.
     */
    private Optional<Slot<Integer>> times = Optional.empty();
    /**
     * Style of the movement as a GoRoundWays slot, independent of times.
     */
    private Optional<Slot<GoRoundWays>> ways = Optional.empty();

    /**
     * Reads times and then ways, each on its own, so either, both or neither may end up present.
     */
    public static goRound read(
        JsonNode node) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      goRound e = new goRound();
      if (node.has("times")) {
        e.setTimes(IntentUtils.readSlot(node.get("times"), Integer.class));
      }
      if (node.has("ways")) {
        e.setWays(IntentUtils.readSlot(node.get("ways"), GoRoundWays.class));
      }
      return e;
    }

    public static ObjectNode write(
        goRound value) throws InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      // Keys are added in the order times then ways; ObjectNode keeps insertion order, so output
      // order does not follow the input order.
      ObjectNode l = IntentUtils.objectMapper.createObjectNode();
      if (value.times.isPresent()) {
        l.put("times", IntentUtils.writeSlot(value.times.get()));
      }
      if (value.ways.isPresent()) {
        l.put("ways", IntentUtils.writeSlot(value.ways.get()));
      }
      return l;
    }

    
    public Optional<Slot<Integer>> getTimes() {
      return times;
    }

    /**
     * Returns this, so setTimes and setWays can be chained in either order.
     */
    public goRound setTimes(Slot<Integer> times) {
      this.times = Optional.ofNullable(times);
      return this;
    }

    public Optional<Slot<GoRoundWays>> getWays() {
      return ways;
    }

    public goRound setWays(Slot<GoRoundWays> ways) {
      this.ways = Optional.ofNullable(ways);
      return this;
    }
  }

  // Entity
  public static class walk implements EntityType {
    /**
     * Walk style; empty unless read or set.
     */
    private Optional<Slot<WalkWays>> ways = Optional.empty();
    /**
     * Uses the same WhichDirec enum that turnDirection reads.
     */
    private Optional<Slot<WhichDirec>> direction = Optional.empty();
    /**
     * Step count as an Integer slot, like back's step.
     */
    private Optional<Slot<Integer>> step = Optional.empty();

    /**
     * The three keys are checked separately, so a node holding only "direction" yields a walk with
     * just that slot present.
     */
    public static walk read(
        JsonNode node) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      walk e = new walk();
      if (node.has("ways")) {
        e.setWays(IntentUtils.readSlot(node.get("ways"), WalkWays.class));
      }
      if (node.has("direction")) {
        e.setDirection(IntentUtils.readSlot(node.get("direction"), WhichDirec.class));
      }
      if (node.has("step")) {
        e.setStep(IntentUtils.readSlot(node.get("step"), Integer.class));
      }
      return e;
    }

    public static ObjectNode write(
        walk value) throws InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      // Output order is always ways, direction, step, because ObjectNode keeps insertion order.
      ObjectNode l = IntentUtils.objectMapper.createObjectNode();
      if (value.ways.isPresent()) {
        l.put("ways", IntentUtils.writeSlot(value.ways.get()));
      }
      if (value.direction.isPresent()) {
        l.put("direction", IntentUtils.writeSlot(value.direction.get()));
      }
      if (value.step.isPresent()) {
        l.put("step", IntentUtils.writeSlot(value.step.get()));
      }
      return l;
    }

    
    public Optional<Slot<WhichDirec>> getDirection() {
      return direction;
    }

    public Optional<Slot<Integer>> getStep() {
      return step;
    }

    public Optional<Slot<WalkWays>> getWays() {
      return ways;
    }

    /**
     * Each setter replaces only its own slot and returns this; the other two are left untouched.
     */
    public walk setDirection(Slot<WhichDirec> direction) {
      this.direction = Optional.ofNullable(direction);
      return this;
    }

    public walk setStep(Slot<Integer> step) {
      this.step = Optional.ofNullable(step);
      return this;
    }

    public walk setWays(Slot<WalkWays> ways) {
      this.ways = Optional.ofNullable(ways);
      return this;
    }
  }

  // Entity
  public static class robotName implements EntityType {
    /**
     * Holds a NickName value; it starts empty.
     */
    private Optional<Slot<NickName>> name = Optional.empty();

    public static robotName read(
        JsonNode node) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      robotName e = new robotName();
      if (node.has("name")) {
        // The slot is read as a NickName, whose find maps every input to the single constant
        // Doubao.
        e.setName(IntentUtils.readSlot(node.get("name"), NickName.class));
      }
      return e;
    }

    public static ObjectNode write(
        robotName value) throws InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      ObjectNode l = IntentUtils.objectMapper.createObjectNode();
      // Writes "name" only when present.
      if (value.name.isPresent()) {
        l.put("name", IntentUtils.writeSlot(value.name.get()));
      }
      return l;
    }

    
    public Optional<Slot<NickName>> getName() {
      return name;
    }

    public robotName setName(Slot<NickName> name) {
      this.name = Optional.ofNullable(name);
      return this;
    }
  }

  // Entity
  public static class come implements EntityType {

    /**
     * No slots: reading ignores the node.
     */
    public static come read(
        JsonNode node) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      come e = new come();
      return e;
    }

    /**
     * Always returns an empty object node.
     */
    public static ObjectNode write(
        come value) throws InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      ObjectNode l = IntentUtils.objectMapper.createObjectNode();
      return l;
    }

    
  }

  // Entity
  public static class doTask implements EntityType {
    /**
     * Plain String slot, with no enum lookup applied.
     */
    private Optional<Slot<String>> name = Optional.empty();
    /**
     * A second independent String slot; name and code may each be present or absent.
     */
    private Optional<Slot<String>> code = Optional.empty();

    /**
     * Reads "name" then "code", each guarded by has.
     */
    public static doTask read(
        JsonNode node) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      doTask e = new doTask();
      if (node.has("name")) {
        e.setName(IntentUtils.readSlot(node.get("name"), String.class));
      }
      if (node.has("code")) {
        e.setCode(IntentUtils.readSlot(node.get("code"), String.class));
      }
      return e;
    }

    public static ObjectNode write(
        doTask value) throws InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      // Adds name before code whenever each is present.
      ObjectNode l = IntentUtils.objectMapper.createObjectNode();
      if (value.name.isPresent()) {
        l.put("name", IntentUtils.writeSlot(value.name.get()));
      }
      if (value.code.isPresent()) {
        l.put("code", IntentUtils.writeSlot(value.code.get()));
      }
      return l;
    }

    
    public Optional<Slot<String>> getCode() {
      return code;
    }

    public Optional<Slot<String>> getName() {
      return name;
    }

    /**
     * Returns this so code and name can be set in one chain.
     */
    public doTask setCode(Slot<String> code) {
      this.code = Optional.ofNullable(code);
      return this;
    }

    public doTask setName(Slot<String> name) {
      this.name = Optional.ofNullable(name);
      return this;
    }
  }

  // Entity
  public static class dance implements EntityType {
    /**
     * Holds a DanceWays choice; it starts empty.
     */
    private Optional<Slot<DanceWays>> ways = Optional.empty();

    public static dance read(
        JsonNode node) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      dance e = new dance();
      if (node.has("ways")) {
        // Reads "ways" as a DanceWays slot only when the key exists.
        e.setWays(IntentUtils.readSlot(node.get("ways"), DanceWays.class));
      }
      return e;
    }

    public static ObjectNode write(
        dance value) throws InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      ObjectNode l = IntentUtils.objectMapper.createObjectNode();
      if (value.ways.isPresent()) {
        // Omits "ways" when empty.
        l.put("ways", IntentUtils.writeSlot(value.ways.get()));
      }
      return l;
    }

    
    public Optional<Slot<DanceWays>> getWays() {
      return ways;
    }

    public dance setWays(Slot<DanceWays> ways) {
      this.ways = Optional.ofNullable(ways);
      return this;
    }
  }

  // Entity
  public static class touch implements EntityType {

    /**
     * No slots: the input node is ignored.
     */
    public static touch read(
        JsonNode node) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      touch e = new touch();
      return e;
    }

    /**
     * Always returns an empty object node.
     */
    public static ObjectNode write(
        touch value) throws InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      ObjectNode l = IntentUtils.objectMapper.createObjectNode();
      return l;
    }

    
  }

  // Entity
  public static class reset implements EntityType {

    /**
     * No slots: reading ignores the node.
     */
    public static reset read(
        JsonNode node) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      reset e = new reset();
      return e;
    }

    /**
     * Always returns an empty object node.
     */
    public static ObjectNode write(
        reset value) throws InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      ObjectNode l = IntentUtils.objectMapper.createObjectNode();
      return l;
    }

    
  }

  // Entity
  public static class turnDirection implements EntityType {
    /**
     * Single direction slot of type WhichDirec, shared with walk.
     */
    private Optional<Slot<WhichDirec>> direction = Optional.empty();

    public static turnDirection read(
        JsonNode node) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      turnDirection e = new turnDirection();
      // A missing "direction" leaves the slot empty instead of defaulting to Forward.
      if (node.has("direction")) {
        e.setDirection(IntentUtils.readSlot(node.get("direction"), WhichDirec.class));
      }
      return e;
    }

    public static ObjectNode write(
        turnDirection value) throws InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      ObjectNode l = IntentUtils.objectMapper.createObjectNode();
      // Writes "direction" only when present.
      if (value.direction.isPresent()) {
        l.put("direction", IntentUtils.writeSlot(value.direction.get()));
      }
      return l;
    }

    
    public Optional<Slot<WhichDirec>> getDirection() {
      return direction;
    }

    public turnDirection setDirection(Slot<WhichDirec> direction) {
      this.direction = Optional.ofNullable(direction);
      return this;
    }
  }

  // Entity
  public static class nod implements EntityType {

    /**
     * No slots: the node is ignored.
     */
    public static nod read(
        JsonNode node) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      nod e = new nod();
      return e;
    }

    /**
     * Always returns an empty object node.
     */
    public static ObjectNode write(
        nod value) throws InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      ObjectNode l = IntentUtils.objectMapper.createObjectNode();
      return l;
    }

    
  }

  // Entity
  public static class roll implements EntityType {
    /**
     * Repetition count; empty unless "times" is read or set.
     */
    private Optional<Slot<Integer>> times = Optional.empty();
    /**
     * Style as a RollWays slot.
     */
    private Optional<Slot<RollWays>> ways = Optional.empty();

    /**
     * times and ways are read independently, each guarded by has.
     */
    public static roll read(
        JsonNode node) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      roll e = new roll();
      if (node.has("times")) {
        e.setTimes(IntentUtils.readSlot(node.get("times"), Integer.class));
      }
      if (node.has("ways")) {
        e.setWays(IntentUtils.readSlot(node.get("ways"), RollWays.class));
      }
      return e;
    }

    public static ObjectNode write(
        roll value) throws InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      // Keys go in as times then ways, whatever their order in the input.
      ObjectNode l = IntentUtils.objectMapper.createObjectNode();
      if (value.times.isPresent()) {
        l.put("times", IntentUtils.writeSlot(value.times.get()));
      }
      if (value.ways.isPresent()) {
        l.put("ways", IntentUtils.writeSlot(value.ways.get()));
      }
      return l;
    }

    
    public Optional<Slot<Integer>> getTimes() {
      return times;
    }

    public Optional<Slot<RollWays>> getWays() {
      return ways;
    }

    public roll setTimes(Slot<Integer> times) {
      this.times = Optional.ofNullable(times);
      return this;
    }

    public roll setWays(Slot<RollWays> ways) {
      this.ways = Optional.ofNullable(ways);
      return this;
    }
  }

  // Entity
  public static class highFive implements EntityType {

    /**
     * No slots: reading ignores the node.
     */
    public static highFive read(
        JsonNode node) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      highFive e = new highFive();
      return e;
    }

    /**
     * Always returns an empty object node.
     */
    public static ObjectNode write(
        highFive value) throws InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      ObjectNode l = IntentUtils.objectMapper.createObjectNode();
      return l;
    }

    
  }

  // Entity
  public static class shakeHand implements EntityType {
    /**
     * Repetition count as an Integer slot; it starts empty.
     */
    private Optional<Slot<Integer>> times = Optional.empty();

    public static shakeHand read(
        JsonNode node) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      shakeHand e = new shakeHand();
      if (node.has("times")) {
        // Reads "times" only when the key exists.
        e.setTimes(IntentUtils.readSlot(node.get("times"), Integer.class));
      }
      return e;
    }

    public static ObjectNode write(
        shakeHand value) throws InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      ObjectNode l = IntentUtils.objectMapper.createObjectNode();
      // Writes "times" only when present.
      if (value.times.isPresent()) {
        l.put("times", IntentUtils.writeSlot(value.times.get()));
      }
      return l;
    }

    
    public Optional<Slot<Integer>> getTimes() {
      return times;
    }

    public shakeHand setTimes(Slot<Integer> times) {
      this.times = Optional.ofNullable(times);
      return this;
    }
  }

  // EnumType
  public static enum BowWays {
    /**
     * Jackson substitutes this constant for unknown names only when the mapper enables
     * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE; find below falls back to the first constant,
     * which is also this one.
     */
    @JsonEnumDefaultValue
    Forward(0, "forward"), 
    Newyear(1, "newyear");

    /**
     * Ids run 0, 1 in declaration order here and in each enum below, so each id equals the
     * constant's ordinal(); nothing in this class reads getId.
     */
    private int id;

    /**
     * The wire string, which can differ from the Java constant name: Forward is written as
     * "forward".
     */
    private String name;

    private BowWays(
        int id, String name) {
      this.id = id;
      this.name = name;
    }

    /**
     * A linear scan with case-sensitive equals: find("newyear") returns Newyear, while
     * find("Newyear") matches nothing and returns Forward.
     */
    public static BowWays find(
        String name) {
      for (BowWays obj : BowWays.values()) {
        if (obj.name.equals(name)) {
          return obj;
        }
      }
      // Any unmatched name, null included because equals(null) is false, falls back to
      // values()[0]; every enum here has at least one constant, so the null branch is never
      // reached.
      return values().length > 0 ? values()[0] : null;
    }

    /**
     * An alias for find, so reading never fails on an unknown string and quietly yields the first
     * constant.
     */
    public static BowWays read(
        String name) {
      return BowWays.find(name);
    }

    /**
     * Returns the wire string, not the constant name; a null argument throws NullPointerException.
     */
    public static String write(
        BowWays e) {
      return e.getName();
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }
  }

  // EnumType
  public static enum NickName {
    /**
     * Only one constant, so find returns Doubao for every input, whether it matches or not.
     */
    @JsonEnumDefaultValue
    Doubao(0, "doubao");

    private int id;

    private String name;

    private NickName(
        int id, String name) {
      this.id = id;
      this.name = name;
    }

    /**
     * Same scan-and-fallback as the other enums; with a single constant, both paths return Doubao.
     */
    public static NickName find(
        String name) {
      for (NickName obj : NickName.values()) {
        if (obj.name.equals(name)) {
          return obj;
        }
      }
      return values().length > 0 ? values()[0] : null;
    }

    public static NickName read(
        String name) {
      return NickName.find(name);
    }

    public static String write(
        NickName e) {
      return e.getName();
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }
  }

  // EnumType
  public static enum RollWays {
    /**
     * The only constant, so every name read into a roll's ways slot resolves to BackSomersault.
     */
    @JsonEnumDefaultValue
    BackSomersault(0, "backSomersault");

    private int id;

    private String name;

    private RollWays(
        int id, String name) {
      this.id = id;
      this.name = name;
    }

    public static RollWays find(
        String name) {
      for (RollWays obj : RollWays.values()) {
        if (obj.name.equals(name)) {
          return obj;
        }
      }
      return values().length > 0 ? values()[0] : null;
    }

    public static RollWays read(
        String name) {
      return RollWays.find(name);
    }

    public static String write(
        RollWays e) {
      return e.getName();
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }
  }

  // EnumType
  public static enum SitWays {
    /**
     * The fallback here is BowBehindBody, not Normal, so an unknown sit style maps to
     * BowBehindBody.
     */
    @JsonEnumDefaultValue
    BowBehindBody(0, "bowBehindBody"), 
    Normal(1, "normal");

    private int id;

    private String name;

    private SitWays(
        int id, String name) {
      this.id = id;
      this.name = name;
    }

    /**
     * find("normal") returns Normal; find("Normal") matches nothing and falls back to
     * BowBehindBody.
     */
    public static SitWays find(
        String name) {
      for (SitWays obj : SitWays.values()) {
        if (obj.name.equals(name)) {
          return obj;
        }
      }
      return values().length > 0 ? values()[0] : null;
    }

    public static SitWays read(
        String name) {
      return SitWays.find(name);
    }

    public static String write(
        SitWays e) {
      return e.getName();
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }
  }

  // EnumType
  public static enum StandWays {
    /**
     * StayStill is the first constant and so the fallback for any unmatched stand style.
     */
    @JsonEnumDefaultValue
    StayStill(0, "stayStill"), 
    RaiseOneLeg(1, "raiseOneLeg"), 
    OnFeet(2, "onFeet"), 
    Welcome(3, "welcome");

    private int id;

    private String name;

    private StandWays(
        int id, String name) {
      this.id = id;
      this.name = name;
    }

    /**
     * find("onFeet") returns OnFeet; find("OnFeet") fails the case-sensitive match and returns
     * StayStill.
     */
    public static StandWays find(
        String name) {
      for (StandWays obj : StandWays.values()) {
        if (obj.name.equals(name)) {
          return obj;
        }
      }
      return values().length > 0 ? values()[0] : null;
    }

    public static StandWays read(
        String name) {
      return StandWays.find(name);
    }

    public static String write(
        StandWays e) {
      return e.getName();
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }
  }

  // EnumType
  public static enum SteelMeshActions {
    /**
     * Unlike most enums here, the wire strings equal the constant names exactly, so "EndToEnd"
     * matches EndToEnd; ids run 0 through 15.
     */
    @JsonEnumDefaultValue
    EndToEnd(0, "EndToEnd"), 
    NavigateToSMT(1, "NavigateToSMT"),
    IdentifySMT(2, "IdentifySMT"), 
    AdjustPosition(3, "AdjustPosition"),
    OpenHatch(4, "OpenHatch"),
    IdentifySteelMesh(5, "IdentifySteelMesh"),
    PickUpSteelMesh(6, "PickUpSteelMesh"),
    PullSteelMesh(7, "PullSteelMesh"),
    RecognizeQRcode(8, "RecognizeQRcode"),
    AlignmentSteelMesh(9, "AlignmentSteelMesh"),
    PushSteelMesh(10, "PushSteelMesh"),
    CloseHatch(11, "CloseHatch"),
    IdentifyPlacementRack(12, "IdentifyPlacementRack"),
    NavigateToPlacementRack(13, "NavigateToPlacementRack"),
    PutDownSteelMesh(14, "PutDownSteelMesh"),
    NavigateToSteelMeshCollectionSite(15, "NavigateToSteelMeshCollectionSite");

    private int id;

    private String name;

    private SteelMeshActions(
        int id, String name) {
      this.id = id;
      this.name = name;
    }

    /**
     * An unknown or mistyped action such as "pushSteelMesh" returns EndToEnd, because matching is
     * case-sensitive and falls back to the first constant.
     */
    public static SteelMeshActions find(
        String name) {
      for (SteelMeshActions obj : SteelMeshActions.values()) {
        if (obj.name.equals(name)) {
          return obj;
        }
      }
      return values().length > 0 ? values()[0] : null;
    }

    public static SteelMeshActions read(
        String name) {
      return SteelMeshActions.find(name);
    }

    public static String write(
        SteelMeshActions e) {
      // Returns the wire string, which for this enum equals name(), though other code should still
      // go through getName.
      return e.getName();
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }
  }

  // EnumType
  public static enum WagPart {
    /**
     * Head is the fallback, so an unknown part name maps to Head.
     */
    @JsonEnumDefaultValue
    Head(0, "head"),  
    Tail(1, "tail");

    private int id;

    private String name;

    private WagPart(
        int id, String name) {
      this.id = id;
      this.name = name;
    }

    /**
     * find("tail") returns Tail; any other string, including "Tail", returns Head.
     */
    public static WagPart find(
        String name) {
      for (WagPart obj : WagPart.values()) {
        if (obj.name.equals(name)) {
          return obj;
        }
      }
      return values().length > 0 ? values()[0] : null;
    }

    public static WagPart read(
        String name) {
      return WagPart.find(name);
    }

    public static String write(
        WagPart e) {
      return e.getName();
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }
  }

  // EnumType
  public static enum GoRoundWays {
    /**
     * Only one constant, so find returns InPlace for every input.
     */
    @JsonEnumDefaultValue
    InPlace(0, "inPlace");

    private int id;

    private String name;

    private GoRoundWays(
        int id, String name) {
      this.id = id;
      this.name = name;
    }

    public static GoRoundWays find(
        String name) {
      for (GoRoundWays obj : GoRoundWays.values()) {
        if (obj.name.equals(name)) {
          return obj;
        }
      }
      return values().length > 0 ? values()[0] : null;
    }

    public static GoRoundWays read(
        String name) {
      return GoRoundWays.find(name);
    }

    public static String write(
        GoRoundWays e) {
      return e.getName();
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }
  }

  // EnumType
  public static enum WhichDirec {
    /**
     * Shared by walk and turnDirection; Forward is first and so the fallback for any unmatched
     * direction.
     */
    @JsonEnumDefaultValue
    Forward(0, "forward"),  
    Left(1, "left"),  
    Right(2, "right"), 
    Backward(3, "backward");

    private int id;

    private String name;

    private WhichDirec(
        int id, String name) {
      this.id = id;
      this.name = name;
    }

    /**
     * find("left") returns Left; find("LEFT") matches nothing and returns Forward.
     */
    public static WhichDirec find(
        String name) {
      for (WhichDirec obj : WhichDirec.values()) {
        if (obj.name.equals(name)) {
          return obj;
        }
      }
      return values().length > 0 ? values()[0] : null;
    }

    public static WhichDirec read(
        String name) {
      return WhichDirec.find(name);
    }

    /**
     * Writes the lower-case wire string, for example "backward" for Backward.
     */
    public static String write(
        WhichDirec e) {
      return e.getName();
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }
  }

  // EnumType
  public static enum DanceWays {
    /**
     * Wire strings are capitalized like the constant names, unlike BowWays or JumpWays; Default is
     * the fallback.
     */
    @JsonEnumDefaultValue
    Default(0, "Default"), 
    Ballet(1, "Ballet"),  
    Skywalk(2, "Skywalk"); 

    private int id;

    private String name;

    private DanceWays(
        int id, String name) {
      this.id = id;
      this.name = name;
    }

    /**
     * find("Ballet") returns Ballet; find("ballet") fails the case-sensitive match and returns
     * Default.
     */
    public static DanceWays find(
        String name) {
      for (DanceWays obj : DanceWays.values()) {
        if (obj.name.equals(name)) {
          return obj;
        }
      }
      return values().length > 0 ? values()[0] : null;
    }

    public static DanceWays read(
        String name) {
      return DanceWays.find(name);
    }

    public static String write(
        DanceWays e) {
      return e.getName();
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }
  }

  // EnumType
  public static enum JumpWays {
    /**
     * Forward is first and so the fallback for an unknown jump style, even though Normal is also a
     * constant.
     */
    @JsonEnumDefaultValue
    Forward(0, "forward"), 
    InPlace(1, "inPlace"),  
    Normal(2, "normal");

    private int id;

    private String name;

    private JumpWays(
        int id, String name) {
      this.id = id;
      this.name = name;
    }

    /**
     * find("inPlace") returns InPlace; find("inplace") falls back to Forward.
     */
    public static JumpWays find(
        String name) {
      for (JumpWays obj : JumpWays.values()) {
        if (obj.name.equals(name)) {
          return obj;
        }
      }
      return values().length > 0 ? values()[0] : null;
    }

    public static JumpWays read(
        String name) {
      return JumpWays.find(name);
    }

    public static String write(
        JumpWays e) {
      return e.getName();
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }
  }

  // EnumType
  public static enum WalkWays {
    /**
     * DownWalking is first and so the fallback for any unmatched walk style.
     */
    @JsonEnumDefaultValue
    DownWalking(0, "downWalking"), 
    OneLegFastWalk(1, "oneLegFastWalk"),
    BodyTwisting(2, "bodyTwisting"), 
    Lightly(3, "lightly"),  
    Follow(4, "follow");

    private int id;

    private String name;

    private WalkWays(
        int id, String name) {
      this.id = id;
      this.name = name;
    }

    /**
     * find("follow") returns Follow; find("Follow") falls back to DownWalking.
     */
    public static WalkWays find(
        String name) {
      for (WalkWays obj : WalkWays.values()) {
        if (obj.name.equals(name)) {
          return obj;
        }
      }
      return values().length > 0 ? values()[0] : null;
    }

    public static WalkWays read(
        String name) {
      return WalkWays.find(name);
    }

    /**
     * Writes the camel-case wire string, for example "oneLegFastWalk" for OneLegFastWalk.
     */
    public static String write(
        WalkWays e) {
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
