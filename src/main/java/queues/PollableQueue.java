/*
 * Narrows Queue.poll so it declares no checked exception but may still return null.
 */
package queues;

import io.reactivex.annotations.Nullable;

public interface PollableQueue<T> extends Queue<T> {
    @Nullable
    @Override
    T poll();
}
