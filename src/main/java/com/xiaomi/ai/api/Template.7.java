package com.xiaomi.ai.api;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import java.util.List;

public class Template {

  /**
   * The Jackson default marks UNKNOWN as the fallback for unrecognised names, but only when the
   * mapper enables reading unknown enum values as the default. Each id is set separately from the
   * ordinal. For example, UNKNOWN has ordinal 0 but id -1, and OPERATE_DEVICE has ordinal 1 but id
   * 0. Do not use ordinal() where the id is meant.
   */
  public enum ScenarioActionType {
    @JsonEnumDefaultValue UNKNOWN(-1), OPERATE_DEVICE(0), PHONE_INFORM(1), SOUNDBOX_INFORM(2), DELAY(3);

    private int id;

    ScenarioActionType(int id) {
      this.id = id;
    }

    /**
     * Returns the explicit id, not the ordinal. UNKNOWN returns -1, and the known actions return 0
     * to 3 in declaration order.
     */
    public int getId() {
      return id;
    }
  }

  /**
   * Same pattern as ScenarioActionType. UNKNOWN (id -1) is the Jackson fallback, and the known
   * triggers use ids 0 to 2.
   */
  public enum ScenarioTriggerType {
    @JsonEnumDefaultValue UNKNOWN(-1), TIMER(0), DEVICE_OPERATE(1), ENV_STATUS(2);

    private int id;

    ScenarioTriggerType(int id) {
      this.id = id;
    }

    /**
     * Returns the explicit id, not the ordinal. For example, TIMER has ordinal 1 but id 0.
     */
    public int getId() {
      return id;
    }
  }

  /**
   * A required dark_mode sits beside an optional colour. Because dark_mode is a primitive, a
   * no-arg instance reports false until setDarkMode is called, and nothing records whether it was
   * ever set.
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
     * A null argument stores Optional.empty(), so passing null clears a previously set colour. The
     * same ofNullable pattern is used by every optional setter in this file.
     */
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
   * The required titles are plain Strings. Neither the constructor nor the setters check them, so
   * null is stored as given.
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
   * shop_info is required but never checked, so the no-arg constructor leaves it null until
   * setShopInfo is called.
   */
  public static class ShopRecommendationItem {

    private Optional<Button> button = Optional.empty();

    private Optional<Launcher> launcher = Optional.empty();

    @Required
    private ShopInfo shop_info;

    public ShopRecommendationItem() {
    }

    public ShopRecommendationItem(ShopInfo shop_info) {
      this.shop_info = shop_info;
    }

    public Optional<Button> getButton() {
      return button;
    }

    public Optional<Launcher> getLauncher() {
      return launcher;
    }

    @Required
    public ShopInfo getShopInfo() {
      return shop_info;
    }

    public ShopRecommendationItem setButton(Button button) {
      this.button = Optional.ofNullable(button);
      return this;
    }

    public ShopRecommendationItem setLauncher(Launcher launcher) {
      this.launcher = Optional.ofNullable(launcher);
      return this;
    }

    @Required
    public ShopRecommendationItem setShopInfo(ShopInfo shop_info) {
      this.shop_info = shop_info;
      return this;
    }
  }

  /**
   * Every field except name is wrapped in Optional and starts empty. The open and score fields
   * have both primitive and boxed setters.
   */
  public static class ShopInfo {

    private Optional<String> tag = Optional.empty();

    private Optional<String> coupon = Optional.empty();

    private Optional<String> distance = Optional.empty();

    private Optional<String> average_price = Optional.empty();

    @Required
    private String name;

    private Optional<String> location = Optional.empty();

    private Optional<Image> logo = Optional.empty();

    private Optional<Float> score = Optional.empty();

    private Optional<Boolean> open = Optional.empty();

    public ShopInfo() {
    }

