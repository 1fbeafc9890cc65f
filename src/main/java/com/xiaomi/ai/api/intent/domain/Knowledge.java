/*
 * Groups plain data holders that describe knowledge results, and each of them implements
 * DomainType. An Individual carries an id, a label, a popularity, a summary, a list of KgImage
 * entries and a list of InfoBox rows, plus several optional extras. Each InfoBox row carries a
 * key, a key id and a list of BoxValue items. SemanticInfo, RelationEntity, Relation and Lexicon
 * stand apart as small string records. Every nested class has a no-argument constructor and one
 * that takes its @Required fields, and every setter returns the same instance so calls can be
 * chained. No setter or constructor checks its input, so required fields stay null, or zero for
 * popularity, until they are set.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.DomainType;
import com.xiaomi.common.Optional;

import java.util.List;

/**
 * Acts only as a namespace for the nested types and has no fields or methods of its own.
 */
public class Knowledge {

    public static class SemanticInfo implements DomainType {
        @Required
        private String clause_category;
        @Required
        private String debug;


        public SemanticInfo() {
        }

        /**
         * Arguments follow field order, category first and debug second. Both are Strings, so
         * swapping them still compiles.
         */
        public SemanticInfo(String clause_category, String debug) {
            this.clause_category = clause_category;
            this.debug = debug;
        }

        @Required
        public String getClauseCategory() {
            return clause_category;
        }

        @Required
        public String getDebug() {
            return debug;
        }

        /**
         * Returns this so that setters chain, for example new
         * SemanticInfo().setClauseCategory(c).setDebug(d).
         */
        @Required
        public SemanticInfo setClauseCategory(String clause_category) {
            this.clause_category = clause_category;
            return this;
        }

        @Required
        public SemanticInfo setDebug(String debug) {
            this.debug = debug;
            return this;
        }

    }

    /**
     * Wraps a single sid string, which is its only state.
     */
    public static class RelationEntity implements DomainType {
        @Required
        private String sid;


        public RelationEntity() {
        }

        public RelationEntity(String sid) {
            this.sid = sid;
        }

        @Required
        public String getSid() {
            return sid;
        }

        @Required
        public RelationEntity setSid(String sid) {
            this.sid = sid;
            return this;
        }

    }

    /**
     * Holds one subject, relation and object triple as three strings.
     */
    public static class Relation implements DomainType {
        @Required
        private String subject;
        @Required
        private String relation;
        @Required
        private String object;


        public Relation() {
        }

        /**
         * Parameters run subject, relation, object, while the getters below are declared object,
         * relation, subject. All three are Strings, so a wrong argument order is not caught at
         * compile time.
         */
        public Relation(String subject, String relation, String object) {
            this.subject = subject;
            this.relation = relation;
            this.object = object;
        }

        @Required
        public String getObject() {
            return object;
        }

        @Required
        public String getRelation() {
            return relation;
        }

        @Required
        public String getSubject() {
            return subject;
        }

        @Required
        public Relation setObject(String object) {
            this.object = object;
            return this;
        }

        @Required
        public Relation setRelation(String relation) {
            this.relation = relation;
            return this;
        }

        @Required
        public Relation setSubject(String subject) {
            this.subject = subject;
            return this;
        }

    }

    /**
     * Holds a lexeme string together with its target string.
     */
    public static class Lexicon implements DomainType {
        @Required
        private String lexeme;
        @Required
        private String target;


        public Lexicon() {
        }

        public Lexicon(String lexeme, String target) {
            this.lexeme = lexeme;
            this.target = target;
        }

        @Required
        public String getLexeme() {
            return lexeme;
        }

        @Required
        public String getTarget() {
            return target;
        }

        @Required
        public Lexicon setLexeme(String lexeme) {
            this.lexeme = lexeme;
            return this;
        }

        @Required
        public Lexicon setTarget(String target) {
            this.target = target;
            return this;
        }

    }

