/*
 * Implements the exported AppUpgradeHelper by forwarding to the singleton AppUpgradeUtil. The
 * plain check runs in automatic mode with its suppression rules, while the Mine variant passes
 * isMine as true along with the caller's callback.
 */
package com.mi.earphone.appupgrade.di

import androidx.fragment.app.FragmentManager
import com.example.appupgrade.export.AppUpgradeHelper
import com.mi.earphone.appupgrade.AppUpgradeUtil
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppUpgradeHelperImpl @Inject
constructor(private val appUpgradeUtil: AppUpgradeUtil) : AppUpgradeHelper {
    override fun doCheckAppUpgrade(fragmentManager: FragmentManager) {
        appUpgradeUtil.doCheckAppUpgrade(fragmentManager)
    }

    override fun doCheckAppUpgradeInMine(
        fragmentManager: FragmentManager,
        callBack: ((Boolean) -> Unit)?
    ) {
        appUpgradeUtil.doCheckAppUpgrade(fragmentManager, true, callBack)
    }
}
