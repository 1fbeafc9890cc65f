package com.xiaomi.ai.api;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.domain.Device;
import com.xiaomi.common.Optional;

import java.util.List;

public class Template {
    public static class Title {
        private Optional<Launcher> launcher = Optional.empty();
        @Required
        private String main_title;
        @Required
        private String sub_title;

        /**
         * This no-arg constructor leaves both required titles null. It exists alongside the
         * two-argument form.
         */
        public Title() {
        }

        public Title(String main_title, String sub_title) {
            this.main_title = main_title;
            this.sub_title = sub_title;
        }

        public Optional<Launcher> getLauncher() {
            return this.launcher;
        }

        public Title setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        @Required
        public String getMainTitle() {
            return this.main_title;
        }

        /**
         * This setter does not wrap the value in an Optional, so passing null stores null into a
         * required field without complaint.
         */
        @Required
        public Title setMainTitle(String main_title) {
            this.main_title = main_title;
            return this;
        }

        @Required
        public String getSubTitle() {
            return this.sub_title;
        }

        @Required
        public Title setSubTitle(String sub_title) {
            this.sub_title = sub_title;
            return this;
        }
    }

    /**
     * name is required. identifier is optional and starts empty.
     */
    public static class LocalTarget {
        private Optional<String> identifier = Optional.empty();
        @Required
        private String name;

        public LocalTarget() {
        }

        /**
         * identifier is left empty here. Set it separately when needed.
         */
        public LocalTarget(String name) {
            this.name = name;
        }

        public Optional<String> getIdentifier() {
            return this.identifier;
        }

        public LocalTarget setIdentifier(String identifier) {
            this.identifier = Optional.ofNullable(identifier);
            return this;
        }

        @Required
        public String getName() {
            return this.name;
        }

        @Required
        public LocalTarget setName(String name) {
            this.name = name;
            return this;
        }
    }

    /**
     * background_color is optional. dark_mode is required but has a primitive default, as noted on
     * the field.
     */
    public static class CustomBackground {
        private Optional<BackgroundColor> background_color = Optional.empty();
        /**
         * Being a primitive, dark_mode reads false when never set, so an unset value and an
         * explicit false look the same here, unlike the Optional fields that stay empty until set.
         */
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

        public CustomBackground setBackgroundColor(BackgroundColor background_color) {
            this.background_color = Optional.ofNullable(background_color);
            return this;
        }

        @Required
        public boolean isDarkMode() {
            return this.dark_mode;
        }

        @Required
        public CustomBackground setDarkMode(boolean dark_mode) {
            this.dark_mode = dark_mode;
            return this;
        }
    }

    /**
     * Each constant carries a fixed numeric id read through getId. Reordering the constants
     * changes ordinal() but not these ids, so code should compare by id or by name, never by
     * ordinal. UNKNOWN uses -1 so it cannot clash with the real ids, which start at 0.
     */
    public enum ActionPhotoScenario {
        /**
         * With Jackson's READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE feature enabled, a scenario
         * name this enum does not list maps to UNKNOWN instead of failing the read. Without that
         * feature the marker has no effect.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        ALBUM_PROJECTION(0),
        MOVE_PHTOT_TO_ALBUM(1),
        NOTE_INSERT(2),
        MOVE_PHTOT_TO_GALLERY(3);
        private int id;

        private ActionPhotoScenario(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * The ids here follow the same scheme as ActionPhotoScenario: -1 is reserved for UNKNOWN and
     * real types count up from 0.
     */
    public enum ActionParameterType {
        /**
         * UNKNOWN is the Jackson fallback when an unlisted type name arrives and the default-value
         * feature is on.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        TEXT(0);
        private int id;

        private ActionParameterType(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * This class is registered as instruction AdjustProgress in namespace Template. Renaming the
     * Java class does not change that wire name, but changing the annotation does.
     */
    @NamespaceName(name = "AdjustProgress", namespace = "Template")
    public static class AdjustProgress implements InstructionPayload {
        private Optional<CustomBackground> background = Optional.empty();
        private Optional<DisplayCommon> display = Optional.empty();
        private Optional<Launcher> launcher = Optional.empty();
        private Optional<Image> left_icon = Optional.empty();
        private Optional<Image> right_icon = Optional.empty();
        @Required
        private Image skill_icon;
        @Required
        private Title title;
        private Optional<LocalTarget> target = Optional.empty();