    /**
     * The boxed overload is the only way to clear open. Passing null gives an empty Optional.
     */
    public ShopInfo setOpen(Boolean open) {
      this.open = Optional.ofNullable(open);
      return this;
    }

    /**
     * This deprecated primitive overload always stores a present value, because the float is boxed
     * before ofNullable. A literal such as 4.5f resolves here rather than to the Float overload,
     * so callers wanting the non-deprecated path must pass a Float.
     */
    @Deprecated
    public ShopInfo setScore(float score) {
      this.score = Optional.ofNullable(score);
      return this;
    }

    public ShopInfo(String name) {
      this.name = name;
    }

    /**
     * This deprecated primitive overload can never clear the field. setOpen(false) stores
     * Optional.of(false), which is different from empty.
     */
    @Deprecated
    public ShopInfo setOpen(boolean open) {
      this.open = Optional.ofNullable(open);
      return this;
    }

    /**
     * Passing null here empties score. This is the only way to unset it.
     */
    public ShopInfo setScore(Float score) {
      this.score = Optional.ofNullable(score);
      return this;
    }

    public Optional<String> getAveragePrice() {
      return average_price;
    }

    public Optional<String> getCoupon() {
      return coupon;
    }

    public Optional<String> getDistance() {
      return distance;
    }

    public Optional<String> getLocation() {
      return location;
    }

    public Optional<Image> getLogo() {
      return logo;
    }

    @Required
    public String getName() {
      return name;
    }

    public Optional<Float> getScore() {
      return score;
    }

    public Optional<String> getTag() {
      return tag;
    }

    /**
     * Unlike the is* getters of the primitive flags in other classes, this returns an Optional.
     * Empty means open was never set or was cleared, not false.
     */
    public Optional<Boolean> isOpen() {
      return open;
    }

    public ShopInfo setAveragePrice(String average_price) {
      this.average_price = Optional.ofNullable(average_price);
      return this;
    }

    public ShopInfo setCoupon(String coupon) {
      this.coupon = Optional.ofNullable(coupon);
      return this;
    }

    public ShopInfo setDistance(String distance) {
      this.distance = Optional.ofNullable(distance);
      return this;
    }

    public ShopInfo setLocation(String location) {
      this.location = Optional.ofNullable(location);
      return this;
    }

    public ShopInfo setLogo(Image logo) {
      this.logo = Optional.ofNullable(logo);
      return this;
    }

    @Required
    public ShopInfo setName(String name) {
      this.name = name;
      return this;
    }

    public ShopInfo setTag(String tag) {
      this.tag = Optional.ofNullable(tag);
      return this;
    }
  }

  /**
   * room_id is a primitive long, so an instance built with the no-arg constructor reports 0 until
   * setRoomId is called.
   */
  public static class RoomDetail {

    @Required
    private long room_id;

    @Required
    private String room_name;

    private Optional<Image> image = Optional.empty();

    public RoomDetail() {
    }

    public RoomDetail(long room_id, String room_name) {
      this.room_id = room_id;
      this.room_name = room_name;
    }

    public Optional<Image> getImage() {
      return image;
    }

    @Required
    public long getRoomId() {
      return room_id;
    }

    @Required
    public String getRoomName() {
      return room_name;
    }

    public RoomDetail setImage(Image image) {
      this.image = Optional.ofNullable(image);
      return this;
    }

    @Required
    public RoomDetail setRoomId(long room_id) {
      this.room_id = room_id;
      return this;
    }

    @Required
    public RoomDetail setRoomName(String room_name) {
      this.room_name = room_name;
      return this;
    }
  }

  /**
   * text is required, while colour, background colour and html are independent optional strings.
   * No relationship between text and html is enforced.
   */
  public static class RichText {

    private Optional<String> bg_color = Optional.empty();

    private Optional<String> color = Optional.empty();

    private Optional<String> html = Optional.empty();

    @Required
    private String text;

    public RichText() {
    }

    public RichText(String text) {
      this.text = text;
    }

