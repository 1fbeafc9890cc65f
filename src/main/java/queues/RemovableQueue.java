/*
 * An RxJava FlowableSubscriber of T that adds a boolean remove(T) operation.
 */
package queues;

import io.reactivex.FlowableSubscriber;

public interface RemovableQueue<T> extends FlowableSubscriber<T> {
    boolean remove(T t);
}
