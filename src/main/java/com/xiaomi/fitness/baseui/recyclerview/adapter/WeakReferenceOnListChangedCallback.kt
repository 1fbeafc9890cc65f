/*
 * Turns every change event of an ObservableList into a full notifyDataSetChanged on its adapter.
 * The adapter is reached only through the WeakReference that AdapterReferenceCollector creates.
 */
package com.xiaomi.fitness.baseui.recyclerview.adapter

import androidx.databinding.ObservableList
import com.xiaomi.fitness.baseui.Utils
import java.lang.ref.WeakReference

class WeakReferenceOnListChangedCallback<T>(
    adapter: BaseAdapter<T>,
    items: ObservableList<T>
) : ObservableList.OnListChangedCallback<ObservableList<T>>() {

    private val adapterRef: WeakReference<BaseAdapter<T>> = AdapterReferenceCollector.createRef(adapter, items, this)


    override fun onChanged(sender: ObservableList<T>?) {
        // Events are dropped once the adapter has been collected; the main-thread check runs
        // before the adapter is notified.
        val adapter = adapterRef.get() ?: return
        Utils.ensureChangeOnMainThread()
        adapter.notifyDataSetChanged()
    }

    override fun onItemRangeChanged(sender: ObservableList<T>?, positionStart: Int, itemCount: Int) {
        // Ranged events ignore their positions and counts and fall back to a full refresh.
        onChanged(sender)
    }

    override fun onItemRangeInserted(sender: ObservableList<T>?, positionStart: Int, itemCount: Int) {
        onChanged(sender)
    }


    override fun onItemRangeMoved(sender: ObservableList<T>?, fromPosition: Int, toPosition: Int, itemCount: Int) {
        onChanged(sender)
    }


    override fun onItemRangeRemoved(sender: ObservableList<T>?, positionStart: Int, itemCount: Int) {
        onChanged(sender)
    }
}
