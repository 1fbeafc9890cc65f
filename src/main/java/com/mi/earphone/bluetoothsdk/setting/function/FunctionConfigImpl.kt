/*
 * Turns earphone setting requests into configuration beans or vendor run-info records, and hands
 * each one to a new SetDeviceConfigHelper, which sends it to the given device. Most methods fill a
 * DeviceConfig bean and call sendDeviceConfigCmd. hotWorld, updateNoise and wearChecked instead
 * pack a VendorData record, convert it with toParam and call sendSetRunInfo. No state is kept
 * between calls, so the methods can run in any order, and each one passes the caller's
 * ICmdSendResult straight through. setSwitch is the only path that can return without sending
 * anything.
 */
package com.mi.earphone.bluetoothsdk.setting.function

import com.mi.earphone.bluetoothsdk.MiEarphoneDeviceInfo
import com.mi.earphone.bluetoothsdk.setting.ICmdSendResult
import com.mi.earphone.bluetoothsdk.setting.bean.BaseDeviceConfig
import com.mi.earphone.bluetoothsdk.setting.bean.DeviceCmdResult
import com.mi.earphone.bluetoothsdk.setting.bean.VendorData
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.DeviceConfigAudioRecord
import com.mi.earphone.bluetoothsdk.setting.gesture.DeviceConfigClickSet
import com.mi.earphone.bluetoothsdk.setting.gesture.DeviceConfigNoiseModeChoose
import com.mi.earphone.bluetoothsdk.setting.helper.SetDeviceConfigHelper
import com.mi.earphone.bluetoothsdk.setting.lab.CallListenerConfig
import com.mi.earphone.bluetoothsdk.setting.lab.DeviceConfigFindDevice
import com.mi.earphone.bluetoothsdk.setting.lab.DeviceConfigMultipointConnection
import com.mi.earphone.bluetoothsdk.util.toParam
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase
import com.xiaomi.fitness.common.log.Logger

class FunctionConfigImpl : IFunctionConfig {

    override fun findDevice(
        miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,
        deviceType: Int,
        state: Int,
        result: ICmdSendResult
    ) {
        // deviceType and state arrive as Int but the bean holds bytes. toByte keeps only the low 8
        // bits, so a state of 256 would be sent as 0.
        val deviceConfigFindDevice = DeviceConfigFindDevice()
        deviceConfigFindDevice.mDeviceType = deviceType.toByte()
        deviceConfigFindDevice.mState = state.toByte()
        SetDeviceConfigHelper().sendDeviceConfigCmd(miEarphoneDeviceInfo, deviceConfigFindDevice, result)
    }

    /**
     * 点击的手势控制
     * @param click 点击的类型
     * @param cmd 命令id
     */
    override fun gestureClickSet(
        miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,
        click: Int,
        cmd: Int,
        isLeft: Boolean,
        result: ICmdSendResult
    ) {
        // Each call fills one gesture slot. The side being changed gets cmd and the other side
        // gets the -1 marker. For example, click = 3, cmd = 7, isLeft = false gives
        // setLongPressSet(-1, 7). A click value outside 1 to 4 matches no branch, and the
        // untouched bean is still sent below.
        val config = DeviceConfigClickSet()
        // -1 表示另一侧耳机不修改
        when (click) {
            1 -> {
                if(isLeft){
                    // cmd.toByte() keeps the low 8 bits, so a cmd of 255 becomes the same byte as
                    // the -1 marker.
                    config.setDoubleSet(cmd.toByte(),(-1).toByte())
                }else{
                    config.setDoubleSet((-1).toByte(),cmd.toByte())
                }
            }

            2 -> {
                if(isLeft){
                    config.setThreeSet(cmd.toByte(),(-1).toByte())
                }else{
                    config.setThreeSet((-1).toByte(),cmd.toByte())
                }
            }

            3 -> {
                if(isLeft){
                    config.setLongPressSet(cmd.toByte(),(-1).toByte())
                }else{
                    config.setLongPressSet((-1).toByte(),cmd.toByte())
                }
            }

            4 -> {
                if(isLeft){
                    config.setOnceSet(cmd.toByte(),(-1).toByte())
                }else{
                    config.setOnceSet((-1).toByte(),cmd.toByte())
                }
            }
        }
        SetDeviceConfigHelper().sendDeviceConfigCmd(miEarphoneDeviceInfo, config, result)
    }

