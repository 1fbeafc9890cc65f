/*
 * Injectable singleton that opens device management screens. Each jump builds FragmentParams aimed
 * at a fragment class and hands them, with the caller's context, to PageNavigator, which starts
 * the page.
 */
package com.mi.earphone.device.manager

import android.content.Context

import com.mi.earphone.device.manager.export.DeviceManagerPageHelper
import com.mi.earphone.device.manager.ui.add.AddDeviceFragment
import com.mi.earphone.device.manager.ui.devicelist.DeviceListFragment
import com.xiaomi.fitness.baseui.common.FragmentParams
import app.fragment.PageNavigator
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeviceManagerPageHelperImpl @Inject constructor() : DeviceManagerPageHelper {
    override fun jump2AddDevicePage(context: Context) {
        val params: FragmentParams =
            FragmentParams.Builder().setTargetClazz(AddDeviceFragment::class.java)
                .build()
        PageNavigator.getInstance().startFragment(context, params)
    }

    /**
     * Takes the same path as the add-device page, and only the target fragment class differs.
     */
    override fun jump2DeviceListPage(context: Context) {
        val params: FragmentParams =
            FragmentParams.Builder().setTargetClazz(DeviceListFragment::class.java)
                .build()
        PageNavigator.getInstance().startFragment(context, params)
    }

}
