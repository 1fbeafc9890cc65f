/*
 * Maps a question-answering intent between Jackson JSON trees and Java objects: one required
 * entity type plus three optional slots (entity, attribute, edls). read builds the object by first
 * resolving the entity type through IntentUtils.readEntityType, then filling each slot whose key
 * is present. write reverses this: it starts from the node IntentUtils.writeEntityType produces
 * for the entity type and adds one key per present slot. The nested classes are the EntityType
 * variants that T can take. All but telltale have no fields, so their read returns a new empty
 * instance and their write returns an empty object node, while telltale serializes seven optional
 * slots the same way Qabot does.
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
import java.util.List;

/**
 * T fixes which nested EntityType class an instance carries. The setters and read return the raw
 * Qabot type, so a caller that chains them loses T unless it casts the result.
 */
public class Qabot<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Leaves entity_type null. getEntityType, __1 and write all see that null until setEntityType
     * is called.
     */
    public Qabot() {
    }

    /**
     * read uses this constructor, so the entity type is in place before any slot setter runs.
     */
    public Qabot(T entityType) {
        entity_type = entityType;
    }

    // PROPERTIES
    @Required
    private T entity_type;

    /**
     * Each optional slot starts as Optional.empty(), so a fresh instance has no slot keys to
     * write; only the entity type's own node is produced.
     */
    private Optional<Slot<String>> entity = Optional.empty();
    private Optional<Slot<String>> attribute = Optional.empty();
    /**
     * Holds a list of EntityLinkingInfo inside a single slot, so the whole list is read and
     * written as one value under the "edls" key.
     */
    private Optional<Slot<List<EntityLinkingInfo>>> edls = Optional.empty();

    // GETTER
    public Optional<Slot<String>> getAttribute() {
        // Returns the field's own Optional reference rather than building a new one, so callers
        // test it with isPresent before calling get.
        return attribute;
    }

    /**
     * Gives the same Optional that write checks. An empty result here means write emits no "edls"
     * key.
     */
    public Optional<Slot<List<EntityLinkingInfo>>> getEdls() {
        return edls;
    }

    public Optional<Slot<String>> getEntity() {
        return entity;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }


    // SETTER
    public Qabot setAttribute(Slot<String> attribute) {
        // Wraps the argument with Optional.ofNullable and returns this for chaining. For example,
        // new Qabot(t).setEntity(a).setAttribute(b) leaves edls empty, so write then emits
        // "entity" and "attribute" but no "edls".
        this.attribute = Optional.ofNullable(attribute);
        return this;
    }

    /**
     * Replaces any list slot set before. The Optional is rebuilt on each call rather than changed
     * in place.
     */
    public Qabot setEdls(Slot<List<EntityLinkingInfo>> edls) {
        this.edls = Optional.ofNullable(edls);
        return this;
    }

    /**
     * Replaces the current entity slot. read calls this only when the JSON has an "entity" key.
     */
    public Qabot setEntity(Slot<String> entity) {
        this.entity = Optional.ofNullable(entity);
        return this;
    }

    /**
     * Overwrites the entity type without checking it. __1, getEntityType and write all read this
     * same field afterwards.
     */
    @Required
    public Qabot setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    /**
     * Builds an instance from its JSON form.
     */
    @SuppressWarnings("unchecked")
    public static Qabot read(JsonNode value, Optional<String> name) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        // IntentUtils.readEntityType receives the whole JSON value, the literal "Qabot" and the
        // caller's optional name, and its result becomes the entity type. The slot keys are then
        // read from that same value object.
        Qabot result = new Qabot(
                IntentUtils.readEntityType(value, "Qabot", name)
        );
        // has is true for any key present in the object, including one whose value is JSON null,
        // so such a value is still handed to readSlot. A missing key leaves the slot empty.
        if (value.has("entity")) {
            result.setEntity(IntentUtils.<String>readSlot(value.get("entity"), String.class));
        }
        if (value.has("attribute")) {
            // Same shape as the entity branch: the "attribute" key is decoded as a slot whose
            // value class is String.
            result.setAttribute(IntentUtils.<String>readSlot(value.get("attribute"), String.class));
        }
        if (value.has("edls")) {
            // Only the raw List.class reaches readSlot. The EntityLinkingInfo element type comes
            // from the field's declaration through an unchecked assignment, not from a check made
            // here.
            result.setEdls(IntentUtils.readSlot(value.get("edls"), List.class));
        }
        // The result holds only the slots whose keys were present. Every other slot keeps its
        // initial Optional.empty().
        return result;
    }


    /**
     * Converts an instance into its JSON form.
     */
    @SuppressWarnings("unchecked")
    public static JsonNode write(Qabot value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The entity type's JSON must be an ObjectNode, or this cast throws ClassCastException.
        // The slot keys are then added onto that same node, so they sit beside the entity type's
        // own fields, and Jackson's put replaces any field that already has the same name.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
        // Each slot is written only when present, using the same key names read looks for. This
        // way the present-or-empty state of every slot carries across a write followed by a read.
        if (value.entity.isPresent()) {
            // The raw Slot cast hands writeSlot an untyped slot. The class-level @SuppressWarnings
            // covers the unchecked use.
            node.put("entity", IntentUtils.writeSlot((Slot) value.entity.get()));
        }
        if (value.attribute.isPresent()) {
            node.put("attribute", IntentUtils.writeSlot((Slot) value.attribute.get()));
        }
        if (value.edls.isPresent()) {
            // The list slot goes through the same writeSlot path as the string slots, with no
            // per-element handling here.
            node.put("edls", IntentUtils.writeSlot((Slot) value.edls.get()));
        }
        // Keys appear in the order entity, attribute, edls, after whatever the entity type node
        // already held.
        return node;
    }

    /**
     * Satisfies IntentionEntity's accessor and returns the same field as getEntityType, so both
     * always agree.
     */
    @Override
    public T __1() {
        return entity_type;
    }

    /**
     * Marker variant with no fields. Every instance carries the same empty state.
     */
    public static class invention implements EntityType {
        /**
         * Ignores value completely. Any JSON input, even a non-object node, yields a new empty
         * instance without throwing.
         */
        public static invention read(final JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final invention result = new invention();
            return result;
        }

        public static ObjectNode write(final invention value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            // Creates a new empty ObjectNode from the shared IntentUtils.objectMapper on each
            // call, so two writes never share a node.
            final ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }

    /**
     * Like invention, this has no state, so its read and write pair carries nothing except which
     * class it is.
     */
    public static class timeTime implements EntityType {
        /**
         * The parameter is never examined, so the JSON contents cannot affect the result.
         */
        public static timeTime read(final JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final timeTime result = new timeTime();
            return result;
        }

        /**
         * The value argument is not dereferenced, so passing null here still returns an empty
         * node.
         */
        public static ObjectNode write(final timeTime value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }

    /**
     * The only nested variant with fields: seven optional slots read and written key by key,
     * following the same has-then-readSlot and isPresent-then-writeSlot pattern as Qabot.
     */
    public static class telltale implements EntityType {
        /**
         * Leaves all seven slots at Optional.empty(). read relies on this, since it only sets the
         * slots whose keys it finds.
         */
        public telltale() {

        }

        // PROPERTIES
        private Optional<Slot<String>> ref = Optional.empty();
        private Optional<Slot<String>> position = Optional.empty();
        /**
         * order and color use Miai.Ordinal and Miai.Color as slot value classes. The other five
         * slots carry String.
         */
        private Optional<Slot<Miai.Ordinal>> order = Optional.empty();
        private Optional<Slot<String>> reverse = Optional.empty();
        private Optional<Slot<Miai.Color>> color = Optional.empty();
        private Optional<Slot<String>> keywords = Optional.empty();
        /**
         * status is the last slot both read and written, so it comes last in the output node.
         */
        private Optional<Slot<String>> status = Optional.empty();

        // GETTER
        public Optional<Slot<Miai.Color>> getColor() {
            // Returns the stored Optional, which stays empty unless setColor or read supplied a
            // slot.
            return color;
        }

        public Optional<Slot<String>> getKeywords() {
            return keywords;
        }

        public Optional<Slot<Miai.Ordinal>> getOrder() {
            return order;
        }

        public Optional<Slot<String>> getPosition() {
            return position;
        }

        public Optional<Slot<String>> getRef() {
            return ref;
        }

        public Optional<Slot<String>> getReverse() {
            return reverse;
        }

        public Optional<Slot<String>> getStatus() {
            return status;
        }


        // SETTER
        public telltale setColor(Slot<Miai.Color> color) {
            // Each telltale setter wraps its argument with Optional.ofNullable and returns this,
            // so several can be chained on one instance.
            this.color = Optional.ofNullable(color);
            return this;
        }

        public telltale setKeywords(Slot<String> keywords) {
            this.keywords = Optional.ofNullable(keywords);
            return this;
        }

        /**
         * The slot type is Slot of Miai.Ordinal, which must match the class read passes to
         * readSlot for the "order" key.
         */
        public telltale setOrder(Slot<Miai.Ordinal> order) {
            this.order = Optional.ofNullable(order);
            return this;
        }

        public telltale setPosition(Slot<String> position) {
            this.position = Optional.ofNullable(position);
            return this;
        }

        public telltale setRef(Slot<String> ref) {
            this.ref = Optional.ofNullable(ref);
            return this;
        }

        public telltale setReverse(Slot<String> reverse) {
            this.reverse = Optional.ofNullable(reverse);
            return this;
        }

        public telltale setStatus(Slot<String> status) {
            this.status = Optional.ofNullable(status);
            return this;
        }

        /**
         * Builds an instance from its JSON form.
         */
        @SuppressWarnings("unchecked")
        public static telltale read(final JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            // Starts from an instance with every slot empty and fills only the keys present in
            // value. A JSON object with none of the seven keys gives an all-empty telltale.
            final telltale result = new telltale();
            if (value.has("ref")) {
                result.setRef(IntentUtils.<String>readSlot(value.get("ref"), String.class));
            }
            if (value.has("position")) {
                result.setPosition(IntentUtils.<String>readSlot(value.get("position"), String.class));
            }
            if (value.has("order")) {
                // Passes Miai.Ordinal.class so readSlot has the value class for this slot. The
                // "color" branch passes Miai.Color.class the same way.
                result.setOrder(IntentUtils.<Miai.Ordinal>readSlot(value.get("order"), Miai.Ordinal.class));
            }
            if (value.has("reverse")) {
                result.setReverse(IntentUtils.<String>readSlot(value.get("reverse"), String.class));
            }
            if (value.has("color")) {
                result.setColor(IntentUtils.<Miai.Color>readSlot(value.get("color"), Miai.Color.class));
            }
            if (value.has("keywords")) {
                result.setKeywords(IntentUtils.<String>readSlot(value.get("keywords"), String.class));
            }
            if (value.has("status")) {
                // As in Qabot.read, a key present with JSON null still passes has and reaches
                // readSlot.
                result.setStatus(IntentUtils.<String>readSlot(value.get("status"), String.class));
            }
            return result;
        }


        /**
         * Converts an instance into its JSON form.
         */
        @SuppressWarnings("unchecked")
        public static ObjectNode write(final telltale value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            // Builds a new node instead of starting from another one, because telltale has no
            // entity-type layer below its slots.
            final ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            // Keys are added in a fixed order: ref, position, order, reverse, color, keywords,
            // status. Jackson's ObjectNode keeps insertion order, so an instance with only color
            // and status set writes {"color": ..., "status": ...} with color first.
            if (value.ref.isPresent()) {
                // The typed slot goes to writeSlot directly. Unlike Qabot.write, no raw cast is
                // needed.
                result.put("ref", IntentUtils.writeSlot(value.ref.get()));
            }
            if (value.position.isPresent()) {
                result.put("position", IntentUtils.writeSlot(value.position.get()));
            }
            if (value.order.isPresent()) {
                result.put("order", IntentUtils.writeSlot(value.order.get()));
            }
            if (value.reverse.isPresent()) {
                result.put("reverse", IntentUtils.writeSlot(value.reverse.get()));
            }
            if (value.color.isPresent()) {
                result.put("color", IntentUtils.writeSlot(value.color.get()));
            }
            if (value.keywords.isPresent()) {
                result.put("keywords", IntentUtils.writeSlot(value.keywords.get()));
            }
            if (value.status.isPresent()) {
                result.put("status", IntentUtils.writeSlot(value.status.get()));
            }
            // An instance with no slots set produces an empty object, the same output as the
            // field-less variants.
            return result;
        }
    }

    /**
     * A field-less variant. Its read and write are only a fresh instance and an empty node.
     */
    public static class sportsFootballTeam implements EntityType {
        /**
         * The throws clause matches telltale.read's list, but this body calls nothing that can
         * raise those exceptions.
         */
        public static sportsFootballTeam read(final JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final sportsFootballTeam result = new sportsFootballTeam();
            return result;
        }

        public static ObjectNode write(final sportsFootballTeam value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            // Each call gives a new empty node, so a caller can add fields to it without affecting
            // later writes.
            final ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }

    /**
     * Holds no data, so every instance round-trips to {} and back to an equal-looking empty
     * instance.
     */
    public static class translationEnglish implements EntityType {
        /**
         * The value argument is unused, so JSON keys sent for this type are dropped on read.
         */
        public static translationEnglish read(final JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final translationEnglish result = new translationEnglish();
            return result;
        }

        public static ObjectNode write(final translationEnglish value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }

    /**
     * Same empty shape as the neighbouring variants. Only the class identity separates it from
     * them.
     */
    public static class touristSpotProvince implements EntityType {
        public static touristSpotProvince read(final JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final touristSpotProvince result = new touristSpotProvince();
            return result;
        }

        /**
         * Writes nothing about value, so the output is identical for every instance.
         */
        public static ObjectNode write(final touristSpotProvince value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }

    /**
     * No fields. read and write carry no slot data for this variant.
     */
    public static class touristSpotCity implements EntityType {
        public static touristSpotCity read(final JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final touristSpotCity result = new touristSpotCity();
            return result;
        }

        public static ObjectNode write(final touristSpotCity value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }

    /**
     * A field-less marker like the other touristSpot variants. The class alone tells them apart.
     */
    public static class touristSpotCountry implements EntityType {
        public static touristSpotCountry read(final JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final touristSpotCountry result = new touristSpotCountry();
            return result;
        }

        /**
         * Returns {} regardless of input, matching what read accepts and ignores.
         */
        public static ObjectNode write(final touristSpotCountry value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }

    /**
     * No state. Any JSON passed to read is discarded.
     */
    public static class touristSpotScenic implements EntityType {
        public static touristSpotScenic read(final JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final touristSpotScenic result = new touristSpotScenic();
            return result;
        }

        public static ObjectNode write(final touristSpotScenic value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }

    /**
     * Same empty pattern. Adding a field would mean extending both read and write, as telltale
     * does.
     */
    public static class touristSpotCounty implements EntityType {
        public static touristSpotCounty read(final JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final touristSpotCounty result = new touristSpotCounty();
            return result;
        }

        public static ObjectNode write(final touristSpotCounty value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }

    /**
     * Field-less variant; its write output is always an empty object.
     */
    public static class touristSpotPlace implements EntityType {
        public static touristSpotPlace read(final JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final touristSpotPlace result = new touristSpotPlace();
            return result;
        }

        public static ObjectNode write(final touristSpotPlace value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }

    /**
     * No fields, so nothing is read from value and nothing beyond {} is written.
     */
    public static class epidemic implements EntityType {
        public static epidemic read(final JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final epidemic result = new epidemic();
            return result;
        }

        public static ObjectNode write(final epidemic value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }

    /**
     * A marker variant with empty read and write, like the others apart from telltale.
     */
    public static class xiehouyu implements EntityType {
        public static xiehouyu read(final JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final xiehouyu result = new xiehouyu();
            return result;
        }

        public static ObjectNode write(final xiehouyu value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }

    /**
     * Carries no data. read ignores its argument and write returns a new empty node.
     */
    public static class car implements EntityType {
        public static car read(final JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final car result = new car();
            return result;
        }

        public static ObjectNode write(final car value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }

    /**
     * Empty variant; two instances cannot be told apart by their JSON.
     */
    public static class composition implements EntityType {
        public static composition read(final JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final composition result = new composition();
            return result;
        }

        public static ObjectNode write(final composition value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }

    /**
     * No slots. Keys given in JSON for this type are dropped by read.
     */
    public static class shoppingBrand implements EntityType {
        public static shoppingBrand read(final JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final shoppingBrand result = new shoppingBrand();
            return result;
        }

        public static ObjectNode write(final shoppingBrand value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }

    /**
     * Field-less marker. write always returns {} built from IntentUtils.objectMapper.
     */
    public static class arithMathematicalTerm implements EntityType {
        public static arithMathematicalTerm read(final JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final arithMathematicalTerm result = new arithMathematicalTerm();
            return result;
        }

        public static ObjectNode write(final arithMathematicalTerm value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }

    /**
     * Same empty read and write pair. It declares the same checked exceptions as the others
     * without raising them.
     */
    public static class carInstruction implements EntityType {
        public static carInstruction read(final JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final carInstruction result = new carInstruction();
            return result;
        }

        public static ObjectNode write(final carInstruction value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }

    /**
     * No state to serialize; the class itself is all it carries.
     */
    public static class baikeSchoolUniversity implements EntityType {
        public static baikeSchoolUniversity read(final JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final baikeSchoolUniversity result = new baikeSchoolUniversity();
            return result;
        }

        public static ObjectNode write(final baikeSchoolUniversity value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }

    /**
     * Empty variant following the shared pattern.
     */
    public static class arithMathematicsTheorem implements EntityType {
        public static arithMathematicsTheorem read(final JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final arithMathematicsTheorem result = new arithMathematicsTheorem();
            return result;
        }

        public static ObjectNode write(final arithMathematicsTheorem value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }

    /**
     * Field-less. read returns a new instance whatever value holds.
     */
    public static class chemistryCompound implements EntityType {
        public static chemistryCompound read(final JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final chemistryCompound result = new chemistryCompound();
            return result;
        }

        public static ObjectNode write(final chemistryCompound value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }

    /**
     * No fields. write yields an empty object node.
     */
    public static class recipe implements EntityType {
        public static recipe read(final JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final recipe result = new recipe();
            return result;
        }

        public static ObjectNode write(final recipe value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }

    /**
     * Marker variant with no slots, handled exactly like the other empty types.
     */
    public static class search implements EntityType {
        public static search read(final JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final search result = new search();
            return result;
        }

        public static ObjectNode write(final search value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }

    /**
     * Empty read and write. Any JSON content for this type is discarded.
     */
    public static class mobileVideoFilm implements EntityType {
        public static mobileVideoFilm read(final JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final mobileVideoFilm result = new mobileVideoFilm();
            return result;
        }

        public static ObjectNode write(final mobileVideoFilm value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }

    /**
     * Holds nothing, so its JSON form is always {}.
     */
    public static class dictionary implements EntityType {
        public static dictionary read(final JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final dictionary result = new dictionary();
            return result;
        }

        public static ObjectNode write(final dictionary value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }

    /**
     * Field-less marker variant.
     */
    public static class readingBook implements EntityType {
        public static readingBook read(final JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final readingBook result = new readingBook();
            return result;
        }

        public static ObjectNode write(final readingBook value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }

    /**
     * No fields. read ignores value entirely.
     */
    public static class medicalSpecial implements EntityType {
        public static medicalSpecial read(final JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final medicalSpecial result = new medicalSpecial();
            return result;
        }

        public static ObjectNode write(final medicalSpecial value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }

    /**
     * Same empty pattern: a new instance on read, a new empty node on write.
     */
    public static class medicalHerbal implements EntityType {
        public static medicalHerbal read(final JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final medicalHerbal result = new medicalHerbal();
            return result;
        }

        public static ObjectNode write(final medicalHerbal value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }

    /**
     * Carries no slot data.
     */
    public static class timeFestival implements EntityType {
        public static timeFestival read(final JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final timeFestival result = new timeFestival();
            return result;
        }

        public static ObjectNode write(final timeFestival value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }

    /**
     * Empty variant. Its write output does not depend on the instance passed.
     */
    public static class motto implements EntityType {
        public static motto read(final JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final motto result = new motto();
            return result;
        }

        public static ObjectNode write(final motto value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }

    /**
     * Field-less; read and write exchange only an empty object.
     */
    public static class music implements EntityType {
        public static music read(final JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final music result = new music();
            return result;
        }

        public static ObjectNode write(final music value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }

    /**
     * No state, following the shared empty pattern.
     */
    public static class medicalDepartment implements EntityType {
        public static medicalDepartment read(final JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final medicalDepartment result = new medicalDepartment();
            return result;
        }

        public static ObjectNode write(final medicalDepartment value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }

    /**
     * Marker variant. Input keys are dropped on read.
     */
    public static class surnames implements EntityType {
        public static surnames read(final JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final surnames result = new surnames();
            return result;
        }

        public static ObjectNode write(final surnames value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }

    /**
     * Field-less. write returns {} every time.
     */
    public static class medicalFood implements EntityType {
        public static medicalFood read(final JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final medicalFood result = new medicalFood();
            return result;
        }

        public static ObjectNode write(final medicalFood value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }

    /**
     * Empty variant with no slots to read or write.
     */
    public static class constellationZodiac implements EntityType {
        public static constellationZodiac read(final JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final constellationZodiac result = new constellationZodiac();
            return result;
        }

        public static ObjectNode write(final constellationZodiac value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }

    /**
     * No fields. Every instance serializes identically.
     */
    public static class conception implements EntityType {
        public static conception read(final JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final conception result = new conception();
            return result;
        }

        public static ObjectNode write(final conception value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }

    /**
     * Same empty read and write pair as the other marker variants.
     */
    public static class medicalDisease implements EntityType {
        public static medicalDisease read(final JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final medicalDisease result = new medicalDisease();
            return result;
        }

        public static ObjectNode write(final medicalDisease value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }

    /**
     * Holds no data. read never inspects value.
     */
    public static class company implements EntityType {
        public static company read(final JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final company result = new company();
            return result;
        }

        public static ObjectNode write(final company value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }

    /**
     * Field-less marker. Its write creates a new empty node.
     */
    public static class plant implements EntityType {
        public static plant read(final JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final plant result = new plant();
            return result;
        }

        public static ObjectNode write(final plant value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }

    /**
     * Empty variant; any JSON passed to read has no effect.
     */
    public static class networds implements EntityType {
        public static networds read(final JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final networds result = new networds();
            return result;
        }

        public static ObjectNode write(final networds value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }

    /**
     * No slots. Its JSON form is always an empty object.
     */
    public static class animal implements EntityType {
        public static animal read(final JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final animal result = new animal();
            return result;
        }

        public static ObjectNode write(final animal value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }

    /**
     * Field-less variant following the shared pattern.
     */
    public static class chemistryElement implements EntityType {
        public static chemistryElement read(final JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final chemistryElement result = new chemistryElement();
            return result;
        }

        public static ObjectNode write(final chemistryElement value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }

    /**
     * Marker type. read and write carry no fields.
     */
    public static class phonecallOrganization implements EntityType {
        public static phonecallOrganization read(final JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final phonecallOrganization result = new phonecallOrganization();
            return result;
        }

        public static ObjectNode write(final phonecallOrganization value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }

    /**
     * Empty variant. Instances differ only by identity.
     */
    public static class personUltraman implements EntityType {
        public static personUltraman read(final JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final personUltraman result = new personUltraman();
            return result;
        }

        public static ObjectNode write(final personUltraman value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }

    /**
     * No fields. read discards its input.
     */
    public static class ancientPoem implements EntityType {
        public static ancientPoem read(final JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final ancientPoem result = new ancientPoem();
            return result;
        }

        public static ObjectNode write(final ancientPoem value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }

    /**
     * Field-less. write always returns a new {}.
     */
    public static class mobileVideoTvSeries implements EntityType {
        public static mobileVideoTvSeries read(final JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final mobileVideoTvSeries result = new mobileVideoTvSeries();
            return result;
        }

        public static ObjectNode write(final mobileVideoTvSeries value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }

    /**
     * Same empty pattern: no state to read or write.
     */
    public static class event implements EntityType {
        public static event read(final JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final event result = new event();
            return result;
        }

        public static ObjectNode write(final event value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }

    /**
     * Last marker variant. Like the other field-less types, its read returns a new instance
     * without examining value, and its write returns an empty node.
     */
    public static class person implements EntityType {
        public static person read(final JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final person result = new person();
            return result;
        }

        public static ObjectNode write(final person value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }
}
