/*
 * Acts as the central entry point of a Bluetooth device SDK. The constructor builds a shared
 * device registry and a set of managers for scanning, pairing, BLE, SPP, EDR, side channels, voice
 * and commands, each holding a reference back to this engine, and then starts binding to an
 * external MMA service. Most public methods look up the caller's BluetoothDeviceExt in that
 * registry and forward to the matching manager; a lookup miss is logged and yields null, -1,
 * nothing, or a BaseError passed to the callback. Connection requests pick SPP or BLE from the
 * device's flags, and raw byte frames are turned into commands by their opcode byte. The MMA
 * binder arrives later through serviceConnection, so every MMA call checks it for null first,
 * while MmaCallback turns the service's state reports back into SPP status notifications.
 */
package app.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt;
import com.xiaomi.aivsbluetoothsdk.db.OtherDeviceInfo;
import com.xiaomi.aivsbluetoothsdk.db.ScanConfig;
import com.xiaomi.aivsbluetoothsdk.impl.BluetoothAuth;
import com.xiaomi.aivsbluetoothsdk.impl.BluetoothConfig;
import com.xiaomi.aivsbluetoothsdk.interfaces.CommandCallback;
import com.xiaomi.aivsbluetoothsdk.interfaces.IBluetoothEventListener;
import com.xiaomi.aivsbluetoothsdk.interfaces.ILogHook;
import com.xiaomi.aivsbluetoothsdk.interfaces.IOtherChannelEventListener;
import com.xiaomi.aivsbluetoothsdk.interfaces.OtherChannelCommandCallback;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseError;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandWithParamAndResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandWithResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.baseExt.VendorCmdWithResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.baseExt.VendorCommonParam;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorJLS18.command.JLS18CmdWithResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorJLS18.param.CustomCommonParam;
import com.xiaomi.aivsbluetoothsdk.utils.CHexConver;
import com.xiaomi.aivsbluetoothsdk.utils.CommonUtil;
import com.xiaomi.aivsbluetoothsdk.utils.XLog;
import com.xiaomi.aivsbluetoothsdk.voice.VoiceManager;
import com.xiaomi.bluetooth.mma.IMMAService;
import com.xiaomi.bluetooth.mma.IMMAServiceEventCallback;
import com.xiaomi.bluetooth.mma.IMMAServiceFunctionStatusCallback;

import bluetooth.device.BluetoothDeviceInfo;
import bluetooth.device.BluetoothDeviceManager;

import java.util.ArrayList;
import java.util.List;

public class BluetoothEngineImpl {
    /**
     * Log tag shared by the engine and its nested MmaCallback.
     */
    public static String tag = "BluetoothEngineImpl";
    /**
     * Separate log tag used by the methods that handle OtherDeviceInfo side-channel devices.
     */
    public static final String otherTag = XLog.UDSDK_TAG + "BluetoothEngineImpl";
    /**
     * Static, so all instances share one value and each constructor overwrites it. It is passed to
     * the MMA service in sendData, enableFeature and setOption.
     */
    public static int roleType;
    public Context context;
    public BluetoothConfig config;
    public BluetoothBase connectManager;
    public OtherChannelNotifier otherChannelManager;
    public OtaReConnectManager updateManager;
    public BluetoothDiscovery scanManager;
    public BluetoothAuth auth;
    public PairManager pairManager;
    public BluetoothDeviceManager deviceList;
    public EdrConnectionManager edrManager;
    public BleConnectionManager bleManager;
    public SppManager sppManager;
    public OtherChannelManager otherDeviceManager;
    public VoiceManager voiceManager;
    public RcspCommandHandler commandSender;
    /**
     * Null until onServiceConnected runs, and null again after onServiceDisconnected. Callers copy
     * it into a local variable before checking and using it.
     */
    public IMMAService mmaService;
    public String packageName;
    /**
     * Registered with the MMA service in connectMmaService. It also remembers the device for which
     * the service last reached state 2 or 4.
     */
    public MmaCallback mmaCallback;

    /**
     * The binder connection is asynchronous: bindMmaService only requests it. These callbacks are
     * the only place that sets mmaService and the only place that clears it.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            XLog.i(tag, "onServiceConnected:" + name);
            // Wraps the raw binder in the service proxy interface so that later calls go through
            // the typed API.
            mmaService = IMMAService.IMMAServiceStub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            XLog.i(tag, "onServiceDisconnected:" + name);
            if (mmaService != null) {
                mmaService = null;
            }
        }
    };

    /**
     * Component construction order matters. The config must be stored before XLog reads from it.
     * Every manager must exist before registerStateReceiver is called, because broadcast handling
     * reaches the others through this engine. Note that this.context is only assigned at the very
     * end; the constructor passes the context parameter directly to the components that take one.
     */
    public BluetoothEngineImpl(@NonNull Context context, @NonNull BluetoothConfig config) {
        this.config = config;
        // The log level and hook come from the config keys "rcsp.log.level" and
        // "rcsp.log.callback". The hook object is cast to ILogHook, so a config value of any other
        // type throws ClassCastException here.
        XLog.setLogHook(config.getInt("rcsp.log.level"), (ILogHook) this.config.getObject("rcsp.log.callback"));
        deviceList = new BluetoothDeviceManager();
        connectManager = new BluetoothBase(context, this);
        otherChannelManager = new OtherChannelNotifier(context, this);
        updateManager = new OtaReConnectManager(this);
        scanManager = new BluetoothDiscovery(this);
        auth = new BluetoothAuth(this);
        pairManager = new PairManager(this);
        edrManager = new EdrConnectionManager(this);
        bleManager = new BleConnectionManager(this);
        sppManager = new SppManager(this);
        otherDeviceManager = new OtherChannelManager(this);
        voiceManager = new VoiceManager(this);
        commandSender = new RcspCommandHandler(this);
        connectManager.registerStateReceiver();
        mmaCallback = new MmaCallback(this);
        // The binding completes later. Until onServiceConnected fires, every MMA method finds
        // mmaService null and returns its fallback.
        bindMmaService(context);
        packageName = context.getPackageName();
        // Defaults to 0. The first package-name branch keeps 0, only the second package name sets
        // 4, and any other package keeps 0.
        roleType = 0;
        if (packageName.equals("com.miui.voiceassist")) {
            roleType = 0;
        } else if (packageName.equals("com.mi.earphone")) {
            roleType = 4;
        }
        XLog.i(tag, "SDK Ver:2.10.6.42 (20240704), pkgName: " + packageName + ", mRoleType: " + roleType);
        this.context = context;
    }

