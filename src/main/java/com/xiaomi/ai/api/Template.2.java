package com.xiaomi.ai.api;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import java.util.List;

public class Template {

    /**
     * Title shown as a main and a sub line, with an optional launcher. The no-argument constructor
     * leaves both required titles null.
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
            return launcher;
        }

        @Required
        public String getMainTitle() {
            return main_title;
        }

        @Required
        public String getSubTitle() {
            return sub_title;
        }


        /**
         * Passing null resets the launcher to empty rather than storing null.
         */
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
     * Background settings: a required dark-mode flag and an optional color. The no-argument
     * constructor leaves dark_mode false, because that is the Java default for boolean.
     */
    public static class CustomBackground {
        private Optional<BackgroundColor> background_color = Optional.empty();
        @Required
        private boolean dark_mode;

        public CustomBackground() {
        }


        public CustomBackground(boolean dark_mode) {
            this.dark_mode = dark_mode;
        }

        public Optional<BackgroundColor> getBackgroundColor() {
            return background_color;
        }

        @Required
        public boolean isDarkMode() {
            return dark_mode;
        }

        /**
         * Passing null clears the color, so getBackgroundColor returns an empty Optional.
         */
        public CustomBackground setBackgroundColor(BackgroundColor backgroundColor) {
            this.background_color = Optional.ofNullable(backgroundColor);
            return this;
        }

        @Required
        public CustomBackground setDarkMode(boolean dark_mode) {
            this.dark_mode = dark_mode;
            return this;
        }

    }

    public enum VideoShowStatus {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        OFFLINE(0),
        PRE_ONLINE(1),
        ONLINE(2),
        PRE_SALE(3),
        FINISHED(4),
        NOT_FINISHED(5);

        /**
         * Only getId reads this id. If it is serialized as well, changing an id changes the
         * output.
         */
        private int id;

