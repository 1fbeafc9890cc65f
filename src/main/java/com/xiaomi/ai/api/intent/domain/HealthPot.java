/*
 * Converts a HealthPot intent between Jackson JSON trees and a typed object. The static read
 * builds the object from a JsonNode, the static write turns it back into an ObjectNode, and
 * chaining getters and setters sit between the two. The outer class carries a generic entity type
 * plus seven optional slots. The nested leftTime, cooking and mode classes are entity types with
 * their own read and write. cooking and mode both hold a slot of the HealthPotMode enum, whose
 * lookup falls back to its first constant when no name matches.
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
 * T fixes which entity type an instance carries, and the second IntentionEntity type argument is
 * general.
 */
public class HealthPot<T extends EntityType> extends IntentionEntity<T, general>
{
	// slots
	private Optional<Slot<String>> device = Optional.empty();
	private Optional<Slot<String>> room = Optional.empty();
	/**
	 * This is the one Boolean slot, so read passes Boolean.class for it; the other simple slots
	 * use String.class.
	 */
	private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
	private Optional<Slot<String>> sub_category = Optional.empty();
	private Optional<Slot<String>> service_entity = Optional.empty();
	private Optional<Slot<String>> description = Optional.empty();
	private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

	@Required
	private T entity_type;

	public HealthPot()
	{
	}

	public HealthPot(T entity_type)
	{
		this.entity_type = entity_type;
	}

