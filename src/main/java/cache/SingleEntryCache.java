/*
 * Caches one key-value pair. set replaces the whole entry atomically and returns the previous
 * value whatever its key; get returns a value only for a non-null key equal to the stored one.
 */
package cache;

import androidx.annotation.Nullable;

/**
 * 保存单个键值对的高速缓存
 */
public class SingleEntryCache<K, V> implements KeyValueCache<K, V> {
    public final AtomicValueHolder<KeyValueEntry<K, V>> holder = new AtomicValueHolder<>();

    @Override
    @Nullable
    public V get(@Nullable K k) {
        if (null == k) return null;
        final KeyValueEntry<K, V> entry = this.holder.get();
        return entry != null && k.equals(entry.key) ? entry.value : null;
    }

    @Override
    @Nullable
    public V set(@Nullable K k, @Nullable V v) {
        final KeyValueEntry<K, V> entry = holder.set(KeyValueEntry.of(k, v));
        return entry == null ? null : entry.value;
    }
}
