/*
 * Replaces a host ViewGroup's children with a full-size status view built by an adapter, looked up
 * by key in one shared companion pool, and swaps them back on request. show records each current
 * child with its visibility, hides it, and then adds the adapter's root view. showContentView
 * removes that view and restores the recorded visibilities. hostProvider is called on every use,
 * so a null host turns both operations into no-ops.
 */
package com.xiaomi.fitness.widget.state

import android.app.Activity
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Shows a status view (error, empty, no network) in place of a page's content. The status views come from adapters
 * registered by key in the default pool.
 */
class StatusPage internal constructor(private val hostProvider: () -> ViewGroup?) {

    /**
     * The host is the activity's content frame, resolved lazily from android.R.id.content.
     */
    constructor(activity: Activity) : this({ activity.findViewById<ViewGroup>(android.R.id.content) })

    /**
     * A view that is not a ViewGroup makes the provider return null, so the page never shows
     * anything.
     */
    constructor(view: View) : this({ view as? ViewGroup })

    private var statusView: View? = null
    /**
     * Holds each child with the visibility it had before show hid it. A child that was already
     * INVISIBLE therefore comes back INVISIBLE, not VISIBLE.
     */
    private val hiddenChildren = ArrayList<Pair<View, Int>>()
    private var onReloadListener: OnReloadListener? = null

    fun getAdapter(key: Int): Adapter<*>? = defaultPool.adapters[key]

    fun setOnReloadListener(listener: OnReloadListener) {
        onReloadListener = listener
    }

    fun showContentView() {
        val host = hostProvider() ?: return
        statusView?.let { host.removeView(it) }
        statusView = null
        hiddenChildren.forEach { (child, visibility) -> child.visibility = visibility }
        hiddenChildren.clear()
    }

    fun showErrorView() = show(STATUS_ERROR)

    fun showEmptyView() = show(STATUS_EMPTY)

    fun showNoNetworkView() = show(STATUS_NO_NETWORK)

    @Suppress("UNCHECKED_CAST")
    private fun show(key: Int) {
        // A key with no registered adapter returns before the host is touched. The cast expects
        // the adapter to accept the holder type it creates.
        val adapter = getAdapter(key) as Adapter<ViewHolder>? ?: return
        val host = hostProvider() ?: return
        // Runs first so a second show removes the old status view and restores children. Otherwise
        // the old view would be hidden and recorded as an ordinary child.
        showContentView()
        val holder = adapter.onCreateViewHolder(LayoutInflater.from(host.context), host)
        // The lambda reads onReloadListener when a reload fires, so a listener set after show
        // still receives it.
        holder.onReloadListener = OnReloadListener { onReloadListener?.onReload() }
        adapter.onBindViewHolder(holder)
        // Runs before addView, so the status view itself is never hidden or recorded.
        for (i in 0 until host.childCount) {
            val child = host.getChildAt(i)
            hiddenChildren.add(child to child.visibility)
            child.visibility = View.GONE
        }
        host.addView(holder.rootView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT))
        statusView = holder.rootView
    }

    fun interface OnReloadListener {
        fun onReload()
    }

    open class ViewHolder(val rootView: View) {
        var onReloadListener: OnReloadListener? = null
    }

    abstract class Adapter<VH : ViewHolder> {
        abstract fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH
        abstract fun onBindViewHolder(holder: VH)
    }

    class AdapterPool {
        internal val adapters = SparseArray<Adapter<*>>()

        fun register(key: Int, adapter: Adapter<*>) {
            // put replaces any adapter already under the same key.
            adapters.put(key, adapter)
        }
    }

    companion object {
        const val STATUS_ERROR = 3
        const val STATUS_EMPTY = 4
        const val STATUS_NO_NETWORK = 5

        private val defaultPool = AdapterPool()

        /** Registers the adapters every status page uses. */
        fun setDefaultAdapterPool(block: AdapterPool.() -> Unit) {
            // Runs the block on the single shared pool, so every StatusPage sees the
            // registrations, including pages created earlier.
            defaultPool.block()
        }
    }
}
