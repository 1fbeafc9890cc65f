/*
 * Decides whether and how to connect an earphone through the shared BluetoothEngine held by
 * BluetoothProxy, and wraps that engine's scan, disconnect and device-query calls. A connect
 * request starts at tryToConnect or connectNormal. It then passes realConnect, which runs the
 * null, busy, USB dongle and LE Audio checks. Next comes checkConnectDevice, which handles the
 * already-connected check, channel strategy and dual devices. It ends in connect, which checks HFP
 * state before calling the engine. Results go back as integer codes through JudgeConnectCallBack,
 * or as an OnConnection event posted on the "OnConnection" LiveDataBus channel. mIsConnecting and
 * mScanType are state shared with other callers, and several queries return empty, zero or false
 * when isBluetoothPermissionGrantedForS fails.
 */
package com.mi.earphone.bluetoothsdk.connect

import android.bluetooth.BluetoothDevice
import android.os.Build

import com.mi.earphone.bluetoothsdk.BluetoothProxy
import com.mi.earphone.bluetoothsdk.MiEarphoneDeviceInfo
import com.mi.earphone.bluetoothsdk.constant.OnConnection
import com.mi.earphone.bluetoothsdk.di.IBluetoothConnect
import com.mi.earphone.bluetoothsdk.leaudio.ILeAudioFunction
import com.mi.earphone.bluetoothsdk.leaudio.LeAudioHelper
import com.mi.earphone.bluetoothsdk.leaudio.mtk.MtkLeAudioImpl
import com.mi.earphone.bluetoothsdk.leaudio.createLeAudioDeviceExt
import com.mi.earphone.bluetoothsdk.leaudio.findBrAddress
import com.mi.earphone.bluetoothsdk.leaudio.qcom.QualcommLeAudioImpl
import com.mi.earphone.bluetoothsdk.usb.UsbDeviceManager
import com.mi.earphone.bluetoothsdk.util.BluetoothPermissionRequired
import com.mi.earphone.bluetoothsdk.util.isBluetoothPermissionGrantedForS
import com.mi.earphone.bluetoothsdk.util.isJ77S
import com.mi.earphone.bluetoothsdk.util.isM75A
import com.mi.earphone.bluetoothsdk.util.logi
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt
import com.xiaomi.aivsbluetoothsdk.db.ScanConfig
import com.xiaomi.aivsbluetoothsdk.impl.BluetoothEngine
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.extensions.io

import java.util.ArrayList
import java.util.concurrent.ArrayBlockingQueue

/**
 * Callers reach one shared object through instance. The constructor is still public, so any extra
 * instance would keep its own mIsConnecting and mScanType.
 */
class BluetoothConnectManager {

    /**
     * Starts at -1. scan sets it to the requested type, or to 3 for a low-power BLE scan, and
     * stopScan sets it to 0.
     */
    var mScanType = -1

    var mLeaudiHelper = LeAudioHelper()

    /**
     * Volatile, so a write on one thread is seen by the others. connect sets it to true just
     * before asking the engine to connect. isConnecting ORs it in, so from then on realConnect
     * answers every request with code 1 until the field is set back to false.
     */
    @Volatile
    var mIsConnecting = false

    private val mMustBluetoothDevices = ArrayBlockingQueue<BluetoothDeviceExt>(1)


    fun init() {
        mLeaudiHelper.init()
    }

    /**
     * When the helper reports no LE Audio support there is nothing to wait for, so this returns
     * true. Otherwise it returns true only once the helper's mBLuetoothLeAudio proxy is non-null.
     */
    fun isBluetoothLeAudioInitComplete(): Boolean {
        return if (!mLeaudiHelper.isLeAudioSupport()) {
            true
        } else {
            mLeaudiHelper.mBLuetoothLeAudio != null
        }
    }

