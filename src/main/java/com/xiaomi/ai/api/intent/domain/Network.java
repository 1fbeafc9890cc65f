/*
 * Models a Network intent: a required entity type chosen from the nested classes, plus optional
 * type and delay slots, converted to and from Jackson JSON trees. Static read resolves the entity
 * type through IntentUtils under the "Network" domain name, then reads each slot only if its key
 * is present. Static write starts from the entity-type node and adds each slot only if it is set.
 * NetworkType is the value set for the type slot and maps between constants and their string
 * names. The nested entity classes have no slots, so their read ignores the node and their write
 * returns an empty object node.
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

public class Network<T extends EntityType> extends IntentionEntity<T, general> {
    
    /**
     * Each constant pairs an int id with a string name; the name field, not the Java constant
     * name, is what find matches and write emits, though the two are spelled identically here.
     */
    public enum NetworkType {
        @JsonEnumDefaultValue Wifi(1, "Wifi"),
        PersonalHotspot(2, "PersonalHotspot"),
        Cellular(3, "Cellular"),
        Network5G(4, "Network5G"),
        ;
        
        private int id;
        private String name;
        
        NetworkType(int id, String name) {
            this.id = id;
            this.name = name;
        }
        
        // falls back to the first constant when no name matches
        public static NetworkType find(String name) {
            // Matching is exact and case-sensitive: find("Cellular") returns Cellular, while
            // find("cellular") or find(null) falls through the loop and returns Wifi.
            for (NetworkType t : NetworkType.values()) {
                if (t.name.equals(name)) {
                    return t;
                }
            }
            return NetworkType.values().length > 0 ? NetworkType.values()[0] : null;
        }
        
        public static NetworkType read(String name) {
            return find(name);
        }
        
        /**
         * Emits the name field; a null type throws NullPointerException.
         */
        public static String write(NetworkType type) {
            return type.getName();
        }
        
        public int getId() {
            return this.id;
        }
        
        public String getName() {
            return this.name;
        }
        
    }
    
    /**
     * Slots start empty so that write skips them unless read found the key or a setter supplied a
     * value.
     */
    private Optional<Slot<NetworkType>> type = Optional.empty();


    private Optional<Slot<Miai.Duration>> delay = Optional.empty();
    @Required
    private T entity_type;

    /**
     * Slotless entity type; settings, internetSpeed, dualWifiSpeedUp, dual4G and additionalSetting
     * repeat this pattern, differing only in class identity.
     */
    public static class status implements EntityType {

        public status() {
        }
        
        public static status read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final status obj = new status();

            return obj;
        }
        
        public static ObjectNode write(status obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            return node;
        }
        
    }
    
    public static class settings implements EntityType {

        public settings() {
        }
        
        public static settings read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final settings obj = new settings();

            return obj;
        }
        
        public static ObjectNode write(settings obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            return node;
        }
        
    }
    
    public static class internetSpeed implements EntityType {

        public internetSpeed() {
        }
        
        public static internetSpeed read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final internetSpeed obj = new internetSpeed();

            return obj;
        }
        
        public static ObjectNode write(internetSpeed obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            return node;
        }
        
    }
    
    public static class dualWifiSpeedUp implements EntityType {

        public dualWifiSpeedUp() {
        }
        
        public static dualWifiSpeedUp read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final dualWifiSpeedUp obj = new dualWifiSpeedUp();

            return obj;
        }
        
        public static ObjectNode write(dualWifiSpeedUp obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            return node;
        }
        
    }
    
    public static class dual4G implements EntityType {

        public dual4G() {
        }
        
        public static dual4G read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final dual4G obj = new dual4G();

            return obj;
        }
        
        public static ObjectNode write(dual4G obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            return node;
        }
        
    }
    
    public static class additionalSetting implements EntityType {

        public additionalSetting() {
        }
        
        public static additionalSetting read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final additionalSetting obj = new additionalSetting();

            return obj;
        }
        
        public static ObjectNode write(additionalSetting obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            return node;
        }
        
    }
    
    /**
     * Leaves type and delay empty; read uses this constructor and then fills whichever slots the
     * node contains.
     */
    public Network(final T entity_type) {
        this.entity_type = entity_type;
    }

    
    /**
     * Leaves entity_type null until setEntityType is called.
     */
    public Network() {

    }
    
    public static Network read(JsonNode node, final Optional<String> intentVersion) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        final Network<EntityType> obj = new Network<>(IntentUtils.readEntityType(node, "Network", intentVersion));
        
        // Absent keys keep the slot empty, so reading and writing a node without type or delay
        // omits those keys again.
        if (node.has("type")) {
            obj.setType(IntentUtils.readSlot(node.get("type"), NetworkType.class));
        }

        if (node.has("delay")) {
            obj.setDelay(IntentUtils.readSlot(node.get("delay"), Miai.Duration.class));
        }

        return obj;
    }

    public static JsonNode write(final Network src) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode node;

        // Slots are added to the object returned for the entity type; the ObjectNode cast throws
        // ClassCastException if that result is not an object node.
        node = (ObjectNode) IntentUtils.writeEntityType(src.entity_type);
        if (src.type.isPresent()) {
            // src is a raw Network, so its Optional fields are raw and get() yields Object; the
            // cast to Slot is needed to call writeSlot.
            node.put("type", IntentUtils.writeSlot((Slot) src.type.get()));
        }
        if (src.delay.isPresent()) {
            node.put("delay", IntentUtils.writeSlot((Slot) src.delay.get()));
        }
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
    
    public Optional<Slot<NetworkType>> getType() {
        return this.type;
    }


    public Optional<Slot<Miai.Duration>> getDelay() {
        return this.delay;
    }
    
    @Required
    public Network setEntityType(final T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * Returns this for chaining; the argument is wrapped with ofNullable and replaces any value
     * set earlier, and setDelay behaves the same way.
     */
    public Network setType(final Slot<NetworkType> type) {
        this.type = Optional.ofNullable(type);
        return this;
    }


    public Network setDelay(final Slot<Miai.Duration> delay) {
        this.delay = Optional.ofNullable(delay);
        return this;
    }

}
