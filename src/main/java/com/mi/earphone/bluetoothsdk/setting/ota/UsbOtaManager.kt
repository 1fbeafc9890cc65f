/*
 * Drives a firmware update of a USB-attached device as a chain of command and response steps:
 * startOta loads the whole firmware file into memory and sends opcode 225, and each response that
 * reaches OtaCommandCallBack sends the next command, so the sequence runs 225, 226, 227, then 229
 * once per block, then 230 and finally 3. The singleton holds all transfer state (file bytes,
 * counters, CRC flag, mIsOta), so only one update can run at a time. Start, progress, end and
 * error events are posted to LiveDataBus under "ota_event". An observer on "OnConnection" ends a
 * running update when the device reports it has gone.
 */
package com.mi.earphone.bluetoothsdk.setting.ota

import com.mi.earphone.bluetoothsdk.MiEarphoneDeviceInfo
import com.mi.earphone.bluetoothsdk.connect.BluetoothConnectManager
import com.mi.earphone.bluetoothsdk.constant.OnConnection
import com.mi.earphone.bluetoothsdk.setting.ota.DeviceOtaManager.Companion.CAN_UPDATE
import com.mi.earphone.bluetoothsdk.setting.ota.DeviceOtaManager.Companion.DEVICE_LOW_VOLTAGE_EQUIPMENT
import com.mi.earphone.bluetoothsdk.setting.ota.DeviceOtaManager.Companion.ERROR_BT_DISCONNECTED
import com.mi.earphone.bluetoothsdk.setting.ota.DeviceOtaManager.Companion.ERROR_DEVICE_KEY
import com.mi.earphone.bluetoothsdk.setting.ota.DeviceOtaManager.Companion.ERROR_DEVICE_LOW_BATTERY
import com.mi.earphone.bluetoothsdk.setting.ota.DeviceOtaManager.Companion.ERROR_EXECUTE_COMMAND
import com.mi.earphone.bluetoothsdk.setting.ota.DeviceOtaManager.Companion.ERROR_FIRMWARE_INVALID
import com.mi.earphone.bluetoothsdk.setting.ota.DeviceOtaManager.Companion.ERROR_OTAING
import com.mi.earphone.bluetoothsdk.setting.ota.DeviceOtaManager.Companion.ERROR_READFILE_EXCEPTION
import com.mi.earphone.bluetoothsdk.setting.ota.DeviceOtaManager.Companion.ERROR_READ_FIRMWARE
import com.mi.earphone.bluetoothsdk.setting.ota.DeviceOtaManager.Companion.ERROR_TRANSFER_FIRMWARE
import com.mi.earphone.bluetoothsdk.setting.ota.DeviceOtaManager.Companion.FIRMWARE_NORMAL_UPDATE
import com.mi.earphone.bluetoothsdk.setting.ota.DeviceOtaManager.Companion.RESULT_OK
import com.mi.earphone.bluetoothsdk.setting.ota.DeviceOtaManager.Companion.UPGRADE_RESULT_COMPLETE
import com.mi.earphone.bluetoothsdk.setting.ota.DeviceOtaManager.Companion.UPGRADE_RESULT_ENCRYPTED_KEY_NOT_MATCH
import com.mi.earphone.bluetoothsdk.setting.ota.DeviceOtaManager.Companion.UPGRADE_RESULT_UPGRADE_FILE_ERROR
import com.mi.earphone.bluetoothsdk.setting.ota.DeviceOtaManager.Companion.UPGRADE_RESULT_UPGRADE_TYPE_ERROR
import com.xiaomi.aivsbluetoothsdk.db.OtherDeviceInfo
import com.xiaomi.aivsbluetoothsdk.interfaces.OtherChannelCommandCallback
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseError
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.EnterUpdateModeCmd
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.ExitUpdateModeCmd
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.FirmwareUpdateBlockCmd
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.FirmwareUpdateStatusCmd
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.GetUpdateFileOffsetCmd
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.InquireUpdateCmd
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.RebootDeviceCmd
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.EnterUpdateModeResponse
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.ExitUpdateModeResponse
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.InquireUpdateResponse
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.RebootDeviceResponse
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.extensions.io
import com.xiaomi.fitness.common.extensions.main
import com.xiaomi.fitness.common.log.Logger
import kotlinx.coroutines.delay
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.util.zip.CRC32

