package com.xiaomi.ai.api;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.EventPayload;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import java.util.List;

public class Template {

  /**
   * Extra cancel-side data attached to a ConfirmCancelBox through setCancelInfo.
   */
  public static class CancelInfo {

    private Optional<String> cancel_text = Optional.empty();

    public Optional<String> getCancelText() {
      return cancel_text;
    }

    public CancelInfo setCancelText(String cancelText) {
      this.cancel_text = Optional.ofNullable(cancelText);
      return this;
    }
  }

  /**
   * A vehicle state reported in CarToHomeLocationSharing. The numeric id does not match the
   * ordinal: UNKNOWN is ordinal 0 but id -1, and NORMAL is ordinal 1 but id 0. Code that needs the
   * wire number must call getId, not ordinal(). Inserting a constant shifts the ordinals but
   * leaves the ids alone.
   */
  public enum VehicleStatus {
    /**
     * Jackson maps an unrecognised name to this constant only when
     * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled. Otherwise an unknown value fails
     * deserialization.
     */
    @JsonEnumDefaultValue
    UNKNOWN(-1),
    NORMAL(0),
    STOP(1),
    POWER_OFF(2);
    private int id;

    VehicleStatus(int id) {
      this.id = id;
    }

    public int getId() {
      return id;
    }
  }

  /**
   * Navigation state for location sharing. As in the other enums here, UNKNOWN carries id -1 and
   * the real states use ids 0 to 6 in declaration order, so each id is one less than the ordinal.
   */
  public enum NavigationStatus {
    @JsonEnumDefaultValue
    UNKNOWN(-1),
    TURN_ON(0),
    LONG_TIME_WAIT(1),
    MODIFY_DESTINATION(2),
    END_NAVIGATION_EARLY(3),
    TURN_OFF(4),
    POWER_OFF(5),
    ARRIVED(6);

    private int id;

    NavigationStatus(int id) {
      this.id = id;
    }

    public int getId() {
      return id;
    }
  }

  /**
   * Tells the receiver which kind of confirmation a ConfirmCancelBox or ConfirmCancelResult is
   * about. New categories should take the next free id and keep existing ids unchanged.
   */
  public enum ConfirmCategory {
    @JsonEnumDefaultValue
    UNKNOWN(-1),
    CLOSE_VOICE_WAKEUP(0),
    CAR_SUGGESTION(1),
    CAR_VOLUME_SET_TOO_LOUD(2),
    CAR_VOLUME_SET_TOO_LOW(3),
    ENABLE_AUTO_PROJECTION(4),
    FORM_FILL_TO_AI_MEMORY(5),
    PTZ_CAMERA_REAL_VIEWING(6);

    private int id;

    ConfirmCategory(int id) {
      this.id = id;
    }

    public int getId() {
      return id;
    }
  }

  /**
   * Placement of an extra card, used by CardLoadInfo.
   */
  public enum CardPosition {
    @JsonEnumDefaultValue
    UNKNOWN(-1),
    TOP(0),
    BOTTOM(1),
    RIGHT(2),
    LEFT(3),
    MIDDLE(4);

    private int id;

    CardPosition(int id) {
      this.id = id;
    }

    public int getId() {
      return id;
    }
  }

  /**
   * Kind of extra card that CardLoadInfo loads from load_url.
   */
  public enum AdditionalCardType {
    @JsonEnumDefaultValue
    UNKNOWN(-1),
    CARD(0),
    TEXT_RULE(1),
    DYNAMIC_IMPORT_CARD(2);

    private int id;

    AdditionalCardType(int id) {
      this.id = id;
    }

    public int getId() {
      return id;
    }
  }

  /**
   * Volume and channel values that go with a confirmation, for example a proposed volume for
   * CAR_VOLUME_SET_TOO_LOUD. No range check is made on volume.
   */
  public static class ConfirmInfo {

    private Optional<Integer> volume = Optional.empty();
    private Optional<Speaker.VolumeType> channel = Optional.empty();
    private Optional<String> confirm_text = Optional.empty();

