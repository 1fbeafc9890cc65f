/*
 * Fragment version that binds the view model once the view is created, not in onCreate. It can
 * also share that model with the host activity. When the shared flag is set, both the factory and
 * the store come from the activity, so fragments of one activity get the same instance.
 */
package com.xiaomi.fitness.baseui.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.xiaomi.fitness.baseui.AbsViewModel

abstract class BaseViewModelFragment<VM : AbsViewModel> @JvmOverloads constructor(
    contentLayoutId: Int = -1,
    private val mSharedViewModel: Boolean = false,
) :
    BaseFragment(contentLayoutId),
    ViewModelCreator<VM> {

    /**
     * Keeps the default layout id of -1 while choosing whether to share.
     */
    constructor(sharedViewModel: Boolean) : this(-1, sharedViewModel)

    val mViewModel by lazy {
        initViewModel(this)
    }

    open override val viewModelFactory: ViewModelProvider.Factory
        get() = if (mSharedViewModel) requireActivity().defaultViewModelProviderFactory else defaultViewModelProviderFactory

    // A shared view model lives in the host activity's store
    override val viewModelStore: ViewModelStore
        get() = if (mSharedViewModel) requireActivity().viewModelStore else super.viewModelStore

    /**
     * Runs on each onViewCreated, so a recreated view calls attach again with the new saved state.
     */
    open fun initOnViewCreate(savedInstanceState: Bundle?) {
        lifecycle.addObserver(mViewModel)
        mViewModel.attach(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(mViewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initOnViewCreate(savedInstanceState)
    }
}
