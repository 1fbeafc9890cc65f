/*
 * Holds one remote Bluetooth device for the SDK, pairing an LE BluetoothDevice and a classic (EDR)
 * BluetoothDevice with their addresses and names, plus vendor and product ids, status flags,
 * signal values and a TrackPoint that carries reasons and extras. Constructors fill the LE slot,
 * the EDR slot or both from BluetoothDevice.getType() or from a scan flag, and mCurrentOpType then
 * picks which slot getAddress and getName read. The object crosses process boundaries as a
 * Parcelable, so writeToParcel and the Parcel constructor must handle the same fields in the same
 * order. equals and hashCode are keyed on the ids and the stored address strings.
 */
package com.xiaomi.aivsbluetoothsdk.db;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.GetTargetInfoResponse;
import com.xiaomi.aivsbluetoothsdk.utils.XLog;

import java.util.Arrays;
import java.util.HashMap;

/**
 * A device may hold only an LE slot, only an EDR slot, or both; accessors return whatever was last
 * set without validation, and fields no constructor touches keep the defaults declared below.
 */
public class BluetoothDeviceExt implements Parcelable {
    private static String TAG = "BluetoothDeviceExt";
    /**
     * Values for mConnectType; CONNECTION_NORMAL is its default.
     */
    public static final int CONNECTION_NORMAL = 0;
    public static final int CONNECTION_BLE_MATCH_EDR = 1;

    /**
     * No file descriptors are written into the parcel, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format: the Parcel constructor reads the same
        // sequence back, so adding, removing or moving a field on one side without the same change
        // on the other misreads every later field.
        dest.writeParcelable(mBleDevice, flags);
        dest.writeParcelable(mEdrDevice, flags);
        dest.writeInt(mCurrentOpType);
        dest.writeString(mBleAddress);
        dest.writeString(mEdrAddress);
        dest.writeString(mBleName);
        dest.writeString(mEdrName);
        dest.writeInt(mVendorID);
        dest.writeInt(mProductID);
        dest.writeInt(mMajorID);
        dest.writeInt(mMinorID);
        dest.writeInt(mBackUpMode);
        dest.writeInt(mPowerMode);
        // Booleans go out as 1 or 0, and the reader maps any non-zero value back to true.
        dest.writeByte(mIsMandatoryUpgrade ? (byte) 1 : (byte) 0);
        dest.writeByte(mIsUpdateMode ? (byte) 1 : (byte) 0);
        dest.writeByte(mIsWaitingForUpdate ? (byte) 1 : (byte) 0);
        dest.writeInt(mRssi);
        dest.writeDouble(lastKalmanRssi);
        dest.writeDouble(kalmanPLast);
        dest.writeByteArray(mPairedAddress);
        dest.writeInt(mChannelType);
        // From here booleans use writeInt with a 0 or 1 value; Parcel stores bytes as ints, so
        // readByte on the reading side still gets the same 0 or 1.
        dest.writeInt(mIsBoundByOtherDevice ? (byte) 1 : (byte) 0);
        dest.writeInt(mIsDirectlyConnectSpp ? (byte) 1 : (byte) 0);
        dest.writeInt(mIsEdrConnectedByOtherDevice ? (byte) 1 : (byte) 0);
        // trackPoint may be written as null; the reader replaces a null with a fresh TrackPoint.
        dest.writeParcelable(trackPoint, flags);
        dest.writeInt(mIsConnectWithPair ? (byte) 1 : (byte) 0);
        dest.writeInt(mIsLeAudioDevice ? (byte) 1 : (byte) 0);
        dest.writeInt(mIsAclConnected ? (byte) 1 : (byte) 0);
        dest.writeInt(mColorType);
        dest.writeParcelable(mTargetInfoResponse,flags);
        dest.writeInt(mIsFastPair ? (byte) 1 : (byte) 0);
        dest.writeInt(mConnectType);
        dest.writeByteArray(mDeviceVirtualAddress);
        dest.writeInt(mIsUseMmaService ? (byte) 1 : (byte) 0);
        dest.writeInt(mCount);
        dest.writeInt(mTransport);
        dest.writeInt(mPairStatus);
    }

    public BluetoothDevice getBleDevice() {
        return mBleDevice;
    }

    public void setBleDevice(BluetoothDevice bleDevice) {
        this.mBleDevice = bleDevice;
    }

    /**
     * LE-side handle, set by initBaseDevice for device types 2 and 3 or through setBleDevice.
     */
    private BluetoothDevice mBleDevice;

