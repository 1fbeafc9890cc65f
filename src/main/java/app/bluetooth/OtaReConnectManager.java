/*
 * Coordinates reconnecting to a device during an update. beginReconnectWait remembers the device,
 * asks it for target info, arms a 30-second timeout on the main handler and starts a thread that
 * blocks on waitLock while the device reports waiting-for-update. The engine event listener wakes
 * that thread on connection status 4, and on disconnect it schedules reconnect attempts through
 * reconnectRunnable. If the timeout is still pending when the thread wakes, the thread cancels it
 * and sends the caller's command. failedToUpdate, releaseWaitingForUpdateLock and the timeout task
 * null the timeout before waking the thread, so on those paths the command is never sent.
 */
package app.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;

import androidx.annotation.NonNull;

import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt;
import com.xiaomi.aivsbluetoothsdk.interfaces.CommandCallback;
import com.xiaomi.aivsbluetoothsdk.interfaces.IBluetoothEventListener;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseError;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.GetTargetInfoCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.GetTargetInfoParam;
import com.xiaomi.aivsbluetoothsdk.utils.CommonUtil;
import com.xiaomi.aivsbluetoothsdk.utils.XLog;
import bluetooth.device.BluetoothDeviceInfo;

public class OtaReConnectManager {

    public static String TAG = "OtaReConnectManager";

    public BluetoothDeviceInfo mReconnectDevice;
    public BluetoothDeviceInfo mUnPairDevice;
    public BluetoothEngineImpl mBluetoothManager;

    /**
     * This is the pending timeout task on the main handler. While it is non-null, the wait thread
     * will send its command on waking, so every path that ends the wait without success nulls it
     * first.
     */
    public ReconnectTimeoutTask mOTAReConnectTimeout;
    public WaitDeviceReConnectThread mWaitDeviceConnectThread;

    /**
     * 3000 * 10 = 30000 ms is how long the caller's callback waits before an update failure is
     * reported.
     */
    public static final long RECONNECT_TIMEOUT_MS = 3000 * 10;
    /**
     * This flag gates reconnectRunnable: while it is false, a posted run does nothing.
     * setWaitingFlag keeps it equal to the waiting-for-update flag.
     */
    public boolean mIsFirstReConnect;

    /**
     * Counts runs of reconnectRunnable. The third run resets it to 0, and a status-4 connection of
     * the waited-for device also resets it.
     */
    public int mReConnectTryCount;

