/*
 * Turns the raw reply bytes of a JLS18 custom command into a typed response, choosing the decoder
 * from the custom op code stored in the command's parameter. parseJLS18CmdResponse is the only
 * public entry point. Op code 2 goes to the private-data decoder, which walks a list of
 * length-prefixed attributes, and op code 7 goes to a decoder that reads only the leading op code
 * byte. Each decoder returns null when the response or its raw bytes are missing or too short, so
 * callers must handle null.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.vendorJLS18;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandWithParamAndResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommonResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorJLS18.command.JLS18CmdWithResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorJLS18.param.CustomCommonParam;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorJLS18.response.CustomCommonResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorJLS18.response.DevicePrivateDataResponse;
import com.xiaomi.aivsbluetoothsdk.utils.CHexConver;
import com.xiaomi.aivsbluetoothsdk.utils.XLog;

public class ParseJLS18Cmd {
    private static String TAG = "ParseJLS18Cmd";

    /**
     * Reads only the first raw byte as the custom op code. A null response, null bytes or an empty
     * array yields null.
     */
    private static CustomCommonResponse covertToCustomCommonResponse(CommonResponse response) {
        if (response == null) return null;
        byte[] data = response.getRawData();
        if (data == null || data.length < 1) return null;

        // opcode
        CustomCommonResponse customResponse = new CustomCommonResponse();
        customResponse.setCustomOpCode( CHexConver.byteToInt(data[0]) );
        return customResponse;
    }

    private static DevicePrivateDataResponse covertToPrivateDataResponse(CommonResponse response) {
        if (response == null) return null;
        byte[] data = response.getRawData();
        // At least three bytes are needed: the leading byte that is dropped below, plus one length
        // byte and one type byte.
        if (data == null || data.length <= 2) return null;

        int position = 0;
        int length = 0;
        // The first raw byte is skipped, so attribute offsets count from data[1], and the stored
        // raw data is this trimmed copy.
        byte[] validData = new byte[data.length-1];
        System.arraycopy(data, 1, validData, 0, data.length-1);

        DevicePrivateDataResponse deviceData = new DevicePrivateDataResponse();
        deviceData.setRawData(validData);

        length = validData.length;
        // each attribute: [len][type][value (len - 1 bytes)]
        while(position + 2 <= length) {
            int len = CHexConver.byteToInt(validData[position]);
            if (len <= 0) {
                break;
            }
            int type = CHexConver.byteToInt(validData[position+1]);

            // The length byte counts the type byte plus the value, so the value is len - 1 bytes
            // long and the next record starts len + 1 bytes later.
            int valueLen = len - 1;
            byte[] value = new byte[valueLen];
            // A record with len 1 (an empty value), or one that runs past the end, stops parsing.
            // Attributes already read stay set on the result.
            if (valueLen > 0 && (position+2+valueLen <= length)){
                System.arraycopy(validData, position+2, value, 0, valueLen);
                position += len + 1;
                XLog.d(TAG, "-covertToPrivateDataResponse-  type : " +type + ",value :" + CHexConver.byte2HexStr(value, valueLen));
                switch (type) {
                    case 4: // power mode
                        if (valueLen != 1) break;
                        deviceData.setPowerMode(CHexConver.byteToInt(value[0]));
                        break;
                    case 1: // ble address
                        if (valueLen <= 0) break;
                        // Exactly six bytes are turned into an address string; any other length
                        // sets the field to null.
                        if (valueLen == 6) {
                            String bleAddr = CHexConver.hexDataCovetToAddress(value);
                            deviceData.setBleAddr(bleAddr);
                        } else {
                            deviceData.setBleAddr(null);
                            XLog.e(TAG, "-covertToPrivateDataResponse-  Invalid ble address");
                        }
                        break;
                    case 0: // edr address
                        if (valueLen <= 0) break;
                        if (valueLen == 6) {
                            String edrAddr = CHexConver.hexDataCovetToAddress(value);
                            deviceData.setEdrAddr(edrAddr);
                        } else {
                            deviceData.setEdrAddr(null);
                            XLog.e(TAG, "-covertToPrivateDataResponse-  Invalid edr address");
                        }
                        break;

                    case 2: // protocol mtu
                        XLog.d(TAG, "ATTR_PROTOCOL_MTU is Deprecated. ");
                        break;

                    case 3: // edr status
                        if (valueLen == 1) {
                            int status = CHexConver.byteToInt(value[0]);
                            deviceData.setEdrStatus(status);
                        }
                        break;

                    default:
                        break;
                }
            } else {
                break;
            }
        }

        return deviceData;
    }

    public static CustomCommonResponse parseJLS18CmdResponse(CommandBase command){
        // The command must be a JLS18CmdWithResponse whose parameter is a CustomCommonParam; any
        // other type throws ClassCastException here.
        CommandWithParamAndResponse commandWithResponse = (JLS18CmdWithResponse) command;
        CustomCommonParam param = (CustomCommonParam) commandWithResponse.getParam();
        CommonResponse result = commandWithResponse.getResponse();

        int customOpCode = param.getCustomOp();
        switch (customOpCode) {
            case 2: // get private data
               return covertToPrivateDataResponse(result);
            case 7: // control
                return covertToCustomCommonResponse(result);
            // Unknown op codes are logged in hex and fall through to null, the same value returned
            // for malformed replies.
            default:
                XLog.w(TAG, "Parse command:" + Integer.toHexString(customOpCode) + " not support or use common response");
        }
        return null;
    }
}