    /**
     * @deprecated use {@code public ConfirmInfo setVolume(Integer volume)} instead
     */
    @Deprecated
    public ConfirmInfo setVolume(int volume) {
      // The int argument is autoboxed before it is wrapped, so this overload can never leave
      // volume empty. Only the Integer overload can clear it with null.
      this.volume = Optional.ofNullable(volume);
      return this;
    }

    public ConfirmInfo setVolume(Integer volume) {
      this.volume = Optional.ofNullable(volume);
      return this;
    }

    public Optional<Speaker.VolumeType> getChannel() {
      return channel;
    }

    public Optional<String> getConfirmText() {
      return confirm_text;
    }

    public Optional<Integer> getVolume() {
      return volume;
    }

    public ConfirmInfo setChannel(Speaker.VolumeType volumeType) {
      this.channel = Optional.ofNullable(volumeType);
      return this;
    }

    public ConfirmInfo setConfirmText(String confirmText) {
      this.confirm_text = Optional.ofNullable(confirmText);
      return this;
    }
  }

  /**
   * Event sent back with the user's answer to a ConfirmCancelBox.
   */
  @NamespaceName(name = "ConfirmCancelResult", namespace = "Template")
  public static class ConfirmCancelResult implements EventPayload {

    /**
     * A primitive, so an instance built with the no-arg constructor and never set reads false
     * rather than being missing.
     */
    @Required
    private boolean confirm_or_cancel;
    private Optional<ConfirmCategory> category = Optional.empty();
    private Optional<ConfirmInfo> confirmInfo = Optional.empty();

    public ConfirmCancelResult() {
    }

    public ConfirmCancelResult(boolean confirm_or_cancel) {
      this.confirm_or_cancel = confirm_or_cancel;
    }

    public Optional<ConfirmCategory> getCategory() {
      return category;
    }

    public Optional<ConfirmInfo> getConfirmInfo() {
      return confirmInfo;
    }

    @Required
    public boolean isConfirmOrCancel() {
      return confirm_or_cancel;
    }

    public ConfirmCancelResult setCategory(ConfirmCategory category) {
      this.category = Optional.ofNullable(category);
      return this;
    }

    public ConfirmCancelResult setConfirmInfo(ConfirmInfo confirmInfo) {
      this.confirmInfo = Optional.ofNullable(confirmInfo);
      return this;
    }

    @Required
    public ConfirmCancelResult setConfirmOrCancel(boolean confirm_or_cancel) {
      this.confirm_or_cancel = confirm_or_cancel;
      return this;
    }
  }

  /**
   * Instruction that shows a confirm/cancel dialog. Only text is required. Every other part,
   * including both button launchers and the timeout, may be absent, and how absence is handled is
   * up to the receiver.
   */
  @NamespaceName(name = "ConfirmCancelBox", namespace = "Template")
  public static class ConfirmCancelBox implements InstructionPayload {

    @Required
    private String text;
    private Optional<String> title = Optional.empty();
    private Optional<ConfirmCategory> category = Optional.empty();
    private Optional<Image> icon = Optional.empty();
    private Optional<Launcher> confirm = Optional.empty();
    private Optional<Launcher> cancel = Optional.empty();
    private Optional<Boolean> show_confirm_button = Optional.empty();
    private Optional<Boolean> show_cancel_button = Optional.empty();
    /**
     * No range check is made, so zero or negative values are stored as given.
     */
    private Optional<Integer> timeout_in_seconds = Optional.empty();
    private Optional<DisplayCommon> display = Optional.empty();
    private Optional<ConfirmInfo> confirmInfo = Optional.empty();
    private Optional<CancelInfo> cancel_info = Optional.empty();

    public ConfirmCancelBox() {
    }

    public ConfirmCancelBox(String text) {
      this.text = text;
    }

    public Optional<Launcher> getCancel() {
      return cancel;
    }

    public Optional<CancelInfo> getCancelInfo() {
      return cancel_info;
    }

    public Optional<ConfirmCategory> getCategory() {
      return category;
    }

    public Optional<Launcher> getConfirm() {
      return confirm;
    }

    public Optional<ConfirmInfo> getConfirmInfo() {
      return confirmInfo;
    }

    public Optional<DisplayCommon> getDisplay() {
      return display;
    }

