/*
 * Models a calculator intent as an entity whose type argument selects one kind of calculation and
 * whose single slot holds an answer string, and converts it to and from Jackson JSON trees. The
 * static read builds the entity type through IntentUtils.readEntityType, then fills the answer
 * from the root's "answer" field. Write goes the other way: it takes the object node produced for
 * the entity type and adds the answer under the same key. Each nested EntityType class supplies
 * its own static read and write pair. All of them except unSupported carry no data, so they read
 * nothing and write an empty object, while unSupported round-trips a "name" slot.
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

/**
 * The type parameter fixes which nested calculation kind an instance holds, while the second type
 * argument of IntentionEntity is fixed to general in the extends clause. The base class reaches
 * the held kind through entityType().
 */
public class Calculator<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * Marked required, as is answer, but nothing in this class checks that, so the constructors and
   * setters accept null.
   */
  @Required
  private T entity_type;
  /**
   * Carried in JSON under the key "answer"; read and write both use that literal key, so renaming
   * it on one side alone breaks round trips.
   */
  @Required
  private Slot<String> answer;

  public Calculator(T entity_type, Slot<String> answer) {
    this.entity_type = entity_type;
    this.answer = answer;
  }

  /**
   * Leaves answer null until setAnswer is called; read uses this constructor and then sets the
   * answer on the next step.
   */
  public Calculator(T entity_type) {
    this.entity_type = entity_type;
  }

  /**
   * Leaves both fields null; they need to be set through the setters before write, because write
   * passes both fields on as they are.
   */
  public Calculator() {
  }

  /**
   * Reads the entity type first, handing the whole root, the domain name "Calculator" and the
   * optional type name to IntentUtils.readEntityType, and only then reads the answer slot as a
   * String. The return type is raw, so callers get no compile-time link between the result and the
   * nested kind that was read.
   */
  public static Calculator read(JsonNode root, Optional<String> entity_type) throws InvocationTargetException,
      NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    // The diamond takes its type argument from whatever readEntityType returns; answer is still
    // null at this point.
    Calculator calculator = new Calculator<>(IntentUtils.readEntityType(root, "Calculator", entity_type));
    // Jackson's get returns null when the "answer" field is absent, so in that case readSlot
    // receives null rather than a missing-node object.
    calculator.setAnswer(IntentUtils.readSlot(root.get("answer"), String.class));
    return calculator;
  }

  /**
   * Inverse of read: the entity type's node becomes the root and the answer is added to it, so the
   * answer sits beside any fields the entity type wrote.
   */
  public static JsonNode write(Calculator calculator) throws InvocationTargetException, NoSuchMethodException,
      IllegalAccessException {
    // The cast assumes writeEntityType yields an ObjectNode; any other JsonNode subtype would
    // throw ClassCastException here.
    ObjectNode root = (ObjectNode) IntentUtils.writeEntityType(calculator.entity_type);
    // If the entity type's node already holds a field named "answer", this put replaces it;
    // unSupported writes only "name", so the two do not collide.
    root.put("answer", IntentUtils.writeSlot(calculator.answer));
    return root;
  }

  /**
   * Returns the same field as entityType(), so both accessors change together when setEntityType
   * is called.
   */
  @Required
  public T getEntityType() {
    return entity_type;
  }

  /**
   * Returns this so calls can be chained, for example new
   * Calculator<>().setEntityType(t).setAnswer(s); the raw Calculator return type drops the type
   * argument along the chain.
   */
  @Required
  public Calculator setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  /**
   * Implementation of the IntentionEntity accessor; it shares the field behind getEntityType
   * instead of keeping a copy.
   */
  @Override
  public T entityType() {
    return entity_type;
  }

  @Required
  public Slot<String> getAnswer() {
    return answer;
  }

  /**
   * Chains like setEntityType; read calls it right after construction to attach the parsed slot.
   */
  @Required
  public Calculator setAnswer(Slot<String> answer) {
    this.answer = answer;
    return this;
  }

  /**
   * Marker calculation kind with no fields. Its read ignores the JSON it is given and its write
   * emits an empty object, so nothing beyond the kind itself survives a round trip through these
   * two methods.
   */
  public static class guide implements EntityType {
    /**
     * The root parameter is never touched, so any content under it is discarded and even a null
     * root is harmless.
     */
    public static Calculator.guide read(JsonNode root) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return new Calculator.guide();
    }

    public static ObjectNode write(Calculator.guide _entity_type) throws InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      // A fresh node is created on each call, so whoever receives it can add fields, as
      // Calculator.write does with the answer, without affecting any other instance's output.
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * Follows the same data-free pattern as guide: read returns a new instance whatever the input,
   * and write returns a new empty object node.
   */
  public static class power implements EntityType {
    public static Calculator.power read(JsonNode root) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return new Calculator.power();
    }

    /**
     * The argument is ignored, so passing null still yields an empty object node.
     */
    public static ObjectNode write(Calculator.power _entity_type) throws InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * From here through unknown, each nested kind repeats guide's pattern. Adding another kind means
   * copying this pair with the new class name in both signatures and return types.
   */
  public static class logarithm implements EntityType {
    /**
     * None of the declared checked exceptions can arise from this body; callers still have to
     * handle them because of the signature.
     */
    public static Calculator.logarithm read(JsonNode root) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return new Calculator.logarithm();
    }

    public static ObjectNode write(Calculator.logarithm _entity_type) throws InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * No constructor is declared, so Java supplies the public no-argument one that read calls.
   */
  public static class squareRoot implements EntityType {
    public static Calculator.squareRoot read(JsonNode root) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return new Calculator.squareRoot();
    }

    public static ObjectNode write(Calculator.squareRoot _entity_type) throws InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class trigonometricFunction implements EntityType {
    public static Calculator.trigonometricFunction read(JsonNode root) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return new Calculator.trigonometricFunction();
    }

    public static ObjectNode write(Calculator.trigonometricFunction _entity_type) throws InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * No equals is defined, so two separate instances compare unequal by identity even though they
   * serialize to identical empty objects.
   */
  public static class length implements EntityType {
    public static Calculator.length read(JsonNode root) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return new Calculator.length();
    }

    public static ObjectNode write(Calculator.length _entity_type) throws InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class area implements EntityType {
    public static Calculator.area read(JsonNode root) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return new Calculator.area();
    }

    public static ObjectNode write(Calculator.area _entity_type) throws InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class time implements EntityType {
    public static Calculator.time read(JsonNode root) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return new Calculator.time();
    }

    public static ObjectNode write(Calculator.time _entity_type) throws InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class volume implements EntityType {
    public static Calculator.volume read(JsonNode root) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return new Calculator.volume();
    }

    public static ObjectNode write(Calculator.volume _entity_type) throws InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * Being a static nested class, it holds no reference to an enclosing Calculator, so read can
   * create it with new Calculator.speed() without any outer instance.
   */
  public static class speed implements EntityType {
    public static Calculator.speed read(JsonNode root) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return new Calculator.speed();
    }

    public static ObjectNode write(Calculator.speed _entity_type) throws InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class weight implements EntityType {
    public static Calculator.weight read(JsonNode root) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return new Calculator.weight();
    }

    public static ObjectNode write(Calculator.weight _entity_type) throws InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class workPower implements EntityType {
    public static Calculator.workPower read(JsonNode root) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return new Calculator.workPower();
    }

    public static ObjectNode write(Calculator.workPower _entity_type) throws InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class energy implements EntityType {
    public static Calculator.energy read(JsonNode root) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return new Calculator.energy();
    }

    public static ObjectNode write(Calculator.energy _entity_type) throws InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class pressure implements EntityType {
    public static Calculator.pressure read(JsonNode root) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return new Calculator.pressure();
    }

    public static ObjectNode write(Calculator.pressure _entity_type) throws InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class temperature implements EntityType {
    public static Calculator.temperature read(JsonNode root) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return new Calculator.temperature();
    }

    public static ObjectNode write(Calculator.temperature _entity_type) throws InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class mass implements EntityType {
    public static Calculator.mass read(JsonNode root) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return new Calculator.mass();
    }

    public static ObjectNode write(Calculator.mass _entity_type) throws InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * Holds no fields, so details such as an amount cannot be stored on the kind itself; the only
   * free-text data on a Calculator is the answer slot, plus name for unSupported.
   */
  public static class currency implements EntityType {
    public static Calculator.currency read(JsonNode root) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return new Calculator.currency();
    }

    public static ObjectNode write(Calculator.currency _entity_type) throws InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class exchangeRate implements EntityType {
    public static Calculator.exchangeRate read(JsonNode root) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return new Calculator.exchangeRate();
    }

    public static ObjectNode write(Calculator.exchangeRate _entity_type) throws InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class arithmeticSeries implements EntityType {
    public static Calculator.arithmeticSeries read(JsonNode root) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return new Calculator.arithmeticSeries();
    }

    public static ObjectNode write(Calculator.arithmeticSeries _entity_type) throws InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * These read and write methods are static, so they are not instance methods of the EntityType
   * contract and cannot be overridden; calling code has to reach each pair through its class name.
   */
  public static class rounding implements EntityType {
    public static Calculator.rounding read(JsonNode root) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return new Calculator.rounding();
    }

    public static ObjectNode write(Calculator.rounding _entity_type) throws InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class simple implements EntityType {
    public static Calculator.simple read(JsonNode root) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return new Calculator.simple();
    }

    public static ObjectNode write(Calculator.simple _entity_type) throws InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class remainder implements EntityType {
    public static Calculator.remainder read(JsonNode root) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return new Calculator.remainder();
    }

    public static ObjectNode write(Calculator.remainder _entity_type) throws InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class factorial implements EntityType {
    public static Calculator.factorial read(JsonNode root) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return new Calculator.factorial();
    }

    public static ObjectNode write(Calculator.factorial _entity_type) throws InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class sale implements EntityType {
    public static Calculator.sale read(JsonNode root) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return new Calculator.sale();
    }

    public static ObjectNode write(Calculator.sale _entity_type) throws InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class tax implements EntityType {
    public static Calculator.tax read(JsonNode root) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return new Calculator.tax();
    }

    public static ObjectNode write(Calculator.tax _entity_type) throws InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class housingLoan implements EntityType {
    public static Calculator.housingLoan read(JsonNode root) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return new Calculator.housingLoan();
    }

    public static ObjectNode write(Calculator.housingLoan _entity_type) throws InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class tip implements EntityType {
    public static Calculator.tip read(JsonNode root) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return new Calculator.tip();
    }

    public static ObjectNode write(Calculator.tip _entity_type) throws InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class capital implements EntityType {
    public static Calculator.capital read(JsonNode root) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return new Calculator.capital();
    }

    public static ObjectNode write(Calculator.capital _entity_type) throws InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class relation implements EntityType {
    public static Calculator.relation read(JsonNode root) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return new Calculator.relation();
    }

    public static ObjectNode write(Calculator.relation _entity_type) throws InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class mathReasoning implements EntityType {
    public static Calculator.mathReasoning read(JsonNode root) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return new Calculator.mathReasoning();
    }

    public static ObjectNode write(Calculator.mathReasoning _entity_type) throws InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * Carries no fields of its own, unlike unSupported just below, which keeps a name slot.
   */
  public static class unknown implements EntityType {
    public static Calculator.unknown read(JsonNode root) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      return new Calculator.unknown();
    }

    public static ObjectNode write(Calculator.unknown _entity_type) throws InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * The only nested kind with state: it carries a slot that is read from and written to the key
   * "name" inside the kind's own JSON object.
   */
  public static class unSupported implements EntityType {
    /**
     * Marked required, but it stays null after the no-argument constructor until setName is
     * called.
     */
    @Required
    private Slot<String> name;

    public unSupported(Slot<String> name) {
      this.name = name;
    }

    public unSupported() {
    }

    /**
     * Unlike the marker kinds, this read does use root, so a null root throws NullPointerException
     * at root.get, and a missing "name" field hands readSlot a null.
     */
    public static Calculator.unSupported read(JsonNode root) throws JsonProcessingException,
        InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      // Built empty first and then filled through setName, the same two-step order Calculator.read
      // uses for the answer.
      Calculator.unSupported _entity_type = new Calculator.unSupported();
      _entity_type.setName(IntentUtils.readSlot(root.get("name"), String.class));
      return _entity_type;
    }

    /**
     * Builds a new object with one field; a null argument throws NullPointerException when its
     * name field is read.
     */
    public static ObjectNode write(Calculator.unSupported _entity_type) throws InvocationTargetException,
        NoSuchMethodException, IllegalAccessException {
      ObjectNode root = IntentUtils.objectMapper.createObjectNode();
      // This key differs from "answer", so if this node becomes the root in Calculator.write,
      // neither field overwrites the other.
      root.put("name", IntentUtils.writeSlot(_entity_type.name));
      return root;
    }

    @Required
    public Slot<String> getName() {
      return name;
    }

    /**
     * Returns this for chaining, typed as Calculator.unSupported, so chained calls keep the
     * concrete type.
     */
    @Required
    public Calculator.unSupported setName(Slot<String> name) {
      this.name = name;
      return this;
    }
  }
}
