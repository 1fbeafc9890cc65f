/*
 * Base activity that lazily gets its view model through ViewModelCreator and binds it to the
 * activity lifecycle. After the platform onCreate, the view model is added as a lifecycle observer
 * and attached with the saved state. It is removed again in onDestroy.
 */
package com.xiaomi.fitness.baseui.view

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.xiaomi.fitness.baseui.AbsViewModel

abstract class BaseViewModelActivity<VM : AbsViewModel> : BaseActivity(),
    ViewModelCreator<VM> {

    /**
     * Built on first access, which initOnCreate triggers during onCreate.
     */
    val mViewModel by lazy {
        initViewModel(this)
    }

    open override val viewModelFactory: ViewModelProvider.Factory
        get() = defaultViewModelProviderFactory

    open fun initOnCreate(savedInstanceState: Bundle?) {
        lifecycle.addObserver(mViewModel)
        mViewModel.attach(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initOnCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(mViewModel)
    }
}
