/*
 * Combines FusionQueue with a Reactive Streams Subscription, so request and cancel sit next to
 * queue access.
 */
package queues;

import org.reactivestreams.Subscription;

public interface FusionSourceQueue<T> extends FusionQueue<T>, Subscription {
}
