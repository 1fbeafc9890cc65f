/*
 * Card for choosing noise reduction, transparent or off, the level within a mode, auto mode and
 * personalized reduction on the active earphone. User input goes to the activity-scoped
 * NoiseReductionVM, which sends the commands. Device replies arrive as GetDeviceConfigInfo on the
 * OnDeviceInfoChange bus; they are filtered to the current device address and fed back into the
 * view model before onNoiseReductionChanged redraws. Observers are registered in a post block
 * after construction, since lifecycleOwner looks up the view tree owner and throws if there is
 * none. Connection events on the device_model bus toggle enablement, and each real toggle reloads
 * all config.
 */
package com.mi.earphone.settings.ui.noise

import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.databinding.BindingAdapter
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.mi.earphone.bluetoothsdk.di.IDeviceSetting
import com.mi.earphone.bluetoothsdk.di.getInstance
import com.mi.earphone.bluetoothsdk.setting.ICmdSendResult
import com.mi.earphone.bluetoothsdk.setting.bean.DeviceCmdResult
import com.mi.earphone.bluetoothsdk.setting.bean.GetDeviceConfigInfo
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigAutoNoise
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigEarCanalDetectionExist
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigNoiseLevel
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigPersonalizedNoiseReduction
import com.mi.earphone.bluetoothsdk.setting.lab.DeviceConfigRemindLost
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsLayoutNoiseRedutionBinding
import com.mi.earphone.settings.ui.cloudconfig.InviteReviewManager
import com.mi.earphone.settings.ui.earcanaldetect.EarCanalDetectionFragment
import com.mi.earphone.statistics.export.reportSettingItem
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.baseui.dialog.DialogCallback
import com.xiaomi.fitness.baseui.view.BaseActivity
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.ToastUtil
import com.xiaomi.fitness.common.utils.dp
import com.xiaomi.fitness.common.utils.isVisible
import com.xiaomi.fitness.extensions.getColor
import com.xiaomi.fitness.extensions.gone
import com.xiaomi.fitness.extensions.setVisible
import com.xiaomi.fitness.extensions.visible
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

class NoiseReductionView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attr, defStyleAttr) {
    /**
     * Reads the current active device on every access.
     */
    var deviceModel: DeviceModel? = null
        get() = DeviceManager.getInstance().currentActiveDeviceModel
    /**
     * Set from config 62; decides whether turning personalized reduction on offers reuse of the
     * existing result or guides the user to ear canal detection.
     */
    private var earCanalDetectionExist = false
    /**
     * Set from config 37; while it is true and the mode is reduction, the seek bar stays disabled.
     */
    private var isAutoNoise = false
    /**
     * Radio id last derived from nowState in onNoiseReductionChanged.
     */
    private var modeCheckedId = 0

    /**
     * Lazy so that it is resolved on first use inside the post block; throws if the view has no
     * view tree lifecycle owner.
     */
    private val lifecycleOwner: LifecycleOwner by lazy {
        requireNotNull(findViewTreeLifecycleOwner())
    }

    /**
     * The cast throws when host is not a ViewModelStoreOwner, e.g. when no FragmentActivity is
     * found in the wrapper chain and the plain context is returned.
     */
    private val viewModel: NoiseReductionVM by lazy {
        // Shared at activity scope.
        ViewModelProvider(host as ViewModelStoreOwner)[NoiseReductionVM::class.java]
    }

    /** The activity, under the fragment's context wrapper (Hilt's) when there is one. */
    private val host: Context
        get() = generateSequence(context) { (it as? ContextWrapper)?.baseContext }.firstOrNull { it is FragmentActivity } ?: context

    /**
     * Last enable state applied by setViewEnable; it starts true so the first setViewEnable(false)
     * in post is not skipped as unchanged.
     */
    private var viewClickable = true

