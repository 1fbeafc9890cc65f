package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.model;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig;

import x5.b;
import x5.e_2;

/**
 * Opcode 242; it sends configs and declares no response field.
 */
@b(242)
public class SetDeviceConfig {
    @e_2
    CommonConfig[] configs;
}
