/*
 * Declares the Alerts message payloads: instructions that set, delete and update alerts, a
 * field-less UploadAlerts instruction, and the AlertsResult event that carries AlertItem records
 * back. Each payload class names its message through @NamespaceName, and SetAlert is built by
 * chaining its setters, all of which return the object itself. DeleteAlerts and UpdateAlerts name
 * alerts only by id through AlertOpItem, while AlertItem and ReminderParam hold the full reported
 * state with plain void setters. Every enum here begins with an UNKNOWN constant marked as
 * Jackson's fallback for names it does not know.
 */
package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.EventPayload;
import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import java.util.List;

/**
 * Alarms and reminders: the instructions that set and delete them, and the items the client
 * reports back.
 */
public class Alerts {

    @NamespaceName(name = "SetAlert", namespace = "Alerts")
    public static class SetAlert implements InstructionPayload {
        @Required
        private String id;
        @Required
        private AlertType type;
        private String datetime;
        /**
         * Optional fields start as Optional.empty() rather than null, so the getters below hand
         * back an Optional even for a payload whose setter was never called.
         */
        private Optional<AlertCircleType> circle = Optional.empty();
        private Optional<String> circle_extra = Optional.empty();
        private Optional<String> offset = Optional.empty();
        private Optional<String> event = Optional.empty();
        private Optional<String> reminder = Optional.empty();
        private Optional<Integer> advance_reminder = Optional.empty();

        public SetAlert() {
        }

        public String getId() {
            return id;
        }

        public AlertType getType() {
            return type;
        }

        public String getDatetime() {
            return datetime;
        }

        public Optional<AlertCircleType> getCircle() {
            return circle;
        }

        public Optional<String> getCircleExtra() {
            return circle_extra;
        }

        public Optional<String> getOffset() {
            return offset;
        }

        public Optional<String> getEvent() {
            return event;
        }

        public Optional<String> getReminder() {
            return reminder;
        }

        public Optional<Integer> getAdvanceReminder() {
            return advance_reminder;
        }

        public SetAlert setId(String id) {
            this.id = id;
            return this;
        }

        public SetAlert setType(AlertType type) {
            this.type = type;
            return this;
        }

        public SetAlert setDatetime(String datetime) {
            this.datetime = datetime;
            return this;
        }

        public SetAlert setCircle(AlertCircleType circle) {
            // The setter takes the bare value and wraps it with Optional.ofNullable, while
            // getCircle returns the wrapper, so reads and writes use different types; the other
            // optional setters below follow the same pattern.
            this.circle = Optional.ofNullable(circle);
            return this;
        }

        public SetAlert setCircleExtra(String circle_extra) {
            this.circle_extra = Optional.ofNullable(circle_extra);
            return this;
        }

        public SetAlert setOffset(String offset) {
            this.offset = Optional.ofNullable(offset);
            return this;
        }

        public SetAlert setEvent(String event) {
            this.event = Optional.ofNullable(event);
            return this;
        }

        public SetAlert setReminder(String reminder) {
            this.reminder = Optional.ofNullable(reminder);
            return this;
        }

        public SetAlert setAdvanceReminder(Integer advance_reminder) {
            this.advance_reminder = Optional.ofNullable(advance_reminder);
            return this;
        }
    }

    /**
     * Unlike UpdateAlerts, the list here has no initial value, so getAlerts returns null until
     * setAlerts is called.
     */
    @NamespaceName(name = "SetAlerts", namespace = "Alerts")
    public static class SetAlerts implements InstructionPayload {
        @Required
        private List<SetAlert> alerts;

        public SetAlerts() {
        }

        public List<SetAlert> getAlerts() {
            return alerts;
        }

        public SetAlerts setAlerts(List<SetAlert> alerts) {
            // The caller's list is kept as the same object, so adding to it afterwards changes
            // this payload too.
            this.alerts = alerts;
            return this;
        }
    }

    @NamespaceName(name = "DeleteAlert", namespace = "Alerts")
    public static class DeleteAlert implements InstructionPayload {
        @Required
        private String id;

        public DeleteAlert() {
        }

        public String getId() {
            return id;
        }

        public DeleteAlert setId(String id) {
            this.id = id;
            return this;
        }
    }

    /**
     * Its items are AlertOpItem rather than DeleteAlert, though both carry only a required id.
     */
    @NamespaceName(name = "DeleteAlerts", namespace = "Alerts")
    public static class DeleteAlerts implements InstructionPayload {
        @Required
        private List<AlertOpItem> alerts;

        public DeleteAlerts() {
        }

        public List<AlertOpItem> getAlerts() {
            return alerts;
        }

        public DeleteAlerts setAlerts(List<AlertOpItem> alerts) {
            this.alerts = alerts;
            return this;
        }
    }

    /**
     * One alert named by its id.
     */
    public static class AlertOpItem {
        @Required
        private String id;

