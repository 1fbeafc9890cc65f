package com.mi.earphone.bluetoothsdk.setting.bigdata

import com.mi.earphone.bluetoothsdk.MiEarphoneDeviceInfo

/**
 * Callback state follows transStatus: 0 done, 1 a verified chunk in data, 2 failed with failCode.
 */
interface IBigDataTransfer {
    /**
     * @param downloadStatus state=
     *
     *  0->完成 1->数据接收 2失败
     *  data 返回数据
     *  failCode 失败码
     */
    fun registerCallBack(downloadStatus: (dataId:Int?, state: Int?, data: ByteArray?, failCode: Int?) -> Unit)
    fun removeCallBack()
    fun sendStartRequest(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,dataId: Int? = 0, sceneId: Int = 0,dataSource: Int?=0)
    fun sendStopRequest(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,reason: Int = 4, sceneId: Int = 0,dataSource: Int?=0)

    /** Adds a listener of transfer events (status 0 done, 1 data, 2 failed) beside the callback above. */
    fun registerCallBack(listener: (NotifyBean) -> Unit) = BigDataTransferManager.instance.addListener(listener)

    fun removeCallBack(listener: (NotifyBean) -> Unit) = BigDataTransferManager.instance.removeListener(listener)

    /** Sends one numbered packet of audio to the earphone (translated speech in a call). */
    fun sendData(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?, sceneId: Int, dataSource: Int?, sn: Int, data: ByteArray, callStatus: Int?) =
        BigDataTransferManager.instance.sendData(miEarphoneDeviceInfo, sceneId, dataSource, sn, data, callStatus)
}
