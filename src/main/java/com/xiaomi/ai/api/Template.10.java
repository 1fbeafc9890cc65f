package com.xiaomi.ai.api;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import java.util.List;

/**
 * Holder for the payload and helper types of the "Template" namespace. Every setter returns this,
 * so calls can be chained while building a payload.
 */
public class Template {

    /**
     * Both the title and the launcher are required. The no-argument constructor leaves them null
     * until the setters are called.
     */
    public static class MoreLink {
        @Required
        private Title title;
        @Required
        private Launcher launcher;

        public MoreLink() {
        }

        public MoreLink(Title title2, Launcher launcher2) {
            this.title = title2;
            this.launcher = launcher2;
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
        public MoreLink setLauncher(Launcher launcher2) {
            this.launcher = launcher2;
            return this;
        }

        @Required
        public MoreLink setTitle(Title title2) {
            this.title = title2;
            return this;
        }
    }

    /**
     * Every field is optional and starts as an empty Optional, never null. Each setter wraps its
     * argument with ofNullable, so passing null resets that field to empty.
     */
    public static class CardLoadInfo {
        private Optional<AdditionalCardType> bundle_type = Optional.empty();
        private Optional<String> load_url = Optional.empty();
        private Optional<CardPosition> position = Optional.empty();

        public Optional<AdditionalCardType> getBundleType() {
            return this.bundle_type;
        }

        public Optional<String> getLoadUrl() {
            return this.load_url;
        }

        public Optional<CardPosition> getPosition() {
            return this.position;
        }

        public CardLoadInfo setBundleType(AdditionalCardType bundle_type2) {
            this.bundle_type = Optional.ofNullable(bundle_type2);
            return this;
        }

        public CardLoadInfo setLoadUrl(String load_url2) {
            this.load_url = Optional.ofNullable(load_url2);
            return this;
        }

        public CardLoadInfo setPosition(CardPosition position2) {
            this.position = Optional.ofNullable(position2);
            return this;
        }
    }

    /**
     * dark_mode is a primitive, so it defaults to false when it is never set. The no-argument
     * constructor therefore produces a valid object that is silently in light mode.
     */
    public static class CustomBackground {
        private Optional<BackgroundColor> background_color = Optional.empty();
        @Required
        private boolean dark_mode;

        public CustomBackground() {
        }

        public CustomBackground(boolean dark_mode2) {
            this.dark_mode = dark_mode2;
        }

        public Optional<BackgroundColor> getBackgroundColor() {
            return this.background_color;
        }

        @Required
        public boolean isDarkMode() {
            return this.dark_mode;
        }

        public CustomBackground setBackgroundColor(BackgroundColor background_color2) {
            this.background_color = Optional.ofNullable(background_color2);
            return this;
        }

        @Required
        public CustomBackground setDarkMode(boolean dark_mode2) {
            this.dark_mode = dark_mode2;
            return this;
        }
    }

    /**
     * meta_id is optional. name, id and avatar are required and are set together by the
     * three-argument constructor.
     */
    public static class Cineaste {
        private Optional<String> meta_id = Optional.empty();
        @Required
        private String name;
        @Required
        private String id;
        @Required
        private Image avatar;

        public Cineaste() {
        }

        public Cineaste(String name2, String id2, Image avatar2) {
            this.name = name2;
            this.id = id2;
            this.avatar = avatar2;
        }

        @Required
        public Image getAvatar() {
            return this.avatar;
        }

        @Required
        public String getId() {
            return this.id;
        }

        public Optional<String> getMetaId() {
            return this.meta_id;
        }

        @Required
        public String getName() {
            return this.name;
        }

        @Required
        public Cineaste setAvatar(Image avatar2) {
            this.avatar = avatar2;
            return this;
        }

        @Required
        public Cineaste setId(String id2) {
            this.id = id2;
            return this;
        }

        public Cineaste setMetaId(String meta_id2) {
            this.meta_id = Optional.ofNullable(meta_id2);
            return this;
        }

        @Required
        public Cineaste setName(String name2) {
            this.name = name2;
            return this;
        }
    }

    /**
     * Both fields start empty. A getter on a fresh instance returns Optional.empty(), never null.
     */
    public static class DisplayControl {
        private Optional<Integer> duration = Optional.empty();
        private Optional<DisplayControlType> type = Optional.empty();