    public BluetoothDevice getEdrDevice() {
        return mEdrDevice;
    }

    /**
     * EDR-side handle, set by initBaseDevice for device types 1 and 3 or through setEdrDevice.
     */
    private BluetoothDevice mEdrDevice;

    private int mCurrentOpType; //1: use EDR, 2: Use BLE, 3: use EDR and BLE

    /**
     * ble address
     */
    private String mBleAddress;

    /**
     * edr address
     */
    private String mEdrAddress;

    /**
     * ble device name
     */
    private String mBleName;

    /**
     * edr device name
     */
    private String mEdrName;

    /**
     * VendorId of the device
     */
    private int mVendorID = 0xFFFF;

    /**
     * ProductId of the device
     */
    private int mProductID = 0xFFFF;

    /**
     * Major Id of device type
     */
    private int mMajorID = 0;

    /**
     * Minor Id of device type
     */
    private int mMinorID = 0;

    /**
     * backup mode of the device
     */
    private int mBackUpMode = -1;

    /**
     * Defaults to 0; written to and read from the parcel, but the copy constructor does not take
     * it over.
     */
    private int mPowerMode = 0;

    /**
     * is mandatory upgradable device
     */
    private boolean mIsMandatoryUpgrade = false;

    /**
     * is device in update mode
     */
    private boolean mIsUpdateMode = false;

    /**
     * is device waiting for update mode
     */
    private boolean mIsWaitingForUpdate = false;

    /**
     * Rssi of the device
     */
    private int mRssi = -9999;

    public double getLastKalmanRssi() {
        return lastKalmanRssi;
    }

    public void setLastKalmanRssi(double mLastKalmanRssi) {
        this.lastKalmanRssi = mLastKalmanRssi;
    }

    public double getKalmanPLast() {
        return kalmanPLast;
    }

    public void setKalmanPLast(double mKalmanPLast) {
        this.kalmanPLast = mKalmanPLast;
    }

    /**
     * The Kalman values start at -9999 for the estimate and 1 for the error term; this class only
     * stores and parcels them, and nothing here changes them except the setters and the Parcel
     * constructor.
     */
    private double lastKalmanRssi = -9999;

    private double kalmanPLast = 1;

    /**
     *connectType
     */
    private int mConnectType = CONNECTION_NORMAL;

    /**
     * mDeviceVirtualAddress
     */
    private byte[] mDeviceVirtualAddress;

    /**
     * channel
     */
    private int mChannelType = -1;

    /**
     * Set only through its setter or from a parcel; the copy constructor leaves it false.
     */
    private boolean mIsBoundByOtherDevice = false;

    /**
     * Same rule as the bound flag above: setter or parcel only, false in a copy.
     */
    private boolean mIsEdrConnectedByOtherDevice = false;

    public void setIsEdrConnectedByOtherDevice(boolean mIsEdrConnectedByOtherDevice) {
        this.mIsEdrConnectedByOtherDevice = mIsEdrConnectedByOtherDevice;
    }

    /**
     * Starts non-null, but the Parcel constructor can briefly leave it null, so each accessor that
     * touches it re-creates it on demand.
     */
    private TrackPoint trackPoint = new TrackPoint();

    /**
     * Held only in memory: writeToParcel does not write it and the copy constructor does not copy
     * it, so both kinds of copy start with false.
     */
    private boolean mIsBleStatus133 = false;

    public boolean isBleStatus133() {
        return mIsBleStatus133;
    }

    public void setIsBleStatus133(boolean mIsBleStatus133) {
        this.mIsBleStatus133 = mIsBleStatus133;
    }

    /**
     * Defaults to true; the copy constructor does not copy it, so copies start true.
     */
    private boolean mIsConnectWithPair = true;

    public void setRssi(int rssi) {
        mRssi = rssi;
    }

    public void setVendorID(int vendorID) {
        this.mVendorID = vendorID;
    }

    public void setProductID(int productID) {
        this.mProductID = productID;
    }

    public void setTransport(int transport) {
        this.mTransport = transport;
    }

    public void setPairStatus(int pairStatus) {
        this.mPairStatus = pairStatus;
    }

