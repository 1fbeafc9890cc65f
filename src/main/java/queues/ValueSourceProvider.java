/*
 * Returns an RxJava Observable of T, a stream of any number of values without backpressure.
 */
package queues;

import io.reactivex.Observable;

public interface ValueSourceProvider<T> {
    Observable<T> getSource();
}
