/*
 * Models a Note intent entity and converts it to and from Jackson JsonNode trees, along with the
 * payload classes and enums it uses. Note.write starts from the node built for the required entity
 * type and adds one key for each optional slot that is present. Note.read builds the entity type
 * from the same node, then fills a slot for each known key it finds. The nested food, examInfo,
 * calendar, location and five infant classes each have their own static read and write pair, and
 * each write starts from a fresh ObjectNode. The four enums resolve a name by exact match and
 * otherwise fall back to their first constant, Default.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.DomainType;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

/**
 * Holds an entity type of type T plus twenty-one optional slots. The static write and read methods
 * below map these slots to flat JSON keys in the same object as the entity-type data. They must
 * stay in step: a key added to one and not the other will not survive a round trip.
 */
public class Note<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Builds the JSON for a Note. The entity type is written first, then each present slot goes
     * into that same node under its snake_case key. Slots that are absent add nothing, so a Note
     * with only an entity type gives exactly the node from writeEntityType. Keys are added in
     * field order, which sets their order in the output object.
     */
    public static JsonNode write(Note entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The cast requires writeEntityType to return an ObjectNode for the entity type. If it
        // returns another JsonNode kind, such as a value node, this throws ClassCastException
        // before any slot is written.
        ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        // The parameter is a raw Note, so generics are erased and get() returns Object. The
        // explicit (Slot) cast is what lets writeSlot accept it. The nested entity classes below
        // are not generic and need no such cast.
        if (entity.content.isPresent()) {
            objectNode.put("content", IntentUtils.writeSlot((Slot) entity.content.get()));
        }
        // content_type and data_area are marked @Deprecated, but write and read still carry them,
        // so older payloads that use these keys keep round-tripping.
        if (entity.content_type.isPresent()) {
            objectNode.put("content_type", IntentUtils.writeSlot((Slot) entity.content_type.get()));
        }
        if (entity.data_area.isPresent()) {
            objectNode.put("data_area", IntentUtils.writeSlot((Slot) entity.data_area.get()));
        }
        // Slots share the object that holds the entity-type fields. If that node already has a key
        // such as datetime or duration, ObjectNode.put replaces the earlier value with this
        // slot's.
        if (entity.datetime.isPresent()) {
            objectNode.put("datetime", IntentUtils.writeSlot((Slot) entity.datetime.get()));
        }
        if (entity.duration.isPresent()) {
            objectNode.put("duration", IntentUtils.writeSlot((Slot) entity.duration.get()));
        }
        if (entity.target_app.isPresent()) {
            objectNode.put("target_app", IntentUtils.writeSlot((Slot) entity.target_app.get()));
        }
        if (entity.note_type.isPresent()) {
            objectNode.put("note_type", IntentUtils.writeSlot((Slot) entity.note_type.get()));
        }
        if (entity.user_dialog_act.isPresent()) {
            objectNode.put("user_dialog_act", IntentUtils.writeSlot((Slot) entity.user_dialog_act.get()));
        }
        if (entity.select_type.isPresent()) {
            objectNode.put("select_type", IntentUtils.writeSlot((Slot) entity.select_type.get()));
        }
        // select_index holds a Slot<Integer>; its JSON form is whatever writeSlot produces for
        // that slot.
        if (entity.select_index.isPresent()) {
            objectNode.put("select_index", IntentUtils.writeSlot((Slot) entity.select_index.get()));
        }
        if (entity.circle.isPresent()) {
            objectNode.put("circle", IntentUtils.writeSlot((Slot) entity.circle.get()));
        }
        if (entity.circle_extra.isPresent()) {
            objectNode.put("circle_extra", IntentUtils.writeSlot((Slot) entity.circle_extra.get()));
        }
        if (entity.ringtone_query.isPresent()) {
            objectNode.put("ringtone_query", IntentUtils.writeSlot((Slot) entity.ringtone_query.get()));
        }
        if (entity.ringtone_type.isPresent()) {
            objectNode.put("ringtone_type", IntentUtils.writeSlot((Slot) entity.ringtone_type.get()));
        }
        if (entity.filter_type.isPresent()) {
            objectNode.put("filter_type", IntentUtils.writeSlot((Slot) entity.filter_type.get()));
        }
        if (entity.is_all_to_filter.isPresent()) {
            objectNode.put("is_all_to_filter", IntentUtils.writeSlot((Slot) entity.is_all_to_filter.get()));
        }
        if (entity.target_property.isPresent()) {
            objectNode.put("target_property", IntentUtils.writeSlot((Slot) entity.target_property.get()));
        }
        if (entity.date.isPresent()) {
            objectNode.put("date", IntentUtils.writeSlot((Slot) entity.date.get()));
        }
        if (entity.interval.isPresent()) {
            objectNode.put("interval", IntentUtils.writeSlot((Slot) entity.interval.get()));
        }
        // condition wraps a Note.Condition, the nested class defined further down.
        if (entity.condition.isPresent()) {
            objectNode.put("condition", IntentUtils.writeSlot((Slot) entity.condition.get()));
        }
        if (entity.goods.isPresent()) {
            objectNode.put("goods", IntentUtils.writeSlot((Slot) entity.goods.get()));
        }
        // The node is returned without a final check. A Note whose entity_type is null is passed
        // to writeEntityType as is.
        return objectNode;
    }

    /**
     * Rebuilds a Note from a node produced by write or sent by a peer. The entity type is read
     * from the same node, and then each recognised slot key is checked. entityDomain is passed
     * through to readEntityType, together with the fixed label "Note". Unknown keys are ignored
     * here. Checked exceptions from the reflection-based helpers and from Jackson are passed on to
     * the caller.
     */
    public static Note read(JsonNode node, Optional<String> entityDomain) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        // The entity type must be built before any slot, because the constructor is the only place
        // this method sets entity_type. The slot setters that follow do not touch it.
        Note entity = new Note(IntentUtils.readEntityType(node, "Note", entityDomain));
        // Each slot is guarded with has(), so an absent key leaves the field at its
        // Optional.empty() default. A key present with a JSON null value still passes has() and is
        // handed to readSlot.
        if (node.has("content")) {
            entity.setContent(IntentUtils.readSlot(node.get("content"), String.class));
        }
        if (node.has("content_type")) {
            entity.setContentType(IntentUtils.readSlot(node.get("content_type"), String.class));
        }
        if (node.has("data_area")) {
            entity.setDataArea(IntentUtils.readSlot(node.get("data_area"), String.class));
        }
        if (node.has("datetime")) {
            // The class argument picks the slot's value type. It has to match the generic type of
            // the matching field, or the setter call would not type-check against the declared
            // Slot parameter.
            entity.setDatetime(IntentUtils.readSlot(node.get("datetime"), Miai.Datetime.class));
        }
        if (node.has("duration")) {
            entity.setDuration(IntentUtils.readSlot(node.get("duration"), Miai.Duration.class));
        }
        if (node.has("target_app")) {
            entity.setTargetApp(IntentUtils.readSlot(node.get("target_app"), NoteTargetApp.class));
        }
        if (node.has("note_type")) {
            entity.setNoteType(IntentUtils.readSlot(node.get("note_type"), NoteType.class));
        }
        if (node.has("user_dialog_act")) {
            entity.setUserDialogAct(IntentUtils.readSlot(node.get("user_dialog_act"), UserDialogAct.class));
        }
        if (node.has("select_type")) {
            entity.setSelectType(IntentUtils.readSlot(node.get("select_type"), SelectType.class));
        }
        if (node.has("select_index")) {
            // select_index is read as Integer and is_all_to_filter as Boolean. Every other scalar
            // slot in Note is read as String.
            entity.setSelectIndex(IntentUtils.readSlot(node.get("select_index"), Integer.class));
        }
        if (node.has("circle")) {
            entity.setCircle(IntentUtils.readSlot(node.get("circle"), NoteCircle.class));
        }
        if (node.has("circle_extra")) {
            entity.setCircleExtra(IntentUtils.readSlot(node.get("circle_extra"), String.class));
        }
        if (node.has("ringtone_query")) {
            entity.setRingtoneQuery(IntentUtils.readSlot(node.get("ringtone_query"), String.class));
        }
        if (node.has("ringtone_type")) {
            entity.setRingtoneType(IntentUtils.readSlot(node.get("ringtone_type"), String.class));
        }
        if (node.has("filter_type")) {
            entity.setFilterType(IntentUtils.readSlot(node.get("filter_type"), FilterType.class));
        }
        if (node.has("is_all_to_filter")) {
            // is_all_to_filter is read into a Slot<Boolean>. How a textual "true" is treated
            // depends on readSlot.
            entity.setIsAllToFilter(IntentUtils.readSlot(node.get("is_all_to_filter"), Boolean.class));
        }
        if (node.has("target_property")) {
            entity.setTargetProperty(IntentUtils.readSlot(node.get("target_property"), TargetProperty.class));
        }
        if (node.has("date")) {
            entity.setDate(IntentUtils.readSlot(node.get("date"), Miai.Date.class));
        }
        if (node.has("interval")) {
            entity.setInterval(IntentUtils.readSlot(node.get("interval"), Miai.TimeInterval.class));
        }
        if (node.has("condition")) {
            // Condition.class is the nested type below. readSlot gets only the class, so Condition
            // needs to be constructible by whatever mechanism readSlot uses; it has only the
            // implicit no-arg constructor.
            entity.setCondition(IntentUtils.readSlot(node.get("condition"), Condition.class));
        }
        if (node.has("goods")) {
            entity.setGoods(IntentUtils.readSlot(node.get("goods"), String.class));
        }
        // The returned Note holds the entity type plus whichever slots were found. Fields for
        // missing keys remain empty Optionals, not null.
        return entity;
    }

    @Required
    private T entity_type;
    /**
     * Each optional slot starts as Optional.empty(), so getters do not return null for an unset
     * slot, and write skips it through isPresent().
     */
    private Optional<Slot<String>> content = Optional.empty();
    /**
     * Deprecated but still serialised; the getter and setter carry the same marker.
     */
    @Deprecated
    private Optional<Slot<String>> content_type = Optional.empty();
    @Deprecated
    private Optional<Slot<String>> data_area = Optional.empty();
    private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();
    private Optional<Slot<Miai.Duration>> duration = Optional.empty();
    private Optional<Slot<NoteTargetApp>> target_app = Optional.empty();
    private Optional<Slot<NoteType>> note_type = Optional.empty();
    private Optional<Slot<UserDialogAct>> user_dialog_act = Optional.empty();
    private Optional<Slot<SelectType>> select_type = Optional.empty();
    /**
     * Index values travel as Integer inside the slot. This class places no range limit on them.
     */
    private Optional<Slot<Integer>> select_index = Optional.empty();
    private Optional<Slot<NoteCircle>> circle = Optional.empty();
    private Optional<Slot<String>> circle_extra = Optional.empty();
    private Optional<Slot<String>> ringtone_query = Optional.empty();
    private Optional<Slot<String>> ringtone_type = Optional.empty();
    private Optional<Slot<FilterType>> filter_type = Optional.empty();
    private Optional<Slot<Boolean>> is_all_to_filter = Optional.empty();
    private Optional<Slot<TargetProperty>> target_property = Optional.empty();
    private Optional<Slot<Miai.Date>> date = Optional.empty();
    private Optional<Slot<Miai.TimeInterval>> interval = Optional.empty();
    /**
     * Holds the structured Condition payload. Its own fields are optional, so a present slot may
     * still wrap a Condition with nothing set.
     */
    private Optional<Slot<Condition>> condition = Optional.empty();
    private Optional<Slot<String>> goods = Optional.empty();

    /**
     * Leaves entity_type null. Callers using this constructor should call setEntityType before
     * write.
     */
    public Note() {
    }

    /**
     * Used by read. It sets only the entity type and leaves all slots empty.
     */
    public Note(T entityType) {
        this.entity_type = entityType;
    }

    /**
     * Overrides the IntentionEntity accessor and returns the same field as getEntityType.
     */
    @Override
    public T entityType() {
        return this.entity_type;
    }

    public Optional<Slot<NoteCircle>> getCircle() {
        return this.circle;
    }

    public Optional<Slot<String>> getCircleExtra() {
        return this.circle_extra;
    }

    public Optional<Slot<Condition>> getCondition() {
        return this.condition;
    }

    public Optional<Slot<String>> getContent() {
        return this.content;
    }

    /**
     * Returns the deprecated content_type slot. It is still populated by read when the key is
     * present.
     */
    @Deprecated
    public Optional<Slot<String>> getContentType() {
        return this.content_type;
    }

    @Deprecated
    public Optional<Slot<String>> getDataArea() {
        return this.data_area;
    }

    public Optional<Slot<Miai.Date>> getDate() {
        return this.date;
    }

    public Optional<Slot<Miai.Datetime>> getDatetime() {
        return this.datetime;
    }

    public Optional<Slot<Miai.Duration>> getDuration() {
        return this.duration;
    }

    /**
     * Returns the raw field, which may be null if the no-arg constructor was used and no entity
     * type was set afterwards.
     */
    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<FilterType>> getFilterType() {
        return this.filter_type;
    }

    public Optional<Slot<String>> getGoods() {
        return this.goods;
    }

    public Optional<Slot<Miai.TimeInterval>> getInterval() {
        return this.interval;
    }

    public Optional<Slot<Boolean>> getIsAllToFilter() {
        return this.is_all_to_filter;
    }

    public Optional<Slot<NoteType>> getNoteType() {
        return this.note_type;
    }

    public Optional<Slot<String>> getRingtoneQuery() {
        return this.ringtone_query;
    }

    public Optional<Slot<String>> getRingtoneType() {
        return this.ringtone_type;
    }

    public Optional<Slot<Integer>> getSelectIndex() {
        return this.select_index;
    }

    public Optional<Slot<SelectType>> getSelectType() {
        return this.select_type;
    }

    public Optional<Slot<NoteTargetApp>> getTargetApp() {
        return this.target_app;
    }

    public Optional<Slot<TargetProperty>> getTargetProperty() {
        return this.target_property;
    }

    public Optional<Slot<UserDialogAct>> getUserDialogAct() {
        return this.user_dialog_act;
    }

    /**
     * Setters wrap the argument with Optional.ofNullable rather than storing a null directly, and
     * return this so calls can be chained, as read does one by one.
     */
    public Note setCircle(Slot<NoteCircle> circle) {
        this.circle = Optional.ofNullable(circle);
        return this;
    }

    public Note setCircleExtra(Slot<String> circleExtra) {
        this.circle_extra = Optional.ofNullable(circleExtra);
        return this;
    }

    public Note setCondition(Slot<Condition> condition) {
        this.condition = Optional.ofNullable(condition);
        return this;
    }

    /**
     * Sets the main content slot, which write emits under the key content.
     */
    public Note setContent(Slot<String> content) {
        this.content = Optional.ofNullable(content);
        return this;
    }

    /**
     * Deprecated setter. Values set here are still written out under content_type.
     */
    @Deprecated
    public Note setContentType(Slot<String> contentType) {
        this.content_type = Optional.ofNullable(contentType);
        return this;
    }

    @Deprecated
    public Note setDataArea(Slot<String> dataArea) {
        this.data_area = Optional.ofNullable(dataArea);
        return this;
    }

    public Note setDate(Slot<Miai.Date> date) {
        this.date = Optional.ofNullable(date);
        return this;
    }

    public Note setDatetime(Slot<Miai.Datetime> datetime) {
        this.datetime = Optional.ofNullable(datetime);
        return this;
    }

    public Note setDuration(Slot<Miai.Duration> duration) {
        this.duration = Optional.ofNullable(duration);
        return this;
    }

    /**
     * Unlike the slot setters, this stores the value directly with no Optional wrapper, because
     * entity_type is a plain required field.
     */
    @Required
    public Note setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    public Note setFilterType(Slot<FilterType> filterType) {
        this.filter_type = Optional.ofNullable(filterType);
        return this;
    }

    public Note setGoods(Slot<String> goods) {
        this.goods = Optional.ofNullable(goods);
        return this;
    }

    public Note setInterval(Slot<Miai.TimeInterval> interval) {
        this.interval = Optional.ofNullable(interval);
        return this;
    }

    public Note setIsAllToFilter(Slot<Boolean> isAllToFilter) {
        this.is_all_to_filter = Optional.ofNullable(isAllToFilter);
        return this;
    }

    public Note setNoteType(Slot<NoteType> noteType) {
        this.note_type = Optional.ofNullable(noteType);
        return this;
    }

    public Note setRingtoneQuery(Slot<String> ringtoneQuery) {
        this.ringtone_query = Optional.ofNullable(ringtoneQuery);
        return this;
    }

    public Note setRingtoneType(Slot<String> ringtoneType) {
        this.ringtone_type = Optional.ofNullable(ringtoneType);
        return this;
    }

    /**
     * Accepts a Slot<Integer>. The index inside is not checked against any list size here.
     */
    public Note setSelectIndex(Slot<Integer> selectIndex) {
        this.select_index = Optional.ofNullable(selectIndex);
        return this;
    }

    public Note setSelectType(Slot<SelectType> selectType) {
        this.select_type = Optional.ofNullable(selectType);
        return this;
    }

    public Note setTargetApp(Slot<NoteTargetApp> targetApp) {
        this.target_app = Optional.ofNullable(targetApp);
        return this;
    }

    public Note setTargetProperty(Slot<TargetProperty> targetProperty) {
        this.target_property = Optional.ofNullable(targetProperty);
        return this;
    }

    public Note setUserDialogAct(Slot<UserDialogAct> userDialogAct) {
        this.user_dialog_act = Optional.ofNullable(userDialogAct);
        return this;
    }

    /**
     * Plain value holder used as the payload of Note's condition slot. It has eight optional
     * fields and no static read or write of its own. It implements DomainType, and each setter
     * returns this for chaining.
     */
    public static class Condition implements DomainType {
        /**
         * Fields hold bare values, not Slots, since the whole Condition already sits inside one
         * Slot. Each starts as Optional.empty().
         */
        private Optional<WeatherForecast.MeteorologyType> weather_condition = Optional.empty();
        private Optional<Miai.Location> leaving_location = Optional.empty();
        private Optional<Miai.Location> arriving_location = Optional.empty();
        private Optional<AttributeType> attribute = Optional.empty();
        private Optional<ConditionFilterType> condition_filter_type = Optional.empty();
        /**
         * Stored boxed as Float so that an unset value can be told apart from 0.0f.
         */
        private Optional<Float> attribute_value = Optional.empty();
        private Optional<ConditionType> condition_type = Optional.empty();
        private Optional<SpecialEventConditionType> special_event_condition = Optional.empty();

        public Optional<Miai.Location> getArrivingLocation() {
            return this.arriving_location;
        }

        public Optional<AttributeType> getAttribute() {
            return this.attribute;
        }

        public Optional<Float> getAttributeValue() {
            return this.attribute_value;
        }

        public Optional<ConditionFilterType> getConditionFilterType() {
            return this.condition_filter_type;
        }

        public Optional<ConditionType> getConditionType() {
            return this.condition_type;
        }

        public Optional<Miai.Location> getLeavingLocation() {
            return this.leaving_location;
        }

        public Optional<SpecialEventConditionType> getSpecialEventCondition() {
            return this.special_event_condition;
        }

        public Optional<WeatherForecast.MeteorologyType> getWeatherCondition() {
            return this.weather_condition;
        }

        public Condition setArrivingLocation(Miai.Location location) {
            this.arriving_location = Optional.ofNullable(location);
            return this;
        }

        public Condition setAttribute(AttributeType attribute) {
            this.attribute = Optional.ofNullable(attribute);
            return this;
        }

        /**
         * Takes a primitive float and boxes it with Float.valueOf, which is never null. After this
         * call attribute_value is present, and this setter offers no way to clear it. For example,
         * setAttributeValue(0f) stores a present 0.0.
         */
        public Condition setAttributeValue(float value) {
            this.attribute_value = Optional.ofNullable(Float.valueOf(value));
            return this;
        }

        public Condition setConditionFilterType(ConditionFilterType conditionFilterType) {
            this.condition_filter_type = Optional.ofNullable(conditionFilterType);
            return this;
        }

        public Condition setConditionType(ConditionType conditionType) {
            this.condition_type = Optional.ofNullable(conditionType);
            return this;
        }

        public Condition setLeavingLocation(Miai.Location location) {
            this.leaving_location = Optional.ofNullable(location);
            return this;
        }

        public Condition setSpecialEventCondition(SpecialEventConditionType specialEventCondition) {
            this.special_event_condition = Optional.ofNullable(specialEventCondition);
            return this;
        }

        public Condition setWeatherCondition(WeatherForecast.MeteorologyType weatherCondition) {
            this.weather_condition = Optional.ofNullable(weatherCondition);
            return this;
        }
    }

    /**
     * Special-event names for a condition. Each constant carries an int id and a wire name equal
     * to its identifier. Ids run 0 to 4 in declaration order.
     */
    public enum SpecialEventConditionType {
        @JsonEnumDefaultValue Default(0, "Default"),
        StartWork(1, "StartWork"),
        AfterWork(2, "AfterWork"),
        GetOnCar(3, "GetOnCar"),
        GetOutofCar(4, "GetOutofCar");
        
        /**
         * id and name are set once by the constructor and read through the getters; nothing here
         * changes them afterwards.
         */
        private int id;
        private String name;

        private SpecialEventConditionType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        /**
         * Linear scan comparing the stored name with the argument. The first exact match wins;
         * otherwise it returns values()[0], which is Default because it is declared first.
         */
        public static SpecialEventConditionType find(String name) {
            SpecialEventConditionType[] types = values();
            for (SpecialEventConditionType type : types) {
                // equals is case-sensitive and is called on the constant's name, so a null
                // argument just fails every comparison. For example, find("GetOutofCar") gives
                // GetOutofCar, while find("GetOutOfCar") or find(null) gives Default.
                if (type.name.equals(name)) {
                    return type;
                }
            }
            // Reached when no name matched. Reordering the constants would change which one
            // becomes the fallback.
            if (values().length > 0) {
                return values()[0];
            }
            return null;
        }

        /**
         * Alias for find, so reading never fails on an unknown name; it gives Default instead.
         */
        public static SpecialEventConditionType read(String name) {
            return find(name);
        }

        /**
         * Returns the constant's stored name. A null argument throws NullPointerException at
         * type.getName().
         */
        public static String write(SpecialEventConditionType type) {
            return type.getName();
        }
    }

    /**
     * Condition categories with ids 0 to 2. The names are used exactly as spelled, including
     * Enviroment, so incoming text must match that spelling to resolve.
     */
    public enum ConditionType {
        @JsonEnumDefaultValue Default(0, "Default"),
        Enviroment(1, "Enviroment"),
        Location(2, "Location");
        
        private int id;
        private String name;

        private ConditionType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        /**
         * Same resolution as the other enums: find("Location") gives Location, and
         * find("location") gives Default because the match is case-sensitive.
         */
        public static ConditionType find(String name) {
            ConditionType[] types = values();
            for (ConditionType type : types) {
                if (type.name.equals(name)) {
                    return type;
                }
            }
            if (values().length > 0) {
                return values()[0];
            }
            return null;
        }

        public static ConditionType read(String name) {
            return find(name);
        }

        public static String write(ConditionType type) {
            return type.getName();
        }
    }

    /**
     * Comparison operators for a condition, ids 0 to 5. Less and Greater read as numeric
     * comparisons, and Before and After as time comparisons; nothing in this class enforces which
     * one goes with which attribute.
     */
    public enum ConditionFilterType {
        @JsonEnumDefaultValue Default(0, "Default"),
        Equal(1, "Equal"),
        Less(2, "Less"),
        Greater(3, "Greater"),
        Before(4, "Before"),
        After(5, "After");
        
        private int id;
        private String name;

        private ConditionFilterType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        /**
         * Exact-name lookup with a fallback to Default. For example, find("Equal") gives Equal,
         * and find("==") gives Default.
         */
        public static ConditionFilterType find(String name) {
            ConditionFilterType[] types = values();
            for (ConditionFilterType type : types) {
                if (type.name.equals(name)) {
                    return type;
                }
            }
            if (values().length > 0) {
                return values()[0];
            }
            return null;
        }

        public static ConditionFilterType read(String name) {
            return find(name);
        }

        public static String write(ConditionFilterType type) {
            return type.getName();
        }
    }

    /**
     * Attribute kinds that a condition can test, ids 0 to 3. The value to compare against goes in
     * Condition.attribute_value.
     */
    public enum AttributeType {
        @JsonEnumDefaultValue Default(0, "Default"),
        Charge(1, "Charge"),
        Temperature(2, "Temperature"),
        Humidity(3, "Humidity");
        
        private int id;
        private String name;

        private AttributeType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        /**
         * Same lookup rule: find("Humidity") gives Humidity, and an empty or unknown string gives
         * Default.
         */
        public static AttributeType find(String name) {
            AttributeType[] types = values();
            for (AttributeType type : types) {
                if (type.name.equals(name)) {
                    return type;
                }
            }
            if (values().length > 0) {
                return values()[0];
            }
            return null;
        }

        public static AttributeType read(String name) {
            return find(name);
        }

        public static String write(AttributeType type) {
            return type.getName();
        }
    }

    /**
     * Groups four optional time forms: date and time, date, duration and interval. It is the
     * payload of food's expiratio_date and shelf_life slots. Nothing here limits how many are set
     * at once, so several may be present together. It has no static read or write; readSlot builds
     * it from TimeTypeInfo.class.
     */
    public static class TimeTypeInfo implements DomainType {
        private Optional<Miai.Datetime> datetime = Optional.empty();
        private Optional<Miai.Date> date = Optional.empty();
        private Optional<Miai.Duration> duration = Optional.empty();
        private Optional<Miai.TimeInterval> interval = Optional.empty();

        public Optional<Miai.Date> getDate() {
            return this.date;
        }

        public Optional<Miai.Datetime> getDatetime() {
            return this.datetime;
        }

        public Optional<Miai.Duration> getDuration() {
            return this.duration;
        }

        public Optional<Miai.TimeInterval> getInterval() {
            return this.interval;
        }

        /**
         * Like the other setters in this file, it wraps the argument with ofNullable and returns
         * this for chaining.
         */
        public TimeTypeInfo setDate(Miai.Date date) {
            this.date = Optional.ofNullable(date);
            return this;
        }

        public TimeTypeInfo setDatetime(Miai.Datetime datetime) {
            this.datetime = Optional.ofNullable(datetime);
            return this;
        }

        public TimeTypeInfo setDuration(Miai.Duration duration) {
            this.duration = Optional.ofNullable(duration);
            return this;
        }

        public TimeTypeInfo setInterval(Miai.TimeInterval interval) {
            this.interval = Optional.ofNullable(interval);
            return this;
        }
    }

    /**
     * Entity type for food items, with four optional slots: storage type, name, expiry date and
     * shelf life, the last two as TimeTypeInfo. None is required, so an empty JSON object reads
     * into a food with nothing set.
     */
    public static class food implements EntityType {
        /**
         * Reads each key only if present. Unknown keys are ignored, and the fields of missing keys
         * stay empty.
         */
        public static food read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            food entity = new food();
            if (node.has("storage_type")) {
                entity.setStorageType(IntentUtils.readSlot(node.get("storage_type"), NoteFoodStorageType.class));
            }
            if (node.has("name")) {
                entity.setName(IntentUtils.readSlot(node.get("name"), String.class));
            }
            // The key is the exact string expiratio_date. read and write both use that spelling,
            // so changing only one side would drop the value on a round trip.
            if (node.has("expiratio_date")) {
                entity.setExpiratioDate(IntentUtils.readSlot(node.get("expiratio_date"), TimeTypeInfo.class));
            }
            if (node.has("shelf_life")) {
                entity.setShelfLife(IntentUtils.readSlot(node.get("shelf_life"), TimeTypeInfo.class));
            }
            return entity;
        }

        /**
         * Starts from a fresh ObjectNode made by the shared IntentUtils.objectMapper, so the
         * result holds only this class's keys. food is not generic, so no Slot cast is needed.
         */
        public static ObjectNode write(food entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (entity.storage_type.isPresent()) {
                objectNode.put("storage_type", IntentUtils.writeSlot(entity.storage_type.get()));
            }
            if (entity.name.isPresent()) {
                objectNode.put("name", IntentUtils.writeSlot(entity.name.get()));
            }
            if (entity.expiratio_date.isPresent()) {
                objectNode.put("expiratio_date", IntentUtils.writeSlot(entity.expiratio_date.get()));
            }
            if (entity.shelf_life.isPresent()) {
                objectNode.put("shelf_life", IntentUtils.writeSlot(entity.shelf_life.get()));
            }
            return objectNode;
        }

        /**
         * Declared after the static methods. Field order does not affect the output, because write
         * adds keys in its own fixed order.
         */
        private Optional<Slot<NoteFoodStorageType>> storage_type = Optional.empty();
        private Optional<Slot<String>> name = Optional.empty();
        private Optional<Slot<TimeTypeInfo>> expiratio_date = Optional.empty();
        private Optional<Slot<TimeTypeInfo>> shelf_life = Optional.empty();

        public Optional<Slot<TimeTypeInfo>> getExpiratioDate() {
            return this.expiratio_date;
        }

        public Optional<Slot<String>> getName() {
            return this.name;
        }

        public Optional<Slot<TimeTypeInfo>> getShelfLife() {
            return this.shelf_life;
        }

        public Optional<Slot<NoteFoodStorageType>> getStorageType() {
            return this.storage_type;
        }

        public food setExpiratioDate(Slot<TimeTypeInfo> expiratioDate) {
            this.expiratio_date = Optional.ofNullable(expiratioDate);
            return this;
        }

        public food setName(Slot<String> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        public food setShelfLife(Slot<TimeTypeInfo> shelfLife) {
            this.shelf_life = Optional.ofNullable(shelfLife);
            return this;
        }

        public food setStorageType(Slot<NoteFoodStorageType> storageType) {
            this.storage_type = Optional.ofNullable(storageType);
            return this;
        }
    }

    /**
     * Entity type for exam events. keyword_type is required, and date and time, duration and event
     * text are optional. Its read and write treat the required slot differently from the optional
     * ones.
     */
    public static class examInfo implements EntityType {
        public static examInfo read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            examInfo entity = new examInfo();
            // keyword_type is read with no has() check. When the key is absent, node.get returns
            // null, and what happens next depends on how readSlot handles a null node.
            entity.setKeywordType(IntentUtils.readSlot(node.get("keyword_type"), AlarmKeywordType.class));
            if (node.has("date_time")) {
                entity.setDateTime(IntentUtils.readSlot(node.get("date_time"), Miai.Datetime.class));
            }
            if (node.has("duration")) {
                entity.setDuration(IntentUtils.readSlot(node.get("duration"), Miai.Duration.class));
            }
            if (node.has("event")) {
                entity.setEvent(IntentUtils.readSlot(node.get("event"), String.class));
            }
            return entity;
        }

        public static ObjectNode write(examInfo entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            // The required slot is written with no presence check, as it is a plain Slot rather
            // than an Optional. A null keyword_type is passed to writeSlot as is.
            objectNode.put("keyword_type", IntentUtils.writeSlot(entity.keyword_type));
            if (entity.date_time.isPresent()) {
                objectNode.put("date_time", IntentUtils.writeSlot(entity.date_time.get()));
            }
            if (entity.duration.isPresent()) {
                objectNode.put("duration", IntentUtils.writeSlot(entity.duration.get()));
            }
            if (entity.event.isPresent()) {
                objectNode.put("event", IntentUtils.writeSlot(entity.event.get()));
            }
            return objectNode;
        }

        private Optional<Slot<Miai.Datetime>> date_time = Optional.empty();
        private Optional<Slot<Miai.Duration>> duration = Optional.empty();
        private Optional<Slot<String>> event = Optional.empty();
        /**
         * Plain, non-Optional field. It stays null after the no-arg constructor until
         * setKeywordType or the one-argument constructor sets it.
         */
        @Required
        private Slot<AlarmKeywordType> keyword_type;

        /**
         * Leaves keyword_type null. read uses this constructor and then sets keyword_type straight
         * away from the node.
         */
        public examInfo() {
        }

        public examInfo(Slot<AlarmKeywordType> keywordType) {
            this.keyword_type = keywordType;
        }

        public Optional<Slot<Miai.Datetime>> getDateTime() {
            return this.date_time;
        }

        public Optional<Slot<Miai.Duration>> getDuration() {
            return this.duration;
        }

        public Optional<Slot<String>> getEvent() {
            return this.event;
        }

        @Required
        public Slot<AlarmKeywordType> getKeywordType() {
            return this.keyword_type;
        }

        public examInfo setDateTime(Slot<Miai.Datetime> dateTime) {
            this.date_time = Optional.ofNullable(dateTime);
            return this;
        }

        public examInfo setDuration(Slot<Miai.Duration> duration) {
            this.duration = Optional.ofNullable(duration);
            return this;
        }

        public examInfo setEvent(Slot<String> event) {
            this.event = Optional.ofNullable(event);
            return this;
        }

        @Required
        public examInfo setKeywordType(Slot<AlarmKeywordType> keywordType) {
            this.keyword_type = keywordType;
            return this;
        }
    }

    /**
     * Entity type for calendar entries. It has nine optional slots, covering nickname,
     * relationship, calendar, period and nuclein types, exam name and a few deprecated time
     * fields, plus the required but deprecated keyword_type. read and write handle all ten,
     * deprecated ones included.
     */
    public static class calendar implements EntityType {
        public static calendar read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            calendar entity = new calendar();
            // keyword_type is read first with no has() check, just as in examInfo, even though it
            // is deprecated. Payloads that omit it reach readSlot with a null node.
            entity.setKeywordType(IntentUtils.readSlot(node.get("keyword_type"), AlarmKeywordType.class));
            if (node.has("date_time")) {
                entity.setDateTime(IntentUtils.readSlot(node.get("date_time"), Miai.Datetime.class));
            }
            if (node.has("duration")) {
                entity.setDuration(IntentUtils.readSlot(node.get("duration"), Miai.Duration.class));
            }
            if (node.has("nick_name")) {
                entity.setNickName(IntentUtils.readSlot(node.get("nick_name"), String.class));
            }
            // time_is_lunar is read as Boolean and, although deprecated, is still set when the key
            // is present.
            if (node.has("time_is_lunar")) {
                entity.setTimeIsLunar(IntentUtils.readSlot(node.get("time_is_lunar"), Boolean.class));
            }
            if (node.has("relationship")) {
                entity.setRelationship(IntentUtils.readSlot(node.get("relationship"), String.class));
            }
            if (node.has("calendar_type")) {
                entity.setCalendarType(IntentUtils.readSlot(node.get("calendar_type"), NoteCalendarType.class));
            }
            if (node.has("exam_name")) {
                entity.setExamName(IntentUtils.readSlot(node.get("exam_name"), String.class));
            }
            if (node.has("period_type")) {
                entity.setPeriodType(IntentUtils.readSlot(node.get("period_type"), NotePeriodType.class));
            }
            if (node.has("nuclein_type")) {
                entity.setNucleinType(IntentUtils.readSlot(node.get("nuclein_type"), NoteNucleinType.class));
            }
            return entity;
        }

        public static ObjectNode write(calendar entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            // keyword_type goes out first and unconditionally, then the optional slots in the
            // order read checks them.
            objectNode.put("keyword_type", IntentUtils.writeSlot(entity.keyword_type));
            if (entity.date_time.isPresent()) {
                objectNode.put("date_time", IntentUtils.writeSlot(entity.date_time.get()));
            }
            if (entity.duration.isPresent()) {
                objectNode.put("duration", IntentUtils.writeSlot(entity.duration.get()));
            }
            if (entity.nick_name.isPresent()) {
                objectNode.put("nick_name", IntentUtils.writeSlot(entity.nick_name.get()));
            }
            if (entity.time_is_lunar.isPresent()) {
                objectNode.put("time_is_lunar", IntentUtils.writeSlot(entity.time_is_lunar.get()));
            }
            if (entity.relationship.isPresent()) {
                objectNode.put("relationship", IntentUtils.writeSlot(entity.relationship.get()));
            }
            if (entity.calendar_type.isPresent()) {
                objectNode.put("calendar_type", IntentUtils.writeSlot(entity.calendar_type.get()));
            }
            if (entity.exam_name.isPresent()) {
                objectNode.put("exam_name", IntentUtils.writeSlot(entity.exam_name.get()));
            }
            if (entity.period_type.isPresent()) {
                objectNode.put("period_type", IntentUtils.writeSlot(entity.period_type.get()));
            }
            if (entity.nuclein_type.isPresent()) {
                objectNode.put("nuclein_type", IntentUtils.writeSlot(entity.nuclein_type.get()));
            }
            return objectNode;
        }

        /**
         * date_time, duration and time_is_lunar are deprecated, but their getters, setters and
         * JSON keys all remain active.
         */
        @Deprecated
        private Optional<Slot<Miai.Datetime>> date_time = Optional.empty();
        @Deprecated
        private Optional<Slot<Miai.Duration>> duration = Optional.empty();
        private Optional<Slot<String>> nick_name = Optional.empty();
        @Deprecated
        private Optional<Slot<Boolean>> time_is_lunar = Optional.empty();
        private Optional<Slot<String>> relationship = Optional.empty();
        private Optional<Slot<NoteCalendarType>> calendar_type = Optional.empty();
        private Optional<Slot<String>> exam_name = Optional.empty();
        private Optional<Slot<NotePeriodType>> period_type = Optional.empty();
        private Optional<Slot<NoteNucleinType>> nuclein_type = Optional.empty();
        @Required
        @Deprecated
        private Slot<AlarmKeywordType> keyword_type;

        public calendar() {
        }

        public calendar(Slot<AlarmKeywordType> keywordType) {
            this.keyword_type = keywordType;
        }

        public Optional<Slot<NoteCalendarType>> getCalendarType() {
            return this.calendar_type;
        }

        @Deprecated
        public Optional<Slot<Miai.Datetime>> getDateTime() {
            return this.date_time;
        }

        @Deprecated
        public Optional<Slot<Miai.Duration>> getDuration() {
            return this.duration;
        }

        public Optional<Slot<String>> getExamName() {
            return this.exam_name;
        }

        @Required
        @Deprecated
        public Slot<AlarmKeywordType> getKeywordType() {
            return this.keyword_type;
        }

        public Optional<Slot<String>> getNickName() {
            return this.nick_name;
        }

        public Optional<Slot<NoteNucleinType>> getNucleinType() {
            return this.nuclein_type;
        }

        public Optional<Slot<NotePeriodType>> getPeriodType() {
            return this.period_type;
        }

        public Optional<Slot<String>> getRelationship() {
            return this.relationship;
        }

        @Deprecated
        public Optional<Slot<Boolean>> getTimeIsLunar() {
            return this.time_is_lunar;
        }

        public calendar setCalendarType(Slot<NoteCalendarType> calendarType) {
            this.calendar_type = Optional.ofNullable(calendarType);
            return this;
        }

        @Deprecated
        public calendar setDateTime(Slot<Miai.Datetime> dateTime) {
            this.date_time = Optional.ofNullable(dateTime);
            return this;
        }

        @Deprecated
        public calendar setDuration(Slot<Miai.Duration> duration) {
            this.duration = Optional.ofNullable(duration);
            return this;
        }

        public calendar setExamName(Slot<String> examName) {
            this.exam_name = Optional.ofNullable(examName);
            return this;
        }

        @Required
        @Deprecated
        public calendar setKeywordType(Slot<AlarmKeywordType> keywordType) {
            this.keyword_type = keywordType;
            return this;
        }

        public calendar setNickName(Slot<String> nickName) {
            this.nick_name = Optional.ofNullable(nickName);
            return this;
        }

        public calendar setNucleinType(Slot<NoteNucleinType> nucleinType) {
            this.nuclein_type = Optional.ofNullable(nucleinType);
            return this;
        }

        public calendar setPeriodType(Slot<NotePeriodType> periodType) {
            this.period_type = Optional.ofNullable(periodType);
            return this;
        }

        public calendar setRelationship(Slot<String> relationship) {
            this.relationship = Optional.ofNullable(relationship);
            return this;
        }

        @Deprecated
        public calendar setTimeIsLunar(Slot<Boolean> timeIsLunar) {
            this.time_is_lunar = Optional.ofNullable(timeIsLunar);
            return this;
        }
    }

    /**
     * Infant body-measurement record with five optional slots: name, date and time, measure unit,
     * how_long and how_many. infantFood, infantMilk, infantPee and infantSleep below have the same
     * fields, keys and code, so their JSON has the same shape.
     */
    public static class infantBodyInfo implements EntityType {
        public static infantBodyInfo read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            infantBodyInfo entity = new infantBodyInfo();
            if (node.has("name")) {
                entity.setName(IntentUtils.readSlot(node.get("name"), String.class));
            }
            if (node.has("datetime")) {
                entity.setDatetime(IntentUtils.readSlot(node.get("datetime"), Miai.Datetime.class));
            }
            if (node.has("unit")) {
                entity.setUnit(IntentUtils.readSlot(node.get("unit"), Miai.MeasureUnit.class));
            }
            // how_long and how_many are read as String, not as numbers or Miai.Duration. For
            // example, a how_many of "120" stays text, and unit carries its measurement unit
            // separately.
            if (node.has("how_long")) {
                entity.setHowLong(IntentUtils.readSlot(node.get("how_long"), String.class));
            }
            if (node.has("how_many")) {
                entity.setHowMany(IntentUtils.readSlot(node.get("how_many"), String.class));
            }
            return entity;
        }

        /**
         * Writes only the present slots into a fresh node. No key names the class, so this output
         * cannot be told apart from that of the other four infant classes with the same values.
         */
        public static ObjectNode write(infantBodyInfo entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (entity.name.isPresent()) {
                objectNode.put("name", IntentUtils.writeSlot(entity.name.get()));
            }
            if (entity.datetime.isPresent()) {
                objectNode.put("datetime", IntentUtils.writeSlot(entity.datetime.get()));
            }
            if (entity.unit.isPresent()) {
                objectNode.put("unit", IntentUtils.writeSlot(entity.unit.get()));
            }
            if (entity.how_long.isPresent()) {
                objectNode.put("how_long", IntentUtils.writeSlot(entity.how_long.get()));
            }
            if (entity.how_many.isPresent()) {
                objectNode.put("how_many", IntentUtils.writeSlot(entity.how_many.get()));
            }
            return objectNode;
        }

        /**
         * All five fields start empty, so a default instance writes as {}.
         */
        private Optional<Slot<String>> name = Optional.empty();
        private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();
        private Optional<Slot<Miai.MeasureUnit>> unit = Optional.empty();
        private Optional<Slot<String>> how_long = Optional.empty();
        private Optional<Slot<String>> how_many = Optional.empty();

        public Optional<Slot<Miai.Datetime>> getDatetime() {
            return this.datetime;
        }

        public Optional<Slot<String>> getHowLong() {
            return this.how_long;
        }

        public Optional<Slot<String>> getHowMany() {
            return this.how_many;
        }

        public Optional<Slot<String>> getName() {
            return this.name;
        }

        public Optional<Slot<Miai.MeasureUnit>> getUnit() {
            return this.unit;
        }

        public infantBodyInfo setDatetime(Slot<Miai.Datetime> datetime) {
            this.datetime = Optional.ofNullable(datetime);
            return this;
        }

        public infantBodyInfo setHowLong(Slot<String> howLong) {
            this.how_long = Optional.ofNullable(howLong);
            return this;
        }

        public infantBodyInfo setHowMany(Slot<String> howMany) {
            this.how_many = Optional.ofNullable(howMany);
            return this;
        }

        public infantBodyInfo setName(Slot<String> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        public infantBodyInfo setUnit(Slot<Miai.MeasureUnit> unit) {
            this.unit = Optional.ofNullable(unit);
            return this;
        }
    }

    /**
     * Infant feeding record with the same five optional slots and key names as infantBodyInfo.
     * Which class is used is chosen by the caller of read, not by anything in the JSON.
     */
    public static class infantFood implements EntityType {
        public static infantFood read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            infantFood entity = new infantFood();
            if (node.has("name")) {
                entity.setName(IntentUtils.readSlot(node.get("name"), String.class));
            }
            if (node.has("datetime")) {
                entity.setDatetime(IntentUtils.readSlot(node.get("datetime"), Miai.Datetime.class));
            }
            if (node.has("unit")) {
                entity.setUnit(IntentUtils.readSlot(node.get("unit"), Miai.MeasureUnit.class));
            }
            if (node.has("how_long")) {
                entity.setHowLong(IntentUtils.readSlot(node.get("how_long"), String.class));
            }
            if (node.has("how_many")) {
                entity.setHowMany(IntentUtils.readSlot(node.get("how_many"), String.class));
            }
            return entity;
        }

        /**
         * Identical logic to the other infant writers. A change to the keys here should be
         * mirrored in read below, or round trips will lose data.
         */
        public static ObjectNode write(infantFood entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (entity.name.isPresent()) {
                objectNode.put("name", IntentUtils.writeSlot(entity.name.get()));
            }
            if (entity.datetime.isPresent()) {
                objectNode.put("datetime", IntentUtils.writeSlot(entity.datetime.get()));
            }
            if (entity.unit.isPresent()) {
                objectNode.put("unit", IntentUtils.writeSlot(entity.unit.get()));
            }
            if (entity.how_long.isPresent()) {
                objectNode.put("how_long", IntentUtils.writeSlot(entity.how_long.get()));
            }
            if (entity.how_many.isPresent()) {
                objectNode.put("how_many", IntentUtils.writeSlot(entity.how_many.get()));
            }
            return objectNode;
        }

        private Optional<Slot<String>> name = Optional.empty();
        private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();
        private Optional<Slot<Miai.MeasureUnit>> unit = Optional.empty();
        private Optional<Slot<String>> how_long = Optional.empty();
        private Optional<Slot<String>> how_many = Optional.empty();

        public Optional<Slot<Miai.Datetime>> getDatetime() {
            return this.datetime;
        }

        public Optional<Slot<String>> getHowLong() {
            return this.how_long;
        }

        public Optional<Slot<String>> getHowMany() {
            return this.how_many;
        }

        public Optional<Slot<String>> getName() {
            return this.name;
        }

        public Optional<Slot<Miai.MeasureUnit>> getUnit() {
            return this.unit;
        }

        public infantFood setDatetime(Slot<Miai.Datetime> datetime) {
            this.datetime = Optional.ofNullable(datetime);
            return this;
        }

        public infantFood setHowLong(Slot<String> howLong) {
            this.how_long = Optional.ofNullable(howLong);
            return this;
        }

        public infantFood setHowMany(Slot<String> howMany) {
            this.how_many = Optional.ofNullable(howMany);
            return this;
        }

        public infantFood setName(Slot<String> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        public infantFood setUnit(Slot<Miai.MeasureUnit> unit) {
            this.unit = Optional.ofNullable(unit);
            return this;
        }
    }

    /**
     * Infant milk record with the same five-slot layout. how_many and unit are kept as separate
     * slots, so a quantity and its unit travel apart.
     */
    public static class infantMilk implements EntityType {
        public static infantMilk read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            infantMilk entity = new infantMilk();
            if (node.has("name")) {
                entity.setName(IntentUtils.readSlot(node.get("name"), String.class));
            }
            if (node.has("datetime")) {
                entity.setDatetime(IntentUtils.readSlot(node.get("datetime"), Miai.Datetime.class));
            }
            if (node.has("unit")) {
                entity.setUnit(IntentUtils.readSlot(node.get("unit"), Miai.MeasureUnit.class));
            }
            if (node.has("how_long")) {
                entity.setHowLong(IntentUtils.readSlot(node.get("how_long"), String.class));
            }
            if (node.has("how_many")) {
                entity.setHowMany(IntentUtils.readSlot(node.get("how_many"), String.class));
            }
            return entity;
        }

        /**
         * Emits name, datetime, unit, how_long and how_many in that order, and only those that are
         * present.
         */
        public static ObjectNode write(infantMilk entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (entity.name.isPresent()) {
                objectNode.put("name", IntentUtils.writeSlot(entity.name.get()));
            }
            if (entity.datetime.isPresent()) {
                objectNode.put("datetime", IntentUtils.writeSlot(entity.datetime.get()));
            }
            if (entity.unit.isPresent()) {
                objectNode.put("unit", IntentUtils.writeSlot(entity.unit.get()));
            }
            if (entity.how_long.isPresent()) {
                objectNode.put("how_long", IntentUtils.writeSlot(entity.how_long.get()));
            }
            if (entity.how_many.isPresent()) {
                objectNode.put("how_many", IntentUtils.writeSlot(entity.how_many.get()));
            }
            return objectNode;
        }

        private Optional<Slot<String>> name = Optional.empty();
        private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();
        private Optional<Slot<Miai.MeasureUnit>> unit = Optional.empty();
        private Optional<Slot<String>> how_long = Optional.empty();
        private Optional<Slot<String>> how_many = Optional.empty();

        public Optional<Slot<Miai.Datetime>> getDatetime() {
            return this.datetime;
        }

        public Optional<Slot<String>> getHowLong() {
            return this.how_long;
        }

        public Optional<Slot<String>> getHowMany() {
            return this.how_many;
        }

        public Optional<Slot<String>> getName() {
            return this.name;
        }

        public Optional<Slot<Miai.MeasureUnit>> getUnit() {
            return this.unit;
        }

        public infantMilk setDatetime(Slot<Miai.Datetime> datetime) {
            this.datetime = Optional.ofNullable(datetime);
            return this;
        }

        public infantMilk setHowLong(Slot<String> howLong) {
            this.how_long = Optional.ofNullable(howLong);
            return this;
        }

        public infantMilk setHowMany(Slot<String> howMany) {
            this.how_many = Optional.ofNullable(howMany);
            return this;
        }

        public infantMilk setName(Slot<String> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        public infantMilk setUnit(Slot<Miai.MeasureUnit> unit) {
            this.unit = Optional.ofNullable(unit);
            return this;
        }
    }

    /**
     * Infant diaper record using the same five optional slots. read ignores any other keys in the
     * node.
     */
    public static class infantPee implements EntityType {
        public static infantPee read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            infantPee entity = new infantPee();
            if (node.has("name")) {
                entity.setName(IntentUtils.readSlot(node.get("name"), String.class));
            }
            if (node.has("datetime")) {
                entity.setDatetime(IntentUtils.readSlot(node.get("datetime"), Miai.Datetime.class));
            }
            if (node.has("unit")) {
                entity.setUnit(IntentUtils.readSlot(node.get("unit"), Miai.MeasureUnit.class));
            }
            if (node.has("how_long")) {
                entity.setHowLong(IntentUtils.readSlot(node.get("how_long"), String.class));
            }
            if (node.has("how_many")) {
                entity.setHowMany(IntentUtils.readSlot(node.get("how_many"), String.class));
            }
            return entity;
        }

        /**
         * Same pattern as the other infant writers, starting from an empty ObjectNode each time.
         */
        public static ObjectNode write(infantPee entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (entity.name.isPresent()) {
                objectNode.put("name", IntentUtils.writeSlot(entity.name.get()));
            }
            if (entity.datetime.isPresent()) {
                objectNode.put("datetime", IntentUtils.writeSlot(entity.datetime.get()));
            }
            if (entity.unit.isPresent()) {
                objectNode.put("unit", IntentUtils.writeSlot(entity.unit.get()));
            }
            if (entity.how_long.isPresent()) {
                objectNode.put("how_long", IntentUtils.writeSlot(entity.how_long.get()));
            }
            if (entity.how_many.isPresent()) {
                objectNode.put("how_many", IntentUtils.writeSlot(entity.how_many.get()));
            }
            return objectNode;
        }

        private Optional<Slot<String>> name = Optional.empty();
        private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();
        private Optional<Slot<Miai.MeasureUnit>> unit = Optional.empty();
        private Optional<Slot<String>> how_long = Optional.empty();
        private Optional<Slot<String>> how_many = Optional.empty();

        public Optional<Slot<Miai.Datetime>> getDatetime() {
            return this.datetime;
        }

        public Optional<Slot<String>> getHowLong() {
            return this.how_long;
        }

        public Optional<Slot<String>> getHowMany() {
            return this.how_many;
        }

        public Optional<Slot<String>> getName() {
            return this.name;
        }

        public Optional<Slot<Miai.MeasureUnit>> getUnit() {
            return this.unit;
        }

        public infantPee setDatetime(Slot<Miai.Datetime> datetime) {
            this.datetime = Optional.ofNullable(datetime);
            return this;
        }

        public infantPee setHowLong(Slot<String> howLong) {
            this.how_long = Optional.ofNullable(howLong);
            return this;
        }

        public infantPee setHowMany(Slot<String> howMany) {
            this.how_many = Optional.ofNullable(howMany);
            return this;
        }

        public infantPee setName(Slot<String> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        public infantPee setUnit(Slot<Miai.MeasureUnit> unit) {
            this.unit = Optional.ofNullable(unit);
            return this;
        }
    }

    /**
     * Infant sleep record with the same five slots. A sleep length, for instance, would be carried
     * as text in how_long rather than as a duration type.
     */
    public static class infantSleep implements EntityType {
        public static infantSleep read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            infantSleep entity = new infantSleep();
            if (node.has("name")) {
                entity.setName(IntentUtils.readSlot(node.get("name"), String.class));
            }
            if (node.has("datetime")) {
                entity.setDatetime(IntentUtils.readSlot(node.get("datetime"), Miai.Datetime.class));
            }
            if (node.has("unit")) {
                entity.setUnit(IntentUtils.readSlot(node.get("unit"), Miai.MeasureUnit.class));
            }
            if (node.has("how_long")) {
                entity.setHowLong(IntentUtils.readSlot(node.get("how_long"), String.class));
            }
            if (node.has("how_many")) {
                entity.setHowMany(IntentUtils.readSlot(node.get("how_many"), String.class));
            }
            return entity;
        }

        /**
         * Writes present slots only; a fully empty instance produces an empty JSON object.
         */
        public static ObjectNode write(infantSleep entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (entity.name.isPresent()) {
                objectNode.put("name", IntentUtils.writeSlot(entity.name.get()));
            }
            if (entity.datetime.isPresent()) {
                objectNode.put("datetime", IntentUtils.writeSlot(entity.datetime.get()));
            }
            if (entity.unit.isPresent()) {
                objectNode.put("unit", IntentUtils.writeSlot(entity.unit.get()));
            }
            if (entity.how_long.isPresent()) {
                objectNode.put("how_long", IntentUtils.writeSlot(entity.how_long.get()));
            }
            if (entity.how_many.isPresent()) {
                objectNode.put("how_many", IntentUtils.writeSlot(entity.how_many.get()));
            }
            return objectNode;
        }

        private Optional<Slot<String>> name = Optional.empty();
        private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();
        private Optional<Slot<Miai.MeasureUnit>> unit = Optional.empty();
        private Optional<Slot<String>> how_long = Optional.empty();
        private Optional<Slot<String>> how_many = Optional.empty();

        public Optional<Slot<Miai.Datetime>> getDatetime() {
            return this.datetime;
        }

        public Optional<Slot<String>> getHowLong() {
            return this.how_long;
        }

        public Optional<Slot<String>> getHowMany() {
            return this.how_many;
        }

        public Optional<Slot<String>> getName() {
            return this.name;
        }

        public Optional<Slot<Miai.MeasureUnit>> getUnit() {
            return this.unit;
        }

        public infantSleep setDatetime(Slot<Miai.Datetime> datetime) {
            this.datetime = Optional.ofNullable(datetime);
            return this;
        }

        public infantSleep setHowLong(Slot<String> howLong) {
            this.how_long = Optional.ofNullable(howLong);
            return this;
        }

        public infantSleep setHowMany(Slot<String> howMany) {
            this.how_many = Optional.ofNullable(howMany);
            return this;
        }

        public infantSleep setName(Slot<String> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        public infantSleep setUnit(Slot<Miai.MeasureUnit> unit) {
            this.unit = Optional.ofNullable(unit);
            return this;
        }
    }

    /**
     * Entity type linking an item to where it is kept. loc and good are required plain slots, and
     * good_type is optional.
     */
    public static class location implements EntityType {
        public static location read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            location entity = new location();
            // loc and good are read with no has() check, so a node missing either key hands a null
            // node to readSlot. good_type is the only guarded key here.
            entity.setLoc(IntentUtils.readSlot(node.get("loc"), String.class));
            entity.setGood(IntentUtils.readSlot(node.get("good"), String.class));
            if (node.has("good_type")) {
                entity.setGoodType(IntentUtils.readSlot(node.get("good_type"), NoteGoodType.class));
            }
            return entity;
        }

        public static ObjectNode write(location entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            // loc and good are written unconditionally. If an instance built with the no-arg
            // constructor never had them set, null slots are passed to writeSlot.
            objectNode.put("loc", IntentUtils.writeSlot(entity.loc));
            objectNode.put("good", IntentUtils.writeSlot(entity.good));
            if (entity.good_type.isPresent()) {
                objectNode.put("good_type", IntentUtils.writeSlot(entity.good_type.get()));
            }
            return objectNode;
        }

        private Optional<Slot<NoteGoodType>> good_type = Optional.empty();
        @Required
        private Slot<String> loc;
        @Required
        private Slot<String> good;

        public location() {
        }

        /**
         * Sets both required slots at once. The argument order is loc first, then good.
         */
        public location(Slot<String> loc, Slot<String> good) {
            this.loc = loc;
            this.good = good;
        }

        @Required
        public Slot<String> getGood() {
            return this.good;
        }

        public Optional<Slot<NoteGoodType>> getGoodType() {
            return this.good_type;
        }

        @Required
        public Slot<String> getLoc() {
            return this.loc;
        }

        /**
         * Required setter that stores the slot directly with no Optional wrapper, unlike
         * setGoodType; it returns this for chaining.
         */
        @Required
        public location setGood(Slot<String> good) {
            this.good = good;
            return this;
        }

        public location setGoodType(Slot<NoteGoodType> goodType) {
            this.good_type = Optional.ofNullable(goodType);
            return this;
        }

        @Required
        public location setLoc(Slot<String> loc) {
            this.loc = loc;
            return this;
        }
    }
}
