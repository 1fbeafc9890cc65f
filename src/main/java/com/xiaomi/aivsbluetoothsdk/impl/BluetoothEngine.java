/*
 * Gives the app its own method names for the earphone link. Most methods hand their arguments
 * straight to one inherited BluetoothEngineImpl method and return its result. The link's state
 * lives in the superclass; this class keeps none. Commands are built with createCmdByType and then
 * sent with sendCmdAsync (timeout and callback), sendDataCmd or sendCmdResponse. The _v2 methods
 * do the same for the other channel, which is addressed by OtherDeviceInfo and has its own
 * listeners.
 */
package com.xiaomi.aivsbluetoothsdk.impl;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt;
import com.xiaomi.aivsbluetoothsdk.db.OtherDeviceInfo;
import com.xiaomi.aivsbluetoothsdk.interfaces.CommandCallback;
import com.xiaomi.aivsbluetoothsdk.interfaces.IBluetoothEventListener;
import com.xiaomi.aivsbluetoothsdk.interfaces.IOtherChannelEventListener;
import com.xiaomi.aivsbluetoothsdk.interfaces.OtherChannelCommandCallback;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase;

import java.util.ArrayList;
import java.util.List;

import app.bluetooth.BluetoothEngineImpl;

/**
 * The earphone link as the app sees it: the engine ({@link BluetoothEngineImpl}: scan, SPP/BLE link
 * with its authentication, commands, the other (USB) channel) under the names the app calls.
 */
public class BluetoothEngine extends BluetoothEngineImpl {

    public BluetoothEngine(Context context, BluetoothConfig config) {
        super(context, config);
    }

    public void addEventListener(IBluetoothEventListener listener) {
        // These listeners get events of the Bluetooth link; listeners for the other channel go
        // through addEventListener_v2.
        registerEventListener(listener);
    }

    public void removeEventListener(IBluetoothEventListener listener) {
        unregisterEventListener(listener);
    }

    public void addEventListener_v2(IOtherChannelEventListener listener) {
        registerOtherChannelListener(listener);
    }

    public void removeEventListener_v2(IOtherChannelEventListener listener) {
        unregisterOtherChannelListener(listener);
    }

    public boolean isBluetoothEnabled() {
        return isBluetoothOn();
    }

    public void stopScan() {
        cancelScan();
    }

    /** The scan's state: 2 when none runs. */
    public int getCurrentScanStatus() {
        return getScanState();
    }

    public List<BluetoothDeviceExt> getFoundedScanDevices() {
        return getFoundDevices();
    }

    public List<BluetoothDevice> getCurrentSystemConnectedDevices() {
        return getPairedDevices();
    }

    /** The devices the system's A2DP holds connected, in a list of the caller's own (the app takes entries out of it). */
    public List<BluetoothDevice> getConnectedDevicesA2dp() {
        // Copied, so the caller can remove entries without touching the list the EDR manager
        // returned.
        return new ArrayList<>(getEdrManager().getConnectedDevicesA2dp());
    }

    public List<BluetoothDevice> getConnectedDevicesHfp() {
        return new ArrayList<>(getEdrManager().getConnectedDevicesHfp());
    }

    public BluetoothDeviceExt getActiveDeviceA2dp() {
        return getActiveDeviceExt();
    }

    public int getMaxConnectedAudioDevices() {
        // A fixed 2, whatever the phone or the engine could hold.
        return 2;
    }

    public List<BluetoothDeviceExt> getConnectedDevice() {
        return getConnectedDeviceExts();
    }

    public int connect(BluetoothDeviceExt deviceExt) {
        return connectDevice(deviceExt);
    }

    /** Connects the classic audio (A2DP, HFP) of a device. */
    public void connectEdrDevice(BluetoothDevice device) {
        // A null device is ignored; the same BluetoothDevice fills both constructor arguments of
        // BluetoothDeviceExt.
        if (device != null) addDevice(new BluetoothDeviceExt(device, device));
    }

    public void disconnect(BluetoothDeviceExt deviceExt) {
        disconnectDevice(deviceExt);
    }

    /** Closes the command channel (BLE or SPP) only; the classic audio stays. */
    public void disconnectChannel(BluetoothDeviceExt deviceExt) {
        // Goes through updateDeviceState, not disconnectDevice, which disconnect uses.
        updateDeviceState(deviceExt);
    }

    public void unPair(BluetoothDeviceExt deviceExt) {
        unpairDevice(deviceExt);
    }

    public CommandBase createCmdByType(BluetoothDeviceExt deviceExt, int cmdType, BaseParam param) {
        return createCommand(deviceExt, cmdType, param);
    }

    public CommandBase createCmdByType(BluetoothDeviceExt deviceExt, int cmdType, boolean extend, BaseParam param) {
        // The extend flag is passed to createCommandWithFlag; the three-argument overload passes
        // no flag.
        return createCommandWithFlag(deviceExt, cmdType, extend, param);
    }

    public CommandBase createCmdByType_v2(OtherDeviceInfo deviceInfo, int cmdType, BaseParam param) {
        return createOtherCommand(deviceInfo, cmdType, param);
    }

    /**
     * timeoutMs is passed through unchanged; the outcome arrives through callback, not as a return
     * value.
     */
    public void sendCmdAsync(BluetoothDeviceExt deviceExt, CommandBase cmd, int timeoutMs, CommandCallback callback) {
        sendCommandWithCallback(deviceExt, cmd, timeoutMs, callback);
    }

    public void sendCmdResponse(BluetoothDeviceExt deviceExt, CommandBase cmd) {
        sendCommandResponse(deviceExt, cmd);
    }

    /**
     * Sends with neither a timeout nor a callback, unlike sendCmdAsync.
     */
    public void sendDataCmd(BluetoothDeviceExt deviceExt, CommandBase cmd) {
        sendCommand(deviceExt, cmd);
    }

    public void sendCmdAsync_v2(OtherDeviceInfo deviceInfo, CommandBase cmd, int timeoutMs, OtherChannelCommandCallback callback) {
        sendOtherCommandWithCallback(deviceInfo, cmd, timeoutMs, callback);
    }

    /**
     * On the other channel a response is sent with the plain sendOtherCommand; no separate
     * response method is used.
     */
    public void sendCmdResponse_v2(OtherDeviceInfo deviceInfo, CommandBase cmd) {
        sendOtherCommand(deviceInfo, cmd);
    }

    /** The USB dongle's state (0/1 plugged in, 2 unplugged) opens or closes its channel. */
    public int syncUSBDongleConnectionStatus(OtherDeviceInfo deviceInfo, int status) {
        // The status is passed on as given, and connectOtherDevice's int result is returned
        // unchanged.
        return connectOtherDevice(deviceInfo, status);
    }
}
