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
 * Generic over the held entity type T, which is bounded by EntityType, with general fixed as
 * IntentionEntity's second type argument. The class only stores, exposes and converts that single
 * value.
 */
public class TodoFeature<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Holds the value that entityType() and getEntityType() return. It stays null after the
     * no-argument constructor until setEntityType is called.
     */
    @Required
    private T entity_type;

    /**
     * Leaves entity_type null, so setEntityType must be called before entityType(),
     * getEntityType() or write can rely on a value.
     */
    public TodoFeature() {}

    /**
     * Stores the given value as is, with no null check. read builds its result through this
     * constructor.
     */
    public TodoFeature(T entity_type) {
        this.entity_type = entity_type;
    }

    public static TodoFeature read(JsonNode node, Optional<String> fields)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        return new TodoFeature<>(IntentUtils.readEntityType(node, "TodoFeature", fields));
    }

    /**
     * Serialises only the held entity type and adds no fields of its own around the result of
     * IntentUtils.writeEntityType. The cast requires that result to be an ObjectNode; any other
     * node type throws ClassCastException. A null src throws NullPointerException on the field
     * access before any call is made.
     */
    public static JsonNode write(TodoFeature src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        return (ObjectNode) IntentUtils.writeEntityType(src.entity_type);
    }

    /**
     * Implements the IntentionEntity accessor by returning the same field as getEntityType, so the
     * two always agree.
     */
    @Override
    public T entityType() {
        return entity_type;
    }

    /**
     * Bean-style getter paired with setEntityType. It returns the field directly, null included.
     */
    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public TodoFeature setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * Marker type with no fields. Its read and write never look at their arguments, so a value
     * that is written and read back is again an empty instance.
     */
    public static class alarm implements EntityType {
        public static alarm read(JsonNode node)
            throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new alarm();
        }

        /**
         * Each call creates a new node from the shared IntentUtils.objectMapper, so a caller can
         * add fields to one result without affecting any other.
         */
        public static ObjectNode write(alarm src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Same stateless pattern as alarm. read returns a new instance whatever the node holds, even
     * for a null node, because node is never dereferenced.
     */
    public static class ancientPoem implements EntityType {
        public static ancientPoem read(JsonNode node)
            throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new ancientPoem();
        }

        /**
         * Ignores src entirely, so even a null argument yields an empty object node rather than an
         * exception.
         */
        public static ObjectNode write(ancientPoem src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Carries no state. Any two instances serialise identically, because write's output depends on
     * nothing in the object.
     */
    public static class appControl implements EntityType {
        public static appControl read(JsonNode node)
            throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new appControl();
        }

        public static ObjectNode write(appControl src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Stateless entity type. read discards node, so any JSON content under this type is dropped
     * without error.
     */
    public static class attraction implements EntityType {
        public static attraction read(JsonNode node)
            throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new attraction();
        }

        public static ObjectNode write(attraction src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Has no fields, so its JSON form is always the empty object that write produces.
     */
    public static class auto implements EntityType {
        public static auto read(JsonNode node)
            throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new auto();
        }

        public static ObjectNode write(auto src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * read and write only create objects. Neither reaches IntentUtils beyond the shared
     * objectMapper, so neither raises the reflection exceptions its throws clause lists.
     */
    public static class camera implements EntityType {
        public static camera read(JsonNode node)
            throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new camera();
        }

        public static ObjectNode write(camera src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Empty marker type. It uses the same static read and write names as the enclosing class, but
     * its read takes only the node and no field selector.
     */
    public static class classSchedule implements EntityType {
        public static classSchedule read(JsonNode node)
            throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new classSchedule();
        }

        public static ObjectNode write(classSchedule src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Stateless. write builds a fresh empty ObjectNode on every call instead of sharing one
     * instance.
     */
    public static class commonControl implements EntityType {
        public static commonControl read(JsonNode node)
            throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new commonControl();
        }

        public static ObjectNode write(commonControl src)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class composition implements EntityType {
        public static composition read(JsonNode node)
            throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new composition();
        }

        public static ObjectNode write(composition src)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * read never inspects node, so it returns an instance for an empty object, an array or a
     * missing value alike.
     */
    public static class constellation implements EntityType {
        public static constellation read(JsonNode node)
            throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new constellation();
        }

        public static ObjectNode write(constellation src)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * There is no state to validate, and read cannot fail on input content because it never reads
     * node.
     */
    public static class dictionary implements EntityType {
        public static dictionary read(JsonNode node)
            throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new dictionary();
        }

        public static ObjectNode write(dictionary src)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Like the other nested types, has no fields and converts to and from an empty object.
     */
    public static class dujitang implements EntityType {
        public static dujitang read(JsonNode node)
            throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new dujitang();
        }

        public static ObjectNode write(dujitang src)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Marker type: read returns a new instance and write an empty node. A write-then-read round
     * trip therefore gives an equivalent object with no data.
     */
    public static class film implements EntityType {
        public static film read(JsonNode node)
            throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new film();
        }

        public static ObjectNode write(film src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Stateless entity type. equals is not overridden, so instances from separate read calls
     * compare unequal under equals.
     */
    public static class findphone implements EntityType {
        public static findphone read(JsonNode node)
            throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new findphone();
        }

        public static ObjectNode write(findphone src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Empty type. Serialising it gives {}, an ObjectNode of size 0.
     */
    public static class fitnessHealth implements EntityType {
        public static fitnessHealth read(JsonNode node)
            throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new fitnessHealth();
        }

        public static ObjectNode write(fitnessHealth src)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Carries no data. read allocates a new object on every call rather than caching one.
     */
    public static class folkcustom implements EntityType {
        public static folkcustom read(JsonNode node)
            throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new folkcustom();
        }

        public static ObjectNode write(folkcustom src)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Stateless. The node passed to read may be null, because it is never dereferenced.
     */
    public static class game implements EntityType {
        public static game read(JsonNode node)
            throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new game();
        }

        public static ObjectNode write(game src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Has no fields. Because write creates its result new, the caller owns that mutable
     * ObjectNode.
     */
    public static class joke implements EntityType {
        public static joke read(JsonNode node)
            throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new joke();
        }

        public static ObjectNode write(joke src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Marker type whose only members are its static read and write.
     */
    public static class leisurefood implements EntityType {
        public static leisurefood read(JsonNode node)
            throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new leisurefood();
        }

        public static ObjectNode write(leisurefood src)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * read ignores its argument and, as written, throws none of the checked exceptions it
     * declares.
     */
    public static class lottery implements EntityType {
        public static lottery read(JsonNode node)
            throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new lottery();
        }

        public static ObjectNode write(lottery src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class map implements EntityType {
        public static map read(JsonNode node)
            throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new map();
        }

        public static ObjectNode write(map src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Stateless type. Both conversion methods do nothing but allocate new objects.
     */
    public static class medical implements EntityType {
        public static medical read(JsonNode node)
            throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new medical();
        }

        public static ObjectNode write(medical src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Carries nothing. An instance returned by read keeps no trace of the node it came from.
     */
    public static class message implements EntityType {
        public static message read(JsonNode node)
            throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new message();
        }

        public static ObjectNode write(message src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Has no fields. write's output does not depend on src, so src may be any instance or null.
     */
    public static class miot implements EntityType {
        public static miot read(JsonNode node)
            throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new miot();
        }

        public static ObjectNode write(miot src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Empty entity type with the same read and write shape as every other nested class in this
     * file.
     */
    public static class music implements EntityType {
        public static music read(JsonNode node)
            throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new music();
        }

        public static ObjectNode write(music src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Stateless. Serialising it through write always yields a new empty object node.
     */
    public static class news implements EntityType {
        public static news read(JsonNode node)
            throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new news();
        }

        public static ObjectNode write(news src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * read returns a new instance without consulting node, so JSON content for this type is not
     * validated here.
     */
    public static class openClass implements EntityType {
        public static openClass read(JsonNode node)
            throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new openClass();
        }

        public static ObjectNode write(openClass src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Marker type. read keeps no field of the JSON input.
     */
    public static class payment implements EntityType {
        public static payment read(JsonNode node)
            throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new payment();
        }

        public static ObjectNode write(payment src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Holds no data. write ignores src, and the returned node has no properties.
     */
    public static class phoneCall implements EntityType {
        public static phoneCall read(JsonNode node)
            throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new phoneCall();
        }

        public static ObjectNode write(phoneCall src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Stateless type. All of its instances serialise the same way.
     */
    public static class person implements EntityType {
        public static person read(JsonNode node)
            throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new person();
        }

        public static ObjectNode write(person src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * read never fails on the node's content and never returns null.
     */
    public static class picture implements EntityType {
        public static picture read(JsonNode node)
            throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new picture();
        }

        public static ObjectNode write(picture src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class playControl implements EntityType {
        public static playControl read(JsonNode node)
            throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new playControl();
        }

        public static ObjectNode write(playControl src)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Has no state. write creates its node from the shared IntentUtils.objectMapper rather than
     * from a local mapper.
     */
    public static class recipe implements EntityType {
        public static recipe read(JsonNode node)
            throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new recipe();
        }

        public static ObjectNode write(recipe src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Marker type. read accepts any node and returns a fresh instance.
     */
    public static class regimen implements EntityType {
        public static regimen read(JsonNode node)
            throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new regimen();
        }

        public static ObjectNode write(regimen src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Stateless. write returns {} whichever instance is passed.
     */
    public static class restriction implements EntityType {
        public static restriction read(JsonNode node)
            throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new restriction();
        }

        public static ObjectNode write(restriction src)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Holds nothing, so it has no getter or setter; read and write are its only members.
     */
    public static class shopping implements EntityType {
        public static shopping read(JsonNode node)
            throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new shopping();
        }

        public static ObjectNode write(shopping src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Empty entity type. Deserialising discards node, and serialising yields an empty object.
     */
    public static class songlist implements EntityType {
        public static songlist read(JsonNode node)
            throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new songlist();
        }

        public static ObjectNode write(songlist src)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * read and write are static, so they are called on the class, e.g. sport.read(node), not on an
     * instance.
     */
    public static class sport implements EntityType {
        public static sport read(JsonNode node)
            throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new sport();
        }

        public static ObjectNode write(sport src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Has no fields. Each read call returns a distinct new station instance.
     */
    public static class station implements EntityType {
        public static station read(JsonNode node)
            throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new station();
        }

        public static ObjectNode write(station src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Stateless marker. The empty node from write carries no type tag, so the JSON alone cannot
     * tell which nested type produced it.
     */
    public static class stock implements EntityType {
        public static stock read(JsonNode node)
            throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new stock();
        }

        public static ObjectNode write(stock src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Carries no data. read ignores node, including any fields a sender includes for this type.
     */
    public static class takeaway implements EntityType {
        public static takeaway read(JsonNode node)
            throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new takeaway();
        }

        public static ObjectNode write(takeaway src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Empty type. Its write output is identical to that of every other nested class in this file.
     */
    public static class ticket implements EntityType {
        public static ticket read(JsonNode node)
            throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new ticket();
        }

        public static ObjectNode write(ticket src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Marker type with no state. Any node, null included, reads to a new instance.
     */
    public static class time implements EntityType {
        public static time read(JsonNode node)
            throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new time();
        }

        public static ObjectNode write(time src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Stateless. write returns a newly created ObjectNode with no properties.
     */
    public static class todolist implements EntityType {
        public static todolist read(JsonNode node)
            throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new todolist();
        }

        public static ObjectNode write(todolist src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Holds no data, so the round trip read(write(x)) returns a new, equivalent instance.
     */
    public static class tongueTwisters implements EntityType {
        public static tongueTwisters read(JsonNode node)
            throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new tongueTwisters();
        }

        public static ObjectNode write(tongueTwisters src)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class translation implements EntityType {
        public static translation read(JsonNode node)
            throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new translation();
        }

        public static ObjectNode write(translation src)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Marker type. write never reads src.
     */
    public static class video implements EntityType {
        public static video read(JsonNode node)
            throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new video();
        }

        public static ObjectNode write(video src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Has no state, and read's result does not depend on node at all.
     */
    public static class voice implements EntityType {
        public static voice read(JsonNode node)
            throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new voice();
        }

        public static ObjectNode write(voice src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Stateless like the others: read allocates a new weather, and write a new empty node from
     * IntentUtils.objectMapper.
     */
    public static class weather implements EntityType {
        public static weather read(JsonNode node)
            throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new weather();
        }

        public static ObjectNode write(weather src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }
}
