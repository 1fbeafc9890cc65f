/*
 * Keeps two parallel lists, classes and bindings, where index i of one belongs to index i of the
 * other. map fills them through put, and onItemBind scans classes in insertion order for the first
 * one the item is an instance of. A binding is either an IntArray of variable id and layout,
 * applied with set, or a nested OnItemBind that is handed the call.
 */
package com.xiaomi.fitness.baseui.recyclerview.itembindings

import kotlin.reflect.KClass

/** Chooses the variable and layout by the item's class; the first mapped class the item is an instance of wins. */
class OnItemBindClass<T> : OnItemBind<T> {
    private val classes = ArrayList<KClass<*>>()
    private val bindings = ArrayList<Any>()

    fun map(itemClass: KClass<*>, variableId: Int, layoutRes: Int): OnItemBindClass<T> {
        put(itemClass, intArrayOf(variableId, layoutRes))
        return this
    }

    fun map(itemClass: KClass<*>, onItemBind: OnItemBind<*>): OnItemBindClass<T> {
        put(itemClass, onItemBind)
        return this
    }

    private fun put(itemClass: KClass<*>, binding: Any) {
        val index = classes.indexOf(itemClass)
        // Mapping the same class again replaces its binding but keeps its original place in the
        // search order.
        if (index >= 0) {
            bindings[index] = binding
        } else {
            classes.add(itemClass)
            bindings.add(binding)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onItemBind(itemBinding: ItemBinding<T>, position: Int, item: T) {
        val index = classes.indexOfFirst { it.isInstance(item) }
        // An item that matches no mapped class fails here with IllegalArgumentException.
        require(index >= 0) { "Missing class for item $item" }
        when (val binding = bindings[index]) {
            is IntArray -> itemBinding.set(binding[0], binding[1])
            else -> (binding as OnItemBind<T>).onItemBind(itemBinding, position, item)
        }
    }
}
