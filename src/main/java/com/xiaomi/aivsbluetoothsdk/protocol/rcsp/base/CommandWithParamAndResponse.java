package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base;

/** A command that carries a param and gets a response (type 2). */
public class CommandWithParamAndResponse<P extends BaseParam, R extends CommonResponse> extends CommandWithParam<P> {
    private R response;

    public CommandWithParamAndResponse(int opCode, String name, P param) {
        super(opCode, name, param);
        this.type = 2;
    }

    public R getResponse() { return response; }
    public void setResponse(R response) { this.response = response; }
}