        public AlertOpItem() {
        }

        public String getId() {
            return id;
        }

        public AlertOpItem setId(String id) {
            this.id = id;
            return this;
        }
    }

    /**
     * An alert of this device as the client reports it.
     */
    public static class AlertItem {
        private String id;
        private String event;
        private AlertType type;
        private String datetime;
        private AlertStatus status;
        private AlertCircleType circle;
        /**
         * Stays null unless a ReminderParam is set, so readers of getReminderParam need to allow
         * for that.
         */
        private ReminderParam reminder_param;

        public AlertItem() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getEvent() {
            return event;
        }

        public void setEvent(String event) {
            this.event = event;
        }

        public AlertType getType() {
            return type;
        }

        public void setType(AlertType type) {
            this.type = type;
        }

        public String getDatetime() {
            return datetime;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public AlertStatus getStatus() {
            return status;
        }

        public void setStatus(AlertStatus status) {
            this.status = status;
        }

        public AlertCircleType getCircle() {
            return circle;
        }

        public void setCircle(AlertCircleType circle) {
            this.circle = circle;
        }

        public ReminderParam getReminderParam() {
            return reminder_param;
        }

        public void setReminderParam(ReminderParam reminder_param) {
            this.reminder_param = reminder_param;
        }
    }

    public static class ReminderParam {
        /**
         * A primitive, so an unset value reads as false rather than as missing.
         */
        private boolean all_day;
        private String event_location;
        private String circle_rule;

        public ReminderParam() {
        }

        public boolean getAllDay() {
            return all_day;
        }

        public void setAllDay(boolean all_day) {
            this.all_day = all_day;
        }

        public String getEventLocation() {
            return event_location;
        }

        public void setEventLocation(String event_location) {
            this.event_location = event_location;
        }

        public String getCircleRule() {
            return circle_rule;
        }

        public void setCircleRule(String circle_rule) {
            this.circle_rule = circle_rule;
        }
    }

    public enum AlertType {
        /**
         * Jackson maps unrecognised names to this constant when its
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE feature is on; with the feature off, an
         * unknown name fails the read instead.
         */
        @JsonEnumDefaultValue
        UNKNOWN,
        ALARM,
        REMINDER,
        TIMER
    }

    public enum AlertCircleType {
        @JsonEnumDefaultValue
        UNKNOWN,
        ONCE,
        EVERYDAY,
        WEEKLY,
        MONTHLY,
        YEARLY,
        MONDAY_TO_FRIDAY,
        WEEKEND
    }

    public enum AlertStatus {
        @JsonEnumDefaultValue
        UNKNOWN,
        ON,
        OFF
    }

    /**
     * Like ExamItemType below, this enum holds only UNKNOWN, so under the default-value feature
     * every name read into it becomes UNKNOWN.
     */
    public enum RemindType {
        @JsonEnumDefaultValue
        UNKNOWN
    }

    public enum ExamItemType {
        @JsonEnumDefaultValue
        UNKNOWN
    }

    /**
     * Declares no members of its own; all it carries comes from OpenPayload.
     */
    public static class Ringtone extends com.xiaomi.ai.api.common.OpenPayload {
    }

    @NamespaceName(name = "UpdateAlerts", namespace = "Alerts")
    public static class UpdateAlerts implements InstructionPayload {
        /**
         * Left null until setOperation is called; one operation value covers the whole alerts
         * list, since the items carry only ids.
         */
        private AlertOperation operation;
        /**
         * Starts as an empty list, so getAlerts returns null only if setAlerts(null) was called.
         */
        private List<AlertOpItem> alerts = new java.util.ArrayList<>();

        public UpdateAlerts() {
        }

        public AlertOperation getOperation() {
            return operation;
        }

        public void setOperation(AlertOperation operation) {
            this.operation = operation;
        }

        public List<AlertOpItem> getAlerts() {
            return alerts;
        }

        public void setAlerts(List<AlertOpItem> alerts) {
            this.alerts = alerts;
        }
    }
    /**
     * Has no fields: the name and namespace from the annotation are all this message conveys.
     */
    @NamespaceName(name = "UploadAlerts", namespace = "Alerts")
    public static class UploadAlerts implements InstructionPayload {

        public UploadAlerts() {
        }
    }
    @NamespaceName(name = "AlertsResult", namespace = "Alerts")
    public static class AlertsResult implements EventPayload {
        /**
         * Starts empty, so a result built without setAlerts reports zero alerts rather than null.
         */
        private List<AlertItem> alerts = new java.util.ArrayList<>();

        public AlertsResult() {
        }

        public List<AlertItem> getAlerts() {
            return alerts;
        }

        public void setAlerts(List<AlertItem> alerts) {
            this.alerts = alerts;
        }
    }
    public enum AlertOperation {
        @JsonEnumDefaultValue
        UNKNOWN,
        AMEND, OPEN, CLOSE, DELETE;
    }
}
