/*
 * Holds a target's name, version codes and names, vendor and product IDs, quantity values and
 * capability flags as a response object that can be passed as an Android Parcelable. Values are
 * filled through setters and read through getters. writeToParcel flattens the object, and CREATOR
 * rebuilds it through the private Parcel constructor. That constructor must read values in exactly
 * the order writeToParcel writes them, because a Parcel stores no field names. Only some fields
 * are parcelled, and the rest come back with their initializer values.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommonResponse;

import java.util.Arrays;

public class GetTargetInfoResponse extends CommonResponse implements Parcelable {

    /**
     * Android looks up this public static field named CREATOR to rebuild objects; it passes each
     * Parcel to ParcelCreator, which calls the private Parcel constructor.
     */
    public static final Creator<GetTargetInfoResponse> CREATOR = new ParcelCreator();
    private String name;

    /**
     * Starts at -1 and changes only through setQuantity or the Parcel constructor.
     */
    private int quantity = -1;

    private int versionCode;

    private String versionName;

    private int vendorID;

    private int productID;

    private int mandatoryUpgradeFlag;

    private int ubootVersionCode;

    private String ubootVersionName;

    private int codecType = 0;

    private int supportPowerMode = 0;

    private int supportFunctionKey = 0;

    private int supportHotWord = 0;

    private int charsetType = 0;

    private int colorType;

    private int spatialAudioType = 0;

    private int virtualSurroundType = 0;

    /**
     * Bit 0 drives isSupportedOTA. This field, otaDeviceReqResponsePacketInterval and
     * hostBulkDataContinuePush are not written to the Parcel, so a rebuilt object holds 0, 20 and
     * 0, and isSupportedOTA returns false on it.
     */
    private int bulkDataTransmissionSupportedCase = 0;

    /**
     * Starts at 20; setOtaDeviceReqResponsePacketInterval is the only code in this class that
     * writes it.
     */
    private int otaDeviceReqResponsePacketInterval = 20;

    /**
     * Starts at -1 like quantity. It is parcelled right after versionName.
     */
    private int subVersionCode = -1;
    private String subVersionName;
    private int hostBulkDataContinuePush = 0;
    private int[] mulQuantity;

    public GetTargetInfoResponse() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a read on one side only shifts every later value into the wrong field, for example
     * versionCode landing in versionName's slot. Fields not read here keep their initializers.
     */
    private GetTargetInfoResponse(Parcel in) {
        name = in.readString();
        versionCode = in.readInt();
        versionName = in.readString();
        subVersionCode = in.readInt();
        subVersionName = in.readString();
        quantity = in.readInt();
        productID = in.readInt();
        vendorID = in.readInt();
        mandatoryUpgradeFlag = in.readInt();
        ubootVersionCode = in.readInt();
        ubootVersionName = in.readString();
        codecType = in.readInt();
        // createIntArray reads the length that writeIntArray stored, so an array written as null
        // comes back as null.
        mulQuantity = in.createIntArray();
        supportPowerMode = in.readInt();
        supportFunctionKey = in.readInt();
        supportHotWord = in.readInt();
        charsetType = in.readInt();
        colorType = in.readInt();
        spatialAudioType = in.readInt();
        virtualSurroundType = in.readInt();
    }

    /**
     * Returning 0 declares that the parcelled data holds no file descriptors.
     */
    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public int getBulkDataTransmissionSupportedCase() {
        return this.bulkDataTransmissionSupportedCase;
    }

    public int getCharsetType() {
        return this.charsetType;
    }

    public int getCodecType() {
        return this.codecType;
    }

    public int getColorType() {
        return this.colorType;
    }

    public int getHostBulkDataContinuePush() {
        return this.hostBulkDataContinuePush;
    }

    public int getMandatoryUpgradeFlag() {
        return this.mandatoryUpgradeFlag;
    }
    public String getName() {
        return this.name;
    }

    public int getOtaDeviceReqResponsePacketInterval() {
        return this.otaDeviceReqResponsePacketInterval;
    }

    public int getProductID() {
        return this.productID;
    }

    public int getQuantity() {
        return this.quantity;
    }

    /**
     * Returns the stored array itself, so a caller's edits change this object's data.
     */
    public int[] getMulQuantity() {
        return this.mulQuantity;
    }

    public int getSpatialAudioType() {
        return this.spatialAudioType;
    }

    public String getSubVersionName() {
        return this.subVersionName;
    }

    public int getSubVersionCode() {
        return this.subVersionCode;
    }

    public int getSupportFunctionKey() {
        return this.supportFunctionKey;
    }

    public int getSupportHotWord() {
        return this.supportHotWord;
    }

    public int getSupportPowerMode() {
        return this.supportPowerMode;
    }

    public int getUbootVersionCode() {
        return this.ubootVersionCode;
    }

    public String getUbootVersionName() {
        return this.ubootVersionName;
    }

    public int getVendorID() {
        return this.vendorID;
    }

    public int getVersionCode() {
        return this.versionCode;
    }

    public String getVersionName() {
        return this.versionName;
    }

    public int getVirtualSurroundType() {
        return this.virtualSurroundType;
    }

    /**
     * Tests only bit 0 of bulkDataTransmissionSupportedCase: 3 (binary 11) gives true, 2 (binary
     * 10) gives false, and the default 0 gives false.
     */
    public boolean isSupportedOTA() {
        return (this.bulkDataTransmissionSupportedCase & 1) == 1;
    }

    public void setBulkDataTransmissionSupportedCase(int bulkDataTransmissionSupportedCase) {
        this.bulkDataTransmissionSupportedCase = bulkDataTransmissionSupportedCase;
    }

    public void setCharsetType(int charsetType) {
        this.charsetType = charsetType;
    }

    public void setCodecType(int codecType) {
        this.codecType = codecType;
    }

    public void setColorType(int colorType) {
        this.colorType = colorType;
    }

    public void setHostBulkDataContinuePush(int hostBulkDataContinuePush) {
        this.hostBulkDataContinuePush = hostBulkDataContinuePush;
    }

    public void setMandatoryUpgradeFlag(int mandatoryUpgradeFlag) {
        this.mandatoryUpgradeFlag = mandatoryUpgradeFlag;
    }

    /**
     * Stores the caller's array reference as given.
     */
    public void setMulQuantity(int[] mulQuantity) {
        this.mulQuantity = mulQuantity;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOtaDeviceReqResponsePacketInterval(int otaDeviceReqResponsePacketInterval) {
        this.otaDeviceReqResponsePacketInterval = otaDeviceReqResponsePacketInterval;
    }

    public void setProductID(int productID) {
        this.productID = productID;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSpatialAudioType(int spatialAudioType) {
        this.spatialAudioType = spatialAudioType;
    }

    public void setSubVersionCode(int subVersionCode) {
        this.subVersionCode = subVersionCode;
    }

    public void setSubVersionName(String subVersionName) {
        this.subVersionName = subVersionName;
    }

    public void setSupportFunctionKey(int supportFunctionKey) {
        this.supportFunctionKey = supportFunctionKey;
    }

    public void setSupportHotWord(int supportHotWord) {
        this.supportHotWord = supportHotWord;
    }

    public void setSupportPowerMode(int supportPowerMode) {
        this.supportPowerMode = supportPowerMode;
    }

    public void setUbootVersionCode(int ubootVersionCode) {
        this.ubootVersionCode = ubootVersionCode;
    }

    public void setUbootVersionName(String ubootVersionName) {
        this.ubootVersionName = ubootVersionName;
    }

    public void setVendorID(int vendorID) {
        this.vendorID = vendorID;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVirtualSurroundType(int virtualSurroundType) {
        this.virtualSurroundType = virtualSurroundType;
    }

    /**
     * subVersionCode, subVersionName and hostBulkDataContinuePush are left out of this text.
     */
    public String toString() {
        return "GetTargetInfoResponse{name='" + this.name + "', versionCode=" + this.versionCode + ", versionName=" + this.versionName + ", quantity=" + this.quantity + ", vendorID=" + this.vendorID + ", productID=" + this.productID + ", mandatoryUpgradeFlag=" + this.mandatoryUpgradeFlag + ", ubootVersionCode=" + this.ubootVersionCode + ", ubootVersionName=" + this.ubootVersionName + ", codecType=" + this.codecType + ", mulQuantity=" + Arrays.toString(this.mulQuantity) + ", supportPowerMode=" + this.supportPowerMode + ", supportFunctionKey=" + this.supportFunctionKey + ", supportHotWord=" + this.supportHotWord + ", charsetType=" + this.charsetType + ", colorType=" + this.colorType + ", spatialAudioType=" + this.spatialAudioType + ", VirtualsurroundType=" + this.virtualSurroundType + ", bulkDataTransmissionSupportedCase=" + this.bulkDataTransmissionSupportedCase + ", otaDeviceReqResponsePacketInterval=" + this.otaDeviceReqResponsePacketInterval + '}';
    }

    /**
     * The write order here is the layout that the Parcel constructor reads back, so both methods
     * must change together when a field is added. The flags argument is not used.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(versionCode);
        dest.writeString(versionName);
        dest.writeInt(subVersionCode);
        dest.writeString(subVersionName);
        dest.writeInt(quantity);
        dest.writeInt(productID);
        dest.writeInt(vendorID);
        dest.writeInt(mandatoryUpgradeFlag);
        dest.writeInt(ubootVersionCode);
        dest.writeString(ubootVersionName);
        dest.writeInt(codecType);
        dest.writeIntArray(mulQuantity);
        dest.writeInt(supportPowerMode);
        dest.writeInt(supportFunctionKey);
        dest.writeInt(supportHotWord);
        dest.writeInt(charsetType);
        dest.writeInt(colorType);
        dest.writeInt(spatialAudioType);
        dest.writeInt(virtualSurroundType);
    }

    /**
     * Each Creator method hands off to a helper: newArray to createArray, and createFromParcel to
     * create.
     */
    static class ParcelCreator implements Creator<GetTargetInfoResponse> {
        ParcelCreator() {
        }

        @Override // android.os.Parcelable.Creator
        public GetTargetInfoResponse[] newArray(int size) {
            return createArray(size);
        }

        public GetTargetInfoResponse[] createArray(int size) {
            return new GetTargetInfoResponse[size];
        }

        @Override // android.os.Parcelable.Creator
        public GetTargetInfoResponse createFromParcel(Parcel in) {
            return create(in);
        }

        /**
         * Delegates to the private Parcel constructor, which this nested class can call because it
         * is declared inside GetTargetInfoResponse.
         */
        public GetTargetInfoResponse create(Parcel parcel) {
            return new GetTargetInfoResponse(parcel);
        }
    }
}
