/*
 * Stands for an intent that carries no slots. Its JSON form is always an empty object, because
 * read discards the tree and defaultIntentName, and write discards its argument and returns a new
 * empty ObjectNode. entityType does not store a value: it creates a new general on each call and
 * returns it through an unchecked cast to T.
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

public class MiListening<T extends EntityType> extends IntentionEntity<T, general> {
    public static MiListening read(JsonNode tree, Optional<String> defaultIntentName) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException { 
        
        MiListening entity = new MiListening();
        return entity;
    }

    public static JsonNode write(MiListening entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException { 
        ObjectNode tree = IntentUtils.objectMapper.createObjectNode();
        
        return tree;
    }

    
    
    @Override
    public T entityType(){
        return (T) new general();
    }
    
          
    public MiListening() {
    }

}
