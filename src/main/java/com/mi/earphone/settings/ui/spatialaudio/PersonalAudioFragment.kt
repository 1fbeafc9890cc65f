/*
 * Runs the earphone's personal spatial audio adaptation screen, which plays a sequence of
 * listening points (front, right front, left front) and then adapts. The view model's adaptStatus
 * LiveData is the single driver of the layout: its observer calls showStatusUi, and button clicks
 * mostly just write a new status or call a view model action. Device replies arrive over
 * LiveDataBus under "OnDeviceInfoChange" as config types 79, 85 and 87, which feed point progress,
 * the adapted flag and the in-use flag back into the view model. A "device_model" event for the
 * current device going offline ends the flow through an error dialog. onViewCreated registers
 * every observer before asking for data, and after recreation rebuilds the screen and any error
 * dialog from state held by the view model.
 */
package com.mi.earphone.settings.ui.spatialaudio

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.xiaomi.fitness.ui.BR
import com.mi.earphone.bluetoothsdk.setting.bean.GetDeviceConfigInfo
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigPersonalSpatialAudio
import com.mi.earphone.bluetoothsdk.setting.lab.BaseCommonDeviceConfig
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentPersonalAudioBinding
import com.xiaomi.fitness.baseui.common.FragmentParams
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.baseui.dialog.DialogCallback
import com.xiaomi.fitness.baseui.dialog.DialogParams
import com.xiaomi.fitness.baseui.view.BaseBindingFragment
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.setVisible
import com.xiaomi.fitness.extensions.clickWithTrigger
import app.fragment.PageNavigator

/**
 * The layout is bound with the view model under BR.viewModel; mViewModel and mBinding used below
 * come from the base class.
 */
