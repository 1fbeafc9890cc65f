/*
 * Carries a station-booking intent as an entity-type payload plus nine optional slots, and
 * converts it to and from Jackson JSON trees. The static read asks IntentUtils to build the entity
 * type from a JsonNode, then fills each slot whose key is present through the matching setter. The
 * static write reverses this: it starts from the node IntentUtils produces for the entity type and
 * adds one key per present slot. The nested static classes implement EntityType, and each pairs
 * its own static read and write over the same key names. Getters return the stored objects
 * directly, and setters return this so calls can chain.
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
 * The type parameter fixes which EntityType implementation sits in entity_type. Raw BookStation is
 * used in read, in write and as every setter's return type, so a chain of setter calls loses T.
 */
public class BookStation<T extends EntityType> extends IntentionEntity<T, general> {

    @Required
    private T entity_type;

    /**
     * Each optional slot starts as Optional.empty() rather than null, so read, write and the
     * getters can call isPresent on it directly. After construction, only the setters below
     * replace these fields.
     */
    private Optional<Slot<String>> resource_type = Optional.empty();

    private Optional<Slot<String>> payment = Optional.empty();

    private Optional<Slot<String>> keyword = Optional.empty();

    /**
     * Here the content provider is typed as Miai.ContentProvider. The deprecated content_provider
     * fields in the nested combination, content and history classes are String slots, so the same
     * key name is read with different classes in different places.
     */
    private Optional<Slot<Miai.ContentProvider>> content_provider = Optional.empty();

    private Optional<Slot<String>> trunk_query = Optional.empty();

    private Optional<Slot<Miai.Duration>> play_duration = Optional.empty();

    /**
     * StationFeature has no import, so it comes from this same package.
     */
    private Optional<Slot<StationFeature>> features = Optional.empty();

    private Optional<Slot<Boolean>> open_app = Optional.empty();

    private Optional<Slot<Boolean>> is_purchased = Optional.empty();

    /**
     * Leaves entity_type null and every slot empty. Callers using this constructor must call
     * setEntityType before write.
     */
    public BookStation() {
    }

