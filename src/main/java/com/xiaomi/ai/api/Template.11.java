package com.xiaomi.ai.api;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import java.util.List;

public class Template {
    
    public enum QueryType {
        /**
         * UNKNOWN is the Jackson fallback for enum names this build does not know, so a newer
         * sender's value reads as UNKNOWN instead of failing. It needs a constructor id like the
         * others; -1 keeps it apart from the real ids, which start at 0.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        SONG_SEARCH(0),
        SONG_RECOMMENDATION(1),
        TAG_SEARCH(2),
        ARTIST_SEARCH(3),
        OTHER(4);

        /**
         * Wire-independent numeric code for each constant. The ids are fixed by hand, so inserting
         * or reordering constants does not change them; keep existing ids stable when adding new
         * ones.
         */
        private int id;

        private QueryType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }
    
    public enum ParkingScene {
        /**
         * Same fallback rule as QueryType: unrecognised scene names read as UNKNOWN (-1).
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        MIAI_SOURCE(0),
        MI_CAR_SOURCE(1),
        MI_GLASS(2);

        private int id;

        private ParkingScene(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Provider shown on a music card. The name and logo are required; the launcher is optional.
     */
    public static class AudioProvider {

        private Optional<Launcher> launcher = Optional.empty();
        @Required
        private String name;
        @Required
        private Image logo;

        public AudioProvider() {
        }

        public AudioProvider(String name, Image logo) {
            this.name = name;
            this.logo = logo;
        }

        public Optional<Launcher> getLauncher() {
            return this.launcher;
        }

        @Required
        public Image getLogo() {
            return this.logo;
        }

        @Required
        public String getName() {
            return this.name;
        }

        public AudioProvider setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        @Required
        public AudioProvider setLogo(Image logo) {
            this.logo = logo;
            return this;
        }

        @Required
        public AudioProvider setName(String name) {
            this.name = name;
            return this;
        }
    }

    /**
     * Music card payload, registered under namespace "Template" with name "Music". Only group is
     * required; the other fields stay empty unless a setter is called with a non-null value.
     */
    @NamespaceName(name = "Music", namespace = "Template")
    public static class Music implements InstructionPayload {

        private Optional<Launcher> launcher = Optional.empty();
        /**
         * The loop mode is kept as a free-form string, not an enum, so any value passes through
         * unchecked here.
         */
        private Optional<String> loop_mode = Optional.empty();
        private Optional<Title> title = Optional.empty();
        private Optional<CustomBackground> background = Optional.empty();
        private Optional<QueryType> query_type = Optional.empty();
        private Optional<DisplayCommon> display = Optional.empty();
        private Optional<Common.MultiExecutionSequences> secondaries = Optional.empty();
        private Optional<Image> skill_icon = Optional.empty();
        private Optional<MoreLink> more_link = Optional.empty();
        private Optional<MusicCardDisplayMode> display_card_mode = Optional.empty();
        private Optional<List<MusicTextSegment>> text_segments = Optional.empty();
        /**
         * Required, but the no-arg constructor leaves it null and setGroup accepts null, so
         * nothing in this class enforces the requirement. The list is stored as given, so later
         * changes by the caller show through getGroup.
         */
        @Required
        private List<MusicEntity> group;

        public Music() {
        }

        public Music(List<MusicEntity> group) {
            this.group = group;
        }

        public Optional<CustomBackground> getBackground() {
            return this.background;
        }

        public Optional<DisplayCommon> getDisplay() {
            return this.display;
        }

        /**
         * Unlike the other getters this returns the field without "this.", but it behaves the same
         * way.
         */
        public Optional<MusicCardDisplayMode> getDisplayCardMode() {
            return display_card_mode;
        }

        @Required
        public List<MusicEntity> getGroup() {
            return this.group;
        }

        public Optional<Launcher> getLauncher() {
            return this.launcher;
        }

        public Optional<String> getLoopMode() {
            return this.loop_mode;
        }

