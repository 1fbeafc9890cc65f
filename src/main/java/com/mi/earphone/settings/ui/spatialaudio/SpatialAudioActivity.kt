/*
 * Runs the spatial-audio settings screen for a connected earphone, with switches for spatial
 * audio, head tracking and a notify sound, plus a scene-rendering radio group. Each user change
 * goes to the device through the view model or the device function config. Device state comes back
 * only through the "OnDeviceInfoChange" LiveDataBus event. Its handler copies the spatial-audio
 * flags into this activity's fields and redraws the switches, so the fields mirror the last
 * report. Every spatial-audio write sends all three flags, taking the untouched ones from those
 * fields. onCreate must run initView, initData and setListener in that order, because setListener
 * reads hasSceneRenderingFunction and the connection state.
 */
package com.mi.earphone.settings.ui.spatialaudio

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.mi.earphone.bluetoothsdk.di.IDeviceSetting
import com.mi.earphone.bluetoothsdk.di.getInstance
import com.mi.earphone.bluetoothsdk.setting.ICmdSendResult
import com.mi.earphone.bluetoothsdk.setting.bean.DeviceCmdResult
import com.mi.earphone.bluetoothsdk.setting.bean.GetDeviceConfigInfo
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigBluetoothInfo
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigNotifySound
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigSceneRendering
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigSpatialAudio
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsActivitySpatialAudioBinding
import com.mi.earphone.settings.ui.cloudconfig.InviteReviewManager
import com.mi.earphone.settings.ui.isShowFunction
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.baseui.dialog.DialogCallback
import com.xiaomi.fitness.baseui.view.BaseBindingActivity
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.ToastUtil
import com.xiaomi.fitness.common.utils.isVisible
import com.xiaomi.fitness.common.utils.setVisible as setUtilsVisible
import com.xiaomi.fitness.extensions.gone
import com.xiaomi.fitness.extensions.setVisible
import com.xiaomi.fitness.extensions.visible
import com.xiaomi.fitness.ui.BR

class SpatialAudioActivity : BaseBindingActivity<SpatialAudioVM, DeviceSettingsActivitySpatialAudioBinding>() {
    /**
     * Last spatial-audio flags seen from the device; each setConfig call resends all three, so
     * toggling one switch keeps the other two as last reported.
     */
    private var isSpatialAudioOpen: Boolean = false
    private var isHeadTrackingOpen: Boolean = false
    private var mVirtualSurroundOpen: Boolean = false
    /**
     * Set by user-initiated writes and cleared by the next device report, which then sets the
     * review source type once per write.
     */
    private var isClick: Boolean = false
    /**
     * Read only by the immersive switch, which refuses to turn spatial audio on for an N75 device
     * while this is true.
     */
    private var isAptx96K: Boolean = false

