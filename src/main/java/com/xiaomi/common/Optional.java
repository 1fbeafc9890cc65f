package com.xiaomi.common;

import java.util.NoSuchElementException;
import java.util.Objects;

/**
 * A container object which may or may not contain a non-null value. If a value
 * is present, {@code isPresent()} returns {@code true}. If no value is present,
 * the object is considered <i>empty</i> and {@code isPresent()} returns {@code
 * false}.
 *
 * @param <T> the type of value
 */
public final class Optional<T> {
    /**
     * Common instance for {@code empty()}.
     */
    public static final Optional<?> EMPTY = new Optional<>();

    /**
     * If non-null, the value; if null, indicates no value is present
     */
    public final T value;

    /**
     * Constructs an empty instance.
     */
    public Optional() {
        // A value built with this constructor is empty but not the same object as EMPTY. Because
        // equals compares values, it still equals EMPTY.
        this.value = null;
    }

    /**
     * Returns an empty {@code Optional} instance.  No value is present for this
     * {@code Optional}.
     *
     * @param <T> The type of the non-existent value
     * @return an empty {@code Optional}
     */
    @SuppressWarnings("unchecked")
    public static <T> Optional<T> empty() {
        // The cast is safe because EMPTY never holds a value, so no T is ever read from it.
        return (Optional<T>) EMPTY;
    }

    /**
     * Returns a {@code Optional} describing the given non-{@code null}
     * value.
     *
     * @param value the value to describe, which must be non-{@code null}
     * @param <T>   the type of the value
     * @return a {@code Optional} with the value present
     * @throws NullPointerException if value is {@code null}
     */
    public static <T> Optional<T> of(T value) {
        // A null value throws NullPointerException in the constructor, so of() never builds an
        // empty instance.
        return new Optional<>(value);
    }

    /**
     * Returns a {@code Optional} describing the given value, if
     * non-{@code null}, otherwise returns an empty {@code Optional}.
     *
     * @param value the possibly-{@code null} value to describe
     * @param <T>   the type of the value
     * @return a {@code Optional} with a present value if the specified value
     * is non-{@code null}, otherwise an empty {@code Optional}
     */
    public static <T> Optional<T> ofNullable(T value) {
        // A null value maps to the shared EMPTY instance rather than a new empty object.
        return value == null ? empty() : of(value);
    }

    /**
     * If a value is present, returns the value, otherwise throws
     * {@code NoSuchElementException}.
     *
     * @return the non-{@code null} value described by this {@code Optional}
     * @throws NoSuchElementException if no value is present
     */
    public T get() {
        // The field is read once into a local, so the null check and the return see the same
        // value.
        T v = value;
        if (v == null) {
            throw new NoSuchElementException("No value present");
        }
        return v;
    }

    /**
     * If a value is present, returns {@code true}, otherwise {@code false}.
     *
     * @return {@code true} if a value is present, otherwise {@code false}
     */
    /** The value, or null when none is present. */
    public T getOrNull() {
        return value;
    }

    public boolean isPresent() {
        return value != null;
    }

    /**
     * Constructs an instance with the described value.
     *
     * @param value the non-{@code null} value to describe
     * @throws NullPointerException if value is {@code null}
     */
    public Optional(T value) {
        // This constructor rejects null, so the field is null only on instances from the
        // no-argument constructor.
        this.value = Objects.requireNonNull(value);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Optional)) {
            return false;
        }

        Optional<?> other = (Optional<?>) obj;
        // The == test covers both values being null, which makes any two empty instances equal.
        return value == other.value || (value != null && value.equals(other.value));
    }

    @Override
    public int hashCode() {
        // An empty instance hashes to 0, which keeps hashCode consistent with equals for empty
        // instances.
        return value == null ? 0 : value.hashCode();
    }

    /**
     * Returns a non-empty string representation of this Optional suitable for
     * debugging.
     *
     * @return the string representation of this instance
     */
    @Override
    public String toString() {
        return value != null
                ? String.format("Optional[%s]", value)
                : "Optional.empty";
    }
}
