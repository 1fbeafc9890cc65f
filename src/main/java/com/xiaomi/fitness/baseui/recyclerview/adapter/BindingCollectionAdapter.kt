/*
 * Contract for adapters that hold an ItemBinding and bind one item into a ViewDataBinding for each
 * position.
 */
package com.xiaomi.fitness.baseui.recyclerview.adapter

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.xiaomi.fitness.baseui.recyclerview.itembindings.ItemBinding

interface BindingCollectionAdapter<T> {
    var itemBinding: ItemBinding<in T>
    fun onBindBinding(binding: ViewDataBinding, variableId: Int, @LayoutRes layoutRes: Int, position: Int, item: T)
}
