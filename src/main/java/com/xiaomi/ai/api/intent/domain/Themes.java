/*
 * Represents the Themes domain, which has no fields. read ignores both the JSON and the locale and
 * returns a fresh instance, and write always produces an empty ObjectNode. entityType() stores
 * nothing: each call creates a new general and returns it through an unchecked cast to T.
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

/**
 * domain:Themes
 *
 */
public class Themes<T extends EntityType> extends IntentionEntity<T, general> {


	/**
	 * Domain Themes初始化函数
	 */
	public Themes() {}

	/** 以下为 Domain Themes 的解析和生成函数*/
	public static Themes read(JsonNode jsonNode, Optional<String> locale) throws IllegalAccessException, JsonProcessingException, InvocationTargetException, NoSuchMethodException {
		Themes obj = new Themes();
		return obj;
	}

	public static JsonNode write(Themes obj) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
		ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
		return objectNode;
	}

	/**
	 * domain Themes 的entity_type的获取函数
	 * @return entity
	 */
	@Override
	public T entityType() {
		// Generics are erased, so this cast never fails here at runtime. A mismatch would only
		// show up where a caller uses the result as a more specific T.
		general obj = new general();
		return (T)obj;
	}

}
