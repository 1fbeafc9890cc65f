/*
 * Turns a BLE advertisement payload into fields of a BleScanMessage for earphone fast-connect
 * scanning. parseScanRecord is the entry point: it rejects null input, then hands the whole array
 * to parseServiceUuid16Bit at offset 0 and turns any exception into a false result.
 * parseServiceUuid16Bit checks the length, the service UUID and the type byte in that order, and
 * stops at the first mismatch. It then copies IDs, status bits, the key, power, battery levels and
 * a count from fixed offsets. It may finish with an optional PID/VID pair.
 */
package bluetooth.device;

import com.xiaomi.aivsbluetoothsdk.db.BleScanMessage;
import com.xiaomi.aivsbluetoothsdk.utils.CHexConver;
import com.xiaomi.aivsbluetoothsdk.utils.ScanRecordUtil;
import com.xiaomi.aivsbluetoothsdk.utils.XLog;

public class AdvPacketParser {
    public static final String TAG = "MiFastConnectAdv";
    public static final int PAYLOAD_LENGTH = 19;
    public static final int TYPE_VERSION = 0x01;

    /**
     * Returns true only when parsing reaches the end; null input, a rejected payload, or an
     * exception such as an out-of-range extract all give false. An exception logs the full record
     * in hex.
     */
    public static boolean parseScanRecord(BleScanMessage bleScanMessage, byte[] scanRecord) {
        boolean parseSuccess = false;
        if (scanRecord == null) {
            return parseSuccess;
        }
        try {
            return parseServiceUuid16Bit(bleScanMessage, scanRecord, scanRecord.length, 0);
        } catch (Exception e) {
            String dataHex = CHexConver.byte2HexStr(scanRecord, scanRecord.length);
            XLog.e(TAG, "unable to parse scan record, exception:" + e + ", data:" + dataHex);
            return parseSuccess;
        }
    }

