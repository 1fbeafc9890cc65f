/*
 * Builds a status-page view from one text resource and one icon resource. onCreateViewHolder
 * inflates a layout whose root is a TextView, and onBindViewHolder fills that view and wires the
 * holder's reload listener to it.
 */
package com.xiaomi.fitness.widget.state.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.xiaomi.fitness.widget.R
import com.xiaomi.fitness.widget.state.StatusPage

open class TextIconAdapter(
    @StringRes var textRes: Int,
    @DrawableRes var iconRes: Int
) : StatusPage.Adapter<StatusPage.ViewHolder>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): StatusPage.ViewHolder {
        // With attachToRoot false, the parent only supplies layout params and the view is returned
        // unattached.
        return StatusPage.ViewHolder(inflater.inflate(R.layout.view_text_icon, parent, false))
    }

    override fun onBindViewHolder(holder: StatusPage.ViewHolder) {
        //设置触发事件
        with(holder.rootView as TextView) {
            // Both resource fields are var, so a changed value shows up at the next bind.
            setText(textRes)
            // The icon goes above the text, and zero for the other three sides leaves them empty.
            setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0)
            // A click listener is set only when the holder has a reload listener, and then a tap
            // anywhere on the view calls onReload.
            holder.onReloadListener?.let {
                setOnClickListener { _ ->
                    it.onReload()
                }
            }
        }
    }
}