        /**
         * This constructor leaves both title and skill_icon null. Only the two-argument
         * constructor fills the required fields.
         */
        public AdjustProgress() {
        }

        /**
         * The argument order is title first, then skill_icon, which is the reverse of the field
         * declaration order.
         */
        public AdjustProgress(Title title, Image skill_icon) {
            this.title = title;
            this.skill_icon = skill_icon;
        }

        public Optional<CustomBackground> getBackground() {
            return this.background;
        }

        public AdjustProgress setBackground(CustomBackground background) {
            this.background = Optional.ofNullable(background);
            return this;
        }

        public Optional<DisplayCommon> getDisplay() {
            return this.display;
        }

        public AdjustProgress setDisplay(DisplayCommon display) {
            this.display = Optional.ofNullable(display);
            return this;
        }

        public Optional<Launcher> getLauncher() {
            return this.launcher;
        }

        public AdjustProgress setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        public Optional<Image> getLeftIcon() {
            return this.left_icon;
        }

        public AdjustProgress setLeftIcon(Image left_icon) {
            this.left_icon = Optional.ofNullable(left_icon);
            return this;
        }

        public Optional<Image> getRightIcon() {
            return this.right_icon;
        }

        public AdjustProgress setRightIcon(Image right_icon) {
            this.right_icon = Optional.ofNullable(right_icon);
            return this;
        }

        @Required
        public Image getSkillIcon() {
            return this.skill_icon;
        }

        /**
         * Required setters store the value as given, including null. Only the Optional-typed
         * setters guard against null.
         */
        @Required
        public AdjustProgress setSkillIcon(Image skill_icon) {
            this.skill_icon = skill_icon;
            return this;
        }

        @Required
        public Title getTitle() {
            return this.title;
        }

        @Required
        public AdjustProgress setTitle(Title title) {
            this.title = title;
            return this;
        }

        public Optional<LocalTarget> getTarget() {
            return this.target;
        }

        public AdjustProgress setTarget(LocalTarget target) {
            this.target = Optional.ofNullable(target);
            return this;
        }
    }

    /**
     * Every field is optional, so a freshly built item has nothing present at all.
     */
    public static class ActionTableItem {
        private Optional<Agent.Action> action = Optional.empty();
        private Optional<String> bind_query = Optional.empty();
        private Optional<String> description = Optional.empty();
        private Optional<Boolean> is_select = Optional.empty();
        private Optional<String> title = Optional.empty();

        /**
         * The primitive overload autoboxes, so it always stores a present value and cannot clear
         * the field. Pass null to the Boolean overload below to empty it again.
         */
        @Deprecated
        public ActionTableItem setIsSelect(boolean is_select) {
            this.is_select = Optional.ofNullable(is_select);
            return this;
        }

        public Optional<Agent.Action> getAction() {
            return this.action;
        }

        public ActionTableItem setAction(Agent.Action action) {
            this.action = Optional.ofNullable(action);
            return this;
        }

        public Optional<String> getBindQuery() {
            return this.bind_query;
        }

        public ActionTableItem setBindQuery(String bind_query) {
            this.bind_query = Optional.ofNullable(bind_query);
            return this;
        }

        public Optional<String> getDescription() {
            return this.description;
        }

        public ActionTableItem setDescription(String description) {
            this.description = Optional.ofNullable(description);
            return this;
        }

        /**
         * This accessor returns Optional<Boolean>, not boolean, despite the "is" prefix. Callers
         * must unwrap it and decide what an empty value means.
         */
        public Optional<Boolean> isSelect() {
            return this.is_select;
        }

        /**
         * A null argument leaves is_select empty, which differs from Optional.of(false). Readers
         * should treat empty as "not stated" rather than as unselected.
         */
        public ActionTableItem setIsSelect(Boolean is_select) {
            this.is_select = Optional.ofNullable(is_select);
            return this;
        }

        public Optional<String> getTitle() {
            return this.title;
        }