    /**
     * read calls this constructor with whatever IntentUtils.readEntityType returns. The slots stay
     * empty until read's setter calls fill them.
     */
    public BookStation(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Builds the entity type first, then checks the nine slot keys in a fixed order and calls a
     * setter only for keys that exist; absent keys leave their slot empty. For example, a node
     * holding only keyword and open_app ends with those two slots filled and the other seven
     * empty. Nothing is caught, so an exception from IntentUtils aborts the read and the partly
     * built object is dropped.
     */
    @SuppressWarnings("unchecked")
    public static BookStation read(JsonNode node, Optional<String> entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        // The literal "BookStation", the caller's optional entityType and the whole node go to
        // IntentUtils together; how the entity type is chosen is left to that helper. Its result
        // reaches the constructor through a raw, unchecked call, which is what the warning
        // suppression covers.
        BookStation bookStation = new BookStation( IntentUtils.readEntityType(
                node,
                "BookStation",
                entityType
        ));
        // JsonNode.has is true for a key whose value is an explicit JSON null, so such a key is
        // not skipped: it still reaches readSlot as a NullNode.
        if(node.has("resource_type")) {
            bookStation.setResourceType(IntentUtils.readSlot(
                    node.get("resource_type"),
                    String.class
            ));
        }
        if(node.has("payment")) {
            bookStation.setPayment(IntentUtils.readSlot(
                    node.get("payment"),
                    String.class
            ));
        }
        if(node.has("keyword")) {
            bookStation.setKeyword(IntentUtils.readSlot(
                    node.get("keyword"),
                    String.class
            ));
        }
        // Because bookStation is a raw BookStation, the compiler does not check that the class
        // passed to readSlot matches the field's declared slot type. Keep the two in step by hand,
        // here Miai.ContentProvider.
        if(node.has("content_provider")) {
            bookStation.setContentProvider(IntentUtils.readSlot(
                    node.get("content_provider"),
                    Miai.ContentProvider.class
            ));
        }
        if(node.has("trunk_query")) {
            bookStation.setTrunkQuery(IntentUtils.readSlot(
                    node.get("trunk_query"),
                    String.class
            ));
        }
        if(node.has("play_duration")) {
            bookStation.setPlayDuration(IntentUtils.readSlot(
                    node.get("play_duration"),
                    Miai.Duration.class
            ));
        }
        if(node.has("features")) {
            bookStation.setFeatures(IntentUtils.readSlot(
                    node.get("features"),
                    StationFeature.class
            ));
        }
        // The Boolean slots go through the same readSlot path with Boolean.class, so converting
        // the JSON value happens inside that helper, not here.
        if(node.has("open_app")) {
            bookStation.setOpenApp(IntentUtils.readSlot(
                    node.get("open_app"),
                    Boolean.class
            ));
        }
        if(node.has("is_purchased")) {
            bookStation.setIsPurchased(IntentUtils.readSlot(
                    node.get("is_purchased"),
                    Boolean.class
            ));
        }
        // Returned even when none of the nine keys was present; in that case only the entity type
        // is set.
        return bookStation;
    }

    /**
     * Mirrors read: starts from the node IntentUtils writes for the entity type, then adds each
     * present slot under the same key read looks for, in the same order. An absent slot adds no
     * key at all rather than a JSON null. Example: with only payment and is_purchased set, the
     * result is the entity-type fields plus exactly those two keys.
     */
    public static JsonNode write(BookStation bookStation) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The cast expects writeEntityType to yield an ObjectNode; any other JsonNode kind makes
        // the cast throw ClassCastException before any slot is written. The slot keys go into this
        // same node, at the same level as the entity-type fields.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(bookStation.entity_type);
        // ObjectNode.put replaces an existing value, so if the entity-type node already holds one
        // of these nine key names, the slot value wins. An ObjectNode keeps insertion order by
        // default, so slot keys follow this order, after the entity-type keys.
        if(bookStation.resource_type.isPresent()) {
            node.put("resource_type",
                    IntentUtils.writeSlot((Slot) bookStation.resource_type.get())
            );
        }
        if(bookStation.payment.isPresent()) {
            node.put("payment",
                    IntentUtils.writeSlot((Slot) bookStation.payment.get())
            );
        }
        if(bookStation.keyword.isPresent()) {
            node.put("keyword",
                    IntentUtils.writeSlot((Slot) bookStation.keyword.get())
            );
        }
        if(bookStation.content_provider.isPresent()) {
            node.put("content_provider",
                    IntentUtils.writeSlot((Slot) bookStation.content_provider.get())
            );
        }
        if(bookStation.trunk_query.isPresent()) {
            node.put("trunk_query",
                    IntentUtils.writeSlot((Slot) bookStation.trunk_query.get())
            );
        }
        if(bookStation.play_duration.isPresent()) {
            node.put("play_duration",
                    IntentUtils.writeSlot((Slot) bookStation.play_duration.get())
            );
        }
        if(bookStation.features.isPresent()) {
            node.put("features",
                    IntentUtils.writeSlot((Slot) bookStation.features.get())
            );
        }
        if(bookStation.open_app.isPresent()) {
            node.put("open_app",
                    IntentUtils.writeSlot((Slot) bookStation.open_app.get())
            );
        }
        if(bookStation.is_purchased.isPresent()) {
            node.put("is_purchased",
                    IntentUtils.writeSlot((Slot) bookStation.is_purchased.get())
            );
        }
        // Returns the same ObjectNode that writeEntityType produced, now extended with the slot
        // keys.
        return node;
    }

    /**
     * The superclass accessor for the first type argument. It returns the same field as
     * getEntityType, so the two always agree.
     */
    @Override
    public T __1() {
        return this.entity_type;
    }

