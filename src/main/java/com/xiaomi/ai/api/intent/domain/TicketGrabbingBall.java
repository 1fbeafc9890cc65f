/*
 * Represents the TicketGrabbingBall domain, which has no fields. read ignores the JSON and the
 * locale and returns a new instance, and write always returns an empty ObjectNode. entityType()
 * keeps no state: each call makes a new general and returns it through an unchecked cast to T.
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
 * domain:TicketGrabbingBall
 *
 */
public class TicketGrabbingBall<T extends EntityType> extends IntentionEntity<T, general> {


	/**
	 * Domain TicketGrabbingBall初始化函数
	 */
	public TicketGrabbingBall() {}

	/** 以下为 Domain TicketGrabbingBall 的解析和生成函数*/
	public static TicketGrabbingBall read(JsonNode jsonNode, Optional<String> locale) throws IllegalAccessException, JsonProcessingException, InvocationTargetException, NoSuchMethodException {
		TicketGrabbingBall obj = new TicketGrabbingBall();
		return obj;
	}

	public static JsonNode write(TicketGrabbingBall obj) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
		ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
		return objectNode;
	}

	/**
	 * domain TicketGrabbingBall 的entity_type的获取函数
	 * @return entity
	 */
	@Override
	public T entityType() {
		// Each call returns a new general object, so two calls never return the same instance.
		// Because of erasure, the cast cannot fail inside this method.
		general obj = new general();
		return (T)obj;
	}

}