        public ActionTableItem setTitle(String title) {
            this.title = Optional.ofNullable(title);
            return this;
        }
    }

    /**
     * This class is registered as ActionTableCard in namespace Template. The title is a full
     * ActionTableItem, not a plain string.
     */
    @NamespaceName(name = "ActionTableCard", namespace = "Template")
    public static class ActionTableCard implements InstructionPayload {
        private Optional<String> description = Optional.empty();
        @Required
        private List<ActionTableItem> items;
        private Optional<Image> skill_icon = Optional.empty();
        private Optional<ActionTableItem> title = Optional.empty();

        /**
         * This constructor leaves items null. Set them before sending.
         */
        public ActionTableCard() {
        }

        /**
         * The list reference is stored as passed, so later changes to the caller's list are
         * visible through getItems.
         */
        public ActionTableCard(List<ActionTableItem> items) {
            this.items = items;
        }

        public Optional<String> getDescription() {
            return this.description;
        }

        public ActionTableCard setDescription(String description) {
            this.description = Optional.ofNullable(description);
            return this;
        }

        /**
         * This returns the stored list itself. Mutations made through it change this card.
         */
        @Required
        public List<ActionTableItem> getItems() {
            return this.items;
        }

        @Required
        public ActionTableCard setItems(List<ActionTableItem> items) {
            this.items = items;
            return this;
        }

        public Optional<Image> getSkillIcon() {
            return this.skill_icon;
        }

        public ActionTableCard setSkillIcon(Image skill_icon) {
            this.skill_icon = Optional.ofNullable(skill_icon);
            return this;
        }

        public Optional<ActionTableItem> getTitle() {
            return this.title;
        }

        public ActionTableCard setTitle(ActionTableItem title) {
            this.title = Optional.ofNullable(title);
            return this;
        }
    }

    /**
     * This class is registered as ActionSwitchListCard in namespace Template. Each element of
     * items is itself a full ActionSwitchCard payload.
     */
    @NamespaceName(name = "ActionSwitchListCard", namespace = "Template")
    public static class ActionSwitchListCard implements InstructionPayload {
        @Required
        private List<ActionSwitchCard> items;
        private Optional<ActionLabel> jump = Optional.empty();
        private Optional<Image> skill_icon = Optional.empty();

        public ActionSwitchListCard() {
        }

        /**
         * The list is held by reference, not duplicated.
         */
        public ActionSwitchListCard(List<ActionSwitchCard> items) {
            this.items = items;
        }

        @Required
        public List<ActionSwitchCard> getItems() {
            return this.items;
        }

        @Required
        public ActionSwitchListCard setItems(List<ActionSwitchCard> items) {
            this.items = items;
            return this;
        }

        public Optional<ActionLabel> getJump() {
            return this.jump;
        }

        public ActionSwitchListCard setJump(ActionLabel jump) {
            this.jump = Optional.ofNullable(jump);
            return this;
        }

        public Optional<Image> getSkillIcon() {
            return this.skill_icon;
        }

        public ActionSwitchListCard setSkillIcon(Image skill_icon) {
            this.skill_icon = Optional.ofNullable(skill_icon);
            return this;
        }
    }

    /**
     * This class is registered as ActionSwitchCard in namespace Template. It can also appear
     * nested inside ActionSwitchListCard.
     */
    @NamespaceName(name = "ActionSwitchCard", namespace = "Template")
    public static class ActionSwitchCard implements InstructionPayload {
        private Optional<Agent.Action> off_action = Optional.empty();
        private Optional<Agent.Action> on_action = Optional.empty();
        private Optional<String> description = Optional.empty();
        private Optional<Boolean> is_open = Optional.empty();
        private Optional<ActionLabel> jump = Optional.empty();
        private Optional<Image> skill_icon = Optional.empty();
        private Optional<String> title = Optional.empty();

        /**
         * The primitive overload always stores a present value. Only the Boolean overload below
         * can reset is_open to empty by passing null.
         */
        @Deprecated
        public ActionSwitchCard setIsOpen(boolean is_open) {
            this.is_open = Optional.ofNullable(is_open);
            return this;
        }

        public Optional<Agent.Action> getOffAction() {
            return this.off_action;
        }

