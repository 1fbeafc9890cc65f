/*
 * Holds a value through a Reference that subclasses create, stored in an AtomicValueHolder. A
 * reference that was never set or has been cleared makes get fall back to the default given at
 * construction.
 */
package cache;

import androidx.annotation.Nullable;

import java.lang.ref.Reference;

/**
 * 通过引用持有值 , 线程安全
 */
public abstract class ReferencedValueHolder<V> implements ValueHolder<V> {
    public final AtomicValueHolder<Reference<V>> referenceHolder = new AtomicValueHolder<>();
    public final V defaultValue;

    public abstract Reference<V> createReference(V value);

    public ReferencedValueHolder(V defaultValue) {
        this.defaultValue = defaultValue;
    }

    /**
     * 重写get()方法
     * 如果当前引用为null，则返回默认值
     */
    @Nullable
    @Override
    public V get() {
        // 如果当前引用为null，则返回默认值
        final Reference<V> reference = referenceHolder.get();
        // A null holder and a reference cleared by the collector both read as null here, so both
        // yield defaultValue.
        final V ref = reference != null ? reference.get() : null;
        return ref == null ? this.defaultValue : ref;
    }

    /**
     * 重写set()方法 进行包装处理
     * 如果当前引用非null，则将当前引用中的值取出来，再set新的引用
     * 如果当前引用为null，则set新的引用
     */
    @Nullable
    @Override
    public V set(@Nullable V value) {
        // 如果当前引用非null，则将当前引用中的值取出来，再set新的引用
        V oldValue = null;
        // Both paths store a fresh reference to the new value. The old value is returned only
        // while it is still reachable, otherwise null.
        final Reference<V> oldReference = referenceHolder.get();
        if (oldReference != null) {
            oldValue = oldReference.get();
            if (oldValue != null) {
                referenceHolder.set(createReference(value));
                return oldValue;
            }
        }
        // 如果当前引用为null，则set新的引用
        referenceHolder.set(createReference(value));
        return oldValue;
    }

}
