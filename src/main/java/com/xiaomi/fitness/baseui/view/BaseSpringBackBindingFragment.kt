/*
 * Inflates a fixed wrapper layout as rootView, builds the subclass's data-binding layout through
 * binding(), and adds the binding's root into the wrapper's spring_back_target group. As a result,
 * rootView is the wrapper, not the binding root.
 */
package com.xiaomi.fitness.baseui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.xiaomi.fitness.baseui.AbsViewModel
import com.xiaomi.fitness.ui.R
import com.xiaomi.fitness.ui.BR

/**
 * 当页面不足以填满时，页面本身可以自动滚动的Fragment
 */
abstract class BaseSpringBackBindingFragment<VM : AbsViewModel, VDB : ViewDataBinding> : BaseBindingFragment<VM, VDB> {

    /**
     * By default, the view model is bound to the BR.viewModel variable.
     */
    constructor(contentLayoutId: Int = -1) : super(contentLayoutId, BR.viewModel)

    constructor(contentLayoutId: Int, variableId: Int) : super(contentLayoutId, variableId)

    override fun onInflateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        require(getLayoutId() != -1) { "The layoutId must be passed in the constructor or override layoutId" }
        // A null inflater returns null here, where BaseFragment would throw.
        inflater ?: return null
        rootView = inflater.inflate(R.layout.fragment_base_spring_back, container, false) ?: return null
        // mBinding must be assigned before its root is added to the target container.
        mBinding = binding(inflater, getLayoutId(), container)

        (rootView.findViewById<ViewGroup>(R.id.spring_back_target)).addView(mBinding.root)

        return rootView
    }
}
