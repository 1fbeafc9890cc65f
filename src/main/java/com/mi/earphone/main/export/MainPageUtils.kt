/*
 * Contract for opening the main page. The empty companion object exists so extension members such
 * as instance can attach to MainPageUtils.
 */
package com.mi.earphone.main.export

import android.content.Context
import android.content.Intent
import android.os.Bundle

interface MainPageUtils {

    /**
     * 获取主页面的 Intent
     */
    fun getMainIntent(context: Context): Intent

    fun showMainActivity(
        context: Context,
        action: String? = null,
        extras: Bundle? = null,
    )

    fun toMainPageWithNewTask(context: Context)

    companion object
}
