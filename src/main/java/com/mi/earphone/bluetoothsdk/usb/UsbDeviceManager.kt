/*
 * Bridges a USB dongle, matched by one fixed product and vendor id pair, to a local socket shared
 * with the Bluetooth engine, and keeps the earphone state built from it. initUsb must run first:
 * it fetches the UsbManager, registers UsbDeviceReceiver for attach, detach and permission
 * broadcasts, and watches device config changes. An attach or a getUsbDevice call finds the
 * dongle, asks for permission if needed, and opens and claims its interface. socketConnect then
 * starts two io coroutines: one lets the device operation receive from USB, the other reads socket
 * data, cuts it into framed packets and forwards each to the dongle (destination 1) or the
 * earphone (destination 2). State lives in the object's mutable fields, and OnConnection is posted
 * only once both hasEarphoneInfo and hasEarphoneAddr are set.
 */
package com.mi.earphone.bluetoothsdk.usb

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import android.net.LocalSocket
import android.net.LocalSocketAddress
import android.os.Build
import com.mi.earphone.bluetoothsdk.BluetoothProxy
import com.mi.earphone.bluetoothsdk.MiEarphoneDeviceInfo
import com.mi.earphone.bluetoothsdk.constant.OnConnection
import com.mi.earphone.bluetoothsdk.di.IBluetoothConnect
import com.mi.earphone.bluetoothsdk.di.IDeviceSetting
import com.mi.earphone.bluetoothsdk.di.getInstance
import com.mi.earphone.bluetoothsdk.setting.bean.GetDeviceConfigInfo
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigDongleStatus
import com.mi.earphone.bluetoothsdk.setting.ota.UsbOtaManager
import com.mi.earphone.bluetoothsdk.usb.dongle.AirohaDongleDevice
import com.mi.earphone.bluetoothsdk.util.createCMDCommand
import com.xiaomi.aivsbluetoothsdk.db.OtherDeviceInfo
import com.xiaomi.aivsbluetoothsdk.interfaces.OtherChannelCommandCallback
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseError
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.GetTargetInfoCmd
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.GetTargetInfoParam
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.extensions.application
import com.xiaomi.fitness.common.extensions.io
import com.xiaomi.fitness.common.utils.ByteUtil
import kotlinx.coroutines.delay
import java.io.InputStream
import java.io.OutputStream
import java.nio.ByteBuffer

object UsbDeviceManager {
    /**
     * DONGLE_PID and DONGLE_VID together are the only pair isHeadSetUsb and getUsbDevice accept,
     * and a device must match both.
     */
    private const val DONGLE_PID = 0x507e
    private const val DONGLE_VID = 0x2717
    var mUsbManager: UsbManager? = null
    /**
     * Set to an AirohaDongleDevice when getUsbDevice finds the dongle; it picks the interface to
     * claim, does the USB reads and writes, and is stopped in close.
     */
    var mUsbDeviceOperation: IUsbDevice? = null
    var isDeviceConnected = false //dongle是否连接
    /**
     * Created in connectDevice after the interface is claimed, and set back to null only by
     * socketOnConnection once the USB side is gone; status updates and notifications do nothing
     * while it is null.
     */
    var mEarphoneDeviceInfo: MiEarphoneDeviceInfo? = null
    var mUsbDevice: UsbDevice? = null
    var mUsbDeviceConn: UsbDeviceConnection? = null
    private var mUsbInterface: UsbInterface? = null
    /**
     * hasEarphoneInfo and hasEarphoneAddr gate notifyDeviceStatus; each is set once by
     * getEarphoneDeviceInfo or setEarphoneAddress, and both are cleared by the initUsb config
     * observer when the earphone is reported connected.
     */
    var hasEarphoneInfo = false
    var hasEarphoneAddr = false

    /**
     * True when socketOnConnection last got status 4 or 2.
     */
    var isMMASocketConnected = false
    /**
     * Framing bytes splitMessage looks for: every packet starts with these three header bytes and
     * must end with the tail byte.
     */
    const val PACKET_HEADER_BYTE1 = 0xFE
    const val PACKET_HEADER_BYTE2 = 0xDC
    const val PACKET_HEADER_BYTE3 = 0xBA
    const val PACKET_TAIL_BYTE = 0xEF

