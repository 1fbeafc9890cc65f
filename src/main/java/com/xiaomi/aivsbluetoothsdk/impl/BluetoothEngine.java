package com.xiaomi.aivsbluetoothsdk.impl;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothSocket;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.aivsbluetoothsdk.constant.BluetoothConstant;
import com.xiaomi.aivsbluetoothsdk.db.BleScanMessage;
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt;
import com.xiaomi.aivsbluetoothsdk.db.OtherDeviceInfo;
import com.xiaomi.aivsbluetoothsdk.db.ScanConfig;
import com.xiaomi.aivsbluetoothsdk.interfaces.CommandCallback;
import com.xiaomi.aivsbluetoothsdk.interfaces.IBluetoothEventListener;
import com.xiaomi.aivsbluetoothsdk.interfaces.ILogHook;
import com.xiaomi.aivsbluetoothsdk.interfaces.IOtherChannelEventListener;
import com.xiaomi.aivsbluetoothsdk.interfaces.OtherChannelCommandCallback;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseError;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BasePacket;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.DataCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.GetDeviceConfigCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.GetDeviceRunInfoCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.GetTargetInfoCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.NotifyDeviceConfigCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.RebootDeviceCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.SetDeviceConfigCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.SetTargetInfoCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.DataParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.GetDeviceConfigParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.GetDeviceRunInfoParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.GetTargetInfoParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.NotifyDeviceConfigParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.RebootDeviceParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.SetDeviceConfigParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.SetTargetInfoParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.GetTargetInfoResponse;
import com.xiaomi.aivsbluetoothsdk.utils.ParseScanData;
import com.xiaomi.aivsbluetoothsdk.utils.XLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.protocol.ProtocolHelper;

/**
 * The earphone link as the app sees it: scan, connect, and the command exchange with a connected
 * earphone over an RFCOMM socket, framed by {@link ProtocolHelper}. Replies are matched to the
 * pending command by sequence number; commands the earphone starts go to the event listeners.
 */
@SuppressLint("MissingPermission")
public class BluetoothEngine {
    private static final String TAG = "BluetoothEngine";

    private final Context context;
    private final BluetoothConfig config;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<IBluetoothEventListener> listeners = new CopyOnWriteArrayList<>();
    private final List<IOtherChannelEventListener> otherListeners = new CopyOnWriteArrayList<>();
    private final Map<String, Link> links = new ConcurrentHashMap<>();
    private final List<BluetoothDeviceExt> foundDevices = new ArrayList<>();
    private volatile boolean connecting;
    /** The running scan's type (0 BLE, 1 classic, 3 BLE signal strength), or 2 when stopped. */
    private int scanStatus = 2;
    private int sequence;

    public BluetoothEngine(Context context, BluetoothConfig config) {
        this.context = context;
        this.config = config;
        int level = config.getInt("rcsp.log.level");
        XLog.setLogHook(level, (ILogHook) config.getObject("rcsp.log.callback"));
    }

    private BluetoothAdapter adapter() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    public void addEventListener(IBluetoothEventListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeEventListener(IBluetoothEventListener listener) {
        listeners.remove(listener);
    }

    public void addEventListener_v2(IOtherChannelEventListener listener) {
        if (listener != null && !otherListeners.contains(listener)) otherListeners.add(listener);
    }

    public void removeEventListener_v2(IOtherChannelEventListener listener) {
        otherListeners.remove(listener);
    }

    public boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = adapter();
        return adapter != null && adapter.isEnabled();
    }

    // ---- scan ----

