/*
 * Declares the callbacks through which the engine pushes Bluetooth events to the app. Every method
 * returns void, so a listener can only observe. The int status and mode codes it receives are
 * defined outside this interface.
 */
package com.xiaomi.aivsbluetoothsdk.interfaces;

import android.bluetooth.BluetoothDevice;

import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseError;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase;

/** Events the engine reports: adapter, discovery, connection of each profile, commands and data. */
public interface IBluetoothEventListener {
    void onA2dpStatus(BluetoothDeviceExt device, int status);

    /**
     * Takes a platform BluetoothDevice rather than a BluetoothDeviceExt, as the two onSystem
     * callbacks below also do.
     */
    void onActiveDeviceChanged(BluetoothDevice device);

    void onAdapterStatus(boolean bEnabled, boolean bHasBle);

    void onBleStatus(BluetoothDeviceExt device, int status);

    void onBondStatus(BluetoothDeviceExt device, int status);

    void onConnection(BluetoothDeviceExt device, int status);

    void onDeviceCommand(BluetoothDeviceExt device, CommandBase cmd);

    void onDeviceData(BluetoothDeviceExt device, byte[] data);

    void onDeviceVoiceData(BluetoothDeviceExt device, byte[] data);

    void onDiscovery(BluetoothDeviceExt device);

    void onDiscoveryStatus(boolean bBle, boolean bStart);

    void onError(BluetoothDeviceExt device, BaseError error);

    void onHfpStatus(BluetoothDeviceExt device, int status);

    void onPowerMode(BluetoothDeviceExt device, int mode);

    /**
     * Carries a profile number instead of a device, so it reports per profile rather than per
     * device.
     */
    void onServiceConnectionStatus(int profile, int status);

    void onSppStatus(BluetoothDeviceExt device, int status);

    void onSystemA2dpStatus(BluetoothDevice device, int status);

    void onSystemHfpStatus(BluetoothDevice device, int status);
}
