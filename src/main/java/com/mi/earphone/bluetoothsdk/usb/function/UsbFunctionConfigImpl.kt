/*
 * Sends earphone settings over USB. Each setter builds a typed config object or a small VendorData
 * record and passes it to a new UsbSetDeviceConfigHelper. Typed BaseDeviceConfig objects go
 * through sendDeviceConfigCmd. hotWorld, updateNoise and wearChecked instead pack a VendorData,
 * turn it into a parameter with toParam, and send it with sendSetRunInfo. The class keeps no
 * fields and creates a helper per call, so calls share no state and need no order. The device info
 * may be null and is passed on unchanged.
 */
package com.mi.earphone.bluetoothsdk.usb.function

import com.mi.earphone.bluetoothsdk.MiEarphoneDeviceInfo
import com.mi.earphone.bluetoothsdk.setting.ICmdSendResult
import com.mi.earphone.bluetoothsdk.setting.bean.BaseDeviceConfig
import com.mi.earphone.bluetoothsdk.setting.bean.VendorData
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigAdaptiveSense
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigAutoAnswerPhone
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigAutoNoise
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigCustomEq
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigEarCanalDetection
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigFit
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigLowLatency
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigNoiseLevel
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigNotifySound
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigPersonalizedNoiseReduction
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigSceneRendering
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigSoundEffect
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigSpatialAudio
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigVirtualSurround
import com.mi.earphone.bluetoothsdk.setting.function.EqualizerBarModel
import com.mi.earphone.bluetoothsdk.setting.function.IFunctionConfig
import com.mi.earphone.bluetoothsdk.setting.gesture.DeviceConfigClickSet
import com.mi.earphone.bluetoothsdk.setting.gesture.DeviceConfigNoiseModeChoose
import com.mi.earphone.bluetoothsdk.setting.lab.CallListenerConfig
import com.mi.earphone.bluetoothsdk.setting.lab.DeviceConfigFindDevice
import com.mi.earphone.bluetoothsdk.setting.lab.DeviceConfigMultipointConnection
import com.mi.earphone.bluetoothsdk.usb.UsbSetDeviceConfigHelper
import com.mi.earphone.bluetoothsdk.util.toParam

internal class UsbFunctionConfigImpl: IFunctionConfig {
    /**
     * Forwards a config the caller has already built, without changing it, so its content is
     * decided entirely by the caller.
     */
    override fun setDeviceConfig(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?, deviceConfig: BaseDeviceConfig, result: ICmdSendResult) =
        UsbSetDeviceConfigHelper().sendDeviceConfigCmd(miEarphoneDeviceInfo, deviceConfig, result)

    override fun setSwitch(
        miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,
        isOpen: Boolean,
        configId: Int,
        result: ICmdSendResult
    ) {
        // Maps configId to the config type that carries that switch. For example, configId 36 with
        // isOpen true yields a DeviceConfigVirtualSurround with mode 1, and with isOpen false mode
        // 0. The types take the flag in different ways: a setter, a constructor argument, or an
        // int or byte field set to 1 or 0.
        val deviceConfig : BaseDeviceConfig? = when (configId) {
            3 -> DeviceConfigAutoAnswerPhone().apply {
                setOpenState(isOpen)
            }
            4 -> DeviceConfigMultipointConnection().apply {
                changeState(isOpen)
            }
            5 -> DeviceConfigFit(isOpen)
            36 -> DeviceConfigVirtualSurround().apply {
                mode = if(isOpen) 1 else 0
            }
            37 -> DeviceConfigAutoNoise().apply {
                // autoNoise is a byte field, so the 1 or 0 is converted with toByte; adaptiveSense
                // below is handled the same way.
                autoNoise = (if(isOpen) 1 else 0).toByte()
            }
            41 -> DeviceConfigAdaptiveSense().apply {
                adaptiveSense = (if(isOpen) 1 else 0).toByte()
            }
            47 -> DeviceConfigLowLatency().apply {
                changeState(isOpen)
            }
            58 -> DeviceConfigNotifySound().apply {
                changeState(isOpen)
            }
            59 -> DeviceConfigPersonalizedNoiseReduction(isOpen)
            else -> null
        }
        // Any configId not listed above leaves deviceConfig null. The early return then skips the
        // send, and result is never called.
        deviceConfig ?: return
        UsbSetDeviceConfigHelper().sendDeviceConfigCmd(miEarphoneDeviceInfo, deviceConfig, result)
    }

    /** Translation (it records) is not handled over USB either; nothing is sent. */
    override fun setTranslateSettings(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?, type: Byte, item: Byte, value: Byte, result: ICmdSendResult) {
    }

    override fun setAudioRecordOperation(
        miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,
        operation: Byte,
        recordId: Int,
        result: ICmdSendResult
    ) {
    }

