/*
 * Defines the data types for the station search feature. ShowSearchPage is an instruction payload
 * that can carry a list of StationCard objects, and each card groups StationInfo entries under one
 * package name. DisplayDetails is an event payload keyed by a required id. Optional fields start
 * as empty(), and their setters wrap the value with of(). Required fields are plain references
 * that stay null until a constructor or setter fills them. Every setter returns this so that calls
 * can be chained.
 */
package com.xiaomi.ai.api;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.xiaomi.ai.api.FullScreenTemplate.StationAlbumChapter;
import com.xiaomi.ai.api.FullScreenTemplate.StationInfo;
import com.xiaomi.ai.api.FullScreenTemplate.StationPageType;
import com.xiaomi.ai.api.FullScreenTemplate.StationResourceType;
import com.xiaomi.ai.api.Template.AppEntity;
import com.xiaomi.ai.api.Template.Image;
import com.xiaomi.ai.api.Template.MoreLink;
import com.xiaomi.ai.api.common.EventPayload;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import java.util.List;

import static com.xiaomi.common.Optional.empty;
import static com.xiaomi.common.Optional.of;

/**
 * Holds no state of its own; it only serves as a namespace for the nested payload, card and enum
 * types below.
 */
public class Station {

    public static class StationCard {
        /**
         * Leaves the required cp_package_name null and the info list empty, so a caller must
         * follow it with setCpPackageName.
         */
        public StationCard() {
        }

        /**
         * Fills only the required field; station_info_list stays empty until setStationInfoList is
         * called.
         */
        public StationCard(String cp_package_name) {
            this.cp_package_name = cp_package_name;
        }

        /**
         * get `cp_package_name`
         *
         * @return
         */
        @Required
        public String getCpPackageName() {
            // Returns null if neither the one-argument constructor nor setCpPackageName has run,
            // despite the @Required mark.
            return cp_package_name;
        }

        /**
         * get `station_info_list`
         *
         * @return
         */
        public Optional<List<StationInfo>> getStationInfoList() {
            // Returns the stored holder itself, which is empty() until a list has been set.
            return station_info_list;
        }

        /**
         * set `cp_package_name`
         *
         * @param value
         */
        @Required
        public StationCard setCpPackageName(String value) {
            this.cp_package_name = value;
            // Returning this allows chaining, as in new
            // StationCard().setCpPackageName(p).setStationInfoList(list).
            return this;
        }

        /**
         * set `station_info_list`
         *
         * @param value
         */
        public StationCard setStationInfoList(List<StationInfo> value) {
            // Each call replaces the previous holder with a new of(value); no setter puts the
            // field back to empty.
            this.station_info_list = of(value);
            return this;
        }

        /**
         * Starts as empty() so an unset list reads as absent instead of as a null holder.
         */
        private Optional<List<StationInfo>> station_info_list = empty();
        /**
         * The required field is a bare String rather than an Optional, so its absence shows up as
         * null.
         */
        @Required
        private String cp_package_name;
    }

    /**
     * Only page_type is required; all eight other fields are optional and begin empty.
     */
    @NamespaceName(name = "ShowSearchPage", namespace = "station")
    public static class ShowSearchPage implements InstructionPayload {
        public ShowSearchPage() {
        }

        /**
         * Sets the one required field; the optional fields keep their empty() defaults.
         */
        public ShowSearchPage(StationPageType page_type) {
            this.page_type = page_type;
        }

        /**
         * get `apps`
         *
         * @return
         */
        public Optional<List<AppEntity>> getApps() {
            return apps;
        }

        /**
         * get `chapter`
         *
         * @return
         */
        public Optional<StationAlbumChapter> getChapter() {
            return chapter;
        }

        /**
         * get `match_level`
         *
         * @return
         */
        public Optional<StationMatchLevel> getMatchLevel() {
            return match_level;
        }

