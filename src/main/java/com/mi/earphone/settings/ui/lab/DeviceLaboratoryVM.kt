/*
 * Holds the laboratory page's state: the config types to request and a LiveData that reports
 * failed noise commands. Callers register ids with addFunctionId before getDeviceConfig, which
 * sends them all in one request. setNoiseOpen sends the switch state asynchronously, and
 * checkCmdRet turns a null result into a toast plus false on dataEmitter. The active device is
 * looked up on each call rather than stored.
 */
package com.mi.earphone.settings.ui.lab

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.mi.earphone.bluetoothsdk.di.IDeviceSetting
import com.mi.earphone.bluetoothsdk.di.getInstance
import com.mi.earphone.bluetoothsdk.setting.ICmdSendResult
import com.mi.earphone.bluetoothsdk.setting.bean.DeviceCmdResult
import com.mi.earphone.bluetoothsdk.setting.function.IFunctionConfig
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.settings.R
import com.mi.earphone.settings.util.DeviceStatusCheck
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase
import com.xiaomi.fitness.baseui.AbsViewModel
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.ToastUtil

class DeviceLaboratoryVM : AbsViewModel() {
    companion object {
        const val TAG = "DeviceLaboratoryVM"
    }

    /**
     * Grows on every addFunctionId call and is not cleared in this class, so an id added twice is
     * requested twice.
     */
    private val functionIdList = mutableListOf<Int>()

    /**
     * Only ever receives false, after a failed command; because it is set through value,
     * checkCmdRet has to run on the main thread.
     */
    val dataEmitter = MutableLiveData<Boolean>()

    private fun getDevice(): DeviceModel? {
        return DeviceManager.getInstance().currentActiveDeviceModel
    }

    internal fun checkCmdRet(cmd: String, result: DeviceCmdResult<CommandBase>) {
        Logger.i(TAG, "checkCmdRet: cmd = $cmd, ret = $result")
        // Only a null result counts as failure; a non-null result is logged and otherwise left
        // alone.
        if (result.result == null) {
            ToastUtil.showToast(R.string.common_set_error)
            dataEmitter.value = false
        }
    }

    fun addFunctionId(id: Int) {
        Logger.i(TAG, "addFunctionId: $id")
        functionIdList.add(id)
    }

    /**
     * Returns false when no device is active.
     */
    fun isShowNoiseItem(): Boolean {
        // 6001: noise function
        return getDevice()?.hasFunction(6001) ?: false
    }

    fun getDeviceConfig() {
        getDevice()?.let { model ->
            model.deviceInfo?.also {
                // With an empty list nothing is sent, so a page that registered no ids makes no
                // request.
                if (functionIdList.isNotEmpty()) {
                    IDeviceSetting.getInstance()
                        .updateDeviceConfig(getDevice()?.deviceInfo,
                            *functionIdList.toIntArray())
                }
            }
        }
    }

    @DeviceStatusCheck
    fun setNoiseOpen(isOpen: Boolean): Int? {
        // true is sent to updateNoise as 1 and false as 0.
        getDevice()?.deviceInfo?.let { info ->
            Logger.i(TAG, "setNoiseOpen: isOpen = $isOpen,type=${if (isOpen) 1 else 0}")
            val functionConfig: IFunctionConfig? =
                IDeviceSetting.getInstance().getFunctionConfig(info)
            functionConfig?.updateNoise(info, if (isOpen) 1 else 0, object : ICmdSendResult {
                override fun getResult(result: DeviceCmdResult<CommandBase>) {
                    checkCmdRet("setNoiseType", result)
                }
            })
            // 0 means the command was handed off, not that it succeeded; 0 is also returned when
            // no function config exists, and the device's answer arrives later in checkCmdRet.
            return 0
        }
        return null
    }

    override fun attach(savedInstanceState: Bundle?) {

    }
}