        public Optional<MoreLink> getMoreLink() {
            return more_link;
        }

        public Optional<QueryType> getQueryType() {
            return this.query_type;
        }

        public Optional<Common.MultiExecutionSequences> getSecondaries() {
            return this.secondaries;
        }

        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        public Optional<List<MusicTextSegment>> getTextSegments() {
            return text_segments;
        }

        public Optional<Title> getTitle() {
            return this.title;
        }

        public Music setBackground(CustomBackground background) {
            this.background = Optional.ofNullable(background);
            return this;
        }

        public Music setDisplay(DisplayCommon display) {
            this.display = Optional.ofNullable(display);
            return this;
        }

        public Music setDisplayCardMode(MusicCardDisplayMode display_card_mode) {
            this.display_card_mode = Optional.ofNullable(display_card_mode);
            return this;
        }

        @Required
        public Music setGroup(List<MusicEntity> group) {
            this.group = group;
            return this;
        }

        public Music setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        public Music setLoopMode(String loop_mode) {
            this.loop_mode = Optional.ofNullable(loop_mode);
            return this;
        }

        public Music setMoreLink(MoreLink more_link) {
            this.more_link = Optional.ofNullable(more_link);
            return this;
        }

        public Music setQueryType(QueryType query_type) {
            this.query_type = Optional.ofNullable(query_type);
            return this;
        }

        public Music setSecondaries(Common.MultiExecutionSequences secondaries) {
            this.secondaries = Optional.ofNullable(secondaries);
            return this;
        }

        public Music setSkillIcon(Image skill_icon) {
            this.skill_icon = Optional.ofNullable(skill_icon);
            return this;
        }

        public Music setTextSegments(List<MusicTextSegment> text_segments) {
            this.text_segments = Optional.ofNullable(text_segments);
            return this;
        }

        public Music setTitle(Title title) {
            this.title = Optional.ofNullable(title);
            return this;
        }
    }

    /**
     * Source entry for a mobile search QA answer. Every field is optional and there is no explicit
     * constructor, so a fresh instance has all fields empty.
     */
    public static class MobileSearchQASourceInfo {
        private Optional<Integer> type = Optional.empty();
        private Optional<String> title = Optional.empty();
        private Optional<String> text = Optional.empty();
        private Optional<List<Image>> image = Optional.empty();
        private Optional<String> source = Optional.empty();
        private Optional<String> date = Optional.empty();
        /**
         * Lists of integer positions. This class does not check their range or order against title
         * or text.
         */
        private Optional<List<Integer>> high_light_title_index = Optional.empty();
        private Optional<List<Integer>> high_light_chunk_index = Optional.empty();
        private Optional<ImageLauncher> jump = Optional.empty();
        private Optional<Image> source_icon = Optional.empty();
        private Optional<List<String>> tags = Optional.empty();
        private Optional<String> package_name = Optional.empty();
        private Optional<String> category = Optional.empty();
        /**
         * Unlike its sibling fields, this field name is camelCase rather than snake_case. Any
         * field-name-based mapping will therefore use "favoriteData" as the key, not
         * "favorite_data".
         */
        private Optional<String> favoriteData = Optional.empty();
        
        public Optional<String> getCategory() {
            return category;
        }
        
        public Optional<String> getDate() {
            return date;
        }
        
        public Optional<String> getFavoriteData() {
            return favoriteData;
        }
        
        public Optional<List<Integer>> getHighLightChunkIndex() {
            return high_light_chunk_index;
        }
        
        public Optional<List<Integer>> getHighLightTitleIndex() {
            return high_light_title_index;
        }
        
        public Optional<List<Image>> getImage() {
            return image;
        }
        
        public Optional<ImageLauncher> getJump() {
            return jump;
        }
        
        public Optional<String> getPackageName() {
            return package_name;
        }
        
        public Optional<String> getSource() {
            return source;
        }
        
        public Optional<Image> getSourceIcon() {
            return source_icon;
        }
        
        public Optional<List<String>> getTags() {
            return tags;
        }
        
