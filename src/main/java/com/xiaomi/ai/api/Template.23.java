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
     * App card data. name, pkg_name and icon are required and are null after the no-argument
     * constructor until they are set. Every optional field starts empty, and passing null to its
     * setter empties it again.
     */
    public static class AndroidApp {
        @Required
        private String name;
        @Required
        private String pkg_name;
        @Required
        private Image icon;

        private Optional<String> slogan = Optional.empty();
        private Optional<String> tag = Optional.empty();
        private Optional<Float> rating_score = Optional.empty();
        private Optional<Integer> apk_size = Optional.empty();
        private Optional<AppVersion> version = Optional.empty();
        private Optional<Long> downloads = Optional.empty();
        private Optional<String> developer = Optional.empty();
        private Optional<Launcher> privacy  = Optional.empty();
        private Optional<Launcher> auth = Optional.empty();
        private Optional<Long> app_size = Optional.empty();
        private Optional<Launcher> open_page = Optional.empty();
        private Optional<String> page_identifier = Optional.empty();

        private Optional<AppDeviceCategory> app_device_category = Optional.empty();

        private Optional<String> project_device_id = Optional.empty();

        private Optional<Launcher> introduction = Optional.empty();

        private Optional<String> page_identifier_data = Optional.empty();

        private Optional<PinAppInfo> pin_app_info = Optional.empty();

        public AndroidApp() {
        }

        /**
         * The primitive overload is kept only for older callers. A primitive int is autoboxed
         * before ofNullable, so this setter can never clear the field. To clear it, call the
         * Integer overload with null.
         */
        @Deprecated
        public AndroidApp setApkSize(int apk_size) {
            this.apk_size = Optional.ofNullable(apk_size);
            return this;
        }

        /**
         * The long primitive is autoboxed, so this always stores a value. Use setAppSize(Long)
         * when null has to empty the field.
         */
        @Deprecated
        public AndroidApp setAppSize(long app_size) {
            this.app_size = Optional.ofNullable(app_size);
            return this;
        }

        /**
         * Passing a primitive always produces a present value. Only the Long overload can reset
         * downloads to empty.
         */
        @Deprecated
        public AndroidApp setDownloads(long downloads) {
            this.downloads = Optional.ofNullable(downloads);
            return this;
        }

        /**
         * The float primitive always stores a value. Only setRatingScore(Float) with null empties
         * the field.
         */
        @Deprecated
        public AndroidApp setRatingScore(float rating_score) {
            this.rating_score = Optional.ofNullable(rating_score);
            return this;
        }

        /**
         * Sets only the three required fields. Every Optional field stays empty until its setter
         * is called.
         */
        public AndroidApp(String name, String pkg_name, Image icon) {
            this.name = name;
            this.pkg_name = pkg_name;
            this.icon = icon;
        }

        /**
         * The boxed overload is the one to use. A null argument clears apk_size to empty instead
         * of storing null.
         */
        public AndroidApp setApkSize(Integer apk_size) {
            this.apk_size = Optional.ofNullable(apk_size);
            return this;
        }

        /**
         * A null argument empties app_size. This is the only way to clear it, because the long
         * overload always stores a value.
         */
        public AndroidApp setAppSize(Long app_size) {
            this.app_size = Optional.ofNullable(app_size);
            return this;
        }

        /**
         * A null argument empties downloads, unlike the deprecated primitive overload.
         */
        public AndroidApp setDownloads(Long downloads) {
            this.downloads = Optional.ofNullable(downloads);
            return this;
        }

        /**
         * A null argument empties rating_score, unlike the deprecated primitive overload.
         */
        public AndroidApp setRatingScore(Float rating_score) {
            this.rating_score = Optional.ofNullable(rating_score);
            return this;
        }

        /**
         * Returns the field's Optional, so a caller sees any later setter call only through a
         * fresh get.
         */
        public Optional<Integer> getApkSize() {
            return this.apk_size;
        }

        public Optional<AppDeviceCategory> getAppDeviceCategory() {
            return this.app_device_category;
        }

        public Optional<Long> getAppSize() {
            return this.app_size;
        }

        public Optional<Launcher> getAuth() {
            return this.auth;
        }

        public Optional<String> getDeveloper() {
            return this.developer;
        }

        public Optional<Long> getDownloads() {
            return this.downloads;
        }

        /**
         * Returns null when the object was built with the no-argument constructor and setIcon was
         * never called.
         */
        @Required
        public Image getIcon() {
            return this.icon;
        }

        public Optional<Launcher> getIntroduction() {
            return this.introduction;
        }

        /**
         * Returns null until a constructor or setName sets the name. Nothing here checks it.
         */
        @Required
        public String getName() {
            return this.name;
        }

        public Optional<Launcher> getOpenPage() {
            return this.open_page;
        }

        public Optional<String> getPageIdentifier() {
            return this.page_identifier;
        }

        public Optional<String> getPageIdentifierData() {
            return this.page_identifier_data;
        }

        public Optional<PinAppInfo> getPinAppInfo() {
            return this.pin_app_info;
        }

        /**
         * Returns null until a constructor or setPkgName sets it.
         */
        @Required
        public String getPkgName() {
            return this.pkg_name;
        }

        public Optional<Launcher> getPrivacy() {
            return this.privacy;
        }

        public Optional<String> getProjectDeviceId() {
            return this.project_device_id;
        }

        public Optional<Float> getRatingScore() {
            return this.rating_score;
        }

        public Optional<String> getSlogan() {
            return this.slogan;
        }

        public Optional<String> getTag() {
            return this.tag;
        }

        public Optional<AppVersion> getVersion() {
            return this.version;
        }

        public AndroidApp setAppDeviceCategory(AppDeviceCategory app_device_category) {
            this.app_device_category = Optional.ofNullable(app_device_category);
            return this;
        }

        public AndroidApp setAuth(Launcher auth) {
            this.auth = Optional.ofNullable(auth);
            return this;
        }

        public AndroidApp setDeveloper(String developer) {
            this.developer = Optional.ofNullable(developer);
            return this;
        }

        /**
         * No null check is made. Passing null leaves a required field unset.
         */
        @Required
        public AndroidApp setIcon(Image icon) {
            this.icon = icon;
            return this;
        }

        public AndroidApp setIntroduction(Launcher introduction) {
            this.introduction = Optional.ofNullable(introduction);
            return this;
        }

        /**
         * Stores the argument as given, even when it is null or empty.
         */
        @Required
        public AndroidApp setName(String name) {
            this.name = name;
            return this;
        }

        public AndroidApp setOpenPage(Launcher open_page) {
            this.open_page = Optional.ofNullable(open_page);
            return this;
        }

        public AndroidApp setPageIdentifier(String page_identifier) {
            this.page_identifier = Optional.ofNullable(page_identifier);
            return this;
        }

        public AndroidApp setPageIdentifierData(String page_identifier_data) {
            this.page_identifier_data = Optional.ofNullable(page_identifier_data);
            return this;
        }

        public AndroidApp setPinAppInfo(PinAppInfo pin_app_info) {
            this.pin_app_info = Optional.ofNullable(pin_app_info);
            return this;
        }

        /**
         * Stores the argument as given, with no check of the package-name format.
         */
        @Required
        public AndroidApp setPkgName(String pkg_name) {
            this.pkg_name = pkg_name;
            return this;
        }

        public AndroidApp setPrivacy(Launcher privacy) {
            this.privacy = Optional.ofNullable(privacy);
            return this;
        }

        public AndroidApp setProjectDeviceId(String project_device_id) {
            this.project_device_id = Optional.ofNullable(project_device_id);
            return this;
        }

        public AndroidApp setSlogan(String slogan) {
            this.slogan = Optional.ofNullable(slogan);
            return this;
        }

        public AndroidApp setTag(String tag) {
            this.tag = Optional.ofNullable(tag);
            return this;
        }

        public AndroidApp setVersion(AppVersion version) {
            this.version = Optional.ofNullable(version);
            return this;
        }
    }

    /**
     * Device category of an app. When Jackson deserialization is configured to read unknown enum
     * values as the default, an unknown value becomes LOCAL. Each id is a fixed int that is
     * separate from the ordinal. Keep ids unchanged when constants are added or reordered.
     */
    public enum AppDeviceCategory {
        @JsonEnumDefaultValue
        LOCAL(0),

        SECONDARY_SCREEN_PROJECTION(1),

        PHONE(2);

        /**
         * Set only by the constructor and never changed afterwards.
         */
        private int id;

        private AppDeviceCategory(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Ad tracking data. Each monitor-URL list is required and is stored by reference, not copied.
     * Changes a caller makes to a list after setting it are therefore visible here.
     */
    public static class AppAds {

        /**
         * This is a primitive, so the no-argument constructor leaves it false rather than unset.
         */
        @Required
        private boolean with_ads;

        @Required
        private String ext_apk_channel;

        @Required
        private List<String> view_monitor_urls;

        @Required
        private List<String> click_monitor_urls;

        @Required
        private List<String> launch_monitor_urls;

        @Required
        private List<String> start_download_monitor_urls;

        @Required
        private List<String> finish_download_monitor_urls;

        @Required
        private List<String> start_install_monitor_urls;

        @Required
        private List<String> finish_install_monitor_urls;

        private Optional<String> ex = Optional.empty();

        private Optional<String> app_ref = Optional.empty();

        private Optional<String> landing_page_url = Optional.empty();

        private Optional<String> float_card_url = Optional.empty();

        private Optional<String> ai_ex = Optional.empty();

        private Optional<String> deep_link = Optional.empty();

        private Optional<String> tracking_strategy = Optional.empty();

        public AppAds() {
        }

        /**
         * Takes all required fields in declaration order. Because every list parameter has the
         * same type, swapping two of them compiles without error. Callers have to keep the order
         * exactly: view, click, launch, start download, finish download, start install, finish
         * install.
         */
        public AppAds(boolean with_ads, String ext_apk_channel, List<String> view_monitor_urls, List<String> click_monitor_urls, List<String> launch_monitor_urls, List<String> start_download_monitor_urls, List<String> finish_download_monitor_urls, List<String> start_install_monitor_urls, List<String> finish_install_monitor_urls) {
            this.with_ads = with_ads;
            this.ext_apk_channel = ext_apk_channel;
            this.view_monitor_urls = view_monitor_urls;
            this.click_monitor_urls = click_monitor_urls;
            this.launch_monitor_urls = launch_monitor_urls;
            this.start_download_monitor_urls = start_download_monitor_urls;
            this.finish_download_monitor_urls = finish_download_monitor_urls;
            this.start_install_monitor_urls = start_install_monitor_urls;
            this.finish_install_monitor_urls = finish_install_monitor_urls;
        }

        public Optional<String> getAiEx() {
            return this.ai_ex;
        }

        public Optional<String> getAppRef() {
            return this.app_ref;
        }

        /**
         * Returns the stored list itself, or null if it was never set.
         */
        @Required
        public List<String> getClickMonitorUrls() {
            return this.click_monitor_urls;
        }

        public Optional<String> getDeepLink() {
            return this.deep_link;
        }

        public Optional<String> getEx() {
            return this.ex;
        }

        @Required
        public String getExtApkChannel() {
            return this.ext_apk_channel;
        }

        @Required
        public List<String> getFinishDownloadMonitorUrls() {
            return this.finish_download_monitor_urls;
        }

        @Required
        public List<String> getFinishInstallMonitorUrls() {
            return this.finish_install_monitor_urls;
        }

        public Optional<String> getFloatCardUrl() {
            return this.float_card_url;
        }

        public Optional<String> getLandingPageUrl() {
            return this.landing_page_url;
        }

        @Required
        public List<String> getLaunchMonitorUrls() {
            return this.launch_monitor_urls;
        }

        @Required
        public List<String> getStartDownloadMonitorUrls() {
            return this.start_download_monitor_urls;
        }

        @Required
        public List<String> getStartInstallMonitorUrls() {
            return this.start_install_monitor_urls;
        }

        public Optional<String> getTrackingStrategy() {
            return this.tracking_strategy;
        }

        @Required
        public List<String> getViewMonitorUrls() {
            return this.view_monitor_urls;
        }

        /**
         * Returns false both when no ads are present and when the value was never set, because a
         * primitive cannot tell the two apart.
         */
        @Required
        public boolean isWithAds() {
            return this.with_ads;
        }

        public AppAds setAiEx(String ai_ex) {
            this.ai_ex = Optional.ofNullable(ai_ex);
            return this;
        }

        public AppAds setAppRef(String app_ref) {
            this.app_ref = Optional.ofNullable(app_ref);
            return this;
        }

        /**
         * Keeps the caller's list instance. Null is accepted here even though the field is
         * required.
         */
        @Required
        public AppAds setClickMonitorUrls(List<String> click_monitor_urls) {
            this.click_monitor_urls = click_monitor_urls;
            return this;
        }

        public AppAds setDeepLink(String deep_link) {
            this.deep_link = Optional.ofNullable(deep_link);
            return this;
        }

        public AppAds setEx(String ex) {
            this.ex = Optional.ofNullable(ex);
            return this;
        }

        @Required
        public AppAds setExtApkChannel(String ext_apk_channel) {
            this.ext_apk_channel = ext_apk_channel;
            return this;
        }

        @Required
        public AppAds setFinishDownloadMonitorUrls(List<String> finish_download_monitor_urls) {
            this.finish_download_monitor_urls = finish_download_monitor_urls;
            return this;
        }

        @Required
        public AppAds setFinishInstallMonitorUrls(List<String> finish_install_monitor_urls) {
            this.finish_install_monitor_urls = finish_install_monitor_urls;
            return this;
        }

        public AppAds setFloatCardUrl(String float_card_url) {
            this.float_card_url = Optional.ofNullable(float_card_url);
            return this;
        }

        public AppAds setLandingPageUrl(String landing_page_url) {
            this.landing_page_url = Optional.ofNullable(landing_page_url);
            return this;
        }

        @Required
        public AppAds setLaunchMonitorUrls(List<String> launch_monitor_urls) {
            this.launch_monitor_urls = launch_monitor_urls;
            return this;
        }

        @Required
        public AppAds setStartDownloadMonitorUrls(List<String> start_download_monitor_urls) {
            this.start_download_monitor_urls = start_download_monitor_urls;
            return this;
        }

        @Required
        public AppAds setStartInstallMonitorUrls(List<String> start_install_monitor_urls) {
            this.start_install_monitor_urls = start_install_monitor_urls;
            return this;
        }

        public AppAds setTrackingStrategy(String tracking_strategy) {
            this.tracking_strategy = Optional.ofNullable(tracking_strategy);
            return this;
        }

        @Required
        public AppAds setViewMonitorUrls(List<String> view_monitor_urls) {
            this.view_monitor_urls = view_monitor_urls;
            return this;
        }

        @Required
        public AppAds setWithAds(boolean with_ads) {
            this.with_ads = with_ads;
            return this;
        }
    }

    /**
     * Both fields are optional. A fresh instance has neither set.
     */
    public static class PinAppInfo {
        private Optional<String> source_device_id = Optional.empty();
        private Optional<Integer> target_index = Optional.empty();

        /**
         * The primitive int is autoboxed, so this always stores a value. Use the Integer overload
         * to clear target_index.
         */
        @Deprecated
        public PinAppInfo setTargetIndex(int target_index) {
            this.target_index = Optional.ofNullable(target_index);
            return this;
        }

        /**
         * A null argument empties target_index.
         */
        public PinAppInfo setTargetIndex(Integer target_index) {
            this.target_index = Optional.ofNullable(target_index);
            return this;
        }

        public Optional<String> getSourceDeviceId() {
            return this.source_device_id;
        }

        public Optional<Integer> getTargetIndex() {
            return this.target_index;
        }

        public PinAppInfo setSourceDeviceId(String source_device_id) {
            this.source_device_id = Optional.ofNullable(source_device_id);
            return this;
        }
    }

    /**
     * Android intent description. type, pkg_name and uri are required. params holds a free-form
     * Jackson ObjectNode that is stored by reference.
     */
    public static class AndroidIntent {
        @Required
        private String type;
        @Required
        private String pkg_name;
        @Required
        private String uri;

        private Optional<String> permission = Optional.empty();
        private Optional<OnError> on_error = Optional.empty();
        private Optional<Integer> min_version = Optional.empty();
        private Optional<ObjectNode> params = Optional.empty();
        private Optional<CustomBackground> background = Optional.empty();
        private Optional<Task> task = Optional.empty();
        private Optional<IntentTargetDisplay> target_display = Optional.empty();

        public AndroidIntent() {
        }

        /**
         * This setter can never clear min_version, because the int is autoboxed to a non-null
         * Integer.
         */
        @Deprecated
        public AndroidIntent setMinVersion(int min_version) {
            this.min_version = Optional.ofNullable(min_version);
            return this;
        }

        /**
         * Only the three required fields are set. Every Optional field remains empty.
         */
        public AndroidIntent(String type, String pkg_name, String uri) {
            this.type = type;
            this.pkg_name = pkg_name;
            this.uri = uri;
        }

        /**
         * A null argument empties min_version.
         */
        public AndroidIntent setMinVersion(Integer min_version) {
            this.min_version = Optional.ofNullable(min_version);
            return this;
        }

        public Optional<CustomBackground> getBackground() {
            return this.background;
        }

        public Optional<Integer> getMinVersion() {
            return this.min_version;
        }

        public Optional<OnError> getOnError() {
            return this.on_error;
        }

        public Optional<ObjectNode> getParams() {
            return this.params;
        }

        public Optional<String> getPermission() {
            return this.permission;
        }

        @Required
        public String getPkgName() {
            return this.pkg_name;
        }

        public Optional<IntentTargetDisplay> getTargetDisplay() {
            return this.target_display;
        }

        public Optional<Task> getTask() {
            return this.task;
        }

        @Required
        public String getType() {
            return this.type;
        }

        @Required
        public String getUri() {
            return this.uri;
        }

        public AndroidIntent setBackground(CustomBackground background) {
            this.background = Optional.ofNullable(background);
            return this;
        }

        public AndroidIntent setOnError(OnError on_error) {
            this.on_error = Optional.ofNullable(on_error);
            return this;
        }

        /**
         * Stores the node itself, so later changes to it through the caller's reference show up
         * here.
         */
        public AndroidIntent setParams(ObjectNode params) {
            this.params = Optional.ofNullable(params);
            return this;
        }

        public AndroidIntent setPermission(String permission) {
            this.permission = Optional.ofNullable(permission);
            return this;
        }

        @Required
        public AndroidIntent setPkgName(String pkg_name) {
            this.pkg_name = pkg_name;
            return this;
        }

        public AndroidIntent setTargetDisplay(IntentTargetDisplay target_display) {
            this.target_display = Optional.ofNullable(target_display);
            return this;
        }

        public AndroidIntent setTask(Task task) {
            this.task = Optional.ofNullable(task);
            return this;
        }

        @Required
        public AndroidIntent setType(String type) {
            this.type = type;
            return this;
        }

        @Required
        public AndroidIntent setUri(String uri) {
            this.uri = uri;
            return this;
        }
    }

    /**
     * Chooses the display an intent targets. When Jackson deserialization is configured to read
     * unknown enum values as the default, an unknown value becomes CURRENT_DEVICE_SCREEN. The ids
     * are explicit and have to stay stable.
     */
    public enum IntentTargetDisplay {
        @JsonEnumDefaultValue
        CURRENT_DEVICE_SCREEN(0),

        FLEX_PINNED_WINDOW(1),

        SECONDARY_PROJECT_SCREEN(2);

        private int id;

        private IntentTargetDisplay(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Version bounds as two ints. Nothing here requires min to be at most latest. Both are 0 after
     * the no-argument constructor.
     */
    public static class AppVersion {
        @Required
        private int min;

        @Required
        private int latest;

        private Optional<String> version_name = Optional.empty();

        public AppVersion() {
        }

        /**
         * Arguments are stored as given. For example, (5, 3) is accepted even though min is
         * greater than latest.
         */
        public AppVersion(int min, int latest) {
            this.min = min;
            this.latest = latest;
        }

        @Required
        public int getLatest() {
            return this.latest;
        }

        @Required
        public int getMin() {
            return this.min;
        }

        public Optional<String> getVersionName() {
            return this.version_name;
        }

        @Required
        public AppVersion setLatest(int latest) {
            this.latest = latest;
            return this;
        }

        @Required
        public AppVersion setMin(int min) {
            this.min = min;
            return this;
        }

        public AppVersion setVersionName(String version_name) {
            this.version_name = Optional.ofNullable(version_name);
            return this;
        }
    }

    /**
     * dark_mode is a primitive, so it defaults to false when it was never set.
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
            return this.background_color;
        }

        @Required
        public boolean isDarkMode() {
            return this.dark_mode;
        }

        public CustomBackground setBackgroundColor(BackgroundColor background_color) {
            this.background_color = Optional.ofNullable(background_color);
            return this;
        }

        @Required
        public CustomBackground setDarkMode(boolean dark_mode) {
            this.dark_mode = dark_mode;
            return this;
        }
    }

    /**
     * key_code is a primitive int and is 0 until it is set. Nothing here checks its range.
     */
    public static class AndroidKeyCode {
        @Required
        private int key_code;

        private Optional<String> description = Optional.empty();
        private Optional<Task> task = Optional.empty();

        public AndroidKeyCode() {
        }

        public AndroidKeyCode(int key_code) {
            this.key_code = key_code;
        }

        public Optional<String> getDescription() {
            return this.description;
        }

        @Required
        public int getKeyCode() {
            return this.key_code;
        }

        public Optional<Task> getTask() {
            return this.task;
        }

        public AndroidKeyCode setDescription(String description) {
            this.description = Optional.ofNullable(description);
            return this;
        }

        @Required
        public AndroidKeyCode setKeyCode(int key_code) {
            this.key_code = key_code;
            return this;
        }

        public AndroidKeyCode setTask(Task task) {
            this.task = Optional.ofNullable(task);
            return this;
        }
    }

    /**
     * Holds a single required URL, stored as given without any format check.
     */
    public static class AnimationConfig {
        @Required
        private String url;

        public AnimationConfig() {
        }

        public AnimationConfig(String url) {
            this.url = url;
        }

        @Required
        public String getUrl() {
            return this.url;
        }

        @Required
        public AnimationConfig setUrl(String url) {
            this.url = url;
            return this;
        }
    }

    /**
     * Instruction payload registered under the name "AncientPoem" in the "Template" namespace. The
     * class is marked deprecated.
     */
    @NamespaceName(name = "AncientPoem", namespace = "Template")
    @Deprecated
    public static class AncientPoem implements InstructionPayload {
        /**
         * The list is kept by reference, and it is null until it is set.
         */
        @Required
        private List<AncientPoemData> poems;

        public AncientPoem() {
        }

        public AncientPoem(List<AncientPoemData> poems) {
            this.poems = poems;
        }

        @Required
        public List<AncientPoemData> getPoems() {
            return this.poems;
        }

        @Required
        public AncientPoem setPoems(List<AncientPoemData> poems) {
            this.poems = poems;
            return this;
        }
    }

    /**
     * One poem entry. All fields except meaning are required. authors is stored by reference.
     */
    public static class AncientPoemData {
        @Required
        private String name;

        @Required
        private List<String> authors;

        @Required
        private String verse;

        @Required
        private String audio_id;

        @Required
        private String dynasty;

        private Optional<String> meaning = Optional.empty();

        public AncientPoemData() {
        }

        /**
         * Takes the required fields in declaration order. Every argument except authors is a
         * String, so swapped arguments will compile silently.
         */
        public AncientPoemData(String name, List<String> authors, String verse, String audio_id, String dynasty) {
            this.name = name;
            this.authors = authors;
            this.verse = verse;
            this.audio_id = audio_id;
            this.dynasty = dynasty;
        }

        @Required
        public String getAudioId() {
            return this.audio_id;
        }

        @Required
        public List<String> getAuthors() {
            return this.authors;
        }

        @Required
        public String getDynasty() {
            return this.dynasty;
        }

        public Optional<String> getMeaning() {
            return this.meaning;
        }

        @Required
        public String getName() {
            return this.name;
        }

        @Required
        public String getVerse() {
            return this.verse;
        }

        @Required
        public AncientPoemData setAudioId(String audio_id) {
            this.audio_id = audio_id;
            return this;
        }

        @Required
        public AncientPoemData setAuthors(List<String> authors) {
            this.authors = authors;
            return this;
        }

        @Required
        public AncientPoemData setDynasty(String dynasty) {
            this.dynasty = dynasty;
            return this;
        }

        public AncientPoemData setMeaning(String meaning) {
            this.meaning = Optional.ofNullable(meaning);
            return this;
        }

        @Required
        public AncientPoemData setName(String name) {
            this.name = name;
            return this;
        }

        @Required
        public AncientPoemData setVerse(String verse) {
            this.verse = verse;
            return this;
        }
    }

    /**
     * Instruction payload registered as "AliveStatus" in the "Template" namespace. Its only field,
     * text, is optional.
     */
    @NamespaceName(name = "AliveStatus", namespace = "Template")
    public static class AliveStatus implements InstructionPayload {
        private Optional<String> text = Optional.empty();

        public Optional<String> getText() {
            return this.text;
        }

        public AliveStatus setText(String text) {
            this.text = Optional.ofNullable(text);
            return this;
        }
    }

    /**
     * Alignment given as free-form strings. Nothing here restricts their values.
     */
    public static class Align {
        private Optional<String> h_align = Optional.empty();
        private Optional<String> v_align = Optional.empty();

        public Optional<String> getHAlign() {
            return this.h_align;
        }

        public Optional<String> getVAlign() {
            return this.v_align;
        }

        public Align setHAlign(String h_align) {
            this.h_align = Optional.ofNullable(h_align);
            return this;
        }

        public Align setVAlign(String v_align) {
            this.v_align = Optional.ofNullable(v_align);
            return this;
        }
    }
}
