/*
 * Supplies an RxJava MaybeSource of T, which yields zero or one value, or an error.
 */
package queues;

import io.reactivex.MaybeSource;

public interface WrappedSourceProvider<T> {
    MaybeSource<T> source();
}
