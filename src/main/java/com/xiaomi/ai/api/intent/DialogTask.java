/*
 * Models a dialog task: a name, a dialog action, slots that are either typed or raw JSON, an
 * optional error type and a list of focus slot names. Two nested enums convert between constants
 * and their string names; unknown names fall back to INVOKE for actions and to empty for error
 * types. The nested select entity reads and writes its optional ordinal and keyword slots through
 * IntentUtils. slotAs turns slots that are still a raw JsonNode into a typed entity, chosen from
 * the class name and the lowercased action.
 */
package com.xiaomi.ai.api.intent;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public class DialogTask<T> {
    /**
     * Each action carries a numeric id and a string name equal to its constant name, so the
     * name-based lookup matches toString().
     */
    public enum DialogAction {
        INVOKE(1,"INVOKE"),
        INFORM(2, "INFORM"),
        SELECT(3, "SELECT"),
        AFFIRM(4, "AFFIRM"),
        DENY(5, "DENY"),
        NEGATE(6, "NEGATE"),
        CANCEL(7, "CANCEL"),
        CLOSE(8, "CLOSE"),
        EXIT(9, "EXIT"),
        BACK(10, "BACK");


        private int id;
        private String name;


        DialogAction(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Looks up an action by name, falling back to INVOKE.
         */
        public static DialogAction find(String name) {
            // Linear scan over the ten constants. An unknown name such as "REPEAT" yields INVOKE
            // rather than an error, and so does null, because equals(null) is false.
            for (DialogAction v : DialogAction.values())
                if (v.name.equals(name))
                    return v;
            return DialogAction.INVOKE;
        }

        /**
         * read and write form a pair: write(x) returns x's name, and read of that name returns x
         * again; write throws NullPointerException for a null action.
         */
        public static DialogAction read(String name) {
            return find(name);
        }

        public static String write(DialogAction name) {
            return name.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

    }

    /**
     * Unlike DialogAction, an unknown name here is reported as empty instead of being replaced by
     * a default.
     */
    public enum ErrorType {
        OUT_OF_DOMAIN(1,"OUT_OF_DOMAIN"),
        IRRELEVANT(2, "IRRELEVANT"),
        EMPTY(3, "EMPTY");


        private int id;
        private String name;


        ErrorType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public static Optional<ErrorType> find(String name) {
            for (ErrorType v : ErrorType.values())
                if (v.name.equals(name))
                    return Optional.ofNullable(v);
            return Optional.empty();
        }

        public static Optional<ErrorType> read(String name) {
            return find(name);
        }

        public static String write(ErrorType name) {
            return name.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

    }

    private String name;
    private DialogAction action;
    /**
     * The default slots object is a new general instance, cast unchecked to T. Erasure means no
     * check happens here, so a type mismatch surfaces only where a caller uses the slots as T.
     */
    private T slots = (T) new general();
    /**
     * error_type stays empty unless the three-argument error constructor or the setter sets it.
     */
    private Optional<ErrorType> error_type = Optional.empty();
    /**
     * getFocus_slots returns this same mutable list, so callers can add focus slot names in place.
     */
    private List<String> focus_slots = new ArrayList<String>();

    /**
     * Leaves name and action null. slotAs calls action.toString() when slots are raw JSON, so
     * action must be set before that call.
     */
    public DialogTask() {
    }

    public DialogTask(String name, DialogAction action) {
        this.name = name;
        this.action = action;
    }

    public DialogTask(String name, DialogAction action, Optional<ErrorType> error_type) {
        this.name = name;
        this.action = action;
        this.error_type = error_type;
    }

    public DialogTask(String name, DialogAction action, T slots) {
        this.name = name;
        this.action = action;
        this.slots = slots;
    }

    public DialogAction getAction() {
        return action;
    }

    public Optional<ErrorType> getError_type() { return error_type; }

    public List<String> getFocus_slots() {
        return focus_slots;
    }

    public String getName() {
        return name;
    }

    public T getSlots() {
        return slots;
    }

    public void setAction(DialogAction action) {
        this.action = action;
    }

    public void setError_type(Optional<ErrorType> error_type) { this.error_type = error_type; }

    public void setFocus_slots(List<String> focus_slots) {
        this.focus_slots = focus_slots;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSlots(T slots) {
        this.slots = slots;
    }


    /**
     * A selection entity with an optional integer ordinal slot and an optional string keyword
     * slot, converted to and from JSON by the static read/write pair.
     */
    public static class select implements EntityType {

        private Optional<Slot<Integer>> ordinal = Optional.empty();

        private Optional<Slot<String>> keyword = Optional.empty();

        public select() {
        }

        /**
         * Reads "ordinal" and "keyword", the same fields that write emits.
         */
        public static select read(JsonNode node) throws JsonProcessingException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            select entity = new select();
            // A missing key keeps the empty default; a present key whose readSlot result is null
            // also ends up empty through ofNullable.
            if (node.has("ordinal")) {
                entity.setOrdinal(Optional.ofNullable((Slot<Integer>) IntentUtils.readSlot(node.get("ordinal"), Integer.class)));
            }
            if (node.has("keyword")) {
                entity.setKeyword(Optional.ofNullable((Slot<String>) IntentUtils.readSlot(node.get("keyword"), String.class)));
            }

            return entity;
        }

        public static ObjectNode write(select entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Only present fields are emitted, so an entity with neither set writes {}, and read
            // turns that back into an all-empty select.
            if (entity.getOrdinal().isPresent()) {
                node.put("ordinal", IntentUtils.writeSlot(entity.ordinal.get()));
            }
            if (entity.getKeyword().isPresent()) {
                node.put("keyword", IntentUtils.writeSlot(entity.keyword.get()));
            }

            return node;
        }

        public Optional<Slot<String>> getKeyword() {
            return keyword;
        }

        public Optional<Slot<Integer>> getOrdinal() {
            return ordinal;
        }

        public void setKeyword(Optional<Slot<String>> keyword) {
            this.keyword = keyword;
        }

        public void setOrdinal(Optional<Slot<Integer>> ordinal) {
            this.ordinal = ordinal;
        }
    }

    /**
     * Returns the slots as a typed entity, reading them from JSON when they are still raw.
     */
    public <A> A slotAs() throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The choice depends on runtime type. A JsonNode means the slots are still raw, so
        // IntentUtils.readEntityType resolves them using the name "DialogTask" and the lowercased
        // action; for example, SELECT gives "select". Any other object is returned as is. Both
        // casts to A are unchecked.
        return (slots instanceof JsonNode) ? (A) IntentUtils.readEntityType((JsonNode) slots, DialogTask.class.getSimpleName(), Optional.ofNullable(action.toString().toLowerCase())) : (A) slots;
    }

}
