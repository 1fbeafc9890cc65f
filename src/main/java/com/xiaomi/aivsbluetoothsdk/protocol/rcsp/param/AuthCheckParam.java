/*
 * Builds the auth-check payload: one support byte followed by the random factor bytes as given,
 * with no length field.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseParam;


/** Param of the AuthCheck command. */
public class AuthCheckParam extends BaseParam {
    private int isSupport;
    private byte[] randomFactor;

    public int getIsSupport() { return isSupport; }
    public void setIsSupport(int isSupport) { this.isSupport = isSupport; }
    public byte[] getRandomFactor() { return randomFactor; }
    public void setRandomFactor(byte[] randomFactor) { this.randomFactor = randomFactor; }

    /**
     * Both values are stored as given. The array is kept by reference, so changing it before
     * serialization changes what is sent.
     */
    public AuthCheckParam(int isSupport, byte[] randomFactor) {
        this.isSupport = isSupport;
        this.randomFactor = randomFactor;
    }

    @Override
    public byte[] getParamData() {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // Only the low 8 bits of isSupport are written.
        out.write(isSupport);
        // A null random factor leaves a payload of just the one support byte.
        if (randomFactor != null) out.write(randomFactor, 0, randomFactor.length);
        return out.toByteArray();
    }
}
