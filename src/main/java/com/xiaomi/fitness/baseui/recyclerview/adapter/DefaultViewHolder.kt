/*
 * Minimal BaseViewHolder whose bind leaves the item view unchanged for any item.
 */
package com.xiaomi.fitness.baseui.recyclerview.adapter

import android.view.View
import com.xiaomi.fitness.baseui.recyclerview.viewholder.BaseViewHolder

class DefaultViewHolder<T>(view: View) : BaseViewHolder<T>(view) {
    override fun bind(t: T) {
        "bind: $t"
    }
}