    @BluetoothPermissionRequired
    fun connect(deviceExt: BluetoothDeviceExt, callBack: IBluetoothConnect.JudgeConnectCallBack?) {
        if (hasJudgeHfpStatus(deviceExt)) {
            val hfpDevices = getMBluetoothEngine()?.getConnectedDevicesHfp()
            // Elvis binds tighter than ||, so this is true when the HFP list is null, when it is
            // empty, or when it has no entry with this address.
            val hfpAndNotHaveDevice = hfpDevices?.isNullOrEmpty() ?: true
                    || hfpDevices?.any { it.address == deviceExt.getAddress() } == false
            if (hfpAndNotHaveDevice) {
                logi("connect: ignore connect,hfp is disconnect ${deviceExt}")
                callBack?.canConnect(4)
                return
            }
        }
        // Code 3 is reported before the engine call, and the engine's own result is not awaited
        // here.
        callBack?.canConnect(3)
        mIsConnecting = true
        logi("realConnect mIsUseMmaService=${deviceExt.isUseMmaService()},${deviceExt}")
        getMBluetoothEngine()?.connect(deviceExt)
    }

    private fun checkConnectDevice(
        deviceExt: BluetoothDeviceExt,
        callBack: IBluetoothConnect.JudgeConnectCallBack?
    ) {
        if (isDeviceConnected(deviceExt)) {
            logi("connect : device is connect")
            callBack?.canConnect(2)
            return
        }
        // The strategy may hand back a different BluetoothDeviceExt, and that fixDevice is the one
        // used for the LE lookup and for the final connect.
        val strategy = getConnectChannelStrategy(deviceExt)
        val fixDevice = strategy.getConnectBluetoothExt(deviceExt)
        if (deviceExt.isLeAudioDevice()) {
            val leAudioImpl = getLeAudioImpl(fixDevice.getAddress())
            // For a dual device the callback is never invoked. Instead an OnConnection event with
            // status 9, built from the original deviceExt, is posted.
            if (leAudioImpl != null && leAudioImpl.handleDualDevice(fixDevice)) {
                logi("connect: ignore connect dual device =$fixDevice")
                LiveDataBus.get()
                    .with("OnConnection")
                    .postValue(
                        OnConnection(
                            MiEarphoneDeviceInfo(
                                deviceExt,
                                9
                            )
                        )
                    )
                return
            }
        }
        connect(fixDevice, callBack)
    }

    /**
     * Marks the device with connect type 1 and passes mustConnect = false. connectNormal differs
     * only in connect type 0 and mustConnect = true.
     */
    fun tryToConnect(
        deviceExt: BluetoothDeviceExt?,
        callBack: IBluetoothConnect.JudgeConnectCallBack?
    ) {
        logi("tryToConnect")
        deviceExt?.setConnectType(1)
        realConnect(deviceExt, false, callBack)
    }

    fun connectNormal(
        deviceExt: BluetoothDeviceExt?,
        callBack: IBluetoothConnect.JudgeConnectCallBack?
    ) {
        logi("connectNormal")
        deviceExt?.setConnectType(0)
        realConnect(deviceExt, true, callBack)
    }

    private fun realConnect(
        deviceExt: BluetoothDeviceExt?,
        mustConnect: Boolean,
        callBack: IBluetoothConnect.JudgeConnectCallBack?
    ) {
        val engine = getMBluetoothEngine()
        // A missing engine or device returns silently, without calling the callback.
        if (engine == null || deviceExt == null) {
            logi("connect\uff1a device is null ")
            return
        } else if (isConnecting()) {
            logi("connect is isConnecting")
            callBack?.canConnect(1)
            return
        }
        // Checked before the LE lookup, so a device already connected through the USB dongle gets
        // code 2 even if it is an LE Audio device.
        if (isAlreadyConnectedByUsb(deviceExt)) {
            logi("device already connect by dongle")
            callBack?.canConnect(2)
            return
        }
        val address = deviceExt.getAddress()
        val isLeDevice = getLeAudioImpl(address)?.isLeAudio(address) ?: false
        logi("realConnect : isLeDevice=$isLeDevice")
        var connectDevice: BluetoothDeviceExt = deviceExt
        if (isLeDevice) {
            // An LE device must appear, with the same address, in the implementation's connected
            // LE list. If it does, it is replaced by an ext built from that entry. If not, status
            // 9 is posted and the callback is never called.
            val mmaConnectedDevice =
                getLeAudioImpl(address)?.getConnectLeDevice()?.find { it.address == address }
            if (mmaConnectedDevice == null) {
                logi("connect: ignore,is not mma connected device=$deviceExt")
                LiveDataBus.get()
                    .with("OnConnection")
                    .postValue(
                        OnConnection(
                            MiEarphoneDeviceInfo(
                                deviceExt,
                                9
                            )
                        )
                    )
                return
            } else {
                //mma connected device must be is leaudio device
                connectDevice = createLeAudioDeviceExt(mmaConnectedDevice)
            }
        } else {
            // Clearing the LE flag makes checkConnectDevice, hasJudgeHfpStatus and
            // isDeviceConnected treat the device as classic Bluetooth.
            connectDevice.setLeAudioDevice(false)
        }
        checkConnectDevice(connectDevice, callBack)
    }

