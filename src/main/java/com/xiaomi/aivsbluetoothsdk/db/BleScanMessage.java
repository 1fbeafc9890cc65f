/*
 * Plain holder for the values decoded from a device's BLE advertisement: addresses as byte arrays,
 * vendor and product ids, battery levels, TWS pairing and box flags, the name and other device
 * state. It has no parsing logic of its own; callers fill it through the setters, read it back
 * through the getters, and toString renders a one-line hex-oriented summary. Fields that are never
 * set keep their initializer values, so vendorID, productID and twsBoxStatus have non-zero
 * defaults while every other int starts at 0, the boolean at false, and the arrays and name at
 * null.
 */
package com.xiaomi.aivsbluetoothsdk.db;

import com.xiaomi.aivsbluetoothsdk.utils.CHexConver;

public class BleScanMessage {
    public static final int MI_FAST_CONNECT_ADV_VERSION = 0x03;
    /**
     * 私有数据：手机虚拟地址
     */
    private byte[] phoneVirtualAddress;

    /**
     * 私有数据：设备经典地址
     */
    private byte[] deviceEdrAddress;
    /**
     * 私有数据：设备虚拟地址
     */
    private byte[] deviceVirtualAddress;

    private int flags;
    /**
     * 设备公共数据
     */
    private int txPower;//耳机的发射功率
    /**
     * Preset so a message whose ids are never set still reports these values; toString prints them
     * in lower case as 0x2717 and 0x34bc.
     */
    private int vendorID = 0x2717;
    private int productID = 0x34BC;
    private int majorId;
    private int minorId;
    private int versionNum = 0x00;//广播数据版本号
    /**
     * Left, right and box battery levels are stored as given, with no range check, and none of
     * them appears in toString.
     */
    private int leftBatteryInfo;
    private int rightBatteryInfo;
    private int boxBatteryInfo;
    private int twsOutOfBox;
    private int pairedFlag;
    private byte[] serviceUuid;
    private byte[] accountKey;
    private String deviceName;

    /**
     * tws bluetooth pair state
     */
    private int twsMaster2Slave = 0x00;
    /**
     * Defaults to 0x01, the same value as RCSP.TWS_BOX_OPEN, while twsMaster2Slave starts at 0x00.
     */
    private int twsBoxStatus = 0x01;

    private int type;
    private int color;
    private boolean isEdrConnected;
    /**
     * Exposed through getCount and setCount and printed as count= in toString.
     */
    private int mCount;


    /**
     * xiaoai && tws
     */
    private int xiaoaiPaired;
    private int twsEdrPaired;

    private int twsLeftOrRightEar;

    private int twsConnectible;
    private int twsDiscoverable;
    private int twsMaster2SlaveConnected;

    /**
     * Returns the stored array itself, so a change made through it is seen by every other holder
     * of this message.
     */
    public byte[] getPhoneVirtualAddress() {
        return phoneVirtualAddress;
    }

    /**
     * Keeps the caller's array reference without copying; null is accepted and toString then
     * prints "null".
     */
    public void setPhoneVirtualAddress(byte[] phoneVirtualAddress) {
        this.phoneVirtualAddress = phoneVirtualAddress;
    }

    public byte[] getDeviceEdrAddress() {
        return deviceEdrAddress;
    }

    public void setDeviceEdrAddress(byte[] deviceEdrAddress) {
        this.deviceEdrAddress = deviceEdrAddress;
    }


    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public int getVendorID() {
        return vendorID;
    }

    public void setVendorID(int vendorID) {
        this.vendorID = vendorID;
    }

    public int getProductID() {
        return productID;
    }

    public void setProductID(int pid) {
        this.productID = pid;
    }

    /**
     * versionNum starts at 0x00 and prints in decimal, unlike the vendor, product, major and minor
     * ids.
     */
    public int getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(int versionNum) {
        this.versionNum = versionNum;
    }


    public int getLeftBatteryInfo() {
        return leftBatteryInfo;
    }

    public void setLeftBatteryInfo(int leftBatteryInfo) {
        this.leftBatteryInfo = leftBatteryInfo;
    }

    public int getRightBatteryInfo() {
        return rightBatteryInfo;
    }

    public void setRightBatteryInfo(int rightBatteryInfo) {
        this.rightBatteryInfo = rightBatteryInfo;
    }


    public int getBoxBatteryInfo() {
        return boxBatteryInfo;
    }

    public void setBoxBatteryInfo(int boxBatteryInfo) {
        this.boxBatteryInfo = boxBatteryInfo;
    }

    public int getTwsOutOfBox() {
        return twsOutOfBox;
    }

    public void setTwsOutOfBox(int twsOutOfBox) {
        this.twsOutOfBox = twsOutOfBox;
    }

    public int getPairedFlag() {
        return pairedFlag;
    }

    public void setPairedFlag(int pairedFlag) {
        this.pairedFlag = pairedFlag;
    }

    public byte[] getServiceUuid() {
        return serviceUuid;
    }

