/*
 * Contract for a key-value cache: look up by key, or store a pair.
 */
package cache;

public interface KeyValueCache<Key, Value> {
    Value get(Key k);

    Value set(Key k, Value v);
}
