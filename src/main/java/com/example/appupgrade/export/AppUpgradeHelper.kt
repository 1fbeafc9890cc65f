/*
 * Contract for starting an app upgrade check that needs a FragmentManager; the second variant
 * takes an optional Boolean callback that defaults to null.
 */
package com.example.appupgrade.export

import androidx.fragment.app.FragmentManager

interface AppUpgradeHelper {
    fun doCheckAppUpgrade(fragmentManager: FragmentManager)

    fun doCheckAppUpgradeInMine(fragmentManager: FragmentManager, callBack: ((Boolean) -> Unit)? = null)
}