class PersonalAudioFragment :
    BaseBindingFragment<PersonalAudioVM, DeviceSettingsFragmentPersonalAudioBinding>(R.layout.device_settings_fragment_personal_audio, BR.viewModel) {

    companion object {
        /**
         * Used both to show the error dialog and to find a leftover copy of it after recreation in
         * onViewCreated.
         */
        const val ERROR_DIALOG_TAG = "error_dialog"
        /**
         * Passes no arguments, so everything the screen shows comes from the view model and device
         * events.
         */
        fun start(context: Context) {
            val params = FragmentParams.Builder()
                .setTargetClazz(PersonalAudioFragment::class.java)
                .build()
            PageNavigator.getInstance().startFragment(context, params)
        }
    }

    /**
     * Built once on first error and reused, so later errors reuse the same dialog instead of
     * stacking new ones.
     */
    private var errorDialog: CommonDialog<DialogParams>? = null

    @SuppressLint("SetTextI18n")
    private fun adaptUiShow() {
        val point = mViewModel.nextPoint
        Logger.i("PersonalAudioVM", "adaptUiShow point $point")
        imgShow(point)
        when (point) {
            0 -> {
                mBinding.personalAudioTitle.text =
                    getString(R.string.device_settings_personal_audio_adaptation_front_title)
                mBinding.personalAudioTitleDes.text =
                    getString(R.string.device_settings_personal_audio_adaptation_front_desc1) +
                            "\n\n" + getString(R.string.device_settings_personal_audio_adaptation_front_desc2)
            }
            1 -> {
                mBinding.personalAudioTitle.text =
                    getString(R.string.device_settings_personal_audio_adaptation_right_front_title)
                mBinding.personalAudioTitleDes.text =
                    getString(R.string.device_settings_personal_audio_adaptation_right_front_desc1) +
                            "\n\n" + getString(R.string.device_settings_personal_audio_adaptation_front_desc2)
            }
            2 -> {
                mBinding.personalAudioTitle.text =
                    getString(R.string.device_settings_personal_audio_adaptation_left_front_title)
                mBinding.personalAudioTitleDes.text =
                    getString(R.string.device_settings_personal_audio_adaptation_left_front_desc1) +
                            "\n\n" + getString(R.string.device_settings_personal_audio_adaptation_front_desc2)
            }
        }
    }

    /**
     * Nullable because the view model's point values are passed straight in; null or a value
     * outside 0..2 keeps the current icon.
     */
    private fun imgShow(point: Int?) {
        when (point) {
            0 -> {
                mBinding.pointIcon.setImageResource(R.drawable.device_settings_personal_audio_front)
            }
            1 -> {
                mBinding.pointIcon.setImageResource(R.drawable.device_settings_personal_audio_right_front)
            }
            2 -> {
                mBinding.pointIcon.setImageResource(R.drawable.device_settings_personal_audio_left_front)
            }
        }
    }

    /**
     * Neutral icon shown before any point is chosen; statuses 4 and 5 switch back to it.
     */
    private fun initImg() {
        mBinding.pointIcon.setImageResource(R.drawable.device_settings_personal_audio_icon)
    }

    private fun initListener() {
        // Only a disconnect of the device this screen is working with counts; events for other
        // addresses, or for this device while still connected, are ignored. Code -1 is the error
        // code used for disconnection here and in the action button.
        LiveDataBus.get().with("device_model", DeviceModel::class.java)
            .observe(viewLifecycleOwner) {
                if (it.address == mViewModel.getCurDeviceModel()?.address && !it.isDeviceConnected) {
                    showErrorDialog(mViewModel.failedDialogString(-1))
                    mViewModel.resetBigData()
                }
            }
        // The pair's second flag gates the update; only when it is true is the first value stored
        // as the in-use state and the button relabelled, true showing the disable text and false
        // the enable text.
        mViewModel.enableChange.observe(viewLifecycleOwner) {
            if (it.second) {
                mViewModel.setAlreadyUsed(it.first)
                mBinding.enableBtn.text = getString(
                    if (it.first)
                        R.string.device_settings_personal_audio_disable
                    else
                        R.string.device_settings_personal_audio_enable
                )
            }
        }
        mViewModel.adaptStatus.observe(viewLifecycleOwner) {
            // Asserted non-null, so posting null to adaptStatus would crash this observer.
            showStatusUi(it!!)
        }
        // One update can carry any mix of the three config types; each is checked on its own, and
        // a missing or wrongly typed entry is simply skipped.
        LiveDataBus.get().with("OnDeviceInfoChange", GetDeviceConfigInfo::class.java)
            .observe(viewLifecycleOwner) { info ->
                info.getConfigByType(79)
                    ?.let { it as? DeviceConfigPersonalSpatialAudio }?.let {
                        Logger.i("PersonalAudioVM", "PERSONAL_SPATIAL_AUDIO " + it)
                        // A nonzero pointStatus is passed as an error code to failedDialogString;
                        // zero means the device accepted the point, so its currentPoint is handed
                        // to pointStart to move the flow on.
                        if (it.pointStatus != 0) {
                            Logger.i("BaseFragment", "SHOW ERROR NOT STATUS_READY")
                            showErrorDialog(mViewModel.failedDialogString(it.pointStatus))
                        } else {
                            mViewModel.pointStart(it.currentPoint)
                        }
                    }
                info.getConfigByType(85)
                    ?.let { it as? BaseCommonDeviceConfig }?.let {
                        Logger.i("PersonalAudioVM", "PERSONAL_SPATIAL_AUDIO_STATUS $it")
                        // mode 1 means the device already holds an adaptation result; the enable
                        // state is then requested so the enable button can be labelled once the
                        // reply arrives.
                        mViewModel.setAlreadyAdaptation(it.mode == 1)
                        mViewModel.requestEnableStatus()
                        showAdaptationUi()
                    }
                info.getConfigByType(87)
                    ?.let { it as? BaseCommonDeviceConfig }?.let {
                        Logger.i("PersonalAudioVM", "PERSONAL_SPATIAL_AUDIO_CONTROL $it")
                        // showUseStatus only acts when adaptation is already done, so this flag
                        // may be stored without changing the screen.
                        mViewModel.setAlreadyUsed(it.mode == 1)
                        showUseStatus()
                    }
            }

        // While connected, statuses 0, 3 and 6 step to 1 (ready to play the next point), 1 starts
        // playing, and 5 closes the screen. Statuses 2, 4, 7 and 8 do nothing here; in 2, 4 and 8
        // the button is also disabled.
        mBinding.actionBtn.clickWithTrigger {
            if (!mViewModel.isConnected) {
                mViewModel.failedToastString(-1)
            } else {
                val status = mViewModel.adaptStatus.value
                Logger.i("PersonalAudioVM", "actionBtn click $status")
                when (status) {
                    0, 3, 6 -> {
                        mViewModel.adaptStatus.value = 1
                    }
                    1 -> {
                        mViewModel.startAdaptation()
                    }
                    5 -> {
                        finish()
                    }
                }
            }
        }

        mBinding.retryBtn.clickWithTrigger {
            val status = mViewModel.adaptStatus.value
            // From status 0 or 6 the restart needs no confirmation, and the enable button is
            // hidden as well; from any other status, such as 5 after finishing, the retry dialog
            // asks first.
            if (status == 0 || status == 6) {
                mBinding.retryBtn.setVisible(false)
                mBinding.enableBtn.setVisible(false)
                mViewModel.adaptStatus.value = 1
            } else {
                showRetryDialog()
            }
        }

        // Turning the feature on needs no confirmation, turning it off does; the outcome comes
        // back through enableChange.
        mBinding.enableBtn.clickWithTrigger {
            if (mViewModel.isAlreadyUsed) {
                showDisableDialog()
            } else {
                mViewModel.setEnable(true)
            }
        }
    }

    /**
     * Adapted devices get the retry button in place of the action button; otherwise the action
     * button starts a fresh adaptation.
     */
    private fun showAdaptationUi() {
        if (mViewModel.isAlreadyAdaptation) {
            mBinding.personalAudioTitleDes.text =
                getString(R.string.device_settings_personal_audio_adapted_desc)
            mBinding.retryBtn.setVisible(true)
            mBinding.actionBtn.setVisible(false)
        } else {
            mBinding.actionBtn.setVisible(true)
            mBinding.actionBtn.text =
                getString(R.string.device_settings_personal_audio_adaptation_start)
            mBinding.personalAudioTitleDes.text =
                getString(R.string.device_settings_personal_audio_adaptation_desc)
        }
    }

    /**
     * Only the positive button disables the feature; cancelling leaves the setting untouched.
     */
    private fun showDisableDialog() {
        CommonDialog.DialogBuilder("adaptation_disable")
            .setDialogTitle(R.string.device_settings_personal_audio_disable_title)
            .setDialogDescription(R.string.device_settings_personal_audio_disable_desc)
            .setPositiveText(R.string.confirm)
            .setNegativeText(R.string.cancel)
            .create().addDialogCallback<CommonDialog<*>>(object : DialogCallback() {
                override fun onDialogClick(dialogName: String?, dialog: DialogInterface?, which: Int) {
                    when (which) {
                        DialogInterface.BUTTON_POSITIVE -> {
                            mViewModel.setEnable(false)
                        }
                    }
                }
            }).showIfNeed(childFragmentManager)
    }

    private fun showErrorDialog(errorString: String) {
        // An empty message means there is nothing to report, so no dialog is shown; this also
        // covers an empty message restored after recreation.
        if (errorString.isEmpty()) {
            return
        }
        if (errorDialog == null) {
            errorDialog = CommonDialog.DialogBuilder("adaptation_error")
                .setDialogDescriptionString(DialogParams.DialogDescriptionString(errorString))
                .setPositiveText(R.string.common_know)
                .create().addDialogCallback<CommonDialog<DialogParams>>(object : DialogCallback() {
                    // Any button press resets the view model and closes the screen, so an error
                    // always ends the flow.
                    override fun onDialogClick(dialogName: String?, dialog: DialogInterface?, which: Int) {
                        super.onDialogClick(dialogName, dialog, which)
                        dialog?.dismiss()
                        mViewModel.reset()
                        finish()
                    }
                })
        }
        // A second error while the dialog is visible is dropped, and errorMsg keeps the message
        // already on screen.
        if (errorDialog?.dialog?.isShowing == true) return
        errorDialog?.show(childFragmentManager, ERROR_DIALOG_TAG)
        // Stored so onViewCreated can show the same text again after the fragment is recreated.
        mViewModel.errorMsg = errorString
    }

    /**
     * Confirming abandons the adaptation in progress and leaves; cancelling lets it continue.
     */
    private fun showExitDialog() {
        CommonDialog.DialogBuilder("adaptation_exit")
            .setDialogDescription(R.string.device_settings_personal_audio_adaptation_exit_notify)
            .setPositiveText(R.string.confirm)
            .setNegativeText(R.string.cancel)
            .create().addDialogCallback<CommonDialog<*>>(object : DialogCallback() {
                override fun onDialogClick(dialogName: String?, dialog: DialogInterface?, which: Int) {
                    when (which) {
                        DialogInterface.BUTTON_POSITIVE -> {
                            mViewModel.reset()
                            finish()
                        }
                    }
                }
            }).showIfNeed(childFragmentManager)
    }

    /**
     * Confirming resets the points with initPoint and sets status 1, which the adaptStatus
     * observer turns into showStatusUi(1), showing the first point again.
     */
    private fun showRetryDialog() {
        CommonDialog.DialogBuilder("adaptation_retry")
            .setDialogDescription(R.string.device_settings_personal_audio_adaptation_retry_notify)
            .setPositiveText(R.string.confirm)
            .setNegativeText(R.string.cancel)
            .create().addDialogCallback<CommonDialog<*>>(object : DialogCallback() {
                override fun onDialogClick(dialogName: String?, dialog: DialogInterface?, which: Int) {
                    when (which) {
                        DialogInterface.BUTTON_POSITIVE -> {
                            mViewModel.initPoint()
                            mViewModel.adaptStatus.value = 1
                            mBinding.retryBtn.setVisible(false)
                        }
                    }
                    dialog?.dismiss()
                }
            }).showIfNeed(childFragmentManager)
    }

    @SuppressLint("SetTextI18n")
    private fun showStatusUi(status: Int) {
        Logger.i("PersonalAudioVM", "showStatusUi status=$status")
        when (status) {
            8 -> {
                adaptUiShow()
                mBinding.actionBtn.setVisible(true)
                mBinding.actionBtn.text =
                    getString(R.string.device_settings_personal_audio_preparing)
                mBinding.actionBtn.isEnabled = false
            }
            1 -> {
                mBinding.actionBtn.isEnabled = true
                mBinding.actionBtn.setVisible(true)
                mBinding.actionBtn.text = getString(R.string.device_settings_personal_audio_play)
                adaptUiShow()
            }
            2 -> {
                mBinding.actionBtn.setVisible(true)
                mBinding.actionBtn.text =
                    getString(R.string.device_settings_personal_audio_playing)
                mBinding.actionBtn.isEnabled = false
                // Statuses 2 and 3 describe the point being played or just finished, so they read
                // currentAdaptPoint, not nextPoint as adaptUiShow does.
                imgShow(mViewModel.currentAdaptPoint)
                when (mViewModel.currentAdaptPoint) {
                    0 -> {
                        // Same text as adaptUiShow for this point, plus a volume hint as a third
                        // paragraph.
                        mBinding.personalAudioTitleDes.text =
                            getString(R.string.device_settings_personal_audio_adaptation_front_desc1) + "\n\n" + getString(
                                R.string.device_settings_personal_audio_adaptation_front_desc2
                            ) + "\n\n" + getString(R.string.device_settings_personal_audio_volume_hint)
                    }
                    1 -> {
                        mBinding.personalAudioTitleDes.text =
                            getString(R.string.device_settings_personal_audio_adaptation_right_front_desc1) + "\n\n" + getString(
                                R.string.device_settings_personal_audio_adaptation_front_desc2
                            ) + "\n\n" + getString(R.string.device_settings_personal_audio_volume_hint)
                    }
                    2 -> {
                        mBinding.personalAudioTitleDes.text =
                            getString(R.string.device_settings_personal_audio_adaptation_left_front_desc1) + "\n\n" + getString(
                                R.string.device_settings_personal_audio_adaptation_front_desc2
                            ) + "\n\n" + getString(R.string.device_settings_personal_audio_volume_hint)
                    }
                }
            }
            3 -> {
                mBinding.actionBtn.setVisible(true)
                mBinding.actionBtn.isEnabled = true
                mBinding.actionBtn.text = getString(R.string.device_settings_personal_audio_continue)
                imgShow(mViewModel.currentAdaptPoint)
                when (mViewModel.currentAdaptPoint) {
                    0 -> {
                        mBinding.personalAudioTitle.text =
                            getString(R.string.device_settings_personal_audio_adaptation_front_finish)
                        mBinding.personalAudioTitleDes.text =
                            getString(R.string.device_settings_personal_audio_adaptation_front_finish_desc)
                    }
                    1 -> {
                        mBinding.personalAudioTitle.text =
                            getString(R.string.device_settings_personal_audio_adaptation_right_front_finish)
                        mBinding.personalAudioTitleDes.text =
                            getString(R.string.device_settings_personal_audio_adaptation_right_front_finish_desc)
                    }
                    2 -> {
                        mBinding.personalAudioTitle.text =
                            getString(R.string.device_settings_personal_audio_adaptation_left_front_finish)
                        mBinding.personalAudioTitleDes.text =
                            getString(R.string.device_settings_personal_audio_adaptation_left_front_finish_desc)
                    }
                }
            }
            4 -> {
                mBinding.personalAudioTitle.text = getString(R.string.device_settings_personal_audio)
                mBinding.personalAudioTitleDes.text =
                    getString(R.string.device_settings_personal_audio_adapting_desc)
                mBinding.pointIcon.setImageResource(R.drawable.device_settings_personal_audio_icon)
                mBinding.actionBtn.isEnabled = false
                mBinding.actionBtn.setVisible(true)
                mBinding.actionBtn.text =
                    getString(R.string.device_settings_personal_audio_adapting)
            }
            5 -> {
                mBinding.personalAudioTitle.text =
                    getString(R.string.device_settings_personal_audio_adaptation_finish)
                mBinding.actionBtn.setVisible(true)
                mBinding.actionBtn.isEnabled = true
                mBinding.actionBtn.text =
                    getString(R.string.device_settings_upgrade_success_confirm)
                mBinding.pointIcon.setImageResource(R.drawable.device_settings_personal_audio_icon)
                mBinding.retryBtn.setVisible(true)
                mBinding.personalAudioTitleDes.text =
                    getString(R.string.device_settings_personal_audio_adaptation_finish_desc)
            }
            6 -> {
                mBinding.personalAudioTitle.text =
                    getString(R.string.device_settings_personal_audio_adaptation_failed)
                // The failure reason comes from the view model instead of a fixed string resource.
                mBinding.personalAudioTitleDes.text = mViewModel.failedString
                mBinding.actionBtn.isEnabled = true
                // Only the retry button is left, and from status 6 it goes straight back to status
                // 1.
                mBinding.actionBtn.setVisible(false)
                mBinding.retryBtn.setVisible(true)
            }
            7 -> {
                Logger.i("BaseFragment", "SHOW ERROR NOT STATUS_ADAPTING_ERROR")
                // The failure is reported with code 1 through the same dialog path used for device
                // errors.
                showErrorDialog(mViewModel.failedDialogString(1))
            }
        }
    }

    /**
     * Before adaptation is done the enable button is not shown here; its visibility is left
     * unchanged.
     */
    private fun showUseStatus() {
        if (mViewModel.isAlreadyAdaptation) {
            mBinding.enableBtn.setVisible(true)
            mBinding.enableBtn.text = getString(
                if (mViewModel.isAlreadyUsed) R.string.device_settings_personal_audio_disable else R.string.device_settings_personal_audio_enable
            )
        }
    }

    /**
     * While adaptation has started, back is consumed (true) and only the exit dialog can leave;
     * otherwise default handling applies.
     */
    override fun onBackPressed(): Boolean {
        return if (mViewModel.isAdaptationStart) {
            showExitDialog()
            true
        } else super.onBackPressed()
    }

    /**
     * Observers are registered before initData, so no reply to the initial requests is missed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("")
        initImg()
        initListener()
        if (savedInstanceState == null) {
            mViewModel.initData()
        } else {
            val status = mViewModel.adaptStatus.value
            Logger.i("PersonalAudioVM", "activity recreate $status")
            // Status 0 asks the device for a fresh state. Any other value is redrawn directly, and
            // null becomes showStatusUi(0), which changes nothing, so the screen keeps its initial
            // icon.
            if (status == 0) {
                mViewModel.updateStatus()
            } else {
                showStatusUi(status ?: 0)
            }
            // The new fragment's errorDialog field starts out null, so an old copy found by tag is
            // dropped and rebuilt from the stored message, which gives it a click callback that
            // belongs to this fragment.
            val oldF = childFragmentManager.findFragmentByTag(ERROR_DIALOG_TAG) as? DialogFragment
            Logger.i("PersonalAudioVM", "dismissDialogIfRebuild $oldF")
            if (oldF != null) {
                oldF.dismissAllowingStateLoss()
                showErrorDialog(mViewModel.getErrorMsg())
            }
        }
    }
}
