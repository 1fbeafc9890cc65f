package com.xiaomi.aivsbluetoothsdk.interfaces;

import android.bluetooth.BluetoothDevice;

/** The app's choices for how the engine talks to a device (channel, bonding, which device to keep). */
public interface ICustomizeCommWay {
    boolean createBondWithoutDialog(String address, int transport);

    int getCustomizeCommWay(int vid, int pid);

    boolean isFastPairDevice(int vid, int pid);

    BluetoothDevice getDeviceToActive();

    BluetoothDevice getDeviceToDisconnect(BluetoothDevice edrDevice);

    boolean judgeDeviceMatchAppVersion(int vid, int pid);
}
