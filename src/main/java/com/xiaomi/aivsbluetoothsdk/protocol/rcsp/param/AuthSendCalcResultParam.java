/*
 * Serializes two one-byte values for the auth result command: the encryption value, then the pair
 * result.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseParam;


/** Param of the AuthSendCalcResult command. */
public class AuthSendCalcResultParam extends BaseParam {
    private int encryption;
    private int pairResult;

    public int getEncryption() { return encryption; }
    public void setEncryption(int encryption) { this.encryption = encryption; }
    public int getPairResult() { return pairResult; }
    public void setPairResult(int pairResult) { this.pairResult = pairResult; }

    /**
     * Both values must fit in a byte, because wider values are truncated rather than rejected.
     */
    public AuthSendCalcResultParam(int encryption, int pairResult) {
        this.encryption = encryption;
        this.pairResult = pairResult;
    }

    @Override
    public byte[] getParamData() {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // Each int is cut to its low 8 bits by ByteArrayOutputStream.write(int), so 256 becomes 0.
        out.write(encryption);
        out.write(pairResult);
        return out.toByteArray();
    }
}
