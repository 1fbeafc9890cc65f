/*
 * Converts a HealthySport intent between Jackson JSON trees and a typed object. It carries only a
 * generic entity type and a required name slot, with no optional slots. read resolves the entity
 * type and then reads name without a presence check. write adds name onto the entity-type node
 * unconditionally. The single nested entity type, momInfant, wraps a required status slot.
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

public class HealthySport<T extends EntityType> extends IntentionEntity<T, general>
{

	@Required
	private T entity_type;
	@Required
	private Slot<String> name;

	public HealthySport()
	{
	}

	public HealthySport(T entity_type)
	{
		this.entity_type = entity_type;
	}

	/**
	 * Sets both required members; the other constructors leave name null.
	 */
	public HealthySport(T entity_type, Slot<String> name)
	{
		this.entity_type = entity_type;
		this.name = name;
	}

	public static HealthySport read(JsonNode node, Optional<String> entityType)
			throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException
	{
		HealthySport i = new HealthySport(IntentUtils.readEntityType(node, "HealthySport", entityType));
		// JsonNode.get yields null when "name" is absent, and that null goes straight to readSlot.
		i.setName(IntentUtils.readSlot(node.get("name"), String.class));
		return i;
	}

	public static JsonNode write(HealthySport i)
			throws InvocationTargetException, NoSuchMethodException, IllegalAccessException
	{
		// Casting to ObjectNode throws ClassCastException if writeEntityType returns another node
		// kind.
		ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(i.entity_type);
		node.put("name", IntentUtils.writeSlot(i.name));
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

	// setters
	@Required
	public HealthySport setEntityType(T entity_type)
	{
		this.entity_type = entity_type;
		return this;
	}
	@Required
	public HealthySport setName(Slot<String> name)
	{
		this.name = name;
		return this;
	}

	/**
	 * This is a separate type from HealthyFood.momInfant despite the same shape, so one cannot be
	 * passed where the other is expected.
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
			// status is read without a has check, so a missing key yields a null argument to
			// readSlot.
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

}
