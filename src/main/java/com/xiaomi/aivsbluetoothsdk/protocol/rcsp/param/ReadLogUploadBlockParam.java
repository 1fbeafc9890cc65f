package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseParam;


/** Param of the ReadLogUploadBlock command. */
public class ReadLogUploadBlockParam extends BaseParam {
    private int logUploadBlockOffset;
    private int logUploadBlockLen;

    public int getLogUploadBlockOffset() { return logUploadBlockOffset; }
    public void setLogUploadBlockOffset(int logUploadBlockOffset) { this.logUploadBlockOffset = logUploadBlockOffset; }
    public int getLogUploadBlockLen() { return logUploadBlockLen; }
    public void setLogUploadBlockLen(int logUploadBlockLen) { this.logUploadBlockLen = logUploadBlockLen; }

    public ReadLogUploadBlockParam() {
    }

    @Override
    public byte[] getParamData() {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        out.write(logUploadBlockOffset);
        out.write(logUploadBlockLen);
        return out.toByteArray();
    }
}
