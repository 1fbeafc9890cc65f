/*
 * Holds the values filled into one slot together with optional metadata: scores, the matched
 * expression, a hit count, a value relation and resolutions. The newInstance factories build a
 * one-value slot whose expression is the value's toString, optionally with resolutions; value and
 * score read the first entry of values and scores.
 */
package com.xiaomi.ai.api.intent;

import com.xiaomi.common.Optional;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Slot<V> {

    /**
     * 槽位的score
     */
    private Optional<List<Double>> scores = Optional.empty();


    /**
     * Null after the no-argument constructor; value() reads index 0 of this list.
     */
    private List<V> values;

    /**
     * 槽位的实体词
     */
    private Optional<String> expression = Optional.empty();

    /*
     * 命中度
     *
     * */
    private Optional<Integer> hits = Optional.empty();


    private Optional<ValueRelation> relation = Optional.empty();


    /**
     * 槽位的标准化与扩展结果
     */
    private Optional<List<Resolution>> resolution = Optional.empty();

    public Slot() {

    }

    public Slot(List<V> values) {
        this.values = values;
    }

    /**
     * Wraps the value in a new one-element list; value must be non-null because toString is called
     * on it.
     */
    public static <V> Slot<V> newInstance(V value) {
        List<V> list = new ArrayList<>(1);
        list.add(value);
        Slot<V> slot = new Slot<>(list);

        slot.setExpression(Optional.ofNullable(value.toString()));
        return slot;
    }

    public static <V> Slot<V> newInstance(V value, Resolution resolution) {
        // Reuses the single-value factory, then attaches a one-element resolution list.
        Slot<V> slot = newInstance(value);

        List<Resolution> list = new ArrayList<>(1);
        list.add(resolution);
        slot.setResolution(Optional.of(list));
        slot.setExpression(Optional.ofNullable(value.toString()));
        return slot;
    }

    public static <V> Slot<V> newInstance(V value, List<Resolution> list) {
        Slot<V> slot = newInstance(value);

        // The given list is stored as it is, not copied.
        slot.setResolution(Optional.of(list));
        slot.setExpression(Optional.ofNullable(value.toString()));
        return slot;
    }


    public Optional<String> getExpression() {
        return expression;
    }

    public Optional<Integer> getHits() {
        return hits;
    }

    public Optional<ValueRelation> getRelation() {
        return relation;
    }

    public Optional<List<Resolution>> getResolution() {
        return resolution;
    }

    public Optional<List<Double>> getScores() {
        return scores;
    }

    public List<V> getValues() {
        return values;
    }

    public Slot<V> resolution(Resolution[] resolutions) {
        // Arrays.asList is backed by the given array, so later writes to that array show through;
        // returns this for chaining.
        this.resolution = Optional.of(Arrays.asList(resolutions));
        return this;
    }

    /**
     * Returns the first score when the scores list is present and non-empty, otherwise an empty
     * Optional; for example, scores [0.8, 0.3] give 0.8.
     */
    public Optional<Double> score()
    {
        Double score = null;
        if (scores.isPresent() && !scores.get().isEmpty()) {
            score = scores.get().get(0);
        }

        return  Optional.ofNullable(score);
    }

    public void setExpression(Optional<String> expression) {
        this.expression = expression;
    }

    public void setHits(Optional<Integer> hits) {
        this.hits = hits;
    }

    public void setRelation(Optional<ValueRelation> relation) {
        this.relation = relation;
    }

    public void setResolution(Optional<List<Resolution>> resolution) {
        this.resolution = resolution;
    }

    public void setScores(Optional<List<Double>> scores) {
        this.scores = scores;
    }

    /**
     * Throws IndexOutOfBoundsException when values is empty and NullPointerException when values
     * was never set.
     */
    public V value() {
        return this.values.get(0);
    }
}