    public Optional<Image> getIcon() {
      return icon;
    }

    @Required
    public String getText() {
      return text;
    }

    public Optional<Integer> getTimeoutInSeconds() {
      return timeout_in_seconds;
    }

    public Optional<String> getTitle() {
      return title;
    }

    public Optional<Boolean> isShowCancelButton() {
      return show_cancel_button;
    }

    public Optional<Boolean> isShowConfirmButton() {
      return show_confirm_button;
    }

    public ConfirmCancelBox setCancel(Launcher cancel) {
      this.cancel = Optional.ofNullable(cancel);
      return this;
    }

    public ConfirmCancelBox setCancelInfo(CancelInfo cancelInfo) {
      this.cancel_info = Optional.ofNullable(cancelInfo);
      return this;
    }

    public ConfirmCancelBox setCategory(ConfirmCategory category) {
      this.category = Optional.ofNullable(category);
      return this;
    }

    public ConfirmCancelBox setConfirm(Launcher confirm) {
      this.confirm = Optional.ofNullable(confirm);
      return this;
    }

    public ConfirmCancelBox setConfirmInfo(ConfirmInfo confirmInfo) {
      this.confirmInfo = Optional.ofNullable(confirmInfo);
      return this;
    }

    public ConfirmCancelBox setDisplay(DisplayCommon display) {
      this.display = Optional.ofNullable(display);
      return this;
    }

    public ConfirmCancelBox setIcon(Image icon) {
      this.icon = Optional.ofNullable(icon);
      return this;
    }

    @Required
    public ConfirmCancelBox setText(String text) {
      this.text = text;
      return this;
    }

    public ConfirmCancelBox setTitle(String title) {
      this.title = Optional.ofNullable(title);
      return this;
    }

    /**
     * @deprecated use {@code public ConfirmCancelBox setShowConfirmButton(Boolean showConfirmButton)} instead.
     */
    @Deprecated
    public ConfirmCancelBox setShowConfirmButton(boolean showConfirmButton) {
      // Autoboxing makes the wrapped value always present. Use the Boolean overload to reset the
      // flag to empty.
      this.show_confirm_button = Optional.ofNullable(showConfirmButton);
      return this;
    }

    public ConfirmCancelBox setShowConfirmButton(Boolean showConfirmButton) {
      this.show_confirm_button = Optional.ofNullable(showConfirmButton);
      return this;
    }

    /**
     * @deprecated use {@code public ConfirmCancelBox setShowCancelButton(Boolean showCancelButton)} instead.
     */
    @Deprecated
    public ConfirmCancelBox setShowCancelButton(boolean showCancelButton) {
      // Autoboxing makes the wrapped value always present. Use the Boolean overload to reset the
      // flag to empty.
      this.show_cancel_button = Optional.ofNullable(showCancelButton);
      return this;
    }

    public ConfirmCancelBox setShowCancelButton(Boolean showCancelButton) {
      this.show_cancel_button = Optional.ofNullable(showCancelButton);
      return this;
    }

    /**
     * @deprecated use {@code public ConfirmCancelBox setTimeoutInSeconds(Integer timeoutInSeconds)} instead.
     */
    @Deprecated
    public ConfirmCancelBox setTimeoutInSeconds(int timeoutInSeconds) {
      // Autoboxing makes the wrapped value always present. Use the Integer overload to reset the
      // timeout to empty.
      this.timeout_in_seconds = Optional.ofNullable(timeoutInSeconds);
      return this;
    }

    public ConfirmCancelBox setTimeoutInSeconds(Integer timeoutInSeconds) {
      this.timeout_in_seconds = Optional.ofNullable(timeoutInSeconds);
      return this;
    }
  }

  /**
   * Highlighted text with the intents to launch when it is tapped.
   */
  public static class ClickableText {

    @Required
    private String highlight_text;
    /**
     * Kept alongside intent_list. The two fields are set independently and nothing here copies one
     * into the other, so a sender that sets only one leaves the other empty.
     */
    @Deprecated
    private Optional<AndroidIntent> intent = Optional.empty();
    private Optional<List<AndroidIntent>> intent_list = Optional.empty();

    public ClickableText() {
    }

