/*
 * Keeps a lazy value only through a Reference made by buildVarRef. Once the collector clears that
 * reference, or destructor drops it, peek returns null and the next get rebuilds the value.
 */
package cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.Reference;

/**
 * 持有'引用'类型,并且能被懒加载
 */
public abstract class ReferenceLazyValue<T> extends LazyValue<T> {
    private volatile Reference<T> mRef;

    @NonNull
    public abstract Reference<T> buildVarRef(T value);

    @Override
    public synchronized void destructor() {
        super.destructor();
        mRef = null;
    }

    @Override
    public T onConstructor() {
        T value = constructor();
        mRef =  buildVarRef(value);
        return value;
    }

    @Override
    @Nullable
    public T peek() {
      final Reference<T> ref = mRef;
      if (ref != null){
        final T t = ref.get();
          if (t != null) return t;
      }
      return null;
    }
}
