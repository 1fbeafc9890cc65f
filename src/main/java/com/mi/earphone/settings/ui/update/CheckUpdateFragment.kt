/*
 * Runs a firmware over-the-air upgrade for the active earphone device. The fragment reads either a
 * local firmware path or a LatestVersion from its arguments and hands it to CheckUpdateViewModel,
 * and the action button then starts the upgrade. OTA events arrive on the "ota_event" bus channel
 * and go to the view model. The view model's otaFinish result drives the finish UI, a retry dialog
 * on failure and a tracking report. After a successful upgrade, a reconnect seen on the
 * "device_model" channel shows a success dialog that closes the page. Battery reports from another
 * channel are folded into a BatteryInfo for the view model, and back presses are blocked while an
 * update is forced or running.
 */
package com.mi.earphone.settings.ui.update

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.xiaomi.fitness.ui.BR
import com.mi.earphone.bluetoothsdk.di.IDeviceSetting
import com.mi.earphone.bluetoothsdk.di.getInstance as getBluetoothInstance
import com.mi.earphone.bluetoothsdk.setting.bean.DeviceElectricInfo
import com.mi.earphone.bluetoothsdk.setting.ota.OtaError
import com.mi.earphone.bluetoothsdk.setting.ota.OtaEvent
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentCheckUpdateBinding
import com.mi.earphone.settings.model.LatestVersion
import com.mi.earphone.settings.ui.battery.BatteryInfo
import com.mi.earphone.settings.ui.cloudconfig.InviteReviewManager
import com.mi.earphone.statistics.export.IOnetrack
import com.mi.earphone.statistics.export.getBaseReportParamsMap
import com.mi.earphone.statistics.export.getInstance as getOnetrackInstance
import com.xiaomi.fitness.baseui.common.FragmentParams
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.baseui.dialog.DialogCallback
import com.xiaomi.fitness.baseui.dialog.DialogParams
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.extensions.toastLong
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.SystemPropertiesUtils
import com.xiaomi.fitness.common.utils.ToastUtil
import com.xiaomi.fitness.extensions.visible
import dagger.hilt.android.AndroidEntryPoint
import app.fragment.PageNavigator

