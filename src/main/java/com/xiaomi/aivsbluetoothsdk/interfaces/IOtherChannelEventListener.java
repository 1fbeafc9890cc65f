/*
 * Mirrors the device-level callbacks of IBluetoothEventListener for the other channel, keyed by
 * OtherDeviceInfo instead of BluetoothDeviceExt. It has no adapter, discovery or profile events.
 */
package com.xiaomi.aivsbluetoothsdk.interfaces;

import com.xiaomi.aivsbluetoothsdk.db.OtherDeviceInfo;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseError;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase;

/** Events of devices reached over the other (USB/MMA) channel. */
public interface IOtherChannelEventListener {
    void onConnection(OtherDeviceInfo deviceInfo, int status);

    void onDeviceData(OtherDeviceInfo deviceInfo, byte[] data);

    void onDeviceCommand(OtherDeviceInfo deviceInfo, CommandBase cmd);

    /**
     * Voice data arrives here, apart from onDeviceData.
     */
    void onDeviceVoiceData(OtherDeviceInfo deviceInfo, byte[] data);

    void onError(OtherDeviceInfo deviceInfo, BaseError error);
}
