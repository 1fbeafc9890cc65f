/*
 * Models one NeteaseMusic intent as a required entity type plus a required package_name slot, and
 * converts it to and from Jackson JSON trees. Static read asks IntentUtils for the entity type
 * under the "NeteaseMusic" domain name, then reads package_name. Static write does the reverse: it
 * starts from the node IntentUtils produces for the entity type and adds package_name to it. Each
 * nested class is one possible entity type with its own static read/write pair. Those with slots
 * keep each slot in an Optional that starts empty, so a key absent on read stays absent on write.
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

public class NeteaseMusic<T extends EntityType> extends IntentionEntity<T, general> {
    
    @Required
    private T entity_type;

    @Required
    private Slot<String> package_name;
    
    /**
     * Entity type whose only slot is song_name; a node without that key yields an instance with
     * song_name empty.
     */
    public static class searchMusic implements EntityType {

        private Optional<Slot<String>> song_name = Optional.empty();

        public searchMusic() {
        }
        
        public static searchMusic read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final searchMusic obj = new searchMusic();

            // Keys other than song_name are ignored, and a missing key leaves the field at
            // Optional.empty(), so write will omit it too.
            if (node.has("song_name")) {
                obj.setSongName(IntentUtils.readSlot(node.get("song_name"), String.class));
            }
            return obj;
        }
        
        public static ObjectNode write(searchMusic obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            // Only a present slot produces a key, so reading {} and writing the result back gives
            // an empty object rather than a song_name entry.
            if (obj.song_name.isPresent()) {
                node.put("song_name", IntentUtils.writeSlot(obj.song_name.get()));
            }
            
            return node;
        }
        
        /**
         * getters and setters for every slot
         */
        
        public Optional<Slot<String>> getSongName() {
            return this.song_name;
        }

        /**
         * Returns this so setter calls can be chained, and replaces any slot set earlier.
         */
        public searchMusic setSongName(final Slot<String> song_name) {
            this.song_name = Optional.ofNullable(song_name);
            return this;
        }
    
        
    }
    
    /**
     * Entity type with no slots: read ignores the node entirely and write returns a new, empty
     * object node; playCollection, playLocalMusic and radio follow the same pattern.
     */
    public static class openRecentMusic implements EntityType {

        public openRecentMusic() {
        }
        
        public static openRecentMusic read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final openRecentMusic obj = new openRecentMusic();

            return obj;
        }
        
        public static ObjectNode write(openRecentMusic obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            return node;
        }
        
    }
    
    /**
     * Entity type carrying an optional name slot, read and written the same way as song_name in
     * searchMusic.
     */
    public static class page implements EntityType {

        private Optional<Slot<String>> name = Optional.empty();

        public page() {
        }
        
        public static page read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final page obj = new page();

            if (node.has("name")) {
                obj.setName(IntentUtils.readSlot(node.get("name"), String.class));
            }
            return obj;
        }
        
        public static ObjectNode write(page obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            if (obj.name.isPresent()) {
                node.put("name", IntentUtils.writeSlot(obj.name.get()));
            }
            
            return node;
        }
        
        /**
         * getters and setters for every slot
         */
        
        public Optional<Slot<String>> getName() {
            return this.name;
        }

        public page setName(final Slot<String> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }
    
        
    }
    
    public static class playCollection implements EntityType {

        public playCollection() {
        }
        
        public static playCollection read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final playCollection obj = new playCollection();

            return obj;
        }
        
        public static ObjectNode write(playCollection obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            return node;
        }
        
    }
    
    public static class playLocalMusic implements EntityType {

        public playLocalMusic() {
        }
        
        public static playLocalMusic read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final playLocalMusic obj = new playLocalMusic();

            return obj;
        }
        
        public static ObjectNode write(playLocalMusic obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            return node;
        }
        
    }
    
    public static class playMode implements EntityType {

        /**
         * The slot value type is the PlayMode enum nested in PlaybackMode, so read passes that
         * class token to readSlot instead of String.class.
         */
        private Optional<Slot<PlaybackMode.PlayMode>> mode = Optional.empty();

        public playMode() {
        }
        
        public static playMode read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final playMode obj = new playMode();

            if (node.has("mode")) {
                obj.setMode(IntentUtils.readSlot(node.get("mode"), PlaybackMode.PlayMode.class));
            }
            return obj;
        }
        
        public static ObjectNode write(playMode obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            if (obj.mode.isPresent()) {
                node.put("mode", IntentUtils.writeSlot(obj.mode.get()));
            }
            
            return node;
        }
        
        /**
         * getters and setters for every slot
         */
        
        public Optional<Slot<PlaybackMode.PlayMode>> getMode() {
            return this.mode;
        }

        public playMode setMode(final Slot<PlaybackMode.PlayMode> mode) {
            this.mode = Optional.ofNullable(mode);
            return this;
        }
    
        
    }
    
    /**
     * Same shape as searchMusic, with one optional song_name slot; the two classes differ only in
     * which entity type they represent.
     */
    public static class playSpecificMusic implements EntityType {

        private Optional<Slot<String>> song_name = Optional.empty();

        public playSpecificMusic() {
        }
        
        public static playSpecificMusic read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final playSpecificMusic obj = new playSpecificMusic();

            if (node.has("song_name")) {
                obj.setSongName(IntentUtils.readSlot(node.get("song_name"), String.class));
            }
            return obj;
        }
        
        public static ObjectNode write(playSpecificMusic obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            if (obj.song_name.isPresent()) {
                node.put("song_name", IntentUtils.writeSlot(obj.song_name.get()));
            }
            
            return node;
        }
        
        /**
         * getters and setters for every slot
         */
        
        public Optional<Slot<String>> getSongName() {
            return this.song_name;
        }

        public playSpecificMusic setSongName(final Slot<String> song_name) {
            this.song_name = Optional.ofNullable(song_name);
            return this;
        }
    
        
    }
    
    public static class radio implements EntityType {

        public radio() {
        }
        
        public static radio read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final radio obj = new radio();

            return obj;
        }
        
        public static ObjectNode write(radio obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            return node;
        }
        
    }
    
    /**
     * Leaves package_name null; read uses this constructor and sets package_name immediately
     * afterwards.
     */
    public NeteaseMusic(final T entity_type) {
        this.entity_type = entity_type;
    }

    public NeteaseMusic(final T entity_type, final Slot<String> package_name) {
        this.entity_type = entity_type;
        this.package_name = package_name;
    }
    
    public NeteaseMusic() {

    }
    
    public static NeteaseMusic read(JsonNode node, final Optional<String> intentVersion) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        // The entity type is resolved from the node, the domain name "NeteaseMusic" and the
        // optional intent version; the object is built as NeteaseMusic<EntityType> and returned as
        // the raw type.
        final NeteaseMusic<EntityType> obj = new NeteaseMusic<>(IntentUtils.readEntityType(node, "NeteaseMusic", intentVersion));
        
        // package_name is read without a has() check, unlike the nested optional slots, in line
        // with its @Required mark.
        obj.setPackageName(IntentUtils.readSlot(node.get("package_name"), String.class));
        return obj;
    }

    public static JsonNode write(final NeteaseMusic src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode node;

        // The node returned for the entity type is cast to ObjectNode and reused, so package_name
        // is added beside whatever keys it already holds; a non-object result makes the cast throw
        // ClassCastException.
        node = (ObjectNode) IntentUtils.writeEntityType(src.entity_type);
        node.put("package_name", IntentUtils.writeSlot(src.package_name));
        return node;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }
    
    /**
     * Overrides the IntentionEntity accessor and returns the same field as getEntityType.
     */
    @Override 
    public T entityType() {
        return this.entity_type;
    }

    /**
    * getters and setters for every slot
    */
    
    @Required
    public Slot<String> getPackageName() {
        return this.package_name;
    }

    @Required
    public NeteaseMusic setEntityType(final T entity_type) {
        this.entity_type = entity_type;
        return this;
    }


    /**
     * Returns the raw NeteaseMusic type, so chaining after this setter loses the type parameter T.
     */
    @Required
    public NeteaseMusic setPackageName(final Slot<String> package_name) {
        this.package_name = package_name;
        return this;
    }

}
