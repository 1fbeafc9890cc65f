/*
 * Helpers for data-binding code: a main-thread guard, lifecycle owner lookup for a view, color
 * lookup from the application, and an error for a missing binding variable.
 */
package com.xiaomi.fitness.baseui

import android.os.Looper
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.annotation.MainThread
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.xiaomi.fitness.common.extensions.getApplication

object Utils {
    private const val TAG = "BCAdapters"
    fun ensureChangeOnMainThread() {
        // check throws IllegalStateException when called from any other thread.
        check(Thread.currentThread() == Looper.getMainLooper().thread) {
            "You must only modify the ObservableList on the main thread."
        }
    }


    @MainThread
    fun findLifecycleOwner(view: View): LifecycleOwner? {
        // The binding's owner wins. If it is null, a context that is itself a LifecycleOwner is
        // used, such as an activity. Otherwise the result is null.
        val binding = DataBindingUtil.findBinding<ViewDataBinding>(view)
        val lifecycleOwner = binding?.lifecycleOwner
        val context = view.context
        return if (lifecycleOwner == null && context is LifecycleOwner) {
            context
        } else lifecycleOwner
    }




    fun getColor(@ColorRes color: Int): Int {
        // A null theme resolves the color without theme attributes.
        return getApplication().resources.getColor(color,null)
    }


    fun throwMissingVariable(
        binding: ViewDataBinding, bindingVariable: Int,
        @LayoutRes layoutRes: Int
    ) {
        val resourceName = binding.root.context.resources.getResourceName(layoutRes)
        val bName = DataBindingUtil.convertBrIdToString(bindingVariable)
        // This always throws, naming both the variable and the layout so the mismatch can be
        // found.
        throw IllegalStateException("Could not bind variable '$bName' in layout '$resourceName'")
    }


}
