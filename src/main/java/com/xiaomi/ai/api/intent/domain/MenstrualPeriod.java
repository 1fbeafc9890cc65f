/*
 * Maps a JSON object with up to four optional keys, period_type, duration, datetime and circle, to
 * and from typed slots. read passes each key that is present through IntentUtils.readSlot to the
 * matching setter. write walks the same four fields and emits a key only when that field's
 * Optional is present, so keys absent on input stay absent after a round trip. No entity type is
 * stored.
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

public class MenstrualPeriod<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Every slot starts as Optional.empty, so a freshly constructed instance writes as an empty
     * object {}.
     */
    private Optional<Slot<String>> period_type = Optional.empty();
    private Optional<Slot<Miai.Duration>> duration = Optional.empty();
    private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();
    private Optional<Slot<Double>> circle = Optional.empty();

    public MenstrualPeriod() {
    }

    /**
     * intentionEntityType is not consulted. Example: an input holding only period_type and circle
     * fills those two slots and leaves duration and datetime empty, so write later emits just
     * those two keys.
     */
    public static MenstrualPeriod read(JsonNode jsonNode, Optional<String> intentionEntityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        MenstrualPeriod value = new MenstrualPeriod();
        if (jsonNode.has("period_type")) {
            value.setPeriodType(IntentUtils.readSlot(jsonNode.get("period_type"), String.class));
        }

        if (jsonNode.has("duration")) {
            value.setDuration(IntentUtils.readSlot(jsonNode.get("duration"), Miai.Duration.class));
        }

        if (jsonNode.has("datetime")) {
            value.setDatetime(IntentUtils.readSlot(jsonNode.get("datetime"), Miai.Datetime.class));
        }

        if (jsonNode.has("circle")) {
            value.setCircle(IntentUtils.readSlot(jsonNode.get("circle"), Double.class));
        }

        return value;
    }

    /**
     * value is a raw MenstrualPeriod, so each Optional field erases to a raw Optional whose get
     * returns Object; the (Slot) casts restore the type writeSlot needs.
     */
    public static JsonNode write(MenstrualPeriod value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
        if (value.period_type.isPresent()) {
            jsonNode.put("period_type", IntentUtils.writeSlot((Slot) value.period_type.get()));
        }

        if (value.duration.isPresent()) {
            jsonNode.put("duration", IntentUtils.writeSlot((Slot) value.duration.get()));
        }

        if (value.datetime.isPresent()) {
            jsonNode.put("datetime", IntentUtils.writeSlot((Slot) value.datetime.get()));
        }

        if (value.circle.isPresent()) {
            jsonNode.put("circle", IntentUtils.writeSlot((Slot) value.circle.get()));
        }

        return jsonNode;
    }

    @Override
    public T entityType() {
        // A new general is built on each call and cast to T; under erasure the cast is unchecked,
        // so a mismatch surfaces only where the caller uses the result as another EntityType
        // subtype.
        return (T) new general();
    }

    public Optional<Slot<Double>> getCircle() {
        return this.circle;
    }

    public Optional<Slot<Miai.Datetime>> getDatetime() {
        return this.datetime;
    }

    public Optional<Slot<Miai.Duration>> getDuration() {
        return this.duration;
    }

    public Optional<Slot<String>> getPeriodType() {
        return this.period_type;
    }

    public MenstrualPeriod setCircle(Slot<Double> circle) {
        // Setters wrap the argument with Optional.ofNullable and return this so calls can be
        // chained.
        this.circle = Optional.ofNullable(circle);
        return this;
    }

    public MenstrualPeriod setDatetime(Slot<Miai.Datetime> datetime) {
        this.datetime = Optional.ofNullable(datetime);
        return this;
    }

    public MenstrualPeriod setDuration(Slot<Miai.Duration> duration) {
        this.duration = Optional.ofNullable(duration);
        return this;
    }

    public MenstrualPeriod setPeriodType(Slot<String> periodType) {
        this.period_type = Optional.ofNullable(periodType);
        return this;
    }
}
