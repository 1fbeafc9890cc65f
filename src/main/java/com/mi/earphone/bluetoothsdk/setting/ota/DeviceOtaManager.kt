/*
 * Runs a firmware upgrade on a Bluetooth device as a chain of commands and responses. The public
 * start call reads the whole firmware file into memory on an io coroutine, marks the upgrade as
 * running and sends opcode 225. From then on, each response arriving in OtaCommandCallBack sends
 * the next command, so the sequence 225, 226, 227, repeated 229 blocks, 230 and finally 3 moves
 * forward only through callbacks. The loaded bytes, the target device, the CRC flag and the
 * running flag are shared by the start code, the callback and a connection observer that fails the
 * upgrade on disconnect. Start, progress, end and error events are all posted to the "ota_event"
 * LiveDataBus channel.
 */
package com.mi.earphone.bluetoothsdk.setting.ota

import com.mi.earphone.bluetoothsdk.connect.BluetoothConnectManager
import com.mi.earphone.bluetoothsdk.constant.OnConnection
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt
import com.xiaomi.aivsbluetoothsdk.interfaces.CommandCallback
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
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.RebootDeviceResponse
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.extensions.io
import com.xiaomi.fitness.common.log.Logger
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.util.zip.CRC32
import kotlinx.coroutines.delay

/**
 * getInstance always returns the single object created in SingleTonHolder, which also holds the
 * connection observer registered in init.
 */
class DeviceOtaManager {
    /**
     * This one callback is passed to every sendCommand call, so all responses for an upgrade are
     * handled by the single when dispatcher below.
     */
    val mCallback = OtaCommandCallBack()

    private var mSupportOtaContinuingly = false

    /**
     * Holds the whole firmware image. startOta fills it, readBlockData reads from it by offset,
     * and the next start replaces it.
     */
    private var mOtaData: ByteArray? = null
    /**
     * Image size in bytes, used as the divisor for progress percentages.
     */
    private var mFileUploadSize = 0
    /**
     * Running total of the block lengths the device asks for. It is reset to zero when the inquiry
     * is accepted, then increased by the first block length and by each later one.
     */
    var mDataSentSize = 0
    /**
     * The device every command goes to. Only the public startOta sets it, and nothing in this
     * class clears it.
     */
    private var mBluetoothDeviceExt: BluetoothDeviceExt? = null

    //是否在OTA过程中
    @Volatile
    private var mIsOta = false
    /**
     * Taken from the CRC32 flag in the enter-update-mode response. While it is true, every
     * firmware block is sent with a 4-byte CRC appended. It is cleared at the first step and on
     * completion.
     */
    var isNeedCrc = false

    /**
     * observeForever has no lifecycle owner, so this observer stays registered for the life of the
     * object.
     */
    init {
        LiveDataBus.get()
            .with("OnConnection", OnConnection::class.java)
            .observeForever { data ->

                if (data.miEarphoneDeviceInfo?.isUsbDevice() == true) {
                    // Status changes of USB devices are ignored here, so they never end an
                    // upgrade.
                    return@observeForever
                }

                Logger.i(TAG, "OnConnection ${data.miEarphoneDeviceInfo}")
                //断开连接
                if (data.miEarphoneDeviceInfo?.mEarphoneStatus == 0) {
                    //是否在ota过程中
                    if (mIsOta) {
                        // Any non-USB disconnect while mIsOta is set ends the upgrade with
                        // ERROR_BT_DISCONNECTED. The event's device is not compared with
                        // mBluetoothDeviceExt.
                        processOtaError(-1, ERROR_BT_DISCONNECTED)
                    }
                }

            }
    }

    fun getOtaDeviceExt(): BluetoothDeviceExt? {
        return mBluetoothDeviceExt
    }

