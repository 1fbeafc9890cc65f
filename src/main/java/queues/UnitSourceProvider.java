/*
 * Supplies a Reactive Streams Publisher of T that any compliant subscriber can consume.
 */
package queues;

import org.reactivestreams.Publisher;

public interface UnitSourceProvider<T> {
    Publisher<T> source();
}
