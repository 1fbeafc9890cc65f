package com.xiaomi.ai.api;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import java.util.List;

public class Template {

    public enum AttachmentType {

        /**
         * When the mapper is set to read unknown enum values as the default, an unrecognised type
         * name deserializes to UNKNOWN instead of failing. That keeps the id -1 apart from the
         * real ids 0 and 1. Moving the annotation to another constant would silently relabel
         * unknown input as that constant.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),

        FEEDBACK(0),

        ADS(1);

        /**
         * The id is fixed at construction and has no setter. The numbers are part of the wire
         * contract, so renumbering a constant changes the meaning of every stored id.
         */
        private int id;

        AttachmentType(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * A main title and sub title, plus an optional launcher. Both constructors start the launcher
     * as empty, never null.
     */
    public static class Title {
        @Required
        private String main_title;
        @Required
        private String sub_title;
        private Optional<Launcher> launcher;

        public Title() {
            this.launcher = Optional.empty();
        }

        public Title(String main_title, String sub_title) {
            this.launcher = Optional.empty();
            this.main_title = main_title;
            this.sub_title = sub_title;

        }

        /**
         * Required setters store the value as given, null included. Nothing is validated when the
         * value is set.
         */
        @Required
        public Title setMainTitle(String main_title) {
            this.main_title = main_title;
            return this;
        }

        @Required
        public String getMainTitle() {
            return this.main_title;
        }

        @Required
        public Title setSubTitle(String sub_title) {
            this.sub_title = sub_title;
            return this;
        }

        @Required
        public String getSubTitle() {
            return this.sub_title;
        }

        public Optional<Launcher> getLauncher() {
            return this.launcher;
        }

        /**
         * Passing null clears the launcher to empty instead of storing null. The same ofNullable
         * pattern is used by every optional setter in this file.
         */
        public Title setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }
    }

    public static class ScenarioInfo {
        @Required
        private Title home_name;
        /**
         * Empty means no items were given. A present empty list is a separate state, and both can
         * occur.
         */
        private Optional<List<ScenarioItem>> scenario_items;

        public ScenarioInfo() {
            this.scenario_items = Optional.empty();
        }

        public ScenarioInfo(Title home_name) {
            this.scenario_items = Optional.empty();
            this.home_name = home_name;
        }

        @Required
        public ScenarioInfo setHomeName(Title home_name) {
            this.home_name = home_name;
            return this;
        }

        @Required
        public Title getHomeName() {
            return this.home_name;
        }

        public Optional<List<ScenarioItem>> getScenarioItems() {
            return this.scenario_items;
        }

        public ScenarioInfo setScenarioItems(List<ScenarioItem> scenarioItems) {
            this.scenario_items = Optional.ofNullable(scenarioItems);
            return this;
        }
    }

    /**
     * A wrapper holding a single required id, which the no-arg constructor leaves null.
     */
    public static class EntityInfo {
        @Required
        private String id;

        public EntityInfo() {
        }

        public EntityInfo(String id) {
            this.id = id;
        }

        @Required
        public String getId() {
            return this.id;
        }

        @Required
        public EntityInfo setId(String id) {
            this.id = id;
            return this;
        }
    }

    public enum GradientOrientationType {

        /**
         * The fallback for unrecognised orientation names when the mapper reads unknown values as
         * the default. Its id is -1, so it cannot collide with the four real orientations, which
         * use ids 0 to 3.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        TOPRIGHT_BOTTOMLEFT(0),
        TOPLEFT_BOTTOMRIGHT(1),
        TOP_BOTTOM(2),
        LEFT_RIGHT(3);

        private int id;

        GradientOrientationType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum BackgroundColorType {

        /**
         * Unlike the other enums here, the fallback is a real value, GRADIENT with id 0, not an
         * UNKNOWN entry. When the mapper reads unknown names as the default, an unrecognised name
         * therefore becomes GRADIENT, the same as a genuine gradient. Adding an UNKNOWN constant
         * would change what that input turns into.
         */
        @JsonEnumDefaultValue
        GRADIENT(0),
        PURE(1);

        private int id;

        private BackgroundColorType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * When built with the no-arg constructor, dark_mode defaults to false and the colour starts
     * empty.
     */
    public static class CustomBackground {
        @Required
        private boolean dark_mode;
        private Optional<BackgroundColor> background_color;

