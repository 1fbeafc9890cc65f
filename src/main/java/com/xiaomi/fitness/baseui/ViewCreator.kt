/*
 * Gives the layout resource id for a view; NO_ID is -1.
 */
package com.xiaomi.fitness.baseui

import androidx.annotation.LayoutRes

interface ViewCreator {

    @LayoutRes
    fun getLayoutId(): Int

    companion object{
        @JvmField
        val NO_ID: Int = -1
    }
}