    public ClickableText(String highlightText) {
      this.highlight_text = highlightText;
    }

    @Required
    public String getHighlightText() {
      return highlight_text;
    }

    /**
     * @deprecated use intent_list instead
     */
    @Deprecated
    public Optional<AndroidIntent> getIntent() {
      return intent;
    }

    public Optional<List<AndroidIntent>> getIntentList() {
      return intent_list;
    }

    @Required
    public ClickableText setHighlightText(String highlightText) {
      this.highlight_text = highlightText;
      return this;
    }

    /** @deprecated use intent_list instead*/
    @Deprecated
    public ClickableText setIntent(AndroidIntent intent) {
      this.intent = Optional.ofNullable(intent);
      return this;
    }

    public ClickableText setIntentList(List<AndroidIntent> intentList) {
      this.intent_list = Optional.ofNullable(intentList);
      return this;
    }
  }

  /**
   * Set of images with an optional launcher to run when tapped.
   */
  public static class ClickAlbum {

    @Required
    private List<Image> images;
    private Optional<Launcher> launcher = Optional.empty();

    public ClickAlbum() {

    }

    public ClickAlbum(List<Image> images) {
      this.images = images;
    }

    @Required
    public List<Image> getImages() {
      return images;
    }

    public Optional<Launcher> getLauncher() {
      return launcher;
    }

    @Required
    public ClickAlbum setImages(List<Image> images) {
      this.images = images;
      return this;
    }

    public ClickAlbum setLauncher(Launcher launcher) {
      this.launcher = Optional.ofNullable(launcher);
      return this;
    }
  }

  /**
   * Pairs a Cineaste with the video search tags that apply to that person. Both fields are
   * required.
   */
  public static class CineasteWithTag {

    @Required
    private Cineaste cineaste;
    @Required
    private List<Video.VideoSearchTags> tags;

    public CineasteWithTag() {
    }

    public CineasteWithTag(Cineaste cineaste, List<Video.VideoSearchTags> tags) {
      this.cineaste = cineaste;
      this.tags = tags;
    }

    @Required
    public Cineaste getCineaste() {
      return cineaste;
    }

    @Required
    public List<Video.VideoSearchTags> getTags() {
      return tags;
    }

    @Required
    public CineasteWithTag setCineaste(Cineaste cineaste) {
      this.cineaste = cineaste;
      return this;
    }

    @Required
    public CineasteWithTag setTags(List<Video.VideoSearchTags> tags) {
      this.tags = tags;
      return this;
    }
  }

  /**
   * A person entry with a required avatar. meta_id is an optional extra id stored apart from id.
   */
  public static class Cineaste {

    @Required
    private String name;
    @Required
    private String id;
    @Required
    private Image avatar;
    private Optional<String> meta_id = Optional.empty();

    public Cineaste() {
    }

    public Cineaste(String name, String id, Image avatar) {
      this.name = name;
      this.id = id;
      this.avatar = avatar;
    }

    @Required
    public Image getAvatar() {
      return avatar;
    }

    @Required
    public String getId() {
      return id;
    }

    public Optional<String> getMetaId() {
      return meta_id;
    }

    @Required
    public String getName() {
      return name;
    }

    @Required
    public Cineaste setAvatar(Image avatar) {
      this.avatar = avatar;
      return this;
    }

    @Required
    public Cineaste setId(String id) {
      this.id = id;
      return this;
    }

    public Cineaste setMetaId(String metaId) {
      this.meta_id = Optional.ofNullable(metaId);
      return this;
    }

    @Required
    public Cineaste setName(String name) {
      this.name = name;
      return this;
    }
  }

  /**
   * Loading text that rotates through prefix and suffix lists, with fixed_loading_text as an
   * optional single text.
   */
  public static class CarouselLoadingText {

    @Required
    private List<String> loading_text_prefix;
    @Required
    private List<String> loading_text_suffix;
    /**
     * A primitive, so an unset value reads 0. No unit or range check is applied here.
     */
    @Required
    private int loading_text_switch_time;
    private Optional<String> fixed_loading_text = Optional.empty();

    public CarouselLoadingText() {
    }