    private var mLocalSocket: LocalSocket? = null
    private var mInputStream: InputStream? = null
    private var mOutputStream: OutputStream? = null
    /**
     * Tail of an earlier read that held an unfinished packet; readDataFromMMA puts it in front of
     * the next chunk, and splitMessage then clears or replaces it.
     */
    private var mPendingBytes = ByteArray(0)
    private const val SOCKET_ADDRESS = "SDK_LocalSocketAddress"

    /**
     * Action of the permission broadcast; requestPermission sends it and UsbDeviceReceiver handles
     * it.
     */
    private const val ACTION_DEVICE_PERMISSION = "com.android.usb.USB_PERMISSION"

    /**
     * Needs mUsbDevice set. Without permission it only asks for it, and the granted broadcast
     * calls back here. With permission it opens the device and claims the interface the operation
     * picks. Only if the claim succeeds does it build the earphone info, report status 0 for the
     * dongle and start the socket.
     */
    private fun connectDevice() {
        val usbDevice = mUsbDevice
        if (usbDevice == null) {
            return
        }
        if (mUsbManager?.hasPermission(usbDevice) == true) {
            mUsbDeviceConn = mUsbManager?.openDevice(usbDevice)
            mUsbInterface = mUsbDeviceOperation?.getUsbInterface(usbDevice)
            // With force true, any kernel driver holding the interface is detached; a null
            // connection yields null here, so nothing further runs.
            val claimInterface = mUsbDeviceConn?.claimInterface(mUsbInterface, true)
            usbLogi("claimInterface $claimInterface id=${mUsbInterface?.id},version=${mUsbDevice?.version}")
            if (claimInterface == true) {
                mUsbDevice?.let {
                    val otherDeviceInfo =
                        OtherDeviceInfo(it.vendorId, it.productId, it.productName)
                    mEarphoneDeviceInfo =
                        MiEarphoneDeviceInfo(UsbEarphoneInfo(otherDeviceInfo))
                    // 通知Dongle状态
                    BluetoothProxy.instance.syncUSBDongleConnectionStatus(
                        otherDeviceInfo,
                        0
                    )
                    socketConnect()
                }
            }
        } else {
            requestPermission()
        }
    }

    /**
     * Asks the dongle for its target info through the engine with a 3000 ms timeout and stores the
     * returned version name in usbVersion; errors are only logged. socketOnConnection calls it
     * once the socket reports connected.
     */
    private fun getUsbVersionName() {
        val cmd = createCMDCommand(
            mEarphoneDeviceInfo,
            2,
            GetTargetInfoParam(2)
        )
        BluetoothProxy.instance.sendCommandAsyncV2(
            mEarphoneDeviceInfo?.mUsbEarphoneInfo?.usbDeviceInfo,
            cmd,
            3000,
            object :
                OtherChannelCommandCallback {
                override fun onCommandResponse(
                    otherDeviceInfo: OtherDeviceInfo?,
                    response: CommandBase?
                ) {
                    if (null == otherDeviceInfo) {
                        return
                    }
                    // Responses of any other command type are ignored.
                    if (response is GetTargetInfoCmd) {
                        val versionName = response.response.versionName
                        mEarphoneDeviceInfo?.mUsbEarphoneInfo?.usbVersion = versionName
                        usbLogi("getUsbVersionName $versionName")
                    }
                }

                override fun onErrCode(otherDeviceInfo: OtherDeviceInfo?, error: BaseError?) {
                    usbLoge("getUsbVersionName error $error")
                }
            })
    }

