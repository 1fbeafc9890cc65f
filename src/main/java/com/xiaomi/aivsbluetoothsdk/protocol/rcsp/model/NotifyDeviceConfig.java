/*
 * Declares opcode 244, direction 1, whose only field is a request-side CommonConfig array.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.model;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig;

import x5.Opcode;
import x5.RequestField;

@Opcode(direction = 1, value = 244)
public class NotifyDeviceConfig {
    @RequestField
    CommonConfig[] configs;
}
