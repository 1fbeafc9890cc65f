/*
 * Holds attributes from a JLS18 private data reply (power mode, BLE and EDR addresses and EDR
 * status), each set through its setter on top of the custom opcode kept by the parent.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.vendorJLS18.response;


/** Reply of the JLS18 private data command: attributes read from the payload. */
public class DevicePrivateDataResponse extends CustomCommonResponse {

    /**
     * Ints default to 0 and address strings to null until they are set.
     */
    private int powerMode;

    public int getPowerMode() { return powerMode; }

    public void setPowerMode(int powerMode) { this.powerMode = powerMode; }

    private String bleAddr;

    public String getBleAddr() { return bleAddr; }

    public void setBleAddr(String bleAddr) { this.bleAddr = bleAddr; }

    private String edrAddr;

    public String getEdrAddr() { return edrAddr; }

    public void setEdrAddr(String edrAddr) { this.edrAddr = edrAddr; }

    private int edrStatus;

    public int getEdrStatus() { return edrStatus; }

    public void setEdrStatus(int edrStatus) { this.edrStatus = edrStatus; }
}