    public Runnable reconnectRunnable = new Runnable() {
        @Override
        public void run() {
            XLog.e(TAG, "start reconnect ..............isFirstReConnect : " + mIsFirstReConnect + ", retryCount : " + mReConnectTryCount);

            // Trace: runs 1 and 2 only call otaFastConnect. On run 3 the count reaches 3, and the
            // flag and count are cleared. An EDR device is then unpaired and the runnable reposted
            // after 3000 ms; that later run connects only if the flag has been set again. A BLE
            // device falls through to one more otaFastConnect.
            if (isFirstReConnect()) {
                mReConnectTryCount++;
                if (mReConnectTryCount >= 3) {
                    setFirstReConnect(false);
                    mReConnectTryCount = 0;
                    //连接失败，取消
                    boolean result = true;
                    if (mReconnectDevice != null) {
                        result = mReconnectDevice.isUseBleType();
                    }
                    //如果连接方式为 BLE 则不再触发解除配对的任务，只有EDR (A2DP/HFP) 才触发
                    if (!result) {
                        //触发解绑连接
                        tryToUnPairReconnectDevice();
                        CommonUtil.getMainHandler().postDelayed(reconnectRunnable, 3000);
                        return;
                    }
                }
                otaFastConnect();
            }
        }
    };
    /**
     * Monitor shared by the wait thread and notifyWaiter. The thread waits on it while the
     * reconnect device is waiting for update.
     */
    public Object waitLock = new Object();
    public CommandCallback commandCallback = new CommandCallback() {
        @Override
        public void onErrCode(BluetoothDeviceExt device, BaseError error) {
            XLog.w(TAG, "mCommandCallback -onErrCode- " + error);
            //结束连接
            failedToUpdate();
        }

        @Override
        public void onCommandResponse(BluetoothDeviceExt device, CommandBase cmd) {
            // Only opcode 2 (target info) responses are acted on. Errors from any command sent
            // with this callback end the update through failedToUpdate.
            int opCode = cmd.getOpCode();
            if (opCode == 2) {
                String str;
                GetTargetInfoCmd getTargetInfoCmd = (GetTargetInfoCmd) cmd;
                XLog.w(TAG, "recv ... CMD_GET_TARGET_INFO :: " + getTargetInfoCmd);
                if (getTargetInfoCmd.getStatus() == 0) {

                    // With flag 0 the device is told to enter update mode with command 231, sent
                    // through the same callback with 2000. Any other flag clears the waiting flag
                    // and wakes the wait thread. If the timeout is still pending, the thread then
                    // sends the caller's command.
                    if (getTargetInfoCmd.getResponse().getMandatoryUpgradeFlag() == 0) {

                        XLog.w(TAG, "enter update mode... 0");
                        //进入升级
                        BluetoothDeviceInfo deviceInfo = mBluetoothManager.getDeviceList().findDeviceByExt(device);
                        if (deviceInfo != null) {
                            //使用 Rcsp 进入升级模式
                            CommandBase baseCmd = mBluetoothManager.getCommandSender().createCommand(deviceInfo, 231, null);
                            mBluetoothManager.getCommandSender().sendCmdAsync(deviceInfo,
                                    baseCmd, 2000, commandCallback);
                        } else {
                            str = "Bluetooth deivceInfo is null.";
                            XLog.i(TAG, str);
                            //结束 OTA 连接
                            failedToUpdate();
                        }
                    } else {
                        XLog.w(TAG, "enter update mode... 1");
                        if (hasWaitingForUpdateDevice()) {
                            XLog.e(TAG, "-强制升级- >>>>> stop reconnect -----");
                            setWaitingFlag(false);
                            stopWaitThread();
                        }

                        return;
                    }
                } else {
                    str = "get target info response is failed.";
                    XLog.i(TAG, str);
                    //结束 OTA 连接
                    failedToUpdate();
                }
            }
        }
    };
    public IBluetoothEventListener eventListener = new IBluetoothEventListener() {
        @Override
        public void onAdapterStatus(boolean enabled, boolean le) {

        }

        @Override
        public void onDiscoveryStatus(boolean enabled, boolean le) {

        }

        @Override
        public void onDiscovery(BluetoothDeviceExt mDevice) {

        }

        @Override
        public void onBondStatus(BluetoothDeviceExt device, int bondStatus) {
            if (device != null) {
                if (mUnPairDevice != null) {
                    // Clears mUnPairDevice once the same device object reports BOND_NONE as a
                    // classic or dual device. Other bond events are ignored.
                    if (bondStatus == BluetoothDevice.BOND_NONE) {
                        if (device == mUnPairDevice.getDeviceExt() && (device.getType() == BluetoothDevice.DEVICE_TYPE_CLASSIC || device.getType() == BluetoothDevice.DEVICE_TYPE_DUAL)) {

                            XLog.w(TAG, "-onBondStatus- mUnPairDevice OK.");
                            mUnPairDevice = null;
                        }
                    }
                }

            }
        }

        @Override
        public void onConnection(BluetoothDeviceExt device, int connectStatus) {

            if (device == null) {
                XLog.w(TAG, "-onConnection- device is null");
                return;
            }

            if (connectStatus == 4) {

                // For the waited-for device, status 4 resets the retry count and clears the
                // waiting flag, and with it the first-reconnect flag, before waking the wait
                // thread.
                boolean isWaiting = device.getIsWaitingForUpdate();

                boolean isReConnectDevice = isReconnectDevice(mBluetoothManager.getDeviceList().findDeviceByExt(device));

                XLog.w(TAG, "-onConnection- ok , isWaitingForUpdate : " + isWaiting + " , isReConnectDevice : " + isReConnectDevice);

                if (isWaiting && isReConnectDevice) {
                    mReConnectTryCount = 0;
                    XLog.w(TAG, "-wait for update- continue...");
                    //设备连接上了，可以继续执行
                    setWaitingFlag(false);
                    if (mWaitDeviceConnectThread != null) {
                        mWaitDeviceConnectThread.notifyWaiter();

                    }
                }

            } else if (connectStatus == 5 || connectStatus == 0) {

                // On status 5 or 0, a waiting device goes to checkNeedReConnect with priority 0
                // and status 0. The EDR path therefore keeps both live profile queries and passes
                // its STATE_DISCONNECTED check.
                boolean isWaiting = device.getIsWaitingForUpdate();

                if (isWaiting) {
                    BluetoothDeviceInfo dev = mBluetoothManager.getDeviceList().findDeviceByExt(device);
                    if (dev != null) {
                        checkNeedReConnect(dev, 0, 0);
                    }

                } else if (device.getIsUpdateMode()) {
                    // A device that was not waiting but is still marked in update mode leaves
                    // update mode when it disconnects.
                    XLog.w(TAG, "-onConnection- disconnected and exit update mode...");
                    //退出 Update 模式
                    device.setIsUpdateMode(false);
                }
            }
        }

        @Override
        public void onPowerMode(BluetoothDeviceExt device, int connectStatus) {

        }

        @Override
        public void onBleStatus(BluetoothDeviceExt device, int bleStatus) {

        }

        @Override
        public void onSppStatus(BluetoothDeviceExt device, int sppStatus) {

        }

        @Override
        public void onA2dpStatus(BluetoothDeviceExt device, int status) {

        }

        @Override
        public void onHfpStatus(BluetoothDeviceExt device, int hfpStatus) {

        }

        @Override
        public void onActiveDeviceChanged(BluetoothDevice device) {

        }

        @Override
        public void onSystemA2dpStatus(BluetoothDevice device, int status) {

        }

        @Override
        public void onSystemHfpStatus(BluetoothDevice device, int status) {

        }

        @Override
        public void onError(BluetoothDeviceExt device, BaseError error) {

        }

        @Override
        public void onDeviceData(BluetoothDeviceExt device, byte[] bytes) {

        }

        @Override
        public void onServiceConnectionStatus(int profile, int status) {

        }

        @Override
        public void onDeviceCommand(BluetoothDeviceExt device, CommandBase command) {

        }

        @Override
        public void onDeviceVoiceData(BluetoothDeviceExt device, byte[] bytes) {

        }
    };

