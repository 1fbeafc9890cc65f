/*
 * Holds one device's connection record as a mutable set of public fields that the engine's
 * managers read and write either directly or through accessors. Most setters store their argument
 * unchanged, but setType, setSppStatus and setChannelStatus filter or fold incoming codes before
 * storing them. The stored type then decides which address and name the record reports, and vendor
 * ID, product ID and both addresses decide equality. Each instance also hands out sequence numbers
 * from a counter that all instances share.
 */
package bluetooth.device;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothSocket;

import app.protocol.DataHandler;

import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt;
import com.xiaomi.aivsbluetoothsdk.utils.CommonUtil;
import com.xiaomi.aivsbluetoothsdk.utils.XLog;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Connection state for one Bluetooth device. Identity, addresses and type live in deviceExt, which
 * nearly every delegating accessor dereferences, so it must be non-null. Transport handles and
 * status codes are held here.
 */
public class BluetoothDeviceInfo {
    /**
     * Log tag for setAuthStage, setChannelStatus and getAddress; because it is static and not
     * final, assigning it changes the tag for every instance at once.
     */
    public static String TAG = "BluetoothDeviceInfo";
    public static final int DEFAULT_TYPE = 1;
    public static final int DEFAULT_MODE = 1;
    /**
     * Stored by reference through setDeviceExt, so any code holding the same BluetoothDeviceExt
     * sees every change made through this record's delegating setters.
     */
    public BluetoothDeviceExt deviceExt;
    public int state;
    public int mode;
    /**
     * The streams, read thread, socket and GATT handle are stored exactly as passed; nothing in
     * this class opens, closes or clears them.
     */
    public InputStream inputStream;
    public OutputStream outputStream;
    public Thread readThread;
    public BluetoothSocket socket;
    public BluetoothGatt gatt;
    public int authStage = 0;
    /**
     * The statuses below are raw link codes: bleStatus, edrStatus and aclStatus are stored as
     * given, and a value of 4 in sppStatus or bleStatus is what isConnected treats as up.
     */
    public int bleStatus = 0;
    public int edrStatus = 0;
    public int aclStatus = 0;
    public int sppStatus = 0;
    /**
     * setChannelStatus keeps this at 0, 1 or 2, but the field is public, so a direct write skips
     * that mapping.
     */
    public int channelStatus = 0;
    /**
     * ready and secure are plain flags: their setters store the value, and nothing else in this
     * class reacts to them.
     */
    public boolean ready;
    /**
     * A new device starts active. setChannelStatus with 0 or 5 sets it back to true.
     */
    public boolean active = true;
    public boolean secure;
    public boolean reserved;
    public int pairState = 0;
    public boolean upgrading = false;
    /**
     * The DataHandler tied to this device; this class only stores and returns it and never calls
     * it.
     */
    public DataHandler stateListener;
    /**
     * Separate from the fast-pair flag in deviceExt that isFastPair and setFastPair use; this
     * class never copies one into the other.
     */
    public boolean fastPairOn = false;
    /**
     * This is static, so every instance draws from one shared sequence. It is created on the first
     * nextSequence call.
     */
    public static AtomicInteger sequenceCounter;

    public void setGatt(BluetoothGatt gatt) {
        this.gatt = gatt;
    }

    public void setMmaServiceUsed(boolean useMmaService) {
        this.deviceExt.setUseMmaService(useMmaService);
    }

    public void setSocket(BluetoothSocket socket) {
        this.socket = socket;
    }

    public boolean isActive() {
        return this.active;
    }

    /**
     * Stores the given object itself, unlike the copying constructor, so changes made through this
     * record also appear in the caller's ext, and the reverse.
     */
    public void setDeviceExt(BluetoothDeviceExt deviceExt) {
        this.deviceExt = deviceExt;
    }

    public int getPowerMode() {
        return this.deviceExt.getPowerMode();
    }

