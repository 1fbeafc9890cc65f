/*
 * Carries a topic to be spoken as four required string slots plus two optional ones, and converts
 * it to and from a Jackson object node. read fills the required slots from topic_name, topic_type,
 * topic_to_speak and source_domain whether or not those keys exist. It fills the optional
 * topic_domain and claim_result only when their keys are present. write emits the same keys in the
 * same order, adding optional keys only when set. No entity type is stored: entityType builds a
 * new general on each call, and read ignores its type argument.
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

public class AllKnowing<T extends EntityType> extends IntentionEntity<T, general> {

  /**
   * Required fields start null; the optional ones start empty, which write depends on because it
   * calls isPresent on them without a null check.
   */
  @Required private Slot<String> source_domain;
  @Required private Slot<String> topic_type;
  @Required private Slot<String> topic_name;
  private Optional<Slot<String>> topic_domain = Optional.empty();
  private Optional<Slot<String>> claim_result = Optional.empty();
  @Required private Slot<String> topic_to_speak;

  public AllKnowing() {}

  /**
   * Parameter order (topic_name, topic_type, topic_to_speak, source_domain) differs from the field
   * declaration order, so positional arguments must follow this signature.
   */
  public AllKnowing(
      Slot<String> topic_name,
      Slot<String> topic_type,
      Slot<String> topic_to_speak,
      Slot<String> source_domain) {
    this.topic_name = topic_name;
    this.topic_type = topic_type;
    this.topic_to_speak = topic_to_speak;
    this.source_domain = source_domain;
  }

  /**
   * Reads the required slots in constructor order; a missing key reaches readSlot as the null that
   * JsonNode.get returns. The type argument is unused, and a raw AllKnowing is returned.
   */
  public static AllKnowing read(JsonNode node, Optional<String> type)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException,
          JsonProcessingException {
    AllKnowing intent_val = new AllKnowing();
    {
      Slot<String> built_val = IntentUtils.readSlot(node.get("topic_name"), String.class);
      intent_val.setTopicName(built_val);
    }
    {
      Slot<String> built_val = IntentUtils.readSlot(node.get("topic_type"), String.class);
      intent_val.setTopicType(built_val);
    }
    {
      Slot<String> built_val = IntentUtils.readSlot(node.get("topic_to_speak"), String.class);
      intent_val.setTopicToSpeak(built_val);
    }
    {
      Slot<String> built_val = IntentUtils.readSlot(node.get("source_domain"), String.class);
      intent_val.setSourceDomain(built_val);
    }
    {
      // Set only when the key exists; otherwise topic_domain stays empty and write will omit it.
      Slot<String> built_val = null;
      if (node.has("topic_domain")) {
        built_val = IntentUtils.readSlot(node.get("topic_domain"), String.class);
        intent_val.setTopicDomain(built_val);
      }
    }
    {
      Slot<String> built_val = null;
      if (node.has("claim_result")) {
        built_val = IntentUtils.readSlot(node.get("claim_result"), String.class);
        intent_val.setClaimResult(built_val);
      }
    }
    return intent_val;
  }

  /**
   * Writes the required keys unconditionally, in the same order read uses. obj is raw, so each
   * optional's get() yields Object and must be cast to Slot before being passed to writeSlot.
   */
  public static JsonNode write(AllKnowing obj)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    ObjectNode result = IntentUtils.objectMapper.createObjectNode();
    {
      JsonNode json_node = IntentUtils.writeSlot(obj.topic_name);
      result.put("topic_name", json_node);
    }
    {
      JsonNode json_node = IntentUtils.writeSlot(obj.topic_type);
      result.put("topic_type", json_node);
    }
    {
      JsonNode json_node = IntentUtils.writeSlot(obj.topic_to_speak);
      result.put("topic_to_speak", json_node);
    }
    {
      JsonNode json_node = IntentUtils.writeSlot(obj.source_domain);
      result.put("source_domain", json_node);
    }
    // The optional keys are emitted only when a value is present, so a round trip keeps absent
    // keys absent.
    if (obj.topic_domain.isPresent()) {
      JsonNode json_node = IntentUtils.writeSlot((Slot) obj.topic_domain.get());
      result.put("topic_domain", json_node);
    }
    if (obj.claim_result.isPresent()) {
      JsonNode json_node = IntentUtils.writeSlot((Slot) obj.claim_result.get());
      result.put("claim_result", json_node);
    }
    return result;
  }

  /**
   * Get entity type.
   *
   * @return Entity type.
   */
  @Override
  public T entityType() {
    // Returns a freshly created general cast to T; no entity-type state is kept on this object.
    return (T) new general();
  }

  public Optional<Slot<String>> getClaimResult() {
    return claim_result;
  }

  @Required
  public Slot<String> getSourceDomain() {
    return source_domain;
  }

  public Optional<Slot<String>> getTopicDomain() {
    return topic_domain;
  }

  @Required
  public Slot<String> getTopicName() {
    return topic_name;
  }

  @Required
  public Slot<String> getTopicToSpeak() {
    return topic_to_speak;
  }

  @Required
  public Slot<String> getTopicType() {
    return topic_type;
  }

  /**
   * Wraps the argument with Optional.ofNullable; write emits "claim_result" only while the wrapper
   * holds a value.
   */
  public AllKnowing setClaimResult(Slot<String> claim_result) {
    this.claim_result = Optional.ofNullable(claim_result);
    return this;
  }

  /**
   * Required setters assign directly with no check, so null is kept as it is.
   */
  @Required
  public AllKnowing setSourceDomain(Slot<String> source_domain) {
    this.source_domain = source_domain;
    return this;
  }

  public AllKnowing setTopicDomain(Slot<String> topic_domain) {
    this.topic_domain = Optional.ofNullable(topic_domain);
    return this;
  }

  @Required
  public AllKnowing setTopicName(Slot<String> topic_name) {
    this.topic_name = topic_name;
    return this;
  }

  @Required
  public AllKnowing setTopicToSpeak(Slot<String> topic_to_speak) {
    this.topic_to_speak = topic_to_speak;
    return this;
  }

  @Required
  public AllKnowing setTopicType(Slot<String> topic_type) {
    this.topic_type = topic_type;
    return this;
  }
}