    /**
     * Registering here means connection and bond events reach this manager from construction on.
     * finalize removes the registration.
     */
    public OtaReConnectManager(@NonNull BluetoothEngineImpl manager) {
        mBluetoothManager = CommonUtil.checkNotNull(manager);
        mBluetoothManager.registerEventListener(eventListener);
    }

    public boolean hasWaitingForUpdateDevice() {
        boolean result = false;
        if (mReconnectDevice != null) {
            result = mReconnectDevice.isWaitingForUpdate();
        }
        return result;
    }

    public boolean isFirstReConnect() {
        return mIsFirstReConnect;
    }

    public void setReconnectDeviceFlag(boolean isReconnection) {
        if (mReconnectDevice != null) {
            mReconnectDevice.setReconnecting(isReconnection);
        }
    }

    /**
     * Acts only on an EDR device still waiting for update. Type 2 selects the BLE handle; LE-only
     * handles and unbonded devices are skipped. When an unpair starts, the device is kept in
     * mUnPairDevice until onBondStatus sees BOND_NONE.
     */
    public void tryToUnPairReconnectDevice() {
        if (mReconnectDevice != null && !mReconnectDevice.isUseBleType() && (mReconnectDevice.isWaitingForUpdate())) {
            BluetoothDevice device;
            if (mReconnectDevice.getType() == 2) {
                device = mReconnectDevice.getBleDevice();
            } else {
                device = mReconnectDevice.getEdrDevice();
            }
            XLog.i(TAG, "-tryToUnPairReconnectDevice- mReconnectDevice : " + mReconnectDevice);
            if (device != null && device.getType() != BluetoothDevice.DEVICE_TYPE_LE) {
                //用以查看是否已经绑定，如果绑定了，则去解绑连接
                boolean result = mBluetoothManager.getPairManager().isBonded(device);
                if (result) {
                    //解绑连接
                    boolean tryToUnPair = mBluetoothManager.getPairManager().tryToUnPair(device);

                    if (tryToUnPair) {
                        XLog.i(TAG, "tryToUnPairReconnectDevice- tryToUnPair start.");
                        mUnPairDevice = mReconnectDevice;
                    }
                }
            }
        }
    }

