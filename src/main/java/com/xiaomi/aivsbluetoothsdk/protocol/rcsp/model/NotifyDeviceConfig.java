package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.model;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig;

import x5.b;
import x5.e_2;

/**
 * Opcode 244 with direction 1; it carries only the outgoing config list.
 */
@b(direction = 1, value = 244)
public class NotifyDeviceConfig {
    @e_2
    CommonConfig[] configs;
}
