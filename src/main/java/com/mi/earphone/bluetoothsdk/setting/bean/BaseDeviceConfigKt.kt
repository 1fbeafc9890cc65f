/*
 * Turns a received CommonConfig into the BaseDeviceConfig subclass that knows its layout, chosen
 * by the type id alone. The factory only builds the object and does not parse the bytes, so
 * callers such as GetDeviceConfigInfo call valueAnalyze next. Ids with no branch give null, which
 * callers must handle.
 */
@file:JvmName("BaseDeviceConfigKt")

package com.mi.earphone.bluetoothsdk.setting.bean

import com.mi.earphone.bluetoothsdk.setting.bigdata.DeviceConfigBigDataTransfer
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigAdaptiveSense
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigAdaptiveVolume
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigAutoAnswerPhone
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigAutoNoise
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigBluetoothInfo
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigCustomEq
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigDongleStatus
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigEarBoxSound
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigEarBoxSoundList
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigEarCanalDetection
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigEarCanalDetectionExist
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigFit
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigLowLatency
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigNoiseLevel
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigNotifySound
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigPersonalizedNoiseReduction
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigSN
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigSceneRendering
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigSoundEffect
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigSpatialAudio
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigSwimPool
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigVirtualSurround
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigPersonalSpatialAudio
import com.mi.earphone.bluetoothsdk.setting.function.DongleConfigGesture
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.DeviceConfigVoiceList
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.DeviceConfigVoiceProperties
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.DeviceConfigVoiceStatus
import com.mi.earphone.bluetoothsdk.setting.gesture.DeviceConfigClickSet
import com.mi.earphone.bluetoothsdk.setting.gesture.DeviceConfigNoiseModeChoose
import com.mi.earphone.bluetoothsdk.setting.lab.BaseCommonDeviceConfig
import com.mi.earphone.bluetoothsdk.setting.lab.CallListenerConfig
import com.mi.earphone.bluetoothsdk.setting.lab.DeviceConfigFindDevice
import com.mi.earphone.bluetoothsdk.setting.lab.DeviceConfigMultipointConnection
import com.mi.earphone.bluetoothsdk.setting.lab.DeviceConfigRemindLost
import com.mi.earphone.bluetoothsdk.setting.lab.DeviceConfigVersion
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig

/**
 * DESC   : 耳机配置工厂
 */
fun deviceConfigFactory(commonConfig: CommonConfig): BaseDeviceConfig? {
    // Only type is read here; length and value pass through to the constructor untouched. For
    // example type 7 yields DeviceConfigSoundEffect, while type 99 matches no branch and returns
    // null.
    return when (commonConfig.type) {
        // Every branch passes the whole CommonConfig, so each subclass sees the same type, length
        // and bytes the device sent.
        2 -> DeviceConfigClickSet(commonConfig)
        3 -> DeviceConfigAutoAnswerPhone(commonConfig)
        4 -> DeviceConfigMultipointConnection(commonConfig)
        6 -> DeviceConfigFit(commonConfig)
        7 -> DeviceConfigSoundEffect(commonConfig)
        30 -> DeviceConfigSpatialAudio(commonConfig)
        39 -> DeviceConfigSN(commonConfig)
        41 -> DeviceConfigAdaptiveSense(commonConfig)
        47 -> DeviceConfigLowLatency(commonConfig)
        // Type 52 is also the one id whose reply GetDeviceConfigInfo leaves out of its log, though
        // it is still built and parsed.
        52 -> DeviceConfigBigDataTransfer(commonConfig)
        74 -> DeviceConfigBluetoothInfo(commonConfig)
        36 -> DeviceConfigVirtualSurround(commonConfig)
        37 -> DeviceConfigAutoNoise(commonConfig)
        58 -> DeviceConfigNotifySound(commonConfig)
        59 -> DeviceConfigPersonalizedNoiseReduction(commonConfig)
        61 -> DeviceConfigEarCanalDetection(commonConfig)
        62 -> DeviceConfigEarCanalDetectionExist(commonConfig)

        // Ids below are not in numeric order and are split from the group above only by a blank
        // line; before adding an id, search the whole when, because Kotlin runs the first matching
        // branch and a repeated constant would leave the later one unreachable.
        9 -> DeviceConfigFindDevice(commonConfig)
        10 -> DeviceConfigNoiseModeChoose(commonConfig)
        11 -> DeviceConfigNoiseLevel(commonConfig)
        12 -> DeviceConfigRemindLost(commonConfig)
        13 -> CallListenerConfig(commonConfig)
        54 -> DeviceConfigSceneRendering(commonConfig)
        55 -> DeviceConfigCustomEq(commonConfig)
        56 -> DeviceConfigDongleStatus(commonConfig)
        68 -> DeviceConfigVoiceStatus(commonConfig)
        69 -> DeviceConfigVoiceList(commonConfig)
        70 -> DeviceConfigVoiceProperties(commonConfig)
        71 -> DeviceConfigVersion(commonConfig)
        72 -> DeviceConfigAdaptiveVolume(commonConfig)
        79 -> DeviceConfigPersonalSpatialAudio(commonConfig)
        83 -> DongleConfigGesture(commonConfig)
        // The next branch makes a fresh anonymous BaseCommonDeviceConfig per call, so ids 85, 87,
        // 96, 97 and 100 share one parsing behavior and differ only in the CommonConfig each is
        // built from.
        84 -> DeviceConfigSwimPool(commonConfig)
        // single-byte mode configs read as BaseCommonDeviceConfig
        85, 87, 96, 97, 100 -> object : BaseCommonDeviceConfig(commonConfig) {}
        // call translation: codec header, record capabilities, record header, translate settings
        86 -> com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.AudioCodecConfig(commonConfig)
        // These classes are named in full here instead of imported, unlike DeviceConfigVoiceStatus
        // and the others from the same recordingtranslation package; either form builds the same
        // class.
        112 -> com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.DeviceConfigRecordConfiguration(commonConfig)
        119 -> com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.DeviceConfigRecordHeader(commonConfig)
        // case sounds: the sounds offered for each place, the sound and volume each place has
        114 -> DeviceConfigEarBoxSoundList(commonConfig)
        115 -> DeviceConfigEarBoxSound(commonConfig)
        // DeviceConfigTranslateSettings comes from the function package, not recordingtranslation,
        // though it belongs to the call translation group named above 86.
        120 -> com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigTranslateSettings(commonConfig)
        // the assistant's events from the earphone: wake-up, end of capture, errors
        125 -> com.mi.earphone.bluetoothsdk.setting.function.aivs.Aivssetting(commonConfig)

        else -> null
    }
}