    /**
     * Parcelable requires this CREATOR; createFromParcel just delegates to the Parcel constructor.
     */
    public static final Creator<BluetoothDeviceExt> CREATOR = new Creator<BluetoothDeviceExt>() {
        public BluetoothDeviceExt createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        public BluetoothDeviceExt[] newArray(int size) {
            return createArray(size);
        }

        private BluetoothDeviceExt[] createArray(int size) {
            return new BluetoothDeviceExt[size];
        }

        private BluetoothDeviceExt readFromParcel(Parcel source) {
            return new BluetoothDeviceExt(source);
        }

    };

    /**
     * Expects a parcel produced by writeToParcel, positioned at its first field; the reads mirror
     * that method one for one.
     */
    public BluetoothDeviceExt(Parcel source) {
        mBleDevice = source.readParcelable(BluetoothDevice.class.getClassLoader());
        mEdrDevice = source.readParcelable(BluetoothDevice.class.getClassLoader());
        mCurrentOpType = source.readInt();
        mBleAddress = source.readString();
        mEdrAddress = source.readString();
        mBleName = source.readString();
        mEdrName = source.readString();
        mVendorID = source.readInt();
        mProductID = source.readInt();
        mMajorID = source.readInt();
        mMinorID = source.readInt();
        mBackUpMode = source.readInt();
        mPowerMode = source.readInt();
        mIsMandatoryUpgrade = source.readByte() == 0 ? false : true;
        mIsUpdateMode = source.readByte() == 0 ? false : true;
        mIsWaitingForUpdate = source.readByte() == 0 ? false : true;
        mRssi = source.readInt();
        lastKalmanRssi = source.readDouble();
        kalmanPLast = source.readDouble();
        // createByteArray gives back null when null was written, so mPairedAddress can arrive as
        // null.
        mPairedAddress = source.createByteArray();
        mChannelType = source.readInt();
        mIsBoundByOtherDevice = source.readByte() == 0 ? false : true;
        mIsDirectlyConnectSpp = source.readByte() == 0 ? false : true;
        mIsEdrConnectedByOtherDevice = source.readByte() == 0 ? false : true;
        trackPoint = source.readParcelable(TrackPoint.class.getClassLoader());
        mIsConnectWithPair = source.readByte() == 0 ? false : true;
        mIsLeAudioDevice = source.readByte() == 0 ? false : true;
        mIsAclConnected = source.readByte() == 0 ? false : true;
        mColorType = source.readInt();
        // Replaces a null trackPoint so the reason and map accessors find an object.
        if(this.trackPoint == null){ this.trackPoint = new TrackPoint();}
        // GetTargetInfoResponse is loaded with this class's own class loader.
        mTargetInfoResponse = source.readParcelable(getClass().getClassLoader());
        mIsFastPair = source.readByte() == 0 ? false : true;
        mConnectType = source.readInt();
        mDeviceVirtualAddress = source.createByteArray();
        mIsUseMmaService = source.readByte() == 0 ? false : true;
        mCount = source.readInt();
        mTransport = source.readInt();
        mPairStatus = source.readInt();
    }

    /**
     * Picks the slot from getType(); with a null device every field keeps its default, leaving
     * mCurrentOpType at 0, so getAddress logs an error and returns null.
     */
    public BluetoothDeviceExt(BluetoothDevice mDevice) {
        if (mDevice != null) {
            initBaseDevice(mDevice, mDevice.getType());
        }
    }

    /**
     * Type 2 fills the LE slot, 1 the EDR slot, 3 both with the same device; any other value fills
     * nothing but is still stored as mCurrentOpType, e.g. type 0 leaves op type 0.
     */
    private void initBaseDevice(BluetoothDevice mDevice, int bleType) {
        if (mDevice == null) {
            XLog.e(TAG, "initBaseDevice."+"device:"+mDevice);
            return;
        }
        XLog.i(TAG, "initBaseDevice."+"type:"+bleType);
        if (bleType == 2) {
            this.mBleDevice = mDevice;
            this.mBleAddress = mDevice.getAddress();
            this.mBleName = mDevice.getName();
        } else if (bleType == 1) {
            this.mEdrDevice = mDevice;
            this.mEdrAddress = mDevice.getAddress();
            this.mEdrName = mDevice.getName();
        } else if (bleType == 3) {
            this.mBleDevice = mDevice;
            this.mEdrDevice = mDevice;
            this.mBleAddress = mDevice.getAddress();
            this.mEdrAddress = mDevice.getAddress();
            this.mBleName = mDevice.getName();
            this.mEdrName = mDevice.getName();
        } else {
            XLog.e(TAG, "initBaseDevice: " + "UnSupport device type:" + bleType +
                    ", device:" + mDevice);
        }
        // A second call replaces the op type set by the first; see the two-device constructor for
        // the effect.
        mCurrentOpType = bleType;
    }

