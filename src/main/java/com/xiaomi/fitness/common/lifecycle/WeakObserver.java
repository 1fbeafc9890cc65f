/*
 * Wraps an observer in a weak reference and attaches the wrapper with observeForever, so the
 * source does not keep the real observer alive. observeWeakly, like observeForever, must run on
 * the main thread.
 */
package com.xiaomi.fitness.common.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.lang.ref.WeakReference;
import java.util.Objects;

/**
 * Holds the delegate observer weakly and detaches from the source once it is collected.
 */
public class WeakObserver<T> implements Observer<T> {

    public final LiveData<T> source;

    public final WeakReference<Observer<T>> weakObserver;

    public static <T> void observeWeakly(@NonNull LiveData<T> source,
                                         @NonNull Observer<T> observer) {
        source.observeForever(new WeakObserver<>(source, observer));
    }

    public WeakObserver(@NonNull LiveData<T> source,
                        @NonNull Observer<T> observer) {
        this.source = Objects.requireNonNull(source);
        this.weakObserver = new WeakReference<>(Objects.requireNonNull(observer));
    }

    @Override
    public void onChanged(T t) {
        final Observer<T> observer = weakObserver.get();
        if (observer != null) {
            observer.onChanged(t);
        } else {
            // Detaching is lazy: it happens on the first change after the delegate is collected,
            // and until then the wrapper stays attached.
            source.removeObserver(this);
        }
    }
}
