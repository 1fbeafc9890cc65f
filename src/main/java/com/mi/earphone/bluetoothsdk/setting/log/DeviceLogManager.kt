/*
 * Pulls the stored logs off both earbuds of a connected pair and writes each one to its own text
 * file in the app's external files directory. startLoadDeviceLog records a session timestamp and a
 * result listener, watches for disconnection and sends the enter-log-mode command. Every reply
 * arrives in LogCallBack, which requests blocks until the current master earbud's log is complete,
 * asks the pair to swap roles, waits, and re-enters log mode to read the other earbud. After the
 * second log, or when role swaps keep failing, it sends the exit command, and logFinish reports
 * one result code and clears per-session counters. All state lives in one shared instance, so a
 * second session started before logFinish would overwrite the first one's fields.
 */
package com.mi.earphone.bluetoothsdk.setting.log

import androidx.lifecycle.Observer
import com.mi.earphone.bluetoothsdk.BluetoothProxy
import com.mi.earphone.bluetoothsdk.constant.OnConnection
import com.mi.earphone.bluetoothsdk.util.createCMDCommand
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt
import com.xiaomi.aivsbluetoothsdk.interfaces.CommandCallback
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseError
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.EnterLogReadingModeCmd
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.ExitLogReadingModeCmd
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.LogReadingModeToSwitchRoleCmd
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.ReadLogUploadBlockCmd
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.ReadLogUploadBlockParam
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.EnterLogReadingModeResponse
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.extensions.io
import com.xiaomi.fitness.common.log.Logger
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay

/**
 * Manager of device log
 * @constructor Create empty Device log manager
 */
class DeviceLogManager {
    /**
     * Device ext
     */
    private var mDeviceExt: BluetoothDeviceExt? = null

    /**
     * Output stream FileOutputStream
     */
    private var mOutputStream: FileOutputStream? = null

    /**
     * L or R earphone
     */
    private var mSourceOfCurrentLog = -1

    /**
     * File time stamp
     */
    private var mFileTimeStamp = ""

    /**
     * Log current offset addr
     */
    private var mLogCurrentOffsetAddr = 0

    /**
     * Log total length
     */
    private var mLogTotalLength = 0

    /**
     * Log received length
     */
    private var mLogReceivedLength = 0

    /**
     * Log result
     */
    private var mLogResult: ((Int) -> Unit)? = null

    /**
     * Retry times of switching
     */
    private var mSwitchRoleRetryCounts = 0

    /**
     * Log load is finished or not
     */
    private var mLogLoadFinished = 0

    /**
     * Add device connect listener
     */
    private fun addDeviceConnectListener() {
        // observeForever keeps the observer active without a lifecycle owner, so it has to be
        // paired with the removal in logFinish; each startLoadDeviceLog call adds it again.
        LiveDataBus.get().with("OnConnection", OnConnection::class.java)
            .observeForever(mObserver)
    }


    /**
     * Remove device connect listener
     */
    private fun removeDeviceConnectListener() {
        // Called from logFinish on every ending path (success, device error, transport error,
        // disconnect), so the observer lives for a single session.
        LiveDataBus.get().with("OnConnection", OnConnection::class.java)
            .removeObserver(mObserver)
    }


    /**
     * Observer of connection changes, finishes the log load when the device disconnects
     */
    private val mObserver = Observer<OnConnection> { connection ->
        Logger.i(TAG, "OnConnection ${connection.miEarphoneDeviceInfo}")
        // Earphone status 0: the earphone is disconnected
        if (connection.miEarphoneDeviceInfo?.mEarphoneStatus == 0) {
            // Only a disconnect of the device this session was started with ends it; other
            // earphones connecting or dropping are ignored.
            if (mDeviceExt?.address == connection.miEarphoneDeviceInfo.address) {
                // The disconnect is reported through the same result channel as the device status
                // codes, as DEVICE_STATUS_DISCONNECT (5).
                logFinish(DEVICE_STATUS_DISCONNECT)
            }
        }
    }

