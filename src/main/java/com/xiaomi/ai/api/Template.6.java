package com.xiaomi.ai.api;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import java.util.List;

public class Template {
    public static class SportMatchTeam {

        /**
         * Kept beside the Integer overload. A call with an int value or literal binds here,
         * because a primitive match beats boxing. A call with an Integer binds to the other
         * overload, and so does a null literal. The int is boxed, so this overload always passes a
         * non-null value.
         */
        @Deprecated
        public SportMatchTeam setScore(int score) {
            this.score = Optional.ofNullable(score);
            return this;
        }

        /**
         * This is the overload to use. A null Integer is handed to ofNullable, which gives an
         * absent score rather than a value.
         */
        public SportMatchTeam setScore(Integer score) {
            this.score = Optional.ofNullable(score);
            return this;
        }

        /**
         * Only the required name is set. The image and score stay empty until their setters run.
         */
        public SportMatchTeam(String name) {
            this.name=name;
        }

        private Optional<Template.Image> image = Optional.<Image>empty();
        private Optional<Integer> score = Optional.<Integer>empty();
        @Required
        private String name;

        /**
         * No-argument form; name stays null until setName runs.
         */
        public SportMatchTeam() {
        }

        public SportMatchTeam setImage(Image image) {
            this.image = Optional.<Image>ofNullable(image);
            return this;
        }

        @Required
        public SportMatchTeam setName(String name) {
            this.name = name;
            return this;
        }

        public Optional<Template.Image> getImage() {
            return image;
        }

        public Optional<Integer> getScore() {
            return score;
        }

        @Required
        public String getName() {
            return name;
        }
    }

    /**
     * One day of a schedule. Both fields are required.
     */
    public static class SportMatchSchedule {

        public SportMatchSchedule() {
        }
        @Required
        private String date;

        /**
         * The list is stored by reference, not copied. Later changes the caller makes to it show
         * up in this object.
         */
        public SportMatchSchedule(String date, List<SportMatchMoment> moments) {
            this.date = date;
            // Same list instance the caller passed.
            this.moments = moments;
        }

        @Required
        private List<SportMatchMoment> moments;


        @Required
        public SportMatchSchedule setDate(String date) {
            this.date = date;
            return this;
        }

        @Required
        public SportMatchSchedule setMoments(List<SportMatchMoment> moments) {
            this.moments = moments;
            return this;
        }

        @Required
        public String getDate() {
            return date;
        }

        @Required
        public List<SportMatchMoment> getMoments() {
            return moments;
        }
    }

    /**
     * Time entry of a facility, with an optional icon.
     */
    public static class FacilityTime {



        public FacilityTime(String time) {
            this.time = time;
        }

        private Optional<Template.Image> icon = Optional.<Image>empty();
        @Required
        private String time;

        public FacilityTime() {
        }

        public FacilityTime setIcon(Image icon) {
            this.icon = Optional.<Image>ofNullable(icon);
            return this;
        }

        @Required
        public FacilityTime setTime(String time) {
            this.time = time;
            return this;
        }

        public Optional<Template.Image> getIcon() {
            return icon;
        }

        @Required
        public String getTime() {
            return time;
        }
    }

    /**
     * Location entry of a facility, with an optional icon.
     */
    public static class FacilityLocation {

        public FacilityLocation(String location) {
            this.location = location;
        }

        private Optional<Template.Image> icon = Optional.<Image>empty();
        @Required
        private String location;

        public FacilityLocation() {
        }

        public FacilityLocation setIcon(Image icon) {
            this.icon = Optional.<Image>ofNullable(icon);
            return this;
        }

        @Required
        public FacilityLocation setLocation(String location) {
            this.location = location;
            return this;
        }

        public Optional<Template.Image> getIcon() {
            return icon;
        }

        @Required
        public String getLocation() {
            return location;
        }
    }

