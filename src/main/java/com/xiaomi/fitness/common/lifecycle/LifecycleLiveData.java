/*
 * LiveData that attaches itself as a DefaultLifecycleObserver to the lifecycle of each owner that
 * observes it; its lifecycle callbacks here only call the interface defaults, so subclasses can
 * override them. observe, removeObserver and removeObservers first call LiveData, then update
 * ObserverRegistry. The registry maps each data observer to its owner and drops the lifecycle
 * observer once an owner has none left. Its ArrayMap is unsynchronized, so all of this belongs on
 * the main thread.
 */
package com.xiaomi.fitness.common.lifecycle;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * LiveData completely supports DefaultLifecycleObserver
 */
public abstract class LifecycleLiveData<T> extends LiveData<T> implements DefaultLifecycleObserver {

    public static class ObserverRegistry {
        public final LifecycleObserver lifecycleObserver;

        /**
         * Keyed by data observer; registering an observer again replaces its recorded owner.
         */
        public final Map<Observer, LifecycleOwner> observerOwners = new ArrayMap<>();

        public ObserverRegistry(@NonNull LifecycleObserver observer) {
            this.lifecycleObserver = Objects.requireNonNull(observer);
        }

        @MainThread
        public void register(@NonNull Observer observer, @NonNull LifecycleOwner owner) {
            // Adding the same lifecycle observer to an owner more than once is allowed; repeated
            // adds are ignored, so it is removed only once no observer remains for that owner.
            owner.getLifecycle().addObserver(lifecycleObserver);
            observerOwners.put(observer, owner);
        }

        @MainThread
        public void unregisterOwner(@NonNull LifecycleOwner owner) {
            // The shared empty list stands in until a match is found, so no list is allocated when
            // nothing matches; the identity check below works because emptyList returns one
            // instance.
            List<Observer> removableOwners = Collections.<Observer>emptyList();
            for (Map.Entry<Observer, LifecycleOwner> entry : observerOwners.entrySet()) {
                if (owner.equals(entry.getValue())) {
                    if (removableOwners == Collections.<Observer>emptyList()) {
                        removableOwners = new LinkedList<>();
                    }
                    removableOwners.add(entry.getKey());
                }
            }
            // Removal happens after the scan so the map is not changed while its entries are
            // iterated.
            for (Observer removable : removableOwners) {
                LifecycleOwner value = observerOwners.remove(removable);
                if (value != null) {
                    // No observer of this owner remains; repeated removals are harmless.
                    value.getLifecycle().removeObserver(lifecycleObserver);
                }
            }
        }

        @MainThread
        public void unregister(@NonNull Observer observer) {
            LifecycleOwner lifecycleOwner = observerOwners.remove(observer);
            // containsValue keeps the lifecycle observer attached while another observer still
            // uses that owner; with two observers on one owner, removing the first keeps it,
            // removing the second detaches it.
            if (lifecycleOwner != null && !observerOwners.containsValue(lifecycleOwner)) {
                lifecycleOwner.getLifecycle().removeObserver(lifecycleObserver);
            }
        }
    }

    /**
     * Passing this makes the LiveData itself the lifecycle observer added to owners.
     */
    public final ObserverRegistry registry = new ObserverRegistry(this);

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    @Override
    @MainThread
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        // super runs first, so if LiveData.observe rejects the call, as for an observer already
        // bound to another owner, the registry stays unchanged.
        super.observe(owner, observer);
        registry.register(observer, owner);
    }

    @MainThread
    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        super.removeObserver(observer);
        registry.unregister(observer);
    }

    @Override
    @MainThread
    public void removeObservers(@NonNull LifecycleOwner owner) {
        super.removeObservers(owner);
        registry.unregisterOwner(owner);
    }
}
