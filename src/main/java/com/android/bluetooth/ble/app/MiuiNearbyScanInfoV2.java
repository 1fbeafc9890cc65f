/*
 * Holds the criteria of a Bluetooth LE scan: a device address, a service UUID, service data with a
 * mask under a service data UUID, and a manufacturer id with data and mask, plus a package name,
 * service action and car id. Objects are made through ScanInfoBuilder or read from a Parcel, and
 * writeToParcel and the Parcel constructor must handle the same eleven fields in the same order.
 * Each field travels as a marker string followed by its value, or as a lone "null" marker when
 * absent. classify maps the set fields to one TYPE_ constant, and isValid applies the same checks
 * to accept or reject the object.
 */
package com.android.bluetooth.ble.app;

import android.bluetooth.BluetoothAdapter;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.Parcelable;

import android.bluetooth.le.ScanCallback;

import java.util.Arrays;

public class MiuiNearbyScanInfoV2 implements Parcelable {
    public static final int KIND_NONE = 0;
    public static final int KIND_ONE = 1;
    public static final int KIND_FOUR = 4;
    /**
     * Evaluates to 36, the length of the dashed UUID text; isValidUuid requires exactly this
     * length.
     */
    public static final int UUID_LENGTH = "00000000-0000-0000-0000-000000000000".length();
    public static final String TAG = "MiuiNearbyScanInfoV2";
    /**
     * Each TYPE_ value is returned by classify for one combination of set fields, and TYPE_OTHER
     * is returned when none of them applies.
     */
    public static final int TYPE_ADDRESS_UUID = 1001;
    public static final int TYPE_ADDRESS = 1002;
    public static final int TYPE_UUID_MANUFACTURER = 1003;
    public static final int TYPE_UUID_MANUFACTURER_MASK = 1004;
    public static final int TYPE_UUID = 1005;
    public static final int TYPE_MANUFACTURER = 1006;
    public static final int TYPE_MANUFACTURER_MASK = 1007;
    public static final int TYPE_OTHER = 1008;
    public static final int TYPE_SERVICE_DATA = 1009;
    public static final int TYPE_SERVICE_DATA_MASK = 1010;
    public String carId;
    /**
     * These initializers only matter for the Parcel constructor, which leaves absent fields
     * untouched, so a parcel without an address or manufacturer entry yields "" and -1. The
     * builder constructor overwrites all eleven builder-backed fields, so a built object starts
     * with a null address and manufacturerId 0.
     */
    public String deviceAddress = "";
    /**
     * flags, scanCallback and deathRecipient are set only by callers; writeToParcel does not write
     * them and the builder does not copy them, so they are lost across a parcel or a
     * toBuilder().build() round trip.
     */
    public int flags = 0;
    public byte[] manufacturerData;
    public byte[] manufacturerDataMask;
    public int manufacturerId = -1;
    public String packageName;
    public String serviceAction;
    public byte[] serviceData;
    public byte[] serviceDataMask;
    public ParcelUuid serviceDataUuid;
    public ParcelUuid serviceUuid;
    public ScanCallback scanCallback;
    public IBinder.DeathRecipient deathRecipient;

    /**
     * Collects the eleven fields that are parcelled; every setter returns the same builder so
     * calls chain, and build passes it to the builder constructor, which stores each value by
     * reference.
     */
    public static class ScanInfoBuilder {
        public String carId = null;
        public String deviceAddress = null;
        public ParcelUuid serviceUuid = null;
        public ParcelUuid serviceDataUuid = null;
        public byte[] serviceData = null;
        public byte[] serviceDataMask = null;
        /**
         * Defaults to 0, not -1, so a built object passes the id test in the has* helpers unless
         * -1 is set explicitly; whether manufacturer data counts then depends only on the arrays.
         */
        public int manufacturerId = 0;
        public byte[] manufacturerData = null;
        public byte[] manufacturerDataMask = null;
        public String packageName = null;
        public String serviceAction = null;

        public ScanInfoBuilder() {
        }

        public MiuiNearbyScanInfoV2 build() {
            return new MiuiNearbyScanInfoV2(this);
        }

        public ScanInfoBuilder setDeviceAddress(String deviceAddress) {
            this.deviceAddress = deviceAddress;
            return this;
        }

        public ScanInfoBuilder setManufacturerData(byte[] manufacturerData) {
            this.manufacturerData = manufacturerData;
            return this;
        }

        public ScanInfoBuilder setManufacturerDataMask(byte[] manufacturerDataMask) {
            this.manufacturerDataMask = manufacturerDataMask;
            return this;
        }

