/*
 * Parses raw BLE advertising and scan-response bytes into a BleScanMessage. parseBleScanMsg walks
 * the AD structures in order. Names and flags are stored directly, service data goes to the
 * fast-connect parser, and manufacturer data is read either as a fixed 27-length block or as a
 * shorter block that must start with a fixed id. The fixed block is tried first as V1 and then as
 * a V2 or V3 header that may also consume the structure after it. The V1 path matches a 9-byte
 * prefix and then reads type-length-value records through parseVendorData. The boolean result
 * reports whether a recognised device layout was filled in, and fields already set on bleMessage
 * stay set even when false is returned.
 */
package com.xiaomi.aivsbluetoothsdk.utils;

import com.xiaomi.aivsbluetoothsdk.db.BleScanMessage;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import bluetooth.device.AdvPacketParser;

public class ParseScanData {
    private static final String TAG = "ParseScanData";
    /**
     * Both virtual addresses are copied as 4 bytes.
     */
    private static final int HOST_VIRTUAL_ADDRESS_LENGTH = 4;
    private static final int DEVICE_VIRTUAL_ADDRESS_LENGTH = 4;
    /**
     * Length-byte value, counting the type byte plus 26 data bytes, that selects the fixed
     * manufacturer block.
     */
    private static final int V2_V3_MIUI_ADV_VENDOR_LENGTH = 27;
    /**
     * Expected length byte of the structure that follows a V2 block; the V3 counterpart is 13.
     */
    private static final int V2_XIAOAI_RESPONSE_VENDOR_LENGTH = 11;
    /**
     * Compared with byte 2 of the fixed block; either this or the TLV8 value marks the V3 layout,
     * which also needs byte 3 equal to 1.
     */
    private static final int V3_MIUI_ADV_TYPE_LENGTH = 23;

    private static final int V3_MIUI_ADV_TYPE_LENGTH_TLV8 = 22;
    private static final int V3_XIAOAI_RESPONSE_VENDOR_LENGTH = 13;

    private static final int V1_XIAOAI_ADV_VENDOR_LENGTH = 21;

    /**
     * Size of the prefix that parseV1ScanMsg reads and compares with
     * V1_XIAOAI_ADV_FILTER_IDENTIFY.
     */
    private static final int V1_XIAOAI_ADV_FILTER_FIELD_LENGTH = 9;

    private static final byte[] V1_XIAOAI_ADV_FILTER_IDENTIFY = {8, 0, 88, 77, 83, 77, 65, 82, 84};

    /**
     * Byte 2 of the fixed block must equal this single value for the V2 layout.
     */
    private static final byte[] V2_MIUI_FILTER_IDENTIFY = {77};

    /**
     * Bit 7 of V3 response byte 12 is the paired flag.
     */
    private static final int DEVICE_BONDED_WITH_PHONE_MASK = 128;
    /**
     * Bits 3 to 6 give the color after a shift by 3; for example 0xA8 & 0x78 = 0x28, and 0x28 >> 3
     * = 5.
     */
    private static final int DEVICE_COLOR_MASK = 120;