        public Optional<String> getText() {
            return text;
        }
        
        public Optional<String> getTitle() {
            return title;
        }
        
        public Optional<Integer> getType() {
            return type;
        }
        
        public MobileSearchQASourceInfo setCategory(String category) {
            this.category = Optional.ofNullable(category);
            return this;
        }
        
        public MobileSearchQASourceInfo setDate(String date) {
            this.date = Optional.ofNullable(date);
            return this;
        }
        
        public MobileSearchQASourceInfo setFavoriteData(String favoriteData) {
            this.favoriteData = Optional.ofNullable(favoriteData);
            return this;
        }
        
        public MobileSearchQASourceInfo setHighLightChunkIndex(List<Integer> high_light_chunk_index) {
            this.high_light_chunk_index = Optional.ofNullable(high_light_chunk_index);
            return this;
        }
        
        public MobileSearchQASourceInfo setHighLightTitleIndex(List<Integer> high_light_title_index) {
            this.high_light_title_index = Optional.ofNullable(high_light_title_index);
            return this;
        }
        
        public MobileSearchQASourceInfo setImage(List<Image> image) {
            this.image = Optional.ofNullable(image);
            return this;
        }
        
        public MobileSearchQASourceInfo setJump(ImageLauncher jump) {
            this.jump = Optional.ofNullable(jump);
            return this;
        }
        
        public MobileSearchQASourceInfo setPackageName(String package_name) {
            this.package_name = Optional.ofNullable(package_name);
            return this;
        }
        
        public MobileSearchQASourceInfo setSource(String source) {
            this.source = Optional.ofNullable(source);
            return this;
        }
        
        public MobileSearchQASourceInfo setSourceIcon(Image source_icon) {
            this.source_icon = Optional.ofNullable(source_icon);
            return this;
        }
        
        public MobileSearchQASourceInfo setTags(List<String> tags) {
            this.tags = Optional.ofNullable(tags);
            return this;
        }
        
        public MobileSearchQASourceInfo setText(String text) {
            this.text = Optional.ofNullable(text);
            return this;
        }
        
        public MobileSearchQASourceInfo setTitle(String title) {
            this.title = Optional.ofNullable(title);
            return this;
        }
        
        /**
         * Deprecated overload kept beside setType(Integer). The int is autoboxed, so this call can
         * never clear the field. Pass a null Integer to the other overload to do that.
         */
        @Deprecated
        public MobileSearchQASourceInfo setType(int type) {
            // ofNullable on a boxed primitive is never empty here.
            this.type = Optional.ofNullable(type);
            return this;
        }
        
        public MobileSearchQASourceInfo setType(Integer type) {
            this.type = Optional.ofNullable(type);
            return this;
        }
    }

    /**
     * Link pairing a title with the launcher it opens. Both parts are required.
     */
    public static class MoreLink {

        @Required
        private Title title;
        @Required
        private Launcher launcher;

        public MoreLink() {
        }

        public MoreLink(Title title, Launcher launcher) {
            this.title = title;
            this.launcher = launcher;
        }

        @Required
        public Launcher getLauncher() {
            return this.launcher;
        }

        @Required
        public Title getTitle() {
            return this.title;
        }

        @Required
        public MoreLink setLauncher(Launcher launcher) {
            this.launcher = launcher;
            return this;
        }

        @Required
        public MoreLink setTitle(Title title) {
            this.title = title;
            return this;
        }
    }

    /**
     * Card listing several addresses. The list of AutoController.AddressItem is required and
     * stored by reference.
     */
    @NamespaceName(name = "MultiAddressCard", namespace = "Template")
    public static class MultiAddressCard implements InstructionPayload {

        @Required
        private List<AutoController.AddressItem> address;

        public MultiAddressCard() {
        }

        public MultiAddressCard(List<AutoController.AddressItem> address) {
            this.address = address;
        }

        @Required
        public List<AutoController.AddressItem> getAddress() {
            return this.address;
        }

