/*
 * Declares the phone-contacts intent as an entity with no slots and no stored entity type. read
 * ignores both the node and the domain and returns a new instance, and write always produces an
 * empty object node. entityType() builds a new general on each call. The three nested classes are
 * data-free entity types whose read ignores its input and whose write yields an empty object.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class PhoneContacts<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * Neither argument is inspected, so every input, including one that names a nested type, yields
   * an equivalent empty PhoneContacts.
   */
  public static PhoneContacts read(JsonNode node, Optional<String> domain)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException,
      JsonProcessingException {
    PhoneContacts intentionEntity =
        new PhoneContacts(
            );
    return intentionEntity;
  }

  /**
   * The data argument is not read; the result is always an empty object node from
   * IntentUtils.objectMapper.
   */
  public static JsonNode write(PhoneContacts data)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    ObjectNode node = IntentUtils.objectMapper.createObjectNode();
    return node;
  }

  /**
   * No field backs the entity type. Each call creates a new general and casts it to T; the cast is
   * unchecked under erasure, so it does not fail here whatever T is.
   */
  @Override
  public T entityType() {
    return (T) (new general());
  }

  /**
   * redial, number and all carry no fields: read discards its node and write returns an empty
   * object.
   */
  public static class redial implements EntityType {
    public static redial read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      redial intentionEntity =
          new redial();
      return intentionEntity;
    }

    public static ObjectNode write(redial data)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }

  public static class number implements EntityType {
    public static number read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      number intentionEntity =
          new number();
      return intentionEntity;
    }

    public static ObjectNode write(number data)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }

  public static class all implements EntityType {
    public static all read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
        IllegalAccessException {
      all intentionEntity =
          new all();
      return intentionEntity;
    }

    public static ObjectNode write(all data)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }
}
