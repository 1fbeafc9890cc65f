/*
 * Shows the about-device page. The companion start opens it through PageNavigator. On view
 * creation it sets the title and background, asks the view model to load the active device's info
 * for the bound layout, and then fills the serial-number row itself straight from DeviceManager.
 */
package com.mi.earphone.settings.ui.detail

import android.content.Context
import android.os.Bundle
import android.view.View

import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentDeviceInfoBinding
import com.xiaomi.fitness.baseui.common.FragmentParams
import com.xiaomi.fitness.baseui.view.BaseBindingFragment
import com.xiaomi.fitness.extensions.gone
import com.xiaomi.fitness.extensions.visible

import app.fragment.PageNavigator

import com.xiaomi.fitness.ui.BR

class DeviceInfoFragment :
    BaseBindingFragment<DeviceInfoViewModel, DeviceSettingsFragmentDeviceInfoBinding>(
        R.layout.device_settings_fragment_device_info,
        BR.viewModel
    ) {
    companion object {
        fun start(context: Context) {
            // The params name only this fragment class as the target.
            val params = FragmentParams.Builder()
                .setTargetClazz(DeviceInfoFragment::class.java).build()
            PageNavigator.getInstance()
                .startFragment(context, params)
        }
    }

    private fun initData() {
        // With no active device, an empty address is passed instead.
        val deviceSN =
            DeviceManager.getInstance().getDeviceSN(
                DeviceManager.getInstance().currentActiveDeviceModel?.address ?: ""
            )
        // isBlank is also true for empty text, so both "" and "  " hide the row.
        if (deviceSN.isBlank() || deviceSN.isEmpty()) {
            mBinding.deviceSnText.gone()
        } else {
            mBinding.deviceSnText.visible()
            mBinding.deviceSnText.setRemindText(deviceSN)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleBackground(R.color.page_white_bg)
        setTitle(R.string.device_settings_about_device)
        // The layout gets the device model through the view model, but the serial number below is
        // read separately.
        mViewModel.loadDeviceInfo()
        initData()
    }

}
