/*
 * Implements the exported SettingsPageUtil contract as a singleton by forwarding to the settings
 * module's own screens, preferences and dialogs. Page navigation and notification calls delegate
 * directly, and the skin lookup adds a default value. The two dialog methods each build a dialog,
 * attach a click callback and show it through the caller's FragmentManager. Callers supply the
 * action to run on confirm, and this class keeps no state of its own.
 */
package com.mi.earphone.settings.di

import android.content.Context
import android.content.DialogInterface
import androidx.fragment.app.FragmentManager
import com.mi.earphone.settings.R
import com.mi.earphone.settings.export.SettingsPageUtil
import com.mi.earphone.settings.ui.cloudconfig.InviteReviewManager
import com.mi.earphone.settings.ui.notification.DeviceNotificationManager
import com.mi.earphone.settings.ui.update.CheckUpdateFragment
import com.mi.earphone.settings.util.DeviceSettingsPreference
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.baseui.dialog.DialogCallback
import com.xiaomi.fitness.baseui.dialog.RenameDialog
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SettingsPageUtilImpl @Inject constructor(): SettingsPageUtil {

    override fun gotoUpgradePage(context: Context, path: String?) {
        CheckUpdateFragment.start(context,path)
    }

    override fun getSelectSKinId(vid: Int, pid: Int): Int {
        // If no skin is stored for this vid and pid pair, the lookup falls back to 0.
        return DeviceSettingsPreference.getSelectedSkinId(vid, pid) ?: 0
    }

    override fun showNotification() {
        DeviceNotificationManager.instance.showNotification()
    }

    override fun showRemoveDeviceDialog(
        fragmentManager: FragmentManager,
        positiveCallback: () -> Unit
    ) {
        CommonDialog.DialogBuilder("delete device")
            .setDialogTitle(R.string.device_settings_remove_device)
            .setDialogDescription(R.string.device_settings_remove_device_des)
            .setPositiveText(R.string.device_settings_remove_device_confirm)
            .setNegativeText(R.string.cancel)
            .create()
            .addDialogCallback(object : DialogCallback() {
                override fun onDialogClick(
                    dialogName: String?,
                    di: DialogInterface?,
                    which: Int
                ) {
                    // Calling super first keeps whatever DialogCallback does by default for every
                    // button before the branch below.
                    super.onDialogClick(dialogName, di, which)
                    // Confirm runs the caller's removal action without dismissing here; any other
                    // button dismisses the dialog when a DialogInterface is supplied.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        positiveCallback.invoke()
                    } else {
                        di?.dismiss()
                    }
                }
            })
            .showIfNeed(fragmentManager)
    }

    override fun showRenameDeviceDialog(
        fragmentManager: FragmentManager,
        deviceName: String,
        positiveCallback: (name: String) -> Unit
    ) {
        // If create() returns null the dialog is never shown.
        val renameDialog = RenameDialog.defaultBuilder("rename_device")
            .setDialogTitle(R.string.device_settings_device_name)
            .setPositiveText(R.string.device_settings_rename_dialog_confirm)
            .setNegativeText(R.string.cancel)
            .setDeviceName(deviceName)
            .create()
        renameDialog?.addDialogCallback<RenameDialog>(object : DialogCallback() {
            override fun onDialogClick(dialogName: String?, dialog: DialogInterface?, which: Int) {
                super.onDialogClick(dialogName, dialog, which)
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // The name is read from the dialog at click time, so it reflects the user's
                    // edit rather than the initial deviceName.
                    val name = renameDialog?.getNameText()
                    // Null or empty input is ignored, so neither the rename callback nor the
                    // review prompt runs.
                    if (name.isNullOrEmpty()) {
                        return
                    }
                    positiveCallback.invoke(name)
                    // The review prompt is requested only after a non-empty name has been handed
                    // to the caller.
                    InviteReviewManager.showDialog(
                        fragmentManager,
                        10
                    )
                }
            }
        })
        renameDialog?.showIfNeed(fragmentManager)
    }
}
