/*
 * Data-binding attribute handlers for RecyclerView. setAdapter reuses the explicit adapter or the
 * RecyclerView's current one, creating a new BaseBindingAdapter only when neither exists, then
 * feeds it items and a holder factory and assigns it only when it changed. The conversions let
 * layouts pass a DiffUtil.ItemCallback or an OnItemBind where an AsyncDifferConfig or an
 * ItemBinding is expected.
 */
package com.xiaomi.fitness.baseui.recyclerview.adapter

import android.view.View
import androidx.databinding.BindingAdapter
import androidx.databinding.BindingConversion
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.xiaomi.fitness.baseui.recyclerview.diff.AsyncDiffObservableList
import com.xiaomi.fitness.baseui.recyclerview.itembindings.ItemBinding
import com.xiaomi.fitness.baseui.recyclerview.itembindings.OnItemBind
import com.xiaomi.fitness.baseui.recyclerview.viewholder.BaseViewHolder
import com.xiaomi.fitness.ui.R
import kotlin.jvm.JvmStatic

object BindingAdapters {

    @JvmStatic
    @BindingAdapter(value = ["itemBinding", "items", "adapter", "viewHolder", "diffConfig"], requireAll = false)
    fun <T> setAdapter(
        recyclerView: RecyclerView,
        itemBinding: ItemBinding<in T>,
        items: List<T>?,
        adapter: BaseBindingAdapter<T>?,
        viewHolderFactory: ((View, Int) -> BaseViewHolder<T>)?,
        diffConfig: AsyncDifferConfig<T>? = null
    ) {
        // Unchecked cast: if the RecyclerView already holds an adapter of another type, this
        // throws ClassCastException.
        val oldAdapter = recyclerView.adapter as BaseBindingAdapter<T>?
        val mAdapter = adapter ?: oldAdapter ?: BaseBindingAdapter()
        mAdapter.itemBinding = itemBinding
        // Null items become an empty list; only with both diffConfig and items set do the items go
        // to the AsyncDiffObservableList stored under the ui_recyclerview_id tag, which must
        // already hold one or the cast fails.
        if (diffConfig == null || items == null) {
            mAdapter.setDataList(items ?: emptyList())
        } else {
            (recyclerView.getTag(R.id.ui_recyclerview_id) as AsyncDiffObservableList<T>).update(items)
        }
        mAdapter.setViewHolderFactory(viewHolderFactory)
        // Reassigning only a changed adapter avoids resetting the RecyclerView on every binding
        // pass.
        if (oldAdapter != mAdapter) {
            recyclerView.adapter = mAdapter
        }
    }

    /**
     * A [BindingAdapter] for setting item decorations to [RecyclerView].
     *
     * @param itemDecoration a [RecyclerView.ItemDecoration] value.
     */
    @JvmStatic
    @BindingAdapter("itemDecoration")
    fun setItemDecoration(recyclerView: RecyclerView, itemDecoration: RecyclerView.ItemDecoration) {
        // Each call appends another decoration and removes none, so repeated bindings stack
        // decorations.
        recyclerView.addItemDecoration(itemDecoration)
    }

    @JvmStatic
    @BindingConversion
    fun <T> toAsyncDifferConfig(callback: DiffUtil.ItemCallback<T>): AsyncDifferConfig<T> {
        // The builder is given only the item callback, so the differ uses the builder's default
        // executors.
        return AsyncDifferConfig.Builder<T>(callback).build()
    }

    @JvmStatic
    @BindingConversion
    fun <T> toItemBinding(onItemBind: OnItemBind<T>): ItemBinding<T> {
        return ItemBinding.of(onItemBind)
    }
}
