/*
 * Models a thermostat intent: one required entity_type plus seven optional slots, each held in an
 * Optional that starts empty. read first gets the entity type for the "Thermostat" domain and the
 * locale from IntentUtils.readEntityType, then fills each slot whose key is present in the JSON.
 * write starts from the node that IntentUtils.writeEntityType builds for entity_type and adds only
 * the slots that are present, under the same keys that read uses. The nested types mode, fanLevel,
 * temperature and __switch each have their own read/write pair, and the ThermostatMode and
 * ThermostatFanLevel enums map names to constants, falling back to the first constant.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

/**
 * domain:Thermostat
 *
 */
public class Thermostat<T extends EntityType> extends IntentionEntity<T, general> {

	/**
	 * Every optional slot starts as Optional.empty(), so read and write can call isPresent()
	 * without checking for null. The setters keep that rule by wrapping with Optional.ofNullable,
	 * so passing null clears a slot instead of storing null.
	 */
	private Optional<Slot<String>> device;
	private Optional<Slot<String>> room;
	private Optional<Slot<Boolean>> is_all_to_operate;
	private Optional<Slot<String>> sub_category;
	private Optional<Slot<String>> service_entity;
	private Optional<Slot<String>> description;
	private Optional<Slot<Miai.Datetime>> timing;
	/**
	 * The no-arg constructor does not set this field, so it stays null until the one-arg
	 * constructor or setEntityType supplies it. write hands it straight to
	 * IntentUtils.writeEntityType.
	 */
	@Required
	private T entity_type;

	/**
	 * Domain Thermostat初始化函数
	 */
	public Thermostat() {
		this.device = Optional.empty();
		this.room = Optional.empty();
		this.is_all_to_operate = Optional.empty();
		this.sub_category = Optional.empty();
		this.service_entity = Optional.empty();
		this.description = Optional.empty();
		this.timing = Optional.empty();
	}

	/**
	 * Domain Thermostat 带必传参数的初始化函数
	 * 
	 * @param entity_type type:SlotObjectType	must be specify:true
	 */
	public Thermostat(T entity_type) {
		// this() must run first so that every optional slot is empty rather than null. Without it,
		// write would throw a NullPointerException on the first isPresent() call.
		this();
		this.entity_type = entity_type;
	}

	/**
	 * 模式
	 *
	 */
	public static class mode implements EntityType {


		/**
		 * Starts empty; it is set only when the JSON has a "name" key or setName is called.
		 */
		private Optional<Slot<ThermostatMode>> name;

		/**
		 * type mode 初始化函数
		 */
		public mode() {
			this.name = Optional.empty();
		}

		
		public static mode read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
			mode obj = new mode();
			// A missing "name" key leaves the slot empty instead of failing, so {} reads as a mode
			// with no name.
			if(jsonNode.has("name")) {
				Slot<ThermostatMode> slot = IntentUtils.readSlot(jsonNode.get("name"), ThermostatMode.class);
				obj.setName(slot);
			}	
			return obj;
		}

		
		public static ObjectNode write(mode obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException{
			ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
			if(obj.name.isPresent()) {
				// The key matches the one read uses, so a name slot survives a read followed by a
				// write.
				objectNode.put("name", IntentUtils.writeSlot(obj.name.get()));
			}
			return objectNode;
		}


		/**
		 * type mode 的获取函数
		 * @return name
		 */
		public Optional<Slot<ThermostatMode>> getName() {
			return this.name;
		}

		/**
		 * type mode 的设置函数
		 */
		public mode setName(Slot<ThermostatMode> name) {
			this.name = Optional.ofNullable(name);
			return this;
		}

	}

	/**
	 * 风速等级
	 *
	 */
	public static class fanLevel implements EntityType {


		/**
		 * number and name are independent. For example, JSON holding only "number" gives number
		 * present and name empty, and write then emits only "number".
		 */
		private Optional<Slot<Miai.Number>> number;
		private Optional<Slot<ThermostatFanLevel>> name;

