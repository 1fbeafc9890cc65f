package com.xiaomi.fitness.baseui.recyclerview.provider

import androidx.databinding.ObservableArrayList

/**
 * An observable list that lists are merged into; a bound RecyclerView follows its changes.
 */
class MergeObservableList<T> : ObservableArrayList<T>() {

    /** Appends the items of the list after the current ones. */
    fun insertList(list: List<T>) {
        addAll(list)
    }

    /** Removes every item. */
    fun removeAll() {
        clear()
    }
}
