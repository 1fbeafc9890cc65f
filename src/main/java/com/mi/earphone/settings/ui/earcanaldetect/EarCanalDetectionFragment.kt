/*
 * Runs the earbud fit-detection page by combining device config updates, view-model state and a
 * single action button. On view creation it requests config type 12 and installs a callback on
 * fitnessModel that enables the type 59 switch and marks the check finished. It then listens on
 * the "OnDeviceInfoChange" bus, where type 12 feeds the in-ear flag, type 61 feeds detection
 * results while isChecking is true, and type 59 is only logged. The button walks a small state
 * machine over earBudsInEarLiveData, statusLiveData and isCheckFinish. The profile proxy is opened
 * in onStart and closed in onStop.
 */
package com.mi.earphone.settings.ui.earcanaldetect

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import com.mi.earphone.bluetoothsdk.di.IDeviceSetting
import com.mi.earphone.bluetoothsdk.di.getInstance
import com.mi.earphone.bluetoothsdk.setting.ICmdSendResult
import com.mi.earphone.bluetoothsdk.setting.bean.DeviceCmdResult
import com.mi.earphone.bluetoothsdk.setting.bean.GetDeviceConfigInfo
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigEarCanalDetection
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigPersonalizedNoiseReduction
import com.mi.earphone.bluetoothsdk.setting.lab.DeviceConfigRemindLost
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentEarCanalDetectionBinding
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase
import com.xiaomi.fitness.baseui.common.FragmentParams
import com.xiaomi.fitness.baseui.view.BaseBindingFragment
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.ToastUtil
import com.xiaomi.fitness.extensions.setVisible
import app.fragment.PageNavigator

