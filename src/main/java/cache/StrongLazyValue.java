/*
 * A lazy value kept in a plain volatile field, so once built it stays until destructor clears it
 * and wakes threads waiting on this object.
 */
package cache;

import androidx.annotation.Nullable;

/**
 * 持有强引用并且能被懒加载
 */
public abstract class StrongLazyValue<T> extends LazyValue<T> {
    public volatile T value;

    @Override
    public synchronized void destructor() {
        super.destructor();
        value = null;
        notifyAll();
    }

    @Override
    public T onConstructor() {
        value = constructor();
        return value;
    }

    @Override
    @Nullable
    public T peek() {
        return value;
    }
}
