/*
 * Declares the Phone messages. Instruction payloads upload contacts, place a call and match a
 * spoken name against contacts, an event payload returns the match, and a context payload holds
 * one flag. Each message class is tied to its wire name by @NamespaceName, built empty by a
 * no-argument constructor and then filled through setters. Optional properties start as
 * Optional.empty(). Plain String and enum properties start as null and list properties as an empty
 * list, so readers must check them.
 */
package com.xiaomi.ai.api;

import java.util.List;
import com.xiaomi.common.Optional;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.EventPayload;
import com.xiaomi.ai.api.common.ContextPayload;
import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.xiaomi.ai.api.common.OpenPayload;

/**
 * Phone calls. Only the types that other messages name: their properties are kept as read, and enum values
 * unknown here read as UNKNOWN.
 */
public class Phone {

    public static class Contact extends OpenPayload {
    }

    /**
     * UNKNOWN is its only constant, so this enum cannot tell two call modes apart, and code must
     * add constants before it can branch on the mode.
     */
    public enum CallMode {
        @JsonEnumDefaultValue
        UNKNOWN
    }

    public enum CardType {
        @JsonEnumDefaultValue
        UNKNOWN
    }

    @NamespaceName(name = "UploadContacts", namespace = "Phone")
    public static class UploadContacts implements InstructionPayload {

        public UploadContacts() {
        }
    }
    @NamespaceName(name = "MakeCall", namespace = "Phone")
    public static class MakeCall implements InstructionPayload {
        /**
         * This stays empty unless setContact is given a ContactInfo, and even then that
         * ContactInfo's name and number are plain fields that may still be null.
         */
        private Optional<ContactInfo> contact = Optional.empty();

        public MakeCall() {
        }

        public Optional<ContactInfo> getContact() {
            return contact;
        }

        public void setContact(ContactInfo contact) {
            this.contact = Optional.ofNullable(contact);
        }
    }
    /**
     * A plain holder with no Optional wrapping: both fields are null until set, and nothing here
     * checks that number holds digits.
     */
    public static class ContactInfo {
        private String name;
        private String number;

        public ContactInfo() {
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
    @NamespaceName(name = "FetchContactsMatch", namespace = "Phone")
    public static class FetchContactsMatch implements InstructionPayload {
        /**
         * This is the only FetchContactsMatch property not wrapped in Optional, so it is null on a
         * fresh instance, and neither the constructor nor a setter requires it.
         */
        private String name;
        private Optional<MatchSource> matchSource = Optional.empty();
        private Optional<NameType> nameType = Optional.empty();
        private Optional<String> tag = Optional.empty();

        public FetchContactsMatch() {
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Optional<MatchSource> getMatchSource() {
            return matchSource;
        }

        public void setMatchSource(MatchSource matchSource) {
            this.matchSource = Optional.ofNullable(matchSource);
        }

        public Optional<NameType> getNameType() {
            return nameType;
        }

        public void setNameType(NameType nameType) {
            this.nameType = Optional.ofNullable(nameType);
        }

        public Optional<String> getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = Optional.ofNullable(tag);
        }
    }
    public enum MatchSource {
        @JsonEnumDefaultValue
        UNKNOWN,
        CONTACTS, CALL_LOG;
    }
    public enum NameType {
        @JsonEnumDefaultValue
        UNKNOWN,
        FULL_NAME, NICK_NAME, SURNAME;
    }
    public enum MatchType {
        @JsonEnumDefaultValue
        UNKNOWN,
        MATCH_CERTAIN, MATCH_FUZZY, MATCH_UNIGRAM, MATCH_DIGIT, MATCH_MISS;
    }
    public static class ContactRet {
        private String id;
        private String name;
        /**
         * It starts as an empty list, so getTails can be iterated on a new ContactRet; setTails
         * replaces the reference and can also set it to null.
         */
        private List<String> tails = new java.util.ArrayList<>();

        public ContactRet() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns the stored list itself, so adding to the result changes this ContactRet.
         */
        public List<String> getTails() {
            return tails;
        }

        public void setTails(List<String> tails) {
            this.tails = tails;
        }
    }
    @NamespaceName(name = "MatchContactsResult", namespace = "Phone")
    public static class MatchContactsResult implements EventPayload {
        /**
         * Unlike in FetchContactsMatch, matchType and nameType are not Optional here, so they stay
         * null until set.
         */
        private MatchType matchType;
        /**
         * Follows the same rule as ContactRet.tails: the list is empty by default and replaced
         * wholesale by setContacts.
         */
        private List<ContactRet> contacts = new java.util.ArrayList<>();
        private NameType nameType;

        public MatchContactsResult() {
        }

        public MatchType getMatchType() {
            return matchType;
        }

        public void setMatchType(MatchType matchType) {
            this.matchType = matchType;
        }

        public List<ContactRet> getContacts() {
            return contacts;
        }

        public void setContacts(List<ContactRet> contacts) {
            this.contacts = contacts;
        }

        public NameType getNameType() {
            return nameType;
        }

        public void setNameType(NameType nameType) {
            this.nameType = nameType;
        }
    }
    @NamespaceName(name = "PhoneState", namespace = "Phone")
    public static class PhoneState implements ContextPayload {
        /**
         * A primitive, so an unset flag reads as false and cannot be told apart from an explicit
         * false.
         */
        private boolean selectDefaultCard;

        public PhoneState() {
        }

        /**
         * It is named with get rather than is, but Jackson still treats it as the
         * selectDefaultCard property.
         */
        public boolean getSelectDefaultCard() {
            return selectDefaultCard;
        }

        public void setSelectDefaultCard(boolean selectDefaultCard) {
            this.selectDefaultCard = selectDefaultCard;
        }
    }
}