    //热词
    override fun hotWorld(
        miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,
        isOpen: Boolean,
        result: ICmdSendResult
    ) {
        // Record type 2 is what separates this record from the type 4 and type 6 records that
        // updateNoise and wearChecked build. length is fixed at 2, and datas carries one byte: 1
        // for on, 0 for off.
        val vendorData = VendorData()
        vendorData.type = 2
        vendorData.length = 2
        vendorData.datas = byteArrayOf(if (isOpen) 1 else 0)
        // toParam turns the record into the parameter form that sendSetRunInfo takes. This path
        // does not go through sendDeviceConfigCmd.
        SetDeviceConfigHelper().sendSetRunInfo(miEarphoneDeviceInfo, vendorData.toParam(), result)
    }

    override fun noiseLevel(
        miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,
        noiseType: Byte,
        noiseLevel: Byte,
        result: ICmdSendResult
    ) {
        // noiseType and noiseLevel are copied unchanged into ancState and ancLevel, with no range
        // check.
        val config = DeviceConfigNoiseLevel()
        config.ancState = noiseType
        config.ancLevel = noiseLevel
        SetDeviceConfigHelper().sendDeviceConfigCmd(miEarphoneDeviceInfo, config, result)
    }

    override fun previewCustomEq(
        miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,
        barModelList: List<EqualizerBarModel>,
        result: ICmdSendResult
    ) {
        // The four DeviceConfigCustomEq callers differ in the first byte and operation type they
        // set: preview uses 5 and 8, reset 4 and 6, setCustomEq 1 and 4, and setSelectedMode 1 and
        // 3. Preview and setCustomEq also attach barModelList.
        val config = DeviceConfigCustomEq()
        config.apply {
            setFirstByte(5)
            setOperationType(8)
            this.barModelList = barModelList
        }
        SetDeviceConfigHelper().sendDeviceConfigCmd(miEarphoneDeviceInfo, config, result)
        // The log line is written once the send call has been made, whatever result is later
        // delivered to result.
        Logger.d("FunctionConfigImpl", "subCmd=previewCustomEq")
    }

    override fun resetCustomEq(
        miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,
        result: ICmdSendResult
    ) {
        // Reset attaches no bar list and no mode, so only the first byte and operation type are
        // set on the bean.
        val config = DeviceConfigCustomEq()
        config.apply {
            setFirstByte(4)
            setOperationType(6)
        }
        SetDeviceConfigHelper().sendDeviceConfigCmd(miEarphoneDeviceInfo, config, result)
        Logger.d("FunctionConfigImpl", "subCmd=SUB_CMD_CUSTOMIZED_EQ_RESET")
    }

    override fun sendRegionToDevice(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,region:String, callBack: ICmdSendResult?) {
        // The anonymous listener lets a nullable callBack be used: the helper always receives a
        // listener, and the result is forwarded only when callBack is non-null. Otherwise the
        // result is dropped.
        SetDeviceConfigHelper().sendDeviceConfigCmd(miEarphoneDeviceInfo, DeviceConfigAppCountry(region), object :ICmdSendResult{
            override fun getResult(result: DeviceCmdResult<CommandBase>) {
                callBack?.getResult(result)
            }
        })
    }

    override fun setAudioRecordOperation(
        miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,
        operation: Byte,
        id: Int,
        result: ICmdSendResult
    ) {
        // When the caller leaves recordId out, the interface default makes id -1 here.
        val config = DeviceConfigAudioRecord()
        config.recordOperation = operation
        config.recordId = id
        SetDeviceConfigHelper().sendDeviceConfigCmd(miEarphoneDeviceInfo, config, result)
    }