        public ActionSwitchCard setOffAction(Agent.Action off_action) {
            this.off_action = Optional.ofNullable(off_action);
            return this;
        }

        public Optional<Agent.Action> getOnAction() {
            return this.on_action;
        }

        public ActionSwitchCard setOnAction(Agent.Action on_action) {
            this.on_action = Optional.ofNullable(on_action);
            return this;
        }

        public Optional<String> getDescription() {
            return this.description;
        }

        public ActionSwitchCard setDescription(String description) {
            this.description = Optional.ofNullable(description);
            return this;
        }

        public Optional<ActionLabel> getJump() {
            return this.jump;
        }

        public ActionSwitchCard setJump(ActionLabel jump) {
            this.jump = Optional.ofNullable(jump);
            return this;
        }

        public Optional<Image> getSkillIcon() {
            return this.skill_icon;
        }

        public ActionSwitchCard setSkillIcon(Image skill_icon) {
            this.skill_icon = Optional.ofNullable(skill_icon);
            return this;
        }

        public Optional<String> getTitle() {
            return this.title;
        }

        public ActionSwitchCard setTitle(String title) {
            this.title = Optional.ofNullable(title);
            return this;
        }

        /**
         * This returns Optional<Boolean>. An empty result means the state was never set.
         */
        public Optional<Boolean> isOpen() {
            return this.is_open;
        }

        /**
         * A null argument leaves is_open empty rather than false, so "state unknown" stays
         * distinct from "switched off".
         */
        public ActionSwitchCard setIsOpen(Boolean is_open) {
            this.is_open = Optional.ofNullable(is_open);
            return this;
        }
    }

    /**
     * All fields start empty. number is an Integer wrapped in an Optional, so "no number" is
     * distinguishable from 0.
     */
    public static class ActionSingleBoxItem {
        private Optional<Agent.Action> action = Optional.empty();
        private Optional<Device.DeviceType> device_type = Optional.empty();
        private Optional<Integer> number = Optional.empty();
        private Optional<String> sub_text = Optional.empty();
        private Optional<String> text = Optional.empty();

        /**
         * Autoboxing makes this behave like setNumber(Integer) with a non-null value, so it can
         * never clear the field.
         */
        @Deprecated
        public ActionSingleBoxItem setNumber(int number) {
            this.number = Optional.ofNullable(number);
            return this;
        }

        public Optional<Agent.Action> getAction() {
            return this.action;
        }

        public ActionSingleBoxItem setAction(Agent.Action action) {
            this.action = Optional.ofNullable(action);
            return this;
        }

        public Optional<Device.DeviceType> getDeviceType() {
            return this.device_type;
        }

        public ActionSingleBoxItem setDeviceType(Device.DeviceType device_type) {
            this.device_type = Optional.ofNullable(device_type);
            return this;
        }

        public Optional<Integer> getNumber() {
            return this.number;
        }

        public ActionSingleBoxItem setNumber(Integer number) {
            this.number = Optional.ofNullable(number);
            return this;
        }

        public Optional<String> getSubText() {
            return this.sub_text;
        }

        public ActionSingleBoxItem setSubText(String sub_text) {
            this.sub_text = Optional.ofNullable(sub_text);
            return this;
        }

        public Optional<String> getText() {
            return this.text;
        }

        public ActionSingleBoxItem setText(String text) {
            this.text = Optional.ofNullable(text);
            return this;
        }
    }

    /**
     * This class is registered as ActionSingleBox in namespace Template. items is required.
     * buttons and refresh_session_when_exit start empty.
     */
    @NamespaceName(name = "ActionSingleBox", namespace = "Template")
    public static class ActionSingleBox implements InstructionPayload {
        private Optional<List<Button>> buttons = Optional.empty();
        @Required
        private List<ActionSingleBoxItem> items;
        private Optional<Boolean> refresh_session_when_exit = Optional.empty();

        public ActionSingleBox() {
        }

        /**
         * The items list is stored by reference.
         */
        public ActionSingleBox(List<ActionSingleBoxItem> items) {
            this.items = items;
        }

