/*
 * Declares opcode 81, direction 2: sends pairResult and version, reads back versionResponse.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.model;

import x5.Opcode;
import x5.RequestField;
import x5.ResponseField;

@Opcode(direction = 2, value = 81)
public class AuthSendCalcResult {
    @RequestField
    int pairResult;
    @RequestField
    int version;
    @ResponseField
    int versionResponse;
}
