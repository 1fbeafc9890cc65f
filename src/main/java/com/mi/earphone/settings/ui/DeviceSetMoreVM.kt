/*
 * Drives the earphone's extra settings. Each setter reads the active device's info from
 * DeviceManager and hands a command to the function config obtained from IDeviceSetting. If the
 * result comes back empty, it shows an error toast, and for some switches it also writes the
 * opposite value into a LiveData so the UI switch flips back. Analytics events go out through the
 * statistics helpers. A headset profile proxy is opened by getProfileProxy and released by
 * closeProfileProxy, and it lets the low-latency setter refuse while call audio is connected.
 * Function ids gathered by addFunctionId are requested in bulk by getDeviceConfigMore.
 */
package com.mi.earphone.settings.ui

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.mi.earphone.bluetoothsdk.di.IDeviceSetting
import com.mi.earphone.bluetoothsdk.di.getInstance
import com.mi.earphone.bluetoothsdk.setting.ICmdSendResult
import com.mi.earphone.bluetoothsdk.setting.bean.DeviceCmdResult
import com.mi.earphone.bluetoothsdk.setting.lab.CallListenerConfig
import com.mi.earphone.bluetoothsdk.util.isBluetoothPermissionGrantedForS
import com.mi.earphone.bluetoothsdk.util.isK73
import com.mi.earphone.bluetoothsdk.util.isL71
import com.mi.earphone.bluetoothsdk.util.isL76
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.settings.R
import com.mi.earphone.settings.util.CheckUpdateUtil
import com.mi.earphone.settings.util.DeviceStatusCheck
import com.mi.earphone.statistics.export.IOnetrack
import com.mi.earphone.statistics.export.getBaseReportParamsMap
import com.mi.earphone.statistics.export.getInstance
import com.mi.earphone.statistics.export.reportSettingItem
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase
import com.xiaomi.fitness.baseui.AbsViewModel
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.extensions.getString
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.ToastUtil

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

/**
 * Dependencies arrive by field injection, so deviceSetting and deviceManager are usable only after
 * Hilt has injected them; reading a lateinit field earlier throws
 * UninitializedPropertyAccessException.
 */