    /**
     * RSSI, vendor and product ids are set even when the device is null. mPairedAddress is always
     * a new 6-byte zero array; a supplied pairedAddress must hold at least 6 bytes, only the first
     * 6 are copied, and a shorter one throws ArrayIndexOutOfBoundsException.
     */
    public BluetoothDeviceExt(BluetoothDevice mDevice, int vendorId, int productId, byte[] pairedAddress, int rssi) {
        if (mDevice != null) {
            initBaseDevice(mDevice, mDevice.getType());
        }
        this.mRssi = rssi;
        this.mProductID = productId;
        this.mVendorID = vendorId;
        this.mPairedAddress = new byte[6];
        Arrays.fill(this.mPairedAddress, (byte) 0x00);
        if(pairedAddress != null){
            System.arraycopy(pairedAddress, 0, mPairedAddress, 0, 6);
        }
    }

    /**
     * Like the two-argument version, but lets the scan flag decide when the platform type is 0 or
     * 1. Traces: type 0 with flag 0x06 gives LE only, op 2; type 1 with 0x1A gives both, op 3;
     * type 1 with any other flag gives EDR only, op 1; type 0 with another flag is logged and
     * mCurrentOpType is left unchanged.
     */
    private void initBaseDevice(BluetoothDevice device, int bleType, int advFlag) {
        if (device == null) return;
        XLog.i(TAG, "initBaseDevice."+"type:"+bleType+"advFlag:"+ advFlag);
        // The order of the tests matters: type 2 is checked first, so an LE-only device never
        // reaches the dual branch whatever its flag, and the dual branch precedes plain EDR, so
        // type 1 with a matching flag becomes dual.
        if (bleType == 2 || (bleType == 0 && advFlag == 0x06)) {
            this.mBleDevice = device;
            this.mBleAddress = device.getAddress();
            this.mBleName = device.getName();
            mCurrentOpType = 2;
        } else if (bleType == 3 || ((bleType == 1 || bleType == 0) && (advFlag == 0x1A || advFlag == 0x0A))) {
            this.mBleDevice = device;
            this.mEdrDevice = device;
            this.mBleAddress = device.getAddress();
            this.mEdrAddress = device.getAddress();
            this.mEdrName = device.getName();
            this.mBleName = device.getName();
            mCurrentOpType = 3;
        } else if (bleType == 1) {
            this.mEdrDevice = device;
            this.mEdrAddress = device.getAddress();
            this.mEdrName = device.getName();
            mCurrentOpType = 1;
        } else {
            XLog.e(TAG, "initBaseDevice: " + "UnSupport device type:" + bleType +
                    ", device:" + device + ", adv flag:" + advFlag);
        }
    }

    /**
     * Same as the five-argument constructor, except the slot and op type come from the scan flag
     * via the three-argument initBaseDevice.
     */
    public BluetoothDeviceExt(BluetoothDevice mDevice, int vendorId, int productId, byte[] pairedAddress, int rssi, int scanFlag) {
        if (mDevice != null) {
            initBaseDevice(mDevice, mDevice.getType(), scanFlag);
        }
        this.mRssi = rssi;
        this.mProductID = productId;
        this.mVendorID = vendorId;
        this.mPairedAddress = new byte[6];
        Arrays.fill(this.mPairedAddress, (byte) 0x00);
        if (pairedAddress != null) {
            System.arraycopy(pairedAddress, 0, mPairedAddress, 0, 6);
        }
    }

    /**
     * An unknown type 0 is forced to 2 for the LE argument and 1 for the EDR argument. Example: an
     * LE device of type 2 and an EDR device of type 1 set op type 2, then 1, so getAddress returns
     * the EDR address. If both report type 3, the second call overwrites both slots with the EDR
     * device.
     */
    public BluetoothDeviceExt(BluetoothDevice inputBleDevice, BluetoothDevice inputEdrDevice) {
        if (inputBleDevice != null) {
            int inputBleType = inputBleDevice.getType();
            if (0 == inputBleType) inputBleType = 2;
            this.initBaseDevice(inputBleDevice, inputBleType);
        }

        if (inputEdrDevice != null) {
            int inputEdrType = inputEdrDevice.getType();
            if (0 == inputEdrType) inputEdrType = 1;
            this.initBaseDevice(inputEdrDevice, inputEdrType);
        }
    }

