/*
 * Models a radio-station intent entity and converts it to and from Jackson JSON trees.
 * RadioStation.read first resolves the entity-type payload through IntentUtils.readEntityType. It
 * then fills each optional slot whose key appears in the input node, and RadioStation.write
 * reverses this: it starts from IntentUtils.writeEntityType and adds only the slots that are
 * present. Every slot is an Optional that setters fill with ofNullable, so an absent slot and a
 * null slot both end up empty and are skipped on output. The nested static classes are EntityType
 * variants, and each has its own read/write pair built on the same presence checks.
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
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

/**
 * Generic over the entity-type payload T. read gets T from IntentUtils.readEntityType and write
 * hands it back to IntentUtils.writeEntityType. Apart from entity_type, the state is ten Optional
 * slot fields that start empty, so a fresh instance adds no slot keys when written.
 */
public class RadioStation <T extends EntityType>
        extends IntentionEntity<T, general>
{

    /**
     * Parses a RadioStation from a JSON object. The entity type is resolved first, using the
     * literal "RadioStation" and the optional id prefix. After that, each known slot key is
     * checked on its own. Keys not listed here are ignored, and a missing key leaves its field as
     * Optional.empty(). The checked exceptions can only come from the IntentUtils calls, since the
     * setters throw none. For example, {"keyword": ..., "open_app": ...} gives an instance where
     * keyword and open_app are present and the other eight slots are empty.
     */
    public static RadioStation read(JsonNode node, Optional<String> entityIdPrefix)
            throws
            InvocationTargetException,
            NoSuchMethodException,
            IllegalAccessException,
            JsonProcessingException
    {
        // The one-argument constructor sets entity_type before any slot is added. The raw
        // RadioStation type lets one method serve every T.
        RadioStation ret = new RadioStation(IntentUtils.readEntityType(
                node, "RadioStation", entityIdPrefix));

        // JsonNode.has returns true even when the key maps to an explicit JSON null, so such a
        // value still goes to readSlot. Only a key missing from the object skips the setter.
        if (node.has("resource_type"))
        {
            // readSlot gets the slot's value class along with the node. write uses the same key
            // strings, so a slot read here is written back under the same name.
            ret.setResourceType(IntentUtils.readSlot(node.get("resource_type"), String.class));
        }

        if (node.has("program_offset"))
        {
            // program_offset is the one slot decoded as Integer. open_app and is_purchased are
            // Boolean, and the others are String, Miai or StationFeature types.
            ret.setProgramOffset(IntentUtils.readSlot(node.get("program_offset"), Integer.class));
        }

        if (node.has("payment"))
        {
            ret.setPayment(IntentUtils.readSlot(node.get("payment"), String.class));
        }

        if (node.has("keyword"))
        {
            ret.setKeyword(IntentUtils.readSlot(node.get("keyword"), String.class));
        }

        if (node.has("content_provider"))
        {
            // Here content_provider is typed as Miai.ContentProvider. In the combination, content
            // and history variants below, content_provider is a deprecated String slot instead.
            ret.setContentProvider(IntentUtils.readSlot(node.get("content_provider"), Miai.ContentProvider.class));
        }

        if (node.has("trunk_query"))
        {
            ret.setTrunkQuery(IntentUtils.readSlot(node.get("trunk_query"), String.class));
        }

        if (node.has("play_duration"))
        {
            // play_duration is decoded as Miai.Duration, another of the Miai slot types.
            ret.setPlayDuration(IntentUtils.readSlot(node.get("play_duration"), Miai.Duration.class));
        }

        if (node.has("features"))
        {
            // features holds a single StationFeature slot, not a collection of them.
            ret.setFeatures(IntentUtils.readSlot(node.get("features"), StationFeature.class));
        }

        if (node.has("open_app"))
        {
            // open_app and is_purchased are separate Boolean slots, and each is set only when its
            // own key exists.
            ret.setOpenApp(IntentUtils.readSlot(node.get("open_app"), Boolean.class));
        }

        if (node.has("is_purchased"))
        {
            ret.setIsPurchased(IntentUtils.readSlot(node.get("is_purchased"), Boolean.class));
        }

        // On return, only entity_type is sure to be set; every slot whose key was absent is still
        // empty.
        return ret;
    }

    /**
     * Serializes a RadioStation back to JSON. The entity-type JSON from
     * IntentUtils.writeEntityType becomes the base object, and each present slot is added under
     * the key read uses for it. Empty slots add nothing. An instance with only keyword set
     * therefore yields the entity-type fields plus one "keyword" entry. The declared checked
     * exceptions come from the IntentUtils helpers.
     */
    public static JsonNode write(RadioStation island)
            throws
            InvocationTargetException,
            NoSuchMethodException,
            IllegalAccessException
    {
        // The result is cast to ObjectNode so that fields can be added to it. Slot keys go into
        // this same node, so if the entity-type JSON already has a key with the same name,
        // ObjectNode.put replaces it with the slot value.
        ObjectNode ret = (ObjectNode) IntentUtils.writeEntityType(island.entity_type);

        // island is a raw RadioStation, so its Optional fields are raw and get() returns Object.
        // The cast to Slot lets the value be passed to writeSlot.
        if (island.resource_type.isPresent())
        {
            ret.put("resource_type", IntentUtils.writeSlot((Slot) island.resource_type.get()));
        }

        if (island.program_offset.isPresent())
        {
            ret.put("program_offset", IntentUtils.writeSlot((Slot) island.program_offset.get()));
        }

        if (island.payment.isPresent())
        {
            ret.put("payment", IntentUtils.writeSlot((Slot) island.payment.get()));
        }

        if (island.keyword.isPresent())
        {
            ret.put("keyword", IntentUtils.writeSlot((Slot) island.keyword.get()));
        }

        if (island.content_provider.isPresent())
        {
            ret.put("content_provider", IntentUtils.writeSlot((Slot) island.content_provider.get()));
        }

        if (island.trunk_query.isPresent())
        {
            ret.put("trunk_query", IntentUtils.writeSlot((Slot) island.trunk_query.get()));
        }

        if (island.play_duration.isPresent())
        {
            ret.put("play_duration", IntentUtils.writeSlot((Slot) island.play_duration.get()));
        }

        // features is written as one slot value, matching the single StationFeature slot that read
        // accepts.
        if (island.features.isPresent())
        {
            ret.put("features", IntentUtils.writeSlot((Slot) island.features.get()));
        }

        if (island.open_app.isPresent())
        {
            ret.put("open_app", IntentUtils.writeSlot((Slot) island.open_app.get()));
        }

        if (island.is_purchased.isPresent())
        {
            ret.put("is_purchased", IntentUtils.writeSlot((Slot) island.is_purchased.get()));
        }
        // ObjectNode keeps insertion order. Entity-type fields come first, then slots in the fixed
        // order of the checks above, whatever order the input JSON used.
        return ret;
    }

    /**
     * Leaves entity_type null and all slots empty. read does not use this constructor, so
     * entity_type stays unset until setEntityType is called.
     */
    public RadioStation() {}

    /**
     * This is the constructor read uses; every slot still starts empty.
     */
    public RadioStation(T entity_type) { this.entity_type = entity_type; }

    /**
     * Returns the same field as getEntityType. This one overrides the supertype method, while
     * getEntityType is the annotated accessor.
     */
    @Override
    public T entityType() { return entity_type; }

    /**
     * Each getter returns the stored Optional itself. It is never null, because every slot field
     * starts as Optional.empty() and is only ever assigned results of Optional.ofNullable.
     */
    public Optional<Slot<Miai.ContentProvider>> getContentProvider() { 
        return content_provider; 
    }

    /**
     * Returns entity_type as stored, which is null after the no-argument constructor unless
     * setEntityType has run.
     */
    @Required
    public T getEntityType() { return entity_type; }

    public Optional<Slot<StationFeature>> getFeatures() { 
        return features; 
    }

    public Optional<Slot<Boolean>> getIsPurchased() { 
        return is_purchased; 
    }

    public Optional<Slot<String>> getKeyword() { 
        return keyword; 
    }

    public Optional<Slot<Boolean>> getOpenApp() { 
        return open_app; 
    }

    public Optional<Slot<String>> getPayment() { 
        return payment; 
    }

    public Optional<Slot<Miai.Duration>> getPlayDuration() { 
        return play_duration; 
    }

    public Optional<Slot<Integer>> getProgramOffset() { 
        return program_offset; 
    }

    public Optional<Slot<String>> getResourceType() { 
        return resource_type; 
    }

    public Optional<Slot<String>> getTrunkQuery() { 
        return trunk_query; 
    }

    /**
     * Slot setters wrap the argument with Optional.ofNullable. Passing null empties the slot
     * instead of storing null, and write then skips that key. Each returns this, so calls can be
     * chained.
     */
    public RadioStation setContentProvider(Slot<Miai.ContentProvider> content_provider) {
        this.content_provider = Optional.ofNullable(content_provider);
        return this;
    }

    /**
     * Unlike the slot setters, this stores the value as given with no Optional wrapper, so null is
     * kept as null.
     */
    @Required
    public RadioStation setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * Replaces any earlier features slot; only one StationFeature slot is held at a time.
     */
    public RadioStation setFeatures(Slot<StationFeature> features) {
        this.features = Optional.ofNullable(features);
        return this;
    }

    public RadioStation setIsPurchased(Slot<Boolean> is_purchased) {
        this.is_purchased = Optional.ofNullable(is_purchased);
        return this;
    }

    public RadioStation setKeyword(Slot<String> keyword) {
        this.keyword = Optional.ofNullable(keyword);
        return this;
    }

    public RadioStation setOpenApp(Slot<Boolean> open_app) {
        this.open_app = Optional.ofNullable(open_app);
        return this;
    }

    public RadioStation setPayment(Slot<String> payment) {
        this.payment = Optional.ofNullable(payment);
        return this;
    }

    public RadioStation setPlayDuration(Slot<Miai.Duration> play_duration) {
        this.play_duration = Optional.ofNullable(play_duration);
        return this;
    }

    public RadioStation setProgramOffset(Slot<Integer> program_offset) {
        this.program_offset = Optional.ofNullable(program_offset);
        return this;
    }

    public RadioStation setResourceType(Slot<String> resource_type) {
        this.resource_type = Optional.ofNullable(resource_type);
        return this;
    }

    public RadioStation setTrunkQuery(Slot<String> trunk_query) {
        this.trunk_query = Optional.ofNullable(trunk_query);
        return this;
    }

    /**
     * The only field that read always fills. It is stored directly rather than in an Optional.
     */
    @Required
    private T entity_type;
    /**
     * Each slot field starts empty so that write can call isPresent without a null check.
     */
    private Optional<Slot<String>> resource_type = Optional.empty();
    private Optional<Slot<Integer>> program_offset = Optional.empty();
    private Optional<Slot<String>> payment = Optional.empty();
    private Optional<Slot<String>> keyword = Optional.empty();
    private Optional<Slot<Miai.ContentProvider>> content_provider = Optional.empty();
    private Optional<Slot<String>> trunk_query = Optional.empty();
    private Optional<Slot<Miai.Duration>> play_duration = Optional.empty();
    private Optional<Slot<StationFeature>> features = Optional.empty();
    private Optional<Slot<Boolean>> open_app = Optional.empty();
    private Optional<Slot<Boolean>> is_purchased = Optional.empty();

    // Entity Type Implements

    public static class scene implements EntityType
    {
        /**
         * Builds a scene entity type from its JSON object. name is read with node.get and no has
         * check. When the key is absent, Jackson's get returns null, and that null is what
         * readSlot receives. type and tag use the usual presence test.
         */
        public static scene read(JsonNode node)
                throws
                JsonProcessingException,
                InvocationTargetException,
                NoSuchMethodException,
                IllegalAccessException
        {

            // The no-argument constructor leaves name null until the setName call just below.
            scene ret = new scene();
            ret.setName(
                    IntentUtils.readSlot(node.get("name"), String.class));
            if (node.has("type"))
            {
                ret.setType(IntentUtils.readSlot(node.get("type"), String.class));
            }

            if (node.has("tag"))
            {
                ret.setTag(IntentUtils.readSlot(node.get("tag"), String.class));
            }

            return ret;
        }

        /**
         * Writes name from the bare field every time, then type and tag only when present, so the
         * output key order is name, type, tag.
         */
        public static ObjectNode write(scene entity)
                throws
                InvocationTargetException,
                NoSuchMethodException,
                IllegalAccessException
        {
            // Starts from a fresh empty object made by the shared IntentUtils.objectMapper. This
            // object is the entity-type payload itself, so there is no base node to extend.
            ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
            ret.put("name", IntentUtils.writeSlot(entity.name));

            if (entity.type.isPresent())
            {
                ret.put("type", IntentUtils.writeSlot(entity.type.get()));
            }

            if (entity.tag.isPresent())
            {
                ret.put("tag", IntentUtils.writeSlot(entity.tag.get()));
            }

            return ret;
        }



        /**
         * Leaves name null; type and tag start empty from their field initialisers.
         */
        public scene() {}

        /**
         * Sets only name, which is the annotated required field; type and tag stay empty.
         */
        public scene(Slot<String> name) {
            this.name = name;
        }

        @Required
        public Slot<String> getName() { return name; }

        public Optional<Slot<String>> getTag() { 
            return tag; 
        }

        public Optional<Slot<String>> getType() { 
            return type; 
        }

        /**
         * Stores the slot directly, so null is kept, and write would pass that null straight to
         * writeSlot.
         */
        @Required
        public scene setName(Slot<String> name) {
            this.name = name;
            return this;
        }

        /**
         * Passing null here empties tag, so write leaves the "tag" key out.
         */
        public scene setTag(Slot<String> tag) {
            this.tag = Optional.ofNullable(tag);
            return this;
        }

        public scene setType(Slot<String> type) {
            this.type = Optional.ofNullable(type);
            return this;
        }

        /**
         * type and tag default to empty; name has no default and is null until set.
         */
        private Optional<Slot<String>> type = Optional.empty();
        private Optional<Slot<String>> tag = Optional.empty();
        @Required
        private Slot<String> name;
    }


    /**
     * Entity type whose required name is a Miai.Artist slot. Apart from that value class, it reads
     * and writes the same way as scene, with optional type and tag.
     */
    public static class artist implements EntityType
    {
        public static artist read(JsonNode node)
                throws
                JsonProcessingException,
                InvocationTargetException,
                NoSuchMethodException,
                IllegalAccessException
        {

            artist ret = new artist();
            // name is read without a presence check and decoded as Miai.Artist. If the key is
            // missing, readSlot receives the null returned by node.get.
            ret.setName(
                    IntentUtils.readSlot(node.get("name"), Miai.Artist.class));
            if (node.has("type"))
            {
                ret.setType(IntentUtils.readSlot(node.get("type"), String.class));
            }

            if (node.has("tag"))
            {
                ret.setTag(IntentUtils.readSlot(node.get("tag"), String.class));
            }

            return ret;
        }

        /**
         * Output order is name, type, tag. name is always written, even though the other two are
         * conditional.
         */
        public static ObjectNode write(artist entity)
                throws
                InvocationTargetException,
                NoSuchMethodException,
                IllegalAccessException
        {
            ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
            ret.put("name", IntentUtils.writeSlot(entity.name));

            if (entity.type.isPresent())
            {
                ret.put("type", IntentUtils.writeSlot(entity.type.get()));
            }

            if (entity.tag.isPresent())
            {
                ret.put("tag", IntentUtils.writeSlot(entity.tag.get()));
            }

            return ret;
        }



        public artist() {}

        /**
         * Sets the required name; type and tag remain empty.
         */
        public artist(Slot<Miai.Artist> name) {
            this.name = name;
        }

        @Required
        public Slot<Miai.Artist> getName() { return name; }

        public Optional<Slot<String>> getTag() { 
            return tag; 
        }

        public Optional<Slot<String>> getType() { 
            return type; 
        }

        /**
         * Stores the slot unwrapped, unlike setTag and setType, which wrap with ofNullable.
         */
        @Required
        public artist setName(Slot<Miai.Artist> name) {
            this.name = name;
            return this;
        }

        public artist setTag(Slot<String> tag) {
            this.tag = Optional.ofNullable(tag);
            return this;
        }

        public artist setType(Slot<String> type) {
            this.type = Optional.ofNullable(type);
            return this;
        }

        /**
         * Only type and tag are Optional; name is a bare Slot that the no-argument constructor
         * leaves null.
         */
        private Optional<Slot<String>> type = Optional.empty();
        private Optional<Slot<String>> tag = Optional.empty();
        @Required
        private Slot<Miai.Artist> name;
    }


    /**
     * Entity type whose required name is a Miai.FictionalCharacter slot, with optional type and
     * tag handled as in scene.
     */
    public static class character implements EntityType
    {
        public static character read(JsonNode node)
                throws
                JsonProcessingException,
                InvocationTargetException,
                NoSuchMethodException,
                IllegalAccessException
        {

            character ret = new character();
            // name is read with no has check and decoded as Miai.FictionalCharacter; type and tag
            // below are read only when present.
            ret.setName(
                    IntentUtils.readSlot(node.get("name"), Miai.FictionalCharacter.class));
            if (node.has("type"))
            {
                ret.setType(IntentUtils.readSlot(node.get("type"), String.class));
            }

            if (node.has("tag"))
            {
                ret.setTag(IntentUtils.readSlot(node.get("tag"), String.class));
            }

            return ret;
        }

        /**
         * Writes name unconditionally, then type and tag if set, in that order.
         */
        public static ObjectNode write(character entity)
                throws
                InvocationTargetException,
                NoSuchMethodException,
                IllegalAccessException
        {
            ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
            ret.put("name", IntentUtils.writeSlot(entity.name));

            if (entity.type.isPresent())
            {
                ret.put("type", IntentUtils.writeSlot(entity.type.get()));
            }

            if (entity.tag.isPresent())
            {
                ret.put("tag", IntentUtils.writeSlot(entity.tag.get()));
            }

            return ret;
        }



        public character() {}

        /**
         * Sets the required name; the other two fields keep their empty defaults.
         */
        public character(Slot<Miai.FictionalCharacter> name) {
            this.name = name;
        }

        @Required
        public Slot<Miai.FictionalCharacter> getName() { return name; }

        public Optional<Slot<String>> getTag() { 
            return tag; 
        }

        public Optional<Slot<String>> getType() { 
            return type; 
        }

        /**
         * Stores name as given, with no Optional wrapper.
         */
        @Required
        public character setName(Slot<Miai.FictionalCharacter> name) {
            this.name = name;
            return this;
        }

        public character setTag(Slot<String> tag) {
            this.tag = Optional.ofNullable(tag);
            return this;
        }

        public character setType(Slot<String> type) {
            this.type = Optional.ofNullable(type);
            return this;
        }

        private Optional<Slot<String>> type = Optional.empty();
        private Optional<Slot<String>> tag = Optional.empty();
        @Required
        private Slot<Miai.FictionalCharacter> name;
    }


    /**
     * Entity type with no required field and no declared constructor, so the default constructor
     * builds an all-empty instance. read and write handle eleven optional keys in the same fixed
     * order.
     */
    public static class combination implements EntityType
    {
        /**
         * Every key is read when present, including the deprecated scene, keyword and
         * content_provider. An empty JSON object yields an instance with all eleven fields empty.
         */
        public static combination read(JsonNode node)
                throws
                JsonProcessingException,
                InvocationTargetException,
                NoSuchMethodException,
                IllegalAccessException
        {

            combination ret = new combination();
            if (node.has("type"))
            {
                ret.setType(IntentUtils.readSlot(node.get("type"), String.class));
            }

            if (node.has("tag"))
            {
                ret.setTag(IntentUtils.readSlot(node.get("tag"), String.class));
            }

            if (node.has("artist"))
            {
                ret.setArtist(IntentUtils.readSlot(node.get("artist"), Miai.Artist.class));
            }

            if (node.has("datetime"))
            {
                ret.setDatetime(IntentUtils.readSlot(node.get("datetime"), Miai.Datetime.class));
            }

            if (node.has("season"))
            {
                ret.setSeason(IntentUtils.readSlot(node.get("season"), Miai.Season.class));
            }

            if (node.has("episode"))
            {
                ret.setEpisode(IntentUtils.readSlot(node.get("episode"), Miai.Episode.class));
            }

            if (node.has("character"))
            {
                ret.setCharacter(IntentUtils.readSlot(node.get("character"), Miai.FictionalCharacter.class));
            }

            // The key here is the camel-case contentAge, while history uses content_age for the
            // same Miai.Age slot. Each class reads and writes only its own spelling.
            if (node.has("contentAge"))
            {
                ret.setContentAge(IntentUtils.readSlot(node.get("contentAge"), Miai.Age.class));
            }

            // Here scene is a plain String slot, not the nested scene entity type declared above.
            if (node.has("scene"))
            {
                ret.setScene(IntentUtils.readSlot(node.get("scene"), String.class));
            }

            if (node.has("keyword"))
            {
                ret.setKeyword(IntentUtils.readSlot(node.get("keyword"), String.class));
            }

            if (node.has("content_provider"))
            {
                // content_provider is decoded as String here, not as Miai.ContentProvider as in
                // RadioStation.
                ret.setContentProvider(IntentUtils.readSlot(node.get("content_provider"), String.class));
            }

            return ret;
        }

        /**
         * Mirrors read key for key. The deprecated fields are still written when set, so they
         * survive a read followed by a write.
         */
        public static ObjectNode write(combination entity)
                throws
                InvocationTargetException,
                NoSuchMethodException,
                IllegalAccessException
        {
            // Starts empty. Because nothing here is required, an instance with no fields set
            // serializes to an empty object.
            ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
            if (entity.type.isPresent())
            {
                ret.put("type", IntentUtils.writeSlot(entity.type.get()));
            }

            if (entity.tag.isPresent())
            {
                ret.put("tag", IntentUtils.writeSlot(entity.tag.get()));
            }

            if (entity.artist.isPresent())
            {
                ret.put("artist", IntentUtils.writeSlot(entity.artist.get()));
            }

            if (entity.datetime.isPresent())
            {
                ret.put("datetime", IntentUtils.writeSlot(entity.datetime.get()));
            }

            if (entity.season.isPresent())
            {
                ret.put("season", IntentUtils.writeSlot(entity.season.get()));
            }

            if (entity.episode.isPresent())
            {
                ret.put("episode", IntentUtils.writeSlot(entity.episode.get()));
            }

            if (entity.character.isPresent())
            {
                ret.put("character", IntentUtils.writeSlot(entity.character.get()));
            }

            if (entity.contentAge.isPresent())
            {
                // The output key stays contentAge, the same spelling read accepts in this class.
                ret.put("contentAge", IntentUtils.writeSlot(entity.contentAge.get()));
            }

            if (entity.scene.isPresent())
            {
                ret.put("scene", IntentUtils.writeSlot(entity.scene.get()));
            }

            if (entity.keyword.isPresent())
            {
                ret.put("keyword", IntentUtils.writeSlot(entity.keyword.get()));
            }

            if (entity.content_provider.isPresent())
            {
                ret.put("content_provider", IntentUtils.writeSlot(entity.content_provider.get()));
            }

            return ret;
        }

        public Optional<Slot<Miai.Artist>> getArtist() { 
            return artist; 
        }

        public Optional<Slot<Miai.FictionalCharacter>> getCharacter() { 
            return character; 
        }

        public Optional<Slot<Miai.Age>> getContentAge() { 
            return contentAge; 
        }

        /**
         * Deprecated accessors still return whatever read or the setter stored.
         */
        @Deprecated
        public Optional<Slot<String>> getContentProvider() { 
            return content_provider; 
        }

        public Optional<Slot<Miai.Datetime>> getDatetime() { 
            return datetime; 
        }

        public Optional<Slot<Miai.Episode>> getEpisode() { 
            return episode; 
        }

        @Deprecated
        public Optional<Slot<String>> getKeyword() { 
            return keyword; 
        }

        @Deprecated
        public Optional<Slot<String>> getScene() { 
            return scene; 
        }

        public Optional<Slot<Miai.Season>> getSeason() { 
            return season; 
        }

        public Optional<Slot<String>> getTag() { 
            return tag; 
        }

        public Optional<Slot<String>> getType() { 
            return type; 
        }

        public combination setArtist(Slot<Miai.Artist> artist) {
            this.artist = Optional.ofNullable(artist);
            return this;
        }

        public combination setCharacter(Slot<Miai.FictionalCharacter> character) {
            this.character = Optional.ofNullable(character);
            return this;
        }

        public combination setContentAge(Slot<Miai.Age> contentAge) {
            this.contentAge = Optional.ofNullable(contentAge);
            return this;
        }

        /**
         * Deprecated, but still stores the value, and write still emits it.
         */
        @Deprecated
        public combination setContentProvider(Slot<String> content_provider) {
            this.content_provider = Optional.ofNullable(content_provider);
            return this;
        }

        public combination setDatetime(Slot<Miai.Datetime> datetime) {
            this.datetime = Optional.ofNullable(datetime);
            return this;
        }

        public combination setEpisode(Slot<Miai.Episode> episode) {
            this.episode = Optional.ofNullable(episode);
            return this;
        }

        @Deprecated
        public combination setKeyword(Slot<String> keyword) {
            this.keyword = Optional.ofNullable(keyword);
            return this;
        }

        @Deprecated
        public combination setScene(Slot<String> scene) {
            this.scene = Optional.ofNullable(scene);
            return this;
        }

        public combination setSeason(Slot<Miai.Season> season) {
            this.season = Optional.ofNullable(season);
            return this;
        }

        public combination setTag(Slot<String> tag) {
            this.tag = Optional.ofNullable(tag);
            return this;
        }

        public combination setType(Slot<String> type) {
            this.type = Optional.ofNullable(type);
            return this;
        }

        private Optional<Slot<String>> type = Optional.empty();
        private Optional<Slot<String>> tag = Optional.empty();
        private Optional<Slot<Miai.Artist>> artist = Optional.empty();
        private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();
        private Optional<Slot<Miai.Season>> season = Optional.empty();
        private Optional<Slot<Miai.Episode>> episode = Optional.empty();
        private Optional<Slot<Miai.FictionalCharacter>> character = Optional.empty();
        private Optional<Slot<Miai.Age>> contentAge = Optional.empty();
        /**
         * The deprecated fields keep the same empty default and isPresent handling as the others.
         */
        @Deprecated
        private Optional<Slot<String>> scene = Optional.empty();
        @Deprecated
        private Optional<Slot<String>> keyword = Optional.empty();
        @Deprecated
        private Optional<Slot<String>> content_provider = Optional.empty();
    }


    /**
     * Entity type whose required name is a Miai.ContentProvider slot, the same value class as
     * RadioStation's content_provider slot. type and tag are optional, as in scene.
     */
    public static class contentProvider implements EntityType
    {
        public static contentProvider read(JsonNode node)
                throws
                JsonProcessingException,
                InvocationTargetException,
                NoSuchMethodException,
                IllegalAccessException
        {

            contentProvider ret = new contentProvider();
            // name is read with no presence check; a missing key passes null from node.get to
            // readSlot.
            ret.setName(
                    IntentUtils.readSlot(node.get("name"), Miai.ContentProvider.class));
            if (node.has("type"))
            {
                ret.setType(IntentUtils.readSlot(node.get("type"), String.class));
            }

            if (node.has("tag"))
            {
                ret.setTag(IntentUtils.readSlot(node.get("tag"), String.class));
            }

            return ret;
        }

        /**
         * name is always written first, then type and tag when set.
         */
        public static ObjectNode write(contentProvider entity)
                throws
                InvocationTargetException,
                NoSuchMethodException,
                IllegalAccessException
        {
            ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
            ret.put("name", IntentUtils.writeSlot(entity.name));

            if (entity.type.isPresent())
            {
                ret.put("type", IntentUtils.writeSlot(entity.type.get()));
            }

            if (entity.tag.isPresent())
            {
                ret.put("tag", IntentUtils.writeSlot(entity.tag.get()));
            }

            return ret;
        }



        public contentProvider() {}

        /**
         * Sets the required name; type and tag stay empty.
         */
        public contentProvider(Slot<Miai.ContentProvider> name) {
            this.name = name;
        }

        @Required
        public Slot<Miai.ContentProvider> getName() { return name; }

        public Optional<Slot<String>> getTag() { 
            return tag; 
        }

        public Optional<Slot<String>> getType() { 
            return type; 
        }

        /**
         * Stores name directly, so a null argument leaves the field null rather than empty.
         */
        @Required
        public contentProvider setName(Slot<Miai.ContentProvider> name) {
            this.name = name;
            return this;
        }

        public contentProvider setTag(Slot<String> tag) {
            this.tag = Optional.ofNullable(tag);
            return this;
        }

        public contentProvider setType(Slot<String> type) {
            this.type = Optional.ofNullable(type);
            return this;
        }

        private Optional<Slot<String>> type = Optional.empty();
        private Optional<Slot<String>> tag = Optional.empty();
        @Required
        private Slot<Miai.ContentProvider> name;
    }


    /**
     * Entity type in which all eleven fields are optional, with only the default constructor.
     * Compared with combination, it adds name (Miai.RadioName) and sound_name and has no scene or
     * contentAge.
     */
    public static class content implements EntityType
    {
        public static content read(JsonNode node)
                throws
                JsonProcessingException,
                InvocationTargetException,
                NoSuchMethodException,
                IllegalAccessException
        {

            content ret = new content();
            // Here name is optional and checked with has, unlike scene, artist, character,
            // contentProvider and age, where name is read without a check.
            if (node.has("name"))
            {
                ret.setName(IntentUtils.readSlot(node.get("name"), Miai.RadioName.class));
            }

            // sound_name is a separate String slot from name, which is decoded as Miai.RadioName.
            if (node.has("sound_name"))
            {
                ret.setSoundName(IntentUtils.readSlot(node.get("sound_name"), String.class));
            }

            if (node.has("type"))
            {
                ret.setType(IntentUtils.readSlot(node.get("type"), String.class));
            }

            if (node.has("tag"))
            {
                ret.setTag(IntentUtils.readSlot(node.get("tag"), String.class));
            }

            if (node.has("artist"))
            {
                ret.setArtist(IntentUtils.readSlot(node.get("artist"), Miai.Artist.class));
            }

            if (node.has("datetime"))
            {
                ret.setDatetime(IntentUtils.readSlot(node.get("datetime"), Miai.Datetime.class));
            }

            if (node.has("season"))
            {
                ret.setSeason(IntentUtils.readSlot(node.get("season"), Miai.Season.class));
            }

            if (node.has("episode"))
            {
                ret.setEpisode(IntentUtils.readSlot(node.get("episode"), Miai.Episode.class));
            }

            if (node.has("keyword"))
            {
                ret.setKeyword(IntentUtils.readSlot(node.get("keyword"), String.class));
            }

            // content_provider is a String slot here, as in combination and history.
            if (node.has("content_provider"))
            {
                ret.setContentProvider(IntentUtils.readSlot(node.get("content_provider"), String.class));
            }

            if (node.has("character"))
            {
                ret.setCharacter(IntentUtils.readSlot(node.get("character"), Miai.FictionalCharacter.class));
            }

            return ret;
        }

        /**
         * Output order follows the checks: name, sound_name, type, tag, artist, datetime, season,
         * episode, keyword, content_provider, character. An instance with nothing set yields an
         * empty object.
         */
        public static ObjectNode write(content entity)
                throws
                InvocationTargetException,
                NoSuchMethodException,
                IllegalAccessException
        {
            ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
            if (entity.name.isPresent())
            {
                ret.put("name", IntentUtils.writeSlot(entity.name.get()));
            }

            if (entity.sound_name.isPresent())
            {
                ret.put("sound_name", IntentUtils.writeSlot(entity.sound_name.get()));
            }

            if (entity.type.isPresent())
            {
                ret.put("type", IntentUtils.writeSlot(entity.type.get()));
            }

            if (entity.tag.isPresent())
            {
                ret.put("tag", IntentUtils.writeSlot(entity.tag.get()));
            }

            if (entity.artist.isPresent())
            {
                ret.put("artist", IntentUtils.writeSlot(entity.artist.get()));
            }

            if (entity.datetime.isPresent())
            {
                ret.put("datetime", IntentUtils.writeSlot(entity.datetime.get()));
            }

            if (entity.season.isPresent())
            {
                ret.put("season", IntentUtils.writeSlot(entity.season.get()));
            }

            if (entity.episode.isPresent())
            {
                ret.put("episode", IntentUtils.writeSlot(entity.episode.get()));
            }

            if (entity.keyword.isPresent())
            {
                ret.put("keyword", IntentUtils.writeSlot(entity.keyword.get()));
            }

            if (entity.content_provider.isPresent())
            {
                ret.put("content_provider", IntentUtils.writeSlot(entity.content_provider.get()));
            }

            if (entity.character.isPresent())
            {
                ret.put("character", IntentUtils.writeSlot(entity.character.get()));
            }

            return ret;
        }

        public Optional<Slot<Miai.Artist>> getArtist() { 
            return artist; 
        }

        public Optional<Slot<Miai.FictionalCharacter>> getCharacter() { 
            return character; 
        }

        /**
         * Deprecated, but still returns the stored value.
         */
        @Deprecated
        public Optional<Slot<String>> getContentProvider() { 
            return content_provider; 
        }

        public Optional<Slot<Miai.Datetime>> getDatetime() { 
            return datetime; 
        }

        public Optional<Slot<Miai.Episode>> getEpisode() { 
            return episode; 
        }

        @Deprecated
        public Optional<Slot<String>> getKeyword() { 
            return keyword; 
        }

        public Optional<Slot<Miai.RadioName>> getName() { 
            return name; 
        }

        public Optional<Slot<Miai.Season>> getSeason() { 
            return season; 
        }

        public Optional<Slot<String>> getSoundName() { 
            return sound_name; 
        }

        public Optional<Slot<String>> getTag() { 
            return tag; 
        }

        public Optional<Slot<String>> getType() { 
            return type; 
        }

        public content setArtist(Slot<Miai.Artist> artist) {
            this.artist = Optional.ofNullable(artist);
            return this;
        }

        public content setCharacter(Slot<Miai.FictionalCharacter> character) {
            this.character = Optional.ofNullable(character);
            return this;
        }

        @Deprecated
        public content setContentProvider(Slot<String> content_provider) {
            this.content_provider = Optional.ofNullable(content_provider);
            return this;
        }

        public content setDatetime(Slot<Miai.Datetime> datetime) {
            this.datetime = Optional.ofNullable(datetime);
            return this;
        }

        public content setEpisode(Slot<Miai.Episode> episode) {
            this.episode = Optional.ofNullable(episode);
            return this;
        }

        @Deprecated
        public content setKeyword(Slot<String> keyword) {
            this.keyword = Optional.ofNullable(keyword);
            return this;
        }

        /**
         * Wraps with ofNullable like every other setter here, because name is optional in this
         * class.
         */
        public content setName(Slot<Miai.RadioName> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        public content setSeason(Slot<Miai.Season> season) {
            this.season = Optional.ofNullable(season);
            return this;
        }

        public content setSoundName(Slot<String> sound_name) {
            this.sound_name = Optional.ofNullable(sound_name);
            return this;
        }

        public content setTag(Slot<String> tag) {
            this.tag = Optional.ofNullable(tag);
            return this;
        }

        public content setType(Slot<String> type) {
            this.type = Optional.ofNullable(type);
            return this;
        }

        /**
         * Every field defaults to empty, so write can test each with isPresent.
         */
        private Optional<Slot<Miai.RadioName>> name = Optional.empty();
        private Optional<Slot<String>> sound_name = Optional.empty();
        private Optional<Slot<String>> type = Optional.empty();
        private Optional<Slot<String>> tag = Optional.empty();
        private Optional<Slot<Miai.Artist>> artist = Optional.empty();
        private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();
        private Optional<Slot<Miai.Season>> season = Optional.empty();
        private Optional<Slot<Miai.Episode>> episode = Optional.empty();
        @Deprecated
        private Optional<Slot<String>> keyword = Optional.empty();
        @Deprecated
        private Optional<Slot<String>> content_provider = Optional.empty();
        private Optional<Slot<Miai.FictionalCharacter>> character = Optional.empty();
    }


    /**
     * Entity type with five optional fields and only the default constructor. character, artist
     * and keyword are deprecated but are still read and written.
     */
    public static class tag implements EntityType
    {
        public static tag read(JsonNode node)
                throws
                JsonProcessingException,
                InvocationTargetException,
                NoSuchMethodException,
                IllegalAccessException
        {

            tag ret = new tag();
            // name is an optional String here, tested with has, unlike the Miai-typed required
            // names in other variants.
            if (node.has("name"))
            {
                ret.setName(IntentUtils.readSlot(node.get("name"), String.class));
            }

            if (node.has("type"))
            {
                ret.setType(IntentUtils.readSlot(node.get("type"), String.class));
            }

            // The deprecated character, artist and keyword keys are still parsed when present.
            if (node.has("character"))
            {
                ret.setCharacter(IntentUtils.readSlot(node.get("character"), Miai.FictionalCharacter.class));
            }

            if (node.has("artist"))
            {
                ret.setArtist(IntentUtils.readSlot(node.get("artist"), Miai.Artist.class));
            }

            if (node.has("keyword"))
            {
                ret.setKeyword(IntentUtils.readSlot(node.get("keyword"), String.class));
            }

            return ret;
        }

        /**
         * Writes name, type, character, artist and keyword in that order, each only if present.
         */
        public static ObjectNode write(tag entity)
                throws
                InvocationTargetException,
                NoSuchMethodException,
                IllegalAccessException
        {
            ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
            if (entity.name.isPresent())
            {
                ret.put("name", IntentUtils.writeSlot(entity.name.get()));
            }

            if (entity.type.isPresent())
            {
                ret.put("type", IntentUtils.writeSlot(entity.type.get()));
            }

            if (entity.character.isPresent())
            {
                ret.put("character", IntentUtils.writeSlot(entity.character.get()));
            }

            if (entity.artist.isPresent())
            {
                ret.put("artist", IntentUtils.writeSlot(entity.artist.get()));
            }

            if (entity.keyword.isPresent())
            {
                ret.put("keyword", IntentUtils.writeSlot(entity.keyword.get()));
            }

            return ret;
        }

        /**
         * Deprecated accessors return the stored value unchanged.
         */
        @Deprecated
        public Optional<Slot<Miai.Artist>> getArtist() { 
            return artist; 
        }

        @Deprecated
        public Optional<Slot<Miai.FictionalCharacter>> getCharacter() { 
            return character; 
        }

        @Deprecated
        public Optional<Slot<String>> getKeyword() { 
            return keyword; 
        }

        public Optional<Slot<String>> getName() { 
            return name; 
        }

        public Optional<Slot<String>> getType() { 
            return type; 
        }

        @Deprecated
        public tag setArtist(Slot<Miai.Artist> artist) {
            this.artist = Optional.ofNullable(artist);
            return this;
        }

        @Deprecated
        public tag setCharacter(Slot<Miai.FictionalCharacter> character) {
            this.character = Optional.ofNullable(character);
            return this;
        }

        @Deprecated
        public tag setKeyword(Slot<String> keyword) {
            this.keyword = Optional.ofNullable(keyword);
            return this;
        }

        /**
         * Passing null empties name, and write then omits the "name" key.
         */
        public tag setName(Slot<String> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        public tag setType(Slot<String> type) {
            this.type = Optional.ofNullable(type);
            return this;
        }

        /**
         * All five fields start empty, so a bare instance serializes to an empty object.
         */
        private Optional<Slot<String>> name = Optional.empty();
        private Optional<Slot<String>> type = Optional.empty();
        @Deprecated
        private Optional<Slot<Miai.FictionalCharacter>> character = Optional.empty();
        @Deprecated
        private Optional<Slot<Miai.Artist>> artist = Optional.empty();
        @Deprecated
        private Optional<Slot<String>> keyword = Optional.empty();
    }


    /**
     * Entity type whose required name is a Miai.Age slot, with optional type and tag, shaped like
     * scene.
     */
    public static class age implements EntityType
    {
        public static age read(JsonNode node)
                throws
                JsonProcessingException,
                InvocationTargetException,
                NoSuchMethodException,
                IllegalAccessException
        {

            age ret = new age();
            // name is read with no has check and decoded as Miai.Age; a missing key gives readSlot
            // null.
            ret.setName(
                    IntentUtils.readSlot(node.get("name"), Miai.Age.class));
            if (node.has("type"))
            {
                ret.setType(IntentUtils.readSlot(node.get("type"), String.class));
            }

            if (node.has("tag"))
            {
                ret.setTag(IntentUtils.readSlot(node.get("tag"), String.class));
            }

            return ret;
        }

        /**
         * name is written unconditionally, then type and tag when set.
         */
        public static ObjectNode write(age entity)
                throws
                InvocationTargetException,
                NoSuchMethodException,
                IllegalAccessException
        {
            ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
            ret.put("name", IntentUtils.writeSlot(entity.name));

            if (entity.type.isPresent())
            {
                ret.put("type", IntentUtils.writeSlot(entity.type.get()));
            }

            if (entity.tag.isPresent())
            {
                ret.put("tag", IntentUtils.writeSlot(entity.tag.get()));
            }

            return ret;
        }



        public age() {}

        /**
         * Sets the required name; type and tag keep their empty defaults.
         */
        public age(Slot<Miai.Age> name) {
            this.name = name;
        }

        @Required
        public Slot<Miai.Age> getName() { return name; }

        public Optional<Slot<String>> getTag() { 
            return tag; 
        }

        public Optional<Slot<String>> getType() { 
            return type; 
        }

        /**
         * Stores name unwrapped, so null is kept as null.
         */
        @Required
        public age setName(Slot<Miai.Age> name) {
            this.name = name;
            return this;
        }

        public age setTag(Slot<String> tag) {
            this.tag = Optional.ofNullable(tag);
            return this;
        }

        public age setType(Slot<String> type) {
            this.type = Optional.ofNullable(type);
            return this;
        }

        private Optional<Slot<String>> type = Optional.empty();
        private Optional<Slot<String>> tag = Optional.empty();
        @Required
        private Slot<Miai.Age> name;
    }


    /**
     * Entity type whose required field is type rather than name. name is an optional
     * Miai.RadioName slot, and channel and location are optional too.
     */
    public static class broadcastFM implements EntityType
    {
        public static broadcastFM read(JsonNode node)
                throws
                JsonProcessingException,
                InvocationTargetException,
                NoSuchMethodException,
                IllegalAccessException
        {

            broadcastFM ret = new broadcastFM();
            // type is read with no presence check before any optional key. If it is missing,
            // readSlot receives the null returned by node.get.
            ret.setType(
                    IntentUtils.readSlot(node.get("type"), String.class));
            // channel is decoded as Miai.RadioChannel and is set only when the key exists.
            if (node.has("channel"))
            {
                ret.setChannel(IntentUtils.readSlot(node.get("channel"), Miai.RadioChannel.class));
            }

            if (node.has("name"))
            {
                ret.setName(IntentUtils.readSlot(node.get("name"), Miai.RadioName.class));
            }

            // location is decoded as Miai.Location and, like the others, is set only when the key
            // is present.
            if (node.has("location"))
            {
                ret.setLocation(IntentUtils.readSlot(node.get("location"), Miai.Location.class));
            }

            if (node.has("tag"))
            {
                ret.setTag(IntentUtils.readSlot(node.get("tag"), String.class));
            }

            // The deprecated keyword key is still read when present.
            if (node.has("keyword"))
            {
                ret.setKeyword(IntentUtils.readSlot(node.get("keyword"), String.class));
            }

            return ret;
        }

        /**
         * type is always written first, followed by channel, name, location, tag and keyword when
         * each is present.
         */
        public static ObjectNode write(broadcastFM entity)
                throws
                InvocationTargetException,
                NoSuchMethodException,
                IllegalAccessException
        {
            ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
            // The bare type field goes straight to writeSlot, with no isPresent test.
            ret.put("type", IntentUtils.writeSlot(entity.type));

            if (entity.channel.isPresent())
            {
                ret.put("channel", IntentUtils.writeSlot(entity.channel.get()));
            }

            if (entity.name.isPresent())
            {
                ret.put("name", IntentUtils.writeSlot(entity.name.get()));
            }

            if (entity.location.isPresent())
            {
                ret.put("location", IntentUtils.writeSlot(entity.location.get()));
            }

            if (entity.tag.isPresent())
            {
                ret.put("tag", IntentUtils.writeSlot(entity.tag.get()));
            }

            if (entity.keyword.isPresent())
            {
                ret.put("keyword", IntentUtils.writeSlot(entity.keyword.get()));
            }

            return ret;
        }

        /**
         * Leaves type null until setType or read sets it; the five optional fields start empty.
         */
        public broadcastFM() {}

        /**
         * Sets only the required type; all other fields stay empty.
         */
        public broadcastFM(Slot<String> type) {
            this.type = type;
        }

        public Optional<Slot<Miai.RadioChannel>> getChannel() { 
            return channel; 
        }

        @Deprecated
        public Optional<Slot<String>> getKeyword() { 
            return keyword; 
        }

        public Optional<Slot<Miai.Location>> getLocation() { 
            return location; 
        }

        public Optional<Slot<Miai.RadioName>> getName() { 
            return name; 
        }

        public Optional<Slot<String>> getTag() { 
            return tag; 
        }

        @Required
        public Slot<String> getType() { return type; }

        public broadcastFM setChannel(Slot<Miai.RadioChannel> channel) {
            this.channel = Optional.ofNullable(channel);
            return this;
        }

        @Deprecated
        public broadcastFM setKeyword(Slot<String> keyword) {
            this.keyword = Optional.ofNullable(keyword);
            return this;
        }

        public broadcastFM setLocation(Slot<Miai.Location> location) {
            this.location = Optional.ofNullable(location);
            return this;
        }

        public broadcastFM setName(Slot<Miai.RadioName> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        public broadcastFM setTag(Slot<String> tag) {
            this.tag = Optional.ofNullable(tag);
            return this;
        }

        /**
         * Stores type as given, unlike the ofNullable setters for the optional fields.
         */
        @Required
        public broadcastFM setType(Slot<String> type) {
            this.type = type;
            return this;
        }

        private Optional<Slot<Miai.RadioChannel>> channel = Optional.empty();
        private Optional<Slot<Miai.RadioName>> name = Optional.empty();
        private Optional<Slot<Miai.Location>> location = Optional.empty();
        private Optional<Slot<String>> tag = Optional.empty();
        @Deprecated
        private Optional<Slot<String>> keyword = Optional.empty();
        /**
         * The only non-Optional field here; it has no default and is null after the no-argument
         * constructor.
         */
        @Required
        private Slot<String> type;
    }


    /**
     * Entity type with twelve optional fields and only the default constructor. read and write
     * check each key in the same fixed order, and an empty JSON object maps to an all-empty
     * instance that writes back as an empty object.
     */
    public static class history implements EntityType
    {
        public static history read(JsonNode node)
                throws
                JsonProcessingException,
                InvocationTargetException,
                NoSuchMethodException,
                IllegalAccessException
        {

            history ret = new history();
            if (node.has("name"))
            {
                // name is optional here and decoded as Miai.RadioName, as in content and
                // broadcastFM.
                ret.setName(IntentUtils.readSlot(node.get("name"), Miai.RadioName.class));
            }

            if (node.has("sound_name"))
            {
                ret.setSoundName(IntentUtils.readSlot(node.get("sound_name"), String.class));
            }

            if (node.has("artist"))
            {
                ret.setArtist(IntentUtils.readSlot(node.get("artist"), Miai.Artist.class));
            }

            if (node.has("character"))
            {
                ret.setCharacter(IntentUtils.readSlot(node.get("character"), Miai.FictionalCharacter.class));
            }

            if (node.has("type"))
            {
                ret.setType(IntentUtils.readSlot(node.get("type"), String.class));
            }

            if (node.has("tag"))
            {
                ret.setTag(IntentUtils.readSlot(node.get("tag"), String.class));
            }

            if (node.has("season"))
            {
                ret.setSeason(IntentUtils.readSlot(node.get("season"), Miai.Season.class));
            }

            if (node.has("episode"))
            {
                ret.setEpisode(IntentUtils.readSlot(node.get("episode"), Miai.Episode.class));
            }

            if (node.has("datetime"))
            {
                ret.setDatetime(IntentUtils.readSlot(node.get("datetime"), Miai.Datetime.class));
            }

            // The deprecated content_provider is read as a String slot when present.
            if (node.has("content_provider"))
            {
                ret.setContentProvider(IntentUtils.readSlot(node.get("content_provider"), String.class));
            }

            // This class uses the snake-case key content_age for its Miai.Age slot, whereas
            // combination uses contentAge. A JSON object written by one class is not read the same
            // way by the other.
            if (node.has("content_age"))
            {
                ret.setContentAge(IntentUtils.readSlot(node.get("content_age"), Miai.Age.class));
            }

            if (node.has("keyword"))
            {
                ret.setKeyword(IntentUtils.readSlot(node.get("keyword"), String.class));
            }

            return ret;
        }

        /**
         * Output order is name, sound_name, artist, character, type, tag, season, episode,
         * datetime, content_provider, content_age, keyword, each written only if present.
         */
        public static ObjectNode write(history entity)
                throws
                InvocationTargetException,
                NoSuchMethodException,
                IllegalAccessException
        {
            ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
            if (entity.name.isPresent())
            {
                ret.put("name", IntentUtils.writeSlot(entity.name.get()));
            }

            if (entity.sound_name.isPresent())
            {
                ret.put("sound_name", IntentUtils.writeSlot(entity.sound_name.get()));
            }

            if (entity.artist.isPresent())
            {
                ret.put("artist", IntentUtils.writeSlot(entity.artist.get()));
            }

            if (entity.character.isPresent())
            {
                ret.put("character", IntentUtils.writeSlot(entity.character.get()));
            }

            if (entity.type.isPresent())
            {
                ret.put("type", IntentUtils.writeSlot(entity.type.get()));
            }

            if (entity.tag.isPresent())
            {
                ret.put("tag", IntentUtils.writeSlot(entity.tag.get()));
            }

            if (entity.season.isPresent())
            {
                ret.put("season", IntentUtils.writeSlot(entity.season.get()));
            }

            if (entity.episode.isPresent())
            {
                ret.put("episode", IntentUtils.writeSlot(entity.episode.get()));
            }

            if (entity.datetime.isPresent())
            {
                ret.put("datetime", IntentUtils.writeSlot(entity.datetime.get()));
            }

            if (entity.content_provider.isPresent())
            {
                ret.put("content_provider", IntentUtils.writeSlot(entity.content_provider.get()));
            }

            if (entity.content_age.isPresent())
            {
                // Written under content_age, the same spelling read accepts in this class.
                ret.put("content_age", IntentUtils.writeSlot(entity.content_age.get()));
            }

            if (entity.keyword.isPresent())
            {
                ret.put("keyword", IntentUtils.writeSlot(entity.keyword.get()));
            }

            return ret;
        }

        public Optional<Slot<Miai.Artist>> getArtist() { 
            return artist; 
        }

        public Optional<Slot<Miai.FictionalCharacter>> getCharacter() { 
            return character; 
        }

        /**
         * Returns the content_age field; the accessor name is camel case even though the JSON key
         * is snake case.
         */
        public Optional<Slot<Miai.Age>> getContentAge() { 
            return content_age; 
        }

        @Deprecated
        public Optional<Slot<String>> getContentProvider() { 
            return content_provider; 
        }

        public Optional<Slot<Miai.Datetime>> getDatetime() { 
            return datetime; 
        }

        public Optional<Slot<Miai.Episode>> getEpisode() { 
            return episode; 
        }

        @Deprecated
        public Optional<Slot<String>> getKeyword() { 
            return keyword; 
        }

        public Optional<Slot<Miai.RadioName>> getName() { 
            return name; 
        }

        public Optional<Slot<Miai.Season>> getSeason() { 
            return season; 
        }

        public Optional<Slot<String>> getSoundName() { 
            return sound_name; 
        }

        public Optional<Slot<String>> getTag() { 
            return tag; 
        }

        public Optional<Slot<String>> getType() { 
            return type; 
        }

        public history setArtist(Slot<Miai.Artist> artist) {
            this.artist = Optional.ofNullable(artist);
            return this;
        }

        public history setCharacter(Slot<Miai.FictionalCharacter> character) {
            this.character = Optional.ofNullable(character);
            return this;
        }

        /**
         * Passing null empties content_age, and write then omits that key.
         */
        public history setContentAge(Slot<Miai.Age> content_age) {
            this.content_age = Optional.ofNullable(content_age);
            return this;
        }

        @Deprecated
        public history setContentProvider(Slot<String> content_provider) {
            this.content_provider = Optional.ofNullable(content_provider);
            return this;
        }

        public history setDatetime(Slot<Miai.Datetime> datetime) {
            this.datetime = Optional.ofNullable(datetime);
            return this;
        }

        public history setEpisode(Slot<Miai.Episode> episode) {
            this.episode = Optional.ofNullable(episode);
            return this;
        }

        /**
         * Deprecated, but still stores the value, and write still emits it.
         */
        @Deprecated
        public history setKeyword(Slot<String> keyword) {
            this.keyword = Optional.ofNullable(keyword);
            return this;
        }

        public history setName(Slot<Miai.RadioName> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        public history setSeason(Slot<Miai.Season> season) {
            this.season = Optional.ofNullable(season);
            return this;
        }

        public history setSoundName(Slot<String> sound_name) {
            this.sound_name = Optional.ofNullable(sound_name);
            return this;
        }

        public history setTag(Slot<String> tag) {
            this.tag = Optional.ofNullable(tag);
            return this;
        }

        public history setType(Slot<String> type) {
            this.type = Optional.ofNullable(type);
            return this;
        }

        /**
         * Every field starts as Optional.empty(), so no getter here ever returns null.
         */
        private Optional<Slot<Miai.RadioName>> name = Optional.empty();
        private Optional<Slot<String>> sound_name = Optional.empty();
        private Optional<Slot<Miai.Artist>> artist = Optional.empty();
        private Optional<Slot<Miai.FictionalCharacter>> character = Optional.empty();
        private Optional<Slot<String>> type = Optional.empty();
        private Optional<Slot<String>> tag = Optional.empty();
        private Optional<Slot<Miai.Season>> season = Optional.empty();
        private Optional<Slot<Miai.Episode>> episode = Optional.empty();
        private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();
        @Deprecated
        private Optional<Slot<String>> content_provider = Optional.empty();
        private Optional<Slot<Miai.Age>> content_age = Optional.empty();
        @Deprecated
        private Optional<Slot<String>> keyword = Optional.empty();
    }

}
