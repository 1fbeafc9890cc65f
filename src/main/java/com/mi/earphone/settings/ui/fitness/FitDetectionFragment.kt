/*
 * Runs the earphone fit detection page: a button starts detection through the view model, and
 * device config updates from the "OnDeviceInfoChange" bus drive the result. Each fit config update
 * sets mIsSuccess from both earbuds, passes left and right to fitnessModel, and hands the returned
 * status code to onDetectionChanged. That method reports the elapsed seconds and the outcome,
 * shows a tip for codes 9 or 10, and then resets the view model state. The profile proxy is
 * obtained in onStart and closed in onStop, so it is held only while the page is started.
 */
package com.mi.earphone.settings.ui.fitness

import android.content.Context
import android.os.Bundle
import android.view.View

import com.mi.earphone.bluetoothsdk.setting.bean.GetDeviceConfigInfo
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigFit
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentFitDetectionBinding
import com.mi.earphone.settings.ui.cloudconfig.InviteReviewManager
import com.xiaomi.fitness.baseui.common.FragmentParams
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.baseui.dialog.DialogParams
import com.xiaomi.fitness.baseui.view.BaseBindingFragment
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.log.Logger

import app.fragment.PageNavigator

class FitDetectionFragment :
    BaseBindingFragment<FitDetectionViewModel, DeviceSettingsFragmentFitDetectionBinding>(
        R.layout.device_settings_fragment_fit_detection
    ) {


    /**
     * True only when the latest fit config reports 1 for both left and right; it is the outcome
     * sent with the report.
     */
    private var mIsSuccess = false


    companion object {
        private const val TAG = "FitDetectionP"
        /**
         * Opens this page through PageNavigator, with only the target class set in the fragment
         * params.
         */
        fun start(context: Context) {
            val params =
                FragmentParams.Builder().setTargetClazz(FitDetectionFragment::class.java).build()
            PageNavigator.getInstance().startFragment(context, params);
        }
    }

    override fun onStart() {
        super.onStart()
        mViewModel.getProfileProxy()
    }

    override fun onStop() {
        super.onStop()
        mViewModel.closeProfileProxy()
    }

    /**
     * Every code except 3, including null, counts as final: the check is marked finished and
     * reported before any tip appears. For example, a start time 12,500 ms earlier reports 12
     * seconds, because Long division truncates. Codes other than 9 and 10 show no dialog.
     */
    private fun onDetectionChanged(code: Int?) {
        Logger.i(TAG, "onDetectionChanged code = $code")
        when (code) {
            // detection still in progress
            3 -> {
            }

            else -> {
                //上报
                mViewModel.isCheckFinish = true
                mViewModel.report(
                    (System.currentTimeMillis() - mViewModel.mStartTime) / 1000,
                    mIsSuccess
                )
                when (code) {
                    9 -> {
                        showTipsDialog(getString(R.string.device_settings_fit_detection_ear_out_tips))
                    }

                    10 -> showTipsDialog(getString(R.string.device_settings_fit_detection_calling_tips))
                }
                //重置
                mViewModel.resetState()
            }
        }
    }

    /**
     * Builds a confirm/cancel dialog tagged "tips" with a fixed title and the given message, and
     * shows it on the parent fragment manager through showIfNeed.
     */
    private fun showTipsDialog(msg: String) {
        CommonDialog
            .DialogBuilder("tips").setDialogTitle(R.string.device_settings_fit_detection_dialog_title)
            .setDialogDescriptionString(
                DialogParams.DialogDescriptionString(
                    msg
                )
            )
            .setPositiveText(R.string.device_settings_fit_detection_dialog_confirm)
            .setNegativeText(R.string.cancel)
            .create().showIfNeed(parentFragmentManager)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed; updates
        // without a fit config of type 6 are ignored.
        LiveDataBus.get().with("OnDeviceInfoChange", GetDeviceConfigInfo::class.java)
            .observe(viewLifecycleOwner) {
                // 6 is the fit (compactness) config type
                (it.getConfigByType(6) as? DeviceConfigFit)?.let { res ->
                    Logger.i(
                        TAG,
                        "onViewCreated CONFIG_COMPACTNESS_LISTENER: res = $res"
                    )
                    // Set before onDetectionChanged runs, so the report made there uses this
                    // update's result.
                    mIsSuccess = res.left == 1 && res.right == 1
                    onDetectionChanged(
                        mViewModel.fitnessModel.onDetectionChanged(
                            res.left,
                            res.right
                        )
                    )
                    if (mIsSuccess) {
                        InviteReviewManager.setSourceType(2)
                    }
                }
            }

        setActionBarExpandState(0)
        setActionBarResizeable(false)
        mBinding.model = mViewModel.fitnessModel
    }


    override fun setListener() {
        super.setListener()
        mBinding.actionBtn.setOnClickListener {
            // While a call is in progress, detection is not started and the calling tip is shown
            // instead.
            if (mViewModel.isCalling()) {
                showTipsDialog(getString(R.string.device_settings_fit_detection_calling_tips))
            } else {
                mViewModel.startFitnessDetection()
            }
        }
        mBinding.finishBtn.setOnClickListener { finish() }

        // Observed with the fragment itself as owner. Any error value sets the status back to 0
        // and shows the ear-out tip, whatever the code is.
        mViewModel.detectionErrorRet.observe(this) {
            Logger.i(TAG, "setListener: error code = $it")
            mViewModel.fitnessModel.changeDetectionStatus(0)
            showTipsDialog(getString(R.string.device_settings_fit_detection_ear_out_tips))
            mViewModel.resetState()
        }
    }

}
