/*
 * Basic queue contract: offer one or two non-null values, poll a value that may be null and may
 * throw, test for emptiness, and clear.
 */
package queues;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

public interface Queue<T> {
    boolean offer(@NonNull T value);

    boolean offer(@NonNull T v1, @NonNull T v2);

    @Nullable
    T poll() throws Exception;

    boolean isEmpty();

    void clear();
}