    public static boolean parseBleScanMsg(byte[] advData, BleScanMessage bleMessage) {
        // Null or empty data, or a null message, returns false before anything is set.
        if (advData == null || advData.length <= 0 || bleMessage == null) {
            return false;
        }
        // Only single bytes and byte arrays are read here, so the little-endian order does not
        // change any value.
        ByteBuffer byteBuffer = ByteBuffer.wrap(advData).order(ByteOrder.LITTLE_ENDIAN);
        // Result flag: the two manufacturer paths assign it directly and can replace an earlier
        // true, while the service-data path ORs into it.
        boolean needReturnSingleV1Scan = false;
        // Holds the latest fast-connect result, so a V3 block later in the same packet returns
        // true at once.
        boolean isFastConnectAdvCheckFinished = false;
        // Each AD structure is a length byte, a type byte and (length - 1) data bytes
        while (byteBuffer.remaining() > 2) {
            // Read unsigned so lengths from 128 to 255 stay positive; a zero length, or one longer
            // than what is left, stops parsing and keeps whatever was already set.
            int remaining = byteBuffer.get() & 0xFF;
            if (remaining == 0 || remaining > byteBuffer.remaining()) {
                break;
            }
            byte type = byteBuffer.get();
            // AD types 0x09 and 0x08 hold the local name; the bytes are decoded with the platform
            // default charset.
            if (type == 9 || type == 8) {
                byte[] nameBytes = new byte[remaining - 1];
                byteBuffer.get(nameBytes, 0, nameBytes.length);
                bleMessage.setDeviceName(new String(nameBytes));
            } else if (type == 1) {
                byte[] flagsByte = new byte[1];
                byteBuffer.get(flagsByte, 0, 1);
                bleMessage.setFlags(CHexConver.byteToInt(flagsByte[0]));
            } else if (type == 22) {
                byte[] xiaomiAdvBuffer = new byte[remaining - 1];
                byteBuffer.get(xiaomiAdvBuffer, 0, xiaomiAdvBuffer.length);
                boolean parseFastConnectResult = parseXiaomiFastConnectAdv(xiaomiAdvBuffer, bleMessage);
                isFastConnectAdvCheckFinished = parseFastConnectResult;
                needReturnSingleV1Scan = needReturnSingleV1Scan || parseFastConnectResult;
            } else if (type == -1) {
                // Length 27 means 26 data bytes, copied whole into miuiAdvBuffer; every index
                // below refers to that copy.
                if (remaining == V2_V3_MIUI_ADV_VENDOR_LENGTH) {
                    byte[] miuiAdvBuffer = new byte[remaining - 1];
                    byteBuffer.get(miuiAdvBuffer, 0, remaining - 1);
                    // A leading two-byte id equal to 911 ends the whole parse with false, whatever
                    // was found earlier.
                    if (911 == CHexConver.bytesToInt(miuiAdvBuffer[0], miuiAdvBuffer[1])) {
                        return false;
                    }
                    // Tries V1 on data bytes 2 to 25 (offset 2, length 24); the result replaces
                    // the flag.
                    boolean parseSingleV1Res = parseV1ScanMsg(ByteBuffer.wrap(miuiAdvBuffer, 2, remaining - 3), bleMessage);
                    needReturnSingleV1Scan = parseSingleV1Res;
                    if (parseSingleV1Res) {
                        XLog.d(TAG, "parseBleScanMsg: parse v1 s18.");
                    } else if (byteBuffer.remaining() < 2) {
                        XLog.d(TAG, "parseBleScanMsg: no remaining.");
                    } else {
                        // Peeks the length byte of the next AD structure; the V2 and V3 checks
                        // decide whether that structure is consumed here or stepped back over. It
                        // is read signed, so a length of 128 or more is negative and is never
                        // taken as a response structure.
                        int devicesV11Length = byteBuffer.get();
                        if (V2_MIUI_FILTER_IDENTIFY[0] == miuiAdvBuffer[2] && devicesV11Length == V2_XIAOAI_RESPONSE_VENDOR_LENGTH && byteBuffer.remaining() >= devicesV11Length) {
                            // Byte 4 holds a checksum over bytes 5..12
                            int devicesV11LenCalc = ((((((((miuiAdvBuffer[5] + miuiAdvBuffer[6]) + miuiAdvBuffer[7]) + miuiAdvBuffer[8]) + miuiAdvBuffer[9]) + miuiAdvBuffer[10]) + miuiAdvBuffer[11]) + miuiAdvBuffer[12]) & 255) & 255;
                            // Only a matching checksum consumes the next structure; on a mismatch
                            // the position steps back one byte so the loop reads that structure
                            // normally.
                            if ((miuiAdvBuffer[4] & 255) == devicesV11LenCalc) {
                                // In byte 6, bit 7 sets master-to-slave, bit 1 sets box status and
                                // bit 2 sets EDR connected.
                                bleMessage.setTwsMaster2Slave((miuiAdvBuffer[6] & 128) > 0 ? 1 : 0);
                                bleMessage.setTwsBoxStatus((miuiAdvBuffer[6] & 2) > 0 ? 1 : 0);
                                bleMessage.setEdrConnected((miuiAdvBuffer[6] & 4) > 0);
                                byte[] edrAddress = new byte[6];
                                // Bit 0 of byte 5 picks the address group: bytes 13 to 18 when
                                // clear, 20 to 25 when set, each taken in the group order 1, 0, 2,
                                // 5, 4, 3.
                                if ((miuiAdvBuffer[5] & 1) == 0) {
                                    edrAddress[0] = miuiAdvBuffer[14];
                                    edrAddress[1] = miuiAdvBuffer[13];
                                    edrAddress[2] = miuiAdvBuffer[15];
                                    edrAddress[3] = miuiAdvBuffer[18];
                                    edrAddress[4] = miuiAdvBuffer[17];
                                    edrAddress[5] = miuiAdvBuffer[16];
                                } else {
                                    edrAddress[0] = miuiAdvBuffer[21];
                                    edrAddress[1] = miuiAdvBuffer[20];
                                    edrAddress[2] = miuiAdvBuffer[22];
                                    edrAddress[3] = miuiAdvBuffer[25];
                                    edrAddress[4] = miuiAdvBuffer[24];
                                    edrAddress[5] = miuiAdvBuffer[23];
                                }
                                bleMessage.setDeviceEdrAddress(edrAddress);
                                // Byte 19 sits between the two address groups and is stored as the
                                // count.
                                bleMessage.setCount(CHexConver.byteToInt(miuiAdvBuffer[19]));
                                // All 11 bytes are consumed even when the checks below fail.
                                byte[] responseVendorData = new byte[devicesV11Length];
                                byteBuffer.get(responseVendorData, 0, devicesV11Length);
                                // Element 0 is the structure's own type byte, so -1 confirms
                                // another manufacturer structure; element 3 equal to 1 marks
                                // version 1.
                                if (responseVendorData[0] == -1 && responseVendorData[3] == 1) {
                                    bleMessage.setVersionNum(1);
                                    bleMessage.setVendorID(CHexConver.bytesToInt(responseVendorData[1], responseVendorData[2]));
                                    bleMessage.setProductID(CHexConver.bytesToInt(responseVendorData[4], responseVendorData[5]));
                                    byte[] phoneVirtualAddress = new byte[HOST_VIRTUAL_ADDRESS_LENGTH];
                                    // Bytes 6 to 9 are the phone virtual address, and bit 7 of
                                    // byte 10 is the paired flag.
                                    System.arraycopy(responseVendorData, 6, phoneVirtualAddress, 0, phoneVirtualAddress.length);
                                    bleMessage.setPhoneVirtualAddress(phoneVirtualAddress);
                                    bleMessage.setPairedFlag((responseVendorData[10] & 128) <= 0 ? 0 : 1);
                                    needReturnSingleV1Scan = true;
                                }
                            } else {
                                ((Buffer) byteBuffer).position(byteBuffer.position() - 1);
                            }
                        } else if ((V3_MIUI_ADV_TYPE_LENGTH == miuiAdvBuffer[2] || V3_MIUI_ADV_TYPE_LENGTH_TLV8 == miuiAdvBuffer[2]) && 1 == miuiAdvBuffer[3]) {
                            // When an earlier service-data structure in this packet was parsed
                            // successfully, this block is not read and true is returned at once.
                            if (isFastConnectAdvCheckFinished) {
                                return true;
                            }
                            // Major id is byte 4 read unsigned; minor id is bits 1 to 3 of byte 5,
                            // so 0x0B & 0x0E = 0x0A and 0x0A >> 1 = 5. Both also fill the vendor
                            // and product id until a response structure overrides them.
                            int majorId = CHexConver.byteToInt(miuiAdvBuffer[4]);
                            bleMessage.setVendorID(majorId);
                            bleMessage.setMajorId(majorId);
                            int minorId = (CHexConver.byteToInt(miuiAdvBuffer[5]) & 0xe) >> 1;
                            bleMessage.setProductID(minorId);
                            bleMessage.setMinorId(minorId);
                            bleMessage.setTwsMaster2Slave((miuiAdvBuffer[6] & 128) > 0 ? 1 : 0);
                            bleMessage.setTwsBoxStatus((miuiAdvBuffer[6] & 2) > 0 ? 1 : 0);
                            bleMessage.setEdrConnected((miuiAdvBuffer[6] & 4) > 0);
                            byte[] edrAddress = new byte[6];
                            if ((miuiAdvBuffer[5] & 1) == 0) {
                                edrAddress[0] = miuiAdvBuffer[14];
                                edrAddress[1] = miuiAdvBuffer[13];
                                edrAddress[2] = miuiAdvBuffer[15];
                                edrAddress[3] = miuiAdvBuffer[18];
                                edrAddress[4] = miuiAdvBuffer[17];
                                edrAddress[5] = miuiAdvBuffer[16];
                            } else {
                                edrAddress[0] = miuiAdvBuffer[21];
                                edrAddress[1] = miuiAdvBuffer[20];
                                edrAddress[2] = miuiAdvBuffer[22];
                                edrAddress[3] = miuiAdvBuffer[25];
                                edrAddress[4] = miuiAdvBuffer[24];
                                edrAddress[5] = miuiAdvBuffer[23];
                            }
                            bleMessage.setDeviceEdrAddress(edrAddress);
                            bleMessage.setCount(CHexConver.byteToInt(miuiAdvBuffer[19]));
                            // The following structure is taken only when its length byte is 13 and
                            // all 13 bytes are present.
                            if (devicesV11Length != V3_XIAOAI_RESPONSE_VENDOR_LENGTH || byteBuffer.remaining() < devicesV11Length) {
                                // Not a response vendor field: step back over its length byte
                                ((Buffer) byteBuffer).position(byteBuffer.position() - 1);
                            } else {
                                byte[] responseVendorData = new byte[devicesV11Length];
                                byteBuffer.get(responseVendorData, 0, devicesV11Length);
                                // Element 0 must be the manufacturer type (-1), element 3 at least
                                // 8 and element 4 equal to 3; element 5 is the version.
                                if (responseVendorData[0] == -1 && responseVendorData[3] >= 8 && responseVendorData[4] == 3) {
                                    bleMessage.setVersionNum(responseVendorData[5]);
                                    bleMessage.setVendorID(CHexConver.bytesToInt(responseVendorData[1], responseVendorData[2]));
                                    bleMessage.setProductID(CHexConver.bytesToInt(responseVendorData[6], responseVendorData[7]));
                                    // Color and the paired flag both come from byte 12.
                                    bleMessage.setColor((responseVendorData[12] & DEVICE_COLOR_MASK) >> 3);
                                    // Version 1 carries a phone virtual address and version 2 a
                                    // device virtual address, both at bytes 8 to 11; any other
                                    // version returns false, with vendor, product and color
                                    // already set.
                                    if (bleMessage.getVersionNum() == 1) {
                                        byte[] phoneVirtualAddress = new byte[HOST_VIRTUAL_ADDRESS_LENGTH];
                                        System.arraycopy(responseVendorData, 8, phoneVirtualAddress, 0, HOST_VIRTUAL_ADDRESS_LENGTH);
                                        bleMessage.setPhoneVirtualAddress(phoneVirtualAddress);
                                    } else if (bleMessage.getVersionNum() == 2) {
                                        byte[] deviceVirtualAddress = new byte[DEVICE_VIRTUAL_ADDRESS_LENGTH];
                                        System.arraycopy(responseVendorData, 8, deviceVirtualAddress, 0, DEVICE_VIRTUAL_ADDRESS_LENGTH);
                                        bleMessage.seteDeviceVirtualAddress(deviceVirtualAddress);
                                    } else {
                                        XLog.e(TAG, "Invalid version:" + bleMessage.getVersionNum());
                                        return false;
                                    }
                                    bleMessage.setPairedFlag((responseVendorData[12] & DEVICE_BONDED_WITH_PHONE_MASK) > 0 ? 1 : 0);
                                }
                            }
                            // Set once the V3 header matched, whether or not a valid response
                            // structure followed.
                            needReturnSingleV1Scan = true;
                        } else {
                            ((Buffer) byteBuffer).position(byteBuffer.position() - 1);
                        }
                    }
                } else if (byteBuffer.remaining() < 2 || CHexConver.bytesToInt(byteBuffer.get(), byteBuffer.get()) != 36611) {
                    return false;
                } else {
                    // The length byte minus the type byte and the two id bytes; for example length
                    // 20 gives 17. The value is clamped at zero for very short structures.
                    int v1Length = Math.max(0, remaining - 3);
                    // The wrapped view has its own position, so byteBuffer is advanced past those
                    // bytes by hand afterwards.
                    needReturnSingleV1Scan = parseV1ScanMsg(ByteBuffer.wrap(advData, byteBuffer.position(), v1Length), bleMessage);
                    ((Buffer) byteBuffer).position(byteBuffer.position() + v1Length);
                }
            } else {
                // Other types are skipped by their data length; a length of 1 has no data and is
                // only logged.
                int remaining2 = remaining - 1;
                if (remaining2 > 0) {
                    ((Buffer) byteBuffer).position(byteBuffer.position() + remaining2);
                } else {
                    XLog.w(TAG, "Invalid adv format");
                }
            }
        }
        // True when a recognised layout was parsed and no later assignment reset the flag.
        return needReturnSingleV1Scan;
    }