        public CustomBackground() {
            this.background_color = Optional.empty();
        }

        public CustomBackground(boolean darkMode) {
            this.background_color = Optional.empty();
            dark_mode = darkMode;
        }

        @Required
        public CustomBackground setDarkMode(boolean darkMode) {
            dark_mode = darkMode;
            return this;
        }

        @Required
        public boolean isDarkMode() {
            return dark_mode;
        }

        public Optional<BackgroundColor> getBackgroundColor() {
            return background_color;
        }

        public CustomBackground setBackgroundColor(BackgroundColor backgroundColor) {
            background_color = Optional.ofNullable(backgroundColor);
            return this;
        }
    }

    public static class BackgroundColor {
        /**
         * The list is stored as passed, with no copy. Later changes the caller makes to it show
         * through getColors(). A null or empty list is accepted without a check.
         */
        @Required
        private List<Integer> colors;
        private Optional<GradientOrientationType> gradient_orientation;
        @Required
        private BackgroundColorType type;

        public BackgroundColor() {
            this.gradient_orientation = Optional.empty();
        }

        /**
         * Note the argument order is type first, then colors. Orientation starts empty, and it
         * only has meaning when type is GRADIENT. Nothing here checks that pairing.
         */
        public BackgroundColor(BackgroundColorType type, List<Integer> colors) {
            this.gradient_orientation = Optional.empty();
            this.type = type;
            this.colors = colors;
        }

        @Required
        public BackgroundColor setColors(List<Integer> colors) {
            this.colors = colors;
            return this;
        }


        @Required
        public List<Integer> getColors() {
            return colors;
        }

        @Required
        public BackgroundColor setType(BackgroundColorType type) {
            this.type = type;
            return this;
        }

        @Required
        public BackgroundColorType getType() {
            return type;
        }

        public Optional<GradientOrientationType> getGradientOrientation() {
            return gradient_orientation;
        }

        public BackgroundColor setGradientOrientation(GradientOrientationType
                                                              gradientOrientation) {
            gradient_orientation = Optional.ofNullable(gradientOrientation);
            return this;
        }
    }

    /**
     * A payload sent under namespace "Template" with name "AutoAutomatic". It holds only the
     * required rule name.
     */
    @NamespaceName(name = "AutoAutomatic", namespace = "Template")
    public static class AutoAutomatic implements InstructionPayload {
        @Required
        private Title rule_name;

        public AutoAutomatic() {
        }

        public AutoAutomatic(Title ruleName) {
            this.rule_name = ruleName;
        }

        @Required
        public AutoAutomatic setRuleName(Title ruleName) {
            this.rule_name = ruleName;
            return this;
        }

        @Required
        public Title getRuleName() {
            return rule_name;
        }
    }

    /**
     * A payload sent under namespace "Template" with name "AutomationScenarioList". Only items is
     * required. The four optional parts start empty in both constructors.
     */
    @NamespaceName(name = "AutomationScenarioList", namespace = "Template")
    public static class AutomationScenarioList implements InstructionPayload {
        private Optional<Image> skill_icon;
        private Optional<CustomBackground> background;
        private Optional<DisplayCommon> display;
        private Optional<Launcher> launcher;
        @Required
        private List<ScenarioInfo> items;

        public AutomationScenarioList() {
            this.skill_icon = Optional.empty();
            this.background = Optional.empty();
            this.display = Optional.empty();
            this.launcher = Optional.empty();
        }

        public AutomationScenarioList(List<ScenarioInfo> items) {
            this.skill_icon = Optional.empty();
            this.background = Optional.empty();
            this.display = Optional.empty();
            this.launcher = Optional.empty();
            this.items = items;
        }

        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        public AutomationScenarioList setSkillIcon(Image skill_icon) {
            this.skill_icon = Optional.ofNullable(skill_icon);
            return this;
        }

        public AutomationScenarioList setBackground(CustomBackground background) {
            this.background = Optional.ofNullable(background);
            return this;
        }

        public Optional<CustomBackground> getBackground() {
            return background;
        }