    /**
     * Getters hand back the stored Optional object itself, not a copy.
     */
    public Optional<Slot<Miai.ContentProvider>> getContentProvider() {
        return this.content_provider;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<StationFeature>> getFeatures() {
        return this.features;
    }

    public Optional<Slot<Boolean>> getIsPurchased() {
        return this.is_purchased;
    }

    public Optional<Slot<String>> getKeyword() {
        return this.keyword;
    }

    public Optional<Slot<Boolean>> getOpenApp() {
        return this.open_app;
    }

    public Optional<Slot<String>> getPayment() {
        return this.payment;
    }

    public Optional<Slot<Miai.Duration>> getPlayDuration() {
        return this.play_duration;
    }

    public Optional<Slot<String>> getResourceType() {
        return this.resource_type;
    }

    public Optional<Slot<String>> getTrunkQuery() {
        return this.trunk_query;
    }

    /**
     * Every optional setter wraps its argument with Optional.ofNullable and returns this, so calls
     * chain, e.g. new BookStation(t).setKeyword(k).setOpenApp(o). read fills the slots through
     * these setters, so any logic added here also runs during parsing.
     */
    public BookStation setContentProvider(Slot<Miai.ContentProvider> contentProvider) {
        this.content_provider = Optional.ofNullable(contentProvider);
        return this;
    }

    /**
     * Stores the value as given, with no Optional wrapper. Passing null leaves entity_type null
     * for the next write.
     */
    @Required
    public BookStation setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    public BookStation setFeatures(Slot<StationFeature> features) {
        this.features = Optional.ofNullable(features);
        return this;
    }

    public BookStation setIsPurchased(Slot<Boolean> isPurchased) {
        this.is_purchased = Optional.ofNullable(isPurchased);
        return this;
    }

    public BookStation setKeyword(Slot<String> keyword) {
        this.keyword = Optional.ofNullable(keyword);
        return this;
    }

    public BookStation setOpenApp(Slot<Boolean> openApp) {
        this.open_app = Optional.ofNullable(openApp);
        return this;
    }

    public BookStation setPayment(Slot<String> payment) {
        this.payment = Optional.ofNullable(payment);
        return this;
    }

    public BookStation setPlayDuration(Slot<Miai.Duration> playDuration) {
        this.play_duration = Optional.ofNullable(playDuration);
        return this;
    }

    public BookStation setResourceType(Slot<String> resourceType) {
        this.resource_type = Optional.ofNullable(resourceType);
        return this;
    }

    public BookStation setTrunkQuery(Slot<String> trunkQuery) {
        this.trunk_query = Optional.ofNullable(trunkQuery);
        return this;
    }


    /**
     * Entity type with a required name held as a Miai.Age slot, plus optional type and tag slots;
     * read and write use the keys name, type and tag. The same three-field shape recurs in artist,
     * character and contentProvider, which differ only in name's slot class.
     */
    public static class age implements EntityType {
        private Optional<Slot<String>> type = Optional.empty();
        private Optional<Slot<String>> tag = Optional.empty();
        /**
         * Kept as a bare Slot, not an Optional, so it is null until a constructor argument or
         * setName supplies it.
         */
        @Required
        private Slot<Miai.Age> name;

        public age() {
        }

        public age(Slot<Miai.Age> name) {
            this.name = name;
        }

        /**
         * Unlike the optional keys, name is read without a has check. JsonNode.get returns null
         * when the key is absent, and that null goes straight to readSlot. type and tag are filled
         * only when present.
         */
        public static age read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            // The local variable shares its class's name. From here on, age.setName resolves to
            // the variable, because in Java a variable obscures a type of the same name.
            age age = new age();
            age.setName(IntentUtils.readSlot(node.get("name"), Miai.Age.class));
            if (node.has("type")) {
                age.setType(IntentUtils.readSlot(node.get("type"), String.class));
            }
            if (node.has("tag")) {
                age.setTag(IntentUtils.readSlot(node.get("tag"), String.class));
            }
            return age;
        }

        /**
         * Builds a fresh ObjectNode from the shared IntentUtils.objectMapper, always writes name,
         * and adds type and tag only when present. A round trip through read gives back the same
         * keys.
         */
        public static ObjectNode write(age age) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // There is no presence check here, so name must have been set; otherwise writeSlot
            // receives null.
            node.put("name", IntentUtils.writeSlot(age.name));
            if (age.type.isPresent()) {
                node.put("type", IntentUtils.writeSlot(age.type.get()));
            }
            if (age.tag.isPresent()) {
                node.put("tag", IntentUtils.writeSlot(age.tag.get()));
            }
            return node;
        }

        @Required
        public Slot<Miai.Age> getName() {
            return this.name;
        }

        public Optional<Slot<String>> getTag() {
            return this.tag;
        }

        public Optional<Slot<String>> getType() {
            return this.type;
        }

        /**
         * Unlike setTag and setType, this stores the slot directly. A null argument therefore
         * leaves name null rather than wrapping it.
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
    }

    /**
     * Same shape and key names as age, with name held as a Miai.Artist slot. read fetches name
     * unconditionally, and write always emits it.
     */
    public static class artist implements EntityType {
        private Optional<Slot<String>> type = Optional.empty();
        private Optional<Slot<String>> tag = Optional.empty();
        @Required
        private Slot<Miai.Artist> name;

        public artist() {
        }

        public artist(Slot<Miai.Artist> name) {
            this.name = name;
        }

        public static artist read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            artist artist = new artist();
            // name reaches readSlot without a has check, so an absent key hands it a null node.
            // The class passed must stay Miai.Artist to match the field.
            artist.setName(IntentUtils.readSlot(node.get("name"), Miai.Artist.class));
            if (node.has("type")) {
                artist.setType(IntentUtils.readSlot(node.get("type"), String.class));
            }
            if (node.has("tag")) {
                artist.setTag(IntentUtils.readSlot(node.get("tag"), String.class));
            }
            return artist;
        }

