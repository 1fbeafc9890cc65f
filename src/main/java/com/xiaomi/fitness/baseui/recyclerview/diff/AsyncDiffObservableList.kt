/*
 * Wraps an AsyncListDiffer as a data-binding ObservableList: update hands the new list to the
 * differ, which diffs it off the main thread and then reports inserts, removals, moves and changes
 * through the ListUpdateCallback, and each of those reports goes to every registered
 * OnListChangedCallback. size and get read the differ's current list, so the old items stay
 * visible until a diff completes.
 */
package com.xiaomi.fitness.baseui.recyclerview.diff

import androidx.databinding.ObservableList
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.ListUpdateCallback
import java.util.concurrent.CopyOnWriteArrayList

/** A read-only observable list whose updates are diffed off the main thread and reported as fine-grained changes. */
class AsyncDiffObservableList<T>(config: AsyncDifferConfig<T>) : java.util.AbstractList<T>(), ObservableList<T> {
    /**
     * A copy-on-write list lets callbacks be added or removed while each is iterating over them.
     */
    private val listeners = CopyOnWriteArrayList<ObservableList.OnListChangedCallback<out ObservableList<T>>>()

    private val differ = AsyncListDiffer(object : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) =
            each { it.onItemRangeInserted(this@AsyncDiffObservableList, position, count) }

        override fun onRemoved(position: Int, count: Int) =
            each { it.onItemRangeRemoved(this@AsyncDiffObservableList, position, count) }

        // Moves are reported one item at a time, hence the count of 1.
        override fun onMoved(fromPosition: Int, toPosition: Int) =
            each { it.onItemRangeMoved(this@AsyncDiffObservableList, fromPosition, toPosition, 1) }

        // The payload is dropped, so observers only learn that the range changed.
        override fun onChanged(position: Int, count: Int, payload: Any?) =
            each { it.onItemRangeChanged(this@AsyncDiffObservableList, position, count) }
    }, config)

    @Suppress("UNCHECKED_CAST")
    private fun each(block: (ObservableList.OnListChangedCallback<ObservableList<T>>) -> Unit) {
        listeners.forEach { block(it as ObservableList.OnListChangedCallback<ObservableList<T>>) }
    }

    /** Diffs the new items against the current ones; the list changes when the diff is done. */
    fun update(newItems: List<T>?) {
        differ.submitList(newItems)
    }

    override val size: Int get() = differ.currentList.size

    override fun get(index: Int): T = differ.currentList[index]

    override fun addOnListChangedCallback(callback: ObservableList.OnListChangedCallback<out ObservableList<T>>) {
        // addIfAbsent keeps a callback from being notified twice for one change.
        listeners.addIfAbsent(callback)
    }

    override fun removeOnListChangedCallback(callback: ObservableList.OnListChangedCallback<out ObservableList<T>>) {
        listeners.remove(callback)
    }
}
