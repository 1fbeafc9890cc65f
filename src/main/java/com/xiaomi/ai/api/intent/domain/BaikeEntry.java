/*
 * Models an encyclopedia-entry intent: a required entity type plus required name, more, fuzzy and
 * identify slots, and optional type, individual and lexicon slots. read resolves the entity type
 * from the whole node under "BaikeEntry", reads each required slot without a presence check, and
 * reads each optional slot only when its key exists. write mirrors that, starting from the entity
 * type's JSON object and emitting optional slots only when present. The nested more, history and
 * dinosaur classes are entity types, the last with a required name slot, and IdentifyMode is the
 * value type of the identify slot, mapped to and from its name string.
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
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class BaikeEntry<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Optional slots start empty and change only through setters that wrap in Optional.ofNullable;
     * write tests isPresent before emitting them.
     */
    private Optional<Slot<String>> type = Optional.empty();
    private Optional<Slot<Knowledge.Individual>> individual = Optional.empty();
    private Optional<Slot<Knowledge.Lexicon>> lexicon = Optional.empty();
    /**
     * Required slots have no default and stay null until set by read, a setter or the
     * five-argument constructor.
     */
    @Required
    private T entity_type;
    @Required
    private Slot<String> name;
    @Required
    private Slot<Integer> more;
    @Required
    private Slot<Boolean> fuzzy;
    @Required
    private Slot<IdentifyMode> identify;

    public BaikeEntry() {
    }

    /**
     * Leaves every required slot null; read uses this constructor and then sets the slots one by
     * one.
     */
    public BaikeEntry(final T entityType) {
        this.entity_type = entityType;
    }

    public BaikeEntry(final T entityType, final Slot<String> name, final Slot<Integer> more, final Slot<Boolean> fuzzy, final Slot<IdentifyMode> identify) {
        this.entity_type = entityType;
        this.name = name;
        this.more = more;
        this.fuzzy = fuzzy;
        this.identify = identify;
    }

    public static BaikeEntry read(final JsonNode root, final Optional<String> key) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        final BaikeEntry baikeEntry = new BaikeEntry(IntentUtils.readEntityType(root, "BaikeEntry", key));
        // Required keys are fetched with root.get and no has check, so a missing key hands null to
        // readSlot, whose handling decides the outcome.
        baikeEntry.setName(IntentUtils.readSlot(root.get("name"), String.class));
        baikeEntry.setMore(IntentUtils.readSlot(root.get("more"), Integer.class));
        baikeEntry.setFuzzy(IntentUtils.readSlot(root.get("fuzzy"), Boolean.class));
        if (root.has("type")) {
            final JsonNode type = root.get("type");
            baikeEntry.setType(IntentUtils.readSlot(type, String.class));
        }
        if (root.has("individual")) {
            final JsonNode individual = root.get("individual");
            baikeEntry.setIndividual(IntentUtils.readSlot(individual, Knowledge.Individual.class));
        }
        // identify is read between the optional individual and lexicon keys, the same interleaving
        // write uses, so the sequence of keys matches on both sides.
        baikeEntry.setIdentify(IntentUtils.readSlot(root.get("identify"), IdentifyMode.class));
        if (root.has("lexicon")) {
            final JsonNode lexicon = root.get("lexicon");
            baikeEntry.setLexicon(IntentUtils.readSlot(lexicon, Knowledge.Lexicon.class));
        }
        return baikeEntry;
    }

    public static JsonNode write(final BaikeEntry baikeEntry) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        final ObjectNode result = (ObjectNode) IntentUtils.writeEntityType(baikeEntry.entity_type);
        // ObjectNode keeps fields in insertion order, so the output lists the entity type's fields
        // first, then name, more and fuzzy, the present optional slots and identify in the
        // sequence read uses.
        result.put("name", IntentUtils.writeSlot(baikeEntry.name));
        result.put("more", IntentUtils.writeSlot(baikeEntry.more));
        result.put("fuzzy", IntentUtils.writeSlot(baikeEntry.fuzzy));
        if (baikeEntry.type.isPresent()) {
            // An absent optional slot produces no key at all rather than a key holding JSON null.
            result.put("type", IntentUtils.writeSlot((Slot) baikeEntry.type.get()));
        }
        if (baikeEntry.individual.isPresent()) {
            result.put("individual", IntentUtils.writeSlot((Slot) baikeEntry.individual.get()));
        }
        result.put("identify", IntentUtils.writeSlot(baikeEntry.identify));
        if (baikeEntry.lexicon.isPresent()) {
            result.put("lexicon", IntentUtils.writeSlot((Slot) baikeEntry.lexicon.get()));
        }
        return result;
    }

    @Override
    public T entityType() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public Slot<Boolean> getFuzzy() {
        return this.fuzzy;
    }

    @Required
    public Slot<IdentifyMode> getIdentify() {
        return this.identify;
    }

    public Optional<Slot<Knowledge.Individual>> getIndividual() {
        return this.individual;
    }

    public Optional<Slot<Knowledge.Lexicon>> getLexicon() {
        return this.lexicon;
    }

    @Required
    public Slot<Integer> getMore() {
        return this.more;
    }

    @Required
    public Slot<String> getName() {
        return this.name;
    }

    public Optional<Slot<String>> getType() {
        return this.type;
    }

    @Required
    public BaikeEntry setEntityType(final T val) {
        this.entity_type = val;
        return this;
    }

    @Required
    public BaikeEntry setFuzzy(final Slot<Boolean> val) {
        this.fuzzy = val;
        return this;
    }

    @Required
    public BaikeEntry setIdentify(final Slot<IdentifyMode> val) {
        this.identify = val;
        return this;
    }

    public BaikeEntry setIndividual(final Slot<Knowledge.Individual> val) {
        this.individual = Optional.ofNullable(val);
        return this;
    }

    public BaikeEntry setLexicon(final Slot<Knowledge.Lexicon> val) {
        this.lexicon = Optional.ofNullable(val);
        return this;
    }

    @Required
    public BaikeEntry setMore(final Slot<Integer> val) {
        this.more = val;
        return this;
    }

    @Required
    public BaikeEntry setName(final Slot<String> val) {
        this.name = val;
        return this;
    }

    public BaikeEntry setType(final Slot<String> val) {
        this.type = Optional.ofNullable(val);
        return this;
    }

    /**
     * Ignores root; the type carries no fields, so its write returns an empty object.
     */
    public static class more implements EntityType {
        public static more read(final JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final more more = new more();
            return more;
        }

        public static ObjectNode write(final more more) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }

    public static class history implements EntityType {
        public static history read(final JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final history history = new history();
            return history;
        }

        public static ObjectNode write(final history history) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }

    /**
     * Entity type whose one required name slot is read unconditionally, like the outer required
     * slots, and always written.
     */
    public static class dinosaur implements EntityType {
        @Required
        private Slot<String> name;

        public dinosaur() {
        }

        public dinosaur(final Slot<String> name) {
            this.name = name;
        }

        public static dinosaur read(final JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final dinosaur dinosaur = new dinosaur();
            dinosaur.setName(IntentUtils.readSlot(root.get("name"), String.class));
            return dinosaur;
        }

        public static ObjectNode write(final dinosaur dinosaur) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            result.put("name", IntentUtils.writeSlot(dinosaur.name));
            return result;
        }

        @Required
        public Slot<String> getName() {
            return this.name;
        }

        @Required
        public dinosaur setName(final Slot<String> val) {
            this.name = val;
            return this;
        }
    }

    public enum IdentifyMode {
        @JsonEnumDefaultValue
        NotBaike(0, "NotBaike"),
        IntentWeak(1, "IntentWeak"),
        IntentStrong(2, "IntentStrong");

        private int id;
        private String name;

        private IdentifyMode(final int id, final String name) {
            this.id = id;
            this.name = name;
        }

        // Falls back to the first constant when no name matches
        public static IdentifyMode find(final String key) {
            // Linear scan comparing each stored name with key: find("IntentStrong") returns
            // IntentStrong, while find("intentstrong") matches nothing because equals is
            // case-sensitive. A null key also matches nothing, since equals(null) is false.
            for (final IdentifyMode type : values()) {
                if (type.name.equals(key)) {
                    return type;
                }
            }
            // With three constants the length test is always true, so an unmatched key yields
            // NotBaike, never null.
            return (values().length > 0) ? values()[0] : null;
        }

        public static IdentifyMode read(final String key) {
            return find(key);
        }

        /**
         * Returns the stored name, so write followed by read gives back the same constant; a null
         * argument throws NullPointerException.
         */
        public static String write(final IdentifyMode type) {
            return type.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }
}