        VideoShowStatus(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * UNKNOWN(-1) is the fallback constant; LONG is 0 and SHORT is 1.
     */
    public enum VideoLengthType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        LONG(0),
        SHORT(1);

        private int id;

        VideoLengthType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Unlike the other enums here, the fallback constant is DEFAULT with id 0 rather than UNKNOWN
     * with -1. Code that tests for -1 will therefore never match this enum.
     */
    public enum VideoActorRole {
        @JsonEnumDefaultValue
        DEFAULT(0),

        DIRECTOR(1),
        MAIN_ACTOR(2),
        ACTOR(3),
        PRODUCER(4);

        private int id;

        VideoActorRole(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * The ids follow declaration order, from UNKNOWN(-1) to SEAT(4), so adding a constant in the
     * middle shifts every later id unless the ids are renumbered by hand.
     */
    public enum VehicleDeviceIcon {
        /**
         * default
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        WINDOW(0),
        LEFT_DOOR(1),
        RIGHT_DOOR(2),
        READING_LIGHT(3),
        SEAT(4);

        private int id;

        VehicleDeviceIcon(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Result types for a vehicle control action. UNKNOWN(-1) is the fallback, SUCC is 0, and
     * CONFIRMATION is the highest id at 3.
     */
    public enum VehicleControlResultType {
        /**
         * default
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        SUCC(0),
        INOPERABLE(1),
        FAILED(2),
        CONFIRMATION(3);

        private int id;

        VehicleControlResultType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Search hit levels, listed from ACCURATE(0) through the fallback levels to ERROR_RANDOM(6).
     * UNKNOWN(-1) is the fallback constant for unrecognized values.
     */
    public enum SearchHitLevel {
        /**
         * default
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        ACCURATE(0),
        FALLBACK_OPT_INTENTION(1),
        FALLBACK_FUZZY(2),
        FALLBACK_LESS_SLOT(3),
        FALLBACK_RANDOM(4),
        HOT_RECOMMEND(5),
        ERROR_RANDOM(6);

        private int id;

        SearchHitLevel(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Weather payload, registered under namespace "Template" with the name "Weather". The weather
     * list and the skill icon are required; launcher, background and display are optional.
     */
    @NamespaceName(name = "Weather", namespace = "Template")
    public static class Weather implements InstructionPayload {
        private Optional<Launcher> launcher = Optional.empty();
        private Optional<CustomBackground> background = Optional.empty();
        private Optional<DisplayCommon> display = Optional.empty();
        @Required
        private List<WeatherItem> weather;
        @Required
        private Image skill_icon;

        public Weather() {
        }

        /**
         * Stores the list reference itself without copying it, so later changes to the caller's
         * list show up here.
         */
        public Weather(List<WeatherItem> weather, Image skill_icon) {
            this.weather = weather;
            this.skill_icon = skill_icon;
        }

        public Optional<CustomBackground> getBackground() {
            return background;
        }

        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        @Required
        public Image getSkillIcon() {
            return skill_icon;
        }

        @Required
        public List<WeatherItem> getWeather() {
            return weather;
        }

        /**
         * Each optional setter turns null into an empty Optional, so calling it with null undoes
         * an earlier value.
         */
        public Weather setBackground(CustomBackground customBackground) {
            this.background = Optional.ofNullable(customBackground);
            return this;
        }

        public Weather setDisplay(DisplayCommon displayCommon) {
            this.display = Optional.ofNullable(displayCommon);
            return this;
        }

        public Weather setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        @Required
        public Weather setSkillIcon(Image skill_icon) {
            this.skill_icon = skill_icon;
            return this;
        }

        @Required
        public Weather setWeather(List<WeatherItem> weather) {
            this.weather = weather;
            return this;
        }

    }

    /**
     * Video search result payload. The items, the hit level and the hit count are required. The
     * no-argument constructor leaves items and hit_level null and hits at 0.
     */
    @NamespaceName(name = "Videos", namespace = "Template")
    public static class Videos implements InstructionPayload {
        private Optional<Integer> episode = Optional.empty();
        private Optional<Boolean> is_auto_play = Optional.empty();
        @Required
        private List<VideoItem> items;
        @Required
        private SearchHitLevel hit_level;
        @Required
        private int hits;

        public Videos() {
        }

        /**
         * The int overload boxes its argument, so this path can never produce an empty Optional.
         * Call the Integer overload with null to clear the episode.
         */
        @Deprecated
        public Videos setEpisode(int episode) {
            // Autoboxing turns the int into a non-null Integer, so ofNullable here always yields a
            // present value.
            this.episode = Optional.ofNullable(episode);
            return this;
        }

        /**
         * This Boolean overload is the only one that can clear the flag, by passing null.
         */
        public Videos setIsAutoPlay(Boolean isAutoPlay) {
            this.is_auto_play = Optional.ofNullable(isAutoPlay);
            return this;
        }

        /**
         * @param hits 搜索命中结果数量
         */
        public Videos(List<VideoItem> items, SearchHitLevel hitLevel, int hits) {
            this.items = items;
            this.hit_level = hitLevel;
            this.hits = hits;
        }

        /**
         * Java picks this overload for Integer arguments and for null; plain int arguments go to
         * the deprecated int version.
         */
        public Videos setEpisode(Integer episode) {
            this.episode = Optional.ofNullable(episode);
            return this;
        }

        /**
         * Like the int episode setter, this always yields a present Optional.
         */
        @Deprecated
        public Videos setIsAutoPlay(boolean isAutoPlay) {
            this.is_auto_play = Optional.ofNullable(isAutoPlay);
            return this;
        }

        /**
         * @return 集数
         */
        public Optional<Integer> getEpisode() {
            return episode;
        }

        /**
         * @return 搜索命中程度
         */
        @Required
        public SearchHitLevel getHitLevel() {
            return hit_level;
        }

        /**
         * @return 搜索命中结果数量
         */
        @Required
        public int getHits() {
            return hits;
        }

        /**
         * @return 搜索结果的视频列表
         */
        @Required
        public List<VideoItem> getItems() {
            return items;
        }

        /**
         * @return 是否自动播放
         */
        public Optional<Boolean> isAutoPlay() {
            return is_auto_play;
        }

        @Required
        public Videos setHitLevel(SearchHitLevel hit_level) {
            this.hit_level = hit_level;
            return this;
        }

        /**
         * Since hits is a primitive int, it counts as set even when it was never assigned; it then
         * reads 0.
         */
        @Required
        public Videos setHits(int hits) {
            this.hits = hits;
            return this;
        }

        @Required
        public Videos setItems(List<VideoItem> items) {
            this.items = items;
            return this;
        }

    }

    /**
     * Source details for a playable video. Every field is optional and there is no constructor
     * with arguments, so all fields start empty.
     */
    public static class VideoSource {
        private Optional<String> id = Optional.empty();
        private Optional<Integer> width_in_pixel = Optional.empty();
        private Optional<Integer> height_in_pixel = Optional.empty();
        private Optional<Boolean> authentication = Optional.empty();
        private Optional<String> token = Optional.empty();
        private Optional<String> md5 = Optional.empty();

        public VideoSource setAuthentication(Boolean authentication) {
            this.authentication = Optional.ofNullable(authentication);
            return this;
        }

        /**
         * The deprecated primitive setters always store a present value. Use the boxed overloads
         * to clear a field with null.
         */
        @Deprecated
        public VideoSource setHeightInPixel(int heightInPixel) {
            this.height_in_pixel = Optional.ofNullable(heightInPixel);
            return this;
        }

        @Deprecated
        public VideoSource setWidthInPixel(int widthInPixel) {
            this.width_in_pixel = Optional.ofNullable(widthInPixel);
            return this;
        }

        @Deprecated
        public VideoSource setAuthentication(boolean authentication) {
            this.authentication = Optional.ofNullable(authentication);
            return this;
        }

        /**
         * Passing null clears the height, so getHeightInPixel returns an empty Optional.
         */
        public VideoSource setHeightInPixel(Integer heightInPixel) {
            this.height_in_pixel = Optional.ofNullable(heightInPixel);
            return this;
        }

        public VideoSource setWidthInPixel(Integer widthInPixel) {
            this.width_in_pixel = Optional.ofNullable(widthInPixel);
            return this;
        }

        /**
         * @return 视频显示区域的高度，单位：像素
         */
        public Optional<Integer> getHeightInPixel() {
            return height_in_pixel;
        }

        /**
         * @return 视频ID
         */
        public Optional<String> getId() {
            return id;
        }

        /**
         * @return 视频MD5校验码
         */
        public Optional<String> getMd5() {
            return md5;
        }

        /**
         * @return 授权token
         */
        public Optional<String> getToken() {
            return token;
        }

        /**
         * The width in pixels, paired with getHeightInPixel.
         */
        public Optional<Integer> getWidthInPixel() {
            return width_in_pixel;
        }

        /**
         * @return 是否需要鉴权
         */
        public Optional<Boolean> isAuthentication() {
            return authentication;
        }

        public VideoSource setId(String id) {
            this.id = Optional.ofNullable(id);
            return this;
        }

        public VideoSource setMd5(String md5) {
            this.md5 = Optional.ofNullable(md5);
            return this;
        }

        public VideoSource setToken(String token) {
            this.token = Optional.ofNullable(token);
            return this;
        }

    }

    /**
     * Thumbnail view of a video. All fields are optional and start empty.
     */
    public static class VideoSnapshot {
        private Optional<Image> cover = Optional.empty();
        private Optional<Title> title = Optional.empty();
        private Optional<Image> pause_icon = Optional.empty();
        private Optional<Launcher> launcher = Optional.empty();
        private Optional<VideoSource> source = Optional.empty();
        private Optional<Integer> duration_in_ms = Optional.empty();

        /**
         * The int overload always stores a present duration, while the Integer overload accepts
         * null to clear it.
         */
        @Deprecated
        public VideoSnapshot setDurationInMs(int durationInMs) {
            this.duration_in_ms = Optional.ofNullable(durationInMs);
            return this;
        }

        /**
         * @param durationInMs 视频时长
         */
        public VideoSnapshot setDurationInMs(Integer durationInMs) {
            this.duration_in_ms = Optional.ofNullable(durationInMs);
            return this;
        }

        /**
         * @return 视频封面图片
         */
        public Optional<Image> getCover() {
            return cover;
        }

        /**
         * @return 视频时长，单位：毫秒
         */
        public Optional<Integer> getDurationInMs() {
            return duration_in_ms;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        /**
         * @return 视频暂停图标
         */
        public Optional<Image> getPauseIcon() {
            return pause_icon;
        }

        /**
         * @return 视频源信息
         */
        public Optional<VideoSource> getSource() {
            return source;
        }

        /**
         * @return 视频缩略图标题栏
         */
        public Optional<Title> getTitle() {
            return title;
        }

        public VideoSnapshot setCover(Image cover) {
            this.cover = Optional.ofNullable(cover);
            return this;
        }

        public VideoSnapshot setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        public VideoSnapshot setPauseIcon(Image pauseIcon) {
            this.pause_icon = Optional.ofNullable(pauseIcon);
            return this;
        }

        public VideoSnapshot setSource(VideoSource source) {
            this.source = Optional.ofNullable(source);
            return this;
        }

        public VideoSnapshot setTitle(Title title) {
            this.title = Optional.ofNullable(title);
            return this;
        }

    }

    /**
     * One video in a search result. The name, id, length type and cp list are required; the rest
     * are optional. The no-argument constructor leaves all four required fields null.
     */
    public static class VideoItem {
        private Optional<Image> horizontal_poster = Optional.empty();
        private Optional<Image> vertical_poster = Optional.empty();
        private Optional<VideoShowStatus> status = Optional.empty();
        private Optional<String> description = Optional.empty();
        private Optional<String> publish_date = Optional.empty();
        private Optional<Integer> publish_year = Optional.empty();
        private Optional<Float> rating = Optional.empty();
        private Optional<String> area = Optional.empty();
        private Optional<Integer> duration_in_min = Optional.empty();
        private Optional<String> category = Optional.empty();
        private Optional<Integer> latest_episode = Optional.empty();
        private Optional<Integer> episode_num = Optional.empty();
        /**
         * The list is stored by reference, so changes the caller makes afterwards are visible
         * through getActors.
         */
        private Optional<List<VideoActor>> actors = Optional.empty();
        /**
         * Holds a raw Jackson ObjectNode, so the log content is not typed or checked here.
         */
        private Optional<ObjectNode> log = Optional.empty();
        private Optional<Common.VideoMediaType> video_media_type = Optional.empty();
        private Optional<List<String>> tags = Optional.empty();
        private Optional<String> display_episode = Optional.empty();
        private Optional<String> season = Optional.empty();
        @Required
        private String name;
        @Required
        private String id;
        @Required
        private VideoLengthType length_type;
        @Required
        private List<Video.ThirdPartyContentProvider> cp;

        public VideoItem() {
        }

        /**
         * The deprecated int setters below always store present values. Their Integer and Float
         * counterparts accept null to clear the field.
         */
        @Deprecated
        public VideoItem setDurationInMin(int durationInMin) {
            this.duration_in_min = Optional.ofNullable(durationInMin);
            return this;
        }

        @Deprecated
        public VideoItem setEpisodeNum(int episodeNum) {
            this.episode_num = Optional.ofNullable(episodeNum);
            return this;
        }

        @Deprecated
        public VideoItem setLatestEpisode(int latestEpisode) {
            this.latest_episode = Optional.ofNullable(latestEpisode);
            return this;
        }

        @Deprecated
        public VideoItem setPublishYear(int publishYear) {
            this.publish_year = Optional.ofNullable(publishYear);
            return this;
        }

        /**
         * @param rating 评分
         */
        @Deprecated
        public VideoItem setRating(float rating) {
            this.rating = Optional.ofNullable(rating);
            return this;
        }

        /**
         * @param id   视频ID
         * @param type 视频长度类型
         */
        public VideoItem(String name, String id, VideoLengthType type, List<Video.ThirdPartyContentProvider> cp) {
            this.name = name;
            this.id = id;
            this.length_type = type;
            this.cp = cp;
        }

        /**
         * @param durationInMin 总时长，单位：分钟
         */
        public VideoItem setDurationInMin(Integer durationInMin) {
            this.duration_in_min = Optional.ofNullable(durationInMin);
            return this;
        }

        /**
         * @param episodeNum 总集数
         */
        public VideoItem setEpisodeNum(Integer episodeNum) {
            this.episode_num = Optional.ofNullable(episodeNum);
            return this;
        }

        /**
         * @param latestEpisode 最新上映的集数
         */
        public VideoItem setLatestEpisode(Integer latestEpisode) {
            this.latest_episode = Optional.ofNullable(latestEpisode);
            return this;
        }

        /**
         * @param publishYear 上映年份
         */
        public VideoItem setPublishYear(Integer publishYear) {
            this.publish_year = Optional.ofNullable(publishYear);
            return this;
        }

        /**
         * @param rating 评分
         */
        public VideoItem setRating(Float rating) {
            this.rating = Optional.ofNullable(rating);
            return this;
        }

        /**
         * @return 演员列表
         */
        public Optional<List<VideoActor>> getActors() {
            return actors;
        }

        /**
         * @return 国家地区
         */
        public Optional<String> getArea() {
            return area;
        }

        /**
         * @return 视频种类
         */
        public Optional<String> getCategory() {
            return category;
        }

        /**
         * @return cp清单
         */
        @Required
        public List<Video.ThirdPartyContentProvider> getCp() {
            return cp;
        }

        /**
         * @return 视频简介
         */
        public Optional<String> getDescription() {
            return description;
        }

        /**
         * @return 当前展示集数
         */
        public Optional<String> getDisplayEpisode() {
            return display_episode;
        }

        /**
         * @return 总时长，单位：分钟
         */
        public Optional<Integer> getDurationInMin() {
            return duration_in_min;
        }

        /**
         * @return 总集数
         */
        public Optional<Integer> getEpisodeNum() {
            return episode_num;
        }

        /**
         * @return 横版海报
         */
        public Optional<Image> getHorizontalPoster() {
            return horizontal_poster;
        }

        /**
         * @return 视频ID
         */
        @Required
        public String getId() {
            return id;
        }

        /**
         * @return 最新上映的集数
         */
        public Optional<Integer> getLatestEpisode() {
            return latest_episode;
        }

        /**
         * @return 视频长度类型
         */
        @Required
        public VideoLengthType getLengthType() {
            return length_type;
        }

        /**
         * @return 视频日志
         */
        public Optional<ObjectNode> getLog() {
            return log;
        }

        /**
         * @return 视频名称
         */
        @Required
        public String getName() {
            return name;
        }

        /**
         * @return 上映日期
         */
        public Optional<String> getPublishDate() {
            return publish_date;
        }

        /**
         * @return 上映年份
         */
        public Optional<Integer> getPublishYear() {
            return publish_year;
        }

        /**
         * @return 评分
         */
        public Optional<Float> getRating() {
            return rating;
        }

        /**
         * @return 第几季
         */
        public Optional<String> getSeason() {
            return season;
        }

        /**
         * @return 视频上映状态
         */
        public Optional<VideoShowStatus> getStatus() {
            return status;
        }

        /**
         * @return 视频标签
         */
        public Optional<List<String>> getTags() {
            return tags;
        }

        /**
         * @return 竖版海报
         */
        public Optional<Image> getVerticalPoster() {
            return vertical_poster;
        }

        /**
         * @return 视频类别
         */
        public Optional<Common.VideoMediaType> getVideoMediaType() {
            return video_media_type;
        }

        /**
         * @param actors 演员列表
         */
        public VideoItem setActors(List<VideoActor> actors) {
            this.actors = Optional.ofNullable(actors);
            return this;
        }

        /**
         * @param area 国家地区
         */
        public VideoItem setArea(String area) {
            this.area = Optional.ofNullable(area);
            return this;
        }

        /**
         * @param category 视频种类
         */
        public VideoItem setCategory(String category) {
            this.category = Optional.ofNullable(category);
            return this;
        }

        /**
         * @param cp cp清单
         */
        @Required
        public VideoItem setCp(List<Video.ThirdPartyContentProvider> cp) {
            this.cp = cp;
            return this;
        }

        /**
         * @param description 视频简介
         */
        public VideoItem setDescription(String description) {
            this.description = Optional.ofNullable(description);
            return this;
        }

        /**
         * @param displayEpisode 当前展示集数
         */
        public VideoItem setDisplayEpisode(String displayEpisode) {
            this.display_episode = Optional.ofNullable(displayEpisode);
            return this;
        }

        /**
         * @param horizontalPoster 横版海报
         */
        public VideoItem setHorizontalPoster(Image horizontalPoster) {
            this.horizontal_poster = Optional.ofNullable(horizontalPoster);
            return this;
        }

        /**
         * @param id 视频ID
         */
        @Required
        public VideoItem setId(String id) {
            this.id = id;
            return this;
        }

        /**
         * @param lengthType 视频长度类型
         */
        @Required
        public VideoItem setLengthType(VideoLengthType lengthType) {
            this.length_type = lengthType;
            return this;
        }

        /**
         * @param log 视频日志
         */
        public VideoItem setLog(ObjectNode log) {
            this.log = Optional.ofNullable(log);
            return this;
        }

        /**
         * @param name 视频名称
         */
        @Required
        public VideoItem setName(String name) {
            this.name = name;
            return this;
        }

        /**
         * @param publishDate 上映日期
         */
        public VideoItem setPublishDate(String publishDate) {
            this.publish_date = Optional.ofNullable(publishDate);
            return this;
        }

        /**
         * @param season 第几季
         */
        public VideoItem setSeason(String season) {
            this.season = Optional.ofNullable(season);
            return this;
        }

        /**
         * @param status 视频上映状态
         */
        public VideoItem setStatus(VideoShowStatus status) {
            this.status = Optional.ofNullable(status);
            return this;
        }

        /**
         * @param tags 视频标签
         */
        public VideoItem setTags(List<String> tags) {
            this.tags = Optional.ofNullable(tags);
            return this;
        }

        /**
         * @param verticalPoster 竖版海报
         */
        public VideoItem setVerticalPoster(Image verticalPoster) {
            this.vertical_poster = Optional.ofNullable(verticalPoster);
            return this;
        }

        /**
         * @param videoMediaType 视频类别
         */
        public VideoItem setVideoMediaType(Common.VideoMediaType videoMediaType) {
            this.video_media_type = Optional.ofNullable(videoMediaType);
            return this;
        }

    }

    /**
     * Video generation payload, registered under namespace "Template" with the name
     * "VideoGeneration". Every field is optional and starts empty.
     */
    @NamespaceName(name = "VideoGeneration", namespace = "Template")
    public static class VideoGeneration implements InstructionPayload {
        private Optional<String> query = Optional.empty();
        private Optional<Boolean> again = Optional.empty();
        private Optional<List<Common.VideoCutMessage>> message_list = Optional.empty();
        private Optional<String> suc_hits = Optional.empty();
        private Optional<String> fail_hits = Optional.empty();
        private Optional<String> style = Optional.empty();
        private Optional<List<String>> music = Optional.empty();
        private Optional<String> desc = Optional.empty();

        public VideoGeneration setAgain(Boolean again) {
            this.again = Optional.ofNullable(again);
            return this;
        }

        /**
         * The deprecated primitive setter always sets the again flag to a present value. Use the
         * Boolean overload with null to clear it.
         */
        @Deprecated
        public VideoGeneration setAgain(boolean again) {
            this.again = Optional.ofNullable(again);
            return this;
        }

        /**
         * @return 剪辑结果描述文案
         */
        public Optional<String> getDesc() {
            return desc;
        }

        /**
         * @return 剪视频fail hits
         */
        public Optional<String> getFailHits() {
            return fail_hits;
        }

        /**
         * @return 剪视频cut dsl内容
         */
        public Optional<List<Common.VideoCutMessage>> getMessageList() {
            return message_list;
        }

        /**
         * @return 背景音乐
         */
        public Optional<List<String>> getMusic() {
            return music;
        }

        public Optional<String> getQuery() {
            return query;
        }

        /**
         * @return 剪视频cut style
         */
        public Optional<String> getStyle() {
            return style;
        }

        /**
         * @return 剪视频suc hits
         */
        public Optional<String> getSucHits() {
            return suc_hits;
        }

        /**
         * @return 是否需要重新生成视频
         */
        public Optional<Boolean> isAgain() {
            return again;
        }

        public VideoGeneration setDesc(String desc) {
            this.desc = Optional.ofNullable(desc);
            return this;
        }

        public VideoGeneration setFailHits(String failHits) {
            this.fail_hits = Optional.ofNullable(failHits);
            return this;
        }

        public VideoGeneration setMessageList(List<Common.VideoCutMessage> messageList) {
            this.message_list = Optional.ofNullable(messageList);
            return this;
        }

        /**
         * @param music 背景音乐
         */
        public VideoGeneration setMusic(List<String> music) {
            this.music = Optional.ofNullable(music);
            return this;
        }

        public VideoGeneration setQuery(String query) {
            this.query = Optional.ofNullable(query);
            return this;
        }

        public VideoGeneration setStyle(String style) {
            this.style = Optional.ofNullable(style);
            return this;
        }

        public VideoGeneration setSucHits(String sucHits) {
            this.suc_hits = Optional.ofNullable(sucHits);
            return this;
        }

    }

    /**
     * A cast member. The name, avatar and role are all required and are stored by reference. The
     * no-argument constructor leaves all three null.
     */
    public static class VideoActor {
        @Required
        private String name;
        @Required
        private Image avatar;
        @Required
        private VideoActorRole role;

        public VideoActor() {
        }

        public VideoActor(String name, Image avatar, VideoActorRole role) {
            this.name = name;
            this.avatar = avatar;
            this.role = role;
        }

        /**
         * @return 演员头像
         */
        @Required
        public Image getAvatar() {
            return avatar;
        }

        /**
         * @return 演员姓名
         */
        @Required
        public String getName() {
            return name;
        }

        /**
         * @return 演员角色
         */
        @Required
        public VideoActorRole getRole() {
            return role;
        }

        @Required
        public VideoActor setAvatar(Image avatar) {
            this.avatar = avatar;
            return this;
        }

        @Required
        public VideoActor setName(String name) {
            this.name = name;
            return this;
        }

        @Required
        public VideoActor setRole(VideoActorRole role) {
            this.role = role;
            return this;
        }

    }

    /**
     * Dial emoticon payload, registered under namespace "Template" with the name
     * "VehicleDialEmoticons". The left and right integer lists are required; the expression name
     * is optional.
     */
    @NamespaceName(name = "VehicleDialEmoticons", namespace = "Template")
    public static class VehicleDialEmoticons implements InstructionPayload {
        private Optional<String> expression = Optional.empty();
        @Required
        private List<Integer> left;
        @Required
        private List<Integer> right;

        public VehicleDialEmoticons() {
        }

        /**
         * Both lists are stored by reference. No check here requires them to be non-null or to
         * have equal length.
         */
        public VehicleDialEmoticons(List<Integer> left, List<Integer> right) {
            this.left = left;
            this.right = right;
        }

        /**
         * @return 表情名称
         */
        public Optional<String> getExpression() {
            return expression;
        }

        @Required
        public List<Integer> getLeft() {
            return left;
        }

        @Required
        public List<Integer> getRight() {
            return right;
        }

        /**
         * @param expression 表情名称
         */
        public VehicleDialEmoticons setExpression(String expression) {
            this.expression = Optional.ofNullable(expression);
            return this;
        }

        @Required
        public VehicleDialEmoticons setLeft(List<Integer> left) {
            this.left = left;
            return this;
        }

        @Required
        public VehicleDialEmoticons setRight(List<Integer> right) {
            this.right = right;
            return this;
        }

    }

    /**
     * Result of one vehicle control action. Only type is required; the descriptions, icon, device,
     * position and state are optional and start empty.
     */
    public static class VehicleControlResultItem {
        private Optional<String> operation_desc = Optional.empty();
        private Optional<String> result_desc = Optional.empty();
        private Optional<VehicleDeviceIcon> icon = Optional.empty();
        private Optional<String> device = Optional.empty();
        private Optional<AutoController.Position> position = Optional.empty();
        private Optional<AutoController.AdjustState> state = Optional.empty();
        @Required
        private VehicleControlResultType type;

        public VehicleControlResultItem() {
        }

        /**
         * Sets only the required type, so every optional field stays empty.
         */
        public VehicleControlResultItem(VehicleControlResultType type) {
            this.type = type;
        }

        /**
         * @return 设备名称
         */
        public Optional<String> getDevice() {
            return device;
        }

        public Optional<VehicleDeviceIcon> getIcon() {
            return icon;
        }

        /**
         * @return 操作类型描述
         */
        public Optional<String> getOperationDesc() {
            return operation_desc;
        }

        public Optional<AutoController.Position> getPosition() {
            return position;
        }

        /**
         * @return 操作结果描述
         */
        public Optional<String> getResultDesc() {
            return result_desc;
        }

        public Optional<AutoController.AdjustState> getState() {
            return state;
        }

        /**
         * @return 控制结果类型
         */
        @Required
        public VehicleControlResultType getType() {
            return type;
        }

        public VehicleControlResultItem setDevice(String device) {
            this.device = Optional.ofNullable(device);
            return this;
        }

        public VehicleControlResultItem setIcon(VehicleDeviceIcon icon) {
            this.icon = Optional.ofNullable(icon);
            return this;
        }

        public VehicleControlResultItem setOperationDesc(String operation_desc) {
            this.operation_desc = Optional.ofNullable(operation_desc);
            return this;
        }

        public VehicleControlResultItem setPosition(AutoController.Position position) {
            this.position = Optional.ofNullable(position);
            return this;
        }

        public VehicleControlResultItem setResultDesc(String result_desc) {
            this.result_desc = Optional.ofNullable(result_desc);
            return this;
        }

        public VehicleControlResultItem setState(AutoController.AdjustState state) {
            this.state = Optional.ofNullable(state);
            return this;
        }

        /**
         * @param type 控制结果类型
         */
        @Required
        public VehicleControlResultItem setType(VehicleControlResultType type) {
            this.type = type;
            return this;
        }

    }

}
