/*
 * Supplies an RxJava CompletableSource, which signals completion or error and emits no values.
 */
package queues;

import io.reactivex.CompletableSource;

public interface GroupSourceProvider {
    CompletableSource source();
}
