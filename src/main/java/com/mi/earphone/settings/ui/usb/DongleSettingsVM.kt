/*
 * Backs a USB dongle settings screen by reading the active device model and sending setting
 * commands for it. attach calls initModel, which stores the active device model; the screen then
 * registers function ids and calls initData to send them as config-update requests. Most queries
 * read currentDeviceModel, so a null model ends in false, the default mode list or a not-connected
 * toast. Each setter checks for a USB connection, sends one command through the device's function
 * config and shows an error toast when the callback carries a null result. Without a USB
 * connection, the setters show a not-connected toast instead.
 */
package com.mi.earphone.settings.ui.usb

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.mi.earphone.bluetoothsdk.di.IDeviceSetting
import com.mi.earphone.bluetoothsdk.di.getInstance
import com.mi.earphone.bluetoothsdk.setting.ICmdSendResult
import com.mi.earphone.bluetoothsdk.setting.bean.DeviceCmdResult
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.settings.R
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase
import com.xiaomi.fitness.baseui.AbsViewModel
import com.xiaomi.fitness.common.extensions.getString
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.ToastUtil

class DongleSettingsVM : AbsViewModel() {
    /**
     * Null until initModel runs; it is replaced only when initModel is called again.
     */
    var currentDeviceModel: DeviceModel? = null
    val earMonitorStatus = MutableLiveData<Boolean>()
    /**
     * Both id lists act as ordered sets: the add methods skip ids already present, so registering
     * an id twice still sends it once.
     */
    private var functionIdList = mutableListOf<Int>()
    private var dongleFunctionIdList = mutableListOf<Int>()
    fun initModel(){
        currentDeviceModel = DeviceManager.getInstance().currentActiveDeviceModel
    }

    override fun attach(savedInstanceState: Bundle?) {
        initModel()
    }

    fun addFunctionId(id : Int){
        if (!functionIdList.contains(id)){
            Logger.i(TAG,"addFunctionId: ${id}")
            functionIdList.add(id)
        }
    }

    fun addDongleFunctionId(id : Int){
        if (!dongleFunctionIdList.contains(id)){
            Logger.i(TAG,"addDongleFunctionId: ${id}")
            dongleFunctionIdList.add(id)
        }
    }

    fun initData(){
        // Dongle ids are sent in their own call with an extra trailing 0 argument. Each list is
        // sent only if it is non-empty, so with nothing registered no request goes out.
        if (dongleFunctionIdList.isNotEmpty()){
            IDeviceSetting.getInstance().updateDeviceConfig(currentDeviceModel?.deviceInfo,*dongleFunctionIdList.toIntArray(),0)
        }
        if (functionIdList.isNotEmpty()){
            IDeviceSetting.getInstance().updateDeviceConfig(currentDeviceModel?.deviceInfo,*functionIdList.toIntArray())
        }
    }


    private fun disConnectToast(){
        ToastUtil.showToast(R.string.device_settings_device_not_connected)
    }

    /**
     * 计算出固件支持的可以设置的目标耳机模式类型列表
     *   如果是N76G，则固定是R.string.device_settings_spatial_audio_low_latency,R.string.device_settings_usb_mode_lossless_audio
     *   其它耳机的判断方式
     * 7001	Dongle工作模式
     *              getFunctionMap中7001的数据中得到，如果7001不存在或解析失败，则使用默认的模式列表
     * 模式类型：0 无损音频，1 低延迟，2 无线麦克风
     * @return 目标耳机模式类型列表
     */
    private fun defaultModeList() = mutableListOf(
        1,
        0,
        2
    )
    /**
     * For example, if the extraInfo of function 7001 parses to a dongleMode of [0, 2], that list
     * is returned. If 7001 is absent, functionMap is null or parsing throws, the default [1, 0, 2]
     * is used instead.
     */
    fun getDongleModeList(): List<Int> {
        return if (isN76G()){
            // N76G devices ignore the function map and always offer low latency and lossless, in
            // that order.
            mutableListOf(
                1,
                0
            )
        }else {
            currentDeviceModel?.functionMap?.let {
                if (it.containsKey(7001)){
                    try {
                        val param = it[7001]
                        Gson().fromJson(param?.extraInfo,DongleMode::class.java).dongleMode
                    }catch (e : Exception){
                        Logger.e(TAG,"getDongleModeList exception ${e.message}")
                        e.printStackTrace()
                        defaultModeList()
                    }
                }else{
                    defaultModeList()
                }
            }?: defaultModeList()
        }
    }

    /**
     * 获取耳机模式对应的字符串
     */
    fun getDongleModeString(type: Int): String {
        // An unknown type returns an empty string early, so getDongleModeDescList still yields one
        // entry per input, in the same order.
        val resourceId = when (type) {
            2 -> R.string.device_settings_usb_mode_wireless_mic
            0 -> R.string.device_settings_usb_mode_lossless_audio
            1 -> R.string.device_settings_spatial_audio_low_latency
            else -> return ""
        }
        return resourceId.getString()
    }