        /**
         * get `more_link`
         *
         * @return
         */
        public Optional<MoreLink> getMoreLink() {
            return more_link;
        }

        /**
         * get `page_type`
         *
         * @return
         */
        @Required
        public StationPageType getPageType() {
            // Null when the no-argument constructor was used and setPageType was never called.
            return page_type;
        }

        /**
         * get `resource_type`
         *
         * @return
         */
        public Optional<StationResourceType> getResourceType() {
            return resource_type;
        }

        /**
         * get `response_type`
         *
         * @return
         */
        public Optional<StationResponseType> getResponseType() {
            return response_type;
        }

        /**
         * get `skill_icon`
         *
         * @return
         */
        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        /**
         * get `station_card_list`
         *
         * @return
         */
        public Optional<List<StationCard>> getStationCardList() {
            // Each card in the list carries its own package name and station info list.
            return station_card_list;
        }

        /**
         * set `apps`
         *
         * @param value
         */
        public ShowSearchPage setApps(List<AppEntity> value) {
            this.apps = of(value);
            return this;
        }

        /**
         * set `chapter`
         *
         * @param value
         */
        public ShowSearchPage setChapter(StationAlbumChapter value) {
            this.chapter = of(value);
            return this;
        }

        /**
         * set `match_level`
         *
         * @param value
         */
        public ShowSearchPage setMatchLevel(StationMatchLevel value) {
            this.match_level = of(value);
            return this;
        }

        /**
         * set `more_link`
         *
         * @param value
         */
        public ShowSearchPage setMoreLink(MoreLink value) {
            this.more_link = of(value);
            return this;
        }

        /**
         * set `page_type`
         *
         * @param value
         */
        @Required
        public ShowSearchPage setPageType(StationPageType value) {
            // Stores the value directly without wrapping it, unlike the optional setters in this
            // class.
            this.page_type = value;
            return this;
        }

        /**
         * set `resource_type`
         *
         * @param value
         */
        public ShowSearchPage setResourceType(StationResourceType value) {
            this.resource_type = of(value);
            return this;
        }

        /**
         * set `response_type`
         *
         * @param value
         */
        public ShowSearchPage setResponseType(StationResponseType value) {
            this.response_type = of(value);
            return this;
        }

        /**
         * set `skill_icon`
         *
         * @param value
         */
        public ShowSearchPage setSkillIcon(Image value) {
            this.skill_icon = of(value);
            return this;
        }

        /**
         * set `station_card_list`
         *
         * @param value
         */
        public ShowSearchPage setStationCardList(List<StationCard> value) {
            // Replaces any earlier card list in a single step; cards cannot be appended one at a
            // time through this setter.
            this.station_card_list = of(value);
            return this;
        }

        /**
         * All optional fields of this payload start as empty(), so every optional getter returns a
         * holder rather than null.
         */
        private Optional<Image> skill_icon = empty();
        private Optional<MoreLink> more_link = empty();
        private Optional<StationResourceType> resource_type = empty();
        private Optional<StationResponseType> response_type = empty();
        private Optional<StationAlbumChapter> chapter = empty();
        private Optional<List<StationCard>> station_card_list = empty();
        private Optional<List<AppEntity>> apps = empty();
        private Optional<StationMatchLevel> match_level = empty();
        /**
         * The only required field of this payload, and the only one not wrapped in Optional.
         */
        @Required
        private StationPageType page_type;
    }

    /**
     * <p>响应类型</p>
     */
    public enum StationResponseType {
        /**
         * unknown
         */
        @JsonEnumDefaultValue()
        UNKNOWN(-1),

        /**
         * 展示tip列表
         */
        SEARCH_LIST(0),

        /**
         * 单击答案，其余展示为tip列表
         */
        SINGLE_CLICK(1);

        /**
         * Numeric code for each constant; UNKNOWN uses -1 so it stays apart from the real codes 0
         * and 1.
         */
        private int id;