        public AutomationScenarioList setDisplay(DisplayCommon display) {
            this.display = Optional.ofNullable(display);
            return this;
        }

        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        public AutomationScenarioList setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        @Required
        public AutomationScenarioList setItems(List<ScenarioInfo> items) {
            this.items = items;
            return this;
        }

        @Required
        public List<ScenarioInfo> getItems() {
            return items;
        }
    }

    /**
     * A payload sent under namespace "Template" with name "BuslineInfo". Lines, bus name and
     * current station are required, and the icon and display are optional.
     */
    @NamespaceName(name = "BuslineInfo", namespace = "Template")
    public static class BuslineInfo implements InstructionPayload {
        @Required
        private List<Maps.Busline> lines;
        @Required
        private String bus_name;
        @Required
        private String current_station;
        private Optional<Image> skill_icon;
        private Optional<DisplayCommon> display;

        public BuslineInfo() {
            this.skill_icon = Optional.empty();
            this.display = Optional.empty();
        }

        /**
         * The argument order is (lines, busName, currentStation). The last two are both Strings,
         * so swapping them compiles without error.
         */
        public BuslineInfo(List<Maps.Busline> lines, String busName, String currentStation) {
            this.skill_icon = Optional.empty();
            this.display = Optional.empty();
            this.lines = lines;
            this.bus_name = busName;
            this.current_station = currentStation;
        }

        @Required
        public BuslineInfo setLines(List<Maps.Busline> lines) {
            this.lines = lines;
            return this;
        }

        @Required
        public List<Maps.Busline> getLines() {
            return this.lines;
        }

        @Required
        public BuslineInfo setBusName(String busName) {
            this.bus_name = busName;
            return this;
        }

        @Required
        public String getBusName() {
            return this.bus_name;
        }

        @Required
        public BuslineInfo setCurrentStation(String currentStation) {
            this.current_station = currentStation;
            return this;
        }

        @Required
        public String getCurrentStation() {
            return this.current_station;
        }

        public Optional<Image> getSkillIcon() {
            return this.skill_icon;
        }

        public BuslineInfo setSkillIcon(Image skillIcon) {
            this.skill_icon = Optional.ofNullable(skillIcon);
            return this;
        }

        public Optional<DisplayCommon> getDisplay() {
            return this.display;
        }

        public BuslineInfo setDisplay(DisplayCommon display) {
            this.display = Optional.ofNullable(display);
            return this;
        }
    }

    public static class AudioProvider {
        @Required
        private Image logo;
        @Required
        private String name;
        private Optional<Launcher> launcher;

        public AudioProvider() {
            this.launcher = Optional.empty();
        }

        /**
         * Name comes before logo here, while the fields are declared logo first.
         */
        public AudioProvider(String name, Image logo) {
            this.launcher = Optional.empty();
            this.name = name;
            this.logo = logo;
        }

        @Required
        public AudioProvider setLogo(Image logo) {
            this.logo = logo;
            return this;
        }

        @Required
        public Image getLogo() {
            return logo;
        }

        @Required
        public AudioProvider setName(String name) {
            this.name = name;
            return this;
        }

        @Required
        public String getName() {
            return name;
        }

        public Optional<Launcher> getLauncher() {
            return this.launcher;
        }

        public AudioProvider setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }
    }

    public static class AudioInfo {
        @Required
        private String audio_id;
        @Required
        private String audio_name;
        @Required
        private String artist_name;
        /**
         * The artist id is an int while album_id and audio_id are Strings. The no-arg constructor
         * leaves it at 0, which cannot be told apart from a real id of 0.
         */
        @Required
        private int artist_id;
        @Required
        private String album_name;
        @Required
        private String album_id;
        @Required
        private Image cover;
        /**
         * The list is kept by reference, and null is accepted as given. This holds even though the
         * field is marked required.
         */
        @Required
        private List<String> controls;
        private Optional<String> lyric_url;
        private Optional<Launcher> launcher;
        /**
         * Three states are possible: empty, true and false. isVip() returns the Optional itself,
         * not a boolean.
         */
        private Optional<Boolean> is_vip;
        private Optional<Boolean> is_original;
        private Optional<Boolean> payment;
        private Optional<EntityInfo> entity_info;