    /**
     * Returns at once: file reading and the first command run on an io coroutine, so later
     * failures reach callers only through the ota_event channel.
     */
    fun startOta(device: BluetoothDeviceExt?, fileUrl: String) {
        // A second start while an OTA is running posts ERROR_OTAING, then returns without starting
        // a new transfer or replacing the device reference; mIsOta stays set for the running one.
        val isMainExist = mIsOta
        if (isMainExist) {
            LiveDataBus.get().with("ota_event").postValue(OtaError(ERROR_OTAING, ""))
            return
        }
        mBluetoothDeviceExt = device
        io {
            startOta(fileUrl)
        }
    }

    /**
     * Reads the file in a single read into a buffer sized by available(). It then sets mIsOta and
     * stops scanning before sending opcode 225. A missing path or a directory returns before
     * mIsOta is set.
     */
    private fun startOta(fileUrl: String) {
        val mainFirmwareFile = File(fileUrl)
        if (!mainFirmwareFile.exists() || !mainFirmwareFile.isFile) {
            return
        }
        var fis: FileInputStream? = null
        var bin: BufferedInputStream? = null
        try {
            fis = FileInputStream(mainFirmwareFile)
            bin = BufferedInputStream(fis)
            mOtaData = ByteArray(bin.available())
            bin.read(mOtaData!!)
            mFileUploadSize = mOtaData?.size ?: 0
            Logger.i(TAG, "startOta data size=$mFileUploadSize")
            // Set before the first command so that isOtaing and the disconnect observer treat the
            // upgrade as running from this point.
            mIsOta = true
            BluetoothConnectManager.instance.stopScan()
            sendCommand(mBluetoothDeviceExt, 225, mCallback)
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.e(TAG, "startOta exception:$e")
            // A failure while reading the file or sending the first command clears mIsOta and
            // posts ERROR_READFILE_EXCEPTION.
            processOtaError(-1, ERROR_READFILE_EXCEPTION)
        } finally {
            try {
                fis?.close()
                bin?.close()
            } catch (e: IOException) {
                e.printStackTrace()
                Logger.e(TAG, "startOta IOException:$e")
            }
        }
    }

    /**
     * 从字节数组中的指定位置开始生成 CRC32 数据。
     *
     * @param data 字节数组。
     * @param off  开始生成 CRC32 的位置。
     * @param len  要生成 CRC32 的数据的长度。
     * @return 返回生成的 CRC32 数据的字节表示。
     */
    private fun generateCRC32Data(data: ByteArray, off: Int, len: Int): ByteArray {
        // 创建 CRC32 校验对象
        val crc = CRC32()
        // 更新 CRC32 校验对象，只处理指定范围内的数据
        crc.update(data, off, len)
        // 获取生成的 CRC32 校验值
        val long = crc.value
        // 创建字节数组用于存储校验值
        val array = ByteArray(4)
        // 将 CRC32 校验值转换存入字节数组
        ByteBuffer.wrap(array).putInt(long.toInt())
        // 记录日志，输出生成的 CRC32 数据
        Logger.d(TAG, "[generateCRC32Data] long value: $long, byte array $array")
        // 返回生成的 CRC32 数据字节数组
        return array
    }

    /**
     * Posts to the same ota_event key that processOtaError uses for OtaError, so observers get
     * start, progress, end and error events from one stream.
     */
    private fun otaNotify(event: OtaEvent) {
        LiveDataBus.get()
            .with("ota_event", OtaEvent::class.java)
            .postValue(event)
    }

    /**
     * Shared failure path. It clears mIsOta so a new start is accepted, and posts OtaError with
     * the code; the command value is only logged. Codes reported by the device, such as a
     * canUpdateFlag or a block result, are passed through unchanged alongside the 1000-range codes
     * defined below.
     */
    private fun processOtaError(command: Int, errorCode: Int) {
        mIsOta = false
        Logger.i(TAG, "processOtaError: command = $command, errorCode = $errorCode")
        LiveDataBus.get()
            .with("ota_event")
            .postValue(OtaError(errorCode, ""))
    }