    /**
     * Each constant carries an explicit id that is separate from its ordinal. UNKNOWN sits first
     * with id -1, so every ordinal is one above its id: NOT_STARTED has ordinal 1 but id 0,
     * FINISHED has ordinal 3 but id 2. Code that needs the numeric id must call getId(), not
     * ordinal().
     */
    public enum SportMatchStatus {
        /**
         * Jackson maps names it does not recognise to this constant only when the reader has
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE enabled. Otherwise an unknown name still
         * fails to read.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        NOT_STARTED(0),
        ON_GOING(1),
        FINISHED(2),
        IN_LIVE(3),
        LIVE_EXCEPTION(4);

        private SportMatchStatus(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        private int id;
    }

    /**
     * Ids start at -1 for UNKNOWN, so LOADING has ordinal 1 and id 0. Use getId() for the numeric
     * value.
     */
    public enum SmartCapsuleType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        LOADING(0),
        COMPLETION(1);

        private SmartCapsuleType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        private int id;
    }

    /**
     * Here the fallback constant is DEFAULT with id 0, not an UNKNOWN with -1. Ids run from 0 to 7
     * in declaration order, so they equal the ordinals for now. Inserting a constant in the middle
     * would break that equality, while the explicit ids would stay put.
     */
    public enum SingleButtonStyleType {
        /**
         * Jackson falls back to DEFAULT for unrecognised names only when
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled.
         */
        @JsonEnumDefaultValue
        DEFAULT(0),
        RESULT_OPERATION(1),
        AI_INPUT_EDIT(2),
        SEARCH_ENHANCER(3),
        MICAR_USER_MANUAL(4),
        MEITUAN_VIEW_MORE(5),
        MEITUAN_LOGIN(6),
        MEITUAN_INSTALL(7);

        private SingleButtonStyleType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        private int id;
    }

    /**
     * UNKNOWN is -1, so START has ordinal 1 and id 0.
     */
    public enum ShowOneCardType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        START(0),
        APPEND(1);

