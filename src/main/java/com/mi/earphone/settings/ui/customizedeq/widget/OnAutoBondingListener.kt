/*
 * Callback interface for an automatically bound progress value.
 */
package com.mi.earphone.settings.ui.customizedeq.widget

/**
 * 自适应绑定值 接口
 */
interface OnAutoBondingListener {
    fun onAutoBound(progressValue: Int)
}