object UsbOtaManager {

    private const val TAG = "UsbOtaManager"
    /**
     * Target device passed to every command send; it is set by the public startOta before the file
     * is read, and stopOta checks it.
     */
    internal var deviceInfo: MiEarphoneDeviceInfo? = null
    /**
     * Entire firmware file, read once by the private startOta; readBlockData copies every block
     * out of it, including the flag area.
     */
    private var mOtaData: ByteArray? = null
    /**
     * One shared callback instance is passed with every command, so every response in the sequence
     * lands in the same when-dispatch.
     */
    internal val mCallback: OtaCommandCallBack =
        OtaCommandCallBack()

    /**
     * Whether each block sent as opcode 229 carries a trailing CRC32; it is set from the
     * enter-update-mode response and cleared when the flag area is read and after a completed
     * update.
     */
    internal var isNeedCrc = false

    //支持断点续传
    internal var mSupportOtaContinuingly = false

    /**
     * Volatile because io coroutines and response callbacks write it while the connection observer
     * reads it on the main thread; it blocks a second startOta and gates the disconnect abort.
     */
    @Volatile
    internal var mIsOta = false
    /**
     * Selects which status field of a connection event means the device is gone: 2 checks
     * mEarphoneStatus, 3 checks mUsbStatus, and any other value never aborts.
     */
    private var otaDeviceType = 2

    /**
     * Running total of requested block lengths; it is reset to 0 before entering update mode and
     * grows by each block length.
     */
    internal var mDataSentSize = 0
    /**
     * Denominator for progress, 95% of the file size rounded down; see the private startOta.
     */
    internal var mFileUploadSize = 0

