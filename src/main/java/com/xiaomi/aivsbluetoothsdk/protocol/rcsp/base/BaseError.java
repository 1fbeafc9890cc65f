package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base;

/** An error reported to a command callback: code, sub code, message and the opcode it concerns. */
public class BaseError {
    private int code;
    private int subCode;
    private String message;
    private int opCode = -1;
    private int status;
    /** The raw reply bytes of a refused device config write; the reason code is at index 2. */
    private byte[] customizedCode;

    public BaseError() {
    }

    public BaseError(int code, int subCode, String message) {
        this.code = code;
        this.subCode = subCode;
        this.message = message;
    }

    public BaseError(int code, int subCode, byte[] customizedCode, String message) {
        this(code, subCode, message);
        this.customizedCode = customizedCode;
    }

    public byte[] getCustomizedCode() { return customizedCode; }
    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public int getSubCode() { return subCode; }
    public void setSubCode(int subCode) { this.subCode = subCode; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public int getOpCode() { return opCode; }
    public void setOpCode(int opCode) { this.opCode = opCode; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }

    @Override
    public String toString() {
        return "BaseError{code=" + code + ", subCode=" + subCode + ", message=" + message + ", opCode=" + opCode + '}';
    }
}
