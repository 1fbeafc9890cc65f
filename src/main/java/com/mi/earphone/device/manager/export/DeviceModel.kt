/*
 * Holds the data for one earphone model: display name, icons, address, region, sales model, vid
 * and pid, the connection flag and its list of supported functions. Callers check features by
 * function id or group id through hasFunction, hasGroup and getDeviceFunction.
 */
package com.mi.earphone.device.manager.export

import com.mi.earphone.bluetoothsdk.MiEarphoneDeviceInfo

/**
 * 用以保存耳机模型数据
 */
interface DeviceModel {

    var showName: String

    var deviceInfo: MiEarphoneDeviceInfo?

    var isDeviceConnected: Boolean

    var functionList: List<DeviceFunctionWrapper>

    var icon: String

    val dynamicIcon: String

    val model: String

    var address: String

    var region: String

    var playAnim: Boolean

    var salesModel: String

    var vid : Int

    var pid : Int

    val functionMap: Map<Int, DeviceFunctionWrapper>

    fun hasFunction(funcId: Int):Boolean

    fun hasGroup(groupId: Int):Boolean

    fun getDeviceFunction(funcId: Int) : DeviceFunctionWrapper?

    val usbModel:String
}