    public void setInputStream(InputStream in) {
        this.inputStream = in;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setOutputStream(OutputStream out) {
        this.outputStream = out;
    }

    public String getBleAddress() {
        return this.deviceExt.getBleAddress();
    }

    /**
     * Changing either address changes what equals and hasAddress compare, so a record already in a
     * list searched by equals may then match different entries.
     */
    public void setBleAddress(String bleAddress) {
        this.deviceExt.setBleAddress(bleAddress);
    }

    public void setBondReason(int reason) {
        this.deviceExt.setBondReason(reason);
    }

    public void setReadThread(Thread readThread) {
        this.readThread = readThread;
    }

    public String getEdrAddress() {
        return this.deviceExt.getEdrAddress();
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setFailedReason(int reason) {
        this.deviceExt.setFailedReason(reason);
    }

    public void setPairedAddress(byte[] pairedAddress) {
        this.deviceExt.setPairedAddress(pairedAddress);
    }

    /**
     * Wraps bleDevice in a new BluetoothDeviceExt; every field held here starts at its declared
     * default, such as active and needTargetInfo true and all statuses 0.
     */
    @Deprecated
    public BluetoothDeviceInfo(BluetoothDevice bleDevice) {
        this.deviceExt = new BluetoothDeviceExt(bleDevice);
    }

    /**
     * Type 3 also ends at the EDR name, in line with getAddress, which reports the EDR address for
     * type 3.
     */
    public String getDeviceName() {
        // Type 2 uses the BLE name. Type 1 and any other value fall back to the EDR name.
        if (this.deviceExt.getType() == 2) {
            return this.deviceExt.getBleName();
        }
        if (this.deviceExt.getType() == 1) {
            return this.deviceExt.getEdrName();
        }
        return this.deviceExt.getEdrName();
    }

    public BluetoothDevice getBleDevice() {
        return this.deviceExt.getBleDevice();
    }

    public boolean isMandatoryUpgrade() {
        return this.deviceExt.getMandatoryUpgrade();
    }

    /**
     * Product and vendor ID feed equals as well as the CommonUtil.isM75A check that decides
     * whether setAuthStage logs.
     */
    public void setProductID(int pid) {
        this.deviceExt.setProductID(pid);
    }

    public boolean isUpdateMode() {
        return this.deviceExt.getIsUpdateMode();
    }

    public void setEdrDevice(BluetoothDevice edrDevice) {
        this.deviceExt.setEdrDevice(edrDevice);
    }

    public boolean isWaitingForUpdate() {
        return this.deviceExt.getIsWaitingForUpdate();
    }

    public void setEdrAddress(String edrAddress) {
        this.deviceExt.setEdrAddress(edrAddress);
    }

    public int getBackUpMode() {
        return this.deviceExt.getBackUpMode();
    }

    public void setMandatoryUpgrade(boolean mandatoryUpgrade) {
        this.deviceExt.setMandatoryUpgrade(mandatoryUpgrade);
    }

    public BluetoothSocket getSocket() {
        return this.socket;
    }

    public BluetoothDevice getEdrDevice() {
        return this.deviceExt.getEdrDevice();
    }

    public InputStream getInputStream() {
        return this.inputStream;
    }

    /**
     * Example: setType(3) stores 3, while setType(0) or setType(4) keeps the old type, and
     * getAddress keeps answering from that old type.
     */
    public void setType(int type) {
        // Values other than 1, 2 or 3 are ignored, and the previous type is kept.
        if (type == 1 || type == 3 || type == 2) {
            this.deviceExt.setType(type);
        }
    }

    public OutputStream getOutputStream() {
        return this.outputStream;
    }

    public void setUpdateMode(boolean updateMode) {
        this.deviceExt.setIsUpdateMode(updateMode);
    }

    /**
     * True when address equals either the BLE or the EDR address. Null never matches.
     */
    public boolean hasAddress(String address) {
        if (address == null) {
            return false;
        }
        // Matching uses String.equals, so an address that differs only in letter case, such as
        // aa:bb against AA:BB, does not match.
        if (!(getBleAddress() == null || !getBleAddress().equals(address))) {
            return true;
        }
        if (!(getEdrAddress() == null || !getEdrAddress().equals(address))) {
            return true;
        }
        return false;
    }

    public BluetoothDeviceExt getDeviceExt() {
        return this.deviceExt;
    }

    public void setAuthStage(int authStage) {
        // Only logs for devices CommonUtil.isM75A accepts. The stage is stored for every device.
        if (CommonUtil.isM75A(getVendorID(), getProductID())) {
            XLog.i(TAG, "setAuthStage:" + authStage);
        }
        this.authStage = authStage;
    }

    public void setWaitingForUpdate(boolean waitingForUpdate) {
        this.deviceExt.setIsWaitingForUpdate(waitingForUpdate);
    }

    public void setBleStatus(int bleStatus) {
        this.bleStatus = bleStatus;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public int getVendorID() {
        return this.deviceExt.getVendorID();
    }

    public void setEdrStatus(int edrStatus) {
        this.edrStatus = edrStatus;
    }

    public Thread getReadThread() {
        return this.readThread;
    }

    public void setSecure(boolean secure) {
        this.secure = secure;
    }

    public int getProductID() {
        return this.deviceExt.getProductID();
    }

    public byte[] getPairedAddress() {
        return this.deviceExt.getPairedAddress();
    }

    public void setAclStatus(int aclStatus) {
        this.aclStatus = aclStatus;
    }

    public int getPairState() {
        return this.pairState;
    }

    public void setDirectlyConnectSpp(boolean isDirectlyConnectSpp) {
        this.deviceExt.setIsDirectlyConnectSpp(isDirectlyConnectSpp);
    }

    public boolean isReady() {
        return this.ready;
    }

    public int getType() {
        return this.deviceExt.getType();
    }

    @Override
    public String toString() {
        // Shows the type under the label mCurrentOpType and adds the BLE and EDR parts only when
        // those devices are set, each as name then address.
        String print = "BluetoothDeviceInfo{ mCurrentOpType: " + this.deviceExt.getType();
        if (getBleDevice() != null) {
            print = print + " Device Ble='" + getBleDevice().getName() + "; " + getBleDevice().getAddress();
        }
        if (getEdrDevice() != null) {
            print = print + " Device Edr ='" + getEdrDevice().getName() + "; " + getEdrDevice().getAddress();
        }
        // Vendor, product and failure codes print in hex, so a vendor ID of 255 shows as vid:0xff.
        return ((((((print + " vid:0x" + Integer.toHexString(getVendorID())) + " pid:0x" + Integer.toHexString(getProductID())) + " ChannelType:" + getChannelType()) + " channelStatus:" + this.channelStatus) + " bleStatus:" + this.bleStatus) + " sppStatus:" + this.sppStatus) + " FailedReason:0x" + Integer.toHexString(this.deviceExt.getFailedReason()) + "}";
    }

    public void setVendorID(int vid) {
        this.deviceExt.setVendorID(vid);
    }

    /**
     * Holds a new BluetoothDeviceExt built from ext, not ext itself.
     */
    public BluetoothDeviceInfo(BluetoothDeviceExt ext) {
        // Only deviceExt is copied; the statuses, handles and flags held here start at their
        // defaults rather than coming from any earlier record.
        this.deviceExt = new BluetoothDeviceExt(ext);
    }

    public int getAclStatus() {
        return this.aclStatus;
    }

    public boolean isAclConnected() {
        return this.deviceExt.isAclConnected();
    }

    public int getState() {
        return this.state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getAddress() {
        // Types 1 and 3 report the EDR address and type 2 the BLE one. Any other type is logged as
        // unsupported and yields null.
        if (this.deviceExt.getType() == 2) {
            return this.deviceExt.getBleAddress();
        }
        if (this.deviceExt.getType() == 1) {
            return this.deviceExt.getEdrAddress();
        }
        if (this.deviceExt.getType() == 3) {
            return this.deviceExt.getEdrAddress();
        }
        // setType ignores values outside 1 to 3, so reaching this line means the odd type came in
        // through deviceExt itself.
        XLog.e(TAG, "UnSupport device type");
        return null;
    }

    public BluetoothGatt getGatt() {
        return this.gatt;
    }

    public void setPairState(int pairState) {
        this.pairState = pairState;
    }

    public boolean isFastPair() {
        return this.deviceExt.isFastPair();
    }

    /**
     * Writes the flag that isAclConnected reads from deviceExt; the aclStatus int held in this
     * class is separate and stays as it was.
     */
    public void setBleAclConnected(boolean isAclConnected) {
        this.deviceExt.setIsAclConnected(isAclConnected);
    }

    /**
     * Unlike setChannelStatus, every other value is stored unchanged, so 4, which isSppConnected
     * and isConnected test for, stays 4, and active is never touched.
     */
    public void setSppStatus(int sppStatus) {
        // Statuses 0 and 5 are both stored as 0
        this.sppStatus = (sppStatus == 0 || sppStatus == 5) ? 0 : sppStatus;
    }

    public boolean isUseBleType() {
        return this.deviceExt.isUseBleType();
    }

    public void setUpgrading(boolean upgrading) {
        this.upgrading = upgrading;
    }

    public boolean isUpgrading() {
        return this.upgrading;
    }

    /**
     * Channel type lives in deviceExt while channelStatus lives here; toString prints both side by
     * side.
     */
    public int getChannelType() {
        return this.deviceExt.getChannelType();
    }

    public int getAuthStage() {
        return this.authStage;
    }

    public boolean isSecure() {
        return this.secure;
    }

    /**
     * Two infos are equal when vendor ID, product ID, BLE address and EDR address all match, where
     * a null address matches only null. BluetoothDeviceManager relies on this for contains and
     * remove.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof BluetoothDeviceInfo) {
            BluetoothDeviceInfo other = (BluetoothDeviceInfo) obj;
            // Example with equal IDs: this holding BLE A and EDR null against other holding BLE A
            // and EDR B fails at the final check. The swapped pair fails at the EDR null check, so
            // the result is the same in both directions.
            if (other.getVendorID() == getVendorID() && other.getProductID() == getProductID()) {
                if (other.getBleAddress() == null && getBleAddress() != null) {
                    return false;
                }
                if (other.getEdrAddress() == null && getEdrAddress() != null) {
                    return false;
                }
                if (other.getBleAddress() != null && !other.getBleAddress().equals(getBleAddress())) {
                    return false;
                }
                // Both BLE addresses match by this point. A null EDR address on other passes only
                // because the check above already rejected a non-null one here.
                if (other.getEdrAddress() == null || other.getEdrAddress().equals(getEdrAddress())) {
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    public boolean isFastPairOn() {
        return this.fastPairOn;
    }

    public void setEdrConnectedByOtherDevice(boolean edrConnectedByOtherDevice) {
        this.deviceExt.setIsEdrConnectedByOtherDevice(edrConnectedByOtherDevice);
    }

    public void setChannelType(int channelType) {
        this.deviceExt.setChannelType(channelType);
    }

    public boolean isEdrConnectedByOtherDevice() {
        return this.deviceExt.isEdrConnectedByOtherDevice();
    }

    public int getFailedReason() {
        return this.deviceExt.getFailedReason();
    }

    public int getBleStatus() {
        return this.bleStatus;
    }

    public DataHandler getStateListener() {
        return this.stateListener;
    }

    public void setFastPairOn(boolean fastPairOn) {
        this.fastPairOn = fastPairOn;
    }

    /**
     * Read from deviceExt; the bleStatus int held here is separate, so setBleStatus(133) leaves
     * this flag unchanged.
     */
    public boolean isBleStatus133() {
        return this.deviceExt.isBleStatus133();
    }

    public void setPowerMode(int powerMode) {
        this.deviceExt.setPowerMode(powerMode);
    }

    public int getEdrStatus() {
        return this.edrStatus;
    }

    public int getBondReason() {
        return this.deviceExt.getBondReason();
    }

    public void setConnectType(int connectType) {
        this.deviceExt.setConnectType(connectType);
    }

    public int getMode() {
        return this.mode;
    }

    public boolean isConnectWithPair() {
        return this.deviceExt.isConnectWithPair();
    }

    public void setConnectWithPair(boolean isConnectWithPair) {
        this.deviceExt.setIsConnectWithPair(isConnectWithPair);
    }

    public void setFastPair(boolean fastPair) {
        this.deviceExt.setFastPair(fastPair);
    }

    public void setBleDevice(BluetoothDevice bleDevice) {
        this.deviceExt.setBleDevice(bleDevice);
    }

    public void setChannelStatus(int channelStatus) {
        // Every call is logged, including values that are then ignored.
        XLog.i(TAG, "setChannelStatus:" + channelStatus);
        // 0 and 5 store 0 and mark the device active. 2 and 4 store 2, and 1 stores 1. Any other
        // value leaves the status unchanged. BluetoothDeviceManager counts 1 as connecting and 2
        // as connected.
        switch (channelStatus) {
            case 0:
                this.channelStatus = 0;
                setActive(true);
                return;
            case 1:
                this.channelStatus = 1;
                return;
            // Status 4 is stored as 2, so getChannelStatus never returns 4, even though
            // isConnected looks for 4 in sppStatus and bleStatus.
            case 2:
            case 4:
                this.channelStatus = 2;
                return;
            case 5:
                this.channelStatus = 0;
                setActive(true);
                return;
            default:
                return;
        }
    }

    public boolean isDirectlyConnectSpp() {
        return this.deviceExt.isDirectlyConnectSpp();
    }

    public void setBleStatus133(boolean bleStatus133) {
        this.deviceExt.setIsBleStatus133(bleStatus133);
    }

    public int getSppStatus() {
        return this.sppStatus;
    }

    public void setBackUpMode(int backUpMode) {
        this.deviceExt.setBackUpMode(backUpMode);
    }

    public void setStateListener(DataHandler clazz) {
        this.stateListener = clazz;
    }

    public int getConnectType() {
        return this.deviceExt.getConnectType();
    }

    public int getChannelStatus() {
        return this.channelStatus;
    }

    // Returns sequence numbers from 0 to 255, wrapping around afterwards
    public int nextSequence() {
        // Because the counter is shared, two records calling in turn interleave: the first gets 0,
        // the second 1, and the first again 2, rather than each counting from 0.
        if (sequenceCounter == null) {
            sequenceCounter = new AtomicInteger(0);
        }
        // getAndIncrement returns the value before the increment, so the first call on a new
        // counter returns 0 and leaves the counter at 1.
        int sequence = sequenceCounter.getAndIncrement();
        // After 255 the counter reads 256. It is then reset and 0 is returned, so the call after
        // 255 yields 0.
        if (sequence < 256) {
            return sequence;
        }
        // The counter is set back to 0 and getAndIncrement returns that 0, so the caller that drew
        // 256 gets 0 and the next caller gets 1.
        sequenceCounter.set(0);
        return sequenceCounter.getAndIncrement();
    }

    // Link state the engine's managers keep per device.
    public int a2dpStatus;
    public int hfpStatus;
    /** The command channel: 0 BLE, 1 SPP (the value SetCommunicationWay sends). */
    public int commWay;
    public boolean useAnbei;
    public int codecType;
    public boolean dualBackup;
    public boolean edrStatusPending;
    /**
     * Stored as given; nothing in this class increments, caps or resets it.
     */
    public int gattRetryCount;
    public boolean gattRetryFailed;
    public int workState;
    /**
     * connecting, reconnecting and disconnecting are independent flags; nothing here keeps them
     * exclusive, so more than one can be true at once.
     */
    public boolean connecting;
    public boolean reconnecting;
    public boolean runInfoUpdated;
    public boolean notificationEnabled;
    /** The SPP connect handshake reads the target info first. */
    public boolean needTargetInfo = true;
    /**
     * waitingSpp, skipBond and disconnecting have getters but no setters in this class, so they
     * change only through direct writes to the public fields.
     */
    public boolean waitingSpp;
    public boolean skipBond;
    public boolean miuiUuid;
    /**
     * mmaState through updateStatus have setters but no getters here, so other code reads them
     * straight from the public fields.
     */
    public int mmaState;
    public int retryCount;
    public boolean stopTask;
    public boolean twsMasterToSlave;
    public int canUpdateState;
    public int updateStatus;
    public boolean disconnecting;
    /** What the device connects on its side, handed to the MMA service (SPP, profiles). */
    public int remoteConnectSpp;
    public int remoteConnectProfile;

    public int getA2dpStatus() { return a2dpStatus; }
    public void setA2dpStatus(int a2dpStatus) { this.a2dpStatus = a2dpStatus; }
    public int getHfpStatus() { return hfpStatus; }
    public void setHfpStatus(int hfpStatus) { this.hfpStatus = hfpStatus; }
    public void setCommWay(int commWay) { this.commWay = commWay; }
    /**
     * A fresh record has commWay 0, so it counts as the BLE channel until setCommWay stores
     * another value; any nonzero value makes this false.
     */
    public boolean isBleCommWay() { return commWay == 0; }
    public boolean isUseAnbei() { return useAnbei; }
    public void setUseAnbei(boolean useAnbei) { this.useAnbei = useAnbei; }
    public int getCodecType() { return codecType; }
    public void setCodecType(int codecType) { this.codecType = codecType; }
    /**
     * Turns the boolean into 1 or 0 for callers that need an int flag.
     */
    public int getDualBackupFlag() { return dualBackup ? 1 : 0; }
    public void setDualBackup(boolean dualBackup) { this.dualBackup = dualBackup; }
    public boolean isEdrStatusPending() { return edrStatusPending; }
    /**
     * The same flag that isEdrStatusPending reports, as 1 for pending and 0 otherwise.
     */
    public int getEdrPendingState() { return edrStatusPending ? 1 : 0; }
    public void setEdrStatusPending(boolean edrStatusPending) { this.edrStatusPending = edrStatusPending; }
    public int getGattRetryCount() { return gattRetryCount; }
    public void setGattRetryCount(int gattRetryCount) { this.gattRetryCount = gattRetryCount; }
    public void setGattRetryFailed(boolean gattRetryFailed) { this.gattRetryFailed = gattRetryFailed; }
    public int getWorkState() { return workState; }
    public void setWorkState(int workState) { this.workState = workState; }
    public boolean isConnecting() { return connecting; }
    public void setConnecting(boolean connecting) { this.connecting = connecting; }
    public boolean isReconnecting() { return reconnecting; }
    public void setReconnecting(boolean reconnecting) { this.reconnecting = reconnecting; }
    public boolean isDisconnecting() { return disconnecting; }
    public boolean isRunInfoUpdated() { return runInfoUpdated; }
    public void setRunInfoUpdated(boolean runInfoUpdated) { this.runInfoUpdated = runInfoUpdated; }
    public boolean isNotificationEnabled() { return notificationEnabled; }
    public void setNotificationEnabled(boolean notificationEnabled) { this.notificationEnabled = notificationEnabled; }
    public boolean isNeedTargetInfo() { return needTargetInfo; }
    /**
     * Writes needTargetInfo, so isNeedTargetInfo returns whatever was last passed here.
     */
    public void setRcspEnabled(boolean needTargetInfo) { this.needTargetInfo = needTargetInfo; }
    public boolean isWaitingSpp() { return waitingSpp; }
    public boolean isSkipBond() { return skipBond; }
    public void setMiuiUuid(boolean miuiUuid) { this.miuiUuid = miuiUuid; }
    public void setMmaState(int mmaState) { this.mmaState = mmaState; }
    public void setRetryCount(int retryCount) { this.retryCount = retryCount; }
    public void setStopTask(boolean stopTask) { this.stopTask = stopTask; }
    public void setTwsMasterToSlave(boolean twsMasterToSlave) { this.twsMasterToSlave = twsMasterToSlave; }
    public void setCanUpdateState(int canUpdateState) { this.canUpdateState = canUpdateState; }
    public void setUpdateStatus(int updateStatus) { this.updateStatus = updateStatus; }
    /**
     * Tests only the raw sppStatus; channelStatus, even at 2, has no effect on the result.
     */
    public boolean isSppConnected() { return sppStatus == 4; }
    /** Its link (SPP or BLE) is up. */
    public boolean isConnected() { return sppStatus == 4 || bleStatus == 4; }
    /**
     * remoteConnectSpp and remoteConnectProfile are only read in this class, so they get values
     * only through direct writes to the public fields.
     */
    public int getRemoteConnectSpp() { return remoteConnectSpp; }
    public int getRemoteConnectProfile() { return remoteConnectProfile; }
}
