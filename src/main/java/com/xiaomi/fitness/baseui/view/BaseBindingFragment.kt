/*
 * Fragment base that inflates its layout through data binding and connects the binding to the view
 * model. onInflateView creates mBinding and rootView. onViewCreated then sets the view model
 * variable, registers the view model as a lifecycle observer, runs bindView and attaches the view
 * model with the saved state.
 */
package com.xiaomi.fitness.baseui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.xiaomi.fitness.baseui.AbsViewModel
import com.xiaomi.fitness.ui.BR

abstract class BaseBindingFragment<VM : AbsViewModel, VDB : ViewDataBinding> @JvmOverloads constructor(
    contentLayoutId: Int = -1,
    private val mViewModelId: Int = BR.viewModel,
    sharedViewModel: Boolean = false
) : BaseViewModelFragment<VM>(contentLayoutId, sharedViewModel), ViewDataBinder<VM, VDB> {

    protected lateinit var mBinding: VDB

    override fun binding(inflater: LayoutInflater, @LayoutRes layoutId: Int, group: ViewGroup?): VDB {
        return super.binding(inflater, layoutId, group)
    }

    override fun binding(view: View): VDB {
        return super.binding(view)
    }

    override fun VDB.bindView() {
    }

    override fun onDestroy() {
        // The guard covers a fragment that is destroyed without its view ever being inflated.
        if (::mBinding.isInitialized) mBinding.unbind()
        super.onDestroy()
    }

    override fun onInflateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A layout id of -1 fails fast, since the binding needs a layout to inflate.
        if (getLayoutId() == -1) throw IllegalArgumentException("The layoutId must be passed in the constructor or override layoutId")
        mBinding = binding(inflater!!, getLayoutId(), container)
        rootView = mBinding.root
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Relies on mBinding having been assigned in onInflateView before the view was created.
        if (mViewModelId > 0) mBinding.setVariable(mViewModelId, mViewModel)
        lifecycle.addObserver(mViewModel)
        mBinding.lifecycleOwner = this
        mBinding.bindView()
        mViewModel.attach(savedInstanceState)
    }
}