    private static boolean parseVendorData(ByteBuffer vendorData, BleScanMessage bleScanMessage) {
        // Walks records made of a length byte, a type byte and length-1 data bytes. It returns
        // true when the data ends or a length of 0 or one too large appears, and false when a
        // length does not fit its type.
        if (vendorData == null) {
            return false;
        }
        while (vendorData.remaining() > 2) {
            // Capped at 31, and a length must be below the bytes left; for example, with 3 bytes
            // left the length can be at most 2, a type plus one data byte.
            int remaining = vendorData.remaining();
            if (remaining > 31) {
                remaining = 31;
            }
            // Read signed, so a length of 128 or more is negative and fails every type's length
            // check.
            int scType = vendorData.get();
            if (scType == 0 || scType >= remaining) {
                return true;
            }
            byte type = vendorData.get();
            byte length2 = (byte) (scType - 1);
            if (type == 0) {
                if (length2 != 7) {
                    XLog.w(TAG, "Invalid SCAN_TYPE_FLAG_CONTENT length.");
                    return false;
                }
                // Type 0 content is 7 bytes, read and discarded.
                byte[] reserve = new byte[length2];
                vendorData.get(reserve, 0, length2);
            } else if (type == 1) {
                if (length2 != 1) {
                    XLog.w(TAG, "Invalid SCAN_TYPE_FLAG_PAIRED length.");
                    return false;
                }
                // Type 1 stores its single signed data byte as the paired flag.
                bleScanMessage.setPairedFlag(vendorData.get());
            } else if (type == 2) {
                if (length2 != 4) {
                    XLog.w(TAG, "Invalid SCAN_TYPE_FLAG_PHONE_VIRTUAL_ADDRESS length.");
                    return false;
                }
                byte[] phoneAddress = new byte[length2];
                vendorData.get(phoneAddress, 0, length2);
                bleScanMessage.setPhoneVirtualAddress(phoneAddress);
            } else if (type != 3) {
                // Any other type skips its data when that fits within the limit; a zero or
                // negative data length returns false.
                if (length2 > 0) {
                    int oldPosition = vendorData.position();
                    int newPosition = oldPosition + length2;
                    String str = TAG;
                    XLog.w(str, "old position : " + oldPosition + " ,length : " + ((int) length2) + " ,buffer limit : " + vendorData.limit());
                    if (newPosition <= vendorData.limit()) {
                        ((Buffer) vendorData).position(newPosition);
                    } else {
                        XLog.w(str, "Invalid length, type " + Integer.toHexString(type));
                        return false;
                    }
                } else {
                    XLog.w(TAG, "Invalid adv format type " + Integer.toHexString(type));
                    return false;
                }
            } else if (length2 != 4) {
                // Type 3 with a wrong length only logs and skips no data, so the next pass reads
                // its first data byte as a length.
                XLog.w(TAG, "Invalid SCAN_TYPE_FLAG_VID_AND_PID length.");
            } else {
                // Two bytes of vendor id, then two of product id, in read order.
                bleScanMessage.setVendorID(CHexConver.bytesToInt(vendorData.get(), vendorData.get()));
                bleScanMessage.setProductID(CHexConver.bytesToInt(vendorData.get(), vendorData.get()));
            }
        }
        // Reached when two or fewer bytes remain, too few to form a record.
        return true;
    }