        /**
         * Every optional field starts empty here and in the full constructor, so the Optional
         * getters return empty rather than null for fields never set. A new Optional field must be
         * added to both constructors.
         */
        public AudioInfo() {
            this.lyric_url = Optional.empty();
            this.launcher = Optional.empty();
            this.is_vip = Optional.empty();
            this.is_original = Optional.empty();
            this.entity_info = Optional.empty();
            this.payment = Optional.empty();
        }

        public AudioInfo(String audio_id, String audio_name, String artist_name, int artist_id,
                String album_name, String album_id, Image cover, List<String> controls) {
            this.lyric_url = Optional.empty();
            this.launcher = Optional.empty();
            this.is_vip = Optional.empty();
            this.is_original = Optional.empty();
            this.entity_info = Optional.empty();
            this.payment = Optional.empty();
            this.audio_id = audio_id;
            this.audio_name = audio_name;
            this.artist_name = artist_name;
            this.artist_id = artist_id;
            this.album_name = album_name;
            this.album_id = album_id;
            this.cover = cover;
            this.controls = controls;
        }

        @Required
        public AudioInfo setAudioId(String audio_id) {
            this.audio_id = audio_id;
            return this;
        }

        @Required
        public String getAudioId() {
            return this.audio_id;
        }

        @Required
        public AudioInfo setAudioName(String audio_name) {
            this.audio_name = audio_name;
            return this;
        }

        @Required
        public String getAudioName() {
            return this.audio_name;
        }

        @Required
        public AudioInfo setArtistName(String artist_name) {
            this.artist_name = artist_name;
            return this;
        }

        @Required
        public String getArtistName() {
            return this.artist_name;
        }

        @Required
        public AudioInfo setArtistId(int artist_id) {
            this.artist_id = artist_id;
            return this;
        }

        @Required
        public int getArtistId() {
            return this.artist_id;
        }

        @Required
        public AudioInfo setAlbumName(String album_name) {
            this.album_name = album_name;
            return this;
        }

        @Required
        public String getAlbumName() {
            return this.album_name;
        }

        @Required
        public AudioInfo setAlbumId(String album_id) {
            this.album_id = album_id;
            return this;
        }

        @Required
        public String getAlbumId() {
            return this.album_id;
        }

        @Required
        public AudioInfo setCover(Image cover) {
            this.cover = cover;
            return this;
        }

        @Required
        public Image getCover() {
            return this.cover;
        }

        @Required
        public AudioInfo setControls(List<String> controls) {
            this.controls = controls;
            return this;
        }

        @Required
        public List<String> getControls() {
            return this.controls;
        }

        public Optional<String> getLyricUrl() {
            return this.lyric_url;
        }

        public AudioInfo setLyricUrl(String lyric_url) {
            this.lyric_url = Optional.ofNullable(lyric_url);
            return this;
        }

        public Optional<Launcher> getLauncher() {
            return this.launcher;
        }

        public AudioInfo setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        public Optional<Boolean> isVip() {
            return this.is_vip;
        }

        public AudioInfo setIsVip(Boolean is_vip) {
            this.is_vip = Optional.ofNullable(is_vip);
            return this;
        }

        public Optional<Boolean> isOriginal() {
            return this.is_original;
        }

        public AudioInfo setIsOriginal(Boolean is_original) {
            this.is_original = Optional.ofNullable(is_original);
            return this;
        }

        /**
         * The getter is named isPayment, but it returns the Optional for the payment field, which
         * may be empty.
         */
        public Optional<Boolean> isPayment() {
            return this.payment;
        }

        public AudioInfo setPayment(Boolean payment) {
            this.payment = Optional.ofNullable(payment);
            return this;
        }

        public Optional<EntityInfo> getEntityInfo() {
            return this.entity_info;
        }

        public AudioInfo setEntityInfo(EntityInfo entity_info) {
            this.entity_info = Optional.ofNullable(entity_info);
            return this;
        }

        /**
         * This primitive overload boxes its argument, so it never stores empty. Java picks it for
         * a plain boolean argument such as setIsVip(true), because an exact primitive match wins
         * before boxing is tried. Only a Boolean object, or a null, reaches the Boolean overload
         * above. Removing this method sends plain boolean calls to the boxed overload with the
         * same result.
         */
        @Deprecated
        public AudioInfo setIsVip(boolean is_vip) {
            this.is_vip = Optional.ofNullable(is_vip);
            return this;
        }

