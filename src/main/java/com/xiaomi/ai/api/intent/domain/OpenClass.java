/*
 * Maps the open-class intent between Jackson JSON and an entity made of one required entity type
 * and seven optional slots. read first builds the instance from IntentUtils.readEntityType, using
 * the key "OpenClass" and the caller's domain. It then copies each slot only when its key exists.
 * write starts from the node IntentUtils.writeEntityType returns and adds each slot key only when
 * that slot's Optional is present. The nested textName, tag, subject, name, grade, exam and
 * combination classes are EntityType variants, each with static read and write methods;
 * ReferResource and PaymentType are slot value types.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.DomainType;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class OpenClass<T extends EntityType> extends IntentionEntity<T, com.xiaomi.ai.api.intent.general> {
    /**
     * Every optional slot starts as Optional.empty(), so a new instance writes only what
     * writeEntityType produces; each field name matches the JSON key that read and write use for
     * it.
     */
    private com.xiaomi.common.Optional<Slot<PaymentType>> payment_type = Optional.empty();
    private com.xiaomi.common.Optional<Slot<String>> version = Optional.empty();
    private com.xiaomi.common.Optional<Slot<Miai.Date>> date = Optional.empty();
    private com.xiaomi.common.Optional<Slot<String>> volume = Optional.empty();
    private com.xiaomi.common.Optional<Slot<Miai.Episode>> episode = Optional.empty();
    private com.xiaomi.common.Optional<Slot<String>> keyword = Optional.empty();
    private com.xiaomi.common.Optional<Slot<String>> keyword_tag = Optional.empty();
    /**
     * entity_type is the only required field; read always sets it through the constructor, but the
     * no-arg constructor leaves it null until setEntityType is called.
     */
    @Required
    private T entity_type;

    public OpenClass(){}

    public OpenClass(T entityType) {
        this.entity_type = entityType;
    }

    public static OpenClass read(JsonNode objectNode, com.xiaomi.common.Optional<java.lang.String> domain) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        // The entity type is read first because it is the constructor argument; the optional slots
        // are then layered onto that instance through the setters.
        OpenClass openClass = new OpenClass(IntentUtils.readEntityType(objectNode, "OpenClass", domain));

        // The has check keeps an absent key from reaching readSlot, leaving the field empty; a key
        // present with an explicit JSON null still passes has and is handed to readSlot.
        if (objectNode.has("payment_type")) {
            openClass.setPaymentType(IntentUtils.readSlot(objectNode.get("payment_type"), PaymentType.class));
        }

        if (objectNode.has("version")) {
            openClass.setVersion(IntentUtils.readSlot(objectNode.get("version"), String.class));
        }

        if (objectNode.has("date")) {
            openClass.setDate(IntentUtils.readSlot(objectNode.get("date"), Miai.Date.class));
        }

        if (objectNode.has("volume")) {
            openClass.setVolume(IntentUtils.readSlot(objectNode.get("volume"), String.class));
        }

        if (objectNode.has("episode")) {
            openClass.setEpisode(IntentUtils.readSlot(objectNode.get("episode"), Miai.Episode.class));
        }

        if (objectNode.has("keyword")) {
            openClass.setKeyword(IntentUtils.readSlot(objectNode.get("keyword"), String.class));
        }

        if (objectNode.has("keyword_tag")) {
            openClass.setKeywordTag(IntentUtils.readSlot(objectNode.get("keyword_tag"), String.class));
        }

        return openClass;
    }

    public static JsonNode write(OpenClass openClass) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // Slot keys are added to the very node writeEntityType returns rather than to a new one,
        // and put replaces any value already stored under the same key.
        ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(openClass.entity_type);

        if (openClass.payment_type.isPresent()) {
            // openClass is the raw OpenClass type, so each field's get() is erased to Object and
            // must be cast to Slot for writeSlot; the non-generic combination class below needs no
            // such cast.
            objectNode.put("payment_type", IntentUtils.writeSlot((Slot) openClass.payment_type.get()));
        }

        if (openClass.version.isPresent()) {
            objectNode.put("version", IntentUtils.writeSlot((Slot) openClass.version.get()));
        }

        if (openClass.date.isPresent()) {
            objectNode.put("date", IntentUtils.writeSlot((Slot) openClass.date.get()));
        }

        if (openClass.volume.isPresent()) {
            objectNode.put("volume", IntentUtils.writeSlot((Slot) openClass.volume.get()));
        }

        if (openClass.episode.isPresent()) {
            objectNode.put("episode", IntentUtils.writeSlot((Slot) openClass.episode.get()));
        }

        if (openClass.keyword.isPresent()) {
            objectNode.put("keyword", IntentUtils.writeSlot((Slot) openClass.keyword.get()));
        }

        if (openClass.keyword_tag.isPresent()) {
            objectNode.put("keyword_tag", IntentUtils.writeSlot((Slot) openClass.keyword_tag.get()));
        }

        return objectNode;
    }

    @Override
    public T entityType() {
        // Returns the stored variant, whereas the slot-only intents build a new general on each
        // call.
        return this.entity_type;
    }

    public com.xiaomi.common.Optional<Slot<Miai.Date>> getDate() {
        return this.date;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public com.xiaomi.common.Optional<Slot<Miai.Episode>> getEpisode() {
        return this.episode;
    }

    public com.xiaomi.common.Optional<Slot<String>> getKeyword() {
        return this.keyword;
    }

    public com.xiaomi.common.Optional<Slot<String>> getKeywordTag() {
        return this.keyword_tag;
    }

    public com.xiaomi.common.Optional<Slot<PaymentType>> getPaymentType() {
        return this.payment_type;
    }

    public com.xiaomi.common.Optional<Slot<String>> getVersion() {
        return this.version;
    }

    public com.xiaomi.common.Optional<Slot<String>> getVolume() {
        return this.volume;
    }

    public OpenClass setDate(Slot<Miai.Date> slot) {
        // Slot setters store Optional.ofNullable(slot) and return this for chaining; the getters
        // return that Optional itself, and write's isPresent check on it decides whether the key
        // is emitted.
        this.date = com.xiaomi.common.Optional.ofNullable(slot);
        return this;
    }

    @Required
    public OpenClass setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    public OpenClass setEpisode(Slot<Miai.Episode> slot) {
        this.episode = com.xiaomi.common.Optional.ofNullable(slot);
        return this;
    }

    public OpenClass setKeyword(Slot<String> slot) {
        this.keyword = com.xiaomi.common.Optional.ofNullable(slot);
        return this;
    }

    public OpenClass setKeywordTag(Slot<String> slot) {
        this.keyword_tag = com.xiaomi.common.Optional.ofNullable(slot);
        return this;
    }

    public OpenClass setPaymentType(Slot<PaymentType> slot) {
        this.payment_type = com.xiaomi.common.Optional.ofNullable(slot);
        return this;
    }

    public OpenClass setVersion(Slot<String> slot) {
        this.version = com.xiaomi.common.Optional.ofNullable(slot);
        return this;
    }

    public OpenClass setVolume(Slot<String> slot) {
        this.volume = com.xiaomi.common.Optional.ofNullable(slot);
        return this;
    }

    /**
     * EntityType variant with one required name slot: read fetches "name" with no has check, so a
     * missing key sends null to readSlot, and write always puts the "name" key.
     */
    public static class textName implements EntityType {
        @Required
        private Slot<String> name;

        public textName(){}

        public textName(Slot<String> name) {
            this.name = name;
        }

        public static textName read(JsonNode objectNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            textName textName = new textName();

            textName.setName(IntentUtils.readSlot(objectNode.get("name"), String.class));

            return textName;
        }

        public static ObjectNode write(textName textName) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();

            objectNode.put("name", IntentUtils.writeSlot(textName.name));

            return objectNode;
        }

        @Required
        public Slot<String> getName() {
            return this.name;
        }

        @Required
        public textName setName(Slot<String> name) {
            this.name = name;
            return this;
        }
    }

    /**
     * Same JSON shape as textName, a single "name" slot; only the class differs.
     */
    public static class tag implements EntityType {
        @Required
        private Slot<String> name;

        public tag(){}

        public tag(Slot<String> name) {
            this.name = name;
        }

        public static tag read(JsonNode objectNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            tag tag = new tag();

            tag.setName(IntentUtils.readSlot(objectNode.get("name"), String.class));

            return tag;
        }

        public static ObjectNode write(tag tag) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();

            objectNode.put("name", IntentUtils.writeSlot(tag.name));

            return objectNode;
        }

        @Required
        public Slot<String> getName() {
            return this.name;
        }

        @Required
        public tag setName(Slot<String> name) {
            this.name = name;
            return this;
        }
    }

    /**
     * Another single-name variant; since these variants produce identically shaped JSON, code that
     * tells them apart has to go by class.
     */
    public static class subject implements EntityType {
        @Required
        private Slot<String> name;

        public subject(){}

        public subject(Slot<String> name) {
            this.name = name;
        }

        public static subject read(JsonNode objectNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            subject subject = new subject();

            subject.setName(IntentUtils.readSlot(objectNode.get("name"), String.class));

            return subject;
        }

        public static ObjectNode write(subject subject) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();

            objectNode.put("name", IntentUtils.writeSlot(subject.name));

            return objectNode;
        }

        @Required
        public Slot<String> getName() {
            return this.name;
        }

        @Required
        public subject setName(Slot<String> name) {
            this.name = name;
            return this;
        }
    }

    /**
     * The only single-part variant with two required slots, a name string and a refer_resource
     * typed as ReferResource; both are read without has checks and both are always written.
     */
    public static class name implements EntityType {
        @Required
        private Slot<String> name;
        @Required
        private Slot<ReferResource> refer_resource;

        public name(){}

        public name(Slot<String> name, Slot<ReferResource> referResource) {
            this.name = name;
            this.refer_resource = referResource;
        }

        public static name read(JsonNode objectNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            name name = new name();

            name.setName(IntentUtils.readSlot(objectNode.get("name"), String.class));

            // objectNode.get returns null for a missing "refer_resource" key, and that null goes
            // straight to readSlot, as with "name" above.
            name.setReferResource(IntentUtils.readSlot(objectNode.get("refer_resource"), ReferResource.class));

            return name;
        }

        public static ObjectNode write(name name) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();

            objectNode.put("name", IntentUtils.writeSlot(name.name));

            objectNode.put("refer_resource", IntentUtils.writeSlot(name.refer_resource));

            return objectNode;
        }

        @Required
        public Slot<String> getName() {
            return this.name;
        }

        @Required
        public Slot<ReferResource> getReferResource() {
            return this.refer_resource;
        }

        @Required
        public name setName(Slot<String> name) {
            this.name = name;
            return this;
        }

        @Required
        public name setReferResource(Slot<ReferResource> referResource) {
            this.refer_resource = referResource;
            return this;
        }
    }

    /**
     * Single-name variant with the same read and write pattern as textName.
     */
    public static class grade implements EntityType {
        @Required
        private Slot<String> name;

        public grade(){}

        public grade(Slot<String> name) {
            this.name = name;
        }

        public static grade read(JsonNode objectNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            grade grade = new grade();

            grade.setName(IntentUtils.readSlot(objectNode.get("name"), String.class));

            return grade;
        }

        public static ObjectNode write(grade grade) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();

            objectNode.put("name", IntentUtils.writeSlot(grade.name));

            return objectNode;
        }

        @Required
        public Slot<String> getName() {
            return this.name;
        }

        @Required
        public grade setName(Slot<String> name) {
            this.name = name;
            return this;
        }
    }

    /**
     * Single-name variant with the same read and write pattern as textName.
     */
    public static class exam implements EntityType {
        @Required
        private Slot<String> name;

        public exam(){}

        public exam(Slot<String> name) {
            this.name = name;
        }

        public static exam read(JsonNode objectNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            exam exam = new exam();

            exam.setName(IntentUtils.readSlot(objectNode.get("name"), String.class));

            return exam;
        }

        public static ObjectNode write(exam exam) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();

            objectNode.put("name", IntentUtils.writeSlot(exam.name));

            return objectNode;
        }

        @Required
        public Slot<String> getName() {
            return this.name;
        }

        @Required
        public exam setName(Slot<String> name) {
            this.name = name;
            return this;
        }
    }

    /**
     * EntityType variant in which every part is optional: each field is read only when its key
     * exists and written only when its Optional is present. For example, a node holding just
     * "subject" and "grade" sets those two fields, leaves the other five empty, and writes back
     * with only those two keys.
     */
    public static class combination implements EntityType {
        private com.xiaomi.common.Optional<Slot<String>> subject = Optional.empty();
        private com.xiaomi.common.Optional<Slot<String>> grade = Optional.empty();
        private com.xiaomi.common.Optional<Slot<String>> exam = Optional.empty();
        private com.xiaomi.common.Optional<Slot<String>> tag = Optional.empty();
        private com.xiaomi.common.Optional<Slot<String>> name = Optional.empty();
        /**
         * This field's JSON key is the camelCase "textName", unlike the snake_case
         * "refer_resource" below; read and write both use that exact spelling.
         */
        private com.xiaomi.common.Optional<Slot<String>> textName = Optional.empty();
        private com.xiaomi.common.Optional<Slot<ReferResource>> refer_resource = Optional.empty();

        public static combination read(JsonNode objectNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            combination combination = new combination();

            if (objectNode.has("subject")) {
                combination.setSubject(IntentUtils.readSlot(objectNode.get("subject"), String.class));
            }

            if (objectNode.has("grade")) {
                combination.setGrade(IntentUtils.readSlot(objectNode.get("grade"), String.class));
            }

            if (objectNode.has("exam")) {
                combination.setExam(IntentUtils.readSlot(objectNode.get("exam"), String.class));
            }

            if (objectNode.has("tag")) {
                combination.setTag(IntentUtils.readSlot(objectNode.get("tag"), String.class));
            }

            if (objectNode.has("name")) {
                combination.setName(IntentUtils.readSlot(objectNode.get("name"), String.class));
            }

            if (objectNode.has("textName")) {
                combination.setTextName(IntentUtils.readSlot(objectNode.get("textName"), String.class));
            }

            if (objectNode.has("refer_resource")) {
                combination.setReferResource(IntentUtils.readSlot(objectNode.get("refer_resource"), ReferResource.class));
            }

            return combination;
        }

        public static ObjectNode write(combination combination) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();

            if (combination.subject.isPresent()) {
                // No Slot cast is needed because combination is not generic, so get() keeps its
                // Slot<String> type.
                objectNode.put("subject", IntentUtils.writeSlot(combination.subject.get()));
            }

            if (combination.grade.isPresent()) {
                objectNode.put("grade", IntentUtils.writeSlot(combination.grade.get()));
            }

            if (combination.exam.isPresent()) {
                objectNode.put("exam", IntentUtils.writeSlot(combination.exam.get()));
            }

            if (combination.tag.isPresent()) {
                objectNode.put("tag", IntentUtils.writeSlot(combination.tag.get()));
            }

            if (combination.name.isPresent()) {
                objectNode.put("name", IntentUtils.writeSlot(combination.name.get()));
            }

            if (combination.textName.isPresent()) {
                objectNode.put("textName", IntentUtils.writeSlot(combination.textName.get()));
            }

            if (combination.refer_resource.isPresent()) {
                objectNode.put("refer_resource", IntentUtils.writeSlot(combination.refer_resource.get()));
            }

            return objectNode;
        }

        public com.xiaomi.common.Optional<Slot<String>> getExam() {
            return this.exam;
        }

        public com.xiaomi.common.Optional<Slot<String>> getGrade() {
            return this.grade;
        }

        public com.xiaomi.common.Optional<Slot<String>> getName() {
            return this.name;
        }

        public com.xiaomi.common.Optional<Slot<ReferResource>> getReferResource() {
            return this.refer_resource;
        }

        public com.xiaomi.common.Optional<Slot<String>> getSubject() {
            return this.subject;
        }

        public com.xiaomi.common.Optional<Slot<String>> getTag() {
            return this.tag;
        }

        public com.xiaomi.common.Optional<Slot<String>> getTextName() {
            return this.textName;
        }

        public combination setExam(Slot<String> slot) {
            this.exam = com.xiaomi.common.Optional.ofNullable(slot);
            return this;
        }

        public combination setGrade(Slot<String> slot) {
            this.grade = com.xiaomi.common.Optional.ofNullable(slot);
            return this;
        }

        public combination setName(Slot<String> slot) {
            this.name = com.xiaomi.common.Optional.ofNullable(slot);
            return this;
        }

        public combination setReferResource(Slot<ReferResource> slot) {
            this.refer_resource = com.xiaomi.common.Optional.ofNullable(slot);
            return this;
        }

        public combination setSubject(Slot<String> slot) {
            this.subject = com.xiaomi.common.Optional.ofNullable(slot);
            return this;
        }

        public combination setTag(Slot<String> slot) {
            this.tag = com.xiaomi.common.Optional.ofNullable(slot);
            return this;
        }

        public combination setTextName(Slot<String> slot) {
            this.textName = com.xiaomi.common.Optional.ofNullable(slot);
            return this;
        }
    }

    /**
     * Slot value type with two optional strings and no read or write of its own; this file reads
     * it through IntentUtils.readSlot with ReferResource.class and writes it through writeSlot.
     */
    public static class ReferResource implements DomainType {
        private com.xiaomi.common.Optional<String> mainName = Optional.empty();
        private com.xiaomi.common.Optional<String> subName = Optional.empty();

        public com.xiaomi.common.Optional<String> getMainName() {
            return this.mainName;
        }

        public com.xiaomi.common.Optional<String> getSubName() {
            return this.subName;
        }

        /**
         * Setters store Optional.ofNullable(str) and return this, so calls chain, e.g. new
         * ReferResource().setMainName(a).setSubName(b).
         */
        public ReferResource setMainName(java.lang.String str) {
            this.mainName = com.xiaomi.common.Optional.ofNullable(str);
            return this;
        }

        public ReferResource setSubName(java.lang.String str) {
            this.subName = com.xiaomi.common.Optional.ofNullable(str);
            return this;
        }
    }

    public enum PaymentType {
        @JsonEnumDefaultValue
        Free(1, "Free"),
        Pay(2, "Pay"),;

        private int id;
        private java.lang.String name;

        private PaymentType(int id, java.lang.String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Scans values() in declaration order and compares each stored name with equals, so
         * matching is exact and case-sensitive: find("Pay") returns Pay, while find("pay") or
         * find(null) match nothing and fall through to Free.
         */
        public static PaymentType find(java.lang.String name) {
            PaymentType[] paymentTypes = PaymentType.values();
            for (PaymentType paymentType : paymentTypes) {
                if (paymentType.name.equals(name)) {
                    return paymentType;
                }
            }

            // Unknown names fall back to the first constant
            return PaymentType.values().length > 0 ? PaymentType.values()[0] : null;
        }

        public static PaymentType read(String name) {
            // Delegates to find, so with two constants read never returns null and any unmatched
            // text becomes Free.
            return PaymentType.find(name);
        }

        public static String write(PaymentType paymentType) {
            // Emits the name rather than the id, so read(write(Pay)) gives Pay back; a null
            // argument throws NullPointerException.
            return paymentType.getName();
        }

        public int getId() {
            // The id (1 for Free, 2 for Pay) is not consulted by find, read or write.
            return this.id;
        }

        public java.lang.String getName() {
            return this.name;
        }
    }
}