    class OtaCommandCallBack : OtherChannelCommandCallback {
        /**
         * Dispatches on the opcode of the completed command. Each branch checks the response, then
         * either sends the next opcode or ends the update through processOtaError, which clears
         * mIsOta. A null command is ignored and no event is posted.
         */
        override fun onCommandResponse(device: OtherDeviceInfo?, command: CommandBase?) {
            if (command == null) {
                return
            }
            Logger.d(TAG, "onCommandResponse cmdId=${command.opCode}")
            when (command.opCode) {
                // 拿取缓存文件偏移地址
                225 -> {
                    // The flag area is read without CRC framing; the enter-update-mode response
                    // decides CRC use later.
                    isNeedCrc = false
                    if (command is GetUpdateFileOffsetCmd) {
                        val response = command.response
                        val flagOffsetAddr: Int = response.updateFileFlagOffset
                        val flagLength: Int = response.updateFileFlagLen
                        // The device reports where the flag area sits in the file, and those bytes
                        // are sent back as the payload of opcode 226.
                        sendCommandWithParamV2(
                            deviceInfo,
                            226,
                            readBlockData(flagOffsetAddr, flagLength, false),
                            mCallback
                        )
                    }
                }
                // 查询升级的response
                226 -> {
                    if (command is InquireUpdateCmd) {
                        val inquireUpdateCmd = command
                        val response: InquireUpdateResponse = inquireUpdateCmd.response
                        // CAN_UPDATE and FIRMWARE_NORMAL_UPDATE fall through to entering update
                        // mode. Low voltage is mapped to ERROR_DEVICE_LOW_BATTERY, and any other
                        // flag is posted as the error code itself.
                        when (response.canUpdateFlag) {
                            // 0 和 3 继续进入升级模式
                            CAN_UPDATE, FIRMWARE_NORMAL_UPDATE -> Unit

                            DEVICE_LOW_VOLTAGE_EQUIPMENT -> {
                                processOtaError(inquireUpdateCmd.opCode, ERROR_DEVICE_LOW_BATTERY)
                                return
                            }

                            else -> {
                                processOtaError(
                                    inquireUpdateCmd.opCode,
                                    response.canUpdateFlag
                                )
                                return
                            }
                        }
                        // The counter is reset here so a new attempt does not carry over the total
                        // from an earlier one.
                        mDataSentSize = 0
                        sendCommandV2(deviceInfo, 227, mCallback)
                    }
                }

                227 -> {
                    if (command is EnterUpdateModeCmd) {
                        val enterUpdateModeCmd: EnterUpdateModeCmd =
                            command
                        val response = enterUpdateModeCmd.response as EnterUpdateModeResponse
                        // Only CAN_UPDATE is accepted here, unlike the inquiry step, which also
                        // accepts FIRMWARE_NORMAL_UPDATE.
                        if (response.canUpdateFlag == CAN_UPDATE) {
                            val firstUpdateBlockOffsetAddr: Int =
                                response.firstDataOffsetAddr
                            val firstUpdateBlockLen: Int = response.firstDataLen
                            Logger.d(TAG, "[CMD_OTA_ENTER_UPDATE_MODE] addr=$firstUpdateBlockOffsetAddr,length=$firstUpdateBlockLen")
                            // The first block counts toward mDataSentSize, although no progress
                            // event is posted for it.
                            mDataSentSize += firstUpdateBlockLen

                            otaNotify(OtaStart())

                            // This must be set before readBlockData below, so the first block
                            // already carries the CRC when the device asks for it.
                            isNeedCrc = response.getCRC32Flag() == 0x1

                            sendCommandWithParamV2(
                                deviceInfo,
                                229,
                                readBlockData(
                                    firstUpdateBlockOffsetAddr,
                                    firstUpdateBlockLen,
                                    isNeedCrc
                                ),
                                mCallback
                            )
                        } else {
                            processOtaError(enterUpdateModeCmd.opCode, ERROR_EXECUTE_COMMAND)
                        }
                    }
                }

                229 -> {
                    val updateBlockCmd =
                        command as? FirmwareUpdateBlockCmd
                    val response =
                        updateBlockCmd?.response
                    Logger.d(TAG, "[CMD_OTA_SEND_FIRMWARE_UPDATE_BLOCK] response=$response")
                    if (response == null) {
                        processOtaError(command.opCode, ERROR_EXECUTE_COMMAND)
                        return
                    }

                    if (response.result == RESULT_OK) {
                        val nextUpdateBlockOffsetAddr: Int = response.nextUpdateBlockOffsetAddr
                        val nextUpdateBlockLen: Int = response.nextUpdateBlockLen
                        val delayTs: Int = response.sendDelayMs
                        Logger.d(TAG, "[CMD_OTA_SEND_FIRMWARE_UPDATE_BLOCK] addr=$nextUpdateBlockOffsetAddr,length=$nextUpdateBlockLen,delayTimes=$delayTs")
                        // Runs off the callback thread so the delay the device asks for does not
                        // block it; the next block is sent only after that delay.
                        io {
                            if (delayTs > 0) {
                                Logger.d(TAG, "[CMD_OTA_SEND_FIRMWARE_UPDATE_BLOCK] delayTs=$delayTs")
                                delay(delayTs.toLong())
                            }
                            // An offset and a length of both 0 mark the end of the transfer, so
                            // the device is asked for its refresh status instead of another block.
                            if (nextUpdateBlockOffsetAddr == 0 && nextUpdateBlockLen == 0) {
                                sendCommandV2(
                                    deviceInfo,
                                    230,
                                    mCallback
                                )
                            } else {
                                if (nextUpdateBlockLen > 0) {
                                    mDataSentSize += nextUpdateBlockLen
                                    // Example: a 1000-byte file gives mFileUploadSize 950, and
                                    // with mDataSentSize 475 progress is 50. Because the
                                    // denominator is 5% short, any value of 99 or more is held at
                                    // 99, so only OtaEnd reports completion.
                                    val progress =
                                        ((if (mSupportOtaContinuingly) nextUpdateBlockOffsetAddr else mDataSentSize) * 100.0 / mFileUploadSize).toInt()
                                    val p = if (progress >= 99) 99 else progress
                                    otaNotify(OtaProgress(p))
                                    sendCommandWithParamV2(
                                        deviceInfo, 229,
                                        readBlockData(
                                            nextUpdateBlockOffsetAddr,
                                            nextUpdateBlockLen,
                                            isNeedCrc
                                        ), mCallback
                                    )
                                } else {
                                    // A non-zero offset with a length of zero or less is neither a
                                    // block nor the end marker.
                                    processOtaError(command.opCode, ERROR_TRANSFER_FIRMWARE)
                                }
                            }
                        }
                    } else {
                        processOtaError(command.opCode, response.result)
                    }
                }

                230 -> {
                    val cmd =
                        command as? FirmwareUpdateStatusCmd
                    val response =
                        cmd?.response
                    Logger.d(TAG, "[CMD_OTA_GET_DEVICE_REFRESH_FIRMWARE_STATUS] response=$response")
                    // With no status response, nothing is posted and mIsOta stays as it was.
                    if (response == null) {
                        return
                    }
                    when (response.result) {
                        // On success OtaEnd is posted and opcode 3 is sent; mIsOta is cleared only
                        // when the response to that command arrives.
                        UPGRADE_RESULT_COMPLETE -> {
                            isNeedCrc = false
                            otaNotify(OtaEnd())
                            sendCommandV2(deviceInfo, 3, mCallback)
                        }
                        UPGRADE_RESULT_UPGRADE_FILE_ERROR, UPGRADE_RESULT_UPGRADE_TYPE_ERROR -> {
                            processOtaError(command.opCode, ERROR_FIRMWARE_INVALID)
                        }
                        UPGRADE_RESULT_ENCRYPTED_KEY_NOT_MATCH -> {
                            processOtaError(command.opCode, ERROR_DEVICE_KEY)
                        }
                        else -> {
                            processOtaError(command.opCode, response.result)
                        }
                    }
                }

                228 -> {
                    if (command is ExitUpdateModeCmd) {
                        val exitUpdateModeCmd: ExitUpdateModeCmd =
                            command
                        val response = exitUpdateModeCmd.response as ExitUpdateModeResponse
                        // This is the answer to the opcode 228 that stopOta sends: RESULT_OK
                        // clears mIsOta quietly, and a failure posts ERROR_EXECUTE_COMMAND, which
                        // also clears it.
                        if (response.result != RESULT_OK) {
                            processOtaError(exitUpdateModeCmd.opCode, ERROR_EXECUTE_COMMAND)
                        } else {
                            mIsOta = false
                        }
                    }
                }

                3 -> {
                    if (command is RebootDeviceCmd) {
                        val rebootCmd = command
                        val rsp: RebootDeviceResponse? = rebootCmd.response
                        // A null response is handled the same as RESULT_OK; only an explicit
                        // non-OK result leaves mIsOta set.
                        if (rsp != null && rsp.result != RESULT_OK) {
                            Logger.i(TAG, "reboot error")
                        } else {
                            mIsOta = false
                            Logger.i(TAG, "reboot success")
                        }
                    }
                }
            }
        }