    fun startConnectByBreProfiles(bluetoothDevice: BluetoothDeviceExt) {
        getMBluetoothEngine()?.connectEdrDevice(bluetoothDevice.edrDevice)
    }

    @BluetoothPermissionRequired
    fun disconnect(device: BluetoothDeviceExt) {
        getMBluetoothEngine()?.disconnect(device)
    }

    @BluetoothPermissionRequired
    fun disconnectChannel(device: BluetoothDeviceExt) {
        logi("disconnectChannel: devices = $device")
        getMBluetoothEngine()?.disconnectChannel(device)
    }


    /**
     * Uses type 0, no low-power mode, an RSSI threshold of -100 and no realtime reporting.
     */
    fun scan(timeout: Int): Int {
        return scan(0, timeout, false, -100)
    }

    fun scan(
        type: Int,
        timeout: Int,
        bBleLowPowerScan: Boolean,
        rssiThreshold: Int
    ): Int {
        return scan(type, timeout, bBleLowPowerScan, rssiThreshold, false)
    }


    private fun scan(
        type: Int,
        timeout: Int,
        bBleLowPowerScan: Boolean,
        rssiThreshold: Int,
        realtimeScanReport: Boolean
    ): Int {
        // Returns 4 and leaves mScanType untouched unless the permission check passes and the
        // engine reports scan status 2.
        if (!isBluetoothPermissionGrantedForS() || getScanningType() != 2) {
            return 4
        }
        this@BluetoothConnectManager.mScanType = type
        // Low-power mode overrides the requested type in mScanType only. The ScanConfig below
        // still carries the original type.
        if (bBleLowPowerScan) {
            this@BluetoothConnectManager.mScanType = 3
        }
        val scanConfig = ScanConfig()
        scanConfig.setBleLowPowerScan(bBleLowPowerScan)
        scanConfig.setType(type)
        scanConfig.setRssiThreshold(rssiThreshold)
        scanConfig.setTimeout(timeout)
        scanConfig.setRealtimeScanReport(realtimeScanReport)
        // startScan runs inside the io block, so the 0 returned below only means the request was
        // queued. The engine's result, or -1 when there is no engine, is only logged.
        io {
            val scanResult = getMBluetoothEngine()?.startScan(scanConfig) ?: -1
            logi("startScan result $scanResult")
        }
        return 0
    }


    /**
     * Get the list of currently connected devices
     */
    @BluetoothPermissionRequired
    fun getConnectDevices(): List<BluetoothDeviceExt>? {
        return getMBluetoothEngine()?.getConnectedDevice()
    }

    /**
     * Get the currently connected a2dp device list
     */
    fun getConnectedDevicesA2dp(): List<BluetoothDevice> {
        if (!isBluetoothPermissionGrantedForS()) {
            return emptyList()
        }
        val hfpDevices = getMBluetoothEngine()?.getConnectedDevicesA2dp()
        val output = hfpDevices ?: ArrayList<BluetoothDevice>()
        logi("getConnectedDevicesA2dp: devices = $output")
        return output
    }

    /**
     * To get the list of scanned devices, you need to call
     * @see scan
     * The device will continue to be updated within this period.
     */
    @BluetoothPermissionRequired
    fun getFoundedDevices(): List<BluetoothDeviceExt>? {
        // Entries without a BLE device are removed in place from the list the engine returned,
        // through its iterator. A null list is returned as null.
        val list = getMBluetoothEngine()?.getFoundedScanDevices()
        val iterator = list?.listIterator()
        while (iterator?.hasNext() == true) {
            val next = iterator.next()
            if (next.getBleDevice() == null) {
                iterator.remove()
            }
        }
        return list;
    }