        /**
         * Same overload rule as setIsVip(boolean): a primitive argument lands here, and the stored
         * Optional is always present.
         */
        @Deprecated
        public AudioInfo setIsOriginal(boolean is_original) {
            this.is_original = Optional.ofNullable(is_original);
            return this;
        }

        /**
         * Same overload rule as setIsVip(boolean): a primitive argument lands here, and payment is
         * never left empty by this call.
         */
        @Deprecated
        public AudioInfo setPayment(boolean payment) {
            this.payment = Optional.ofNullable(payment);
            return this;
        }
    }

    /**
     * This class has no explicit constructors. Its fields are set empty by their initializers
     * instead, so every constructor path starts with all four values empty.
     */
    public static class ArithRecord {
        private Optional<String> expression = Optional.empty();
        private Optional<String> result_unit = Optional.empty();
        private Optional<String> approximate_value = Optional.empty();
        private Optional<String> value = Optional.empty();

        /**
         * Stored as a String, like value. Any number formatting or rounding is done by whoever
         * sets it.
         */
        public Optional<String> getApproximateValue() {
            return this.approximate_value;
        }

        public ArithRecord setApproximateValue(String approximate_value) {
            this.approximate_value = Optional.ofNullable(approximate_value);
            return this;
        }

        public Optional<String> getExpression() {
            return this.expression;
        }

        public ArithRecord setExpression(String expression) {
            this.expression = Optional.ofNullable(expression);
            return this;
        }

        public Optional<String> getResultUnit() {
            return this.result_unit;
        }

        public ArithRecord setResultUnit(String result_unit) {
            this.result_unit = Optional.ofNullable(result_unit);
            return this;
        }

        public Optional<String> getValue() {
            return this.value;
        }

        public ArithRecord setValue(String value) {
            this.value = Optional.ofNullable(value);
            return this;
        }
    }

    /**
     * Both app and control are required. Ads and source start empty, and passing null to their
     * setters clears them back to empty.
     */
    public static class AppEntity {
        @Required
        private AndroidApp app;
        @Required
        private AppControl control;
        private Optional<AppAds> ads;
        /**
         * Empty means no source was given. That is different from AppEntitySource.UNKNOWN, which
         * is what an unrecognised source name can turn into.
         */
        private Optional<AppEntitySource> source;

        public AppEntity() {
            this.ads = Optional.empty();
            this.source = Optional.empty();
        }

        public AppEntity(AndroidApp app, AppControl control) {
            this.ads = Optional.empty();
            this.source = Optional.empty();
            this.app = app;
            this.control = control;
        }

        @Required
        public AppEntity setApp(AndroidApp app) {
            this.app = app;
            return this;
        }

        @Required
        public AndroidApp getApp() {
            return this.app;
        }

        @Required
        public AppEntity setControl(AppControl control) {
            this.control = control;
            return this;
        }

        @Required
        public AppControl getControl() {
            return this.control;
        }

        public Optional<AppAds> getAds() {
            return this.ads;
        }

        public AppEntity setAds(AppAds ads) {
            this.ads = Optional.ofNullable(ads);
            return this;
        }

        public Optional<AppEntitySource> getSource() {
            return source;
        }

        public AppEntity setSource(AppEntitySource source) {
            this.source = Optional.ofNullable(source);
            return this;
        }
    }

    public static class AppControl {
        @Required
        private String name;
        /**
         * Nonce and app_sign are plain optional Strings. This class does not check them or relate
         * them to each other.
         */
        private Optional<String> nonce;
        @Required
        private String type;
        private Optional<String> app_sign;
        private Optional<Launcher> launcher;

        public AppControl() {
            this.nonce = Optional.empty();
            this.app_sign = Optional.empty();
            this.launcher = Optional.empty();
        }

        /**
         * Type comes before name here, while the fields declare name first. Both are Strings, so
         * swapped arguments compile and go unnoticed.
         */
        public AppControl(String type, String name) {
            this.nonce = Optional.empty();
            this.app_sign = Optional.empty();
            this.launcher = Optional.empty();
            this.type = type;
            this.name = name;
        }

