/*
 * Models a backup-or-reset intent whose only content is a required entity type of generic type T.
 * read hands the whole input node, the name "BackupReset" and the optional key to
 * IntentUtils.readEntityType and stores the result. write asks IntentUtils.writeEntityType for the
 * JSON of that entity type and returns it unchanged. The nested setting and factoryReset classes
 * are EntityType implementations with no fields, so each reads to a fresh instance and writes to
 * an empty object.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class BackupReset<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Stays null after the no-argument constructor until setEntityType runs; write passes it as is
     * to writeEntityType.
     */
    @Required
    private T entity_type;

    public BackupReset() {
    }

    public BackupReset(final T entityType) {
        this.entity_type = entityType;
    }

    public static BackupReset read(final JsonNode root, final Optional<String> key) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        // The key is forwarded together with the literal class name, and the instance holds
        // whatever readEntityType returns.
        final BackupReset backupReset = new BackupReset(IntentUtils.readEntityType(root, "BackupReset", key));
        return backupReset;
    }

    public static JsonNode write(final BackupReset backupReset) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The cast assumes writeEntityType returned an ObjectNode; any other node type raises
        // ClassCastException here.
        final ObjectNode result = (ObjectNode) IntentUtils.writeEntityType(backupReset.entity_type);
        return result;
    }

    @Override
    public T entityType() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public BackupReset setEntityType(final T val) {
        this.entity_type = val;
        return this;
    }

    public static class setting implements EntityType {
        /**
         * Ignores root entirely because the type carries no data.
         */
        public static setting read(final JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final setting setting = new setting();
            return setting;
        }

        public static ObjectNode write(final setting setting) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }

    public static class factoryReset implements EntityType {
        public static factoryReset read(final JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final factoryReset factoryReset = new factoryReset();
            return factoryReset;
        }

        public static ObjectNode write(final factoryReset factoryReset) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }
}
