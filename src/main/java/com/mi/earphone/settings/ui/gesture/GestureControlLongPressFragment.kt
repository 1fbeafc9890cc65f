/*
 * Lets the user choose what a long press on one earbud does, for the side given in the launch
 * bundle, and manages that earbud's three noise-mode switches. The flow runs as follows: start
 * puts the side flag in a bundle, onCreate reads it, and onViewCreated sets the title, subscribes
 * to device-config updates on the "OnDeviceInfoChange" bus, shows the rows the view model
 * supports, wires the clicks and then asks the view model to load data. Incoming configs set the
 * noise switches and the checked action row. User clicks send gestureClickSet or updateNoiseStatus
 * to the device; success updates the rows or reloads noise status, and failure shows a toast.
 */
package com.mi.earphone.settings.ui.gesture

import android.content.Context
import android.os.Bundle
import android.view.View
import com.mi.earphone.bluetoothsdk.di.IDeviceSetting
import com.mi.earphone.bluetoothsdk.di.getInstance
import com.mi.earphone.bluetoothsdk.setting.ICmdSendResult
import com.mi.earphone.bluetoothsdk.setting.bean.DeviceCmdResult
import com.mi.earphone.bluetoothsdk.setting.bean.GetDeviceConfigInfo
import com.mi.earphone.bluetoothsdk.setting.gesture.DeviceConfigClickSet
import com.mi.earphone.bluetoothsdk.setting.gesture.DeviceConfigNoiseModeChoose
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentGestureLongPressBinding
import com.mi.earphone.settings.util.DeviceSettingsPreference
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase
import com.xiaomi.fitness.baseui.common.FragmentParams
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.baseui.view.BaseBindingFragment
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.extensions.toastShort
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.isVisible
import com.xiaomi.fitness.extensions.gone
import com.xiaomi.fitness.extensions.setVisible
import com.xiaomi.fitness.extensions.visible
import com.xiaomi.fitness.widget.SelectedItemView
import app.fragment.PageNavigator

