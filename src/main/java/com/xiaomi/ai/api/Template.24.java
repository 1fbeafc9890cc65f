package com.xiaomi.ai.api;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import java.util.List;

public class Template {

    public enum TimeOfDayType { // 时间阶段
        /**
         * Jackson maps an unrecognised enum name to this constant only when
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled; otherwise reading an unknown
         * value fails.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        MORNING(0),
        AFTERNOON(1);

        /**
         * This id is separate from ordinal(): UNKNOWN has ordinal 0 but id -1, so code that needs
         * the wire number must call getId().
         */
        private int id;

        TimeOfDayType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public static class AlarmDisplay {

        private Optional<String> weekday = Optional.empty(); //星期

        private Optional<String> circle = Optional.empty(); //循环

        private Optional<TimeOfDayType> time_of_day = Optional.empty(); //时间阶段

        private Optional<String> lunar_date_time = Optional.empty(); //农历

        private Optional<String> event_location = Optional.empty(); //地点

        @Required
        private String time; //时间

        @Required
        private String date; //日期

        public AlarmDisplay() {
        }

        /**
         * Sets only the two required fields. The optional fields keep their empty defaults.
         */
        public AlarmDisplay(String time, String date) {
            this.time = time;
            this.date = date;
        }

        public Optional<String> getWeekday() {
            return weekday;
        }

        public Optional<String> getCircle() {
            return circle;
        }

        public Optional<TimeOfDayType> getTimeOfDay() {
            return time_of_day;
        }

        public Optional<String> getLunarDateTime() {
            return lunar_date_time;
        }

        public Optional<String> getEventLocation() {
            return event_location;
        }

        @Required
        public String getTime() {
            return time;
        }

        @Required
        public String getDate() {
            return date;
        }

        /**
         * Every setter returns this so that calls can be chained; the same holds in every class
         * here.
         */
        public AlarmDisplay setWeekday(String weekday) {
            this.weekday = Optional.ofNullable(weekday);
            return this;
        }

        public AlarmDisplay setCircle(String circle) {
            this.circle = Optional.ofNullable(circle);
            return this;
        }

        public AlarmDisplay setTimeOfDay(TimeOfDayType time_of_day) {
            this.time_of_day = Optional.ofNullable(time_of_day);
            return this;
        }

        public AlarmDisplay setLunarDateTime(String lunar_date_time) {
            this.lunar_date_time = Optional.ofNullable(lunar_date_time);
            return this;
        }

        public AlarmDisplay setEventLocation(String event_location) {
            this.event_location = Optional.ofNullable(event_location);
            return this;
        }

        @Required
        public AlarmDisplay setTime(String time) {
            this.time = time;
            return this;
        }

        @Required
        public AlarmDisplay setDate(String date) {
            this.date = date;
            return this;
        }
    }

    /**
     * A target for an alarm item, with a required name and an optional identifier.
     */
    public static class LocalTarget {

        private Optional<String> identifier = Optional.empty();

        @Required
        private String name;

        public LocalTarget() {
        }

        public LocalTarget(String name) {
            this.name = name;
        }

        public Optional<String> getIdentifier() {
            return identifier;
        }

        @Required
        public String getName() {
            return name;
        }

        public LocalTarget setIdentifier(String identifier) {
            this.identifier = Optional.ofNullable(identifier);
            return this;
        }

        @Required
        public LocalTarget setName(String name) {
            this.name = name;
            return this;
        }
    }

    public enum AlarmOperationStatus {
        /**
         * Unknown operation status names map here, under the same Jackson feature condition as
         * TimeOfDayType.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        /**
         * These ids do not match AlarmOperation for the same names. DELETE is 2 here and 6 there,
         * and MODIFY is 1 here and 8 there, so ids must never be converted between the two enums
         * by number.
         */
        CREATE(0), //	创建
        MODIFY(1), //	修改
        DELETE(2); //	删除

        private int id;

