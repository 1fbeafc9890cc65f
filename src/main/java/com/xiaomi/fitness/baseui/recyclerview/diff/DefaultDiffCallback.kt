package com.xiaomi.fitness.baseui.recyclerview.diff

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/** Items are the same and have the same contents when they are equal. */
class DefaultDiffCallback<T> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean = oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean = oldItem == newItem
}