    /**
     * origin must be non-null. Slots are rebuilt from origin's device handles with the same type-0
     * defaults, so addresses and names come from BluetoothDevice rather than origin's stored
     * strings. RSSI, Kalman values, backup and power modes, update flags, paired address, bound,
     * ACL and pair flags, target info, transport and pair status are not copied and keep their
     * defaults.
     */
    public BluetoothDeviceExt(BluetoothDeviceExt origin) {
        if (null != origin.getBleDevice()) {
            int bleType = origin.getBleDevice().getType();
            if (0 == bleType) bleType = 2;
            initBaseDevice(origin.getBleDevice(), bleType);
        }
        if (null != origin.getEdrDevice()) {
            int edrType = origin.getEdrDevice().getType();
            if (0 == edrType) edrType = 1;
            initBaseDevice(origin.getEdrDevice(), edrType);
        }
        XLog.i(TAG, "BluetoothDeviceExt isLeAudioDevice:" + origin.isLeAudioDevice());
        if(origin.isLeAudioDevice()){ // for LE audio devices, take over any device info still missing here from the origin
            if(null != origin.mBleDevice && null == this.mBleDevice){
                XLog.i(TAG, "ensure mBleDevice not null");
                this.mBleDevice = origin.mBleDevice;
            }
            if(null != origin.mBleAddress && null == this.mBleAddress){
                XLog.i(TAG, "ensure mBleAddress not null");
                this.mBleAddress = origin.mBleAddress;
            }
            if(null != origin.mBleName&& null == this.mBleName){
                XLog.i(TAG, "ensure mBleName not null");
                this.mBleName = origin.mBleName;
            }
            if(null != origin.mEdrDevice && null == this.mEdrDevice){
                XLog.i(TAG, "ensure mEdrDevice not null");
                this.mEdrDevice = origin.mEdrDevice;
            }
            if(null != origin.mEdrAddress && null == this.mEdrAddress){
                XLog.i(TAG, "ensure mEdrAddress not null");
                this.mEdrAddress = origin.mEdrAddress;
            }
            if(null != origin.mEdrName && null == this.mEdrName){
                XLog.i(TAG, "ensure mEdrName not null");
                this.mEdrName = origin.mEdrName;
            }
        }
        // These assignments run after slot set-up, so origin's op type replaces whatever
        // initBaseDevice derived.
        mProductID = origin.getProductID();
        mVendorID = origin.getVendorID();
        mMajorID = origin.getMajorId();
        mMinorID = origin.getMinorId();
        mCurrentOpType = origin.getType();
        mConnectType = origin.getConnectType();
        // The same array object is assigned, so writes into it show in both instances.
        mDeviceVirtualAddress = origin.getDeviceVirtualAddress();
        mChannelType = origin.getChannelType();
        mIsDirectlyConnectSpp = origin.isDirectlyConnectSpp();
        mColorType = origin.getColorType();
        mCount = origin.getCount();
        mIsFastPair = origin.isFastPair();
        mIsUseMmaService = origin.isUseMmaService();
        mIsLeAudioDevice = origin.isLeAudioDevice();
        // Extras go through getMap and setMap, and getMap can create a TrackPoint on origin if it
        // had none.
        setMap(origin.getMap());
    }

    /**
     * Op type 2 gives the LE address, 1 and 3 give the EDR address, so a dual device reports its
     * EDR address; any other value logs and returns null.
     */
    public String getAddress() {
        String address = null;
        if (mCurrentOpType == 2) {
            address = mBleAddress;
        } else if (mCurrentOpType == 1) {
            address = mEdrAddress;
        } else if (mCurrentOpType == 3) {
            address = mEdrAddress;
        } else {
            XLog.e(TAG, "getAddress: " + "UnSupport device type, cur op type:" + mCurrentOpType);
        }
        return address;
    }

    /**
     * Only op type 2 returns the LE name; every other value, including 0, returns the EDR name
     * without logging.
     */
    public String getName() {
        String name = null;
        if (mCurrentOpType == 2) {
            name = mBleName;
        } else if (mCurrentOpType == 1) {
            name = mEdrName;
        } else {
            name = mEdrName;
        }
        return name;
    }

