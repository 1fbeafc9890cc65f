/*
 * Receives config type 52 packets from the earphone through the "OnDeviceInfoChange" LiveDataBus
 * event, checks each packet's sequence number and CRC, and reports data, completion or failure to
 * one callback and to a list of listeners. A transfer runs in this order: set the callback or
 * listeners, call sendStartRequest (state 4, expected sn 0), then handle incoming packets (state 1
 * on each good one, 0 on completion, 2 on failure). While no start has been requested (state -1),
 * any incoming packet is answered with a stop request. A single instance owns this state, and its
 * observer is registered once, when the instance is created.
 */
package com.mi.earphone.bluetoothsdk.setting.bigdata

import androidx.lifecycle.Observer
import com.mi.earphone.bluetoothsdk.MiEarphoneDeviceInfo
import com.mi.earphone.bluetoothsdk.setting.ICmdSendResult
import com.mi.earphone.bluetoothsdk.setting.bean.DeviceCmdResult
import com.mi.earphone.bluetoothsdk.setting.bean.GetDeviceConfigInfo
import com.mi.earphone.bluetoothsdk.setting.helper.SetDeviceConfigHelper
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.CRCUtil

//处理数据的接收和发送
class BigDataTransferManager {
    companion object {
        /**
         * Created once, when the companion is first used; creating it registers the bus observer
         * in init.
         */
        val instance = SingletonHolder.holder
    }

    private var transStatus = -1     //-1 未开始 0 传输完成 1正常接收中 2失败 4请求开始
    private var statusCallBack: ((dataId: Int?, state: Int?, data: ByteArray?, failCode: Int?) -> Unit)? =
        null
    /**
     * The sequence number the next transport packet must carry. sendStartRequest resets it to 0,
     * and it wraps from 255 to 0 because the packet's sn is a single byte.
     */
    private var sn = 0
    /**
     * dataId, dataSourceId and sceneId are taken from the last sendStartRequest and stamped on
     * every notification; stop requests use the packet's caseId and source instead.
     */
    private var dataId: Int? = null
    private var dataSourceId: Int? = null
    private var sceneId: Int? = null
    /**
     * A copy-on-write list, so listeners can be added or removed while notify is iterating over
     * it.
     */
    private val listeners = java.util.concurrent.CopyOnWriteArrayList<(NotifyBean) -> Unit>()

    /** Hands a transfer event to the callback and to each listener added by [addListener] (with the packet's call stream, if any). */
    private fun notify(state: Int, data: ByteArray?, failCode: Int?, callStatus: Int? = null) {
        statusCallBack?.invoke(dataId, state, data, failCode)
        listeners.forEach { it(NotifyBean(dataId, state, sceneId, dataSourceId, data, failCode, callStatus = callStatus)) }
    }

    fun addListener(listener: (NotifyBean) -> Unit) {
        // Listeners are compared by equality, so a lambda already in the list is skipped, and
        // removeListener needs that same instance.
        if (listener !in listeners) listeners.add(listener)
    }

    fun removeListener(listener: (NotifyBean) -> Unit) {
        listeners.remove(listener)
    }

    /**
     * State 2 latches: further failures are not reported until sendStartRequest sets a new state.
     * Because sendStopRequest also returns early in state 2, the stop request is sent before
     * failed() in each branch below.
     */
    private fun failed(failedCode: Int) {
        if (transStatus != 2) {
            Logger.i("recording_translation", "BigDataTransferManager failed " + failedCode)
            transStatus = 2
            notify(transStatus, null, failedCode)
        }
    }