        override fun onErrCode(device: OtherDeviceInfo?, error: BaseError?) {
            Logger.e(TAG, "OTA onErrCode $error")
            // Transport errors end the update with the error's subCode as the code, and a null
            // error posts -1.
            processOtaError(error?.opCode ?: -1, error?.subCode ?: -1)
        }
    }

    /**
     * Runs when the object is first accessed; the observer is registered on the main thread and
     * looks only at events for USB devices.
     */
    init {
        main {
            LiveDataBus.get().with("OnConnection", OnConnection::class.java)
                .observeForever { onConnection ->
                    val deviceInfo: MiEarphoneDeviceInfo? =
                        onConnection.miEarphoneDeviceInfo
                    if (deviceInfo != null && deviceInfo.isUsbDevice()) {
                        Logger.i(TAG, "OnConnection ${onConnection.miEarphoneDeviceInfo}")
                        val disconnectCondition =
                            if (otaDeviceType == 2) {
                                deviceInfo.mEarphoneStatus == 0
                            } else if (otaDeviceType == 3) {
                                deviceInfo.mUsbStatus == 0
                            } else {
                                false
                            }
                        // Disconnect events are ignored unless an update is running, so status
                        // changes while idle post nothing.
                        if (disconnectCondition && mIsOta) {
                            processOtaError(-1, ERROR_BT_DISCONNECTED)
                        }
                    }
                }
        }
    }

    fun startOta(
        miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,
        fileUrl: String,
        deviceType: Int?
    ) {
        // A second start while one is running posts error 1005 and returns; the running transfer
        // keeps its device, type and mIsOta.
        if (mIsOta) {
            LiveDataBus.get().with("ota_event").postValue(OtaError(ERROR_OTAING, ""))
            return
        }
        // Device and type are stored before the io launch, so the transfer and the connection
        // observer both see the new values.
        deviceInfo = miEarphoneDeviceInfo
        otaDeviceType = deviceType ?: 2
        Logger.i(TAG, "startOta otaDeviceType =$otaDeviceType")
        io {
            startOta(fileUrl)
        }
    }

