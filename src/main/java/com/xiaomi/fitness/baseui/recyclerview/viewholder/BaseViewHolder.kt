/*
 * Gives each RecyclerView holder its own Lifecycle that a data binding can observe, tied to the
 * lifecycle the adapter exposes. registerLifecycle must run before lifecycle, mAdapter or
 * unregisterLifecycle are used, because it sets the late-initialized registry and adapter;
 * onBindViewHolder then just forwards to bind.
 */
package com.xiaomi.fitness.baseui.recyclerview.viewholder

import android.view.View
import androidx.annotation.CallSuper
import androidx.annotation.IdRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import com.xiaomi.fitness.baseui.recyclerview.adapter.BaseAdapter

/**
 * 实现LifecycleOwner处理ViewDataBinding的LifecyclerOwner
 */
abstract class BaseViewHolder<T>(view: View) : RecyclerView.ViewHolder(view), LifecycleOwner {
    lateinit var mAdapter: BaseAdapter<T>
    private var lifecycleObserver: LifecycleObserver? = null
    private lateinit var mLifecycle: LifecycleRegistry

    abstract fun bind(t: T)
    
    override val lifecycle: Lifecycle
        get() = mLifecycle

    fun <V : View> getView(@IdRes viewId: Int): V {
        return itemView.findViewById<V>(viewId)
    }

    /**
     * 对应Adapter的onBindViewHolder
     *
     * @param item
     */
    open fun onBindViewHolder(item: T) {
        bind(item)
    }

    /**
     * 创建独立的生命周期，并与adapter的生命周期绑定，可以是adapter的生命周期或其他由adapter维护的lifecycleObserver生命周期
     */
    @CallSuper
    open fun registerLifecycle(adapter: BaseAdapter<T>) {
        mAdapter = adapter
        mLifecycle = LifecycleRegistry(this)
        val parentLifecycle = mAdapter.lifecycle
        if (parentLifecycle != null) {
            // The observer is built from the parent lifecycle and this holder's registry, and it
            // is kept so unregisterLifecycle can remove this exact instance.
            lifecycleObserver = ViewHolderLifecycleObserver(parentLifecycle, mLifecycle)
            parentLifecycle.addObserver(lifecycleObserver!!)
        }
    }

    open fun unbind() {}

    internal fun unregisterLifecycle() {
        // Nothing is removed when the adapter had no lifecycle at registration, because no
        // observer was added then.
        if (lifecycleObserver != null) {
            mAdapter.lifecycle?.removeObserver(lifecycleObserver!!)
        }
    }
}