    private val eventObserver = Observer<GetDeviceConfigInfo> {
        // Only type 52 configs carried by the event are handled; any other event passes through.
        val bigData = it.getConfigByType(52)
        if (bigData is DeviceConfigBigDataTransfer) {
            Logger.i("recording_translation", "BigDataTransferManager BIG_DATA_TRANSFER currentSn=" +sn + "," + bigData)
            when (transStatus) {
                //先结束上一次
                -1 -> sendStopRequest(
                    it.deviceInfo,
                    7,
                    bigData.caseId,
                    bigData.mRecordSource
                )

                else ->
                    when (bigData.mType) {
                        //数据传输
                        DeviceConfigBigDataTransfer.SUBCMD_TRANSPORT -> {
                            // Packets must arrive in order. For example, if sn 3 is expected and
                            // dataSN is 4, the else branch sends stop reason 2 and reports failure
                            // 2.
                            if (sn == bigData.dataSN) { //接收数据是按顺序的
                                val data = bigData.mDataArray
                                // The payload is null when parsing stopped before it was read.
                                // Both the null and the empty case send stop reason 3, report
                                // failure 3 and end handling of this event.
                                if (data == null) {
                                    sendStopRequest(
                                        it.deviceInfo,
                                        3,
                                        bigData.caseId,
                                        bigData.mRecordSource
                                    )
                                    failed(3)
                                    return@Observer
                                }
                                if (data.isEmpty()) {
                                    sendStopRequest(
                                        it.deviceInfo,
                                        3,
                                        bigData.caseId,
                                        bigData.mRecordSource
                                    )
                                    failed(3)
                                    return@Observer
                                }
                                // The CRC32 of the payload is compared with the packet's dataCrc.
                                // When the packet's CRC flag is not 1, dataCrc stays 0 and only a
                                // payload whose CRC is 0 passes.
                                val crc = CRCUtil.CRC32ToInt(data)
                                Logger.i("recording_translation", "BigDataTransferManager BIG_DATA_TRANSFER crc=" + crc)
                                if (crc == bigData.dataCrc) {
                                    // A call's stream (1 uplink, 2 downlink) stands where the source goes, as in sendData; 0 is none.
                                    notify(1, data, null, bigData.mRecordSource.takeIf { it != 0 })
                                    // sn advances only after a packet is accepted, so a rejected
                                    // packet does not move the expected number.
                                    transStatus = 1
                                    sn = if (sn < 255) sn + 1 else 0
                                } else { //校验失败
                                    // A CRC mismatch sends stop reason 1 and reports failure 1.
                                    sendStopRequest(
                                        it.deviceInfo,
                                        1,
                                        bigData.caseId,
                                        bigData.mRecordSource
                                    )
                                    failed(1)
                                }
                            } else { //sn 不正确
                                sendStopRequest(
                                    it.deviceInfo,
                                    2,
                                    bigData.caseId,
                                    bigData.mRecordSource
                                )
                                failed(2)

                            }
                        }
                        //数据传输完成
                        DeviceConfigBigDataTransfer.SUBCMD_TRANSPORT_COMPLETE -> {
                            // Completion reports state 0 with no data; sn is left as it is until
                            // the next start.
                            transStatus = 0
                            notify(transStatus, null, null)
                        }
                        //停止传输
                        DeviceConfigBigDataTransfer.SUBCMD_STOP_TRANSPORT -> {
                            // When the device stops the transfer, failure 6 is reported and no
                            // stop request is sent back; the parsed failedReason is not passed on.
                            failed(6)
                        }
                    }
            }
        }
    }

    /**
     * Observing forever on the singleton means packets are handled for as long as the process
     * lives; the observer is never removed.
     */
    init {
        LiveDataBus.get()
            .with("OnDeviceInfoChange", GetDeviceConfigInfo::class.java)
            .observeForever(eventObserver)
    }

    fun registerCallBack(downloadStatus: (dataId: Int?, state: Int?, data: ByteArray?, failCode: Int?) -> Unit) {
        this.statusCallBack = downloadStatus
    }

    fun removeCallBack() {
        this.statusCallBack = null
    }

    /**
     * State 4 and sn 0 are set before the command goes out, so a packet arriving afterward is
     * checked against sn 0.
     */
    fun sendStartRequest(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,dataId: Int?, sceneId: Int,dataSource: Int?) {
        transStatus = 4
        sn = 0
        this.dataId = dataId
        this.dataSourceId =dataSource
        this.sceneId = sceneId
        DeviceConfigBigDataTransfer().apply {
            this.sendStartRequest(dataSourceId, dataId, sceneId)
        }.let {
            SetDeviceConfigHelper().sendDeviceConfigCmd(miEarphoneDeviceInfo, it, object : ICmdSendResult {
                override fun getResult(result: DeviceCmdResult<CommandBase>) {
                    // A null result means the start command produced no response, which is
                    // reported as failure 5.
                    if(result.result==null){
                        failed(5)
                    }
                }
            })
        }
    }

    /**
     * Does not change transStatus. The reply is ignored, and nothing is sent once the transfer has
     * already failed.
     */
    fun sendStopRequest(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,reason: Int, sceneId: Int,dataSource: Int?) {
        if (transStatus == 2) {
            Logger.i("recording_translation", "sendStopRequest return due to already fail")
            return
        }
        DeviceConfigBigDataTransfer().apply {
            this.sendStopRequest(dataSource, reason, sceneId)
        }.let {
            SetDeviceConfigHelper().sendDeviceConfigCmd(miEarphoneDeviceInfo, it, object : ICmdSendResult {
                override fun getResult(result: DeviceCmdResult<CommandBase>) {

                }
            })
        }
    }

    /** A transport packet (subcommand 2) with its CRC; the stream (1 uplink, 2 downlink) stands where the source goes. */
    fun sendData(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?, sceneId: Int, dataSource: Int?, sn: Int, data: ByteArray, callStatus: Int?) {
        // When both are non-null, dataSource takes precedence over callStatus in the source byte.
        // Sending does not touch the receive state or sn, and the reply is ignored.
        DeviceConfigBigDataTransfer().apply { sendData(dataSource ?: callStatus, sceneId, sn, data) }.let {
            SetDeviceConfigHelper().sendDeviceConfigCmd(miEarphoneDeviceInfo, it, object : ICmdSendResult {
                override fun getResult(result: DeviceCmdResult<CommandBase>) {}
            })
        }
    }

    private object SingletonHolder {
        val holder = BigDataTransferManager()
    }
}
