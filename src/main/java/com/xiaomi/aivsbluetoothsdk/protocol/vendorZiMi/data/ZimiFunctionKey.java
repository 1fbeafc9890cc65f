/*
 * Holds the ID of one key and three function codes as plain ints, one code each for a normal, a
 * long and a double action.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.vendorZiMi.data;


/** One ZimiFunctionKey entry of the device. */
public class ZimiFunctionKey {
    private int keyId;
    private int normalFuncCode;
    private int longFuncCode;
    private int doubleFuncCode;

    public int getKeyId() { return keyId; }
    public void setKeyId(int keyId) { this.keyId = keyId; }
    public int getNormalFuncCode() { return normalFuncCode; }
    public void setNormalFuncCode(int normalFuncCode) { this.normalFuncCode = normalFuncCode; }
    public int getLongFuncCode() { return longFuncCode; }
    public void setLongFuncCode(int longFuncCode) { this.longFuncCode = longFuncCode; }
    public int getDoubleFuncCode() { return doubleFuncCode; }
    public void setDoubleFuncCode(int doubleFuncCode) { this.doubleFuncCode = doubleFuncCode; }

    /**
     * This is the only constructor, so every instance needs all four values up front. The setters
     * can change them afterwards, with no range check.
     */
    public ZimiFunctionKey(int keyId, int normalFuncCode, int longFuncCode, int doubleFuncCode) {
        this.keyId = keyId;
        this.normalFuncCode = normalFuncCode;
        this.longFuncCode = longFuncCode;
        this.doubleFuncCode = doubleFuncCode;
    }

}