        /**
         * The primitive overload boxes its argument, so Optional.ofNullable always yields a
         * present value here. Only the Integer overload can clear the duration by passing null.
         */
        @Deprecated
        public DisplayControl setDuration(int duration2) {
            this.duration = Optional.ofNullable(duration2);
            return this;
        }

        /**
         * Passing null leaves the duration empty, and the field is then reported as absent rather
         * than as zero.
         */
        public DisplayControl setDuration(Integer duration2) {
            this.duration = Optional.ofNullable(duration2);
            return this;
        }

        public Optional<Integer> getDuration() {
            return this.duration;
        }

        public Optional<DisplayControlType> getType() {
            return this.type;
        }

        public DisplayControl setType(DisplayControlType type2) {
            this.type = Optional.ofNullable(type2);
            return this;
        }
    }

    @NamespaceName(name = "PersonSearchList", namespace = "Template")
    public static class PersonSearchList implements InstructionPayload {
        @Required
        private List<Cineaste> cineastes;
        @Required
        private SearchHitLevel hit_level;
        /**
         * A long count that is kept separately from cineastes.size(). Nothing here checks that the
         * two agree.
         */
        @Required
        private long hits;

        public PersonSearchList() {
        }

        /**
         * The argument order is hit_level, then hits, then cineastes. It differs from the order in
         * which the fields are declared.
         */
        public PersonSearchList(SearchHitLevel hit_level2, long hits2, List<Cineaste> cineastes2) {
            this.hit_level = hit_level2;
            this.hits = hits2;
            this.cineastes = cineastes2;
        }

        /**
         * Returns the stored list itself, so changes made by the caller show up in this payload.
         */
        @Required
        public List<Cineaste> getCineastes() {
            return this.cineastes;
        }

        @Required
        public SearchHitLevel getHitLevel() {
            return this.hit_level;
        }

        @Required
        public long getHits() {
            return this.hits;
        }

        @Required
        public PersonSearchList setCineastes(List<Cineaste> cineastes2) {
            this.cineastes = cineastes2;
            return this;
        }

        @Required
        public PersonSearchList setHitLevel(SearchHitLevel hit_level2) {
            this.hit_level = hit_level2;
            return this;
        }

        @Required
        public PersonSearchList setHits(long hits2) {
            this.hits = hits2;
            return this;
        }
    }

    /**
     * A plain key and value pair in which both strings are required.
     */
    public static class PersonMeta {
        @Required
        private String meta_key;
        @Required
        private String meta_value;

        public PersonMeta() {
        }

        public PersonMeta(String meta_key2, String meta_value2) {
            this.meta_key = meta_key2;
            this.meta_value = meta_value2;
        }

        @Required
        public String getMetaKey() {
            return this.meta_key;
        }

        @Required
        public String getMetaValue() {
            return this.meta_value;
        }

        @Required
        public PersonMeta setMetaKey(String meta_key2) {
            this.meta_key = meta_key2;
            return this;
        }

        @Required
        public PersonMeta setMetaValue(String meta_value2) {
            this.meta_value = meta_value2;
            return this;
        }
    }

    @NamespaceName(name = "PersonDisambiguation", namespace = "Template")
    public static class PersonDisambiguation implements InstructionPayload {
        /**
         * An int count, unlike the long hits in PersonSearchList. The two counts can hold
         * different ranges.
         */
        @Required
        private int hits;
        @Required
        private List<CineasteWithTag> candidates;

        public PersonDisambiguation() {
        }

        public PersonDisambiguation(int hits2, List<CineasteWithTag> candidates2) {
            this.hits = hits2;
            this.candidates = candidates2;
        }

        @Required
        public List<CineasteWithTag> getCandidates() {
            return this.candidates;
        }

        @Required
        public int getHits() {
            return this.hits;
        }

        @Required
        public PersonDisambiguation setCandidates(List<CineasteWithTag> candidates2) {
            this.candidates = candidates2;
            return this;
        }

        @Required
        public PersonDisambiguation setHits(int hits2) {
            this.hits = hits2;
            return this;
        }
    }

    /**
     * Wraps a single required Cineaste.
     */
    @NamespaceName(name = "PersonDetail", namespace = "Template")
    public static class PersonDetail implements InstructionPayload {
        @Required
        private Cineaste cineaste;

        public PersonDetail() {
        }

