/*
 * Drives a BLE link to a device from GATT connect to an authenticated data channel, then runs the
 * command exchange that decides whether traffic stays on BLE or moves to SPP or the classic link.
 * connectBleDevice may start bonding first, connectBluetoothGatt opens the GATT client, and
 * gattCallback then chains through connected, service discovery, notification enable, descriptor
 * write, an optional bond, an MTU request and enableDataChannel, which hands the device to the
 * auth component. Incoming notifications go to auth until the device is certified, then are queued
 * on a per-device DataHandler. handleBleConnectedEvent sends target-info and run-info commands
 * whose callbacks pick the communication way, store addresses and route every failure through
 * reportConnectError. connectingDevice, blockSize, the MTU flags and the retry counters live on
 * the instance and are shared by every device, so connectBleDevice refuses a new attempt while one
 * is in progress.
 */
package app.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.protocol.DataHandler;
import app.protocol.DataPacket;

import com.xiaomi.aivsbluetoothsdk.constant.BluetoothConstant;
import com.xiaomi.aivsbluetoothsdk.constant.ThirdPartyVendor;
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt;
import com.xiaomi.aivsbluetoothsdk.interfaces.CommandCallback;
import com.xiaomi.aivsbluetoothsdk.interfaces.IBluetoothEventListener;
import com.xiaomi.aivsbluetoothsdk.interfaces.ICustomizeCommWay;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseError;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommonResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.GetDeviceRunInfoCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.GetTargetInfoCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.GetDeviceRunInfoResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.GetTargetInfoResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorJLS18.command.DevicePrivateDataCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorJLS18.response.DevicePrivateDataResponse;
import com.xiaomi.aivsbluetoothsdk.utils.CHexConver;
import com.xiaomi.aivsbluetoothsdk.utils.CommonUtil;
import com.xiaomi.aivsbluetoothsdk.utils.XLog;

import bluetooth.device.BluetoothDeviceInfo;

import java.util.Arrays;
import java.util.Calendar;
import java.util.UUID;

public class BleConnectionManager {
    public static final String TAG = "BluetoothBle";
    /**
     * A BOND_NONE that arrives within this many milliseconds of the last bond start counts as a
     * quick drop, which onBondStatus may retry; later drops give up at once.
     */
    public static final long BOND_TIMEOUT_MS = 5000L;
    /**
     * Number of re-enable attempts after a failed descriptor write. notifyRetryCount starts at 0
     * and is post-incremented, so the tests 0 < 2 and 1 < 2 pass and the third failure (2 < 2 is
     * false) disconnects the device.
     */
    public static final int RETRY_LIMIT = 2;

    /**
     * MtuChangeRunnable pending on the main handler, or null. scheduleMtuChange replaces it and
     * cancelMtuTask removes and clears it, so this field tracks at most one queued task.
     */
    public MtuChangeRunnable mtuTask;
    /**
     * Calendar time in milliseconds when the latest bond attempt started; onBondStatus compares it
     * with the time of a BOND_NONE event.
     */
    public long bondStartTime;
    /**
     * Counts BOND_NONE events for the connecting device. Retries stop once it reaches 3, and it
     * goes back to 0 on a fresh startBond, on BOND_BONDED and when bonding is given up.
     */
    public int bondFailedCount;
    /**
     * Retries of notification enabling after a failed descriptor write. It is reset to 0 before
     * each post-discovery enable and when the retries run out.
     */
    public int notifyRetryCount;
    /**
     * The one device whose connection is in progress; while it is non-null connectBleDevice
     * refuses other devices. It is cleared by any reported status other than STATE_CONNECTING, by
     * the end of bonding, by the adapter turning off, by a final onConnection status and by
     * disconnectBleDeviceWithoutNotify.
     */
    public BluetoothDeviceInfo connectingDevice;
    /**
     * Payload bytes per characteristic write. 20 is the default ATT MTU of 23 minus the 3-byte ATT
     * header. onMtuChanged raises it on success, and a drop or an MTU timeout puts it back to 20.
     * The single value serves all devices.
     */
    public int blockSize = 20;
    /**
     * True while an MTU request made by MtuChangeRunnable waits for its result in
     * onBleDataBlockChanged.
     */
    public boolean isChangeMtu = false;
    /**
     * Set when an MTU result has arrived, so a later MtuChangeRunnable run skips the request. Both
     * MTU flags are cleared whenever a settled (non-connecting) status is reported for a device
     * not on SPP.
     */
    public boolean isMtuNotify = false;

