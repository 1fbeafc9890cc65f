/*
 * Converts a HealthyFood intent between Jackson JSON trees and a typed object, using static read
 * and write converters with chaining setters between them. The outer class holds a generic entity
 * type, a required name slot and an optional type slot. Six nested entity types each wrap one
 * required String slot: details under "type", momInfant under "status", and crowd, nutrition,
 * regimen and season under "name". Required slots are read and written without presence checks,
 * while the optional type slot is guarded on both sides.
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

public class HealthyFood<T extends EntityType> extends IntentionEntity<T, general>
{
	// slots
	private Optional<Slot<String>> type = Optional.empty();

	@Required
	private T entity_type;
	/**
	 * name is a plain Slot rather than an Optional, so it stays null until the two-argument
	 * constructor or setName assigns it.
	 */
	@Required
	private Slot<String> name;

	public HealthyFood()
	{
	}

	public HealthyFood(T entity_type)
	{
		this.entity_type = entity_type;
	}

	/**
	 * Fills both required members at once; the one-argument constructor leaves name null.
	 */
	public HealthyFood(T entity_type, Slot<String> name)
	{
		this.entity_type = entity_type;
		this.name = name;
	}

	/**
	 * Resolves the entity type first, passing the domain name "HealthyFood" and the optional hint,
	 * then reads name, then reads type only if its key is present.
	 */
	public static HealthyFood read(JsonNode node, Optional<String> entityType)
			throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException
	{
		HealthyFood i = new HealthyFood(IntentUtils.readEntityType(node, "HealthyFood", entityType));
		// There is no has check here: JsonNode.get returns null for a missing key, so readSlot
		// receives null in that case.
		i.setName(IntentUtils.readSlot(node.get("name"), String.class));
		if (node.has("type")) {
			i.setType(IntentUtils.readSlot(node.get("type"), String.class));
		}
		return i;
	}

	/**
	 * Builds on the entity-type node. name is added unconditionally and type only when present, so
	 * an unset type yields no "type" key.
	 */
	public static JsonNode write(HealthyFood i)
			throws InvocationTargetException, NoSuchMethodException, IllegalAccessException
	{
		ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(i.entity_type);
		// name goes out even if it is still null, and put replaces any "name" field already on the
		// entity-type node.
		node.put("name", IntentUtils.writeSlot(i.name));
		if (i.type.isPresent()) {
			node.put("type", IntentUtils.writeSlot(i.type.get()));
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
	@Required
	public Slot<String> getName()
	{
		return this.name;
	}
	public Optional<Slot<String>> getType()
	{
		return this.type;
	}

	// setters
	@Required
	public HealthyFood setEntityType(T entity_type)
	{
		this.entity_type = entity_type;
		return this;
	}
	@Required
	public HealthyFood setName(Slot<String> name)
	{
		this.name = name;
		return this;
	}
	/**
	 * Only type goes through Optional.ofNullable; setName stores its Slot as given, which is why
	 * write checks presence for type alone.
	 */
	public HealthyFood setType(Slot<String> type)
	{
		this.type = Optional.ofNullable(type);
		return this;
	}

	/**
	 * details is the only nested type keyed on "type". Its slot is required and is read without a
	 * has check, so a missing key hands readSlot a null.
	 */
	public static class details implements EntityType
	{
		@Required
		private Slot<String> type;

		public details()
		{
		}

		public details(Slot<String> type)
		{
			this.type = type;
		}

		public static details read(JsonNode node)
				throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException
		{
			details i = new details();
			i.setType(IntentUtils.readSlot(node.get("type"), String.class));
			return i;
		}

		public static ObjectNode write(details i)
				throws InvocationTargetException, NoSuchMethodException, IllegalAccessException
		{
			ObjectNode node = IntentUtils.objectMapper.createObjectNode();
			// Written unconditionally, so an unset type passes null to writeSlot.
			node.put("type", IntentUtils.writeSlot(i.type));
			return node;
		}


		// getters
		@Required
		public Slot<String> getType()
		{
			return this.type;
		}

		// setters
		@Required
		public details setType(Slot<String> type)
		{
			this.type = type;
			return this;
		}

	}

	/**
	 * crowd keeps one required name slot, read and written under "name" with no presence checks.
	 */
	public static class crowd implements EntityType
	{
		@Required
		private Slot<String> name;

		public crowd()
		{
		}

		public crowd(Slot<String> name)
		{
			this.name = name;
		}

		public static crowd read(JsonNode node)
				throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException
		{
			crowd i = new crowd();
			i.setName(IntentUtils.readSlot(node.get("name"), String.class));
			return i;
		}

		public static ObjectNode write(crowd i)
				throws InvocationTargetException, NoSuchMethodException, IllegalAccessException
		{
			ObjectNode node = IntentUtils.objectMapper.createObjectNode();
			node.put("name", IntentUtils.writeSlot(i.name));
			return node;
		}


		// getters
		@Required
		public Slot<String> getName()
		{
			return this.name;
		}

		// setters
		@Required
		public crowd setName(Slot<String> name)
		{
			this.name = name;
			return this;
		}

	}

	/**
	 * momInfant uses the key "status", which read and write must keep identical for a round trip
	 * to preserve the slot.
	 */
	public static class momInfant implements EntityType
	{
		@Required
		private Slot<String> status;

		public momInfant()
		{
		}

		public momInfant(Slot<String> status)
		{
			this.status = status;
		}

		public static momInfant read(JsonNode node)
				throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException
		{
			momInfant i = new momInfant();
			i.setStatus(IntentUtils.readSlot(node.get("status"), String.class));
			return i;
		}

		public static ObjectNode write(momInfant i)
				throws InvocationTargetException, NoSuchMethodException, IllegalAccessException
		{
			ObjectNode node = IntentUtils.objectMapper.createObjectNode();
			node.put("status", IntentUtils.writeSlot(i.status));
			return node;
		}


		// getters
		@Required
		public Slot<String> getStatus()
		{
			return this.status;
		}

		// setters
		@Required
		public momInfant setStatus(Slot<String> status)
		{
			this.status = status;
			return this;
		}

	}

	/**
	 * nutrition has the same shape as crowd: one required slot under "name".
	 */
	public static class nutrition implements EntityType
	{
		@Required
		private Slot<String> name;

		public nutrition()
		{
		}

		public nutrition(Slot<String> name)
		{
			this.name = name;
		}

		public static nutrition read(JsonNode node)
				throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException
		{
			nutrition i = new nutrition();
			i.setName(IntentUtils.readSlot(node.get("name"), String.class));
			return i;
		}

		public static ObjectNode write(nutrition i)
				throws InvocationTargetException, NoSuchMethodException, IllegalAccessException
		{
			ObjectNode node = IntentUtils.objectMapper.createObjectNode();
			node.put("name", IntentUtils.writeSlot(i.name));
			return node;
		}


		// getters
		@Required
		public Slot<String> getName()
		{
			return this.name;
		}

		// setters
		@Required
		public nutrition setName(Slot<String> name)
		{
			this.name = name;
			return this;
		}

	}

	/**
	 * regimen matches crowd and nutrition, with a single required "name" slot.
	 */
	public static class regimen implements EntityType
	{
		@Required
		private Slot<String> name;

		public regimen()
		{
		}

		public regimen(Slot<String> name)
		{
			this.name = name;
		}

		public static regimen read(JsonNode node)
				throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException
		{
			regimen i = new regimen();
			i.setName(IntentUtils.readSlot(node.get("name"), String.class));
			return i;
		}

		public static ObjectNode write(regimen i)
				throws InvocationTargetException, NoSuchMethodException, IllegalAccessException
		{
			ObjectNode node = IntentUtils.objectMapper.createObjectNode();
			node.put("name", IntentUtils.writeSlot(i.name));
			return node;
		}


		// getters
		@Required
		public Slot<String> getName()
		{
			return this.name;
		}

		// setters
		@Required
		public regimen setName(Slot<String> name)
		{
			this.name = name;
			return this;
		}

	}

	/**
	 * season follows the same pattern, with its required slot stored under "name".
	 */
	public static class season implements EntityType
	{
		@Required
		private Slot<String> name;

		public season()
		{
		}

		public season(Slot<String> name)
		{
			this.name = name;
		}

		public static season read(JsonNode node)
				throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException
		{
			season i = new season();
			// As in the other nested types, a missing "name" key reaches readSlot as null.
			i.setName(IntentUtils.readSlot(node.get("name"), String.class));
			return i;
		}

		public static ObjectNode write(season i)
				throws InvocationTargetException, NoSuchMethodException, IllegalAccessException
		{
			ObjectNode node = IntentUtils.objectMapper.createObjectNode();
			node.put("name", IntentUtils.writeSlot(i.name));
			return node;
		}


		// getters
		@Required
		public Slot<String> getName()
		{
			return this.name;
		}

		// setters
		@Required
		public season setName(Slot<String> name)
		{
			this.name = name;
			return this;
		}

	}

}