    @BluetoothPermissionRequired
    private fun getActiveDevices(): BluetoothDeviceExt? {
        return getMBluetoothEngine()?.getActiveDeviceA2dp()
    }

    /**
     * Get the list of devices currently connected to the system
     */
    fun getSystemConnectBtDevices(): List<BluetoothDevice> {
        if (!isBluetoothPermissionGrantedForS()) {
            return emptyList()
        }
        val devices = getMBluetoothEngine()?.getCurrentSystemConnectedDevices()
        val output = devices ?: emptyList<BluetoothDevice>()
        logi("getSystemConnectedBtDeviceList: devices = $output")
        return output
    }

    /**
     * Stop Scan
     */
    @BluetoothPermissionRequired
    fun stopScan() {
        // Does nothing while the engine reports scan status 2. Otherwise it resets mScanType to 0
        // before stopping.
        if (getScanningType() == 2) {
            return
        }
        this@BluetoothConnectManager.mScanType = 0
        getMBluetoothEngine()?.stopScan()
        logi("stopScan")
    }


    fun unPair(device: BluetoothDeviceExt) {
        getMBluetoothEngine()?.unPair(device)
    }

    fun isConnecting(): Boolean {
        // Always false without the permission. Otherwise it is true if either the engine or this
        // manager's own mIsConnecting flag says a connection is in progress.
        return isBluetoothPermissionGrantedForS() && (getMBluetoothEngine()?.isConnecting() == true || mIsConnecting)
    }

    /**
     * Get the maximum number of connectable devices for Bluetooth
     */
    fun getMaxConnectedAudioDevices(): Int {
        return if (isBluetoothPermissionGrantedForS()) {
            getMBluetoothEngine()?.getMaxConnectedAudioDevices() ?: 0
        } else 0
    }

