/*
 * Lazily builds a value on first get, using double-checked locking. peek is tried first without
 * the lock, then again under this object's monitor, before onConstructor builds the value. A null
 * result throws NullPointerException; a non-null one wakes any threads waiting on this object.
 */
package cache;

import androidx.annotation.Nullable;

/**
 * 类似用Kotlin Delegates.lazy()做的 懒加载
 */
public abstract  class LazyValue<T> implements javax.inject.Provider<T>, Destroyable {
    @Override
    public synchronized void destructor() {
        //ignore
    }

    public abstract T constructor();

    public abstract T onConstructor();

    @Nullable
    public abstract T peek();

    @Override
    public T get() {
        final T value = peek();
        if (value != null) return value;
        synchronized (this) {
            final T value2 = peek();
            if (value2 != null) return value2;
            final T t = onConstructor();
            if (t != null) {
                //wakeUp thread
                notifyAll();
                return t;
            }
            throw new NullPointerException("call onConstructor return null.");
        }
    }
}
