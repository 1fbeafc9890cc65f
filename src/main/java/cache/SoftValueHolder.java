/*
 * A reference holder that wraps each stored value in a SoftReference. The no-argument constructor
 * makes null the default returned after clearing.
 */
package cache;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;

/**
 * 通过软引用持有值 , 线程安全
 */
public class SoftValueHolder<V> extends ReferencedValueHolder<V> {
    public SoftValueHolder() {
        this(null);
    }

    @Override
    public Reference<V> createReference(V value) {
        return new SoftReference<>(value);
    }

    public SoftValueHolder(V defaultValue) {
        super(defaultValue);
    }
}
