/*
 * A lazy value held through a SoftReference, so the collector may clear it under memory pressure
 * and get then rebuilds it.
 */
package cache;

import androidx.annotation.NonNull;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;

/**
 * 使用软引用持有 并且能被懒加载的
 */
public abstract class SoftLazyValue<T> extends ReferenceLazyValue<T> {
    @NonNull
    @Override
    public Reference<T> buildVarRef(T value) {
      return new SoftReference<>(value);
    }
}