    /**
     * Wraps one image string, and Individual keeps a list of these.
     */
    public static class KgImage implements DomainType {
        @Required
        private String image;


        public KgImage() {
        }

        public KgImage(String image) {
            this.image = image;
        }

        @Required
        public String getImage() {
            return image;
        }

        @Required
        public KgImage setImage(String image) {
            this.image = image;
            return this;
        }

    }

    /**
     * Describes one key row: a key string, its keyId and the list of BoxValue items under it.
     */
    public static class InfoBox implements DomainType {
        @Required
        private String key;
        /**
         * The constructor and setValue both keep the caller's list reference without copying it.
         * Later changes to that list therefore show through getValue.
         */
        @Required
        private List<BoxValue> value;
        @Required
        private String keyId;


        public InfoBox() {
        }

        /**
         * Parameters run key, value, keyId, so keyId comes last even though the field and getter
         * order differ.
         */
        public InfoBox(String key, List<BoxValue> value, String keyId) {
            this.key = key;
            this.value = value;
            this.keyId = keyId;
        }

        @Required
        public String getKey() {
            return key;
        }

        @Required
        public String getKeyId() {
            return keyId;
        }

        @Required
        public List<BoxValue> getValue() {
            return value;
        }

        @Required
        public InfoBox setKey(String key) {
            this.key = key;
            return this;
        }

        @Required
        public InfoBox setKeyId(String keyId) {
            this.keyId = keyId;
            return this;
        }

        @Required
        public InfoBox setValue(List<BoxValue> value) {
            this.value = value;
            return this;
        }

    }

    public static class Individual implements DomainType {
        @Required
        private String id;
        @Required
        private String label;
        /**
         * Because this is a primitive long, an unset popularity reads as 0, not null.
         */
        @Required
        private long popularity;
        @Required
        private String summary;
        /**
         * Both lists are stored by reference exactly as passed, in the constructor and in the
         * setters alike.
         */
        @Required
        private List<KgImage> IMAGE;
        @Required
        private List<InfoBox> INFO;

        /**
         * Each optional field starts empty and is replaced only when its setter runs, so a fresh
         * Individual reports none of these values.
         */
        private Optional<String> desc = Optional.empty();
        private Optional<List<String>> domain = Optional.empty();
        private Optional<String> baidubaike_url = Optional.empty();
        private Optional<List<String>> synonym = Optional.empty();
        private Optional<List<String>> type = Optional.empty();
        private Optional<List<String>> newType = Optional.empty();
        private Optional<List<String>> tag = Optional.empty();


        public Individual() {
        }

        public Individual(String id, String label, long popularity, String summary, List<KgImage> IMAGE, List<InfoBox> INFO) {
            this.id = id;
            this.label = label;
            this.popularity = popularity;
            this.summary = summary;
            this.IMAGE = IMAGE;
            this.INFO = INFO;
        }

        /**
         * Optional getters hand back the stored Optional itself, so callers test for presence on
         * it.
         */
        public Optional<String> getBaidubaikeUrl() {
            return this.baidubaike_url;
        }

        public Optional<String> getDesc() {
            return this.desc;
        }

        public Optional<List<String>> getDomain() {
            return this.domain;
        }

        @Required
        public List<KgImage> getIMAGE() {
            return this.IMAGE;
        }

        @Required
        public List<InfoBox> getINFO() {
            return this.INFO;
        }

        @Required
        public String getId() {
            return this.id;
        }

        @Required
        public String getLabel() {
            return this.label;
        }

        public Optional<List<String>> getNewType() {
            return this.newType;
        }

        @Required
        public long getPopularity() {
            return this.popularity;
        }

        @Required
        public String getSummary() {
            return this.summary;
        }

        public Optional<List<String>> getSynonym() {
            return this.synonym;
        }

        public Optional<List<String>> getTag() {
            return this.tag;
        }

        public Optional<List<String>> getType() {
            return this.type;
        }

