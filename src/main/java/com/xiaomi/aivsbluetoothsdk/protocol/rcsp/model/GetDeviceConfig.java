package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.model;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig;

import x5.Opcode;
import x5.ElementWidth;
import x5.RequestField;
import x5.ResponseField;

/**
 * Opcode 243; the ElementWidth(2) annotation sets how each requested type is encoded.
 */
@Opcode(243)
public class GetDeviceConfig {
    @ElementWidth(2)
    @RequestField
    int[] types;
    @ResponseField
    CommonConfig[] configs;
}
