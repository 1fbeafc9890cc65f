package com.mi.earphone.settings.scheme

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.mi.earphone.bluetoothsdk.di.IBluetoothConnect
import com.mi.earphone.bluetoothsdk.di.getInstance
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.main.export.MainPageUtils
import com.mi.earphone.main.export.getInstance
import com.mi.earphone.settings.ui.voicetranslation.AudioRecordListActivity
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.schema.export.IntentSchemeHandle

class RecordSchemaHandler : IntentSchemeHandle() {
    companion object {
        const val TAG = "RecordListPageScheme"
        const val sAuthority = "intent"
        const val recordList = "recordList"
    }

    override fun authority(): String {
        return sAuthority
    }

    override fun pathList(): List<String> {
        return arrayListOf()
    }

    override fun parameterList(): List<String> {
        return arrayListOf(recordList)
    }

    /**
     * Handles intent scheme URIs with pageType recordList by picking the device whose records to
     * show and starting AudioRecordListActivity. The address is resolved in the same order as the
     * main-page handler. If the active device already matches, it is kept. Otherwise the last
     * matching known model is made current and posted on device_model. Failing that, a
     * system-connected device gets a connection attempt, the current model is cleared, and the
     * device is stored under SCHEMA_RECORD_LIST. When nothing matches, the main page opens instead
     * and the record list is not started.
     */
    override fun doProcess(context: Context, uri: Uri) {
        val pageType = uri.getQueryParameter("pageType")
        if (pageType == recordList) {
            val deviceMac = uri.getQueryParameter("address")
            // The let block evaluates to the Intent to start, and the only path without an Intent
            // returns from doProcess.
            val recordActivity = DeviceManager.getInstance().currentActiveDeviceModel.let {
                // A null address with no active device counts as a match, so the record list opens
                // for whatever device is current.
                if (it?.address != deviceMac) {
                    val deviceModelList = DeviceManager.getInstance().deviceModelList
                    // When addresses are duplicated, the last model in the list is chosen.
                    val deviceModel = deviceModelList.lastOrNull { model ->
                        model.address == deviceMac
                    }
                    deviceModel?.let {
                        Logger.e(TAG, "set current device, page to recordlist")
                        DeviceManager.getInstance().setCurrentModel(it)
                        LiveDataBus.get().with("device_model", DeviceModel::class.java)
                            .value = it
                        // This Intent is non-null, so the elvis fallback to system-connected
                        // devices is skipped.
                        Intent(context, AudioRecordListActivity::class.java)
                    } ?: IBluetoothConnect.getInstance().getSystemConnectDevice().firstOrNull { bluetoothDevice ->
                        bluetoothDevice.getAddress() == deviceMac
                    }?.let { bluetoothDevice ->
                        val bluetoothDeviceExt = BluetoothDeviceExt(bluetoothDevice)
                        Logger.e(
                            TAG,
                            "connect current device, page to recordlist $bluetoothDeviceExt"
                        )
                        IBluetoothConnect.getInstance().tryConnect(bluetoothDeviceExt, null)
                        // No model is current while connecting, and the device is left in
                        // SchemeDeviceDataManager for later lookup.
                        DeviceManager.getInstance().setCurrentModel(null)
                        SchemeDeviceDataManager.set(SchemeDeviceDataManager.SCHEMA_RECORD_LIST, bluetoothDeviceExt)
                        Intent(context, AudioRecordListActivity::class.java)
                    } ?: run {
                        Logger.e(TAG, "not connect device, page to main")
                        MainPageUtils.getInstance().showMainActivity(context)
                        // This is a non-local return from doProcess, so startActivity below is not
                        // reached.
                        return
                    }
                } else {
                    Logger.e(TAG, "current device, page to recordlist")
                    Intent(context, AudioRecordListActivity::class.java)
                }
            }
            context.startActivity(recordActivity)
        }
    }
}
