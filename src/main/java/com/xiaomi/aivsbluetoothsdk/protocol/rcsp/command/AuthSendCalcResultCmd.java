/*
 * Creates the opcode 81 command as type 2, holding the caller's AuthSendCalcResultParam by
 * reference. No check is made here, so a null param is stored as given.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandWithParamAndResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.AuthSendCalcResultParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.AuthSendCalcResultResponse;


/** Command 81 (0x51) with a AuthSendCalcResultParam and a AuthSendCalcResultResponse reply. */
public class AuthSendCalcResultCmd extends CommandWithParamAndResponse<AuthSendCalcResultParam, AuthSendCalcResultResponse> {

    public AuthSendCalcResultCmd(AuthSendCalcResultParam param) {
        super(81, "AuthSendCalcResultCmd", param);
    }
}