    /**
     * 获取[list]对应的字符串列表，用于UI显示
     */
    fun getDongleModeDescList(list: List<Int>): List<String> {
        val targetTypeDescStrList = mutableListOf<String>()
        list.forEach {
            targetTypeDescStrList.add(getDongleModeString(it))
        }
        return targetTypeDescStrList
    }

    /**
     * 获取当前是否是低延迟的模式
     */
    fun isLowLatency(): Boolean {
        // True only when usbMode equals 1, the low latency code; a null anywhere in the chain
        // gives false.
        return currentDeviceModel?.deviceInfo?.mUsbEarphoneInfo?.usbMode?.equals(1)?:false
    }

    /**
     * 设置耳机模式
     */
    fun setDongleMode(type: Int) {
        Logger.i(TAG,"setDongleMode model=$type")
        currentDeviceModel?.deviceInfo?.let { it ->
            if (it.isUsbConnected()) {
                // On N76G the mode goes out as the on/off switch 47, turned on only for type 1, so
                // types 0 and 2 both switch it off. Other devices receive the type value itself
                // through setSelectedMode with 77.
                if (isN76G()){
                    IDeviceSetting.getInstance().getFunctionConfig(
                        it)?.setSwitch(it, type == 1, 47,object : ICmdSendResult{
                            override fun getResult(result: DeviceCmdResult<CommandBase>) {
                                if (result.result == null) {
                                    ToastUtil.showErrorToast(R.string.common_set_error.getString())
                                }
                            }
                        }
                    )
                }else {
                    IDeviceSetting.getInstance().getFunctionConfig(
                        it
                    )?.setSelectedMode(it, type, 77, object : ICmdSendResult {
                        override fun getResult(result: DeviceCmdResult<CommandBase>) {
                            if (result.result == null) {
                                ToastUtil.showErrorToast(R.string.common_set_error.getString())
                            }
                        }
                    })
                }
                // Returning here limits the not-connected toast to the cases where deviceInfo is
                // null or USB is not connected.
                return
            }
        }
        disConnectToast()
    }

    /**
     * 获取USB的连接状态
     */
    fun isUsbConnected(): Boolean {
        currentDeviceModel?.let {
            it.deviceInfo?.let {deviceInfo ->
                return deviceInfo.isUsbConnected()
            }
        }
        return false
    }

    /**
     * 获取是否显示手势出来的布局
     */
    fun isShowGesture(): Boolean {
        currentDeviceModel?.let {
            // The gesture layout shows when any one of 7003, 7004 or 7005 is present.
            return it.hasFunction(7003) || it.hasFunction(7004) || it.hasFunction(7005)
        }
        return false
    }

    /**
     * 获取是否显示耳机模式切换的布局
     */
    fun isShowUsbModeLayout(): Boolean {
        // Matches the two sources of getDongleModeList: function 7001 or an N76G device.
        return (currentDeviceModel?.hasFunction(7001)?: false) || isN76G()
    }

    /**
     * 设置耳夹访谈的软开关
     */
    fun setSwitch(isOpen: Boolean) {
        currentDeviceModel?.deviceInfo?.let { it ->
            if (it.isUsbConnected()) {
                IDeviceSetting.getInstance().getFunctionConfig(
                    it
                )?.setSwitch(it, isOpen, 81 , object : ICmdSendResult{
                    override fun getResult(result: DeviceCmdResult<CommandBase>) {
                        if (result.result == null) {
                            // On failure the LiveData is set to the opposite of the requested
                            // state, so an observing toggle reverts. Success leaves the value
                            // unchanged here.
                            earMonitorStatus.value = !isOpen
                            ToastUtil.showErrorToast(R.string.common_set_error.getString())
                        }
                    }

                })
                return
            }
        }
        disConnectToast()
    }

    /**
     * 是否展示耳夹访谈的软开关
     */
    fun isShowEarMonitor() : Boolean {
        // Always false, whatever the device reports.
        return false
    }

    /**
     * 设置音量
     */
    fun setVolume(currentVolume: Int) {
        currentDeviceModel?.deviceInfo?.let { it ->
            if (it.isUsbConnected()) {
                IDeviceSetting.getInstance().getFunctionConfig(
                    it
                )?.setSelectedMode(it, currentVolume, 82 , object : ICmdSendResult{
                    override fun getResult(result: DeviceCmdResult<CommandBase>) {
                        if (result.result == null) {
                            ToastUtil.showErrorToast(R.string.common_set_error.getString())
                        }
                    }

                })
                return
            }
        }
        disConnectToast()
    }

    fun isN76G(): Boolean {
        // Decided only from vid and pid; with no model, both are passed as null.
        return com.mi.earphone.bluetoothsdk.util.isN76G(currentDeviceModel?.vid, currentDeviceModel?.pid)
    }
    companion object{
        /**
         * Tag used by every log call in this class.
         */
        const val TAG = "UsbSettingsVM"
    }
}