    public static int getRoleType() {
        return roleType;
    }

    /**
     * Copies the connection-relevant fields from a freshly scanned BluetoothDeviceExt onto the
     * stored BluetoothDeviceInfo, and clears the failure reason and reconnecting flag. If either
     * argument is null, nothing is changed.
     */
    public final void updateDeviceInfo(BluetoothDeviceInfo deviceInfo, BluetoothDeviceExt deviceExt) {
        if (deviceInfo == null || deviceExt == null) {
            return;
        }
        deviceInfo.setType(deviceExt.getType());
        // Runs before the other copies because it may unpair the previously stored BLE device and
        // then replaces the BLE address and device.
        refreshDeviceAddress(deviceInfo, deviceExt);
        deviceInfo.getDeviceExt().setMap(deviceExt.getMap());
        deviceInfo.getDeviceExt().setMajorId(deviceExt.getMajorId());
        deviceInfo.getDeviceExt().setMinorId(deviceExt.getMinorId());
        deviceInfo.setDirectlyConnectSpp(deviceExt.isDirectlyConnectSpp());
        deviceInfo.setConnectType(deviceExt.getConnectType());
        deviceInfo.setFailedReason(0);
        deviceInfo.setFailedReason(0);
        // A device of type 3 with a nonzero channel type is forced to channel 1; every other case
        // keeps its channel type. Example: type 3 with channel 2 gives 1; type 3 with channel 0
        // gives 0; type 1 with channel 2 gives 2.
        int channelType = deviceExt.getType() != 3 || deviceExt.getChannelType() == 0 ? deviceExt.getChannelType() : 1;
        setCommWay(deviceInfo, channelType);
        deviceInfo.setReconnecting(false);
        deviceInfo.setConnectWithPair(deviceExt.isConnectWithPair());
        deviceInfo.setFastPair(deviceExt.isFastPair());
        deviceInfo.setMmaServiceUsed(deviceExt.isUseMmaService());
        XLog.w(tag, "deviceInfo.deviceExt.isLeAudioDevice:" + deviceInfo.getDeviceExt().isLeAudioDevice() + ", deviceExt.isLeAudioDevice:" + deviceExt.isLeAudioDevice());
        // The log line above reads the stored value before this overwrite, so both the old and new
        // values appear in the log.
        deviceInfo.getDeviceExt().setLeAudioDevice(deviceExt.isLeAudioDevice());
        // The EDR device and EDR address are only filled in when missing. An existing stored value
        // is never replaced by the new one.
        if (deviceInfo.getEdrDevice() == null && deviceExt.getEdrDevice() != null) {
            XLog.i(tag, "ensure mEdrDevice not null");
            deviceInfo.setEdrDevice(deviceExt.getEdrDevice());
        }
        if (deviceInfo.getEdrAddress() == null && deviceExt.getEdrAddress() != null) {
            XLog.i(tag, "ensure mEdrAddress not null");
            deviceInfo.setEdrAddress(deviceExt.getEdrAddress());
        }
    }

    // -1 falls back to the configured communication way
    public final void setCommWay(BluetoothDeviceInfo deviceInfo, int commWay) {
        if (commWay == -1) {
            commWay = this.config.getInt("rcsp.comm.way");
        }
        deviceInfo.setCommWay(commWay);
    }

    public boolean isBluetoothOn() {
        return this.connectManager.isBluetoothEnabled();
    }

    public RcspCommandHandler getCommandSender() {
        return this.commandSender;
    }

    public boolean registerEventListener(IBluetoothEventListener listener) {
        return this.connectManager.addBluetoothEventListener(listener);
    }

    public boolean unregisterEventListener(IBluetoothEventListener listener) {
        return this.connectManager.removeBluetoothEventListener(listener);
    }

    public boolean registerOtherChannelListener(IOtherChannelEventListener listener) {
        return this.otherChannelManager.addListener(listener);
    }

    public boolean unregisterOtherChannelListener(IOtherChannelEventListener listener) {
        return this.otherChannelManager.removeListener(listener);
    }

    public BluetoothBase getConnectManager() {
        return connectManager;
    }

    public BluetoothDiscovery getScanManager() {
        return scanManager;
    }

    public BluetoothConfig getConfig() {
        return config;
    }

    public BluetoothAuth getAuth() {
        return auth;
    }

    public PairManager getPairManager() {
        return pairManager;
    }

