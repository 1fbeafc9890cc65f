/*
 * Models one length-type-value configuration record, converts it to and from its wire bytes, and
 * carries it across Android Parcels. The length byte counts the 2-byte type plus the value, so a
 * record occupies mLength + 1 bytes. Type 0x34 is different: its value starts with its own 2-byte
 * length, and PARSER recognises it by 0xFF in the length byte. PARSER walks a buffer of
 * back-to-back records and calls parseData on each slice, and serialize joins getRawData outputs.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data;

import protocol.DataItem;

import android.os.Parcel;
import android.os.Parcelable;

import com.xiaomi.aivsbluetoothsdk.utils.CHexConver;
import com.xiaomi.aivsbluetoothsdk.utils.XLog;

import java.util.ArrayList;
import java.util.List;

public class CommonConfig implements Parcelable, DataItem {

    private static final int SPEC_TYPE = 0x34;
    private static final int SPEC_FIX_LEN = -1;
    /**
     * Header size of a record: one length byte plus two type bytes.
     */
    private static final int PREFIX_LEN = 3; // 3:{length(1B)+type(2B)}
    private static final int TYPE_LEN = 2;

    private int mLength;
    private int mType;
    private byte[] mValue;

    private static final String TAG = "CommonConfig";

    public CommonConfig() {
    }

    public CommonConfig(int length, int type, byte[] value) {
        mLength = length;
        mType = type;
        mValue = value;
    }

    /**
     * Reads fields in the same order writeToParcel writes them; the two must change together.
     */
    public CommonConfig(Parcel in) {
        mLength = in.readInt();
        mType = in.readInt();
        mValue = in.createByteArray();
    }

    public static final Creator<CommonConfig> CREATOR = new Creator<CommonConfig>() {
        @Override
        public CommonConfig createFromParcel(Parcel in) {
            return readConfig(in);
        }

        @Override
        public CommonConfig[] newArray(int size) {
            return newConfigArray(size);
        }

        public CommonConfig readConfig(Parcel in) {
            return new CommonConfig(in);
        }

        public CommonConfig[] newConfigArray(int size) {
            return new CommonConfig[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public int getLength() {
        return mLength;
    }

    /**
     * Adds one for the length byte itself, which mLength does not count.
     */
    @Override
    public int getParseLength() {
        return mLength + 1;
    }

    /**
     * Returns null when mLength or the embedded length disagrees with mValue, so callers must
     * check for null.
     */
    @Override
    public byte[] getRawData() {

        int srcLength;

        // Get real length of value data array.
        if (mType == SPEC_TYPE) {
            // For the special type the first two value bytes give the count of value bytes that
            // follow.
            int valueHighLength = CHexConver.bytesToInt(mValue[0], mValue[1]);
            srcLength = mValue.length;
            if (srcLength != valueHighLength + 2) { // 2:the first 2 bytes indicate length.
                return null;
            }
            // Example: an embedded count of 4 means a 6-byte value and a 9-byte output.
            srcLength += PREFIX_LEN;
        } else {
            // Example: a 3-byte value requires mLength 5, giving a 6-byte output [5, type, type,
            // v0, v1, v2].
            if (mLength != mValue.length + 2) { // 2: len=type(2)+value(n)
                return null;
            }
            srcLength = mLength + 1;
        }

        byte[] ret = new byte[srcLength]; // 1: prefix byte(1B, indicate length)
        // For the special type mLength is written as-is, so it must hold the 0xFF marker that
        // PARSER expects.
        ret[0] = (byte) mLength;
        byte[] typeData = CHexConver.int2byte2(mType);
        System.arraycopy(typeData, 0, ret, 1, typeData.length);
        int dest1 = 1 + typeData.length;
        System.arraycopy(mValue, 0, ret, dest1, mValue.length);
        return ret;
    }

    public int getType() {
        return mType;
    }

    public byte[] getValue() {
        return mValue;
    }

    @Override
    public void parseData(byte[] data) {
        // Input of 3 bytes or fewer has no value and leaves all fields unchanged.
        if (data == null || data.length <= PREFIX_LEN) {
            return;
        }
        mLength = CHexConver.byteToInt(data[0]);
        mType = CHexConver.bytesToInt(data[1], data[2]);
        // Example: a length byte of 5 gives a 3-byte value copied from data[3..5].
        int valCount = mLength - 2; // 2: type; value count of current config.
        if (mType == SPEC_TYPE) {
            // The value keeps its own 2-byte length, hence the +2 so getRawData can check it
            // again.
            valCount = CHexConver.bytesToInt(data[3], data[4]) + 2;
        }
        byte[] value = new byte[valCount];
        System.arraycopy(data, 3, value, 0, valCount);
        mValue = value;
    }

    public void setLength(int length) {
        mLength = length;
    }

    public void setType(int type) {
        mType = type;
    }

    public void setValue(byte[] value) {
        mValue = value;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(mLength);
        parcel.writeInt(mType);
        parcel.writeByteArray(mValue);
    }

    public static final Parser<CommonConfig> PARSER = new Parser<CommonConfig>() {
        @Override
        public int minLength() {
            return 0;
        }

        @Override
        public byte[] serialize(CommonConfig[] configs) {
            int len = 0;
            for (DataItem item : configs) {
                if (item != null) {
                    len += item.getRawData().length;
                }
            }
            byte[] ret = new byte[len];
            int destPos = 0;
            for (CommonConfig config : configs) {
                byte[] data = config.getRawData();
                System.arraycopy(data, 0, ret, destPos, data.length);
                destPos += data.length;
            }
            return ret;
        }

        @Override
        public CommonConfig[] parseArray(byte[] src) {

            // A null or empty buffer gives null, not an empty array.
            if (src == null || src.length < 1) {
                return null;
            }

            final int max = src.length;
            List<CommonConfig> configs = new ArrayList<CommonConfig>();
            int index = 0;

            while (index < max) {

                // Any exception, such as a header cut off at the end of src, ends the walk and
                // returns the records parsed so far.
                try {
                    int length = CHexConver.byteToInt(src[index]);
                    // 0xFF in the length byte marks the special type with a 2-byte length field
                    if (length == 255) {
                        int prefixLen = PREFIX_LEN;
                        int numOfType = CHexConver.bytesToInt(src[index + 1], src[index + 2]); // type occupy 2 bytes
                        if (numOfType != SPEC_TYPE) {
                            index += length + 1;
                            continue;
                        }
                        // Example: an embedded count of 4 gives valLen 6 and a total record length
                        // of 9.
                        int valLen = CHexConver.bytesToInt(src[index + 3], src[index + 4]) + 2; // 2=value real len
                        length = valLen + prefixLen;
                        // A record running past the end of src stops parsing instead of reading a
                        // partial record.
                        if (index + length <= src.length) {
                            byte[] items = new byte[length];
                            System.arraycopy(src, index, items, 0, items.length);
                            CommonConfig config = new CommonConfig();
                            config.parseData(items);
                            configs.add(config);
                            index += length;
                        } else {
                            XLog.e(TAG, "【◆◆◆】(special type) parseDataArray: " +
                                    "index error: srcPos=" + index + ", length=" + length + ", src.length=" + src.length);
                            break;
                        }
                    } else {
                        // Adds the length byte, so a length of 5 takes 6 bytes of src.
                        length += 1;
                        byte[] items = new byte[length];
                        if (index + length <= src.length) {
                            System.arraycopy(src, index, items, 0, items.length);
                            CommonConfig config = new CommonConfig();
                            config.parseData(items);
                            configs.add(config);
                            index += length;
                        } else {
                            XLog.e(TAG, "【◆◆◆】parseDataArray: " +
                                    "index error: srcPos=" + index + ", length=" + length + ", src.length=" + src.length);
                            break;
                        }
                    }
                } catch (Exception e) {
                    XLog.e(TAG, "【◆◆◆】parseDataArray e:" + e.toString());
                    break;
                }
            }

            // Only the records read before any stop are returned.
            return configs.toArray(new CommonConfig[configs.size()]);
        }
    };
}
