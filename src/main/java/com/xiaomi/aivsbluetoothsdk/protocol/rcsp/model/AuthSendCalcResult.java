package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.model;

import x5.b;
import x5.e_2;
import x5.f_2;

/**
 * Opcode 81 with direction 2, sent after the AuthCheck exchange.
 */
@b(direction = 2, value = 81)
public class AuthSendCalcResult {
    /**
     * Outgoing value; versionResponse is the only field read back.
     */
    @e_2
    int pairResult;
    @e_2
    int version;
    @f_2
    int versionResponse;
}
