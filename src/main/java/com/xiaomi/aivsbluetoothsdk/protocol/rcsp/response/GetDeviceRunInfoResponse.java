/*
 * Gathers the device run information from a GetDeviceRunInfo reply: EDR and BLE addresses as
 * strings, EDR status, power mode, a TWS master-to-slave value, virtual address and vendor bytes,
 * auto-play and ANC status. Only a no-argument constructor exists, so every value is filled in
 * through its setter.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommonResponse;


/** Reply to the GetDeviceRunInfo command. */
public class GetDeviceRunInfoResponse extends CommonResponse {


    /**
     * Strings and arrays start as null and ints as 0, so a reply whose setters were never called
     * reads as all empty.
     */
    public GetDeviceRunInfoResponse() {
    }

    private String edrAddr;

    public String getEdrAddr() { return edrAddr; }

    public void setEdrAddr(String edrAddr) { this.edrAddr = edrAddr; }

    private String bleAddr;

    public String getBleAddr() { return bleAddr; }

    public void setBleAddr(String bleAddr) { this.bleAddr = bleAddr; }

    private int edrStatus;

    public int getEdrStatus() { return edrStatus; }

    public void setEdrStatus(int edrStatus) { this.edrStatus = edrStatus; }

    private int powerMode;

    public int getPowerMode() { return powerMode; }

    public void setPowerMode(int powerMode) { this.powerMode = powerMode; }

    private int twsMaster2slave;

    public int getTwsMaster2slave() { return twsMaster2slave; }

    public void setTwsMaster2slave(int twsMaster2slave) { this.twsMaster2slave = twsMaster2slave; }

    /**
     * Both byte arrays are kept by reference: the setter assigns the array and the getter returns
     * that same array.
     */
    private byte[] deviceVirtualAddress;

    public byte[] getDeviceVirtualAddress() { return deviceVirtualAddress; }

    public void setDeviceVirtualAddress(byte[] deviceVirtualAddress) { this.deviceVirtualAddress = deviceVirtualAddress; }

    private byte[] vendorData;

    public byte[] getVendorData() { return vendorData; }

    public void setVendorData(byte[] vendorData) { this.vendorData = vendorData; }

    private int autoPlay;

    public int getAutoPlay() { return autoPlay; }

    public void setAutoPlay(int autoPlay) { this.autoPlay = autoPlay; }

    private int ancStatus;

    public int getAncStatus() { return ancStatus; }

    public void setAncStatus(int ancStatus) { this.ancStatus = ancStatus; }
}