    /**
     * Picks where a framed packet goes: true sends it to the dongle (destination 1), false to the
     * earphone. The opcode is byte 4, which a packet from splitMessage always has, since the
     * shortest frame is 3 header, 2 skipped, 2 length and 1 tail byte, 8 in all. Opcode 0x02 goes
     * to the dongle when the byte before the tail is 0x02. 0xF2 and 0xF3 go there when a two-byte
     * big-endian config code is 0x2f, or 0x38 for 0xF3. Anything else goes to the earphone.
     */
    private fun isSendToDongle(data: ByteArray): Boolean {
        val opCode = ByteUtil.byteToInt(data[4])
        usbLogi("isSendToDongle opCode=$opCode")
        var configCode = 0
        if (opCode == 0x02) {
            val extendType = ByteUtil.byteToInt(data[data.size - 2])
            return extendType == 0x02
        } else if (opCode == 0xF2) {
            // The code is read only from frames of 12 bytes or more; shorter ones keep configCode
            // 0 and go to the earphone. For example bytes 9 and 10 of 0x00 0x2F give (0 shl 8) +
            // 0x2F = 0x2f, a dongle packet.
            if (data.size > 11) {
                val byte1 = ByteUtil.byteToInt(data[9])
                val byte2 = ByteUtil.byteToInt(data[10])
                configCode = (byte1 shl 8) + byte2
            }
            usbLogi("isSendToDongle F2 configCode=$configCode")
            return configCode == 0x2f
        } else if (opCode == 0xF3) {
            // Same for F3 but one byte earlier: bytes 8 and 9, read only when the frame has 11
            // bytes or more.
            if (data.size > 10) {
                val byte1 = ByteUtil.byteToInt(data[8])
                val byte2 = ByteUtil.byteToInt(data[9])
                configCode = (byte1 shl 8) + byte2
            }
            usbLogi("isSendToDongle F3 configCode=$configCode")
            return configCode == 0x38 || configCode == 0x2f
        }
        return false
    }

    /**
     * Takes a target info reply for the USB channel once per cycle. While hasEarphoneInfo is false
     * it copies pid, vid, name, color and version into the USB earphone info, but only when the
     * reply came from the stored USB device. Status 4 and the flag are set even when the devices
     * differ, and notifyDeviceStatus then posts only if the address has also arrived.
     */
    fun getEarphoneDeviceInfo(
        otherDeviceInfo: OtherDeviceInfo?,
        cmd: GetTargetInfoCmd
    ) {
        if (null == otherDeviceInfo) {
            return
        }
        if (!hasEarphoneInfo) {
            val response = cmd.response
            mEarphoneDeviceInfo?.mUsbEarphoneInfo?.let {
                if (otherDeviceInfo == it.usbDeviceInfo) {
                    it.pid = response.productID
                    it.vid = response.vendorID
                    it.deviceName = response.name
                    it.colorType = response.colorType
                    it.version = response.versionName
                }
            }
            mEarphoneDeviceInfo?.mEarphoneStatus = 4
            hasEarphoneInfo = true
            notifyDeviceStatus()
        }
    }

    /**
     * The intent is limited to this app's package, and the PendingIntent is mutable so the system
     * can add the device and granted extras the receiver reads.
     */
    private fun requestPermission() {
        val intent =
            Intent(ACTION_DEVICE_PERMISSION).apply {
                `package` = application.packageName
            }
        val mPermissionIntent = PendingIntent.getBroadcast(
            application, 0, intent,
            PendingIntent.FLAG_MUTABLE
        )
        mUsbManager?.requestPermission(mUsbDevice, mPermissionIntent)
    }


    /**
     * Does nothing once a dongle is held. Otherwise it scans the attached devices. For each
     * matching device it registers mEventListenerImpl with the engine and keeps that device with a
     * new AirohaDongleDevice, so if several match the last one in the map wins. Then it connects.
     */
    fun getUsbDevice() {
        if (mUsbDevice != null) {
            return
        }
        val deviceList = mUsbManager?.deviceList
        val size = deviceList?.size
        usbLogi("getUsbDevice  $mUsbManager size=$size")
        deviceList?.let {
            for (usbDevice in it.values) {
                usbLogi("getUsbDevice pid=${usbDevice.productId} vid=${usbDevice.vendorId}")
                if (isHeadSetUsb(usbDevice.productId, usbDevice.vendorId)) {
                    usbLogd("addEventListener_v2")
                    // The listener is removed again in socketOnConnection when the socket drops
                    // after the USB side is gone.
                    BluetoothProxy.instance.mBluetoothEngine?.addEventListener_v2(
                        mEventListenerImpl
                    )
                }
                if (usbDevice.productId == DONGLE_PID && usbDevice.vendorId == DONGLE_VID) {
                    mUsbDevice = usbDevice
                    mUsbDeviceOperation = AirohaDongleDevice()
                }
            }
        }
        if (mUsbDevice != null) {
            connectDevice()
        }
    }