    public Optional<String> getBgColor() {
      return bg_color;
    }

    public Optional<String> getColor() {
      return color;
    }

    public Optional<String> getHtml() {
      return html;
    }

    @Required
    public String getText() {
      return text;
    }

    public RichText setBgColor(String bg_color) {
      this.bg_color = Optional.ofNullable(bg_color);
      return this;
    }

    public RichText setColor(String color) {
      this.color = Optional.ofNullable(color);
      return this;
    }

    public RichText setHtml(String html) {
      this.html = Optional.ofNullable(html);
      return this;
    }

    @Required
    public RichText setText(String text) {
      this.text = text;
      return this;
    }
  }

  /**
   * scenario_items distinguishes an absent list (empty Optional) from a present but empty list.
   * setScenarioItems(null) gives the former.
   */
  public static class ScenarioInfo {

    @Required
    private Title home_name;

    private Optional<List<ScenarioItem>> scenario_items = Optional.empty();

    public ScenarioInfo() {
    }

    public ScenarioInfo(Title home_name) {
      this.home_name = home_name;
    }

    @Required
    public Title getHomeName() {
      return home_name;
    }

    /**
     * Returns the stored list reference itself, not a copy, so changes through it are visible in
     * this object.
     */
    public Optional<List<ScenarioItem>> getScenarioItems() {
      return scenario_items;
    }

    @Required
    public ScenarioInfo setHomeName(Title home_name) {
      this.home_name = home_name;
      return this;
    }

    public ScenarioInfo setScenarioItems(List<ScenarioItem> scenario_items) {
      this.scenario_items = Optional.ofNullable(scenario_items);
      return this;
    }
  }

  /**
   * Every field is optional and there is only the no-arg constructor, so an instance with nothing
   * set is valid as far as this class goes.
   */
  public static class ScenarioItem {

    private Optional<List<ScenarioActionItem>> action_items = Optional.empty();

    private Optional<Launcher> launcher = Optional.empty();

    private Optional<List<ScenarioTriggerItem>> trigger_items = Optional.empty();

    public Optional<List<ScenarioActionItem>> getActionItems() {
      return action_items;
    }

    public Optional<Launcher> getLauncher() {
      return launcher;
    }

    public Optional<List<ScenarioTriggerItem>> getTriggerItems() {
      return trigger_items;
    }

    public ScenarioItem setActionItems(List<ScenarioActionItem> action_items) {
      this.action_items = Optional.ofNullable(action_items);
      return this;
    }

    public ScenarioItem setLauncher(Launcher launcher) {
      this.launcher = Optional.ofNullable(launcher);
      return this;
    }

    public ScenarioItem setTriggerItems(List<ScenarioTriggerItem> trigger_items) {
      this.trigger_items = Optional.ofNullable(trigger_items);
      return this;
    }
  }

  /**
   * trigger_type is an Optional enum, so "not sent" (empty) stays distinct from
   * ScenarioTriggerType.UNKNOWN.
   */
  public static class ScenarioTriggerItem {

    private Optional<Image> image = Optional.empty();

    @Required
    private Title title;

    private Optional<DeviceItem> trigger_device = Optional.empty();

    private Optional<ScenarioTriggerType> trigger_type = Optional.empty();

    public ScenarioTriggerItem() {
    }

    public ScenarioTriggerItem(Title title) {
      this.title = title;
    }

    public Optional<Image> getImage() {
      return image;
    }

    @Required
    public Title getTitle() {
      return title;
    }

    public Optional<DeviceItem> getTriggerDevice() {
      return trigger_device;
    }

    public Optional<ScenarioTriggerType> getTriggerType() {
      return trigger_type;
    }

    public ScenarioTriggerItem setImage(Image image) {
      this.image = Optional.ofNullable(image);
      return this;
    }

    @Required
    public ScenarioTriggerItem setTitle(Title title) {
      this.title = title;
      return this;
    }