        public ScanInfoBuilder setManufacturerId(int manufacturerId) {
            this.manufacturerId = manufacturerId;
            return this;
        }

        public ScanInfoBuilder setPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public ScanInfoBuilder setServiceAction(String serviceAction) {
            this.serviceAction = serviceAction;
            return this;
        }

        public ScanInfoBuilder setServiceData(byte[] serviceData) {
            this.serviceData = serviceData;
            return this;
        }

        public ScanInfoBuilder setServiceDataMask(byte[] serviceDataMask) {
            this.serviceDataMask = serviceDataMask;
            return this;
        }

        public ScanInfoBuilder setServiceDataUuid(ParcelUuid serviceDataUuid) {
            this.serviceDataUuid = serviceDataUuid;
            return this;
        }

        public ScanInfoBuilder setServiceUuid(ParcelUuid serviceUuid) {
            this.serviceUuid = serviceUuid;
            return this;
        }

        public ScanInfoBuilder setCarId(String carId) {
            this.carId = carId;
            return this;
        }

        /**
         * Copies every field from an existing object, with arrays and ParcelUuids shared by
         * reference, so changing an array through the new object also changes the source.
         */
        public ScanInfoBuilder(MiuiNearbyScanInfoV2 scanInfo) {
            this.carId = scanInfo.carId;
            this.deviceAddress = scanInfo.deviceAddress;
            this.serviceUuid = scanInfo.serviceUuid;
            this.serviceDataUuid = MiuiNearbyScanInfoV2.serviceDataUuidOf(scanInfo);
            this.serviceData = MiuiNearbyScanInfoV2.serviceDataOf(scanInfo);
            this.serviceDataMask = MiuiNearbyScanInfoV2.serviceDataMaskOf(scanInfo);
            this.manufacturerId = scanInfo.manufacturerId;
            this.manufacturerData = scanInfo.manufacturerData;
            this.manufacturerDataMask = scanInfo.manufacturerDataMask;
            this.packageName = scanInfo.packageName;
            this.serviceAction = scanInfo.serviceAction;
        }
    }

    public class ErrorCodes {
        public static final int CODE_501 = 501;
        public static final int CODE_502 = 502;
        public static final int CODE_503 = 503;
    }

    /**
     * Each step reads a marker string and reads a value only when the marker names that field, so
     * a "null" marker consumes nothing more and the field keeps its initializer; for example,
     * manufacturerId stays -1. Any exception ends reading silently, leaving the remaining fields
     * at their defaults.
     */
    public MiuiNearbyScanInfoV2(Parcel parcel) {
        try {
            // The car id marker is the text setCarId, matching the marker writeToParcel writes.
            if (parcel.readString().equals("setCarId")) {
                 this.carId = parcel.readString();
           }
           if (parcel.readString().equals("deviceAddress")) {
                this.deviceAddress = parcel.readString();
           }
           if (parcel.readString().equals("serviceUuid")) {
                this.serviceUuid = (ParcelUuid) parcel.readParcelable(ParcelUuid.class.getClassLoader());
           }
           if (parcel.readString().equals("serviceDataUuid")) {
                this.serviceDataUuid = (ParcelUuid) parcel.readParcelable(ParcelUuid.class.getClassLoader());
           }
           if (parcel.readString().equals("serviceData")) {
                this.serviceData = parcel.createByteArray();
           }
           if (parcel.readString().equals("serviceDataMask")) {
                this.serviceDataMask = parcel.createByteArray();
           }
           if (parcel.readString().equals("manufacturerId")) {
                this.manufacturerId = parcel.readInt();
           }
           if (parcel.readString().equals("manufacturerData")) {
                this.manufacturerData = parcel.createByteArray();
           }
           if (parcel.readString().equals("manufacturerDataMask")) {
                this.manufacturerDataMask = parcel.createByteArray();
           }
           if (parcel.readString().equals("packageName")) {
                this.packageName = parcel.readString();
           }
           if (parcel.readString().equals("serviceAction")) {
                this.serviceAction = parcel.readString();
           }
        } catch (Exception e) {
        }
    }

    public MiuiNearbyScanInfoV2(ScanInfoBuilder builder) {
        this.carId = builder.carId;
        this.deviceAddress = builder.deviceAddress;
        this.serviceUuid = builder.serviceUuid;
        this.serviceDataUuid = builder.serviceDataUuid;
        this.serviceData = builder.serviceData;
        this.serviceDataMask = builder.serviceDataMask;
        this.manufacturerId = builder.manufacturerId;
        this.manufacturerData = builder.manufacturerData;
        this.manufacturerDataMask = builder.manufacturerDataMask;
        this.packageName = builder.packageName;
        this.serviceAction = builder.serviceAction;
    }