    /**
     * usb线断开处理
     */
    fun close() {
        // Undoes connectDevice and socketConnect: the interface is released before the connection
        // closes, then the socket and device operation stop. mEarphoneDeviceInfo and the two flags
        // are kept, so a later getUsbDevice scans again while the earphone state stays until
        // connectDevice replaces the info.
        mUsbDeviceConn?.let {
            it.releaseInterface(mUsbInterface)
            it.close()
        }
        releaseSocket()
        mUsbDeviceOperation?.stop()
        mUsbInterface = null
        mUsbDeviceConn = null
        mUsbDevice = null
    }

    /**
     * 读取Airoha库返回的数据
     */
    private fun receiveMessage() {
        // Hands the open connection to the device operation on its own io coroutine, so that
        // receive does not hold up the coroutine that then runs readDataFromMMA; nothing starts
        // without a connection.
        if (mUsbDeviceConn == null) {
            return
        }
        io {
            mUsbDeviceOperation?.receiveMessage(mUsbDeviceConn!!)
        }
    }

    /**
     * 监听MMA下发的数据
     */
    private suspend fun readDataFromMMA() {
        // One 4096-byte buffer is reused for every read, and each chunk is copied into its own
        // array before forwarding. Leftovers from an earlier socket are dropped here.
        val bytes = ByteArray(4096)
        mPendingBytes = ByteArray(0)
        // This loop runs until the socket disconnects, the stream ends with -1 or a read throws.
        // A read of zero just loops again.
        while (mLocalSocket?.isConnected == true) {
            val currentLength = try {
                mInputStream?.read(bytes) ?: 0
            } catch (e: Exception) {
                usbLoge("readDataFromMMA exception ${e.message}")
                break
            }
            usbLogi("readDataFromMMA start currentLength=$currentLength")
            if (currentLength < 0) {
                break
            }
            if (currentLength < 1) {
                continue
            }
            val data = ByteArray(currentLength)
            System.arraycopy(bytes, 0, data, 0, currentLength)
            if (bytes.isNotEmpty()) {
                usbLogi("readDataFromMMA ${ByteUtil.byteToString(data)}")
                // During an OTA, chunks go straight through unsplit, to the dongle or the earphone
                // depending on which OTA runs, and mPendingBytes is left as it was.
                if (UsbOtaManager.isOtaing()) {
                    sendMessage(data, if (UsbOtaManager.isDongleOta()) 1 else 2)
                    continue
                }
                // mPendingBytes is joined in front of the chunk before splitMessage runs and
                // clears it, so a packet cut across two reads is rebuilt.
                val splitMessages = splitMessage(mPendingBytes + data)
                splitMessages.forEach {
                    sendMessage(it, if (isSendToDongle(it)) 1 else 2)
                }
            }
        }
    }

    /**
     * 转发接收到的MMA下发的数据
     */
    private suspend fun sendMessage(byteArray: ByteArray, destination: Int) {
        // Drops the packet silently when there is no USB connection or the dongle is not
        // connected. Earphone packets (destination 2) are also dropped while the earphone is
        // disconnected, while dongle packets need only the dongle.
        if (mUsbDeviceConn == null) {
            return
        }
        if (mEarphoneDeviceInfo?.isUsbConnected() != true) {
            usbLogi("not sendMessage because dongle is disconnected")
            return
        }
        if (destination == 2 && mEarphoneDeviceInfo?.isConnected() != true) {
            usbLogi("not sendMessage because earphone is disconnected")
            return
        }
        mUsbDeviceOperation?.sendMessage(mUsbDeviceConn!!, byteArray, destination)
    }

    /**
     * mLocalSocket is set before the coroutine starts, so a second call while connecting does
     * nothing. After a 50 ms delay it connects, starts the USB receive, then stays in
     * readDataFromMMA until that loop ends. If connect throws, the failure is only logged and the
     * socket stays set, so only releaseSocket allows a new attempt.
     */
    private fun socketConnect() {
        if (mLocalSocket != null) {
            return
        }
        mLocalSocket = LocalSocket()
        io {
            try {
                delay(50L)
                usbLogi("socketConnect start")
                // A LocalSocketAddress built from a name alone uses the abstract namespace.
                mLocalSocket?.connect(LocalSocketAddress(SOCKET_ADDRESS))
                usbLogi("socketConnect success")
                mInputStream = mLocalSocket?.inputStream
                mOutputStream = mLocalSocket?.outputStream
                receiveMessage()
                readDataFromMMA()
            } catch (e: Exception) {
                usbLoge("socketConnect exception ${e.message}")
            }
        }
    }

