package com.mi.earphone.settings.translate

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.mi.earphone.settings.R

/**
 * Told before a translation mode opens on a system older than Android 10: the modes need Android 10 or
 * later, so the user can only close it.
 */
class AndroidVersionUpgradeDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.device_settings_android_version_upgrade_title)
            .setMessage(R.string.device_settings_android_version_upgrade_desc)
            .setPositiveButton(R.string.device_settings_android_version_upgrade_ok, null)
            .create()

    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, "AndroidVersionUpgradeDialog")
    }
}
