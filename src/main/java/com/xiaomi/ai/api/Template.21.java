package com.xiaomi.ai.api;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.xiaomi.ai.api.common.EventPayload;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import java.util.List;

/**
 * Template的各个数据结构的定义。
 */
public class Template {

    /**
     * CustomBackground数据结构的定义。
     */
    public static class CustomBackground {

        /**
         * A primitive cannot be absent, so an object built with the no-argument constructor
         * reports dark mode as false, not as unset; a caller cannot tell an explicit false from a
         * value that was never set.
         */
        @Required
        private boolean dark_mode;
        /**
         * Optional fields start as empty rather than null, so getters never return null for them
         * unless the field is assigned directly. Setters rebuild the Optional from their argument.
         */
        private Optional<BackgroundColor> background_color = Optional.empty();

        public CustomBackground() {

        }

        /**
         * This is the constructor that sets every required field of this class. The other one
         * leaves dark_mode at false.
         */
        public CustomBackground(boolean dark_mode) {
            this.dark_mode = dark_mode;
        }

        /**
         * 获取背景颜色。
         *
         * @return background_color。
         */
        public Optional<BackgroundColor> getBackgroundColor() {
            return background_color;
        }

        /**
         * 获取dark_mode。
         *
         * @return dark_mode。
         */
        @Required
        public boolean isDarkMode() {
            return dark_mode;
        }

        /**
         * 设置背景颜色。
         *
         * @param background_color 背景颜色。
         * @return CustomBackground及其子类对象。
         */
        public CustomBackground setBackgroundColor(BackgroundColor background_color) {
            // Passing null clears the background back to an empty Optional instead of storing
            // null. So calling setBackgroundColor(null) is the way to remove a previously set
            // color.
            this.background_color = Optional.ofNullable(background_color);
            // Returning this lets setters be chained on one builder expression. Each setter
            // mutates this instance, not a copy.
            return this;
        }

        /**
         * 设置dark_mode。
         *
         * @param dark_mode dark_mode。
         * @return CustomBackground及其子类对象。
         */
        @Required
        public CustomBackground setDarkMode(boolean dark_mode) {
            this.dark_mode = dark_mode;
            return this;
        }
    }

    /**
     * ArithRecord数据结构的定义。
     * 用于表示数学运算历史记录。
     * 在Calculator中使用。
     */
    public static class ArithRecord {

        /**
         * All four record fields are optional and independent. Nothing here ties approximate_value
         * to value or enforces that at least one is present.
         */
        private Optional<String> approximate_value = Optional.empty();
        private Optional<String> expression = Optional.empty();
        private Optional<String> result_unit = Optional.empty();
        private Optional<String> value = Optional.empty();

        public ArithRecord() {

        }

        /**
         * 获取approximate_value。
         *
         * @return approximate_value。
         */
        public Optional<String> getApproximateValue() {
            return approximate_value;
        }

        /**
         * 获取expression。
         *
         * @return expression。
         */
        public Optional<String> getExpression() {
            return expression;
        }

        /**
         * 获取result_unit。
         *
         * @return result_unit。
         */
        public Optional<String> getResultUnit() {
            return result_unit;
        }

        /**
         * 获取value。
         *
         * @return value。
         */
        public Optional<String> getValue() {
            return value;
        }

        /**
         * 设置近似值approximate_value，当result中的result_type为approximate时，取该字段作为计算结果。
         *
         * @param approximate_value 计算结果近似值，当result中的result_type为approximate时，取该字段作为计算结果。
         * @return this
         */
        public ArithRecord setApproximateValue(String approximate_value) {
            // Null becomes empty, so a record can be built with any subset of these strings.
            this.approximate_value = Optional.ofNullable(approximate_value);
            return this;
        }

        /**
         * 设置表达式expression，若为高级计算，则展示高级计算编号；若为普通的数学计算，则展示输入的表达式。
         *
         * @param expression 计算表达式，若为高级计算，则展示高级计算编号；若为普通的数学计算，则展示输入的表达式。
         * @return this
         */
        public ArithRecord setExpression(String expression) {
            this.expression = Optional.ofNullable(expression);
            return this;
        }

        /**
         * 设置计算结果的单位result_unit。
         *
         * @param result_unit 计算结果的单位，当计算的是单位转换时，携带单位。
         * @return this
         */
        public ArithRecord setResultUnit(String result_unit) {
            this.result_unit = Optional.ofNullable(result_unit);
            return this;
        }

        /**
         * 设置计算结果值value，当result_type为相应类型时，取该字段数值作为计算结果。
         *
         * @param value 计算结果值，当result_type为相应类型时，取该字段数值作为计算结果。
         * @return this
         */
        public ArithRecord setValue(String value) {
            this.value = Optional.ofNullable(value);
            return this;
        }
    }

    /**
     * Calculator数据结构的定义。
     * 用于控制数学计算返回卡片的数据结构。
     * 在数学计算中使用。
     */
    @NamespaceName(name = "Calculator", namespace = "Template")
    public static class Calculator implements InstructionPayload {

        /**
         * Each field set by the setters below is an optional card attribute. Only skill_icon is
         * required.
         */
        private Optional<CalculatorType> calculator_type = Optional.empty();
        private Optional<CustomBackground> background = Optional.empty();
        private Optional<String> data_source = Optional.empty();
        private Optional<DisplayCommon> display = Optional.empty();
        /**
         * Required, but the no-argument constructor leaves it null. Nothing in this class checks
         * it, so callers must set it through the constructor or setSkillIcon before the payload is
         * used.
         */
        @Required
        private Image skill_icon;
        /**
         * These four fields repeat the shape of ArithRecord for the current result. recent_records
         * carries earlier results as separate ArithRecord objects.
         */
        private Optional<String> approximate_value = Optional.empty();
        private Optional<String> result_unit = Optional.empty();
        /**
         * The list is held by reference. Changes the caller makes to it after setRecentRecords are
         * visible through getRecentRecords.
         */
        private Optional<List<ArithRecord>> recent_records = Optional.empty();
        private Optional<String> expression = Optional.empty();
        private Optional<String> value = Optional.empty();
        private Optional<Launcher> launcher = Optional.empty();

        public Calculator() {

        }

        /**
         * @param skill_icon necessary
         */
        public Calculator(Image skill_icon) {
            // Stores the icon as given. Null is accepted here even though the field is marked
            // required.
            this.skill_icon = skill_icon;
        }

        /**
         * 计算结果近似值，当result中的result_type为approximate时，取该字段作为计算结果。
         *
         * @return 计算结果近似值，当result中的result_type为approximate时，取该字段作为计算结果。
         */
        public Optional<String> getApproximateValue() {
            return approximate_value;
        }

