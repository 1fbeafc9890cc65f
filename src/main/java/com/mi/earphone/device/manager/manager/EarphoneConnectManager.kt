/*
 * Tracks earphone connection attempts and sends analytics events for when they start and how they
 * end, plus automatic connect and disconnect reports. tryConnect and connect wrap the Bluetooth
 * layer's callback. On status 3 they mark a connection as in progress and send the start event.
 * reportConnectResult later turns status 4, 5 or 0 into a result map in mParams. If a serial
 * number is cached, the result goes out at once; otherwise a type 39 config request is issued, and
 * the observer registered in init adds device_SN to that same mParams and sends it.
 */
package com.mi.earphone.device.manager.manager

import android.os.Build

import com.mi.earphone.bluetoothsdk.MiEarphoneDeviceInfo
import com.mi.earphone.bluetoothsdk.constant.OnConnection
import com.mi.earphone.bluetoothsdk.di.IBluetoothConnect
import com.mi.earphone.bluetoothsdk.di.IDeviceSetting
import com.mi.earphone.bluetoothsdk.di.getInstance
import com.mi.earphone.bluetoothsdk.di.instance
import com.mi.earphone.bluetoothsdk.setting.bean.GetDeviceConfigInfo
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigSN
import com.mi.earphone.bluetoothsdk.util.isL71
import com.mi.earphone.device.manager.cache.DeviceInfoListCache
import com.mi.earphone.device.manager.report.AutoReportHelper
import com.mi.earphone.device.manager.util.DevicePreference
import com.mi.earphone.statistics.export.IOnetrack
import com.mi.earphone.statistics.export.getInstance
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.extensions.isNetworkAvailable
import com.xiaomi.fitness.common.extensions.main
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.SystemPropertiesUtils

class EarphoneConnectManager {

    companion object {
        private const val TAG = "EarphoneConnectManager"
        private const val EVENT_NAME = "connect"
        private const val KEY_FIRST_CONNECTION = "first_connection"
        private const val KEY_CELL_PHONE_MODEL = "cell_phone_model"
        private const val START_CONNECT_TIP = "887.0.0.0.20841" // 开始连接tip num
        private const val CONNECT_RESULT_TIP = "887.2.0.1.20709"
        const val KEY_RESULT = "result"
        const val KEY_DURATION = "duration_sec"
        const val KEY_ERROR_CODE = "error_code"
        const val KEY_ERROR_INFO = "error_info"
        /**
         * Backed by the nested holder object, so one manager exists and its init block runs once,
         * on first access.
         */
        val instance: EarphoneConnectManager
            get() = ConnectHolder.holder
    }

    object ConnectHolder {
        val holder = EarphoneConnectManager()
    }

    /**
     * Payload of the pending result event. reportConnectResult replaces it, and reportData adds
     * device_SN before sending, so both send paths use the map built by the latest result.
     */
    var mParams: MutableMap<String, Any?> = mutableMapOf()
    private var mIsConnecting = false
    var mConnectingDevice: BluetoothDeviceExt? = null
    private var startConnectTime = 0L
    private var mDeviceAddr: String? = null

    /**
     * The observer is registered with observeForever and is not removed here, so it receives every
     * device info change for the life of the singleton, not only the ones this manager requested.
     */
    init {
        main {
            LiveDataBus.get().with(
                "OnDeviceInfoChange",
                GetDeviceConfigInfo::class.java
            ).observeForever {
                if (it.isSuccess()) {
                    // config type 39 carries the device serial number
                    val snInfo = it.getConfigByType(39)
                    if (snInfo is DeviceConfigSN) {
                        Logger.i(TAG, "$snInfo,addr=${mDeviceAddr}")
                        // For L71 devices, a 14-character SN gets six zeros inserted after its
                        // first slash, and only the first two pieces are kept; for example
                        // "AB/12345678901" becomes "AB/00000012345678901".
                        if (isL71(it.deviceInfo?.vendorId ?: 0, it.deviceInfo?.productId ?: 0)) {
                            if (snInfo.mDeviceSN?.length == 14) {
                                val splits = snInfo.mDeviceSN?.split("/")
                                if (splits != null && splits.size > 1) {
                                    snInfo.mDeviceSN = splits[0] + "/000000" + splits[1]
                                }
                            }
                        }
                        // A null or empty SN is not stored but is still reported below, so the
                        // pending result event is sent either way.
                        if (snInfo.mDeviceSN?.isNotEmpty() == true) {
                            DevicePreference.saveDeviceSN(snInfo.mDeviceSN, mDeviceAddr ?: "")
                        }
                        reportData(snInfo.mDeviceSN)
                        autoReportConn(it.deviceInfo)
                    }
                } else if (it.getConfigs()?.contains(39) == true) {
                    reportData("")
                    autoReportConn(it.deviceInfo)
                }
            }
        }
    }

    fun tryConnect(deviceExt: BluetoothDeviceExt, callBack: IBluetoothConnect.JudgeConnectCallBack?) {
        IBluetoothConnect.instance.tryConnect(deviceExt,object :IBluetoothConnect.JudgeConnectCallBack{
            override fun canConnect(newStatus: Int) {
                callBack?.canConnect(newStatus)
                // The caller's callback sees every status first; only status 3 records the device
                // and start time and sends the start event.
                if(newStatus == 3){
                    mIsConnecting = true
                    mConnectingDevice = deviceExt
                    startConnectTime = System.currentTimeMillis()
                    reportStartConnect(deviceExt)
                }
            }
        })
    }

