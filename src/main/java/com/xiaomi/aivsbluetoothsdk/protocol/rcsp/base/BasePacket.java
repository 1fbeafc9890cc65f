/*
 * Holds one protocol frame as plain mutable state. Each setter returns the packet, so fields can
 * be chained while building. The static target lookup maps a package name to the target app number
 * that isValidTarget compares against.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base;

import java.util.Arrays;

/**
 * One frame of the device protocol, as ProtocolHelper builds and parses it: flag bits (type,
 * response request, target app), opcode, sequence number, status and the parameter bytes.
 */
public class BasePacket {
    private int type;
    private int hasResponse;
    private int targetApp;
    private int opCode;
    private int opCodeSn;
    private int status;
    /**
     * Starts at -1 rather than 0, the same default BaseParam and BaseResponse use for their
     * extension opcode.
     */
    private int xmOpCode = -1;
    /**
     * Set on its own: setParamData does not update it, so the length and the data can disagree
     * unless both are set.
     */
    private int paramLen;
    private byte[] paramData;
    private int vendorID;
    private int productID;
    private int customOpCode;
    /**
     * Keeps a reference to a command object beside the raw fields; nothing in this class fills it
     * from them.
     */
    private CommandBase commandBase;

    public int getType() { return type; }
    public BasePacket setType(int type) { this.type = type; return this; }
    public int getHasResponse() { return hasResponse; }
    public BasePacket setHasResponse(int hasResponse) { this.hasResponse = hasResponse; return this; }
    /** The app a packet is addressed to (the header's low three bits): the voice assistant 0, the earphone app 4. */
    public static int findTargetAppByPackageName(String packageName) {
        // Only the exact string "com.mi.earphone" gives 4. Any other name, null included, gives 0,
        // because equals is called on the literal.
        return "com.mi.earphone".equals(packageName) ? 4 : 0;
    }

    /** Whether the packet is addressed to the app with this package name. */
    public boolean isValidTarget(String packageName) {
        // For example, with targetApp 4 only "com.mi.earphone" matches, and with targetApp 0 every
        // other package name matches, null included.
        return targetApp == findTargetAppByPackageName(packageName);
    }

    public int getTargetApp() { return targetApp; }
    public BasePacket setTargetApp(int targetApp) { this.targetApp = targetApp; return this; }
    public int getOpCode() { return opCode; }
    public BasePacket setOpCode(int opCode) { this.opCode = opCode; return this; }
    public int getOpCodeSn() { return opCodeSn; }
    public BasePacket setOpCodeSn(int opCodeSn) { this.opCodeSn = opCodeSn; return this; }
    public int getStatus() { return status; }
    public BasePacket setStatus(int status) { this.status = status; return this; }
    public int getXmOpCode() { return xmOpCode; }
    public BasePacket setXmOpCode(int xmOpCode) { this.xmOpCode = xmOpCode; return this; }
    public int getParamLen() { return paramLen; }
    public BasePacket setParamLen(int paramLen) { this.paramLen = paramLen; return this; }
    public byte[] getParamData() { return paramData; }
    public BasePacket setParamData(byte[] paramData) { this.paramData = paramData; return this; }
    public int getVendorID() { return vendorID; }
    public BasePacket setVendorID(int vendorID) { this.vendorID = vendorID; return this; }
    public int getProductID() { return productID; }
    public BasePacket setProductID(int productID) { this.productID = productID; return this; }
    public int getCustomOpCode() { return customOpCode; }
    public BasePacket setCustomOpCode(int customOpCode) { this.customOpCode = customOpCode; return this; }
    public CommandBase getCommandBase() { return commandBase; }
    public BasePacket setCommandBase(CommandBase commandBase) { this.commandBase = commandBase; return this; }

    @Override
    public String toString() {
        // Prints the parameter bytes with Arrays.toString, which gives "null" when no data is set;
        // the vendor, product and target fields are left out.
        return "BasePacket{type=" + type + ", opCode=" + opCode + ", sn=" + opCodeSn + ", status=" + status
                + ", xmOpCode=" + xmOpCode + ", paramLen=" + paramLen + ", data=" + Arrays.toString(paramData) + '}';
    }
}
