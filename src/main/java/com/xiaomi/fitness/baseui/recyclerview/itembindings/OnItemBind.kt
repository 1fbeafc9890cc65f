package com.xiaomi.fitness.baseui.recyclerview.itembindings

/** Picks the variable id and layout of an item at bind time, through ItemBinding.set. */
fun interface OnItemBind<T> {
    fun onItemBind(itemBinding: ItemBinding<T>, position: Int, item: T)
}