        AlarmOperationStatus(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum AlarmOperation {
        /**
         * Unknown operation names fall back to UNKNOWN (-1) when Jackson's default-value feature
         * is enabled.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        /**
         * The ids run 0 to 8 with no gaps. Inserting a constant without renumbering the ones after
         * it changes their meaning to anything that stores the id.
         */
        CREATE(0), //创建
        QUERY(1), //查询
        OPEN(2), //开
        CLOSE(3), //关
        PAUSE(4), //暂停
        PROCEED(5), //继续
        DELETE(6), //删除
        STOP(7), //终止
        MODIFY(8); //修改

        private int id;

        AlarmOperation(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public static class AlarmItem {

        private Optional<Alerts.AlertCircleType> circle = Optional.empty(); //循环方式

        private Optional<String> circle_extra = Optional.empty(); //额外的循环信息

        @Required
        private String datetime; //触发时间

        private Optional<String> event = Optional.empty(); //内容

        private Optional<String> reminder = Optional.empty();

        private Optional<Integer> repeat_ringing = Optional.empty();

        private Optional<String> offset = Optional.empty(); //时间偏移

        private Optional<Integer> advance_reminder = Optional.empty();

        @Required
        private String id;

        private Optional<Alerts.Ringtone> ringtone = Optional.empty();

        @Required
        private Alerts.AlertType type;

        private Optional<String> time_reminder = Optional.empty();

        private Optional<String> end_datetime = Optional.empty(); //结束时间

        private Optional<AlarmDisplay> display = Optional.empty();

        private Optional<String> circle_rule = Optional.empty();

        private Optional<Alerts.AlertStatus> status = Optional.empty();

        private Optional<LocalTarget> target = Optional.empty();

        private Optional<Launcher> launcher = Optional.empty();

        private Optional<Image> icon = Optional.empty();

        private Optional<Alerts.ExamItemType> exam_item_type = Optional.empty();

        private Optional<AlarmOperationStatus> alarm_operation_status = Optional.empty();

        private Optional<Alerts.RemindType> remind_type = Optional.empty();

        private Optional<Boolean> is_all_day = Optional.empty(); //是否是全天事件

        private Optional<String> address = Optional.empty();

        private Optional<String> comment = Optional.empty();

        private Optional<Boolean> is_show_lunar = Optional.empty(); //是否展示农历

        private Optional<Boolean> snap_up_timer_switch = Optional.empty(); //抢购定时器开关状态

        public AlarmItem() {
        }

        /**
         * The parameter order is (id, type, datetime), which differs from the field order.
         * Swapping the two String arguments compiles without error and silently exchanges id and
         * datetime.
         */
        public AlarmItem(String id, Alerts.AlertType type, String datetime) {
            this.id = id;
            this.type = type;
            this.datetime = datetime;
        }

        /**
         * This primitive overload is boxed before reaching Optional.ofNullable, so it always
         * stores a value and can never clear the field. Use the Integer overload to pass null.
         */
        @Deprecated
        public AlarmItem setAdvanceReminder(int advance_reminder) {
            this.advance_reminder = Optional.ofNullable(advance_reminder);
            return this;
        }

        /**
         * A call with a literal null resolves to this overload, because a null cannot be passed as
         * int.
         */
        public AlarmItem setAdvanceReminder(Integer advance_reminder) {
            this.advance_reminder = Optional.ofNullable(advance_reminder);
            return this;
        }

        /**
         * The boolean form always stores a value. Only the Boolean overload can hand null to
         * Optional.ofNullable.
         */
        @Deprecated
        public AlarmItem setIsAllDay(final boolean is_all_day) {
            this.is_all_day = Optional.ofNullable(is_all_day);
            return this;
        }

        public AlarmItem setIsAllDay(final Boolean is_all_day) {
            this.is_all_day = Optional.ofNullable(is_all_day);
            return this;
        }

        /**
         * Same as setIsAllDay: the primitive form always stores true or false.
         */
        @Deprecated
        public AlarmItem setIsShowLunar(final boolean is_show_lunar) {
            this.is_show_lunar = Optional.ofNullable(is_show_lunar);
            return this;
        }

        public AlarmItem setIsShowLunar(final Boolean is_show_lunar) {
            this.is_show_lunar = Optional.ofNullable(is_show_lunar);
            return this;
        }

        /**
         * Same as setAdvanceReminder: the primitive form always stores a number.
         */
        @Deprecated
        public AlarmItem setRepeatRinging(int repeat_ringing) {
            this.repeat_ringing = Optional.ofNullable(repeat_ringing);
            return this;
        }

        public AlarmItem setRepeatRinging(Integer repeat_ringing) {
            this.repeat_ringing = Optional.ofNullable(repeat_ringing);
            return this;
        }

        public AlarmItem setSnapUpTimerSwitch(final Boolean snap_up_timer_switch) {
            this.snap_up_timer_switch = Optional.ofNullable(snap_up_timer_switch);
            return this;
        }

        /**
         * Same as the other primitive overloads: it always stores a value.
         */
        @Deprecated
        public AlarmItem setSnapUpTimerSwitch(final boolean snap_up_timer_switch) {
            this.snap_up_timer_switch = Optional.ofNullable(snap_up_timer_switch);
            return this;
        }

        public Optional<String> getAddress() {
            return address;
        }

        public Optional<Integer> getAdvanceReminder() {
            return advance_reminder;
        }

        public Optional<AlarmOperationStatus> getAlarmOperationStatus() {
            return alarm_operation_status;
        }

        public Optional<Alerts.AlertCircleType> getCircle() {
            return circle;
        }

        public Optional<String> getCircleExtra() {
            return circle_extra;
        }

        public Optional<String> getCircleRule() {
            return circle_rule;
        }

        public Optional<String> getComment() {
            return comment;
        }

        /**
         * Returns null, not an empty Optional, if datetime was never set.
         */
        @Required
        public String getDatetime() {
            return datetime;
        }

        public Optional<AlarmDisplay> getDisplay() {
            return display;
        }

        public Optional<String> getEndDatetime() {
            return end_datetime;
        }

        public Optional<String> getEvent() {
            return event;
        }

        public Optional<Alerts.ExamItemType> getExamItemType() {
            return exam_item_type;
        }

        public Optional<Image> getIcon() {
            return icon;
        }

        /**
         * Returns null if id was never set; callers must not assume it is present.
         */
        @Required
        public String getId() {
            return id;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        public Optional<String> getOffset() {
            return offset;
        }

        public Optional<Alerts.RemindType> getRemindType() {
            return remind_type;
        }

        public Optional<String> getReminder() {
            return reminder;
        }

        public Optional<Integer> getRepeatRinging() {
            return repeat_ringing;
        }

        public Optional<Alerts.Ringtone> getRingtone() {
            return ringtone;
        }

        public Optional<Alerts.AlertStatus> getStatus() {
            return status;
        }

        public Optional<LocalTarget> getTarget() {
            return target;
        }

        public Optional<String> getTimeReminder() {
            return time_reminder;
        }

        /**
         * Returns null if type was never set.
         */
        @Required
        public Alerts.AlertType getType() {
            return type;
        }

        /**
         * Returns the Optional itself, not a boolean. An empty result means unset, which is
         * distinct from false.
         */
        public Optional<Boolean> isAllDay() {
            return is_all_day;
        }

        public Optional<Boolean> isShowLunar() {
            return is_show_lunar;
        }

        public Optional<Boolean> isSnapUpTimerSwitch() {
            return snap_up_timer_switch;
        }

        public AlarmItem setAddress(String address) {
            this.address = Optional.ofNullable(address);
            return this;
        }

        public AlarmItem setAlarmOperationStatus(AlarmOperationStatus alarm_operation_status) {
            this.alarm_operation_status = Optional.ofNullable(alarm_operation_status);
            return this;
        }

        public AlarmItem setCircle(Alerts.AlertCircleType circle) {
            this.circle = Optional.ofNullable(circle);
            return this;
        }

        public AlarmItem setCircleExtra(String circle_extra) {
            this.circle_extra = Optional.ofNullable(circle_extra);
            return this;
        }

        public AlarmItem setCircleRule(String circle_rule) {
            this.circle_rule = Optional.ofNullable(circle_rule);
            return this;
        }

        public AlarmItem setComment(String comment) {
            this.comment = Optional.ofNullable(comment);
            return this;
        }

        /**
         * A null argument is stored as is, because required fields are not wrapped.
         */
        @Required
        public AlarmItem setDatetime(String datetime) {
            this.datetime = datetime;
            return this;
        }

        public AlarmItem setDisplay(AlarmDisplay display) {
            this.display = Optional.ofNullable(display);
            return this;
        }

        public AlarmItem setEndDatetime(String end_datetime) {
            this.end_datetime = Optional.ofNullable(end_datetime);
            return this;
        }

        public AlarmItem setEvent(String event) {
            this.event = Optional.ofNullable(event);
            return this;
        }

        public AlarmItem setExamItemType(Alerts.ExamItemType exam_item_type) {
            this.exam_item_type = Optional.ofNullable(exam_item_type);
            return this;
        }

        public AlarmItem setIcon(Image icon) {
            this.icon = Optional.ofNullable(icon);
            return this;
        }

        @Required
        public AlarmItem setId(String id) {
            this.id = id;
            return this;
        }

        public AlarmItem setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        public AlarmItem setOffset(String offset) {
            this.offset = Optional.ofNullable(offset);
            return this;
        }

        public AlarmItem setRemindType(Alerts.RemindType remind_type) {
            this.remind_type = Optional.ofNullable(remind_type);
            return this;
        }

        public AlarmItem setReminder(String reminder) {
            this.reminder = Optional.ofNullable(reminder);
            return this;
        }

        public AlarmItem setRingtone(Alerts.Ringtone ringtone) {
            this.ringtone = Optional.ofNullable(ringtone);
            return this;
        }

        public AlarmItem setStatus(Alerts.AlertStatus status) {
            this.status = Optional.ofNullable(status);
            return this;
        }

        public AlarmItem setTarget(LocalTarget target) {
            this.target = Optional.ofNullable(target);
            return this;
        }

        public AlarmItem setTimeReminder(String time_reminder) {
            this.time_reminder = Optional.ofNullable(time_reminder);
            return this;
        }

        @Required
        public AlarmItem setType(Alerts.AlertType type) {
            this.type = type;
            return this;
        }
    }

    /**
     * Payload for alarm instructions, registered as name "Alarm" in namespace "Template". Both
     * operation and items are required.
     */
    @NamespaceName(name = "Alarm", namespace = "Template")
    public static class Alarm implements InstructionPayload {

        /**
         * Kept only for callers that still use it. setSkillIcon writes skill_icon and never
         * touches this field.
         */
        @Deprecated
        private Optional<Image> icon = Optional.empty();

        @Required
        private AlarmOperation operation;

        @Required
        private List<AlarmItem> items;

        private Optional<Launcher> launcher = Optional.empty();

        private Optional<Image> skill_icon = Optional.empty();

        private Optional<DisplayCommon> display = Optional.empty();

        public Alarm() {
        }

        /**
         * Stores the caller's list reference directly. Later changes the caller makes to that list
         * are visible through getItems().
         */
        public Alarm(AlarmOperation operation, List<AlarmItem> items) {
            this.operation = operation;
            this.items = items;
        }

        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        @Deprecated
        public Optional<Image> getIcon() {
            return icon;
        }

        /**
         * Returns the stored list itself. Changes made through it alter this payload.
         */
        @Required
        public List<AlarmItem> getItems() {
            return items;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        @Required
        public AlarmOperation getOperation() {
            return operation;
        }

        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        public Alarm setDisplay(DisplayCommon display) {
            this.display = Optional.ofNullable(display);
            return this;
        }

        @Deprecated
        public Alarm setIcon(Image icon) {
            this.icon = Optional.ofNullable(icon);
            return this;
        }

        /**
         * Replaces the list reference without copying it, and null is accepted.
         */
        @Required
        public Alarm setItems(List<AlarmItem> items) {
            this.items = items;
            return this;
        }

        public Alarm setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        @Required
        public Alarm setOperation(AlarmOperation operation) {
            this.operation = operation;
            return this;
        }

        /**
         * The parameter is named icon, but only skill_icon changes. The deprecated icon field
         * stays as it was.
         */
        public Alarm setSkillIcon(Image icon) {
            this.skill_icon = Optional.ofNullable(icon);
            return this;
        }
    }

    /**
     * Describes one memory entry. Every field is optional and starts empty.
     */
    public static class AiMemoryInfo {
        private Optional<String> entity_id = Optional.empty();
        private Optional<String> category = Optional.empty();
        private Optional<String> second_category = Optional.empty();
        private Optional<String> name = Optional.empty();
        private Optional<String> nick_name = Optional.empty();
        private Optional<String> relationship = Optional.empty();
        /**
         * Holds a raw Jackson ObjectNode, so its contents have no fixed shape here.
         */
        private Optional<ObjectNode> meta = Optional.empty();
        private Optional<String> source = Optional.empty();
        private Optional<Long> create_time = Optional.empty();
        private Optional<String> privacy_id = Optional.empty();

        public AiMemoryInfo() {
        }

        /**
         * The primitive long overload always stores a value. Use the Long overload to pass null.
         */
        @Deprecated
        public AiMemoryInfo setCreateTime(long create_time) {
            this.create_time = Optional.ofNullable(create_time);
            return this;
        }

        public AiMemoryInfo setCreateTime(Long create_time) {
            this.create_time = Optional.ofNullable(create_time);
            return this;
        }

        public Optional<String> getCategory() {
            return category;
        }

        public Optional<Long> getCreateTime() {
            return create_time;
        }

        public Optional<String> getEntityId() {
            return entity_id;
        }

        public Optional<ObjectNode> getMeta() {
            return meta;
        }

        public Optional<String> getName() {
            return name;
        }

        public Optional<String> getNickName() {
            return nick_name;
        }

        public Optional<String> getPrivacyId() {
            return privacy_id;
        }

        public Optional<String> getRelationship() {
            return relationship;
        }

        public Optional<String> getSecondCategory() {
            return second_category;
        }

        public Optional<String> getSource() {
            return source;
        }

        public AiMemoryInfo setCategory(String category) {
            this.category = Optional.ofNullable(category);
            return this;
        }

        public AiMemoryInfo setEntityId(String entity_id) {
            this.entity_id = Optional.ofNullable(entity_id);
            return this;
        }

        public AiMemoryInfo setMeta(ObjectNode meta) {
            this.meta = Optional.ofNullable(meta);
            return this;
        }

        public AiMemoryInfo setName(String name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        public AiMemoryInfo setNickName(String nick_name) {
            this.nick_name = Optional.ofNullable(nick_name);
            return this;
        }

        public AiMemoryInfo setPrivacyId(String privacy_id) {
            this.privacy_id = Optional.ofNullable(privacy_id);
            return this;
        }

        public AiMemoryInfo setRelationship(String relationship) {
            this.relationship = Optional.ofNullable(relationship);
            return this;
        }

        public AiMemoryInfo setSecondCategory(String second_category) {
            this.second_category = Optional.ofNullable(second_category);
            return this;
        }

        public AiMemoryInfo setSource(String source) {
            this.source = Optional.ofNullable(source);
            return this;
        }
    }

    /**
     * Groups memory entries under an optional title. The list is required.
     */
    public static class AiMemoryInfoItem {
        private Optional<String> title = Optional.empty();

        @Required
        private List<AiMemoryInfo> memory_info_list;

        public AiMemoryInfoItem() {
        }

        /**
         * Keeps the caller's list reference; it is not copied.
         */
        public AiMemoryInfoItem(List<AiMemoryInfo> memory_info_list) {
            this.memory_info_list = memory_info_list;
        }

        @Required
        public List<AiMemoryInfo> getMemoryInfoList() {
            return memory_info_list;
        }

        public Optional<String> getTitle() {
            return title;
        }

        @Required
        public AiMemoryInfoItem setMemoryInfoList(List<AiMemoryInfo> memory_info_list) {
            this.memory_info_list = memory_info_list;
            return this;
        }

        public AiMemoryInfoItem setTitle(String title) {
            this.title = Optional.ofNullable(title);
            return this;
        }
    }

    /**
     * Entry points a memory request can come from. UNKNOWN is the Jackson fallback, and the real
     * ids run 0 to 4.
     */
    public enum MemoryFromType {
        @JsonEnumDefaultValue
        UNKNOWN(-1), //未知
        THREE_GESTURE_UP(0), //三指上滑
        PHYSICAL_KEY(1), //物理键
        SCREEN(2),
        WAKE_UP_BUBBLE(3), //气泡入口
        QUERY(4); //文本入口

        private int id;

        MemoryFromType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Payload registered as "AiMemoryCard" in namespace "Template". Every field is optional.
     */
    @NamespaceName(name = "AiMemoryCard", namespace = "Template")
    public static class AiMemoryCard implements InstructionPayload {
        /**
         * The list is wrapped in Optional, so an empty Optional (unset) differs from an Optional
         * holding an empty list.
         */
        private Optional<List<CardMemoryItem>> card_memory_list = Optional.empty();
        private Optional<List<GeneralMemoryItem>> general_memory_list = Optional.empty();

        private Optional<Boolean> is_edit_status = Optional.empty(); //是否是编辑状态
        private Optional<Boolean> is_display_picture = Optional.empty(); //是否展示图片
        private Optional<Boolean> is_show_login_card = Optional.empty(); //是否显示登录卡片

        /**
         * Has the same element type as card_memory_list, but it is held and set independently.
         */
        private Optional<List<CardMemoryItem>> entity_conflict_card_list = Optional.empty();

        private Optional<MemoryFromType> from = Optional.empty();

        public AiMemoryCard() {
        }

        /**
         * The primitive boolean overloads in this class always store a value. Only the Boolean
         * forms can pass null.
         */
        @Deprecated
        public AiMemoryCard setIsDisplayPicture(boolean is_display_picture) {
            this.is_display_picture = Optional.ofNullable(is_display_picture);
            return this;
        }

        public AiMemoryCard setIsDisplayPicture(Boolean is_display_picture) {
            this.is_display_picture = Optional.ofNullable(is_display_picture);
            return this;
        }

        @Deprecated
        public AiMemoryCard setIsEditStatus(boolean is_edit_status) {
            this.is_edit_status = Optional.ofNullable(is_edit_status);
            return this;
        }

        public AiMemoryCard setIsEditStatus(Boolean is_edit_status) {
            this.is_edit_status = Optional.ofNullable(is_edit_status);
            return this;
        }

        @Deprecated
        public AiMemoryCard setIsShowLoginCard(boolean is_show_login_card) {
            this.is_show_login_card = Optional.ofNullable(is_show_login_card);
            return this;
        }

        public AiMemoryCard setIsShowLoginCard(Boolean is_show_login_card) {
            this.is_show_login_card = Optional.ofNullable(is_show_login_card);
            return this;
        }

        public Optional<List<CardMemoryItem>> getCardMemoryList() {
            return card_memory_list;
        }

        public Optional<List<CardMemoryItem>> getEntityConflictCardList() {
            return entity_conflict_card_list;
        }

        public Optional<MemoryFromType> getFrom() {
            return from;
        }

        public Optional<List<GeneralMemoryItem>> getGeneralMemoryList() {
            return general_memory_list;
        }

        public Optional<Boolean> isDisplayPicture() {
            return is_display_picture;
        }

        public Optional<Boolean> isEditStatus() {
            return is_edit_status;
        }

        public Optional<Boolean> isShowLoginCard() {
            return is_show_login_card;
        }

        public AiMemoryCard setCardMemoryList(List<CardMemoryItem> card_memory_list) {
            this.card_memory_list = Optional.ofNullable(card_memory_list);
            return this;
        }

        public AiMemoryCard setEntityConflictCardList(List<CardMemoryItem> entity_conflict_card_list) {
            this.entity_conflict_card_list = Optional.ofNullable(entity_conflict_card_list);
            return this;
        }

        public AiMemoryCard setFrom(MemoryFromType from) {
            this.from = Optional.ofNullable(from);
            return this;
        }

        public AiMemoryCard setGeneralMemoryList(List<GeneralMemoryItem> general_memory_list) {
            this.general_memory_list = Optional.ofNullable(general_memory_list);
            return this;
        }
    }

    /**
     * Payload registered as "AiMemoryEmbeddedCard". It carries plain strings instead of memory
     * item objects.
     */
    @NamespaceName(name = "AiMemoryEmbeddedCard", namespace = "Template")
    public static class AiMemoryEmbeddedCard implements InstructionPayload {
        private Optional<List<String>> general_memory_list = Optional.empty();

        public AiMemoryEmbeddedCard() {
        }

        public Optional<List<String>> getGeneralMemoryList() {
            return general_memory_list;
        }

        public AiMemoryEmbeddedCard setGeneralMemoryList(List<String> general_memory_list) {
            this.general_memory_list = Optional.ofNullable(general_memory_list);
            return this;
        }
    }

    /**
     * UNKNOWN (-1) is the Jackson fallback. DOCUMENT_NUMBER (0) is the only known scene.
     */
    public enum AiMemoryCardScene {
        @JsonEnumDefaultValue
        UNKNOWN(-1), //未知
        DOCUMENT_NUMBER(0); //证件号码

        private int id;

        AiMemoryCardScene(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Payload registered as "AiMemoryCardList". Items are required, and scene is optional.
     */
    @NamespaceName(name = "AiMemoryCardList", namespace = "Template")
    public static class AiMemoryCardList implements InstructionPayload {
        private Optional<AiMemoryCardScene> scene = Optional.empty();

        @Required
        private List<AiMemoryInfoItem> items;

        public AiMemoryCardList() {
        }

        /**
         * Stores the list reference without copying it.
         */
        public AiMemoryCardList(List<AiMemoryInfoItem> items) {
            this.items = items;
        }

        @Required
        public List<AiMemoryInfoItem> getItems() {
            return items;
        }

        public Optional<AiMemoryCardScene> getScene() {
            return scene;
        }

        @Required
        public AiMemoryCardList setItems(List<AiMemoryInfoItem> items) {
            this.items = items;
            return this;
        }

        public AiMemoryCardList setScene(AiMemoryCardScene scene) {
            this.scene = Optional.ofNullable(scene);
            return this;
        }
    }

    public static class AdsAttachment {
        @Required
        private Image image;
        @Required
        private Launcher img_launcher;
        @Required
        private String tag;

        public AdsAttachment() {
        }

        /**
         * The argument order is image, then launcher, then tag.
         */
        public AdsAttachment(Image image, Launcher img_launcher, String tag) {
            this.image = image;
            this.img_launcher = img_launcher;
            this.tag = tag;
        }

        @Required
        public Image getImage() {
            return image;
        }

        @Required
        public Launcher getImgLauncher() {
            return img_launcher;
        }

        @Required
        public String getTag() {
            return tag;
        }

        @Required
        public AdsAttachment setImage(Image image) {
            this.image = image;
            return this;
        }

        @Required
        public AdsAttachment setImgLauncher(Launcher img_launcher) {
            this.img_launcher = img_launcher;
            return this;
        }

        @Required
        public AdsAttachment setTag(String tag) {
            this.tag = tag;
            return this;
        }
    }
}