    public CarouselLoadingText(List<String> loadingTextPrefix, List<String> loadingTextSuffix,
        int loadingTextSwitchTime) {
      this.loading_text_prefix = loadingTextPrefix;
      this.loading_text_suffix = loadingTextSuffix;
      this.loading_text_switch_time = loadingTextSwitchTime;
    }

    public Optional<String> getFixedLoadingText() {
      return fixed_loading_text;
    }

    @Required
    public List<String> getLoadingTextPrefix() {
      return loading_text_prefix;
    }

    @Required
    public List<String> getLoadingTextSuffix() {
      return loading_text_suffix;
    }

    @Required
    public int getLoadingTextSwitchTime() {
      return loading_text_switch_time;
    }

    public CarouselLoadingText setFixedLoadingText(String fixedLoadingText) {
      this.fixed_loading_text = Optional.ofNullable(fixedLoadingText);
      return this;
    }

    @Required
    public CarouselLoadingText setLoadingTextPrefix(List<String> loadingTextPrefix) {
      this.loading_text_prefix = loadingTextPrefix;
      return this;
    }

    @Required
    public CarouselLoadingText setLoadingTextSuffix(List<String> loadingTextSuffix) {
      this.loading_text_suffix = loadingTextSuffix;
      return this;
    }

    @Required
    public CarouselLoadingText setLoadingTextSwitchTime(int loadingTextSwitchTime) {
      this.loading_text_switch_time = loadingTextSwitchTime;
      return this;
    }
  }

  /**
   * Item written to AI memory from a card. meta is a free-form Jackson ObjectNode stored by
   * reference, so later edits to the node change this item.
   */
  public static class CardMemoryItem {

    @Required
    private ObjectNode meta;
    @Required
    private String category;
    private Optional<String> entity_id = Optional.empty();
    private Optional<String> privacy_id = Optional.empty();
    private Optional<String> second_category = Optional.empty();

    public CardMemoryItem() {
    }

    public CardMemoryItem(ObjectNode meta, String category) {
      this.meta = meta;
      this.category = category;
    }

    @Required
    public String getCategory() {
      return category;
    }

    public Optional<String> getEntityId() {
      return entity_id;
    }

    @Required
    public ObjectNode getMeta() {
      return meta;
    }

    public Optional<String> getPrivacyId() {
      return privacy_id;
    }

    public Optional<String> getSecondCategory() {
      return second_category;
    }

    @Required
    public CardMemoryItem setCategory(String category) {
      this.category = category;
      return this;
    }

    public CardMemoryItem setEntityId(String entityId) {
      this.entity_id = Optional.ofNullable(entityId);
      return this;
    }

    @Required
    public CardMemoryItem setMeta(ObjectNode meta) {
      this.meta = meta;
      return this;
    }

    public CardMemoryItem setPrivacyId(String privacyId) {
      this.privacy_id = Optional.ofNullable(privacyId);
      return this;
    }

    public CardMemoryItem setSecondCategory(String secondCategory) {
      this.second_category = Optional.ofNullable(secondCategory);
      return this;
    }
  }

  /**
   * Describes an extra card to load. All three parts are optional and independent.
   */
  public static class CardLoadInfo {

    private Optional<String> load_url = Optional.empty();
    private Optional<AdditionalCardType> bundle_type = Optional.empty();
    private Optional<CardPosition> position = Optional.empty();

    public Optional<AdditionalCardType> getBundleType() {
      return bundle_type;
    }

    public Optional<String> getLoadUrl() {
      return load_url;
    }

    public Optional<CardPosition> getPosition() {
      return position;
    }

    public CardLoadInfo setBundleType(AdditionalCardType bundleType) {
      this.bundle_type = Optional.ofNullable(bundleType);
      return this;
    }

    public CardLoadInfo setLoadUrl(String loadUrl) {
      this.load_url = Optional.ofNullable(loadUrl);
      return this;
    }

    public CardLoadInfo setPosition(CardPosition position) {
      this.position = Optional.ofNullable(position);
      return this;
    }
  }

  /**
   * Instruction carrying a car's navigation progress for display on another device.
   */
  @NamespaceName(name = "CarToHomeLocationSharing", namespace = "Template")
  public static class CarToHomeLocationSharing implements InstructionPayload {