class EarCanalDetectionFragment :
    BaseBindingFragment<EarCanalDetectionViewModel, DeviceSettingsFragmentEarCanalDetectionBinding>(
        R.layout.device_settings_fragment_ear_canal_detection
    ) {
    companion object {
        private const val TAG = "EarCanalDetectionFragment"

        /**
         * Callers need only a Context, because PageNavigator is given params that name this class
         * as the target.
         */
        fun start(context: Context) {
            val params = FragmentParams.Builder().setTargetClazz(EarCanalDetectionFragment::class.java).build()
            PageNavigator.getInstance().startFragment(context, params)
        }
    }

    /**
     * Set to true only when both the left and right fields of the latest handled detection config
     * equal 1.
     */
    private var mIsSuccess: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ToastUtil.showToast(R.string.device_settings_keep_earbuds_fit_tight_to_ears)
        // fetch the current In Ear status
        mViewModel.deviceExt?.let {
            // Asks for config type 12, which the bus observer below casts to
            // DeviceConfigRemindLost to seed the in-ear flag; if deviceExt is null nothing is
            // requested.
            IDeviceSetting.getInstance().updateDeviceConfig(it, 12)
        }
        // The callback captures the non-null deviceExt_ of this moment; if deviceExt is null here,
        // turnOnPersonalizedNoiseReduction is never installed.
        mViewModel.deviceExt?.let { deviceExt_ ->
            // Start noise reduction enable
            mViewModel.fitnessModel.turnOnPersonalizedNoiseReduction = {
                Logger.d(TAG, " mViewModel.deviceExt=${mViewModel.deviceExt}")
                IDeviceSetting.getInstance().getFunctionConfig(deviceExt_)
                    ?.setSwitch(
                        deviceExt_,
                        true,
                        59,
                        object : ICmdSendResult {
                            override fun getResult(result: DeviceCmdResult<CommandBase>) {
                                // A null result is the only failure this callback reports, with a
                                // toast and a log; any other result is ignored. isChecking and
                                // isCheckFinish below are set right after the commands are sent,
                                // before any result arrives.
                                if (result.result == null) {
                                    ToastUtil.showToast(R.string.common_set_error)
                                    Logger.i(
                                        TAG, "personalizedNoiseReductionSwitch setSwitch failed."
                                    )
                                }
                            }
                        })
                IDeviceSetting.getInstance()
                    .updateDeviceConfig(deviceExt_, 59)
                mViewModel.isChecking = false
                mViewModel.isCheckFinish = true
            }
        }
        // 1. left and right fit status
        // 2. left and right bud ear status
        val liveData: LiveData<GetDeviceConfigInfo> =
            LiveDataBus.get().with("OnDeviceInfoChange", GetDeviceConfigInfo::class.java)
        // One emission may carry several config types, and each is checked on its own; the
        // observer stops with the view lifecycle.
        liveData.observe(viewLifecycleOwner) {
            val lostConfig: Any? = it.getConfigByType(12)
            (lostConfig as? DeviceConfigRemindLost)?.let {
                val bothInEar = it.isAllWear()
                Logger.d(
                    TAG,
                    "REMIND_LOST bothInEar=${bothInEar} leftInEar=${it.isLeftWear()} rightInEar=${it.isRightWear()}"
                )
                // postValue delivers later on the main thread, so a click arriving first still
                // reads the older value.
                mViewModel.earBudsInEarLiveData.postValue(bothInEar)
            }
            Logger.d(TAG, "isChecking=" + mViewModel.isChecking)
            val compactRes = it.getConfigByType(61)
            (compactRes as? DeviceConfigEarCanalDetection)?.let {
                Logger.i(
                    TAG, "EAR_CANAL_EAR_CANAL_FIT CONFIG_COMPACTNESS_LISTENER: res = $it"
                )
                // return@observe leaves the whole observer, so for this emission the type 59 check
                // further down is also skipped.
                if (!mViewModel.isChecking) {
                    Logger.i(TAG, "not handle result because already overtime or finished")
                    return@observe
                }

                // Example: left=1 and right=0 give false.
                mIsSuccess = it.left == 1 && it.right == 1

                // The model turns the left and right values into a result code, which the private
                // onDetectionChanged below acts on.
                val ret = mViewModel.fitnessModel.onDetectionChanged(it.left, it.right)
                onDetectionChanged(ret)
            }
            val personalizedNoiseReductionConfig: Any? =
                it.getConfigByType(59)
            if (personalizedNoiseReductionConfig is DeviceConfigPersonalizedNoiseReduction) {
                Logger.d(
                    TAG,
                    "personalizedNoiseReductionConfig switch=${personalizedNoiseReductionConfig.getSwitch()}"
                )
            }
        }


        // true shows the wear guide image and hides the device icon and both fit rows; false shows
        // them and hides the guide.
        mViewModel.fitnessModel.isPreparationStatusLiveData
            .observe(viewLifecycleOwner) {
                mBinding.wearGuideImage.setVisible(it)
                mBinding.deviceIcon.setVisible(!it)
                mBinding.leftFitIcon.setVisible(!it)
                mBinding.leftResultText.setVisible(!it)
                mBinding.rightFitIcon.setVisible(!it)
                mBinding.rightResultText.setVisible(!it)
            }

        mViewModel.fitnessModel.showNoiseReductionResultLiveData.observe(viewLifecycleOwner) {
            mBinding.noiseReductionResult.setVisible(it)
        }
        setActionBarExpandState(0)
        setActionBarResizeable(false)
        // The model is handed to the binding so the layout's expressions read from fitnessModel.
        mBinding.earCanalModel = mViewModel.fitnessModel
    }

    override fun onStart() {
        super.onStart()
        // Paired with closeProfileProxy in onStop, so each start is matched by a close.
        mViewModel.getProfileProxy()
    }

    override fun onStop() {
        super.onStop()
        mViewModel.closeProfileProxy()
    }

    override fun setListener() {
        super.setListener()
        // The checks run top to bottom and the first match returns. Trace: buds in ear and status
        // 0 set status 1; the next click, with isCheckFinish false, starts detection; once
        // isCheckFinish is true, a click finishes the page. If the in-ear value is still null and
        // status is 0, every branch fails and the final toast shows.
        mBinding.actionButton.setOnClickListener {
            Logger.d(
                TAG,
                "setListener isCheckFinish=${mViewModel.isCheckFinish} isCalling=${mViewModel.isCalling()} !mViewModel.isChecking=${!mViewModel.isChecking} earBudsInEarLiveData=${mViewModel.earBudsInEarLiveData.value}"
            )
            if (mViewModel.isCalling()) {
                ToastUtil.showToast(R.string.device_settings_fit_detection_calling_tips)
                return@setOnClickListener
            }
            // both buds are out while idle, when user clicks the button
            if (mViewModel.earBudsInEarLiveData.value == false && mViewModel.statusLiveData.value == 0) {
                ToastUtil.showToast(R.string.device_settings_put_both_earbuds_into_ears_before_detecting)
                return@setOnClickListener
            }
            // buds are in ear while idle: move to the next detection status
            if (mViewModel.earBudsInEarLiveData.value == true && mViewModel.statusLiveData.value == 0) {
                mViewModel.fitnessModel.changeDetectionStatus(1)
                mViewModel.statusLiveData.value = 1
                return@setOnClickListener
            }
            // detection not finished yet and buds are in ear: start detecting
            if (!mViewModel.isCheckFinish && mViewModel.earBudsInEarLiveData.value == true) {
                mViewModel.startFitnessDetection()
                return@setOnClickListener
            }
            // dismisses the detection page
            if (mViewModel.isCheckFinish || mViewModel.earBudsInEarLiveData.value == true) {
                finish()
                return@setOnClickListener
            }
            ToastUtil.showToast(R.string.device_settings_put_both_earbuds_into_ears_before_detecting)
        }
        mBinding.finishButton.setOnClickListener {
            finish()
        }

        // The fragment itself, not viewLifecycleOwner, is the owner here. On error, status returns
        // to 1 so the next click can restart detection, and the state is reset.
        mViewModel.detectionErrorRet.observe(this) {
            Logger.i(TAG, "setListener: error code = $it")
            mViewModel.fitnessModel.changeDetectionStatus(1)
            mViewModel.statusLiveData.value = 1
            ToastUtil.showToast(R.string.device_settings_put_both_earbuds_into_ears_before_detecting)
            mViewModel.resetState()
        }

    }

    /**
     * Acts on the code from fitnessModel.onDetectionChanged: 9 and 10 show their toasts and reset,
     * 3 starts the test audio, and any other value, null included, only resets.
     */
    private fun onDetectionChanged(ret: Int?) {
        Logger.i(TAG, "onDetectionChanged code = $ret")
        when (ret) {
            9 -> {
                ToastUtil.showToast(R.string.device_settings_put_both_earbuds_into_ears_before_detecting)
                mViewModel.resetState()
            }

            10 -> {
                ToastUtil.showToast(R.string.device_settings_fit_detection_calling_tips)
                mViewModel.resetState()
            }

            3 -> {
                // This is the only branch that does not call resetState, so the check stays
                // active.
                mViewModel.startPlayingTestAudio()
            }

            else          -> {
                mViewModel.resetState()
            }
        }

    }
}
