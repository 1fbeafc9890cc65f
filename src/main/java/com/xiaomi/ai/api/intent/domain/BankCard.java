/*
 * Models a bank-card intent with no slots: read ignores both the node and the key and returns a
 * new instance, write returns an empty JSON object, and entityType builds a general value on each
 * call.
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

public class BankCard<T extends EntityType>  extends IntentionEntity<T, general> {
	public static BankCard read(final JsonNode root, final Optional<String> key) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
		return new BankCard();
	}

	public static JsonNode write(final BankCard baike) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
		return IntentUtils.objectMapper.createObjectNode();
	}


	@Override
	public T entityType() {
		// Unchecked cast of a fresh general to T; nothing is stored on the instance, so every call
		// returns a new object.
		return (T) (new general());
	}
}
