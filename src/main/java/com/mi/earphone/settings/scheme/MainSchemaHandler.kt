/*
 * Handles intent scheme URIs with pageType main by making the addressed device current and then
 * opening the main page. The address is matched against the active device, then the last known
 * device model with that address, then the system-connected Bluetooth devices. A known model is
 * made current and posted on the device_model bus channel. A device that is only system-connected
 * gets a connection attempt and is stored in SchemeDeviceDataManager under SCHEMA_MAIN. The main
 * activity opens in every pageType main case.
 */
package com.mi.earphone.settings.scheme

import android.content.Context
import android.net.Uri
import com.mi.earphone.bluetoothsdk.di.IBluetoothConnect
import com.mi.earphone.bluetoothsdk.di.getInstance
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.main.export.MainPageUtils
import com.mi.earphone.main.export.getInstance
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.schema.export.IntentSchemeHandle

class MainSchemaHandler : IntentSchemeHandle() {
    companion object {
        const val TAG = "MainPageScheme"
        const val sAuthority = "intent"
        const val main = "main"
    }

    override fun authority(): String {
        return sAuthority
    }

    override fun pathList(): List<String> {
        return arrayListOf()
    }

    override fun parameterList(): List<String> {
        return arrayListOf(main)
    }

    override fun canHandle(uri: Uri): Boolean {
        return super.canHandle(uri)
    }

    /**
     * The extras argument is ignored.
     */
    override fun process(context: Context, uri: Uri, extras: Any?) {
        doProcess(context, uri)
    }

    override fun doProcess(context: Context, uri: Uri) {
        val pageType = uri.getQueryParameter("pageType")
        if (pageType == main) {
            val deviceMac = uri.getQueryParameter("address")
            // Nothing changes when the active device already has this address, including when both
            // addresses are null.
            DeviceManager.getInstance().currentActiveDeviceModel.let {
                if (it?.address != deviceMac) {
                    val deviceModelList = DeviceManager.getInstance().deviceModelList
                    // lastOrNull means that when addresses are duplicated, the latest entry in the
                    // list wins.
                    val deviceModel = deviceModelList.lastOrNull { model ->
                        model.address == deviceMac
                    } ?: let {
                        // When no model is known, falls back to system-connected devices. This
                        // branch always evaluates to null, so no model is set afterwards.
                        IBluetoothConnect.getInstance().getSystemConnectDevice().firstOrNull { bluetoothDevice ->
                            bluetoothDevice.getAddress() == deviceMac
                        }?.let { bluetoothDevice ->
                            val bluetoothDeviceExt = BluetoothDeviceExt(bluetoothDevice)
                            IBluetoothConnect.getInstance().tryConnect(bluetoothDeviceExt, null)
                            // Clears the current model while the connection is pending and hands
                            // the device over through SchemeDeviceDataManager instead.
                            DeviceManager.getInstance().setCurrentModel(null)
                            Logger.e(RecordSchemaHandler.TAG, "connect current device, page to main $bluetoothDeviceExt")
                            SchemeDeviceDataManager.set(SchemeDeviceDataManager.SCHEMA_MAIN, bluetoothDeviceExt)
                        } ?: run {
                            // When no device matches anywhere, the main page opens here, and the
                            // return skips the showMainActivity call at the end.
                            MainPageUtils.getInstance().showMainActivity(context)
                            return
                        }
                        null
                    }
                    deviceModel?.let {
                        DeviceManager.getInstance().setCurrentModel(it)
                        LiveDataBus.get().with("device_model", DeviceModel::class.java)
                            .value = it
                    }
                }
            }
            MainPageUtils.getInstance().showMainActivity(context)
        }
    }
}