    fun connect(deviceExt: BluetoothDeviceExt, callBack: IBluetoothConnect.JudgeConnectCallBack?) {
        IBluetoothConnect.instance.connect(deviceExt, object : IBluetoothConnect.JudgeConnectCallBack {
            override fun canConnect(newStatus: Int) {
                callBack?.canConnect(newStatus)
                if(newStatus == 3){
                    mIsConnecting = true
                    mConnectingDevice = deviceExt
                    startConnectTime = System.currentTimeMillis()
                    reportStartConnect(deviceExt)
                }
            }
        })
    }

    fun reportConnectResult(connection: OnConnection) {
        // Runs before any filtering, so auto reports happen even when the early return below skips
        // the result event.
        handleAutoReport(connection)
        when(connection.miEarphoneDeviceInfo?.mEarphoneStatus){
            4, 5, 0 -> {
                // Status 0 without a connection in progress sends no result event; statuses 4 and
                // 5 always do.
                if (connection.miEarphoneDeviceInfo?.mEarphoneStatus == 0 && mIsConnecting != true){
                    Logger.i(TAG, "reportStartConnect return due to normal disconnect")
                    return
                }
                mIsConnecting = false
                mConnectingDevice = null
                // getCommonMap reads FIRST_CONNECT here, before the success branch clears it, so
                // the first successful result still carries first_connection true.
                mParams = getCommonMap(connection.miEarphoneDeviceInfo?.mBluetoothDeviceExt).apply {
                    put("tip", CONNECT_RESULT_TIP)
                }
                when(connection.miEarphoneDeviceInfo?.mEarphoneStatus){
                    4 -> {
                        mParams[KEY_RESULT] = true
                        // Milliseconds elapsed since the status 3 callback, converted to seconds;
                        // for example, 2500 ms gives 2.5.
                        mParams[KEY_DURATION] = (System.currentTimeMillis() -  startConnectTime).toFloat() / 1000
                        if (DevicePreference.FIRST_CONNECT){
                            DevicePreference.FIRST_CONNECT = false
                        }
                    }
                    else ->{
                        mParams[KEY_RESULT] = false
                        mParams[KEY_ERROR_CODE] = connection.miEarphoneDeviceInfo?.mBluetoothDeviceExt?.failedReason
                    }
                }
                // Without a cached SN, the result waits in mParams. mDeviceAddr tells the init
                // observer which address to save the SN under once type 39 arrives.
                val deviceSN = DevicePreference.getDeviceSN(connection.miEarphoneDeviceInfo?.address?:"")
                if (deviceSN.isNullOrEmpty()){
                    mDeviceAddr = connection.miEarphoneDeviceInfo?.address
                    IDeviceSetting.getInstance().updateDeviceConfig(connection.miEarphoneDeviceInfo, 39)
                }else{
                    reportData(deviceSN)
                }
            }
            else -> {

            }
        }
    }

    /**
     * PDID and device_model are added only when the cache knows the vendor and product pair. A
     * null device looks up 0 and 0 and gives a null name and ID.
     */
    private fun getCommonMap(deviceExt: BluetoothDeviceExt?): MutableMap<String, Any?> {
        return mutableMapOf<String, Any?>().apply {
            val deviceConfigEntity = DeviceInfoListCache.getInstance()
                .getDeviceConfigEntity(deviceExt?.vendorID?:0, deviceExt?.productID?:0)
            if (deviceConfigEntity != null){
                put("PDID", deviceConfigEntity.pdid)
                put("device_model", deviceConfigEntity.model)
            }
            put("device_name", deviceExt?.name)
            put("device_ID", deviceExt?.address)
            put(KEY_FIRST_CONNECTION, DevicePreference.FIRST_CONNECT)
            // Reads the system property and passes Build.MODEL as the fallback value.
            put(KEY_CELL_PHONE_MODEL, SystemPropertiesUtils.getString("persist.sys.device_name", Build.MODEL))
        }
    }

    private fun handleAutoReport(connection: OnConnection){
        val deviceInfo = connection.miEarphoneDeviceInfo ?: return
        when(deviceInfo.mEarphoneStatus){
            // Statuses 2 and 4 auto-report here only when an SN is already cached; otherwise the
            // init observer reports after the SN is fetched.
            2, 4 -> {
                val deviceSN = DevicePreference.getDeviceSN(deviceInfo.address)
                if(deviceSN.isNullOrEmpty()) return
                autoReportConn(deviceInfo)
            }
            0 ->{
                AutoReportHelper.getInstance().reportDisConnect(deviceInfo)
            }
        }
    }

    private fun autoReportConn(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?){
        AutoReportHelper.getInstance().reportConnect(miEarphoneDeviceInfo,DevicePreference.FIRST_CONNECT)
    }

    private fun reportStartConnect(deviceExt: BluetoothDeviceExt) {
        val commonMap = getCommonMap(deviceExt).apply {
            put("tip", START_CONNECT_TIP)
            // May be null or empty when no SN has been saved for this address yet.
            put("device_SN", DevicePreference.getDeviceSN(deviceExt.address))
            put("status_info", if (isNetworkAvailable()) "networking" else "netend")
        }
        IOnetrack.getInstance().reportData(EVENT_NAME, commonMap as Map<String, Any>)
    }

    /**
     * Sends whatever mParams currently holds, so it relies on reportConnectResult having filled
     * the map first.
     */
    private fun reportData(sn: String?) {
        mParams["device_SN"] = sn
        IOnetrack.getInstance().reportData(EVENT_NAME, mParams as Map<String, Any>)
    }
}