    override fun hotWorld(
        miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,
        isOpen: Boolean,
        result: ICmdSendResult
    ) {
        // Builds a type 2 record whose length field is 2 while datas holds one byte, 1 when isOpen
        // is true and 0 otherwise. toParam turns it into the form sendSetRunInfo takes.
        val vendorData = VendorData().apply {
            type = 2
            length = 2
            datas = byteArrayOf((if (isOpen) 1 else 0).toByte())
        }
        UsbSetDeviceConfigHelper().sendSetRunInfo(miEarphoneDeviceInfo, vendorData.toParam(), result)
    }

    override fun soundEffectSet(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?, soundEffectId: Int, result: ICmdSendResult) {
        // soundEffectId is copied into mode as is, with no range check here.
        val deviceConfig = DeviceConfigSoundEffect().apply {
            mode = soundEffectId
        }
        UsbSetDeviceConfigHelper().sendDeviceConfigCmd(miEarphoneDeviceInfo, deviceConfig, result)
    }

    override fun spatialAudioSwitch(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,isSpatialAudioOpen:Boolean, mPreferenceSetting:Int, mHeadTrackingOpen:Boolean, mVirtualSurroundOpen:Boolean, result: ICmdSendResult) {
        // The four flags are passed by position, so their order must match the
        // DeviceConfigSpatialAudio constructor.
        val deviceConfig = DeviceConfigSpatialAudio(isSpatialAudioOpen, mPreferenceSetting, mHeadTrackingOpen, mVirtualSurroundOpen)
        UsbSetDeviceConfigHelper().sendDeviceConfigCmd(miEarphoneDeviceInfo, deviceConfig, result)
    }

    override fun updateCallListener(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?, choose: Int, result: ICmdSendResult) {
        val deviceConfig = CallListenerConfig().apply {
            this.setChoose(choose)
        }
        UsbSetDeviceConfigHelper().sendDeviceConfigCmd(miEarphoneDeviceInfo, deviceConfig, result)
    }

    override fun setSceneRenderingMode(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?, immersiveSoundSwitchOn:Boolean, mode:Int, result: ICmdSendResult) {
        // The switch state and the mode are set on the same object, so both travel in one command.
        val deviceConfig = DeviceConfigSceneRendering().apply {
            setSwitchOn(immersiveSoundSwitchOn)
            setMode(mode)
        }
        UsbSetDeviceConfigHelper().sendDeviceConfigCmd(miEarphoneDeviceInfo,deviceConfig,result)
    }

    override fun updateNoiseStatus(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,
                                   isChooseNoise: Boolean,
                                   isChooseTransparent: Boolean,
                                   isChooseClose: Boolean,
                                   isLeft: Boolean,
                                   result: ICmdSendResult) {

        // Only the chosen side's three flags are assigned; the other side's fields keep whatever
        // the isLeft constructor gives them. For example, isLeft false with isChooseTransparent
        // true sets only isRightTransparent.
        val noiseModeChoose = DeviceConfigNoiseModeChoose(isLeft)
        if (!isLeft) {
            noiseModeChoose.isRightNoise = isChooseNoise
            noiseModeChoose.isRightTransparent = isChooseTransparent
            noiseModeChoose.isRightClose = isChooseClose
        } else {
            noiseModeChoose.isLeftNoise = isChooseNoise
            noiseModeChoose.isLeftTransparent = isChooseTransparent
            noiseModeChoose.isLeftClose = isChooseClose
        }
        UsbSetDeviceConfigHelper().sendDeviceConfigCmd(miEarphoneDeviceInfo, noiseModeChoose, result)
    }

    override fun updateNoise(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?, ancType: Byte, result: ICmdSendResult) {
        // ancType is sent as the raw data byte of a type 4 record, with no mapping in this method.
        val vendorData = VendorData().apply {
            type = 4
            length = 2
            datas = byteArrayOf(ancType)
        }
        UsbSetDeviceConfigHelper().sendSetRunInfo(miEarphoneDeviceInfo, vendorData.toParam(), result);
    }

    override fun turnOnEarCanalFitDetection(
        miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,
        isOpenCheck: Boolean,
        result: ICmdSendResult
    ) {
        val earCanalDetection = DeviceConfigEarCanalDetection(isOpenCheck)
        UsbSetDeviceConfigHelper().sendDeviceConfigCmd(miEarphoneDeviceInfo, earCanalDetection, result)
    }

    override fun wearChecked(
        miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,
        isOpenCheck: Boolean,
        result: ICmdSendResult
    ) {
        // Type 6 record. For example, isOpenCheck true puts byte 0 in datas and false puts 1.
        val vendorData = VendorData().apply {
            type = 6
            length = 2
            // The device expects the inverted flag
            datas = byteArrayOf((if (isOpenCheck) 0 else 1).toByte())
        }
        UsbSetDeviceConfigHelper().sendSetRunInfo(miEarphoneDeviceInfo, vendorData.toParam(), result);
    }