    public int getVendorID() {
        return mVendorID;
    }

    public int getProductID() {
        return mProductID;
    }

    public int getMajorId() {
        return mMajorID;
    }

    public void setMajorId(int majorId) {
        this.mMajorID = majorId;
    }

    public int getMinorId() {
        return mMinorID;
    }

    public void setMinorId(int minorId) {
        this.mMinorID = minorId;
    }

    public int getBackUpMode() {
        return mBackUpMode;
    }

    public void setBackUpMode(int backUpMode) {
        this.mBackUpMode = backUpMode;
    }

    public boolean getMandatoryUpgrade() {
        return mIsMandatoryUpgrade;
    }

    public void setMandatoryUpgrade(boolean isMandatoryUpgrade) {
        this.mIsMandatoryUpgrade = isMandatoryUpgrade;
    }

    public boolean getIsUpdateMode() {
        return mIsUpdateMode;
    }

    public void setIsUpdateMode(boolean mIsUpdateMode) {
        this.mIsUpdateMode = mIsUpdateMode;
    }
    public boolean getIsWaitingForUpdate() {
        return mIsWaitingForUpdate;
    }

    public void setIsWaitingForUpdate(boolean mIsWaitingForUpdate) {
        this.mIsWaitingForUpdate = mIsWaitingForUpdate;
    }

    public int getPowerMode() {
        return mPowerMode;
    }

    public void setPowerMode(int powerMode) {
        this.mPowerMode = powerMode;
    }

    public int getRssi() {
        return mRssi;
    }

    public int getType() {
        return mCurrentOpType;
    }

    /**
     * Changes which slot getAddress and getName read, without touching the slots themselves.
     */
    public void setType(int type) {
        this.mCurrentOpType = type;
    }

    public int getConnectType() {
        return mConnectType;
    }

    public void setConnectType(int type) {
        this.mConnectType = type;
    }

    public byte[] getDeviceVirtualAddress() {
        return mDeviceVirtualAddress;
    }

    /**
     * Stores the reference it is given and returns the same argument.
     */
    public byte[] setDeviceVirtualAddress(byte[] address) {
        this.mDeviceVirtualAddress = address;
        return address;
    }

    public String getBleAddress() {
        return mBleAddress;
    }

    /**
     * Changes only the stored string; mBleDevice and the op type stay as they were.
     */
    public String setBleAddress(String address) {
        this.mBleAddress = address;
        return address;
    }

    public String getEdrAddress() {
        return mEdrAddress;
    }

    public void setEdrAddress(String edrAddress) {
        this.mEdrAddress = edrAddress;
    }

    public void setBleName(String bleName) {
        this.mBleName = bleName;
    }

    public void setEdrName(String edrName) {
        this.mEdrName = edrName;
    }

    /**
     * Both default to 0, are set only by their setters or a parcel, and are the last two fields in
     * the parcel.
     */
    private int mTransport;
    private int mPairStatus;

    public int getChannelType() {
        return mChannelType;
    }

    public void setChannelType(int channelType) {
        this.mChannelType = channelType;
    }

    /**
     * Channel 1 prefers the EDR device and falls back to LE; any other channel, including the
     * default -1, prefers LE and falls back to EDR. Returns null only when both slots are empty.
     */
    public BluetoothDevice getDeviceByChannel() {
        if (mChannelType == 1) {
            return null != mEdrDevice ? mEdrDevice : mBleDevice;
        }
        return null != mBleDevice ? mBleDevice : mEdrDevice;
    }

    public boolean isBoundByOtherDevice() {
        return mIsBoundByOtherDevice;
    }

    public void setIsBoundByOtherDevice(boolean mIsBoundByOtherDevice) {
        this.mIsBoundByOtherDevice = mIsBoundByOtherDevice;
    }

    /**
     * The bond reason is stored in the TrackPoint time offset and the failed reason in its index;
     * each of the four accessors first creates a TrackPoint if none is present.
     */
    public int getBondReason() {
        if(this.trackPoint == null){ this.trackPoint = new TrackPoint();}
        return this.trackPoint.getTimeOffset();
    }


    public int getFailedReason() {
        if(this.trackPoint == null){ this.trackPoint = new TrackPoint();}
        return this.trackPoint.getIndex();
    }

