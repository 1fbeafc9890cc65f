/*
 * Holds one value in an AtomicReference, so get reads it and set atomically swaps it, returning
 * the previous value (null at first).
 */
package cache;

import java.util.concurrent.atomic.AtomicReference;

/**
 * 通过原子值引用持有值,线程安全
 */
public final class AtomicValueHolder<V> implements ValueHolder<V> {
    public final AtomicReference<V> reference = new AtomicReference<V>();

    @Override
    public final V get() {
        return reference.get();
    }

    @Override
    public final V set(V value) {
        return reference.getAndSet(value);
    }
}
