/*
 * Supplies an RxJava SingleSource, which emits one value of T or an error.
 */
package queues;

import io.reactivex.SingleSource;

public interface OptionalSourceProvider<T> {
    SingleSource<T> source();
}
