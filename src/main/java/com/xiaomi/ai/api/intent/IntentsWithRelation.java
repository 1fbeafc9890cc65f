/*
 * Abstract base for a group of intentions with their executors; subclasses supply the intentions,
 * the executors and a flattened list of SelfRelation entries. Jackson output goes through
 * IntentsWithRelationSerializer, and the DeserializeWith annotation names
 * IntentsWithRelationDeSerializer.
 */
package com.xiaomi.ai.api.intent;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import serialization.DeserializeWith;

@JsonSerialize(using = IntentsWithRelationSerializer.class)
@DeserializeWith(using = IntentsWithRelationDeSerializer.class)
public  abstract class IntentsWithRelation {



    public abstract List<IntentExecutor> executors();

    public Optional<String> intentName() {
        // An empty intents list gives an empty Optional; otherwise the first intention's name,
        // which may itself be null, is wrapped.
        String name = null;
        List<Intention> intentionList = intents();
        if (!intentionList.isEmpty()) {
            name = intentionList.get(0).getName();
        }
        return Optional.ofNullable(name);
    }


    public abstract List<Intention> intents();

    /**
     * 关系的扁平化
     */
    public abstract List<SelfRelation> relationFlatten();


    public String toJsonString() throws JsonProcessingException {

        return IntentUtils.toJsonString(this);
    }

    @Override
    public String toString() {
        // Writes the object through writeIntentsWithRelation, then to a JSON string; each of the
        // four checked exceptions is wrapped in RuntimeException because toString cannot declare
        // them.
        try {
            return IntentUtils.toJsonString(IntentUtils.writeIntentsWithRelation(this));


        } catch (JsonProcessingException|InvocationTargetException | NoSuchMethodException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