		/**
		 * type fanLevel 初始化函数
		 */
		public fanLevel() {
			this.number = Optional.empty();
			this.name = Optional.empty();
		}

		
		public static fanLevel read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
			fanLevel obj = new fanLevel();
			// Each key is checked separately. A missing key is skipped, and a present key is
			// handed to IntentUtils.readSlot with the slot's value class.
			if(jsonNode.has("number")) {
				Slot<Miai.Number> slot = IntentUtils.readSlot(jsonNode.get("number"), Miai.Number.class);
				obj.setNumber(slot);
			}	
			if(jsonNode.has("name")) {
				Slot<ThermostatFanLevel> slot = IntentUtils.readSlot(jsonNode.get("name"), ThermostatFanLevel.class);
				obj.setName(slot);
			}	
			return obj;
		}

		
		public static ObjectNode write(fanLevel obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException{
			ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
			// Absent slots are left out of the output rather than written as null.
			if(obj.number.isPresent()) {
				objectNode.put("number", IntentUtils.writeSlot(obj.number.get()));
			}
			if(obj.name.isPresent()) {
				objectNode.put("name", IntentUtils.writeSlot(obj.name.get()));
			}
			return objectNode;
		}


		/**
		 * type fanLevel 的获取函数
		 * @return name
		 */
		public Optional<Slot<ThermostatFanLevel>> getName() {
			return this.name;
		}

		/**
		 * type fanLevel 的获取函数
		 * @return number
		 */
		public Optional<Slot<Miai.Number>> getNumber() {
			return this.number;
		}

		/**
		 * type fanLevel 的设置函数
		 */
		public fanLevel setName(Slot<ThermostatFanLevel> name) {
			this.name = Optional.ofNullable(name);
			return this;
		}

		/**
		 * type fanLevel 的设置函数
		 */
		public fanLevel setNumber(Slot<Miai.Number> number) {
			this.number = Optional.ofNullable(number);
			return this;
		}

	}

	/**
	 * 温度
	 *
	 */
	public static class temperature implements EntityType {


		/**
		 * Holds the temperature as a Miai.Number slot, read and written under the key "value".
		 */
		private Optional<Slot<Miai.Number>> value;

		/**
		 * type temperature 初始化函数
		 */
		public temperature() {
			this.value = Optional.empty();
		}

		
		public static temperature read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
			temperature obj = new temperature();
			if(jsonNode.has("value")) {
				Slot<Miai.Number> slot = IntentUtils.readSlot(jsonNode.get("value"), Miai.Number.class);
				obj.setValue(slot);
			}	
			return obj;
		}

		
		public static ObjectNode write(temperature obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException{
			ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
			if(obj.value.isPresent()) {
				objectNode.put("value", IntentUtils.writeSlot(obj.value.get()));
			}
			return objectNode;
		}


		/**
		 * type temperature 的获取函数
		 * @return value
		 */
		public Optional<Slot<Miai.Number>> getValue() {
			return this.value;
		}

		/**
		 * type temperature 的设置函数
		 */
		public temperature setValue(Slot<Miai.Number> value) {
			this.value = Optional.ofNullable(value);
			return this;
		}

	}

	/**
	 * 打开或关闭
	 *
	 */
	public static class __switch implements EntityType {


		/**
		 * type __switch 初始化函数
		 */
		public __switch() {}

		
		/**
		 * __switch carries no data: read ignores its input and write always returns {}.
		 */
		public static __switch read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
			__switch obj = new __switch();
			return obj;
		}

		
		public static ObjectNode write(__switch obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException{
			ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
			return objectNode;
		}

	}

	/**
	 * Each constant has a numeric id and a name used as its string form; find and write convert
	 * between the two by that name.
	 */
	public static enum ThermostatMode {
		@JsonEnumDefaultValue Heat(0, "Heat"),
		Cool(1, "Cool"),
  		;

