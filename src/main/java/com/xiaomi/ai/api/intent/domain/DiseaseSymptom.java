/*
 * Models an intent entity with two optional String slots, disease_name and symptom_name, plus a
 * required entity type drawn from ten nested kinds that carry no fields of their own. read first
 * obtains the entity type from IntentUtils.readEntityType using the literal "DiseaseSymptom" and
 * the from hint. It then copies each optional slot only when its key is present. write starts from
 * the node produced by writeEntityType and adds each slot only when it is set, so an absent key
 * stays absent after a round trip. Setters return this so calls can be chained.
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

public class DiseaseSymptom<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Both optional fields start as Optional.empty() rather than null. This lets write call
     * isPresent on an instance whose setters were never called.
     */
    private Optional<Slot<String>> disease_name = Optional.empty();

    private Optional<Slot<String>> symptom_name = Optional.empty();

    /**
     * This field is required and has no default. The no-arg constructor leaves it unset, and write
     * passes it directly to writeEntityType.
     */
    @Required
    private T entity_type;

    public DiseaseSymptom() {
    }

    public DiseaseSymptom(T entity_type) {
        this.entity_type = entity_type;
    }

    public static DiseaseSymptom read(JsonNode node, Optional<String> from)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException,
            JsonProcessingException {
        // The type argument is fixed to EntityType because the concrete kind comes back from
        // readEntityType. The raw DiseaseSymptom is returned.
        DiseaseSymptom<EntityType> ret = new DiseaseSymptom<EntityType>(
                IntentUtils.readEntityType(node, "DiseaseSymptom", from));
        // The has check means a missing key leaves the empty default in place. The two reads touch
        // separate fields, so their order does not matter.
        if (node.has("disease_name")) {
            ret.setDiseaseName(IntentUtils.readSlot(node.get("disease_name"), String.class));
        }
        if (node.has("symptom_name")) {
            ret.setSymptomName(IntentUtils.readSlot(node.get("symptom_name"), String.class));
        }
        return ret;
    }

    public static JsonNode write(DiseaseSymptom<?> d) throws InvocationTargetException,
            NoSuchMethodException, IllegalAccessException {
        // The cast requires writeEntityType to return an object node; any other JsonNode subtype
        // throws ClassCastException here.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(d.entity_type);
        // Slots are added after the type's own fields. ObjectNode.put replaces any key of the same
        // name that writeEntityType may already have produced.
        if (d.disease_name.isPresent()) {
            node.put("disease_name", IntentUtils.writeSlot(d.disease_name.get()));
        }
        if (d.symptom_name.isPresent()) {
            node.put("symptom_name", IntentUtils.writeSlot(d.symptom_name.get()));
        }
        return node;
    }

    @Override
    public T entityType() {
        return this.entity_type;
    }

    public Optional<Slot<String>> getDiseaseName() {
        return this.disease_name;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<String>> getSymptomName() {
        return this.symptom_name;
    }

    /**
     * The slot is stored through Optional.ofNullable, and write emits disease_name only when that
     * wrapper reports isPresent.
     */
    public DiseaseSymptom setDiseaseName(Slot<String> disease_name) {
        this.disease_name = Optional.ofNullable(disease_name);
        return this;
    }

    @Required
    public DiseaseSymptom setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * This mirrors setDiseaseName for the second optional slot and is just as independent of the
     * entity type.
     */
    public DiseaseSymptom setSymptomName(Slot<String> symptom_name) {
        this.symptom_name = Optional.ofNullable(symptom_name);
        return this;
    }

    /**
     * Each of the ten nested kinds below has the same empty body. read ignores the node and
     * returns a fresh instance, and write returns an empty object node, so the only information a
     * kind carries is which class it is.
     */
    public static class treatment implements EntityType {

        /**
         * The node argument is never read, so any keys present in the input for this kind are
         * dropped.
         */
        public static treatment read(JsonNode node)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            treatment ret = new treatment();
            return ret;
        }

        public static ObjectNode write(treatment t) throws InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            // Returns an empty object node rather than null, because the kind has no fields to
            // emit.
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            return node;
        }
    }

    public static class transmission implements EntityType {

        public static transmission read(JsonNode node)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            transmission ret = new transmission();
            return ret;
        }

        public static ObjectNode write(transmission t) throws InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            return node;
        }
    }

    /**
     * This kind holds no field. The outer symptom_name slot is stored and written regardless of
     * whether this kind is the entity type.
     */
    public static class symptom implements EntityType {

        public static symptom read(JsonNode node)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            symptom ret = new symptom();
            return ret;
        }

        public static ObjectNode write(symptom s) throws InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            return node;
        }
    }

    public static class prevention implements EntityType {

        public static prevention read(JsonNode node)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            prevention ret = new prevention();
            return ret;
        }

        public static ObjectNode write(prevention p) throws InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            return node;
        }
    }

    /**
     * Like the others, pathogen's read and write do not inspect or add any keys.
     */
    public static class pathogen implements EntityType {

        public static pathogen read(JsonNode node)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            pathogen ret = new pathogen();
            return ret;
        }

        public static ObjectNode write(pathogen p) throws InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            return node;
        }
    }

    public static class multiplePopulation implements EntityType {

        public static multiplePopulation read(JsonNode node)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            multiplePopulation ret = new multiplePopulation();
            return ret;
        }

        public static ObjectNode write(multiplePopulation m) throws InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            return node;
        }
    }

    /**
     * The empty read and write pair is enough for a kind identified purely by its class.
     */
    public static class inspection implements EntityType {

        public static inspection read(JsonNode node)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            inspection ret = new inspection();
            return ret;
        }

        public static ObjectNode write(inspection i) throws InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            return node;
        }
    }

    public static class infectivity implements EntityType {

        public static infectivity read(JsonNode node)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            infectivity ret = new infectivity();
            return ret;
        }

        public static ObjectNode write(infectivity i) throws InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            return node;
        }
    }

    public static class diagnose implements EntityType {

        public static diagnose read(JsonNode node)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            diagnose ret = new diagnose();
            return ret;
        }

        public static ObjectNode write(diagnose d) throws InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            return node;
        }
    }

    /**
     * This is the last of the ten field-less kinds. Adding a field to any of them means extending
     * both read and write, since neither copies keys generically.
     */
    public static class department implements EntityType {

        public static department read(JsonNode node)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            department ret = new department();
            return ret;
        }

        public static ObjectNode write(department d) throws InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            return node;
        }
    }
}