    @Required
    private String caller_device_name;
    private Optional<String> collect_destination_name = Optional.empty();
    /**
     * Primitive fields such as last_update_time, left_distance and left_time default to 0 when the
     * no-arg constructor is used. An unset value is therefore indistinguishable from a real zero.
     */
    @Required
    private long last_update_time;
    @Required
    private String destination_name;
    @Required
    private float left_distance;
    @Required
    private int left_time;
    /**
     * Kept as a preformatted string. No time parsing is done here.
     */
    @Required
    private String estimate_arrive_time;
    private Optional<VehicleStatus> vehicle_status = Optional.empty();
    @Required
    private Image logo;
    @Required
    private Image profile_picture;
    private Optional<String> current_location_name = Optional.empty();
    @Required
    private NavigationStatus navigation_status;
    private Optional<Integer> dwell_time = Optional.empty();

    public CarToHomeLocationSharing() {
    }

    public CarToHomeLocationSharing(String caller_device_name, long last_update_time,
        String destination_name, float left_distance, int left_time, String estimate_arrive_time,
        Image logo, Image profile_picture, NavigationStatus navigation_status) {
      this.caller_device_name = caller_device_name;
      this.last_update_time = last_update_time;
      this.destination_name = destination_name;
      this.left_distance = left_distance;
      this.left_time = left_time;
      this.estimate_arrive_time = estimate_arrive_time;
      this.logo = logo;
      this.profile_picture = profile_picture;
      this.navigation_status = navigation_status;
    }

    /**
     * @deprecated use {@code public CarToHomeLocationSharing setDwellTime(Integer dwellTime)} instead
     */
    @Deprecated
    public CarToHomeLocationSharing setDwellTime(int dwellTime) {
      // The int argument is autoboxed, so dwell_time is always present after this call. Only the
      // Integer overload can clear it.
      this.dwell_time = Optional.ofNullable(dwellTime);
      return this;
    }

    public CarToHomeLocationSharing setDwellTime(Integer dwellTime) {
      this.dwell_time = Optional.ofNullable(dwellTime);
      return this;
    }

    @Required
    public String getCallerDeviceName() {
      return caller_device_name;
    }

    public Optional<String> getCollectDestinationName() {
      return collect_destination_name;
    }

    public Optional<String> getCurrentLocationName() {
      return current_location_name;
    }

    @Required
    public String getDestinationName() {
      return destination_name;
    }

    public Optional<Integer> getDwellTime() {
      return dwell_time;
    }

    @Required
    public String getEstimateArriveTime() {
      return estimate_arrive_time;
    }

    @Required
    public long getLastUpdateTime() {
      return last_update_time;
    }

    @Required
    public float getLeftDistance() {
      return left_distance;
    }

    @Required
    public int getLeftTime() {
      return left_time;
    }

    @Required
    public Image getLogo() {
      return logo;
    }

    @Required
    public NavigationStatus getNavigationStatus() {
      return navigation_status;
    }

    @Required
    public Image getProfilePicture() {
      return profile_picture;
    }

    public Optional<VehicleStatus> getVehicleStatus() {
      return vehicle_status;
    }

    @Required
    public CarToHomeLocationSharing setCallerDeviceName(String callerDeviceName) {
      this.caller_device_name = callerDeviceName;
      return this;
    }

    public CarToHomeLocationSharing setCollectDestinationName(String collectDestinationName) {
      this.collect_destination_name = Optional.ofNullable(collectDestinationName);
      return this;
    }

    public CarToHomeLocationSharing setCurrentLocationName(String currentLocationName) {
      this.current_location_name = Optional.ofNullable(currentLocationName);
      return this;
    }

    @Required
    public CarToHomeLocationSharing setDestinationName(String destinationName) {
      this.destination_name = destinationName;
      return this;
    }

    @Required
    public CarToHomeLocationSharing setEstimateArriveTime(String estimateArriveTime) {
      this.estimate_arrive_time = estimateArriveTime;
      return this;
    }