        /**
         * The primitive overload always stores a present flag. Use the Boolean overload with null
         * to go back to empty.
         */
        @Deprecated
        public ActionSingleBox setRefreshSessionWhenExit(boolean refresh_session_when_exit) {
            this.refresh_session_when_exit = Optional.ofNullable(refresh_session_when_exit);
            return this;
        }

        public Optional<List<Button>> getButtons() {
            return this.buttons;
        }

        public ActionSingleBox setButtons(List<Button> buttons) {
            this.buttons = Optional.ofNullable(buttons);
            return this;
        }

        @Required
        public List<ActionSingleBoxItem> getItems() {
            return this.items;
        }

        @Required
        public ActionSingleBox setItems(List<ActionSingleBoxItem> items) {
            this.items = items;
            return this;
        }

        /**
         * This returns Optional<Boolean>. Empty differs from false.
         */
        public Optional<Boolean> isRefreshSessionWhenExit() {
            return this.refresh_session_when_exit;
        }

        public ActionSingleBox setRefreshSessionWhenExit(Boolean refresh_session_when_exit) {
            this.refresh_session_when_exit = Optional.ofNullable(refresh_session_when_exit);
            return this;
        }
    }

    /**
     * All fields start empty. duration and score are boxed inside Optionals so that 0 and "absent"
     * stay distinct.
     */
    public static class ActionPhotoItem {
        private Optional<Agent.Action> action = Optional.empty();
        private Optional<Integer> duration = Optional.empty();
        private Optional<String> material_url = Optional.empty();
        private Optional<String> media_id = Optional.empty();
        private Optional<String> mime_type = Optional.empty();
        private Optional<Double> score = Optional.empty();

        /**
         * The int overload autoboxes and always stores a present duration. Clearing needs
         * setDuration((Integer) null).
         */
        @Deprecated
        public ActionPhotoItem setDuration(int duration) {
            this.duration = Optional.ofNullable(duration);
            return this;
        }

        /**
         * The double overload autoboxes and always stores a present score. Clearing needs
         * setScore((Double) null).
         */
        @Deprecated
        public ActionPhotoItem setScore(double score) {
            this.score = Optional.ofNullable(score);
            return this;
        }

        public Optional<Agent.Action> getAction() {
            return this.action;
        }

        public ActionPhotoItem setAction(Agent.Action action) {
            this.action = Optional.ofNullable(action);
            return this;
        }

        public Optional<Integer> getDuration() {
            return this.duration;
        }

        public ActionPhotoItem setDuration(Integer duration) {
            this.duration = Optional.ofNullable(duration);
            return this;
        }

        public Optional<String> getMaterialUrl() {
            return this.material_url;
        }

        public ActionPhotoItem setMaterialUrl(String material_url) {
            this.material_url = Optional.ofNullable(material_url);
            return this;
        }

        public Optional<String> getMediaId() {
            return this.media_id;
        }

        public ActionPhotoItem setMediaId(String media_id) {
            this.media_id = Optional.ofNullable(media_id);
            return this;
        }

        public Optional<String> getMimeType() {
            return this.mime_type;
        }

        public ActionPhotoItem setMimeType(String mime_type) {
            this.mime_type = Optional.ofNullable(mime_type);
            return this;
        }

        public Optional<Double> getScore() {
            return this.score;
        }

        public ActionPhotoItem setScore(Double score) {
            this.score = Optional.ofNullable(score);
            return this;
        }
    }

    /**
     * This class is registered as ActionPhoto in namespace Template. action_photo_items is
     * required and null until assigned.
     */
    @NamespaceName(name = "ActionPhoto", namespace = "Template")
    public static class ActionPhoto implements InstructionPayload {
        @Required
        private List<ActionPhotoItem> action_photo_items;
        private Optional<List<Button>> buttons = Optional.empty();
        private Optional<String> query = Optional.empty();
        /**
         * scenario may legitimately be empty, and may also hold UNKNOWN when Jackson falls back on
         * an unlisted name. Readers should handle both cases.
         */
        private Optional<ActionPhotoScenario> scenario = Optional.empty();

        public ActionPhoto() {
        }

        public ActionPhoto(List<ActionPhotoItem> action_photo_items) {
            this.action_photo_items = action_photo_items;
        }

