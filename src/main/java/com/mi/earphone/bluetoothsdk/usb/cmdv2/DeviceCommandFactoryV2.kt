/*
 * Maps a command opcode to a new handler instance: 14, 2 and 244 each get a handler, and any other
 * opcode yields null.
 */
package com.mi.earphone.bluetoothsdk.usb.cmdv2

object DeviceCommandFactoryV2 {
    fun getDeviceCommandStrategy(cmdOpCode: Int): IDeviceCommandStrategyV2? {
        return when (cmdOpCode) {
            14 -> DeviceNotifyDeviceChangeStrategyV2()
            2 -> DeviceGetTargetInfoStrategyV2()
            244 -> DeviceNotifyConfigChangeStrategyV2()
            else -> null
        }
    }
}
