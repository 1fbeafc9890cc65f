/*
 * Binds list items into data-binding layouts, with an ItemBinding choosing the layout and variable
 * for each position. getItemViewType asks the ItemBinding to pick a layout for the item and
 * returns that layout id as the view type. onBindViewHolder then either flushes pending bindings
 * or binds the item through itemBinding and attaches a lifecycle owner. A
 * WeakReferenceOnListChangedCallback is kept on the current ObservableList: it is added on first
 * attach or when the list is replaced, and removed on detach. itemBinding is lateinit, so it must
 * be set before any view type or bind is requested.
 */
package com.xiaomi.fitness.baseui.recyclerview.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.xiaomi.fitness.baseui.Utils
import com.xiaomi.fitness.baseui.recyclerview.itembindings.ItemBinding
import com.xiaomi.fitness.baseui.recyclerview.viewholder.BaseBindingViewHolder
import com.xiaomi.fitness.baseui.recyclerview.viewholder.BaseViewHolder
import com.xiaomi.fitness.common.extensions.newObservable

open class BaseBindingAdapter<T>(
    lifecycle: Lifecycle? = null
) :
    BaseAdapter<T>(lifecycle), BindingCollectionAdapter<T> {

    companion object {
        /**
         * Sentinel payload, compared by identity, that asks only for pending bindings to be
         * flushed rather than the item to be bound again.
         */
        val DATA_INVALIDATION = Any()
    }

    override lateinit var itemBinding: ItemBinding<in T>
    private var mCallback: WeakReferenceOnListChangedCallback<T>? = null
    private var mLifecycleOwner: LifecycleOwner? = null

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): BaseViewHolder<T> {
        // Binding view holders register against the adapter's current recyclerView; other holders
        // are returned untouched.
        return super.createViewHolder(inflater, parent, viewType).also {
            (it as? BaseBindingViewHolder<*, *>)?.addOnRebindCallback(recyclerView)
        }
    }

    override fun createViewHolder(view: View?): BaseViewHolder<T> {
        // A non-null view is wrapped in a BindingViewHolder with no variable; a null view falls
        // back to the base factory.
        return view?.let { BindingViewHolder<T>(it) } ?: super.createViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int, payloads: MutableList<Any>) {
        onBindViewHolder(holder, position)
        // The `!!` requires every item view to carry a data binding, otherwise this throws
        // NullPointerException.
        val binding: ViewDataBinding = DataBindingUtil.getBinding(holder.itemView)!!
        // Example: payloads [DATA_INVALIDATION, DATA_INVALIDATION] only execute pending bindings;
        // an empty list or any other payload object binds dataList[position] again.
        if (isForDataBinding(payloads)) {
            binding.executePendingBindings()
            return
        } else {
            val item: T = dataList[position]
            onBindBinding(binding, itemBinding.variableId, itemBinding.layoutId, position, item)
        }
    }

    private fun isForDataBinding(payloads: MutableList<Any>): Boolean {
        // An empty payload list means a full bind, so it must not count as an invalidation.
        if (payloads.size == 0) {
            return false
        }
        for (i in 0 until payloads.size) {
            if (payloads[i] !== DATA_INVALIDATION) {
                return false
            }
        }
        return true
    }

    private fun tryGetLifecycleOwner() {
        // The owner is looked up from the recyclerView only when none is held or the held one is
        // destroyed; recyclerView must be attached here because of `!!`.
        if (mLifecycleOwner == null || mLifecycleOwner!!.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            mLifecycleOwner = Utils.findLifecycleOwner(recyclerView!!)
        }
    }

    final override fun getItemViewType(position: Int): Int {
        // onItemBind sets itemBinding's layout for this item, so the layoutId read next is the
        // view type; itemBinding keeps the values of the last position queried.
        super.getItemViewType(position)
        itemBinding.onItemBind(position, dataList[position])
        return itemBinding.layoutId
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Checked before super runs, so only the first attach registers the callback and a second
        // RecyclerView does not add a duplicate.
        if (this.recyclerView == null && mCallback == null) {
            mCallback = WeakReferenceOnListChangedCallback(this, dataList)
            dataList.addOnListChangedCallback(mCallback)
        }
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onBindBinding(binding: ViewDataBinding, variableId: Int, layoutRes: Int, position: Int, item: T) {
        // The owner is refreshed before every bind and applied only when itemBinding.bind reports
        // that it bound the item.
        tryGetLifecycleOwner()
        if (itemBinding.bind(binding, item)) {
            binding.executePendingBindings()
            if (mLifecycleOwner != null) {
                binding.lifecycleOwner = mLifecycleOwner
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // mCallback is cleared so that a later attach registers a new callback.
        if (this.recyclerView != null) {
            dataList.removeOnListChangedCallback(mCallback)
            mCallback = null
        }
        super.onDetachedFromRecyclerView(recyclerView)
    }


    override fun setDataList(list: List<T>) {
        // `==` compares list contents, so a different list with equal elements is also ignored.
        if (dataList == list) {
            return
        }
        // The old list's callback is removed first so its later changes no longer notify this
        // adapter.
        dataList.removeOnListChangedCallback(mCallback)
        mCallback = null

        var observableList: ObservableList<T>
        if (list is ObservableList<T>) {
            observableList = list
        } else {
            // A plain List is wrapped into a new observable list, so changes to the original list
            // object are not observed.
            observableList = list.newObservable()
        }
        mCallback = WeakReferenceOnListChangedCallback(this, observableList)
        observableList.addOnListChangedCallback(mCallback)
        // The callback is registered before updateData, so changes made from then on reach the
        // adapter.
        updateData(observableList)
    }

    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        // Passing null lets the next bind look up an owner from the recyclerView again; views
        // created later receive the owner in onBindBinding.
        mLifecycleOwner = lifecycleOwner
        if (recyclerView != null) {
            for (i in 0 until recyclerView!!.childCount) {
                val binding = DataBindingUtil.getBinding<ViewDataBinding>(recyclerView!!.getChildAt(i))
                binding?.lifecycleOwner = lifecycleOwner
            }
        }
    }

    /**
     * View holder for views bound through ItemBinding rather than a holder-specific variable, so
     * it passes VAR_NONE.
     */
    class BindingViewHolder<T>(view: View) : BaseBindingViewHolder<ViewDataBinding, T>(ItemBinding.VAR_NONE, view)
}
