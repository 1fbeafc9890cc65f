/*
 * Lets a component forward title and subtitle changes to a host that implements IActionBar; each
 * call does nothing when getHostActivity() returns null.
 */
package com.xiaomi.fitness.baseui.view

import androidx.annotation.StringRes

interface OperateActivityActionBar {

    fun getHostActivity(): IActionBar?

    fun setActivitySubtitle(@StringRes titleResId: Int) {
        getHostActivity()?.setSubtitle(titleResId)
    }

    fun setActivitySubtitle(title: String) {
        getHostActivity()?.setSubtitle(title)
    }

    fun setActivityTitle(@StringRes titleResId: Int) {
        getHostActivity()?.setTitle(titleResId)
    }

    fun setActivityTitle(title: String) {
        getHostActivity()?.setTitle(title)
    }

}