    public void setBondReason(int bondReason){
        if(this.trackPoint == null){ this.trackPoint = new TrackPoint();}
        this.trackPoint.setTimeOffset(bondReason);
    }

    public void setFailedReason(int failedReason){
        if(this.trackPoint == null){ this.trackPoint = new TrackPoint();}
        this.trackPoint.setIndex(failedReason);
    }
    public int getTransport() {
        return mTransport;
    }

    public int getPairStatus() {
        return mPairStatus;
    }

    /**
     * Uses the EDR address when non-empty, else the LE address, else the identity hash, so two
     * instances with equal EDR addresses share a hash code.
     */
    @Override
    public int hashCode() {
        if (!TextUtils.isEmpty(mEdrAddress)) {
            return mEdrAddress.hashCode();
        } else if (!TextUtils.isEmpty(mBleAddress)) {
            return mBleAddress.hashCode();
        } else {
            return super.hashCode();
        }
    }

    /**
     * Vendor and product ids must match first. When this instance is fast pair, one matching
     * address is enough. Otherwise every address the other side holds must equal this side's.
     * Example: this has LE A and EDR B, other has LE A and EDR C; with fast pair the result is
     * true, without it the check at the last line returns false.
     */
    @Override
    public boolean equals(Object obj) {
        if(this == obj) return true;
        if (obj instanceof BluetoothDeviceExt) {
            BluetoothDeviceExt other = (BluetoothDeviceExt) obj;
            if (other.getVendorID() == getVendorID() && other.getProductID() == getProductID()) {
                // Only rejects the case where other lacks an address that this side has; the
                // reverse case passes here and is decided by the checks below.
                if ((other.getBleAddress() == null && getBleAddress() != null) || (other.getEdrAddress() == null && getEdrAddress() != null)) {
                    return false;
                }
                // fast pair devices are equal as soon as either address matches
                if (isFastPair()) {
                    boolean isBleMatched = false;
                    boolean isEdrMatched = false;

                    String bleAddress = other.getBleAddress();
                    String edrAddress = other.getEdrAddress();
                    if (bleAddress != null && bleAddress.equals(getBleAddress())) {
                        isBleMatched = true;
                    }

                    if (edrAddress != null && edrAddress.equals(getEdrAddress())) {
                        isEdrMatched = true;
                    }
                    if (isBleMatched || isEdrMatched) {
                        return true;
                    }
                }
                // A null address on the other side is not compared here; it only passed the test
                // above if this side's address is null too.
                if (other.getBleAddress() != null && !other.getBleAddress().equals(getBleAddress())) return false;
                return !(other.getEdrAddress() != null && !other.getEdrAddress().equals(getEdrAddress()));
            }
        }
        return false;
    }


    public boolean isDirectlyConnectSpp() {
        return mIsDirectlyConnectSpp;
    }

    public void setIsDirectlyConnectSpp(boolean mIsDirectlyConnectSpp) {
        this.mIsDirectlyConnectSpp = mIsDirectlyConnectSpp;
    }

    private boolean mIsDirectlyConnectSpp;

    public boolean isEdrConnectedByOtherDevice() {
        return mIsEdrConnectedByOtherDevice;
    }

    public boolean isConnectWithPair() {
        return mIsConnectWithPair;
    }

    public void setIsConnectWithPair(boolean mIsConnectWithPair) {
        this.mIsConnectWithPair = mIsConnectWithPair;
    }

    public int getColorType() {
        return mColorType;
    }

    public void setColorType(int colorType) {
        this.mColorType = colorType;
    }

    /**
     * May be null: only the scan constructors create the 6-byte array, and the setter stores
     * whatever reference it gets.
     */
    public byte[] getPairedAddress() {
        return mPairedAddress;
    }

    public void setPairedAddress(byte[] pairedAddress) {
        this.mPairedAddress = pairedAddress;
    }

    /**
     * Written to and read from the parcel as a byte array, so its length is kept across a round
     * trip.
     */
    private byte[] mPairedAddress;

    public GetTargetInfoResponse getTargetInfoResponse() {
        return mTargetInfoResponse;
    }

    public void setTargetInfoResponse(GetTargetInfoResponse targetInfoResponse) {
        this.mTargetInfoResponse = targetInfoResponse;
    }

    private GetTargetInfoResponse mTargetInfoResponse;

    /**
     * The default -1 and the value 1 count as not using BLE; every other channel value counts as
     * BLE.
     */
    public boolean isUseBleType() {
        if (mChannelType == -1 || mChannelType == 1) {
            return false;
        }
        return true;
    }

