/*
 * Models a single required name slot as an intent entity whose JSON form is an object holding only
 * "name", read and written through IntentUtils slot helpers.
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

public class QQUser<T extends EntityType> extends IntentionEntity<T, general> {

    @Required
    private Slot<String> name;

    public QQUser() {
    }

    public QQUser(Slot<String> name) {
        this.name = name;
    }

    /**
     * Creates a new general on every call and casts it to T; the cast is unchecked, so a mismatch
     * with T surfaces only where the result is used.
     */
    @Override
    public T entityType() {
        return (T)new general();
    }

    @Required
    public Slot<String> getName() {
        return name;
    }

    @Required
    public QQUser setName(Slot<String> name) {
        this.name = name;
        return this;
    }

    /**
     * Ignores the entityType argument and reads no entity-type data; "name" is read without a
     * presence check, so a missing key passes null to readSlot.
     */
    public static QQUser read(JsonNode node, Optional<String> entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        QQUser result = new QQUser();
        result.setName(IntentUtils.readSlot(node.get("name"), String.class));
        return result;
    }

    public static JsonNode write(QQUser record) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        node.put("name", IntentUtils.writeSlot(record.name));
        return node;
    }
}