    public ScenarioTriggerItem setTriggerDevice(DeviceItem trigger_device) {
      this.trigger_device = Optional.ofNullable(trigger_device);
      return this;
    }

    public ScenarioTriggerItem setTriggerType(ScenarioTriggerType trigger_type) {
      this.trigger_type = Optional.ofNullable(trigger_type);
      return this;
    }
  }

  /**
   * action_type is an Optional enum, so an absent type (empty) stays distinct from
   * ScenarioActionType.UNKNOWN.
   */
  public static class ScenarioActionItem {

    private Optional<ScenarioActionType> action_type = Optional.empty();

    private Optional<Image> image = Optional.empty();

    private Optional<List<DeviceItem>> items = Optional.empty();

    @Required
    private Title title;

    public ScenarioActionItem() {
    }

    public ScenarioActionItem(Title title) {
      this.title = title;
    }

    public Optional<ScenarioActionType> getActionType() {
      return action_type;
    }

    public Optional<Image> getImage() {
      return image;
    }

    public Optional<List<DeviceItem>> getItems() {
      return items;
    }

    @Required
    public Title getTitle() {
      return title;
    }

    public ScenarioActionItem setActionType(ScenarioActionType action_type) {
      this.action_type = Optional.ofNullable(action_type);
      return this;
    }

    public ScenarioActionItem setImage(Image image) {
      this.image = Optional.ofNullable(image);
      return this;
    }

    public ScenarioActionItem setItems(List<DeviceItem> items) {
      this.items = Optional.ofNullable(items);
      return this;
    }

    @Required
    public ScenarioActionItem setTitle(Title title) {
      this.title = title;
      return this;
    }
  }

  /**
   * This is an InstructionPayload whose name and namespace come from the NamespaceName annotation.
   * Renaming the class does not change them.
   */
  @NamespaceName(name = "ShopRecommendation", namespace = "Template")
  public static class ShopRecommendation implements InstructionPayload {

    private Optional<CustomBackground> background = Optional.empty();

    private Optional<DisplayCommon> display = Optional.empty();

    /**
     * This required list is stored by reference without a null or empty check.
     */
    @Required
    private List<ShopRecommendationItem> items;

    private Optional<Image> skill_icon = Optional.empty();

    public ShopRecommendation() {
    }

    public ShopRecommendation(List<ShopRecommendationItem> items) {
      this.items = items;
    }

    public Optional<CustomBackground> getBackground() {
      return background;
    }

    public Optional<DisplayCommon> getDisplay() {
      return display;
    }

    @Required
    public List<ShopRecommendationItem> getItems() {
      return items;
    }

    public Optional<Image> getSkillIcon() {
      return skill_icon;
    }

    public ShopRecommendation setBackground(CustomBackground background) {
      this.background = Optional.ofNullable(background);
      return this;
    }

    public ShopRecommendation setDisplay(DisplayCommon display) {
      this.display = Optional.ofNullable(display);
      return this;
    }

    @Required
    public ShopRecommendation setItems(List<ShopRecommendationItem> items) {
      this.items = items;
      return this;
    }

    public ShopRecommendation setSkillIcon(Image skill_icon) {
      this.skill_icon = Optional.ofNullable(skill_icon);
      return this;
    }
  }

  /**
   * instructions is kept as a raw Jackson ArrayNode, not typed objects, so its elements are not
   * validated by this class.
   */
  public static class SceneGroup {

    @Required
    private ArrayNode instructions;

    @Required
    private String name;

    public SceneGroup() {
    }

    public SceneGroup(ArrayNode instructions, String name) {
      this.instructions = instructions;
      this.name = name;
    }

    @Required
    public ArrayNode getInstructions() {
      return instructions;
    }

    @Required
    public String getName() {
      return name;
    }

    @Required
    public SceneGroup setInstructions(ArrayNode instructions) {
      this.instructions = instructions;
      return this;
    }

