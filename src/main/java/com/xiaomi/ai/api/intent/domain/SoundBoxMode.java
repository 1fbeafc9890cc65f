/*
 * Models a sound-box mode intent entity with no slots: read ignores the node and returns a new
 * instance, write returns an empty object node, and entityType reports a general instance.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class SoundBoxMode<T extends EntityType>
  extends IntentionEntity<T, general>
{
  public static SoundBoxMode read(JsonNode node, Optional<String> optional)
    throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException
  {
    return new SoundBoxMode();
  }
  
  public static JsonNode write(SoundBoxMode mode)
    throws InvocationTargetException, NoSuchMethodException, IllegalAccessException
  {
    return IntentUtils.objectMapper.createObjectNode();
  }
  
  @Override
  public T entityType()
  {
    // A new general object is made on each call and cast to T unchecked.
    return (T) new general();
  }
}