        public PersonDetail(Cineaste cineaste2) {
            this.cineaste = cineaste2;
        }

        @Required
        public Cineaste getCineaste() {
            return this.cineaste;
        }

        @Required
        public PersonDetail setCineaste(Cineaste cineaste2) {
            this.cineaste = cineaste2;
            return this;
        }
    }

    /**
     * name and desc are required. avatar, metas and display start as empty Optionals, and passing
     * null to their setters empties them again.
     */
    @NamespaceName(name = "Person", namespace = "Template")
    public static class Person implements InstructionPayload {
        private Optional<Image> avatar = Optional.empty();
        private Optional<List<PersonMeta>> metas = Optional.empty();
        private Optional<DisplayCommon> display = Optional.empty();
        @Required
        private String name;
        @Required
        private String desc;

        public Person() {
        }

        public Person(String name2, String desc2) {
            this.name = name2;
            this.desc = desc2;
        }

        public Optional<Image> getAvatar() {
            return this.avatar;
        }

        @Required
        public String getDesc() {
            return this.desc;
        }

        public Optional<DisplayCommon> getDisplay() {
            return this.display;
        }

        public Optional<List<PersonMeta>> getMetas() {
            return this.metas;
        }

        @Required
        public String getName() {
            return this.name;
        }

        public Person setAvatar(Image avatar2) {
            this.avatar = Optional.ofNullable(avatar2);
            return this;
        }

        @Required
        public Person setDesc(String desc2) {
            this.desc = desc2;
            return this;
        }

        public Person setDisplay(DisplayCommon display2) {
            this.display = Optional.ofNullable(display2);
            return this;
        }

        /**
         * The whole list is wrapped in one Optional. A null list makes the field absent, while an
         * empty list stays present but has no entries.
         */
        public Person setMetas(List<PersonMeta> metas2) {
            this.metas = Optional.ofNullable(metas2);
            return this;
        }

        @Required
        public Person setName(String name2) {
            this.name = name2;
            return this;
        }
    }

    public enum PhaseLoadingBusinessScene {
        @JsonEnumDefaultValue UNKNOWN(-1),
        DEEP_DEEPRESEARCH(0);

        /**
         * Numeric code of the scene, fixed per constant when the constant is declared.
         */
        private int id;

