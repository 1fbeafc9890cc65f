/*
 * Declares opcode 242 with default direction, sending a CommonConfig array as its request.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.model;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig;

import x5.Opcode;
import x5.RequestField;

@Opcode(242)
public class SetDeviceConfig {
    @RequestField
    CommonConfig[] configs;
}