    /**
     * Copies len bytes of the image starting at offset, plus a CRC32 of just those bytes when
     * needCRC32 is set. Example: offset 1024 and len 512 with CRC give 516 bytes, which are image
     * bytes 1024..1535 followed by the CRC at indexes 512..515, written big-endian by ByteBuffer.
     */
    private fun readBlockData(offset: Int, len: Int, needCRC32: Boolean): ByteArray {
        val data = ByteArray(len + if (needCRC32) 4 else 0)
        try {
            System.arraycopy(mOtaData, offset, data, 0, len)
            if (needCRC32) {
                System.arraycopy(generateCRC32Data(mOtaData!!, offset, len), 0, data, len, 4)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            processOtaError(-1, ERROR_READ_FIRMWARE)
        }
        return data
    }

    /**
     * With a null device this returns the running flag. Otherwise it is true only when the device
     * equals the stored one by BluetoothDeviceExt.equals and an upgrade is running.
     */
    fun isOtaing(device: BluetoothDeviceExt?): Boolean {
        if (device == null) {
            return mIsOta
        }
        if (mBluetoothDeviceExt == null) {
            return false
        }
        return if (mBluetoothDeviceExt == device) {
            mIsOta
        } else {
            false
        }
    }

    /**
     * Sends opcode 228 on an io coroutine. mIsOta is cleared only when the ExitUpdateModeCmd
     * response reports RESULT_OK; otherwise ERROR_EXECUTE_COMMAND is posted. Nothing happens if no
     * upgrade was ever started.
     */
    fun stopOta() {
        if (mBluetoothDeviceExt == null) {
            return
        }
        io {
            sendCommand(mBluetoothDeviceExt, 228, mCallback)
        }
    }

    /**
     * Declared inner so it can read and change the manager's state. Most branches check the
     * command's class before reading its response and ignore a command of another type. Branch 229
     * instead fails the upgrade.
     */
    inner class OtaCommandCallBack : CommandCallback {
        override fun onCommandResponse(device: BluetoothDeviceExt?, command: CommandBase?) {
            if (command == null) {
                return
            }
            Logger.d(TAG, "onCommandResponse cmdId=${command.opCode}")
            when (command.opCode) {
                // First response: the device gives the offset and length of an area of the file,
                // and those bytes go back with opcode 226. No CRC is added, because isNeedCrc is
                // only known after 227.
                225 -> {
                    isNeedCrc = false
                    if (command is GetUpdateFileOffsetCmd) {
                        val response = command.response
                        sendCommandWithParam(
                            mBluetoothDeviceExt,
                            226,
                            readBlockData(response.updateFileFlagOffset, response.updateFileFlagLen, false),
                            mCallback
                        )
                    }
                }
                226 -> {
                    if (command is InquireUpdateCmd) {
                        val response = command.response
                        when (response.canUpdateFlag) {
                            // Both CAN_UPDATE and FIRMWARE_NORMAL_UPDATE continue into update
                            // mode. Any other flag ends the upgrade: low voltage maps to
                            // ERROR_DEVICE_LOW_BATTERY, and anything else is posted as the raw
                            // flag.
                            CAN_UPDATE, FIRMWARE_NORMAL_UPDATE -> {
                                mDataSentSize = 0
                                sendCommand(mBluetoothDeviceExt, 227, mCallback)
                            }
                            DEVICE_LOW_VOLTAGE_EQUIPMENT -> {
                                processOtaError(command.opCode, ERROR_DEVICE_LOW_BATTERY)
                            }
                            else -> {
                                processOtaError(command.opCode, response.canUpdateFlag)
                            }
                        }
                    }
                }
                227 -> {
                    if (command is EnterUpdateModeCmd) {
                        val response = command.response as EnterUpdateModeResponse
                        // Unlike step 226, only CAN_UPDATE is accepted here. The device chooses
                        // the first block's offset and length, and OtaStart is posted before that
                        // block is sent.
                        if (response.canUpdateFlag == CAN_UPDATE) {
                            val firstDataOffsetAddr = response.firstDataOffsetAddr
                            val firstDataLen = response.firstDataLen
                            mDataSentSize += firstDataLen
                            otaNotify(OtaStart())
                            isNeedCrc = (response.getCRC32Flag() == 1)
                            sendCommandWithParam(
                                mBluetoothDeviceExt,
                                229,
                                readBlockData(firstDataOffsetAddr, firstDataLen, isNeedCrc),
                                mCallback
                            )
                        } else {
                            processOtaError(command.opCode, ERROR_EXECUTE_COMMAND)
                        }
                    }
                }
                229 -> {
                    val response = (command as? FirmwareUpdateBlockCmd)?.response
                    Logger.d(TAG, "[CMD_OTA_SEND_FIRMWARE_UPDATE_BLOCK] response=$response")
                    if (response == null) {
                        processOtaError(command.opCode, ERROR_EXECUTE_COMMAND)
                        return
                    }
                    // The device drives the transfer: each block response names the next offset,
                    // the next length and an optional delay. The wait and the next send run in a
                    // new io coroutine, so delay suspends without holding up the callback.
                    if (response.result == RESULT_OK) {
                        val nextOffset = response.nextUpdateBlockOffsetAddr
                        val nextBlockLen = response.nextUpdateBlockLen
                        val delayTs = response.sendDelayMs
                        io {
                            if (delayTs > 0) {
                                Logger.d(TAG, "[CMD_OTA_SEND_FIRMWARE_UPDATE_BLOCK] delayTs=$delayTs")
                                delay(delayTs.toLong())
                            }
                            // Offset 0 together with length 0 marks the end, so the status query
                            // with opcode 230 is sent instead of another block.
                            if (nextOffset == 0 && nextBlockLen == 0) {
                                sendCommand(
                                    mBluetoothDeviceExt,
                                    230,
                                    mCallback
                                )
                            } else {
                                if (nextBlockLen > 0) {
                                    mDataSentSize += nextBlockLen
                                    // Progress is the next offset as a share of the image size,
                                    // capped at MAX_PROGRESS. Example: offset 51200 of a
                                    // 102400-byte image gives 50, and offset 102000 gives 99. The
                                    // value 100 is never posted; completion arrives as OtaEnd.
                                    var progressPer = (nextOffset * 100.0 / mFileUploadSize).toInt()
                                    if (progressPer >= MAX_PROGRESS) {
                                        progressPer = MAX_PROGRESS
                                    }
                                    otaNotify(OtaProgress(progressPer))
                                    sendCommandWithParam(
                                        mBluetoothDeviceExt,
                                        229,
                                        readBlockData(nextOffset, nextBlockLen, isNeedCrc),
                                        mCallback
                                    )
                                } else {
                                    // A non-zero offset with zero length is neither the end marker
                                    // nor a block, so the upgrade fails with
                                    // ERROR_TRANSFER_FIRMWARE.
                                    processOtaError(command.opCode, ERROR_TRANSFER_FIRMWARE)
                                }
                            }
                        }
                    } else {
                        processOtaError(command.opCode, response.result)
                    }
                }
                230 -> {
                    val response = (command as? FirmwareUpdateStatusCmd)?.response
                    Logger.d(TAG, "[CMD_OTA_GET_DEVICE_REFRESH_FIRMWARE_STATUS] response=$response")
                    if (response == null) {
                        return
                    }
                    when (response.result) {
                        // On completion, the running state is cleared and OtaEnd is posted before
                        // opcode 3 is sent. Its reply cannot change the outcome, because branch 3
                        // only logs a failure.
                        UPGRADE_RESULT_COMPLETE -> {
                            isNeedCrc = false
                            mIsOta = false
                            otaNotify(OtaEnd())
                            sendCommand(
                                mBluetoothDeviceExt,
                                3,
                                mCallback
                            )
                        }
                        UPGRADE_RESULT_ENCRYPTED_KEY_NOT_MATCH -> {
                            processOtaError(command.opCode, ERROR_DEVICE_KEY)
                        }
                        // Both file and type errors from the device map to the single
                        // ERROR_FIRMWARE_INVALID code.
                        UPGRADE_RESULT_UPGRADE_FILE_ERROR, UPGRADE_RESULT_UPGRADE_TYPE_ERROR -> {
                            processOtaError(command.opCode, ERROR_FIRMWARE_INVALID)
                        }
                        else -> {
                            processOtaError(command.opCode, response.result)
                        }
                    }
                }
                228 -> {
                    if (command is ExitUpdateModeCmd) {
                        val response = command.response as ExitUpdateModeResponse
                        if (response.result != RESULT_OK) {
                            processOtaError(command.opCode, ERROR_EXECUTE_COMMAND)
                        } else {
                            mIsOta = false
                        }
                    }
                }
                3 -> {
                    if (command is RebootDeviceCmd) {
                        if (command.response != null) {
                            val response = command.response as RebootDeviceResponse
                            if (response.result != RESULT_OK) {
                                Logger.i(TAG, "reboot error")
                            }
                        }
                    }
                }
            }
        }

        /**
         * Transport-level errors on any command end the upgrade. A missing opCode or subCode
         * becomes -1, so a null error posts OtaError(-1).
         */
        override fun onErrCode(device: BluetoothDeviceExt?, baseError: BaseError?) {
            Logger.e(TAG, "OTA onErrCode $baseError")
            processOtaError(baseError?.opCode ?: -1, baseError?.subCode ?: -1)
        }
    }

    companion object {
        /**
         * Upper bound for OtaProgress, so posted progress never goes above 99.
         */
        const val MAX_PROGRESS = 99

        //正常升级
        const val FIRMWARE_NORMAL_UPDATE = 3

        //结果状态
        //成功
        const val RESULT_OK = 0

        //更新状态
        //可以更新
        const val CAN_UPDATE = 0
        /**
         * The canUpdateFlag value that step 226 maps to ERROR_DEVICE_LOW_BATTERY.
         */
        const val DEVICE_LOW_VOLTAGE_EQUIPMENT = 1

        //升级数据完整性检查标志
        //数据完整
        const val UPGRADE_RESULT_COMPLETE = 0

        //密钥不匹配
        const val UPGRADE_RESULT_ENCRYPTED_KEY_NOT_MATCH = 3

        //升级文件错误
        const val UPGRADE_RESULT_UPGRADE_FILE_ERROR = 4

        //升级类型错误
        const val UPGRADE_RESULT_UPGRADE_TYPE_ERROR = 5

        //错误码

        //没有可读的固件
        const val ERROR_READ_FIRMWARE = 1001

        // 传输固件失败
        const val ERROR_TRANSFER_FIRMWARE = 1003
        /**
         * Posted when a step's response reports failure or is not of the expected type.
         */
        const val ERROR_EXECUTE_COMMAND = 1004

        // 正在更新中
        const val ERROR_OTAING = 1005

        // 固件读取异常
        const val ERROR_READFILE_EXCEPTION = 1006

        // 设备断开连接
        const val ERROR_BT_DISCONNECTED = 1007
        /**
         * The three codes below are posted for low voltage, for an invalid file or type, and for a
         * key mismatch, in that order.
         */
        const val ERROR_DEVICE_LOW_BATTERY = 1009
        const val ERROR_FIRMWARE_INVALID = 1010
        const val ERROR_DEVICE_KEY = 1020
        const val TAG = "DeviceOtaManager"

        /**
         * JvmStatic lets Java callers write DeviceOtaManager.getInstance() directly.
         */
        @JvmStatic
        fun getInstance(): DeviceOtaManager {
            return SingleTonHolder.holder
        }
    }

    /**
     * A Kotlin object is initialised on first access, so the manager and its bus observer are
     * created on the first getInstance call.
     */
    object SingleTonHolder {
        val holder = DeviceOtaManager()
    }
}
