package com.xiaomi.aivsbluetoothsdk.protocol.vendorJLS18.command;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandWithParamAndResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommonResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorJLS18.param.CustomCommonParam;


/** A JLS18 custom command (opcode 240) with a param and a reply. */
public class JLS18CmdWithResponse<P extends CustomCommonParam> extends CommandWithParamAndResponse<P, CommonResponse> {

    public JLS18CmdWithResponse(String name, P param) {
        super(240, name, param);
    }
}
