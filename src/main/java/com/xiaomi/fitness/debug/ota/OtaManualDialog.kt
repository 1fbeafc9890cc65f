/*
 * Dialog that lets the user pick an OTA image in the system document picker and hands it to the
 * upgrade page. Both the item-click callback added in init and the directory row's click listener
 * lead to showOtaFiles. That method launches ACTION_OPEN_DOCUMENT through a launcher registered in
 * onAttach. The picked content is copied to a fixed ota.bin path, the upgrade page opens with that
 * path, and the dialog dismisses. The launcher exists only between onAttach and onDetach, so the
 * picker can only open while the dialog is attached.
 */
package com.xiaomi.fitness.debug.ota

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.mi.earphone.settings.export.SettingsPageUtil
import com.mi.earphone.settings.export.instance
import com.xiaomi.fitness.baseui.dialog.AbstractDialogBuilder
import com.xiaomi.fitness.baseui.dialog.DialogCallback
import com.xiaomi.fitness.baseui.dialog.DialogParams
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.unit.FileUtil
import com.xiaomi.fitness.common.utils.ToastUtil
import com.xiaomi.fitness.debug.R
import com.xiaomi.fitness.debug.databinding.DebugDialogOtaManualItemsBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OtaManualDialog : Hilt_OtaManualDialog<DialogParams>() {

    companion object {
        private const val TAG = "OtaManualDialog"
        private const val OTA_BIN = "ota.bin"

        /**
         * The dialog is named "ota_manual", uses the custom item layout, and can be closed by back
         * or by touching outside it.
         */
        fun create(): OtaManualDialog = Builder("ota_manual")
            .setDialogTitle(R.string.debug_ota_select_update_source)
            .setCustomLayoutId(R.layout.debug_dialog_ota_manual_items)
            .setCancelable(true)
            .setCanceledOnTouchOutside(true)
            .create()
    }

    init {
        // The callback is added at construction, so item clicks reach OtaItemClickCallback before
        // any view exists.
        addDialogCallback<OtaManualDialog>(OtaItemClickCallback())
    }

    /**
     * This stays null until onAttach; a launch attempt while it is null does nothing because of
     * the safe call.
     */
    private var chooseOtaFileLauncher: ActivityResultLauncher<Intent>? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        Logger.d(TAG, "onAttach")
        // Registering in onAttach happens before the fragment is created, which the activity
        // result API requires.
        chooseOtaFileLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                onChooseOtaFileResult(it.resultCode, it.data)
            }
    }

    override fun onDetach() {
        super.onDetach()
        chooseOtaFileLauncher?.unregister()
    }

    override fun initCustomView(rootView: View?) {
        super.initCustomView(rootView)
        // With no root view nothing is bound, so the directory row gets no click listener.
        rootView ?: return
        val binding = DebugDialogOtaManualItemsBinding.bind(rootView)

        binding.otaDirectoryView.setOnClickListener {
            this@OtaManualDialog.showOtaFiles()
        }
    }

    inner class OtaItemClickCallback : DialogCallback() {
        override fun onDialogClick(dialogName: String?, dialog: DialogInterface?, which: Int) {
            super.onDialogClick(dialogName, dialog, which)
            // Index 0 opens the file picker; every other index closes the dialog and reports that
            // it is not supported.
            if (which == 0) {
                showOtaFiles()
            } else {
                dialog?.dismiss()
                ToastUtil.showToast("暂未支持")
            }
        }
    }

    private fun showOtaFiles() {
        // Below Android Q the read permission is only checked, never requested; without it the
        // user gets a toast and nothing opens.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
            && ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE,
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ToastUtil.showToast("没有sd卡权限！")
            return
        }
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            // Any MIME type is accepted; CATEGORY_OPENABLE limits the picker to content that can
            // be opened as a stream for the copy.
            type = "*/*"
            addCategory(Intent.CATEGORY_OPENABLE)
        }
        Logger.d(TAG, "showOtaFiles ${Thread.currentThread().name} ${chooseOtaFileLauncher != null}")
        chooseOtaFileLauncher?.launch(intent)
    }

    private fun onChooseOtaFileResult(resultCode: Int, data: Intent?) {
        Logger.d(TAG, "onChooseOtaFileResult $resultCode ${data != null}")
        // A cancelled picker or missing data ends here quietly, and the dialog stays open.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        data ?: return
        val file = FileUtil.getExternalFilePath(OTA_BIN)
        // The old ota.bin is deleted first, so a failed copy cannot leave an earlier image at the
        // path.
        FileUtil.deletePath(file)
        // If the copy returns false, the method stops before the upgrade page opens.
        FileUtil.saveUriToFile(file, data.data) || return
        SettingsPageUtil.instance.gotoUpgradePage(requireContext(), file)
        dismiss()
    }

    class Builder(name: String) : AbstractDialogBuilder<Builder, DialogParams, OtaManualDialog>(
        DialogParams(name)
    ) {
        /**
         * getThis lets the base builder's chained setters return this Builder type; internalCreate
         * supplies the new dialog instance.
         */
        override fun getThis(): Builder = this
        override fun internalCreate(): OtaManualDialog = OtaManualDialog()
    }
}
