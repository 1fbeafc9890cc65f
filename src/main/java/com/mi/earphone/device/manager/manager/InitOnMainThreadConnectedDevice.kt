package com.mi.earphone.device.manager.manager

import com.mi.earphone.bluetoothsdk.MiEarphoneDeviceInfo
import com.mi.earphone.bluetoothsdk.di.IBluetoothConnect
import com.mi.earphone.bluetoothsdk.di.getInstance
import com.mi.earphone.bluetoothsdk.leaudio.mtk.findBrAddress
import com.mi.earphone.bluetoothsdk.leaudio.mtk.findLeAddress
import com.mi.earphone.bluetoothsdk.leaudio.mtk.getNoConnectedAnotherLeDevice
import com.mi.earphone.device.manager.database.DeviceDatabase
import com.mi.earphone.device.manager.database.deleteDevice
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt
import com.xiaomi.fitness.common.utils.DeviceUtil

/**
 * Only an LE Audio link on an MTK device prunes stored entries first; every other connection goes
 * straight to the list, model and active-device updates.
 */
internal suspend fun DeviceManagerImpl.initOnMainThreadConnectedDevice(
    deviceExt: BluetoothDeviceExt,
    deviceInfo: MiEarphoneDeviceInfo,
) {
    if (IBluetoothConnect.instance.isConnectedLeAudio(deviceExt.bleDevice)) {
        if (DeviceUtil.isMTK()) {
            //mtk
            val mtkIsNotConnectedAddress = run {
                val br = deviceExt.address.findBrAddress()
                val le = br.findLeAddress()
                // Pairs the BR address derived from this device with the other LE address that is
                // not connected, so both stale records can be deleted.
                br to le.getNoConnectedAnotherLeDevice()
            }
            //获取到要删除的，那么
            DeviceDatabase.getInstance().deviceDao.deleteDevice(mtkIsNotConnectedAddress.first)
            // Deletion runs before updateDeviceListDb so the fresh entry written below is not
            // removed afterwards.
            DeviceDatabase.getInstance().deviceDao.deleteDevice(mtkIsNotConnectedAddress.second)
        }
    }

    updateDeviceListDb(deviceInfo)
    addDeviceModel(deviceExt)

    // Runs last, after the device model is added for this connection.
    onActiveDeviceChanged(deviceExt)
}
