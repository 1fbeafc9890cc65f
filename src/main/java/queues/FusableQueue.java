/*
 * Combines FusionQueue with RxJava Disposable, so one object queues values and can be disposed.
 */
package queues;

import io.reactivex.disposables.Disposable;

public interface FusableQueue<T> extends FusionQueue<T>, Disposable {}
