/*
 * Wraps the item view in a data binding and passes that binding plus the item to bindView whenever
 * bind runs. registerLifecycle first lets the base class build the holder's own lifecycle, then
 * makes the holder the binding's lifecycle owner only when the adapter supplies a lifecycle.
 * addOnRebindCallback sends rebinds that happen outside RecyclerView layout back through the
 * adapter as a payload update.
 */
package com.xiaomi.fitness.baseui.recyclerview.viewholder

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.OnRebindCallback
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.xiaomi.fitness.baseui.recyclerview.adapter.BaseAdapter
import com.xiaomi.fitness.baseui.recyclerview.adapter.BaseBindingAdapter

/**
 *    desc   : 绑定ViewDataBinding的ViewHolder
 */
abstract class BaseBindingViewHolder<VDB : ViewDataBinding, T>(
    val variableId: Int,
    view: View
) : BaseViewHolder<T>(view) {

    var mBinding: VDB? = null

    init {
        // The non-null assertion throws if the item view was not inflated from a data binding
        // layout, so every subclass needs one.
        mBinding = DataBindingUtil.bind<VDB>(itemView)!!
    }

    fun addOnRebindCallback(recyclerView: RecyclerView?) {
        mBinding?.addOnRebindCallback(object : OnRebindCallback<ViewDataBinding>() {
            override fun onPreBind(binding: ViewDataBinding): Boolean {
                // Binding goes ahead at once only while the RecyclerView is computing layout;
                // otherwise it is canceled and onCanceled asks the adapter for a payload update
                // instead.
                return recyclerView != null && recyclerView.isComputingLayout
            }

            override fun onCanceled(binding: ViewDataBinding) {
                if (recyclerView == null || recyclerView.isComputingLayout) {
                    return
                }
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    try {
                        mAdapter.notifyItemChanged(
                            position,
                            BaseBindingAdapter.DATA_INVALIDATION
                        )
                    } catch (_: IllegalStateException) {
                    }
                }
            }
        })
    }

    override fun bind(t: T) {
        bindView(mBinding, t)
    }

    /**
     * 数据绑定单个view
     *
     * @param binding
     * @param t
     */
    open fun bindView(binding: VDB?, t: T) {}

    override fun registerLifecycle(adapter: BaseAdapter<T>) {
        super.registerLifecycle(adapter)
        if (mAdapter.lifecycle != null) {
            mBinding?.lifecycleOwner = this
        }
    }
}
