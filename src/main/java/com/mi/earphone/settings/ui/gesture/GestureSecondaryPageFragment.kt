/*
 * Lets the user choose which action a gesture triggers (none, voice wake or noise control) and,
 * for noise control, which noise modes are enabled. The companion's start opens this page with a
 * function id in its arguments. onViewCreated stores that id in the view model, shows items for
 * the press types the view model reports, wires the click handlers and asks the view model to load
 * data. Device state arrives two ways: on the "OnDeviceInfoChange" bus and through the view
 * model's result callback. Both paths end in showNoiseUi, which marks one visible item checked for
 * each known type.
 */
package com.mi.earphone.settings.ui.gesture

import android.content.Context
import android.os.Bundle
import android.view.View
import com.mi.earphone.bluetoothsdk.setting.bean.GetDeviceConfigInfo
import com.mi.earphone.bluetoothsdk.setting.gesture.DeviceConfigClickSetBoneConduction
import com.mi.earphone.bluetoothsdk.setting.gesture.DeviceConfigNoiseModeChoose
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentGestureSecondPageBinding
import com.mi.earphone.settings.util.DeviceSettingsPreference
import com.mi.earphone.settings.util.disConnectToast
import com.xiaomi.fitness.baseui.common.FragmentParams
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.baseui.view.BaseBindingFragment
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.extensions.toastShort
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.ByteUtil
import com.xiaomi.fitness.common.utils.isVisible
import com.xiaomi.fitness.extensions.gone
import com.xiaomi.fitness.extensions.setVisible
import com.xiaomi.fitness.extensions.visible
import com.xiaomi.fitness.widget.SelectedItemView
import app.fragment.PageNavigator

