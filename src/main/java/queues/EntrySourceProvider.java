/*
 * Supplies an RxJava ObservableSource of T through a single source() call.
 */
package queues;

import io.reactivex.ObservableSource;

public interface EntrySourceProvider<T> {
    ObservableSource<T> source();
}