    public BluetoothDeviceInfo getReconnectDevice() {
        return mReconnectDevice;
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        mBluetoothManager.unregisterEventListener(eventListener);
    }
    public void postReconnect(int delay) {

        // Removing first keeps at most one reconnectRunnable queued, so a second call restarts the
        // delay instead of adding another run.
        CommonUtil.getMainHandler().removeCallbacks(reconnectRunnable);
        CommonUtil.getMainHandler().postDelayed(reconnectRunnable, delay);
    }

    public void setReconnectDevice(BluetoothDeviceInfo reconnectDevice) {
        mReconnectDevice = reconnectDevice;
    }

    /**
     * Acts only on a device waiting for update. On BLE, a BLE status of 0 schedules a reconnect in
     * 500 ms. On EDR, only STATE_DISCONNECTED goes on. Priority 1 replaces the live HFP value with
     * connectStatus and priority 2 replaces the A2DP value, and either value equal to 2 stops
     * here. Example: priority 2 with status 0 sets A2DP to 0, so only a live HFP value of 2
     * blocks.
     */
    public void checkNeedReConnect(BluetoothDeviceInfo deviceInfo, int priority, int connectStatus) {
        if (deviceInfo != null) {
            if (deviceInfo.isWaitingForUpdate()) {

                String str = "";
                if (deviceInfo.isUseBleType()) {
                    str = "ble";
                } else {
                    str = "spp";
                }

                XLog.i(TAG, "-checkNeedReConnect- isUseBle : " + str + " , status : " + connectStatus + " , mConnectedDevice : " + deviceInfo.toString());

                if (deviceInfo.isUseBleType()) {
                    int currentStatus = deviceInfo.getBleStatus();
                    switch (currentStatus) {
                        case 0:
                            //通过 BLE 回连
                            postReconnect(500);
                            break;
                        default:
                            //do nothing.
                            break;
                    }
                } else {

                    if (connectStatus != BluetoothProfile.STATE_DISCONNECTED) {
                        return;
                    }

                    //手机和设备连接方式，EDR 方式则直接连接设备地址
                    BluetoothDevice candidate = deviceInfo.getEdrDevice();
                    {
                        int edrConnectionStatusByA2dp = mBluetoothManager.getEdrManager().isConnectedByA2dp(candidate);
                        int edrConnectionStatusByHfp = mBluetoothManager.getEdrManager().isConnectedByHfp(candidate);

                        switch (priority) {
                            case 0:
                                break;
                            case 1:
                                edrConnectionStatusByHfp = connectStatus;
                                break;
                            case 2:
                                edrConnectionStatusByA2dp = connectStatus;
                                break;
                            default:
                                break;
                        }
                        String resultDisPlay = "spp priority.Device: " + candidate + " deviceA2dpStatus: " + edrConnectionStatusByA2dp + ",deviceHfpStatus: " + edrConnectionStatusByHfp;
                        XLog.i(TAG, "-checkNeedReConnect- " + resultDisPlay);

                        if (edrConnectionStatusByA2dp == 2 || edrConnectionStatusByHfp == 2) {
                            return;
                        }
                    }

                    // An SPP status of 0 schedules a reconnect in 500 ms. Status 2 or 4 without
                    // isSppConnected makes the SPP manager disconnect the device.
                    int currentStatus = deviceInfo.getSppStatus();
                    switch (currentStatus) {
                        case 0:
                            postReconnect(500);
                            break;
                        case 2:
                        case 4:
                            if (!deviceInfo.isSppConnected()) {
                                mBluetoothManager.getSppManager().disconnectDevice(deviceInfo);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * Ignored while a wait thread exists, so only one wait runs at a time. The target info reply
     * decides in commandCallback whether to enter update mode or end the wait. count is handed to
     * the thread and passed as the third argument of sendCmdAsync, the slot the other calls here
     * fill with 2000.
     */
    public void beginReconnectWait(BluetoothDeviceInfo deviceInfo, CommandBase cmd, int count, CommandCallback callback) {
        if (mWaitDeviceConnectThread == null) {
            mReconnectDevice = deviceInfo;
            mIsFirstReConnect = true;

//            检测目标是否处于Update 模式，如果不是，则发送一个Update 模式命令
            GetTargetInfoParam baseParam = new GetTargetInfoParam(-1);
            GetTargetInfoCmd baseCmd = new GetTargetInfoCmd(baseParam);
            mBluetoothManager.getCommandSender().sendCmdAsync(deviceInfo,
                    baseCmd, 2000, commandCallback);

            // Cancels any leftover timeout so that only one can fire.
            if (mOTAReConnectTimeout != null) {
                CommonUtil.getMainHandler().removeCallbacks(mOTAReConnectTimeout);
                mOTAReConnectTimeout = null;
            }

            //30秒回调超时时间，发通知给到客户
            mOTAReConnectTimeout = new ReconnectTimeoutTask(callback);
            CommonUtil.getMainHandler().postDelayed(mOTAReConnectTimeout, RECONNECT_TIMEOUT_MS);

            mWaitDeviceConnectThread = new WaitDeviceReConnectThread(cmd, count, callback);
            mWaitDeviceConnectThread.start();
        }
    }

    /**
     * The first-reconnect flag follows the waiting flag, so clearing the wait also stops
     * reconnectRunnable from connecting. The flag is set even when there is no device.
     */
    public void setWaitingFlag(boolean isWaitingForUpdate) {

        if (mReconnectDevice != null) {
            mReconnectDevice.setWaitingForUpdate(isWaitingForUpdate);
        }
        setFirstReConnect(isWaitingForUpdate);
    }

    public void setFirstReConnect(boolean isFirstReConnect) {
        this.mIsFirstReConnect = isFirstReConnect;
    }

    /**
     * Reports the reconnecting flag set through setReconnectDeviceFlag, or false when there is no
     * device.
     */
    public boolean hasPendingUpdate() {
        boolean result = false;
        if (mReconnectDevice != null) {
            result = mReconnectDevice.isReconnecting();
        }
        return result;
    }

    public boolean isReconnectDevice(BluetoothDeviceInfo device) {
        // Reference equality: a different BluetoothDeviceInfo for the same device does not count.
        return device != null && mReconnectDevice != null && device == mReconnectDevice;
    }

    /**
     * Connects over BLE or SPP depending on how the device is used. Does nothing when there is no
     * reconnect device.
     */
    public void otaFastConnect() {

        XLog.i(TAG, "--> otaFastConnectTask -- mReconnectDeviceInfo : " + mReconnectDevice);
        BluetoothDeviceInfo dev = mReconnectDevice;
        if (dev != null) {
            XLog.i(TAG, "--> otaFastConnectTask -- device type : " + mReconnectDevice.getType());
            if (mReconnectDevice.isUseBleType()) {
                XLog.i(TAG, "--> otaFastConnectTask -- connectBleDevice ");
                mBluetoothManager.getBleManager().connectBleDevice(dev);
            } else {
                XLog.i(TAG, "--> otaFastConnectTask -- connectSppDevice ");
                mBluetoothManager.getSppManager().connectDevice(dev);
            }
        }
    }

    /**
     * Unlike failedToUpdate, this keeps mReconnectDevice. Nulling the timeout before waking makes
     * the wait thread end without sending its command. The reconnecting flag is cleared even when
     * nothing was waiting.
     */
    public void releaseWaitingForUpdateLock() {//真正结束连接
        XLog.i(TAG, "-releaseWaitingForUpdateLock-");
        if (hasWaitingForUpdateDevice()) {
            //取消原本超时任务
            if (mOTAReConnectTimeout != null) {
                CommonUtil.getMainHandler().removeCallbacks(mOTAReConnectTimeout);
                mOTAReConnectTimeout = null;
            }
            setWaitingFlag(false);
            stopWaitThread();
        }
        if (hasPendingUpdate()) {
            setReconnectDeviceFlag(false);
        }
    }

    /**
     * Does nothing unless the reconnect device is waiting for update. If it is, this cancels the
     * timeout, ends the wait without sending the command and drops the reconnect device.
     */
    public void failedToUpdate() {
        XLog.e(TAG, ">>>>>>>>>>>>>>>>>>> failedToUpdate <<<<<<<<<<<<<<<<<<<<<<<<<<<");
        if (hasWaitingForUpdateDevice()) {
            XLog.e(TAG, "-failedToUpdate- >>>>> stop reconnect -----");
            //取消原本超时任务
            if (mOTAReConnectTimeout != null) {
                CommonUtil.getMainHandler().removeCallbacks(mOTAReConnectTimeout);
                mOTAReConnectTimeout = null;
            }
            setWaitingFlag(false);
            stopWaitThread();
            setReconnectDeviceFlag(false);
            setReconnectDevice(null);//OTA异常退出重置OTA重连设备
        }
    }

    /**
     * Wakes the thread only once it has reached wait. Its loop rechecks the waiting flag, so it
     * goes back to waiting unless that flag was cleared first.
     */
    public void stopWaitThread() {
        if (mWaitDeviceConnectThread != null) {
            mWaitDeviceConnectThread.notifyWaiter();
        }
    }

    /**
     * DESCRIPTION: OTA 任务超时触发
     */
    public class ReconnectTimeoutTask implements Runnable {
        public CommandCallback callback;

        public ReconnectTimeoutTask(CommandCallback c) {
            this.callback = c;
        }

        /**
         * Reports error (4, 16385) to the caller and then ends the update. failedToUpdate nulls
         * mReconnectDevice when it was waiting, so handleConnection with 0 runs only for a device
         * that was not waiting.
         */
        @Override
        public void run() {
            XLog.w(TAG, "OTAReConnectTimeout  is start.");
            if (callback != null) {
                if (getReconnectDevice() != null) {
                    callback.onErrCode(getReconnectDevice().getDeviceExt(), new BaseError(4, 16385, "OTA update failed"));
                } else {
                    callback.onErrCode(null, new BaseError(4, 16385, "OTA update failed"));
                }
            }
            //结束连接
            failedToUpdate();
            if (mReconnectDevice != null) {
                mBluetoothManager.getConnectManager().handleConnection(mReconnectDevice.getDeviceExt(), 0);
            }
            mOTAReConnectTimeout = null;
        }
    }

    /**
     * DESCRIPTION: 线程等待设备回连，连接上后发送命令
     */
    public class WaitDeviceReConnectThread extends Thread {
        public CommandBase base;
        public int opCode;
        /**
         * Set when the thread first waits and reset only on interrupt. notifyWaiter checks it so
         * that no notify is issued before the thread has waited.
         */
        public boolean isWaiting;
        public CommandCallback callback;

        public WaitDeviceReConnectThread(CommandBase cmd, int code, CommandCallback c) {
            super("WaitDeviceReConnect");
            this.base = cmd;
            this.opCode = code;
            this.callback = c;
        }

        public void notifyWaiter() {
            synchronized (waitLock) {
                if (isWaiting) {
                    waitLock.notify();
                }
            }
        }

        /**
         * If no device is waiting at start, the loop is skipped and the thread goes straight on.
         * An interrupt breaks the loop as if the thread had been woken.
         */
        @Override
        public void run() {
            XLog.i(TAG, "WaitDeviceReConnect start");
            synchronized (waitLock) {
                while (hasWaitingForUpdateDevice()) {
                    try {
                        isWaiting = true;
                        waitLock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        XLog.e(TAG, "object wait ", e);
                        isWaiting = false;
                        break;
                    }
                }
            }

            XLog.i(TAG, "wait over.... mOTAReConnectTimeout : " + mOTAReConnectTimeout);
            // A non-null timeout means the wait ended through a connection or a forced upgrade, so
            // the timeout is cancelled and the stored command is sent. Other endings null it first
            // and skip the send.
            if (mOTAReConnectTimeout != null) {
                CommonUtil.getMainHandler().removeCallbacks(mOTAReConnectTimeout);
                mOTAReConnectTimeout = null;

                mBluetoothManager.getCommandSender().sendCmdAsync(mReconnectDevice, base, opCode, callback);
            }
            // Clearing both lets beginReconnectWait start a new wait, and drops the reconnect
            // device after a success as well.
            mWaitDeviceConnectThread = null;
            mReconnectDevice = null;
            XLog.i(TAG, "WaitDeviceReConnect end");
        }

    }
}