    /**
     * Get the currently activated a2dp device
     */
    fun getActiveDevice4AllVersion(bluetoothDeviceExt: BluetoothDeviceExt?): BluetoothDeviceExt? {
        logi("getActiveDevice4AllVersion params $bluetoothDeviceExt")
        // Below Android P the first connected device counts as active. From P on, the A2DP active
        // device wins. If there is none, the passed device is returned only when its LE Audio
        // implementation reports it as active. Failing that, the A2DP query is repeated.
        val output = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            val device = getConnectDevices()
            if (device.isNullOrEmpty()) {
                null
            } else {
                getConnectDevices()?.get(0)
            }
        } else {
            if (getActiveDevices() == null) {
                val isLeAudioActiveDevice = getLeAudioImpl(bluetoothDeviceExt?.getAddress())?.isLeAudioActiveDevice(bluetoothDeviceExt?.getBleDevice()) ?: false
                if (isLeAudioActiveDevice) {
                    bluetoothDeviceExt
                } else {
                    getActiveDevices()
                }
            } else {
                getActiveDevices()
            }
        }
        logi("getActiveDevice4AllVersion $output")
        return output
    }

    /**
     * Determine if the device is active
     */
    fun isDeviceActive(deviceExt: BluetoothDeviceExt?): Boolean {
        // A device counts as active only if it is in the connected list. With an A2DP active
        // device, it must equal that device. Without one, it is active if LE Audio reports it
        // active, or on any device below Android P. For example, a connected LE device on Android
        // 13 with no A2DP active device depends solely on isLeAudioActiveDevice.
        if (deviceExt == null) return false
        val connectDevices = getConnectDevices()
        if (connectDevices?.contains(deviceExt) != true) return false
        val activeDevices = getActiveDevices()
        if (activeDevices == null) {
            if (getLeAudioImpl(address = deviceExt.getAddress())
                    ?.isLeAudioActiveDevice(deviceExt.getBleDevice()) == true
            ) {
                return true
            }
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.P
        } else {
            return deviceExt == activeDevices
        }
    }


    private fun getScanningType(): Int {
        return getMBluetoothEngine()?.getCurrentScanStatus() ?: -1
    }

    fun isUseMmaService(deviceExt: BluetoothDeviceExt): Boolean {
        // False for J77S vendor/product IDs and for the exact name "Mi Air2 SE". Every other
        // device uses the MMA service.
        return !isJ77S(deviceExt.getVendorID(), deviceExt.getProductID())
                && deviceExt.getName() != "Mi Air2 SE"
    }

    private fun getConnectChannelStrategy(deviceExt: BluetoothDeviceExt): IChooseConnectChannelStrategy {
        // Side effect: the MMA flag is written onto deviceExt before any strategy is chosen, so
        // the later connect log and engine call see it.
        deviceExt.setUseMmaService(isUseMmaService(deviceExt))
        if (deviceExt.isEdrConnectedByOtherDevice()) {
            return ChooseDefaultBleChannelStrategy()
        }
        // The engine config maps vendor/product IDs to a channel. 1 selects the SPP strategy and 2
        // the first-BLE strategy. A missing config or any other value falls back to the default
        // BLE strategy, which an EDR link held by another device also forces.
        val channel = BluetoothProxy.instance.mBluetoothEngineConfig
            ?.getConnectChannel(
                deviceExt.getVendorID(),
                deviceExt.getProductID()
            ) ?: -1
        return when (channel) {
            1 -> ChooseSppChannelStrategy()
            2 -> ChooseFirstBleChannelStrategy()
            else -> ChooseDefaultBleChannelStrategy()
        }
    }

    private fun getLeAudioImpl(address: String?): ILeAudioFunction? {
        // Builds a new implementation object on each call. It picks MtkLeAudioImpl when
        // findBrAddress finds a BR address for this address, otherwise QualcommLeAudioImpl, and
        // returns null for a null address.
        return when {
            address == null -> null
            findBrAddress(address).isNotEmpty() -> MtkLeAudioImpl()
            else -> QualcommLeAudioImpl()
        }
    }

    private fun hasJudgeHfpStatus(deviceExt: BluetoothDeviceExt): Boolean {
        if (deviceExt.isLeAudioDevice()) {
            return false
        }
        // Goes through getSystemConnectBtDevices, so without the permission this list is empty and
        // the HFP check in connect is skipped.
        val devices = getSystemConnectBtDevices()
        if (devices.isNullOrEmpty()) {
            return false
        }
        return devices.any { it.address == deviceExt.getAddress() }
    }


    /**
     * Determine if it is already connected through a dongle
     *
     */
    fun isAlreadyConnectedByUsb(device: BluetoothDeviceExt): Boolean {
        val mUsbDevice = UsbDeviceManager.mEarphoneDeviceInfo
        // Compares the address with the device info that UsbDeviceManager holds. A null USB info
        // or an unconnected dongle yields false.
        return device.getAddress() == mUsbDevice?.getAddress() && mUsbDevice?.isConnected() == true
    }

    /**
     * Determine if le audio
     */
    fun isLeAudio(address: String?): Boolean {
        return getLeAudioImpl(address)?.isLeAudio(address) ?: false
    }

    /**
     * Determine if lea  active device
     */
    fun isLeAudioActiveDevice(device: BluetoothDevice?): Boolean {
        return getLeAudioImpl(device?.address)?.isLeAudioActiveDevice(device) ?: false
    }

    private fun isDeviceConnected(deviceExt: BluetoothDeviceExt): Boolean {
        // A null connected list means not connected, so checkConnectDevice goes on to connect.
        val connectDevices = getConnectDevices() ?: return false
        if (!connectDevices.contains(deviceExt)) {
            return false
        }
        // An LE device whose connected entry with the same address has M75A IDs is reported as not
        // connected, so checkConnectDevice still goes on to connect it.
        if (deviceExt.isLeAudioDevice() && !connectDevices.isNullOrEmpty()) {
            for (connect in connectDevices) {
                if (connect.getAddress() == deviceExt.getAddress()
                    && isM75A(connect.getVendorID(), connect.getProductID())
                ) {
                    return false
                }
            }
        }
        return true
    }

    private fun getMBluetoothEngine(): BluetoothEngine? {
        return BluetoothProxy.instance.mBluetoothEngine
    }

    companion object {
        /**
         * Reads SingletonHolder.holder, so every access to instance returns the same object.
         */
        val instance: BluetoothConnectManager = SingletonHolder.holder
    }

    object SingletonHolder {
        val holder = BluetoothConnectManager()
    }
}
