/*
 * Declares the earphone function settings an implementation must provide, along with default
 * methods that build their own beans and route them through setDeviceConfig into
 * SetDeviceConfigHelper.sendDeviceConfigCmd. The bone-conduction, dongle-gesture, single-byte
 * setSelectedMode and type-taking setAudioRecordOperation methods need no override. The
 * single-byte setSelectedMode builds an anonymous BaseCommonDeviceConfig for configType on every
 * call. The record overload that takes type drops it and calls the abstract four-argument version.
 * sendRegionToDevice has an empty default body, so an implementation that does not override it
 * sends nothing and never calls its callback.
 */
package com.mi.earphone.bluetoothsdk.setting.function

import com.mi.earphone.bluetoothsdk.MiEarphoneDeviceInfo
import com.mi.earphone.bluetoothsdk.setting.ICmdSendResult
import com.mi.earphone.bluetoothsdk.setting.helper.SetDeviceConfigHelper
import com.mi.earphone.bluetoothsdk.setting.bean.BaseDeviceConfig
import com.mi.earphone.bluetoothsdk.setting.gesture.BoneConductionGestureInfo
import com.mi.earphone.bluetoothsdk.setting.gesture.DeviceConfigClickSetBoneConduction
import com.mi.earphone.bluetoothsdk.setting.lab.BaseCommonDeviceConfig

/**
 * 功能类接口
 * 比如找设备，双击等等
 */
interface IFunctionConfig {

    /**
     * Sends any config bean as it is.
     */
    fun setDeviceConfig(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?, deviceConfig: BaseDeviceConfig, result: ICmdSendResult) =
        SetDeviceConfigHelper().sendDeviceConfigCmd(miEarphoneDeviceInfo, deviceConfig, result)

    /**
     * Sets one bone-conduction gesture (config 80): key, operation and function, in a scene and for a time.
     */
    fun setBoneConductionGesture(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?, keyType: Byte, operation: Byte, function: Byte,
                                 scene: Byte = 0, time: Byte = 0, callback: ICmdSendResult) =
        setDeviceConfig(miEarphoneDeviceInfo, DeviceConfigClickSetBoneConduction().apply {
            // A new bean is built on every call. scene and time fall back to 0 when they are not
            // given.
            mBoneConductionInfo = BoneConductionGestureInfo(keyType, operation, function, scene, time)
        }, callback)

    /**
     * In the full form, scene and time have defaults but callback does not. A caller who skips
     * scene and time there must therefore name callback. This overload takes callback by position
     * and passes 0 for both.
     */
    fun setBoneConductionGesture(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?, keyType: Byte, operation: Byte, function: Byte,
                                 callback: ICmdSendResult) =
        setBoneConductionGesture(miEarphoneDeviceInfo, keyType, operation, function, 0, 0, callback)

    /**
     * deviceType and state are Int here, but FunctionConfigImpl narrows both to bytes before
     * sending, keeping only the low 8 bits.
     */
    fun findDevice(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,deviceType: Int,state:Int,result: ICmdSendResult)

    /**
     * 耳机点击手势的设置，左右耳分别设置
     */
    fun gestureClickSet(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,click: Int, cmd: Int, isLeft: Boolean,result: ICmdSendResult)

    /**
     * 热词
     */
    fun hotWorld(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,isOpen: Boolean,result: ICmdSendResult)

    /**
     * 降噪等级
     */
    fun noiseLevel(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,
        noiseType: Byte,
        noiseLevel: Byte,
        result: ICmdSendResult)

    /**
     * 预览eq数值
     */
    fun previewCustomEq(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,
        barModelList: List<EqualizerBarModel>,
        result: ICmdSendResult)

    /**
     * 重置自定义eq
     */
    fun resetCustomEq(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,result: ICmdSendResult)

    /**
     * 配置地区
     */
    fun sendRegionToDevice(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,region: String,callBack: ICmdSendResult? = null){}

    /**
     * 设置耳机的录音操作
     */
    fun setAudioRecordOperation(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,
        operation: Byte,
        recordId: Int = -1,
        result: ICmdSendResult)

    /**
     * Record control as the recorders call it, with the record type; the command carries the
     * operation and the record id.
     */
    fun setAudioRecordOperation(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?, operation: Byte, recordId: Int = -1,
        type: Byte = 0, callback: ICmdSendResult) = setAudioRecordOperation(miEarphoneDeviceInfo, operation, recordId, callback)

    /**
     * 修改自定义eq
     */
    fun setCustomEq(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,
        barModelList: List<EqualizerBarModel>,
        result: ICmdSendResult)


    /**
     * 沉浸声开关及模式
     */
    fun setSceneRenderingMode(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,
        immersiveSoundSwitchOn: Boolean,
        mode: Int = 0xFF,
        result: ICmdSendResult)

    /**
     * 设置选中的音效模式
     */
    fun setSelectedMode(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,mode: Int,result: ICmdSendResult)

    /**
     * 设置单字节配置项[configType]的模式值
     */
    fun setSelectedMode(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,mode: Int,configType: Int,result: ICmdSendResult) =
        setDeviceConfig(miEarphoneDeviceInfo, object : BaseCommonDeviceConfig(configType) {}.apply { this.mode = mode }, result)

    /**
     * Dongle按键手势（配置83）：clickType 0 单击，1 双击，3 长按
     */
    fun setDongleGesture(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?, clickType: Int, value: Int, result: ICmdSendResult) =
        setDeviceConfig(miEarphoneDeviceInfo, DongleConfigGesture().apply {
            // Only clickType 0, 1 and 3 set a slot. Any other value, including 2, leaves the bean
            // as created, and it is still sent. value is narrowed with toByte, so 256 becomes 0.
            when (clickType) {
                0 -> setOnceSet(value.toByte())
                1 -> setDoubleSet(value.toByte())
                3 -> setLongPressSet(value.toByte())
            }
        }, result)

    /**
     * 设置开关
     */
    fun setSwitch(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,isOpen: Boolean,configId: Int,result: ICmdSendResult)

    /** Translate settings (config 120): mode type, item (1 my playback, 2 the other party's), value. */
    fun setTranslateSettings(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?, type: Byte, item: Byte, value: Byte, result: ICmdSendResult)

    /**
     * 设置音效
     */
    fun soundEffectSet(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,soundEffectId: Int,result: ICmdSendResult)

    /**
     * 空间音频相关的
     */
    fun spatialAudioSwitch(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,isSpatialAudioOpen: Boolean, mPreferenceSetting: Int = 1,mHeadTrackingOpen: Boolean = false,mVirtualSurroundOpen: Boolean = false,result: ICmdSendResult)

    /**
     * 耳道检测
     */
    fun turnOnEarCanalFitDetection(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,isOpenCheck: Boolean,result: ICmdSendResult)

    /**
     * 听筒、收音麦位置切换
     */
    fun updateCallListener(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?, choose: Int, result: ICmdSendResult)

    /**
     * 当前降噪模式
     */
    fun updateNoise(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,ancType: Byte,result: ICmdSendResult)

    /**
     * 降噪模式设置的状态
     */
    fun updateNoiseStatus(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,
        isChooseNoise: Boolean,
        isChooseTransparent: Boolean,
        isChooseClose: Boolean,
        isLeft: Boolean,
        result: ICmdSendResult)

    /**
     * 佩戴检测
     * @param isOpenCheck false 不开启状态，true开启状态
     */
    fun wearChecked(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,isOpenCheck: Boolean,result: ICmdSendResult)
}
