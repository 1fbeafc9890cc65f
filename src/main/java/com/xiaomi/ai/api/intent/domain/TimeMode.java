/*
 * Models a TimeMode intent with one optional name slot whose value is a Mode constant. read fills
 * the slot only when the JSON has a "name" key and does not resolve an entity type. write emits
 * {"name": ...} only when the slot is present. entityType() always builds a fresh general, and the
 * Mode enum maps between constants and their names, falling back to the first constant.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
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

/**
 * domain:TimeMode
 *
 */
public class TimeMode<T extends EntityType> extends IntentionEntity<T, general> {

	/**
	 * Starts empty, and setName keeps it non-null through Optional.ofNullable.
	 */
	private Optional<Slot<Mode>> name;

	/**
	 * Domain TimeMode初始化函数
	 */
	public TimeMode() {
		this.name = Optional.empty();
	}

	public static enum Mode {
		/**
		 * Here the ids start at 1, not 0. _24hour is both the Jackson default for unknown values
		 * and the fallback in find.
		 */
		@JsonEnumDefaultValue _24hour(1, "24-hour"),
		_12hour(2, "12-hour"),
  		;

		private Mode(int id, String name) {
	    		this.id = id;
			this.name = name;
  		}

		private int id;
		private String name;
		public int getId() {
			return this.id;
		}
		public String getName() {
			return this.name;
		}
	  	/**
	  	 * find("12-hour") returns _12hour. An unmatched value such as find("24h") or find(null)
	  	 * returns values()[0], which is _24hour.
	  	 */
	  	public static Mode find(String name) {
		    	for (Mode f : Mode.values()) {
		     		if (f.name.equals(name)) {
		      			return f;
		      		}
	     	 	}
		    	if (Mode.values().length > 0) {
				return Mode.values()[0];
		      	} else {
				return null;
			}
	    	}

		public static Mode read(String name) {
			return find(name);
		}

		public static String write(Mode mode) {
			return mode.getName();
		}
	}

	/** 以下为 Domain TimeMode 的解析和生成函数*/
	public static TimeMode read(JsonNode jsonNode, Optional<String> locale) throws IllegalAccessException, JsonProcessingException, InvocationTargetException, NoSuchMethodException {
		// Unlike Thermostat, no entity type is read from the JSON, and the locale argument is not
		// used.
		TimeMode obj = new TimeMode();
		if(jsonNode.has("name")) {
			Slot<Mode> slot = IntentUtils.readSlot(jsonNode.get("name"), Mode.class);
			obj.setName(slot);
		}
		return obj;
	}

	public static JsonNode write(TimeMode obj) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
		ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
		if(obj.name.isPresent()) {
			objectNode.put("name", IntentUtils.writeSlot((Slot) obj.name.get()));
		}
		return objectNode;
	}

	/**
	 * domain TimeMode 的entity_type的获取函数
	 * @return entity
	 */
	@Override
	public T entityType() {
		// Each call returns a new general instance cast to T; nothing is stored on the object.
		general obj = new general();
		return (T)obj;
	}

	/**
	 * domain TimeMode 的获取函数
	 * @return name
	 */
	public Optional<Slot<Mode>> getName() {
		return this.name;
	}

	/**
	 * domain TimeMode 的设置函数
	 */
	public TimeMode setName(Slot<Mode> name) {
		this.name = Optional.ofNullable(name);
		return this;
	}

}
