package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.model;

import x5.FixedLength;
import x5.Opcode;
import x5.RequestField;
import x5.ResponseField;

/**
 * Opcode 80 with direction 2; fields marked RequestField go out and those marked ResponseField come back.
 */
@Opcode(direction = 2, value = 80)
public class AuthCheck {

    /**
     * Fixed at 16 bytes by the FixedLength annotation.
     */
    @FixedLength(16)
    @RequestField
    byte[] randomFactor;
    @FixedLength(16)
    @ResponseField
    byte[] result;
    @RequestField
    int version;
    @ResponseField
    int versionResponse;
}
