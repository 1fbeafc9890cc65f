/*
 * A mutable pair with nullable public fields; of builds one in a single call, and SingleEntryCache
 * stores it as its entry.
 */
package cache;

import androidx.annotation.Nullable;

public class KeyValueEntry<K, V> {
    @Nullable
    public K key = null;
    @Nullable
    public V value = null;

    public static <K, V> KeyValueEntry<K, V> of(@Nullable K key, @Nullable V value) {
        final KeyValueEntry<K, V> entry = new KeyValueEntry<K, V>();
        entry.key = key;
        entry.value = value;
        return entry;
    }
}
