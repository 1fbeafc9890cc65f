/*
 * Models the look-and-talk intent payload as a typed object and converts it to and from Jackson
 * JSON trees. The static read builds an instance from a JsonNode, passing each key's value and a
 * target class to IntentUtils.readSlot. The static write turns an instance back into an ObjectNode
 * through IntentUtils.writeSlot, using the same key names. PageItem, PageItemV2 and MatchText are
 * the value types carried inside slots, and the three enums map between constants and their string
 * names through find/read and write. Required fields are assigned on every read, while match_text
 * and similarity_score are read and written only when their keys are present.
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
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

/**
 * The entity type is not stored: entityType() builds a new general on each call, so T serves only
 * as a cast target.
 */
public class LookAndTalk<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Older control-match shape in which both page_id and matched_info are wrapped in Slot. It is
     * still filled by read and emitted by write through the deprecated matched_controls field.
     */
    public static class PageItem implements DomainType {

        @Required
        private Slot<String> page_id;

        @Required
        private Slot<String> matched_info;

        public PageItem() {
        }

        /**
         * Stores both slots as given, with no null check. The no-arg constructor plus the setters
         * reaches the same state.
         */
        public PageItem(Slot<String> page_id, Slot<String> matched_info) {
            this.page_id = page_id;
            this.matched_info = matched_info;
        }

        @Required
        public Slot<String> getMatchedInfo() {
            return matched_info;
        }

        @Required
        public Slot<String> getPageId() {
            return page_id;
        }

        /**
         * Setters return this so calls chain, e.g. new PageItem().setPageId(a).setMatchedInfo(b).
         */
        @Required
        public PageItem setMatchedInfo(Slot<String> matched_info) {
            this.matched_info = matched_info;
            return this;
        }

        @Required
        public PageItem setPageId(Slot<String> page_id) {
            this.page_id = page_id;
            return this;
        }
    }

    /**
     * Newer control-match shape: page_id is a plain string and matched_info is a list of strings,
     * with no per-value Slot wrapping. read and write handle it under the matched_controls_v2 key.
     */
    public static class PageItemV2 implements DomainType {

        @Required
        private String page_id;

        @Required
        private List<String> matched_info;

        public PageItemV2() {
        }

        /**
         * The list is stored by reference, so later changes to the caller's list show through
         * getMatchedInfo().
         */
        public PageItemV2(String page_id, List<String> matched_info) {
            this.page_id = page_id;
            this.matched_info = matched_info;
        }

        @Required
        public List<String> getMatchedInfo() {
            return matched_info;
        }

        @Required
        public String getPageId() {
            return page_id;
        }

        @Required
        public PageItemV2 setMatchedInfo(List<String> matched_info) {
            this.matched_info = matched_info;
            return this;
        }

        @Required
        public PageItemV2 setPageId(String page_id) {
            this.page_id = page_id;
            return this;
        }
    }

    public enum TextType {
        @JsonEnumDefaultValue Direction(1, "Direction"),
        Btn(2, "Btn"),
        Text(3, "Text"),
        SerialNumber(4, "SerialNumber"),
        AttributeValue(5, "AttributeValue"),
        Title(6, "Title"),
        PageName(7, "PageName"),
        Number(8, "Number"),
        Percent(9, "Percent"),
        Multiple(10, "Multiple"),
        Fraction(11, "Fraction"),
        Unit(12, "Unit"),
        TagCategories(13, "TagCategories"),
        TagTexts(14, "TagTexts");

        private int id;

        private String name;

        TextType(final int id, final String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Scans values() comparing the stored name with equals, so matching is exact and
         * case-sensitive. find("Title") returns Title, while find("title") matches nothing and
         * returns Direction. find(null) also matches nothing, because the constant's name is the
         * receiver of equals, so it never throws.
         */
        public static TextType find(final String name) {
            for (final TextType type : values()) {
                if (type.name.equals(name)) {
                    return type;
                }
            }
            // These enums declare constants, so the length check passes and the fallback is the
            // first constant rather than null.
            return values().length > 0 ? values()[0] : null;
        }

        /**
         * Alias of find that pairs with write for string round trips. read(write(t)) returns t for
         * every constant because each name is unique.
         */
        public static TextType read(final String name) {
            return find(name);
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Returns the stored name. A null argument throws NullPointerException, since getName() is
         * called on it.
         */
        public static String write(TextType type) {
            return type.getName();
        }
    }

    /**
     * Matched text value tagged with its TextType. skill_value starts empty, so an instance built
     * with either constructor reports no skill value until setSkillValue is called.
     */
    public static class MatchText implements DomainType {

        @Required
        private TextType text_type;

        @Required
        private String value;

        private Optional<String> skill_value = Optional.empty();

        public MatchText() {
        }

        public MatchText(TextType text_type, String value) {
            this.text_type = text_type;
            this.value = value;
        }

        public Optional<String> getSkillValue() {
            return skill_value;
        }

        @Required
        public TextType getTextType() {
            return text_type;
        }

        @Required
        public String getValue() {
            return value;
        }

        /**
         * Wraps the value through Optional.ofNullable instead of assigning it directly, which
         * keeps the field the Optional type that getSkillValue returns.
         */
        public MatchText setSkillValue(String skill_value) {
            this.skill_value = Optional.ofNullable(skill_value);
            return this;
        }

        @Required
        public MatchText setTextType(TextType text_type) {
            this.text_type = text_type;
            return this;
        }

        @Required
        public MatchText setValue(String value) {
            this.value = value;
            return this;
        }
    }

    public enum MatchResult {
        @JsonEnumDefaultValue MultiFullMatched(1, "MultiFullMatched"),
        SingleFullMatched(2, "SingleFullMatched"),
        SingleFuzzyMatched(3, "SingleFuzzyMatched"),
        MultiFuzzyMatched(4, "MultiFuzzyMatched");

        private int id;

        private String name;

        MatchResult(final int id, final String name) {
            this.id = id;
            this.name = name;
        }

        public static MatchResult find(final String name) {
            for (final MatchResult type : values()) {
                if (type.name.equals(name)) {
                    return type;
                }
            }
            return values().length > 0 ? values()[0] : null;
        }

        public static MatchResult read(final String name) {
            return find(name);
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public static String write(MatchResult type) {
            return type.getName();
        }
    }

    /**
     * Sub-intent labels: 51 constants with ids 1 to 51 in declaration order. Name strings equal
     * the constant identifiers exactly, so "Nevigate" (id 6) and "Navigate" (id 32) resolve to two
     * distinct constants. Slide is the fallback for unknown names.
     */
    public enum IntentEnum {
        @JsonEnumDefaultValue Slide(1, "Slide"),
        Click(2, "Click"),
        Open(3, "Open"),
        Download(4, "Download"),
        Play(5, "Play"),
        Nevigate(6, "Nevigate"),
        Switch(7, "Switch"),
        Inform(8, "Inform"),
        Back(9, "Back"),
        Close(10, "Close"),
        EmptyQuery(11, "EmptyQuery"),
        OutOfDomain(12, "OutOfDomain"),
        AdjustTo(13, "AdjustTo"),
        AdjustUp(14, "AdjustUp"),
        AdjustDown(15, "AdjustDown"),
        Correct(16, "Correct"),
        Delete(17, "Delete"),
        Edit(18, "Edit"),
        Check(19, "Check"),
        PrevPage(20, "PrevPage"),
        NextPage(21, "NextPage"),
        SetPage(22, "SetPage"),
        Continue(23, "Continue"),
        Stop(24, "Stop"),
        Install(25, "Install"),
        Update(26, "Update"),
        Add(27, "Add"),
        Cancel(28, "Cancel"),
        Confirm(29, "Confirm"),
        Detail(30, "Detail"),
        More(31, "More"),
        Navigate(32, "Navigate"),
        Refresh(33, "Refresh"),
        Reset(34, "Reset"),
        Retry(35, "Retry"),
        Save(36, "Save"),
        Unlock(37, "Unlock"),
        Search(38, "Search"),
        Dial(39, "Dial"),
        Like(40, "Like"),
        Clear(41, "Clear"),
        Connect(42, "Connect"),
        Disconnect(43, "Disconnect"),
        Rename(44, "Rename"),
        Mute(45, "Mute"),
        Unmute(46, "Unmute"),
        Minimize(47, "Minimize"),
        Maxmize(48, "Maxmize"),
        Poweron(49, "Poweron"),
        Poweroff(50, "Poweroff"),
        Viewswitch(51, "Viewswitch");

        private int id;

        private String name;

        IntentEnum(final int id, final String name) {
            this.id = id;
            this.name = name;
        }

        public static IntentEnum find(final String name) {
            for (final IntentEnum type : values()) {
                if (type.name.equals(name)) {
                    return type;
                }
            }
            return values().length > 0 ? values()[0] : null;
        }

        public static IntentEnum read(final String name) {
            return find(name);
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public static String write(IntentEnum type) {
            return type.getName();
        }
    }

    /**
     * Required fields are plain slots assigned on every read. The optional fields start as
     * Optional.empty(), so write can test isPresent() without a null check.
     */
    @Required
    private Slot<Double> confidence_score;

    @Required
    private Slot<IntentEnum> sub_intent;

    private Optional<Slot<MatchText>> match_text = Optional.empty();

    /**
     * Deprecated, but still read and written alongside matched_controls_v2, so both keys appear in
     * every written node.
     */
    @Required
    @Deprecated
    private Slot<PageItem> matched_controls;

    @Required
    private Slot<PageItemV2> matched_controls_v2;

    @Required
    private Slot<MatchResult> matched_result;

    private Optional<Slot<Double>> similarity_score = Optional.empty();

    public LookAndTalk() {
        super();
    }

    /**
     * Sets the five required slots. match_text and similarity_score keep their empty defaults and
     * are filled only through their setters.
     */
    public LookAndTalk(Slot<Double> confidence_score, Slot<IntentEnum> sub_intent,
            Slot<PageItem> matched_controls, Slot<PageItemV2> matched_controls_v2,
            Slot<MatchResult> matched_result) {
        this.confidence_score = confidence_score;
        this.sub_intent = sub_intent;
        this.matched_controls = matched_controls;
        this.matched_controls_v2 = matched_controls_v2;
        this.matched_result = matched_result;
    }

    @Required
    public Slot<Double> getConfidenceScore() {
        return confidence_score;
    }

    public Optional<Slot<MatchText>> getMatchText() {
        return match_text;
    }

    @Required
    @Deprecated
    public Slot<PageItem> getMatchedControls() {
        return matched_controls;
    }

    @Required
    public Slot<PageItemV2> getMatchedControlsV2() {
        return matched_controls_v2;
    }

    @Required
    public Slot<MatchResult> getMatchedResult() {
        return matched_result;
    }

    public Optional<Slot<Double>> getSimilarityScore() {
        return similarity_score;
    }

    @Required
    public Slot<IntentEnum> getSubIntent() {
        return sub_intent;
    }

    /**
     * Required keys are fetched with node.get without a has() check; Jackson's get returns null
     * for an absent key, and that null is handed to IntentUtils.readSlot as is. Only match_text
     * and similarity_score are guarded and are left empty when missing. Each readSlot call also
     * receives the target class, e.g. IntentEnum.class for sub_intent and MatchText.class for
     * match_text.
     */
    public static LookAndTalk read(JsonNode node, Optional<String> event) throws
            InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        LookAndTalk ret = new LookAndTalk();
        ret.setConfidenceScore(IntentUtils.readSlot(node.get("confidence_score"), Double.class));
        ret.setSubIntent(IntentUtils.readSlot(node.get("sub_intent"), IntentEnum.class));
        if (node.has("match_text")) {
            ret.setMatchText(IntentUtils.readSlot(node.get("match_text"), MatchText.class));
        }
        ret.setMatchedControls(IntentUtils.readSlot(node.get("matched_controls"), PageItem.class));
        ret.setMatchedControlsV2(IntentUtils.readSlot(node.get("matched_controls_v2"), PageItemV2.class));
        ret.setMatchedResult(IntentUtils.readSlot(node.get("matched_result"), MatchResult.class));
        if (node.has("similarity_score")) {
            ret.setSimilarityScore(IntentUtils.readSlot(node.get("similarity_score"), Double.class));
        }
        return ret;
    }

    @Required
    public LookAndTalk setConfidenceScore(Slot<Double> confidence_score) {
        this.confidence_score = confidence_score;
        return this;
    }

    public LookAndTalk setMatchText(Slot<MatchText> match_text) {
        this.match_text = Optional.ofNullable(match_text);
        return this;
    }

    @Required
    @Deprecated
    public LookAndTalk setMatchedControls(Slot<PageItem> matched_controls) {
        this.matched_controls = matched_controls;
        return this;
    }

    @Required
    public LookAndTalk setMatchedControlsV2(Slot<PageItemV2> matched_controls_v2) {
        this.matched_controls_v2 = matched_controls_v2;
        return this;
    }

    @Required
    public LookAndTalk setMatchedResult(Slot<MatchResult> matched_result) {
        this.matched_result = matched_result;
        return this;
    }

    public LookAndTalk setSimilarityScore(Slot<Double> similarity_score) {
        this.similarity_score = Optional.ofNullable(similarity_score);
        return this;
    }

    @Required
    public LookAndTalk setSubIntent(Slot<IntentEnum> sub_intent) {
        this.sub_intent = sub_intent;
        return this;
    }

    /**
     * Builds a fresh ObjectNode and puts keys in a fixed order. ObjectNode keeps insertion order,
     * so the output lists confidence_score, sub_intent, match_text if present, matched_controls,
     * matched_controls_v2, matched_result, and finally similarity_score if present.
     */
    public static JsonNode write(LookAndTalk obj) throws
            InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
        ret.put("confidence_score", IntentUtils.writeSlot(obj.confidence_score));
        ret.put("sub_intent", IntentUtils.writeSlot(obj.sub_intent));
        // Optional keys are emitted only when present, mirroring read. An instance read from JSON
        // without match_text therefore writes back without it.
        if (obj.match_text.isPresent()) {
            ret.put("match_text", IntentUtils.writeSlot(obj.match_text.get()));
        }
        ret.put("matched_controls", IntentUtils.writeSlot(obj.matched_controls));
        ret.put("matched_controls_v2", IntentUtils.writeSlot(obj.matched_controls_v2));
        ret.put("matched_result", IntentUtils.writeSlot(obj.matched_result));
        if (obj.similarity_score.isPresent()) {
            ret.put("similarity_score", IntentUtils.writeSlot(obj.similarity_score.get()));
        }
        return ret;
    }

    /**
     * Returns a new general on each call, cast unchecked to T. Because of erasure, a mismatch with
     * the caller's T surfaces only where the result is used as T.
     */
    @SuppressWarnings("unchecked")
    @Override
    public T entityType() {
        return (T)new general();
    }
}