        @Required
        public List<ActionPhotoItem> getActionPhotoItems() {
            return this.action_photo_items;
        }

        @Required
        public ActionPhoto setActionPhotoItems(List<ActionPhotoItem> action_photo_items) {
            this.action_photo_items = action_photo_items;
            return this;
        }

        public Optional<List<Button>> getButtons() {
            return this.buttons;
        }

        public ActionPhoto setButtons(List<Button> buttons) {
            this.buttons = Optional.ofNullable(buttons);
            return this;
        }

        public Optional<String> getQuery() {
            return this.query;
        }

        public ActionPhoto setQuery(String query) {
            this.query = Optional.ofNullable(query);
            return this;
        }

        public Optional<ActionPhotoScenario> getScenario() {
            return this.scenario;
        }

        public ActionPhoto setScenario(ActionPhotoScenario scenario) {
            this.scenario = Optional.ofNullable(scenario);
            return this;
        }
    }

    /**
     * name and type are required and null after the no-arg constructor.
     */
    public static class ActionParameterItem {
        @Required
        private String name;
        private Optional<String> text_default = Optional.empty();
        @Required
        private ActionParameterType type;

        public ActionParameterItem() {
        }

        public ActionParameterItem(String name, ActionParameterType type) {
            this.name = name;
            this.type = type;
        }

        @Required
        public String getName() {
            return this.name;
        }

        @Required
        public ActionParameterItem setName(String name) {
            this.name = name;
            return this;
        }

        public Optional<String> getTextDefault() {
            return this.text_default;
        }

        public ActionParameterItem setTextDefault(String text_default) {
            this.text_default = Optional.ofNullable(text_default);
            return this;
        }

        @Required
        public ActionParameterType getType() {
            return this.type;
        }

        @Required
        public ActionParameterItem setType(ActionParameterType type) {
            this.type = type;
            return this;
        }
    }

    /**
     * This class is registered as ActionParameterInputCard in namespace Template. action and
     * params are required. photo_scene reuses the ActionPhotoScenario enum.
     */
    @NamespaceName(name = "ActionParameterInputCard", namespace = "Template")
    public static class ActionParameterInputCard implements InstructionPayload {
        @Required
        private Agent.Action action;
        @Required
        private List<ActionParameterItem> params;
        private Optional<ActionPhotoScenario> photo_scene = Optional.empty();

        public ActionParameterInputCard() {
        }

        /**
         * Both required fields are assigned here. params is kept by reference.
         */
        public ActionParameterInputCard(Agent.Action action, List<ActionParameterItem> params) {
            this.action = action;
            this.params = params;
        }

        @Required
        public Agent.Action getAction() {
            return this.action;
        }

        @Required
        public ActionParameterInputCard setAction(Agent.Action action) {
            this.action = action;
            return this;
        }

        @Required
        public List<ActionParameterItem> getParams() {
            return this.params;
        }

        @Required
        public ActionParameterInputCard setParams(List<ActionParameterItem> params) {
            this.params = params;
            return this;
        }

        public Optional<ActionPhotoScenario> getPhotoScene() {
            return this.photo_scene;
        }

        public ActionParameterInputCard setPhotoScene(ActionPhotoScenario photo_scene) {
            this.photo_scene = Optional.ofNullable(photo_scene);
            return this;
        }
    }

    /**
     * All fields start empty. ActionLabel is used as the jump target by the switch, switch-list
     * and confirm cards.
     */
    public static class ActionLabel {
        private Optional<Agent.Action> action = Optional.empty();
        private Optional<String> description = Optional.empty();
        private Optional<String> icon_url = Optional.empty();
        private Optional<String> title = Optional.empty();

        public Optional<Agent.Action> getAction() {
            return this.action;
        }

        public ActionLabel setAction(Agent.Action action) {
            this.action = Optional.ofNullable(action);
            return this;
        }

        public Optional<String> getDescription() {
            return this.description;
        }

        public ActionLabel setDescription(String description) {
            this.description = Optional.ofNullable(description);
            return this;
        }

        public Optional<String> getIconUrl() {
            return this.icon_url;
        }

