/*
 * Implements IBigDataTransfer by forwarding each call to the shared BigDataTransferManager
 * instance. It keeps no state of its own, so every instance of this class drives the same transfer
 * and shares the one status callback the manager holds.
 */
package com.mi.earphone.bluetoothsdk.setting.bigdata

import com.mi.earphone.bluetoothsdk.MiEarphoneDeviceInfo

class BigDataTransferImpl : IBigDataTransfer {


    /**
     * The manager keeps a single callback, so registering through any instance replaces the one
     * set before.
     */
    override fun registerCallBack(downloadStatus: (dataId: Int?, state: Int?, data: ByteArray?, failCode: Int?) -> Unit)  =BigDataTransferManager.instance.registerCallBack(downloadStatus)

    override fun removeCallBack() =BigDataTransferManager.instance.removeCallBack()


    override fun sendStartRequest(
        miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,
        dataId: Int?,
        sceneId: Int,
        dataSource: Int?
    ) {
        BigDataTransferManager.instance.sendStartRequest(miEarphoneDeviceInfo,dataId, sceneId, dataSource)
    }

    override fun sendStopRequest(
        miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,
        reason: Int,
        sceneId: Int,
        dataSource: Int?
    ) {
        BigDataTransferManager.instance.sendStopRequest(miEarphoneDeviceInfo,reason, sceneId, dataSource)
    }
}