    /**
     * True only when the id is not -1 and both the data and the mask arrays are non-null and
     * non-empty. For example, id 10 with data {1, 2} and mask {-1, 0} gives true, while the same
     * with a null mask gives false.
     */
    public static boolean hasManufacturerData(int i, byte[] bArr, byte[] bArr2) {
        if (i == -1) {
            return false;
        }
        return (bArr == null || Arrays.equals(bArr, new byte[0])) ? false : (bArr2 == null || Arrays.equals(bArr2, new byte[0])) ? false : true;
    }

    /**
     * True when the id is not -1, the data is non-empty and the mask is null or empty. For a given
     * id and data, at most one of this method and hasManufacturerData holds, and with empty data
     * both are false.
     */
    public static boolean hasManufacturerDataMaskOnly(int i, byte[] bArr, byte[] bArr2) {
        if (i == -1) {
            return false;
        }
        return (bArr == null || Arrays.equals(bArr, new byte[0])) ? false : bArr2 == null || Arrays.equals(bArr2, new byte[0]);
    }

    /**
     * Performs the same test as hasManufacturerData but without an id: both arrays must be
     * non-null and non-empty.
     */
    public static boolean hasServiceData(byte[] bArr, byte[] bArr2) {
        return (bArr == null || Arrays.equals(bArr, new byte[0])) ? false : (bArr2 == null || Arrays.equals(bArr2, new byte[0])) ? false : true;
    }

    /**
     * True when the data is non-empty and the mask is null or empty, so with non-empty data
     * exactly one of this method and hasServiceData holds.
     */
    public static boolean hasServiceDataMaskOnly(byte[] bArr, byte[] bArr2) {
        return (bArr == null || Arrays.equals(bArr, new byte[0])) ? false : bArr2 == null || Arrays.equals(bArr2, new byte[0]);
    }

    // Accepts the 8-4-4-4-12 dash layout and rejects the all-zero UUID.
    public static boolean isValidUuid(String str) {
        boolean z = false;
        if (str == null) {
            return false;
        }
        if (str.equals("00000000-0000-0000-0000-000000000000")) {
            return false;
        }
        int i = 0;
        boolean z2 = true;
        int iNumDashes = 0;
        // Counts dashes and clears z2 once a dash appears outside index 8, 13, 18 or 23. Other
        // characters are not inspected, so only the dash layout and the length decide. For
        // example, "12345678-1234-1234-1234-123456789abc" has four dashes in place and length 36,
        // so it passes.
        while (i < str.length()) {
            if (str.charAt(i) == '-') {
                iNumDashes++;
                if (!z2 || !(i == 8 || i == 13 || i == 18 || i == 23)) {
                    z2 = false;
                }
            }
            i++;
        }
        // After the loop i equals the string length, so the string needs every dash in place,
        // exactly four dashes and 36 characters.
        if (z2 && 4 == iNumDashes && UUID_LENGTH == i) {
            z = true;
        }
        return z;
    }

