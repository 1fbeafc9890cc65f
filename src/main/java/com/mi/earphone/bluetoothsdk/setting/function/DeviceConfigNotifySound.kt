/*
 * Special prompt-sound toggle kept in the inherited mode field; changeState writes 1 or 0, and
 * isOpen reports on only for 1.
 */
package com.mi.earphone.bluetoothsdk.setting.function

import com.mi.earphone.bluetoothsdk.setting.lab.BaseCommonDeviceConfig
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig

/**
 * 特殊提示音：特殊提示音设置，将会在耳机佩戴入耳翻译后，播放对应的半侧入耳或全部入耳的提示音
 */
class DeviceConfigNotifySound : BaseCommonDeviceConfig {
    constructor() : super(58)
    constructor(commonConfig: CommonConfig) : super(commonConfig)

    /**
     * 开启/关闭 特殊提示音
     */
    fun changeState(isOpen: Boolean) {
        // Any other mode value reads as off in isOpen.
        this.mode = if (isOpen) 1 else 0
    }

    /**
     * 是否开启 特殊提示音
     */
    fun isOpen(): Boolean {
        return mode == 1
    }
}
