/*
 * Lists the playback sources of one kind, music or radio, chosen by the integer passed to start,
 * and lets the user select, authorize, install or unbind each one. The view model holds the type,
 * the source list and the current source. The fragment feeds these into PlaySourceAdapter and
 * redraws whenever dataList emits or the page resumes. Authorizing needs the draw-over-other-apps
 * permission; without it, a confirmation dialog sends the user to the system settings screen, and
 * onResume reloads the config when they come back.
 */
package com.mi.earphone.settings.ui.xiaoai

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentXiaoAiSelectPlaySourceBinding
import com.mi.earphone.superaivs.data.SuperAivsMediaItem
import com.xiaomi.fitness.baseui.common.FragmentParams
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.baseui.dialog.DialogCallback
import com.xiaomi.fitness.baseui.dialog.DialogParams
import com.xiaomi.fitness.baseui.view.BaseBindingFragment
import app.fragment.PageNavigator

class XiaoAiSelectPlaySourceFragment :
    BaseBindingFragment<XiaoAiSelectPlaySourceVM, DeviceSettingsFragmentXiaoAiSelectPlaySourceBinding>(
        R.layout.device_settings_fragment_xiao_ai_select_play_source
    ) {

    /**
     * Set by createDialog on each tap, and reset to null in every button branch.
     */
    private var overlayDialog: CommonDialog<DialogParams>? = null
    /**
     * Registered as a field initializer so it exists before the fragment is created, as
     * registerForActivityResult requires; the result itself is ignored and onResume handles the
     * refresh.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

        }

    private fun createDialog() {
        overlayDialog = CommonDialog.Builder("commonDialog").apply {
            setDialogTitle(R.string.device_settings_super_aivs_overlay_dialog_title)
            setDialogDescriptionString(
                DialogParams.DialogDescriptionString(
                    R.string.device_settings_super_aivs_overlay_dialog_des
                )
            )
            setNegativeText(R.string.cancel)
            setPositiveText(R.string.device_settings_remove_device_confirm)
        }.create().addDialogCallback(object : DialogCallback() {
            override fun onDialogClick(dialogName: String?, dialog: DialogInterface?, which: Int) {
                super.onDialogClick(dialogName, dialog, which)
                when (which) {
                    DialogInterface.BUTTON_NEGATIVE -> {
                        dialog?.dismiss()
                        overlayDialog = null
                    }
                    // Neutral and positive both open the system overlay-permission screen, scoped
                    // to this app by the package: URI.
                    DialogInterface.BUTTON_NEUTRAL,
                    DialogInterface.BUTTON_POSITIVE -> {
                        dialog?.dismiss()
                        val intent = Intent(
                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:${requireContext().packageName}")
                        )
                        resultLauncher.launch(intent)
                        overlayDialog = null
                    }
                    else -> {
                        // Any other button value only drops the reference, without dismissing the
                        // dialog.
                        overlayDialog = null
                    }
                }
            }

        })
    }

    private lateinit var adapter: PlaySourceAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments yield 0, which matches neither TYPE_MUSIC nor TYPE_RADIO.
        mViewModel.type = arguments?.getInt(SOURCE_TYPE) ?: 0
    }

    override fun onResume() {
        super.onResume()
        mViewModel.loadConfig()
        // adapter is assigned in onViewCreated, which runs before onResume; this redraw shows the
        // reloaded state, for example after returning from the permission screen.
        adapter.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only TYPE_MUSIC is tested, so any other type, including 0, gets the radio title.
        setTitle(if (mViewModel.type == TYPE_MUSIC) R.string.device_settings_super_aivs_music_palyback_source_title else R.string.device_settings_super_aivs_radio_playback_source_title)
        mViewModel.loadConfig()

        // Starting list and selection; each dataList emission overwrites both.
        adapter = PlaySourceAdapter(mViewModel.sourceList, mViewModel.currentSource)
        mBinding.list.adapter = adapter
        mViewModel.dataList.observe(viewLifecycleOwner) {
            // A null emission throws here; the selection is re-read from the view model each time
            // so a changed current source shows up.
            adapter.data = it!!
            adapter.select = mViewModel.currentSource
            adapter.notifyDataSetChanged()
        }

        adapter.setOnClick(object : PlaySourceAdapter.OnClick {
            override fun onClickAuthorize(mediaItem: SuperAivsMediaItem) {
                // Without overlay permission, the dialog is shown instead of authorizing, and the
                // user must tap again after granting it.
                if (!Settings.canDrawOverlays(requireContext())) {
                    createDialog()
                    overlayDialog?.show(childFragmentManager, "overlayDialog")
                } else {
                    mViewModel.authorize(mediaItem)
                }
            }

            override fun onClickInstall(mediaItem: SuperAivsMediaItem) {
                mViewModel.openAppInMarket(requireContext(), mediaItem.packageName)
            }

            override fun onClickSelect(mediaItem: SuperAivsMediaItem) {
                mViewModel.setPlaySource(mediaItem)
            }

            override fun onClickUnbind(mediaItem: SuperAivsMediaItem) {
                mViewModel.revokeAuthorization(mediaItem)
            }
        })


    }


    companion object {
        const val SOURCE_TYPE = "type"
        const val TYPE_MUSIC = 1
        const val TYPE_RADIO = 2
        /**
         * The type is stored under SOURCE_TYPE and read back in onCreate.
         */
        fun start(context: Context, type: Int) {
            val bundle = Bundle()
            bundle.putInt(SOURCE_TYPE, type)
            PageNavigator.getInstance().startFragment(
                context, FragmentParams.Builder()
                    .setTargetClazz(XiaoAiSelectPlaySourceFragment::class.java)
                    .setBundle(bundle)
                    .build()
            )
        }
    }

}
