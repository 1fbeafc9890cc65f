/*
 * A reference holder that wraps each stored value in a WeakReference. The no-argument constructor
 * makes null the default returned after clearing.
 */
package cache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * 通过弱引用持有值 , 线程安全
 */
public class WeakValueHolder<V> extends ReferencedValueHolder<V> {
    public WeakValueHolder() {
        this(null);
    }

    @Override
    public Reference<V> createReference(V value) {
        return new WeakReference<>(value);
    }

    public WeakValueHolder(V defaultValue) {
        super(defaultValue);
    }
}
