package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.model;

import x5.a_2;
import x5.b;
import x5.e_2;
import x5.f_2;

/**
 * Opcode 80 with direction 2; fields marked e_2 go out and those marked f_2 come back.
 */
@b(direction = 2, value = 80)
public class AuthCheck {

    /**
     * Fixed at 16 bytes by the a_2 length annotation.
     */
    @a_2(16)
    @e_2
    byte[] randomFactor;
    @a_2(16)
    @f_2
    byte[] result;
    @e_2
    int version;
    @f_2
    int versionResponse;
}