    /**
     * One callback object is passed to every connectGatt call, so each handler finds its
     * BluetoothDeviceInfo in the manager's device list by BluetoothDevice rather than keeping
     * per-device state.
     */
    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            // Raw notification bytes are forwarded with their service and characteristic UUIDs;
            // onBleDataNotification filters by UUID.
            byte[] value = characteristic.getValue();
            UUID serviceUuid = characteristic.getService().getUuid();
            UUID uuid = characteristic.getUuid();
            BluetoothDevice bluetoothDevice = gatt.getDevice();
            onBleDataNotification(bluetoothDevice, serviceUuid, uuid, value);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
        }

        // Write completions are ignored. writeDataToBleDevice paces its blocks with fixed sleeps
        // and does not wait for this event.
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        }

        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, int status, int newState) {
            // A null gatt leaves nothing to close or to look up.
            if (null == gatt) return;

            final BluetoothDevice bluetoothDevice = gatt.getDevice();
            final BluetoothDeviceInfo deviceInfo = manager.getDeviceList().findDevice(bluetoothDevice);
            // A link for a device missing from the list is closed at once, so its client handle is
            // not left open.
            if (deviceInfo == null) {
                gatt.close();
                XLog.i(TAG, "onConnectionStateChange get device From list not exist.");
                return;
            }

            XLog.i(TAG, "ble ConnectionStateChange device :" + deviceInfo.getDeviceName() + " , status:" + status + " newState:" + newState);
            // Any non-success status counts as a drop even when newState is CONNECTED, and the
            // gatt is closed before the failure is classified.
            if (status != BluetoothGatt.GATT_SUCCESS || newState == BluetoothProfile.STATE_DISCONNECTED) {
                gatt.close();

                // one silent reconnect attempt on GATT error 133
                if (status == 133 && deviceInfo.getGattRetryCount() < 1) {
                    deviceInfo.setGattRetryCount(deviceInfo.getGattRetryCount() + 1);
                    // The reconnect is posted to the main handler. Since setGatt(null) is not
                    // called on this branch, connectBluetoothGatt finds the old gatt still on the
                    // device, disconnects and closes it again, and sleeps 500 ms before it
                    // reconnects. No disconnect status is reported for this attempt.
                    CommonUtil.getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            connectBluetoothGatt(deviceInfo);
                        }
                    });
                } else {
                    // A drop before the device reached BLE status 2 (STATE_CONNECTED) records
                    // reason 267. After it, only statuses 22, 19 and 8 map to 1028, 1029 and 1030;
                    // other statuses keep whatever reason was set before.
                    if (deviceInfo.getBleStatus() != 2) {
                        deviceInfo.setFailedReason(267);
                    } else if (deviceInfo.getBleStatus() == 2) {
                        if (status == 22) {
                            deviceInfo.setFailedReason(1028);
                        } else if (status == 19) {
                            deviceInfo.setFailedReason(1029);
                        } else if (status == 8) {
                            deviceInfo.setFailedReason(1030);
                        }
                    }

                    // The count is 1 only when the single silent retry has already been used, so a
                    // second 133 marks the retry as failed. The counter is then reset to 0 for the
                    // next connection.
                    if (status == 133 && deviceInfo.getGattRetryCount() == 1) {
                        deviceInfo.setGattRetryFailed(true);
                    }

                    deviceInfo.setGattRetryCount(0);
                    // Devices matching isN76 get no disconnect report from here, so
                    // notifyBleConnectStatus and handleConnection are not reached on this path.
                    // All other devices report STATE_DISCONNECTED.
                    if (CommonUtil.isN76(deviceInfo.getVendorID(), deviceInfo.getProductID())) {
                        XLog.w(TAG, "-onConnectionStateChange- not notifyBleConnectStatus.");
                    } else {
                        XLog.i(TAG, "-onConnectionStateChange- not N76.");
                        notifyBleConnectStatus(deviceInfo, BluetoothProfile.STATE_DISCONNECTED);
                    }

                    // Clearing the gatt from the device makes later writes return 8193 and keeps
                    // connectBluetoothGatt from closing it again. blockSize goes back to 20
                    // because the negotiated MTU ends with the link.
                    gatt.disconnect();
                    gatt.close();
                    deviceInfo.setGatt(null);
                    XLog.e(TAG, "ble ConnectionStateChange: close gatt 2 " + Thread.currentThread().getName());
                    blockSize = 20;
                }
            } else {
                // On success only connected and connecting are reported. STATE_CONNECTED resets
                // the 133 retry counter, and notifyBleConnectStatus then starts service discovery.
                switch (newState) {
                    case BluetoothProfile.STATE_CONNECTED:
                        deviceInfo.setGattRetryCount(0);
                        notifyBleConnectStatus(deviceInfo, BluetoothProfile.STATE_CONNECTED);
                        break;
                    case BluetoothProfile.STATE_CONNECTING:
                        notifyBleConnectStatus(deviceInfo, BluetoothProfile.STATE_CONNECTING);
                        break;
                    default:
                        break;
                }
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            // A descriptor may come without a characteristic, and then null UUIDs are passed on. A
            // successful write with null UUIDs matches neither notification characteristic in
            // onBleNotificationStatus, so it has no effect there.
            BluetoothGattCharacteristic gattCharacteristic = descriptor.getCharacteristic();
            UUID characteristicUUID = null;
            UUID mUUID = null;
            if (gattCharacteristic != null) {
                characteristicUUID = gattCharacteristic.getUuid();
                mUUID = gattCharacteristic.getService().getUuid();
            }
            XLog.d("onDescriptorWrite UUID", characteristicUUID != null ? characteristicUUID.toString() : "");
            onBleNotificationStatus(gatt.getDevice(), mUUID, characteristicUUID, status == BluetoothGatt.GATT_SUCCESS);
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
            // Only a successful exchange changes blockSize, for example an mtu of 512 gives
            // 509-byte blocks. On failure the previous value stays, but the result is still passed
            // on below with the failing status.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                blockSize = mtu - 3;
            }
            XLog.i(TAG, "--onMtuChanged-- WRITE_DATA_BLOCK_SIZE : " + blockSize);
            // The result reaches onBleDataBlockChanged whatever its status, so the MTU step
            // finishes without the 5 s timeout whenever the stack answers.
            BluetoothDeviceInfo mDevice = manager.getDeviceList().findDevice(gatt.getDevice());
            if (mDevice != null) {
                onBleDataBlockChanged(mDevice, blockSize, status);
            } else {
                XLog.w(TAG, "--onMtuChanged--found device info by " + gatt.getDevice() + "failed");
            }
        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
            super.onReliableWriteCompleted(gatt, status);
            if (gatt != null) {
                // Reliable writes are not started by writeDataToBleDevice; this event is only
                // logged.
                XLog.i("onReliableWriteCompleted device", gatt.getDevice() != null ? gatt.getDevice().getName() : "null");
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            boolean bServiceFound = false;
            final BluetoothDeviceInfo deviceInfo = manager.getDeviceList().findDevice(gatt.getDevice());
            if (deviceInfo == null) {
                XLog.w(TAG, "onServicesDiscovered not found connecting device :" + gatt.getDevice());
                return;
            }

            XLog.d(TAG, "onServicesDiscovered........" + status);

            super.onServicesDiscovered(gatt, status);

            // Any MTU task left from an earlier pass is dropped. The MTU step is scheduled again
            // after notifications are enabled.
            cancelMtuTask();

            // A usable device needs UUID_SERVICE with either the UUID_WRITE and UUID_NOTIFICATION
            // pair or the Anbei pair. The Anbei flag is rewritten for every service matching
            // UUID_SERVICE, so the last match decides it. status is only logged; the decision
            // rests on the services returned.
            for (BluetoothGattService service : gatt.getServices()) {
                if (service.getUuid().equals(BluetoothConstant.UUID_SERVICE)) {

                    if (service.getCharacteristic(BluetoothConstant.UUID_WRITE) != null &&
                            service.getCharacteristic(BluetoothConstant.UUID_NOTIFICATION) != null) {
                        bServiceFound = true;
                    }

                    if (service.getCharacteristic(BluetoothConstant.UUID_WRITE_ANBEI) != null &&
                            service.getCharacteristic(BluetoothConstant.UUID_NOTIFICATION_ANBEI) != null) {
                        deviceInfo.setUseAnbei(true);
                        bServiceFound = true;
                    } else {
                        deviceInfo.setUseAnbei(false);
                    }
                }
            }

            XLog.i(TAG, " AF06 bServiceFound---" + bServiceFound);

            // With no usable service the link is torn down with reason 267, and
            // disconnectBleDevice reports STATE_DISCONNECTED.
            if (!bServiceFound) {
                XLog.w(TAG, "onServicesDiscovered service not Found---- disconnectBleDevice -----------");

                deviceInfo.setFailedReason(267);
                disconnectBleDevice(deviceInfo);
                return;
            }

            // Enabling runs on the main handler with the retry counter reset, so each discovery
            // starts with a full RETRY_LIMIT budget. The Anbei flag chosen above picks which
            // notification characteristic is enabled.
            CommonUtil.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    notifyRetryCount = 0;
                    UUID uuid = deviceInfo.isUseAnbei() ? BluetoothConstant.UUID_NOTIFICATION_ANBEI : BluetoothConstant.UUID_NOTIFICATION;
                    enableBleNotification(deviceInfo, uuid);
                }
            });
        }
    };

    /**
     * Registered with the engine in the constructor. Only onBondStatus, onConnection and
     * onAdapterStatus act; the other handlers are empty.
     */
    public IBluetoothEventListener eventListener = new IBluetoothEventListener() {
        @Override
        public void onBondStatus(BluetoothDeviceExt device, int status) {
            // Bond changes for fast-pair devices are only logged and never drive the connection
            // flow.
            if (device != null && device.isFastPair()) {
                XLog.d(TAG, "onBondStatus: status:" + status);
                return;
            }

            if (null != device && null != device.getBleDevice()) {
                int connectionType = device.getType();
                // Only device types 2 and 3 are handled, and the BLE device must also be in the
                // device list.
                if (connectionType == 2 || connectionType == 3) {
                    BluetoothDeviceInfo ctrl = manager.getDeviceList().findDevice(device.getBleDevice());
                    if (ctrl == null) {
                        XLog.e(TAG, "--Bond ble get device failed--");
                        return;
                    }

                    // The failure handling below applies only when the event is for the device in
                    // the connecting slot.
                    if (connectingDevice != null &&
                            manager.getConnectManager().isSameAddress(connectingDevice.getBleDevice(), device.getBleDevice())) {
                        XLog.i(TAG, "-onBondStatus- >>>> status : " + status + ", mConnectingBleDevice : " + connectingDevice + " ,device : " + ctrl);

                        if (status == BluetoothDevice.BOND_NONE) {
                            // Example: a drop 1200 ms after startBond raises bondFailedCount to 1,
                            // passes both tests, and bonding restarts after a 500 ms pause. A
                            // third drop (count 3), or any drop after 5000 ms, gives up.
                            long diffTime = Math.abs(Calendar.getInstance().getTimeInMillis() - bondStartTime);

                            bondFailedCount++;
                            // bonding dropped quickly: retry a limited number of times
                            if (diffTime < BOND_TIMEOUT_MS && bondFailedCount < 3) {
                                // This sleep blocks the thread that delivers the bond event for
                                // 500 ms before a new bond is created and the timer restarts.
                                SystemClock.sleep(500);
                                bondStartTime = Calendar.getInstance().getTimeInMillis();
                                BluetoothDevice bluetoothDevice = device.getBleDevice();
                                if (null != bluetoothDevice) {
                                    boolean res = bluetoothDevice.createBond();
                                    XLog.w(TAG, "-onBondStatus- isStartBond..." + res + " ,failedCount : " + bondFailedCount);
                                    if (res) {
                                        // A retry that started keeps this device in the connecting
                                        // slot and waits for the next bond event.
                                        connectingDevice = ctrl;
                                        return;
                                    }
                                }
                            }

                            XLog.w(TAG, "-callbackConnectBleFailed- device : " + device);
                            bondFailedCount = 0;
                            connectingDevice = null;
                            // Giving up ORs 0x100 into the existing failed reason and keeps its
                            // lower bits. Status 5 is then reported, which notifyBleConnectStatus
                            // handles like a disconnect and which also clears connectingDevice.
                            ctrl.setFailedReason(ctrl.getFailedReason() | 0x100);
                            notifyBleConnectStatus(ctrl, 5);
                        }
                    }

                    // Because && binds tighter than ||, this runs on BOND_BONDED when either the
                    // bonding device matches and has channel status 2, or the device's BLE status
                    // is 2 or 4, even when it is not the one being connected.
                    if ((connectingDevice != null
                            && manager.getConnectManager().isSameAddress(connectingDevice.getBleDevice(), device.getBleDevice())
                            && ctrl.getChannelStatus() == 2 || ctrl.getBleStatus() == 2 || ctrl.getBleStatus() == 4)
                            && status == BluetoothDevice.BOND_BONDED) {
                        bondFailedCount = 0;
                        connectingDevice = null;
                        // Bonding resumes the flow where it paused. With no gatt, connectBleDevice
                        // bonded before connecting, so GATT opens now. With a gatt and a work
                        // state other than 3, the MTU step runs if notifications are already on,
                        // otherwise notifications are enabled first.
                        if (ctrl.getGatt() == null) {
                            XLog.d(TAG, "-onBondStatus- bond success connect gatt");
                            connectBluetoothGatt(ctrl);
                        } else if (ctrl.getWorkState() != 3) {
                            if (ctrl.isNotificationEnabled()) {
                                scheduleMtuChange(ctrl);
                            } else {
                                UUID uuid = ctrl.isUseAnbei() ? BluetoothConstant.UUID_NOTIFICATION_ANBEI : BluetoothConstant.UUID_NOTIFICATION;
                                enableBleNotification(ctrl, uuid);
                            }
                        }
                    }
                }
            }
        }

        // The profile, data, discovery and power events below need no BLE action here and are left
        // empty.
        @Override
        public void onBleStatus(BluetoothDeviceExt device, int status) {

        }

        @Override
        public void onSppStatus(BluetoothDeviceExt device, int status) {

        }

        @Override
        public void onHfpStatus(BluetoothDeviceExt device, int status) {

        }

        @Override
        public void onA2dpStatus(BluetoothDeviceExt device, int status) {

        }

        @Override
        public void onActiveDeviceChanged(BluetoothDevice device) {
        }

        @Override
        public void onConnection(BluetoothDeviceExt device, int status) {
            // device is dereferenced directly, so it must be non-null. Events for devices with no
            // BLE side are ignored.
            BluetoothDevice ble_btDevice = device.getBleDevice();
            if (ble_btDevice == null) {
                XLog.d(TAG, "Device not have ble device.no need process ble connection event");
                return;
            }

            BluetoothDeviceInfo mDevice = manager.getDeviceList().findDeviceByExt(device);
            if (mDevice == null) {
                XLog.e(TAG, "Fatal Error.get deviceInfo by ext failed");
                return;
            }

            XLog.i(TAG, "Device " + device.getName() + " Status: " + status);

            // Any status other than connecting ends the attempt for the device in the connecting
            // slot. The slot is freed, BLE authentication stops and a pending MTU task is
            // cancelled.
            if (status != BluetoothProfile.STATE_CONNECTING &&
                    connectingDevice != null &&
                    manager.getConnectManager().isSameAddress(ble_btDevice, connectingDevice.getBleDevice())) {
                connectingDevice = null;
                manager.getAuth().stopAuthBleDevice(mDevice);
                cancelMtuTask();
            }

            // Status 5 and STATE_DISCONNECTED both tear down. A BLE link still at status 2 or 4 is
            // disconnected, which reports STATE_DISCONNECTED again. The DataHandler is stopped and
            // detached, so onBleDataNotification creates a new one for the next certified data.
            if (status == 5 || status == BluetoothProfile.STATE_DISCONNECTED) {
                if (mDevice.getBleStatus() == BluetoothProfile.STATE_CONNECTED || mDevice.getBleStatus() == 4) {
                    disconnectBleDevice(mDevice);
                }

                DataHandler dataHandler = mDevice.getStateListener();
                if (dataHandler != null) {
                    dataHandler.stop();
                    mDevice.setStateListener(null);
                }
            }
        }

        @Override
        public void onDeviceCommand(BluetoothDeviceExt device, CommandBase command) {

        }

        @Override
        public void onDeviceData(BluetoothDeviceExt device, byte[] data) {

        }

        @Override
        public void onDeviceVoiceData(BluetoothDeviceExt device, byte[] data) {

        }

        @Override
        public void onError(BluetoothDeviceExt device, BaseError error) {

        }

        @Override
        public void onDiscoveryStatus(boolean discovery, boolean status) {

        }

        @Override
        public void onDiscovery(BluetoothDeviceExt device) {

        }

        @Override
        public void onAdapterStatus(boolean bEnabled, boolean enabled) {
            // When the adapter turns off, any in-progress attempt is dropped, so a later
            // connectBleDevice is not refused as busy.
            if (!bEnabled) {
                if (connectingDevice != null) {
                    connectingDevice = null;
                }
            }
        }

        @Override
        public void onSystemA2dpStatus(BluetoothDevice bluetoothDevice, int status) {

        }

        @Override
        public void onSystemHfpStatus(BluetoothDevice bluetoothDevice, int status) {

        }

        @Override
        public void onPowerMode(BluetoothDeviceExt bluetoothDeviceExt, int i) {

        }

        @Override
        public void onServiceConnectionStatus(int profile, int status) {

        }
    };

    /**
     * A two-stage MTU step run on the main handler. Stage 0 requests a 512-byte MTU and re-posts
     * itself as a 5 s timeout; stage 1 is that timeout firing. Both stages end in
     * enableDataChannel unless stage 0 is still waiting for the MTU result.
     */
    public class MtuChangeRunnable implements Runnable {
        public BluetoothDeviceInfo device;
        public int stage;

        public MtuChangeRunnable(BluetoothDeviceInfo mDevice) {
            this.device = mDevice;
            this.stage = 0;
        }

        @Override
        public void run() {
            if (device != null) {
                XLog.d(TAG, "-onBleConnection- mStage : " + stage + " ,isChangeMtu : " + isChangeMtu + " , isMtuNotify : " + isMtuNotify);

                // Example: the first run has both flags false and calls setBleDataBlockSize(512).
                // A result of 0 sets isChangeMtu, stage becomes 1, this task is re-posted 5000 ms
                // out and the run returns. If onBleDataBlockChanged comes first it cancels the
                // task and enables the channel; otherwise the stage-1 run does.
                if (stage == 0) {
                    if (!isMtuNotify && !isChangeMtu) {
                        // setBleDataBlockSize returns 0 once the request is queued. With no gatt
                        // it returns 4114, and the run falls through to enable the channel at the
                        // current block size.
                        isChangeMtu = setBleDataBlockSize(device, 512) == 0;
                        if (isChangeMtu && mtuTask != null) {
                            // wait for the MTU callback, fall back on timeout
                            stage = 1;
                            CommonUtil.getMainHandler().removeCallbacks(mtuTask);
                            CommonUtil.getMainHandler().postDelayed(mtuTask, 5000);
                        }
                    }

                    XLog.d(TAG, "-ChangeMtuRunnable- isChangeMtu : " + isChangeMtu + " to 512");
                    if (isChangeMtu && !isMtuNotify) {
                        return;
                    } else if (isMtuNotify) {
                        isMtuNotify = false;
                    }
                } else {
                    XLog.w(TAG, "-ChangeMtuRunnable- time out.");

                    // On timeout the request counts as failed and writes fall back to 20-byte
                    // blocks.
                    isChangeMtu = false;
                    blockSize = 20;
                }

                enableDataChannel(device);
            }
        }
    }

    /**
     * Handles the command-10 reply on the mandatory-upgrade path. On status 0 it waits 500 ms,
     * marks the device as waiting for update and connects SPP; a bad status or a send error goes
     * to reportConnectError.
     */
    public CommandCallback sppMandatoryCallback = new CommandCallback() {
        @Override
        public void onCommandResponse(final BluetoothDeviceExt device, CommandBase command) {
            if (command.getStatus() == 0) {
                XLog.d(TAG, "-notifyCommunicationWayForSppMandatoryOnBleUpdateCallBack-");

                CommonUtil.getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        XLog.i(TAG, "-notifyDeviceCommunicationWay- MandatoryUpdate, need to connect spp.");
                        device.setIsWaitingForUpdate(true);
                        BluetoothDeviceInfo mDevice = manager.getDeviceList().findDeviceByExt(device);
                        if (mDevice != null) {
                            manager.getSppManager().connectDevice(mDevice);
                        }
                    }
                }, 500);
            } else {
                XLog.w(TAG, "-notifyDeviceCommunicationWay- status : " + command.getStatus());
                reportConnectError(device, new BaseError(3, 12292, "response is error."));
            }
        }

        @Override
        public void onErrCode(BluetoothDeviceExt device, BaseError baseError) {
            XLog.w(TAG, "-notifyDeviceCommunicationWay- onErrCode >>>>> " + baseError);
            reportConnectError(device, new BaseError(3, 12290, "send cmd failed."));
        }
    };

    /**
     * The command-12 reply is only logged; neither success nor error changes the connection flow.
     */
    public CommandCallback phoneAddrCallback = new CommandCallback() {
        @Override
        public void onCommandResponse(BluetoothDeviceExt mBleDevice, CommandBase command) {
            XLog.d(TAG, "-notifyPhoneVirtualAddr- response : " + command);
        }

        @Override
        public void onErrCode(BluetoothDeviceExt device, BaseError baseError) {
            XLog.w(TAG, "-notifyPhoneVirtualAddr- onErrCode : " + baseError);
        }
    };


    /**
     * Handles the run-info reply (command 9) on the mandatory-upgrade path. The command type
     * depends on checkS18Compatibility: failing devices get GetDeviceRunInfoCmd, the rest
     * DevicePrivateDataCmd, so the casts assume createCommand built that type for the device.
     */
    public CommandCallback deviceRunInfoSppCallback = new CommandCallback() {
        @Override
        public void onCommandResponse(BluetoothDeviceExt device, CommandBase command) {
            String edrAddr;
            String bleAddr;
            int powerMode;
            CommonResponse dataResponse;
            boolean isN77 = !ThirdPartyVendor.checkS18Compatibility(device.getVendorID(), device.getProductID());

            int status;
            if (isN77) {
                GetDeviceRunInfoCmd deviceRunInfoCmd = (GetDeviceRunInfoCmd) command;
                status = deviceRunInfoCmd.getStatus();
                GetDeviceRunInfoResponse response = deviceRunInfoCmd.getResponse();
                if (response == null) {
                    XLog.w(TAG, "getDevicePrivateMsgForSppUpdate ->>>> spp response error  " + response);
                    reportConnectError(device, new BaseError(3, 12292,
                            "getDeviceRunInfoForSppUpgrade response is error."));
                    return;
                }
                edrAddr = response.getEdrAddr();
                bleAddr = response.getBleAddr();
                powerMode = response.getPowerMode();
                dataResponse = deviceRunInfoCmd.getResponse();
            } else {
                DevicePrivateDataCmd devicePrivateDataCmd = (DevicePrivateDataCmd) command;
                status = devicePrivateDataCmd.getStatus();
                DevicePrivateDataResponse response = (DevicePrivateDataResponse) devicePrivateDataCmd.getResponse();
                if (response == null) {
                    XLog.w(TAG, "getDevicePrivateMsgForSppUpdate ->>>> spp response error  " + response);
                    reportConnectError(device, new BaseError(3, 12292,
                            "getDeviceRunInfoForSppUpgrade response is error."));
                    return;
                }
                edrAddr = response.getEdrAddr();
                bleAddr = response.getBleAddr();
                dataResponse = response;
                powerMode = response.getPowerMode();
            }
            // The run-info flag is set before status is checked, so it is set even when the reply
            // is later rejected.
            BluetoothDeviceInfo mDevice = manager.getDeviceList().findDeviceByExt(device);
            if (mDevice != null && !mDevice.isRunInfoUpdated()) {
                mDevice.setRunInfoUpdated(true);
            }

            XLog.i(TAG, "-getDevicePrivateMsgForSppUpdate- spp status : " + status + ", response : " + dataResponse);

            // An empty EDR address, or a type-3 device whose EDR and BLE addresses differ, is only
            // logged; processing continues.
            if (TextUtils.isEmpty(edrAddr) || ((device.getType() == 3) && !edrAddr.equals(bleAddr))) {
                XLog.e(TAG, "getDeviceRunInfoForSppUpgradeCallBack:device report wrong address:" + device);
            }

            // A null response has already returned above, so status 0 decides here. Errors use
            // subcode 12292 for a bad reply and 12290 for a send failure.
            if (status == 0 && dataResponse != null) {
                device.setEdrAddress(edrAddr);

                // The classic device found for the reported EDR address supplies the name and
                // handle; if it does not resolve, they are left unset.
                BluetoothDevice remote_device = manager.getConnectManager().getRemoteDevice(edrAddr);
                if (remote_device != null) {
                    device.setEdrName(remote_device.getName());
                    device.setEdrDevice(remote_device);
                }

                XLog.i(TAG, "-getDevicePrivateMsgForSppUpdate- isEnterLowPower : " + powerMode);

                // Power mode is reported before command 10 is sent. Its reply goes to
                // sppMandatoryCallback, which connects SPP.
                manager.getConnectManager().notifyPowerMode(device, powerMode);

                //Switch Communication Way
                manager.sendCommandWithCallback(device, manager.createCommand(device, 10, null),
                        2000, sppMandatoryCallback);
            } else {
                XLog.w(TAG, "getDevicePrivateMsgForSppUpdate ->>>> spp response error  " + dataResponse);
                reportConnectError(device, new BaseError(3, 12292,
                        "getDeviceRunInfoForSppUpgrade response is error."));
            }
        }

        @Override
        public void onErrCode(BluetoothDeviceExt device, BaseError baseError) {
            XLog.w(TAG, "-getDevicePrivateMsgForSppUpdate- spp error : " + baseError);

            reportConnectError(device, new BaseError(3, 12290, "send cmd failed."));
        }
    };

    /**
     * Handles the command-10 reply outside the mandatory-upgrade path. A device that ends up not
     * on the BLE type gets SPP connected after 500 ms unless it is already waiting for SPP. A
     * BLE-type device needs nothing more here.
     */
    public CommandCallback commWayChangeCallback = new CommandCallback() {
        @Override
        public void onCommandResponse(final BluetoothDeviceExt device, CommandBase command) {
            if (command.getStatus() == 0) {
                XLog.d(TAG, "-notifyCommWayChangeOnConnectingCallBack- commWay:" + (device.isUseBleType()?"ble":"spp"));

                if (!device.isUseBleType()) {
                    final BluetoothDeviceInfo deviceInfo = manager.getDeviceList().findDeviceByExt(device);
                    // A missing deviceInfo is reported by the null check inside the posted runnable.
                    if (deviceInfo == null || !deviceInfo.isWaitingSpp()) {
                        CommonUtil.getMainHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (deviceInfo != null) {
                                    // For isN76 devices the BLE link is closed without a status
                                    // report and the work state is set to 0 before SPP connects.
                                    // Other devices keep their BLE link.
                                    if (CommonUtil.isN76(device.getVendorID(), device.getProductID())) {
                                        XLog.w(TAG, "-notifyDeviceCommunicationWay- disconnect Ble link.");
                                        disconnectBleDeviceWithoutNotify(deviceInfo);
                                        deviceInfo.setWorkState(0);
                                    } else {
                                        XLog.i(TAG, "-notifyDeviceCommunicationWay- not N76.");
                                    }

                                    XLog.w(TAG, "-notifyDeviceCommunicationWay- Normal Work Mode, connect spp.");
                                    manager.getSppManager().connectDevice(deviceInfo);
                                } else {
                                    XLog.e(TAG, "notifyCommWayChangeOnConnectingCallBack Find device :" + String.valueOf(device) + " failed.");
                                }
                            }
                        }, 500);
                    } else {
                        // The SPP connection is left to the flow that set the waiting flag.
                        XLog.w(TAG, "-notifyDeviceCommunicationWay- Normal Work Mode waif for connect spp.");
                    }
                }
            } else {
                XLog.w(TAG, "-notifyDeviceCommunicationWay- status : " + command.getStatus());
                reportConnectError(device, new BaseError(3, 12292,
                        "notifyCommWayChangeOnConnecting response is error."));
            }
        }

        @Override
        public void onErrCode(BluetoothDeviceExt device, BaseError baseError) {
            XLog.w(TAG, "-notifyDeviceCommunicationWay- onErrCode >>>>> " + baseError);
            reportConnectError(device, new BaseError(3, 12290, "send cmd failed."));
        }
    };

    /**
     * Handles the command-6 reply. On status 0 it waits 1 s and re-adds the device to the engine
     * if it is on the BLE type. A bad status is reported with category 2 and subcode 8199.
     */
    public CommandCallback classicReconnectCallback = new CommandCallback() {
        @Override
        public void onCommandResponse(final BluetoothDeviceExt device, CommandBase command) {
            XLog.d(TAG, "-disconnectClassicBluetoothDeviceAndReconnect- status : " + command.getStatus());
            if (command.getStatus() == 0) {
                CommonUtil.getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (device.isUseBleType()) {
                            XLog.i(TAG, "-disconnectClassicBluetoothDeviceAndReconnect- connectEdrDevice");

                            manager.addDevice(device);
                        }
                    }
                }, 1000);
            } else {
                XLog.e(TAG, "-disconnectClassicBluetoothDeviceAndReconnect- response failed. status : " + command.getStatus());
                reportConnectError(device, new BaseError(2, 8199, "classic bluetooth is connected.."));
            }
        }

        @Override
        public void onErrCode(BluetoothDeviceExt device, BaseError baseError) {
            XLog.w(TAG, "-disconnectClassicBluetoothDeviceAndReconnect- error : " + baseError);
            reportConnectError(device, new BaseError(3, 12290, "send wakeup cmd failed."));
        }
    };

    /**
     * Handles the run-info reply sent at the end of the target-info handling. It stores addresses
     * and power mode, checks the reported classic device against the system's classic connection,
     * and then either completes on BLE with status 4, switches the way with command 10,
     * disconnects or wakes the classic link, or re-adds the device.
     */
    public CommandCallback bleRunInfoCallback = new CommandCallback() {
        @Override
        public void onCommandResponse(final BluetoothDeviceExt device, CommandBase command) {
            CommonResponse dataResponse;
            String edrAddr;
            String bleAddr;
            int edrStatus = 0;
            byte[] deviceVirtualAddress = null;
            boolean isTwsMaster = false;

            // Only the GetDeviceRunInfoCmd branch supplies a virtual address and the TWS flag. The
            // other branch leaves them null and false.
            boolean isN77 = !ThirdPartyVendor.checkS18Compatibility(device.getVendorID(), device.getProductID());

            int status;
            int powerMode;
            if (isN77) {
                GetDeviceRunInfoCmd deviceRunInfoCmd = (GetDeviceRunInfoCmd) command;
                status = deviceRunInfoCmd.getStatus();
                GetDeviceRunInfoResponse response = deviceRunInfoCmd.getResponse();
                if (response == null) {
                    XLog.w(TAG, "RunInfoOnBleConnectedCallBack ->>>> response error  " + response);
                    reportConnectError(device, new BaseError(3, 12292,
                            "RunInfoOnBleConnectedCallBack response is error."));
                    return;
                }
                edrAddr = response.getEdrAddr();
                bleAddr = response.getBleAddr();
                edrStatus = response.getEdrStatus();
                powerMode = response.getPowerMode();
                deviceVirtualAddress = response.getDeviceVirtualAddress();
                dataResponse = deviceRunInfoCmd.getResponse();
                isTwsMaster = response.getTwsMaster2slave() == 1;
            } else {
                DevicePrivateDataCmd devicePrivateDataCmd = (DevicePrivateDataCmd) command;
                status = devicePrivateDataCmd.getStatus();
                DevicePrivateDataResponse response = (DevicePrivateDataResponse) devicePrivateDataCmd.getResponse();
                if (response == null) {
                    XLog.w(TAG, "RunInfoOnBleConnectedCallBack ->>>> response error  " + response);
                    reportConnectError(device, new BaseError(3, 12292,
                            "RunInfoOnBleConnectedCallBack response is error."));
                    return;
                }
                edrAddr = response.getEdrAddr();
                bleAddr = response.getBleAddr();
                edrStatus = response.getEdrStatus();
                dataResponse = response;
                powerMode = response.getPowerMode();
            }

            BluetoothDeviceInfo mDevice = manager.getDeviceList().findDeviceByExt(device);
            if (mDevice != null && !mDevice.isRunInfoUpdated()) {
                mDevice.setRunInfoUpdated(true);
            }

            String curBleAddress = device.getBleAddress();
            // An empty EDR address is treated as a BLE-only device: the reported addresses are
            // stored, power mode is reported and the connection completes with status 4 without
            // the checks below.
            if (TextUtils.isEmpty(edrAddr)) {
                XLog.w(TAG, "-RunInfoOnBleConnectedCallBack- invalid edr address." +
                        "Should be SingleBleModule Device");

                device.setBleAddress(bleAddr);
                device.setEdrAddress(edrAddr);
                manager.getConnectManager().notifyPowerMode(device, powerMode);
                manager.getConnectManager().handleConnection(device, 4);
                return;
            }

            if (device.getType() == 3
                    && !edrAddr.equals(bleAddr)) {
                XLog.e(TAG, "getDeviceRunInfoOnBleConnectedCallBack:device report wrong address:" + device);
            }

            // The rest needs a classic device handle. If it cannot be resolved, the error is
            // reported with subcode 8193.
            BluetoothDevice btDevice = manager.getConnectManager().getRemoteDevice(edrAddr);
            if (btDevice == null) {
                reportConnectError(device, new BaseError(-1, 8193, "getRemoteDevice failed"));
                return;
            }

            // A reconnect of a device that uses the BLE way skips every check and completes with
            // status 4.
            BluetoothDeviceInfo dc = manager.getDeviceList().findDeviceByExt(device);
            if (dc != null && dc.isReconnecting() && dc.isBleCommWay()) {
                device.setEdrAddress(edrAddr);
                device.setEdrDevice(btDevice);
                manager.getConnectManager().handleConnection(device, 4);
                return;
            }

            // Success needs a response, status 0, a non-empty BLE address and a device-list entry.
            // Anything else is reported with subcode 12292 in the final else.
            if (dataResponse != null && status == 0 && !TextUtils.isEmpty(bleAddr) && dc != null) {
                XLog.d(TAG, "-RunInfoOnBleConnectedCallBack- dataResponse : " + dataResponse
                        + "\n isUseBle : " + (device.isUseBleType()?"ble":"spp"));

                // Connect type 1 adds two guards, both reporting subcode 8201, which
                // reportConnectError maps to reason 1033. The first is a classic device connected
                // to the system that is not this one. The second is a virtual address that differs
                // from the one held for the BLE address; that test is skipped when either side is
                // null.
                if (device.getConnectType() == 1) {
                    boolean isEdrConnected = manager.getConnectManager().hasConnectedClassicDevice() &&
                            !manager.getConnectManager().isSystemConnected(btDevice);

                    if (isEdrConnected) {
                        XLog.w(TAG, "-RunInfoOnBleConnectedCallBack- try connect ble " +
                                "device's edr is not match system edr connection");
                        reportConnectError(device, new BaseError(2, 8201,
                                "Try connect ble stop"));
                        return;
                    }

                    byte[] bluetoothDeviceVirtualAddr = manager.getConnectManager().getDeviceVirtualAddress(bleAddr);

                    if (bluetoothDeviceVirtualAddr != null && deviceVirtualAddress != null) {
                        if (!Arrays.equals(deviceVirtualAddress, bluetoothDeviceVirtualAddr)) {
                            XLog.w(TAG, "-RunInfoOnBleConnectedCallBack- try connect device's " +
                                    "VirtualAddress is not match system VirtualAddress");
                            reportConnectError(device, new BaseError(2, 8201,
                                    "Try connect ble stop"));
                            return;
                        }
                    }
                }

                boolean addrChanged = false;
                // The classic device can already be in the list under another entry. For the
                // listed models the old entry is kept and only logged. For others, a paired
                // classic device that is not connected by profile is unpaired, the old entry is
                // removed, and addrChanged makes the later addDevice wait 1 s.
                BluetoothDeviceInfo oldDC = manager.getDeviceList().findDevice(btDevice);
                if (oldDC != null && !dc.getAddress().equals(oldDC.getAddress())) {
                    boolean changeBleAddr = CommonUtil.isN76(device.getVendorID(), device.getProductID())
                            || CommonUtil.isN74(device.getVendorID(), device.getProductID())
                            || CommonUtil.isN77S(device.getVendorID(), device.getProductID())
                            || CommonUtil.isN79(device.getVendorID(), device.getProductID())
                            || CommonUtil.isN75(device.getVendorID(), device.getProductID())
                            || CommonUtil.isO71(device.getVendorID(), device.getProductID())
                            || CommonUtil.isO76(device.getVendorID(), device.getProductID())
                            || CommonUtil.isO77(device.getVendorID(), device.getProductID());

                    if (changeBleAddr) {
                        XLog.w(TAG, "-RunInfoOnBleConnectedCallBack- ble addr changed...");
                    } else {
                        CommonUtil.printID(device.getVendorID(), device.getProductID());
                        boolean isPaired = manager.getPairManager().isPaired(btDevice);
                        if (isPaired) {
                            int connectionState = manager.getEdrManager().isConnectedByProfile(btDevice);
                            if (connectionState != BluetoothProfile.STATE_CONNECTED) {
                                XLog.i(TAG, "-RunInfoOnBleConnectedCallBack- unPair device...");
                                manager.getPairManager().unPair(btDevice);
                            }
                        }

                        // ble address changed: drop the stale entry
                        XLog.i(TAG, "- ble address changeed.remove old device:" + oldDC);

                        manager.getDeviceList().removeDevice(oldDC);
                        addrChanged = true;
                    }
                }

                // Fast-pair devices keep their current BLE address; all other devices take the
                // reported one.
                if (!device.isFastPair()) {
                    device.setBleAddress(bleAddr);
                }
                device.setEdrAddress(edrAddr);

                device.setEdrDevice(btDevice);
                if (deviceVirtualAddress != null) {
                    device.setDeviceVirtualAddress(deviceVirtualAddress);
                }

                // The EDR name is taken only when the resolved device reports the classic or dual
                // type.
                if (btDevice.getType() == BluetoothDevice.DEVICE_TYPE_CLASSIC ||
                        btDevice.getType() == BluetoothDevice.DEVICE_TYPE_DUAL) {
                    device.setEdrName(btDevice.getName());
                }

                device.setPowerMode(powerMode);
                XLog.d(TAG, "-RunInfoOnBleConnectedCallBack- power mode : " + powerMode);
                manager.getConnectManager().notifyPowerMode(device, powerMode);

                dc.setTwsMasterToSlave(isTwsMaster);
                // With EDR status 1 the classic device's profile state decides. Disconnected sends
                // command 10, then command 6, whose reply goes to classicReconnectCallback.
                // Connected sends command 10, disconnects the classic link locally and completes
                // with 4 on the BLE type. Any other value is reported with subcode 4103.
                if (edrStatus == 1) {
                    int status_bt = manager.getEdrManager().isConnectedByProfile(btDevice);

                    XLog.d(TAG, "-RunInfoOnBleConnectedCallBack- || -isConnectedByProfile- >>>>  result : " + status_bt);

                    if (status_bt == BluetoothProfile.STATE_DISCONNECTED) {
                        XLog.w(TAG, "-RunInfoOnBleConnectedCallBack- disconnectClassicBluetoothDeviceAndReconnect.");

                        //Switch Communication Way to SPP
                        manager.sendCommandWithCallback(device, manager.createCommand(device, 10, null),
                                2000, commWayChangeCallback);

                        //disconnect edr
                        manager.sendCommandWithCallback(device, manager.createCommand(device, 6, null),
                                2000, classicReconnectCallback);
                    } else if (status_bt == BluetoothProfile.STATE_CONNECTED) {

                        //Switch Communication Way
                        manager.sendCommandWithCallback(device, manager.createCommand(device, 10, null),
                                2000, commWayChangeCallback);

                        //disconnect edr
                        manager.getEdrManager().disconnectEdrDevice(device.getEdrDevice());

                        if (device.isUseBleType()) {
                            manager.getConnectManager().handleConnection(device, 4);
                        }
                    } else {
                        XLog.w(TAG, "-RunInfoOnBleConnectedCallBack- this case don't handler.");
                        reportConnectError(device, new BaseError(1, 4103, "A2DP not init."));
                    }
                } else {
                    // Otherwise power mode decides. A value other than 1 sends command 10, and a
                    // BLE-type device that is not TWS master-to-slave is re-added (1 s later if an
                    // old entry was removed). Power mode 1 wakes the classic link for non-BLE-type
                    // devices, or completes with 4 on the BLE type.
                    if (powerMode != 1) {
                        //Switch Communication Way
                        manager.sendCommandWithCallback(device, manager.createCommand(device, 10, null),
                                2000, commWayChangeCallback);

                        if (device.isUseBleType() && !isTwsMaster) {
                            if (addrChanged) {
                                CommonUtil.getMainHandler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        manager.addDevice(device);
                                    }
                                }, 1000);
                            } else {
                                manager.addDevice(device);
                            }
                        }
                    } else if (!device.isUseBleType()) {
                        wakeUpClassic(device);
                    } else {
                        manager.getConnectManager().handleConnection(device, 4);
                    }
                }
            } else {
                XLog.w(TAG,  "RunInfoOnBleConnectedCallBack ->>>> device ble address:" + curBleAddress + " response error  " + dataResponse);
                reportConnectError(device, new BaseError(3, 12292,
                        "RunInfoOnBleConnectedCallBack response is error."));
            }
        }

        @Override
        public void onErrCode(BluetoothDeviceExt device, BaseError baseError) {
            XLog.w(TAG, "-onErrCode- error : " + baseError);
            reportConnectError(device, new BaseError(3, 12290, "send cmd failed."));
        }
    };

    /**
     * Engine that owns the device list and the sub-managers. It is set once in the constructor and
     * used by every callback.
     */
    public BluetoothEngineImpl manager;

    public BleConnectionManager(@NonNull BluetoothEngineImpl mgr) {
        manager = mgr;

        // Registration sends bond, connection and adapter events to eventListener. finalize is the
        // only place it is unregistered.
        mgr.registerEventListener(eventListener);
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();

        manager.unregisterEventListener(eventListener);
    }

    public boolean isBleConnecting() {
        XLog.d(TAG, "-isBleConnecting- mConnectingBleDevice : " + connectingDevice);
        return connectingDevice != null;
    }

    /**
     * Starts a connection attempt. A busy or already-active state is answered by re-reporting the
     * current status, not by starting anything. Another device in progress is re-reported as
     * connecting; a device already connecting, connected or at status 4 gets that status reported
     * again.
     */
    public void connectBleDevice(BluetoothDeviceInfo device) {
        if (null == device) {
            XLog.w(TAG, "-connectBleDevice- connect to ble device is null");
            return;
        }

        XLog.w(TAG, "-connectBleDevice- connect to ble device : " + device.getDeviceName());

        // Any running discovery is stopped before a connection is attempted.
        if (manager.getScanManager().isDiscovering()) {
            manager.getScanManager().stopAllScans();
        }

        if (connectingDevice != null) {
            XLog.w(TAG, "-other device:" + connectingDevice + " is already connecting now.busy");
            notifyBleConnectStatus(connectingDevice, BluetoothProfile.STATE_CONNECTING);
            return;
        }

        if (device.getBleStatus() == BluetoothProfile.STATE_CONNECTING) {
            XLog.w(TAG, "-current device already on connecting status");
            notifyBleConnectStatus(device, BluetoothProfile.STATE_CONNECTING);
            return;
        } else if (device.getBleStatus() == BluetoothProfile.STATE_CONNECTED) {
            XLog.w(TAG, "-current device already connected");
            notifyBleConnectStatus(device, BluetoothProfile.STATE_CONNECTED);
            return;
        } else if (device.getBleStatus() == 4) {
            XLog.w(TAG, "-current device already connected OK");
            notifyBleConnectStatus(device, 4);
            return;
        }

        // From here the device holds the connecting slot until a settled status or a bond or
        // connection event clears it.
        connectingDevice = device;
        // Skip-bond devices go straight to GATT, and onBleNotificationStatus later skips bonding
        // for them too.
        if (device.isSkipBond()) {
            connectBluetoothGatt(device);
            return;
        }

        // With pair-on-connect, an unpaired, non-bonding device outside the listed models is
        // bonded first, and onBondStatus opens GATT on BOND_BONDED. If startBond returns false, or
        // the device is paired, bonding or one of the listed models, GATT opens right away.
        if (device.isConnectWithPair()) {
            boolean isBonding = manager.getPairManager().isBonding(device.getBleDevice());
            boolean isPaired = manager.getPairManager().isPaired(device.getBleDevice());
            XLog.i(TAG, "-connectBleDevice-  isPaired..." + isPaired);

            if (!isPaired && !isBonding &&
                    !CommonUtil.isN76(device.getVendorID(), device.getProductID()) &&
                    !CommonUtil.isN74(device.getVendorID(), device.getProductID()) &&
                    !CommonUtil.isN77S(device.getVendorID(), device.getProductID()) &&
                    !CommonUtil.isN79(device.getVendorID(), device.getProductID()) &&
                    !CommonUtil.isN75(device.getVendorID(), device.getProductID()) &&
                    !CommonUtil.isO71(device.getVendorID(), device.getProductID()) &&
                    !CommonUtil.isO76(device.getVendorID(), device.getProductID()) &&
                    !CommonUtil.isO77(device.getVendorID(), device.getProductID())) {

                boolean isStartBond = manager.getPairManager().startBond(device.getBleDevice());
                XLog.i(TAG, "-connectBleDevice-  isStartBond..." + isStartBond);
                if (isStartBond) {
                    // A fresh bond resets the failure counter and the timer, so onBondStatus
                    // measures quick drops from this point.
                    bondFailedCount = 0;
                    bondStartTime = Calendar.getInstance().getTimeInMillis();
                    device.setPairState(0);
                    return;
                }
            }
        }

        connectBluetoothGatt(device);
    }

    /**
     * Closes the device's gatt and reports STATE_DISCONNECTED, which frees the connecting slot,
     * clears the MTU flags and may forward the status to handleConnection. Returns 8193 when there
     * is no gatt, otherwise 0, including when an exception was caught and logged.
     */
    public int disconnectBleDevice(final BluetoothDeviceInfo device) {
        XLog.w(TAG, "disconnectBleDevice threadName" + Thread.currentThread().getName() + "Scan Mode:" + manager.getScanState());
        try {
            BluetoothGatt bluetoothGatt = device.getGatt();

            if (null == bluetoothGatt)
                return 8193;

            XLog.w(TAG, "ble ConnectionStateChange: close gatt 3:" + Thread.currentThread().getName());
            bluetoothGatt.disconnect();
            bluetoothGatt.close();
            device.setGatt(null);
            notifyBleConnectStatus(device, BluetoothProfile.STATE_DISCONNECTED);
        } catch (Exception e) {
            e.printStackTrace();
            XLog.e(TAG, "ble ConnectionStateChange ", e);
        }

        return 0;
    }

    /**
     * Same teardown without a status report: BLE status, the connecting slot, both MTU flags and
     * the notification flag are reset here directly, so handleConnection is not called. Returns
     * 8193 when there is no gatt, otherwise 0.
     */
    public int disconnectBleDeviceWithoutNotify(BluetoothDeviceInfo ctrl) {
        XLog.w(TAG, "disconnectBleDevice_withoutNotifyStatus");
        try {
            BluetoothGatt bluetoothGatt = ctrl.getGatt();

            if (null == bluetoothGatt) return 8193;

            XLog.w(TAG, "ble ConnectionStateChange: close gatt 3:" + Thread.currentThread().getName());
            bluetoothGatt.disconnect();
            bluetoothGatt.close();

            ctrl.setGatt(null);
            ctrl.setBleStatus(0);
            connectingDevice = null;
            isChangeMtu = false;
            isMtuNotify = false;
            ctrl.setNotificationEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
            XLog.e(TAG, "ble ConnectionStateChange ", e);
        }

        return 0;
    }

    /**
     * Starts discovery, whose results arrive in onServicesDiscovered. With no gatt, or when the
     * request is refused, it records reason 267, reports status 5 and returns false, and the
     * caller then also reports a connect error.
     */
    public boolean discoverBleServices(BluetoothDeviceInfo deviceInfo) {
        BluetoothGatt bluetoothGatt = deviceInfo.getGatt();
        if (bluetoothGatt == null) {
            XLog.e(TAG, "-discoverBleDeviceServices- no bluetoothGatt" + deviceInfo.getBleDevice());
            deviceInfo.setFailedReason(267);
            notifyBleConnectStatus(deviceInfo, 5);
            return false;
        }

        boolean result = bluetoothGatt.discoverServices();
        if (!result) {
            XLog.e(TAG, "-discoverBleDeviceServices- discoverServices failed." + deviceInfo.getBleDevice());
            deviceInfo.setFailedReason(267);
            notifyBleConnectStatus(deviceInfo, 5);
        }

        XLog.i(TAG, "-discoverBleDeviceServices device:" + deviceInfo + " ret : " + result);

        return result;
    }

    /**
     * Opens a GATT client over LE with autoConnect off; the result arrives in
     * gattCallback.onConnectionStateChange. A gatt already on the device is disconnected and
     * closed first, followed by a 500 ms pause.
     */
    public final void connectBluetoothGatt(BluetoothDeviceInfo device) {
        XLog.d(TAG, "-connectBluetoothGatt- start gatt connect.");
        BluetoothDevice bluetoothDevice = device.getBleDevice();
        // With no BLE device, reason 774 and status 5 go to the device in the connecting slot, not
        // to the argument. If the slot is empty nothing is reported.
        if (bluetoothDevice == null) {
            XLog.e(TAG, "-connectBluetoothGatt- device is null");

            BluetoothDeviceInfo pending = connectingDevice;
            if (pending != null) {
                pending.setFailedReason(774);
                notifyBleConnectStatus(connectingDevice, 5);
            }
            return;
        }

        BluetoothGatt bluetoothGatt;
        // This lock is the same monitor the synchronized writeDataToBleDevice uses, so a write in
        // progress finishes before the old gatt is closed. The 500 ms sleep holds the lock.
        synchronized (this) {
            bluetoothGatt = null;
            try {
                if (device.getGatt() != null) {
                    device.getGatt().disconnect();
                    device.getGatt().close();
                    device.setGatt(null);
                    SystemClock.sleep(500);
                    XLog.w(TAG, "connectBluetoothGatt  close old gatt");
                }
            } catch (Exception e) {
                e.printStackTrace();
                XLog.e(TAG, "connectBluetoothGatt  close gatt exception:" + e.toString());
            }
        }

        int failedReason;
        try {
            // failedReason starts at 267 for the case where connectGatt returns null; a
            // NullPointerException from connectGatt sets 268 instead.
            final int transport = BluetoothDevice.TRANSPORT_LE;
            bluetoothGatt = bluetoothDevice.connectGatt(CommonUtil.getMainContext(),             //context
                                                        false,                                  //autoConnect
                                                        gattCallback,                           //callback
                                                        transport);                             //transport
            failedReason = 267;
        } catch (NullPointerException e) {
            XLog.e(TAG, "Current Platform Error");
            failedReason = 268;
        }

        if (bluetoothGatt == null) {
            XLog.e(TAG,"-connectBluetoothGatt- bluetoothGatt is null.connect failed");
            device.setFailedReason(failedReason);
            notifyBleConnectStatus(device, 5);
        } else {
            // The new handle is stored under the same lock, so no write runs while it is being
            // set.
            synchronized (this) {
                device.setGatt(bluetoothGatt);
            }
            XLog.i(TAG, "connectBluetoothGatt  success update gatt");
        }
    }

    /**
     * Last step of the BLE setup. Authentication takes over, and received data goes to
     * exchangeAuthData until checkDeviceCertified passes.
     */
    public final void enableDataChannel(BluetoothDeviceInfo device){
        manager.getAuth().startAuthBleDevice(device);
    }

    /**
     * Queues requestMtu on the main handler and returns at once, so 0 means queued, not accepted.
     * A refused request is reported through onBleDataBlockChanged with status 4115 and the current
     * blockSize, which ends the MTU step without waiting for the timeout.
     */
    public int setBleDataBlockSize(BluetoothDeviceInfo device, final int size) {
        final BluetoothGatt bluetoothGatt = device.getGatt();

        if (null == bluetoothGatt) {
            XLog.e(TAG, "setBleDataBlockSize found no gatt by device " +
                    (device.getAddress() == null ? "null" : device.getAddress()));
            return 4114;
        }

        CommonUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                XLog.i(TAG, "setBleDataBlockSize blockSize " + size);
                if (!bluetoothGatt.requestMtu(size)) {
                    XLog.e(TAG, "setBleDataBlockSize size:" + size + "failed");
                    onBleDataBlockChanged(device, blockSize, 4115);
                }
            }
        });

        return 0;
    }

    /**
     * Splits data into blockSize chunks written one after another to the same characteristic, 7 ms
     * apart, followed by the remainder. Example: 45 bytes at blockSize 20 give block_cnt 2, writes
     * of bytes 0–19 and 20–39, then a 5-byte tail from offset 40. Returns 0, 4097 for null or
     * empty data, 8193 with no gatt, 4112 for a missing service or characteristic, or 3 on a
     * refused write.
     */
    public synchronized int writeDataToBleDevice(BluetoothDeviceInfo device, UUID serviceUUID, UUID charactersUUID, byte[] data) {
        if (data != null && data.length != 0) {
            BluetoothGatt bluetoothGatt = device.getGatt();

            if (null == bluetoothGatt) {
                XLog.w(TAG, "bluetoothGatt is null");
                return 8193;
            }

            BluetoothGattService gattService = bluetoothGatt.getService(serviceUUID);
            if (gattService == null) {
                XLog.w(TAG, "gattService is null");
                return 4112;
            }

            BluetoothGattCharacteristic characteristic = gattService.getCharacteristic(charactersUUID);
            if (characteristic == null) {
                XLog.w(TAG, "characteristic is null");
                return 4112;
            }

            // The field is read once, so an MTU change during this write does not move the chunk
            // boundaries.
            int blockSize = this.blockSize;
            int total_bytes = data.length, block_cnt = total_bytes / blockSize;
            // Only the first 50 bytes are logged, whatever the data length.
            XLog.i(TAG, new StringBuilder().append("BLE_SEND::").append("data(" + total_bytes + " Bytes) [")
                    .append(CHexConver.byte2HexStr(data, total_bytes <= 50 ? total_bytes : 50)).append("]").toString());

            boolean res = true;
            for (int i = 0; i < block_cnt; i++) {
                XLog.d(TAG, "-writeDataToBleDevice-  WRITE_DATA_BLOCK_SIZE:" + blockSize);
                byte[] block_data = new byte[blockSize];
                System.arraycopy(data, i * blockSize, block_data, 0, blockSize);
                characteristic.setValue(block_data);
                XLog.d(TAG, "-writeDataToBleDevice-  blockSize:" + blockSize);
                res = bluetoothGatt.writeCharacteristic(characteristic);
                // A refused write stops the loop. The tail is then skipped because res is false.
                if (!res) {
                    XLog.w(TAG, "writeCharacteristic block ok count:" + block_cnt + " failed");
                    break;
                } else {
                    SystemClock.sleep(7);
                }
            }

            if (res && (total_bytes % blockSize != 0)) {
                byte[] noBlockData = new byte[total_bytes % blockSize];
                System.arraycopy(data, total_bytes - total_bytes % blockSize, noBlockData, 0, total_bytes % blockSize);
                characteristic.setValue(noBlockData);
                XLog.d(TAG, "-writeDataToBleDevice-  noBlockData:" + noBlockData.length);
                res = bluetoothGatt.writeCharacteristic(characteristic);
            }

            if (!res) {
                XLog.e(TAG, "writeCharacteristic data failed.");
                // A failed write logs a summary of connected devices before returning 3.
                manager.getDeviceList().summarizeConnectedList();
                return 3;
            }
            return 0;
        }
        XLog.w(TAG, "---> write ble Data is null");
        return 4097;
    }

    /**
     * Removing the callbacks stops both a pending stage-0 run and an armed 5 s timeout, since both
     * use the same task object.
     */
    public void cancelMtuTask() {
        if (mtuTask != null) {
            CommonUtil.getMainHandler().removeCallbacks(mtuTask);
            mtuTask = null;
        }
    }

    /**
     * Always uses UUID_SERVICE. An immediate refusal records reason 267 and disconnects. A true
     * result only means the descriptor write was queued; its outcome arrives in onDescriptorWrite.
     */
    public final void enableBleNotification(BluetoothDeviceInfo device, UUID notificationUuid) {
        boolean res = enableBleDeviceNotification(device, BluetoothConstant.UUID_SERVICE, notificationUuid);
        if (!res) {
            XLog.e(TAG, "enable ble notification failed.");
            device.setFailedReason(267);
            disconnectBleDevice(device);
        }
    }

    /**
     * This writes ENABLE_NOTIFICATION_VALUE to the config descriptor with up to three attempts and
     * 50 ms between them. isSkipSetValue true skips setValue and goes straight to writeDescriptor.
     * When a retry is made, its result is returned as this call's result.
     */
    public final boolean tryToWriteDescriptor(BluetoothGatt bluetoothGatt, BluetoothGattDescriptor descriptor, int retryCount, boolean isSkipSetValue) {
        // Example: setValue fails once (retryCount 1), the retry's setValue succeeds and resets
        // the count to 0, then writeDescriptor fails three times (counts 1, 2, 3) and false is
        // returned. Each phase therefore gets up to three attempts.
        boolean res = isSkipSetValue;
        if (!res) {
            res = descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            XLog.d(TAG, "..descriptor : .setValue  ret : " + res);
            if (!res) {
                if (++retryCount >= 3) {
                    return false;
                }
                XLog.i(TAG, "-tryToWriteDescriptor- : retryCount : " + retryCount + ", isSkipSetValue :  false");
                SystemClock.sleep(50);
                return tryToWriteDescriptor(bluetoothGatt, descriptor, retryCount, false);
            } else {
                retryCount = 0;
            }
        }

        if (res) {
            res = bluetoothGatt.writeDescriptor(descriptor);
            XLog.d(TAG, "..bluetoothGatt : writeDescriptor  ret : " + res);
            if (!res) {
                int nextRetryCount = retryCount + 1;
                if (nextRetryCount >= 3) {
                    return false;
                }
                XLog.i(TAG, "-tryToWriteDescriptor- : retryCount : " + nextRetryCount + ", isSkipSetValue :  true");
                SystemClock.sleep(50);
                return tryToWriteDescriptor(bluetoothGatt, descriptor, nextRetryCount, true);
            }
        }
        return res;
    }

    /**
     * Turns on local notification delivery, then writes the config descriptor. A missing config
     * descriptor is only logged, and res keeps the setCharacteristicNotification result. A missing
     * gatt, service or characteristic returns false with a logged message.
     */
    public final boolean enableBleDeviceNotification(BluetoothDeviceInfo device, UUID service_uuid, final UUID characteristic_uuid) {
        String errMsg;

        BluetoothGatt bluetoothGatt = device.getGatt();

        if (null == bluetoothGatt) {
            errMsg = "bluetooth gatt is null....";
        } else {
            BluetoothGattService bluetoothGattService = bluetoothGatt.getService(service_uuid);
            if (null == bluetoothGattService) {
                errMsg = "bluetooth gatt service is null....";
            } else {
                BluetoothGattCharacteristic characteristic = bluetoothGattService.getCharacteristic(characteristic_uuid);
                if (null == characteristic) {
                    errMsg = "bluetooth characteristic is null....";
                } else {
                    boolean res = bluetoothGatt.setCharacteristicNotification(characteristic, true);
                    if (res) {
                        BluetoothGattDescriptor config_descriptor = characteristic.getDescriptor(BluetoothConstant.UUID_CONFIG);
                        if (config_descriptor != null) {
                            res = tryToWriteDescriptor(bluetoothGatt, config_descriptor, 0, false);
                            if (!res) {
                                XLog.w(TAG, "tryToWriteDescriptor failed....");
                            }
                        } else {
                            XLog.w(TAG, "characteristic.getDescriptor UUID_CONFIG failed....");
                        }
                    } else {
                        XLog.w(TAG, "setCharacteristicNotification is failed....");
                    }

                    XLog.w(TAG, "enableBleDeviceNotification ret : " + res);
                    return res;
                }
            }
        }

        XLog.w(TAG, errMsg);
        return false;
    }

    /**
     * Sets BLE status 4 directly and clears the run-info flag, so the run-info reply sets it again
     * for this connection. It then sends command 2, whose reply is cast to GetTargetInfoCmd, with
     * a 2 s timeout; a bad reply or a send error goes to reportConnectError.
     */
    public void handleBleConnectedEvent(final BluetoothDeviceInfo device) {
        if (device == null) {
            XLog.e(TAG, "-handleBleConnectedEvent- device is null.");
            return;
        }

        device.setBleStatus(4);

        if (device.isRunInfoUpdated()) {
            device.setRunInfoUpdated(false);
        }
        XLog.d(TAG, "-handleBleConnectedEvent- device : " + String.valueOf(device));

        //send GetTargetInfoCmd
        manager.getCommandSender().sendCmdAsync(device, manager.getCommandSender().createCommand(device, 2, null),
                2000, new CommandCallback() {
                    @Override
                    public void onCommandResponse(final BluetoothDeviceExt deviceExt, CommandBase command) {
                        GetTargetInfoResponse targetInfo = ((GetTargetInfoCmd) command).getResponse();
                        XLog.w(TAG, "->>>> GetTargetInfoCmd >>>> targetInfo : " + targetInfo);
                        if (command.getStatus() == 0 && targetInfo != null) {
                            deviceExt.setTargetInfoResponse(targetInfo);
                            deviceExt.setColorType(targetInfo.getColorType());
                            deviceExt.setVendorID(targetInfo.getVendorID());
                            deviceExt.setProductID(targetInfo.getProductID());

                            // The config object may be absent. Then the comm way stays as it is
                            // and no version check is made.
                            ICustomizeCommWay customizeCommWay = (ICustomizeCommWay) manager.getConfig().getObject("rcsp.customized.comm.way");
                            if (customizeCommWay != null) {
                                int communicationWay = customizeCommWay.getCustomizeCommWay(targetInfo.getVendorID(), targetInfo.getProductID());
                                XLog.i(TAG, "Vid:" + targetInfo.getVendorID() + " pid:" + targetInfo.getProductID() + " SwitchChannelType to:" + communicationWay);
                                device.setCommWay(communicationWay);

                                // A version mismatch stops here with reason 773, passed to
                                // updateDeviceState rather than to reportConnectError.
                                if(!customizeCommWay.judgeDeviceMatchAppVersion(targetInfo.getVendorID(), targetInfo.getProductID())){
                                    deviceExt.setFailedReason(773);
                                    manager.updateDeviceState(deviceExt);
                                    return;
                                }
                            }

                            XLog.i(TAG, "ChangeVid:" + targetInfo.getVendorID() + " ,pid:" + targetInfo.getProductID());

                            boolean isMandatoryUpgrade = targetInfo.getMandatoryUpgradeFlag() == 1;
                            device.setMandatoryUpgrade(isMandatoryUpgrade);
                            device.setStopTask(false);

                            // A mandatory upgrade on a non-BLE comm way sends the run-info query
                            // to deviceRunInfoSppCallback and returns. On the BLE comm way it
                            // falls through to the regular query. Without a mandatory upgrade, the
                            // codec type is stored and command 12 is sent first.
                            if (isMandatoryUpgrade) {
                                XLog.w(TAG, "->>>> GetTargetInfoCmd >>>> CommWay : " + (device.isBleCommWay() ? "ble" : "spp"));
                                if (!device.isBleCommWay()) {
                                    // mandatory upgrade over spp: query run info before switching the link
                                    manager.getCommandSender().sendCmdAsync(device,
                                            manager.getCommandSender().createCommand(device, 9, null),
                                            2000, deviceRunInfoSppCallback);
                                    return;
                                }
                            } else {
                                device.setCodecType(targetInfo.getCodecType());

                                XLog.d(TAG, "Send notifyPhoneVirtualAddr to device");
                                manager.getCommandSender().sendCmdAsync(device,
                                        manager.getCommandSender().createCommand(device, 12, null),
                                        2000, phoneAddrCallback);
                            }

                            //get device run attr
                            manager.getCommandSender().sendCmdAsync(device,
                                    manager.getCommandSender().createCommand(device, 9, null),
                                    2000, bleRunInfoCallback);
                        } else {
                            XLog.e(TAG, "->>>> GetTargetInfoCmd response error  " + targetInfo);
                            reportConnectError(deviceExt, new BaseError(3, 12292, "response is error."));
                        }
                    }

                    @Override
                    public void onErrCode(BluetoothDeviceExt device, BaseError baseError) {
                        XLog.w(TAG, "-GetTargetInfoCmd onErrCode- error : " + baseError);
                        reportConnectError(device, new BaseError(3, 12290, "send cmd failed."));

                    }
                });
    }

    /**
     * Sends command 11. On status 0, a device not on the BLE type also gets command 10, handled by
     * commWayChangeCallback. A bad status uses category 2 and a send failure category 3.
     */
    public final void wakeUpClassic(BluetoothDeviceExt device) {
        XLog.d(TAG, "Send WakeUpClassicBluetoothCmd to device");
        manager.sendCommandWithCallback(device, manager.createCommand(device, 11, null), 2000, new CommandCallback() {
            @Override
            public void onCommandResponse(final BluetoothDeviceExt device, CommandBase command) {
                XLog.d(TAG, "-wakeupClassicBluetooth- status : " + command.getStatus());

                if (command.getStatus() == 0) {
                    if (!device.isUseBleType()) {
                        //Switch Communication Way
                        manager.sendCommandWithCallback(device, manager.createCommand(device, 10, null),
                                2000, commWayChangeCallback);
                    }
                } else {
                    XLog.w(TAG, "-wakeupClassicBluetooth- response failed. status : " + command.getStatus());
                    reportConnectError(device, new BaseError(2, 12292, "wakeupClassicBluetooth response is error."));
                }
            }

            @Override
            public void onErrCode(BluetoothDeviceExt device, BaseError baseError) {
                XLog.w(TAG, "-wakeupClassicBluetooth- onErrCode >>>>> " + baseError);
                reportConnectError(device, new BaseError(3, 12290, "send wakeup cmd failed."));
            }
        });
    }

    /**
     * Shared failure exit for the command flows. Subcode 8201 maps to reason 1033 and any other
     * subcode to 771; the engine disconnects the device before the error reaches the connect
     * manager. Example: BaseError(3, 12292, ...) records 771.
     */
    public final void reportConnectError(BluetoothDeviceExt device, BaseError error) {
        device.setFailedReason((error.getSubCode() == 8201) ? 1033 : 771);

        manager.disconnectDevice(device);
        manager.getConnectManager().notifyError(device, error);
    }

    /**
     * Replaces any pending task with a new stage-0 MtuChangeRunnable that runs 50 ms later on the
     * main handler.
     */
    public void scheduleMtuChange(BluetoothDeviceInfo device) {
        cancelMtuTask();
        mtuTask = new MtuChangeRunnable(device);
        CommonUtil.getMainHandler().postDelayed(mtuTask, 50);
    }

    /**
     * Ends the MTU step. isMtuNotify records that a result came. If a request was outstanding, the
     * timeout is cancelled and the data channel enabled now, whatever the status. With no request
     * outstanding, the flag alone tells the next MtuChangeRunnable run to skip its request.
     */
    public void onBleDataBlockChanged(final BluetoothDeviceInfo device, final int block, final int status) {
        XLog.d(TAG, "-onBleDataBlockChanged- device : " + (device == null ? "null" : device.getDeviceName())
                + ", block : " + block + ", status : " + status + " ,isChangeMtu :" + isChangeMtu);

        if (!isMtuNotify) isMtuNotify = true;
        if (isChangeMtu) {
            isChangeMtu = false;

            cancelMtuTask();

            XLog.d(TAG, "-onBleDataBlockChanged- handleBleConnectedEvent");
            enableDataChannel(device);
        }
    }

    public void onBleNotificationStatus(BluetoothDevice btDevice, UUID serviceUUID, final UUID characteristicUUID, boolean bEnabled) {
        XLog.d(TAG, "-onBleNotificationStatus- serviceUuid :" + serviceUUID
                + ", characteristicUuid : " + characteristicUUID + " ,bEnabled : " + bEnabled);
        final BluetoothDeviceInfo device = manager.getDeviceList().findDevice(btDevice);
        if (device == null) {
            XLog.e(TAG, "onBleNotificationStatus get device From list Failed.");

            return;
        }

        // A failed descriptor write is retried on the main handler for the reported
        // characteristic, up to RETRY_LIMIT times, then reason 267 is recorded and the device
        // disconnected.
        if (!bEnabled) {
            CommonUtil.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (notifyRetryCount++ < RETRY_LIMIT) {
                        enableBleNotification(device, characteristicUUID);
                    } else {
                        XLog.e(TAG, "retry enable ble notification times over.");
                        notifyRetryCount = 0;
                        device.setFailedReason(267);
                        disconnectBleDevice(device);
                    }
                }
            });
        } else if (BluetoothConstant.UUID_NOTIFICATION.equals(characteristicUUID) || BluetoothConstant.UUID_NOTIFICATION_ANBEI.equals(characteristicUUID)) {

            // Success marks notifications on. A device waiting for update that is neither
            // reconnecting nor known as a reconnect by the update manager gets a cancel error with
            // subcode 255.
            device.setNotificationEnabled(true);
            boolean isNeedOTA = device.isWaitingForUpdate();
            boolean isOk = device.isReconnecting();
            boolean isCheckIsReConnectDevice = manager.getUpdateManager().isReconnectDevice(device);
            XLog.i(TAG, "---isNeedOTA-- : " + isNeedOTA + " ,isCheckIsReConnectDevice : " + isCheckIsReConnectDevice);
            if (!isOk && isNeedOTA && !isCheckIsReConnectDevice) {
                manager.getConnectManager().notifyError(device.getDeviceExt(), new BaseError(0, 255, "cancel waiting for update progress."));
            }

            // Bonding still happens here when needed, with the same model exclusions as
            // connectBleDevice. When a bond starts, onBondStatus later finds notifications enabled
            // and schedules the MTU step. In every other case the MTU step is scheduled now.
            if (device.isSkipBond()) {
                scheduleMtuChange(device);
            } else {
                boolean isBonding = manager.getPairManager().isBonding(device.getBleDevice());
                boolean isPaired = manager.getPairManager().isPaired(device.getBleDevice());
                XLog.i(TAG, "-connectBleDevice-  isPaired..." + isPaired);

                if (!isPaired && !isBonding &&
                        !CommonUtil.isN76(device.getVendorID(), device.getProductID())
                        && !CommonUtil.isN74(device.getVendorID(), device.getProductID())
                        && !CommonUtil.isN77S(device.getVendorID(), device.getProductID())
                        && !CommonUtil.isN79(device.getVendorID(), device.getProductID())
                        && !CommonUtil.isN75(device.getVendorID(), device.getProductID())
                        && !CommonUtil.isO71(device.getVendorID(), device.getProductID())
                        && !CommonUtil.isO76(device.getVendorID(), device.getProductID())
                        && !CommonUtil.isO77(device.getVendorID(), device.getProductID())) {
                    boolean isStartBond = manager.getPairManager().startBond(device.getBleDevice());
                    XLog.i(TAG, "-connectBleDevice-  isStartBond..." + isStartBond);
                    if (isStartBond) {
                        bondFailedCount = 0;
                        bondStartTime = Calendar.getInstance().getTimeInMillis();
                        device.setPairState(0);
                    } else {
                        scheduleMtuChange(device);
                    }
                } else {
                    scheduleMtuChange(device);
                }
            }
        }
    }

    public void onBleDataNotification(BluetoothDevice btDevice, UUID serviceUUID, UUID characteristicUUID, byte[] data) {
        if (btDevice == null) {
            XLog.e(TAG, "-onBleDataNotification- callback device is null. not allow....");
            return;
        }
        if (data == null) {
            XLog.e(TAG, "-onBleDataNotification- data is null. not allow....");
            return;
        }

        BluetoothDeviceInfo device = manager.getDeviceList().findDevice(btDevice);
        if (device == null) {
            XLog.e(TAG, "onBleDataNotification get device(" + btDevice.getAddress() + ")From list Failed.");
            manager.getDeviceList().summarizeConnectedList();
            return;
        }

        // Only the two notification characteristics carry protocol data; bytes on any other UUID
        // are dropped.
        if (BluetoothConstant.UUID_NOTIFICATION.equals(characteristicUUID) || BluetoothConstant.UUID_NOTIFICATION_ANBEI.equals(characteristicUUID)) {
            XLog.i(TAG, "BLE_RCV::data:[" + CHexConver.byte2HexStr(data, data.length) + "](" + data.length + " Bytes)");

            // BLE data is dropped, not queued, while SPP status is 1, 2 or 4.
            if (device.getSppStatus() == 2 || device.getSppStatus() == 4 || device.getSppStatus() == 1) {
                XLog.w(TAG, "device spp is connected or Connecting. skip ble data." + device);
                return;
            }

            // data before authentication goes to the auth flow
            if (!manager.getAuth().checkDeviceCertified(device)) {
                // Auth receives the raw bytes, and nothing is queued until checkDeviceCertified
                // passes.
                manager.getAuth().exchangeAuthData(device, data);
                return;
            }

            // Certified data is wrapped as packet type 1 and queued on the device's DataHandler.
            // The handler is created on first use and is stopped and removed on a disconnect in
            // onConnection.
            DataPacket packet = new DataPacket();
            packet.setType(1);
            packet.setData(data);
            DataHandler dataHandler = device.getStateListener();
            if (dataHandler == null) {
                dataHandler = new DataHandler(manager, device);
                device.setStateListener(dataHandler);
            }
            dataHandler.enqueueData(packet);
        }
    }

    /**
     * Central status sink. It stores the status and frees the connecting slot for anything but
     * STATE_CONNECTING, then either defers to SPP or acts on the status. STATE_CONNECTED starts
     * service discovery, STATE_CONNECTING and the disconnect pair go to handleConnection, and 4
     * marks the device ready.
     */
    public final void notifyBleConnectStatus(final BluetoothDeviceInfo device, int bConnect) {
        if (device == null) {
            XLog.e(TAG, "-onBleConnection- device is null.");
            return;
        }

        device.setBleStatus(bConnect);

        if (bConnect != BluetoothProfile.STATE_CONNECTING) {
            connectingDevice = null;
        }

        XLog.i(TAG, "notifyBleConnectStatus status : " + bConnect + " , mConnectingDevice : " + connectingDevice +
                " , device : " + device);

        // With SPP at status 2 or 4, a BLE event clears the failed reason and, unless it is a
        // connecting status, stops BLE authentication. Nothing is forwarded to handleConnection.
        if (device.getSppStatus() == 2 ||
                device.getSppStatus() == 4) {
            XLog.i(TAG, "-onBleConnection- connect spp, skip ble handler");
            device.setFailedReason(0);

            if (bConnect != BluetoothProfile.STATE_CONNECTING) {
                manager.getAuth().stopAuthBleDevice(device);
            }
        } else {
            // A disconnect for the device SPP is currently connecting is dropped with its reason
            // cleared. The BLE status and the connecting slot were already updated above.
            if (manager.getSppManager().isSppConnecting()
                    && manager.getSppManager().getConnectingDevice().equals(device)
                    && bConnect == BluetoothProfile.STATE_DISCONNECTED) {
                XLog.w(TAG, "====Not Process JieLi report Gatt DIS when Upgrade");
                device.setFailedReason(0);
                return;
            }

            // A settled status resets both MTU flags, so the next connection's MTU step starts
            // from nothing.
            if (bConnect != BluetoothProfile.STATE_CONNECTING) {
                isChangeMtu = false;
                isMtuNotify = false;
            }

            switch (bConnect) {
                case BluetoothProfile.STATE_CONNECTED:
                    XLog.i(TAG, "-onBleConnection- CONNECTION_CONNECTED");
                    // A refused discovery has already reported status 5 inside
                    // discoverBleServices. reportConnectError then also disconnects the device
                    // through the engine.
                    if (!discoverBleServices(device)) {
                        XLog.w(TAG, "-onBleConnection- -discoverBleDeviceServices- ret is failed.");
                        reportConnectError(device.getDeviceExt(), new BaseError(2, 8193,
                                "Connect ble failed."));
                    }
                    break;

                case BluetoothProfile.STATE_CONNECTING:
                    manager.getConnectManager().handleConnection(device.getDeviceExt(), BluetoothProfile.STATE_CONNECTING);
                    break;

                case 4:
                    XLog.w(TAG, "-onBleConnection- CONNECTION_OK ");
                    device.setReady(true);
                    break;

                case BluetoothProfile.STATE_DISCONNECTED:

                // Status 5 shares the disconnect handling. Notifications are marked off, and
                // handleConnection is told only when BLE is the comm way or SPP status is 0.
                case 5:
                    XLog.i(TAG, "Priority : " + (device.isBleCommWay() ? "ble" : "spp") +
                            " , getSppConnectingDevice : " + manager.getSppManager().getConnectingDevice());

                    device.setNotificationEnabled(false);

                    if (device.isBleCommWay() || device.getSppStatus() == 0) {
                        manager.getConnectManager().handleConnection(device.getDeviceExt(), bConnect);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
