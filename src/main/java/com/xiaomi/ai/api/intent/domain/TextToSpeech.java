/*
 * Wraps a TextToSpeech intent around one required entity_type value and converts it to and from
 * JSON through IntentUtils. read asks IntentUtils.readEntityType for the entity type that matches
 * the "TextToSpeech" domain and the locale, and builds the instance from it. write turns the
 * stored entity_type back into an ObjectNode. The nested setting type has no fields, so its read
 * ignores the input and its write returns an empty object.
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

/**
 * domain:TextToSpeech
 *
 */
public class TextToSpeech<T extends EntityType> extends IntentionEntity<T, general> {

	/**
	 * Both entityType() and getEntityType() return this field. The no-arg constructor leaves it
	 * null until setEntityType is called.
	 */
	@Required
	private T entity_type;

	/**
	 * Domain TextToSpeech初始化函数
	 */
	public TextToSpeech() {}

	/**
	 * Domain TextToSpeech 带必传参数的初始化函数
	 * 
	 * @param entity_type type:SlotObjectType	must be specify:true
	 */
	public TextToSpeech(T entity_type) {
		this.entity_type = entity_type;
	}

	/** 以下为 Domain TextToSpeech 对应的type类型定义*/
	public static class setting implements EntityType {
		/**
		 * type setting 初始化函数
		 */
		public setting() {}

		public static setting read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
			setting obj = new setting();
			return obj;
		}

		public static ObjectNode write(setting obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException{
			ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
			return objectNode;
		}
	}

	/** 以下为 Domain TextToSpeech 的解析和生成函数*/
	public static TextToSpeech read(JsonNode jsonNode, Optional<String> locale) throws IllegalAccessException, JsonProcessingException, InvocationTargetException, NoSuchMethodException {
		// Only the entity type is taken from jsonNode. No other keys are read, because the class
		// holds no slots.
		TextToSpeech obj = new TextToSpeech(IntentUtils.readEntityType(jsonNode, "TextToSpeech", locale));
		return obj;
	}

	public static JsonNode write(TextToSpeech obj) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
		// The cast assumes writeEntityType gives back an object node. If it returns any other
		// JsonNode kind, a ClassCastException is thrown here.
		ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(obj.entity_type);
		return objectNode;
	}

	/**
	 * domain TextToSpeech 的entity_type的获取函数
	 * @return entity
	 */
	@Override
	public T entityType() {
		return this.entity_type;
	}

	/**
	 * domain TextToSpeech 的获取函数
	 * @return entity_type
	 */
	@Required
	public T getEntityType() {
		return this.entity_type;
	}

	/**
	 * domain TextToSpeech 的设置函数
	 */
	@Required
	public TextToSpeech setEntityType(T entity_type) {
		// Returns this so that calls can be chained after construction.
		this.entity_type = entity_type;
		return this;
	}

}
