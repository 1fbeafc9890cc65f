/*
 * Models an execution time as five independent optional slots: datetime, duration, date, interval
 * and a ControlCircle cycle. read copies only the keys present in the node, and write emits only
 * the slots that are set, so a round trip keeps exactly the slots that were there. The entity type
 * is always general and is not stored.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

/**
 * ExecuteTime: 执行时间
<pre>
   slots:
    datetime: Datetime
    duration: 持续时间
    date: Date
    interval: TimeInterval
    circle: 控制周期
</pre>
 */
public class ExecuteTime<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * All five slots default to empty and none is required, so an ExecuteTime with no slots set
     * writes as an empty object.
     */
    private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();
    private Optional<Slot<Miai.Duration>> duration = Optional.empty();
    private Optional<Slot<Miai.Date>> date = Optional.empty();
    private Optional<Slot<Miai.TimeInterval>> interval = Optional.empty();
    private Optional<Slot<ControlCircle>> circle = Optional.empty();

    public static ExecuteTime read(JsonNode node, Optional<String> nameOptional) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        // Uses the no-argument constructor because there is no entity type to read; the slots are
        // then filled one by one from the keys present.
        ExecuteTime obj = new ExecuteTime();
        // For example, a node holding date and circle leaves datetime, duration and interval
        // empty, and a later write emits only date and circle.
        if (node.has("datetime"))
            obj.setDatetime(IntentUtils.readSlot(node.get("datetime"), Miai.Datetime.class));
        if (node.has("duration"))
            obj.setDuration(IntentUtils.readSlot(node.get("duration"), Miai.Duration.class));
        if (node.has("date"))
            obj.setDate(IntentUtils.readSlot(node.get("date"), Miai.Date.class));
        if (node.has("interval"))
            obj.setInterval(IntentUtils.readSlot(node.get("interval"), Miai.TimeInterval.class));
        if (node.has("circle"))
            obj.setCircle(IntentUtils.readSlot(node.get("circle"), ControlCircle.class));
        return obj;
    }

    public static JsonNode write(ExecuteTime obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // Starts from a fresh empty object because there is no entity-type tree to extend.
        ObjectNode tree = IntentUtils.objectMapper.createObjectNode();
        if (obj.datetime.isPresent()) {
            tree.put("datetime", IntentUtils.writeSlot((Slot)obj.datetime.get()));
        }
        if (obj.duration.isPresent()) {
            tree.put("duration", IntentUtils.writeSlot((Slot)obj.duration.get()));
        }
        if (obj.date.isPresent()) {
            tree.put("date", IntentUtils.writeSlot((Slot)obj.date.get()));
        }
        if (obj.interval.isPresent()) {
            tree.put("interval", IntentUtils.writeSlot((Slot)obj.interval.get()));
        }
        if (obj.circle.isPresent()) {
            tree.put("circle", IntentUtils.writeSlot((Slot)obj.circle.get()));
        }
        return tree;
    }

    @Override
    public T entityType() {
        // Returns a new general on each call, cast unchecked to T.
        return (T)new general();
    }

    public Optional<Slot<ControlCircle>> getCircle() {
        return this.circle;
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

    public Optional<Slot<Miai.TimeInterval>> getInterval() {
        return this.interval;
    }

    public ExecuteTime setCircle(Slot<ControlCircle> circle) {
        // Passing null empties the slot through Optional.ofNullable, which drops it from later
        // write output; the setter returns this for chaining.
        this.circle = Optional.ofNullable(circle);
        return this;
    }

    public ExecuteTime setDate(Slot<Miai.Date> date) {
        this.date = Optional.ofNullable(date);
        return this;
    }

    public ExecuteTime setDatetime(Slot<Miai.Datetime> datetime) {
        this.datetime = Optional.ofNullable(datetime);
        return this;
    }

    public ExecuteTime setDuration(Slot<Miai.Duration> duration) {
        this.duration = Optional.ofNullable(duration);
        return this;
    }

    public ExecuteTime setInterval(Slot<Miai.TimeInterval> interval) {
        this.interval = Optional.ofNullable(interval);
        return this;
    }

}
