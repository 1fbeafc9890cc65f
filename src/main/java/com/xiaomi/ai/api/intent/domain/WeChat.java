/*
 * Models the 微信 domain's intent entity as a wrapper around one entity type, chosen from a set of
 * nested classes that each convert their own JSON object to and from typed slots. Every nested
 * type pairs a static read(JsonNode), which fills optional slot fields only for keys present in
 * the input, with a static write(instance), which emits only the fields that are present, so a
 * read followed by a write keeps the keys it recognises. The outer read hands the JSON, the domain
 * name "WeChat" and the capacity to IntentUtils.readEntityType and stores the result in
 * entity_type, and the outer write passes entity_type back to IntentUtils.writeEntityType. Seven
 * nested types carry slots and nine carry none, so those nine read to a bare instance and write an
 * empty object.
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

/**
 * 微信 领域
 */
public class WeChat<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Entity type with one String slot, "with". It starts empty, and read fills it only when the
     * JSON has that key.
     */
    public static class conversationHistory implements EntityType {
        /**
         * Stays empty until a slot is set, and write skips it while empty.
         */
        private Optional<Slot<String>> with;

        /**
         * Keys other than "with" are ignored, so {"with":{...},"x":1} yields an instance whose
         * only present field comes from the "with" object, and {} yields one whose slot is still
         * empty. readSlot converts the value with String.class as the target type, and any
         * exception it throws propagates unchanged.
         */
        public static conversationHistory read(JsonNode o) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            conversationHistory instance = new conversationHistory();
            // The has() check keeps a missing key from reaching readSlot, so the constructor's
            // empty value survives.
            if (o.has("with"))
                instance.setWith(IntentUtils.readSlot(o.get("with"), String.class));
            return instance;
        }

        /**
         * Builds a fresh node from the shared IntentUtils.objectMapper, so an instance with no
         * slot set produces {}.
         */
        public static ObjectNode write(conversationHistory instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode o = IntentUtils.objectMapper.createObjectNode();
            // Only a present slot is written, mirroring read, which sets a slot only for a key it
            // found.
            if (instance.with.isPresent())
                o.put("with", IntentUtils.writeSlot(instance.with.get()));
            return o;
        }

        /**
         * Starting with an empty Optional rather than null lets write and getWith call isPresent
         * without a null check.
         */
        public conversationHistory() {
            this.with = Optional.empty();
        }

        public Optional<Slot<String>> getWith() {
            return with;
        }

        /**
         * Returns this so setters can be chained; read uses it to store a slot it has just parsed.
         */
        public conversationHistory setWith(Slot<String> with) {
            this.with = Optional.ofNullable(with);
            return this;
        }

    }

    /**
     * Entity type with five optional slots: two Strings, two Booleans and one Integer, each stored
     * under a JSON key equal to its field name.
     */
    public static class moments implements EntityType {
        private Optional<Slot<String>> whose;
        private Optional<Slot<String>> text;
        private Optional<Slot<Boolean>> contains_image;
        private Optional<Slot<Integer>> number_image;
        /**
         * The JSON key is "check_messgae", spelled exactly as here in read, write and this field,
         * and the three spellings must stay identical for the slot to survive a read and write.
         */
        private Optional<Slot<Boolean>> check_messgae;

        /**
         * Each of the five keys is checked on its own, in a fixed order. A JSON holding only
         * "text" and "number_image" yields an instance where just those two are present and the
         * other three stay empty. The class passed to readSlot fixes the slot's value type, for
         * example Integer.class for number_image and Boolean.class for contains_image.
         */
        public static moments read(JsonNode o) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            moments instance = new moments();
            if (o.has("whose"))
                instance.setWhose(IntentUtils.readSlot(o.get("whose"), String.class));
            if (o.has("text"))
                instance.setText(IntentUtils.readSlot(o.get("text"), String.class));
            if (o.has("contains_image"))
                instance.setContainsImage(IntentUtils.readSlot(o.get("contains_image"), Boolean.class));
            if (o.has("number_image"))
                instance.setNumberImage(IntentUtils.readSlot(o.get("number_image"), Integer.class));
            if (o.has("check_messgae"))
                instance.setCheckMessgae(IntentUtils.readSlot(o.get("check_messgae"), Boolean.class));
            return instance;
        }

        /**
         * Emits the present slots in declaration order, so for the instance above the output holds
         * just "text" and "number_image".
         */
        public static ObjectNode write(moments instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode o = IntentUtils.objectMapper.createObjectNode();
            if (instance.whose.isPresent())
                o.put("whose", IntentUtils.writeSlot(instance.whose.get()));
            if (instance.text.isPresent())
                o.put("text", IntentUtils.writeSlot(instance.text.get()));
            if (instance.contains_image.isPresent())
                o.put("contains_image", IntentUtils.writeSlot(instance.contains_image.get()));
            if (instance.number_image.isPresent())
                o.put("number_image", IntentUtils.writeSlot(instance.number_image.get()));
            if (instance.check_messgae.isPresent())
                o.put("check_messgae", IntentUtils.writeSlot(instance.check_messgae.get()));
            return o;
        }

        /**
         * All five slots start empty, which write relies on because it calls isPresent on every
         * field.
         */
        public moments() {
            this.whose = Optional.empty();
            this.text = Optional.empty();
            this.contains_image = Optional.empty();
            this.number_image = Optional.empty();
            this.check_messgae = Optional.empty();
        }

        public Optional<Slot<String>> getWhose() {
            return whose;
        }

        public moments setWhose(Slot<String> whose) {
            this.whose = Optional.ofNullable(whose);
            return this;
        }

        public Optional<Slot<String>> getText() {
            return text;
        }

        public moments setText(Slot<String> text) {
            this.text = Optional.ofNullable(text);
            return this;
        }

        public Optional<Slot<Boolean>> getContainsImage() {
            return contains_image;
        }

        /**
         * Accessor names are camelCase while fields and JSON keys keep underscores, so
         * setContainsImage stores contains_image.
         */
        public moments setContainsImage(Slot<Boolean> contains_image) {
            this.contains_image = Optional.ofNullable(contains_image);
            return this;
        }

        public Optional<Slot<Integer>> getNumberImage() {
            return number_image;
        }

        public moments setNumberImage(Slot<Integer> number_image) {
            this.number_image = Optional.ofNullable(number_image);
            return this;
        }

        public Optional<Slot<Boolean>> getCheckMessgae() {
            return check_messgae;
        }

        public moments setCheckMessgae(Slot<Boolean> check_messgae) {
            this.check_messgae = Optional.ofNullable(check_messgae);
            return this;
        }

    }

    /**
     * Entity type with a single String slot under the key "text", following the same read and
     * write pattern as the other slot-bearing types.
     */
    public static class message implements EntityType {
        private Optional<Slot<String>> text;

        public static message read(JsonNode o) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            message instance = new message();
            if (o.has("text"))
                instance.setText(IntentUtils.readSlot(o.get("text"), String.class));
            return instance;
        }

        public static ObjectNode write(message instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode o = IntentUtils.objectMapper.createObjectNode();
            if (instance.text.isPresent())
                o.put("text", IntentUtils.writeSlot(instance.text.get()));
            return o;
        }

        public message() {
            this.text = Optional.empty();
        }

        public Optional<Slot<String>> getText() {
            return text;
        }

        public message setText(Slot<String> text) {
            this.text = Optional.ofNullable(text);
            return this;
        }

    }

    /**
     * Entity type with three slots of different value types: amount as Double, number as Integer
     * and message as String.
     */
    public static class redPacket implements EntityType {
        private Optional<Slot<Double>> amount;
        private Optional<Slot<Integer>> number;
        /**
         * This field is a String slot and has nothing to do with the nested message type of the
         * same name.
         */
        private Optional<Slot<String>> message;

        /**
         * The classes passed to readSlot decide the value types, Double.class for amount and
         * Integer.class for number. An absent key leaves its slot empty, so {"amount":{...}} gives
         * a present amount with number and message empty.
         */
        public static redPacket read(JsonNode o) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            redPacket instance = new redPacket();
            if (o.has("amount"))
                instance.setAmount(IntentUtils.readSlot(o.get("amount"), Double.class));
            if (o.has("number"))
                instance.setNumber(IntentUtils.readSlot(o.get("number"), Integer.class));
            if (o.has("message"))
                instance.setMessage(IntentUtils.readSlot(o.get("message"), String.class));
            return instance;
        }

        /**
         * Keys are written in the order amount, number, message, each only when present.
         */
        public static ObjectNode write(redPacket instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode o = IntentUtils.objectMapper.createObjectNode();
            if (instance.amount.isPresent())
                o.put("amount", IntentUtils.writeSlot(instance.amount.get()));
            if (instance.number.isPresent())
                o.put("number", IntentUtils.writeSlot(instance.number.get()));
            if (instance.message.isPresent())
                o.put("message", IntentUtils.writeSlot(instance.message.get()));
            return o;
        }

        public redPacket() {
            this.amount = Optional.empty();
            this.number = Optional.empty();
            this.message = Optional.empty();
        }

        public Optional<Slot<Double>> getAmount() {
            return amount;
        }

        public redPacket setAmount(Slot<Double> amount) {
            this.amount = Optional.ofNullable(amount);
            return this;
        }

        public Optional<Slot<Integer>> getNumber() {
            return number;
        }

        public redPacket setNumber(Slot<Integer> number) {
            this.number = Optional.ofNullable(number);
            return this;
        }

        public Optional<Slot<String>> getMessage() {
            return message;
        }

        public redPacket setMessage(Slot<String> message) {
            this.message = Optional.ofNullable(message);
            return this;
        }

    }

    /**
     * Entity type with one Integer slot, "number", read with Integer.class.
     */
    public static class image implements EntityType {
        private Optional<Slot<Integer>> number;

        public static image read(JsonNode o) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            image instance = new image();
            if (o.has("number"))
                instance.setNumber(IntentUtils.readSlot(o.get("number"), Integer.class));
            return instance;
        }

        public static ObjectNode write(image instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode o = IntentUtils.objectMapper.createObjectNode();
            if (instance.number.isPresent())
                o.put("number", IntentUtils.writeSlot(instance.number.get()));
            return o;
        }

        public image() {
            this.number = Optional.empty();
        }

        public Optional<Slot<Integer>> getNumber() {
            return number;
        }

        public image setNumber(Slot<Integer> number) {
            this.number = Optional.ofNullable(number);
            return this;
        }

    }

    /**
     * Entity type with one Double slot, "amount", read with Double.class just as redPacket reads
     * its amount.
     */
    public static class transfer implements EntityType {
        private Optional<Slot<Double>> amount;

        public static transfer read(JsonNode o) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            transfer instance = new transfer();
            if (o.has("amount"))
                instance.setAmount(IntentUtils.readSlot(o.get("amount"), Double.class));
            return instance;
        }

        public static ObjectNode write(transfer instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode o = IntentUtils.objectMapper.createObjectNode();
            if (instance.amount.isPresent())
                o.put("amount", IntentUtils.writeSlot(instance.amount.get()));
            return o;
        }

        public transfer() {
            this.amount = Optional.empty();
        }

        public Optional<Slot<Double>> getAmount() {
            return amount;
        }

        public transfer setAmount(Slot<Double> amount) {
            this.amount = Optional.ofNullable(amount);
            return this;
        }

    }

    /**
     * Entity type with one String slot, "name".
     */
    public static class applet implements EntityType {
        private Optional<Slot<String>> name;

        public static applet read(JsonNode o) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            applet instance = new applet();
            if (o.has("name"))
                instance.setName(IntentUtils.readSlot(o.get("name"), String.class));
            return instance;
        }

        public static ObjectNode write(applet instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode o = IntentUtils.objectMapper.createObjectNode();
            if (instance.name.isPresent())
                o.put("name", IntentUtils.writeSlot(instance.name.get()));
            return o;
        }

        public applet() {
            this.name = Optional.empty();
        }

        public Optional<Slot<String>> getName() {
            return name;
        }

        public applet setName(Slot<String> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

    }

    /**
     * Entity type with no slots: read ignores its input and write returns an empty object, so any
     * JSON reads to the same bare instance.
     */
    public static class qrCode implements EntityType {
        /**
         * The node o is never consulted, yet the method keeps the same static read(JsonNode)
         * signature and throws clause as the slot-bearing types.
         */
        public static qrCode read(JsonNode o) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            qrCode instance = new qrCode();
            return instance;
        }

        public static ObjectNode write(qrCode instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode o = IntentUtils.objectMapper.createObjectNode();
            return o;
        }

        public qrCode() {
        }
    }

    /**
     * Like qrCode it carries no slots, so only its class tells one of these instances apart from
     * another entity type.
     */
    public static class voiceChat implements EntityType {
        public static voiceChat read(JsonNode o) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            voiceChat instance = new voiceChat();
            return instance;
        }

        public static ObjectNode write(voiceChat instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode o = IntentUtils.objectMapper.createObjectNode();
            return o;
        }

        public voiceChat() {
        }
    }

    /**
     * Slot-free entity type: reading returns a new bare instance and writing returns {}.
     */
    public static class paymentCode implements EntityType {
        public static paymentCode read(JsonNode o) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            paymentCode instance = new paymentCode();
            return instance;
        }

        public static ObjectNode write(paymentCode instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode o = IntentUtils.objectMapper.createObjectNode();
            return o;
        }

        public paymentCode() {
        }
    }

    /**
     * Slot-free entity type whose read discards its input and whose write returns {}.
     */
    public static class scan implements EntityType {
        public static scan read(JsonNode o) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            scan instance = new scan();
            return instance;
        }

        public static ObjectNode write(scan instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode o = IntentUtils.objectMapper.createObjectNode();
            return o;
        }

        public scan() {
        }
    }

    /**
     * Carries no slots, so writing it produces an empty object whatever instance is passed.
     */
    public static class broadcast implements EntityType {
        public static broadcast read(JsonNode o) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            broadcast instance = new broadcast();
            return instance;
        }

        public static ObjectNode write(broadcast instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode o = IntentUtils.objectMapper.createObjectNode();
            return o;
        }

        public broadcast() {
        }
    }

    /**
     * Slot-free entity type with the same empty read and write pair as qrCode.
     */
    public static class receiptCode implements EntityType {
        public static receiptCode read(JsonNode o) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            receiptCode instance = new receiptCode();
            return instance;
        }

        public static ObjectNode write(receiptCode instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode o = IntentUtils.objectMapper.createObjectNode();
            return o;
        }

        public receiptCode() {
        }
    }

    /**
     * Slot-free entity type: read returns a new bare instance and write returns {}.
     */
    public static class collection implements EntityType {
        public static collection read(JsonNode o) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            collection instance = new collection();
            return instance;
        }

        public static ObjectNode write(collection instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode o = IntentUtils.objectMapper.createObjectNode();
            return o;
        }

        public collection() {
        }
    }

    /**
     * Carries no slots, like voiceChat, so it reads and writes without looking at any field.
     */
    public static class videoChat implements EntityType {
        public static videoChat read(JsonNode o) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            videoChat instance = new videoChat();
            return instance;
        }

        public static ObjectNode write(videoChat instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode o = IntentUtils.objectMapper.createObjectNode();
            return o;
        }

        public videoChat() {
        }
    }

    /**
     * Slot-free entity type. Its read ignores the node and its write returns an empty object.
     */
    public static class groupAA implements EntityType {
        public static groupAA read(JsonNode o) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            groupAA instance = new groupAA();
            return instance;
        }

        public static ObjectNode write(groupAA instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode o = IntentUtils.objectMapper.createObjectNode();
            return o;
        }

        public groupAA() {
        }
    }

    /**
     * Passes the domain name "WeChat" and the capacity to IntentUtils.readEntityType and wraps
     * whatever entity type comes back. Because the result is a raw WeChat, entityType() on it is
     * typed as EntityType, and a caller needs a cast to reach a nested type's getters.
     */
    public static WeChat read(JsonNode o, Optional<String> capacity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        return new WeChat<>(IntentUtils.readEntityType(o, "WeChat", capacity));
    }

    /**
     * Serialises only entity_type. The cast requires writeEntityType to return an ObjectNode, or a
     * ClassCastException is thrown here. After the no-arg constructor with no setter call,
     * entity_type is null when it is passed on.
     */
    public static JsonNode write(WeChat instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        return (ObjectNode) IntentUtils.writeEntityType(instance.entity_type);
    }

    /**
     * Holds the single nested entity type this intent carries. It stays null after the no-arg
     * constructor until read or setEntityType supplies one.
     */
    @Required
    private T entity_type;

    /**
     * Leaves entity_type null, so it must be set before write is called.
     */
    public WeChat() {
    }

    public WeChat(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Overrides IntentionEntity's accessor and returns the same field as getEntityType.
     */
    @Override
    public T entityType() {
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public WeChat setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

}