    override fun noiseLevel(
        miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,
        noiseType: Byte,
        noiseLevel: Byte,
        result: ICmdSendResult
    ) {
        // noiseType goes to ancState and noiseLevel to ancLevel, both as bytes, in one config.
        val noiseLevelConfig = DeviceConfigNoiseLevel().apply {
            ancState = noiseType
            ancLevel = noiseLevel
        }
        UsbSetDeviceConfigHelper().sendDeviceConfigCmd(miEarphoneDeviceInfo, noiseLevelConfig, result)
    }

    override fun setSelectedMode(
        miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,
        mode: Int,
        result: ICmdSendResult
    ) {
        // The custom EQ requests differ only by their first byte and operation type pair: select
        // is (1,3), reset is (4,6), set is (1,4) and preview is (5,8). Changing one of these pairs
        // changes which request the device receives.
        val customEqConfig = DeviceConfigCustomEq().apply {
            setFirstByte(1)
            setOperationType(3)
            soundEffectMode = mode
        }
        UsbSetDeviceConfigHelper().sendDeviceConfigCmd(miEarphoneDeviceInfo, customEqConfig, result)
    }

    override fun resetCustomEq(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?, result: ICmdSendResult) {
        // Reset carries neither a mode nor a bar list, only the first byte and operation type.
        val customEqConfig = DeviceConfigCustomEq().apply {
            setFirstByte(4)
            setOperationType(6)
        }
        UsbSetDeviceConfigHelper().sendDeviceConfigCmd(miEarphoneDeviceInfo, customEqConfig, result)
    }

    override fun setCustomEq(
        miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,
        barModelList: List<EqualizerBarModel>,
        result: ICmdSendResult
    ) {
        // Set and preview below send the same bar list and differ only in the first byte and
        // operation type.
        val customEqConfig = DeviceConfigCustomEq().apply {
            setFirstByte(1)
            setOperationType(4)
            this.barModelList = barModelList
        }
        UsbSetDeviceConfigHelper().sendDeviceConfigCmd(miEarphoneDeviceInfo, customEqConfig, result)
    }

    override fun previewCustomEq(
        miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,
        barModelList: List<EqualizerBarModel>,
        result: ICmdSendResult
    ) {
        // Same list as setCustomEq but with the preview pair (5,8).
        val customEqConfig = DeviceConfigCustomEq().apply {
            setFirstByte(5)
            setOperationType(8)
            this.barModelList = barModelList
        }
        UsbSetDeviceConfigHelper().sendDeviceConfigCmd(miEarphoneDeviceInfo, customEqConfig, result)
    }

    override fun gestureClickSet(
        miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,
        click: Int,
        cmd: Int,
        isLeft: Boolean,
        result: ICmdSendResult
    ) {
        // -1 is sent for the ear that is not being changed
        val otherEar: Byte = -1
        // Exactly one gesture setter is called, with cmd placed on the chosen ear and -1 on the
        // other. For example, click 2, cmd 5 and isLeft false call setThreeSet(-1, 5). A click
        // value outside 1..4 calls no setter, but the untouched config is still sent. cmd.toByte
        // keeps only the low 8 bits, so 300 becomes 44.
        val clickConfig = DeviceConfigClickSet().apply {
            when(click){
                1 -> {
                    if (isLeft) setDoubleSet(cmd.toByte(), otherEar) else setDoubleSet(otherEar, cmd.toByte())
                }
                2 -> {
                    if (isLeft) setThreeSet(cmd.toByte(), otherEar) else setThreeSet(otherEar, cmd.toByte())
                }
                3 -> {
                    if (isLeft) setLongPressSet(cmd.toByte(), otherEar) else setLongPressSet(otherEar, cmd.toByte())
                }
                4 -> {
                    if (isLeft) setOnceSet(cmd.toByte(), otherEar) else setOnceSet(otherEar, cmd.toByte())
                }
            }
        }
        UsbSetDeviceConfigHelper().sendDeviceConfigCmd(miEarphoneDeviceInfo, clickConfig, result)
    }

    override fun findDevice(
        miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,
        deviceType: Int,
        state: Int,
        result: ICmdSendResult
    ) {
        // Both ints are narrowed with toByte, so values outside -128..127 wrap; for example, 200
        // becomes -56.
        val findDeviceConfig = DeviceConfigFindDevice().apply {
            mDeviceType = deviceType.toByte()
            mState = state.toByte()
        }
        UsbSetDeviceConfigHelper().sendDeviceConfigCmd(miEarphoneDeviceInfo, findDeviceConfig, result)
    }
}
