/*
 * A lazy value held through a WeakReference, so it can be collected once nothing else refers to
 * it, and get then rebuilds it.
 */
package cache;

import androidx.annotation.NonNull;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * 使用弱引用持有 并且能被懒加载的
 */
public abstract class WeakLazyValue<T> extends ReferenceLazyValue<T> {
    @NonNull
    @Override
    public Reference<T> buildVarRef(T value) {
      return new WeakReference<>(value);
    }

}