        private StationResponseType(int id) {
            this.id = id;
        }

        /**
         * Returns the code given to the constructor, for example 1 for SINGLE_CLICK and -1 for
         * UNKNOWN.
         */
        public int getId() {
            return id;
        }
    }

    /**
     * <p>匹配程度</p>
     */
    public enum StationMatchLevel {
        /**
         * unknown
         */
        @JsonEnumDefaultValue()
        UNKNOWN(-1),

        /**
         * 精准匹配
         */
        ACCURATE(0),

        /**
         * 推荐匹配
         */
        RECOMMEND(1);

        /**
         * Numeric code for each constant, with -1 for UNKNOWN and 0 and 1 for the two match
         * levels.
         */
        private int id;

        private StationMatchLevel(int id) {
            this.id = id;
        }

        /**
         * Returns the stored code, for example 0 for ACCURATE and 1 for RECOMMEND.
         */
        public int getId() {
            return id;
        }
    }

    /**
     * Event payload whose only required field is id; cp, offset, ref and version are optional.
     */
    @NamespaceName(name = "DisplayDetails", namespace = "Station")
    public static class DisplayDetails implements EventPayload {
        public DisplayDetails() {
        }

        /**
         * Sets only the required id; the four optional fields remain empty().
         */
        public DisplayDetails(String id) {
            this.id = id;
        }

        /**
         * get `cp`
         *
         * @return
         */
        public Optional<String> getCp() {
            return cp;
        }

        /**
         * get `id`
         *
         * @return
         */
        @Required
        public String getId() {
            return id;
        }

        /**
         * get `offset`
         *
         * @return
         */
        public Optional<Integer> getOffset() {
            // Empty until one of the two setOffset overloads has run.
            return offset;
        }

        /**
         * get `ref`
         *
         * @return
         */
        public Optional<String> getRef() {
            return ref;
        }

        /**
         * get `version`
         *
         * @return
         */
        public Optional<Integer> getVersion() {
            return version;
        }

        /**
         * set `cp`
         *
         * @param value
         */
        public DisplayDetails setCp(String value) {
            this.cp = of(value);
            return this;
        }

        /**
         * set `id`
         *
         * @param value
         */
        @Required
        public DisplayDetails setId(String value) {
            this.id = value;
            return this;
        }

        /**
         * set `offset`
         *
         * @param value
         */
        public DisplayDetails setOffset(Integer value) {
            // Boxed overload; a plain int argument such as setOffset(5) resolves to the deprecated
            // int overload instead.
            this.offset = of(value);
            return this;
        }

        /**
         * set `offset`
         *
         * @param value
         */
        @Deprecated
        public DisplayDetails setOffset(int value) {
            // Autoboxes the primitive into the same Optional<Integer> field, so both overloads
            // leave identical state.
            this.offset = of(value);
            return this;
        }

        /**
         * set `ref`
         *
         * @param value
         */
        public DisplayDetails setRef(String value) {
            this.ref = of(value);
            return this;
        }

        /**
         * set `version`
         *
         * @param value
         */
        public DisplayDetails setVersion(Integer value) {
            // Boxed overload, matching setOffset(Integer); an int literal picks the deprecated int
            // version below.
            this.version = of(value);
            return this;
        }

        /**
         * set `version`
         *
         * @param value
         */
        @Deprecated
        public DisplayDetails setVersion(int value) {
            // Same result as setVersion(Integer); the primitive value is boxed before it is
            // wrapped.
            this.version = of(value);
            return this;
        }

        /**
         * The optional fields start empty(), so a payload built only from an id reports all four
         * as absent.
         */
        private Optional<Integer> offset = empty();
        private Optional<Integer> version = empty();
        private Optional<String> ref = empty();
        private Optional<String> cp = empty();
        /**
         * Set by the one-argument constructor or by setId; otherwise it stays null.
         */
        @Required
        private String id;
    }
}