        public ActionLabel setIconUrl(String icon_url) {
            this.icon_url = Optional.ofNullable(icon_url);
            return this;
        }

        public Optional<String> getTitle() {
            return this.title;
        }

        public ActionLabel setTitle(String title) {
            this.title = Optional.ofNullable(title);
            return this;
        }
    }

    /**
     * This class is registered as ActionConfirmCard in namespace Template. It has no required
     * fields, so an empty instance is structurally complete.
     */
    @NamespaceName(name = "ActionConfirmCard", namespace = "Template")
    public static class ActionConfirmCard implements InstructionPayload {
        private Optional<Agent.Action> cancel_action = Optional.empty();
        private Optional<Agent.Action> confirm_action = Optional.empty();
        private Optional<String> description = Optional.empty();
        private Optional<ActionLabel> jump = Optional.empty();
        private Optional<String> title = Optional.empty();

        public Optional<Agent.Action> getCancelAction() {
            return this.cancel_action;
        }

        public ActionConfirmCard setCancelAction(Agent.Action cancel_action) {
            this.cancel_action = Optional.ofNullable(cancel_action);
            return this;
        }

        public Optional<Agent.Action> getConfirmAction() {
            return this.confirm_action;
        }

        public ActionConfirmCard setConfirmAction(Agent.Action confirm_action) {
            this.confirm_action = Optional.ofNullable(confirm_action);
            return this;
        }

        public Optional<String> getDescription() {
            return this.description;
        }

        public ActionConfirmCard setDescription(String description) {
            this.description = Optional.ofNullable(description);
            return this;
        }

        public Optional<ActionLabel> getJump() {
            return this.jump;
        }

        public ActionConfirmCard setJump(ActionLabel jump) {
            this.jump = Optional.ofNullable(jump);
            return this;
        }

        public Optional<String> getTitle() {
            return this.title;
        }

        public ActionConfirmCard setTitle(String title) {
            this.title = Optional.ofNullable(title);
            return this;
        }
    }

    /**
     * k and v are required and null after the no-arg constructor. entity is deprecated and
     * optional.
     */
    public static class AbstractItem {
        @Deprecated
        private Optional<String> entity = Optional.empty();
        @Required
        private String k;
        @Required
        private String v;

        public AbstractItem() {
        }

        public AbstractItem(String k, String v) {
            this.k = k;
            this.v = v;
        }

        /**
         * The deprecated accessor still returns the stored value, which starts empty.
         */
        @Deprecated
        public Optional<String> getEntity() {
            return this.entity;
        }

        @Deprecated
        public AbstractItem setEntity(String entity) {
            this.entity = Optional.ofNullable(entity);
            return this;
        }

        @Required
        public String getK() {
            return this.k;
        }

        @Required
        public AbstractItem setK(String k) {
            this.k = k;
            return this;
        }

        @Required
        public String getV() {
            return this.v;
        }

        @Required
        public AbstractItem setV(String v) {
            this.v = v;
            return this;
        }
    }

    /**
     * All four values are optional strings and start empty. No format is checked on set.
     */
    public static class AIShortcutColor {
        private Optional<String> for_bg = Optional.empty();
        private Optional<String> for_border = Optional.empty();
        private Optional<String> for_icon_border = Optional.empty();
        private Optional<String> for_text = Optional.empty();

        public Optional<String> getForBg() {
            return this.for_bg;
        }

        public AIShortcutColor setForBg(String for_bg) {
            this.for_bg = Optional.ofNullable(for_bg);
            return this;
        }

        public Optional<String> getForBorder() {
            return this.for_border;
        }

        public AIShortcutColor setForBorder(String for_border) {
            this.for_border = Optional.ofNullable(for_border);
            return this;
        }

        public Optional<String> getForIconBorder() {
            return this.for_icon_border;
        }

        public AIShortcutColor setForIconBorder(String for_icon_border) {
            this.for_icon_border = Optional.ofNullable(for_icon_border);
            return this;
        }

        public Optional<String> getForText() {
            return this.for_text;
        }

        public AIShortcutColor setForText(String for_text) {
            this.for_text = Optional.ofNullable(for_text);
            return this;
        }
    }
}