        /**
         * 自定义背景，封面图与设备的模式相匹配。
         *
         * @return 自定义背景，封面图与设备的模式相匹配。
         */
        public Optional<CustomBackground> getBackground() {
            return background;
        }

        /**
         * 高级频道的编号，支持汇率换算、折扣计算、温度单位等单位的转换、计算个税等。
         *
         * @return 高级频道的编号，支持汇率换算、折扣计算、温度单位等单位的转换、计算个税等。
         */
        public Optional<CalculatorType> getCalculatorType() {
            return calculator_type;
        }

        /**
         * 数据来源。
         *
         * @return 数据来源。
         */
        public Optional<String> getDataSource() {
            return data_source;
        }

        /**
         * 卡片展示内容相关的信息。
         *
         * @return 卡片展示内容相关的信息。
         */
        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        /**
         * 若为高级计算，则展示高级计算编号；若为普通的数学计算，则展示输入的表达式。
         *
         * @return 若为高级计算，则展示高级计算编号；若为普通的数学计算，则展示输入的表达式。
         */
        public Optional<String> getExpression() {
            return expression;
        }

        /**
         * 端外应用跳转行为。
         *
         * @return 端外应用跳转行为。
         */
        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        /**
         * 最近计算历史。
         *
         * @return 最近计算历史。
         */
        public Optional<List<ArithRecord>> getRecentRecords() {
            // Returns the stored Optional and, inside it, the same list instance that was passed
            // in, not a copy.
            return recent_records;
        }

        /**
         * 计算结果的单位，当计算的是单位转换时，携带单位。
         *
         * @return 计算结果的单位，当计算的是单位转换时，携带单位。
         */
        public Optional<String> getResultUnit() {
            return result_unit;
        }

        /**
         * 不可为空
         * 卡片left_image所使用的图标。
         *
         * @return 卡片left_image所使用的图标。
         */
        @Required
        public Image getSkillIcon() {
            return skill_icon;
        }

        /**
         * 计算结果值，当result_type为相应类型时，取该字段数值作为计算结果。
         *
         * @return 计算结果值，当result_type为相应类型时，取该字段数值作为计算结果。
         */
        public Optional<String> getValue() {
            return value;
        }

        /**
         * 设置计算结果近似值，当result中的result_type为approximate时，取该字段作为计算结果。
         *
         * @param approximate_value 计算结果近似值，当result中的result_type为approximate时，取该字段作为计算结果。
         * @return this
         */
        public Calculator setApproximateValue(String approximate_value) {
            this.approximate_value = Optional.ofNullable(approximate_value);
            return this;
        }

        /**
         * 设置自定义背景，封面图与设备的模式相匹配。
         *
         * @param background 自定义背景，封面图与设备的模式相匹配。
         * @return this
         */
        public Calculator setBackground(CustomBackground background) {
            this.background = Optional.ofNullable(background);
            return this;
        }

        /**
         * 设置高级频道的编号，支持汇率换算、折扣计算、温度单位等单位的转换、计算个税等。
         *
         * @param calculator_type 高级频道的编号，支持汇率换算、折扣计算、温度单位等单位的转换、计算个税等。
         * @return this
         */
        public Calculator setCalculatorType(CalculatorType calculator_type) {
            this.calculator_type = Optional.ofNullable(calculator_type);
            return this;
        }

        /**
         * 设置数据来源。
         *
         * @param data_source 数据来源。
         * @return this
         */
        public Calculator setDataSource(String data_source) {
            this.data_source = Optional.ofNullable(data_source);
            return this;
        }

        /**
         * 设置卡片展示内容相关的信息。
         *
         * @param display 卡片展示内容相关的信息。
         * @return this
         */
        public Calculator setDisplay(DisplayCommon display) {
            this.display = Optional.ofNullable(display);
            return this;
        }

        /**
         * 设置表达式expression，若为高级计算，则展示高级计算编号；若为普通的数学计算，则展示输入的表达式。
         *
         * @param expression 计算表达式，若为高级计算，则展示高级计算编号；若为普通的数学计算，则展示输入的表达式。
         * @return this
         */
        public Calculator setExpression(String expression) {
            this.expression = Optional.ofNullable(expression);
            return this;
        }

        /**
         * 设置端外应用跳转行为。
         *
         * @param launcher 端外应用跳转行为。
         * @return this
         */
        public Calculator setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        /**
         * 设置最近计算历史。
         *
         * @param recent_records 最近计算历史。
         * @return this
         */
        public Calculator setRecentRecords(List<ArithRecord> recent_records) {
            // A null list becomes empty. An empty but non-null list stays present, as an Optional
            // holding zero records.
            this.recent_records = Optional.ofNullable(recent_records);
            return this;
        }

        /**
         * 设置计算结果的单位result_unit。
         *
         * @param result_unit 计算结果的单位，当计算的是单位转换时，携带单位。
         * @return this
         */
        public Calculator setResultUnit(String result_unit) {
            this.result_unit = Optional.ofNullable(result_unit);
            return this;
        }

        /**
         * 设置卡片left_image所使用的图标。
         *
         * @param skill_icon 不可为空，卡片left_image所使用的图标。
         * @return this
         */
        @Required
        public Calculator setSkillIcon(Image skill_icon) {
            // Unlike the optional setters, this does not wrap its argument, so null is stored as
            // null.
            this.skill_icon = skill_icon;
            return this;
        }

        /**
         * 设置计算结果值value，当result_type为相应类型时，取该字段数值作为计算结果。
         *
         * @param value 计算结果值，当result_type为相应类型时，取该字段数值作为计算结果。
         * @return this
         */
        public Calculator setValue(String value) {
            this.value = Optional.ofNullable(value);
            return this;
        }
    }

    /**
     * CarCardCategory类型的定义。
     * 卡片发声类型，不同类型对应的发声TTS固定。若不指定，使用技能下发的文案； 0：设备唤醒 1：设备休眠 其他：预留
     * 在车控状态查询中使用。
     */
    public enum CarCardCategory {
        @JsonEnumDefaultValue UNKNOWN(-1),
        /**
         * 设备唤醒
         */
        POWER_ON(0),
        /**
         * 设备休眠
         */
        POWER_OFF(1);

        /**
         * The numeric id is separate from the constant name and from its ordinal. Reordering the
         * constants does not change getId, but renaming a constant changes its name.
         */
        private int id;