    public OtherChannelNotifier getOtherChannelManager() {
        return otherChannelManager;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * Despite the name, true enables the Bluetooth adapter and false disables it, both through
     * connectManager. The manager's result is returned.
     */
    public boolean setSearchEnabled(boolean enable) {
        if (enable) {
            return this.connectManager.enableBluetooth();
        }
        return this.connectManager.disableBluetooth();
    }

    public ArrayList<BluetoothDeviceExt> getFoundDevices() {
        XLog.i(tag, "---getFoundedScanDevices--- ");
        return this.scanManager.getScanResults();
    }

    public List<BluetoothDevice> getBondedDevices() {
        return this.connectManager.getBondedDevices();
    }

    /**
     * Returns the devices the system reports as connected. For the bonded list, use
     * getBondedDevices.
     */
    public List<BluetoothDevice> getPairedDevices() {
        return this.connectManager.getSystemConnectedDevices();
    }

    public BluetoothDeviceManager getDeviceList() {
        return this.deviceList;
    }

    public EdrConnectionManager getEdrManager() {
        return edrManager;
    }

    public BleConnectionManager getBleManager() {
        return bleManager;
    }

    public SppManager getSppManager() {
        return sppManager;
    }

    public OtherChannelManager getOtherDeviceManager() {
        return otherDeviceManager;
    }

    public VoiceManager getVoiceManager() {
        return voiceManager;
    }

    /**
     * Reports whether EDR audio is currently on.
     */
    public boolean isEdrBusy() {
        return edrManager.isAudioOn();
    }

    /**
     * Delegates to isA2dpPlaying on the ext's EDR device.
     */
    public boolean isEdrSupported(BluetoothDeviceExt bluetoothDeviceExt) {
        return edrManager.isA2dpPlaying(bluetoothDeviceExt.getEdrDevice());
    }

    /**
     * Resolves the active A2DP device to its registry entry. Returns null when there is no active
     * device or the device is not in the registry.
     */
    public BluetoothDeviceExt getActiveDeviceExt() {
        BluetoothDevice activeDeviceA2dp = edrManager.getActiveDeviceA2dp();
        if (activeDeviceA2dp == null) {
            return null;
        }
        BluetoothDeviceInfo findByDevice = this.deviceList.findDevice(activeDeviceA2dp);
        if (findByDevice == null) {
            return null;
        }
        return findByDevice.getDeviceExt();
    }

    /**
     * Same lookup as getActiveDeviceExt, but starting from the active HFP device.
     */
    public BluetoothDeviceExt getConnectingDeviceExt() {
        BluetoothDevice activeDeviceHfp = edrManager.getActiveDeviceHfp();
        if (activeDeviceHfp == null) {
            return null;
        }
        BluetoothDeviceInfo findByDevice = this.deviceList.findDevice(activeDeviceHfp);
        if (findByDevice == null) {
            return null;
        }
        return findByDevice.getDeviceExt();
    }

    /**
     * A device counts as connected when its status on its own transport equals 4. That means BLE
     * status for BLE comm-way devices and SPP status for all others, so an SPP-way device with BLE
     * status 4 is not listed.
     */
    public List<BluetoothDeviceExt> getConnectedDeviceExts() {
        List<BluetoothDeviceExt> arrayList = new ArrayList<>();
        for (BluetoothDeviceInfo next : this.deviceList.getDevices()) {
            if (next.isBleCommWay()) {
                if (next.getBleStatus() == 4) {
                    arrayList.add(next.getDeviceExt());
                }
            } else if (next.getSppStatus() == 4) {
                arrayList.add(next.getDeviceExt());
            }
        }
        return arrayList;
    }

    /**
     * True if any of the BLE, SPP or EDR managers is connecting. Only when none of them is does it
     * fall back to the registry's own connecting flag.
     */
    public boolean isConnecting() {
        boolean connecting;
        if (!this.bleManager.isBleConnecting() && !this.sppManager.isSppConnecting() && !this.edrManager.isConnectingEdr()) {
            if (this.deviceList.isConnecting()) {
                XLog.i(tag, "mConnectDeviceManager.isConnecting() true");
                connecting = true;
                return connecting;
            }
            connecting = false;
            return connecting;
        }
        return true;
    }

    /**
     * Calls edrManager.setActiveDeviceHfp with the ext's EDR device and returns that result.
     */
    public boolean isEdrReady(BluetoothDeviceExt bluetoothDeviceExt) {
        return edrManager.setActiveDeviceHfp(bluetoothDeviceExt.getEdrDevice());
    }

    /**
     * Calls edrManager.setActiveDeviceA2dp with the ext's EDR device and returns that result.
     */
    public boolean isEdrConnected(BluetoothDeviceExt bluetoothDeviceExt) {
        return edrManager.setActiveDeviceA2dp(bluetoothDeviceExt.getEdrDevice());
    }

    public List<BluetoothDevice> getEdrDevices() {
        return edrManager.getConnectedDevicesA2dp();
    }

    /**
     * Returns the devices connected on the HFP profile.
     */
    public List<BluetoothDevice> getBleDevices() {
        return edrManager.getConnectedDevicesHfp();
    }

    /**
     * Returns the Bluetooth stack version reported by connectManager.
     */
    public int initConnect() {
        return this.connectManager.getBluetoothStackVersion();
    }

    public int getScanState() {
        return this.scanManager.getScanState();
    }

    /**
     * Checks run in a fixed order, and the first failure decides the return code. If the scan
     * state is not 2, it returns 8196. If the adapter is off, it returns 4099 after notifying
     * discovery status. If an OTA update is pending, it returns 8197. Only then does the scan
     * start. So a busy scanner is reported even when the adapter is also off.
     */
    public int startScan(ScanConfig scanConfig) {
        if (getScanState() != 2) {
            XLog.w(tag, " other scan process ongoing...");
            return 8196;
        } else if (!this.connectManager.isBluetoothEnabled()) {
            // Listeners are told about discovery status before returning, so they learn the scan
            // did not start.
            this.connectManager.notifyDiscoveryStatus(true, false);
            return 4099;
        } else if (this.updateManager.hasPendingUpdate()) {
            XLog.w(tag, " enter update mode.not support scan request");
            return 8197;
        } else {
            XLog.i(tag, "---scan--- type : " + scanConfig.getType() + ",timeout : " + scanConfig.getTimeout());
            // Mutates the caller's ScanConfig. A timeout of 0 or below, for example -5, becomes
            // 12000 before scanManager sees it.
            if (scanConfig.getTimeout() <= 0) {
                scanConfig.setTimeout(12000);
            }
            return this.scanManager.startScan(scanConfig);
        }
    }

    public void cancelScan() {
        this.scanManager.stopAllScans();
    }

    public void handleRawCommand(CommandBase commandBase, byte[] data) {
    }

    /**
     * Returns null when the ext is not in the registry; otherwise the command handler builds the
     * command for the stored entry.
     */
    public CommandBase createCommand(BluetoothDeviceExt bluetoothDeviceExt, int opCode, BaseParam baseParam) {
        BluetoothDeviceInfo findByExt = this.deviceList.findDeviceByExt(bluetoothDeviceExt);
        if (findByExt == null) {
            XLog.e(tag, "DeviceExt:" + bluetoothDeviceExt + " not on Connected List ");
            return null;
        }
        return this.commandSender.createCommand(findByExt, opCode, baseParam);
    }

    /**
     * Same lookup as createCommand, but goes through createCommandOrVendor, which also receives
     * the boolean flag.
     */
    public CommandBase createCommandWithFlag(BluetoothDeviceExt bluetoothDeviceExt, int opCode, boolean flag, BaseParam baseParam) {
        BluetoothDeviceInfo findByExt = this.deviceList.findDeviceByExt(bluetoothDeviceExt);
        if (findByExt == null) {
            XLog.e(tag, "DeviceExt:" + bluetoothDeviceExt + " not on Connected List ");
            return null;
        }
        return this.commandSender.createCommandOrVendor(findByExt, opCode, flag, baseParam);
    }

    /**
     * Sends a response only for devices in the registry; a miss is just logged.
     */
    public void sendCommandResponse(BluetoothDeviceExt bluetoothDeviceExt, CommandBase commandBase) {
        BluetoothDeviceInfo findByExt = this.deviceList.findDeviceByExt(bluetoothDeviceExt);
        if (findByExt != null) {
            this.commandSender.sendCmdResponse(findByExt, commandBase);
        } else {
            XLog.e(tag, "sendCmdResponse or not found device:" + bluetoothDeviceExt);
        }
    }

    public void sendCommand(BluetoothDeviceExt bluetoothDeviceExt, CommandBase commandBase) {
        this.commandSender.sendData(this.deviceList.findDeviceByExt(bluetoothDeviceExt), commandBase);
    }

    /**
     * On a registry miss, the callback (if any) gets BaseError(3, 60929), carrying the command's
     * opcode when a command exists. A null command, as sendDataToDevice can produce, yields an
     * error without an opcode.
     */
    public void sendCommandWithCallback(BluetoothDeviceExt deviceExt, CommandBase command, int timeout, CommandCallback callback) {
        BluetoothDeviceInfo findByExt = this.deviceList.findDeviceByExt(deviceExt);
        if (findByExt != null) {
            this.commandSender.sendCmdAsync(findByExt, command, timeout, callback);
            return;
        }
        XLog.e(tag, "not found device:" + deviceExt);
        if (callback != null) {
            BaseError baseError = new BaseError(3, 60929, "device not found on list.");
            if (command != null) {
                baseError.setOpCode(command.getOpCode());
            }
            callback.onErrCode(deviceExt, baseError);
        }
    }

    /**
     * Reuses the stored entry when one exists, otherwise registers a new one. In both cases it
     * refreshes the entry from deviceExt and starts an EDR connection. Always returns 0.
     */
    public int addDevice(BluetoothDeviceExt deviceExt) {
        BluetoothDeviceInfo findByExt = this.deviceList.findDeviceByExt(deviceExt);
        if (findByExt == null) {
            findByExt = new BluetoothDeviceInfo(deviceExt);
            this.deviceList.addDevice(findByExt);
        }
        updateDeviceInfo(findByExt, deviceExt);
        this.edrManager.connectEdr(findByExt);
        return 0;
    }

    public int connectDevice(BluetoothDeviceExt deviceExt) {
        // The list is cleared first, so the lookup below always misses and every call starts from
        // a fresh BluetoothDeviceInfo; any earlier per-device state is discarded.
        this.deviceList.clear();
        BluetoothDeviceInfo deviceInfo = new BluetoothDeviceInfo(deviceExt);
        BluetoothDeviceInfo findByExt = this.deviceList.findDeviceByExt(deviceExt);
        if (findByExt == null) {
            XLog.i(tag, "Device:" + deviceExt.getBleDevice() + " not found on Connected list.add New");
            XLog.w(tag, "deviceExt:" + deviceInfo.getDeviceExt());
            this.deviceList.addDevice(deviceInfo);
        } else {
            XLog.w(tag, "Device:" + deviceExt + "already on Connected list.Reconnect\nfind device:" + findByExt.getDeviceExt() + "\ndevice info:" + findByExt);
            deviceInfo = findByExt;
        }
        // Reports connection state 1 and starts the timeout before any transport is chosen. A
        // later failure path then reports state 5 on top of this.
        this.connectManager.handleConnection(deviceExt, 1);
        getConnectManager().startConnectTimeout(deviceExt);
        // If the entry's ext already counts as connected, it reports state 2 and returns 0 without
        // starting a transport.
        if (getConnectedDeviceExts().contains(deviceInfo.getDeviceExt())) {
            this.connectManager.handleConnection(deviceInfo.getDeviceExt(), 2);
            return 0;
        }
        updateDeviceInfo(deviceInfo, deviceExt);
        // Fast-pair devices skip the type, channel and N77 rules below and use connectByTransport.
        if (deviceExt.isFastPair()) {
            return connectByTransport(deviceExt, deviceInfo);
        }
        // Without direct SPP and without the type-3 nonzero-channel case: an N77 device uses SPP,
        // otherwise BLE if a BLE device exists, else SPP if an EDR device exists. Direct SPP or
        // type 3 with a nonzero channel needs an EDR device. Example: type 3, channel 1, no EDR
        // device falls through to the failure path.
        if (!deviceExt.isDirectlyConnectSpp() && (deviceExt.getType() != 3 || deviceExt.getChannelType() == 0)) {
            if (CommonUtil.isN77(deviceExt.getVendorID(), deviceExt.getProductID())) {
                if (deviceExt.getEdrDevice() != null) {
                    this.sppManager.connectDevice(deviceInfo);
                }
                return 0;
            } else if (deviceExt.getBleDevice() != null) {
                this.bleManager.connectBleDevice(deviceInfo);
                return 0;
            } else if (deviceExt.getEdrDevice() != null) {
                this.sppManager.connectDevice(deviceInfo);
                return 0;
            }
        } else if (deviceExt.getEdrDevice() != null) {
            this.sppManager.connectDevice(deviceInfo);
            return 0;
        }
        // Failure path: it sets failure reason 774, reports connection state 5 and returns -1.
        XLog.e(tag, "not found bluetooth Device in deviceInfo.please check param");
        deviceExt.setFailedReason(774);
        this.connectManager.handleConnection(deviceExt, 5);
        return -1;
    }

    /**
     * Picks the transport for fast-pair devices from the direct-SPP flag alone. Direct SPP needs
     * an EDR device; otherwise a BLE device is needed. A missing device gives reason 774, state 5
     * and -1.
     */
    public final int connectByTransport(BluetoothDeviceExt deviceExt, BluetoothDeviceInfo deviceInfo) {
        if (deviceExt.isDirectlyConnectSpp()) {
            if (deviceExt.getEdrDevice() != null) {
                XLog.i(tag, "connect spp directly.");
                this.sppManager.connectDevice(deviceInfo);
                return 0;
            }
            XLog.e(tag, "connect spp without edr device:" + deviceExt);
        } else {
            if (deviceExt.getBleDevice() != null) {
                XLog.i(tag, "connect ble without pair");
                this.bleManager.connectBleDevice(deviceInfo);
                return 0;
            }
            XLog.e(tag, "connect ble without ble device:" + deviceExt);
        }
        deviceExt.setFailedReason(774);
        this.connectManager.handleConnection(deviceExt, 5);
        return -1;
    }

    /**
     * Copies the caller's failure reason onto the stored entry, then tears down BLE and SPP. EDR
     * is disconnected only if its status or pending state is nonzero, and not when the device uses
     * the MMA service path, in which case EDR stays connected.
     */
    public void disconnectDevice(BluetoothDeviceExt deviceExt) {
        BluetoothDeviceInfo findByExt = this.deviceList.findDeviceByExt(deviceExt);
        if (findByExt == null) {
            XLog.e(tag, "DeviceExt:" + deviceExt + " not on Connected List ");
            return;
        }
        findByExt.setFailedReason(deviceExt.getFailedReason());
        dispatchConnectState(findByExt);
        if (findByExt.getEdrStatus() != 0 || findByExt.getEdrPendingState() != 0) {
            if (shouldUseMmaService(findByExt.getDeviceExt())) {
                XLog.w(tag, "disconnect: is using mma service, not disconnect edr.");
            } else {
                this.edrManager.disconnectEdrDevice(findByExt.getEdrDevice());
            }
        }
    }

    /**
     * The field is read once into a local variable, so a disconnect callback that clears it
     * between the null check and the call cannot affect this call. Any exception is logged, and
     * the outcome arrives through the stub.
     */
    public void setFunctionStatus(BluetoothDevice device, String type, String value, IMMAServiceFunctionStatusCallback.Stub stub) {
        IMMAService service = this.mmaService;
        if (service == null) {
            XLog.e(tag, "setFunctionStatus: no mma service");
            return;
        }
        try {
            service.executeFunction(device, type, value, stub);
        } catch (Exception e) {
            XLog.e(tag, "setFunctionStatus e:" + e.toString());
        }
    }

    /**
     * Returns null both when no service is bound and when the remote call throws.
     */
    public String getFunctionStatus(BluetoothDevice device, String type) {
        IMMAService service = this.mmaService;
        if (service == null) {
            XLog.e(tag, "getFunctionStatus: no mma service");
            return null;
        }
        try {
            return service.getDeviceInfo(device, type);
        } catch (Exception e) {
            XLog.e(tag, "getFunctionStatus e:" + e.toString());
            return null;
        }
    }

    /**
     * Returns false when no service is bound or the call throws. The static roleType is passed
     * along with the data.
     */
    public boolean sendMmaServiceData(BluetoothDevice device, byte[] data) {
        IMMAService service = this.mmaService;
        if (service == null) {
            XLog.e(tag, "sendMmaServiceData: no mma service");
            return false;
        }
        try {
            return service.sendData(device, data, roleType);
        } catch (Exception e) {
            XLog.e(tag, "sendMmaServiceData e:" + e.toString());
            return false;
        }
    }

    /**
     * Registers mmaCallback for the device with the given volumes and assistant value. Only
     * RemoteException is caught here, unlike the neighbouring MMA methods, which catch Exception.
     */
    public void connectMmaService(BluetoothDevice device, int hfpVolume, int a2dpVolume, int personalAssistant) {
        IMMAService service = this.mmaService;
        if (service == null) {
            XLog.e(tag, "registerMmaService: no mma service");
            return;
        }
        try {
            service.registerEventCallback(device, hfpVolume, a2dpVolume, personalAssistant, mmaCallback);
        } catch (RemoteException e) {
            XLog.e(tag, "connectMmaService e:" + e.toString());
        }
    }

    /**
     * deviceExt only gates the call. The cleanup acts on whichever device mmaCallback remembered,
     * which may differ from deviceExt.
     */
    public void cleanupMmaService(BluetoothDeviceExt deviceExt) {
        if (deviceExt != null) {
            MmaCallback callback = this.mmaCallback;
            if (callback != null) {
                callback.cleanup();
            }
        }
    }

    /**
     * Binds by explicit package and action. BIND_AUTO_CREATE starts the service if needed. The
     * bind result is not checked, so a failed bind simply leaves mmaService null.
     */
    public final void bindMmaService(Context context) {
        Intent intent = new Intent();
        intent.setPackage("com.xiaomi.bluetooth");
        intent.setAction("com.xiaomi.bluetooth.mma.MiuiMMAService");
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Android's unbindService throws IllegalArgumentException if this connection is not currently
     * bound.
     */
    public final void unbindMmaService(Context context) {
        context.unbindService(serviceConnection);
    }

    /**
     * The BLE side and the EDR side are handled independently. For each side, the stored device is
     * used if present; otherwise the address is resolved through connectManager and unpaired only
     * if that resolution yields a device.
     */
    public void unpairDevice(BluetoothDeviceExt bluetoothDeviceExt) {
        BluetoothDevice edrDevice;
        if (bluetoothDeviceExt.getBleDevice() != null) {
            this.pairManager.unpair(bluetoothDeviceExt.getBleDevice());
        } else if (bluetoothDeviceExt.getBleAddress() != null) {
            BluetoothDevice remoteDevice = this.connectManager.getRemoteDevice(bluetoothDeviceExt.getBleAddress());
            if (remoteDevice != null) {
                this.pairManager.unpair(remoteDevice);
            }
        }
        if (bluetoothDeviceExt.getEdrDevice() != null) {
            this.pairManager.unpair(bluetoothDeviceExt.getEdrDevice());
        } else if (bluetoothDeviceExt.getEdrAddress() != null && (edrDevice = this.connectManager.getRemoteDevice(bluetoothDeviceExt.getEdrAddress())) != null) {
            this.pairManager.unpair(edrDevice);
        }
    }

    /**
     * Like createCommand, but for side-channel devices looked up with findOtherDevice.
     */
    public CommandBase createOtherCommand(OtherDeviceInfo otherDeviceInfo, int opCode, BaseParam param) {
        OtherDeviceInfo findOther = this.deviceList.findOtherDevice(otherDeviceInfo);
        if (findOther == null) {
            XLog.e(otherTag, "DeviceExt:" + otherDeviceInfo + " not on Connected List ");
            return null;
        }
        return this.commandSender.createOtherDeviceCommand(findOther, opCode, param);
    }

    /**
     * Mirrors sendCommandWithCallback for side-channel devices, including the BaseError(3, 60929)
     * reported on a registry miss.
     */
    public void sendOtherCommandWithCallback(OtherDeviceInfo otherDevInfo, CommandBase command, int timeout, OtherChannelCommandCallback callback) {
        OtherDeviceInfo findOther = this.deviceList.findOtherDevice(otherDevInfo);
        if (findOther != null) {
            this.commandSender.sendCmdAsyncV2(findOther, command, timeout, callback);
            return;
        }
        XLog.e(otherTag, "not found device:" + otherDevInfo);
        if (callback != null) {
            BaseError baseError = new BaseError(3, 60929, "device not found on list.");
            if (command != null) {
                baseError.setOpCode(command.getOpCode());
            }
            callback.onErrCode(otherDevInfo, baseError);
        }
    }

    /**
     * The copy is built before the lookup. It is registered only when no entry exists; otherwise
     * the existing entry is used and the copy is dropped. Always returns 0.
     */
    public int connectOtherDeviceWithMode(OtherDeviceInfo otherDevInfo, int channelId, int mode) {
        OtherDeviceInfo otherDeviceInfo2 = new OtherDeviceInfo(otherDevInfo);
        OtherDeviceInfo findOther = this.deviceList.findOtherDevice(otherDevInfo);
        if (findOther == null) {
            this.deviceList.addOtherDeviceInfo(otherDeviceInfo2);
        } else {
            XLog.w(tag, "Device:" + findOther + "already on Connected list.");
            otherDeviceInfo2 = findOther;
        }
        this.otherDeviceManager.syncConnectionStatusWithMode(otherDeviceInfo2, channelId, mode);
        return 0;
    }

    /**
     * Same register-or-reuse logic as connectOtherDeviceWithMode, but syncs the status without a
     * mode.
     */
    public int connectOtherDevice(OtherDeviceInfo otherDevInfo, int channelId) {
        OtherDeviceInfo otherDeviceInfo = new OtherDeviceInfo(otherDevInfo);
        OtherDeviceInfo findOther = this.deviceList.findOtherDevice(otherDevInfo);
        if (findOther == null) {
            this.deviceList.addOtherDeviceInfo(otherDeviceInfo);
        } else {
            XLog.w(tag, "Device:" + findOther + "already on Connected list.");
            otherDeviceInfo = findOther;
        }
        this.otherDeviceManager.syncConnectionStatus(otherDeviceInfo, channelId);
        return 0;
    }

    /**
     * Same steps as disconnectDevice, except that EDR is disconnected whenever its status or
     * pending state is nonzero, with no MMA service check.
     */
    public void handleDisconnect(BluetoothDeviceExt deviceExt) {
        BluetoothDeviceInfo findByExt = this.deviceList.findDeviceByExt(deviceExt);
        if (findByExt == null) {
            XLog.e(tag, "DeviceExt:" + deviceExt + " not on Connected List ");
            return;
        }
        findByExt.setFailedReason(deviceExt.getFailedReason());
        dispatchConnectState(findByExt);
        if (findByExt.getEdrStatus() != 0 || findByExt.getEdrPendingState() != 0) {
            this.edrManager.disconnectEdrDevice(findByExt.getEdrDevice());
        }
    }

    /**
     * Copies the failure reason and tears down BLE and SPP only; EDR is left untouched.
     */
    public void updateDeviceState(BluetoothDeviceExt deviceExt) {
        BluetoothDeviceInfo findByExt = this.deviceList.findDeviceByExt(deviceExt);
        if (findByExt == null) {
            XLog.e(tag, "DeviceExt:" + deviceExt + " not on Connected List ");
            return;
        }
        findByExt.setFailedReason(deviceExt.getFailedReason());
        dispatchConnectState(findByExt);
    }

    /**
     * Frame layout: byte 1 is the opcode; bytes from index 5 onward are parameters. Opcodes 240
     * and 241 go to sendVendorCommand. Example: an 8-byte frame with opcode 2 becomes a
     * CommandWithParamAndResponse whose 3-byte parameter is data[5..7]. A 5-byte frame becomes a
     * command without parameters. Shorter frames leave the command null.
     */
    public void sendDataToDevice(BluetoothDeviceExt bluetoothDeviceExt, byte[] data, int timeout, CommandCallback commandCallback) {
        if (data == null || data.length == 0) {
            XLog.w(tag, "-sendDataToDevice- data invalid");
            return;
        }
        CommandBase commandBase = null;
        int byteToInt = CHexConver.byteToInt(data[1]);
        if (byteToInt == 240 || byteToInt == 241) {
            sendVendorCommand(byteToInt, bluetoothDeviceExt, data, timeout, commandCallback);
            return;
        }
        if (data.length > 5) {
            BaseParam baseParam = new BaseParam();
            int length = data.length - 5;
            byte[] paramData = new byte[length];
            baseParam.setParamData(paramData);
            System.arraycopy(data, 5, paramData, 0, length);
            XLog.w(tag, "-sendDataToDevice- length :" + length);
            commandBase = new CommandWithParamAndResponse<>(byteToInt, "sendDataToDevice", baseParam);
        } else if (data.length == 5) {
            commandBase = new CommandWithResponse<>(byteToInt, "sendDataToDevice");
        }
        if (commandBase != null) {
            // The unparsed frame is kept on the command alongside the parsed parameters.
            commandBase.setRawCommand(data);
        }
        sendCommandWithCallback(bluetoothDeviceExt, commandBase, timeout, commandCallback);
    }

    /**
     * Opcode 240: the sub-opcode is at byte 5 and the payload starts at byte 6, so at least 6
     * bytes are needed. Opcode 241: the sub-opcode is at byte 9 and the payload starts at byte 10,
     * with vendor and product IDs taken from the ext. Frames that are too short return silently
     * without calling the callback. Example: a 12-byte 241 frame gives sub-opcode data[9] and
     * payload data[10..11].
     */
    public final void sendVendorCommand(int opCode, BluetoothDeviceExt deviceExt, byte[] rawData, int timeout, CommandCallback callback) {
        CommandBase command;

        if (opCode == 240) {
            if (rawData.length < 6) {
                return;
            }
            int subOpCode = CHexConver.byteToInt(rawData[5]);
            CustomCommonParam param = new CustomCommonParam(subOpCode);
            byte[] paramData = new byte[rawData.length - 6];
            System.arraycopy(rawData, 6, paramData, 0, paramData.length);
            param.setParamData(paramData);
            command = new JLS18CmdWithResponse<>("sendDataToDevice", param);
        } else {
            if (rawData.length < 10) {
                return;
            }
            int subOpCode = CHexConver.byteToInt(rawData[9]);
            int vendorId = deviceExt.getVendorID();
            int productId = deviceExt.getProductID();
            byte[] paramData = new byte[rawData.length - 10];
            System.arraycopy(rawData, 10, paramData, 0, paramData.length);
            // Appends the captured payload after whatever the base class produces. Each call to
            // getParamData builds a new combined array.
            VendorCommonParam param = new VendorCommonParam(subOpCode, vendorId, productId) {
                @Override
                public byte[] getParamData() {
                    byte[] defaultData = super.getParamData();
                    byte[] combined = new byte[defaultData.length + paramData.length];
                    System.arraycopy(defaultData, 0, combined, 0, defaultData.length);
                    System.arraycopy(paramData, 0, combined, defaultData.length, paramData.length);
                    return combined;
                }
            };
            command = new VendorCmdWithResponse<>("sendDataToDevice", param, vendorId, productId);
        }
        command.setRawCommand(rawData);
        sendCommandWithCallback(deviceExt, command, timeout, callback);
    }

    /**
     * Parses frames like sendDataToDevice, but frames with opcode 240 or 241 are dropped without
     * calling the callback. There is no empty-array check, so byte 1 must exist.
     */
    public void sendOtherData(OtherDeviceInfo otherDeviceInfo, byte[] data, int timeout, OtherChannelCommandCallback otherChannelCommandCallback) {
        CommandBase commandBase;
        int byteToInt = CHexConver.byteToInt(data[1]);
        if (byteToInt == 240 || byteToInt == 241) {
            return;
        }
        if (data.length > 5) {
            BaseParam baseParam = new BaseParam();
            int length = data.length - 5;
            byte[] paramData = new byte[length];
            baseParam.setParamData(paramData);
            System.arraycopy(data, 5, paramData, 0, length);
            XLog.w(otherTag, "-sendDataToDevice- length :" + length);
            commandBase = new CommandWithParamAndResponse<>(byteToInt, "sendDataToDevice", baseParam);
        } else if (data.length == 5) {
            commandBase = new CommandWithResponse<>(byteToInt, "sendDataToDevice");
        } else {
            commandBase = null;
        }
        if (commandBase != null) {
            commandBase.setRawCommand(data);
        }
        sendOtherCommandWithCallback(otherDeviceInfo, commandBase, timeout, otherChannelCommandCallback);
    }

    /**
     * Sends a response only to registered side-channel devices; a miss is just logged.
     */
    public void sendOtherCommand(OtherDeviceInfo deviceInfo, CommandBase command) {
        OtherDeviceInfo otherDevice = this.deviceList.findOtherDevice(deviceInfo);
        if (otherDevice != null) {
            this.commandSender.sendCmdResponseV2(otherDevice, command);
        } else {
            XLog.e(otherTag, "sendCmdResponse_v2 or not found device:" + deviceInfo);
        }
    }

    /**
     * Disconnects BLE and SPP when their status is nonzero. EDR teardown is left to the callers.
     */
    public final void dispatchConnectState(BluetoothDeviceInfo deviceInfo) {
        if (deviceInfo.getBleStatus() != 0) {
            this.bleManager.disconnectBleDevice(deviceInfo);
        }
        if (deviceInfo.getSppStatus() != 0) {
            this.sppManager.disconnectDevice(deviceInfo);
        }
    }

    /**
     * Skipped for fast-pair devices and when the new BLE address is null or unchanged. On a
     * change, if a BLE device is stored, its stored address is resolved and unpaired unless the
     * vendor/product pair is unknown or marked as considering address differences. The stored BLE
     * address and device are then replaced.
     */
    public final void refreshDeviceAddress(BluetoothDeviceInfo deviceInfo, BluetoothDeviceExt deviceExt) {
        if (deviceExt.isFastPair()) {
            XLog.d(tag, "checkUpdateDeviceInfo: fast pair device, skip update.");
            return;
        }
        String bleAddress = deviceExt.getBleAddress();
        if (bleAddress != null && !bleAddress.equals(deviceInfo.getBleAddress())) {
            if (deviceInfo.getDeviceExt().getBleDevice() != null) {
                BluetoothDevice remoteDevice = this.connectManager.getRemoteDevice(deviceInfo.getDeviceExt().getBleAddress());
                if (!CommonUtil.isUnknownVidPid(deviceExt.getVendorID(), deviceExt.getProductID()) && !CommonUtil.isConsiderAddrDiff(deviceExt.getVendorID(), deviceExt.getProductID())) {
                    XLog.i(tag, "checkUpdateDeviceInfo tryToUnPair.");
                    this.pairManager.unpair(remoteDevice);
                }
            }
            deviceInfo.setBleAddress(bleAddress);
            deviceInfo.setBleDevice(deviceExt.getBleDevice());
        }
    }

    public OtaReConnectManager getUpdateManager() {
        return updateManager;
    }

    /**
     * 判断对应的 DeviceExt实体类是否真的需要使用 MMA Service 通路
     *
     * @return true：真的需要使用 MMA Service 通路；false：不必使用 MMA Service
     */
    public boolean shouldUseMmaService(BluetoothDeviceExt deviceExt) {
        if (deviceExt == null) {
            XLog.e(tag, "isUseMmaService: no device ext.");
            return false;
        }

        // Reads three global settings. Any one equal to exactly "true" hands the decision to the
        // ext's own flag. A missing setting reads as null and fails the comparison. Example: only
        // the tws01 setting is "true" and the ext flag is true, so the result is true. Any
        // exception yields false.
        try {
            boolean mmaSwitch = false;
            boolean twsHsFeatureEnable = false;
            boolean tws01HsFeatureEnable = false;

            // 获取需要的变量值
            String mmaEnvStr = Settings.Global.getString(context.getContentResolver(), "mi_mma_service_enable");
            String twsEnvStr = Settings.Global.getString(context.getContentResolver(), "mi_tws_hs_feature_enable");
            String twsTws01EnvStr = Settings.Global.getString(context.getContentResolver(), "mi_tws01_hs_feature_enable");
            if ("true".equals(mmaEnvStr)) {
                mmaSwitch = true;
            }
            if ("true".equals(twsEnvStr)) {
                twsHsFeatureEnable = true;
            }
            if ("true".equals(twsTws01EnvStr)) {
                tws01HsFeatureEnable = true;
            }

            XLog.i(tag, "isUseMmaService: cloud data switch:" + (mmaSwitch || twsHsFeatureEnable || tws01HsFeatureEnable) + ", mma:" + mmaEnvStr + ", tws:" + twsEnvStr + ", tws01:" + twsTws01EnvStr);
            if (mmaSwitch || twsHsFeatureEnable || tws01HsFeatureEnable) {
                return deviceExt.isUseMmaService();
            } else {
                return false;
            }
        } catch (Exception ex) {
            XLog.e(tag, "isUseMmaService: failed:" + ex);
            return false;
        }
    }

    /**
     * Binder callback from the MMA service. It holds the engine reference and remembers the device
     * that last reached state 2 or 4, which notifyReport and cleanup later use.
     */
    public static class MmaCallback extends IMMAServiceEventCallback.IMMAServiceEventCallbackStub {
        public BluetoothEngineImpl engine;
        public BluetoothDevice device;

        public MmaCallback(BluetoothEngineImpl engine) {
            this.engine = engine;
        }

        /**
         * Looks up the device in the registry, applies a model-specific gate, stores the state and
         * then maps it. States 0, 1 and 5 are forwarded as SPP status. States 2 and 4 report SPP
         * state 2 unless the channel is already up. Every path that reaches the end clears the SPP
         * connection thread.
         */
        @Override
        public void notifyState(BluetoothDevice device, int state) {
            XLog.i(tag, "onMMAServiceStatus: device:" + device + ", status:" + state);
            if (engine == null) {
                return;
            }

            BluetoothDeviceInfo deviceInfo = findDeviceInfo(device);
            if (deviceInfo == null) {
                XLog.e(tag, "onMMAServiceStatus: device info not found.");
                return;
            }

            boolean isM75A = CommonUtil.isM75A(deviceInfo.getVendorID(), deviceInfo.getProductID());
            boolean isN75 = CommonUtil.isN75(deviceInfo.getVendorID(), deviceInfo.getProductID());
            boolean isO76 = CommonUtil.isO76(deviceInfo.getVendorID(), deviceInfo.getProductID());
            boolean isO71 = CommonUtil.isO71(deviceInfo.getVendorID(), deviceInfo.getProductID());
            boolean isN76 = CommonUtil.isN76(deviceInfo.getVendorID(), deviceInfo.getProductID());

            // Only for the listed models: while the engine is not connecting, states 1, 2 and 4
            // return before the state is stored. Example: an N75 device, idle engine, state 2 is
            // ignored and the stored state stays unchanged. All other models are never gated.
            if (isM75A || isN75 || isO71 || isO76 || isN76) {
                if (!engine.isConnecting()) {
                    if (state == 1 || state == 2 || state == 4) {
                        XLog.i(tag, "onMMAServiceStatus:UL hasn't invoke connect, ignore mma status:" + state);
                        return;
                    }
                } else {
                    XLog.i(tag, "onMMAServiceStatus isConnecting:true");
                }
            } else {
                XLog.i(tag, "onMMAServiceStatus not M75A or N76");
            }

            // Stored before dispatch, even for states such as 3 that have no branch below.
            deviceInfo.setMmaState(state);

            if (state == 0 || state == 1) {
                engine.getConnectManager().notifySppStatus(deviceInfo.getDeviceExt(), state);
            } else if (state == 2 || state == 4) {
                int channelState = deviceInfo.getChannelStatus();
                // A channel already at status 2 or 4 keeps its state. Only the stored MMA state
                // changes, and the method proceeds to clear the connection thread.
                if (channelState == 2 || channelState == 4) {
                    XLog.i(tag, "onMMAServiceStatus:channel already connected, status:" + channelState + ", ignore mma status:" + state);
                } else {
                    deviceInfo.setEdrStatus(3);
                    engine.getConnectManager().notifySppStatus(deviceInfo.getDeviceExt(), 2);

                    // Returning here also skips setDevice and clearConnectionThread.
                    if (engine.mmaService == null) {
                        XLog.e(tag, "onMMAServiceStatus: no mma service");
                        return;
                    }

                    try {
                        engine.mmaService.enableFeature(device, roleType);
                    } catch (RemoteException ex) {
                        XLog.e(tag, "setActiveDevice error:" + ex.toString());
                    } catch (NullPointerException ex) {
                        XLog.e(tag, "cleanup: NullPointerException");
                        ex.printStackTrace();
                    }

                    // Runs after the enableFeature attempt, even when that call threw and was
                    // logged.
                    setDevice(device);
                }
            } else if (state == 5) {
                engine.getConnectManager().notifySppStatus(deviceInfo.getDeviceExt(), state);
            }

            // Reached for every state not returned early, including states without a branch.
            engine.getSppManager().clearConnectionThread();
        }

        /**
         * Forwards the error with the ext of the remembered device. Before any state 2 or 4 has
         * been reached, that ext is null.
         */
        @Override
        public void notifyReport(int error, int subError, String message) {
            XLog.e(tag, "onError: code:" + error + ", sub code:" + subError + ", message:" + message);
            BaseError baseError = new BaseError(error, subError, message);
            engine.getConnectManager().notifyError(getCurrentDeviceExt(), baseError);
        }

        /**
         * The registry lookup may return null, and that result is passed to handleReceivedData as
         * is.
         */
        @Override
        public void onData(BluetoothDevice device, byte[] data) {
            if (device == null) {
                XLog.e(tag, "onMMAServiceData: no device.");
                return;
            }

            XLog.i(tag, "onMMAServiceData:" + device.getName() + ", " + device);

            if (engine == null) {
                XLog.e(tag, "onMMAServiceData: no engine.");
                return;
            }

            BluetoothDeviceInfo deviceInfo = engine.getDeviceList().findDevice(device);
            engine.getSppManager().handleReceivedData(deviceInfo, data);
        }

        public BluetoothDeviceInfo getCurrentDeviceInfo() {
            BluetoothDevice device = getDevice();
            if (device == null) {
                return null;
            }

            return engine.getDeviceList().findDevice(device);
        }

        /**
         * Turns the option off for the remembered device with roleType. The remembered device is
         * not cleared afterwards.
         */
        public void cleanup() {
            try {
                if (device == null) {
                    XLog.w(tag, "cleanup: device not found.");
                    return;
                }

                if (engine.mmaService == null) {
                    XLog.e(tag, "cleanup: no mma service");
                    return;
                }

                engine.mmaService.setOption(device, roleType, false);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            } catch (NullPointerException ex) {
                XLog.e(tag, "cleanup: NullPointerException");
                ex.printStackTrace();
            }
        }

        /**
         * Null-tolerant wrapper around the registry's findDevice.
         */
        public BluetoothDeviceInfo findDeviceInfo(BluetoothDevice device) {
            if (device == null) {
                return null;
            }

            return engine.getDeviceList().findDevice(device);
        }

        public BluetoothDeviceExt getCurrentDeviceExt() {
            BluetoothDeviceInfo currentDeviceInfo = getCurrentDeviceInfo();
            if (currentDeviceInfo == null) {
                return null;
            }

            return currentDeviceInfo.getDeviceExt();
        }

        public BluetoothEngineImpl getEngine() {
            return engine;
        }

        public BluetoothDevice getDevice() {
            return device;
        }

        public void setDevice(BluetoothDevice device) {
            this.device = device;
        }
    }
}
