/*
 * Reads and writes a person-info entity made of two required slots, name and more, and three
 * optional knowledge slots, lexicon, individual and info_box. It has the same layout as the first
 * five slots of PersonEntity but keeps no sub-type: read uses the no-argument constructor, write
 * starts from an empty object node, and entityType returns a new general on each call. Setters
 * return this for chaining.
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

public class PersonInfo<T extends EntityType>
        extends IntentionEntity<T, general> {

    @Required
    private Slot<Miai.Artist> name;

    /**
     * Optional fields start as Optional.empty(), so write leaves their keys out until a setter
     * supplies a slot.
     */
    private Optional<Slot<Knowledge.Lexicon>> lexicon = Optional.empty();

    @Required
    private Slot<Integer> more;

    private Optional<Slot<Knowledge.Individual>> individual = Optional.empty();

    private Optional<Slot<Knowledge.InfoBox>> info_box = Optional.empty();

    /**
     * Leaves name and more null until setName and setMore run.
     */
    public PersonInfo() {
    }

    public PersonInfo(Slot<Miai.Artist> name, Slot<Integer> more) {
        this.name = name;
        this.more = more;
    }

    /**
     * name and more are set unconditionally, so a missing key hands null from json.get to
     * readSlot; the three optional keys are read only when has finds them.
     */
    public static PersonInfo read(JsonNode json, Optional<String> arg)
            throws InvocationTargetException, NoSuchMethodException,
            IllegalAccessException, JsonProcessingException {
        PersonInfo r = new PersonInfo<>();
        r.setName(IntentUtils.readSlot(json.get("name"), Miai.Artist.class));
        // A key present with an explicit JSON null still passes has, so readSlot is called for it.
        if (json.has("lexicon")) {
            r.setLexicon(IntentUtils.readSlot(json.get("lexicon"), Knowledge.Lexicon.class));
        }
        r.setMore(IntentUtils.readSlot(json.get("more"), Integer.class));
        if (json.has("individual")) {
            r.setIndividual(IntentUtils.readSlot(json.get("individual"), Knowledge.Individual.class));
        }
        if (json.has("info_box")) {
            r.setInfoBox(IntentUtils.readSlot(json.get("info_box"), Knowledge.InfoBox.class));
        }
        return r;
    }

    /**
     * Keys are put in the order name, lexicon, more, individual, info_box, skipping any optional
     * that is empty; ObjectNode keeps that insertion order in the output.
     */
    public static JsonNode write(PersonInfo object)
            throws InvocationTargetException, NoSuchMethodException,
            IllegalAccessException {
        ObjectNode json = IntentUtils.objectMapper.createObjectNode();
        json.put("name", IntentUtils.writeSlot(object.name));
        if (object.lexicon.isPresent()) {
            // The raw Slot cast drops the generic type of the unwrapped value before writeSlot.
            json.put("lexicon", IntentUtils.writeSlot((Slot) object.lexicon.get()));
        }
        json.put("more", IntentUtils.writeSlot(object.more));
        if (object.individual.isPresent()) {
            json.put("individual", IntentUtils.writeSlot((Slot) object.individual.get()));
        }
        if (object.info_box.isPresent()) {
            json.put("info_box", IntentUtils.writeSlot((Slot) object.info_box.get()));
        }
        return json;
    }

    @Override
    public T entityType() {
        return (T) new general();
    }

    public Optional<Slot<Knowledge.Individual>> getIndividual() {
        return this.individual;
    }

    public Optional<Slot<Knowledge.InfoBox>> getInfoBox() {
        return this.info_box;
    }

    public Optional<Slot<Knowledge.Lexicon>> getLexicon() {
        return this.lexicon;
    }

    @Required
    public Slot<Integer> getMore() {
        return this.more;
    }

    @Required
    public Slot<Miai.Artist> getName() {
        return this.name;
    }

    /**
     * Wraps through Optional.ofNullable, which is what write's isPresent check later reads.
     */
    public PersonInfo setIndividual(Slot<Knowledge.Individual> individual) {
        this.individual = Optional.ofNullable(individual);
        return this;
    }

    public PersonInfo setInfoBox(Slot<Knowledge.InfoBox> info_box) {
        this.info_box = Optional.ofNullable(info_box);
        return this;
    }

    public PersonInfo setLexicon(Slot<Knowledge.Lexicon> lexicon) {
        this.lexicon = Optional.ofNullable(lexicon);
        return this;
    }

    /**
     * Stores the required slot directly and returns this for chaining.
     */
    @Required
    public PersonInfo setMore(Slot<Integer> more) {
        this.more = more;
        return this;
    }

    @Required
    public PersonInfo setName(Slot<Miai.Artist> name) {
        this.name = name;
        return this;
    }
}
