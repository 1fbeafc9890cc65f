/*
 * Holds the configuration of an adapter that can show header, footer, load-more and empty views:
 * view type constants, empty-state and animation switches, and an optional load-more module.
 */
package com.xiaomi.fitness.baseui.recyclerview.adapter

import com.xiaomi.fitness.baseui.recyclerview.animation.ItemAnimation
import com.xiaomi.fitness.baseui.recyclerview.provider.LoadMoreModule

abstract class BaseOneAdapter<T> : BaseAdapter<T>() {
    var headerViewAsFlow = false
    var footerViewAsFlow = false

    companion object {
        const val HEADER_VIEW = 0x10000100
        const val LOAD_MORE_VIEW = 0x10000101
        const val FOOTER_VIEW = 0x10000102
        const val EMPTY_VIEW = 0x10000103
    }

    /**
     * 是否加载空布局,当数据是null的时候,true：显示空布局
     */
    var isUseEmpty = true

    /**
     * 是否打开动画
     */
    var animationEnable = false

    /**
     * 是否当列表为空时也显示底部布局和顶部布局
     */
    var headerWithEmptyEnable = false

    var footerWithEmptyEnable = false

    var adapterAnimation: ItemAnimation? = null
        set(adapterAnimation) {
            animationEnable = true
            field = adapterAnimation
        }

    /**
     * 是否首次加入动画
     */
    var isAnimationFirstOnly = true

    val loadMoreModule: LoadMoreModule
        get() {
            return mLoadMoreModule ?: throw IllegalStateException("Please first implements LoadMoreModule")
        }

    internal var mLoadMoreModule: LoadMoreModule? = null

}