    companion object {
        private const val TAG = "SpatialAudioFunction"
        fun start(context: Context) {
            val intent = Intent(context, SpatialAudioActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.device_settings_activity_spatial_audio

    override fun getViewModelId(): Int = BR.viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(R.string.device_settings_sound_spatial_audio)
        initView()
        initData()
        setListener()
    }

    /**
     * Reports the flags as they stand at teardown, whether they came from the last device report
     * or from the switches.
     */
    override fun onDestroy() {
        super.onDestroy()
        mViewModel.reportSpatialAudioOpen(isSpatialAudioOpen)
        mViewModel.reportHeadTrackingOpen(isHeadTrackingOpen)
    }

    /**
     * Asks for Bluetooth info on every resume, not only on creation.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.requestBluetoothInfo()
    }

    private fun initData() {
        mViewModel.initData()
    }

    private fun initView() {
        // The flag is updated right after the dialog is shown; isShowDialog decides whether the
        // dialog appears at all.
        if (mViewModel.isShowDialog()) {
            showNotificationDialog()
            mViewModel.updateFlag(true)
        }

        // Head tracking needs function 2004; the notify-sound row needs both function 2007 and
        // isL71Ota4.
        mBinding.headTrackingSwitchItem.visibility =
            if (isShowFunction(2004)) View.VISIBLE else View.GONE

        mBinding.spatialAudioNotifySound.setUtilsVisible(
            isShowFunction(2007) &&
                    mViewModel.isL71Ota4()
        )
    }

    private fun setListener() {
        // Each report may carry any subset of config types; each block below checks its own type
        // and skips it when absent.
        LiveDataBus.get().with("OnDeviceInfoChange", GetDeviceConfigInfo::class.java).observe(this) { getDeviceConfigInfo ->
            val spatialAudioConfig = getDeviceConfigInfo.getConfigByType(30)
            if (spatialAudioConfig is DeviceConfigSpatialAudio) {
                isSpatialAudioOpen = spatialAudioConfig.mSpatialAudioOpen
                isHeadTrackingOpen = spatialAudioConfig.mHeadTrackingOpen
                mVirtualSurroundOpen = spatialAudioConfig.mVirtualSurroundOpen
                Logger.i(
                    TAG,
                    "isSpatialAudioOpen=$isSpatialAudioOpen,isHeadTrackingOpen=$isHeadTrackingOpen,mVirtualSurroundOpen=$mVirtualSurroundOpen"
                )
                // When spatial audio is on and mPreferenceSetting is anything but 1, the current
                // flags are sent back unchanged, and the callback only logs the outcome.
                if (isSpatialAudioOpen && spatialAudioConfig.mPreferenceSetting != 1) {
                    mViewModel.setConfig(isSpatialAudioOpen, headTrackingOpen = isHeadTrackingOpen,
                        virtualSurroundOpen = mVirtualSurroundOpen, callback = object : ICmdSendResult {
                            override fun getResult(result: DeviceCmdResult<CommandBase>) {
                                Logger.i(TAG, "switch mPreferenceSetting to low latency result=" + (result.result != null))
                            }
                        })
                }
                mBinding.immersiveSoundSwitchItem.switch = isSpatialAudioOpen
                mBinding.headTrackingSwitchItem.switch = isHeadTrackingOpen
                // Head tracking stays disabled while spatial audio is off, though its switch still
                // shows the reported value.
                mBinding.headTrackingSwitchItem.setEnable(isSpatialAudioOpen)
            }

            // The safe cast makes a missing or differently typed entry a no-op.
            val notifySoundConfig = getDeviceConfigInfo.getConfigByType(58) as? DeviceConfigNotifySound
            notifySoundConfig?.let {
                setNotifySoundView(it.isOpen())
            }

            val sceneRenderingConfig = getDeviceConfigInfo.getConfigByType(54) as? DeviceConfigSceneRendering
            sceneRenderingConfig?.let { config ->
                val mode = config.getMode()
                Logger.i(
                    TAG,
                    "immersiveSoundSwitchOn receive reported immersiveSoundSwitchOn=$isSpatialAudioOpen sceneRenderingConfig=$config"
                )
                // The group is shown only when spatial audio is on and the device has scene
                // rendering; for example, a report with spatial audio off hides it even if scenes
                // exist.
                mBinding.sceneRenderingGroup.setVisible(
                    isSpatialAudioOpen && mViewModel.hasSceneRenderingFunction
                )
                // A hidden group keeps its last check, because the radio group is only touched
                // while the group is visible.
                if (mBinding.sceneRenderingGroup.isVisible) {
                    refreshSceneRenderingCheckbox(mode)
                }
            }

            // Only a report that follows a user write sets the source type, and the flag is reset
            // so later reports skip this.
            if (isClick) {
                isClick = false
                InviteReviewManager.setSourceType(3)
            }

            val bluetoothInfoConfig = getDeviceConfigInfo.getConfigByType(74)
            if (bluetoothInfoConfig is DeviceConfigBluetoothInfo) {
                isAptx96K = bluetoothInfoConfig.isAptxAdaptive96K
            }
        }

        mBinding.immersiveSoundSwitchItem.setOnCheckedChangeCallback { isChecked, button ->
            checkDeviceConnected {
                // Example: on an N75 with aptX Adaptive 96K, turning the switch on shows a toast,
                // flips it back off and sends nothing; turning it off always proceeds.
                if (mViewModel.isN75() && isAptx96K && isChecked) {
                    ToastUtil.showToast(R.string.device_settings_spatial_audio_ban_96k)
                    mBinding.immersiveSoundSwitchItem.switch = !isChecked
                    return@checkDeviceConnected
                }
                isClick = true
                // On success initData reloads state; on failure the switch is flipped back to its
                // previous position.
                mViewModel.setConfig(isChecked,
                    headTrackingOpen = isHeadTrackingOpen, virtualSurroundOpen = mVirtualSurroundOpen,
                    callback = object : ICmdSendResult {
                        override fun getResult(result: DeviceCmdResult<CommandBase>) {
                            if (result.result != null) {
                                initData()
                            } else {
                                ToastUtil.showToast(R.string.common_set_error)
                                mBinding.immersiveSoundSwitchItem.switch = !isChecked
                            }
                        }
                    })
                Logger.i(
                    TAG,
                    "immersiveSoundSwitchItem set setOnCheckedChangeCallback switchOn=$isChecked"
                )
                // The group is shown or hidden at once, before the device answers; the mode is
                // sent with the default 0xFF.
                mBinding.sceneRenderingGroup.setVisible(
                    isChecked && mViewModel.hasSceneRenderingFunction
                )
                if (mBinding.sceneRenderingGroup.isVisible) {
                    Logger.i(TAG, "sceneRenderingGroup.isVisible")
                    setSceneRenderingModeIfSupportive(isChecked)
                }
            }
        }

        mBinding.headTrackingSwitchItem.setOnCheckedChangeCallback { isChecked, button ->
            isClick = true
            // Sends the current spatial-audio flag together with the new head-tracking value; a
            // failure flips this switch back.
            mViewModel.setConfig(isSpatialAudioOpen,
                headTrackingOpen = isChecked, virtualSurroundOpen = mVirtualSurroundOpen,
                callback = object : ICmdSendResult {
                    override fun getResult(result: DeviceCmdResult<CommandBase>) {
                        if (result.result != null) {
                            initData()
                        } else {
                            ToastUtil.showToast(R.string.common_set_error)
                            mBinding.headTrackingSwitchItem.switch = !isChecked
                        }
                    }
                })
        }

        mBinding.spatialAudioNotifySound.setOnCheckedChangeCallback { isChecked, _ ->
            if (mViewModel.setNotifySound(isChecked) == null) {
                setNotifySoundView(!isChecked)
            } else {
                isClick = true
            }
        }

        // The scene group and its radio listener are set up once, when the listeners are
        // registered.
        showSceneRenderingGroupIfNeed()
    }

    private fun setNotifySoundView(isOpen: Boolean) {
        mBinding.spatialAudioNotifySound.switch = isOpen
    }

    /**
     * Runs the callback only when a device object exists and reports connected; otherwise it shows
     * a toast and hides the scene group.
     */
    private fun checkDeviceConnected(callback: () -> Unit) {
        mViewModel.getDeviceExt()?.let {
            if (it.isConnected()) {
                callback()
                return
            }
        }
        ToastUtil.showToast(R.string.device_settings_device_not_connected)
        mBinding.sceneRenderingGroup.gone()
    }

    private fun showSceneRenderingGroupIfNeed() {
        Logger.i(
            TAG,
            "showSceneRenderingGroupIfNeed hasSceneRenderingFunction=${mViewModel.hasSceneRenderingFunction}"
        )
        // Returning early leaves the group as the layout and later reports set it.
        if (!mViewModel.hasSceneRenderingFunction) {
            return
        }
        val deviceExt = mViewModel.getDeviceExt()
        val connected = deviceExt?.isConnected() == true
        Logger.i(TAG, "showSceneRenderingGroupIfNeed connected=$connected")
        if (!connected) {
            return
        }
        val scenes = getSoundRenderingScenes()
        Logger.i(TAG, "scenes=$scenes")
        // A null or empty scene list hides the whole group.
        if (scenes.isNullOrEmpty()) {
            mBinding.sceneRenderingGroup.gone()
            return
        }
        mBinding.sceneRenderingGroup.visible()
        
        // Scene ids 1 to 4 map to the classic, music, video and game buttons; an id outside 1 to 4
        // shows no button.
        mBinding.sceneClassic.setVisible(scenes.contains(1))
        mBinding.sceneMusic.setVisible(scenes.contains(2))
        mBinding.sceneVideo.setVisible(scenes.contains(3))
        mBinding.sceneGame.setVisible(scenes.contains(4))
        // radio group check changed
        mBinding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            val immersiveSoundSwitchOn = mBinding.immersiveSoundSwitchItem.switch
            val selectedMode = getSceneMode(checkedId)
            Logger.i(
                TAG,
                "immersiveSoundSwitchOn set radioGroup checkedId=$checkedId selectedMode=$selectedMode"
            )
            isClick = true
            setSceneRenderingModeIfSupportive(immersiveSoundSwitchOn, selectedMode)
        }
    }

    /**
     * Null, 0xFF, or a mode outside 1 to 4 leaves the current check as it is. RadioGroup.check
     * calls the listener set in showSceneRenderingGroupIfNeed whenever the checked button changes,
     * so a reported mode also triggers a send.
     */
    private fun refreshSceneRenderingCheckbox(mode: Int?) {
        mode ?: return
        if (mode == 0xFF) {
            return
        }
        val checkedId = getRadioCheckedIdByMode(mode) ?: return
        Logger.i(TAG, "immersiveSoundSwitchOn receive mode reported=$mode")
        mBinding.radioGroup.check(checkedId)

    }

    /**
     * Inverse of getSceneMode: for example, mode 3 gives the video button id, and 0 or 5 gives
     * null.
     */
    private fun getRadioCheckedIdByMode(mode: Int?): Int? {
        val checkedId = when (mode) {
            1 -> {
                mBinding.sceneClassic.id
            }

            2 -> {
                mBinding.sceneMusic.id
            }

            3 -> {
                mBinding.sceneVideo.id
            }

            4 -> {
                mBinding.sceneGame.id
            }

            else -> {
                return null
            }
        }
        return checkedId
    }


    /**
     * Any id that matches no button, such as -1 after the group is cleared, falls back to mode 1.
     */
    private fun getSceneMode(checkedId: Int?) = when (checkedId) {
        mBinding.sceneClassic.id -> 1
        mBinding.sceneMusic.id -> 2
        mBinding.sceneVideo.id -> 3
        mBinding.sceneGame.id -> 4
        else -> 1
    }

    /**
     * Calls without a mode send 0xFF. A null mode also becomes 0xFF before sending.
     */
    private fun setSceneRenderingModeIfSupportive(
        immersiveSoundSwitchOn: Boolean, mode: Int? = 0xFF
    ) {
        Logger.i(
            TAG,
            "setSceneRenderingModeIfSupportive immersiveSoundSwitchOn=$immersiveSoundSwitchOn mode=$mode"
        )
        // If no function config is returned, nothing is sent and no toast appears; a failed send
        // shows a toast but changes no view.
        IDeviceSetting.getInstance().getFunctionConfig(mViewModel.getDeviceExt())
            ?.setSceneRenderingMode(mViewModel.getDeviceExt(), immersiveSoundSwitchOn,
                mode ?: 0xFF, object : ICmdSendResult {
                    override fun getResult(result: DeviceCmdResult<CommandBase>) {
                        val success = result.result != null
                        Logger.i(TAG, "setSceneRenderingMode setSceneRenderingMode result=$success")
                        if (!success) {
                            ToastUtil.showToast(R.string.common_set_error)
                        }
                    }
                })
    }

    private fun showNotificationDialog() {
        // Both dialog buttons only dismiss the dialog; neither changes a setting.
        CommonDialog.DialogBuilder("use_system_spatialAudio").setDialogTitle(R.string.device_settings_spatial_audio_dialog_title).setDialogDescription(R.string.device_settings_spatial_audio_dialog_content).setPositiveText(R.string.device_settings_remove_device_confirm).setNegativeText(R.string.cancel).create().addDialogCallback(object : DialogCallback() {
            override fun onDialogClick(dialogName: String?, di: DialogInterface?, which: Int) {
                super.onDialogClick(dialogName, di, which)
                di?.dismiss()
            }
        }).showIfNeed(supportFragmentManager)
    }
}
