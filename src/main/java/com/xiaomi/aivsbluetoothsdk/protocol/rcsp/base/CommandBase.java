/*
 * Defines the state shared by every protocol command. The opcode and name are fixed at
 * construction, and subclass constructors set the type. The status, sequence number, target app,
 * raw bytes and vendor and product ids are filled in later through setters.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base;

/**
 * A protocol command: its opcode, name and the fields a reply fills in. Type 0 is a bare command;
 * the subclasses are type 1 (with param), 2 (param and response) and 3 (response only).
 */
public class CommandBase {
    private int opCode;
    private String name;
    /**
     * Protected so subclass constructors can overwrite it after super(); a plain CommandBase keeps
     * 0.
     */
    protected int type = 0;
    private int status;
    private int opCodeSn;
    private int targetApp;
    private byte[] rawCommand;
    private int vendorID;
    private int productID;

    public CommandBase(int opCode, String name) {
        this.opCode = opCode;
        this.name = name;
    }

    public int getOpCode() { return opCode; }
    /**
     * The opcode, status, sequence-number and target-app setters return this for chaining; the
     * rest return void.
     */
    public CommandBase setOpCode(int opCode) { this.opCode = opCode; return this; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getStatus() { return status; }
    public CommandBase setStatus(int status) { this.status = status; return this; }
    public int getOpCodeSn() { return opCodeSn; }
    public CommandBase setOpCodeSn(int opCodeSn) { this.opCodeSn = opCodeSn; return this; }
    public int getTargetApp() { return targetApp; }
    public CommandBase setTargetApp(int targetApp) { this.targetApp = targetApp; return this; }
    public byte[] getRawCommand() { return rawCommand; }
    public void setRawCommand(byte[] rawCommand) { this.rawCommand = rawCommand; }
    public int getVendorID() { return vendorID; }
    public void setVendorID(int vendorID) { this.vendorID = vendorID; }
    public int getProductID() { return productID; }
    public void setProductID(int productID) { this.productID = productID; }

    @Override
    public String toString() {
        // Uses the runtime class's simple name, so a subclass such as AsrRequestCmd prints under
        // its own name. The raw command and the ids are not printed.
        return getClass().getSimpleName() + "{name=" + name + ", opCode=" + opCode + ", type=" + type
                + ", status=" + status + ", sn=" + opCodeSn + '}';
    }
}
