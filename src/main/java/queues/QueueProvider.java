/*
 * Returns an RxJava Flowable of T, a stream with backpressure, from getQueue().
 */
package queues;

import io.reactivex.Flowable;

public interface QueueProvider<T> {
    Flowable<T> getQueue();
}