        public static ObjectNode write(artist artist) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Written unconditionally, so an artist made with the no-arg constructor needs setName
            // first.
            node.put("name", IntentUtils.writeSlot(artist.name));
            if (artist.type.isPresent()) {
                node.put("type", IntentUtils.writeSlot(artist.type.get()));
            }
            if (artist.tag.isPresent()) {
                node.put("tag", IntentUtils.writeSlot(artist.tag.get()));
            }
            return node;
        }

        @Required
        public Slot<Miai.Artist> getName() {
            return this.name;
        }

        public Optional<Slot<String>> getTag() {
            return this.tag;
        }

        public Optional<Slot<String>> getType() {
            return this.type;
        }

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
    }

    /**
     * Same three-key layout as age and artist, with name held as a Miai.FictionalCharacter slot.
     */
    public static class character implements EntityType {
        private Optional<Slot<String>> type = Optional.empty();
        private Optional<Slot<String>> tag = Optional.empty();
        @Required
        private Slot<Miai.FictionalCharacter> name;

        public character() {
        }

        public character(Slot<Miai.FictionalCharacter> name) {
            this.name = name;
        }

        public static character read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            character character = new character();
            // As in the other required-name types, name is read without checking has, while type
            // and tag below are guarded.
            character.setName(IntentUtils.readSlot(node.get("name"), Miai.FictionalCharacter.class));
            if (node.has("type")) {
                character.setType(IntentUtils.readSlot(node.get("type"), String.class));
            }
            if (node.has("tag")) {
                character.setTag(IntentUtils.readSlot(node.get("tag"), String.class));
            }
            return character;
        }

        public static ObjectNode write(character character) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("name", IntentUtils.writeSlot(character.name));
            if (character.type.isPresent()) {
                node.put("type", IntentUtils.writeSlot(character.type.get()));
            }
            if (character.tag.isPresent()) {
                node.put("tag", IntentUtils.writeSlot(character.tag.get()));
            }
            return node;
        }

        @Required
        public Slot<Miai.FictionalCharacter> getName() {
            return this.name;
        }

        public Optional<Slot<String>> getTag() {
            return this.tag;
        }

        public Optional<Slot<String>> getType() {
            return this.type;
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
    }

    /**
     * Entity type with no required field; all eleven slots are optional. A node with none of the
     * keys reads as an instance with every slot empty, and write then returns an empty object. It
     * has only the implicit no-arg constructor.
     */
    public static class combination implements EntityType {
        private Optional<Slot<String>> type = Optional.empty();
        private Optional<Slot<String>> tag = Optional.empty();
        private Optional<Slot<Miai.Artist>> artist = Optional.empty();
        private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();
        private Optional<Slot<Miai.Season>> season = Optional.empty();
        private Optional<Slot<Miai.Episode>> episode = Optional.empty();
        private Optional<Slot<Miai.FictionalCharacter>> character = Optional.empty();
        /**
         * The JSON key for this slot is the camel-case contentAge, while history uses content_age
         * for the same Miai.Age slot. The key strings in this class's read and write must match
         * each other, not history's.
         */
        private Optional<Slot<Miai.Age>> contentAge = Optional.empty();
        /**
         * The deprecated slots are still read and written like the others, so a payload carrying
         * them round-trips unchanged.
         */
        @Deprecated
        private Optional<Slot<String>> scene = Optional.empty();
        @Deprecated
        private Optional<Slot<String>> keyword = Optional.empty();
        @Deprecated
        private Optional<Slot<String>> content_provider = Optional.empty();

        /**
         * Checks the eleven keys in declaration order and sets only those present. Explicit JSON
         * nulls count as present, because has is true for them.
         */
        public static combination read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            combination combination = new combination();
            if (node.has("type")) {
                combination.setType(IntentUtils.readSlot(node.get("type"), String.class));
            }
            if (node.has("tag")) {
                combination.setTag(IntentUtils.readSlot(node.get("tag"), String.class));
            }
            if (node.has("artist")) {
                combination.setArtist(IntentUtils.readSlot(node.get("artist"), Miai.Artist.class));
            }
            if (node.has("datetime")) {
                combination.setDatetime(IntentUtils.readSlot(node.get("datetime"), Miai.Datetime.class));
            }
            if (node.has("season")) {
                combination.setSeason(IntentUtils.readSlot(node.get("season"), Miai.Season.class));
            }
            if (node.has("episode")) {
                combination.setEpisode(IntentUtils.readSlot(node.get("episode"), Miai.Episode.class));
            }
            if (node.has("character")) {
                combination.setCharacter(IntentUtils.readSlot(node.get("character"), Miai.FictionalCharacter.class));
            }
            if (node.has("contentAge")) {
                combination.setContentAge(IntentUtils.readSlot(node.get("contentAge"), Miai.Age.class));
            }
            // The deprecated setters are called during parsing, so removing them would also drop
            // these keys from read.
            if (node.has("scene")) {
                combination.setScene(IntentUtils.readSlot(node.get("scene"), String.class));
            }
            if (node.has("keyword")) {
                combination.setKeyword(IntentUtils.readSlot(node.get("keyword"), String.class));
            }
            if (node.has("content_provider")) {
                // Read as a String slot, unlike BookStation's own content_provider key, which is
                // read with Miai.ContentProvider.
                combination.setContentProvider(IntentUtils.readSlot(node.get("content_provider"), String.class));
            }
            return combination;
        }

        /**
         * Emits a key only for each present slot, in the same order read checks them. With no slot
         * set, the result is an empty object.
         */
        public static ObjectNode write(combination combination) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (combination.type.isPresent()) {
                node.put("type", IntentUtils.writeSlot(combination.type.get()));
            }
            if (combination.tag.isPresent()) {
                node.put("tag", IntentUtils.writeSlot(combination.tag.get()));
            }
            if (combination.artist.isPresent()) {
                node.put("artist", IntentUtils.writeSlot(combination.artist.get()));
            }
            if (combination.datetime.isPresent()) {
                node.put("datetime", IntentUtils.writeSlot(combination.datetime.get()));
            }
            if (combination.season.isPresent()) {
                node.put("season", IntentUtils.writeSlot(combination.season.get()));
            }
            if (combination.episode.isPresent()) {
                node.put("episode", IntentUtils.writeSlot(combination.episode.get()));
            }
            if (combination.character.isPresent()) {
                node.put("character", IntentUtils.writeSlot(combination.character.get()));
            }
            // Written under contentAge, the same key read uses above.
            if (combination.contentAge.isPresent()) {
                node.put("contentAge", IntentUtils.writeSlot(combination.contentAge.get()));
            }
            if (combination.scene.isPresent()) {
                node.put("scene", IntentUtils.writeSlot(combination.scene.get()));
            }
            if (combination.keyword.isPresent()) {
                node.put("keyword", IntentUtils.writeSlot(combination.keyword.get()));
            }
            if (combination.content_provider.isPresent()) {
                node.put("content_provider", IntentUtils.writeSlot(combination.content_provider.get()));
            }
            return node;
        }

        public Optional<Slot<Miai.Artist>> getArtist() {
            return this.artist;
        }

        public Optional<Slot<Miai.FictionalCharacter>> getCharacter() {
            return this.character;
        }

        public Optional<Slot<Miai.Age>> getContentAge() {
            return this.contentAge;
        }

        @Deprecated
        public Optional<Slot<String>> getContentProvider() {
            return this.content_provider;
        }

        public Optional<Slot<Miai.Datetime>> getDatetime() {
            return this.datetime;
        }

        public Optional<Slot<Miai.Episode>> getEpisode() {
            return this.episode;
        }

        @Deprecated
        public Optional<Slot<String>> getKeyword() {
            return this.keyword;
        }

        @Deprecated
        public Optional<Slot<String>> getScene() {
            return this.scene;
        }

        public Optional<Slot<Miai.Season>> getSeason() {
            return this.season;
        }

        public Optional<Slot<String>> getTag() {
            return this.tag;
        }

        public Optional<Slot<String>> getType() {
            return this.type;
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
    }

    /**
     * Entity type with eleven optional slots, including name as a Miai.RadioName slot and
     * sound_name as a String slot. Nothing is required, so read accepts a node with none of the
     * keys.
     */
    public static class content implements EntityType {
        /**
         * Here name is optional and of type Miai.RadioName, unlike the required name in age,
         * artist, character and contentProvider, so read guards it with has.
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

        /**
         * Each key is checked with has before readSlot, so unlike the required-name types, a
         * missing name simply stays empty.
         */
        public static content read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            content content = new content();
            if (node.has("name")) {
                content.setName(IntentUtils.readSlot(node.get("name"), Miai.RadioName.class));
            }
            if (node.has("sound_name")) {
                content.setSoundName(IntentUtils.readSlot(node.get("sound_name"), String.class));
            }
            if (node.has("type")) {
                content.setType(IntentUtils.readSlot(node.get("type"), String.class));
            }
            if (node.has("tag")) {
                content.setTag(IntentUtils.readSlot(node.get("tag"), String.class));
            }
            if (node.has("artist")) {
                content.setArtist(IntentUtils.readSlot(node.get("artist"), Miai.Artist.class));
            }
            if (node.has("datetime")) {
                content.setDatetime(IntentUtils.readSlot(node.get("datetime"), Miai.Datetime.class));
            }
            if (node.has("season")) {
                content.setSeason(IntentUtils.readSlot(node.get("season"), Miai.Season.class));
            }
            if (node.has("episode")) {
                content.setEpisode(IntentUtils.readSlot(node.get("episode"), Miai.Episode.class));
            }
            if (node.has("keyword")) {
                content.setKeyword(IntentUtils.readSlot(node.get("keyword"), String.class));
            }
            if (node.has("content_provider")) {
                content.setContentProvider(IntentUtils.readSlot(node.get("content_provider"), String.class));
            }
            if (node.has("character")) {
                content.setCharacter(IntentUtils.readSlot(node.get("character"), Miai.FictionalCharacter.class));
            }
            return content;
        }

        /**
         * Adds keys in the same order read checks them and skips empty slots. keyword and
         * content_provider are still written although they are deprecated.
         */
        public static ObjectNode write(content content) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (content.name.isPresent()) {
                node.put("name", IntentUtils.writeSlot(content.name.get()));
            }
            if (content.sound_name.isPresent()) {
                node.put("sound_name", IntentUtils.writeSlot(content.sound_name.get()));
            }
            if (content.type.isPresent()) {
                node.put("type", IntentUtils.writeSlot(content.type.get()));
            }
            if (content.tag.isPresent()) {
                node.put("tag", IntentUtils.writeSlot(content.tag.get()));
            }
            if (content.artist.isPresent()) {
                node.put("artist", IntentUtils.writeSlot(content.artist.get()));
            }
            if (content.datetime.isPresent()) {
                node.put("datetime", IntentUtils.writeSlot(content.datetime.get()));
            }
            if (content.season.isPresent()) {
                node.put("season", IntentUtils.writeSlot(content.season.get()));
            }
            if (content.episode.isPresent()) {
                node.put("episode", IntentUtils.writeSlot(content.episode.get()));
            }
            if (content.keyword.isPresent()) {
                node.put("keyword", IntentUtils.writeSlot(content.keyword.get()));
            }
            if (content.content_provider.isPresent()) {
                node.put("content_provider", IntentUtils.writeSlot(content.content_provider.get()));
            }
            if (content.character.isPresent()) {
                node.put("character", IntentUtils.writeSlot(content.character.get()));
            }
            return node;
        }

        public Optional<Slot<Miai.Artist>> getArtist() {
            return this.artist;
        }

        public Optional<Slot<Miai.FictionalCharacter>> getCharacter() {
            return this.character;
        }

        @Deprecated
        public Optional<Slot<String>> getContentProvider() {
            return this.content_provider;
        }

        public Optional<Slot<Miai.Datetime>> getDatetime() {
            return this.datetime;
        }

        public Optional<Slot<Miai.Episode>> getEpisode() {
            return this.episode;
        }

        @Deprecated
        public Optional<Slot<String>> getKeyword() {
            return this.keyword;
        }

        public Optional<Slot<Miai.RadioName>> getName() {
            return this.name;
        }

        public Optional<Slot<Miai.Season>> getSeason() {
            return this.season;
        }

        public Optional<Slot<String>> getSoundName() {
            return this.sound_name;
        }

        public Optional<Slot<String>> getTag() {
            return this.tag;
        }

        public Optional<Slot<String>> getType() {
            return this.type;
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

        public content setName(Slot<Miai.RadioName> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        public content setSeason(Slot<Miai.Season> season) {
            this.season = Optional.ofNullable(season);
            return this;
        }

        public content setSoundName(Slot<String> soundName) {
            this.sound_name = Optional.ofNullable(soundName);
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
    }

    /**
     * Required-name entity type whose name slot carries a Miai.ContentProvider, the same class
     * BookStation's own content_provider slot uses. Otherwise it matches age, artist and
     * character.
     */
    public static class contentProvider implements EntityType {
        private Optional<Slot<String>> type = Optional.empty();
        private Optional<Slot<String>> tag = Optional.empty();
        @Required
        private Slot<Miai.ContentProvider> name;

        public contentProvider() {
        }

        public contentProvider(Slot<Miai.ContentProvider> name) {
            this.name = name;
        }

        public static contentProvider read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            contentProvider contentProvider = new contentProvider();
            // Read without a has check, like the other required names, so an absent key passes
            // null to readSlot.
            contentProvider.setName(IntentUtils.readSlot(node.get("name"), Miai.ContentProvider.class));
            if (node.has("type")) {
                contentProvider.setType(IntentUtils.readSlot(node.get("type"), String.class));
            }
            if (node.has("tag")) {
                contentProvider.setTag(IntentUtils.readSlot(node.get("tag"), String.class));
            }
            return contentProvider;
        }

        public static ObjectNode write(contentProvider contentProvider) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Always emitted, so set name before calling write on an instance built with the
            // no-arg constructor.
            node.put("name", IntentUtils.writeSlot(contentProvider.name));
            if (contentProvider.type.isPresent()) {
                node.put("type", IntentUtils.writeSlot(contentProvider.type.get()));
            }
            if (contentProvider.tag.isPresent()) {
                node.put("tag", IntentUtils.writeSlot(contentProvider.tag.get()));
            }
            return node;
        }

        @Required
        public Slot<Miai.ContentProvider> getName() {
            return this.name;
        }

        public Optional<Slot<String>> getTag() {
            return this.tag;
        }

        public Optional<Slot<String>> getType() {
            return this.type;
        }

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
    }

    /**
     * Entity type with twelve optional slots, the most of any entity type in this class. Like
     * combination and content, it needs no key to be present.
     */
    public static class history implements EntityType {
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
        /**
         * Uses the snake-case JSON key content_age but the setter name setContentAge, so its Java
         * accessors match combination's while the JSON keys differ.
         */
        private Optional<Slot<Miai.Age>> content_age = Optional.empty();
        @Deprecated
        private Optional<Slot<String>> keyword = Optional.empty();

        /**
         * Checks all twelve keys with has and fills only those present. The deprecated
         * content_provider and keyword slots are still parsed, as String slots.
         */
        public static history read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            history history = new history();
            if (node.has("name")) {
                history.setName(IntentUtils.readSlot(node.get("name"), Miai.RadioName.class));
            }
            if (node.has("sound_name")) {
                history.setSoundName(IntentUtils.readSlot(node.get("sound_name"), String.class));
            }
            if (node.has("artist")) {
                history.setArtist(IntentUtils.readSlot(node.get("artist"), Miai.Artist.class));
            }
            if (node.has("character")) {
                history.setCharacter(IntentUtils.readSlot(node.get("character"), Miai.FictionalCharacter.class));
            }
            if (node.has("type")) {
                history.setType(IntentUtils.readSlot(node.get("type"), String.class));
            }
            if (node.has("tag")) {
                history.setTag(IntentUtils.readSlot(node.get("tag"), String.class));
            }
            if (node.has("season")) {
                history.setSeason(IntentUtils.readSlot(node.get("season"), Miai.Season.class));
            }
            if (node.has("episode")) {
                history.setEpisode(IntentUtils.readSlot(node.get("episode"), Miai.Episode.class));
            }
            if (node.has("datetime")) {
                history.setDatetime(IntentUtils.readSlot(node.get("datetime"), Miai.Datetime.class));
            }
            if (node.has("content_provider")) {
                history.setContentProvider(IntentUtils.readSlot(node.get("content_provider"), String.class));
            }
            // The key read here is content_age, matching the key write emits below.
            if (node.has("content_age")) {
                history.setContentAge(IntentUtils.readSlot(node.get("content_age"), Miai.Age.class));
            }
            if (node.has("keyword")) {
                history.setKeyword(IntentUtils.readSlot(node.get("keyword"), String.class));
            }
            return history;
        }

        /**
         * Writes present slots in read's order. For example, a history with only name and episode
         * set produces an object with exactly those two keys.
         */
        public static ObjectNode write(history history) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (history.name.isPresent()) {
                node.put("name", IntentUtils.writeSlot(history.name.get()));
            }
            if (history.sound_name.isPresent()) {
                node.put("sound_name", IntentUtils.writeSlot(history.sound_name.get()));
            }
            if (history.artist.isPresent()) {
                node.put("artist", IntentUtils.writeSlot(history.artist.get()));
            }
            if (history.character.isPresent()) {
                node.put("character", IntentUtils.writeSlot(history.character.get()));
            }
            if (history.type.isPresent()) {
                node.put("type", IntentUtils.writeSlot(history.type.get()));
            }
            if (history.tag.isPresent()) {
                node.put("tag", IntentUtils.writeSlot(history.tag.get()));
            }
            if (history.season.isPresent()) {
                node.put("season", IntentUtils.writeSlot(history.season.get()));
            }
            if (history.episode.isPresent()) {
                node.put("episode", IntentUtils.writeSlot(history.episode.get()));
            }
            if (history.datetime.isPresent()) {
                node.put("datetime", IntentUtils.writeSlot(history.datetime.get()));
            }
            if (history.content_provider.isPresent()) {
                node.put("content_provider", IntentUtils.writeSlot(history.content_provider.get()));
            }
            if (history.content_age.isPresent()) {
                node.put("content_age", IntentUtils.writeSlot(history.content_age.get()));
            }
            if (history.keyword.isPresent()) {
                node.put("keyword", IntentUtils.writeSlot(history.keyword.get()));
            }
            return node;
        }

        public Optional<Slot<Miai.Artist>> getArtist() {
            return this.artist;
        }

        public Optional<Slot<Miai.FictionalCharacter>> getCharacter() {
            return this.character;
        }

        public Optional<Slot<Miai.Age>> getContentAge() {
            return this.content_age;
        }

        @Deprecated
        public Optional<Slot<String>> getContentProvider() {
            return this.content_provider;
        }

        public Optional<Slot<Miai.Datetime>> getDatetime() {
            return this.datetime;
        }

        public Optional<Slot<Miai.Episode>> getEpisode() {
            return this.episode;
        }

        @Deprecated
        public Optional<Slot<String>> getKeyword() {
            return this.keyword;
        }

        public Optional<Slot<Miai.RadioName>> getName() {
            return this.name;
        }

        public Optional<Slot<Miai.Season>> getSeason() {
            return this.season;
        }

        public Optional<Slot<String>> getSoundName() {
            return this.sound_name;
        }

        public Optional<Slot<String>> getTag() {
            return this.tag;
        }

        public Optional<Slot<String>> getType() {
            return this.type;
        }

        public history setArtist(Slot<Miai.Artist> artist) {
            this.artist = Optional.ofNullable(artist);
            return this;
        }

        public history setCharacter(Slot<Miai.FictionalCharacter> character) {
            this.character = Optional.ofNullable(character);
            return this;
        }

        public history setContentAge(Slot<Miai.Age> contentAge) {
            this.content_age = Optional.ofNullable(contentAge);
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

        public history setSoundName(Slot<String> soundName) {
            this.sound_name = Optional.ofNullable(soundName);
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
    }

    /**
     * Entity type with five optional slots: name and type as String slots, plus deprecated
     * character, artist and keyword slots. It has no tag field of its own, and its name is a
     * String slot rather than a Miai type.
     */
    public static class tag implements EntityType {
        private Optional<Slot<String>> name = Optional.empty();
        private Optional<Slot<String>> type = Optional.empty();
        /**
         * The deprecated slots still go through read and write, so the JSON shape stays the same
         * for payloads that carry them.
         */
        @Deprecated
        private Optional<Slot<Miai.FictionalCharacter>> character = Optional.empty();
        @Deprecated
        private Optional<Slot<Miai.Artist>> artist = Optional.empty();
        @Deprecated
        private Optional<Slot<String>> keyword = Optional.empty();

        /**
         * Checks name, type, character, artist and keyword in that order and sets only the keys
         * present.
         */
        public static tag read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            // The local variable tag obscures the class tag for the rest of this method, so
            // tag.setName below is an instance call on the variable.
            tag tag = new tag();
            if (node.has("name")) {
                tag.setName(IntentUtils.readSlot(node.get("name"), String.class));
            }
            if (node.has("type")) {
                tag.setType(IntentUtils.readSlot(node.get("type"), String.class));
            }
            if (node.has("character")) {
                tag.setCharacter(IntentUtils.readSlot(node.get("character"), Miai.FictionalCharacter.class));
            }
            if (node.has("artist")) {
                tag.setArtist(IntentUtils.readSlot(node.get("artist"), Miai.Artist.class));
            }
            if (node.has("keyword")) {
                tag.setKeyword(IntentUtils.readSlot(node.get("keyword"), String.class));
            }
            return tag;
        }

        /**
         * Writes present slots in the same order read checks them. An instance with nothing set
         * yields an empty object.
         */
        public static ObjectNode write(tag tag) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (tag.name.isPresent()) {
                node.put("name", IntentUtils.writeSlot(tag.name.get()));
            }
            if (tag.type.isPresent()) {
                node.put("type", IntentUtils.writeSlot(tag.type.get()));
            }
            if (tag.character.isPresent()) {
                node.put("character", IntentUtils.writeSlot(tag.character.get()));
            }
            if (tag.artist.isPresent()) {
                node.put("artist", IntentUtils.writeSlot(tag.artist.get()));
            }
            if (tag.keyword.isPresent()) {
                node.put("keyword", IntentUtils.writeSlot(tag.keyword.get()));
            }
            return node;
        }

        @Deprecated
        public Optional<Slot<Miai.Artist>> getArtist() {
            return this.artist;
        }

        @Deprecated
        public Optional<Slot<Miai.FictionalCharacter>> getCharacter() {
            return this.character;
        }

        @Deprecated
        public Optional<Slot<String>> getKeyword() {
            return this.keyword;
        }

        public Optional<Slot<String>> getName() {
            return this.name;
        }

        public Optional<Slot<String>> getType() {
            return this.type;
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
         * name is optional here, unlike the required name in the Miai-typed entity types, so it is
         * wrapped by Optional.ofNullable like the other slots.
         */
        public tag setName(Slot<String> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        public tag setType(Slot<String> type) {
            this.type = Optional.ofNullable(type);
            return this;
        }
    }

}
