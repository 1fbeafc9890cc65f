/*
 * Default data-binding helpers: they inflate a layout without attaching it to the container, bind
 * an existing view, and offer an empty bindView hook for implementers to override.
 */
package com.xiaomi.fitness.baseui.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.xiaomi.fitness.baseui.AbsViewModel

interface ViewDataBinder<VM : AbsViewModel, VDB : ViewDataBinding> {

    fun binding(inflater: LayoutInflater, @LayoutRes layoutId: Int, container: ViewGroup?): VDB =
        DataBindingUtil.inflate<VDB>(inflater, layoutId, container, false)


    /**
     * The !! throws NullPointerException when bind returns null.
     */
    fun binding(view: View) = DataBindingUtil.bind<VDB>(view)!!

    fun VDB.bindView() {

    }
}