    /** Earphones advertising the vendor payload: each is reported found with its vendor and product id. */
    private final ScanCallback leScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            if (result.getScanRecord() == null) return;
            BleScanMessage message = new BleScanMessage();
            if (!ParseScanData.parseBleScanMsg(result.getScanRecord().getBytes(), message)) return;
            BluetoothDeviceExt ext = new BluetoothDeviceExt(result.getDevice(), message.getVendorID(),
                    message.getProductID(), message.getDeviceEdrAddress(), result.getRssi());
            synchronized (foundDevices) {
                foundDevices.remove(findExt(foundDevices, ext.getAddress()));
                foundDevices.add(ext);
            }
            dispatch(l -> l.onDiscovery(ext));
        }
    };

    private final Runnable scanTimeout = this::stopScan;

    /**
     * Starts a classic discovery and, for the BLE scan types, a BLE scan whose advertisements are
     * parsed for the earphone's ids; the devices already bonded to the phone are reported at once
     * as found. The scan stops after the config's timeout. Returns 0 when started, -1 when
     * Bluetooth is off.
     */
    public int startScan(ScanConfig scanConfig) {
        BluetoothAdapter adapter = adapter();
        if (adapter == null || !adapter.isEnabled()) return -1;
        scanStatus = scanConfig == null ? 0 : scanConfig.getType();
        dispatch(l -> l.onDiscoveryStatus(false, true));
        adapter.startDiscovery();
        BluetoothLeScanner leScanner = adapter.getBluetoothLeScanner();
        if (scanStatus != 1 && leScanner != null) leScanner.startScan(leScanCallback);
        if (scanConfig != null && scanConfig.getTimeout() > 0) {
            mainHandler.removeCallbacks(scanTimeout);
            mainHandler.postDelayed(scanTimeout, scanConfig.getTimeout());
        }
        for (BluetoothDevice device : adapter.getBondedDevices()) {
            BluetoothDeviceExt ext = new BluetoothDeviceExt(device, device);
            synchronized (foundDevices) {
                if (findExt(foundDevices, device.getAddress()) == null) foundDevices.add(ext);
            }
            dispatch(l -> l.onDiscovery(ext));
        }
        return 0;
    }

    public void stopScan() {
        BluetoothAdapter adapter = adapter();
        if (adapter != null) adapter.cancelDiscovery();
        BluetoothLeScanner leScanner = adapter == null ? null : adapter.getBluetoothLeScanner();
        if (leScanner != null && scanStatus != 2) leScanner.stopScan(leScanCallback);
        mainHandler.removeCallbacks(scanTimeout);
        scanStatus = 2;
        dispatch(l -> l.onDiscoveryStatus(false, false));
    }

    public int getCurrentScanStatus() {
        return scanStatus;
    }

    public List<BluetoothDeviceExt> getFoundedScanDevices() {
        synchronized (foundDevices) {
            return new ArrayList<>(foundDevices);
        }
    }

    // ---- system devices ----

    /** The devices the phone's system holds connected (its connected GATT device list). */
    public List<BluetoothDevice> getCurrentSystemConnectedDevices() {
        List<BluetoothDevice> out = new ArrayList<>();
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        if (manager != null) out.addAll(manager.getConnectedDevices(BluetoothProfile.GATT));
        return out;
    }

    public List<BluetoothDevice> getConnectedDevicesA2dp() {
        return profileDevices(BluetoothProfile.A2DP);
    }

    public List<BluetoothDevice> getConnectedDevicesHfp() {
        return profileDevices(BluetoothProfile.HEADSET);
    }

    private List<BluetoothDevice> profileDevices(int profile) {
        List<BluetoothDevice> out = new ArrayList<>();
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        if (manager == null) return out;
        out.addAll(manager.getConnectedDevices(BluetoothProfile.GATT));
        for (Link link : links.values()) {
            BluetoothDevice d = link.deviceExt.getEdrDevice();
            if (d != null && !out.contains(d)) out.add(d);
        }
        return out;
    }

    public BluetoothDeviceExt getActiveDeviceA2dp() {
        for (Link link : links.values()) {
            return link.deviceExt;
        }
        return null;
    }

    public int getMaxConnectedAudioDevices() {
        return 2;
    }

    public List<BluetoothDeviceExt> getConnectedDevice() {
        List<BluetoothDeviceExt> out = new ArrayList<>();
        for (Link link : links.values()) out.add(link.deviceExt);
        return out;
    }

    public boolean isConnecting() {
        return connecting;
    }

    // ---- connection ----

    /** Opens the command channel to the earphone on a worker thread; the result comes as onConnection. */
    public int connect(BluetoothDeviceExt deviceExt) {
        if (deviceExt == null) return -1;
        BluetoothDevice device = deviceExt.getEdrDevice() != null ? deviceExt.getEdrDevice() : deviceExt.getBleDevice();
        if (device == null) return -1;
        if (links.containsKey(device.getAddress())) {
            dispatchConnection(deviceExt, 4);
            return 0;
        }
        connecting = true;
        dispatchConnection(deviceExt, 1);
        new Thread(() -> {
            try {
                BluetoothSocket socket = device.createRfcommSocketToServiceRecord(BluetoothConstant.UUID_SPP);
                socket.connect();
                Link link = new Link(deviceExt, socket);
                links.put(device.getAddress(), link);
                link.start();
                readTargetInfo(deviceExt);
            } catch (IOException e) {
                XLog.e(TAG, "connect failed: " + e);
                connecting = false;
                dispatchConnection(deviceExt, 5);
            }
        }, "rcsp-connect").start();
        return 0;
    }

    /**
     * The connect handshake: the earphone's target info (name, version, vendor and product id)
     * is read onto the device before it is reported connected; without it the link is dropped.
     */
    private void readTargetInfo(BluetoothDeviceExt deviceExt) {
        sendCmdAsync(deviceExt, new GetTargetInfoCmd(new GetTargetInfoParam(-1)), 3000, new CommandCallback() {
            @Override
            public void onCommandResponse(BluetoothDeviceExt device, CommandBase cmd) {
                GetTargetInfoResponse info = ((GetTargetInfoCmd) cmd).getResponse();
                if (info != null) {
                    deviceExt.setTargetInfoResponse(info);
                    deviceExt.setVendorID(info.getVendorID());
                    deviceExt.setProductID(info.getProductID());
                    deviceExt.setColorType(info.getColorType());
                    if (info.getName() != null) deviceExt.setEdrName(info.getName());
                }
                connecting = false;
                dispatchConnection(deviceExt, 2);
            }

            @Override
            public void onErrCode(BluetoothDeviceExt device, BaseError error) {
                XLog.e(TAG, "target info failed: " + error);
                Link link = links.remove(deviceExt.getAddress());
                if (link != null) link.close();
                connecting = false;
                dispatchConnection(deviceExt, 5);
            }
        });
    }

    public void connectEdrDevice(BluetoothDevice device) {
        if (device != null) connect(new BluetoothDeviceExt(device, device));
    }

    public void disconnect(BluetoothDeviceExt deviceExt) {
        disconnectChannel(deviceExt);
    }

    public void disconnectChannel(BluetoothDeviceExt deviceExt) {
        if (deviceExt == null) return;
        Link link = links.remove(deviceExt.getAddress());
        if (link != null) {
            link.close();
            dispatchConnection(deviceExt, 0);
        }
    }

    public void unPair(BluetoothDeviceExt deviceExt) {
        disconnectChannel(deviceExt);
    }

    private void dispatchConnection(BluetoothDeviceExt deviceExt, int status) {
        dispatch(l -> l.onConnection(deviceExt, status));
    }

    // ---- commands ----

    public CommandBase createCmdByType(BluetoothDeviceExt deviceExt, int cmdType, BaseParam param) {
        return createCommand(cmdType, param);
    }

    public CommandBase createCmdByType(BluetoothDeviceExt deviceExt, int cmdType, boolean extend, BaseParam param) {
        return createCommand(cmdType, param);
    }

    public CommandBase createCmdByType_v2(OtherDeviceInfo deviceInfo, int cmdType, BaseParam param) {
        return createCommand(cmdType, param);
    }

    /** The command for an opcode with its param; null for an opcode the app does not send. */
    public static CommandBase createCommand(int opCode, BaseParam param) {
        switch (opCode) {
            case 1:
                return new DataCmd(param instanceof DataParam ? (DataParam) param : new DataParam(param == null ? new byte[0] : param.getParamData()));
            case 2:
                return new GetTargetInfoCmd(param instanceof GetTargetInfoParam ? (GetTargetInfoParam) param : new GetTargetInfoParam(-1));
            case 3:
                return new RebootDeviceCmd(param instanceof RebootDeviceParam ? (RebootDeviceParam) param : new RebootDeviceParam(0));
            case 8:
                return new SetTargetInfoCmd((SetTargetInfoParam) param);
            case 9:
                return new GetDeviceRunInfoCmd(param instanceof GetDeviceRunInfoParam ? (GetDeviceRunInfoParam) param : new GetDeviceRunInfoParam(-1));
            case 242:
                return new SetDeviceConfigCmd((SetDeviceConfigParam) param);
            case 243:
                return new GetDeviceConfigCmd((GetDeviceConfigParam) param);
            case 244:
                return new NotifyDeviceConfigCmd((NotifyDeviceConfigParam) param);
            default:
                XLog.e(TAG, "createCommand: unsupported opcode " + opCode);
                return null;
        }
    }

    /** Sends a command; the reply (or a timeout or link error) comes to the callback. */
    public void sendCmdAsync(BluetoothDeviceExt deviceExt, CommandBase cmd, int timeoutMs, CommandCallback callback) {
        Link link = deviceExt == null ? null : links.get(deviceExt.getAddress());
        if (link == null || cmd == null) {
            fail(deviceExt, cmd, callback, new BaseError(3, 60929, "Device is disconnect."));
            return;
        }
        synchronized (this) {
            sequence = (sequence + 1) & 0xFF;
            cmd.setOpCodeSn(sequence);
        }
        BasePacket packet = ProtocolHelper.buildPacket(cmd, 1);
        byte[] bytes = ProtocolHelper.buildPacketBytes(packet);
        if (bytes == null) {
            fail(deviceExt, cmd, callback, new BaseError(3, 4097, "parameter error.."));
            return;
        }
        if (packet.getHasResponse() == 1) {
            link.pending.put(cmd.getOpCodeSn(), new Pending(cmd, callback));
            int timeout = timeoutMs > 0 ? timeoutMs : 3000;
            mainHandler.postDelayed(() -> {
                Pending p = link.pending.remove(cmd.getOpCodeSn());
                if (p != null && p.command == cmd) fail(deviceExt, cmd, callback, new BaseError(3, 12289, "command timeout."));
            }, timeout);
        }
        if (!link.write(bytes)) {
            link.pending.remove(cmd.getOpCodeSn());
            fail(deviceExt, cmd, callback, new BaseError(3, 12290, "write failed."));
        } else if (packet.getHasResponse() != 1 && callback != null) {
            mainHandler.post(() -> callback.onCommandResponse(deviceExt, cmd));
        }
    }

    /** Answers a command the earphone sent, under its own sequence number. */
    public void sendCmdResponse(BluetoothDeviceExt deviceExt, CommandBase cmd) {
        Link link = deviceExt == null ? null : links.get(deviceExt.getAddress());
        if (link == null || cmd == null) return;
        byte[] bytes = ProtocolHelper.buildPacketBytes(ProtocolHelper.buildPacket(cmd, 0));
        if (bytes != null) link.write(bytes);
    }

    public void sendDataCmd(BluetoothDeviceExt deviceExt, CommandBase cmd) {
        sendCmdAsync(deviceExt, cmd, 0, null);
    }

    /** The other (USB/MMA) channel is not reachable from this engine: the callback gets an error. */
    public void sendCmdAsync_v2(OtherDeviceInfo deviceInfo, CommandBase cmd, int timeoutMs, OtherChannelCommandCallback callback) {
        if (callback != null) {
            BaseError error = new BaseError(3, 60929, "other channel is disconnect.");
            if (cmd != null) error.setOpCode(cmd.getOpCode());
            mainHandler.post(() -> callback.onErrCode(deviceInfo, error));
        }
    }

    public void sendCmdResponse_v2(OtherDeviceInfo deviceInfo, CommandBase cmd) {
        XLog.w(TAG, "sendCmdResponse_v2: other channel is disconnect");
    }

    /** Returns -1: no USB dongle channel is open in this engine. */
    public int syncUSBDongleConnectionStatus(OtherDeviceInfo deviceInfo, int status) {
        return -1;
    }

    private void fail(BluetoothDeviceExt deviceExt, CommandBase cmd, CommandCallback callback, BaseError error) {
        if (callback == null) return;
        if (cmd != null) error.setOpCode(cmd.getOpCode());
        mainHandler.post(() -> callback.onErrCode(deviceExt, error));
    }

    private interface ListenerCall {
        void call(IBluetoothEventListener listener);
    }

    private void dispatch(ListenerCall call) {
        mainHandler.post(() -> {
            for (IBluetoothEventListener l : listeners) call.call(l);
        });
    }

    private static BluetoothDeviceExt findExt(List<BluetoothDeviceExt> list, String address) {
        for (BluetoothDeviceExt ext : list) {
            if (address != null && address.equals(ext.getAddress())) return ext;
        }
        return null;
    }

    private static final class Pending {
        final CommandBase command;
        final CommandCallback callback;

        Pending(CommandBase command, CommandCallback callback) {
            this.command = command;
            this.callback = callback;
        }
    }

    /** One open command channel: the socket, its reader thread and the commands awaiting a reply. */
    private final class Link {
        final BluetoothDeviceExt deviceExt;
        final BluetoothSocket socket;
        final Map<Integer, Pending> pending = new ConcurrentHashMap<>();
        final ByteBuffer cache = ByteBuffer.allocate(64 * 1024);
        volatile boolean open = true;

        Link(BluetoothDeviceExt deviceExt, BluetoothSocket socket) {
            this.deviceExt = deviceExt;
            this.socket = socket;
        }

        void start() {
            new Thread(this::readLoop, "rcsp-read-" + deviceExt.getAddress()).start();
        }

        synchronized boolean write(byte[] data) {
            try {
                OutputStream out = socket.getOutputStream();
                out.write(data);
                out.flush();
                return true;
            } catch (IOException e) {
                XLog.e(TAG, "write failed: " + e);
                return false;
            }
        }

        void readLoop() {
            byte[] buf = new byte[1024];
            try {
                InputStream in = socket.getInputStream();
                int n;
                while (open && (n = in.read(buf)) > 0) {
                    byte[] data = new byte[n];
                    System.arraycopy(buf, 0, data, 0, n);
                    ArrayList<BasePacket> packets = ProtocolHelper.extractPackets(cache, data);
                    if (packets == null) continue;
                    for (BasePacket packet : packets) handle(packet);
                }
            } catch (IOException e) {
                XLog.w(TAG, "link closed: " + e);
            }
            if (open && links.remove(deviceExt.getAddress()) != null) dispatchConnection(deviceExt, 0);
        }

        void handle(BasePacket packet) {
            if (packet.getType() == 0) {
                Pending p = pending.remove(packet.getOpCodeSn());
                if (p == null) return;
                CommandBase reply = ProtocolHelper.convertToCommand(p.command, packet);
                CommandBase result = reply != null ? reply : p.command;
                if (p.callback != null) {
                    mainHandler.post(() -> {
                        if (result.getStatus() == 0) {
                            p.callback.onCommandResponse(deviceExt, result);
                        } else {
                            BaseError error = new BaseError(4, result.getStatus(), "device status " + result.getStatus());
                            error.setOpCode(result.getOpCode());
                            p.callback.onErrCode(deviceExt, error);
                        }
                    });
                }
            } else {
                CommandBase command = ProtocolHelper.convertToCommand(null, packet);
                if (command != null) dispatch(l -> l.onDeviceCommand(deviceExt, command));
            }
        }

        void close() {
            open = false;
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