    @Required
    public SceneGroup setName(String name) {
      this.name = name;
      return this;
    }
  }

  /**
   * Both durations have deprecated int overloads and non-deprecated Integer overloads, following
   * the ShopInfo pattern.
   */
  @NamespaceName(name = "SetDisplayProperty", namespace = "Template")
  public static class SetDisplayProperty implements InstructionPayload {

    private Optional<Integer> duration_in_ms = Optional.empty();

    private Optional<Integer> wakeup_ball_duration = Optional.empty();

    /**
     * An int always yields a present Optional. Only the Integer overload with null can clear
     * duration_in_ms.
     */
    @Deprecated
    public SetDisplayProperty setDurationInMs(int duration_in_ms) {
      this.duration_in_ms = Optional.ofNullable(duration_in_ms);
      return this;
    }

    /**
     * As above, this primitive overload cannot empty wakeup_ball_duration.
     */
    @Deprecated
    public SetDisplayProperty setWakeupBallDuration(int wakeup_ball_duration) {
      this.wakeup_ball_duration = Optional.ofNullable(wakeup_ball_duration);
      return this;
    }

    /**
     * A literal int argument resolves to the deprecated primitive overload. Pass an Integer to
     * reach this one.
     */
    public SetDisplayProperty setDurationInMs(Integer duration_in_ms) {
      this.duration_in_ms = Optional.ofNullable(duration_in_ms);
      return this;
    }

    public SetDisplayProperty setWakeupBallDuration(Integer wakeup_ball_duration) {
      this.wakeup_ball_duration = Optional.ofNullable(wakeup_ball_duration);
      return this;
    }

    public Optional<Integer> getDurationInMs() {
      return duration_in_ms;
    }

    public Optional<Integer> getWakeupBallDuration() {
      return wakeup_ball_duration;
    }
  }

  /**
   * Every field is optional and there is no required field or argument constructor.
   */
  @NamespaceName(name = "ScheduleTaskCard", namespace = "Template")
  public static class ScheduleTaskCard implements InstructionPayload {

    private Optional<String> agent_id = Optional.empty();

    private Optional<String> notification_desc = Optional.empty();

    private Optional<String> notification_title = Optional.empty();

    private Optional<String> push_task_id = Optional.empty();

    public Optional<String> getAgentId() {
      return agent_id;
    }

    public Optional<String> getNotificationDesc() {
      return notification_desc;
    }

    public Optional<String> getNotificationTitle() {
      return notification_title;
    }

    public Optional<String> getPushTaskId() {
      return push_task_id;
    }

    public ScheduleTaskCard setAgentId(String agent_id) {
      this.agent_id = Optional.ofNullable(agent_id);
      return this;
    }

    public ScheduleTaskCard setNotificationDesc(String notification_desc) {
      this.notification_desc = Optional.ofNullable(notification_desc);
      return this;
    }

    public ScheduleTaskCard setNotificationTitle(String notification_title) {
      this.notification_title = Optional.ofNullable(notification_title);
      return this;
    }

    public ScheduleTaskCard setPushTaskId(String push_task_id) {
      this.push_task_id = Optional.ofNullable(push_task_id);
      return this;
    }
  }

  @NamespaceName(name = "Scenes", namespace = "Template")
  public static class Scenes implements InstructionPayload {

    private Optional<DisplayCommon> display = Optional.empty();

    @Required
    private List<SceneGroup> groups;

    private Optional<Image> skill_icon = Optional.empty();

    private Optional<Title> title = Optional.empty();

    public Scenes() {
    }

    public Scenes(List<SceneGroup> groups) {
      this.groups = groups;
    }

    public Optional<DisplayCommon> getDisplay() {
      return display;
    }

    @Required
    public List<SceneGroup> getGroups() {
      return groups;
    }

    public Optional<Image> getSkillIcon() {
      return skill_icon;
    }

