/*
 * Narrows Callable so that call() declares no checked exception.
 */
package queues;

import java.util.concurrent.Callable;

public interface CallableQueue<T> extends Callable<T> {
    @Override
    T call();
}