    // Picks the filter type from the fields that are set, in order of precedence.
    public static int classify(MiuiNearbyScanInfoV2 miuiNearbyScanInfoV2) {
        // A valid Bluetooth address takes precedence over everything else. It yields
        // TYPE_ADDRESS_UUID when a valid service UUID is also set and TYPE_ADDRESS otherwise,
        // whatever the manufacturer or service data.
        if (miuiNearbyScanInfoV2.getDeviceAddress() != null && !miuiNearbyScanInfoV2.getDeviceAddress().equals("") && BluetoothAdapter.checkBluetoothAddress(miuiNearbyScanInfoV2.getDeviceAddress())) {
            return (miuiNearbyScanInfoV2.getServiceUuid() == null || !isValidUuid(miuiNearbyScanInfoV2.getServiceUuid().toString())) ? TYPE_ADDRESS : TYPE_ADDRESS_UUID;
        }
        // Without an address, a valid service UUID comes next and is refined by the manufacturer
        // fields: data with a mask gives 1003, data without a mask gives 1004, and no usable data
        // gives 1005.
        if (miuiNearbyScanInfoV2.getServiceUuid() != null && isValidUuid(miuiNearbyScanInfoV2.getServiceUuid().toString())) {
            return hasManufacturerData(miuiNearbyScanInfoV2.getManufacturerId(), miuiNearbyScanInfoV2.getManufacturerData(), miuiNearbyScanInfoV2.getManufacturerDataMask()) ? TYPE_UUID_MANUFACTURER : hasManufacturerDataMaskOnly(miuiNearbyScanInfoV2.getManufacturerId(), miuiNearbyScanInfoV2.getManufacturerData(), miuiNearbyScanInfoV2.getManufacturerDataMask()) ? TYPE_UUID_MANUFACTURER_MASK : TYPE_UUID;
        }
        // Manufacturer data alone is checked next, then service data under a valid service data
        // UUID. For example, id 5, data {1}, a null mask and no UUIDs fail hasManufacturerData but
        // pass hasManufacturerDataMaskOnly, returning 1007.
        if (hasManufacturerData(miuiNearbyScanInfoV2.getManufacturerId(), miuiNearbyScanInfoV2.getManufacturerData(), miuiNearbyScanInfoV2.getManufacturerDataMask())) {
            return TYPE_MANUFACTURER;
        }
        if (hasManufacturerDataMaskOnly(miuiNearbyScanInfoV2.getManufacturerId(), miuiNearbyScanInfoV2.getManufacturerData(), miuiNearbyScanInfoV2.getManufacturerDataMask())) {
            return TYPE_MANUFACTURER_MASK;
        }
        if (miuiNearbyScanInfoV2.getServiceDataUuid() != null && isValidUuid(miuiNearbyScanInfoV2.getServiceDataUuid().toString()) && hasServiceData(miuiNearbyScanInfoV2.getServiceData(), miuiNearbyScanInfoV2.getServiceDataMask())) {
            return TYPE_SERVICE_DATA;
        }
        if (miuiNearbyScanInfoV2.getServiceDataUuid() != null && isValidUuid(miuiNearbyScanInfoV2.getServiceDataUuid().toString()) && hasServiceDataMaskOnly(miuiNearbyScanInfoV2.getServiceData(), miuiNearbyScanInfoV2.getServiceDataMask())) {
            return TYPE_SERVICE_DATA_MASK;
        }
        // Reached when nothing usable is set, for example a built object that carries only a
        // package name and a service action.
        return TYPE_OTHER;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    /**
     * Accepts the object when at least one criterion is usable, and its tests mirror classify case
     * by case. A valid address or service UUID is enough. Manufacturer data needs an id other than
     * -1 and non-empty data, with or without a mask. Service data needs a valid service data UUID
     * and non-empty data, which is what the two has* calls together test. So isValid is false
     * exactly when classify returns TYPE_OTHER.
     */
    public final boolean isValid() {
        if (deviceAddress != null && !"".equals(deviceAddress) && BluetoothAdapter.checkBluetoothAddress(deviceAddress)) {
            return true;
        }
        if (serviceUuid != null && isValidUuid(serviceUuid.toString())) {
            return true;
        }
        if (manufacturerId != -1 && manufacturerData != null && !Arrays.equals(manufacturerData, new byte[0])) {
            return true;
        }
        return serviceDataUuid != null &&
                isValidUuid(serviceDataUuid.toString()) &&
                (hasServiceData(serviceData, serviceDataMask) || hasServiceDataMaskOnly(serviceData, serviceDataMask));
    }

    public int getFlags() {
        return this.flags;
    }

    public String getDeviceAddress() {
        return this.deviceAddress;
    }

    public byte[] getManufacturerData() {
        return this.manufacturerData;
    }

    public byte[] getManufacturerDataMask() {
        return this.manufacturerDataMask;
    }

    public int getManufacturerId() {
        return this.manufacturerId;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public String getServiceAction() {
        return this.serviceAction;
    }

    public byte[] getServiceData() {
        return this.serviceData;
    }

    public byte[] getServiceDataMask() {
        return this.serviceDataMask;
    }

    public ParcelUuid getServiceDataUuid() {
        return this.serviceDataUuid;
    }

    public ParcelUuid getServiceUuid() {
        return this.serviceUuid;
    }


    /**
     * Starts a builder pre-filled with this object's fields, so a modified copy can be built
     * without changing this object, though arrays remain shared.
     */
    public ScanInfoBuilder toBuilder() {
        return new ScanInfoBuilder(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Builds from an empty builder, leaving every reference null and manufacturerId 0.
     */
    public MiuiNearbyScanInfoV2() {
        this(new ScanInfoBuilder());
    }

    @Override
    public String toString() {
        return "MiuiNearbyScanInfoV2{deviceAddress='" + this.deviceAddress + "', serviceUuid=" + this.serviceUuid + ", serviceDataUuid=" + this.serviceDataUuid + ", serviceData=" + Arrays.toString(this.serviceData) + ", serviceDataMask=" + Arrays.toString(this.serviceDataMask) + ", manufacturerId=" + this.manufacturerId + ", manufacturerData=" + Arrays.toString(this.manufacturerData) + ", manufacturerDataMask=" + Arrays.toString(this.manufacturerDataMask) + ", setCarId=" + carId + ", packageName=" + this.packageName + "}";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        try {
            if (carId != null) {
                parcel.writeString("setCarId");
                parcel.writeString(this.carId);
            } else {
                parcel.writeString("null");
            }
            if (this.deviceAddress == null || this.deviceAddress.isEmpty() || this.deviceAddress.equals("")) {
                parcel.writeString("null");
            } else {
                parcel.writeString("deviceAddress");
                parcel.writeString(this.deviceAddress);
            }
            if (this.serviceUuid == null || this.serviceUuid.equals("00000000-0000-0000-0000-000000000000")) {
                parcel.writeString("null");
            } else {
                parcel.writeString("serviceUuid");
                parcel.writeParcelable(this.serviceUuid, 0);
            }
            if (this.serviceDataUuid == null || this.serviceDataUuid.equals("00000000-0000-0000-0000-000000000000")) {
                parcel.writeString("null");
            } else {
                parcel.writeString("serviceDataUuid");
                parcel.writeParcelable(this.serviceDataUuid, 0);
            }
            if (this.serviceData == null || Arrays.equals(this.serviceData, new byte[0])) {
                parcel.writeString("null");
            } else {
                parcel.writeString("serviceData");
                parcel.writeByteArray(this.serviceData);
            }
            if (this.serviceDataMask == null || Arrays.equals(this.serviceDataMask, new byte[0])) {
                parcel.writeString("null");
            } else {
                parcel.writeString("serviceDataMask");
                parcel.writeByteArray(this.serviceDataMask);
            }
            // Only -1 is dropped, so 0 is written like any other id; a reader restores -1 from the
            // field initializer when the marker is "null".
            if (this.manufacturerId != -1) {
                parcel.writeString("manufacturerId");
                parcel.writeInt(this.manufacturerId);
            } else {
                parcel.writeString("null");
            }
            if (this.manufacturerData == null || Arrays.equals(this.manufacturerData, new byte[0])) {
                parcel.writeString("null");
            } else {
                parcel.writeString("manufacturerData");
                parcel.writeByteArray(this.manufacturerData);
            }
            if (this.manufacturerDataMask == null || Arrays.equals(this.manufacturerDataMask, new byte[0])) {
                parcel.writeString("null");
            } else {
                parcel.writeString("manufacturerDataMask");
                parcel.writeByteArray(this.manufacturerDataMask);
            }
            if (this.packageName == null || this.packageName.equals("")) {
                parcel.writeString("null");
            } else {
                parcel.writeString("packageName");
                parcel.writeString(this.packageName);
            }
            if (this.serviceAction == null || this.serviceAction.equals("")) {
                parcel.writeString("null");
            } else {
                parcel.writeString("serviceAction");
                parcel.writeString(this.serviceAction);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lets the Parcel reading calls rebuild objects through the Parcel constructor and allocate
     * typed arrays of them.
     */
    public static final Parcelable.Creator<MiuiNearbyScanInfoV2> CREATOR = new Parcelable.Creator<MiuiNearbyScanInfoV2>() {
        @Override
        public MiuiNearbyScanInfoV2 createFromParcel(Parcel parcel) {
            return new MiuiNearbyScanInfoV2(parcel);
        }

        @Override
        public MiuiNearbyScanInfoV2[] newArray(int i) {
            return new MiuiNearbyScanInfoV2[i];
        }
    };

    public String getCarId() {
        return this.carId;
    }

    /**
     * Used by the builder's copy constructor, this returns the stored reference, including null,
     * with no copy.
     */
    public static ParcelUuid serviceDataUuidOf(MiuiNearbyScanInfoV2 obj) {
        return obj.serviceDataUuid;
    }

    public static byte[] serviceDataOf(MiuiNearbyScanInfoV2 obj) {
        return obj.serviceData;
    }

    public static byte[] serviceDataMaskOf(MiuiNearbyScanInfoV2 obj) {
        return obj.serviceDataMask;
    }


}