    public void setServiceUuid(byte[] serviceUuid) {
        this.serviceUuid = serviceUuid;
    }

    public byte[] getAccountKey() {
        return accountKey;
    }

    public void setAccountKey(byte[] accountKey) {
        this.accountKey = accountKey;
    }

    public byte[] getDeviceVirtualAddress() {
        return deviceVirtualAddress;
    }

    /**
     * The only way to set deviceVirtualAddress; that field is not included in toString.
     */
    public void seteDeviceVirtualAddress(byte[] deviceVirtualAddress) {
        this.deviceVirtualAddress = deviceVirtualAddress;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }


    /**
     * twsMaster2Slave and twsMaster2SlaveConnected are separate fields; only the first is printed
     * by toString.
     */
    public int getTwsMaster2Slave() {
        return twsMaster2Slave;
    }

    public void setTwsMaster2Slave(int twsMaster2Slave) {
        this.twsMaster2Slave = twsMaster2Slave;
    }

    public int getTwsBoxStatus() {
        return twsBoxStatus;
    }

    public void setTwsBoxStatus(int twsBoxStatus) {
        this.twsBoxStatus = twsBoxStatus;
    }

    public int getTxPower() {
        return txPower;
    }

    public void setTxPower(int txPower) {
        this.txPower = txPower;
    }

    public int getMajorId() {
        return majorId;
    }

    public void setMajorId(int majorId) {
        this.majorId = majorId;
    }

    public int getMinorId() {
        return minorId;
    }

    public void setMinorId(int minorId) {
        this.minorId = minorId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }


    public boolean isEdrConnected() {
        return isEdrConnected;
    }

    /**
     * Sets the boolean read back by isEdrConnected; it prints as isEdrConnected=true or false.
     */
    public void setEdrConnected(boolean edrConnected) {
        isEdrConnected = edrConnected;
    }

    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        mCount = count;
    }

    public int getXiaoaiPaired() {
        return xiaoaiPaired;
    }

    public void setXiaoaiPaired(int xiaoaiPaired) {
        this.xiaoaiPaired = xiaoaiPaired;
    }

    public int getTwsLeftOrRightEar() {
        return twsLeftOrRightEar;
    }

    public void setTwsLeftOrRightEar(int twsLeftOrRightEar) {
        this.twsLeftOrRightEar = twsLeftOrRightEar;
    }

    public int getTwsEdrPaired() {
        return twsEdrPaired;
    }

    public void setTwsEdrPaired(int twsEdrPaired) {
        this.twsEdrPaired = twsEdrPaired;
    }

    public int getTwsConnectible() {
        return twsConnectible;
    }

    public void setTwsConnectible(int twsConnectible) {
        this.twsConnectible = twsConnectible;
    }

    public int getTwsDiscoverable() {
        return twsDiscoverable;
    }

    public void setTwsDiscoverable(int twsDiscoverable) {
        this.twsDiscoverable = twsDiscoverable;
    }

    public int getTwsMaster2SlaveConnected() {
        return twsMaster2SlaveConnected;
    }

    public void setTwsMaster2SlaveConnected(int twsMaster2SlaveConnected) {
        this.twsMaster2SlaveConnected = twsMaster2SlaveConnected;
    }

    @Override
    public String toString() {
        // Null byte arrays print as "null", non-null ones go through CHexConver.byte2HexStr over
        // their full length, and the ids go through Integer.toHexString, so productID 0x34BC
        // appears as "productID=0x34bc" and a negative value such as -1 as "ffffffff". flags is
        // hex without the 0x prefix. Battery levels, txPower, serviceUuid, accountKey,
        // deviceVirtualAddress, type, xiaoaiPaired, twsEdrPaired, twsLeftOrRightEar, twsOutOfBox
        // and twsMaster2SlaveConnected are left out.
        return "BleScanMessage{" +
                "pairedFlag=" + pairedFlag +
                ", phoneVirtualAddress=" + (phoneVirtualAddress == null ? "null" : CHexConver.byte2HexStr(phoneVirtualAddress, phoneVirtualAddress.length)) +
                ", deviceEdrAddress=" + (deviceEdrAddress == null ? "null" : CHexConver.byte2HexStr(deviceEdrAddress, deviceEdrAddress.length)) +
                ", vendorID=0x" + Integer.toHexString(vendorID) +
                ", productID=0x" + Integer.toHexString(productID) +
                ", majorId=0x" + Integer.toHexString(majorId) +
                ", minorId=0x" + Integer.toHexString(minorId) +
                ", deviceName=" + (deviceName != null ? deviceName : "null") + '\'' +
                ", versionNum=" + versionNum +
                ", twsMaster2Slave=" + twsMaster2Slave +
                ", twsBoxStatus=" + twsBoxStatus +
                ", color=" + color +
                ", isEdrConnected=" + isEdrConnected +
                ", count=" + mCount +
                ", connectible=" + twsConnectible +
                ", discoverable=" + twsDiscoverable +
                ", flags=" + Integer.toHexString(flags) +
                '}';
    }
}