    /**
     * Posts start, progress and end events; errors go out on the same key through processOtaError.
     */
    internal fun otaNotify(event: OtaEvent) {
        LiveDataBus.get().with("ota_event", OtaEvent::class.java).postValue(event)
    }

    internal fun processOtaError(command: Int, errorCode: Int) {
        // Clearing the flag first lets a new startOta proceed; no command is sent to the device
        // here.
        mIsOta = false
        Logger.i(TAG, "processOtaError: command = $command, errorCode = $errorCode")
        LiveDataBus.get().with("ota_event").postValue(OtaError(errorCode, ""))
    }

    private fun startOta(fileUrl: String) {
        val otaFile = File(fileUrl)
        // A missing path or a directory returns without posting any event and without setting
        // mIsOta.
        if (!otaFile.exists() || !otaFile.isFile) return
        var inputStream: FileInputStream? = null
        var bis: BufferedInputStream? = null
        try {
            inputStream = FileInputStream(otaFile)
            bis = BufferedInputStream(inputStream)
            // fsize: 固件文件大小
            val fSize = bis.available()
            mOtaData = ByteArray(fSize)
            bis.read(mOtaData)
            val length = mOtaData?.size ?: 0
            Logger.i(TAG, "startOta data size=$length")
            // Example: 2000 bytes gives 2000 - 100 = 1900; integer division rounds the 5% share
            // down.
            mFileUploadSize = length - length * 5 / 100
            // Set only after the file is loaded, just before the first command goes out.
            mIsOta = true
            BluetoothConnectManager.instance.stopScan()
            sendCommandV2(deviceInfo, 225, mCallback)
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.e(TAG, "startOta exception:$e")
            processOtaError(-1, ERROR_READFILE_EXCEPTION)
        } finally {
            try {
                inputStream?.close()
                bis?.close()
            } catch (e: IOException) {
                e.printStackTrace()
                Logger.e(TAG, "startOta IOException:$e")
            }
        }
    }

    /**
     * Returns the CRC32 of data[offset, offset+len) as four bytes, most significant first, which
     * is ByteBuffer's default order; toInt keeps the low 32 bits, and these hold the whole CRC.
     */
    private fun generateCRC32Data(data: ByteArray, offset: Int, len: Int): ByteArray {
        val crc32 = CRC32()
        crc32.update(data, offset, len)
        val value = crc32.value
        val struct: ByteArray = ByteArray(4)
        val byteBuffer = ByteBuffer.wrap(struct)
        byteBuffer.putInt(value.toInt())
        Logger.d(TAG, "[generateCRC32Data] long value: $value, byte array $struct")
        return struct
    }

    /**
     * Copies len bytes starting at offset out of mOtaData and, when isNeedCrc is true, appends
     * their CRC32. Example: offset 4096 and len 512 with CRC give a 516-byte array whose last 4
     * bytes are the checksum. The parameter shadows the field of the same name. If the copy fails,
     * the error event is posted and the caller still gets the zero-filled array.
     */
    internal fun readBlockData(offset: Int, len: Int, isNeedCrc: Boolean): ByteArray {
        var seCrcSize = 0
        if (isNeedCrc) {
            seCrcSize = 4
        }
        val file = ByteArray(len + seCrcSize)
        try {
            System.arraycopy(mOtaData, offset, file, 0, len)
            if (isNeedCrc) {
                val crcData = generateCRC32Data(mOtaData!!, offset, len)
                System.arraycopy(crcData, 0, file, len, crcData.size)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.e(TAG, "startOta IOException:$e")
            processOtaError(-1, ERROR_READ_FIRMWARE)
        }
        return file
    }

    /**
     * True when startOta was given device type 3.
     */
    fun isDongleOta(): Boolean = otaDeviceType == 3

    fun isOtaing(): Boolean = mIsOta

    /**
     * 主动停止升级
     */
    fun stopOta() {
        // Without a device from an earlier startOta, there is nothing to send the exit request to.
        deviceInfo ?: return
        // The exit request is sent asynchronously; mIsOta stays set until the 228 response handler
        // clears it.
        io { sendCommandV2(deviceInfo, 228, mCallback) }
    }
}