        CarCardCategory(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * CarStatusList数据结构的定义。
     * 用于展示车辆状态列表卡片/车辆状态历史记录等。
     * 在车控状态查询中使用。
     */
    @NamespaceName(name = "CarStatusList", namespace = "Template")
    public static class CarStatusList implements InstructionPayload {

        /**
         * skill_icon and launcher are optional here, unlike Calculator where skill_icon is
         * required.
         */
        private Optional<Image> skill_icon = Optional.empty();
        private Optional<Launcher> launcher = Optional.empty();
        /**
         * Required, but it starts as null after the no-argument constructor, not as an empty list.
         */
        @Required
        private List<CarStatusItem> items;

        public CarStatusList() {

        }

        /**
         * 构造CarStatusList对象。
         *
         * @param items 车辆状态列表卡片设计如下：标题 标题图标 副标题 车型 车辆状态列表 其中，标题，标题图标，跳转动作共享skill的对应配置，若item中某一项为空，则这一行对应显示为空。
         */
        public CarStatusList(List<CarStatusItem> items) {
            // The caller's list is kept by reference, not copied.
            this.items = items;
        }

        /**
         * 获取items。
         *
         * @return items。
         */
        @Required
        public List<CarStatusItem> getItems() {
            return items;
        }

        /**
         * 获取launcher。
         *
         * @return launcher。
         */
        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        /**
         * 获取skill_icon。
         *
         * @return skill_icon。
         */
        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        /**
         * 设置列表项的值。
         *
         * @param items 列表项。
         * @return CarStatusList及其子类对象。
         */
        @Required
        public CarStatusList setItems(List<CarStatusItem> items) {
            // Stores null as null. There is no Optional wrapping for required fields.
            this.items = items;
            return this;
        }

        /**
         * 设置launcher。
         *
         * @param launcher launcher。
         * @return CarStatusList及其子类对象。
         */
        public CarStatusList setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        /**
         * 设置skill_icon。
         *
         * @param skill_icon skill_icon。
         * @return CarStatusList及其子类对象。
         */
        public CarStatusList setSkillIcon(Image skill_icon) {
            this.skill_icon = Optional.ofNullable(skill_icon);
            return this;
        }
    }

    /**
     * CarStatusItem数据结构的定义。
     * 用于车辆状态列表卡片的单个项。
     * 在车控状态查询中使用。
     */
    public static class CarStatusItem {

        /**
         * name and value are plain strings with no Optional wrapper. Both are null until set when
         * the no-argument constructor is used.
         */
        @Required
        private String name;
        @Required
        private String value;
        private Optional<Image> image = Optional.empty();
        /**
         * The flag and timestamp are boxed inside Optional, so absent, true and false are three
         * distinct states.
         */
        private Optional<Boolean> is_abnormal = Optional.empty();
        private Optional<Long> timestamp = Optional.empty();

        public CarStatusItem() {

        }

        /**
         * 构造CarStatusItem对象，用于构造车辆状态列表卡片的一项。
         *
         * @param name  车辆状态项名称。
         * @param value 车辆状态项数值。
         */
        public CarStatusItem(String name, String value) {
            this.name = name;
            this.value = value;
        }

        /**
         * 获取image。
         *
         * @return image。
         */
        public Optional<Image> getImage() {
            return image;
        }

        /**
         * 获取车辆状态项名称。
         *
         * @return name。
         */
        @Required
        public String getName() {
            return name;
        }

        /**
         * 获取timestamp。
         *
         * @return timestamp。
         */
        public Optional<Long> getTimestamp() {
            return timestamp;
        }

        /**
         * 获取车辆状态项数值。
         *
         * @return value。
         */
        @Required
        public String getValue() {
            return value;
        }

        /**
         * 获取数值是否异常。
         *
         * @return Whether is_abnormal。
         */
        public Optional<Boolean> isAbnormal() {
            return is_abnormal;
        }

        /**
         * 设置车辆状态项图片。
         *
         * @param image 车辆状态项图片。
         * @return CarStatusItem及其子类对象。
         */
        public CarStatusItem setImage(Image image) {
            this.image = Optional.ofNullable(image);
            return this;
        }

        /**
         * 设置车辆状态项名称。
         *
         * @param name 车辆状态项名称。
         * @return CarStatusItem及其子类对象。
         */
        @Required
        public CarStatusItem setName(String name) {
            this.name = name;
            return this;
        }

        /**
         * 设置当前数值是否异常。
         *
         * @param is_abnormal 当前数值是否异常标识。
         * @return CarStatusItem及其子类对象。
         */
        public CarStatusItem setIsAbnormal(Boolean is_abnormal) {
            // A null Boolean clears the flag to empty rather than meaning false.
            this.is_abnormal = Optional.ofNullable(is_abnormal);
            return this;
        }

        /**
         * 设置当前数值是否异常。
         *
         * @param is_abnormal 当前数值是否异常标识。
         * @return CarStatusItem及其子类对象。
         */
        @Deprecated
        public CarStatusItem setIsAbnormal(boolean is_abnormal) {
            // The primitive overload autoboxes, so the Optional is always present after this call.
            // A Boolean object argument resolves to the overload above instead, and only that
            // overload can clear the flag.
            this.is_abnormal = Optional.ofNullable(is_abnormal);
            return this;
        }

        /**
         * 设置车辆状态项的时间戳。
         *
         * @param timestamp 车辆状态项的时间戳。
         * @return CarStatusItem及其子类对象。
         */
        public CarStatusItem setTimestamp(Long timestamp) {
            // A null Long clears the timestamp. Nothing checks the range or unit of the number.
            this.timestamp = Optional.ofNullable(timestamp);
            return this;
        }

        /**
         * 设置车辆状态项的时间戳。
         *
         * @param timestamp 车辆状态项的时间戳。
         * @return CarStatusItem及其子类对象。
         */
        @Deprecated
        public CarStatusItem setTimestamp(long timestamp) {
            // A literal long or a primitive variable binds to this deprecated overload, while a
            // Long object binds to the one above. The result is the same except that this one can
            // never produce empty.
            this.timestamp = Optional.ofNullable(timestamp);
            return this;
        }

        /**
         * 设置车辆状态项数值。
         *
         * @param value 车辆状态项数值。
         * @return CarStatusItem及其子类对象。
         */
        @Required
        public CarStatusItem setValue(String value) {
            this.value = value;
            return this;
        }
    }

    /**
     * CarStatisticItemList数据结构的定义。
     * 用于车辆统计信息列表卡片。
     * 在车控状态统计中使用。
     */
    @NamespaceName(name = "CarStatisticItemList", namespace = "Template")
    public static class CarStatisticItemList implements InstructionPayload {

        /**
         * This has the same layout as CarStatusList, but the items are CarStatisticItem.
         */
        private Optional<Image> skill_icon = Optional.empty();
        private Optional<Launcher> launcher = Optional.empty();
        /**
         * This is null until set. It is stored by reference when set.
         */
        @Required
        private List<CarStatisticItem> items;

        public CarStatisticItemList() {

        }

        /**
         * 构造CarStatisticItemList对象。
         *
         * @param items 车辆统计信息列表卡片设计如下：标题 标题图标 副标题 车型 车辆状态列表 其中，标题，标题图标，跳转动作共享skill的对应配置，若item中某一项为空，则这一行对应显示为空。
         */
        public CarStatisticItemList(List<CarStatisticItem> items) {
            // The list is not copied.
            this.items = items;
        }

        /**
         * 获取items。
         *
         * @return items。
         */
        @Required
        public List<CarStatisticItem> getItems() {
            return items;
        }

        /**
         * 获取launcher。
         *
         * @return launcher。
         */
        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        /**
         * 获取skill_icon。
         *
         * @return skill_icon。
         */
        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        /**
         * 设置车辆统计项列表。
         *
         * @param items 车辆统计项列表。
         * @return CarStatisticItemList及其子类对象。
         */
        @Required
        public CarStatisticItemList setItems(List<CarStatisticItem> items) {
            this.items = items;
            return this;
        }

        /**
         * 设置launcher。
         *
         * @param launcher launcher。
         * @return CarStatisticItemList及其子类对象。
         */
        public CarStatisticItemList setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        /**
         * 设置skill_icon。
         *
         * @param skill_icon skill_icon。
         * @return CarStatisticItemList及其子类对象。
         */
        public CarStatisticItemList setSkillIcon(Image skill_icon) {
            this.skill_icon = Optional.ofNullable(skill_icon);
            return this;
        }
    }

    /**
     * CarStatisticItem数据结构的定义。
     * 用于车辆统计信息列表卡片的单个项。
     * 在车控状态统计中使用。
     */
    @NamespaceName(name = "CarStatisticItem", namespace = "Template")
    public static class CarStatisticItem implements InstructionPayload {

        /**
         * name, value and unit are required and unwrapped. The three-argument constructor is the
         * one that sets them all.
         */
        @Required
        private String name;
        /**
         * The sound category reuses CarCardCategory. An unrecognized name can map to UNKNOWN only
         * under the Jackson setting described on that enum.
         */
        private Optional<CarCardCategory> pattern = Optional.empty();
        private Optional<Image> image = Optional.empty();
        @Required
        private String value;
        @Required
        private String unit;
        /**
         * Float is boxed so that an unset bar is empty rather than 0. Nothing here limits the
         * range of the number.
         */
        private Optional<Float> progress_bar = Optional.empty();
        private Optional<Long> timestamp = Optional.empty();

        public CarStatisticItem() {

        }

        /**
         * 构造CarStatisticItem对象，用于构造车辆统计信息列表卡片的一项。
         *
         * @param name  车辆统计列表项的名称。
         * @param value 车辆统计项中的数字部分。
         * @param unit  车辆统计项中的单位部分。
         */
        public CarStatisticItem(String name, String value, String unit) {
            this.name = name;
            this.value = value;
            this.unit = unit;
        }

        /**
         * 获取image。
         *
         * @return image。
         */
        public Optional<Image> getImage() {
            return image;
        }

        /**
         * 获取车辆统计列表项的名称。
         *
         * @return name。
         */
        @Required
        public String getName() {
            return name;
        }

        /**
         * 获取pattern。
         *
         * @return pattern。
         */
        public Optional<CarCardCategory> getPattern() {
            return pattern;
        }

        /**
         * 获取车辆统计状态进度条。
         *
         * @return progress_bar。
         */
        public Optional<Float> getProgressBar() {
            return progress_bar;
        }

        /**
         * 获取timestamp。
         *
         * @return timestamp。
         */
        public Optional<Long> getTimestamp() {
            return timestamp;
        }

        /**
         * 获取车辆统计项中的单位部分。
         *
         * @return unit。
         */
        @Required
        public String getUnit() {
            return unit;
        }

        /**
         * 获取车辆统计项中的数字部分。
         *
         * @return value。
         */
        @Required
        public String getValue() {
            return value;
        }

        /**
         * 设置车辆统计项图片。
         *
         * @param image 车辆统计项图片。
         * @return CarStatisticItem及其子类对象。
         */
        public CarStatisticItem setImage(Image image) {
            this.image = Optional.ofNullable(image);
            return this;
        }

        /**
         * 设置车辆统计列表项的名称。
         *
         * @param name 车辆统计列表项的名称。
         * @return CarStatisticItem及其子类对象。
         */
        @Required
        public CarStatisticItem setName(String name) {
            this.name = name;
            return this;
        }

        /**
         * 设置pattern。
         *
         * @param pattern 卡片发声类型。
         * @return CarStatisticItem及其子类对象。
         */
        public CarStatisticItem setPattern(CarCardCategory pattern) {
            this.pattern = Optional.ofNullable(pattern);
            return this;
        }

        /**
         * 设置进度条。
         *
         * @param progress_bar 进度条。
         * @return CarStatisticItem及其子类对象。
         */
        public CarStatisticItem setProgressBar(Float progress_bar) {
            // A null Float clears the progress bar.
            this.progress_bar = Optional.ofNullable(progress_bar);
            return this;
        }

        /**
         * 设置进度条。
         *
         * @param progress_bar 进度条。
         * @return CarStatisticItem及其子类对象。
         */
        @Deprecated
        public CarStatisticItem setProgressBar(float progress_bar) {
            // The primitive float is autoboxed, so this overload never leaves the bar empty.
            // Passing a Float object selects the non-deprecated overload.
            this.progress_bar = Optional.ofNullable(progress_bar);
            return this;
        }

        /**
         * 设置车辆统计项的时间戳。
         *
         * @param timestamp 车辆统计项的时间戳。
         * @return CarStatisticItem及其子类对象。
         */
        public CarStatisticItem setTimestamp(Long timestamp) {
            this.timestamp = Optional.ofNullable(timestamp);
            return this;
        }

        /**
         * 设置车辆统计项的时间戳。
         *
         * @param timestamp 车辆统计项的时间戳。
         * @return CarStatisticItem及其子类对象。
         */
        @Deprecated
        public CarStatisticItem setTimestamp(long timestamp) {
            // This always produces a present timestamp, because a primitive long cannot be null.
            this.timestamp = Optional.ofNullable(timestamp);
            return this;
        }

        /**
         * 设置车辆统计项中的单位部分。
         *
         * @param unit 车辆统计项中的单位部分。
         * @return CarStatisticItem及其子类对象。
         */
        @Required
        public CarStatisticItem setUnit(String unit) {
            this.unit = unit;
            return this;
        }

        /**
         * 设置车辆统计项中的数字部分。
         *
         * @param value 车辆统计项中的数字部分。
         * @return CarStatisticItem及其子类对象。
         */
        @Required
        public CarStatisticItem setValue(String value) {
            this.value = value;
            return this;
        }
    }

    /**
     * CarNumberStatus数据结构的定义。
     * 用于展示车辆里程数卡片。
     * 在车控状态查询中使用。
     */
    @NamespaceName(name = "CarNumberStatus", namespace = "Template")
    public static class CarNumberStatus implements InstructionPayload {

        private Optional<Image> skill_icon = Optional.empty();
        /**
         * A primitive double defaults to 0.0, so a missing value is indistinguishable from a real
         * reading of zero.
         */
        @Required
        private double value;
        @Required
        private String unit;
        private Optional<Launcher> launcher = Optional.empty();
        /**
         * The timestamp is optional and is not validated.
         */
        private Optional<Long> timestamp = Optional.empty();

        public CarNumberStatus() {

        }

        /**
         * 构造CarNumberStatus对象, value为车辆当前数值， unit为数值使用的单位。
         *
         * @param value 车辆当前数值。
         * @param unit  数值使用的单位。
         */
        public CarNumberStatus(double value, String unit) {
            // This sets both required fields. unit may still be null if null is passed.
            this.value = value;
            this.unit = unit;
        }

        /**
         * 获取launcher。
         *
         * @return launcher。
         */
        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        /**
         * 获取skill_icon。
         *
         * @return skill_icon。
         */
        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        /**
         * 获取timestamp。
         *
         * @return timestamp。
         */
        public Optional<Long> getTimestamp() {
            return timestamp;
        }

        /**
         * 获取数值使用的单位。
         *
         * @return unit。
         */
        @Required
        public String getUnit() {
            return unit;
        }

        /**
         * 获取车辆当前数值。
         *
         * @return value。
         */
        @Required
        public double getValue() {
            return value;
        }

        /**
         * 设置launcher。
         *
         * @param launcher launcher。
         * @return CarNumberStatus及其子类对象。
         */
        public CarNumberStatus setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        /**
         * 设置skill_icon。
         *
         * @param skill_icon skill_icon。
         * @return CarNumberStatus及其子类对象。
         */
        public CarNumberStatus setSkillIcon(Image skill_icon) {
            this.skill_icon = Optional.ofNullable(skill_icon);
            return this;
        }

        /**
         * 设置车辆状态项的时间戳。
         *
         * @param timestamp 车辆状态项的时间戳。
         * @return CarNumberStatus及其子类对象。
         */
        public CarNumberStatus setTimestamp(Long timestamp) {
            // Null clears the timestamp.
            this.timestamp = Optional.ofNullable(timestamp);
            return this;
        }

        /**
         * 设置车辆状态项的时间戳。
         *
         * @param timestamp 车辆状态项的时间戳。
         * @return CarNumberStatus及其子类对象。
         */
        @Deprecated
        public CarNumberStatus setTimestamp(long timestamp) {
            // The deprecated primitive overload always yields a present timestamp.
            this.timestamp = Optional.ofNullable(timestamp);
            return this;
        }

        /**
         * 设置数值使用的单位。
         *
         * @param unit 数值使用的单位。
         * @return CarNumberStatus及其子类对象。
         */
        @Required
        public CarNumberStatus setUnit(String unit) {
            this.unit = unit;
            return this;
        }

        /**
         * 设置车辆当前数值。
         *
         * @param value 车辆当前数值。
         * @return CarNumberStatus及其子类对象。
         */
        @Required
        public CarNumberStatus setValue(double value) {
            // Any double is accepted, including NaN and infinities.
            this.value = value;
            return this;
        }
    }

    /**
     * CarImageNumberList数据结构的定义。
     * 用于车辆位置统计信息列表卡片。展示车辆四门车窗等内容，此处数据结构对其支持：展示项目数量 以及各展示项目对应的携带状态信息的图标 （开合状态、开合程度、胎压的高低）
     * 在车控状态统计中使用
     */
    @NamespaceName(name = "CarImageNumberList", namespace = "Template")
    public static class CarImageNumberList implements InstructionPayload {
        /**
         * skill_icon, image_background and launcher are optional. Only items is required.
         */
        private Optional<Image> skill_icon = Optional.empty();
        private Optional<Image> image_background = Optional.empty();
        /**
         * This is null after the no-argument constructor and is stored by reference when set.
         */
        @Required
        private List<CarImageNumberItem> items;
        private Optional<Launcher> launcher = Optional.empty();
        public CarImageNumberList() {

        }

        /**
         * 构造CarImageNumberList对象。
         *
         * @param items 展示项目列表。
         */
        public CarImageNumberList(List<CarImageNumberItem> items) {
            // The list is kept as passed in.
            this.items = items;
        }

        /**
         * 获取展示图标。
         *
         * @return 展示图标。
         */
        public Optional<Image> getImageBackground() {
            return image_background;
        }

        /**
         * 获取展示项目列表。
         *
         * @return 展示项目列表。
         */
        @Required
        public List<CarImageNumberItem> getItems() {
            return items;
        }

        /**
         * 获取launcher。
         *
         * @return launcher。
         */
        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        /**
         * 获取skill_icon。
         *
         * @return skill_icon。
         */
        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        /**
         * 设置展示图标。
         *
         * @param image_background 图标。
         * @return CarImageNumberList及其子类对象。
         */
        public CarImageNumberList setImageBackground(Image image_background) {
            // Null clears the background image.
            this.image_background = Optional.ofNullable(image_background);
            return this;
        }

        /**
         * 设置展示项目列表。
         *
         * @param items 展示项目列表
         * @return CarImageNumberList及其子类对象。
         */
        @Required
        public CarImageNumberList setItems(List<CarImageNumberItem> items) {
            this.items = items;
            return this;
        }

        /**
         * 设置launcher。
         *
         * @param launcher launcher。
         * @return CarImageNumberList及其子类对象。
         */
        public CarImageNumberList setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        /**
         * 设置skill_icon。
         *
         * @param skill_icon skill_icon。
         * @return CarImageNumberList及其子类对象。
         */
        public CarImageNumberList setSkillIcon(Image skill_icon) {
            this.skill_icon = Optional.ofNullable(skill_icon);
            return this;
        }
    }

    /**
     * CarImageNumberItem数据结构的定义。
     * 用于每个展示项目
     * 在车控状态统计中使用
     */
    @NamespaceName(name = "CarImageNumberItem", namespace = "Template")
    public static class CarImageNumberItem implements InstructionPayload {
        /**
         * Every field of an item is optional. An item with nothing set is valid as far as this
         * class goes.
         */
        private Optional<Image> image = Optional.empty();
        private Optional<Boolean> is_abnormal = Optional.empty();
        private Optional<String> name = Optional.empty();
        private Optional<String> unit = Optional.empty();
        /**
         * This field is camelCase, unlike the snake_case fields around it. Any name-based mapping
         * sees it spelled exactly this way.
         */
        private Optional<Integer> positionIndex = Optional.empty();
        private Optional<String> value = Optional.empty();
        private Optional<Long> timestamp = Optional.empty();

        public CarImageNumberItem() {

        }

        /**
         * 获取图片。
         *
         * @return 图片。
         */
        public Optional<Image> getImage() {
            return image;
        }

        /**
         * 获取名称。
         *
         * @return 名称。
         */
        public Optional<String> getName() {
            // Returns the stored Optional. It is never null unless the field is assigned outside
            // these setters.
            return name;
        }

        /**
         * 获取展示的位置。
         *
         * @return 展示的位置。
         */
        public Optional<Integer> getPositionIndex() {
            return positionIndex;
        }

        /**
         * 获取timestamp。
         *
         * @return timestamp。
         */
        public Optional<Long> getTimestamp() {
            return timestamp;
        }

        /**
         * 获取unit。
         *
         * @return unit。
         */
        public Optional<String> getUnit() {
            return unit;
        }

        /**
         * 获取值。
         *
         * @return 值。
         */
        public Optional<String> getValue() {
            return value;
        }

        /**
         * 获取是否异常标识。
         *
         * @return 是否异常标识。
         */
        public Optional<Boolean> isAbnormal() {
            return is_abnormal;
        }

        /**
         * 设置图片。
         *
         * @param image 图片。
         * @return this
         */
        public CarImageNumberItem setImage(Image image) {
            this.image = Optional.ofNullable(image);
            return this;
        }

        /**
         * 设置是否异常标识。
         *
         * @param is_abnormal 是否异常标识。
         * @return this
         */
        public CarImageNumberItem setIsAbnormal(Boolean is_abnormal) {
            // A null Boolean clears the flag.
            this.is_abnormal = Optional.ofNullable(is_abnormal);
            return this;
        }

        /**
         * 设置是否异常标识。
         *
         * @param is_abnormal 是否异常标识。
         * @return this
         */
        @Deprecated
        public CarImageNumberItem setIsAbnormal(boolean is_abnormal) {
            // This autoboxed overload always sets the flag present.
            this.is_abnormal = Optional.ofNullable(is_abnormal);
            return this;
        }

        /**
         * 设置名称。
         *
         * @param name 名称。
         * @return this
         */
        public CarImageNumberItem setName(String name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        /**
         * 设置展示的位置。
         *
         * @param positionIndex 展示的位置。
         * @return this
         */
        public CarImageNumberItem setPositionIndex(Integer positionIndex) {
            // Null clears the position. Nothing checks for negative numbers or duplicates across
            // items.
            this.positionIndex = Optional.ofNullable(positionIndex);
            return this;
        }

        /**
         * 设置展示的位置。
         *
         * @param positionIndex 展示的位置。
         * @return this
         */
        @Deprecated
        public CarImageNumberItem setPositionIndex(int positionIndex) {
            // The primitive overload always sets a present position. An Integer object resolves to
            // the overload above.
            this.positionIndex = Optional.ofNullable(positionIndex);
            return this;
        }

        /**
         * 设置timestamp。
         *
         * @param timestamp timestamp。
         * @return this
         */
        public CarImageNumberItem setTimestamp(Long timestamp) {
            this.timestamp = Optional.ofNullable(timestamp);
            return this;
        }

        /**
         * 设置timestamp。
         *
         * @param timestamp timestamp。
         * @return this
         */
        @Deprecated
        public CarImageNumberItem setTimestamp(long timestamp) {
            // This always sets a present timestamp.
            this.timestamp = Optional.ofNullable(timestamp);
            return this;
        }

        /**
         * 设置unit。
         *
         * @param unit unit。
         * @return this
         */
        public CarImageNumberItem setUnit(String unit) {
            this.unit = Optional.ofNullable(unit);
            return this;
        }

        /**
         * 设置值。
         *
         * @param value 值。
         * @return this
         */
        public CarImageNumberItem setValue(String value) {
            this.value = Optional.ofNullable(value);
            return this;
        }
    }


    /**
     * CarAutoProjectConfirmCancelResult数据结构的定义。
     * 用于表示确认或取消的结果。
     */
    @NamespaceName(name = "CarAutoProjectConfirmCancelResult", namespace = "Template")
    public static class CarAutoProjectConfirmCancelResult implements EventPayload {

        /**
         * This payload is an EventPayload, unlike the card payloads that implement
         * InstructionPayload. The boolean defaults to false after the no-argument constructor, so
         * cancel and not-set look the same.
         */
        @Required
        private boolean confirm_or_cancel;
        /**
         * This field is camelCase while confirm_or_cancel is snake_case. Names are used exactly as
         * written.
         */
        private Optional<ConfirmInfo> confirmInfo = Optional.empty();
        private Optional<ConfirmCategory> category = Optional.empty();

        public CarAutoProjectConfirmCancelResult() {

        }
        /**
         * Sets only the required boolean. confirmInfo and category stay empty.
         */
        public CarAutoProjectConfirmCancelResult(boolean comfirm){
            this.confirm_or_cancel = comfirm;
        }

        /**
         * 获取category。
         *
         * @return category。
         */
        public Optional<ConfirmCategory> getCategory() {
            return category;
        }

        /**
         * 获取confirmInfo。
         *
         * @return confirmInfo。
         */
        public Optional<ConfirmInfo> getConfirmInfo() {
            return confirmInfo;
        }

        /**
         * 获取confirm_or_cancel。
         *
         * @return confirm_or_cancel。
         */
        @Required
        public boolean isConfirmOrCancel() {
            return confirm_or_cancel;
        }

        /**
         * 设置confirm或者cancel的分类。
         *
         * @param category confirm或者cancel的分类。
         * @return this
         */
        public CarAutoProjectConfirmCancelResult setCategory(ConfirmCategory category) {
            // Null clears the category.
            this.category = Optional.ofNullable(category);
            return this;
        }

        /**
         * 设置与确认结果相关的信息。
         *
         * @param confirmInfo confirm相关的信息。
         * @return this
         */
        public CarAutoProjectConfirmCancelResult setConfirmInfo(ConfirmInfo confirmInfo) {
            // Null clears the confirm info.
            this.confirmInfo = Optional.ofNullable(confirmInfo);
            return this;
        }

        /**
         * 设置confirm或者cancel。
         *
         * @param confirm_or_cancel confirm或者cancel。
         * @return this
         */
        @Required
        public CarAutoProjectConfirmCancelResult setConfirmOrCancel(boolean confirm_or_cancel) {
            this.confirm_or_cancel = confirm_or_cancel;
            return this;
        }
    }

    /**
     * Button数据结构的定义。
     * 用于控制卡片上按钮的数据结构。
     */
    public static class Button {

        /**
         * action and action_list are independent optional fields. Nothing here prevents both, or
         * neither, from being set.
         */
        private Optional<Agent.Action> action = Optional.empty();
        private Optional<List<Agent.Action>> action_list = Optional.empty();
        /**
         * launcher and text are required and unwrapped. Both are null after the no-argument
         * constructor.
         */
        @Required
        private Launcher launcher;
        @Required
        private String text;
        private Optional<String> bind_query = Optional.empty();

        public Button() {

        }

        /**
         * 构造Button对象。
         *
         * @param text     上屏文字。
         * @param launcher 端外应用跳转行为，未找到可用launcher时可以上屏，找到可点击跳转。
         */
        public Button(String text, Launcher launcher) {
            // This is the only constructor that sets both required fields.
            this.text = text;
            this.launcher = launcher;
        }


        /**
         * 获取执行动作。
         *
         * @return action。
         */
        public Optional<Agent.Action> getAction() {
            return action;
        }

        /**
         * 获取指令列表。
         *
         * @return action_list。
         */
        public Optional<List<Agent.Action>> getActionList() {
            // Returns the caller's list instance inside the Optional.
            return action_list;
        }

        /**
         * 获取bind_query。
         *
         * @return bind_query。
         */
        public Optional<String> getBindQuery() {
            return bind_query;
        }

        /**
         * 获取launcher。
         *
         * @return launcher。
         */
        @Required
        public Launcher getLauncher() {
            return launcher;
        }

        /**
         * 获取text。
         *
         * @return text。
         */
        @Required
        public String getText() {
            return text;
        }

        /**
         * 设置执行动作。
         *
         * @param action 执行动作。
         * @return Button及其子类对象。
         */
        public Button setAction(Agent.Action action) {
            this.action = Optional.ofNullable(action);
            return this;
        }

        /**
         * 设置指令列表。
         *
         * @param action_list 指令列表。
         * @return Button及其子类对象。
         */
        public Button setActionList(List<Agent.Action> action_list) {
            // The list is not copied. A null list clears the field.
            this.action_list = Optional.ofNullable(action_list);
            return this;
        }

        /**
         * 设置点击后追问的文本。
         *
         * @param bind_query 点击后追问的文本。
         * @return Button及其子类对象。
         */
        public Button setBindQuery(String bind_query) {
            this.bind_query = Optional.ofNullable(bind_query);
            return this;
        }

        /**
         * 设置端外应用跳转行为，未找到可用launcher时可以上屏，找到可点击跳转。
         *
         * @param launcher （必填项）：端外应用跳转行为，未找到可用launcher时可以上屏，找到可点击跳转。
         * @return Button及其子类对象。
         */
        @Required
        public Button setLauncher(Launcher launcher) {
            // Stores null as null. The field stays required.
            this.launcher = launcher;
            return this;
        }

        /**
         * 设置上屏文字。
         *
         * @param text 上屏文字。
         * @return Button及其子类对象。
         */
        @Required
        public Button setText(String text) {
            this.text = text;
            return this;
        }
    }

    /**
     * ButtonList数据结构的定义。
     * 用于表示卡片上的按钮列表。
     */
    @NamespaceName(name = "ButtonList", namespace = "Template")
    public static class ButtonList implements InstructionPayload {

        /**
         * This is null until set. It holds SingleButton elements, not the Button class defined
         * above.
         */
        @Required
        private List<SingleButton> buttons;

        public ButtonList() {

        }

        /**
         * 构造ButtonList对象。
         *
         * @param buttons 按钮列表。
         */
        public ButtonList(List<SingleButton> buttons) {
            // The list is stored by reference.
            this.buttons = buttons;
        }

        /**
         * 获取按钮列表。
         *
         * @return buttons。
         */
        @Required
        public List<SingleButton> getButtons() {
            return buttons;
        }

        /**
         * 设置按钮列表。
         *
         * @param buttons 按钮列表。
         * @return ButtonList及其子类对象。
         */
        @Required
        public ButtonList setButtons(List<SingleButton> buttons) {
            // Stores the caller's list as is, including null.
            this.buttons = buttons;
            return this;
        }
    }

    /**
     * ConfirmInfo数据结构的定义。
     * 用于表示与确认结果相关的信息。
     * 在Template.CarAutoProjectConfirmCancelResult中使用。
     */
    public static class ConfirmInfo {

        /**
         * All three fields are optional. volume has no range check here.
         */
        private Optional<Integer> volume = Optional.empty();
        private Optional<Speaker.VolumeType> channel = Optional.empty();
        private Optional<String> confirm_text = Optional.empty();

        public ConfirmInfo() {

        }

        /**
         * 获取channel。
         *
         * @return channel。
         */
        public Optional<Speaker.VolumeType> getChannel() {
            return channel;
        }

        /**
         * 获取confirm_text。
         *
         * @return confirm_text。
         */
        public Optional<String> getConfirmText() {
            return confirm_text;
        }

        /**
         * 获取音量大小。
         *
         * @return volume。
         */
        public Optional<Integer> getVolume() {
            return volume;
        }

        /**
         * 设置音频的输出通道。
         *
         * @param channel 音频的输出通道。
         * @return this
         */
        public ConfirmInfo setChannel(Speaker.VolumeType channel) {
            // Null clears the channel.
            this.channel = Optional.ofNullable(channel);
            return this;
        }

        /**
         * 设置confirm页面的描述文本。
         *
         * @param confirm_text confirm页面的描述文本。
         * @return this
         */
        public ConfirmInfo setConfirmText(String confirm_text) {
            this.confirm_text = Optional.ofNullable(confirm_text);
            return this;
        }

        /**
         * 设置音量大小。
         *
         * @param volume 音量大小。
         * @return this
         */
        public ConfirmInfo setVolume(Integer volume) {
            // A null Integer clears the volume.
            this.volume = Optional.ofNullable(volume);
            return this;
        }

        /**
         * 设置音量大小。
         *
         * @param volume 音量大小。
         * @return this
         */
        @Deprecated
        public ConfirmInfo setVolume(int volume) {
            // The primitive overload autoboxes, so the volume is always present afterward.
            this.volume = Optional.ofNullable(volume);
            return this;
        }
    }

    /**
     * CallConfirm数据结构的定义。
     * 用于表示通话二次确认卡片。
     * 在打电话侧Template中使用。
     */
    @NamespaceName(name = "CallConfirm", namespace = "Template")
    public static class CallConfirm implements InstructionPayload {

        /**
         * countdown is boxed, so an unset countdown is empty rather than 0. No range or unit is
         * enforced.
         */
        private Optional<Integer> countdown = Optional.empty();
        private Optional<Image> skill_icon = Optional.empty();
        /**
         * contact is required and unwrapped. It is null after the no-argument constructor.
         */
        @Required
        private Phone.Contact contact;
        private Optional<Phone.CardType> card_type = Optional.empty();
        private Optional<Phone.CallMode> call_mode = Optional.empty();

        public CallConfirm() {

        }

        /**
         * 构造CallConfirm。
         *
         * @param contact 联系人。
         */
        public CallConfirm(Phone.Contact contact) {
            // This sets the only required field.
            this.contact = contact;
        }

        /**
         * 获取通话模式。
         *
         * @return 通话模式。
         */
        public Optional<Phone.CallMode> getCallMode() {
            return call_mode;
        }

        /**
         * 获取卡片类型。
         *
         * @return 卡片类型。
         */
        public Optional<Phone.CardType> getCardType() {
            return card_type;
        }

        /**
         * 获取联系人。
         *
         * @return 联系人。
         */
        @Required
        public Phone.Contact getContact() {
            return contact;
        }

        /**
         * 获取countdown。
         *
         * @return countdown。
         */
        public Optional<Integer> getCountdown() {
            return countdown;
        }

        /**
         * 获取skill icon。
         *
         * @return skill icon。
         */
        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        /**
         * 设置通话模式。
         *
         * @param call_mode 通话模式。
         * @return CallConfirm及其子类对象。
         */
        public CallConfirm setCallMode(Phone.CallMode call_mode) {
            this.call_mode = Optional.ofNullable(call_mode);
            return this;
        }

        /**
         * 设置卡片类型。
         *
         * @param card_type 卡片类型。
         * @return CallConfirm及其子类对象。
         */
        public CallConfirm setCardType(Phone.CardType card_type) {
            this.card_type = Optional.ofNullable(card_type);
            return this;
        }

        /**
         * 设置联系人。
         *
         * @param contact 联系人。
         * @return CallConfirm及其子类对象。
         */
        @Required
        public CallConfirm setContact(Phone.Contact contact) {
            // Stores null as null.
            this.contact = contact;
            return this;
        }

        /**
         * 设置countdown。
         *
         * @param countdown countdown。
         * @return CallConfirm及其子类对象。
         */
        public CallConfirm setCountdown(Integer countdown) {
            // A null Integer clears the countdown.
            this.countdown = Optional.ofNullable(countdown);
            return this;
        }

        /**
         * 设置countdown。
         *
         * @param countdown countdown。
         * @return CallConfirm及其子类对象。
         */
        @Deprecated
        public CallConfirm setCountdown(int countdown) {
            // This deprecated overload always leaves the countdown present, because an int cannot
            // be null.
            this.countdown = Optional.ofNullable(countdown);
            return this;
        }

        /**
         * 设置skill icon。
         *
         * @param skill_icon skill icon。
         * @return CallConfirm及其子类对象。
         */
        public CallConfirm setSkillIcon(Image skill_icon) {
            this.skill_icon = Optional.ofNullable(skill_icon);
            return this;
        }
    }

    /**
     * CancelInfo数据结构的定义。
     * 用于表示与取消结果相关的信息。
     */
    public static class CancelInfo {

        /**
         * This is the single optional field. A default CancelInfo carries nothing.
         */
        private Optional<String> cancel_text = Optional.empty();

        public CancelInfo() {

        }

        /**
         * 获取跳转启动端内应用的取消的文本。
         *
         * @return cancel text。
         */
        public Optional<String> getCancelText() {
            return cancel_text;
        }

        /**
         * 设置跳转启动端内应用的cancel文本。
         *
         * @param cancel_text 跳转启动端内应用的取消文本。
         * @return this
         */
        public CancelInfo setCancelText(String cancel_text) {
            // Null clears the text.
            this.cancel_text = Optional.ofNullable(cancel_text);
            return this;
        }
    }

    /**
     * ConfirmCategory类型的定义。
     * 确认cancel类型，不同ID取值对应不同的特定场景，特定场景定义如下；
     可以拓展，只能拓展新ID，不可以改变原来ID取值的场景。 0：关闭语音唤醒 1：车控智能范围指令 2：设置音量过大被拦截
     3：设置音量过小被拦截 4：车机自投功能被拦截 5：表单填充至AI记忆 6: IPC实况查看协议
     在车控指令中使用。
     */
    public enum ConfirmCategory {
        /**
         * Fallback for unrecognized names when the Jackson default-value feature is on. Its id -1
         * lies outside the documented 0 to 6 range.
         */
        @JsonEnumDefaultValue UNKNOWN(-1),
        /**
         * 关闭语音唤醒
         */
        CLOSE_VOICE_WAKEUP(0),
        /**
         * 车控智能范围指令
         */
        CAR_SUGGESTION(1),
        /**
         * 设置音量过大被拦截
         */
        CAR_VOLUME_SET_TOO_LOUD(2),
        /**
         * 设置音量过小被拦截
         */
        CAR_VOLUME_SET_TOO_LOW(3),
        /**
         * 车机自投功能被拦截
         */
        ENABLE_AUTO_PROJECTION(4),
        /**
         * 表单填充至AI记忆
         */
        FORM_FILL_TO_AI_MEMORY(5),
        /**
         * IPC实况查看协议
         */
        PTZ_CAMERA_REAL_VIEWING(6);

        /**
         * The ids are fixed per constant. New categories should take new ids rather than reuse
         * existing ones, since each id names a specific scene.
         */
        private int id;

        ConfirmCategory(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * CalculatorType类型的定义。
     * 高级计算的类型。
     * 在数学计算Template中使用。
     */
    public enum CalculatorType {
        /**
         * UNKNOWN is the Jackson fallback. The real types use ids 0 to 7.
         */
        @JsonEnumDefaultValue UNKNOWN(-1),
        /**
         * 数学计算。
         */
        CALCULATE(0),
        /**
         * 汇率计算。
         */
        EXCHANGE_RATE(1),
        /**
         * 单位换算。
         */
        UNIT_CONVERSION(2),
        /**
         * 打折计算。
         */
        DISCOUNT_CALCULATION(3),
        /**
         * 小写转大写。
         */
        CAPITAL(4),
        /**
         * 比例计算。
         */
        RELATIVE(5),
        /**
         * 应用计算器。
         */
        GUIDE(6),
        /**
         * 个税计算器。
         */
        COMPUTE_TAX(7);

        /**
         * The id is independent of declaration order, so inserting a constant does not shift the
         * other ids.
         */
        private int id;

        CalculatorType(int id) {
            this.id = id;
        }

        /**
         * 获取计算器类型。
         *
         * @return 计算器Id。
         */
        public int getId() {
            return this.id;
        }
    }

}