    /**
     * The message is filled in as parsing goes, so a false result after the UUID check can leave
     * the service UUID or type already set. rawAdv is built once up front so every rejection log
     * can show the full record.
     */
    public static boolean parseServiceUuid16Bit(BleScanMessage bleScanMessage, byte[] scanRecord, int total, int offset) {
        String rawAdv = CHexConver.byte2HexStr(scanRecord, scanRecord.length);
        // PAYLOAD_LENGTH - 1 is 18, which covers bytes 0 to 17 read below when offset is 0.
        if (total < PAYLOAD_LENGTH - 1) {
            XLog.e(TAG, "parseServiceUuid16Bit: invalid length:" + total + ", data:" + rawAdv);
            return false;
        }
        byte[] serviceUuidBytes = ScanRecordUtil.extractBytes(scanRecord, offset, 2);
        // The two UUID bytes are passed to bytesToInt in swapped order, second byte first; the
        // result must equal 0xFD2D.
        int serviceUuid = CHexConver.bytesToInt(serviceUuidBytes[1], serviceUuidBytes[0]);
        if (serviceUuid != 0xFD2D) {
            XLog.e(TAG, "parseServiceUuid16Bit: invalid UUID:" + Integer.toHexString(serviceUuid) + ", data:" + rawAdv);
            return false;
        }
        bleScanMessage.setServiceUuid(serviceUuidBytes);
        // The type byte must equal 1, the same value as TYPE_VERSION.
        int advType = CHexConver.byteToInt(ScanRecordUtil.extractBytes(scanRecord, offset + 2, 1)[0]);
        if (advType != 0x01) {
            XLog.e(TAG, "parseServiceUuid16Bit: invalid type:" + Integer.toHexString(advType) + ", data:" + rawAdv);
            return false;
        }
        bleScanMessage.setType(advType);

        // One byte fills both the vendor ID and the major ID.
        int bleMajorId = CHexConver.byteToInt(ScanRecordUtil.extractBytes(scanRecord, offset + 3, 1)[0]);
        bleScanMessage.setVendorID(bleMajorId);
        bleScanMessage.setMajorId(bleMajorId);

        // Bytes 4–5 fill both the product ID and the minor ID; the optional block below may later
        // overwrite the product ID.
        byte[] mInfoByte = ScanRecordUtil.extractBytes(scanRecord, offset + 4, 2);
        int bleMinorId = CHexConver.bytesToInt(mInfoByte[1], mInfoByte[0]);
        bleScanMessage.setProductID(bleMinorId);
        bleScanMessage.setMinorId(bleMinorId);

        byte[] connectStateInfo = ScanRecordUtil.extractBytes(scanRecord, offset + 6, 1);
        // Each flag masks byte 6 after it is widened to int, so the result is 0 or the mask and is
        // never negative. For example, 0xA9 sets connectable, master-slave connected, EDR
        // connected and the bit-0 ear flag, and clears the other four.
        boolean isOutEarConnectable = (connectStateInfo[0] & 0x80) > 0;
        bleScanMessage.setTwsConnectible(isOutEarConnectable ? 1 : 0);
        boolean isOutEarDiscoverable = (connectStateInfo[0] & 0x40) > 0;
        bleScanMessage.setTwsDiscoverable(isOutEarDiscoverable ? 1 : 0);
        boolean isMasterSlaveConnected = (connectStateInfo[0] & 0x20) > 0;
        bleScanMessage.setTwsMaster2SlaveConnected(isMasterSlaveConnected ? 1 : 0);

        boolean isTwsPaired = (connectStateInfo[0] & 0x10) > 0;
        bleScanMessage.setTwsEdrPaired(isTwsPaired ? 1 : 0);
        //3 EDR连接状态 0x00：断开连接 0x01：已连接
        boolean isEdrConnect = (connectStateInfo[0] & 0x08) > 0;
        bleScanMessage.setEdrConnected(isEdrConnect);
        boolean isBoxOpen = (connectStateInfo[0] & 0x04) > 0;
        bleScanMessage.setTwsOutOfBox(isBoxOpen ? 1 : 0);
        //1 入仓出仓状态
        boolean isBoxTwsStatus = (connectStateInfo[0] & 0x02) > 0;
        bleScanMessage.setTwsBoxStatus(isBoxTwsStatus ? 1 : 0);
        //0 左右耳状态
        boolean isLeftOrRight = (connectStateInfo[0] & 0x01) > 0;
        bleScanMessage.setTwsLeftOrRightEar(isLeftOrRight ? 1 : 0);

        // Only bit 1 of this byte is used; its other bits are ignored.
        byte[] stateData = ScanRecordUtil.extractBytes(scanRecord, offset + 7, 1);
        // bit 1 of byte 7: paired flag
        bleScanMessage.setPairedFlag((stateData[0] & 0x02) > 0 ? 1 : 0);

        //8～12  AccountKey
        byte[] encryBytes = ScanRecordUtil.extractBytes(scanRecord, offset + 8, 5);
        bleScanMessage.setAccountKey(encryBytes);

        //13 TxPower;
        int bit = CHexConver.byteToInt(ScanRecordUtil.extractBytes(scanRecord, offset + 13, 1)[0]);
        bleScanMessage.setTxPower(bit);

        //14  right电量信息
        bit = CHexConver.byteToInt(ScanRecordUtil.extractBytes(scanRecord, offset + 14, 1)[0]);
        bleScanMessage.setRightBatteryInfo(bit);

        //15  left电量信息
        bit = CHexConver.byteToInt(ScanRecordUtil.extractBytes(scanRecord, offset + 15, 1)[0]);
        bleScanMessage.setLeftBatteryInfo(bit);

        //16  box电量信息
        bit = CHexConver.byteToInt(ScanRecordUtil.extractBytes(scanRecord, offset + 16, 1)[0]);
        bleScanMessage.setBoxBatteryInfo(bit);

        //17  count
        bit = CHexConver.byteToInt(ScanRecordUtil.extractBytes(scanRecord, offset + 17, 1)[0]);
        bleScanMessage.setCount(bit);

        // optional PID and VID follow when at least 4 more bytes remain
        if (total - (offset + 18) >= 4) {
            mInfoByte = ScanRecordUtil.extractBytes(scanRecord, offset + 18, 2);
            int pid = CHexConver.bytesToInt(mInfoByte[1], mInfoByte[0]);
            bleScanMessage.setProductID(pid);
            mInfoByte = ScanRecordUtil.extractBytes(scanRecord, offset + 20, 2);
            int vid = CHexConver.bytesToInt(mInfoByte[1], mInfoByte[0]);
            bleScanMessage.setVendorID(vid);
            String pvid = "parseServiceUuid16Bit.PID:" + Integer.toHexString(pid) +
                    ", VID:" + Integer.toHexString(vid);
            XLog.i(TAG, pvid);
        } else {
            XLog.i(TAG, "parseServiceUuid16Bit no pid&&vid data");
        }
        // Every payload that gets this far is marked as version 3, whether or not PID/VID were
        // present.
        bleScanMessage.setVersionNum(3);
        return true;
    }
}