    public static boolean parseXiaomiFastConnectAdv(byte[] xiaomiFastConnectAdv, BleScanMessage message) {
        // Null or empty data and a null message are rejected; otherwise the result is whatever
        // AdvPacketParser.parseScanRecord reports.
        if (xiaomiFastConnectAdv == null || xiaomiFastConnectAdv.length <= 0) {
            return false;
        }
        if (message == null) {
            return false;
        }
        return AdvPacketParser.parseScanRecord(message, xiaomiFastConnectAdv);
    }

    private static boolean parseV1ScanMsg(ByteBuffer scanMsg, BleScanMessage message) {
        // At least the 9-byte prefix must be present; on a mismatch false is returned with the
        // prefix already consumed.
        if (scanMsg.remaining() < V1_XIAOAI_ADV_FILTER_FIELD_LENGTH) {
            return false;
        }
        byte[] vendorField = new byte[V1_XIAOAI_ADV_FILTER_FIELD_LENGTH];
        scanMsg.get(vendorField, 0, vendorField.length);
        if (Arrays.equals(V1_XIAOAI_ADV_FILTER_IDENTIFY, vendorField)) {
            // Copies the rest into its own buffer so that parseVendorData starts at position 0,
            // with its limit at the end of this record.
            byte[] contentBuffer = new byte[scanMsg.remaining()];
            scanMsg.get(contentBuffer, 0, scanMsg.remaining());
            return parseVendorData(ByteBuffer.wrap(contentBuffer), message);
        }
        return false;
    }
}
