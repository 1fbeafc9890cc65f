package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base;

/** A command that carries a param and expects no reply (type 1). */
public class CommandWithParam<P extends BaseParam> extends CommandBase {
    private P param;

    public CommandWithParam(int opCode, String name, P param) {
        super(opCode, name);
        this.param = param;
        this.type = 1;
    }

    public P getParam() { return param; }
    public void setParam(P param) { this.param = param; }
}
