package com.xiaomi.aivsbluetoothsdk.protocol.vendorJLS18.command;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandWithParam;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorJLS18.param.CustomCommonParam;


/** A JLS18 custom command (opcode 240) with a param and no reply. */
public class JLS18CmdBase<P extends CustomCommonParam> extends CommandWithParam<P> {

    public JLS18CmdBase(String name, P param) {
        super(240, name, param);
    }
}