        /**
         * Optional setters take the plain value and wrap it with Optional.ofNullable, so callers
         * never construct the Optional themselves.
         */
        public Individual setBaidubaikeUrl(String baidubaike_url) {
            this.baidubaike_url = Optional.ofNullable(baidubaike_url);
            return this;
        }

        public Individual setDesc(String desc) {
            this.desc = Optional.ofNullable(desc);
            return this;
        }

        /**
         * The wrapped list is the caller's own instance, not a copy.
         */
        public Individual setDomain(List<String> domain) {
            this.domain = Optional.ofNullable(domain);
            return this;
        }

        @Required
        public Individual setIMAGE(List<KgImage> IMAGE) {
            this.IMAGE = IMAGE;
            return this;
        }

        @Required
        public Individual setINFO(List<InfoBox> INFO) {
            this.INFO = INFO;
            return this;
        }

        @Required
        public Individual setId(String id) {
            this.id = id;
            return this;
        }

        @Required
        public Individual setLabel(String label) {
            this.label = label;
            return this;
        }

        public Individual setNewType(List<String> newType) {
            this.newType = Optional.ofNullable(newType);
            return this;
        }

        @Required
        public Individual setPopularity(long popularity) {
            this.popularity = popularity;
            return this;
        }

        @Required
        public Individual setSummary(String summary) {
            this.summary = summary;
            return this;
        }

        public Individual setSynonym(List<String> synonym) {
            this.synonym = Optional.ofNullable(synonym);
            return this;
        }

        public Individual setTag(List<String> tag) {
            this.tag = Optional.ofNullable(tag);
            return this;
        }

        public Individual setType(List<String> type) {
            this.type = Optional.ofNullable(type);
            return this;
        }

    }

    public static class BoxValue implements DomainType {
        @Required
        private String object;

        private Optional<Double> confidence = Optional.empty();
        private Optional<String> target = Optional.empty();
        private Optional<List<String>> src = Optional.empty();
        private Optional<List<String>> role = Optional.empty();
        private Optional<String> introduction = Optional.empty();
        private Optional<String> actor = Optional.empty();
        private Optional<String> image = Optional.empty();


        public BoxValue() {
        }

        /**
         * Sets only object; every optional extra stays at its empty default.
         */
        public BoxValue(String object) {
            this.object = object;
        }

        public Optional<String> getActor() {
            return this.actor;
        }

        public Optional<Double> getConfidence() {
            return this.confidence;
        }

        public Optional<String> getImage() {
            return this.image;
        }

        public Optional<String> getIntroduction() {
            return this.introduction;
        }

        @Required
        public String getObject() {
            return this.object;
        }

        public Optional<List<String>> getRole() {
            return this.role;
        }

        public Optional<List<String>> getSrc() {
            return this.src;
        }

        public Optional<String> getTarget() {
            return this.target;
        }

        public BoxValue setActor(String actor) {
            this.actor = Optional.ofNullable(actor);
            return this;
        }

        /**
         * Takes a primitive double, so autoboxing always produces a non-null Double before the
         * wrap. For example, setConfidence(0.8) stores 0.8 wrapped in an Optional.
         */
        public BoxValue setConfidence(double confidence) {
            this.confidence = Optional.ofNullable(confidence);
            return this;
        }

        public BoxValue setImage(String image) {
            this.image = Optional.ofNullable(image);
            return this;
        }

        public BoxValue setIntroduction(String introduction) {
            this.introduction = Optional.ofNullable(introduction);
            return this;
        }

        @Required
        public BoxValue setObject(String object) {
            this.object = object;
            return this;
        }

        public BoxValue setRole(List<String> role) {
            this.role = Optional.ofNullable(role);
            return this;
        }

        public BoxValue setSrc(List<String> src) {
            this.src = Optional.ofNullable(src);
            return this;
        }

        public BoxValue setTarget(String target) {
            this.target = Optional.ofNullable(target);
            return this;
        }

    }

}
