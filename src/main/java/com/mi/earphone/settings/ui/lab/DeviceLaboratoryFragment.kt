/*
 * Shows the laboratory settings page with a single noise switch and keeps that switch in step with
 * the device. Visibility is decided first and the config request is sent afterwards, so type 11 is
 * registered with the view model before getDeviceConfig runs. The switch is driven from three
 * sources: device config broadcasts on the bus, the view model's failure emitter and the user's
 * own toggle.
 */
package com.mi.earphone.settings.ui.lab

import android.content.Context
import android.os.Bundle
import android.view.View
import com.mi.earphone.bluetoothsdk.setting.bean.GetDeviceConfigInfo
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigNoiseLevel
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentLaboratoryBinding
import com.xiaomi.fitness.baseui.common.FragmentParams
import com.xiaomi.fitness.baseui.view.BaseBindingFragment
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.isVisible
import com.xiaomi.fitness.common.utils.setVisible
import app.fragment.PageNavigator
import com.xiaomi.fitness.ui.BR

class DeviceLaboratoryFragment :
    BaseBindingFragment<DeviceLaboratoryVM, DeviceSettingsFragmentLaboratoryBinding>(
        R.layout.device_settings_fragment_laboratory, BR.viewModel
    ) {

    private fun initItem() {
        val noiseItem = mBinding.noiseItem
        // Hidden when no device is active or when the device lacks function 6001; this is checked
        // once per view creation.
        noiseItem.setVisible(mViewModel.isShowNoiseItem())
        if (noiseItem.isVisible()) {
            // 11: noise level config
            mViewModel.addFunctionId(11)
        }
        mViewModel.getDeviceConfig()
    }

    private fun initListener() {
        LiveDataBus.get().with("OnDeviceInfoChange", GetDeviceConfigInfo::class.java)
            .observe(viewLifecycleOwner) {
                // Broadcasts that carry no type-11 entry, or an entry of another class, are
                // ignored.
                val noiseLevel = it.getConfigByType(11) as? DeviceConfigNoiseLevel
                if (noiseLevel != null) {
                    Logger.i(
                        DeviceLaboratoryVM.TAG,
                        "NOISE_LEVEL_CHOOSE: anc state=${noiseLevel.ancState.toInt()}"
                    )
                    // Only ancState 1 turns the switch on; any other value, such as 0 or 2, turns
                    // it off.
                    mBinding.noiseItem.switch = noiseLevel.ancState.toInt() == 1
                }
            }

        // Receives false when a noise command reports a null result, which turns the switch back
        // off.
        mViewModel.dataEmitter.observe(viewLifecycleOwner) {
            mBinding.noiseItem.switch = it
        }

        mBinding.noiseItem.setOnCheckedChangeCallback { isChecked, _ ->
            val ret = mViewModel.setNoiseOpen(isChecked)
            // Null means there was no active device info, so no command was sent and the toggle is
            // undone at once; later failures arrive through dataEmitter instead.
            if (ret == null) {
                mBinding.noiseItem.switch = !isChecked
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitleBackground(R.color.page_white_bg)
        setTitle(R.string.device_settings_laboratory_function_title)
        initItem()
        initListener()
    }

    companion object {
        /**
         * Opens this page through the page navigator with no arguments.
         */
        fun start(context: Context) {
            val params: FragmentParams =
                FragmentParams.Builder().setTargetClazz(DeviceLaboratoryFragment::class.java)
                    .build()
            PageNavigator.getInstance().startFragment(context, params)
        }
    }
}