    override fun setCustomEq(
        miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,
        barModelList: List<EqualizerBarModel>,
        result: ICmdSendResult
    ) {
        val config = DeviceConfigCustomEq()
        config.apply {
            setFirstByte(1)
            setOperationType(4)
            this.barModelList = barModelList
        }
        SetDeviceConfigHelper().sendDeviceConfigCmd(miEarphoneDeviceInfo, config, result)
        Logger.d("FunctionConfigImpl", "subCmd=SUB_CMD_SET_CUSTOM_EQ_PARAMS")
    }

    override fun setSceneRenderingMode(
        miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,
        immersiveSoundSwitchOn: Boolean,
        mode: Int,
        result: ICmdSendResult
    ) {
        // mode arrives as 0xFF when the caller relies on the interface default.
        val config = DeviceConfigSceneRendering()
        config.setSwitchOn(immersiveSoundSwitchOn)
        config.setMode(mode)
        SetDeviceConfigHelper().sendDeviceConfigCmd(miEarphoneDeviceInfo, config, result)
    }

    override fun setSelectedMode(
        miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,
        mode: Int,
        result: ICmdSendResult
    ) {
        // Uses the same bean type as the custom EQ calls, but sets soundEffectMode instead of a
        // bar list.
        val config = DeviceConfigCustomEq()
        config.apply {
            setFirstByte(1)
            setOperationType(3)
            soundEffectMode = mode
        }
        SetDeviceConfigHelper().sendDeviceConfigCmd(miEarphoneDeviceInfo, config, result)
        Logger.d("FunctionConfigImpl", "subCmd=CMD_SELECT_EQ_MODE")
    }

    override fun setSwitch(
        miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,
        isOpen: Boolean,
        configId: Int,
        result: ICmdSendResult
    ) {
        // configId chooses which bean type carries isOpen. For example, configId 41 with isOpen =
        // true builds DeviceConfigAdaptiveSense with adaptiveSense = 1. Ids 5 and 59 pass the flag
        // through the constructor instead.
        val configData: BaseDeviceConfig? = when (configId) {
            5 -> DeviceConfigFit(isOpen)
            4 -> DeviceConfigMultipointConnection().apply { changeState(isOpen) }
            3 -> DeviceConfigAutoAnswerPhone().apply { setOpenState(isOpen) }

            47 -> DeviceConfigLowLatency().apply { changeState(isOpen) }
            41 -> DeviceConfigAdaptiveSense().apply { adaptiveSense = if (isOpen) 1 else 0 }
            37 -> DeviceConfigAutoNoise().apply { autoNoise = if (isOpen) 1 else 0 }
            58 -> DeviceConfigNotifySound().apply {
                changeState(
                    isOpen
                )
            }

            59 -> DeviceConfigPersonalizedNoiseReduction(isOpen)
            36 -> DeviceConfigVirtualSurround().apply { mode = if (isOpen) 1 else 0 }
            72 -> DeviceConfigAdaptiveVolume().apply { mode = if (isOpen) 1 else 0 }
            else -> null
        }
        // An unlisted configId yields null, and the method returns here. Nothing is sent and
        // result is never called, so a caller waiting on result gets no answer.
        if (null == configData) {
            return
        }
        SetDeviceConfigHelper().sendDeviceConfigCmd(miEarphoneDeviceInfo, configData, result)
    }

    override fun setTranslateSettings(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?, type: Byte, item: Byte, value: Byte, result: ICmdSendResult) {
        // The three bytes are copied as given, with no range check.
        val config = DeviceConfigTranslateSettings().also { it.type = type; it.item = item; it.value = value }
        SetDeviceConfigHelper().sendDeviceConfigCmd(miEarphoneDeviceInfo, config, result)
    }