class GestureControlLongPressFragment :
    BaseBindingFragment<GestureControlLongPressViewModel, DeviceSettingsFragmentGestureLongPressBinding>(
        R.layout.device_settings_fragment_gesture_long_press
    ) {

    /**
     * Side flag, read from the arguments in onCreate and false when absent. It picks the title and
     * which side's config values are shown, and it is passed with every command sent to the
     * device.
     */
    private var isLeft: Boolean = false
    /**
     * Latest noise-mode config from the bus. It is null until the first update, and also when a
     * payload has no matching type-10 entry.
     */
    var configNoiseMode: DeviceConfigNoiseModeChoose? = null
    /**
     * Latest click-set config (type 2) from the bus, replaced on every update and null when the
     * payload lacks it.
     */
    var deviceConfigClickSet: DeviceConfigClickSet? = null

    /**
     * Looked up once when the fragment is constructed. If no device is active at that moment,
     * every click handler and updateNoiseStatus does nothing.
     */
    val deviceModel: DeviceModel? = DeviceManager.getInstance().currentActiveDeviceModel

    companion object {
        const val TAG = "GestureControlLongPress"
        const val KEY_IS_LEFT = "key_is_left"

        /**
         * Only the side flag travels to the new page, and onCreate reads it back under
         * KEY_IS_LEFT.
         */
        fun start(context: Context, isLeft: Boolean) {
            val bundle = Bundle()
            bundle.putBoolean(KEY_IS_LEFT, isLeft)
            val params = FragmentParams.Builder()
                .setTargetClazz(GestureControlLongPressFragment::class.java)
                .setBundle(bundle)
                .build()
            PageNavigator.getInstance().startFragment(context, params)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getBoolean gives false for a missing key, and the elvis operator covers null arguments,
        // so a bare launch behaves as the right earbud.
        isLeft = arguments?.getBoolean(KEY_IS_LEFT) ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(
            if (isLeft) {
                R.string.device_settings_left_long_press
            } else {
                R.string.device_settings_right_long_press
            }
        )
        setTitleBackground(R.color.top_bar_bg)
        // The observer is tied to viewLifecycleOwner, so updates stop once the view is destroyed
        // and never touch a binding that has gone.
        LiveDataBus.get().with("OnDeviceInfoChange", GetDeviceConfigInfo::class.java)
            .observe(viewLifecycleOwner) {
                // A missing or differently typed entry makes the safe cast yield null. That clears
                // the field, and the matching update below is skipped.
                configNoiseMode = it.getConfigByType(10) as? DeviceConfigNoiseModeChoose
                deviceConfigClickSet = it.getConfigByType(2) as? DeviceConfigClickSet
                Logger.i(
                    TAG,
                    "ON_DEVICEINFO_CHANGED isLeft:$isLeft configNoiseMode = $configNoiseMode deviceConfigClickSet = $deviceConfigClickSet"
                )
                // 先更新降噪switch
                if (configNoiseMode != null) {
                    showNoiseControl()
                }
                // 后更新长按功能选中状态
                deviceConfigClickSet?.let { clickSet ->
                    val longPressLeft = clickSet.getLongPressLeft()
                    val longPressRight = clickSet.getLongPressRight()
                    // Example: isLeft true and getLongPressLeft() returning 9 check the take-photo
                    // row and uncheck the others.
                    showNoiseUi(if (isLeft) longPressLeft else longPressRight)
                }
            }
        // initUI must run before any showNoiseUi call can mark rows, because checked() only
        // changes rows that are already visible.
        initUI()
        initClickListener()
        mViewModel.loadData()
    }


    private fun initUI() {
        // Codes 0, 6, 9 and 10 map to the voice-wake, noise-control, take-photo and record rows.
        // Other codes are ignored, and rows for codes not returned are never made visible here.
        mViewModel.getLongPressType().forEach {
            when (it) {
                0 -> {
                    mBinding.itemVoiceAwake.setVisible(true)
                }

                6 -> {
                    mBinding.itemNoiseControl.setVisible(true)
                    // When the view model allows noise selection, the switch panel opens and the
                    // row gets the longer subtitle. Otherwise the panel stays hidden.
                    if (mViewModel.hasShowNoiseSelectUi()) {
                        mBinding.noiseControlContent.visible()
                        mBinding.itemNoiseControl.setSubTitle(R.string.device_settings_noise_control_message)
                    } else {
                        mBinding.noiseControlContent.gone()
                        mBinding.itemNoiseControl.setSubTitle(R.string.device_settings_gesture_long_press_noise)
                    }

                }

                9 -> {
                    mBinding.itemTakePhoto.setVisible(true)
                }

                10 -> {
                    mBinding.itemRecord.setVisible(true)
                }
            }
        }
    }

    /**
     * The four action rows share one pattern: ignore a click on the row already checked, send
     * gestureClickSet with 3 and the row's action code for this side, and on success move the
     * check mark through showNoiseUi.
     */
    private fun initClickListener() {
        mBinding.itemRecord.setOnClickListener {
            // An already checked row returns early, so repeated taps send no duplicate command.
            if (mBinding.itemRecord.isChecked) {
                return@setOnClickListener
            }
            // With no active device the click is silently dropped. A null getFunctionConfig result
            // drops it the same way.
            val supp = deviceModel?.deviceInfo
            if (supp != null) {
                IDeviceSetting.getInstance().getFunctionConfig(supp)
                    ?.gestureClickSet(
                        supp,
                        3,
                        10,
                        isLeft,
                        object : ICmdSendResult {
                            override fun getResult(result: DeviceCmdResult<CommandBase>) {
                                // A non-null result counts as success. The check mark moves only
                                // after the device answers, never optimistically.
                                if (result.result != null) {
                                    showNoiseUi(10)
                                    // This is a one-time notice. The preference is set right after
                                    // the dialog is requested, so later record selections skip it.
                                    if (!DeviceSettingsPreference.AUDIO_RECORD_NOTIFY) {
                                        CommonDialog.DialogBuilder("gesture_audio_notify")
                                            .setDialogDescription(R.string.device_settings_audio_notify)
                                            .setPositiveText(R.string.common_know)
                                            .create()
                                            .showIfNeed(childFragmentManager)
                                        DeviceSettingsPreference.AUDIO_RECORD_NOTIFY = true
                                    }
                                } else {
                                    // activity is null once the fragment is detached, and the
                                    // error toast is then skipped.
                                    activity?.toastShort(R.string.common_set_error)
                                }
                            }
                        })
            }

        }
        mBinding.itemTakePhoto.setOnClickListener {
            if (mBinding.itemTakePhoto.isChecked) {
                return@setOnClickListener
            }
            val supp = deviceModel?.deviceInfo
            if (supp != null) {
                IDeviceSetting.getInstance().getFunctionConfig(supp)
                    ?.gestureClickSet(
                        supp,
                        3,
                        9,
                        isLeft,
                        object : ICmdSendResult {
                            override fun getResult(result: DeviceCmdResult<CommandBase>) {
                                if (result.result != null) {
                                    showNoiseUi(9)
                                } else {
                                    activity?.toastShort(R.string.common_set_error)
                                }
                            }
                        })
            }


        }
        mBinding.itemVoiceAwake.setOnClickListener {
            if (mBinding.itemVoiceAwake.isChecked) {
                return@setOnClickListener
            }
            val supp = deviceModel?.deviceInfo
            if (supp != null) {
                IDeviceSetting.getInstance().getFunctionConfig(supp)
                    ?.gestureClickSet(
                        supp,
                        3,
                        0,
                        isLeft,
                        object : ICmdSendResult {
                            override fun getResult(result: DeviceCmdResult<CommandBase>) {
                                if (result.result != null) {
                                    showNoiseUi(0)
                                } else {
                                    activity?.toastShort(R.string.common_set_error)
                                }
                            }
                        })
            }

        }
        mBinding.itemNoiseControl.setOnClickListener {
            if (mBinding.itemNoiseControl.isChecked) {
                return@setOnClickListener
            }
            val supp = deviceModel?.deviceInfo
            if (supp != null) {
                IDeviceSetting.getInstance().getFunctionConfig(supp)
                    ?.gestureClickSet(
                        supp,
                        3,
                        6,
                        isLeft,
                        object : ICmdSendResult {
                            override fun getResult(result: DeviceCmdResult<CommandBase>) {
                                if (result.result != null) {
                                    showNoiseUi(6)
                                } else {
                                    activity?.toastShort(R.string.common_set_error)
                                }
                            }
                        })
            }
        }
        // A switch that is on may be turned off only if both other switches are on, so at least
        // two of the three always stay on. Example: all on, turning reduction off is allowed,
        // which sends false, true, true. A later attempt to turn transparent off is refused with a
        // tip because reduction is off. Turning a switch on is always allowed.
        mBinding.noiseControlReduction.setOnClickListener {
            val noiseNode: Boolean = if (mBinding.noiseControlReduction.getSwitch()) {
                if (!mBinding.noiseControlTransparent.getSwitch() || !mBinding.noiseControlClose.getSwitch()) {
                    activity?.toastShort(R.string.device_settings_noise_control_tips)
                    return@setOnClickListener
                }
                // The switch flips locally before the command is sent, and it is not flipped back
                // if the command fails.
                mBinding.noiseControlReduction.setSwitch(false)
                false
            } else {
                mBinding.noiseControlReduction.setSwitch(true)
                true
            }
            // All three states go to the device together: the new value for this switch and the
            // current values of the other two.
            this.updateNoiseStatus(
                noiseNode,
                mBinding.noiseControlTransparent.getSwitch(),
                mBinding.noiseControlClose.getSwitch()
            )
        }
        // Same rule as the reduction switch, with transparent as the switch being changed.
        mBinding.noiseControlTransparent.setOnClickListener {
            val transparentNode: Boolean = if (mBinding.noiseControlTransparent.getSwitch()) {
                if (!mBinding.noiseControlReduction.getSwitch() || !mBinding.noiseControlClose.getSwitch()) {
                    activity?.toastShort(R.string.device_settings_noise_control_tips)
                    return@setOnClickListener
                }
                mBinding.noiseControlTransparent.setSwitch(false)
                false
            } else {
                mBinding.noiseControlTransparent.setSwitch(true)
                true
            }
            this.updateNoiseStatus(
                mBinding.noiseControlReduction.getSwitch(),
                transparentNode,
                mBinding.noiseControlClose.getSwitch()
            )
        }
        // Same rule again, with close as the switch being changed.
        mBinding.noiseControlClose.setOnClickListener {
            val closeControl: Boolean = if (mBinding.noiseControlClose.getSwitch()) {
                if (!mBinding.noiseControlTransparent.getSwitch() || !mBinding.noiseControlReduction.getSwitch()) {
                    activity?.toastShort(R.string.device_settings_noise_control_tips)
                    return@setOnClickListener
                }
                mBinding.noiseControlClose.setSwitch(false)
                false
            } else {
                mBinding.noiseControlClose.setSwitch(true)
                true
            }
            this.updateNoiseStatus(
                mBinding.noiseControlReduction.getSwitch(),
                mBinding.noiseControlTransparent.getSwitch(),
                closeControl
            )
        }
    }

    /**
     * Called both from bus updates and from click results. Code 10 checks record and returns
     * early. Codes 9, 6 and 0 fall through to uncheck record after setting the other rows. Any
     * other code leaves the rows as they are.
     */
    fun showNoiseUi(type: Int) {
        when (type) {
            10 -> {
                mBinding.noiseControlContent.gone()
                checked(mBinding.itemNoiseControl, false)
                checked(mBinding.itemVoiceAwake, false)
                checked(mBinding.itemTakePhoto, false)
                checked(mBinding.itemRecord, true)
                return
            }

            9 -> {
                mBinding.noiseControlContent.gone()
                checked(mBinding.itemNoiseControl, false)
                checked(mBinding.itemVoiceAwake, false)
                checked(mBinding.itemTakePhoto, true)
            }

            6 -> {
                // The noise switch panel opens only for code 6, and only if the view model allows
                // it. Every other known code hides it.
                mBinding.noiseControlContent.setVisible(mViewModel.hasShowNoiseSelectUi())
                checked(mBinding.itemNoiseControl, true)
                checked(mBinding.itemVoiceAwake, false)
                checked(mBinding.itemTakePhoto, false)
            }

            0 -> {
                mBinding.noiseControlContent.gone()
                checked(mBinding.itemNoiseControl, false)
                checked(mBinding.itemVoiceAwake, true)
                checked(mBinding.itemTakePhoto, false)
            }

            // 未知类型不更新选中状态
            else -> return
        }
        checked(mBinding.itemRecord, false)
    }

    /**
     * Hidden rows are left untouched, so an action the device does not offer can never become
     * checked.
     */
    private fun checked(view: SelectedItemView, isChecked: Boolean) {
        if (view.isVisible) {
            view.isChecked = isChecked
        }
    }

    /**
     * Copies the left or right flags of the noise config into the three switches. It runs only
     * from the bus observer, so the switches show device state only when a new config arrives.
     */
    private fun showNoiseControl() {
        configNoiseMode?.run {
            if (isLeft) {
                mBinding.noiseControlReduction.setSwitch(isLeftNoise())
                mBinding.noiseControlTransparent.setSwitch(isLeftTransparent())
                mBinding.noiseControlClose.setSwitch(isLeftClose())
            } else {
                mBinding.noiseControlReduction.setSwitch(isRightNoise())
                mBinding.noiseControlTransparent.setSwitch(isRightTransparent())
                mBinding.noiseControlClose.setSwitch(isRightClose())
            }
        }
    }

    /**
     * Sends the three-switch state for this side. On success it asks the view model to reload
     * noise status. On failure it shows a toast and leaves the locally flipped switch in place.
     */
    private fun updateNoiseStatus(
        isNoiseMode: Boolean,
        isTransparentNode: Boolean,
        isCloseMode: Boolean
    ) {
        val supp = deviceModel?.deviceInfo
        if (supp != null) {
            IDeviceSetting.getInstance().getFunctionConfig(supp)
                ?.updateNoiseStatus(
                    supp,
                    isNoiseMode,
                    isTransparentNode,
                    isCloseMode,
                    isLeft,
                    object : ICmdSendResult {
                        override fun getResult(result: DeviceCmdResult<CommandBase>) {
                            if (result.result != null) {
                                mViewModel.loadNoiseStatus()
                            } else {
                                activity?.toastShort(R.string.common_set_error)
                            }
                        }
                    })
        }

    }
}