        @Required
        public AppControl setType(String type) {
            this.type = type;
            return this;
        }

        @Required
        public String getType() {
            return this.type;
        }

        @Required
        public AppControl setName(String name) {
            this.name = name;
            return this;
        }

        @Required
        public String getName() {
            return this.name;
        }

        public Optional<String> getNonce() {
            return this.nonce;
        }

        public AppControl setNonce(String nonce) {
            this.nonce = Optional.ofNullable(nonce);
            return this;
        }

        public Optional<String> getAppSign() {
            return this.app_sign;
        }

        public AppControl setAppSign(String app_sign) {
            this.app_sign = Optional.ofNullable(app_sign);
            return this;
        }

        public Optional<Launcher> getLauncher() {
            return this.launcher;
        }

        public AppControl setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }
    }

    /**
     * A payload sent under namespace "Template" with name "Application". Both skill_icon and apps
     * are required, and neither is checked for null.
     */
    @NamespaceName(name = "Application", namespace = "Template")
    public static class Application implements InstructionPayload {
        @Required
        private Image skill_icon;
        @Required
        private List<AppEntity> apps;
        private Optional<CustomBackground> background;
        private Optional<DisplayCommon> display;
        /**
         * An empty Optional means no recommendations were given. An empty list inside the Optional
         * is a separate state that callers may need to handle on its own.
         */
        private Optional<List<AppEntity>> recommend_apps;
        /**
         * Three states are possible: empty (unset), true and false. Code reading it must not treat
         * empty as false unless it decides to on purpose.
         */
        private Optional<Boolean> with_interaction;
        private Optional<String> search_keyword;

        public Application() {
            this.background = Optional.empty();
            this.display = Optional.empty();
            this.recommend_apps = Optional.empty();
            this.with_interaction = Optional.empty();
            this.search_keyword = Optional.empty();
        }

        public Application(Image skill_icon, List<AppEntity> apps) {
            this.background = Optional.empty();
            this.display = Optional.empty();
            this.recommend_apps = Optional.empty();
            this.with_interaction = Optional.empty();
            this.search_keyword = Optional.empty();
            this.skill_icon = skill_icon;
            this.apps = apps;
        }

        @Required
        public Application setSkillIcon(Image skillIcon) {
            this.skill_icon = skillIcon;
            return this;
        }

        @Required
        public Image getSkillIcon() {
            return this.skill_icon;
        }

        @Required
        public Application setApps(List<AppEntity> apps) {
            this.apps = apps;
            return this;
        }

        @Required
        public List<AppEntity> getApps() {
            return this.apps;
        }

        public Application setBackground(CustomBackground background) {
            this.background = Optional.ofNullable(background);
            return this;
        }

        public Optional<CustomBackground> getBackground() {
            return this.background;
        }

        public Application setDisplay(DisplayCommon display) {
            this.display = Optional.ofNullable(display);
            return this;
        }

        public Optional<DisplayCommon> getDisplay() {
            return this.display;
        }

        public Application setRecommendApps(List<AppEntity> recommend_apps) {
            this.recommend_apps = Optional.ofNullable(recommend_apps);
            return this;
        }

        public Optional<List<AppEntity>> getRecommendApps() {
            return this.recommend_apps;
        }

        public Application setWithInteraction(Boolean with_interaction) {
            this.with_interaction = Optional.ofNullable(with_interaction);
            return this;
        }

        public Optional<Boolean> isWithInteraction() {
            return this.with_interaction;
        }

        public Optional<String> getSearchKeyword() {
            return this.search_keyword;
        }

        public Application setSearchKeyword(String search_keyword) {
            this.search_keyword = Optional.ofNullable(search_keyword);
            return this;
        }

        /**
         * Plain boolean arguments resolve to this deprecated overload, not the Boolean one. The
         * stored value is always present, so a caller cannot clear with_interaction through this
         * path.
         */
        @Deprecated
        public Application setWithInteraction(boolean with_interaction) {
            this.with_interaction = Optional.ofNullable(with_interaction);
            return this;
        }
    }

    public enum AppEntitySource {

