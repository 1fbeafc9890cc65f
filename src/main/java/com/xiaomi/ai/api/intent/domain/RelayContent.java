/*
 * Slot-only intent with one optional string slot, content_type. read copies the slot from the JSON
 * only when its key exists, and write emits it only when present. Input without the key therefore
 * produces an instance that writes back as an empty object.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class RelayContent<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Empty until read or setContentType assigns it; the setter wraps its argument with
     * Optional.ofNullable.
     */
    private Optional<Slot<String>> content_type = Optional.empty();

    public RelayContent() {
    }

    /**
     * Builds a new general on every call instead of storing an entity type; the cast to T is
     * unchecked.
     */
    @Override
    public T entityType() {
        return (T) new general();
    }

    /**
     * The type hint is not consulted, since the entity type is always general.
     */
    public static RelayContent read(final JsonNode node, final Optional<String> type) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        final RelayContent o = new RelayContent();
        if (node.has("content_type")) {
            o.setContentType(IntentUtils.readSlot(node.get("content_type"), String.class));
        }
        return o;
    }

    public static JsonNode write(final RelayContent value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        final ObjectNode o = IntentUtils.objectMapper.createObjectNode();
        if (value.content_type.isPresent()) {
            o.put("content_type", IntentUtils.writeSlot((Slot) value.content_type.get()));
        }
        return o;
    }

    /**
     * 样例: 视频 &lt;content_type&gt; 的内容<br>
     * 用户所要传递的 &lt;content_type&gt; 内容
     */
    public Optional<Slot<String>> getContentType() {
        return content_type;
    }

    /**
     * 样例: 视频 &lt;content_type&gt; 的内容<br>
     * 用户所要传递的 &lt;content_type&gt; 内容
     */
    public RelayContent setContentType(Slot<String> o) {
        this.content_type = Optional.ofNullable(o);
        return this;
    }
}