    public Optional<Title> getTitle() {
      return title;
    }

    public Scenes setDisplay(DisplayCommon display) {
      this.display = Optional.ofNullable(display);
      return this;
    }

    @Required
    public Scenes setGroups(List<SceneGroup> groups) {
      this.groups = groups;
      return this;
    }

    public Scenes setSkillIcon(Image skill_icon) {
      this.skill_icon = Optional.ofNullable(skill_icon);
      return this;
    }

    public Scenes setTitle(Title title) {
      this.title = Optional.ofNullable(title);
      return this;
    }
  }

  /**
   * bg_stream reuses AudioPlayer.Stream, and both fields are optional and independent.
   */
  @NamespaceName(name = "RichPicture", namespace = "Template")
  public static class RichPicture implements InstructionPayload {

    private Optional<AudioPlayer.Stream> bg_stream = Optional.empty();

    private Optional<Image> image = Optional.empty();

    public Optional<AudioPlayer.Stream> getBgStream() {
      return bg_stream;
    }

    public Optional<Image> getImage() {
      return image;
    }

    public RichPicture setBgStream(AudioPlayer.Stream bg_stream) {
      this.bg_stream = Optional.ofNullable(bg_stream);
      return this;
    }

    public RichPicture setImage(Image image) {
      this.image = Optional.ofNullable(image);
      return this;
    }
  }

  /**
   * Five required primitive flags default to false when the no-arg constructor is used. This is
   * indistinguishable from an explicit false.
   */
  @NamespaceName(name = "ResultOperationInfo", namespace = "Template")
  public static class ResultOperationInfo implements InstructionPayload {

    private Optional<String> file_id = Optional.empty();

    @Required
    private List<String> dislike_reasons;

    @Required
    private boolean is_show_copy_btn;

    private Optional<Boolean> is_show_deep_thinking_btn = Optional.empty();

    @Required
    private boolean is_show_feedback_btn;

    @Required
    private boolean is_show_reanswer_btn;

    @Required
    private boolean is_show_share_btn;

    @Required
    private boolean is_show_tts_play_btn;

    public ResultOperationInfo() {
    }

    /**
     * A primitive argument always stores a present value. Use the Boolean overload with null to
     * clear it.
     */
    @Deprecated
    public ResultOperationInfo setIsShowDeepThinkingBtn(boolean value) {
      this.is_show_deep_thinking_btn = Optional.ofNullable(value);
      return this;
    }

    public ResultOperationInfo setIsShowDeepThinkingBtn(Boolean value) {
      this.is_show_deep_thinking_btn = Optional.ofNullable(value);
      return this;
    }

    /**
     * The parameter order (reanswer, feedback, share, copy, tts_play, reasons) differs from the
     * field declaration order. The five booleans have the same type, so swapped arguments compile
     * silently. file_id and is_show_deep_thinking_btn are not set here and stay empty.
     */
    public ResultOperationInfo(
        boolean is_show_reanswer_btn, boolean is_show_feedback_btn, boolean is_show_share_btn,
        boolean is_show_copy_btn, boolean is_show_tts_play_btn, List<String> dislike_reasons) {
      this.is_show_reanswer_btn = is_show_reanswer_btn;
      this.is_show_feedback_btn = is_show_feedback_btn;
      this.is_show_share_btn = is_show_share_btn;
      this.is_show_copy_btn = is_show_copy_btn;
      this.is_show_tts_play_btn = is_show_tts_play_btn;
      this.dislike_reasons = dislike_reasons;
    }

    /**
     * Returns the stored list reference, and this may be null when the no-arg constructor was used
     * and no setter followed.
     */
    @Required
    public List<String> getDislikeReasons() {
      return dislike_reasons;
    }

    public Optional<String> getFileId() {
      return file_id;
    }

    @Required
    public boolean isShowCopyBtn() {
      return is_show_copy_btn;
    }

