/*
 * Returns an RxJava Maybe, which ends with zero or one value of T, or an error.
 */
package queues;

import io.reactivex.Maybe;

public interface SourceProvider<T> {
    Maybe<T> getSource();
}
