package com.xiaomi.fitness.common.extensions

import android.os.IInterface
import android.os.RemoteCallbackList
import androidx.databinding.ObservableArrayList
import com.xiaomi.fitness.common.log.Logger
import java.util.LinkedList

/**
 * Writes only when the runtime object is a MutableList; a read-only list, or a fixed-size Java list
 * that refuses the write, is left unchanged with no error, and an out-of-range index throws.
 */
fun <T> List<T>.add(index: Int, element: T) {
    if (this is MutableList<T>) {
        try {
            this.add(index, element)
        } catch (e: UnsupportedOperationException) {
        }
    } else if (this is LinkedList<T>) {
        this.add(index, element)
    } else if (this is ObservableArrayList<T>) {
        this.add(index, element)
    }
}

/**
 * Appends at the end by inserting at index size.
 */
fun <T> List<T>.add(element: T) {
    add(size, element)
}

fun <T> List<T>.addAll(elements: List<T>) {
    if (this is MutableList<T>) {
        try {
            this.addAll(elements)
        } catch (e: UnsupportedOperationException) {
        }
    } else if (this is LinkedList<T>) {
        this.addAll(elements)
    } else if (this is ObservableArrayList<T>) {
        this.addAll(elements)
    }
}

/**
 * A non-null elements argument replaces the receiver as the source; the receiver is read only when
 * elements is null.
 */
fun <T> List<T>.newObservable(elements: List<T>? = null): ObservableArrayList<T> {
    val observableArrayList = ObservableArrayList<T>()
    if (elements != null) {
        observableArrayList.addAll(elements)
    } else {
        observableArrayList.addAll(this)
    }
    return observableArrayList
}

/**
 * Returns null, without removing, when the list is not mutable at runtime or refuses the removal.
 */
fun <T> List<T>.remove(index: Int): T? {
    if (this is MutableList<T>) {
        try {
            return this.removeAt(index)
        } catch (e: UnsupportedOperationException) {
            return null
        }
    } else if (this is LinkedList<T>) {
        return this.removeAt(index)
    } else if (this is ObservableArrayList<T>) {
        return this.removeAt(index)
    }
    return null
}

/**
 * Every beginBroadcast must be paired with finishBroadcast, so finishBroadcast sits in finally;
 * exceptions from action are logged and stop the loop. Callers of the same list take its lock, so
 * only one broadcast runs on it at a time.
 */
inline fun <reified T : IInterface> RemoteCallbackList<T>.forEach(
    action: (item: T) -> Unit
): Unit = synchronized(this) {
    try {
        val s = beginBroadcast()
        for (i in 0 until s) {
            val broadcastItem = getBroadcastItem(i)
            action(broadcastItem)
        }
    } catch (e: Exception) {
        Logger.e("An exception occurred during RemoteCallbackList forEach", e)
    } finally {
        try {
            finishBroadcast()
        } catch (e: Exception) {
            Logger.e("An exception occurred when finishBroadcast", e)
        }
    }
}

/**
 * Returns def only for an empty list; otherwise def is ignored. Ties keep the first maximum, e.g.
 * selector results 3, 7, 7 give 7 from index 1.
 */
inline fun <T: Any, R: Comparable<R>> List<T>.maxOfOrDefault(def: R?, selector: (T) -> R): R? {
    if (isEmpty())
        return def
    var max = selector(first())
    for (i in 1..lastIndex) {
        val e = this[i]
        val v = selector(e)
        if (max < v) {
            max = v
        }
    }
    return max
}

/**
 * Same rules as maxOfOrDefault with the comparison reversed; ties keep the first minimum.
 */
inline fun <T: Any, R: Comparable<R>> List<T>.minOfOrDefault(def: R?, selector: (T) -> R): R? {
    if (isEmpty())
        return def
    var max = selector(first())
    for (i in 1..lastIndex) {
        val e = this[i]
        val v = selector(e)
        if (max > v) {
            max = v
        }
    }
    return max
}
