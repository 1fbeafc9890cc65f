/*
 * Backs the recording list screen: attach picks up the active device, and every later request
 * checks that it is still connected. loadRecordList and loadData ask IDeviceSetting to refresh
 * numbered config items. addDownloadData totals the lengths of the chosen records and queues them
 * in AudioRecordDownloadManager. startDownLoad registers downLoadStatus as the manager's listener,
 * which records progress in mCurrentLength and rebroadcasts each status on LiveDataBus under
 * STATUS_NOTIFY. Delete-all outcomes reach observers through deleteResult. The listener is removed
 * again in onCleared.
 */
package com.mi.earphone.settings.ui.voicetranslation

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.mi.earphone.bluetoothsdk.di.IDeviceSetting
import com.mi.earphone.bluetoothsdk.di.getInstance
import com.mi.earphone.bluetoothsdk.setting.ICmdSendResult
import com.mi.earphone.bluetoothsdk.setting.bean.DeviceCmdResult
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.AudioRecordProperties
import com.mi.earphone.bluetoothsdk.util.isO74
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.settings.R
import com.mi.earphone.settings.ui.voicetranslation.ui.DownloadFileDialog
import com.mi.earphone.settings.util.CheckUpdateUtil
import com.mi.earphone.settings.util.disConnectToast
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase
import com.xiaomi.fitness.baseui.AbsViewModel
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.ToastUtil

class RecordListOperateVM :AbsViewModel() {
    /**
     * Null until attach runs. Every connection check and device request reads it, so calls made
     * before attach behave as if the device were disconnected.
     */
    var deviceModel: DeviceModel? = null

    //录音列表
    val mRecordList: MutableList<AudioRecordProperties> = mutableListOf()

    /**
     * Holds the size from the latest progress callback. It is reset to 0 on finish so the next
     * batch starts from zero.
     */
    var mCurrentLength: Int = 0

    /**
     * Sum of recordLength over the last list passed to addDownloadData. Each call replaces it
     * rather than adding to it.
     */
    var mTotalLength: Int = 0

    var isRecording = false

    /**
     * Receives true when the delete-all command returns a non-null result, otherwise false.
     */
    val deleteResult: MutableLiveData<Boolean> = MutableLiveData()

    var mDialog: DownloadFileDialog =
        DownloadFileDialog.defaultBuilder("download_file").create() as DownloadFileDialog

    var mIsComplete = true


    override fun attach(savedInstanceState: Bundle?) {
        deviceModel = DeviceManager.getInstance().currentActiveDeviceModel
    }

    fun loadRecordList() {
        // When the device is disconnected nothing is sent and no toast is shown.
        if (isDeviceConnected()) {
            IDeviceSetting.getInstance()
                .updateDeviceConfig(deviceModel?.deviceInfo, *intArrayOf(69))
        }
    }

    fun loadData() {
        if (isDeviceConnected()) {
            IDeviceSetting.getInstance().updateDeviceConfig(
                deviceModel?.deviceInfo,
                *intArrayOf(112, 68)
            )
            // The codec query is only added when the download manager reports support for it.
            if (AudioRecordDownloadManager.isSupportQueryCodec()) {
                IDeviceSetting.getInstance()
                    .updateDeviceConfig(deviceModel?.deviceInfo, *intArrayOf(86))
            }
        }
    }

    fun addDownloadData(dataList: List<AudioRecordProperties>) {
        // The total is reset before summing, so it covers only this list. For example, lengths 120
        // and 80 give 200.
        mTotalLength = 0
        dataList.forEach {
            Logger.i(TAG, "addDownloadData $it")
            mTotalLength += it.recordLength
        }
        AudioRecordDownloadManager.addAllDownloadData(dataList)
        Logger.i(TAG, "addDownloadData mTotalLength=$mTotalLength")
    }

    fun downLoadFinish() {
        mCurrentLength = 0
    }

    fun deleteAllRecord() {
        // Unlike the load methods, a disconnected device produces a toast here.
        if (isDeviceConnected()) {
            // operation 6 deletes every record on the device
            IDeviceSetting.getInstance()
                .getFunctionConfig(deviceModel?.deviceInfo)
                .setAudioRecordOperation(
                    deviceModel?.deviceInfo,
                    6.toByte(),
                    result = object : ICmdSendResult {
                        override fun getResult(result: DeviceCmdResult<CommandBase>) {
                            // A failed command or a reply without a payload both come out as
                            // false.
                            deleteResult.value = result.result != null
                        }
                    })
        } else {
            disConnectToast()
        }
    }

    fun startDownLoad() {
        if (isDeviceConnected()) {
            // Any previous listener is cleared before this one is registered, so the request below
            // reports to downLoadStatus.
            AudioRecordDownloadManager.removeListener()
            AudioRecordDownloadManager.setListener(::downLoadStatus)
            AudioRecordDownloadManager.downloadRequest()
        } else {
            ToastUtil.showToast(R.string.device_settings_device_not_connected)
        }
    }

    private fun downLoadStatus(status: Int?, downLoadSize: Int?) {
        // 101: download finished; 1: progress carrying the downloaded size
        when (status) {
            101 -> downLoadFinish()
            // A null size is stored as 0.
            1 -> mCurrentLength = downLoadSize ?: 0
        }
        // Every status is rebroadcast after progress is updated, including null and unhandled
        // codes.
        LiveDataBus.get().with(STATUS_NOTIFY).value = status
    }

    fun isDeviceConnected(): Boolean {
        // A null model counts as not connected.
        return deviceModel?.isDeviceConnected == true
    }

    fun isSupportDeleteAll(): Boolean {
        // Both the vid/pid check and the firmware check must pass.
        return isO74(deviceModel?.vid, deviceModel?.pid) && isO74Ota0()
    }

    private fun isO74Ota0(): Boolean {
        val versionName = deviceModel?.deviceInfo?.versionName
        // True when the comparison of the device's version against the threshold returns zero or
        // more.
        return CheckUpdateUtil.compareFirmwareVersion2(
            versionName, "1.0.8.5"
        ) >= 0
    }

    override fun onCleared() {
        super.onCleared()
        // Stops download callbacks from reaching this cleared view model.
        AudioRecordDownloadManager.removeListener()
    }

    companion object {
        const val TAG = "record_list"
        const val STATUS_NOTIFY = "download_status"
    }
}