	/**
	 * Resolves the entity type first so the instance exists before any slot is set, then copies
	 * each slot whose key the node has. A key absent from node leaves that slot empty rather than
	 * failing. The optional entityType hint goes to IntentUtils.readEntityType together with the
	 * domain name "HealthPot".
	 */
	public static HealthPot read(JsonNode node, Optional<String> entityType)
			throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException
	{
		HealthPot i = new HealthPot(IntentUtils.readEntityType(node, "HealthPot", entityType));
		if (node.has("device")) {
			i.setDevice(IntentUtils.readSlot(node.get("device"), String.class));
		}
		if (node.has("room")) {
			i.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
		}
		if (node.has("is_all_to_operate")) {
			i.setIsAllToOperate(IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class));
		}
		if (node.has("sub_category")) {
			i.setSubCategory(IntentUtils.readSlot(node.get("sub_category"), String.class));
		}
		if (node.has("service_entity")) {
			i.setServiceEntity(IntentUtils.readSlot(node.get("service_entity"), String.class));
		}
		if (node.has("description")) {
			i.setDescription(IntentUtils.readSlot(node.get("description"), String.class));
		}
		if (node.has("timing")) {
			i.setTiming(IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class));
		}
		return i;
	}

	/**
	 * Starts from the node produced for entity_type and adds one key per present slot, mirroring
	 * the has checks in read. A slot left empty therefore produces no key at all, not a null
	 * value.
	 */
	public static JsonNode write(HealthPot i)
			throws InvocationTargetException, NoSuchMethodException, IllegalAccessException
	{
		// A node that is not an ObjectNode would throw ClassCastException here, before any slot is
		// written.
		ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(i.entity_type);
		if (i.device.isPresent()) {
			// ObjectNode.put replaces any field with the same key already on the node, so a slot
			// key here wins over a same-named key from the entity-type node.
			node.put("device", IntentUtils.writeSlot(i.device.get()));
		}
		if (i.room.isPresent()) {
			node.put("room", IntentUtils.writeSlot(i.room.get()));
		}
		if (i.is_all_to_operate.isPresent()) {
			node.put("is_all_to_operate", IntentUtils.writeSlot(i.is_all_to_operate.get()));
		}
		if (i.sub_category.isPresent()) {
			node.put("sub_category", IntentUtils.writeSlot(i.sub_category.get()));
		}
		if (i.service_entity.isPresent()) {
			node.put("service_entity", IntentUtils.writeSlot(i.service_entity.get()));
		}
		if (i.description.isPresent()) {
			node.put("description", IntentUtils.writeSlot(i.description.get()));
		}
		if (i.timing.isPresent()) {
			node.put("timing", IntentUtils.writeSlot(i.timing.get()));
		}
		return node;
	}

	@Override
	public T entityType()
	{
		return this.entity_type;
	}

	// getters
	@Required
	public T getEntityType()
	{
		return this.entity_type;
	}
	public Optional<Slot<String>> getDevice()
	{
		return this.device;
	}
	public Optional<Slot<String>> getRoom()
	{
		return this.room;
	}
	public Optional<Slot<Boolean>> getIsAllToOperate()
	{
		return this.is_all_to_operate;
	}
	public Optional<Slot<String>> getSubCategory()
	{
		return this.sub_category;
	}
	public Optional<Slot<String>> getServiceEntity()
	{
		return this.service_entity;
	}
	public Optional<Slot<String>> getDescription()
	{
		return this.description;
	}
	public Optional<Slot<Miai.Datetime>> getTiming()
	{
		return this.timing;
	}

	// setters
	@Required
	public HealthPot setEntityType(T entity_type)
	{
		this.entity_type = entity_type;
		return this;
	}
	/**
	 * Each slot setter wraps its argument with Optional.ofNullable and returns this, so calls
	 * chain, for example new HealthPot(t).setDevice(d).setRoom(r).
	 */
	public HealthPot setDevice(Slot<String> device)
	{
		this.device = Optional.ofNullable(device);
		return this;
	}
	public HealthPot setRoom(Slot<String> room)
	{
		this.room = Optional.ofNullable(room);
		return this;
	}
	public HealthPot setIsAllToOperate(Slot<Boolean> is_all_to_operate)
	{
		this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
		return this;
	}
	public HealthPot setSubCategory(Slot<String> sub_category)
	{
		this.sub_category = Optional.ofNullable(sub_category);
		return this;
	}
	public HealthPot setServiceEntity(Slot<String> service_entity)
	{
		this.service_entity = Optional.ofNullable(service_entity);
		return this;
	}
	public HealthPot setDescription(Slot<String> description)
	{
		this.description = Optional.ofNullable(description);
		return this;
	}
	public HealthPot setTiming(Slot<Miai.Datetime> timing)
	{
		this.timing = Optional.ofNullable(timing);
		return this;
	}

	public enum HealthPotMode
	{
		@JsonEnumDefaultValue KeepWarm(1, "KeepWarm");

		private int id;
		private String name;

		HealthPotMode(int id, String name)
		{
			this.id = id;
			this.name = name;
		}

		public int getId()
		{
			return id;
		}
		public String getName()
		{
			return name;
		}
		/**
		 * Compares the stored name field by exact, case-sensitive equals, and returns the first
		 * constant when nothing matches. For example, find("Boil") matches nothing; values() has
		 * length 1, so KeepWarm comes back. find(null) also yields KeepWarm, because equals(null)
		 * is false.
		 */
		public static HealthPotMode find(String name)
		{
			for (HealthPotMode i : HealthPotMode.values()) {
				if (i.name.equals(name)) {
					return i;
				}
			}
			return HealthPotMode.values().length > 0 ? HealthPotMode.values()[0] : null;
		}

		/**
		 * read delegates to find, so it returns KeepWarm even for unmatched input. write returns
		 * the stored name and throws NullPointerException on a null argument.
		 */
		public static HealthPotMode read(String _healthpotmode) { return find(_healthpotmode); }
		public static String write(HealthPotMode _healthpotmode) { return _healthpotmode.getName(); }
	}
	/**
	 * leftTime has no fields: read ignores the node, and write returns an empty object node.
	 */
	public static class leftTime implements EntityType
	{

		public static leftTime read(JsonNode node)
				throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException
		{
			leftTime i = new leftTime();

			return i;
		}

		public static ObjectNode write(leftTime i)
				throws InvocationTargetException, NoSuchMethodException, IllegalAccessException
		{
			ObjectNode node = IntentUtils.objectMapper.createObjectNode();

			return node;
		}


	}
	/**
	 * cooking stores its HealthPotMode slot under the JSON key "mode", while the mode class below
	 * stores the same kind of slot under "name".
	 */
	public static class cooking implements EntityType
	{
		private Optional<Slot<HealthPotMode>> mode = Optional.empty();

		public static cooking read(JsonNode node)
				throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException
		{
			cooking i = new cooking();
			if (node.has("mode")) {
				i.setMode(IntentUtils.readSlot(node.get("mode"), HealthPotMode.class));
			}
			return i;
		}

		public static ObjectNode write(cooking i)
				throws InvocationTargetException, NoSuchMethodException, IllegalAccessException
		{
			ObjectNode node = IntentUtils.objectMapper.createObjectNode();
			if (i.mode.isPresent()) {
				node.put("mode", IntentUtils.writeSlot(i.mode.get()));
			}
			return node;
		}

		// getters
		public Optional<Slot<HealthPotMode>> getMode()
		{
			return this.mode;
		}

		// setters
		public cooking setMode(Slot<HealthPotMode> mode)
		{
			this.mode = Optional.ofNullable(mode);
			return this;
		}

	}
	// mode
	public static class mode implements EntityType
	{
		private Optional<Slot<HealthPotMode>> name = Optional.empty();

		public static mode read(JsonNode node)
				throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException
		{
			mode i = new mode();
			if (node.has("name")) {
				i.setName(IntentUtils.readSlot(node.get("name"), HealthPotMode.class));
			}
			return i;
		}

		public static ObjectNode write(mode i)
				throws InvocationTargetException, NoSuchMethodException, IllegalAccessException
		{
			ObjectNode node = IntentUtils.objectMapper.createObjectNode();
			if (i.name.isPresent()) {
				node.put("name", IntentUtils.writeSlot(i.name.get()));
			}
			return node;
		}


		// getters
		public Optional<Slot<HealthPotMode>> getName()
		{
			return this.name;
		}

		// setters
		public mode setName(Slot<HealthPotMode> name)
		{
			this.name = Optional.ofNullable(name);
			return this;
		}

	}
}