		private ThermostatMode(int id, String name) {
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
	  	 * Matching uses equals on the stored name, so it is case-sensitive and a null argument
	  	 * matches nothing. An unmatched name falls back to values()[0]: find("Dry") and
	  	 * find("heat") both return Heat. The null branch is reached only by an enum with no
	  	 * constants.
	  	 */
	  	public static ThermostatMode find(String name) {
		    	for (ThermostatMode f : ThermostatMode.values()) {
		     		if (f.name.equals(name)) {
		      			return f;
		      		}
	     	 	}
		    	if (ThermostatMode.values().length > 0) {
				return ThermostatMode.values()[0];
		      	} else {
				return null;
			}
	    	}

		public static ThermostatMode read(String name) {
			return find(name);
		}

		/**
		 * Returns the stored name, not name(). A null argument throws a NullPointerException.
		 */
		public static String write(ThermostatMode mode) {
			return mode.getName();
		}
	}

	public static enum ThermostatFanLevel {
		/**
		 * Auto's stored name includes the full-width parenthetical text. So find("Auto") finds no
		 * exact match and returns Auto only through the fallback to the first constant.
		 */
		@JsonEnumDefaultValue Auto(0, "Auto（value=0）"),
		Low(1, "Low"),
		Medium(2, "Medium"),
		High(3, "High"),
  		;

		private ThermostatFanLevel(int id, String name) {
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
	  	 * find("High") returns High on an exact match, while find("Turbo") falls back to Auto, the
	  	 * first constant.
	  	 */
	  	public static ThermostatFanLevel find(String name) {
		    	for (ThermostatFanLevel f : ThermostatFanLevel.values()) {
		     		if (f.name.equals(name)) {
		      			return f;
		      		}
	     	 	}
		    	if (ThermostatFanLevel.values().length > 0) {
				return ThermostatFanLevel.values()[0];
		      	} else {
				return null;
			}
	    	}

		public static ThermostatFanLevel read(String name) {
			return find(name);
		}

		public static String write(ThermostatFanLevel mode) {
			return mode.getName();
		}
	}

	/** 以下为 Domain Thermostat 的解析和生成函数*/
	public static Thermostat read(JsonNode jsonNode, Optional<String> locale) throws IllegalAccessException, JsonProcessingException, InvocationTargetException, NoSuchMethodException {
		// The entity type is resolved from the whole node first, then each of the seven slot keys
		// is checked in turn. Keys outside these seven are ignored.
		Thermostat obj = new Thermostat(IntentUtils.readEntityType(jsonNode, "Thermostat", locale));
		if(jsonNode.has("device")) {
			Slot<String> slot = IntentUtils.readSlot(jsonNode.get("device"), String.class);
			obj.setDevice(slot);
		}
		if(jsonNode.has("room")) {
			Slot<String> slot = IntentUtils.readSlot(jsonNode.get("room"), String.class);
			obj.setRoom(slot);
		}
		if(jsonNode.has("is_all_to_operate")) {
			// Read with Boolean.class, so this slot holds a Boolean rather than a String like the
			// neighbouring slots.
			Slot<Boolean> slot = IntentUtils.readSlot(jsonNode.get("is_all_to_operate"), Boolean.class);
			obj.setIsAllToOperate(slot);
		}
		if(jsonNode.has("sub_category")) {
			Slot<String> slot = IntentUtils.readSlot(jsonNode.get("sub_category"), String.class);
			obj.setSubCategory(slot);
		}
		if(jsonNode.has("service_entity")) {
			Slot<String> slot = IntentUtils.readSlot(jsonNode.get("service_entity"), String.class);
			obj.setServiceEntity(slot);
		}
		if(jsonNode.has("description")) {
			Slot<String> slot = IntentUtils.readSlot(jsonNode.get("description"), String.class);
			obj.setDescription(slot);
		}
		if(jsonNode.has("timing")) {
			// timing is the only slot typed as Miai.Datetime.
			Slot<Miai.Datetime> slot = IntentUtils.readSlot(jsonNode.get("timing"), Miai.Datetime.class);
			obj.setTiming(slot);
		}
		return obj;
	}