    /**
     * Socket置空 close Socket
     */
    private fun releaseSocket() {
        mLocalSocket?.run {
            // Both directions of a connected socket are shut down before close so that a blocked read returns
            // (one not connected yet, as when the engine's channel fails first, has none and would throw).
            if (isConnected) {
                shutdownInput()
                shutdownOutput()
            }
            close()
        }
        // Streams and socket are cleared so socketConnect can create a new socket and
        // sendDataToMMA writes nothing meanwhile.
        mInputStream = null
        mOutputStream = null
        mLocalSocket = null
    }

    /**
     * 解决粘包问题
     */
    private fun splitMessage(data: ByteArray): MutableList<ByteArray> {
        // start marks where the current packet or leftover begins; it moves to the byte after each
        // complete packet.
        var start = 0
        val buffer = ByteBuffer.wrap(data)
        val result = mutableListOf<ByteArray>()
        // Cleared first, so a call that ends without an exception leaves no leftover.
        mPendingBytes = ByteArray(0)
        try {
            // 直到所有的数据读取完毕
            while (buffer.position() < buffer.capacity()) {
                // 读取数据直到找到包头 FE DC BA
                if (ByteUtil.byteToInt(buffer.get()) == PACKET_HEADER_BYTE1
                    && ByteUtil.byteToInt(buffer.get()) == PACKET_HEADER_BYTE2
                    && ByteUtil.byteToInt(buffer.get()) == PACKET_HEADER_BYTE3
                ) {
                    // start points at the first header byte. A header cut off at the end of data
                    // makes a get throw BufferUnderflowException, and the catch keeps everything
                    // from the last start.
                    start = buffer.position() - 3
                    // Two bytes after the header are skipped unread; the next two are the payload
                    // length, read big-endian as ByteBuffer does by default, so 00 04 means 4.
                    buffer.short
                    val dataLength: Short = buffer.short
                    usbLogi("splitMessage dataLength=${dataLength}，position=${buffer.position()}")
                    // Jumps over the payload straight to where the tail byte should be. A negative
                    // length ends parsing; an oversized one throws here, and the catch keeps the
                    // bytes from this header for the next read. Packets already found are returned.
                    if (dataLength < 0) break
                    buffer.position(buffer.position() + dataLength)
                    // A packet counts only when its tail is EF. Otherwise scanning goes on from
                    // the byte after the expected tail, and the bytes skipped that way are
                    // dropped.
                    if (ByteUtil.byteToInt(buffer.get()) == PACKET_TAIL_BYTE) {
                        usbLogi("splitMessage tail position=${buffer.position()}")
                        // The slice runs from the header to the tail, so any junk before a header
                        // is dropped. For example, a 3-byte header, 2 skipped bytes, a 2-byte
                        // length, a 4-byte payload and the tail give 12 bytes.
                        val byteArray = ByteArray(buffer.position() - start)
                        buffer.position(start)
                        buffer.get(byteArray, 0, byteArray.size)
                        // start moves past this packet, so a later exception keeps only the
                        // unfinished part.
                        start = buffer.position()
                        usbLogi("splitMessage complete position=${buffer.position()}")
                        result.add(byteArray)
                    }
                }
            }
        } catch (e: Exception) {
            usbLogi("splitMessage exception ${e.message}")
            // A packet cut off anywhere after its header ends up here, and its bytes from start
            // wait for the next read.
            mPendingBytes = data.copyOfRange(start, data.size)
        }
        return result
    }

    /**
     * Sends data back to the socket peer and flushes. Empty data is skipped, a null stream writes
     * nothing, and write errors are only logged.
     */
    fun sendDataToMMA(data: ByteArray) {
        if (data.isEmpty()) {
            return
        }
        try {
            mOutputStream?.write(data)
            mOutputStream?.flush()
            usbLogi("sendDataToMMA***" + ByteUtil.byteToString(data))
        } catch (e: Exception) {
            e.printStackTrace()
            usbLoge("sendDataToMMA exception $e")
        }
    }

