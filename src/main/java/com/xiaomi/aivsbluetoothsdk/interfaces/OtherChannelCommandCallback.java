package com.xiaomi.aivsbluetoothsdk.interfaces;

import com.xiaomi.aivsbluetoothsdk.db.OtherDeviceInfo;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseError;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase;

/** Result of a command sent over the other (USB/MMA) channel. */
public interface OtherChannelCommandCallback {
    void onCommandResponse(OtherDeviceInfo device, CommandBase cmd);

    void onErrCode(OtherDeviceInfo device, BaseError error);
}