class GestureSecondaryPageFragment :
    BaseBindingFragment<GestureSecondaryViewModel, DeviceSettingsFragmentGestureSecondPageBinding>(
        R.layout.device_settings_fragment_gesture_second_page
    ) {
    companion object {
        /**
         * Bundle key under which start stores the function id and onViewCreated reads it back.
         */
        const val FUNCTION_ID = "functionId"
        /**
         * Opens this fragment through PageNavigator, passing functionId in the fragment's
         * arguments bundle.
         */
        fun start(context: Context, functionId: Int) {
            val bundle = Bundle().apply {
                putInt(FUNCTION_ID, functionId)
            }
            val params = FragmentParams.Builder().setTargetClazz(GestureSecondaryPageFragment::class.java)
                .setBundle(bundle)
                .build()
            PageNavigator.getInstance().startFragment(context, params)
        }
    }

    /**
     * Sets the checked state only when the item is visible, so items left hidden by initUI keep
     * whatever state they had.
     */
    private fun checked(view: SelectedItemView, checked: Boolean) {
        if (view.isVisible) {
            view.isChecked = checked
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bundle.getInt returns 0 for a missing key, so the 0x0FAE fallback applies only when the
        // fragment has no arguments at all. functionId is assigned before the view model's title
        // is read and before loadData runs.
        mViewModel.functionId = arguments?.getInt(FUNCTION_ID) ?: 0x0FAE
        setTitle(mViewModel.title)
        setTitleBackground(R.color.top_bar_bg)

        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed. Each
        // config update is checked for two config types independently, and the safe casts skip a
        // type that is absent or of another class.
        LiveDataBus.get().with("OnDeviceInfoChange", GetDeviceConfigInfo::class.java).observe(viewLifecycleOwner) {
            val configClickSetBC =
                it.getConfigByType(80) as? DeviceConfigClickSetBoneConduction
            configClickSetBC?.let {
                // Only an entry with keyType 1 and operation 4 drives the selection. Its function
                // value, for example 15, goes to showNoiseUi just like a successful set-gesture
                // result.
                for (gestureInfo in configClickSetBC.gestureList) {
                    val keyType: Int = ByteUtil.byteToInt(gestureInfo.keyType)
                    val operation: Int = ByteUtil.byteToInt(gestureInfo.operation)
                    val function: Int = ByteUtil.byteToInt(gestureInfo.function)
                    Logger.i(
                        "GestureBoneConductionVM",
                        gestureInfo.toString()
                    )
                    if (keyType == 1) {
                        if (operation == 4) {
                            showNoiseUi(function)
                        }
                    }
                }
            }

            val configNoiseMode =
                it.getConfigByType(10) as? DeviceConfigNoiseModeChoose
            // Refreshes the three noise switches from the modes the device reports.
            configNoiseMode?.let {
                Logger.i("GestureSecondaryPage", "ON_DEVICEINFO_CHANGED configNoiseMode = $configNoiseMode")
                showNoiseControl(configNoiseMode)
            }
        }

        // loadData runs last, after the items are revealed and the listeners, including
        // resultCallBack, are in place.
        initUI()
        initClickListener()
        mViewModel.loadData()
    }

    private fun initClickListener() {
        // The view model reports each gesture write through this callback, with the gesture type
        // and a success flag.
        mViewModel.resultCallBack = ::setResult
        // Clicking an already checked item returns early, so the same gesture is not sent again.
        // The values 0, 13 and 15 equal the 0x00, 0x0D and 0x0F cases handled in initUI and
        // showNoiseUi.
        mBinding.itemNone.setOnClickListener {
            if (mBinding.itemNone.isChecked) {
                return@setOnClickListener
            }
            mViewModel.setGesture(0)
        }

        mBinding.itemVoiceAwake.setOnClickListener {
            if (mBinding.itemVoiceAwake.isChecked) {
                return@setOnClickListener
            }
            mViewModel.setGesture(13)
        }

        mBinding.itemNoiseControl.setOnClickListener {
            if (mBinding.itemNoiseControl.isChecked) {
                return@setOnClickListener
            }
            mViewModel.setGesture(15)
        }

        // Each noise switch handler follows the same rule. A switch that is off may always be
        // turned on, but a switch that is on may be turned off only while both other switches are
        // on, so at least two modes stay enabled. Example: reduction on, transparent on, close
        // off; tapping reduction shows the tip toast and sends nothing.
        mBinding.noiseControlReduction.setOnClickListener {
            // Nothing is toggled or sent while disconnected; a toast is shown instead.
            if (!mViewModel.isDeviceConnected()) {
                disConnectToast()
                return@setOnClickListener
            }
            // At least one noise mode has to stay enabled
            val reduction: Boolean
            if (mBinding.noiseControlReduction.getSwitch()) {
                if (mBinding.noiseControlTransparent.getSwitch() && mBinding.noiseControlClose.getSwitch()) {
                    reduction = false
                } else {
                    activity?.apply {
                        toastShort(R.string.device_settings_noise_control_tips)
                    }
                    return@setOnClickListener
                }
            } else {
                reduction = true
            }
            // The switch is flipped locally before the view model is told. All three states are
            // then sent, with the other two read from their current switches.
            mBinding.noiseControlReduction.setSwitch(reduction)
            mViewModel.updateNoiseStatus(
                reduction,
                mBinding.noiseControlTransparent.getSwitch(),
                mBinding.noiseControlClose.getSwitch()
            )
        }

        // Same rule as the reduction handler, with transparent as the switch being toggled.
        mBinding.noiseControlTransparent.setOnClickListener {
            if (!mViewModel.isDeviceConnected()) {
                disConnectToast()
                return@setOnClickListener
            }
            val transparent: Boolean
            if (mBinding.noiseControlTransparent.getSwitch()) {
                if (mBinding.noiseControlReduction.getSwitch() && mBinding.noiseControlClose.getSwitch()) {
                    transparent = false
                } else {
                    activity?.apply {
                        toastShort(R.string.device_settings_noise_control_tips)
                    }
                    return@setOnClickListener
                }
            } else {
                transparent = true
            }
            mBinding.noiseControlTransparent.setSwitch(transparent)
            mViewModel.updateNoiseStatus(
                mBinding.noiseControlReduction.getSwitch(),
                transparent,
                mBinding.noiseControlClose.getSwitch()
            )
        }

        // Same rule again, for the close switch.
        mBinding.noiseControlClose.setOnClickListener {
            if (!mViewModel.isDeviceConnected()) {
                disConnectToast()
                return@setOnClickListener
            }
            val close: Boolean
            if (mBinding.noiseControlClose.getSwitch()) {
                if (mBinding.noiseControlTransparent.getSwitch() && mBinding.noiseControlReduction.getSwitch()) {
                    close = false
                } else {
                    activity?.apply {
                        toastShort(R.string.device_settings_noise_control_tips)
                    }
                    return@setOnClickListener
                }
            } else {
                close = true
            }
            mBinding.noiseControlClose.setSwitch(close)
            mViewModel.updateNoiseStatus(
                mBinding.noiseControlReduction.getSwitch(),
                mBinding.noiseControlTransparent.getSwitch(),
                close
            )
        }
    }

    /**
     * Shows one item per press type the view model returns and ignores unknown types. For 0x0F,
     * hasShowNoiseSelectUi decides whether the noise mode panel is shown and which subtitle the
     * item gets.
     */
    private fun initUI() {
        for (type in mViewModel.getPressType()) {
            when (type.toInt()) {
                0x00 -> {
                    mBinding.itemNone.visibility = View.VISIBLE
                }

                0x0D -> {
                    mBinding.itemVoiceAwake.setVisible(true)
                }

                0x0F -> {
                    mBinding.itemNoiseControl.setVisible(true)
                    if (mViewModel.hasShowNoiseSelectUi()) {
                        mBinding.noiseControlContent.visible()
                        mBinding.itemNoiseControl.apply {
                            setSubTitle(R.string.device_settings_noise_control_message)
                        }
                    } else {
                        mBinding.noiseControlContent.gone()
                        mBinding.itemNoiseControl.apply {
                            setSubTitle(R.string.device_settings_gesture_long_press_noise)
                        }
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * On success the checked item is updated from type. On failure a generic error toast is shown
     * and the checks stay as they were.
     */
    private fun setResult(type: Int, isSuccess: Boolean) {
        if (isSuccess) {
            showNoiseUi(type)
            when (type) {
                0x0A -> {
                    // The 0x0A notice dialog is shown at most once, because the preference is set
                    // right after showing it and later successes then skip it.
                    if (!DeviceSettingsPreference.AUDIO_RECORD_NOTIFY) {
                        val commonDialog =
                            CommonDialog.DialogBuilder("gesture_audio_notify")
                                .setDialogDescription(R.string.device_settings_audio_notify)
                                .setPositiveText(R.string.common_know)
                                .create()
                        commonDialog.showIfNeed(childFragmentManager)
                        DeviceSettingsPreference.AUDIO_RECORD_NOTIFY = true
                    }
                }

                else -> {}
            }
        } else {
            activity?.apply {
                toastShort(R.string.common_set_error)
            }
        }
    }

    /**
     * Only the left-side flags of the noise mode config are read, each mapped onto one of the
     * three switches.
     */
    private fun showNoiseControl(configNoiseMode: DeviceConfigNoiseModeChoose) {
        mBinding.noiseControlReduction.setSwitch(configNoiseMode.isLeftNoise())
        mBinding.noiseControlTransparent.setSwitch(configNoiseMode.isLeftTransparent())
        mBinding.noiseControlClose.setSwitch(configNoiseMode.isLeftClose())
    }

    /**
     * For 0x00 and 0x0D the noise panel is hidden. For 0x0F it is shown only when
     * hasShowNoiseSelectUi is true. Any other type leaves the UI unchanged.
     */
    private fun showNoiseUi(type: Int) {
        when (type) {
            0x00 -> {
                mBinding.noiseControlContent.gone()
                checked(mBinding.itemNoiseControl, false)
                checked(mBinding.itemVoiceAwake, false)
                checked(mBinding.itemNone, true)
            }

            0x0D -> {
                mBinding.noiseControlContent.gone()
                checked(mBinding.itemNoiseControl, false)
                checked(mBinding.itemVoiceAwake, true)
                checked(mBinding.itemNone, false)
            }

            0x0F -> {
                mBinding.noiseControlContent.setVisible(mViewModel.hasShowNoiseSelectUi())
                checked(mBinding.itemNoiseControl, true)
                checked(mBinding.itemVoiceAwake, false)
                checked(mBinding.itemNone, false)
            }

            else -> {}
        }
    }
}
