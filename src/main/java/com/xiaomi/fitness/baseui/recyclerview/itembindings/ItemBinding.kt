package com.xiaomi.fitness.baseui.recyclerview.itembindings

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.xiaomi.fitness.baseui.Utils

/** Which layout an item is shown with and which binding variable receives the item. */
class ItemBinding<T> private constructor(private val onItemBind: OnItemBind<T>?) {
    var variableId: Int = VAR_NONE
        private set

    @LayoutRes
    var layoutId: Int = 0
        private set

    private val extras = android.util.SparseArray<Any?>()

    /** Binds [value] to [variableId] on every item binding, beside the item itself. */
    fun bindExtra(variableId: Int, value: Any?): ItemBinding<T> {
        extras.put(variableId, value)
        return this
    }

    operator fun set(variableId: Int, @LayoutRes layoutRes: Int): ItemBinding<T> {
        this.variableId = variableId
        this.layoutId = layoutRes
        return this
    }

    /** Lets the OnItemBind choose the variable and layout for this position and item. */
    fun onItemBind(position: Int, item: T) {
        val callback = onItemBind ?: return
        variableId = VAR_INVALID
        layoutId = 0
        callback.onItemBind(this, position, item)
        check(variableId != VAR_INVALID) { "variableId not set in onItemBind()" }
        check(layoutId != 0) { "layoutRes not set in onItemBind()" }
    }

    /** Sets the item on the binding; false when the item is bound to no variable (VAR_NONE). */
    fun bind(binding: ViewDataBinding, item: T): Boolean {
        if (variableId == VAR_NONE) {
            return false
        }
        if (!binding.setVariable(variableId, item)) {
            Utils.throwMissingVariable(binding, variableId, layoutId)
        }
        for (i in 0 until extras.size()) {
            binding.setVariable(extras.keyAt(i), extras.valueAt(i))
        }
        return true
    }

    companion object {
        const val VAR_NONE = 0
        private const val VAR_INVALID = -1

        fun <T> of(variableId: Int, @LayoutRes layoutRes: Int): ItemBinding<T> =
            ItemBinding<T>(null).set(variableId, layoutRes)

        fun <T> of(onItemBind: OnItemBind<T>): ItemBinding<T> = ItemBinding(onItemBind)
    }
}
