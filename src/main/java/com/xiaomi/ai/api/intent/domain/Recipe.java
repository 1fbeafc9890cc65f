/*
 * Converts a recipe intention entity between Java objects and Jackson JSON nodes. The outer class
 * keeps one entity type value and passes it through IntentUtils.readEntityType, with the label
 * "Recipe", and IntentUtils.writeEntityType. Three nested entity types each carry a required
 * string slot under the key "name": ingredient, style and tag. The tag type also has an optional
 * string slot under "type", which is read only when the key exists and written only when set.
 * Every setter returns its own instance so calls can be chained.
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

/**
 * T is the entity type held in entity_type, typically one of ingredient, style or tag below, while
 * the second IntentionEntity type argument stays general.
 */
public class Recipe<T extends EntityType> extends IntentionEntity<T, general> {
    /* Entity Types */
    public static class ingredient implements EntityType {
        /**
         * read entity type ingredient
         * @param node: json node
         * @return the ingredient object
         */
        public static ingredient read(JsonNode node)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ingredient result = new ingredient();
            // The required "name" node is fetched without a has() check, so a missing key reaches
            // readSlot as null from JsonNode.get.
            result.setName(IntentUtils.<String>readSlot(node.get("name"), String.class));
            return result;
        }

        /**
         * write entity type ingredient
         * @param entity: the ingredient object
         * @return: json object node
         */
        public static ObjectNode write(ingredient entity)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            // The key written here matches the one read above, so a read followed by a write keeps
            // the slot under "name".
            result.put("name", IntentUtils.<String>writeSlot(entity.name));
            return result;
        }

        /* Properties */
        @Required
        private Slot<String> name;

        /* Constructors */
        public ingredient() {
        }

        public ingredient(Slot<String> name) {
            this.name = name;
        }

        /* Getter and Setter */
        @Required
        public Slot<String> getName() {
            return this.name;
        }

        @Required
        public ingredient setName(Slot<String> name) {
            // Returns this for chaining, e.g. new ingredient().setName(slot).
            this.name = name;
            return this;
        }
    }

    public static class style implements EntityType {
        /**
         * read entity type style
         * @param node: json node
         * @return the style object
         */
        public static style read(JsonNode node)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            style result = new style();
            // Same shape as ingredient.read, with a String slot under "name"; the JSON of an
            // ingredient and a style is indistinguishable, and the returned class depends only on
            // which read is called.
            result.setName(IntentUtils.<String>readSlot(node.get("name"), String.class));
            return result;
        }

        /**
         * write entity type style
         * @param entity: the style object
         * @return: json object node
         */
        public static ObjectNode write(style entity)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            // No presence check here: a style whose name was never set hands null to writeSlot.
            result.put("name", IntentUtils.<String>writeSlot(entity.name));
            return result;
        }

        /* Properties */
        @Required
        private Slot<String> name;

        /* Constructors */
        public style() {
        }

        public style(Slot<String> name) {
            this.name = name;
        }

        /* Getter and Setter */
        @Required
        public Slot<String> getName() {
            return this.name;
        }

        @Required
        public style setName(Slot<String> name) {
            this.name = name;
            return this;
        }
    }

    public static class tag implements EntityType {
        /**
         * read entity type tag
         * @param node: json node
         * @return the tag object
         */
        public static tag read(JsonNode node)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            tag result = new tag();
            // name is read unconditionally, just as in ingredient and style.
            result.setName(IntentUtils.<String>readSlot(node.get("name"), String.class));
            // type is optional, so it is read only when the key exists; otherwise the field keeps
            // its initial Optional.empty().
            if (node.has("type")) {
                result.setType(IntentUtils.<String>readSlot(node.get("type"), String.class));
            }
            return result;
        }

        /**
         * write entity type tag
         * @param entity: the tag object
         * @return: json object node
         */
        public static ObjectNode write(tag entity)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            result.put("name", IntentUtils.<String>writeSlot(entity.name));
            // The "type" key is emitted only when entity.type.isPresent(); the field starts as
            // Optional.empty() and is replaced only through setType.
            if (entity.type.isPresent()) {
                result.put("type", IntentUtils.<String>writeSlot(entity.type.get()));
            }
            return result;
        }

        /* Properties */
        private Optional<Slot<String>> type = Optional.empty();
        /**
         * name is required and is read and written with no presence check, unlike type just above.
         */
        @Required
        private Slot<String> name;

        /* Constructors */
        public tag() {
        }

        public tag(Slot<String> name) {
            this.name = name;
        }

        /* Getter and Setter */
        public Optional<Slot<String>> getType() {
            return this.type;
        }

        @Required
        public Slot<String> getName() {
            return this.name;
        }

        public tag setType(Slot<String> type) {
            // The setter takes the bare slot and wraps it through Optional.ofNullable, and write's
            // isPresent check later reads that wrapper.
            this.type = Optional.ofNullable(type);
            return this;
        }

        @Required
        public tag setName(Slot<String> name) {
            this.name = name;
            return this;
        }
    }

    /* Properties */
    @Required
    private T entity_type;

    /* Constructors */
    public Recipe() {
    }

    /**
     * The no-arg constructor leaves entity_type null; this one assigns it directly, as read does
     * with the value from readEntityType.
     */
    public Recipe(T entity_type) {
        this.entity_type = entity_type;
    }

    /* Read and write functions */
    /**
     * read intention entity Recipe
     * @param node: json node
     * @return Recipe
     */
    public static Recipe read(JsonNode node, Optional<String> name)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        // readEntityType receives the node, the fixed label "Recipe" and the optional name, and
        // its result becomes entity_type with T inferred by the diamond.
        return new Recipe<>(IntentUtils.readEntityType(node, "Recipe", name));
    }

    /**
     * write intention entity Recipe
     * @param entity: Recipe object
     * @return: json object node
     */
    public static JsonNode write(Recipe entity)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The cast requires the result of writeEntityType to be an ObjectNode; any other JsonNode
        // subtype raises ClassCastException.
        ObjectNode result = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        return result;
    }

    /* Getter and Setter */
    @Override
    public T entityType() {
        // Returns the same field as getEntityType; one satisfies the IntentionEntity override and
        // the other is the @Required accessor.
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }
    @Required
    public Recipe setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }
}
