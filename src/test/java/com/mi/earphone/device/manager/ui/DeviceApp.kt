package com.mi.earphone.device.manager.ui

import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.DeviceManagerPageHelper
import com.xiaomi.fitness.login.XTestApp

/** The app with the device manager's own graph: its manager, pages, Bluetooth link and settings pages. */
class DeviceApp : XTestApp() {
    override fun onCreate() {
        entryPoints = listOf(com.mi.earphone.device.manager.export.DevicePoint::class.java,
            com.mi.earphone.device.manager.net.DevicePoint::class.java,
            com.mi.earphone.device.manager.export.DeviceManagerPageHelperPoint::class.java,
            com.mi.earphone.device.manager.ui.scan.ScanDeviceFragmentInjector::class.java,
            dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint::class.java,
            com.mi.earphone.bluetoothsdk.di.ConnectInterface::class.java, com.mi.earphone.bluetoothsdk.di.SettingInterface::class.java,
            com.mi.earphone.bluetoothsdk.di.UsbInterface::class.java, com.mi.earphone.statistics.export.OneTrackPoint::class.java,
            com.mi.earphone.settings.export.SettingsPageUtilPoint::class.java, com.mi.earphone.main.export.MainPageUtilsPoint::class.java,
            com.mi.earphone.login.export.RegionManagerPoint::class.java, com.xiaomi.fitness.account.extensions.AccountPoint::class.java)
        impls[DeviceManager::class.java] = com.mi.earphone.device.manager.manager.DeviceManagerImpl::class.java
        impls[DeviceManagerPageHelper::class.java] = com.mi.earphone.device.manager.DeviceManagerPageHelperImpl::class.java
        impls[com.mi.earphone.bluetoothsdk.di.IBluetoothConnect::class.java] = com.mi.earphone.bluetoothsdk.connect.BluetoothConnectImpl::class.java
        impls[com.mi.earphone.bluetoothsdk.di.IDeviceSetting::class.java] = com.mi.earphone.bluetoothsdk.setting.DeviceSettingImpl::class.java
        impls[com.mi.earphone.bluetoothsdk.usb.IUsbConnect::class.java] = com.mi.earphone.bluetoothsdk.usb.UsbConnectImpl::class.java
        impls[com.mi.earphone.statistics.export.IOnetrack::class.java] = com.mi.earphone.statistics.OnetrackImpl::class.java
        impls[com.mi.earphone.settings.export.SettingsPageUtil::class.java] = com.mi.earphone.settings.di.SettingsPageUtilImpl::class.java
        impls[com.mi.earphone.main.export.MainPageUtils::class.java] = com.mi.earphone.main.MainPageUtilsImpl::class.java
        bindings[Set::class.java] = emptySet<Any>()
        viewModels = listOf(com.mi.earphone.device.manager.ui.scan.ScanDeviceViewModel::class.java)
        super.onCreate()
    }
}

