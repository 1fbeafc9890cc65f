/*
 * Creates the opcode 80 command as type 2, so an AuthCheckResponse reply is expected. The param
 * passed in is kept by reference, not copied.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandWithParamAndResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.AuthCheckParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.AuthCheckResponse;


/** Command 80 (0x50) with a AuthCheckParam and a AuthCheckResponse reply. */
public class AuthCheckCmd extends CommandWithParamAndResponse<AuthCheckParam, AuthCheckResponse> {

    public AuthCheckCmd(AuthCheckParam param) {
        super(80, "AuthCheckCmd", param);
    }
}