@HiltViewModel
class DeviceSetMoreVM @Inject constructor(
) : AbsViewModel() {

    @Inject
    lateinit var deviceSetting: IDeviceSetting

    @Inject
    lateinit var deviceManager: DeviceManager

    var mCallListenerConfig: CallListenerConfig? = null

    /**
     * Holds the switch state the UI shows. setAutoAnswerPhone writes the inverse of the requested
     * value here only when the device reports failure, so observers see the switch revert.
     */
    val autoAnswerPhoneState = MutableLiveData<Boolean>()

    /**
     * Reverted by setMultyConnection on failure in the same way; on success a broadcast goes out
     * instead and this value is left alone.
     */
    val multyConnectionStatus = MutableLiveData<Boolean>()

    /**
     * Reverted by setLowLatencyOpen when the device rejects the change; a call in progress returns
     * before any command and leaves it untouched.
     */
    val lowLatencyStatus = MutableLiveData<Boolean>()

    /**
     * Filled by addFunctionId with duplicates kept and no clearing in this class;
     * getDeviceConfigMore sends the whole list each time.
     */
    var functionIdList = mutableListOf<Int>()

    /**
     * Null until the headset proxy connects and again after closeProfileProxy; isCalling treats
     * null as not in a call.
     */
    private var mBluetoothHfp: BluetoothHeadset? = null

    /**
     * The first five constants make up the multi-connection broadcast, which carries the state as
     * the string "1" or "0" rather than a boolean.
     */
    companion object {
        private const val PACKAGE_NAME = "com.xiaomi.bluetooth"
        private const val ACTION_APP_HEADSET_MULTI_CONNECT_STATE_CHANGED =
            "com.mi.earphone.HEADSET_MULTI_CONNECT_SWITCH_STATE_CHANGED"
        private const val HEADSET_MULTI_CONNECT_STATE = "multi_connect_state"
        private const val HEADSET_MULTI_CONNECT_ON = "1"
        private const val HEADSET_MULTI_CONNECT_OFF = "0"

        const val WEAR_MONITOR_OPEN = 0
        const val WEAR_MONITOR_CLOSE = 1
        const val WEAR_MONITOR_NONE = -1
    }

    private val mBluetoothHfpListener =
        object : BluetoothProfile.ServiceListener {
            // The proxy arrives asynchronously after getProfileProxy, so mBluetoothHfp stays null
            // for a moment and isCalling returns false until then.
            override fun onServiceConnected(profile: Int, proxy: BluetoothProfile?) {
                if (profile == BluetoothProfile.HEADSET) {
                    mBluetoothHfp = proxy as BluetoothHeadset
                }
            }

            // When the headset service goes away, the held proxy is closed and the field is
            // dropped.
            override fun onServiceDisconnected(profile: Int) {
                if (profile == BluetoothProfile.HEADSET) {
                    closeProfileProxy()
                }
            }
        }

    private fun getDevice(): DeviceModel? {
        return deviceManager.currentActiveDeviceModel
    }

    override fun attach(savedInstanceState: Bundle?) {

    }

    /**
     * True only while DeviceManager has an active device; each setter repeats this null check on
     * deviceInfo itself.
     */
    fun isDeviceValid(): Boolean {
        return (deviceManager.currentActiveDeviceModel != null)
    }

    /**
     * Asks for the extended config, then requests an update for every collected id in insertion
     * order. Call addFunctionId first, since ids added afterwards are only sent on the next call.
     */
    fun getDeviceConfigMore() {
        val ext = getDevice()?.deviceInfo ?: run {
            Logger.i("DeviceSetMoreVM", "getDeviceConfigMore: ext null")
            return
        }
        deviceSetting.getDeviceConfigMore(ext)
        deviceSetting.updateDeviceConfig(ext, *functionIdList.toIntArray())
    }

    @SuppressLint("MissingPermission")
    private fun isCalling(): Boolean {
        if (!isBluetoothPermissionGrantedForS()) {
            return false
        }
        val ext = getDevice()?.deviceInfo
        val mBluetoothDeviceExt =
            ext?.mBluetoothDeviceExt
        val device = mBluetoothDeviceExt?.getDeviceByChannel()
            ?: return false
        return mBluetoothHfp?.isAudioConnected(device) ?: false
    }

    private fun reportRenameDevice(newName: String) {
        // Skips reporting when the base parameter map is null; otherwise it adds the event name
        // and puts the new name under wear_device.
        val params = getBaseReportParamsMap("887.4.3.1.23018") ?: return
        params["name"] = "set_rename"
        params["wear_device"] = newName
        IOnetrack.getInstance().reportData("setting", params)
    }

    /**
     * The four report helpers differ only in event id and item name; the on/off flag is passed to
     * reportSettingItem unchanged.
     */
    fun reportWearDetection(isOpen: Boolean) {
        reportSettingItem("887.4.3.1.23014", "set_wear_detection", isOpen)
    }

    fun reportVoiceControl(isOpen: Boolean) {
        reportSettingItem("887.4.3.1.23016", "set_voice_control", isOpen)
    }

    fun reportMultyConnect(isOpen: Boolean) {
        reportSettingItem("887.4.3.1.23015", "dual_connection", isOpen)
    }

    fun reportNotificationOpen(isOpen: Boolean) {
        reportSettingItem("887.4.3.1.23017", "set_notice_column", isOpen)
    }

    fun reportSmartPick(choose: Int) {
        val params = getBaseReportParamsMap("887.4.3.1.23013") ?: return
        params["name"] = "intelligent_no_picking"
        // Maps the chosen value to a sound_mode label: 255 gives no_return, 0 gives off, and any
        // other value becomes a seconds label, so 5 gives 5s_return.
        params["sound_mode"] = when (choose) {
            255 -> "no_return"
            0 -> "off"
            else -> "${choose}s_return"
        }
        IOnetrack.getInstance().reportData("setting", params)
    }

    // Returns null when no device info is available, 0 once the command was handed over.
    @DeviceStatusCheck
    fun setWearMonitor(open: Boolean): Int? {
        val ext = getDevice()?.deviceInfo ?: run {
            Logger.i("DeviceSetMoreVM", "setWearMonitor: ext null")
            return null
        }
        // Returns 0 even when getFunctionConfig yields null and nothing is sent. On failure, the
        // inverse of open is posted to wearMonitorSetRet so the UI can restore the switch.
        deviceSetting.getFunctionConfig(ext)?.wearChecked(
            ext,
            open,
            object : ICmdSendResult {
                override fun getResult(result: DeviceCmdResult<CommandBase>) {
                    // Success is judged only by whether the result carries a non-null payload; no
                    // other field is inspected.
                    val ret = result.result != null
                    Logger.i("DeviceSetMoreVM", "setWearMonitor: ret = $ret")
                    if (ret) {
                        return
                    }
                    ToastUtil.showToast(com.mi.earphone.settings.R.string.common_set_error)
                    wearMonitorSetRet.value = !open
                }
            }
        )
        return 0
    }

    fun setCallListener(choose: Int) {
        val ext = getDevice()?.deviceInfo ?: run {
            Logger.i("DeviceSetMoreVM", "setCallListener: device is null")
            ToastUtil.showToastText(getString(com.mi.earphone.settings.R.string.common_set_error))
            return
        }
        // Sends the chosen value, then refreshes config 13 whether or not the device accepted it,
        // so the screen reloads what the device reports; a failure only adds a toast.
        deviceSetting.getFunctionConfig(ext)?.updateCallListener(ext, choose,
            object : ICmdSendResult {
                override fun getResult(result: DeviceCmdResult<CommandBase>) {
                    if (result.result == null) {
                        ToastUtil.showToastText(getString(com.mi.earphone.settings.R.string.common_set_error))
                    }
                    deviceSetting.updateDeviceConfig(ext, 13)
                }
            }
        )
    }

    fun setCallListenerConfig(callListenerConfig: CallListenerConfig) {
        this.mCallListenerConfig = callListenerConfig
    }


    @DeviceStatusCheck
    fun setAutoAnswerPhone(isOpen: Boolean): Int? {
        val ext = getDevice()?.deviceInfo ?: run {
            Logger.i("DeviceSetMoreVM", "setMultyConnection: device is null")
            ToastUtil.showToastText(getString(com.mi.earphone.settings.R.string.common_set_error))
            return null
        }
        // Uses switch id 3. The method returns 0 once the command is handed over or when no
        // function config exists, and null only when device info is missing.
        deviceSetting.getFunctionConfig(ext)?.let { config ->
            config.setSwitch(ext, isOpen, 3,
                object : ICmdSendResult {
                    override fun getResult(result: DeviceCmdResult<CommandBase>) {
                        if (result.result == null) {
                            autoAnswerPhoneState.value = !isOpen
                            ToastUtil.showToastText(getString(com.mi.earphone.settings.R.string.common_set_error))
                        }
                    }
                })

        }
        return 0
    }

    fun addFunctionId(id: Int) {
        Logger.i("DeviceSetMoreVM", "addFunctionId: $id")
        functionIdList.add(id)
    }

    fun renameDevice(name: String, address: String) {
        // The analytics report follows the rename call without checking its outcome.
        deviceManager.renameDeviceName(name, address)
        reportRenameDevice(name)
    }

    @DeviceStatusCheck
    fun setMultyConnection(isOpen: Boolean): Int? {
        val ext = getDevice()?.deviceInfo ?: run {
            Logger.i("DeviceSetMoreVM", "setMultyConnection: device is null")
            ToastUtil.showToastText(getString(com.mi.earphone.settings.R.string.common_set_error))
            return null
        }
        // Uses switch id 4. Only a successful result triggers the broadcast, so the other app is
        // never told about a change the earphone rejected.
        deviceSetting.getFunctionConfig(ext)?.let { config ->
            config.setSwitch(ext, isOpen, 4,
                object : ICmdSendResult {
                    override fun getResult(result: DeviceCmdResult<CommandBase>) {
                        val ret = result.result
                        if (ret != null) {
                            sendBroadCastToMiui(isOpen)
                        } else {
                            multyConnectionStatus.value = !isOpen
                            ToastUtil.showToastText(getString(com.mi.earphone.settings.R.string.common_set_error))
                        }
                    }
                })

        }
        return 0
    }

    // Notifies the system Bluetooth app of the new multi-connection state.
    fun sendBroadCastToMiui(isOpen: Boolean) {
        val multiConnectIntent = Intent(ACTION_APP_HEADSET_MULTI_CONNECT_STATE_CHANGED)
        // The device extra is null when there is no active device or channel device, and the
        // intent is still sent. setPackage limits delivery to that single package.
        val ext = getDevice()?.deviceInfo
        val mBluetoothDeviceExt =
            ext?.mBluetoothDeviceExt
        val device = mBluetoothDeviceExt?.getDeviceByChannel()
        multiConnectIntent.putExtra(BluetoothDevice.EXTRA_DEVICE, device)
        val multiConnectState =
            if (isOpen) HEADSET_MULTI_CONNECT_ON else HEADSET_MULTI_CONNECT_OFF
        multiConnectIntent.putExtra(HEADSET_MULTI_CONNECT_STATE, multiConnectState)
        multiConnectIntent.setPackage(PACKAGE_NAME)
        getApplication().sendBroadcast(multiConnectIntent)
    }

    @DeviceStatusCheck
    fun setHotWorld(checked: Boolean): Int? {
        val ext = getDevice()?.deviceInfo ?: run {
            Logger.i("DeviceSetMoreVM", "setMultyConnection: device is null")
            ToastUtil.showToastText(getString(com.mi.earphone.settings.R.string.common_set_error))
            return null
        }
        // Re-reads the extended config after every result, success or not, so the displayed state
        // follows the device.
        deviceSetting.getFunctionConfig(ext)?.let { config ->
            config.hotWorld(ext, checked, object : ICmdSendResult {
                override fun getResult(result: DeviceCmdResult<CommandBase>) {
                    if (result.result == null) {
                        ToastUtil.showToastText(getString(com.mi.earphone.settings.R.string.common_set_error))
                    }
                    deviceSetting.getDeviceConfigMore(ext)
                }
            })
        }
        return 0
    }

    @DeviceStatusCheck
    fun setLowLatencyOpen(isOpen: Boolean): Int? {
        val ext = getDevice()?.deviceInfo ?: run {
            Logger.i("DeviceSetMoreVM", "setLowLatencyOpen: device is null")
            ToastUtil.showToastText(getString(com.mi.earphone.settings.R.string.common_set_error))
            return null
        }

        // Refused while call audio is connected, and the null return tells the caller nothing was
        // sent. This check only works after getProfileProxy has connected; before that it always
        // lets the change through.
        if (isCalling()) {
            Logger.i("DeviceSetMoreVM", "setLowLatencyOpen: is calling")
            ToastUtil.showToastText(getString(com.mi.earphone.settings.R.string.device_settings_low_latency_calling))
            return null
        }

        // Uses switch id 47, and the UI value is reverted only on a failed result.
        deviceSetting.getFunctionConfig(ext)?.let { config ->
            config.setSwitch(ext, isOpen, 47,
                object : ICmdSendResult {
                    override fun getResult(result: DeviceCmdResult<CommandBase>) {
                        if (result.result == null) {
                            lowLatencyStatus.value = !isOpen
                            ToastUtil.showToastText(getString(com.mi.earphone.settings.R.string.common_set_error))
                        }
                    }
                })
        }
        return 0
    }

    /**
     * Does nothing when Bluetooth is off or unavailable, leaving mBluetoothHfp null. Otherwise the
     * proxy is delivered later to mBluetoothHfpListener. Pair each call with closeProfileProxy.
     */
    fun getProfileProxy() {
        val btManager = getApplication().getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
        val adapter = btManager?.adapter
        if (adapter != null && adapter.isEnabled) {
            adapter.getProfileProxy(
                getApplication(),
                mBluetoothHfpListener,
                BluetoothProfile.HEADSET
            )
        }
    }

    fun closeProfileProxy() {
        val btManager = getApplication().getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
        val adapter = btManager?.adapter
        // Clears the field even when the adapter lookup fails, so a second call does nothing.
        val hfp = mBluetoothHfp
        if (hfp != null) {
            adapter?.closeProfileProxy(BluetoothProfile.HEADSET, hfp)
            mBluetoothHfp = null
        }
    }

    /**
     * Written only when a wear-detection command fails, carrying the value the switch should
     * return to.
     */
    val wearMonitorSetRet = MutableLiveData<Boolean>()

    fun isL71Ota4(): Boolean {
        // Passes the version name, or null when no device is active, straight to CheckUpdateUtil.
        return CheckUpdateUtil.isL71Ota4(getDevice()?.deviceInfo?.getVersionName())
    }

    fun isK73(): Boolean {
        // Each model check returns false without an active device and otherwise tests the vendor
        // and product ids.
        val ext = getDevice()?.deviceInfo ?: return false
        return isK73(ext.getVendorId(), ext.getProductId())
    }

    fun isL71(): Boolean {
        val ext = getDevice()?.deviceInfo ?: return false
        return isL71(ext.getVendorId(), ext.getProductId())
    }

    fun isL76(): Boolean {
        val ext = getDevice()?.deviceInfo ?: return false
        return isL76(ext.getVendorId(), ext.getProductId())
    }

    fun loadRemindLost() {
        val ext = getDevice()?.deviceInfo ?: return
        // Requests config 12 through IDeviceSetting.getInstance() rather than the injected
        // deviceSetting; without an active device it returns early and sends nothing.
        return IDeviceSetting.getInstance().updateDeviceConfig(ext, 12)
    }
}

private const val TAG = "DeviceSetMoreVM"
private const val TEST = false