    /**
     * Handles the three actions initUsb registers. Intents with no device, or with any other
     * device, are ignored before the action is checked.
     */
    class UsbDeviceReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (null == intent) {
                return
            }
            val usbDevice = intent.getParcelableExtra<UsbDevice>(UsbManager.EXTRA_DEVICE)
                ?: return
            if (!isHeadSetUsb(usbDevice.productId, usbDevice.vendorId)) {
                usbLoge("not our usb devices")
                return
            }
            when (intent.action) {
                ACTION_DEVICE_PERMISSION -> {
                    val granted = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)
                    if (granted) {
                        usbLogi(
                            "get usb permission success deviceName=${usbDevice.deviceName}" +
                                    " productName=${usbDevice.productName} pid=${usbDevice.productId}" +
                                    " vid=${usbDevice.vendorId}"
                        )
                        // A grant leads back to connectDevice, which now has permission to open
                        // the device.
                        connectDevice()
                    } else {
                        usbLogi("get usb permission faile")
                    }
                }

                UsbManager.ACTION_USB_DEVICE_ATTACHED -> {
                    usbLogi("usb device attached")
                    getUsbDevice()
                }

                // Sets both statuses to 0 and reports status 2 for the dongle. A disconnect event
                // is posted only if no Bluetooth-connected device has the earphone's address, and
                // the USB side is closed either way.
                UsbManager.ACTION_USB_DEVICE_DETACHED -> {
                    usbLogi("usb device detached")
                    mEarphoneDeviceInfo?.mEarphoneStatus = 0
                    mEarphoneDeviceInfo?.mUsbStatus = 0
                    // usb拔出，通知Dongle断开
                    BluetoothProxy.instance.syncUSBDongleConnectionStatus(
                        mEarphoneDeviceInfo?.mUsbEarphoneInfo?.usbDeviceInfo,
                        2
                    )
                    var isConnectedInBt = false
                    IBluetoothConnect.getInstance().getConnectedDevices()?.let {
                        if (it.isNotEmpty()) {
                            it.forEach { device ->
                                if (device.address == mEarphoneDeviceInfo?.address) {
                                    isConnectedInBt = true
                                }
                            }
                        }
                    }
                    if (isConnectedInBt) {
                        usbLogi("usb detach not notify:device already connect bluetooth")
                    } else {
                        notifyDeviceStatus()
                    }
                    close()
                }
            }
        }
    }

    /**
     * Must run before getUsbDevice, since without it mUsbManager is null and every scan and
     * permission step does nothing.
     */
    fun initUsb() {
        // 获取 USB 设备服务
        mUsbManager = application.getSystemService(Context.USB_SERVICE) as? UsbManager
        // 注册USB设备广播
        val usbDeviceReceiver = UsbDeviceReceiver()
        val filter = IntentFilter()
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)
        filter.addAction(ACTION_DEVICE_PERMISSION)
        // From API 33 the receiver is registered as not exported, so other apps cannot deliver
        // these actions to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            application.registerReceiver(
                usbDeviceReceiver,
                filter,
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            application.registerReceiver(usbDeviceReceiver, filter)
        }
        // Reacts to config type 56 read as DeviceConfigDongleStatus. Connected: status 4, both
        // flags cleared, and getElectricInfo and getDeviceConfigMore requested, so
        // notifyDeviceStatus posts again only after getEarphoneDeviceInfo and setEarphoneAddress
        // both run anew. Disconnected: status 0, and notifyDeviceStatus runs unless the same
        // address is connected over Bluetooth; if both flags are still set from before, the event
        // carries status 0.
        LiveDataBus.get().with("OnDeviceInfoChange", GetDeviceConfigInfo::class.java).observeForever {
            (it.getConfigByType(56) as? DeviceConfigDongleStatus)?.let { usbStatusInfo ->
                mEarphoneDeviceInfo?.mEarphoneStatus = if (usbStatusInfo.isEarphoneConnected()) {
                    4
                } else {
                    0
                }
                if (!usbStatusInfo.isEarphoneConnected()) {
                    var isConnectedInBt = false
                    IBluetoothConnect.getInstance().getConnectedDevices()?.let { devices ->
                        if (devices.isNotEmpty()) {
                            devices.forEach { device ->
                                if (device.address == mEarphoneDeviceInfo?.address) {
                                    isConnectedInBt = true
                                }
                            }
                        }
                    }
                    if (isConnectedInBt) {
                        usbLogi("earphone already connected mma")
                        return@observeForever
                    }
                    notifyDeviceStatus()
                    return@let
                }
                hasEarphoneInfo = false
                hasEarphoneAddr = false
                IDeviceSetting.getInstance().getElectricInfo(mEarphoneDeviceInfo)
                IDeviceSetting.getInstance().getDeviceConfigMore(mEarphoneDeviceInfo)
            }
        }
    }

    /**
     * True only for the exact DONGLE_PID and DONGLE_VID pair.
     */
    fun isHeadSetUsb(pid: Int, vid: Int): Boolean {
        return pid == DONGLE_PID && vid == DONGLE_VID
    }

    /**
     * Posts OnConnection with the current info only when both flags are set. Null info or a
     * missing flag means no event, and repeated calls post again each time.
     */
    fun notifyDeviceStatus() {
        usbLogi("notifyDeviceStatus $mEarphoneDeviceInfo hasEarphoneInfo=$hasEarphoneInfo hasEarphoneAddr=$hasEarphoneAddr")
        if (null == mEarphoneDeviceInfo) {
            return
        }
        if (hasEarphoneInfo && hasEarphoneAddr) {
            LiveDataBus.get().with("OnConnection").value = OnConnection(mEarphoneDeviceInfo!!)
        }
    }

    /**
     * Only the first address per cycle is stored; later calls are ignored until the config
     * observer clears hasEarphoneAddr.
     */
    fun setEarphoneAddress(address: String) {
        if (hasEarphoneAddr) {
            return
        }
        mEarphoneDeviceInfo?.mUsbEarphoneInfo?.address = address
        hasEarphoneAddr = true
        notifyDeviceStatus()
    }

    /**
     * Status 4 or 2 counts as connected: the retry count resets, config 56 is requested and the
     * version is read. On any other status with the dongle still on USB, it reports status 0 and
     * rebuilds the socket, at most once until a connected status resets the count. With the USB
     * side gone it removes the event listener and drops the earphone info, so later notifications
     * do nothing until connectDevice builds it again.
     */
    fun socketOnConnection(otherDeviceInfo: OtherDeviceInfo?, status: Int) {
        isMMASocketConnected =
            status == 4 || status == 2
        if (!isMMASocketConnected) {
            // 非usb线断开，重新尝试连接
            if (mEarphoneDeviceInfo?.isUsbConnected() == true) {
                // For example, a first failure sees 0, counts up to 1 and reconnects; a second
                // failure before any connected status sees 1 and is ignored.
                if (mRetryConnectSocket < 1) {
                    mRetryConnectSocket++
                    usbLogi("socket exception:connectDevice again $mRetryConnectSocket")
                    BluetoothProxy.instance.syncUSBDongleConnectionStatus(
                        otherDeviceInfo,
                        0
                    )
                    releaseSocket()
                    socketConnect()
                }
            }
            // usb线断开,不做重试
            else {
                usbLogd("removeEventListener_v2")
                BluetoothProxy.instance.mBluetoothEngine?.removeEventListener_v2(
                    mEventListenerImpl
                )
                mEarphoneDeviceInfo = null
            }
        } else {
            mRetryConnectSocket = 0
            IDeviceSetting.getInstance().updateDeviceConfig(
                mEarphoneDeviceInfo,
                56
            )
            getUsbVersionName()
        }
    }

    /**
     * Asks for config type 56, the type the initUsb observer reads as DeviceConfigDongleStatus.
     */
    fun updateStatus() {
        usbLogi("update earphone Status $mEarphoneDeviceInfo")
        IDeviceSetting.getInstance().updateDeviceConfig(
            mEarphoneDeviceInfo,
            56
        )
    }

    /**
     * Number of socket reconnects since the last connected status; socketOnConnection allows one.
     */
    private var mRetryConnectSocket = 0

    /**
     * A single instance, so the object getUsbDevice adds is the same one socketOnConnection
     * removes.
     */
    private val mEventListenerImpl = UsbEventListenerImpl()
}
