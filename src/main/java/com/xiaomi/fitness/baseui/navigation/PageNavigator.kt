package com.xiaomi.fitness.baseui.navigation

import android.content.Context
import android.os.Bundle
import com.xiaomi.fitness.baseui.common.FragmentParams
import com.xiaomi.fitness.baseui.extension.startPage

/**
 * Opens a fragment page in the common host activity.
 */
class PageNavigator private constructor() {

    fun openFragment(context: Context, params: FragmentParams) {
        val fragmentClass = params.className?.let { Class.forName(it).kotlin }
        context.startPage(fragmentClass, bundle = params.bundle ?: Bundle())
    }

    companion object {
        private val sInstance by lazy { PageNavigator() }

        @JvmStatic
        fun getInstance(): PageNavigator = sInstance
    }
}
