/*
 * Activity base that inflates its layout through data binding and connects the binding to the view
 * model. setContentView creates mBinding. initOnCreate then sets the view model variable,
 * registers the view model as a lifecycle observer and attaches it. onDestroy releases and
 * unbinds.
 */
package com.xiaomi.fitness.baseui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.xiaomi.fitness.baseui.AbsViewModel

abstract class BaseBindingActivity<VM : AbsViewModel, VDB : ViewDataBinding> : BaseViewModelActivity<VM>(),
    ViewDataBinder<VM, VDB> {
    protected lateinit var mBinding: VDB

    override fun VDB.bindView() {
    }

    override fun binding(inflater: LayoutInflater, @LayoutRes layoutId: Int, group: ViewGroup?): VDB {
        return super.binding(inflater, layoutId, group)
    }

    override fun binding(view: View): VDB {
        return super.binding(view)
    }

    abstract fun getViewModelId(): Int

    open fun onRelease() {

    }

    /**
     * Needs mBinding from setContentView; the variable is set before bindView so subclass bindings
     * can already use the view model.
     */
    override fun initOnCreate(savedInstanceState: Bundle?) {
        mBinding.setVariable(getViewModelId(), mViewModel)
        lifecycle.addObserver(mViewModel)
        mBinding.lifecycleOwner = this
        mBinding.bindView()
        mViewModel.attach(savedInstanceState)
    }

    open fun isNeedRestore(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // When restoring is turned off, the saved bundle is emptied before super.onCreate, so
        // nothing is restored from it.
        if (savedInstanceState != null && !isNeedRestore()) savedInstanceState.clear()
        super.onCreate(savedInstanceState)
    }

    // Always inflates layoutId through data binding, whatever id is passed in.
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutInflater.run {
            mBinding = binding(this, getLayoutId(), null)
            mBinding.root
        })
    }

    override fun onDestroy() {
        // onRelease runs before unbind so subclasses can still use mBinding.
        onRelease()
        mBinding.unbind()
        super.onDestroy()
    }
}