    @Required
    public CarToHomeLocationSharing setLastUpdateTime(long lastUpdateTime) {
      this.last_update_time = lastUpdateTime;
      return this;
    }

    @Required
    public CarToHomeLocationSharing setLeftDistance(float leftDistance) {
      this.left_distance = leftDistance;
      return this;
    }

    @Required
    public CarToHomeLocationSharing setLeftTime(int leftTime) {
      this.left_time = leftTime;
      return this;
    }

    @Required
    public CarToHomeLocationSharing setLogo(Image logo) {
      this.logo = logo;
      return this;
    }

    @Required
    public CarToHomeLocationSharing setNavigationStatus(NavigationStatus navigationStatus) {
      this.navigation_status = navigationStatus;
      return this;
    }

    @Required
    public CarToHomeLocationSharing setProfilePicture(Image profilePicture) {
      this.profile_picture = profilePicture;
      return this;
    }

    public CarToHomeLocationSharing setVehicleStatus(VehicleStatus vehicleStatus) {
      this.vehicle_status = Optional.ofNullable(vehicleStatus);
      return this;
    }
  }

  /**
   * One named switch and whether it is on, with an optional timestamp and image.
   */
  public static class CarSwitchStatusItem {

    @Required
    private String name;
    /**
     * The getter is isOpen and the setter is setIsOpen, so the accessor names do not mirror each
     * other. Keep both when renaming.
     */
    @Required
    private boolean is_open;
    private Optional<Long> timestamp = Optional.empty();
    private Optional<Image> image = Optional.empty();

    public CarSwitchStatusItem() {
    }

    public CarSwitchStatusItem(String name, boolean is_open) {
      this.name = name;
      this.is_open = is_open;
    }

    /**
     * @deprecated use {@code public CarSwitchStatusItem setTimestamp(Long timestamp)} instead
     */
    @Deprecated
    public CarSwitchStatusItem setTimestamp(long timestamp) {
      // Autoboxing means timestamp is always present after this call. Pass a null Long to the
      // other overload to clear it.
      this.timestamp = Optional.ofNullable(timestamp);
      return this;
    }

    public CarSwitchStatusItem setTimestamp(Long timestamp) {
      this.timestamp = Optional.ofNullable(timestamp);
      return this;
    }

    public Optional<Image> getImage() {
      return image;
    }

    @Required
    public String getName() {
      return name;
    }

    public Optional<Long> getTimestamp() {
      return timestamp;
    }

    @Required
    public boolean isOpen() {
      return is_open;
    }

    public CarSwitchStatusItem setImage(Image image) {
      this.image = Optional.ofNullable(image);
      return this;
    }

    @Required
    public CarSwitchStatusItem setIsOpen(boolean is_open) {
      this.is_open = is_open;
      return this;
    }

    @Required
    public CarSwitchStatusItem setName(String name) {
      this.name = name;
      return this;
    }
  }

  /**
   * Instruction listing the state of several car switches.
   */
  @NamespaceName(name = "CarSwitchListStatus", namespace = "Template")
  public static class CarSwitchListStatus implements InstructionPayload {

    /**
     * Stored by reference with no copy or null check, so an empty or null list is passed through
     * unchanged.
     */
    @Required
    private List<CarSwitchStatusItem> items;
    private Optional<Image> skill_icon = Optional.empty();
    private Optional<Launcher> launcher = Optional.empty();

    public CarSwitchListStatus() {
    }

    public CarSwitchListStatus(List<CarSwitchStatusItem> items) {
      this.items = items;
    }

    @Required
    public List<CarSwitchStatusItem> getItems() {
      return items;
    }

    public Optional<Launcher> getLauncher() {
      return launcher;
    }

    public Optional<Image> getSkillIcon() {
      return skill_icon;
    }

    @Required
    public CarSwitchListStatus setItems(List<CarSwitchStatusItem> items) {
      this.items = items;
      return this;
    }

    public CarSwitchListStatus setLauncher(Launcher launcher) {
      this.launcher = Optional.ofNullable(launcher);
      return this;
    }

    public CarSwitchListStatus setSkillIcon(Image skillIcon) {
      this.skill_icon = Optional.ofNullable(skillIcon);
      return this;
    }
  }
}
