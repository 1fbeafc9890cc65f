/*
 * Manages classic RFCOMM (SPP) links for a BluetoothEngineImpl hub. connectDevice either starts
 * pairing or launches a ConnectThread, which opens a socket by trying three UUIDs in turn and then
 * starts a ReceiveThread that passes incoming bytes to handleReceivedData. When the hub reports
 * SPP status 2, the listener runs authentication or handleConnected, and handleConnected chains
 * device commands into checkClassicConnection, which ends by reporting status 4, status 5 or a
 * failure. Two fields are shared by all of these paths: connectingDevice marks the single device
 * in progress and connectionThread the single connect attempt. Status events, disconnects and
 * adapter-off clear both fields.
 */
package app.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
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

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public class SppManager {
    public static final String TAG = "BluetoothSpp";
    /**
     * Non-null while a ConnectThread is running. launchConnection refuses to start a second thread
     * while it is set, and onBondStatus reports a BOND_NONE failure only when it is null. The
     * thread clears it itself on both success and failure, and clearConnectionThread clears it on
     * disconnect events.
     */
    public ConnectThread connectionThread;
    public BluetoothEngineImpl hub;
    /**
     * The device between a connectDevice call and its final status. isSppConnecting checks only
     * this field, so while it is set a connectDevice call for any other device is answered with
     * status 1 and nothing more.
     */
    public BluetoothDeviceInfo connectingDevice;

    /**
     * Java runs field initializers before the constructor body, so eventListener is already built
     * when it is registered here, even though it is declared further down.
     */
    public SppManager(@NonNull BluetoothEngineImpl bluetoothHub) {
        this.hub = bluetoothHub;
        bluetoothHub.registerEventListener(this.eventListener);
    }

    public IBluetoothEventListener eventListener = new IBluetoothEventListener() {
        @Override
        public void onAdapterStatus(boolean enable, boolean le2Enable) {
            // With the adapter off, clearing the pending device keeps later connectDevice calls
            // from being refused as busy.
            if (!enable) {
                connectingDevice = null;
            }
        }

        @Override
        public void onDiscoveryStatus(boolean discovery, boolean le2Discovery) {

        }

        @Override
        public void onSppStatus(BluetoothDeviceExt device, int status) {
            // The status is stored on the BluetoothDeviceInfo before any branch, so even the connecting
            // status (1) is recorded.
            BluetoothDeviceInfo deviceInfo = hub.getDeviceList().findDevice(device.getEdrDevice());
            if (deviceInfo == null) {
                XLog.e(TAG, "onSppStatus  Error.get deviceInfo by ext failed");
                return;
            }
            deviceInfo.setSppStatus(status);
            // Status 1 stops here after being stored, so a connecting report never clears
            // connectingDevice or changes auth state.
            if (1 == status) {
                XLog.i(TAG, "-onSppStatus- CONNECTION_CONNECTING ");
                return;
            }

            // The pending marker is cleared only when the status belongs to the same address, so a
            // status for another device leaves the pending connection alone.
            if (connectingDevice != null && hub.getConnectManager().isSameAddress(device.getEdrDevice(),
                connectingDevice.getEdrDevice())) {
                connectingDevice = null;
            }

            switch (status) {
                case 2:
                    // Any earlier handshake is stopped first. A device at auth stage 3 goes
                    // straight to handleConnected, and any other stage starts authentication
                    // again.
                    hub.getAuth().stopAuthSppDevice(deviceInfo);
                    if (deviceInfo.getAuthStage() != 3) {
                        XLog.i(TAG, "-startAuthSppDevice- process begin");
                        hub.getAuth().startAuthSppDevice(deviceInfo);
                    } else {
                        handleConnected(deviceInfo);
                    }
                    break;
                case 0:
                case 5:
                    // Status 5 is stored on the device as 0, but the original value (0 or 5) is
                    // what handleConnection receives.
                    deviceInfo.setSppStatus(0);
                    hub.getConnectManager().handleConnection(deviceInfo.getDeviceExt(), status);
                    break;
                default:
                    XLog.e(TAG, "onSppStatus : " + device + " received wrong status: " + status);
                    break;
            }
        }

        @Override
        public void onDeviceData(BluetoothDeviceExt device, byte[] data) {

        }

        @Override
        public void onBleStatus(BluetoothDeviceExt device, int status) {

        }

        @Override
        public void onPowerMode(BluetoothDeviceExt device, int powerMode) {

        }

        @Override
        public void onSystemA2dpStatus(BluetoothDevice device, int status) {

        }

        @Override
        public void onA2dpStatus(BluetoothDeviceExt device, int status) {

        }

        @Override
        public void onActiveDeviceChanged(BluetoothDevice device) {

        }

        @Override
        public void onSystemHfpStatus(BluetoothDevice bluetoothDevice, int status) {

        }

        @Override
        public void onHfpStatus(BluetoothDeviceExt device, int status) {

        }

        @Override
        public void onBondStatus(BluetoothDeviceExt device, int status) {
            XLog.w(TAG, "-onBondStatus- device : " + device + ", status : " + status + ", mConnectingSppDevice : " + connectingDevice);

            // Only device types 1 and 3 that have an EDR device are handled; bond events for every
            // other device are ignored.
            if (device != null && (device.getEdrDevice() != null) && (device.getType() == 1 || device.getType() == 3)) {
                BluetoothDeviceInfo deviceInfo = hub.getDeviceList().findDevice(device.getEdrDevice());
                if (deviceInfo == null) {
                    XLog.e(TAG, "onBondStatus find device not found.");
                    return;
                }

                // equals(null) is false, so when nothing is pending every bond event takes this
                // branch. The same happens for a device already at status 2 or 4, or one other
                // than the pending device. These cases only refresh the connected list.
                if (deviceInfo.getSppStatus() == 2 || deviceInfo.getSppStatus() == 4 || !deviceInfo.equals(connectingDevice)) {
                    hub.getDeviceList().summarizeConnectedList();
                    return;
                }
                switch (status) {
                    case BluetoothDevice.BOND_BONDED:
                        // Bonding has finished, so this starts the connection that connectDevice
                        // put off while it paired the device.
                        launchConnection(deviceInfo);
                        break;
                    case BluetoothDevice.BOND_NONE:
                        // Failure is reported only if no connect thread started. 0x200 is ORed
                        // into the bond reason, so a bond reason of 0x0A becomes 0x20A.
                        if (connectionThread == null) {
                            device.setFailedReason(device.getBondReason() | 0x200);
                            XLog.i(TAG, "onBondStatus: to distribute Spp Status");
                            hub.getConnectManager().notifySppStatus(deviceInfo.getDeviceExt(), 5);
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        @Override
        public void onConnection(BluetoothDeviceExt deviceExt, int status) {
            // Devices that tunnel over BLE, or that have no EDR device, never reach the SPP
            // teardown below.
            if (deviceExt.isUseBleType()) {
                XLog.d(TAG, "Device tunnel use ble, no need process spp event");
                return;
            }

            if (deviceExt.getEdrDevice() == null) {
                XLog.d(TAG, "Device not have edr device.no Need process spp event");
                return;
            }

            BluetoothDeviceInfo deviceInfo = hub.getDeviceList().findDevice(deviceExt.getEdrDevice());
            if (deviceInfo == null) {
                XLog.e(TAG, "Fatel Error.get deviceInfo by ext failed");
                return;
            }
            XLog.i(TAG, "Device " + deviceExt.getName() + " Status: " + status);

            // Any status other than 1 for the pending device ends the pending state.
            if (status != 1 && connectingDevice != null && hub.getConnectManager().isSameAddress(deviceExt.getEdrDevice(), connectingDevice.getEdrDevice())) {
                connectingDevice = null;
                //old handshake status is need reset
                hub.getAuth().stopAuthSppDevice(deviceInfo);
            }

            // On status 0 or 5, the socket is closed only if the SPP status shows a link in
            // progress or up (1, 2 or 4). The DataHandler is stopped and detached either way, so
            // the next connection builds a fresh one in handleReceivedData.
            if (status == 5
                    || status == 0) {
                if (deviceInfo.getSppStatus() == 2
                        || deviceInfo.getSppStatus() == 4
                        || deviceInfo.getSppStatus() == 1) {
                    disconnectDevice(deviceInfo);
                }
                DataHandler dataHandler = deviceInfo.getStateListener();
                if (dataHandler != null) {
                    dataHandler.stop();
                    deviceInfo.setStateListener(null);
                }
                // Only the reference is dropped here. A ConnectThread that is still running is not
                // interrupted.
                clearConnectionThread();
            }
        }

        @Override
        public void onDiscovery(BluetoothDeviceExt device) {

        }

        @Override
        public void onError(BluetoothDeviceExt extDevice, BaseError error) {

        }

        @Override
        public void onDeviceCommand(BluetoothDeviceExt device, CommandBase command) {

        }

        @Override
        public void onDeviceVoiceData(BluetoothDeviceExt device, byte[] data) {

        }

        @Override
        public void onServiceConnectionStatus(int profile, int status) {
            XLog.i(TAG, "BluetoothSpp onServiceConnectionStatus profile:" + profile + ", status:" + status);
        }
    };

    /**
     * Callback for the command of type 10 that handleConnected sends when the mandatory upgrade
     * flag is 1. Status 0 completes the connection with status 4. A nonzero status fails with code
     * 12292, and a transport error fails with code 12290.
     */
    public CommandCallback commandCallback = new CommandCallback() {

        @Override
        public void onCommandResponse(BluetoothDeviceExt extDevice, CommandBase command) {
            if (command.getStatus() == 0) {
                XLog.i(TAG, "-notifyCommunicationWayForSppMandatoryUpdateOnSppCallBack-  ");
                hub.getConnectManager().handleConnection(extDevice, 4);
            } else {
                XLog.w(TAG, "-notifyDeviceCommunicationWay- status : " + command.getStatus());
                reportFailure(extDevice, new BaseError(3, 12292, "response is error."));
            }
        }

        @Override
        public void onErrCode(BluetoothDeviceExt extDevice, BaseError error) {
            XLog.w(TAG, "-notifyDeviceCommunicationWay- onErrCode >>>>> " + error);
            reportFailure(extDevice, new BaseError(3, 12290, "send cmd failed."));
        }

    };

    /**
     * Sets failed reason 771, then disconnects through the hub, then notifies the error, in that
     * order. Every failure path in the post-connect command chain ends here.
     */
    public final void reportFailure(BluetoothDeviceExt device, BaseError error) {
        device.setFailedReason(771);
        hub.disconnectDevice(device);
        hub.getConnectManager().notifyError(device, error);
    }

    /**
     * Synchronized with writeData and disconnectDevice. Checks run in a fixed order: a missing EDR
     * device (reason 774, status 5), any pending connection (status 1), then this device's own
     * status of 1, 2 or 4, which is echoed back unchanged. Only after all of these pass is the
     * device marked pending. For example, with device A pending, a call for B only sends B status
     * 1. A bonded or paired device connects at once. Any other device is paired first and resumes
     * in onBondStatus.
     */
    public synchronized void connectDevice(BluetoothDeviceInfo deviceInfo) {
        if (hub.getScanManager().isDiscovering()) {
            hub.getScanManager().stopAllScans();
        }
        if (deviceInfo.getEdrDevice() == null) {
            XLog.w(TAG, "-connectSppDevice-  edr device not exist.connect failed");
            deviceInfo.setFailedReason(774);
            hub.getConnectManager().notifySppStatus(deviceInfo.getDeviceExt(), 5);
            return;
        }

        if (isSppConnecting()) {
            XLog.e(TAG, "Current Spp Connecting Device" + connectingDevice + " compare to " + deviceInfo);
            hub.getConnectManager().notifySppStatus(deviceInfo.getDeviceExt(), 1);
            return;
        }

        final int sppState = deviceInfo.getSppStatus();
        if (sppState == 1) {
            XLog.i(TAG, "-connectSppDevice- current device on CONNECTION_CONNECTING ");
            hub.getConnectManager().notifySppStatus(deviceInfo.getDeviceExt(), 1);
            return;
        }
        if (sppState == 2) {
            XLog.i(TAG, "-connectSppDevice- already connected  : " + deviceInfo.getAddress());
            hub.getConnectManager().notifySppStatus(deviceInfo.getDeviceExt(), 2);
            return;
        }
        if (sppState == 4) {
            XLog.i(TAG, "-connectSppDevice- already connected OK : " + deviceInfo.getAddress());
            hub.getConnectManager().notifySppStatus(deviceInfo.getDeviceExt(), 4);
            return;
        }

        deviceInfo.setRetryCount(0);
        connectingDevice = deviceInfo;
        int pairState = deviceInfo.getPairState();
        // Pair state 3 is left as it is; every other value is set to 1.
        if (pairState != 3) {
            deviceInfo.setPairState(1);
        }

        boolean isInPairedDeviceList = hub.getPairManager().isPaired(deviceInfo.getEdrDevice());
        boolean isBonded = hub.getPairManager().isBonded(deviceInfo.getEdrDevice());
        XLog.i(TAG, "-connectSppDevice- isPaired : " + isInPairedDeviceList);
        if (!isInPairedDeviceList && !isBonded) {
            hub.getPairManager().pair(deviceInfo.getEdrDevice(), 1);
        } else {
            // Any pairing still in progress is cancelled before the socket attempt begins.
            hub.getPairManager().cancelPair(deviceInfo.getEdrDevice());
            launchConnection(deviceInfo);
        }
    }

    /**
     * Bytes reach one of three places. Before certification they go only to exchangeAuthData.
     * After certification, data that isAuthPacketComplete rejects is dropped. All other data is
     * wrapped in a type-1 DataPacket and queued on the device's DataHandler, which is created on
     * first use and reused after that. The log shows at most 50 bytes: a 120-byte packet logs 50
     * hex bytes followed by "(120 Bytes)".
     */
    public void handleReceivedData(BluetoothDeviceInfo person, byte[] data) {
        if (person != null && data != null) {
            int byteLen = data.length;
            XLog.i(TAG, "SPP_RCV::data:[" + CHexConver.byte2HexStr(data, byteLen > 50 ? 50 : byteLen) + "](" + data.length + " Bytes)");

            if (!hub.getAuth().checkDeviceCertified(person)) {
                hub.getAuth().exchangeAuthData(person, data);
                return;
            }

            if (!hub.getAuth().isAuthPacketComplete(person, data)) {
                XLog.e(TAG, "onSppDataNotification: data invalid before auth, skip process.");
                return;
            }

            DataPacket req = new DataPacket();
            req.setType(1);
            req.setData(data);
            DataHandler dataHandler = person.getStateListener();
            if (dataHandler == null) {
                dataHandler = new DataHandler(hub, person);
                person.setStateListener(dataHandler);
            }
            dataHandler.enqueueData(req);
        } else {
            XLog.e(TAG, "-onSppDataNotification- Wrong param");
        }
    }


    /**
     * Unregisters the listener only when the garbage collector finalizes this object. No other
     * code here removes it.
     */
    @Override
    public void finalize() throws Throwable {
        super.finalize();
        hub.unregisterEventListener(this.eventListener);
    }

    /**
     * Reports whether any device is pending, not whether a given device is.
     */
    public boolean isSppConnecting() {
        XLog.i(TAG, "-isSppConnecting- mConnectingSppDevice : " + connectingDevice);
        return connectingDevice != null;
    }

    /**
     * Return codes: 60929 for null arguments or a missing output stream, 0 on success, 3 when the
     * MMA send fails or the stream write throws. Devices on the MMA service never touch the socket
     * stream.
     */
    public synchronized int writeData(BluetoothDeviceInfo deviceInfo, byte[] data) {
        if (data == null || deviceInfo == null) {
            XLog.w(TAG, "data is null.");
            return 60929;
        }

        XLog.i(TAG, "SPP_SEND::data(" + data.length + " Bytes) [" + CHexConver.byte2HexStr(data, data.length <= 50 ? data.length : 50) + "]");

        if (hub.shouldUseMmaService(deviceInfo.getDeviceExt())) {
            if (hub.sendMmaServiceData(deviceInfo.getEdrDevice(), data)) {
                return 0;
            } else {
                XLog.e(TAG, "writeDataToSppDevice: send mma service data failed. device:" + deviceInfo);
                return 3;
            }
        }

        if (deviceInfo.getOutputStream() == null) {
            XLog.w(TAG, "bluetoothOutputStream is null.");
            return 60929;
        }

        try {
            deviceInfo.getOutputStream().write(data);
            return 0;
        } catch (Exception e) {
            XLog.w(TAG, "-writeDataToSppDevice- have an exception : " + e.toString());
            e.printStackTrace();
            return 3;
        }
    }

    public BluetoothDeviceInfo getConnectingDevice() {
        return connectingDevice;
    }

    /**
     * The status is set to 4 before any command is sent, and the run-info flag is cleared so that
     * checkClassicConnection sets it again only after a fresh reply. If target info is needed, a
     * type-2 command (timeout argument 2000) is sent first. Otherwise RCSP is disabled, and the
     * device either completes at once or goes through checkClassicConnection.
     */
    public void handleConnected(BluetoothDeviceInfo deviceInfo) {
        XLog.i(TAG, "-handleSppConnectedEvent- device : " + deviceInfo);
        deviceInfo.setSppStatus(4);
        if (deviceInfo.isRunInfoUpdated()) {
            deviceInfo.setRunInfoUpdated(false);
        }
        if (deviceInfo.isNeedTargetInfo()) {
            CommandBase command = hub.getCommandSender().createCommand(deviceInfo, 2, null);
            hub.getCommandSender().sendCmdAsync(deviceInfo, command, 2000, new CommandCallback() {
                @Override
                public void onCommandResponse(BluetoothDeviceExt extDevice, CommandBase command) {
                    // The cast relies on createCommand with type 2 producing a GetTargetInfoCmd;
                    // any other type would throw here.
                    GetTargetInfoCmd cmd = (GetTargetInfoCmd) command;
                    XLog.i(TAG, "-handleSppConnectedEvent- GetTargetInfoCmd " + cmd);

                    if (cmd.getStatus() == 0) {
                        GetTargetInfoResponse targetInfoResponse = cmd.getResponse();
                        // The vendor and product IDs stored here are what checkClassicConnection
                        // later uses to pick the response type.
                        extDevice.setTargetInfoResponse(targetInfoResponse);
                        extDevice.setColorType(targetInfoResponse.getColorType());
                        int vendorId = targetInfoResponse.getVendorID();
                        extDevice.setVendorID(vendorId);
                        int productId = targetInfoResponse.getProductID();
                        extDevice.setProductID(productId);

                        XLog.i(TAG, "-handleSppConnectedEvent- DeviceStatus : " + deviceInfo);
                        // The comm-way object is optional config. Without it there is no version
                        // check and the fast-pair flag stays as it was. A version mismatch sets
                        // reason 773, updates device state and stops the chain with no further
                        // command.
                        ICustomizeCommWay commWay = (ICustomizeCommWay) hub.getConfig().getObject("rcsp.customized.comm.way");
                        if (commWay != null) {
                            if (!commWay.judgeDeviceMatchAppVersion(vendorId, productId)) {
                                extDevice.setFailedReason(773);
                                hub.updateDeviceState(extDevice);
                                return;
                            }
                            boolean isRealFastPair = commWay.isFastPairDevice(vendorId, productId);
                            XLog.i(TAG, "handleSppConnectedEvent: update fast pair:" + isRealFastPair);
                            extDevice.setFastPair(isRealFastPair);
                        }
                        // Flag 1 sends the type-10 command handled by commandCallback. Any other
                        // value stores the codec type and moves on to the run-info check.
                        if (targetInfoResponse.getMandatoryUpgradeFlag() == 1) {
                            CommandBase upgradeCommand = hub.getCommandSender().createCommand(deviceInfo, 10, null);
                            hub.getCommandSender().sendCmdAsync(deviceInfo, upgradeCommand, 2000, commandCallback);
                        } else {
                            XLog.i(TAG, "-handleSppConnectedEvent- checkNeedConnectClassicBluetooth 00000");
                            deviceInfo.setCodecType(targetInfoResponse.getCodecType());
                            checkClassicConnection(deviceInfo);
                        }
                    } else {
                        XLog.w(TAG, "handleSppConnectedEvent ->>>> spp GetTargetInfoCmd response error  " + cmd.getResponse());
                        reportFailure(extDevice, new BaseError(3, 12292, "response is error."));
                    }
                }

                @Override
                public void onErrCode(BluetoothDeviceExt extDevice, BaseError error) {
                    XLog.e(TAG, "-handleSppConnectedEvent- have onErrCode: " + error);
                    reportFailure(extDevice, new BaseError(3, 12290, "send cmd failed."));
                }
            });
        } else {
            deviceInfo.setRcspEnabled(false);
            // A ready device completes with status 4 at once. Otherwise it still needs the
            // run-info check.
            if (deviceInfo.isReady()) {
                hub.getConnectManager().handleConnection(deviceInfo.getDeviceExt(), 4);
            } else {
                XLog.i(TAG, "-handleSppConnectedEvent- checkNeedConnectClassicBluetooth");
                checkClassicConnection(deviceInfo);
            }
        }
    }

    public void clearConnectionThread() {
        if (connectionThread != null) {
            this.connectionThread = null;
        }
    }

    /**
     * The MMA path cleans up the service and drops the socket and stream references without
     * closing them. The socket path closes the socket, then the input stream, then the output
     * stream, logging and ignoring each exception and always nulling the reference. Both paths
     * report status 0. Closing the socket makes a blocked read in ReceiveThread throw, which ends
     * that thread.
     */
    public synchronized void disconnectDevice(BluetoothDeviceInfo deviceInfo) {
        if (hub.shouldUseMmaService(deviceInfo.getDeviceExt())) {
            XLog.i(TAG, "isUseMmaService not disconnect spp channel");
            hub.cleanupMmaService(deviceInfo.getDeviceExt());
            deviceInfo.setSocket(null);
            deviceInfo.setInputStream(null);
            deviceInfo.setOutputStream(null);
            hub.getConnectManager().notifySppStatus(deviceInfo.getDeviceExt(), 0);
        } else {
            XLog.i(TAG, "-disconnectSppDevice- device : " + deviceInfo.getAddress());
            if (deviceInfo.getSocket() != null) {
                try {
                    deviceInfo.getSocket().close();
                } catch (Exception e) {
                    e.printStackTrace();
                    XLog.e(TAG, "BluetoothSocket close", e);
                }
                deviceInfo.setSocket(null);
            }

            if (deviceInfo.getInputStream() != null) {
                try {
                    deviceInfo.getInputStream().close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                deviceInfo.setInputStream(null);
            }

            if (deviceInfo.getOutputStream() != null) {
                try {
                    deviceInfo.getOutputStream().close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                deviceInfo.setOutputStream(null);
            }

            hub.getConnectManager().notifySppStatus(deviceInfo.getDeviceExt(), 0);
        }
    }


    /**
     * Sends a type-9 command (timeout argument 2000). The reply's class depends on
     * checkS18Compatibility for the stored vendor and product IDs. If there is no response, both
     * addresses are null and powerMode is 0.
     */
    public final void checkClassicConnection(final BluetoothDeviceInfo deviceInfo) {
        CommandBase command = hub.getCommandSender().createCommand(deviceInfo,
                9, null);
        hub.getCommandSender().sendCmdAsync(deviceInfo, command, 2000, new CommandCallback() {
            @Override
            public void onCommandResponse(BluetoothDeviceExt extDevice, CommandBase command) {
                String edrAddress;
                String bleAddress;
                int powerMode;
                int status;
                CommonResponse response;
                if (ThirdPartyVendor.checkS18Compatibility(extDevice.getVendorID(),
                        extDevice.getProductID())) {
                    DevicePrivateDataCmd devicePrivateDataCmd = (DevicePrivateDataCmd) command;
                    status = devicePrivateDataCmd.getStatus();
                    DevicePrivateDataResponse res = (DevicePrivateDataResponse) devicePrivateDataCmd.getResponse();
                    response = res;
                    bleAddress = res != null ? res.getBleAddr() : null;
                    edrAddress = res != null ? res.getEdrAddr() : null;
                    powerMode = res != null ? res.getPowerMode() : 0;
                } else {
                    GetDeviceRunInfoCmd getDeviceRunInfoCmd = (GetDeviceRunInfoCmd) command;
                    status = getDeviceRunInfoCmd.getStatus();
                    GetDeviceRunInfoResponse res = getDeviceRunInfoCmd.getResponse();
                    bleAddress = res != null ? res.getBleAddr() : null;
                    edrAddress = res != null ? res.getEdrAddr() : null;
                    powerMode = res != null ? res.getPowerMode() : 0;
                    response = getDeviceRunInfoCmd.getResponse();
                }

                if (!deviceInfo.isRunInfoUpdated()) {
                    deviceInfo.setRunInfoUpdated(true);
                }
                XLog.i(TAG, "-checkNeedConnectClassicBluetooth-  status : " + status + ", response : " + response);
                String mEdrAddrr = extDevice.getEdrAddress();

                // A reported EDR address that differs from the stored one fails ordinary devices.
                // For LE audio devices it is only logged.
                if (edrAddress != null && !edrAddress.equals(mEdrAddrr)) {
                    if (!extDevice.isLeAudioDevice()) {
                        XLog.e(TAG, "checkNeedConnectClassicBluetooth EDR addr different. error  " + response + ", mEdrAddrr:" + mEdrAddrr);
                        reportFailure(extDevice, new BaseError(3, 12292, "checkNeedConnectClassicBluetooth response is error."));
                        return;
                    } else {
                        XLog.e(TAG, "checkNeedConnectClassicBluetooth. ");
                    }
                }

                // The response, status and both addresses are checked only after the equals() call
                // above. That call is skipped when edrAddress is null.
                if (response == null || status != 0 || TextUtils.isEmpty(edrAddress) || TextUtils.isEmpty(bleAddress)) {
                    XLog.e(TAG, "checkNeedConnectClassicBluetooth ->>>>  response error  " + response);
                    reportFailure(extDevice, new BaseError(3, 12292, "checkNeedConnectClassicBluetooth response is error."));
                    return;
                }

                // For type 3, differing BLE and EDR addresses are logged only, not treated as a
                // failure.
                if (extDevice.getType() == 3 && !edrAddress.equals(bleAddress)) {
                    XLog.e(TAG, "dual device ble edr addresses not equal. device:" + extDevice);
                }


                XLog.e(TAG, "checkNeedConnectClassicBluetooth deviceExt.isFastPair():" + extDevice.isFastPair());

                boolean bluetoothStatusOK = true;
                // Fast-pair and LE audio devices keep their stored BLE address. Otherwise an empty
                // stored address is filled from the reply. A different stored address is replaced,
                // and a paired old BLE device is unpaired first. After a replacement, devices that
                // match none of the listed model checks and are not directly SPP-connected are
                // disconnected, and the chain stops.
                if (!extDevice.isLeAudioDevice()) {
                    if (TextUtils.isEmpty(extDevice.getBleAddress()) && !extDevice.isFastPair()) {
                        extDevice.setBleAddress(bleAddress);
                        extDevice.setBleDevice(hub.getConnectManager().getRemoteDevice(bleAddress));
                    } else if (!bleAddress.equals(extDevice.getBleAddress()) && !extDevice.isFastPair()) {
                        if (extDevice.getBleDevice() != null && hub.getPairManager().isPaired(extDevice.getBleDevice())) {
                            XLog.i(TAG, "checkNeedConnectClassicBluetooth tryToUnPair.");
                            hub.getPairManager().unpair(extDevice.getBleDevice());
                        }
                        extDevice.setBleAddress(bleAddress);
                        extDevice.setBleDevice(hub.getConnectManager().getRemoteDevice(bleAddress));

                        if (!CommonUtil.isN76(extDevice.getVendorID(), extDevice.getProductID())
                                && !CommonUtil.isN74(extDevice.getVendorID(), extDevice.getProductID())
                                && !CommonUtil.isN77S(extDevice.getVendorID(), extDevice.getProductID())
                                && !CommonUtil.isN79(extDevice.getVendorID(), extDevice.getProductID())
                                && !CommonUtil.isN75(extDevice.getVendorID(), extDevice.getProductID())
                                && !CommonUtil.isO71(extDevice.getVendorID(), extDevice.getProductID())
                                && !CommonUtil.isO76(extDevice.getVendorID(), extDevice.getProductID())
                                && !CommonUtil.isO77(extDevice.getVendorID(), extDevice.getProductID())) {
                            if (!extDevice.isDirectlyConnectSpp()) {
                                XLog.i(TAG, "-checkNeedConnectClassicBluetooth- disconnectSppDevice");
                                disconnectDevice(deviceInfo);
                                bluetoothStatusOK = false;
                            }
                        } else {
                            XLog.i(TAG, "-checkNeedConnectClassicBluetooth- already connected, not check isDirectlyConnectSpp");
                        }
                    }
                }
                if (bluetoothStatusOK) {
                    XLog.i(TAG, "-checkNeedConnectClassicBluetooth- powerMode : " + powerMode);
                    hub.getConnectManager().notifyPowerMode(extDevice, powerMode);

                    // Power mode 1 skips the profile connection and completes at once with status
                    // 4.
                    if (1 == powerMode) {
                        bluetoothStatusOK = true;
                    } else {
                        int result = hub.getEdrManager().connectByProfiles(extDevice.getEdrDevice());
                        XLog.i(TAG, "-checkNeedConnectClassicBluetooth- connect classic device ret : " + result);
                        // LE audio devices are always handled as result 2
                        if (result != 2 && extDevice.isLeAudioDevice()) {
                            result = 2;
                        }

                        // Result 0 hands the device to hub.addDevice, and no status 4 is sent from
                        // here. Result 2 calls connectEdr. Any other result reports status 5. For
                        // example, an LE audio device that returns 0 is forced to 2, so it takes
                        // the connectEdr path, not addDevice.
                        if (result == 0) {
                            hub.addDevice(extDevice);
                            bluetoothStatusOK = false;
                        } else if (result != 2) {
                            XLog.w(TAG, "-checkNeedConnectClassicBluetooth- this case don't handler.");
                            hub.getConnectManager().handleConnection(extDevice, 5);
                            bluetoothStatusOK = false;
                        } else {
                            XLog.i(TAG, "-checkNeedConnectClassicBluetooth-, mConnectedDevice : " + deviceInfo);
                            hub.getEdrManager().connectEdr(deviceInfo);
                            // When reached through handleConnected, the status was already set to
                            // 4. This check therefore mostly depends on isConnecting() and on any
                            // status change since then.
                            bluetoothStatusOK = !deviceInfo.isConnecting()
                                    && (deviceInfo.getSppStatus() == 2 || deviceInfo.getSppStatus() == 4);
                        }
                    }

                    if (bluetoothStatusOK) {
                        hub.getConnectManager().handleConnection(extDevice, 4);
                    }
                }
            }

            @Override
            public void onErrCode(BluetoothDeviceExt extDevice, BaseError error) {
                XLog.w(TAG, "-checkNeedConnectClassicBluetooth- " + (deviceInfo == null ? "NULL" : deviceInfo.getAddress()) + " onErrCode >>>>> " + error);
                reportFailure(extDevice, new BaseError(3, 12290, "send cmd failed."));
            }
        });
    }

    /**
     * Only one connect attempt runs at a time. A call made while one is running is logged and
     * dropped, and the dropped device receives no status notification.
     */
    public final void launchConnection(BluetoothDeviceInfo deviceInfo) {
        XLog.i(TAG, "-startConnectSpp- device : " + deviceInfo.getAddress() + ", mConnectionThread : " + connectionThread + ", mConnectingSppDevice:" + connectingDevice);

        if (connectionThread == null) {
            connectionThread = new ConnectThread(deviceInfo);
            connectionThread.start();
        } else {
            XLog.e(TAG, "-startConnectSpp-  system busy task already exist.");
        }
    }

    public class ConnectThread extends Thread {
        public BluetoothDeviceInfo device;
        public BluetoothSocket socket;
        public InputStream inputStream;
        public OutputStream outputStream;

        /**
         * This runs on the caller's thread, so connectingDevice and status 1 are set before
         * start() is called.
         */
        public ConnectThread(BluetoothDeviceInfo deviceInfo) {
            super("ConnectionThread-" + deviceInfo.getAddress());
            this.device = deviceInfo;
            connectingDevice = deviceInfo;
            deviceInfo.setSppStatus(1);
        }

        /**
         * Returns 0 and leaves the socket and both streams in fields, or closes any socket it
         * opened and returns 5. The caller takes the streams only after a 0 result.
         */
        public final int connectSocket(UUID uuid) {
            try {
                XLog.d(TAG, "===>createRfcommSocket uuid:" + uuid);
                this.socket = device.getEdrDevice().createRfcommSocketToServiceRecord(uuid);
                this.socket.connect();
                this.inputStream = this.socket.getInputStream();
                this.outputStream = this.socket.getOutputStream();
                return 0;
            } catch (Exception e) {
                try {
                    if (this.socket != null) {
                        this.socket.close();
                    }
                } catch (IOException e1) {
                    XLog.e(TAG, "spp connect close exception : " + e1.getMessage());
                }
                XLog.e(TAG, "spp connect occurred exception : " + e.getMessage());
            }
            return 5;
        }

        @Override
        public synchronized void run() {
            XLog.i(TAG, "spp connect start. mDevice : " + this.device);

            // Devices using the MMA service open no socket here. The hub is given the remote SPP
            // value, the remote profile value and the local role type.
            if (hub.shouldUseMmaService(device.getDeviceExt())) {
                XLog.i(TAG, "ConnectSppUUID: register mma service. device:" + device);
                BluetoothDevice edrDevice = device.getEdrDevice();
                int remoteConnectSpp = device.getRemoteConnectSpp();
                int remoteConnectProfile = device.getRemoteConnectProfile();
                int localConnectType = BluetoothEngineImpl.getRoleType();
                hub.connectMmaService(edrDevice, remoteConnectSpp, remoteConnectProfile, localConnectType);
            } else {
                if (device != null) {
                    // try the MIUI UUID first, then fall back to the XiaoAi and plain SPP UUIDs
                    XLog.w(TAG, "spp retry connect MIUI UUID.");
                    int result = this.connectSocket(BluetoothConstant.UUID_SPP_MIUI);
                    // setMiuiUuid records whether the first UUID attempt succeeded, before any
                    // fallback runs.
                    device.setMiuiUuid(result == 0);
                    if (result != 0) {
                        XLog.i(TAG, "spp retry connect UUID_SPP_XIAOAI start. mDevice : " + this.device);
                        result = this.connectSocket(BluetoothConstant.UUID_SPP_XIAOAI);
                    }
                    if (result != 0) {
                        XLog.w(TAG, "spp retry connect UUID SPP.");
                        result = this.connectSocket(BluetoothConstant.UUID_SPP);
                    }
                    // When all three attempts fail, the device gets reason 523 and
                    // disconnectDevice reports status 0.
                    if (result != 0) {
                        XLog.e(TAG, "spp connect failed.");
                        device.setFailedReason(523);
                        disconnectDevice(device);
                        connectionThread = null;
                        return;
                    }

                    // The thread reference is cleared before the socket is published, so a later
                    // launchConnection is not refused. The streams are stored before status 2 is
                    // sent, so the authentication that status starts can already write through
                    // writeData.
                    connectionThread = null;

                    XLog.i(TAG, "spp connect ok.");
                    device.setSocket(this.socket);
                    device.setInputStream(this.inputStream);
                    device.setOutputStream(this.outputStream);
                    hub.getConnectManager().notifySppStatus(device.getDeviceExt(), 2);

                    startReceiving(device);
                }
                XLog.i(TAG, "ConnectionThread exit");
            }
        }

    }

    /**
     * A device gets at most one reader thread. ReceiveThread clears the reference when it exits,
     * so a later connection can start a new one.
     */
    public final void startReceiving(BluetoothDeviceInfo device) {
        if (device.getReadThread() == null) {
            Thread thread = new ReceiveThread(device);
            device.setReadThread(thread);
            thread.start();
        }
    }


    public class ReceiveThread extends Thread {
        public BluetoothDeviceInfo device;

        public ReceiveThread(BluetoothDeviceInfo device) {
            super("ReceiveSppDataThread-" + device.getAddress());
            this.device = device;
        }

        /**
         * Reads into a 4096-byte buffer and passes on an exact-size copy of each read (10 bytes
         * read give a 10-byte array). A read returning 0 or -1 sleeps 30 ms and loops again. An
         * exception ends the loop, including the NullPointerException raised if the stream is
         * nulled just before the read. The loop also ends once the stream reference is null.
         * Either way, the device is then disconnected and its reader reference cleared.
         */
        @Override
        public void run() {
            XLog.d(TAG, "ReceiveSppDataThread-" + device.getAddress() + " start.");
            int numBytes;
            byte[] buffer = new byte[1024 * 4];
            do {
                try {
                    numBytes = this.device.getInputStream().read(buffer);
                    if (numBytes <= 0) {
                        Thread.sleep(30);
                    } else {
                        byte[] data = new byte[numBytes];
                        System.arraycopy(buffer, 0, data, 0, numBytes);
                        handleReceivedData(device, data);
                    }
                } catch (Exception e) {
                    XLog.e(TAG, "-ReceiveSppDataThread- have an exception : " + e.toString());
                    e.printStackTrace();
                    break;
                }
            } while (this.device.getInputStream() != null);
            disconnectDevice(device);
            device.setReadThread(null);
            XLog.d(TAG, "ReceiveSppDataThread exit");
        }
    }

}