    /**
     * Close output stream
     */
    private fun closeOutputStream() {
        try {
            // Clearing the field makes later saveLog calls write nothing and a repeated close do
            // nothing; if close throws, the field keeps the old stream.
            mOutputStream?.close()
            mOutputStream = null
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Init log file
     *
     * @param deviceExt the extra device info
     */
    private fun initLogFile(deviceExt: BluetoothDeviceExt): Boolean {
        // mkdir below creates only the last directory level, for the case where the returned
        // directory does not exist yet.
        val cacheDir = getApplication().getExternalFilesDir("/log/deviceLog")
        try {
            if (cacheDir != null && !cacheDir.exists()) {
                cacheDir.mkdir()
            }
            // The name is timestamp-address-firmwareVersion-side.txt, the side being L, R or
            // unknown from getEarPhone. Because the timestamp is fixed per session, both earbuds'
            // files share a prefix and differ only by side, which is why mSourceOfCurrentLog must
            // be updated before this call.
            val logFile = File(
                cacheDir,
                mFileTimeStamp + "-" + deviceExt.address + "-" + deviceExt.targetInfoResponse.versionName + "-" + getEarPhone() + ".txt"
            )
            // Any stream still open is closed before the next file is opened. FileOutputStream
            // truncates an existing file with the same name.
            closeOutputStream()
            mOutputStream = FileOutputStream(logFile)
            return true
        } catch (e: IOException) {
            e.printStackTrace()
            // A false return means the caller sends no read command.
            return false
        }
    }

    /**
     * Get log failed
     *
     * @param opCode the send command op code
     * @param errorCode the error code
     */
    private fun getLogFailed(opCode: Int = -1, errorCode: Int) {
        // opCode only appears in the log line; the listener receives errorCode alone.
        Logger.i(TAG, "getLogFailed: opCode = $opCode, errorCode = $errorCode")
        logFinish(errorCode)
    }

    /**
     * Get next block size
     *
     */
    private fun getNextBlockSize(): Int {
        // Remaining bytes are capped at DEFAULT_LOG_DATA_LENGTH. Example with total 2000: received
        // 0 gives 960, received 1920 gives 80, and received 2000 gives 0, which the block branch
        // treats as the log being complete. Negative remainders also give 0.
        return (mLogTotalLength - mLogReceivedLength).let {
            when {
                it > DEFAULT_LOG_DATA_LENGTH -> DEFAULT_LOG_DATA_LENGTH
                it > 0 -> it
                else -> 0
            }
        }
    }

    /**
     * Maps mSourceOfCurrentLog, the master flag from the latest enter-log-mode reply, to the
     * file-name suffix; the initial -1 gives "unknown".
     */
    private fun getEarPhone(): String {
        return when (mSourceOfCurrentLog) {
            LEFT_EARPHONE -> {
                "L"
            }
            RIGHT_EARPHONE -> {
                "R"
            }
            else -> "unknown"
        }
    }

    /**
     * Save log
     *
     * @param data the binary of data
     */
    private fun saveLog(data: ByteArray): Boolean {
        // Returns false only on IOException. With a null stream nothing is written, yet it still
        // returns true.
        try {
            mOutputStream?.write(data)
            return true
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Log finish
     *
     * @param result 0-success,-1-switch role failed,others-error code
     */
    private fun logFinish(result: Int) {
        // The observer is removed and the file closed before the listener runs. mLogResult is
        // cleared afterwards, so a later stray call to logFinish invokes nothing.
        removeDeviceConnectListener()
        closeOutputStream()
        mLogResult?.invoke(result)
        mLogResult = null
        // mSourceOfCurrentLog is not reset here. The retry count is cleared so each later
        // session on this instance starts with its full retries.
        mSwitchRoleRetryCounts = 0
        // Clearing these lets the shared instance start a fresh session. mLogTotalLength and
        // mLogCurrentOffsetAddr are reassigned by the next enter-log-mode reply instead.
        mLogLoadFinished = 0
        mLogReceivedLength = 0
    }

    /**
     * The callback of command response
     *
     */
    inner class LogCallBack : CommandCallback {

        /**
         * Dispatches on the opcode of the command whose reply came back. Each branch sends the
         * next command, so the whole session is a chain of asynchronous replies rather than a
         * loop.
         */
        override fun onCommandResponse(
            bluetoothDeviceExt: BluetoothDeviceExt?,
            commandBase: CommandBase?
        ) {
            if (commandBase == null) {
                return
            }

            if (bluetoothDeviceExt == null) {
                return
            }
            Logger.d(TAG, "onCommandResponse cmdId=${commandBase.opCode}")
            when (commandBase.opCode) {
                CMD_LOG_INIT -> {
                    // as? returns quietly if the object is not the expected command class. The
                    // cast on the next line is unchecked and throws if the response has another
                    // type.
                    val logCmd = commandBase as? EnterLogReadingModeCmd ?: return
                    val response = logCmd.response as EnterLogReadingModeResponse
                    // Any flag other than CAN_LOAD_LOG ends the session, with the device's status
                    // as the result, such as DEVICE_STATUS_NOT_IN_BOX.
                    if (response.canReadLogFlag == CAN_LOAD_LOG) {
                        // The first earphone's log has been loaded, this response follows a role switch
                        if (mLogLoadFinished == 1) {
                            // Did not successfully switch master-slave
                            if (mSourceOfCurrentLog == response.getmasterIsLeftOrRightFlag()) {
                                Logger.i(
                                    TAG,
                                    "switch role failed mSourceOfCurrentLog=$mSourceOfCurrentLog," +
                                            "responseFlag=${response.getmasterIsLeftOrRightFlag()},mSwitchRoleRetryCounts=$mSwitchRoleRetryCounts"
                                )
                                // The post-increment compares the old value: counts 0, 1 and 2
                                // retry the switch (three retries). At the fourth failed check the
                                // count is 3 and exit is sent, which yields SWITCH_FAILED because
                                // mLogLoadFinished is still 1.
                                if (mSwitchRoleRetryCounts++ < 3) {
                                    sendCommand(bluetoothDeviceExt, CMD_LOG_MASTER_SLAVE_SWITCH)
                                } else {
                                    sendCommand(bluetoothDeviceExt, CMD_EXIT_LOG)
                                }
                                return
                            } else {
                                Logger.i(TAG, "switch role succeed,start load log")
                                // Restarts the byte count for the second earbud so
                                // getNextBlockSize works against the new total read below.
                                mLogReceivedLength = 0
                            }
                        }
                        mLogTotalLength = response.totaltDataLen
                        mLogCurrentOffsetAddr = response.firstDataOffsetAddr
                        // Stored before initLogFile so the new file is named for the new master's
                        // side, and so the next role check compares against it.
                        mSourceOfCurrentLog = response.getmasterIsLeftOrRightFlag()
                        Logger.i(TAG, "total length=${mLogTotalLength},${getEarPhone()}")
                        if (initLogFile(bluetoothDeviceExt)) {
                            // The first read starts at the device-given offset with length
                            // min(total, 960). The reply's CRC flag is passed back unchanged.
                            sendCommandReadLog(
                                bluetoothDeviceExt,
                                response.getmasterIsLeftOrRightFlag(),
                                mLogCurrentOffsetAddr,
                                response.getCRC32Flag()
                            )
                        }
                    } else {
                        getLogFailed(CMD_LOG_INIT, response.deviceStatus)
                    }
                }
                CMD_LOG_UPLOAD_PRECESS -> {
                    val logCmd = commandBase as? ReadLogUploadBlockCmd ?: return
                    val response = logCmd.response
                    if (response.deviceStatus == DEVICE_STATUS_NORMAL) {
                        val data = response.getlogUploadBlockData()
                        if (data == null) {
                            Logger.e("CMD_LOG_UPLOAD_PRECESS response data=null")
                            // A null block returns without sending any command, so nothing further
                            // goes out from this branch.
                            return
                        }
                        saveLog(data)
                        // Counting the bytes actually returned, not the size requested, means a
                        // short block is followed by a request for the rest. Example: total 2000,
                        // 960 requested, 500 returned, so the next request is for 960 at offset
                        // plus 500.
                        mLogReceivedLength += data.size
                        Logger.i(
                            TAG,
                            "size=${data.size},mLogReceivedLength=$mLogReceivedLength"
                        )
                        if (getNextBlockSize() > 0) {
                            // The offset moves by the same amount, so the next block starts right
                            // after the bytes just saved.
                            mLogCurrentOffsetAddr += data.size
                            sendCommandReadLog(
                                bluetoothDeviceExt,
                                response.getmasterIsLeftOrRightFlag(),
                                mLogCurrentOffsetAddr,
                                response.getCRC32Flag()
                            )
                        } else {
                            closeOutputStream()
                            // This counter goes from 0 to 1 after the first earbud and from 1 to 2
                            // after the second. The value 1 also tells the CMD_LOG_INIT branch
                            // that its next reply follows a role switch.
                            mLogLoadFinished += 1
                            if (mLogLoadFinished == 2) {
                                sendCommand(
                                    bluetoothDeviceExt,
                                    CMD_EXIT_LOG
                                )
                            } else {
                                sendCommand(
                                    bluetoothDeviceExt,
                                    CMD_LOG_MASTER_SLAVE_SWITCH
                                )
                            }
                        }
                    } else {
                        getLogFailed(CMD_LOG_UPLOAD_PRECESS, response.deviceStatus)
                    }
                }
                CMD_EXIT_LOG -> {
                    if (commandBase is ExitLogReadingModeCmd) {
                        if (commandBase.response.exitFlag == 1) {
                            Logger.i(TAG, "exit log success")
                            // The result is 0 only when both logs were read. An exit sent after
                            // the switch retries run out reports SWITCH_FAILED (-1).
                            logFinish(if (mLogLoadFinished == 2) 0 else SWITCH_FAILED)
                        }
                    }
                }
                CMD_LOG_MASTER_SLAVE_SWITCH -> {
                    if (commandBase is LogReadingModeToSwitchRoleCmd) {
                        if (commandBase.response.sucesseFlag == 1) {
                            // The block runs in a coroutine, so waiting SWITCH_DELAY_TIME (5 s)
                            // does not hold the callback thread. Re-entering log mode afterwards
                            // reports which earbud is now master.
                            io {
                                Logger.i(TAG, "switch role")
                                delay(SWITCH_DELAY_TIME)
                                sendCommand(bluetoothDeviceExt, CMD_LOG_INIT)
                            }
                        }
                    }
                }
                else -> {

                }
            }
        }

        override fun onErrCode(
            bluetoothDeviceExt: BluetoothDeviceExt?,
            baseError: BaseError?
        ) {
            // A transport-level error ends the session with the error's code, or -1 when no error
            // object is given.
            getLogFailed(baseError?.opCode ?: -1, baseError?.code ?: -1)
        }
    }


    /**
     * Send command
     *
     * @param cmd the command id
     */
    internal fun sendCommand(deviceExt: BluetoothDeviceExt, cmd: Int) {
        // These commands carry no parameter; they are used for enter, switch and exit. If the
        // command cannot be built, the method only logs and returns.
        val cmdCommand = createCMDCommand(deviceExt, cmd, false, null)
        if (cmdCommand == null) {
            Logger.i(TAG, "startLoadDeviceLog cmdCommand == null")
            return
        }
        // Replies to every command go to the single mCallback, where the opcode selects the
        // branch.
        BluetoothProxy.instance.sendCommandAsync(
            deviceExt,
            cmdCommand,
            COMMAND_TIMEOUT,
            mCallback
        )
    }


    /**
     * Send command read log
     *
     * @param deviceExt the extra device info
     * @param position the position of left or right earpod
     * @param addr offset addr
     * @param crcIsOpen crc open
     */
    private fun sendCommandReadLog(
        deviceExt: BluetoothDeviceExt,
        position: Int,
        addr: Int,
        crcIsOpen: Int
    ) {
        val param = ReadLogUploadBlockParam()
        param.setleftOrRight(position)
        // The length is taken from getNextBlockSize at send time and narrowed to Short; the
        // largest value, 960, fits.
        param.setnextUpdateBlockLen(getNextBlockSize().toShort())
        param.setnextUpdateBlockOffsetAddr(addr)
        param.setCRC32Flag(crcIsOpen)
        val cmdCommand = createCMDCommand(deviceExt, CMD_LOG_UPLOAD_PRECESS, false, param)
        if (cmdCommand == null) {
            Logger.d(TAG, "sendCommandReadLog cmdCommand == null")
            return
        }
        BluetoothProxy.instance.sendCommandAsync(
            deviceExt,
            cmdCommand,
            COMMAND_TIMEOUT,
            mCallback
        )
    }


    /**
     * Start load device log
     *
     * @param bluetoothDeviceExt the extra device info
     * @param listener the callback of device log
     */
    fun startLoadDeviceLog(
        bluetoothDeviceExt: BluetoothDeviceExt,
        listener: (Int) -> Unit
    ) {
        // The timestamp is taken once per session and reused for both earbuds' files.
        val sdf = SimpleDateFormat("yyyy-MM-dd-HHmmss", Locale.getDefault())
        mFileTimeStamp = sdf.format(Date(System.currentTimeMillis()))
        // The listener replaces any earlier one and is kept until logFinish invokes and clears it.
        mLogResult = listener
        Logger.i(TAG, "startLoadDeviceLog $mFileTimeStamp")
        mDeviceExt = bluetoothDeviceExt
        // The observer is registered before the first command, so a disconnect during the first
        // exchange is still seen.
        addDeviceConnectListener()
        sendCommand(bluetoothDeviceExt, CMD_LOG_INIT)
    }

    /**
     * The DEVICE_STATUS_* names cover status values that reach the listener as result codes
     * through getLogFailed, next to 0 for success and SWITCH_FAILED.
     */
    companion object {

        /**
         * Left earphone
         */
        private const val LEFT_EARPHONE = 1

        /**
         * Right earphone
         */
        private const val RIGHT_EARPHONE = 0

        /**
         * Sleep 5 seconds
         */
        private const val SWITCH_DELAY_TIME = 5_000L

        /**
         * Switch failed
         */
        private const val SWITCH_FAILED = -1

        /**
         * 5-Device disconnect
         */
        private const val DEVICE_STATUS_DISCONNECT = 5

        /**
         * 4-Device occur error
         */
        private const val DEVICE_STATUS_ERROR = 4

        /**
         * 1-low electric
         */
        private const val DEVICE_STATUS_LOW_ELECTRIC = 1

        /**
         * 2-headset not in box
         */
        private const val DEVICE_STATUS_NOT_IN_BOX = 2

        /**
         * 3-TWS headset forbid operation
         */
        private const val DEVICE_STATUS_TWS = 3

        /**
         * 0-normal status
         */
        private const val DEVICE_STATUS_NORMAL = 0

        /**
         * CMD_LOG_INIT
         */
        private const val CMD_LOG_INIT = 0xc1

        /**
         * CMD_LOG_UPLOAD_PRECESS
         */
        private const val CMD_LOG_UPLOAD_PRECESS = 0xc2

        /**
         * CMD_LOG_MASTER_SLAVE_SWITCH
         */
        private const val CMD_LOG_MASTER_SLAVE_SWITCH = 0xc4

        /**
         * CMD_EXIT_LOG
         */
        private const val CMD_EXIT_LOG = 0xc3

        /**
         * Default log data length 960 byte
         */
        private const val DEFAULT_LOG_DATA_LENGTH = 960

        /**
         * Command timeout 2000ms
         */
        private const val COMMAND_TIMEOUT = 2000

        /**
         * Can load device log
         */
        private const val CAN_LOAD_LOG = 1

        /**
         * Log TAG
         */
        private const val TAG = "DeviceLogManager"

        /**
         * Every read returns the same Holder.manager, so all callers share one set of session
         * fields.
         */
        val instance: DeviceLogManager
            get() = Holder.manager
    }

    /**
     * Commands are sent only after construction has finished, so every reply finds this callback
     * already set.
     */
    private val mCallback = LogCallBack()

    /**
     * Kotlin objects are initialized on first access in a thread-safe way, so the manager is
     * created the first time instance is read.
     */
    object Holder {
        val manager = DeviceLogManager()
    }
}
