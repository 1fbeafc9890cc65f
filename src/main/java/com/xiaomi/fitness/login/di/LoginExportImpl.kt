/*
 * Exposes the login dialog to other modules through LoginExport by delegating directly to
 * LoginUtil, and keeps no state of its own.
 */
package com.xiaomi.fitness.login.di

import androidx.fragment.app.FragmentActivity
import com.mi.earphone.login.export.LoginExport
import com.xiaomi.fitness.login.util.LoginUtil
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LoginExportImpl @Inject constructor() : LoginExport {
    override fun showLoginDialog(activity: FragmentActivity) {
        LoginUtil.showLoginDialog(activity)
    }
}
