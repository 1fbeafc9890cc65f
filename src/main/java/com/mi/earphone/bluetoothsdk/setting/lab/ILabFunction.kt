/*
 * Declares lab commands for an earphone: starting find-device by type and state, and toggling
 * multipoint connection. Each command reports its outcome through an ICmdSendResult.
 */
package com.mi.earphone.bluetoothsdk.setting.lab

import com.mi.earphone.bluetoothsdk.setting.ICmdSendResult
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt

interface ILabFunction {


   /**
    * 查找设备
    */
   fun findDevice(
      deviceExt: BluetoothDeviceExt,
      deviceType: Int,
      state: Int,
      result: ICmdSendResult
   )

   /**
    * 更新多设备连接
    */
   fun updateMultiConnection(deviceExt: BluetoothDeviceExt, isOpen: Boolean, result: ICmdSendResult)
}
