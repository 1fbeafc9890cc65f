/*
 * Maps an incoming command opcode to the strategy that handles it; any other opcode yields null,
 * so callers must check for null.
 */
package com.mi.earphone.bluetoothsdk.devicecmd

object DeviceCommandFactory {
    fun getDeviceCommandStrategy(cmdOpCode: Int): IDeviceCommandStrategy? {
        return when(cmdOpCode){
            2 -> DeviceGetTargetInfoStrategy()
            14 -> DeviceNotifyDeviceChangeStrategy()
            244 -> DeviceNotifyConfigChangeStrategy()
            else -> null
        }
    }
}
