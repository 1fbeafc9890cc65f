// Replacement for the unserved lazy-holder base class that TimeoutCache extends: builds its value on first use and holds it weakly.
package lazy;

import java.lang.ref.WeakReference;

public abstract class LazyHolder<T> {
    private volatile WeakReference<T> mRef;

    /** Builds the value. */
    public abstract T constructor();

    /** Called when the value must be built; subclasses may keep a strong reference to it. */
    public T onConstructor() {
        return constructor();
    }

    /** The value, built again once it has been collected. */
    public T get() {
        T value = peek();
        if (value != null) {
            return value;
        }
        synchronized (this) {
            WeakReference<T> ref = mRef;
            value = ref == null ? null : ref.get();
            if (value == null) {
                value = onConstructor();
                mRef = new WeakReference<>(value);
            }
            return value;
        }
    }

    /** The value if it is still held, else null; never builds it. */
    public T peek() {
        WeakReference<T> ref = mRef;
        return ref == null ? null : ref.get();
    }
}
