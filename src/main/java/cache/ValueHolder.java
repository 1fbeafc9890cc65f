/*
 * A Provider whose value can also be replaced through set.
 */
package cache;

public interface ValueHolder<V> extends javax.inject.Provider<V> {
    V set(V value);
}