    override fun soundEffectSet(
        miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,
        soundEffectId: Int,
        result: ICmdSendResult
    ) {
        // soundEffectId is stored as mode without conversion.
        val config = DeviceConfigSoundEffect().apply { mode = soundEffectId }
        SetDeviceConfigHelper().sendDeviceConfigCmd(miEarphoneDeviceInfo, config, result)

    }

    override fun spatialAudioSwitch(
        miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,
        isSpatialAudioOpen: Boolean,
        mPreferenceSetting: Int,
        mHeadTrackingOpen: Boolean,
        mVirtualSurroundOpen: Boolean,
        result: ICmdSendResult
    ) {
        // The four values go to the constructor in this order. When the caller omits the last
        // three, the interface defaults are 1, false and false.
        val configData = DeviceConfigSpatialAudio(
            isSpatialAudioOpen,
            mPreferenceSetting,
            mHeadTrackingOpen,
            mVirtualSurroundOpen
        )
        SetDeviceConfigHelper().sendDeviceConfigCmd(miEarphoneDeviceInfo, configData, result)
    }

    override fun turnOnEarCanalFitDetection(
        miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,
        isOpenCheck: Boolean,
        result: ICmdSendResult
    ) {
        val deviceConfigEarCanalDetection = DeviceConfigEarCanalDetection(isOpenCheck)
        SetDeviceConfigHelper().sendDeviceConfigCmd(miEarphoneDeviceInfo, deviceConfigEarCanalDetection, result)
    }

    override fun updateCallListener(
        miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,
        choose: Int,
        result: ICmdSendResult
    ) {
        // choose is handed to setChoose as given.
        val deviceConfigCallListener = CallListenerConfig()
        deviceConfigCallListener.setChoose(choose)
        SetDeviceConfigHelper().sendDeviceConfigCmd(miEarphoneDeviceInfo,deviceConfigCallListener,result)
    }

    override fun updateNoise(
        miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,
        ancType: Byte,
        result: ICmdSendResult
    ) {
        val vendorData = VendorData()
        vendorData.type = 4
        vendorData.length = 2
        // ancType is sent unchanged as the single data byte of a type 4 record.
        vendorData.datas = byteArrayOf(ancType)
        SetDeviceConfigHelper().sendSetRunInfo(miEarphoneDeviceInfo, vendorData.toParam(), result)
    }

    override fun updateNoiseStatus(
        miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,
        isChooseNoise: Boolean,
        isChooseTransparent: Boolean,
        isChooseClose: Boolean,
        isLeft: Boolean,
        result: ICmdSendResult
    ) {
        // isLeft is passed to the bean and also decides which side's three flags are set below.
        // This method does not touch the other side's flags, so they keep whatever values the bean
        // was created with.
        val config = DeviceConfigNoiseModeChoose(isLeft)
        // 降噪
        if (isLeft) {
            config.setLeftNoise(isChooseNoise)
            config.setLeftTransparent(isChooseTransparent)
            config.setLeftClose(isChooseClose)
        } else {
            //右耳
            config.isRightNoise = isChooseNoise
            config.setRightTransparent(isChooseTransparent)
            config.isRightClose = isChooseClose
        }
        SetDeviceConfigHelper().sendDeviceConfigCmd(miEarphoneDeviceInfo, config, result)
    }

    override fun wearChecked(
        miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,
        isOpenCheck: Boolean,
        result: ICmdSendResult
    ) {
        val vendorData = VendorData()
        vendorData.type = 6
        vendorData.length = 2
        // The byte mapping here runs opposite to hotWorld: isOpenCheck = true sends 0 and false
        // sends 1, inside a type 6 record.
        vendorData.datas = byteArrayOf(if (isOpenCheck) 0 else 1)
        SetDeviceConfigHelper().sendSetRunInfo(miEarphoneDeviceInfo, vendorData.toParam(), result)
    }

}
