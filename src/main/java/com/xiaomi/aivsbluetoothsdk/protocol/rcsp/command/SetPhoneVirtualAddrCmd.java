/*
 * Wraps a SetPhoneVirtualAddrParam, whose payload is the raw address bytes, in a command with
 * opcode 12 and a CommonResponse reply.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandWithParamAndResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommonResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.SetPhoneVirtualAddrParam;


/** Command 12 (0x0C) with a SetPhoneVirtualAddrParam and a CommonResponse reply. */
public class SetPhoneVirtualAddrCmd extends CommandWithParamAndResponse<SetPhoneVirtualAddrParam, CommonResponse> {

    /**
     * The param is passed through as is, with opcode 12 and the class name.
     */
    public SetPhoneVirtualAddrCmd(SetPhoneVirtualAddrParam param) {
        super(12, "SetPhoneVirtualAddrCmd", param);
    }
}