    public Optional<Boolean> isShowDeepThinkingBtn() {
      return is_show_deep_thinking_btn;
    }

    @Required
    public boolean isShowFeedbackBtn() {
      return is_show_feedback_btn;
    }

    @Required
    public boolean isShowReanswerBtn() {
      return is_show_reanswer_btn;
    }

    @Required
    public boolean isShowShareBtn() {
      return is_show_share_btn;
    }

    @Required
    public boolean isShowTtsPlayBtn() {
      return is_show_tts_play_btn;
    }

    @Required
    public ResultOperationInfo setDislikeReasons(List<String> dislike_reasons) {
      this.dislike_reasons = dislike_reasons;
      return this;
    }

    public ResultOperationInfo setFileId(String file_id) {
      this.file_id = Optional.ofNullable(file_id);
      return this;
    }

    @Required
    public ResultOperationInfo setIsShowCopyBtn(boolean is_show_copy_btn) {
      this.is_show_copy_btn = is_show_copy_btn;
      return this;
    }

    @Required
    public ResultOperationInfo setIsShowFeedbackBtn(boolean is_show_feedback_btn) {
      this.is_show_feedback_btn = is_show_feedback_btn;
      return this;
    }

    @Required
    public ResultOperationInfo setIsShowReanswerBtn(boolean is_show_reanswer_btn) {
      this.is_show_reanswer_btn = is_show_reanswer_btn;
      return this;
    }

    @Required
    public ResultOperationInfo setIsShowShareBtn(boolean is_show_share_btn) {
      this.is_show_share_btn = is_show_share_btn;
      return this;
    }

    @Required
    public ResultOperationInfo setIsShowTtsPlayBtn(boolean is_show_tts_play_btn) {
      this.is_show_tts_play_btn = is_show_tts_play_btn;
      return this;
    }
  }

  /**
   * description and numbers are required. Neither is checked, and numbers is stored by reference.
   */
  @NamespaceName(name = "RestrictDriving", namespace = "Template")
  public static class RestrictDriving implements InstructionPayload {

    private Optional<String> date = Optional.empty();

    @Required
    private String description;

    private Optional<Launcher> launcher = Optional.empty();

    @Required
    private List<Integer> numbers;

    private Optional<Image> skill_icon = Optional.empty();

    /**
     * week_day uses Common.Weekday, while date is a free-form optional String. Nothing keeps the
     * two consistent.
     */
    private Optional<Common.Weekday> week_day = Optional.empty();

    public RestrictDriving() {
    }

    public RestrictDriving(String description, List<Integer> numbers) {
      this.description = description;
      this.numbers = numbers;
    }

    public Optional<String> getDate() {
      return date;
    }

    @Required
    public String getDescription() {
      return description;
    }

    public Optional<Launcher> getLauncher() {
      return launcher;
    }

    @Required
    public List<Integer> getNumbers() {
      return numbers;
    }

    public Optional<Image> getSkillIcon() {
      return skill_icon;
    }

    public Optional<Common.Weekday> getWeekDay() {
      return week_day;
    }

    public RestrictDriving setDate(String date) {
      this.date = Optional.ofNullable(date);
      return this;
    }

    @Required
    public RestrictDriving setDescription(String description) {
      this.description = description;
      return this;
    }

    public RestrictDriving setLauncher(Launcher launcher) {
      this.launcher = Optional.ofNullable(launcher);
      return this;
    }

    @Required
    public RestrictDriving setNumbers(List<Integer> numbers) {
      this.numbers = numbers;
      return this;
    }

    public RestrictDriving setSkillIcon(Image skill_icon) {
      this.skill_icon = Optional.ofNullable(skill_icon);
      return this;
    }

    public RestrictDriving setWeekDay(Common.Weekday week_day) {
      this.week_day = Optional.ofNullable(week_day);
      return this;
    }
  }

}