        PhaseLoadingBusinessScene(int id2) {
            this.id = id2;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * status_url_suffix and title are required, but the no-argument constructor leaves both null
     * until they are set.
     */
    @NamespaceName(name = "PhaseLoadingCard", namespace = "Template")
    public static class PhaseLoadingCard implements InstructionPayload {
        private Optional<PhaseLoadingBusinessScene> business_scene = Optional.empty();
        private Optional<CardLoadInfo> load_info = Optional.empty();
        @Required
        private String status_url_suffix;
        @Required
        private String title;

        public PhaseLoadingCard() {
        }

        /**
         * The argument order is title, then status_url_suffix.
         */
        public PhaseLoadingCard(String title2, String status_url_suffix2) {
            this.title = title2;
            this.status_url_suffix = status_url_suffix2;
        }

        public Optional<PhaseLoadingBusinessScene> getBusinessScene() {
            return this.business_scene;
        }

        public Optional<CardLoadInfo> getLoadInfo() {
            return this.load_info;
        }

        @Required
        public String getStatusUrlSuffix() {
            return this.status_url_suffix;
        }

        @Required
        public String getTitle() {
            return this.title;
        }

        public PhaseLoadingCard setBusinessScene(PhaseLoadingBusinessScene business_scene2) {
            this.business_scene = Optional.ofNullable(business_scene2);
            return this;
        }

        public PhaseLoadingCard setLoadInfo(CardLoadInfo load_info2) {
            this.load_info = Optional.ofNullable(load_info2);
            return this;
        }

        @Required
        public PhaseLoadingCard setStatusUrlSuffix(String status_url_suffix2) {
            this.status_url_suffix = status_url_suffix2;
            return this;
        }

        @Required
        public PhaseLoadingCard setTitle(String title2) {
            this.title = title2;
            return this;
        }
    }

    /**
     * The only field is optional, so an instance with nothing set is still complete.
     */
    @NamespaceName(name = "PlaceHolder", namespace = "Template")
    public static class PlaceHolder implements InstructionPayload {
        private Optional<String> id = Optional.empty();

        public Optional<String> getId() {
            return this.id;
        }

        public PlaceHolder setId(String id2) {
            this.id = Optional.ofNullable(id2);
            return this;
        }
    }

    /**
     * Both fields start empty. source_device_id can be cleared by passing null to its setter.
     */
    public static class PinAppInfo {
        private Optional<String> source_device_id = Optional.empty();
        private Optional<Integer> target_index = Optional.empty();

        /**
         * The int overload boxes its argument and can never clear the index. A literal such as
         * setTargetIndex(0) picks this deprecated overload, because an exact primitive match wins
         * over boxing.
         */
        @Deprecated
        public PinAppInfo setTargetIndex(int target_index2) {
            this.target_index = Optional.ofNullable(target_index2);
            return this;
        }

        /**
         * Passing null clears the index to an empty Optional. Use this overload when the index may
         * be missing.
         */
        public PinAppInfo setTargetIndex(Integer target_index2) {
            this.target_index = Optional.ofNullable(target_index2);
            return this;
        }

        public Optional<String> getSourceDeviceId() {
            return this.source_device_id;
        }

        public Optional<Integer> getTargetIndex() {
            return this.target_index;
        }

        public PinAppInfo setSourceDeviceId(String source_device_id2) {
            this.source_device_id = Optional.ofNullable(source_device_id2);
            return this;
        }
    }

    public enum PlayInfoType {
        /**
         * Unrecognised names fall back to UNKNOWN when Jackson's
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is on. The ids of the known types are
         * consecutive from 0 to 8, so a new type should take 9.
         */
        @JsonEnumDefaultValue UNKNOWN(-1),
        JOKE(0),
        POEM(1),
        MUSIC(2),
        STATION(3),
        VOICE_NEWS(4),
        SOUND(5),
        TRANSLATION(6),
        AUDIO_NEWS(7),
        XIAOAI_NEWS(8);

        private int id;

        PlayInfoType(int id2) {
            this.id = id2;
        }

        public int getId() {
            return this.id;
        }
    }

    public enum PlayInfoItemDisplayType {
        /**
         * Fallback for unrecognised display types, with id -1. The known values run from 0 to 3.
         */
        @JsonEnumDefaultValue UNKNOWN(-1),
        HORIZONTAL(0),
        VERTICAL(1),
        VERTICAL_LESS(2),
        DETAIL_TITLE_CENTER(3);

        private int id;

        PlayInfoItemDisplayType(int id2) {
            this.id = id2;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * items is the only required field. The other ten fields start as empty Optionals.
     */
    @NamespaceName(name = "PlayInfo", namespace = "Template")
    public static class PlayInfo implements InstructionPayload {
        private Optional<CustomBackground> background = Optional.empty();
        private Optional<String> cp = Optional.empty();
        private Optional<DisplayCommon> display = Optional.empty();
        private Optional<DisplayControl> display_control = Optional.empty();
        private Optional<PlayInfoItemDisplayType> display_type = Optional.empty();
        @Required
        private List<PlayInfoItem> items;
        private Optional<Launcher> launcher = Optional.empty();
        private Optional<MoreLink> more_link = Optional.empty();
        private Optional<AudioPlayer.PlayBehavior> play_behavior = Optional.empty();
        private Optional<Image> skill_icon = Optional.empty();
        private Optional<PlayInfoType> type = Optional.empty();

        public PlayInfo() {
        }

        /**
         * items is stored as given and is not copied.
         */
        public PlayInfo(List<PlayInfoItem> items2) {
            this.items = items2;
        }

        public Optional<CustomBackground> getBackground() {
            return this.background;
        }

        public Optional<String> getCp() {
            return this.cp;
        }

        public Optional<DisplayCommon> getDisplay() {
            return this.display;
        }

        public Optional<DisplayControl> getDisplayControl() {
            return this.display_control;
        }

        public Optional<PlayInfoItemDisplayType> getDisplayType() {
            return this.display_type;
        }

        @Required
        public List<PlayInfoItem> getItems() {
            return this.items;
        }

        public Optional<Launcher> getLauncher() {
            return this.launcher;
        }

        public Optional<MoreLink> getMoreLink() {
            return this.more_link;
        }

        public Optional<AudioPlayer.PlayBehavior> getPlayBehavior() {
            return this.play_behavior;
        }

        public Optional<Image> getSkillIcon() {
            return this.skill_icon;
        }

        public Optional<PlayInfoType> getType() {
            return this.type;
        }

        public PlayInfo setBackground(CustomBackground background2) {
            this.background = Optional.ofNullable(background2);
            return this;
        }

        public PlayInfo setCp(String cp2) {
            this.cp = Optional.ofNullable(cp2);
            return this;
        }

        public PlayInfo setDisplay(DisplayCommon display2) {
            this.display = Optional.ofNullable(display2);
            return this;
        }

        public PlayInfo setDisplayControl(DisplayControl display_control2) {
            this.display_control = Optional.ofNullable(display_control2);
            return this;
        }

        public PlayInfo setDisplayType(PlayInfoItemDisplayType display_type2) {
            this.display_type = Optional.ofNullable(display_type2);
            return this;
        }

        @Required
        public PlayInfo setItems(List<PlayInfoItem> items2) {
            this.items = items2;
            return this;
        }

        public PlayInfo setLauncher(Launcher launcher2) {
            this.launcher = Optional.ofNullable(launcher2);
            return this;
        }

        public PlayInfo setMoreLink(MoreLink more_link2) {
            this.more_link = Optional.ofNullable(more_link2);
            return this;
        }

        public PlayInfo setPlayBehavior(AudioPlayer.PlayBehavior play_behavior2) {
            this.play_behavior = Optional.ofNullable(play_behavior2);
            return this;
        }

        public PlayInfo setSkillIcon(Image skill_icon2) {
            this.skill_icon = Optional.ofNullable(skill_icon2);
            return this;
        }

        public PlayInfo setType(PlayInfoType type2) {
            this.type = Optional.ofNullable(type2);
            return this;
        }
    }

    /**
     * All five fields are required. The constructor takes name, id, action, pkg_name, text, which
     * is not the order the fields are declared in.
     */
    public static class PathTarget {
        @Required
        private String action;
        @Required
        private String id;
        @Required
        private String name;
        @Required
        private String pkg_name;
        @Required
        private String text;

        public PathTarget() {
        }

        /**
         * The parameters are five Strings in a row, so swapping two of them still compiles. Keep
         * the argument order name, id, action, pkg_name, text.
         */
        public PathTarget(String name2, String id2, String action2, String pkg_name2, String text2) {
            this.name = name2;
            this.id = id2;
            this.action = action2;
            this.pkg_name = pkg_name2;
            this.text = text2;
        }

        @Required
        public String getAction() {
            return this.action;
        }

        @Required
        public String getId() {
            return this.id;
        }

        @Required
        public String getName() {
            return this.name;
        }

        @Required
        public String getPkgName() {
            return this.pkg_name;
        }

        @Required
        public String getText() {
            return this.text;
        }

        @Required
        public PathTarget setAction(String action2) {
            this.action = action2;
            return this;
        }

        @Required
        public PathTarget setId(String id2) {
            this.id = id2;
            return this;
        }

        @Required
        public PathTarget setName(String name2) {
            this.name = name2;
            return this;
        }

        @Required
        public PathTarget setPkgName(String pkg_name2) {
            this.pkg_name = pkg_name2;
            return this;
        }

        @Required
        public PathTarget setText(String text2) {
            this.text = text2;
            return this;
        }
    }

    /**
     * uri and local_skill_name are required. pkg_name and identifier are optional and start empty.
     */
    public static class PathJumpEventRequestInfo {
        @Required
        private String local_skill_name;
        private Optional<String> pkg_name = Optional.empty();
        @Required
        private String uri;
        private Optional<String> identifier = Optional.empty();

        public PathJumpEventRequestInfo() {
        }

        /**
         * The argument order is uri first, then local_skill_name, which is the reverse of the
         * field declarations.
         */
        public PathJumpEventRequestInfo(String uri2, String local_skill_name2) {
            this.uri = uri2;
            this.local_skill_name = local_skill_name2;
        }

        public Optional<String> getIdentifier() {
            return this.identifier;
        }

        @Required
        public String getLocalSkillName() {
            return this.local_skill_name;
        }

        public Optional<String> getPkgName() {
            return this.pkg_name;
        }

        @Required
        public String getUri() {
            return this.uri;
        }

        public PathJumpEventRequestInfo setIdentifier(String identifier2) {
            this.identifier = Optional.ofNullable(identifier2);
            return this;
        }

        @Required
        public PathJumpEventRequestInfo setLocalSkillName(String local_skill_name2) {
            this.local_skill_name = local_skill_name2;
            return this;
        }

        public PathJumpEventRequestInfo setPkgName(String pkg_name2) {
            this.pkg_name = Optional.ofNullable(pkg_name2);
            return this;
        }

        @Required
        public PathJumpEventRequestInfo setUri(String uri2) {
            this.uri = uri2;
            return this;
        }
    }

    @NamespaceName(name = "PathJump", namespace = "Template")
    public static class PathJump implements InstructionPayload {
        private Optional<String> description = Optional.empty();
        private Optional<Launcher> launcher = Optional.empty();
        @Required
        private List<PathItem> paths;
        /**
         * This field name is camelCase, unlike the snake_case fields around it. Any naming that
         * follows field names will differ for this member.
         */
        private Optional<PathJumpEventRequestInfo> pathJumpEventRequestInfo = Optional.empty();
        @Required
        private PathTarget target;

        public PathJump() {
        }

        /**
         * paths and target are both required. description, launcher and the event request info can
         * be added later through their setters.
         */
        public PathJump(List<PathItem> paths2, PathTarget target2) {
            this.paths = paths2;
            this.target = target2;
        }

        public Optional<String> getDescription() {
            return this.description;
        }

        public Optional<Launcher> getLauncher() {
            return this.launcher;
        }

        public Optional<PathJumpEventRequestInfo> getPathJumpEventRequestInfo() {
            return this.pathJumpEventRequestInfo;
        }

        @Required
        public List<PathItem> getPaths() {
            return this.paths;
        }

        @Required
        public PathTarget getTarget() {
            return this.target;
        }

        public PathJump setDescription(String description2) {
            this.description = Optional.ofNullable(description2);
            return this;
        }

        public PathJump setLauncher(Launcher launcher2) {
            this.launcher = Optional.ofNullable(launcher2);
            return this;
        }

        public PathJump setPathJumpEventRequestInfo(PathJumpEventRequestInfo pathJumpEventRequestInfo2) {
            this.pathJumpEventRequestInfo = Optional.ofNullable(pathJumpEventRequestInfo2);
            return this;
        }

        @Required
        public PathJump setPaths(List<PathItem> paths2) {
            this.paths = paths2;
            return this;
        }

        @Required
        public PathJump setTarget(PathTarget target2) {
            this.target = target2;
            return this;
        }
    }

    /**
     * Only name is required. id and icon stay empty until they are set.
     */
    public static class PathItem {
        @Required
        private String name;
        private Optional<String> id = Optional.empty();
        private Optional<String> icon = Optional.empty();

        public PathItem() {
        }

        public PathItem(String name2) {
            this.name = name2;
        }

        public Optional<String> getIcon() {
            return this.icon;
        }

        public Optional<String> getId() {
            return this.id;
        }

        @Required
        public String getName() {
            return this.name;
        }

        public PathItem setIcon(String icon2) {
            this.icon = Optional.ofNullable(icon2);
            return this;
        }

        public PathItem setId(String id2) {
            this.id = Optional.ofNullable(id2);
            return this;
        }

        @Required
        public PathItem setName(String name2) {
            this.name = name2;
            return this;
        }
    }

    /**
     * instructions holds a raw Jackson ArrayNode that is passed through as it stands. Its elements
     * have no typed structure here.
     */
    @NamespaceName(name = "PassbyFrontEndData", namespace = "Template")
    public static class PassbyFrontEndData implements InstructionPayload {
        private Optional<String> id = Optional.empty();
        @Required
        private ArrayNode instructions;

        public PassbyFrontEndData() {
        }

        public PassbyFrontEndData(ArrayNode instructions2) {
            this.instructions = instructions2;
        }

        public Optional<String> getId() {
            return this.id;
        }

        /**
         * Returns the live node, so changes made to it alter this payload.
         */
        @Required
        public ArrayNode getInstructions() {
            return this.instructions;
        }

        public PassbyFrontEndData setId(String id2) {
            this.id = Optional.ofNullable(id2);
            return this;
        }

        @Required
        public PassbyFrontEndData setInstructions(ArrayNode instructions2) {
            this.instructions = instructions2;
            return this;
        }
    }
}