        @Required
        public MultiAddressCard setAddress(List<AutoController.AddressItem> address) {
            this.address = address;
            return this;
        }
    }

    /**
     * Card layout: a single item or a list. UNKNOWN (-1) is the fallback for unrecognised names.
     */
    public enum MusicCardDisplayMode {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        SINGLE(0),
        LIST(1);

        private int id;

        private MusicCardDisplayMode(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * One group entry of a Music card. All five fields are required. auto_play_len is a primitive
     * int, so an unset value reads as 0, which cannot be told apart from an explicit 0.
     */
    public static class MusicEntity {

        @Required
        private AudioProvider provider;
        @Required
        private int auto_play_len;
        @Required
        private List<AudioInfo> audio_items;
        @Required
        private AppEntity app;
        @Required
        private Image skill_icon;

        public MusicEntity() {
        }

        public MusicEntity(AudioProvider provider, int auto_play_len, List<AudioInfo> audio_items, AppEntity app, Image skill_icon) {
            this.provider = provider;
            this.auto_play_len = auto_play_len;
            this.audio_items = audio_items;
            this.app = app;
            this.skill_icon = skill_icon;
        }

        @Required
        public AppEntity getApp() {
            return this.app;
        }

        @Required
        public List<AudioInfo> getAudioItems() {
            return this.audio_items;
        }

        @Required
        public int getAutoPlayLen() {
            return this.auto_play_len;
        }

        @Required
        public AudioProvider getProvider() {
            return this.provider;
        }

        @Required
        public Image getSkillIcon() {
            return this.skill_icon;
        }

        @Required
        public MusicEntity setApp(AppEntity app) {
            this.app = app;
            return this;
        }

        @Required
        public MusicEntity setAudioItems(List<AudioInfo> audio_items) {
            this.audio_items = audio_items;
            return this;
        }

        @Required
        public MusicEntity setAutoPlayLen(int auto_play_len) {
            this.auto_play_len = auto_play_len;
            return this;
        }

        @Required
        public MusicEntity setProvider(AudioProvider provider) {
            this.provider = provider;
            return this;
        }

        @Required
        public MusicEntity setSkillIcon(Image skill_icon) {
            this.skill_icon = skill_icon;
            return this;
        }
    }

    /**
     * One row of a MusicInfoListCard. Only rank is required, and as an int it defaults to 0 when
     * unset.
     */
    public static class MusicInfoItem {

        private Optional<String> cover_url = Optional.empty();
        private Optional<String> initial_icon = Optional.empty();
        private Optional<String> title = Optional.empty();
        private Optional<String> sub_title = Optional.empty();
        private Optional<String> mark = Optional.empty();
        private Optional<Boolean> is_playing = Optional.empty();
        private Optional<Integer> duration = Optional.empty();
        /**
         * Raw Jackson array node, stored as given, so its contents are not checked by type here.
         */
        private Optional<ArrayNode> click_operations = Optional.empty();
        @Required
        private int rank;
        
        public MusicInfoItem() {
        }

        public MusicInfoItem(int rank) {
            this.rank = rank;
        }

        public Optional<ArrayNode> getClickOperations() {
            return click_operations;
        }

        public Optional<String> getCoverUrl() {
            return this.cover_url;
        }

        public Optional<Integer> getDuration() {
            return duration;
        }

        public Optional<String> getInitialIcon() {
            return this.initial_icon;
        }

        public Optional<String> getMark() {
            return this.mark;
        }

        @Required
        public int getRank() {
            return this.rank;
        }

        public Optional<String> getSubTitle() {
            return this.sub_title;
        }

        public Optional<String> getTitle() {
            return this.title;
        }
        
        /**
         * This getter uses an "is" prefix instead of "get". A bean-style mapper may therefore name
         * this property differently from the field is_playing.
         */
        public Optional<Boolean> isPlaying() {
            return is_playing;
        }

        public MusicInfoItem setClickOperations(ArrayNode click_operations) {
            this.click_operations = Optional.ofNullable(click_operations);
            return this;
        }

        public MusicInfoItem setCoverUrl(String cover_url) {
            this.cover_url = Optional.ofNullable(cover_url);
            return this;
        }

        public MusicInfoItem setInitialIcon(String initial_icon) {
            this.initial_icon = Optional.ofNullable(initial_icon);
            return this;
        }

        public MusicInfoItem setMark(String mark) {
            this.mark = Optional.ofNullable(mark);
            return this;
        }

        @Required
        public MusicInfoItem setRank(int rank) {
            this.rank = rank;
            return this;
        }

        public MusicInfoItem setSubTitle(String sub_title) {
            this.sub_title = Optional.ofNullable(sub_title);
            return this;
        }

        public MusicInfoItem setTitle(String title) {
            this.title = Optional.ofNullable(title);
            return this;
        }

        /**
         * Primitive overload. It always stores a value, so it cannot clear the duration; use
         * setDuration(Integer) with null to clear it.
         */
        @Deprecated
        public MusicInfoItem setDuration(int duration) {
            this.duration = Optional.ofNullable(duration);
            return this;
        }
        
        /**
         * Primitive overload. It always stores a value, so it cannot clear the flag; use
         * setIsPlaying(Boolean) with null to clear it.
         */
        @Deprecated
        public MusicInfoItem setIsPlaying(boolean is_playing) {
            this.is_playing = Optional.ofNullable(is_playing);
            return this;
        }
        
        public MusicInfoItem setDuration(Integer duration) {
            this.duration = Optional.ofNullable(duration);
            return this;
        }
        
        public MusicInfoItem setIsPlaying(Boolean is_playing) {
            this.is_playing = Optional.ofNullable(is_playing);
            return this;
        }
    }

    /**
     * List card of music rows. The item list is optional, so an absent list (empty) is distinct
     * from an empty list.
     */
    @NamespaceName(name = "MusicInfoListCard", namespace = "Template")
    public static class MusicInfoListCard implements InstructionPayload {

        private Optional<List<MusicInfoItem>> info_items = Optional.empty();

        public Optional<List<MusicInfoItem>> getInfoItems() {
            return this.info_items;
        }

        public MusicInfoListCard setInfoItems(List<MusicInfoItem> info_items) {
            this.info_items = Optional.ofNullable(info_items);
            return this;
        }
    }

    /**
     * Segment kinds for Music text_segments. UNKNOWN (-1) is the fallback for unrecognised names.
     */
    public enum MusicTextSegmentType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        TEXT(0),
        ICON(1),
        HIGHLIGHT_LINK(2);

        private int id;

        private MusicTextSegmentType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Piece of card text. The type and text are required; the icon and the click action are
     * optional and independent of the type here.
     */
    public static class MusicTextSegment {

        private Optional<Image> icon = Optional.empty();
        private Optional<Launcher> action = Optional.empty();
        @Required
        private MusicTextSegmentType type;
        @Required
        private String text;

        public MusicTextSegment() {
        }

        public MusicTextSegment(MusicTextSegmentType type, String text) {
            this.type = type;
            this.text = text;
        }

        public Optional<Launcher> getAction() {
            return this.action;
        }

        public Optional<Image> getIcon() {
            return this.icon;
        }

        @Required
        public String getText() {
            return this.text;
        }

        @Required
        public MusicTextSegmentType getType() {
            return this.type;
        }

        public MusicTextSegment setAction(Launcher action) {
            this.action = Optional.ofNullable(action);
            return this;
        }

        public MusicTextSegment setIcon(Image icon) {
            this.icon = Optional.ofNullable(icon);
            return this;
        }

        @Required
        public MusicTextSegment setText(String text) {
            this.text = text;
            return this;
        }

        @Required
        public MusicTextSegment setType(MusicTextSegmentType type) {
            this.type = type;
            return this;
        }
    }

    /**
     * Notification content attached to a ParkingCard. All fields are optional.
     */
    public static class NotificationInfo {

        private Optional<Image> img = Optional.empty();
        private Optional<String> title = Optional.empty();
        private Optional<String> sub_title = Optional.empty();
        private Optional<ImageLauncher> jump = Optional.empty();

        public Optional<Image> getImg() {
            return img;
        }

        public Optional<ImageLauncher> getJump() {
            return jump;
        }

        public Optional<String> getSubTitle() {
            return sub_title;
        }

        public Optional<String> getTitle() {
            return title;
        }

        public NotificationInfo setImg(Image img) {
            this.img = Optional.ofNullable(img);
            return this;
        }

        public NotificationInfo setJump(ImageLauncher jump) {
            this.jump = Optional.ofNullable(jump);
            return this;
        }

        public NotificationInfo setSubTitle(String sub_title) {
            this.sub_title = Optional.ofNullable(sub_title);
            return this;
        }

        public NotificationInfo setTitle(String title) {
            this.title = Optional.ofNullable(title);
            return this;
        }
    }

    /**
     * Error texts for three app-launch outcomes. All three are required, so each case must be
     * filled in.
     */
    public static class OnError {

        @Required
        private ErrorDetail version_too_low;
        @Required
        private ErrorDetail not_installed;
        @Required
        private ErrorDetail unknown;

        public OnError() {
        }

        public OnError(ErrorDetail version_too_low, ErrorDetail not_installed, ErrorDetail unknown) {
            this.version_too_low = version_too_low;
            this.not_installed = not_installed;
            this.unknown = unknown;
        }

        @Required
        public ErrorDetail getNotInstalled() {
            return this.not_installed;
        }

        @Required
        public ErrorDetail getUnknown() {
            return this.unknown;
        }

        @Required
        public ErrorDetail getVersionTooLow() {
            return this.version_too_low;
        }

        @Required
        public OnError setNotInstalled(ErrorDetail not_installed) {
            this.not_installed = not_installed;
            return this;
        }

        @Required
        public OnError setUnknown(ErrorDetail unknown) {
            this.unknown = unknown;
            return this;
        }

        @Required
        public OnError setVersionTooLow(ErrorDetail version_too_low) {
            this.version_too_low = version_too_low;
            return this;
        }
    }

    /**
     * Payload carrying an untyped JSON result object, passed through as given.
     */
    @NamespaceName(name = "OralExamination", namespace = "Template")
    public static class OralExamination implements InstructionPayload {

        @Required
        private ObjectNode result;

        public OralExamination() {
        }

        public OralExamination(ObjectNode result) {
            this.result = result;
        }

        @Required
        public ObjectNode getResult() {
            return this.result;
        }

        @Required
        public OralExamination setResult(ObjectNode result) {
            this.result = result;
            return this;
        }
    }

    /**
     * Parking card payload. Every field is optional, so an empty card is valid at this level.
     */
    @NamespaceName(name = "ParkingCard", namespace = "Template")
    public static class ParkingCard implements InstructionPayload {

        private Optional<Image> img = Optional.empty();
        private Optional<String> position = Optional.empty();
        private Optional<String> time = Optional.empty();
        private Optional<String> describe = Optional.empty();
        private Optional<List<Image>> img_list = Optional.empty();
        private Optional<Image> skill_icon = Optional.empty();
        private Optional<ParkingScene> scene = Optional.empty();
        private Optional<String> origin_hash = Optional.empty();
        /**
         * Boxed Long, so "absent" (empty) is distinct from a size of 0.
         */
        private Optional<Long> origin_size = Optional.empty();
        private Optional<String> secret_key = Optional.empty();
        private Optional<String> location = Optional.empty();
        private Optional<NotificationInfo> notification = Optional.empty();

        public Optional<String> getDescribe() {
            return this.describe;
        }

        public Optional<Image> getImg() {
            return this.img;
        }

        public Optional<List<Image>> getImgList() {
            return this.img_list;
        }

        public Optional<String> getLocation() {
            return this.location;
        }

        public Optional<NotificationInfo> getNotification() {
            return this.notification;
        }

        public Optional<String> getOriginHash() {
            return this.origin_hash;
        }
        
        public Optional<Long> getOriginSize() {
            return origin_size;
        }

        public Optional<String> getPosition() {
            return this.position;
        }

        public Optional<ParkingScene> getScene() {
            return this.scene;
        }

        public Optional<String> getSecretKey() {
            return this.secret_key;
        }

        public Optional<Image> getSkillIcon() {
            return this.skill_icon;
        }

        public Optional<String> getTime() {
            return this.time;
        }

        public ParkingCard setDescribe(String describe) {
            this.describe = Optional.ofNullable(describe);
            return this;
        }

        public ParkingCard setImg(Image img) {
            this.img = Optional.ofNullable(img);
            return this;
        }

        public ParkingCard setImgList(List<Image> img_list) {
            this.img_list = Optional.ofNullable(img_list);
            return this;
        }

        public ParkingCard setLocation(String location) {
            this.location = Optional.ofNullable(location);
            return this;
        }

        public ParkingCard setNotification(NotificationInfo notification) {
            this.notification = Optional.ofNullable(notification);
            return this;
        }

        public ParkingCard setOriginHash(String origin_hash) {
            this.origin_hash = Optional.ofNullable(origin_hash);
            return this;
        }
        
        public ParkingCard setOriginSize(Long origin_size) {
            this.origin_size = Optional.ofNullable(origin_size);
            return this;
        }
        
        /**
         * Deprecated primitive overload. Autoboxing means it always stores a value, so it cannot
         * clear the size.
         */
        @Deprecated
        public ParkingCard setOriginSize(long origin_size) {
            this.origin_size = Optional.ofNullable(origin_size);
            return this;
        }
        
        public ParkingCard setPosition(String position) {
            this.position = Optional.ofNullable(position);
            return this;
        }

        public ParkingCard setScene(ParkingScene scene) {
            this.scene = Optional.ofNullable(scene);
            return this;
        }

        public ParkingCard setSecretKey(String secret_key) {
            this.secret_key = Optional.ofNullable(secret_key);
            return this;
        }

        public ParkingCard setSkillIcon(Image skill_icon) {
            this.skill_icon = Optional.ofNullable(skill_icon);
            return this;
        }

        public ParkingCard setTime(String time) {
            this.time = Optional.ofNullable(time);
            return this;
        }
    }

    /**
     * Two-line title. Both lines are required, and the launcher is optional.
     */
    public static class Title {

        private Optional<Launcher> launcher = Optional.empty();
        @Required
        private String main_title;
        @Required
        private String sub_title;

        public Title() {
        }

        public Title(String main_title, String sub_title) {
            this.main_title = main_title;
            this.sub_title = sub_title;
        }

        public Optional<Launcher> getLauncher() {
            return this.launcher;
        }
        
        @Required
        public String getMainTitle() {
            return this.main_title;
        }

        @Required
        public String getSubTitle() {
            return this.sub_title;
        }

        public Title setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        @Required
        public Title setMainTitle(String main_title) {
            this.main_title = main_title;
            return this;
        }

        @Required
        public Title setSubTitle(String sub_title) {
            this.sub_title = sub_title;
            return this;
        }
    }

    /**
     * Error text plus an optional audio clip URL. The description is required.
     */
    public static class ErrorDetail {

        private Optional<String> audio_url = Optional.empty();
        @Required
        private String description;

        public ErrorDetail() {
        }

        public ErrorDetail(String description) {
            this.description = description;
        }

        public Optional<String> getAudioUrl() {
            return this.audio_url;
        }

        @Required
        public String getDescription() {
            return this.description;
        }

        public ErrorDetail setAudioUrl(String audio_url) {
            this.audio_url = Optional.ofNullable(audio_url);
            return this;
        }

        @Required
        public ErrorDetail setDescription(String description) {
            this.description = description;
            return this;
        }
    }
}