    companion object {
        /**
         * Data binding hook: on an active device change, reloads all noise config, but only while
         * the card is visible.
         */
        @BindingAdapter("activeDeviceChange")
        @JvmStatic
        fun setActiveDeviceChange(view: NoiseReductionView, change: Boolean) {
            if (change && view.isVisible) {
                view.viewModel.reqAllConfig()
            }
        }
    }

    // Requests the ear canal detection and personalized noise reduction configs
    private fun getConfig() {
        Logger.d("NoiseReductionView", "getConfig deviceExt=" + deviceModel?.deviceInfo)
        deviceModel?.deviceInfo?.let {
            val iDeviceSetting = IDeviceSetting.getInstance()
            iDeviceSetting.updateDeviceConfig(it, 62)
            iDeviceSetting.updateDeviceConfig(it, 59)
        }
    }

    /**
     * Runs before mBinding is initialised, because property initialisers and init blocks run in
     * declaration order; anything touching mBinding belongs in the later init.
     */
    init {
        viewClickable = true
        orientation = VERTICAL
        val padding = 20.dp
        setPadding(0, padding, 0, padding)
        setBackgroundResource(R.drawable.selector_card_bg)
    }

    /**
     * Inflates the layout and attaches it to this view during construction.
     */
    private val mBinding: DeviceSettingsLayoutNoiseRedutionBinding =
        DeviceSettingsLayoutNoiseRedutionBinding.inflate(
            LayoutInflater.from(context), this, true
        )

