/*
 * Converts the Video intent between Jackson JSON trees and typed objects. A generic Video entity
 * carries one entity-type variant plus five optional slots, and each nested variant class holds
 * its own slots alongside static read and write methods. Video.read hands the variant to
 * IntentUtils.readEntityType, then reads each optional slot only when its key is present;
 * Video.write does the reverse, starting from IntentUtils.writeEntityType and appending the slots
 * that hold a value. Every variant follows the same shape: required slots are stored bare and read
 * or written unconditionally, while optional ones start as empty wrappers and are emitted only
 * when present. Two nested enums, Order and ScreenResolution, map constants to the strings they
 * carry and fall back to their first constant for unmatched input.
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

public class Video<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Required variant with no initializer, so it stays null until the one-argument constructor or
     * setEntityType assigns it. entityType(), getEntityType() and write all read this same field
     * directly.
     */
    @Required
    private T entity_type;

    /**
     * Leaves entity_type null. Callers that use this form must call setEntityType before write,
     * because write passes the field straight to IntentUtils.writeEntityType.
     */
    public Video() {
    }

    /**
     * Used by read, which gets the variant from IntentUtils.readEntityType before any slot is
     * parsed.
     */
    public Video(T entityType) {
        entity_type = entityType;
    }

    /**
     * Each optional slot starts as Optional.empty(), so a Video built by either constructor has no
     * slots, and write emits only the variant's fields until a setter fills one. trunk_query,
     * keyword_tag and keyword carry String slots; features carries a VideoFeature slot and
     * content_provider a Miai.ContentProvider slot.
     */
    private Optional<Slot<String>> trunk_query = Optional.empty();

    private Optional<Slot<String>> keyword_tag = Optional.empty();

    private Optional<Slot<Miai.ContentProvider>> content_provider = Optional.empty();

    private Optional<Slot<String>> keyword = Optional.empty();

    private Optional<Slot<VideoFeature>> features = Optional.empty();

    /**
     * Supertype override that returns the same field as getEntityType. Both read entity_type
     * directly, so a change to how the variant is stored must update both together.
     */
    @Override
    public T entityType() {
        return entity_type;
    }

    /**
     * Bean-style accessor carrying the Required marker. It returns the variant as stored, which is
     * null when the no-arg constructor was used and no setter followed.
     */
    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<Miai.ContentProvider>> getContentProvider() {
        return content_provider;
    }

    public Optional<Slot<VideoFeature>> getFeatures() {
        return features;
    }

    public Optional<Slot<String>> getKeyword() {
        return keyword;
    }

    public Optional<Slot<String>> getKeywordTag() {
        return keyword_tag;
    }

    public Optional<Slot<String>> getTrunkQuery() {
        return trunk_query;
    }

    /**
     * Assigns the variant directly, without any wrapping, and returns this typed as raw Video. A
     * chain such as new Video<>(x).setKeyword(k) therefore yields Video rather than Video<T>.
     */
    @Required
    public Video setEntityType(T entityType) {
        entity_type = entityType;
        return this;
    }

    /**
     * Every optional setter here passes its argument through Optional.ofNullable and returns this
     * for chaining. The new wrapper replaces the old one, so calling a setter twice keeps only the
     * last slot.
     */
    public Video setContentProvider(Slot<Miai.ContentProvider> contentProvider) {
        content_provider = Optional.ofNullable(contentProvider);
        return this;
    }

    public Video setFeatures(Slot<VideoFeature> features) {
        this.features = Optional.ofNullable(features);
        return this;
    }

    public Video setKeyword(Slot<String> keyword) {
        this.keyword = Optional.ofNullable(keyword);
        return this;
    }

    public Video setKeywordTag(Slot<String> keywordTag) {
        keyword_tag = Optional.ofNullable(keywordTag);
        return this;
    }

    /**
     * trunk_query and keyword_tag use snake_case keys while their setters use camelCase. read and
     * write map between the two by hand, so renaming a key means changing both methods.
     */
    public Video setTrunkQuery(Slot<String> trunkQuery) {
        trunk_query = Optional.ofNullable(trunkQuery);
        return this;
    }

    /**
     * Rebuilds a Video from a JSON object node. The variant is read first through
     * IntentUtils.readEntityType, which is given the whole node, the literal "Video" and the
     * caller's domain. Each of the five slot keys is then checked with has and parsed only when
     * present. For input {"keyword": {...}} only keyword is set and the other four slots stay
     * empty. Reflection and JSON exceptions raised inside IntentUtils are not caught here and
     * reach the caller.
     */
    public static Video read(JsonNode data, Optional<String> domain)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        // The variant must be read first because the Video is constructed around it; the slots are
        // then added to that instance through its setters.
        Video obj = new Video<>(IntentUtils.readEntityType(data, "Video", domain));
        // JsonNode.has is true even when the key's value is JSON null, so such a key still reaches
        // readSlot as the null node instead of being skipped.
        if (data.has("trunk_query")) {
            obj.setTrunkQuery(IntentUtils.readSlot(data.get("trunk_query"), String.class)
            );
        }
        if (data.has("keyword_tag")) {
            obj.setKeywordTag(IntentUtils.readSlot(data.get("keyword_tag"), String.class)
            );
        }
        if (data.has("content_provider")) {
            obj.setContentProvider(IntentUtils.readSlot(data.get("content_provider"), Miai.ContentProvider.class)
            );
        }
        if (data.has("keyword")) {
            obj.setKeyword(IntentUtils.readSlot(data.get("keyword"), String.class)
            );
        }
        // features is parsed with VideoFeature.class as the slot's value type. Keys outside these
        // five checks are not read by this method, whatever readEntityType does with them.
        if (data.has("features")) {
            obj.setFeatures(IntentUtils.readSlot(data.get("features"), VideoFeature.class)
            );
        }
        return obj;
    }

    /**
     * Inverse of read: the variant's JSON becomes the base object and present slots are added onto
     * it, so the slot keys and the variant's keys share one flat object. An empty slot adds no key
     * at all rather than a null value.
     */
    public static JsonNode write(Video obj)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The cast requires IntentUtils.writeEntityType to return an ObjectNode for this variant;
        // any other node type throws ClassCastException here, before any slot is written. Because
        // put replaces an existing key, a slot key equal to one the variant already wrote
        // overwrites it.
        ObjectNode data = (ObjectNode)IntentUtils.writeEntityType(obj.entity_type);
        if (obj.trunk_query.isPresent()) {
            // The raw Slot cast changes only the static type passed to writeSlot; the object is
            // the one stored by setTrunkQuery. Slot keys are appended in the fixed order
            // trunk_query, keyword_tag, content_provider, keyword, features.
            data.put("trunk_query", IntentUtils.writeSlot((Slot)obj.trunk_query.get()));
        }
        if (obj.keyword_tag.isPresent()) {
            data.put("keyword_tag", IntentUtils.writeSlot((Slot)obj.keyword_tag.get()));
        }
        if (obj.content_provider.isPresent()) {
            data.put("content_provider", IntentUtils.writeSlot((Slot)obj.content_provider.get()));
        }
        if (obj.keyword.isPresent()) {
            data.put("keyword", IntentUtils.writeSlot((Slot)obj.keyword.get()));
        }
        if (obj.features.isPresent()) {
            data.put("features", IntentUtils.writeSlot((Slot)obj.features.get()));
        }
        return data;
    }

    /**
     * Variant whose required name is a Miai.Location slot, with optional type, tag and category
     * String slots. That type, tag and category trio recurs in most variants below and is read and
     * written the same way in each.
     */
    public static class area implements EntityType {

        private Optional<Slot<String>> type = Optional.empty();

        private Optional<Slot<String>> tag = Optional.empty();

        private Optional<Slot<String>> category = Optional.empty();

        /**
         * Required slot with no Optional wrapper and no initializer. On an instance made by the
         * no-arg constructor it is null until setName or read assigns it.
         */
        @Required
        private Slot<Miai.Location> name;

        /**
         * Used by read, which then sets name through setName rather than through the one-argument
         * constructor.
         */
        public area() {
        }

        public area(Slot<Miai.Location> name) {
            this.name = name;
        }

        public Optional<Slot<String>> getCategory() {
            return category;
        }

        @Required
        public Slot<Miai.Location> getName() {
            return name;
        }

        public Optional<Slot<String>> getTag() {
            return tag;
        }

        public Optional<Slot<String>> getType() {
            return type;
        }

        public area setCategory(Slot<String> category) {
            this.category = Optional.ofNullable(category);
            return this;
        }

        /**
         * Stores the slot as given, so a null argument leaves name null, unlike the optional
         * setters, which go through ofNullable.
         */
        @Required
        public area setName(Slot<Miai.Location> name) {
            this.name = name;
            return this;
        }

        public area setTag(Slot<String> tag) {
            this.tag = Optional.ofNullable(tag);
            return this;
        }

        public area setType(Slot<String> type) {
            this.type = Optional.ofNullable(type);
            return this;
        }

        /**
         * The required name is read unconditionally: when the key is absent, Jackson's get returns
         * null and that null is what reaches readSlot. The three optional keys are read only if
         * has finds them, so {"name": {...}, "tag": {...}} leaves type and category empty.
         */
        public static area read(JsonNode data)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            area obj = new area();
            obj.setName(IntentUtils.readSlot(data.get("name"), Miai.Location.class)
            );
            if (data.has("type")) {
                obj.setType(IntentUtils.readSlot(data.get("type"), String.class)
                );
            }
            if (data.has("tag")) {
                obj.setTag(IntentUtils.readSlot(data.get("tag"), String.class)
                );
            }
            if (data.has("category")) {
                obj.setCategory(IntentUtils.readSlot(data.get("category"), String.class)
                );
            }
            return obj;
        }

        /**
         * Builds a fresh object node from IntentUtils.objectMapper, unlike Video.write, which
         * starts from the entity type's node. name is written unconditionally, then the optional
         * slots in the order type, tag, category. Jackson's ObjectNode keeps insertion order, so
         * that is also the key order of the output.
         */
        public static ObjectNode write(area obj)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode data = IntentUtils.objectMapper.createObjectNode();
            data.put("name", IntentUtils.writeSlot(obj.name));
            if (obj.type.isPresent()) {
                data.put("type", IntentUtils.writeSlot(obj.type.get()));
            }
            if (obj.tag.isPresent()) {
                data.put("tag", IntentUtils.writeSlot(obj.tag.get()));
            }
            if (obj.category.isPresent()) {
                data.put("category", IntentUtils.writeSlot(obj.category.get()));
            }
            return data;
        }
    }


    /**
     * Variant with no required slot: four Miai.Artist slots (name, actor, director, singer) plus
     * the type, tag and category Strings. An empty JSON object reads into an artist with every
     * slot empty, and writing that back gives an empty object.
     */
    public static class artist implements EntityType {

        /**
         * Here name is optional and typed Miai.Artist, unlike the required name slots of area,
         * character and other variants. The JSON key is the same, so the variant whose read
         * handles the node decides which type the value becomes.
         */
        private Optional<Slot<Miai.Artist>> name = Optional.empty();

        private Optional<Slot<Miai.Artist>> actor = Optional.empty();

        private Optional<Slot<Miai.Artist>> director = Optional.empty();

        private Optional<Slot<Miai.Artist>> singer = Optional.empty();

        private Optional<Slot<String>> type = Optional.empty();

        private Optional<Slot<String>> tag = Optional.empty();

        private Optional<Slot<String>> category = Optional.empty();

        public artist() {
        }

        public Optional<Slot<Miai.Artist>> getActor() {
            return actor;
        }

        public Optional<Slot<String>> getCategory() {
            return category;
        }

        public Optional<Slot<Miai.Artist>> getDirector() {
            return director;
        }

        public Optional<Slot<Miai.Artist>> getName() {
            return name;
        }

        public Optional<Slot<Miai.Artist>> getSinger() {
            return singer;
        }

        public Optional<Slot<String>> getTag() {
            return tag;
        }

        public Optional<Slot<String>> getType() {
            return type;
        }

        public artist setActor(Slot<Miai.Artist> actor) {
            this.actor = Optional.ofNullable(actor);
            return this;
        }

        public artist setCategory(Slot<String> category) {
            this.category = Optional.ofNullable(category);
            return this;
        }

        public artist setDirector(Slot<Miai.Artist> director) {
            this.director = Optional.ofNullable(director);
            return this;
        }

        /**
         * Unlike area.setName, this setter wraps its argument through ofNullable, because name is
         * optional in this variant.
         */
        public artist setName(Slot<Miai.Artist> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        public artist setSinger(Slot<Miai.Artist> singer) {
            this.singer = Optional.ofNullable(singer);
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
         * Each of the seven keys is checked separately with has, so any subset may appear. For
         * example, {"actor": {...}, "director": {...}} gives an artist with only those two slots
         * set. The person slots and the String slots each use readSlot with their own value class.
         */
        public static artist read(JsonNode data)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            artist obj = new artist();
            if (data.has("name")) {
                obj.setName(IntentUtils.readSlot(data.get("name"), Miai.Artist.class)
                );
            }
            if (data.has("actor")) {
                obj.setActor(IntentUtils.readSlot(data.get("actor"), Miai.Artist.class)
                );
            }
            if (data.has("director")) {
                obj.setDirector(IntentUtils.readSlot(data.get("director"), Miai.Artist.class)
                );
            }
            if (data.has("singer")) {
                obj.setSinger(IntentUtils.readSlot(data.get("singer"), Miai.Artist.class)
                );
            }
            if (data.has("type")) {
                obj.setType(IntentUtils.readSlot(data.get("type"), String.class)
                );
            }
            if (data.has("tag")) {
                obj.setTag(IntentUtils.readSlot(data.get("tag"), String.class)
                );
            }
            if (data.has("category")) {
                obj.setCategory(IntentUtils.readSlot(data.get("category"), String.class)
                );
            }
            return obj;
        }

        /**
         * Emits keys in the fixed order name, actor, director, singer, type, tag, category,
         * whatever order the source JSON used. A read followed by a write can therefore reorder
         * keys, but it does not drop any of these seven.
         */
        public static ObjectNode write(artist obj)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode data = IntentUtils.objectMapper.createObjectNode();
            if (obj.name.isPresent()) {
                data.put("name", IntentUtils.writeSlot(obj.name.get()));
            }
            if (obj.actor.isPresent()) {
                data.put("actor", IntentUtils.writeSlot(obj.actor.get()));
            }
            if (obj.director.isPresent()) {
                data.put("director", IntentUtils.writeSlot(obj.director.get()));
            }
            if (obj.singer.isPresent()) {
                data.put("singer", IntentUtils.writeSlot(obj.singer.get()));
            }
            if (obj.type.isPresent()) {
                data.put("type", IntentUtils.writeSlot(obj.type.get()));
            }
            if (obj.tag.isPresent()) {
                data.put("tag", IntentUtils.writeSlot(obj.tag.get()));
            }
            if (obj.category.isPresent()) {
                data.put("category", IntentUtils.writeSlot(obj.category.get()));
            }
            return data;
        }
    }


    /**
     * Same shape as area, except that the required name is a Miai.FictionalCharacter slot.
     */
    public static class character implements EntityType {

        private Optional<Slot<String>> type = Optional.empty();

        private Optional<Slot<String>> tag = Optional.empty();

        private Optional<Slot<String>> category = Optional.empty();

        /**
         * Required and unwrapped like area.name; it stays null until the constructor, setName or
         * read sets it.
         */
        @Required
        private Slot<Miai.FictionalCharacter> name;

        public character() {
        }

        public character(Slot<Miai.FictionalCharacter> name) {
            this.name = name;
        }

        public Optional<Slot<String>> getCategory() {
            return category;
        }

        @Required
        public Slot<Miai.FictionalCharacter> getName() {
            return name;
        }

        public Optional<Slot<String>> getTag() {
            return tag;
        }

        public Optional<Slot<String>> getType() {
            return type;
        }

        public character setCategory(Slot<String> category) {
            this.category = Optional.ofNullable(category);
            return this;
        }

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

        /**
         * name is parsed without a has check, so a missing name hands null from data.get to
         * readSlot. The type, tag and category keys are optional and each is checked first.
         */
        public static character read(JsonNode data)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            character obj = new character();
            obj.setName(IntentUtils.readSlot(data.get("name"), Miai.FictionalCharacter.class)
            );
            if (data.has("type")) {
                obj.setType(IntentUtils.readSlot(data.get("type"), String.class)
                );
            }
            if (data.has("tag")) {
                obj.setTag(IntentUtils.readSlot(data.get("tag"), String.class)
                );
            }
            if (data.has("category")) {
                obj.setCategory(IntentUtils.readSlot(data.get("category"), String.class)
                );
            }
            return obj;
        }

        /**
         * Writes name first without checking it, then only the optional slots that hold a value.
         */
        public static ObjectNode write(character obj)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode data = IntentUtils.objectMapper.createObjectNode();
            data.put("name", IntentUtils.writeSlot(obj.name));
            if (obj.type.isPresent()) {
                data.put("type", IntentUtils.writeSlot(obj.type.get()));
            }
            if (obj.tag.isPresent()) {
                data.put("tag", IntentUtils.writeSlot(obj.tag.get()));
            }
            if (obj.category.isPresent()) {
                data.put("category", IntentUtils.writeSlot(obj.category.get()));
            }
            return data;
        }
    }


    /**
     * Variant with no required slot and the widest field set: people, titles, season and episode,
     * filters and ordering hints. Each field is optional, read only when its key exists and
     * written only when present. Several slot types here differ from same-named keys elsewhere;
     * for example, publish_time is a Miai.Datetime slot here but an Order slot in content.
     */
    public static class combination implements EntityType {

        /**
         * artist, actor, director and singer share the Miai.Artist value type but are stored and
         * serialized independently; setting one does not affect another.
         */
        private Optional<Slot<Miai.Artist>> artist = Optional.empty();

        private Optional<Slot<Miai.Artist>> actor = Optional.empty();

        private Optional<Slot<Miai.Artist>> director = Optional.empty();

        private Optional<Slot<Miai.Artist>> singer = Optional.empty();

        /**
         * name, main_name and sub_name are three separate Miai.MovieName slots. Nothing here
         * derives one from another, so a caller that wants all three must set each.
         */
        private Optional<Slot<Miai.MovieName>> name = Optional.empty();

        private Optional<Slot<Miai.MovieName>> main_name = Optional.empty();

        private Optional<Slot<Miai.MovieName>> sub_name = Optional.empty();

        private Optional<Slot<Miai.Season>> season = Optional.empty();

        private Optional<Slot<Miai.Episode>> episode = Optional.empty();

        /**
         * The v_type key maps to getVType and setVType; the underscore disappears only in the
         * method names, not in the JSON key.
         */
        private Optional<Slot<String>> v_type = Optional.empty();

        private Optional<Slot<String>> keyword = Optional.empty();

        /**
         * A Boolean slot parsed with Boolean.class. The payment variant's Boolean value is
         * mandatory, but this one is optional.
         */
        private Optional<Slot<Boolean>> payment = Optional.empty();

        private Optional<Slot<Miai.Language>> language = Optional.empty();

        private Optional<Slot<Miai.Datetime>> publish_time = Optional.empty();

        /**
         * Uses the nested ScreenResolution enum, declared at the end of this class, as the slot's
         * value type.
         */
        private Optional<Slot<ScreenResolution>> resolution = Optional.empty();

        private Optional<Slot<Miai.ContentProvider>> content_provider = Optional.empty();

        private Optional<Slot<Miai.Rating>> content_rating = Optional.empty();

        private Optional<Slot<String>> category = Optional.empty();

        /**
         * The area key holds a Miai.Location slot directly, not a nested area variant object; the
         * field's name only coincides with that class name.
         */
        private Optional<Slot<Miai.Location>> area = Optional.empty();

        private Optional<Slot<String>> tag = Optional.empty();

        private Optional<Slot<String>> sub_award = Optional.empty();

        private Optional<Slot<Miai.Datetime>> award_year = Optional.empty();

        /**
         * publish_time_order, popularity and rating_order hold the nested Order enum, whose string
         * names are desc and asc.
         */
        private Optional<Slot<Order>> publish_time_order = Optional.empty();

        private Optional<Slot<String>> type = Optional.empty();

        private Optional<Slot<Miai.Age>> age = Optional.empty();

        /**
         * The character key holds a Miai.FictionalCharacter slot, the same value type as the
         * character variant's required name, but it is optional here.
         */
        private Optional<Slot<Miai.FictionalCharacter>> character = Optional.empty();

        private Optional<Slot<Order>> popularity = Optional.empty();

        private Optional<Slot<Miai.MovieAward>> award = Optional.empty();

        private Optional<Slot<Order>> rating_order = Optional.empty();

        private Optional<Slot<Miai.Duration>> duration = Optional.empty();

        private Optional<Slot<String>> publisher = Optional.empty();

        /**
         * publisher and box are plain String slots, read with String.class like keyword and tag.
         */
        private Optional<Slot<String>> box = Optional.empty();

        public combination() {
        }

        public Optional<Slot<Miai.Artist>> getActor() {
            return actor;
        }

        public Optional<Slot<Miai.Age>> getAge() {
            return age;
        }

        public Optional<Slot<Miai.Location>> getArea() {
            return area;
        }

        public Optional<Slot<Miai.Artist>> getArtist() {
            return artist;
        }

        public Optional<Slot<Miai.MovieAward>> getAward() {
            return award;
        }

        public Optional<Slot<Miai.Datetime>> getAwardYear() {
            return award_year;
        }

        public Optional<Slot<String>> getBox() {
            return box;
        }

        public Optional<Slot<String>> getCategory() {
            return category;
        }

        public Optional<Slot<Miai.FictionalCharacter>> getCharacter() {
            return character;
        }

        public Optional<Slot<Miai.ContentProvider>> getContentProvider() {
            return content_provider;
        }

        public Optional<Slot<Miai.Rating>> getContentRating() {
            return content_rating;
        }

        public Optional<Slot<Miai.Artist>> getDirector() {
            return director;
        }

        public Optional<Slot<Miai.Duration>> getDuration() {
            return duration;
        }

        public Optional<Slot<Miai.Episode>> getEpisode() {
            return episode;
        }

        public Optional<Slot<String>> getKeyword() {
            return keyword;
        }

        public Optional<Slot<Miai.Language>> getLanguage() {
            return language;
        }

        public Optional<Slot<Miai.MovieName>> getMainName() {
            return main_name;
        }

        public Optional<Slot<Miai.MovieName>> getName() {
            return name;
        }

        public Optional<Slot<Boolean>> getPayment() {
            return payment;
        }

        public Optional<Slot<Order>> getPopularity() {
            return popularity;
        }

        public Optional<Slot<Miai.Datetime>> getPublishTime() {
            return publish_time;
        }

        public Optional<Slot<Order>> getPublishTimeOrder() {
            return publish_time_order;
        }

        public Optional<Slot<String>> getPublisher() {
            return publisher;
        }

        public Optional<Slot<Order>> getRatingOrder() {
            return rating_order;
        }

        public Optional<Slot<ScreenResolution>> getResolution() {
            return resolution;
        }

        public Optional<Slot<Miai.Season>> getSeason() {
            return season;
        }

        public Optional<Slot<Miai.Artist>> getSinger() {
            return singer;
        }

        public Optional<Slot<String>> getSubAward() {
            return sub_award;
        }

        public Optional<Slot<Miai.MovieName>> getSubName() {
            return sub_name;
        }

        public Optional<Slot<String>> getTag() {
            return tag;
        }

        public Optional<Slot<String>> getType() {
            return type;
        }

        public Optional<Slot<String>> getVType() {
            return v_type;
        }

        public combination setActor(Slot<Miai.Artist> actor) {
            this.actor = Optional.ofNullable(actor);
            return this;
        }

        public combination setAge(Slot<Miai.Age> age) {
            this.age = Optional.ofNullable(age);
            return this;
        }

        public combination setArea(Slot<Miai.Location> area) {
            this.area = Optional.ofNullable(area);
            return this;
        }

        public combination setArtist(Slot<Miai.Artist> artist) {
            this.artist = Optional.ofNullable(artist);
            return this;
        }

        public combination setAward(Slot<Miai.MovieAward> award) {
            this.award = Optional.ofNullable(award);
            return this;
        }

        public combination setAwardYear(Slot<Miai.Datetime> awardYear) {
            award_year = Optional.ofNullable(awardYear);
            return this;
        }

        public combination setBox(Slot<String> box) {
            this.box = Optional.ofNullable(box);
            return this;
        }

        public combination setCategory(Slot<String> category) {
            this.category = Optional.ofNullable(category);
            return this;
        }

        public combination setCharacter(Slot<Miai.FictionalCharacter> character) {
            this.character = Optional.ofNullable(character);
            return this;
        }

        public combination setContentProvider(Slot<Miai.ContentProvider> contentProvider) {
            content_provider = Optional.ofNullable(contentProvider);
            return this;
        }

        public combination setContentRating(Slot<Miai.Rating> contentRating) {
            content_rating = Optional.ofNullable(contentRating);
            return this;
        }

        public combination setDirector(Slot<Miai.Artist> director) {
            this.director = Optional.ofNullable(director);
            return this;
        }

        public combination setDuration(Slot<Miai.Duration> duration) {
            this.duration = Optional.ofNullable(duration);
            return this;
        }

        public combination setEpisode(Slot<Miai.Episode> episode) {
            this.episode = Optional.ofNullable(episode);
            return this;
        }

        public combination setKeyword(Slot<String> keyword) {
            this.keyword = Optional.ofNullable(keyword);
            return this;
        }

        public combination setLanguage(Slot<Miai.Language> language) {
            this.language = Optional.ofNullable(language);
            return this;
        }

        public combination setMainName(Slot<Miai.MovieName> mainName) {
            main_name = Optional.ofNullable(mainName);
            return this;
        }

        public combination setName(Slot<Miai.MovieName> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        public combination setPayment(Slot<Boolean> payment) {
            this.payment = Optional.ofNullable(payment);
            return this;
        }

        public combination setPopularity(Slot<Order> popularity) {
            this.popularity = Optional.ofNullable(popularity);
            return this;
        }

        public combination setPublishTime(Slot<Miai.Datetime> publishTime) {
            publish_time = Optional.ofNullable(publishTime);
            return this;
        }

        public combination setPublishTimeOrder(Slot<Order> publishTimeOrder) {
            publish_time_order = Optional.ofNullable(publishTimeOrder);
            return this;
        }

        public combination setPublisher(Slot<String> publisher) {
            this.publisher = Optional.ofNullable(publisher);
            return this;
        }

        public combination setRatingOrder(Slot<Order> ratingOrder) {
            rating_order = Optional.ofNullable(ratingOrder);
            return this;
        }

        public combination setResolution(Slot<ScreenResolution> resolution) {
            this.resolution = Optional.ofNullable(resolution);
            return this;
        }

        public combination setSeason(Slot<Miai.Season> season) {
            this.season = Optional.ofNullable(season);
            return this;
        }

        public combination setSinger(Slot<Miai.Artist> singer) {
            this.singer = Optional.ofNullable(singer);
            return this;
        }

        public combination setSubAward(Slot<String> subAward) {
            sub_award = Optional.ofNullable(subAward);
            return this;
        }

        public combination setSubName(Slot<Miai.MovieName> subName) {
            sub_name = Optional.ofNullable(subName);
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

        public combination setVType(Slot<String> vType) {
            v_type = Optional.ofNullable(vType);
            return this;
        }

        /**
         * Checks each key with has independently of the others, so any subset of keys may appear
         * in any combination. For {"name": {...}, "season": {...}, "episode": {...}} it sets those
         * three slots and leaves the rest empty. A key that is not in this list is not read, even
         * if it is present in the JSON.
         */
        public static combination read(JsonNode data)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            combination obj = new combination();
            if (data.has("artist")) {
                obj.setArtist(IntentUtils.readSlot(data.get("artist"), Miai.Artist.class)
                );
            }
            if (data.has("actor")) {
                obj.setActor(IntentUtils.readSlot(data.get("actor"), Miai.Artist.class)
                );
            }
            if (data.has("director")) {
                obj.setDirector(IntentUtils.readSlot(data.get("director"), Miai.Artist.class)
                );
            }
            if (data.has("singer")) {
                obj.setSinger(IntentUtils.readSlot(data.get("singer"), Miai.Artist.class)
                );
            }
            if (data.has("name")) {
                obj.setName(IntentUtils.readSlot(data.get("name"), Miai.MovieName.class)
                );
            }
            if (data.has("main_name")) {
                obj.setMainName(IntentUtils.readSlot(data.get("main_name"), Miai.MovieName.class)
                );
            }
            if (data.has("sub_name")) {
                obj.setSubName(IntentUtils.readSlot(data.get("sub_name"), Miai.MovieName.class)
                );
            }
            if (data.has("season")) {
                obj.setSeason(IntentUtils.readSlot(data.get("season"), Miai.Season.class)
                );
            }
            if (data.has("episode")) {
                obj.setEpisode(IntentUtils.readSlot(data.get("episode"), Miai.Episode.class)
                );
            }
            if (data.has("v_type")) {
                obj.setVType(IntentUtils.readSlot(data.get("v_type"), String.class)
                );
            }
            if (data.has("keyword")) {
                obj.setKeyword(IntentUtils.readSlot(data.get("keyword"), String.class)
                );
            }
            // payment is parsed as Boolean.class; how a non-Boolean JSON value is handled is up to
            // readSlot.
            if (data.has("payment")) {
                obj.setPayment(IntentUtils.readSlot(data.get("payment"), Boolean.class)
                );
            }
            if (data.has("language")) {
                obj.setLanguage(IntentUtils.readSlot(data.get("language"), Miai.Language.class)
                );
            }
            if (data.has("publish_time")) {
                obj.setPublishTime(IntentUtils.readSlot(data.get("publish_time"), Miai.Datetime.class)
                );
            }
            if (data.has("resolution")) {
                obj.setResolution(IntentUtils.readSlot(data.get("resolution"), ScreenResolution.class)
                );
            }
            if (data.has("content_provider")) {
                obj.setContentProvider(IntentUtils.readSlot(data.get("content_provider"), Miai.ContentProvider.class)
                );
            }
            if (data.has("content_rating")) {
                obj.setContentRating(IntentUtils.readSlot(data.get("content_rating"), Miai.Rating.class)
                );
            }
            if (data.has("category")) {
                obj.setCategory(IntentUtils.readSlot(data.get("category"), String.class)
                );
            }
            if (data.has("area")) {
                obj.setArea(IntentUtils.readSlot(data.get("area"), Miai.Location.class)
                );
            }
            if (data.has("tag")) {
                obj.setTag(IntentUtils.readSlot(data.get("tag"), String.class)
                );
            }
            if (data.has("sub_award")) {
                obj.setSubAward(IntentUtils.readSlot(data.get("sub_award"), String.class)
                );
            }
            if (data.has("award_year")) {
                obj.setAwardYear(IntentUtils.readSlot(data.get("award_year"), Miai.Datetime.class)
                );
            }
            // publish_time_order, popularity and rating_order are read at different points in this
            // list, but all three are parsed with Order.class and produce Order slots.
            if (data.has("publish_time_order")) {
                obj.setPublishTimeOrder(IntentUtils.readSlot(data.get("publish_time_order"), Order.class)
                );
            }
            if (data.has("type")) {
                obj.setType(IntentUtils.readSlot(data.get("type"), String.class)
                );
            }
            if (data.has("age")) {
                obj.setAge(IntentUtils.readSlot(data.get("age"), Miai.Age.class)
                );
            }
            if (data.has("character")) {
                obj.setCharacter(IntentUtils.readSlot(data.get("character"), Miai.FictionalCharacter.class)
                );
            }
            if (data.has("popularity")) {
                obj.setPopularity(IntentUtils.readSlot(data.get("popularity"), Order.class)
                );
            }
            if (data.has("award")) {
                obj.setAward(IntentUtils.readSlot(data.get("award"), Miai.MovieAward.class)
                );
            }
            if (data.has("rating_order")) {
                obj.setRatingOrder(IntentUtils.readSlot(data.get("rating_order"), Order.class)
                );
            }
            if (data.has("duration")) {
                obj.setDuration(IntentUtils.readSlot(data.get("duration"), Miai.Duration.class)
                );
            }
            if (data.has("publisher")) {
                obj.setPublisher(IntentUtils.readSlot(data.get("publisher"), String.class)
                );
            }
            if (data.has("box")) {
                obj.setBox(IntentUtils.readSlot(data.get("box"), String.class)
                );
            }
            return obj;
        }

        /**
         * Serializes present slots in declaration order, artist first and box last. Since
         * ObjectNode keeps insertion order, the output key order is fixed by this sequence, not by
         * the input. A new field must be added to the field list, to read, to write and as a
         * getter and setter pair, or it will not round-trip.
         */
        public static ObjectNode write(combination obj)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode data = IntentUtils.objectMapper.createObjectNode();
            if (obj.artist.isPresent()) {
                data.put("artist", IntentUtils.writeSlot(obj.artist.get()));
            }
            if (obj.actor.isPresent()) {
                data.put("actor", IntentUtils.writeSlot(obj.actor.get()));
            }
            if (obj.director.isPresent()) {
                data.put("director", IntentUtils.writeSlot(obj.director.get()));
            }
            if (obj.singer.isPresent()) {
                data.put("singer", IntentUtils.writeSlot(obj.singer.get()));
            }
            if (obj.name.isPresent()) {
                data.put("name", IntentUtils.writeSlot(obj.name.get()));
            }
            if (obj.main_name.isPresent()) {
                data.put("main_name", IntentUtils.writeSlot(obj.main_name.get()));
            }
            if (obj.sub_name.isPresent()) {
                data.put("sub_name", IntentUtils.writeSlot(obj.sub_name.get()));
            }
            if (obj.season.isPresent()) {
                data.put("season", IntentUtils.writeSlot(obj.season.get()));
            }
            if (obj.episode.isPresent()) {
                data.put("episode", IntentUtils.writeSlot(obj.episode.get()));
            }
            if (obj.v_type.isPresent()) {
                data.put("v_type", IntentUtils.writeSlot(obj.v_type.get()));
            }
            if (obj.keyword.isPresent()) {
                data.put("keyword", IntentUtils.writeSlot(obj.keyword.get()));
            }
            if (obj.payment.isPresent()) {
                data.put("payment", IntentUtils.writeSlot(obj.payment.get()));
            }
            if (obj.language.isPresent()) {
                data.put("language", IntentUtils.writeSlot(obj.language.get()));
            }
            if (obj.publish_time.isPresent()) {
                data.put("publish_time", IntentUtils.writeSlot(obj.publish_time.get()));
            }
            if (obj.resolution.isPresent()) {
                data.put("resolution", IntentUtils.writeSlot(obj.resolution.get()));
            }
            if (obj.content_provider.isPresent()) {
                data.put("content_provider", IntentUtils.writeSlot(obj.content_provider.get()));
            }
            if (obj.content_rating.isPresent()) {
                data.put("content_rating", IntentUtils.writeSlot(obj.content_rating.get()));
            }
            if (obj.category.isPresent()) {
                data.put("category", IntentUtils.writeSlot(obj.category.get()));
            }
            if (obj.area.isPresent()) {
                data.put("area", IntentUtils.writeSlot(obj.area.get()));
            }
            if (obj.tag.isPresent()) {
                data.put("tag", IntentUtils.writeSlot(obj.tag.get()));
            }
            if (obj.sub_award.isPresent()) {
                data.put("sub_award", IntentUtils.writeSlot(obj.sub_award.get()));
            }
            if (obj.award_year.isPresent()) {
                data.put("award_year", IntentUtils.writeSlot(obj.award_year.get()));
            }
            if (obj.publish_time_order.isPresent()) {
                data.put("publish_time_order", IntentUtils.writeSlot(obj.publish_time_order.get()));
            }
            if (obj.type.isPresent()) {
                data.put("type", IntentUtils.writeSlot(obj.type.get()));
            }
            if (obj.age.isPresent()) {
                data.put("age", IntentUtils.writeSlot(obj.age.get()));
            }
            if (obj.character.isPresent()) {
                data.put("character", IntentUtils.writeSlot(obj.character.get()));
            }
            if (obj.popularity.isPresent()) {
                data.put("popularity", IntentUtils.writeSlot(obj.popularity.get()));
            }
            if (obj.award.isPresent()) {
                data.put("award", IntentUtils.writeSlot(obj.award.get()));
            }
            if (obj.rating_order.isPresent()) {
                data.put("rating_order", IntentUtils.writeSlot(obj.rating_order.get()));
            }
            if (obj.duration.isPresent()) {
                data.put("duration", IntentUtils.writeSlot(obj.duration.get()));
            }
            if (obj.publisher.isPresent()) {
                data.put("publisher", IntentUtils.writeSlot(obj.publisher.get()));
            }
            if (obj.box.isPresent()) {
                data.put("box", IntentUtils.writeSlot(obj.box.get()));
            }
            return data;
        }
    }


    /**
     * Variant whose required slot is a String category; the other four slots are ordering or
     * rating hints. Here publish_time holds an Order rather than a date.
     */
    public static class content implements EntityType {

        /**
         * Required and unwrapped; the one-argument constructor and setCategory both assign it
         * directly.
         */
        @Required
        private Slot<String> category;

        private Optional<Slot<Order>> popularity = Optional.empty();

        private Optional<Slot<Order>> rating_order = Optional.empty();

        private Optional<Slot<Miai.Rating>> rating = Optional.empty();

        /**
         * Holds an Order slot, whereas combination's publish_time holds Miai.Datetime. Code that
         * moves values between these variants must convert them, not copy them.
         */
        private Optional<Slot<Order>> publish_time = Optional.empty();

        public content() {
        }

        public content(Slot<String> category) {
            this.category = category;
        }

        @Required
        public Slot<String> getCategory() {
            return category;
        }

        public Optional<Slot<Order>> getPopularity() {
            return popularity;
        }

        public Optional<Slot<Order>> getPublishTime() {
            return publish_time;
        }

        public Optional<Slot<Miai.Rating>> getRating() {
            return rating;
        }

        public Optional<Slot<Order>> getRatingOrder() {
            return rating_order;
        }

        @Required
        public content setCategory(Slot<String> category) {
            this.category = category;
            return this;
        }

        public content setPopularity(Slot<Order> popularity) {
            this.popularity = Optional.ofNullable(popularity);
            return this;
        }

        public content setPublishTime(Slot<Order> publishTime) {
            publish_time = Optional.ofNullable(publishTime);
            return this;
        }

        public content setRating(Slot<Miai.Rating> rating) {
            this.rating = Optional.ofNullable(rating);
            return this;
        }

        public content setRatingOrder(Slot<Order> ratingOrder) {
            rating_order = Optional.ofNullable(ratingOrder);
            return this;
        }

        /**
         * category is read first and without a has check. The four optional keys follow in the
         * order popularity, rating_order, rating, publish_time, and publish_time is parsed with
         * Order.class to match its field.
         */
        public static content read(JsonNode data)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            content obj = new content();
            obj.setCategory(IntentUtils.readSlot(data.get("category"), String.class)
            );
            if (data.has("popularity")) {
                obj.setPopularity(IntentUtils.readSlot(data.get("popularity"), Order.class)
                );
            }
            if (data.has("rating_order")) {
                obj.setRatingOrder(IntentUtils.readSlot(data.get("rating_order"), Order.class)
                );
            }
            if (data.has("rating")) {
                obj.setRating(IntentUtils.readSlot(data.get("rating"), Miai.Rating.class)
                );
            }
            if (data.has("publish_time")) {
                obj.setPublishTime(IntentUtils.readSlot(data.get("publish_time"), Order.class)
                );
            }
            return obj;
        }

        /**
         * category is written unconditionally; with only category set, the result is an object
         * holding just that key.
         */
        public static ObjectNode write(content obj)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode data = IntentUtils.objectMapper.createObjectNode();
            data.put("category", IntentUtils.writeSlot(obj.category));
            if (obj.popularity.isPresent()) {
                data.put("popularity", IntentUtils.writeSlot(obj.popularity.get()));
            }
            if (obj.rating_order.isPresent()) {
                data.put("rating_order", IntentUtils.writeSlot(obj.rating_order.get()));
            }
            if (obj.rating.isPresent()) {
                data.put("rating", IntentUtils.writeSlot(obj.rating.get()));
            }
            if (obj.publish_time.isPresent()) {
                data.put("publish_time", IntentUtils.writeSlot(obj.publish_time.get()));
            }
            return data;
        }
    }


    /**
     * Variant whose required slot is called value and holds a Miai.Age, plus the usual optional
     * type, tag and category Strings.
     */
    public static class contentAge implements EntityType {

        @Required
        private Slot<Miai.Age> value;

        private Optional<Slot<String>> type = Optional.empty();

        private Optional<Slot<String>> tag = Optional.empty();

        private Optional<Slot<String>> category = Optional.empty();

        public contentAge() {
        }

        public contentAge(Slot<Miai.Age> value) {
            this.value = value;
        }

        public Optional<Slot<String>> getCategory() {
            return category;
        }

        public Optional<Slot<String>> getTag() {
            return tag;
        }

        public Optional<Slot<String>> getType() {
            return type;
        }

        @Required
        public Slot<Miai.Age> getValue() {
            return value;
        }

        public contentAge setCategory(Slot<String> category) {
            this.category = Optional.ofNullable(category);
            return this;
        }

        public contentAge setTag(Slot<String> tag) {
            this.tag = Optional.ofNullable(tag);
            return this;
        }

        public contentAge setType(Slot<String> type) {
            this.type = Optional.ofNullable(type);
            return this;
        }

        /**
         * Assigns directly, like the other required setters. A null stored here is later passed to
         * writeSlot by write.
         */
        @Required
        public contentAge setValue(Slot<Miai.Age> value) {
            this.value = value;
            return this;
        }

        /**
         * Reads value unconditionally, so the JSON key must be spelled value; the three optional
         * keys are read only when present.
         */
        public static contentAge read(JsonNode data)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            contentAge obj = new contentAge();
            obj.setValue(IntentUtils.readSlot(data.get("value"), Miai.Age.class)
            );
            if (data.has("type")) {
                obj.setType(IntentUtils.readSlot(data.get("type"), String.class)
                );
            }
            if (data.has("tag")) {
                obj.setTag(IntentUtils.readSlot(data.get("tag"), String.class)
                );
            }
            if (data.has("category")) {
                obj.setCategory(IntentUtils.readSlot(data.get("category"), String.class)
                );
            }
            return obj;
        }

        /**
         * value is always written first; the other three keys follow only for slots that hold a
         * value.
         */
        public static ObjectNode write(contentAge obj)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode data = IntentUtils.objectMapper.createObjectNode();
            data.put("value", IntentUtils.writeSlot(obj.value));
            if (obj.type.isPresent()) {
                data.put("type", IntentUtils.writeSlot(obj.type.get()));
            }
            if (obj.tag.isPresent()) {
                data.put("tag", IntentUtils.writeSlot(obj.tag.get()));
            }
            if (obj.category.isPresent()) {
                data.put("category", IntentUtils.writeSlot(obj.category.get()));
            }
            return data;
        }
    }


    /**
     * Variant whose required name is a plain String slot, unlike Video.content_provider, which
     * holds Miai.ContentProvider. Optional title slots and the type, tag and category Strings
     * follow.
     */
    public static class contentProvider implements EntityType {

        @Required
        private Slot<String> name;

        /**
         * Its JSON key is videoName in camelCase, while history, language, payment and summary use
         * video_name for the same kind of field. Renaming either key changes what read accepts and
         * what write emits.
         */
        private Optional<Slot<Miai.MovieName>> videoName = Optional.empty();

        private Optional<Slot<Miai.MovieName>> main_name = Optional.empty();

        private Optional<Slot<Miai.MovieName>> sub_name = Optional.empty();

        private Optional<Slot<String>> type = Optional.empty();

        private Optional<Slot<String>> tag = Optional.empty();

        private Optional<Slot<String>> category = Optional.empty();

        public contentProvider() {
        }

        public contentProvider(Slot<String> name) {
            this.name = name;
        }

        public Optional<Slot<String>> getCategory() {
            return category;
        }

        public Optional<Slot<Miai.MovieName>> getMainName() {
            return main_name;
        }

        @Required
        public Slot<String> getName() {
            return name;
        }

        public Optional<Slot<Miai.MovieName>> getSubName() {
            return sub_name;
        }

        public Optional<Slot<String>> getTag() {
            return tag;
        }

        public Optional<Slot<String>> getType() {
            return type;
        }

        public Optional<Slot<Miai.MovieName>> getVideoName() {
            return videoName;
        }

        public contentProvider setCategory(Slot<String> category) {
            this.category = Optional.ofNullable(category);
            return this;
        }

        public contentProvider setMainName(Slot<Miai.MovieName> mainName) {
            main_name = Optional.ofNullable(mainName);
            return this;
        }

        @Required
        public contentProvider setName(Slot<String> name) {
            this.name = name;
            return this;
        }

        public contentProvider setSubName(Slot<Miai.MovieName> subName) {
            sub_name = Optional.ofNullable(subName);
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

        public contentProvider setVideoName(Slot<Miai.MovieName> videoName) {
            this.videoName = Optional.ofNullable(videoName);
            return this;
        }

        /**
         * name is read first and unconditionally with String.class. Then videoName, main_name,
         * sub_name, type, tag and category are read in that order, each only if has finds it.
         */
        public static contentProvider read(JsonNode data)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            contentProvider obj = new contentProvider();
            obj.setName(IntentUtils.readSlot(data.get("name"), String.class)
            );
            // Checks the camelCase key only, so a node carrying video_name instead leaves this
            // slot empty.
            if (data.has("videoName")) {
                obj.setVideoName(IntentUtils.readSlot(data.get("videoName"), Miai.MovieName.class)
                );
            }
            if (data.has("main_name")) {
                obj.setMainName(IntentUtils.readSlot(data.get("main_name"), Miai.MovieName.class)
                );
            }
            if (data.has("sub_name")) {
                obj.setSubName(IntentUtils.readSlot(data.get("sub_name"), Miai.MovieName.class)
                );
            }
            if (data.has("type")) {
                obj.setType(IntentUtils.readSlot(data.get("type"), String.class)
                );
            }
            if (data.has("tag")) {
                obj.setTag(IntentUtils.readSlot(data.get("tag"), String.class)
                );
            }
            if (data.has("category")) {
                obj.setCategory(IntentUtils.readSlot(data.get("category"), String.class)
                );
            }
            return obj;
        }

        /**
         * Emits name, then the present slots in the same order read checks them, so a round trip
         * keeps this key order.
         */
        public static ObjectNode write(contentProvider obj)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode data = IntentUtils.objectMapper.createObjectNode();
            data.put("name", IntentUtils.writeSlot(obj.name));
            if (obj.videoName.isPresent()) {
                data.put("videoName", IntentUtils.writeSlot(obj.videoName.get()));
            }
            if (obj.main_name.isPresent()) {
                data.put("main_name", IntentUtils.writeSlot(obj.main_name.get()));
            }
            if (obj.sub_name.isPresent()) {
                data.put("sub_name", IntentUtils.writeSlot(obj.sub_name.get()));
            }
            if (obj.type.isPresent()) {
                data.put("type", IntentUtils.writeSlot(obj.type.get()));
            }
            if (obj.tag.isPresent()) {
                data.put("tag", IntentUtils.writeSlot(obj.tag.get()));
            }
            if (obj.category.isPresent()) {
                data.put("category", IntentUtils.writeSlot(obj.category.get()));
            }
            return data;
        }
    }


    /**
     * Variant in which every slot is optional: a Miai.Duration slot, the type, tag and category
     * Strings, and three title slots. An empty JSON object is accepted and writes back as an empty
     * object.
     */
    public static class history implements EntityType {

        private Optional<Slot<Miai.Duration>> duration = Optional.empty();

        private Optional<Slot<String>> type = Optional.empty();

        private Optional<Slot<String>> tag = Optional.empty();

        private Optional<Slot<String>> category = Optional.empty();

        private Optional<Slot<Miai.MovieName>> video_name = Optional.empty();

        private Optional<Slot<Miai.MovieName>> main_name = Optional.empty();

        private Optional<Slot<Miai.MovieName>> sub_name = Optional.empty();

        public history() {
        }

        public Optional<Slot<String>> getCategory() {
            return category;
        }

        public Optional<Slot<Miai.Duration>> getDuration() {
            return duration;
        }

        public Optional<Slot<Miai.MovieName>> getMainName() {
            return main_name;
        }

        public Optional<Slot<Miai.MovieName>> getSubName() {
            return sub_name;
        }

        public Optional<Slot<String>> getTag() {
            return tag;
        }

        public Optional<Slot<String>> getType() {
            return type;
        }

        public Optional<Slot<Miai.MovieName>> getVideoName() {
            return video_name;
        }

        public history setCategory(Slot<String> category) {
            this.category = Optional.ofNullable(category);
            return this;
        }

        public history setDuration(Slot<Miai.Duration> duration) {
            this.duration = Optional.ofNullable(duration);
            return this;
        }

        public history setMainName(Slot<Miai.MovieName> mainName) {
            main_name = Optional.ofNullable(mainName);
            return this;
        }

        public history setSubName(Slot<Miai.MovieName> subName) {
            sub_name = Optional.ofNullable(subName);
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

        public history setVideoName(Slot<Miai.MovieName> videoName) {
            video_name = Optional.ofNullable(videoName);
            return this;
        }

        /**
         * Seven independent has checks; input {"duration": {...}} yields a history with only
         * duration set.
         */
        public static history read(JsonNode data)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            history obj = new history();
            if (data.has("duration")) {
                obj.setDuration(IntentUtils.readSlot(data.get("duration"), Miai.Duration.class)
                );
            }
            if (data.has("type")) {
                obj.setType(IntentUtils.readSlot(data.get("type"), String.class)
                );
            }
            if (data.has("tag")) {
                obj.setTag(IntentUtils.readSlot(data.get("tag"), String.class)
                );
            }
            if (data.has("category")) {
                obj.setCategory(IntentUtils.readSlot(data.get("category"), String.class)
                );
            }
            if (data.has("video_name")) {
                obj.setVideoName(IntentUtils.readSlot(data.get("video_name"), Miai.MovieName.class)
                );
            }
            if (data.has("main_name")) {
                obj.setMainName(IntentUtils.readSlot(data.get("main_name"), Miai.MovieName.class)
                );
            }
            if (data.has("sub_name")) {
                obj.setSubName(IntentUtils.readSlot(data.get("sub_name"), Miai.MovieName.class)
                );
            }
            return obj;
        }

        /**
         * Keys appear in field order starting with duration, and empty slots are omitted.
         */
        public static ObjectNode write(history obj)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode data = IntentUtils.objectMapper.createObjectNode();
            if (obj.duration.isPresent()) {
                data.put("duration", IntentUtils.writeSlot(obj.duration.get()));
            }
            if (obj.type.isPresent()) {
                data.put("type", IntentUtils.writeSlot(obj.type.get()));
            }
            if (obj.tag.isPresent()) {
                data.put("tag", IntentUtils.writeSlot(obj.tag.get()));
            }
            if (obj.category.isPresent()) {
                data.put("category", IntentUtils.writeSlot(obj.category.get()));
            }
            if (obj.video_name.isPresent()) {
                data.put("video_name", IntentUtils.writeSlot(obj.video_name.get()));
            }
            if (obj.main_name.isPresent()) {
                data.put("main_name", IntentUtils.writeSlot(obj.main_name.get()));
            }
            if (obj.sub_name.isPresent()) {
                data.put("sub_name", IntentUtils.writeSlot(obj.sub_name.get()));
            }
            return data;
        }
    }


    /**
     * Variant whose required name is a Miai.Language slot, followed by the same optional String
     * and title slots that history carries.
     */
    public static class language implements EntityType {

        @Required
        private Slot<Miai.Language> name;

        private Optional<Slot<String>> type = Optional.empty();

        private Optional<Slot<String>> tag = Optional.empty();

        private Optional<Slot<String>> category = Optional.empty();

        private Optional<Slot<Miai.MovieName>> video_name = Optional.empty();

        private Optional<Slot<Miai.MovieName>> main_name = Optional.empty();

        private Optional<Slot<Miai.MovieName>> sub_name = Optional.empty();

        public language() {
        }

        public language(Slot<Miai.Language> name) {
            this.name = name;
        }

        public Optional<Slot<String>> getCategory() {
            return category;
        }

        public Optional<Slot<Miai.MovieName>> getMainName() {
            return main_name;
        }

        @Required
        public Slot<Miai.Language> getName() {
            return name;
        }

        public Optional<Slot<Miai.MovieName>> getSubName() {
            return sub_name;
        }

        public Optional<Slot<String>> getTag() {
            return tag;
        }

        public Optional<Slot<String>> getType() {
            return type;
        }

        public Optional<Slot<Miai.MovieName>> getVideoName() {
            return video_name;
        }

        public language setCategory(Slot<String> category) {
            this.category = Optional.ofNullable(category);
            return this;
        }

        public language setMainName(Slot<Miai.MovieName> mainName) {
            main_name = Optional.ofNullable(mainName);
            return this;
        }

        @Required
        public language setName(Slot<Miai.Language> name) {
            this.name = name;
            return this;
        }

        public language setSubName(Slot<Miai.MovieName> subName) {
            sub_name = Optional.ofNullable(subName);
            return this;
        }

        public language setTag(Slot<String> tag) {
            this.tag = Optional.ofNullable(tag);
            return this;
        }

        public language setType(Slot<String> type) {
            this.type = Optional.ofNullable(type);
            return this;
        }

        public language setVideoName(Slot<Miai.MovieName> videoName) {
            video_name = Optional.ofNullable(videoName);
            return this;
        }

        /**
         * name goes to readSlot even when it is absent, as the null returned by data.get. The six
         * optional keys follow in declaration order.
         */
        public static language read(JsonNode data)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            language obj = new language();
            obj.setName(IntentUtils.readSlot(data.get("name"), Miai.Language.class)
            );
            if (data.has("type")) {
                obj.setType(IntentUtils.readSlot(data.get("type"), String.class)
                );
            }
            if (data.has("tag")) {
                obj.setTag(IntentUtils.readSlot(data.get("tag"), String.class)
                );
            }
            if (data.has("category")) {
                obj.setCategory(IntentUtils.readSlot(data.get("category"), String.class)
                );
            }
            if (data.has("video_name")) {
                obj.setVideoName(IntentUtils.readSlot(data.get("video_name"), Miai.MovieName.class)
                );
            }
            if (data.has("main_name")) {
                obj.setMainName(IntentUtils.readSlot(data.get("main_name"), Miai.MovieName.class)
                );
            }
            if (data.has("sub_name")) {
                obj.setSubName(IntentUtils.readSlot(data.get("sub_name"), Miai.MovieName.class)
                );
            }
            return obj;
        }

        /**
         * name is written without a presence check, then each of the six optional keys that holds
         * a value.
         */
        public static ObjectNode write(language obj)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode data = IntentUtils.objectMapper.createObjectNode();
            data.put("name", IntentUtils.writeSlot(obj.name));
            if (obj.type.isPresent()) {
                data.put("type", IntentUtils.writeSlot(obj.type.get()));
            }
            if (obj.tag.isPresent()) {
                data.put("tag", IntentUtils.writeSlot(obj.tag.get()));
            }
            if (obj.category.isPresent()) {
                data.put("category", IntentUtils.writeSlot(obj.category.get()));
            }
            if (obj.video_name.isPresent()) {
                data.put("video_name", IntentUtils.writeSlot(obj.video_name.get()));
            }
            if (obj.main_name.isPresent()) {
                data.put("main_name", IntentUtils.writeSlot(obj.main_name.get()));
            }
            if (obj.sub_name.isPresent()) {
                data.put("sub_name", IntentUtils.writeSlot(obj.sub_name.get()));
            }
            return data;
        }
    }


    /**
     * Variant whose required name is a Miai.MovieAward slot. sub_award is a plain String and
     * award_year a Miai.Datetime, the same types combination uses for those keys.
     */
    public static class movieAward implements EntityType {

        @Required
        private Slot<Miai.MovieAward> name;

        private Optional<Slot<String>> type = Optional.empty();

        private Optional<Slot<String>> tag = Optional.empty();

        private Optional<Slot<String>> category = Optional.empty();

        private Optional<Slot<String>> sub_award = Optional.empty();

        private Optional<Slot<Miai.Datetime>> award_year = Optional.empty();

        public movieAward() {
        }

        public movieAward(Slot<Miai.MovieAward> name) {
            this.name = name;
        }

        public Optional<Slot<Miai.Datetime>> getAwardYear() {
            return award_year;
        }

        public Optional<Slot<String>> getCategory() {
            return category;
        }

        @Required
        public Slot<Miai.MovieAward> getName() {
            return name;
        }

        public Optional<Slot<String>> getSubAward() {
            return sub_award;
        }

        public Optional<Slot<String>> getTag() {
            return tag;
        }

        public Optional<Slot<String>> getType() {
            return type;
        }

        public movieAward setAwardYear(Slot<Miai.Datetime> awardYear) {
            award_year = Optional.ofNullable(awardYear);
            return this;
        }

        public movieAward setCategory(Slot<String> category) {
            this.category = Optional.ofNullable(category);
            return this;
        }

        @Required
        public movieAward setName(Slot<Miai.MovieAward> name) {
            this.name = name;
            return this;
        }

        public movieAward setSubAward(Slot<String> subAward) {
            sub_award = Optional.ofNullable(subAward);
            return this;
        }

        public movieAward setTag(Slot<String> tag) {
            this.tag = Optional.ofNullable(tag);
            return this;
        }

        public movieAward setType(Slot<String> type) {
            this.type = Optional.ofNullable(type);
            return this;
        }

        /**
         * The required name is read first; the other five keys, through award_year, are read only
         * when has finds them.
         */
        public static movieAward read(JsonNode data)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            movieAward obj = new movieAward();
            obj.setName(IntentUtils.readSlot(data.get("name"), Miai.MovieAward.class)
            );
            if (data.has("type")) {
                obj.setType(IntentUtils.readSlot(data.get("type"), String.class)
                );
            }
            if (data.has("tag")) {
                obj.setTag(IntentUtils.readSlot(data.get("tag"), String.class)
                );
            }
            if (data.has("category")) {
                obj.setCategory(IntentUtils.readSlot(data.get("category"), String.class)
                );
            }
            if (data.has("sub_award")) {
                obj.setSubAward(IntentUtils.readSlot(data.get("sub_award"), String.class)
                );
            }
            if (data.has("award_year")) {
                obj.setAwardYear(IntentUtils.readSlot(data.get("award_year"), Miai.Datetime.class)
                );
            }
            return obj;
        }

        /**
         * Writes name, then type, tag, category, sub_award and award_year for those that hold a
         * value.
         */
        public static ObjectNode write(movieAward obj)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode data = IntentUtils.objectMapper.createObjectNode();
            data.put("name", IntentUtils.writeSlot(obj.name));
            if (obj.type.isPresent()) {
                data.put("type", IntentUtils.writeSlot(obj.type.get()));
            }
            if (obj.tag.isPresent()) {
                data.put("tag", IntentUtils.writeSlot(obj.tag.get()));
            }
            if (obj.category.isPresent()) {
                data.put("category", IntentUtils.writeSlot(obj.category.get()));
            }
            if (obj.sub_award.isPresent()) {
                data.put("sub_award", IntentUtils.writeSlot(obj.sub_award.get()));
            }
            if (obj.award_year.isPresent()) {
                data.put("award_year", IntentUtils.writeSlot(obj.award_year.get()));
            }
            return data;
        }
    }


    /**
     * Variant named name whose required field is also called name: as a type the simple name means
     * this class, and obj.name is the Miai.MovieName slot. main_name and sub_name are optional.
     */
    public static class name implements EntityType {

        @Required
        private Slot<Miai.MovieName> name;

        private Optional<Slot<Miai.MovieName>> main_name = Optional.empty();

        private Optional<Slot<Miai.MovieName>> sub_name = Optional.empty();

        public name() {
        }

        public name(Slot<Miai.MovieName> name) {
            this.name = name;
        }

        public Optional<Slot<Miai.MovieName>> getMainName() {
            return main_name;
        }

        @Required
        public Slot<Miai.MovieName> getName() {
            return name;
        }

        public Optional<Slot<Miai.MovieName>> getSubName() {
            return sub_name;
        }

        public name setMainName(Slot<Miai.MovieName> mainName) {
            main_name = Optional.ofNullable(mainName);
            return this;
        }

        @Required
        public name setName(Slot<Miai.MovieName> name) {
            this.name = name;
            return this;
        }

        public name setSubName(Slot<Miai.MovieName> subName) {
            sub_name = Optional.ofNullable(subName);
            return this;
        }

        /**
         * Parses name without a has check, then main_name and sub_name only if present; {"name":
         * {...}} yields an instance with both extra slots empty.
         */
        public static name read(JsonNode data)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            name obj = new name();
            obj.setName(IntentUtils.readSlot(data.get("name"), Miai.MovieName.class)
            );
            if (data.has("main_name")) {
                obj.setMainName(IntentUtils.readSlot(data.get("main_name"), Miai.MovieName.class)
                );
            }
            if (data.has("sub_name")) {
                obj.setSubName(IntentUtils.readSlot(data.get("sub_name"), Miai.MovieName.class)
                );
            }
            return obj;
        }

        /**
         * Writes name always, then main_name and sub_name if present, in that order.
         */
        public static ObjectNode write(name obj)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode data = IntentUtils.objectMapper.createObjectNode();
            data.put("name", IntentUtils.writeSlot(obj.name));
            if (obj.main_name.isPresent()) {
                data.put("main_name", IntentUtils.writeSlot(obj.main_name.get()));
            }
            if (obj.sub_name.isPresent()) {
                data.put("sub_name", IntentUtils.writeSlot(obj.sub_name.get()));
            }
            return data;
        }
    }


    /**
     * Variant with two required slots, a Miai.MovieName name and a String category, plus optional
     * main_name and sub_name.
     */
    public static class nameCategory implements EntityType {

        @Required
        private Slot<Miai.MovieName> name;

        @Required
        private Slot<String> category;

        private Optional<Slot<Miai.MovieName>> main_name = Optional.empty();

        private Optional<Slot<Miai.MovieName>> sub_name = Optional.empty();

        public nameCategory() {
        }

        /**
         * Sets both required slots at once. With the no-arg constructor both stay null until their
         * setters or read run.
         */
        public nameCategory(Slot<Miai.MovieName> name, Slot<String> category) {
            this.name = name;
            this.category = category;
        }

        @Required
        public Slot<String> getCategory() {
            return category;
        }

        public Optional<Slot<Miai.MovieName>> getMainName() {
            return main_name;
        }

        @Required
        public Slot<Miai.MovieName> getName() {
            return name;
        }

        public Optional<Slot<Miai.MovieName>> getSubName() {
            return sub_name;
        }

        @Required
        public nameCategory setCategory(Slot<String> category) {
            this.category = category;
            return this;
        }

        public nameCategory setMainName(Slot<Miai.MovieName> mainName) {
            main_name = Optional.ofNullable(mainName);
            return this;
        }

        @Required
        public nameCategory setName(Slot<Miai.MovieName> name) {
            this.name = name;
            return this;
        }

        public nameCategory setSubName(Slot<Miai.MovieName> subName) {
            sub_name = Optional.ofNullable(subName);
            return this;
        }

        /**
         * Reads name first, then the optional title slots, and category last. Both required keys
         * go through data.get without a has check, so a missing one passes null into readSlot.
         */
        public static nameCategory read(JsonNode data)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            nameCategory obj = new nameCategory();
            obj.setName(IntentUtils.readSlot(data.get("name"), Miai.MovieName.class)
            );
            if (data.has("main_name")) {
                obj.setMainName(IntentUtils.readSlot(data.get("main_name"), Miai.MovieName.class)
                );
            }
            if (data.has("sub_name")) {
                obj.setSubName(IntentUtils.readSlot(data.get("sub_name"), Miai.MovieName.class)
                );
            }
            // category is read last, after the optional title slots rather than beside name.
            obj.setCategory(IntentUtils.readSlot(data.get("category"), String.class)
            );
            return obj;
        }

        /**
         * Follows read's order, so the output keys are name, main_name, sub_name, category, with
         * the two optional ones omitted when empty.
         */
        public static ObjectNode write(nameCategory obj)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode data = IntentUtils.objectMapper.createObjectNode();
            data.put("name", IntentUtils.writeSlot(obj.name));
            if (obj.main_name.isPresent()) {
                data.put("main_name", IntentUtils.writeSlot(obj.main_name.get()));
            }
            if (obj.sub_name.isPresent()) {
                data.put("sub_name", IntentUtils.writeSlot(obj.sub_name.get()));
            }
            // Written unconditionally like name, so a category that was never set reaches
            // writeSlot as null.
            data.put("category", IntentUtils.writeSlot(obj.category));
            return data;
        }
    }


    /**
     * Variant whose required name is a Miai.MovieName slot, with optional main_name, sub_name,
     * Miai.Season and Miai.Episode slots.
     */
    public static class nameSpecific implements EntityType {

        @Required
        private Slot<Miai.MovieName> name;

        private Optional<Slot<Miai.MovieName>> main_name = Optional.empty();

        private Optional<Slot<Miai.MovieName>> sub_name = Optional.empty();

        private Optional<Slot<Miai.Season>> season = Optional.empty();

        private Optional<Slot<Miai.Episode>> episode = Optional.empty();

        public nameSpecific() {
        }

        public nameSpecific(Slot<Miai.MovieName> name) {
            this.name = name;
        }

        public Optional<Slot<Miai.Episode>> getEpisode() {
            return episode;
        }

        public Optional<Slot<Miai.MovieName>> getMainName() {
            return main_name;
        }

        @Required
        public Slot<Miai.MovieName> getName() {
            return name;
        }

        public Optional<Slot<Miai.Season>> getSeason() {
            return season;
        }

        public Optional<Slot<Miai.MovieName>> getSubName() {
            return sub_name;
        }

        public nameSpecific setEpisode(Slot<Miai.Episode> episode) {
            this.episode = Optional.ofNullable(episode);
            return this;
        }

        public nameSpecific setMainName(Slot<Miai.MovieName> mainName) {
            main_name = Optional.ofNullable(mainName);
            return this;
        }

        @Required
        public nameSpecific setName(Slot<Miai.MovieName> name) {
            this.name = name;
            return this;
        }

        public nameSpecific setSeason(Slot<Miai.Season> season) {
            this.season = Optional.ofNullable(season);
            return this;
        }

        public nameSpecific setSubName(Slot<Miai.MovieName> subName) {
            sub_name = Optional.ofNullable(subName);
            return this;
        }

        /**
         * season and episode are independent: {"name": {...}, "episode": {...}} sets episode and
         * leaves season empty, and no check ties one to the other.
         */
        public static nameSpecific read(JsonNode data)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            nameSpecific obj = new nameSpecific();
            obj.setName(IntentUtils.readSlot(data.get("name"), Miai.MovieName.class)
            );
            if (data.has("main_name")) {
                obj.setMainName(IntentUtils.readSlot(data.get("main_name"), Miai.MovieName.class)
                );
            }
            if (data.has("sub_name")) {
                obj.setSubName(IntentUtils.readSlot(data.get("sub_name"), Miai.MovieName.class)
                );
            }
            if (data.has("season")) {
                obj.setSeason(IntentUtils.readSlot(data.get("season"), Miai.Season.class)
                );
            }
            if (data.has("episode")) {
                obj.setEpisode(IntentUtils.readSlot(data.get("episode"), Miai.Episode.class)
                );
            }
            return obj;
        }

        /**
         * Writes name always, then main_name, sub_name, season and episode for those that hold a
         * value.
         */
        public static ObjectNode write(nameSpecific obj)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode data = IntentUtils.objectMapper.createObjectNode();
            data.put("name", IntentUtils.writeSlot(obj.name));
            if (obj.main_name.isPresent()) {
                data.put("main_name", IntentUtils.writeSlot(obj.main_name.get()));
            }
            if (obj.sub_name.isPresent()) {
                data.put("sub_name", IntentUtils.writeSlot(obj.sub_name.get()));
            }
            if (obj.season.isPresent()) {
                data.put("season", IntentUtils.writeSlot(obj.season.get()));
            }
            if (obj.episode.isPresent()) {
                data.put("episode", IntentUtils.writeSlot(obj.episode.get()));
            }
            return data;
        }
    }


    /**
     * Same shape as the name variant, with the optional type, tag and category Strings added after
     * the title slots.
     */
    public static class nameTag implements EntityType {

        @Required
        private Slot<Miai.MovieName> name;

        private Optional<Slot<Miai.MovieName>> main_name = Optional.empty();

        private Optional<Slot<Miai.MovieName>> sub_name = Optional.empty();

        private Optional<Slot<String>> type = Optional.empty();

        private Optional<Slot<String>> tag = Optional.empty();

        private Optional<Slot<String>> category = Optional.empty();

        public nameTag() {
        }

        public nameTag(Slot<Miai.MovieName> name) {
            this.name = name;
        }

        public Optional<Slot<String>> getCategory() {
            return category;
        }

        public Optional<Slot<Miai.MovieName>> getMainName() {
            return main_name;
        }

        @Required
        public Slot<Miai.MovieName> getName() {
            return name;
        }

        public Optional<Slot<Miai.MovieName>> getSubName() {
            return sub_name;
        }

        public Optional<Slot<String>> getTag() {
            return tag;
        }

        public Optional<Slot<String>> getType() {
            return type;
        }

        public nameTag setCategory(Slot<String> category) {
            this.category = Optional.ofNullable(category);
            return this;
        }

        public nameTag setMainName(Slot<Miai.MovieName> mainName) {
            main_name = Optional.ofNullable(mainName);
            return this;
        }

        @Required
        public nameTag setName(Slot<Miai.MovieName> name) {
            this.name = name;
            return this;
        }

        public nameTag setSubName(Slot<Miai.MovieName> subName) {
            sub_name = Optional.ofNullable(subName);
            return this;
        }

        public nameTag setTag(Slot<String> tag) {
            this.tag = Optional.ofNullable(tag);
            return this;
        }

        public nameTag setType(Slot<String> type) {
            this.type = Optional.ofNullable(type);
            return this;
        }

        /**
         * Reads name unconditionally, then five optional keys in field order, each guarded by has.
         */
        public static nameTag read(JsonNode data)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            nameTag obj = new nameTag();
            obj.setName(IntentUtils.readSlot(data.get("name"), Miai.MovieName.class)
            );
            if (data.has("main_name")) {
                obj.setMainName(IntentUtils.readSlot(data.get("main_name"), Miai.MovieName.class)
                );
            }
            if (data.has("sub_name")) {
                obj.setSubName(IntentUtils.readSlot(data.get("sub_name"), Miai.MovieName.class)
                );
            }
            if (data.has("type")) {
                obj.setType(IntentUtils.readSlot(data.get("type"), String.class)
                );
            }
            if (data.has("tag")) {
                obj.setTag(IntentUtils.readSlot(data.get("tag"), String.class)
                );
            }
            if (data.has("category")) {
                obj.setCategory(IntentUtils.readSlot(data.get("category"), String.class)
                );
            }
            return obj;
        }

        /**
         * Output order follows the field order: name, main_name, sub_name, type, tag, category.
         */
        public static ObjectNode write(nameTag obj)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode data = IntentUtils.objectMapper.createObjectNode();
            data.put("name", IntentUtils.writeSlot(obj.name));
            if (obj.main_name.isPresent()) {
                data.put("main_name", IntentUtils.writeSlot(obj.main_name.get()));
            }
            if (obj.sub_name.isPresent()) {
                data.put("sub_name", IntentUtils.writeSlot(obj.sub_name.get()));
            }
            if (obj.type.isPresent()) {
                data.put("type", IntentUtils.writeSlot(obj.type.get()));
            }
            if (obj.tag.isPresent()) {
                data.put("tag", IntentUtils.writeSlot(obj.tag.get()));
            }
            if (obj.category.isPresent()) {
                data.put("category", IntentUtils.writeSlot(obj.category.get()));
            }
            return data;
        }
    }


    /**
     * Variant whose required slot is a Boolean called value; the optional type, tag and category
     * Strings and three title slots follow, as in language.
     */
    public static class payment implements EntityType {

        @Required
        private Slot<Boolean> value;

        private Optional<Slot<String>> type = Optional.empty();

        private Optional<Slot<String>> tag = Optional.empty();

        private Optional<Slot<String>> category = Optional.empty();

        private Optional<Slot<Miai.MovieName>> video_name = Optional.empty();

        private Optional<Slot<Miai.MovieName>> main_name = Optional.empty();

        private Optional<Slot<Miai.MovieName>> sub_name = Optional.empty();

        public payment() {
        }

        /**
         * The slot is stored as passed, with no Optional wrapper, so a null argument leaves value
         * null.
         */
        public payment(Slot<Boolean> value) {
            this.value = value;
        }

        public Optional<Slot<String>> getCategory() {
            return category;
        }

        public Optional<Slot<Miai.MovieName>> getMainName() {
            return main_name;
        }

        public Optional<Slot<Miai.MovieName>> getSubName() {
            return sub_name;
        }

        public Optional<Slot<String>> getTag() {
            return tag;
        }

        public Optional<Slot<String>> getType() {
            return type;
        }

        @Required
        public Slot<Boolean> getValue() {
            return value;
        }

        public Optional<Slot<Miai.MovieName>> getVideoName() {
            return video_name;
        }

        public payment setCategory(Slot<String> category) {
            this.category = Optional.ofNullable(category);
            return this;
        }

        public payment setMainName(Slot<Miai.MovieName> mainName) {
            main_name = Optional.ofNullable(mainName);
            return this;
        }

        public payment setSubName(Slot<Miai.MovieName> subName) {
            sub_name = Optional.ofNullable(subName);
            return this;
        }

        public payment setTag(Slot<String> tag) {
            this.tag = Optional.ofNullable(tag);
            return this;
        }

        public payment setType(Slot<String> type) {
            this.type = Optional.ofNullable(type);
            return this;
        }

        @Required
        public payment setValue(Slot<Boolean> value) {
            this.value = value;
            return this;
        }

        public payment setVideoName(Slot<Miai.MovieName> videoName) {
            video_name = Optional.ofNullable(videoName);
            return this;
        }

        /**
         * value is parsed with Boolean.class and without a has check; the optional keys are read
         * only when present.
         */
        public static payment read(JsonNode data)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            payment obj = new payment();
            obj.setValue(IntentUtils.readSlot(data.get("value"), Boolean.class)
            );
            if (data.has("type")) {
                obj.setType(IntentUtils.readSlot(data.get("type"), String.class)
                );
            }
            if (data.has("tag")) {
                obj.setTag(IntentUtils.readSlot(data.get("tag"), String.class)
                );
            }
            if (data.has("category")) {
                obj.setCategory(IntentUtils.readSlot(data.get("category"), String.class)
                );
            }
            if (data.has("video_name")) {
                obj.setVideoName(IntentUtils.readSlot(data.get("video_name"), Miai.MovieName.class)
                );
            }
            if (data.has("main_name")) {
                obj.setMainName(IntentUtils.readSlot(data.get("main_name"), Miai.MovieName.class)
                );
            }
            if (data.has("sub_name")) {
                obj.setSubName(IntentUtils.readSlot(data.get("sub_name"), Miai.MovieName.class)
                );
            }
            return obj;
        }

        /**
         * value is written first whatever its contents, then the optional slots that hold a value.
         */
        public static ObjectNode write(payment obj)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode data = IntentUtils.objectMapper.createObjectNode();
            data.put("value", IntentUtils.writeSlot(obj.value));
            if (obj.type.isPresent()) {
                data.put("type", IntentUtils.writeSlot(obj.type.get()));
            }
            if (obj.tag.isPresent()) {
                data.put("tag", IntentUtils.writeSlot(obj.tag.get()));
            }
            if (obj.category.isPresent()) {
                data.put("category", IntentUtils.writeSlot(obj.category.get()));
            }
            if (obj.video_name.isPresent()) {
                data.put("video_name", IntentUtils.writeSlot(obj.video_name.get()));
            }
            if (obj.main_name.isPresent()) {
                data.put("main_name", IntentUtils.writeSlot(obj.main_name.get()));
            }
            if (obj.sub_name.isPresent()) {
                data.put("sub_name", IntentUtils.writeSlot(obj.sub_name.get()));
            }
            return data;
        }
    }


    /**
     * Unlike in contentAge and payment, value here is optional: a Miai.Datetime slot wrapped in
     * Optional. This variant therefore has no required slot at all.
     */
    public static class publishTime implements EntityType {

        private Optional<Slot<Miai.Datetime>> value = Optional.empty();

        private Optional<Slot<String>> type = Optional.empty();

        private Optional<Slot<String>> tag = Optional.empty();

        private Optional<Slot<String>> category = Optional.empty();

        private Optional<Slot<Order>> publish_time_order = Optional.empty();

        public publishTime() {
        }

        public Optional<Slot<String>> getCategory() {
            return category;
        }

        public Optional<Slot<Order>> getPublishTimeOrder() {
            return publish_time_order;
        }

        public Optional<Slot<String>> getTag() {
            return tag;
        }

        public Optional<Slot<String>> getType() {
            return type;
        }

        public Optional<Slot<Miai.Datetime>> getValue() {
            return value;
        }

        public publishTime setCategory(Slot<String> category) {
            this.category = Optional.ofNullable(category);
            return this;
        }

        public publishTime setPublishTimeOrder(Slot<Order> publishTimeOrder) {
            publish_time_order = Optional.ofNullable(publishTimeOrder);
            return this;
        }

        public publishTime setTag(Slot<String> tag) {
            this.tag = Optional.ofNullable(tag);
            return this;
        }

        public publishTime setType(Slot<String> type) {
            this.type = Optional.ofNullable(type);
            return this;
        }

        /**
         * Wraps its argument through ofNullable, unlike the required value setters of contentAge
         * and payment.
         */
        public publishTime setValue(Slot<Miai.Datetime> value) {
            this.value = Optional.ofNullable(value);
            return this;
        }

        /**
         * Every key, value included, is guarded by has, so {"publish_time_order": {...}} produces
         * an instance whose value stays empty.
         */
        public static publishTime read(JsonNode data)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            publishTime obj = new publishTime();
            if (data.has("value")) {
                obj.setValue(IntentUtils.readSlot(data.get("value"), Miai.Datetime.class)
                );
            }
            if (data.has("type")) {
                obj.setType(IntentUtils.readSlot(data.get("type"), String.class)
                );
            }
            if (data.has("tag")) {
                obj.setTag(IntentUtils.readSlot(data.get("tag"), String.class)
                );
            }
            if (data.has("category")) {
                obj.setCategory(IntentUtils.readSlot(data.get("category"), String.class)
                );
            }
            if (data.has("publish_time_order")) {
                obj.setPublishTimeOrder(IntentUtils.readSlot(data.get("publish_time_order"), Order.class)
                );
            }
            return obj;
        }

        /**
         * value is written only when present, so an instance with no slots set writes an empty
         * object.
         */
        public static ObjectNode write(publishTime obj)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode data = IntentUtils.objectMapper.createObjectNode();
            if (obj.value.isPresent()) {
                data.put("value", IntentUtils.writeSlot(obj.value.get()));
            }
            if (obj.type.isPresent()) {
                data.put("type", IntentUtils.writeSlot(obj.type.get()));
            }
            if (obj.tag.isPresent()) {
                data.put("tag", IntentUtils.writeSlot(obj.tag.get()));
            }
            if (obj.category.isPresent()) {
                data.put("category", IntentUtils.writeSlot(obj.category.get()));
            }
            if (obj.publish_time_order.isPresent()) {
                data.put("publish_time_order", IntentUtils.writeSlot(obj.publish_time_order.get()));
            }
            return data;
        }
    }


    /**
     * Variant with only optional slots: the type, tag and category Strings and three title slots,
     * laid out like history without duration.
     */
    public static class summary implements EntityType {

        private Optional<Slot<String>> type = Optional.empty();

        private Optional<Slot<String>> tag = Optional.empty();

        private Optional<Slot<String>> category = Optional.empty();

        private Optional<Slot<Miai.MovieName>> video_name = Optional.empty();

        private Optional<Slot<Miai.MovieName>> main_name = Optional.empty();

        private Optional<Slot<Miai.MovieName>> sub_name = Optional.empty();

        public summary() {
        }

        public Optional<Slot<String>> getCategory() {
            return category;
        }

        public Optional<Slot<Miai.MovieName>> getMainName() {
            return main_name;
        }

        public Optional<Slot<Miai.MovieName>> getSubName() {
            return sub_name;
        }

        public Optional<Slot<String>> getTag() {
            return tag;
        }

        public Optional<Slot<String>> getType() {
            return type;
        }

        public Optional<Slot<Miai.MovieName>> getVideoName() {
            return video_name;
        }

        public summary setCategory(Slot<String> category) {
            this.category = Optional.ofNullable(category);
            return this;
        }

        public summary setMainName(Slot<Miai.MovieName> mainName) {
            main_name = Optional.ofNullable(mainName);
            return this;
        }

        public summary setSubName(Slot<Miai.MovieName> subName) {
            sub_name = Optional.ofNullable(subName);
            return this;
        }

        public summary setTag(Slot<String> tag) {
            this.tag = Optional.ofNullable(tag);
            return this;
        }

        public summary setType(Slot<String> type) {
            this.type = Optional.ofNullable(type);
            return this;
        }

        public summary setVideoName(Slot<Miai.MovieName> videoName) {
            video_name = Optional.ofNullable(videoName);
            return this;
        }

        /**
         * Six independent has checks; a missing key leaves its default empty wrapper.
         */
        public static summary read(JsonNode data)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            summary obj = new summary();
            if (data.has("type")) {
                obj.setType(IntentUtils.readSlot(data.get("type"), String.class)
                );
            }
            if (data.has("tag")) {
                obj.setTag(IntentUtils.readSlot(data.get("tag"), String.class)
                );
            }
            if (data.has("category")) {
                obj.setCategory(IntentUtils.readSlot(data.get("category"), String.class)
                );
            }
            if (data.has("video_name")) {
                obj.setVideoName(IntentUtils.readSlot(data.get("video_name"), Miai.MovieName.class)
                );
            }
            if (data.has("main_name")) {
                obj.setMainName(IntentUtils.readSlot(data.get("main_name"), Miai.MovieName.class)
                );
            }
            if (data.has("sub_name")) {
                obj.setSubName(IntentUtils.readSlot(data.get("sub_name"), Miai.MovieName.class)
                );
            }
            return obj;
        }

        /**
         * Writes the present slots in field order; none is required.
         */
        public static ObjectNode write(summary obj)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode data = IntentUtils.objectMapper.createObjectNode();
            if (obj.type.isPresent()) {
                data.put("type", IntentUtils.writeSlot(obj.type.get()));
            }
            if (obj.tag.isPresent()) {
                data.put("tag", IntentUtils.writeSlot(obj.tag.get()));
            }
            if (obj.category.isPresent()) {
                data.put("category", IntentUtils.writeSlot(obj.category.get()));
            }
            if (obj.video_name.isPresent()) {
                data.put("video_name", IntentUtils.writeSlot(obj.video_name.get()));
            }
            if (obj.main_name.isPresent()) {
                data.put("main_name", IntentUtils.writeSlot(obj.main_name.get()));
            }
            if (obj.sub_name.isPresent()) {
                data.put("sub_name", IntentUtils.writeSlot(obj.sub_name.get()));
            }
            return data;
        }
    }


    /**
     * Variant named tag that also has a field named tag; the type name and the field name are
     * resolved separately. Its rating and ordering slots use content_-prefixed keys, whereas the
     * content variant uses the same value types under unprefixed keys.
     */
    public static class tag implements EntityType {

        private Optional<Slot<String>> type = Optional.empty();

        private Optional<Slot<String>> tag = Optional.empty();

        private Optional<Slot<String>> category = Optional.empty();

        private Optional<Slot<Order>> content_popularity = Optional.empty();

        private Optional<Slot<Order>> content_rating_order = Optional.empty();

        private Optional<Slot<Miai.Rating>> content_rating = Optional.empty();

        /**
         * content_publish_time holds an Order slot, matching content.publish_time rather than
         * combination's Datetime publish_time.
         */
        private Optional<Slot<Order>> content_publish_time = Optional.empty();

        public tag() {
        }

        public Optional<Slot<String>> getCategory() {
            return category;
        }

        public Optional<Slot<Order>> getContentPopularity() {
            return content_popularity;
        }

        public Optional<Slot<Order>> getContentPublishTime() {
            return content_publish_time;
        }

        public Optional<Slot<Miai.Rating>> getContentRating() {
            return content_rating;
        }

        public Optional<Slot<Order>> getContentRatingOrder() {
            return content_rating_order;
        }

        public Optional<Slot<String>> getTag() {
            return tag;
        }

        public Optional<Slot<String>> getType() {
            return type;
        }

        public tag setCategory(Slot<String> category) {
            this.category = Optional.ofNullable(category);
            return this;
        }

        public tag setContentPopularity(Slot<Order> contentPopularity) {
            content_popularity = Optional.ofNullable(contentPopularity);
            return this;
        }

        public tag setContentPublishTime(Slot<Order> contentPublishTime) {
            content_publish_time = Optional.ofNullable(contentPublishTime);
            return this;
        }

        public tag setContentRating(Slot<Miai.Rating> contentRating) {
            content_rating = Optional.ofNullable(contentRating);
            return this;
        }

        public tag setContentRatingOrder(Slot<Order> contentRatingOrder) {
            content_rating_order = Optional.ofNullable(contentRatingOrder);
            return this;
        }

        public tag setTag(Slot<String> tag) {
            this.tag = Optional.ofNullable(tag);
            return this;
        }

        public tag setType(Slot<String> type) {
            this.type = Optional.ofNullable(type);
            return this;
        }

        /**
         * All seven keys are optional and checked independently; each Order-typed key is parsed
         * with Order.class.
         */
        public static tag read(JsonNode data)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            tag obj = new tag();
            if (data.has("type")) {
                obj.setType(IntentUtils.readSlot(data.get("type"), String.class)
                );
            }
            if (data.has("tag")) {
                obj.setTag(IntentUtils.readSlot(data.get("tag"), String.class)
                );
            }
            if (data.has("category")) {
                obj.setCategory(IntentUtils.readSlot(data.get("category"), String.class)
                );
            }
            if (data.has("content_popularity")) {
                obj.setContentPopularity(IntentUtils.readSlot(data.get("content_popularity"), Order.class)
                );
            }
            if (data.has("content_rating_order")) {
                obj.setContentRatingOrder(IntentUtils.readSlot(data.get("content_rating_order"), Order.class)
                );
            }
            if (data.has("content_rating")) {
                obj.setContentRating(IntentUtils.readSlot(data.get("content_rating"), Miai.Rating.class)
                );
            }
            if (data.has("content_publish_time")) {
                obj.setContentPublishTime(IntentUtils.readSlot(data.get("content_publish_time"), Order.class)
                );
            }
            return obj;
        }

        /**
         * Key order follows the field order, from type through content_publish_time; empty
         * wrappers are skipped.
         */
        public static ObjectNode write(tag obj)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode data = IntentUtils.objectMapper.createObjectNode();
            if (obj.type.isPresent()) {
                data.put("type", IntentUtils.writeSlot(obj.type.get()));
            }
            if (obj.tag.isPresent()) {
                data.put("tag", IntentUtils.writeSlot(obj.tag.get()));
            }
            if (obj.category.isPresent()) {
                data.put("category", IntentUtils.writeSlot(obj.category.get()));
            }
            if (obj.content_popularity.isPresent()) {
                data.put("content_popularity", IntentUtils.writeSlot(obj.content_popularity.get()));
            }
            if (obj.content_rating_order.isPresent()) {
                data.put("content_rating_order", IntentUtils.writeSlot(obj.content_rating_order.get()));
            }
            if (obj.content_rating.isPresent()) {
                data.put("content_rating", IntentUtils.writeSlot(obj.content_rating.get()));
            }
            if (obj.content_publish_time.isPresent()) {
                data.put("content_publish_time", IntentUtils.writeSlot(obj.content_publish_time.get()));
            }
            return data;
        }
    }


    /**
     * Two-way mapping between ordering constants and lowercase strings; each constant's id and
     * name are fixed when it is constructed.
     */
    public enum Order {

        /**
         * Jackson uses the constant marked JsonEnumDefaultValue for unrecognised values when the
         * reading mapper has that feature enabled. find below also falls back to the first
         * constant, which is this one.
         */
        @JsonEnumDefaultValue
        Desc(1, "desc"),
        Asc(2, "asc");

        /**
         * Numeric id, 1 or 2. find and write do not use it; only getId exposes it.
         */
        private int id;

        /**
         * Lowercase string name, distinct from Enum.name(), which returns the constant's
         * identifier: Desc.name() is "Desc" while getName() gives "desc".
         */
        private String name;

        private Order(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Scans the constants in order, comparing each name with equals, which is case-sensitive.
         * find("asc") returns Asc, but find("ASC"), find("ascending") and find(null) all fall
         * through to the default. A null argument does not throw, because the call is
         * f.name.equals(name), not the other way round.
         */
        public static Order find(String name) {
            for (Order f : Order.values()) {
                if (f.name.equals(name)) {
                    return f;
                }
            }
            // Falls back to values()[0], which is Desc. The null branch applies only to an enum
            // with no constants, and Order has two.
            return Order.values().length > 0 ? Order.values()[0] : null;
        }

        /**
         * Delegates to find with no extra validation, so unmatched strings also yield Desc.
         */
        public static Order read(String value) {
            return find(value);
        }

        /**
         * Returns the lowercase name; a null value throws NullPointerException from getName.
         */
        public static String write(Order value) {
            return value.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }


    /**
     * Maps resolution labels to constants, with the same find, read and write pattern as Order.
     */
    public enum ScreenResolution {

        /**
         * Default constant for unknown values under Jackson's default-enum handling, and also the
         * fallback of find.
         */
        @JsonEnumDefaultValue
        Fluent(0, "Fluent"),
        Speed(1, "Speed"),
        StandardDefinition(2, "StandardDefinition"),
        HighDefinition(3, "HighDefinition"),
        UltraHighDefinition(4, "UltraHighDefinition"),
        /**
         * Java identifiers cannot start with a digit, so these constants take a leading underscore
         * while their names keep the plain labels 720P, 1080P and 4K.
         */
        _720P(5, "720P"),
        _1080P(6, "1080P"),
        _4K(7, "4K");

        /**
         * ids run from 0 to 7 in declaration order; as in Order, find and write ignore them.
         */
        private int id;

        private String name;

        private ScreenResolution(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Exact, case-sensitive match on the label: find("1080P") returns _1080P, while
         * find("1080p") and find("HD") return Fluent.
         */
        public static ScreenResolution find(String name) {
            for (ScreenResolution f : ScreenResolution.values()) {
                if (f.name.equals(name)) {
                    return f;
                }
            }
            // Any unmatched or null label resolves to Fluent, the first constant, so this method
            // does not return null for this enum.
            return ScreenResolution.values().length > 0 ? ScreenResolution.values()[0] : null;
        }

        /**
         * Delegates to find, so an unknown label read this way becomes Fluent rather than an
         * error.
         */
        public static ScreenResolution read(String value) {
            return find(value);
        }

        /**
         * Returns the label, for example "720P" for _720P; passing null throws
         * NullPointerException.
         */
        public static String write(ScreenResolution value) {
            return value.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }


}
