package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.model;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig;

import x5.b;
import x5.c_2;
import x5.e_2;
import x5.f_2;

/**
 * Opcode 243; the c_2(2) annotation sets how each requested type is encoded.
 */
@b(243)
public class GetDeviceConfig {
    @c_2(2)
    @e_2
    int[] types;
    @f_2
    CommonConfig[] configs;
}
