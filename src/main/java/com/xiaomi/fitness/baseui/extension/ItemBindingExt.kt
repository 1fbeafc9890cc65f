/*
 * Kotlin helpers that build ItemBinding objects and register per-class bindings on
 * OnItemBindClass. The reified T supplies the item class key as T::class, and lambdas are wrapped
 * in OnItemBind objects.
 */
package com.xiaomi.fitness.baseui.extension

import androidx.annotation.LayoutRes
import com.xiaomi.fitness.baseui.recyclerview.itembindings.ItemBinding
import com.xiaomi.fitness.baseui.recyclerview.itembindings.OnItemBind
import com.xiaomi.fitness.baseui.recyclerview.itembindings.OnItemBindClass

inline fun <reified T> itemBindingOf(variableId: Int, @LayoutRes layoutRes: Int): ItemBinding<T> =
    ItemBinding.of(variableId, layoutRes)

inline fun <reified T> OnItemBindClass<in T>.map(variableId: Int, @LayoutRes layoutRes: Int) {
    map(T::class, variableId, layoutRes)
}


/**
 * The lambda is noinline because it is stored in the anonymous OnItemBind and called later, once
 * per bound item with its position.
 */
inline fun <reified T> itemBindingOf(noinline block: ((ItemBinding<in T>, Int, T) -> Unit)): ItemBinding<T> {
    return ItemBinding.of(object : OnItemBind<T> {
        override fun onItemBind(itemBinding: ItemBinding<T>, position: Int, item: T) {
            block.invoke(itemBinding, position, item)
        }
    })
}

inline fun <reified T> OnItemBindClass<in T>.map(noinline onItemBind: (ItemBinding<in T>, Int, T) -> Unit) {
    map(T::class, object : OnItemBind<T> {
        override fun onItemBind(itemBinding: ItemBinding<T>, position: Int, item: T) {
            onItemBind(itemBinding, position, item)
        }
    })
}

fun <T> OnItemBind<T>.toItemBinding(): ItemBinding<T> {
    return ItemBinding.of(this)
}