    init {
        // Each button sends its mode only if it is checked after the click.
        mBinding.noiseReductionOpen.setOnClickListener {
            if (mBinding.noiseReductionOpen.isChecked) viewModel.preSetNoiseType(R.id.noise_reduction_open)
        }
        mBinding.noiseReductionClose.setOnClickListener {
            if (mBinding.noiseReductionClose.isChecked) viewModel.preSetNoiseType(R.id.noise_reduction_close)
        }
        mBinding.noiseReductionTransparent.setOnClickListener {
            if (mBinding.noiseReductionTransparent.isChecked) viewModel.preSetNoiseType(R.id.noise_reduction_transparent)
        }
        // Used in place of the three buttons when there are no transparent levels; maps on and off
        // to the open and close ids.
        mBinding.reductionSwitch.setOnCheckedChangeCallback { isChecked, _ ->
            viewModel.preSetNoiseType(if (isChecked) R.id.noise_reduction_open else R.id.noise_reduction_close)
        }

        mBinding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                Logger.d("NoiseReductionView", "onProgressChanged: $progress, fromUser = $fromUser")
                // Only user drags send a level; progress set in onNoiseReductionChanged also fires
                // this listener and must not echo a command back.
                if (fromUser) {
                    // The dot row gets max + 1 dots, one per seek bar position.
                    mBinding.levelView.setData(mBinding.seekbar.max + 1, progress)
                    viewModel.setNoiseLevel(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        mBinding.autoButton.setOnCheckedChangeCallback { checked, _ ->
            viewModel.setAutoNoise(checked)
        }
        // setViewEnable(false) flips viewClickable from its initial true, so the card is greyed
        // out and config is loaded once even before any connection event; a later connected
        // device_model event enables it again.
        post {
            setViewEnable(false)
            isClickable = false
            LiveDataBus.get().with("device_model", DeviceModel::class.java)
                .observe(lifecycleOwner) {
                    it?.apply {
                        setViewEnable(it.isDeviceConnected)
                    }
                }

            Logger.i("NoiseReductionView", "init")
            // Any value, success or failure, redraws from the view model's last known state.
            viewModel.dataEmitter.observe(lifecycleOwner) {
                Logger.i("NoiseReductionView", "dataEmitter: ret = $it")
                onNoiseReductionChanged()
            }

            LiveDataBus.get().with("OnDeviceInfoChange", GetDeviceConfigInfo::class.java)
                .observe(lifecycleOwner) { getDeviceConfigInfo ->
                    if (getDeviceConfigInfo.deviceInfo?.address != deviceModel?.deviceInfo?.address) {
                        Logger.i("NoiseReductionView", "ON_DEVICEINFO_CHANGED ${getDeviceConfigInfo.deviceInfo?.address} is not current device ${deviceModel?.deviceInfo?.address}")
                        return@observe
                    }

                    val noiseReductionConfig = getDeviceConfigInfo.getConfigByType(11)
                    // Type 11 stores state and level, redraws and refreshes the personalized
                    // switch. Transparent and off re-enable the seek bar, while reduction mode
                    // disables it only while auto is on.
                    if (noiseReductionConfig is DeviceConfigNoiseLevel) {
                        viewModel.onGetDeviceConfig(getDeviceConfigInfo)
                        onNoiseReductionChanged()
                        setPersonalNoiseReductionListener()
                        if (viewModel.isStateNotNoise) {
                            mBinding.seekbar.isEnabled = true
                        } else {
                            if (isAutoNoise) {
                                mBinding.seekbar.isEnabled = false
                            }
                        }

                        // The device now reports the state the user asked for: clear the request
                        // and offer the review prompt once.
                        if (viewModel.ancState == viewModel.nowState) {
                            viewModel.ancState = -1
                            InviteReviewManager.setSourceType(7)
                            InviteReviewManager.showDialog((host as? BaseActivity)?.supportFragmentManager)
                        }
                    }

                    val remindLostConfig =
                        getDeviceConfigInfo.getConfigByType(12) as? DeviceConfigRemindLost
                    if (remindLostConfig != null) {
                        Logger.i("NoiseReductionView", "remindLostConfig:$remindLostConfig")
                        // A non-zero noiseTypeId means preSetNoiseType is waiting on this wear
                        // check. With isWear but not isAllWear, reduction goes ahead only if
                        // oneEarSettingNoise allows it, while other modes are sent. Any other
                        // not-all-worn case shows a toast and re-reads the state, and all-worn
                        // sends. The pending id is cleared in every branch.
                        if (viewModel.noiseTypeId != 0) {
                            if (remindLostConfig.isWear() && !remindLostConfig.isAllWear()) {
                                if (viewModel.noiseTypeId == R.id.noise_reduction_open && !viewModel.oneEarSettingNoise()) {
                                    ToastUtil.showShortRes(R.string.device_settings_reduction_both_wear_toast)
                                    // Re-reading type 11 triggers a redraw that puts the controls
                                    // back to the device's actual mode.
                                    viewModel.reqDeviceConfig()
                                } else viewModel.setNoiseType(viewModel.noiseTypeId)
                            } else if (!remindLostConfig.isAllWear()) {
                                ToastUtil.showShortRes(R.string.device_settings_reduction_wear_toast)
                                viewModel.reqDeviceConfig()
                            } else {
                                viewModel.setNoiseType(viewModel.noiseTypeId)
                            }
                            viewModel.noiseTypeId = 0
                        }
                    }

                    val autoNoiseConfig =
                        getDeviceConfigInfo.getConfigByType(37) as? DeviceConfigAutoNoise
                    if (autoNoiseConfig != null) {
                        Logger.i("NoiseReductionView", "get autoNoise Config $autoNoiseConfig")
                        // Auto is on only for value 1; the switch mirrors it and, in reduction
                        // mode, the seek bar is locked while it is on.
                        isAutoNoise = (autoNoiseConfig.autoNoise.toInt() == 1)
                        mBinding.autoButton.switch = isAutoNoise
                        if (!viewModel.isStateNotNoise) mBinding.seekbar.isEnabled = !isAutoNoise

                        // Reports the auto state to statistics each time config 37 arrives.
                        reportSettingItem(
                            "887.1.1.1.23007", "automatic_switch", isAutoNoise
                        )
                    }

                    val earCanalDetectionExistConfig =
                        getDeviceConfigInfo.getConfigByType(62) as? DeviceConfigEarCanalDetectionExist
                    if (earCanalDetectionExistConfig != null) {
                        Logger.i("NoiseReductionView", "get earCanalDetectionExitConfig $earCanalDetectionExistConfig")
                        earCanalDetectionExist = earCanalDetectionExistConfig.ifDetectionExist
                    }
                    val personalizedNoiseReductionConfig =
                        getDeviceConfigInfo.getConfigByType(59) as? DeviceConfigPersonalizedNoiseReduction
                    if (personalizedNoiseReductionConfig != null) {
                        val noiseReductionOn = personalizedNoiseReductionConfig.getSwitch()
                        Logger.d("NoiseReductionView", "noiseReductionOn=$noiseReductionOn")
                        mBinding.personalizedNoiseReductionSwitch.switch = noiseReductionOn
                    }
                }
        }
    }

    /**
     * Redraws everything from the view model: it picks the switch or the button group, configures
     * the level area for the current mode and finally moves the seek bar. For example, state 2
     * with transLevels [0, 2] and nowLevel 2 gives curLevel 1, max 1 and the label transStr[1].
     */
    private fun onNoiseReductionChanged() {
        showAncUI()
        val curLevel = viewModel.levelProgress
        val noteReductionVMState = viewModel.nowState
        // 1: noise reduction, 2: transparent, anything else: off
        modeCheckedId = when (noteReductionVMState.toInt()) {
            1 -> {
                if (mBinding.reductionSwitch.isVisible) {
                    mBinding.reductionSwitch.switch = true
                }
                if (viewModel.isSingleLevelNoise) {
                    mBinding.levelContainer.gone()
                    mBinding.divider.gone()
                } else {
                    mBinding.levelContainer.visible()
                    mBinding.divider.visible()
                    mBinding.seekbar.max = viewModel.reductionMax
                    val reductionStr = viewModel.reductionStr
                    if (reductionStr != null) {
                        // There can be fewer labels than levels, so an index past the end leaves
                        // the previous text in place.
                        if (reductionStr.size > curLevel) {
                            mBinding.levelDesView.visible()
                            mBinding.levelDesView.setText(reductionStr[curLevel])
                        }
                    } else mBinding.levelDesView.gone()
                    mBinding.seekA.setImageResource(R.drawable.device_settings_reduct_low)
                    mBinding.seekS.setImageResource(R.drawable.device_settings_reduct_high)
                }
                if (viewModel.reductionHasAuto) {
                    mBinding.autoButton.visible()
                    // Old-style models show auto as reduction level 3; the others ask the device
                    // for config 37 and set the switch when it answers.
                    if (viewModel.isAutoNoiseForOldStyle()) {
                        mBinding.autoButton.switch = viewModel.nowLevel.toInt() == 3
                    } else {
                        viewModel.loadAutoNoise()
                    }
                } else {
                    mBinding.autoButton.gone()
                }
                R.id.noise_reduction_open
            }

            2 -> {
                mBinding.autoButton.gone()

                if (viewModel.isSingleLevelNoise) {
                    mBinding.levelContainer.gone()
                    mBinding.divider.gone()
                } else {
                    mBinding.levelContainer.visible()
                    mBinding.divider.visible()
                    mBinding.seekbar.max = viewModel.transMax
                    val transStr = viewModel.transStr
                    if (transStr != null) {
                        mBinding.levelDesView.visible()
                        // Past the end of the labels, the last label is shown.
                        mBinding.levelDesView.setText(if (curLevel < transStr.size) transStr[curLevel] else transStr[transStr.size - 1])
                    } else mBinding.levelDesView.gone()

                    mBinding.seekA.setImageResource(R.drawable.device_settings_trans_low)
                    mBinding.seekS.setImageResource(R.drawable.device_settings_trans_high)
                }
                R.id.noise_reduction_transparent
            }

            else -> {
                mBinding.levelContainer.gone()
                mBinding.divider.gone()
                if (mBinding.reductionSwitch.isVisible) {
                    mBinding.reductionSwitch.switch = false
                }
                R.id.noise_reduction_close
            }
        }
        // showAncUI leaves only one of the group and the switch visible, so only that one is
        // synced here.
        if (mBinding.noiseReductionGroup.isVisible) {
            mBinding.noiseReductionGroup.check(modeCheckedId)
        }
        // Setting progress here fires onProgressChanged with fromUser false, which sends nothing.
        if (mBinding.seekbar.isVisible) {
            Logger.d("NoiseReductionView", "onNoiseReductionChanged: levelProgress = $curLevel")
            mBinding.seekbar.progress = curLevel
            mBinding.levelView.setData(mBinding.seekbar.max + 1, curLevel)
        }
    }

    /**
     * Called on each type 11 reply. When the device has function 3012 it requests configs 62 and
     * 59, and it shows the personalized switch only in reduction mode while connected. Checking
     * the switch resets it to off and waits for the dialog result; unchecking sends the off
     * command directly.
     */
    private fun setPersonalNoiseReductionListener() {
        val noiseReductionVMState = viewModel.nowState
        val isNoiseReductionMode = (noiseReductionVMState.toInt() == 1)
        val supportPersonalizedNoiseReduction = deviceModel?.hasFunction(3012)
        if (supportPersonalizedNoiseReduction == true) getConfig()
        mBinding.personalizedNoiseReductionSwitch.setVisible(supportPersonalizedNoiseReduction == true && isNoiseReductionMode && deviceModel?.isDeviceConnected == true)
        Logger.d("NoiseReductionView", "deviceModel=" + deviceModel + " isNoiseReductionMode=" + isNoiseReductionMode + " " + "supportPersonalizedNoiseReduction=" + supportPersonalizedNoiseReduction + " viewModel.nowState=" + viewModel.nowState)
        mBinding.personalizedNoiseReductionSwitch.setOnCheckedChangeCallback { isChecked, _ ->
            Logger.i("NoiseReductionView", "personalizedNoiseReductionSwitch isChecked=" + isChecked + " earCanalDetectionExist=" + earCanalDetectionExist)
            if (isChecked) {
                mBinding.personalizedNoiseReductionSwitch.switch = false
                if (earCanalDetectionExist) showWhetherToReuseCurrentSolutionDialog()
                else showGuideToEarCanalDetectionPage()
            } else switchPersonalizationNoiseReduction(false)
        }
    }

    /**
     * Unlike the type 11 path, this ignores the current mode: function 3012 plus a connection is
     * enough.
     */
    private fun setPersonalizedNoiseReductionSwitchVisibility() {
        val hasFunction =
            (deviceModel?.hasFunction(3012)) == true
        val isConnected = deviceModel?.isDeviceConnected == true
        Logger.i("NoiseReductionView", "setPersonalizedNoiseReductionSwitchVisibility hasFunction=" + hasFunction + " isConnected=" + isConnected)
        mBinding.personalizedNoiseReductionSwitch.setVisible(hasFunction && isConnected)
    }

    /**
     * Does nothing when the host has no fragment manager or the state is unchanged. Disabling
     * hides the level and personalized views. Both directions reload all config and reapply the
     * visibility rules before toggling the three buttons, the switch and their text colours.
     */
    private fun setViewEnable(enable: Boolean) {
        Logger.i("NoiseReductionView", "device state change: enable = $enable, preEnable = ${viewClickable}")
        if ((host as? BaseActivity)?.supportFragmentManager == null) {
            Logger.i("NoiseReductionView", "setViewEnable  Can't access ViewModels from detached fragment")
            return
        }

        if (enable == viewClickable) {
            return
        }

        this.viewClickable = enable
        if (!enable) {
            mBinding.levelContainer.gone()
            mBinding.divider.gone()
            mBinding.personalizedNoiseReductionSwitch.gone()
        }

        viewModel.reqAllConfig()
        setPersonalizedNoiseReductionSwitchVisibility()
        showAncUI()

        mBinding.noiseReductionOpen.isEnabled = enable
        mBinding.noiseReductionClose.isEnabled = enable
        mBinding.noiseReductionTransparent.isEnabled = enable
        mBinding.reductionSwitch.setEnable(enable)

        if (enable) {
            mBinding.noiseReductionOpen.setTextColor(getColor(R.color.text_color))
            mBinding.noiseReductionClose.setTextColor(getColor(R.color.text_color))
            mBinding.noiseReductionTransparent.setTextColor(getColor(R.color.text_color))
        } else {
            mBinding.noiseReductionOpen.setTextColor(getColor(R.color.text_color_30))
            mBinding.noiseReductionClose.setTextColor(getColor(R.color.text_color_30))
            mBinding.noiseReductionTransparent.setTextColor(getColor(R.color.text_color_30))
        }
    }

    /**
     * With no transparent levels, the three-way group is replaced by a plain on/off switch.
     */
    private fun showAncUI() {
        if (viewModel.noTrans()) {
            mBinding.noiseReductionGroup.gone()
            mBinding.reductionSwitch.visible()
        } else {
            mBinding.noiseReductionGroup.visible()
            mBinding.reductionSwitch.gone()
        }
    }

    /**
     * Shown when no ear canal detection result exists; the positive button opens the detection
     * screen.
     */
    private fun showGuideToEarCanalDetectionPage() {
        val dialog = CommonDialog.DialogBuilder("showGuideToEarCanalDetectionPage")
            .setDialogDescription(R.string.device_settings_perform_ear_canal_detection_before_personalized_noise_reduction)
            .setNegativeText(R.string.cancel)
            .setPositiveText(R.string.device_settings_start_fit_detection).create()
        dialog.addDialogCallback(object : DialogCallback() {
            override fun onDialogClick(dialogName: String?, dialog: DialogInterface?, which: Int) {
                super.onDialogClick(dialogName, dialog, which)
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    EarCanalDetectionFragment.start(context)
                }
            }
        })
        dialog.showIfNeed((host as FragmentActivity).supportFragmentManager)
    }

    /**
     * Positive turns personalized reduction on using the existing result; negative runs ear canal
     * detection again.
     */
    private fun showWhetherToReuseCurrentSolutionDialog() {
        val dialog = CommonDialog.DialogBuilder("showAskIfUseCurtNoiseReduce")
            .setDialogTitle(R.string.device_settings_whether_to_user_curt_noise_reduction)
            .setDialogDescription(R.string.device_settings_you_can_use_generated_noise_reduction)
            .setNegativeText(R.string.device_settings_fit_redetection)
            .setPositiveText(R.string.device_settings_use_directly).create()
        dialog.addDialogCallback(object : DialogCallback() {
            override fun onDialogClick(dialogName: String?, dialog: DialogInterface?, which: Int) {
                super.onDialogClick(dialogName, dialog, which)
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> switchPersonalizationNoiseReduction(true)
                    DialogInterface.BUTTON_NEGATIVE -> EarCanalDetectionFragment.start(context)
                }
            }
        })
        dialog.showIfNeed((host as FragmentActivity).supportFragmentManager)
    }

    /**
     * Sends switch 59; only a non-null result moves the personalized switch to the requested
     * value, so a failure leaves it as it was and shows a toast.
     */
    private fun switchPersonalizationNoiseReduction(switch: Boolean) {
        Logger.d("NoiseReductionView", "switchPersonalizationNoiseReduction switch=$switch")
        deviceModel?.deviceInfo?.let {
            IDeviceSetting.getInstance().getFunctionConfig(it)?.run {
                setSwitch(
                    it, switch, 59, object : ICmdSendResult {
                    override fun getResult(result: DeviceCmdResult<CommandBase>) {
                        if (result.result != null) mBinding.personalizedNoiseReductionSwitch.switch = switch
                        else {
                            ToastUtil.showShortRes(R.string.common_set_error)
                            Logger.i("NoiseReductionView", "personalizedNoiseReductionSwitch setSwitch failed.")
                        }
                    }
                })
            }
        }
    }
}

private const val TAG = "NoiseReductionView"