	public static JsonNode write(Thermostat obj) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
		// The entity-type node is the base object and slots are added into it. Because
		// ObjectNode.put replaces an existing key, a slot key that matches a key written by
		// writeEntityType overwrites that key's value.
		ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(obj.entity_type);
		if(obj.device.isPresent()) {
			objectNode.put("device", IntentUtils.writeSlot((Slot) obj.device.get()));
		}
		if(obj.room.isPresent()) {
			objectNode.put("room", IntentUtils.writeSlot((Slot) obj.room.get()));
		}
		if(obj.is_all_to_operate.isPresent()) {
			objectNode.put("is_all_to_operate", IntentUtils.writeSlot((Slot) obj.is_all_to_operate.get()));
		}
		if(obj.sub_category.isPresent()) {
			objectNode.put("sub_category", IntentUtils.writeSlot((Slot) obj.sub_category.get()));
		}
		if(obj.service_entity.isPresent()) {
			objectNode.put("service_entity", IntentUtils.writeSlot((Slot) obj.service_entity.get()));
		}
		if(obj.description.isPresent()) {
			objectNode.put("description", IntentUtils.writeSlot((Slot) obj.description.get()));
		}
		if(obj.timing.isPresent()) {
			objectNode.put("timing", IntentUtils.writeSlot((Slot) obj.timing.get()));
		}
		return objectNode;
	}

	/**
	 * domain Thermostat 的entity_type的获取函数
	 * @return entity
	 */
	@Override
	public T entityType() {
		// Returns the same field as getEntityType; this method is the override of
		// IntentionEntity's entityType.
		return this.entity_type;
	}

	/**
	 * domain Thermostat 的获取函数
	 * @return description
	 */
	public Optional<Slot<String>> getDescription() {
		return this.description;
	}

	/**
	 * domain Thermostat 的获取函数
	 * @return device
	 */
	public Optional<Slot<String>> getDevice() {
		return this.device;
	}

	/**
	 * domain Thermostat 的获取函数
	 * @return entity_type
	 */
	@Required
	public T getEntityType() {
		return this.entity_type;
	}

	/**
	 * domain Thermostat 的获取函数
	 * @return is_all_to_operate
	 */
	public Optional<Slot<Boolean>> getIsAllToOperate() {
		return this.is_all_to_operate;
	}

	/**
	 * domain Thermostat 的获取函数
	 * @return room
	 */
	public Optional<Slot<String>> getRoom() {
		return this.room;
	}

	/**
	 * domain Thermostat 的获取函数
	 * @return service_entity
	 */
	public Optional<Slot<String>> getServiceEntity() {
		return this.service_entity;
	}

	/**
	 * domain Thermostat 的获取函数
	 * @return sub_category
	 */
	public Optional<Slot<String>> getSubCategory() {
		return this.sub_category;
	}

	/**
	 * domain Thermostat 的获取函数
	 * @return timing
	 */
	public Optional<Slot<Miai.Datetime>> getTiming() {
		return this.timing;
	}

	/**
	 * domain Thermostat 的设置函数
	 */
	public Thermostat setDescription(Slot<String> description) {
		// Like every setter here, it wraps the argument with Optional.ofNullable, so null empties
		// the slot, and it returns this for chaining.
		this.description = Optional.ofNullable(description);
		return this;
	}

	/**
	 * domain Thermostat 的设置函数
	 */
	public Thermostat setDevice(Slot<String> device) {
		this.device = Optional.ofNullable(device);
		return this;
	}

	/**
	 * domain Thermostat 的设置函数
	 */
	@Required
	public Thermostat setEntityType(T entity_type) {
		this.entity_type = entity_type;
		return this;
	}

	/**
	 * domain Thermostat 的设置函数
	 */
	public Thermostat setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
		this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
		return this;
	}

	/**
	 * domain Thermostat 的设置函数
	 */
	public Thermostat setRoom(Slot<String> room) {
		this.room = Optional.ofNullable(room);
		return this;
	}

	/**
	 * domain Thermostat 的设置函数
	 */
	public Thermostat setServiceEntity(Slot<String> service_entity) {
		this.service_entity = Optional.ofNullable(service_entity);
		return this;
	}

	/**
	 * domain Thermostat 的设置函数
	 */
	public Thermostat setSubCategory(Slot<String> sub_category) {
		this.sub_category = Optional.ofNullable(sub_category);
		return this;
	}

	/**
	 * domain Thermostat 的设置函数
	 */
	public Thermostat setTiming(Slot<Miai.Datetime> timing) {
		this.timing = Optional.ofNullable(timing);
		return this;
	}

}