    public boolean isFastPair() {
        return mIsFastPair;
    }
    public void setFastPair(boolean fastPair) {
        this.mIsFastPair = fastPair;
    }
    /**
     * Affects equals: when true, a single matching address makes two instances equal.
     */
    private boolean mIsFastPair = false;


    public void setEdrDevice(BluetoothDevice mEdrDevice) {
        this.mEdrDevice = mEdrDevice;
    }
    public boolean isAclConnected() {
        return mIsAclConnected;
    }

    public void setIsAclConnected(boolean isAclConnected) {
        this.mIsAclConnected = isAclConnected;
    }

    private boolean mIsAclConnected = false;
    private int mColorType;

    /**
     * Returns the TrackPoint extras, creating a TrackPoint first if the field is null.
     */
    public HashMap<String, Object> getMap() {
        if(this.trackPoint == null) {
            this.trackPoint = new TrackPoint();
        }
        return trackPoint.getExtras();
    }
    /**
     * Hands the map to TrackPoint.setExtras, creating a TrackPoint first when none is present.
     */
    public void setMap(HashMap<String, Object> map) {
        if(this.trackPoint == null) {
            this.trackPoint = new TrackPoint();
        }
        trackPoint.setExtras(map);
    }

    /**
     * Logs at error level on every call, so callers that poll it fill the log.
     */
    public boolean isUseMmaService() {
        XLog.e(TAG, "isUseMmaService.mIsUseMmaService:" + mIsUseMmaService);
        return mIsUseMmaService;
    }

    public void setUseMmaService(boolean mma) {
        this.mIsUseMmaService = mma;
    }

    private boolean mIsUseMmaService = false;


    /**
     * Defaults to 0; the copy constructor and the parcel both carry it over.
     */
    public void setCount(int count) {
        this.mCount = count;
    }

    public int getCount() {
        return mCount;
    }

    public void setLeAudioDevice(boolean leAudioDevice) {
        mIsLeAudioDevice = leAudioDevice;
    }

    /**
     * Also logs at error level on every call; the copy constructor alone calls it at least twice.
     */
    public boolean isLeAudioDevice() {
        XLog.e(TAG, "isLeAudioDevice.mIsLeAudioDevice:" + mIsLeAudioDevice);
        return mIsLeAudioDevice;
    }

    /**
     * Written to and read from the parcel and copied by the copy constructor.
     */
    private int mCount;

    /**
     * Names and addresses are read from the BluetoothDevice objects, not the stored strings; the
     * failed reason is printed in hex from the TrackPoint index, or as Invalid when trackPoint is
     * null.
     */
    @Override
    public String toString() {
        return "bluetoothDeviceExt{ " +
                "mCurrentOpType: " + mCurrentOpType +
                (null == getBleDevice() ? "" : ", Device Ble='" + getBleDevice().getName() + "; " + getBleDevice().getAddress()) +
                (null == getEdrDevice() ? "" : ", Device Edr ='" + getEdrDevice().getName() + "; " + getEdrDevice().getAddress()) +
                ", " + "vid:0x" + Integer.toHexString(mVendorID) + ", pid:0x" + Integer.toHexString(mProductID) + ", mMajorID:0x" + Integer.toHexString(mMajorID) + ", mMinorID:0x" + Integer.toHexString(mMinorID) +
                ", " + "mChannelType:" + mChannelType +  ", mConnectType:" + mConnectType + ", mIsBoundByOtherDevice:" + mIsBoundByOtherDevice + ", mIsDirectlyConnectSpp:" + mIsDirectlyConnectSpp +
                ", " + "mIsEdrConnectedByOtherDevice:" + mIsEdrConnectedByOtherDevice + ", color type:" + mColorType + ", mIsAclConnected:" + mIsAclConnected + ", fast pair:" + mIsFastPair +
                ", mma:" + mIsUseMmaService+ ", mFailedReason:0x" + (trackPoint == null ? "Invalid" : Integer.toHexString(trackPoint.getIndex())) +
                '}';
    }

    public String getBleName() {
        return mBleName;
    }

    public String getEdrName() {
        return mEdrName;
    }

    /**
     * When true on the origin, the copy constructor also fills any empty slot, address or name
     * from origin's stored values.
     */
    private boolean mIsLeAudioDevice= false;




}
