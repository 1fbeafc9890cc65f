/*
 * A RecyclerView adapter backed by an ObservableList whose changes reach the view through an
 * AsyncListDiffer. Each mutator edits or replaces dataList and then calls updateData, which posts
 * submitList on the RecyclerView's handler; the differ's ListUpdateCallback turns the computed
 * diff into notifyItem calls. Items implementing ViewCreator supply their layout id as the view
 * type, which onCreateViewHolder inflates and hands to the factory or to createViewHolder. Click
 * listeners are attached at bind time and look up the item from the holder's current position when
 * clicked.
 */
package com.xiaomi.fitness.baseui.recyclerview.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.IdRes
import androidx.annotation.IntRange
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.xiaomi.fitness.baseui.ViewCreator
import com.xiaomi.fitness.baseui.extension.replaceAt
import com.xiaomi.fitness.baseui.recyclerview.diff.DefaultDiffCallback
import com.xiaomi.fitness.baseui.recyclerview.viewholder.BaseViewHolder
import com.xiaomi.fitness.common.extensions.newObservable
import com.xiaomi.fitness.common.extensions.remove

abstract class BaseAdapter<T>(var lifecycle: Lifecycle? = null) :
    RecyclerView.Adapter<BaseViewHolder<T>>() {
    /**
     * Created lazily from the first parent's context in onCreateViewHolder and reused for every
     * later holder.
     */
    lateinit var mInflater: LayoutInflater
    var dataList: ObservableList<T> = ObservableArrayList()
    var recyclerView: RecyclerView? = null
        private set
    /**
     * Read on each use, so it is null until the RecyclerView is attached to a window.
     */
    private val mUIHandler get() = recyclerView?.handler
    /**
     * When set, its result is used instead of createViewHolder(View) for every inflated view.
     */
    private var viewHolderFactory: ((View, Int) -> BaseViewHolder<T>)? = null
    var diffCallback: DiffUtil.ItemCallback<T> = DefaultDiffCallback<T>()
    private val listUpdateCallback = object:ListUpdateCallback{
        override fun onChanged(position: Int, count: Int, payload: Any?) {
            notifyItemRangeChanged(position,count)
        }

        override fun onInserted(position: Int, count: Int) {
            notifyItemRangeInserted(position,count)
        }

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            notifyItemMoved(fromPosition,toPosition)
        }

        override fun onRemoved(position: Int, count: Int) {
            notifyItemRangeRemoved(position,count)
        }
    }
    /**
     * Built once with the diffCallback held at construction, so assigning diffCallback afterwards
     * does not change how this differ compares items.
     */
    private val differ = AsyncListDiffer<T>(listUpdateCallback,AsyncDifferConfig.Builder(diffCallback).build())

    /**
     * 子类可以复写这个方法，实现自己的ViewHolder
     */
    open fun createViewHolder(view: View?): BaseViewHolder<T> {
        if (view == null) throw NullPointerException("使用默认ViewHolder时，数据T必须实现ViewCreator接口返回布局id")
        return DefaultViewHolder(view)
    }

    /**
     * 给recyclerview设置固定几个child点击事件
     */
    private val mChildClickViewIds = mutableSetOf<Int>()

    /**
     * 给recyclerview设置点击事件
     */
    private var mListener: ((T, Int, View) -> Unit)? = null
    private var mChildListener: ((T, Int, View) -> Unit)? = null
    private var mLongListener: ((T, Int, View) -> Boolean)? = null

    open fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<T> {
        // viewType is used directly as a layout resource id, matching the ViewCreator layout id
        // from getItemViewType.
        val view = inflater.inflate(viewType, parent, false)
        return viewHolderFactory?.invoke(view, viewType) ?: createViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        setClickListener(holder)
        // Positions outside dataList yield null and leave the holder unbound.
        getItemData(position)?.let { holder.onBindViewHolder(it) }
    }


    @CallSuper
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> {
        if (!this::mInflater.isInitialized) {
            mInflater = LayoutInflater.from(parent.context)
        }
        // Every holder is registered with this adapter's lifecycle here and unregistered in
        // onViewRecycled.
        return createViewHolder(mInflater, parent, viewType).apply { registerLifecycle(this@BaseAdapter) }
    }

    override fun onViewRecycled(holder: BaseViewHolder<T>) {
        super.onViewRecycled(holder)
        holder.unregisterLifecycle()
        holder.unbind()
    }

    fun remove(data: T) {
        // indexOf matches by equals, and only the first equal item is removed.
        val indexOf = dataList.indexOf(data)
        if (indexOf < 0) return
        remove(indexOf)
    }

    open fun setDataList(list: List<T>) {
        // For lists following List.equals, a different instance with the same contents also
        // returns early.
        if (dataList == list) return
        // An ObservableList is adopted as-is and shared with the caller; any other list is
        // converted through newObservable.
        dataList = if (list is ObservableList<T>) list else dataList.newObservable(list)
        updateData(dataList)
    }

    private fun setClickListener(holder: BaseViewHolder<T>) {
        mListener?.let {
            holder.itemView.setOnClickListener { v ->
                val adapterPosition = holder.bindingAdapterPosition
                // The position is read at click time because it may have shifted since binding; -1
                // means the holder has no position, so the click is dropped.
                if (adapterPosition == -1) return@setOnClickListener
                it(getItemData(adapterPosition)!!, adapterPosition, v)
            }
        }
        // mChildListener is looked up on each click, so it can be set after binding, whereas
        // mListener and mLongListener are captured here and reach only holders bound after they
        // are set.
        mChildClickViewIds.forEach { clickId ->
            holder.itemView.findViewById<View>(clickId)?.setOnClickListener { v ->
                mChildListener?.let {
                    val adapterPosition = holder.bindingAdapterPosition
                    if (adapterPosition == -1) return@setOnClickListener
                    it(getItemData(adapterPosition)!!, adapterPosition, v)
                }
            }
        }
        mLongListener?.let { listener ->
            holder.itemView.setOnLongClickListener { v ->
                val adapterPosition = holder.bindingAdapterPosition
                // Returning false leaves the long click unconsumed.
                if (adapterPosition == -1) return@setOnLongClickListener false
                listener(getItemData(adapterPosition)!!, adapterPosition, v)
            }
        }
    }

    fun addChildClickViewIds(@IdRes vararg viewIds: Int) {
        viewIds.forEach {
            mChildClickViewIds.add(it)
        }
    }

    fun addData(@IntRange(from = 0) position: Int, item: T) {
        dataList.add(position, item)
        updateData(dataList)
    }

    fun addData(item: T) {
        // Appends at the current size, e.g. with three items the new one goes to index 3.
        addData(dataList.size, item)
    }

    fun addDataList(@IntRange(from = 0) position: Int, list: List<T>) {
        dataList.addAll(position, list)
        updateData(dataList)
    }

    fun addDataList(list: List<T>) {
        dataList.addAll(list)
        updateData(dataList)
    }

    fun clear() {
        // Passes a fresh empty list, which updateData also makes the new dataList.
        updateData(ObservableArrayList())
    }

    override fun getItemCount() = dataList.size
    fun getItemData(@IntRange(from = 0) position: Int): T? {
        return if (position in 0 until dataList.size) dataList[position] else null
    }

    /**
     * Ids equal positions, so an item's id changes whenever it moves.
     */
    override fun getItemId(position: Int) = position.toLong()
    override fun getItemViewType(position: Int): Int {
        val any = getItemData(position)
        // Items that are not ViewCreator fall back to the default view type.
        if (any is ViewCreator) return any.getLayoutId()
        return super.getItemViewType(position)
    }

    fun getViewHolderFactory() = viewHolderFactory
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    fun remove(@IntRange(from = 0) position: Int) {
        dataList.remove(position)
        updateData(dataList)
    }

    fun removeAll(list: List<T>) {
        dataList.removeAll(list)
        updateData(dataList)
    }

    fun replaceAt(index: Int, replace: (T) -> T) {
        // Delegates to the replaceAt extension without calling updateData.
        dataList.replaceAt(index, replace)
    }

    fun setOnChildClickListener(listener: (T, Int, View) -> Unit) {
        mChildListener = listener
    }

    fun setOnItemClickListener(listener: (T, Int, View) -> Unit) {
        mListener = listener
    }

    fun setOnItemLongClickListener(listener: (T, Int, View) -> Boolean) {
        mLongListener = listener
    }

    fun setViewHolderFactory(viewHolderFactory: ((View, Int) -> BaseViewHolder<T>)?) {
        this.viewHolderFactory = viewHolderFactory
    }

    fun updateData(datas: ObservableList<T>) {
        dataList = datas
        // dataList changes at once, but the diff is submitted only through a post; when mUIHandler
        // is null nothing is submitted and no notify call follows.
        mUIHandler?.post { differ.submitList(datas) }
    }
}