        private ShowOneCardType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        private int id;
    }

    /**
     * One entry in a schedule. Four fields are required: start time, status, event and sub-event.
     */
    public static class SportMatchMoment {

        /**
         * The argument order differs from the field declaration order. Event and subEvent are
         * adjacent Strings, so swapping them still compiles and silently stores each value in the
         * other field.
         */
        public SportMatchMoment(String startTime, SportMatchStatus status, String event, String subEvent) {
            this.start_time = startTime;
            this.status = status;
            this.event = event;
            this.sub_event = subEvent;
        }
        @Required
        private String event;

        public SportMatchMoment setLauncher(Launcher launcher) {
            this.launcher = Optional.<Launcher>ofNullable(launcher);
            return this;
        }

        public SportMatchMoment setGroup(String group) {
            this.group = Optional.<String>ofNullable(group);
            return this;
        }

        private Optional<String> sub_event_stage = Optional.<String>empty();
        private Optional<String> participants = Optional.<String>empty();
        private Optional<String> group = Optional.<String>empty();
        @Required
        private String start_time;
        @Required
        private SportMatchStatus status;
        @Required
        private String sub_event;

        public SportMatchMoment() {
        }

        public SportMatchMoment setParticipants(String participants) {
            this.participants = Optional.<String>ofNullable(participants);
            return this;
        }

        @Required
        public SportMatchMoment setStartTime(String startTime) {
            this.start_time = startTime;
            return this;
        }

        @Required
        public SportMatchMoment setStatus(SportMatchStatus status) {
            this.status = status;
            return this;
        }

        @Required
        public SportMatchMoment setEvent(String event) {
            this.event = event;
            return this;
        }

        public SportMatchMoment setSubEventStage(String subEventStage) {
            this.sub_event_stage = Optional.<String>ofNullable(subEventStage);
            return this;
        }

        @Required
        public SportMatchMoment setSubEvent(String subEvent) {
            this.sub_event = subEvent;
            return this;
        }

        /**
         * The list is wrapped without copying, so the caller still shares it.
         */
        public SportMatchMoment setTeams(List<SportMatchTeam> teams) {
            this.teams = Optional.<List<SportMatchTeam>>ofNullable(teams);
            return this;
        }

        private Optional<Launcher> launcher = Optional.<Launcher>empty();
        private Optional<List<SportMatchTeam>> teams = Optional.<List<SportMatchTeam>>empty();

        public Optional<String> getSubEventStage() {
            return sub_event_stage;
        }

        public Optional<String> getParticipants() {
            return participants;
        }

        public Optional<String> getGroup() {
            return group;
        }

        @Required
        public String getStartTime() {
            return start_time;
        }

        @Required
        public SportMatchStatus getStatus() {
            return status;
        }

        @Required
        public String getEvent() {
            return event;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        @Required
        public String getSubEvent() {
            return sub_event;
        }

        public Optional<List<SportMatchTeam>> getTeams() {
            return teams;
        }
    }

    /**
     * One row of a medal table. The six required values have no defaults beyond null and 0.
     */
    public static class SportMatchMedalRank {


        /**
         * Five int parameters in a row: rank, total, gold, silver, bronze. A transposed argument
         * compiles unnoticed. Nothing here ties total to gold + silver + bronze: passing 3, 1, 1
         * gives a total of 5 exactly as supplied, not a computed 5.
         */
        public SportMatchMedalRank(String country, int rank, int total, int gold, int silver, int bronze) {
            this.country = country;
            this.rank = rank;
            this.total = total;
            this.gold = gold;
            this.silver = silver;
            this.bronze = bronze;
        }



        private Optional<String> goals_fumbles = Optional.<String>empty();
        @Required
        private String country;
        /**
         * A primitive, so an unset rank reads as 0 and cannot be told apart from an explicit 0.
         * The same holds for total and the three medal counts.
         */
        @Required
        private int rank;
        @Required
        private int total;
        @Required
        private int gold;
        @Required
        private int silver;
        @Required
        private int bronze;
        private Optional<Image> image = Optional.<Image>empty();
        private Optional<String> group = Optional.<String>empty();

        public SportMatchMedalRank() {
        }

        public SportMatchMedalRank setGoalsFumbles(String goalsFumbles) {
            this.goals_fumbles = Optional.<String>ofNullable(goalsFumbles);
            return this;
        }

        @Required
        public SportMatchMedalRank setCountry(String country) {
            this.country = country;
            return this;
        }

        @Required
        public SportMatchMedalRank setRank(int rank) {
            this.rank = rank;
            return this;
        }

        @Required
        public SportMatchMedalRank setTotal(int total) {
            this.total = total;
            return this;
        }

        @Required
        public SportMatchMedalRank setGold(int gold) {
            this.gold = gold;
            return this;
        }

        @Required
        public SportMatchMedalRank setSilver(int silver) {
            this.silver = silver;
            return this;
        }

        @Required
        public SportMatchMedalRank setBronze(int bronze) {
            this.bronze = bronze;
            return this;
        }

        public SportMatchMedalRank setImage(Image image) {
            this.image = Optional.<Image>ofNullable(image);
            return this;
        }

        public SportMatchMedalRank setGroup(String group) {
            this.group = Optional.<String>ofNullable(group);
            return this;
        }

        public Optional<String> getGoalsFumbles() {
            return goals_fumbles;
        }

        @Required
        public String getCountry() {
            return country;
        }


        @Required
        public int getRank() {
            return rank;
        }

        @Required
        public int getTotal() {
            return total;
        }

        @Required
        public int getGold() {
            return gold;
        }

        @Required
        public int getSilver() {
            return silver;
        }

        @Required
        public int getBronze() {
            return bronze;
        }

        public Optional<Image> getImage() {
            return image;
        }

        public Optional<String> getGroup() {
            return group;
        }
    }


    /**
     * Top-level payload, identified by the SportMatch name in the Template namespace. Name and cp
     * are required. Schedule, medal ranks and launcher are optional.
     */
    @NamespaceName(name = "SportMatch", namespace = "Template")
    public static class SportMatch implements InstructionPayload {


        private Optional<List<SportMatchSchedule>> schedule = Optional.<List<SportMatchSchedule>>empty();
        private Optional<List<SportMatchMedalRank>> medal_ranks = Optional.<List<SportMatchMedalRank>>empty();
        @Required
        private Template.Image cp;
        private Optional<Launcher> launcher = Optional.<Launcher>empty();
        @Required
        private String name;

        /**
         * Sets only the required pair; everything optional stays empty.
         */
        public SportMatch(String name, Image cp) {
            this.name = name;
            this.cp = cp;
        }

        public SportMatch() {
        }

        public SportMatch setSchedule(List<SportMatchSchedule> schedule) {
            this.schedule = Optional.<List<SportMatchSchedule>>ofNullable(schedule);
            return this;
        }

        public SportMatch setMedalRanks(List<SportMatchMedalRank> medalRanks) {
            this.medal_ranks = Optional.<List<SportMatchMedalRank>>ofNullable(medalRanks);
            return this;
        }

        @Required
        public SportMatch setCp(Image cp) {
            this.cp = cp;
            return this;
        }

        public SportMatch setLauncher(Launcher launcher) {
            this.launcher = Optional.<Launcher>ofNullable(launcher);
            return this;
        }

        @Required
        public SportMatch setName(String name) {
            this.name = name;
            return this;
        }

        public Optional<List<SportMatchSchedule>> getSchedule() {
            return schedule;
        }

        public Optional<List<SportMatchMedalRank>> getMedalRanks() {
            return medal_ranks;
        }

        @Required
        public Image getCp() {
            return cp;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        @Required
        public String getName() {
            return name;
        }


    }

    /**
     * Wifi line of a hotel summary.
     */
    public static class SmartHotelWifi {


        private Optional<Image> icon = Optional.<Image>empty();
        @Required
        private String wifi;

        public SmartHotelWifi() {
        }

        public SmartHotelWifi(String wifi) {
            this.wifi = wifi;
        }

        public SmartHotelWifi setIcon(Image icon) {
            this.icon = Optional.<Image>ofNullable(icon);
            return this;
        }

        @Required
        public SmartHotelWifi setWifi(String wifi) {
            this.wifi = wifi;
            return this;
        }

        public Optional<Image> getIcon() {
            return icon;
        }

        @Required
        public String getWifi() {
            return wifi;
        }
    }

    /**
     * Summary block of a hotel. Content is required, and icon, wifi and base infos are optional.
     * The icon field is declared further down but is still initialised, like every field, before
     * the constructor body runs.
     */
    public static class SmartHotelSummary {


        @Required
        private String content;

        public SmartHotelSummary() {
        }

        public SmartHotelSummary(String content) {
            this.content = content;
        }

        public SmartHotelSummary setIcon(Image icon) {
            this.icon = Optional.<Image>ofNullable(icon);
            return this;
        }

        public SmartHotelSummary setWifi(SmartHotelWifi wifi) {
            this.wifi = Optional.<SmartHotelWifi>ofNullable(wifi);
            return this;
        }

        @Required
        public SmartHotelSummary setContent(String content) {
            this.content = content;
            return this;
        }

        public Optional<Image> getIcon() {
            return icon;
        }

        public Optional<SmartHotelWifi> getWifi() {
            return wifi;
        }

        private Optional<SmartHotelWifi> wifi = Optional.<SmartHotelWifi>empty();
        @Required
        public String getContent() {
            return content;
        }
        private Optional<List<SmartHotelBaseInfo>> base_infos = Optional.<List<SmartHotelBaseInfo>>empty();
        private Optional<Image> icon = Optional.<Image>empty();

        public Optional<List<SmartHotelBaseInfo>> getBaseInfos() {
            return base_infos;
        }

        public SmartHotelSummary setBaseInfos(List<SmartHotelBaseInfo> baseInfos) {
            this.base_infos = Optional.<List<SmartHotelBaseInfo>>ofNullable(baseInfos);
            return this;
        }
    }

    /**
     * A single hotel facility. Only the name is required.
     */
    public static class SmartHotelFacility {

        public SmartHotelFacility setLocation(FacilityLocation location) {
            this.location = Optional.<FacilityLocation>ofNullable(location);
            return this;
        }

        public SmartHotelFacility setDesc(String desc) {
            this.desc = Optional.<String>ofNullable(desc);
            return this;
        }

        private Optional<Template.Image> image = Optional.<Image>empty();
        private Optional<FacilityLocation> location = Optional.<FacilityLocation>empty();
        private Optional<FacilityTime> time = Optional.<FacilityTime>empty();
        private Optional<String> desc = Optional.<String>empty();
        @Required
        private String name;

        public SmartHotelFacility() {
        }

        public SmartHotelFacility(String name) {
            this.name = name;
        }

        public SmartHotelFacility setImage(Image image) {
            this.image = Optional.<Image>ofNullable(image);
            return this;
        }


        public SmartHotelFacility setTime(FacilityTime time) {
            this.time = Optional.<FacilityTime>ofNullable(time);
            return this;
        }

        @Required
        public SmartHotelFacility setName(String name) {
            this.name = name;
            return this;
        }

        public Optional<Image> getImage() {
            return image;
        }

        public Optional<FacilityLocation> getLocation() {
            return location;
        }

        public Optional<FacilityTime> getTime() {
            return time;
        }

        public Optional<String> getDesc() {
            return desc;
        }

        @Required
        public String getName() {
            return name;
        }
    }

    /**
     * Icon-and-text line. The text is required.
     */
    public static class SmartHotelBaseInfo {

        public SmartHotelBaseInfo(String text) {
            this.text = text;
        }

        @Required
        private String text;
        private Optional<Image> icon = Optional.<Image>empty();

        public SmartHotelBaseInfo() {
        }

        public SmartHotelBaseInfo setIcon(Image icon) {
            this.icon = Optional.<Image>ofNullable(icon);
            return this;
        }

        @Required
        public SmartHotelBaseInfo setText(String text) {
            this.text = text;
            return this;
        }

        public Optional<Image> getIcon() {
            return icon;
        }

        @Required
        public String getText() {
            return text;
        }
    }

    /**
     * Every field is optional, so a bare new SmartHotel() is complete as far as this class goes.
     * Summary and category remain readable and writable but are deprecated; base infos exist both
     * here and on the summary.
     */
    public static class SmartHotel {

        private Optional<String> name = Optional.<String>empty();
        private Optional<Image> image = Optional.<Image>empty();
        @Deprecated
        private Optional<SmartHotelSummary> summary = Optional.<SmartHotelSummary>empty();
        private Optional<List<SmartHotelFacility>> facilities = Optional.<List<SmartHotelFacility>>empty();
        @Deprecated
        private Optional<SmartHotelCategory> category = Optional.<SmartHotelCategory>empty();
        private Optional<List<SmartHotelBaseInfo>> base_infos = Optional.<List<SmartHotelBaseInfo>>empty();

        public SmartHotel setName(String name) {
            this.name = Optional.<String>ofNullable(name);
            return this;
        }

        public SmartHotel setImage(Image image) {
            this.image = Optional.<Image>ofNullable(image);
            return this;
        }

        @Deprecated
        public SmartHotel setSummary(SmartHotelSummary summary) {
            this.summary = Optional.<SmartHotelSummary>ofNullable(summary);
            return this;
        }

        public SmartHotel setFacilities(List<SmartHotelFacility> facilities) {
            this.facilities = Optional.<List<SmartHotelFacility>>ofNullable(facilities);
            return this;
        }

        @Deprecated
        public SmartHotel setCategory(SmartHotelCategory category) {
            this.category = Optional.<SmartHotelCategory>ofNullable(category);
            return this;
        }

        public Optional<String> getName() {
            return name;
        }

        public Optional<Image> getImage() {
            return image;
        }

        @Deprecated
        public Optional<SmartHotelSummary> getSummary() {
            return summary;
        }

        public Optional<List<SmartHotelFacility>> getFacilities() {
            return facilities;
        }

        @Deprecated
        public Optional<SmartHotelCategory> getCategory() {
            return category;
        }

        public Optional<List<SmartHotelBaseInfo>> getBaseInfos() {
            return base_infos;
        }

        public SmartHotel setBaseInfos(List<SmartHotelBaseInfo> baseInfos) {
            this.base_infos = Optional.<List<SmartHotelBaseInfo>>ofNullable(baseInfos);
            return this;
        }
    }

    /**
     * Payload identified by the SmartHotels name. The hotel list is required and is held by
     * reference.
     */
    @NamespaceName(name = "SmartHotels", namespace = "Template")
    public static class SmartHotels implements InstructionPayload {

        public SmartHotels(List<SmartHotel> hotels) {
            this.hotels = hotels;
        }
        @Required
        private List<SmartHotel> hotels;

        @Required
        public SmartHotels setHotels(List<SmartHotel> hotels) {
            this.hotels = hotels;
            return this;
        }

        public SmartHotels() {
        }

        @Required
        public List<SmartHotel> getHotels() {
            return hotels;
        }
    }

    /**
     * Payload identified by the SmartCapsule name. Only the type is required.
     */
    @NamespaceName(name = "SmartCapsule", namespace = "Template")
    public static class SmartCapsule implements InstructionPayload {

        /**
         * Preferred only by calls that pass an int. A null literal or an Integer binds to the
         * Integer overload. Boxing means this one never passes null.
         */
        @Deprecated
        public SmartCapsule setTime(int time) {
            this.time = Optional.ofNullable(time);
            return this;
        }

        /**
         * Use this overload. A null argument is passed to ofNullable, which gives an absent time.
         */
        public SmartCapsule setTime( Integer time) {
            this.time = Optional.<Integer>ofNullable(time);
            return this;
        }

        public SmartCapsule setMessage(String message) {
            this.message = Optional.<String>ofNullable(message);
            return this;
        }

        @Required
        public SmartCapsule setType(SmartCapsuleType type) {
            this.type = type;
            return this;
        }

        private Optional<String> message = Optional.<String>empty();
        private Optional<Integer> time = Optional.<Integer>empty();
        private Optional<Scene.SceneType> scene = Optional.<Scene.SceneType>empty();
        @Required
        private SmartCapsuleType type;

        public SmartCapsule() {
        }

        public SmartCapsule(SmartCapsuleType type) {
            this.type = type;
        }

        public SmartCapsule setScene(Scene.SceneType scene) {
            this.scene = Optional.<Scene.SceneType>ofNullable(scene);
            return this;
        }

        public Optional<String> getMessage() {
            return message;
        }

        @Required
        public SmartCapsuleType getType() {
            return type;
        }

        public Optional<Integer> getTime() {
            return time;
        }

        public Optional<Scene.SceneType> getScene() {
            return scene;
        }
    }
    /**
     * Payload identified by the SingleButton name. The button is required. The skill icon, style
     * type and dark icon are optional.
     */
    @NamespaceName(name = "SingleButton", namespace = "Template")
    public static class SingleButton implements InstructionPayload {

        @Required
        public SingleButton setButton(Button button) {
            this.button = button;
            return this;
        }

        @Required
        private Button button;
        private Optional<Image> skill_icon = Optional.<Image>empty();
        private Optional<SingleButtonStyleType> type = Optional.<SingleButtonStyleType>empty();
        private Optional<Image> dark_icon = Optional.<Image>empty();

        public SingleButton() {
        }

        public SingleButton(Button button) {
            this.button = button;
        }

        public SingleButton setSkillIcon(Image skillIcon) {
            this.skill_icon = Optional.<Image>ofNullable(skillIcon);
            return this;
        }

        /**
         * An absent type is distinct from DEFAULT; whatever reads it decides how to treat absence.
         */
        public SingleButton setType(SingleButtonStyleType type) {
            this.type = Optional.<SingleButtonStyleType>ofNullable(type);
            return this;
        }

        @Required
        public Button getButton() {
            return button;
        }

        public SingleButton setDarkIcon(Image darkIcon) {
            this.dark_icon = Optional.<Image>ofNullable(darkIcon);
            return this;
        }

        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        public Optional<SingleButtonStyleType> getType() {
            return type;
        }

        public Optional<Image> getDarkIcon() {
            return dark_icon;
        }
    }
    /**
     * Payload identified by the ShowOneCard name. It carries only the required display type.
     */
    @NamespaceName(name = "ShowOneCard", namespace = "Template")
    public static class ShowOneCard implements InstructionPayload {


        @Required
        private ShowOneCardType display_type;

        public ShowOneCard(ShowOneCardType displayType) {
            this.display_type = displayType;
        }

        @Required
        public ShowOneCard setDisplayType(ShowOneCardType displayType) {
            this.display_type = displayType;
            return this;
        }

        public ShowOneCard() {
        }

        @Required
        public ShowOneCardType getDisplayType() {
            return display_type;
        }
    }
    /**
     * Payload identified by the ShowLargeLanguageModelRequestCard name. It carries only the
     * required query string.
     */
    @NamespaceName(name = "ShowLargeLanguageModelRequestCard", namespace = "Template")
    public static class ShowLargeLanguageModelRequestCard implements InstructionPayload {

        @Required
        public ShowLargeLanguageModelRequestCard setQuery(String query) {
            this.query = query;
            return this;
        }

        @Required
        private String query;

        public ShowLargeLanguageModelRequestCard() {
        }

        public ShowLargeLanguageModelRequestCard(String query) {
            this.query = query;
        }

        @Required
        public String getQuery() {
            return query;
        }
    }
    /**
     * Payload identified by the ShowImgCard name. Every field is optional, and there is no
     * explicit constructor, so the default one applies.
     */
    @NamespaceName(name = "ShowImgCard", namespace = "Template")
    public static class ShowImgCard implements InstructionPayload {

        /**
         * Use this overload. A null Long is handed to ofNullable, which leaves the creation time
         * absent.
         */
        public ShowImgCard setCreateTime( Long createTime) {
            this.create_time = Optional.<Long>ofNullable(createTime);
            return this;
        }

        /**
         * Deprecated, yet an int or long argument such as setCreateTime(5) lands here. Widening
         * int to long is chosen before boxing, so only a Long or null reaches the other overload.
         */
        @Deprecated
        public ShowImgCard setCreateTime(long createTime) {
            this.create_time = Optional.ofNullable(createTime);
            return this;
        }

        public ShowImgCard setImageUrl(String imageUrl) {
            this.image_url = Optional.<String>ofNullable(imageUrl);
            return this;
        }

        private Optional<String> image_file_id = Optional.<String>empty();
        private Optional<String> image_url = Optional.<String>empty();
        private Optional<Long> create_time = Optional.<Long>empty();
        private Optional<String> foreground_app_name = Optional.<String>empty();

        public ShowImgCard setForegroundAppName(String foregroundAppName) {
            this.foreground_app_name = Optional.<String>ofNullable(foregroundAppName);
            return this;
        }

        public ShowImgCard setImageFileId(String imageFileId) {
            this.image_file_id = Optional.<String>ofNullable(imageFileId);
            return this;
        }

        public Optional<Long> getCreateTime() {
            return create_time;
        }

        public Optional<String> getForegroundAppName() {
            return foreground_app_name;
        }

        public Optional<String> getImageFileId() {
            return image_file_id;
        }

        public Optional<String> getImageUrl() {
            return image_url;
        }
    }
    /**
     * Payload identified by the ShowFlightInfo name. The flight list is required and stored by
     * reference.
     */
    @NamespaceName(name = "ShowFlightInfo", namespace = "Template")
    public static class ShowFlightInfo implements InstructionPayload {


        @Required
        private List<LifeService.FlightInfo> flight_list;

        public ShowFlightInfo(List<LifeService.FlightInfo> flightList) {
            this.flight_list = flightList;
        }

        @Required
        public ShowFlightInfo setFlightList(List<LifeService.FlightInfo> flightList) {
            this.flight_list = flightList;
            return this;
        }

        public ShowFlightInfo() {
        }

        @Required
        public List<LifeService.FlightInfo> getFlightList() {
            return flight_list;
        }
    }

    /**
     * Payload identified by the ShortcutNewUserGuide name. All three fields are required Strings.
     */
    @NamespaceName(name = "ShortcutNewUserGuide", namespace = "Template")
    public static class ShortcutNewUserGuide implements InstructionPayload {


        @Required
        private String skill_id;
        @Required
        private String message;
        @Required
        private String exp_id;

        /**
         * Three String parameters in the order skillId, message, expId. A swap compiles silently.
         */
        public ShortcutNewUserGuide(String skillId, String message, String expId) {
            this.skill_id = skillId;
            this.message = message;
            this.exp_id = expId;
        }

        @Required
        public ShortcutNewUserGuide setExpId(String expId) {
            this.exp_id = expId;
            return this;
        }

        public ShortcutNewUserGuide() {
        }

        @Required
        public ShortcutNewUserGuide setMessage(String message) {
            this.message = message;
            return this;
        }

        @Required
        public ShortcutNewUserGuide setSkillId(String skillId) {
            this.skill_id = skillId;
            return this;
        }

        @Required
        public String getExpId() {
            return exp_id;
        }

        @Required
        public String getMessage() {
            return message;
        }

        @Required
        public String getSkillId() {
            return skill_id;
        }
    }

}