@AndroidEntryPoint
internal class CheckUpdateFragment :
    Hilt_CheckUpdateFragment<CheckUpdateViewModel, DeviceSettingsFragmentCheckUpdateBinding>(
        R.layout.device_settings_fragment_check_update,
        BR.viewModel,
    ) {

    /**
     * Set to the current time around each startUpgrade call, so that trackUpdate can measure how
     * long the attempt took.
     */
    var startTime: Long = 0
    /**
     * Observed with the view lifecycle in onViewCreated; it tells deviceConnectObserver when the
     * device comes back after flashing.
     */
    private val deviceModelLiveData =
        LiveDataBus.get().with("device_model", DeviceModel::class.java)

    /**
     * The pair holds a success flag first and an optional error second. On success the button is
     * disabled and shows the upgrading text, and the finish tips appear; the final dialog waits
     * for deviceConnectObserver to see the device reconnect. On failure a retry dialog is built.
     */
    private val otaFinishObserver = Observer<Pair<Boolean, OtaError?>> {
        trackUpdate(it.first)
        if (it.first) {
            mBinding.actionButton.visible()
            mBinding.actionButton.visible()
            mBinding.actionButton.setText(R.string.device_settings_upgrading)
            mBinding.actionButton.isEnabled = false
            mBinding.finishTips.visible()
        } else {
            val load = CommonDialog.DialogBuilder("commonDialog")
                .setDialogTitle(R.string.device_settings_upgrade_failure)
                .setPositiveText(R.string.device_settings_retry_now)
                .setNegativeText(R.string.device_settings_next_time)
            // The error text is added as a description only when it is non-null and non-empty;
            // otherwise the dialog shows just the title.
            if (it.second?.getErrorMsg()?.isNotEmpty() == true) {
                load.setDialogDescriptionString(
                    DialogParams.DialogDescriptionString(it.second?.getErrorMsg())
                )
            }
            // The negative button closes the whole activity. The positive button retries only if
            // the current active device is still connected, and it resets startTime so the next
            // report measures the retry alone; otherwise a toast is shown.
            load.create().addDialogCallback(object : DialogCallback() {
                override fun onDialogClick(dialogName: String?, dialog: DialogInterface?, which: Int) {
                    super.onDialogClick(dialogName, dialog, which)
                    if (which == DialogInterface.BUTTON_NEGATIVE) {
                        dialog?.dismiss()
                        activity?.finish()
                    } else if (which == DialogInterface.BUTTON_POSITIVE) {
                        dialog?.dismiss()
                        val deviceModel = DeviceManager.getInstance().currentActiveDeviceModel
                        if (deviceModel?.isDeviceConnected == true) {
                            startTime = System.currentTimeMillis()
                            mViewModel.startUpgrade()
                        } else {
                            ToastUtil.showToast(R.string.device_settings_device_not_connected)
                        }
                    }
                }
            }).show(childFragmentManager, "")
        }
    }

    private val otaEventObserver = Observer<OtaEvent> {
        mViewModel.handleOtaEvent(it)
    }

    /**
     * Runs on every device_model post. The success dialog appears only when the device is
     * connected and the last otaFinish result was a success, and screen-on is released at that
     * point.
     */
    private val deviceConnectObserver = Observer<DeviceModel> { deviceModel ->
        val isDeviceConnected = deviceModel.isDeviceConnected
        val isOtaFinished = mViewModel.otaFinish.value
        Logger.i(
            TAG,
            "LIVEDATA_DEVICE_MODEL isDeviceConnected:$isDeviceConnected isOtaFinished:${isOtaFinished?.first}",
        )
        if (deviceModel.isDeviceConnected && mViewModel.otaFinish.value?.first == true) {
            mBinding.root.keepScreenOn = false
            showFinishDialog()
        }
    }

    /**
     * The battery observer is bound to the fragment, not its view, so it outlives view recreation.
     * The single getElectricInfo request afterwards asks the device to publish its current levels
     * on that channel; with no active device, only a warning is logged.
     */
    override fun setListener() {
        super.setListener()
        mBinding.actionButton.setOnClickListener {
            mViewModel.startUpgrade()
            startTime = System.currentTimeMillis()
        }
        LiveDataBus.get()
            .with("OnDeviceTargetInfoChange", DeviceElectricInfo::class.java)
            .observe(this@CheckUpdateFragment) {
                Logger.i(
                    TAG, "onBatteryChanged ori: ${it?.electricInfo()}"
                )
                onBatteryChanged(it)
            }
        val deviceInfo = DeviceManager.getInstance().currentActiveDeviceModel?.deviceInfo
        if (deviceInfo != null) {
            IDeviceSetting.getBluetoothInstance().getElectricInfo(deviceInfo)
        } else {
            Logger.w(TAG, "getBatteryInfo current device is null")
        }
    }

    /**
     * Any exception thrown while dismissing the loading dialog is printed and swallowed, so the
     * caller carries on.
     */
    private fun dismissLoadingAnyway() {
        try {
            mLoadingDialog?.dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A fresh BatteryInfo is built on each report, so a part missing from the list keeps
     * BatteryInfo's defaults. A null report still pushes an empty BatteryInfo to the view model.
     */
    private fun onBatteryChanged(deviceElectricInfo: DeviceElectricInfo?) {
        val batteryInfo = BatteryInfo()
        // Index 0 is the left earbud, 1 the right earbud, 2 the charging box.
        deviceElectricInfo?.getInfoList()?.forEach { electric ->
            when (electric.index) {
                0 -> {
                    batteryInfo.left = electric.voltage
                    batteryInfo.leftCharging = electric.isCharge
                }
                1 -> {
                    batteryInfo.right = electric.voltage
                    batteryInfo.rightCharging = electric.isCharge
                }
                2 -> {
                    batteryInfo.box = electric.voltage
                    batteryInfo.boxCharging = electric.isCharge
                }
                else -> {
                    Logger.e(TAG, "onBatteryChanged unknown index for electric info")
                }
            }
        }
        mViewModel.setBatteryInfo(batteryInfo)
    }

    /**
     * The two start overloads open the page in version mode or local-file mode. Each one bundles
     * only its own extras.
     */
    companion object {
        const val TAG = "CheckUpdateFragment"

        private const val EXTRA_PATH = "extra_ota_path"
        private const val EXTRA_LATEST_VERSION = "extra_latest_version"
        private const val EXTRA_DEVICE_TYPE = "extra_device_type"
        private const val EXTRA_FORCE_UPDATE = "extra_force_update"

        /**
         * LatestVersion is read back with getParcelable in onViewCreated. The force flag is also
         * checked in onBackPressed.
         */
        internal fun start(
            context: Context, latestVersion: LatestVersion?, deviceType: Int, forceUpdateDiffVerison: Boolean
        ) {
            PageNavigator.getInstance().startFragment(
                context,
                FragmentParams.Builder().setBundle(
                    bundleOf(
                        EXTRA_LATEST_VERSION to latestVersion,
                        EXTRA_DEVICE_TYPE to deviceType,
                        EXTRA_FORCE_UPDATE to forceUpdateDiffVerison
                    )
                ).setTargetClazz(CheckUpdateFragment::class.java).build(),
            )
        }

        /**
         * Only the path is bundled. In this mode the force flag read in onBackPressed is false,
         * because getBoolean defaults to false, so back is blocked only while an upgrade is
         * running.
         */
        internal fun start(
            context: Context, path: String?
        ) {
            PageNavigator.getInstance().startFragment(
                context,
                FragmentParams.Builder().setBundle(bundleOf(EXTRA_PATH to path))
                    .setTargetClazz(CheckUpdateFragment::class.java)
                    .build(),
            )
        }
    }

    /**
     * The only button is the neutral one. Pressing it records the review source type before
     * finishing the activity, so the stored type is in place by the time the page closes.
     */
    private fun showFinishDialog() {
        Logger.i(TAG, "showFinishDialog")
        val build = CommonDialog.DialogBuilder("commonDialog")
            .setDialogTitle(R.string.device_settings_upgrade_success)
            .setDialogDescription(R.string.device_settings_upgrade_success_tips)
            .setNeutralText(R.string.device_settings_upgrade_success_confirm)
            .create()
        build.addDialogCallback(object : DialogCallback() {
            override fun onDialogClick(dialogName: String?, dialog: DialogInterface?, which: Int) {
                super.onDialogClick(dialogName, dialog, which)
                if (which == DialogInterface.BUTTON_NEUTRAL) {
                    InviteReviewManager.setSourceType(6)
                    dialog?.dismiss()
                    activity?.finish()
                }
            }
        })
        build.show(childFragmentManager, "")
    }

    /**
     * The duration is truncated to whole seconds by integer division: 95,400 ms becomes 95. When
     * no base parameter map is returned, nothing is reported. The phone model comes from a system
     * property and falls back to Build.MODEL.
     */
    private fun trackUpdate(result: Boolean) {
        val duration = System.currentTimeMillis() - startTime
        val params = getBaseReportParamsMap("887.1.3.1.23019") ?: return
        params["name"] = "OTA"
        params["duration_sec"] = duration / 1000
        params["result"] = result
        params["cell_phone_model"] =
            SystemPropertiesUtils.getString("persist.sys.device_name", android.os.Build.MODEL)
        IOnetrack.getOnetrackInstance().reportData("event_v3", params)
    }

    /**
     * Returning true consumes the back press. A forced update, set either by the server version or
     * by the argument flag, blocks back silently. A running OTA blocks it with a toast. Otherwise
     * the default handling applies.
     */
    override fun onBackPressed(): Boolean {
        val latestVersion = mViewModel.mModel.latestVersionLiveData.value
        val forceUpdateDiffVersion = arguments?.getBoolean(EXTRA_FORCE_UPDATE)
        if (latestVersion?.force == true || forceUpdateDiffVersion == true) {
            return true
        }
        if (mViewModel.isOtaing.value == true) {
            context?.toastLong(R.string.device_settings_firmware_updating_tips)
            return true
        }
        return super.onBackPressed()
    }

    /**
     * observeForever is not tied to any lifecycle, so the observer has to be removed here by hand.
     * Removing the channel also drops whatever it still holds.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        LiveDataBus.get().with("ota_event", OtaEvent::class.java).removeObserver(otaEventObserver)
        LiveDataBus.get().remove("ota_event")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clearing the channel first means the observer registered at the end of this method
        // starts on a fresh channel, not one left over from an earlier session.
        LiveDataBus.get().remove("ota_event")
        setTitle(R.string.device_settings_check_update)
        setTitleBackground(com.mi.earphone.settings.R.color.page_white_bg)
        val path = arguments?.getString(EXTRA_PATH)
        val latestVersion = arguments?.getParcelable<LatestVersion>(EXTRA_LATEST_VERSION)
        val deviceType = arguments?.getInt(EXTRA_DEVICE_TYPE)
        val forceUpdateDiffVersion = arguments?.getBoolean(EXTRA_FORCE_UPDATE)
        // A path takes precedence over a version. If neither is present, the view model gets no
        // source.
        if (path != null) {
            mViewModel.updateLocalPath(path)
        } else if (latestVersion != null) {
            mViewModel.updateLatest(latestVersion, deviceType, forceUpdateDiffVersion)
        }
        // The screen stays on for exactly as long as the view model reports an OTA in progress.
        mViewModel.isOtaing.observe(viewLifecycleOwner) {
            mBinding.root.keepScreenOn = it
        }
        mViewModel.otaFinish.observe(viewLifecycleOwner, otaFinishObserver)
        deviceModelLiveData.observe(viewLifecycleOwner, deviceConnectObserver)
        // This observer is registered forever, so OTA events reach the view model even while the
        // view is stopped; it depends on the removal in onDestroyView.
        LiveDataBus.get().with("ota_event", OtaEvent::class.java)
            .observeForever(otaEventObserver)
    }
}
