/*
 * Declares settings page actions: the upgrade page, rename and remove dialogs that report
 * confirmation through callbacks, a notification, and a skin id for a vid and pid.
 */
package com.mi.earphone.settings.export

import android.content.Context
import androidx.fragment.app.FragmentManager

interface SettingsPageUtil {
    fun gotoUpgradePage(context: Context, path: String? = null)
    fun showRenameDeviceDialog(
        fragmentManager: FragmentManager,
        deviceName: String,
        positiveCallback: (String) -> Unit
    )

    fun showRemoveDeviceDialog(
        fragmentManager: FragmentManager,
        positiveCallback: () -> Unit
    )
    fun showNotification()

    fun getSelectSKinId(vid: Int, pid: Int) : Int

    /**
     * Left empty so that extensions can be declared on SettingsPageUtil.Companion.
     */
    companion object
}
