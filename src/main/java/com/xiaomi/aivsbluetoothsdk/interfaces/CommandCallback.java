package com.xiaomi.aivsbluetoothsdk.interfaces;

import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseError;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase;

/** Result of a command sent to an earphone: the reply command, or an error. */
public interface CommandCallback {
    void onCommandResponse(BluetoothDeviceExt device, CommandBase cmd);

    void onErrCode(BluetoothDeviceExt device, BaseError error);
}