        /**
         * The fallback here has id 0, while AttachmentType and GradientOrientationType use -1 for
         * UNKNOWN. A check written as id < 0 would not spot an unknown source in this enum.
         */
        @JsonEnumDefaultValue
        UNKNOWN(0),
        APP_SEARCH_HIGH(1),
        APP_SEARCH_LOW(2),
        AD(3);

        private int id;

        private AppEntitySource(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public static class AppVersion {
        /**
         * Nothing enforces min <= latest. A no-arg instance has both at 0 until they are set.
         */
        @Required
        private int min;
        @Required
        private int latest;
        private Optional<String> version_name;

        public AppVersion() {
            this.version_name = Optional.empty();
        }

        public AppVersion(int min, int latest) {
            this.version_name = Optional.empty();
            this.min = min;
            this.latest = latest;
        }

        @Required
        public AppVersion setMin(int min) {
            this.min = min;
            return this;
        }

        @Required
        public int getMin() {
            return this.min;
        }

        @Required
        public AppVersion setLatest(int latest) {
            this.latest = latest;
            return this;
        }

        @Required
        public int getLatest() {
            return this.latest;
        }

        public Optional<String> getVersionName() {
            return this.version_name;
        }

        public AppVersion setVersionName(String version_name) {
            this.version_name = Optional.ofNullable(version_name);
            return this;
        }
    }

    public static class AdsAttachment {
        @Required
        private String tag;
        @Required
        private Image image;
        /**
         * All three fields are required, and the no-arg constructor leaves them null. They are
         * only filled through the setters or the three-argument constructor.
         */
        @Required
        private Launcher img_launcher;

        public AdsAttachment() {
        }

        /**
         * The parameter order (image, launcher, tag) differs from the field order, and tag and
         * image are different types. A call that swaps launcher and tag will not compile, but
         * check the order when adding parameters.
         */
        public AdsAttachment(Image image, Launcher launcher, String tag) {
            this.image = image;
            this.img_launcher = launcher;
            this.tag = tag;

        }

        @Required
        public AdsAttachment setTag(String tag) {
            this.tag = tag;
            return this;
        }

        @Required
        public String getTag() {
            return this.tag;
        }

        @Required
        public AdsAttachment setImage(Image image) {
            this.image = image;
            return this;
        }

        @Required
        public Image getImage() {
            return this.image;
        }

        @Required
        public AdsAttachment setImgLauncher(Launcher imgLauncher) {
            this.img_launcher = imgLauncher;
            return this;
        }

        @Required
        public Launcher getImgLauncher() {
            return this.img_launcher;
        }
    }

    /**
     * A payload sent under namespace "Template" with name "Attachment". The type is not checked
     * against the optional parts. A FEEDBACK attachment can still carry ads, and an ADS attachment
     * can leave ads empty. Code reading this should look at the part that matches getType() and
     * still expect it to be empty.
     */
    @NamespaceName(name = "Attachment", namespace = "Template")
    public static class Attachment implements InstructionPayload {
        @Required
        private String id;
        /**
         * This must be one of the AttachmentType constants. An unrecognised name can deserialize
         * to UNKNOWN.
         */
        @Required
        private AttachmentType type;
        private Optional<FeedbackAttachment> feedback;
        private Optional<AdsAttachment> ads;

        public Attachment() {
            this.feedback = Optional.empty();
            this.ads = Optional.empty();
        }

        public Attachment(String id, AttachmentType type) {
            this.feedback = Optional.empty();
            this.ads = Optional.empty();
            this.id = id;
            this.type = type;
        }

        @Required
        public Attachment setId(String id) {
            this.id = id;
            return this;
        }

        @Required
        public String getId() {
            return this.id;
        }

        @Required
        public Attachment setType(AttachmentType type) {
            this.type = type;
            return this;
        }

        @Required
        public AttachmentType getType() {
            return this.type;
        }

        public Optional<FeedbackAttachment> getFeedback() {
            return this.feedback;
        }

        public Attachment setFeedback(FeedbackAttachment feedback) {
            this.feedback = Optional.ofNullable(feedback);
            return this;
        }

        public Optional<AdsAttachment> getAds() {
            return this.ads;
        }

        public Attachment setAds(AdsAttachment ads) {
            this.ads = Optional.ofNullable(ads);
            return this;
        }
    }

}
